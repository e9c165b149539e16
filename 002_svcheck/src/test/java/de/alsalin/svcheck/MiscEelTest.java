/*
 * Feeds fixed inputs to the Misc date, five-year and institution-number checks that EelCheck
 * calls, and asserts each return value.
 */
package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The Misc members that EelCheck needs beyond the shared ones. */
class MiscEelTest {

	static int date3(String s) {
		return Misc.pfd_svchk_get_date3(s.getBytes(StandardCharsets.ISO_8859_1), 0, 1);
	}

	@Test
	void openEndedDate() {
		// Unlike get_date2, this reader takes 99999999 as a value and 00000000 as 0. The date
		// 20190229 is not a leap day and gives -1, as do blanks.
		assertEquals(99999999, date3("99999999"));
		assertEquals(0, date3("00000000"));
		assertEquals(20200229, date3("20200229"));
		assertEquals(-1, date3("20190229"));
		assertEquals(-1, date3("        "));
	}

	@Test
	void fiveYearWindow() {
		assertEquals(20240615, Misc.pfd_svchk_add_5years(20190615));
	}

	@Test
	void institutionskennzeichen() {
		// 0 means the number passes, -2 means its last digit does not fit, and -1 comes from the
		// eight-digit 10157551.
		assertEquals(0, Misc.pfd_svchk_iknr(101575519));
		assertEquals(0, Misc.pfd_svchk_iknr(108310400));
		assertEquals(-2, Misc.pfd_svchk_iknr(101575518));
		assertEquals(-1, Misc.pfd_svchk_iknr(10157551));
		assertTrue(Misc.pfd_svchk_is_eel_uvt_ik(120390126, 20190615));
		assertFalse(Misc.pfd_svchk_is_eel_uvt_ik(120390125, 20190615));
		// 101575519 passes pfd_svchk_iknr above but is still refused here.
		assertFalse(Misc.pfd_svchk_is_eel_uvt_ik(101575519, 20190615));
	}
}
