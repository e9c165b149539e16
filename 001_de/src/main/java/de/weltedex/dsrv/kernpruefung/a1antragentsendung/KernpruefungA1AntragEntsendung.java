/*
 * Sets up the core check for A1 posting-application XML on top of the shared XML check base class.
 * The constructor attaches one schema validator, which the facade builds from the V1.4.0 XSD, as
 * input validation. The overridden hooks hand the base class its namespace map and three fixed
 * resource paths: the check blueprint, the error texts and the extra check classes.
 */
package de.weltedex.dsrv.kernpruefung.a1antragentsendung;

import de.weltedex.dsrv.kernpruefungen.aufruf.AbstractKernpruefungXml;
import de.weltedex.dsrv.kernpruefungen.aufruf.KernpruefungFacade;

import java.util.HashMap;
import java.util.Map;

/**
 * Kernprüfung für das A1_Antrag über XML-Schema V1.4.0.
 */
public class KernpruefungA1AntragEntsendung extends AbstractKernpruefungXml {

    private static final String FEHLERTEXTE_PATH = "/a1antragentsendung/antragentsendung_fehlertexte.properties";
    private static final String SCHEMA_PATH = "/a1antragentsendung/schema/A1_Antrag_V1_4_0.xsd";
    private static final String DATENSATZ_PRUEFUNGEN_PATH = "/a1antragentsendung/antragentsendung_pruefungen.xml";
    private static final String PRUEFUNGSKLASSEN_FILE_NAME = "/a1antragentsendung/antragentsendung_erweiterte_pruefungen_klassen.properties";

    public KernpruefungA1AntragEntsendung() {
        KernpruefungFacade facade = new KernpruefungFacade();
        addInputValidation(facade.createXmlSchemaValidator(SCHEMA_PATH));
    }

    @Override
    protected Map<String, String> getNamespaces() {
        // Builds a new map on each call; the empty-string key holds the default namespace of
        // A1_Antrag 1.4, next to the two shared base-type prefixes.
        Map<String, String> nsMap = new HashMap<String, String>();
        nsMap.put("btst", "http://www.gkv-datenaustausch.de/Grundsaetze_Technik/XML/Basistypen_Simple");
        nsMap.put("btct", "http://www.gkv-datenaustausch.de/Grundsaetze_Technik/XML/Basistypen_Complex");
        nsMap.put("", "http://www.gkv-datenaustausch.de/XMLSchema/A1_Antrag/1.4");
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
        return PRUEFUNGSKLASSEN_FILE_NAME;
    }

}
