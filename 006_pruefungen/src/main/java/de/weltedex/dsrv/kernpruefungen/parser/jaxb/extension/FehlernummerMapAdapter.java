package de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.Fehlernummer;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.Pruefungsfehlernummern;

import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Wandelt die Pruefungsfehlernummern einer Feldprüfung (jede feldspezifische Unterklasse) in eine
 * FehlernummerMap und zurück.
 */
public class FehlernummerMapAdapter extends XmlAdapter<Pruefungsfehlernummern, FehlernummerMap> {

  @Override
  public FehlernummerMap unmarshal(Pruefungsfehlernummern v) {
    FehlernummerMap map = new FehlernummerMap();
    for (Fehlernummer f : v.getPruefungsfehlernummer()) {
      map.put(f.getPruefungseinheit(), f.getFehlernummer());
    }
    return map;
  }

  // JAXB calls marshal also for a null field; null leaves the element out. The result is the
  // plain Pruefungsfehlernummern, so the marshaller marks it with xsi:type.
  @Override
  public Pruefungsfehlernummern marshal(FehlernummerMap map) {
    if (map == null) {
      return null;
    }
    Pruefungsfehlernummern v = new Pruefungsfehlernummern();
    for (Map.Entry<String, String> e : map.getFehlernummern().entrySet()) {
      Fehlernummer f = new Fehlernummer();
      f.setPruefungseinheit(e.getKey());
      f.setFehlernummer(e.getValue());
      v.getPruefungsfehlernummer().add(f);
    }
    return v;
  }
}
