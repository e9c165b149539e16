package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Prüft den Baustein DBBT.
 * Prüfungen zum Baustein DBBT führen zu Fehlern mit dem Präfix 'DBBT'.
 * Es gelten die Regeln für die Satzversion 05 (Verarbeitung ab 2018).
 */
public class BausteinDBBTPruefer extends Pruefer implements BausteinDBBTPrueferFehlerkatalog {

	/**
	 * Eindeutiger Bezeichner des Bausteins.
	 */
	public static final String KENNUNG = "DBBT";

	/**
	 * Wert des Kennzeichens Verarbeitung, der einen Storno kennzeichnet.
	 */
	private static final String KENNZEICHEN_VERARBEITUNG_STORNO = "1";

	/**
	 * gültige Inhalte für das Mantelfeld Kennzeichen Verarbeitung.
	 */
	private static final String GUELTIGE_KENNZEICHEN_VERARBEITUNG = "01";

	/**
	 * gültige Inhalte für das Mantelfeld Art der Abrechnung.
	 */
	private static final String GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG = "01";

	/**
	 * gültige Inhalte für das Kennzeichen an Position 63.
	 */
	private static final String GUELTIGE_KENNZEICHEN_POSITION_63 = "0123";

	/**
	 * Der einzig zulässige Prozentsatz der Erstattung (100,00 %).
	 */
	private static final String PROZENTSATZ_DER_ERSTATTUNG = "10000";

	/**
	 * Datums-Grenze für die Mutmaßliche Entbindung in Zeichenkettendarstellung der Form "JJJJMMTT".
	 */
	private static final String MUTEN_VERGLEICHSDATUM = "20010101";

	/**
	 * Länge des Bausteins.
	 */
	private static final int BAUSTEIN_LAENGE = 180;

	/**
	 * der Prüfer des zugehörigen DSER-Satzes.
	 */
	private SatzDSERPruefer satzPruefer;

	/**
	 * gibt an, ob der geprüfte Baustein ein Storno ist.
	 */
	private boolean storno = false;

	/**
	 * der Wert von EZEIT-VOM (JJJJMMTT); null, wenn er für Vergleiche nicht taugt.
	 */
	private String erstattungszeitraumVon;

	/**
	 * der Wert von FAGANT; null, wenn er nicht numerisch ist. SVAE skips F_132 then.
	 */
	private String fortgezahlteArbeitgeberanteile;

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
		// The last field, RESERVE 2, ends at position 180, which matches this length.
		return BAUSTEIN_LAENGE;
	}

	/**
	 * Gibt an, ob der geprüfte DBBT-Satz ein Storno ist.
	 * 
	 * @return {@code true}, wenn das Kennzeichen Verarbeitung aus dem DBBT gleich 1 ist, sonst
	 *         {@code false}.
	 */
	public boolean isStorno() {
		return storno;
	}

	/**
	 * The order matters. KENNZV sets storno before EZEIT-VOM, RESERVE 1 and MUTEN read it.
	 * EZEIT-VOM stores the date EZEIT-BIS compares against, and FAGANT the amount SVAE needs.
	 */
	@Override
	public void pruefe() throws DatenlaengeNichtErwartetException {
		// Reset first so a storno flag from the previous record never carries over.
		storno = false;

		pruefeKEFehler001();
		pruefeKENNZVUndSetzeStorno();
		pruefeEZEITVOMUndSetzeErstattungszeitraumMitStornobezug();
		pruefeEZEITBIS();
		pruefeARTAB();
		pruefeRESERVE1MitStornobezug();
		pruefeFBRUT();
		pruefeFAGANTUndSetzeFortgezahlteArbeitgeberanteile();
		pruefeESATZ();
		pruefeEBU();
		pruefeKENNZEICHEN63();
		pruefeMUTENMitStornobezug();
		pruefeEZB();
		pruefeSVAE();
		pruefeRESERVE2();
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 1-4 KENNUNG:
	 * <ul>
	 * <li>KENNUNG ungleich "DBBT": {@value #F_001}</li>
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
	 * Prüft auf mögliche Fehler bei Mantelfeld 5 KENNZEICHEN VERARBEITUNG (KENNZV):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_010}</li>
	 * <li>darf nur 0 oder 1 sein: {@value #F_012}</li>
	 * </ul>
	 * Der Wert 1 kennzeichnet den Baustein als Storno.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeKENNZVUndSetzeStorno() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 4, 5);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		} else if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(pruefWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}
		// Only "1" sets storno; an invalid value is reported above and leaves it false.
		if (KENNZEICHEN_VERARBEITUNG_STORNO.equals(pruefWert)) {
			storno = true;
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 6-13 ERSTATTUNGSZEITRAUM VON (EZEIT-VOM):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_020}</li>
	 * <li>muss logisch richtig sein: {@value #F_022}</li>
	 * <li>darf nicht kleiner als BESCH-SEIT (DSER 191-198) sein: {@value #F_024}</li>
	 * <li>außer bei Storno: darf nicht größer als DATUM-ERSTELLUNG des DSER + 31 Tage sein:
	 * {@value #F_026}</li>
	 * </ul>
	 * Außerdem wird der Wert von EZEIT-VOM im Feld <code>erstattungszeitraumVon</code> für die Prüfung von EZEIT-BIS
	 * gespeichert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 * @see #erstattungszeitraumVon
	 */
	private void pruefeEZEITVOMUndSetzeErstattungszeitraumMitStornobezug()
			throws DatenlaengeNichtErwartetException {
		erstattungszeitraumVon = pruefWert = Utility.getSubstring(getSatz(), 5, 13);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_020);
			return;
		}
		if (!Utility.istDatumLogischRichtig(pruefWert)) {
			erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_022);
			return;
		}
		// Runs only when a DSER checker is set and it supplies BESCH-SEIT.
		if (satzPruefer != null && satzPruefer.getBeschaeftigtSeit() != null
				&& pruefWert.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_024);
		}
		// Skipped for cancellations. After F_026 the date is not used for the EZEIT-BIS
		// comparisons.
		if (!storno && satzPruefer != null && satzPruefer.getDatumErstellung() != null
				&& pruefWert.compareTo(Utility.addTage(satzPruefer.getDatumErstellung(), 31)) > 0) {
			erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_026);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 14-21 ERSTATTUNGSZEITRAUM BIS (EZEIT-BIS):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_030}</li>
	 * <li>muss logisch richtig sein: {@value #F_032}</li>
	 * <li>darf nicht kleiner als EZEIT-VOM (6-13) sein: {@value #F_034}</li>
	 * <li>sonst: JJJJ muss gleich JJJJ von EZEIT-VOM (6-13) sein: {@value #F_036}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 13, 21);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return;
		}
		if (!Utility.istDatumLogischRichtig(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return;
		}
		// Both comparisons need a usable EZEIT-VOM. An end before the begin is reported alone,
		// without the year check.
		if (erstattungszeitraumVon == null) {
			return;
		}
		if (pruefWert.compareTo(erstattungszeitraumVon) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_034);
		} else if (!pruefWert.substring(0, 4).equals(erstattungszeitraumVon.substring(0, 4))) {
			getRueckgabe().addRueckgabeMeldung(F_036);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 22 ART DER ABRECHNUNG (ARTAB):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_040}</li>
	 * <li>darf nur 0 oder 1 sein: {@value #F_042}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeARTAB() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 21, 22);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		} else if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG.indexOf(pruefWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 23-30 RESERVEFELD (RESERVE 1):
	 * <ul>
	 * <li>außer bei Storno: darf nur aus Leerzeichen bestehen: {@value #F_050}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeRESERVE1MitStornobezug() throws DatenlaengeNichtErwartetException {
		// Read before the cancellation test, so a block too short for it still fails.
		pruefWert = Utility.getSubstring(getSatz(), 22, 30);
		if (!storno && !Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 31-39 FORTGEZAHLTES BRUTTOARBEITSENTGELT:
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_060}</li>
	 * <li>muss größer 0 sein: {@value #F_062}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeFBRUT() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 30, 39);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		} else if (Utility.bestehtNurAusZero(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 40-48 FORTGEZAHLTE ARBEITGEBERANTEILE (FAGANT):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_070}</li>
	 * </ul>
	 * Außerdem wird der Wert im Feld <code>fortgezahlteArbeitgeberanteile</code> für die Prüfung von SVAE gespeichert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 * @see #fortgezahlteArbeitgeberanteile
	 */
	private void pruefeFAGANTUndSetzeFortgezahlteArbeitgeberanteile() throws DatenlaengeNichtErwartetException {
		fortgezahlteArbeitgeberanteile = pruefWert = Utility.getSubstring(getSatz(), 39, 48);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			fortgezahlteArbeitgeberanteile = null;
			getRueckgabe().addRueckgabeMeldung(F_070);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 49-53 PROZENTSATZ DER ERSTATTUNG (ESATZ):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_080}</li>
	 * <li>muss {@value #PROZENTSATZ_DER_ERSTATTUNG} sein: {@value #F_082}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeESATZ() throws DatenlaengeNichtErwartetException {
		// Five digits with two decimals, so 10000 is 100,00 %.
		pruefWert = Utility.getSubstring(getSatz(), 48, 53);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
		} else if (!PROZENTSATZ_DER_ERSTATTUNG.equals(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 54-62 ERSTATTUNGSBETRAG (EBU):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_090}</li>
	 * <li>muss größer 0 sein: {@value #F_092}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeEBU() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 53, 62);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
		} else if (Utility.bestehtNurAusZero(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_092);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 63 KENNZEICHEN:
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_100}</li>
	 * <li>darf nur 0, 1, 2 oder 3 sein: {@value #F_102}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeKENNZEICHEN63() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 62, 63);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		} else if (GUELTIGE_KENNZEICHEN_POSITION_63.indexOf(pruefWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_102);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 64-71 MUTMASSLICHE-ENTBINDUNG-TAG (MUTEN):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_110}</li>
	 * <li>außer bei Storno: Muss logisch richtig oder Grundstellung (Nullen) sein:
	 * {@value #F_112}</li>
	 * <li>außer bei Storno: Darf nicht vor dem 01.01.2001 liegen: {@value #F_114}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeMUTENMitStornobezug() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 63, 71);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_110);
			return;
		}
		// For a cancellation, and for the Grundstellung, only the numeric check applies.
		if (storno || Utility.bestehtNurAusZero(pruefWert)) {
			return;
		}
		if (!Utility.istDatumLogischRichtig(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_112);
		} else if (pruefWert.compareTo(MUTEN_VERGLEICHSDATUM) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_114);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 72-80 ERSTATTUNGSFÄHIGE ARBEITGEBERZUWENDUNGEN (EZB):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_120}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeEZB() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 71, 80);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_120);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 81-89 SVAE:
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_130}</li>
	 * <li>muss größer 0 sein, wenn FAGANT (40-48) größer 0 ist: {@value #F_132}</li>
	 * </ul>
	 * Anders als im DBAU gilt die Prüfung auch bei Storno.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeSVAE() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 80, 89);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
			return;
		}
		// Done only when FAGANT was numeric.
		if (fortgezahlteArbeitgeberanteile != null
				&& Utility.istVerletztArg1NichtZeroDannArg2NichtZero(fortgezahlteArbeitgeberanteile, pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_132);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 90-180 RESERVEFELD (RESERVE 2):
	 * <ul>
	 * <li>darf nur aus Leerzeichen bestehen: {@value #F_140}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeRESERVE2() throws DatenlaengeNichtErwartetException {
		// (89, 180) is the last 91 characters, up to the end of the 180-character block.
		pruefWert = Utility.getSubstring(getSatz(), 89, 180);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_140);
		}
	}

	/**
	 * Setzt den Prüfer des zugehörigen DSER-Satzes, dessen BESCH-SEIT und DATUM-ERSTELLUNG bei der Prüfung von EZEIT-VOM
	 * herangezogen werden.
	 * 
	 * @param satzPruefer
	 *            Prüfer des zugehörigen DSER-Satzes
	 */
	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		// May stay null. The checks based on BESCH-SEIT and DATUM-ERSTELLUNG are then skipped.
		this.satzPruefer = satzPruefer;
	}
}
