package de.weltedex.dsrv.kernpruefungen.aufruf;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

/**
 * Baut die Eingabeprüfungen einer Kernprüfung.
 */
public class KernpruefungFacade {

    /**
     * Ein Validator gegen das XML-Schema unter dem Klassenpfad {@code schemaPath}.
     */
    public Validator createXmlSchemaValidator(String schemaPath) {
        // Loaded by URL, not from a stream, so that relative schemaLocations beside the XSD resolve.
        URL schema = KernpruefungFacade.class.getResource(schemaPath);
        try {
            Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema).newValidator();
            validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            return validator;
        } catch (SAXException e) {
            throw new IllegalStateException("XML-Schema " + schemaPath + " nicht lesbar", e);
        }
    }
}
