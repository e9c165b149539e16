package de.alsalin.svcheck;

import static de.alsalin.svcheck.AagCheckTest.b;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MiscAagRvbeaTest {

	@Test
	void addDays() {
		assertEquals(20240101, Misc.pfd_svchk_add_1day(20231231));
		assertEquals(20240229, Misc.pfd_svchk_add_1day(20240228));
		assertEquals(20230301, Misc.pfd_svchk_add_1day(20230228));
		assertEquals(20240317, Misc.pfd_svchk_add_31day(20240215));
		assertEquals(20240302, Misc.pfd_svchk_add_31day(20240131));
		assertEquals(20240115, Misc.pfd_svchk_add_31day(20231215));
		assertEquals(-1, Misc.pfd_svchk_add_1day(-1));
	}

	@Test
	void sepaCountry() {
		assertEquals(1, Misc.pfd_svchk_is_sepa_country(b("DE"), 2));
		assertEquals(1, Misc.pfd_svchk_is_sepa_country(b("CH"), 2));
		assertEquals(0, Misc.pfd_svchk_is_sepa_country(b("US"), 2));
		assertEquals(0, Misc.pfd_svchk_is_sepa_country(b("de"), 2));
	}

	@Test
	void ebWertName() {
		assertTrue(Misc.pfd_svchk_is_eb_wert_name(b("EB-BBEGTAG     "), 0));
		assertTrue(Misc.pfd_svchk_is_eb_wert_name(b("EB_BBEGTAG     "), 0));
		assertTrue(Misc.pfd_svchk_is_eb_wert_name(b("xEb_Bbegtag     "), 1));
		assertTrue(Misc.pfd_svchk_is_eb_wert_name(b("Persgr         "), 0));
		assertFalse(Misc.pfd_svchk_is_eb_wert_name(b("EB-BBEG        "), 0));
		assertFalse(Misc.pfd_svchk_is_eb_wert_name(b("Eb-Bbegtag     "), 0));
		assertFalse(Misc.pfd_svchk_is_eb_wert_name(b("               "), 0));
	}
}
