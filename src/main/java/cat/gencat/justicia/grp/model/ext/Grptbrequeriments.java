/*
 * Bean for a requirement row plus three description fields that the updates never write back.
 */
package cat.gencat.justicia.grp.model.ext;

import java.util.Date;

/** Requeriment (GRPTBREQUERIMENTS) amb descripcions. */
public class Grptbrequeriments {

	private Long idRequeriment;
	/**
	 * obtenirTipusRequeriment unboxes it to short, so a null value throws NullPointerException.
	 */
	private Short idTipusRequeriment;
	private Integer idUnitat;
	private String idEstatRequeriment;
	private Date dataRequeriment;
	/**
	 * modificarRequerimentRecordatori updates this field on its own.
	 */
	private Date dataRecordatori;
	/**
	 * Filled by the join aliases in obtenirRequerimentAmbDescripcions or by refrescarDadesComuns.
	 */
	private String descTipusRequeriment;
	private String descEstatRequeriment;
	/**
	 * Only refrescarDadesComuns sets it, from the unit in the requested language.
	 */
	private String descUnitat;

	public Long getIdRequeriment() { return idRequeriment; }
	public void setIdRequeriment(Long valor) { idRequeriment = valor; }
	public Short getIdTipusRequeriment() { return idTipusRequeriment; }
	public void setIdTipusRequeriment(Short valor) { idTipusRequeriment = valor; }
	public Integer getIdUnitat() { return idUnitat; }
	public void setIdUnitat(Integer valor) { idUnitat = valor; }
	public String getIdEstatRequeriment() { return idEstatRequeriment; }
	public void setIdEstatRequeriment(String valor) { idEstatRequeriment = valor; }
	public Date getDataRequeriment() { return dataRequeriment; }
	public void setDataRequeriment(Date valor) { dataRequeriment = valor; }
	public Date getDataRecordatori() { return dataRecordatori; }
	public void setDataRecordatori(Date valor) { dataRecordatori = valor; }
	public String getDescTipusRequeriment() { return descTipusRequeriment; }
	public void setDescTipusRequeriment(String valor) { descTipusRequeriment = valor; }
	public String getDescEstatRequeriment() { return descEstatRequeriment; }
	public void setDescEstatRequeriment(String valor) { descEstatRequeriment = valor; }
	public String getDescUnitat() { return descUnitat; }
	public void setDescUnitat(String valor) { descUnitat = valor; }
}
