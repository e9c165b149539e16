package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * A1 records checked through the public entry calls: VOSX, DXKO, DXA1 (version 10400), DXAV
 * (10301, one address and one place of work), DXAB and DXAA (10100) and NCSX.
 */
class A1CheckTest {

	static final String VDAT = "20201015120000";

	// The layouts, as offset, value, ...; every other byte is blank.
	static final byte[] VOSX = ZavCheckTest.rec(171, 0, "VOSX010000A1A", 15, "12345671", 30, "93121302",
			45, "20201015100000000000000001");
	static final byte[] DXKO = ZavCheckTest.rec(442, 0, "DXKO010000", 10, "1234567", 17, "12345678", 25, "Firma",
			115, "10115", 125, "Berlin", 201, "MMax Mustermann", 232, "0301234567", 272, "max@example.de");
	static final byte[] DXA1 = ZavCheckTest.rec(1423, 0, "DXA1010400", 10, "12345671", 25, "87654322",
			40, "20201015100000", 60, "1234567", 67, "12345678", 75, "AZ 4711", 107, "Ref 1", 127, "NM",
			129, "Max", 159, "Mustermann", 279, "19800101", 287, "Berlin", 333, "0001",
			337, "1Hauptstrasse", 371, "1", 420, "10115", 430, "Berlin", 464, "D",
			567, "00F  J2020110120211031000010N0N0", 599, "20201101", 607, "00001NNNNNN",
			658, "Hauptstrasse", 691, "1", 740, "10115", 750, "Berlin", 784, "D", 787, "0301234567",
			827, "max@example.de", 897, "112345671", 913, "0NN01NNNNN000", 958, "Kontakt");
	static final byte[] DXAV = ZavCheckTest.rec(2948, 0, "DXAV010301", 10, "12345671", 25, "93121302",
			40, "20201015100000", 60, "1234567", 67, "12345678", 75, "AZ 4711", 107, "Ref 1", 127, "NM",
			129, "Max", 159, "Mustermann", 279, "19800101", 287, "Berlin", 333, "0001",
			337, "1Hauptstrasse", 371, "1", 420, "10115", 430, "Berlin", 464, "D",
			567, "0", 568, "Firma", 598, "Hauptstrasse", 631, "1", 680, "10115", 690, "Berlin", 724, "D",
			727, "0301234567", 767, "max@example.de", 837, "112345671", 853, "NN01", 857, "20201101",
			865, "00001N1NNN", 875, "00000000", 883, "20201101", 891, "20211031", 899, "00001NN",
			1906, "01", 1908, "Firma", 1938, "Rue de Rivoli", 1971, "1", 2020, "75001", 2030, "Paris",
			2064, "129", 2067, "Einsatz", 2167, "N1", 2325, "0", 2442, "NNNNNN", 2448, "000",
			2483, "Kontakt", 2533, "N", 2584, "12345671");
	static final byte[] DXAB = ZavCheckTest.rec(1857, 0, "DXAB010100", 10, "12345671", 25, "87654322",
			40, "20201015100000", 60, "AZ 4711", 92, "NM", 94, "Max", 124, "Mustermann", 226, "Ergaenzung",
			278, "12345671", 293, "Daten");
	static final byte[] DXAA = ZavCheckTest.rec(2795, 0, "DXAA010100", 10, "12345671", 25, "87654322",
			40, "20201015100000", 60, "AZ 4711", 92, "NM", 94, "Max", 124, "Mustermann", 226, "Ergaenzung",
			278, "12345671", 293, "01Antrag", 1295, "Daten");
	static final byte[] NCSX = ZavCheckTest.rec(116, 0, "NCSX010000000004");

	/** A copy of the record with s put at off. */
	static byte[] with(byte[] r, int off, String s) {
		byte[] c = r.clone();
		System.arraycopy(s.getBytes(StandardCharsets.ISO_8859_1), 0, c, off, s.length());
		return c;
	}

	/** Error count and DBFE lines, each checked to be 76 wide, trimmed. */
	static String res(int iCount, String[] strarrayDbfe) {
		if( strarrayDbfe == null ) {
			return iCount + " null";
		}
		for( String s : strarrayDbfe ) {
			assertEquals(76, s.length());
		}
		return iCount + " " + Arrays.toString(Arrays.stream(strarrayDbfe).map(String::trim).toArray());
	}

	static String vosx(byte[] r) {
		Misc.Return_pfd_svchk_vosz v = A1Check.pfd_svchk_a1_vosx(1, 0, r, VDAT);
		return res(v.m_iErrorCount, v.m_strarrayDbfe);
	}

	static String ds(Misc.Return_pfd_svchk_ds_ncsz r) {
		return res(r.m_iErrorCount, r.m_strarrayDbfe);
	}

	static String dxa1(int iFlags, byte[] r) {
		return ds(A1Check.pfd_svchk_a1_dxa1(1, iFlags, r, 'P', null, VDAT));
	}

	@Test
	void recordsAreChecked() {
		assertEquals("0 null", vosx(VOSX));
		assertEquals("0 null", ds(A1Check.pfd_svchk_a1_dxko(1, 0, DXKO, 'P', null, VDAT)));
		assertEquals("0 null", dxa1(0, DXA1));
		assertEquals("0 null", ds(A1Check.pfd_svchk_a1_dxav(1, 0, DXAV, 0, null, VDAT)));
		assertEquals("0 null", ds(A1Check.pfd_svchk_a1_dxab(1, 0, DXAB, 0, null, VDAT)));
		assertEquals("0 null", ds(A1Check.pfd_svchk_a1_dxaa(1, 0, DXAA, 0, null, VDAT)));
		assertEquals("0 null", ds(A1Check.pfd_svchk_a1_ncsx(1, 0, NCSX, 'P', null, VDAT, 4)));

		assertEquals("1 [DBFEVOSXV02]", vosx(with(VOSX, 4, "010001")));
		assertEquals("1 [DBFEDXKO164]", ds(A1Check.pfd_svchk_a1_dxko(1, 0, with(DXKO, 276, "@"), 'P', null, VDAT)));
		assertEquals("1 [DBFEDXA1001]", dxa1(0, with(DXA1, 4, "010500")));
		assertEquals("1 [DBFEDXAV0742]", ds(A1Check.pfd_svchk_a1_dxav(1, 0, with(DXAV, 2064, "000"), 0, null, VDAT)));
		assertEquals("1 [DBFEDXAB0846]", ds(A1Check.pfd_svchk_a1_dxab(1, 0, with(DXAB, 93, "Q"), 0, null, VDAT)));
		assertEquals("1 [DBFEDXAA0949]", ds(A1Check.pfd_svchk_a1_dxaa(1, 0, with(DXAA, 293, "17"), 0, null, VDAT)));
		assertEquals("1 [DBFENCSX0954]", ds(A1Check.pfd_svchk_a1_ncsx(1, 0, NCSX, 'P', null, VDAT, 5)));

		// Shorter than 923 bytes: the length error, with flag 1 (short records) as well.
		byte[] bytearrayShort = Arrays.copyOf(DXA1, 922);
		assertEquals("1 [DBFEDXA10445]", dxa1(0, bytearrayShort));
		assertEquals("1 [DBFEDXA10445]", dxa1(1, bytearrayShort));
	}

	@Test
	void dxa1CountriesAndPostcodes() {
		// State of posting: Germany is no admissible state, an unknown code is refused as well.
		assertEquals("1 [DBFEDXA10350]", dxa1(0, with(DXA1, 569, "D  ")));
		assertEquals("2 [DBFEDXA1P42, DBFEDXA10350]", dxa1(0, with(DXA1, 569, "XX ")));
		// Address of the insured person: postcode of Germany, unknown country code.
		assertEquals("1 [DBFEDXA1240]", dxa1(0, with(DXA1, 424, " ")));
		assertEquals("1 [DBFEDXA1260]", dxa1(0, with(DXA1, 464, "XX")));
		// The address at 658 must lie in Germany.
		assertEquals("1 [DBFEDXA10445]", dxa1(0, with(DXA1, 784, "F")));
		// A state outside Europe: state key 475 (Syria) and the residence address in the USA.
		assertEquals("0 null", dxa1(0, with(with(with(DXA1, 333, "475"), 430, "New York"), 464, "USA")));
	}

	@Test
	void shortTrailingAreaIsReadAsBlanks() {
		// A 2459-byte DXAV 10301 ends after the state key: its empty trailing fields give 498, 714, 805.
		assertEquals("3 [DBFEDXAV0498, DBFEDXAV0714, DBFEDXAV0805]",
				ds(A1Check.pfd_svchk_a1_dxav(1, 0, Arrays.copyOf(DXAV, 2459), 0, null, VDAT)));
		// A DXA1 10400 shortened under flag 1 to end before its 50-byte field gives 90 (DXA1P67).
		assertEquals("1 [DBFEDXA1P67]", dxa1(1, Arrays.copyOf(DXA1, 958)));
	}
}
