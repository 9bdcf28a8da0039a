package cat.gencat.justicia.grp.ejb;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/** Exemple: desplega l'EJB i crida uns serveis sobre les dades de referència. */
public class Exemple {

	/** Desplega l'EJB i en crea una instància. */
	static GRPRequerimentsEJBLocal crear() throws Exception {
		Properties props = new Properties();
		// OpenEJB's local factory deploys the bean inside this JVM, so no application server is
		// needed.
		props.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		// EJB 2 style: look up the local home, then create() gives the session bean.
		return ((GRPRequerimentsEJBLocalHome) new InitialContext(props).lookup("GRPRequerimentsEJBLocalHome")).create();
	}

	/** Punt d'entrada. */
	public static void main(String[] args) throws Exception {
		GRPRequerimentsEJBLocal ejb = crear();
		System.out.println("Tipus 1: " + ejb.obtenirTipusRequeriment((short) 1).getDescripcio());
		System.out.println("Unitat 1: " + ejb.obtenirUnitats(1, "ca").getDescripcio());
		System.out.println("Fonètica de 'Joan Vàzquez': " + ejb.obtenirTransformacioFonetica("Joan Vàzquez"));
	}
}
