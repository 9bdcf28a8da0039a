/*
 * Bean for an itineration row linking a destination requirement and a proceeding requirement.
 */
package cat.gencat.justicia.grp.model.ext;

/** Itineració administrativa (GRPTBITINERACIONS_ADMIN). */
public class GrptbitineracionsAdmin {

	private Long idItineracio;
	private Long idRequerimentDesti;
	private Long idRequerimentProc;
	/**
	 * "PE" when created, then "FI" or "ER" after the T2 call.
	 */
	private String idEstatItineracio;
	/**
	 * Holds the registration number on success or the error message on failure.
	 */
	private String descItineracio;

	public Long getIdItineracio() { return idItineracio; }
	public void setIdItineracio(Long valor) { idItineracio = valor; }
	public Long getIdRequerimentDesti() { return idRequerimentDesti; }
	public void setIdRequerimentDesti(Long valor) { idRequerimentDesti = valor; }
	public Long getIdRequerimentProc() { return idRequerimentProc; }
	public void setIdRequerimentProc(Long valor) { idRequerimentProc = valor; }
	public String getIdEstatItineracio() { return idEstatItineracio; }
	public void setIdEstatItineracio(String valor) { idEstatItineracio = valor; }
	public String getDescItineracio() { return descItineracio; }
	public void setDescItineracio(String valor) { descItineracio = valor; }
}
