package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The EUBP checks run from their public calls on records built here: correct records of each
 * kind, a wrong field, short records checked on padded copies, trailing DBFE blocks and the test
 * numbers of flag 4.
 */
class EubpCheckTest {

	static final String D = "20220101120000";
	static final String BB = "12345671", DA = "66667777";
	static final String DBFE = "DBFEDSKO0017" + sp(64);

	static String sp(int n) {
		return " ".repeat(n);
	}

	// n amounts of a sign and 11 digits
	static String amt(int n) {
		return "+00000000000".repeat(n);
	}

	static byte[] rec(String... parts) {
		return String.join("", parts).getBytes(StandardCharsets.ISO_8859_1);
	}

	// VOSZ up to its version field (103 bytes), then version 05 (153 bytes) or 01 (105 bytes)
	static final String VOSZ = "VOSZAGBPL" + BB + sp(7) + DA + sp(7) + "20211231123456" + sp(50);
	static final String V05 = "05" + sp(3) + "NN" + BB + sp(7) + "3 1 0   " + sp(20);

	static final String NCSZ = "NCSZ" + sp(35) + "20211231123456" + "00000003" + "01";

	static String dsko(char cGeschlecht) {
		return "DSKOEUBP " + BB + sp(7) + DA + sp(7) + "04" + "20211231123456000000" + "00" + BB + sp(22)
				+ "Firma" + sp(85) + "12345" + sp(5) + "Ort" + sp(73) + cGeschlecht + "Name" + sp(26)
				+ "0301234" + sp(33) + "a@b.de" + sp(69);
	}

	// DSBN header of version 05 or 04 with the reference number ref and one entry
	static String dsbnHead(String version, String ref) {
		return "DSBNEUBP " + BB + sp(7) + DA + sp(7) + version + ("05".equals(version) ? "20211231123456000" : "20211231123456000000")
				+ "00" + "X" + sp("05".equals(version) ? 99 : 19) + ref + sp(7) + "0001";
	}

	// DSBN entry of version 05 with the 22 amounts given; DBSC and DBRB follow
	static String dsbnEntry5(String amounts) {
		return sp(20) + "00" + "2021010120211231" + amounts + sp(32) + " 000000000000W1000E" + amt(1) + sp(20) + "JJ";
	}

	static final String DSLA = "DSLAEUBP " + BB + sp(7) + DA + sp(7) + "05" + "20211231123456000" + "00" + "X" + sp(99)
			+ "Y" + sp(19) + sp(12) + "N" + "0001"
			+ "0001010131202112E20211231123456000" + "00N0000000000N" + sp(3) + "+0000000000".repeat(49)
			+ "+0000000000+0000000000+0000000000+0000000000+00+00+00000+00+00000+00000+00000+0000000000"
			+ "000" + "JJJNNN";
	// the DBFZ, DBKG and DBAT blocks that DSLA announces
	static final String DSLA_BLOCKS = "DBFZ01" + sp(10) + "Z" + sp(199) + "0131" + "DBKG0" + "0000000000"
			+ "+0000000000".repeat(8) + "DBAT0" + "+0000000000".repeat(22);

	// DSST announcing one DBFE, up to its DBFE (181 bytes)
	static final String DSST = "DSSTEUBP " + BB + sp(7) + DA + sp(7) + "01" + "20211231123456000" + "11" + BB + sp(7) + BB
			+ sp(7) + BB + sp(7) + "2021010120211231" + "NN" + "1 3 0   " + sp(50);

	// DSBN version 04 whose DBSC block (256 bytes) ends after 220 bytes, before its 5th sign
	static final String DSBN4 = dsbnHead("04", BB) + sp(41) + "000" + "2021010120211231" + amt(26) + "Name" + sp(86)
			+ "D  12345" + sp(5) + "Ort" + sp(72) + " 000000000000W1000E" + amt(1) + sp(20) + "JN" + sp(5) + "DBSC" + amt(18);

	static final String DSSM = "DSSMEUBP " + BB + sp(7) + BB + sp(7) + "02" + "20211231123456000000" + "00" + "000000"
			+ sp(28) + "XXX" + "Pass" + sp(146) + "E";

	@Test
	void eubpRecordsJob() {
		Misc.Return_pfd_svchk_vosz v = EubpCheck.pfd_svchk_eubp_vosz(1, 0, rec(VOSZ, V05), D);
		assertEquals(0, v.m_iErrorCount);
		assertEquals(61, v.m_iVFMM);
		v = EubpCheck.pfd_svchk_eubp_vosz(1, 0, rec(VOSZ, "01"), D);
		assertEquals(0, v.m_iErrorCount);
		assertNull(v.m_strarrayDbfe);

		assertEquals(0, EubpCheck.pfd_svchk_eubp_ncsz(1, 0, rec(NCSZ), 0, null, D, 3).m_iErrorCount);
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsko(1, 0, rec(dsko('M')), 61, null, D).m_iErrorCount);
		Misc.Return_pfd_svchk_ds_ncsz r = EubpCheck.pfd_svchk_eubp_dsbn(1, 0,
				rec(dsbnHead("05", BB), dsbnEntry5(amt(22)), "DBSC", amt(20), "DBRB", amt(20), "E"), 63, null, D);
		assertEquals(0, r.m_iErrorCount);
		assertEquals(179 + 387 + 244 + 244, r.m_iDataLength);
		r = EubpCheck.pfd_svchk_eubp_dsla(1, 0, rec(DSLA, DSLA_BLOCKS, "E"), 63, null, D);
		assertEquals(0, r.m_iErrorCount);
		r = EubpCheck.pfd_svchk_eubp_dsst(1, 0, rec(DSST, DBFE, "E"), 63, null, D);
		assertEquals(0, r.m_iErrorCount);
		assertEquals(76, r.m_iDataLength);

		// a wrong field gives its DBFE record
		r = EubpCheck.pfd_svchk_eubp_dsko(1, 0, rec(dsko('X')), 61, null, D);
		assertEquals(1, r.m_iErrorCount);
		assertEquals("DBFEDSKO0042", r.m_strarrayDbfe[0].trim());
		assertEquals(76, r.m_strarrayDbfe[0].length());

		// a short record passes with flag 1 only; its missing fields are read from padded copies
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsbn(1, 1, rec(DSBN4), 63, null, D).m_iErrorCount);
		assertEquals("DBFEDBSC0455", EubpCheck.pfd_svchk_eubp_dsbn(1, 0, rec(DSBN4), 63, null, D).m_strarrayDbfe[0].trim());
	}

	@Test
	void shortRecordsAreCheckedOnPaddedCopies() {
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dssm(1, 0, rec(DSSM), 63, null, D).m_iErrorCount);
		// the missing part of the 150-byte field counts as blank, so a field cut before its text
		// is empty
		assertEquals("DBFEDSSM1648", EubpCheck.pfd_svchk_eubp_dssm(1, 1, rec(DSSM.substring(0, 100)), 63, null, D).m_strarrayDbfe[0].trim());

		// the 5th sign of a short DBSC block is still read when it is there
		assertEquals("DBFEDBSC0451", EubpCheck.pfd_svchk_eubp_dsbn(1, 1, rec(DSBN4, "X"), 63, null, D).m_strarrayDbfe[0].trim());
	}

	@Test
	void trailingDbfeBlocks() {
		// VOSZ: with flag 2 a 153-byte record may carry blocks beyond 153 bytes; version 01 needs no flag
		Misc.Return_pfd_svchk_vosz v = EubpCheck.pfd_svchk_eubp_vosz(1, 2, rec(VOSZ, V05, " ", DBFE, " ", DBFE), D);
		assertEquals(0, v.m_iErrorCount);
		v = EubpCheck.pfd_svchk_eubp_vosz(1, 0, rec(VOSZ, "01", DBFE, " ", DBFE, " "), D);
		assertEquals(0, v.m_iErrorCount);
		v = EubpCheck.pfd_svchk_eubp_vosz(1, 2, rec(VOSZ, V05, " ", DBFE, " ", "XXXX", sp(72)), D);
		assertEquals("DBFENCSZ1785", v.m_strarrayDbfe[0].trim());

		assertEquals(0, EubpCheck.pfd_svchk_eubp_ncsz(1, 2, rec(NCSZ, DBFE, " "), 0, null, D, 3).m_iErrorCount);
		Misc.Return_pfd_svchk_ds_ncsz r = EubpCheck.pfd_svchk_eubp_ncsz(1, 2, rec(NCSZ, "XXXX", sp(73)), 0, null, D, 3);
		assertEquals(1, r.m_iErrorCount);
		assertEquals("DBFENCSZ1785", r.m_strarrayDbfe[0].trim());
	}

	@Test
	void dskoVersion04EndsAfterItsTwoBlankBytes() {
		// 412 bytes with flag 1, and 415 bytes with one announced DBFE appended (flag 2)
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsko(1, 1, rec(dsko('M').substring(0, 412)), 61, null, D).m_iErrorCount);
		String k = dsko('M');
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsko(1, 2, rec(k.substring(0, 61), "11", k.substring(63), DBFE), 63, null, D).m_iErrorCount);
	}

	@Test
	void dslaVersion05DbvtTablesHaveVersion5Sizes() {
		// DBVT header of 172 bytes announcing a DBOS table, which takes 435 bytes in version 05
		String dbvt = "DBVT" + "2021" + "01" + sp(30) + "O" + "0".repeat(15) + "N" + "000" + "0000" + "+0000000000".repeat(9) + "NNNNJNNNN";
		Misc.Return_pfd_svchk_ds_ncsz r = EubpCheck.pfd_svchk_eubp_dsla(1, 0, rec(DSLA.replace(sp(31) + "N", sp(31) + "J"), DSLA_BLOCKS, dbvt,
				"DBOS0", "+0000000000".repeat(39), "0", "E"), 63, null, D);
		assertEquals(0, r.m_iErrorCount);
		// the DBVT and its table count in the data length
		assertEquals(EubpCheck.pfd_svchk_eubp_dsla(1, 0, rec(DSLA, DSLA_BLOCKS, "E"), 63, null, D).m_iDataLength + 172 + 435, r.m_iDataLength);
		// one announcing only its VFT table, whose DBVF ends after 18 amounts and a sign (flag 1)
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsla(1, 1, rec(DSLA.replace(sp(31) + "N", sp(31) + "J"), DSLA_BLOCKS,
				dbvt.replace("NNNNJNNNN", "NNJNNNNNN"), "DBVF0", "+0000000000".repeat(18), "+"), 63, null, D).m_iErrorCount);
		// one announcing only its VKT table: a DBVK of 93 bytes
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsla(1, 0, rec(DSLA.replace(sp(31) + "N", sp(31) + "J"), DSLA_BLOCKS,
				dbvt.replace("NNNNJNNNN", "JNNNNNNNN"), "DBVK0", "+0000000000".repeat(8), "E"), 63, null, D).m_iErrorCount);
	}

	@Test
	void shortRecordsAndTenByteAmounts() {
		// DSST with its end byte left off, and version-05 DBSC or DBRB blocks cut after 10 amounts (flag 1): checked as
		// the whole 244-byte block with a blank rest, whose 17th amount must be numeric
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsst(1, 1, rec(DSST, DBFE), 63, null, D).m_iErrorCount);
		String e = dsbnEntry5(amt(22));
		assertEquals("DBFEDBSC0450", EubpCheck.pfd_svchk_eubp_dsbn(1, 1, rec(dsbnHead("05", BB), e.replace("JJ", "JN"), "DBSC", amt(10)), 63, null, D)
				.m_strarrayDbfe[0].trim());
		assertEquals("DBFEDBRB0495", EubpCheck.pfd_svchk_eubp_dsbn(1, 1, rec(dsbnHead("05", BB), e.replace("JJ", "NJ"), "DBRB", amt(10)), 63, null, D)
				.m_strarrayDbfe[0].trim());

		// DSUM announcing one DBFE: ending early is allowed with flag 1 only
		String dsum = "DSUMEUBP " + BB + sp(7) + DA + sp(7) + "04" + "20211231123456000" + "11" + BB + sp(7) + "X" + sp(11) + "S" + sp(59)
				+ "D" + sp(29) + "19800101" + "000";
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsum(1, 1, rec(dsum, DBFE.substring(0, 40)), 63, null, D).m_iErrorCount);
		assertEquals("DBFEDSUM1706", EubpCheck.pfd_svchk_eubp_dsum(1, 0, rec(dsum, DBFE), 63, null, D).m_strarrayDbfe[0].trim());

		// the 36th amount of the DSLA entry is tested over its 10 bytes
		int at = DSLA.indexOf('+') + 11 * 35;
		assertEquals("DBFEDSLA0641", EubpCheck.pfd_svchk_eubp_dsla(1, 0, rec(DSLA.substring(0, at), "+0000A00000", DSLA.substring(at + 11),
				DSLA_BLOCKS, "E"), 63, null, D).m_strarrayDbfe[0].trim());

		// a version-04 DSKB shorter than its 475-byte header
		assertEquals("DBFEDSKB1573", EubpCheck.pfd_svchk_eubp_dskb(1, 0, rec("DSKBEUBP ", BB, sp(7), DA, sp(7), "04", sp(359)), 63, null, D)
				.m_strarrayDbfe[0].trim());
	}

	@Test
	void cutVersion04TablesAreCheckedOnPaddedCopies() {
		// DSLA version 04 (124-byte header, one 733-byte entry) with a DBWO, or with a DBVT (159 bytes) and its DBVK
		String head = "DSLAEUBP " + BB + sp(7) + DA + sp(7) + "04" + "20211231123456000000" + "00" + "X" + sp(19) + "Y" + sp(31);
		String entry = "0001" + "01" + "2021" + "12" + "E" + "20211231123456000000" + "0" + "N" + "0000000000" + "N" + sp(3)
				+ "+0000000000".repeat(57) + "+00+00+00000+00+00000+00000+00000+0000000000" + "00" + " ";
		String dbwo = "DBWO0" + "+0000000000".repeat(39) + "0";
		String dbvt = "DBVT" + "2021" + "01" + sp(15) + "0".repeat(15) + "N" + "000" + "0000" + "+0000000000".repeat(9);
		String dbvk = "DBVK0" + sp(10) + "+0000000000".repeat(10);
		// the longer layout's table ends at 435 bytes, the DBVT at 156, without their 3 blank bytes (flag 1)
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsla(1, 1, rec(head, "N", sp(5), "001", entry, "NNJNN", sp(5), dbwo), 63, null, D).m_iErrorCount);
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsla(1, 1, rec(head, "J", sp(5), "001", entry, "NNNNN", sp(5), dbvt, "NNNNNNNNN"), 63, null, D)
				.m_iErrorCount);
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsla(1, 1, rec(head, "J", sp(5), "001", entry, "NNNNN", sp(5), dbvt, "JNNNNNNNN", sp(3), dbvk), 63,
				null, D).m_iErrorCount);
	}

	@Test
	void dsbnVersion03EntryCutBeforeItsEnd() {
		String head = "DSBNEUBP " + BB + sp(7) + DA + sp(7) + "03" + "20160301120000000000" + "00" + "X" + sp(19) + BB + sp(7) + "0001";
		String entry = sp(41) + "000" + "2015010120151231" + amt(24) + "Name" + sp(86) + "D  12345" + sp(5) + "Ort" + sp(72) + " "
				+ "000000000000W1000E" + amt(1) + sp(20) + "NNN";
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsbn(1, 0, rec(head, entry, sp(4), "E"), 63, null, "20160301120000").m_iErrorCount);
		// the 580-byte entry cut at 570 bytes (flag 1) is too short
		assertEquals("DBFEDSBN0289", EubpCheck.pfd_svchk_eubp_dsbn(1, 1, rec(head, entry.substring(0, 570)), 63, null, "20160301120000")
				.m_strarrayDbfe[0].trim());
	}

	@Test
	void dsgmOfStructureYear1() {
		// one entry of 58 bytes carrying one security of 80 bytes
		String head = "DSGMEUBP " + BB + sp(7) + DA + sp(7) + "01" + "20160301120000000000" + "00" + BB + sp(27) + "X" + sp(31) + "X"
				+ sp(59) + "X" + sp(29) + "19800101";
		String entry = "20160101" + "20160101" + "0000" + BB + sp(7) + "+0000000000" + "+0000000000";
		String security = BB + sp(27) + BB + sp(15) + "+0000000000" + "+0000000000";
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsgm(1, 0, rec(head, "001", entry, "1", security, "E"), 63, null, "20160301120000")
				.m_iErrorCount);
	}

	@Test
	void testNumbersOfFlag4() {
		// a reference number of a test operator frees the 13th amount from the zero rule in test mode only
		byte[] dsbn = rec(dsbnHead("05", "99300410"), dsbnEntry5(amt(12) + "+00000000001" + amt(9)), "DBSC", amt(20), "DBRB", amt(20), "E");
		assertEquals(0, EubpCheck.pfd_svchk_eubp_dsbn(1, 4, dsbn, 63, null, D).m_iErrorCount);
		assertEquals("DBFEDSBN0350", EubpCheck.pfd_svchk_eubp_dsbn(1, 0, dsbn, 63, null, D).m_strarrayDbfe[0].trim());
	}
}
