/*
 * Plain bean that carries descriptive text, not codes, for a requirement's unit, type and state,
 * in the language named by codiIdioma; it holds no logic and checks nothing.
 */
package cat.gencat.justicia.grp.model.ext;

import java.util.Date;

/** Vista de requeriments (GRPVWREQUERIMENTS). */
public class Grpvwrequeriments {

	private Long idRequeriment;
	private String codiIdioma;
	private String descUnitat;
	private String descTipusRequeriment;
	private String descEstatRequeriment;
	/**
	 * A java.util.Date, so it may also hold a java.sql date or timestamp subclass read from the
	 * database.
	 */
	private Date dataRequeriment;

	public Long getIdRequeriment() { return idRequeriment; }
	public void setIdRequeriment(Long valor) { idRequeriment = valor; }
	public String getCodiIdioma() { return codiIdioma; }
	public void setCodiIdioma(String valor) { codiIdioma = valor; }
	public String getDescUnitat() { return descUnitat; }
	public void setDescUnitat(String valor) { descUnitat = valor; }
	public String getDescTipusRequeriment() { return descTipusRequeriment; }
	public void setDescTipusRequeriment(String valor) { descTipusRequeriment = valor; }
	public String getDescEstatRequeriment() { return descEstatRequeriment; }
	public void setDescEstatRequeriment(String valor) { descEstatRequeriment = valor; }
	public Date getDataRequeriment() { return dataRequeriment; }
	public void setDataRequeriment(Date valor) { dataRequeriment = valor; }
}
