/*
 * Fills in and keeps up to date the derived data of requirements and their entities.
 * refrescarDadesComuns sets a requirement's type, state and unit descriptions from RequerimentsBO,
 * its own state lookup and UnitatsBO. refrescarEntitatsRequeriment rebuilds an entity's name,
 * document and phonetic name, and writes them back only when they change. The remaining methods
 * read single rows and return null when none match.
 */
package cat.gencat.justicia.grp.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.grp.model.ext.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.jdbc.core.namedparam.*;

/** Business Object de manteniment de requeriments. */
public class MantenimentRequerimentsBO extends NamedParameterJdbcDaoSupport {

	private RequerimentsBO requerimentsBO;
	private UnitatsBO unitatsBO;

	/** Assigna el BO de requeriments. */
	public void setRequerimentsBO(RequerimentsBO valor) { requerimentsBO = valor; }

	/** Assigna el BO de unitats. */
	public void setUnitatsBO(UnitatsBO valor) { unitatsBO = valor; }

	/** Omple les descripcions del requeriment. */
	public void refrescarDadesComuns(Grptbrequeriments input, String idioma) throws JusticiaBusinessException {
		// The type id is unboxed to short, and the lookup throws when the type does not exist.
		input.setDescTipusRequeriment(requerimentsBO.obtenirTipusRequeriment(input.getIdTipusRequeriment()).getDescripcio());
		GrptbestatRequeriments estat = obtenirEstatRequerimentPerRequeriment(input);
		// A missing state leaves its description null instead of failing.
		input.setDescEstatRequeriment(estat == null ? null : estat.getDescripcio());
		Grpvwunitats unitat = unitatsBO.obtenirUnitats(input.getIdUnitat(), idioma);
		if (unitat == null) {
			// By this point the type and state descriptions are already set on the input.
			throw new JusticiaBusinessException("No existeix la unitat " + input.getIdUnitat());
		}
		input.setDescUnitat(unitat.getDescripcio());
	}

	/** Recalcula els noms de l'entitat i la desa si canvien. */
	public GrptbentitatsRequeriment refrescarEntitatsRequeriment(GrptbentitatsRequeriment input) throws JusticiaBusinessException {
		if (input.getIdEntitat() == null) {
			throw new JusticiaBusinessException("L'entitat no té id");
		}
		// Joins the three stored fields with "|" as a snapshot; after recomputation it decides
		// whether to write.
		String abans = input.getNom() + "|" + input.getDocument() + "|" + input.getNomFonetic();
		// Only physical persons with a linked person are reloaded; other entities keep their own
		// name and document.
		if ("PF".equals(input.getTipusEntitat()) && input.getIdPersona() != null) {
			// queryForObject throws when the person row is missing.
			GrptbpersonesFisiques persona = getJdbcTemplate().queryForObject("SELECT * FROM GRPTBPERSONES_FISIQUES WHERE ID_PERSONA = ?",
					BeanPropertyRowMapper.newInstance(GrptbpersonesFisiques.class), input.getIdPersona());
			// The name becomes the person's name and surnames joined by a space.
			input.setNom(persona.getNom() + " " + persona.getCognoms());
			input.setDocument(persona.getDocument());
		}
		// Recomputed on every call, so the phonetic form always follows the current name.
		input.setNomFonetic(RequerimentsBO.fonetica(input.getNom()));
		// E.g. if name, document and phonetic name are all unchanged, no UPDATE is issued.
		if (!abans.equals(input.getNom() + "|" + input.getDocument() + "|" + input.getNomFonetic())) {
			getNamedParameterJdbcTemplate().update("UPDATE GRPTBENTITATS_REQUERIMENT SET NOM = :nom, DOCUMENT = :document, NOM_FONETIC = :nomFonetic"
					+ " WHERE ID_ENTITAT = :idEntitat", new BeanPropertySqlParameterSource(input));
		}
		return input;
	}

	/** Obté l'entitat principal del requeriment, o null. */
	public GrptbentitatsRequeriment obtenirEntitatPrincipal(Long idRequeriment) {
		// singleResult throws if the requirement has more than one principal entity.
		return obtenirEntitat("ID_REQUERIMENT = ? AND PRINCIPAL = 'S'", idRequeriment);
	}

	/** Obté l'última entitat de la persona física. */
	public GrptbentitatsRequeriment obtenirEntitatRequerimentPersonaFis(GrptbpersonesFisiques personaFis) throws JusticiaBusinessException {
		if (personaFis == null) {
			return null;
		}
		if (personaFis.getIdPersona() == null) {
			throw new JusticiaBusinessException("La persona no té id");
		}
		// Descending id with LIMIT 1 picks the entity with the highest id for that person.
		return obtenirEntitat("TIPUS_ENTITAT = 'PF' AND ID_PERSONA = ? ORDER BY ID_ENTITAT DESC LIMIT 1", personaFis.getIdPersona());
	}

	/** Obté l'estat del requeriment, o null. */
	public GrptbestatRequeriments obtenirEstatRequerimentPerRequeriment(Grptbrequeriments requeriment) {
		return obtenirEstatRequeriment(requeriment.getIdEstatRequeriment());
	}

	/** Obté un estat de requeriment pel seu codi, o null. */
	public GrptbestatRequeriments obtenirEstatRequeriment(String idEstatRequeriment) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPTBESTAT_REQUERIMENTS WHERE ID_ESTAT_REQUERIMENT = ?",
				BeanPropertyRowMapper.newInstance(GrptbestatRequeriments.class), idEstatRequeriment));
	}

	/**
	 * The condition text follows WHERE directly and must hold exactly one ?, bound to id.
	 */
	private GrptbentitatsRequeriment obtenirEntitat(String condicio, Long id) {
		return DataAccessUtils.singleResult(getJdbcTemplate().query("SELECT * FROM GRPTBENTITATS_REQUERIMENT WHERE " + condicio,
				BeanPropertyRowMapper.newInstance(GrptbentitatsRequeriment.class), id));
	}
}
