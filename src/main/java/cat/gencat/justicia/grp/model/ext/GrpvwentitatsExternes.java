/*
 * Plain bean pairing an external entity code with its description and fax; every field is a
 * String, so fax numbers keep leading zeros and symbols.
 */
package cat.gencat.justicia.grp.model.ext;

/** Entitat externa (GRPVWENTITATS_EXTERNES). */
public class GrpvwentitatsExternes {

	private String codiEntitat;
	private String descripcio;
	private String fax;

	public String getCodiEntitat() { return codiEntitat; }
	public void setCodiEntitat(String valor) { codiEntitat = valor; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String valor) { descripcio = valor; }
	public String getFax() { return fax; }
	public void setFax(String valor) { fax = valor; }
}
