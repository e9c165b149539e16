package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Prüft den Baustein DBAA.
 * Prüfungen zum Baustein DBAA führen zu Fehlern mit dem Präfix 'DBAA'. Der DSER-Prüfer ruft ihn
 * nur für Meldungen ungleich Stornierungen auf.
 */
public class BausteinDBAAPruefer extends Pruefer implements BausteinDBAAPrueferFehlerkatalog {

	/**
	 * Eindeutiger Bezeichner des Bausteins.
	 */
	public static final String KENNUNG = "DBAA";

	/**
	 * Länge des Bausteins.
	 */
	private static final int BAUSTEIN_LAENGE = 321;

	/**
	 * Scratch value for the field being checked. Each check overwrites it, so it means nothing
	 * between checks.
	 */
	private String pruefWert;

	/**
	 * Liefert zur konkreten Ausprägung des Bausteinprüfers den richtigen Fehlerkatalog, der bei Fehlern die zugehörige
	 * Meldung liefert.
	 * 
	 * @return auszugebene Fehlermeldung
	 * @see Fehlerkatalog
	 */
	@Override
	protected Fehlerkatalog getFehlerkatalog() {
		return FehlerkatalogAAG.getInstance();
	}

	/**
	 * Liefert die Bausteinkennung.
	 * 
	 * @return {@value #KENNUNG}
	 */
	@Override
	public String getKennung() {
		return KENNUNG;
	}

	/**
	 * Liefert die Länge des Bausteins.
	 * 
	 * @return {@value #BAUSTEIN_LAENGE}
	 */
	@Override
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}

	/**
	 * Only KENNUNG, NAME and TELEFON are checked. Position 5 and everything after TELEFON (56-321)
	 * are not checked.
	 */
	@Override
	public void pruefe() throws DatenlaengeNichtErwartetException {
		pruefeKEFehler001();
		pruefeNAME();
		pruefeTELEFON();
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 1-4 KENNUNG:
	 * <ul>
	 * <li>KENNUNG ungleich "DBAA": {@value #F_001}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 0, 4);
		if (!getKennung().equals(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 6-35 NAME:
	 * <ul>
	 * <li>darf nicht leer sein: {@value #F_020}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeNAME() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 5, 35);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 36-55 TELEFON:
	 * <ul>
	 * <li>darf nicht leer sein: {@value #F_030}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeTELEFON() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 35, 55);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
		}
	}
}
