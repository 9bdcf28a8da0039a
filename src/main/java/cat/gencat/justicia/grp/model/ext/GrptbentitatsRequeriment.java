/*
 * Bean for a person or body named in a requirement, read by BeanPropertyRowMapper and written
 * through BeanPropertySqlParameterSource.
 */
package cat.gencat.justicia.grp.model.ext;

/** Entitat d'un requeriment (GRPTBENTITATS_REQUERIMENT). */
public class GrptbentitatsRequeriment {

	private Long idEntitat;
	private Long idRequeriment;
	/**
	 * The queries compare it with "PF", "PJ" and "VE".
	 */
	private String tipusEntitat;
	/**
	 * "S" marks the principal entity used by the coincidence check.
	 */
	private String principal;
	/**
	 * Read only for "PF" entities, to reload the name and document.
	 */
	private Long idPersona;
	private String nom;
	private String document;
	/**
	 * Kept equal to RequerimentsBO.fonetica of nom; name searches compare against it.
	 */
	private String nomFonetic;

	public Long getIdEntitat() { return idEntitat; }
	public void setIdEntitat(Long valor) { idEntitat = valor; }
	public Long getIdRequeriment() { return idRequeriment; }
	public void setIdRequeriment(Long valor) { idRequeriment = valor; }
	public String getTipusEntitat() { return tipusEntitat; }
	public void setTipusEntitat(String valor) { tipusEntitat = valor; }
	public String getPrincipal() { return principal; }
	public void setPrincipal(String valor) { principal = valor; }
	public Long getIdPersona() { return idPersona; }
	public void setIdPersona(Long valor) { idPersona = valor; }
	public String getNom() { return nom; }
	public void setNom(String valor) { nom = valor; }
	public String getDocument() { return document; }
	public void setDocument(String valor) { document = valor; }
	public String getNomFonetic() { return nomFonetic; }
	public void setNomFonetic(String valor) { nomFonetic = valor; }
}
