package de.alsalin.svcheck;

import static de.alsalin.svcheck.ZavCheckTest.rec;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * A DEÜV delivery checked record by record through the public entry calls: VOSZ, DSKO and NCSZ, a
 * DSME Anmeldung with DBME, DBNA and DBAN, and one correct and one faulty record each of DSAE,
 * DSQU, DSBD, DSKK and DSVV. Charset 1, flags 0.
 */
class DuaCheckTest {

	static final String VDAT = "20240615120000";
	static final String EMPF = "12345671";     // receiver, valid check digit
	static final String ABS = "33868451";      // sender, in the Anlage 17 list
	static final String VSNR = "65170880M008"; // Versicherungsnummer, valid check digit
	static final String TS = "20240614100000000000";

	/** DSME version 5 (559 bytes), then DBME (147), DBNA (125) and DBAN (133). */
	static byte[] dsme(String vsnr) {
		return rec(964, 0, "DSMEDEUEV" + ABS, 24, EMPF, 39, "05" + TS + "00" + vsnr, 77, EMPF, 112, EMPF,
				162, "10110000", 170, "JJNJNNNNNN", 183, "N", 188, "N", 190, "00000000000000000000",
				212, "ABC123412345678", 259, ABS, 359, "N",
				559, "DBMEN 202406010000000000 0000001111431044411WN0N000000",
				706, "DBNAMustermann", 740, "Erika",
				831, "DBAND  10115     Berlin", 882, "Hauptstrasse", 915, "12");
	}

	/** Count 0 and no DBFE, or one error whose DBFE line carries the code. */
	static void check(Misc.Return_pfd_svchk_ds_ncsz r, String strCode) {
		if( strCode == null ) {
			assertEquals(0, r.m_iErrorCount);
			assertNull(r.m_strarrayDbfe);
		} else {
			assertEquals(1, r.m_iErrorCount);
			assertEquals("DBFE" + strCode, r.m_strarrayDbfe[0].trim());
			assertEquals(76, r.m_strarrayDbfe[0].length());
		}
	}

	@Test
	void deuevDelivery() {
		Misc.Return_pfd_svchk_vosz v = DuaCheck.pfd_svchk_dua_vosz(1, 0,
				rec(105, 0, "VOSZAGDEU" + EMPF, 24, ABS, 39, "20240614000001", 103, "01"), VDAT);
		assertEquals(0, v.m_iErrorCount);
		assertEquals(3, v.m_iVFMM);
		byte[] vosz = v.m_bytearrayVoszData;

		check(DuaCheck.pfd_svchk_dua_dsko(1, 0, rec(415, 0, "DSKODEUEV" + EMPF, 24, ABS, 39, "04" + TS + "00" + ABS,
				93, "Muster GmbH", 183, "10115", 193, "Berlin", 269, "M", 270, "Max Muster", 300, "030 1234567",
				340, "info@muster.de"), 3, vosz, VDAT), null);
		check(DuaCheck.pfd_svchk_dua_dsme(1, 0, dsme(VSNR), 3, null, VDAT), null);
		// Nationality 439 (Iran), a state outside Europe.
		check(DuaCheck.pfd_svchk_dua_dsme(1, 0, A1CheckTest.with(dsme(VSNR), 167, "439"), 3, null, VDAT), null);
		check(DuaCheck.pfd_svchk_dua_dsme(1, 0, dsme("65170880M009"), 3, null, VDAT), "DSME0083");

		String[][] dsae = { { "12345671", null }, { "12345672", "DSAE0963" } };
		for( String[] c : dsae ) {
			check(DuaCheck.pfd_svchk_dua_dsae(1, 0, rec(213, 0, "DSAEDEUEV" + EMPF, 24, "66667777", 39, "02" + TS + "00" + VSNR + "0A" + c[0],
					170, "JN", 190, "DBAZJ512024050120240531"), 7, null, VDAT), c[1]);
		}
		String[][] dsqu = { { "1", null }, { "0", "DSQU1107" } };
		for( String[] c : dsqu ) {
			check(DuaCheck.pfd_svchk_dua_dsqu(1, 0, rec(190, 0, "DSQU", 9, EMPF, 24, "66667777", 39, "01" + TS + "1" + c[0] + "00",
					170, "JNN"), 7, null, VDAT), c[1]);
		}
		String[][] dsbd = { { "030 1234567", null }, { "030/ABC", "DSBD1225" } };
		for( String[] c : dsbd ) {
			check(DuaCheck.pfd_svchk_dua_dsbd(1, 0, rec(541, 0, "DSBDBTRAG" + EMPF, 24, "66667777", 39, "03" + TS + "00" + ABS,
					78, "20240101", 111, "Muster GmbH", 201, "10115     Berlin", 245, "Hauptstrasse", 278, "12",
					324, "Max Muster", 354, c[0], 516, "NNN123456712345678NN"), 3, null, VDAT), c[1]);
		}
		String[][] dskk = { { "01", null }, { "09", "DSKK1396" } };
		for( String[] c : dskk ) {
			check(DuaCheck.pfd_svchk_dua_dskk(1, 0, rec(315, 0, "DSKKDEUEV" + EMPF, 24, ABS, 39, "02" + TS + "00" + VSNR,
					112, EMPF, 165, c[0], 170, "N", 173, "NJ", 190, "DBNAMustermann", 224, "Erika"), 4, null, VDAT), c[1]);
		}
		String[][] dsvv = { { " ", null }, { "7", "DSVV1572" } };
		for( String[] c : dsvv ) {
			check(DuaCheck.pfd_svchk_dua_dsvv(1, 0, rec(575, 0, "DSVVDEUEV" + EMPF, 24, "66667777", 39, "01" + TS + "00",
					75, "0 " + EMPF, 146, c[0], 171, "JJJ", 200, "DBNAMustermann", 234, "Erika",
					325, "DBGBMustermann", 399, "19800817WHamburg", 442, "DBAND  10115     Berlin", 493, "Hauptstrasse",
					526, "12"), 15, null, VDAT), c[1]);
		}

		byte[] ncsz = rec(63, 0, "NCSZ", 4, new String(vosz, java.nio.charset.StandardCharsets.ISO_8859_1), 53, "0000001501");
		check(DuaCheck.pfd_svchk_dua_ncsz(1, 0, ncsz, 0, vosz, VDAT, 15), null);
	}

	/** DSME: reason 92 with DBME and a DBUV group carrying a UV pay; Personengruppe 127. */
	@Test
	void dsmeUvPayAndGroup127() {
		String h = new String(dsme(VSNR), java.nio.charset.StandardCharsets.ISO_8859_1);
		check(DuaCheck.pfd_svchk_dua_dsme(1, 0, rec(797, 0, h.substring(0, 559), 162, "00092000", 170, "JNNNNJ",
				559, "DBMEN0202301012023123100 0000000000          N0 000000",
				706, "DBUV1", 726, "   15087927       123456              15087927       12345678036000"), 3, null, VDAT), null);
		check(DuaCheck.pfd_svchk_dua_dsme(1, 0, rec(964, 0, h, 162, "127"), 3, null, VDAT), null);
	}

	/** Short DSAE (flag 1), DSVV and DSKK give their errors instead of throwing; DSVV names its own tag. */
	@Test
	void shortDsaeDsvvAndDsvvCharset() {
		Misc.Return_pfd_svchk_ds_ncsz r = DuaCheck.pfd_svchk_dua_dsae(1, 1, rec(172, 0, "DSAEDEUEV" + EMPF, 24, "66667777",
				39, "02" + TS + "00" + VSNR + "0A12345671", 170, "JN"), 7, null, VDAT);
		assertEquals(2, r.m_iErrorCount);
		assertEquals("DBFEDSAE0987 DBFEDSAE0989", r.m_strarrayDbfe[0].trim() + " " + r.m_strarrayDbfe[1].trim());
		byte[] dsvv = rec(180, 0, "DSVVDEUEV" + EMPF, 24, "66667777", 39, "01" + TS + "00", 75, "0 " + EMPF, 171, "JJJ");
		check(DuaCheck.pfd_svchk_dua_dsvv(1, 0, dsvv, 15, null, VDAT), "DSVV1579");
		check(DuaCheck.pfd_svchk_dua_dsvv(2, 0, dsvv, 15, null, VDAT), "DSVV Zeichensatz 2 nicht unterstuetzt");
		// KVTWL DSKK whose DBNA ends inside VORNAME (flag 1)
		check(DuaCheck.pfd_svchk_dua_dskk(1, 1, rec(253, 0, "DSKKDEUEV" + EMPF, 24, ABS, 39, "02" + TS + "00" + VSNR, 112, EMPF, 165, "01",
				170, "N", 173, "NJ", 190, "DBNAMustermann", 224, "Lena"), 6, null, VDAT), null);
	}

	static String res(Misc.Return_pfd_svchk_ds_ncsz r) {
		return A1CheckTest.res(r.m_iErrorCount, r.m_strarrayDbfe);
	}

	/** Records and blocks that end early (flag 1) are read as if padded with blanks, instead of throwing. */
	@Test
	void shortRecordsReadAsPaddedWithBlanks() {
		Misc.Return_pfd_svchk_vosz v = DuaCheck.pfd_svchk_dua_vosz(1, 1, rec(60, 0, "VOSZAGDEU" + EMPF, 24, ABS, 39, "20240614000001"), VDAT);
		assertEquals("1 [DBFEVOSZ0011]", A1CheckTest.res(v.m_iErrorCount, v.m_strarrayDbfe));

		// DSME version 2 without blocks, ending at 184 bytes, or at 187 with a digit at 186
		String v15 = "20150615120000";
		byte[] d2 = A1CheckTest.with(dsme(VSNR), 39, "0220150614100000000000");
		d2 = A1CheckTest.with(d2, 170, "NNNNNNNNNN");
		assertEquals("1 [DBFEDSME0157]", res(DuaCheck.pfd_svchk_dua_dsme(1, 1, java.util.Arrays.copyOf(d2, 184), 3, null, v15)));
		assertEquals("3 [DBFEDSME0215, DBFEDSME0216, DBFEDSME0157]",
				res(DuaCheck.pfd_svchk_dua_dsme(1, 1, java.util.Arrays.copyOf(A1CheckTest.with(d2, 186, "1"), 187), 3, null, v15)));
		// its DBME (46 bytes) ending inside the Taetigkeitsschluessel of Personengruppe 107
		String h2 = new String(d2, 0, 190, java.nio.charset.StandardCharsets.ISO_8859_1);
		assertTrue(res(DuaCheck.pfd_svchk_dua_dsme(1, 1, rec(229, 0, h2, 162, "10750000", 170, "J", 190, "DBMEN 201501012015063000 0100001111431"),
				3, null, v15)).contains("DBFEDBME0441"));

		// DSME version 5 with a DBME holding a second Entgelt above the limit of Rechtskreis Ost only
		String h5 = new String(dsme(VSNR), 0, 559, java.nio.charset.StandardCharsets.ISO_8859_1);
		String dbme = "DBMEN 202401012024123100 0500001111431044411WN1N090000";
		assertFalse(res(DuaCheck.pfd_svchk_dua_dsme(1, 0, rec(706, 0, h5, 162, "10150000", 170, "J", 559, dbme), 3, null, VDAT))
				.contains("DBFEDBME0470"));
		assertTrue(res(DuaCheck.pfd_svchk_dua_dsme(1, 0, rec(706, 0, h5, 162, "10150000", 170, "J", 559, dbme.replace('W', 'O')), 3, null, VDAT))
				.contains("DBFEDBME0470"));
		// the DBME ending before that Entgelt, or a DBKS ending after its indicator 'K': as their blank forms
		assertTrue(res(DuaCheck.pfd_svchk_dua_dsme(1, 1, rec(607, 0, h5, 162, "10150000", 170, "J", 559, dbme.substring(0, 48)), 3, null, VDAT))
				.contains("DBFEDBME0461"));
		byte[] k = rec(926, 0, h5, 112, "98000006", 162, "10150000", 170, "JNNNNNJ", 559, dbme, 706, "DBKSK");
		assertEquals(res(DuaCheck.pfd_svchk_dua_dsme(1, 0, k, 3, null, VDAT)),
				res(DuaCheck.pfd_svchk_dua_dsme(1, 1, java.util.Arrays.copyOf(k, 711), 3, null, VDAT)));

		// a DSBD of version 3 ending at 520 bytes
		assertEquals("3 [DBFEDSBD1236, DBFEDSBD1239, DBFEDSBD1240]", res(DuaCheck.pfd_svchk_dua_dsbd(1, 1, rec(520, 0, "DSBDBTRAG" + EMPF,
				24, "66667777", 39, "03" + TS + "00" + ABS, 78, "20240101", 111, "Muster GmbH", 201, "10115     Berlin", 245, "Hauptstrasse",
				278, "12", 324, "Max Muster", 354, "030 1234567", 516, "NNN1"), 3, null, VDAT)));
	}
}
