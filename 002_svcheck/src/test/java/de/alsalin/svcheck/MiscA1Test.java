/*
 * Tests the Misc helpers behind the A1 checks: turning a country code into a state key, checking
 * whether a state key is admissible, and checking postcodes against a state key. Each helper is
 * called directly, using the check date 20201015 as an int.
 */
package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The Misc rules only A1Check uses: country code to state key, admissible states, postcodes. */
class MiscA1Test {

	static byte[] b(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * Puts two filler bytes before the code so it is read at offset 2, and returns the return code
	 * and state key as "return/key": "0/129" for "F  ", -1 for blanks, -2 for an unknown code.
	 */
	static String sasc(String s) {
		Misc.Return_pfd_svchk_sasc_ldkz r = Misc.pfd_svchk_sasc_n_ldkz(b("xx" + s), 2, 20201015);
		return r.m_iReturn + "/" + r.m_iSasc;
	}

	/**
	 * Pads to ten bytes so that the whole field, offset 0 and width 10, is checked, with flag 1.
	 */
	static int plz(String s, int iSasc) {
		return Misc.pfd_svchk_plz2(b(String.format("%-10s", s)), 0, 10, iSasc, 1, 20201015);
	}

	@Test
	void countryCodeGivesStateKey() {
		assertEquals("0/129", sasc("F  "));
		assertEquals("-1/-1", sasc("   "));
		assertEquals("-2/-1", sasc("XY "));
	}

	@Test
	void admissibleStates() {
		assertTrue(Misc.pfd_svchk_is_zulaessiger_euro_staat(129));
		assertFalse(Misc.pfd_svchk_is_zulaessiger_euro_staat(0));
	}

	@Test
	void postcodes() {
		assertEquals(-1, plz("", 0));
		assertEquals(0, plz("10115", 0));
		// Under key 0 a postcode with four digits, a leading 00, a trailing part or a letter each
		// give -2.
		assertEquals(-2, plz("1011", 0));
		assertEquals(-2, plz("00115", 0));
		assertEquals(-2, plz("10115 1", 0));
		assertEquals(-2, plz("A0115", 0));
		assertEquals(0, plz("75001", 129));
		assertEquals(-2, plz("7500", 129));
		assertEquals(0, plz("1234 AB", 148));
		assertEquals(0, plz("1234AB", 148));
		assertEquals(-2, plz("12345", 148));
		assertEquals(0, plz("00-950", 152));
		// A stray '#' gives -3, while a leading hyphen or a run of inner blanks gives -4; key -1
		// accepts "K1A 0B1".
		assertEquals(-3, plz("75#01", 129));
		assertEquals(-4, plz("-7500", 129));
		assertEquals(-4, plz("12  34", 151));
		assertEquals(0, plz("ABC-1234", 163));
		assertEquals(0, plz("K1A 0B1", -1));
	}
}
