/*
 * Plain bean describing a unit in the language named by codiIdioma, with its specialisation id and
 * a T2 code; it holds no logic or checks.
 */
package cat.gencat.justicia.grp.model.ext;

/** Unitat tramitadora (GRPVWUNITATS). */
public class Grpvwunitats {

	private Integer idUnitat;
	private String codiIdioma;
	private String descripcio;
	/**
	 * Integer, matching Grpvwespecialitzacions.idEspecialitzacio.
	 */
	private Integer idEspecialitzacio;
	private String codiT2;

	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer valor) { idUnitat = valor; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String valor) { codiIdioma = valor; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String valor) { descripcio = valor; }
	public Integer getIdEspecialitzacio() { return idEspecialitzacio; }
	public void setIdEspecialitzacio(Integer valor) { idEspecialitzacio = valor; }
	public String getCodiT2() { return codiT2; }
	public void setCodiT2(String valor) { codiT2 = valor; }
}
