package cat.gencat.justicia.grp.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.model.ext.GrptbdestinsXRequeriment;
import cat.gencat.justicia.grp.model.ext.GrptbentitatsRequeriment;
import cat.gencat.justicia.grp.model.ext.GrptbestatRequeriments;
import cat.gencat.justicia.grp.model.ext.GrptbitineracionsAdmin;
import cat.gencat.justicia.grp.model.ext.GrptbpersonesFisiques;
import cat.gencat.justicia.grp.model.ext.Grptbrequeriments;
import cat.gencat.justicia.grp.model.ext.GrptbresolucionsRequeriment;
import cat.gencat.justicia.grp.model.ext.GrptbtramitsRequeriments;
import cat.gencat.justicia.grp.model.ext.Grpvwespecialitzacions;
import cat.gencat.justicia.grp.model.ext.Grpvwijuediplantilla;
import cat.gencat.justicia.grp.model.ext.Grpvwrequeriments;
import cat.gencat.justicia.grp.model.ext.GrpvwtipusRequeriment;
import cat.gencat.justicia.grp.model.ext.Grpvwunitats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * Interfície local de serveis de requeriments & associats (facanades amb Spring).
 * 
 */
public interface GRPRequerimentsEJBLocal extends EJBLocalObject {
	
	//--------------------------------------------------
	//	Facanades de BO's de requeriments.
	//--------------------------------------------------
	
	/**
	 * Executa un refresc de les dades comunes del requeriment segons el seu tipus.
	 * @param input :	Requeriment a refrescar (requerit).
	 * @param idioma : Idioma.
	 * @throws JusticiaBusinessException
	 */
	public void refrescarDadesComuns(
			Grptbrequeriments input, String idioma) throws JusticiaBusinessException;
	
	/**
	 * Refresca i recalcula camps de filiació de l'entitat del requeriment.
	 * 
	 * @param input :	Entitat del requeriment a refrescar (requerit).
	 * @return entitat refrescada modificada (si algún camp a canviat).
	 * @throws JusticiaBusinessException
	 */
	public GrptbentitatsRequeriment refrescarEntitatsRequeriment(
			GrptbentitatsRequeriment input) throws JusticiaBusinessException;

	/**
	 * Obté l'entitat del requeriment que és principal.
	 * 
	 * @param idRequeriment : Id de requeriment (requerit).
	 * @return entitat del requeriment que és principal.
	 */
	public GrptbentitatsRequeriment obtenirEntitatPrincipal(Long idRequeriment);
	
	/**
	 * Obté l'entitat del requeriment de tipus persona física
	 * 
	 * @param personaFis : Persona física de l'entitat (opcional).
	 * @return entitat del requeriment.
	 */
	public GrptbentitatsRequeriment obtenirEntitatRequerimentPersonaFis(
			GrptbpersonesFisiques personaFis) throws JusticiaBusinessException;
	
	/**
	 * Obté un estat de requeriment per requeriment específic.
	 * 
	 * @param requeriment : Requeriment d'informació (requerit)
	 * @return estat de requeriment específic pel requeriment.
	 */
	public GrptbestatRequeriments obtenirEstatRequerimentPerRequeriment(
			Grptbrequeriments requeriment);
	
	/**
	 * Obté un estat de requeriment per codi d'estat de requeriment.
	 * 
	 * @param idEstatRequeriment : Id (codi) de l'estat de requeriment (requerit)
	 * @return estat de requeriment específic pel codi.
	 */
	public GrptbestatRequeriments obtenirEstatRequeriment(
			String idEstatRequeriment);
	/**
	 * Obté un requeriment amb descripcions a partir del seu identificador.
	 * 
	 * @param id : identificador del requeriment.
	 * @return requeriment.
	 * @throws JusticiaBusinessException
	 */
	public Grptbrequeriments obtenirRequerimentAmbDescripcions(
			final long id) throws JusticiaBusinessException;
	
	/**
	 * Obté un tipus de requeriment a partir del seu identificador.
	 * 
	 * @param id : identificador del tipus de requeriment.
	 * @return tipus de requeriment.
	 * @throws JusticiaBusinessException
	 */
	public GrpvwtipusRequeriment obtenirTipusRequeriment(final short id) throws JusticiaBusinessException;
	
	/**
	 * Verifica si un requeriment existeix o no.
	 * 
	 * @param id : Identificador del requeriment.
	 * @return true si existeix, false en cas contrari.
	 */
	public boolean existeixRequeriment(final long id);
	
	/**
	 * Modifica un requeriment.
	 * 
	 * @param input: requeriment
	 * @param validarDades: 	true  --> executa validacions de dades
	 * 																			false --> no s'executen validacions de dades (pel cas recordatori)
	 * @throws JusticiaBusinessException
	 */
	public void modificarRequeriment(final Grptbrequeriments input, final boolean validarDades) throws JusticiaBusinessException;
	
	/**
	 * Modifica un requeriment recordatori.
	 * 
	 * @param input: requeriment recordatori
	 * @throws JusticiaBusinessException
	 */
	public void modificarRequerimentRecordatori(final Grptbrequeriments input) throws JusticiaBusinessException;
	
	/**
	 * Obté un requeriment a partir del seu identificador.
	 * 
	 * @param id : identificador del requeriment.
	 * @return requeriment.
	 * @throws JusticiaBusinessException
	 */
	public Grptbrequeriments obtenirRequeriment(final long id) throws JusticiaBusinessException;
	
	/**
	 * Retorna una plantilla per identificador i idioma
	 * 
	 * @param idPlantilla identificador de la plantilla
	 * @param codiIdioma
	 * @return plantilla per un idioma i un identificador especificats
	 */
	public Grpvwijuediplantilla obtenirPlantillaPerId(final long idPlantilla, final String codiIdioma);
	
	/**
	 * Obtenim un llistat de justificants de comunicació de requeriments
	 * 
	 * @param parametres
	 * @return llistat de justificants
	 * @throws JusticiaBusinessException
	 */
	public List obtenirJustificantComunicacio(Map parametres) throws JusticiaBusinessException;
	
	/**
	 * Valida si hi ha algún requeriment coincident.
	 * 
	 * @param idRequeriment
	 * @param codiIdioma
	 * @param idUnitat
	 * @return true si existeix, False si no.
	 * @throws JusticiaBusinessException
	 */
	public boolean existeixRequerimentCoincident(Long idRequeriment, String codiIdioma, int idUnitat) throws JusticiaBusinessException;
	
	/**
	 * Obté la transformació fonetica d'una cadena.
	 * 
	 * @param cadena :  cadena a transformar.
	 * @return transformació fonetica.
	 * @throws JusticiaBusinessException
	 */
	public String obtenirTransformacioFonetica(final String cadena) throws JusticiaBusinessException;
	
	/**
	 * Obté un llistat de requeriments per entitat de tipus "Persona Física".
	 * 
	 * @param mFiltre: parametres de selecció.
	 * @return llista de requeriments.
	 */
	public List obtenirRequerimentByEntitatPF(final Map mFiltre);
	
	/**
	 * Obté un llistat de requeriments per entitat de tipus "Persona Jurídica".
	 * 
	 * @param mFiltre: parametres de selecció.
	 * @return llista de requeriments.
	 */
	public List obtenirRequerimentByEntitatPJ(final Map mFiltre);
	
	/**
	 * Obté un llistat de requeriments per entitat de tipus "Via de comunicació".
	 * 
	 * @param mFiltre: parametres de selecció.
	 * @return llista de requeriments.
	 */
	public List obtenirRequerimentByEntitatVE(final Map mFiltre);
	
	//--------------------------------------------------
	//	Facanades de BO's de destins x requeriment.
	//--------------------------------------------------
	
	/**
	 * Dona d'alta un destí per requeriment.
	 * @param in : destí per requeriment (requerit).	
	 */
	public void altaDestinsXRequeriment(GrptbdestinsXRequeriment in);
	
	/**
	 * Modifica dades d'un destí per requeriment.
	 * @param in : destí modificat  (requerit).
	 */	
	public void modificarDestinsXRequeriment(GrptbdestinsXRequeriment in);
	
	/**
	 * Comprova si un destí existeix per requeriment.
	 * @param codiDesti :	codi del destí (requerit).
	 * @param idRequeriment :	ID del requeriment (requerit).
	 * @return	  boolean : true  --> existeix.
	 * 				      false --> no existeix.
	 */	
	public boolean existeixDestiXRequeriment(String codiDesti, long idRequeriment);
	
	/**
	 * Obté una llista de destins x requeriment segons criteris.
	 * @param mFiltre : criteris de filtratge (requerit).	
	 * @return llista de destins x requeriment.
	 */
	public List llistaDestinsXRequeriment(Map mFiltre);
	
	/**
	 * Obté un destí per requeriment (detall).
	 * @param codiDesti :	codi del destí (requerit).
	 * @param idRequeriment :	ID del requeriment (requerit).
	 * @return	destí per requeriment (detall).
	 */	
	public GrptbdestinsXRequeriment obtenirDetallDestiXRequeriment(String codiDesti, long idRequeriment);
	
	/**
	 * Obté un llistat d'entitats externes que poden actuar com a fax.
	 * 
	 * @param mFiltre : criteris de filtratge (requerit).
	 * @return llista de entitats de l'organisme extern.
	 */	
	public List obtenirFaxGrpvwentitatsExternes(final Map mFiltre);
	
	/**
	 * Esborra tots els destins per requeriment d'un requeriment donat.
	 * 
	 * @param idRequeriment : id del requeriment (requerit).
	 */
	public void esborrarDestinsDeRequeriment(final long idRequeriment);
	
	/**
	 * Obté informació de destins d'un requeriment.
	 * 
	 * @param idRequeriment : id del requeriment (requerit).
	 * @param codiIdioma : codi de l'idioma (requerit).
	 * @return llistat de destins.
	 */
	List obtenirDescripcioDestinsXRequeriment(long idRequeriment, String codiIdioma);
	
	//--------------------------------------------------
	//	Facanades de BO's de resolucions de requeriments.
	//--------------------------------------------------
	
	/**
	 * Obté una resolució de requeriment.
	 * 
	 * @param idResolucio :	ID de la resolució del requeriment (requerit).
	 * @return	resolució de requeriment
	 */
	public GrptbresolucionsRequeriment obtenirResolucioRequeriment
							(final long idResolucio);
	
	/**
	 * Obté l'última resolució d'un requeriment.
	 * 
	 * @param idRequeriment :	id del requeriment (requerit).
	 * @return última resolució del requeriment si n'hi ha, null en cas contrari.
	 */
	public GrptbresolucionsRequeriment obtenirUltimaResolucioRequeriment(final long idRequeriment);
	
	/**
	 * Dona d'alta la resolució d'un requeriment.
	 * 
	 * @param in			resolució del requeriment (requerit).
	 * @param codiUsuari	codi de l'usuari creador (requerit).
	 * 						És un camp requerit en negoci no està indicat en el model.
	 * @throws JusticiaBusinessException
	 */
	public void altaResolucioRequeriment(GrptbresolucionsRequeriment in, String codiUsuari) throws JusticiaBusinessException;
	
	/**
	 * Comprova si un desti ha obtingut una resolució positiva per aquest requeriment.
	 * @param idRequeriment
	 * @param codiDesti
	 * @return boolean : true  --> existeix una resolució per aquest requeriment amb resolució positiva i amb el desti indicat com a resposta el contestades
	 * 				      false --> no existeix o no existeix una resolució amb resolució positiva.
	 */
	public boolean existeixResolucioRequerimentDestiPositiva(final long idRequeriment, final String codiDesti);
	
	/**
	 * Comprova si existeix una resolució de requeriment amb estat rebutjat.
	 * 
	 * @param idRequeriment
	 * @return boolean
	 */
	public boolean existeixResolucioRequerimentRebuig(final long idRequeriment);
	
	/**
	 * Arxiva les resolucions.
	 * 
	 * @param arxReqChecked : String[] contenint el llistat d'id's
	 * @throws JusticiaBusinessException
	 */
	public void arxivarResolucio(String[] arxReqChecked) throws JusticiaBusinessException;
	
	//--------------------------------------------------
	//	Facanades de BO's del grid de manteniments.
	//--------------------------------------------------
	
	/**
	 * Anul·la les dades de l'últim tramit del requeriment indicat.
	 * @param idRequeriment	Identificador del requeriment (requerit).
	 * @param valorCrida		0 corresponen a una crida des del llistat i 1 si es des de fitxa.
	 * @throws JusticiaBusinessException
	 */
	public void anularDadesTramit(long idRequeriment, int valorCrida) throws JusticiaBusinessException;
	
	/**
	 * Obté informació d'una unitat tramitadora.
	 * @param idUnitat						id de la unitat (requerit).
	 * @param codiIdioma					id de l'idioma (requerit).
	 * @return	informació de la unitat tramitadora.
	 */
	public Grpvwunitats obtenirUnitats(Integer idUnitat, String codiIdioma);
	
	/**
	 * Obté informació de l'especialitat per unitat.
	 * @param unitat						unitat per la qual obtenir especialitats (requerit).
	 * @return	especialització d'una unitat.
	 */
	public Grpvwespecialitzacions obtenirEspecialitzacioPerUnitat(Grpvwunitats unitat);
	
	//--------------------------------------------------
	//	Facanades de BO's de tramits de requeriments.
	//--------------------------------------------------
	
	/**
	 * Obté l'últim tramit de requeriment per un requeriment donat.
	 * @param idRequeriment : id de requeriment (requerit).
	 * @return últim tramit de requeriment.	 
	 */
	public GrptbtramitsRequeriments obtenirUltimTramit(long idRequeriment);
	/**
	 * Anul·la l'últim tramit d'un requeriment.
	 * 
	 * @param req	: requeriment (requerit).
	 * @return	l'id de l'últim tramit pel requeriment.
	 * @throws JusticiaBusinessException
	 */
	public long anularUltimTramitReq(final Grptbrequeriments req) throws JusticiaBusinessException;
	
	//--------------------------------------------------
	//	Facanades de BO's pantalla de consultes
	//--------------------------------------------------
	
	/**
	 * Obté una llista de requeriments segons els criteris de cerca indicats.
	 * 
	 * @param params				mapa amb els criteris de cerca (requerit).
	 * @return	llista de requeriments que compleixen els criteris especificats
	 */
	public List obtenirLlistaRequeriments(Map params);
	
	/**
	 * Obté el conjunt de destins d'un requeriment.
	 * 
	 * @param input				Requeriment (requerit).
	 * @param idioma				id de l'idioma (requerit).
	 * @return	conjunt de destins del requeriment.
	 */
	public List obtenirLlistaDescDestins(Grptbrequeriments input, String idioma);
	
	/**
	 * Obté una vista de requeriment i informació relacionada.
	 * @param idRequeriment 		id del requeriment (requerit).
	 * @param idioma				codi idioma (requerit).
	 * @return	fila de la consulta amb els camps de vista.
	 */
	public Grpvwrequeriments obtenirVistaRequeriments(Long idRequeriment, String idioma);
	
	/**
	 * Retorna una llista de requeriments segons els filtres especificats
	 * @param params : mapa de criteris de cerca.
	 * @return llistat de requeriments
	 */
	public List obtenirCerquesEstadistiques(Map params);
	
	//--------------------------------------------------
	//	Facanades de BO's de itineracions administratives
	//--------------------------------------------------
	
	/**
	 * Obtenim i retornem el requeriment que emmagatzemarà les dades d'una única itineració
	 * @param reqDesti
	 */
	public Grptbrequeriments obtenirDadesAdicionalsProcesItineracioAdmin(final Grptbrequeriments reqDesti) throws JusticiaBusinessException;
	
	/**
	 * Es dona d'alta l'entrada basica a la taula d'itineracions administratives
	 * @param reqDesti
	 * @param reqProc
	 */
	public GrptbitineracionsAdmin altaEntradaDadesItineracioAdmin(
			final Grptbrequeriments reqDesti, final Grptbrequeriments reqProc) throws JusticiaBusinessException;
	
	/**
	 * Realitzem les validacions d'itineracions administratives i obtenim els paràmetres que
	 * farem servir a la crida a T2
	 * @param iti
	 */
	public Map obtenirParalelismesT2ItineracioAdmin(final GrptbitineracionsAdmin iti) throws JusticiaBusinessException;
	
	/**
	 * Actualitzem del registre de la taula d'itineracions administratives
	 * @param iti
	 * @param idEstatItineracio
	 * @param descItineracio
	 */
	public void modificarDadesItineracioAdmin(final GrptbitineracionsAdmin iti, 
			final String idEstatItineracio, final String descItineracio) throws JusticiaBusinessException;
	
	/**
	 * Realitzem la crida a T2 i refresquem la informació del registre de la itineracio
	 * @param reqProc
	 * @param iti
	 * @param mapParalelismesT2
	 */
	public HashMap realitzarCridaTemisItineracioAdmin(
			final Grptbrequeriments reqProc, final GrptbitineracionsAdmin iti, 
			final Map mapParalelismesT2) throws JusticiaBusinessException;
}
