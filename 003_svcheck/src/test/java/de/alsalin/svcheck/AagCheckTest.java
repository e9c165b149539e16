/*
 * Builds AAG records as blank-padded strings, field by field in layout order. Each record goes
 * through its AagCheck entry call, which must first pass cleanly and then return exactly the DBFE
 * line that one changed field causes. set overwrites bytes in place, so every variant keeps the
 * record's length and all later offsets. dbfe pads an expected code to 354 bytes, the width of the
 * lines compared. DSER and DSRA records carry their blocks appended in one byte array, in the
 * order the flags announce them.
 */
package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import de.alsalin.svcheck.Misc.Return_pfd_svchk_ds_ncsz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_vosz;

class AagCheckTest {

	static final String VERARB = "20240315120000";
	/**
	 * AGAAG is the m_iVFMM the VOSZ check returns here. WLTKV is passed to the DSRA check instead.
	 */
	static final int AGAAG = 0x39, WLTKV = 0x05;

	// Field s blank-padded to w bytes.
	static String f(String s, int w) {
		// A longer s is not cut, so a value wider than w would shift every later field.
		return String.format("%-" + w + "s", s);
	}

	static byte[] b(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	// s with the bytes at off replaced by v.
	static String set(String s, int off, String v) {
		// off plus v.length() must stay within s. The result keeps the length of s.
		return s.substring(0, off) + v + s.substring(off + v.length());
	}

	static String dbfe(String code) {
		return f("DBFE" + code, 354);
	}

	static String vosz() {
		// 9 + 15 + 15 + 8 + 6 + 50 + 2 gives 105 bytes. The second 15-byte number starts at offset
		// 24.
		return "VOSZAGAAG" + f("12345671", 15) + f("33868451", 15) + "20240310" + "000001" + f("", 50) + "01";
	}

	static String ncsz() {
		return "NCSZ" + f("AGAAG", 5) + f("", 30) + "20240310" + "000001" + "12345671" + "01";
	}

	static String dsko() {
		return "DSKOAAGER" + f("", 15) + f("12345671", 15) + "04" + "20240310100000000000" + "00" + f("12345671", 15)
				+ f("", 15) + f("Beispiel GmbH", 90) + f("10115", 10) + f("Berlin", 76) + "M" + f("Muster", 30)
				+ f("030123456", 40) + f("info@beispiel.de", 70) + f("", 5);
	}

	// DSER version 5 with the flags DBAU, DBBT, DBZU, DBBV, DBNA, DBAA.
	static String dser(String strFlags) {
		// strFlags takes six bytes, one for each block in the order named above.
		return "DSERAAGER" + f("12345671", 15) + f("00000000", 15) + "05" + "20240310100000000000" + "00" + f("", 12)
				+ "19800315" + f("00000000", 15) + f("", 40) + f("00000000", 15) + f("", 20) + f("", 15)
				+ "01" + "20240101" + "0" + "M" + "1" + f("", 147) + strFlags + f("", 101);
	}

	static String dbau() {
		return "DBAU0" + "20240301" + "20240331" + "0" + "000000010" + "1" + "J" + "00100" + "1" + "0000" + "0000"
				+ "000000100" + "000000020" + "00020" + "000000100" + "0" + "J" + f("", 4) + "20240201"
				+ "000000000" + "000000020" + f("", 91);
	}

	static String dbbv() {
		return "DBBV0" + "202401" + f("", 18) + f("DE12345678901234567890", 34) + f("", 11) + f("Max Muster", 100);
	}

	static String dbna() {
		return "DBNA" + f("Muster", 30) + f("Max", 30) + f("", 61);
	}

	static String dbaa() {
		return "DBAA " + f("Beispiel GmbH", 30) + f("Personal", 20) + f("", 266);
	}

	static String dsra() {
		return "DSRAAAGER" + f("12345671", 15) + f("00000000", 15) + "02" + "20240310100000000000" + "00" + f("", 32)
				+ f("12345671", 15) + f("", 35) + "01" + "J" + f("", 100) + "JJJ" + f("", 100);
	}

	static String dbra() {
		return "DBRA" + "20240101" + "20240131" + "000000005" + "000000005" + "00" + "1" + "00000000" + "00000000" + f("", 83);
	}

	static String dbap() {
		return "DBAPM" + f("Beispiel GmbH", 30) + f("Personal", 20) + f("", 90) + f("Muster", 90) + f("10115", 10)
				+ f("Berlin", 76);
	}

	@Test
	void voszCorrectAndWrongReceiver() {
		Return_pfd_svchk_vosz r = AagCheck.pfd_svchk_aag_vosz(1, 0, b(vosz()), VERARB);
		assertEquals(0, r.m_iErrorCount);
		assertNull(r.m_strarrayDbfe);
		assertEquals(AGAAG, r.m_iVFMM);

		// AGAAG needs an Anlage-17 receiver.
		r = AagCheck.pfd_svchk_aag_vosz(1, 0, b(set(vosz(), 24, "12345671")), VERARB);
		assertEquals(1, r.m_iErrorCount);
		assertArrayEquals(new String[] { dbfe("VOSZ0004") }, r.m_strarrayDbfe);
	}

	@Test
	void ncszCorrectAndWrongTrailer() {
		Return_pfd_svchk_ds_ncsz r = AagCheck.pfd_svchk_aag_ncsz(1, 0, b(ncsz()), AGAAG, null, VERARB, 12345671);
		assertEquals(0, r.m_iErrorCount);

		// Offset 61 holds the last two bytes, 01. Putting 02 there gives NCSZ0468.
		r = AagCheck.pfd_svchk_aag_ncsz(1, 0, b(set(ncsz(), 61, "02")), AGAAG, null, VERARB, 12345671);
		assertArrayEquals(new String[] { dbfe("NCSZ0468") }, r.m_strarrayDbfe);
	}

	@Test
	void dskoCorrectAndWrongSex() {
		Return_pfd_svchk_ds_ncsz r = AagCheck.pfd_svchk_aag_dsko(1, 0, b(dsko()), AGAAG, null, VERARB);
		assertEquals(0, r.m_iErrorCount);

		// Offset 269 (9+15+15+2+20+2+15+15+90+10+76) is the one-byte field holding M. X there
		// gives DSKO0028.
		r = AagCheck.pfd_svchk_aag_dsko(1, 0, b(set(dsko(), 269, "X")), AGAAG, null, VERARB);
		assertArrayEquals(new String[] { dbfe("DSKO0028") }, r.m_strarrayDbfe);
	}

	@Test
	void dserWithBlocks() {
		String strBlocks = dbbv() + dbna() + dbaa();
		// JNNJJJ announces DBAU, DBBV, DBNA and DBAA, so those blocks follow in that order, with
		// no DBBT or DBZU.
		Return_pfd_svchk_ds_ncsz r = AagCheck.pfd_svchk_aag_dser(1, 0, b(dser("JNNJJJ") + dbau() + strBlocks), AGAAG, null, VERARB);
		assertEquals(0, r.m_iErrorCount);
		assertNull(r.m_strarrayDbfe);

		// A wrong field inside a block: the last DBNA byte must be 'A', 'M' or blank.
		r = AagCheck.pfd_svchk_aag_dser(1, 0, b(dser("JNNJJJ") + dbau() + set(strBlocks, 174 + 124, "Z")), AGAAG, null, VERARB);
		assertArrayEquals(new String[] { dbfe("DBNA0387") }, r.m_strarrayDbfe);

		// DBAU is announced but missing.
		r = AagCheck.pfd_svchk_aag_dser(1, 0, b(dser("JNNJJJ") + strBlocks), AGAAG, null, VERARB);
		assertArrayEquals(new String[] { dbfe("DSER0100") }, r.m_strarrayDbfe);

		// Cut to 300 bytes, below the 355 that version 5 needs even with flag 1: the length error.
		r = AagCheck.pfd_svchk_aag_dser(1, 1, b(dser("JNNJJJ").substring(0, 300)), AGAAG, null, VERARB);
		assertArrayEquals(new String[] { dbfe("DSER0128") }, r.m_strarrayDbfe);
	}

	@Test
	void dserBlockRules() {
		String strTail = dbna() + dbaa();
		// A DBAU may begin one day after the DSER was created (20240310), not two.
		Return_pfd_svchk_ds_ncsz r = AagCheck.pfd_svchk_aag_dser(1, 0, b(dser("JNNJJJ") + set(dbau(), 5, "20240311") + dbbv() + strTail), AGAAG, null, VERARB);
		assertEquals(0, r.m_iErrorCount);
		r = AagCheck.pfd_svchk_aag_dser(1, 0, b(dser("JNNJJJ") + set(dbau(), 5, "20240312") + dbbv() + strTail), AGAAG, null, VERARB);
		assertArrayEquals(new String[] { dbfe("DBAU0209") }, r.m_strarrayDbfe);

		// The IBAN must come from a SEPA country; outside Germany the BIC is required too.
		r = AagCheck.pfd_svchk_aag_dser(1, 0, b(dser("JNNJJJ") + dbau() + set(dbbv(), 29, "US") + strTail), AGAAG, null, VERARB);
		assertArrayEquals(new String[] { dbfe("DBBV0340"), dbfe("DBBV0343") }, r.m_strarrayDbfe);
	}

	@Test
	void dsraWithBlocks() {
		// WLTKV, not AGAAG, is passed for the DSRA.
		Return_pfd_svchk_ds_ncsz r = AagCheck.pfd_svchk_aag_dsra(1, 0, b(dsra() + dbra() + dbap() + dbna()), WLTKV, null, VERARB);
		assertEquals(0, r.m_iErrorCount);

		// The end of the period lies before its begin.
		r = AagCheck.pfd_svchk_aag_dsra(1, 0, b(dsra() + set(dbra(), 12, "20231231") + dbap() + dbna()), WLTKV, null, VERARB);
		assertArrayEquals(new String[] { dbfe("DBRA0181") }, r.m_strarrayDbfe);
	}
}
