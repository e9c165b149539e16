package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Prüft den Baustein DBZU.
 * Prüfungen zum Baustein DBZU führen zu Fehlern mit dem Präfix 'DBZU'.
 */
public class BausteinDBZUPruefer extends Pruefer implements BausteinDBZUPrueferFehlerkatalog {

	/**
	 * Eindeutiger Bezeichner des Bausteins.
	 */
	public static final String KENNUNG = "DBZU";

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
	 * Datums-Grenze für die Mutmaßliche Entbindung in Zeichenkettendarstellung der Form "JJJJMMTT".
	 */
	private static final String MUTEN_VERGLEICHSDATUM = "20010101";

	/**
	 * Länge des Bausteins.
	 */
	private static final int BAUSTEIN_LAENGE = 191;

	/**
	 * der Prüfer des zugehörigen DSER-Satzes.
	 */
	private SatzDSERPruefer satzPruefer;

	/**
	 * gibt an, ob der geprüfte Baustein ein Storno ist.
	 */
	private boolean storno = false;

	/**
	 * der Wert von EZEIT-VOM (JJJJMMTT).
	 */
	private String erstattungszeitraumVon;

	/**
	 * Scratch value for the field being checked. Each check overwrites it, so it means nothing
	 * between checks.
	 */
	private String pruefWert;

	/**
	 * Read as raw text in the EZEIT-VOM check, before its own format check, so that F_026 can
	 * compare against it. The SFRIST-VOM check and F_064 reuse it.
	 */
	private String schutzfristVon;

	/**
	 * Read as raw text in the EZEIT-BIS check so that F_036 can compare against it. The SFRIST-BIS
	 * check reuses it instead of reading the record again.
	 */
	private String schutzfristBis;

	/**
	 * Null when BRUTMON is not all digits; NETMON then skips F_094.
	 */
	private String bruttoentgeldMonatlich;

	/**
	 * Null when NETTO-TÄGLICH is not all digits; NETMON then skips F_096.
	 */
	private String nettoentgeldTaeglich;

	/**
	 * Liefert zur konkreten Ausprägung des Bausteinprüfers den richtigen Fehlerkatalog, der bei Fehlern die zugehörige
	 * Meldung liefert.
	 * 
	 * @return auszugebene Fehlermeldung
	 * @see Fehlerkatalog
	 */
	@Override
	protected Fehlerkatalog getFehlerkatalog() {
		// Every DBZU check uses the one shared AAG catalog.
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
		// The last field, RESERVE, ends at position 191, which matches this length.
		return BAUSTEIN_LAENGE;
	}

	/**
	 * Gibt an, ob der geprüfte DBZU-Satz ein Storno ist.
	 * 
	 * @return {@code true}, wenn das Kennzeichen Verarbeitung aus dem DBZU gleich 1 ist, sonst
	 *         {@code false}.
	 */
	public boolean isStorno() {
		return storno;
	}

	/**
	 * The order matters. KENNZV sets storno before EZEIT-VOM (F_028) and MUTEN read it. EZEIT-VOM
	 * and EZEIT-BIS store the dates the later date checks use. BRUTMON and NETTG store the amounts
	 * NETMON compares against.
	 */
	@Override
	public void pruefe() throws DatenlaengeNichtErwartetException {
		storno = false; // Vorbereitung für die Prüfungen, falls ein Baustein
		// mehrfach geprüft wird.

		pruefeKEFehler001();
		pruefeKENNZV();

		pruefeEZEITVOMUndSetzeErstattungszeitraumUndSchutzfristVon();
		pruefeEZEITBISUndSetzeSchutzfristBis();
		pruefeARTAB();
		pruefeSFRISTVOM();
		pruefeSFRISTBIS();
		pruefeBRUTMONUndSetzeBruttoentgeldMonatlich();
		pruefeNETTG();
		pruefeNETMON();
		pruefeZUMUG();
		pruefeNETBESCH();
		pruefeMUTEN();
		pruefeRESERVE();
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 5 KENNZEICHEN VERARBEITUNG (KENNZV):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_010}</li>
	 * <li>darf nur 0 oder 1 sein: {@value #F_012}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeKENNZV() throws DatenlaengeNichtErwartetException {
		// Position 5 in the 1-based field numbering is index 4.
		pruefWert = Utility.getSubstring(getSatz(), 4, 5);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}
		// A one-character value is accepted only if it occurs in "01", so only "0" or "1". A
		// non-digit gets F_010 and F_012.
		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(pruefWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}

		// Only this field sets storno, and it stays set for the rest of this run.
		if (KENNZEICHEN_VERARBEITUNG_STORNO.equals(pruefWert)) {
			storno = true;
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 1-4 KENNUNG:
	 * <ul>
	 * <li>KENNUNG ungleich "DBZU": {@value #F_001}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		// Indices 0 to 4 (end exclusive) are field positions 1-4.
		pruefWert = Utility.getSubstring(getSatz(), 0, 4);
		if (!getKennung().equals(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 6-13 ERSTATTUNGSZEITRAUM VON (EZEIT-VOM):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_020}</li>
	 * <li>muss logisch richtig sein: {@value #F_022}</li>
	 * <li>darf nicht kleiner als BESCH-SEIT (DSER 191-198) sein: {@value #F_024}</li>
	 * <li>darf nicht kleiner als SFRIST-VOM (23-30) sein: {@value #F_026}</li>
	 * <li>darf nicht größer als DATUM-ERSTELLUNG des DSER + 31 Tage sein: {@value #F_028}</li>
	 * </ul>
	 * Außerdem werden der Wert von EZEIT-VOM im Feld <code>erstattungszeitraumVon</code> und der Wert von SFRIST-VOM im
	 * Feld <code>schutzfristVon</code> für die späteren Feldprüfungen gespeichert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 * @see #erstattungszeitraumVon
	 */
	private void pruefeEZEITVOMUndSetzeErstattungszeitraumUndSchutzfristVon()
			throws DatenlaengeNichtErwartetException {
		// getSubstring uses a 0-based start and an exclusive end, so (5, 13) is field 6-13: eight
		// characters, JJJJMMTT.
		erstattungszeitraumVon = pruefWert = Utility.getSubstring(getSatz(), 5, 13);
		schutzfristVon = Utility.getSubstring(getSatz(), 22, 30);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			// Null marks EZEIT-VOM as unusable, so the EZEIT-BIS check skips F_034 and F_038.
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

		// Two JJJJMMTT strings sort like the dates they hold, e.g. "20240301" < "20240315". This
		// is why a plain string comparison is enough here and below.
		if (pruefWert.compareTo(schutzfristVon) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_026);
		}
		// Skipped for cancellations. With a creation date of 20240115 the limit is 20240215.
		if (!storno && satzPruefer != null && satzPruefer.getDatumErstellung() != null
				&& pruefWert.compareTo(Utility.addTage(satzPruefer.getDatumErstellung(), 31)) > 0) {
			getRueckgabe().addRueckgabeMeldung(F_028);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 14-21 ERSTATTUNGSZEITRAUM BIS (EZEIT-BIS):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_030}</li>
	 * <li>muss logisch richtig sein: {@value #F_032}</li>
	 * <li>darf nicht kleiner als EZEIT-VOM (6-13) sein: {@value #F_034}</li>
	 * <li>darf nicht größer als SFRIST-BIS (31-38) sein: {@value #F_036}</li>
	 * <li>JJJJ muss gleich JJJJ von EZEIT-VOM (6-13) sein: {@value #F_038}</li>
	 * </ul>
	 * Außerdem wird der Wert von SFRIST-BIS (31-38) im Feld <code>schutzfristBis</code> für die späteren Feldprüfungen
	 * gespeichert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 * @see #schutzfristBis
	 */
	private void pruefeEZEITBISUndSetzeSchutzfristBis() throws DatenlaengeNichtErwartetException {
		// (13, 21) is field 14-21.
		pruefWert = Utility.getSubstring(getSatz(), 13, 21);
		schutzfristBis = Utility.getSubstring(getSatz(), 30, 38);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return;
		}
		if (!Utility.istDatumLogischRichtig(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return;
		}
		// Runs only if EZEIT-VOM passed both of its format checks.
		if (erstattungszeitraumVon != null && pruefWert.compareTo(erstattungszeitraumVon) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_034);
		}

		if (pruefWert.compareTo(schutzfristBis) > 0) {
			getRueckgabe().addRueckgabeMeldung(F_036);
		}

		// The first four characters are the year. A period from 20231220 to 20240105 gets F_038.
		if (erstattungszeitraumVon != null && !pruefWert.substring(0, 4).equals(erstattungszeitraumVon.substring(0, 4))) {
			getRueckgabe().addRueckgabeMeldung(F_038);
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
		}
		// Same rule as KENNZV: only "0" or "1" is accepted.
		if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG.indexOf(pruefWert) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 23-30 SCHUTZFRIST VON (SFRIST-VOM):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_050}</li>
	 * <li>muss logisch richtig sein: {@value #F_052}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeSFRISTVOM() throws DatenlaengeNichtErwartetException {
		// Reuses the value read in the EZEIT-VOM check.
		pruefWert = schutzfristVon;
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
			return;
		}
		if (!Utility.istDatumLogischRichtig(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_052);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 31-38 SCHUTZFRIST BIS (SFRIST-BIS):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_060}</li>
	 * <li>muss logisch richtig sein: {@value #F_062}</li>
	 * <li>darf nicht kleiner als SFRIST-VOM (23-30) sein: {@value #F_064}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeSFRISTBIS() throws DatenlaengeNichtErwartetException {
		// Unlike SFRIST-VOM, all three checks here run, so one bad value can produce several
		// messages.
		pruefWert = schutzfristBis;
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
		if (!Utility.istDatumLogischRichtig(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
		if (pruefWert.compareTo(schutzfristVon) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_064);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 39-47 HÖHE DES MONATLICHEN BRUTTOENTGELTS (BRUTMON):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_070}</li>
	 * <li>darf nur größer 0 sein: {@value #F_072}</li>
	 * </ul>
	 * Außerdem wird der Wert von BRUTMON im Feld <code>bruttoentgeldMonatlich</code> für die späteren Feldprüfungen
	 * zwischengespeichert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 * @see #bruttoentgeldMonatlich
	 */
	private void pruefeBRUTMONUndSetzeBruttoentgeldMonatlich() throws DatenlaengeNichtErwartetException {
		// (38, 47) is the nine-digit amount in field 39-47.
		bruttoentgeldMonatlich = pruefWert = Utility.getSubstring(getSatz(), 38, 47);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			bruttoentgeldMonatlich = null;
			getRueckgabe().addRueckgabeMeldung(F_070);
		}
		// The zero check runs even after F_070, so both messages can appear.
		if (Utility.bestehtNurAusZero(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_072);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 48-56 KALENDERTÄGLICHES NETTOARBEITSENTGELT (NETTO-TÄGLICH):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_080}</li>
	 * <li>darf nur größer 0 sein: {@value #F_082}</li>
	 * </ul>
	 * Außerdem wird der Wert von NETTO-TÄGLICH im Feld <code>nettoentgeldTaeglich</code> für die späteren Feldprüfungen
	 * zwischengespeichert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 * @see #nettoentgeldTaeglich
	 */
	private void pruefeNETTG() throws DatenlaengeNichtErwartetException {
		// (47, 56) is the nine-digit amount in field 48-56.
		nettoentgeldTaeglich = pruefWert = Utility.getSubstring(getSatz(), 47, 56);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			nettoentgeldTaeglich = null;
			getRueckgabe().addRueckgabeMeldung(F_080);
		}
		if (Utility.bestehtNurAusZero(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 57-65 HÖHE DES MONATLICHEN NETTOARBEITSENTGELTS (NETMON):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_090}</li>
	 * <li>darf nur größer 0 sein: {@value #F_092}</li>
	 * <li>darf nicht größer BRUTMON (39-47) sein: {@value #F_094}</li>
	 * <li>muss größer/gleich NETTO-TÄGLICH (48-56) sein: {@value #F_096}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeNETMON() throws DatenlaengeNichtErwartetException {
		// Returns after a format error, so the comparisons only ever see nine valid digits.
		pruefWert = Utility.getSubstring(getSatz(), 56, 65);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
			return;
		}
		if (Utility.bestehtNurAusZero(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_092);
			return;
		}
		// Both amounts are nine zero-padded digits, so string order equals numeric order:
		// "000250000" > "000200000" gives F_094.
		if (bruttoentgeldMonatlich != null && pruefWert.compareTo(bruttoentgeldMonatlich) > 0) {
			getRueckgabe().addRueckgabeMeldung(F_094);
		}
		if (nettoentgeldTaeglich != null && pruefWert.compareTo(nettoentgeldTaeglich) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_096);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 66-74 ZUSCHUSS ZUM MUTTERSCHAFTSGELD (ZUMUG):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_100}</li>
	 * <li>darf nur größer 0 sein: {@value #F_102}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeZUMUG() throws DatenlaengeNichtErwartetException {
		// Both checks always run, so a value can get F_100 and F_102.
		pruefWert = Utility.getSubstring(getSatz(), 65, 74);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		}
		if (Utility.bestehtNurAusZero(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_102);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 75-83 KALENDERTGL.NETTOARBEITSENTG.ANDERER BESCHÄFTIG. (NETBESCH):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_110}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeNETBESCH() throws DatenlaengeNichtErwartetException {
		// There is only a format check; zero is allowed here.
		pruefWert = Utility.getSubstring(getSatz(), 74, 83);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_110);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 84-91 MUTMASSLICHE-ENTBINDUNG-TAG (MUTEN):
	 * <ul>
	 * <li>muss numerisch sein: {@value #F_120}</li>
	 * <li>außer bei Storno: Muss logisch richtig oder Grundstellung (Nullen) sein:
	 * {@value #F_122}</li>
	 * <li>außer bei Storno: Darf nicht vor dem 01.01.2001 liegen: {@value #F_124}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeMUTEN() throws DatenlaengeNichtErwartetException {
		pruefWert = Utility.getSubstring(getSatz(), 83, 91);
		if (!Utility.bestehtNurAusDigits(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_120);
			return;
		}
		// For a cancellation only the numeric check applies.
		if (storno) {
			return; // weitere Prüfungen für MUTEN im Storno überflüssig
		}

		// All zeros is the default (Grundstellung) and is accepted without a date check.
		if (!Utility.bestehtNurAusZero(pruefWert) && !Utility.istDatumLogischRichtig(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_122);
			return;
		}
		// For example, 20001231 sorts below 20010101 and gets F_124.
		if (!Utility.bestehtNurAusZero(pruefWert) && pruefWert.compareTo(MUTEN_VERGLEICHSDATUM) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_124);
		}
	}

	/**
	 * Prüft auf mögliche Fehler bei Mantelfeld 92-191 RESERVEFELD (RESERVE):
	 * <ul>
	 * <li>darf nur aus Leerzeichen bestehen: {@value #F_130}</li>
	 * </ul>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             wenn die Datenlänge des Bausteins nicht im erwarteten Bereich liegt.
	 */
	private void pruefeRESERVE() throws DatenlaengeNichtErwartetException {
		// (91, 191) is the last 100 characters, up to the end of the 191-character record.
		pruefWert = Utility.getSubstring(getSatz(), 91, 191);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(pruefWert)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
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
		// May stay null. The checks based on BESCH-SEIT and DATUM-ERSTELLUNG in EZEIT-VOM are then
		// skipped.
		this.satzPruefer = satzPruefer;
	}
}
