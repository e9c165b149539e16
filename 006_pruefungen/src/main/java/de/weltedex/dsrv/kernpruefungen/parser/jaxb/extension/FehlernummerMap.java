package de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fehlernummer je Prüfungseinheit, gelesen aus den Pruefungsfehlernummern einer Feldprüfung. Der
 * Schlüssel ist das XML-Literal der Einheit (value() des PruefungseinheitRefEnum des Feldes).
 */
public class FehlernummerMap {

  private final Map<String, String> fehlernummern = new LinkedHashMap<>();

  /** Setzt die Fehlernummer der Einheit; ein späterer Eintrag ersetzt einen früheren. */
  public void put(String pruefungseinheit, String fehlernummer) {
    fehlernummern.put(pruefungseinheit, fehlernummer);
  }

  /** Die Fehlernummer der Einheit, oder null, wenn ihr keine zugeordnet ist. */
  public String getFehlernummer(String pruefungseinheit) {
    return fehlernummern.get(pruefungseinheit);
  }

  /** Alle Einträge (Einheit → Fehlernummer) in der Reihenfolge des Dokuments, nur lesbar. */
  public Map<String, String> getFehlernummern() {
    return Collections.unmodifiableMap(fehlernummern);
  }
}
