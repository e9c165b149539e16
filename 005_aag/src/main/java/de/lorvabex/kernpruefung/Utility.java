package de.lorvabex.kernpruefung;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Statische Hilfsfunktionen der Pruefer: Felder lesen, Zeichenklassen, Datum und Uhrzeit,
 * Schluesselwerte, Betriebsnummer und Versicherungsnummer. Datumswerte sind achtstellig JJJJMMTT.
 */
public final class Utility {

	/**
	 * Sonderzeichen, die in einer DATENSATZ-ID neben Buchstaben und Ziffern stehen duerfen.
	 */
	private static final String SONDERZEICHEN_DATENSATZ_ID = " .-/";

	/**
	 * Gewichte der ersten sieben Ziffern einer Betriebsnummer.
	 */
	private static final int[] GEWICHTE_BBNR = { 1, 2, 1, 2, 1, 2, 1 };

	/**
	 * Gewichte der zwoelf Ziffern einer Versicherungsnummer, deren Anfangsbuchstabe durch seine
	 * zweistellige Stelle im Alphabet ersetzt ist (A = 01 ... Z = 26).
	 */
	private static final int[] GEWICHTE_VSNR = { 2, 1, 2, 5, 7, 1, 2, 1, 2, 1, 2, 1 };

	/**
	 * Bereichsnummern der Rentenversicherungstraeger: die regionalen Traeger 02-04, 08-21, 23-26,
	 * 28, 29 und die bundesweiten 38-82. Die 40 fehlt: im AAG-Verfahren ist sie keine zulaessige
	 * Bereichsnummer (die Pruefung der AAG-Saetze in 003_svcheck weist sie stets ab).
	 */
	private static final String[] BEREICHSNUMMERN = { "02", "03", "04", "08", "09", "10", "11", "12",
			"13", "14", "15", "16", "17", "18", "19", "20", "21", "23", "24", "25", "26", "28", "29",
			"38", "39", "42", "43", "44", "45", "46", "47", "48", "49", "50", "51", "52", "53", "54",
			"55", "56", "57", "58", "59", "60", "61", "62", "63", "64", "65", "66", "67", "68", "69",
			"70", "71", "72", "73", "74", "75", "76", "77", "78", "79", "80", "81", "82" };

	/**
	 * Bereichsnummern der Interims- und Sonderversicherungsnummern: die Werte, die die
	 * DEUEV-Pruefung in 002_svcheck (DuaCheck) als solche behandelt.
	 */
	private static final String[] BEREICHSNUMMERN_INTERIM = { "00", "41", "77", "83", "84", "85",
			"86", "87", "88", "91", "92", "94" };

	/**
	 * Gueltige Geschlechtskuerzel (DSER160: M, W, X, D).
	 */
	private static final String[] GESCHLECHTSKUERZEL = { "M", "W", "X", "D" };

	private Utility() {
	}

	/**
	 * Liest das Feld von <code>von</code> (0-basiert, einschliesslich) bis <code>bis</code>
	 * (ausschliesslich).
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             der Satz ist <code>null</code> oder endet vor <code>bis</code>
	 */
	public static String getSubstring(String satz, int von, int bis)
			throws DatenlaengeNichtErwartetException {
		if (satz == null || von < 0 || von > bis || bis > satz.length()) {
			throw new DatenlaengeNichtErwartetException("Feld " + von + "-" + bis
					+ " liegt ausserhalb des Satzes");
		}
		return satz.substring(von, bis);
	}

	/**
	 * Liest das Feld wie {@link #getSubstring(String, int, int)}, aber nur so weit der Satz reicht:
	 * ein am Satzende abgeschnittenes Feld wird verkuerzt geliefert.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             ab <code>von</code> ist kein Zeichen mehr lesbar
	 */
	public static String getSubstringSoweitMoeglich(String satz, int von, int bis)
			throws DatenlaengeNichtErwartetException {
		if (satz == null || von < 0 || von > bis || von >= satz.length()) {
			throw new DatenlaengeNichtErwartetException("Feld ab " + von
					+ " liegt ausserhalb des Satzes");
		}
		return satz.substring(von, Math.min(bis, satz.length()));
	}

	/**
	 * Entfernt Leerzeichen am Ende; ein Feld aus Leerzeichen wird leer.
	 */
	public static String trimRechts(String wert) {
		int ende = wert.length();
		while (ende > 0 && wert.charAt(ende - 1) == ' ') {
			ende--;
		}
		return wert.substring(0, ende);
	}

	public static boolean bestehtNurAusDigits(String wert) {
		if (wert == null || wert.isEmpty()) {
			return false;
		}
		for (int i = 0; i < wert.length(); i++) {
			if (wert.charAt(i) < '0' || wert.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Nur Nullen: die Grundstellung numerischer Felder.
	 */
	public static boolean bestehtNurAusZero(String wert) {
		if (wert == null || wert.isEmpty()) {
			return false;
		}
		for (int i = 0; i < wert.length(); i++) {
			if (wert.charAt(i) != '0') {
				return false;
			}
		}
		return true;
	}

	public static boolean bestehtNurAusLeerzeichenOderIstLeer(String wert) {
		return trimRechts(wert).isEmpty();
	}

	/**
	 * Nur Buchstaben A-Z, a-z und Ziffern.
	 */
	public static boolean bestehtNurAusAlphanums(String wert) {
		if (wert == null || wert.isEmpty()) {
			return false;
		}
		for (int i = 0; i < wert.length(); i++) {
			char c = wert.charAt(i);
			if (!istBuchstabe(c, false) && (c < '0' || c > '9')) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Mindestens <code>mindestlaenge</code> Zeichen, alle Buchstaben A-Z, a-z.
	 */
	public static boolean bestehtNurAusAlphas(String wert, int mindestlaenge) {
		if (wert == null || wert.length() < mindestlaenge) {
			return false;
		}
		for (int i = 0; i < wert.length(); i++) {
			if (!istBuchstabe(wert.charAt(i), false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Zeichen einer DATENSATZ-ID: Buchstaben, Ziffern und die Sonderzeichen
	 * {@value #SONDERZEICHEN_DATENSATZ_ID}.
	 */
	public static boolean bestehtNurAusZeichenEinerDatensatzID(String wert) {
		for (int i = 0; i < wert.length(); i++) {
			char c = wert.charAt(i);
			if (!istBuchstabe(c, false) && (c < '0' || c > '9')
					&& SONDERZEICHEN_DATENSATZ_ID.indexOf(c) < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param mitUmlauten
	 *            auch Ä, Ö, Ü, ä, ö, ü und ß gelten als Buchstaben
	 * @return das Zeichen ist ein Buchstabe A-Z oder a-z (oder ein Umlaut)
	 */
	public static boolean istBuchstabe(char c, boolean mitUmlauten) {
		if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
			return true;
		}
		return mitUmlauten && "\u00c4\u00d6\u00dc\u00e4\u00f6\u00fc\u00df".indexOf(c) >= 0;
	}

	/**
	 * Ein achtstelliges Datum JJJJMMTT, das es im Kalender gibt (Schaltjahre beachtet).
	 */
	public static boolean istDatumLogischRichtig(String datum) {
		return getDatum(datum) != null;
	}

	/**
	 * Eine sechsstellige Uhrzeit HHMMSS mit HH 00-23, MM und SS 00-59.
	 */
	public static boolean istZeitLogischRichtig(String zeit) {
		if (zeit == null || zeit.length() != 6 || !bestehtNurAusDigits(zeit)) {
			return false;
		}
		return Integer.parseInt(zeit.substring(0, 2)) <= 23
				&& Integer.parseInt(zeit.substring(2, 4)) <= 59
				&& Integer.parseInt(zeit.substring(4, 6)) <= 59;
	}

	/**
	 * Zaehlt <code>tage</code> Tage auf ein Datum JJJJMMTT, z.B. 20240115 + 31 = 20240215.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             das Datum ist kein logisch richtiges Datum JJJJMMTT
	 */
	public static String addTage(String datum, int tage) throws DatenlaengeNichtErwartetException {
		LocalDate d = getDatum(datum);
		if (d == null) {
			throw new DatenlaengeNichtErwartetException("Kein Datum JJJJMMTT: " + datum);
		}
		d = d.plusDays(tage);
		return String.format("%04d%02d%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
	}

	/**
	 * @return das Datum JJJJMMTT als Calendar um 00:00, oder <code>null</code>, wenn es kein
	 *         logisch richtiges Datum ist
	 */
	public static Calendar getDatumAlsCalendar(String datum) {
		LocalDate d = getDatum(datum);
		if (d == null) {
			return null;
		}
		return new GregorianCalendar(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
	}

	private static LocalDate getDatum(String datum) {
		if (datum == null || datum.length() != 8 || !bestehtNurAusDigits(datum)) {
			return null;
		}
		try {
			return LocalDate.of(Integer.parseInt(datum.substring(0, 4)),
					Integer.parseInt(datum.substring(4, 6)), Integer.parseInt(datum.substring(6, 8)));
		} catch (DateTimeException e) {
			return null;
		}
	}

	public static boolean istFehlerkennzeichen(String wert) {
		return "0".equals(wert) || "1".equals(wert);
	}

	public static boolean istJaKuerzel(String wert) {
		return "J".equals(wert);
	}

	public static boolean istJaOderNeinKuerzel(String wert) {
		return "J".equals(wert) || "N".equals(wert);
	}

	public static boolean istGeschlechtskuerzel(String wert) {
		return istImStringArray(wert, GESCHLECHTSKUERZEL);
	}

	public static boolean istImString(char c, String zeichen) {
		return zeichen.indexOf(c) >= 0;
	}

	public static boolean istImStringArray(String wert, String[] werte) {
		for (String einWert : werte) {
			if (einWert.equals(wert)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Textvergleich mit eingeschlossenen Grenzen; Wert und Grenzen haben dieselbe Breite.
	 */
	public static boolean istZwischen(String wert, String von, String bis) {
		return wert.compareTo(von) >= 0 && wert.compareTo(bis) <= 0;
	}

	/**
	 * @param grossKleinBeachten
	 *            <code>false</code>: Gross- und Kleinschreibung gelten als gleich
	 */
	public static boolean sindGleich(String wert1, String wert2, boolean grossKleinBeachten) {
		if (wert1 == null || wert2 == null) {
			return wert1 == wert2;
		}
		return grossKleinBeachten ? wert1.equals(wert2) : wert1.equalsIgnoreCase(wert2);
	}

	public static boolean sindUngleich(String wert1, String wert2, boolean grossKleinBeachten) {
		return !sindGleich(wert1, wert2, grossKleinBeachten);
	}

	/**
	 * Die Regel "ist Wert 1 nicht Null, dann ist auch Wert 2 nicht Null" ist verletzt: Wert 1 ist
	 * nicht nur Nullen, Wert 2 aber schon.
	 */
	public static boolean istVerletztArg1NichtZeroDannArg2NichtZero(String wert1, String wert2) {
		return !bestehtNurAusZero(wert1) && bestehtNurAusZero(wert2);
	}

	/**
	 * Eine Betriebsnummer hat acht Ziffern. Die achte ist die Pruefziffer: die ersten sieben
	 * Ziffern werden mit 1, 2, 1, 2, 1, 2, 1 multipliziert, die Quersummen der Produkte addiert;
	 * die letzte Stelle der Summe (Summe modulo 10) oder die letzte Stelle der Summe plus 5 ist die
	 * Pruefziffer.
	 */
	public static boolean istBBNRPlausibel(String bbnr) {
		if (bbnr == null || bbnr.length() != 8 || !bestehtNurAusDigits(bbnr)) {
			return false;
		}
		int summe = 0;
		for (int i = 0; i < 7; i++) {
			summe += quersumme((bbnr.charAt(i) - '0') * GEWICHTE_BBNR[i]);
		}
		return summe % 10 == bbnr.charAt(7) - '0' || (summe + 5) % 10 == bbnr.charAt(7) - '0';
	}

	/**
	 * Eine Absendernummer ist eine besondere Betriebsnummer: "A" und sieben Ziffern. Fuer sie ist
	 * keine Pruefziffer festgelegt.
	 */
	public static boolean istAbsendernummerPlausibel(String absendernummer) {
		return absendernummer != null && absendernummer.length() == 8
				&& absendernummer.charAt(0) == 'A'
				&& bestehtNurAusDigits(absendernummer.substring(1));
	}

	/**
	 * @param bereichsnummer
	 *            die ersten zwei Stellen einer Versicherungsnummer
	 * @see #BEREICHSNUMMERN
	 * @see #BEREICHSNUMMERN_INTERIM
	 */
	public static boolean istBereichsnummerEinerVersicherungsnummer(String bereichsnummer) {
		return istImStringArray(bereichsnummer, BEREICHSNUMMERN)
				|| istImStringArray(bereichsnummer, BEREICHSNUMMERN_INTERIM);
	}

	/**
	 * Das Geburtsdatum TTMMJJ einer Versicherungsnummer: Monat 01-12 und ein Tag, den der Monat
	 * hat. Das Jahrhundert ist unbekannt, deshalb gilt der 29.02. in jedem durch 4 teilbaren Jahr
	 * JJ.
	 */
	public static boolean istGeburtsdatumDerVersicherungsnummerGueltig(String geburtsdatum) {
		if (geburtsdatum == null || geburtsdatum.length() != 6 || !bestehtNurAusDigits(geburtsdatum)) {
			return false;
		}
		int tag = Integer.parseInt(geburtsdatum.substring(0, 2));
		int monat = Integer.parseInt(geburtsdatum.substring(2, 4));
		int jahr = Integer.parseInt(geburtsdatum.substring(4, 6));
		if (monat < 1 || monat > 12 || tag < 1) {
			return false;
		}
		// 2000 statt 1900 als Jahrhundert, damit JJ 00 ein Schaltjahr ist (wie 2000).
		return tag <= LocalDate.of(2000 + jahr, monat, 1).lengthOfMonth();
	}

	/**
	 * Die zwoelfte Stelle der Versicherungsnummer ist die Pruefziffer. Der Anfangsbuchstabe (Stelle
	 * 9) wird durch seine zweistellige Stelle im Alphabet ersetzt; die so entstehenden zwoelf
	 * Ziffern (Bereich, Geburtsdatum, Buchstabe, Seriennummer) werden mit 2, 1, 2, 5, 7, 1, 2, 1, 2,
	 * 1, 2, 1 multipliziert, die Quersummen der Produkte addiert; die Summe modulo 10 ist die
	 * Pruefziffer.
	 * 
	 * @param versicherungsnummer
	 *            die ganze zwoelfstellige Versicherungsnummer
	 */
	public static boolean istGueltigePruefzifferEinerVersicherungsnummer(String versicherungsnummer) {
		if (versicherungsnummer == null || versicherungsnummer.length() != 12
				|| !bestehtNurAusAlphas(versicherungsnummer.substring(8, 9), 1)) {
			return false;
		}
		int buchstabe = Character.toUpperCase(versicherungsnummer.charAt(8)) - 'A' + 1;
		String ziffern = versicherungsnummer.substring(0, 8) + (buchstabe < 10 ? "0" : "")
				+ buchstabe + versicherungsnummer.substring(9, 11);
		if (!bestehtNurAusDigits(ziffern) || !bestehtNurAusDigits(versicherungsnummer.substring(11))) {
			return false;
		}
		int summe = 0;
		for (int i = 0; i < 12; i++) {
			summe += quersumme((ziffern.charAt(i) - '0') * GEWICHTE_VSNR[i]);
		}
		return summe % 10 == versicherungsnummer.charAt(11) - '0';
	}

	/**
	 * @param bereichsnummer
	 *            die ersten zwei Stellen einer Versicherungsnummer
	 * @see #BEREICHSNUMMERN_INTERIM
	 */
	public static boolean istBereichEinerInterimsversicherungsnummer(String bereichsnummer) {
		return istImStringArray(bereichsnummer, BEREICHSNUMMERN_INTERIM);
	}

	private static int quersumme(int zahl) {
		int summe = 0;
		while (zahl > 0) {
			summe += zahl % 10;
			zahl /= 10;
		}
		return summe;
	}
}
