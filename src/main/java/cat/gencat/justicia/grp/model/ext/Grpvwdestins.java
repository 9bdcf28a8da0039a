/*
 * Plain bean pairing a destination code with its description in the language named by codiIdioma;
 * it holds no logic and validates nothing.
 */
package cat.gencat.justicia.grp.model.ext;

/** Destí (GRPVWDESTINS). */
public class Grpvwdestins {

	private String codiDesti;
	private String codiIdioma;
	private String descripcio;

	public String getCodiDesti() { return codiDesti; }
	public void setCodiDesti(String valor) { codiDesti = valor; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String valor) { codiIdioma = valor; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String valor) { descripcio = valor; }
}
