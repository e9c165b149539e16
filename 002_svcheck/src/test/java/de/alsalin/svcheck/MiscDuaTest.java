/*
 * Tests the Misc helpers behind the DEÜV checks: date arithmetic on yyyymmdd ints,
 * Versicherungsnummer rules, Anlage tables, contribution limits given in cents, and the UV lookup.
 * The byte helper b is shared from MiscTest. The UV lookup reads a text database named by a system
 * property, which one test sets and then clears in finally.
 */
package de.alsalin.svcheck;

import static de.alsalin.svcheck.MiscTest.b;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Misc rules that only DuaCheck uses: date arithmetic, numbers, Anlagen and contribution limits. */
class MiscDuaTest {

	@Test
	void dateArithmetic() {
		// 20240115 plus a month goes to the end of February, which has 29 days in 2024; adding two
		// years to 20240229 falls back to the 28th.
		assertEquals(20240229, Misc.pfd_svchk_add_1month_to_end(20240115));
		assertEquals(20260228, Misc.pfd_svchk_add_2years(20240229));
		assertEquals(20070615, Misc.pfd_svchk_sub_17years(20240615));
		assertEquals(6, Misc.pfd_svchk_get_month(20240615, 1));
		// 2100 gives 28 and 2000 gives 29, so century years follow the 400 rule; the input -1
		// comes back as -1.
		assertEquals(28, Misc.pfd_svchk_get_last_day_month(21000210));
		assertEquals(29, Misc.pfd_svchk_get_last_day_month(20000210));
		assertEquals(-1, Misc.pfd_svchk_get_last_day_month(-1));
		assertEquals(-1, Misc.pfd_svchk_sub_55years(-1));
	}

	@Test
	void versicherungsnummern() {
		// The interim check gives 0 for a valid number, -1 for a blank inside it, and -2 for
		// 65170880M008, which DuaCheckTest uses as a valid number. The only difference between
		// 41170880M009 and 41170880M008 is the last digit, and that difference gives -4.
		assertEquals(0, Misc.pfd_svchk_svnr_interim(b("41170880M009"), 0));
		assertEquals(-1, Misc.pfd_svchk_svnr_interim(b("4117088 M009"), 0));
		assertEquals(-2, Misc.pfd_svchk_svnr_interim(b("65170880M008"), 0));
		assertEquals(-3, Misc.pfd_svchk_svnr_interim(b("41301380M009"), 0));
		assertEquals(-4, Misc.pfd_svchk_svnr_interim(b("41170880M008"), 0));
		// A two-digit year is resolved against 20240615, so 80 becomes 1980 and 15 becomes 2015.
		assertEquals(19800817, Misc.pfd_svchk_get_vsnrgebdat(b("65170880M008"), 0, 20240615));
		assertEquals(20150817, Misc.pfd_svchk_get_vsnrgebdat(b("65170815M008"), 0, 20240615));
		// For employer 66667777 the field "1200000" counts as a dummy (1), while "12345" does not
		// (0).
		assertEquals(1, Misc.pfd_svchk_bv_is_dummy(66667777, b("1200000             "), 0, 0));
		assertEquals(0, Misc.pfd_svchk_bv_is_dummy(66667777, b("12345               "), 0, 0));
		assertTrue(Misc.pfd_svchk_is_num_hypen_slash_parenthesis_blank_plus(b("+49 (30) 123-45/6"), 0, 17));
		assertFalse(Misc.pfd_svchk_is_num_hypen_slash_parenthesis_blank_plus(b("030 12a"), 0, 7));
	}

	@Test
	void anlagen() {
		// Anlage 1: KV 2 until 2008, RV 2/4/6 until 2004, "9999" whole, ALV 3 never.
		assertEquals(0, Misc.pfd_svchk_anl1(b("1111"), 0, 20240601));
		assertEquals(0, Misc.pfd_svchk_anl1(b("2111"), 0, 20081231));
		assertEquals(-1, Misc.pfd_svchk_anl1(b("2111"), 0, 20090101));
		assertEquals(0, Misc.pfd_svchk_anl1(b("1411"), 0, 20041231));
		assertEquals(-1, Misc.pfd_svchk_anl1(b("1411"), 0, 20050101));
		assertEquals(0, Misc.pfd_svchk_anl1(b("9999"), 0, 20240601));
		assertEquals(-1, Misc.pfd_svchk_anl1(b("1131"), 0, 20240601));
		// Anlage 16: 109 only with KV 0/6, RV 0/1/5, ALV and PV 0; other groups free.
		assertEquals(0, Misc.pfd_svchk_anl16(b("6500"), 0, 109, 20240601));
		assertEquals(-1, Misc.pfd_svchk_anl16(b("1111"), 0, 109, 20240601));
		assertEquals(0, Misc.pfd_svchk_anl16(b("1111"), 0, 101, 20240601));
		// Anlage 5, old key, and Anlage 5 B1.
		assertEquals(0, Misc.pfd_svchk_anl5(b("85417    "), 0, 101));
		// A letter, person group 102, and other changed digits each give their own code, from -1
		// to -5.
		assertEquals(-1, Misc.pfd_svchk_anl5(b("8541A    "), 0, 101));
		assertEquals(-2, Misc.pfd_svchk_anl5(b("85417    "), 0, 102));
		assertEquals(-3, Misc.pfd_svchk_anl5(b("85457    "), 0, 101));
		assertEquals(-4, Misc.pfd_svchk_anl5(b("85418    "), 0, 101));
		assertEquals(-5, Misc.pfd_svchk_anl5(b("00017    "), 0, 101));
		assertTrue(Misc.pfd_svchk_ttsc_is_anl5b1(43104));
		assertFalse(Misc.pfd_svchk_ttsc_is_anl5b1(43105));
		// Anlage 8 Teil B from 20180701 only.
		assertTrue(Misc.pfd_svchk_is_anl8_TeilB(199, 20180701));
		assertFalse(Misc.pfd_svchk_is_anl8_TeilB(199, 20180630));
		assertFalse(Misc.pfd_svchk_is_anl8_TeilB(0, 20200101));
		// Anlage 20 and 23.
		assertEquals(0, Misc.pfd_svchk_anl20_TeilA(47009510, 20240601));
		assertEquals(-1, Misc.pfd_svchk_anl20_TeilA(12345671, 20240601));
		// Part B gives -1 for a number with a leading blank, and -2 when the employer is not in
		// Part A.
		assertEquals(0, Misc.pfd_svchk_anl20_TeilB(47009510, b("AB-123/4            "), 0, 20, 20240601, 0, 1));
		assertEquals(-1, Misc.pfd_svchk_anl20_TeilB(47009510, b(" AB123              "), 0, 20, 20240601, 0, 1));
		assertEquals(-2, Misc.pfd_svchk_anl20_TeilB(12345671, b("AB123               "), 0, 20, 20240601, 0, 1));
		assertEquals(1, Misc.pfd_svchk_is_anl23_berufsgruppen(91));
		assertEquals(0, Misc.pfd_svchk_is_anl23_fahrzeuggruppen(-1));
	}

	@Test
	void contributionLimits() {
		// RV-BBG 2024: 90600 West, 89400 Ost a year; 30 days are a twelfth.
		assertEquals(0, Misc.pfd_svchk_rvbbg(9060000, 360, 2024, false, false, 101, 0, 20240601));
		assertEquals(-1, Misc.pfd_svchk_rvbbg(9060100, 360, 2024, false, false, 101, 0, 20240601));
		assertEquals(-1, Misc.pfd_svchk_rvbbg(9060000, 360, 2024, true, false, 101, 0, 20240601));
		assertEquals(0, Misc.pfd_svchk_rvbbg(755000, 30, 2024, false, false, 101, 0, 20240601));
		assertEquals(-1, Misc.pfd_svchk_rvbbg(755100, 30, 2024, false, false, 101, 0, 20240601));
		// The contribution check refuses 755001, one cent above that twelfth.
		assertEquals(-1, Misc.pfd_svchk_rvbei(755001, 30, 2024, false, false));
		// Bezugsgröße 2024 West 42420: at least 80 % resp. 100 %.
		assertEquals(0, Misc.pfd_svchk_bezgr80(3393600, 360, 2024, false, false));
		assertEquals(-1, Misc.pfd_svchk_bezgr80(3393500, 360, 2024, false, false));
		assertEquals(0, Misc.pfd_svchk_bezgr100(4242000, 360, 2024, false, false));
		assertEquals(-1, Misc.pfd_svchk_bezgr100(4241900, 360, 2024, false, false));
		// KV-BBG 2024: 62100 a year; years past the table take its last entry.
		assertEquals(0, Misc.pfd_svchk_kvbbg(6210000, 360, 2024, false, 0));
		assertEquals(-1, Misc.pfd_svchk_kvbbg(6210001, 360, 2024, false, 0));
		assertEquals(0, Misc.pfd_svchk_rvbbg(9660000, 360, 2040, true, false, 101, 0, 20400101));
	}

	@Test
	void uvDatabase(@TempDir Path dir) throws Exception {
		byte[] gts = b("0815    ");
		// With the property unset, no record is found.
		assertEquals(0, Misc.pfd_svchk_uv_db_uvbetrnr(47009510, 20240101).m_iFound);
		Path db = dir.resolve("uv.txt");
		// The U line covers employer 47009510 from 2020 to 2099, and its last field, 1, is read as
		// m_iFremdGT; the G line covers key 0815 during 2023.
		Files.write(db, java.util.List.of("U;47009510;20200101;20991231;1", "G;47009510;0815;20230101;20231231"));
		System.setProperty(Misc.PFD_SVCHK_UVDB_PROPERTY, db.toString());
		try {
			Misc.Return_pfd_svchk_uv_db_uvbetrnr r = Misc.pfd_svchk_uv_db_uvbetrnr(47009510, 20240101);
			assertEquals(1, r.m_iFound);
			assertEquals(1, r.m_iFremdGT);
			assertEquals(0, Misc.pfd_svchk_uv_db_uvbetrnr(47009510, 20191231).m_iFound);
			// A period starting in December 2023 matches the G line (1), while one starting in
			// 2024 does not (0).
			assertEquals(1, Misc.pfd_svchk_uv_db_gtsnr(47009510, gts, 0, 20231201, 20240331));
			assertEquals(0, Misc.pfd_svchk_uv_db_gtsnr(47009510, gts, 0, 20240101, 20240331));
		} finally {
			// Clearing the property keeps later tests from reading this temporary database.
			System.clearProperty(Misc.PFD_SVCHK_UVDB_PROPERTY);
		}
	}
}
