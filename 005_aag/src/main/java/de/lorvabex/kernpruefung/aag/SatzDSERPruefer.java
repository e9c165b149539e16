package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.TotalabweisungException;
import de.lorvabex.kernpruefung.Utility;

import java.util.Calendar;

/**
 * Die Klasse implementiert die Kernpr&uuml;fungen des AAG f&uuml;r den Satz
 * DSER.
 * 
 */
public class SatzDSERPruefer extends SatzPruefer implements
		SatzDSERPrueferFehlerkatalog {

	private final static String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "01";

	private final static String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "02";

	private final static String ABGABEGRUND_MUTTERSCHAFT = "03";

	/**
	 * Flag pattern for MMDBAU, MMDBBT, MMDBZU at 348 to 350; J marks the one block that reason 01
	 * requires.
	 */
	private final static String BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "JNN";

	private final static String BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "NJN";

	private final static String BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT = "NNJ";

	private final static String BBNR_AUSGLEICHSKASSE_FUER_AUGENOPTIKER = "33868451";

	/**
	 * Card numbers accepted as BBNR-KK when ART-VERS is 3.
	 */
	private final static String[] BBNRS_DER_MINIJOB_ZENTRALE = { "98000006",
			"98094032" };

	/**
	 * Equals SATZ_LAENGE, because the first block starts right after DSER.
	 */
	private final static int BEGINN_BAUSTEINE_INDEX = 455;

	private final static String GUELTIGE_PROGRAMMART = "12";

	private final static String GUELTIGE_VERSIONSNUMMER = "05";

	public final static String KENNUNG = "DSER";

	/**
	 * Anzahl der Datenbausteinmerkmale f&uuml;r die Pr&uuml;fung der
	 * Abgabegrundkombination
	 */
	private final static int MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG = 3;

	/**
	 * Index des ersten Merkmals, das angibt, ob ein Baustein im Satz vorhanden
	 * ist. Diese Indexangabe ist nur f&uuml;r die Pr&uuml;fung der
	 * Abgabegrundkombination gedacht. Zusammen mit der Anzahl der Merkmale kann
	 * daraus die Abgabegrundkombination auf Korrektheit gepr&uuml;ft werden
	 */
	private final static int MERKMALE_BAUSTEINE_BEGINN_INDEX = 348;

	/**
	 * L&auml;nge des Satzes
	 */
	private final static int SATZ_LAENGE = 455;

	private final static String SONDERZEICHEN_AKTENZEICHEN_VERURSACHER = " .-/";

	/**
	 * BBNR-KK values rejected with DSER111 in AGAAG.
	 */
	private final static String[] UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG = {
			"32023311", "35382142", "37912580", "47056789", "15451439" };

	private final static String VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG = "3";

	private final static String VERSICHERUNGSART_GKV = "0";

	private final static String VERSICHERUNGSART_LKK = "2";

	private final static String VERSICHERUNGSART_PRIVAT = "1";

	private String abgabegrund;

	private BausteinDBAAPruefer bausteinDBAAPruefer;

	private BausteinDBAUPruefer bausteinDBAUPruefer;

	private BausteinDBBTPruefer bausteinDBBTPruefer;

	private BausteinDBBVPruefer bausteinDBBVPruefer;

	private BausteinDBNAPruefer bausteinDBNAPruefer;

	private BausteinDBZUPruefer bausteinDBZUPruefer;

	private Pruefer[] bausteinPruefer;

	private String bBNREinzugsstelleKrankenkasse;

	private String beschaeftigtSeit;

	private String datumErstellung;

	private String nummerEmpfaenger;

	/**
	 * Scratch value overwritten by each field check. Together with the other fields it holds state
	 * for one record, so one instance checks one record at a time.
	 */
	private String aktuellerWert;

	public SatzDSERPruefer() {
		// Holds all six block checkers, so resetting and summing lengths covers each one. The
		// order here does not affect offsets, because lengths are summed.
		bausteinPruefer = new Pruefer[6];
		bausteinPruefer[0] = bausteinDBAAPruefer = new BausteinDBAAPruefer();
		bausteinPruefer[1] = bausteinDBAUPruefer = new BausteinDBAUPruefer();
		bausteinPruefer[2] = bausteinDBBTPruefer = new BausteinDBBTPruefer();
		bausteinPruefer[3] = bausteinDBBVPruefer = new BausteinDBBVPruefer();
		bausteinPruefer[4] = bausteinDBNAPruefer = new BausteinDBNAPruefer();
		bausteinPruefer[5] = bausteinDBZUPruefer = new BausteinDBZUPruefer();
	}

	/**
	 * Pr&uuml;ft, ob ein String nur aus g&uuml;ltigen Zeichen besteht. G&uuml;ltig
	 * sind im String: <br>
	 * Buchstaben, Ziffern und <br>
	 * die Sonderzeichen {@value #SONDERZEICHEN_AKTENZEICHEN_VERURSACHER}.
	 * 
	 * @param zeichenkette
	 *            die zu pr&uuml;fende Zeichenkette
	 * @return die Zeichenkette ist g&uuml;ltig: <code>true</code><br>
	 *         die Zeichenkette ist nicht g&uuml;ltig: <code>false</code>
	 */
	private boolean bestehtNurAusGueltigenZeichenFuerAktenzeichenVerursacher(
			String zeichenkette) {
		// An empty string has no characters to reject and is valid.
		for (int i = 0; i < zeichenkette.length(); i++) {
			char c = zeichenkette.charAt(i);
			if (!Utility.istBuchstabe(c, false)
					&& !Character.isDigit(c)
					&& SONDERZEICHEN_AKTENZEICHEN_VERURSACHER.indexOf(c) < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Berechnet den Beginn des n&auml;chsten Bausteines im Satz. Der erste
	 * Baustein folgt auf den Satz DSER. Um den Index f&uuml;r den n&auml;chsten
	 * Baustein zu berechnen, wird deswegen die L&auml;nge der bisher im Satz
	 * vorhandenen Bausteine zur L&auml;nge des Satzes DSER addiert.
	 * 
	 * @return Der Index des n&auml;chsten Bausteins.
	 */
	private int getBeginnIndexDesNaechstenBausteins() {
		// Blocks follow the 455 characters of DSER directly, so the next block starts after DSER
		// plus every block already assigned. For example, with only DBAU assigned and a DBAU
		// length of L, the next block starts at 455 + L. This is why the MMDB steps in pruefe must
		// run in the order DBAU, DBBT, DBZU, DBBV, DBNA, DBAA: each one finds its block at the
		// offset left by the ones before.
		return BEGINN_BAUSTEINE_INDEX + getLaengeAllerImSatzVorhandenenBausteine();
	}

	/**
	 * Gibt das im Satz enthaltene Datum BESCH-SEIT zur&uuml;ck.
	 * 
	 * @return das im Satz enthaltene Datum BESCH-SEIT.
	 */
	public String getBeschaeftigtSeit() {
		return beschaeftigtSeit;
	}

	/**
	 * Gibt das im Satz enthaltene Erstellungsdatum zur&uuml;ck.
	 * 
	 * @return das im Satz enthaltene Erstellungsdatum.
	 */
	public String getDatumErstellung() {
		return datumErstellung;
	}

	protected Fehlerkatalog getFehlerkatalog() {
		return FehlerkatalogAAG.getInstance();
	}

	/**
	 * Liefert die Satzkennung in der der Pruefer nach uebergebenen
	 * Satzinhalt sucht.
	 * 
	 * @return Die Satzkennung.
	 */
	public String getKennung() {
		return KENNUNG;
	}

	/**
	 * Liefert die L&auml;nge des Satzes.
	 * 
	 * @return L&auml;nge des Satzes.
	 */
	public int getLaenge() {
		return SATZ_LAENGE;
	}

	/**
	 * Berechnet die L&auml;nge aller bisher im Satz vorhandenen Bausteine.
	 * Bausteine, deren Satz nicht gesetzt ist, werden nicht
	 * ber&uuml;cksichtigt.
	 * 
	 * @return Die L&auml;nge aller bisher vorhandenen Bausteine.
	 */
	private int getLaengeAllerImSatzVorhandenenBausteine() {
		int laenge = 0;
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			// Only blocks that have been given a Satz count. The declared getLaenge is added, not
			// the length of the text actually cut out, so a block cut short at the end of the
			// record still shows up as a length mismatch in pruefeFehler910.
			if (einBausteinPruefer.getSatz() != null) {
				laenge += einBausteinPruefer.getLaenge();
			}
		}
		return laenge;
	}

	/**
	 * Setzt f&uuml;r alle Elemente des Bausteinpr&uuml;ferarrays
	 * <code>bausteinPruefer</code> 
	 * den Satz auf <code>null</code>
	 */
	private void initialisiereBausteine(){
		for (Pruefer einBausteinPruefer : bausteinPruefer) {
			einBausteinPruefer.setSatz(null);
		}		
	}
	/**
	 * Prueft, ob eine Betriebsnummer einer Minijob-Zentrale entspricht.
	 * 
	 * @param bBNR
	 *            Betriebsnummer
	 * @return Betriebsnummer ist eine Betriebsnummer einer Minijob-Zentrale:
	 *         <code>true</code><br>
	 *         Betriebsnummer ist keine Betriebsnummer einer Minijob-Zentrale:
	 *         <code>false</code>
	 */
	private boolean istBBNREinerMinijobzentrale(String bBNR) {
		for (String bBNRMinijobzentrale : BBNRS_DER_MINIJOB_ZENTRALE) {
			if (bBNRMinijobzentrale.equals(bBNR)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Pr&uuml;ft ob ein Datenbaustein im aktuellen Satz vorhanden ist
	 * 
	 * @param kennung
	 *            die Kennung des zu pr&uuml;fenden Bausteins
	 * @return der Baustein ist im aktuellen Satz vorhanden <code>true</code><br>
	 *         der Baustein ist im aktuellen Satz nicht vorhanden
	 *         <code>false</code>
	 */
	private boolean istDatenbausteinVorhanden(String kennung) {
		String kennungImSatz;
		try {
			// Reads the 4-character identifier at the next free offset. If that part of the record
			// cannot be read, the block counts as absent instead of ending the check.
			kennungImSatz = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(),
					getBeginnIndexDesNaechstenBausteins() + 4);
		} catch (DatenlaengeNichtErwartetException e) {
			return false;
		}
		return kennungImSatz.equals(kennung);
	}

	/**
	 * Pr&uuml;ft, ob ein Abgabegrund zur Bausteinkombination passt.
	 * 
	 * @param abgabegrund
	 *            der Abgabegrund
	 * @return Abgabegrund passt zu der Bausteinkombination: <code>true</code><br>
	 *         Abgabegrund passt nicht zu der Bausteinkombination:
	 *         <code>false</code>
	 */
	private boolean passtAbgabegrundZurBausteinkombination(String abgabegrund) {
		// The three flags MMDBAU, MMDBBT and MMDBZU sit at 348 to 350. A record shorter than 351
		// characters has no combination to judge, so it passes.
		if (getSatz().length() < (MERKMALE_BAUSTEINE_BEGINN_INDEX
				+ MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG)) {
			// Die Merkmale sind im Satz nicht vorhanden.
			return true;
		}
		String merkmale;
		try {
			merkmale = Utility.getSubstring(getSatz(),
					MERKMALE_BAUSTEINE_BEGINN_INDEX,
					(MERKMALE_BAUSTEINE_BEGINN_INDEX
							+ MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG));
		} catch (DatenlaengeNichtErwartetException e) {
			// Die Merkmale sind nicht vollstaendig im Satz vorhanden.
			return true;
		}
		// Enthalten die Merkmale andere Zeichen als J und N, wird die
		// Kombination hier nicht bewertet.
		for (int i = 0; i < MERKMALE_BAUSTEINE_ANZAHL_FUER_KOMBIPRUEFUNG; i++) {
			char c = merkmale.charAt(i);
			if (c != 'J' && c != 'N') {
				// nicht nur J und N in den Merkmalen
				return true;
			}
		}
		// Jetzt erst wird geprueft, ob der Abgabegrund zur
		// Baustein-Kombination passt.
		if (abgabegrund.equals(ABGABEGRUND_ARBEITSUNFAEHIGKEIT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_ARBEITSUNFAEHIGKEIT);
		}
		if (abgabegrund.equals(ABGABEGRUND_BESCHAEFTIGUNGSVERBOT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_BESCHAEFTIGUNGSVERBOT);
		}
		if (abgabegrund.equals(ABGABEGRUND_MUTTERSCHAFT)) {
			return merkmale.equals(BAUSTEINKOMBINATION_ABGABEGRUND_MUTTERSCHAFT);
		}
		// Alles nicht verboten, was nicht explizit verboten ist
		return true;
	}

	/**
	 * Pr&uuml;ft den DSER.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 * 
	 */
	public void pruefe() throws DatenlaengeNichtErwartetException {
		// Wird true, sobald einer der Bausteine DBAU, DBBT oder DBZU eine
		// Stornierung enthaelt
		boolean isStorno = false;
		// Outside the try because this step reads no field of the record and cannot throw the
		// length exception.
		pruefeKE();
		try {
			pruefeABSN();
			// Sets nummerEmpfaenger, which the BBNR-KK check compares against for DSER112. It must
			// run before pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse.
			pruefeBBNREPUndSetzeNummerEmpfaenger();
			pruefeEDUndSetzeDatumErstellung();
			pruefeFEKZ();
			pruefeFEAN();
			pruefeVSNR();
			pruefeGEBDA();
			pruefeBBNRVU();
			// Sets bBNREinzugsstelleKrankenkasse, which pruefeARTVERS needs for DSER152. It must
			// run before that step.
			pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse();
			pruefeBBNRAS();
			// Sets abgabegrund. pruefeGE, the DBAU/DBBT/DBZU flag checks and
			// pruefeGDMitStornobezug all read it, so it must come first.
			pruefeGDUndSetzeAbgabegrund();
			pruefeBESCHSEITUndSetzeBeschaeftigtSeit();
			pruefeARTVERS();
			pruefeGE();
			pruefeAPRO();
			pruefeRESERVE2();
			pruefeRESERVE4();
			// Must run before the first MMDB step. A Satz left over from the previous record would
			// be counted by getLaengeAllerImSatzVorhandenenBausteine and shift every block offset
			// and the DSER910 length sum.
			initialisiereBausteine();
			pruefeMMDBAUUndSetzeSatzImBaustein();
			// Block checkers add their messages to this record's result and are judged against the
			// same processing date.
			if (bausteinDBAUPruefer.getSatz() != null) {
				bausteinDBAUPruefer.setRueckgabe(getRueckgabe());
				bausteinDBAUPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBAUPruefer
						.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBAUPruefer.setSatzPruefer(this);
				bausteinDBAUPruefer.pruefe();
				if (bausteinDBAUPruefer.isStorno()) {
					isStorno = true;
				}
			}
			pruefeMMDBBTUndSetzeSatzImBaustein();
			if (bausteinDBBTPruefer.getSatz() != null) {
				bausteinDBBTPruefer.setRueckgabe(getRueckgabe());
				bausteinDBBTPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBBTPruefer
						.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBBTPruefer.setSatzPruefer(this);
				bausteinDBBTPruefer.pruefe();
				if (bausteinDBBTPruefer.isStorno()) {
					isStorno = true;
				}
			}
			pruefeMMDBZUUndSetzeSatzImBaustein();
			if (bausteinDBZUPruefer.getSatz() != null) {
				bausteinDBZUPruefer.setRueckgabe(getRueckgabe());
				bausteinDBZUPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBZUPruefer
						.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBZUPruefer.setSatzPruefer(this);
				bausteinDBZUPruefer.pruefe();
				if (bausteinDBZUPruefer.isStorno()) {
					isStorno = true;
				}
			}
			// These checks depend on isStorno. It is only final after DBAU, DBBT and DBZU have
			// been checked, so they must stay below those blocks.
			pruefeVERNRMitStornobezug(isStorno);
			pruefeRESERVE1MitStornobezug(isStorno);
			pruefeGDMitStornobezug(isStorno);
			pruefeDSIDMitStornobezug(isStorno);
			pruefeRESERVE3MitStornobezug(isStorno);
			pruefeMMDBBVUndSetzeSatzImBaustein();
			if (bausteinDBBVPruefer.getSatz() != null) {
				bausteinDBBVPruefer.setRueckgabe(getRueckgabe());
				bausteinDBBVPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBBVPruefer
						.setVerarbeitungsdatum(getVerarbeitungsdatum());
				// DBBV is the only block checker that is told whether the record is a
				// cancellation.
				bausteinDBBVPruefer.setStorno(isStorno);
				bausteinDBBVPruefer.setSatzPruefer(this);
				bausteinDBBVPruefer.pruefe();
			}
			pruefeMMDBNAUndSetzeSatzImBaustein();
			if (bausteinDBNAPruefer.getSatz() != null) {
				bausteinDBNAPruefer.setRueckgabe(getRueckgabe());
				bausteinDBNAPruefer.setVorlaufsatz(getVorlaufsatz());
				bausteinDBNAPruefer
						.setVerarbeitungsdatum(getVerarbeitungsdatum());
				bausteinDBNAPruefer.pruefe();
			}
			pruefeMMDBAAUndSetzeSatzImBaustein();
			// For a cancellation, DBAA and the Aktenzeichen are not checked. The MMDBAA step above
			// still runs, so a DBAA present in the record is assigned and counted in the length
			// check.
			if (!isStorno) {
				if (bausteinDBAAPruefer.getSatz() != null) {
					bausteinDBAAPruefer.setRueckgabe(getRueckgabe());
					bausteinDBAAPruefer.setVorlaufsatz(getVorlaufsatz());
					bausteinDBAAPruefer
							.setVerarbeitungsdatum(getVerarbeitungsdatum());
					bausteinDBAAPruefer.pruefe();
				}
				pruefeAZVU();
			}
			// With a cancellation MMDBAA must not be J; without one it must be J.
			pruefeMMDBAAMitStornoBezug(isStorno);
			pruefeFehler910();
		} catch (DatenlaengeNichtErwartetException e) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
		} catch (TotalabweisungException e) {
			// Nicht weiter behandeln
			return;
		}
	}

	/**
	 * DSER020 ABSN muss eine plausible BBNR oder Absendernummer sein
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeABSN() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 9,
				24));
		// A value starting with A is checked as an Absendernummer; anything else is checked as a
		// BBNR.
		if (aktuellerWert.startsWith("A")) {
			// Absendernummer
			if (!Utility.istAbsendernummerPlausibel(aktuellerWert)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER020 ABSN ist unvollst\u00e4ndig oder nicht plausibel");
			}
		} else {
			// BBNR
			if (!Utility.istBBNRPlausibel(aktuellerWert)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER020 ABSN ist unvollst\u00e4ndig oder nicht plausibel");
			}
		}

	}

	/**
	 * DSER250 ABRECHNUNGS-PROGRAMM muss numerisch sein <br>
	 * DSER251 ABRECHNUNGS-PROGRAMM es sind nur {@value #GUELTIGE_PROGRAMMART}
	 * zugelassen
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeAPRO() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 200, 201);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER250 ABRECHNUNGS-PROGRAMM muss numerisch sein");
			return;
		}
		// The field is one character, so this allows only 1 or 2.
		if (GUELTIGE_PROGRAMMART.indexOf(aktuellerWert) < 0) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER251 ABRECHNUNGS-PROGRAMM es sind nur 1 oder 2 zugelassen");
		}
	}

	/**
	 * DSER150 ART-VERS muss numerisch sein <br>
	 * DSER151 ART-VERS nur {@value #VERSICHERUNGSART_GKV},
	 * {@value #VERSICHERUNGSART_PRIVAT}, {@value #VERSICHERUNGSART_LKK} oder
	 * {@value #VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG} zul&auml;ssig <br>
	 * DSER152 Da FELD ARTVERS = {@value #VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG}
	 * <br>
	 * falsche BBNRKK
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeARTVERS() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 198, 199);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER150 ART-VERS muss numerisch sein");
			return;
		}
		if (!VERSICHERUNGSART_GKV.equals(aktuellerWert)
				&& !VERSICHERUNGSART_PRIVAT.equals(aktuellerWert)
				&& !VERSICHERUNGSART_LKK.equals(aktuellerWert)
				&& !VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG
						.equals(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER151 ART-VERS nur 0,1, 2 oder 3 zul\u00e4ssig");
		}
		// Checked even after DSER151. With ART-VERS 3, BBNR-KK must be one of the Minijob-Zentrale
		// numbers or the Ausgleichskasse für Augenoptiker.
		if (VERSICHERUNGSART_GERINGFUEGIGE_BESCHAEFTIGUNG.equals(aktuellerWert)) {
			if (!istBBNREinerMinijobzentrale(bBNREinzugsstelleKrankenkasse)
					&& !BBNR_AUSGLEICHSKASSE_FUER_AUGENOPTIKER
							.equals(bBNREinzugsstelleKrankenkasse)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER152 Da FELD ARTVERS = 3 falsche BBNRKK");
			}
		}
	}

	/**
	 * DSER240 Feld Aktenzeichen &ndash; Verursacher enth&auml;lt ung&uuml;ltige
	 * Zeichen
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeAZVU() throws DatenlaengeNichtErwartetException {
		// Trailing blanks are removed first, so an all-blank field becomes empty and passes.
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 98,
				118));
		if (!bestehtNurAusGueltigenZeichenFuerAktenzeichenVerursacher(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER240 Feld Aktenzeichen \u2013 Verursacher enth\u00e4lt ung\u00fcltige Zeichen");
		}
	}

	/**
	 * Pr&uuml;fung der im Satz enthaltenen BBNR-AS.
	 * Pr&uuml;fung auf g&uuml;ltige BBNR
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeBBNRAS() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 173, 188);
		// An all-blank BBNR-AS passes. Otherwise it is trimmed on the right and must be a
		// plausible BBNR.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)){
			// leere BBNR-AS ist ok
			return;
		}
		if (Utility.istBBNRPlausibel(Utility.trimRechts(aktuellerWert)) == false) {
			getRueckgabe()
			.addRueckgabeMeldung(
					"DSER120 BBNR-AS mit BBNR muss vollst\u00e4ndig und plausibel sein");
		}
	}

	/**
	 * DSER030 EPNR muss eine plausible BBNR oder Absendernummer sein
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeBBNREPUndSetzeNummerEmpfaenger()
			throws DatenlaengeNichtErwartetException {
		nummerEmpfaenger = Utility.trimRechts(Utility.getSubstring(getSatz(),
				24, 39));
		// A value starting with A is checked as an Absendernummer; anything else is checked as a
		// BBNR.
		if (nummerEmpfaenger.startsWith("A")) {
			// Absendernummer
			if (!Utility.istAbsendernummerPlausibel(nummerEmpfaenger)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER030 EPNR ist unvollst\u00e4ndig oder nicht plausibel");
			}
		} else {
			// BBNR
			if (!Utility.istBBNRPlausibel(nummerEmpfaenger)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER030 EPNR ist unvollst\u00e4ndig oder nicht plausibel");
			}
		}

	}

	/**
	 * Pr&uuml;fung der im Satz enthaltenen BBNRKK (Betriebsnummer
	 * Einzugsstelle).
	 * &bull; BBNR-KK muss vollst&auml;ndig und plausibel sein <br>
	 * DSER110 BBNR-KK muss vollst&auml;ndig
     * und plausibel sein <br>
	 * DSER111 BBNR-KK darf nicht die DATENANNAHMESTELLE sein <br>
	 * DSER112 BBNR-KK und EPNR m&uuml;ssen gleich sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeBBNRKKUndSetzeEinzugsstelleKrankenkasse()
			throws DatenlaengeNichtErwartetException {
		bBNREinzugsstelleKrankenkasse = aktuellerWert = Utility
				.trimRechts(Utility.getSubstring(getSatz(), 138, 153));
		if (Utility.istBBNRPlausibel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER110 BBNR-KK muss vollst\u00e4ndig und plausibel sein");
		}
		// DSER111 and DSER112 apply only in AGAAG. getVorlaufsatz must be set before pruefe runs.
		if (getVorlaufsatz().getVerfahrensmerkmal().equals("AGAAG")) {
			if (unzulaessigeBBNRFuerVerfahrenAGAAG(aktuellerWert) == true) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER111 BBNR-KK darf nicht die DATENANNAHMESTELLE sein");
			}
			// nummerEmpfaenger and this value are both trimmed on the right, so trailing blanks do
			// not cause a mismatch.
			if (aktuellerWert.equals(nummerEmpfaenger) == false) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER112 BBNR-KK und EPNR m\u00fcssen gleich sein");
			}
		}
	}

	/**
	 * Pr&uuml;fung der im Satz enthaltenen BBNRVU.
	 * &bull; BBNR-VU muss vollst&auml;ndig und plausibel sein <br>
	 * DSER100 BBNR-VU muss vollst&auml;ndig
     * und plausibel sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeBBNRVU() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.trimRechts(Utility.getSubstring(getSatz(), 83,
				98));
		if (Utility.istBBNRPlausibel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER100 BBNR-VU muss vollst\u00e4ndig und plausibel sein");
		}
	}

	/**
	 * DSER140 BESCH-SEIT muss numerisch sein <br>
	 * DSER141 BESCH-SEIT muss logisch richtig sein <br>
	 * DSER142 BESCH-SEIT darf nicht gr&ouml;&szlig;er als das VERARB-DATUM sein
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeBESCHSEITUndSetzeBeschaeftigtSeit()
			throws DatenlaengeNichtErwartetException {
		beschaeftigtSeit = aktuellerWert = Utility.getSubstring(getSatz(), 190,
				198);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			beschaeftigtSeit = null;
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER140 BESCH-SEIT muss numerisch sein");
			return;
		}
		if (!Utility.istDatumLogischRichtig(aktuellerWert)) {
			beschaeftigtSeit = null;
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER141 BESCH-SEIT muss logisch richtig sein");
			return;
		}
		// beschaeftigtSeit stays set when only DSER142 is reported. It is null only after DSER140
		// or DSER141.
		if (aktuellerWert.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER142 BESCH-SEIT darf nicht gr\u00f6\u00dfer als das VERARB-DATUM sein");
		}
	}

	/**
	 * DSER260 Feld Datensatz-ID enth&auml;lt ung&uuml;ltige Zeichen
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeDSIDMitStornobezug(boolean isStorno) throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 216, 248);
		// The field is read before the cancellation test. A record too short for it therefore
		// still ends the check with DSER910, even for a cancellation.
		if (!isStorno) {
			// bei Storno wird die DS-ID nicht geprueft
			if (!Utility.bestehtNurAusZeichenEinerDatensatzID(aktuellerWert)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER260 Feld Datensatz-ID enth\u00e4lt ung\u00fcltige Zeichen");
			}
		}
	}

	/**
	 * DSER050 ERSTELLUNGSDATUM muss numerisch sein <br>
	 * DSER051 ERSTELLUNGSDATUM muss logisch richtig sein <br>
	 * DSER052 ERSTELLUNGSDATUM darf nicht gr&ouml;&szlig;er als VERARB.-DATUM
	 * sein <br>
	 * DSER053 ERSTELLUNGSDATUM muss eine logisch richtige Uhrzeit haben <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeEDUndSetzeDatumErstellung()
			throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 41, 61);
		datumErstellung = null;
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER050 ERSTELLUNGSDATUM muss numerisch sein");
			return;
		}
		// The 20-character field holds the date in its first 8 characters and the time in the next
		// 6; the last 6 are not checked here.
		datumErstellung = aktuellerWert.substring(0, 8);
		if (!Utility.istDatumLogischRichtig(datumErstellung)) {
			datumErstellung = null;
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER051 ERSTELLUNGSDATUM muss logisch richtig sein");
			return;
		}
		// datumErstellung stays set when only DSER052 or DSER053 is reported. It is null only
		// after DSER050 or DSER051.
		if (datumErstellung.compareTo(getVerarbeitungsdatumString()) > 0) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER052 ERSTELLUNGSDATUM darf nicht gr\u00f6\u00dfer als VERARB.-DATUM sein");
		}
		String nurZeit = aktuellerWert.substring(8, 14);
		if (!Utility.istZeitLogischRichtig(nurZeit)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER053 ERSTELLUNGSDATUM muss eine logisch richtige Uhrzeit haben");
		}
	}

	/**
	 * DSER070 FEHLER-ANZAHL muss numerisch sein <br>
	 * DSER071 FEHLER-KENNZEICHEN = 0 dann muss auch FEHLER-ANZAHL = 0 sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeFEAN() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 62, 63);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER070 FEHLER-ANZAHL muss numerisch sein");
			return;
		}
		// FEHLER-ANZAHL is only compared when FEKZ is 0; with FEKZ 1 any digit passes.
		if (getFehlerkennzeichen().equals("0")) {
			if (!aktuellerWert.equals("0")) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER071 FEHLER-KENNZEICHEN = 0 dann muss auch FEHLER-ANZAHL = 0 sein");
			}
		}
	}

	/**
	 * Wenn FEKZ ungleich 1, dann muss die L&auml;nge des Satzes DSER plus den L&auml;ngen
	 * des/der angeh&auml;ngten Datenbausteine(s) der Gesamtl&auml;nge der S&auml;tze entsprechen. 
	 * <br>
	 * DSER910 Gesamtl&auml;nge DSER einschlie&szlig;lich der angeh. Datenbausteine falsch <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeFehler910() throws DatenlaengeNichtErwartetException {
		// Bei FEKZ = 1 wird die Gesamtlaenge nicht geprueft
		if (getFehlerkennzeichen().equals("1")){
			return;
		}
		// Only passes if nothing follows DSER except the assigned blocks. For example, with DBBV
		// and DBNA only, the record must be exactly 455 plus both block lengths. Unassigned
		// trailing text, or a block cut short, gives DSER910.
		if ((getLaengeAllerImSatzVorhandenenBausteine() + getLaenge()) != getSatz()
				.length()) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
		}
	}

	/**
	 * DSER060 FEHLER-KENNZEICHEN muss numerisch sein <br>
	 * DSER061 FEHLER-KENNZEICHEN es sind nur 0 oder 1 zugelassen <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeFEKZ() throws DatenlaengeNichtErwartetException {
		aktuellerWert = getFehlerkennzeichen();
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER060 FEHLER-KENNZEICHEN muss numerisch sein");
			return;
		}
		if (!Utility.istFehlerkennzeichen(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER061 FEHLER-KENNZEICHEN es sind nur 0 oder 1 zugelassen");
		}
	}

	/**
	 * DSER132 KOMBINATION Datenbausteine ung&uuml;ltig (siehe Anlage 3)
	 * 
	 */
	private void pruefeGDMitStornobezug(boolean isStorno) {
		if (!isStorno) {
			// bei Storno wird die Kombination nicht geprueft
			if (!passtAbgabegrundZurBausteinkombination(abgabegrund)
					&& getVorlaufsatz().getVerfahrensmerkmal()
							.equals("AGAAG")) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER132 KOMBINATION Datenbausteine ung\u00fcltig (siehe Anlage 3)");
			}
		}
	}

	/**
	 * DSER130 GRUND DER ABGABE muss numerisch sein <br>
	 * DSER131 GRUND DER ABGABE muss 01 / 02 / 03 sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeGDUndSetzeAbgabegrund()
			throws DatenlaengeNichtErwartetException {
		// abgabegrund is kept even when it is not numeric. Later comparisons with 01, 02 and 03
		// then simply do not match.
		abgabegrund = Utility.getSubstring(getSatz(), 188, 190);
		if (!Utility.bestehtNurAusDigits(abgabegrund)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER130 GRUND DER ABGABE muss numerisch sein");
			return;
		}
		if (!ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund)
				&& !ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)
				&& !ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER131 GRUND DER ABGABE muss 01 / 02 / 03 sein");
		}
	}

	/**
	 * DSER160 GESCHLECHT muss M / W / X / D sein <br>
	 * DSER161 Bei Grund der Abgabe 02 und 03 ist die Angabe M nicht zul&auml;ssig <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeGE() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 199, 200);
		if (!Utility.istGeschlechtskuerzel(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER160 GESCHLECHT muss M / W / X / D sein");
		}
		if (ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)
				|| ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
			// Applies even after DSER160, so a value that is both invalid and M can give both
			// messages.
			if (Utility.sindGleich("M", aktuellerWert, false)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER161 Bei Grund der Abgabe 02 und 03 ist die Angabe M nicht zul\u00e4ssig");
			}
		}

	}

	/**
	 * DSER090 GEBURTSDATUM muss numerisch sein <br>
	 * DSER091 =00MMJJJJ oder = 0000JJJJ ist erlaubt, wenn unbekannt <br>
	 * DSER093 VERARB.DAT minus GEBURTSDATUM darf nicht > 150 Jahre sein <br>
	 * DSER094 GEBURTSDATUM darf nicht gr&ouml;&szlig;er als VERARB.-DATUM sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeGEBDA() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 75, 83);
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER090 GEBURTSDATUM muss numerisch sein");
			return;
		}
		if (!Utility.istDatumLogischRichtig(aktuellerWert)) {
			// The date is laid out as JJJJMMTT. A day of 00 means the day is unknown, and then a
			// month of 00 means the month is unknown too. Both are replaced by 01 only to test the
			// rest. For example, 19800000 is tested as 19800101 and passes, 19801300 is tested as
			// 19801301 and fails, and 19800015 fails directly because its day is not 00.
			String tag = aktuellerWert.substring(6);
			String monat = aktuellerWert.substring(4, 6);
			String jahr = aktuellerWert.substring(0, 4);
			if (Utility.bestehtNurAusZero(tag)) {
				tag = "01";
				if (Utility.bestehtNurAusZero(monat)) {
					monat = "01";
				}
				if (!Utility.istDatumLogischRichtig(jahr + monat + tag)) {
					getRueckgabe()
							.addRueckgabeMeldung(
									"DSER091 GEB.-DATUM =00MMJJJJ oder =0000JJJJ ist erlaubt, wenn unbekannt");
				}
			} else {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER091 GEB.-DATUM =00MMJJJJ oder =0000JJJJ ist erlaubt, wenn unbekannt");
			}
		} else {
			Calendar geburtsdatumCalendar = Utility
					.getDatumAlsCalendar(aktuellerWert);
			if (geburtsdatumCalendar != null) {
				// Accepted only if the processing date is not later than the birth date plus 150
				// years. For example, a birth date of 18700101 allows processing dates up to
				// 20200101. Partial dates with 00 never reach this check or DSER094.
				geburtsdatumCalendar.add(Calendar.YEAR, 150);
				if (getVerarbeitungsdatum().compareTo(geburtsdatumCalendar) > 0) {
					getRueckgabe()
							.addRueckgabeMeldung(
									"DSER093 VERARB.DAT minus GEBURTSDATUM darf nicht > 150 Jahre sein");
				}
			}
			// Comparing as strings works because both values are eight-digit JJJJMMTT, so text
			// order equals date order.
			if (aktuellerWert.compareTo(getVerarbeitungsdatumString()) > 0) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER094 GEBURTSDATUM darf nicht gr\u00f6\u00dfer als VERARB.-DATUM sein");
			}
		}

	}

	/**
	 * DSER010 VOSZ es nur AGAAG / KVAAG /WLTKV / KVTWL als VFMM erlaubt
	 * 
	 */
	private void pruefeKE() {
		if (!istVerfahrensmerkmalAusVorlaufsatzGueltig()) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER010 VOSZ es nur AGAAG / KVAAG /WLTKV / KVTWL als VFMM erlaubt");
		}
	}

	/**
	 * DSER234 Stornierung; MMDBAA muss N sein
	 * DSER233 Keine Stornierung; MMDBAA muss J sein
	 * 
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeMMDBAAMitStornoBezug(boolean isStorno) throws DatenlaengeNichtErwartetException{
		// Same position as MMDBAA in pruefeMMDBAAUndSetzeSatzImBaustein; it is read again because
		// aktuellerWert has been overwritten since.
		aktuellerWert = Utility.getSubstring(getSatz(), 353, 354);
		if (isStorno){
			// Bei Stornierung
			// muss N sein
		if (	Utility.istJaKuerzel(aktuellerWert)){
			getRueckgabe()
			.addRueckgabeMeldung(
					"DSER234 Stornierung; MMDBAA muss N sein");
		}
		} else {
			// Bei Nichtstornierung
			// muss J sein			
			if (!Utility.istJaKuerzel(aktuellerWert)){
				getRueckgabe()
				.addRueckgabeMeldung(
						"DSER233 Keine Stornierung; MMDBAA muss J sein");
			}
						
		}
	}
	/**
	 * DSER230 MMDBAA muss J oder N sein <br>
	 * DSER232 MMDBAA = J, dann muss Datenbaustein DBAA vorhanden sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 * @throws TotalabweisungException
	 */
	private void pruefeMMDBAAUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 353, 354);
		if (Utility.istJaOderNeinKuerzel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER230 MMDBAA muss J oder N sein");
			return;
		}
		if (Utility.istJaKuerzel(aktuellerWert) == true) {
			if (istDatenbausteinVorhanden("DBAA") == false) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER232 MMDBAA = J, dann muss Datenbaustein DBAA vorhanden sein");
				// Ends the whole check through the catch in pruefe. All later fields and blocks
				// stay unchecked, and the messages already added remain.
				throw new TotalabweisungException();
			}
			aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(),
					(getBeginnIndexDesNaechstenBausteins() + bausteinDBAAPruefer
							.getLaenge()));
			bausteinDBAAPruefer.setSatz(aktuellerWert);
		} else {
			// Ist auch kein Datenbaustein vorhanden, ist der Satz ok
			// Wenn der Baustein vorhanden ist, dann wird er hier aus dem Satz
			// geschnitten.
			// Damit er anderen Pruefungen nicht im Weg steht, die noch kommen.
			// als unzulaessig entfernen
			if (istDatenbausteinVorhanden("DBAA")) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
						getBeginnIndexDesNaechstenBausteins(),
						(getBeginnIndexDesNaechstenBausteins() + bausteinDBAAPruefer
								.getLaenge()));
				bausteinDBAAPruefer.setSatz(aktuellerWert);
			}
		}

	}	

	/**
	 * DSER180 MMDBAU muss J / N sein <br>
		&bull; DSER181 MMDBAU = J, dann muss Datenbaustein DBAU vorhanden sein <br>
		&bull; DSER182 Bei ABGABE-GRUND 01 ist nur ein J zul&auml;ssig <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 * @throws TotalabweisungException
	 */
	private void pruefeMMDBAUUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 348, 349);
		if (Utility.istJaOderNeinKuerzel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER180 MMDBAU muss J / N sein");
			// On an invalid flag no Satz is assigned, so a block at this position is not skipped.
			// Later blocks are then looked for at this same offset.
			return;
		}
		if (Utility.istJaKuerzel(aktuellerWert) == true) {
			if (istDatenbausteinVorhanden("DBAU") == false) {
				getRueckgabe().addRueckgabeMeldung(
						"DSER181 MMDBAU = J, dann muss Datenbaustein DBAU vorhanden sein");
				throw new TotalabweisungException();
			}
			aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(),
					(getBeginnIndexDesNaechstenBausteins() + bausteinDBAUPruefer
							.getLaenge()));
			bausteinDBAUPruefer.setSatz(aktuellerWert);
		} else {
			// Reason 01 needs DBAU, so N here is reported in addition to any DSER910 for a block
			// that is present anyway.
			if (ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund)) {
				getRueckgabe().addRueckgabeMeldung(
						"DSER182 Bei ABGABE-GRUND 01 ist nur ein J zul\u00e4ssig");
			}
			// Ist auch kein Datenbaustein vorhanden, ist der Satz ok
			// Wenn der Baustein vorhanden ist, dann wird er hier aus dem Satz
			// geschnitten.
			// Damit er anderen Pruefungen nicht im Weg steht, die noch kommen.
			// als unzulaessig entfernen
			if (istDatenbausteinVorhanden("DBAU")) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				// Even though MMDBAU is N, a DBAU found at the offset is assigned. Later offsets
				// then skip it and the length check counts it. Without this, the next block lookup
				// would read DBAU's identifier and fail.
				aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
						getBeginnIndexDesNaechstenBausteins(),
						(getBeginnIndexDesNaechstenBausteins() + bausteinDBAUPruefer
								.getLaenge()));
				bausteinDBAUPruefer.setSatz(aktuellerWert);
			}
		}

	}

	/**
	 * DSER190 MMDBBT muss J / N sein <br>
     &bull; DSER191 MMDBBT = J, dann muss Datenbaustein DBBT vorhanden sein <br>
     &bull; DSER192 Bei ABGABE-GRUND 02 ist nur ein J zul&auml;ssig <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 * @throws TotalabweisungException
	 */
	private void pruefeMMDBBTUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 349, 350);
		if (Utility.istJaOderNeinKuerzel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER190 MMDBBT muss J / N sein");
			return;
		}
		if (Utility.istJaKuerzel(aktuellerWert) == true) {
			if (istDatenbausteinVorhanden("DBBT") == false) {
				getRueckgabe().addRueckgabeMeldung(
						"DSER191 MMDBBT = J, dann muss Datenbaustein DBBT vorhanden sein");
				throw new TotalabweisungException();
			}
			aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(),
					(getBeginnIndexDesNaechstenBausteins() + bausteinDBBTPruefer
							.getLaenge()));
			bausteinDBBTPruefer.setSatz(aktuellerWert);
		} else {
			// Reason 02 needs DBBT, so N here is reported.
			if (ABGABEGRUND_BESCHAEFTIGUNGSVERBOT.equals(abgabegrund)) {
				getRueckgabe().addRueckgabeMeldung(
						"DSER192 Bei ABGABE-GRUND 02 ist nur ein J zul\u00e4ssig");
			}
			// Ist auch kein Datenbaustein vorhanden, ist der Satz ok
			// Wenn der Baustein vorhanden ist, dann wird er hier aus dem Satz
			// geschnitten.
			// Damit er anderen Pruefungen nicht im Weg steht, die noch kommen.
			// als unzulaessig entfernen
			if (istDatenbausteinVorhanden("DBBT")) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
						getBeginnIndexDesNaechstenBausteins(),
						(getBeginnIndexDesNaechstenBausteins() + bausteinDBBTPruefer
								.getLaenge()));
				bausteinDBBTPruefer.setSatz(aktuellerWert);
			}
		}

	}

	/**
	 * DSER210 MMDBBV muss J sein <br>
     &bull; DSER211 MMDBBV = J, dann muss Datenbaustein DBBV vorhanden sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 * @throws TotalabweisungException
	 */
	private void pruefeMMDBBVUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 351, 352);
		// DBBV is mandatory. Anything but J is reported and no block is assigned.
		if (Utility.istJaKuerzel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER210 MMDBBV muss J sein");
			return;
		}
		if (istDatenbausteinVorhanden("DBBV") == false) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER211 MMDBBV = J, dann muss Datenbaustein DBBV vorhanden sein");
			throw new TotalabweisungException();
		}
		aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
				getBeginnIndexDesNaechstenBausteins(),
				(getBeginnIndexDesNaechstenBausteins() + bausteinDBBVPruefer
						.getLaenge()));
		bausteinDBBVPruefer.setSatz(aktuellerWert);
	}

	/**
	 * DSER220 MMDBNA muss J sein <br>
     &bull; DSER221 MMDBNA = J, dann muss Datenbaustein DBNA vorhanden sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 * @throws TotalabweisungException
	 */
	private void pruefeMMDBNAUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 352, 353);
		// DBNA is mandatory. Anything but J is reported and no block is assigned.
		if (Utility.istJaKuerzel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER220 MMDBNA muss J sein");
			return;
		}
		if (istDatenbausteinVorhanden("DBNA") == false) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER221 MMDBNA = J, dann muss Datenbaustein DBNA vorhanden sein");
			throw new TotalabweisungException();
		}
		aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
				getBeginnIndexDesNaechstenBausteins(),
				(getBeginnIndexDesNaechstenBausteins() + bausteinDBNAPruefer
						.getLaenge()));
		bausteinDBNAPruefer.setSatz(aktuellerWert);
	}

	/**
	 * DSER200 MMDBZU muss J / N sein <br>
     &bull; DSER201 MMDBZU = J, dann muss Datenbaustein DBZU vorhanden sein <br>
     &bull; DSER202 Bei ABGABE-GRUND 03 ist nur ein J zul&auml;ssig <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 * @throws TotalabweisungException
	 */
	private void pruefeMMDBZUUndSetzeSatzImBaustein()
			throws DatenlaengeNichtErwartetException, TotalabweisungException {
		aktuellerWert = Utility.getSubstring(getSatz(), 350, 351);
		if (Utility.istJaOderNeinKuerzel(aktuellerWert) == false) {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER200 MMDBZU muss J / N sein");
			return;
		}
		if (Utility.istJaKuerzel(aktuellerWert) == true) {
			if (istDatenbausteinVorhanden("DBZU") == false) {
				getRueckgabe().addRueckgabeMeldung(
						"DSER201 MMDBZU = J, dann muss Datenbaustein DBZU vorhanden sein");
				throw new TotalabweisungException();
			}
			aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
					getBeginnIndexDesNaechstenBausteins(),
					(getBeginnIndexDesNaechstenBausteins() + bausteinDBZUPruefer
							.getLaenge()));
			bausteinDBZUPruefer.setSatz(aktuellerWert);
		} else {
			// Reason 03 needs DBZU, so N here is reported.
			if (ABGABEGRUND_MUTTERSCHAFT.equals(abgabegrund)) {
				getRueckgabe().addRueckgabeMeldung(
						"DSER202 Bei ABGABE-GRUND 03 ist nur ein J zul\u00e4ssig");
			}
			// Ist auch kein Datenbaustein vorhanden, ist der Satz ok
			// Wenn der Baustein vorhanden ist, dann wird er hier aus dem Satz
			// geschnitten.
			// Damit er anderen Pruefungen nicht im Weg steht, die noch kommen.
			// als unzulaessig entfernen
			if (istDatenbausteinVorhanden("DBZU")) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER910 Gesamtl\u00e4nge DSER einschlie\u00dfl. der angeh. Datenbausteine falsch");
				aktuellerWert = Utility.getSubstringSoweitMoeglich(getSatz(),
						getBeginnIndexDesNaechstenBausteins(),
						(getBeginnIndexDesNaechstenBausteins() + bausteinDBZUPruefer
								.getLaenge()));
				bausteinDBZUPruefer.setSatz(aktuellerWert);
			}
		}

	}

	/**
	 * DSER290 Bei Meldungen ungleich Stornierungen nur Leerzeichen
	 * zul&auml;ssig <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE1MitStornobezug(boolean isStorno) throws DatenlaengeNichtErwartetException {
		// Read before the cancellation test, so a record too short for this field still fails with
		// DSER910 on a cancellation.
		aktuellerWert = Utility.getSubstring(getSatz(), 118, 138);
		if (!isStorno) {
			// bei Storno wird die Reserve 1 nicht geprueft
			if (!Utility
					.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER290 Bei Meldungen ungleich Stornierungen nur Leerzeichen zul\u00e4ssig");
			}
		}
	}

	/**
	 * DSER170 RESERVEFELD muss Grundstellung (Leerzeichen) sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE2() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 248, 348);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER170 RESERVEFELD muss Grundstellung (Leerzeichen) sein");
		}
	}

	/**
	 * DSER278 Bei Meldungen ungleich Stornierungen nur Leerzeichen
	 * zul&auml;ssig <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE3MitStornobezug(boolean isStorno) throws DatenlaengeNichtErwartetException {
		// Read before the cancellation test, so a record too short for this field still fails with
		// DSER910 on a cancellation.
		aktuellerWert = Utility.getSubstring(getSatz(), 354, 355);
		if (!isStorno) {
			// bei Storno wird die Reserve 3 nicht geprueft
			if (!Utility
					.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER278 Bei Meldungen ungleich Stornierungen nur Leerzeichen zul\u00e4ssig");
			}
		}
	}

	/**
	 * DSER280 RESERVEFELD muss Grundstellung (Leerzeichen) sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeRESERVE4() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 355, 455);
		if (!Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER280 RESERVEFELD muss Grundstellung (Leerzeichen) sein");
		}
	}

	/**
	 * DSER040 Zul&auml;ssig sind nur numerische Zeichen <br>
	 * DSER041 VERSIONSNUMMER muss = {@value #GUELTIGE_VERSIONSNUMMER} sein <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeVERNRMitStornobezug(boolean isStorno) throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 39, 41);
		// Digits are required even for a cancellation; only the value 05 is skipped then.
		if (!Utility.bestehtNurAusDigits(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER040 Zul\u00e4ssig sind nur numerische Zeichen");
			return;
		}
		if (!isStorno) {
			// bei Stornierungen wird der Wert der VERNR nicht geprueft
		if (!GUELTIGE_VERSIONSNUMMER.equals(aktuellerWert)) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER041 VERSIONSNUMMER muss = 05 sein");
		}
		}
	}

	/**
	 * DSER080 VERSICHERUNGSNUMMER muss alphanumerisch sein
   &bull; DSER081 VERSICHERUNGSNUMMER ist unvollst&auml;ndig oder nicht plausibel <br>
   &bull; DSER082 VERSICHERUNGSNUMMER enth&auml;lt eine unzul&auml;ssige Bereichsnummer <br>
   &bull; DSER083 GEB.-DAT. in VERSICHERUNGS-NR ist unlogisch bzw. ist unzul&auml;ssig <br>
   &bull; DSER084 VERSICHERUNGSNUMMER enth&auml;lt eine falsche Pr&uuml;fziffer <br>
   &bull; DSER085 Interimsversicherungsnummer in VERSICHERUNGS-NR unzul&auml;ssig <br>
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 */
	private void pruefeVSNR() throws DatenlaengeNichtErwartetException {
		aktuellerWert = Utility.getSubstring(getSatz(), 63, 75);
		// A blank insurance number passes without further checks.
		if (Utility.bestehtNurAusLeerzeichenOderIstLeer(aktuellerWert)) {
			// Leer ist ok
			return;
		}
		if (Utility.bestehtNurAusAlphanums(aktuellerWert) == false) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER080 VERSICHERUNGSNUMMER muss alphanumerisch sein");
			return;
		}
		// The 12 characters split into Bereichsnummer (2), birth date (6), first letter of the
		// birth name (1), serial number (2) and check digit (1). For example, positions 8 to 9
		// hold the letter.
		String bereichsnummer = aktuellerWert.substring(0, 2);
		String geburtsdatum = aktuellerWert.substring(2, 8);
		String anfangsbuchstabeGeburtsname = aktuellerWert.substring(8, 9);
		String seriennummer = aktuellerWert.substring(9, 11);
		String pruefziffer = aktuellerWert.substring(11, 12);

		// All five parts must have the right character type. Otherwise only DSER081 is reported
		// and the detailed checks below are skipped.
		if (Utility.bestehtNurAusDigits(bereichsnummer)
				&& Utility.bestehtNurAusDigits(geburtsdatum)
				&& Utility.bestehtNurAusAlphas(anfangsbuchstabeGeburtsname, 1)
				&& Utility.bestehtNurAusDigits(seriennummer)
				&& Utility.bestehtNurAusDigits(pruefziffer)) {
		} else {
			getRueckgabe()
					.addRueckgabeMeldung(
							"DSER081 VERSICHERUNGSNUMMER ist unvollst\u00e4ndig oder nicht plausibel");
			return;
		}

		if (Utility.istBereichsnummerEinerVersicherungsnummer(bereichsnummer) == false) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER082 VERSICHERUNGSNUMMER enth\u00e4lt eine unzul\u00e4ssige Bereichsnummer");
		}

		if (Utility.istGeburtsdatumDerVersicherungsnummerGueltig(geburtsdatum) == false) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER083 GEB.-DAT. in VERSICHERUNGS-NR ist unlogisch bzw. ist unzul\u00e4ssig");
		}

		if (Utility.istGueltigePruefzifferEinerVersicherungsnummer(aktuellerWert) == false) {
			getRueckgabe().addRueckgabeMeldung(
					"DSER084 VERSICHERUNGSNUMMER enth\u00e4lt eine falsche Pr\u00fcfziffer");
		}

		// Interim numbers are rejected only in AGAAG.
		if ("AGAAG".equals(getVorlaufsatz().getVerfahrensmerkmal()
				)) {
			if (Utility
					.istBereichEinerInterimsversicherungsnummer(bereichsnummer)) {
				getRueckgabe()
						.addRueckgabeMeldung(
								"DSER085 Interimsversicherungsnummer in VERSICHERUNGS-NR unzul\u00e4ssig");
			}
		}

	}

	/**
	 * Pr&uuml;ft, ob eine Betriebsnummer im Verfahren AGAAG unzul&auml;ssig ist.
	 * 
	 * @param bbnr
	 *            Betriebsnummer
	 * @return Betriebsnummer ist ein unzul&auml;ssiger Wert fuer das Verfahren AGAAG:
	 *         <code>true</code><br>
	 *         Betriebsnummer ist kein unzul&auml;ssiger Wert fuer das Verfahren AGAAG:
	 *         <code>false</code>
	 */
	private boolean unzulaessigeBBNRFuerVerfahrenAGAAG(String bbnr) {
		for (String unzulaessigeBBNR : UNZULAESSIGE_BBNRS_FUER_VERFAHREN_AGAAG) {
			if (unzulaessigeBBNR.equals(bbnr)) {
				return true;
			}
		}
		return false;
	}

}
