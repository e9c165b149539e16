package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Ein benannter weiterer Pfad im Dokument (z.B. Vorname für Geburtsname).
 *
 * <p>Java class for Variable complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variable")
public class Variable {

  @XmlAttribute(name = "name", required = true)
  protected String name;

  @XmlAttribute(name = "xpath", required = true)
  protected String xpath;

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public String getXpath() {
    return xpath;
  }

  public void setXpath(String value) {
    this.xpath = value;
  }
}
