package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Optionale Anpassungen an Prüfungseinheiten: die hier genannten Einheiten (Literale des
 * PruefungseinheitRefEnum des Feldes) werden nicht angewandt.
 *
 * <p>Java class for Pruefungsanpassungen complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pruefungsanpassungen")
public class Pruefungsanpassungen {

  @XmlElement(name = "Deaktiviert")
  protected List<String> deaktiviert;

  /** Die Literale der abgeschalteten Prüfungseinheiten; nie null. */
  public List<String> getDeaktiviert() {
    if (deaktiviert == null) {
      deaktiviert = new ArrayList<>();
    }
    return deaktiviert;
  }
}
