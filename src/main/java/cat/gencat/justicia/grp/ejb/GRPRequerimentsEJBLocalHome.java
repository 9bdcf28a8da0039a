package cat.gencat.justicia.grp.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Interfície home de Bean Stateless de serveis de requeriments & associats
 * (facanades amb Spring).
 * 
 */
public interface GRPRequerimentsEJBLocalHome extends EJBLocalHome {
	
	/**
	 * Retorna un EJB de l'interfície <code>GRPRequerimentsEJBLocal</code>.
	 * @return EJBLocal de l'interfície <code>GRPRequerimentsEJBLocal</code>
	 */
	public GRPRequerimentsEJBLocal create() throws CreateException;
}
