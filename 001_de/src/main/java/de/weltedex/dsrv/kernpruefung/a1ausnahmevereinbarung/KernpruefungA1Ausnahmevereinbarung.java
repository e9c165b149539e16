/*
 * Sets up the core check for A1 exception-agreement XML in the same way as
 * KernpruefungA1AntragEntsendung. The constructor attaches a schema validator built from the
 * V1.3.1 XSD. The hooks give the base class the namespace map, the check blueprint path and the
 * error-text path.
 */
package de.weltedex.dsrv.kernpruefung.a1ausnahmevereinbarung;

import de.weltedex.dsrv.kernpruefungen.aufruf.AbstractKernpruefungXml;
import de.weltedex.dsrv.kernpruefungen.aufruf.KernpruefungFacade;

import java.util.HashMap;
import java.util.Map;

public class KernpruefungA1Ausnahmevereinbarung extends AbstractKernpruefungXml {

    private static final String FEHLERTEXTE_PATH = "/a1ausnahmevereinbarung/a1ausnahmevereinbarung_fehlertexte.properties";
    private static final String SCHEMA_PATH = "/a1ausnahmevereinbarung/schema/A1_Ausnahme_V1_3_1.xsd";
    private static final String DATENSATZ_PRUEFUNGEN_PATH = "/a1ausnahmevereinbarung/a1ausnahmevereinbarung_pruefungen.xml";

    public KernpruefungA1Ausnahmevereinbarung() {
        KernpruefungFacade facade = new KernpruefungFacade();
        addInputValidation(facade.createXmlSchemaValidator(SCHEMA_PATH));
    }

    @Override
    protected Map<String, String> getNamespaces() {
        Map<String, String> nsMap = new HashMap<>();
        nsMap.put("btst", "http://www.gkv-datenaustausch.de/Grundsaetze_Technik/XML/Basistypen_Simple");
        nsMap.put("btct", "http://www.gkv-datenaustausch.de/Grundsaetze_Technik/XML/Basistypen_Complex");
        // The default namespace names A1_Ausnahme version 1.3, while the XSD file is 1.3.1.
        nsMap.put("", "http://www.gkv-datenaustausch.de/XMLSchema/A1_Ausnahme/1.3");
        return nsMap;
    }

    @Override
    protected String getPruefungenBlueprintPath() {
        return DATENSATZ_PRUEFUNGEN_PATH;
    }

    @Override
    protected String getFehlertextePath() {
        return FEHLERTEXTE_PATH;
    }

    @Override
    protected String getPruefungsclassesConfigPath() {
        // Returns null instead of a properties path, so this check names no configuration of extra
        // check classes.
        return null;
    }

}
