/*
 * Reads, validates and updates requirements, and holds the phonetic transformation used to match
 * entity names. The private helper obtenir turns a missing row into JusticiaBusinessException,
 * while existeix and validar run a COUNT over a table and column passed as text.
 * modificarRequeriment checks that the requirement, type, unit and state exist before delegating
 * to modificarRequerimentSenseValidar. Entity searches compare the fonetica form of a name with
 * the stored NOM_FONETIC, which MantenimentRequerimentsBO fills using the same function.
 */
package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.model.ext.*;

import java.text.Normalizer;
import java.util.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.jdbc.core.namedparam.*;

/** Business Object de requeriments. */
public class RequerimentsBO extends NamedParameterJdbcDaoSupport {

	/** Obté un requeriment; si no existeix, excepció. */
	public Grptbrequeriments obtenirRequeriment(long id) throws JusticiaBusinessException {
		return obtenir(Grptbrequeriments.class, "SELECT * FROM GRPTBREQUERIMENTS WHERE ID_REQUERIMENT = ?", id, "el requeriment");
	}

	/** Obté un requeriment amb descripcions. */
	public Grptbrequeriments obtenirRequerimentAmbDescripcions(long id) throws JusticiaBusinessException {
		// The LEFT JOINs keep the requirement even when its type or state row is missing, leaving
		// that description null; the aliases map onto descTipusRequeriment and
		// descEstatRequeriment.
		return obtenir(Grptbrequeriments.class, "SELECT R.*, T.DESCRIPCIO DESC_TIPUS_REQUERIMENT, E.DESCRIPCIO DESC_ESTAT_REQUERIMENT FROM GRPTBREQUERIMENTS R"
				+ " LEFT JOIN GRPVWTIPUS_REQUERIMENT T ON T.ID_TIPUS_REQUERIMENT = R.ID_TIPUS_REQUERIMENT"
				+ " LEFT JOIN GRPTBESTAT_REQUERIMENTS E ON E.ID_ESTAT_REQUERIMENT = R.ID_ESTAT_REQUERIMENT WHERE ID_REQUERIMENT = ?", id, "el requeriment");
	}

	/** Verifica si un requeriment existeix. */
	public boolean existeixRequeriment(long id) {
		// Expands to "SELECT COUNT(*) FROM GRPTBREQUERIMENTS WHERE ID_REQUERIMENT = ?".
		return existeix("GRPTBREQUERIMENTS WHERE ID_REQUERIMENT", id);
	}

	/** Obté un tipus de requeriment; si no existeix, excepció. */
	public GrpvwtipusRequeriment obtenirTipusRequeriment(short id) throws JusticiaBusinessException {
		return obtenir(GrpvwtipusRequeriment.class, "SELECT * FROM GRPVWTIPUS_REQUERIMENT WHERE ID_TIPUS_REQUERIMENT = ?", id, "el tipus de requeriment");
	}

	/** Valida i modifica un requeriment. */
	public void modificarRequeriment(Grptbrequeriments input) throws JusticiaBusinessException {
		// Each check throws on the first missing reference, so nothing is written unless all four
		// exist.
		obtenirRequeriment(input.getIdRequeriment());
		obtenirTipusRequeriment(input.getIdTipusRequeriment());
		validar("GRPVWUNITATS WHERE ID_UNITAT", input.getIdUnitat(), "la unitat");
		validar("GRPTBESTAT_REQUERIMENTS WHERE ID_ESTAT_REQUERIMENT", input.getIdEstatRequeriment(), "l'estat");
		modificarRequerimentSenseValidar(input);
	}

	/** Modifica un requeriment sense validacions. */
	public void modificarRequerimentSenseValidar(Grptbrequeriments input) {
		// The description fields of the input are not written.
		getNamedParameterJdbcTemplate().update("UPDATE GRPTBREQUERIMENTS SET ID_TIPUS_REQUERIMENT = :idTipusRequeriment, ID_UNITAT = :idUnitat,"
				+ " ID_ESTAT_REQUERIMENT = :idEstatRequeriment, DATA_REQUERIMENT = :dataRequeriment, DATA_RECORDATORI = :dataRecordatori"
				+ " WHERE ID_REQUERIMENT = :idRequeriment", new BeanPropertySqlParameterSource(input));
	}

	/** Modifica la data de recordatori d'un requeriment. */
	public void modificarRequerimentRecordatori(Grptbrequeriments input) {
		getJdbcTemplate().update("UPDATE GRPTBREQUERIMENTS SET DATA_RECORDATORI = ? WHERE ID_REQUERIMENT = ?", input.getDataRecordatori(), input.getIdRequeriment());
	}

	/** Obté una plantilla per id i idioma, o null. */
	public Grpvwijuediplantilla obtenirPlantillaPerId(long id, String codiIdioma) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPVWIJUEDIPLANTILLA WHERE ID_PLANTILLA = ? AND CODI_IDIOMA = ?",
				BeanPropertyRowMapper.newInstance(Grpvwijuediplantilla.class), id, codiIdioma));
	}

	/** Obté els justificants de comunicació. */
	public List<Object[]> obtenirJustificantComunicacio(Map parametres) throws JusticiaBusinessException {
		// codiIdioma is also read from the same map, for the description join.
		if (parametres.get("idRequeriment") == null) {
			throw new JusticiaBusinessException("Falta l'idRequeriment");
		}
		// Only destinations with a sending date are listed; the LEFT JOIN keeps those with no
		// description in the language, with null in its place. Rows are [id, destination code,
		// description, sending date].
		return getNamedParameterJdbcTemplate().query("SELECT D.ID_REQUERIMENT, D.CODI_DESTI, V.DESCRIPCIO, D.DATA_ENVIAMENT FROM GRPTBDESTINS_X_REQUERIMENT D"
				+ " LEFT JOIN GRPVWDESTINS V ON V.CODI_DESTI = D.CODI_DESTI AND V.CODI_IDIOMA = :codiIdioma"
				+ " WHERE D.ID_REQUERIMENT = :idRequeriment AND D.DATA_ENVIAMENT IS NOT NULL ORDER BY 2", parametres, ConsultesBO.FILA);
	}

	/** Verifica si un altre requeriment coincideix amb aquest. */
	public boolean existeixRequerimentCoincident(Long idRequeriment, String codiIdioma, int idUnitat) throws JusticiaBusinessException {
		// Counts other requirements of the same unit and type whose principal entity has the same
		// phonetic name as this one's principal entity; a null phonetic name never matches under
		// SQL equality, and obtenirRequeriment throws if this requirement is missing.
		return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM GRPTBREQUERIMENTS R"
				+ " JOIN GRPTBENTITATS_REQUERIMENT E ON E.ID_REQUERIMENT = R.ID_REQUERIMENT AND E.PRINCIPAL = 'S'"
				+ " JOIN GRPTBENTITATS_REQUERIMENT P ON P.ID_REQUERIMENT = ? AND P.PRINCIPAL = 'S' AND P.NOM_FONETIC = E.NOM_FONETIC"
				+ " WHERE R.ID_REQUERIMENT <> ? AND R.ID_UNITAT = ? AND R.ID_TIPUS_REQUERIMENT = ?", Integer.class,
				idRequeriment, idRequeriment, idUnitat, obtenirRequeriment(idRequeriment).getIdTipusRequeriment()) > 0;
	}

	/** Obté la transformació fonètica d'una cadena. */
	public String obtenirTransformacioFonetica(String cadena) throws JusticiaBusinessException {
		// E.g. "123" loses all its digits and yields an empty string, which throws.
		String fonetica = fonetica(cadena);
		if (fonetica == null || fonetica.length() == 0) {
			throw new JusticiaBusinessException("No hi ha res a transformar a '" + cadena + "'");
		}
		return fonetica;
	}

	/** Obté els requeriments per entitat persona física. */
	public List<String> obtenirRequerimentByEntitatPF(Map mFiltre) {
		return obtenirRequerimentByEntitat("PF", mFiltre);
	}

	/** Obté els requeriments per entitat persona jurídica. */
	public List<String> obtenirRequerimentByEntitatPJ(Map mFiltre) {
		return obtenirRequerimentByEntitat("PJ", mFiltre);
	}

	/** Obté els requeriments per entitat VE. */
	public List<String> obtenirRequerimentByEntitatVE(Map mFiltre) {
		return obtenirRequerimentByEntitat("VE", mFiltre);
	}

	/** Transformació fonètica d'una cadena (null si és null). */
	static String fonetica(String cadena) {
		if (cadena == null) {
			return null;
		}
		// Ç becomes S before NFD so it is not reduced to C; NFD splits accents into separate
		// marks, which the filter then removes along with digits and punctuation, and runs of
		// spaces shrink to one.
		String s = Normalizer.normalize(cadena.toUpperCase().replace('Ç', 'S'), Normalizer.Form.NFD).replaceAll("[^A-Z ]", "").replaceAll(" +", " ").trim();
		// CH is replaced before the lone H is dropped and before C becomes K, so "CHAVEZ" becomes
		// "XAVEZ", then "XAVES", then "XABES".
		s = s.replace("CH", "X").replace("QU", "K").replaceAll("C(?=[EI])", "S").replace('C', 'K').replace('Z', 'S').replace('V', 'B').replace('Y', 'I').replace("H", "");
		return s.replaceAll("G(?=[EI])", "J").replaceAll("([A-Z])\\1+", "$1");
	}

	private List<String> obtenirRequerimentByEntitat(String tipusEntitat, Map mFiltre) {
		// A null name gives a null phonetic value, which never equals NOM_FONETIC, so only the
		// document can match; ids are read back as strings.
		return getJdbcTemplate().queryForList("SELECT DISTINCT ID_REQUERIMENT FROM GRPTBENTITATS_REQUERIMENT WHERE TIPUS_ENTITAT = ?"
				+ " AND (NOM_FONETIC = ? OR DOCUMENT = ?) ORDER BY 1", String.class, tipusEntitat, fonetica((String) mFiltre.get("nom")), mFiltre.get("document"));
	}

	private <T> T obtenir(Class<T> classe, String sql, Object id, String nom) throws JusticiaBusinessException {
		// singleResult gives null for no rows and throws for more than one.
		T fila = DataAccessUtils.singleResult(getJdbcTemplate().query(sql, BeanPropertyRowMapper.newInstance(classe), id));
		if (fila == null) {
			// The message names the item and the id, e.g. "No existeix el requeriment 42".
			throw new JusticiaBusinessException("No existeix " + nom + " " + id);
		}
		return fila;
	}

	private boolean existeix(String taulaColumna, Object valor) {
		// taulaColumna is inserted before "= ?", so it must end with the column name.
		return getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM " + taulaColumna + " = ?", Integer.class, valor) > 0;
	}

	private void validar(String taulaColumna, Object valor, String nom) throws JusticiaBusinessException {
		if (!existeix(taulaColumna, valor)) {
			throw new JusticiaBusinessException("No existeix " + nom + " " + valor);
		}
	}
}
