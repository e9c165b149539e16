package de.alsalin.svcheck;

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
		// flag bit 1, a longer one only with flag bit 2; otherwise error 13 ends the check before
		// any field is read.
		if (m_iDataLength != DUA_VOSZ_LENGTH) {
			m_return_pfd_svchk_vosz.m_iDataLength = DUA_VOSZ_LENGTH;
			if (m_iDataLength < DUA_VOSZ_LENGTH) {
				if ((m_svchk.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(m_svchk, 13);
				}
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
}
