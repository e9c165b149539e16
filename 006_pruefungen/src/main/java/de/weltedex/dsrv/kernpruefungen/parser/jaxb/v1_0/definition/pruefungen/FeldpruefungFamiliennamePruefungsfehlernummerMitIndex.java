package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für FeldpruefungFamiliennamePruefungsfehlernummerMitIndex
 * complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="FeldpruefungFamiliennamePruefungsfehlernummerMitIndex">
 *   &lt;complexContent>
 *     &lt;extension base="FehlernummerMitIndex">
 *       &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

// @formatter:off
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeldpruefungFamiliennamePruefungsfehlernummerMitIndex")
public class FeldpruefungFamiliennamePruefungsfehlernummerMitIndex extends FehlernummerMitIndex {

}
// @formatter:on
