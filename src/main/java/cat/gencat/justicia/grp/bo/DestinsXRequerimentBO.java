package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.grp.model.ext.*;

import java.util.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.jdbc.core.namedparam.*;

/** Business Object d'accions sobre destins x requeriment. */
public class DestinsXRequerimentBO extends NamedParameterJdbcDaoSupport {

	/** Dona d'alta un destí per requeriment. */
	public void altaDestinsXRequeriment(GrptbdestinsXRequeriment in) {
		// The INSERT has no column list, so the table's column order must be idRequeriment,
		// codiDesti, dataEnviament, fax.
		getNamedParameterJdbcTemplate().update("INSERT INTO GRPTBDESTINS_X_REQUERIMENT VALUES (:idRequeriment, :codiDesti, :dataEnviament, :fax)",
				new BeanPropertySqlParameterSource(in));
	}

	/** Modifica un destí per requeriment. */
	public void modificarDestinsXRequeriment(GrptbdestinsXRequeriment in) {
		// Rows are matched on idRequeriment plus codiDesti. When nothing matches, nothing is
		// updated and no error is raised.
		getNamedParameterJdbcTemplate().update("UPDATE GRPTBDESTINS_X_REQUERIMENT SET DATA_ENVIAMENT = :dataEnviament, FAX = :fax"
				+ " WHERE ID_REQUERIMENT = :idRequeriment AND CODI_DESTI = :codiDesti", new BeanPropertySqlParameterSource(in));
	}

	/** Comprova si un destí existeix per requeriment. */
	public boolean existeixDestiXRequeriment(String codiDesti, long idRequeriment) {
		// Goes through the detail query, so two matching rows make singleResult throw instead of
		// returning true.
		return obtenirDetallDestiXRequeriment(codiDesti, idRequeriment) != null;
	}

	/** Obté els destins del requeriment. */
	public List<GrptbdestinsXRequeriment> llistaDestinsXRequeriment(Map mFiltre) {
		// mFiltre must hold idRequeriment. Rows come back ordered by destination code.
		return getNamedParameterJdbcTemplate().query("SELECT * FROM GRPTBDESTINS_X_REQUERIMENT WHERE ID_REQUERIMENT = :idRequeriment ORDER BY CODI_DESTI",
				mFiltre, BeanPropertyRowMapper.newInstance(GrptbdestinsXRequeriment.class));
	}

	/** Obté un destí per requeriment, o null. */
	public GrptbdestinsXRequeriment obtenirDetallDestiXRequeriment(String codiDesti, long idRequeriment) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPTBDESTINS_X_REQUERIMENT WHERE CODI_DESTI = ? AND ID_REQUERIMENT = ?",
				BeanPropertyRowMapper.newInstance(GrptbdestinsXRequeriment.class), codiDesti, idRequeriment));
	}

	/** Obté les entitats externes amb fax, filtrades per "descripcio". */
	public List<GrpvwentitatsExternes> obtenirFaxGrpvwentitatsExternes(Map mFiltre) {
		// A missing or null descripcio gives the pattern "%%", which lists every entity with a fax
		// and a non-null description. "ab" becomes "%AB%", and UPPER on both sides makes the match
		// case-insensitive.
		Object descripcio = mFiltre.get("descripcio");
		return getJdbcTemplate().query("SELECT * FROM GRPVWENTITATS_EXTERNES WHERE FAX IS NOT NULL AND UPPER(DESCRIPCIO) LIKE ? ORDER BY CODI_ENTITAT",
				BeanPropertyRowMapper.newInstance(GrpvwentitatsExternes.class), "%" + (descripcio == null ? "" : descripcio.toString().toUpperCase()) + "%");
	}

	/** Esborra tots els destins d'un requeriment. */
	public void esborrarDestinsDeRequeriment(long idRequeriment) {
		getJdbcTemplate().update("DELETE FROM GRPTBDESTINS_X_REQUERIMENT WHERE ID_REQUERIMENT = ?", idRequeriment);
	}

	/** Obté els destins (en l'idioma) d'un requeriment. */
	public List<Grpvwdestins> obtenirDescripcioDestinsXRequeriment(long idRequeriment, String codiIdioma) {
		// Only destinations that have a view row in codiIdioma are returned. The others are left
		// out.
		return getJdbcTemplate().query("SELECT V.* FROM GRPVWDESTINS V JOIN GRPTBDESTINS_X_REQUERIMENT D ON D.CODI_DESTI = V.CODI_DESTI"
				+ " WHERE D.ID_REQUERIMENT = ? AND V.CODI_IDIOMA = ? ORDER BY 1", BeanPropertyRowMapper.newInstance(Grpvwdestins.class), idRequeriment, codiIdioma);
	}
}
