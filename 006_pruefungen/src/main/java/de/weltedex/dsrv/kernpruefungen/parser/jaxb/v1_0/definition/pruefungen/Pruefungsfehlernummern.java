package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Die Fehlernummern der Prüfungseinheiten; FehlernummerMapAdapter macht daraus eine
 * FehlernummerMap.
 *
 * <p>Java class for Pruefungsfehlernummern complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pruefungsfehlernummern")
public class Pruefungsfehlernummern {

  @XmlElement(name = "Pruefungsfehlernummer")
  protected List<Fehlernummer> pruefungsfehlernummer;

  /** Die Einträge in der Reihenfolge des Dokuments; nie null. */
  public List<Fehlernummer> getPruefungsfehlernummer() {
    if (pruefungsfehlernummer == null) {
      pruefungsfehlernummer = new ArrayList<>();
    }
    return pruefungsfehlernummer;
  }
}
