/*
 * Maps each check-unit identifier of the birth-name check, as written in the XML, to a Java
 * constant. JAXB reads and writes the constants through their @XmlEnumValue strings, while value()
 * and fromValue convert by hand in both directions using the same text kept in the value field.
 */
package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Gibt an auf welche Prüfungseinheit die Fehlernummern der Prüfung in der Liste
 * PruefungsfehlernummernMitIndex sich befinden.
 *
 * <p>Java class for FeldpruefungGeburtsnamePruefungseinheitRefEnum.
 */
@XmlType(name = "FeldpruefungGeburtsnamePruefungseinheitRefEnum")
@XmlEnum
public enum FeldpruefungGeburtsnamePruefungseinheitRefEnum {
  @XmlEnumValue("P_01_MehrfAufeinanderSonderzeichen")
  P_01_MEHRF_AUFEINANDER_SONDERZEICHEN("P_01_MehrfAufeinanderSonderzeichen"),

  @XmlEnumValue("P_02_DreiAnfangsbuchstaben")
  P_02_DREI_ANFANGSBUCHSTABEN("P_02_DreiAnfangsbuchstaben"),

  @XmlEnumValue("P_03_VorBindestrichLeerzeichen")
  P_03_VOR_BINDESTRICH_LEERZEICHEN("P_03_VorBindestrichLeerzeichen"),

  /**
   * The numeric prefix is not unique: P_03 here and P_07 further down each appear twice, so only
   * the full string tells these units apart.
   */
  @XmlEnumValue("P_03_NachBindestrichLeerzeichen")
  P_03_NACH_BINDESTRICH_LEERZEICHEN("P_03_NachBindestrichLeerzeichen"),

  @XmlEnumValue("P_04_UnzulaessigeZeichen")
  P_04_UNZULAESSIGE_ZEICHEN("P_04_UnzulaessigeZeichen"),

  @XmlEnumValue("P_05_ZiffernAufeinanderfolgend")
  P_05_ZIFFERN_AUFEINANDERFOLGEND("P_05_ZiffernAufeinanderfolgend"),

  @XmlEnumValue("P_06_UnzulaessigesZeichenVorZiffer")
  P_06_UNZULAESSIGES_ZEICHEN_VOR_ZIFFER("P_06_UnzulaessigesZeichenVorZiffer"),

  @XmlEnumValue("P_07_UnzulaessigesZeichenAnfang")
  P_07_UNZULAESSIGES_ZEICHEN_ANFANG("P_07_UnzulaessigesZeichenAnfang"),

  @XmlEnumValue("P_07_UnzulaessigesZeichenAnfangSz")
  P_07_UNZULAESSIGES_ZEICHEN_ANFANG_SZ("P_07_UnzulaessigesZeichenAnfangSz"),

  @XmlEnumValue("P_08_PlusNichtNurAufErsterStelle")
  P_08_PLUS_NICHT_NUR_AUF_ERSTER_STELLE("P_08_PlusNichtNurAufErsterStelle"),

  @XmlEnumValue("P_09_UnzulaessigesZeichenEnde")
  P_09_UNZULAESSIGES_ZEICHEN_ENDE("P_09_UnzulaessigesZeichenEnde"),

  @XmlEnumValue("P_10_PlusInVornameUndGeburtsname")
  P_10_PLUS_IN_VORNAME_UND_GEBURTSNAME("P_10_PlusInVornameUndGeburtsname");
  private final String value;

  FeldpruefungGeburtsnamePruefungseinheitRefEnum(String v) {
    value = v;
  }

  public String value() {
    return value;
  }

  /**
   * Linear scan with case-sensitive equals: "P_02_DreiAnfangsbuchstaben" yields
   * P_02_DREI_ANFANGSBUCHSTABEN, but the constant name "P_02_DREI_ANFANGSBUCHSTABEN" or null
   * matches nothing and ends in the IllegalArgumentException carrying the input as message.
   */
  public static FeldpruefungGeburtsnamePruefungseinheitRefEnum fromValue(String v) {
    for (FeldpruefungGeburtsnamePruefungseinheitRefEnum c :
        FeldpruefungGeburtsnamePruefungseinheitRefEnum.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    throw new IllegalArgumentException(v);
  }
}
