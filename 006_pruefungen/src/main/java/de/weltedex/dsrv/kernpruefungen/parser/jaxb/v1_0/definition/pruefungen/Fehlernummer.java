/*
 * JAXB binding of one entry that pairs a unit literal with its error number, both as attributes.
 * FehlernummerMapAdapter reads these entries into a FehlernummerMap keyed by the unit.
 * FehlernummerMitIndex extends this type with an index.
 */
package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Die Fehlernummer einer Prüfungseinheit (Literal des PruefungseinheitRefEnum des Feldes).
 *
 * <p>Java class for Fehlernummer complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fehlernummer")
public class Fehlernummer {

  /**
   * With field access, JAXB reads and writes these fields directly rather than through the
   * setters.
   */
  @XmlAttribute(name = "pruefungseinheit", required = true)
  protected String pruefungseinheit;

  @XmlAttribute(name = "fehlernummer", required = true)
  protected String fehlernummer;

  public String getPruefungseinheit() {
    return pruefungseinheit;
  }

  public void setPruefungseinheit(String value) {
    this.pruefungseinheit = value;
  }

  public String getFehlernummer() {
    return fehlernummer;
  }

  public void setFehlernummer(String value) {
    this.fehlernummer = value;
  }
}
