package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The Misc rules the record checks rest on: the error limit and the DBFE lines, the byte helpers
 * and the date readers and arithmetic.
 */
class MiscTest {

	static byte[] b(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Test
	void errorLimitAndDbfeLines() throws Exception {
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		for( int i = 1; i <= 8; i++ ) {
			assertEquals(i, Misc.pfd_svchk_add_error(svchk, i));
		}
		assertEquals(9, Misc.pfd_svchk_add_error(svchk, 313));
		assertThrows(Misc.PfdMaxErrorException.class, () -> Misc.pfd_svchk_add_error(svchk, 0));
		assertEquals(9, svchk.m_iErrorCount);
		assertEquals(313, svchk.m_iError[8]);

		String[] dbfe = Misc.pfd_svchk_write_error(svchk, ZavError.m_strPfdSvchkZavError, 76);
		assertEquals(9, dbfe.length);
		assertEquals("DBFEVOSZ0001", dbfe[0].trim());
		assertEquals("DBFENCSZ0313", dbfe[8].trim());
		assertEquals(76, dbfe[8].length());

		assertNull(Misc.pfd_svchk_charset(1, Misc.m_bytearrayDSKO, 76));
		String[] cs = Misc.pfd_svchk_charset(2, Misc.m_bytearrayDSKO, 354);
		assertEquals(1, cs.length);
		assertEquals(354, cs[0].length());
		assertTrue(cs[0].startsWith("DBFEDSKO"));
	}

	@Test
	void byteHelpers() {
		byte[] f = b("AB 12 ");
		byte[] c = Misc.pfd_svchk_cpy(f, 3, 2, 5);
		assertArrayEquals(b("12   "), c);
		assertArrayEquals(b(" "), Misc.pfd_svchk_cpy(null, 0, 0, 1));
		assertArrayEquals(b("  "), Misc.pfd_svchk_cpy(f, 0, -59, 2));
		assertEquals(0, Misc.pfd_svchk_cmp(f, 3, c, 0, 2));
		assertNotEquals(0, Misc.pfd_svchk_cmp(f, 0, c, 0, 2));

		assertTrue(Misc.pfd_svchk_is_empty(c, 2, 3));
		assertFalse(Misc.pfd_svchk_is_empty(c, 1, 3));
		assertTrue(Misc.pfd_svchk_is_num(f, 3, 2));
		assertFalse(Misc.pfd_svchk_is_num(f, 2, 2));
		assertTrue(Misc.pfd_svchk_is_num_space(f, 2, 4));
		assertEquals(4, Misc.pfd_svchk_string_length(b("AB 1   "), 0, 7));

		// get_int: -1 for a blank or mixed field, leading zeros are digits, long fields saturate.
		assertEquals(1234, Misc.pfd_svchk_get_int(b("01234"), 0, 5));
		assertEquals(-1, Misc.pfd_svchk_get_int(b("     "), 0, 5));
		assertEquals(-1, Misc.pfd_svchk_get_int(b("12 4"), 0, 4));
		assertEquals(Integer.MAX_VALUE, Misc.pfd_svchk_get_int(b("99999999999"), 0, 11));
		assertEquals(123456789012L, Misc.pfd_svchk_get_long(b("123456789012"), 0, 12));

		// isdb: found, not found, and too few bytes left.
		byte[] r = b("xxDBFE");
		assertNotEquals(0, Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, r, 2, 4));
		assertEquals(0, Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, r, 2, 4));
		assertEquals(0, Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, r, 2, 3));
		assertEquals(0, Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, r, 4, 4));

		assertTrue(Misc.pfd_svchk_is_allowed_alpha((byte) 'z', 1));
		assertTrue(Misc.pfd_svchk_is_allowed_alpha((byte) 0xDF, 1));
		assertFalse(Misc.pfd_svchk_is_allowed_alpha((byte) '-', 1));
		assertFalse(Misc.pfd_svchk_is_allowed_alpha((byte) 0xD7, 1));
	}

	@Test
	void dateReaders() {
		assertEquals(20240229, Misc.pfd_svchk_get_date(b("20240229"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date(b("20230229"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date(b("00000000"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date(b("2024 301"), 0, 1));
		assertEquals(0, Misc.pfd_svchk_get_date2(b("00000000"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date2(b("99999999"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date2(b("        "), 0, 1));
		assertEquals(20240301, Misc.pfd_svchk_get_date2(b("202403"), 0, 3));
		assertEquals(19600400, Misc.pfd_svchk_get_gebdat(b("19600400"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_gebdat(b("19601301"), 0, 1));

		assertEquals(235959, Misc.pfd_svchk_get_time(b("235959"), 0));
		assertEquals(-1, Misc.pfd_svchk_get_time(b("240000"), 0));

		Misc.Return_pfd_svchk_get_verarbdate v = Misc.pfd_svchk_get_verarbdate("20240315123000");
		assertEquals(20240315, v.m_iVerarbDate);
		assertEquals(123000, v.m_iVerarbTime);
		v = Misc.pfd_svchk_get_verarbdate("20240315");
		assertEquals(20240315, v.m_iVerarbDate);
		assertEquals(-1, v.m_iVerarbTime);
		v = Misc.pfd_svchk_get_verarbdate("2024x315");
		assertEquals(-1, v.m_iVerarbDate);
		v = Misc.pfd_svchk_get_verarbdate(null);
		assertTrue(v.m_iVerarbDate > 20200101 && v.m_iVerarbTime >= 0);
	}

	@Test
	void dateArithmetic() {
		assertEquals(20180215, Misc.pfd_svchk_sub_6months(20180815));
		assertEquals(20230829, Misc.pfd_svchk_sub_6months(20240229));
		assertEquals(20240229, Misc.pfd_svchk_add_1month(20240131));
		assertEquals(20250131, Misc.pfd_svchk_add_1month(20241231));
		assertEquals(20240630, Misc.pfd_svchk_add_3months_to_end(20240315));
		assertEquals(20250228, Misc.pfd_svchk_add_3months_to_end(20241105));
		assertEquals(18740228, Misc.pfd_svchk_sub_150years(20240229));
		assertEquals(-1, Misc.pfd_svchk_sub_6months(-1));
	}

	@Test
	void annexTables() {
		assertEquals(0, Misc.pfd_svchk_is_anl2persgrp(101, 20240101));
		assertEquals(1, Misc.pfd_svchk_is_anl2persgrp(121, 20111130));
		assertEquals(0, Misc.pfd_svchk_is_anl2persgrp(121, 20111201));
		assertEquals(1, Misc.pfd_svchk_is_anl2persgrp(115, 20240101));

		assertEquals(0, Misc.pfd_svchk_ttsc_anl5(b("12345    "), 0, 20111001, 20111002, 50, 0));
		assertEquals(-2, Misc.pfd_svchk_ttsc_anl5(b("12345    "), 0, 20120101, 20120102, 50, 0));
		assertEquals(1, Misc.pfd_svchk_ttsc_anl5(b("434122111"), 0, -1, -1, -1, 0));
		assertEquals(-5, Misc.pfd_svchk_ttsc_anl5(b("434125111"), 0, -1, -1, -1, 0));
		assertEquals(-8, Misc.pfd_svchk_ttsc_anl5(b("434122115"), 0, -1, -1, -1, 0));

		assertEquals(6210000L, Misc.pfd_svchk_get_kvbbg(2024, false));
		assertEquals(Misc.pfd_svchk_get_kvbbg(2025, false), Misc.pfd_svchk_get_kvbbg(2030, true));
	}
}
