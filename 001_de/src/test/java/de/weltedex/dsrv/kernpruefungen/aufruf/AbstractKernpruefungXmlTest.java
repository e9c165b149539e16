package de.weltedex.dsrv.kernpruefungen.aufruf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AbstractKernpruefungXmlTest {

    // The A1 Antrag schema and texts with a blueprint of its own: its paths use a prefix, and its
    // classes file names FeldpruefungFamilienname alone.
    static class Testverfahren extends AbstractKernpruefungXml {

        Testverfahren() {
            addInputValidation(new KernpruefungFacade().createXmlSchemaValidator("/a1antragentsendung/schema/A1_Antrag_V1_4_0.xsd"));
        }

        @Override
        protected Map<String, String> getNamespaces() {
            Map<String, String> namespaces = new HashMap<>();
            namespaces.put("a", "http://www.gkv-datenaustausch.de/XMLSchema/A1_Antrag/1.4");
            return namespaces;
        }

        @Override
        protected String getPruefungenBlueprintPath() {
            return "/testverfahren/pruefungen.xml";
        }

        @Override
        protected String getFehlertextePath() {
            return "/a1antragentsendung/antragentsendung_fehlertexte.properties";
        }

        @Override
        protected String getPruefungsclassesConfigPath() {
            return "/testverfahren/klassen.properties";
        }
    }

    @Test
    void blueprintWaehltEinheitenUndKlassen() {
        String antrag = "<A1_Antrag xmlns=\"http://www.gkv-datenaustausch.de/XMLSchema/A1_Antrag/1.4\"><Person>"
                + "<Familienname>-Meier--</Familienname><Vorname>Anna</Vorname><Geburtsort>9Berlin</Geburtsort>"
                + "</Person></A1_Antrag>";
        // P_01 is not in the Pruefungsdefinition, P_09 is switched off, and the Geburtsort check is
        // of a class the classes file does not name.
        assertEquals(List.of("AE108 Familienname beginnt mit einem unzulässigen Zeichen"), new Testverfahren().pruefe(antrag));
    }
}
