package de.weltedex.dsrv.kernpruefung.a1ausnahmevereinbarung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class KernpruefungA1AusnahmevereinbarungTest {

    private static final String SAUBER =
            "<Person><Familienname>Schulz</Familienname><Vorname>Jan</Vorname><Geburtsort>Köln</Geburtsort></Person>";
    private static final String FEHLERHAFT = "<Person><Familienname>Meier--Schulz</Familienname><Vorname>+</Vorname>"
            + "<Geburtsname>+</Geburtsname><Geburtsort>9Köln</Geburtsort></Person>";

    private static List<String> pruefe(String version, String personen) {
        return new KernpruefungA1Ausnahmevereinbarung().pruefe("<A1_Ausnahme xmlns=\"http://www.gkv-datenaustausch.de/XMLSchema/A1_Ausnahme/"
                + version + "\">" + personen + "</A1_Ausnahme>");
    }

    @Test
    void prueftA1Ausnahmevereinbarung() {
        assertEquals(List.of(), pruefe("1.3", SAUBER));
        assertTrue(pruefe("1.3", "<Person><Vorname>Jan</Vorname></Person>").get(0)
                .startsWith("XSD001 Das Dokument entspricht nicht dem XML-Schema: cvc-complex-type.2.4.a"));
        assertTrue(pruefe("1.2", SAUBER).get(0).startsWith("XSD001 Das Dokument entspricht nicht dem XML-Schema: cvc-elt.1.a"));
        assertEquals(List.of("AV101 Familienname enthält mehrfach aufeinanderfolgende Sonderzeichen",
                "AV131 Geburtsname und Vorname enthalten beide +", "AV144 Geburtsort beginnt nicht mit einem Buchstaben"),
                pruefe("1.3", FEHLERHAFT));
        // As the second person, the same faults give the per-index number for the Familienname only.
        assertEquals(List.of("AV151 Familienname der zweiten Person enthält mehrfach aufeinanderfolgende Sonderzeichen",
                "AV131 Geburtsname und Vorname enthalten beide +", "AV144 Geburtsort beginnt nicht mit einem Buchstaben"),
                pruefe("1.3", SAUBER + FEHLERHAFT));
    }
}
