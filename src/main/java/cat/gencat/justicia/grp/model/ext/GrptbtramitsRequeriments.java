/*
 * Plain mutable bean of getter and setter pairs with no logic, holding one tràmit of a
 * requirement; nothing is validated and every field may be null.
 */
package cat.gencat.justicia.grp.model.ext;

import java.util.Date;

/** Tràmit d'un requeriment (GRPTBTRAMITS_REQUERIMENTS). */
public class GrptbtramitsRequeriments {

	private Long idTramit;
	private Long idRequeriment;
	/**
	 * A String state code, like the two-letter requirement states, not a number.
	 */
	private String idEstatRequeriment;
	private Date dataTramit;
	/**
	 * The tests expect this to read null after anularDadesTramit clears the last tràmit and its
	 * old value after the data is restored.
	 */
	private String dades;
	private String anulat;

	public Long getIdTramit() { return idTramit; }
	public void setIdTramit(Long valor) { idTramit = valor; }
	public Long getIdRequeriment() { return idRequeriment; }
	public void setIdRequeriment(Long valor) { idRequeriment = valor; }
	public String getIdEstatRequeriment() { return idEstatRequeriment; }
	public void setIdEstatRequeriment(String valor) { idEstatRequeriment = valor; }
	public Date getDataTramit() { return dataTramit; }
	public void setDataTramit(Date valor) { dataTramit = valor; }
	public String getDades() { return dades; }
	public void setDades(String valor) { dades = valor; }
	public String getAnulat() { return anulat; }
	public void setAnulat(String valor) { anulat = valor; }
}
