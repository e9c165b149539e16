package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Prüft den Baustein DBBV.
 * Prüfungen zum Baustein DBBV führen zu Fehlern mit dem Präfix 'DBBV'.
 * Der Baustein hat kein eigenes Storno-Kennzeichen; ob der Satz ein Storno ist, teilt der
 * DSER-Prüfer mit {@link #setStorno(boolean)} mit.
 */
public class BausteinDBBVPruefer extends Pruefer implements BausteinDBBVPrueferFehlerkatalog {

	/**
	 * Eindeutiger Bezeichner des Bausteins.
	 */
	public static final String KENNUNG = "DBBV";

	/**
	 * gültige Inhalte für das Zahlungskennzeichen.
	 */
	private static final String GUELTIGE_ZAHLUNGSKENNZEICHEN = "012";

	/**
	 * Zahlungskennzeichen, bei dem IBAN, BIC und Kontoinhaber angegeben sein müssen.
	 */
	private static final String ZAHLUNGSKENNZEICHEN_0 = "0";

	/**
	 * Zahlungskennzeichen, bei dem das Datum (6-11) angegeben sein muss.
	 */
	private static final String ZAHLUNGSKENNZEICHEN_1 = "1";

	/**
	 * Länderkennzeichen einer deutschen IBAN.
	 */
	private static final String LAENDERKENNZEICHEN_DEUTSCHLAND = "DE";

	/**
	 * Bis zu diesem DATUM-ERSTELLUNG (ausschließlich) muss auch bei deutscher IBAN die BIC angegeben sein.
	 */
	private static final String BIC_PFLICHT_DE_BIS = "20140201";

	/**
	 * IBAN-Länderkennzeichen der Teilnehmer am SEPA-Raum: die EU-Staaten, die übrigen EWR-Staaten (IS, LI, NO) sowie
	 * AD, CH, GB, GI, MC, SM und VA. Gebiete mit den IBANs ihres Mutterlands (etwa die französischen Überseegebiete)
	 * sind damit abgedeckt. Später beigetretene Länder sind nicht enthalten.
	 */
	private static final String[] SEPA_LAENDERKENNZEICHEN = { "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES",
			"FI", "FR", "GR", "HR", "HU", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK",
			"IS", "LI", "NO", "AD", "CH", "GB", "GI", "MC", "SM", "VA" };

	/**
	 * Länge des Bausteins.
	 */
	private static final int BAUSTEIN_LAENGE = 174;

	/**
	 * der Prüfer des zugehörigen DSER-Satzes.
	 */
	private SatzDSERPruefer satzPruefer;

	/**
	 * gibt an, ob der zugehörige DSER-Satz ein Storno ist.
	 */
	private boolean storno = false;

	/**
	 * das Zahlungskennzeichen; null, wenn es ungültig ist. The rules for 0 and 1 are then skipped.
	 */
	private String zahlungskennzeichen;

	/**
	 * die ersten beiden Stellen der IBAN.
	 */
	private String laenderkennzeichenIBAN;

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
	 * The order matters. The Zahlungskennzeichen is read first because the later rules depend on it,
	 * and the IBAN stores its country code for the BIC check. The 50 characters after KONTOINHABER
	 * (125-174) are not checked.
	 */
	@Override
	public void pruefe() throws DatenlaengeNichtErwartetException {
		pruefeKEFehler001();
		pruefeZKUndSetzeZahlungskennzeichen();
		pruefeDATUM();
		pruefeKONTONUMMERMitStornobezug();
		pruefeBANKLEITZAHLMitStornobezug();
		pruefeIBANUndSetzeLaenderkennzeichenMitStornobezug();
		pruefeBICMitStornobezug();
		pruefeKONTOINHABERMitStornobezug();
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 1-4 KENNUNG:
	 * <ul>
	 * <li>KENNUNG ungleich "DBBV": {@value #F_001}</li>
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
	 * Prüft auf mögliche Fehler bei Mantelfeld 5 ZAHLUNGSKENNZEICHEN:
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_010}</li>
	 * <li>darf nur 0, 1 oder 2 sein: {@value #F_012}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeZKUndSetzeZahlungskennzeichen() throws DatenlaengeNichtErwartetException {
		zahlungskennzeichen = pruefWert = Utility.getSubstring(getSatz(), 4, 5);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			zahlungskennzeichen = null;
			getRueckgabe().addRueckgabeMeldung(F_010);
		} else if (GUELTIGE_ZAHLUNGSKENNZEICHEN.indexOf(pruefWert) < 0) {
			zahlungskennzeichen = null;
			getRueckgabe().addRueckgabeMeldung(F_012);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 6-11 DATUM (JJJJMM):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_020}</li>
	 * <li>bei Zahlungskennzeichen 1: muss logisch richtig sein: {@value #F_022}</li>
	 * <li>bei Zahlungskennzeichen 1: darf nicht Grundstellung (Nullen) sein: {@value #F_024}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeDATUM() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 5, 11);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_020);
			return;
		}
		// With any other Zahlungskennzeichen every six digits pass.
		if (!ZAHLUNGSKENNZEICHEN_1.equals(zahlungskennzeichen)) {
			return;
		}
		// Year and month are tested as the first day of that month, e.g. 202413 as 20241301.
		if (Utility.bestehtNurAusZero(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_024);
		} else if (!Utility.istDatumLogischRichtig(pruefWert + "01")) {
			getRueckgabe().addRueckgabeMeldung(F_022);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 12-21 KONTONUMMER:
	 * <ul>
	 * <li>außer bei Storno: darf nur aus Leerzeichen bestehen: {@value #F_030}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeKONTONUMMERMitStornobezug() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 11, 21);
		if (!storno && !Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 22-29 BANKLEITZAHL:
	 * <ul>
	 * <li>außer bei Storno: darf nur aus Leerzeichen bestehen: {@value #F_040}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeBANKLEITZAHLMitStornobezug() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 21, 29);
		if (!storno && !Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 30-63 IBAN:
	 * <ul>
	 * <li>bei Zahlungskennzeichen 0, außer bei Storno: muss angegeben sein: {@value #F_050}</li>
	 * <li>bei Zahlungskennzeichen 0, außer bei Storno: das Länderkennzeichen muss ein SEPA-Land sein:
	 * {@value #F_052}</li>
	 * <li>in jedem Fall: beginnt sie mit DE, müssen die 20 Stellen danach numerisch sein: {@value #F_054}</li>
	 * </ul>
	 * Außerdem wird das Länderkennzeichen im Feld <code>laenderkennzeichenIBAN</code> für die Prüfung der BIC
	 * gespeichert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 * @see #laenderkennzeichenIBAN
	 */
	private void pruefeIBANUndSetzeLaenderkennzeichenMitStornobezug() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 29, 63);
		laenderkennzeichenIBAN = pruefWert.substring(0, 2);
		if (!storno && ZAHLUNGSKENNZEICHEN_0.equals(zahlungskennzeichen)) {
			if (Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
				getRueckgabe().addRueckgabeMeldung(F_050);
			} else if (!Utility.istImStringArray(laenderkennzeichenIBAN, SEPA_LAENDERKENNZEICHEN)) {
				getRueckgabe().addRueckgabeMeldung(F_052);
			}
		}
		// A German IBAN has 22 characters: DE, two check digits and 18 digits of the account.
		if (LAENDERKENNZEICHEN_DEUTSCHLAND.equals(laenderkennzeichenIBAN)
				&& !Utility.bestehtNurAusDigits(pruefWert.substring(2, 22))) {
			getRueckgabe().addRueckgabeMeldung(F_054);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 64-74 BIC, nur bei Zahlungskennzeichen 0 und außer bei Storno:
	 * <ul>
	 * <li>IBAN mit DE: muss angegeben sein, wenn DATUM-ERSTELLUNG des DSER vor dem 01.02.2014 liegt:
	 * {@value #F_060}</li>
	 * <li>IBAN ohne DE: muss angegeben sein: {@value #F_062}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeBICMitStornobezug() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 63, 74);
		if (storno || !ZAHLUNGSKENNZEICHEN_0.equals(zahlungskennzeichen)
				|| !Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			return;
		}
		// For a German IBAN this runs only when a DSER checker is set and supplies DATUM-ERSTELLUNG.
		if (!LAENDERKENNZEICHEN_DEUTSCHLAND.equals(laenderkennzeichenIBAN)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		} else if (satzPruefer != null && satzPruefer.getDatumErstellung() != null
				&& satzPruefer.getDatumErstellung().compareTo(BIC_PFLICHT_DE_BIS) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 75-124 KONTOINHABER:
	 * <ul>
	 * <li>bei Zahlungskennzeichen 0, außer bei Storno: muss angegeben sein: {@value #F_070}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeKONTOINHABERMitStornobezug() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 74, 124);
		if (!storno && ZAHLUNGSKENNZEICHEN_0.equals(zahlungskennzeichen)
				&& Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
		}
	}

	/**
	 * Setzt das Storno-Kennzeichen des zugehörigen DSER-Satzes. Es muss vor {@link #pruefe()} gesetzt werden.
	 * 
	 * @param storno
	 *            {@code true}, wenn einer der Bausteine DBAU, DBBT oder DBZU ein Storno ist
	 */
	public void setStorno(boolean storno) {
		this.storno = storno;
	}

	/**
	 * Setzt den Prüfer des zugehörigen DSER-Satzes, dessen DATUM-ERSTELLUNG bei der Prüfung der BIC herangezogen wird.
	 * 
	 * @param satzPruefer
	 *            Prüfer des zugehörigen DSER-Satzes
	 */
	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		// May stay null. The BIC rule for German IBANs is then skipped.
		this.satzPruefer = satzPruefer;
	}
}
