/*
 * Maps each check-unit identifier of the birth-place check, as written in the XML, to a Java
 * constant; JAXB uses the @XmlEnumValue strings, and value() and fromValue convert through the
 * same text held in the value field.
 */
package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Gibt an auf welche Prüfungseinheit die Fehlernummern der Prüfung in der Liste
 * PruefungsfehlernummernMitIndex sich befinden.
 *
 * <p>Java class for FeldpruefungGeburtsortPruefungseinheitRefEnum.
 */
@XmlType(name = "FeldpruefungGeburtsortPruefungseinheitRefEnum")
@XmlEnum
public enum FeldpruefungGeburtsortPruefungseinheitRefEnum {
  @XmlEnumValue("P_01_MehrfAufeinanderSonderzeichen")
  P_01_MEHRF_AUFEINANDER_SONDERZEICHEN("P_01_MehrfAufeinanderSonderzeichen"),

  @XmlEnumValue("P_02_DreiAnfangsbuchstaben")
  P_02_DREI_ANFANGSBUCHSTABEN("P_02_DreiAnfangsbuchstaben"),

  /**
   * Numbering differs from the birth-name check: here P_03 names the disallowed-characters unit,
   * which is P_04 there, so a prefix alone does not identify a unit across both enums.
   */
  @XmlEnumValue("P_03_UnzulaessigeZeichen")
  P_03_UNZULAESSIGE_ZEICHEN("P_03_UnzulaessigeZeichen"),

  @XmlEnumValue("P_04_UnzulaessigesZeichenBeginn")
  P_04_UNZULAESSIGES_ZEICHEN_BEGINN("P_04_UnzulaessigesZeichenBeginn"),

  @XmlEnumValue("P_05_KeineZweiBuchstaben")
  P_05_KEINE_ZWEI_BUCHSTABEN("P_05_KeineZweiBuchstaben"),

  @XmlEnumValue("P_06_FiktiverWert")
  P_06_FIKTIVER_WERT("P_06_FiktiverWert"),

  @XmlEnumValue("P_07_UnzulaessigesZeichenEnde")
  P_07_UNZULAESSIGES_ZEICHEN_ENDE("P_07_UnzulaessigesZeichenEnde");
  private final String value;

  FeldpruefungGeburtsortPruefungseinheitRefEnum(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Exact, case-sensitive match over all constants; an unknown string or null throws
   * IllegalArgumentException with the input as message.
   */
  public static FeldpruefungGeburtsortPruefungseinheitRefEnum fromValue(String v) {
    for (FeldpruefungGeburtsortPruefungseinheitRefEnum c :
        FeldpruefungGeburtsortPruefungseinheitRefEnum.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
