/*
 * Bean for a destination of a requirement; BeanPropertyRowMapper fills it from columns such as
 * CODI_DESTI, and its property names match the named parameters of the insert and update.
 */
package cat.gencat.justicia.grp.model.ext;

import java.util.Date;

/** Destí d'un requeriment (GRPTBDESTINS_X_REQUERIMENT). */
public class GrptbdestinsXRequeriment {

	private Long idRequeriment;
	private String codiDesti;
	/**
	 * Null until the requirement is sent; only rows with a date appear in the communication
	 * receipts.
	 */
	private Date dataEnviament;
	private String fax;

	public Long getIdRequeriment() { return idRequeriment; }
	public void setIdRequeriment(Long valor) { idRequeriment = valor; }
	public String getCodiDesti() { return codiDesti; }
	public void setCodiDesti(String valor) { codiDesti = valor; }
	public Date getDataEnviament() { return dataEnviament; }
	public void setDataEnviament(Date valor) { dataEnviament = valor; }
	public String getFax() { return fax; }
	public void setFax(String valor) { fax = valor; }
}
