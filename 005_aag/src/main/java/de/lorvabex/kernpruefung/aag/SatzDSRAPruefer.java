/*
 * Checks one fixed-length DSRA record of 351 characters and then the DBRA, DBAP and DBNA data
 * blocks that may follow it. Each error is recorded as a message in the Rueckgabe object instead
 * of stopping the run. pruefe reads fields at fixed offsets in a set order, and some steps depend
 * on state set by earlier ones (storno, the attached block texts). Each block found is handed to
 * its own checker, which shares the Rueckgabe, Vorlaufsatz and processing date. A total length
 * check runs last.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.TotalabweisungException;
import de.lorvabex.kernpruefung.Utility;

public class SatzDSRAPruefer extends SatzPruefer implements
		SatzDSRAPrueferFehlerkatalog {

	public static final String KENNUNG = "DSRA";
	private static final int SATZ_LAENGE = 351;
	private static final String GUELTIGE_VERSIONSNUMMER = "02";

	private static final String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "01";
	private static final String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "02";
	private static final String ABGABEGRUND_MUTTERSCHAFT = "03";

	/**
	 * Blocks start right after the 351-character record, so this equals SATZ_LAENGE.
	 */
	private static final int BEGINN_BAUSTEINE_INDEX = 351;

	/**
	 * Scratch buffer that each check overwrites with the field it is reading; it holds no meaning
	 * between steps.
	 */
	private String wert;
	private String nummerEmpfaenger;
	private String abgabegrund;
	/**
	 * Three states: TRUE or FALSE from a valid J/N flag, null when the flag was invalid and the
	 * cancellation reference is unknown.
	 */
	private Boolean storno;
	/**
	 * Holds the same three objects as the typed fields below, so length sums can loop over all
	 * blocks.
	 */
	private Pruefer[] bausteinPruefer = new Pruefer[3];
	private BausteinDBRAPruefer bausteinDBRAPruefer;
	private BausteinDBAPPruefer bausteinDBAPPruefer;
	private BausteinDBNAPruefer bausteinDBNAPruefer;

	public SatzDSRAPruefer() {
		bausteinPruefer[0] = bausteinDBRAPruefer = new BausteinDBRAPruefer();
		bausteinPruefer[1] = bausteinDBAPPruefer = new BausteinDBAPPruefer();
		bausteinPruefer[2] = bausteinDBNAPruefer = new BausteinDBNAPruefer();
	}

	public String getAbgabegrund() {
		return abgabegrund;
	}

	/**
	 * Start of the next block = 351 plus the lengths of blocks already attached. For example, once
	 * DBRA is set, DBAP is looked for at 351 + DBRA length. This is why the blocks must be
	 * attached in the order DBRA, DBAP, DBNA.
	 */
	private int getBeginnIndexDesNaechstenBausteins() {
		return BEGINN_BAUSTEINE_INDEX + getLaengeAllerImSatzVorhandenenBausteine();
	}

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
		return SATZ_LAENGE;
	}

	/**
	 * Only blocks whose text has been set (non-null) count toward the length.
	 */
	private int getLaengeAllerImSatzVorhandenenBausteine() {
		int laenge = 0;
		for (Pruefer einBausteinPruefer:bausteinPruefer) {
			if (einBausteinPruefer.getSatz() != null) {
				laenge=laenge+einBausteinPruefer.getLaenge();
			}
		}
		return laenge;
	}

	/**
	 * Clears any block text left from an earlier record so that offsets start again at 351.
	 */
	private void initialisiereBausteine() {
		for (Pruefer einBausteinPruefer:bausteinPruefer) {
			einBausteinPruefer.setSatz(null);
		}		
	}

	public Boolean isStorno() {
		return storno;
	}

	/**
	 * Reads the four characters at the next block position. If the record is too short, the
	 * exception is taken to mean the block is absent.
	 */
	private boolean istDatenbausteinVorhanden(String kennung) {
		String kennungImSatz;
		try {
			kennungImSatz = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(),
					getBeginnIndexDesNaechstenBausteins() + 4);
		} catch (DatenlaengeNichtErwartetException e) {
			return false;
		}
		return kennungImSatz.equals(kennung); 
	}

	@Override
	public void pruefe() throws DatenlaengeNichtErwartetException {
		
		// Runs outside the try, so this message is recorded even if later steps abort.
		pruefeKE();

		try {
		
			pruefeABSN();

			pruefeEPNRUndSetzeNummerEmpfaenger();
	
			pruefeED();
			
			pruefeFEKZ();
	
			pruefeFEAN();
	
			pruefeVSNR();
	
			pruefeBBNRAG();
	
			pruefeBBNRAS();
	
			// Must run before the two checks below, which read storno.
			pruefeGDUndSetzeAbgabegrund();
	
			pruefeKENNZSTUndSetzeStorno();
	
			pruefeVERNRMitStornobezug();
	
			pruefeDSIDMitStornobezug();

			// Must come before the MM* steps, because block positions are worked out from which
			// blocks are set.
			initialisiereBausteine();
			
			pruefeMMRMUndSetzeSatzImBaustein();
			
			if (bausteinDBRAPruefer.getSatz()!=null) {
				bausteinDBRAPruefer.setRueckgabe(getRueckgabe());
				bausteinDBRAPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBRAPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				// Only the DBRA checker is also given this record checker.
				bausteinDBRAPruefer.setSatzPruefer(this);
				bausteinDBRAPruefer.pruefe();
			}
			
			pruefeMMAPUndSetzeSatzImBaustein();
			
			if (bausteinDBAPPruefer.getSatz()!=null) {
				bausteinDBAPPruefer.setRueckgabe(getRueckgabe());
				bausteinDBAPPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBAPPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBAPPruefer.pruefe();
			}
			
			pruefeMMNAUndSetzeSatzImBaustein();
			
			if (bausteinDBNAPruefer.getSatz()!=null) {
				bausteinDBNAPruefer.setRueckgabe(getRueckgabe());
				bausteinDBNAPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBNAPruefer.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBNAPruefer.pruefe();
			}

			pruefeFehler910();

		} catch (DatenlaengeNichtErwartetException e) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		} catch (TotalabweisungException e) {
			return;
		}
	}

	private void pruefeABSN() throws DatenlaengeNichtErwartetException {
		// Characters 9 to 24, right-trimmed. A value starting with "A" is validated as a sender
		// number, anything else as a BBNR. Both failures give F_020.
		wert = Utility.trimRechts(Utility.getSubstring(getSatz(), 9, 24));
		// Absendernummer beginnt mit "A"
		if (wert.startsWith("A")) {
			if (!Utility.istAbsendernummerPlausibel(wert)) {
				getRueckgabe().addRueckgabeMeldung(F_020);				
			}
		// sonst Betriebsnummer (BBNR)
		} else {
			if (!Utility.istBBNRPlausibel(wert)) {
				getRueckgabe().addRueckgabeMeldung(F_020);				
			}			
		}
	}

	private void pruefeBBNRAG() throws DatenlaengeNichtErwartetException {
		wert = Utility.trimRechts(Utility.getSubstring(getSatz(), 95, 110));
		if (!Utility.istBBNRPlausibel(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_130);
		}
	}

	private void pruefeBBNRAS() throws DatenlaengeNichtErwartetException {
		// This field may be blank. Only non-blank values are trimmed and validated.
		wert = Utility.getSubstring(getSatz(), 130, 145);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(wert)) {
			return;
		}
		if (!Utility.istBBNRPlausibel(Utility.trimRechts(wert))) {
			getRueckgabe().addRueckgabeMeldung(F_150);
		}
	}

	private void pruefeDSIDMitStornobezug()
			throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 148, 180);
		// Stornobezug ?
		if (storno == null || storno == true) {
			return;
		}
		if (!Utility.bestehtNurAusZeichenEinerDatensatzID(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_220);
		}
	}

	private void pruefeED() throws DatenlaengeNichtErwartetException {
		// Twenty characters, all digits. The first 8 are the date and the next 6 the time.
		wert = Utility.getSubstring(getSatz(), 41, 61);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_050);
			return;
		}
		String nurDatum = wert.substring(0, 8);
		if (!Utility.istDatumLogischRichtig(nurDatum)) {
			getRueckgabe().addRueckgabeMeldung(F_052);
			// A date that is not logically valid stops the check here. A date later than
			// processing still lets the time be checked.
			return;
		}
		// Compared as strings: compareTo > 0 means the record date sorts after the processing
		// date.
		if (nurDatum.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe().addRueckgabeMeldung(F_054);
		}
		String nurZeit = wert.substring(8, 14);
		if (!Utility.istZeitLogischRichtig(nurZeit)) {
			getRueckgabe().addRueckgabeMeldung(F_056);
		}
	}

	private void pruefeEPNRUndSetzeNummerEmpfaenger()
			throws DatenlaengeNichtErwartetException {
		// Stored in a field of its own, unlike the other values, so it is kept after this step.
		nummerEmpfaenger = Utility.trimRechts(Utility.getSubstring(getSatz(),
				24, 39));
		// Empfängernummer beginnt mit "A"
		if (nummerEmpfaenger.startsWith("A")) {
			if (!Utility.istAbsendernummerPlausibel(nummerEmpfaenger)) {
				getRueckgabe().addRueckgabeMeldung(F_030);				
			}
		// sonst Betriebsnummer (BBNR)
		} else {
			if (!Utility.istBBNRPlausibel(nummerEmpfaenger)) {
				getRueckgabe().addRueckgabeMeldung(F_030);				
			}			
		}
	}

	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 62, 63);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_070);
			return;
		}
		// An error flag of "0" requires an error count of exactly "0".
		if (getFehlerkennzeichen().equals("0") && !wert.equals("0")) {
			getRueckgabe().addRueckgabeMeldung(F_072);
		}
	}

	/**
	 * Skipped when the error flag is "1". Otherwise the length must equal 351 plus the present
	 * blocks. For example, with no blocks a 352-character record gives F_910.
	 */
	private void pruefeFehler910() throws DatenlaengeNichtErwartetException {
		if (getFehlerkennzeichen().equals("1")) {
			return;
		}
		if (getLaengeAllerImSatzVorhandenenBausteine()
				+ getLaenge() != getSatz().length()) {
			getRueckgabe().addRueckgabeMeldung(F_910);
		}
	}

	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		wert = getFehlerkennzeichen();
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_060);
			return;
		}
		if (!Utility.istFehlerkennzeichen(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_062);
		}
	}

	private void pruefeGDUndSetzeAbgabegrund()
			throws DatenlaengeNichtErwartetException {
		// Two characters at 145. The raw value is stored and returned by getAbgabegrund even when
		// it is invalid.
		abgabegrund = Utility.getSubstring(getSatz(), 145, 147);
		if (!Utility.bestehtNurAusDigits(abgabegrund)) {
			getRueckgabe().addRueckgabeMeldung(F_160);
			return;
		}
		if (!(ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund)
				|| ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund) || ABGABEGRUND_MUTTERSCHAFT
					.equals(abgabegrund))) {
			getRueckgabe().addRueckgabeMeldung(F_162);
		}
	}

	private void pruefeKE() {
		if (!istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			getRueckgabe()
					.addRueckgabeMeldung(F_004);
		}		
	}

	private void pruefeKENNZSTUndSetzeStorno()
			throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 147, 148);
		if (!Utility.istJaOderNeinKuerzel(wert)) {
			// neutral setzen, Stornobezug ist dann unbekannt
			storno = null;
			getRueckgabe().addRueckgabeMeldung(F_170);
			return;
		}
		// A valid flag becomes TRUE only for the yes form and FALSE otherwise.
		storno = Utility.istJaKuerzel(wert);
	}
	
	private void pruefeMMAPUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		// Flag at position 249. If it is not yes, F_190 is recorded and no DBAP block is attached.
		// If it is yes but the next block ID is not "DBAP", the whole record is rejected.
		wert = Utility.getSubstring(getSatz(), 249, 250);
		if (!Utility.istJaKuerzel(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_190);
			return;
		}
		if (!istDatenbausteinVorhanden("DBAP")) {
			getRueckgabe().addRueckgabeMeldung(F_192);
			throw new TotalabweisungException();
		}
		// Takes the block text from the computed start for the DBAP length and stores it in the
		// checker, which marks the block as present.
		wert = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(),
				getBeginnIndexDesNaechstenBausteins() + bausteinDBAPPruefer.getLaenge());		
		bausteinDBAPPruefer.setSatz(wert);	
	}

	private void pruefeMMNAUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		// Flag at position 250 for the DBNA block, which is looked for after any DBRA and DBAP
		// already attached.
		wert = Utility.getSubstring(getSatz(), 250, 251);
		if (!Utility.istJaKuerzel(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_200);
			return;
		}
		if (!istDatenbausteinVorhanden("DBNA")) {
			getRueckgabe().addRueckgabeMeldung(F_202);
			throw new TotalabweisungException();
		}
		wert = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(),
				getBeginnIndexDesNaechstenBausteins() + bausteinDBNAPruefer.getLaenge());
		bausteinDBNAPruefer.setSatz(wert);
	}
	
	private void pruefeMMRMUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		// Flag at position 248. DBRA is the first block, so it is looked for at 351.
		wert = Utility.getSubstring(getSatz(), 248, 249);
		if (!Utility.istJaKuerzel(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_180);
			return;
		}
		if (!istDatenbausteinVorhanden("DBRA")) {
			getRueckgabe().addRueckgabeMeldung(F_182);
			throw new TotalabweisungException();
		}
		wert = Utility.getSubstringSoweitMoeglich(getSatz(), getBeginnIndexDesNaechstenBausteins(),
				getBeginnIndexDesNaechstenBausteins() + bausteinDBRAPruefer.getLaenge());	
		bausteinDBRAPruefer.setSatz(wert);
	}

	private void pruefeVERNRMitStornobezug()
			throws DatenlaengeNichtErwartetException {
		wert = Utility.getSubstring(getSatz(), 39, 41);
		if (!Utility.bestehtNurAusDigits(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_040);
			return;
		}
		// Stornobezug ?
		if (storno == null || storno == true) {
			return;
		}
		if (!GUELTIGE_VERSIONSNUMMER.equals(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_042);
		}
	}

	private void pruefeVSNR() throws DatenlaengeNichtErwartetException {
		// Twelve characters, split 2 + 6 + 1 + 2 + 1: area, birth date, initial letter, serial
		// number, check digit. A blank field is allowed.
		wert = Utility.getSubstring(getSatz(), 63, 75);
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(wert)) {
			return;
		}
		// in Alphanumerisch, Bereich, Geburtsdatum, Anfangsbuchstabe, Seriennr, Prüfziffer
		// zerlegen
		if (!Utility.bestehtNurAusAlphanums(wert)) {
			getRueckgabe().addRueckgabeMeldung(F_080);
			return;
		}
		String bereichsnummer = wert.substring(0, 2);
		String geburtsdatum = wert.substring(2, 8);
		String anfangsbuchstabeGeburtsname = wert.substring(8, 9);
		String seriennummer = wert.substring(9, 11);
		String pruefziffer = wert.substring(11, 12);
		if (!( Utility.bestehtNurAusDigits(bereichsnummer)
				&& Utility.bestehtNurAusDigits(geburtsdatum)
				&& Utility.bestehtNurAusAlphas(anfangsbuchstabeGeburtsname, 1)
				&& Utility.bestehtNurAusDigits(seriennummer)
				&& Utility.bestehtNurAusDigits(pruefziffer)
			)	) {
			getRueckgabe().addRueckgabeMeldung(F_082);
			return;
		}
		// These three checks are independent, so one number can collect F_084, F_086 and F_088
		// together.
		if (!Utility.istBereichsnummerEinerVersicherungsnummer(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung(
					F_084);
		}
		if (!Utility
				.istGeburtsdatumDerVersicherungsnummerGueltig(geburtsdatum)) {
			getRueckgabe().addRueckgabeMeldung(
					F_086);
		}
		if (!Utility.istGueltigePruefzifferEinerVersicherungsnummer(wert)) {
			getRueckgabe().addRueckgabeMeldung(
					F_088);
		}
		// Interim area numbers are rejected only when the Vorlaufsatz procedure mark is "AGAAG".
		if ("AGAAG".equals(getVorlaufsatz().getVerfahrensmerkmal())
				&& Utility.istBereichEinerInterimsversicherungsnummer(bereichsnummer)) {
			getRueckgabe().addRueckgabeMeldung(
					F_090);
		}
	}
}
