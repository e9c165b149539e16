/*
 * Reads small Geburtsort field-check fragments with JAXB and checks how the two error-number
 * elements become a FehlernummerMap and a FehlernummerMapMitIndex. Each case passes only the inner
 * error-number XML to lese. lese puts it in a feldpruefungGeburtsort root that already holds an
 * XInclude, and the test then queries the resulting maps.
 */
package de.weltedex.dsrv.kernpruefungen.parser.jaxb.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsort;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class FehlernummerMapAdapterTest {

  /**
   * Builds a new JAXBContext for each call and casts the root object, so any fragment that does
   * not unmarshal to a FeldpruefungGeburtsort fails the test.
   */
  private static FeldpruefungGeburtsort lese(String inhalt) throws Exception {
    return (FeldpruefungGeburtsort)
        JAXBContext.newInstance(FeldpruefungGeburtsort.class)
            .createUnmarshaller()
            .unmarshal(
                new StringReader(
                    "<feldpruefungGeburtsort><XInclude xpath='/o'/>" + inhalt + "</feldpruefungGeburtsort>"));
  }

  @Test
  void unmarshalBildetDieMaps() throws Exception {
    // The plain list names one unit twice. The indexed list spreads three entries over two units,
    // with index 2 shared.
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
    // P_03 appears only in the indexed list, so the two lists fill separate maps.
    assertNull(map.getFehlernummer("P_03_UnzulaessigeZeichen"));
    // The two P_01 entries collapse to one key, which leaves a single entry.
    assertEquals(1, map.getFehlernummern().size());

    FehlernummerMapMitIndex mitIndex = feld.getPruefungsfehlernummernMitIndex();
    // Lookups are keyed by unit and index together: the same unit with indices 1 and 2 gives
    // different numbers.
    assertEquals("X1", mitIndex.getFehlernummer("P_03_UnzulaessigeZeichen", 1));
    assertEquals("X2", mitIndex.getFehlernummer("P_03_UnzulaessigeZeichen", 2));
    assertEquals("Y2", mitIndex.getFehlernummer("P_06_FiktiverWert", 2));
    // P_06 has only an index 2 entry, so index 1 finds nothing.
    assertNull(mitIndex.getFehlernummer("P_06_FiktiverWert", 1));
    // A unit known only to the plain map is not visible through the indexed map.
    assertNull(mitIndex.getFehlernummer("P_01_MehrfAufeinanderSonderzeichen", 1));

    // An empty element gives an empty map, not null.
    FeldpruefungGeburtsort leer = lese("<Pruefungsfehlernummern/><PruefungsfehlernummernMitIndex/>");
    assertTrue(leer.getPruefungsfehlernummern().getFehlernummern().isEmpty());
    assertTrue(leer.getPruefungsfehlernummernMitIndex().getFehlernummern().isEmpty());
  }
}
