/*
 * Calls the Misc helpers directly on byte arrays built from ISO-8859-1 text and asserts their
 * exact return codes, so a change to any rule or code number fails here. The helper b turns text
 * into bytes and f blank-pads text to the width each check is given. The helper codes runs one
 * check over pairs of expected code and text. Most calls read from offset 0 and pass a processing
 * date such as 20240101.
 */
package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.function.ToIntFunction;

import org.junit.jupiter.api.Test;

/**
 * The Misc rules the record checks rest on: the error limit and the DBFE lines,
 * the date readers and arithmetic, the number checks (check digits worked out by hand) and the
 * name, address and country code rules with the return codes the record checks switch on.
 */
class MiscTest {

	/**
	 * ISO-8859-1 keeps umlauts and ß as single bytes, so each character sits at its own byte
	 * offset.
	 */
	static byte[] b(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Test
	void errorLimitAndDbfeLines() throws Exception {
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		for( int i = 1; i <= 8; i++ ) {
			// add_error returns the error count after adding, so the first eight calls return 1 to
			// 8.
			assertEquals(i, Misc.pfd_svchk_add_error(svchk, i));
		}
		// The ninth error still fits. A tenth throws PfdMaxErrorException and leaves the count at
		// 9 and the ninth stored code at 313.
		assertEquals(9, Misc.pfd_svchk_add_error(svchk, 313));
		assertThrows(Misc.PfdMaxErrorException.class, () -> Misc.pfd_svchk_add_error(svchk, 0));
		assertEquals(9, svchk.m_iErrorCount);
		assertEquals(313, svchk.m_iError[8]);

		// Each stored code becomes one DBFE line padded to the width passed in (76). Code 1 is
		// written as DBFEVOSZ0001 and code 313 as DBFENCSZ0313.
		String[] dbfe = Misc.pfd_svchk_write_error(svchk, ZavError.m_strPfdSvchkZavError, 76);
		assertEquals(9, dbfe.length);
		assertEquals("DBFEVOSZ0001", dbfe[0].trim());
		assertEquals("DBFENCSZ0313", dbfe[8].trim());
		assertEquals(76, dbfe[8].length());

		// Value 1 produces no line and gives null. Value 2 yields one DBFEDSKO line padded to 354
		// bytes.
		assertNull(Misc.pfd_svchk_charset(1, Misc.m_bytearrayDSKO, 76));
		String[] cs = Misc.pfd_svchk_charset(2, Misc.m_bytearrayDSKO, 354);
		assertEquals(1, cs.length);
		assertEquals(354, cs[0].length());
		assertTrue(cs[0].startsWith("DBFEDSKO"));
	}

	@Test
	void dateReaders() {
		// get_date accepts only real calendar dates: 2024 is a leap year and 2023 is not. All
		// zeros or a blank inside the field give -1.
		assertEquals(20240229, Misc.pfd_svchk_get_date(b("20240229"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date(b("20230229"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date(b("00000000"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date(b("2024 301"), 0, 1));
		// get_date2 lets 00000000 stand as 0 but refuses 99999999 and blanks. With 3 as the last
		// argument, the six bytes 202403 read as the first of that month, 20240301.
		assertEquals(0, Misc.pfd_svchk_get_date2(b("00000000"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date2(b("99999999"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_date2(b("        "), 0, 1));
		assertEquals(20240301, Misc.pfd_svchk_get_date2(b("202403"), 0, 3));
		// A birth date may carry day 00, but month 13 is refused.
		assertEquals(19600400, Misc.pfd_svchk_get_gebdat(b("19600400"), 0, 1));
		assertEquals(-1, Misc.pfd_svchk_get_gebdat(b("19601301"), 0, 1));

		// Times run from 000000 to 235959, so 240000 gives -1.
		assertEquals(235959, Misc.pfd_svchk_get_time(b("235959"), 0));
		assertEquals(-1, Misc.pfd_svchk_get_time(b("240000"), 0));

		// The time stamp splits into date and time. Eight characters leave the time at -1, and a
		// letter in the date makes the date -1. With null the result is a current date and time,
		// so it is checked only loosely.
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
		// Adding a month clamps to the month end: 20240131 plus one month gives 20240229. The
		// three-month step lands on the last day, so 20240315 gives 20240630. An input of -1 comes
		// back as -1.
		assertEquals(20180215, Misc.pfd_svchk_sub_6months(20180815));
		assertEquals(20240229, Misc.pfd_svchk_add_1month(20240131));
		assertEquals(20240630, Misc.pfd_svchk_add_3months_to_end(20240315));
		assertEquals(-1, Misc.pfd_svchk_sub_6months(-1));
	}

	@Test
	void annexTables() {
		// Group 121 gives 1 up to 20111130 and 0 from 20111201, 115 still gives 1 in 2024, and 101
		// gives 0.
		assertEquals(0, Misc.pfd_svchk_is_anl2persgrp(101, 20240101));
		assertEquals(1, Misc.pfd_svchk_is_anl2persgrp(121, 20111130));
		assertEquals(0, Misc.pfd_svchk_is_anl2persgrp(121, 20111201));
		assertEquals(1, Misc.pfd_svchk_is_anl2persgrp(115, 20240101));

		// Key 12345 passes with the 2011 dates but gives -2 with the 2012 dates. With the dates
		// left at -1, changing the fifth digit of 434122111 gives -5 and changing its ninth digit
		// gives -8.
		assertEquals(0, Misc.pfd_svchk_ttsc_anl5(b("12345    "), 0, 20111001, 20111002, 50, 0));
		assertEquals(-2, Misc.pfd_svchk_ttsc_anl5(b("12345    "), 0, 20120101, 20120102, 50, 0));
		assertEquals(1, Misc.pfd_svchk_ttsc_anl5(b("434122111"), 0, -1, -1, -1, 0));
		assertEquals(-5, Misc.pfd_svchk_ttsc_anl5(b("434125111"), 0, -1, -1, -1, 0));
		assertEquals(-8, Misc.pfd_svchk_ttsc_anl5(b("434122115"), 0, -1, -1, -1, 0));

		// The value for 2030 with the flag set equals the value for 2025 without it.
		assertEquals(Misc.pfd_svchk_get_kvbbg(2025, false), Misc.pfd_svchk_get_kvbbg(2030, true));
	}

	// The text blank-padded to the field width.
	static byte[] f(String s, int iWidth) {
		return Misc.pfd_svchk_cpy(b(s), 0, s.length(), iWidth);
	}

	// Each code is followed by the text that must give it.
	static void codes(ToIntFunction<String> check, Object... arrayCodeText) {
		for( int i = 0; i < arrayCodeText.length; i += 2 ) {
			// The text also serves as the failure message, so a broken pair names its input.
			assertEquals(arrayCodeText[i], check.applyAsInt((String) arrayCodeText[i + 1]), (String) arrayCodeText[i + 1]);
		}
	}

	static int fmna(String s) {
		// Family names are read from a 30-byte field at offset 0.
		return Misc.pfd_svchk_fmna(f(s, 30), 0, 30, 1, 20240101, 4);
	}

	static int vona(String s, boolean bSame) {
		return Misc.pfd_svchk_vona(f(s, 30), 0, 30, bSame, 1, 20240101, 4);
	}

	@Test
	void betriebsnummer() {
		// 6,6,6,6,7,7,7 weighted 1,2,1,2,1,2,1: 6+3+6+3+7+5+7 = 37, check digit 7
		assertEquals(66667777, Misc.pfd_svchk_get_bbnr(b("66667777"), 0, 8));
		// betrnr takes the number as an int plus a flag mask. A last digit one too low gives -2.
		assertEquals(0, Misc.pfd_svchk_betrnr(66667777, 2L, 0));
		assertEquals(-2, Misc.pfd_svchk_betrnr(66667776, 2L, 0));
		// A blank in the eighth byte makes get_bbnr return -1.
		assertEquals(-1, Misc.pfd_svchk_get_bbnr(b("6666777 "), 0, 8));
		// 9800000: 9 + (1 + 6) = 16, check digit 6 or 6 + 5 -> 1
		assertEquals(0, Misc.pfd_svchk_betrnr(98000001, 2L, 0));
		assertEquals(-2, Misc.pfd_svchk_betrnr(98000002, 2L, 0));
		// Zahlstellennummer 107...: only with flag 4 (its check digit 2 would not fit)
		assertEquals(0, Misc.pfd_svchk_betrnr(10712345, 6L, 20140101));
		assertEquals(-2, Misc.pfd_svchk_betrnr(10712345, 2L, 0));
		// 'A' numbers: special check only
		int iA = Misc.pfd_svchk_get_bbnr(b("A1234567"), 0, 8);
		// Only the sign of the value get_bbnr gives for the letter is asserted; the value itself
		// is just passed on.
		assertTrue(iA > 0);
		assertEquals(0, Misc.pfd_svchk_special_betrnr(iA, 0));
		assertEquals(-1, Misc.pfd_svchk_betrnr(iA, 2L, 0));
		// special_betrnr refuses an 'A' followed only by zeros, and the numeric 66667777.
		assertEquals(-1, Misc.pfd_svchk_special_betrnr(Misc.pfd_svchk_get_bbnr(b("A0000000"), 0, 8), 0));
		assertEquals(-1, Misc.pfd_svchk_special_betrnr(66667777, 0));
		// lists
		assertTrue(Misc.pfd_svchk_is_anl17bbnr(98000006, 20240101, 0));
		assertTrue(Misc.pfd_svchk_is_anl17bbnr(99300001, 20240101, 4));
		assertFalse(Misc.pfd_svchk_is_anl17bbnr(99300001, 20240101, 0));
		assertTrue(Misc.pfd_svchk_is_evpt_bbnr(99300410));
		assertFalse(Misc.pfd_svchk_is_evpt_bbnr(66667777));
	}

	@Test
	void kvnrSvnrAndMemberNumber() {
		// A = 01: 0,1,1,2,3,4,5,6,7,8 weighted 1,2,...: 0+2+1+4+3+8+5+3+7+7 = 40, check digit 0
		assertEquals(0, Misc.pfd_svchk_kvnr(b("A123456780    "), 0));
		// A last digit off by one gives -2, and a digit where the letter belongs gives -1.
		assertEquals(-2, Misc.pfd_svchk_kvnr(b("A123456781    "), 0));
		assertEquals(-1, Misc.pfd_svchk_kvnr(b("1123456780    "), 0));

		// 1,5,0,7,0,6,4,9, C = 0,3, serial 1,0 weighted 2,1,2,5,7,1,2,1,2,1,2,1:
		// 2+5+0+8+0+6+8+9+0+3+2+0 = 43, check digit 3
		Misc.Return_pfd_svchk_svnr r = Misc.pfd_svchk_svnr(b("15070649C103"), 0, 32, 0);
		assertEquals(0, r.m_iReturn);
		// The digits 070649 read as day 07, month 06 and year 49, which gives 19490607.
		assertEquals(19490607, r.m_iGebDat);
		// -4 comes from a wrong last digit, -1 from a digit in place of the letter, -2 from
		// leading digits 05, and -3 from day 31 in month 02.
		assertEquals(-4, Misc.pfd_svchk_svnr(b("15070649C104"), 0, 32, 0).m_iReturn);
		assertEquals(-1, Misc.pfd_svchk_svnr(b("150706491103"), 0, 32, 0).m_iReturn);
		assertEquals(-2, Misc.pfd_svchk_svnr(b("05070649C103"), 0, 32, 0).m_iReturn);
		assertEquals(-3, Misc.pfd_svchk_svnr(b("15310249C103"), 0, 32, 0).m_iReturn);
		// the century puts the year not after the processing date
		assertEquals(20490607, Misc.pfd_svchk_svnr(b("15070649C103"), 0, 32, 20500101).m_iGebDat);
		// unknown day and month: 2+5+0+0+0+0+8+9+0+3+2+0 = 29, check digit 9
		r = Misc.pfd_svchk_svnr(b("15000049C109"), 0, 32, 20090101);
		assertEquals(0, r.m_iReturn);
		assertEquals(19490000, r.m_iGebDat);

		// The leading two digits 07 come back as m_iBVN 7. Letters give -1 and an inner blank
		// gives -2.
		Misc.Return_pfd_svchk_mnrbv m = Misc.pfd_svchk_mnrbv(f("0712345", 20), 0);
		assertEquals(0, m.m_iReturn);
		assertEquals(7, m.m_iBVN);
		assertEquals(-1, Misc.pfd_svchk_mnrbv(f("AB12345", 20), 0).m_iReturn);
		assertEquals(-2, Misc.pfd_svchk_mnrbv(f("07 12345", 20), 0).m_iReturn);
	}

	@Test
	void familyAndFirstName() {
		// A lone '+' gives 1 rather than 0. Three equal letters at the start, three digits, and
		// split or attached digits each get their own code.
		codes(MiscTest::fmna,
			0, "M\u00fcller-L\u00fcdenscheidt", 0, "Meyer 12", -1, "", 1, "+", -11, "M+ller", -5, "M\u00fcller#",
			-9, "-M\u00fcller", -10, "M\u00fcller-", -4, "M\u00fcller - Lang", -2, "M\u00fcller  Lang", -3, "Aaalto",
			-6, "Meyer 123", -7, "Meyer 1 2", -8, "Meyer1");
		codes(s -> vona(s, false),
			0, "Hans-J\u00f6rg", 1, "+", -11, "+Hans", -5, "Hans2", -6, ".Hans", -7, "Hans-", -9, "Unbekannt");
		// With bSame true, the otherwise valid Hans gives -8.
		assertEquals(-8, vona("Hans", true));
	}

	@Test
	void vorsatzwortNamenszusatzAndTitle() {
		// An empty Vorsatzwort passes, while a doubled blank gives -1 and a leading apostrophe
		// gives -3.
		codes(s -> Misc.pfd_svchk_vosa(f(s, 20), 0, 20, 1),
			0, "van der", 0, "", -1, "van  der", -2, "v#n", -3, "'von", -4, "v-.n", -5, "vonne");
		assertEquals(0, Misc.pfd_svchk_nazu(f("Gr\u00e4fin", 20), 0, 20, 1));
		// Gräfin passes and Herr gives -5.
		assertEquals(-5, Misc.pfd_svchk_nazu(f("Herr", 20), 0, 20, 1));

		// DDDr. shows that three equal letters at the start give -2. A leading bracket gives -5
		// and a trailing hyphen gives -7.
		codes(s -> Misc.pfd_svchk_titel(f(s, 20), 0, 20, 1),
			0, "Dipl.-Ing. (FH)", -1, "Dr.  med", -2, "DDDr.", -3, "Dr. - Ing.", -4, "Dr.#", -5, "(Dr.)",
			-6, "Dr-.Ing", -7, "Dr.-");
	}

	@Test
	void streetHouseNumberAndSupplement() {
		assertEquals(0, Misc.pfd_svchk_str(f("Stra\u00dfe des 17. Juni", 33), 0, 33, 0, 1, 20240101));
		// With 0 as the fourth argument an empty street gives -1; with 1 it passes.
		assertEquals(-1, Misc.pfd_svchk_str(f("", 33), 0, 33, 0, 1, 20240101));
		assertEquals(0, Misc.pfd_svchk_str(f("", 33), 0, 33, 1, 1, 20240101));
		// A Postfach text gives -9, and a street of digits only gives -10.
		codes(s -> Misc.pfd_svchk_str(f(s, 33), 0, 33, 0, 1, 20240101),
			-2, "-Weg", -3, "Haupt  weg", -4, "Aaaweg", -5, "Haupt#weg", -6, "Haupt -weg", -7, "Haupt-.weg",
			-8, "Hauptweg-", -9, "Postfach 1234", -10, "1234");

		// A house number must start with a digit: a letter first gives -3 and a leading blank
		// gives -4.
		codes(s -> Misc.pfd_svchk_hausnr(f(s, 9), 0, 9, 1),
			0, "12a", -1, "12#", -2, "12 -3", -3, "a12", -4, " 12");

		codes(s -> Misc.pfd_svchk_adrzus(f(s, 40), 0, 40, 1),
			0, "c/o M\u00fcller", -1, "bei  M\u00fcller", -2, "Haus #2", -3, "-Haus", -4, "Haus-.2",
			-5, "Haus-");
	}

	@Test
	void postcodeAndPlace() {
		// After the code's offset comes its length as pfd_svchk_ldkz reports it: D 1, NL 2. A null
		// code with length 0 is also passed.
		byte[] d = b("D  ");
		byte[] nl = b("NL ");
		assertEquals(0, Misc.pfd_svchk_plz(f("10115", 10), 0, 10, d, 0, 1, 1, 20240101));
		assertEquals(-1, Misc.pfd_svchk_plz(f("", 10), 0, 10, null, 0, 0, 1, 20240101));
		// A postcode starting 00 gives -2, and the Dutch form under D gives -2 as well.
		assertEquals(-2, Misc.pfd_svchk_plz(f("00115", 10), 0, 10, null, 0, 0, 1, 20240101));
		assertEquals(-2, Misc.pfd_svchk_plz(f("1234 AB", 10), 0, 10, d, 0, 1, 1, 20240101));
		// Under NL the form 1234 AB passes.
		codes(s -> Misc.pfd_svchk_plz(f(s, 10), 0, 10, nl, 0, 2, 1, 20240101),
			0, "1234 AB", -3, "1234#", -4, "1234  AB", -5, "-1234");

		// With 0 as the fourth argument, digits after the name give -9 and a single letter gives
		// -10. With 1, an empty place gives -11 and Dublin 12 passes.
		assertEquals(0, Misc.pfd_svchk_ort(f("Frankfurt (Oder)", 34), 0, 34, 0, 1));
		assertEquals(-11, Misc.pfd_svchk_ort(f("", 34), 0, 34, 1, 1));
		codes(s -> Misc.pfd_svchk_ort(f(s, 34), 0, 34, 0, 1),
			-2, "Berlin  Mitte", -3, "Aaachen", -4, "Bad - Homburg", -5, "Berlin#", -6, "1Berlin",
			-7, "Berlin-", -8, "Ber-.lin", -9, "Berlin 12");
		assertEquals(0, Misc.pfd_svchk_ort(f("Dublin 12", 34), 0, 34, 1, 1));
		assertEquals(-10, Misc.pfd_svchk_ort(f("X", 34), 0, 34, 0, 1));

		// ort2 accepts Dublin 12 with 135 but gives -9 for Berlin 12 with 0.
		assertEquals(0, Misc.pfd_svchk_ort2(f("Dublin 12", 34), 0, 34, 1, 135, 20240101));
		codes(s -> Misc.pfd_svchk_ort2(f(s, 34), 0, 34, 1, 0, 20240101),
			-9, "Berlin 12", -5, "", -6, "Berlin#", -12, "-Berlin", -4, "Bad - Homburg",
			-2, "Berlin  Mitte", -3, "Aaachen");
	}

	@Test
	void emailAndFreeText() {
		// An address with no dot after the @ gives -3, like a doubled @.
		codes(s -> Misc.pfd_svchk_email(f(s, 70), 0, 70, 1),
			0, "max.muster@example.de", -1, "", -2, "max muster@example.de", -3, "max@muster@example.de",
			-3, "max@exampede");

		// Free text may hold digits, slash, hyphen and Ä, and may be empty. Braces give -1.
		assertEquals(0, Misc.pfd_svchk_azvu(f("AZ 12/34-5 \u00c4", 32), 0, 32, 1));
		assertEquals(0, Misc.pfd_svchk_azvu(f("", 20), 0, 20, 1));
		assertEquals(-1, Misc.pfd_svchk_azvu(f("AZ{1}", 32), 0, 32, 1));
	}

	@Test
	void countryCodes() {
		// ldkz reports the code's length without padding and an address type: D gives 1 and 0, NL
		// gives 2 and 1, and OFW has type 2. XX gives -2 and blanks give -1.
		Misc.Return_pfd_svchk_ldkz r = Misc.pfd_svchk_ldkz(b("D  "), 0, 3, 20240101);
		assertEquals(0, r.m_iReturn);
		assertEquals(1, r.m_iLength);
		assertEquals(0, r.m_iAddressType);
		r = Misc.pfd_svchk_ldkz(b("NL "), 0, 3, 20240101);
		assertEquals(0, r.m_iReturn);
		assertEquals(2, r.m_iLength);
		assertEquals(1, r.m_iAddressType);
		assertEquals(2, Misc.pfd_svchk_ldkz(b("OFW"), 0, 3, 20240101).m_iAddressType);
		// obsolete codes are still known; the callers reject them themselves
		assertEquals(0, Misc.pfd_svchk_ldkz(b("SCG"), 0, 3, 20240101).m_iReturn);
		assertEquals(-2, Misc.pfd_svchk_ldkz(b("XX "), 0, 3, 20240101).m_iReturn);
		assertEquals(-1, Misc.pfd_svchk_ldkz(b("   "), 0, 3, 20240101).m_iReturn);

		// Keys 0 and 151 give 0; keys 100 and -1 give 1.
		assertEquals(0, Misc.pfd_svchk_ldkz_key(0, 20240101));
		assertEquals(0, Misc.pfd_svchk_ldkz_key(151, 20240101));
		assertEquals(1, Misc.pfd_svchk_ldkz_key(100, 20240101));
		assertEquals(1, Misc.pfd_svchk_ldkz_key(-1, 20240101));
	}
}
