package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Die Variablen einer Feldprüfung: weitere benannte Pfade, die eine Prüfungseinheit braucht.
 *
 * <p>Java class for XIncludeVariablen complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XIncludeVariablen")
public class XIncludeVariablen {

  @XmlElement(name = "Variable")
  protected List<Variable> variable;

  /** Die Variablen in der Reihenfolge des Dokuments; nie null. */
  public List<Variable> getVariable() {
    if (variable == null) {
      variable = new ArrayList<>();
    }
    return variable;
  }
}
