/*
 * Builds the queries behind a search screen over the GRPVWREQUERIMENTS view. A shared filter adds
 * an AND condition for each optional criterion that is non-null in the parameter map, and two
 * queries reuse it: one lists rows and one counts them per type and state. Rows come back as raw
 * Object[] arrays through FILA, which RequerimentsBO also uses. Destination descriptions are
 * delegated to DestinsXRequerimentBO, which must be injected before obtenirLlistaDescDestins is
 * called.
 */
package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.grp.model.ext.*;

import java.sql.*;
import java.util.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.jdbc.core.namedparam.*;

/** Business Object de la pantalla de consultes. */
public class ConsultesBO extends NamedParameterJdbcDaoSupport {

	/** Cada fila com a Object[]. */
	static final RowMapper<Object[]> FILA = new RowMapper<Object[]>() {
		public Object[] mapRow(ResultSet rs, int numFila) throws SQLException {
			// The array is sized from each row's metadata, so the same mapper works for any column
			// list.
			Object[] fila = new Object[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < fila.length; i++) {
				// JDBC numbers columns from 1, hence i + 1; values keep select order.
				fila[i] = rs.getObject(i + 1);
			}
			return fila;
		}
	};

	/** Condicions opcionals del filtre. */
	private static final String[] CONDICIONS = {"ID_UNITAT = :idUnitat", "ID_TIPUS_REQUERIMENT = :idTipusRequeriment",
			"ID_ESTAT_REQUERIMENT = :idEstatRequeriment", "DATA_REQUERIMENT >= :dataDes", "DATA_REQUERIMENT <= :dataFins"};

	private DestinsXRequerimentBO destinsXRequerimentBO;

	/** Assigna el BO de destins x requeriment. */
	public void setDestinsXRequerimentBO(DestinsXRequerimentBO valor) { destinsXRequerimentBO = valor; }

	/** Obté la llista de requeriments del filtre. */
	public List<Object[]> obtenirLlistaRequeriments(Map params) {
		// Each array is [id, type description, state description, date]; ORDER BY 1 sorts by id.
		return getNamedParameterJdbcTemplate().query("SELECT ID_REQUERIMENT, DESC_TIPUS_REQUERIMENT, DESC_ESTAT_REQUERIMENT, DATA_REQUERIMENT"
				+ filtre(params) + " ORDER BY 1", params, FILA);
	}

	/** Compta els requeriments del filtre per tipus i estat. */
	public List<Object[]> obtenirCerquesEstadistiques(Map params) {
		// Each array is [type description, state description, count], one per type and state pair
		// found in the filtered rows.
		return getNamedParameterJdbcTemplate().query("SELECT DESC_TIPUS_REQUERIMENT, DESC_ESTAT_REQUERIMENT, COUNT(*)" + filtre(params)
				+ " GROUP BY DESC_TIPUS_REQUERIMENT, DESC_ESTAT_REQUERIMENT ORDER BY 1, 2", params, FILA);
	}

	/** Obté les descripcions dels destins. */
	public List<Object> obtenirLlistaDescDestins(Grptbrequeriments input, String idioma) {
		List<Object> descripcions = new ArrayList<Object>();
		// The id is unboxed into a long, so a requirement with a null id throws
		// NullPointerException.
		for (Grpvwdestins desti : destinsXRequerimentBO.obtenirDescripcioDestinsXRequeriment(input.getIdRequeriment(), idioma)) {
			descripcions.add(desti.getDescripcio());
		}
		return descripcions;
	}

	/** Obté la vista d'un requeriment. */
	public Grpvwrequeriments obtenirVistaRequeriments(Long idRequeriment, String idioma) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPVWREQUERIMENTS WHERE ID_REQUERIMENT = ? AND CODI_IDIOMA = ?",
				BeanPropertyRowMapper.newInstance(Grpvwrequeriments.class), idRequeriment, idioma));
	}

	/**
	 * The language condition is always present, so params must carry codiIdioma; each CONDICIONS
	 * entry is added only when the map value named after its colon is non-null.
	 */
	private String filtre(Map params) {
		String sql = " FROM GRPVWREQUERIMENTS WHERE CODI_IDIOMA = :codiIdioma";
		for (String condicio : CONDICIONS) {
			// The key is the text after the colon, e.g. "DATA_REQUERIMENT >= :dataDes" gives
			// "dataDes"; an absent key and a null value both skip the condition.
			if (params.get(condicio.substring(condicio.indexOf(':') + 1)) != null) {
				sql += " AND " + condicio;
			}
		}
		return sql;
	}
}
