/*
 * Finds and annuls the procedural steps of a requirement. The latest non-annulled step sets the
 * requirement's state, so annulling it rolls the requirement back to the state of the step before
 * it. modificar saves both the data and the annulled flag of a step.
 */
package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.model.ext.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.jdbc.core.namedparam.*;

/** Business Object de tramits de requeriments. */
public class TramitsRequerimentsBO extends NamedParameterJdbcDaoSupport {

	/** Obté l'últim tramit del requeriment. */
	public GrptbtramitsRequeriments obtenirUltimTramit(long idRequeriment) {
		// Takes the latest step by date, with the higher id breaking ties between steps on the
		// same date.
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPTBTRAMITS_REQUERIMENTS WHERE ID_REQUERIMENT = ? AND ANULAT = 'N'"
				+ " ORDER BY DATA_TRAMIT DESC, ID_TRAMIT DESC LIMIT 1", BeanPropertyRowMapper.newInstance(GrptbtramitsRequeriments.class), idRequeriment));
	}

	/** Anul·la l'últim tramit del requeriment. */
	public long anularUltimTramitReq(Grptbrequeriments req) throws JusticiaBusinessException {
		GrptbtramitsRequeriments tramit = obtenirUltimTramit(req.getIdRequeriment());
		if (tramit == null) {
			throw new JusticiaBusinessException("No hi ha cap tramit per anul·lar");
		}
		tramit.setAnulat("S");
		// Saved before the next lookup, which would otherwise return the same step again.
		modificar(tramit);
		GrptbtramitsRequeriments ultim = obtenirUltimTramit(req.getIdRequeriment());
		// With no step left, the requirement falls back to "PE".
		req.setIdEstatRequeriment(ultim == null ? "PE" : ultim.getIdEstatRequeriment());
		getJdbcTemplate().update("UPDATE GRPTBREQUERIMENTS SET ID_ESTAT_REQUERIMENT = ? WHERE ID_REQUERIMENT = ?", req.getIdEstatRequeriment(), req.getIdRequeriment());
		// Returns the id of the annulled step, not of the new latest step.
		return tramit.getIdTramit();
	}

	/** Esborra les dades del tramit (i l'anul·la des del llistat). */
	public void realitzarAnulacioDadesTramit(GrptbtramitsRequeriments tramit, int valorCrida) throws JusticiaBusinessException {
		if (tramit == null) {
			throw new JusticiaBusinessException("No hi ha cap tramit per anul·lar");
		}
		tramit.setDades(null);
		// The data is always cleared; only a call value of 0 also annuls the step.
		if (valorCrida == 0) {
			tramit.setAnulat("S");
		}
		modificar(tramit);
	}

	private void modificar(GrptbtramitsRequeriments tramit) {
		getJdbcTemplate().update("UPDATE GRPTBTRAMITS_REQUERIMENTS SET DADES = ?, ANULAT = ? WHERE ID_TRAMIT = ?", tramit.getDades(), tramit.getAnulat(), tramit.getIdTramit());
	}
}
