package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Enthält die Prüfungen für einen Baustein DBAU.
 *
 */
public class BausteinDBAUPruefer extends Pruefer implements BausteinDBAUPrueferFehlerkatalog {

	/**
	 * Obergrenze der täglichen Arbeitszeit (AZTGL).
	 */
	private static final String		ARBEITSZEIT_TAEGLICH_MAX			= "2400";

	/**
	 * Untergrenze der täglichen Arbeitszeit (AZTGL).
	 */
	private static final String		ARBEITSZEIT_TAEGLICH_MIN			= "0001";

	/**
	 * Länge des Bausteins.
	 */
	private static final int		BAUSTEIN_LAENGE						= 202;

	/**
	 * Kann vorgabegemäß eine der folgenden Werte annehmen: 01.
	 */
	private static final String		GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG	= "01";

	/**
	 * Kann vorgabegemäß eine der folgenden Werte annehmen: 123.
	 */
	private static final String		GUELTIGE_KENNZEICHEN_ART_DER_AUSFALLZEIT	= "123";

	/**
	 * Kann vorgabegemäß eine der folgenden Werte annehmen: 123.
	 */
	private static final String		GUELTIGE_KENNZEICHEN_ART_DES_ENTGELDS		= "123";

	/**
	 * Kann vorgabegemäß eine der folgenden Werte annehmen: 012.
	 */
	private static final String		GUELTIGE_KENNZEICHEN_URSACHE_AU				= "012";

	/**
	 * Kann vorgabegemäß eine der folgenden Werte annehmen: 01.
	 */
	private static final String		GUELTIGE_KENNZEICHEN_VERARBEITUNG			= "01";

	/**
	 * Kennung des Bausteins DBAU.
	 */
	public static final String		KENNUNG								= "DBAU";

	/**
	 * Wert des Feldes KENNZEICHEN UNFALL, bei dem ABTRETUNG J sein muss.
	 */
	private static final char		KENNZEICHEN_SCHAEDIGUNG_DURCH_DRITTE		= '1';

	/**
	 * Wert des Feldes KENNZEICHEN VERARBEITUNG für Storno.
	 */
	private static final String		KENNZEICHEN_VERARBEITUNG_STORNO				= "1";

	/**
	 * Das Feld ART DER AUSFALLZEIT des Satzes.
	 */
	private String					artDerAusfallzeit;

	/**
	 * Das Feld FAGANT des Satzes, null wenn nicht numerisch.
	 */
	private String					fortgezahlteArbeitgeberanteile;

	/**
	 * Prüfhilfsfeld, wenn EZEIT-VOM OK dann wird das Feld gefüllt.
	 */
	private String					erstattungszeitraumVon;

	/**
	 * Optionale Referenz auf den Prüfer des Satzes, kann für weitere Prüfungen benötigt werden.
	 */
	private SatzDSERPruefer			satzPruefer;

	/**
	 * Ist das Storno-Kennzeichen ("KENNZV") gesetzt?.
	 */
	private boolean					storno								= false;

	/**
	 * Aktuell geprüftes Feld.
	 */
	private String					feld;

	/**
	 * Das Feld KENNZEICHEN UNFALL des Satzes.
	 */
	private char					ursacheDerAU;

	@Override
	protected Fehlerkatalog getFehlerkatalog() {
		return FehlerkatalogAAG.getInstance();
	}

	@Override
	public String getKennung() {
		return KENNUNG;
	}

	@Override
	public int getLaenge() {
		return BAUSTEIN_LAENGE;
	}

	/**
	 * Kann von anderen Prüfern nach Ausführung der Prüfungen auf das Storno-Kennzeichen geprüft werden. Wichtig. Vor
	 * jedem Arbeitsschritt auf false resetten!
	 */
	public boolean isStorno() {
		return storno;
	}

	/**
	 * Runs the checks in a fixed order because later checks read state that earlier ones set.
	 * KENNZV sets storno, EZEIT-VOM sets erstattungszeitraumVon, ART DER AUSFALLZEIT sets
	 * artDerAusfallzeit, FAGANT sets fortgezahlteArbeitgeberanteile and KENNZEICHEN UNFALL sets
	 * ursacheDerAU. Moving a reader above its writer makes it see the previous record's value.
	 */
	@Override
	public void pruefe() throws DatenlaengeNichtErwartetException {
		// Reset first so a storno flag from the previous record never carries over, since
		// pruefeKENNZVUndSetzeStorno only ever sets it to true.
		storno = false;

		pruefeKEFehler001();
		pruefeKENNZVUndSetzeStorno();
		// Must run after KENNZV, which sets storno for the F_026 check, and before EZEIT-BIS and
		// LAT, which compare against erstattungszeitraumVon.
		pruefeEZEITVOMUndSetzeErstattungszeitraumMitStornobezug();
		pruefeEZEITBIS();
		pruefeARTAB();
		pruefeEG();
		pruefeARTEGMitStornobezug();
		pruefeAUSFALLZ();
		// Must run before AZWOECH and AZTGL, which read the first character of artDerAusfallzeit.
		pruefeARTAUSFALLZUndSetzeArtDerAusfallzeit();
		pruefeAZWOECH();
		pruefeAZTGL();
		pruefeFBRUTAU();
		pruefeFAGANT();
		pruefeESATZ();
		pruefeEBU();
		// Must run before ABTG, which reads ursacheDerAU.
		pruefeURAU();
		pruefeABTGMitStornobezug(); // im Storno eingeschränkt geprüft
		pruefeAUTG();
		pruefeRESERVE1MitStornobezug(); // im Storno nicht geprüft
		pruefeLAT();
		pruefeEZB();
		pruefeSVAEMitStornobezug(); // im Storno nicht geprüft
		pruefeRESERVE2();

	}

	/**
	 * Logische Prüfungen zum Feld ABTRETUNG = 32-32.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeABTGMitStornobezug() throws DatenlaengeNichtErwartetException {

		feld = Utility.getSubstring(getSatz(), 32, 33);

		if (!Utility.istJaOderNeinKuerzel(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
		}

		// ABTG must be J only outside storno and only when KENNZEICHEN UNFALL is '1'. The J/N
		// format check above runs in every case.
		if (!isStorno() && this.ursacheDerAU == KENNZEICHEN_SCHAEDIGUNG_DURCH_DRITTE) {
			if (!Utility.istJaKuerzel(feld)) {
				getRueckgabe().addRueckgabeMeldung(F_071);
			}
		}
	}

	/**
	 * Logische Prüfungen zum Feld ART DER ABRECHNUNG = 21-21.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeARTAB() throws DatenlaengeNichtErwartetException {

		feld = Utility.getSubstring(getSatz(), 21, 22);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
		}
		// The field is one character, so indexOf tests whether it is one of the allowed
		// characters, e.g. "2" in "01" gives -1.
		if (GUELTIGE_KENNZEICHEN_ART_DER_ABRECHNUNG.indexOf(feld) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	/**
	 * Logische Prüfungen zum Feld ART DER AUSFALLZEIT = 39-39.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeARTAUSFALLZUndSetzeArtDerAusfallzeit() throws DatenlaengeNichtErwartetException {

		this.artDerAusfallzeit = feld = Utility.getSubstring(getSatz(), 38, 39);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_090);
		}
		if (GUELTIGE_KENNZEICHEN_ART_DER_AUSFALLZEIT.indexOf(feld) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_092);
		}

	}

	/**
	 * Logische Prüfungen zum Feld ART DES ENTGELTS = 31-31.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeARTEGMitStornobezug() throws DatenlaengeNichtErwartetException {

		feld = Utility.getSubstring(getSatz(), 31, 32);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
		}
		// In storno only the numeric format is checked, not the value range.
		if (!storno && (GUELTIGE_KENNZEICHEN_ART_DES_ENTGELDS.indexOf(feld) < 0)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
	}

	/**
	 * Logische Prüfungen zum Feld AUSFALLZEIT = 33-38.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeAUSFALLZ() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 33, 38);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
			// A non-numeric value stops here, so the zero check runs only on digits.
			return;
		}

		if (Utility.bestehtNurAusZero(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_082);
		}
	}

	/**
	 * Logische Prüfungen zum Feld KENNZEICHEN 1.ARBEITSUNFÄHIGKEITSTAG = Satz(80-80).
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             nicht erwartet
	 */
	private void pruefeAUTG() throws DatenlaengeNichtErwartetException {

		feld = Utility.getSubstring(getSatz(), 80, 81);

		if (!Utility.istJaOderNeinKuerzel(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_170);
		}

	}

	/**
	 * Logische Prüfungen zum Feld TÄGLICHE ARBEITSZEIT = Satz(43-47).
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             nicht erwartet
	 */
	private void pruefeAZTGL() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 43, 47);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_110);
		}
		// The range check applies only when ART DER AUSFALLZEIT is '3'. The field is four
		// characters wide, matching the "0001" and "2400" bounds.
		if (artDerAusfallzeit.charAt(0) == '3') {
			if (!Utility.istZwischen(feld, ARBEITSZEIT_TAEGLICH_MIN, ARBEITSZEIT_TAEGLICH_MAX)) {
				getRueckgabe().addRueckgabeMeldung(F_112);
			}
		}
	}

	/**
	 * Logische Prüfungen zum Feld WÖCHENTLICHE ARBEITSZEIT = 39-43.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeAZWOECH() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 39, 43);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_100);
		}
		// A zero weekly working time is reported only for ART DER AUSFALLZEIT '3'.
		if (this.artDerAusfallzeit.charAt(0) == '3') {
			if (Utility.bestehtNurAusZero(feld)) {
				getRueckgabe().addRueckgabeMeldung(F_102);
			}
		}
	}

	/**
	 * Logische Prüfungen zum Feld ERSTATTUNGSBETRAG = 70-79.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeEBU() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 70, 79);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_150);
		}
		if (Utility.bestehtNurAusZero(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_152);
		}
	}

	/**
	 * Logische Prüfungen zum Feld ENTGELT = 22-31 (zeitraumbezogenes gesetzliche Arbeitsentgelt).
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             die länge nicht erwartet exception
	 */
	private void pruefeEG() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 22, 31);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
		}
		if (Utility.bestehtNurAusZero(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_052);
		}

	}

	/**
	 * Logische Prüfungen zum Feld PROZENTSATZ DER ERSTATTUNG = Satz(65-70).
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             notwendig
	 */
	private void pruefeESATZ() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 65, 70);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_140);
		}
		if (Utility.bestehtNurAusZero(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_142);
		}
	}

	/**
	 * Logische Prüfungen zum Feld ERSTATTUNGSFÄHIGE ARBEITGEBERZUWENDUNGEN = 93-102.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             notwendig
	 */
	private void pruefeEZB() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 93, 102);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_200);
			return;
		}
	}

	/**
	 * Logische Prüfungen zum Feld ENDE DES ERSTATTUNGSZEITRAUM = 13-21.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             zwingend
	 */
	private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 13, 21);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_030);
			return;
		}

		if (!Utility.istDatumLogischRichtig(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_032);
			return;
		}

		// Plain string comparison is valid because both dates are fixed-width digit strings with
		// the year first, e.g. "20230131" < "20230201".
		if ((erstattungszeitraumVon != null) && (feld.compareTo(erstattungszeitraumVon) < 0)) {
			getRueckgabe().addRueckgabeMeldung(F_034);
		}

		// The first four characters are the year, so 20231231 to 20240102 is reported even though
		// the order is correct.
		if ((erstattungszeitraumVon != null) && !feld.substring(0, 4).equals(erstattungszeitraumVon.substring(0, 4))) {
			getRueckgabe().addRueckgabeMeldung(F_036);
		}
	}

	/**
	 * Logische Prüfungen zum Feld BEGINN DES ERSTATTUNGSZEITRAUM = 5-13.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             zwingend
	 */
	private void pruefeEZEITVOMUndSetzeErstattungszeitraumMitStornobezug() throws DatenlaengeNichtErwartetException {
		// Cleared to null on any format error, so EZEIT-BIS and LAT skip their comparisons instead
		// of comparing against an invalid date.
		this.erstattungszeitraumVon = feld = Utility.getSubstring(getSatz(), 5, 13);

		if (!Utility.bestehtNurAusDigits(feld)) {
			this.erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_020);
			return;
		}

		if (!Utility.istDatumLogischRichtig(feld)) {
			this.erstattungszeitraumVon = null;
			getRueckgabe().addRueckgabeMeldung(F_022);
			return;
		}

		// EZEIT-VOM darf nicht vor Besch-Seit liegen
		if ((satzPruefer != null) && (satzPruefer.getBeschaeftigtSeit() != null)) {
			if (feld.compareTo(satzPruefer.getBeschaeftigtSeit()) < 0) {
				getRueckgabe().addRueckgabeMeldung(F_024);
			}
		}

		// EZEIT-VOM <= DATUM ERSTELLUNG + 1 Tag, im Storno nicht geprüft
		if (!storno && (satzPruefer != null) && (satzPruefer.getDatumErstellung() != null)) {
			// Skipped in storno and when no SatzDSERPruefer or creation date is available.
			if (feld.compareTo(Utility.addTage(satzPruefer.getDatumErstellung(), 1)) > 0) {
				getRueckgabe().addRueckgabeMeldung(F_026);
			}
		}
	}

	/**
	 * Logische Prüfungen zum Feld FORTGEZAHLTE ARBEITGEBERANTEILE = 56-65.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             the datenlaenge nicht erwartet exception
	 */
	private void pruefeFAGANT() throws DatenlaengeNichtErwartetException {

		this.fortgezahlteArbeitgeberanteile = feld = Utility.getSubstring(getSatz(), 56, 65);

		if (!Utility.bestehtNurAusDigits(feld)) {
			// Null marks the value as unusable, so SVAE skips its F_222 comparison.
			this.fortgezahlteArbeitgeberanteile = null;
			getRueckgabe().addRueckgabeMeldung(F_130);
		}
	}

	/**
	 * Logische Prüfungen zum Feld FORTGEZAHLTES BRUTTOARBEITSENTGELT = Satz (47-56).
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             nicht erwartet
	 */
	private void pruefeFBRUTAU() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 47, 56);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_120);
		}
		if (Utility.bestehtNurAusZero(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_122);
		}
	}

	/**
	 * Logische Prüfungen zum Feld KENNUNG = 0-4.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             notwendig
	 */
	private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 0, 4);

		if (!getKennung().equals(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_001);
		}
	}

	/**
	 * Logische Prüfungen zum Feld KENNZEICHEN VERARBEITUNG = 4-5.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeKENNZVUndSetzeStorno() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 4, 5);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_010);
		}
		if (GUELTIGE_KENNZEICHEN_VERARBEITUNG.indexOf(feld) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_012);
		}
		// Only "1" sets storno. "0" leaves it false, and invalid values are reported above without
		// setting it.
		if (KENNZEICHEN_VERARBEITUNG_STORNO.equals(feld)) {
			storno = true;
		}
	}

	/**
	 * Logische Prüfungen zum Feld LETZTER ARBEITSTAG = 85-93.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             nicht erwartet
	 */
	private void pruefeLAT() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 85, 93);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_190);
			return;
		}

		if (!Utility.istDatumLogischRichtig(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_192);
			return;
		}

		// LAT must be strictly before EZEIT-VOM, so an equal date is also reported.
		if ((erstattungszeitraumVon != null) && !(feld.compareTo(erstattungszeitraumVon) < 0)) {
			getRueckgabe().addRueckgabeMeldung(F_194);
		}
	}

	/**
	 * Logische Prüfungen zum Feld RESERVE, 2.Teil = 111-202.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             notwendig
	 */
	private void pruefeRESERVE2() throws DatenlaengeNichtErwartetException {
		// This reserve runs up to BAUSTEIN_LAENGE and must contain only blanks.
		feld = Utility.getSubstring(getSatz(), 111, 202);

		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_210);
		}
	}

	/**
	 * Logische Prüfungen zum Feld SVAE = Satz (102-111).
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             zwingend
	 */
	private void pruefeSVAEMitStornobezug() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 102, 111);

		// im Storno nicht geprüft
		if (!storno) {
			if (!Utility.bestehtNurAusDigits(feld)) {
				getRueckgabe().addRueckgabeMeldung(F_220);
			}

			// Done only when FAGANT was numeric. F_222 is the rule that SVAE must be above zero
			// when FAGANT is.
			if ((fortgezahlteArbeitgeberanteile != null)
					&& Utility.istVerletztArg1NichtZeroDannArg2NichtZero(fortgezahlteArbeitgeberanteile, feld)) {
				getRueckgabe().addRueckgabeMeldung(F_222);
			}
		}
	}

	/**
	 * Logische Prüfungen zum Feld RESERVE, 1.Teil = 81-85. Im Storno wird dieses Reservefeld nicht geprüft.
	 *
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE1MitStornobezug() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 81, 85);

		// The reserve field may carry content in storno, so it must be blank only otherwise.
		if (!isStorno()) {
			if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(feld)) {
				getRueckgabe().addRueckgabeMeldung(F_184);
			}
		}
	}

	/**
	 * Logische Prüfungen zum Feld KENNZEICHEN UNFALL= Satz (79-80).
	 *
	 * @throws DatenlaengeNichtErwartetException
	 *             the datenlaenge nicht erwartet exception
	 */
	private void pruefeURAU() throws DatenlaengeNichtErwartetException {
		feld = Utility.getSubstring(getSatz(), 79, 80);
		// The character is stored before validation, so an invalid value simply never matches '1'
		// in the ABTG check.
		ursacheDerAU = feld.charAt(0);

		if (!Utility.bestehtNurAusDigits(feld)) {
			getRueckgabe().addRueckgabeMeldung(F_160);
		}
		if (GUELTIGE_KENNZEICHEN_URSACHE_AU.indexOf(feld) < 0) {
			getRueckgabe().addRueckgabeMeldung(F_162);
		}
	}

	/**
	 * Optional. Without it the EZEIT-VOM comparisons against BESCH-SEIT and the creation date are
	 * skipped.
	 */
	public void setSatzPruefer(SatzDSERPruefer satzPruefer) {
		this.satzPruefer = satzPruefer;
	}

}
