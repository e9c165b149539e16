/*
 * Checks the A1_Ausnahme Kernprüfung under namespace version 1.3: the clean person gives no
 * message, and the faulty one gives one AV message per broken rule.
 */
package de.weltedex.dsrv.kernpruefung.a1ausnahmevereinbarung;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class KernpruefungA1AusnahmevereinbarungTest {

    private static final String SAUBER =
            "<Person><Familienname>Schulz</Familienname><Vorname>Jan</Vorname><Geburtsort>Köln</Geburtsort></Person>";
    /**
     * One fault per field: "--" in the Familienname, "+" in both Vorname and Geburtsname, and a
     * digit at the start of the Geburtsort.
     */
    private static final String FEHLERHAFT = "<Person><Familienname>Meier--Schulz</Familienname><Vorname>+</Vorname>"
            + "<Geburtsname>+</Geburtsname><Geburtsort>9Köln</Geburtsort></Person>";

    /**
     * Builds a fresh Kernprüfung on each call and wraps the persons in the namespaced root.
     */
    private static List<String> pruefe(String version, String personen) {
        return new KernpruefungA1Ausnahmevereinbarung().pruefe("<A1_Ausnahme xmlns=\"http://www.gkv-datenaustausch.de/XMLSchema/A1_Ausnahme/"
                + version + "\">" + personen + "</A1_Ausnahme>");
    }

    @Test
    void prueftA1Ausnahmevereinbarung() {
        assertEquals(List.of(), pruefe("1.3", SAUBER));
        assertEquals(List.of("AV101 Familienname enthält mehrfach aufeinanderfolgende Sonderzeichen",
                "AV131 Geburtsname und Vorname enthalten beide +", "AV144 Geburtsort beginnt nicht mit einem Buchstaben"),
                pruefe("1.3", FEHLERHAFT));
    }
}
