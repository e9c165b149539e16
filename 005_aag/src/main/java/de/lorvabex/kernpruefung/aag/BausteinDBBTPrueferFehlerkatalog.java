package de.lorvabex.kernpruefung.aag;

/**
 * BausteinDBBTPruefer implements this interface, so it can use the F_ constants without
 * qualification. Each text starts with "DBBT" and a three-digit code. The code groups follow the
 * field order of the checks: 001 KENNUNG, 01x KENNZV, 02x EZEIT-VOM, 03x EZEIT-BIS, 04x ARTAB, 050
 * RESERVE 1, 06x FBRUT, 070 FAGANT, 08x ESATZ, 09x EBU, 100s KENNZEICHEN (63), 110s MUTEN, 120
 * EZB, 130s SVAE, 140 RESERVE 2. Positions in parentheses are 1-based record positions. The texts
 * are passed to addRueckgabeMeldung as they stand.
 */
public interface BausteinDBBTPrueferFehlerkatalog {

	/** Fehlercode 001 - Kennung ungleich DBBT */
	String F_001 = "DBBT001 KENNUNG ungleich DBBT";
	/** Fehlercode 010 - Kennzeichen Verarbeitung muss numerisch sein */
	String F_010 = "DBBT010 KENNZEICHEN VERARBEITUNG muss numerisch sein";
	/** Fehlercode 012 - Kennzeichen Verarbeitung darf nur 0 oder 1 sein */
	String F_012 = "DBBT012 KENNZEICHEN VERARBEITUNG darf nur 0 oder 1 sein";
	/** Fehlercode 020 - Beginn des Erstattungszeitraums muss numerisch sein */
	String F_020 = "DBBT020 BEGINN DES ERSTATTUNGSZEITRAUMS muss numerisch sein";
	/** Fehlercode 022 - Beginn des Erstattungszeitraums muss logisch richtig sein */
	String F_022 = "DBBT022 BEGINN DES ERSTATTUNGSZEITRAUMS muss logisch richtig sein";
	/** Fehlercode 024 - EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER 191-198) sein */
	String F_024 = "DBBT024 EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER 191-198) sein";
	/** Fehlercode 026 - EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 31 Tage sein */
	String F_026 = "DBBT026 EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 31 Tage sein";
	/** Fehlercode 030 - Ende des Erstattungszeitraums muss numerisch sein */
	String F_030 = "DBBT030 ENDE DES ERSTATTUNGSZEITRAUMS muss numerisch sein";
	/** Fehlercode 032 - Ende des Erstattungszeitraums muss logisch richtig sein */
	String F_032 = "DBBT032 ENDE DES ERSTATTUNGSZEITRAUMS muss logisch richtig sein";
	/** Fehlercode 034 - EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein */
	String F_034 = "DBBT034 EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein";
	/** Fehlercode 036 - JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13) sein */
	String F_036 = "DBBT036 JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13) sein";
	/** Fehlercode 040 - Art der Abrechnung muss numerisch sein */
	String F_040 = "DBBT040 ART DER ABRECHNUNG muss numerisch sein";
	/** Fehlercode 042 - Art der Abrechnung darf nur 0 oder 1 sein */
	String F_042 = "DBBT042 ART DER ABRECHNUNG darf nur 0 oder 1 sein";
	/** Fehlercode 050 - Reservefeld (23-30) muss außer bei Storno leer sein */
	String F_050 = "DBBT050 RESERVEFELD (23-30) bei Meldungen ungleich Stornierungen nur Leerzeichen zulässig";
	/** Fehlercode 060 - Fortgezahltes Bruttoarbeitsentgelt muss numerisch sein */
	String F_060 = "DBBT060 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss numerisch sein";
	/** Fehlercode 062 - Fortgezahltes Bruttoarbeitsentgelt muss größer 0 sein */
	String F_062 = "DBBT062 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss größer 0 sein";
	/** Fehlercode 070 - Fortgezahlte Arbeitgeberanteile muss numerisch sein */
	String F_070 = "DBBT070 FORTGEZAHLTE ARBEITGEBERANTEILE muss numerisch sein";
	/** Fehlercode 080 - Prozentsatz der Erstattung muss numerisch sein */
	String F_080 = "DBBT080 PROZENTSATZ DER ERSTATTUNG muss numerisch sein";
	/** Fehlercode 082 - Prozentsatz der Erstattung muss 10000 (100,00 %) sein */
	String F_082 = "DBBT082 PROZENTSATZ DER ERSTATTUNG muss 10000 (100,00 %) sein";
	/** Fehlercode 090 - Erstattungsbetrag muss numerisch sein */
	String F_090 = "DBBT090 ERSTATTUNGSBETRAG muss numerisch sein";
	/** Fehlercode 092 - Erstattungsbetrag muss größer 0 sein */
	String F_092 = "DBBT092 ERSTATTUNGSBETRAG muss größer 0 sein";
	/** Fehlercode 100 - Kennzeichen (63-63) muss numerisch sein */
	String F_100 = "DBBT100 KENNZEICHEN (63-63) muss numerisch sein";
	/** Fehlercode 102 - Kennzeichen (63-63) darf nur 0, 1, 2 oder 3 sein */
	String F_102 = "DBBT102 KENNZEICHEN (63-63) darf nur 0, 1, 2 oder 3 sein";
	/** Fehlercode 110 - Mutmaßliche Entbindung muss numerisch sein */
	String F_110 = "DBBT110 MUTMASSLICHE-ENTBINDUNG muss numerisch sein";
	/** Fehlercode 112 - Mutm. Entbindungstag muss logisch richtig o. Grundstellung sein */
	String F_112 = "DBBT112 MUTM. ENTBINDUNGSTAG muss logisch richtig o. Grundstellung sein";
	/** Fehlercode 114 - Mutmaßlicher Entbindungstag vor dem 01.01.2001 ist unzulässig */
	String F_114 = "DBBT114 MUTMASSLICHER ENTBINDUNGSTAG vor dem 01.01.2001 ist unzulässig";
	/** Fehlercode 120 - Erstattungsfähige Arbeitgeberzuwendungen muss numerisch sein */
	String F_120 = "DBBT120 ERSTATTUNGSFAEHIGE ARBEITGEBERZUWENDUNGEN muss numerisch sein";
	/** Fehlercode 130 - SVAE muss numerisch sein */
	String F_130 = "DBBT130 SVAE muss numerisch sein";
	/** Fehlercode 132 - Wenn FAGANT größer 0 ist, muss SVAE größer 0 sein */
	String F_132 = "DBBT132 Wenn Feld FAGANT > 0,00 EUR ist muss Feld SVAE > 0,00 EUR";
	/** Fehlercode 140 - Reservefeld (90-180) muss Grundstellung (Leerzeichen) sein */
	String F_140 = "DBBT140 RESERVEFELD muss Grundstellung (Leerzeichen) sein";

}
