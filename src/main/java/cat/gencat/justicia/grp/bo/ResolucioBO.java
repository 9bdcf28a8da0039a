/*
 * Records and queries resolutions of requirements in GRPTBRESOLUCIONS_REQUERIMENT.
 * altaResolucioRequeriment checks the user, and checks the requirement through RequerimentsBO,
 * then completes the bean and inserts it. Lookups go through obtenir and existeix, which append a
 * condition fragment to a fixed query. modificaArxivarResolucio marks the resolutions of a batch
 * of requirements as archived.
 */
package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.model.ext.*;

import java.util.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.jdbc.core.namedparam.*;

/** Business Object de resolucions de requeriments. */
public class ResolucioBO extends NamedParameterJdbcDaoSupport {

	private RequerimentsBO requerimentsBO;

	/** Assigna el BO de requeriments. */
	public void setRequerimentsBO(RequerimentsBO valor) { requerimentsBO = valor; }

	/** Dona d'alta una resolució. */
	public void altaResolucioRequeriment(GrptbresolucionsRequeriment in, String codiUsuari) throws JusticiaBusinessException {
		// A null or empty user is rejected before any database access.
		if (codiUsuari == null || codiUsuari.length() == 0) {
			throw new JusticiaBusinessException("Falta l'usuari");
		}
		// Throws when the requirement does not exist.
		requerimentsBO.obtenirRequeriment(in.getIdRequeriment());
		// The input bean is filled in place, so the caller sees the new id, the date, the user and
		// the archived flag "N".
		in.setIdResolucio(getJdbcTemplate().queryForObject("CALL NEXT VALUE FOR SEQ_RESOLUCIONS_REQUERIMENT", Long.class));
		in.setDataResolucio(new Date());
		in.setCodiUsuari(codiUsuari);
		in.setArxivada("N");
		getNamedParameterJdbcTemplate().update("INSERT INTO GRPTBRESOLUCIONS_REQUERIMENT VALUES (:idResolucio, :idRequeriment, :codiDesti, :tipusResolucio,"
				+ " :dataResolucio, :codiUsuari, :arxivada)", new BeanPropertySqlParameterSource(in));
	}

	/** Obté una resolució, o null. */
	public GrptbresolucionsRequeriment obtenirResolucioRequeriment(long idResolucio) {
		return obtenir("ID_RESOLUCIO = ?", idResolucio);
	}

	/** Obté l'última resolució d'un requeriment, o null. */
	public GrptbresolucionsRequeriment obtenirUltimaResolucioRequeriment(long idRequeriment) {
		// The highest id counts as the latest resolution.
		return obtenir("ID_REQUERIMENT = ? ORDER BY ID_RESOLUCIO DESC LIMIT 1", idRequeriment);
	}

	/** Comprova si el destí té resolució positiva. */
	public boolean existeixResolucioRequerimentDestiPositiva(long idRequeriment, String codiDesti) {
		// Completes the clause to "TIPUS_RESOLUCIO = 'P' AND CODI_DESTI = ?", binding
		// idRequeriment and then codiDesti.
		return existeix("'P' AND CODI_DESTI = ?", idRequeriment, codiDesti);
	}

	/** Comprova si el requeriment té una resolució de rebuig. */
	public boolean existeixResolucioRequerimentRebuig(long idRequeriment) {
		return existeix("'R'", idRequeriment);
	}

	/** Arxiva totes les resolucions dels requeriments indicats. */
	public void modificaArxivarResolucio(String[] arxReqChecked) throws JusticiaBusinessException {
		List<Long> ids = new ArrayList<Long>();
		// Every id is parsed before the update, so one non-numeric id aborts the call with nothing
		// archived.
		for (String id : arxReqChecked) {
			try {
				ids.add(Long.valueOf(id));
			} catch (NumberFormatException e) {
				throw new JusticiaBusinessException("Id de requeriment no numèric: " + id);
			}
		}
		// The named list expands into one placeholder per id.
		getNamedParameterJdbcTemplate().update("UPDATE GRPTBRESOLUCIONS_REQUERIMENT SET ARXIVADA = 'S' WHERE ID_REQUERIMENT IN (:ids)", new MapSqlParameterSource("ids", ids));
	}

	private boolean existeix(String condicio, Object... params) {
		// condicio follows "TIPUS_RESOLUCIO = " directly, so it must start with the quoted type;
		// params bind in order, starting with the requirement id.
		return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM GRPTBRESOLUCIONS_REQUERIMENT WHERE ID_REQUERIMENT = ? AND TIPUS_RESOLUCIO = " + condicio,
				Integer.class, params) > 0;
	}

	private GrptbresolucionsRequeriment obtenir(String condicio, long id) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPTBRESOLUCIONS_REQUERIMENT WHERE " + condicio,
				BeanPropertyRowMapper.newInstance(GrptbresolucionsRequeriment.class), id));
	}
}
