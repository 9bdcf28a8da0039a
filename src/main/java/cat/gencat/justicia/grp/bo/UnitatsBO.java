/*
 * Reads units and their specialisation from views keyed by id and language code, returning null
 * when no row matches.
 */
package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.grp.model.ext.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.jdbc.core.namedparam.*;

/** Business Object de unitats. */
public class UnitatsBO extends NamedParameterJdbcDaoSupport {

	/** Obté una unitat en l'idioma, o null. */
	public Grpvwunitats obtenirUnitats(Integer idUnitat, String codiIdioma) {
		// singleResult throws if more than one row matches.
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPVWUNITATS WHERE ID_UNITAT = ? AND CODI_IDIOMA = ?",
				BeanPropertyRowMapper.newInstance(Grpvwunitats.class), idUnitat, codiIdioma));
	}

	/** Obté l'especialització de la unitat. */
	public Grpvwespecialitzacions obtenirEspecialitzacioPerUnitat(Grpvwunitats unitat) {
		// Uses the unit's own language code, so the specialisation comes back in the same language
		// as the unit.
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPVWESPECIALITZACIONS WHERE ID_ESPECIALITZACIO = ? AND CODI_IDIOMA = ?",
				BeanPropertyRowMapper.newInstance(Grpvwespecialitzacions.class), unitat.getIdEspecialitzacio(), unitat.getCodiIdioma()));
	}
}
