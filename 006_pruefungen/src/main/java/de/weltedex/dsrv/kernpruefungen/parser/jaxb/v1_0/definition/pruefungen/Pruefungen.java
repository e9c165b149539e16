package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Die Feldprüfungen eines Verfahrens (Wurzel des Blueprints).
 *
 * <p>Die Elemente sind die Wurzelelemente der Feldprüfungsklassen, mit denen der JAXBContext
 * gebaut wird (z.B. feldpruefungFamilienname); ein Element einer dort nicht genannten Klasse wird
 * nicht gelesen.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pruefungen")
@XmlRootElement(name = "pruefungen")
public class Pruefungen {

  @XmlElementRef(type = AbstractFeldpruefung.class)
  protected List<AbstractFeldpruefung> feldpruefungen;

  /** Die Feldprüfungen in der Reihenfolge des Dokuments; nie null. */
  public List<AbstractFeldpruefung> getFeldpruefungen() {
    if (feldpruefungen == null) {
      feldpruefungen = new ArrayList<>();
    }
    return feldpruefungen;
  }
}
