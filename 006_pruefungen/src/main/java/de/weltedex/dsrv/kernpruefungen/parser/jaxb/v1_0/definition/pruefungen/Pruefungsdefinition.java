package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Die Prüfungseinheiten, die für das Feld gelten (Literale des PruefungseinheitRefEnum des
 * Feldes). Fehlt die Pruefungsdefinition, gelten alle Einheiten des Feldes.
 *
 * <p>Java class for Pruefungsdefinition complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pruefungsdefinition")
public class Pruefungsdefinition {

  @XmlElement(name = "Pruefungseinheit")
  protected List<String> pruefungseinheit;

  /** Die Literale der Prüfungseinheiten; nie null. */
  public List<String> getPruefungseinheit() {
    if (pruefungseinheit == null) {
      pruefungseinheit = new ArrayList<>();
    }
    return pruefungseinheit;
  }
}
