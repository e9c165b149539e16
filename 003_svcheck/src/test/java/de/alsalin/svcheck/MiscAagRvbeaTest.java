/*
 * Checks integer YYYYMMDD day steps across a year end and a leap February, that -1 comes back as
 * -1, and the SEPA lookup of DE and US.
 */
package de.alsalin.svcheck;

import static de.alsalin.svcheck.AagCheckTest.b;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MiscAagRvbeaTest {

	@Test
	void addDays() {
		assertEquals(20240101, Misc.pfd_svchk_add_1day(20231231));
		assertEquals(20240229, Misc.pfd_svchk_add_1day(20240228));
		// 14 days reach February 29, and 17 more give March 17.
		assertEquals(20240317, Misc.pfd_svchk_add_31day(20240215));
		assertEquals(-1, Misc.pfd_svchk_add_1day(-1));
	}

	@Test
	void sepaCountry() {
		assertEquals(1, Misc.pfd_svchk_is_sepa_country(b("DE"), 2));
		assertEquals(0, Misc.pfd_svchk_is_sepa_country(b("US"), 2));
	}
}
