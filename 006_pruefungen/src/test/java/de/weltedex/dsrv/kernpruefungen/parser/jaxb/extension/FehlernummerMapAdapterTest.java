package de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsort;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsortXInclude;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class FehlernummerMapAdapterTest {

  private static FeldpruefungGeburtsort lese(String inhalt) throws Exception {
    return (FeldpruefungGeburtsort)
        JAXBContext.newInstance(FeldpruefungGeburtsort.class)
            .createUnmarshaller()
            .unmarshal(
                new StringReader(
                    "<feldpruefungGeburtsort><XInclude xpath='/o'/>" + inhalt + "</feldpruefungGeburtsort>"));
  }

  private static String schreibe(FeldpruefungGeburtsort feld) throws Exception {
    StringWriter out = new StringWriter();
    JAXBContext.newInstance(FeldpruefungGeburtsort.class).createMarshaller().marshal(feld, out);
    return out.toString();
  }

  @Test
  void unmarshalBildetDieMaps() throws Exception {
    FeldpruefungGeburtsort feld =
        lese(
            "<Pruefungsfehlernummern>"
                + "<Pruefungsfehlernummer pruefungseinheit='P_01_MehrfAufeinanderSonderzeichen' fehlernummer='A'/>"
                + "<Pruefungsfehlernummer pruefungseinheit='P_01_MehrfAufeinanderSonderzeichen' fehlernummer='B'/>"
                + "</Pruefungsfehlernummern>"
                + "<PruefungsfehlernummernMitIndex>"
                + "<PruefungsfehlernummerMitIndex pruefungseinheit='P_03_UnzulaessigeZeichen' index='1' fehlernummer='X1'/>"
                + "<PruefungsfehlernummerMitIndex pruefungseinheit='P_03_UnzulaessigeZeichen' index='2' fehlernummer='X2'/>"
                + "<PruefungsfehlernummerMitIndex pruefungseinheit='P_06_FiktiverWert' index='2' fehlernummer='Y2'/>"
                + "</PruefungsfehlernummernMitIndex>");
    FehlernummerMap map = feld.getPruefungsfehlernummern();
    // A later entry of the same unit replaces the earlier one; an unmapped unit gives null.
    assertEquals("B", map.getFehlernummer("P_01_MehrfAufeinanderSonderzeichen"));
    assertNull(map.getFehlernummer("P_03_UnzulaessigeZeichen"));
    assertEquals(1, map.getFehlernummern().size());

    FehlernummerMapMitIndex mitIndex = feld.getPruefungsfehlernummernMitIndex();
    assertEquals("X1", mitIndex.getFehlernummer("P_03_UnzulaessigeZeichen", 1));
    assertEquals("X2", mitIndex.getFehlernummer("P_03_UnzulaessigeZeichen", 2));
    assertEquals("Y2", mitIndex.getFehlernummer("P_06_FiktiverWert", 2));
    assertNull(mitIndex.getFehlernummer("P_06_FiktiverWert", 1));
    assertNull(mitIndex.getFehlernummer("P_01_MehrfAufeinanderSonderzeichen", 1));

    // An empty element gives an empty map, not null.
    FeldpruefungGeburtsort leer = lese("<Pruefungsfehlernummern/><PruefungsfehlernummernMitIndex/>");
    assertTrue(leer.getPruefungsfehlernummern().getFehlernummern().isEmpty());
    assertTrue(leer.getPruefungsfehlernummernMitIndex().getFehlernummern().isEmpty());
  }

  @Test
  void marshalSchreibtDieMapsZurueck() throws Exception {
    FeldpruefungGeburtsort feld = new FeldpruefungGeburtsort();
    feld.setXInclude(new FeldpruefungGeburtsortXInclude());
    // Null maps leave the elements out.
    String ohne = schreibe(feld);
    assertFalse(ohne.contains("Pruefungsfehlernummern"), ohne);

    FehlernummerMap map = new FehlernummerMap();
    map.put("P_05_KeineZweiBuchstaben", "N5");
    map.put("P_07_UnzulaessigesZeichenEnde", "N7");
    FehlernummerMapMitIndex mitIndex = new FehlernummerMapMitIndex();
    mitIndex.put("P_05_KeineZweiBuchstaben", 1, "I1");
    mitIndex.put("P_05_KeineZweiBuchstaben", 3, "I3");
    feld.setPruefungsfehlernummern(map);
    feld.setPruefungsfehlernummernMitIndex(mitIndex);

    String xml = schreibe(feld);
    FeldpruefungGeburtsort gelesen =
        (FeldpruefungGeburtsort)
            JAXBContext.newInstance(FeldpruefungGeburtsort.class)
                .createUnmarshaller()
                .unmarshal(new StringReader(xml));
    assertEquals(
        Map.of("P_05_KeineZweiBuchstaben", "N5", "P_07_UnzulaessigesZeichenEnde", "N7"),
        gelesen.getPruefungsfehlernummern().getFehlernummern());
    assertEquals(
        Map.of("P_05_KeineZweiBuchstaben", Map.of(1, "I1", 3, "I3")),
        gelesen.getPruefungsfehlernummernMitIndex().getFehlernummern());
  }
}
