/*
 * Unit tests that fix the observable behaviour of Utility's static checks: plausibility of
 * Betriebsnummer and Absendernummer, Versicherungsnummer check digit, area and birth date, date
 * and time validity, and field extraction from a record. The test methods share no state, so they
 * can run in any order.
 */
package de.lorvabex.kernpruefung;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UtilityTest {

    @Test
    void betriebsnummerUndAbsendernummer() {
        assertTrue(Utility.istBBNRPlausibel("12345671"));
        // Differs from the accepted number only in its last digit, so the check digit alone
        // rejects it.
        assertFalse(Utility.istBBNRPlausibel("12345672"));
        // Products 10 count with their cross sum 1: 1 + 1 + 1 = 3.
        assertTrue(Utility.istBBNRPlausibel("05050503"));
        assertFalse(Utility.istBBNRPlausibel("05050500"));
        // 9800000: 9 + (1 + 6) = 16, check digit 6 or 6 + 5 -> 1
        assertTrue(Utility.istBBNRPlausibel("98000001"));
        assertFalse(Utility.istBBNRPlausibel("98000002"));
        // Seven digits fail, so the number must have eight characters; a letter in the last place
        // also fails.
        assertFalse(Utility.istBBNRPlausibel("1234567"));
        assertFalse(Utility.istBBNRPlausibel("1234567A"));
        assertTrue(Utility.istAbsendernummerPlausibel("A1234567"));
        assertFalse(Utility.istAbsendernummerPlausibel("A123456X"));
    }

    @Test
    void versicherungsnummer() {
        // J is letter 10: 6 5 1 7 0 8 3 9 1 0 0 0 weighted and cross-summed gives 43, digit 3.
        assertTrue(Utility.istGueltigePruefzifferEinerVersicherungsnummer("65170839J003"));
        assertFalse(Utility.istGueltigePruefzifferEinerVersicherungsnummer("65170839J004"));
        // A becomes 01, not 1.
        assertTrue(Utility.istGueltigePruefzifferEinerVersicherungsnummer("12010190A000"));
        assertTrue(Utility.istBereichsnummerEinerVersicherungsnummer("65"));
        // "40" and "01" are rejected as areas, while "83" passes both as a regular and as an
        // interim area; "65" passes only as a regular one.
        assertFalse(Utility.istBereichsnummerEinerVersicherungsnummer("40"));
        assertFalse(Utility.istBereichsnummerEinerVersicherungsnummer("01"));
        assertTrue(Utility.istBereichsnummerEinerVersicherungsnummer("83"));
        assertTrue(Utility.istBereichEinerInterimsversicherungsnummer("83"));
        assertFalse(Utility.istBereichEinerInterimsversicherungsnummer("65"));
        assertTrue(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("290200"));
        // Year 00 counts as a leap year but 01 does not; 31 November, day 00 and month 13 are
        // rejected.
        assertFalse(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("290201"));
        assertFalse(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("311104"));
        assertFalse(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("001204"));
        assertFalse(Utility.istGeburtsdatumDerVersicherungsnummerGueltig("011304"));
    }

    @Test
    void datumUndUhrzeit() throws Exception {
        assertTrue(Utility.istDatumLogischRichtig("20240229"));
        // 1900 is not a leap year; a blank inside the date yields false rather than an exception.
        assertFalse(Utility.istDatumLogischRichtig("19000229"));
        assertFalse(Utility.istDatumLogischRichtig("2024013 "));
        assertTrue(Utility.istZeitLogischRichtig("235959"));
        assertFalse(Utility.istZeitLogischRichtig("240000"));
        assertFalse(Utility.istZeitLogischRichtig("125960"));
        // 15 January plus 31 days crosses into February and gives 20240215.
        assertEquals("20240215", Utility.addTage("20240115", 31));
        assertEquals(2024, Utility.getDatumAlsCalendar("20240229").get(java.util.Calendar.YEAR));
        // 29 February 2023 gives null rather than a rolled-over date.
        assertNull(Utility.getDatumAlsCalendar("20230229"));
    }

    @Test
    void feldLesenUndLaengenfehler() throws Exception {
        // Start is 0-based and end exclusive, so 2 to 4 of "DSRA" is "RA"; an end past the length
        // or a null record throws.
        assertEquals("RA", Utility.getSubstring("DSRA", 2, 4));
        assertThrows(DatenlaengeNichtErwartetException.class, () -> Utility.getSubstring("DSRA", 2, 5));
        assertThrows(DatenlaengeNichtErwartetException.class, () -> Utility.getSubstring(null, 0, 1));
        // Here the end is cut back to the length, so 4 to 10 of six characters gives "01"; a start
        // at the end still throws.
        assertEquals("01", Utility.getSubstringSoweitMoeglich("DSRA01", 4, 10));
        assertThrows(DatenlaengeNichtErwartetException.class,
                () -> Utility.getSubstringSoweitMoeglich("DSRA", 4, 8));
        assertEquals("AB", Utility.trimRechts("AB  "));
    }
}
