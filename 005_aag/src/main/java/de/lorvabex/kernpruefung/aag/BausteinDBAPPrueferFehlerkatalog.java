package de.lorvabex.kernpruefung.aag;

/**
 * BausteinDBAPPruefer implements this interface and passes these texts unqualified to
 * addRueckgabeMeldung; each text begins with its code. Positions in parentheses are 1-based block
 * positions.
 */
public interface BausteinDBAPPrueferFehlerkatalog {

	public static final String F_001 = "DBAP001 KENNUNG ungleich DBAP";
	public static final String F_010 = "DBAP010 ANREDE (5-5) nur M, W oder S zulässig";
	public static final String F_020 = "DBAP020 NAME (6-35) fehlt";
	public static final String F_030 = "DBAP030 TELEFON (36-55) fehlt";
	/**
	 * An empty E-MAIL is allowed; only a filled one is checked.
	 */
	public static final String F_040 = "DBAP040 E-MAIL (76-145) enthält unzulässige Zeichen";
	public static final String F_042 = "DBAP042 E-MAIL (76-145) ist nicht im Format name@domain";
	public static final String F_050 = "DBAP050 NAME1 (146-175) fehlt";
	public static final String F_060 = "DBAP060 PLZ (236-245) fehlt";
	public static final String F_070 = "DBAP070 ORT (246-279) fehlt";

}
