/*
 * Runs the A1_Antrag Kernprüfung end to end: person() and antrag() build the XML, and each
 * assertion compares the exact messages pruefe returns. A schema fault yields one XSD001 message
 * with the validator's text appended after the Fehlertext. A valid document yields one message per
 * violated unit and occurrence of a field.
 */
package de.weltedex.dsrv.kernpruefung.a1antragentsendung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class KernpruefungA1AntragEntsendungTest {

    /**
     * antrag() appends the version to this base, so "1.4" and "1.3" give different target
     * namespaces.
     */
    private static final String NS = "http://www.gkv-datenaustausch.de/XMLSchema/A1_Antrag/";

    /**
     * A null geburtsname leaves the element out. Values are concatenated unescaped, so a value
     * containing '<' or '&' would make the document not well-formed.
     */
    static String person(String familienname, String vorname, String geburtsname, String geburtsort) {
        return "<Person><Familienname>" + familienname + "</Familienname><Vorname>" + vorname + "</Vorname>"
                + (geburtsname == null ? "" : "<Geburtsname>" + geburtsname + "</Geburtsname>")
                + "<Geburtsort>" + geburtsort + "</Geburtsort></Person>";
    }

    /**
     * The namespace is declared as the default on the root, so every Person element and its
     * children inherit it.
     */
    private static String antrag(String version, String... personen) {
        return "<A1_Antrag xmlns=\"" + NS + version + "\">" + String.join("", personen) + "</A1_Antrag>";
    }

    @Test
    void prueftA1Antrag() {
        KernpruefungA1AntragEntsendung kernpruefung = new KernpruefungA1AntragEntsendung();
        // Every unit accepts this person: the hyphen in Schmidt-Meier has letters on both sides,
        // and "(Oder)" ends on ')', an allowed Geburtsort end.
        String sauber = person("Müller", "Anna", "Schmidt-Meier", "Frankfurt (Oder)");

        assertEquals(List.of(), kernpruefung.pruefe(antrag("1.4", sauber)));
        // Without a Geburtsort the schema check fails (content incomplete), so pruefe returns this
        // single message before any field check runs.
        List<String> ohneGeburtsort = kernpruefung.pruefe(antrag("1.4",
                "<Person><Familienname>Müller</Familienname><Vorname>Anna</Vorname></Person>"));
        assertEquals(1, ohneGeburtsort.size());
        assertTrue(ohneGeburtsort.get(0).startsWith("XSD001 Das Dokument entspricht nicht dem XML-Schema: cvc-complex-type.2.4.b"),
                ohneGeburtsort.get(0));
        // The 1.3 namespace does not match the schema's namespace, so the root element is unknown
        // (cvc-elt.1.a) and pruefe again returns a single message.
        List<String> version13 = kernpruefung.pruefe(antrag("1.3", sauber));
        assertTrue(version13.size() == 1 && version13.get(0).startsWith("XSD001 Das Dokument entspricht nicht dem XML-Schema: cvc-elt.1.a"),
                version13.toString());

        // "--" is two Sonderzeichen in a row, so Familienname P_01 fires, and no other unit
        // reports this value.
        assertEquals(List.of("AE101 Familienname enthält mehrfach aufeinanderfolgende Sonderzeichen"),
                kernpruefung.pruefe(antrag("1.4", person("Meier--Schulz", "Anna", null, "Berlin"))));
        // The placeholder "+" passes every other unit; P_10 fires because the Vorname read beside
        // this Geburtsname is also "+".
        assertEquals(List.of("AE131 Geburtsname und Vorname enthalten beide +"),
                kernpruefung.pruefe(antrag("1.4", person("Müller", "+", "+", "Berlin"))));
        // The leading digit breaks Geburtsort P_04, which requires a letter at the start.
        assertEquals(List.of("AE144 Geburtsort beginnt nicht mit einem Buchstaben"),
                kernpruefung.pruefe(antrag("1.4", person("Müller", "Anna", null, "9Berlin"))));
        // The second Familienname takes its number per index; the Geburtsort has none per index.
        assertEquals(List.of("AE151 Familienname der zweiten Person enthält mehrfach aufeinanderfolgende Sonderzeichen",
                "AE144 Geburtsort beginnt nicht mit einem Buchstaben"),
                kernpruefung.pruefe(antrag("1.4", sauber, person("Meier--Schulz", "Hans", null, "(Berlin)"))));
    }
}
