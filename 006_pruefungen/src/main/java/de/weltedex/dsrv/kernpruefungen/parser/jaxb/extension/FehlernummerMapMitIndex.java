package de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fehlernummer je Prüfungseinheit und Vorkommen des Feldes im Dokument (Index ab 1), gelesen aus
 * den PruefungsfehlernummernMitIndex einer Feldprüfung. Die Einheit ist ihr XML-Literal.
 */
public class FehlernummerMapMitIndex {

  private final Map<String, Map<Integer, String>> fehlernummern = new LinkedHashMap<>();

  /** Setzt die Fehlernummer der Einheit für den Index; ein späterer Eintrag ersetzt den früheren. */
  public void put(String pruefungseinheit, int index, String fehlernummer) {
    fehlernummern
        .computeIfAbsent(pruefungseinheit, k -> new LinkedHashMap<>())
        .put(index, fehlernummer);
  }

  /** Die Fehlernummer der Einheit für den Index, oder null, wenn keine zugeordnet ist. */
  public String getFehlernummer(String pruefungseinheit, int index) {
    Map<Integer, String> jeIndex = fehlernummern.get(pruefungseinheit);
    return jeIndex == null ? null : jeIndex.get(index);
  }

  /**
   * Alle Einträge (Einheit → Index → Fehlernummer) in der Reihenfolge des Dokuments; nur die äußere
   * Map ist unveränderlich.
   */
  public Map<String, Map<Integer, String>> getFehlernummern() {
    return Collections.unmodifiableMap(fehlernummern);
  }
}
