/*
 * Plain bean holding a specialisation description in the language named by codiIdioma, with no
 * logic or checks.
 */
package cat.gencat.justicia.grp.model.ext;

/** Especialització (GRPVWESPECIALITZACIONS). */
public class Grpvwespecialitzacions {

	/**
	 * Integer, the same type as Grpvwunitats.idEspecialitzacio, which
	 * obtenirEspecialitzacioPerUnitat starts from.
	 */
	private Integer idEspecialitzacio;
	private String codiIdioma;
	private String descripcio;

	public Integer getIdEspecialitzacio() { return idEspecialitzacio; }
	public void setIdEspecialitzacio(Integer valor) { idEspecialitzacio = valor; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String valor) { codiIdioma = valor; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String valor) { descripcio = valor; }
}
