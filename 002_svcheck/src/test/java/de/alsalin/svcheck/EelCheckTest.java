package de.alsalin.svcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * An EEL delivery of an employer (AGEEL, sender kind 1), checked record by record through the
 * public entry calls: VOSZ, DSKO, DSLW (record versions 06 and 09, each with the blocks DBNA,
 * DBAN, DBAL and DBAE, version 10 also with DBAP) and NCSZ.
 */
class EelCheckTest {

	static final String BB = "10000067";   // Betriebsnummer, valid check digit
	static final String BB2 = "10000409";  // second Betriebsnummer, valid check digit
	static final String ANL17 = "33868451"; // receiver of the VOSZ, in the Anlage 17 list
	static final String Z8 = "00000000";

	/** value, blank-padded to len */
	static String f(String value, int len) {
		return String.format("%-" + len + "s", value);
	}

	static byte[] b(String... parts) {
		return String.join("", parts).getBytes(StandardCharsets.ISO_8859_1);
	}

	static byte[] vosz() {
		return b("VOSZAGEEL", BB, f("", 7), ANL17, f("", 7), "20190614120000", f("", 50), "01");
	}

	static byte[] ncsz() {
		return b("NCSZ", f("", 35), "20190614120000", "00000001", "01");
	}

	static byte[] dsko(String gender) {
		return b("DSKOLEIST", f("", 15), BB, f("", 7), "04", "20190614120000000000", "00", BB2, f("", 22),
				f("Muster GmbH", 90), f("10115", 10), f("Berlin", 34), f("Hauptstr.", 33), f("1", 9), gender,
				f("Max Muster", 30), f("030123456", 40), f("max@muster.de", 70), f("", 5));
	}

	/**
	 * DSLW of record version 6 (processing in 2014), 9 (in 2019) or 10 (in 2020, also with a DBAP
	 * whose name is empty), Art 01, birth date gebdat, with DBNA, DBAN, DBAL and DBAE. The DBAE has
	 * period 1 from the 1st to the 31st of May and periods 2 and 3 from/to the month-day pairs eaz23
	 * (von2, bis2, von3, bis3) of that year.
	 */
	static byte[] dslwRecord(int version, String gebdat, String... eaz23) {
		String y = date(version).substring(0, 4);
		String fix = version == 6
				? y + "0614120000000000" + "00" + f("", 12) + gebdat + BB + f("", 47) + BB2 + f("", 53) + "M"
						+ f("Max Muster", 30) + f("030123456", 40) + "N 01N" + "JJJJ" + "N".repeat(13)
				: y + "0614120000000000" + "00" + f("", 12) + gebdat + BB + f("", 7) + f("Muster", 32) + "1234567"
						+ "12345678" + Z8 + Z8 + "0000" + f("", 2) + BB2 + f("", 22) + "N01N" + "JJJJ" + "N".repeat(12)
						+ (version == 10 ? "JN" : "NN");
		String dbal = version == 6
				? "DBAL" + y + "0531" + y + "0531" + y + "0531" + "N" + Z8 + Z8 + Z8 + "00NN0" + Z8 + Z8 + "N"
						+ "0".repeat(33)
				: "DBAL" + y + "0101" + "N" + y + "0531" + Z8 + Z8 + "00NN0" + "0".repeat(48);
		String dbae = "DBAE" + Z8 + Z8 + (version == 6 ? Z8 : "") + y + "0501" + y + "0531" + "00300000" + "00200000"
				+ Z8 + "2" + Z8 + Z8 + y + eaz23[0] + y + eaz23[1] + Z8 + Z8 + y + eaz23[2] + y + eaz23[3] + Z8 + Z8
				+ Z8 + Z8 + Z8;
		return b("DSLWLEIST", BB, f("", 7), BB2, f("", 7), String.format("%02d", version), fix,
				"DBNA" + f("Mustermann", 30) + f("Max", 91),
				"DBAN" + f("D", 3) + f("10115", 10) + f("Berlin", 34) + f("Hauptstr.", 33) + f("1", 49), dbal, dbae,
				version == 10 ? "DBAPM" + f("", 30) + f("A", 20) + f("", 90) + f("1", 90) + f("1", 10) + f("1", 34)
						+ f("", 42) : "");
	}

	static String date(int version) {
		return version == 6 ? "20140615120000" : version == 9 ? "20190615120000" : "20200615120000";
	}

	static Misc.Return_pfd_svchk_ds_ncsz dslw(int version, String... eaz23) {
		return EelCheck.pfd_svchk_eel_dslw(1, 0, dslwRecord(version, "19800101", eaz23), 1, null, date(version));
	}

	@Test
	void correctDeliveryGivesNoError() {
		Misc.Return_pfd_svchk_vosz v = EelCheck.pfd_svchk_eel_vosz(1, 0, vosz(), "20190615120000");
		assertEquals(0, v.m_iErrorCount);
		assertEquals(1, v.m_iVFMM);
		assertEquals(0, EelCheck.pfd_svchk_eel_dsko(1, 0, dsko("M"), 1, null, "20190615120000").m_iErrorCount);
		for( int version : new int[] { 6, 9 } ) {
			Misc.Return_pfd_svchk_ds_ncsz r = dslw(version, "0315", "0414", "0115", "0214");
			assertEquals(0, r.m_iErrorCount, "version " + version);
			assertNull(r.m_strarrayDbfe);
			assertEquals(version == 6 ? 831 : 732, r.m_iDataLength);
		}
		assertEquals(0, EelCheck.pfd_svchk_eel_ncsz(1, 0, ncsz(), 0, null, "20190615120000", 1).m_iErrorCount);
	}

	@Test
	void wrongFieldGivesItsDbfeCode() {
		Misc.Return_pfd_svchk_ds_ncsz r = EelCheck.pfd_svchk_eel_dsko(1, 0, dsko("X"), 1, null, "20190615120000");
		assertEquals(1, r.m_iErrorCount);
		assertArrayEquals(new String[] { f("DBFEDSKO0029", 76) }, r.m_strarrayDbfe);
		r = EelCheck.pfd_svchk_eel_dslw(1, 0, dslwRecord(9, "19801301", "0315", "0414", "0115", "0214"), 1, null,
				date(9));
		assertArrayEquals(new String[] { f("DBFEDSLW0079", 76) }, r.m_strarrayDbfe);
		assertArrayEquals(new String[] { f("DBFEDBAP1356", 76) },
				dslw(10, "0315", "0414", "0115", "0214").m_strarrayDbfe);
		assertEquals(1, EelCheck.pfd_svchk_eel_ncsz(1, 0, ncsz(), 0, null, "20190615120000", 2).m_iErrorCount);
	}

	/**
	 * Periods 2 and 3 may end in the month after their start, as period 1 may (eel_dbae for
	 * version 6, eel_dbae_v7 for version 9); two months later is still refused.
	 */
	@Test
	void laterPeriodsMayEndInTheFollowingMonth() {
		for( int version : new int[] { 6, 9 } ) {
			assertEquals(0, dslw(version, "0415", "0430", "0315", "0414").m_iErrorCount, "period 3, version " + version);
			assertArrayEquals(new String[] { f("DBFEDBAE0521", 76) },
					dslw(version, "0215", "0414", "0115", "0214").m_strarrayDbfe, "version " + version);
			assertArrayEquals(new String[] { f("DBFEDBAE0538", 76) },
					dslw(version, "0315", "0414", "0101", "0314").m_strarrayDbfe, "version " + version);
		}
	}
}
