package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Die Fehlernummern der Prüfungseinheiten je Vorkommen des Feldes; FehlernummerMapMitIndexAdapter
 * macht daraus eine FehlernummerMapMitIndex.
 *
 * <p>Java class for PruefungsfehlernummernMitIndex complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PruefungsfehlernummernMitIndex")
public class PruefungsfehlernummernMitIndex {

  @XmlElement(name = "PruefungsfehlernummerMitIndex")
  protected List<FehlernummerMitIndex> pruefungsfehlernummerMitIndex;

  /** Die Einträge in der Reihenfolge des Dokuments; nie null. */
  public List<FehlernummerMitIndex> getPruefungsfehlernummerMitIndex() {
    if (pruefungsfehlernummerMitIndex == null) {
      pruefungsfehlernummerMitIndex = new ArrayList<>();
    }
    return pruefungsfehlernummerMitIndex;
  }
}
