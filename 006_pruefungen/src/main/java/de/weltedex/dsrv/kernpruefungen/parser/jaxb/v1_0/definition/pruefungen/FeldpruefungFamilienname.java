package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMap;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMapAdapter;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMapMitIndex;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMapMitIndexAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java-Klasse für FeldpruefungFamilienname complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="FeldpruefungFamilienname">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractFeldpruefung">
 *       &lt;sequence>
 *         &lt;element ref="Pruefungsdefinition" minOccurs="0"/>
 *         &lt;element ref="XIncludeVariablen" minOccurs="0"/>
 *         &lt;element ref="XInclude"/>
 *         &lt;element ref="Pruefungsanpassungen" minOccurs="0"/>
 *         &lt;element ref="Pruefungsfehlernummern" minOccurs="0"/>
 *         &lt;element ref="PruefungsfehlernummernMitIndex" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" default="1.0.0" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

// @formatter:off
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeldpruefungFamilienname", propOrder = {"pruefungsdefinition", "xIncludeVariablen", "xInclude",
    "pruefungsanpassungen", "pruefungsfehlernummern", "pruefungsfehlernummernMitIndex"})
@XmlRootElement
public class FeldpruefungFamilienname extends AbstractFeldpruefung {

    // propOrder in @XmlType lists these field names in the schema's sequence order. Renaming a
    // field means updating propOrder as well, or the JAXB context fails to build.
    @XmlElement(name = "Pruefungsdefinition")
    protected Pruefungsdefinition pruefungsdefinition;
    @XmlElement(name = "XIncludeVariablen")
    protected XIncludeVariablen xIncludeVariablen;
    // XInclude is the only element marked required. It is typed to the Familienname-specific
    // subclass, so the element binds to FeldpruefungFamiliennameXInclude rather than plain
    // XInclude.
    @XmlElement(name = "XInclude", required = true)
    protected FeldpruefungFamiliennameXInclude xInclude;
    @XmlElement(name = "Pruefungsanpassungen")
    protected Pruefungsanpassungen pruefungsanpassungen;
    // The type= attribute names the class JAXB reads and writes in XML. FehlernummerMapAdapter
    // converts between that class and the FehlernummerMap held here, so the field type and the XML
    // type intentionally differ.
    @XmlElement(name = "Pruefungsfehlernummern", type = FeldpruefungFamiliennamePruefungsfehlernummern.class)
    @XmlJavaTypeAdapter(FehlernummerMapAdapter.class)
    protected FehlernummerMap pruefungsfehlernummern;
    // This works like pruefungsfehlernummern but uses the MitIndex class and
    // FehlernummerMapMitIndexAdapter. The field stays null when the element is absent, since
    // minOccurs is 0.
    @XmlElement(name = "PruefungsfehlernummernMitIndex", type = FeldpruefungFamiliennamePruefungsfehlernummernMitIndex.class)
    @XmlJavaTypeAdapter(FehlernummerMapMitIndexAdapter.class)
    protected FehlernummerMapMitIndex pruefungsfehlernummernMitIndex;
    // The field holds only what the XML carried and is null when the attribute is missing. The
    // schema default is applied in getVersion, not here.
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Ruft den Wert der pruefungsdefinition-Eigenschaft ab.
     * 
     * @return possible object is {@link Pruefungsdefinition }
     * 
     */
    @Override
    public Pruefungsdefinition getPruefungsdefinition() {
        return pruefungsdefinition;
    }

    /**
     * Legt den Wert der pruefungsdefinition-Eigenschaft fest.
     * 
     * @param value
     *        allowed object is {@link Pruefungsdefinition }
     * 
     */
    public void setPruefungsdefinition(Pruefungsdefinition value) {
        pruefungsdefinition = value;
    }

    /**
     * Ruft den Wert der xIncludeVariablen-Eigenschaft ab.
     * 
     * @return possible object is {@link XIncludeVariablen }
     * 
     */
    @Override
    public XIncludeVariablen getXIncludeVariablen() {
        return xIncludeVariablen;
    }

    /**
     * Legt den Wert der xIncludeVariablen-Eigenschaft fest.
     * 
     * @param value
     *        allowed object is {@link XIncludeVariablen }
     * 
     */
    public void setXIncludeVariablen(XIncludeVariablen value) {
        xIncludeVariablen = value;
    }

    /**
     * Ruft den Wert der xInclude-Eigenschaft ab.
     * 
     * @return possible object is {@link FeldpruefungFamiliennameXInclude }
     * 
     */
    public FeldpruefungFamiliennameXInclude getXInclude() {
        return xInclude;
    }

    /**
     * Legt den Wert der xInclude-Eigenschaft fest.
     * 
     * @param value
     *        allowed object is {@link FeldpruefungFamiliennameXInclude }
     * 
     */
    public void setXInclude(FeldpruefungFamiliennameXInclude value) {
        xInclude = value;
    }

    /**
     * Ruft den Wert der pruefungsanpassungen-Eigenschaft ab.
     * 
     * @return possible object is {@link Pruefungsanpassungen }
     * 
     */
    @Override
    public Pruefungsanpassungen getPruefungsanpassungen() {
        return pruefungsanpassungen;
    }

    /**
     * Legt den Wert der pruefungsanpassungen-Eigenschaft fest.
     * 
     * @param value
     *        allowed object is {@link Pruefungsanpassungen }
     * 
     */
    public void setPruefungsanpassungen(Pruefungsanpassungen value) {
        pruefungsanpassungen = value;
    }

    /**
     * Ruft den Wert der pruefungsfehlernummern-Eigenschaft ab.
     * 
     * @return possible object is {@link FehlernummerMap }
     * 
     */
    @Override
    public FehlernummerMap getPruefungsfehlernummern() {
        return pruefungsfehlernummern;
    }

    /**
     * Legt den Wert der pruefungsfehlernummern-Eigenschaft fest.
     * 
     * @param value
     *        allowed object is {@link FehlernummerMap }
     * 
     */
    public void setPruefungsfehlernummern(FehlernummerMap value) {
        pruefungsfehlernummern = value;
    }

    /**
     * Ruft den Wert der pruefungsfehlernummernMitIndex-Eigenschaft ab.
     * 
     * @return possible object is {@link FehlernummerMapMitIndex }
     * 
     */
    @Override
    public FehlernummerMapMitIndex getPruefungsfehlernummernMitIndex() {
        return pruefungsfehlernummernMitIndex;
    }

    /**
     * Legt den Wert der pruefungsfehlernummernMitIndex-Eigenschaft fest.
     * 
     * @param value
     *        allowed object is {@link FehlernummerMapMitIndex }
     * 
     */
    public void setPruefungsfehlernummernMitIndex(FehlernummerMapMitIndex value) {
        pruefungsfehlernummernMitIndex = value;
    }

    /**
     * Ruft den Wert der version-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVersion() {
        // A null field yields the schema default "1.0.0", while the field itself stays null. An
        // absent attribute and an explicit "1.0.0" therefore read the same but may marshal
        // differently.
        if (version == null) {
            return "1.0.0";
        } else {
            return version;
        }
    }

    /**
     * Legt den Wert der version-Eigenschaft fest.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setVersion(String value) {
        // Passing null makes getVersion report "1.0.0" again.
        version = value;
    }

}
// @formatter:on
