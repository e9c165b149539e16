/*
 * Builds fixed-width DSRA records from blank-padded blocks (DSRA 351, DBRA 140, DBAP 321, DBNA 125
 * characters) and runs SatzDSRAPruefer on them with the caller's settings. The tests compare only
 * the seven-character message codes. A correct record yields no codes. Each test changes one or
 * more fields and asserts the exact, ordered list of codes, so one result can hold messages from
 * several blocks.
 */
package de.lorvabex.kernpruefung.aag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import de.lorvabex.kernpruefung.Rueckgabe;
import de.lorvabex.kernpruefung.Vorlaufsatz;

class SatzDSRAPrueferTest {

    /** Writes the values into a blank field of the given width, each at its 0-based offset. */
    static String satz(int laenge, Object... positionUndWert) {
        // Starts from blanks, so unset fields stay blank; each value overwrites exactly its own
        // length, e.g. satz(6, 1, "AB") gives " AB   ".
        StringBuilder sb = new StringBuilder(" ".repeat(laenge));
        // Arguments alternate an Integer position and a String value; another order fails with
        // ClassCastException, an odd count with ArrayIndexOutOfBoundsException.
        for (int i = 0; i < positionUndWert.length; i += 2) {
            int pos = (Integer) positionUndWert[i];
            String wert = (String) positionUndWert[i + 1];
            sb.replace(pos, pos + wert.length(), wert);
        }
        return sb.toString();
    }

    /**
     * The three characters from offset 248 are J, mmap, J; only the middle flag is chosen by the
     * test.
     */
    static String dsra(String mmap) {
        return satz(351, 0, "DSRA", 4, "AGAAG", 9, "12345671", 24, "12345671", 39, "02",
                41, "20240110120000000000", 61, "00", 63, "65170839J003", 95, "12345671",
                145, "01N", 148, "ID-1", 248, "J" + mmap + "J");
    }

    static String dbra(String ezeitVom) {
        return satz(140, 0, "DBRA", 4, ezeitVom, 12, "20240105", 20, "000150000", 29, "000150000",
                38, "001", 41, "0000000000000000");
    }

    static String dbap(String anrede, String email) {
        return satz(321, 0, "DBAP" + anrede, 5, "Muster", 35, "0301234567", 75, email,
                145, "Firma Muster GmbH", 235, "10115", 245, "Berlin");
    }

    static String dbna(String fmna, String vona, String vosa, String titel) {
        return satz(125, 0, "DBNA", 4, fmna, 34, vona, 64, vosa, 104, titel);
    }

    /** Runs the check as a caller does and returns the codes of the messages. */
    static List<String> pruefe(String satz) throws Exception {
        SatzDSRAPruefer pruefer = new SatzDSRAPruefer();
        Rueckgabe rueckgabe = new Rueckgabe();
        pruefer.setSatz(satz);
        pruefer.setRueckgabe(rueckgabe);
        pruefer.setVorlaufsatz(new Vorlaufsatz("AGAAG"));
        // Calendar months are zero-based, so this is 15 January 2024.
        pruefer.setVerarbeitungsdatum(new GregorianCalendar(2024, 0, 15));
        pruefer.pruefe();
        // Keeps only the first seven characters of each message, which assumes every message
        // starts with its code.
        return rueckgabe.getRueckgabeMeldungen().stream().map(m -> m.substring(0, 7))
                .collect(Collectors.toList());
    }

    /**
     * 937 characters: the four blocks in this order, with every field valid.
     */
    static final String KORREKT = dsra("J") + dbra("20240101") + dbap("M", "a.muster@firma.de")
            + dbna("Müller-Lüdenscheidt", "Anna", "von", "Dr.");

    @Test
    void korrekterSatzGibtKeineMeldung() throws Exception {
        assertEquals(List.of(), pruefe(KORREKT));
    }

    @Test
    void falscheFelderGebenIhreMeldung() throws Exception {
        assertEquals(List.of("DBRA030", "DBNA005"), pruefe(dsra("J") + dbra("2024010A")
                + dbap("M", "") + dbna("", "Anna", "", "")));
    }

    @Test
    void abgeschnittenerSatzGibtDSRA910() throws Exception {
        // Cutting 30 characters leaves DBNA with 95 of its 125 characters; only DSRA910 is
        // expected, no field messages.
        assertEquals(List.of("DSRA910"), pruefe(KORREKT.substring(0, KORREKT.length() - 30)));
    }

    @Test
    void mmapOhneDBAPIstTotalabweisung() throws Exception {
        // The middle flag is J, but no DBAP block follows DBRA; the record gets DSRA192 alone.
        assertEquals(List.of("DSRA192"), pruefe(dsra("J") + dbra("20240101")
                + dbna("Meier", "Anna", "", "")));
    }

    @Test
    void regelnDesDBAP() throws Exception {
        String ohneDbap = dsra("J") + dbra("20240101");
        String dbna = dbna("Meier", "Anna", "", "");
        assertEquals(List.of("DBAP010", "DBAP040"), pruefe(ohneDbap + dbap("X", "a b@firma.de") + dbna));
        assertEquals(List.of("DBAP042"), pruefe(ohneDbap + dbap("W", "a@firma") + dbna));
        assertEquals(List.of("DBAP042"), pruefe(ohneDbap + dbap("S", "a@b@firma.de") + dbna));
        // A DBAP with offsets 5, 75 and 245 left blank yields DBAP020 and DBAP070.
        assertEquals(List.of("DBAP020", "DBAP070"), pruefe(ohneDbap
                + satz(321, 0, "DBAPM", 35, "030", 145, "Firma", 235, "10115") + dbna));
    }

    @Test
    void regelnDesDBNA() throws Exception {
        String ohneDbna = dsra("J") + dbra("20240101") + dbap("M", "");
        assertEquals(List.of("DBNA021", "DBNA037"), pruefe(ohneDbna + dbna("+Meier", "A+", "", "")));
        assertEquals(List.of("DBNA039"), pruefe(ohneDbna + dbna("+", "+", "", "")));
        assertEquals(List.of("DBNA011", "DBNA029"), pruefe(ohneDbna + dbna("Aaab", "A", "", "")));
        assertEquals(List.of("DBNA015", "DBNA038"), pruefe(ohneDbna + dbna("Meier 1 2", "Meier 1 2", "", "")));
        assertEquals(List.of("DBNA018", "DBNA036"), pruefe(ohneDbna + dbna("Meier12", "Anna-", "", "")));
        assertEquals(List.of("DBNA012", "DBNA035"), pruefe(ohneDbna + dbna("Meier - Lang", "Unbekannt", "", "")));
        assertEquals(List.of("DBNA050", "DBNA089"), pruefe(ohneDbna + dbna("Meier", "Anna", "vonn", "Dr-")));
        assertEquals(List.of("DBNA048", "DBNA086"), pruefe(ohneDbna + dbna("Meier", "Anna", ".von", "(Dr)")));
        // The method call binds before +, so the last of the 125 DBNA characters is replaced: X
        // gives DBNA092, 1 gives DBNA090.
        assertEquals(List.of("DBNA092"), pruefe(ohneDbna + dbna("Meier", "Anna", "", "") .substring(0, 124) + "X"));
        assertEquals(List.of("DBNA090"), pruefe(ohneDbna + dbna("Meier", "Anna", "", "") .substring(0, 124) + "1"));
    }

    @Test
    void dbnaNimmtAnlage6Und7UndPunktVorLeerzeichen() throws Exception {
        String ohneDbna = dsra("J") + dbra("20240101") + dbap("M", "");
        // The fields at 64, 84 and 104 hold several words here and still pass.
        assertEquals(List.of(), pruefe(ohneDbna + satz(125, 0, "DBNA", 4, "Meier", 34, "Anna",
                64, "auf dem", 84, "Freiin", 104, "Prof. Dr.")));
        // Two blanks inside the value at 104 yield DBNA080, while the single blank in Prof. Dr.
        // passes.
        assertEquals(List.of("DBNA080"), pruefe(ohneDbna + dbna("Meier", "Anna", "", "Dr.  med.")));
    }
}
