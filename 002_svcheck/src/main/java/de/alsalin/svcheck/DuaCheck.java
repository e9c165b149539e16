package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.*;
import static de.alsalin.svcheck.Misc.*;

@SuppressWarnings({"UnusedAssignment", "RedundantIfStatement", "IfCanBeSwitch"})
public class DuaCheck {

	public static final int DUA_VOSZ_LENGTH 				= 105;

	public static final int DUA_DSKO_LENGTH 				= 415;
	public static final int DUA_DSKO_MIN_LENGTH 			= 412;
	public static final int DUA_DSKO_MIN_LENGTH_V2 		= 341;
	public static final int DUA_NCSZ_LENGTH 				= 63;

	public static final int DUA_DSME_LENGTH 				= 190;
	public static final int DUA_DSME_MIN_LENGTH 			= 184;
	public static final int DUA_DSME_LENGTH_V3 		    = 559;
	public static final int DUA_DSME_MIN_LENGTH_V3 		= 360;
	public static final int DUA_DSME_VERSION_LENGTH 	= 41;

	public static final int DUA_DBME_LENGTH 				= 46;
	public static final int DUA_DBME_MIN_LENGTH 			= 35;
	public static final int DUA_DBME_LENGTH_V3 		    = 147;
	public static final int DUA_DBME_MIN_LENGTH_V3 	    = 47;

	public static final int DUA_DBNA_LENGTH 				= 125;
	public static final int DUA_DBNA_MIN_LENGTH 			= 34;
	public static final int DUA_DBGB_LENGTH 				= 117;
	public static final int DUA_DBGB_MIN_LENGTH 			= 82;
	public static final int DUA_DBAN_LENGTH 				= 133;
	public static final int DUA_DBAN_MIN_LENGTH 			= 4;
	public static final int DUA_DBEU_LENGTH 				= 27;
	public static final int DUA_DBEU_MIN_LENGTH 			= 7;

	public static final int DUA_DBUV_MIN_LENGTH_V1 	    = 41;
	public static final int DUA_DBUV_MIN_LENGTH_V2 	    = 20;
	public static final int DUA_DBUV_MIN_LENGTH_V2A 	= 87;

	public static final int DUA_DBKS_LENGTH 				= 220;
	public static final int DUA_DBKS_MIN_LENGTH 			= 5;
	public static final int DUA_DBKS_S_MIN_LENGTH 		= 48;
	public static final int DUA_DBSV_LENGTH 				= 5;
	public static final int DUA_DBVR_LENGTH 				= 20;
	public static final int DUA_DBVR_MIN_LENGTH 			= 8;
	public static final int DUA_DBRG_LENGTH 				= 208;
	public static final int DUA_DBSO_LENGTH 				= 13;

	public static final int DUA_DBKV_LENGTH 				= 82;
	public static final int DUA_DBKV_LENGTH_V254 		= 150;
	public static final int DUA_DBKV_MIN_LENGTH 			= 50;
	public static final int DUA_DBKV_MIN_LENGTH_V254   = 97;

	public static final int DUA_DSAE_MIN_LENGTH 			= 63;
	public static final int DUA_DSAE_LENGTH 				= 190;
	public static final int DUA_DBAZ_LENGTH 				= 23;
	public static final int DUA_DBEZ_LENGTH 				= 41;
	public static final int DUA_DBEZ_MIN_LENGTH 			= 39;

	public static final int DUA_DSQU_MIN_LENGTH 			= 65;
	public static final int DUA_DSQU_LENGTH 				= 190;

	public static final int DUA_DBQD_LENGTH 				= 63;
	public static final int DUA_DBQK_LENGTH 				= 63;
	public static final int DUA_DBQV_LENGTH 				= 63;

	public static final int DUA_DSBD_LENGTH 				= 541;
	public static final int DUA_DSBD_MIN_LENGTH 			= 105;

	public static final int DUA_DBKA_LENGTH 				= 208;
	public static final int DUA_DBKA_MIN_LENGTH 			= 5;
	public static final int DUA_DBPA_LENGTH 				= 208;
	public static final int DUA_DBPA_MIN_LENGTH 			= 139;

	public static final int DUA_DBTN_LENGTH 				= 108;
	public static final int DUA_DBTN_MIN_LENGTH 			= 85;

	public static final int DUA_DSKK_LENGTH 				= 190;
	public static final int DUA_DSKK_MIN_LENGTH 			= 177;

	public static final int DUA_DBMM_LENGTH 				= 22;
	public static final int DUA_DBMS_LENGTH 				= 22;
	public static final int DUA_DBGZ_LENGTH 				= 95;
	public static final int DUA_DBBG_LENGTH 				= 95;

	public static final int DUA_DBBF_MIN_LENGTH 			= 21;
	public static final int DUA_DBBF_BLOCK_LENGTH 		= 20;
	public static final int DUA_DBBF_FEHLER_LENGTH 		= 72;

	public static final int DUA_DBBM_LENGTH 				= 611;
	public static final int DUA_DBBM_MIN_LENGTH 			= 79;

	public static final int DUA_DBFE_MIN_LENGTH 			= 11;

	public static final int DUA_DSVV_LENGTH 				= 200;
	public static final int DUA_DSVV_MIN_LENGTH 			= 174;


	public static final int PFD_SVCHK_DUA_DBFE_LENGTH 		= 76;
	public static final int PFD_SVCHK_DUA_DSKO_FEKZ_POS 	= 62;
	public static final int PFD_SVCHK_DUA_DSKO_FEAN_POS 	= 63;
	public static final int PFD_SVCHK_DUA_DSME_FEKZ_POS 	= 62;
	public static final int PFD_SVCHK_DUA_DSME_FEAN_POS	= 63;
	public static final int PFD_SVCHK_DUA_DSAE_FEKZ_POS	= 62;
	public static final int PFD_SVCHK_DUA_DSAE_FEAN_POS	= 63;
	public static final int PFD_SVCHK_DUA_DSQU_FEKZ_POS	= 62;
	public static final int PFD_SVCHK_DUA_DSQU_FEAN_POS	= 63;
	public static final int PFD_SVCHK_DUA_DSKK_FEKZ_POS	= 62;
	public static final int PFD_SVCHK_DUA_DSKK_FEAN_POS	= 63;

	public static final int DUA_DSBD_VERFAHREN_BTRAG	= 1;
	public static final int DUA_DSBD_VERFAHREN_BTRKS	= 2;
	public static final int DUA_DSBD_VERFAHREN_BTRKV	= 3;
	public static final int DUA_DSBD_VERFAHREN_BTRRV	= 4;

	// Checks one VOSZ record and returns the error count, the detected procedure code, a copy of
	// the record body and, on failure, the formatted error records.
	public static Misc.Return_pfd_svchk_vosz pfd_svchk_dua_vosz(int m_iCharset, int m_iFlags, byte[] m_bytearrayData, String m_strMinVerarbDatum) {

		Misc.Return_pfd_svchk_vosz return_pfd_svchk_vosz = new Misc.Return_pfd_svchk_vosz();
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
	
	
		// A non-null result means the charset check failed; one error is returned and no field is
		// checked.
		return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayVOSZ, PFD_SVCHK_DUA_DBFE_LENGTH);
	
		if (return_pfd_svchk_vosz.m_strarrayDbfe != null) {
			return_pfd_svchk_vosz.m_iErrorCount = 1;
			return return_pfd_svchk_vosz;
		}
	
		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags = m_iFlags;
	
		try {
			return_pfd_svchk_vosz.m_iErrorCount = dua_vosz(svchk, return_pfd_svchk_vosz, m_bytearrayData, m_strMinVerarbDatum);
		}
		catch (Misc.PfdMaxErrorException m_pfdmaxerrorex) {
			// The error limit was reached; the count is fixed at 9 and later errors are not
			// collected.
			return_pfd_svchk_vosz.m_iErrorCount = 9;  /* weitere Fehler werden ignoriert */
		}
	
		// Error records are built only when something failed; otherwise m_strarrayDbfe stays null
		// from the charset check.
		if (return_pfd_svchk_vosz.m_iErrorCount != 0) {
			return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, PFD_SVCHK_DUA_DBFE_LENGTH);
		}
	
		return return_pfd_svchk_vosz;
	}

	// Walks the fixed 105-byte layout field by field: Satzart 0-3, Verbundverfahren 4-8, receiver
	// BBNR 9-16, blank 17-23, sender BBNR 24-31, blank 32-39, date 39-46, Aktenzeichen 47-52,
	// Datensatznummer 53-102, Satzversion 103-104. pC must advance by the full field width even
	// after an error, or every later field is read at the wrong offset.
	static int dua_vosz(Misc.PFD_SVCHK m_svchk, Misc.Return_pfd_svchk_vosz m_return_pfd_svchk_vosz, byte[] m_bytearrayData, String m_strMinVerarbDatum) throws Misc.PfdMaxErrorException {
		int pC = 0;					/* p-Counter */
		int m_iDataLength = 0;		/* Datenlänge (aktuell) */
		int m_iVerbVerfahren = 0;	/* Verbundverfahren */
		boolean m_bVG = false;		/* Vormundschaftsgericht erkannt */
	
		/* Mindest-Verarbeitungsdatum */
		Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(m_strMinVerarbDatum);
	
		// Reset first so an early return on the length check reports procedure 0.
		m_return_pfd_svchk_vosz.m_iVFMM = 0;
	
		m_iDataLength = m_bytearrayData.length;
	
		// The reported length is always the expected 105. A shorter record is accepted only with
		// flag bit 1, and is then read from a copy padded with blanks; a longer one only with flag
		// bit 2. Otherwise error 13 ends the check before any field is read.
		if (m_iDataLength != DUA_VOSZ_LENGTH) {
			m_return_pfd_svchk_vosz.m_iDataLength = DUA_VOSZ_LENGTH;
			if (m_iDataLength < DUA_VOSZ_LENGTH) {
				if ((m_svchk.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(m_svchk, 13);
				}
				m_bytearrayData = Misc.pfd_svchk_cpy(m_bytearrayData, 0, m_iDataLength, DUA_VOSZ_LENGTH);
			}
			else {
				if ((m_svchk.m_iFlags & 2) == 0) {
					return Misc.pfd_svchk_add_error(m_svchk, 13);
				}
			}
		}
	
	
		/* Satzart */
		if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayVOSZ, 0, 4) != 0) {
			DUA_ADD_ERROR(m_svchk, 0);
		}
		pC+=4;
	
	
		/* Verbundverfahren */
		if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayAGDEU, 0, 5) == 0) {
			m_iVerbVerfahren = 3;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKVDEU, 0, 5) == 0) {
			m_iVerbVerfahren = 4;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayAGTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 15;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTAG, 0, 5) == 0) {
			m_iVerbVerfahren = 37;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayWLTKV, 0, 5) == 0) {
			m_iVerbVerfahren = 5;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKVTWL, 0, 5) == 0) {
			m_iVerbVerfahren = 6;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKVTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 7;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTKV, 0, 5) == 0) {
			m_iVerbVerfahren = 38;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayWLTKV, 0, 5) == 0) {
			m_iVerbVerfahren = 5;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayWLTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 24;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTWL, 0, 5) == 0) {
			m_iVerbVerfahren = 46;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBATRV, 0, 5) == 0) {
			m_iVerbVerfahren = 8;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTBA, 0, 5) == 0) {
			m_iVerbVerfahren = 39;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKTTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 9;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTKT, 0, 5) == 0) {
			m_iVerbVerfahren = 40;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBWTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 10;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTBW, 0, 5) == 0) {
			m_iVerbVerfahren = 41;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBZTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 11;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTBZ, 0, 5) == 0) {
			m_iVerbVerfahren = 42;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayPVTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 12;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTBV, 0, 5) == 0) {
			m_iVerbVerfahren = 47;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKSTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 13;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTKS, 0, 5) == 0) {
			m_iVerbVerfahren = 44;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKSTKV, 0, 5) == 0) {
			m_iVerbVerfahren = 16;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKVTKS, 0, 5) == 0) {
			m_iVerbVerfahren = 17;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBFTDS, 0, 5) == 0) {
			m_iVerbVerfahren = 18;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayDSTBF, 0, 5) == 0) {
			m_iVerbVerfahren = 19;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearraySOTBF, 0, 5) == 0) {
			m_iVerbVerfahren = 20;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBFTSO, 0, 5) == 0) {
			m_iVerbVerfahren = 21;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayUETBF, 0, 5) == 0) {
			m_iVerbVerfahren = 22;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBFTUE, 0, 5) == 0) {
			m_iVerbVerfahren = 23;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayZFTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 14;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTZF, 0, 5) == 0) {
			m_iVerbVerfahren = 45;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBDTKV, 0, 5) == 0) {
			m_iVerbVerfahren = 25;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayKVTBD, 0, 5) == 0) {
			m_iVerbVerfahren = 36;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayZSTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 73;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayRVTZS, 0, 5) == 0) {
			m_iVerbVerfahren = 74;
		}
		else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBVTRV, 0, 5) == 0) {
			m_iVerbVerfahren = 82;
		}
		else {
			// Jumps from offset 4 to 24 to look at the sender BBNR before any procedure is known;
			// line 299 steps back so the next comparisons read the procedure field again.
			pC += 20;
			if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearray17625773, 0, 8) == 0) {
				m_bVG = true;
			}
			pC -= 20;
			if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayAGBVD, 0, 5) == 0) {
				m_bVG = true;
				m_iVerbVerfahren = 55;
			}
			else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayAGBVB, 0, 5) == 0) {
				m_bVG = true;
				m_iVerbVerfahren = 54;
			}
			else if (Misc.pfd_svchk_cmp(m_bytearrayData, pC, Misc.m_bytearrayBVAGD, 0, 5) == 0) {
				m_bVG = true;
				m_iVerbVerfahren = 59;
			}
			else { 
				// An unknown procedure is reported as error 14 when the sender field matched
				// above, otherwise as error 1; in both cases the procedure code stays 0.
				if (m_bVG == true) {
					/* &VG */
					DUA_ADD_ERROR(m_svchk, 14);
				}
				else {
					m_iVerbVerfahren = 0;
					DUA_ADD_ERROR(m_svchk, 1);
				}
			}
		}
	
		m_return_pfd_svchk_vosz.m_iVFMM = m_iVerbVerfahren;
	
	
		/* holen Vosz-Daten */
		m_return_pfd_svchk_vosz.m_bytearrayVoszData = new byte[49];
	
		// Copies bytes 4 to 52, i.e. Verbundverfahren through Aktenzeichen (5+8+7+8+7+8+6 = 49),
		// so at least 53 bytes must be present at this point.
		for (int i9 = 0; i9 < 49; i9++) {
			m_return_pfd_svchk_vosz.m_bytearrayVoszData[i9] = m_bytearrayData[pC + i9];
		}
	
		pC += 5;	/* pC = 9 */
	
	
		/* BBNR Empfänger */
		int m_iBbnr = Misc.pfd_svchk_get_bbnr(m_bytearrayData, pC, 8);
	
		if (m_iBbnr == -1) {
			DUA_ADD_ERROR(m_svchk, 2);
		}
		else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101L && m_bytearrayData[pC] == 'A') {
			if (m_iVerbVerfahren == 3 || m_iVerbVerfahren == 15) {
				if (Misc.pfd_svchk_special_betrnr(m_iBbnr, 0) != 0) {
					DUA_ADD_ERROR(m_svchk, 3);
				}
			}
		}
		else if (Misc.pfd_svchk_betrnr(m_iBbnr, 1L, 0) != 0) {
			DUA_ADD_ERROR(m_svchk, 2);
		}
		else if ((m_svchk.m_iFlags & 4) != 0) {
			if (m_iVerbVerfahren == 3 || m_iVerbVerfahren == 15 || m_iVerbVerfahren == 73 || m_iVerbVerfahren == 55) {
				if (Misc.pfd_svchk_is_evpt_bbnr(m_iBbnr) == false) {
					DUA_ADD_ERROR(m_svchk, 2);
				}
			}
			else if (m_iBbnr != 99300001 && m_iBbnr != 99300222) {	/* DEUDAT */
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
		else if (m_iVerbVerfahren >= 37 && m_iVerbVerfahren <= 47) {
			if ((m_svchk.m_iFlags & 4) != 0) {
				if (m_iBbnr != 99300410 && m_iBbnr != 90209055) {
					DUA_ADD_ERROR(m_svchk, 2);
				}
			}
			else if (m_iBbnr != 66667777 && m_iBbnr != 90209055) {
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
		else if (m_iVerbVerfahren == 8) {	/* Verfahren 8 */
			if ((m_svchk.m_iFlags & 4) != 0) {
				if (m_iBbnr != 99300330) {
					DUA_ADD_ERROR(m_svchk, 2);
				}
			}
			else if (m_iBbnr != 76641777) {
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
		else if (m_iVerbVerfahren == 10) {	/* Verfahren 10 */
			// The required receiver for procedure 10 depends on whether the processing date is
			// before 20160101.
			if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101L) {
				if (m_iBbnr != 32349289) {
					DUA_ADD_ERROR(m_svchk, 2);
				}
			}
			else {
				if (m_iBbnr != 2370320) {
					DUA_ADD_ERROR(m_svchk, 2);
				}
			}
		}
		else if (m_iVerbVerfahren == 11) {	/* Verfahren 11 */
			if (m_iBbnr != 38065304) {
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
		else if (m_iVerbVerfahren == 18) {	/* Verfahren 18 */
			if (m_iBbnr != 90209055) {
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
		else if (m_iVerbVerfahren == 19) {
			if ((m_svchk.m_iFlags & 4) != 0) {
				if (m_iBbnr != 99300410) {
					DUA_ADD_ERROR(m_svchk, 2);
				}
			}
			else if (m_iBbnr != 66667777) {
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
		else if (m_iVerbVerfahren == 22) {	/* Verfahren 22 */
			if (m_iBbnr != 98503184) {
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
		else if (m_iVerbVerfahren == 14) {	/* Verfahren 14 */
			if (m_iBbnr != 2998824) {
				DUA_ADD_ERROR(m_svchk, 2);
			}
		}
	
		// pC becomes 17, the start of the blank field.
		pC += 8;
	
	
		/* Check: Leerfeld nach BBNR Empfänger */
		if (Misc.pfd_svchk_is_empty(m_bytearrayData, pC, 7) == false) {
			DUA_ADD_ERROR(m_svchk, 2);
		}
		// pC becomes 24, the sender BBNR.
		pC+=7;

		/* BBNR Sender */
		m_iBbnr = Misc.pfd_svchk_get_bbnr(m_bytearrayData, pC, 8);
	
		if (m_iBbnr == -1) {
			if (m_bVG == true) {
				DUA_ADD_ERROR(m_svchk, 15);
			}
			else {
				DUA_ADD_ERROR(m_svchk, 4);
			}
		}
		else if ((m_svchk.m_iFlags & 4) != 0) {
			if (m_iVerbVerfahren == 3 || m_iVerbVerfahren == 15 || m_iVerbVerfahren == 73 || m_iVerbVerfahren == 55) {
				if (m_iBbnr != 99300001 && m_iBbnr != 99300222) {
					DUA_ADD_ERROR(m_svchk, 4);
				}
			}
			else if (Misc.pfd_svchk_is_evpt_bbnr(m_iBbnr) == false) {
				DUA_ADD_ERROR(m_svchk, 4);
			}
		}
		else {
			if (m_iVerbVerfahren == 3) {
				if (Misc.pfd_svchk_is_anl17bbnr(m_iBbnr, return_pfd_svchk_get_verarbdate.m_iVerarbDate, m_svchk.m_iFlags) == false) {
					DUA_ADD_ERROR(m_svchk, 5);
				}
			}
			else if (m_iVerbVerfahren == 55) {
				if (m_iBbnr != 17625773) {
					DUA_ADD_ERROR(m_svchk, 16);
				}
			}
			else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101L && m_bytearrayData[pC] == 'A') {
				if (Misc.pfd_svchk_special_betrnr(m_iBbnr, 0) != 0) {
					DUA_ADD_ERROR(m_svchk, 6);
				}
			}
			else if (Misc.pfd_svchk_betrnr(m_iBbnr, 1L, 0) != 0) {
				// A failed sender number is reported as 15 when the record was flagged with m_bVG,
				// otherwise as 4.
				if (m_bVG == true) {
					DUA_ADD_ERROR(m_svchk, 15);
				}
				else {
					DUA_ADD_ERROR(m_svchk, 4);
				}
			}
		}
	
		// pC becomes 32, the blank field after the sender.
		pC += 8;
	
	
		/* Check: Leerfeld nach BBNR Sender */
		if (Misc.pfd_svchk_is_empty(m_bytearrayData, pC, 7) == false) {
			DUA_ADD_ERROR(m_svchk, 4);
		}
		// pC becomes 39, the date.
		pC+=7;
	
	
		/* Check: Datum Verfahrensanlass */
	
		if (Misc.pfd_svchk_is_num(m_bytearrayData, pC, 8) == false) {
			DUA_ADD_ERROR(m_svchk, 7);
		}
		else {
			int m_iDatum = Misc.pfd_svchk_get_date(m_bytearrayData, pC, 1);
	
			if (m_iDatum == -1) {
				DUA_ADD_ERROR(m_svchk, 8);
			}
			else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1) {
				// The date must not be later than the processing date nor earlier than six months
				// before it; without a valid processing date only the calendar check applies.
				if (m_iDatum > return_pfd_svchk_get_verarbdate.m_iVerarbDate || m_iDatum < Misc.pfd_svchk_sub_6months(return_pfd_svchk_get_verarbdate.m_iVerarbDate)) {
					DUA_ADD_ERROR(m_svchk, 8);
				}
			}
		}
		// pC becomes 47, the Aktenzeichen.
		pC+=8;
	
	
		/* Check: Aktenzeichen */
	
		if (Misc.pfd_svchk_is_num(m_bytearrayData, pC, 6) == false) {
			DUA_ADD_ERROR(m_svchk, 9);
		}
		// pC becomes 53, the Datensatznummer.
		pC+=6;
	
	
		/* Check: Datensatznummer */
		pC+=50;		/* wird nicht geprüft */
	
	
		/* Check: Satzversion */
	
		if (Misc.pfd_svchk_is_num(m_bytearrayData, pC, 2) == false) {
			DUA_ADD_ERROR(m_svchk, 11);
		}
		else if (m_bytearrayData[pC] != '0' || m_bytearrayData[pC+1] != '1') {
			DUA_ADD_ERROR(m_svchk, 12);
		}
		// pC becomes 105, the end of the fixed layout.
		pC+=2;
	
	
		/* Check: EXT-Feld und Satzlänge > 105 */
	
		if (m_iDataLength > DUA_VOSZ_LENGTH) {
			// Every byte past 105 must be a space. For a 110-byte record, offsets 105 to 109 are
			// checked, and the first non-space returns error 13 at once.
			for (m_iDataLength -= DUA_VOSZ_LENGTH; m_iDataLength > 0; m_iDataLength--, pC++) {
				if (m_bytearrayData[pC] != ' ') {
					return Misc.pfd_svchk_add_error(m_svchk, 13);
				}
			}
		}
	
	
		return m_svchk.m_iErrorCount;
	}

	/**
	 * <h1>pfd_svchk_dua_ncsz</h1>
	 * Prueft <code>COPROW</code> auf NCSZ-Format.
	 * <dl compact="true"><dt><code><b>R&uuml;ckgabe-Parameter</b></code></dt><dd>
	 * <i>dbfe</i><br>
	 * Fehlertexte, falls Fehler gefunden wurden.<br>
	 * </dd></dl>
	 * <dl compact="true"><dt><code><b>R&uuml;ckgabe-Wert</b></code></dt><dd>
	 * <ul>
	 *   <li><code>m_iErrorCount > 0</code>: Anzahl Fehler.</li>
	 *   <li><code>m_iErrorCount == 0</code>: kein Fehler in <code>COPROW</code>.</li>
	 * </ul>
	 * </dd></dl>
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_ncsz
									(int charset, int flags, byte[] coprow, int verarbnr, byte[] verarbtag,
									 String verarbdat, int versnr)
	{
		// The charset check runs first; on failure its texts come back with count 1 and the record
		// is not read. If the error-limit exception ends the check early, the count becomes 9.
		// Texts are written only for a non-zero count.
		Misc.Return_pfd_svchk_ds_ncsz ret =
			new Misc.Return_pfd_svchk_ds_ncsz();
		Misc.PFD_SVCHK svchk;

		/**
		 * Zeichensatz pruefen.
		 */
		if ((ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayNCSZ, 76)) != null) {
			ret.m_iErrorCount = 1;
			return ret;
		}

		svchk = new Misc.PFD_SVCHK();
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;

		/**
		 * Pruefung durchfuehren.
		 */
		try
		{
			ret.m_iErrorCount = dua_ncsz(svchk, ret, coprow, verarbtag, versnr);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);
		}

		return ret;
	}

	/**
	 * Checks one NCSZ record field by field and returns svchk's error count. size advances by each
	 * width even when a field fails, keeping later fields aligned.
	 */
	static int dua_ncsz(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz result,
						byte[] ds, byte[] verarbtag, int versnr)
				throws Misc.PfdMaxErrorException
	{
		int size = 0;
		int length = ds.length;

		// 63 = 4+5+15+15+8+6+8+2, the field widths below. m_iDataLength reports the expected
		// length whenever the actual one differs.
		if (length != 63) {
			result.m_iDataLength = 63;
			/* laengere Saetze nur mit Flag 2 (Leerzeichen am Ende) */
			if ((length <= 63) || ((svchk.m_iFlags & 2) == 0)) {
				return Misc.pfd_svchk_add_error(svchk, 1640);
			}
		}

		if (Misc.pfd_svchk_cmp(ds, size, Misc.m_bytearrayNCSZ, 0, 4) != 0) {
			DUA_ADD_ERROR(svchk, 1628);
		}
		size += 4;

		// verarbtag lines up with the record minus its 4-byte identifier: its offsets 0, 5, 20, 35
		// and 43 match ds offsets 4, 9, 24, 39 and 47, so it must hold at least 49 bytes.
		if (verarbtag != null) {
			if (Misc.pfd_svchk_cmp(verarbtag, 0, ds, size, 5) != 0) {
				DUA_ADD_ERROR(svchk, 1629);
			}
			size += 5;

			if (Misc.pfd_svchk_cmp(verarbtag, 5, ds, size, 15) != 0) {
				DUA_ADD_ERROR(svchk, 1630);
			}
			size += 15;

			if (Misc.pfd_svchk_cmp(verarbtag, 20, ds, size, 15) != 0) {
				DUA_ADD_ERROR(svchk, 1631);
			}
			size += 15;

			if (!Misc.pfd_svchk_is_num(ds, size, 8)) {
				DUA_ADD_ERROR(svchk, 1633);
			}
			if (Misc.pfd_svchk_cmp(verarbtag, 35, ds, size, 8) != 0) {
				DUA_ADD_ERROR(svchk, 1632);
			}
			size += 8;

			if (!Misc.pfd_svchk_is_num(ds, size, 6)) {
				DUA_ADD_ERROR(svchk, 1635);
			}
			if (Misc.pfd_svchk_cmp(verarbtag, 43, ds, size, 6) != 0) {
				DUA_ADD_ERROR(svchk, 1634);
			}
			size += 6;
		} else {
			size += 5;
			size += 15;
			size += 15;
			if (!Misc.pfd_svchk_is_num(ds, size, 8)) {
				DUA_ADD_ERROR(svchk, 1633);
			}
			size += 8;

			if (!Misc.pfd_svchk_is_num(ds, size, 6)) {
				DUA_ADD_ERROR(svchk, 1635);
			}
			size += 6;
		}

		if (!Misc.pfd_svchk_is_num(ds, size, 8)) {
			DUA_ADD_ERROR(svchk, 1637);
		}
		// versnr 0 turns off the comparison; the numeric test still runs.
		if ((versnr != 0) && (Misc.pfd_svchk_get_int(ds, size, 8) != versnr)) {
			DUA_ADD_ERROR(svchk, 1636);
		}
		size += 8;

		if (!Misc.pfd_svchk_is_num(ds, size, 2)) {
			DUA_ADD_ERROR(svchk, 1639);
		} else {
			if ((ds[size] != '0') || (ds[size + 1] != '1')) {
				DUA_ADD_ERROR(svchk, 1638);
			}
		}
		size += 2;

		// Extra bytes get here only under flag 2 and must all be spaces. The first other byte ends
		// the check.
		if (length > 63) {
			length -= 63;
			while (length > 0) {
				if (ds[size] != 0x20) {
					return Misc.pfd_svchk_add_error(svchk, 1640);
				}
				length--;
				size++;
			}
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * <h1>pfd_svchk_dua_dsko</h1>
	 * Prueft <code>COPROW</code> auf DSKO-Format.
	 * <dl compact="true"><dt><code><b>Eingabe-Parameter</b></code></dt><dd>
	 * <i>coprow</i><br>
	 * Bytearray der Laenge 415 (mit Zusatzbloecken entsprechend laenger).<br>
	 * <i>dsko</i><br>
	 * Kennung der Datensatzart.<br>
	 * <i>verarbtag</i><br>
	 * Vergleichsdaten oder <code>null</code>.<br>
	 * <i>verarbdat</i><br>
	 * Verarbeitungsdatum.<br>
	 * </dd></dl><dl compact="true"><dt><code><b>R&uuml;ckgabe-Parameter</b></code></dt><dd>
	 * <i>dbfe</i><br>
	 * Fehlertexte, falls Fehler gefunden wurden.<br>
	 * </dd></dl>
	 * <dl compact="true"><dt><code><b>R&uuml;ckgabe-Wert</b></code></dt><dd>
	 * <ul>
	 *   <li><code>m_iErrorCount > 0</code>: Anzahl Fehler.</li>
	 *   <li><code>m_iErrorCount == 0</code>: kein Fehler in <code>COPROW</code>.</li>
	 * </ul>
	 * </dd></dl>
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsko
						  (int charset, int flags,
						   byte[] coprow, int dsko, byte[] verarbtag, String verarbdat)
	{
		Misc.PFD_SVCHK svchk;
		// Same sequence as pfd_svchk_dua_ncsz: charset first, then the record check.
		Misc.Return_pfd_svchk_ds_ncsz ret =
			new Misc.Return_pfd_svchk_ds_ncsz();

		/**
		 * Zeichensatz pruefen.
		 */
		if ((ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSKO, 76)) != null) {
			ret.m_iErrorCount = 1;
			return ret;
		}

		svchk = new Misc.PFD_SVCHK();
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;

		/**
		 * Pruefung durchfuehren.
		 */
		try
		{
			ret.m_iErrorCount = dua_dsko(svchk, ret, coprow, dsko, verarbtag, verarbdat);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);
		}

		return ret;
	}

	/**
	 * Checks a DSKO record of 415 bytes plus 76 per supplementary block. size advances by each
	 * field's width even after a failed check, so every later offset stays fixed.
	 */
	static int dua_dsko(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz result,
						 byte[] coprow, int dsko,
						 byte[] verarbtag, String verarbdat)
			  throws Misc.PfdMaxErrorException
	{
		Misc.Return_pfd_svchk_get_verarbdate verarb;

		int size = 0;
		int length = coprow.length;
		int restlen = coprow.length;
		int linec1 = 0;
		int proverf = 1;
		int dbfe = -1;
		int sndrang = -1;
		int ktnr;
		int emailrc;
		byte[] buf;

		verarb = Misc.pfd_svchk_get_verarbdate(verarbdat);

		if (length != 415) {
			result.m_iDataLength = 415;
			if (length < 415) {
				/* kuerzere Saetze (mind. 341 Bytes) nur mit Flag 1 */
				if (((svchk.m_iFlags & 1) == 0) || (length < 341)) {
					return Misc.pfd_svchk_add_error(svchk, 41);
				}
			} else if ((svchk.m_iFlags & 2) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 41);
			}
		}

		if (Misc.pfd_svchk_cmp(coprow, size, Misc.m_bytearrayDSKO, 0, 4) != 0) {
			DUA_ADD_ERROR(svchk, 42);
		}
		size += 4;

		// The first group of kinds is always accepted, the next two only outside their date
		// ranges, and unknown kinds fail. 0x37 and 0x3B switch the sender and cost-bearer fields
		// to the 15-byte compare layout.
		switch (dsko)
		{
			case 0x03:
			case 0x04:
			case 0x05:
			case 0x06:
			case 0x07:
			case 0x0A:
			case 0x0F:
			case 0x25:
			case 0x26:
			case 0x29:
			case 0x49:
			case 0x4A:
				break;

			case 0x08:
			case 0x0B:
			case 0x0D:
			case 0x0E:
			case 0x10:
			case 0x12:
			case 0x13:
			case 0x14:
			case 0x16:
			case 0x17:
			case 0x27:
			case 0x2C:
			case 0x2D:
				if (verarb.m_iVerarbDate >= 20160101) {
					DUA_ADD_ERROR(svchk, 17);
				}
				break;

			case 0x09:
			case 0x0C:
			case 0x28:
			case 0x2B:
				if ((verarb.m_iVerarbDate >= 20160101) &&
					(verarb.m_iVerarbDate < 20170101)) {
					DUA_ADD_ERROR(svchk, 17);
				}
				break;

			case 0x37:
			case 0x3B:
				linec1 = 1;
				break;

			default:
				DUA_ADD_ERROR(svchk, 17);
				break;
		}

		if (Misc.pfd_svchk_cmp(coprow, size, Misc.m_bytearrayDEUEV, 0, 5) != 0) {
			DUA_ADD_ERROR(svchk, 43);
		}
		size += 5;

		if ((verarbtag != null) &&
			(Misc.pfd_svchk_cmp(verarbtag, 5, coprow, size, 15) != 0)) {
			DUA_ADD_ERROR(svchk, 44);
		}
		size += 15;


		// sndrang holds the sender number here and is reused below for the count of supplementary
		// blocks. Both layouts of this field take 15 bytes, so later offsets match.
		sndrang = Misc.pfd_svchk_get_bbnr(coprow, size, 8);
		if (linec1 == 0) {
			if (sndrang == -1) {
				DUA_ADD_ERROR(svchk, 45);
			} else if ((verarb.m_iVerarbDate >= 20180101) && (coprow[size] == 'A')) {
				if (0 != Misc.pfd_svchk_special_betrnr(sndrang, 0)) {
					DUA_ADD_ERROR(svchk, 45);
				}
			} else if (Misc.pfd_svchk_betrnr(sndrang, 1, 0) != 0) {
				DUA_ADD_ERROR(svchk, 45);
			} else if ((svchk.m_iFlags & 4) != 0) {
				if ((dsko == 0x03) || (dsko == 0x0F) ||
					(dsko == 0x49) || (dsko == 0x37)) {
					if ((sndrang != 99300001) &&
						(sndrang != 99300222)) {
						DUA_ADD_ERROR(svchk, 45);
					}
				} else if (Misc.pfd_svchk_is_evpt_bbnr(sndrang) == false) {
					DUA_ADD_ERROR(svchk, 45);
				}
			}
			size += 8;

			if (Misc.pfd_svchk_is_empty(coprow, size, 7) == false) {
				DUA_ADD_ERROR(svchk, 45);
			}
			size += 7;
		} else {
			if (verarbtag != null) {
				if (Misc.pfd_svchk_cmp(verarbtag, 20, coprow, size, 15) != 0) {
					DUA_ADD_ERROR(svchk, 54);
				}
			}
			size += 15;
		}

		/*
		 * Proverfahren
		 */
		if (Misc.pfd_svchk_is_num(coprow, size, 2) == false) {
			DUA_ADD_ERROR(svchk, 18);
		} else {
			proverf = Misc.pfd_svchk_get_int(coprow, size, 2);
			if (proverf == 2) {
				/*
				 * Wert 02 nur bis 31.03.2016 zulaessig.
				 */
				if (verarb.m_iVerarbDate > 20160331) {
					DUA_ADD_ERROR(svchk, 19);
				}
			} else if (proverf == 4) {
				/*
				 * Wert 04 erst ab 01.01.2016 zulaessig.
				 */
				if (verarb.m_iVerarbDate < 20160101) {
					DUA_ADD_ERROR(svchk, 19);
				}
			} else {
				DUA_ADD_ERROR(svchk, 19);
			}
		}
		size += 2;

		// A shortened record may end inside the trailing fields only with procedure 04, which has
		// 2 blanks there. Every other procedure needs at least 412 bytes: 340 fixed, 70 E-MAIL and
		// the two one-letter fields.
		if ((proverf < 4) && (length < 412)) {
			return Misc.pfd_svchk_add_error(svchk, 41);
		}

		if (Misc.pfd_svchk_is_num(coprow, size, 20) == false) {
			// The 20 bytes are date (8), time (6) and LfdNrKK (6); the numeric branch advances by
			// the same total.
			size += 20;
			DUA_ADD_ERROR(svchk, 20);
		} else {
			int csdate;
			int cstime;
			int vdate;

			/*
			 * Datum
			 */
			csdate = Misc.pfd_svchk_get_date(coprow, size, 1);
			if (csdate == -1) {
				DUA_ADD_ERROR(svchk, 21);
			} else {
				// These comparisons are skipped when m_iVerarbDate is -1.
				if (verarb.m_iVerarbDate != -1) {
					if ((verarb.m_iVerarbDate < 20090101) &&
						(csdate > 20080531) &&
						(proverf < 2)) {
						DUA_ADD_ERROR(svchk, 24);
					}

					if (csdate > verarb.m_iVerarbDate) {
						DUA_ADD_ERROR(svchk, 22);
					}

					if (linec1 != 0) {
						if (verarbtag != null) {
							vdate = Misc.pfd_svchk_get_date(verarbtag, 35, 1);
							if (vdate != -1) {
								if (csdate > vdate) {
									DUA_ADD_ERROR(svchk, 56);
								}
							}
						}
					}
				}
			}
			size += 8;

			/*
			 * Uhrzeit
			 */
			cstime = Misc.pfd_svchk_get_time(coprow, size);
			if (cstime == -1) {
				DUA_ADD_ERROR(svchk, 23);
			} else {
				// The time is compared only when the record date equals the processing date. A
				// later time that day gets the same code as a later date.
				if ((verarb.m_iVerarbDate != -1) &&
					(verarb.m_iVerarbTime != -1) &&
					(csdate == verarb.m_iVerarbDate) &&
					(cstime > verarb.m_iVerarbTime)) {
					DUA_ADD_ERROR(svchk, 22);
				}
			}
			size += 6;

			/*
			 * LfdNrKK
			 */
			size += 6;
		}


		/*
		 * Kennzeichen Zusatzblatt
		 */
		if (Misc.pfd_svchk_is_num(coprow, size, 1) == false) {
			dbfe = 0;
			DUA_ADD_ERROR(svchk, 25);
		} else {
			// An invalid flag is reset to 0, so the block-count check treats the record as having
			// no supplementary sheet.
			dbfe = coprow[size] - '0';
			if ((dbfe != 0) && (dbfe != 1)) {
				dbfe = 0;
				DUA_ADD_ERROR(svchk, 26);
			}
			if (((dsko == 0x03) || (dsko == 0x37)) && (dbfe != 0)) {
				if (dsko == 0x37) {
					DUA_ADD_ERROR(svchk, 53);
				} else {
					DUA_ADD_ERROR(svchk, 46);
				}
			}
		}
		size += 1;

		/*
		 * Anzahl Zusatzbloecke
		 */
		if (Misc.pfd_svchk_is_num(coprow, size, 1) == false) {
			sndrang = 0;
			DUA_ADD_ERROR(svchk, 27);
		} else {
			// From here sndrang is the number of supplementary blocks (0 to 9), used up by the
			// loop at the end.
			sndrang = coprow[size] - '0';
			if (dbfe == 0) {
				if (sndrang != 0) {
					DUA_ADD_ERROR(svchk, 28);
				}
			} else {
				if (sndrang == 0) {
					DUA_ADD_ERROR(svchk, 47);
				}
				if (dsko == 0x37) {
					DUA_ADD_ERROR(svchk, 55);
				}
			}
		}
		size += 1;

		/*
		 * Kostentraegernummer
		 */
		if (linec1 == 0) {
			ktnr = Misc.pfd_svchk_get_bbnr(coprow, size, 8);
			if (ktnr == -1) {
				DUA_ADD_ERROR(svchk, 49);
			} else if ((verarb.m_iVerarbDate >= 20180101) && (coprow[size] == 'A')) {
				if (0 != Misc.pfd_svchk_special_betrnr(ktnr, 0)) {
					DUA_ADD_ERROR(svchk, 49);
				}
			} else if (Misc.pfd_svchk_betrnr(ktnr, 1, 0) != 0) {
				DUA_ADD_ERROR(svchk, 49);
			}
			size += 8;

			if (Misc.pfd_svchk_is_empty(coprow, size, 7) == false) {
				DUA_ADD_ERROR(svchk, 49);
			}
			size += 7;
		} else {
			if (verarbtag != null) {
				if (Misc.pfd_svchk_cmp(coprow, size, verarbtag, 5, 15) != 0) {
					DUA_ADD_ERROR(svchk, 57);
				}
			}
			size += 15;
		}
		size += 7;
		size += 8;

		/*
		 * Kostentraegername
		 */
		if (Misc.pfd_svchk_is_empty(coprow, size, 30)) {
			DUA_ADD_ERROR(svchk, 29);
		}
		size += 30;
		size += 30;
		size += 30;

		if (Misc.pfd_svchk_is_empty(coprow, size, 10)) {
			DUA_ADD_ERROR(svchk, 30);
		}
		size += 10;

		if (Misc.pfd_svchk_is_empty(coprow, size, 34)) {
			DUA_ADD_ERROR(svchk, 31);
		}
		size += 34;
		size += 33;
		size += 9;

		if ((coprow[size] != 'M') && (coprow[size] != 'W')) {
			DUA_ADD_ERROR(svchk, 32);
		}
		size += 1;

		if (Misc.pfd_svchk_is_empty(coprow, size, 30)) {
			DUA_ADD_ERROR(svchk, 33);
		}
		size += 30;

		if (Misc.pfd_svchk_is_empty(coprow, size, 20)) {
			DUA_ADD_ERROR(svchk, 34);
		}
		size += 20;
		size += 20;

		/* verbleibende Laenge ab Feld E-MAIL; fehlende Bytes werden per Kopie aufgefuellt */
		restlen -= 340;

		/*
		 * E-MAIL
		 */
		buf = (restlen < 70) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 70) : null;
		emailrc = Misc.pfd_svchk_email
					(
					 (buf != null) ? buf : coprow,
					 (buf != null) ? 0 : size, 70, svchk.m_iCharset);
		if (emailrc == -1) {
			DUA_ADD_ERROR(svchk, 35);
		} else if (emailrc == -2) {
			DUA_ADD_ERROR(svchk, 36);
		} else if (emailrc == -3) {
			DUA_ADD_ERROR(svchk, 37);
		}
		size += 70;
		restlen -= 70;

		/*
		 * Prozessdatenverschluesselung
		 */
		if (proverf < 4) {
			buf = (restlen < 1) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 1) : null;
			if (((buf != null) ? buf[0] : coprow[size]) != 'J') {
				if (((buf != null) ? buf[0] : coprow[size]) != 'N') {
					DUA_ADD_ERROR(svchk, 38);
				}
			}
			size += 1;
			restlen -= 1;

			buf = (restlen < 1) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 1) : null;
			if ((((buf != null) ? buf[0] : coprow[size]) != 'J') &&
				(((buf != null) ? buf[0] : coprow[size]) != 'N') &&
				(((buf != null) ? buf[0] : coprow[size]) != 'K') &&
				(((buf != null) ? buf[0] : coprow[size]) != 'P')) {
				DUA_ADD_ERROR(svchk, 39);
			} else if (((buf != null) ? buf[0] : coprow[size]) == 'N') {
				/* 'N' nur bis 31.05.2011 zulaessig */
				if (verarb.m_iVerarbDate >= 20110601) {
					DUA_ADD_ERROR(svchk, 39);
				}
			} else if (linec1 == 1) {
				/* ab 01.06.2011 nur noch 'K' oder 'P' zulaessig */
				if (verarb.m_iVerarbDate >= 20110601) {
					if (((buf != null) ? buf[0] : coprow[size]) != 'K') {
						if (((buf != null) ? buf[0] : coprow[size]) != 'P') {
							DUA_ADD_ERROR(svchk, 39);
						}
					}
				}
			}
			size += 1;
			restlen -= 1;
		} else {
			buf = (restlen < 2) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 2) : null;
			if (Misc.pfd_svchk_is_empty(buf != null ? buf : coprow, buf != null ? 0 : size, 2) == false) {
				DUA_ADD_ERROR(svchk, 40);
			}

			size += 2;
			restlen -= 2;
		}

		buf = (restlen < 3) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 3) : null;
		if (Misc.pfd_svchk_is_empty(buf != null ? buf : coprow, buf != null ? 0 : size, 3) == false) {
			DUA_ADD_ERROR(svchk, 40);
		}

		size += 3;
		length = coprow.length - size;


		/* Datenfelder Zusatzblock */
		if (length > 0) {
			if (dbfe > 0) {
				// Each block is 76 bytes and must start with the DBFE identifier. This loop is
				// reached only when the length was not 415, so m_iDataLength starts at 415 and
				// grows by 76 per block. A 9 from dua_dbfe ends the check with 9.
				for (; sndrang > 0; sndrang--) {
					if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, coprow, size, length) == 0) {
						return Misc.pfd_svchk_add_error(svchk, 41);
					}
					if (dua_dbfe(svchk, coprow, size, length) == 9) {
						return 9;
					}
					size += 76;
					length -= 76;
					result.m_iDataLength += 76;
				}

			}
		} else if (dbfe > 0) {
			return Misc.pfd_svchk_add_error(svchk, 41);
		}
		// Bytes left after the blocks, or all extra bytes when no sheet is flagged, need flag 2
		// and must all be spaces. A short record makes length negative and skips this.
		if (length > 0) {
			if ((svchk.m_iFlags & 2) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 41);
			}
			while (length > 0) {
				if (coprow[size] != ' ') {
					return Misc.pfd_svchk_add_error(svchk, 41);
				}
				length--;
				size++;
			}
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * <h1>pfd_svchk_dua_dsme</h1>
	 * Prueft <code>COPROW</code> auf DSME-Format.
	 * Erlaeuterung zu den Parametern finden Sie in <code>pfd_svchk_dua_dsko</code>.
	 *
	 * @see #pfd_svchk_dua_dsko
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsme
								(int charset, int flags, byte[] coprow,
								 int dsme, byte[] verarbtag, String verarbdat)
	{
		Misc.PFD_SVCHK svchk;
		// Same sequence as pfd_svchk_dua_ncsz: charset first, then the record check.
		Misc.Return_pfd_svchk_ds_ncsz ret =
			new Misc.Return_pfd_svchk_ds_ncsz();

		/**
		 * Zeichensatz pruefen.
		 */
		if ((ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSME, 76)) != null) {
			ret.m_iErrorCount = 1;
			return ret;
		}

		svchk = new Misc.PFD_SVCHK();
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;

		/**
		 * Pruefung durchfuehren.
		 */
		try
		{
			ret.m_iErrorCount = dua_dsme(svchk, ret, coprow, dsme, verarbtag, verarbdat);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);
		}

		return ret;
	}

// Teil der Klasse DuaCheck: Rueckgabestrukturen der Datenbaustein-Pruefungen und
// die Pruefung dua_dsme fuer einen DUA-Datensatz (DSME) samt angehaengter Datenbausteine.

//** Datenstrukturen

  /**
   * This holds the values parsed from one DBME block. Begin date and Entgelt are -1 when their
   * field was not numeric, the end date is 0 in that case, and m_iKennzStorno is 1 for 'J', 0
   * for 'N' and -1 otherwise.
   */
  public static class pfd_svchk_dua_dbme_return {
    /**
     * Results of dua_dbme. An error count of 9 makes dua_dsme return 9. The other fields feed
     * later checks and modules.
     */
    public int m_iErrorCount;
    public int m_iDatumBeginn;
    public int m_iDatumEnde;
    public int m_iKennzStorno;
    public int m_iAv;
    public int m_iEntgelt;
    public int m_iBeitragsGruppe;
  }

  /**
   * m_iVersion255 chooses the DBKV length: 0 for 82 bytes, otherwise 150.
   */
  public static class pfd_svchk_dua_dbkv_return {
    public int m_iErrorCount;
    public int m_iKennzStorno;
    public int m_iVersion255;
  }

  /**
   * The cancellation flag decides whether the storno-dependent checks in dua_dsme run.
   * Result of dua_dbso: the error count and the cancellation flag, where 1 is 'J', 0 is 'N' and
   * -1 is any other byte.
   */
  public static class pfd_svchk_dua_dbso_return {
    public int m_iErrorCount;
    public int m_iKennzStorno;
  }

  /**
   * m_nPlusUsedVona is passed on to dua_dbgb.
   * m_nPlusUsedVona is 1 when the first-name check returned 1 and the last-name check did not.
   * These holder classes return an error count together with extra results from one call.
   */
  public static class pfd_svchk_dua_dbna_return {
    public int m_iErrorCount;
    public int m_nPlusUsedVona;
  }

  /**
   * Birth date and place, passed to the DBVR and DBSO checks and compared with the begin date.
   * m_iGebDat holds the birth date as yyyymmdd, or 0 or -1 when unreadable. m_iGebOrt is 1 when
   * a birthplace is present.
   */
  public static class pfd_svchk_dua_dbgb_return {
    public int m_iErrorCount;
    public int m_iGebDat;
    public int m_iGebOrt;
  }

  /**
   * The module length is 20 + 72 × m_iAnzahlBF.
   */
  public static class pfd_svchk_dua_dbbf_return {
    public int m_iErrorCount;
    public int m_iAnzahlBF;
  }

  /**
   * Prueft einen Datensatz DSME und die ihm folgenden Datenbausteine.
   *
   * @param svchk Pruefkontext
   * @param ncsz_ds nimmt die erwartete Datenlaenge auf
   * @param it der Datensatz
   * @param dokutyp der Dokumenttyp
   * @param refdata Referenzsatz oder null
   * @param verarbdate das Verarbeitungsdatum
   * @return die Fehleranzahl bzw. das Ergebnis von pfd_svchk_add_error
   */
//** Prüfungen
  static int dua_dsme(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ncsz_ds, byte[] it, int dokutyp,
      byte[] refdata, String verarbdate) throws Misc.PfdMaxErrorException {

    byte[] mskennzahlen = new byte[3];
    Misc.Return_pfd_svchk_svnr ret_svnr = new Misc.Return_pfd_svchk_svnr();
    pfd_svchk_dua_dbme_return dbme = new pfd_svchk_dua_dbme_return();
    // Lokale Variablen
    int datumbeginn = 0;
    int datumende = 0;
    int geb_dat = -1;
    int kennzstorno = 0;
    int av = 0;
    int plus_used_vona = 0;
    Misc.Return_pfd_svchk_get_verarbdate verarb = Misc.pfd_svchk_get_verarbdate(verarbdate);
    int pos = 0;
    int mit_dbbf = 0;
    int mit_dbbm = 0;
    int feld7leer = 0;
    int feld8leer = 0;
    int feld32azvu = 0;
    int len = it.length;
    int restlen = it.length;

    // 41 bytes reach exactly the end of the version number: ID 4 + key 5 + sender number 15 +
    // receiver number 15 + version 2. A shorter record cannot be parsed at all, so the check
    // returns at once instead of only counting an error.
    if (len < 41) {
      return Misc.pfd_svchk_add_error(svchk, 235);
    }
    if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayDSME, 0, 4) != 0) {
      DUA_ADD_ERROR(svchk, 251);
    }
    // Meldungen der besonderen Vorgaenge (Dokumenttyp 55 und 59)
    int bvmeldung;
    // Only types 55 and 59 set bvmeldung. Many later rules (member number, modules, receiver)
    // depend on it. Any type not listed gets error 59.
    switch (dokutyp) {
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 22:
      case 24:
      case 25:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
        bvmeldung = 0;
        break;
      case 47:
      case 82:
        // From 20200101 types 47 and 82 count as ordinary messages. Before that the missing break
        // lets them fall into default and get error 59.
        if (verarb.m_iVerarbDate >= 20200101) {
          bvmeldung = 0;
          break;
        }
      default:
        bvmeldung = 0;
        DUA_ADD_ERROR(svchk, 59);
        break;
      case 55:
      case 59:
        bvmeldung = 1;
        break;
    }
    pos += 4;

    // Schluessel DEUEV, KVNR_ oder RVSNR
    int dsbkey;
    if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayDEUEV, 0, 5) == 0) {
      dsbkey = 0;
    } else if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayKVNR_, 0, 5) == 0) {
      dsbkey = 1;
    } else if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayRVSNR, 0, 5) == 0) {
      dsbkey = 2;
    } else {
      dsbkey = 0;
      DUA_ADD_ERROR(svchk, 252);
    }
    // Key KVNR_ is allowed only for types 5, 6, 7 and 38. Key RVSNR is refused for types 7 and 9
    // to 14.
    if (dsbkey == 1) {
      switch (dokutyp) {
        case 5:
        case 6:
        case 7:
        case 38:
          break;
        default:
          DUA_ADD_ERROR(svchk, 60);
          break;
      }
    } else if (dsbkey == 2) {
      switch (dokutyp) {
        case 7:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
          DUA_ADD_ERROR(svchk, 253);
          break;
        default:
          break;
      }
    }
    pos += 5;

    // Betriebsnummer des Absenders
    int betrnr = Misc.pfd_svchk_get_bbnr(it, pos, 8);
    if (betrnr == -1) {
      DUA_ADD_ERROR(svchk, 61);
    } else if (verarb.m_iVerarbDate >= 20180101 && it[pos] == 'A') {
      if (Misc.pfd_svchk_special_betrnr(betrnr, 0) != 0) {
        DUA_ADD_ERROR(svchk, 63);
      }
      // For types 3 and 15 the sender must match the 8 bytes at offset 5 of the reference record,
      // if one is given.
      if ((dokutyp == 3 || dokutyp == 15) && refdata != null && Misc.pfd_svchk_cmp(refdata, 5, it, pos, 8) != 0) {
        DUA_ADD_ERROR(svchk, 257);
      }
    } else if (Misc.pfd_svchk_betrnr(betrnr, 2L, 0) != 0) {
      DUA_ADD_ERROR(svchk, 61);
    } else if (dokutyp == 8) {
      if ((svchk.m_iFlags & 4) != 0) {
        if (betrnr != 99300330) {
          DUA_ADD_ERROR(svchk, 62);
        }
      } else if (betrnr != 76641777) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 10) {
      if (betrnr != 32349289) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 11) {
      if (betrnr != 38065304) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 12) {
      // Type 12 compares only the first 3 characters against m_bytearray996.
      if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray996, 0, 3) != 0) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 13) {
      if (betrnr != 28180427) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 14) {
      if (betrnr != 2998824) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 82 && betrnr != 88898921) {
      DUA_ADD_ERROR(svchk, 62);
    }
    pos += 8;
    // The number field is 15 characters: 8 digits, then 7 blanks.
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 61);
    }
    pos += 7;

    // Betriebsnummer des Empfaengers
    int betrnr_empf = Misc.pfd_svchk_get_bbnr(it, pos, 8);
    if (betrnr_empf == -1) {
      DUA_ADD_ERROR(svchk, 64);
    } else if (verarb.m_iVerarbDate >= 20180101 && it[pos] == 'A') {
      if (Misc.pfd_svchk_special_betrnr(betrnr_empf, 0) != 0) {
        DUA_ADD_ERROR(svchk, 66);
      }
    } else if (Misc.pfd_svchk_betrnr(betrnr_empf, 2L, 0) != 0) {
      DUA_ADD_ERROR(svchk, 64);
    } else if (dokutyp != 6 && dokutyp != 7 && dokutyp != 24) {
      if (dokutyp == 14) {
        if (betrnr_empf != 90209055) {
          DUA_ADD_ERROR(svchk, 65);
        }
      } else if (dokutyp != 8 && dokutyp != 9) {
        if (dokutyp == 39) {
          if ((svchk.m_iFlags & 4) != 0) {
            if (betrnr_empf != 99300330) {
              DUA_ADD_ERROR(svchk, 65);
            }
          } else if (betrnr_empf != 76641777) {
            DUA_ADD_ERROR(svchk, 65);
          }
        } else if (dokutyp != 10 && dokutyp != 11 && dokutyp != 15) {
          if (dokutyp == 55) {
            if (Misc.pfd_bv_get_bvn(betrnr_empf, svchk.m_iFlags) == -1) {
              DUA_ADD_ERROR(svchk, 282);
            }
          } else if (dokutyp == 82 && betrnr_empf != 66667777) {
            DUA_ADD_ERROR(svchk, 65);
          }
        } else if ((svchk.m_iFlags & 4) != 0) {
          if (betrnr_empf != 99300410) {
            DUA_ADD_ERROR(svchk, 65);
          }
        } else if (betrnr_empf != 66667777) {
          DUA_ADD_ERROR(svchk, 65);
        }
      } else if ((svchk.m_iFlags & 4) != 0) {
        if (betrnr_empf != 99300410) {
          DUA_ADD_ERROR(svchk, 65);
        }
      } else if (betrnr_empf != 66667777) {
        DUA_ADD_ERROR(svchk, 65);
      }
    } else if ((svchk.m_iFlags & 4) != 0) {
      if (betrnr_empf != 99300410) {
        DUA_ADD_ERROR(svchk, 65);
      }
    } else if (betrnr_empf != 66667777) {
      DUA_ADD_ERROR(svchk, 65);
    }
    pos += 8;
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 64);
    }
    pos += 7;

    // Versionsnummer und ihr zulaessiger Zeitraum
    if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
      return Misc.pfd_svchk_add_error(svchk, 67);
    }
    int version = Misc.pfd_svchk_get_int(it, pos, 2);
    // Each version is valid only within a window of processing dates. The windows overlap at
    // changeovers, e.g. versions 2 and 3 both between 20160101 and 20160331. Version 1 has no
    // start and version 5 no end. Every failure returns at once.
    if (version == 1) {
      if (verarb.m_iVerarbDate >= 20110801) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else if (version == 2) {
      if (verarb.m_iVerarbDate < 20110601 || verarb.m_iVerarbDate > 20160331) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else if (version == 3) {
      if (verarb.m_iVerarbDate < 20160101 || verarb.m_iVerarbDate > 20180331) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else if (version == 4) {
      if (verarb.m_iVerarbDate < 20180101 || verarb.m_iVerarbDate > 20190930) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else {
      // Any version outside 1 to 5 is rejected.
      if (version != 5) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
      if (verarb.m_iVerarbDate < 20190701) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    }
    // Satzlaenge: ab Version 3 559 Zeichen, vorher 190
    if (version >= 3) {
      if (len != 559) {
        ncsz_ds.m_iDataLength = 559;
        if (len < 559) {
          if ((svchk.m_iFlags & 1) == 0) {
            return Misc.pfd_svchk_add_error(svchk, 235);
          }
          if (len < 360) {
            return Misc.pfd_svchk_add_error(svchk, 235);
          }
        }
      }
    } else if (len != 190) {
      ncsz_ds.m_iDataLength = 190;
      if (len < 190) {
        if ((svchk.m_iFlags & 1) == 0) {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
        if (len < 184) {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
      }
    }
    pos += 2;

    // Erstellungsdatum und -uhrzeit
    int ieingabedatum;
    // 20 digits: date 8, time 6, then 6 more digits that are skipped unchecked. pos advances 20 in
    // both branches.
    if (!Misc.pfd_svchk_is_num(it, pos, 20)) {
      pos += 20;
      ieingabedatum = -1;
      DUA_ADD_ERROR(svchk, 69);
    } else {
      ieingabedatum = Misc.pfd_svchk_get_date(it, pos, 1);
      if (ieingabedatum == -1) {
        DUA_ADD_ERROR(svchk, 70);
      } else if (verarb.m_iVerarbDate != -1 && ieingabedatum > verarb.m_iVerarbDate) {
        DUA_ADD_ERROR(svchk, 71);
      }
      pos += 8;
      int izeit = Misc.pfd_svchk_get_time(it, pos);
      if (izeit == -1) {
        DUA_ADD_ERROR(svchk, 72);
      } else if (verarb.m_iVerarbDate != -1 && verarb.m_iVerarbTime != -1) {
        // The time is compared only when both dates are the same day. From 2012 on, type 15 is
        // exempt as well as 3 and 5.
        if (verarb.m_iVerarbDate < 20120101) {
          if (dokutyp != 3 && dokutyp != 5 && ieingabedatum == verarb.m_iVerarbDate
              && izeit > verarb.m_iVerarbTime) {
            DUA_ADD_ERROR(svchk, 73);
          }
        } else if (dokutyp != 3 && dokutyp != 15 && dokutyp != 5 && ieingabedatum == verarb.m_iVerarbDate
            && izeit > verarb.m_iVerarbTime) {
          DUA_ADD_ERROR(svchk, 73);
        }
      }
      pos += 6;
      pos += 6;
    }

    // Fehlerkennzeichen
    int abrweg;
    if (!Misc.pfd_svchk_is_num(it, pos, 1)) {
      abrweg = 0;
      DUA_ADD_ERROR(svchk, 74);
    } else {
      // One digit, 0 to 4. It must be 0 for the listed types and for type 55. Value 4 is allowed
      // only for sender 90209055.
      abrweg = it[pos] - '0';
      switch (abrweg) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
          break;
        default:
          DUA_ADD_ERROR(svchk, 75);
          break;
      }
      switch (dokutyp) {
        case 3:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 16:
        case 24:
          if (abrweg != 0) {
            DUA_ADD_ERROR(svchk, 260);
          }
          break;
        case 55:
          if (abrweg != 0) {
            DUA_ADD_ERROR(svchk, 279);
          }
          break;
        default:
          break;
      }
      if (abrweg == 2) {
        if (dokutyp == 3 || dokutyp == 4 || dokutyp == 15 || dokutyp == 37) {
          DUA_ADD_ERROR(svchk, 262);
        }
      } else if (abrweg == 3) {
        if (dokutyp != 4 && dokutyp != 5) {
          DUA_ADD_ERROR(svchk, 261);
        }
      } else if (abrweg == 4 && betrnr != 90209055) {
        DUA_ADD_ERROR(svchk, 263);
      }
    }
    pos++;

    // Fehleranzahl
    int abrtrenner;
    if (!Misc.pfd_svchk_is_num(it, pos, 1)) {
      DUA_ADD_ERROR(svchk, 76);
      abrtrenner = 0;
    } else {
      // One-digit error count. It must be 0 without an error indicator and non-zero with one. It
      // later sets how many DBFE modules are read.
      abrtrenner = it[pos] - '0';
      if (abrweg == 0) {
        if (abrtrenner != 0) {
          DUA_ADD_ERROR(svchk, 77);
        }
      } else {
        if (abrtrenner == 0) {
          DUA_ADD_ERROR(svchk, 264);
        }
        if (dokutyp == 55 && abrtrenner != 0) {
          DUA_ADD_ERROR(svchk, 280);
        }
      }
    }
    pos++;

    // Personengruppe und Abgabegrund vorab lesen, danach zurueck zur Versicherungsnummer
    pos += 99;
    int vorab_persgrp;
    if (!Misc.pfd_svchk_is_num(it, pos, 3)) {
      vorab_persgrp = 0;
    } else {
      vorab_persgrp = Misc.pfd_svchk_get_int(it, pos, 3);
    }
    pos += 3;
    int vorab_grund;
    if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
      vorab_grund = 0;
    } else {
      vorab_grund = Misc.pfd_svchk_get_int(it, pos, 2);
    }
    // Goes back 102 bytes, the 99 skipped plus the 3-digit person group, so pos is again at the SV
    // number.
    pos -= 102;

    // Versicherungsnummer
    byte[] svnr = Misc.pfd_svchk_cpy(it, pos, 12, 12);
    int mit_svnr = 0;
    int ikasse = 0;
    int sonder_vsnr = 0;
    int interim = 0;
    ret_svnr.m_iGebDat = 0;
    // An empty SV number is allowed only for certain reasons and types, judged on the look-ahead
    // values. Reason 58 counts only before 20170101. Reason 40 needs person group 110 or 210, and
    // type 6 with it needs version 5.
    if (Misc.pfd_svchk_is_empty(it, pos, 12)) {
      pruefung_leer: switch (vorab_grund) {
        case 0:
        case 1:
        case 10:
        case 11:
        case 12:
        case 13:
        case 58:
          switch (dokutyp) {
            case 3:
            case 4:
            case 5:
            case 16:
            case 55:
              if (vorab_grund == 58 && verarb.m_iVerarbDate >= 20170101) {
                DUA_ADD_ERROR(svchk, 78);
              }
              // The labelled break leaves the outer switch; a plain break would fall through into
              // case 20.
              break pruefung_leer;
            default:
              DUA_ADD_ERROR(svchk, 78);
              break pruefung_leer;
          }
        case 20:
          if (dokutyp != 15) {
            DUA_ADD_ERROR(svchk, 78);
          }
          break;
        case 40:
          if (vorab_persgrp != 110 && vorab_persgrp != 210) {
            DUA_ADD_ERROR(svchk, 78);
          }
          switch (dokutyp) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 55:
              if (dokutyp == 6 && version < 5) {
                DUA_ADD_ERROR(svchk, 78);
              }
              break pruefung_leer;
            default:
              DUA_ADD_ERROR(svchk, 78);
              break pruefung_leer;
          }
        default:
          DUA_ADD_ERROR(svchk, 78);
          break;
      }
    } else if (Misc.pfd_svchk_is_vsnr4rvqs(it, pos) != 0) {
      mit_svnr = 1;
      DUA_ADD_ERROR(svchk, 84);
    } else {
      mit_svnr = 1;
      // If the first two characters are not numeric, ikasse stays 0 and the number is handled as a
      // special number below.
      if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
        DUA_ADD_ERROR(svchk, 79);
      } else {
        ikasse = Misc.pfd_svchk_get_int(it, pos, 2);
      }
      pruefung_kasse: switch (ikasse) {
        case 0:
        case 41:
        case 77:
        case 83:
        case 84:
        case 85:
        case 86:
        case 87:
        case 88:
        case 91:
        case 92:
        case 94:
          // Special area numbers. Types 3, 15 and 16 take error 85 after the if, because the break
          // at 620 is reached only inside it.
          sonder_vsnr = 1;
          if (dokutyp != 3 && dokutyp != 15 && dokutyp != 16) {
            switch (Misc.pfd_svchk_svnr_interim(it, pos)) {
              // -4 is accepted only for type 12. For other types the break leaves just this inner
              // switch, and interim stays 0.
              case -4:
                if (dokutyp != 12) {
                  DUA_ADD_ERROR(svchk, 83);
                  break;
                }
                interim = 1;
                break;
              case -3:
                DUA_ADD_ERROR(svchk, 82);
                break;
              case -2:
                DUA_ADD_ERROR(svchk, 80);
                break;
              case -1:
                DUA_ADD_ERROR(svchk, 79);
                break;
              case 0:
                interim = 1;
                break;
              default:
                DUA_ADD_ERROR(svchk, 78);
                break;
            }
            // For interim numbers, each break leaves pruefung_kasse, so at most one of these
            // errors is raised. Error 90 when the sender is one of the three numbers and ikasse is
            // not 0. Error 89 for types 14/45 unless ikasse is 41. Then ikasse must be 41 only
            // with 14/45, 77 for 13, 83–87 for 7, 88 for 8/9, 91 for 10, 92 for 11 and 94 for 12.
            if (interim == 1) {
              if (betrnr != 98000001 && betrnr != 98000006 && betrnr != 99086875 || ikasse == 0) {
                if (dokutyp != 14 && dokutyp != 45 || ikasse == 41) {
                  if (ikasse == 41 && dokutyp != 14 && dokutyp != 45) {
                    DUA_ADD_ERROR(svchk, 91);
                    break;
                  }
                  if (dokutyp == 13 && ikasse != 77) {
                    DUA_ADD_ERROR(svchk, 92);
                    break;
                  }
                  if (dokutyp == 7 && (ikasse < 83 || ikasse > 87)) {
                    DUA_ADD_ERROR(svchk, 93);
                    break;
                  }
                  if (dokutyp != 8 && dokutyp != 9 || ikasse == 88) {
                    if (dokutyp == 10 && ikasse != 91) {
                      DUA_ADD_ERROR(svchk, 95);
                      break;
                    }
                    if (dokutyp == 11 && ikasse != 92) {
                      DUA_ADD_ERROR(svchk, 96);
                      break;
                    }
                    if (dokutyp == 12 && ikasse != 94) {
                      DUA_ADD_ERROR(svchk, 97);
                    }
                    break;
                  }
                  DUA_ADD_ERROR(svchk, 94);
                  break;
                }
                DUA_ADD_ERROR(svchk, 89);
                break;
              }
              DUA_ADD_ERROR(svchk, 90);
            }
            break;
          }
          DUA_ADD_ERROR(svchk, 85);
          break;
        default:
          // Area 40 only for types 14 and 45. Types 8 and 9 need a special area number.
          if (ikasse == 40 && dokutyp != 14 && dokutyp != 45) {
            DUA_ADD_ERROR(svchk, 81);
          } else if (dokutyp == 8 || dokutyp == 9) {
            DUA_ADD_ERROR(svchk, 86);
          }
          // Only this path fills ret_svnr.m_iGebDat; it was reset to 0 at 483.
          ret_svnr = Misc.pfd_svchk_svnr(it, pos, dokutyp, verarb.m_iVerarbDate);
          switch (ret_svnr.m_iReturn) {
            case -4:
              if (dokutyp != 12) {
                DUA_ADD_ERROR(svchk, 83);
              }
              break pruefung_kasse;
            case -3:
              DUA_ADD_ERROR(svchk, 82);
              break pruefung_kasse;
            case -2:
              DUA_ADD_ERROR(svchk, 80);
              break pruefung_kasse;
            case -1:
              DUA_ADD_ERROR(svchk, 79);
              break pruefung_kasse;
            case 0:
              break pruefung_kasse;
            default:
              DUA_ADD_ERROR(svchk, 78);
              break pruefung_kasse;
          }
      }
    }

    // Geburtsdatum aus der Versicherungsnummer ohne Tag/Monat ergaenzen
    if (ret_svnr.m_iGebDat > 0) {
      if (it[pos + 4] == '0' && it[pos + 5] == '0') {
        ret_svnr.m_iGebDat = ret_svnr.m_iGebDat / 10000 * 10000 + 701;
      } else if (ret_svnr.m_iGebDat % 100 == 0) {
        ret_svnr.m_iGebDat += 15;
      }
    }
    pos += 12;

    // Kennzahlen zur Versicherung
    switch (it[pos]) {
      case ' ':
        if (it[pos + 1] != ' ') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      case '0':
      case 'B':
      case 'P':
        if (it[pos + 1] != 'A' && it[pos + 1] != 'B' && it[pos + 1] != 'C' && it[pos + 1] != 'G') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      case 'A':
        if (it[pos + 1] != 'B' && it[pos + 1] != 'C' && it[pos + 1] != 'G') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      case 'I':
        if (it[pos + 1] != 'L') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      default:
        DUA_ADD_ERROR(svchk, 98);
        break;
    }
    switch (dokutyp) {
      case 3:
      case 5:
        if (it[pos] == ' ' && it[pos + 1] == ' ' || it[pos] == '0'
            && (it[pos + 1] == 'A' || it[pos + 1] == 'B' || it[pos + 1] == 'C' || it[pos + 1] == 'G')) {
          break;
        }
        DUA_ADD_ERROR(svchk, 99);
        break;
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
        if (it[pos] == '0' && (it[pos + 1] == 'A' || it[pos + 1] == 'B' || it[pos + 1] == 'C' || it[pos + 1] == 'G')) {
          break;
        }
        DUA_ADD_ERROR(svchk, 100);
        break;
      case 19:
        if (it[pos] == 'B' && (it[pos + 1] == 'A' || it[pos + 1] == 'B' || it[pos + 1] == 'C' || it[pos + 1] == 'G')) {
          break;
        }
        DUA_ADD_ERROR(svchk, 101);
        break;
      default:
        break;
    }
    // Kept because pos moves on and later checks still need both characters.
    mskennzahlen[0] = it[pos];
    mskennzahlen[1] = it[pos + 1];
    pos += 2;

    // Betriebsnummer der Krankenkasse
    int betrnr_kk = Misc.pfd_svchk_get_int(it, pos, 8);
    // Numbers in the exclusion list give error 103. Types 3, 5 and 55 instead check the key
    // figures against the 980/098 prefix.
    if (betrnr_kk != -1 && Misc.pfd_svchk_betrnr(betrnr_kk, 2L, 0) == 0) {
      if (betrnr_kk != 15000002 && betrnr_kk != 33333330 && betrnr_kk != 66662226
          && betrnr_kk != 77773336 && betrnr_kk != 80000008
          && betrnr_kk != 80000031 && betrnr_kk != 99999993) {
        if (dokutyp != 3 && dokutyp != 5 && dokutyp != 55) {
          if (dokutyp == 10) {
            if (betrnr_kk != 32349289) {
              DUA_ADD_ERROR(svchk, 107);
            }
          } else if (dokutyp == 82) {
            if (betrnr_kk != 88898921) {
              DUA_ADD_ERROR(svchk, 108);
            }
          } else if (dokutyp == 11) {
            if (betrnr_kk != 38065304) {
              DUA_ADD_ERROR(svchk, 109);
            }
          } else if (dokutyp == 12) {
            if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray996, 0, 3) != 0) {
              DUA_ADD_ERROR(svchk, 110);
            }
          } else if (dokutyp != 13 && dokutyp != 16) {
            if (dokutyp == 14) {
              if (betrnr_kk != 2998824) {
                DUA_ADD_ERROR(svchk, 112);
              }
            } else if (dokutyp == 45 && betrnr_kk != 90209055) {
              DUA_ADD_ERROR(svchk, 113);
            }
          } else if (betrnr_kk != 1085914 && betrnr_kk != 28180427) {
            DUA_ADD_ERROR(svchk, 111);
          }
        } else if (mskennzahlen[0] == '0' && (mskennzahlen[1] == 'C' || mskennzahlen[1] == 'G')
            && Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray980, 0, 3) != 0
            && Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray098, 0, 3) != 0) {
          DUA_ADD_ERROR(svchk, 105);
        }
      } else {
        DUA_ADD_ERROR(svchk, 103);
      }
      // The prefixes 980 and 098 do not go with key figures 0A or 0B.
      if ((Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray980, 0, 3) == 0
          || Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray098, 0, 3) == 0) && mskennzahlen[0] == '0'
          && (mskennzahlen[1] == 'A' || mskennzahlen[1] == 'B')) {
        DUA_ADD_ERROR(svchk, 106);
      }
    } else if (Misc.pfd_svchk_is_empty(it, pos, 15)) {
      // An empty insurer number is allowed only with look-ahead person group 205 and only outside
      // BV messages.
      if (vorab_persgrp != 205 || bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 102);
      }
    } else {
      DUA_ADD_ERROR(svchk, 104);
    }
    // Stellen 3 bis 5 der Betriebsnummer der Krankenkasse
    int kk_bereich = betrnr_kk / 100000 % 1000;
    pos += 8;
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 102);
    }
    pos += 7;

    // Aktenzeichen
    boolean aktenzeichen_leer = Misc.pfd_svchk_is_empty(it, pos, 20);
    byte[] aktenzeichen = Misc.pfd_svchk_cpy(it, pos, 20, 20);
    // For type 8 a non-empty file reference must start with 8 digits, an upper-case letter and 3
    // digits.
    if (!aktenzeichen_leer && dokutyp == 8) {
      int formatfehler = 0;
      if (!Misc.pfd_svchk_is_num(it, pos, 8)) {
        formatfehler = 1;
      }
      if (it[pos + 8] < 'A' || it[pos + 8] > 'Z') {
        formatfehler = 1;
      }
      if (!Misc.pfd_svchk_is_num(it, pos + 9, 3)) {
        formatfehler = 1;
      }
      if (formatfehler == 1) {
        DUA_ADD_ERROR(svchk, 114);
      }
    }
    pos += 20;

    // Betriebsnummer des Beschaeftigungsbetriebs
    int betrnr3;
    // An empty employer number is allowed for reason 20, type 14, person groups 301–303, 305 and
    // 306, and area number 88. Group 304 gets its own error.
    if (Misc.pfd_svchk_is_empty(it, pos, 8)) {
      betrnr3 = 0;
      if (vorab_grund != 20 && dokutyp != 14) {
        switch (vorab_persgrp) {
          case 301:
          case 302:
          case 303:
          case 305:
          case 306:
            break;
          case 304:
            DUA_ADD_ERROR(svchk, 117);
            break;
          default:
            if (ikasse != 88) {
              DUA_ADD_ERROR(svchk, 118);
            }
            break;
        }
      }
    } else {
      betrnr3 = Misc.pfd_svchk_get_int(it, pos, 8);
      if (betrnr3 == -1) {
        DUA_ADD_ERROR(svchk, 118);
      } else if (dokutyp == 14) {
        DUA_ADD_ERROR(svchk, 116);
      } else if (Misc.pfd_svchk_betrnr(betrnr3, 2L, 0) != 0) {
        DUA_ADD_ERROR(svchk, 118);
      } else if (betrnr3 != 15000002 && betrnr3 != 33333330 && betrnr3 != 80000008 && betrnr3 != 80000031
          && betrnr3 != 99999993) {
        // Types 12 and 13 require the employer number to equal the insurer number.
        if (dokutyp != 12 && dokutyp != 13 || betrnr3 == betrnr_kk) {
          if (dokutyp == 3 || dokutyp == 55) {
            switch (betrnr3) {
              case 15451439:
              case 32023311:
              case 35382142:
              case 37912580:
              case 47056789:
                DUA_ADD_ERROR(svchk, 121);
                break;
              default:
                break;
            }
            if (betrnr3 != betrnr_empf) {
              DUA_ADD_ERROR(svchk, 122);
            }
          }
        } else {
          DUA_ADD_ERROR(svchk, 120);
        }
      } else {
        DUA_ADD_ERROR(svchk, 119);
      }
      // For BV messages the 15 characters must differ from offset 20 of the reference record.
      if (refdata != null && Misc.pfd_svchk_cmp(it, pos, refdata, 20, 15) == 0 && bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 122);
      }
    }
    pos += 8;
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 118);
    }
    pos += 7;

    // Mitgliedsnummer beim berufsstaendischen Versorgungswerk
    int bv_dummy = -1;
    // The member number is checked only for BV messages. bv_dummy stays -1 otherwise; value 1
    // changes which modules are required below.
    if (bvmeldung == 1) {
      if (Misc.pfd_svchk_is_empty(it, pos, 20)) {
        DUA_ADD_ERROR(svchk, 284);
      } else {
        Misc.Return_pfd_svchk_mnrbv mnrbv = Misc.pfd_svchk_mnrbv(it, pos);
        switch (mnrbv.m_iReturn) {
          case -2:
            DUA_ADD_ERROR(svchk, 286);
            break;
          case -1:
            DUA_ADD_ERROR(svchk, 285);
            break;
          default:
            break;
        }
        if (dokutyp == 55
            && Misc.pfd_bv_get_betrnr(mnrbv.m_iBVN, svchk.m_iFlags) != betrnr_empf) {
          DUA_ADD_ERROR(svchk, 281);
        }
        bv_dummy = Misc.pfd_svchk_bv_is_dummy(betrnr_empf, it, pos, svchk.m_iFlags);
        if (aktenzeichen_leer && bv_dummy == 1) {
          DUA_ADD_ERROR(svchk, 283);
        }
      }
    }
    pos += 20;

    // weitere Betriebsnummer (optional)
    if (!Misc.pfd_svchk_is_empty(it, pos, 15)) {
      int betrnr4 = Misc.pfd_svchk_get_int(it, pos, 8);
      if (betrnr4 == -1 || Misc.pfd_svchk_betrnr(betrnr4, 2L, 0) != 0) {
        DUA_ADD_ERROR(svchk, 123);
      }
      if (betrnr4 == 15000002 || betrnr4 == 33333330 || betrnr4 == 80000008
          || betrnr4 == 80000031 || betrnr4 == 99999993) {
        DUA_ADD_ERROR(svchk, 124);
      }
      pos += 8;
      if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
        DUA_ADD_ERROR(svchk, 123);
      }
      pos += 7;
    } else {
      pos += 15;
    }

    // Personengruppe
    int persgrp;
    if (!Misc.pfd_svchk_is_num(it, pos, 3)) {
      persgrp = 0;
      DUA_ADD_ERROR(svchk, 125);
    } else {
      persgrp = Misc.pfd_svchk_get_int(it, pos, 3);
      // Before version 3, type 3 needs a person group starting with 1. From version 3 the same
      // rule is checked at 1134, except for reason 92.
      if (version < 3 && dokutyp == 3 && it[pos] != '1') {
        DUA_ADD_ERROR(svchk, 126);
      }
      if (persgrp != 0) {
        if (Misc.pfd_svchk_is_anl2persgrp(persgrp, verarb.m_iVerarbDate) == 1) {
          DUA_ADD_ERROR(svchk, 127);
        } else {
          switch (persgrp) {
            case 121:
            case 122:
            case 123:
            case 144:
              // Groups 121, 122, 123 and 144 are valid only from 20111201. Before that persgrp is
              // set to 0, so later checks treat it as absent.
              if (verarb.m_iVerarbDate < 20111201) {
                persgrp = 0;
                DUA_ADD_ERROR(svchk, 127);
              }
              break;
            default:
              break;
          }
        }
      }
      if (kk_bereich == 985 || kk_bereich == 987) {
        switch (persgrp) {
          case 102:
          case 103:
          case 107:
          case 111:
          case 121:
          case 122:
          case 204:
            break;
          default:
            // Before version 3 even group 0 fails here; from version 3 only a non-zero group does.
            if (version < 3) {
              DUA_ADD_ERROR(svchk, 129);
              break;
            }
            if (persgrp > 0) {
              DUA_ADD_ERROR(svchk, 129);
            }
            break;
        }
      }
      if (verarb.m_iVerarbDate < 20170701) {
        if (persgrp >= 140 && persgrp <= 144 || persgrp == 149) {
          switch (kk_bereich) {
            case 99:
            case 990:
            case 991:
            case 992:
              break;
            default:
              DUA_ADD_ERROR(svchk, 130);
              break;
          }
        }
      } else if (persgrp >= 140 && persgrp <= 144 || persgrp == 149 || persgrp == 150) {
        switch (kk_bereich) {
          case 99:
          case 990:
          case 991:
          case 992:
            break;
          default:
            DUA_ADD_ERROR(svchk, 130);
            break;
        }
      }
      if ((betrnr_kk == 1085914 || betrnr_kk == 28180427) && persgrp != 203 && persgrp != 0) {
        DUA_ADD_ERROR(svchk, 132);
      }
      if ((dokutyp == 8 || dokutyp == 9) && persgrp != 0) {
        DUA_ADD_ERROR(svchk, 133);
      }
      if ((persgrp == 301 || persgrp == 302 || persgrp == 305) && betrnr_kk != 32349289) {
        DUA_ADD_ERROR(svchk, 134);
      }
      if ((persgrp == 303 || persgrp == 304) && betrnr_kk != 38065304) {
        DUA_ADD_ERROR(svchk, 135);
      }
      if ((persgrp == 207 || persgrp == 208) && kk_bereich != 996) {
        DUA_ADD_ERROR(svchk, 136);
      }
      if (persgrp != 207 && persgrp != 208 && persgrp != 0 && kk_bereich == 996) {
        DUA_ADD_ERROR(svchk, 137);
      }
      switch (persgrp) {
        case 301:
        case 302:
        case 303:
        case 305:
        case 306:
          if (verarb.m_iVerarbDate < 20121201 && persgrp == 306) {
            break;
          }
          // zurueck zum Aktenzeichen, 70 Stellen vor der Personengruppe
          pos -= 70;
          aktenzeichen = Misc.pfd_svchk_cpy(it, pos, 20, 20);
          if (verarb.m_iVerarbDate < 20180701 && !Misc.pfd_svchk_is_empty(aktenzeichen, 0, 20)) {
            if (Misc.pfd_svchk_is_num(aktenzeichen, 0, 8)) {
              // Two layouts of 20 characters are accepted, with letters in either case: 8 digits,
              // a letter, 5 digits and 6 blanks; or 6 digits, a letter, 5 digits and 8 blanks.
              if (aktenzeichen[8] >= 'A' && aktenzeichen[8] <= 'Z' || aktenzeichen[8] >= 'a' && aktenzeichen[8] <= 'z') {
                if (!Misc.pfd_svchk_is_num(aktenzeichen, 9, 5) || !Misc.pfd_svchk_is_empty(aktenzeichen, 14, 6)) {
                  DUA_ADD_ERROR(svchk, 269);
                }
              } else {
                DUA_ADD_ERROR(svchk, 269);
              }
            } else if (Misc.pfd_svchk_is_num(aktenzeichen, 0, 6)) {
              if (aktenzeichen[6] >= 'A' && aktenzeichen[6] <= 'Z' || aktenzeichen[6] >= 'a' && aktenzeichen[6] <= 'z') {
                if (!Misc.pfd_svchk_is_num(aktenzeichen, 7, 5) || !Misc.pfd_svchk_is_empty(aktenzeichen, 12, 8)) {
                  DUA_ADD_ERROR(svchk, 269);
                }
              } else {
                DUA_ADD_ERROR(svchk, 269);
              }
            } else {
              DUA_ADD_ERROR(svchk, 269);
            }
          }
          pos += 70;
          break;
        default:
          break;
      }
    }
    pos += 3;

    // Abgabegrund
    int abgabegrund;
    if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
      abgabegrund = 0;
      DUA_ADD_ERROR(svchk, 139);
    } else {
      abgabegrund = Misc.pfd_svchk_get_int(it, pos, 2);
      switch (abgabegrund) {
        case 10:
        case 11:
        case 12:
        case 13:
        case 20:
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 40:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 70:
        case 71:
        case 72:
        case 80:
        case 90:
        case 91:
        case 92:
        case 94:
        case 95:
        case 99:
          break;
        default:
          DUA_ADD_ERROR(svchk, 141);
          break;
      }
      // From 20190101 reason 20 is also allowed for type 37. Type 15 always requires reason 20.
      if (abgabegrund == 20) {
        if (verarb.m_iVerarbDate < 20190101) {
          if (dokutyp != 15) {
            DUA_ADD_ERROR(svchk, 142);
          }
        } else if (dokutyp != 15 && dokutyp != 37) {
          DUA_ADD_ERROR(svchk, 142);
        }
      } else if (dokutyp == 15) {
        DUA_ADD_ERROR(svchk, 146);
      }
      // Reasons 58 and 91 are accepted only from 20111201, reason 91 only before version 3, and
      // reason 92 only from version 3. A rejected reason is set to 0 so later rules do not apply
      // to it.
      if ((abgabegrund == 58 || abgabegrund == 91) && verarb.m_iVerarbDate < 20111201) {
        abgabegrund = 0;
        DUA_ADD_ERROR(svchk, 141);
      }
      if (abgabegrund == 92) {
        if (version < 3) {
          abgabegrund = 0;
          DUA_ADD_ERROR(svchk, 141);
        } else {
          if (persgrp != 0) {
            DUA_ADD_ERROR(svchk, 128);
          }
          if (dokutyp == 5 || dokutyp == 6) {
            DUA_ADD_ERROR(svchk, 267);
          }
        }
      } else if (version >= 3 && dokutyp == 3 && persgrp / 100 != 1) {
        DUA_ADD_ERROR(svchk, 126);
      }
      if (abgabegrund == 91 && version >= 3) {
        abgabegrund = 0;
        DUA_ADD_ERROR(svchk, 141);
      }
      // Repeats the empty SV number rule of 484 with the fields actually read, under error 143.
      if (Misc.pfd_svchk_is_empty(svnr, 0, 12)) {
        pruefung_grund: switch (abgabegrund) {
          case 10:
          case 11:
          case 12:
          case 13:
          case 58:
            switch (dokutyp) {
              case 3:
              case 4:
              case 5:
              case 16:
              case 55:
                if (abgabegrund == 58 && verarb.m_iVerarbDate >= 20170101) {
                  DUA_ADD_ERROR(svchk, 143);
                }
                break pruefung_grund;
              default:
                DUA_ADD_ERROR(svchk, 143);
                break pruefung_grund;
            }
          case 20:
            if (dokutyp != 15) {
              DUA_ADD_ERROR(svchk, 143);
            }
            break;
          case 40:
            if (persgrp != 110 && persgrp != 210) {
              DUA_ADD_ERROR(svchk, 143);
            }
            switch (dokutyp) {
              case 3:
              case 4:
              case 5:
              case 6:
              case 55:
                if (dokutyp == 6 && version < 5) {
                  DUA_ADD_ERROR(svchk, 143);
                }
                break pruefung_grund;
              default:
                DUA_ADD_ERROR(svchk, 143);
                break pruefung_grund;
            }
          default:
            DUA_ADD_ERROR(svchk, 143);
            break;
        }
      }
      if (persgrp == 203) {
        switch (ikasse) {
          case 60:
          case 61:
          case 90:
          case 99:
            break;
          default:
            if (betrnr_kk != 1085914 && betrnr_kk != 28180427) {
              DUA_ADD_ERROR(svchk, 144);
            }
            break;
        }
      }
      switch (dokutyp) {
        case 8:
        case 9:
        case 14:
          if (abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 145);
          }
          break;
        default:
          if (dsbkey == 1 && abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 145);
          }
          break;
      }
      if (dokutyp == 10 || dokutyp == 11) {
        if (verarb.m_iVerarbDate < 20111201) {
          if (abgabegrund != 30 && abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 147);
          }
        } else if (version < 3) {
          if (abgabegrund != 30 && abgabegrund != 49 && abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 147);
          }
        } else {
          switch (abgabegrund) {
            case 10:
            case 30:
            case 49:
            case 50:
            case 57:
            case 99:
              break;
            default:
              DUA_ADD_ERROR(svchk, 147);
              break;
          }
        }
      }
      if (abgabegrund == 59) {
        switch (dokutyp) {
          case 5:
          case 6:
          case 7:
          case 18:
          case 19:
            break;
          default:
            DUA_ADD_ERROR(svchk, 148);
            break;
        }
      }
      if (dokutyp == 12) {
        switch (abgabegrund) {
          case 30:
          case 50:
          case 57:
          case 60:
          case 61:
          case 99:
            break;
          default:
            DUA_ADD_ERROR(svchk, 149);
            break;
        }
      }
      // For these reasons the key figures must be blank or 0A/0C.
      switch (abgabegrund) {
        case 60:
        case 61:
        case 63:
        case 80:
        case 90:
        case 99:
          {
            int unzulaessig;
            if (mskennzahlen[0] == ' ' && mskennzahlen[1] == ' ') {
              unzulaessig = 0;
            } else {
              unzulaessig = 1;
            }
            if (unzulaessig == 1) {
              if (mskennzahlen[0] == '0' && (mskennzahlen[1] == 'A' || mskennzahlen[1] == 'C')) {
                unzulaessig = 0;
              } else {
                unzulaessig = 1;
              }
            }
            if (unzulaessig == 1) {
              DUA_ADD_ERROR(svchk, 150);
            }
            break;
          }
        default:
          break;
      }
      // Apart from types 3, 4, 15 and 37, a special area number is allowed only with reason 99.
      if (dokutyp != 3 && dokutyp != 4 && dokutyp != 15 && dokutyp != 37 && sonder_vsnr == 1 && abgabegrund != 99) {
        DUA_ADD_ERROR(svchk, 151);
      }
      if (abgabegrund == 56 && persgrp != 103 && persgrp != 142) {
        DUA_ADD_ERROR(svchk, 152);
      }
      if (persgrp == 0) {
        switch (abgabegrund) {
          case 20:
          case 60:
          case 61:
          case 90:
          case 99:
            break;
          default:
            if (version < 3) {
              DUA_ADD_ERROR(svchk, 153);
              break;
            }
            if (abgabegrund != 92) {
              DUA_ADD_ERROR(svchk, 153);
            }
            break;
        }
      }
      if (persgrp == 107 || persgrp == 204) {
        switch (abgabegrund) {
          case 60:
          case 61:
          case 80:
          case 90:
          case 99:
            break;
          default:
            if (kk_bereich != 985 && kk_bereich != 987) {
              DUA_ADD_ERROR(svchk, 154);
            }
            break;
        }
      }
      // An SV number is required except for reasons 10–13, 20, 40 and 99, and for 58 only until
      // 20161231.
      switch (abgabegrund) {
        case 10:
        case 11:
        case 12:
        case 13:
        case 20:
        case 40:
        case 58:
        case 99:
          if (abgabegrund == 58 && verarb.m_iVerarbDate >= 20170101
              && Misc.pfd_svchk_is_empty(svnr, 0, 12)) {
            DUA_ADD_ERROR(svchk, 155);
          }
          break;
        default:
          if (Misc.pfd_svchk_is_empty(svnr, 0, 12)) {
            DUA_ADD_ERROR(svchk, 155);
          }
          break;
      }
      if (dokutyp != 3 && dokutyp != 4 && dokutyp != 15 && dokutyp != 37 && persgrp == 202
          && (abgabegrund == 63 || abgabegrund == 90)) {
        DUA_ADD_ERROR(svchk, 156);
      }
      if (abgabegrund == 94 || abgabegrund == 95) {
        switch (dokutyp) {
          case 5:
          case 6:
          case 7:
          case 18:
          case 19:
            break;
          default:
            DUA_ADD_ERROR(svchk, 158);
            break;
        }
      }
      // Person group 190 allows reasons 10–13, 20 (from 20101201), 30–55, 60–63, 71, 94, 95 and
      // 99. From 20111201, 54 is excluded and 91 and 92 are allowed.
      if (persgrp == 190) {
        int unzulaessig;
        if (abgabegrund >= 10 && abgabegrund <= 13) {
          unzulaessig = 0;
        } else if (abgabegrund == 20 && verarb.m_iVerarbDate >= 20101201) {
          unzulaessig = 0;
        } else if (abgabegrund >= 30 && abgabegrund <= 55) {
          unzulaessig = 0;
        } else if (abgabegrund >= 60 && abgabegrund <= 63) {
          unzulaessig = 0;
        } else {
          switch (abgabegrund) {
            case 71:
            case 94:
            case 95:
            case 99:
              unzulaessig = 0;
              break;
            default:
              unzulaessig = 1;
              break;
          }
        }
        if (verarb.m_iVerarbDate >= 20111201) {
          if (abgabegrund == 54) {
            unzulaessig = 1;
          } else if (abgabegrund == 91 || abgabegrund == 92) {
            unzulaessig = 0;
          }
        }
        if (unzulaessig == 1) {
          DUA_ADD_ERROR(svchk, 160);
        }
      }
      // From 20111201 reason 58 is refused for groups 109, 110 and 190. For other groups it is
      // limited to types 3, 5 and 16, type 4 before 20180701, and type 6 from version 5.
      if (verarb.m_iVerarbDate >= 20111201 && abgabegrund == 58) {
        if (persgrp != 109 && persgrp != 110 && persgrp != 190) {
          if (dokutyp != 3 && dokutyp != 5 && dokutyp != 16) {
            if (dokutyp == 4) {
              if (verarb.m_iVerarbDate < 20180701) {
                DUA_ADD_ERROR(svchk, 138);
              }
            } else if (dokutyp == 6) {
              if (version < 5) {
                DUA_ADD_ERROR(svchk, 138);
              }
            } else {
              DUA_ADD_ERROR(svchk, 138);
            }
          }
        } else {
          DUA_ADD_ERROR(svchk, 140);
        }
      }
      if (bvmeldung == 1 && verarb.m_iVerarbDate >= 20170701 && bv_dummy == 1
          && (abgabegrund < 10 || abgabegrund > 13) && abgabegrund != 40) {
        DUA_ADD_ERROR(svchk, 287);
      }
    }
    pos += 2;

    // Staatsangehoerigkeit
    int staatsang = 0;
    // -1 means empty. A non-numeric value leaves 0 after the error, so the rules at 1512 skip it.
    if (Misc.pfd_svchk_is_empty(it, pos, 3)) {
      staatsang = -1;
    } else if (!Misc.pfd_svchk_is_num(it, pos, 3)) {
      DUA_ADD_ERROR(svchk, 161);
    } else {
      staatsang = Misc.pfd_svchk_get_int(it, pos, 3);
    }
    if (staatsang == -1) {
      // An empty nationality is allowed for reasons 60, 61, 92, and for 20 when an SV number is
      // present. With insurer area 996 it fails only for reason 99.
      switch (abgabegrund) {
        case 20:
          if (mit_svnr == 0) {
            DUA_ADD_ERROR(svchk, 159);
          }
          break;
        case 60:
        case 61:
        case 92:
          break;
        default:
          if (kk_bereich == 996) {
            if (abgabegrund == 99) {
              DUA_ADD_ERROR(svchk, 159);
            }
            break;
          }
          DUA_ADD_ERROR(svchk, 159);
          break;
      }
    } else if (Misc.pfd_svchk_ldkz_key(staatsang, verarb.m_iVerarbDate) == 1) {
      DUA_ADD_ERROR(svchk, 161);
    } else {
      // For reasons 63 and 99 some nationalities are refused: a fixed list with date limits before
      // 20180701, and pfd_svchk_is_anl8_TeilB after.
      if (abgabegrund == 63 || abgabegrund == 99) {
        if (verarb.m_iVerarbDate < 20180701) {
          switch (staatsang) {
            case 132:
            case 133:
            case 138:
            case 195:
            case 199:
            case 276:
            case 295:
            case 299:
            case 395:
            case 399:
            case 465:
            case 495:
            case 499:
            case 527:
            case 533:
            case 595:
            case 599:
              if (staatsang == 465 && verarb.m_iVerarbDate >= 20141201) {
                break;
              }
              if (staatsang == 276) {
                if (verarb.m_iVerarbDate >= 20121201) {
                  DUA_ADD_ERROR(svchk, 162);
                }
                break;
              }
              if (staatsang != 465 && staatsang != 527 && staatsang != 533) {
                DUA_ADD_ERROR(svchk, 162);
                break;
              }
              if (verarb.m_iVerarbDate >= 20131201) {
                DUA_ADD_ERROR(svchk, 162);
              }
              break;
            default:
              break;
          }
        } else if (Misc.pfd_svchk_is_anl8_TeilB(staatsang, verarb.m_iVerarbDate)) {
          DUA_ADD_ERROR(svchk, 162);
        }
      }
      if ((dokutyp == 10 || dokutyp == 11) && staatsang != 0) {
        DUA_ADD_ERROR(svchk, 163);
      }
    }
    pos += 3;

    // Kennzeichen der folgenden Datenbausteine (J/N)
    int mit_dbme;
    if (it[pos] == 'N') {
      mit_dbme = 0;
    } else if (it[pos] == 'J') {
      mit_dbme = 1;
    } else {
      DUA_ADD_ERROR(svchk, 164);
      mit_dbme = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'N') {
      DUA_ADD_ERROR(svchk, 165);
    }
    pos++;
    int mit_dbna;
    if (it[pos] == 'N') {
      mit_dbna = 0;
    } else if (it[pos] == 'J') {
      mit_dbna = 1;
    } else {
      DUA_ADD_ERROR(svchk, 166);
      mit_dbna = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'J') {
      DUA_ADD_ERROR(svchk, 167);
    }
    if (bv_dummy == 1 && mit_dbna == 0) {
      DUA_ADD_ERROR(svchk, 288);
    }
    pos++;
    int mit_dbgb;
    if (it[pos] == 'N') {
      mit_dbgb = 0;
    } else if (it[pos] == 'J') {
      mit_dbgb = 1;
    } else {
      DUA_ADD_ERROR(svchk, 168);
      mit_dbgb = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'J') {
      DUA_ADD_ERROR(svchk, 169);
    }
    if (bv_dummy == 1 && mit_dbgb == 0) {
      DUA_ADD_ERROR(svchk, 289);
    }
    pos++;
    int mit_dban;
    if (it[pos] == 'N') {
      mit_dban = 0;
    } else if (it[pos] == 'J') {
      mit_dban = 1;
    } else {
      DUA_ADD_ERROR(svchk, 170);
      mit_dban = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'J') {
      DUA_ADD_ERROR(svchk, 171);
    }
    pos++;
    int mit_dbeu;
    if (it[pos] == 'N') {
      mit_dbeu = 0;
    } else if (it[pos] == 'J') {
      mit_dbeu = 1;
      // With DBEU the nationality must be in this list. 130 is accepted from 20141201.
      switch (staatsang) {
        case 124:
        case 125:
        case 126:
        case 127:
        case 128:
        case 129:
        case 131:
        case 134:
        case 135:
        case 136:
        case 137:
        case 139:
        case 141:
        case 142:
        case 143:
        case 145:
        case 148:
        case 149:
        case 151:
        case 152:
        case 153:
        case 154:
        case 155:
        case 157:
        case 161:
        case 164:
        case 165:
        case 168:
        case 181:
          break;
        default:
          if (staatsang == 130 && verarb.m_iVerarbDate >= 20141201) {
            break;
          }
          DUA_ADD_ERROR(svchk, 173);
          break;
      }
      if (dokutyp == 10 || dokutyp == 11) {
        DUA_ADD_ERROR(svchk, 174);
      }
      if (bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 290);
      }
    } else {
      DUA_ADD_ERROR(svchk, 172);
      mit_dbeu = 0;
    }
    pos++;
    int mit_dbuv;
    if (it[pos] == 'N') {
      mit_dbuv = 0;
    } else if (it[pos] == 'J') {
      mit_dbuv = 1;
    } else {
      DUA_ADD_ERROR(svchk, 175);
      mit_dbuv = 0;
    }
    if (it[pos] == 'J') {
      switch (persgrp) {
        case 108:
        case 143:
        case 203:
        case 204:
        case 205:
        case 207:
        case 208:
        case 209:
        case 210:
        case 301:
        case 304:
        case 305:
        case 306:
          if (version < 3) {
            DUA_ADD_ERROR(svchk, 176);
          }
          break;
        default:
          break;
      }
      switch (dokutyp) {
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 19:
        case 20:
        case 22:
          DUA_ADD_ERROR(svchk, 177);
          break;
        default:
          break;
      }
      if (bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 291);
      }
    }
    pos++;
    int mit_dbks;
    if (it[pos] == 'N') {
      mit_dbks = 0;
    } else if (it[pos] == 'J') {
      mit_dbks = 1;
    } else {
      DUA_ADD_ERROR(svchk, 178);
      mit_dbks = 0;
    }
    if (it[pos] == 'J') {
      switch (dokutyp) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 16:
          DUA_ADD_ERROR(svchk, 179);
          break;
        default:
          break;
      }
      if (dokutyp == 3) {
        switch (kk_bereich) {
          case 98:
          case 99:
          case 980:
          case 990:
          case 991:
          case 992:
            break;
          default:
            DUA_ADD_ERROR(svchk, 180);
            break;
        }
      }
      if (bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 292);
      }
    }
    pos++;
    int mit_dbsv;
    if (it[pos] == 'N') {
      mit_dbsv = 0;
    } else if (it[pos] == 'J') {
      mit_dbsv = 1;
    } else {
      DUA_ADD_ERROR(svchk, 186);
      mit_dbsv = 0;
    }
    if (it[pos] == 'J') {
      switch (dokutyp) {
        case 3:
        case 5:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 16:
          DUA_ADD_ERROR(svchk, 187);
          break;
        default:
          break;
      }
    }
    pos++;
    int mit_dbvr;
    if (it[pos] == 'N') {
      mit_dbvr = 0;
    } else if (it[pos] == 'J') {
      mit_dbvr = 1;
    } else {
      DUA_ADD_ERROR(svchk, 188);
      mit_dbvr = 0;
    }
    if (it[pos] == 'J' && (dokutyp == 3 || dokutyp == 16)) {
      DUA_ADD_ERROR(svchk, 189);
    }
    if (it[pos] == 'N' && (dokutyp == 8 || dokutyp == 9)) {
      DUA_ADD_ERROR(svchk, 190);
    }
    pos++;
    int mit_dbrg;
    if (it[pos] == 'N') {
      mit_dbrg = 0;
    } else if (it[pos] == 'J') {
      mit_dbrg = 1;
    } else {
      DUA_ADD_ERROR(svchk, 191);
      mit_dbrg = 0;
    }
    if (it[pos] == 'J' && dokutyp != 38 && dokutyp != 5) {
      DUA_ADD_ERROR(svchk, 192);
    }
    pos++;
    // One character: a blank, '1' to '8', or 'A' from 20130601. Only certain types may use
    // '1'–'7', 'A' or '8'.
    if (it[pos] != ' ' && (it[pos] < '1' || it[pos] > '8')) {
      if (it[pos] == 'A') {
        if (verarb.m_iVerarbDate < 20130601) {
          DUA_ADD_ERROR(svchk, 193);
        }
      } else {
        DUA_ADD_ERROR(svchk, 193);
      }
    }
    switch (dokutyp) {
      case 10:
      case 11:
      case 12:
      case 14:
        if (it[pos] != ' ') {
          DUA_ADD_ERROR(svchk, 194);
        }
        break;
      default:
        break;
    }
    if ((it[pos] >= '1' && it[pos] <= '7' || it[pos] == 'A') && dokutyp != 8 && dokutyp != 39 && dokutyp != 19
        && dokutyp != 18) {
      DUA_ADD_ERROR(svchk, 195);
    }
    if (it[pos] == '8') {
      switch (dokutyp) {
        case 9:
        case 18:
        case 19:
        case 38:
          break;
        default:
          DUA_ADD_ERROR(svchk, 196);
          break;
      }
    }
    pos++;
    int statuskennz;
    if (it[pos] != '1' && it[pos] != '2' && it[pos] != '4' && it[pos] != '5' && it[pos] != '6' && it[pos] != '9'
        && it[pos] != ' ') {
      statuskennz = -1;
      if (version >= 3) {
        DUA_ADD_ERROR(svchk, 199);
      } else if (verarb.m_iVerarbDate >= 20130601) {
        DUA_ADD_ERROR(svchk, 198);
      } else {
        DUA_ADD_ERROR(svchk, 197);
      }
    } else {
      switch (it[pos]) {
        case '1':
        case '2':
        case '9':
          statuskennz = it[pos] - '0';
          break;
        case '4':
          if (verarb.m_iVerarbDate < 20130601) {
            statuskennz = -1;
            if (verarb.m_iVerarbDate >= 20130601) {
              DUA_ADD_ERROR(svchk, 198);
              break;
            }
            DUA_ADD_ERROR(svchk, 197);
            break;
          }
          statuskennz = it[pos] - '0';
          if (dokutyp != 7 && dokutyp != 6 && dokutyp != 5 && dokutyp != 38) {
            if (verarb.m_iVerarbDate < 20131201) {
              statuskennz = -1;
              DUA_ADD_ERROR(svchk, 200);
              break;
            }
            if (dokutyp != 19) {
              statuskennz = -1;
              DUA_ADD_ERROR(svchk, 200);
            }
          }
          break;
        case '5':
          if (verarb.m_iVerarbDate < 20121201) {
            statuskennz = -1;
            if (verarb.m_iVerarbDate >= 20130601) {
              DUA_ADD_ERROR(svchk, 198);
              break;
            }
            DUA_ADD_ERROR(svchk, 197);
            break;
          }
          statuskennz = it[pos] - '0';
          break;
        case '6':
          if (version < 3) {
            statuskennz = -1;
            DUA_ADD_ERROR(svchk, 199);
            break;
          }
          statuskennz = it[pos] - '0';
          break;
        default:
          statuskennz = 0;
          break;
      }
      if (statuskennz != -1) {
        switch (dokutyp) {
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 14:
            if (it[pos] != ' ') {
              DUA_ADD_ERROR(svchk, 201);
            }
            break;
          default:
            break;
        }
      }
    }
    pos++;
    // 'D' only with reason 99; types 8–12 and 14 need a blank.
    if (it[pos] != ' ' && it[pos] != 'D') {
      DUA_ADD_ERROR(svchk, 202);
    } else if (it[pos] == 'D' && abgabegrund != 99) {
      DUA_ADD_ERROR(svchk, 204);
    } else {
      switch (dokutyp) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 14:
          if (it[pos] != ' ') {
            DUA_ADD_ERROR(svchk, 205);
          }
          break;
        default:
          break;
      }
    }
    pos++;
    int mit_dbso;
    if (it[pos] == 'N') {
      mit_dbso = 0;
    } else if (it[pos] == 'J') {
      mit_dbso = 1;
    } else {
      DUA_ADD_ERROR(svchk, 206);
      mit_dbso = 0;
    }
    if (it[pos] == 'J' && dokutyp != 15) {
      DUA_ADD_ERROR(svchk, 207);
    }
    pos++;

    // Felder, die bei verkuerzten Saetzen fehlen koennen, werden aus einer Kopie gelesen
    restlen -= 184;
    byte[] fuell1;
    if (restlen < 1) {
      fuell1 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    } else {
      fuell1 = null;
    }
    // Kept before the checks below and passed to dua_dbme.
    byte kennz_byte = fuell1 == null ? it[pos] : fuell1[0];
    int kennz_gf;
    if ((fuell1 == null ? it[pos] : fuell1[0]) != '1' && (fuell1 == null ? it[pos] : fuell1[0]) != '2'
        && (fuell1 == null ? it[pos] : fuell1[0]) != ' ') {
      kennz_gf = -1;
      DUA_ADD_ERROR(svchk, 208);
    } else {
      if (kennz_byte == '1') {
        kennz_gf = 1;
      } else if (kennz_byte == '2') {
        kennz_gf = 2;
      } else {
        kennz_gf = 0;
      }
      if (version == 2 && verarb.m_iVerarbDate < 20111201
          && ((fuell1 == null ? it[pos] : fuell1[0]) == '1' || (fuell1 == null ? it[pos] : fuell1[0]) == '2')
          && abgabegrund != 10 && abgabegrund != 40) {
        DUA_ADD_ERROR(svchk, 209);
      }
      if (verarb.m_iVerarbDate < 20121201 && (dokutyp == 10 || dokutyp == 11 || dokutyp == 12)
          && (fuell1 == null ? it[pos] : fuell1[0]) != ' ') {
        DUA_ADD_ERROR(svchk, 211);
      }
    }
    pos++;
    byte[] fuell2;
    // restlen is now len - 185, so the copy is used when the record has 185 bytes or fewer.
    if (--restlen < 1) {
      fuell2 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    } else {
      fuell2 = null;
    }
    if ((fuell2 == null ? it[pos] : fuell2[0]) != 'J' && (fuell2 == null ? it[pos] : fuell2[0]) != 'N'
        && (fuell2 == null ? it[pos] : fuell2[0]) != ' ') {
      DUA_ADD_ERROR(svchk, 213);
    } else if ((fuell2 == null ? it[pos] : fuell2[0]) == 'J' && dokutyp != 19) {
      DUA_ADD_ERROR(svchk, 214);
    }
    pos++;
    byte[] fuell3;
    // restlen is now len - 186. Below 188 bytes, the two-digit field is read from a 2-byte copy of
    // whatever is left.
    if (--restlen < 2) {
      fuell3 = Misc.pfd_svchk_cpy(it, pos, restlen, 2);
    } else {
      fuell3 = null;
    }
    if ((fuell3 == null ? it[pos] : fuell3[0]) != ' ' || (fuell3 == null ? it[pos + 1] : fuell3[1]) != ' ') {
      if (!Misc.pfd_svchk_is_num(fuell3 == null ? it : fuell3, fuell3 == null ? pos : 0, 2)) {
        DUA_ADD_ERROR(svchk, 215);
      }
      switch (dokutyp) {
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
          break;
        default:
          DUA_ADD_ERROR(svchk, 216);
          break;
      }
    }
    pos += 2;
    restlen -= 2;
    int mit_dbkv = 0;
    int dbkv_leer = 0;
    // From 20111201 this byte flags DBKV. A blank counts as absent but sets dbkv_leer, which is
    // passed to dua_dbme.
    if (verarb.m_iVerarbDate >= 20111201) {
      // A record that ends before this byte has it read as a blank.
      byte kennz_dbkv = restlen < 1 ? (byte) ' ' : it[pos];
      if (kennz_dbkv == 'J') {
        mit_dbkv = 1;
        if (bvmeldung == 1) {
          DUA_ADD_ERROR(svchk, 293);
        }
      } else if (kennz_dbkv == 'N') {
        mit_dbkv = 0;
      } else if (kennz_dbkv == ' ') {
        mit_dbkv = 0;
        dbkv_leer = 1;
      } else {
        mit_dbkv = 0;
        DUA_ADD_ERROR(svchk, 217);
      }
      pos++;
      // restlen is len - 189 here, so the filler after the DBKV flag is read, and pos advanced,
      // only when the record has at least 190 bytes.
      if (--restlen > 0) {
        if (it[pos] != ' ') {
          DUA_ADD_ERROR(svchk, 218);
        }
        pos++;
      }
      // ab Version 3 erweiterter Satz
      if (version >= 3) {
        if (!Misc.pfd_svchk_is_num(it, pos, 20)) {
          DUA_ADD_ERROR(svchk, 219);
          pos += 20;
        } else {
          int datum2 = Misc.pfd_svchk_get_date2(it, pos, 1);
          if (datum2 == -1) {
            DUA_ADD_ERROR(svchk, 219);
          } else if (datum2 > 0 && ieingabedatum > 0 && datum2 < ieingabedatum) {
            DUA_ADD_ERROR(svchk, 220);
          }
          pos += 8;
          if (Misc.pfd_svchk_get_time(it, pos) == -1) {
            DUA_ADD_ERROR(svchk, 221);
          }
          pos += 6;
          pos += 6;
        }
        // Version 3 needs 01 or 02 here before 20160701; from version 4 the field must be blank.
        if (version < 4) {
          if (verarb.m_iVerarbDate < 20160701
              && Misc.pfd_svchk_get_int(it, pos, 2) != 1 && Misc.pfd_svchk_get_int(it, pos, 2) != 2) {
            DUA_ADD_ERROR(svchk, 222);
          }
        } else if (!Misc.pfd_svchk_is_empty(it, pos, 2)) {
          DUA_ADD_ERROR(svchk, 223);
        }
        pos += 2;
        if (Misc.pfd_svchk_is_empty(it, pos, 7)) {
          feld7leer = 1;
        }
        pos += 7;
        if (Misc.pfd_svchk_is_empty(it, pos, 8)) {
          feld8leer = 1;
        }
        pos += 8;
        // Stored only as a flag. It is reported later only when the DBME, DBSO or DBKV shows no
        // cancellation.
        if (Misc.pfd_svchk_azvu(it, pos, 32, svchk.m_iCharset) != 0) {
          feld32azvu = 1;
        }
        pos += 32;
        if (version < 4) {
          if (!Misc.pfd_svchk_is_empty(it, pos, 100)) {
            DUA_ADD_ERROR(svchk, 230);
          }
          pos += 100;
        } else {
          // From version 4 this 15-character number is required for groups 100–199 except reasons
          // 94 and 95. For types 3 and 15 it must equal the sender.
          if (Misc.pfd_svchk_is_empty(it, pos, 15)) {
            if (abgabegrund != 94 && abgabegrund != 95 && persgrp >= 100 && persgrp <= 199) {
              DUA_ADD_ERROR(svchk, 227);
            }
            pos += 15;
          } else {
            int betrnr5 = Misc.pfd_svchk_get_bbnr(it, pos, 8);
            if (betrnr5 == -1) {
              DUA_ADD_ERROR(svchk, 228);
            } else {
              if (it[pos] == 'A') {
                if (Misc.pfd_svchk_special_betrnr(betrnr5, 0) != 0) {
                  DUA_ADD_ERROR(svchk, 229);
                }
              } else if (Misc.pfd_svchk_betrnr(betrnr5, 1L, 0) != 0) {
                DUA_ADD_ERROR(svchk, 228);
              }
              if ((dokutyp == 3 || dokutyp == 15) && betrnr5 != betrnr) {
                DUA_ADD_ERROR(svchk, 270);
              }
            }
            pos += 8;
            if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
              DUA_ADD_ERROR(svchk, 228);
            }
            pos += 7;
          }
          if (!Misc.pfd_svchk_is_empty(it, pos, 85)) {
            DUA_ADD_ERROR(svchk, 230);
          }
          pos += 85;
        }
        // The same byte flags DBBF before 20180101 and DBBM from then on, so at most one of
        // mit_dbbf and mit_dbbm is set.
        if (verarb.m_iVerarbDate < 20180101) {
          if (it[pos] == 'J') {
            mit_dbbf = 1;
            if (dokutyp == 3 || dokutyp == 15) {
              DUA_ADD_ERROR(svchk, 232);
            }
          } else if (it[pos] == 'N') {
            mit_dbbf = 0;
          } else {
            mit_dbbf = 0;
            DUA_ADD_ERROR(svchk, 231);
          }
        } else if (it[pos] == 'J') {
          mit_dbbm = 1;
          if (dokutyp == 3 || dokutyp == 15) {
            DUA_ADD_ERROR(svchk, 232);
          }
          if (bvmeldung == 1 && verarb.m_iVerarbDate >= 20190701) {
            DUA_ADD_ERROR(svchk, 232);
          }
        } else if (it[pos] == 'N') {
          mit_dbbm = 0;
        } else {
          mit_dbbm = 0;
          DUA_ADD_ERROR(svchk, 231);
        }
        pos++;
        // 360 is the offset after the DBBF/DBBM flag: 190 + timestamp 20 + 2 + 7 + 8 + 32 + 100 +
        // flag 1. The two trailing blank fields of 99 and 100 bytes bring the total to 559. A
        // shortened record of exactly 360 bytes gives restlen2 = 0, and both fields are then read
        // from copies.
        int restlen2 = len - 360;
        byte[] fuell5;
        if (restlen2 < 99) {
          fuell5 = Misc.pfd_svchk_cpy(it, pos, restlen2, 99);
        } else {
          fuell5 = null;
        }
        if (!Misc.pfd_svchk_is_empty(fuell5 == null ? it : fuell5, fuell5 == null ? pos : 0, 99)) {
          DUA_ADD_ERROR(svchk, 233);
        }
        pos += 99;
        // After the 99-byte field restlen2 is 99 less. A 400-byte record gives 40 - 99 = -59, so
        // the 100-byte field is read from a copy as well.
        restlen2 -= 99;
        byte[] fuell6;
        if (restlen2 < 100) {
          fuell6 = Misc.pfd_svchk_cpy(it, pos, restlen2, 100);
        } else {
          fuell6 = null;
        }
        if (!Misc.pfd_svchk_is_empty(fuell6 == null ? it : fuell6, fuell6 == null ? pos : 0, 100)) {
          DUA_ADD_ERROR(svchk, 234);
        }
        pos += 100;
      }
    } else {
      byte[] fuell4;
      if (restlen < 2) {
        fuell4 = Misc.pfd_svchk_cpy(it, pos, restlen, 2);
      } else {
        fuell4 = null;
      }
      if ((fuell4 == null ? it[pos] : fuell4[0]) != ' ' || (fuell4 == null ? it[pos + 1] : fuell4[1]) != ' ') {
        DUA_ADD_ERROR(svchk, 212);
      }
      pos += 2;
    }

    // Zusammenspiel von Abgabegrund und Datenbausteinen
    int bereich98;
    // Same leading-digits rule as kk_bereich: 98012345 gives 980, 09812345 gives 98.
    switch (betrnr_kk / 100000) {
      case 98:
      case 980:
        bereich98 = 1;
        break;
      default:
        bereich98 = 0;
        break;
    }
    // Before 20110601 these groups and insurers need DBKS unless the reason is in the list.
    if (verarb.m_iVerarbDate < 20110601
        && (persgrp >= 140 && persgrp <= 143 || persgrp == 149 || bereich98 != 0 && persgrp != 109 && persgrp != 110)
        && mit_dbks == 0) {
      switch (abgabegrund) {
        case 20:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 80:
        case 90:
        case 99:
          break;
        default:
          DUA_ADD_ERROR(svchk, 157);
          break;
      }
    }
    int uv_fehlt = 0;
    // The module combination check is skipped when the last recorded error is already 157. This
    // keeps the same code from being added twice when the rule at 2185 has fired.
    if (svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157) {
      // Each case lists, for one reason code, the modules that must be present (tested as == 0, or
      // != 0 in the inverted forms) and those that must be absent (== 1, or != 1). bv_dummy,
      // bereich98 and mit_svnr select variants, mostly about DBGB. uv_fehlt marks a UV mismatch
      // that is reported only when no DBME follows; otherwise dua_dbme receives it.
      switch (abgabegrund) {
        case 10:
        case 11:
        case 12:
        case 13:
          if (mit_svnr != 0) {
            if (bereich98 != 0) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
              if (mit_dbuv == 1) {
                uv_fehlt = 1;
              }
              break;
            }
            if (bv_dummy == 1) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
            if (mit_dbuv == 1) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbsv == 1 || mit_dbvr == 1
              || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 20:
          if (mit_svnr != 0) {
            if (bv_dummy == 1) {
              // Inverted form: the whole condition holds only when DBME, DBAN, DBEU, DBKS, DBSV,
              // DBRG and DBKV are absent and DBGB is present.
              if (mit_dbme != 1 && mit_dbgb != 0 && mit_dban != 1 && mit_dbeu != 1 && mit_dbks != 1 && mit_dbsv != 1
                  && mit_dbrg != 1 && mit_dbkv != 1) {
                if (dokutyp != 3 && dokutyp != 15) {
                  if (mit_dbvr == 1 && verarb.m_iVerarbDate < 20131201) {
                    DUA_ADD_ERROR(svchk, 157);
                  }
                } else if (mit_dbso == 0 || mit_dbvr == 1 || mit_dbna == 0) {
                  DUA_ADD_ERROR(svchk, 157);
                }
              } else {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbme != 1 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbks != 1
                && mit_dbsv != 1 && mit_dbrg != 1 && mit_dbkv != 1) {
              if (dokutyp != 3 && dokutyp != 15) {
                if (mit_dbvr == 1 && verarb.m_iVerarbDate < 20131201) {
                  DUA_ADD_ERROR(svchk, 157);
                }
              } else if (mit_dbso == 0 || mit_dbvr == 1 || mit_dbna == 0) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else {
              DUA_ADD_ERROR(svchk, 157);
            }
            if (mit_dbuv == 1) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbme != 1 && mit_dbgb != 0 && mit_dban != 0 && mit_dbks != 1 && mit_dbsv != 1 && mit_dbrg != 1
              && mit_dbkv != 1) {
            if (dokutyp != 3 && dokutyp != 15) {
              if (mit_dbvr == 1 && verarb.m_iVerarbDate < 20131201) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbso == 0 || mit_dbvr == 1 || mit_dbna == 0) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 70:
        case 71:
        case 72:
        case 91:
        case 94:
        case 95:
          if (bv_dummy == 1) {
            if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dbeu == 1 || mit_dbsv == 1 || mit_dbvr == 1
                || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 0 || mit_dbgb == 1 || mit_dbeu == 1 || mit_dbsv == 1 || mit_dbvr == 1
              || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (abgabegrund != 56 && abgabegrund != 70 && abgabegrund != 72 && abgabegrund != 94 && abgabegrund != 95) {
            if (abgabegrund == 91) {
              if (mit_dbuv == 0) {
                uv_fehlt = 1;
              }
              break;
            }
            if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
                && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
                && verarb.m_iVerarbDate < 20110601) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 40:
          if (mit_svnr != 0) {
            if (bereich98 != 0) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
              if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
                  && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
                  && verarb.m_iVerarbDate < 20110601) {
                uv_fehlt = 1;
              }
              break;
            }
            if (bv_dummy == 1) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
            if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
                && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
                && verarb.m_iVerarbDate < 20110601) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbsv == 1 || mit_dbvr == 1
              || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
              && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
              && verarb.m_iVerarbDate < 20110601) {
            uv_fehlt = 1;
          }
          break;
        // Reason 58 is ignored before 20111201. After that the required set changes at 20150601
        // and 20180101; from 2018 on DBNA is no longer demanded.
        case 58:
          if (verarb.m_iVerarbDate < 20111201) {
            break;
          }
          if (verarb.m_iVerarbDate < 20150601) {
            if (mit_svnr != 0) {
              if (mit_dbme != 1 && mit_dbna != 0 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 1
                  && mit_dbks != 1 && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1
                  && mit_dbkv != 0) {
                break;
              }
              DUA_ADD_ERROR(svchk, 157);
              break;
            }
            if (mit_dbme != 1 && mit_dbna != 0 && mit_dbgb != 0 && mit_dban != 0 && mit_dbuv != 1 && mit_dbks != 1
                && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1 && mit_dbkv != 0) {
              break;
            }
            DUA_ADD_ERROR(svchk, 157);
            break;
          }
          if (verarb.m_iVerarbDate < 20180101) {
            if (mit_dbme != 1 && mit_dbna != 0 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 1
                && mit_dbks != 1 && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1
                && mit_dbkv != 0) {
              break;
            }
            DUA_ADD_ERROR(svchk, 157);
            break;
          }
          if (mit_dbme != 1 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 1 && mit_dbks != 1
              && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1 && mit_dbkv != 0) {
            break;
          }
          DUA_ADD_ERROR(svchk, 157);
          break;
        case 59:
          if (bv_dummy == 1) {
            if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 0 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 60:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dbeu == 1 || mit_dbks == 1 || mit_dbsv == 1
                || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 1 || mit_dbeu == 1 || mit_dbks == 1 || mit_dbsv == 1
              || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 61:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 62:
        case 63:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 80:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 0 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 0 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 90:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 0 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 0 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 92:
          // Reason 92 needs DBME and DBUV, and nothing else.
          if (mit_dbme != 0 && mit_dbna != 1 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 0
              && mit_dbks != 1 && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1 && mit_dbkv != 1) {
            break;
          }
          DUA_ADD_ERROR(svchk, 157);
          break;
        case 99:
          // Reason 99 needs DBVR and forbids DBME, DBKS, DBSV, DBRG, DBSO and DBKV.
          if (mit_dbme == 1 || mit_dbks == 1 || mit_dbsv == 1 || mit_dbvr == 0 || mit_dbrg == 1 || mit_dbso == 1
              || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        default:
          break;
      }
    }
    // From version 3 a DBUV is accepted only with reason 92. uv_fehlt is cleared so that neither
    // dua_dbme nor line 2687 reports the older UV rule.
    if (version >= 3) {
      if (abgabegrund != 92 && mit_dbuv == 1) {
        DUA_ADD_ERROR(svchk, 157);
      }
      uv_fehlt = 0;
    }
    // len becomes the number of bytes after the base record, which the modules must use up. For a
    // shortened record accepted via flag bit 1 it is negative, e.g. 360 - 559 = -199.
    if (version >= 3) {
      len -= 559;
    } else {
      len -= 190;
    }

    // Datenbaustein Meldesachverhalt (DBME)
    if (mit_dbme == 1) {
      // The module ID must sit at pos within len bytes. A mismatch returns at once, because the
      // start of every later module depends on the length of this one.
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBME, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 237);
      }
      dbme = dua_dbme(svchk, it, pos, len, staatsang, kennz_byte, abgabegrund, persgrp, dokutyp, svnr, betrnr_kk,
          betrnr3, mskennzahlen, verarb, mit_dbks, ieingabedatum, mit_dbuv, betrnr, refdata, bvmeldung,
          betrnr_empf, uv_fehlt, ret_svnr, dbkv_leer, version);
      // A result of 9 from a module check ends this check with 9. Every module below follows the
      // same rule.
      if (dbme.m_iErrorCount == 9) {
        return 9;
      }
      datumbeginn = dbme.m_iDatumBeginn;
      datumende = dbme.m_iDatumEnde;
      kennzstorno = dbme.m_iKennzStorno;
      av = dbme.m_iAv;
      // DBME is 46 bytes before version 3 and 147 from version 3 on.
      if (version < 3) {
        pos += 46;
        len -= 46;
        ncsz_ds.m_iDataLength += 46;
      } else {
        pos += 147;
        len -= 147;
        ncsz_ds.m_iDataLength += 147;
      }
      // These checks come after dua_dbme because they need its cancellation flag kennzstorno.
      if (version == 2) {
        if (mit_dbks == 1 && (persgrp == 109 || persgrp == 110 || persgrp == 190)) {
          if (verarb.m_iVerarbDate < 20121201) {
            DUA_ADD_ERROR(svchk, 182);
          } else if (kennzstorno == 0) {
            DUA_ADD_ERROR(svchk, 182);
          }
        }
      } else if (version >= 3 && mit_dbks == 1 && (persgrp == 109 || persgrp == 110 || persgrp == 190 || persgrp == 0)
          && kennzstorno == 0) {
        DUA_ADD_ERROR(svchk, 182);
      }
      if (verarb.m_iVerarbDate >= 20111201) {
        if (verarb.m_iVerarbDate >= 20120601) {
          if (kennzstorno == 0 && !aktenzeichen_leer && Misc.pfd_svchk_azvu(aktenzeichen, 0, 20, svchk.m_iCharset) != 0) {
            DUA_ADD_ERROR(svchk, 115);
          }
          if (version >= 3) {
            if (feld32azvu == 1 && kennzstorno == 0) {
              DUA_ADD_ERROR(svchk, 226);
            }
            if (dokutyp == 3 || dokutyp == 15) {
              if (feld7leer == 1 && kennzstorno == 0) {
                DUA_ADD_ERROR(svchk, 224);
              }
              if (feld8leer == 1 && kennzstorno == 0) {
                DUA_ADD_ERROR(svchk, 225);
              }
            }
          }
          if (mit_dbks == 0) {
            switch (persgrp) {
              case 109:
              case 110:
              case 190:
                break;
              case 140:
              case 141:
              case 142:
              case 143:
              case 144:
              case 149:
              case 150:
                if (bvmeldung == 0) {
                  if (verarb.m_iVerarbDate < 20121201) {
                    DUA_ADD_ERROR(svchk, 181);
                    break;
                  }
                  if (verarb.m_iVerarbDate < 20170701 && persgrp == 150 || kennzstorno != 0) {
                    break;
                  }
                  DUA_ADD_ERROR(svchk, 181);
                }
                break;
              default:
                if (version >= 3 && persgrp == 0 || bvmeldung != 0 || kk_bereich != 98 && kk_bereich != 980) {
                  break;
                }
                if (verarb.m_iVerarbDate < 20121201) {
                  DUA_ADD_ERROR(svchk, 185);
                  break;
                }
                if (kennzstorno == 0) {
                  DUA_ADD_ERROR(svchk, 185);
                }
                break;
            }
          } else {
            switch (kk_bereich) {
              case 99:
              case 990:
              case 991:
              case 992:
                if (verarb.m_iVerarbDate < 20170701) {
                  if (persgrp >= 140 && persgrp <= 144 || persgrp == 149) {
                    break;
                  }
                  if (verarb.m_iVerarbDate < 20121201) {
                    DUA_ADD_ERROR(svchk, 183);
                    break;
                  }
                  if (kennzstorno == 0) {
                    DUA_ADD_ERROR(svchk, 183);
                  }
                  break;
                }
                if (persgrp >= 140 && persgrp <= 144 || persgrp == 149 || persgrp == 150 || kennzstorno != 0) {
                  break;
                }
                DUA_ADD_ERROR(svchk, 184);
                break;
              default:
                break;
            }
          }
        }
        if (verarb.m_iVerarbDate >= 20121201 && statuskennz == 2 && kennzstorno == 0) {
          DUA_ADD_ERROR(svchk, 203);
        }
        if (kennzstorno == 0) {
          if (version < 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10 && abgabegrund != 40) {
            DUA_ADD_ERROR(svchk, 209);
          }
          if (verarb.m_iVerarbDate >= 20121201 && kennz_gf != -1 && persgrp != 0
              && (persgrp < 100 || persgrp >= 200) && kennz_gf != 0) {
            DUA_ADD_ERROR(svchk, 210);
          }
        }
        if (version >= 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10 && abgabegrund != 40) {
          DUA_ADD_ERROR(svchk, 209);
        }
        if (verarb.m_iVerarbDate >= 20141201 && kennzstorno == 0 && (kk_bereich == 985 || kk_bereich == 987)) {
          switch (abgabegrund) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 40:
              if (persgrp != 103 && persgrp != 107 && persgrp != 111 && persgrp != 204) {
                DUA_ADD_ERROR(svchk, 131);
              }
              break;
            default:
              break;
          }
        }
      }
    } else if (uv_fehlt == 1 && (svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157)
        && bvmeldung == 0) {
      DUA_ADD_ERROR(svchk, 157);
    }

    // Datenbaustein Name (DBNA)
    if (mit_dbna == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 238);
      }
      pfd_svchk_dua_dbna_return dbna = dua_dbna(svchk, it, pos, len, dokutyp, verarb);
      if (dbna.m_iErrorCount == 9) {
        return 9;
      }
      plus_used_vona = dbna.m_nPlusUsedVona;
      pos += 125;
      len -= 125;
      ncsz_ds.m_iDataLength += 125;
    }

    // Datenbaustein Geburtsangaben (DBGB)
    int geb_ort;
    if (mit_dbgb == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBGB, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 239);
      }
      pfd_svchk_dua_dbgb_return dbgb = dua_dbgb(svchk, it, pos, len, dokutyp, verarb, svnr, sonder_vsnr, persgrp,
          kennzstorno, av, staatsang, bv_dummy, abgabegrund, plus_used_vona, version, 0);
      if (dbgb.m_iErrorCount == 9) {
        return 9;
      }
      geb_dat = dbgb.m_iGebDat;
      geb_ort = dbgb.m_iGebOrt;
      pos += 117;
      len -= 117;
      ncsz_ds.m_iDataLength += 117;
      if (verarb.m_iVerarbDate >= 20190101 && kennzstorno == 0 && mit_dbme == 1
          && (abgabegrund >= 10 && abgabegrund <= 13 || abgabegrund == 40) && datumbeginn < geb_dat) {
        DUA_ADD_ERROR(svchk, 336);
      }
    } else {
      geb_ort = -1;
    }

    // Datenbaustein Anschrift (DBAN)
    if (mit_dban == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 240);
      }
      if (dua_dban(svchk, it, pos, len, dokutyp, verarb) == 9) {
        return 9;
      }
      pos += 133;
      len -= 133;
      ncsz_ds.m_iDataLength += 133;
    }

    // Datenbaustein Europaeische Versicherungsnummer (DBEU)
    if (mit_dbeu == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEU, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 241);
      }
      if (dua_dbeu(svchk, it, pos, len, verarb) == 9) {
        return 9;
      }
      pos += 27;
      len -= 27;
      ncsz_ds.m_iDataLength += 27;
    }

    // Datenbaustein Unfallversicherung (DBUV), Laenge haengt von der Version ab
    if (mit_dbuv == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUV, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 242);
      }
      int anzahl_uv;
      int uv_grundlaenge;
      int uv_satzlaenge;
      if (version == 1) {
        pfd_svchk_dua_dbuv_return dbuv = dua_dbuv(svchk, it, pos, len, dokutyp, ieingabedatum, kennzstorno);
        if (dbuv.m_iErrorCount == 9) {
          return 9;
        }
        anzahl_uv = dbuv.m_iANUV;
        uv_grundlaenge = 41;
        uv_satzlaenge = 33;
      } else {
        pfd_svchk_dua_dbuv_return dbuv = dua_dbuv_v2(svchk, it, pos, len, dokutyp,
            betrnr_kk, kennzstorno, abgabegrund, datumbeginn, datumende, verarb, version);
        if (dbuv.m_iErrorCount == 9) {
          return 9;
        }
        anzahl_uv = dbuv.m_iANUV;
        uv_grundlaenge = 20;
        uv_satzlaenge = 71;
      }
      // Variable module length. Version 1 uses 41 + 33 per UV entry, later versions 20 + 71 per
      // entry. Example: version 2 with 2 entries gives 20 + 142 = 162 bytes.
      pos += uv_grundlaenge + uv_satzlaenge * anzahl_uv;
      len -= uv_grundlaenge + uv_satzlaenge * anzahl_uv;
      ncsz_ds.m_iDataLength += uv_grundlaenge + uv_satzlaenge * anzahl_uv;
    }

    // Datenbaustein Krankenversicherung (DBKS)
    if (mit_dbks == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKS, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 243);
      }
      if (dua_dbks(svchk, it, pos, len, dokutyp, betrnr_kk, betrnr, betrnr3, persgrp, datumbeginn, datumende,
          verarb, abgabegrund, dbme.m_iEntgelt, dbme.m_iBeitragsGruppe) == 9) {
        return 9;
      }
      pos += 220;
      len -= 220;
      ncsz_ds.m_iDataLength += 220;
    }

    // Datenbaustein DBSV
    if (mit_dbsv == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSV, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 244);
      }
      if (dua_dbsv(svchk, it, pos, len) == 9) {
        return 9;
      }
      pos += 5;
      len -= 5;
      ncsz_ds.m_iDataLength += 5;
    }

    // Datenbaustein DBVR
    if (mit_dbvr == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVR, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 245);
      }
      if (dua_dbvr(svchk, it, pos, len, dokutyp, verarb, geb_dat, ikasse, geb_ort, sonder_vsnr, bv_dummy, abgabegrund)
          == 9) {
        return 9;
      }
      pos += 20;
      len -= 20;
      ncsz_ds.m_iDataLength += 20;
    }

    // Datenbaustein DBRG
    if (mit_dbrg == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBRG, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 246);
      }
      if (dua_dbrg(svchk, it, pos, len) == 9) {
        return 9;
      }
      pos += 208;
      len -= 208;
      ncsz_ds.m_iDataLength += 208;
    }

    // Datenbaustein DBSO
    if (mit_dbso == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSO, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 247);
      }
      pfd_svchk_dua_dbso_return dbso = dua_dbso(svchk, it, pos, len, verarb, abgabegrund, geb_dat);
      if (dbso.m_iErrorCount == 9) {
        return 9;
      }
      int storno = dbso.m_iKennzStorno;
      if (verarb.m_iVerarbDate >= 20121201) {
        if (storno == 0 && !aktenzeichen_leer && Misc.pfd_svchk_azvu(aktenzeichen, 0, 20, svchk.m_iCharset) != 0) {
          DUA_ADD_ERROR(svchk, 115);
        }
        if (version >= 3) {
          if (feld32azvu == 1 && storno == 0) {
            DUA_ADD_ERROR(svchk, 226);
          }
          if (dokutyp == 3 || dokutyp == 15) {
            if (feld7leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 224);
            }
            if (feld8leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 225);
            }
          }
        }
        if (statuskennz == 2 && storno == 0) {
          DUA_ADD_ERROR(svchk, 203);
        }
        if (storno == 0 && version < 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10
            && abgabegrund != 40) {
          DUA_ADD_ERROR(svchk, 209);
        }
        if (version >= 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10 && abgabegrund != 40) {
          DUA_ADD_ERROR(svchk, 209);
        }
      }
      pos += 13;
      len -= 13;
      ncsz_ds.m_iDataLength += 13;
    }

    // Datenbaustein DBKV, ab 2015 immer in der langen Fassung
    if (mit_dbkv == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKV, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 248);
      }
      pfd_svchk_dua_dbkv_return dbkv = dua_dbkv(svchk, it, pos, len, dokutyp, persgrp,
          betrnr_kk, verarb, ieingabedatum, mit_svnr, version);
      if (dbkv.m_iErrorCount == 9) {
        return 9;
      }
      int storno = dbkv.m_iKennzStorno;
      int version255 = dbkv.m_iVersion255;
      if (verarb.m_iVerarbDate >= 20121201) {
        if (storno == 0 && !aktenzeichen_leer && Misc.pfd_svchk_azvu(aktenzeichen, 0, 20, svchk.m_iCharset) != 0) {
          DUA_ADD_ERROR(svchk, 115);
        }
        if (version >= 3) {
          if (feld32azvu == 1 && storno == 0) {
            DUA_ADD_ERROR(svchk, 226);
          }
          if (dokutyp == 3 || dokutyp == 15) {
            if (feld7leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 224);
            }
            if (feld8leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 225);
            }
          }
        }
        if (statuskennz == 2 && storno == 0) {
          DUA_ADD_ERROR(svchk, 203);
        }
      }
      // From processing date 20150101 on, the 150-byte layout is assumed whatever dua_dbkv
      // reported.
      if (verarb.m_iVerarbDate >= 20150101) {
        version255 = 1;
      }
      if (version255 == 0) {
        pos += 82;
        len -= 82;
        ncsz_ds.m_iDataLength += 82;
      } else {
        pos += 150;
        len -= 150;
        ncsz_ds.m_iDataLength += 150;
      }
    }

    // Datenbaustein DBBF
    if (mit_dbbf == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBF, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 249);
      }
      pfd_svchk_dua_dbbf_return dbbf = dua_dbbf(svchk, it, pos, len, verarb);
      if (dbbf.m_iErrorCount == 9) {
        return 9;
      }
      int anzahl_bf = dbbf.m_iAnzahlBF;
      // 20 bytes plus 72 per entry. Example: 3 entries give 236 bytes.
      pos += 20 + anzahl_bf * 72;
      len -= 20 + anzahl_bf * 72;
      ncsz_ds.m_iDataLength += 20 + anzahl_bf * 72;
    }

    // Datenbaustein DBBM
    if (mit_dbbm == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBM, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 250);
      }
      if (dua_dbbm(svchk, it, pos, len, persgrp, abgabegrund, mit_dbme, mit_dbkv, dokutyp, verarb, version) == 9) {
        return 9;
      }
      pos += 611;
      len -= 611;
      ncsz_ds.m_iDataLength += 611;
    }

    // Datenbausteine Fehler (DBFE), so viele wie die Fehleranzahl angibt
    if (abrweg > 0) {
      for (; abrtrenner > 0; abrtrenner--) {
        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, it, pos, len) == 0) {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
        if (dua_dbfe(svchk, it, pos, len) == 9) {
          return 9;
        }
        pos += 76;
        len -= 76;
        ncsz_ds.m_iDataLength += 76;
      }
    } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, it, pos, len) != 0) {
      return Misc.pfd_svchk_add_error(svchk, 235);
    }

    // ueberzaehlige Zeichen sind nur als Leerzeichen und nur mit gesetztem Flag erlaubt
    if (len > 0) {
      if ((svchk.m_iFlags & 2) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 235);
      }
      while (len > 0) {
        if (it[pos] != ' ') {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
        len--;
        pos++;
      }
    }
    // The result is the number of errors collected in svchk.
    return svchk.m_iErrorCount;
  }

    /**
     * Validates one DBME block that starts at posn in azRecord, with iLeft bytes left in the
     * record, and reports every rule violation through svchk. Fields are read in a fixed order:
     * the 4-byte tag, Storno flag, Zeichen, begin date (8), end date (8), Untergruppe (2),
     * technical flag, Entgelt (6), Beitragsgruppe (4), a 9-byte field, Rechtskreis and J/N flag.
     * From vers 3 on a digit byte and a version-dependent tail follow. posn and iLeft must advance
     * by exactly each field's width, or every later field is read at the wrong offset. The method
     * is declared to throw Misc.PfdMaxErrorException, which can end the check part way through the
     * block.
     */
    static pfd_svchk_dua_dbme_return dua_dbme(Misc.PFD_SVCHK svchk, byte[] azRecord, int posn, int iLeft, int staatsang,
                                             byte kennzeichen, int grund, int persgrp, int typ, byte[] azSvnr,
                                             int iBetriebsNr, int iKassenNr, byte[] azBeteiligung,
                                             Misc.Return_pfd_svchk_get_verarbdate pvd, int iMitDbks,
                                             int iDatumVergleich, int iMitDbuv, int iBetrnrAbsender, byte[] azRefdata,
                                             int iBvMeldung, int iBetrnrEmpf, int iUvFehlt,
                                             Misc.Return_pfd_svchk_svnr psvnr, int iDbkvLeer, int vers)
            throws Misc.PfdMaxErrorException {

        pfd_svchk_dua_dbme_return retval = new pfd_svchk_dua_dbme_return();

          // minimum length of the DBME block depends on the version
          if( vers < 3 ) {
            // The minimum lengths match the field layout. The fields up to and including the J/N
            // flag take 46 bytes, so that is the full minimum for vers below 3. For vers 3 and
            // above the digit byte and the 100-byte tail bring the total to 147. With flag bit 1
            // set, shorter records are accepted: 35 bytes reach through the Beitragsgruppe, and 47
            // bytes reach through the digit byte. Fields past that point are then read from padded
            // copies.
            if( iLeft < 46 )           {
              if( (svchk.m_iFlags & 1) == 0 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
              else if( iLeft  < 35 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
            }
          }
          else        {
            if( iLeft < 147  )           {
              if( (svchk.m_iFlags & 1) == 0 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
              else if( iLeft  < 47 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
            }
          }

          if( Misc.pfd_svchk_cmp( azRecord, posn, Misc.m_bytearrayDBME, 0, 4)  != 0) {
            retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 294 );
            return( retval );
          }
          posn += 4;
          iLeft -= 4;

          // aq is the leading part of the Betriebsnummer. For example, 98512345 / 100000 = 985.
          int aq = iBetriebsNr / 100000;
          int kz_storno;
          // The Storno byte must be 'J' or 'N'. Any other value is returned as -1, which makes
          // every later "kz_storno == 0" and "kz_storno == 1" test false.
          if( azRecord[posn] ==  'J')
            kz_storno = 1;
          else if(  azRecord[posn] ==  'N')
            kz_storno = 0;
          else         {
            kz_storno = -1;
            DUA_ADD_ERROR( svchk, 295  );
          }

          if( kz_storno == 0 && iMitDbuv == 1 && (persgrp == 111) )     {
            DUA_ADD_ERROR( svchk, 176 );
          }

          if( (typ == 3 || typ == 6) && azRefdata != null )  {
            // The 8-digit reference at offset 5 of azRefdata is compared only when it is positive
            // and the block is not a Storno.
            int iRefBetrnr = Misc.pfd_svchk_get_int( azRefdata, 5, 8 );
            if( iRefBetrnr > 0 && kz_storno == 0 )             {
              if( iRefBetrnr != iBetrnrAbsender )               {
                DUA_ADD_ERROR( svchk, 255 );
              }
            }
          }

          if( persgrp == 202 && azRecord[posn] == 'N' && grund != 40 )
            DUA_ADD_ERROR( svchk, 296 );

          if( azRecord[posn] == 'N' && grund == 59 && persgrp != 205 )
            DUA_ADD_ERROR( svchk, 297 );

          if( azRecord[posn] == 'N' && ( 10 <= grund && grund <= 13 ) )  {
            // Before processing date 20180701 the Anlagen are taken from this fixed list. From
            // that date on, Misc.pfd_svchk_is_anl8_TeilB decides.
            if( pvd.m_iVerarbDate < 20180701 )
            {
              switch( staatsang )
              {
                case 132:
                case 133:
                case 138:
                case 195:
                case 199:
                case 276:
                case 295:
                case 299:
                case 395:
                case 399:
                case 465:
                case 495:
                case 499:
                case 527:
                case 533:
                case 595:
                case 599:
                  // Order matters here. Anlage 465 leaves the switch from 20141201 before the
                  // branch shared with 527 and 533 can report it. Between 20131201 and that date
                  // it is still reported.
                  if( staatsang == 465 && pvd.m_iVerarbDate >= 20141201 )
                    break;

                  if( staatsang == 276 )
                  {
                    if( pvd.m_iVerarbDate >= 20121201 )
                    {
                      DUA_ADD_ERROR( svchk, 299 );
                    }
                    break;
                  }

                  if( staatsang == 465 || staatsang == 527 || staatsang == 533 )
                  {
                    if( pvd.m_iVerarbDate >= 20131201 )
                    {
                      DUA_ADD_ERROR( svchk, 299 );
                    }
                    break;
                  }

                  DUA_ADD_ERROR( svchk, 299 );
                  break;
                default:
                  break;
              }
            }
            else       {
              if( Misc.pfd_svchk_is_anl8_TeilB( staatsang, pvd.m_iVerarbDate ) )
                DUA_ADD_ERROR( svchk, 299 );
            }
          }

          posn++;
          iLeft--;
          // zeichen starts as a copy of the raw byte but can be changed to '0' further down. The
          // checks that use zeichen see that adjusted value. The checks that read azRecord[posn]
          // directly see the raw byte.
          byte zeichen = azRecord[posn];

          if( vers < 5 )    {
            // Under vers below 5, 'N' and 'J' are still accepted here. From vers 5 on, only '0',
            // '1', '2' and ' ' pass.
            if( azRecord[posn] != 'N'
                 && azRecord[posn] != 'J'
                 && azRecord[posn] != '0'
                 && azRecord[posn] != '1'
                 && azRecord[posn] != '2'
                 && azRecord[posn] != ' ' )
            {
              DUA_ADD_ERROR( svchk, 302 );
            }
          }
          else {
            if( azRecord[posn] != '0'
             && azRecord[posn] != '1'
             && azRecord[posn] != '2'
             && azRecord[posn] != ' ' )
            {
              DUA_ADD_ERROR( svchk, 303 );
            }
          }

          // Before 20200101 a blank is only rejected outside grund 10 to 13. From that date, grund
          // 10 to 13 require a blank and all other grund values forbid it, Storno blocks excepted.
          if( pvd.m_iVerarbDate < 20200101 )
          {
            if( azRecord[posn] == ' ' && !( 10 <= grund && grund <= 13 ) && kz_storno != 1 )
            {
              if( vers < 5 )
                DUA_ADD_ERROR( svchk, 304 );
              else
                DUA_ADD_ERROR( svchk, 305 );
            }
          }
          else if( kz_storno != 1 )
          {
            if( 10 <= grund && grund <= 13 )
            {
              if( azRecord[posn] != ' ' )
              {
                DUA_ADD_ERROR( svchk, 306 );
              }
            }
            else if( azRecord[posn] == ' ' )
            {
              DUA_ADD_ERROR( svchk, 308 );
            }
          }

          if( vers < 5 )
          {
            // Under vers below 5, 'N' and 'J' pass the character check above. For a non-storno
            // block of typ 3, 4, 7 or 38 they are treated as '0' up to processing date 20061231,
            // and rejected after that date.
            if( kz_storno == 0
              && ((typ == 3 || typ == 4 || typ == 7) || (typ == 38) )
              && (azRecord[posn] == 'N' || azRecord[posn] == 'J') )
            {
              if( pvd.m_iVerarbDate <= 20061231 )
                zeichen = '0';
              else
                DUA_ADD_ERROR( svchk, 307 );
            }
          }

          switch( persgrp )
          {
            case 102:
            case 103:
            case 105:
            case 107:
            case 109:
            case 110:
            case 111:
            case 121:
            case 122:
            case 123:
            case 127:
            case 141:
            case 142:
            case 143:
            case 144:
            case 202:
            case 203:
            case 207:
            case 208:
            case 209:
            case 210:
              // From vers 5 on, codes 103 and 142 may carry '1' or '2'.
              if( 5 <= vers )
              {
                if( persgrp == 103 || persgrp == 142 )
                  break;
              }

              if( azRecord[posn] == '1'
               || azRecord[posn] == '2' )
              {
                if ( vers < 5 )
                {
                  DUA_ADD_ERROR( svchk, 311 );
                }
                else
                {
                  DUA_ADD_ERROR( svchk, 312 );
                }
              }
              break;
            default:
              break;
          }

          if( persgrp >= 301 && persgrp <= 306 )
          {
            if( zeichen != '0' )
            {
              DUA_ADD_ERROR( svchk, 313 );
            }
          }

          if( vers >= 3 )    {
            if( grund == 92 && azRecord[posn] != '0' )
            {
              if( vers < 5 )
              {
                DUA_ADD_ERROR( svchk, 300 );
              }
              else
              {
                DUA_ADD_ERROR( svchk, 301 );
              }
            }
          }

          posn++;
          iLeft--;

          int datum_beginn;
          // A begin date that is not numeric becomes -1 and skips every begin-date rule. Later
          // checks outside this block that compare datum_beginn against a date treat -1 as earlier
          // than any real date, so the code tests for -1 wherever that matters.
          if( !Misc.pfd_svchk_is_num( azRecord, posn, 8) )  {
            datum_beginn = -1;
            DUA_ADD_ERROR( svchk, 319);
          }
          else   {
            datum_beginn = Misc.pfd_svchk_get_date( azRecord, posn, 1 );
            if( datum_beginn == -1 )    {
              DUA_ADD_ERROR( svchk, 323);
            }
            else if( datum_beginn < 19730101 )
            {
              DUA_ADD_ERROR( svchk, 325);
            }
            else   {
              switch( grund )   {
                case 0:
                case 1:
                case 10:
                case 11:
                case 12:
                case 13:
                case 40:
                  // For these grund values the begin date must fall before
                  // pfd_svchk_add_2months_to_end of the processing date. Other grund values are
                  // limited to one month in the default case of the next switch.
                  if ( datum_beginn >= Misc.pfd_svchk_add_2months_to_end( pvd.m_iVerarbDate) )
                    DUA_ADD_ERROR( svchk, 327);
                  break;
                default:
                  break;
              }
              switch( grund )   {
                case 0:
                case 1:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 40:
                case 70:
                case 72:
                  break;
                case 92:
                  if( 3 <= vers )
                  {
                    if( datum_beginn < 20090101 )
                    {
                      DUA_ADD_ERROR( svchk, 310 );
                      break;
                    }

                    // A yyyymmdd value modulo 10000 gives mmdd. For example, 20090101 % 10000 =
                    // 101, so grund 92 must begin on the first of January.
                    if( (datum_beginn % 10000) != 101 )
                    {
                      DUA_ADD_ERROR( svchk, 298 );
                    }
                  }
                  break;
                default:
                  if( datum_beginn >= Misc.pfd_svchk_add_1month( pvd.m_iVerarbDate) )
                    DUA_ADD_ERROR( svchk, 330);
                  break;
              }
              if( grund == 57 && datum_beginn < 20070101)
                DUA_ADD_ERROR( svchk, 316);
              if( grund == 10 && kz_storno == 0 && kennzeichen != ' ' && datum_beginn < 20050101 )
                DUA_ADD_ERROR( svchk, 317);

              switch(  persgrp)   {
                case 109:
                case 110:
                case 202:
                case 209:
                case 210:
                  if( datum_beginn <  19990401 )
                    DUA_ADD_ERROR( svchk, 331);
                  if( iMitDbks == 1 && datum_beginn >= 20030401 )
                    DUA_ADD_ERROR( svchk, 318);
                  break;
                case 121:
                case 122:
                case 123:
                case 144:
                  if( pvd.m_iVerarbDate >= 20111201 )
                  {
                    if( datum_beginn < 20120101 )
                    {
                      DUA_ADD_ERROR( svchk, 333 );
                    }
                  }
                  break;
                case 205:
                  if( datum_beginn >= 20110101 )
                  {
                    DUA_ADD_ERROR( svchk, 127 );
                  }
                  break;
                default:
                  break;
              }
              if( (grund == 70 || grund == 72)
                 && datum_beginn >= Misc.pfd_svchk_add_2years( pvd.m_iVerarbDate) )
              {
                DUA_ADD_ERROR( svchk, 332 );
              }

              // Modulo 100 gives the day, so these grund values must begin on the first of a
              // month. For example, 20230601 % 100 = 1.
              if( ( grund == 54 || grund == 55 || grund == 91 )
                       && (datum_beginn % 100) != 1 )  {
                DUA_ADD_ERROR( svchk, 334);
              }

              if( (grund == 55 || grund == 56 ) && datum_beginn <  19990101 )
                DUA_ADD_ERROR( svchk, 321);

              if( pvd.m_iVerarbDate >= 20120601 && datum_beginn != -1  && persgrp == 124) {

                if( datum_beginn < 20111201 )
                {
                  DUA_ADD_ERROR( svchk, 315  );
                }
              }

              if( pvd.m_iVerarbDate < 20170701   && persgrp == 120 &&
                 (datum_beginn < 19990101   ||  datum_beginn > 20021231)  )
              {
                DUA_ADD_ERROR( svchk, 335  );
              }

              // The first two Beteiligung bytes are compared with Misc.m_bytearray0B. A match
              // allows no begin date after 20041231 for non-storno blocks.
              if( kz_storno == 0 && Misc.pfd_svchk_cmp(azBeteiligung, 0, Misc.m_bytearray0B, 0, 2) == 0 )
              {
                if( datum_beginn >  20041231)
                {
                  DUA_ADD_ERROR( svchk, 320);
                }
              }

              if( (persgrp == 207 || persgrp == 208) && datum_beginn < 19950401 )
              {
                DUA_ADD_ERROR( svchk, 337);
              }

              if( (persgrp == 203) && ( datum_beginn < 19890101 ) )
              {
                DUA_ADD_ERROR( svchk, 471);
              }

              if( (persgrp == 103 || persgrp == 142) && kz_storno == 0    && datum_beginn < 19890101)   {
                DUA_ADD_ERROR(svchk, 345);
              }

              if( persgrp == 304 && datum_beginn <= 20020731)
              {
                DUA_ADD_ERROR( svchk, 343);
              }
              if( kz_storno == 0 && persgrp == 201 && ( datum_beginn <= 19970101 || datum_beginn >= 20030331 ) )
              {
                DUA_ADD_ERROR( svchk, 340);
              }

              if( grund == 40
                  &&  Misc.pfd_svchk_is_empty( azSvnr, 0, 12)
                  &&  datum_beginn <  20030401 )
              {
                DUA_ADD_ERROR( svchk, 341 );
              }

              if( zeichen == '1'  || zeichen == '2' )
              {
                if( kz_storno == 0 &&  datum_beginn < 20030101 )  {
                  if( vers < 5 )
                  {
                    DUA_ADD_ERROR( svchk, 328);
                  }
                  else
                  {
                    DUA_ADD_ERROR( svchk, 329);
                  }
                }
              }

              // Kasse 99086875 is exempt from this begin-date limit.
              if( kz_storno == 0                                  &&
                 ( persgrp == 149 || ( persgrp >= 140 && persgrp <= 143 ) ) &&
                  datum_beginn < 20080101                            &&
                  iKassenNr != 99086875 )
              {
                DUA_ADD_ERROR( svchk, 358 );
              }

              if( pvd.m_iVerarbDate < 20110601 )
              {
                // Before 20110601 this keeps grund 0 to 9, 21 to 55, 57, 58 and 71, and excludes
                // 10 to 20, 56, 59 to 70 and everything from 72 up.
                if( ( grund < 10 || grund > 20 )
                    && grund < 72
                    && grund != 56
                    && ( grund < 59 || grund > 70 ) )
                {
                  switch ( persgrp )  {
                    case 108:
                    case 111:
                    case 143:
                    case 203:
                    case 204:
                    case 205:
                    case 207:
                    case 208:
                    case 209:
                    case 210:
                    case 301:
                    case 302:
                    case 303:
                    case 304:
                    case 305:
                      break;
                    default:
                      if ( vers < 3 && iDatumVergleich > 20081231 && datum_beginn > 20081231
                          && iMitDbuv == 0 && iBvMeldung == 0  )
                        DUA_ADD_ERROR( svchk, 309);
                      break;
                  }
                }
              }
              else
              {
                if( iMitDbuv == 0 && iBvMeldung == 0 && kz_storno == 0 )
                {
                  if(    ( 30 <= grund && grund <= 55 )
                      || grund == 57
                      || grund == 71 )
                  {
                    switch( persgrp )  {
                      case 108:
                      case 111:
                      case 143:
                      case 203:
                      case 204:
                      case 205:
                      case 207:
                      case 208:
                      case 209:
                      case 210:
                      case 301:
                      case 302:
                      case 303:
                      case 304:
                      case 305:
                      case 306:
                        break;
                      default:
                        if( vers < 3 && iDatumVergleich > 20081231 && datum_beginn > 20081231 )
                          DUA_ADD_ERROR( svchk, 309);
                        break;
                    }
                  }
                }
              }

              if( persgrp == 305 && datum_beginn < 20071218 )
              {
                DUA_ADD_ERROR( svchk, 359 );
              }

              if( persgrp == 190 && datum_beginn < 20100101 )
              {
                DUA_ADD_ERROR( svchk, 363 );
              }

              if( pvd.m_iVerarbDate >= 20121201 && persgrp == 306 && datum_beginn < 20111213)
              {
                DUA_ADD_ERROR( svchk, 360 );
              }
            }
          }

          posn += 8;
          iLeft -= 8;
          // error 157 is not reported twice in a row
          if( datum_beginn != -1 && datum_beginn < 20080101 && iMitDbuv == 1 )  {
            DUA_ADD_ERROR( svchk, 157 );
          }
          else if( iUvFehlt == 1 )  {
            if( iBvMeldung == 0 ) {
              if( grund == 91 && iMitDbuv == 0 )   {
                if( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157 )
                  DUA_ADD_ERROR( svchk, 157 );
              }
              else if( kz_storno == 0 )   {
                if( datum_beginn >= 20080101 && datum_beginn <= 20081231 ) {
                  if( iMitDbuv == 1 && ( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157))
                    DUA_ADD_ERROR( svchk, 157 );
                }
                else if( datum_beginn > 20081231 && ( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157))
                  DUA_ADD_ERROR( svchk, 157 );
              }
            }
            else
            {
              if( grund == 91 && iMitDbuv == 0
                  && ( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157 ) )
                DUA_ADD_ERROR( svchk, 157 );
            }
          }

          int datum_ende;
          // A non-numeric end date is stored as 0, the same value accepted as an empty end date
          // for grund 10 to 13. Only a numeric but invalid date yields -1.
          if( !Misc.pfd_svchk_is_num( azRecord, posn, 8) ) {
            datum_ende = 0;
            DUA_ADD_ERROR( svchk, 342);
          }
          else{
            datum_ende = Misc.pfd_svchk_get_date2( azRecord, posn, 1 );
            switch( grund )  {
              case 10:
              case 11:
              case 12:
              case 13:
                if( datum_ende != 0 )
                  DUA_ADD_ERROR( svchk, 346);
                break;
              default:
                break;
            }
            if( datum_ende == -1 )  {
              DUA_ADD_ERROR( svchk, 344 );
            }
            else  {
              switch(  persgrp)   {
                case 109:
                case 110:
                case 202:
                case 209:
                case 210:
                  if( datum_ende >= 20030401 && iMitDbks != 0  )
                    DUA_ADD_ERROR( svchk, 322);
                  break;
                default:
                  break;
              }

              if( kz_storno == 0 && persgrp == 201 && datum_ende > 20030331 )
              {
                DUA_ADD_ERROR( svchk, 326 );
              }

              if( persgrp == 210 && datum_ende > 19990401 &&
                 grund >= 50 && grund <= 54 )
              {
                DUA_ADD_ERROR( svchk, 357 );
              }

              // Grund 0, 1 and 10 to 13 skip these range checks, because their end date is 0 or
              // not bound to the begin date.
              if ( grund != 0
                    && grund != 1
                    && !(grund >= 10
                    && grund <= 13) )
              {
                if ( datum_ende < datum_beginn )
                {
                  DUA_ADD_ERROR( svchk, 348);
                }
                // Dividing by 10000 gives the year. For example, 20231231 / 10000 = 2023, so begin
                // and end must lie in the same year.
                if( (datum_ende / 10000 % 10000) != (datum_beginn / 10000 % 10000) )  {
                  DUA_ADD_ERROR( svchk, 349);
                }
                if( (grund == 70 || grund == 72)
                  && datum_ende > ( Misc.pfd_svchk_add_2years_to_end( pvd.m_iVerarbDate)) )  {
                  DUA_ADD_ERROR( svchk, 350);
                }
                if( vers < 3 )
                {
                  if( grund != 70 && grund != 72
                      && datum_ende > Misc.pfd_svchk_add_1month_to_end( pvd.m_iVerarbDate) )  {
                    DUA_ADD_ERROR( svchk, 351);
                  }
                }
                else if( grund != 70 && grund != 72 && grund != 92
                    && datum_ende > Misc.pfd_svchk_add_1month_to_end( pvd.m_iVerarbDate) )  {
                  DUA_ADD_ERROR( svchk, 351);
                }
                if( (grund == 49 ) && ( datum_ende >  pvd.m_iVerarbDate) )  {
                  DUA_ADD_ERROR( svchk, 352);
                }

                if( vers < 3 )
                {
                  // Betriebsnummern 1085914 and 28180427 are exempt from the rule that the end
                  // must be 31 December.
                  if( (grund == 50 || grund == 70) && iBetriebsNr != 1085914 && iBetriebsNr != 28180427
                      && (datum_ende % 10000) != 1231 )  {
                    DUA_ADD_ERROR( svchk, 353);
                  }
                }
                else if( (grund == 50 || grund == 70 || grund == 92) && iBetriebsNr != 1085914
                    && iBetriebsNr != 28180427 && (datum_ende % 10000) != 1231 )  {
                  DUA_ADD_ERROR( svchk, 353);
                }
                if ( grund == 54
                     || grund == 55
                     || grund == 91)  {
                  // Dividing by 100 and taking modulo 100 gives the month. For example, 20230615
                  // gives 6. The end day must also be the last day of that month.
                  if( (datum_ende / 100 % 100) != (datum_beginn / 100 % 100)) {
                    DUA_ADD_ERROR( svchk, 354);
                  }
                  if( datum_ende % 100 != Misc.pfd_svchk_get_last_day_month( datum_ende) ) {
                    DUA_ADD_ERROR( svchk, 355);
                  }
                }
                if( persgrp == 304 &&  datum_ende > 20041231)
                {
                  DUA_ADD_ERROR( svchk, 356 );
                }
                if( (zeichen == '1'  || zeichen == '2') &&  kz_storno == 0 && datum_ende <  20030401)  {
                  DUA_ADD_ERROR( svchk, 361);
                }
              }
              if( pvd.m_iVerarbDate >= 20120101 && iDbkvLeer == 1 && kz_storno == 0 )
              {
                DUA_ADD_ERROR( svchk, 217 );
              }
            }
          }

          posn = posn + 8;
          iLeft -= 8;
          if( !Misc.pfd_svchk_is_num( azRecord, posn, 2) ) {

              DUA_ADD_ERROR( svchk, 362);
          }
          else
          {
              int untergruppe = Misc.pfd_svchk_get_int( azRecord, posn, 2 );

              // Untergruppe must be 0. The only exception is persgrp 202 with grund other than 92,
              // where 1 to 6 is required. For persgrp 202 with grund 92, 0 is also reported, with
              // error 366.
              if ((persgrp == 202 && grund != 92)  ||  untergruppe == 0)
              {
                  if (persgrp == 202 && (untergruppe < 1 || untergruppe > 6))
                  {
                      DUA_ADD_ERROR(svchk, 366);
                  }
              }
              else
              {
                  DUA_ADD_ERROR( svchk, 364);
              }
          }

          posn += 2;
          iLeft -= 2;
          byte tecKennz;
          // An invalid technical flag is replaced by ' ', so the later Entgelt checks treat it as
          // blank.
          if(azRecord[posn] != 'E'  &&  azRecord[posn] != 'D' &&  azRecord[posn] != ' ' )
          {
              tecKennz = ' ';
              DUA_ADD_ERROR( svchk, 367);
          }
          else
          {
              tecKennz = azRecord[posn];
              if( datum_beginn != -1)   {
                  if( tecKennz == 'E' && datum_beginn <  19990101 )
                  {
                      DUA_ADD_ERROR( svchk, 368);
                  }
                  else if( tecKennz == 'D' && datum_beginn >= 20020101 ) {
                      DUA_ADD_ERROR(svchk, 369);
                  }
              }
          }

          posn++;
          iLeft--;
          int entgelt;
          if ( !Misc.pfd_svchk_is_num( azRecord, posn, 6 ) )
          {
              entgelt = -1;
              DUA_ADD_ERROR( svchk, 370 );
          }
          else
          {
              // The 6-digit field is scaled by 100. For example, "001234" gives 123400, so entgelt
              // 100 means the field held 1. A non-numeric field gives -1, which is not 0 and so
              // counts as non-zero in the checks below.
              entgelt = Misc.pfd_svchk_get_int( azRecord, posn, 6 ) * 100;

              int betrag = 0;
              // The whole group of grund values is tested together with a non-zero Entgelt. For
              // these grund values and the listed codes, an Entgelt is reported unless it is a
              // Zusatz block of code 190 beginning after 20091231.
              if( ( (grund >= 10 ) && (grund <= 13 )  || grund == 94 || grund == 95  || grund == 91
                  || grund == 92 ) && entgelt != 0 )
                  betrag = 1;

              switch (persgrp)
              {
                  case 110:
                  case 190:
                  case 202:
                  case 210:
                  case 301:
                  case 303:
                  case 304:
                  case 306:
                      if (entgelt != 0)
                          betrag = 1;
                      break;
                  default:
                      break;
              }

              if( betrag == 1) {
                  if( iBvMeldung == 1 ) {
                      if( persgrp != 190 || datum_beginn <= 20091231 ) {
                          DUA_ADD_ERROR(svchk, 372);
                      }
                  }
                  else {
                      DUA_ADD_ERROR( svchk, 372);
                  }
              }

              if ( persgrp == 302  && datum_beginn < 19900101 )
              {
                  if (entgelt != 0 )
                      DUA_ADD_ERROR( svchk, 371);
              }

              switch ( persgrp )
              {
                  case 110:
                  case 140:
                  case 190:
                  case 202:
                  case 203:
                  case 210:
                    break;
                  default:
                    // This check is skipped for code 120 before 20170701 and whenever an Entgelt
                    // is present. It therefore only applies to a zero Entgelt.
                    if ( !( ( persgrp == 120 && pvd.m_iVerarbDate < 20170701 ) || entgelt != 0 ) ) {
                        if (grund >= 51 && grund <= 53) {
                            if ((datum_beginn / 100) != (datum_ende / 100) ) {
                                DUA_ADD_ERROR(svchk, 373);
                            }
                        } else
                        switch (grund) {
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 59:
                            case 70:
                                if( pvd.m_iVerarbDate < 20110601 && grund != 54 )
                                {
                                    DUA_ADD_ERROR(svchk, 374 );
                                }
                                else {
                                    if( pvd.m_iVerarbDate < 20131201 )
                                    {
                                        if( datum_ende > 20111231 || grund != 54 )
                                        {
                                            DUA_ADD_ERROR(svchk, 374 );
                                        }
                                    }
                                    else {
                                        if( grund == 54 ) {
                                            if( kz_storno == 0 )
                                            {
                                                DUA_ADD_ERROR(svchk, 374 );
                                            }
                                        }
                                        else {
                                            DUA_ADD_ERROR(svchk, 374 );
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
              }
              if( typ == 19 && grund == 54 && entgelt == 0 )
              {
                  DUA_ADD_ERROR( svchk, 474 );
              }

              if( pvd.m_iVerarbDate < 20141201 )
              {
                // pfd_svchk_sub_2months(datum_ende) >= datum_beginn holds when the period covers
                // more than two months. Both dates must be positive so that the -1 and 0 sentinels
                // never take part in the comparison.
                if( ( pvd.m_iVerarbDate >= 20140601) && (kz_storno == 0) && (grund == 34 ) && (entgelt == 0) &&
                   ( datum_beginn > 0 && datum_ende > 0 && Misc.pfd_svchk_sub_2months(datum_ende) >= datum_beginn )
                   )
                {
                  DUA_ADD_ERROR( svchk, 382 );
                }
              }
              else if( pvd.m_iVerarbDate >= 20141201 )
              {
                if( (kz_storno == 0) && (grund == 34 ) && (entgelt == 0) &&
                   ( datum_beginn > 0 && datum_ende > 0 && persgrp > 0 ) )
                {
                  if( vers < 3 )
                  {
                    if( Misc.pfd_svchk_sub_2months(datum_ende) >= datum_beginn && persgrp != 110 )
                    {
                      DUA_ADD_ERROR( svchk, 382 );
                    }
                  }
                  else
                  {
                    if( Misc.pfd_svchk_sub_2months(datum_ende) >= datum_beginn && persgrp != 110 && persgrp != 190 )
                    {
                      DUA_ADD_ERROR( svchk, 382 );
                    }
                  }
                }
              }

              if( ( entgelt != 0 ) && tecKennz == ' ' )
              {
                DUA_ADD_ERROR( svchk, 375 );
              }

              switch(  typ )  {
                  case 3:
                  case 5:
                  case 6:
                    break;
                  // Typ 4 has no break before 20180701. It falls through to the default case and
                  // gets the Entgelt-of-100 check. From that date on it is exempt, like typ 3, 5
                  // and 6.
                  case 4:
                    if( pvd.m_iVerarbDate >= 20180701 )
                    {
                      break;
                    }
                  default:
                    if( kz_storno != 1 )
                    {
                      if( entgelt == 100 )
                      {
                        DUA_ADD_ERROR( svchk, 377 );
                      }
                    }
                    break;
              }
              if( persgrp == 201 || persgrp == 209 )
              {
                if( datum_beginn < 20030401 )
                {
                  // The limits are in the same scaled unit. 150000 corresponds to a field value of
                  // 1500, and 76700 to 767.
                  if( tecKennz == 'D' && entgelt > 150000 )
                  {
                    DUA_ADD_ERROR( svchk, 381 );
                  }
                  else if( tecKennz == 'E' && entgelt > 76700 )
                  {
                    DUA_ADD_ERROR( svchk, 381 );
                  }
                }
              }

              if( pvd.m_iVerarbDate < 20160701 )
              {
                if( persgrp == 305 && entgelt == 0 )
                {
                  DUA_ADD_ERROR( svchk, 383 );
                }
              }
              else
              {
                if( persgrp == 305 && grund != 10 && entgelt == 0 )
                {
                  DUA_ADD_ERROR( svchk, 383 );
                }
              }
          }

          posn += 6;
          iLeft -= 6;
          int beitragsgruppe;
          int ziffer_1;
          int ziffer_2;
          int ziffer_3;
          if ( !Misc.pfd_svchk_is_num( azRecord, posn, 4) )  {
              beitragsgruppe = 0;
              ziffer_1 = 0;
              ziffer_2 = 0;
              ziffer_3 = 0;
              DUA_ADD_ERROR( svchk, 391);
          }
          else   {

              beitragsgruppe = Misc.pfd_svchk_get_int( azRecord, posn, 4 );
              // Each digit is the ASCII byte minus '0'. For example, "1021" gives digits 1, 0, 2,
              // 1 and beitragsgruppe 1021. These values are valid only because the field was
              // checked as numeric just above.
              ziffer_1 = azRecord[posn] - '0';
              ziffer_2 = azRecord[posn + 1] - '0';
              ziffer_3 = azRecord[posn + 2] - '0';
              int ziffer_4 = azRecord[posn + 3] - '0';

              if( (grund == 92 ) &&
                  ( 3 <= vers ) )  {
                  if( beitragsgruppe != 0 )  {
                      DUA_ADD_ERROR( svchk, 393);
                  }
              }
              else
              {
                  if(  persgrp == 140
                      && ( staatsang == 0 || beitragsgruppe != 0 ) )
                  {
                      if (grund >= 51 && grund <= 53)
                      {
                          if (entgelt == 0 && datum_beginn != datum_ende)
                          {
                              DUA_ADD_ERROR(svchk, 373);
                          }
                      }
                      switch (grund)
                      {
                          case 3:
                          case 5:
                          case 50:
                          case 51:
                          case 52:
                          case 53:
                          case 54:
                          case 59:
                          case 70:
                              if(entgelt == 0)
                              {
                                  DUA_ADD_ERROR(svchk, 374);
                              }
                              break;
                          default:
                              break;
                      }
                  }

                  // This is an else-if chain, so pfd_svchk_anl16 only runs when the Beitragsgruppe
                  // passed pfd_svchk_anl1. Error 392 is reported at most once here.
                  if( pvd.m_iVerarbDate >= 20200101 && Misc.pfd_svchk_cmp( azRecord, posn, Misc.m_bytearray9999, 0, 4 ) == 0 )
                    DUA_ADD_ERROR( svchk, 392);
                  else if( Misc.pfd_svchk_anl1( azRecord, posn, datum_beginn ) != 0 )      {
                    DUA_ADD_ERROR( svchk, 392);
                  }
                  else if( kz_storno != 1 && Misc.pfd_svchk_anl16( azRecord, posn, persgrp, pvd.m_iVerarbDate ) != 0 ) {
                    DUA_ADD_ERROR( svchk, 388);
                  }
                  // A zero Beitragsgruppe is allowed for the codes listed here, for Storno blocks
                  // of code 205, and for Zusatz blocks of codes 106 and 109 that begin before
                  // 20100101.
                  if( beitragsgruppe == 0 &&
                    ( persgrp != 140 || staatsang == 0 ) &&
                    ( kz_storno != 1 || persgrp != 205 ) &&
                    persgrp != 110 &&
                    persgrp != 202 &&
                    persgrp != 210 &&
                    persgrp != 304 &&
                    persgrp != 306 &&
                    persgrp != 190 &&
                    ( iBvMeldung != 1 || datum_beginn >= 20100101 ||
                      ( persgrp != 106 && persgrp != 109 ) ) )
                  {
                      DUA_ADD_ERROR( svchk, 387);
                  }
                  // Second digit 5 or 6 with Zeichen '1' or '2' reports 389 or 390. The else means
                  // 386 can only follow when that pair did not apply.
                  if( (ziffer_2 == 5 || ziffer_2 == 6) && (zeichen == '1'  ||zeichen == '2') )  {
                    if( vers < 5 )
                    {
                      DUA_ADD_ERROR( svchk, 389);
                    }
                    else
                    {
                      DUA_ADD_ERROR( svchk, 390);
                    }
                  }
                  else if((ziffer_2 == 2 || ziffer_2 == 4 ||  ziffer_2 == 6)
                      && (datum_beginn > 20041231) )  {
                      DUA_ADD_ERROR( svchk, 386);
                  }

                  switch( persgrp)                        {
                    case 110:
                    case 202:
                    case 210:
                    case 304:
                    case 306:
                      if( beitragsgruppe != 0 )
                      {
                        DUA_ADD_ERROR( svchk, 394);
                      }
                      break;
                    default:
                      break;
                  }
                  if( ( ziffer_2 == 5 || ziffer_2 == 6 )  )
                  {
                    if( !(persgrp == 109 || persgrp == 209) )
                    {
                      DUA_ADD_ERROR( svchk, 396 );
                    }
                  }
                  // Between 20140601 and 20141201 only code 109 may use digits 6 and 1. From
                  // 20141201 on, code 209 may also use them.
                  if( kz_storno == 0 && pvd.m_iVerarbDate >= 20140601 )   {
                    if( pvd.m_iVerarbDate < 20141201 ) {
                      if( ziffer_1 == 6  && ziffer_2 == 1 && persgrp != 109 )  {
                        DUA_ADD_ERROR( svchk, 395);
                      }
                    }
                    else {
                      if( ziffer_1 == 6 && ziffer_2 == 1 && persgrp != 109 && persgrp != 209  )
                      {
                        DUA_ADD_ERROR( svchk, 395);
                      }
                    }
                  }

                  if( persgrp == 108 )
                  {
                    if( pvd.m_iVerarbDate < 20200101 )
                    {
                      // && binds tighter than ||, so the "!= 9" only exempts the digit it follows.
                      // Before 20200101 the second and fourth digits may be 0 to 2 or 9, and the
                      // third digit 0 or 9. From 20200101, 9 is no longer accepted.
                      if( (ziffer_1 != 0 && ziffer_1 != 3 && ziffer_1 != 4 && ziffer_1 != 9)
                      || ( ziffer_2 < 0 || ziffer_2 > 2 ) && ziffer_2 != 9
                      || ( ziffer_3 != 0 && ziffer_3 != 9 )
                      || ( ziffer_4 < 0 || ziffer_4 > 2 ) && ziffer_4 != 9)
                      {
                        DUA_ADD_ERROR( svchk, 397);
                      }
                    }
                    else
                    {
                      if( (ziffer_1 != 0 && ziffer_1 != 3 && ziffer_1 != 4 && ziffer_1 != 9)
                      || ( ziffer_2 < 0 || ziffer_2 > 2 )
                      || ( ziffer_3 != 0 )
                      || ( ziffer_4 < 0 || ziffer_4 > 2 ) )
                      {
                        DUA_ADD_ERROR( svchk, 397);
                      }
                    }
                  }
                  else if( persgrp == 116 )
                  {
                    if( pvd.m_iVerarbDate < 20200101 )
                    {
                      // The same precedence applies as for code 108. The first digit is limited to
                      // 0 or 3, and 9 is accepted in the other digits only before 20200101.
                      if( (ziffer_1 != 0 && ziffer_1 != 3 )
                      || ( ziffer_2 < 0 || ziffer_2 > 2 ) && ziffer_2 != 9
                      || ( ziffer_3 != 0 && ziffer_3 != 9 )
                      || ( ziffer_4 < 0 || ziffer_4 > 2 ) && ziffer_4 != 9)
                      {
                        DUA_ADD_ERROR( svchk, 400);
                      }
                    }
                    else
                    {
                      if( (ziffer_1 != 0 && ziffer_1 != 3 )
                        || ( ziffer_2 < 0 || ziffer_2 > 2 )
                        || ( ziffer_3 != 0 )
                        || ( ziffer_4 < 0 || ziffer_4 > 2 ) )
                      {
                        DUA_ADD_ERROR( svchk, 400);
                      }
                    }
                  }
                  else if( persgrp == 119 )
                  {
                    if( pvd.m_iVerarbDate < 20200101 )
                    {
                      if( ziffer_2 != 3 && ziffer_2 != 4 && ziffer_2 !=9 )
                      {
                        if( ziffer_2 == 0 )
                        {
                          if( vers < 5 )
                            DUA_ADD_ERROR( svchk, 402);
                        }
                        else {
                          if( vers < 5 )
                            DUA_ADD_ERROR( svchk, 402);
                          else
                            DUA_ADD_ERROR( svchk, 403);
                        }
                      }
                    }
                    else   {
                      if( ziffer_2 != 0 && ziffer_2 != 3 && ziffer_2 !=4)
                        DUA_ADD_ERROR( svchk, 404 );
                    }
                  }
                  else if(301 <= persgrp && persgrp <= 303)  {
                    // Under vers below 4 only Beitragsgruppe 110 before 20060201 is reported. From
                    // vers 4 on, 10 from 20060201 is reported, except for typ 3, 4, 15 and 37.
                    if( vers < 4 )
                    {
                      if( beitragsgruppe == 110 && datum_beginn < 20060201 )   {
                        DUA_ADD_ERROR( svchk, 405);
                      }
                    }
                    else
                    {
                      if( typ !=3 && typ!=4 && typ != 15 && typ != 37 )
                      {
                        if( beitragsgruppe == 10 && datum_beginn >= 20060201)   {
                          DUA_ADD_ERROR( svchk, 406);
                        }
                      }
                    }
                  }

                  if(ziffer_1 == 5 && datum_beginn < 19950101  )  {
                    DUA_ADD_ERROR( svchk, 407);
                  }
                  else if(ziffer_1 == 2 && datum_beginn > 20081231  )  {
                    DUA_ADD_ERROR( svchk, 410);
                  }

                  if( (ziffer_4 == 1 || ziffer_4 == 2) && datum_beginn < 19950101  )  {
                    DUA_ADD_ERROR( svchk, 409);
                  }

                  if( vers == 4 )
                  {
                    if( kz_storno == 0 && ziffer_3 == 2 )
                    {
                      if( datum_beginn >= 20170101 && datum_ende < 20220101 )
                      {
                        DUA_ADD_ERROR( svchk, 408);
                      }
                    }
                  }
              }

              // reference date for the age checks
              int tbd;
              // Grund 10 to 13 require an empty end date, so those and grund 40 measure age at the
              // begin date. All others use the end date.
              if((grund >= 10 && grund <= 13) || grund == 40)  {
                  tbd = datum_beginn;
              }
              else   {
                  tbd = datum_ende;
              }
              if( datum_beginn > 0 && tbd > 0 && psvnr.m_iGebDat > 0 )
              {
                // The nesting sets the priority. Minimum-age failures 338, 339 and 324 are
                // reported instead of the upper-age checks 347 and 411 to 413, never together with
                // them.
                if( ( persgrp != 301 && persgrp != 302 && persgrp != 305 )
                    || Misc.pfd_svchk_sub_17years( datum_beginn ) >= psvnr.m_iGebDat
                    || pvd.m_iVerarbDate >= 20121201 )
                {
                  if( ( persgrp != 302 && persgrp != 305 )
                      || Misc.pfd_svchk_sub_17years( datum_beginn ) >= psvnr.m_iGebDat
                      || pvd.m_iVerarbDate < 20121201 )
                  {
                    if( ( persgrp != 303 && persgrp != 304 )
                        || Misc.pfd_svchk_sub_16years( datum_beginn ) >= psvnr.m_iGebDat )
                    {
                      if( kz_storno == 0 && ( persgrp == 103 || persgrp == 142 )
                          && Misc.pfd_svchk_sub_55years( datum_beginn ) < psvnr.m_iGebDat )
                      {
                        DUA_ADD_ERROR( svchk, 347);
                      }
                      else if( ziffer_3 == 1 && datum_beginn < pvd.m_iVerarbDate )
                      {
                        int G_i;
                        // A birth date on the first of a month is moved back one month before the
                        // comparison. For example, 19580101 has day 1 and is passed to
                        // pfd_svchk_sub_1month.
                        if( (psvnr.m_iGebDat % 100 ) == 1  )
                          G_i = Misc.pfd_svchk_sub_1month( psvnr.m_iGebDat );
                        else
                          G_i = psvnr.m_iGebDat;

                        // Before 20111201 the limit is 65 years to the end of the month, and after
                        // that 67 years. A reference date in the same month as G_i is never
                        // reported.
                        if (pvd.m_iVerarbDate < 20111201) {
                          if( Misc.pfd_svchk_sub_65yearsToEndOfMonth( tbd ) > G_i
                              && !is_same_month( Misc.pfd_svchk_sub_65yearsToEndOfMonth( tbd ), G_i)) {
                            DUA_ADD_ERROR( svchk, 411);
                          }
                        }
                        else if( (Misc.pfd_svchk_sub_67yearsToEndOfMonth( tbd ) > G_i)
                            && !is_same_month( Misc.pfd_svchk_sub_67yearsToEndOfMonth( tbd ), G_i) ) {
                          DUA_ADD_ERROR( svchk, 412);
                        }
                      }
                      else if( kz_storno == 0 && ziffer_3 == 2 && Misc.pfd_svchk_sub_55years( tbd ) < psvnr.m_iGebDat )  {
                        DUA_ADD_ERROR( svchk, 413);
                      }
                    }
                    else  {
                      DUA_ADD_ERROR( svchk, 324);
                    }
                  }
                  else  {
                    DUA_ADD_ERROR( svchk, 339);
                  }
                }
                else  {
                  DUA_ADD_ERROR( svchk, 338);
                }
              }

              // pruefZiffer2 is set for Beteiligung pairs 0A, 0C, BA, BC and AC. For these, only even-odd
              // digit 2 values 0, 1, 3 and 5 are accepted, and 9 only before 20200101.
              int pruefZiffer2 = 0;
              if(azBeteiligung[0] == '0' || azBeteiligung[0] == 'B')
              {
                if( azBeteiligung[1] == 'A' || azBeteiligung[1] == 'C' )
                  pruefZiffer2 = 1;
              }
              else if( azBeteiligung[0] == 'A' && azBeteiligung[1] == 'C') {
                  pruefZiffer2 = 1;
              }
              if( pruefZiffer2 == 1)   {
                switch( ziffer_2 )  {
                  case 0 :
                  case 1 :
                  case 3 :
                  case 5 :
                    break;
                  case 9:
                    if( pvd.m_iVerarbDate >= 20200101 )
                    {
                      DUA_ADD_ERROR( svchk, 416);
                    }
                    break;
                  default :
                    DUA_ADD_ERROR( svchk, 415);
                    break;
                }
              }

              if( ( azBeteiligung[0] == '0' || azBeteiligung[0] == 'A' || azBeteiligung[0] == 'B' )
                  && ( azBeteiligung[1] == 'B' || azBeteiligung[1] == 'G' ) )   {
                switch( ziffer_2 ) {
                  case 0 :
                  case 2 :
                  case 4 :
                  case 6 :
                  case 9 :
                    break;
                  default :
                    DUA_ADD_ERROR( svchk, 418);
                    break;
                }
              }

              // Sonderfall covers first digit 6, second digit 5 or 6, codes 109, 110, 202 and 210,
              // and code 209 with second digit 1 or 2. It is only reported when the period reaches
              // 20030401 or later.
              int sonderfall = 0;
              if( kz_storno == 0 && grund != 92 )
              {
                if( ziffer_1 != 6 && ziffer_2 != 5 && ziffer_2 != 6 )
                {
                  switch( persgrp )
                  {
                    case 109:
                    case 110:
                    case 202:
                    case 210:
                      sonderfall = 1;
                      break;
                    case 209:
                      if( ziffer_2 == 1 || ziffer_2 == 2 )
                        sonderfall = 1;
                      break;
                    default:
                      break;
                  }
                }
                else
                {
                  sonderfall = 1;
                }
                if( sonderfall == 1 && ( datum_beginn >= 20030401 || datum_ende >= 20030401 ) )
                {
                  // Flag bit 4 adds Kasse 99300933 to the exempt list. Blocks with iBvMeldung 1
                  // and Beitragsgruppe 6000 or 6010 are exempt in both cases.
                  if( (svchk.m_iFlags & 4) != 0 )
                  {
                    if( iKassenNr != 98000006 && iKassenNr != 98094032 && iKassenNr != 99300933
                        && ( iBvMeldung != 1 || beitragsgruppe != 6000 && beitragsgruppe != 6010 ) )
                    {
                      DUA_ADD_ERROR( svchk, 419);
                    }
                  }
                  else if( iKassenNr != 98000006 && iKassenNr != 98094032
                      && ( iBvMeldung != 1 || beitragsgruppe != 6000 && beitragsgruppe != 6010 ) )
                  {
                    DUA_ADD_ERROR( svchk, 419);
                  }
                }
              }

              if( grund != 92 )
              {
                if( persgrp == 205 )
                {
                  if( pvd.m_iVerarbDate < 20200101 ) {
                    // The "< 9" lets digit 9 pass before 20200101. From that date only 0 to 4 are
                    // accepted.
                    if( (ziffer_2 < 0 || ziffer_2 > 4 ) && ziffer_2 < 9 )  {
                      DUA_ADD_ERROR( svchk, 420);
                    }
                  }
                  else
                  {
                    if( (ziffer_2 < 0 || ziffer_2 > 4 ) )   {
                      DUA_ADD_ERROR( svchk, 421);
                    }
                  }
                }

                if( typ == 13 && persgrp == 203 && datum_beginn < 20050101 && beitragsgruppe != 200 ){
                  DUA_ADD_ERROR( svchk, 423 );
                }

                // The first three digits are combined. For example, "1021" gives 102, and "1001"
                // gives 100.
                int ziffer123 = ziffer_1 * 100 + ziffer_2 * 10 + ziffer_3;

                if( persgrp == 203 &&
                    typ == 16 &&
                    ziffer123 != 100 && ziffer123 != 200 && ziffer123 != 300 )   {
                  DUA_ADD_ERROR( svchk, 424 );
                }

                if( typ == 13 && persgrp == 203
                    && datum_beginn >= 20050101
                    && beitragsgruppe != 100 )  {
                  DUA_ADD_ERROR( svchk, 426 );
                }

                if( (persgrp == 207 || persgrp == 208) &&
                    beitragsgruppe != 100 &&
                    beitragsgruppe != 200 )
                {
                  DUA_ADD_ERROR( svchk, 425 );
                }

                if( (301 <= persgrp && persgrp <= 303) || persgrp == 305 )
                {
                  // From vers 4 on, the allowed Beitragsgruppen step by begin date. At 20070101
                  // they are 10 and 110, at 20060201 they are 10, 100 and 110, at 20050101 only
                  // 100, and earlier 100 and 200.
                  if( vers < 4 )
                  {
                    if( (datum_beginn > 20061231) && (beitragsgruppe == 100) )  {
                      DUA_ADD_ERROR( svchk, 398);
                    }
                  }
                  else
                  {
                    if( datum_beginn >= 20070101 )
                    {
                      if( beitragsgruppe != 10 && beitragsgruppe != 110 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                    else if( datum_beginn >= 20060201 )
                    {
                      if( beitragsgruppe != 10 && beitragsgruppe != 100 && beitragsgruppe != 110 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                    else if( datum_beginn >= 20050101 )
                    {
                      if( beitragsgruppe != 100 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                    else
                    {
                      if( beitragsgruppe != 100 && beitragsgruppe != 200 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                  }
                  if( vers < 4 )
                  {
                    if( datum_beginn < 20050101 )
                    {
                      if( beitragsgruppe != 100 && beitragsgruppe != 110 && beitragsgruppe != 200 )
                      {
                        DUA_ADD_ERROR( svchk, 422);
                      }
                    }
                    else
                    {
                      if( datum_beginn >= 20050101 )
                      {
                        if( beitragsgruppe != 100 && beitragsgruppe != 110 )
                        {
                          DUA_ADD_ERROR( svchk, 422);
                        }
                      }
                    }
                  }
                }

                // As with error 419, flag bit 4 also exempts Kasse 99300933.
                if( (svchk.m_iFlags & 4) != 0 )
                {
                  if( kz_storno == 0 &&
                    ( persgrp == 140 && staatsang != 0         &&  beitragsgruppe == 0 &&
                    iKassenNr  != 99086875    &&
                    iKassenNr  != 98000006
                    && iKassenNr != 99300933
                  ) )  {
                    DUA_ADD_ERROR( svchk, 417);
                  }
                }
                else
                {
                  if( kz_storno == 0 && persgrp == 140 && staatsang != 0
                    && beitragsgruppe == 0
                    && iKassenNr  != 99086875
                    && iKassenNr  != 98000006 )    {
                    DUA_ADD_ERROR( svchk, 417);
                  }
                }
                // The two quotients catch a leading 980 or 98. For example, 98012345 / 100000 %
                // 1000 = 980, and 9812345 / 100000 % 1000 = 98.
                if( kz_storno == 0  &&
                    datum_beginn < 20070401 &&
                    ziffer_2 != 0   &&
                    (iBetriebsNr / 100000 % 1000 == 980 || iBetriebsNr / 100000 % 1000 == 98)     &&
                    iKassenNr  != 98094032      &&
                    iKassenNr  != 98094037  )
                {
                  DUA_ADD_ERROR( svchk, 414);
                }
              }
          }

          posn = posn + 4;
          iLeft -= 4;

          // short records are padded into a copy
          byte[] azTemp;
          // From here on, every read of the 9-byte field uses azTemp at offset 0 when the record
          // is too short, and azRecord at posn otherwise. Any new check on this field must choose
          // the same way, or it can read past the end of azRecord.
          if( iLeft < 9 ) {
            azTemp = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 9 );
          }
          else {
            azTemp = null;
          }

          // The 9-byte field follows four regimes. The first is all dates and the processing date
          // before 20111201. The second is old dates processed from 20141201. The third is a
          // non-empty field. The last is an empty field, split by processing date.
          if( datum_beginn < 20111201 && datum_ende < 20111201 && pvd.m_iVerarbDate < 20111201 )      {
            if( grund == 92 )  {
              if( !Misc.pfd_svchk_is_empty( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9) )
                DUA_ADD_ERROR( svchk, 430);
            }
            else if( typ != 3 || iMitDbks != 1 || (persgrp >= 140 && persgrp <= 144) || persgrp == 149 )  {
              switch(persgrp ) {
                case 205:
                case 301:
                case 302:
                case 303:
                case 304:
                case 305:
                  if( !Misc.pfd_svchk_is_empty(azTemp == null ? azRecord: azTemp, azTemp == null ? posn: 0, 9) )
                    DUA_ADD_ERROR( svchk, 427);
                  break;
                default:
                  switch( Misc.pfd_svchk_anl5( azTemp == null ? azRecord : azTemp, azTemp == null ? posn: 0, persgrp ) )
                  {
                    case 0:
                      break;
                    case -5:
                      // The result -5 is tolerated when the first four bytes are all '8'.
                      // Otherwise it is reported like -4.
                      if( (azTemp == null ? azRecord[posn] : azTemp[0]) == '8'
                        && (azTemp == null ? azRecord[posn + 1] : azTemp[1]) == '8'
                        && (azTemp == null ? azRecord[posn + 2] : azTemp[2]) == '8'
                        && (azTemp == null ? azRecord[posn + 3] : azTemp[3]) == '8' ) {
                      }
                      else {
                        DUA_ADD_ERROR( svchk, 432 );
                      }
                      break;
                    case -4:
                      DUA_ADD_ERROR( svchk, 432);
                      break;
                    case -3:
                      DUA_ADD_ERROR( svchk, 430 );
                      break;
                    case -2:
                      DUA_ADD_ERROR( svchk, 435);
                      break;
                    case -1:
                      DUA_ADD_ERROR( svchk, 429);
                      break;
                    default:
                      DUA_ADD_ERROR( svchk, 429);
                      break;
                  }

                  if( (typ == 13 || typ == 16) && Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, Misc.m_bytearray99147, 0, 5 ) != 0 )
                    DUA_ADD_ERROR( svchk, 428 );

                  if( typ == 12 )  {
                    if( Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn: 0, Misc.m_bytearray85417____, 0, 9 ) != 0
                        && Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn: 0, Misc.m_bytearray85427____, 0, 9 ) != 0 )   {
                      DUA_ADD_ERROR( svchk, 437);
                    }
                    else if( Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, Misc.m_bytearray85427____, 0, 9) == 0 && datum_beginn > 20041231 )   {
                      DUA_ADD_ERROR( svchk, 440);
                    }
                  }
                  break;
              }
            }
          }
          else if( pvd.m_iVerarbDate >= 20141201 && datum_beginn < 20111201 && datum_ende < 20111201 )      {
            if( !Misc.pfd_svchk_is_empty( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9 ) )  {
              if( !Misc.pfd_svchk_is_num_space( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9 ) ) {
                DUA_ADD_ERROR( svchk, 431);
              }
              else if( Misc.pfd_svchk_anl5( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, persgrp) != 0 )   {
                DUA_ADD_ERROR( svchk, 430 );
              }
            }
          }
          else if( !Misc.pfd_svchk_is_empty( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9 ) )   {
            // needsCheck is cleared whenever a code-specific error was already reported or the
            // block needs no check. This keeps pfd_svchk_ttsc_anl5 from adding a second error for
            // the same field.
            int needsCheck = 1;
            if( pvd.m_iVerarbDate < 20141201 ) {
              if( pvd.m_iVerarbDate >= 20120601 && kz_storno == 0 &&
                (datum_beginn >= 20111201 || datum_ende >= 20111201 ) ) {

                switch ( persgrp ) {
                  case 102:
                  case 121:
                  case 122:
                    if( kz_storno == 1 ) {
                      needsCheck = 0;
                    }
                    else if( aq == 985 || aq == 987 ) {
                      needsCheck = 0;
                      DUA_ADD_ERROR( svchk, 434 );
                    }
                    break;
                  case 107:
                  case 108:
                  case 111:
                  case 116:
                  case 203:
                  case 204:
                  case 207:
                  case 208:
                  case 209:
                  case 210:
                  case 301:
                  case 302:
                  case 303:
                  case 304:
                  case 305:
                  case 306:
                    if (kz_storno == 1) {
                      needsCheck = 0;
                    }
                    else  {
                      needsCheck = 0;
                      DUA_ADD_ERROR( svchk, 434 );
                    }
                    break;
                  default:
                    break;
                }
              }
            }
            else if( grund == 92 )
            {
              needsCheck = 0;
              DUA_ADD_ERROR( svchk, 430 );
            }
            else if( kz_storno == 0 )
            {
              if( datum_beginn < 20141201 && datum_ende < 20141201 )
              {
                if( (datum_beginn >= 20111201 || datum_ende >= 20111201) && datum_ende <= 20141130 )  {
                  switch( persgrp) {
                    case 102:
                    case 121:
                    case 122:
                      if( datum_beginn < 20141201 && datum_ende < 20141201 && (aq == 985 || aq == 987) )  {
                        needsCheck = 0;
                        DUA_ADD_ERROR( svchk, 434 );
                      }
                      break;
                    case 107:
                    case 108:
                    case 111:
                    case 116:
                    case 203:
                    case 204:
                    case 207:
                    case 208:
                    case 209:
                    case 210:
                    case 301:
                    case 302:
                    case 303:
                    case 304:
                    case 305:
                    case 306:
                      if( datum_beginn < 20141201 && datum_ende < 20141201 )  {
                        needsCheck = 0;
                        DUA_ADD_ERROR( svchk, 434 );
                      }
                      break;
                    default:
                      break;
                  }
                }
              }
              else
              {
                switch( persgrp) {
                  case 107:
                  case 111:
                  case 204:
                  {
                    needsCheck = 0;
                    // These are positions 6 to 9 of the 9-byte field, at offsets 5 to 8 from posn.
                    int stelle6 = ( azTemp == null ? azRecord[posn + 5] : azTemp[5] ) - '0';
                    int stelle7 = ( azTemp == null ? azRecord[posn + 6] : azTemp[6] ) - '0';
                    int stelle8 = ( azTemp == null ? azRecord[posn + 7] : azTemp[7] ) - '0';
                    int stelle9 = ( azTemp == null ? azRecord[posn + 8] : azTemp[8] ) - '0';
                    if( ( stelle6 >= 1 && stelle6 <= 4 || stelle6 == 9 )
                        && ( stelle7 >= 1 && stelle7 <= 6 || stelle7 == 9 )
                        && ( stelle8 == 1 || stelle8 == 2 )
                        && stelle9 >= 1 && stelle9 <= 4 )
                    {
                      if( !Misc.pfd_svchk_is_empty( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 5 )
                          && !Misc.pfd_svchk_ttsc_is_anl5b1( Misc.pfd_svchk_get_int( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 5 ) ) )
                      {
                        DUA_ADD_ERROR( svchk, 441 );
                      }
                    }
                    else
                    {
                      DUA_ADD_ERROR( svchk, 441 );
                    }
                    break;
                  }
                  case 108:
                  case 116:
                  case 203:
                  case 207:
                  case 208:
                  case 209:
                  case 210:
                  case 301:
                  case 302:
                  case 303:
                  case 304:
                  case 305:
                  case 306:
                    needsCheck = 0;
                    DUA_ADD_ERROR( svchk, 438 );
                    break;
                  default:
                    break;
                }
              }
            }

            if( needsCheck == 1 )   {
              switch( Misc.pfd_svchk_ttsc_anl5( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0,
                      datum_beginn, datum_ende, grund, persgrp ) )
              {
                case  0:
                case  1:
                  break;
                case -1:
                case -2:
                case -3:
                case -4:
                case -5:
                case -6:
                case -7:
                case -8:
                  if( pvd.m_iVerarbDate < 20141201 )
                  {
                    DUA_ADD_ERROR( svchk, 431 );
                  }
                  else
                  {
                    DUA_ADD_ERROR( svchk, 433 );
                  }
                  break;
                default:
                  if( pvd.m_iVerarbDate < 20141201 )
                  {
                    DUA_ADD_ERROR( svchk, 431 );
                  }
                  else
                  {
                    DUA_ADD_ERROR( svchk, 433 );
                  }
                  break;
              }
            }
          }
          else if( pvd.m_iVerarbDate < 20141201 )
          {
            if( pvd.m_iVerarbDate >= 20120601 && ( datum_beginn >= 20111201 || datum_ende >= 20111201 ) )
            {
              switch( persgrp )
              {
                case 102:
                case 121:
                case 122:
                  if( aq != 985 && aq != 987 && kz_storno != 1 )  {
                    DUA_ADD_ERROR( svchk, 436 );
                  }
                  break;
                case 107:
                case 108:
                case 111:
                case 116:
                case 203:
                case 204:
                case 207:
                case 208:
                case 209:
                case 210:
                case 301:
                case 302:
                case 303:
                case 304:
                case 305:
                case 306:
                  break;
                default:
                  if( kz_storno != 1 )
                    DUA_ADD_ERROR( svchk, 436 );
                  break;
              }
            }
          }
          else if( kz_storno == 0 && grund != 92 )
          {
            if( datum_beginn < 20141201 && datum_ende < 20141201 )
            {
              if( datum_beginn >= 20111201 || datum_ende >= 20111201 )
              {
                switch( persgrp )
                {
                  case 102:
                  case 121:
                  case 122:
                    if( aq != 985 && aq != 987 )  {
                      DUA_ADD_ERROR( svchk, 436 );
                    }
                    break;
                  case 107:
                  case 108:
                  case 111:
                  case 116:
                  case 203:
                  case 204:
                  case 207:
                  case 208:
                  case 209:
                  case 210:
                  case 301:
                  case 302:
                  case 303:
                  case 304:
                  case 305:
                  case 306:
                    break;
                  default:
                    DUA_ADD_ERROR( svchk, 436 );
                    break;
                }
              }
            }
            else
            {
              switch( persgrp )
              {
                case 102:
                case 121:
                case 122:
                  if( aq != 985 && aq != 987 )  {
                    DUA_ADD_ERROR( svchk, 436 );
                  }
                  break;
                case 107:
                case 111:
                case 204:
                  DUA_ADD_ERROR( svchk, 441 );
                  break;
                case 108:
                case 116:
                case 203:
                case 207:
                case 208:
                case 209:
                case 210:
                case 301:
                case 302:
                case 303:
                case 304:
                case 305:
                case 306:
                  break;
                default:
                  DUA_ADD_ERROR( svchk, 436 );
                  break;
              }
            }
          }

      posn += 9;
      iLeft -= 9;
      byte[] azRechtskreis;
      if( iLeft < 1 )
        azRechtskreis = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
      else
        azRechtskreis = null;
      // Only blank, 'W' and 'O' are valid. Code 304 requires a blank, grund 92 requires a blank,
      // and every other combination requires 'W' or 'O'.
      if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) != ' ' && azRecord[posn] != 'W'
        && (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) != 'O' )
      {
        DUA_ADD_ERROR( svchk, 442);
      }
      else if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == ' '  && persgrp != 304 )  {
        if( grund != 92 ) {
          DUA_ADD_ERROR( svchk, 444 );
        }
      }
      else if( ( persgrp == 304 ) && ( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) != ' ' ) )  {
        DUA_ADD_ERROR( svchk, 446);
      }
      else if( grund == 92 && ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) != ' ' ) {
        DUA_ADD_ERROR( svchk, 449);
      }

      int pruefRechtskreis = 0;
      switch(persgrp)  {
        case 205:
        case 207:
        case 208:
        case 301:
        case 302:
        case 303:
        case 305:
          break;
        default:
          pruefRechtskreis = 1;
          break;
      }
      // The Rechtskreis-against-Betriebsnummer check only applies to periods that end before
      // 19990101. With an empty end date, the begin date is used instead.
      if( datum_ende >= 19990101 || (datum_ende == 0 && datum_beginn >= 19990101) )
      {
        pruefRechtskreis = 0;
      }
      // This is the same quotient as aq. A leading part of 1 to 99, or 987, must go with 'O' and
      // all others with 'W'.
      int aqBetrieb = iBetriebsNr / 100000;
      if( pruefRechtskreis == 1 ) {
        if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == 'W' )  {
          if( aqBetrieb >= 1 && aqBetrieb <= 99 || aqBetrieb == 987 ) {
            DUA_ADD_ERROR( svchk, 443);
          }
        }
        else if( (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) ==  'O'  )    {
          if( (aqBetrieb < 1 || aqBetrieb > 99) && aqBetrieb != 987 ) {
            DUA_ADD_ERROR( svchk, 445);
          }
        }
      }
      if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == 'O' )    {
        switch( persgrp)   {
          case 203:
            if( datum_beginn < 19920101 ) {
              DUA_ADD_ERROR( svchk, 472);
            }
            break;
          case 301:
          case 302:
          case 303:
            if( datum_beginn < 19901003 )
              DUA_ADD_ERROR( svchk, 447);
            break;
          default:
            break;
        }
        if( datum_beginn < 19900701 )  {
          DUA_ADD_ERROR( svchk, 475);
        }

        if( pvd.m_iVerarbDate >= 20120601 )   {
          if( persgrp == 306 ) {
            DUA_ADD_ERROR( svchk, 448 );
          }
        }
      }

      int ZahlTage = 0;
      // ZahlTage stays 0 when there is no Entgelt, no usable end date or grund 92. Codes 109 and
      // 209 count from the begin date, and all others pass 0 as the start.
      if( entgelt != 0 && datum_ende != 0 && datum_ende != -1 && grund != 92 )   {

        if(persgrp==109 || persgrp==209)
          ZahlTage = comp_zahltage( datum_beginn, datum_ende, persgrp );
        else
          ZahlTage = comp_zahltage( 0, datum_ende, persgrp );

        if( persgrp != 207 && persgrp != 208 )  {
          if( grund != 55 )   {
            // The year is passed as datum_ende / 10000. For example, 20231231 gives 2023.
            if( Misc.pfd_svchk_rvbbg( entgelt, ZahlTage, datum_ende / 10000,
                            (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) == 'O',
                            tecKennz == 'E', persgrp, iBetriebsNr, pvd.m_iVerarbDate) != 0 )
            {
              // For codes 109 and 209 the error depends on the period. Periods before 20150101
              // give 385 and later ones give 384, or 385 whenever the processing date is before
              // 20150601.
              if( (persgrp == 109) || (persgrp == 209) )      {
                if( pvd.m_iVerarbDate < 20150601 ) {
                  DUA_ADD_ERROR( svchk, 385);
                }
                else if( datum_ende > 0 )  {
                  if( datum_ende < 20150101 ) {
                    DUA_ADD_ERROR( svchk, 385);
                  }
                  else  {
                    DUA_ADD_ERROR( svchk, 384);
                  }
                }
                else if( datum_beginn > 0 ) {
                  if( datum_beginn < 20150101 ) {
                    DUA_ADD_ERROR( svchk, 385);
                  }
                  else
                  {
                    if( datum_beginn >= 20150101 ) {
                      DUA_ADD_ERROR( svchk, 384);
                    }
                  }
                }
              }
              else  {
                DUA_ADD_ERROR( svchk, 376);
              }
            }
          }
        }
        else if( pvd.m_iVerarbDate < 20170101 )  {
          if( Misc.pfd_svchk_bezgr80( entgelt, ZahlTage, datum_ende / 10000,
                          ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == 'O',
                          tecKennz == 'E' ) != 0 )   {
            DUA_ADD_ERROR( svchk, 378);
          }
        }
        else
        {
          if( Misc.pfd_svchk_bezgr100( entgelt, ZahlTage, datum_ende / 10000,
                 (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) == 'O',
                 tecKennz == 'E' ) != 0 )
          {
            DUA_ADD_ERROR( svchk, 379);
          }
          // From processing date 20170701, blocks that begin before 20170101 are also checked
          // against the 80 limit.
          if( pvd.m_iVerarbDate >= 20170701 && datum_beginn < 20170101 )
          {
            if( Misc.pfd_svchk_bezgr80( entgelt, ZahlTage, datum_ende / 10000,
                  (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) == 'O',
                  tecKennz == 'E' ) != 0 )
            {
              DUA_ADD_ERROR( svchk, 380);
            }
          }
        }
      }

      posn++;
      iLeft--;
      byte[] azJN;
      if(  iLeft < 1 )
        azJN = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
      else
        azJN = null;
      // The J/N flag must be 'J' or 'N'. Typ 10 and 11 and grund 92 only accept 'N'.
      if( ( azJN == null ? azRecord[posn] : azJN[0] ) != 'J' && ( azJN == null ? azRecord[posn] : azJN[0] ) != 'N' ) {
        DUA_ADD_ERROR( svchk, 450);
      }
      else if( (typ == 10 || typ == 11) && ( azJN == null ? azRecord[posn] : azJN[0] ) != 'N' )   {
        DUA_ADD_ERROR( svchk, 451 );
      }
      else if( grund == 92 && ( azJN == null ? azRecord[posn] : azJN[0] ) != 'N' ) {
        DUA_ADD_ERROR( svchk, 452);
      }

      if( vers >= 3 )
      {
        posn++;
        iLeft--;
        byte[] azZiffer;
        if( iLeft < 1 ) {
          azZiffer = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
        }
        else {
          azZiffer = null;
        }

        // Only '0' and '2' to '9' are valid, and '1' is rejected. Any value other than '0' is
        // reserved for codes 207 and 208.
        if( ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) != '0'
          && ( ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) < '2' || ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) > '9' ) )
        {
          DUA_ADD_ERROR( svchk, 453);
        }
        else if( persgrp != 207 && persgrp != 208 &&  ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) != '0' )
        {
          DUA_ADD_ERROR( svchk, 454 );
        }

        posn++;
        iLeft--;
        // Under vers 3 the tail is 100 blank bytes. From vers 4 on, one flag byte comes first,
        // followed by either 99 blanks (vers 4) or a 6-digit Entgelt and 93 blanks (vers 5 and
        // up). All three add up to 147.
        if( vers < 4 )
        {
          byte[] azFeld;
          if( iLeft < 100 )
            azFeld = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 100 );
          else
            azFeld = null;
          if( !Misc.pfd_svchk_is_empty( azFeld == null ? azRecord : azFeld, azFeld == null ? posn : 0, 100) )
          {
            DUA_ADD_ERROR( svchk, 455);
          }
        }
        else
        {
          byte[] azFeld;
          if( iLeft < 1 )
            azFeld = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
          else
            azFeld = null;
          if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) == 'N' || ( azFeld == null ? azRecord[posn] : azFeld[0] ) == 'J' ||
            ( azFeld == null ? azRecord[posn] : azFeld[0] ) == ' ' )
          {
            // Blocks that begin before 20180101 require a blank flag. Later ones only allow 'J' or
            // 'N' for grund 10 and 40, and require it for first digit 1 to 3 with a non-storno
            // code in the 100 range.
            if( datum_beginn < 20180101 )
            {
              if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) != ' ' )
              {
                DUA_ADD_ERROR( svchk, 457);
              }
            }
            else
            {
              if( grund != 10 && grund != 40 )
              {
                if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) != ' ' )
                {
                  DUA_ADD_ERROR( svchk, 458);
                }
              }
              else
              {
                if( ziffer_1 >= 1 && ziffer_1 <= 3 )
                {
                  if( kz_storno == 0 && (persgrp >= 100 && persgrp <= 199) && ( azFeld == null ? azRecord[posn] : azFeld[0] ) == ' ' )
                  {
                    DUA_ADD_ERROR( svchk, 459);
                  }
                }
                else
                {
                  if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) != ' ' )
                  {
                    DUA_ADD_ERROR( svchk, 460);
                  }
                }
              }
            }
          }
          else
          {
            DUA_ADD_ERROR( svchk, 456);
          }
          posn++;
          iLeft--;
          if( vers < 5 )     {
            byte[] azRest;
            if( iLeft < 99 )
              azRest = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 99 );
            else
              azRest = null;
            if( !Misc.pfd_svchk_is_empty( azRest == null ? azRecord : azRest, azRest == null ? posn : 0, 99) )     {
              DUA_ADD_ERROR( svchk, 455);
            }
          } else     {
            // The second Entgelt uses the same scaling by 100 as entgelt. For example, "000001"
            // gives 100.
            byte[] azEntgelt2 = iLeft < 6 ? Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 6 ) : null;
            int entgelt2 = Misc.pfd_svchk_get_int( azEntgelt2 == null ? azRecord : azEntgelt2, azEntgelt2 == null ? posn : 0, 6 ) * 100;
            if( ( entgelt2 < 0 ) )     {
              DUA_ADD_ERROR( svchk, 461);
            } else
            {
              if( pvd.m_iVerarbDate < 20200101 && typ == 3 &&   entgelt2 == 100 )     {
                DUA_ADD_ERROR( svchk, 462);
              }
              // Before 20200101 a value of exactly 100 skips the remaining Entgelt checks. From
              // that date they always run.
              if( entgelt2 != 100 || ( pvd.m_iVerarbDate >= 20200101) )
              {
                switch( grund )
                {
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 92:
                  case 94:
                  case 95:
                    if( entgelt2 != 0 ) {
                      DUA_ADD_ERROR( svchk, 463);
                    }
                    break;
                  default:
                    break;
                }
                switch( persgrp )   {
                  case 110:
                  case 190:
                  case 202:
                  case 210:
                  case 301:
                  case 303:
                  case 304:
                  case 306:
                    if( entgelt2 != 0 ) {
                      DUA_ADD_ERROR( svchk, 463);
                    }
                    break;
                  default:
                    break;
                }
                if( ( zeichen == '0' || ziffer_2 == 0 ) && entgelt2 != 0 ) {
                  DUA_ADD_ERROR( svchk, 464);
                }
                // With Zeichen '1' or '2', a second Entgelt is forbidden for periods ending before
                // 20190701. It is required for non-storno periods that begin on or after that date
                // or reach past it.
                if( zeichen == '1' || zeichen == '2' )   {
                  if(datum_ende < 20190701 ) {
                    if( entgelt2 != 0 ) {
                      DUA_ADD_ERROR( svchk, 465);
                    }
                  }
                  if( kz_storno == 0 )   {
                    if( datum_beginn >= 20190701) {
                      if(entgelt2 == 0){
                        DUA_ADD_ERROR( svchk, 466);
                      }
                    }
                    if( datum_beginn < 20190701 && datum_ende >= 20190701 ) {
                      if( entgelt2 == 0 ){
                        DUA_ADD_ERROR( svchk, 467);
                      }
                    }
                  }
                }
                // A second Entgelt requires a non-zero first Entgelt that is not larger than it.
                if( entgelt2 != 0 ) {
                  if( entgelt == 0 )
                    DUA_ADD_ERROR( svchk, 468);
                  if( entgelt > entgelt2 )
                    DUA_ADD_ERROR( svchk, 469 );
                }
                // The Rechtskreis stands 4 bytes before the second Entgelt.
                if( Misc.pfd_svchk_rvbbg( entgelt2, ZahlTage, datum_ende / 10000,
                              (azRechtskreis == null ? azRecord[posn - 4] : azRechtskreis[0]) == 'O',
                              tecKennz == 'E', persgrp, iBetriebsNr, pvd.m_iVerarbDate ) != 0 )
                  DUA_ADD_ERROR( svchk, 470);
              }
            }
            posn+=6;
            iLeft-=6;
            byte[] azRest;
            if( iLeft < 93 )
              azRest = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 93 );
            else
              azRest = null;
            if( !Misc.pfd_svchk_is_empty( azRest == null ? azRecord : azRest, azRest == null ? posn : 0, 93) )     {
              DUA_ADD_ERROR( svchk, 455);
            }
          }
        }
      }

      // When the Beitragsgruppe was not numeric, m_iAv and m_iBeitragsGruppe are both returned as
      // 0.
      retval.m_iAv = ziffer_3;
      retval.m_iKennzStorno = kz_storno;
      retval.m_iDatumBeginn = datum_beginn;
      retval.m_iDatumEnde = datum_ende;
      retval.m_iEntgelt = entgelt;
      retval.m_iBeitragsGruppe = beitragsgruppe;

      return retval;
    }

 /**
  * Checks a DBNA block starting at pos. remaining_len counts the bytes left from pos.
  */
 static pfd_svchk_dua_dbna_return dua_dbna( Misc.PFD_SVCHK pSvchk,
                                          byte[]         mstring,
                                          int            pos,
                                          int            remaining_len,
                                          int            record_type,
                                        final Misc.Return_pfd_svchk_get_verarbdate verarbdate ) throws Misc.PfdMaxErrorException
{
  final pfd_svchk_dua_dbna_return res = new pfd_svchk_dua_dbna_return();

  // 1) Check the minimum length
  if ( remaining_len < 125 ) {
    // With flag 1 set, a shorter record is accepted as long as it still holds the tag and the last name
    if ( 0 == (pSvchk.m_iFlags & 1) ) {
      // Without flag 1 all 125 bytes are needed: tag (4), NACHNAME (30), VORNAME (30), VOSA, NAZU
      // and TITEL (20 each) and the trailing flag byte (1).
      res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 523);
      return res;
    }
    // 34 bytes are the tag plus NACHNAME.
    if ( remaining_len < 34 ) {
      res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 523);
      return res;
    }
  }

  // 2) Is the DBNA tag present?
  if ( 0 != Misc.pfd_svchk_cmp( mstring, pos, Misc.m_bytearrayDBNA, 0, 4 ) ) {
    res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 478);
    return res;
  }
  pos += 4;
  remaining_len -= 4;

  // 3) Check NACHNAME
	int is_st = 0;

	switch ( Misc.pfd_svchk_fmna( mstring, pos, 30, pSvchk.m_iCharset, verarbdate.m_iVerarbDate, 4 ) ) {
		case -11: {
			DUA_ADD_ERROR( pSvchk, 490 );
		}
		break;
		case -10: {
			DUA_ADD_ERROR( pSvchk, 491 );
		}
		break;

		case  -9:
		{
			// Dates are yyyymmdd integers, so comparing them as numbers orders them by calendar
			// date.
			if ( verarbdate.m_iVerarbDate < 20140601 ) {
				DUA_ADD_ERROR( pSvchk, 488 );
			} else {
				DUA_ADD_ERROR( pSvchk, 489 );
			}
		} break;

		case  -8:	DUA_ADD_ERROR( pSvchk, 487 );	break;

		case  -7:	DUA_ADD_ERROR( pSvchk, 486 );	break;

		case  -6:	DUA_ADD_ERROR( pSvchk, 485 );	break;

		case  -5:	DUA_ADD_ERROR( pSvchk, 484 );	break;

		case  -4:	DUA_ADD_ERROR( pSvchk, 483 );	break;

		case  -3:	DUA_ADD_ERROR( pSvchk, 482 );	break;

		case  -2:	DUA_ADD_ERROR( pSvchk, 481 );	break;

		case  -1:	DUA_ADD_ERROR( pSvchk,  479 );	break;

        case   0: break;
        case   1: is_st = 1; break;

		default: break;
	}
	switch ( record_type ) {
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		{
			// For record types 6 to 15, a last name shorter than 2 characters is an error only
			// before 20140601.
			if ( Misc.pfd_svchk_string_length( mstring, pos, 30 ) < 2
        && verarbdate.m_iVerarbDate < 20140601 ) {
				DUA_ADD_ERROR( pSvchk, 480 );
			}
		} break;
		default: break;
	}
	pos += 30;
	remaining_len -= 30;

	// 4) Check VORNAME
  byte[] pcb_cpy = null;

	// Under flag 1 the record may end early. A field that would overrun the remaining bytes is
	// checked from a copy that pfd_svchk_cpy builds at the full field width.
	if ( remaining_len < 30 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 30 );
	}
    // The fourth argument is true when the first name equals the last name, which lies 30 bytes
    // back at pos-30.
    switch ( Misc.pfd_svchk_vona(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             30,
             Misc.pfd_svchk_cmp( mstring, pos-30, pcb_cpy != null ? pcb_cpy : mstring, pcb_cpy != null ? 0 : pos, 30 ) == 0,
             pSvchk.m_iCharset,
             verarbdate.m_iVerarbDate,
             4 ) ) {

    	case -11: {
    		DUA_ADD_ERROR( pSvchk, 501 );
    	} break;
    	case -9: {
    		DUA_ADD_ERROR( pSvchk, 498 );
    	} break;
    	case -8: {
    		DUA_ADD_ERROR( pSvchk, 502 );
    	} break;
    	case -7:
			    case -6: {
          if ( verarbdate.m_iVerarbDate < 20140601 ) {
            DUA_ADD_ERROR( pSvchk, 499 );
          } else {
            DUA_ADD_ERROR( pSvchk, 500 );
          }
    	} break;
    	case -5: {
    		DUA_ADD_ERROR( pSvchk, 497 );
    	} break;
    	case -4: {
    		DUA_ADD_ERROR( pSvchk, 496 );
    	} break;
    	case -3: {
    		DUA_ADD_ERROR( pSvchk, 495 );
    	} break;
    	case -2: {
    		DUA_ADD_ERROR( pSvchk, 494 );
    	} break;
      case -1: {
        DUA_ADD_ERROR( pSvchk, 492 );
      } break;

      case 1:
        {
          // A result of 1 from both the last-name and first-name checks is an error. Otherwise the
          // first-name result of 1 reaches the caller through m_nPlusUsedVona.
          if ( is_st == 1 ) {
            DUA_ADD_ERROR( pSvchk, 503 );
          } else {
            res.m_nPlusUsedVona = 1;
          }
        }
        break;

        default: break;
  }

  // is_st is 1 only while m_nPlusUsedVona stays 0, so the length check is skipped just when the
  // first-name check returned 1 and the last-name check did not.
  if ( res.m_nPlusUsedVona != 1 || is_st != 0 ) {
    switch ( record_type ) {
  		case 6:
  		case 7:
  		case 8:
  		case 9:
  		case 10:
  		case 11:
  		case 12:
  		case 13:
  		case 14:
  		case 15:
  		{
        if ( Misc.pfd_svchk_string_length( pcb_cpy != null ? pcb_cpy : mstring, pcb_cpy != null ? 0 : pos, 30 ) < 2 ) {
  				DUA_ADD_ERROR( pSvchk, 493 );
  			}
  		} break;
      default: break;
    }
  }
	pos += 30;
	remaining_len -= 30;

	// 5) Check VOSA
	pcb_cpy = null;

	if ( remaining_len < 20 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 20 );
	}

    switch ( Misc.pfd_svchk_vosa(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             20,
             pSvchk.m_iCharset ) ) {

        case -5: {
            DUA_ADD_ERROR( pSvchk, 508 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 507 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 506 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 505 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 504 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

	// 6) Check NAZU
	pcb_cpy = null;

	if ( remaining_len < 20 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 20 );
	}

    switch ( Misc.pfd_svchk_nazu(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             20,
             pSvchk.m_iCharset ) ) {

        case -5: {
            DUA_ADD_ERROR( pSvchk, 513 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 512 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 511 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 510 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 509 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

  // 7) Check TITEL
	pcb_cpy = null;
	if ( remaining_len < 20 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 20 );
	}

    switch ( Misc.pfd_svchk_titel(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             20,
             pSvchk.m_iCharset ) ) {

        case -7: {
            DUA_ADD_ERROR( pSvchk, 520 );
        } break;
        case -6: {
            DUA_ADD_ERROR( pSvchk, 519 );
        } break;
        case -5: {
            DUA_ADD_ERROR( pSvchk, 518 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 517 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 516 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 515 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 514 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

	// The byte after TITEL is checked only when present. It must be 'A', 'M' or blank, and 'M' is
	// rejected for record type 3.
	if ( remaining_len > 0 ) {
		if ( mstring[pos] != 'A' &&
      mstring[pos] != 'M' &&
      mstring[pos] != ' ' ) {
			DUA_ADD_ERROR( pSvchk, 521 );
		}
        if ( record_type == 3 &&
             mstring[pos] == 'M' ) {
            DUA_ADD_ERROR( pSvchk, 522 );
        }
	}

  // m_iErrorCount is set only on the early returns. After a full pass it stays 0.
  return res;
}

/**
 * Checks a DBGB block starting at pos. psz_numbers supplies the date and gender digits compared in
 * steps 8 and 9.
 */
static pfd_svchk_dua_dbgb_return dua_dbgb( Misc.PFD_SVCHK pSvchk,
                             byte[]         mstring,
                             int            pos,
                             int            remaining_len,
                             int            record_type,
                             final Misc.Return_pfd_svchk_get_verarbdate verarbdate,
                             byte[]         psz_numbers,
                             int            sonder_vsnr,
                             int            persgrp,
                             int            kennzstorno,
                             int            av,
                             int            staatsang,
                             int            bv_dummy,
                             int            abgabegrund,
                             int            plus_used_vona,
                             int            version,
                             int            birthplace_optional ) throws Misc.PfdMaxErrorException
{
  final pfd_svchk_dua_dbgb_return res = new pfd_svchk_dua_dbgb_return();

  // Check the minimum length
  if ( remaining_len < 117 ) {

    // With flag 1 set, a shorter record is accepted as long as it still holds the fields up to the birth date
    if ( 0 == (pSvchk.m_iFlags & 1) ) {
        // Without flag 1 all 117 bytes are needed: tag (4), NACHNAME (30), VOSA and NAZU (20
        // each), birth date (8), gender (1) and birthplace (34). 82 bytes reach the end of the
        // birth date.
        res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 569);
        return res;
    }

    if ( remaining_len < 82 ) {
        res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 569);
        return res;
    }
  }

  // Is the DBGB tag present?
  if ( 0 != Misc.pfd_svchk_cmp( mstring, pos, Misc.m_bytearrayDBGB, 0, 4 ) ) {
    res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 524);
    return res;
  }
	pos += 4;
	remaining_len -= 4;

	// 3) Check NACHNAME
	switch ( Misc.pfd_svchk_fmna( mstring, pos, 30, pSvchk.m_iCharset, verarbdate.m_iVerarbDate, 4 ) ) {
		case -11: {
			DUA_ADD_ERROR( pSvchk, 535 );
		}
		break;
		case -10: {
			DUA_ADD_ERROR( pSvchk, 536 );
		}
		break;

		case  -9:
		{
			if ( verarbdate.m_iVerarbDate < 20140601 ) {
				DUA_ADD_ERROR( pSvchk, 533 );
			} else {
				DUA_ADD_ERROR( pSvchk, 534 );
			}
		} break;

		case  -8:	DUA_ADD_ERROR( pSvchk, 532 );	break;

		case  -7:	DUA_ADD_ERROR( pSvchk, 531 );	break;

		case  -6:	DUA_ADD_ERROR( pSvchk, 530 );	break;

		case  -5:	DUA_ADD_ERROR( pSvchk, 529 );	break;

		case  -4:	DUA_ADD_ERROR( pSvchk, 528 );	break;

		case  -3:	DUA_ADD_ERROR( pSvchk, 527 );	break;

		case  -2:	DUA_ADD_ERROR( pSvchk, 526 );	break;

		case  1 :
		{
			if ( plus_used_vona == 1 ) {
				DUA_ADD_ERROR( pSvchk, 537 );
			}
		} break;

		default: break;
	}
	switch ( record_type ) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		{
			// For record types 7 to 15 the first two last-name bytes must be allowed letters. This
			// is enforced only before 20140601.
			if ( !Misc.pfd_svchk_is_allowed_alpha( mstring[pos], 1 )
      || !Misc.pfd_svchk_is_allowed_alpha( mstring[pos+1], 1 ) )
      {
        if ( verarbdate.m_iVerarbDate < 20140601 ) {
				  DUA_ADD_ERROR( pSvchk, 525 );
        }
			}
		} break;
		default: break;
	}
	pos += 30;
	remaining_len -= 30;

    // 4) Check VOSA
    switch ( Misc.pfd_svchk_vosa( mstring, pos, 20, pSvchk.m_iCharset ) ) {
        case -5: {
            DUA_ADD_ERROR( pSvchk, 542 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 541 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 540 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 539 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 538 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

    // 5) Check NAZU
    switch ( Misc.pfd_svchk_nazu( mstring, pos, 20, pSvchk.m_iCharset ) ) {
        case -5: {
            DUA_ADD_ERROR( pSvchk, 547 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 546 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 545 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 544 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 543 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

  // 6) Check GEBURTSDATUM
  if ( !Misc.pfd_svchk_is_num( mstring, pos, 8 ) ) {
    DUA_ADD_ERROR( pSvchk, 548 );
	// 0 marks an unreadable birth date. It is below 20131101, so it also fails the later 'X'
	// check.
	res.m_iGebDat = 0;
  } else {

    res.m_iGebDat = Misc.pfd_svchk_get_gebdat( mstring, pos, 1 );
    if ( res.m_iGebDat == -1 ) {
      DUA_ADD_ERROR( pSvchk, 550 );
    } else {

      // The birth date must not lie after the processing date nor more than 150 years before it
      if ( verarbdate.m_iVerarbDate != -1 ){
        // A processing date of -1 skips this range check.
        if ( res.m_iGebDat > verarbdate.m_iVerarbDate ) {
          DUA_ADD_ERROR( pSvchk, 552 );
        } else if ( res.m_iGebDat < Misc.pfd_svchk_sub_150years( verarbdate.m_iVerarbDate ) ) {
          DUA_ADD_ERROR( pSvchk,  551 );
        }
      }

      // Month and day must not be zero
      if ( staatsang == 0 ) {
        // For 19850012 the month is (19850012 / 100) % 100 = 0. A zero month or day is reported
        // only when staatsang is 0.
        if ( (res.m_iGebDat / 100) % 100 == 0
          || res.m_iGebDat % 100 == 0  ) {
          DUA_ADD_ERROR( pSvchk, 549 );
        }
      }
    }
  }

  // 8) Compare the birth date with the date part of the numbers
  if ( sonder_vsnr == 1 ) {
    // pos still points at the first birth-date byte, since step 6 does not move it. The YYYYMMDD
    // field is matched against psz_numbers in reverse order: YY at 6, MM at 4, DD at 2. For
    // 19851203, psz_numbers[2..7] must read "031285". Both branches advance pos by 8.
    int is_error = 0;
    pos += 2;
    if ( Misc.pfd_svchk_cmp( mstring, pos, psz_numbers, 6, 2 ) != 0 ) {
      is_error = 1;
    }
    pos += 2;
    if ( Misc.pfd_svchk_cmp( mstring, pos, psz_numbers, 4, 2 ) != 0 ) {
      is_error = 1;
    }
    pos += 2;
    if ( Misc.pfd_svchk_cmp( mstring, pos, psz_numbers, 2, 2 ) != 0 ) {
      is_error = 1;
    }
    pos += 2;

    if ( is_error == 1 ) {
      DUA_ADD_ERROR( pSvchk, 553 );
    }
  } else {
    pos += 8;
  }
  remaining_len -= 8;

  // 9) Check GESCHLECHT:
  if ( mstring[pos] != 'M' &&
    mstring[pos] != 'W' &&
    mstring[pos] != 'X' &&
    mstring[pos] != 'D' )
  {
    DUA_ADD_ERROR( pSvchk, 554 );
  } else {
    // 'X' needs version of at least 3. 'D' is accepted only from processing date 20200101.
    if ( version < 3 && mstring[pos] == 'X' ) {
      DUA_ADD_ERROR( pSvchk,  555 );
    } else if ( verarbdate.m_iVerarbDate < 20200101 && mstring[pos] == 'D' ) {
      DUA_ADD_ERROR( pSvchk,  556 );
    }
	  // num_ch is read from psz_numbers[9] and [10] whenever the gender letter is valid, even when
	  // sonder_vsnr is not 1, so psz_numbers must hold at least 11 bytes. Digits "23" give 23,
	  // inside the 0..49 range for 'M'; "61" falls in the 50..99 range for W, X and D.
	  int num_ch = ((psz_numbers[9]) - '0') * 10 + ((psz_numbers[10]) - '0');

    if ( sonder_vsnr == 1 ) {

      if ( mstring[pos] == 'M' &&
        ( num_ch < 0 || 49 < num_ch ) )
      {
        DUA_ADD_ERROR( pSvchk,  557 );
      } else if ( (mstring[pos] == 'W' || mstring[pos] == 'X' || (verarbdate.m_iVerarbDate >= 20200101 && mstring[pos] == 'D'))
        && ( num_ch < 50 || 99 < num_ch ) )
      {
        DUA_ADD_ERROR( pSvchk,  558 );
      }
    }

    // For version 3 and 4 and record types other than 3, 15 and 55, 'X' needs a birth date from
    // 20131101 and abgabegrund 99.
    if ( version < 5 && version >= 3 ) {
      if ( record_type != 55 && record_type != 15 && record_type != 3 ) {
        if ( mstring[pos] == 'X' ) {
          if ( res.m_iGebDat < 20131101 || abgabegrund != 99 ) {
            DUA_ADD_ERROR( pSvchk,  559 );
          }
        }
      }
    }
  }

  // The gender byte is consumed even when it was rejected, so the birthplace is always read at the
  // same offset.
  pos++;
  remaining_len--;

	// 10) Check GEBORTSORT:
	byte[] pcb_cpy = null;
	int empty_birthplace;
	if ( remaining_len < 34 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 34 );
	}
	if ( Misc.pfd_svchk_is_empty( pcb_cpy != null ? pcb_cpy : mstring, pcb_cpy != null ? 0 : pos, 34 ) ) {
        empty_birthplace = 1;
		res.m_iGebOrt = 0;
  } else {
        empty_birthplace = 0;
		res.m_iGebOrt = 1;
  }
  // An empty birthplace is reported only when bv_dummy is below 1, abgabegrund
  // is not 99 and birthplace_optional is not 1.
  if ( empty_birthplace == 1 ) {
    if ( bv_dummy < 1 && abgabegrund != 99 && birthplace_optional != 1 ) {
      DUA_ADD_ERROR( pSvchk, 560 );
    }
  } else {
    switch ( Misc.pfd_svchk_ort2( pcb_cpy != null ? pcb_cpy : mstring, pcb_cpy != null ? 0 : pos, 34, pSvchk.m_iCharset, staatsang, verarbdate.m_iVerarbDate ) ) {
      case -12: {
        DUA_ADD_ERROR( pSvchk, 566 );
      } break;
      case -9: {
        DUA_ADD_ERROR( pSvchk, 567 );
      } break;
      case -6: {
        DUA_ADD_ERROR( pSvchk, 563 );
      } break;
      case -5: {
        DUA_ADD_ERROR( pSvchk, 565 );
      } break;
      case -4: {
        DUA_ADD_ERROR( pSvchk, 564 );
      } break;
      case -3: {
        DUA_ADD_ERROR( pSvchk, 562 );
      } break;
      case -2: {
        DUA_ADD_ERROR( pSvchk, 561 );
      } break;
      default: break;
    }
  }

  return res;
}

// Checks for the DBAN, DBEU and DBUV records.

    // DBAN record
    static int dua_dban(Misc.PFD_SVCHK svchk, byte[] db, int pos, int len, int artSatz, Misc.Return_pfd_svchk_get_verarbdate verarbdate) throws Misc.PfdMaxErrorException {
        // 133 is the full DBAN length: 4 Kennzeichen + 3 LKZ + 10 PLZ + 34 Ort + 33 Straße + 9
        // Hausnummer + 40 ADRZus. If flag bit 1 is set, a shorter record is accepted as long as
        // the 4-byte Kennzeichen is there. Missing fields are then checked from padded copies.
        if ( len < 133 )
            if ( (svchk.m_iFlags & 1) == 0 )                        // check format?
                return Misc.pfd_svchk_add_error( svchk, 607 );
            else if ( len < 4 )                                     // not enough data even for the mandatory part
                return Misc.pfd_svchk_add_error( svchk, 607 );

        // Kennzeichen "DBAN" present?
        if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearrayDBAN, 0, 4 ) != 0 )
        	return Misc.pfd_svchk_add_error( svchk, 570 );
        else {
            pos += 4;
            len -= 4;
        }

        // Länderkennzeichen; short input is copied into a padded buffer
        byte[] buf_dban_lkz = null;
        // With a short record the remaining bytes are copied into a 3-byte buffer. All later LKZ
        // checks must read from that buffer at offset 0 instead of db at pos.
        if ( len < 3 ) buf_dban_lkz = Misc.pfd_svchk_cpy( db, pos, len, 3 );
        // This copy of the country code is passed to the PLZ check together with the length
        // returned by the LKZ check.
        byte[] cDBAN_LKZ = Misc.pfd_svchk_cpy( buf_dban_lkz != null ? buf_dban_lkz : db, buf_dban_lkz != null ? 0 : pos, 3, 3 );
        // Call routine to check the Länderkennzeichen
        Misc.Return_pfd_svchk_ldkz ptrDBAN_LDKZ =
        	Misc.pfd_svchk_ldkz( (buf_dban_lkz != null) ? buf_dban_lkz : db , buf_dban_lkz != null ? 0 : pos, 3, verarbdate.m_iVerarbDate );
        // Only -2 is reported. Any other result still goes through the prohibited-code checks.
        switch ( ptrDBAN_LDKZ.m_iReturn ) {
        case -2:    // unknown country code
        	DUA_ADD_ERROR( svchk, 571 );
            break;
        default:
            // check for prohibited country codes
            if (   Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearrayYU,  0, 2 ) == 0
                || Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearraySCG, 0, 3 ) == 0 )
            	DUA_ADD_ERROR( svchk, 572 );
            // SUD counts as prohibited only from 2012-12-01 on.
            if ( verarbdate.m_iVerarbDate >= 20121201
                && Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearraySUD, 0, 3 ) == 0 )
            	DUA_ADD_ERROR( svchk, 572 );
            break;
        }
        
        // "OFW" is only allowed for certain Satzarten
        if (   Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearrayOFW, 0, 3 ) == 0
            && (   ( verarbdate.m_iVerarbDate < 20141201
                     && artSatz != 5 && artSatz != 6 && artSatz != 7 && artSatz != 8 && artSatz != 9
                        && artSatz != 18 && artSatz != 19
                        && artSatz != 38 && artSatz != 39 && artSatz != 40
                   )
                    || ( verarbdate.m_iVerarbDate >= 20141201
                            && artSatz != 5 && artSatz != 6 && artSatz != 7 && artSatz != 8 && artSatz != 9
                               && artSatz != 18 && artSatz != 19
                               && artSatz != 38 && artSatz != 39 && artSatz != 40
                               && artSatz != 68 && artSatz != 69 && artSatz != 70 && artSatz != 71
                       )
            ) )
        	DUA_ADD_ERROR( svchk, 573 );
        // The offset always advances by the fixed field width, whatever errors were found, so
        // later fields stay aligned.
        pos += 3; len -= 3;

        // PLZ
        byte[] buf_dban_plz = null;
        if ( len < 10 ) buf_dban_plz = Misc.pfd_svchk_cpy( db, pos, len, 10 );
        switch ( Misc.pfd_svchk_plz( buf_dban_plz != null ? buf_dban_plz : db, buf_dban_plz != null ? 0 : pos, 10, cDBAN_LKZ, 0, ptrDBAN_LDKZ.m_iLength, svchk.m_iCharset, verarbdate.m_iVerarbDate )  ) {
        case -5:
        	DUA_ADD_ERROR( svchk, 578 );
            break;
        case -4:
        	DUA_ADD_ERROR( svchk, 577 );
            break;
        case -3:
        	DUA_ADD_ERROR( svchk, 576 );
            break;
        case -2:
        	DUA_ADD_ERROR( svchk, 575 );
            break;
        case -1:
        	DUA_ADD_ERROR( svchk, 574 );
            break;
        default:
            break;
        }
        pos += 10; len -= 10;

        // Ort
        byte[] buf_dban_ort = null;
        if ( len < 34 ) buf_dban_ort = Misc.pfd_svchk_cpy( db, pos, len, 34 );
        switch ( Misc.pfd_svchk_ort( buf_dban_ort != null ? buf_dban_ort : db, buf_dban_ort != null ? 0 : pos, 34, ptrDBAN_LDKZ.m_iAddressType, svchk.m_iCharset )  ) {
        case -11:
        	DUA_ADD_ERROR( svchk, 579 );
                break;
        case -10:
            DUA_ADD_ERROR( svchk, 588 );
                break;
        case -9:
            DUA_ADD_ERROR( svchk, 586 );
                break;
        case -8:
            DUA_ADD_ERROR( svchk, 584 );
                break;
        case -7:
            DUA_ADD_ERROR( svchk, 587 );
                break;
        case -6:
            DUA_ADD_ERROR( svchk, 583 );
                break;
        case -5:
            DUA_ADD_ERROR( svchk, 585 );
                break;
        case -4:
            DUA_ADD_ERROR( svchk, 582 );
                break;
        case -3:
            DUA_ADD_ERROR( svchk, 581 );
                break;
        case -2:
            DUA_ADD_ERROR( svchk, 580 );
                break;
        default:
            break;
        }
        pos += 34; len -= 34;

        // Straße
        byte[] buf_dban_strase = null;
        if ( len < 33 ) buf_dban_strase = Misc.pfd_svchk_cpy( db, pos, len, 33 );
        switch ( Misc.pfd_svchk_str( buf_dban_strase != null ? buf_dban_strase : db, buf_dban_strase != null ? 0 : pos, 33, ptrDBAN_LDKZ.m_iAddressType, svchk.m_iCharset, verarbdate.m_iVerarbDate )  ) {
        case -10:
            DUA_ADD_ERROR( svchk, 598 );
                break;
        case -9:
            DUA_ADD_ERROR( svchk, 597 );
                break;
        case -8:
            DUA_ADD_ERROR( svchk, 596 );
                break;
        case -7:
            DUA_ADD_ERROR( svchk, 595 );
                break;
        case -6:
            DUA_ADD_ERROR( svchk, 594 );
                break;
        case -5:
            DUA_ADD_ERROR( svchk, 592 );
                break;
        case -4:
            DUA_ADD_ERROR( svchk, 590 );
                break;
        case -3:
            DUA_ADD_ERROR( svchk, 589 );
                break;
        case -2:
            DUA_ADD_ERROR( svchk, 593 );
                break;
        case -1:
            DUA_ADD_ERROR( svchk, 591 );
                break;
        default:
            break;
        }
        pos += 33; len -= 33;

        // Hausnummer
        byte[] buf_dban_hausnr = null;
        if ( len < 9 ) buf_dban_hausnr = Misc.pfd_svchk_cpy( db, pos, len, 9 );
        switch ( Misc.pfd_svchk_hausnr( buf_dban_hausnr != null ? buf_dban_hausnr : db, buf_dban_hausnr != null ? 0 : pos, 9, svchk.m_iCharset )  ) {
        // Results -4 and -3 are both reported as 601.
        case -4:
        case -3:
            DUA_ADD_ERROR( svchk, 601 );
                break;
        case -2:
            DUA_ADD_ERROR( svchk, 600 );
                break;
        case -1:
            DUA_ADD_ERROR( svchk, 599 );
                break;
        default:
            break;
        }
        pos += 9; len -= 9;

        // ADRZus, only checked before 2014-06-01
        byte[] buf_adrzus = null;
        // The padded copy is made even when the date is 2014-06-01 or later and the check below is
        // skipped.
        if ( len < 40 ) buf_adrzus = Misc.pfd_svchk_cpy( db, pos, len, 40 );
        if ( verarbdate.m_iVerarbDate < 20140601 ) {
	        switch ( Misc.pfd_svchk_adrzus( buf_adrzus != null ? buf_adrzus : db, buf_adrzus != null ? 0 : pos, 40, svchk.m_iCharset )  ) {
	        case -5:
	            DUA_ADD_ERROR( svchk, 606 );
	            break;
	        case -4:
	            DUA_ADD_ERROR( svchk, 605 );
	                break;
	        case -3:
	            DUA_ADD_ERROR( svchk, 604 );
	                break;
	        case -2:
	            DUA_ADD_ERROR( svchk, 603 );
	                break;
	        case -1:
	            DUA_ADD_ERROR( svchk, 602 );
	                break;
	        default:
	            break;
	        }
        }
        // This is svchk's running error count, not the count for this record alone.
        return svchk.m_iErrorCount;
    }

    // DBEU record
    static int dua_dbeu(Misc.PFD_SVCHK svchk, byte[] db, int pos, int len, Misc.Return_pfd_svchk_get_verarbdate verarbdate) throws Misc.PfdMaxErrorException {
        // check correct DBEU length
        if ( len < 27 )
            if ( ( svchk.m_iFlags & 1 ) == 0 )                      // check just format?
                return Misc.pfd_svchk_add_error( svchk, 619 );
            else if ( len < 7 )                                 // format check, but not enough data even for the mandatory part
                return Misc.pfd_svchk_add_error( svchk, 619 );

        // Kennzeichen "DBEU" present in the first four bytes?
        if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearrayDBEU, 0, 4 ) != 0 )
        	return Misc.pfd_svchk_add_error( svchk, 616 );
        // len is not reduced here because no further length checks follow.
        pos += 4;

        // numeric Länderkennzeichen
        if ( !Misc.pfd_svchk_is_num( db, pos, 3 ) )
        	DUA_ADD_ERROR( svchk, 617 );
        else if ( Misc.pfd_svchk_ldkz_key( Misc.pfd_svchk_get_int( db, pos, 3 ), verarbdate.m_iVerarbDate ) == 1 )
        	DUA_ADD_ERROR( svchk, 618 );
        return svchk.m_iErrorCount;
    }

    // DBUV record
    static pfd_svchk_dua_dbuv_return dua_dbuv(Misc.PFD_SVCHK svchk, byte[] db, int pos, int len, int artSatz, int verarbDate, int kennzStorno) throws Misc.PfdMaxErrorException {
        pfd_svchk_dua_dbuv_return result = new pfd_svchk_dua_dbuv_return();

        // check DBUV minimum length (41 bytes without Teil C entries)
        if ( len < 41 ) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 670 );
            return result;
        }

        // Kennzeichen "DBUV" present in the first four bytes?
        if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearrayDBUV, 0, 4 ) != 0 ) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 620 );
            return result;
        } else {
            pos += 4;
        }

        // Teil A
        int db_dbuv_AlphaKey = Misc.pfd_svchk_get_int( db, pos, 8 );
        // The 8-byte key and the 7 filler bytes are tested together. A blank Teil A sets the key
        // to 0, which later makes any ART other than 66666666 fail with 650.
        if ( Misc.pfd_svchk_is_empty( db, pos, 15 ) ) {
            db_dbuv_AlphaKey = 0;
        } else {
            if (    db_dbuv_AlphaKey == -1
                 || Misc.pfd_svchk_anl20_TeilA( db_dbuv_AlphaKey, verarbDate ) != 0 ) {
                // An invalid Teil A is reported only from 2010-01-01 on and never when
                // kennzStorno is set. The filler check below has no such exemption.
                if ( verarbDate >= 20100101 && kennzStorno == 0 )      // only reported from 2010-01-01 on and not when kennzStorno is set
                	DUA_ADD_ERROR( svchk, 621 );
            }
        }

        pos += 8;
        // Should be empty (spaces)
        if ( !Misc.pfd_svchk_is_empty( db, pos, 7 ) )
        	DUA_ADD_ERROR( svchk, 621 );
        pos += 7;

        int iTeilBFound = 0;

        // Teil B
        if ( Misc.pfd_svchk_is_empty( db, pos, 20 ) ) {
            iTeilBFound = 0;
        } else {
            iTeilBFound = 1;
        }

        // Teil B is validated only when it is non-blank, from 2010-01-01 on and not when
        // kennzStorno is set. iTeilBFound is still used later for the ART check.
        if ( verarbDate >= 20100101 && iTeilBFound == 1 && kennzStorno == 0 ) {
            switch ( Misc.pfd_svchk_anl20_TeilB( db_dbuv_AlphaKey, db, pos, 20, 0, 0, svchk.m_iCharset )  ) {
            case -2:
            	DUA_ADD_ERROR( svchk, 624 );
                break;
            case -1:
            	DUA_ADD_ERROR( svchk, 622 );
                break;
            default:
                break;
            }
        }

        pos += 20;
        if ( !Misc.pfd_svchk_is_num( db, pos, 2 ) ) {
            // ANUV is set to 0 here, so the caller sees no Teil C entries when the count is not
            // numeric.
            result.m_iANUV = 0;
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 626 );
            return result;
        } else
            result.m_iANUV = Misc.pfd_svchk_get_int( db, pos, 2 );     // number of Teil C entries

        // On this early return m_iANUV still holds the value read, even if it is out of range.
        if ( result.m_iANUV < 1 || result.m_iANUV > 4 ) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 627 );
            return result;
        } else if ( len < ( 41 + 33 * result.m_iANUV ) ) {           // each Teil C entry takes 33 bytes
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 670 );
            return result;
        }
        pos += 2;

        // Teil C entries
        int db_DBUV_Teilc_EAKey = -1;
        // Each pass consumes 33 bytes: EAKey 8 + filler 7 + ART 8 + ANLKey 6 + AEUVersion 4. This
        // matches the per-entry size in the length check above.
        for ( int iloop = 0; iloop < result.m_iANUV; iloop++ ) {

            // EAKey
            db_DBUV_Teilc_EAKey = Misc.pfd_svchk_get_int( db, pos, 8);
            // A blank EAKey becomes 0, which makes a non-66666666 ART fail with 651. Both 650 and
            // 651 can be reported for the same entry.
            if ( Misc.pfd_svchk_is_empty( db, pos, 15) ) {
                db_DBUV_Teilc_EAKey = 0;
            } else {
                if ( db_DBUV_Teilc_EAKey == -1 || Misc.pfd_svchk_betrnr( db_DBUV_Teilc_EAKey, 2L, 0 ) != 0 )
                	DUA_ADD_ERROR( svchk, 634 );
            }
            pos += 8;
            // Should be empty (spaces)
            if ( !Misc.pfd_svchk_is_empty( db, pos, 7) )
            	DUA_ADD_ERROR( svchk, 634 );
            pos += 7;

            // ART; 1 if it is one of the placeholders 88888888, 99999999 or 77777777
            int iPlaceholderArt = 0;
            // A blank ART only reports 642. The placeholder checks and the 650/651 checks are
            // skipped for it.
            if ( Misc.pfd_svchk_is_empty( db, pos, 8 ) ) {
            	DUA_ADD_ERROR( svchk, 642 );
            } else {
                // 66666666 is accepted only for Satzarten 5, 6, 7 and 38. It does not count as a
                // placeholder, so its ANLKey may be nonzero.
                if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray66666666, 0, 8 ) == 0 ) {
                    switch ( artSatz ) {
                    case 5: case 6: case 7: case 38:
                        break;
                    default:
                    	DUA_ADD_ERROR( svchk, 644 );
                        break;
                    }
                } else if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray88888888, 0, 8 ) == 0 ) {
                    if ( Misc.pfd_svchk_anl19_TeilA( db_DBUV_Teilc_EAKey ) != 0 )
                    	DUA_ADD_ERROR( svchk, 648 );
                    iPlaceholderArt = 1;
                } else if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray99999999, 0, 8 ) == 0 ) {
                    if ( Misc.pfd_svchk_anl19_TeilB( db_DBUV_Teilc_EAKey, verarbDate ) != 0 )
                    	DUA_ADD_ERROR( svchk, 649 );
                    iPlaceholderArt = 1;
                } else if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray77777777, 0, 8 ) == 0 ) {
                    iPlaceholderArt = 1;
                } else if ( iTeilBFound == 0 ) {
                	DUA_ADD_ERROR( svchk, 645 );
                }
                if ( db_dbuv_AlphaKey == 0 && Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray66666666, 0, 8 ) != 0 )
                	DUA_ADD_ERROR( svchk, 650 );
                if ( db_DBUV_Teilc_EAKey == 0 && Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray66666666, 0, 8 ) != 0 )
                	DUA_ADD_ERROR( svchk, 651 );
            }

            pos += 8;

            // ANLKey
            if ( !Misc.pfd_svchk_is_num(db, pos, 6) ) {
            	DUA_ADD_ERROR( svchk, 652 );
            } else {
                int iAnlKey = Misc.pfd_svchk_get_int( db, pos, 6 );
                // A placeholder ART requires ANLKey 000000.
                if ( iPlaceholderArt == 1 && iAnlKey != 0 )
                	DUA_ADD_ERROR( svchk, 653 );
            }
            pos += 6;

            // AEUVersion
            if ( !Misc.pfd_svchk_is_num( db, pos, 4 ) ) {
            	DUA_ADD_ERROR( svchk, 654 );
            }
            pos += 4;
        }

        // On this path m_iErrorCount keeps its default 0. Errors found in Teil A to C are counted
        // only in svchk.
        return result;
    }

/**
 * Validates the DBUV segment of a record and its repeated groups, and reports findings through
 * svchk error codes.
 */

    // -------------------------------------------------------------------------
    // Ergebnis-Klassen
    // -------------------------------------------------------------------------
    // Result of dua_dbuv: error count plus the number of Teil C entries (ANUV)
    /**
     * The module length is derived from the entry count.
     */
    public static class pfd_svchk_dua_dbuv_return {
        public int m_iANUV;
        public int m_iErrorCount;
        public pfd_svchk_dua_dbuv_return() {
            this.m_iANUV = 0;
            this.m_iErrorCount = 0;
        }
    }

    /**
     * Checks the segment that starts at offset i2Satz of bsData and is i2Len bytes long. Dates are
     * compared as eight-digit integers, so the processing date, i2BegDate and i2EndDate must share
     * the same digit order for the cut-off tests to hold. Levels below 3 use looser length rules
     * and different type lists. Any header or length fault returns before the groups are checked.
     */
    static pfd_svchk_dua_dbuv_return dua_dbuv_v2(Misc.PFD_SVCHK svchk, byte[] bsData, int i2Satz, int i2Len, int iDokutyp,
                                                 int iBetrnrKk, int iKennzStorno, int iAbgabegrund, int i2BegDate,
                                                 int i2EndDate, Misc.Return_pfd_svchk_get_verarbdate dtVerarbDate,
                                                 int iVersion) throws Misc.PfdMaxErrorException {
        int iJ, iPos, iN, iM;
        byte[] bsArtUV = new byte[3];

        pfd_svchk_dua_dbuv_return ret = new pfd_svchk_dua_dbuv_return();

        iPos = i2Satz;
        // The fixed header is 20 bytes: a 4-byte identifier, a 1-digit group count and 15 reserved
        // bytes.
        if (i2Len < 20) {
            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
            return ret;
        }
        if (Misc.pfd_svchk_cmp(bsData,iPos,Misc.m_bytearrayDBUV,0,4) != 0) {
            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 620);
            return ret;
        }
        iPos+=4;
        if (Misc.pfd_svchk_is_num(bsData,iPos,1)) {
            // m_iANUV is stored before the range test, so the caller also sees a rejected count
            // alongside error 625.
            ret.m_iANUV = Misc.pfd_svchk_get_int(bsData,iPos,1);
            if (ret.m_iANUV <1 || ret.m_iANUV >9) {
                ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 625);
                return ret;
            }
            if (iVersion>=3) {
                if ((svchk.m_iFlags & 3) != 0) {
                    if ((svchk.m_iFlags & 1) >0) { // the last 4 bytes may be missing
                        // Each group adds 71 bytes. For 2 groups the full length is 20+142 = 162,
                        // and with flag 1 a length of 158 is still accepted.
                        if (i2Len < 20 + 71*ret.m_iANUV -4) {
                            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                            return ret;
                        }
                    } else {
                        if (i2Len < 20 + 71*ret.m_iANUV ) {
                            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                            return ret;
                        }
                    }
                    if ((svchk.m_iFlags & 2) >0) { // longer records allowed if the extra bytes are empty
                        if (i2Len > 20 + 71*ret.m_iANUV ) {
                            if (Misc.pfd_svchk_is_empty(bsData,iPos+20+71*ret.m_iANUV -4,i2Len-(20+71*ret.m_iANUV))==false) {
                                ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                                return ret;
                            }
                        }
                    } else {
                        // Without flag 2 nothing above the full size passes, so flag 1 alone
                        // allows the full size or up to 4 bytes less.
                        if (i2Len > 20 + 71*ret.m_iANUV ) {
                            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                            return ret;
                        }
                    }
                } else {
                    // With neither flag the length must match exactly.
                    if (i2Len != 20 + 71*ret.m_iANUV) {
                        ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                        return ret;
                    }
                }
            } else {
                // Below level 3 only a minimum length is enforced, and trailing bytes are not
                // examined.
                if (i2Len < 20 + 71*ret.m_iANUV) {
                    ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                    return ret;
                }
            }
        } else {
            ret.m_iANUV = 0;
            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 623);
            return ret;
        }

        // With option 1 and a processing date before the cut-off, only the header is validated.
        if (iKennzStorno == 1) {
            if (dtVerarbDate.m_iVerarbDate < 20120601) {
                return ret;
            }
        }

        // Skips the count digit. The 15 reserved bytes must be blank, but a finding here does not
        // stop processing.
        iPos++;
        if (Misc.pfd_svchk_is_empty(bsData,iPos,15)==false) {
            DUA_ADD_ERROR(svchk, 628);
        }
        iPos+=15;

        for (iJ=0;iJ<ret.m_iANUV;iJ++) {
            /* check UVartkz */
            if (Misc.pfd_svchk_is_empty(bsData,iPos,3)==false) {
                // Types are three bytes compared as ASCII: a letter 'A', 'B' or 'C' (65, 66, 67),
                // then '0' (48), then a digit. A rejected type has its first byte replaced by 'X'
                // (88), so later checks on 'A', 'B' or 'C' skip it and treat it like a missing
                // type.
                bsArtUV = Misc.pfd_svchk_cpy(bsData,iPos,3,3);
                switch (bsData[iPos])
                {
                    case 65:
                        if (bsData[iPos+1]==48) {
                            if (bsData[iPos+2]>=55 && bsData[iPos+2]<=57) {
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        } else {
                            bsArtUV[0]=88;
                            DUA_ADD_ERROR(svchk, 629);
                        }
                        break;
                    case 66:
                        if (bsData[iPos+1]==48) {
                            // Only a lower bound applies to the third byte here. The upper limits
                            // depend on the level and the processing date.
                            if (bsData[iPos+2]>=49) {
                                if (iVersion<3) {
                                    if (dtVerarbDate.m_iVerarbDate < 20120601) {
                                        if (bsData[iPos+2]>51) {
                                            bsArtUV[0]=88;
                                            DUA_ADD_ERROR(svchk, 629);
                                        }
                                    } else {
                                        if (bsData[iPos+2]==55 || bsData[iPos+2]==56) {
                                            bsArtUV[0]=88;
                                            DUA_ADD_ERROR(svchk, 629);
                                        }
                                    }
                                }
                                else {
                                    // From level 3 only the final digits 1, 6 and 9 are accepted.
                                    if (bsData[iPos+2]==49 || bsData[iPos+2]==54 || bsData[iPos+2]==57) {
                                    } else {
                                        bsArtUV[0]=88;
                                        DUA_ADD_ERROR(svchk, 629);
                                    }
                                }
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        } else {
                            bsArtUV[0]=88;
                            DUA_ADD_ERROR(svchk, 629);
                        }
                        break;
                    case 67:
                        // Below level 3, C01 and C06 are accepted. From level 3, only C01 is.
                        if (iVersion<3) {
                            if (bsData[iPos+1]==48) {
                                if (bsData[iPos+2]==49 || bsData[iPos+2]==54) {
                                } else {
                                    bsArtUV[0]=88;
                                    DUA_ADD_ERROR(svchk, 629);
                                }
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        } else {
                            if (bsData[iPos+1]==48) {
                                if (bsData[iPos+2]==49) {
                                } else {
                                    bsArtUV[0]=88;
                                    DUA_ADD_ERROR(svchk, 629);
                                }
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        }
                        // further checks for C01 and C06
                        if (bsData[iPos+1]==48) {
                            if (bsData[iPos+2]==49) {
                                // An iBetrnrKk of -1 skips the group check for C01.
                                if (iBetrnrKk!=-1) {
                                    if (iBetrnrKk!=18663937) {
                                        DUA_ADD_ERROR(svchk, 630);
                                    }
                                }
                            } else {
                                if (bsData[iPos+2]==54) {
                                    if (iDokutyp==3 && iVersion<3) {
                                        DUA_ADD_ERROR(svchk, 631);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        bsArtUV[0]=88;
                        DUA_ADD_ERROR(svchk, 629);
                        break;
                }
            }
            else {
                // Only byte 0 is reset. Bytes 1 and 2 keep whatever an earlier group or the
                // initial array left, so later code must test byte 0 before reading them.
                bsArtUV[0]=0; // no UV type given
            }
            iPos+=3;

            if (iKennzStorno==0) {
                if (dtVerarbDate.m_iVerarbDate >= 20121201) {
                    if (bsArtUV[0]==65 && Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA07,0,3)==0 && Misc.pfd_svchk_is_anl19_TeilC(iBetrnrKk,dtVerarbDate.m_iVerarbDate)==0) {
                        DUA_ADD_ERROR(svchk, 675);
                    }
                }
            }
            // The number is read from 8 bytes, but the emptiness test covers those 8 digits plus
            // the 7 filler bytes after them. An empty field sets iN to 0, which turns off the
            // later checks that need iN above 0. A missing number is an error unless the type is
            // 'C'.
            iN = Misc.pfd_svchk_get_int(bsData,iPos,8);
            if (Misc.pfd_svchk_is_empty(bsData,iPos,15)) {
                iN = 0;
                if (iKennzStorno==0) {
                    if (bsArtUV[0]!=67) {
                        DUA_ADD_ERROR(svchk, 635);
                    }
                }
            }
            else if ( (iN !=-1) && (Misc.pfd_svchk_anl20_TeilA(iN,dtVerarbDate.m_iVerarbDate)==0)) {
                // Reached only when iN is not -1 and pfd_svchk_anl20_TeilA accepts it; otherwise
                // the else branch reports 633. Missing or rejected types get only the date-bound
                // number checks.
                if (bsArtUV[0]==88 || bsArtUV[0]==0) {
                  if (dtVerarbDate.m_iVerarbDate >= 20120601) {
                      if (iKennzStorno==0) {
                          if (dtVerarbDate.m_iVerarbDate < 20121201) {
                              if (iN==47009510) {
                                  DUA_ADD_ERROR(svchk, 638);
                              }
                          } else {
                              if (Misc.pfd_svchk_anl19_TeilA(iN)==0) {
                                  if (dtVerarbDate.m_iVerarbDate < 20130601) {
                                      DUA_ADD_ERROR(svchk, 637);
                                  } else {
                                      DUA_ADD_ERROR(svchk, 636);
                                  }
                              }
                          }
                      }
                  }
                } else {
                    if (iKennzStorno==0) {
                        if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA08,0,3)==0) {
                            if (Misc.pfd_svchk_anl19_TeilA(iN)!=0) {
                                DUA_ADD_ERROR(svchk, 639);
                            }
                        }
                        // The same number condition gives 637 before a later cut-off and 636 after
                        // it.
                        if (Misc.pfd_svchk_anl19_TeilA(iN)==0 && dtVerarbDate.m_iVerarbDate >= 20121201 && Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA08,0,3) != 0) {
                            if (dtVerarbDate.m_iVerarbDate < 20130601) {
                                DUA_ADD_ERROR(svchk, 637);
                            } else {
                                DUA_ADD_ERROR(svchk, 636);
                            }
                        }
                        if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA09,0,3)==0) {
                            if (Misc.pfd_svchk_anl19_TeilB(iN, dtVerarbDate.m_iVerarbDate)!=0) {
                                DUA_ADD_ERROR(svchk, 641);
                            }
                        }
                    }
                    if (dtVerarbDate.m_iVerarbDate >= 20120601 && dtVerarbDate.m_iVerarbDate < 20121201) {
                        if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA08,0,3) != 0) {
                            if (iKennzStorno==0) {
                                if (iN==47009510) {
                                    DUA_ADD_ERROR(svchk, 638);
                                }
                            }
                        }
                    }
                }
                if (iKennzStorno==0) {
                    if (dtVerarbDate.m_iVerarbDate >= 20121201) {
                        // From this cut-off, the listed numbers require a type matching
                        // m_bytearrayA09 or m_bytearrayA07. Other numbers are not restricted here.
                        switch (iN) {
                            case 1627953:
                            case 3701377:
                            case 9322747:
                            case 13385729:
                            case 18626026:
                            case 18645029:
                            case 21204943:
                            case 26125562:
                            case 28143238:
                            case 29086457:
                            case 29214533:
                            case 34239086:
                            case 44861264:
                            case 98705576:
                                if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA09,0,3)!=0 && Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA07,0,3) != 0) {
                                    DUA_ADD_ERROR(svchk, 640);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                if (iKennzStorno==0) {
                    DUA_ADD_ERROR(svchk, 633);
                }
            }
            iPos+=8;

            // The 7 bytes after the number must be blank. A violation is reported with the same
            // code, 633, as a bad number.
            if (Misc.pfd_svchk_is_empty(bsData,iPos,7)==false) {
                DUA_ADD_ERROR(svchk, 633);
            }
            iPos+=7;

            int iFlagUVB;
            if (Misc.pfd_svchk_is_empty(bsData,iPos,20)) {
                iFlagUVB = 0;
            } else {
                iFlagUVB = 1;
            }

            boolean bTestUVB;
            // An option-1 call only gets here with a date at or after the cut-off, because of the
            // early return above. For option 1 this flag is therefore always false, while other
            // non-zero options still run the test.
            if  (dtVerarbDate.m_iVerarbDate < 20120601) {
                bTestUVB = true;
            } else {
                bTestUVB = (iKennzStorno != 1);
            }
            if (bTestUVB) {
                // An empty 20-byte field is an error only for type 'B' or a missing type. A filled
                // field is checked against iN only when a number was given.
                if (iFlagUVB == 0 && (bsArtUV[0] == 66
                        || bsArtUV[0] == 0
                        )) {
                    DUA_ADD_ERROR(svchk, 643);
                } else if (iFlagUVB == 1) {
                    if (iN > 0) {
                        // Results -2 and -1 map to 647 and 646; any other result is accepted.
                        switch (Misc.pfd_svchk_anl20_TeilB(
                                    iN,
                                    bsData,
                                    iPos,
                                    20,
                                    dtVerarbDate.m_iVerarbDate,
                                    0,
                                    svchk.m_iCharset)
                                )
                        {
                            case -2:
                                DUA_ADD_ERROR(svchk, 647);
                                break;
                            case -1:
                                DUA_ADD_ERROR(svchk, 646);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            iPos+=20;

            // Uses the same 8-digit/15-byte scheme as iN. An empty field forces iM to 0, which the
            // check on the following 8-byte field relies on.
            iM = Misc.pfd_svchk_get_int(bsData,iPos,8);
            if (Misc.pfd_svchk_is_empty(bsData,iPos,15)) {
                if (iKennzStorno==0) {
                    switch (bsArtUV[0]) {
                        case 66:
                            if (iVersion<3) {
                                if (bsArtUV[2]==49 || bsArtUV[2]==50 || bsArtUV[2]==51 ) {

                                } else {
                                    DUA_ADD_ERROR(svchk, 656);
                                }
                            } else {
                                if (bsArtUV[2]==49 ) {
                                } else {
                                    DUA_ADD_ERROR(svchk, 656);
                                }
                            }
                            break;
                        case 0:
                            DUA_ADD_ERROR(svchk, 656);
                            break;
                        default:
                            break;
                    }
                }
                iM=0;
            } else {
                if (dtVerarbDate.m_iVerarbDate < 20111201) {
                    if (iM == -1 || Misc.pfd_svchk_anl20_TeilA(iM,dtVerarbDate.m_iVerarbDate)!=0) {
                        DUA_ADD_ERROR(svchk, 655);
                    }
                } else {
                    // For type 'A' any second number is an error, and its lookup is skipped.
                    if (bsArtUV[0]==65 && iKennzStorno==0) {
                        DUA_ADD_ERROR(svchk, 657);
                    } else {
                        if (iM == -1 || Misc.pfd_svchk_anl20_TeilA(iM,dtVerarbDate.m_iVerarbDate)!=0) {
                            DUA_ADD_ERROR(svchk, 655);
                        }
                    }
                    if (dtVerarbDate.m_iVerarbDate >= 20140601 && i2BegDate >= 20140101 && iKennzStorno == 0) {
                        // From these cut-offs iM must equal iN, except for the listed iN values
                        // and for an unreadable (-1) or empty (0) iN.
                        switch (iN) {
                            // no check
                            case -1:
                            case 0:
                            case 14066582:
                            case 15087927:
                            case 29036720:
                            case 42884688:
                            case 44888436:
                            case 62279404:
                            case 63800761:
                            case 67350937:
                            case 87661138:
                            case 87661183:
                                break;
                            default:
                                if (iM != iN) {
                                    DUA_ADD_ERROR(svchk, 658);
                                }
                                break;
                        }
                    }
                }
            }

            iPos+=8;
            if (Misc.pfd_svchk_is_empty(bsData,iPos,7)==false) {
                DUA_ADD_ERROR(svchk, 655);
            }
            iPos+=7;

            // Follows the same rule as bTestUVN: after the cut-off, only option 0 checks.
            boolean bTestA09;
            if (dtVerarbDate.m_iVerarbDate < 20120601) {
                bTestA09 = true;
            } else if (iKennzStorno == 0) {
                bTestA09 = true;
            } else {
                bTestA09 = false;
            }

            // Copied before the test because the database check below uses it whatever bTestA09
            // is.
            byte[] bsA09 = Misc.pfd_svchk_cpy(bsData,iPos,8,8);
            if (bTestA09) {
                // The 8-byte field and iM go together. An empty field with iM set gives 659, and a
                // filled field with iM 0 gives 660. An unreadable iM (-1) counts as set.
                if (Misc.pfd_svchk_is_empty(bsData,iPos,8)) {
                    if (iM != 0) {
                        DUA_ADD_ERROR(svchk, 659);
                    }
                } else {
                    if (dtVerarbDate.m_iVerarbDate >= 20111201) {
                        if (iM == 0) {
                            DUA_ADD_ERROR(svchk, 660);
                        }
                    }
                }
            }
            // Database cross-check, enabled by flag 8. When iN and iM differ, iN is looked up with
            // both reference dates moved back one year. It must be found with m_iFremdGT 1, and
            // only then is iM checked with the shifted dates. Equal numbers use the unshifted
            // dates.
            if (((svchk.m_iFlags & 8)!=0) && dtVerarbDate.m_iVerarbDate >= 20140601 && iKennzStorno == 0 && i2BegDate >= 20140101)  {
                int iU = 1;
                if (iN > 0 && iM > 0) {
                    if (Misc.pfd_svchk_is_empty(bsA09,0,8)==false) {
                        int refDateFrom = i2BegDate;
                        int refDateTo = i2EndDate;
                        if (iN != iM) {
                            iU = 0;
                            refDateFrom = Misc.pfd_svchk_sub_1years(i2BegDate);
                            refDateTo = Misc.pfd_svchk_sub_1years(i2EndDate);
                            Misc.Return_pfd_svchk_uv_db_uvbetrnr u_uv = Misc.pfd_svchk_uv_db_uvbetrnr(iN,refDateFrom);
                            int iFremdGT = u_uv.m_iFremdGT;
                            if (u_uv.m_iFound == 0) {
                                DUA_ADD_ERROR(svchk, 673);
                            } else {
                                if (iFremdGT != 1) {
                                    DUA_ADD_ERROR(svchk, 673);
                                } else {
                                    iU = 1;
                                }
                            }
                        }
                        if (iU == 1) {
                            if (Misc.pfd_svchk_uv_db_gtsnr(iM, bsA09, 0, refDateFrom, refDateTo) == 0) {
                                DUA_ADD_ERROR(svchk, 673);
                                // A failed lookup ends the whole check, and later groups are not
                                // examined.
                                return ret;
                            }
                        }
                    }
                }
            }

            iPos+=8;
            // A non-numeric six-digit field gives 661 and skips the value rules.
            if (Misc.pfd_svchk_is_num(bsData,iPos,6)==false) {
                DUA_ADD_ERROR(svchk, 661);
            } else {
                if (Misc.pfd_svchk_get_int(bsData,iPos,6)>0) {
                    if (dtVerarbDate.m_iVerarbDate < 20121201 && iKennzStorno==0) {
                        if (bsArtUV[0]==65) {
                            DUA_ADD_ERROR(svchk, 664);
                        } else if (bsArtUV[0]==66 && dtVerarbDate.m_iVerarbDate >= 20111201) {
                            DUA_ADD_ERROR(svchk, 664);
                        }
                    } else if (dtVerarbDate.m_iVerarbDate >= 20120601 && iKennzStorno==0) {
                        // A positive value is not allowed for 'A' or 'B'. For 'C', it is rejected
                        // only for a type matching m_bytearrayC01 after a later cut-off.
                        switch (bsArtUV[0]) {
                            case 65:
                            case 66:
                                DUA_ADD_ERROR(svchk, 666);
                                break;
                            case 67:
                                if (iKennzStorno==0 && dtVerarbDate.m_iVerarbDate >= 20131201 ) {
                                    if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayC01,0,3)==0) {
                                        DUA_ADD_ERROR(svchk, 666);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // A zero value needs type 'A' or 'B', and after a later cut-off also a type
                    // matching m_bytearrayC01. Types already marked 'X' are not reported again.
                    if (dtVerarbDate.m_iVerarbDate >= 20111201) {
                        boolean bTestUVN = (dtVerarbDate.m_iVerarbDate < 20120601) || (iKennzStorno == 0);
                        // Error 662 applies only to target type 91 below level 3.
                        if (iAbgabegrund == 91 && bTestUVN == true && iVersion < 3) {
                            DUA_ADD_ERROR(svchk, 662);
                        }
                        if (bsArtUV[0]==88) {
                        } else  if  (dtVerarbDate.m_iVerarbDate < 20131201) {
                            if (dtVerarbDate.m_iVerarbDate >= 20121201 && iKennzStorno==0) {
                                if (bsArtUV[0]==65 || bsArtUV[0]==66) {
                                } else {
                                    DUA_ADD_ERROR(svchk, 665);
                                }
                            }
                        } else {
                            if (iKennzStorno==0) {
                                if (bsArtUV[0] == 67) {
                                    if (Misc.pfd_svchk_cmp(bsArtUV, 0, Misc.m_bytearrayC01, 0, 3) != 0) {
                                        DUA_ADD_ERROR(svchk, 665);
                                    }
                                } else {
                                    if (bsArtUV[0] != 65 && bsArtUV[0] != 66) {
                                        DUA_ADD_ERROR(svchk, 665);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            iPos+=6;

            if (iVersion < 3) {
                boolean bTestUVN = (dtVerarbDate.m_iVerarbDate < 20120601) || (iKennzStorno == 0);
                // A non-numeric 4-byte field is an error only when bTestUVN holds. After the
                // cut-off, a positive value with 'A' or 'B' is accepted only for m_bytearrayB04 or
                // m_bytearrayB06.
                if (Misc.pfd_svchk_is_num(bsData, iPos, 4) == false && bTestUVN) {
                    DUA_ADD_ERROR(svchk, 668);
                } else if (dtVerarbDate.m_iVerarbDate >= 20130601) {
                    int iFlagUVN = Misc.pfd_svchk_get_int(bsData, iPos, 4);
                    if (iKennzStorno == 0) {
                        if (iFlagUVN > 0 && (bsArtUV[0] == 65 || bsArtUV[0] == 66)) {
                            if (Misc.pfd_svchk_cmp(bsArtUV, 0, Misc.m_bytearrayB04, 0, 3) != 0 && Misc.pfd_svchk_cmp(bsArtUV, 0, Misc.m_bytearrayB06, 0, 3) != 0) {
                                DUA_ADD_ERROR(svchk, 669);
                            }
                        }
                    }
                }
            }
            else {
                // the last field may be shorter than 4 bytes
                if (i2Len-(20+71*(iJ+1)-4)<4) {
                    // From level 3 this field must be blank. 20+71*(iJ+1)-4 is where the last 4
                    // bytes of this group start, and when fewer than 4 remain (as flag 1 allows)
                    // only those are checked. Example: 2 groups in 158 bytes leave 158-(162-4) = 0
                    // bytes here for the second group.
                    if (Misc.pfd_svchk_is_empty(bsData, iPos, i2Len - (20 + 71 * (iJ + 1) - 4)) == false) {
                        DUA_ADD_ERROR(svchk, 667);
                    }
                } else {
                    if (Misc.pfd_svchk_is_empty(bsData, iPos, 4) == false) {
                        DUA_ADD_ERROR(svchk, 667);
                    }
                }
            }
            iPos+=4;
        }

        return ret;
    }

	static int dua_dbks (Misc.PFD_SVCHK svchk, byte [] x, int pos, int length,
	                     int iKind, int iHKNNr, int iStelle, int iStelleAlt,
	                     int iPersgrp, int iBegDat, int iEndDat,
	                     final Misc.Return_pfd_svchk_get_verarbdate verarbdat,
	                     int iAbgabegrund, int iEntgelt, int iBeitragsgruppe)
		throws Misc.PfdMaxErrorException
	{
		byte [] szMonat = new byte [] {(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' '};
		int iPos,ii,jj,iZiff,iMon,iKennzPAZ;
		iPos = pos;

		// With flag bit 1 clear the full 220 bytes are required. With it set, only the identifier
		// and the indicator byte (5 bytes) must be present, and the block is read from a copy
		// padded with blanks.
		if (length < 216+4)
		{		
			if ((svchk.m_iFlags & 1) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 846);
			}
			else if (length < 5) {
				return Misc.pfd_svchk_add_error(svchk, 846);
			} 
			x = Misc.pfd_svchk_cpy(x, pos, length, 216+4);
			iPos = 0;
		}

		if (Misc.pfd_svchk_cmp(x, iPos, Misc.m_bytearrayDBKS, 0, 4) != 0)
			DUA_ADD_ERROR(svchk, 677);
		iPos += 4;
		
		if (x[iPos] == 'K' || x[iPos] == 'S')
		{
			iKennzPAZ = x[iPos];
			
		    int iHKNCode,i980;
		    // For example, 98012345 / 100000 = 980, and 980 % 1000 = 980, so this record must
		    // carry 'K'.
		    iHKNCode = (iHKNNr / 100000);
		    i980 = (iHKNCode % 1000);
		    if (i980 == 980)
		    {
		      if (iKennzPAZ != 'K')
		        DUA_ADD_ERROR(svchk,679); 
		    }
		    else if (i980 == 990 || i980 == 991 || i980 == 992)
		    {
		      if (iKennzPAZ != 'S')
		        DUA_ADD_ERROR(svchk,680); 
		    }
		}
		else
		{
			// A blank indicator matches neither branch below, so only the header is checked.
			iKennzPAZ = 0x20;
			DUA_ADD_ERROR(svchk, 678);
		}
		iPos ++;

		if (iKennzPAZ == 'K')
		{
			if (verarbdat.m_iVerarbDate >= 20200101)
			{
				if (x[iPos] != ' ' && (x[iPos] < '1' || x[iPos] > '7'))
					DUA_ADD_ERROR(svchk, 691);
				iPos ++;
				
				// up to 12 monthly entries of 12 bytes each; pos1 marks the start of the previous entry
				int pos1 = iPos;
				int pos3;
				iMon = 0;
				// Each monthly entry is 12 bytes: 2 for the month, 5, 4, and 1 flag byte. Error
				// codes repeat in blocks of 9 per month, so for jj=3 code 692 + (jj-1)*9 becomes
				// 710.
				for (jj = 1; jj <= 12; jj++)
				{
					int iMonObj = 0;
					// On the first pass pos1 equals iPos, so an empty first entry ends the loop
					// with no error.
					if (Misc.pfd_svchk_is_empty(x, pos1, 12))
					{
						if (!Misc.pfd_svchk_is_empty(x, iPos, 12))
						{
							DUA_ADD_ERROR(svchk, 709 + 9 * (jj - 2));
						}
						break;
					}
					pos1 = iPos;
					ii = Misc.pfd_svchk_get_int(x, iPos, 2);
					if (ii < 0)
					{
						if (jj == 1)
						{
							DUA_ADD_ERROR(svchk, 692);
						}
						else
						{
							if (!Misc.pfd_svchk_is_empty(x, iPos, 12  * (12 - jj)))
							{
								DUA_ADD_ERROR(svchk, 676);
							}
						}
						break;
					}

					// Entry jj may not name a month before jj. Months must not decrease from one
					// entry to the next.
					if (ii >= jj && ii <= 12)
					{
						if (jj == 1 && ii != Misc.pfd_svchk_get_month(iBegDat, 1))
						{
							DUA_ADD_ERROR (svchk, 697);
						}
						else if (ii < iMon)
						{
							DUA_ADD_ERROR (svchk, 705 + ((jj-2) * 9));
						}
					}
					else
					{
						DUA_ADD_ERROR (svchk, 692 + ((jj-1) * 9));
					}
					iMon = ii;
					iPos += 2;
					if (Misc.pfd_svchk_is_empty(x, iPos, 5))
					{
						DUA_ADD_ERROR (svchk, 693+((jj-1)*9));
					}
					else if (Misc.pfd_svchk_get_int(x, iPos, 4) == 8888)
					{
						iMonObj = 8888;
						if (iPersgrp != 108)
						{
							DUA_ADD_ERROR (svchk, 698 + (jj-1) * 9);
						}
					}
					iPos += 5;
					if (!Misc.pfd_svchk_is_empty(x, iPos, 4))
					{
						if (jj == 1)
						{
							DUA_ADD_ERROR (svchk, 694);
						}
						else
						{
							DUA_ADD_ERROR (svchk, 704 + ((jj-2) * 9));
						}
					}
					iPos += 4;
					if (jj == 1)
					{
						if (iAbgabegrund >= 10 && iAbgabegrund <= 13)
						{
							if (x[iPos] != ' ')
							{
								DUA_ADD_ERROR (svchk, 695);
							}
						}
						else if (x[iPos] != '1' && x[iPos] != '2' && (x[iPos] < '5' || x[iPos] > '9'))
						{
							DUA_ADD_ERROR (svchk, 696);
						}
						if (x[iPos] != '1')
						{
							if (iMonObj == 8888)
							DUA_ADD_ERROR (svchk, 699);
							else if (iAbgabegrund == 54 || iAbgabegrund == 70 || iAbgabegrund == 72)
							{
								DUA_ADD_ERROR (svchk, 700);
							}
						}
					}
					else
					{
						if (x[iPos] != '1')
						{
							if (iMonObj == 8888) 
							DUA_ADD_ERROR (svchk, 707 + ((jj-2) * 9));
							else if (iAbgabegrund != 70 && iAbgabegrund != 72)
							{
								if (x[iPos] != '2' && (x[iPos] < '5' || x[iPos] > '9'))
								{
									DUA_ADD_ERROR (svchk, 703 + ((jj-2) * 9));
								}
							}
							else
							{
								DUA_ADD_ERROR(svchk, 708+((jj-2) * 9));
							}
						}
					}
					// Records each month's flag byte for the day-count check below. Months never
					// reached keep the blank from the initialiser.
					szMonat[jj - 1] = x[iPos];
					iPos ++;
				}

				// Whichever way the loop ended, pos3 comes out 132 bytes past the first monthly
				// entry. A break at jj=3 leaves iPos at 24, and 24 + 12*9 = 132. A full run leaves
				// jj at 13 and iPos at 144, and 144 - 12 = 132.
				pos3 = iPos + 12  * (12 - jj);
				int iDatum = Misc.pfd_svchk_get_date2(x, pos3, 1);
				if (iDatum == -1)
				{
					if (!Misc.pfd_svchk_is_empty(x, pos3,8))
					{
						DUA_ADD_ERROR(svchk, 799);
					}
				}
				else if (iDatum > 0)
				{
					if (iDatum > Misc.pfd_svchk_add_1month_to_end(verarbdat.m_iVerarbDate))
						DUA_ADD_ERROR(svchk, 800);
					else if (iDatum/10000 != iEndDat/10000)
						DUA_ADD_ERROR(svchk, 801);
					else if (iDatum < iEndDat)
						DUA_ADD_ERROR(svchk, 802);
				}
				pos3 += 8;
				int aabtest = 
				Misc.pfd_svchk_get_int(x, pos3,2);
				// A blank code (-1) is allowed. 0 and 5 to 8 are valid values. A zero date must
				// have a blank code, and a real date must have a code.
				if (aabtest != -1 &&
					aabtest != 0 &&
					(aabtest < 5 || aabtest > 8))
					DUA_ADD_ERROR(svchk, 803);
				else if (iDatum == 0 && aabtest != -1)
					DUA_ADD_ERROR(svchk, 804);
				else if (iDatum > 0 && aabtest == -1)
					DUA_ADD_ERROR(svchk, 805);
				pos3 += 2;

				// one two-digit day count per month
				for (jj = 1; jj <= 12; jj++)
				{
					iZiff = Misc.pfd_svchk_get_int(x, pos3, 2);
					if (iZiff < -1 || iZiff > 31)
						DUA_ADD_ERROR(svchk, 806 + ((jj-1) * 3));
					else if (iZiff > 0 && szMonat[jj - 1] == '2')
					{
						DUA_ADD_ERROR(svchk, 807 + ((jj-1) * 3));
					}
					else if (iZiff > 0 && (iAbgabegrund == 54 || iAbgabegrund == 55))
					{
						DUA_ADD_ERROR(svchk, 808+((jj-1) * 3));
					}
					else if (iZiff > 0 && (jj < Misc.pfd_svchk_get_month(iBegDat, 1) || jj > Misc.pfd_svchk_get_month(iEndDat, 1)))
					{
						DUA_ADD_ERROR(svchk, 842);
					}
					else if (iZiff > 0 && iEntgelt == 0)                            
					{
						DUA_ADD_ERROR(svchk, 843);
					}
					else if (iZiff > 0 && iBeitragsgruppe == 0)
					{
						DUA_ADD_ERROR(svchk, 844);
					}	
					else if (iZiff > 0 && iPersgrp == 108)
					{
						DUA_ADD_ERROR(svchk, 845);
					}
					pos3  += 2;
				}
			}
		}
		else if (iKennzPAZ == 'S')
		{
		    int iBerufsgruppe = -1;
		    // The fields below are checked only from 20200101 on. Their offsets are always
		    // advanced, so the layout stays fixed for older processing dates.
		    if (verarbdat.m_iVerarbDate >= 20200101)
		    {
		      iBerufsgruppe = Misc.pfd_svchk_get_int(x,iPos,2);
		      if (Misc.pfd_svchk_is_anl23_berufsgruppen(iBerufsgruppe) != 1)
		        DUA_ADD_ERROR(svchk, 681);
		    }
		    iPos += 2;

		    // Error 683 covers both an unreadable value and a wrong iStelleAlt for values 60 and
		    // 70.
		    iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
		    if (iZiff == -1)
		      DUA_ADD_ERROR(svchk, 683);
		    if (verarbdat.m_iVerarbDate >= 20200101)
		    if (Misc.pfd_svchk_is_anl23_versicherungsarten(
		        Misc.pfd_svchk_get_int(x,iPos,2)) != 1)
		      DUA_ADD_ERROR(svchk, 682); 

		    if (verarbdat.m_iVerarbDate < 20101201) {
		      if (iZiff == 60 || iZiff ==70) {
		        if (iStelleAlt != 98000006)
		          DUA_ADD_ERROR(svchk,683);
		      }
		    } else {
		      // Between 20101201 and 20110531 this check is skipped entirely.
		      if (verarbdat.m_iVerarbDate >= 20110601 && iBegDat != -1 && iBegDat >= 20080101)
		      if (iZiff == 60 || iZiff ==70) {
		        // Flag bit 4 selects which iStelleAlt value is required.
		        if ((svchk.m_iFlags & 4) != 0) {
		              if (iStelleAlt != 99300933)
		                DUA_ADD_ERROR(svchk,683);
		        } else {
		          if (iStelleAlt != 98000006)
		            DUA_ADD_ERROR(svchk,683);
		        }
		      }
		    }

		    iPos += 2;

		    if (verarbdat.m_iVerarbDate >= 20200101)
		    {
		      iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
		      if (Misc.pfd_svchk_is_anl23_fahrzeuggruppen(iZiff) != 1)
		        DUA_ADD_ERROR(svchk, 684);
		        
		      if (iZiff == 10) {
		          if (iBerufsgruppe != 91)
		            DUA_ADD_ERROR(svchk, 685);  
		        }
		    }
		    iPos += 2;

		    if (verarbdat.m_iVerarbDate >= 20200101)
		    if(Misc.pfd_svchk_is_anl23_patente(
		        Misc.pfd_svchk_get_int(x,iPos,2)) != 1)
		      DUA_ADD_ERROR(svchk, 686);
		    iPos += 2;


		    if (verarbdat.m_iVerarbDate >= 20200101)
		    if (x[iPos] != 'J' && x[iPos] != 'N')
		        DUA_ADD_ERROR(svchk, 687);
		    iPos += 1;
		    
		    iPos += 36;
		    
		    
		    // iZiff works as a yes/no switch here and is then reused for the two-digit value.
		    iZiff = 0;
		    if (iKind == 7)
		    {
		        if (iStelle == 98000006  || iStelle == 98094032  || iStelle == 99086875)
		          iZiff = 1;
		    }
		    else if (iKind == 19 || iKind == 18)
		          iZiff = 1;
		      
		      
		    if (iZiff == 1) 
		    {         			       
		      iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
		      if (iZiff == 36 || iZiff == 38 || iZiff == 96 || iZiff == 98)
		      {  
		        if (iZiff == 36 || iZiff == 38)
		        {               
		          if (iPersgrp != 142) 
		            DUA_ADD_ERROR(svchk, 689);
		          else if (iBegDat != -1 && iBegDat < 19960801) 
		            DUA_ADD_ERROR(svchk, 689);
		        }     
		        else 
		        {
		          if (verarbdat.m_iVerarbDate < 20170701)
		          {                 
		            if (iPersgrp != 140 && iPersgrp != 141 && iPersgrp != 143 && iPersgrp != 144 && iPersgrp !=149)
		             DUA_ADD_ERROR(svchk, 690);
		          }
		          else
		          {
		            // From 20170701 persgrp 150 is also accepted.
		            if (iPersgrp != 140 && iPersgrp != 141 && iPersgrp != 143 && iPersgrp != 144 && iPersgrp !=149 && iPersgrp !=150)
		             DUA_ADD_ERROR(svchk, 690);
		          }
		        }
		      } 
		      else
		        DUA_ADD_ERROR(svchk, 688);
		    }
		}
		    
		return svchk.m_iErrorCount;
	}

	static int dua_dbsv (Misc.PFD_SVCHK svchk, byte [] x, int pos, int length) throws Misc.PfdMaxErrorException
	{
		int iPos;

		iPos = pos;

		if (length < 5)
		{
			return Misc.pfd_svchk_add_error(svchk, 849);
		}

		if (Misc.pfd_svchk_cmp (x, iPos, Misc.m_bytearrayDBSV, 0, 4) != 0)
			DUA_ADD_ERROR(svchk, 847);
		iPos += 4;
		switch (x[iPos])
		{
			// Only 'J' is accepted.
			case 'J': break;
			default:  DUA_ADD_ERROR(svchk, 848);
		}

		return svchk.m_iErrorCount;
	}



	static int dua_dbvr (Misc.PFD_SVCHK svchk,
	                     byte [] x,
	                     int pos,
	                     int length,
	                     int iDokutyp,
	                     final Misc.Return_pfd_svchk_get_verarbdate verarbdat,                         
	                     int iGebDat,
	                     int iKasse,
	                     int iGebOrt,
	                     int iSonderVsnr,
	                     int iBvDummy,
	                     int iAbgabegrund)
		throws Misc.PfdMaxErrorException
	{
		int iPos,iZiff,iRargartrefrwg;

		iPos = pos;
		byte [] szRente = null;

		if (length < 20)
		{		
			if ((svchk.m_iFlags & 1) == 0) 
			{
				return Misc.pfd_svchk_add_error(svchk, 869);
			}
			else if (length < 8)
			{
				return Misc.pfd_svchk_add_error(svchk, 869);
			} 
		}

		if (Misc.pfd_svchk_cmp(x, iPos, Misc.m_bytearrayDBVR, 0, 4) != 0)
		{
			DUA_ADD_ERROR(svchk, 850);
		}
		iPos += 4;
		// length tracks the unread remainder, which decides below whether the tail must be padded.
		length -= 4;
		iRargartrefrwg = 0;
		// A non-numeric field leaves iRargartrefrwg at 0, which also fails the 857 check further
		// down.
		if (Misc.pfd_svchk_is_num(x, iPos, 2)== false)
		{
			DUA_ADD_ERROR(svchk, 851);
		}
		else	
		{
			iRargartrefrwg = Misc.pfd_svchk_get_int(x, iPos, 2);
			// && binds tighter than ||, so the accepted values are 1 to 5, 10, 11, 80 to 85 and
			// 99.
			if (iRargartrefrwg < 1  ||iRargartrefrwg > 5 && iRargartrefrwg != 10 &&  iRargartrefrwg != 11
				&& (iRargartrefrwg < 80 || iRargartrefrwg > 85)	&& iRargartrefrwg != 99)
				DUA_ADD_ERROR(svchk, 852);
			else
			{
				if (iDokutyp == 14 || iDokutyp == 8 || iDokutyp == 9 || iDokutyp == 12)
				{
					if (iRargartrefrwg != 1 && iRargartrefrwg != 4 && iRargartrefrwg != 80 && iRargartrefrwg != 99)
						DUA_ADD_ERROR(svchk, 853);
				}
				else if (iDokutyp == 7)
				{
					if (iRargartrefrwg != 1 && iRargartrefrwg != 4 && iRargartrefrwg != 10 && iRargartrefrwg != 80 && iRargartrefrwg != 99)
						DUA_ADD_ERROR(svchk, 854);
				}
				else if (iDokutyp == 10 ||iDokutyp == 11 ||iDokutyp == 13)
					if (iRargartrefrwg != 1 && iRargartrefrwg != 99)
						DUA_ADD_ERROR(svchk, 855);

				if (iRargartrefrwg != 80)
				{
					if (iGebDat != -1 &&  iGebDat < Misc.pfd_svchk_sub_90years(verarbdat.m_iVerarbDate))
						DUA_ADD_ERROR(svchk, 858); 
				}

				if (iKasse == 0x58 &&  (iRargartrefrwg == 1 || iRargartrefrwg == 99))
				{
					if (iGebDat > Misc.pfd_svchk_sub_14years(verarbdat.m_iVerarbDate))
						DUA_ADD_ERROR(svchk, 859);
				}

				if (iSonderVsnr == 1)
				{

					switch (iRargartrefrwg)
					{
						case 1: case 2: case 4: case 5: case 10: case 11: case 99:
							break;
						default: DUA_ADD_ERROR(svchk,856);
							break;
					}
				}
			}
		}

		if (iGebOrt == 0)
		{
			if ((iRargartrefrwg < 80 || iRargartrefrwg >  85) && iRargartrefrwg != 4    && iRargartrefrwg != 5)
				DUA_ADD_ERROR(svchk, 857);

			if (iAbgabegrund == 99 && iBvDummy == -1)
			{
				if (iRargartrefrwg != 4 && iRargartrefrwg != 5 && ((iRargartrefrwg < 80) || (iRargartrefrwg > 85)))		{
					DUA_ADD_ERROR(svchk, 870);
				}
			}
		}

		iPos += 2;
		length -= 2;

		if (Misc.pfd_svchk_is_num(x, iPos, 2) == false)
			DUA_ADD_ERROR(svchk, 860);
		else
		{
			iZiff = Misc.pfd_svchk_get_int(x, iPos, 2);
			// Accepted: 0, 28, 29, 68, 69, 89, 2 to 4, 8 to 21, 23 to 26, 38 to 40, 42 to 44, 48
			// to 61, 63 to 66 and 78 to 82. Value 40 is further limited to iDokutyp 14 or 45.
			if (	iZiff != 0   && iZiff != 28	&& iZiff != 29	&& iZiff != 68 && iZiff !=  69 && iZiff != 89
					&& ((iZiff < 2 || iZiff > 4)    &&
					(iZiff < 8	|| iZiff > 21)  &&
					(iZiff < 23 || iZiff > 26)  &&
					(iZiff < 38 || iZiff > 40)  &&
					(iZiff < 42 || iZiff > 44)  &&
					(iZiff < 48 || iZiff > 61)  &&
					(iZiff < 63 || iZiff > 66)  &&
					(iZiff < 78 || iZiff > 82)))
				DUA_ADD_ERROR(svchk, 861);

			else if (iZiff == 40 &&	iDokutyp != 14 && iDokutyp != 45)
				DUA_ADD_ERROR(svchk, 862);
		}

		iPos += 2;
		length -= 2;

		{
			// pad a short remainder to the full 12 bytes
			if (length < 12)
			{
				// The padded copy is read at offset 0. Otherwise x is read in place at iPos.
				szRente = Misc.pfd_svchk_cpy(x, iPos, length, 12);
			}



			if (iRargartrefrwg == 1 || iRargartrefrwg	== 4 ||	iRargartrefrwg	== 80 ||	iRargartrefrwg	== 99)
			{
				if (Misc.pfd_svchk_is_empty((szRente!=null?szRente:x), (szRente !=null?0:iPos), 12) == false)
					DUA_ADD_ERROR(svchk, 863);
			}
			else if (iRargartrefrwg == 2 || iRargartrefrwg == 3 ||	iRargartrefrwg	== 10 || iRargartrefrwg == 11)
			{
				int iRet2;
				Misc.Return_pfd_svchk_svnr obj = Misc.pfd_svchk_svnr ((szRente !=null?szRente:x), (szRente !=null?0:iPos), iDokutyp, 0);
				iRet2 = obj.m_iReturn;

				// Return codes of pfd_svchk_svnr map to 864, 866, 867 and 868. Any other non-zero
				// code gives 863.
				switch(iRet2)
				{
					case 0:
						break;

					case -1:
						DUA_ADD_ERROR(svchk, 864);
						break;

					case -2: 
						DUA_ADD_ERROR(svchk, 866);
						break;

					case -3: 
						DUA_ADD_ERROR(svchk, 867);
						break;

					case -4: 
						DUA_ADD_ERROR(svchk, 868);
						break;

					default:
						DUA_ADD_ERROR(svchk, 863);
						break;
				} 
			}
			else if (iRargartrefrwg	== 5)
			{
				// For value 5 the number is optional: an empty field passes, and a filled one must
				// validate.
				Misc.Return_pfd_svchk_svnr obj = Misc.pfd_svchk_svnr ((szRente !=null?szRente:x), (szRente !=null?0:iPos), iDokutyp, 0);
				if (	Misc.pfd_svchk_is_empty((szRente!=null?szRente:x), (szRente !=null?0:iPos), 12) == false
					&&  obj.m_iReturn != 0)
					DUA_ADD_ERROR(svchk, 865);
			}
		}

		return svchk.m_iErrorCount;
	}
	static int dua_dbrg(Misc.PFD_SVCHK svchk,
                    byte [] x,
                    int pos, 
                    int length
					)
		throws Misc.PfdMaxErrorException
	{
	  	int iZiff, iPos;

	  	iPos = pos;
	  
	  	if (length < 208 )
	  	{
	  		return Misc.pfd_svchk_add_error(svchk, 874);
	  	}

	  	if (Misc.pfd_svchk_cmp(x,iPos,Misc.m_bytearrayDBRG,0,4) != 0)
	  		DUA_ADD_ERROR(svchk, 871);
	  	iPos += 4;

	  	// The skipped fields add up to 202 bytes. With the 4-byte identifier and the 2 digits read
	  	// below, that makes 208, the minimum length checked above.
	  	iPos += 8;
	  	iPos += 8;
	  	iPos += 3;
	  	iPos += 2;
	  	iPos += 1;
	  	iPos += 6;
	  	iPos += 4;
	  	iPos += 15;
	  	iPos += 15;
	  	iPos += 28;
	  	iPos += 28;
	  	iPos += 28;
	  	iPos += 5;
	   	iPos += 32;

	  	iPos += 19;
				
	  	if (Misc.pfd_svchk_is_num(x,iPos,2) != true)
	  		DUA_ADD_ERROR(svchk, 872);
	  	else
	  	{
	  		iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
	  		if (iZiff < 1 || iZiff > 46)
	  			DUA_ADD_ERROR(svchk, 873);
	  	}

	  	return svchk.m_iErrorCount;
	}


	static pfd_svchk_dua_dbso_return dua_dbso(Misc.PFD_SVCHK svchk,
	                                    byte [] x,
	                                    int pos, 
	                                    int length,
	                                    final Misc.Return_pfd_svchk_get_verarbdate verarbdat,
	                                    int iAbgabegrund,
	                                    int iGebDat
						)
		throws Misc.PfdMaxErrorException
	{
		int i, iPos;
		pfd_svchk_dua_dbso_return ret;         
	   
		// m_iErrorCount is set only on the two early returns. Otherwise the running count is in
		// svchk.
		ret = new pfd_svchk_dua_dbso_return();
	  
	  	iPos = pos;
	  
		if (length < 13)
		{
			ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 881);
			return ret;
		}

		// Unlike the other segment checks, a wrong identifier stops here, and m_iKennzStorno keeps
		// its default 0.
		if (Misc.pfd_svchk_cmp(x,iPos,Misc.m_bytearrayDBSO,0,4) != 0)
		{
			ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 875);
			return ret;
		}

		iPos += 4;
		  
	  	if (x[iPos] == 'N')
	  		ret.m_iKennzStorno = 0;
	  	else if (x[iPos] == 'J')
	  		ret.m_iKennzStorno = 1;
	  	else
	  	{
	  		ret.m_iKennzStorno = -1;
	  		DUA_ADD_ERROR(svchk, 876);    
	  	}
	   iPos += 1;    
	   
	   
	  	if (Misc.pfd_svchk_is_num(x,iPos,8) == false)
	  		DUA_ADD_ERROR(svchk,877);    
	  	else
	  	{   
	  		i = Misc.pfd_svchk_get_date(x,iPos,1);
	  		if (i == -1)
	  			DUA_ADD_ERROR(svchk,878); 
	  		else    
	  		{   
	  			if (i < 20090101)
	  				DUA_ADD_ERROR(svchk,879);
	  		

	  			// Only Abgabegrund 20 without cancellation, from 20200101, requires the date to be no
	  			// earlier than iGebDat.
	  			if (verarbdat.m_iVerarbDate >= 20200101)
	  				if (iAbgabegrund == 20)
	  					if (ret.m_iKennzStorno != 1)
	  						if (i < iGebDat)
	  							DUA_ADD_ERROR(svchk,880); 
	  		}
	  	}

	  	return ret;
	}

	/* defines */
	static final int PFD_SVCHK_ERR_DBKV = 882;
	static final int PFD_SVCHK_ERR_DBKV_KENNZ_STORNO = 883;
	static final int PFD_SVCHK_ERR_DBKV_KRAFTART = 884;
	static final int PFD_SVCHK_ERR_DBKV_KRAFTART_WERT = 885;
	static final int PFD_SVCHK_ERR_DBKV_KRAFTART_KZ_KBGNR = 886;
	static final int PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL = 887;
	static final int PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL_WERT = 888;
	static final int PFD_SVCHK_ERR_DBKV_ST_KZ_KBGNR = 889;
	static final int PFD_SVCHK_ERR_DBKV_ST_MELDEKENNZAHL = 890;
	static final int PFD_SVCHK_ERR_DBKV_VON = 891;
	static final int PFD_SVCHK_ERR_DBKV_VON_WERT = 892;
	static final int PFD_SVCHK_ERR_DBKV_VON_VJAHR = 893;
	static final int PFD_SVCHK_ERR_DBKV_VON_ZAHJAHR = 894;
	static final int PFD_SVCHK_ERR_DBKV_BIS = 895;
	static final int PFD_SVCHK_ERR_DBKV_BIS_WERT = 896;
	static final int PFD_SVCHK_ERR_DBKV_BIS_VON = 897;
	static final int PFD_SVCHK_ERR_DBKV_BIS_MONAT = 898;
	static final int PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG = 899;
	static final int PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_KENNZ_STORNO = 900;
	static final int PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_MELDEKENNZAHL = 901;
	static final int PFD_SVCHK_ERR_DBKV_BESTAND = 902;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB = 903;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_ZAHJAHR = 904;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_VON = 905;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NULL = 906;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NEUFALL = 907;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE0 = 908;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE = 909;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_KENNZKV = 910;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_0 = 911;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1 = 912;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_0 = 913;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1 = 914;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG = 915;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG_1 = 916;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG_NN = 917;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG_ZAHTAGE = 918;
	static final int PFD_SVCHK_ERR_DBKV_JAHRESMIND_ZAHTAGE = 919;
	static final int PFD_SVCHK_ERR_DBKV_JAHRESMIND_NN = 920;
	static final int PFD_SVCHK_ERR_DBKV_MIND_ZAHJAHR = 921;
	static final int PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ = 922;
	static final int PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN = 923;
	static final int PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_81_82_NN = 924;
	static final int PFD_SVCHK_ERR_DBKV_MIND_ART = 925;
	static final int PFD_SVCHK_ERR_DBKV_MIND_ART_2 = 926;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_1 = 927;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB = 928;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB_DATE = 929;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_2 = 930;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB = 931;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB_DATE = 932;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_3 = 933;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB = 934;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB_DATE = 935;
	static final int PFD_SVCHK_ERR_DBKV_LEER = 936;
	static final int PFD_SVCHK_ERR_DBKV_LEER_2 = 937;
	static final int PFD_SVCHK_ERR_DBKV_LAENGE = 938;

	/* typedefs */

	/**
	 * Checks one DBKV block starting at p_iPtr. Only a length failure or a wrong block identifier
	 * returns early; every other failed rule is added and checking continues. Every field moves
	 * p_iPtr and p_iLength forward by its width even when it fails, so later offsets stay aligned.
	 */
	static pfd_svchk_dua_dbkv_return dua_dbkv(Misc.PFD_SVCHK p_pSvchk, byte p_pInBuffer[], int p_iPtr, int p_iLength, int p_iDokutyp, int p_iPersgrp, int p_iBetrnrKk, Misc.Return_pfd_svchk_get_verarbdate verarbresult, int p_iEingabedatum, int p_iMitSvnr, int p_iVersion) throws Misc.PfdMaxErrorException
	{
		pfd_svchk_dua_dbkv_return	out = new pfd_svchk_dua_dbkv_return();

		// The processing date and the record length choose the layout. Before the first cutoff the
		// old layout always applies. From that cutoff on, a length up to 82 still means the old
		// layout, but it is rejected from the second cutoff on. Anything longer is the new layout.
		// The name is inverted: 1 marks the new layout.
		int	iVersion_255 = 0; /* 0=VERSION_255, 1=VERSION_259 */
		if (verarbresult.m_iVerarbDate < 20141201)
		{ /* Version_255 */
			// Bit 0 of m_iFlags lowers the minimum from 82 to 50. Trailing fields may then lie
			// past the record end, which is why padded copies are used further down.
			if (p_iLength < 82)
			{
				if (0 != (p_pSvchk.m_iFlags & 1)) /* relaxed length check */
				{
					if (p_iLength < 50)
					{
						out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
						return out;
					}
				}
				else
				{
					out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
					return out;
				}
			}
		}
		else if (p_iLength <= 82)
		{ /* Version_255 */
			if (verarbresult.m_iVerarbDate >= 20150101)
			{
				out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
				return out;
			}
		}
		else
		{ /* VERSION_259 */
			iVersion_255 = 1;
			// The new layout's fields sum to 150 bytes. Bit 0 of m_iFlags lowers the minimum to
			// 97, so trailing fields may lie past the record end.
			if (p_iLength < 150)
			{
				if (0 != (p_pSvchk.m_iFlags & 1)) /* relaxed length check */
				{
					if (p_iLength < 97)
					{
						out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
						return out;
					}
				}
				else
				{
					out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
					return out;
				}
			}
		}
		out.m_iVersion255 = iVersion_255;

		// The first 4 bytes must equal the block identifier; otherwise no field is read.
		if (0 != Misc.pfd_svchk_cmp(p_pInBuffer, p_iPtr, Misc.m_bytearrayDBKV, 0, 4))
		{
			out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV);
			return out;
		}
		p_iPtr += 4;
		p_iLength -= 4;
		// -1 marks a storno byte that is neither 'J' nor 'N'. Later rules test for 0, so they are
		// skipped for it.
		int iKennzStorno = -1;
		if ('J' == p_pInBuffer[p_iPtr])
		{
			iKennzStorno = 1;
		}
		else if ('N' == p_pInBuffer[p_iPtr])
		{
			iKennzStorno = 0;
		}
		else
		{
			iKennzStorno = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KENNZ_STORNO);
		}
		p_iPtr += 1;
		p_iLength -= 1;

		int	iKraftart = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 2))
		{
			iKraftart = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART);
		}
		else
		{
			iKraftart = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 2);
			// An out-of-range value becomes -1 before the next test. With p_iVersion >= 3 it
			// then also fails the "must be 0" check.
			if (0 != iKraftart && 1 != iKraftart && 2 != iKraftart)
			{
				iKraftart = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART_WERT);
			}
			if (p_iVersion >= 3 && iKraftart != 0)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART);
			}
		}
		p_iPtr += 2;
		p_iLength -= 2;

		int	iMeldekennzahlZahltage = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 2))
		{
			iMeldekennzahlZahltage = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL);
		}
		else
		{
			iMeldekennzahlZahltage = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 2);
			// Values 0 to 30 pass. A larger value is reported but kept, so later tests for 0 still
			// see it.
			if (iMeldekennzahlZahltage >= 31)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL_WERT);
			}
		}
		p_iPtr += 2;
		p_iLength -= 2;

		int	iDatumVon = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON);
		}
		else
		{
			// -1 stands both for an unreadable field and for an invalid date. Later rules guard
			// with != -1 or with a >= cutoff test, which -1 never meets.
			iDatumVon = Misc.pfd_svchk_get_date(p_pInBuffer, p_iPtr, 1);
			if (iDatumVon == -1)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_WERT);
			}
			else if (iDatumVon < 20120101 && p_iVersion < 3)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_VJAHR);

			}
			else if (iDatumVon < 20150101 && p_iVersion >= 3)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_VJAHR);
			}
			else if (iVersion_255 == 1 && p_iVersion < 3)
			{
				if (p_iEingabedatum > 20141231 && iDatumVon < 20150101)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_ZAHJAHR);
				}
				else if (iKraftart != 0 && iDatumVon >= 20150101 && iKraftart != -1)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART_KZ_KBGNR);
				}
			}
		}
		p_iPtr += 8;
		p_iLength -= 8;

		int	iDatumBis = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			iDatumBis = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS);
		}
		else
		{
			iDatumBis = Misc.pfd_svchk_get_date(p_pInBuffer, p_iPtr, 1);
			if (iDatumBis == -1)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS_WERT);
			}
			else if (iDatumVon != -1)
			{
				if (iDatumVon > iDatumBis)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS_VON);
				}
				else if ((iDatumVon / 100) != (iDatumBis / 100))
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS_MONAT);
				}
			}
		}
		// An unreadable date is -1, which never passes the >= test. This rule therefore needs at
		// least one readable date and a storno flag of exactly 'N'.
		if (iVersion_255 == 1 && p_iVersion < 3 && p_iMitSvnr == 0 && iKennzStorno == 0 && (iDatumBis >= 20150101 || iDatumVon >= 20150101))
		{
			DUA_ADD_ERROR(p_pSvchk, 157);
		}
		p_iPtr += 8;
		p_iLength -= 8;

		// The default is 0, not -1, so the later "> 0" tests simply skip an unreadable field.
		int	iGesUmsZahltage = 0;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			iGesUmsZahltage = 0;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG);
		}
		else
		{
			iGesUmsZahltage = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
			// From p_iVersion 3 on, this amount must be zero.
			if (p_iVersion < 3)
			{
				if (verarbresult.m_iVerarbDate >= 20120601 && iKennzStorno == 0 && iGesUmsZahltage > 0)
				{
					if (iMeldekennzahlZahltage == 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_ST_KZ_KBGNR);
					}
					if (iVersion_255 == 1 && iDatumVon >= 20150101)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_MELDEKENNZAHL);
					}
				}
			}
			else if (iGesUmsZahltage != 0)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG);
			}
		}
		p_iPtr += 8;
		p_iLength -= 8;

		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BESTAND);
		}
		p_iPtr += 8;
		p_iLength -= 8;

		// p_iVersion below 3 reads the older field set, where the processing date decides
		// between reserve bytes and the extra fields. Otherwise a fixed layout with a blank gap is
		// read.
		if (p_iVersion < 3)
		{
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB);
			}
			else
			{
				if (iDatumVon >= 20150101 && iVersion_255 == 1)
				{
					if (0 != Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_VON);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			int iKbgarten = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 1))
			{
				iKbgarten = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NULL);
			}
			else
			{
				// The single digit is taken as its character minus '0'. The default branch handles
				// every digit other than 0, 1 and 2.
				iKbgarten = p_pInBuffer[p_iPtr] - '0';
				switch (iKbgarten)
				{
				case 0:
					break;
				case 1:
					if (verarbresult.m_iVerarbDate >= 20140601)
					{
						if (p_iPersgrp == 102 || p_iPersgrp == 103 ||
							p_iPersgrp == 105 || p_iPersgrp == 107 ||
							p_iPersgrp == 111 || p_iPersgrp == 121 ||
							p_iPersgrp == 122 || p_iPersgrp == 123 ||
							p_iPersgrp == 127 || p_iPersgrp == 141 ||
							p_iPersgrp == 144)
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NEUFALL);
						}
					}
					break;
				case 2:
					if (verarbresult.m_iVerarbDate >= 20121201 && iKennzStorno == 0 && iKbgarten == 2)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE);
					}
					break;
				default:
					if (verarbresult.m_iVerarbDate < 20121201)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE0);
					}
					else
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE);
					}
					break;
				}

				// In the new layout, from the von cutoff on, only 0 is accepted, on top of the
				// checks above.
				if (iVersion_255 == 1 && iDatumVon >= 20150101)
				{
					switch (iKbgarten)
					{
					case 0:
						break;
					default:
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_KENNZKV);
						break;
					}
				}
			}
			p_iPtr += 1;
			p_iLength -= 1;

			/* record too short: check a padded copy of the field */
			byte[] pPruef1;
			// A null copy means the byte lies inside the record, and each read below then falls
			// back to p_pInBuffer at p_iPtr. The same pattern repeats for every later field with a
			// padded copy.
			if (p_iLength < 1)
			{
				pPruef1 = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 1);
			}
			else
			{
				pPruef1 = null;
			}
			if (iDatumVon >= 20130101)
			{
				if (verarbresult.m_iVerarbDate < 20121201)
				{
					if ((pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'J' && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'N')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_0);
					}
				}
				else if (iKennzStorno == 0)
				{
					if (verarbresult.m_iVerarbDate <= 20121231)
					{
						if ((pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'J' && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'N'
							&& (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != ' ')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1);
						}
					}
					else if ((pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != ' ')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1);
					}
				}
			}
			else if (verarbresult.m_iVerarbDate >= 20130201)
			{
				if (iKennzStorno == 0 && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != ' ')
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1);
				}
			}
			else if (verarbresult.m_iVerarbDate < 20121201 && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'J'
				&& (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'N')
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_0);
			}
			p_iPtr += 1;
			p_iLength -= 1;

			byte[] pPruef2;
			if (p_iLength < 1)
			{
				pPruef2 = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 1);
			}
			else
			{
				pPruef2 = null;
			}
			if (iDatumVon >= 20130101)
			{
				if (verarbresult.m_iVerarbDate < 20121201)
				{
					if ((pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'J' && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'N')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_0);
					}
				}
				else if (iKennzStorno == 0)
				{
					if (verarbresult.m_iVerarbDate <= 20121231)
					{
						if ((pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'J' && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'N'
							&& (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != ' ')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1);
						}
					}
					else if ((pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != ' ')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1);
					}
				}
			}
			else if (verarbresult.m_iVerarbDate >= 20130201)
			{
				if (iKennzStorno == 0 && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != ' ')
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1);
				}
			}
			else if (verarbresult.m_iVerarbDate < 20121201 && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'J'
				&& (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'N')
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_0);
			}
			p_iPtr += 1;
			p_iLength -= 1;

			/* Reserve1 */
			if (verarbresult.m_iVerarbDate < 20121201)
			{
				/* bis 11.12 */
				byte[] pReserve;
				if (p_iLength < 30)
				{
					pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 30);
				}
				else
				{
					pReserve = null;
				}
				if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 30))
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER);
				}
			}
			else
			{
				/* ab 12.12 */
				byte[] pMindKbg;
				if (p_iLength < 8)
				{
					pMindKbg = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 8);
				}
				else
				{
					pMindKbg = null;
				}
				// With an unreadable von, the following fields are not checked, but the pointer
				// still moves past them.
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (iVersion_255 == 1 && iDatumVon >= 20150101)
						{
							if (!Misc.pfd_svchk_is_empty(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8))
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG_ZAHTAGE);
							}
						}
						else if (!Misc.pfd_svchk_is_num(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8))
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG);
						}
						else
						{
							int iFES_RVB = Misc.pfd_svchk_get_int(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8);
							if (iKbgarten == 1 && iFES_RVB <= 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG_1);
							}
						}
					}
					else if (!Misc.pfd_svchk_is_empty(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG_NN);
					}
				}
				p_iPtr += 8;
				p_iLength -= 8;

				byte[] pJahresMind;
				if (p_iLength < 8)
				{
					pJahresMind = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 8);
				}
				else
				{
					pJahresMind = null;
				}
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (iVersion_255 == 1 && iDatumVon >= 20150101)
						{
							if (!Misc.pfd_svchk_is_empty(p_pInBuffer, p_iPtr, 8))
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ZAHJAHR);
							}
						}
						else if (!Misc.pfd_svchk_is_num(pJahresMind == null ? p_pInBuffer : pJahresMind, pJahresMind == null ? p_iPtr : 0, 8))
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_JAHRESMIND_ZAHTAGE);
						}
					}
					else if (!Misc.pfd_svchk_is_empty(pJahresMind == null ? p_pInBuffer : pJahresMind, pJahresMind == null ? p_iPtr : 0, 8))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_JAHRESMIND_NN);
					}
				}
				p_iPtr += 8;
				p_iLength -= 8;

				byte[] pLetzteBilanz;
				if (p_iLength < 4)
				{
					pLetzteBilanz = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 4);
				}
				else
				{
					pLetzteBilanz = null;
				}
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (!Misc.pfd_svchk_is_num(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, 4))
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ);
						}
						else
						{
							if (Misc.pfd_svchk_anl1(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, iDatumVon) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
							}

							if (verarbresult.m_iVerarbDate >= 20130601 && Misc.pfd_svchk_cmp(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, Misc.m_bytearray0000, 0, 4) == 0) /* Testet 0000 */
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
							}
						}
					}
					else if (!Misc.pfd_svchk_is_empty(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, 4))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_81_82_NN);
					}
				}
				p_iPtr += 4;
				p_iLength -= 4;

				byte[] pArt;
				if (p_iLength < 1)
				{
					pArt = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 1);
				}
				else
				{
					pArt = null;
				}
				// cArt is read once and reused for the 'W'/'O' test and as the flag passed to
				// rvbbg and kvbbg.
				byte cArt = pArt == null ? p_pInBuffer[p_iPtr] : pArt[0];
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (cArt != 'W' && cArt != 'O')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ART);
						}
						else
						{
							if (verarbresult.m_iVerarbDate >= 20140601)
							{
								// iDatumBis > 0 excludes -1, so rvbbg always gets a real year.
								if (iGesUmsZahltage > 0 && iDatumBis > 0)
								{
									if (Misc.pfd_svchk_rvbbg(iGesUmsZahltage, comp_zahltage(iDatumVon, iDatumBis, p_iPersgrp), iDatumBis / 10000, cArt == 'O', true, p_iPersgrp, p_iBetrnrKk, verarbresult.m_iVerarbDate) != 0)
									{
										if (iKennzStorno == 0)
										{
											DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_KENNZ_STORNO);
										}
									}
								}
							}
						}
					}
					else
					{
						if (cArt != ' ')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ART_2);
						}
					}
				}
				p_iPtr += 1;
				p_iLength -= 1;


				// Old layout: the fields sum to 41 + 8 + 1 + 1 + 1 + 8 + 8 + 4 + 1 + 9 = 82 bytes,
				// which matches the length threshold above. New layout: three 8-digit amounts and
				// 53 reserve bytes replace the 9 reserve bytes, giving 150.
				if (iVersion_255 != 1)
				{ /* VERSION_255 */
					byte[] pReserve;
					if (p_iLength < 9)
					{
						pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 9);
					}
					else
					{
						pReserve = null;
					}
					if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 9))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER);
					}
				}
				else
				{ /* VERSION_259 */
					int iFES = -1;
					if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
					{
						iFES = -1;
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1);
					}
					else
					{
						iFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
						if (iFES > 0)
						{
							if (iDatumVon != -1 && iDatumVon < 20150101)
							{
								// Setting the amount to -1 keeps it out of the Meldekennzahl check
								// below, so only one error is reported for it.
								iFES = -1;
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB_DATE);
							}
							else if (Misc.pfd_svchk_kvbbg(iFES, comp_zahltage(iDatumVon, iDatumBis, p_iPersgrp), iDatumBis / 10000, cArt == 'O', p_iPersgrp) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB);
							}
						}
					}
					p_iPtr += 8;
					p_iLength -= 8;

					int iRVB = -1;
					if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
					{
						iRVB = -1;
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2);
					}
					else
					{
						iRVB = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
						if (iRVB > 0)
						{
							if (iDatumVon != -1 && iDatumVon < 20150101)
							{
								iRVB = -1;
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB_DATE);
							}
							else if (Misc.pfd_svchk_rvbbg(iRVB, comp_zahltage(iDatumVon, iDatumBis, p_iPersgrp), iDatumBis / 10000, cArt == 'O', true, p_iPersgrp, p_iBetrnrKk, verarbresult.m_iVerarbDate) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB);
							}
						}
					}
					p_iPtr += 8;
					p_iLength -= 8;

					int iKFES = -1;
					if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
					{
						iKFES = -1;
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3);
					}
					else
					{
						iKFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
						if (iKFES > 0)
						{
							if (iDatumVon != -1 && iDatumVon < 20150101)
							{
								iKFES = -1;
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB_DATE);
							}
							else if (Misc.pfd_svchk_rvbbg(iKFES, comp_zahltage(iDatumVon, iDatumBis, p_iPersgrp), iDatumBis / 10000, cArt == 'O', true, p_iPersgrp, p_iBetrnrKk, verarbresult.m_iVerarbDate) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB);
							}
						}
					}
					// Any positive amount requires a Meldekennzahl other than 0.
					if ((iFES > 0 || iRVB > 0 || iKFES > 0) && iMeldekennzahlZahltage == 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_ST_MELDEKENNZAHL);
					}
					p_iPtr += 8;
					p_iLength -= 8;

					/* Reserve2 */
					byte[] pReserve;
					if (p_iLength < 53)
					{
						pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 53);
					}
					else
					{
						pReserve = null;
					}
					if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 53))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER_2);
					}
				}
			}
		}
		else
		{
			// These 27 blank bytes take the place of the fields the other branch reads here: 8 + 1
			// + 1 + 1 + 8 + 8 = 27. The later offsets therefore line up with the new layout in
			// both branches.
			if (!Misc.pfd_svchk_is_empty(p_pInBuffer, p_iPtr, 27))
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_ZAHJAHR);
			}
			p_iPtr += 27;
			p_iLength -= 27;

			if (iDatumVon != -1)
			{
				if (((verarbresult.m_iVerarbDate >= 20200101) &&
						(Misc.pfd_svchk_cmp(p_pInBuffer, p_iPtr, Misc.m_bytearray9999, 0, 4) == 0)
					) ||
					(Misc.pfd_svchk_anl1(p_pInBuffer, p_iPtr, iDatumVon) != 0))
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
				}
			}
			// This test runs even when von is unreadable, unlike the combined test above.
			if (Misc.pfd_svchk_cmp(p_pInBuffer, p_iPtr, Misc.m_bytearray0000, 0, 4) == 0) /* Testet 0000 */
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
			}
			p_iPtr += 4;
			p_iLength -= 4;

			byte cArt = p_pInBuffer[p_iPtr];
			if (p_pInBuffer[p_iPtr] != 'W' && p_pInBuffer[p_iPtr] != 'O')
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ART);
			}
			p_iPtr += 1;
			p_iLength -= 1;

			int iFES = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				iFES = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1);
			}
			else
			{
				iFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
				if (iFES > 0)
				{
					if (Misc.pfd_svchk_kvbbg(iFES, comp_zahltage(iDatumVon, iDatumBis, p_iPersgrp), iDatumBis / 10000, cArt == 'O', p_iPersgrp) != 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			int iRVB = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				iRVB = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2);
			}
			else
			{
				iRVB = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
				if (iRVB > 0)
				{
					if (Misc.pfd_svchk_rvbbg(iRVB, comp_zahltage(iDatumVon, iDatumBis, p_iPersgrp), iDatumBis / 10000, cArt == 'O', true, p_iPersgrp, p_iBetrnrKk, verarbresult.m_iVerarbDate) != 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			int iKFES = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				iKFES = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3);
			}
			else
			{
				iKFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
				if (iKFES > 0)
				{
					if (Misc.pfd_svchk_rvbbg(iKFES, comp_zahltage(iDatumVon, iDatumBis, p_iPersgrp), iDatumBis / 10000, cArt == 'O', true, p_iPersgrp, p_iBetrnrKk, verarbresult.m_iVerarbDate) != 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			if (iFES > 0 || iRVB > 0 || iKFES > 0)
			{
				if (iMeldekennzahlZahltage == 0)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_ST_MELDEKENNZAHL);
				}
			}

			/* Reserve2 */
			byte[] pReserve;
			if (p_iLength < 53)
			{
				pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 53);
			}
			else
			{
				pReserve = null;
			}
			if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 53))
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER);
			}
		}

		// The early returns leave m_iKennzStorno at its default 0.
		out.m_iKennzStorno = iKennzStorno;

		return out;
	}

  public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsae(final int m_iCharset, final int m_iFlags,
      final byte[] m_bytearrayData, final int m_iVfmm, final byte[] m_bytearrayVoszData, final String m_strVerarbDatum)
  {
    Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
    Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();
   
    result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSAE, 76);
    // A non-null charset result means failure, so it returns early with one error before any check
    // runs.
    if (result.m_strarrayDbfe != null)
    {
      result.m_iErrorCount = 1;
      return result;
    }

    svchk.m_iCharset = m_iCharset;
    svchk.m_iFlags = m_iFlags;

    try
    {
      result.m_iErrorCount = dua_dsae(svchk, m_bytearrayData, result, m_iVfmm, m_bytearrayVoszData, m_strVerarbDatum);
    }
    catch(final Misc.PfdMaxErrorException e)
    {
      // Any nonzero count means error text is written below instead of the exception propagating.
      result.m_iErrorCount = 9;
    }
    if (result.m_iErrorCount != 0)
      result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);

    return result;
  }

/**
 * Checks for DUA records. The DSAE check hands its optional blocks to dua_dbaz, dua_dbez and
 * dua_dbfe.
 */

    /**
     * Result of the DBEZ check. An m_iErrorCount of 9 makes the caller return 9 at once.
     * m_iArtLeistung is later compared with 13 to decide whether an optional BBNR is allowed.
     */
    public static class pfd_svchk_dua_dbez_return
    {
        public int  m_iErrorCount;
        public int  m_iArtLeistung;
    }

    /**
     * Checks a DUA DSAE record including its optional DBAZ, DBEZ and DBFE blocks.
     * @param svchk Contents a PFD_SVCHK Struct.
     * @param buffer The record
     * @param ptNcsz Receives the expected data length of the record
     * @param iArtUebm Type of transmission
     * @param reserved Not evaluated
     * @param pszVerarbDate Processing date
     * @return The current error count, or the result of the last added error on a fatal problem
     */
    static int dua_dsae(Misc.PFD_SVCHK svchk, byte[] buffer, Misc.Return_pfd_svchk_ds_ncsz ptNcsz, int iArtUebm,
            byte[] reserved, String pszVerarbDate) throws Misc.PfdMaxErrorException
    {
        byte[] pszKennzahlen = new byte[3];
        Misc.Return_pfd_svchk_svnr ptSvnr = new Misc.Return_pfd_svchk_svnr();
        int iBbnrOptional = 0;
        int iArtLeistung = 0;
        // An unknown processing date is -1. The equality and ordering checks against it are
        // skipped, but -1 still compares below every cutoff, so it gets the oldest rules.
        Misc.Return_pfd_svchk_get_verarbdate ptVerarbDate = Misc.pfd_svchk_get_verarbdate(pszVerarbDate);
        int length = buffer.length;
        int idx = 0;

        // Fixed part of the record is 190 bytes
        if (length != 190)
        {
            // The expected length starts at the fixed part and grows by 23, 41 or 76 for each
            // block actually read. It is only assigned here when the length differs from 190.
            ptNcsz.m_iDataLength = 190;
            if (length < 190)
            {
                if ((svchk.m_iFlags & 1) == 0)
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
                // A short record is rejected outright unless flag 1 is set. Even then it needs 63
                // bytes: 4+5+15+15+2+20+1+1 covers the fields up to the DBFE count.
                if (length < 63)
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
                buffer = Misc.pfd_svchk_cpy(buffer, 0, length, 190);
            }
        }

        // Record identifier
        if (Misc.pfd_svchk_cmp(buffer, idx, Misc.m_bytearrayDSAE, 0, 4) != 0)
        {
            DUA_ADD_ERROR(svchk, 991);
        }
        // Only these transmission types are accepted. Types 12 and 43, and types 10 and 41, are
        // only accepted from their own cutoff dates on. Dates compare as yyyymmdd integers.
        switch (iArtUebm)
        {
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
        case 18:
        case 19:
        case 20:
        case 22:
        case 39:
        case 40:
        case 41:
        case 43:
            if (ptVerarbDate.m_iVerarbDate < 20150601 && (iArtUebm == 12 || iArtUebm == 43))
            {
                DUA_ADD_ERROR(svchk, 939);
            }
            if (ptVerarbDate.m_iVerarbDate < 20160701 && (iArtUebm == 10 || iArtUebm == 41))
            {
                DUA_ADD_ERROR(svchk, 939);
            }
            break;
        default:
            DUA_ADD_ERROR(svchk, 939);
            break;
        }
        // Every field advances idx by its fixed width whether or not it was valid, so all later
        // offsets stay aligned.
        idx += 4;

        // Procedure
        if (Misc.pfd_svchk_cmp(buffer, idx, Misc.m_bytearrayDEUEV, 0, 5) != 0)
        {
            DUA_ADD_ERROR(svchk, 992);
        }
        idx += 5;

        // Sender BBNR
        int iBbnrAbsender = Misc.pfd_svchk_get_bbnr(buffer, idx, 8);
        // -1 means the sender BBNR could not be read. From the cutoff on, a number starting with
        // 'A' is checked by the special rule instead of the normal one.
        if (iBbnrAbsender == -1)
        {
            DUA_ADD_ERROR(svchk, 940);
        }
        else if (ptVerarbDate.m_iVerarbDate >= 20180101 && buffer[idx] == 'A')
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnrAbsender, 0) != 0)
            {
                DUA_ADD_ERROR(svchk, 940);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnrAbsender, 2L, 0) != 0)
        {
            DUA_ADD_ERROR(svchk, 940);
        }
        else
        {
            // Some types restrict the sender to fixed numbers, and flag 4 selects another set. For
            // type 12 the first three of the eight digits must be 996; for example 99612345 /
            // 100000 = 996.
            if (iArtUebm == 8)
            {
                if ((svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnrAbsender != 99300330 && iBbnrAbsender != 12621621)
                    {
                        DUA_ADD_ERROR(svchk, 941);
                    }
                }
                else if (iBbnrAbsender != 76641777 && iBbnrAbsender != 12621621)
                {
                    DUA_ADD_ERROR(svchk, 941);
                }
            }
            else if (iArtUebm == 22)
            {
                if (iBbnrAbsender != 98503184 && iBbnrAbsender != 98702232)
                {
                    DUA_ADD_ERROR(svchk, 941);
                }
            }
            else if (iArtUebm == 12 && iBbnrAbsender / 100000 != 996)
            {
                DUA_ADD_ERROR(svchk, 941);
            }
            // This sits outside the else-if chain, so it applies to type 10 on top of the checks
            // above.
            if (ptVerarbDate.m_iVerarbDate >= 20160701 && iArtUebm == 10 && iBbnrAbsender != 32349289)
            {
                DUA_ADD_ERROR(svchk, 941);
            }
        }
        idx += 8;
        // The BBNR fills 8 of a 15-byte field, so the other 7 bytes must be blank.
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 7))
        {
            DUA_ADD_ERROR(svchk, 940);
        }
        idx += 7;

        // Receiver BBNR
        int iBbnrEmpfaenger = Misc.pfd_svchk_get_bbnr(buffer, idx, 8);
        if (iBbnrEmpfaenger == -1)
        {
            DUA_ADD_ERROR(svchk, 942);
        }
        else if (ptVerarbDate.m_iVerarbDate >= 20180101 && buffer[idx] == 'A')
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnrEmpfaenger, 0) != 0)
            {
                DUA_ADD_ERROR(svchk, 942);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnrEmpfaenger, 2L, 0) != 0)
        {
            DUA_ADD_ERROR(svchk, 942);
        }
        else
        {
            // Types 6 and 7 accept either of two receivers. Types 8, 9 and 12 accept one, type 39
            // one, and type 43 needs the 996 prefix. Flag 4 switches between the sets.
            if (iArtUebm != 6 && iArtUebm != 7)
            {
                if (iArtUebm != 8 && iArtUebm != 9 && iArtUebm != 12)
                {
                    if (iArtUebm == 39)
                    {
                        if ((svchk.m_iFlags & 4) != 0)
                        {
                            if (iBbnrEmpfaenger != 99300330)
                            {
                                DUA_ADD_ERROR(svchk, 943);
                            }
                        }
                        else if (iBbnrEmpfaenger != 76641777)
                        {
                            DUA_ADD_ERROR(svchk, 943);
                        }
                    }
                    else if (iArtUebm == 43 && iBbnrEmpfaenger / 100000 != 996)
                    {
                        DUA_ADD_ERROR(svchk, 943);
                    }
                }
                else if ((svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnrEmpfaenger != 99300410)
                    {
                        DUA_ADD_ERROR(svchk, 943);
                    }
                }
                else if (iBbnrEmpfaenger != 66667777)
                {
                    DUA_ADD_ERROR(svchk, 943);
                }
            }
            else if ((svchk.m_iFlags & 4) != 0)
            {
                if (iBbnrEmpfaenger != 99300410 && iBbnrEmpfaenger != 98094032)
                {
                    DUA_ADD_ERROR(svchk, 943);
                }
            }
            else if (iBbnrEmpfaenger != 66667777 && iBbnrEmpfaenger != 98094032)
            {
                DUA_ADD_ERROR(svchk, 943);
            }
            // Type 10 gets no receiver check in the chain above. From the cutoff on it is
            // restricted here.
            if (ptVerarbDate.m_iVerarbDate >= 20160701)
            {
                if (iArtUebm == 10)
                {
                    if ((svchk.m_iFlags & 4) != 0)
                    {
                        if (iBbnrEmpfaenger != 99300410)
                        {
                            DUA_ADD_ERROR(svchk, 943);
                        }
                    }
                    else if (iBbnrEmpfaenger != 66667777)
                    {
                        DUA_ADD_ERROR(svchk, 943);
                    }
                }
                else if (iArtUebm == 41 && iBbnrEmpfaenger != 32349289)
                {
                    DUA_ADD_ERROR(svchk, 943);
                }
            }
        }
        idx += 8;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 7))
        {
            DUA_ADD_ERROR(svchk, 940);
        }
        idx += 7;

        // Version
        if (!Misc.pfd_svchk_is_num(buffer, idx, 2))
        {
            DUA_ADD_ERROR(svchk, 944);
        }
        else if (ptVerarbDate.m_iVerarbDate < 20200101)
        {
            if (Misc.pfd_svchk_get_int(buffer, idx, 2) != 1)
            {
                DUA_ADD_ERROR(svchk, 945);
            }
        }
        else if (Misc.pfd_svchk_get_int(buffer, idx, 2) != 2)
        {
            DUA_ADD_ERROR(svchk, 945);
        }
        idx += 2;

        // Creation date and time
        if (!Misc.pfd_svchk_is_num(buffer, idx, 20))
        {
            // The whole field is skipped at once because the date and time cannot be read.
            idx += 20;
            DUA_ADD_ERROR(svchk, 946);
        }
        else
        {
            int iDate = Misc.pfd_svchk_get_date(buffer, idx, 1);
            if (iDate == -1)
            {
                DUA_ADD_ERROR(svchk, 947);
            }
            else if (ptVerarbDate.m_iVerarbDate != -1
                    && iDate > ptVerarbDate.m_iVerarbDate)
            {
                // The creation time must not be later than processing. On the same day, the time
                // must be strictly earlier.
                DUA_ADD_ERROR(svchk, 948);
            }
            idx += 8;
            int iTime = Misc.pfd_svchk_get_time(buffer, idx);
            if (iTime == -1)
            {
                DUA_ADD_ERROR(svchk, 949);
            }
            else if (ptVerarbDate.m_iVerarbDate != -1
                    && ptVerarbDate.m_iVerarbTime != -1
                    && iDate == ptVerarbDate.m_iVerarbDate
                    && iTime >= ptVerarbDate.m_iVerarbTime)
            {
                DUA_ADD_ERROR(svchk, 950);
            }
            idx += 6;
            idx += 6;
        }

        // Indicator for DBFE blocks
        int iFeIndicator;
        // A non-numeric indicator counts as 0, which then demands a count of 0 and forbids any
        // DBFE block.
        if (!Misc.pfd_svchk_is_num(buffer, idx, 1))
        {
            iFeIndicator = 0;
            DUA_ADD_ERROR(svchk, 951);
        }
        else
        {
            // A digit maps to 0..9 and only 0 to 2 are valid. An invalid value above 0 still
            // causes DBFE blocks to be read below.
            iFeIndicator = buffer[idx] - '0';
            switch (iFeIndicator)
            {
            case 0:
            case 1:
            case 2:
                break;
            default:
                DUA_ADD_ERROR(svchk, 952);
                break;
            }
            switch (iArtUebm)
            {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 20:
            case 22:
                // && binds tighter than ||, so type 10 is exempt only before the cutoff. All other
                // listed types need indicator 0.
                if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || iFeIndicator == 0)
                {
                    break;
                }
                DUA_ADD_ERROR(svchk, 996);
                break;
            default:
                break;
            }
        }
        idx++;

        // Number of DBFE blocks
        int iFeCount;
        if (!Misc.pfd_svchk_is_num(buffer, idx, 1))
        {
            DUA_ADD_ERROR(svchk, 953);
            iFeCount = 0;
        }
        else
        {
            // The count is a single digit, 0 to 9. With an indicator above 0 it must not be 0.
            iFeCount = buffer[idx] - '0';
            if (iFeIndicator == 0)
            {
                if (iFeCount != 0)
                {
                    DUA_ADD_ERROR(svchk, 954);
                }
            }
            else if (iFeCount == 0)
            {
                DUA_ADD_ERROR(svchk, 998);
            }
        }
        idx++;

        // VSNR
        byte[] abVsnr = Misc.pfd_svchk_cpy(buffer, idx, 12, 12);
        ptSvnr.m_iGebDat = 0;
        if (!Misc.pfd_svchk_is_num(buffer, idx, 2))
        {
            DUA_ADD_ERROR(svchk, 955);
        }
        // When this check fails, pfd_svchk_svnr is not called and ptSvnr keeps m_iGebDat 0.
        // m_iGebDat is only filled on return code 0.
        if (Misc.pfd_svchk_is_vsnr4rvqs(buffer, idx) != 0)
        {
            DUA_ADD_ERROR(svchk, 959);
        }
        else
        {
            ptSvnr = Misc.pfd_svchk_svnr(buffer, idx, iArtUebm, 0);
            switch (ptSvnr.m_iReturn)
            {
            case -4:
                DUA_ADD_ERROR(svchk, 958);
                break;
            case -3:
                DUA_ADD_ERROR(svchk, 957);
                break;
            case -2:
                DUA_ADD_ERROR(svchk, 956);
                break;
            case -1:
                DUA_ADD_ERROR(svchk, 955);
                break;
            case 0:
                ptSvnr.m_iGebDat = Misc.pfd_svchk_get_vsnrgebdat(buffer, idx,
                        ptVerarbDate.m_iVerarbDate);
                break;
            default:
                DUA_ADD_ERROR(svchk, 955);
                break;
            }
        }
        idx += 12;

        // Two character field following the VSNR
        pszKennzahlen[0] = buffer[idx];
        pszKennzahlen[1] = buffer[idx + 1];
        // Valid pairs are two blanks, 0A/0B/0C/0G, AB/AC/AG and BA/BB/BC/BG.
        switch (buffer[idx])
        {
        case ' ':
            if (buffer[idx + 1] != ' ')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        case '0':
            if (buffer[idx + 1] != 'A' && buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        case 'A':
            if (buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        case 'B':
            if (buffer[idx + 1] != 'A' && buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        default:
            DUA_ADD_ERROR(svchk, 960);
            break;
        }
        // These types need a 0A, 0B, 0C or 0G pair. Type 10 is exempt before the cutoff.
        switch (iArtUebm)
        {
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
            if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || buffer[idx] == '0'
                    && (buffer[idx + 1] == 'A' || buffer[idx + 1] == 'B' || buffer[idx + 1] == 'C' || buffer[idx + 1] == 'G'))
            {
                break;
            }
            DUA_ADD_ERROR(svchk, 961);
            break;
        default:
            break;
        }
        // For type 19, only 0B is allowed among the 0 pairs and no A pair is allowed. Blanks and
        // the B pairs pass.
        if (iArtUebm == 19)
        {
            if (buffer[idx] == '0' && buffer[idx + 1] != 'B')
            {
                DUA_ADD_ERROR(svchk, 962);
            }
            else if (buffer[idx] == 'B' && buffer[idx + 1] != 'A' && buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 962);
            }
            else if (buffer[idx] == 'A')
            {
                DUA_ADD_ERROR(svchk, 962);
            }
        }
        idx += 2;

        // BBNR of the health insurance fund
        int iBbnrKk = Misc.pfd_svchk_get_int(buffer, idx, 8);
        if (Misc.pfd_svchk_betrnr(iBbnrKk, 2L, 0) != 0)
        {
            iBbnrKk = 0;
            DUA_ADD_ERROR(svchk, 963);
        }
        else
        {
            if (iArtUebm == 22)
            {
                if (iBbnrKk != 98503184 && iBbnrKk != 98702232)
                {
                    DUA_ADD_ERROR(svchk, 965);
                }
            }
            else if (iArtUebm == 12 && iBbnrKk / 100000 != 996)
            {
                DUA_ADD_ERROR(svchk, 966);
            }
            if (ptVerarbDate.m_iVerarbDate >= 20160701 && iArtUebm == 10 && iBbnrKk != 98799972)
            {
                DUA_ADD_ERROR(svchk, 964);
            }
        }
        idx += 8;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 7))
        {
            DUA_ADD_ERROR(svchk, 963);
        }
        idx += 7;

        // Reference number: 8 digits, one capital letter, 3 digits
        if (iArtUebm == 8)
        {
            int iInvalid = 0;
            if (!Misc.pfd_svchk_is_num(buffer, idx, 8))
            {
                iInvalid = 1;
            }
            if (buffer[idx + 8] < 'A' || buffer[idx + 8] > 'Z')
            {
                iInvalid = 1;
            }
            if (!Misc.pfd_svchk_is_num(buffer, idx + 9, 3))
            {
                iInvalid = 1;
            }
            if (iInvalid == 1)
            {
                DUA_ADD_ERROR(svchk, 967);
            }
        }
        idx += 20;

        // From the cutoff on, the 58 bytes are split into 35 blanks, a 15-byte optional BBNR and 8
        // blanks (35+15+8 = 58), so later offsets do not move.
        if (ptVerarbDate.m_iVerarbDate < 20200101)
        {
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 58))
            {
                DUA_ADD_ERROR(svchk, 974);
            }
            idx += 58;
        }
        else
        {
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 35))
            {
                DUA_ADD_ERROR(svchk, 968);
            }
            idx += 35;
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 15))
            {
                iBbnrOptional = Misc.pfd_svchk_get_bbnr(buffer, idx, 8);
                // An unreadable number (-1) skips this check but stays nonzero, so the DBEZ rule
                // further down still applies to it.
                if (iBbnrOptional > 0 && Misc.pfd_svchk_betrnr(iBbnrOptional, 2L, ptVerarbDate.m_iVerarbDate) != 0)
                {
                    DUA_ADD_ERROR(svchk, 969);
                }
            }
            else
            {
                iBbnrOptional = 0;
            }
            idx += 15;
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 8))
            {
                DUA_ADD_ERROR(svchk, 975);
            }
            idx += 8;
        }

        // Indicator for DBAZ block; the required extra length is summed up
        int iMinExtraLength = 0;
        int iDbaz;
        if (buffer[idx] == 'N')
        {
            iDbaz = 0;
        }
        else if (buffer[idx] == 'J')
        {
            iDbaz = 1;
            iMinExtraLength += 23;
        }
        else
        {
            DUA_ADD_ERROR(svchk, 976);
            iDbaz = 0;
        }
        // These types must not have a DBAZ block. Type 10 is exempt before the cutoff.
        switch (iArtUebm)
        {
        case 10:
        case 12:
        case 20:
        case 22:
            if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || buffer[idx] == 'N')
            {
                break;
            }
            DUA_ADD_ERROR(svchk, 978);
            break;
        default:
            break;
        }
        idx++;

        // Indicator for DBEZ block
        int iDbez;
        if (buffer[idx] == 'N')
        {
            iDbez = 0;
        }
        else if (buffer[idx] == 'J')
        {
            iDbez = 1;
            iMinExtraLength += 41;
        }
        else
        {
            DUA_ADD_ERROR(svchk, 979);
            iDbez = 0;
        }
        // Exactly one of DBAZ and DBEZ must be announced.
        if (iDbez == 0 && iDbaz == 0)
        {
            DUA_ADD_ERROR(svchk, 980);
        }
        else if (iDbaz == 1 && iDbez == 1)
        {
            DUA_ADD_ERROR(svchk, 977);
        }
        // These types must have a DBEZ block. Type 10 is exempt before the cutoff.
        switch (iArtUebm)
        {
        case 10:
        case 12:
        case 20:
        case 22:
            if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || buffer[idx] == 'J')
            {
                break;
            }
            DUA_ADD_ERROR(svchk, 981);
            break;
        default:
            break;
        }
        idx++;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 8))
        {
            DUA_ADD_ERROR(svchk, 982);
        }
        idx += 8;

        // A blank passes without further checks. '1' to '7' and '9' are only allowed for types 8,
        // 18 and 19, and '8' only for types 9, 18, 19 and 40. 'A' is allowed from the cutoff on.
        if (buffer[idx] >= '1' && buffer[idx] <= '9' || buffer[idx] == ' ')
        {
            if (buffer[idx] >= '1' && buffer[idx] <= '7' || buffer[idx] == '9' || buffer[idx] == 'A')
            {
                if (iArtUebm != 8 && iArtUebm != 19 && iArtUebm != 18)
                {
                    DUA_ADD_ERROR(svchk, 972);
                }
            }
            else if (buffer[idx] == '8')
            {
                switch (iArtUebm)
                {
                case 9:
                case 18:
                case 19:
                case 40:
                    break;
                default:
                    DUA_ADD_ERROR(svchk, 973);
                    break;
                }
            }
        }
        else if (buffer[idx] == 'A')
        {
            if (ptVerarbDate.m_iVerarbDate < 20130601)
            {
                DUA_ADD_ERROR(svchk, 971);
            }
        }
        else
        {
            DUA_ADD_ERROR(svchk, 971);
        }
        idx++;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 5))
        {
            DUA_ADD_ERROR(svchk, 983);
        }
        idx += 5;
        // This field is either blank or numeric. Numeric is only allowed for types 7, 8 and 9.
        if (!Misc.pfd_svchk_is_num(buffer, idx, 2))
        {
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 2))
            {
                DUA_ADD_ERROR(svchk, 985);
            }
        }
        else
        {
            switch (iArtUebm)
            {
            case 7:
            case 8:
            case 9:
                break;
            default:
                DUA_ADD_ERROR(svchk, 986);
                break;
            }
        }
        idx += 2;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 2))
        {
            DUA_ADD_ERROR(svchk, 984);
        }
        idx += 2;

        // Remaining length for the optional blocks
        length -= 190;
        if (length < iMinExtraLength)
        {
            DUA_ADD_ERROR(svchk, 987);
        }
        if (iDbaz == 1)
        {
            // A missing announced block ends the check. A result of 9 from a block check is passed
            // straight back.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAZ, 0, buffer, idx, length) == 0)
            {
                return Misc.pfd_svchk_add_error(svchk, 989);
            }
            if (dua_dbaz(svchk, buffer, idx, length, iArtUebm, abVsnr, pszKennzahlen, ptVerarbDate, ptSvnr)
                    == 9)
            {
                return 9;
            }
            idx += 23;
            length -= 23;
            ptNcsz.m_iDataLength += 23;
        }
        if (iDbez == 1)
        {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEZ, 0, buffer, idx, length) == 0)
            {
                return Misc.pfd_svchk_add_error(svchk, 990);
            }
            pfd_svchk_dua_dbez_return ptDbezReturn = dua_dbez(svchk, buffer, idx, length, iArtUebm, pszKennzahlen,
                    ptVerarbDate, ptSvnr, iBbnrKk);
            if (ptDbezReturn.m_iErrorCount == 9)
            {
                return 9;
            }
            iArtLeistung = ptDbezReturn.m_iArtLeistung;
            idx += 41;
            length -= 41;
            ptNcsz.m_iDataLength += 41;
        }
        // From the cutoff on, an optional BBNR requires a DBEZ block whose m_iArtLeistung is 13.
        if (ptVerarbDate.m_iVerarbDate >= 20200101 && iBbnrOptional != 0 && (iDbez != 1 || iArtLeistung != 13))
        {
            DUA_ADD_ERROR(svchk, 970);
        }
        // m_iArtLeistung stays 0 without DBEZ. Each DBFE block is 76 bytes. With indicator 0, a
        // DBFE block at this position is fatal.
        if (iFeIndicator > 0)
        {
            for (; iFeCount > 0; iFeCount--)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, idx, length) == 0)
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
                if (dua_dbfe(svchk, buffer, idx, length) == 9)
                {
                    return 9;
                }
                idx += 76;
                length -= 76;
                ptNcsz.m_iDataLength += 76;
            }
        }
        else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, idx, length) != 0)
        {
            return Misc.pfd_svchk_add_error(svchk, 987);
        }

        // Trailing data is only allowed as blanks and only with flag 2
        if (length > 0)
        {
            if ((svchk.m_iFlags & 2) == 0)
            {
                return Misc.pfd_svchk_add_error(svchk, 987);
            }
            while (length > 0)
            {
                if (buffer[idx] != ' ')
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
                length--;
                idx++;
            }
        }
        return svchk.m_iErrorCount;
    }

  /**
   * Checks one DBAZ segment. Every error is added to svchk, and the total held there is returned,
   * not only this segment's count.
   */
  static int dua_dbaz(Misc.PFD_SVCHK svchk, /* in */ byte[] strarrayBuf, int iBufOffset, int iBufLen, int iArtUebm, /* in */ byte[] strarraySVNR, /* in */ byte[] strarrayKennzahlen, Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, Misc.Return_pfd_svchk_svnr return_pfd_svchk_svnr) throws Misc.PfdMaxErrorException
  {
    // Field offsets in the comments below are relative to iBufOffset. The length test must run
    // before any byte is read.
    int iIndex = iBufOffset;
    // 0  -  3  Segmentart "DBAZ"
    // 4  -  4  Abwesend
    // 5  -  6  Art der Leistung
    // 7  - 14  Krankheitszeitraum  von
    // 15 - 22  Krankheitszeitraum  bis
    // es muessen mindestens 23 Zeichen vorhanden sein
    if (iBufLen < 15 + 8)
      return Misc.pfd_svchk_add_error(svchk, 1027);


    // 0  -  3  Segmentart "DBAZ"
    if (Misc.pfd_svchk_cmp(strarrayBuf, iIndex, Misc.m_bytearrayDBAZ, 0, 4) != 0)
      DUA_ADD_ERROR(svchk, 1002);
    iIndex += 4;                                                                  // relocate

    // 4  -  4  Abwesend
    int iJNFlag;
    if (strarrayBuf[iIndex] == 'J')
      iJNFlag = 1;
    else if (strarrayBuf[iIndex] == 'N')
      iJNFlag = 0;
    else
    {
      // -1 matches neither J nor N, so every later check that requires iJNFlag == 0 is skipped.
      iJNFlag = -1;
      DUA_ADD_ERROR(svchk, 1003);
    }
    iIndex++;                                                                     // relocate

    // 5  -  6  Art der Leistung
    int iArtLeistung;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 2))
    {
      // 0 lies outside every listed Art, so the Art-specific checks below do not fire.
      iArtLeistung = 0;
      DUA_ADD_ERROR(svchk, 1004);
    }
    else
    {
      iArtLeistung = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 2);
      if (!((iArtLeistung >= 40 && iArtLeistung <= 46) || (iArtLeistung >= 51 && iArtLeistung <= 54)))
        DUA_ADD_ERROR(svchk, 1005);
      else
      {
        // 46 erst ab Verarbeitung 01.06.2011 erlaubt
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601 && iArtLeistung == 46)
          DUA_ADD_ERROR(svchk, 1005);
        // 53 darf nicht gemeldet werden
        if (iArtLeistung == 53)
          DUA_ADD_ERROR(svchk, 1005);

        // inkonsistent zu qualifizierten Meldungen?
        if (iArtUebm == 8)
        {
          // This branch is reached only with values already in 40-46 or 51-54, so in effect it
          // rejects 51-54 for start 8.
          if (iArtLeistung < 40 || iArtLeistung > 46)
            DUA_ADD_ERROR(svchk, 1007);
          // 46 erst ab Verarbeitung 01.06.2011 erlaubt
          if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601 && iArtLeistung == 46)
            DUA_ADD_ERROR(svchk, 1007);
        }
        // The start-9 restriction applies only from processing date 20110601.
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601 && iArtUebm == 9 && iArtLeistung != 41 && iArtLeistung != 46)
          DUA_ADD_ERROR(svchk, 1008);
        if ((iArtUebm == 6 || iArtUebm == 7) && iArtLeistung != 51 && iArtLeistung != 52  && iArtLeistung != 54)
          DUA_ADD_ERROR(svchk, 1009);

        // bei 52 die Stellen 9 - 10 der SVNR pruefen
        if (iArtLeistung == 52 && strarraySVNR[0] != 0 && Misc.pfd_svchk_get_int(strarraySVNR, 9, 2) < 50)
          DUA_ADD_ERROR(svchk, 1006);
      }
    }
    iIndex += 2;                                                                    // relocate

    // 7  - 14  Krankheitszeitraum  von
    int iVon;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
    {
      // With von at 0, a valid bis never compares below it, so only the bis field's own errors can
      // appear.
      iVon = 0;
      DUA_ADD_ERROR(svchk, 1010);
    }
    else
    {
      iVon = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      if (iVon == -1)
        DUA_ADD_ERROR(svchk, 1012);
      else
      {
        // Dates are YYYYMMDD integers, so numeric order is calendar order; for example, 20030430 <
        // 20030501.
        if (iArtLeistung == 40 && iVon < 19920101)                                  // 01JAN1992
          DUA_ADD_ERROR(svchk, 1028);
        if (iArtLeistung == 42 && iVon < 20030501)                                  // 01MAY2003
          DUA_ADD_ERROR(svchk, 1013);
        if (iJNFlag == 0 && iArtLeistung == 44)
        {
          if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601)
          {
            // The error is raised when the birth date is later than von shifted back 16 years.
            // Read that way, the person was younger than the limit when the period began.
            if (Misc.pfd_svchk_sub_16years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
              DUA_ADD_ERROR(svchk, 1014);
          }
          // ab Verarbeitung 01.06.2011 gilt das 17. Lebensjahr
          else if (Misc.pfd_svchk_sub_17years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1014);
        }
        if (iArtLeistung == 45 && iVon < 20090101)                                  // 01JAN2009
          DUA_ADD_ERROR(svchk, 1011);
        if (iArtLeistung == 43 && iVon < 20001001)                                  // 01OKT2000
          DUA_ADD_ERROR(svchk, 1015);
        if (iArtLeistung == 42)
          if (Misc.pfd_svchk_sub_58years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1016);
        if (iArtLeistung == 43 && Misc.pfd_svchk_sub_14years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1017);
        if (iJNFlag == 0 && iArtLeistung == 54)
          if (Misc.pfd_svchk_sub_17years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1019);
        // seit 01JAN05 Pruefung zur Betriebsnummer
        if (iJNFlag == 0 && iVon > 20041231 &&
            (strarrayKennzahlen[0] != 0x30 || (strarrayKennzahlen[1] != 0x41 && strarrayKennzahlen[1] != 0x43)))
          DUA_ADD_ERROR(svchk, 1018);
        // 46 ab Verarbeitung 01.06.2011 erst ab 01.01.2011
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601 && iArtLeistung == 46 && iVon < 20110101) // 01JAN2011
          DUA_ADD_ERROR(svchk, 1021);
      }
    }
    iIndex += 8;                                                                    // relocate

    // 15 - 22  Krankheitszeitraum  bis
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
      DUA_ADD_ERROR(svchk, 1020);
    else
    {
      int iBis;
      iBis = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      // The branches are exclusive, so this block records at most one error for the bis date.
      if (iBis == -1)
        DUA_ADD_ERROR(svchk, 1022);
      else if (iBis < iVon)
        DUA_ADD_ERROR(svchk, 1023);
      else if (iArtLeistung != 54 && iJNFlag == 0 && iBis < 19990101)          // 01JAN1999
      {
        // Same-year test as in DBEZ: 19981231 gives 998. Because this is an else-if, periods
        // ending before 1999 skip the later month limits entirely.
        if ((iBis / 10000) % 1000 != (iVon / 10000) % 1000)           // YYYYMMDD
          DUA_ADD_ERROR(svchk, 1024);
      }
      // vor Verarbeitung 01.06.2014 hoechstens 3 Monate nach dem Verarbeitungsdatum
      else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140601)
      {
        if (iBis > Misc.pfd_svchk_add_3months_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
          DUA_ADD_ERROR(svchk, 1025);
      }
      // für 52 gelten 5 Monate
      else if (iArtLeistung == 52)
      {
        if (iBis > Misc.pfd_svchk_add_5months_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
          DUA_ADD_ERROR(svchk, 1026);
      }
      // für alle andern Arten gelten 3 Monate
      else if (iBis > Misc.pfd_svchk_add_3months_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
        DUA_ADD_ERROR(svchk, 1025);
    }

	return svchk.m_iErrorCount;
  }

  /**
   * Checks a DBEZ segment. It returns svchk's running error count together with the parsed Art der
   * Leistung for the caller.
   */
  static pfd_svchk_dua_dbez_return dua_dbez(
		  Misc.PFD_SVCHK svchk, /* in */  byte[] strarrayBuf, int iBufOffset, int iBufLen, int iArtUebm, /* in */  byte[] strarrayKennzahlen, Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, Misc.Return_pfd_svchk_svnr return_pfd_svchk_svnr, /* in */ int iBbnrKk) throws Misc.PfdMaxErrorException
  {
    int iJNFlag, iArtLeistung, iAndererTageFlag, iTarifart, iDaysA, iHECheck, iVTDiff;
    int iVon;

    int iIndex = iBufOffset;
    pfd_svchk_dua_dbez_return return_pfd_svchk_dua_dbez = new pfd_svchk_dua_dbez_return();

    // Uebergebene Laenge pruefen
    if (iBufLen < 13+28)
    {
      // Wenn Flag 1 gesetzt ist und die Länge mindestens 39 ist, nicht abbrechen
      if ((svchk.m_iFlags & 1) == 0)
      {
        // On an early return m_iArtLeistung stays at its default 0. It is only filled in at the
        // end.
        return_pfd_svchk_dua_dbez.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1081);
        return return_pfd_svchk_dua_dbez;
      }
      // With flag bit 1 set, 39 bytes are enough, so the two trailing flags at positions 39 and 40
      // may be absent. Without the flag, 41 bytes are required.
      if (iBufLen < 11+28)
      {
    	return_pfd_svchk_dua_dbez.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1081);
		return return_pfd_svchk_dua_dbez;
      }
    }

    // 0  -  3  Segmentart "DBEZ"
    if (Misc.pfd_svchk_cmp(strarrayBuf, iIndex, Misc.m_bytearrayDBEZ, 0, 4) != 0)
      DUA_ADD_ERROR(svchk, 1030);
    iIndex += 4;                                                                  // relocate
    // iBufLen is decremented alongside iIndex, so it always holds the bytes that remain. The
    // trailing-flag tests depend on this.
    iBufLen -= 4;

    // 4  -  4  Abwesend
    if (strarrayBuf[iIndex] == 'J')
      iJNFlag = 1;  // Ja
    else if (strarrayBuf[iIndex] == 'N')
      iJNFlag = 0;  // Nein
    else
    {
      iJNFlag = -1;  // nicht gesetzt
      DUA_ADD_ERROR(svchk, 1031);
    }
    iIndex++;                                                                     // relocate
    iBufLen--;

    // 5  -  6  Art der Leistung
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 2))
    {
      // -1 matches no Art value in the checks and switch below.
      iArtLeistung = -1;
      DUA_ADD_ERROR(svchk, 1032);
    }
    else
    {
      iArtLeistung = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 2);

      // The two lists differ only in 5, which is accepted from processing date 20160701. Above 46,
      // only 50 passes.
      if(return_pfd_svchk_get_verarbdate.m_iVerarbDate<20160701){
      if (iArtLeistung < 0 || iArtLeistung == 5 || iArtLeistung == 8 || iArtLeistung == 10 || iArtLeistung == 11 ||
          (iArtLeistung >= 14 && iArtLeistung <= 20) || iArtLeistung == 24 ||
          (iArtLeistung >= 34 && iArtLeistung <= 39) || (iArtLeistung != 50 && iArtLeistung > 46))
        DUA_ADD_ERROR(svchk, 1032);
      }else{  /* mit gueltigkeit ab/nach 1/7/2016 */
    	  if (iArtLeistung < 0  || iArtLeistung == 8 || iArtLeistung == 10 || iArtLeistung == 11 ||
    	          (iArtLeistung >= 14 && iArtLeistung <= 20) || iArtLeistung == 24 ||
    	          (iArtLeistung >= 34 && iArtLeistung <= 39) || (iArtLeistung != 50 && iArtLeistung > 46))
    	        DUA_ADD_ERROR(svchk, 1032);
      }
      // inkonsistent zu qualifizierten Meldungen ?
      if (iArtUebm != 7 && iArtUebm != 6)
      {
        if (iArtUebm == 12)
        {
          if (iArtLeistung != 12 && iArtLeistung != 13)
            DUA_ADD_ERROR(svchk, 1033);
        }
        else if (iArtUebm == 8)
        {
          if (iArtLeistung < 21 || iArtLeistung == 24 || iArtLeistung == 26 ||
              (iArtLeistung > 33 && iArtLeistung < 40) || (iArtLeistung > 46 && iArtLeistung != 50))
            DUA_ADD_ERROR(svchk, 1036);
        }
        else if (iArtUebm == 9)
        {
          if (iArtLeistung != 43 && iArtLeistung != 44)
            DUA_ADD_ERROR(svchk, 1037);
        }
        else if (iArtUebm == 20)
        {
          if (iArtLeistung != 26)
            DUA_ADD_ERROR(svchk, 1038);
        }
        else if (iArtUebm == 22)
        {
          if (iArtLeistung != 3 && iArtLeistung != 6 && iArtLeistung != 9)
            DUA_ADD_ERROR(svchk, 1039);
        }
      }
      else
      {
        if (iArtLeistung != 0 && iArtLeistung != 1 && iArtLeistung != 4 && iArtLeistung != 7)
          DUA_ADD_ERROR(svchk, 1034);
      }
      // ab Verarbeitung 01.07.2016 bei 10 nur noch 2 oder 5
      if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20160701 && iArtUebm == 10)
      {
        if (iArtLeistung != 2 && iArtLeistung != 5)
          DUA_ADD_ERROR(svchk, 1035);
      }
    }
    iIndex += 2;                                                                    // relocate
    iBufLen -= 2;

    // 7  -  8  Tarifart
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 2))
    {
      iTarifart = 0;
      DUA_ADD_ERROR(svchk, 1040);
    }
    else
    {
      iTarifart = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 2);
      if (iTarifart < 2 || iTarifart > 4)
        DUA_ADD_ERROR(svchk, 1041);
    }
    iIndex += 2;                                                                    // relocate
    iBufLen -= 2;

    // 9  - 16  Beschaeftigungszeitraum  von
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
    {
      iVon = 0;
      DUA_ADD_ERROR(svchk, 1045);
    }
    else
    {
      iVon = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      if (iVon == -1)
        DUA_ADD_ERROR(svchk, 1047);
      else
      {
        if (iTarifart == 4 && iVon < 20070101)                                      // 01JAN2007
          DUA_ADD_ERROR(svchk, 1046);
        if ((iArtLeistung == 27 || iArtLeistung == 28) && iVon < 19960501)          // 01MAY1996
          DUA_ADD_ERROR(svchk, 1049);
        if ((iArtLeistung == 43 || iArtLeistung == 44) && Misc.pfd_svchk_sub_15years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1050);
        if ((iArtLeistung == 43 || iArtLeistung == 44) && iVon < 20050101)           //  01JAN2005
          DUA_ADD_ERROR(svchk, 1052);
        if (iArtLeistung == 50 && iVon < 20030101)	                                 //  01JAN2003
          DUA_ADD_ERROR(svchk, 1053);
        if (iArtLeistung == 50 && Misc.pfd_svchk_sub_50years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1054);
        // seit 01JAN05 Pruefung zur Betriebsnummer
        if (iJNFlag == 0 && iVon > 20041231 &&
      		  (strarrayKennzahlen[0] != 0x30 || (strarrayKennzahlen[1] != 0x41 && strarrayKennzahlen[1] != 0x43)))
          DUA_ADD_ERROR(svchk, 1048);
        if (iArtLeistung == 46 && iVon < 20090101)  //  01JAN2009
          DUA_ADD_ERROR(svchk, 1043);
        if (iArtLeistung == 45 && iVon < 20100301)  //  01MAR2010
          DUA_ADD_ERROR(svchk, 1044);
        if (iArtLeistung == 12 || iArtLeistung == 13 || iArtLeistung == 30 || iArtLeistung == 31 || 
        	iArtLeistung == 32 || iArtLeistung == 33 || iArtLeistung == 42)
        {
          // 12 und 13 ab 01JAN2015, alle anderen ab 01JAN1998
          if (iArtLeistung == 12 || iArtLeistung == 13)
          {
            if (iVon < 20150101)                                                    // 01JAN2015
              DUA_ADD_ERROR(svchk, 1042);
          }
          else
          if (iVon < 19980101)                                                      // 01JAN1998
            DUA_ADD_ERROR(svchk, 1051);
        }
      }
    }
    iIndex += 8;                                                                    // relocate
    iBufLen -= 8;

    // 17 - 24  Beschaeftigungszeitraum  bis
    int iBis;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
    {
      iBis = 0;
      DUA_ADD_ERROR(svchk, 1055);
    }
    else
    {
      iBis = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      if (iBis == -1)
        DUA_ADD_ERROR(svchk, 1056);
      else
      {
        if (iBis < iVon)
          DUA_ADD_ERROR(svchk, 1057);
        // (YYYYMMDD / 10000) % 1000 keeps the last three year digits, so von and bis must fall in
        // the same calendar year. For example, 20151201 gives 15 and 20160131 gives 16, which is
        // error 1058.
        if ((iBis / 10000) % 1000 != (iVon / 10000) % 1000)      // YYYYMMDD
          DUA_ADD_ERROR(svchk, 1058);
        // hoechstens bis zum Ende des Monats nach dem Verarbeitungsdatum
        if (iBis > Misc.pfd_svchk_add_1month_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
		  DUA_ADD_ERROR(svchk, 1059);
        if (iBis > 20030331 && iArtLeistung == 42) // 31MAR2003
          DUA_ADD_ERROR(svchk, 1060);
        if ((iArtLeistung == 23 || iArtLeistung == 41) && iBis > 20041231)  //  31DEC2004
          DUA_ADD_ERROR(svchk, 1061);
        if (iArtLeistung == 50)
        {
          // vor Verarbeitung 01.06.2011 bis 31DEC2011, danach bis 31DEC2013
          if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601)
          {
            if (iBis > 20111231)
              DUA_ADD_ERROR(svchk, 1062);
          }
          else if (iBis > 20131231)
            DUA_ADD_ERROR(svchk, 1062);
        }
        // vor Verarbeitung 01.12.2011 Altersgrenze 65, danach 67
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20111201)
        {
          // This runs the opposite way to the von checks. Here the error is raised when the birth
          // date lies before bis minus 65 (or 67) years, meaning the age limit was reached within
          // the period.
          if ((iArtLeistung == 43 || iArtLeistung == 44) && Misc.pfd_svchk_sub_65years(iBis) > return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1063);
        }
        else if ((iArtLeistung == 43 || iArtLeistung == 44) && Misc.pfd_svchk_sub_67years(iBis) > return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1063);
      }
    }
    iIndex += 8;                                                                    // relocate
    iBufLen -= 8;

    // 25 - 25  Kennzeichen 'D', 'E' oder Leerzeichen
    char cDbflg = (char)(strarrayBuf[iIndex]);
    if (cDbflg != 'D' && cDbflg != 'E' && cDbflg != ' ')
      DUA_ADD_ERROR(svchk, 1064);
    else if (cDbflg == 'E' && iVon < 20020101)          // 01JAN2002
      DUA_ADD_ERROR(svchk, 1065);
    else if (cDbflg == 'D' && iVon >= 20020101)         // 01JAN2002
      DUA_ADD_ERROR(svchk, 1066);
    iIndex++;                                                                       // relocate
    iBufLen--;

    // 26 - 31  Beschaeftigungsentgelt
    int iBeschEntgelt;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 6))
    {
      iBeschEntgelt = 0;
      DUA_ADD_ERROR(svchk, 1067);
    }
    else
    {
      // The six digits are scaled by 100 and fit in an int, since 999999 * 100 = 99999900. For
      // example, "000205" becomes 20500, exactly the limit checked for 43/44 from 2007.
      iBeschEntgelt = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 6) * 100;
      // The checks form an else-if chain, so at most one Entgelt error is recorded. An Entgelt of
      // 0 is accepted only for 43 and 44.
      if (iBeschEntgelt == 0 && iArtLeistung != 43 && iArtLeistung != 44)
        DUA_ADD_ERROR(svchk, 1068);
      else if (iBeschEntgelt != 0 && cDbflg == ' ')
        DUA_ADD_ERROR(svchk, 1069);
      else if ((iArtLeistung == 43 || iArtLeistung == 44) && (iVon < 20061231) && (iBeschEntgelt > 40000))
        DUA_ADD_ERROR(svchk, 1071);
      else if ((iArtLeistung == 43 || iArtLeistung == 44) && (iVon >= 20070101) && (iBeschEntgelt > 20500))
        DUA_ADD_ERROR(svchk, 1072);
    }
    iIndex += 6;                                                                    // relocate
    iBufLen -= 6;

    // 32 - 38  Beihilfe.
    int iBeihilfe;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 7))
    {
      iBeihilfe = 0;
      DUA_ADD_ERROR(svchk, 1073);
    }
    else
    {
 	  // bei den folgenden Arten ist keine Beihilfe zulaessig
       iBeihilfe = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 7);
       // Art values not listed here, including -1 for a non-numeric field, skip the zero-Beihilfe
       // rule.
       switch (iArtLeistung)
       {
         case 2:
         case 3:
         case 6:
         case 9:
         case 21:
         case 22:
         case 23:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
         case 33:
         case 40:
         case 41:
         case 42:
         case 43:
         case 44:
         case 50:
        	 if (iBeihilfe != 0)
                DUA_ADD_ERROR(svchk, 1074);
        	 break;	 	
       }      
      if (iBeihilfe != 0 && cDbflg == ' ')
        DUA_ADD_ERROR(svchk, 1076);
    }
    iIndex += 7;                                                                    // relocate
    iBufLen -= 7;

    // 39 - 39  Tagegeldflag
    byte[] strarrayTgldflg;
    // iBufLen counts the bytes left after each field, so at this point it is below 1 only when the
    // buffer ended before the Tagegeldflag. That can happen only with flag bit 1 and 39 bytes; a
    // one-byte value from pfd_svchk_cpy is then tested instead of reading past the end.
    if (iBufLen < 1)
      strarrayTgldflg = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    else
      strarrayTgldflg = null;
    if ((strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'W' && (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'O')
      DUA_ADD_ERROR(svchk, 1077);
    else
    {
      // 25 AND 26
      if ((iArtLeistung == 25 || iArtLeistung == 26) && (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'O')
        DUA_ADD_ERROR(svchk, 1078);
      // 'O' erst ab 01JUL1990
      if (strarrayBuf[iIndex] == 'O' && iVon < 19900701 && iVon != -1)
        DUA_ADD_ERROR(svchk, 1083);
      // 23, 43 UND 44
      if ((iArtLeistung == 23 || iArtLeistung == 43 || iArtLeistung == 44) && (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'W')
        DUA_ADD_ERROR(svchk, 1079);

      // Entgelt und Beihilfe gegen die Zahltage des Zeitraums pruefen
      if (iBis != 0 && iBis != -1 && iVon != -1)
      {
        iAndererTageFlag = 0;
        iDaysA = comp_zahltage(iVon, iBis, iAndererTageFlag);
        if (iBeschEntgelt != 0)
        {
          // The year is taken as iBis / 10000; for example, 20160131 gives 2016.
          iHECheck = Misc.pfd_svchk_rvbbg(iBeschEntgelt, iDaysA, iBis / 10000, (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) == 'O',
          			(cDbflg == 'E'), 0, iBbnrKk, return_pfd_svchk_get_verarbdate.m_iVerarbDate);
          if (iHECheck != 0)
            DUA_ADD_ERROR(svchk, 1070);
        }
        // Beihilfebereich
        iVTDiff = Misc.pfd_svchk_rvbei(iBeihilfe, iDaysA, iBis / 10000, (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) == 'O', 
        					(cDbflg == 'E'));
        if (iVTDiff != 0)
          DUA_ADD_ERROR(svchk, 1075);
      }
    }
    iIndex++;                                                                       // relocate
    iBufLen--;

    // 40 - 40  Fehlgruppenflag
    byte[] strarrayFgflg;
    // Same substitution for the Fehlgruppenflag. With exactly 40 bytes, the Tagegeldflag still
    // comes from the buffer and only this flag is substituted.
    if (iBufLen < 1)
      strarrayFgflg = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    else
      strarrayFgflg = null;
    if ((strarrayFgflg == null ? strarrayBuf[iIndex] : strarrayFgflg[0]) != 'J' && (strarrayFgflg == null ? strarrayBuf[iIndex] : strarrayFgflg[0]) != 'N')
      DUA_ADD_ERROR(svchk, 1080);

    return_pfd_svchk_dua_dbez.m_iArtLeistung = iArtLeistung;
    return return_pfd_svchk_dua_dbez;
  }

/***************************************************************************
 * Aufgabe:   checkt Segment DSQU, liefert Fehleranzahl und ggf. Fehlertexte
 ***************************************************************************/
static public Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsqu(
  int iCharset, int iSVChkFlag,
  /* in */ byte[] strarrayBuf, int iVfmm,
  /* in */ byte[] strarrayVoszData, String strVerarbDatum)
{
  // A new svchk per call means the error count and texts start empty for each segment.
  Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
  Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

  return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSQU, 76);

  // A non-null result from the charset conversion ends the call with count 1 and that array as the
  // output, before any segment check runs.
  if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null)
  {
    return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
    return return_pfd_svchk_ds_ncsz;
  }

  svchk.m_iCharset = iCharset;
  svchk.m_iFlags = iSVChkFlag;

  try
  {
    return_pfd_svchk_ds_ncsz.m_iErrorCount = DuaCheck.dua_dsqu(svchk, strarrayBuf, return_pfd_svchk_ds_ncsz, iVfmm, strarrayVoszData, strVerarbDatum);
  }
  catch (Misc.PfdMaxErrorException e)
  {
    // Hitting the error maximum is reported as a count of 9. The error texts gathered so far are
    // still converted below.
    return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
  }

  //  bei Fehlern umwandeln
  if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
    return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);

  return return_pfd_svchk_ds_ncsz;
}

/** Checks for DUA
 */

    /**
     * Checks one DSQU record of 190 bytes plus any DBQD, DBQK, DBQV and DBFE sub-records that
     * follow it. Returns the error count, or 9 when a sub-check returned 9. Layout offsets: 0 id,
     * 4 blank, 9 number, 17 blank, 24 number, 32 blank, 39 count, 41 date/time, 61 block, 62 close
     * flag, 63 two digits, 65 blank, 170-172 patterns, 173 filler.
     */
    static int dua_dsqu(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDsqu, Misc.Return_pfd_svchk_ds_ncsz p_retData,
            int p_iVfmm, byte[] p_strarrayBasisDsqu, String p_pstrVerarb) throws Misc.PfdMaxErrorException
    {
        int iDataLength;
        int iRest;
        int i = 0;
        int iBbnr;
        int iBbnr2;
        int iDate;
        int iTime;
        int iBlockNr;
        int iAbschluss;
        int DBQD;
        int DBQK;
        int DBQV;
        byte[] pstrKundenref;
        byte[] pstrPatternD;
        byte[] pstrPatternK;
        byte[] pstrPatternV;
        byte[] pstrFueller;

        Misc.Return_pfd_svchk_get_verarbdate verarbdate_c = Misc.pfd_svchk_get_verarbdate(p_pstrVerarb);
        iDataLength = p_pstrarrayDsqu.length;

        // Only flag bit 1 lets a short record through. Even then it must reach offset 65, because
        // every field before the 105-byte blank block is read straight from the array.
        if (iDataLength != 190)
        {
            p_retData.m_iDataLength = 190;

            if (iDataLength < 190)
            {
                if ((p_svchk.m_iFlags & 1) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121); // Datensatz zu kurz
                }
                if (iDataLength < 65)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121); // Datensatz zu kurz
                }
            }
        }

        // remaining bytes; fields beyond the end of a short record are read padded
        iRest = iDataLength;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDsqu, i, Misc.m_bytearrayDSQU, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1084); // illegaler Datensatz
        }

        switch (p_iVfmm)
        {
        case 7:
        case 8:
        case 10:
        case 12:
        case 18:
        case 19:
        case 38:
        case 39:
        case 43:
            // nothing to do
            break;

        default:
            DUA_ADD_ERROR(p_svchk, 1085);
            break;
        }

        i += 4;
        iRest -= 4;
        if (!Misc.pfd_svchk_is_empty(p_pstrarrayDsqu, i, 5))
        {
            DUA_ADD_ERROR(p_svchk, 1086); // muss Blank sein
        }
        i += 5;
        iRest -= 5;

        // The same three-way check is used for the second number at offset 24. From the cut-off
        // processing date on, a value starting with 'A' goes through the special check instead of
        // the normal one.
        iBbnr = Misc.pfd_svchk_get_bbnr(p_pstrarrayDsqu, i, 8);
        if (iBbnr == -1)
        {
            iBbnr = 0;

            DUA_ADD_ERROR(p_svchk, 1087);
        }
        else if ((verarbdate_c.m_iVerarbDate >= 20180101) && (p_pstrarrayDsqu[i] == 'A'))
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnr, 0) != 0)
            {
                iBbnr = 0;

                DUA_ADD_ERROR(p_svchk, 1087);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnr, 2L, 0) != 0)
        {
            iBbnr = 0;

            DUA_ADD_ERROR(p_svchk, 1087);
        }
        else
        {
            // Flag bit 4 selects the second expected value for the same record type.
            if ((p_iVfmm == 38) || (p_iVfmm == 39) || (p_iVfmm == 43))
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr != 99300410)
                    {
                        DUA_ADD_ERROR(p_svchk, 1089);
                    }
                }
                else
                {
                    if (iBbnr != 66667777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1089);
                    }
                }
            }
            else if (p_iVfmm == 8)
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr != 99300330)
                    {
                        DUA_ADD_ERROR(p_svchk, 1090);
                    }
                }
                else
                {
                    if (iBbnr != 76641777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1090);
                    }
                }
            }
            else if (p_iVfmm == 10)
            {
                if (iBbnr != 32349289)
                {
                    DUA_ADD_ERROR(p_svchk, 1090);
                }
            }
            else if (p_iVfmm == 11)
            {
                if (iBbnr != 38065304)
                {
                    DUA_ADD_ERROR(p_svchk, 1090);
                }
            }
        }

        i += 8;
        iRest -= 8;
        if (!Misc.pfd_svchk_is_empty(p_pstrarrayDsqu, i, 7))
        {
            DUA_ADD_ERROR(p_svchk, 1087);
        }
        i += 7;
        iRest -= 7;

        iBbnr2 = Misc.pfd_svchk_get_bbnr(p_pstrarrayDsqu, i, 8);
        if (iBbnr2 == -1)
        {
            DUA_ADD_ERROR(p_svchk, 1091);
        }
        else if ((verarbdate_c.m_iVerarbDate >= 20180101) && (p_pstrarrayDsqu[i] == 'A'))
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnr2, 0) != 0)
            {
                DUA_ADD_ERROR(p_svchk, 1091);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnr2, 2L, 0) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1091);
        }
        else
        {
            if ((p_iVfmm == 7) || (p_iVfmm == 12))
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr2 != 99300410)
                    {
                        DUA_ADD_ERROR(p_svchk, 1092);
                    }
                }
                else
                {
                    if (iBbnr2 != 66667777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1092);
                    }
                }
            }
            else if (p_iVfmm == 41)
            {
                if (iBbnr2 != 32349289)
                {
                    DUA_ADD_ERROR(p_svchk, 1094);
                }
            }
            else if (p_iVfmm == 42)
            {
                if (iBbnr2 != 38065304)
                {
                    DUA_ADD_ERROR(p_svchk, 1094);
                }
            }
            else if (p_iVfmm == 39)
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr2 != 99300330)
                    {
                        DUA_ADD_ERROR(p_svchk, 1094);
                    }
                }
                else
                {
                    if (iBbnr2 != 76641777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1094);
                    }
                }
            }
        }

        i += 8;
        iRest -= 8;
        if (!Misc.pfd_svchk_is_empty(p_pstrarrayDsqu, i, 7))
        {
            DUA_ADD_ERROR(p_svchk, 1091);
        }
        i += 7;
        iRest -= 7;

        // Anzahl (muss "01" sein)
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 2))
        {
            DUA_ADD_ERROR(p_svchk, 1095);
        }
        else if (Misc.pfd_svchk_get_int(p_pstrarrayDsqu, i, 2) != 1)
        {
            DUA_ADD_ERROR(p_svchk, 1096);
        }
        i += 2;
        iRest -= 2;

        // If any of the 20 bytes is not a digit, the date and time checks are skipped and the
        // whole block is passed over.
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 20))
        {
            i += 20;
            iRest -= 20;
            DUA_ADD_ERROR(p_svchk, 1097); // muss Nummer sein
        }
        else
        {
            // Datum
            iDate = Misc.pfd_svchk_get_date(p_pstrarrayDsqu, i, 1);
            if (iDate == -1)
            {
                DUA_ADD_ERROR(p_svchk, 1098); // illegales Datum
            }
            else if ((verarbdate_c.m_iVerarbDate != -1) && (iDate > verarbdate_c.m_iVerarbDate))
            {
                DUA_ADD_ERROR(p_svchk, 1099); // zukünftiges Datum
            }
            i += 8;
            iRest -= 8;

            // Zeit
            iTime = Misc.pfd_svchk_get_time(p_pstrarrayDsqu, i);
            if (iTime == -1)
            {
                DUA_ADD_ERROR(p_svchk, 1100); // illegale Zeit
            }
            else if ((verarbdate_c.m_iVerarbDate != -1)
                    && (verarbdate_c.m_iVerarbTime != -1)
                    && (iDate == verarbdate_c.m_iVerarbDate)
                    && (iTime >= verarbdate_c.m_iVerarbTime))
            {
                DUA_ADD_ERROR(p_svchk, 1101); // zukünftige Zeit
            }
            i += 6;
            iRest -= 6;

            // The last 6 bytes of the 20-digit block are only required to be digits.
            i += 6;
            iRest -= 6;
        }

        // Blocknr.
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 1))
        {
            iBlockNr = 0;
            DUA_ADD_ERROR(p_svchk, 1103); // illegale Blocknummer (muss Nummer sein)
        }
        else
        {
            iBlockNr = p_pstrarrayDsqu[i] - '0';
            if ((iBlockNr != 1) && (iBlockNr != 0))
            {
                DUA_ADD_ERROR(p_svchk, 1104); // illegale Blocknummer (muss 0 oder 1 sein)
            }
        }
        i++;
        iRest--;

        // Abschlussknz.
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 1))
        {
            DUA_ADD_ERROR(p_svchk, 1105); // illegales Abschlusskennzeichen (muss Nummer sein)
            iAbschluss = 0;
        }
        else
        {
            iAbschluss = p_pstrarrayDsqu[i] - '0';

            // With block 0 the close flag must be 0. Otherwise it must be 1-9 and gives the number
            // of DBFE sub-records expected below.
            if (iBlockNr == 0)
            {
                if (iAbschluss != 0)
                {
                    DUA_ADD_ERROR(p_svchk, 1106); // illegales Abschlusskennzeichen (muss 0 sein)
                }
            }
            else if (iAbschluss == 0)
            {
                DUA_ADD_ERROR(p_svchk, 1107); // illegales Abschlusskennzeichen (muss 1 bis 9 sein)
            }
        }
        i++;
        iRest--;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 2))
        {
            DUA_ADD_ERROR(p_svchk, 1109); // muss 2-stellige Nummer sein
        }
        i += 2;
        iRest -= 2;

        // empty
        if (iRest < 105)
        {
            pstrKundenref = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 105);
        }
        else
        {
            pstrKundenref = null;
        }
        if (!Misc.pfd_svchk_is_empty(pstrKundenref == null ? p_pstrarrayDsqu : pstrKundenref,
                pstrKundenref == null ? i : 0, 105))
        {
            DUA_ADD_ERROR(p_svchk, 1110); // muss Blank sein
        }
        i += 105;
        iRest -= 105;

        // Pattern
        if (iRest < 1)
        {
            pstrPatternD = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 1);
        }
        else
        {
            pstrPatternD = null;
        }
        if ((pstrPatternD == null ? p_pstrarrayDsqu[i] : pstrPatternD[0]) == 'N')
        {
            DBQD = 0;
        }
        else if ((pstrPatternD == null ? p_pstrarrayDsqu[i] : pstrPatternD[0]) == 'J')
        {
            DBQD = 1;
        }
        else
        {
            DUA_ADD_ERROR(p_svchk, 1111); // illegaler Wert für DBQD-Pattern; muss N oder J sein
            DBQD = 0;
        }
        // Record types 10-12 require a DBQD sub-record.
        switch (p_iVfmm)
        {
        case 10:
        case 11:
        case 12:
            if ((pstrPatternD == null ? p_pstrarrayDsqu[i] : pstrPatternD[0]) != 'J')
            {
                DUA_ADD_ERROR(p_svchk, 1113); // DBQD-Pattern muss J sein
            }
            break;

        default:
            break;
        }
        i++;
        iRest--;
        if (iRest < 1)
        {
            pstrPatternK = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 1);
        }
        else
        {
            pstrPatternK = null;
        }
        if ((pstrPatternK == null ? p_pstrarrayDsqu[i] : pstrPatternK[0]) == 'N')
        {
            DBQK = 0;
        }
        else if ((pstrPatternK == null ? p_pstrarrayDsqu[i] : pstrPatternK[0]) == 'J')
        {
            DBQK = 1;
        }
        else
        {
            DUA_ADD_ERROR(p_svchk, 1114); // illegaler Wert für DBQK-Pattern; muss N oder J sein
            DBQK = 0;
        }
        i++;
        iRest--;
        if (iRest < 1)
        {
            pstrPatternV = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 1);
        }
        else
        {
            pstrPatternV = null;
        }
        if ((pstrPatternV == null ? p_pstrarrayDsqu[i] : pstrPatternV[0]) == 'N')
        {
            DBQV = 0;
        }
        else if ((pstrPatternV == null ? p_pstrarrayDsqu[i] : pstrPatternV[0]) == 'J')
        {
            DBQV = 1;
        }
        else
        {
            DUA_ADD_ERROR(p_svchk, 1116); // illegaler Wert für DBQV-Pattern; muss N oder J sein
            DBQV = 0;
        }

        // At least one of the three patterns must be 'J'.
        if ((DBQD == 0) && (DBQV != 1) && (DBQK != 1))
        {
            DUA_ADD_ERROR(p_svchk, 1118); // DBQD, DBQK oder DBQV Pattern muss gesetzt sein
        }

        // For these record types only DBQD may be 'J'.
        switch (p_iVfmm)
        {
        case 8:
        case 10:
        case 11:
        case 12:
            if ((DBQV == 0) && (DBQK == 0))
            {
                break;
            }
            DUA_ADD_ERROR(p_svchk, 1119); // DBQK oder DBQV Pattern muss N sein
            break;

        default:
            break;
        }
        i++;
        iRest--;

        if (iRest < 17)
        {
            pstrFueller = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 17);
        }
        else
        {
            pstrFueller = null;
        }
        if (!Misc.pfd_svchk_is_empty(pstrFueller == null ? p_pstrarrayDsqu : pstrFueller,
                pstrFueller == null ? i : 0, 17))
        {
            DUA_ADD_ERROR(p_svchk, 1120); // illegales Fuellsegment (muss Blank sein)
        }
        i += 17;

        // Block 1 ends the check after the base record, and no sub-records are examined.
        if (iBlockNr == 1)
        {
            return p_svchk.m_iErrorCount;
        }

        // A short record cannot carry sub-records, so it passes only when all three patterns are
        // 'N'.
        if (iDataLength < 190)
        {
            if ((DBQD == 0) && (DBQK == 0) && (DBQV == 0))
            {
                ; // only DBFE
            }
            else
            {
                return Misc.pfd_svchk_add_error(p_svchk, 1121);
            }
        }
        else
        {
            // From here iDataLength counts the bytes after the 190-byte base record.
            iDataLength -= 190;

            // The sub-records must follow in the order DBQD, DBQK, DBQV, each 63 bytes long.
            // Example: a 253-byte record with only DBQD 'J' and block 0 leaves 0 bytes after DBQD
            // and no DBFE.
            if (DBQD == 1)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBQD, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1112); // kein gültiger DBQD-Satz
                }
                // 9 is passed up unchanged.
                if (dua_dbqd(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                {
                    return 9;
                }
                i += 63;
                iDataLength -= 63;

                p_retData.m_iDataLength += 63;
            }
            if (DBQK == 1)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBQK, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1115); // kein gültiger DBQK-Satz
                }
                if (dua_dbqk(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                {
                    return 9;
                }
                i += 63;
                iDataLength -= 63;

                p_retData.m_iDataLength += 63;
            }
            if (DBQV == 1)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBQV, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1117); // kein gültiger DBQV-Satz
                }
                if (dua_dbqv(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                {
                    return 9;
                }
                i += 63;
                iDataLength -= 63;

                p_retData.m_iDataLength += 63;
            }

            // One 76-byte DBFE per count in the close flag. Example: close flag 2 with no DBQx
            // needs 190 + 152 = 342 bytes.
            if (iBlockNr > 0)
            {
                while (iAbschluss > 0)
                {
                    if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                    {
                        return Misc.pfd_svchk_add_error(p_svchk, 1121); // keine gültige Anzahl von DBFE-Sätzen
                    }
                    if (dua_dbfe(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                    {
                        return 9;
                    }
                    i += 76;
                    iDataLength -= 76;

                    p_retData.m_iDataLength += 76;

                    iAbschluss--;
                }
            }
            else
            {
                // With block 0 a following DBFE is an error.
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_pstrarrayDsqu, i, iDataLength) != 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121); // keine gültige Anzahl von DBFE-Sätzen
                }
            }
            // Leftover bytes are accepted only with flag bit 2, and then only if every one is a
            // blank.
            if (iDataLength > 0)
            {
                if ((p_svchk.m_iFlags & 2) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121);
                }

                // trailing bytes must be blank
                while (iDataLength > 0)
                {
                    if (p_pstrarrayDsqu[i] != ' ')
                    {
                        return Misc.pfd_svchk_add_error(p_svchk, 1121);
                    }
                    iDataLength--;
                    i++;
                }
            }
        }

        return p_svchk.m_iErrorCount;
    }

    /**
     * Checks a 63-byte DBQD sub-record at p_iData: 4-byte id, 5-byte tag, then numeric fields of
     * 8, 8, 6, 8, 8, 8 and 8 digits.
     */
    static int dua_dbqd(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDbqx, int p_iData, int p_iDataLength)
            throws Misc.PfdMaxErrorException
    {
        int i;

        // The length check comes first, so all later reads stay within the 63 bytes.
        if (p_iDataLength < 63)
        {
            return Misc.pfd_svchk_add_error(p_svchk, 1123); // illegaler Datensatz
        }

        i = p_iData;
        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDBQD, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1122); // illegale Datensatzkennung
        }
        i += 4;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDEUEV, 0, 5) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1124); // illegale Kennung
        }
        i += 5;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1125);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1126);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 6))
        {
            DUA_ADD_ERROR(p_svchk, 1127);
        }
        i += 6;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1129);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1130);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1131);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1132);
        }

        return p_svchk.m_iErrorCount;
    }


    /**
     * Checks a 63-byte DBQK sub-record at p_iData with the same field widths as DBQD.
     */
    static int dua_dbqk(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDbqx, int p_iData, int p_iDataLength)
            throws Misc.PfdMaxErrorException
    {
        int i;

        if (p_iDataLength < 63)
        {
            return Misc.pfd_svchk_add_error(p_svchk, 1134); // illegaler Datensatz
        }

        i = p_iData;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDBQK, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1133); // illegale Datensatzkennung
        }
        i += 4;
        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayKVDR, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1135); // illegale Kennung
        }
        i += 5;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1136);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1137);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 6))
        {
            DUA_ADD_ERROR(p_svchk, 1138);
        }
        i += 6;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1140);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1141);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1142);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1143);
        }

        return p_svchk.m_iErrorCount;
    }


    /**
     * Checks a 63-byte DBQV sub-record at p_iData with the same field widths as DBQD.
     */
    static int dua_dbqv(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDbqx, int p_iData, int p_iDataLength)
            throws Misc.PfdMaxErrorException
    {
        int i;

        if (p_iDataLength < 63)
        {
            return Misc.pfd_svchk_add_error(p_svchk, 1145); // illegaler Datensatz
        }

        i = p_iData;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDBQV, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1144); // illegale Datensatzkennung
        }
        i += 4;
        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayKVNR, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1146); // illegale Kennung
        }
        i += 5;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1147);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1148);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 6))
        {
            DUA_ADD_ERROR(p_svchk, 1149);
        }
        i += 6;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1151);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1152);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1153);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1154);
        }

        return p_svchk.m_iErrorCount;
    }

    /**
     * Public entry that builds a fresh check state from the encoding and flags. Returns the error
     * count, plus the error text when there are errors.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsbd(int p_iCharacterEncoding, int p_wFlags,
                                                                   byte[] p_pstrarrayDsbd, int p_iVfmm, byte[] p_strarrayVoszData,
                                                                   String p_pstrVerarb)
    {
        Misc.PFD_SVCHK p_svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

        ret.m_strarrayDbfe = Misc.pfd_svchk_charset(p_iCharacterEncoding,
                Misc.m_bytearrayDSBD,
                76);
        // A non-null result from the charset lookup ends the call at once, with error count 1 and
        // that result as the text.
        if (ret.m_strarrayDbfe != null)
        {
            ret.m_iErrorCount = 1;
            return ret;
        }

        p_svchk.m_iCharset = p_iCharacterEncoding;
        p_svchk.m_iFlags = p_wFlags;

        try
        {
            ret.m_iErrorCount = dua_dsbd(p_svchk,
                    p_pstrarrayDsbd,
                    ret,
                    p_iVfmm,
                    p_strarrayVoszData,
                    p_pstrVerarb);
        }
        catch (Misc.PfdMaxErrorException e)
        {
            // When the error limit exception is caught, the count is set to 9, the same value the
            // sub-checks pass up.
            ret.m_iErrorCount = 9;
        }

        // The text field is overwritten with the formatted errors, using a width of 76.
        if (ret.m_iErrorCount != 0)
        {
            ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(p_svchk,
                    DuaError.m_strPfdSvchkDuaError,
                    76);
        }

        return ret;
    }

/**
 * Checks one DSBD record, made of fixed-width fields at fixed offsets, followed by its dependent
 * records.
 */

	/**
	 * DSBD Service disponiert
	 *
	 * Prüft den DSBD-Satz sowie die abhängigen Sätze DBKA, DBPA, DBTN und DBFE.
	 *
	 * @param svchk Objekt vom Typ PFD_SVCHK, das die Prüfparameter und Zwischenergebnisse aufnimmt
	 * @param buffer byte[], enthält die zu prüfenden Daten
	 * @param outputparms Objekt vom Typ Return_pfd_svchk_ds_ncsz, das die Datenlänge erhält
	 * @param dsbd_service die Kennziffer des Service
	 * @param refDBFE der Referenzdatensatz (darf null sein)
	 * @param dsbd_verarbdat Verarbeitungsdatum als Zeichenkette
	 *
	 * @return int Anzahl der Fehler, Ergebnis von pfd_svchk_add_error oder 9 bei Abbruch
	 *
	 */
	static int dua_dsbd(final Misc.PFD_SVCHK svchk,byte[] buffer, final Misc.Return_pfd_svchk_ds_ncsz outputparms, final int dsbd_service,final byte[] refDBFE, final String dsbd_verarbdat) throws Misc.PfdMaxErrorException {

		// Processing dates are compared as yyyymmdd integers. The value -1 is treated as unknown
		// only at the date check further down. Everywhere else it compares as earlier than any
		// date, so only version 1 passes.
		Misc.Return_pfd_svchk_get_verarbdate verarbdate = Misc.pfd_svchk_get_verarbdate(dsbd_verarbdat);

		int data_length=buffer.length;
		int data_offset=0;

		byte[] charbuf;

		int decoded;


		/* SVCHK - Prüfung */

		/* 1. Prüfung auf festgelegte Zeichenanzahl */
		if (data_length != 541) {
			// The reported length starts at the fixed 541 bytes, and each dependent record found
			// below adds its size.
			outputparms.m_iDataLength=541;
			if (data_length < 541) {
				// Short input is accepted only when bit 1 of m_iFlags is set, and even then only
				// from 105 bytes on. Otherwise checking stops here. The fields are then read from
				// a copy padded with blanks to 541 bytes.
				if ((svchk.m_iFlags & 1)==0) {
					/* Eingabedaten enthalten weniger Zeichen wie gefordert */
					return Misc.pfd_svchk_add_error(svchk,1243);
				}

				if (data_length < 105) {
					/* Eingabedaten enthalten weniger Zeichen wie gefordert */
					return Misc.pfd_svchk_add_error(svchk,1243);
				}
				buffer = Misc.pfd_svchk_cpy(buffer,0,data_length,541);
			}
		}

		// A wrong record tag is recorded, but checking continues.
		if (Misc.pfd_svchk_cmp(buffer,data_offset,Misc.m_bytearrayDSBD,0,4)!=0) {
			DUA_ADD_ERROR(svchk,1247);
		}

		/* Zulässige Service-Kennziffern */
		switch (dsbd_service) {
		case 3:
		case 4:
		case 6:
		case 7:
		case 38:
		case 39:
			break;
		default: DUA_ADD_ERROR(svchk,1155);
		break;
		}

		data_offset=data_offset+4;
		data_length=data_length-4;
		/* 4. Prüfung BTR */
		int type_btr; /*
		 * 0: unbekannt o. Fehler
		 * 1: AG
		 * 2: KS
		 * 3: KV
		 * 4: RV
		 */

		if (Misc.pfd_svchk_cmp(buffer,data_offset,Misc.m_bytearrayBTR,0,3)!=0) {
			// On a wrong prefix all 5 bytes are skipped. The other branch also advances 3+2, so
			// the following fields stay aligned and data_length is reduced only once below.
			data_offset=data_offset+5;
			type_btr=0;
			DUA_ADD_ERROR(svchk,1248);
		} else {
			data_offset=data_offset+3;
			if (buffer[data_offset]=='A' && buffer[data_offset +1]=='G') {
				type_btr=1;
			} else if (buffer[data_offset]=='K' && buffer[data_offset +1]=='S') {
				type_btr=2;
			} else if (buffer[data_offset]=='K' && buffer[data_offset +1]=='V') {
				type_btr=3;
			} else if (buffer[data_offset]=='R' && buffer[data_offset +1]=='V') {
				type_btr=4;
			} else {
				DUA_ADD_ERROR(svchk,1248);
				type_btr=0;
			}
			data_offset=data_offset+2;
		}
		data_length=data_length-5;

		/* 5. Prüfung VUBB */
		/* 5.1 Prüfung Länge und Füller */
		if ( ( (decoded=Misc.pfd_svchk_get_bbnr(buffer, data_offset, 8)) ) == -1) {
			/* Fehlerhafte Länge, evtl. Satzteil nicht ausgefüllt */
			DUA_ADD_ERROR(svchk,1156);
		} else {
			/* 5.2 Prüfung BB Nr. */
			if (verarbdate.m_iVerarbDate >= 20180101 && buffer[data_offset]=='A') 	{
				// From processing date 20180101, a number starting with 'A' goes through
				// pfd_svchk_special_betrnr and fails with 1157. Every other number uses
				// pfd_svchk_betrnr and fails with 1156.
				if (Misc.pfd_svchk_special_betrnr(decoded, 0) != 0) {
					/* Fehlerhafte BB-Nr. */
					DUA_ADD_ERROR(svchk,1157);}
			}
			else {
				if (Misc.pfd_svchk_betrnr(decoded, 2L, 0) != 0) {
					/* Fehlerhafte BB-Nr. */
					DUA_ADD_ERROR(svchk,1156);}
			}

			/* 5.3 Vergleich VUBB mit dem Referenzdatensatz */
			if (refDBFE != null && Misc.pfd_svchk_cmp(refDBFE,5,buffer,data_offset,15)!=0) {
				// The 15 compared bytes cover the 8-byte number and its 7-byte filler. The
				// comparison runs only when the number itself decoded.
				DUA_ADD_ERROR(svchk,1249);
			}

		}
		// The offset advances 8 bytes whether or not the number decoded. The 7-byte filler must be
		// blank.
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer,data_offset,7)) {
			DUA_ADD_ERROR(svchk,1156);
		}
		data_offset=data_offset+7;
		data_length=data_length-15;

		/* 6. Prüfung PFLIALE */
		/* 6.1 Prüfung Länge und Füller */
		if ( ( (decoded=Misc.pfd_svchk_get_bbnr(buffer, data_offset, 8)) ) == -1) {
			/* Fehlerhafte Länge, evtl. Satzteil nicht ausgefüllt */
			DUA_ADD_ERROR(svchk,1158);
		} else {
			/* 6.2 Prüfung Pflialen-Nr. */
			if (verarbdate.m_iVerarbDate >= 20180101 && buffer[data_offset]=='A') 	{
				if (Misc.pfd_svchk_special_betrnr(decoded, 0) != 0) {
					/* Fehlerhafte Pflialen-Nr. */
					DUA_ADD_ERROR(svchk,1159);}
			}
			else {
				if (Misc.pfd_svchk_betrnr(decoded, 2L, 0) != 0) {
					/* Fehlerhafte Pflialen-Nr. */
					DUA_ADD_ERROR(svchk,1158);}
			}
		}
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer,data_offset,7)) {
			DUA_ADD_ERROR(svchk,1158);
		}
		data_offset=data_offset+7;
		data_length=data_length-15;

		/* 7. Prüfung MAN Version, gültige ID: '01', '02','03' */
		/* 7.1 Prüfung  auf numerisch  */
		int man_version;
		if (!Misc.pfd_svchk_is_num(buffer, data_offset,2)) {
			/* Es sind keine Ziffern */
			return Misc.pfd_svchk_add_error(svchk,1160);
		} else {
			// Each version is valid only within a window of processing dates (yyyymmdd). Version 1
			// is valid before 20180331, version 2 from 20180101 up to before 20191001, and version
			// 3 from 20190701. For example, 20190815 admits both 2 and 3. Checking returns early
			// here because every later field layout depends on the version.
			man_version = Misc.pfd_svchk_get_int(buffer, data_offset, 2);
			switch(man_version) {
			case 1: 
				if (verarbdate.m_iVerarbDate >= 20180331) { /*(MAN 1.0) darf nur bis 30.03.2018 verarbeitet werden */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				break;
			case 2: 
				if (verarbdate.m_iVerarbDate < 20180101) {      /*(MAN 2.0) nicht vor 01.01.2018 */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				if (verarbdate.m_iVerarbDate >= 20191001) {      /*(MAN 2.0) darf nur bis 30.09.2019 verarbeitet werden */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				break;
			case 3:
				if (verarbdate.m_iVerarbDate < 20190701) 	{    /*(MAN 3.0) nicht vor 01.07.2019 */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				break;
			default:
				/* Fehlerhafte Version */
				return Misc.pfd_svchk_add_error(svchk,1161);
			}
		}
		data_offset=data_offset+2;
		data_length=data_length-2;

		/* 8. Prüfung Datum und Uhrzeit */

		if (!Misc.pfd_svchk_is_num(buffer, data_offset,20)) {
			// Both branches advance 20 bytes: 8 for the date, 6 for the time and 6 unchecked.
			data_offset= data_offset+20;

			DUA_ADD_ERROR(svchk,1162);
		}
		else {
			decoded = Misc.pfd_svchk_get_date(buffer,data_offset,1);
			if (decoded == -1) {
				DUA_ADD_ERROR(svchk,1163);
			} else {
				if (verarbdate.m_iVerarbDate != -1   &&    decoded > verarbdate.m_iVerarbDate) { /* Datum liegt nach dem Verarbeitungsdatum */
					DUA_ADD_ERROR(svchk,1164);
				}
			}
			data_offset=data_offset+8;
			if (Misc.pfd_svchk_get_time(buffer,data_offset)== -1) {
				DUA_ADD_ERROR(svchk,1165);
			}
			data_offset=data_offset+6;

			/* die folgenden 6 Zeichen werden nicht geprüft */

			data_offset=data_offset+6;
		}

		/* 8.1.1 Prüfung Kennzeichen weiterer DBFE-Sätze */
		data_length=data_length-20;
		int flag_dbat_exist=0;
		int anzahl_dbat=0;

		if (!Misc.pfd_svchk_is_num(buffer, data_offset,1)) {

			/*Feld nicht numerisch (Fehler) */
			DUA_ADD_ERROR(svchk,1166);

		} else {
			// The digit is converted without a range limit. An invalid value such as 5 stays in
			// flag_dbat_exist and counts as set, both in the count check and in the DBFE loop
			// below.
			flag_dbat_exist = buffer[data_offset] - '0';
			if (flag_dbat_exist != 0 && flag_dbat_exist != 1) {
				/*Fehlerhafter Wert */
				DUA_ADD_ERROR(svchk,1167);
			} else if (dsbd_service == 3 && flag_dbat_exist == 1) {
				DUA_ADD_ERROR(svchk,1252);
			}
		}

		data_offset=data_offset+1;
		data_length=data_length-1;

		/*(Anzahl weiterer DBFE-Sätze) */
		if (!Misc.pfd_svchk_is_num(buffer, data_offset,1)) {

			/*Feld nicht numerisch (Fehler) */
			DUA_ADD_ERROR(svchk,1168);
			anzahl_dbat=0;
		} else {
			anzahl_dbat = buffer[data_offset] - '0';
			if (flag_dbat_exist == 0) {
				if (anzahl_dbat != 0) {
					/*Fehler: Flag_dbat_exist = 0, aber Wert ist != 0 */
					DUA_ADD_ERROR(svchk,1169);
				}
			} else if (anzahl_dbat == 0) {
				/*Fehler: Flag_dbat_exist gesetzt, aber Anzahl ist 0 */
				DUA_ADD_ERROR(svchk,1253);
			}
		}
		data_offset=data_offset+1;
		data_length=data_length-1;

		// Unlike VUBB and PFLIALE, this number has no 'A' form. It goes through pfd_svchk_get_int
		// and pfd_svchk_betrnr only.
		decoded = Misc.pfd_svchk_get_int(buffer, data_offset, 8);
		if ( (decoded == -1)    ||     (Misc.pfd_svchk_betrnr(decoded, 2L, 0) != 0)) {  /* Fehlerhafte Länge,  bzw. fehlerhafte Nummer */
			DUA_ADD_ERROR(svchk,1170);
		}
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer, data_offset,7)) { /* Füller nicht leer */
			DUA_ADD_ERROR(svchk,1170);
		}
		data_offset=data_offset+7;
		data_length=data_length-15;

		/* 8.2 Prüfungen abhängig von der Version */

		if (man_version < 3) {

			// Before version 3 these 11 bytes must be blank. From version 3 they hold an 8-byte
			// date plus 3 blank bytes. Both paths consume 11 bytes.
			if (!Misc.pfd_svchk_is_empty(buffer, data_offset,11)) {
				DUA_ADD_ERROR(svchk,1174);
			}
			data_offset=data_offset+11;
			data_length=data_length-11;

		} else {
			/* 8.2.2 Prüfungen abhängig von TYP_BTR */

			decoded = Misc.pfd_svchk_get_date2(buffer, data_offset,1);
			// A result of 0 is required for KS and rejected for AG. KV, RV and an unknown type
			// accept either.
			if (decoded == -1) { /* Fehlerhafte  Belegung */
				DUA_ADD_ERROR(svchk,1171);
			} else if (type_btr==1) {
				if (decoded == 0) {
					DUA_ADD_ERROR(svchk,1172);
				}
			} else if (type_btr==2) {
				if (decoded != 0) {
					DUA_ADD_ERROR(svchk,1173);
				}
			}
			data_offset=data_offset+8;
			data_length=data_length-8;
			if (!Misc.pfd_svchk_is_empty(buffer, data_offset,3)) {
				DUA_ADD_ERROR(svchk,1174);
			}
			data_offset=data_offset+3;
			data_length=data_length-3;

		}

		/* 8.3 Hauptfiliale: leer oder gültige Nummer */
		if (  !Misc.pfd_svchk_is_empty(buffer, data_offset,8) &&
				(Misc.pfd_svchk_betrnr(Misc.pfd_svchk_get_int(buffer, data_offset,8), 2L, 0) != 0) ) {
			DUA_ADD_ERROR(svchk,1175);
		}
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer, data_offset,7)) { /* Füller nicht leer, fehlerhafte Belegung */
			DUA_ADD_ERROR(svchk,1175);
		}data_offset=data_offset+7;
		data_length=data_length-15;

		/* 8.4 Auftragsart */

		if (man_version < 3) {
			if (Misc.pfd_svchk_is_num(buffer, data_offset,2)) { /*Es sind Ziffern i.O. */
				decoded = Misc.pfd_svchk_get_int(buffer, data_offset, 2);
				// Before 20120601 only 1 and 2 are valid, and 2 only for KS. Later, 3 is valid
				// only for KV, 1 and 2 are rejected for AG, KV and RV, and 11 to 18 are rejected
				// for KS.
				if (verarbdate.m_iVerarbDate < 20120601) {
					/* es gelten nur die Werte 1 und 2 */
					if ( decoded != 1 && decoded != 2 ) {
						DUA_ADD_ERROR(svchk,1178);
					} else if ( type_btr != 2 && decoded == 2 ) {
						DUA_ADD_ERROR(svchk,1179);
					}
				} else {
					switch (decoded) {
					case 3:
						if (type_btr == 2)
							DUA_ADD_ERROR(svchk,1179);
						if (type_btr != 3)
							DUA_ADD_ERROR(svchk,1183);
						break;
					case 1:
					case 2:
						if ( type_btr == 1 || type_btr == 3 ||  type_btr == 4)
							DUA_ADD_ERROR(svchk,1181);
						break;
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
						if (type_btr == 2)
							DUA_ADD_ERROR(svchk,1179);
						break;
					default: /* Sonst, fehlerhafter Wert */
						DUA_ADD_ERROR(svchk,1178);
					}
				}
			} else { /* nicht numerisch */
				decoded=0;
				DUA_ADD_ERROR(svchk,1176);
			}
		} else{ /* Prüfungen (VERSION = 3) */
			// In version 3 a blank field becomes 0. decoded carries the Auftragsart value into the
			// checks of the next 5-byte field, so it must not be overwritten before then.
			decoded= Misc.pfd_svchk_get_int(buffer, data_offset, 2);
			if (decoded == -1) {
				if (!Misc.pfd_svchk_is_empty(buffer, data_offset,2)) {
					DUA_ADD_ERROR(svchk,1177);
				} else decoded=0; /* wenn leer, dann Null setzen */
			}
			// In version 3, KS needs 1 or 2, AG and RV need 0, and KV needs 0 or 3. An unknown
			// type is not checked.
			switch (type_btr) {
			case 2:
				if (decoded != 1 && decoded != 2) {
					DUA_ADD_ERROR(svchk,1179);
				}
				break;
			case 1:
			case 4:
				if (decoded != 0) {
					DUA_ADD_ERROR(svchk,1182);
				}
				break;
			case 3:
				if (decoded != 0 && decoded != 3) {
					DUA_ADD_ERROR(svchk,1184);
				}
				break;
			}
		}

		data_offset=data_offset+2;
		data_length=data_length-2;

		/* bei zu kurzen Daten wird das Feld in einen aufgefüllten Puffer kopiert */
		charbuf = data_length < 5 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,5) : null;
		// A blank field is an error only for KS with order 2. A filled field is an error for AG,
		// and before version 3 also for KS with any order other than 2.
		if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,5)) {
			if (type_btr==2 && decoded==2) {
				DUA_ADD_ERROR(svchk,1187);
			}
		} else if (type_btr == 1) {
			DUA_ADD_ERROR(svchk,1185);
		} else if (type_btr == 2 && decoded !=2 && man_version < 3) {
			DUA_ADD_ERROR(svchk,1186);
		}
		data_offset=data_offset+5;
		data_length=data_length-5;

		// This 30-byte field is mandatory in all versions, with a different error code per
		// version. From version 3 it may not start with a blank.
		charbuf = data_length < 30 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,30) : null;
		if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,30)) {
			if (man_version < 3)
				DUA_ADD_ERROR(svchk,1188);
			else DUA_ADD_ERROR(svchk,1189);
		}
		if (man_version >= 3) {
			if (charbuf==null?buffer[data_offset]==' ':charbuf[0]==' ') {
				DUA_ADD_ERROR(svchk,1190);
			}
		}
		data_offset=data_offset+30;
		data_length=data_length-30;

		// The two following 30-byte fields are not checked.
		data_offset=data_offset+30; /* nicht prüfen */
		data_length=data_length-30;

		data_offset=data_offset+30; /* nicht prüfen */
		data_length=data_length-30;

		charbuf = data_length < 10 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,10) : null;
		if (Misc.pfd_svchk_plz(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,10,null,0,0,svchk.m_iCharset, verarbdate.m_iVerarbDate) != 0 ) {
			DUA_ADD_ERROR(svchk,1191);}
		data_offset=data_offset+10;
		data_length=data_length-10;

		charbuf = data_length < 34 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,34) : null;
		// Result codes not listed, including 0, add no error.
		switch (Misc.pfd_svchk_ort(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,34,0,svchk.m_iCharset)) {
		case -2:
			DUA_ADD_ERROR(svchk,1193);
			break;
		case -3:
			DUA_ADD_ERROR(svchk,1194);
			break;
		case -4:
			DUA_ADD_ERROR(svchk,1195);
			break;
		case -5:
			DUA_ADD_ERROR(svchk,1196);
			break;
		case -6:
			DUA_ADD_ERROR(svchk,1197);
			break;
		case -8:
			DUA_ADD_ERROR(svchk,1198);
			break;
		case -9:
			DUA_ADD_ERROR(svchk,1199);
			break;
		case -11:
			DUA_ADD_ERROR(svchk,1192);
			break;
		default:
			break;
		}
		data_offset=data_offset+34;
		data_length=data_length-34;

		charbuf = data_length < 33 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,33) : null;
		if (man_version >=3) {
			if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,33)) {
				DUA_ADD_ERROR(svchk,1200);
			}
		}
		// This check runs even after a blank field has raised 1200.
		switch (Misc.pfd_svchk_str(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,33,0,svchk.m_iCharset,verarbdate.m_iVerarbDate))
		{
		case -10:
			DUA_ADD_ERROR(svchk,1209);
			break;
		case -9:
			DUA_ADD_ERROR(svchk,1208);
			break;
		case -8:
			DUA_ADD_ERROR(svchk,1207);
			break;
		case -7:
			DUA_ADD_ERROR(svchk,1206);
			break;
		case -6:
			DUA_ADD_ERROR(svchk,1205);
			break;
		case -5:
			DUA_ADD_ERROR(svchk,1203);
			break;
		case -4: DUA_ADD_ERROR(svchk,1202);
			break;
		case -3: DUA_ADD_ERROR(svchk,1201);
			break;
		case -2: DUA_ADD_ERROR(svchk,1204);
			break;
		default:
			break;
		}
		data_offset=data_offset+33;
		data_length=data_length-33;

		/* Hausnummer */
		charbuf = data_length < 9 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,9) : null;
		switch (Misc.pfd_svchk_hausnr(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,9, svchk.m_iCharset)) {
		case -1: DUA_ADD_ERROR(svchk,1210);
			break;
		case -2: DUA_ADD_ERROR(svchk,1211);
			break;
		case -3:
		case -4: DUA_ADD_ERROR(svchk,1212);
			break;
		default:
			break;
		}
		data_offset=data_offset+9;
		data_length=data_length-9;

		charbuf = data_length < 10 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,10) : null;
		// Before version 3, only a -2 result from pfd_svchk_plz is an error here. From version 3
		// this field and the next 10 bytes must be blank.
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,10)) {
			if (man_version < 3) {
				if (Misc.pfd_svchk_plz(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,10,null,0,0,svchk.m_iCharset,verarbdate.m_iVerarbDate) == -2) {
					/* ungültige PLZ */
					DUA_ADD_ERROR(svchk,1214); }
			} else {
				/* ab Version 3 muss das Feld leer sein */
				DUA_ADD_ERROR(svchk,1213);
			}
		}
		data_offset=data_offset+10;
		data_length=data_length-10;

		if (man_version >= 3) {
			if (!Misc.pfd_svchk_is_empty(buffer,data_offset,10)) { /* ab Version 3 muss das Feld leer sein */
				DUA_ADD_ERROR(svchk,1215);
			}
		}
		data_offset=data_offset+10;
		data_length=data_length-10;

		/* KDNKLASSE  */
		if (man_version < 3) {
			// Before version 3 the value must be 'A' or 'R'. From version 3 it must be 'A', 'B' or
			// blank; KS additionally needs 'A' or 'B', and AG needs 'B' or blank.
			if (data_length < 1) {
				/* falscher Inhalt */
				DUA_ADD_ERROR(svchk,1216);
			} else if (buffer[data_offset]!='A' && buffer[data_offset]!='R') {
				/* falscher Inhalt */
				DUA_ADD_ERROR(svchk,1216);
			}
		} else {
			if (buffer[data_offset]!='A' && buffer[data_offset]!='B' && buffer[data_offset]!=' ') {
				DUA_ADD_ERROR(svchk,1217); /* falscher Inhalt */
			} else if (type_btr == 2) {
				if (buffer[data_offset]!='A' && buffer[data_offset]!='B') {
					DUA_ADD_ERROR(svchk,1218); /* falscher Inhalt */
				}
			} else if ( type_btr == 1) {
				if (buffer[data_offset]!='B' && buffer[data_offset]!=' ') {
					DUA_ADD_ERROR(svchk,1219); /* falscher Inhalt */
				}
			}
		}
		data_offset=data_offset+1;
		data_length=data_length-1;

		/* KDNNUMMER */
		charbuf = data_length < 8 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,8) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)) {
			if (man_version < 3) {
				if (Misc.pfd_svchk_betrnr(Misc.pfd_svchk_get_int(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8), 2L, 0) != 0) {
					DUA_ADD_ERROR(svchk,1220); /* KDNNUMMER fehlerhaft */
				}
			} else {
				DUA_ADD_ERROR(svchk,1221); /* KDNNUMMER Feld nicht leer */
			}
		}
		data_offset=data_offset+8;
		data_length=data_length-8;

		/* Füller zu KDNNUMMER */
		charbuf = data_length < 7 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,7) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
			if (man_version < 3) {
				DUA_ADD_ERROR(svchk,1220);
			} else {
				DUA_ADD_ERROR(svchk,1221); /* Feld nicht leer */
			}
		}
		data_offset=data_offset+7;
		data_length=data_length-7;

		/* Vorgangsklasse: 'M', 'W', 'N' oder Leerzeichen */
		if (data_length > 1 && buffer[data_offset]!='M' && buffer[data_offset]!='W'
		 && buffer[data_offset]!='N' && buffer[data_offset]!=' ') {
			DUA_ADD_ERROR(svchk,1222); /* Vorgangsklasse fehlerhaft belegt */
		}
		data_offset=data_offset+1;
		data_length=data_length-1;

		if (man_version >= 3 && Misc.pfd_svchk_is_empty(buffer,data_offset,30)) {
			DUA_ADD_ERROR(svchk,1223); /* Feld muss belegt sein */
		}
		data_offset=data_offset+30;
		data_length=data_length-30;

		/* TELEFON1 */
		if (man_version >= 3) {
			if (Misc.pfd_svchk_is_empty(buffer,data_offset,20)) {
				DUA_ADD_ERROR(svchk,1224); /* TELEFON1 ist Pflichtfeld */
			}
			if (!Misc.pfd_svchk_is_num_hypen_slash_parenthesis_blank_plus(buffer,data_offset,20)) {
				DUA_ADD_ERROR(svchk,1225); /* TELEFON1 falsche Belegung */
			}
		}
		data_offset=data_offset+20;
		data_length=data_length-20;

		/* TELEFON2 */
		if (man_version >= 3) {
			if (!Misc.pfd_svchk_is_num_hypen_slash_parenthesis_blank_plus(buffer,data_offset,20)) {
				DUA_ADD_ERROR(svchk,1226); /* TELEFON2 falsche Belegung */
			}
		}
		data_offset=data_offset+20;
		data_length=data_length-20;

		/* EMAIL */
		charbuf = data_length < 70 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,70) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,70)) {
			switch (Misc.pfd_svchk_email(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,70,svchk.m_iCharset)) {
			case -2:
				DUA_ADD_ERROR(svchk,1227);
				break;
			case -3:
				DUA_ADD_ERROR(svchk,1228);
				break;
			default:
				break;
			}
		}
		data_offset=data_offset+70;
		data_length=data_length-70;

		data_offset=data_offset+20; /* nicht prüfen */
		data_length=data_length-20;

		// Both branches consume 35 bytes: 20 skipped plus an 8-byte number and a 7-byte filler, or
		// 32 skipped plus three J/N flags. The next field therefore starts at the same offset for
		// every version.
		if (man_version < 3) {
			data_offset=data_offset+20; /* nicht prüfen */
			data_length=data_length-20;

			/* betrnr */
			charbuf = data_length < 8 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,8) : null;
			if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)
					&& Misc.pfd_svchk_betrnr(Misc.pfd_svchk_get_int(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8), 2L, 0) != 0) {
				DUA_ADD_ERROR(svchk,1232); /* Betriebsstättennummer fehlerhaft */
			}
			data_offset=data_offset+8;
			data_length=data_length-8;
			charbuf = data_length < 7 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,7) : null;
			if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
				DUA_ADD_ERROR(svchk,1232);
			}
			data_offset = data_offset+7;
			data_length = data_length-7;
		} else {
			data_offset=data_offset+32; /* nicht prüfen */
			data_length=data_length-32;
			if (buffer[data_offset]!='J' && buffer[data_offset]!='N') {
				DUA_ADD_ERROR(svchk,1229);
			}
			data_offset=data_offset+1;
			data_length=data_length-1;
			if (buffer[data_offset]!='J' && buffer[data_offset]!='N') {
				DUA_ADD_ERROR(svchk,1230);
			}
			data_offset=data_offset+1;
			data_length=data_length-1;
			if (buffer[data_offset]!='J' && buffer[data_offset]!='N') {
				DUA_ADD_ERROR(svchk,1231);
			}
			data_offset=data_offset+1;
			data_length=data_length-1;
		}

		// Version 1 keeps these 15 bytes blank. From version 2 they split into 7 and 8 bytes that
		// AG must fill and KS, KV and RV must leave blank. Type 0 is not checked.
		if (man_version < 2) {
			charbuf = data_length < 15 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,15) : null;
			if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,15)) {
				DUA_ADD_ERROR(svchk,1233); /* muss leer sein */
			}
			data_offset = data_offset+15;
			data_length = data_length-15;

		} else {
			charbuf = data_length < 7 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,7) : null;
			if (type_btr ==1) {
				if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
					DUA_ADD_ERROR(svchk,1234); /* muss belegt sein */
				}
			} else if  ((type_btr == 2 || type_btr == 3 || type_btr == 4)
					&& !Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
				DUA_ADD_ERROR(svchk,1235); /* muss leer sein */
			}
			data_offset=data_offset+7;
			data_length=data_length-7;

			charbuf = data_length < 8 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,8) : null;
			if (type_btr ==1) {
				if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)) {
					DUA_ADD_ERROR(svchk,1236); /* muss belegt sein */
				}
			} else if  ((type_btr == 2 || type_btr == 3 || type_btr == 4)
					&& !Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)) {
				DUA_ADD_ERROR(svchk,1237);    /* muss leer sein */
			}
			data_offset = data_offset+8;
			data_length = data_length-8;

		}
		/* erwartete Mindestlänge der Folgesätze */
		int length_dbab = 0;
		int flag_dbka;
		int flag_dbpa;

		// The same byte means DBKA before version 3 and DBPA from version 3, so at most one of the
		// two flags is 1.
		if (man_version < 3) {
			flag_dbpa = 0;
			if (buffer[data_offset] == 'N') {
				flag_dbka = 0;
			} else if (buffer[data_offset] == 'J') {
				flag_dbka = 1;
				length_dbab+=5;
			} else {
				DUA_ADD_ERROR(svchk,1238);
				flag_dbka = 0;
			}
		} else {
			flag_dbka = 0;
			if (buffer[data_offset] == 'N') {
				flag_dbpa = 0;
			} else if (buffer[data_offset] == 'J') {
				flag_dbpa = 1;
				length_dbab+=139;
			} else {
				DUA_ADD_ERROR(svchk,1239);
				flag_dbpa = 0;
			}
		}

		data_offset=data_offset+1;
		data_length=data_length-1;
		int flag_dbtn;
		if (buffer[data_offset]=='N') {
			flag_dbtn = 0;
		} else if (buffer[data_offset]=='J') {
			flag_dbtn = 1;
			length_dbab+=85;
			// DBTN records are allowed only for KV and RV.
			if (type_btr !=3 && type_btr !=4) {
				DUA_ADD_ERROR(svchk,1241);
			}
		} else {
			DUA_ADD_ERROR(svchk,1240);  /* falsche Belegung */
			flag_dbtn = 0;
		}
		data_offset=data_offset+1;
		data_length=data_length-1;
		charbuf = data_length < 5 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,5) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,5)) {
			DUA_ADD_ERROR(svchk,1242);
		}
		data_offset=data_offset+5;
		data_length=data_length-5;
		// At this point the 541-byte fixed part has been consumed
		// (4+5+15+15+2+20+1+1+15+11+15+2+5+30+30+30+10+34+33+9+10+10+1+8+7+1+30+20+20+70+20+35+15+1+1+5),
		// so data_length is what follows it. A shortfall against the announced dependent records
		// is recorded, but checking goes on.
		if (length_dbab > 0 && data_length < length_dbab) {
			DUA_ADD_ERROR(svchk,1243);
		}
		if (flag_dbka==1) {
			// A missing dependent record returns at once, since the position of anything after it
			// is unknown. A result of 9 from a sub-check aborts the whole check. The offset
			// advances by the fixed record size, not by what the sub-check read.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKA,0,buffer,data_offset,data_length)==0) {
				return Misc.pfd_svchk_add_error(svchk,1244);
			} else {
				if (dua_dbka(svchk,buffer,data_offset,data_length,verarbdate) == 9) {
					return 9;
				}
				data_offset = data_offset + 208;
				data_length = data_length - 208;
				outputparms.m_iDataLength += 208;
			}
		}
		if (flag_dbpa==1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBPA,0,buffer,data_offset,data_length)==0) {
				return Misc.pfd_svchk_add_error(svchk,1245);
			} else {
				if (dua_dbpa(svchk,buffer,data_offset,data_length,verarbdate) == 9) {
					return 9;
				}
				data_offset = data_offset + 208;
				data_length = data_length - 208;
				outputparms.m_iDataLength += 208;
			}
		}

		if (flag_dbtn==1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTN,0,buffer,data_offset,data_length)==0) {
				return Misc.pfd_svchk_add_error(svchk,1246);
			}
			else {
				if (dua_dbtn(svchk,buffer,data_offset,data_length,verarbdate) == 9) {
					return 9;
				}
				data_offset = data_offset + 108;
				data_length = data_length - 108;
				outputparms.m_iDataLength += 108;
			}
		}
		// With the flag set, exactly anzahl_dbat DBFE records of 76 bytes each must follow.
		// Without it, a DBFE tag at this position is an error.
		if (flag_dbat_exist > 0) {
			while (anzahl_dbat > 0) { /* DBFE-Sätze */
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,buffer,data_offset, data_length)==0) {
					return Misc.pfd_svchk_add_error(svchk,1243);
				} else {
					if (dua_dbfe(svchk,buffer,data_offset,data_length) == 9) {
						return 9;
					}
					data_offset = data_offset + 76;
					data_length = data_length - 76;
					outputparms.m_iDataLength += 76;
					anzahl_dbat--;
				}
			}
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,buffer,data_offset, data_length)!=0)
				return Misc.pfd_svchk_add_error(svchk,1243);
		}

		// Trailing bytes are allowed only when bit 2 of m_iFlags is set and every one of them is a
		// blank. Any other byte returns at once.
		if (data_length > 0 ) {
			if ((svchk.m_iFlags & 2) != 0) {
				while (data_length > 0) { /* Rest muss aus Leerzeichen bestehen */
					if (buffer[data_offset]== ' ') {
						data_length--;
						data_offset++;
					}
					else return Misc.pfd_svchk_add_error(svchk,1243);
				}
			}  else return Misc.pfd_svchk_add_error(svchk,1243);
		}
		// Without an early return, the result is the accumulated error count.
		return (svchk.m_iErrorCount);

	}

/**
 * Checks for DUA data records.
 */

  /**
   * Checks a DBKA record.
   * 
   */
  static int
    dua_dbka( Misc.PFD_SVCHK p_psvchk,
              byte[]         p_abArg_in,
              int            p_iOffs,
              int            p_iArgLen_in,
              Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate_in )
    throws Misc.PfdMaxErrorException
  {
    int iLength;
    int iFormat;
    
    byte[] abArg_in;
    int iOffs;
    int iOffs_in;
    int iArgLen_in;
    
    // The fields add up to the 208-byte record length: 4 + 30 + 30 + 30 + 10 + 34 + 33 + 9 + 10 +
    // 10 + 8. With flag bit 1 set, a shorter record is accepted as long as it holds at least the
    // 4-byte identifier and one more byte.
    iLength = 208;
    iArgLen_in = p_iArgLen_in;
    iFormat = 1;
    
    if ( iArgLen_in < iLength )
    {
      if ( ( p_psvchk.m_iFlags & iFormat ) == 0 )
      {
        // The early returns stop all further checks and hand back the value returned by
        // pfd_svchk_add_error. The later errors are only collected, and the error count is
        // returned at the end.
        return Misc.pfd_svchk_add_error( p_psvchk, 1292 );
      }
      else if ( iArgLen_in < 5 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1292 );
      }
    }
    
    iOffs = p_iOffs;
    iArgLen_in = p_iArgLen_in;
    if ( Misc.pfd_svchk_cmp( p_abArg_in, iOffs, Misc.m_bytearrayDBKA, 0, 4 ) != 0 )
    {
      return Misc.pfd_svchk_add_error( p_psvchk, 1267 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    /* A field running past the end of a short record is checked in a padded copy */
    iLength = 30;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1268 );
    }
    iOffs += 30;
    iArgLen_in -= 30;
    
    // These two 30-byte fields are skipped without any check.
    iOffs += 30;
    iArgLen_in -= 30;
    
    iOffs += 30;
    iArgLen_in -= 30;
    
    iLength = 10;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_plz( abArg_in, iOffs_in, iLength, null, 0, 0, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
    {
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1269 );
        break;
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    iLength = 34;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_ort( abArg_in, iOffs_in, iLength, 0, p_psvchk.m_iCharset ) )
    {
      case -11 :
        DUA_ADD_ERROR( p_psvchk, 1270 );
        break;
      case -9 :
        DUA_ADD_ERROR( p_psvchk, 1277 );
        break;
      case -8 :
        DUA_ADD_ERROR( p_psvchk, 1276 );
        break;
      case -6 :
        DUA_ADD_ERROR( p_psvchk, 1275 );
        break;
      case -5 :
        DUA_ADD_ERROR( p_psvchk, 1274 );
        break;
      case -4 :
        DUA_ADD_ERROR( p_psvchk, 1273 );
        break;
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1272 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1271 );
        break;
    }
    iOffs += 34;
    iArgLen_in -= 34;
    
    iLength = 33;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_str( abArg_in, iOffs_in, iLength, 0, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
    {
      case -10 :
        DUA_ADD_ERROR( p_psvchk, 1286 );
        break;
      case -9 :
        DUA_ADD_ERROR( p_psvchk, 1285 );
        break;
      case -8 :
        DUA_ADD_ERROR( p_psvchk, 1284 );
        break;
      case -7 :
        DUA_ADD_ERROR( p_psvchk, 1283 );
        break;
      case -6 :
        DUA_ADD_ERROR( p_psvchk, 1282 );
        break;
      case -5 :
        DUA_ADD_ERROR( p_psvchk, 1280 );
        break;
      case -4 :
        DUA_ADD_ERROR( p_psvchk, 1279 );
        break;
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1278 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1281 );
        break;
    }
    iOffs += 33;
    iArgLen_in -= 33;
    
    iLength = 9;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_hausnr( abArg_in, iOffs_in, iLength, p_psvchk.m_iCharset ) )
    {
      case -4 :
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1289 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1288 );
        break;
      case -1 :
        DUA_ADD_ERROR( p_psvchk, 1287 );
        break;
    }
    iOffs += 9;
    iArgLen_in -= 9;
    
    iLength = 10;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    // The second postal code is optional. It is checked only when it is not empty, and only error
    // -2 is reported for it.
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      if ( Misc.pfd_svchk_plz( abArg_in, iOffs_in, iLength, null, 0, 0, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) == -2 )
      {
        DUA_ADD_ERROR( p_psvchk, 1290 );
      }
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    // This 10-byte field is skipped without any check.
    iOffs += 10;
    iArgLen_in -= 10;
    
    iLength = 8;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    // The last 8 bytes of the record must be blank.
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1291 );
    }
    
    return ( p_psvchk.m_iErrorCount );
  }

  /**
   * Checks a DBPA record.
   * 
   */
  static int
    dua_dbpa( Misc.PFD_SVCHK p_psvchk,
              byte[]         p_abArg_in,
              int            p_iOffs,
              int            p_iArgLen_in,
              Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate_in )
    throws Misc.PfdMaxErrorException
  {
    int iOffs;
    int iOffs_in;
    int iArgLen_in;
    byte[] abArg_in;
    
    int iLength;
    int iFormat;
    int iPfPlz;
    byte[] abLdkz;
    byte[] abArg_plz;
    int iLdkz_Offs;
    
    int iFlag_plz;
    int iFlag_ort;
    int iOffs_plz;
    int iOffs_ort;
    int iOffs_strp;
    int[] ari_dd_PostalCodeNumberCheck = new int[ 1 ];
    int[] ari_dd_Empty_PfPlz = new int[ 1 ];
    
    int iFlag_name;
    
    iLength = 208;
    iArgLen_in = p_iArgLen_in;
    iFormat = 1;
    
    // The full record is 208 bytes. With flag bit 1 set, a record may be as short as 139 bytes,
    // which is 4 + 30 + 30 + 30 + 10 + 34 + 1 and reaches the first byte of the street field. The
    // name, postal code and city fields are read directly from the input without a padded copy.
    if ( iArgLen_in < iLength )
    {
      if ( ( p_psvchk.m_iFlags & iFormat ) == 0 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1333 );
      }
      else if ( iArgLen_in < 139 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1333 );
      }
    }
    
    ari_dd_Empty_PfPlz[ 0 ] = 0;
    iFlag_plz = 0;
    iFlag_ort = 0;
    iFlag_name = 0;
    ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
    iOffs = p_iOffs;
    iArgLen_in = p_iArgLen_in;
    if ( Misc.pfd_svchk_cmp( p_abArg_in, iOffs, Misc.m_bytearrayDBPA, 0, 4 ) != 0 )
    {
      return Misc.pfd_svchk_add_error( p_psvchk, 1300 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    if ( Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 30 ) )
    {
      iFlag_name = 1;
    }
    else
    {
      // A name that is not empty must not begin with a space.
      if ( p_abArg_in[ iOffs ] == ' ' )
      {
        DUA_ADD_ERROR( p_psvchk, 1302 );
      }
    }
    iOffs += 30;
    iArgLen_in -= 30;
    
    iOffs += 30;
    iArgLen_in -= 30;
    
    iOffs += 30;
    iArgLen_in -= 30;
    
    // The postal code, city and street offsets are kept because those fields can only be checked
    // after the country code further on has been read. The country code supplies the code length
    // and the address type that the later checks need.
    iOffs_plz = iOffs;
    if ( Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 10 ) )
    {
      iFlag_plz = 1;
      ari_dd_PostalCodeNumberCheck[ 0 ] = 1;
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    iOffs_ort = iOffs;
    if ( Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 34 ) )
    {
      iFlag_ort = 1;
    }
    iOffs += 34;
    iArgLen_in -= 34;
    
    iOffs_strp = iOffs;
    iOffs += 33;
    iArgLen_in -= 33;
    
    switch ( Misc.pfd_svchk_hausnr( p_abArg_in, iOffs, 9, p_psvchk.m_iCharset ) )
    {
      case -4 :
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1327 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1326 );
        break;
      case -1 :
        DUA_ADD_ERROR( p_psvchk, 1325 );
        break;
    }
    iOffs += 9;
    iArgLen_in -= 9;
    
    iLength = 10;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      ari_dd_Empty_PfPlz[ 0 ] = 1;
    }
    else
    {
      ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
      // Only the first 5 bytes are read as a number, and the value must lie between 1000 and
      // 99999. For example, "01234" gives 1234 and passes, while "00999" gives 999 and is
      // rejected.
      iPfPlz = Misc.pfd_svchk_get_int( abArg_in, iOffs_in, 5 );
      if ( iPfPlz < 1000 || iPfPlz > 99999 )
      {
        DUA_ADD_ERROR( p_psvchk, 1329 );
      }
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    iOffs += 10;
    iArgLen_in -= 10;
    
    iLength = 3;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    
    // This keeps its own 3-byte copy of the country code so that the postal code check below can
    // compare against it. When the record is short, the source is already a padded copy.
    abLdkz = Misc.pfd_svchk_cpy( abArg_in, iOffs_in, iLength, 3 );
    Misc.Return_pfd_svchk_ldkz ret_pfd_svchk_ldkz;
    
    ret_pfd_svchk_ldkz = Misc.pfd_svchk_ldkz( abArg_in, iOffs_in, iLength, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate );
    switch ( ret_pfd_svchk_ldkz.m_iReturn )
    {
      case -2 :
      {
        DUA_ADD_ERROR( p_psvchk, 1330 );
        break;
      }
    }
    // A non-zero address type from the country code lifts the demand for a postal code. The same
    // address type is passed to the city and street checks below.
    if ( ret_pfd_svchk_ldkz.m_iAddressType != 0 )
    {
      ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
    }
    /** Check postal code */
    if ( iFlag_plz != 1 )
    {
      abArg_plz = p_abArg_in;
      iLdkz_Offs = iOffs_plz;
      switch ( Misc.pfd_svchk_plz( abArg_plz, iLdkz_Offs, 10, abLdkz, 0, ret_pfd_svchk_ldkz.m_iLength, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
      {
        case -5 :
          DUA_ADD_ERROR( p_psvchk, 1307 );
          break;
        case -4 :
          DUA_ADD_ERROR( p_psvchk, 1306 );
          break;
        case -3 :
          DUA_ADD_ERROR( p_psvchk, 1305 );
          break;
        case -2 :
          DUA_ADD_ERROR( p_psvchk, 1304 );
          break;
      }
    }
    /** Check city name */
    if ( iFlag_ort != 1 )
    {
      abArg_plz = p_abArg_in;
      iLdkz_Offs = iOffs_ort;
      switch ( Misc.pfd_svchk_ort( abArg_plz, iLdkz_Offs, 34, ret_pfd_svchk_ldkz.m_iAddressType, p_psvchk.m_iCharset ) )
      {
        case -10 :
        case -9 :
          DUA_ADD_ERROR( p_psvchk, 1315 );
          break;
        case -8 :
          DUA_ADD_ERROR( p_psvchk, 1314 );
          break;
        case -7 :
        case -6 :
          DUA_ADD_ERROR( p_psvchk, 1313 );
          break;
        case -5 :
          DUA_ADD_ERROR( p_psvchk, 1312 );
          break;
        case -4 :
          DUA_ADD_ERROR( p_psvchk, 1311 );
          break;
        case -3 :
          DUA_ADD_ERROR( p_psvchk, 1310 );
          break;
        case -2 :
          DUA_ADD_ERROR( p_psvchk, 1309 );
          break;
      }
    }
    switch ( Misc.pfd_svchk_str( p_abArg_in, iOffs_strp, 33, ret_pfd_svchk_ldkz.m_iAddressType, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
    {
      case -10 :
        DUA_ADD_ERROR( p_psvchk, 1324 );
        break;
      case -9 :
        DUA_ADD_ERROR( p_psvchk, 1323 );
        break;
      case -8 :
        DUA_ADD_ERROR( p_psvchk, 1322 );
        break;
      case -7 :
        DUA_ADD_ERROR( p_psvchk, 1321 );
        break;
      case -6 :
        DUA_ADD_ERROR( p_psvchk, 1320 );
        break;
      case -5 :
        DUA_ADD_ERROR( p_psvchk, 1318 );
        break;
      case -4 :
        DUA_ADD_ERROR( p_psvchk, 1317 );
        break;
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1316 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1319 );
        break;
    }
    iOffs += 3;
    iArgLen_in -= 3;
    
    iLength = 1;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( abArg_in[ iOffs_in ] != ' ' && abArg_in[ iOffs_in ] != 'L' )
    {
      DUA_ADD_ERROR( p_psvchk, 1331 );
    }
    /** Check mandatory fields unless the record is marked with 'L' */
    if ( abArg_in[ iOffs_in ] != 'L' )
    {
      if ( iFlag_name == 1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1301 );
      }
      if ( iFlag_ort == 1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1308 );
      }
      // A missing postal code is an error only when both postal code fields are empty.
      if ( iFlag_plz == 1 && ari_dd_Empty_PfPlz[ 0 ] == 1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1328 );
      }
    }
    else
    {
      ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
    }
    // This flag is set only when the first postal code field is empty. It is cleared by a
    // non-empty second postal code, by a non-zero address type from the country code, or by the
    // 'L' marker. Error 1303 therefore fires only when none of these apply, so every clearing step
    // must stay above this test.
    if ( ari_dd_PostalCodeNumberCheck[ 0 ] == 1 )
    {
      DUA_ADD_ERROR( p_psvchk, 1303 );
    }
    
    iOffs += 1;
    iArgLen_in -= 1;
    
    iLength = 4;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1332 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    return ( p_psvchk.m_iErrorCount );
  }

  /**
   * Checks a DBTN record.
   * 
   */
  static int
    dua_dbtn( Misc.PFD_SVCHK p_psvchk,
              byte[]         p_abArg_in,
              int            p_iOffs,
              int            p_iArgLen_in,
              Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate_in )
    throws Misc.PfdMaxErrorException
  {
    int iOffs;
    int iOffs_in;
    int iArgLen_in;
    byte[] abArg_in;
    
    int iLength;
    int iFormat;
    
    iLength = 108;
    iArgLen_in = p_iArgLen_in;
    iFormat = 1;
    
    // The full record is 108 bytes. With flag bit 1 set, a record may be as short as 85 bytes,
    // which is 4 + 32 + 32 + 17. Everything up to the third pair of dates is read directly, and
    // only the last 23 bytes go through padded copies.
    if ( iArgLen_in < iLength )
    {
      if ( ( p_psvchk.m_iFlags & iFormat ) == 0 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1354 );
      }
      else if ( iArgLen_in < 85 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1354 );
      }
    }
    
    iOffs = p_iOffs;
    iArgLen_in = p_iArgLen_in;
    if ( Misc.pfd_svchk_cmp( p_abArg_in, iOffs, Misc.m_bytearrayDBTN, 0, 4 ) != 0 )
    {
      return Misc.pfd_svchk_add_error( p_psvchk, 1334 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    if ( p_abArg_in[ iOffs ] != 'J'
         && p_abArg_in[ iOffs ] != 'N'
         && p_abArg_in[ iOffs ] != ' ' )
    {
      DUA_ADD_ERROR( p_psvchk, 1335 );
    }
    iOffs += 1;
    iArgLen_in -= 1;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1337 );
      }
      else if ( ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate != -1 && iLength > ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate )
      {
        DUA_ADD_ERROR( p_psvchk, 1338 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1336 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1340 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1339 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      // The 8-digit number must be non-zero and must pass pfd_svchk_betrnr. The 7 bytes that
      // follow it must be blank. All three cases report the same error code.
      iLength = Misc.pfd_svchk_get_int( p_abArg_in, iOffs, 8 );
      if ( iLength == 0
           || Misc.pfd_svchk_betrnr( iLength, 1L, 0 ) != 0 )
      {
        DUA_ADD_ERROR( p_psvchk, 1355 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1355 );
    }
    iOffs += 8;
    
    if ( ! Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 7 ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1355 );
    }
    iOffs += 7;
    // This subtracts 15 to cover both the 8-byte number and the 7-byte gap, whose offsets were
    // added separately above. The offset and the remaining length must stay in step, because the
    // padded copies further on depend on the remaining length.
    iArgLen_in -= 15;
    
    if ( p_abArg_in[ iOffs ] != 'J'
         && p_abArg_in[ iOffs ] != 'N'
         && p_abArg_in[ iOffs ] != ' ' )
    {
      DUA_ADD_ERROR( p_psvchk, 1341 );
    }
    iOffs += 1;
    iArgLen_in -= 1;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1343 );
      }
      else if ( ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate != -1 && iLength > ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate )
      {
        DUA_ADD_ERROR( p_psvchk, 1344 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1342 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1346 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1345 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_int( p_abArg_in, iOffs, 8 );
      if ( iLength == 0
           || Misc.pfd_svchk_betrnr( iLength, 1L, 0 ) != 0 )
      {
        DUA_ADD_ERROR( p_psvchk, 1356 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1356 );
    }
    iOffs += 8;
    
    if ( ! Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 7 ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1356 );
    }
    iOffs += 7;
    iArgLen_in -= 15;
    
    if ( p_abArg_in[ iOffs ] != 'J'
         && p_abArg_in[ iOffs ] != 'N'
         && p_abArg_in[ iOffs ] != ' ' )
    {
      DUA_ADD_ERROR( p_psvchk, 1347 );
    }
    iOffs += 1;
    iArgLen_in -= 1;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1349 );
      }
      else if ( ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate != -1 && iLength > ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate )
      {
        DUA_ADD_ERROR( p_psvchk, 1350 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1348 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1352 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1351 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    // From here on, the fields may run past the end of a short record, so they are read through
    // padded copies.
    iLength = 8;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( Misc.pfd_svchk_is_num( abArg_in, iOffs_in, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_int( abArg_in, iOffs_in, 8 );
      if ( iLength == 0
           || Misc.pfd_svchk_betrnr( iLength, 1L, 0 ) != 0 )
      {
        DUA_ADD_ERROR( p_psvchk, 1357 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1357 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    iLength = 7;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1357 );
    }
    iOffs += 7;
    iArgLen_in -= 7;
    
    iLength = 8;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1353 );
    }
    
    // The return value is the error count collected in the check state.
    return ( p_psvchk.m_iErrorCount );
  }
  
  /**
   * Runs the DSKK check with the given charset and flags and collects the error texts.
   * 
   * 
   */
  public static Misc.Return_pfd_svchk_ds_ncsz
    pfd_svchk_dua_dskk( /* [I] */ int    p_iCharset,
                        /* [I] */ int p_iFlags,
                        /* [I] */ byte[]   pi_asArg_in,
                        /* [I] */ int      pi_iVfmm,
                        /* [I] */ byte[]   pi_asVoszData,
                        /* [I] */ String p_strVerarbDatum)

  {
    // A new check state is created for each call, so error counts are never carried over from one
    // call to the next.
    Misc.PFD_SVCHK psvchk = new Misc.PFD_SVCHK();
    Misc.Return_pfd_svchk_ds_ncsz ret_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
    
    ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset( p_iCharset, Misc.m_bytearrayDSKK, 76 );
    // A non-null result here means the charset check produced error texts. Those texts are
    // returned with an error count of 1, and the record checks never run.
    if ( ret_pfd_svchk_ds_ncsz.m_strarrayDbfe != null )
    {
      ret_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
      return ( ret_pfd_svchk_ds_ncsz );
    }
    
    psvchk.m_iCharset = p_iCharset;
    psvchk.m_iFlags   = p_iFlags;
    
    try
    {
      ret_pfd_svchk_ds_ncsz.m_iErrorCount = dua_dskk( psvchk, ret_pfd_svchk_ds_ncsz, pi_asArg_in, pi_iVfmm, pi_asVoszData, p_strVerarbDatum );
    }
    catch ( Misc.PfdMaxErrorException pfdMaxErrorException )
    {
      // Reaching the error limit ends the run, and the error count is then reported as 9.
      ret_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
    }
    // Error texts are built only when errors occurred. When there are no errors, m_strarrayDbfe
    // stays null, as it was after the charset check.
    if ( ret_pfd_svchk_ds_ncsz.m_iErrorCount != 0 )
    {
      ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error( psvchk, DuaError.m_strPfdSvchkDuaError, 76 );
    }
    return ( ret_pfd_svchk_ds_ncsz );
    
  }

	static int dua_dskk(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz, byte[] data, int applnb, byte[] refdata,
				String sz_verarbdate) throws Misc.PfdMaxErrorException
	{
	Misc.Return_pfd_svchk_svnr svnr = new Misc.Return_pfd_svchk_svnr();
	Misc.Return_pfd_svchk_get_verarbdate pfdSvcgetver = Misc.pfd_svchk_get_verarbdate( sz_verarbdate );
	int iPfdSvchkGetVerarbDate = pfdSvcgetver.m_iVerarbDate;
	int index=0;
	int len = data.length;
	int datalen = data.length;	/* Laenge fuer die Pruefung von freedata */
	int dsskspez;
	int plusUsedVona;
	int content;
	int databen;

	// m_iDataLength starts at the fixed 190 and grows by each block found below. Shorter records
	// pass only with flag bit 1 set and at least 177 bytes, which covers everything up to the
	// freedata field.
	if( len != 190 )
	{
		ds_ncsz.m_iDataLength  = 190;

		if( len < 190 )
		{
			if( (svchk.m_iFlags & 1) == 0 )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
			if( len < 177 )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
		}
	}

	dsskspez = 0;
	plusUsedVona = 0;

	/* Kopfteil wird geprueft */
	if( Misc.pfd_svchk_cmp( data, index, Misc.m_bytearrayDSKK, 0, 4 ) != 0 )
	{
		DUA_ADD_ERROR( svchk, 1414 );	/* DSKK fehlt */
	};

	switch( applnb )
	{
		case 4:
		case 5:
		case 6:
		case 16:
		case 17:
			break;
		default:	/* falscher Anwendungscode */
			DUA_ADD_ERROR( svchk, 1358 );
			break;
	}
	index += 4;

	if( Misc.pfd_svchk_cmp( data, index, Misc.m_bytearrayDEUEV, 0, 5) != 0 )
	{
		DUA_ADD_ERROR( svchk, 1415 );	/* DEUEV fehlt	*/
	};
	index += 5;

	int betrnr;
	if( (betrnr = Misc.pfd_svchk_get_bbnr( data, index, 8 )) == -1 )
	{
		DUA_ADD_ERROR( svchk, 1359 );	/* falsche betrnr */
	}
	else
	{
		// Dates are compared as yyyymmdd numbers. From 20180101 on, a betrnr starting with 'A'
		// follows the special rule.
		if( iPfdSvchkGetVerarbDate >= 20180101 && data[index] == 'A' )
		{
			if( Misc.pfd_svchk_special_betrnr( betrnr, 0 ) != 0 )
				DUA_ADD_ERROR( svchk, 1360 );		/* falsche betrnr */
			if( iPfdSvchkGetVerarbDate < 20180701 && applnb == 3 && refdata != null )
				if( Misc.pfd_svchk_cmp( data, index, refdata, 5, 8 ) != 0 )
					DUA_ADD_ERROR( svchk, 1418 );
		}
		else if( Misc.pfd_svchk_betrnr( betrnr, 2, 0 ) != 0 )
		{
			DUA_ADD_ERROR( svchk, 1359 );	/* falsche betrnr */
		}
		// For application 6 the betrnr must match 8 bytes of refdata starting at offset 5.
		if( applnb == 6 && refdata != null )
			if( Misc.pfd_svchk_cmp( data, index, refdata, 5, 8 ) != 0 )
				DUA_ADD_ERROR( svchk, 1417 );
	}
	index += 8;

	if( !Misc.pfd_svchk_is_empty( data, index, 7) )
	{
		DUA_ADD_ERROR( svchk, 1359 );	/* erwarte Blank */
	};
	index += 7;

	if( (betrnr = Misc.pfd_svchk_get_bbnr( data, index, 8 )) == -1 )
	{
		DUA_ADD_ERROR( svchk, 1361 );	/* falsche betrnr */
	}
	else if( iPfdSvchkGetVerarbDate >= 20180101 && data[index] == 'A' )
	{
		if( Misc.pfd_svchk_special_betrnr( betrnr, 0) != 0 )
			DUA_ADD_ERROR( svchk, 1362 );	/* falsche spezial betrnr */
	}
	else if( Misc.pfd_svchk_betrnr( betrnr, 2, 0) != 0 )
	{
		DUA_ADD_ERROR( svchk, 1361 );	/* falsche betrnr */
	}
	index += 8;

	if( !Misc.pfd_svchk_is_empty( data, index, 7 ) )
	{
		DUA_ADD_ERROR( svchk, 1361 );	/* falsche betrnr */
	};
	index += 7;

	/* eigentliche DSKK-Teile */
	int dul;
	// The rest of the layout depends on dul, so a bad DUL ends the check at once instead of being
	// recorded.
	if( !Misc.pfd_svchk_is_num( data, index, 2 ) )
	{
		return Misc.pfd_svchk_add_error( svchk, 1363 );	/* DUL nicht numerisch */
	}
	else
	{
		dul = Misc.pfd_svchk_get_int( data, index, 2 );
		if( dul !=1 && dul != 2 )
			if( iPfdSvchkGetVerarbDate >= 20150101 )
				return Misc.pfd_svchk_add_error( svchk, 1366 );
			else
				return Misc.pfd_svchk_add_error( svchk, 1365 );
	}
	index += 2;

	// Both branches advance 20 bytes: 8 for the date, 6 for the time and 6 that are skipped
	// unchecked.
	if( !Misc.pfd_svchk_is_num( data, index, 20) )
	{
		index += 20;
		DUA_ADD_ERROR( svchk, 1367 );	/* DSKK: nicht numerisch */
	}
	else
	{
		int anlagedate = Misc.pfd_svchk_get_date( data, index, 1 );
		if( anlagedate == -1 )
			DUA_ADD_ERROR( svchk, 1369 );		/* DSKK: falsches anlagedatum */
		else if( iPfdSvchkGetVerarbDate != -1 )
			if( anlagedate > iPfdSvchkGetVerarbDate )
				DUA_ADD_ERROR( svchk, 1370 );	/* DSKK: anlagedatum groesser als Verarbeitungsdatum */
		index += 8;

		if( Misc.pfd_svchk_get_time( data, index ) == -1 )
			DUA_ADD_ERROR( svchk, 1371 );		/* DSKK: falsche anlagezeit */
		index += 6;

		index += 6;
	}

	if( !Misc.pfd_svchk_is_num( data, index, 1) )
	{
		content = 0;
		DUA_ADD_ERROR( svchk, 1372 );			/* DSKK: contafek nicht numerisch */
	}
	else
	{
		content = data[index] - '0';
		if( content != 0 && content != 1 )
		{
			content = 0;
			DUA_ADD_ERROR( svchk, 1374 );		/* DSKK: contafek falsch */
		}
		switch( applnb )
		{
			case 6:
			case 7:
			case 8:
			case 9:
			case 20:
			case 22:
				if( content != 0 )	/* contafek gesetzt ? */
					DUA_ADD_ERROR( svchk, 1420 );	/* contafek nicht erlaubt */
				break;
		}
	}
	index++;

	if( !Misc.pfd_svchk_is_num( data, index, 1) )
	{
		DUA_ADD_ERROR( svchk, 1375 );	/* DSKK: contamitb nicht numerisch */
		databen = 0;
	}
	else
	{
		databen = data[index] - '0';
		// databen must be 0 without contafek and nonzero with it, since it later gives the DBFE
		// block count.
		if( content != 1 )		/* contafek nicht gesetzt ? */
		{
			if( databen != 0 )
				DUA_ADD_ERROR( svchk, 1377 );
		}
		else
		{
			if( databen == 0 )		/* contafek gesetzt ! */
			{
				DUA_ADD_ERROR( svchk, 1421 );
			}
		}
	}
	index++;

	// Copied before the blank test, so DBGB gets the 12 SVNR bytes even when they are blank.
	byte[] gebdat_v = Misc.pfd_svchk_cpy( data, index, 12, 12 );
	// Blank SVNR makes a DBAN block mandatory, checked where dban is read.
	int svnrblank = 0;	/* 1, wenn SVNR blank */
	svnr.m_iGebDat = 0;
	if( !Misc.pfd_svchk_is_empty( data, index, 12 ) )
	{
		int n_tab_int;
		if( Misc.pfd_svchk_is_num( data, index, 2 ) )
			n_tab_int = Misc.pfd_svchk_get_int( data, index, 2 );
		else
		{
			n_tab_int = 0;
			DUA_ADD_ERROR( svchk, 1378 );	/* SVNR nicht numerisch */
		};
		// The first two SVNR digits must not be one of these numbers.
		switch( n_tab_int )
		{
			case 0:	case 41: case 77: case 83: case 84: case 85:
			case 86: case 87: case 88: case 91: case 92: case 94:
				DUA_ADD_ERROR( svchk, 1385 );	/* falsche svtraeg-nr */
				break;
		}
		switch( Misc.pfd_svchk_svnr( data, index, applnb, 0 ).m_iReturn )
		{
		 	case -1:
				DUA_ADD_ERROR( svchk, 1380 );
				break;
			case -2:
				DUA_ADD_ERROR( svchk, 1382 );
				break;
			case -3:
				DUA_ADD_ERROR( svchk, 1383 );
				break;
			case -4:
				DUA_ADD_ERROR( svchk, 1384 );
				break;
		}
	}
	else					/* SVNR blank */
		svnrblank = 1;
	index += 12;

	// Only dul 1 carries the two-digit dsskspez, and only from 2012 on. Either way 17 bytes are
	// consumed.
	if( dul == 1 )
	{
		if( iPfdSvchkGetVerarbDate >= 20120101 )
		{
			if( !Misc.pfd_svchk_is_num( data, index, 2) )
				DUA_ADD_ERROR( svchk, 1388 );
			else
			{
				dsskspez = Misc.pfd_svchk_get_int( data, index, 2 );
				if( dsskspez != 10 && dsskspez != 30 && dsskspez != 40 )
				{
					// Resetting to 0 keeps the 10/30/40 rules in dua_dbmm from firing on an
					// invalid value.
					dsskspez = 0;
					DUA_ADD_ERROR( svchk, 1390 );
				}
			}
		}
		index += 2;

		index += 15;
	}
	else
		index += 17;

	index += 20;

	if( !Misc.pfd_svchk_is_num( data, index, 8) )
		DUA_ADD_ERROR( svchk, 1392 );
	else
	{
		if( Misc.pfd_svchk_betrnr( Misc.pfd_svchk_get_int( data, index, 8), 2, 0 ) != 0 )
		DUA_ADD_ERROR( svchk, 1392 );
	}
	index += 8;
	if( !Misc.pfd_svchk_is_empty( data, index, 7) )
		DUA_ADD_ERROR( svchk, 1392 );
	index += 7;
	index += 20;
	// This 15-byte field is optional: all blank, or eight digits of a betrnr followed by seven
	// blanks.
	if( !Misc.pfd_svchk_is_empty( data, index, 15 ) )
	{
		if( !Misc.pfd_svchk_is_num( data, index, 8) )
			DUA_ADD_ERROR( svchk, 1393 );
		else
		{
			if( Misc.pfd_svchk_betrnr( Misc.pfd_svchk_get_int( data, index, 8), 2, 0) != 0 )
				DUA_ADD_ERROR( svchk, 1393 );
		}
		index += 8;
		if( !Misc.pfd_svchk_is_empty( data, index, 7) )
			DUA_ADD_ERROR( svchk, 1393 );		/* falsche betrnr */
		index += 7;
	}
	else
		index += 15;

	index += 3;

	int bpintegd;

	// bpintegd is -1 when not numeric and is passed on to dua_dbbg.
	if( !Misc.pfd_svchk_is_num( data, index, 2) )
	{
		bpintegd = -1;
		DUA_ADD_ERROR( svchk, 1394 );
	}
	else
	{
		bpintegd=Misc.pfd_svchk_get_int( data, index, 2);
		if( dul == 1 )
		{
			if( bpintegd < 1 || bpintegd > 4 )
				DUA_ADD_ERROR( svchk, 1395 );
		}
		else
			if( bpintegd < 1 || bpintegd > 3 )
				DUA_ADD_ERROR( svchk, 1396 );
	}
	index += 2;
	index += 3;

	/* Kennzeichen fuer die folgenden Datenbausteine: 'J' oder 'N' */
	boolean dbgeb;
	// Any value other than 'J' or 'N' is recorded and treated as 'N'.
	if( data[index] == 'N' )
		dbgeb = false;
	else if( data[index] == 'J' )
		dbgeb = true;
	else
	{
		DUA_ADD_ERROR( svchk, 1397 );
		dbgeb = false;
	}
	index++;

	boolean dbms=false;
	boolean dbgz=false;
	if( dul == 1 )
	{
		if( data[index] == 'N' )
			dbms = false;
		else if( data[index] == 'J' )
			dbms = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1398 );
			dbms = false;
		}
		index++;
		if( data[index] == 'N' )
			dbgz = false;
		else if( data[index] == 'J' )
			dbgz = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1399 );
			dbgz = false;
		}
		index++;
	}
	else
		index += 2;

	boolean dbbg=false;
	if( data[index] == 'N' )
		dbbg = false;
	else if( data[index] == 'J' )
		dbbg = true;
	else
	{
		DUA_ADD_ERROR( svchk, 1400 );
		dbbg = false;
	}
	index++;

	// DBNA is mandatory, so only 'J' is accepted here.
	boolean dbna;
	if( data[index] == 'J' )
		dbna = true;
	else
	{
		DUA_ADD_ERROR( svchk, 1401 );
		dbna = false;
	}
	index++;

	boolean dbgb=false;
	boolean dban=false;
	if( dul == 1 )
	{
		if( data[index] == 'N' )
			dbgb = false;
		else if( data[index] == 'J' )
			dbgb = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1402 );
			dbgb = false;
		}
		index++;

		if( data[index] == 'N' )
		{
			dban = false;
			if( svnrblank == 1 )
				DUA_ADD_ERROR( svchk, 1404 );
		}
		else if( data[index] == 'J' )
			dban = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1403 );
			dban = false;
		}
		index++;

		/* bei verkuerztem Datensatz wird freedata auf 23 Zeichen aufgefuellt */
		datalen -= 177;
		byte[] freedata;
		if( datalen < 23 )
			freedata = Misc.pfd_svchk_cpy( data, index, datalen, 23 );
		else
			freedata = null;
		if( !Misc.pfd_svchk_is_empty( freedata == null ? data : freedata, freedata == null ? index : 0, 13 ) )
		{
			DUA_ADD_ERROR( svchk, 1405 );	/* erwarte Blank */
		};
		index += 13;	/* freedata */
	}
	else
	{
		index += 15;

		// For dul 2 these blocks can never be expected, whatever was read.
		dbms = dbgz = dbgb = dban = false;
	}
	
	// A short record of 177 to 189 bytes has no room for following blocks, so any block flag set
	// to 'J' fails the whole record; otherwise the check ends here with the error count.
	if( len < 190 )
	{
		if( dul == 1 )
		{
			if( dbgeb || dbms || dbgz || dbbg || dbna || dbgb || dban )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
		}
		else
		{
			if( dbgeb || dbbg || dbna )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
		}
		return svchk.m_iErrorCount;
	}

	// From here len counts the bytes left after the 190-byte fixed part.
	len -=190;

	// Blocks must follow in this fixed order, each with a fixed length. With DBMM and DBNA only,
	// the expected length is 190 + 22 + 125 = 337.
	if( dbgeb )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBMM, 0, data, index, len ) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1407 );	/* Eintrag DBMM fehlt */
		// A result of 9 from a block checker ends the whole check with 9.
		if( dua_dbmm( svchk, data, index, len, dsskspez, pfdSvcgetver, dul ) == 9 )
			return 9;
		index += 22;
		len -=22;
		ds_ncsz.m_iDataLength  += 22;
	}

	if( dbms )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBMS, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1408 );	/* Eintrag DBMS fehlt */
		if( dua_dbms( svchk, data, index, len, dsskspez, pfdSvcgetver ) == 9 )
			return 9;
		index += 22;
		len -=22;
		ds_ncsz.m_iDataLength  += 22;
	}

	if( dbgz )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBGZ, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1409 );	/* Eintrag DBGZ fehlt */
		if( dua_dbgz( svchk, data, index, len, dsskspez, pfdSvcgetver ) == 9 )
			return 9;
		index += 95;
		len -=95;
		ds_ncsz.m_iDataLength  += 95;
	}

	if( dbbg )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBBG, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1410 );	/* Eintrag DBBG fehlt */
		if( dua_dbbg( svchk, data, index, len, dsskspez, pfdSvcgetver, dul, bpintegd ) == 9 )
			return 9;
		index += 95;
		len -=95;
		ds_ncsz.m_iDataLength  += 95;
	}

	if( dbna )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBNA, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1411 );	/* Eintrag DBNA fehlt */
		pfd_svchk_dua_dbna_return pfdSvchkDuaDbnaReturn = DuaCheck.dua_dbna( svchk, data, index, len, applnb, pfdSvcgetver );
		if( pfdSvchkDuaDbnaReturn.m_iErrorCount == 9 )
			return 9;
		// DBNA must be checked before DBGB because its plusUsedVona result goes into dua_dbgb.
		plusUsedVona = pfdSvchkDuaDbnaReturn.m_nPlusUsedVona;
		index += 125;
		len -=125;
		ds_ncsz.m_iDataLength  += 125;
	}

	if( dbgb )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBGB, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1412 );	/* Eintrag DBGB fehlt */
		pfd_svchk_dua_dbgb_return pfdSvchkDuaDbgbReturn = DuaCheck.dua_dbgb( svchk, data, index, len, applnb, pfdSvcgetver, gebdat_v, 0, 0, 0, 0, 0, 0, 0, plusUsedVona, dul, 0);
		if( pfdSvchkDuaDbgbReturn.m_iErrorCount == 9 )
			return 9;
		index += 117;
		len -=117;
		ds_ncsz.m_iDataLength  += 117;
	}

	if( dban )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBAN, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1413 );	/* Eintrag DBAN fehlt */
		if( dua_dban( svchk, data, index, len, applnb, pfdSvcgetver ) == 9 )
			return 9;
		index += 133;
		len -=133;
		ds_ncsz.m_iDataLength  += 133;
	}

	// databen is one digit, so up to 9 DBFE blocks of 76 bytes each follow. Without contafek, any
	// DBFE is an error.
	if( content > 0 )
	{
		while( databen > 0 )
		{
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, data, index, len) == 0 )
				return Misc.pfd_svchk_add_error( svchk, 1406 );	/* Eintrag DBFE fehlt */
			if( dua_dbfe( svchk, data, index, len ) == 9 )
				return 9;
			index += 76;
			len -=76;
			ds_ncsz.m_iDataLength  += 76;
			databen--;
		}
	}
	else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, data, index, len ) != 0 )
		return Misc.pfd_svchk_add_error( svchk, 1406 );		/* es gibt einen DBFE, vorher nicht aktiviert */

	/* ist Laenge korrekt, oder hinten Blanks */
	if( len > 0 )
	{
		if( (svchk.m_iFlags & 2) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1406 );		/* Datenlaenge falsch */

		while( len > 0 )
		{
			if( data[index] != ' ' )
				return Misc.pfd_svchk_add_error( svchk, 1406 ) ;	/* Datenlaenge falsch */
			len--;
			index++;
		}
	};

	return (svchk.m_iErrorCount);
	}


	/**
	 * Checks a 22-byte DBMM block: 4-byte tag, J/N flag, one digit (dul 1 only), then two 8-digit
	 * dates.
	 */
	static int dua_dbmm( Misc.PFD_SVCHK svchk, byte[] data, int index, int len, int dsskspez, Misc.Return_pfd_svchk_get_verarbdate verarbdat, int dul ) throws Misc.PfdMaxErrorException
	{
		if( len < 22 )	/* Laenge mindestens 22 */
			return Misc.pfd_svchk_add_error( svchk, 1437 );	/* erwarte DBMM laenge 22 */
		if( Misc.pfd_svchk_cmp( data, index, Misc.m_bytearrayDBMM, 0, 4) != 0 )
			return Misc.pfd_svchk_add_error( svchk, 1423 );	/* erwarte DBMM */
		index += 4;
		if( (data[index] != 'J') && (data[index] != 'N') )
			DUA_ADD_ERROR( svchk, 1424 );
		index++;
		// Allowed digits are 1-2 before 20121201 and 1-3 from then on.
		if( dul == 1 )
		{
			if( !Misc.pfd_svchk_is_num( data, index, 1 ) )
				DUA_ADD_ERROR( svchk, 1425 );
			else if( verarbdat.m_iVerarbDate < 20121201 )
			{
				switch( data[index] )
				{
					case '1':
					case '2':
						break;
					default:
						DUA_ADD_ERROR(svchk, 1426);
				}
			}
			else
			{
				switch( data[index] )
				{
					case '1':
					case '2':
					case '3':
						break;
					default:
						DUA_ADD_ERROR(svchk, 1427);
				}
			}
		}
		index++;

		int werbvondat = -1;	/* damit spaeter leicht geprueft werden kann */
		if( !Misc.pfd_svchk_is_num( data, index, 8 ))
		{
			werbvondat = -1;
			DUA_ADD_ERROR( svchk, 1428 );	/* falsches WERBVONDAT */
		}
		else
		{
			werbvondat = Misc.pfd_svchk_get_date( data, index, 1);
			if( werbvondat == -1 )
				DUA_ADD_ERROR( svchk, 1429 );	/* falsches WERBVONDAT */
			else if( dul == 1 )
			{
				if( verarbdat.m_iVerarbDate >= 20120101 )
					if( werbvondat < 20120101 )
					{
						// Setting -1 skips the later end-date comparison against an already
						// rejected start date.
						werbvondat = -1;
						DUA_ADD_ERROR( svchk, 1430 );	/* WERBVONDAT kleiner 2012 */
					}
			}
			else
				if( werbvondat < 20150101 )
				{
					werbvondat = -1;
					DUA_ADD_ERROR( svchk, 1431 );	/* WERBVONDAT kleiner 2015 */
				}
		}
		index += 8;
		if( !Misc.pfd_svchk_is_num( data, index, 8 ))
		{
			DUA_ADD_ERROR( svchk, 1432 );	/* Datum nicht numerisch */
		}
		else
		{
			int pfdday = Misc.pfd_svchk_get_date2( data, index, 1);
			if( pfdday == -1 )
				DUA_ADD_ERROR( svchk, 1433 ); /* falsches Datum */
			else if( dul == 1 )
			{
				if( verarbdat.m_iVerarbDate >= 20120101 )
				{
					// A zero end date is allowed. From 2012 on, dsskspez 10 forbids an end date
					// and 30 or 40 require one.
					if( pfdday != 0 )
					{
						if( dsskspez == 10 )
							DUA_ADD_ERROR( svchk, 1434 );
						else if( werbvondat != -1 )
							if( pfdday < werbvondat )
								DUA_ADD_ERROR( svchk, 1436 );
					}
					else
					{
						if( dsskspez == 30 || dsskspez == 40 )
							DUA_ADD_ERROR( svchk, 1435 );
					}
				}
			}
			else if( werbvondat != -1 )
				if( pfdday < werbvondat )
					DUA_ADD_ERROR( svchk, 1436 );
		}
		return (svchk.m_iErrorCount);
	}

/**
 * Checks DUA records field by field, moving nStart across fixed-width fields. Length and
 * identifier faults return at once, field faults are collected and checking goes on.
 */

 /* STARTCODE_DBMS ********************************************** DBMS ********************************/

  /**
   * Prueft den String, ob er ein gueltiger DBMS-Satz ist
   *
   * @param pSvchk        Pruefkontext, sammelt die Fehler
   * @param inBuffer      Eingabepuffer
   * @param nStart        Beginn des Satzes im Puffer
   * @param nLength       Laenge des Satzes
   * @param copytype      Art der Kopie (10, 30 oder 40)
   * @param retVerarbDate Verarbeitungsdatum
   * @return Anzahl der bisher gefundenen Fehler
   * @throws Misc.PfdMaxErrorException wenn die maximale Fehleranzahl erreicht ist
   */
  static int dua_dbms ( Misc.PFD_SVCHK pSvchk, byte[] inBuffer, int nStart, int nLength, int copytype, Misc.Return_pfd_svchk_get_verarbdate retVerarbDate ) throws Misc.PfdMaxErrorException
  {
    int iDatVon = -1;

    /* SONDERCODE FUER DUA */
    if ( nLength < 22 )
    {
      // The fields read here need 4+1+1+8+8 = 22 bytes. A short record or a wrong identifier ends
      // the check at once, because reading on would run past the record.
      return Misc.pfd_svchk_add_error ( pSvchk, 1450 );
    }

    if ( Misc.pfd_svchk_cmp(inBuffer, nStart, Misc.m_bytearrayDBMS, 0, 4) != 0 )
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1438 );
    }
    nStart += 4;

    if ( inBuffer[nStart] != 'J' && inBuffer[nStart] != 'N' )
    {
      DUA_ADD_ERROR ( pSvchk, 1439 );
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 1 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1440 );
    }
    else
    {
      if ( inBuffer[nStart] != '1' &&
           inBuffer[nStart] != '2' &&
           inBuffer[nStart] != '3' )
      {
        DUA_ADD_ERROR ( pSvchk, 1441 );
      }
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      iDatVon = -1;
      DUA_ADD_ERROR ( pSvchk, 1442 );
    }
    else
    {
      iDatVon = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
      if ( iDatVon == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1443 );
      }
      else
      {
        // Dates are yyyymmdd integers, so 20111231 < 20120101 compares the way the dates do.
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatVon < 20120101 )
          {
            // Marking the start invalid keeps it out of the end-date comparison below.
            iDatVon = -1;
            DUA_ADD_ERROR ( pSvchk, 1444 );
          }
        }
      }
    }
    nStart += 8;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1445 );
    }
    else
    {
      // get_date2 returns 0 for an open end and -1 for an invalid date. Copy type 10 requires an
      // open end, 30 and 40 a closed one. The order check runs only when the start date was valid.
      int iDatBis = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
      if ( iDatBis == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1446 );
      }
      else
      {
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatBis == 0 )
          {
            if ( copytype == 30 ||
                 copytype == 40 )
            {
              DUA_ADD_ERROR ( pSvchk, 1448 );
            }
          }
          else
          {
            if ( copytype == 10 )
            {
              DUA_ADD_ERROR ( pSvchk, 1447 );
            }
            else
            {
              if ( iDatVon != -1 && iDatBis < iDatVon )
              {
                DUA_ADD_ERROR ( pSvchk, 1449 );
              }
            }
          }
        }
      }
    }

    // This is the running count on pSvchk, so it includes any errors already on the context before
    // this call.
    return pSvchk.m_iErrorCount;
  }
  /* ENDCODE_DBMS ********************************************** DBMS ********************************/




 /* STARTCODE_DBGZ ********************************************** DBG Z ********************************/

  /**
   * Prueft den String, ob er ein gueltiger DBGZ-Satz ist
   *
   * @param pSvchk        Pruefkontext, sammelt die Fehler
   * @param inBuffer      Eingabepuffer
   * @param nStart        Beginn des Satzes im Puffer
   * @param nLength       Laenge des Satzes
   * @param copytype      Art der Kopie (10, 30 oder 40)
   * @param retVerarbDate Verarbeitungsdatum
   * @return Anzahl der bisher gefundenen Fehler
   * @throws Misc.PfdMaxErrorException wenn die maximale Fehleranzahl erreicht ist
   */
  static int dua_dbgz ( Misc.PFD_SVCHK pSvchk, byte[] inBuffer, int nStart, int nLength, int copytype, Misc.Return_pfd_svchk_get_verarbdate retVerarbDate ) throws Misc.PfdMaxErrorException
  {
    int iDatMin = -1;
    boolean bJNfrei = false;
    int iMonatCnt = -1;
    int nSatzart=0;

    /* SONDERCODE FUER DUA */
    if ( nLength < 95 )
    {
      // The 95-byte minimum is more than the checked fields need, which is 4+1+1+6+6+6+8+8 = 40
      // bytes.
      return Misc.pfd_svchk_add_error ( pSvchk, 1485 );
    }

    if ( Misc.pfd_svchk_cmp(inBuffer, nStart, Misc.m_bytearrayDBGZ, 0, 4) != 0 )
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1451 );
    }
    nStart += 4;

    if ( inBuffer[nStart] == 'J' )
    {
      bJNfrei = true;
    }
    else if ( inBuffer[nStart] == 'N' )
    {
      bJNfrei = false;
    }
    else
    {
      DUA_ADD_ERROR ( pSvchk, 1452 );
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 1 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1453 );
    }
    else
    {
      // nSatzart keeps the digit only while it is valid and is reset to 0 otherwise, so the checks
      // keyed on Satzart 1 to 4 below are skipped for a bad value.
      nSatzart = inBuffer[nStart] - '0';
      if ( retVerarbDate.m_iVerarbDate < 20121201 )
      {
        if ( inBuffer[nStart] != '1' &&
             inBuffer[nStart] != '2' )
        {
          nSatzart = 0;
          DUA_ADD_ERROR ( pSvchk, 1454 );
        }
      }
      else
      {
        switch ( inBuffer[nStart] )
        {
        case '1':
        case '2':
        case '3':
        case '4':
          /* OK */
        break;

        default:
          nSatzart = 0;
          DUA_ADD_ERROR ( pSvchk, 1455 );
        break;
        }
      }
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1456 );
    }
    else
    {
      // A zero in this field requires Satzart 2 or 4, a non-zero value Satzart 1 or 3.
      if ( Misc.pfd_svchk_get_int ( inBuffer, nStart, 6 ) == 0 )
      {
        if ( nSatzart == 1 ||
             nSatzart == 3 )
        {
          DUA_ADD_ERROR ( pSvchk, 1457 );
        }
      }
      else
      {
        if ( nSatzart == 2 ||
             nSatzart == 4 )
        {
          DUA_ADD_ERROR ( pSvchk, 1458 );
        }
      }
    }
    nStart += 6;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1459 );
    }
    else
    {
      // bJNfrei is false both for 'N' and for an invalid flag, so both cases get this rule from
      // 20140601.
      if ( retVerarbDate.m_iVerarbDate >= 20140601 &&
           bJNfrei == false )
      {
        if ( nSatzart == 2 ||
             nSatzart == 4 )
        {
          if ( Misc.pfd_svchk_get_int(inBuffer, nStart, 6) > 0 )
          {
            DUA_ADD_ERROR ( pSvchk, 1460 );
          }
        }
      }
    }
    nStart += 6;

    // The 2-digit month count is read as -1 for blank, -2 for non-numeric, else its value. Both
    // branches advance 6 bytes, so the offsets of the following fields do not depend on the
    // processing date.
    if ( retVerarbDate.m_iVerarbDate >= 20121201 )
    {
      iMonatCnt = -1;
      if ( Misc.pfd_svchk_is_empty(inBuffer, nStart, 2) )
      {
        iMonatCnt = -1;
      }
      else if ( Misc.pfd_svchk_is_num ( inBuffer, nStart, 2 ) )
      {
        iMonatCnt = Misc.pfd_svchk_get_int ( inBuffer, nStart, 2 );
      }
      else
      {
        iMonatCnt = -2;
      }

      if ( retVerarbDate.m_iVerarbDate >= 20140601 &&
           bJNfrei == false )
      {
        if ( nSatzart == 2 ||
             nSatzart == 4 )
        {
          /* Satzart 2 oder 4 Relevanzzeitraum ==> bis gefuellt ==> dann MonatCnt-WERT == 00 oder Blank */
          if ( iMonatCnt > 0 )
          {
            DUA_ADD_ERROR ( pSvchk, 1464 );
          }
        }
        if ( iMonatCnt == -1 )
        {
          /* Monatsanzahl fehlt */
          DUA_ADD_ERROR ( pSvchk, 1461 );
        }
      }

      nStart += 2;

      // The 4 bytes after the month count are skipped unchecked.
      nStart += 4;
    }
    else
    {
      /* Monatsfelder werden vor dem 01.12.2012 nicht geprueft */
      nStart += 6;
    }

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      iDatMin = -1;
      DUA_ADD_ERROR ( pSvchk, 1467 );
    }
    else
    {
      iDatMin = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
      if ( iDatMin == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1468 );
      }
      else
      {
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatMin < 20120101 )
          {
            // Setting -1 skips the month-count rules and the end-date order check below.
            iDatMin = -1;
            DUA_ADD_ERROR ( pSvchk, 1469 );
          }
        }
      }
    }

    nStart += 8;

    // The month count rules depend on the start date. From 20130101 the count must be numeric and
    // below 31, so 31 is rejected. Before 20130101 it must be blank, but that is enforced only for
    // processing dates before 20140601. An invalid start is -1 and skips all of this.
    if ( iDatMin != -1 &&
         retVerarbDate.m_iVerarbDate >= 20121201 )
    {
      if ( iDatMin >= 20130101 &&
           iMonatCnt < 0 )
      {
        DUA_ADD_ERROR ( pSvchk, 1461 );
      }
      else if ( iDatMin < 20130101 &&
                iMonatCnt != -1 )
      {
        if ( retVerarbDate.m_iVerarbDate < 20140601 )
        {
          DUA_ADD_ERROR ( pSvchk, 1462 );
        }
      }
      else if ( iDatMin >= 20130101 &&
                iMonatCnt >= 31 )
      {
        DUA_ADD_ERROR ( pSvchk, 1463 );
      }
    }

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1470 );
    }
    else
    {
      // Same end-date rules as in the DBMS record, checked against iDatMin.
      int iDatBis = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
      if ( iDatBis == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1471 );
      }
      else
      {
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatBis == 0 )
          {
            if ( copytype == 30 ||
                 copytype == 40 )
            {
              DUA_ADD_ERROR ( pSvchk, 1473 );
            }
          }
          else
          {
            if ( copytype == 10 )
            {
              DUA_ADD_ERROR ( pSvchk, 1472 );
            }
            else
            {
              if ( iDatMin != -1 && iDatBis < iDatMin )
              {
                DUA_ADD_ERROR ( pSvchk, 1474 );
              }
            }
          }
        }
      }
    }
    return pSvchk.m_iErrorCount;
  }
  /* ENDCODE_DBGZ ********************************************** DBG Z ********************************/









  /* STARTCODE_DBBG ********************************************** DBB G ********************************/

  /**
   * Prueft den String, ob er ein gueltiger DBBG-Satz ist
   *
   * @param pSvchk        Pruefkontext, sammelt die Fehler
   * @param inBuffer      Eingabepuffer
   * @param nStart        Beginn des Satzes im Puffer
   * @param nLength       Laenge des Satzes
   * @param copytype      Art der Kopie (10, 30 oder 40)
   * @param retVerarbDate Verarbeitungsdatum
   * @param nSatzart      Satzart (1 oder 2)
   * @param nVariante     Variante der Kennzeichenpruefung (2 oder 3)
   * @return Anzahl der bisher gefundenen Fehler
   * @throws Misc.PfdMaxErrorException wenn die maximale Fehleranzahl erreicht ist
   */
  static int dua_dbbg ( Misc.PFD_SVCHK pSvchk, byte[] inBuffer, int nStart, int nLength, int copytype, Misc.Return_pfd_svchk_get_verarbdate retVerarbDate, int nSatzart, int nVariante ) throws Misc.PfdMaxErrorException
  {
    int nAnzAll = -1;
    int nAnzSimp = -1;
    int nAnzRare = -1;
    int nAnzOld = -1;
    int nAnzNew = -1;
    int nAnzRest = -1;
    int iDatFirst;
    int iDatLast;

    /* SONDERCODE FUER DUA */
    if ( nLength < 95 )
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1545 );
    }

    if ( Misc.pfd_svchk_cmp(inBuffer, nStart, Misc.m_bytearrayDBBG, 0, 4) != 0)
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1486 );
    }
    nStart += 4;

    if ( inBuffer[nStart] != 'J' && inBuffer[nStart] != 'N' )
    {
      DUA_ADD_ERROR ( pSvchk, 1487 );
    }
    nStart += 1;

    // Before 20121201 the old layout applies. Its fields take 4+1+1+6+6+6+8+8+9*6 = 94 bytes, so
    // the W/O flag sits at offset 94, the last byte the 95-byte minimum guarantees. nSatzart and
    // nVariante are not used in this layout.
    if ( retVerarbDate.m_iVerarbDate < 20121201  )
    {
      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 1 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1488 );
      }
      nStart += 1;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1489 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1492 );
      }
      nStart += 6;
      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1495 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        iDatFirst = -1;
        DUA_ADD_ERROR ( pSvchk, 1498 );
      }
      else
      {
        iDatFirst = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
        if ( iDatFirst == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1500 );
        }
        else
        {
          if ( retVerarbDate.m_iVerarbDate >= 20120101 )
          {
            if ( iDatFirst < 20120101 )
            {
              iDatFirst = -1;
              DUA_ADD_ERROR ( pSvchk, 1502 );
            }
          }
        }
      }
      nStart += 8;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1504 );
      }
      else
      {
        iDatLast = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
        if ( iDatLast == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1507 );
        }
        else
        {
          if ( retVerarbDate.m_iVerarbDate >= 20120101 )
          {
            if ( iDatLast == 0 )
            {
              if ( copytype == 30 ||
                   copytype == 40 )
              {
                DUA_ADD_ERROR ( pSvchk, 1510 );
              }
            }
            else
            {
              if ( copytype == 10 )
              {
                DUA_ADD_ERROR ( pSvchk, 1509 );
              }
              else
              {
                if ( iDatFirst != -1 && iDatLast < iDatFirst )
                {
                  DUA_ADD_ERROR ( pSvchk, 1511 );
                }
              }
            }
          }
        }
      }
      nStart += 8;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1512 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1516 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1520 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1526 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1528 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1531 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1533 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1535 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1537 );
      }
      nStart += 6;

      if ( inBuffer[nStart] != 'W' &&
           inBuffer[nStart] != 'O' )
      {
        DUA_ADD_ERROR ( pSvchk, 1540 );
      }
    }
    else
    {
      // From 20121201 the counts are 7 digits and kept. A count that was not numeric stays -1, and
      // every later rule tests > 0, so such a count never triggers a flag error.
      nAnzAll = -1;
      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1490 );
      }
      else
      {
        nAnzAll = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1493 );
      }
      else
      {
      nAnzSimp = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1496 );
      }
      else
      {
        nAnzRare = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1499 );
      }
      else
      {
        nAnzOld = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1505 );
      }
      else
      {
        nAnzNew = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1513 );
      }
      else
      {
        nAnzRest = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        iDatFirst = -1;
        DUA_ADD_ERROR ( pSvchk, 1517 );
      }
      else
      {
        iDatFirst = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
        if ( iDatFirst == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1518 );
        }
        else
        {
          // Satzart 1 accepts starts from 20120101, any other Satzart only from 20150101. Setting
          // -1 on failure skips the end-date order check.
          if ( nSatzart == 1 )
          {
            if ( iDatFirst < 20120101 )
            {
              iDatFirst = -1;
              DUA_ADD_ERROR ( pSvchk, 1519 );
            }
          }
          else
          {
            if ( iDatFirst < 20150101 )
            {
              iDatFirst = -1;
              DUA_ADD_ERROR ( pSvchk, 1519 );
            }
          }
        }
      }
      nStart += 8;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1521 );
      }
      else
      {
        iDatLast = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
        if ( iDatLast == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1522 );
        }
        else if ( iDatLast == 0 )
        {
          if ( copytype == 30 ||
               copytype == 40 )
          {
            DUA_ADD_ERROR ( pSvchk, 1524 );
          }
          else
          {
            // For Satzart 2 an open end is rejected only when a valid start was read, since
            // iDatFirst is -1 after a bad start.
            if ( nSatzart == 2 &&
                 iDatFirst > 0 )

            {
              DUA_ADD_ERROR ( pSvchk, 1525 );
            }
          }
        }
        else if ( copytype == 10 )
        {
          DUA_ADD_ERROR ( pSvchk, 1523 );
        }
        else if ( iDatFirst != -1 )
        {
          if ( nSatzart == 1 )
          {
            /* Bei Satzart 1 darf das Ende gleich dem Beginn sein */
            if ( iDatLast < iDatFirst )
            {
              DUA_ADD_ERROR ( pSvchk, 1525 );
            }
          }
          else
          {
            // Satzart 2 needs the end strictly after the start, so start 20150101 with end
            // 20150101 is rejected.
            if ( iDatLast <= iDatFirst )
            {
              DUA_ADD_ERROR ( pSvchk, 1525 );
            }
          }
        }
      }
      nStart += 8;

      if ( nSatzart == 1 )
      {
        if ( inBuffer[nStart] != 'W' &&
             inBuffer[nStart] != 'O' &&
             inBuffer[nStart] != ' ' )
        {
          DUA_ADD_ERROR ( pSvchk, 1527 );
        }
      }
      else
      {
        if ( inBuffer[nStart] != 'W' &&
             inBuffer[nStart] != 'O' )
        {
          DUA_ADD_ERROR ( pSvchk, 1527 );
        }
      }
      nStart++;
      // The month field is checked only for Satzart 2 or a start after 20140531. An invalid start
      // is -1 here, so for Satzart 1 the field then stays unchecked.
      if ( iDatFirst > 20140531 ||
           nSatzart == 2 )
      {
        if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 2 ) )
        {
          DUA_ADD_ERROR ( pSvchk, 1529 );
        }
        else
        {
          if ( Misc.pfd_svchk_get_int ( inBuffer, nStart, 2 ) >= 31 )
          {
            DUA_ADD_ERROR ( pSvchk, 1530 );
          }
        }
      }
      nStart += 2;

      if ( nSatzart == 2 )
      {
        // In variant 2 the old, new and rest counts must be zero. Resetting a failing count to -1
        // keeps the flag checks below from reporting the same count a second time.
        if ( nAnzOld != -1 &&
             nVariante == 2 &&
             nAnzOld > 0 )
        {
          DUA_ADD_ERROR ( pSvchk, 1501 );
          nAnzOld = -1;
        }
        if ( nAnzNew != -1 &&
             nVariante == 2 &&
             nAnzNew > 0 )
        {
          DUA_ADD_ERROR ( pSvchk, 1506 );
          nAnzNew = -1;
        }
        if ( nAnzRest != -1 &&
             nVariante == 2 &&
             nAnzRest > 0 )
        {
          DUA_ADD_ERROR ( pSvchk, 1514 );
          nAnzRest = -1;
        }

        // Kennzeichen pruefen
        if ( inBuffer[nStart] != 'J' &&
             inBuffer[nStart] != 'N' )
        {
          DUA_ADD_ERROR ( pSvchk, 1532 );
        }
        if ( nAnzAll > 0 &&
             inBuffer[nStart] == 'N' )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1491 );
        }
        nStart++;
        if ( inBuffer[nStart] != 'J' &&
             inBuffer[nStart] != 'N' &&
             inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1534 );
        }
        // Here 'V' negates just like 'N'. The all flag and the old flag accept only J or N, so
        // only 'N' is tested against their counts.
        if ( nAnzSimp > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1494 );
        }
        nStart++;
        if ( inBuffer[nStart] != 'J' &&
             inBuffer[nStart] != 'N' &&
             inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1536 );
        }
        if ( nAnzRare > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1497 );
        }
        nStart++;
        // Variant 2 demands blank flags for the old, new and rest counts, variant 3 demands flag
        // letters. Any other variant checks only the count rule below.
        if ( nVariante == 2 )
        {
          if ( inBuffer[nStart] != ' ' )
          {
            DUA_ADD_ERROR ( pSvchk, 1538 );
          }
        }
        else if ( nVariante == 3 &&
                  inBuffer[nStart] != 'J' &&
                  inBuffer[nStart] != 'N' )
        {
          DUA_ADD_ERROR ( pSvchk, 1539 );
        }
        if ( nAnzOld > 0 &&
             inBuffer[nStart] == 'N' )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1503 );
        }
        nStart++;
        if ( nVariante == 2 )
        {
          if ( inBuffer[nStart] != ' ' )
          {
            DUA_ADD_ERROR ( pSvchk, 1541 );
          }
        }
        else if ( nVariante == 3 &&
                  inBuffer[nStart] != 'J' &&
                  inBuffer[nStart] != 'N' &&
                  inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1542 );
        }
        if ( nAnzNew > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1508 );
        }
        nStart++;
        if ( nVariante == 2 )
        {
          if ( inBuffer[nStart] != ' ' )
          {
            DUA_ADD_ERROR ( pSvchk, 1543 );
          }
        }
        else if ( nVariante == 3 &&
                  inBuffer[nStart] != 'J' &&
                  inBuffer[nStart] != 'N' &&
                  inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1544 );
        }
        if ( nAnzRest > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1515 );
        }
      }
    }
    return pSvchk.m_iErrorCount;
  }
  /* ENDCODE_DBBG ********************************************** DBB G ********************************/






  /**
   * Prueft den String, ob er ein gueltiger DSVV-Datensatz ist
   *
   * @param nCharset  Zeichensatz
   * @param nFlags    Pruefoptionen
   * @param inBuffer  Eingabepuffer
   * @param nVfmm     Verfahren (VFMM)
   * @param pIn       weitere Eingabedaten
   * @param pVerarbDatum Verarbeitungsdatum
   * @return Ergebnis mit Fehleranzahl und Fehlertexten
   */
  public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsvv( int nCharset, int nFlags, byte[] inBuffer, int nVfmm,
                                                             byte[] pIn, String pVerarbDatum )
  {
    Misc.PFD_SVCHK pSvchk = new Misc.PFD_SVCHK();

    Misc.Return_pfd_svchk_ds_ncsz lpSvchkret = new Misc.Return_pfd_svchk_ds_ncsz();

    // A non-null result from the charset check is returned as the error text with count 1, and no
    // record check runs.
    lpSvchkret.m_strarrayDbfe = Misc.pfd_svchk_charset(nCharset, Misc.m_bytearrayDSVV, 76 );
    if ( lpSvchkret.m_strarrayDbfe != null )
    {
      lpSvchkret.m_iErrorCount = 1;
      return ( lpSvchkret );
    }



    pSvchk.m_iCharset = nCharset;
    pSvchk.m_iFlags   = nFlags;
    try                       {
                                lpSvchkret.m_iErrorCount=DuaCheck.dua_dsvv ( pSvchk, lpSvchkret, inBuffer, nVfmm, pIn, pVerarbDatum );
                              }
    catch (Misc.PfdMaxErrorException e)   /* Catch Exception to finish the ScanSV-Loop immediately */
    {
        // The count is set to 9 however many errors were collected. Being non-zero, it still makes
        // the error texts below get written.
        lpSvchkret.m_iErrorCount = 9;
    }

    // Error texts are produced only for a non-zero count.
    if ( lpSvchkret.m_iErrorCount != 0 )
    {
        lpSvchkret.m_strarrayDbfe = Misc.pfd_svchk_write_error ( pSvchk, DuaError.m_strPfdSvchkDuaError, 76 );                            }

    return ( lpSvchkret );

  }

    static int dua_dsvv(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ncsz, byte[] pRECORD, int iDue_Typ,
            byte[] pRecordExtra, String sVerarbDate) throws Misc.PfdMaxErrorException {
        Misc.Return_pfd_svchk_get_verarbdate verarbdate = Misc.pfd_svchk_get_verarbdate(sVerarbDate);
        int iOffset = 0;
        int iLength = pRECORD.length;
        int iZahltBis = 0;
        // This guards the single-byte reads, which end with the DBAN flag at offset 173. The
        // 26-byte check after the flags reads a padded copy, as it may reach past the end.
        if (iLength < 174) {
            return Misc.pfd_svchk_add_error(svchk, 1578);
        }
        // Checks that only record an error keep parsing so that further fields are still reported.
        // Only a too-short record, a bad version or a missing or extra block returns at once.
        if (Misc.pfd_svchk_cmp(pRECORD, iOffset, Misc.m_bytearrayDSVV, 0, 4) != 0) {
            DUA_ADD_ERROR(svchk, 1546);
        }
        switch (iDue_Typ) {
            case 15:
            case 37:
            case 73:
            case 74:
                break;
            default:
                DUA_ADD_ERROR(svchk, 1547);
                break;
        }
        iOffset += 4;
        if (Misc.pfd_svchk_cmp(pRECORD, iOffset, Misc.m_bytearrayDEUEV, 0, 5) != 0) {
            DUA_ADD_ERROR(svchk, 1548);
        }
        iOffset += 5;
        int iBbnrAbsender = Misc.pfd_svchk_get_bbnr(pRECORD, iOffset, 8);
        if (iBbnrAbsender == -1) {
            DUA_ADD_ERROR(svchk, 1549);
        } else if (verarbdate.m_iVerarbDate >= 20180101 && pRECORD[iOffset] == 65) {
            // from 2018 on, numbers starting with 'A' are special company numbers
            if (Misc.pfd_svchk_special_betrnr(iBbnrAbsender, iBbnrAbsender) != 0) {
                DUA_ADD_ERROR(svchk, 1550);
            }
        } else if (Misc.pfd_svchk_betrnr(iBbnrAbsender, 2L, verarbdate.m_iVerarbDate) != 0) {
            DUA_ADD_ERROR(svchk, 1549);
        }
        iOffset += 8;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 7)) {
            DUA_ADD_ERROR(svchk, 1549);
        }
        iOffset += 7;
        int iBbnrEmpfaenger = Misc.pfd_svchk_get_bbnr(pRECORD, iOffset, 8);
        if (iBbnrEmpfaenger == -1) {
            DUA_ADD_ERROR(svchk, 1553);
        } else {
            if (verarbdate.m_iVerarbDate >= 20180101 && pRECORD[iOffset] == 65) {
                if (Misc.pfd_svchk_special_betrnr(iBbnrEmpfaenger, 0) != 0) {
                    DUA_ADD_ERROR(svchk, 1555);
                }
            } else if (Misc.pfd_svchk_betrnr(iBbnrEmpfaenger, 2L, verarbdate.m_iVerarbDate)
                    != 0) {
                DUA_ADD_ERROR(svchk, 1553);
            }
            if (iDue_Typ == 15 || iDue_Typ == 73) {
                if ((svchk.m_iFlags & 4) != 0) {
                    if (iBbnrEmpfaenger != 99300410) {
                        DUA_ADD_ERROR(svchk, 1554);
                    }
                } else if (iBbnrEmpfaenger != 66667777) {
                    DUA_ADD_ERROR(svchk, 1554);
                }
            }
        }
        iOffset += 8;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 7)) {
            DUA_ADD_ERROR(svchk, 1553);
        }
        iOffset += 7;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 2)) {
            return Misc.pfd_svchk_add_error(svchk, 1556);
        }
        int iVersion = Misc.pfd_svchk_get_int(pRECORD, iOffset, 2);
        // Only version 01 is accepted, and iVersion is passed on to the DBGB check.
        if (iVersion != 1) {
            return Misc.pfd_svchk_add_error(svchk, 1556);
        }
        iOffset += 2;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 20)) {
            DUA_ADD_ERROR(svchk, 1557);
            // Both branches advance 20 bytes: an 8-byte date, a 6-byte time and 6 bytes that are
            // not checked.
            iOffset += 20;
        } else {
            int iDatum = Misc.pfd_svchk_get_date(pRECORD, iOffset, 1);
            if (iDatum == -1) {
                DUA_ADD_ERROR(svchk, 1557);
            } else if (verarbdate.m_iVerarbDate != -1
                    && iDatum > verarbdate.m_iVerarbDate) {
                DUA_ADD_ERROR(svchk, 1558);
            }
            iOffset += 8;
            if (Misc.pfd_svchk_get_time(pRECORD, iOffset) == -1) {
                DUA_ADD_ERROR(svchk, 1559);
            }
            iOffset += 6;
            iOffset += 6;
        }
        int iFehlerKz;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 1)) {
            iFehlerKz = 0;
            DUA_ADD_ERROR(svchk, 1560);
        } else {
            // Digits 2 to 9 leave iFehlerKz at -1. The error-count check then demands a non-zero
            // count, but no DBFE blocks are read, and a following DBFE block is rejected.
            iFehlerKz = pRECORD[iOffset] - 48;
            if (iFehlerKz != 0 && iFehlerKz != 1) {
                iFehlerKz = -1;
                DUA_ADD_ERROR(svchk, 1560);
            }
            if ((iDue_Typ == 15 || iDue_Typ == 73) && iFehlerKz != 0) {
                DUA_ADD_ERROR(svchk, 1561);
            }
        }
        iOffset++;
        int iAnzahlFehler;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 1)) {
            iAnzahlFehler = 0;
            DUA_ADD_ERROR(svchk, 1562);
        } else {
            iAnzahlFehler = Misc.pfd_svchk_get_int(pRECORD, iOffset, 1);
            if (iFehlerKz == 0) {
                if (iAnzahlFehler != 0) {
                    DUA_ADD_ERROR(svchk, 1562);
                }
            } else if (iAnzahlFehler == 0) {
                DUA_ADD_ERROR(svchk, 1563);
            }
        }
        iOffset++;
        // The 12 bytes are copied before the emptiness check, and they are always handed to
        // dua_dbgb.
        byte[] pFeld = Misc.pfd_svchk_cpy(pRECORD, iOffset, 12, 12);
        if ((iDue_Typ == 15 || iDue_Typ == 73) && !Misc.pfd_svchk_is_empty(pRECORD, iOffset, 12)) {
            DUA_ADD_ERROR(svchk, 1564);
        }
        iOffset += 12;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 1)) {
            DUA_ADD_ERROR(svchk, 1565);
        } else if ((iDue_Typ == 15 || iDue_Typ == 73) && pRECORD[iOffset] != 48) {
            DUA_ADD_ERROR(svchk, 1565);
        }
        iOffset++;
        if (pRECORD[iOffset] != 32) {
            DUA_ADD_ERROR(svchk, 1566);
        }
        iOffset++;
        int iBetrNr = Misc.pfd_svchk_get_int(pRECORD, iOffset, 8);
        if (iBetrNr == -1
                || Misc.pfd_svchk_betrnr(iBetrNr, 2L, verarbdate.m_iVerarbDate) != 0) {
            DUA_ADD_ERROR(svchk, 1567);
        }
        // This skips the 8-digit number plus 7 unchecked bytes after it.
        iOffset += 15;
        if (Misc.pfd_svchk_azvu(pRECORD, iOffset, 20, svchk.m_iCharset) != 0) {
            DUA_ADD_ERROR(svchk, 1569);
        }
        iOffset += 20;
        if (Misc.pfd_svchk_azvu(pRECORD, iOffset, 32, svchk.m_iCharset) != 0) {
            DUA_ADD_ERROR(svchk, 1570);
        }
        iOffset += 32;
        if (pRECORD[iOffset] != 32 || pRECORD[iOffset + 1] != 32) {
            DUA_ADD_ERROR(svchk, 1571);
        }
        iOffset += 2;
        // Only a space, '1' or '5' is allowed here.
        if (pRECORD[iOffset] != 32 && pRECORD[iOffset] != 49 && pRECORD[iOffset] != 53) {
            DUA_ADD_ERROR(svchk, 1572);
        }
        iOffset++;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 24)) {
            DUA_ADD_ERROR(svchk, 1573);
        }
        iOffset += 24;
        // 'J' flags for the optional DBNA, DBGB and DBAN blocks
        int iKzDbna;
        // 74 is 'J'. Any other byte counts as a missing block and also records an error.
        if (pRECORD[iOffset] != 74) {
            iKzDbna = 0;
            DUA_ADD_ERROR(svchk, 1574);
        } else {
            iKzDbna = 1;
        }
        iOffset++;
        int iKzDbgb;
        if (pRECORD[iOffset] != 74) {
            iKzDbgb = 0;
            DUA_ADD_ERROR(svchk, 1575);
        } else {
            iKzDbgb = 1;
        }
        iOffset++;
        int iKzDban;
        if (pRECORD[iOffset] != 74) {
            iKzDban = 0;
            DUA_ADD_ERROR(svchk, 1576);
        } else {
            iKzDban = 1;
        }
        iOffset++;
        if (!Misc.pfd_svchk_is_empty(Misc.pfd_svchk_cpy(pRECORD, iOffset, iLength - iOffset, 26), 0, 26)) {
            DUA_ADD_ERROR(svchk, 1577);
        }
        iOffset += 26;
        // The fixed header is always 200 bytes; m_iDataLength then grows by each block consumed.
        // With all three blocks and two error blocks it is 200 + 125 + 117 + 133 + 2 * 76 = 727.
        iLength -= 200;
        ncsz.m_iDataLength = 200;
        // The optional blocks must come in this order, DBNA, DBGB, DBAN, because each one advances
        // iOffset before the next is looked for.
        if (iKzDbna == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, pRECORD, iOffset, iLength) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1579);
            }
            // A sub-check reporting an error count of 9 stops parsing and returns 9 at once.
            if (dua_dbna(svchk, pRECORD, iOffset, iLength, iDue_Typ, verarbdate).m_iErrorCount == 9) {
                return 9;
            }
            iOffset += 125;
            iLength -= 125;
            ncsz.m_iDataLength += 125;
        }
        if (iKzDbgb == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBGB, 0, pRECORD, iOffset, iLength) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1580);
            }
            if (dua_dbgb(svchk, pRECORD, iOffset, iLength, iDue_Typ, verarbdate, pFeld, 0, 0, 0, 0, 999, 0, 0, iZahltBis,
                    iVersion, 1).m_iErrorCount == 9) {
                return 9;
            }
            iOffset += 117;
            iLength -= 117;
            ncsz.m_iDataLength += 117;
        }
        if (iKzDban == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, pRECORD, iOffset, iLength) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1581);
            }
            if (dua_dban(svchk, pRECORD, iOffset, iLength, iDue_Typ, verarbdate) == 9) {
                return 9;
            }
            iOffset += 133;
            iLength -= 133;
            ncsz.m_iDataLength += 133;
        }
        if (iFehlerKz > 0) {
            // One 76-byte DBFE block is read per counted error, so a single digit allows 0 to 9
            // blocks.
            for (; iAnzahlFehler > 0; iAnzahlFehler--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pRECORD, iOffset, iLength) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1578);
                }
                if (dua_dbfe(svchk, pRECORD, iOffset, iLength) == 9) {
                    return 9;
                }
                iOffset += 76;
                iLength -= 76;
                ncsz.m_iDataLength += 76;
            }
        } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pRECORD, iOffset, iLength) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 1578);
        }
        // trailing data is only allowed as blank padding when flag 2 is set
        if (iLength > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1578);
            }
            // Every remaining byte must be a space (32).
            while (iLength > 0) {
                if (pRECORD[iOffset] != 32) {
                    return Misc.pfd_svchk_add_error(svchk, 1578);
                }
                iLength--;
                iOffset++;
            }
        }
        return svchk.m_iErrorCount;
    }
    /**
     * Counts payment days with every month taken as 30 days, from dates in yyyymmdd form. A zero
     * iZahltVon, or type 118 or 205, counts from the start of the year of iZahltBis.
     */
    static int comp_zahltage(int iZahltVon, int iZahltBis, int iPersgrp) {
        int iJahr;
        int iBisMonat;
        int iBisTag;
        int iAbzug;
        if (iZahltVon != 0 && iPersgrp != 118 && iPersgrp != 205) {
            // The year comes from iZahltVon alone, so the year part of iZahltBis is ignored on
            // this path.
            iJahr = iZahltVon / 10000;
            int iVonMonatTag = iZahltVon % 10000;
            int iVonMonat = iVonMonatTag / 100;
            int iVonTag = iVonMonatTag % 100;
            int iBisMonatTag = iZahltBis % 10000;
            iBisMonat = iBisMonatTag / 100;
            iBisTag = iBisMonatTag % 100;
            if (iVonMonat == iBisMonat) {
                return comp_zahltage_month(iJahr, iVonMonat, iVonTag, iBisTag);
            }
            // This is the 30-day-month total through the start month, minus what
            // comp_zahltage_month reports for the start month from iVonTag. Subtracting it removes
            // the days before the start.
            iAbzug = 30 * iVonMonat - comp_zahltage_month(iJahr, iVonMonat, iVonTag, -1);
        } else {
            iJahr = iZahltBis / 10000;
            int iBisMonatTag = iZahltBis % 10000;
            iBisMonat = iBisMonatTag / 100;
            if (iPersgrp == 118 || iPersgrp == 205) {
                // Only whole months count here. For example, 20230415 gives 4 * 30 = 120.
                return iBisMonat * 30;
            }
            iBisTag = iBisMonatTag % 100;
            iAbzug = 0;
        }
        return (iBisMonat - 1) * 30 + comp_zahltage_month(iJahr, iBisMonat, 1, iBisTag) - iAbzug;
    }
    /**
     * Reads a 4-byte DBBF id, one count digit and 15 blanks.
     */
    static pfd_svchk_dua_dbbf_return dua_dbbf(Misc.PFD_SVCHK svchk, byte[] pRECORD, int iOffset, int iLength, Misc.Return_pfd_svchk_get_verarbdate verarbdate) throws Misc.PfdMaxErrorException {
        pfd_svchk_dua_dbbf_return pfd_svchk_dua_dbbf_return = new pfd_svchk_dua_dbbf_return();
        if (iLength < 21) {
            pfd_svchk_dua_dbbf_return.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1586);
            return pfd_svchk_dua_dbbf_return;
        }
        // A wrong id returns at once, because the layout that follows is unknown.
        if (Misc.pfd_svchk_cmp(pRECORD, iOffset, Misc.m_bytearrayDBBF, 0, 4) != 0) {
            pfd_svchk_dua_dbbf_return.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1582);
            return pfd_svchk_dua_dbbf_return;
        }
        int iOffset2 = iOffset + 4;
        int iLength2 = iLength - 4;
        // The count must be '1' to '9'. '0' or a non-digit sets the count to 0 and records an
        // error.
        if (pRECORD[iOffset2] < 49 || pRECORD[iOffset2] > 57) {
            pfd_svchk_dua_dbbf_return.m_iAnzahlBF = 0;
            iOffset = iOffset2;
            iLength = iLength2;
            DUA_ADD_ERROR(svchk, 1583);
        } else {
            pfd_svchk_dua_dbbf_return.m_iAnzahlBF = pRECORD[iOffset2] - 48;
            iOffset = iOffset2;
            iLength = iLength2;
        }
        iOffset = iOffset + 1;
        iLength--;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 15)) {
            DUA_ADD_ERROR(svchk, 1584);
        }
        iOffset += 15;
        iLength -= 15;
        return pfd_svchk_dua_dbbf_return;
    }

	/*
	 * checks a DBBM data block, returns the error count
	 */
	static int dua_dbbm(
		PFD_SVCHK svchk,
		byte[] data, int offset, int len,
		int persgrp, int art, 
		int mit_dbme, int mit_dbkv, 
		int meld_art,
		Return_pfd_svchk_get_verarbdate dt,
		int version
	) throws PfdMaxErrorException {
		Return_pfd_svchk_svnr res_svnr = new Return_pfd_svchk_svnr();
		// dual counts the bytes left in the block; the fixed fields up to the second date at
		// offset 71 end at byte 79, so only the fields after that may be short.
		int dual = len;
		if (dual < 79)
			return pfd_svchk_add_error(svchk, 1625);
		if (pfd_svchk_cmp(data, offset, Misc.m_bytearrayDBBM, 0, 4) != 0)
			return pfd_svchk_add_error(svchk, 1587);
		offset += 4;
		dual -= 4;
		if (data[offset] != 'J' && data[offset] != 'N')
			DUA_ADD_ERROR(svchk, 1588);
		offset += 1;
		dual -= 1;
		// A blank insurance number is not checked; any unknown return code is reported like -1.
		if (pfd_svchk_is_empty(data, offset, 12) == false) {
			switch ((res_svnr = pfd_svchk_svnr(data, offset, meld_art, 0)).m_iReturn) {
			case -4:
				DUA_ADD_ERROR(svchk, 1592);
				break;
			case -3:
				DUA_ADD_ERROR(svchk, 1591);
				break;
			case -2:
				DUA_ADD_ERROR(svchk, 1590);
				break;
			case -1:
				DUA_ADD_ERROR(svchk, 1589);
				break;
			case 0:
				break;
			default:
				DUA_ADD_ERROR(svchk, 1589);
			} // switch
		} // if
		offset += 12;
		dual -= 12;
		int dbbm_persgrp;
		if (pfd_svchk_is_num(data, offset, 3) == false) {
			dbbm_persgrp = 0;
			DUA_ADD_ERROR(svchk, 1593);
		}
		else {
			dbbm_persgrp = pfd_svchk_get_int(data, offset, 3);
			if (dbbm_persgrp != 0 && pfd_svchk_is_anl2persgrp(dbbm_persgrp, dt.m_iVerarbDate) != 0)
				DUA_ADD_ERROR(svchk, 1593);
		} // else
		offset += 3;
		dual -= 3;
		int nation;
		if (pfd_svchk_is_num(data, offset, 2) == false) {
			nation = 0;
			DUA_ADD_ERROR(svchk, 1594);
		}
		else {
			nation = pfd_svchk_get_int(data, offset, 2);
			if (nation != 0 && pfd_svchk_is_anl1_TeilA(nation) != 1)
				DUA_ADD_ERROR(svchk, 1594);
		} // else
		offset += 2;
		dual -= 2;
		int ldkz;
		if (pfd_svchk_is_num(data, offset, 3) == false) {
			ldkz = 0;
			// A non-numeric code is an error only if it is not blank; a numeric value, including
			// 0, always goes through the key check.
			if(pfd_svchk_is_empty(data, offset, 3) == false)
				DUA_ADD_ERROR(svchk, 1595);
		}
		else {
			ldkz = pfd_svchk_get_int(data, offset, 3);
			if (pfd_svchk_ldkz_key(ldkz, dt.m_iVerarbDate) != 0)
				DUA_ADD_ERROR(svchk, 1595);
		}
		offset += 3;
		dual -= 3;
		int new_bestatus;
		// A blank status byte skips both checks; an out-of-range digit becomes -1, so it cannot
		// also trigger 1598.
		if (data[offset] != ' ') {
			new_bestatus = data[offset] - '0';
			if (new_bestatus < 0 || new_bestatus > 2) {
				new_bestatus = -1;
				DUA_ADD_ERROR(svchk, 1596);
			}
			switch (persgrp) {
			case 141:
			case 143:
			case 144:
			case 142:
			case 105:
			case 107:
			case 110:
			case 111:
			case 109:
			case 102:
			case 103:
			case 122:
			case 121:
			case 127:
				if (new_bestatus == 1 || new_bestatus == 2)
					DUA_ADD_ERROR(svchk, 1598);
			} // switch
		} // if

		offset += 1;
		dual -= 1;
		int dbbm_db_verarb_date;
		if (pfd_svchk_is_num(data, offset, 8) == false) {
			dbbm_db_verarb_date = -1;
			DUA_ADD_ERROR(svchk, 1600);
		}
		else {
			dbbm_db_verarb_date = pfd_svchk_get_date2(data, offset, 1);
			if (dbbm_db_verarb_date == -1)
				DUA_ADD_ERROR(svchk, 1600);
			// A date of 0 passes as absent; only real dates are range-checked and require a
			// status.
			if (dbbm_db_verarb_date > 0) {
				if (dbbm_db_verarb_date < 19730101)
					DUA_ADD_ERROR(svchk, 1601);
				if (mit_dbme == 0)
					DUA_ADD_ERROR(svchk, 1602);
			} // if
		} // else
		offset += 8;
		dual -= 8;
		// The field is read as a date without a numeric check; -1 marks an invalid date and 0 an
		// absent one.
		int sv_gen_date = pfd_svchk_get_date2(data, offset, 1);
		if (art >= 10 && art <= 13) {
			if (sv_gen_date != 0)
				DUA_ADD_ERROR(svchk, 1603);
		}
		else {
			if (sv_gen_date == -1)
				DUA_ADD_ERROR(svchk, 1604);
		}
		if (sv_gen_date != 0 && mit_dbme == 0)
			DUA_ADD_ERROR(svchk, 1605);
		offset += 8;
		dual -= 8;
		int versnr_name;
		if (pfd_svchk_is_num(data, offset, 6) == false) {
			versnr_name = -1;
			if(pfd_svchk_is_empty(data, offset, 6) == false)
				DUA_ADD_ERROR(svchk, 1606);
		}
		else
			versnr_name = pfd_svchk_get_int(data, offset, 6);
		// Before processing date 20180701, versnr_name must be zero for art 10 to 13 or persgrp
		// 110 and 190; from then on, the field only has to be blank for art 10 to 13.
		if (dt.m_iVerarbDate < 20180701) {
			if (((art >= 10 && art <= 13)
					|| persgrp == 110 || persgrp == 190)
				&& versnr_name != 0)
			{
				DUA_ADD_ERROR(svchk, 1607);
			}
		}
		else {
			if ((art >= 10 && art <= 13)
				&& pfd_svchk_is_empty(data, offset, 6) == false)
			{
				DUA_ADD_ERROR(svchk, 1608);
			}
		}
		offset += 6;
		dual -= 6;
		if(pfd_svchk_is_empty(data, offset, 4) == false) {
			// The table check depends on the processing date; from 20180701 it is keyed by the
			// date read from this block instead.
			if (dt.m_iVerarbDate < 20180701) {
				if(pfd_svchk_anl16(data, offset, persgrp, dt.m_iVerarbDate) != 0)
					DUA_ADD_ERROR(svchk, 1609);
			}
			else {
				if (pfd_svchk_anl1(data, offset, dbbm_db_verarb_date) != 0)
					DUA_ADD_ERROR(svchk, 1609);
			}
		}
		offset += 4;
		dual -= 4;
		// These nine bytes are skipped without any check.
		offset += 9;
		dual -= 9;
		if (data[offset] != 'W'	&& data[offset] != 'O' && data[offset] != ' ') {
			DUA_ADD_ERROR(svchk, 1610);
		}
		offset += 1;
		dual -= 1;
		if (data[offset] != 'N' && data[offset] != 'J' && data[offset] != ' ') {
			DUA_ADD_ERROR(svchk, 1611);
		}
		offset += 1;
		dual -= 1;
		int geb_dat;
		if (pfd_svchk_is_num(data, offset, 8) == false) {
			geb_dat = -1;
			DUA_ADD_ERROR(svchk, 1612);
		}
		else {
			geb_dat = pfd_svchk_get_date2(data, offset, 1);
			if (geb_dat == -1)
				DUA_ADD_ERROR(svchk, 1612);
			if (geb_dat > 0) {
				if (geb_dat < 20150101)
					DUA_ADD_ERROR(svchk, 1613);
				if (mit_dbkv == 0)
					DUA_ADD_ERROR(svchk, 1614);
			}
		}
		offset += 8;
		dual -= 8;
		int gend_dat;
		if (pfd_svchk_is_num(data, offset, 8) == false) {
			gend_dat = -1;
			DUA_ADD_ERROR(svchk, 1615);
		}
		else {
			gend_dat = pfd_svchk_get_date2(data, offset, 1);
			if (gend_dat == -1)
				DUA_ADD_ERROR(svchk, 1615);
			if (gend_dat > 0) {
				if (gend_dat < 20150101)
					DUA_ADD_ERROR(svchk, 1616);
				if (mit_dbkv == 0)
					DUA_ADD_ERROR(svchk, 1617);
			}
		} // else
		offset += 8;
		dual -= 8;
		// short records are padded to the field length before checking
		byte[] kvn = null;
		// Fields after byte 79 may lie partly or wholly past len, so they are copied into a padded
		// buffer of the field length before checking.
		if(dual < 8)
			kvn = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(kvn != null ? kvn : data, kvn != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(kvn != null ? kvn : data, kvn != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1618);
		}
		offset += 8;
		dual -= 8;
		byte[] sv_bei1 = null;
		if(dual < 8)
			sv_bei1 = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(sv_bei1 != null ? sv_bei1 : data, sv_bei1 != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(sv_bei1 != null ? sv_bei1 : data, sv_bei1 != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1619);
		}
		offset += 8;
		dual -= 8;
		byte[] sv_bei2 = null;
		if(dual < 8)
			sv_bei2 = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(sv_bei2 != null ? sv_bei2 : data, sv_bei2 != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(sv_bei2 != null ? sv_bei2 : data, sv_bei2 != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1620);
		}
		offset += 8;
		dual -= 8;
		byte[] sv_bei3 = null;
		if(dual < 8)
			sv_bei3 = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(sv_bei3 != null ? sv_bei3 : data, sv_bei3 != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(sv_bei3 != null ? sv_bei3 : data, sv_bei3 != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1621);
		}
		offset += 8;
		dual -= 8;
		int rest;
		if (version >= 5) {
			byte[] diag = null;
			if(dual < 6)
				diag = pfd_svchk_cpy(data, offset, dual, 6);
			if(pfd_svchk_is_empty(diag != null ? diag : data, diag != null ? 0 : offset, 6) == false) {
				if (pfd_svchk_is_num(diag != null ? diag : data, diag != null ? 0 : offset, 6) == false)
					DUA_ADD_ERROR(svchk, 1623);
				if (art >= 10 && art <= 13)
					DUA_ADD_ERROR(svchk, 1624);
			}
			offset += 6;
			dual -= 6;
			// From DUA version 5 the six-byte field above takes space from the trailing area, so
			// 494 instead of 500 bytes must be empty.
			rest = 500 - 6;
		}
		else
			rest = 500;
		// the remaining area has to be empty
		byte[] data2 = null;
		if(dual < rest)
			data2 = pfd_svchk_cpy(data, offset, dual, rest);
		if(pfd_svchk_is_empty(data2 != null ? data2 : data, data2 != null ? 0 : offset, rest) == false)
			DUA_ADD_ERROR(svchk, 1622);
		offset += rest;
		dual -= rest;
		// Returns the running count kept in svchk, which this method does not reset.
		return svchk.m_iErrorCount;
	} // dua_dbbm


	static int dua_dbfe(
		PFD_SVCHK svchk,
		byte[] data, int offset, int len
	) throws PfdMaxErrorException {
		if (len < 76) {
			// Without flag bit 1 a block shorter than 76 bytes is an error; with it, 11 bytes are
			// enough.
			if ((svchk.m_iFlags & 1) == 0)
				return pfd_svchk_add_error(svchk, 1626);
			if(len < 11) 
				return pfd_svchk_add_error(svchk, 1626);
		}
		if (pfd_svchk_cmp(data, offset, Misc.m_bytearrayDBFE, 0, 4) != 0) {
			// A return value of 9 from the error call ends the check at once.
			if (pfd_svchk_add_error(svchk, 1627) == 9)
				return 9;
		}
		return svchk.m_iErrorCount;
	} // dua_dbfe



	/*
	 * days to pay in a month; a full month counts as 30 days
	 */
	static int comp_zahltage_month(int year, int month, int a, int b) {

		int days_in_month[] = new int[] {
			31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
		};
		// month must be 1 to 12, otherwise the array index fails.
		int days = days_in_month[month - 1];
		int start;
		int ende;
		start = a;
		ende = b;
		// Century years other than 2000 are treated as common years.
		if (month == 2 && (year % 4) == 0 && ((year % 100) != 0 || year == 2000))
			days++; // leap year
		// b of -1 means up to the end of the month.
		if (ende == -1)
			ende = days;
		// A month paid from the 1st to its last day counts 30, so February 1 to 28 also gives 30;
		// 1 to 15 gives 15, and 10 to 20 gives 11.
		if (start == 1) {
			if (ende == days)
				return 30;
			return ende;
		}
		return ende - start + 1;
	} // comp_zahltage_month


	/*
	 * requires dates in YYYYMMDD
	 */
	static boolean is_same_month(int a, int b) {
		// Only year and month are compared, so 20240115 and 20240131 match.
		if (a / 10000 != b / 10000)
			return false;
		if ((a / 100) % 100 != (b / 100) % 100)
			return false;
		return true;
	} // is_same_month

	
	/**
	 * The returned count is ignored; reaching the error limit still ends the check by the
	 * exception.
	 */
	static void DUA_ADD_ERROR(PFD_SVCHK svchk, int error) throws PfdMaxErrorException {
		pfd_svchk_add_error(svchk, error);
	}
}
