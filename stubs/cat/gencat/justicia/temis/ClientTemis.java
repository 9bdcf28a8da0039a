// Stand-in del client del servidor T2 (Temis), que aquí no es pot tenir: respon a partir dels paràmetres.
package cat.gencat.justicia.temis;

import java.util.HashMap;
import java.util.Map;

public class ClientTemis {

	/** Registra una itineració a T2: "resultat" OK amb "numRegistre", o KO amb "missatge". */
	public HashMap enviarItineracio(Map parametres) {
		HashMap<String, Object> resposta = new HashMap<String, Object>();
		for (String clau : new String[] {"codiOrganT2", "idRequerimentProc", "idRequerimentDesti", "idTipusRequeriment"}) {
			if (parametres.get(clau) == null || parametres.get(clau).toString().length() == 0) {
				resposta.put("resultat", "KO");
				resposta.put("missatge", "Falta el paràmetre " + clau);
				return resposta;
			}
		}
		resposta.put("resultat", "OK");
		resposta.put("numRegistre", parametres.get("codiOrganT2") + "/" + parametres.get("idRequerimentProc") + "/" + parametres.get("idRequerimentDesti"));
		return resposta;
	}
}
