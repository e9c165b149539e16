package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMap;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMapAdapter;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMapMitIndex;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMapMitIndexAdapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Prüfdefinition für das Feld Geburtsort.
 *
 * <p>Java class for FeldpruefungGeburtsort complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "FeldpruefungGeburtsort",
    propOrder = {
      "pruefungsdefinition",
      "xIncludeVariablen",
      "xInclude",
      "pruefungsanpassungen",
      "pruefungsfehlernummern",
      "pruefungsfehlernummernMitIndex"
    })
@XmlRootElement
public class FeldpruefungGeburtsort extends AbstractFeldpruefung {

  @XmlElement(name = "Pruefungsdefinition")
  protected Pruefungsdefinition pruefungsdefinition;

  // Optional for Geburtsort and typed as the plain XIncludeVariablen, unlike
  // FeldpruefungGeburtsname, where it is required and subclassed.
  @XmlElement(name = "XIncludeVariablen")
  protected XIncludeVariablen xIncludeVariablen;

  // required only marks the element mandatory in the schema. Without schema validation, a missing
  // XInclude leaves this field null.
  @XmlElement(name = "XInclude", required = true)
  protected FeldpruefungGeburtsortXInclude xInclude;

  @XmlElement(name = "Pruefungsanpassungen")
  protected Pruefungsanpassungen pruefungsanpassungen;

  // The element is read as FeldpruefungGeburtsortPruefungsfehlernummern, and
  // FehlernummerMapAdapter turns it into a FehlernummerMap. The two types must stay consistent.
  @XmlElement(
      name = "Pruefungsfehlernummern",
      type = FeldpruefungGeburtsortPruefungsfehlernummern.class)
  @XmlJavaTypeAdapter(FehlernummerMapAdapter.class)
  protected FehlernummerMap pruefungsfehlernummern;

  // Same pairing for the indexed list: FeldpruefungGeburtsortPruefungsfehlernummernMitIndex is
  // converted by FehlernummerMapMitIndexAdapter.
  @XmlElement(
      name = "PruefungsfehlernummernMitIndex",
      type = FeldpruefungGeburtsortPruefungsfehlernummernMitIndex.class)
  @XmlJavaTypeAdapter(FehlernummerMapMitIndexAdapter.class)
  protected FehlernummerMapMitIndex pruefungsfehlernummernMitIndex;

  // Null when the attribute is absent. With field access, a null version is not written on
  // marshalling, although getVersion reports "1.0.0".
  @XmlAttribute(name = "version")
  protected String version;

  /**
   * @return possible object is {@link Pruefungsdefinition }
   */
  @Override
  public Pruefungsdefinition getPruefungsdefinition() {
    return pruefungsdefinition;
  }

  /**
   * Sets the value of the pruefungsdefinition property.
   *
   * @param value allowed object is {@link Pruefungsdefinition }
   */
  public void setPruefungsdefinition(Pruefungsdefinition value) {
    this.pruefungsdefinition = value;
  }

  /**
   * @return possible object is {@link XIncludeVariablen }
   */
  @Override
  public XIncludeVariablen getXIncludeVariablen() {
    return xIncludeVariablen;
  }

  /**
   * Sets the value of the xIncludeVariablen property.
   *
   * @param value allowed object is {@link XIncludeVariablen }
   */
  public void setXIncludeVariablen(XIncludeVariablen value) {
    this.xIncludeVariablen = value;
  }

  /**
   * @return possible object is {@link FeldpruefungGeburtsortXInclude }
   */
  public FeldpruefungGeburtsortXInclude getXInclude() {
    return xInclude;
  }

  /**
   * Sets the value of the xInclude property.
   *
   * @param value allowed object is {@link FeldpruefungGeburtsortXInclude }
   */
  public void setXInclude(FeldpruefungGeburtsortXInclude value) {
    this.xInclude = value;
  }

  /**
   * Optionale Anpassungen an Prüfungseinheiten.
   *
   * @return possible object is {@link Pruefungsanpassungen }
   */
  @Override
  public Pruefungsanpassungen getPruefungsanpassungen() {
    return pruefungsanpassungen;
  }

  /**
   * Sets the value of the pruefungsanpassungen property.
   *
   * @param value allowed object is {@link Pruefungsanpassungen }
   */
  public void setPruefungsanpassungen(Pruefungsanpassungen value) {
    this.pruefungsanpassungen = value;
  }

  /**
   * @return possible object is {@link FehlernummerMap }
   */
  @Override
  public FehlernummerMap getPruefungsfehlernummern() {
    return pruefungsfehlernummern;
  }

  /**
   * Sets the value of the pruefungsfehlernummern property.
   *
   * @param value allowed object is {@link FehlernummerMap }
   */
  public void setPruefungsfehlernummern(FehlernummerMap value) {
    this.pruefungsfehlernummern = value;
  }

  /**
   * @return possible object is {@link FehlernummerMapMitIndex }
   */
  @Override
  public FehlernummerMapMitIndex getPruefungsfehlernummernMitIndex() {
    return pruefungsfehlernummernMitIndex;
  }

  /**
   * Sets the value of the pruefungsfehlernummernMitIndex property.
   *
   * @param value allowed object is {@link FehlernummerMapMitIndex }
   */
  public void setPruefungsfehlernummernMitIndex(FehlernummerMapMitIndex value) {
    this.pruefungsfehlernummernMitIndex = value;
  }

  /**
   * @return possible object is {@link String }
   */
  public String getVersion() {
    // A missing attribute counts as "1.0.0", so getVersion never returns null.
    if (version == null) {
      return "1.0.0";
    } else {
      return version;
    }
  }

  /**
   * Sets the value of the version property.
   *
   * @param value allowed object is {@link String }
   */
  public void setVersion(String value) {
    this.version = value;
  }
}
