/*
 * Serves requirement operations as a stateless session bean by forwarding each call to one of nine
 * Spring business objects held in fields. The container calls setSessionContext, which points the
 * bean at the "serviceLayer-context" key of the negoci-beanRefContext.xml files. onEjbCreate then
 * fetches each business object by bean name through getBeanFactory, so the facade methods depend
 * on both steps having run. Most methods pass their arguments through unchanged. A few add logic:
 * modificarRequeriment chooses a validating or non-validating update, anularDadesTramit looks up
 * the latest step before cancelling it, and modificarDadesItineracioAdmin writes state and
 * description onto the itinerary before saving. Itinerary work is split between two business
 * objects of one type, and the EJBLocalObject methods return fixed values.
 */
package cat.gencat.justicia.grp.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.bo.ConsultesBO;
import cat.gencat.justicia.grp.bo.DestinsXRequerimentBO;
import cat.gencat.justicia.grp.bo.ItineracionsBO;
import cat.gencat.justicia.grp.bo.MantenimentRequerimentsBO;
import cat.gencat.justicia.grp.bo.RequerimentsBO;
import cat.gencat.justicia.grp.bo.ResolucioBO;
import cat.gencat.justicia.grp.bo.TramitsRequerimentsBO;
import cat.gencat.justicia.grp.bo.UnitatsBO;
import cat.gencat.justicia.grp.model.ext.GrptbdestinsXRequeriment;
import cat.gencat.justicia.grp.model.ext.GrptbentitatsRequeriment;
import cat.gencat.justicia.grp.model.ext.GrptbestatRequeriments;
import cat.gencat.justicia.grp.model.ext.GrptbitineracionsAdmin;
import cat.gencat.justicia.grp.model.ext.GrptbpersonesFisiques;
import cat.gencat.justicia.grp.model.ext.Grptbrequeriments;
import cat.gencat.justicia.grp.model.ext.GrptbresolucionsRequeriment;
import cat.gencat.justicia.grp.model.ext.GrptbtramitsRequeriments;
import cat.gencat.justicia.grp.model.ext.Grpvwdestins;
import cat.gencat.justicia.grp.model.ext.GrpvwentitatsExternes;
import cat.gencat.justicia.grp.model.ext.Grpvwespecialitzacions;
import cat.gencat.justicia.grp.model.ext.Grpvwijuediplantilla;
import cat.gencat.justicia.grp.model.ext.Grpvwrequeriments;
import cat.gencat.justicia.grp.model.ext.GrpvwtipusRequeriment;
import cat.gencat.justicia.grp.model.ext.Grpvwunitats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;
import javax.ejb.SessionContext;

import net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean;

import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * Bean Stateless de serveis de requeriments & associats (facanades amb Spring).
 * 
 */
public class GRPRequerimentsEJBBean extends AbstractStatelessSessionBean implements GRPRequerimentsEJBLocal {
	
	/** Serial. */
	private static final long serialVersionUID = 1L;

	/** Business Object de requeriments. */
	private RequerimentsBO requerimentsBO;
	/** Business Object d'accions sobre destis x requeriment. */
	private DestinsXRequerimentBO destinsXRequerimentBO;
	/** Business Object de manteniment de requeriments. */
	private MantenimentRequerimentsBO mantenimentRequerimentsBO;
	/** Business Object de resoluciones de requeriments. */
	private ResolucioBO resolucioBO;
	/** Business Object de unitats.*/
	private UnitatsBO unitatsBO;
	/** Business Object pantalla de consultes. */
	private ConsultesBO consultesBO;
	/** Business Object del tramits de requeriments. */
	private TramitsRequerimentsBO tramitsRequerimentsBO;
	/** Business Object d'itineracions administratives. */
	private ItineracionsBO itineracionsBO;
	/** Business Object d'itineracions externes. */
	private ItineracionsBO itineracionsExternBO;
	
	/**
	 * Caches each business object in a field, so the facade methods below read a field instead of
	 * querying the bean factory on every call. Until this method has run, those fields are null
	 * and any facade call would throw NullPointerException. Each bean name must exist in the
	 * service-layer context. A bean of another type makes its cast throw ClassCastException.
	 */
	public void onEjbCreate() {
		
		this.requerimentsBO = (RequerimentsBO) getBeanFactory().getBean("requerimentsBO");
		this.destinsXRequerimentBO = (DestinsXRequerimentBO) getBeanFactory().getBean("destinsXRequerimentBO");
		this.mantenimentRequerimentsBO = (MantenimentRequerimentsBO) getBeanFactory().getBean("mantenimentRequerimentsBO");
		this.resolucioBO = (ResolucioBO) getBeanFactory().getBean("resolucioBO");
		this.unitatsBO = (UnitatsBO) getBeanFactory().getBean("unitatsBO");
		this.consultesBO = (ConsultesBO) getBeanFactory().getBean("consultesBO");
		this.tramitsRequerimentsBO = (TramitsRequerimentsBO) getBeanFactory().getBean("tramitsRequerimentsBO");
		// Two separate beans share the ItineracionsBO type. This one handles the
		// requirement-to-itinerary steps and the itinerary update.
		this.itineracionsBO = (ItineracionsBO) getBeanFactory().getBean("itineracionsBO");
		// The external instance serves only obtenirParalelismesT2ItineracioAdmin and
		// realitzarCridaTemisItineracioAdmin, so swapping these two bean names would send those
		// calls to the other configuration.
		this.itineracionsExternBO = (ItineracionsBO) getBeanFactory().getBean("itineracionsExternBO");
	}

	public void ejbCreate() throws CreateException {
		super.ejbCreate();

	}

	/**
	 * The locator and key must be in place before getBeanFactory is first used in onEjbCreate,
	 * which is why they are set here.
	 */
	public void setSessionContext(SessionContext sessionContext) {
		super.setSessionContext(sessionContext);
		// The classpath*: prefix makes Spring merge every matching negoci-beanRefContext.xml found
		// on the classpath. getInstance hands back a locator shared per resource location, so all
		// instances of this bean resolve the same context.
		setBeanFactoryLocator(ContextSingletonBeanFactoryLocator.getInstance("classpath*:spring/negoci-beanRefContext.xml"));
		// Selects which context definition inside those files supplies the business objects. If
		// the key does not match a definition there, no business object can be fetched.
		setBeanFactoryLocatorKey("serviceLayer-context");       
	}
	
	//--------------------------------------------------
	//	Facanades de BO's de requeriments.
	//--------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	public void refrescarDadesComuns(Grptbrequeriments input, String idioma) throws JusticiaBusinessException {
		
		this.mantenimentRequerimentsBO.refrescarDadesComuns(input, idioma);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbentitatsRequeriment refrescarEntitatsRequeriment(GrptbentitatsRequeriment input) throws JusticiaBusinessException {
		
		return this.mantenimentRequerimentsBO.refrescarEntitatsRequeriment(input);
	}

	/**
	 * {@inheritDoc}
	 */
	public GrptbentitatsRequeriment obtenirEntitatPrincipal(Long idRequeriment) {
		
		return this.mantenimentRequerimentsBO.obtenirEntitatPrincipal(idRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbentitatsRequeriment obtenirEntitatRequerimentPersonaFis(GrptbpersonesFisiques personaFis)
			throws JusticiaBusinessException {
		
		// A checked JusticiaBusinessException from the business object propagates to the caller
		// unchanged; none of the facade methods catch or translate exceptions.
		return this.mantenimentRequerimentsBO.obtenirEntitatRequerimentPersonaFis(personaFis);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbestatRequeriments obtenirEstatRequerimentPerRequeriment(Grptbrequeriments requeriment) {
		
		return this.mantenimentRequerimentsBO.obtenirEstatRequerimentPerRequeriment(requeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbestatRequeriments obtenirEstatRequeriment(String idEstatRequeriment) {
		
		return this.mantenimentRequerimentsBO.obtenirEstatRequeriment(idEstatRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Grptbrequeriments obtenirRequerimentAmbDescripcions(final long id)
			throws JusticiaBusinessException {
		
		// Uses the requerimentsBO field without the this. prefix used above; it is the same field
		// cached in onEjbCreate.
		return requerimentsBO.obtenirRequerimentAmbDescripcions(id);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrpvwtipusRequeriment obtenirTipusRequeriment(final short id) throws JusticiaBusinessException {
		return requerimentsBO.obtenirTipusRequeriment(id);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean existeixRequeriment(final long id){
		return requerimentsBO.existeixRequeriment(id);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void modificarRequeriment(final Grptbrequeriments input, final boolean validarDades) throws JusticiaBusinessException {
		// true routes to the validating update, and false routes to the update that skips
		// validations, which the interface reserves for the reminder case. For example,
		// modificarRequeriment(req, false) ends in modificarRequerimentSenseValidar(req), not in
		// modificarRequerimentRecordatori.
		if (validarDades) {
			requerimentsBO.modificarRequeriment(input);
		} else {
			requerimentsBO.modificarRequerimentSenseValidar(input);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void modificarRequerimentRecordatori(final Grptbrequeriments input) throws JusticiaBusinessException {
		// Reminder updates have their own business method, separate from the non-validating branch
		// of modificarRequeriment.
		requerimentsBO.modificarRequerimentRecordatori(input);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Grptbrequeriments obtenirRequeriment(final long id) throws JusticiaBusinessException{
		return requerimentsBO.obtenirRequeriment(id);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Grpvwijuediplantilla obtenirPlantillaPerId(final long id, final String codiIdioma){
		return requerimentsBO.obtenirPlantillaPerId(id, codiIdioma);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<Object[]> obtenirJustificantComunicacio(Map parametres) throws JusticiaBusinessException {
		// The interface declares a raw List, and this implementation narrows it to List<Object[]>,
		// with one Object array per row.
		return requerimentsBO.obtenirJustificantComunicacio(parametres);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean existeixRequerimentCoincident(Long idRequeriment, String codiIdioma, int idUnitat) throws JusticiaBusinessException {
		// idUnitat is a primitive int, so a caller passing a null Integer fails on unboxing before
		// this line runs.
		return requerimentsBO.existeixRequerimentCoincident(idRequeriment, codiIdioma, idUnitat);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String obtenirTransformacioFonetica(final String cadena) throws JusticiaBusinessException {
		return requerimentsBO.obtenirTransformacioFonetica(cadena);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<String> obtenirRequerimentByEntitatPF(final Map mFiltre) {
		// Person, legal-entity and route lookups each have their own business method. The filter
		// map is handed over as received.
		return requerimentsBO.obtenirRequerimentByEntitatPF(mFiltre);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<String> obtenirRequerimentByEntitatPJ(final Map mFiltre) {
		return requerimentsBO.obtenirRequerimentByEntitatPJ(mFiltre);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<String> obtenirRequerimentByEntitatVE(final Map mFiltre) {		
		return requerimentsBO.obtenirRequerimentByEntitatVE(mFiltre);
	}
	
	//--------------------------------------------------
	//	Facanades de BO's de destins x requeriment.
	//--------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	public void altaDestinsXRequeriment(GrptbdestinsXRequeriment in) {
		destinsXRequerimentBO.altaDestinsXRequeriment(in);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void modificarDestinsXRequeriment(GrptbdestinsXRequeriment in) {
		destinsXRequerimentBO.modificarDestinsXRequeriment(in);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean existeixDestiXRequeriment(String codiDesti, long idRequeriment) {
		// Both key parts are required. codiDesti is passed on as given, including null.
		return destinsXRequerimentBO.existeixDestiXRequeriment(codiDesti, idRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<GrptbdestinsXRequeriment> llistaDestinsXRequeriment(Map mFiltre) {
		return destinsXRequerimentBO.llistaDestinsXRequeriment(mFiltre);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbdestinsXRequeriment obtenirDetallDestiXRequeriment(String codiDesti, long idRequeriment) {
		return destinsXRequerimentBO.obtenirDetallDestiXRequeriment(codiDesti, idRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<GrpvwentitatsExternes> obtenirFaxGrpvwentitatsExternes(final Map mFiltre) {	
		return destinsXRequerimentBO.obtenirFaxGrpvwentitatsExternes(mFiltre);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void esborrarDestinsDeRequeriment(final long idRequeriment) {
		// Removes every destination of the given requirement in a single call, with no check here
		// that the requirement exists.
		destinsXRequerimentBO.esborrarDestinsDeRequeriment(idRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<Grpvwdestins> obtenirDescripcioDestinsXRequeriment(long idRequeriment, String codiIdioma) {
		// Returns localized destination rows, so the same requirement can give different
		// descriptions for different codiIdioma values.
		return destinsXRequerimentBO.obtenirDescripcioDestinsXRequeriment(idRequeriment, codiIdioma);
	}
	
	//--------------------------------------------------
	//	Facanades de BO's de resolucions de requeriments.
	//--------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbresolucionsRequeriment obtenirResolucioRequeriment(final long idResolucio) {		
		return resolucioBO.obtenirResolucioRequeriment(idResolucio);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbresolucionsRequeriment obtenirUltimaResolucioRequeriment(long idRequeriment) {
		// Per the interface, the result is null when the requirement has no resolution, so callers
		// must check before use.
		return resolucioBO.obtenirUltimaResolucioRequeriment(idRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void altaResolucioRequeriment(GrptbresolucionsRequeriment in, String codiUsuari) throws JusticiaBusinessException {
		// codiUsuari travels separately from the resolution object because the model has no field
		// for it.
		resolucioBO.altaResolucioRequeriment(in, codiUsuari);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean existeixResolucioRequerimentDestiPositiva(long idRequeriment, String codiDesti) {		
		return resolucioBO.existeixResolucioRequerimentDestiPositiva(idRequeriment, codiDesti);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean existeixResolucioRequerimentRebuig(long idRequeriment) {		
		return resolucioBO.existeixResolucioRequerimentRebuig(idRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void arxivarResolucio(String[] arxReqChecked) throws JusticiaBusinessException{
		// The facade name differs from the business method. The id array goes to
		// modificaArxivarResolucio exactly as given, including empty or null.
		resolucioBO.modificaArxivarResolucio(arxReqChecked);
	}
	
	//--------------------------------------------------
	//	Facanades de BO's del grid de manteniments.
	//--------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	public void anularDadesTramit(long idRequeriment, int valorCrida) throws JusticiaBusinessException {
		// Runs in two steps: it fetches the latest step through obtenirUltimTramit, then cancels
		// it with valorCrida, which is 0 for a call from the list and 1 for a call from the record
		// card. Whatever the lookup returns is passed on unchanged, even when the requirement has
		// no step.
		tramitsRequerimentsBO.realitzarAnulacioDadesTramit(obtenirUltimTramit(idRequeriment), valorCrida);		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Grpvwunitats obtenirUnitats(Integer idUnitat, String codiIdioma) {
		// idUnitat is a boxed Integer here, so null reaches the business object instead of failing
		// on unboxing.
		return unitatsBO.obtenirUnitats(idUnitat, codiIdioma);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Grpvwespecialitzacions obtenirEspecialitzacioPerUnitat(Grpvwunitats unitat) {
		return unitatsBO.obtenirEspecialitzacioPerUnitat(unitat);
	}
	
	//--------------------------------------------------
	//	Facanades de BO's de tramits i de requeriments.
	//--------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbtramitsRequeriments obtenirUltimTramit(long idRequeriment) {
		// Also used internally by anularDadesTramit, so a change here changes which step that
		// method cancels.
		return tramitsRequerimentsBO.obtenirUltimTramit(idRequeriment);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public long anularUltimTramitReq(Grptbrequeriments req) throws JusticiaBusinessException {
		// Returns the id of the step the business object reports as last.
		return tramitsRequerimentsBO.anularUltimTramitReq(req);
	}
	
	//--------------------------------------------------
	//	Facanades de BO's pantalla de consultes.
	//--------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	public List<Object[]> obtenirLlistaRequeriments(Map params) {		
		// Search criteria travel in an untyped map, so a key the business object does not expect
		// is not caught at compile time.
		return consultesBO.obtenirLlistaRequeriments(params);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<Object> obtenirLlistaDescDestins(Grptbrequeriments input, String idioma) {
		return consultesBO.obtenirLlistaDescDestins(input, idioma);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Grpvwrequeriments obtenirVistaRequeriments(Long idRequeriment, String idioma) {
		// Returns a single view row for the requirement id in the given language.
		return consultesBO.obtenirVistaRequeriments(idRequeriment, idioma);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<Object[]> obtenirCerquesEstadistiques(Map params) {
		// Statistics queries share the consultation business object and return rows as Object
		// arrays, like the requirement list.
		return consultesBO.obtenirCerquesEstadistiques(params);
	}
	
	//--------------------------------------------------
	//	Facanades de BO's de itineracions administratives
	//--------------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	public Grptbrequeriments obtenirDadesAdicionalsProcesItineracioAdmin(Grptbrequeriments reqDesti) throws JusticiaBusinessException {
		// Delegates to the administrative itinerary instance, not the external one.
		return itineracionsBO.obtenirDadesAdicionalsProcesItineracioAdmin(reqDesti);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public GrptbitineracionsAdmin altaEntradaDadesItineracioAdmin(Grptbrequeriments reqDesti, Grptbrequeriments reqProc) throws JusticiaBusinessException {
		return itineracionsBO.altaEntradaDadesItineracioAdmin(reqDesti, reqProc);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map obtenirParalelismesT2ItineracioAdmin(GrptbitineracionsAdmin iti) throws JusticiaBusinessException {
		// The returned map has the type that realitzarCridaTemisItineracioAdmin takes as
		// mapParalelismesT2, so a caller can pass this result straight through.
		return itineracionsExternBO.obtenirParalelismesT2ItineracioAdmin(iti);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void modificarDadesItineracioAdmin(GrptbitineracionsAdmin iti, String idEstatItineracio, String descItineracio) throws JusticiaBusinessException {
		// Mutates the caller's itinerary object before saving. If the save throws, the object
		// still holds the new state and description.
		iti.setIdEstatItineracio(idEstatItineracio);
		iti.setDescItineracio(descItineracio);
		// Persists through the administrative instance, whereas the T2 preparation and the call
		// itself use the external instance.
		itineracionsBO.modificarDadesItineracioAdmin(iti);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public HashMap realitzarCridaTemisItineracioAdmin(Grptbrequeriments reqProc, GrptbitineracionsAdmin iti, Map mapParalelismesT2)
			throws JusticiaBusinessException {
		
		// The method name says Temis and the interface says T2. Both refer to the same external
		// call, made through the external business object.
		return itineracionsExternBO.realitzarCridaTemisItineracioAdmin(reqProc, iti, mapParalelismesT2);
	}

	//-----------------------------------------------
	//	Operacions d'EJBLocal.
	//-----------------------------------------------
	
	/**
	 * {@inheritDoc}
	 */
	public EJBLocalHome getEJBLocalHome() throws EJBException {
		// No home is exposed; any caller of this method receives null.
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Object getPrimaryKey() throws EJBException {
		// A stateless session has no primary key, so null is returned.
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isIdentical(EJBLocalObject other) throws EJBException {
		// Returns false for every argument, including this same bean.
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void remove() throws RemoveException, EJBException {
	}
}
