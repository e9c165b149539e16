package de.lorvabex.kernpruefung.aag;

/**
 * BausteinDBZUPruefer implements this interface, so it can use the F_ constants without
 * qualification. Each text starts with "DBZU" and a three-digit code. The code groups follow the
 * field order of the checks: 001 KENNUNG, 01x KENNZV, 02x EZEIT-VOM, 03x EZEIT-BIS, 04x ARTAB, 05x
 * SFRIST-VOM, 06x SFRIST-BIS, 07x BRUTMON, 08x NETTO-TÄGLICH, 09x NETMON, 100s ZUMUG, 110
 * NETBESCH, 120s MUTEN, 130 RESERVE. Positions in parentheses are 1-based record positions. In the
 * code they are read with a 0-based start and an exclusive end, so "(6-13)" corresponds to
 * getSubstring(..., 5, 13). The texts are passed to addRueckgabeMeldung as they stand. Changing a
 * code or its wording therefore changes what callers receive.
 */
public interface BausteinDBZUPrueferFehlerkatalog {

	/** Fehlercode 001 - Kennung ungleich DBZU */
	String F_001 = "DBZU001 KENNUNG ungleich DBZU";
	/** Fehlercode 010 - Kennzeichen Verarbeitung muss numerisch sein */
	String F_010 = "DBZU010 KENNZEICHEN VERARBEITUNG muss numerisch sein";
	/** Fehlercode 012 - Kennzeichen Verarbeitung darf nur 0 oder 1 sein */
	String F_012 = "DBZU012 KENNZEICHEN VERARBEITUNG darf nur 0 oder 1 sein";
	/** Fehlercode 020 - Beginn des Erstattungszeitraums muss numerisch sein */
	String F_020 = "DBZU020 BEGINN DES ERSTATTUNGSZEITRAUMS muss numerisch sein";
	/** Fehlercode 022 - Beginn des Erstattungszeitraums muss logisch richtig sein */
	String F_022 = "DBZU022 BEGINN DES ERSTATTUNGSZEITRAUMS muss logisch richtig sein";
	/** Fehlercode 024 - EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER 191-198) sein */
	String F_024 = "DBZU024 EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER 191-198) sein";
	/** Fehlercode 026 - EZEIT-VOM darf nicht kleiner als SFRIST-VOM (23-30) sein */
	String F_026 = "DBZU026 EZEIT-VOM darf nicht kleiner als SFRIST-VOM (23-30) sein";
	/** Fehlercode 028 - EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 31 Tage sein */
	String F_028 = "DBZU028 EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 31 Tage sein";
	/** Fehlercode 030 - Ende des Erstattungszeitraums muss numerisch sein */
	String F_030 = "DBZU030 ENDE DES ERSTATTUNGSZEITRAUMS muss numerisch sein";
	/** Fehlercode 032 - Ende des Erstattungszeitraums muss ein logisch richtig sein */
	String F_032 = "DBZU032 ENDE DES ERSTATTUNGSZEITRAUMS muss ein logisch richtig sein";
	/** Fehlercode 034 - EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein */
	String F_034 = "DBZU034 EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein";
	/** Fehlercode 036 - EZEIT-BIS darf nicht größer als SFRIST-BIS (31-38) sein */
	String F_036 = "DBZU036 EZEIT-BIS darf nicht größer als SFRIST-BIS (31-38) sein";
	/** Fehlercode 038 - JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13) sein */
	String F_038 = "DBZU038 JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13) sein";
	/** Fehlercode 040 - Art der Abrechnung muss numerisch sein */
	String F_040 = "DBZU040 ART DER ABRECHNUNG muss numerisch sein";
	/** Fehlercode 042 - Art der Abrechnung darf nur 0 oder 1 sein */
	String F_042 = "DBZU042 ART DER ABRECHNUNG darf nur 0 oder 1 sein";
	/** Fehlercode 050 - Beginn der Schutzfrist muss numerisch sein */
	String F_050 = "DBZU050 BEGINN DER SCHUTZFRIST muss numerisch sein";
	/** Fehlercode 052 - Beginn der Schutzfrist muss logisch richtig sein */
	String F_052 = "DBZU052 BEGINN DER SCHUTZFRIST muss logisch richtig sein";
	/** Fehlercode 060 - Ende der Schutzfrist muss numerisch sein */
	String F_060 = "DBZU060 ENDE DER SCHUTZFRIST muss numerisch sein";
	/** Fehlercode 062 - Ende der Schutzfrist muss logisch richtig sein */
	String F_062 = "DBZU062 ENDE DER SCHUTZFRIST muss logisch richtig sein";
	/** Fehlercode 064 - SFRIST-BIS darf nicht kleiner als SFRIST-VOM sein (23-30) sein */
	String F_064 = "DBZU064 SFRIST-BIS darf nicht kleiner als SFRIST-VOM sein (23-30) sein";
	/** Fehlercode 070 - Höhe des monatlichen Bruttoentgelts muss numerisch sein */
	String F_070 = "DBZU070 HÖHE DES MONATLICHEN BRUTTOENTGELTS muss numerisch sein";
	/** Fehlercode 072 - Höhe des monatlichen Bruttoentgelts darf nur größer 0 sein */
	String F_072 = "DBZU072 HÖHE DES MONATLICHEN BRUTTOENTGELTS darf nur größer 0 sein";
	/** Fehlercode 080 - Kalendertägliches Nettoarbeitsentgelt muss numerisch sein */
	String F_080 = "DBZU080 KALENDERTÄGLICHES NETTOARBEITSENTGELT muss numerisch sein";
	/** Fehlercode 082 - Kalendertägliches Nettoarbeitsentgelt darf nur größer 0 sein */
	String F_082 = "DBZU082 KALENDERTÄGLICHES NETTOARBEITSENTGELT darf nur größer 0 sein";
	/** Fehlercode 090 - Höhe des monatlichen Nettoarbeitsentgelts muss numerisch sein */
	String F_090 = "DBZU090 HÖHE DES MONATLICHEN NETTOARBEITSENTGELTS muss numerisch sein";
	/** Fehlercode 092 - Höhe des monatl.Nettoarbeitsentgelts darf nur größer 0 sein */
	String F_092 = "DBZU092 HÖHE DES MONATL.NETTOARBEITSENTGELTS darf nur größer 0 sein";
	/** Fehlercode 094 - NETMON darf nicht größer als BRUTMON (39-47) sein */
	String F_094 = "DBZU094 NETMON darf nicht größer als BRUTMON (39-47) sein";
	/** Fehlercode 096 - NETMON muss größer/gleich NETTO-TÄGLICH sein */
	String F_096 = "DBZU096 NETMON muss größer/gleich NETTO-TÄGLICH sein";
	/** Fehlercode 100 - Zuschuss zum Mutterschaftsgeld muss numerisch sein */
	String F_100 = "DBZU100 ZUSCHUSS ZUM MUTTERSCHAFTSGELD muss numerisch sein";
	/** Fehlercode 102 - Zuschuss zum Mutterschaftsgeld darf nur größer 0 sein */
	String F_102 = "DBZU102 ZUSCHUSS ZUM MUTTERSCHAFTSGELD darf nur größer 0 sein";
	/** Fehlercode 110 - Kalendertgl. Nettoarbeitsentg. anderer Beschäftig. muss numerisch sein */
	String F_110 = "DBZU110 KALENDERTGL.NETTOARBEITSENTG.anderer Beschäftig.muss numerisch sein";
	/** Fehlercode 120 - Mutmaßliche-Entbindung muss numerisch sein */
	String F_120 = "DBZU120 MUTMASSLICHE-ENTBINDUNG muss numerisch sein";
	/** Fehlercode 122 - Mutm. Entbindungstag muss logisch richtig o. Grundstellung sein */
	String F_122 = "DBZU122 MUTM. ENTBINDUNGSTAG muss logisch richtig o. Grundstellung sein";
	/** Fehlercode 124 - Mutmaßlicher Entbindungstag vor dem 01.01.2001 ist unzulässig */
	String F_124 = "DBZU124 MUTMASSLICHER ENTBINDUNGSTAG vor dem 01.01.2001 ist unzulässig";
	/** Fehlercode 130 - Reservefeld muss Grundstellung (Leerzeichen) sein */
	String F_130 = "DBZU130 RESERVEFELD muss Grundstellung (Leerzeichen) sein";

}
