/*
 * Plain mutable bean of getter and setter pairs with no logic, carrying one resolution on a
 * requirement between callers and the service; nothing is validated and every field may be null.
 */
package cat.gencat.justicia.grp.model.ext;

import java.util.Date;

/** Resolució d'un requeriment (GRPTBRESOLUCIONS_REQUERIMENT). */
public class GrptbresolucionsRequeriment {

	/**
	 * Callers leave this null before altaResolucioRequeriment, and the tests then read it from
	 * that same object, so alta writes the new id into the instance it was given.
	 */
	private Long idResolucio;
	private Long idRequeriment;
	private String codiDesti;
	private String tipusResolucio;
	private Date dataResolucio;
	private String codiUsuari;
	private String arxivada;

	public Long getIdResolucio() { return idResolucio; }
	public void setIdResolucio(Long valor) { idResolucio = valor; }
	public Long getIdRequeriment() { return idRequeriment; }
	public void setIdRequeriment(Long valor) { idRequeriment = valor; }
	public String getCodiDesti() { return codiDesti; }
	public void setCodiDesti(String valor) { codiDesti = valor; }
	public String getTipusResolucio() { return tipusResolucio; }
	public void setTipusResolucio(String valor) { tipusResolucio = valor; }
	public Date getDataResolucio() { return dataResolucio; }
	public void setDataResolucio(Date valor) { dataResolucio = valor; }
	public String getCodiUsuari() { return codiUsuari; }
	public void setCodiUsuari(String valor) { codiUsuari = valor; }
	public String getArxivada() { return arxivada; }
	public void setArxivada(String valor) { arxivada = valor; }
}
