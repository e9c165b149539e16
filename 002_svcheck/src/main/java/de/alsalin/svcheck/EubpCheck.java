/*
 * Validates a fixed-layout VOSZ header record of an EUBP submission field by field and reports
 * problems as fixed-length DBFE error lines. pfd_svchk_eubp_vosz is the entry point: it runs a
 * charset check first, then fills a fresh PFD_SVCHK state with charset and flags and hands it to
 * eubp_vosz. eubp_vosz walks the byte array with a position and a remaining count, records
 * numbered errors against that state, and stores the detected procedure code, a 49-byte data copy
 * and a data length in the return object. It then inspects any blocks appended after the 153
 * bytes. Afterwards the entry point turns the collected errors into DBFE lines using the EubpError
 * text table.
 */
package de.alsalin.svcheck;

/*-------------------------------------------------------------------------------

  EUBP-Sendungen pruefen

*/
public class EubpCheck
{
	/**
	 * Exact VOSZ length checked by eubp_vosz; a longer array passes only when flag bit 2 is set,
	 * and the extra bytes are then read as appended blocks.
	 */
	public final static int EUBP_VOSZ_LENGTH			= 153;
	/**
	 * Equals the offset reached once the version field has been read: 4+5+8+7+8+7+8+6+50+2 = 105.
	 */
	public final static int EUBP_VOSZ_MIN_LENGTH		= 105;
	public final static int EUBP_NCSZ_LENGTH			= 63;
	public final static int EUBP_DSKO_LENGTH			= 415;
	public final static int EUBP_DSKO_MIN_LENGTH		= 412;
	public final static int EUBP_DSKO_MIN_LENGTH_V2		= 341;
	public final static int EUBP_DSAG_MIN_LENGTH		= 85;
	public final static int EUBP_DSAG_MIN_LENGTH_V2		= 86;
	public final static int EUBP_DSAN_MIN_LENGTH		= 117;
	public final static int EUBP_DSAN_MIN_LENGTH_V2		= 118;
	public final static int EUBP_DSEK_MIN_LENGTH		= 100;
	public final static int EUBP_DSBN_MIN_LENGTH		= 102;
	public final static int EUBP_DSLA_MIN_LENGTH		= 124;
	public final static int EUBP_DSKB_MIN_LENGTH		= 281;
	public final static int EUBP_DSKB_MIN_LENGTH_V2		= 397;
	public final static int EUBP_DSKB_BLOCK_LENGTH_V2	= 173;
	public final static int EUBP_DSSM_LENGTH			= 242;
	public final static int EUBP_DSSM_LENGTH_V2			= 250;
	public final static int EUBP_DSSM_MIN_LENGTH		= 69;
	public final static int EUBP_DSGM_MIN_LENGTH		= 231;
	public final static int EUBP_DSUM_MIN_LENGTH		= 191;
	public final static int EUBP_DBS1_MIN_LENGTH		= 6;
	public final static int EUBP_DBZV_LENGTH			= 77;
	public final static int EUBP_DBKN_LENGTH			= 26;
	public final static int EUBP_DBKN_MIN_LENGTH		= 4;
	public final static int EUBP_DBS3_LENGTH			= 27;
	public final static int EUBP_DBSC_LENGTH			= 220;
	public final static int EUBP_DBSC_LENGTH_V2			= 256;
	public final static int EUBP_DBSC_MIN_LENGTH		= 184;
	public final static int EUBP_DBSC_MIN_LENGTH_V2		= 220;
	public final static int EUBP_DBRB_LENGTH			= 220;
	public final static int EUBP_DBRB_LENGTH_V2			= 256;
	public final static int EUBP_DBRB_MIN_LENGTH		= 184;
	public final static int EUBP_DBRB_MIN_LENGTH_V2		= 220;
	public final static int EUBP_DBS2_LENGTH			= 76;
	public final static int EUBP_DBS2_MIN_LENGTH		= 28;
	public final static int EUBP_DBKG_LENGTH			= 128;
	public final static int EUBP_DBKG_MIN_LENGTH		= 125;
	public final static int EUBP_DBAT_LENGTH			= 250;
	public final static int EUBP_DBAT_MIN_LENGTH		= 203;
	public final static int EUBP_DBWO_LENGTH			= 416;
	public final static int EUBP_DBWO_LENGTH_V2			= 438;
	public final static int EUBP_DBWO_MIN_LENGTH		= 413;
	public final static int EUBP_DBWO_MIN_LENGTH_V2		= 435;
	public final static int EUBP_DBWW_LENGTH			= 416;
	public final static int EUBP_DBWW_LENGTH_V2			= 438;
	public final static int EUBP_DBWW_MIN_LENGTH		= 413;
	public final static int EUBP_DBWW_MIN_LENGTH_V2		= 435;
	public final static int EUBP_DBS4_LENGTH			= 159;
	public final static int EUBP_DBVT_LENGTH			= 158;
	public final static int EUBP_DBVT_LENGTH_V2			= 159;
	public final static int EUBP_DBVT_MIN_LENGTH		= 155;
	public final static int EUBP_DBVT_MIN_LENGTH_V2		= 156;
	public final static int EUBP_DBVT_MIN_LENGTH_PGS	= 40;
	public final static int EUBP_DBVT_MIN_LENGTH_PGS_V2	= 41;
	public final static int EUBP_DBVK_LENGTH			= 128;
	public final static int EUBP_DBVK_MIN_LENGTH		= 125;
	public final static int EUBP_DBVS_LENGTH			= 128;
	public final static int EUBP_DBVS_MIN_LENGTH		= 125;
	public final static int EUBP_DBVF_LENGTH			= 250;
	public final static int EUBP_DBVF_MIN_LENGTH		= 247;
	public final static int EUBP_DBVA_LENGTH			= 250;
	public final static int EUBP_DBVA_MIN_LENGTH		= 247;
	public final static int EUBP_DBOS_LENGTH			= 416;
	public final static int EUBP_DBOS_LENGTH_V2			= 438;
	public final static int EUBP_DBOS_MIN_LENGTH		= 413;
	public final static int EUBP_DBOS_MIN_LENGTH_V2		= 435;
	public final static int EUBP_DBOA_LENGTH			= 416;
	public final static int EUBP_DBOA_LENGTH_V2			= 438;
	public final static int EUBP_DBOA_MIN_LENGTH		= 413;
	public final static int EUBP_DBOA_MIN_LENGTH_V2		= 435;
	public final static int EUBP_DBWS_LENGTH			= 416;
	public final static int EUBP_DBWS_LENGTH_V2			= 438;
	public final static int EUBP_DBWS_MIN_LENGTH		= 413;
	public final static int EUBP_DBWS_MIN_LENGTH_V2		= 435;
	public final static int EUBP_DBWA_LENGTH			= 416;
	public final static int EUBP_DBWA_LENGTH_V2			= 438;
	public final static int EUBP_DBWA_MIN_LENGTH		= 413;
	public final static int EUBP_DBWA_MIN_LENGTH_V2		= 435;
	public final static int EUBP_DBS5_LENGTH			= 26;
	public final static int EUBP_DBFE_MIN_LENGTH		= 11;
	/**
	 * Length of one DBFE block; eubp_vosz steps over each appended block by this amount, and the
	 * entry point passes it as the line length when writing error lines.
	 */
	public final static int PFD_SVCHK_EUBP_DBFE_LENGTH	= 76;

	public final static int PFD_SVCHK_EUBP_DSKO_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSKO_FEAN_POS		= 63;
	public final static int PFD_SVCHK_EUBP_DSAG_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSAG_FEAN_POS		= 63;
	public final static int PFD_SVCHK_EUBP_DSAN_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSAN_FEAN_POS		= 63;
	public final static int PFD_SVCHK_EUBP_DSKK_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSKK_FEAN_POS		= 63;
	public final static int PFD_SVCHK_EUBP_DSBN_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSBN_FEAN_POS		= 63;
	public final static int PFD_SVCHK_EUBP_DSSL_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSSL_FEAN_POS		= 63;
	public final static int PFD_SVCHK_EUBP_DSLA_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSLA_FEAN_POS		= 63;
	public final static int PFD_SVCHK_EUBP_DSKB_FEKZ_POS		= 62;
	public final static int PFD_SVCHK_EUBP_DSKB_FEAN_POS		= 63;

	/*-------------------------------------------------------------------------------

	  VOSZ-Block pruefen, Fehler als DBFE-Bloecke zurueckgeben

	*/
	public static Misc.Return_pfd_svchk_vosz pfd_svchk_eubp_vosz (int m_iCharset, int m_iFlags, byte[] m_bytearray, String strVerarbeitungstermin)
	{
		// Carries the error count, the error lines, the procedure code, the data length and the
		// copied header bytes back to the caller.
		Misc.Return_pfd_svchk_vosz								m_returnPfdSvchkVosz			= new Misc.Return_pfd_svchk_vosz ();
		Misc.PFD_SVCHK											m_pfdSvchk	= new Misc.PFD_SVCHK ();

		// The charset check runs before any field check; when it yields lines, those lines become
		// the result with error count 1 and the record is not parsed at all.
		m_returnPfdSvchkVosz.m_strarrayDbfe = Misc.pfd_svchk_charset (m_iCharset, Misc.m_bytearrayVOSZ, PFD_SVCHK_EUBP_DBFE_LENGTH);
		if (m_returnPfdSvchkVosz.m_strarrayDbfe != null)
		{
			m_returnPfdSvchkVosz.m_iErrorCount = 1;
			return (m_returnPfdSvchkVosz);
		}
		// The state object carries charset and flags into eubp_vosz and collects the errors
		// written out below, so it must be filled before that call.
		m_pfdSvchk.m_iCharset = m_iCharset;
		m_pfdSvchk.m_iFlags = m_iFlags;

		try
		{
			m_returnPfdSvchkVosz.m_iErrorCount = eubp_vosz (m_pfdSvchk, m_returnPfdSvchkVosz, m_bytearray, strVerarbeitungstermin);
		}
		catch (Misc.PfdMaxErrorException pfdMaxErrorException)
		{
			// Reaching the error limit aborts eubp_vosz; the count is then set to 9, the same
			// value eubp_vosz returns when an appended DBFE check yields 9.
			m_returnPfdSvchkVosz.m_iErrorCount = 9;
		}

		if (m_returnPfdSvchkVosz.m_iErrorCount != 0)
		{
			// Error lines are built from the state object rather than from the count returned
			// above.
			m_returnPfdSvchkVosz.m_strarrayDbfe = Misc.pfd_svchk_write_error (m_pfdSvchk, EubpError.m_strPfdSvchkEubpError, PFD_SVCHK_EUBP_DBFE_LENGTH);
		}

		return (m_returnPfdSvchkVosz);
	}

	/*-------------------------------------------------------------------------------

	   Felder des VOSZ-Blocks und ggf. angehaengte DBFE-Bloecke pruefen

	*/
	static int eubp_vosz (Misc.PFD_SVCHK pfdSvchk, Misc.Return_pfd_svchk_vosz m_return, byte[] bytearrayVOSZ, String strVerarbeitungstermin)
		throws Misc.PfdMaxErrorException
	{
		// Position and remaining count move in step through the record; the method returns either
		// the value of an early pfd_svchk_add_error or the state's error count at the end.
		int																				m_iRet;
		int																				m_iPos		= 0;
		int																				m_iRemaining	= bytearrayVOSZ.length;
		int																				m_iTmp;
		int																				m_iVersion;
		int																				m_iOffset;
		byte[]																			bytearrayTmp;
		Misc.Return_pfd_svchk_get_verarbdate							returnPfdSvchkGetVerarbdate;

		// Reset so that an unrecognised procedure leaves 0, which skips the procedure-dependent
		// checks further down.
		m_return.m_iVFMM = 0;

		// The processing date is read once and compared as a yyyymmdd integer to decide which
		// number forms and record versions are allowed.
		returnPfdSvchkGetVerarbdate = Misc.pfd_svchk_get_verarbdate (strVerarbeitungstermin);

		// A wrong length is fatal with error 15 unless the array is longer and flag bit 2 allows
		// appended blocks; in that case m_iDataLength starts at 153 and grows by 76 per appended
		// DBFE block.
		if (m_iRemaining != EUBP_VOSZ_LENGTH)
		{
			m_return.m_iDataLength = EUBP_VOSZ_LENGTH;

			if (m_iRemaining > EUBP_VOSZ_LENGTH && (pfdSvchk.m_iFlags & 2) != 0)
			{
			}
			else
			{
				return (Misc.pfd_svchk_add_error (pfdSvchk, 15));
			}
		}

		/*...................................................................................................

		  VBLOCK-KENNZEICHEN pruefen

		*/
		if (Misc.pfd_svchk_cmp (bytearrayVOSZ, m_iPos, Misc.m_bytearrayVOSZ, 0, 4) != 0)
		{
			EUBP_ADD_ERROR (pfdSvchk, 0);
		}
		// A marker mismatch is recorded but parsing continues, so later fields are still checked
		// at their fixed offsets.
		m_iPos += 4;
		m_iRemaining -= 4;

		/*...................................................................................................

		  Verfahren pruefen (VFMM)

		*/
		if (Misc.pfd_svchk_cmp (bytearrayVOSZ, m_iPos, Misc.m_bytearrayAGBPL, 0, 5) == 0)
		{
			// Each of the four 5-byte procedure values maps to a code from 61 to 64; a mismatch
			// leaves 0 and records error 1.
			m_return.m_iVFMM = 61;
		}
		else if (Misc.pfd_svchk_cmp (bytearrayVOSZ, m_iPos, Misc.m_bytearrayAGBPF, 0, 5) == 0)
		{
			m_return.m_iVFMM = 62;
		}
		else if (Misc.pfd_svchk_cmp (bytearrayVOSZ, m_iPos, Misc.m_bytearrayRVBPL, 0, 5) == 0)
		{
			m_return.m_iVFMM = 63;
		}
		else if (Misc.pfd_svchk_cmp (bytearrayVOSZ, m_iPos, Misc.m_bytearrayRVBPF, 0, 5) == 0)
		{
			m_return.m_iVFMM = 64;
		}
		else
		{
			EUBP_ADD_ERROR (pfdSvchk, 1);
		}

		// Copies 49 bytes from offset 4, covering procedure, sender, blank, receiver, blank, date
		// and number (5+8+7+8+7+8+6 = 49); the length check above guarantees at least 153 bytes at
		// this point.
		m_return.m_bytearrayVoszData = new byte [49];
		for (m_iTmp = 0; m_iTmp < 49; m_iTmp++)
		{
			m_return.m_bytearrayVoszData [m_iTmp] = bytearrayVOSZ [m_iPos + m_iTmp];
		}
		m_iPos += 5;
		m_iRemaining -= 5;

		/*...................................................................................................

		  Absender-Rechenzentrumsnummer pruefen (BBMM)

		*/
		m_iOffset = m_iPos;
		// A result of -1 means the 8 bytes did not yield a number, which is error 2; any other
		// value goes through one of two number checks.
		m_iTmp = Misc.pfd_svchk_get_bbnr (bytearrayVOSZ, m_iPos, 8);
		if (m_iTmp == -1)
		{
			EUBP_ADD_ERROR (pfdSvchk, 2);
		}
		else
		{
			// ab 2018: Sondernummer mit fuehrendem 'A'
			if (returnPfdSvchkGetVerarbdate.m_iVerarbDate >= 20180101  &&  bytearrayVOSZ [m_iOffset] == (byte)'A')
			{
				// From 20180101 a leading 'A' selects the special-number check; before that date,
				// or without the 'A', the ordinary check with argument 1L applies.
				m_iRet = Misc.pfd_svchk_special_betrnr (m_iTmp, 0);
				if (m_iRet != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 2);
				}
			}
			else
			{
				m_iRet = Misc.pfd_svchk_betrnr (m_iTmp, 1L, 0);
				if (m_iRet != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 2);
				}
			}
			// Flag bit 4 adds a procedure-specific rule: for 61 and 62 the sender must pass
			// pfd_svchk_is_evpt_bbnr, for 63 and 64 it must be 99300001 or 99300222; any failure
			// is still error 2.
			if ((pfdSvchk.m_iFlags  &  4) != 0)
			{
				if (m_return.m_iVFMM == 61  ||
					m_return.m_iVFMM == 62)
				{
					if (! Misc.pfd_svchk_is_evpt_bbnr (m_iTmp))
					{
						EUBP_ADD_ERROR (pfdSvchk, 2);
					}
				}
				else if (m_return.m_iVFMM == 63  ||
						 m_return.m_iVFMM == 64)
				{
					if (m_iTmp != 99300001  &&  m_iTmp != 99300222)
					{
						EUBP_ADD_ERROR (pfdSvchk, 2);
					}
				}
			}
		}
		m_iPos += 8;
		m_iRemaining -= 8;

		// The 7 bytes after the sender number must be empty; a violation is reported under the
		// same code 2.
		if (! Misc.pfd_svchk_is_empty (bytearrayVOSZ, m_iPos, 7))
		{
			EUBP_ADD_ERROR (pfdSvchk, 2);
		}
		m_iPos += 7;
		m_iRemaining -= 7;

		/*...................................................................................................

		  Empfaenger-Rechenzentrumsnummer pruefen (BBMM)

		*/
		m_iTmp = Misc.pfd_svchk_get_bbnr (bytearrayVOSZ, m_iPos, 8);
		// Receiver checks mirror the sender checks with error 3, but the flag-4 rules are swapped
		// between the procedure groups.
		if (m_iTmp == -1)
		{
			EUBP_ADD_ERROR (pfdSvchk, 3);
		}
		else
		{
			// ab 2018: Sondernummer mit fuehrendem 'A'
			if (returnPfdSvchkGetVerarbdate.m_iVerarbDate >= 20180101  &&  bytearrayVOSZ [m_iPos] == (byte)'A')
			{
				m_iRet = Misc.pfd_svchk_special_betrnr (m_iTmp, 0);
				if (m_iRet != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 3);
				}
			}
			else
			{
				m_iRet = Misc.pfd_svchk_betrnr (m_iTmp, 1L, 0);
				if (m_iRet != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 3);
				}
			}
			// With flag bit 4, procedures 61 and 62 accept receiver 66667777 or 99300410 and 63
			// and 64 require pfd_svchk_is_evpt_bbnr; without the flag only 61 and 62 are
			// restricted, to 66667777.
			if ((pfdSvchk.m_iFlags  &  4) != 0)
			{
				if (m_return.m_iVFMM == 61  ||
					m_return.m_iVFMM == 62)
				{
					if (m_iTmp != 66667777  &&  m_iTmp != 99300410)
					{
						EUBP_ADD_ERROR (pfdSvchk, 3);
					}
				}
				else if (m_return.m_iVFMM == 63  ||
					 m_return.m_iVFMM == 64)
				{
					if (! Misc.pfd_svchk_is_evpt_bbnr (m_iTmp))
					{
						EUBP_ADD_ERROR (pfdSvchk, 3);
					}
				}
			}
			else if (m_return.m_iVFMM == 61  ||
					 m_return.m_iVFMM == 62)
			{
				if (m_iTmp != 66667777)
				{
					EUBP_ADD_ERROR (pfdSvchk, 3);
				}
			}
		}
		m_iPos += 8;
		m_iRemaining -= 8;

		if (! Misc.pfd_svchk_is_empty (bytearrayVOSZ, m_iPos, 7))
		{
			EUBP_ADD_ERROR (pfdSvchk, 3);
		}
		m_iPos += 7;
		m_iRemaining -= 7;

		/*...................................................................................................

		  Versanddatum pruefen (DDMM)

		*/
		if (! Misc.pfd_svchk_is_num (bytearrayVOSZ, m_iPos, 8))
		{
			// A non-numeric date gives error 4 and skips the calendar check, so at most one of
			// errors 4 and 5 is recorded.
			EUBP_ADD_ERROR (pfdSvchk, 4);
		}
		else
		{
			if (Misc.pfd_svchk_get_date (bytearrayVOSZ, m_iPos, 1) == -1)
			{
				EUBP_ADD_ERROR (pfdSvchk, 5);
			}
		}
		m_iPos += 8;
		m_iRemaining -= 8;

		/*...................................................................................................

		  Sendungsnummer pruefen (NPPP)

		*/
		if (! Misc.pfd_svchk_is_num (bytearrayVOSZ, m_iPos, 6))
		{
			EUBP_ADD_ERROR (pfdSvchk, 6);
		}
		m_iPos += 6;
		m_iRemaining -= 6;

		/*...................................................................................................

		  50 Bytes ohne Pruefung ueberspringen

		*/
		m_iPos += 50;
		// These 50 bytes are not checked; the position after them is 103, where the 2-digit
		// version starts.
		m_iRemaining -= 50;

		/*...................................................................................................

		  Versionsnummer pruefen

		*/
		if (! Misc.pfd_svchk_is_num (bytearrayVOSZ, m_iPos, 2))
		{
			// A non-numeric version aborts at once with error 8, so no later field is checked.
			return (Misc.pfd_svchk_add_error (pfdSvchk, 8));
		}
		m_iVersion = Misc.pfd_svchk_get_int (bytearrayVOSZ, m_iPos, 2);
		// Each version is tied to a processing-date window: 3 up to 20160630, 4 from 20160101, 5
		// from 20200101; any other version, or a date outside the window, aborts with error 9. For
		// example, a processing date of 20160315 accepts 3 and 4, while 20200101 accepts 4 and 5.
		switch (m_iVersion)
		{
			case 3:
				if (returnPfdSvchkGetVerarbdate.m_iVerarbDate > 20160630)
				{
					return (Misc.pfd_svchk_add_error (pfdSvchk, 9));
				}
				break;
			case 4:
				if (returnPfdSvchkGetVerarbdate.m_iVerarbDate < 20160101)
				{
					return (Misc.pfd_svchk_add_error (pfdSvchk, 9));
				}
				break;
			case 5:
				if (returnPfdSvchkGetVerarbdate.m_iVerarbDate < 20200101)
				{
					return (Misc.pfd_svchk_add_error (pfdSvchk, 9));
				}
				break;
			default:
				return (Misc.pfd_svchk_add_error (pfdSvchk, 9));
		}
		m_iPos += 2;
		m_iRemaining -= 2;
		/* Bei zu kurzem Satz werden die Felder ueber eine Kopie geprueft */
		bytearrayTmp = null;
		if (m_iRemaining < 3)
		{
			bytearrayTmp = Misc.pfd_svchk_cpy (bytearrayVOSZ, m_iPos, m_iRemaining, 3);
		}
		if (! Misc.pfd_svchk_is_empty (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, 3))
		{
			EUBP_ADD_ERROR (pfdSvchk, 10);
		}
		m_iPos += 3;
		m_iRemaining -= 3;
		bytearrayTmp = null;
		if (m_iRemaining < 1)
		{
			bytearrayTmp = Misc.pfd_svchk_cpy (bytearrayVOSZ, m_iPos, m_iRemaining, 1);
		}
		// Two single-byte fields follow, each of which must be 'J' or 'N'; they are reported
		// separately as errors 11 and 12.
		if ((bytearrayTmp != null ? bytearrayTmp [0] : bytearrayVOSZ [m_iPos]) != (byte)'N'  &&
			(bytearrayTmp != null ? bytearrayTmp [0] : bytearrayVOSZ [m_iPos]) != (byte)'J'    )
		{
			EUBP_ADD_ERROR (pfdSvchk, 11);
		}
		m_iPos++;
		bytearrayTmp = null;
		if (--m_iRemaining < 1)
		{
			bytearrayTmp = Misc.pfd_svchk_cpy (bytearrayVOSZ, m_iPos, m_iRemaining, 1);
		}
		if ((bytearrayTmp != null ? bytearrayTmp [0] : bytearrayVOSZ [m_iPos]) != (byte)'N'  &&
			(bytearrayTmp != null ? bytearrayTmp [0] : bytearrayVOSZ [m_iPos]) != (byte)'J'    )
		{
			EUBP_ADD_ERROR (pfdSvchk, 12);
		}
		m_iPos++;
		bytearrayTmp = null;
		if (--m_iRemaining < 8)
		{
			bytearrayTmp = Misc.pfd_svchk_cpy (bytearrayVOSZ, m_iPos, m_iRemaining, 8);
		}
		// An 8-digit number checked with argument 2L, unlike the 1L used for sender and receiver;
		// a non-number or a failed check gives error 13, and the 7 bytes after it share that code.
		m_iTmp = Misc.pfd_svchk_get_int (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, 8);
		if (m_iTmp == -1  ||  Misc.pfd_svchk_betrnr (m_iTmp, 2L, 0) != 0)
		{
			EUBP_ADD_ERROR (pfdSvchk, 13);
		}
		m_iPos += 8;
		m_iRemaining -= 8;
		bytearrayTmp = null;
		if (m_iRemaining < 7)
		{
			bytearrayTmp = Misc.pfd_svchk_cpy (bytearrayVOSZ, m_iPos, m_iRemaining, 7);
		}
		if (! Misc.pfd_svchk_is_empty (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, 7))
		{
			EUBP_ADD_ERROR (pfdSvchk, 13);
		}
		m_iPos += 7;
		m_iRemaining -= 7;
		bytearrayTmp = null;
		if (m_iRemaining < 8)
		{
			bytearrayTmp = Misc.pfd_svchk_cpy (bytearrayVOSZ, m_iPos, m_iRemaining, 8);
		}
		// The 8-byte field is compared with fixed constants chosen by procedure group and record
		// version, and nothing is compared for procedure 0. For 63 and 64, version 5 accepts 1_1_0
		// or 1_2_0, version 4 accepts 1_0_0 or 1_1_0, and version 3 accepts only 1_0_0; for 61 and
		// 62, version 4 and up accepts 3_0_0 or 3_1_0, and version 3 accepts only 3_0_0.
		if (m_return.m_iVFMM == 63  ||  m_return.m_iVFMM == 64)
		{
			if (m_iVersion >= 5)
			{
				if (Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray1_1_0___, 0, 8) != 0  &&
					Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray1_2_0___, 0, 8) != 0    )
				{
					EUBP_ADD_ERROR (pfdSvchk, 14);
				}
			}
			else if (m_iVersion >= 4)
			{
				if (Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray1_0_0___, 0, 8) != 0  &&
					Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray1_1_0___, 0, 8) != 0    )
				{
					EUBP_ADD_ERROR (pfdSvchk, 14);
				}
			}
			else
			{
				if (Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray1_0_0___, 0, 8) != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 14);
				}
			}
		}
		else if (m_return.m_iVFMM == 61  ||  m_return.m_iVFMM == 62)
		{
			if (m_iVersion >= 4)
			{
				if (Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray3_0_0___, 0, 8) != 0  &&
					Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray3_1_0___, 0, 8) != 0    )
				{
					EUBP_ADD_ERROR (pfdSvchk, 14);
				}
			}
			else
			{
				if (Misc.pfd_svchk_cmp (bytearrayTmp != null ? bytearrayTmp : bytearrayVOSZ, bytearrayTmp != null ? 0 : m_iPos, Misc.m_bytearray3_0_0___, 0, 8) != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 14);
				}
			}
		}
		m_iPos += 8;
		m_iRemaining -= 8;
		// 20 trailing bytes are skipped unchecked; for a 153-byte record the remaining count is
		// now exactly 0, so the loop below runs only when flag bit 2 let a longer array through.
		m_iPos += 20;
		m_iRemaining -= 20;

		/*...................................................................................................

		  Inklusive-Optionen ?

		*/
		if (m_iRemaining > 0)
		{
			// Each pass looks at the byte at the current position: a space is skipped, a DBFE
			// block is checked by eubp_dbfe and stepped over, and anything else aborts with error
			// 1727.
			while (m_iRemaining > 0)
			{
				if (bytearrayVOSZ [m_iPos] == (byte)' ')
				{
					;
				}
				else if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBFE, 0, bytearrayVOSZ, m_iPos, m_iRemaining) == 0)
				{
					return (Misc.pfd_svchk_add_error (pfdSvchk, 1727));
				}
				else
				{
					// A result of 9 from eubp_dbfe is passed straight up and ends the walk.
					if (eubp_dbfe (pfdSvchk, bytearrayVOSZ, m_iPos, m_iRemaining) == 9)
					{
						return (9);
					}
					// Together with the increment at the loop end, a checked block consumes 77
					// bytes, 76 for the block and one after it; for example, 77 remaining bytes
					// holding one block leave 0 and end the loop.
					m_iPos += PFD_SVCHK_EUBP_DBFE_LENGTH;
					m_iRemaining -= PFD_SVCHK_EUBP_DBFE_LENGTH;
					m_return.m_iDataLength += PFD_SVCHK_EUBP_DBFE_LENGTH;
				}
				m_iRemaining--;
				m_iPos++;
			}
		}

		/*...................................................................................................

		  Return

		*/
		return (pfdSvchk.m_iErrorCount);
	}

}
