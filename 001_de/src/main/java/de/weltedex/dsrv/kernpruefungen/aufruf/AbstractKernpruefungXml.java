package de.weltedex.dsrv.kernpruefungen.aufruf;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.AbstractFeldpruefung;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungFamilienname;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsname;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsort;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.Pruefungen;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.Variable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Validator;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Kernprüfung eines XML-Dokuments: prüft es gegen die Eingabeprüfungen (XML-Schemata) und wendet
 * dann die Feldprüfungen des Blueprints an.
 */
public abstract class AbstractKernpruefungXml {

    /** Fehlernummer für ein Dokument, das nicht wohlgeformt oder nicht schemakonform ist. */
    static final String FEHLERNUMMER_SCHEMA = "XSD001";

    // XPath 1.0 has no default element namespace: unprefixed name steps of the blueprint's paths
    // are bound to the "" entry of getNamespaces() through this prefix.
    private static final String PRAEFIX_DEFAULT_NAMESPACE = "_";

    // An unprefixed name step: a name at the start, after '/', '[', '(', ',', '|' or an axis '::',
    // that is neither a prefix (':' follows) nor a function name ('(' follows).
    private static final Pattern NAMENSSCHRITT =
            Pattern.compile("(^|[/\\[(,|]|::)(\\s*)([A-Za-z_][\\w.\\-]*)(?![\\w.\\-]*\\s*[(:])");

    private final List<Validator> inputValidations = new ArrayList<>();

    /** Präfix → Namensraum des Dokuments; der Eintrag "" ist der Default-Namensraum. */
    protected abstract Map<String, String> getNamespaces();

    /** Klassenpfad des Blueprints (Wurzel {@code <pruefungen>}). */
    protected abstract String getPruefungenBlueprintPath();

    /** Klassenpfad der Fehlertexte (Properties, UTF-8): Fehlernummer → Fehlertext. */
    protected abstract String getFehlertextePath();

    /**
     * Klassenpfad der Properties, deren Werte die Feldprüfungsklassen des Blueprints nennen, oder
     * null: dann die Klassen für Familienname, Geburtsname und Geburtsort.
     */
    protected abstract String getPruefungsclassesConfigPath();

    protected void addInputValidation(Validator validator) {
        inputValidations.add(validator);
    }

    /**
     * Prüft das Dokument. Ein Verstoß gegen ein XML-Schema beendet die Prüfung mit dieser einen
     * Meldung; sonst kommt eine Meldung je verletzter Prüfungseinheit und Vorkommen des Feldes.
     *
     * @return die Meldungen, je "&lt;Fehlernummer&gt; &lt;Fehlertext&gt;"; leer, wenn das Dokument
     *         fehlerfrei ist
     */
    public List<String> pruefe(String xml) {
        Properties fehlertexte = ladeProperties(getFehlertextePath());
        List<String> meldungen = new ArrayList<>();
        Document dokument;
        try {
            for (Validator validator : inputValidations) {
                validator.validate(new StreamSource(new StringReader(xml)));
            }
            dokument = parse(xml);
        } catch (SAXException e) {
            meldungen.add(meldung(FEHLERNUMMER_SCHEMA, fehlertexte) + ": " + e.getMessage());
            return meldungen;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(namespaceContext(getNamespaces()));
        try {
            for (AbstractFeldpruefung feldpruefung : ladeBlueprint().getFeldpruefungen()) {
                List<String> einheiten = feldpruefung.getPruefungsdefinition() == null
                        ? Pruefungseinheiten.alle(feldpruefung)
                        : new ArrayList<>(feldpruefung.getPruefungsdefinition().getPruefungseinheit());
                if (feldpruefung.getPruefungsanpassungen() != null) {
                    einheiten.removeAll(feldpruefung.getPruefungsanpassungen().getDeaktiviert());
                }
                NodeList felder = (NodeList) xpath.evaluate(pfad(Pruefungseinheiten.xpath(feldpruefung)),
                        dokument, XPathConstants.NODESET);
                for (int i = 0; i < felder.getLength(); i++) {
                    Map<String, String> variablen = new HashMap<>();
                    if (feldpruefung.getXIncludeVariablen() != null) {
                        // A variable's path is read from the field's node, so "../Vorname" gives
                        // the Vorname beside this occurrence of the field.
                        for (Variable variable : feldpruefung.getXIncludeVariablen().getVariable()) {
                            variablen.put(variable.getName(), xpath.evaluate(pfad(variable.getXpath()), felder.item(i)));
                        }
                    }
                    String wert = felder.item(i).getTextContent();
                    for (String einheit : einheiten) {
                        if (Pruefungseinheiten.verletzt(feldpruefung, einheit, wert, variablen)) {
                            String fehlernummer = fehlernummer(feldpruefung, einheit, i + 1);
                            // A unit that the blueprint gives no Fehlernummer is not reported.
                            if (fehlernummer != null) {
                                meldungen.add(meldung(fehlernummer, fehlertexte));
                            }
                        }
                    }
                }
            }
        } catch (XPathExpressionException e) {
            throw new IllegalStateException("Pfad im Blueprint " + getPruefungenBlueprintPath() + " fehlerhaft", e);
        }
        return meldungen;
    }

    // The number for this occurrence (index from 1) wins over the number of the unit.
    private static String fehlernummer(AbstractFeldpruefung feldpruefung, String einheit, int index) {
        String fehlernummer = null;
        if (feldpruefung.getPruefungsfehlernummernMitIndex() != null) {
            fehlernummer = feldpruefung.getPruefungsfehlernummernMitIndex().getFehlernummer(einheit, index);
        }
        if (fehlernummer == null && feldpruefung.getPruefungsfehlernummern() != null) {
            fehlernummer = feldpruefung.getPruefungsfehlernummern().getFehlernummer(einheit);
        }
        return fehlernummer;
    }

    private static String meldung(String fehlernummer, Properties fehlertexte) {
        return fehlernummer + " " + fehlertexte.getProperty(fehlernummer);
    }

    private static Document parse(String xml) throws SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        try {
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Pruefungen ladeBlueprint() {
        List<Class<?>> klassen = new ArrayList<>();
        klassen.add(Pruefungen.class);
        String config = getPruefungsclassesConfigPath();
        try {
            if (config == null) {
                klassen.add(FeldpruefungFamilienname.class);
                klassen.add(FeldpruefungGeburtsname.class);
                klassen.add(FeldpruefungGeburtsort.class);
            } else {
                for (Object klasse : ladeProperties(config).values()) {
                    klassen.add(Class.forName(((String) klasse).trim()));
                }
            }
            JAXBContext context = JAXBContext.newInstance(klassen.toArray(new Class<?>[0]));
            return (Pruefungen) context.createUnmarshaller().unmarshal(getClass().getResource(getPruefungenBlueprintPath()));
        } catch (ClassNotFoundException | JAXBException e) {
            throw new IllegalStateException("Blueprint " + getPruefungenBlueprintPath() + " nicht lesbar", e);
        }
    }

    private Properties ladeProperties(String pfad) {
        Properties properties = new Properties();
        try (InputStream in = getClass().getResourceAsStream(pfad)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    /** Der Pfad mit dem Präfix des Default-Namensraums vor jedem Namensschritt ohne Präfix. */
    private static String pfad(String xpath) {
        Matcher m = NAMENSSCHRITT.matcher(xpath);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + m.group(2) + PRAEFIX_DEFAULT_NAMESPACE + ":" + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static NamespaceContext namespaceContext(Map<String, String> namespaces) {
        // getNamespaces() gives a fresh map, so it may take the synthetic prefix. Without a ""
        // entry the prefix is bound to no namespace, as unprefixed steps are in XPath 1.0.
        namespaces.put(PRAEFIX_DEFAULT_NAMESPACE, namespaces.getOrDefault("", XMLConstants.NULL_NS_URI));
        return new NamespaceContext() {
            @Override
            public String getNamespaceURI(String prefix) {
                return namespaces.getOrDefault(prefix, XMLConstants.NULL_NS_URI);
            }

            @Override
            public String getPrefix(String namespaceURI) {
                Iterator<String> prefixes = getPrefixes(namespaceURI);
                return prefixes.hasNext() ? prefixes.next() : null;
            }

            @Override
            public Iterator<String> getPrefixes(String namespaceURI) {
                List<String> prefixes = new ArrayList<>();
                for (Map.Entry<String, String> e : namespaces.entrySet()) {
                    if (e.getValue().equals(namespaceURI)) {
                        prefixes.add(e.getKey());
                    }
                }
                return prefixes.iterator();
            }
        };
    }
}
