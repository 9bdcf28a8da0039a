/*
 * Bean for a requirement state code and its description, filled by BeanPropertyRowMapper.
 */
package cat.gencat.justicia.grp.model.ext;

/** Estat de requeriment (GRPTBESTAT_REQUERIMENTS). */
public class GrptbestatRequeriments {

	/**
	 * A code such as "PE", the fallback used when no step remains.
	 */
	private String idEstatRequeriment;
	private String descripcio;

	public String getIdEstatRequeriment() { return idEstatRequeriment; }
	public void setIdEstatRequeriment(String valor) { idEstatRequeriment = valor; }
	public String getDescripcio() { return descripcio; }
	public void setDescripcio(String valor) { descripcio = valor; }
}
