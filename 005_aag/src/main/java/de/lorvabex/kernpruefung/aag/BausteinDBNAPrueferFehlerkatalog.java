/*
 * Collects the error messages for the DBNA checks as string constants, each beginning with its
 * code, DBNA plus three digits, followed by the German text that is reported. The constants are
 * grouped by the field they concern, FMNA, VONA, VOSA, NAZU, TITEL and KENNZAB, after the KENNUNG
 * message. A checker that implements the interface can use the names unqualified, the way
 * BausteinDBRAPruefer uses its own catalog.
 */
package de.lorvabex.kernpruefung.aag;

/**
 * Holds only constants, which are implicitly public, static and final in an interface, so
 * implementing it adds no methods or state.
 */
public interface BausteinDBNAPrueferFehlerkatalog {

	/**
	 * The code inside each message matches the constant's suffix, so F_001 carries DBNA001; the
	 * numbering has gaps, and new messages should keep the same pattern.
	 */
	public static final String F_001 = "DBNA001 KENNUNG ungleich DBNA";
	public static final String F_005 = "DBNA005 FMNA fehlt";
	public static final String F_010 = "DBNA010 FMNA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
	public static final String F_011 = "DBNA011 FMNA beginnt mit mindestens 3 gleichen Buchstaben";
	public static final String F_012 = "DBNA012 FMNA enthält vor oder nach Bindestrichen Leerzeichen";
	public static final String F_014 = "DBNA014 FMNA unzulässiges Zeichen";
	public static final String F_015 = "DBNA015 FMNA mehr als 2 Ziff. / 2 Ziff. nicht unmittelbar hintereinander";
	public static final String F_018 = "DBNA018 FMNA enthält vor einer Ziffer kein Leerzeichen";
	public static final String F_020 = "DBNA020 FMNA beginnt mit unzulässigem Zeichen";
	public static final String F_021 = "DBNA021 Im FMNA + nicht auf erster Stelle und Rest nicht Leerzeichen";
	public static final String F_022 = "DBNA022 FMNA endet mit einem unzulässigen Zeichen";
	
	/**
	 * VONA messages; F_038 and F_039 concern FMNA and VONA together.
	 */
	public static final String F_028 = "DBNA028 VONA fehlt";
	public static final String F_029 = "DBNA029 VONA besteht nicht aus mindestens 2 Buchstaben";
	public static final String F_030 = "DBNA030 VONA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
	public static final String F_031 = "DBNA031 VONA beginnt mit mindestens 3 gleichen Buchstaben";
	public static final String F_032 = "DBNA032 VONA enthält vor oder nach Bindestrichen Leerzeichen";
	public static final String F_034 = "DBNA034 VONA unzulässiges Zeichen";
	public static final String F_035 = "DBNA035 VONA enthält fiktiven Vornamen";
	public static final String F_036 = "DBNA036 VONA enthält auf erster/letzter Stelle unzulässiges Zeichen";
	public static final String F_037 = "DBNA037 Im VONA + nicht auf erster Stelle und Rest nicht Leerzeichen";
	public static final String F_038 = "DBNA038 VONA und FMNA enthalten unzulässige Angaben";
	public static final String F_039 = "DBNA039 Angabe + in beiden Feldern FMNA und VONA unzulässig";
	
	/**
	 * VOSA messages, ending with F_050 for a value missing from a table.
	 */
	public static final String F_040 = "DBNA040 VOSA enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
	public static final String F_044 = "DBNA044 VOSA unzulässiges Zeichen";
	public static final String F_046 = "DBNA046 VOSA beginnt nicht mit einem Buchstaben";
	public static final String F_048 = "DBNA048 VOSA enthält Punkt; davor keinen Buchstaben";
	public static final String F_050 = "DBNA050 VOSA nicht in Tabelle (Anlage 6 Gemeinsames Rundschreiben)";

	/**
	 * NAZU messages mirror the VOSA ones with final numbers twenty higher, such as F_046 and F_066
	 * for a value not starting with a letter.
	 */
	public static final String F_060 = "DBNA060 NAZU enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
	public static final String F_064 = "DBNA064 NAZU unzulässiges Zeichen";
	public static final String F_066 = "DBNA066 NAZU beginnt nicht mit einem Buchstaben";
	public static final String F_068 = "DBNA068 NAZU enthält Punkt; davor keinen Buchstaben";
	public static final String F_070 = "DBNA070 NAZU nicht in Tabelle (Anlage 7 Gemeinsames Rundschreiben)";

	/**
	 * TITEL combines the repeated-character and hyphen messages of FMNA with the first-letter and
	 * dot messages of VOSA, plus F_089 for the last character.
	 */
	public static final String F_080 = "DBNA080 TITEL enthält mehrf. aufeinanderfolgende Sonder- und Leerzeichen";
	public static final String F_081 = "DBNA081 TITEL beginnt mit mindestens 3 gleichen Buchstaben";
	public static final String F_082 = "DBNA082 TITEL enthält vor oder nach Bindestrichen Leerzeichen";
	public static final String F_084 = "DBNA084 TITEL unzulässiges Zeichen";
	public static final String F_086 = "DBNA086 TITEL beginnt nicht mit einem Buchstaben";
	public static final String F_088 = "DBNA088 TITEL enthält Punkt; davor keinen Buchstaben";
	public static final String F_089 = "DBNA089 TITEL endet nicht mit Buchstabe, Punkt oder schließende Klammer";

	/**
	 * KENNZAB separates a disallowed character from a disallowed value as a whole.
	 */
	public static final String F_090 = "DBNA090 KENNZAB unzulässiges Zeichen";
	public static final String F_092 = "DBNA092 KENNZAB unzulässig";

}
