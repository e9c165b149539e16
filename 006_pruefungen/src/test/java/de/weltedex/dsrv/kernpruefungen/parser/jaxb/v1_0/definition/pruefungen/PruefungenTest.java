/*
 * Reads one pruefungen document holding three field checks. It reads each check back through both
 * the concrete class and the AbstractFeldpruefung accessors. The assertions show which optional
 * parts come back null, what version a check without the attribute gets, and how unit literals in
 * the XML match the per-field enum constants.
 */
package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class PruefungenTest {

  /**
   * Familienname has no version attribute and no Pruefungsdefinition. Geburtsname sets every part:
   * version, definition, variables and both error-number lists. Geburtsort has only an adjustment
   * that deactivates one unit.
   */
  private static final String BLUEPRINT =
      "<pruefungen>"
          + "<feldpruefungFamilienname>"
          + "<XInclude xpath='/a:Antrag/a:Familienname'/>"
          + "<Pruefungsfehlernummern>"
          + "<Pruefungsfehlernummer pruefungseinheit='P_04_UnzulaessigesZeichen' fehlernummer='FMNA014'/>"
          + "</Pruefungsfehlernummern>"
          + "</feldpruefungFamilienname>"
          + "<feldpruefungGeburtsname version='1.1.0'>"
          + "<Pruefungsdefinition><Pruefungseinheit>P_08_PlusNichtNurAufErsterStelle</Pruefungseinheit>"
          + "<Pruefungseinheit>P_10_PlusInVornameUndGeburtsname</Pruefungseinheit></Pruefungsdefinition>"
          + "<XIncludeVariablen><Variable name='Vorname' xpath='/a:Antrag/a:Vorname'/></XIncludeVariablen>"
          + "<XInclude xpath='/a:Antrag/a:Geburtsname'/>"
          + "<Pruefungsfehlernummern>"
          + "<Pruefungsfehlernummer pruefungseinheit='P_08_PlusNichtNurAufErsterStelle' fehlernummer='GBNA021'/>"
          + "</Pruefungsfehlernummern>"
          + "<PruefungsfehlernummernMitIndex>"
          + "<PruefungsfehlernummerMitIndex pruefungseinheit='P_08_PlusNichtNurAufErsterStelle' index='2' fehlernummer='GBNA121'/>"
          + "</PruefungsfehlernummernMitIndex>"
          + "</feldpruefungGeburtsname>"
          + "<feldpruefungGeburtsort>"
          + "<XInclude xpath='/a:Antrag/a:Geburtsort'/>"
          + "<Pruefungsanpassungen><Deaktiviert>P_06_FiktiverWert</Deaktiviert></Pruefungsanpassungen>"
          + "</feldpruefungGeburtsort>"
          + "</pruefungen>";

  @Test
  void liestPruefungsdefinitionUeberAbstractFeldpruefung() throws Exception {
    // The context is given each concrete field-check class together with Pruefungen.
    JAXBContext context =
        JAXBContext.newInstance(
            Pruefungen.class,
            FeldpruefungFamilienname.class,
            FeldpruefungGeburtsname.class,
            FeldpruefungGeburtsort.class);
    Pruefungen pruefungen =
        (Pruefungen) context.createUnmarshaller().unmarshal(new StringReader(BLUEPRINT));
    List<AbstractFeldpruefung> felder = pruefungen.getFeldpruefungen();
    // The list holds one object per child element, in document order, so index 0 is Familienname.
    assertEquals(3, felder.size());

    FeldpruefungFamilienname familienname = (FeldpruefungFamilienname) felder.get(0);
    assertEquals("/a:Antrag/a:Familienname", familienname.getXInclude().getXpath());
    // The XML gives no version for Familienname, so 1.0.0 is what the getter returns when the
    // attribute is missing.
    assertEquals("1.0.0", familienname.getVersion());
    // A missing Pruefungsdefinition element yields null, not an empty definition.
    assertNull(familienname.getPruefungsdefinition());
    // The map is keyed by the unit literal string, and value() gives that literal, here
    // P_04_UnzulaessigesZeichen.
    assertEquals(
        "FMNA014",
        familienname.getPruefungsfehlernummern().getFehlernummer(
            FeldpruefungFamiliennamePruefungseinheitRefEnum.P_04_UNZULAESSIGES_ZEICHEN.value()));

    AbstractFeldpruefung geburtsname = felder.get(1);
    assertEquals("1.1.0", ((FeldpruefungGeburtsname) geburtsname).getVersion());
    // Units are kept as plain strings in document order: index 0 is P_08 and index 1 is P_10.
    List<String> einheiten = geburtsname.getPruefungsdefinition().getPruefungseinheit();
    // fromValue turns the stored literal back into its enum constant.
    assertEquals(
        FeldpruefungGeburtsnamePruefungseinheitRefEnum.P_10_PLUS_IN_VORNAME_UND_GEBURTSNAME,
        FeldpruefungGeburtsnamePruefungseinheitRefEnum.fromValue(einheiten.get(1)));
    Variable vorname = geburtsname.getXIncludeVariablen().getVariable().get(0);
    assertEquals("Vorname", vorname.getName());
    assertEquals("/a:Antrag/a:Vorname", vorname.getXpath());
    String p08 = FeldpruefungGeburtsnamePruefungseinheitRefEnum.P_08_PLUS_NICHT_NUR_AUF_ERSTER_STELLE.value();
    // The plain map and the indexed map each hold their own number for the same unit, P_08.
    assertEquals("GBNA021", geburtsname.getPruefungsfehlernummern().getFehlernummer(p08));
    assertEquals("GBNA121", geburtsname.getPruefungsfehlernummernMitIndex().getFehlernummer(p08, 2));

    AbstractFeldpruefung geburtsort = felder.get(2);
    assertEquals(List.of("P_06_FiktiverWert"), geburtsort.getPruefungsanpassungen().getDeaktiviert());
    // Unlike an empty element, which gives an empty map, a missing error-number element leaves
    // both maps null.
    assertNull(geburtsort.getPruefungsfehlernummern());
    assertNull(geburtsort.getPruefungsfehlernummernMitIndex());

    // Geburtsname's unit literal is not one of Geburtsort's.
    assertThrows(
        IllegalArgumentException.class,
        () -> FeldpruefungGeburtsortPruefungseinheitRefEnum.fromValue(einheiten.get(0)));
  }
}
