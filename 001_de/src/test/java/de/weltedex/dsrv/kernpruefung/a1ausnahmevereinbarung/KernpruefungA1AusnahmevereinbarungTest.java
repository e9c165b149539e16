package de.weltedex.dsrv.kernpruefung.a1ausnahmevereinbarung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class KernpruefungA1AusnahmevereinbarungTest {

    private static final String NS = "http://www.gkv-datenaustausch.de/XMLSchema/A1_Ausnahme/";

    static String person(String familienname, String vorname, String geburtsname, String geburtsort) {
        return "<Person><Familienname>" + familienname + "</Familienname><Vorname>" + vorname + "</Vorname>"
                + (geburtsname == null ? "" : "<Geburtsname>" + geburtsname + "</Geburtsname>")
                + "<Geburtsort>" + geburtsort + "</Geburtsort></Person>";
    }

    private static String ausnahme(String version, String... personen) {
        return "<A1_Ausnahme xmlns=\"" + NS + version + "\">" + String.join("", personen) + "</A1_Ausnahme>";
    }

    @Test
    void prueftA1Ausnahmevereinbarung() {
        KernpruefungA1Ausnahmevereinbarung kernpruefung = new KernpruefungA1Ausnahmevereinbarung();
        String sauber = person("Müller", "Anna", "Schmidt-Meier", "Frankfurt (Oder)");

        assertEquals(List.of(), kernpruefung.pruefe(ausnahme("1.3", sauber)));
        List<String> ohneGeburtsort = kernpruefung.pruefe(ausnahme("1.3",
                "<Person><Familienname>Müller</Familienname><Vorname>Anna</Vorname></Person>"));
        assertEquals(1, ohneGeburtsort.size());
        assertTrue(ohneGeburtsort.get(0).startsWith("XSD001 Das Dokument entspricht nicht dem XML-Schema: cvc-complex-type.2.4.b"),
                ohneGeburtsort.get(0));
        List<String> version12 = kernpruefung.pruefe(ausnahme("1.2", sauber));
        assertTrue(version12.size() == 1 && version12.get(0).startsWith("XSD001 Das Dokument entspricht nicht dem XML-Schema: cvc-elt.1.a"),
                version12.toString());

        assertEquals(List.of("AV101 Familienname enthält mehrfach aufeinanderfolgende Sonderzeichen"),
                kernpruefung.pruefe(ausnahme("1.3", person("Meier--Schulz", "Anna", null, "Berlin"))));
        assertEquals(List.of("AV131 Geburtsname und Vorname enthalten beide +"),
                kernpruefung.pruefe(ausnahme("1.3", person("Müller", "+", "+", "Berlin"))));
        assertEquals(List.of("AV144 Geburtsort beginnt nicht mit einem Buchstaben"),
                kernpruefung.pruefe(ausnahme("1.3", person("Müller", "Anna", null, "9Berlin"))));
        // The second Familienname takes its number per index; the Geburtsort has none per index.
        assertEquals(List.of("AV151 Familienname der zweiten Person enthält mehrfach aufeinanderfolgende Sonderzeichen",
                "AV144 Geburtsort beginnt nicht mit einem Buchstaben"),
                kernpruefung.pruefe(ausnahme("1.3", sauber, person("Meier--Schulz", "Hans", null, "(Berlin)"))));
    }
}
