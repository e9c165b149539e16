package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Die Fehlernummer einer Prüfungseinheit für das index-te Vorkommen des Feldes im Dokument
 * (ab 1).
 *
 * <p>Java class for FehlernummerMitIndex complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FehlernummerMitIndex")
public class FehlernummerMitIndex extends Fehlernummer {

  @XmlAttribute(name = "index", required = true)
  protected int index;

  public int getIndex() {
    return index;
  }

  public void setIndex(int value) {
    this.index = value;
  }
}
