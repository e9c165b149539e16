package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Das geprüfte Feld im Dokument: ein XPath über die Präfixe der Namensräume des Verfahrens.
 *
 * <p>Java class for XInclude complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XInclude")
public class XInclude {

  @XmlAttribute(name = "xpath", required = true)
  protected String xpath;

  public String getXpath() {
    return xpath;
  }

  public void setXpath(String value) {
    this.xpath = value;
  }
}
