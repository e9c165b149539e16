package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMap;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension.FehlernummerMapMitIndex;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Basis der Feldprüfungen. Die Prüfungs-Engine liest jede Feldprüfung über diese Getter;
 * XInclude und Version liest sie an der konkreten Klasse.
 *
 * <p>Java class for AbstractFeldpruefung complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractFeldpruefung")
public abstract class AbstractFeldpruefung {

  /** Die anzuwendenden Prüfungseinheiten, oder null für alle Einheiten des Feldes. */
  public abstract Pruefungsdefinition getPruefungsdefinition();

  /** Weitere benannte Pfade, die eine Prüfungseinheit braucht, oder null. */
  public abstract XIncludeVariablen getXIncludeVariablen();

  /** Abgeschaltete Prüfungseinheiten, oder null. */
  public abstract Pruefungsanpassungen getPruefungsanpassungen();

  /** Fehlernummer je Prüfungseinheit, oder null. */
  public abstract FehlernummerMap getPruefungsfehlernummern();

  /** Fehlernummer je Prüfungseinheit und Index des Feldes, oder null. */
  public abstract FehlernummerMapMitIndex getPruefungsfehlernummernMitIndex();
}
