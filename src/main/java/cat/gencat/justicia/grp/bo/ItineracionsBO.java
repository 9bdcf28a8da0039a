/*
 * Drives an administrative itineration between two requirements and sends it to T2 through
 * ClientTemis. The expected order is three calls. altaEntradaDadesItineracioAdmin creates the row
 * in state "PE". obtenirParalelismesT2ItineracioAdmin builds the map to send.
 * realitzarCridaTemisItineracioAdmin sends it and stores the outcome on the same row. Requirement
 * lookups go through RequerimentsBO, so both collaborators must be injected before use.
 */
package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.model.ext.*;
import cat.gencat.justicia.temis.ClientTemis;

import java.util.*;

import org.springframework.jdbc.core.namedparam.*;

/** Business Object d'itineracions administratives. */
public class ItineracionsBO extends NamedParameterJdbcDaoSupport {

	/**
	 * Its lookups throw when a requirement does not exist.
	 */
	private RequerimentsBO requerimentsBO;
	private ClientTemis clientTemis;

	/** Assigna el BO de requeriments. */
	public void setRequerimentsBO(RequerimentsBO valor) { requerimentsBO = valor; }

	/** Assigna el client de T2. */
	public void setClientTemis(ClientTemis valor) { clientTemis = valor; }

	/** Obté el requeriment destí amb descripcions. */
	public Grptbrequeriments obtenirDadesAdicionalsProcesItineracioAdmin(Grptbrequeriments reqDesti) throws JusticiaBusinessException {
		// Reloads the requirement by id with its type and state descriptions; only the id of the
		// argument is read.
		return requerimentsBO.obtenirRequerimentAmbDescripcions(reqDesti.getIdRequeriment());
	}

	/** Dona d'alta una itineració. */
	public GrptbitineracionsAdmin altaEntradaDadesItineracioAdmin(Grptbrequeriments reqDesti, Grptbrequeriments reqProc) {
		GrptbitineracionsAdmin iti = new GrptbitineracionsAdmin();
		// The id is drawn from the sequence before the insert, so the returned object already
		// carries it.
		iti.setIdItineracio(getJdbcTemplate().queryForObject("CALL NEXT VALUE FOR SEQ_ITINERACIONS_ADMIN", Long.class));
		iti.setIdRequerimentDesti(reqDesti.getIdRequeriment());
		iti.setIdRequerimentProc(reqProc.getIdRequeriment());
		iti.setIdEstatItineracio("PE");
		// Uses positional VALUES, so the column order of GRPTBITINERACIONS_ADMIN must match; the
		// description starts as NULL.
		getNamedParameterJdbcTemplate().update("INSERT INTO GRPTBITINERACIONS_ADMIN VALUES (:idItineracio, :idRequerimentDesti, :idRequerimentProc,"
				+ " :idEstatItineracio, NULL)", new BeanPropertySqlParameterSource(iti));
		return iti;
	}

	/** Obté els paral·lelismes de T2. */
	public Map obtenirParalelismesT2ItineracioAdmin(GrptbitineracionsAdmin iti) throws JusticiaBusinessException {
		// Both lookups throw on a missing requirement before any T2 query runs.
		Grptbrequeriments desti = requerimentsBO.obtenirRequeriment(iti.getIdRequerimentDesti());
		Grptbrequeriments proc = requerimentsBO.obtenirRequeriment(iti.getIdRequerimentProc());
		// Several rows may match the unit; only the first non-null T2 code is used.
		List<String> codisT2 = getJdbcTemplate().queryForList("SELECT CODI_T2 FROM GRPVWUNITATS WHERE ID_UNITAT = ? AND CODI_T2 IS NOT NULL",
				String.class, desti.getIdUnitat());
		if (codisT2.isEmpty()) {
			throw new JusticiaBusinessException("La unitat " + desti.getIdUnitat() + " no té paral·lelisme a T2");
		}
		Map<String, Object> paralelismes = new HashMap<String, Object>();
		// These keys are what ClientTemis.enviarItineracio receives.
		paralelismes.put("codiOrganT2", codisT2.get(0));
		paralelismes.put("idRequerimentProc", proc.getIdRequeriment());
		paralelismes.put("idRequerimentDesti", desti.getIdRequeriment());
		paralelismes.put("idTipusRequeriment", proc.getIdTipusRequeriment());
		return paralelismes;
	}

	/** Desa l'estat i la descripció de la itineració. */
	public void modificarDadesItineracioAdmin(GrptbitineracionsAdmin iti) {
		getJdbcTemplate().update("UPDATE GRPTBITINERACIONS_ADMIN SET ID_ESTAT_ITINERACIO = ?, DESC_ITINERACIO = ? WHERE ID_ITINERACIO = ?",
				iti.getIdEstatItineracio(), iti.getDescItineracio(), iti.getIdItineracio());
	}

	/** Envia la itineració a T2 i en desa el resultat. */
	public HashMap realitzarCridaTemisItineracioAdmin(Grptbrequeriments reqProc, GrptbitineracionsAdmin iti, Map mapParalelismesT2) {
		HashMap resposta = clientTemis.enviarItineracio(mapParalelismesT2);
		// Any result other than "OK", including null, counts as failure.
		boolean ok = "OK".equals(resposta.get("resultat"));
		// On success the state becomes "FI" and the description the registration number; otherwise
		// the state is "ER" and the description is the error message.
		iti.setIdEstatItineracio(ok ? "FI" : "ER");
		iti.setDescItineracio((String) resposta.get(ok ? "numRegistre" : "missatge"));
		// Updates the row whose id the itineration carries, so it must come from
		// altaEntradaDadesItineracioAdmin.
		modificarDadesItineracioAdmin(iti);
		return resposta;
	}
}
