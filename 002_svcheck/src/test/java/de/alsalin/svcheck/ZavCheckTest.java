package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * A ZAV delivery of method AGDAZ (32), checked record by record through the public entry calls:
 * VOSZ, DSKO, DSVZ with the blocks DBZK, DBNA and DBGA, and NCSZ.
 */
class ZavCheckTest {

	static final String VDAZ = "20240315120000";
	static final String EMPF = "12345671";     // receiver, valid check digit
	static final String ABS = "98000006";      // sender, in the Anlage 17 list
	static final String AUFTR = "87654322";    // Auftraggeber and receiving number

	/** A record of len blanks with the values put at the given offsets: offset, value, ... */
	static byte[] rec(int len, Object... kv) {
		byte[] r = new byte[len];
		Arrays.fill(r, (byte) ' ');
		for( int i = 0; i < kv.length; i += 2 ) {
			byte[] v = ((String) kv[i + 1]).getBytes(StandardCharsets.ISO_8859_1);
			System.arraycopy(v, 0, r, (Integer) kv[i], v.length);
		}
		return r;
	}

	static byte[] vosz() {
		return rec(105, 0, "VOSZAGDAZ", 9, EMPF, 24, ABS, 39, "20240314101500", 103, "01");
	}

	static byte[] dsko(Object... more) {
		byte[] r = rec(415, 0, "DSKOZAHLS", 9, EMPF, 24, ABS, 39, "0420240314101500000000", 61, "00", 63, AUFTR,
				93, "Versorgungskasse Muster", 183, "10115", 193, "Berlin", 269, "W",
				270, "Erika Mustermann", 300, "030123456", 340, "zahlstelle@example.de");
		for( int i = 0; i < more.length; i += 2 ) {
			byte[] v = ((String) more[i + 1]).getBytes(StandardCharsets.ISO_8859_1);
			System.arraycopy(v, 0, r, (Integer) more[i], v.length);
		}
		return r;
	}

	/** DSVZ version 3 (237 bytes) without insured-person number, then DBZK (91), DBNA (125), DBGA (13). */
	static byte[] dsvz() {
		byte[] dsvz = rec(237, 0, "DSVZZAHLS", 9, EMPF, 24, AUFTR, 39, "0320240314101500000000", 61, "00",
				77, "10712345", 92, "AZ 4711", 112, AUFTR, 165, "01", 167, "1234567", 174, "12345678",
				182, "Versorgungsbezug Rente", 217, "JJJNN", 223, "000000000000");
		byte[] dbzk = rec(91, 0, "DBZKN1N", 7, "20240301", 15, "0000000000000000", 31, "00000000",
				39, "20240301", 47, "20240301", 55, "20240331", 63, "000000123456", 75, "0000000000000000");
		byte[] dbna = rec(125, 0, "DBNAMustermann", 34, "Erika");
		byte[] dbga = rec(13, 0, "DBGA19600415W");
		byte[] r = new byte[237 + 91 + 125 + 13];
		System.arraycopy(dsvz, 0, r, 0, 237);
		System.arraycopy(dbzk, 0, r, 237, 91);
		System.arraycopy(dbna, 0, r, 328, 125);
		System.arraycopy(dbga, 0, r, 453, 13);
		return r;
	}

	static byte[] ncsz(byte[] voszData) {
		byte[] r = rec(63, 0, "NCSZ", 53, "00000004", 61, "01");
		System.arraycopy(voszData, 0, r, 4, 49);
		return r;
	}

	@Test
	void deliveryIsChecked() {
		Misc.Return_pfd_svchk_vosz v = ZavCheck.pfd_svchk_zav_vosz(1, 0, vosz(), VDAZ);
		assertEquals(0, v.m_iErrorCount, () -> Arrays.toString(v.m_strarrayDbfe));
		assertNull(v.m_strarrayDbfe);
		assertEquals(32, v.m_iVFMM);

		Misc.Return_pfd_svchk_ds_ncsz r = ZavCheck.pfd_svchk_zav_dsko(1, 0, dsko(), v.m_iVFMM, v.m_bytearrayVoszData, VDAZ);
		assertEquals(0, r.m_iErrorCount, () -> Arrays.toString(r.m_strarrayDbfe));
		assertNull(r.m_strarrayDbfe);

		Misc.Return_pfd_svchk_ds_ncsz d = ZavCheck.pfd_svchk_zav_dsvz(1, 0, dsvz(), v.m_iVFMM, v.m_bytearrayVoszData, VDAZ);
		assertEquals(0, d.m_iErrorCount, () -> Arrays.toString(d.m_strarrayDbfe));
		assertNull(d.m_strarrayDbfe);

		Misc.Return_pfd_svchk_ds_ncsz n = ZavCheck.pfd_svchk_zav_ncsz(1, 0, ncsz(v.m_bytearrayVoszData), v.m_iVFMM, v.m_bytearrayVoszData, VDAZ, 4);
		assertEquals(0, n.m_iErrorCount, () -> Arrays.toString(n.m_strarrayDbfe));
		assertNull(n.m_strarrayDbfe);
	}

	@Test
	void faultsAreReportedAsDbfe() {
		Misc.Return_pfd_svchk_vosz v = ZavCheck.pfd_svchk_zav_vosz(1, 0, vosz(), VDAZ);

		// One wrong field: the creation date 20241399 is no date (DSKO 16).
		Misc.Return_pfd_svchk_ds_ncsz r = ZavCheck.pfd_svchk_zav_dsko(1, 0, dsko(41, "20241399"), 32, v.m_bytearrayVoszData, VDAZ);
		assertEquals(1, r.m_iErrorCount);
		assertEquals(1, r.m_strarrayDbfe.length);
		assertEquals("DBFEDSKO0016", r.m_strarrayDbfe[0].trim());
		assertEquals(76, r.m_strarrayDbfe[0].length());

		// Ten faults: the count stops at 9 and the 9 collected errors are written.
		byte[] bad = dsko(0, "DSKX", 4, "ZAHLX", 9, "9", 39, "07", 41, "20241399", 49, "250000", 61, "35",
				93, "                              ", 183, "          ");
		r = ZavCheck.pfd_svchk_zav_dsko(1, 0, bad, 32, v.m_bytearrayVoszData, VDAZ);
		assertEquals(9, r.m_iErrorCount);
		assertEquals(9, r.m_strarrayDbfe.length);
		assertEquals("DBFEDSKO0037", r.m_strarrayDbfe[0].trim());

		// The DSVZ receiver must be the receiver of the VOSZ (DSVZ 112).
		Misc.Return_pfd_svchk_vosz v2 = ZavCheck.pfd_svchk_zav_vosz(1, 0,
				rec(105, 0, "VOSZAGDAZ", 9, "66667777", 24, ABS, 39, "20240314101500", 103, "01"), VDAZ);
		r = ZavCheck.pfd_svchk_zav_dsvz(1, 0, dsvz(), 32, v2.m_bytearrayVoszData, VDAZ);
		assertArrayEquals(new String[] { "DBFEDSVZ0112" }, Arrays.stream(r.m_strarrayDbfe).map(String::trim).toArray());

		// Cut records are refused with their length errors, not read past their end: a DSKO under
		// flag 2 (longer records only), a DSVZ at its minimum under flag 1, a DBZK cut to 60 bytes.
		r = ZavCheck.pfd_svchk_zav_dsko(1, 2, Arrays.copyOf(dsko(), 300), 32, v.m_bytearrayVoszData, VDAZ);
		assertArrayEquals(new String[] { "DBFEDSKO0036" }, Arrays.stream(r.m_strarrayDbfe).map(String::trim).toArray());
		r = ZavCheck.pfd_svchk_zav_dsvz(1, 1, Arrays.copyOf(dsvz(), 222), 32, v.m_bytearrayVoszData, VDAZ);
		assertArrayEquals(new String[] { "DBFEDSVZ0095" }, Arrays.stream(r.m_strarrayDbfe).map(String::trim).toArray());
		r = ZavCheck.pfd_svchk_zav_dsvz(1, 0, Arrays.copyOf(dsvz(), 297), 32, v.m_bytearrayVoszData, VDAZ);
		assertArrayEquals(new String[] { "DBFEDBZK0162", "DBFEDSVZ0097" }, Arrays.stream(r.m_strarrayDbfe).map(String::trim).toArray());

		// A charset other than 1 is refused before any field is read.
		r = ZavCheck.pfd_svchk_zav_dsvz(7, 0, dsvz(), 32, v.m_bytearrayVoszData, VDAZ);
		assertEquals(1, r.m_iErrorCount);
		assertEquals(1, r.m_strarrayDbfe.length);
		assertTrue(r.m_strarrayDbfe[0].startsWith("DBFEDSVZ"));
	}
}
