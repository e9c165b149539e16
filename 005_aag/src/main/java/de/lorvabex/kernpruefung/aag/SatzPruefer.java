package de.lorvabex.kernpruefung.aag;

import java.util.Calendar;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Gemeinsame Basis der Satzpruefer DSRA und DSER: das FEHLER-KENNZEICHEN, das Verarbeitungsdatum
 * als Text und die Pruefung des Verfahrensmerkmals aus dem Vorlaufsatz.
 */
public abstract class SatzPruefer extends Pruefer {

	/** Zulaessige Verfahrensmerkmale (VFMM) des Vorlaufsatzes */
	private static final String[] GUELTIGE_VERFAHRENSMERKMALE = { "AGAAG", "KVAAG", "WLTKV",
			"KVTWL" };

	/**
	 * Liefert das FEHLER-KENNZEICHEN (FEKZ), ein Zeichen an Stelle 62, so wie es im Satz steht.
	 */
	protected String getFehlerkennzeichen() throws DatenlaengeNichtErwartetException {
		return Utility.getSubstring(getSatz(), 61, 62);
	}

	/**
	 * Liefert das Verarbeitungsdatum als JJJJMMTT, so dass es sich als Text mit anderen Datumsfeldern
	 * vergleichen laesst.
	 */
	protected String getVerarbeitungsdatumString() {
		Calendar datum = getVerarbeitungsdatum();
		return String.format("%04d%02d%02d", datum.get(Calendar.YEAR),
				datum.get(Calendar.MONTH) + 1, datum.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Das VFMM des Vorlaufsatzes ist AGAAG, KVAAG, WLTKV oder KVTWL.
	 */
	protected boolean istVerfahrensmerkmalAusVorlaufsatzGueltig() {
		return Utility.istImStringArray(getVorlaufsatz().getVerfahrensmerkmal(),
				GUELTIGE_VERFAHRENSMERKMALE);
	}
}
