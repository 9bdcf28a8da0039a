/*
 * Exercises the requirements EJB end to end in an embedded container: a single class-level setup
 * obtains the local bean through Exemple's lookup and loads fixture rows into the Spring data
 * source. Each test calls service methods and checks results through the bean's own reads, or
 * through a direct JDBC query for itineration rows. Nothing in the class resets data between
 * tests, so rows written by one test stay in the same database as the others, and the assertions
 * rely on the seeded requirements 101 to 104 and 107 and on 999 being absent.
 */
package cat.gencat.justicia.grp.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.model.ext.*;

import java.sql.Date;
import java.util.*;

import javax.sql.DataSource;

import org.junit.*;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.*;

/** Proves dels serveis de l'EJB desplegat. */
public class GRPRequerimentsEJBTest {

	private static GRPRequerimentsEJBLocal ejb;
	/**
	 * Used only by estat, to read itineration rows straight from the table.
	 */
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void desplegar() throws Exception {
		ejb = Exemple.crear();
		// Fetches the dataSource bean of the serviceLayer-context factory, so the fixture script
		// and the JDBC checks use that context's data source.
		DataSource ds = (DataSource) ContextSingletonBeanFactoryLocator.getInstance("classpath*:spring/negoci-beanRefContext.xml")
				.useBeanFactory("serviceLayer-context").getFactory().getBean("dataSource");
		ResourceDatabasePopulator dades = new ResourceDatabasePopulator();
		dades.addScript(new ClassPathResource("sql/grp-dades-prova.sql"));
		// Runs the fixture script once per class, before any test.
		DatabasePopulatorUtils.execute(dades, ds);
		jdbc = new JdbcTemplate(ds);
	}

	@Test
	public void lectures() throws Exception {
		assertEquals("Localització de domicili", ejb.obtenirTipusRequeriment((short) 1).getDescripcio());
		// The state is resolved from a loaded requirement object; the next line reaches the same
		// text through the descriptive view.
		assertEquals("Enviat", ejb.obtenirEstatRequerimentPerRequeriment(ejb.obtenirRequeriment(101)).getDescripcio());
		assertEquals("Enviat", ejb.obtenirRequerimentAmbDescripcions(101).getDescEstatRequeriment());
		assertFalse(ejb.existeixRequeriment(999));
		// An unknown state code returns null, whereas an unknown requirement id throws, as
		// requerimentInexistent shows.
		assertNull(ejb.obtenirEstatRequeriment("XX"));
		assertEquals("Plantilla de requerimiento", ejb.obtenirPlantillaPerId(1, "es").getDescripcio());
		assertEquals("Juzgado de Primera Instancia 3 de Girona", ejb.obtenirUnitats(2, "es").getDescripcio());
		assertEquals("Civil", ejb.obtenirEspecialitzacioPerUnitat(ejb.obtenirUnitats(2, "ca")).getDescripcio());
	}

	@Test
	public void modificacions() throws Exception {
		Grptbrequeriments req = ejb.obtenirRequeriment(103);
		req.setIdUnitat(99);
		try {
			// With the second argument true the unit id is checked, and the unknown unit 99 is
			// rejected with this exact message.
			ejb.modificarRequeriment(req, true);
			fail();
		} catch (JusticiaBusinessException e) {
			assertEquals("No existeix la unitat 99", e.getMessage());
		}
		// With false the same object is saved without that check, so unit 99 is stored.
		ejb.modificarRequeriment(req, false);
		req.setIdEstatRequeriment("AR");
		req.setDataRecordatori(Date.valueOf("2026-06-01"));
		ejb.modificarRequerimentRecordatori(req);
		// The stored state is still RE, so modificarRequerimentRecordatori did not persist the AR
		// set on the object.
		assertEquals("99 RE", ejb.obtenirRequeriment(103).getIdUnitat() + " " + ejb.obtenirRequeriment(103).getIdEstatRequeriment());
		req.setIdUnitat(2);
		// Saving the object again with a valid unit writes the AR state and reminder date still
		// held on it, as the read-back shows.
		ejb.modificarRequeriment(req, true);
		req = ejb.obtenirRequeriment(103);
		assertEquals("AR 2026-06-01 00:00:00.0", req.getIdEstatRequeriment() + " " + req.getDataRecordatori());
	}

	@Test
	public void refrescos() throws Exception {
		Grptbrequeriments req = ejb.obtenirRequeriment(101);
		// Fills descriptive fields on the passed object in place, in the given language, with no
		// reload.
		ejb.refrescarDadesComuns(req, "es");
		assertEquals("Juzgado de Instrucción 1 de Barcelona", req.getDescUnitat());
		ejb.refrescarEntitatsRequeriment(ejb.obtenirEntitatPrincipal(103L));
		assertEquals("BEIKLE ABK", ejb.obtenirEntitatPrincipal(103L).getNomFonetic());
		GrptbpersonesFisiques persona = new GrptbpersonesFisiques();
		// A person object with only its id set is enough to find that person's entity.
		persona.setIdPersona(2L);
		ejb.refrescarEntitatsRequeriment(ejb.obtenirEntitatRequerimentPersonaFis(persona));
		assertEquals("MARIA GARSIA RUIS", ejb.obtenirEntitatRequerimentPersonaFis(persona).getNomFonetic());
		persona.setIdPersona(1L);
		assertEquals(Long.valueOf(6), ejb.obtenirEntitatRequerimentPersonaFis(persona).getIdEntitat());
	}

	@Test
	public void cerquesFonetiques() throws Exception {
		assertEquals("XUEKA KIM SISKAR UG JIL IBONE SANET", ejb.obtenirTransformacioFonetica("Chueca Quim Císcar Hug Gil Yvonne Çanet"));
		Map filtre = new HashMap();
		filtre.put("nom", "joan  bazquez puig!");
		// The name is compared phonetically, so lowercase, a doubled space, a trailing ! and b for
		// v still match; ids come back as Strings in this order.
		assertEquals(Arrays.asList("101", "102", "104"), ejb.obtenirRequerimentByEntitatPF(filtre));
		// The same map is reused, so the name filter stays in it alongside the document for this
		// search and the next.
		filtre.put("document", "B12345678");
		assertEquals(Arrays.asList("101"), ejb.obtenirRequerimentByEntitatPJ(filtre));
		filtre.put("document", "1234ABC");
		assertEquals(Arrays.asList("103"), ejb.obtenirRequerimentByEntitatVE(filtre));
		assertTrue(ejb.existeixRequerimentCoincident(101L, "ca", 1));
		assertFalse(ejb.existeixRequerimentCoincident(104L, "ca", 2));
		// Same requirement and language as the first check, yet a different third argument gives
		// false.
		assertFalse(ejb.existeixRequerimentCoincident(101L, "ca", 2));
	}

	@Test
	public void justificantComunicacio() throws Exception {
		Map params = new HashMap();
		params.put("codiIdioma", "ca");
		params.put("idRequeriment", 101L);
		// Each row is an Object array; for requirement 101 exactly one row is expected, with this
		// text at index 2.
		List<Object[]> justificants = ejb.obtenirJustificantComunicacio(params);
		assertEquals(1, justificants.size());
		assertEquals("Agència Tributària", justificants.get(0)[2]);
	}

	@Test(expected = JusticiaBusinessException.class)
	public void requerimentInexistent() throws Exception {
		ejb.obtenirRequeriment(999);
	}

	@Test(expected = JusticiaBusinessException.class)
	public void foneticaBuida() throws Exception {
		// Digits, spaces and a hyphen leave nothing to transform, so the call is rejected.
		ejb.obtenirTransformacioFonetica(" 12-3 ");
	}

	@Test(expected = JusticiaBusinessException.class)
	public void justificantSenseRequeriment() throws Exception {
		// A map without idRequeriment is rejected.
		ejb.obtenirJustificantComunicacio(new HashMap());
	}

	@Test
	public void destins() throws Exception {
		GrptbdestinsXRequeriment desti = new GrptbdestinsXRequeriment();
		desti.setIdRequeriment(102L);
		desti.setCodiDesti("TGSS");
		ejb.altaDestinsXRequeriment(desti);
		desti.setFax("930000000");
		// The fax is only set after alta, so the read-back proves modificar updates the existing
		// row.
		ejb.modificarDestinsXRequeriment(desti);
		assertEquals("930000000", ejb.obtenirDetallDestiXRequeriment("TGSS", 102).getFax());
		// The list is raw, so the element needs a cast.
		assertEquals("Seguridad Social", ((Grpvwdestins) ejb.obtenirDescripcioDestinsXRequeriment(102, "es").get(0)).getDescripcio());
		// Deletes by requirement id alone, with no destination code.
		ejb.esborrarDestinsDeRequeriment(102);
		assertFalse(ejb.existeixDestiXRequeriment("TGSS", 102));
		Map filtre = new HashMap();
		filtre.put("idRequeriment", 101L);
		assertEquals(2, ejb.llistaDestinsXRequeriment(filtre).size());
		assertEquals(2, ejb.obtenirFaxGrpvwentitatsExternes(filtre).size());
		// Adding a description text narrows the two entities of requirement 101 to one.
		filtre.put("descripcio", "urbana");
		assertEquals(1, ejb.obtenirFaxGrpvwentitatsExternes(filtre).size());
	}

	@Test
	public void resolucions() throws Exception {
		long positiva = resolucio("P").getIdResolucio();
		// Java evaluates the R insert before obtenirUltimaResolucioRequeriment, so the latest
		// resolution must be the one just added.
		assertEquals(resolucio("R").getIdResolucio(), ejb.obtenirUltimaResolucioRequeriment(101).getIdResolucio());
		assertTrue(ejb.existeixResolucioRequerimentRebuig(101));
		assertTrue(ejb.existeixResolucioRequerimentDestiPositiva(101, "AEAT"));
		// Takes requirement ids as Strings; afterwards the earlier P resolution reads back as
		// archived with S.
		ejb.arxivarResolucio(new String[] {"101"});
		assertEquals("S", ejb.obtenirResolucioRequeriment(positiva).getArxivada());
	}

	/**
	 * Inserts a resolution for requirement 101 and destination AEAT with the given type, returning
	 * the object that alta filled with its id.
	 */
	private static GrptbresolucionsRequeriment resolucio(String tipus) throws Exception {
		GrptbresolucionsRequeriment resolucio = new GrptbresolucionsRequeriment();
		resolucio.setIdRequeriment(101L);
		resolucio.setCodiDesti("AEAT");
		resolucio.setTipusResolucio(tipus);
		ejb.altaResolucioRequeriment(resolucio, "usuari");
		return resolucio;
	}

	@Test(expected = JusticiaBusinessException.class)
	public void resolucioSenseUsuari() throws Exception {
		ejb.altaResolucioRequeriment(new GrptbresolucionsRequeriment(), "");
	}

	@Test(expected = JusticiaBusinessException.class)
	public void resolucioDeRequerimentInexistent() throws Exception {
		GrptbresolucionsRequeriment resolucio = new GrptbresolucionsRequeriment();
		resolucio.setIdRequeriment(999L);
		ejb.altaResolucioRequeriment(resolucio, "usuari");
	}

	@Test(expected = JusticiaBusinessException.class)
	public void arxivarIdNoNumeric() throws Exception {
		// A non-numeric entry in the id array makes the call throw.
		ejb.arxivarResolucio(new String[] {"101", "x"});
	}

	@Test
	public void tramits() throws Exception {
		// Second argument 1 clears the data of requirement 104's last tràmit; 0 brings the value
		// back.
		ejb.anularDadesTramit(104, 1);
		assertNull(ejb.obtenirUltimTramit(104).getDades());
		ejb.anularDadesTramit(104, 0);
		assertEquals("d42", ejb.obtenirUltimTramit(104).getDades());
		Grptbrequeriments req = ejb.obtenirRequeriment(104);
		// Each call returns the id of the tràmit it cancelled and moves the requirement to an
		// earlier state: 42 then EN, 41 then PE; a third call throws. The same req object is
		// passed every time, so the method must find the current last tràmit itself.
		assertEquals(42, ejb.anularUltimTramitReq(req));
		assertEquals("EN", ejb.obtenirRequeriment(104).getIdEstatRequeriment());
		assertEquals(41, ejb.anularUltimTramitReq(req));
		assertEquals("PE", ejb.obtenirRequeriment(104).getIdEstatRequeriment());
		try {
			ejb.anularUltimTramitReq(req);
			fail();
		} catch (JusticiaBusinessException e) {
		}
	}

	@Test
	public void consultes() throws Exception {
		Map params = new HashMap();
		params.put("codiIdioma", "ca");
		assertEquals(5, ejb.obtenirLlistaRequeriments(params).size());
		params.put("idUnitat", 1);
		// Rows are Object arrays of type description, state description and a Long.
		assertArrayEquals(new Object[] {"Localització de domicili", "Pendent", 1L}, (Object[]) ejb.obtenirCerquesEstadistiques(params).get(1));
		params.put("idTipusRequeriment", 1);
		params.put("dataDes", Date.valueOf("2026-02-01"));
		assertEquals(102L, ((Object[]) ejb.obtenirLlistaRequeriments(params).get(0))[0]);
		params.put("dataFins", Date.valueOf("2026-02-14"));
		// Adding an upper date bound leaves no requirement in range.
		assertTrue(ejb.obtenirLlistaRequeriments(params).isEmpty());
		assertEquals("Enviat", ejb.obtenirVistaRequeriments(101L, "es").getDescEstatRequeriment());
		assertEquals(Arrays.asList("Agència Tributària", "Direcció General de Trànsit"), ejb.obtenirLlistaDescDestins(ejb.obtenirRequeriment(101), "ca"));
	}

	@Test
	public void itineracio() throws Exception {
		Grptbrequeriments desti = new Grptbrequeriments();
		desti.setIdRequeriment(101L);
		// Starts from an object holding only the id and gets back the requirement with its extra
		// data filled in.
		desti = ejb.obtenirDadesAdicionalsProcesItineracioAdmin(desti);
		GrptbitineracionsAdmin iti = ejb.altaEntradaDadesItineracioAdmin(desti, ejb.obtenirRequeriment(102));
		Map paralelismes = ejb.obtenirParalelismesT2ItineracioAdmin(iti);
		ejb.realitzarCridaTemisItineracioAdmin(null, iti, paralelismes);
		// ClientTemis joins codiOrganT2, idRequerimentProc and idRequerimentDesti with slashes, so
		// 102 is the proc side, 101 the destination, and success stores state FI with that number.
		assertEquals("FI 0801943001/102/101", estat(iti));
		ejb.modificarDadesItineracioAdmin(iti, "PE", "manual");
		assertEquals("PE manual", estat(iti));
		paralelismes.remove("idTipusRequeriment");
		ejb.realitzarCridaTemisItineracioAdmin(null, iti, paralelismes);
		// Without idTipusRequeriment ClientTemis answers KO, and its message is stored with state
		// ER.
		assertEquals("ER Falta el paràmetre idTipusRequeriment", estat(iti));
	}

	private static String estat(GrptbitineracionsAdmin iti) {
		// Joins state and description with a space so a single string compares both.
		return jdbc.queryForObject("SELECT ID_ESTAT_ITINERACIO || ' ' || DESC_ITINERACIO FROM GRPTBITINERACIONS_ADMIN WHERE ID_ITINERACIO = ?", String.class, iti.getIdItineracio());
	}

	@Test(expected = JusticiaBusinessException.class)
	public void itineracioSenseParalelisme() throws Exception {
		// An itineration built from requirement 107 makes the parallelism lookup throw.
		ejb.obtenirParalelismesT2ItineracioAdmin(ejb.altaEntradaDadesItineracioAdmin(ejb.obtenirRequeriment(107), ejb.obtenirRequeriment(102)));
	}
}
