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
 * Prüfdefinition für das Feld Geburtsname
 *
 * <p>Java class for FeldpruefungGeburtsname complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "FeldpruefungGeburtsname",
    propOrder = {
      "pruefungsdefinition",
      "xIncludeVariablen",
      "xInclude",
      "pruefungsanpassungen",
      "pruefungsfehlernummern",
      "pruefungsfehlernummernMitIndex"
    })
@XmlRootElement
public class FeldpruefungGeburtsname extends AbstractFeldpruefung {

  // Element order in the XML follows propOrder, not the field order. Keep propOrder in step when a
  // field is added, removed or renamed, or the binding no longer matches the schema sequence.
  @XmlElement(name = "Pruefungsdefinition")
  protected Pruefungsdefinition pruefungsdefinition;

  // Mandatory for Geburtsname, unlike in FeldpruefungGeburtsort. It is typed as the
  // Geburtsname-specific subclass, so the schema type stays
  // FeldpruefungGeburtsnameXIncludeVariablen.
  @XmlElement(name = "XIncludeVariablen", required = true)
  protected FeldpruefungGeburtsnameXIncludeVariablen xIncludeVariablen;

  // required only marks the element mandatory in the schema. Without schema validation, a missing
  // XInclude leaves this field null.
  @XmlElement(name = "XInclude", required = true)
  protected FeldpruefungGeburtsnameXInclude xInclude;

  @XmlElement(name = "Pruefungsanpassungen")
  protected Pruefungsanpassungen pruefungsanpassungen;

  // The element is read as FeldpruefungGeburtsnamePruefungsfehlernummern, and
  // FehlernummerMapAdapter turns it into a FehlernummerMap. The element type here and the type the
  // adapter accepts must agree.
  @XmlElement(
      name = "Pruefungsfehlernummern",
      type = FeldpruefungGeburtsnamePruefungsfehlernummern.class)
  @XmlJavaTypeAdapter(FehlernummerMapAdapter.class)
  protected FehlernummerMap pruefungsfehlernummern;

  // Same pairing for the indexed list: the element type
  // FeldpruefungGeburtsnamePruefungsfehlernummernMitIndex is converted by
  // FehlernummerMapMitIndexAdapter.
  @XmlElement(
      name = "PruefungsfehlernummernMitIndex",
      type = FeldpruefungGeburtsnamePruefungsfehlernummernMitIndex.class)
  @XmlJavaTypeAdapter(FehlernummerMapMitIndexAdapter.class)
  protected FehlernummerMapMitIndex pruefungsfehlernummernMitIndex;

  // Stays null when the attribute is absent. Access is by field, so a null version is left out on
  // marshalling even though getVersion reports "1.0.0".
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
   * @return possible object is {@link FeldpruefungGeburtsnameXIncludeVariablen }
   */
  @Override
  public FeldpruefungGeburtsnameXIncludeVariablen getXIncludeVariablen() {
    return xIncludeVariablen;
  }

  /**
   * Sets the value of the xIncludeVariablen property.
   *
   * @param value allowed object is {@link FeldpruefungGeburtsnameXIncludeVariablen }
   */
  public void setXIncludeVariablen(FeldpruefungGeburtsnameXIncludeVariablen value) {
    this.xIncludeVariablen = value;
  }

  /**
   * @return possible object is {@link FeldpruefungGeburtsnameXInclude }
   */
  public FeldpruefungGeburtsnameXInclude getXInclude() {
    return xInclude;
  }

  /**
   * Sets the value of the xInclude property.
   *
   * @param value allowed object is {@link FeldpruefungGeburtsnameXInclude }
   */
  public void setXInclude(FeldpruefungGeburtsnameXInclude value) {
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
    // A missing attribute counts as version "1.0.0", so callers never get null. setVersion(null)
    // brings the default back.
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
