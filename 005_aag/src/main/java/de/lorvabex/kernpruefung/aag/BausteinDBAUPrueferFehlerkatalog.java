package de.lorvabex.kernpruefung.aag;

/**
 * Enthält den Fehlerkatalog zum Baustein DBAU.
 *
 */
public interface BausteinDBAUPrueferFehlerkatalog {

	/** Prüfung Feld KENNUNG. */
	static final String	F_001	= "DBAU001 KENNUNG ungleich DBAU";
	/** Prüfung Feld KENNZEICHEN VERARBEITUNG. */
	static final String	F_010	= "DBAU010 KENNZEICHEN VERARBEITUNG muss numerisch sein";
	/** KENNZEICHEN VERARBEITUNG. */
	static final String	F_012	= "DBAU012 KENNZEICHEN VERARBEITUNG es ist nur 0 oder 1 zulässig";

	/** Prüfung Feld BEGINN DES ERSTATTUNGSZEITRAUM. */
	static final String	F_020	= "DBAU020 BEGINN DES ERSTATTUNGSZEITRAUM muss numerisch sein";
	/** BEGINN DES ERSTATTUNGSZEITRAUM. */
	static final String	F_022	= "DBAU022 BEGINN DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
	/** BEGINN DES ERSTATTUNGSZEITRAUM. */
	static final String	F_024	= "DBAU024 EZEIT-VOM darf nicht kleiner als BESCH-SEIT(DSER=191-198)sein";
	/** BEGINN DES ERSTATTUNGSZEITRAUM. */
	static final String	F_026	= "DBAU026 EZEIT-VOM darf nicht größer als DATUM-ERSTELLUNG + 1 Tag sein";

	/** Prüfung Feld ENDE DES ERSTATTUNGSZEITRAUM. */
	static final String	F_030	= "DBAU030 ENDE DES ERSTATTUNGSZEITRAUM muss numerisch sein";
	/** ENDE DES ERSTATTUNGSZEITRAUM. */
	static final String	F_032	= "DBAU032 ENDE DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
	/** ENDE DES ERSTATTUNGSZEITRAUM. */
	static final String	F_034	= "DBAU034 EZEIT-BIS darf nicht kleiner als EZEIT-VOM (6-13) sein";
	/** ENDE DES ERSTATTUNGSZEITRAUM. */
	static final String	F_036	= "DBAU036 JJJJ von EZEIT-BIS muss gleich JJJJ von EZEIT-VOM (6-13)sein";

	/** Prüfung Feld ART DER ABRECHNUNG. */
	static final String	F_040	= "DBAU040 ART DER ABRECHNUNG muss numerisch sein";
	/** ART DER ABRECHNUNG. */
	static final String	F_042	= "DBAU042 ART DER ABRECHNUNG muss 0 oder 1 sein";

	/** Prüfung Feld ENTGELT. */
	static final String	F_050	= "DBAU050 ENTGELT muss numerisch sein";
	/** ENTGELT. */
	static final String	F_052	= "DBAU052 ENTGELT ist nur ein Wert größer 0 zulässig";

	/** Prüfung Feld ART DES ENTGELTS. */
	static final String	F_060	= "DBAU060 ART DES ENTGELTS muss numerisch sein";
	/** ART DES ENTGELTS. */
	static final String	F_062	= "DBAU062 ART DES ENTGELTS darf nur 1, 2 oder 3 sein";

	/** Prüfung Feld ABTRETUNG. */
	static final String	F_070	= "DBAU070 ABTRETUNG muss J oder N sein";
	/** ABTRETUNG für Arbeitsunfall (Arbeitsunfall = 1). */
	static final String	F_071	= "DBAU071 Feld Kennzeichen Unfall (080)Wert 1, nur J zulässig";

	/** Prüfung Feld AUSFALLZEIT. */
	static final String	F_080	= "DBAU080 AUSFALLZEIT darf nur numerisch sein";
	/** Prüfung Feld AUSFALLZEIT. */
	static final String	F_082	= "DBAU082 Im Feld Ausfallzeit ist nur ein Wert größer 0 zulässig";

	/* Prüfung Feld ART DER AUSFALLZEIT. */
	static final String	F_090	= "DBAU090 ART DER AUSFALLZEIT muss numerisch sein";
	/* Prüfung Feld ART DER AUSFALLZEIT. */
	static final String	F_092	= "DBAU092 ART DER AUSFALLZEIT darf nur 1, 2 oder 3 sein";

	/* Prüfung Feld WÖCHENTLICHE ARBEITSZEIT. */
	static final String	F_100	= "DBAU100 WÖCHENTLICHE ARBEITSZEIT muss numerisch sein";

	// Prüfung Feld WÖCHENTLICHE ARBEITSZEIT.
	static final String	F_102	= "DBAU102 ART DER AUSFALLZEIT (39-39) = 3 dann muss AZWOECH > 0 sein";

	/** Prüfung Feld TÄGLICHE ARBEITSZEIT. */
	static final String	F_110	= "DBAU110 TÄGLICHE ARBEITSZEIT muss numerisch sein";
	/** Prüfung Feld TÄGLICHE ARBEITSZEIT. */
	static final String	F_112	= "DBAU112 ART DER AUSFALLZEIT (39-39) unzulässige Angabe";

	/** Prüfung Feld FORTGEZAHLTES BRUTTOARBEITSENTGELT. */
	static final String	F_120	= "DBAU120 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss numerisch sein";
	/** Prüfung Feld FORTGEZAHLTES BRUTTOARBEITSENTGELT. */
	static final String	F_122	= "DBAU122 FORTGEZAHLTES BRUTTOARBEITSENTGELT muss größer 0 sein";

	/** Prüfung Feld FORTGEZAHLTE ARBEITGEBERANTEILE. */
	static final String	F_130	= "DBAU130 FORTGEZAHLTE ARBEITGEBERANTEILE muss numerisch sein";

	/** Prüfung Feld PROZENTSATZ DER ERSTATTUNG. */
	static final String	F_140	= "DBAU140 PROZENTSATZ DER ERSTATTUNG muss numerisch sein";
	/** Prüfung Feld PROZENTSATZ DER ERSTATTUNG. */
	static final String	F_142	= "DBAU142 PROZENTSATZ DER ERSTATTUNG muss größer 0 sein";

	/** Prüfung Feld ERSTATTUNGSBETRAG. */
	static final String	F_150	= "DBAU150 ERSTATTUNGSBETRAG muss numerisch sein";
	/** Prüfung Feld ERSTATTUNGSBETRAG. */
	static final String	F_152	= "DBAU152 ERSTATTUNGSBETRAG muss größer 0 sein";

	/** Prüfung Feld KENNZEICHEN UNFALL. */
	static final String	F_160	= "DBAU160 KENNZEICHEN UNFALL muss numerisch sein";
	/** Prüfung Feld KENNZEICHEN UNFALL. */
	static final String	F_162	= "DBAU162 KENNZEICHEN UNFALL muss 0,1 oder 2 sein";

	/** Prüfung Feld KENNZEICHEN 1.ARBEITSUNFÄHIGKEITSTAG. */
	static final String	F_170	= "DBAU170 KENNZEICHEN 1.ARBEITSUNFÄHIGKEITSTAG muss J oder N sein";

	/** Prüfung Reserve erstes Feld. */
	static final String	F_184	= "DBAU184 Reservefeld muss leer sein";

	/** Prüfung Feld LETZTER ARBEITSTAG. */
	static final String	F_190	= "DBAU190 LETZTER ARBEITSTAG muss numerisch sein";
	/** Prüfung Feld LETZTER ARBEITSTAG. */
	static final String	F_192	= "DBAU192 LETZTER ARBEITSTAG muss logisch richtig sein";
	/** Prüfung Feld LETZTER ARBEITSTAG. */
	static final String	F_194	= "DBAU194 Datum Letzter Arbeitstag muss kleiner EZEIT-VOM sein";

	/** Prüfung Feld ERSTATTUNGSFAEHIGE ARBEITGEBERZUWENDUNGEN. */
	static final String	F_200	= "DBAU200 ERSTATTUNGSFAEHIGE ARBEITGEBERZUWENDUNGEN muss numerisch sein";

	/** Prüfung Reserve zweites Feld. */
	static final String	F_210	= "DBAU210 RESERVEFELD muss Grundstellung (Leerzeichen) sein";

	/** Prüfung Feld SVAE. */
	static final String	F_220	= "DBAU220 Zulässig sind nur numerische Zeichen";
	/** Prüfung Feld SVAE. */
	static final String	F_222	= "DBAU222 Wenn Feld FAGANT > 0,00 EUR ist muss Feld SVAE > 0,00 EUR";
}
