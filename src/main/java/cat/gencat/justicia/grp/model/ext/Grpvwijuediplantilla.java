/*
 * Plain bean holding a template's description in the language named by codiIdioma;
 * obtenirPlantillaPerId takes both the id and that language.
 */
package cat.gencat.justicia.grp.model.ext;

/** Plantilla (GRPVWIJUEDIPLANTILLA). */
public class Grpvwijuediplantilla {

	private Long idPlantilla;
	private String codiIdioma;
	private String descripcio;

	public Long getIdPlantilla() { return idPlantilla; }
	public void setIdPlantilla(Long valor) { idPlantilla = valor; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String valor) { codiIdioma = valor; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String valor) { descripcio = valor; }
}
