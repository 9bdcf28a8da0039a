// Stand-in per a la classe base del framework de Justícia: només estén la de Spring.
package net.gencat.justicia.logging.ejb;

public abstract class AbstractStatelessSessionBean extends org.springframework.ejb.support.AbstractStatelessSessionBean {
}
