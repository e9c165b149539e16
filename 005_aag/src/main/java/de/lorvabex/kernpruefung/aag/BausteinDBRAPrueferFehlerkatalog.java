/*
 * Lists the messages BausteinDBRAPruefer reports, one string constant per rule, each beginning
 * with its code, DBRA plus three digits matching the constant's suffix. The constants follow the
 * field order of the block: KENNUNG, the refund period, BEB-U, FEB-U, GAB, KENNF and the AEZEIT
 * dates.
 */
package de.lorvabex.kernpruefung.aag;

/**
 * BausteinDBRAPruefer implements this interface, which is why it names F_030 and the others
 * without qualification.
 */
public interface BausteinDBRAPrueferFehlerkatalog {

    public static final String F_001 = "DBRA001 KENNUNG ungleich DBRA";
    public static final String F_030 = "DBRA030 BEGINN DES ERSTATTUNGSZEITRAUM muss numerisch sein";
    public static final String F_031 = "DBRA031 BEGINN DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
    public static final String F_040 = "DBRA040 ENDE DES ERSTATTUNGSZEITRAUM muss numerisch sein";
    public static final String F_041 = "DBRA041 ENDE DES ERSTATTUNGSZEITRAUM muss logisch richtig sein";
    /**
     * Raised only after both dates passed their own checks, since the checker skips the comparison
     * otherwise.
     */
    public static final String F_042 = "DBRA042 EZEIT-BIS muss größer als oder gleich EZEIT-VOM sein";
    public static final String F_050 = "DBRA050 BEB-U muss numerisch sein";
    public static final String F_052 = "DBRA052 BEB-U ist nur ein Wert größer 0 zulässig";
    public static final String F_060 = "DBRA060 FEB-U muss numerisch sein";
    public static final String F_064 = "DBRA064 Bei KENNF 1 muss Wert FEB-U mit Wert BEB-U identisch sein";
    public static final String F_066 = "DBRA066 Bei KENNF 3 ist in FEB-U nur die Grundstellung zulässig";
    public static final String F_068 = "DBRA068 Bei KENNF 2 darf Wert FEB-U nicht mit Wert BEB-U identisch sein";
    public static final String F_070 = "DBRA070 GAB muss numerisch sein";
    public static final String F_072 = "DBRA072 GAB darf nur 01 – 32 sein";
    /**
     * F_074 to F_080 are tested only when GD, the Abgabegrund from the parent record, is 01, 02 or
     * 03.
     */
    public static final String F_074 = "DBRA074 GAB 01, 03, 04, 06 – 08, 20, 22, 23, 28 nur, wenn GD = 01";
    public static final String F_076 = "DBRA076 GAB 09, 10 und 24 nur, wenn GD = 03";
    public static final String F_078 = "DBRA078 GAB 05, 11 und 12 nur, wenn GD = 01 oder 02";
    public static final String F_080 = "DBRA080 GAB 19, 31 und 32 nur, wenn GD = 02";
    public static final String F_082 = "DBRA082 Bei KENNF 1 ist in GAB nur Grundstellung zulässig";
    /**
     * The "Keine Stornierung" messages come from checks that run only when the storno flag is
     * false.
     */
    public static final String F_100 = "DBRA100 Keine Stornierung: KENNF muss numerisch sein";
    public static final String F_102 = "DBRA102 Keine Stornierung:KENNF darf nur 1, 2 oder 3 sein";
    public static final String F_110 = "DBRA110 Keine Stornierung:AEZEIT-VOM muss numerisch sein";
    public static final String F_112 = "DBRA112 Keine Stornierung:AEZEIT-VOM nur log. Datum o. Grundst.";
    public static final String F_120 = "DBRA120 Keine Stornierung:AEZEIT-BIS muss numerisch sein";
    public static final String F_122 = "DBRA122 Keine Stornierung:AEZEIT-BIS nur log. Datum o. Grundst.";

}
