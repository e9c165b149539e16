package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für FeldpruefungFamiliennamePruefungseinheitRefEnum.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="FeldpruefungFamiliennamePruefungseinheitRefEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
 *     &lt;enumeration value="P_08_PlusNichtNurAufErsterStelle"/>
 *     &lt;enumeration value="P_01_MehrfAufeinanderSonderzeichen"/>
 *     &lt;enumeration value="P_02_DreiAnfangsbuchstaben"/>
 *     &lt;enumeration value="P_03_VorBindestrichLeerzeichen"/>
 *     &lt;enumeration value="P_03_NachBindestrichLeerzeichen"/>
 *     &lt;enumeration value="P_04_UnzulaessigesZeichen"/>
 *     &lt;enumeration value="P_05_ZiffernAufeinanderfolgend"/>
 *     &lt;enumeration value="P_06_UnzulaessigesZeichenVorZiffer"/>
 *     &lt;enumeration value="P_07_UnzulaessigesZeichenAnfang"/>
 *     &lt;enumeration value="P_07_UnzulaessigesZeichenAnfangSz"/>
 *     &lt;enumeration value="P_09_UnzulaessigesZeichenEnde"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */

// @formatter:off
@XmlType(name = "FeldpruefungFamiliennamePruefungseinheitRefEnum")
@XmlEnum
public enum FeldpruefungFamiliennamePruefungseinheitRefEnum {

    /**
     * Pluszeichen nicht nur an erster Stelle
     * 
     */
    @XmlEnumValue("P_08_PlusNichtNurAufErsterStelle")
    P_08_PLUS_NICHT_NUR_AUF_ERSTER_STELLE("P_08_PlusNichtNurAufErsterStelle"), 
    /**
     * mehrfach aufeinanderfolgende Sonderzeichen
     * 
     */
    @XmlEnumValue("P_01_MehrfAufeinanderSonderzeichen")
    P_01_MEHRF_AUFEINANDER_SONDERZEICHEN("P_01_MehrfAufeinanderSonderzeichen"), 
    /**
     * weniger als drei Buchstaben am Anfang
     * 
     */
    @XmlEnumValue("P_02_DreiAnfangsbuchstaben")
    P_02_DREI_ANFANGSBUCHSTABEN("P_02_DreiAnfangsbuchstaben"), 
    /**
     * Leerzeichen vor einem Bindestrich
     * 
     */
    @XmlEnumValue("P_03_VorBindestrichLeerzeichen")
    P_03_VOR_BINDESTRICH_LEERZEICHEN("P_03_VorBindestrichLeerzeichen"), 
    /**
     * Leerzeichen nach einem Bindestrich
     * 
     */
    @XmlEnumValue("P_03_NachBindestrichLeerzeichen")
    P_03_NACH_BINDESTRICH_LEERZEICHEN("P_03_NachBindestrichLeerzeichen"), 
    /**
     * Unzulässiges Zeichen im Familiennamen
     * 
     */
    @XmlEnumValue("P_04_UnzulaessigesZeichen")
    P_04_UNZULAESSIGES_ZEICHEN("P_04_UnzulaessigesZeichen"), 
    /**
     * Ziffern in aufeinander Folge
     * 
     */
    @XmlEnumValue("P_05_ZiffernAufeinanderfolgend")
    P_05_ZIFFERN_AUFEINANDERFOLGEND("P_05_ZiffernAufeinanderfolgend"), 
    /**
     * Unzulässiges Zeichen direkt vor einer Ziffer
     * 
     */
    @XmlEnumValue("P_06_UnzulaessigesZeichenVorZiffer")
    P_06_UNZULAESSIGES_ZEICHEN_VOR_ZIFFER("P_06_UnzulaessigesZeichenVorZiffer"), 
    /**
     * Unzulässiges Zeichen am Anfang
     * 
     */
    @XmlEnumValue("P_07_UnzulaessigesZeichenAnfang")
    P_07_UNZULAESSIGES_ZEICHEN_ANFANG("P_07_UnzulaessigesZeichenAnfang"), 
    /**
     * Unzulässiges Zeichen am Anfang mit Behandlung von ß
     * 
     */
    @XmlEnumValue("P_07_UnzulaessigesZeichenAnfangSz")
    P_07_UNZULAESSIGES_ZEICHEN_ANFANG_SZ("P_07_UnzulaessigesZeichenAnfangSz"), 
    /**
     * Unzulässiges Zeichen am Ende
     * 
     */
    @XmlEnumValue("P_09_UnzulaessigesZeichenEnde")
    P_09_UNZULAESSIGES_ZEICHEN_ENDE("P_09_UnzulaessigesZeichenEnde");
    private final String value;

    FeldpruefungFamiliennamePruefungseinheitRefEnum(String v) {
        value = v;
    }

    /**
     * This returns the XML spelling, not name(). For P_07_UNZULAESSIGES_ZEICHEN_ANFANG_SZ it gives
     * "P_07_UnzulaessigesZeichenAnfangSz".
     */
    public String value() {
        return value;
    }

    /**
     * The lookup matches on the XML spelling only and is case-sensitive.
     * "P_02_DreiAnfangsbuchstaben" resolves, but the constant name "P_02_DREI_ANFANGSBUCHSTABEN"
     * does not.
     */
    public static FeldpruefungFamiliennamePruefungseinheitRefEnum fromValue(String v) {
        for (FeldpruefungFamiliennamePruefungseinheitRefEnum c: values()) {
            // Calling equals on the stored value means a null argument matches nothing and does
            // not throw a NullPointerException here.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unknown or null input ends up here, and the message is the input itself, so a null
        // input gives a null message.
        throw new IllegalArgumentException(v);
    }

}
// @formatter:on
