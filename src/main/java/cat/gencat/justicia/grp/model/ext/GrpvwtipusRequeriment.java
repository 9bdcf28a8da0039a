/*
 * Plain bean with no logic; the id is a Short, so literal ids are cast, as in
 * obtenirTipusRequeriment((short) 1).
 */
package cat.gencat.justicia.grp.model.ext;

/** Tipus de requeriment (GRPVWTIPUS_REQUERIMENT). */
public class GrpvwtipusRequeriment {

	private Short idTipusRequeriment;
	private String descripcio;

	public Short getIdTipusRequeriment() { return idTipusRequeriment; }
	public void setIdTipusRequeriment(Short valor) { idTipusRequeriment = valor; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String valor) { descripcio = valor; }
}
