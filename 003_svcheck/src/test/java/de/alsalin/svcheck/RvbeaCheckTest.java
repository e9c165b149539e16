/*
 * Feeds hand-built rvBEA records (VOSX, DXKO, NCSX, DXRR, DXAR, DXEB) to RvbeaCheck, first valid
 * and then with one field changed. Valid cases assert a zero error count; broken cases assert the
 * DBFE array holds exactly the one expected code. The DX records share a 72-character head, so
 * mutation offsets count past it, and each version is paired with a processing timestamp under
 * which it is accepted.
 */
package de.alsalin.svcheck;

import static de.alsalin.svcheck.AagCheckTest.b;
import static de.alsalin.svcheck.AagCheckTest.f;
import static de.alsalin.svcheck.AagCheckTest.set;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import de.alsalin.svcheck.Misc.Return_pfd_svchk_ds_ncsz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_vosz;

class RvbeaCheckTest {

	// Version 10000 of DXAR and DXEB is refused from 2019, version 20000 taken from 20210701.
	static final String VERARB_10000 = "20180601120000", VERARB_20000 = "20240315120000";

	/**
	 * A one-element array, so the assertion also fails if a second message is reported.
	 */
	static String[] dbfe(String code) {
		return new String[] { f("DBFE" + code, 76) };
	}

	// Head shared by DXRR, DXAR and DXEB: tag, version, Aktenzeichen, two company numbers.
	static String head(String strTag, String strVersion) {
		// Tag 4 + version 6 + 32 + 15 + 15 gives 72 characters, so offset 72 is where DXRR keeps
		// its block count.
		return strTag + strVersion + f("AZ 4711", 32) + f("12345671", 15) + f("33868451", 15);
	}

	static String dxrr(String strVersion, String strForm) {
		// Block count 01, then one block (rvBEA, the form name, a J flag and 100 characters)
		// ending at 205, then 100 more for 305 in all.
		return head("DXRR", strVersion) + "01" + f("rvBEA", 15) + f(strForm, 15) + "J" + f("", 100) + f("", 100);
	}

	static String dxar(String strVersion) {
		// The Versicherungsnummer 12150380M042 sits at offsets 104 to 115, after the head and a
		// 32-wide field.
		return head("DXAR", strVersion) + f("", 32) + "12150380M042" + f("", 20) + f("GML57", 21) + "001" + f("", 15)
				+ "01" + "2024" + "01" + f("", 100) + f("", 308);
	}

	static String dxeb(String strVersion, String strName) {
		return head("DXEB", strVersion) + f("", 32) + "12150380M042" + f("", 20) + f("GML57", 21) + "00" + "01"
				+ "2024" + "01" + "00" + "001" + f(strName, 15) + f("1234", 15) + f("", 500) + f("", 100);
	}

	@Test
	void vosxCorrectAndWrongReceiver() {
		// Sender 12345671 is at offset 15 and receiver 66667777 at offset 30, the field the
		// wrong-receiver case overwrites.
		String strVosx = "VOSX010000ARV  " + f("12345671", 15) + f("66667777", 15) + "20240310100000000000" + "000001"
				+ f("", 100);
		Return_pfd_svchk_vosz r = RvbeaCheck.pfd_svchk_rvbea_vosx(1, 0, b(strVosx), VERARB_20000);
		assertEquals(0, r.m_iErrorCount);
		assertNull(r.m_strarrayDbfe);
		assertEquals(78, r.m_iVFMM);

		// With ARV the receiver must be the Datenannahmestelle 66667777.
		r = RvbeaCheck.pfd_svchk_rvbea_vosx(1, 0, b(set(strVosx, 30, "33868451")), VERARB_20000);
		assertArrayEquals(dbfe("VOSX0008"), r.m_strarrayDbfe);
	}

	@Test
	void dxkoCorrectAndEmptyEmail() {
		String strDxko = "DXKO010000" + f("", 15) + f("Beispiel GmbH", 90) + f("10115", 10) + f("Berlin", 76) + "W"
				+ f("Muster", 30) + f("030123456", 40) + f("info@beispiel.de", 70) + f("", 100);
		Return_pfd_svchk_ds_ncsz r = RvbeaCheck.pfd_svchk_rvbea_dxko(1, 0, b(strDxko), 1, null, VERARB_20000);
		assertEquals(0, r.m_iErrorCount);

		// Offset 272 is the e-mail field, after 10+15+90+10+76+1+30+40 characters; blanking it
		// gives DXKO0025.
		r = RvbeaCheck.pfd_svchk_rvbea_dxko(1, 0, b(set(strDxko, 272, f("", 70))), 1, null, VERARB_20000);
		assertArrayEquals(dbfe("DXKO0025"), r.m_strarrayDbfe);
	}

	@Test
	void ncsxCorrectAndWrongCount() {
		String strNcsx = "NCSX010000000005" + f("", 100);
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_ncsx(1, 0, b(strNcsx), 1, null, VERARB_20000, 5).m_iErrorCount);
		// The record announces 000005, so passing 6 as the counted number makes the mismatch
		// NCSX0105.
		assertArrayEquals(dbfe("NCSX0105"), RvbeaCheck.pfd_svchk_rvbea_ncsx(1, 0, b(strNcsx), 1, null, VERARB_20000, 6).m_strarrayDbfe);
	}

	@Test
	void dxrrBothVersions() {
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_dxrr(1, 0, b(dxrr("010000", "BESCH")), 1, null, VERARB_10000).m_iErrorCount);
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_dxrr(1, 0, b(dxrr("020000", "FORMS")), 1, null, VERARB_20000).m_iErrorCount);

		// Version 20000 takes GML57 only from a 993 sender or in test mode.
		Return_pfd_svchk_ds_ncsz r = RvbeaCheck.pfd_svchk_rvbea_dxrr(1, 0, b(dxrr("020000", "GML57")), 1, null, VERARB_20000);
		assertArrayEquals(dbfe("DXRR0036"), r.m_strarrayDbfe);

		// Two blocks announced, the record ends after the first: a length error, not a read past the record.
		r = RvbeaCheck.pfd_svchk_rvbea_dxrr(1, 0, b(set(dxrr("010000", "BESCH"), 72, "02").substring(0, 205)), 1, null, VERARB_10000);
		// Of the 305 characters only 205 remain, so the second announced block is absent.
		assertArrayEquals(dbfe("DXRR0044"), r.m_strarrayDbfe);
	}

	@Test
	void dxarBothVersions() {
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_dxar(1, 0, b(dxar("010000")), 1, null, VERARB_10000).m_iErrorCount);
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_dxar(1, 0, b(dxar("020000")), 1, null, VERARB_20000).m_iErrorCount);

		// Wrong check digit of the Versicherungsnummer.
		Return_pfd_svchk_ds_ncsz r = RvbeaCheck.pfd_svchk_rvbea_dxar(1, 0, b(set(dxar("020000"), 115, "3")), 1, null, VERARB_20000);
		// Weighting the digits 2,1,2,5,7,1,2,1,2,1,2,1, with M as 13, gives cross sums totalling
		// 32, so 2 is the check digit and 3 at offset 115 is wrong.
		assertArrayEquals(dbfe("DXAR0061"), r.m_strarrayDbfe);
	}

	@Test
	void dxebBothVersionsAndUnknownValueName() {
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_dxeb(1, 0, b(dxeb("010000", "Eb_Bbegtag")), 1, null, VERARB_10000).m_iErrorCount);
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_dxeb(1, 0, b(dxeb("020000", "KV-BRUTTOLF")), 1, null, VERARB_20000).m_iErrorCount);
		// Version 10100 takes the names of 10000, each in its mixed-case spelling too.
		assertEquals(0, RvbeaCheck.pfd_svchk_rvbea_dxeb(1, 0, b(dxeb("010100", "Rv_Bruttoe")), 1, null, VERARB_20000).m_iErrorCount);

		// KV-BRUTTO is not a value name of version 20000, while KV-BRUTTOLF is, and only this one
		// error is reported.
		Return_pfd_svchk_ds_ncsz r = RvbeaCheck.pfd_svchk_rvbea_dxeb(1, 0, b(dxeb("020000", "KV-BRUTTO")), 1, null, VERARB_20000);
		assertEquals(1, r.m_iErrorCount);
		assertArrayEquals(dbfe("DXEB0075"), r.m_strarrayDbfe);
	}
}
