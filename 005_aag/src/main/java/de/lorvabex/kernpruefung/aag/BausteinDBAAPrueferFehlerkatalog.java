package de.lorvabex.kernpruefung.aag;

/**
 * BausteinDBAAPruefer implements this interface, so it can use the F_ constants without
 * qualification. Each text starts with "DBAA" and a three-digit code: 001 KENNUNG, 020 NAME, 030
 * TELEFON. Positions in parentheses are 1-based block positions. The texts are passed to
 * addRueckgabeMeldung as they stand.
 */
public interface BausteinDBAAPrueferFehlerkatalog {

	/** Fehlercode 001 - Kennung ungleich DBAA */
	String F_001 = "DBAA001 KENNUNG ungleich DBAA";
	/** Fehlercode 020 - Name fehlt */
	String F_020 = "DBAA020 NAME (6-35) fehlt";
	/** Fehlercode 030 - Telefon fehlt */
	String F_030 = "DBAA030 TELEFON (36-55) fehlt";

}
