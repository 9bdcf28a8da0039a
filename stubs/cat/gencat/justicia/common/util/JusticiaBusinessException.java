// Stand-in per a l'excepció de negoci de la llibreria comuna de Justícia.
package cat.gencat.justicia.common.util;

public class JusticiaBusinessException extends Exception {

	/** Crea l'excepció amb el missatge. */
	public JusticiaBusinessException(String missatge) {
		super(missatge);
	}
}
