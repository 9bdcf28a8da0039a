/*
 * Bean for a physical person, read by BeanPropertyRowMapper.
 */
package cat.gencat.justicia.grp.model.ext;

/** Persona física (GRPTBPERSONES_FISIQUES). */
public class GrptbpersonesFisiques {

	private Long idPersona;
	private String nom;
	/**
	 * Appended to nom after a space to form the entity name.
	 */
	private String cognoms;
	private String document;

	public Long getIdPersona() { return idPersona; }
	public void setIdPersona(Long valor) { idPersona = valor; }
	public String getNom() { return nom; }
	public void setNom(String valor) { nom = valor; }
	public String getCognoms() { return cognoms; }
	public void setCognoms(String valor) { cognoms = valor; }
	public String getDocument() { return document; }
	public void setDocument(String valor) { document = valor; }
}
