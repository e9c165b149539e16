/*
 * Tests Pruefungseinheiten.verletzt directly, without XML or blueprint: each assertion names a
 * field, a unit literal and a value, and states whether that unit flags the value. Fresh
 * Feldprüfung objects are enough because verletzt only checks their class. The empty variable map
 * stands for a field without XInclude variables.
 */
package de.weltedex.dsrv.kernpruefungen.aufruf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.AbstractFeldpruefung;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungFamilienname;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsname;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsort;

import java.util.Map;

import org.junit.jupiter.api.Test;

class PruefungseinheitenTest {

    private static final FeldpruefungFamilienname FAMILIENNAME = new FeldpruefungFamilienname();
    private static final FeldpruefungGeburtsname GEBURTSNAME = new FeldpruefungGeburtsname();
    private static final FeldpruefungGeburtsort GEBURTSORT = new FeldpruefungGeburtsort();

    /**
     * With the empty map the Vorname is absent, so Geburtsname P_10 sees null and cannot fire.
     */
    private static boolean verletzt(AbstractFeldpruefung feld, String einheit, String wert) {
        return Pruefungseinheiten.verletzt(feld, einheit, wert, Map.of());
    }

    @Test
    void namensregeln() {
        // '-' and '.' are each neither letter, digit nor space, so together they count as
        // consecutive Sonderzeichen. Spaces do not count, so "von der Heide-Li" passes.
        assertTrue(verletzt(FAMILIENNAME, "P_01_MehrfAufeinanderSonderzeichen", "Meier-.Schulz"));
        assertFalse(verletzt(FAMILIENNAME, "P_01_MehrfAufeinanderSonderzeichen", "von der Heide-Li"));
        assertTrue(verletzt(FAMILIENNAME, "P_02_DreiAnfangsbuchstaben", "AAAbc"));
        // "Aal" repeats its first letter only twice; a violation needs three equal letters,
        // compared case-insensitively as in "AAAbc".
        assertFalse(verletzt(FAMILIENNAME, "P_02_DreiAnfangsbuchstaben", "Aal"));
        assertTrue(verletzt(FAMILIENNAME, "P_03_VorBindestrichLeerzeichen", "Meier -Schulz"));
        assertFalse(verletzt(FAMILIENNAME, "P_03_VorBindestrichLeerzeichen", "Meier- Schulz"));
        assertTrue(verletzt(FAMILIENNAME, "P_03_NachBindestrichLeerzeichen", "Meier- Schulz"));
        assertTrue(verletzt(FAMILIENNAME, "P_04_UnzulaessigesZeichen", "Meier_Schulz"));
        // Apostrophe, hyphen and space are allowed in names, and so is a single digit.
        assertFalse(verletzt(FAMILIENNAME, "P_04_UnzulaessigesZeichen", "d'Artagnan-Müller 2"));
        // P_05 needs two digits directly in a row; in "1 2" a space separates them.
        assertTrue(verletzt(FAMILIENNAME, "P_05_ZiffernAufeinanderfolgend", "Meier 12"));
        assertFalse(verletzt(FAMILIENNAME, "P_05_ZiffernAufeinanderfolgend", "Meier 1 2"));
        // A digit after '-' breaks P_06, while a digit after a space or another digit passes, as
        // in "Meier 12".
        assertTrue(verletzt(FAMILIENNAME, "P_06_UnzulaessigesZeichenVorZiffer", "Meier-1"));
        assertFalse(verletzt(FAMILIENNAME, "P_06_UnzulaessigesZeichenVorZiffer", "Meier 12"));
        assertTrue(verletzt(FAMILIENNAME, "P_07_UnzulaessigesZeichenAnfang", "-Meier"));
        // ß counts as a letter for P_07; only the Sz variant rejects it as the first character.
        assertFalse(verletzt(FAMILIENNAME, "P_07_UnzulaessigesZeichenAnfang", "ßmeier"));
        assertTrue(verletzt(FAMILIENNAME, "P_07_UnzulaessigesZeichenAnfangSz", "ßmeier"));
        // Any "+" breaks P_08 unless the value is "+" alone.
        assertTrue(verletzt(FAMILIENNAME, "P_08_PlusNichtNurAufErsterStelle", "+Meier"));
        assertTrue(verletzt(FAMILIENNAME, "P_09_UnzulaessigesZeichenEnde", "Meier-"));
        assertFalse(verletzt(FAMILIENNAME, "P_09_UnzulaessigesZeichenEnde", "Meier 2"));
        // An empty value has no last character and is treated as a bad end.
        assertTrue(verletzt(FAMILIENNAME, "P_09_UnzulaessigesZeichenEnde", ""));
    }

    @Test
    void geburtsnameMitPlusUndVorname() {
        // "+" alone is the placeholder: only P_10 judges it, with the Vorname.
        for (String einheit : Pruefungseinheiten.alle(GEBURTSNAME)) {
            // Every unit passes here, P_10 included, because the empty map leaves the Vorname
            // null.
            assertFalse(verletzt(GEBURTSNAME, einheit, "+"), einheit);
        }
        assertTrue(Pruefungseinheiten.verletzt(GEBURTSNAME, "P_10_PlusInVornameUndGeburtsname", "+", Map.of("Vorname", "+")));
        assertFalse(Pruefungseinheiten.verletzt(GEBURTSNAME, "P_10_PlusInVornameUndGeburtsname", "+", Map.of("Vorname", "Anna")));
        assertTrue(verletzt(GEBURTSNAME, "P_04_UnzulaessigeZeichen", "Meier#"));
        // Each field knows only the literals of its own enum.
        assertThrows(IllegalArgumentException.class, () -> verletzt(FAMILIENNAME, "P_10_PlusInVornameUndGeburtsname", "+"));
        // The Familienname spelling of P_04 is not a Geburtsname literal, so the lookup throws.
        assertThrows(IllegalArgumentException.class, () -> verletzt(GEBURTSNAME, "P_04_UnzulaessigesZeichen", "Meier"));
    }

    @Test
    void geburtsortregeln() {
        assertTrue(verletzt(GEBURTSORT, "P_03_UnzulaessigeZeichen", "Berlin_Mitte"));
        assertFalse(verletzt(GEBURTSORT, "P_03_UnzulaessigeZeichen", "Frankfurt (Oder)"));
        // A Geburtsort may end on ')' or '.', while a name may end only on a letter or digit.
        assertFalse(verletzt(GEBURTSORT, "P_07_UnzulaessigesZeichenEnde", "Frankfurt (Oder)"));
        assertTrue(verletzt(GEBURTSORT, "P_07_UnzulaessigesZeichenEnde", "Berlin-"));
        // '(' is allowed inside a Geburtsort but not as its first character.
        assertTrue(verletzt(GEBURTSORT, "P_04_UnzulaessigesZeichenBeginn", "(Berlin)"));
        // "A 1" has one letter, fewer than the two that P_05 requires.
        assertTrue(verletzt(GEBURTSORT, "P_05_KeineZweiBuchstaben", "A 1"));
        assertFalse(verletzt(GEBURTSORT, "P_05_KeineZweiBuchstaben", "Au"));
        // The value is trimmed and lowercased before the lookup, so " Unbekannt" matches; "Unkel"
        // is not in the list.
        assertTrue(verletzt(GEBURTSORT, "P_06_FiktiverWert", " Unbekannt"));
        assertFalse(verletzt(GEBURTSORT, "P_06_FiktiverWert", "Unkel"));
    }
}
