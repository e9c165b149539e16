/*
 * Converts between the flat list of FehlernummerMitIndex entries and a map keyed by unit, then by
 * index. Unmarshal feeds each entry into FehlernummerMapMitIndex.put; marshal walks the nested map
 * back into a list. A round trip therefore keeps only the last number for a duplicate unit and
 * index pair. It also groups the entries by unit, in the order each unit first appeared.
 */
package de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FehlernummerMitIndex;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.PruefungsfehlernummernMitIndex;

import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Wandelt die PruefungsfehlernummernMitIndex einer Feldprüfung (jede feldspezifische Unterklasse)
 * in eine FehlernummerMapMitIndex und zurück.
 */
public class FehlernummerMapMitIndexAdapter
    extends XmlAdapter<PruefungsfehlernummernMitIndex, FehlernummerMapMitIndex> {

  @Override
  public FehlernummerMapMitIndex unmarshal(PruefungsfehlernummernMitIndex v) {
    FehlernummerMapMitIndex map = new FehlernummerMapMitIndex();
    for (FehlernummerMitIndex f : v.getPruefungsfehlernummerMitIndex()) {
      // The int index is boxed as the Integer key; a later entry for the same unit and index
      // replaces the earlier one.
      map.put(f.getPruefungseinheit(), f.getIndex(), f.getFehlernummer());
    }
    return map;
  }

  // As in FehlernummerMapAdapter: null leaves the element out, the result is the plain type.
  @Override
  public PruefungsfehlernummernMitIndex marshal(FehlernummerMapMitIndex map) {
    if (map == null) {
      return null;
    }
    PruefungsfehlernummernMitIndex v = new PruefungsfehlernummernMitIndex();
    // Flattens one entry per unit and index, e.g. {A={1=x, 2=y}} becomes (A,1,x), (A,2,y).
    for (Map.Entry<String, Map<Integer, String>> e : map.getFehlernummern().entrySet()) {
      for (Map.Entry<Integer, String> i : e.getValue().entrySet()) {
        FehlernummerMitIndex f = new FehlernummerMitIndex();
        f.setPruefungseinheit(e.getKey());
        f.setIndex(i.getKey());
        f.setFehlernummer(i.getValue());
        v.getPruefungsfehlernummerMitIndex().add(f);
      }
    }
    return v;
  }
}
