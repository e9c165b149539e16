package de.lorvabex.kernpruefung.aag;

/**
 * BausteinDBBVPruefer implements this interface, so it can use the F_ constants without
 * qualification. Each text starts with "DBBV" and a three-digit code. The code groups follow the
 * field order of the checks: 001 KENNUNG, 01x ZAHLUNGSKENNZEICHEN, 02x DATUM (JJJJMM), 030
 * KONTONUMMER, 040 BANKLEITZAHL, 05x IBAN, 06x BIC, 070 KONTOINHABER. Positions in parentheses are
 * 1-based record positions. The texts are passed to addRueckgabeMeldung as they stand.
 */
public interface BausteinDBBVPrueferFehlerkatalog {

	/** Fehlercode 001 - Kennung ungleich DBBV */
	String F_001 = "DBBV001 KENNUNG ungleich DBBV";
	/** Fehlercode 010 - Zahlungskennzeichen muss numerisch sein */
	String F_010 = "DBBV010 ZAHLUNGSKENNZEICHEN muss numerisch sein";
	/** Fehlercode 012 - Zahlungskennzeichen darf nur 0, 1 oder 2 sein */
	String F_012 = "DBBV012 ZAHLUNGSKENNZEICHEN darf nur 0, 1 oder 2 sein";
	/** Fehlercode 020 - Datum (6-11) muss numerisch sein */
	String F_020 = "DBBV020 DATUM (6-11) muss numerisch sein";
	/** Fehlercode 022 - Bei Zahlungskennzeichen 1 muss das Datum (6-11) logisch richtig sein */
	String F_022 = "DBBV022 Bei ZAHLUNGSKENNZEICHEN 1 muss DATUM (6-11) logisch richtig sein";
	/** Fehlercode 024 - Bei Zahlungskennzeichen 1 ist im Datum (6-11) die Grundstellung unzulässig */
	String F_024 = "DBBV024 Bei ZAHLUNGSKENNZEICHEN 1 ist in DATUM (6-11) die Grundstellung unzulässig";
	/** Fehlercode 030 - Kontonummer (12-21) muss außer bei Storno leer sein */
	String F_030 = "DBBV030 KONTONUMMER (12-21) bei Meldungen ungleich Stornierungen nur Leerzeichen zulässig";
	/** Fehlercode 040 - Bankleitzahl (22-29) muss außer bei Storno leer sein */
	String F_040 = "DBBV040 BANKLEITZAHL (22-29) bei Meldungen ungleich Stornierungen nur Leerzeichen zulässig";
	/** Fehlercode 050 - Bei Zahlungskennzeichen 0 muss die IBAN angegeben sein */
	String F_050 = "DBBV050 Bei ZAHLUNGSKENNZEICHEN 0 muss IBAN (30-63) angegeben sein";
	/** Fehlercode 052 - Das Länderkennzeichen der IBAN ist kein SEPA-Land */
	String F_052 = "DBBV052 IBAN (30-63) Länderkennzeichen ist kein SEPA-Land";
	/** Fehlercode 054 - Bei einer deutschen IBAN müssen die Stellen 3-22 numerisch sein */
	String F_054 = "DBBV054 IBAN (30-63) mit DE: Stellen 3-22 der IBAN müssen numerisch sein";
	/** Fehlercode 060 - Bei einer deutschen IBAN und DATUM-ERSTELLUNG vor dem 01.02.2014 muss die BIC angegeben sein */
	String F_060 = "DBBV060 BIC (64-74) muss bei IBAN mit DE und DATUM-ERSTELLUNG vor dem 01.02.2014 angegeben sein";
	/** Fehlercode 062 - Bei einer ausländischen IBAN muss die BIC angegeben sein */
	String F_062 = "DBBV062 BIC (64-74) muss bei IBAN ohne DE angegeben sein";
	/** Fehlercode 070 - Bei Zahlungskennzeichen 0 muss der Kontoinhaber angegeben sein */
	String F_070 = "DBBV070 Bei ZAHLUNGSKENNZEICHEN 0 muss KONTOINHABER (75-124) angegeben sein";

}
