package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;

import static de.alsalin.svcheck.Misc.*;

/**
 * Length and position constants of the EUBP records and the entry point of the EUBP VOSZ check.
 */
public class EubpCheck
{
	/**
	 * The full VOSZ record is 153. The minimum of 105 ends right after the two-character version
	 * field read at 103.
	 */
	public static final int EUBP_VOSZ_LENGTH = 153;

	public static final int EUBP_VOSZ_MIN_LENGTH = 105;

	public static final int EUBP_VOSZ_LENGTH_V2 = 105;

	public static final int EUBP_NCSZ_LENGTH = 63;

	public static final int EUBP_DSKO_LENGTH = 415;

	public static final int EUBP_DSKO_MIN_LENGTH = 412;

	public static final int EUBP_DSKO_MIN_LENGTH_V2 = 341;

	public static final int EUBP_DSST_MIN_LENGTH = 182;

	public static final int EUBP_DSAG_MIN_LENGTH = 85;

	public static final int EUBP_DSAG_MIN_LENGTH_V2 = 86;

	public static final int EUBP_DSAG_MIN_LENGTH_V3 = 163;

	public static final int EUBP_DSAN_MIN_LENGTH = 117;

	public static final int EUBP_DSAN_MIN_LENGTH_V2 = 118;

	public static final int EUBP_DSAN_MIN_LENGTH_V3 = 195;

	public static final int EUBP_DSEK_MIN_LENGTH = 100;

	public static final int EUBP_DSEK_MIN_LENGTH_V2 = 177;

	public static final int EUBP_DSBN_MIN_LENGTH = 102;

	public static final int EUBP_DSBN_MIN_LENGTH_V2 = 179;

	public static final int EUBP_DSLA_MIN_LENGTH = 124;

	public static final int EUBP_DSLA_MIN_LENGTH_V2 = 197;

	public static final int EUBP_DSKB_MIN_LENGTH = 281;

	public static final int EUBP_DSKB_MIN_LENGTH_V2 = 397;

	public static final int EUBP_DSKB_MIN_LENGTH_V3 = 475;

	public static final int EUBP_DSKB_BLOCK_LENGTH_V2 = 173;

	public static final int EUBP_DSKB_BLOCK_LENGTH_V3 = 194;

	public static final int EUBP_DSSM_LENGTH = 242;

	public static final int EUBP_DSSM_LENGTH_V2 = 250;

	public static final int EUBP_DSSM_LENGTH_V3 = 277;

	public static final int EUBP_DSSM_MIN_LENGTH = 69;

	public static final int EUBP_DSSM_MIN_LENGTH_V2 = 66;

	public static final int EUBP_DSGM_MIN_LENGTH = 231;

	public static final int EUBP_DSGM_MIN_LENGTH_V2 = 308;

	public static final int EUBP_DSUM_MIN_LENGTH = 191;

	public static final int EUBP_DSUM_MIN_LENGTH_V2 = 188;

	public static final int EUBP_DBS1_MIN_LENGTH = 6;

	public static final int EUBP_DBZV_LENGTH = 77;

	public static final int EUBP_DBKN_LENGTH = 26;

	public static final int EUBP_DBKN_MIN_LENGTH = 4;

	public static final int EUBP_DBS3_LENGTH = 27;

	public static final int EUBP_DBSC_LENGTH = 220;

	public static final int EUBP_DBSC_LENGTH_V2 = 256;

	public static final int EUBP_DBSC_LENGTH_V3 = 244;

	public static final int EUBP_DBSC_MIN_LENGTH = 184;

	public static final int EUBP_DBSC_MIN_LENGTH_V2 = 220;

	public static final int EUBP_DBSC_MIN_LENGTH_V3 = 4;

	public static final int EUBP_DBRB_LENGTH = 220;

	public static final int EUBP_DBRB_LENGTH_V2 = 256;

	public static final int EUBP_DBRB_LENGTH_V3 = 244;

	public static final int EUBP_DBRB_MIN_LENGTH = 184;

	public static final int EUBP_DBRB_MIN_LENGTH_V2 = 220;

	public static final int EUBP_DBRB_MIN_LENGTH_V3 = 4;

	public static final int EUBP_DBS2_LENGTH = 76;

	public static final int EUBP_DBS2_MIN_LENGTH = 28;

	public static final int EUBP_DBKG_LENGTH = 128;

	public static final int EUBP_DBKG_LENGTH_V2 = 103;

	public static final int EUBP_DBKG_MIN_LENGTH = 125;

	public static final int EUBP_DBAT_LENGTH = 250;

	public static final int EUBP_DBAT_LENGTH_V2 = 247;

	public static final int EUBP_DBAT_MIN_LENGTH = 203;

	public static final int EUBP_DBWO_LENGTH = 416;

	public static final int EUBP_DBWO_LENGTH_V2 = 438;

	public static final int EUBP_DBWO_LENGTH_V3 = 435;

	public static final int EUBP_DBWO_MIN_LENGTH = 413;

	public static final int EUBP_DBWO_MIN_LENGTH_V2 = 435;

	public static final int EUBP_DBWW_LENGTH = 416;

	public static final int EUBP_DBWW_LENGTH_V2 = 438;

	public static final int EUBP_DBWW_LENGTH_V3 = 435;

	public static final int EUBP_DBWW_MIN_LENGTH = 413;

	public static final int EUBP_DBWW_MIN_LENGTH_V2 = 435;

	public static final int EUBP_DBS4_LENGTH = 159;

	public static final int EUBP_DBVT_LENGTH = 158;

	public static final int EUBP_DBVT_LENGTH_V2 = 159;

	public static final int EUBP_DBVT_LENGTH_V3 = 172;

	public static final int EUBP_DBVT_MIN_LENGTH = 155;

	public static final int EUBP_DBVT_MIN_LENGTH_V2 = 156;

	public static final int EUBP_DBVT_MIN_LENGTH_PGS = 40;

	public static final int EUBP_DBVT_MIN_LENGTH_PGS_V2 = 41;

	public static final int EUBP_DBVT_MIN_LENGTH_PGS_V3 = 57;

	public static final int EUBP_DBVK_LENGTH = 128;

	public static final int EUBP_DBVK_MIN_LENGTH = 125;

	public static final int EUBP_DBVS_LENGTH = 128;

	public static final int EUBP_DBVS_LENGTH_V2 = 93;

	public static final int EUBP_DBVS_MIN_LENGTH = 125;

	public static final int EUBP_DBVF_LENGTH = 250;

	public static final int EUBP_DBVF_LENGTH_V2 = 247;

	public static final int EUBP_DBVF_MIN_LENGTH = 247;

	public static final int EUBP_DBVA_LENGTH = 250;

	public static final int EUBP_DBVF_MIN_LENGTH_V2 = 204;

	public static final int EUBP_DBVA_MIN_LENGTH = 247;

	public static final int EUBP_DBVA_LENGTH_V2 = 247;

	public static final int EUBP_DBOS_LENGTH = 416;

	public static final int EUBP_DBOS_LENGTH_V2 = 438;

	public static final int EUBP_DBOS_LENGTH_V3 = 435;

	public static final int EUBP_DBOS_MIN_LENGTH = 413;

	public static final int EUBP_DBOS_MIN_LENGTH_V2 = 435;

	public static final int EUBP_DBOA_LENGTH = 416;

	public static final int EUBP_DBOA_LENGTH_V2 = 438;

	public static final int EUBP_DBOA_LENGTH_V3 = 435;

	public static final int EUBP_DBOA_MIN_LENGTH = 413;

	public static final int EUBP_DBOA_MIN_LENGTH_V2 = 435;

	public static final int EUBP_DBWS_LENGTH = 416;

	public static final int EUBP_DBWS_LENGTH_V2 = 438;

	public static final int EUBP_DBWS_LENGTH_V3 = 435;

	public static final int EUBP_DBWS_MIN_LENGTH = 413;

	public static final int EUBP_DBWS_MIN_LENGTH_V2 = 435;

	public static final int EUBP_DBWA_LENGTH = 416;

	public static final int EUBP_DBWA_LENGTH_V2 = 438;

	public static final int EUBP_DBWA_LENGTH_V3 = 435;

	public static final int EUBP_DBWA_MIN_LENGTH = 413;

	public static final int EUBP_DBWA_MIN_LENGTH_V2 = 435;

	public static final int EUBP_DBS5_LENGTH = 26;

	public static final int EUBP_DBFE_MIN_LENGTH = 11;

	public static final int EUBP_DBFZ_MIN_LENGTH = 6;

	/**
	 * This width is passed to both the charset step and pfd_svchk_write_error, so both DBFE
	 * outputs use the same line length.
	 */
	public static final int PFD_SVCHK_EUBP_DBFE_LENGTH = 76;

	/**
	 * In every record type below, FEKZ sits at 62 and FEAN follows directly at 63. Moving one
	 * without the other breaks that pairing.
	 */
	public static final int PFD_SVCHK_EUBP_DSKO_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSKO_FEAN_POS = 63;

	public static final int PFD_SVCHK_EUBP_DSAG_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSAG_FEAN_POS = 63;

	public static final int PFD_SVCHK_EUBP_DSAN_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSAN_FEAN_POS = 63;

	public static final int PFD_SVCHK_EUBP_DSKK_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSKK_FEAN_POS = 63;

	public static final int PFD_SVCHK_EUBP_DSBN_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSBN_FEAN_POS = 63;

	public static final int PFD_SVCHK_EUBP_DSSL_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSSL_FEAN_POS = 63;

	public static final int PFD_SVCHK_EUBP_DSLA_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSLA_FEAN_POS = 63;

	public static final int PFD_SVCHK_EUBP_DSKB_FEKZ_POS = 62;

	public static final int PFD_SVCHK_EUBP_DSKB_FEAN_POS = 63;

	/**
	 * Runs the EUBP VOSZ check on data. The returned count comes from the version-specific check,
	 * except that it is 1 when the charset step yields a result and 9 when the error limit
	 * exception is thrown.
	 */
	public static Misc.Return_pfd_svchk_vosz pfd_svchk_eubp_vosz(int m_iCharset, int m_iFlags, byte[] data, String text)
	{
		Misc.Return_pfd_svchk_vosz return_vosz = new Misc.Return_pfd_svchk_vosz();

		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();

		return_vosz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayVOSZ,
				PFD_SVCHK_EUBP_DBFE_LENGTH);
		// A non-null charset result ends the check before data is read. The count is 1, that
		// result is returned as the DBFE lines, and neither version check runs.
		if (return_vosz.m_strarrayDbfe != null)
		{
			return_vosz.m_iErrorCount = 1;
			return return_vosz;
		}

		// Both version checks receive svchk, so charset and flags must be set before dispatch.
		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags = m_iFlags;

		// The version field is read at 103 with length 2, so it ends at 103 + 2 = 105. That equals
		// both EUBP_VOSZ_MIN_LENGTH and EUBP_VOSZ_LENGTH_V2.
		int tmfv = Misc.pfd_svchk_get_int(data, 103, 2);

		// Only tmfv 1 selects the v2 checks. Every other value, including 0, goes to the original
		// eubp_vosz checks.
		try
		{
			// Switch to tmfv specific checking functions.
			if (tmfv == 1)
			{
				return_vosz.m_iErrorCount = eubp_vosz_v2(svchk, return_vosz, data, text);
			}
			else
			{
				return_vosz.m_iErrorCount = eubp_vosz(svchk, return_vosz, data, text);
			}
		}
		catch (Misc.PfdMaxErrorException errorExceeded)
		{
			// The maximum number of errors was exceeded.
			return_vosz.m_iErrorCount = 9;
		}

		// The catch forces the count to 9, which is nonzero, so the error records are still
		// written from whatever svchk collected before the limit was hit.
		if (return_vosz.m_iErrorCount != 0)
		{
			return_vosz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, EubpError.m_strPfdSvchkEubpError,
					PFD_SVCHK_EUBP_DBFE_LENGTH);
		}

		return return_vosz;
	}

/**
 * Checks the VOSZ record against a fixed layout and any DBFE blocks after it. Most faults are
 * counted and checking goes on, but a wrong length, a non-numeric version or a version outside its
 * window returns at once.
 */
	static int eubp_vosz(Misc.PFD_SVCHK pfd_svchk, Misc.Return_pfd_svchk_vosz ret_pfd_svchk_vosz,
			byte bytearrayVoszblock[], String strVerarbdate) throws Misc.PfdMaxErrorException {
		int ipos = 0;
		int iDataLength;
		Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate;
		// Starts at 0 so that an unrecognised procedure leaves 0. A 0 then skips every
		// procedure-dependent check below.
		ret_pfd_svchk_vosz.m_iVFMM = 0;
		iDataLength = bytearrayVoszblock.length;
		ret_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(strVerarbdate);

		// Runs only once and always ends at the break. The loop just gives the early returns a
		// single exit path.
		for (;;) {
			// The layout adds up to 153 bytes: 4+5+8+7+8+7+8+6+50+2+3+1+1+8+7+8+20. A shorter
			// block is always rejected. A longer one passes only with flag 2 and may carry DBFE
			// blocks.
			if (iDataLength != 153) {
				ret_pfd_svchk_vosz.m_iDataLength = 153;
				if (iDataLength > 153 && (pfd_svchk.m_iFlags & 2) != 0) {
					/* ok gemäss flag */
				}
				else
				{
					return Misc.pfd_svchk_add_error(pfd_svchk, 16);
				}
			}

			/*
			 * Layout: VOSZ [4] + Verfahren [5] + Betriebsnummer [8] + leer [7] +
			 * Betriebsnummer [8] + leer [7] + Datum [8] + numerisch [6] + ueberlesen [50] +
			 * Version [2] + leer [3] + Merkmal N/J [1] + Merkmal N/J [1] + Betriebsnummer [8] +
			 * leer [7] + Versionskennung [8] + Fuellzeichen [20]
			 */
			if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayVOSZ, 0, 4) != 0) {
				EUBP_ADD_ERROR(pfd_svchk, 0);
			}
			ipos += 4;
			iDataLength -= 4;

			if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayAGBPL, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 61;
			} else if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayAGBPF, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 62;
			} else if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayRVBPL, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 63;
			} else if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayRVBPF, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 64;
			} else {
				EUBP_ADD_ERROR(pfd_svchk, 1);
			}
			// Copies bytes 4 through 52, from the procedure field through the six-digit numeric
			// field. That stops just before the 50 skipped bytes, and every block that gets here
			// is long enough for it.
			ret_pfd_svchk_vosz.m_bytearrayVoszData = new byte[49];
			for (int i = 0; i < 49; i++) {
				ret_pfd_svchk_vosz.m_bytearrayVoszData[i] = bytearrayVoszblock[i + ipos];
			}
			ipos += 5;
			iDataLength -= 5;

			int bbnr = Misc.pfd_svchk_get_bbnr(bytearrayVoszblock, ipos, 8);
			if (bbnr != -1) {
				// From a processing date of 20180101, a number starting with 'A' uses the special
				// check. Before that date every number gets the ordinary checksum check.
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101
						&& bytearrayVoszblock[ipos] == 65) // leading 'A': special number check
				{
					if (Misc.pfd_svchk_special_betrnr(bbnr, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 2);
				} else {
					if (Misc.pfd_svchk_betrnr(bbnr, 1L, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 2);
				}
				// With flag 4, the fixed-partner rules apply on top of the checksum check, not
				// instead of it.
				if ((pfd_svchk.m_iFlags & 4) != 0) {
					if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) {
						if (!Misc.pfd_svchk_is_evpt_bbnr(bbnr)) {
							EUBP_ADD_ERROR(pfd_svchk, 2);
						}
					}
					else if (ret_pfd_svchk_vosz.m_iVFMM == 63 || ret_pfd_svchk_vosz.m_iVFMM == 64) {
						if (bbnr != 99300001 && bbnr != 99300222) {
							EUBP_ADD_ERROR(pfd_svchk, 2);
						}
					}
				}
			} else {
				EUBP_ADD_ERROR(pfd_svchk, 2);
			}
			ipos += 8;
			iDataLength -= 8;
			if (!Misc.pfd_svchk_is_empty(bytearrayVoszblock, ipos, 7)) {
				EUBP_ADD_ERROR(pfd_svchk, 2);
			}
			ipos += 7;
			iDataLength -= 7;

			bbnr = Misc.pfd_svchk_get_bbnr(bytearrayVoszblock, ipos, 8);
			if (bbnr != -1) {
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101
						&& bytearrayVoszblock[ipos] == 65) // leading 'A': special number check
				{
					if (Misc.pfd_svchk_special_betrnr(bbnr, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 4);
				} else {
					if (Misc.pfd_svchk_betrnr(bbnr, 1L, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 4);
				}
				if ((pfd_svchk.m_iFlags & 4) != 0) {
					if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) {
						if (bbnr != 66667777 && bbnr != 99300410) {
							EUBP_ADD_ERROR(pfd_svchk, 4);
						}
					}
					else if (ret_pfd_svchk_vosz.m_iVFMM == 63 || ret_pfd_svchk_vosz.m_iVFMM == 64) {
						if (!Misc.pfd_svchk_is_evpt_bbnr(bbnr)) {
							EUBP_ADD_ERROR(pfd_svchk, 4);
						}
					}
				} else if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) {
					if (bbnr != 66667777) {
						EUBP_ADD_ERROR(pfd_svchk, 4);
					}
				}
			} else {
				EUBP_ADD_ERROR(pfd_svchk, 4);
			}
			ipos += 8;
			iDataLength -= 8;
			if (!Misc.pfd_svchk_is_empty(bytearrayVoszblock, ipos, 7)) {
				EUBP_ADD_ERROR(pfd_svchk, 4);
			}
			ipos += 7;
			iDataLength -= 7;
			// The date is parsed only when all eight bytes are digits. A non-numeric date reports
			// 6 and never also reports 7.
			if (!Misc.pfd_svchk_is_num(bytearrayVoszblock, ipos, 8)) {
				EUBP_ADD_ERROR(pfd_svchk, 6);
			} else if (Misc.pfd_svchk_get_date(bytearrayVoszblock, ipos, 1) == -1) {
				EUBP_ADD_ERROR(pfd_svchk, 7);
			}
			ipos += 8;
			iDataLength -= 8;

			if (!Misc.pfd_svchk_is_num(bytearrayVoszblock, ipos, 6)) {
				EUBP_ADD_ERROR(pfd_svchk, 8);
			}
			ipos += 6;
			iDataLength -= 6;
			ipos += 50;
			iDataLength -= 50;
			// The version decides the allowed processing dates and the expected Versionskennung,
			// so an unreadable version ends the check.
			if (!Misc.pfd_svchk_is_num(bytearrayVoszblock, ipos, 2)) {
				return Misc.pfd_svchk_add_error(pfd_svchk, 9);
			}
			int iVoszVersion = Misc.pfd_svchk_get_int(bytearrayVoszblock, ipos, 2);
			// Allowed windows: version 3 up to 20160630, version 4 from 20160101 to 20220630,
			// version 5 from 20200101 to 20220630. Any other version is rejected.
			if (iVoszVersion == 3) {
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160630) {
					return Misc.pfd_svchk_add_error(pfd_svchk, 10);
				}
			} else if (iVoszVersion == 4) {
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101
						|| ret_pfd_svchk_get_verarbdate.m_iVerarbDate > 20220630) {
					return Misc.pfd_svchk_add_error(pfd_svchk, 10);
				}
			} else if (iVoszVersion == 5) {
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20200101
						|| ret_pfd_svchk_get_verarbdate.m_iVerarbDate > 20220630) {
					return Misc.pfd_svchk_add_error(pfd_svchk, 10);
				}
			} else {
				return Misc.pfd_svchk_add_error(pfd_svchk, 10);
			}
			ipos += 2;
			iDataLength -= 2;
			// short records are padded into a temporary copy before each check
			byte bytearrayTemp[] = null;

			if (iDataLength < 3) {
				bytearrayTemp = Misc.pfd_svchk_cpy(bytearrayVoszblock, ipos, iDataLength, 3);
			}
			if (!Misc.pfd_svchk_is_empty(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, 3)) {
				EUBP_ADD_ERROR(pfd_svchk, 11);
			}
			ipos += 3;
			iDataLength -= 3;

			/* Merkmal 'N' oder 'J'
			 */
			if (iDataLength < 1) {
				bytearrayTemp = Misc.pfd_svchk_cpy(bytearrayVoszblock, ipos, iDataLength, 1);
			}
			// 78 and 74 are 'N' and 'J'.
			if ((bytearrayTemp == null ? bytearrayVoszblock[ipos] : bytearrayTemp[0]) != 78
					&& (bytearrayTemp == null ? bytearrayVoszblock[ipos] : bytearrayTemp[0]) != 74) {
				EUBP_ADD_ERROR(pfd_svchk, 12);
			}
			ipos += 1;
			iDataLength -= 1;
			/* Merkmal 'N' oder 'J'
			 */
			if (iDataLength < 1) {
				bytearrayTemp = Misc.pfd_svchk_cpy(bytearrayVoszblock, ipos, iDataLength, 1);
			}
			if ((bytearrayTemp == null ? bytearrayVoszblock[ipos] : bytearrayTemp[0]) != 78
					&& (bytearrayTemp == null ? bytearrayVoszblock[ipos] : bytearrayTemp[0]) != 74) {
				EUBP_ADD_ERROR(pfd_svchk, 13);
			}
			ipos += 1;
			iDataLength -= 1;
			if (iDataLength < 8) {
				bytearrayTemp = Misc.pfd_svchk_cpy(bytearrayVoszblock, ipos, iDataLength, 8);
			}
			int iBetriebsnummer = Misc.pfd_svchk_get_int(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, 8);
			// A value of -1 means the field did not parse, and the || then skips the checksum
			// call.
			if (iBetriebsnummer == -1 || Misc.pfd_svchk_betrnr(iBetriebsnummer, 2L, 0) != 0) {
				EUBP_ADD_ERROR(pfd_svchk, 14);
			}
			ipos += 8;
			iDataLength -= 8;
			/* ungenutzt [7]
			 */
			if (iDataLength < 7) {
				bytearrayTemp = Misc.pfd_svchk_cpy(bytearrayVoszblock, ipos, iDataLength, 7);
			}
			if (!Misc.pfd_svchk_is_empty(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, 7)) {
				EUBP_ADD_ERROR(pfd_svchk, 14);
			}
			ipos += 7;
			iDataLength -= 7;
			/* Versionskennung [8]
			 */
			if (iDataLength < 8) {
				bytearrayTemp = Misc.pfd_svchk_cpy(bytearrayVoszblock, ipos, iDataLength, 8);
			}
			// AgBp from version 4 accepts 3_0_0 or 3_1_0, and older versions accept only 3_0_0.
			// RvBP accepts 1_1_0 or 1_2_0 from version 5, 1_0_0 or 1_1_0 at version 4, and
			// otherwise only 1_0_0.
			if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) { // AgBp
				if (iVoszVersion >= 4) {
					if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray3_0_0___, 0, 8) != 0) {
						if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray3_1_0___, 0, 8) != 0) {
							EUBP_ADD_ERROR(pfd_svchk, 15);
						}
					}
				} else if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray3_0_0___, 0, 8) != 0) {
					EUBP_ADD_ERROR(pfd_svchk, 15);
				} 
			} else if (ret_pfd_svchk_vosz.m_iVFMM == 63 || ret_pfd_svchk_vosz.m_iVFMM == 64) { // RvBP
				if (iVoszVersion >= 5) {
					if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray1_1_0___, 0, 8) != 0) {
						if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray1_2_0___, 0, 8) != 0) {
							EUBP_ADD_ERROR(pfd_svchk, 15);
						}
					}
				} else if (iVoszVersion >= 4) {
					if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray1_0_0___, 0, 8) != 0) {
						if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray1_1_0___, 0, 8) != 0) {
							EUBP_ADD_ERROR(pfd_svchk, 15);
						}
					}
				} else if (Misc.pfd_svchk_cmp(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, Misc.m_bytearray1_0_0___, 0, 8) != 0) {
					EUBP_ADD_ERROR(pfd_svchk, 15);
				} 
			}
			ipos += 8;
			iDataLength -= 8;
			/* ungenutzt Füllzeichen [20]
			 */
			ipos += 20;
			iDataLength -= 20;

			// This tests the bytes left after the 153-byte record.
			if (iDataLength > 0) {
				// following DBFE blocks, separated by blanks
				while (iDataLength > 0) {
					// Blanks between blocks are skipped one byte at a time. Each DBFE block takes
					// 76 bytes, and the byte after it is stepped over as well.
					if (bytearrayVoszblock[ipos] != 32 /* blank */) {
						if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayVoszblock, ipos, iDataLength) == 0) {
							return Misc.pfd_svchk_add_error(pfd_svchk, 1785);
						}
						// A return of 9 from the block check stops all further checking.
						if (eubp_dbfe(pfd_svchk, bytearrayVoszblock, ipos, iDataLength) == 9) {
							return 9; 
						}
						ipos += 76;
						iDataLength -= 76;
						// Grows the reported length by one block for each DBFE block accepted.
						ret_pfd_svchk_vosz.m_iDataLength += 76;
					}
					iDataLength--;
					ipos++;
				}
			}
			break;
		}

		return pfd_svchk.m_iErrorCount;
	}

	/**
	 * Checks the shorter record layout of 105 bytes, 4+5+8+7+8+7+8+6+50+2, with processing dates
	 * from 20210701 on.
	 */
	static int eubp_vosz_v2(Misc.PFD_SVCHK pfd_svchk, Misc.Return_pfd_svchk_vosz ret_pfd_svchk_vosz,
			byte bytearrayVoszblock[], String strVerarbdate) throws Misc.PfdMaxErrorException {
		int ipos = 0;
		int iDataLength;
		Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate;
		ret_pfd_svchk_vosz.m_iVFMM = 0;
		iDataLength = bytearrayVoszblock.length;
		ret_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(strVerarbdate);

		for (;;) {
			if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701) {
				return Misc.pfd_svchk_add_error(pfd_svchk, 10);
			}
			// A block shorter than 105 bytes is rejected whether or not flag 1 is set.
			if (iDataLength < 105) {
				if ((pfd_svchk.m_iFlags & 1) != 0) {
					/* ok gemäss flag */
				}
				else
				{
					return Misc.pfd_svchk_add_error(pfd_svchk, 16);
				}
				if (iDataLength < 105) {
					return Misc.pfd_svchk_add_error(pfd_svchk, 16);
				}
			}
			else if (iDataLength > 105)
			{
				// Here flag 2 rejects a longer block, the opposite of its effect in eubp_vosz.
				if ((pfd_svchk.m_iFlags & 2) != 0) {
					return Misc.pfd_svchk_add_error(pfd_svchk, 16);
				}
			}

			/*
			 * Layout: VOSZ [4] + Verfahren [5] + Betriebsnummer [8] + leer [7] +
			 * Betriebsnummer [8] + leer [7] + Datum [8] + numerisch [6] + ueberlesen [50] +
			 * Version [2]
			 */
			if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayVOSZ, 0, 4) != 0) {
				EUBP_ADD_ERROR(pfd_svchk, 0);
			}
			ipos += 4;
			iDataLength -= 4;

			if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayAGBPL, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 61;
			} else if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayAGBPF, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 62;
			} else if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayRVBPL, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 63;
			} else if (Misc.pfd_svchk_cmp(bytearrayVoszblock, ipos, Misc.m_bytearrayRVBPF, 0, 5) == 0) {
				ret_pfd_svchk_vosz.m_iVFMM = 64;
			} else {
				EUBP_ADD_ERROR(pfd_svchk, 1);
			}
			ret_pfd_svchk_vosz.m_bytearrayVoszData = new byte[49];
			for (int i = 0; i < 49; i++) {
				ret_pfd_svchk_vosz.m_bytearrayVoszData[i] = bytearrayVoszblock[i + ipos];
			}
			ipos += 5;
			iDataLength -= 5;

			int bbnr = Misc.pfd_svchk_get_bbnr(bytearrayVoszblock, ipos, 8);
			if (bbnr != -1) {
				// Here flag 4 replaces the checksum check instead of adding to it. A leading 'A'
				// counts under 3, not 2, and there is no date limit on it.
				if ((pfd_svchk.m_iFlags & 4) != 0) {
					if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) {
						if (!Misc.pfd_svchk_is_evpt_bbnr(bbnr)) {
							EUBP_ADD_ERROR(pfd_svchk, 2);
						}
					}
					else if (ret_pfd_svchk_vosz.m_iVFMM == 63 || ret_pfd_svchk_vosz.m_iVFMM == 64) {
						if (bbnr != 99300001 && bbnr != 99300222) {
							EUBP_ADD_ERROR(pfd_svchk, 2);
						}
					}
				} else if (bytearrayVoszblock[ipos] == 65) // leading 'A': special number check
				{
					if (Misc.pfd_svchk_special_betrnr(bbnr, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 3);
				}
				else
				{
					if (Misc.pfd_svchk_betrnr(bbnr, 1L, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 2);
				}
			} else {
				EUBP_ADD_ERROR(pfd_svchk, 2);
			}
			ipos += 8;
			iDataLength -= 8;
			if (!Misc.pfd_svchk_is_empty(bytearrayVoszblock, ipos, 7)) {
				EUBP_ADD_ERROR(pfd_svchk, 2);
			}
			ipos += 7;
			iDataLength -= 7;

			bbnr = Misc.pfd_svchk_get_bbnr(bytearrayVoszblock, ipos, 8);
			if (bbnr != -1) {
				if ((pfd_svchk.m_iFlags & 4) != 0) {
					if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) {
						if (bbnr != 66667777 && bbnr != 99300410) {
							EUBP_ADD_ERROR(pfd_svchk, 4);
						}
					}
					else if (ret_pfd_svchk_vosz.m_iVFMM == 63 || ret_pfd_svchk_vosz.m_iVFMM == 64) {
						if (!Misc.pfd_svchk_is_evpt_bbnr(bbnr)) {
							EUBP_ADD_ERROR(pfd_svchk, 4);
						}
					}
				}
				else if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) {
					if (bbnr != 66667777) {
						EUBP_ADD_ERROR(pfd_svchk, 4);
					}
				} else if (bytearrayVoszblock[ipos] == 65) // leading 'A': special number check
				{
					if (Misc.pfd_svchk_special_betrnr(bbnr, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 5);
				} else {
					if (Misc.pfd_svchk_betrnr(bbnr, 1L, 0) != 0)
						EUBP_ADD_ERROR(pfd_svchk, 4);
				}
			} else {
				EUBP_ADD_ERROR(pfd_svchk, 4);
			}
			ipos += 8;
			iDataLength -= 8;
			if (!Misc.pfd_svchk_is_empty(bytearrayVoszblock, ipos, 7)) {
				EUBP_ADD_ERROR(pfd_svchk, 4);
			}
			ipos += 7;
			iDataLength -= 7;
			if (!Misc.pfd_svchk_is_num(bytearrayVoszblock, ipos, 8)) {
				EUBP_ADD_ERROR(pfd_svchk, 6);
			} else if (Misc.pfd_svchk_get_date(bytearrayVoszblock, ipos, 1) == -1) {
				EUBP_ADD_ERROR(pfd_svchk, 7);
			}
			ipos += 8;
			iDataLength -= 8;

			if (!Misc.pfd_svchk_is_num(bytearrayVoszblock, ipos, 6)) {
				EUBP_ADD_ERROR(pfd_svchk, 8);
			}
			ipos += 6;
			iDataLength -= 6;
			ipos += 50;
			iDataLength -= 50;
			if (!Misc.pfd_svchk_is_num(bytearrayVoszblock, ipos, 2)) {
				return Misc.pfd_svchk_add_error(pfd_svchk, 9);
			}
			int iVoszVersion = Misc.pfd_svchk_get_int(bytearrayVoszblock, ipos, 2);
			// Version 1 is the only version accepted in this layout.
			if (iVoszVersion == 1) {
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701) {
					return Misc.pfd_svchk_add_error(pfd_svchk, 10);
				}
			}
			else
			{
				return Misc.pfd_svchk_add_error(pfd_svchk, 10);
			}
			ipos += 2;
			iDataLength -= 2;
			// As in eubp_vosz, the bytes left after the record are scanned for DBFE blocks.
			if (iDataLength > 0) {
				// following DBFE blocks, separated by blanks
				while (iDataLength > 0) {
					if (bytearrayVoszblock[ipos] != 32 /* blank */) {
						if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayVoszblock, ipos, iDataLength) == 0) {
							return Misc.pfd_svchk_add_error(pfd_svchk, 1785);
						}
						if (eubp_dbfe(pfd_svchk, bytearrayVoszblock, ipos, iDataLength) == 9) {
							return 9; 
						}
						ipos += 76;
						iDataLength -= 76;
						ret_pfd_svchk_vosz.m_iDataLength += 76;
					}
					iDataLength--;
					ipos++;
				}
			}
			break;
		}

		return pfd_svchk.m_iErrorCount;
	}

	/**
	 * Returns an error count together with 76-wide error texts. A count of 1 with texts straight
	 * from the charset step means the character set was refused before any checking.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_ncsz(int iCharsetType, int iFlags, byte bytearrayDatainputblock[],
			int iBBNR, byte bytearrayVoszData[], String strVerarbdate, int uiDSBPNR) {
		Misc.Return_pfd_svchk_ds_ncsz ret_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
		Misc.PFD_SVCHK pfd_svchk = new Misc.PFD_SVCHK();
		
		ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharsetType, Misc.m_bytearrayNCSZ, 76);
		if (ret_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
			ret_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return ret_pfd_svchk_ds_ncsz;
		}

		pfd_svchk.m_iCharset = iCharsetType;
		pfd_svchk.m_iFlags = iFlags;
		try {
			ret_pfd_svchk_ds_ncsz.m_iErrorCount = eubp_ncsz(pfd_svchk, ret_pfd_svchk_ds_ncsz, bytearrayDatainputblock, bytearrayVoszData, uiDSBPNR);
		} catch (Misc.PfdMaxErrorException ex) {
			// An error-limit exception is reported as a count of 9, the same value the block
			// checks use to stop early.
			ret_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}

		// Error texts are built only when something failed, so a clean run leaves m_strarrayDbfe
		// null.
		if (ret_pfd_svchk_ds_ncsz.m_iErrorCount != 0) {
			ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pfd_svchk, EubpError.m_strPfdSvchkEubpError, 76);
		}
		return ret_pfd_svchk_ds_ncsz;
	}

/**
* EUBP Check functionality
*/
	/////////////////////////////////////////////////////////////////////////////////////////
	//                     EUBP - NCSZ and DSKO/DSST functionality                         //
	/////////////////////////////////////////////////////////////////////////////////////////
	
	

	// NCSZ record: 63 bytes, optionally followed by DBFE records
	static int eubp_ncsz (Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz result, byte[] bt, byte[] orig, 
			int fch) throws Misc.PfdMaxErrorException
	{
		int iPos=0;
		int iLen=bt.length;
		
		// An NCSZ is 63 bytes: name 4, then 5, 15, 15, 8, 6, fch 8 and 2. A longer record passes
		// only with flag 2.
		if (iLen != 52+9+2)
		{
			result.m_iDataLength = 52+9+2;

			if (iLen > 52+9+2 && (svchk.m_iFlags & 2) != 0) {/*ok*/}
			else 
			{
				return Misc.pfd_svchk_add_error(svchk, 1785);
			}
		}		
		if (Misc.pfd_svchk_cmp(bt, 0, Misc.m_bytearrayNCSZ, 0, 4) != 0) 
			EUBP_ADD_ERROR (svchk, 1773);
		iPos+=4;
		
		// orig holds the five compared fields back to back, at offsets 0, 5, 20, 35 and 43.
		if (orig != null )
		{
			// reference and data are supplied
			
			if (Misc.pfd_svchk_cmp(orig, 0, bt, iPos, 5) != 0)
				EUBP_ADD_ERROR (svchk, 1774);
			iPos+=5;
			if (Misc.pfd_svchk_cmp(orig, 5, bt, iPos, 15) != 0)
				EUBP_ADD_ERROR (svchk, 1775);
			iPos+=15;
			if (Misc.pfd_svchk_cmp(orig, 20, bt, iPos, 15) != 0)
				EUBP_ADD_ERROR (svchk, 1776);
			iPos+=15;
			if (!Misc.pfd_svchk_is_num(bt, iPos, 8))
				EUBP_ADD_ERROR (svchk, 1778);
			else if (Misc.pfd_svchk_cmp(orig, 35, bt, iPos, 8) != 0)
				EUBP_ADD_ERROR (svchk, 1777);
			iPos+=8;
			   if (!Misc.pfd_svchk_is_num(bt, iPos, 6))
			         EUBP_ADD_ERROR (svchk, 1780);
			      else if (Misc.pfd_svchk_cmp(orig, 43, bt, iPos, 6) != 0)
			         EUBP_ADD_ERROR (svchk, 1779);
			iPos+=6;

		}
		
		else
		{

			// only data is supplied

			   iPos+=5;
			   iPos+=15;
			   iPos+=15;
			   if (!Misc.pfd_svchk_is_num(bt, iPos, 8))
			      EUBP_ADD_ERROR (svchk, 1778);
			   iPos+=8;
			   if (!Misc.pfd_svchk_is_num(bt, iPos, 6))
			      EUBP_ADD_ERROR (svchk, 1780);
			   iPos+=6;

		}
		
		
		
      int iFchA=Misc.pfd_svchk_get_int(bt, iPos, 8);
      if (iFchA == -1)
         EUBP_ADD_ERROR (svchk, 1782);
      else
      {
         // An fch of 0 means no expected value, so only the format of the field is checked.
         if (fch != 0)
         {
            if (iFchA != fch)
               EUBP_ADD_ERROR (svchk, 1781);
         }
      }
      iPos+=8;
      
      
   if (!Misc.pfd_svchk_is_num(bt, iPos, 2))
      EUBP_ADD_ERROR (svchk, 1784);
   else
   {
      // The last two bytes must read "01".
      if (bt[iPos] != '0' || bt[iPos+1] != '1')
         EUBP_ADD_ERROR (svchk, 1783);
   }
    iPos+=2;  
         if (iLen > 52+9+2)
         {
            // evaluate dbfe
            iLen-=52+9+2;
            // Spaces between or after DBFE records are skipped one byte at a time. Any other byte
            // must start a DBFE.
            while (iLen>0)
            {
               if (bt[iPos]!=' ')
               {
                  // potential dbfe found
                  if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bt, iPos, iLen) !=0)
                  {
                     // dbfe found, check
                     if (eubp_dbfe (svchk, bt, iPos, iLen) == 9) return 9;
                     iPos+=76;
                     iLen-=76;
                     result.m_iDataLength += 76; 
                  }
                  else
                  {
                     // neither ' ' nor dbfe found
                     return Misc.pfd_svchk_add_error(svchk, 1785);
                  }

               }
               iPos++;
               iLen--;
            }
         }
   
		
		return svchk.m_iErrorCount;		
		}

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsko (int te_charset, int flags, byte[] data, int dsno,
			byte[] orig, String t1_date)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK ();
		Misc.Return_pfd_svchk_ds_ncsz output = new Misc.Return_pfd_svchk_ds_ncsz ();

		// A non-null result means the charset was rejected. It is returned as the message with an
		// error count of 1, and the data is not parsed.
		output.m_strarrayDbfe = Misc.pfd_svchk_charset (te_charset, Misc.m_bytearrayDSKO, 76);
		if (output.m_strarrayDbfe != null)
		{
			output.m_iErrorCount = 1;
			return output;
		}

		svchk.m_iCharset = te_charset;
		svchk.m_iFlags = flags;

		try
		{
			output.m_iErrorCount = eubp_dsko (svchk, output, data, dsno, orig, t1_date);
		}
		catch (Misc.PfdMaxErrorException e)
		{
			// 9 marks a check cut short at the error limit. eubp_dbfe signals the same by
			// returning 9.
			output.m_iErrorCount = 9;
		}

		if (output.m_iErrorCount != 0)
		{
			output.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, EubpError.m_strPfdSvchkEubpError, 76);
		}
		
		return output;
	}

	static int eubp_dsko (Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz result, byte[] bt, int fch, byte[] orig,
			String verarbdate)throws Misc.PfdMaxErrorException
	{
		int iLen = bt.length;
		int iLen_orig = iLen;
		int iPos = 0;

		Misc.Return_pfd_svchk_get_verarbdate dskoDate = Misc.pfd_svchk_get_verarbdate (verarbdate);

		// A full DSKO is 415 bytes. With flag 1 a record of 412 to 414 bytes passes, so its last
		// bytes may be missing. With flag 2 a longer record passes. Any other length stops
		// checking at once, with m_iDataLength holding the nominal 415.
		if (iLen != 259 + 64 + 76 + 16)
		{
			result.m_iDataLength = 259 + 64 + 76 + 16;

			if (iLen < 259 + 64 + 76 + 16)
			{
				if ((svchk.m_iFlags & 1) != 0 && iLen >= 259 + 64 + 76 + 13) {/*ok*/}
				else return Misc.pfd_svchk_add_error(svchk, 18);
			}
			else if ((svchk.m_iFlags & 2) == 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 18);
			}
		}

		// ds-name
		if (Misc.pfd_svchk_cmp(bt, iPos, Misc.m_bytearrayDSKO, 0, 4) != 0)
			EUBP_ADD_ERROR(svchk, 17);

		// fch
		if (fch != 61 && fch != 62 && fch != 63 && fch != 64)
			EUBP_ADD_ERROR(svchk, 19);
		
		iPos += 4;		
		if (Misc.pfd_svchk_cmp(bt, iPos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
			EUBP_ADD_ERROR(svchk, 20);
		
		iPos += 5;
		if (orig != null)
		{
			// reference and data are supplied
			
			if (Misc.pfd_svchk_cmp(orig, 5, bt, iPos, 15) != 0)
			EUBP_ADD_ERROR(svchk, 21);
		}
		iPos += 15;
		int e2nr;
		// e2nr
		{
			e2nr = Misc.pfd_svchk_get_bbnr (bt, iPos, 8);
			if (e2nr == -1)
			{
				EUBP_ADD_ERROR(svchk, 22);
			}
			else 
			{
				// From 20180101 a number whose first byte is 'A' is checked only by
				// pfd_svchk_special_betrnr, and the fch-dependent rules below do not apply to it.
				if (dskoDate.m_iVerarbDate >= 20180101 && bt[iPos] == 'A')
				{
					if (Misc.pfd_svchk_special_betrnr (e2nr, 0) != 0)EUBP_ADD_ERROR(svchk, 22);
				}
				else if (Misc.pfd_svchk_betrnr (e2nr, 1L, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 22);
				}
				else if ((svchk.m_iFlags & 4) != 0)
				{
					// Flag 4 widens the rule for fch 61 and 62 to two accepted numbers and adds
					// the evpt check for fch 63 and 64. Without it only fch 61 and 62 are
					// restricted.
					if (fch == 61 || fch == 62)
					{
						if (e2nr != 66667777 && e2nr != 99300410)
							EUBP_ADD_ERROR(svchk, 22);
					}
					else if (fch == 63 || fch == 64 )
					{
						if (!Misc.pfd_svchk_is_evpt_bbnr (e2nr))
							EUBP_ADD_ERROR(svchk, 22);
					}
				}
				else if (fch == 61 || fch == 62)
				{
					if (e2nr != 66667777)
						EUBP_ADD_ERROR(svchk, 22);					
				}
				
			}
			iPos +=8;
		}
		
		// reserve
		if (!Misc.pfd_svchk_is_empty(bt, iPos, 7))			EUBP_ADD_ERROR(svchk, 22);
		iPos +=7;

		// version
		if (!Misc.pfd_svchk_is_num(bt, iPos, 2))			return Misc.pfd_svchk_add_error(svchk, 23);
		
		int version = Misc.pfd_svchk_get_int (bt, iPos, 2);
		// The version must fit the processing date. Version 2 is accepted up to 20160630, version
		// 3 from 20160101 to 20220630, version 4 from 20210701. The windows overlap, so a date
		// such as 20160301 allows both 2 and 3. A mismatch ends the check here, leaving the rest
		// of the record unchecked.
		switch (version)
		{
		case 2:
			if (dskoDate.m_iVerarbDate > 20160630) return Misc.pfd_svchk_add_error(svchk, 24);
			break;
		case 3:
			if (dskoDate.m_iVerarbDate < 20160101 || dskoDate.m_iVerarbDate > 20220630) return Misc.pfd_svchk_add_error(svchk, 24);
			break;
		case 4:
			if (dskoDate.m_iVerarbDate < 20210701) return Misc.pfd_svchk_add_error(svchk, 24);
			break;
		default:
			return Misc.pfd_svchk_add_error(svchk, 24);	
		}
		iPos +=2;


		// The 20 digits are date 8, time 6 and 6 more that are not checked. If any is not a digit,
		// all 20 are skipped.
		if (!Misc.pfd_svchk_is_num(bt, iPos, 20))
		{
			EUBP_ADD_ERROR(svchk, 25);
			iPos +=20;
		}
		else
		{
			// date and time
			if (Misc.pfd_svchk_get_date(bt, iPos,  1) == -1)		EUBP_ADD_ERROR(svchk, 26);
			iPos +=8;
			if (Misc.pfd_svchk_get_time(bt, iPos) == -1)			EUBP_ADD_ERROR(svchk, 27);
			iPos +=6;
			iPos +=6;			
		}
		
		// Only 0 or 1 is allowed, and fch 61 and 62 require 0.
		int dbfe_flag;
		if (!Misc.pfd_svchk_is_num(bt, iPos, 1))			{ dbfe_flag = 0; 
															EUBP_ADD_ERROR(svchk, 28); }
		else											{ dbfe_flag = bt[iPos] - '0';
				if (dbfe_flag != 0 && dbfe_flag != 1)   EUBP_ADD_ERROR(svchk, 29);
															if ( (fch == 61 || fch == 62) && dbfe_flag != 0 )
															{
															EUBP_ADD_ERROR(svchk, 30); 			} }
		iPos++;
		
		// This count must be 0 when the flag above is 0, and nonzero when it is 1.
		int num_dbfe;
		if (!Misc.pfd_svchk_is_num(bt, iPos, 1))			{ num_dbfe=0; EUBP_ADD_ERROR(svchk, 31); }
		else											{ num_dbfe=bt[iPos] - '0';
			if (dbfe_flag == 0)									
															{ if ( num_dbfe != 0) EUBP_ADD_ERROR(svchk, 32); }
															else	{ if (num_dbfe == 0) EUBP_ADD_ERROR(svchk, 33); } }
		iPos++;

		int bbnr2;
		{
			bbnr2 = Misc.pfd_svchk_get_bbnr (bt, iPos, 8);
			if (bbnr2 == -1)
			{
				EUBP_ADD_ERROR(svchk, 35);
			}
			else 
			{
				if (dskoDate.m_iVerarbDate >= 20180101 && bt[iPos] == 'A')
				{
					if (Misc.pfd_svchk_special_betrnr (bbnr2, 0) != 0)EUBP_ADD_ERROR(svchk, 35);
				}
				else if (Misc.pfd_svchk_betrnr (bbnr2, 1L, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 35);
				}
				
				
			}
			iPos +=8;
		}

		// reserve
		if (!Misc.pfd_svchk_is_empty(bt, iPos, 7))			EUBP_ADD_ERROR(svchk, 35);
		iPos +=7;
		
		// These 7 and 8 bytes are not checked.
		iPos+=7;
		iPos+=8;

		// Of the three 30-byte fields only the first must be non-empty.
		if (Misc.pfd_svchk_is_empty(bt, iPos, 30))		EUBP_ADD_ERROR(svchk, 39);
		iPos+=30;
		iPos+=30;
		iPos+=30;
		
		if (Misc.pfd_svchk_is_empty(bt, iPos, 10))		EUBP_ADD_ERROR(svchk, 40);
		iPos+=10;
		
		if (Misc.pfd_svchk_is_empty(bt, iPos, 34))		EUBP_ADD_ERROR(svchk, 41);
		iPos+=34;
		iPos+=33;
		iPos+=9;

		if (bt[iPos] != 'M' && bt[iPos] != 'W')                               EUBP_ADD_ERROR(svchk, 42);
		iPos++;

		if (Misc.pfd_svchk_is_empty(bt, iPos, 30))
		{
			EUBP_ADD_ERROR(svchk, 43);
		}
		iPos+=30;
		
		if (Misc.pfd_svchk_is_empty(bt, iPos, 20))		EUBP_ADD_ERROR(svchk, 44);
		iPos+=20; 
		iPos+=20;
		
		{
			// email; a short record is padded into a copy first
			byte[] strarrayEmail = null;

			// The fixed fields before the e-mail take 340 bytes, so iLen is now what remains from
			// the e-mail onward; a full 415-byte record leaves 75, that is 70 for the e-mail and 5
			// behind it.
			iLen-=340;
			if (iLen < 70)
				strarrayEmail = Misc.pfd_svchk_cpy (bt, iPos, iLen, 70);
			switch (Misc.pfd_svchk_email (strarrayEmail != null ? strarrayEmail : bt, strarrayEmail != null ? 0 : iPos, 70, svchk.m_iCharset))
			{
			case -3:
				EUBP_ADD_ERROR(svchk, 47);
				break;
			case -2:
				EUBP_ADD_ERROR(svchk, 46);
				break;
			case -1:
				EUBP_ADD_ERROR(svchk, 45);
				break;
			default:
				break;
			}
			iPos+=70;
			iLen-=70;
		}
		
		// ds_korrektur
		byte[] cArrayDsKorrektur = null;
		if (iLen < 1) 
		{
			cArrayDsKorrektur = Misc.pfd_svchk_cpy (bt, iPos, iLen, 1);
		}
		
		// Before version 4 two single flag bytes are checked, and version 3 also accepts 32 in
		// either position. From version 4 these bytes must be empty.
		if (version < 4)
		{
			byte k = (cArrayDsKorrektur != null ? cArrayDsKorrektur[0] : bt[iPos]);                                        
			if (version >= 3)
			{
				if (k != 74 && k!= 32)		  	EUBP_ADD_ERROR(svchk, 48);
			}
			else if (k != 74 && k!= 78)			    EUBP_ADD_ERROR(svchk, 48);

			++iPos;
			--iLen;
			cArrayDsKorrektur = null;
			if (iLen < 1) 
			{
				cArrayDsKorrektur = Misc.pfd_svchk_cpy (bt, iPos, iLen, 1);
			}

			k = (cArrayDsKorrektur != null ? cArrayDsKorrektur[0] : bt[iPos]);                                        
			if (version >= 3)
			{
				if (k != 75 && k != 32 && k != 80) EUBP_ADD_ERROR(svchk, 49);
			}
			else if (k != 75 && k != 80)             EUBP_ADD_ERROR(svchk, 49);

			++iPos;
			--iLen;
			cArrayDsKorrektur = null;
			if (iLen < 3) 
			{
				cArrayDsKorrektur = Misc.pfd_svchk_cpy (bt, iPos, iLen, 3);
			}
		}
		else
		{
			if (!Misc.pfd_svchk_is_empty (cArrayDsKorrektur != null ? cArrayDsKorrektur :bt, 
					cArrayDsKorrektur != null ? 0 :iPos, 2))	EUBP_ADD_ERROR(svchk, 50);
			iPos+=2;
			iLen-=2;
			cArrayDsKorrektur = null;
			if (iLen < 3) 
			{
				cArrayDsKorrektur = Misc.pfd_svchk_cpy (bt, iPos, iLen, 3);
			}
		}

		if (!Misc.pfd_svchk_is_empty (cArrayDsKorrektur != null ? cArrayDsKorrektur :bt, 
				cArrayDsKorrektur != null ? 0 :iPos, 3))	EUBP_ADD_ERROR(svchk, 50);
		iPos+=3;	 

		// remaining length behind the fixed record
		iLen = iLen_orig - (259 + 64 + 76 + 16);

		if (iLen_orig > 259 + 64 + 76 + 16) 
		{
			if (dbfe_flag > 0)
			{


				// num_dbfe gives how many 76-byte DBFE records follow. Each one adds 76 to the
				// reported data length.
				while (num_dbfe > 0)
				{
				   if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bt, iPos, iLen) ==0)
				   {
				      return Misc.pfd_svchk_add_error(svchk, 18);
				   }
				   if (eubp_dbfe (svchk, bt, iPos, iLen) == 9) return 9;
				   iPos+=76;
				   iLen-=76;
				   result.m_iDataLength += 76;
				   --num_dbfe;
				}
			}
		}
		else
		{
			if (dbfe_flag > 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 18);
			}
		}
		

		// Bytes left over are allowed only with flag 2, and then only as spaces. The first other
		// byte ends the check.
		if (iLen > 0)
		{
			if ((svchk.m_iFlags & 2) == 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 18);
			}
			else
			{
				while (iLen > 0)
				{
					if (bt[iPos] != ' ')
					{
						return Misc.pfd_svchk_add_error(svchk, 18);			
					}
					--iLen;
					++iPos;
				}
			}		
		}
		
		return svchk.m_iErrorCount;		
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//                                      EUBP - DSST functionality                                                                                   
	/////////////////////////////////////////////////////////////////////////////////////////

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsst (int te_charset, int flags, byte[] data, int dsno,
			byte[] orig, String t1_date)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK ();
		Misc.Return_pfd_svchk_ds_ncsz output = new Misc.Return_pfd_svchk_ds_ncsz ();

		// This is the same flow as for DSKO, with the charset checked against the DSST name.
		output.m_strarrayDbfe = Misc.pfd_svchk_charset (te_charset, Misc.m_bytearrayDSST, 76);
		if (output.m_strarrayDbfe != null)
		{
			output.m_iErrorCount = 1;
			return output;
		}

		svchk.m_iCharset = te_charset;
		svchk.m_iFlags = flags;

		try
		{
			output.m_iErrorCount = eubp_dsst (svchk, output, data, dsno, orig, t1_date);
		}
		catch (Misc.PfdMaxErrorException e)
		{
			output.m_iErrorCount = 9;
		}

		if (output.m_iErrorCount != 0)
		{
			output.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, EubpError.m_strPfdSvchkEubpError, 76);
		}
		
		return output;
	}

/**
 * Checks of EUBP data records: the DSST record and the DSAG entry point.
 *
 * Members used here and declared elsewhere in the class:
 *   static int eubp_dbfe(Misc.PFD_SVCHK svchk, byte[] data, int offset, int length) throws Misc.PfdMaxErrorException
 *   static void EUBP_ADD_ERROR(Misc.PFD_SVCHK svchk, int code) throws Misc.PfdMaxErrorException
 *   static int eubp_dsag(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz returnDsNcsz, byte[] data, int kind, byte[] reference, String text) throws Misc.PfdMaxErrorException
 */
    /**
     * Checks one DSST record with a fixed 182-byte layout: DBFE blocks of 76 bytes each sit before
     * the final DSEND byte. It returns the collected error count, or 9 if a DBFE check reports it.
     * Structure and length errors return at once through pfd_svchk_add_error; field errors go
     * through EUBP_ADD_ERROR and checking continues.
     */
    static int eubp_dsst(final  Misc.PFD_SVCHK pu_svchk,  Misc.Return_pfd_svchk_ds_ncsz pu_ds_ncsz, final byte[] pv_data, final int pu_iEubpType, final byte[] DS0001_Ref, final String pv_strVerarbdate) throws Misc.PfdMaxErrorException {

		//-------------------------------------------------------------------------
		// x_pu_ds
		//-------------------------------------------------------------------------
		
		int x_pu_ds=0;
		
		//-------------------------------------------------------------------------
		// u_iDsLength
		//-------------------------------------------------------------------------
		
		int u_iDsLength=pv_data.length;
		
		//-------------------------------------------------------------------------
		// Pflichtfelder ?
		//-------------------------------------------------------------------------
		
		if (u_iDsLength < 182)
		{
			
			// The fixed fields end at offset 181, so this early return is what keeps every direct
			// pv_data[...] read below inside the array.
			return Misc.pfd_svchk_add_error(pu_svchk,53);
			
		}
		
		//-------------------------------------------------------------------------
		// "DS00"
		//-------------------------------------------------------------------------
		
		if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds,Misc.m_bytearrayDSST,0,4)!=0)
		{
			
			return Misc.pfd_svchk_add_error(pu_svchk,51);
			
		}//if
		
		//-------------------------------------------------------------------------
		// Typ 61 bis 64
		//-------------------------------------------------------------------------
		
		switch (pu_iEubpType)
		{
			
			case 61:
			case 62:
			case 63:
			case 64:
			{
				//----------------
				// nothing to do
				//----------------
			}
			break;
			
			default:
			{
				
				// An unknown type is reported, but checking goes on. The type-specific rules below
				// apply only to 61 to 64, so they are skipped for other types.
				EUBP_ADD_ERROR(pu_svchk,52);
				
			}//default
			break;
			
		}//switch
		
		// Field offsets from here: "EUBP " at 4, DSEUPFL at 9, DSEUPFR at 17, DSWANH at 24, DSOAUF
		// at 32, DSOKOD at 39, DSOAZE at 41.
		x_pu_ds+=(4);
		
		//-------------------------------------------------------------------------
		// "EUBP "
		//-------------------------------------------------------------------------
		
		if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds,Misc.m_bytearrayEUBP_,0,5)!=0)
		{
			
			EUBP_ADD_ERROR(pu_svchk,54);
			
		}//if
		
		x_pu_ds+=(5);
		
		//-------------------------------------------------------------------------
		// DSEUPFL
		// 8,7
		//-------------------------------------------------------------------------
		
		int u_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8);
		
		//................
		if (u_iBETRNR==-1)
		 //................
		{
			
			// A first byte of 'A' (65) selects the special number check; anything else uses the
			// ordinary one.
			EUBP_ADD_ERROR(pu_svchk,55);
			
		}// if BBNR konnte nicht ermittelt werden.
		else
		{
			
			//................................................
			if (pv_data[x_pu_ds]==65) // A
			//................................................
			{
				
				//..............................................
				if (Misc.pfd_svchk_special_betrnr(u_iBETRNR,0)!=0)
				//..............................................
				{
					
					EUBP_ADD_ERROR(pu_svchk,57);
					
				} //if
				
				// The 15 compared bytes cover the 8-byte DSEUPFL and the 7 bytes after it, matched
				// against offset 5 of the reference. The check is skipped when no reference is
				// passed. An 'A' number fails with 58, any other with 56.
				if (((pu_iEubpType == 61) ||
						(pu_iEubpType == 62)) &&
						(DS0001_Ref != null))
				{
					
					//...............................................................
					// die ersten 15 Zeichen vom DSEUPFL muessen identisch sein
					// mit den 15 Zeichen ab Position 5 der Referenz DS0001_Ref.
					//...............................................................
					if (Misc.pfd_svchk_cmp(DS0001_Ref,
							5,
							pv_data,
							x_pu_ds,
							15) != 0)
					{
						
						EUBP_ADD_ERROR(pu_svchk,58);
						
					} //if
					
				} //if // u_iBETRNR is S
				
			} //if
			else
			{
				//..........................
				if (Misc.pfd_svchk_betrnr(u_iBETRNR,2L,0)!=0)
				//..........................
				{
					
					EUBP_ADD_ERROR(pu_svchk,55);
					
				} //if
				
				if (((pu_iEubpType == 61) ||
						(pu_iEubpType == 62)) &&
						(DS0001_Ref != null))
				{
					
					//...............................................................
					// die ersten 15 Zeichen vom DSEUPFL muessen identisch sein
					// mit den 15 Zeichen ab Position 5 der Referenz DS0001_Ref.
					//...............................................................
					if (Misc.pfd_svchk_cmp(DS0001_Ref,
							5,
							pv_data,
							x_pu_ds,
							15) != 0)
					{
						
						EUBP_ADD_ERROR(pu_svchk,56);
						
					} //if
					
				} //if // u_iBETRNR is NOT S
				
			} //else
			
		} //else
		
		//-------------------------------------------------------------------------
		// DSEUPFR, LEER, 7
		//-------------------------------------------------------------------------
		
		x_pu_ds+=(8);
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7))
		{
			
			EUBP_ADD_ERROR(pu_svchk,55);
			
		}//if
		
		x_pu_ds+=(7);
		
		//------------------------
		// DSWANH, 8
		//------------------------
		
		u_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8);
		
		//................
		if (u_iBETRNR==-1)
		 //................
		{
			
			EUBP_ADD_ERROR(pu_svchk,59);
			
		} // if BBNR konnte nicht ermittelt werden.
		else
		{
			
			//................................................
			if (pv_data[x_pu_ds]==65) // A
			//................................................
			{
				
				//..............................................
				if (Misc.pfd_svchk_special_betrnr(u_iBETRNR,0)!=0)
				//..............................................
				{
					
					EUBP_ADD_ERROR(pu_svchk,61);
					
				} //if
				
			} //if
			else
			{
				//..........................
				if (Misc.pfd_svchk_betrnr(u_iBETRNR,2L,0)!=0)
				//..........................
				{
					
					EUBP_ADD_ERROR(pu_svchk,59);
					
				} //if
				
				//----------------------------
				// bei Typ 61 und 62 ist nur
				// die Betriebsnummer 66667777 zulaessig
				//----------------------------
				
				if (((pu_iEubpType == 61) ||
						(pu_iEubpType == 62)) &&
						(u_iBETRNR != 66667777))
				{
					
					// Applies only to numbers not starting with 'A'.
					EUBP_ADD_ERROR(pu_svchk,60);
					
				}
				
			} //else // u_iBETRNR is NOT S
			
		} //else
		
		x_pu_ds+=(8);
		
		//-------------------------------------------------------------------------
		// DSOAUF, LEER, 7
		//-------------------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7))
		{
			
			EUBP_ADD_ERROR(pu_svchk,59);
			
		}//if
		x_pu_ds+=(7);
		
		//-------------------------------------------------------------------------
		// DSOKOD, 01, 2
		//-------------------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,2))
		{
			
			// DSOKOD must be numeric and exactly 01; otherwise checking stops here.
			return Misc.pfd_svchk_add_error(pu_svchk,62);
			
		}//if
		
		//......................................
		if (Misc.pfd_svchk_get_int(pv_data,x_pu_ds,2)!=1)
	    //......................................
		{
			
			return Misc.pfd_svchk_add_error(pu_svchk,63);
			
		}//if
		
		x_pu_ds+=(2);
		
		//-------------------------------------------------------------------------
		// DSOAZE, 17
		//-------------------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,17))
		{
			
			EUBP_ADD_ERROR(pu_svchk,64);
			
			// Both branches advance 17 bytes, 8 date + 6 time + 3 unchecked in the else branch, so
			// later offsets stay at 58 even when DSOAZE is not numeric.
			x_pu_ds+=(17);
			
		}//if
		else
		{
			//------------------------------------------
			// d8 = Datum
			// d6 = Zeit
			// 3 = Rest, ungeprueft
			//------------------------------------------
			
			//.....................................................................
			if (Misc.pfd_svchk_get_date(pv_data,x_pu_ds,1)==-1) // YYYYMMDD
			//.....................................................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,65);
				
			}// if [1]
			
			x_pu_ds+=(8);
			
			//---------------------------------------------------------------------
			if (Misc.pfd_svchk_get_time(pv_data,x_pu_ds)==-1)
			//---------------------------------------------------------------------
			{
				
				EUBP_ADD_ERROR(pu_svchk,66);
				
			}// if [2]
			
			x_pu_ds+=(6);
			
			x_pu_ds+=(3);
			
		}//else
		
		//-------------------------------------------------------------------------
		// Spezifischer Pruefteil
		//-------------------------------------------------------------------------
		
		//.............................................
		int x_iDbfeFlag=Misc.pfd_svchk_get_int(pv_data,x_pu_ds,1);
		//.............................................
		
		//.......
		if (x_iDbfeFlag==-1)
		 //.......
		{
			
			EUBP_ADD_ERROR(pu_svchk,67);
			
		}//if not ok
		//..............
		else if (x_iDbfeFlag>1)
		//..............
		{
			
			// Setting -1 makes both branches of the count check below fail to match, so an invalid
			// value reports only 68 and not also 71 or 72.
			x_iDbfeFlag=-1;
			
			EUBP_ADD_ERROR(pu_svchk,68);
			
		} //if ungueltig.
		//...................
		else if (((pu_iEubpType == 61) ||
				(pu_iEubpType == 62)) &&
				(x_iDbfeFlag!=0))
		//...................
		{
			
			EUBP_ADD_ERROR(pu_svchk,69);
			
		} // else if
		
		// Anzahl der folgenden DBFE-Bausteine
		int x_iDbfeCount=0;
		//----------------------------------------
		if (Misc.pfd_svchk_is_num(pv_data,x_pu_ds+1,1))
		//----------------------------------------
		{
			
			// A single digit, so at most 9 DBFE blocks can be announced. If it is not a digit the
			// count stays 0.
			x_iDbfeCount=pv_data[x_pu_ds+1]-'0';
			
			// The flag and the count must agree: flag 0 needs count 0 (71), flag 1 needs a
			// non-zero count (72).
			if (x_iDbfeFlag==0)
			{
				
				if (x_iDbfeCount!=0)
				{
					
					EUBP_ADD_ERROR(pu_svchk,71);
					
				}//if
				
			}//if
			else if (1==x_iDbfeFlag)
			{
				
				if (x_iDbfeCount==0)
				{
					
					EUBP_ADD_ERROR(pu_svchk,72);
					
				}//if
				
			}//if
			
		}//if
		else
		// no number
		{
			
			EUBP_ADD_ERROR(pu_svchk,70);
			
		}//else
		
		// Skips both the flag digit (58) and the count digit (59); AGTNR starts at 60.
		x_pu_ds+=(1+1);
		
		//------------
		// Auftraggeber
		//------------
		//----------------------------------------------------------------
		int s_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8); // AGTNR
		//----------------------------------------------------------------
		if (s_iBETRNR==-1)
		{
			
			EUBP_ADD_ERROR(pu_svchk,73);
			
		} // if
		else
		{
			//..........................
			if (Misc.pfd_svchk_betrnr(s_iBETRNR,2L,0)!=0)
			//..........................
			{
				
				EUBP_ADD_ERROR(pu_svchk,73);
				
			}//if AGTNR not ok.
			
		}//else
		
		// Layout from here: BAGLAG at 68, a second number at 75 with 7 blank bytes at 83, BANR at
		// 90, BAGTADD at 98, the two dates at 105 and 113.
		x_pu_ds+=(8);
		
		//---------------------------------------------------
		// BAGLAG=LEER
		//--------------------------------------------------
		
		//...........................................................
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7)) // BAGLAG
		//...........................................................
		{
			
			EUBP_ADD_ERROR(pu_svchk,73);
			
		} //if
		
		x_pu_ds+=(7); // BAGLAG
		
		//------------------------------------------------------
		// weitere Betriebsnummer, 8 + 7 leer
		//------------------------------------------------------
		s_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8);
		
		if (s_iBETRNR==-1)
		{
			
			EUBP_ADD_ERROR(pu_svchk,74);
			
		} // if
		else
		{
			//..........................
			if (Misc.pfd_svchk_betrnr(s_iBETRNR,2L,0)!=0)
			//..........................
			{
				
				EUBP_ADD_ERROR(pu_svchk,74);
				
			}//if not ok.
			
		}//else
		
		x_pu_ds+=(8);
		
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7))
		{
			
			EUBP_ADD_ERROR(pu_svchk,74);
			
		} //if
		
		x_pu_ds+=(7);
		
		//------------------------------------------------------
		s_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8); // BANR
		//------------------------------------------------------
		
		if (s_iBETRNR==-1)
		{
			
			EUBP_ADD_ERROR(pu_svchk,75);
			
		} // if
		else
		{
			
			//................................................
			if (pv_data[x_pu_ds]==65) // A
			 //................................................
			{
				
				//..............................................
				if (Misc.pfd_svchk_special_betrnr(s_iBETRNR,0)!=0)
				//..............................................
				{
					
					EUBP_ADD_ERROR(pu_svchk,76);
					
				}//if BANR not ok.
				
			}//if
			else
			{
				//..........................
				if (Misc.pfd_svchk_betrnr(s_iBETRNR,2L,0)!=0)
				//..........................
				{
					
					EUBP_ADD_ERROR(pu_svchk,75);
					
				}//if BANR not ok.
				
			}//else
			
		}//else
		
		x_pu_ds+=(8); // BANR
		
		//----------------------------------------------------------------------
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7)) // BAGTADD
		//---------------------------------------------------------------------
		{
			
			EUBP_ADD_ERROR(pu_svchk,75);
			
		} // if [2]
		
		x_pu_ds+=(7); // BAGTADD
		
		//---------------------------------------------------------------
		// DSBENDAT1
		// YYYYMMDD
		//---------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,8))
		{
			EUBP_ADD_ERROR(pu_svchk,77);
		} // if
		else
		{
			//............................................................
			if (Misc.pfd_svchk_get_date(pv_data,x_pu_ds,1)==-1) // YYYYMMDD
			//............................................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,78);
				
			}//if ungueltiges datum
			
		}//else
		
		x_pu_ds+=(8);
		
		//---------------------------------------------------------------
		// DSBENDAT2
		// YYYYMMDD
		//---------------------------------------------------------------
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,8))
		{
			EUBP_ADD_ERROR(pu_svchk,79);
		} // if
		else
		{
			//...................................................................
			if (Misc.pfd_svchk_get_date(pv_data,x_pu_ds,1)==-1) // YYYYMMDD
			//...................................................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,80);
				
			} // if
			
		} // else
		x_pu_ds+=(8);
		//----------------------------------------------------------------------
		// FLEER1, 1, N,J
		//-----------------------------------------------------------------------
		//.................
		if ((pv_data[x_pu_ds]!='N') && (pv_data[x_pu_ds]!='J'))
		//.................
		{
			
			// FLEER1 and FLEER2 (121, 122) accept only 'N' or 'J'.
			EUBP_ADD_ERROR(pu_svchk,81);
			
		}
		x_pu_ds+=(1);
		
		//------------------------------------------------------------------------
		// FLEER2, 1, N,J
		//-----------------------------------------------------------------------
		//.................
		if ((pv_data[x_pu_ds]!='N')  && (pv_data[x_pu_ds]!='J'))
			//.................
		{
			
			EUBP_ADD_ERROR(pu_svchk,82);
			
		}
		x_pu_ds+=(1);
		
		//----------------------------------------
		// FLACFORN
		//----------------------------------------
		
		if ((pu_iEubpType == 61) ||
				(pu_iEubpType == 62))
		{
			//.................................
			if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds, // acFlacforn  3,2
					Misc.m_bytearray3_2_0___,0,8)!=0)
			 //.................................
			{
				
				// FLACFORN at 123 must equal the fixed 8-byte value for the type group; types
				// outside 61 to 64 are not checked.
				EUBP_ADD_ERROR(pu_svchk,83);
				
			}   // if ungueltig
			
		} //if
		else if ((pu_iEubpType == 63) ||
				(pu_iEubpType == 64))  // 1,3,0
		{
			//.................................
			if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds, // acFlacforn  1,3
					Misc.m_bytearray1_3_0___,0,8)!=0)
			 //.................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,83);
				
			}// if Allg. ungueltig
			
		} // else if
		
		// The 8 bytes of FLACFORN plus 50 unchecked bytes put the first DBFE block, or DSEND, at
		// 181.
		x_pu_ds+=(8);
		
		//-----------------------------------------
		// 50 Zeichen, ungeprueft
		//-----------------------------------------
		
		x_pu_ds+=(50);
		
		//-----------------------------------------
		// DBFE
		//-----------------------------------------
		
		if (x_iDbfeCount > 0)
		{
			// The loop runs for the announced count even when 71 was reported, so the blocks are
			// still parsed and the offsets stay consistent.
			for (int i = x_iDbfeCount; i > 0; --i)
			{
				//........................................................
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,pv_data,x_pu_ds,pv_data.length - x_pu_ds) == 0) // DBFE
				//........................................................
				{
					
					// Each announced block must start with the DBFE marker; otherwise the record
					// length cannot be trusted and checking stops.
					return Misc.pfd_svchk_add_error(pu_svchk,53);
					
				} //if
				//.....................................
				if (eubp_dbfe(pu_svchk,pv_data,x_pu_ds,pv_data.length - x_pu_ds) == 9)
			     //.....................................
	            {
	                
	                // 9 is the maximum-error result, passed straight back without further checks.
	                return 9;
	                
	            } //if maximale Fehlerzahl erreicht
				
				x_pu_ds+=(76);
				u_iDsLength-=(76);
				
				// Tells the caller how much the DBFE blocks lengthen the record. With 2 blocks it
				// grows by 152, and DSEND moves from offset 181 to 333.
				pu_ds_ncsz.m_iDataLength += (76);
				
			} //for
		} //if
		else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,pv_data,x_pu_ds,pv_data.length - x_pu_ds) != 0)
		{
			// DBFE vorhanden, aber keine angekuendigt
			
			return Misc.pfd_svchk_add_error(pu_svchk,53);
			
		} //else if
		
		//-------------------------------------------------------------------------
		// DSEND
		//-------------------------------------------------------------------------
		
		// A record cut before DSEND (flag 1) has it read from a copy padded with a blank.
		final byte[] x_pDsend = Misc.pfd_svchk_cpy(pv_data, x_pu_ds, pv_data.length - x_pu_ds, 1);
		if ((x_pDsend[0]!='E') && (x_pDsend[0]!=' '))
		{
			
			// DSEND must be 'E' or a space.
			EUBP_ADD_ERROR(pu_svchk,84);
			
		}//if
		
		x_pu_ds+=(1);
		
		//-------------------------------------------------------------------------
		// Restlaenge abziehen
		//-------------------------------------------------------------------------
		
		u_iDsLength-=(182);
		
		// What remains is the length beyond 182 + 76 per block. Example: 340 bytes with 2 blocks
		// leaves 340 - 152 - 182 = 6 extra bytes.
		if (u_iDsLength > 0)
		{
			//---------------------------------------------------
			// Zusatzlaenge nur mit Flag 2 und nur aus Leerzeichen
			//---------------------------------------------------
			
			if ((pu_svchk.m_iFlags & 2) == 0)
			{
				
				return Misc.pfd_svchk_add_error(pu_svchk,53);
				
			} //if
			
			// The extra bytes run to the end of the array and must all be spaces; flag bit 2 alone
			// is not enough.
			while (u_iDsLength > 0)
			{
				//......................................
				if (pv_data[x_pu_ds] != ' ')
				//......................................
				{
					
					return Misc.pfd_svchk_add_error(pu_svchk,53);
					
				} //if
				
				u_iDsLength--;
				x_pu_ds++;
				
			} //while
			
		} //if
		else if (u_iDsLength < 0)
		{
			//..........................................................
			// Unterlaenge nur mit Flag 1
			if ((pu_svchk.m_iFlags & 1) == 0)
			//..........................................................
			{
				
				// A record shorter than 182 plus its announced blocks is accepted only with flag
				// bit 1.
				return Misc.pfd_svchk_add_error(pu_svchk,53);
				
			} //if
			
		} //if
		
		//-------------------------------------------------------------------------
		
		return (pu_svchk.m_iErrorCount);
	}

    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsag(final int pu_iCharset, final int pu_iFlags, final byte[] pv_data, final int pu_iEubpType, final byte[] DS0001_Ref, final String pv_strVerarbdate)
	{
		//-------------------------------------------------------------------------
		
		Misc.PFD_SVCHK pu_svchk = new Misc.PFD_SVCHK();
		
		//-------------------------------------------------------------------------
		
		Misc.Return_pfd_svchk_ds_ncsz pu_ds_ncsz=new Misc.Return_pfd_svchk_ds_ncsz();
		
		//-------------------------------------------------------------------------
		// pfd_svchk_charset
		//-------------------------------------------------------------------------
		
		pu_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(pu_iCharset,Misc.m_bytearrayDSAG,76);
		
		//------------
		if (pu_ds_ncsz.m_strarrayDbfe!=null)
		//------------
		{
			
			// A non-null result from the charset step is returned as the result text with count 1,
			// and the record is not checked.
			pu_ds_ncsz.m_iErrorCount = 1;
			
		} //if
		else
		{
			//--------------------------------
			// Setup and run eubp_dsag.
			//--------------------------------
			
			pu_svchk.m_iCharset=pu_iCharset;
			// eubp_dsst reads these bits: 1 allows a short record, 2 allows trailing spaces.
			pu_svchk.m_iFlags=pu_iFlags;
			
			try {
			// A fresh PFD_SVCHK per call, so error counts never carry over between records.
			pu_ds_ncsz.m_iErrorCount = eubp_dsag(pu_svchk,pu_ds_ncsz,pv_data,pu_iEubpType,DS0001_Ref, pv_strVerarbdate);
			} catch (Misc.PfdMaxErrorException e)

			{
				// The maximum error count is reported as 9, the same value eubp_dsst returns in
				// that case.
				pu_ds_ncsz.m_iErrorCount = 9;
			}
			
			//.........................
			if (pu_ds_ncsz.m_iErrorCount!=0)
			//.........................
			{
				
				// Error texts are produced only when something failed, using the same width of 76
				// as the charset step.
				pu_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pu_svchk,EubpError.m_strPfdSvchkEubpError,76);
				
			} //schreibe Fehlercodes.
			
		} //mach DS-Check.
		
		//-------------------------------------------------------------------------
		
		return (pu_ds_ncsz);
	}

    public static class pfd_svchk_eubp_dbs1_return {
        public int m_iErrorCount;
        public int m_iANWK;
    }

    /**
     * Checks one DSAG/EUBP record and returns the error count. ret.m_iDataLength ends as the bytes
     * consumed: the fixed header, every Sachkomplex block, the optional DBS1 blocks and the DBFE
     * blocks. Errors returned through pfd_svchk_add_error end the walk; EUBP_ADD_ERROR calls do
     * not, so the offsets must still advance past bad fields.
     */
    static int eubp_dsag(PFD_SVCHK pfd, Return_pfd_svchk_ds_ncsz ret, byte[] data, int recsub, byte[] refnr, String verarbdate) throws PfdMaxErrorException {
        int wpos = 0;
        int i, j, k, dbfe_count, reterr1, laenge, key, kenz;
        int anzahl_risiko, risiko_betrnr;
        int wlen;
        pfd_svchk_eubp_dbs1_return eubp_dbs1_ret = new pfd_svchk_eubp_dbs1_return();
        byte[] padded = null;

        wlen = data.length;
        /* pruefen ueber Verarbeitungsdatum */
        Return_pfd_svchk_get_verarbdate verarbdt = pfd_svchk_get_verarbdate(verarbdate);
        // Minimum record length depends on the processing date: 163 from 20210701, 86 after
        // 20160331, otherwise 85. These equal the fixed header lengths of keys 5, 4 and 3.
        if(verarbdt.m_iVerarbDate >= 20210701) {
            if(wlen < 163) {
                return pfd_svchk_add_error(pfd, 87);
			}
        } else {
        	if(verarbdt.m_iVerarbDate > 20160331) {
            	if(wlen < 86) {
                	return pfd_svchk_add_error(pfd, 87);
				}
			} else{
				if(wlen < 85) {
					return pfd_svchk_add_error(pfd, 87);
				}
            }
        }
        if(pfd_svchk_cmp(data, wpos, m_bytearrayDSAG, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd, 85);
        }
        switch(recsub) {
            case 61:
            case 62:
            case 63:
            case 64:
                break;

            default:
                EUBP_ADD_ERROR(pfd, 86); /* nur 61-64 */
                break;
        }
        wpos += 4;
        if(pfd_svchk_cmp(data, wpos, m_bytearrayEUBP_, 0, 5) != 0) {
            EUBP_ADD_ERROR(pfd, 88);
        }
        wpos += 5;
        // A leading 'A' marks a special number, accepted only from 20180101. The refnr comparison
        // takes 15 bytes from refnr offset 5. That covers this 8-byte field plus the 7 blank bytes
        // after it (data offsets 9 to 23). A null refnr skips the comparison.
        reterr1 = pfd_svchk_get_bbnr(data, wpos, 8);
        if(reterr1 == -1) {
            EUBP_ADD_ERROR(pfd, 89);
        } else if(data[wpos] == 'A') {
        	if(verarbdt.m_iVerarbDate >= 20180101) {
            	if(pfd_svchk_special_betrnr(reterr1, 0) != 0) {
                	EUBP_ADD_ERROR(pfd, 91);
                }
                /* Bei Meldung Schadenregut oder Schadenrform muss dieses Feld gleich Referenzierter
                   Schadennummer sein */
                if(recsub == 61 || recsub == 62) {
                	if(refnr != null && pfd_svchk_cmp(refnr, 5, data, wpos, 15) != 0) {
                    	EUBP_ADD_ERROR(pfd, 92);
                	}
				}
			} else {
				EUBP_ADD_ERROR(pfd, 89);
			}
        } else {
        	if(pfd_svchk_betrnr(reterr1, 2L, 0) != 0) {
            	EUBP_ADD_ERROR(pfd, 89);
            }
            /* Bei Meldung Schadenregut oder Schadenrform muss dieses Feld gleich Referenzierter
               Schadennummer sein */
            if(recsub == 61 || recsub == 62) {
            	if(refnr != null && pfd_svchk_cmp(refnr, 5, data, wpos, 15) != 0) {
                	EUBP_ADD_ERROR(pfd, 90);
                }
            }
        }
        wpos += 8;
        if(!pfd_svchk_is_empty(data, wpos, 7)) {
            EUBP_ADD_ERROR(pfd, 89);
        }
        wpos += 7;
        reterr1 = pfd_svchk_get_bbnr(data, wpos, 8);
        if(reterr1 == -1) {
            EUBP_ADD_ERROR(pfd, 93);
        } else if(data[wpos] == 'A') {
        	if(verarbdt.m_iVerarbDate >= 20180101) {
            	if(pfd_svchk_special_betrnr(reterr1, 0) != 0) {
                	EUBP_ADD_ERROR(pfd, 95);
                }
            } else {
            	EUBP_ADD_ERROR(pfd, 93);
            }
        } else {
	        if(pfd_svchk_betrnr(reterr1, 2L, 0) != 0) {
	            EUBP_ADD_ERROR(pfd, 93);
	        }
	        /* in Meldungen 61 und 62 muss Speichernummer auf 66667777 gesetzt sein */
	        if((recsub == 61 || recsub == 62)) {
	            if(reterr1 != 66667777) {
	                EUBP_ADD_ERROR(pfd, 94);
	            }
	        }
        }
        wpos += 8;
        if(!pfd_svchk_is_empty(data, wpos, 7)) {
            EUBP_ADD_ERROR(pfd, 93);
        }
        wpos += 7;
        if(!pfd_svchk_is_num(data, wpos, 2)) {
            return pfd_svchk_add_error(pfd, 96); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
        }
        // Meldeart depends on the processing date. Key 3 is allowed up to 20160630, key 4 from
        // 20160101 to 20220630, and key 5 from 20210701. In the overlapping windows two keys are
        // accepted. The key fixes the layout of every later field, so any other value ends
        // parsing.
        key = pfd_svchk_get_int(data, wpos, 2);
        if(key == 3) {
	        if(verarbdt.m_iVerarbDate > 20160630) {
        	    return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
	        }
        } else if(key == 4) {
	        if(verarbdt.m_iVerarbDate < 20160101 || verarbdt.m_iVerarbDate > 20220630) {
        	    return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
			}
        } else if(key == 5) {
	        if(verarbdt.m_iVerarbDate < 20210701) {
        	    return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
			}
        } else {
            return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
        }
        wpos += 2;
        // Key 5 uses a 17-digit number (8 date + 6 time + 3 Schadenartschluessel); older keys use
        // 20 (8 + 6 + 6 Satzart).
        if(key < 5) {
	        laenge = 20;
		} else {
			laenge = 17;
		}
        if(!pfd_svchk_is_num(data, wpos, laenge)) {
            EUBP_ADD_ERROR(pfd, 98);
            // On a non-numeric value the whole field is still skipped, so the following offsets
            // stay aligned.
            wpos += laenge;
        } else {
            if(pfd_svchk_get_date(data, wpos, 1) == -1) {
                EUBP_ADD_ERROR(pfd, 99);
            }
            wpos += 8; /* Schadenanlagedatum */
            if(pfd_svchk_get_time(data, wpos) == -1) {
                EUBP_ADD_ERROR(pfd, 100);
            }
            wpos += 6; /* Schadenanlagezeit */
	        if(key < 5) {
	        	wpos += 6;  /* referenzierte Satzart Haftpflicht*/
			} else {
				wpos += 3;  /* Schadenartschluessel */
			}
        }

        reterr1 = pfd_svchk_get_int(data, wpos, 1);
        if(reterr1 == -1) {
            EUBP_ADD_ERROR(pfd, 101);
        } else if(reterr1 > 1) {
            // A flag above 1 becomes -1. The count check below then skips error 106, and the DBFE
            // section takes the branch that forbids any DBFE block.
            reterr1 = -1;
            EUBP_ADD_ERROR(pfd, 102);
        } else {
        	if((recsub == 61 || recsub == 62) && reterr1 != 0) {
            	EUBP_ADD_ERROR(pfd, 103);
            }
        }
        wpos++;
        if(!pfd_svchk_is_num(data, wpos, 1)) {
            EUBP_ADD_ERROR(pfd, 104);
            dbfe_count = 0;
        } else {
            // Subtracting the ASCII code of '0' gives the single digit, so at most 9 DBFE blocks.
            dbfe_count = data[wpos] - 48;
            if(reterr1 == 0) {
                if(dbfe_count != 0) {
                    EUBP_ADD_ERROR(pfd, 105);
                }
            } else if(dbfe_count == 0 && reterr1 != -1) {
                EUBP_ADD_ERROR(pfd, 106);
            }
        }
        wpos++;
        if(key < 5) {
	        if(pfd_svchk_is_empty(data, wpos, 20)) {
	            EUBP_ADD_ERROR(pfd, 108);
	        }
	        wpos += 20;
		} else {
	        if(pfd_svchk_is_empty(data, wpos, 100)) {
	            EUBP_ADD_ERROR(pfd, 108);
	        }
	        wpos += 100;
        }
        // Header sizes: key 3 is 4+5+8+7+8+7+2+20+1+1+20+2 = 85 bytes. Key 4 uses a three-digit
        // count, giving 86. Key 5 is 4+5+8+7+8+7+2+17+1+1+100+3 = 163. These match the minimum
        // lengths checked at the top.
        if(key >= 4) {
			if(!pfd_svchk_is_num(data, wpos, 3)) {
            	return pfd_svchk_add_error(pfd, 109); /* Kenzanzahl Sachkomplexe */
			}
	        kenz = pfd_svchk_get_int(data, wpos, 3);
			if(kenz <= 0) {
        	    return pfd_svchk_add_error(pfd, 110); /* Anzahl Sachkomplexe == 0 */
			}
			wpos += 3;
	        if(key < 5) {
				wlen -= 86;
		        ret.m_iDataLength = 86;
	        } else {
				wlen -= 163;
		        ret.m_iDataLength = 163;
	        }
		} else {
			if(!pfd_svchk_is_num(data, wpos, 2)) {
            	return pfd_svchk_add_error(pfd, 109); /* Kenzanzahl Sachkomplexe */
			}
	        kenz = pfd_svchk_get_int(data, wpos, 2);
			if(kenz <= 0) {
        	    return pfd_svchk_add_error(pfd, 110); /* Anzahl Sachkomplexe == 0 */
			}
			wpos += 2;
			wlen -= 85;
			ret.m_iDataLength = 85;
		}

        // Each Sachkomplex block is 177 bytes for key 3 and 176 for key 4 (Mitversicherung added,
        // Anzahl Risiko dropped). For key 5 it is 223 (8+17+3*30+5+34+33+9+1+1+4+20+1). Risk
        // entries and DBS1 blocks are added on top.
        for(k = 0; k < kenz; k++) {
        	if(key >= 5) {
                if(wlen < 223) {
                	return(pfd_svchk_add_error(pfd, 87));
                }
            	ret.m_iDataLength += 223;
			} else {
				if(key >= 4) {
                	if(wlen < 171) {
                		return(pfd_svchk_add_error(pfd, 87));
                	}
	            	ret.m_iDataLength += 176;
				} else {
                	if(wlen < 177) {
                		return(pfd_svchk_add_error(pfd, 87));
                	}
	            	ret.m_iDataLength += 177;
				}
			}
	        /* Datum letzte Bearbeitung */
	        if(!pfd_svchk_is_num(data, wpos, 8)) {
	            EUBP_ADD_ERROR(pfd, 111);
	        } else if(pfd_svchk_get_date(data, wpos, 1) == -1) {
	            EUBP_ADD_ERROR(pfd, 112);
	        }
	        wpos += 8;
	        wlen -= 8;
            /* SkomplexNr */
	        if(key < 5) {
	        	laenge = 20;
			} else {
				laenge = 17;
			}
            if(!pfd_svchk_is_num(data, wpos, laenge)) {
                EUBP_ADD_ERROR(pfd, 113);
                wpos += laenge;
                wlen -= laenge;
            } else {
                if(pfd_svchk_get_date(data, wpos, 1) == -1) {
                    EUBP_ADD_ERROR(pfd, 114);
                }
                wpos += 8; /* Schadenanlagedatum */
                wlen -= 8;
                if(pfd_svchk_get_time(data, wpos) == -1) {
                    EUBP_ADD_ERROR(pfd, 115);
                }
                wpos += 6; /* Schadenanlagezeit */
                wlen -= 6;
		        if(key < 5) {
					wpos += 6;  /* referenzierte Satzart Haftpflicht */
					wlen -= 6;
				} else {
					wpos += 3;  /* Schadenartschluessel */
					wlen -= 3;
				}
            }
	        /* Schaden Betreff */
	        if(key < 5) {
		        if(pfd_svchk_is_empty(data, wpos, 35)) {
		            EUBP_ADD_ERROR(pfd, 116);
		        }
   		        wpos += 35;
   		        wlen -= 35;
	        } else {
		        if(pfd_svchk_is_empty(data, wpos, 30)) {
		            EUBP_ADD_ERROR(pfd, 116);
		        }
   		        wpos += 30;
   		        wlen -= 30;
   		        // The second and third 30-byte Betreff fields are skipped without a check; only
   		        // the first must be non-blank.
   		        wpos += 30;
   		        wlen -= 30;
   		        wpos += 30;
   		        wlen -= 30;
	        }
	        if(key < 4) {
		        if(!pfd_svchk_is_num(data, wpos, 5)) {
		            EUBP_ADD_ERROR(pfd, 117);
		        } else if(data[wpos] == '0' && data[wpos + 1] == '0') {
		            EUBP_ADD_ERROR(pfd, 118);
		        }
			}
            wpos += 5;  /* Tarifklasse */
            wlen -= 5;
            /* Gueltigkeitsdatum Beitragssatz */
            wpos += 34;
            wlen -= 34;
            /* Ausgangsbeitrag */
            wpos += 33;
            wlen -= 33;
            /* Risikokonstellation/Teuerungsrate/Ermaessigung */
            wpos += 9;
            wlen -= 9;
            /* Forderungsuebergang */
            if(wlen < 1) {
                padded = pfd_svchk_cpy(data, wpos, wlen, 1);
            } else {
                padded = null;
            }
            if(!pfd_svchk_is_num(((padded != null) ? padded : data), ((padded != null) ? 0 : wpos), 1)) {
                EUBP_ADD_ERROR(pfd, 119);
            }
            wpos++;
            wlen--;
	        /* Mitversicherung */
	        if(key >= 4) {
                if(data[wpos] != '0' && data[wpos] != '1') {
                	EUBP_ADD_ERROR(pfd, 120);
                }
                wpos++;
                wlen--;
	        }
            /* Vsagent Nummer */
            wpos += 4;
            wlen -= 4;
            /* Versicherungsvermittler Name */
            wpos += 20;
            wlen -= 20;
            /* Tarifart/Vertragsart */
            if(wlen < 1) {
                padded = pfd_svchk_cpy(data, wpos, wlen, 1);
            } else {
                padded = null;
            }
            // 'J' demands a DBS1 block after this Sachkomplex. Any value other than 'N' or 'J' is
            // reported and treated as 'N'.
            if((padded != null) ? padded[0] == 'N' : data[wpos] == 'N') {
                i = 0;
            } else if((padded != null) ? padded[0] == 'J' : data[wpos] == 'J') {
                i = 1;
            } else {
                i = 0;
                EUBP_ADD_ERROR(pfd, 121);
            }
            wpos++;
            wlen--;
	        if(key < 5) {
	            if(wlen < 5) {
	                padded = pfd_svchk_cpy(data, wpos, wlen, 5);
	            } else {
	                padded = null;
	            }
	            if(!pfd_svchk_is_empty(((padded != null) ? padded : data), ((padded != null) ? 0 : wpos), 5)) {
	                EUBP_ADD_ERROR(pfd, 123);
	            }
	            wpos += 5;
	            wlen -= 5;
			}
	        if(key < 4) {
	            if(wlen < 2) {
	                padded = pfd_svchk_cpy(data, wpos, wlen, 2);
	            } else {
	                padded = null;
	            }
	            if(!pfd_svchk_is_num(((padded != null) ? padded : data), ((padded != null) ? 0 : wpos), 2)) {
	                return pfd_svchk_add_error(pfd, 124); /* ohne Zaehlwerk kein Parsing mehr */
	            }
	            anzahl_risiko = pfd_svchk_get_int(data, wpos, 2);
	            wpos += 2;
	            wlen -= 2;
		        for(j = 0; j < anzahl_risiko; j++) {
		            if(wlen < 8) {
		            	return(pfd_svchk_add_error(pfd, 87));
		            }
		            risiko_betrnr = pfd_svchk_get_int(data, wpos, 8);
		            if(risiko_betrnr == -1 || pfd_svchk_betrnr(risiko_betrnr, 2L, 0) != 0) {
		                EUBP_ADD_ERROR(pfd, 125);
		            }
		            wpos += 8;
		            wlen -= 8;
		            if(wlen < 7) {
		                padded = pfd_svchk_cpy(data, wpos, wlen, 7);
		            } else {
		                padded = null;
		            }
		            if(!pfd_svchk_is_empty(((padded != null) ? padded : data), ((padded != null) ? 0 : wpos), 7)) {
		                EUBP_ADD_ERROR(pfd, 125);
		            }
		            wpos += 7;
		            wlen -= 7;
		            if(wlen < 20) {
		                padded = pfd_svchk_cpy(data, wpos, wlen, 20);
		            } else {
		                padded = null;
		            }
		            if(pfd_svchk_is_empty(((padded != null) ? padded : data), ((padded != null) ? 0 : wpos), 20)) {
		                EUBP_ADD_ERROR(pfd, 126);
		            }
		            wpos += 20;
		            wlen -= 20;
		        }
		        // Each risk entry is 8 + 7 + 20 = 35 bytes, so 3 entries add 105.
		        ret.m_iDataLength += (anzahl_risiko * 35);
			}
            if(i == 1) {
                // A zero result from pfd_svchk_isdb means the DBS1 block is missing, which ends
                // parsing.
                if(pfd_svchk_isdb(m_bytearrayDBS1, 0, data, wpos, wlen) == 0) {
                    return pfd_svchk_add_error(pfd, 122);
                } else {
                    eubp_dbs1_ret = eubp_dbs1(pfd, data, wpos, wlen);
                    // 9 is the abort value; the entry point sets the same value when
                    // PfdMaxErrorException is caught.
                    if(eubp_dbs1_ret.m_iErrorCount == 9) {
                    	return 9;
                    }
		            // DBS1 is 4 marker bytes, 2 count bytes, then 13 bytes per entry (8 date + 5
		            // amount). For example, 2 entries take 32 bytes. An early return with m_iANWK
		            // 0 skips only 6.
		            wpos += (6 + (eubp_dbs1_ret.m_iANWK * 13));
		            wlen -= (6 + (eubp_dbs1_ret.m_iANWK * 13));
		            ret.m_iDataLength += (6 + (eubp_dbs1_ret.m_iANWK * 13));
                }
            }
        }
        /* Positionen muessen reine Dienstleistungen sein!! */
        if(reterr1 > 0) {
            for(i = 0; i < dbfe_count; i++) {
                if(pfd_svchk_isdb(m_bytearrayDBFE, 0, data, wpos, wlen) == 0) {
                    return pfd_svchk_add_error(pfd, 87);
                } else {
                    if(eubp_dbfe(pfd, data, wpos, wlen) == 9) {
                    	return 9;
                    }
		            wpos += 76;
		            wlen -= 76;
		            ret.m_iDataLength += 76;
                }
            }
        } else {
	        if(pfd_svchk_isdb(m_bytearrayDBFE, 0, data, wpos, wlen) != 0) {
	            return pfd_svchk_add_error(pfd, 87);
	        }
		}
        // A single trailing byte may be ' ' or 'E'. More trailing bytes need flag bit 2 and must
        // all be spaces. No trailing byte at all needs flag bit 1.
        if(wlen > 0) {
            if(wlen == 1) {
                if(data[wpos] != ' ' && data[wpos] != 'E') {
                    EUBP_ADD_ERROR(pfd, 127);
                }
                wpos++;
            } else {
                if((pfd.m_iFlags & 2) == 0) {
                    return pfd_svchk_add_error(pfd, 87);
                }

                for(; wlen > 0; wlen--) {
                    if(data[wpos] != ' ') {
                        return pfd_svchk_add_error(pfd, 87);
                    } else {
                        wpos++;
                    }
                }
            }
        } else {
            if((pfd.m_iFlags & 1) == 0) {
                return pfd_svchk_add_error(pfd, 87);
            }
        }
        return pfd.m_iErrorCount;
    }

    /**
     * Checks one DBS1 block starting at wpos. m_iANWK is set before the count is validated, so the
     * caller can still skip 6 + 13 * m_iANWK bytes.
     */
    static pfd_svchk_eubp_dbs1_return eubp_dbs1(PFD_SVCHK pfd, byte[] data, int wpos, int wlen) throws PfdMaxErrorException {
        int i;
        int anzahl_anwk = 0;
        pfd_svchk_eubp_dbs1_return eubp_dbs1_ret = new pfd_svchk_eubp_dbs1_return();

        /* Pruefung Anfang Anwenderblock ------> */
        if(wlen < 6) { /* mindestens ANWK 00 */
        	eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 129);
        	return eubp_dbs1_ret;
        }
        if(pfd_svchk_cmp(data, wpos, m_bytearrayDBS1, 0, 4) != 0) {
            eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 128);
            return eubp_dbs1_ret;
        }
        wpos += 4;
        /* Anwenderkennzahl */
        if(!pfd_svchk_is_num(data, wpos, 2)) {
            eubp_dbs1_ret.m_iANWK = 0;
            eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 130);
            return eubp_dbs1_ret;
        }
        anzahl_anwk = pfd_svchk_get_int(data, wpos, 2);
        eubp_dbs1_ret.m_iANWK = anzahl_anwk;
        if(anzahl_anwk <= 0) {
            eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 131);
            return eubp_dbs1_ret;
        }
        wpos += 2;
        /* ANWK Stueckelung */
        for(i = 0; i < anzahl_anwk; i++) {
            /* Datum Stueckelung */
            if(!pfd_svchk_is_num(data, wpos, 8)) {
                EUBP_ADD_ERROR(pfd, 132);
            } else if(pfd_svchk_get_date(data, wpos, 1) == -1) {
                EUBP_ADD_ERROR(pfd, 133);
            }
            wpos += 8;
            /* Betrag Stueckelung */
            if(!pfd_svchk_is_num(data, wpos, 5)) {
                EUBP_ADD_ERROR(pfd, 134);
            }
            wpos += 5;
        }
        return eubp_dbs1_ret;
    }

    /**
     * Entry point. A non-null result from pfd_svchk_charset means the character set was rejected:
     * error count 1 is returned without parsing. Otherwise any errors are written out through the
     * EUBP message table with width 76.
     */
    public static Return_pfd_svchk_dsan pfd_svchk_eubp_dsan(int cs, int flags, byte[] data, int recsub, byte[] refnr, String verarbdate) {
        PFD_SVCHK pfd = new PFD_SVCHK();
        Return_pfd_svchk_dsan ret = new Return_pfd_svchk_dsan();

        ret.m_strarrayDbfe = pfd_svchk_charset(cs, m_bytearrayDSAN, 76);
        if(ret.m_strarrayDbfe != null) {
            ret.m_iErrorCount = 1;
            return ret;
        }
        pfd.m_iCharset = cs;
        pfd.m_iFlags = flags;
        try {
        	ret.m_iErrorCount = eubp_dsan(pfd, ret, data, recsub, refnr, verarbdate);
		} catch(PfdMaxErrorException pmee) {
			ret.m_iErrorCount = 9;
		}
        if(ret.m_iErrorCount != 0) {
            ret.m_strarrayDbfe = pfd_svchk_write_error(pfd, EubpError.m_strPfdSvchkEubpError, 76);
        }
        return ret;
    }

    /**
     * Checks a DSAN record: its fixed part, the entries with their sub entries and the DBKN, DBS3
     * and DBFE blocks that follow. Errors are reported by code through svchk.
     */
    static int eubp_dsan(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_dsan result, byte[] a_pabData, int a_iVfmm, byte[] a_pabPreviousData, String a_pszVerarbeitungsDatum) throws Misc.PfdMaxErrorException {
        boolean bWithDbkn = false;
        boolean bWithDbs3 = false;
        int iBetrnr = 0;
        int iVersion = 0;
        int iDBs = 0;
        Misc.Return_pfd_svchk_get_verarbdate pfd_svchk_get_verarbdate = null;
        int iDateTime = 0;
        int iBlockLen = 0;
        int iDbfeFlag = 0;
        int iAdrLen = 0;
        int iBlockNum = 0;
        int iSubEntryCount = 0;
        int iAfus = 0;
        int dataLen = 0;
        int dbResult = 0;
        int iData_offset = 0;
        pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(a_pszVerarbeitungsDatum);
        dataLen = a_pabData.length;
        // iEubpLen counts the bytes not yet consumed. Every advance of iData_offset is paired with
        // an equal decrement, so the block lookups and the trailing check below can see how much
        // of the record is left.
        int iEubpLen = a_pabData.length;
        // the record version at offset 39 decides the minimum length of the fixed part
        int iVersionField = Misc.pfd_svchk_get_int(a_pabData, 39 + iData_offset, 2);
        if (iVersionField < 4) {
            if (dataLen < 117) {
                // Errors returned through pfd_svchk_add_error stop the check, because later
                // offsets would be unreliable. EUBP_ADD_ERROR records the error and parsing goes
                // on.
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        } else if (iVersionField < 5) {
            if (dataLen < 118) {
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        } else if (dataLen < 195) {
            return Misc.pfd_svchk_add_error(svchk, 137);
        }
        if (Misc.pfd_svchk_cmp(a_pabData, 0 + iData_offset, Misc.m_bytearrayDSAN, 0, 4) == 0) {
            iData_offset += 4;
            iEubpLen -= 4;
        } else {
            return Misc.pfd_svchk_add_error(svchk, 135);
        }
        // Only kinds 61 to 64 are accepted. Kinds 61 and 62 get extra checks further on.
        if (a_iVfmm == 61 || a_iVfmm == 62 || a_iVfmm == 63 || a_iVfmm == 64) {
        } else {
            EUBP_ADD_ERROR(svchk, 136);
        }
        if (Misc.pfd_svchk_cmp(a_pabData, 0 + iData_offset, Misc.m_bytearrayEUBP_, 0, 5) == 0) {
        } else {
            EUBP_ADD_ERROR(svchk, 138);
        }
        iData_offset += 5;
        iEubpLen -= 5;
        // This is a 15-byte field: the first 8 bytes hold the number and the last 7 must be blank,
        // as checked after the offset moves by 8.
        iBetrnr = Misc.pfd_svchk_get_bbnr(a_pabData, 0 + iData_offset, 9 - 1);
        if (iBetrnr == -1) {
            EUBP_ADD_ERROR(svchk, 139);
        } else {
            // From processing date 20180101 on, a number starting with 'A' (65) goes through the
            // special check instead of the normal one.
            if (pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && a_pabData[0 + iData_offset] == 65) {
                if (Misc.pfd_svchk_special_betrnr(iBetrnr, 0) == 0) {
                } else {
                    EUBP_ADD_ERROR(svchk, 139);
                }
            } else if (Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) == 0) {
            } else {
                EUBP_ADD_ERROR(svchk, 139);
            }
            if ((a_iVfmm == 61 || a_iVfmm == 62) && a_pabPreviousData != null) {
                // For kinds 61 and 62, the whole 15-byte field must equal the one at offset 5 of
                // the previous record.
                if (Misc.pfd_svchk_cmp(a_pabPreviousData, 5, a_pabData, 0 + iData_offset, 15) == 0) {
                } else {
                    EUBP_ADD_ERROR(svchk, 140);
                }
            }
        }
        iData_offset += 8;
        iEubpLen -= 8;
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
        } else {
            EUBP_ADD_ERROR(svchk, 139);
        }
        iData_offset += 7;
        iEubpLen -= 7;
        iBetrnr = Misc.pfd_svchk_get_bbnr(a_pabData, 0 + iData_offset, 9 - 1);
        if (iBetrnr == -1) {
            EUBP_ADD_ERROR(svchk, 141);
        } else {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && a_pabData[0 + iData_offset] == 65) {
                if (Misc.pfd_svchk_special_betrnr(iBetrnr, 0) == 0) {
                } else {
                    EUBP_ADD_ERROR(svchk, 141);
                }
            } else if (Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) == 0) {
            } else {
                EUBP_ADD_ERROR(svchk, 141);
            }
            if (a_iVfmm == 61 || a_iVfmm == 62) {
                // Kinds 61 and 62 only accept this fixed second reference number.
                if (iBetrnr != 66667777) {
                    EUBP_ADD_ERROR(svchk, 142);
                }
            }
        }
        iData_offset += 8;
        iEubpLen -= 8;
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
        } else {
            EUBP_ADD_ERROR(svchk, 141);
        }
        iData_offset += 7;
        iEubpLen -= 7;
        if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 2)) {
            return Misc.pfd_svchk_add_error(svchk, 143);
        }
        // Format version and processing date must fit together. Version 3 is valid up to 20160630,
        // version 4 from 20160101 to 20220630, and version 5 from 20210701. The windows overlap,
        // and any other version stops parsing.
        iVersion = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 2);
        if (iVersion == 3) {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate > 20160630) {
                return Misc.pfd_svchk_add_error(svchk, 144);
            }
        } else if (iVersion == 4) {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101 || pfd_svchk_get_verarbdate.m_iVerarbDate > 20220630) {
                return Misc.pfd_svchk_add_error(svchk, 144);
            }
        } else if (iVersion == 5) {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701) {
                return Misc.pfd_svchk_add_error(svchk, 144);
            }
        } else {
            return Misc.pfd_svchk_add_error(svchk, 144);
        }
        iData_offset += 2;
        iEubpLen -= 2;
        // Versions below 5 use a 20-byte stamp of 8 date digits, 6 time digits and 6 more bytes.
        // Version 5 uses 17 bytes, with 3 instead of the last 6. Both branches below add up to
        // iBlockLen.
        if (iVersion < 5) {
            iBlockLen = 20;
        } else {
            iBlockLen = 17;
        }
        if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, iBlockLen)) {
            EUBP_ADD_ERROR(svchk, 145);
            // A non-numeric stamp is skipped whole, so the offsets stay aligned with the record
            // layout.
            iData_offset += iBlockLen;
            iEubpLen -= iBlockLen;
        } else {
            // iDateTime only holds the date or time result for the -1 test; nothing else
            // reads it.
            iDateTime = Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1);
            if (iDateTime == -1) {
                EUBP_ADD_ERROR(svchk, 146);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            iDateTime = Misc.pfd_svchk_get_time(a_pabData, 0 + iData_offset);
            if (iDateTime == -1) {
                EUBP_ADD_ERROR(svchk, 147);
            }
            iData_offset += (3 * 2);
            iEubpLen -= (3 * 2);
            if (iVersion < 5) {
                iData_offset += (3 * 2);
                iEubpLen -= (3 * 2);
            } else {
                iData_offset += 3;
                iEubpLen -= 3;
            }
        }
        // The flag must be 0 or 1; a failed read is treated as -1. A value above 1 is also forced
        // to -1, so that the block count check below does not add a second error for the same
        // field.
        iDbfeFlag = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 1);
        if (iDbfeFlag == -1) {
            EUBP_ADD_ERROR(svchk, 148);
        } else if (iDbfeFlag > 1) {
            iDbfeFlag = -1;
            EUBP_ADD_ERROR(svchk, 149);
        } else if (a_iVfmm == 61 || a_iVfmm == 62) {
            if (iDbfeFlag != 0) {
                EUBP_ADD_ERROR(svchk, 150);
            }
        }
        iData_offset += 1;
        iEubpLen -= 1;
        if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
            EUBP_ADD_ERROR(svchk, 151);
            iBlockNum = 0;
        } else {
            // Subtracting 48 turns the single ASCII digit into 0..9.
            iBlockNum = a_pabData[0 + iData_offset] - 48;
            // A zero flag requires a zero block count. A set flag requires at least one block, but
            // an invalid flag (-1) skips that check. Example: flag '1' with count '0' gives code
            // 153.
            if (iDbfeFlag == 0) {
                if (iBlockNum != 0) {
                    EUBP_ADD_ERROR(svchk, 152);
                }
            } else if (iBlockNum == 0) {
                if (iDbfeFlag != -1) {
                    EUBP_ADD_ERROR(svchk, 153);
                }
            }
        }
        iData_offset += 1;
        iEubpLen -= 1;
        if (iVersion < 5) {
            iBlockLen = 20;
        } else {
            iBlockLen = 100;
        }
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, iBlockLen)) {
            EUBP_ADD_ERROR(svchk, 155);
        }
        iData_offset += iBlockLen;
        iEubpLen -= iBlockLen;
        // bWithDbkn is reused here only to note whether this 20-byte field has content. Codes
        // 156 and 157 are added only when it and the next 12 bytes are all empty. The entry loop
        // later resets the flag.
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 20)) {
            bWithDbkn = false;
        } else {
            bWithDbkn = true;
        }
        iData_offset += 20;
        iEubpLen -= 20;
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, (2 * 6)) && !bWithDbkn) {
            EUBP_ADD_ERROR(svchk, 156);
            EUBP_ADD_ERROR(svchk, 157);
        }
        iData_offset += (2 * 6);
        iEubpLen -= (2 * 6);
        // The entry count has 2 digits for versions below 4 and 3 digits otherwise. A non-numeric
        // or zero count stops parsing, so at least one entry is always read.
        if (iVersion < 4) {
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 2)) {
                return Misc.pfd_svchk_add_error(svchk, 158);
            }
            iAdrLen = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 2);
            if (iAdrLen <= 0) {
                return Misc.pfd_svchk_add_error(svchk, 159);
            }
            iData_offset += 2;
            iEubpLen -= 2;
        } else {
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 3)) {
                return Misc.pfd_svchk_add_error(svchk, 158);
            }
            iAdrLen = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 3);
            if (iAdrLen <= 0) {
                return Misc.pfd_svchk_add_error(svchk, 159);
            }
            iData_offset += 3;
            iEubpLen -= 3;
        }
        // Entries have no length prefix. Each is walked field by field, and its size depends on
        // the version and its sub entry count.
        for (int iAdr = 0; iAdr < iAdrLen; ++iAdr) {
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 160);
            } else {
                iDateTime = Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1);
                if (iDateTime == -1) {
                    EUBP_ADD_ERROR(svchk, 161);
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (iVersion < 5) {
                iBlockLen = 20;
            } else {
                iBlockLen = 17;
            }
            // Same stamp layout as in the fixed part: 8+6+6 = 20 bytes, or 8+6+3 = 17 for version
            // 5. iEubpLen is reduced once by iBlockLen after either branch.
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, iBlockLen)) {
                EUBP_ADD_ERROR(svchk, 162);
                iData_offset += iBlockLen;
            } else {
                iDateTime = Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1);
                if (iDateTime == -1) {
                    EUBP_ADD_ERROR(svchk, 163);
                }
                iData_offset += 8;
                iDateTime = Misc.pfd_svchk_get_time(a_pabData, 0 + iData_offset);
                if (iDateTime == -1) {
                    EUBP_ADD_ERROR(svchk, 164);
                }
                iData_offset += (3 * 2);
                if (iVersion < 5) {
                    iData_offset += (3 * 2);
                } else {
                    iData_offset += 3;
                }
            }
            iEubpLen -= iBlockLen;
            iData_offset += 20;
            iEubpLen -= 20;
            iData_offset += 20;
            iEubpLen -= 20;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 165);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 166);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 167);
            } else if (Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 168);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 169);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 170);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            // Before version 5 this 30-byte group may not be entirely empty.
            if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10 * 3) && iVersion < 5) {
                EUBP_ADD_ERROR(svchk, 171);
            }
            iData_offset += (10 * 3);
            iEubpLen -= (10 * 3);
            iData_offset += (10 * 3);
            iEubpLen -= (10 * 3);
            iData_offset += (10 * 3);
            iEubpLen -= (10 * 3);
            // Allowed values are 'M', 'W', 'X', 'D' and space; 'X' and 'D' are only accepted from
            // processing date 20200101.
            if (a_pabData[0 + iData_offset] == 77 || a_pabData[0 + iData_offset] == 87 || a_pabData[0 + iData_offset] == 88 || a_pabData[0 + iData_offset] == 68 || a_pabData[0 + iData_offset] == 32) {
                if (pfd_svchk_get_verarbdate.m_iVerarbDate < 20200101 && (a_pabData[0 + iData_offset] == 88 || a_pabData[0 + iData_offset] == 68)) {
                    EUBP_ADD_ERROR(svchk, 172);
                }
            } else {
                EUBP_ADD_ERROR(svchk, 172);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // The address type returned here decides below whether the 10-byte field must start
            // with 5 digits, not beginning with "00".
            Misc.Return_pfd_svchk_ldkz ret_pfd_svchk_ldkz = Misc.pfd_svchk_ldkz(a_pabData, 0 + iData_offset, 3, pfd_svchk_get_verarbdate.m_iVerarbDate);
            iData_offset += 3;
            iEubpLen -= 3;
            if (iVersion < 4) {
                if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                    EUBP_ADD_ERROR(svchk, 173);
                } else if (ret_pfd_svchk_ldkz.m_iAddressType == 0) {
                    if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 5)) {
                        EUBP_ADD_ERROR(svchk, 174);
                    } else if (a_pabData[0 + iData_offset] == 48 && a_pabData[0 + iData_offset + 1] == 48) {
                        EUBP_ADD_ERROR(svchk, 174);
                    }
                }
            }
            iData_offset += 10;
            iEubpLen -= 10;
            iData_offset += 34;
            iEubpLen -= 34;
            iData_offset += 33;
            iEubpLen -= 33;
            iData_offset += 9;
            iEubpLen -= 9;
            iData_offset += 20;
            iEubpLen -= 20;
            if (iVersion < 4) {
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                    if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8)) {
                        EUBP_ADD_ERROR(svchk, 175);
                    } else if (Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                        EUBP_ADD_ERROR(svchk, 176);
                    }
                }
            } else {
                if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                    EUBP_ADD_ERROR(svchk, 175);
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            iData_offset += 34;
            iEubpLen -= 34;
            iData_offset += 3;
            iEubpLen -= 3;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 177);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 178);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (a_pabData[0 + iData_offset] != 79 && a_pabData[0 + iData_offset] != 87) {
                EUBP_ADD_ERROR(svchk, 179);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 180);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (iVersion < 4) {
                if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                    EUBP_ADD_ERROR(svchk, 181);
                }
            }
            iData_offset += 10;
            iEubpLen -= 10;
            if (iVersion < 4) {
                if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                    EUBP_ADD_ERROR(svchk, 182);
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            iData_offset += 34;
            iEubpLen -= 34;
            iData_offset += 11;
            iEubpLen -= 11;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 183);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 184);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 3) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 3)) {
                EUBP_ADD_ERROR(svchk, 185);
            }
            iData_offset += 3;
            iEubpLen -= 3;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                EUBP_ADD_ERROR(svchk, 186);
            }
            iData_offset += 10;
            iEubpLen -= 10;
            iData_offset += 25;
            iEubpLen -= 25;
            // The 9-byte field is kept aside and validated only after the 3-digit iAfus behind it
            // has been read, because the check takes both. iData_offset stays on iAfus until after
            // the check.
            byte[] abTaetigkeitsschluessel = Misc.pfd_svchk_cpy(a_pabData, 0 + iData_offset, 9, 9);
            iData_offset += 9;
            iEubpLen -= 9;
            iAfus = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 3);
            if (iAfus == -1) {
                EUBP_ADD_ERROR(svchk, 188);
            }
            if (Misc.pfd_svchk_is_empty(abTaetigkeitsschluessel, 0, 9)) {
            } else {
                // When bytes 5 to 7 of the copy match m_bytearray___, the check runs with fixed
                // date and count arguments; otherwise all three are passed as -1.
                if (Misc.pfd_svchk_cmp(abTaetigkeitsschluessel, 5, Misc.m_bytearray___, 0, 3) == 0) {
                    if (Misc.pfd_svchk_ttsc_anl5(abTaetigkeitsschluessel, 0, 20111001, 20111002, 50, iAfus) == 0) {
                    } else {
                        EUBP_ADD_ERROR(svchk, 187);
                    }
                } else if (Misc.pfd_svchk_ttsc_anl5(abTaetigkeitsschluessel, 0, -1, -1, -1, iAfus) == 1) {
                } else {
                    EUBP_ADD_ERROR(svchk, 187);
                }
            }
            iData_offset += 3;
            iEubpLen -= 3;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 189);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 190);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 191);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 192);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 193);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 194);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 195);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 32 && a_pabData[0 + iData_offset] != 49 && a_pabData[0 + iData_offset] != 50) {
                EUBP_ADD_ERROR(svchk, 196);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // This is an optional 15-byte number: blank or 0 is accepted, otherwise 8 valid digits
            // followed by 7 blanks. Version 5 carries a second such field after it.
            if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 9 - 1)) {
                iBetrnr = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                if (iBetrnr != 0) {
                    if (iBetrnr == -1 || Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) != 0) {
                        EUBP_ADD_ERROR(svchk, 197);
                    }
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                EUBP_ADD_ERROR(svchk, 197);
            }
            iData_offset += 7;
            iEubpLen -= 7;
            if (iVersion >= 5) {
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 9 - 1)) {
                    iBetrnr = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                    if (iBetrnr != 0) {
                        if (iBetrnr == -1 || Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) != 0) {
                            EUBP_ADD_ERROR(svchk, 198);
                        }
                    }
                }
                iData_offset += 8;
                iEubpLen -= 8;
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                    EUBP_ADD_ERROR(svchk, 198);
                }
                iData_offset += 7;
                iEubpLen -= 7;
            }
            if (!(a_pabData[0 + iData_offset] == 32 || a_pabData[0 + iData_offset] == 43 || a_pabData[0 + iData_offset] == 45)) {
                EUBP_ADD_ERROR(svchk, 199);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                EUBP_ADD_ERROR(svchk, 200);
            }
            iData_offset += 10;
            iEubpLen -= 10;
            if (!(a_pabData[0 + iData_offset] == 32 || a_pabData[0 + iData_offset] == 43 || a_pabData[0 + iData_offset] == 45)) {
                EUBP_ADD_ERROR(svchk, 201);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                EUBP_ADD_ERROR(svchk, 202);
            }
            iData_offset += 10;
            iEubpLen -= 10;
            // Any content in these 15 bytes makes the number check mandatory; a fully blank field
            // is skipped.
            if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 15)) {
                iBetrnr = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                if (iBetrnr == -1 || Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 203);
                }
                iData_offset += 8;
                iEubpLen -= 8;
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                    EUBP_ADD_ERROR(svchk, 203);
                }
                iData_offset += 7;
                iEubpLen -= 7;
            } else {
                iData_offset += 15;
                iEubpLen -= 15;
            }
            if (a_pabData[0 + iData_offset] < 48 || a_pabData[0 + iData_offset] > 51) {
                EUBP_ADD_ERROR(svchk, 204);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            iData_offset += (5 * 7);
            iEubpLen -= (5 * 7);
            if (a_pabData[0 + iData_offset] != 78 && a_pabData[0 + iData_offset] != 74) {
                EUBP_ADD_ERROR(svchk, 205);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 4) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 4)) {
                EUBP_ADD_ERROR(svchk, 206);
            }
            iData_offset += 4;
            iEubpLen -= 4;
            // bWithDbkn is reused for this 'J'/'N' flag. The next byte may be blank only when
            // this flag is 'N'.
            if (a_pabData[0 + iData_offset] == 74) {
                bWithDbkn = true;
            } else if (a_pabData[0 + iData_offset] == 78) {
                bWithDbkn = false;
            } else {
                bWithDbkn = false;
                EUBP_ADD_ERROR(svchk, 207);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] == 32 || a_pabData[0 + iData_offset] == 74 || a_pabData[0 + iData_offset] == 78) {
                if (bWithDbkn == true && a_pabData[0 + iData_offset] == 32) {
                    EUBP_ADD_ERROR(svchk, 209);
                }
            } else {
                EUBP_ADD_ERROR(svchk, 208);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78 && a_pabData[0 + iData_offset] != 32) {
                EUBP_ADD_ERROR(svchk, 210);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78 && a_pabData[0 + iData_offset] != 32) {
                EUBP_ADD_ERROR(svchk, 212);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 214);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 215);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 216);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 217);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 218);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 219);
            } else {
                if (a_pabData[0 + iData_offset] == 48 || a_pabData[0 + iData_offset] == 49 || a_pabData[0 + iData_offset] == 50) {
                } else {
                    EUBP_ADD_ERROR(svchk, 220);
                }
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 221);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 222);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 223);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 224);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 225);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 226);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 227);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            // whether a DBKN block follows the entry
            if (a_pabData[0 + iData_offset] == 78) {
                bWithDbkn = false;
            } else if (a_pabData[0 + iData_offset] == 74) {
                bWithDbkn = true;
            } else {
                bWithDbkn = false;
                EUBP_ADD_ERROR(svchk, 228);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // whether a DBS3 block follows the entry
            if (a_pabData[0 + iData_offset] == 78) {
                bWithDbs3 = false;
            } else if (a_pabData[0 + iData_offset] == 74) {
                bWithDbs3 = true;
            } else {
                bWithDbs3 = false;
                EUBP_ADD_ERROR(svchk, 230);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // Versions below 5 carry 5 reserved bytes here, and they must be blank.
            if (iVersion < 5) {
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 5)) {
                    EUBP_ADD_ERROR(svchk, 232);
                }
                iData_offset += 5;
                iEubpLen -= 5;
            }
            // The sub entry count is a single digit, so there are at most 9 sub entries. A
            // non-digit stops parsing, because the sub entry layout cannot be followed.
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                return Misc.pfd_svchk_add_error(svchk, 233);
            } else {
                iSubEntryCount = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 1);
                // For versions below 4 the unread bytes after the count must cover 29 per announced
                // sub entry. Otherwise parsing stops with the too-short code 137 before the sub
                // entry loop indexes into them.
                if (iVersion < 4 && iEubpLen - 1 < 29 * iSubEntryCount) {
                    return Misc.pfd_svchk_add_error(svchk, 137);
                } else {
                    iData_offset += 1;
                    iEubpLen -= 1;
                }
            }
            for (iDBs = 0; iDBs < iSubEntryCount; ++iDBs) {
                if (iVersion < 4) {
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 3)) {
                        // The 3-byte code may be blank; otherwise it must be one of A07..A09,
                        // B01..B06, B09, C01 or C06.
                        if (a_pabData[0 + iData_offset + 1] != 48) {
                            EUBP_ADD_ERROR(svchk, 234);
                        } else {
                            switch (a_pabData[0 + iData_offset]) {
                                case 65: {
                                    if (a_pabData[0 + iData_offset + 2] >= 55 && a_pabData[0 + iData_offset + 2] <= 57) {
                                    } else {
                                        EUBP_ADD_ERROR(svchk, 234);
                                    }
                                }
                                break;
                                case 66: {
                                    if (a_pabData[0 + iData_offset + 2] >= 49 && a_pabData[0 + iData_offset + 2] <= 54 || a_pabData[0 + iData_offset + 2] == 57) {
                                    } else {
                                        EUBP_ADD_ERROR(svchk, 234);
                                    }
                                }
                                break;
                                case 67: {
                                    if (a_pabData[0 + iData_offset + 2] == 49 || a_pabData[0 + iData_offset + 2] == 54) {
                                    } else {
                                        EUBP_ADD_ERROR(svchk, 234);
                                    }
                                }
                                break;
                                default: {
                                    EUBP_ADD_ERROR(svchk, 234);
                                }
                            }
                        }
                    }
                    iData_offset += 3;
                    iEubpLen -= 3;
                    iBetrnr = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                    if (iBetrnr == -1 || Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) != 0) {
                        EUBP_ADD_ERROR(svchk, 236);
                    }
                    iData_offset += 8;
                    iEubpLen -= 8;
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                        EUBP_ADD_ERROR(svchk, 236);
                    }
                    iData_offset += 7;
                    iEubpLen -= 7;
                    if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                        EUBP_ADD_ERROR(svchk, 238);
                    }
                    iData_offset += 8;
                    iEubpLen -= 8;
                } else {
                    // From version 4 on, a sub entry takes 15+20+15+8 bytes, plus the 3 shared
                    // bytes checked after the branch. That is 61 bytes in all.
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 15)) {
                        iBetrnr = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                        if (iBetrnr == -1 || Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) != 0) {
                            EUBP_ADD_ERROR(svchk, 235);
                        }
                        iData_offset += 8;
                        iEubpLen -= 8;
                        if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                            EUBP_ADD_ERROR(svchk, 235);
                        }
                        iData_offset += 7;
                        iEubpLen -= 7;
                    } else {
                        iData_offset += 15;
                        iEubpLen -= 15;
                    }
                    iData_offset += (5 * 4);
                    iEubpLen -= (5 * 4);
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 15)) {
                        iBetrnr = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                        if (iBetrnr == -1 || Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) != 0) {
                            EUBP_ADD_ERROR(svchk, 237);
                        }
                        iData_offset += 8;
                        iEubpLen -= 8;
                        if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                            EUBP_ADD_ERROR(svchk, 237);
                        }
                        iData_offset += 7;
                        iEubpLen -= 7;
                    } else {
                        iData_offset += 15;
                        iEubpLen -= 15;
                    }
                    iData_offset += 8;
                    iEubpLen -= 8;
                }
                // Every sub entry ends with 3 bytes that are either digits or blank.
                if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 3) || Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 3)) {
                } else {
                    EUBP_ADD_ERROR(svchk, 239);
                }
                iData_offset += 3;
                iEubpLen -= 3;
            }
            // A DBKN block must start exactly where the entry ends. A return of 9 from the block
            // check aborts the whole record. Otherwise the block is taken as a fixed 26 bytes,
            // which are added to result.m_iDataLength.
            if (bWithDbkn) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKN, 0, a_pabData, 0 + iData_offset, iEubpLen) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 229);
                } else {
                    dbResult = eubp_dbkn(svchk, a_pabData, 0 + iData_offset, iEubpLen);
                    if (dbResult == 9) {
                        return 9;
                    } else {
                        iData_offset += 26;
                        iEubpLen -= 26;
                        result.m_iDataLength += 26;
                    }
                }
            }
            // The DBS3 block, if flagged, comes after any DBKN block and is a fixed 27 bytes.
            if (bWithDbs3) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS3, 0, a_pabData, 0 + iData_offset, iEubpLen) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 231);
                } else {
                    dbResult = eubp_dbs3(svchk, a_pabData, 0 + iData_offset, iEubpLen);
                    if (dbResult == 9) {
                        return 9;
                    } else {
                        iData_offset += 27;
                        iEubpLen -= 27;
                        result.m_iDataLength += 27;
                    }
                }
            }
        }
        // iBlockNum DBFE blocks of 76 bytes each follow the last entry. When the flag is 0 or was
        // invalid (-1), no DBFE block may start here at all.
        if (iDbfeFlag > 0) {
            while (iBlockNum > 0) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, a_pabData, 0 + iData_offset, iEubpLen) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 137);
                } else {
                    dbResult = eubp_dbfe(svchk, a_pabData, 0 + iData_offset, iEubpLen);
                    if (dbResult == 9) {
                        return 9;
                    } else {
                        iData_offset += 76;
                        iEubpLen -= 76;
                        result.m_iDataLength += 76;
                        --iBlockNum;
                    }
                }
            }
        } else {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, a_pabData, 0 + iData_offset, iEubpLen)
                    != 0) {
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        }
        // The record must end in one of three ways, or it fails with code 137. Exactly one unread
        // byte is allowed if it is a space or 'E'. Several unread bytes are allowed only when flag
        // bit 2 is set and they are all spaces. No unread bytes at all is accepted only when flag
        // bit 1 is set.
        if ((iEubpLen) > 0) {
            if ((iEubpLen) == 1) {
                if (a_pabData[0 + iData_offset] != 32 && a_pabData[0 + iData_offset] != 69) {
                    EUBP_ADD_ERROR(svchk, 240);
                }
                iData_offset += 1;
            } else if ((svchk.m_iFlags & 2) != 0) {
                // trailing space filler is allowed
                while ((iEubpLen) > 0) {
                    if (a_pabData[0 + iData_offset] != 32) {
                        return Misc.pfd_svchk_add_error(svchk, 137);
                    }
                    iEubpLen -= 1;
                    iData_offset += 1;
                }
            } else {
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        } else if ((svchk.m_iFlags & 1) == 0) {
            return Misc.pfd_svchk_add_error(svchk, 137);
        }
        // With no stopping error, the number of errors collected so far is returned.
        return svchk.m_iErrorCount;
    }

	static int eubp_dbkn(Misc.PFD_SVCHK tchk, byte[] pbszData, int iData, int iDataLen) throws Misc.PfdMaxErrorException {
		int off; /* Input Positionszeiger */
		int len; /* Input Laengenzeiger */
		byte[] pBuffer = null;

		off = iData;
		len = iDataLen;

		// 26 bytes = 4 (DBKN) + 12 (account) + 8 (date) + 2. Without flag bit 1 a shorter record
		// is rejected; with it only the 4-byte tag is required, and short trailing fields are
		// copied into a buffer of full width before checking.
		if (len < 26) {
			if ((tchk.m_iFlags & 1) == 0) {
				/* <DSCH> Fehlt -> DBFF, DBFE oder !DBS3 */
				return Misc.pfd_svchk_add_error(tchk, 242);
			} else if (len < 4) {
				/* <DSCH> ist ein DBFF, DBFE oder !DBS3 */
				return Misc.pfd_svchk_add_error(tchk, 242);
			}
		}

		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayDBKN, 0, 4) != 0) {
			/* <DBKN> Falsch */
			return Misc.pfd_svchk_add_error(tchk, 241);
		}

		off += 4;
		len -= 4;

		if (Misc.pfd_svchk_is_empty(pbszData, off, 12)) {
			/* Kontonummer leer */
			EUBP_ADD_ERROR(tchk, 243);
		}

		off += 12;
		len -= 12;

		if (len < 8) {
			/* Kopiere Zeichen */
			pBuffer = Misc.pfd_svchk_cpy(pbszData, off, len, 8);
		}

		if (!Misc.pfd_svchk_is_num(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 8)
				&& !Misc.pfd_svchk_is_empty(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 8)) {
			/* Datum unleserlich */
			EUBP_ADD_ERROR(tchk, 244);
		} else if (Misc.pfd_svchk_is_num(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 8)
				&& Misc.pfd_svchk_get_date(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 1) == -1) {
			/* Datum falsch */
			EUBP_ADD_ERROR(tchk, 245);
		}

		off += 8;
		len -= 8;

		if (len < 2) {
			/* Kopiere Zeichen */
			pBuffer = Misc.pfd_svchk_cpy(pbszData, off, len, 2);
		}

		if (!Misc.pfd_svchk_is_num(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 2)) {
			if (Misc.pfd_svchk_is_empty(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 2)) {
				/* leer ok */
			} else {
				/* Leserlichkeit */
				EUBP_ADD_ERROR(tchk, 246);
			}
		}

		// Returns the total error count held in tchk, not only the errors added here.
		return tchk.m_iErrorCount;
	}

	static int eubp_dbs3(Misc.PFD_SVCHK tchk, byte[] pbszData, int iData, int iDataLen)  throws Misc.PfdMaxErrorException {
		int off; /* Input Positionszeiger */
		int len; /* Input Laengenzeiger */

		off = iData;
		len = iDataLen;

		// 27 bytes = 4+2+2+2+2+1+4+10, the fixed layout read below.
		if (len < 27) {
			/* Fixe Laenge */
			return Misc.pfd_svchk_add_error(tchk, 248);
		}

		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayDBS3, 0, 4) != 0) {
			/* <DBS3> Falsch */
			return Misc.pfd_svchk_add_error(tchk, 247);
		}

		off += 4;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Version */
			EUBP_ADD_ERROR(tchk, 249);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Mandantennummer */
			EUBP_ADD_ERROR(tchk, 250);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* USt-Id */
			EUBP_ADD_ERROR(tchk, 251);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Server */
			EUBP_ADD_ERROR(tchk, 252);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 1)) {
			/* Protokoll */
			EUBP_ADD_ERROR(tchk, 253);
		}

		off += 1;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 4)) {
			/* Serial */
			EUBP_ADD_ERROR(tchk, 254);
		}

		off += 4;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 10)) {
			/* Kunden Id */
			EUBP_ADD_ERROR(tchk, 255);
		}

		return tchk.m_iErrorCount;
	}

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dskk(int charset, int flags, byte[] pbszData, int iData, byte[] pbszDbfe, String szDbfeFile) {
		Misc.PFD_SVCHK tchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

		tchk.m_iCharset = charset;
		tchk.m_iFlags = flags;

		try {
			// Always reports error 1761 without reading the data.
			EUBP_ADD_ERROR(tchk, 1761);
			ret.m_iErrorCount = 1;
		} catch (Misc.PfdMaxErrorException e) {
			e.printStackTrace();
		}

		ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(tchk, EubpError.m_strPfdSvchkEubpError, 76);
		
		return ret;
	}
	
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsek(int charset, int flags, byte[] pbszData, int iType, byte[] pbszDbfe, String szVerarbDate) {
		Misc.PFD_SVCHK tchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

		/* Check charset */
		ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSEK, 76);
		// The charset is checked first; on failure its messages are returned with error count 1
		// and the data is not read.
		if (ret.m_strarrayDbfe != null) {
			/* Charset error */
			ret.m_iErrorCount = 1;
			return ret;
		}

		tchk.m_iCharset = charset;
		tchk.m_iFlags = flags;

		try {
			ret.m_iErrorCount = eubp_dsek(tchk, ret, pbszData, iType, pbszDbfe, szVerarbDate);
		} catch (Misc.PfdMaxErrorException e) {
			// 9 marks that the error limit was reached, the same value eubp_dbfe returns below.
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(tchk, EubpError.m_strPfdSvchkEubpError, 76);
		}

		return ret;
	}

	static int eubp_dsek(Misc.PFD_SVCHK tchk, Misc.Return_pfd_svchk_ds_ncsz ret, byte[] pbszData, int iType, byte[] pbszDbfe, String szVerarbDate) throws Misc.PfdMaxErrorException {
		int off; /* Input Positionszeiger */
		int len; /* Input Laengenzeiger */
		int dbfeCount = 0; /* Anzahl nachfolgender DBFE-Datensaetze */
		int count; /* Calc */
		int version; /* Calc */
		int status; /* Status */

		Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(szVerarbDate);
		
		off = 0;
		len = pbszData.length;

		// 41 bytes cover what is read before the version is known: 4 (DSEK) + 5 (EUBP_) + 15
		// (BBNR_1) + 15 (BBNR_2) + 2 (version).
		if (len < 41) {
			/* Fixe Laenge */
			return Misc.pfd_svchk_add_error(tchk, 258);
		}

		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayDSEK, 0, 4) != 0) {
			/* <DSEK> Falsch */
			return Misc.pfd_svchk_add_error(tchk, 256);
		}

		switch (iType) {
		case 61:
		case 62:
		case 63:
		case 64:
			break;

		default:
			// An unknown type is recorded, but checking goes on.
			EUBP_ADD_ERROR(tchk, 257);
		}

		off += 4;

		/* EUBP_ */
		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
			EUBP_ADD_ERROR(tchk, 259);
		}

		off += 5;

		/* BBNR_1 */
		int bbnr1 = Misc.pfd_svchk_get_bbnr(pbszData, off, 8);
		switch (bbnr1) {
		case -1: /* falsch | leer */
			EUBP_ADD_ERROR(tchk, 260);
			break;
		default: /* OK */
			// From processing date 20180101 a number starting with 'A' goes through the special
			// check instead of the regular one.
			if ((ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (pbszData[off] == 'A')) {
				if (Misc.pfd_svchk_special_betrnr(bbnr1, 0) != 0) {
					/* BBNR_ALT1 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 260);
				}
			} else {
				if (Misc.pfd_svchk_betrnr(bbnr1, 2L, 0) != 0) {
					/* BBNR_ALT1 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 260);
				}
			}

			if ((iType == 61) || (iType == 62)) {
				// For types 61 and 62 the 15-byte BBNR_1 field must equal the bytes at offset 5 of
				// the given DBFE record; without one nothing is compared.
				if (pbszDbfe != null) {
					if (Misc.pfd_svchk_cmp(pbszDbfe, 5, pbszData, off, 8 + 7) != 0) {
						EUBP_ADD_ERROR(tchk, 261);
					}
				}
			}
			break;
		}

		off += 8;

		// The 8-digit number is followed by 7 bytes that must be blank.
		if (!Misc.pfd_svchk_is_empty(pbszData, off, 7)) {
			EUBP_ADD_ERROR(tchk, 260);
		}

		off += 7;

		/* BBNR_2 */
		int bbnr2 = Misc.pfd_svchk_get_bbnr(pbszData, off, 8);
		switch (bbnr2) {
		case -1: /* falsch | leer */
			EUBP_ADD_ERROR(tchk, 262);
			break;
		default: /* OK */
			if ((ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (pbszData[off] == 'A')) {
				if (Misc.pfd_svchk_special_betrnr(bbnr2, 0) != 0) {
					/* BBNR_ALT2 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 262);
				}
			} else {
				if (Misc.pfd_svchk_betrnr(bbnr2, 2L, 0) != 0) {
					/* BBNR_ALT2 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 262);
				}
			}

			if ((iType == 61) || (iType == 62)) {
				if (bbnr2 != 66667777) {
					/* Bei KREF Pflicht */
					EUBP_ADD_ERROR(tchk, 263);
				}
			}
			break;
		}

		off += 8;

		if (!Misc.pfd_svchk_is_empty(pbszData, off, 7)) {
			EUBP_ADD_ERROR(tchk, 262);
		}

		off += 7;

		if (Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Version */
			version = Misc.pfd_svchk_get_int(pbszData, off, 2);

			// Processing dates compare as yyyymmdd numbers: version 2 is valid up to 20220630 and
			// version 3 from 20210701, so both pass in between. A bad version returns at once
			// because every later offset depends on it.
			switch (version) {
			case 2:
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate > 20220630) {
					return Misc.pfd_svchk_add_error(tchk, 265);
				}
				break;

			case 3:
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701) {
					return Misc.pfd_svchk_add_error(tchk, 265);
				}
				break;
			
			default:
				return Misc.pfd_svchk_add_error(tchk, 265);
			}
		} else {
			/* Version */
			return Misc.pfd_svchk_add_error(tchk, 264);
		}

		off += 2;

		// Version 2 needs 41+20+1+1+20+15+2 = 100 bytes, version 3 needs 41+17+1+1+100+15+2 = 177
		// bytes, the header up to the entry count.
		if (version < 3) {
			if (len < 100)
				return Misc.pfd_svchk_add_error(tchk, 258);
		} 
		else {
			if (len < 177)
				return Misc.pfd_svchk_add_error(tchk, 258);
		}

		int length1;
		if(version < 3) 
			length1 = 20;
		else
			length1 = 17;
		
		// An all-digit reference is read as date (8) + time (6) + 6 or 3 further digits, so off
		// moves by 20 or 17 in both branches.
		if (Misc.pfd_svchk_is_num(pbszData, off, length1)) {
			
			if (Misc.pfd_svchk_get_date(pbszData, off, 1) == -1) {
				/* Buchungsdatum */
				EUBP_ADD_ERROR(tchk, 267);
			}

			off += 8;

			if (Misc.pfd_svchk_get_time(pbszData, off) == -1) {
				/* Buchungszeit */
				EUBP_ADD_ERROR(tchk, 268);
			}

			off += 6;

			if (version < 3) {
				/* Mandaten Referenz */
				off += 6;
			}
			else {
				/* Verfahren Kennzeichen */
				off += 3;
			}
		} 
		else {
			/* Originalkontoauszugsreferenz */
			EUBP_ADD_ERROR(tchk, 266);
			
			if(version < 3)
				off += 20;
			else
				off += 17;
		}

		status = Misc.pfd_svchk_get_int(pbszData, off, 1);
		// Status is one digit, 0 or 1. A value above 1 becomes -1, so the count check adds no
		// second error and no DBFE records are read. Types 61 and 62 require 0.
		if (status == -1) {
			/* Status keine Zahl */
			EUBP_ADD_ERROR(tchk, 269);
		} else if (status > 1) {
			/* Status groesser 1 */
			status = -1;
			EUBP_ADD_ERROR(tchk, 270);
		} else if ((iType == 61) || (iType == 62)) {
			if (status != 0) {
				/* Bei KREF Pflicht == 0 */
				EUBP_ADD_ERROR(tchk, 271);
			}
		}

		off += 1;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 1)) {
			/* Anzahl keine Zahl */
			EUBP_ADD_ERROR(tchk, 272);
			dbfeCount = 0;
		} else {
			dbfeCount = pbszData[off] - '0';
			// Status 0 requires a count of 0 following DBFE records; status 1 requires at least
			// one.
			if (status == 0) {
				if (dbfeCount != 0) {
					/* Anzahl ungleich 0 */
					EUBP_ADD_ERROR(tchk, 273);
				}
			} else {
				if ((dbfeCount == 0) && (status != -1)) {
					/* Anzahl gleich 0 */
					EUBP_ADD_ERROR(tchk, 274);
				}
			}
		}

		off += 1;

		int length;
		if(version < 3) {
			length = 20;
		}
		else {
			length = 100;
		}
		if (Misc.pfd_svchk_is_empty(pbszData, off, length)) {
			/* Notizen */
			EUBP_ADD_ERROR(tchk, 276);
		}

		off += length;

		int konto = Misc.pfd_svchk_get_int(pbszData, off, 8);
		if ((konto == -1) || (Misc.pfd_svchk_betrnr(konto, 2L, 0) != 0)) {
			/* Gutschriftskonto */
			EUBP_ADD_ERROR(tchk, 277);
		}

		off += 8;

		if (!Misc.pfd_svchk_is_empty(pbszData, off, 7)) {
			/* Gutschriftskonto */
			EUBP_ADD_ERROR(tchk, 277);
		}

		off += 7;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Anzahl der Eintrage */
			return Misc.pfd_svchk_add_error(tchk, 278);
		}

		count = Misc.pfd_svchk_get_int(pbszData, off, 2);
		// Both digits are already checked, so count is 0..99 and only "00" lands here.
		if (count <= 0) {
			/* Anzahl der Eintrage immer ungleich 0 */
			return Misc.pfd_svchk_add_error(tchk, 279);
		}

		off += 2;

		// From here len counts the bytes after the header, and m_iDataLength adds up the bytes
		// consumed, including entries and following DBFE records.
		if (version < 3) {
			len -= 100;
			ret.m_iDataLength = 100;
		}
		else  {
			len -= 177;
			ret.m_iDataLength = 177;
		}
		length = 0;
		while (length < count) {
			
			// Each entry is 8 (date) + 20 or 17 (reference) + 2 (Vorgang), so 30 bytes for version
			// 2 and 27 for version 3. The remaining length is checked before each entry is read.
			if(version < 3) length1 = 30;
			else length1 = 27;
			
			if (len < length1) {
				/* Die DSEK-Daten sind zu kurz */
				return Misc.pfd_svchk_add_error(tchk, 258);
			}
			len -= length1;
			ret.m_iDataLength += length1;

			if (!Misc.pfd_svchk_is_num(pbszData, off, 8)) {
				/* Buchungstag der Eintrage keine Zahl */
				EUBP_ADD_ERROR(tchk, 280);
			} else {
				if (Misc.pfd_svchk_get_date(pbszData, off, 1) == -1) {
					/* Buchungstag der Eintrage falsch */
					EUBP_ADD_ERROR(tchk, 281);
				}
			}

			off += 8;

			int length2;
			if(version < 3) length2 = 20;
			else length2 = 17;
			if (!Misc.pfd_svchk_is_num(pbszData, off, length2)) {
				/* Eintrags Referenz keine Zahl */
				EUBP_ADD_ERROR(tchk, 282);

				off += length2; // skip Eintrags Referenz
			} else {
				if (Misc.pfd_svchk_get_date(pbszData, off, 1) == -1) {
					/* Valuta Datum */
					EUBP_ADD_ERROR(tchk, 283);
				}

				off += 8; // skip Valuta Datum

				if (Misc.pfd_svchk_get_time(pbszData, off) == -1) {
					/* Valuta Zeit */
					EUBP_ADD_ERROR(tchk, 284);
				}
				off += 6; // Valuta

				if(version < 3)
					off += 6; // Sparten
				else
					off += 3; // Geschaeftsbereich
			}

			if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
				/* Vorgang fehlerhaft */
				EUBP_ADD_ERROR(tchk, 285);
			}
			off += 2; // Vorgang

			length++;
		}

		
		if (status > 0) {
			// Each following DBFE record takes 76 bytes. A missing one, or a result of 9 from
			// eubp_dbfe, ends the check.
			while (dbfeCount > 0) {
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pbszData, off, len) == 0) {
					return Misc.pfd_svchk_add_error(tchk, 258);
				}
				if (eubp_dbfe(tchk, pbszData, off, len) == 9) {
					return 9;
				}
				off += 76;
				len -= 76;
				ret.m_iDataLength += 76;
				dbfeCount--;
			} // while (dbfeCount > 0)
		} // if (status > 0)
		else {
			// With status 0 or invalid, a DBFE record directly after the entries is an error.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pbszData, off, len) != 0) {
				/* Falscher nachfolgender Datensatz */
				return Misc.pfd_svchk_add_error(tchk, 258);
			}
		}
		

		if (len > 0) {
			// A single trailing byte is accepted without any flag, but only as a blank or 'E'.
			if (len == 1) {
				if ((pbszData[off] != ' ') && (pbszData[off] != 'E')) {
					EUBP_ADD_ERROR(tchk, 286);
				}
				off += 1;
			} else {
				// Two or more trailing bytes are rejected unless flag bit 2 is set, and then every
				// one must be a blank.
				if ((tchk.m_iFlags & 2) == 0) {
					/* Unassoziierte Daten dahinter */
					return Misc.pfd_svchk_add_error(tchk, 258);
				} else {
					while (len > 0) {
						if (pbszData[off] != ' ') {
							/* Unassoziierte Daten dahinter */
							return Misc.pfd_svchk_add_error(tchk, 258);
						}
						len--;
						off++;
					}
				}
			}
		} else // if (len > 0)
		{
			// Without flag bit 1 the record must be followed by exactly one more byte; ending
			// exactly at the computed length is reported as a wrong length.
			if ((tchk.m_iFlags & 1) == 0) {
				/* Falsche Länge */
				return Misc.pfd_svchk_add_error(tchk, 258);
			}
		}

		return tchk.m_iErrorCount;
	} /* eubp_dsek */

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dssm(int charset, int flags, byte[] pbszData, int iType, byte[] pbszDbfe, String szVerarbDate) {
		Misc.PFD_SVCHK tchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

		/* Check charset */
		ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSSM, 76);
		if (ret.m_strarrayDbfe != null) {
			/* Charset error */
			ret.m_iErrorCount = 1;
			return ret;
		}

		tchk.m_iCharset = charset;
		tchk.m_iFlags = flags;

		try {
			ret.m_iErrorCount = eubp_dssm(tchk, ret, pbszData, iType, pbszDbfe, szVerarbDate);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(tchk, EubpError.m_strPfdSvchkEubpError, 76);
		}

		return ret;
	} /* pfd_svchk_eubp_dssm */

    /**
     * Checks one DSSM record with an EUBP header. A return through pfd_svchk_add_error stops the
     * check at once, while EUBP_ADD_ERROR records the error and scanning goes on. The result is
     * the error count, or 9 when an embedded DBFE check returns 9.
     */
    static int eubp_dssm(Misc.PFD_SVCHK i_pfd_svchk, Misc.Return_pfd_svchk_ds_ncsz o_return_pfd_svchk_ds_ncsz, byte[] i_abDs, int i_iDsType, byte[] i_abAb, String i_strCurrentDate) throws Misc.PfdMaxErrorException {
        Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(i_strCurrentDate);

        int l_iOffset = 0;
        int l_iLen = i_abDs.length;

        // check length
        if (l_iLen < 69) {
            // 69 bytes is the fixed part for card types 1 and 2: 4+5+8+7+8+7+2+20+1+1+6.
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
        }

        // satzkennzeichen DSSM
        if (Misc.pfd_svchk_cmp(i_abDs, l_iOffset, Misc.m_bytearrayDSSM, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1626);
        }

        // check parameter i_iDsType
        switch (i_iDsType) {
            // Only 63 and 64 are accepted. Any other value is recorded but does not stop the
            // check, and it disables the comparison with i_abAb.
            case 63:
            case 64:
                // accepted
                break;
            default:
                // any other value is an error
                EUBP_ADD_ERROR(i_pfd_svchk, 1627);
                break;
        }

        // go at offset 4
        l_iOffset += 4;

        // check 'EUBP ' at offset 4
        if (Misc.pfd_svchk_cmp(i_abDs, l_iOffset, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1629);
        }

        // go at offset 9
        l_iOffset += 5;

        // check auftraggeber at offset 9
        int l_iAuftraggeber = Misc.pfd_svchk_get_bbnr(i_abDs, l_iOffset, 8);
        if (l_iAuftraggeber == -1) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1630);
        } else {

            // The processing date is compared as an eight-digit integer. From 20180101 on, a
            // number starting with 'A' takes the special check instead of the normal one.
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && i_abDs[l_iOffset] == 'A') { // check for BBNR beginning with "A"

                if (Misc.pfd_svchk_special_betrnr(l_iAuftraggeber, 0) != 0) {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1630);
                }

            } else if (Misc.pfd_svchk_betrnr(l_iAuftraggeber, 2L, 0) != 0) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1630);
            }

            // check auftraggeber with i_abAb
            if ((i_iDsType == 63 || i_iDsType == 64) &&  i_abAb != null) {

                // Compares 15 bytes, the 8-byte number plus the 7 blank bytes, against i_abAb from
                // offset 5.
                if (Misc.pfd_svchk_cmp(i_abAb, 5, i_abDs, l_iOffset, 15) != 0) {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1631);
                }

            }
        }

        // go at offset 17
        l_iOffset += 8;

        // check for 7x empty bytes
        if (!Misc.pfd_svchk_is_empty(i_abDs, l_iOffset, 7)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1630);
        }

        // go at offset 24
        l_iOffset += 7;

        // check beguenstigter at offset 24
        int l_iBeguenstigter = Misc.pfd_svchk_get_bbnr(i_abDs, l_iOffset, 8);

        if (l_iBeguenstigter == -1) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1632);

        } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && i_abDs[l_iOffset] == 'A') { // check for BBNR beginning with "A"

            if (Misc.pfd_svchk_special_betrnr(l_iBeguenstigter, 0) != 0) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1632);
            }

        } else if (Misc.pfd_svchk_betrnr(l_iBeguenstigter, 2L, 0) != 0) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1632);
        }

        // check for 7x empty bytes
        l_iOffset += 8;
        if (!Misc.pfd_svchk_is_empty(i_abDs, l_iOffset, 7)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1632);
        }

        // kartentyp at offset 39
        l_iOffset += 7;

        int l_iKartentyp;
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, 2)) { // check for 2-bytes digits

            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1634);

        } else {

            l_iKartentyp = Misc.pfd_svchk_get_int(i_abDs, l_iOffset, 2); // get int value of 2-bytes
            // Past this block the card type is 1 or 2. Type 1 is valid only up to 20160630 and
            // type 2 only from 20160101.
            if (l_iKartentyp == 1) {

                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160630) {
                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1635);
                }

            } else if (l_iKartentyp == 2) {

                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101) {
                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1635);
                }

            } else {

                return Misc.pfd_svchk_add_error(i_pfd_svchk, 1635);
            }

        }

        l_iOffset += 2;

        // 20 bytes = 8 date + 6 time + 6 more digits.
        int l_iLen2 = l_iKartentyp < 3 ? 20 : 17;

        // check kartenbegleitdaten at offset 41
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, l_iLen2)) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1636);
            // When the field is not numeric, it is skipped whole so later offsets stay aligned.
            l_iOffset += l_iLen2;

        } else {

            // check date
            if (Misc.pfd_svchk_get_date(i_abDs, l_iOffset, 1) == -1) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1637);
            }

            l_iOffset += 8;

            l_iLen2 = Misc.pfd_svchk_get_time(i_abDs, l_iOffset);

            // check time
            if (l_iLen2 == -1) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1638);
            }

            l_iOffset += 6;

            if (l_iKartentyp < 3) {
                l_iOffset += 6;
            } else {
                l_iOffset += 3;
            }

        }

        // kennzeichen reserve1
        l_iLen2 = Misc.pfd_svchk_get_int(i_abDs, l_iOffset, 1);

        // check kennzeichen reserve1
        if (l_iLen2 == -1) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1639);
        } else if (l_iLen2 > 1) {
            // From here on l_iLen2 is the reserve1 flag. A value of -1 marks it as invalid and
            // stops the count checks below from adding a second error.
            l_iLen2 = -1;
            EUBP_ADD_ERROR(i_pfd_svchk, 1640);
        }

        // kennzeichen basisdienste
        l_iOffset++;

        int l_iBasisdienste; // number of services

        // check kennzeichen basisdienste
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, 1)) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1642);
            l_iBasisdienste = 0;

        } else {

            l_iBasisdienste = i_abDs[l_iOffset] - '0';
            // With flag 0 the service count must be 0. With flag 1 it must be nonzero.
            if (l_iLen2 == 0) {

                if (l_iBasisdienste != 0) {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1643);
                }

            } else if (l_iBasisdienste == 0 && l_iLen2 != -1) {

                EUBP_ADD_ERROR(i_pfd_svchk, 1644);
            }

        }

        l_iOffset++;

        // check 6 digits
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, 6)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1646);
        }

        l_iOffset += 6;

        // length available
        l_iLen -= l_iKartentyp < 3 ? 69 : 66;

        // Type 2 carries 8 more bytes, so reserve3 starts at 97 for type 2 and at 89 for type 1.
        if (l_iKartentyp >= 2) {

            l_iOffset += 8;

            l_iLen -= 8;
        }

        if (l_iKartentyp < 3) {

            l_iOffset += 20;

            l_iLen -= 20;

        } else {

            l_iOffset += 50;

            l_iLen -= 50;
        }

        // check reserve3
        byte[] l_abDs2 = l_iLen >= 3 ? null : Misc.pfd_svchk_cpy(i_abDs, l_iOffset, l_iLen, 3);
        if (Misc.pfd_svchk_is_empty(l_abDs2 != null ? l_abDs2 : i_abDs, l_abDs2 != null ? 0 : l_iOffset, 3)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1647);
        }
        l_iOffset += 3;
        l_iLen -= 3;

        // check l_pas
        byte[] l_abDs3 = l_iLen >= 150 ? null : Misc.pfd_svchk_cpy(i_abDs, l_iOffset, l_iLen, 150);
        // The 150-byte block must not be empty.
        if (Misc.pfd_svchk_is_empty(l_abDs3 != null ? l_abDs3 : i_abDs, l_abDs3 != null ? 0 : l_iOffset, 150)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1648);
        }
        l_iOffset += 150;
        l_iLen -= 150;


        // in case of Anzahl Basisdienste, iterate array of Basisdienste
        if (l_iLen2 > 0) {

            // Each service is one embedded 76-byte DBFE, and m_iDataLength grows by 76 for each.
            while (l_iBasisdienste > 0) {

                // check for embedded DBFE
                if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, i_abDs, l_iOffset, l_iLen) == 0) {
                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
                }

                // check embedded DBFE
                if (eubp_dbfe(i_pfd_svchk, i_abDs, l_iOffset, l_iLen) == 9) {
                    return 9;
                }

                l_iOffset += 76;
                l_iLen -= 76;
                o_return_pfd_svchk_ds_ncsz.m_iDataLength += 76;
                l_iBasisdienste--;
            }
        } else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, i_abDs, l_iOffset, l_iLen) != 0) {
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
        }

        // more to check
        if (l_iLen > 0) {

            // check one byte
            if (l_iLen == 1) {

                // A single trailing byte must be a space or 'E'.
                if (i_abDs[l_iOffset] != ' ' && i_abDs[l_iOffset] != 'E') {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1649);
                }
                l_iOffset++;

                // check multiple bytes
            } else {

                // trailing bytes only allowed with flag 2
                if ((i_pfd_svchk.m_iFlags & 2) == 0) {

                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);

                } else {

                    while (l_iLen > 0) {

                        if (i_abDs[l_iOffset] != ' ') {
                            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
                        }
                        --l_iLen;
                        ++l_iOffset;
                    }
                }
            }

        } else if ((i_pfd_svchk.m_iFlags & 1) == 0) {

            // A record that ends exactly here needs flag bit 1.
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
        }

        return i_pfd_svchk.m_iErrorCount;
    }

    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsgm(
            int i_iCharset,
            int i_iFlags,
            byte[] i_abDs,
            int i_iDsType,
            byte[] i_abAb,
            String i_strCurrentDate) {

        Misc.PFD_SVCHK pfd_svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz o_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // check charset available
        o_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(i_iCharset, Misc.m_bytearrayDSGM, 76);
        // A non-null result from the charset check is returned as-is, with count 1.
        if (o_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            o_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return o_pfd_svchk_ds_ncsz;
        }

        // initialize pfd_svchk
        pfd_svchk.m_iCharset = i_iCharset;
        pfd_svchk.m_iFlags = i_iFlags;

        // do check
        try {
            o_pfd_svchk_ds_ncsz.m_iErrorCount = EubpCheck.eubp_dsgm(pfd_svchk, o_pfd_svchk_ds_ncsz, i_abDs, i_iDsType, i_abAb, i_strCurrentDate);
        } catch (Misc.PfdMaxErrorException e) {

            // Reaching the maximum error count gives 9, the same value an embedded DBFE stop
            // returns.
            o_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
        }

        // write data
        if (o_pfd_svchk_ds_ncsz.m_iErrorCount != 0) {
            // Error text is only built for a nonzero count, and it replaces m_strarrayDbfe.
            o_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pfd_svchk, EubpError.m_strPfdSvchkEubpError, 76);
        }

        return o_pfd_svchk_ds_ncsz;
    }

	/**
	 * Checks one DSGM record field by field. Errors after which the layout cannot be followed
	 * return at once; the others are added and checking goes on. Returns the error count.
	 */
	static int eubp_dsgm(	final Misc.PFD_SVCHK svchk, final Misc.Return_pfd_svchk_ds_ncsz result, final byte buffer[], final int dsType,
							final byte optional[], final String verarb_date ) throws Misc.PfdMaxErrorException
	{
		final Misc.Return_pfd_svchk_get_verarbdate ret_verarb_date = Misc.pfd_svchk_get_verarbdate(verarb_date);
		int emptyField = 0;
		int pos = 0;
		int length = buffer.length;

		/* header length? */
		if (length < 231)
			return Misc.pfd_svchk_add_error(svchk, 1652);

		/* header type? */
		if (Misc.pfd_svchk_cmp(buffer, pos, Misc.m_bytearrayDSGM, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 1650);

		// An unknown dsType is recorded, but checking goes on.
		switch (dsType) {
		case 63:
		case 64:
			break;
		default:
			EUBP_ADD_ERROR(svchk, 1651);
			break;
		}

		/* header content */
		pos += 4;
		if (Misc.pfd_svchk_cmp(buffer, pos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
			EUBP_ADD_ERROR(svchk, 1653);
		pos += 5;

		/* bbnr */
		final int bbnr_betrnr = Misc.pfd_svchk_get_bbnr(buffer, pos, 8);
		if (bbnr_betrnr == -1)
			EUBP_ADD_ERROR(svchk, 1654);
		else {
			// From processing date 20180101, a number starting with 'A' goes through the special
			// number check instead of the regular one.
			if (ret_verarb_date.m_iVerarbDate >= 20180101 && buffer[pos] == 'A') {
				if (Misc.pfd_svchk_special_betrnr(bbnr_betrnr, 0) != 0) {
					EUBP_ADD_ERROR(svchk, 1654);
				}
			} else if (Misc.pfd_svchk_betrnr(bbnr_betrnr, 2L, 0) != 0) {
				EUBP_ADD_ERROR(svchk, 1654);
			}
			/* comparison with the optional header */
			if ((dsType == 63 || dsType == 64) && optional != null && Misc.pfd_svchk_cmp(optional, 5, buffer, pos, 15) != 0)
				EUBP_ADD_ERROR(svchk, 1655);
		}
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
			EUBP_ADD_ERROR(svchk, 1654);
		pos += 7;

		/* fkl */
		final int bbnr_fklnr = Misc.pfd_svchk_get_bbnr(buffer, pos, 8);
		if (bbnr_fklnr == -1)
			EUBP_ADD_ERROR(svchk, 1656);
		else if (ret_verarb_date.m_iVerarbDate >= 20180101 && buffer[pos] == 'A') {
			if (Misc.pfd_svchk_special_betrnr(bbnr_fklnr, 0) != 0) {
				EUBP_ADD_ERROR(svchk, 1656);
			}
		} else if (Misc.pfd_svchk_betrnr(bbnr_fklnr, 2L, 0) != 0) {
			EUBP_ADD_ERROR(svchk, 1656);
		}
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
			EUBP_ADD_ERROR(svchk, 1656);
		pos += 7;

		/* qualifikation type */
		if (!Misc.pfd_svchk_is_num(buffer, pos, 2))
			return Misc.pfd_svchk_add_error(svchk, 1658);

		final int qualifikation = Misc.pfd_svchk_get_int(buffer, pos, 2);
		/* qualifikation permitted? based on verarb_date */
		if (qualifikation == 1) {
			if (ret_verarb_date.m_iVerarbDate > 20160630)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		} else if (qualifikation == 2) {
			if (ret_verarb_date.m_iVerarbDate < 20160101)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		} else if (qualifikation == 3) {
			if (ret_verarb_date.m_iVerarbDate < 20200101 || ret_verarb_date.m_iVerarbDate > 20220630)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		} else {
			if (qualifikation != 4)
				return Misc.pfd_svchk_add_error(svchk, 1659);
			if (ret_verarb_date.m_iVerarbDate < 20210701)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		}
		pos += 2;

		/* qualifikation */
		final int qualifikation_layout;
		// The date/time field is 20 digits (8 date, 6 time, 6 more) below 4, and 17 digits (3
		// more) for 4.
		if (qualifikation < 4)
			qualifikation_layout = 20;
		else
			qualifikation_layout = 17;

		if (!Misc.pfd_svchk_is_num(buffer, pos, qualifikation_layout)) {
			EUBP_ADD_ERROR(svchk, 1660);
			pos += qualifikation_layout;
		} else {
			/* date part */
			if (Misc.pfd_svchk_get_date(buffer, pos, 1) == -1)
				EUBP_ADD_ERROR(svchk, 1661);
			pos += 8;
			/* time part */
			if (Misc.pfd_svchk_get_time(buffer, pos) == -1)
				EUBP_ADD_ERROR(svchk, 1662);
			pos += 6;
			if (qualifikation < 4)
				pos += 6;
			else
				pos += 3;
		}

		/* DBFE flag */
		int dbfeFlag = Misc.pfd_svchk_get_int(buffer, pos, 1);
		if (dbfeFlag == -1)
			EUBP_ADD_ERROR(svchk, 1663);
		else if (dbfeFlag > 1) {
			// Setting the flag to -1 keeps the count check below from also reporting 1668 for a
			// flag that is already wrong.
			dbfeFlag = -1;
			EUBP_ADD_ERROR(svchk, 1664);
		}
		pos++;

		/* number of DBFE's */
		int n_dbfe;
		if (!Misc.pfd_svchk_is_num(buffer, pos, 1)) {
			EUBP_ADD_ERROR(svchk, 1666);
			n_dbfe = 0;
		} else {
			// A single digit, so 0 to 9 DBFE blocks.
			n_dbfe = buffer[pos] - '0';
			if (dbfeFlag == 0) {
				if (n_dbfe != 0)
					EUBP_ADD_ERROR(svchk, 1667);
			} else if (n_dbfe == 0 && dbfeFlag != -1) {
				EUBP_ADD_ERROR(svchk, 1668);
			}
		}
		pos++;

		final int bbnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
		if (bbnr == -1 || Misc.pfd_svchk_betrnr(bbnr, 2L, 0) != 0)
			EUBP_ADD_ERROR(svchk, 1670);
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
			EUBP_ADD_ERROR(svchk, 1670);
		pos += 7;

		// This block is skipped unchecked: 20 bytes below qualifikation 4, 100 bytes for 4.
		if (qualifikation < 4)
			pos += 20;
		else
			pos += 100;

		if (Misc.pfd_svchk_is_empty(buffer, pos, 20))
			emptyField = 1;
		pos += 20;
		// 1672 is raised only when both this field and the preceding 20-byte field are blank.
		if (Misc.pfd_svchk_is_empty(buffer, pos, 12) && emptyField == 1)
			EUBP_ADD_ERROR(svchk, 1672);
		pos += 12;
		if (Misc.pfd_svchk_is_empty(buffer, pos, 30))
			EUBP_ADD_ERROR(svchk, 1673);
		pos += 30;
		// This 30-byte field is not checked.
		pos += 30;
		if (Misc.pfd_svchk_is_empty(buffer, pos, 30))
			EUBP_ADD_ERROR(svchk, 1674);
		pos += 30;

		/* birth date */
		if (!Misc.pfd_svchk_is_num(buffer, pos, 8))
			EUBP_ADD_ERROR(svchk, 1675);
		else if (qualifikation < 2 && Misc.pfd_svchk_get_gebdat(buffer, pos, 1) == -1)
			EUBP_ADD_ERROR(svchk, 1676);
		pos += 8;

		/* record count */
		if (!Misc.pfd_svchk_is_num(buffer, pos, 3))
			return Misc.pfd_svchk_add_error(svchk, 1677);

		final int n_records = Misc.pfd_svchk_get_int(buffer, pos, 3);
		if (n_records < 0)
			return Misc.pfd_svchk_add_error(svchk, 1677);

		pos += 3;

		// Header size by qualifikation: 231 bytes below 4, 308 for 4. Example for 4:
		// 4+5+15+15+2+17+1+1+15+100+20+12+30+30+30+8+3 = 308. From here on, length counts the
		// bytes not yet consumed.
		if (qualifikation < 4)
			length -= 231;
		else
			length -= 308;

		// Expected total length: the fixed header, the per-record size and one trailing byte.
		// Example: qualifikation 2 with 3 records gives 231 + 3*59 + 1 = 409.
		if (qualifikation < 2)
			result.m_iDataLength = 231 + n_records * 48 + 1;
		else if (qualifikation < 3)
			result.m_iDataLength = 231 + n_records * 59 + 1;
		else if (qualifikation < 4)
			result.m_iDataLength = 231 + n_records * 57 + 1;
		else
			result.m_iDataLength = 308 + n_records * 57 + 1;

		/* records */
		for (int n_record = 0; n_record < n_records; n_record++)
		{
			// Checks that enough bytes are left before a record is read, so reads stay inside the
			// buffer. Example for qualifikation 3: 8+8+4+15+11+11 = 57.
			if (qualifikation >= 3) {
				if (length < 57)
					return Misc.pfd_svchk_add_error(svchk, 1652);
			} else if (qualifikation >= 2) {
				if (length < 59)
					return Misc.pfd_svchk_add_error(svchk, 1652);
			} else if (length < 58)
				return Misc.pfd_svchk_add_error(svchk, 1652);

			if (!Misc.pfd_svchk_is_num(buffer, pos, 8))
				EUBP_ADD_ERROR(svchk, 1678);
			else if (Misc.pfd_svchk_get_date(buffer, pos, 1) == -1)
				EUBP_ADD_ERROR(svchk, 1679);
			pos += 8;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 8))
				EUBP_ADD_ERROR(svchk, 1680);
			else if (Misc.pfd_svchk_get_date(buffer, pos, 1) == -1)
				EUBP_ADD_ERROR(svchk, 1681);
			pos += 8;

			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1682);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1683);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1684);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1685);
			pos++;

			// Only qualifikation 1 reports a non-numeric number as 1686. The others go straight to
			// the value check, which reports 1687.
			if (qualifikation < 2 && !Misc.pfd_svchk_is_num(buffer, pos, 8))
				EUBP_ADD_ERROR(svchk, 1686);
			else {
				final int record_bbnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
				if (record_bbnr == -1 || Misc.pfd_svchk_betrnr(record_bbnr, 2L, 0) != 0)
					EUBP_ADD_ERROR(svchk, 1687);
			}
			pos += 8;
			if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
				EUBP_ADD_ERROR(svchk, 1687);
			pos += 7;

			// Only qualifikation 2 has this extra flag byte, which is why its record is 59 bytes
			// long.
			if (qualifikation >= 2 && qualifikation < 3) {
				if (	buffer[pos] != ' ' && buffer[pos] != '0'
					&&	buffer[pos] != '1' && buffer[pos] != '2')
						EUBP_ADD_ERROR(svchk, 1688);
				pos++;
			}

			if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
				EUBP_ADD_ERROR(svchk, 1689);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
				EUBP_ADD_ERROR(svchk, 1690);
			pos += 10;

			if (qualifikation >= 3)
				length -= 57;
			else if (qualifikation >= 2)
				length -= 59;
			else
				length -= 58;

			if (qualifikation < 3) {
				if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
					EUBP_ADD_ERROR(svchk, 1691);
				pos++;
				if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
					EUBP_ADD_ERROR(svchk, 1693);
				pos += 10;

				/* number of sub records (only qualifikation < 3) */
				if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
					return Misc.pfd_svchk_add_error(svchk, 1695);
				final int n_records_sub = buffer[pos] - '0';
				if (n_records_sub < 0)
					return Misc.pfd_svchk_add_error(svchk, 1695);
				pos++;

				/* sub records */
				result.m_iDataLength += n_records_sub * 72;
				// Each sub record adds 72 to the expected length, whatever the qualifikation. It reads
				// 80 bytes, which the remaining-length check below needs.
				for (int n_record_sub = 0; n_record_sub < n_records_sub; n_record_sub++)
				{
					if (length < 80)
						return Misc.pfd_svchk_add_error(svchk, 1652);

					final int sub_bbnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
					if (sub_bbnr == -1 || Misc.pfd_svchk_betrnr(sub_bbnr, 2L, 0) != 0)
						EUBP_ADD_ERROR(svchk, 1696);
					pos += 8;
					if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
						EUBP_ADD_ERROR(svchk, 1696);
					pos += 7;

					pos += 20;

					final int bezugsnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
					if (bezugsnr == -1 || Misc.pfd_svchk_betrnr(bezugsnr, 2L, 0) != 0)
						EUBP_ADD_ERROR(svchk, 1697);
					pos += 8;
					if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
						EUBP_ADD_ERROR(svchk, 1697);
					pos += 7;

					pos += 8;

					if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
						EUBP_ADD_ERROR(svchk, 1698);
					pos++;

					// From qualifikation 2 on, this amount must be zero.
					if (qualifikation < 2) {
						if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
							EUBP_ADD_ERROR(svchk, 1699);
					} else if (Misc.pfd_svchk_get_int(buffer, pos, 10) != 0)
						EUBP_ADD_ERROR(svchk, 1700);
					pos += 10;

					if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
						EUBP_ADD_ERROR(svchk, 1701);
					pos++;
					if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
						EUBP_ADD_ERROR(svchk, 1702);
					pos += 10;

					length -= 80;
				} /* for sub records */
			} else {
				if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
					EUBP_ADD_ERROR(svchk, 1692);
				pos++;
				if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
					EUBP_ADD_ERROR(svchk, 1694);
				pos += 10;
			}
		} /* for_records */

		/* consisting of 0..n DBFE's */
		if (dbfeFlag > 0) {
			// Each DBFE block is 76 bytes. A missing DBFE marker stops the check, and a result of
			// 9 from the block check is passed on unchanged.
			for (; n_dbfe > 0; n_dbfe--) {
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, pos, length) == 0)
					return Misc.pfd_svchk_add_error(svchk, 1652);
				if (eubp_dbfe(svchk, buffer, pos, length) == 9)
					return 9;
				pos += 76;
				length -= 76;
				result.m_iDataLength += 76;
			}
		} else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, pos, length) != 0)
			return Misc.pfd_svchk_add_error(svchk, 1652);

		// One byte left must be a blank or 'E'. More than one byte must be blanks, and only when
		// flag bit 2 is set. No byte left is accepted only when flag bit 1 is set.
		if (length > 0) {
			if (length == 1) {
				if (buffer[pos] != ' ' && buffer[pos] != 'E')
					EUBP_ADD_ERROR(svchk, 1703);
				pos++;
			} else {
				if ((svchk.m_iFlags & 2) == 0)
					return Misc.pfd_svchk_add_error(svchk, 1652);
				/* alternative check up to end of buffer: blank space */
				while (length > 0) {
					if (buffer[pos] != ' ')
						return Misc.pfd_svchk_add_error(svchk, 1652);
					length--;
					pos++;
				}
			}
		} else if ((svchk.m_iFlags & 1) == 0)
			return Misc.pfd_svchk_add_error(svchk, 1652);

		return svchk.m_iErrorCount;
	}

	/**
	 * Entry point. A non-null result from the charset call ends the check with error count 1
	 * before anything is parsed. PfdMaxErrorException gives a count of 9, and error text is
	 * written only when the count is not zero.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsum(	final int charset, final int flags, final byte buffer[], int rectype,	final byte optional[], final String verarb_date )
	{
		final Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();

		final Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();
		result.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSUM, 76);
		if (result.m_strarrayDbfe != null) {
			result.m_iErrorCount = 1;
			return result;
		}
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;
		try {
			result.m_iErrorCount = eubp_dsum(svchk, result, buffer, rectype, optional, verarb_date );
		} catch (final Misc.PfdMaxErrorException e) {
			result.m_iErrorCount = 9;
		}

		if (result.m_iErrorCount != 0)
			result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, EubpError.m_strPfdSvchkEubpError, 76);

		return result;
	}

    /**
     * Checks one DSUM record laid out as a fixed header, then "anzahl" repeated entries, then
     * optional DBFE blocks and a trailing byte. Errors passed to EUBP_ADD_ERROR let checking go
     * on, while a return of pfd_svchk_add_error stops it at once. It returns the error count, or 9
     * when a DBFE block check returns 9.
     */
    static int eubp_dsum(final Misc.PFD_SVCHK svchk,
                         final Misc.Return_pfd_svchk_ds_ncsz ds_ncsz,
                         final byte[] bytearrayArg,
                         final int rectype,
                         final byte[] ins,
                         final String verarb) throws Misc.PfdMaxErrorException {

        // The processing date is compared below as a yyyymmdd integer.
        Misc.Return_pfd_svchk_get_verarbdate verarb_date = Misc.pfd_svchk_get_verarbdate(verarb);

        int pos = 0,
                len = bytearrayArg.length;

        // 191 is the longest header, used by layouts 1 to 3. Layout 4 needs only 188, so this one
        // check covers every header read below.
        if(len<191) return Misc.pfd_svchk_add_error(svchk, 1706);

        /* DSUM */
        if(Misc.pfd_svchk_cmp(bytearrayArg, pos, Misc.m_bytearrayDSUM, 0, 4) != 0)
            return Misc.pfd_svchk_add_error(svchk, 1704);

        /* DDSMSTP */
        switch(rectype) {
            case 0x3f:
                break;
            default:
                EUBP_ADD_ERROR(svchk, 1705);
                break;
        }
        // The 4-byte DSUM tag is skipped only after the record type is checked.
        pos += 4;

        /* DDSM_EUBP */
        if(Misc.pfd_svchk_cmp(bytearrayArg, pos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
            EUBP_ADD_ERROR(svchk, 1707);
        pos += 5;

        /* DDUMBNR_ABS */
        /* DDUMBNR */
        {
            // An 8-byte number is followed by a 7-byte reserve that must be blank.
            final int betrnr = Misc.pfd_svchk_get_bbnr(bytearrayArg, pos, 8);
            if (betrnr == -1)
                EUBP_ADD_ERROR(svchk, 1708);
            else {
                // From processing date 20180101, numbers starting with 'A' are checked by the
                // special rule instead of the normal one.
                if (verarb_date.m_iVerarbDate >= 20180101 && bytearrayArg[pos] == 'A') {
                    if (Misc.pfd_svchk_special_betrnr(betrnr, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1708);
                } else {
                    if (Misc.pfd_svchk_betrnr(betrnr, 2, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1708);
                }

                // For record type 0x3f with ins given, 15 bytes of ins from offset 5 must equal
                // the number and its reserve.
                if (rectype == 0x3f) {
                    if (ins != null)
                        if (Misc.pfd_svchk_cmp(ins, 5, bytearrayArg, pos, 15) != 0)
                            EUBP_ADD_ERROR(svchk, 1709);
                }
            }
        }
        pos += 8;

        /* DDUM_RESERVE_VMAG */
        if(!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
            EUBP_ADD_ERROR(svchk, 1708);
        pos += 7;

        /* DDUMBNN_ABS */
        /* DDUMBNN */
        {
            final int betrnr = Misc.pfd_svchk_get_bbnr(bytearrayArg, pos, 8);
            if (betrnr == -1)
                EUBP_ADD_ERROR(svchk, 1710);
            else {
                if (verarb_date.m_iVerarbDate >= 20180101 && bytearrayArg[pos] == 'A') {
                    if (Misc.pfd_svchk_special_betrnr(betrnr, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1710);
                } else {
                    if (Misc.pfd_svchk_betrnr(betrnr, 2L, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1710);
                }
            }
        }
        pos += 8;

        /* DDUM_RESERVE_VMAG */
        if(!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
            EUBP_ADD_ERROR(svchk,  1710);
        pos += 7;

        int absptp;
        /* DDUMABSPTP */
        {
            // A bad layout code ends the check at once, because every later offset and size
            // depends on it.
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 2))
                return Misc.pfd_svchk_add_error(svchk, 1712);
            absptp = Misc.pfd_svchk_get_int(bytearrayArg, pos, 2);
            // Each layout code is valid only in a window of the processing date. Code 1 is valid
            // up to 20160630 and code 2 from 20160101. Code 3 is valid from 20200101 to 20220630
            // and code 4 from 20210701. Any other code is rejected.
            if (absptp == 1) {
                if(verarb_date.m_iVerarbDate > 20160630)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else if(absptp == 2) {
                if(verarb_date.m_iVerarbDate < 20160101)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else if(absptp == 3) {
                if(verarb_date.m_iVerarbDate < 20200101 || verarb_date.m_iVerarbDate > 20220630)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else if(absptp == 4) {
                if(verarb_date.m_iVerarbDate < 20210701)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else
                return Misc.pfd_svchk_add_error(svchk,  1713);
        }
        pos += 2;

        /* DDUMABSDATZEIT */
        /* DDUMABSDATZEIT_MEM */
        {
            // The timestamp is 20 digits for layouts 1 to 3 and 17 for layout 4. This 3-byte
            // difference is why the header is 191 or 188 bytes.
            int zlen;
            if (absptp < 4) zlen = 20;
            else zlen = 17;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, zlen)) {
                EUBP_ADD_ERROR(svchk,  1714);
                // The whole field is skipped on bad input so that later offsets stay aligned.
                pos += zlen;
            } else {
                if (Misc.pfd_svchk_get_date(bytearrayArg, pos, 1) == -1)
                    EUBP_ADD_ERROR(svchk, 1715);
                pos += 8;

                if (Misc.pfd_svchk_get_time(bytearrayArg, pos) == -1)
                    EUBP_ADD_ERROR(svchk,  1716);
                pos += 6;

                // 8 date digits and 6 time digits, then 6 or 3 more, make 20 or 17 in total.
                if (absptp < 4) pos += 6;
                else pos += 3;
            }
        }

        int bszeiger, dbanzahl;
        /* DDUMBEFOK */
        /* DDUM_BEBSTANDFCA_MEM */
        {
            bszeiger = Misc.pfd_svchk_get_int(bytearrayArg, pos, 1);
            if (bszeiger == -1) {
                EUBP_ADD_ERROR(svchk, 1717);
            } else if (bszeiger > 1) {
                // Setting -1 turns off the zero-count check below, and the DBFE loop then takes
                // its no-blocks branch.
                bszeiger = -1;
                EUBP_ADD_ERROR(svchk, 1718);
            }
            pos++;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1)) {
                EUBP_ADD_ERROR(svchk, 1720);
                // A count of zero keeps the DBFE loop from running after a bad digit.
                dbanzahl = 0;
            } else {
                dbanzahl = bytearrayArg[pos] - 0x30;
                if (bszeiger == 0) {
                    if (dbanzahl != 0)
                        EUBP_ADD_ERROR(svchk, 1721);
                } else if ((dbanzahl == 0) && (bszeiger != -1)) {
                    EUBP_ADD_ERROR(svchk,  1720);
                }
            }
            pos++;
        }

        /* DDUMBANR_ABS */
        /* DDUMBANR */
        {
            final int ddumbanr = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
            if ((ddumbanr == -1) || (Misc.pfd_svchk_betrnr(ddumbanr, 2, 0) != 0))
                EUBP_ADD_ERROR(svchk, 1722);
        }
        pos += 8;

        /* DDUMFC_RESERVE */
        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
            EUBP_ADD_ERROR(svchk,  1722);
        pos += 7;

        /* DDUMADRN */
        if (Misc.pfd_svchk_is_empty(bytearrayArg, pos, 12))
            EUBP_ADD_ERROR(svchk,  1723);
        pos += 12;

        /* DDUMADRSTRASSE */
        if(Misc.pfd_svchk_is_empty(bytearrayArg, pos, 30))
            EUBP_ADD_ERROR(svchk,  1724);
        pos += 30;

        /* DDUMPLZORT */
        pos += 30;

        /* DDUMLAND */
        if(Misc.pfd_svchk_is_empty(bytearrayArg, pos, 30))
            EUBP_ADD_ERROR(svchk,  1725);
        pos += 30;

        /* DDUMGEBDATBOS */
        /* DDUMGEBDATBOS_MEM */
        if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
            EUBP_ADD_ERROR(svchk,  1726);
        else if(absptp < 2) {
            if (Misc.pfd_svchk_get_gebdat(bytearrayArg, pos, 1) == -1)
                EUBP_ADD_ERROR(svchk,  1727);
        }
        pos += 8;

        int anzahl;
        /* DDUMEDZANZ */
        /* DDUMPE_ANZ */
        if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 3))
            return Misc.pfd_svchk_add_error(svchk, 1728);
        else {
            anzahl = Misc.pfd_svchk_get_int(bytearrayArg, pos, 3);
            if(anzahl < 0)
                return Misc.pfd_svchk_add_error(svchk,  1728);
            else
                pos += 3;

        }
        // From here on, len counts the bytes left after the header, and each entry and block
        // subtracts its own size. For example, a 300-byte record of layout 2 leaves 109 bytes.
        if(absptp < 4) len -= 191;
        else len -= 188;

        // Expected record size is header plus entries plus one trailing byte. For example, layout
        // 2 with anzahl 3 gives 191 + 104 * 3 + 1 = 504.
        if(absptp < 2)
            ds_ncsz.m_iDataLength = 191 + 102 * anzahl + 1;
        else if(absptp < 3)
            ds_ncsz.m_iDataLength = 191 + 104 * anzahl + 1;
        else if(absptp < 4)
            ds_ncsz.m_iDataLength = 191 + 134 * anzahl + 1;
        else
            ds_ncsz.m_iDataLength = 188 + 134 * anzahl + 1;

        // Remaining length is checked before each entry, because the fields below are read by
        // index.
        for(int i = 0; i < anzahl; i++) {
            if(absptp >= 3) {
                if(len < 134)
                    return Misc.pfd_svchk_add_error(svchk, 1706);
            } else if (absptp >= 2) {
                if(len < 104)
                    return Misc.pfd_svchk_add_error(svchk, 1706);
            } else if (len < 102)
                return Misc.pfd_svchk_add_error(svchk, 1706);

            /* DEUADRSTRASSE */
            pos += 36;

            // Layouts 3 and 4 add 20 bytes here and an 11-byte sign-and-amount field further down.
            if (absptp >= 3) pos += 20;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
                EUBP_ADD_ERROR(svchk, 1729);
            else if (Misc.pfd_svchk_get_date(bytearrayArg, pos, 1) == -1)
                EUBP_ADD_ERROR(svchk, 1730);
            pos += 8;

            /* DEUVERSDATBEG */
            /* DEUFDATUM */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
                EUBP_ADD_ERROR(svchk, 1731);
            else if (Misc.pfd_svchk_get_date(bytearrayArg, pos, 1) == -1)
                EUBP_ADD_ERROR(svchk, 1732);
            pos += 8;

            /* DEUWLBA */
            /* DEUFWLBA */
            if (bytearrayArg[pos] != 0x20 && bytearrayArg[pos] != '-' && bytearrayArg[pos] != '+')
                EUBP_ADD_ERROR(svchk, 1733);
            pos++;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 10))
                EUBP_ADD_ERROR(svchk, 1734);
            pos += 10;

            /* ENGBHZWLBA */
            if (absptp >= 3) {
                if (bytearrayArg[pos] != 0x20 && bytearrayArg[pos] != '-' && bytearrayArg[pos] != '+')
                    EUBP_ADD_ERROR(svchk, 1735);
                pos++;

                if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 10))
                    EUBP_ADD_ERROR(svchk, 1736);
                pos += 10;
            }

            /* EUGQERWRT */
            /* DNTERWRTSATZ */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1737);
            pos++;

            /* EUGQBEWRT */
            /* DNTBEWRTSATZ */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1738);
            pos++;

            /* EUGACERWRT */
            /* DNTACGEBECERWRT */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1739);
            pos++;

            /* EUGACEBEWRT */
            /* DNTBEBSTANDERWRT */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1740);
            pos++;

            /* DNTBEALTABSNR */
            if (absptp < 2)
                if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
                    EUBP_ADD_ERROR(svchk, 1741);
                else {
                    final int x = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                    if ((x == -1) || (Misc.pfd_svchk_betrnr(x, 2, 0) != 0))
                        EUBP_ADD_ERROR(svchk, 1742);
                }
            else {
                final int bb = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                if ((bb == -1) || (Misc.pfd_svchk_betrnr(bb, 2, 0) != 0))
                    EUBP_ADD_ERROR(svchk, 1742);
            }
            pos += 8;

            if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
                EUBP_ADD_ERROR(svchk, 1742);
            pos += 7;

            /* DNTPRICO */
            if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 3))
                EUBP_ADD_ERROR(svchk, 1743);
            else {
                final int persgrp = Misc.pfd_svchk_get_int(bytearrayArg, pos, 3);
                // Zero means no value and is not looked up.
                if(persgrp > 0)
                    if(Misc.pfd_svchk_is_anl2persgrp(persgrp, verarb_date.m_iVerarbDate) != 0)
                        EUBP_ADD_ERROR(svchk, 1743);
            }
            pos += 3;

            /* EUGKENQUALI */
            if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 2))
                EUBP_ADD_ERROR(svchk, 1744);
            else {
                switch(Misc.pfd_svchk_get_int(bytearrayArg, pos, 2)) {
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
                    case 94:
                    case 95:
                    case 99:
                        break;
                    default:
                        EUBP_ADD_ERROR(svchk, 1745);
                }
            }
            pos += 2;

            /* EUGKEART */
            if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 9))
                EUBP_ADD_ERROR(svchk,  1746);
            pos += 9;

            /* EUGKENR */
            switch(bytearrayArg[pos]) {
                case 0x20: /* ' ' */
                case '0':
                case '1':
                case '2':
                case 'J':
                case 'N':
                    // From layout 3 on, only '0', '1' and '2' are accepted here.
                    if (absptp >= 3)
                        if ((bytearrayArg[pos] == 0x20) || (bytearrayArg[pos] == 'N') ||
                                (bytearrayArg[pos] == 'J'))
                            EUBP_ADD_ERROR(svchk, 1748);
                    break;
                default:
                    EUBP_ADD_ERROR(svchk, 1747);
            }
            pos++;

            /* EUGKESTA */
            if ((bytearrayArg[pos] != 0x20) && (bytearrayArg[pos] != '1') && (bytearrayArg[pos] != '2'))
                EUBP_ADD_ERROR(svchk, 1749);
            pos++;

            /* EUGKESUCH */
            if ((bytearrayArg[pos] != 'W') && (bytearrayArg[pos] != 'O'))
                EUBP_ADD_ERROR(svchk, 1750);
            pos++;

            /* EUGKESA */
            if ((bytearrayArg[pos] != 'J') && (bytearrayArg[pos] != 'N'))
                EUBP_ADD_ERROR(svchk,  1751);
            pos++;

            /* EUGLDKZKG */
            if(!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 3)) {
                final int lkz = Misc.pfd_svchk_get_int(bytearrayArg, pos, 3);
                if(lkz > 0)
                    if(Misc.pfd_svchk_ldkz_key(lkz, verarb_date.m_iVerarbDate) == 1)
                        EUBP_ADD_ERROR(svchk, 1752);
            }
            pos += 3;
            // The entry's size is subtracted by layout, matching the length check at the top of
            // the loop.
            if (absptp >= 3) len -= 134;
            else if (absptp >= 2) len -= 104;
            else len -= 102;

            // Only layouts 1 and 2 carry a one-digit count of sub-entries after each entry.
            // Layouts 3 and 4 have none.
            if(absptp < 3) {
                int bkomm;
                if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                    return Misc.pfd_svchk_add_error(svchk, 1753);
                else
                    bkomm = bytearrayArg[pos] - 0x30;
                if(bkomm < 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1753);
                } else {
                    pos++;
                    if (absptp < 2) ds_ncsz.m_iDataLength += 75 * bkomm;
                    else ds_ncsz.m_iDataLength += 76 * bkomm;
                    for (int j = 0; j < bkomm; j++) {
                        if (absptp < 2) {
                            if (len < 75) return Misc.pfd_svchk_add_error(svchk, 1706);
                        } else {
                            if (len < 76) return Misc.pfd_svchk_add_error(svchk, 1706);
                        }

                        /* DEEKOMM */
                        /* EERKOMM */
                        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 3)) {
                            // A filled code is a letter, '0' and a digit. The accepted codes are
                            // A07 to A09, B01 to B06, B09, C01 and C06. An all-blank code is not
                            // checked.
                            if (bytearrayArg[pos + 1] != 0x30) EUBP_ADD_ERROR(svchk, 1754);
                            else {
                                switch (bytearrayArg[pos]) {
                                    case 'A':
                                        if (bytearrayArg[pos + 2] < '7' || bytearrayArg[pos + 2] > '9')
                                            EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                    case 'B':
                                        if ((bytearrayArg[pos + 2] < '1' || bytearrayArg[pos + 2] > '6') &&
                                                bytearrayArg[pos + 2] != '9')
                                            EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                    case 'C':
                                        if (bytearrayArg[pos + 2] != '1' && bytearrayArg[pos + 2] != '6')
                                            EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                    default:
                                        EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                }
                            }
                        }
                        pos += 3;

                        /* EERBARTDEB */
                        /* EERACEBEWRT */
                        final int bt = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                        if ((bt == -1) || (Misc.pfd_svchk_betrnr(bt, 2, 0) != 0))
                            EUBP_ADD_ERROR(svchk, 1755);
                        pos += 8;

                        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
                            EUBP_ADD_ERROR(svchk, 1755);
                        pos += 7;

                        /* EEREKARTEB */
                        pos += 20;

                        /* EERBARTEB */
                        /* EERGCEBEWRT */
                        final int bz = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                        if ((bz == -1) || (Misc.pfd_svchk_betrnr(bz, 2, 0) != 0))
                            EUBP_ADD_ERROR(svchk, 1756);
                        pos += 8;

                        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
                            EUBP_ADD_ERROR(svchk, 1756);
                        pos += 7;

                        /* EERERKERWRT */
                        pos += 8;

                        /* EERBEEBERKA */
                        /* EERMANDANTDEB */
                        if ((bytearrayArg[pos] != 0x20) && (bytearrayArg[pos] != '+') &&
                                (bytearrayArg[pos] != '-'))
                            EUBP_ADD_ERROR(svchk, 1757);
                        pos++;

                        /* EUMANRKTSALDO */
                        if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 10))
                            EUBP_ADD_ERROR(svchk, 1758);
                        pos += 10;

                        /* EEWKERWRT */
                        if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 4))
                            EUBP_ADD_ERROR(svchk, 1759);
                        pos += 4;

                        if (absptp < 2)
                            len -= 75;
                        else
                            len -= 76;
                    }
                }
            }
        }
        // Exactly dbanzahl blocks of 76 bytes must follow, each starting with the DBFE marker. A
        // missing marker stops the check.
        if(bszeiger > 0) {
            while(dbanzahl > 0) {
                if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayArg, pos, len) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1706);
                }

                // A result of 9 from the block check ends the whole record.
                if(eubp_dbfe(svchk, bytearrayArg, pos, len) == 9)
                    return 9;
                pos += 76;
                len -= 76;
                ds_ncsz.m_iDataLength += 76;
                dbanzahl--;
            }
        } else {
            // When no blocks are announced, a DBFE marker at this position is an error.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayArg, pos, len) != 0) {
                /* keine Bestaende geliefert */
                return Misc.pfd_svchk_add_error(svchk, 1706);
            }
        }
        // After all parts, one byte may remain, and it must be a blank or 'E'. More bytes are
        // accepted only with flag bit 2 set and only if all of them are blanks.
        if(len > 0) {
            if(len == 1) {
                if((bytearrayArg[pos] != 0x20) && (bytearrayArg[pos] != 'E'))
                    EUBP_ADD_ERROR(svchk, 1760);
                pos++;
            } else {
                if((svchk.m_iFlags & 2) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1706);
                } else {
                    /* trailing bytes are accepted only when all are blanks */
                    while(len > 0) {
                        if(bytearrayArg[pos] != 0x20) {
                            return Misc.pfd_svchk_add_error(svchk, 1706);
                        }
                        len--;
                        pos++;
                    }
                }
            }
        } else {
            // No byte left, or a record that ended before the announced entries or blocks did,
            // passes only with flag bit 1 set.
            if ((svchk.m_iFlags & 1) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1706);
            }
        }
        return svchk.m_iErrorCount;
    }

    /**
     * This is the public entry point. It returns the count and the size, and builds error text
     * only when the count is not zero.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsbn(final int oscharset,
                                                               final int flags,
                                                               final byte[] bytearrayArg,
                                                               final int rectype,
                                                               final byte[] ins,
                                                               final String verarb) {
        Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
        ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(oscharset, Misc.m_bytearrayDSBN, 76);
        // A non-null result from the charset setup is treated as one error and returned as it is.
        if (ds_ncsz.m_strarrayDbfe != null) {
            ds_ncsz.m_iErrorCount = 1;
            return ds_ncsz;
        }

        svchk.m_iCharset = oscharset;
        // Bits 1 and 2 of this value decide how trailing bytes are handled.
        svchk.m_iFlags = flags;

        try {
            ds_ncsz.m_iErrorCount = eubp_dsbn(svchk, ds_ncsz, bytearrayArg,rectype,ins, verarb);
        } catch (Misc.PfdMaxErrorException e) {
            // Reaching the error limit is reported as 9, the same value that aborts on a failed
            // block.
            ds_ncsz.m_iErrorCount = 9;
        }

        if (ds_ncsz.m_iErrorCount != 0) {
            ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk,
                    EubpError.m_strPfdSvchkEubpError, 76);
        }
        return ds_ncsz;
    }

    /**
     * Checks one DSBN record of an EUBP message in b for record type iTyp, which should be 61 to
     * 64. Structural errors return the result of pfd_svchk_add_error at once. Other findings are
     * recorded through EUBP_ADD_ERROR and the walk goes on, so p must advance the same way whether
     * a field is valid or not. When the walk finishes, the method returns trp.m_iErrorCount and
     * leaves the consumed byte count in retval_rdscz.m_iDataLength.
     */
    static int eubp_dsbn(Misc.PFD_SVCHK trp, Misc.Return_pfd_svchk_ds_ncsz retval_rdscz, byte[] b, int iTyp, byte[] a, String verarbdate) throws Misc.PfdMaxErrorException
    {
        int          j, k, p = 0, l;
        int          dbsc, dbrb, dbs2;
        int          ztypsatz = 0, version = 0, anz_dbfe = 0, ret;
        int          delta = 0, ref = 0;
        int          von = 0, bis;
        int          iLength = b.length;

        Misc.Return_pfd_svchk_get_verarbdate retval_verarbdate;

        // The processing date decides which versions and which date-dependent rules apply.
        retval_verarbdate = Misc.pfd_svchk_get_verarbdate(verarbdate);

        // The version at offset 39 (4+5+8+7+8+7 bytes before it) is read before it is validated,
        // only to choose the minimum header length. Any value below 5, including a negative one,
        // needs 102 bytes; otherwise 179 are needed.
        if (Misc.pfd_svchk_get_int(b, p+39, 2) < 5) {
            if (iLength < 102) {
                return Misc.pfd_svchk_add_error(trp, 289);
            }
        }
        else {
            if (iLength < 179) {
                return Misc.pfd_svchk_add_error(trp, 289);
            }
        }

        // ---- Satzart
        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearrayDSBN, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(trp, 287);
        }

        // Any other record type is recorded as an error, but the layout is still checked.
        switch (iTyp) {
        case 61:
        case 62:
        case 63:
        case 64:
            break;
        default:
            EUBP_ADD_ERROR(trp, 288);
            break;
        }
        p += 4;

        // ---- EUBP_
        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearrayEUBP_, 0, 5) != 0)
            EUBP_ADD_ERROR(trp, 290);
        p += 5;

        // ---- Betriebsnummer
        l = Misc.pfd_svchk_get_bbnr(b, p, 8);
        switch (l) {
        case -1:
            EUBP_ADD_ERROR(trp, 291);
            break;
        default:
            // From processing date 20180101, a number whose first byte is 'A' (0x41) is checked by
            // pfd_svchk_special_betrnr instead of pfd_svchk_betrnr. Both failures give the same
            // error.
            if ((retval_verarbdate.m_iVerarbDate>=20180101) && (b[p]==0x41)) {
                ret = Misc.pfd_svchk_special_betrnr(l, 0);
                if (ret != 0) {
                    EUBP_ADD_ERROR(trp, 291);
                }
            }
            else {
                if (Misc.pfd_svchk_betrnr(l, 2, 0) != 0) {
                    EUBP_ADD_ERROR(trp, 291);
                }
            }
            // ---- bei 61 und 62 muss die Betriebsnummer mit der des Bezugssatzes uebereinstimmen
            if (iTyp==61 || iTyp==62) {
                if (a != null) {
                    // The 15 compared bytes cover this number and the 7-byte reserve after it,
                    // taken from offset 5 of the reference record a. When a is null, the
                    // comparison is skipped.
                    if (Misc.pfd_svchk_cmp(a, 5, b, p, 15) != 0) {
                        EUBP_ADD_ERROR(trp, 292);
                    }
                }
            }
            break;
        }
        p += 8;

        // ---- Reserve
        if (!Misc.pfd_svchk_is_empty(b, p, 7))
            EUBP_ADD_ERROR(trp, 291);
        p += 7;

        // ---- eingebettete Betriebsnummer
        l = Misc.pfd_svchk_get_bbnr(b, p, 8);
        switch (l) {
        case -1:
            EUBP_ADD_ERROR(trp, 293);
            break;
        default:
            if ((retval_verarbdate.m_iVerarbDate>=20180101) && (b[p]==0x41)) {
                ret = Misc.pfd_svchk_special_betrnr(l, 0);
                if (ret != 0) {
                    EUBP_ADD_ERROR(trp, 293);
                }
            }
            else {
                if (Misc.pfd_svchk_betrnr(l, 2, 0) != 0) {
                    EUBP_ADD_ERROR(trp, 293);
                }
            }
            // ----
            if ((iTyp==61 || iTyp==62) && l != 66667777) {
                EUBP_ADD_ERROR(trp, 294);
            }
            break;
        }
        p += 8;

        // ---- Reserve
        if (!Misc.pfd_svchk_is_empty(b, p, 7))
            EUBP_ADD_ERROR(trp, 293);
        p += 7;

        // ---- Version
        if (!Misc.pfd_svchk_is_num(b, p, 2))
            return Misc.pfd_svchk_add_error(trp, 295);
        // The version windows against the processing date overlap, so two versions are accepted
        // during a transition: 3 up to 20160630, 4 from 20160101 to 20220630, and 5 from 20210701.
        // An unknown or out-of-window version ends the check, because every later offset depends
        // on it.
        version = Misc.pfd_svchk_get_int(b, p, 2);
        switch (version) {
        case 3:
            if (retval_verarbdate.m_iVerarbDate > 20160630) {
                return Misc.pfd_svchk_add_error(trp, 296);
            }
            break;
        case 4:
            if ((retval_verarbdate.m_iVerarbDate < 20160101) || (retval_verarbdate.m_iVerarbDate > 20220630)) {
                return Misc.pfd_svchk_add_error(trp, 296);
            }
            break;
        case 5:
            if (retval_verarbdate.m_iVerarbDate < 20210701) {
                return Misc.pfd_svchk_add_error(trp, 296);
            }
            break;
        default:
            return Misc.pfd_svchk_add_error(trp, 296);
        }
        p += 2;
        // The timestamp has an 8-byte date and a 6-byte time, then 6 more bytes before version 5
        // (20 in all) or 3 more in version 5 (17 in all).
        if (version < 5) {
            delta = 20;
        }
        else {
            delta = 17;
        }
        // Both branches move p by the whole timestamp width, so later offsets stay aligned even
        // when the date and time checks are skipped.
        if (!Misc.pfd_svchk_is_num(b, p, delta)) {
            EUBP_ADD_ERROR(trp, 297);
            p += delta;
        }
        else {

            // ---- Jahr / Monat / Tag
            if (Misc.pfd_svchk_get_date(b, p, 1) == -1)
                EUBP_ADD_ERROR(trp, 298);
            p += 8;

            // ---- Uhrzeit / Rest
            if (Misc.pfd_svchk_get_time(b, p) == -1)
                EUBP_ADD_ERROR(trp, 299);
            p += 6;
            if (version < 5) {
                p += 6;
            }
            else {
                p += 3;
            }
        }

        // ---- Zeitpunkttyp
        ztypsatz = Misc.pfd_svchk_get_int(b, p, 1);
        // ztypsatz becomes -1 when it is unreadable or above 1. A value of -1 disables the count
        // checks below, and because the DBFE loop needs a value above 0, no DBFE block is
        // expected.
        if (ztypsatz == -1) {
            EUBP_ADD_ERROR(trp, 300);
        }
        else if (ztypsatz > 1) {
            ztypsatz = -1;
            EUBP_ADD_ERROR(trp, 301);
        }
        else {
            if (iTyp==61 || iTyp==62) {
                if (ztypsatz != 0) {
                    EUBP_ADD_ERROR(trp, 302);
                }
            }
        }
        p++;

        // ---- Anzahl der DBFE-Bloecke
        if (!Misc.pfd_svchk_is_num(b, p, 1)) {
            EUBP_ADD_ERROR(trp, 303);
            anz_dbfe = 0;
        }
        else {
            // The DBFE count must be 0 when ztypsatz is 0 and nonzero when it is 1. An unreadable
            // count is taken as 0.
            anz_dbfe = b[p]-'0';
            if (ztypsatz == 0 && anz_dbfe != 0)
                EUBP_ADD_ERROR(trp, 304);
            else if (ztypsatz != 0 && anz_dbfe == 0 && ztypsatz != -1)
                EUBP_ADD_ERROR(trp, 305);
        }
        p++;

        // ---- Pflichtfeld, darf nicht leer sein
        if (version < 5) {
            delta = 20;
        }
        else {
            delta = 100;
        }
        if (Misc.pfd_svchk_is_empty(b, p, delta))
            EUBP_ADD_ERROR(trp, 307);
        p += delta;

        // ---- Betriebsnummer
        ref = Misc.pfd_svchk_get_int(b, p, 8);
        if (ref == -1 || Misc.pfd_svchk_betrnr(ref, 2, 0) != 0)
            EUBP_ADD_ERROR(trp, 308);
        p += 8;

        if (!Misc.pfd_svchk_is_empty(b, p, 7))
            EUBP_ADD_ERROR(trp, 308);
        p += 7;

        // ---- Anzahl der Eintraege
        if (!Misc.pfd_svchk_is_num(b, p, 4))
            return Misc.pfd_svchk_add_error(trp, 309);
        // At least one entry is required, and this count drives the entry loop.
        k = Misc.pfd_svchk_get_int(b, p, 4);
        if (k <= 0)
            return Misc.pfd_svchk_add_error(trp, 310);
        p += 4;

        // ---- Laenge des Kopfteils
        if (version < 5) {
            iLength -= 102;
            retval_rdscz.m_iDataLength = 102;
        }
        else {
            iLength -= 179;
            retval_rdscz.m_iDataLength = 179;
        }

        // ---- Eintraege
        for (j = 0; j < k; j++) {
            // Each entry's fixed part must still fit in b before any b[p] read. This minimum
            // equals the entry size held in delta further down.
            if (version < 4) {
                if (iLength < 580)
                    return Misc.pfd_svchk_add_error(trp, 289);
            }
            else {
                if (version < 5) {
                    if (iLength < 603)
                        return Misc.pfd_svchk_add_error(trp, 289);
                }
                else {
                    if (iLength < 387)
                        return Misc.pfd_svchk_add_error(trp, 289);
                }
            }

            // Before version 5 an entry starts with one blank byte and 20 unchecked bytes. All
            // versions then skip 20 more unchecked bytes.
            if (version < 5) {
                if (b[p]!=' ')
                    EUBP_ADD_ERROR(trp, 311);
                p++;
                p += 20;
            }
            p += 20;

            if ((b[p]!='0') && (b[p]!='1'))
                EUBP_ADD_ERROR(trp, 312);
            p++;
            // Before version 5 two bytes must both be '0'. Version 5 has a single byte here,
            // either '0' or '1'.
            if (version < 5) {
                if (b[p]!='0')
                    EUBP_ADD_ERROR(trp, 313);
                p++;
                if (b[p]!='0')
                    EUBP_ADD_ERROR(trp, 314);
                p++;
            }
            else {
                if ((b[p]!='0') && (b[p]!='1'))
                    EUBP_ADD_ERROR(trp, 313);
                p++;
            }

            // ---- Zeitraum von
            if (!Misc.pfd_svchk_is_num(b, p, 8)) {
                EUBP_ADD_ERROR(trp, 315);
                von = -1;
            } else {
                von = Misc.pfd_svchk_get_date(b, p, 1);
                if (von == -1)
                    EUBP_ADD_ERROR(trp, 316);
            }
            p += 8;

            // ---- Zeitraum bis
            if (!Misc.pfd_svchk_is_num(b, p, 8)) {
                EUBP_ADD_ERROR(trp, 317);
                bis = -1;
            }
            else {
                bis = Misc.pfd_svchk_get_date(b, p, 1);
                if (bis == -1)
                    EUBP_ADD_ERROR(trp, 320);
                else {
                    // The order of the two dates is checked only when both parsed.
                    if (von != -1 && bis < von)
                        EUBP_ADD_ERROR(trp, 319);
                }
            }
            p += 8;

            // ---- Betraege: je Vorzeichen und 11 Ziffern
            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 321);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 322);
            p += 11;
            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 323);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 324);
            else {

                // From a start date of 20090101 this amount must equal m_bytearray00000000000.
                if ((von >= 20090101) &&
                    Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 324);
            }
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 326);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 327);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 328);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 329);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 330);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 331);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 332);
            p++;
            if (version < 4) {
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 333);
            }
            else {
                // In versions 4 and 5 this amount must be zero for start dates before 20150101.
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 334);
                else {
                    if ((von < 20150101) &&
                        Misc.pfd_svchk_get_int(b, p, 11) != 0)
                        EUBP_ADD_ERROR(trp, 335);
                }
            }
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 336);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 337);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 338);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 339);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 340);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 341);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 342);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 343);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 344);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 345);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 346);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 347);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 348);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 349);
            else {
                // From an end date of 20030401 this amount must equal m_bytearray00000000000. The
                // listed Betriebsnummern are exempt, and so are numbers accepted by
                // pfd_svchk_is_evpt_testbnr when flag bit 4 is set. The rule needs both bis and ref
                // to be readable.
                if ((bis != -1) && (ref != -1) && (bis >= 20030401)) {
                    switch (ref) {
                    case 98000001:
                    case 98000006:
                    case 98094032:
                    case 98094037:
                    case 99086875:
                        // ---- ausgenommene Betriebsnummern
                        break;
                    default:
                        if ((trp.m_iFlags & 4)!=0 && Misc.pfd_svchk_is_evpt_testbnr(ref))
                            break;
                        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                            EUBP_ADD_ERROR(trp, 350);
                        break;
                    }
                }
            }
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 351);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 352);
            else {
                // This uses the same exemptions and end-date limit as the amount before it.
                if (bis != -1 && ref != -1 && bis >= 20030401) {
                    switch (ref) {
                    case 98000001:
                    case 98000006:
                    case 98094032:
                    case 98094037:
                    case 99086875:
                        // ---- ausgenommene Betriebsnummern
                        break;
                    default:
                        if ((trp.m_iFlags & 4)!=0 && Misc.pfd_svchk_is_evpt_testbnr(ref))
                            break;
                        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                            EUBP_ADD_ERROR(trp, 354);
                    }
                }
            }
            p += 11;

            // Versions before 5 carry one more amount here, and it must match
            // m_bytearray00000000000.
            if (version < 5) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 355);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 356);
                p += 11;
            }

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 357);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 358);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 359);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 360);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 361);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 362);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 363);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 364);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 365);
            p++;
            // Version 3 requires this amount to match m_bytearray00000000000. Later versions only
            // require it to be zero before a start date of 20150101.
            if (version < 4) {
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 366);
            }
            else {
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 367);
                else {
                    if ((von < 20150101) &&
                        Misc.pfd_svchk_get_int(b, p, 11) != 0)
                        EUBP_ADD_ERROR(trp, 368);
                }
            }
            p += 11;

            // Versions 4 and 5 carry two extra amounts here.
            if (version >= 4) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 406);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 407);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 408);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 409);
                p += 11;
            }

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 369);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 370);
            p += 11;

            // Three trailing amounts follow. They must be numeric in version 3 and must match
            // m_bytearray00000000000 in version 4. Version 5 has 32 unchecked bytes in their
            // place.
            if (version < 4) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 372);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 372);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 374);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 375);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 377);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 378);
                p += 11;
            }
            else if (version < 5) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 371);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 373);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 374);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 376);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 377);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 379);
                p += 11;
            }
            else {
                p += 32;
            }

            // The address block exists only before version 5. It holds 30 required bytes, two
            // unchecked 30-byte fields, a 3-byte country code, a 10-byte postcode, 25 required
            // bytes and 15+15+20 unchecked bytes, 178 bytes in all.
            if (version < 5) {
                if (Misc.pfd_svchk_is_empty(b, p, 30))
                    EUBP_ADD_ERROR(trp, 380);
                p += 30;

                p += 30;

                p += 30;

                // ---- Laenderkennzeichen und Postleitzahl
                delta = 3;
                {
                    int typ;

                    byte[] ldkz = Misc.pfd_svchk_cpy(b, p, 3, 3);
                    // The postcode is checked against the country code and the length returned
                    // with it. Its four failure codes map to errors 381 to 384.
                    Misc.Return_pfd_svchk_ldkz pfd_svchk_ldkz_retval = Misc.pfd_svchk_ldkz(ldkz, 0, delta, retval_verarbdate.m_iVerarbDate);
                    typ = pfd_svchk_ldkz_retval.m_iReturn;

                    switch (typ) {
                    default:
                        p += delta;
                        switch (Misc.pfd_svchk_plz(b, p, 10, ldkz, 0, pfd_svchk_ldkz_retval.m_iLength,
                                                   trp.m_iCharset, retval_verarbdate.m_iVerarbDate)) {
                        case -1:
                            EUBP_ADD_ERROR(trp, 381);
                            break;
                        case -2:
                            EUBP_ADD_ERROR(trp, 382);
                            break;
                        case -3:
                            EUBP_ADD_ERROR(trp, 383);
                            break;
                        case -4:
                            EUBP_ADD_ERROR(trp, 384);
                            break;
                        }
                        break;
                    }
                }
                delta = 10;
                p += delta;

                if (Misc.pfd_svchk_is_empty(b, p, 25))
                    EUBP_ADD_ERROR(trp, 385);
                p += 25;

                p += 15;
                p += 15;
                p += 20;
            }

            // Version 3 allows blank, 'S', 'E' or 'X' here. Later versions allow only blank or
            // 'S'.
            if (version < 4) {
                if (b[p]!=' ' && b[p]!='S' && b[p]!='E' && b[p]!='X')
                    EUBP_ADD_ERROR(trp, 386);
            }
            else {
                if (b[p]!=' ' && b[p]!='S')
                    EUBP_ADD_ERROR(trp, 387);
            }
            p++;

            if (!Misc.pfd_svchk_is_num(b, p, 4))
                EUBP_ADD_ERROR(trp, 388);
            p += 4;

            if (!Misc.pfd_svchk_is_num(b, p, 4))
                EUBP_ADD_ERROR(trp, 389);
            else {

                // From a start date of 20090101 this field must match m_bytearray0000.
                if ((von != -1) &&
                    (von >= 20090101) &&
                    (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray0000, 0, 4) != 0))
                    EUBP_ADD_ERROR(trp, 390);
            }
            p += 4;

            if (!Misc.pfd_svchk_is_num(b, p, 4))
                EUBP_ADD_ERROR(trp, 391);
            p += 4;

            if (b[p]!='O' &&
                b[p]!='W')
                EUBP_ADD_ERROR(trp, 392);
            p++;
            if (b[p]!='1' &&
                b[p]!='0')
                EUBP_ADD_ERROR(trp, 393);
            p++;

            if (!Misc.pfd_svchk_is_num(b, p, 3))
                EUBP_ADD_ERROR(trp, 394);
            p += 3;

            if (b[p]!='E')
                EUBP_ADD_ERROR(trp, 395);
            p++;

            if (b[p]!=' ' &&
                b[p]!='+' &&
                b[p]!='-')
                EUBP_ADD_ERROR(trp, 396);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 397);
            else {

                // This uses the same exemptions as the earlier amounts, but the zero rule applies
                // only from an end date of 20040101.
                if ((bis != -1) && (ref != -1)) {
                    switch (ref) {
                    case 98000001:
                    case 98000006:
                    case 98094032:
                    case 98094037:
                    case 99086875:
                        // ---- ausgenommene Betriebsnummern
                        break;
                    default:
                        if ((trp.m_iFlags & 4)!=0 && Misc.pfd_svchk_is_evpt_testbnr(ref))
                            break;
                        if ((bis >= 20040101) &&
                            (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0))
                            EUBP_ADD_ERROR(trp, 398);
                        break;
                    }
                }
            }
            // This skips the 11 digits just checked plus 20 unchecked bytes.
            p += 11+20;

            // ---- Kennzeichen der folgenden Datenbausteine (J/N)
            if (b[p] == 'N')
                dbsc = 0;
            else if (b[p] == 'J')
                dbsc = 1;
            else {
                dbsc = 0;
                EUBP_ADD_ERROR(trp, 399);
            }
            p++;
            if (b[p] == 'N')
                dbrb = 0;
            else if (b[p] == 'J')
                dbrb = 1;
            else {
                dbrb = 0;
                EUBP_ADD_ERROR(trp, 401);
            }
            p++;

            dbs2 = 0;
            // Only version 3 carries the DBS2 flag. In later versions dbs2 stays 0 and no DBS2
            // block is read.
            if (version < 4) {
                if (b[p] == 'N')
                    dbs2 = 0;
                else if (b[p] == 'J')
                    dbs2 = 1;
                else
                    EUBP_ADD_ERROR(trp, 403);
                delta = 580;
                p++;
            }
            else if (version < 5)
                delta = 580+23;
            else
                delta = 387;
            // delta is the fixed entry size already walked by p: 580 for version 3 (including its
            // DBS2 flag), 603 for version 4 and 387 for version 5. The 4- or 5-byte reserve that
            // follows is counted separately.
            iLength -= delta;
            if (version < 4) {
                byte[] xy;
                // When fewer than 4 bytes remain, the reserve test reads from a copy made by
                // pfd_svchk_cpy rather than directly from b.
                if (iLength < 4)
                    xy = Misc.pfd_svchk_cpy(b, p, iLength, 4);
                else
                    xy = null;

                if (!Misc.pfd_svchk_is_empty(xy!=null?xy:b, xy!=null?0:p, 4))
                    EUBP_ADD_ERROR(trp, 405);
                p += 4;
                iLength -= 4;
                retval_rdscz.m_iDataLength += delta+4;
            }
            else if (version < 5) {
                byte[] xy;
                if (iLength < 5)
                    xy = Misc.pfd_svchk_cpy(b, p, iLength, 5);
                else
                    xy = null;
                if (!Misc.pfd_svchk_is_empty(xy!=null?xy:b, xy!=null?0:p, 5))
                    EUBP_ADD_ERROR(trp, 405);
                p += 5;
                iLength -= 5;
                retval_rdscz.m_iDataLength += delta+5;
            }
            else {
                retval_rdscz.m_iDataLength += delta;
            }
            // Blocks follow in the order DBSC, DBRB, DBS2, each present only when its J/N flag is
            // 'J', and each must start with its tag. A sub-check result of 9 is passed straight
            // back. DBSC and DBRB each take 76+72+72 = 220 bytes in version 3, 256 in version 4
            // and 244 in version 5.
            if (dbsc == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSC, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 400);
                if (eubp_dbsc(trp, b, p, iLength, version) == 9)
                    return 9;
                if (version < 4) {
                    p += 76 + 72 + 72;
                    iLength -= 76 + 72 + 72;
                    retval_rdscz.m_iDataLength += 76 + 72 + 72;
                }
                else if (version < 5) {
                    p += 76 + 72 + 108;
                    iLength -= 76 + 72 + 108;
                    retval_rdscz.m_iDataLength += 76 + 72 + 108;
                }
                else {
                    p += 76 + 72 + 96;
                    iLength -= 76 + 72 + 96;
                    retval_rdscz.m_iDataLength += 76 + 72 + 96;
                }
            }
            if (dbrb == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBRB, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 402);
                if (eubp_dbrb(trp, b, p, iLength, version) == 9)
                    return 9;
                if (version < 4) {
                    p += 76 + 72 + 72;
                    iLength -= 76 + 72 + 72;
                    retval_rdscz.m_iDataLength += 76 + 72 + 72;
                }
                else if (version < 5) {
                    p += 76 + 72 + 108;
                    iLength -= 76 + 72 + 108;
                    retval_rdscz.m_iDataLength += 76 + 72 + 108;
                }
                else {
                    p += 76 + 72 + 96;
                    iLength -= 76 + 72 + 96;
                    retval_rdscz.m_iDataLength += 76 + 72 + 96;
                }
            }
            if (dbs2 == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS2, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 404);
                if (eubp_dbs2(trp, b, p, iLength) == 9)
                    return 9;
                p += 76;
                iLength -= 76;
                retval_rdscz.m_iDataLength += 76;
            }
        }

        // ---- Datenbereich fachliche Empfaenger (DBFE)
        if (ztypsatz > 0) {
            for (j = 0; j < anz_dbfe; j++) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 289);
                if (eubp_dbfe(trp, b, p, iLength) == 9)
                    return 9;
                p += 76;
                iLength -= 76;
                retval_rdscz.m_iDataLength += 76;
            }
        }
        else {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, b, p, iLength) != 0) {
                return Misc.pfd_svchk_add_error(trp, 289);
            }
        }

        // ---- Rest bzw. Dateiendekennzeichen
        if (iLength > 0) {
            if (iLength == 1) {
                // ---- Dateiendekennzeichen
                if (b[p]!=' ' && b[p]!='E')
                    EUBP_ADD_ERROR(trp, 410);
                p++;
            }
            else {
                if ((trp.m_iFlags & 2)==0)
                    return Misc.pfd_svchk_add_error(trp, 289);
                else {
                    while (iLength > 0) {
                        if (b[p]!=' ')
                            return Misc.pfd_svchk_add_error(trp, 289);
                        iLength--;
                        p++;
                    }
                }
            }
        }
        else {
            if ((trp.m_iFlags & 1)==0)
                return Misc.pfd_svchk_add_error(trp, 289);
        }

        return trp.m_iErrorCount;
    }

    /**
     * Checks one DBSC record of len bytes starting at buf_ind. After a 4-byte tag, every field is
     * 12 bytes: one sign byte (space, '+' or '-') and 11 value bytes. The layout depends on ver:
     * below 4 it ends at 220, at 4 it ends at 256, and from 5 on it ends at 244. A bad length or
     * tag returns at once with the result of pfd_svchk_add_error. Any other bad field is recorded
     * and checking goes on, so the result is svchk.m_iErrorCount.
     */
    static int eubp_dbsc(Misc.PFD_SVCHK svchk, byte[] buf, int buf_ind, int len, int ver) throws Misc.PfdMaxErrorException {
        // Substitutes for sign byte / value bytes reaching past the end of a short record
        byte[] signBuf, valueBuf;

        // Each full minimum is the end offset of that version's last field. With flag bit 1,
        // shorter records are taken down to a lower bound. For ver below 4 that bound is 184 = 4 +
        // 15 * 12, the end of the last field read straight from buf.
        if (ver < 4) {
            if (len < 220) {
                // Shorter records are only accepted with flag 1
                if ((svchk.m_iFlags & 1) != 0) {
                    if (len < 184) {
                        return Misc.pfd_svchk_add_error(svchk, 455);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svchk, 455);
                }
            }
        } else if (ver < 5) {
            if (len < 256) {
                // Shorter records are only accepted with flag 1
                if ((svchk.m_iFlags & 1) != 0) {
                    if (len < 220) {
                        return Misc.pfd_svchk_add_error(svchk, 455);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svchk, 455);
                }
            }
        } else {
            if (len < 244) {
                // Shorter records are only accepted with flag 1
                if ((svchk.m_iFlags & 1) != 0) {
                    if (len < 4) {
                        return Misc.pfd_svchk_add_error(svchk, 455);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svchk, 455);
                }
                buf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 244);
                buf_ind = 0;
            }
        }
        // A wrong tag stops the check here, because no later offset would mean anything.
        if (Misc.pfd_svchk_cmp(buf, buf_ind, Misc.m_bytearrayDBSC, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 411);
        }
        buf_ind += 4;

        // Fields 1 to 14 sit at fixed offsets 4 to 171. Each value may be numeric or blank.
        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 412);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 413);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 414);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 415);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 416);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 417);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 418);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 419);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 420);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 421);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 422);
        }
        buf_ind++;

        // The sixth value, at offset 65, is stricter than the others. Below ver 4 it must equal
        // m_bytearray00000000000. From ver 4 on it must be numeric, and blanks are not allowed.
        if (ver < 4) {
            if (Misc.pfd_svchk_cmp(buf, buf_ind, Misc.m_bytearray00000000000, 0, 11) != 0) {
                EUBP_ADD_ERROR(svchk, 423);
            }
        } else {
            if (!Misc.pfd_svchk_is_num(buf, buf_ind, 11)) {
                EUBP_ADD_ERROR(svchk, 424);
            }
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 425);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 426);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 427);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 428);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 429);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 430);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 431);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 432);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 433);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 434);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 435);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 436);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 437);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 438);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 439);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 440);
        }
        buf_ind += 11;

        // The 15th field, at offset 172, exists only before ver 5. From ver 5 on, the field
        // checked with 445/446 takes offset 172 instead.
        if (ver < 5) {
            if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                    && (buf[buf_ind] != '-')) {
                EUBP_ADD_ERROR(svchk, 441);
            }
            buf_ind++;

            if (Misc.pfd_svchk_cmp(buf, buf_ind, Misc.m_bytearray00000000000, 0, 11) != 0) {
                EUBP_ADD_ERROR(svchk, 442);
            }
            buf_ind += 11;
            // buf_ind now points 184 bytes into the record, so len becomes the count of bytes left
            // from here. A short record accepted with flag 1 can leave 0 here.
            len = len - 184;

            // When the record ends before this sign byte, the sign is checked against a one-byte
            // substitute from pfd_svchk_cpy rather than a byte past the record.
            if (len < 1) {
                signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
            } else {
                signBuf = null;
            }
            if (ver < 4) {
                if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                        && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                        && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
                    EUBP_ADD_ERROR(svchk, 443);
                }
                buf_ind++;
                len--;

                // When fewer than 11 bytes remain, the value is checked on an 11-byte buffer built
                // by pfd_svchk_cpy from the remaining bytes. The checks then read valueBuf at
                // offset 0 instead of buf at buf_ind.
                if (len < 11) {
                    valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
                } else {
                    valueBuf = null;
                }
                if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                        && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
                    EUBP_ADD_ERROR(svchk, 444);
                }
                buf_ind += 11;
                len -= 11;
            }

        } else {
            // From ver 5 on buf_ind is 172 bytes into the record, so len becomes the count of bytes
            // left from here.
            len = len - 172;
        }

        // The two fields checked with 445/446 and 447/448 are shared by every version. They start
        // at 196 below ver 4, at 184 for ver 4, and at 172 from ver 5 on.
        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 445);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 446);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 447);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 448);
        }
        buf_ind += 11;
        len -= 11;

        // A record below ver 4 ends here: 196 + 2 * 12 = 220 bytes.
        if (ver < 4) {
            return svchk.m_iErrorCount;
        }

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 449);
        }
        buf_ind++;
        len--;

        // Unlike its neighbours, this value must be numeric, and a blank value is reported with
        // 450.
        if (!Misc.pfd_svchk_is_num(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 450);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 451);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 452);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 453);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 454);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        // The last field reuses codes 443/444 from the field at offset 184 that exists only below
        // ver 4. It ends the record at 256 for ver 4 (244 + 12) and at 244 from ver 5 on (232 +
        // 12).
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 443);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 444);
        }

        return svchk.m_iErrorCount;
    }

	/**
	 * Validates a DBRB record of iLen bytes at pbuf[iPos]: a 4-byte tag, then pairs of a sign byte
	 * (space, '+' or '-') and an 11-byte field, laid out by iFmtDs07. Returns the count held in
	 * pfderrinfo, which includes errors recorded before the call.
	 */
	static int eubp_dbrb(Misc.PFD_SVCHK pfderrinfo, byte pbuf[], int iPos, int iLen, int iFmtDs07) throws Misc.PfdMaxErrorException {
		// Full lengths are 220 bytes below format 4, 256 for format 4 and 244 from format 5. With
		// flag 0x0001, shorter records pass down to 184, 220 or 4 bytes. Otherwise a short record
		// fails with 500 and nothing else is checked. Below format 4: 4 + 15 pairs * 12 = 184
		// mandatory bytes, plus 3 trailing pairs = 220.
		if (iFmtDs07 < 4) {
			if (iLen < 220) {
				if ((0x0001 & pfderrinfo.m_iFlags) != 0) {
					if (iLen < 184)
						return Misc.pfd_svchk_add_error(pfderrinfo, 500);
				} else {
					return Misc.pfd_svchk_add_error(pfderrinfo, 500);
				}
			}
		} else {
			if (iFmtDs07 < 5) {
				if (iLen < 256) {
					if ((0x0001 & pfderrinfo.m_iFlags) != 0) {
						if (iLen < 220)
							return Misc.pfd_svchk_add_error(pfderrinfo, 500);
					} else {
						return Misc.pfd_svchk_add_error(pfderrinfo, 500);
					}
				}
			} else {
				if (iLen < 244) {
					if ((0x0001 & pfderrinfo.m_iFlags) != 0) {
						if (iLen < 4)
							return Misc.pfd_svchk_add_error(pfderrinfo, 500);
					} else {
						return Misc.pfd_svchk_add_error(pfderrinfo, 500);
					}
					pbuf = Misc.pfd_svchk_cpy(pbuf, iPos, iLen, 244);
					iPos = 0;
				}
			}
		}
		// A wrong tag also ends the check at once with 456, so field errors are only reported for
		// DBRB records.
		if (Misc.pfd_svchk_cmp(pbuf,iPos,  Misc.m_bytearrayDBRB,0, 4) != 0) {
			return Misc.pfd_svchk_add_error(pfderrinfo, 456);
		}
		iPos += 4;
		// From here on, field errors are only recorded and checking goes on, so one call reports
		// every bad field.
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 457);
		}
		iPos++;
		// An 11-byte field passes when numeric or empty, unless a check below says otherwise.
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 458);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 459);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 460);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 461);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 462);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 463);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 464);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 465);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 466);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 467);
		}
		iPos++;
		// Before format 4 this field must equal m_bytearray00000000000 byte for byte. From format
		// 4 it must be numeric, and an empty field fails with 469.
		if (iFmtDs07 < 4) {
			if (Misc.pfd_svchk_cmp(pbuf,iPos, Misc.m_bytearray00000000000, 0, 11) != 0) {
				EUBP_ADD_ERROR(pfderrinfo, 468);
			}
		} else {
			if (!Misc.pfd_svchk_is_num(pbuf,iPos, 11)) {
				EUBP_ADD_ERROR(pfderrinfo, 469);
			}
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 470);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 471);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 472);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 473);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 474);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 475);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 476);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 477);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 478);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 479);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 480);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 481);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 482);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 483);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 484);
		}
		iPos++;
		if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
			EUBP_ADD_ERROR(pfderrinfo, 485);
		}
		// Here iPos is at offset 172, the tag plus 14 pairs of 12 bytes.
		iPos += 11;
		int iRest;
		// Formats below 5 carry one more pair here, bringing the mandatory part to 184 bytes.
		// iRest counts the bytes left after it.
		if (iFmtDs07 < 5) {
			if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 486);
			}
			iPos++;
			if (Misc.pfd_svchk_cmp(pbuf,iPos,  Misc.m_bytearray00000000000,0, 11) != 0) {
				EUBP_ADD_ERROR(pfderrinfo, 487);
			}
			iPos += 11;
			iRest = iLen - 184;
			// Below format 4 an extra trailing pair follows at offset 184, using codes 488 and
			// 489.
			if (iFmtDs07 < 4) {
				byte[] pbufTmp1 = null;
				if (iRest >= 1) {
					if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
						EUBP_ADD_ERROR(pfderrinfo, 488);
					}
					iPos++;
					iRest--;
				} else { //copy
					pbufTmp1 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
					if (!(pbufTmp1[0] == ' ' || pbufTmp1[0] == '+' || pbufTmp1[0] == '-')) {
						EUBP_ADD_ERROR(pfderrinfo, 488);
					}
					iPos++;
					iRest--;
				}
				byte[] pbufTmp2 = null;
				if (iRest >= 11) {
					if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
						EUBP_ADD_ERROR(pfderrinfo, 489);
					}
					iPos += 11;
					iRest -= 11;
				} else { // copy
					pbufTmp2 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
					if (!(Misc.pfd_svchk_is_num(pbufTmp2,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp2,0, 11))) {
						EUBP_ADD_ERROR(pfderrinfo, 489);
					}
					iPos += 11;
					iRest -= 11;
				}
			}
		} else {
			iRest = iLen - 172;
		}
		// Trailing pairs go through iRest, so a record shortened under flag 0x0001 is still
		// checked field by field.
		byte[] pbufTmp1 = null;
		if (iRest >= 1) {
			if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 490);
			}
			iPos++;
			iRest--;
		} else { //copy
			pbufTmp1 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
			if (!(pbufTmp1[0] == ' ' || pbufTmp1[0] == '+' || pbufTmp1[0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 490);
			}
			iPos++;
			iRest--;
		}
		byte[] pbufTmp2 = null;
		if (iRest >= 11) {
			if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 491);
			}
			iPos += 11;
			iRest -= 11;
		} else { // copy
			pbufTmp2 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
			if (!(Misc.pfd_svchk_is_num(pbufTmp2,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp2,0, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 491);
			}
			iPos += 11;
			iRest -= 11;
		}
		byte[] pbufTmp3 = null;
		if (iRest >= 1) {
			if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 492);
			}
			iPos++;
			iRest--;
		} else { //copy
			pbufTmp3 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
			if (!(pbufTmp3[0] == ' ' || pbufTmp3[0] == '+' || pbufTmp3[0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 492);
			}
			iPos++;
			iRest--;
		}
		byte[] pbufTmp4 = null;
		if (iRest >= 11) {
			if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 493);
			}
			iPos += 11;
			iRest -= 11;
		} else { // copy
			pbufTmp4 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
			if (!(Misc.pfd_svchk_is_num(pbufTmp4,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp4,0, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 493);
			}
			iPos += 11;
			iRest -= 11;
		}
		// From format 4 the next pair is read straight from pbuf without an iRest test, and its
		// field must be numeric; an empty field fails with 495. Below format 4 the record ends
		// before this: 184 + 12 + 24 = 220.
		if (iFmtDs07 >= 4) {
			if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 494);
			}
			iPos++;
			iRest--;
			if (!Misc.pfd_svchk_is_num(pbuf,iPos, 11)) {
				EUBP_ADD_ERROR(pfderrinfo, 495);
			}
			iPos += 11;
			iRest -= 11;
			byte[] pbufTmp6 = null;
			if (iRest >= 1) {
				if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
					EUBP_ADD_ERROR(pfderrinfo, 496);
				}
				iPos++;
				iRest--;
			} else { //copy
				pbufTmp6 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
				if (!(pbufTmp6[0] == ' ' || pbufTmp6[0] == '+' || pbufTmp6[0] == '-')) {
					EUBP_ADD_ERROR(pfderrinfo, 496);
				}
				iPos++;
				iRest--;
			}
			byte[] pbufTmp7 = null;
			if (iRest >= 11) {
				if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
					EUBP_ADD_ERROR(pfderrinfo, 497);
				}
				iPos += 11;
				iRest -= 11;
			} else { // copy
				pbufTmp7 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
				if (!(Misc.pfd_svchk_is_num(pbufTmp7,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp7,0, 11))) {
					EUBP_ADD_ERROR(pfderrinfo, 497);
				}
				iPos += 11;
				iRest -= 11;
			}
			byte[] pbufTmp8 = null;
			if (iRest >= 1) {
				if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
					EUBP_ADD_ERROR(pfderrinfo, 498);
				}
				iPos++;
				iRest--;
			} else { //copy
				pbufTmp8 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
				if (!(pbufTmp8[0] == ' ' || pbufTmp8[0] == '+' || pbufTmp8[0] == '-')) {
					EUBP_ADD_ERROR(pfderrinfo, 498);
				}
				iPos++;
				iRest--;
			}
			byte[] pbufTmp9 = null;
			if (iRest >= 11) {
				if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
					EUBP_ADD_ERROR(pfderrinfo, 499);
				}
				iPos += 11;
				iRest -= 11;
			} else { // copy
				pbufTmp9 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
				if (!(Misc.pfd_svchk_is_num(pbufTmp9,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp9,0, 11))) {
					EUBP_ADD_ERROR(pfderrinfo, 499);
				}
				iPos += 11;
				iRest -= 11;
			}
			// This last pair reuses codes 488 and 489, the same codes as the extra pair of formats
			// below 4.
			byte[] pbufTmp10 = null;
			if (iRest >= 1) {
				if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
					EUBP_ADD_ERROR(pfderrinfo, 488);
				}
				iPos++;
				iRest--;
			} else { //copy
				pbufTmp10 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
				if (!(pbufTmp10[0] == ' ' || pbufTmp10[0] == '+' || pbufTmp10[0] == '-')) {
					EUBP_ADD_ERROR(pfderrinfo, 488);
				}
				iPos++;
				iRest--;
			}
			byte[] pbufTmp11 = null;
			// iPos is not advanced after the last field, as nothing follows it.
			if (iRest >= 11) {
				if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
					EUBP_ADD_ERROR(pfderrinfo, 489);
				}
			} else { // copy
				pbufTmp11 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
				if (!(Misc.pfd_svchk_is_num(pbufTmp11,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp11,0, 11))) {
					EUBP_ADD_ERROR(pfderrinfo, 489);
				}
			}
		}
		return pfderrinfo.m_iErrorCount;
	}

	/**
	 * Validates a DBS2 record: a 4-byte tag and two mandatory pairs (28 bytes), then four optional
	 * pairs, 28 + 4 * 12 = 76 bytes in full. Returns the count held in pfderrinfo.
	 */
	static int eubp_dbs2(Misc.PFD_SVCHK pfderrinfo, byte pbuf[], int iPos, int iLen)
		throws Misc.PfdMaxErrorException
	{
		// Without flag 0x0001 a record under 76 bytes fails with 514. With it, only a record under
		// the 28 mandatory bytes fails.
		if (iLen < 76) {
			if ((0x0001 & pfderrinfo.m_iFlags) != 0) {
				if (iLen < 28)
					return Misc.pfd_svchk_add_error(pfderrinfo, 514);
			} else {
				return Misc.pfd_svchk_add_error(pfderrinfo, 514);
			}
		}
		if (Misc.pfd_svchk_cmp(pbuf,iPos,  Misc.m_bytearrayDBS2,0, 4) != 0) {
			return Misc.pfd_svchk_add_error(pfderrinfo, 501);
		}
		iPos += 4;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 502);
		}
		iPos++;
		// The two mandatory fields must be numeric; empty is rejected, unlike the optional fields
		// below.
		if (!Misc.pfd_svchk_is_num(pbuf,iPos, 11)) {
			EUBP_ADD_ERROR(pfderrinfo, 503);
		}
		iPos += 11;
		if (!(pbuf[iPos] == ' ' || pbuf[iPos] == '+' || pbuf[iPos] == '-')) {
			EUBP_ADD_ERROR(pfderrinfo, 504);
		}
		iPos++;
		if (!Misc.pfd_svchk_is_num(pbuf,iPos, 11)) {
			EUBP_ADD_ERROR(pfderrinfo, 505);
		}
		iPos += 11;
		// iRest counts the bytes after the mandatory 28. Each trailing field falls back to a
		// pfd_svchk_cpy buffer when fewer bytes remain than its width.
		int iRest = iLen - 28;
		byte[] pbufTmp1 = null;
		if (iRest >= 1) {
			if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 506);
			}
			iPos++;
			iRest--;
		} else { //copy
			pbufTmp1 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
			if (!(pbufTmp1[0] == ' ' || pbufTmp1[0] == '+' || pbufTmp1[0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 506);
			}
			iPos++;
			iRest--;
		}
		byte[] pbufTmp2 = null;
		if (iRest >= 11) {
			if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 507);
			}
			iPos += 11;
			iRest -= 11;
		} else { // copy
			pbufTmp2 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
			if (!(Misc.pfd_svchk_is_num(pbufTmp2,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp2,0, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 507);
			}
			iPos += 11;
			iRest -= 11;
		}
		byte[] pbufTmp3 = null;
		if (iRest >= 1) {
			if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 508);
			}
			iPos++;
			iRest--;
		} else { //copy
			pbufTmp3 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
			if (!(pbufTmp3[0] == ' ' || pbufTmp3[0] == '+' || pbufTmp3[0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 508);
			}
			iPos++;
			iRest--;
		}
		byte[] pbufTmp4 = null;
		if (iRest >= 11) {
			if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 509);
			}
			iPos += 11;
			iRest -= 11;
		} else { // copy
			pbufTmp4 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
			if (!(Misc.pfd_svchk_is_num(pbufTmp4,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp4,0, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 509);
			}
			iPos += 11;
			iRest -= 11;
		}
		byte[] pbufTmp5 = null;
		if (iRest >= 1) {
			if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 510);
			}
			iPos++;
			iRest--;
		} else { //copy
			pbufTmp5 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
			if (!(pbufTmp5[0] == ' ' || pbufTmp5[0] == '+' || pbufTmp5[0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 510);
			}
			iPos++;
			iRest--;
		}
		byte[] pbufTmp6 = null;
		if (iRest >= 11) {
			if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 511);
			}
			iPos += 11;
			iRest -= 11;
		} else { // copy
			pbufTmp6 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
			if (!(Misc.pfd_svchk_is_num(pbufTmp6,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp6,0, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 511);
			}
			iPos += 11;
			iRest -= 11;
		}
		byte[] pbufTmp7 = null;
		if (iRest >= 1) {
			if (!(pbuf[iPos + 0] == ' ' || pbuf[iPos + 0] == '+' || pbuf[iPos + 0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 512);
			}
			iPos++;
			iRest--;
		} else { //copy
			pbufTmp7 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
			if (!(pbufTmp7[0] == ' ' || pbufTmp7[0] == '+' || pbufTmp7[0] == '-')) {
				EUBP_ADD_ERROR(pfderrinfo, 512);
			}
			iPos++;
			iRest--;
		}
		// Last field; iPos is not advanced.
		byte[] pbufTmp8 = null;
		if (iRest >= 11) {
			if (!(Misc.pfd_svchk_is_num(pbuf,iPos, 11) || Misc.pfd_svchk_is_empty(pbuf,iPos, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 513);
			}
		} else { // copy
			pbufTmp8 = Misc.pfd_svchk_cpy(pbuf,iPos, iRest, 11);
			if (!(Misc.pfd_svchk_is_num(pbufTmp8,0, 11) || Misc.pfd_svchk_is_empty(pbufTmp8,0, 11))) {
				EUBP_ADD_ERROR(pfderrinfo, 513);
			}
		}
		return pfderrinfo.m_iErrorCount;
	}

	/**
	 * Always returns error 1762 with its message lines and a count of 1.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dssl(
			final int iCharset, final int iFlags, final byte[] pbuf, int iKategorie, final byte[] pbufRefinfo, final String strVerarbDate) {
		Misc.Return_pfd_svchk_ds_ncsz ret_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

		Misc.PFD_SVCHK pfdsvchk=new Misc.PFD_SVCHK();
		pfdsvchk.m_iCharset = iCharset;
		pfdsvchk.m_iFlags = iFlags;

		try {
			EUBP_ADD_ERROR(pfdsvchk, 1762);
			ret_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
		} catch (Misc.PfdMaxErrorException e) {
			e.printStackTrace();
		}
		// The message lines are built even when adding the error threw.
		ret_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_write_error(pfdsvchk, EubpError.m_strPfdSvchkEubpError, 76);

		return ret_pfd_svchk_ds_ncsz;
	}

	/**
	 * Validates a DSLA record after a character set check. Returns the error count and, when it is
	 * non-zero, the message lines.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsla(
			final int iCharset, final int iFlags, final byte[] pbuf, int iKategorie, final byte[] pbufRefinfo, final String strVerarbDate) {
		Misc.Return_pfd_svchk_ds_ncsz ret_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

		// check character set
		ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSLA, 76);
		// A non-null result means the character set check failed. Its text is returned with count
		// 1, and the record is not parsed.
		if(ret_pfd_svchk_ds_ncsz.m_strarrayDbfe!=null) {
			ret_pfd_svchk_ds_ncsz.m_iErrorCount=1;
			return ret_pfd_svchk_ds_ncsz;
		}

		Misc.PFD_SVCHK pfdsvchk=new Misc.PFD_SVCHK();
		pfdsvchk.m_iCharset = iCharset;
		pfdsvchk.m_iFlags = iFlags;

		try {
			ret_pfd_svchk_ds_ncsz.m_iErrorCount=eubp_dsla(pfdsvchk, ret_pfd_svchk_ds_ncsz, pbuf, iKategorie, pbufRefinfo, strVerarbDate);
		} catch (Misc.PfdMaxErrorException e) {
			ret_pfd_svchk_ds_ncsz.m_iErrorCount=9;
		}
		// Message lines are only built when errors were found. A record without errors returns
		// with m_strarrayDbfe still null, as the check above left it.
		if(ret_pfd_svchk_ds_ncsz.m_iErrorCount!=0) {
			ret_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_write_error(pfdsvchk, EubpError.m_strPfdSvchkEubpError, 76);
		}
		return ret_pfd_svchk_ds_ncsz;
	}

/**
 * Field checks for DSLA records of type EUBP. All offsets are fixed per format version (3, 4 or
 * 5), and each version is valid only within a window of processing dates.
 */
    /*
       Validates a DSLA record of type EUBP together with its dependent data blocks.

       Params:
         svchk                  the check context that collects the errors
         dsNcsz                 receives the length of the validated data
         data                   the record
         iKategorie             category of the record (61 and 62 get extra checks)
         refinfo                reference record, may be null
         sVerarbDate            processing date
       Returns:                 error count, 9 if a dependent block check returned 9
    */
    static int eubp_dsla(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz dsNcsz, byte[] data, int iKategorie,
            byte[] refinfo, String sVerarbDate) throws Misc.PfdMaxErrorException {
        pfd_svchk_eubp_dbvt_return dbvt_ret = new pfd_svchk_eubp_dbvt_return();
        pfd_svchk_eubp_dbfz_return dbfz_ret = new pfd_svchk_eubp_dbfz_return();
        // The processing date is parsed once. It drives the version windows and the 2018 rule for
        // numbers starting with 'A'.
        Misc.Return_pfd_svchk_get_verarbdate verarbret = Misc.pfd_svchk_get_verarbdate(sVerarbDate);

        int int_buf = 0;
        int iValue = 0;
        int iANKAT = 0;
        int iANSO = 0;
        int iANSE = 0;
        int iANWO = 0;
        int iANWW = 0;
        int iALEN = 0;
        int iANSTpro = 0;
        int iANSTeff = 0;
        // iRest starts as the full record length and keeps it until the header size is taken off
        // after the header fields.
        int iRest = data.length;

        // the minimum length depends on the format version
        if (Misc.pfd_svchk_get_int(data, int_buf + 39, 2) < 5) {
            if (iRest < 124)
                return Misc.pfd_svchk_add_error(svchk, 517);
        } else {
            if (iRest < 197)
                return Misc.pfd_svchk_add_error(svchk, 517);
        }

        int int_iBBNRDA = 0;
        int int_iVTNRDA = 0;
        int int_iBBNRAB = 0;
        int int_iVTNRAB = 0;
        int int_iANINFO = 0;
        int int_iANBL = 0;
        int iANFZ = 0;

        // check DSLA
        if (Misc.pfd_svchk_cmp(data, int_buf, Misc.m_bytearrayDSLA, 0, 4) != 0) {
            // A missing DSLA tag ends the check at once, before any field is read.
            return Misc.pfd_svchk_add_error(svchk, 515);
        }
        int_buf += 4;

        // check EUBP
        if (Misc.pfd_svchk_cmp(data, int_buf, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
            EUBP_ADD_ERROR(svchk, 518);
        }
        int_buf += 5;

        // BBNRDA
        int_iBBNRDA = Misc.pfd_svchk_get_bbnr(data, int_buf, 8);
        if (int_iBBNRDA == -1) {
            EUBP_ADD_ERROR(svchk, 519);
        } else {
            // from 2018 on, numbers starting with 'A' are checked as special numbers
            if ((verarbret.m_iVerarbDate >= 20180101) && (data[int_buf] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(int_iBBNRDA, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 519);
                }
            } else {
                if (Misc.pfd_svchk_betrnr(int_iBBNRDA, 2L, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 519);
                }
            }

            // Only categories 61 and 62 are matched against the reference record, and a null
            // refinfo skips the match. The 15 bytes from refinfo offset 5 cover BBNRDA (8) and the
            // VGSNR field (7) behind it.
            if ((iKategorie == 61) || (iKategorie == 62)) {
                if ((refinfo != null) && (Misc.pfd_svchk_cmp(refinfo, 5, data, int_buf, 15) != 0)) {
                    EUBP_ADD_ERROR(svchk, 520);
                }
            }
        }
        int_buf += 8;

        // VGSNR
        if (!Misc.pfd_svchk_is_empty(data, int_buf, 7)) {
            // A non-blank VGSNR is reported with the same code 519 as a bad BBNRDA.
            EUBP_ADD_ERROR(svchk, 519);
        }
        int_buf += 7;

        // BBNRAB
        int_iBBNRAB = Misc.pfd_svchk_get_bbnr(data, int_buf, 8);
        if (int_iBBNRAB == -1) {
            EUBP_ADD_ERROR(svchk, 521);
        } else {
            // from 2018 on, numbers starting with 'A' are checked as special numbers
            if ((verarbret.m_iVerarbDate >= 20180101) && (data[int_buf] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(int_iBBNRAB, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 521);
                }
            } else {
                if (Misc.pfd_svchk_betrnr(int_iBBNRAB, 2L, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 521);
                }
            }
            // For categories 61 and 62, BBNRAB must be exactly 66667777. Other categories accept
            // any number that passed the checks above.
            if ((iKategorie == 61) || (iKategorie == 62)) {
                if (int_iBBNRAB != 66667777) {
                    EUBP_ADD_ERROR(svchk, 522);
                }
            }
        }
        int_buf += 8;

        // VGSNRAB
        if (!Misc.pfd_svchk_is_empty(data, int_buf, 7)) {
            // A non-blank VGSNRAB shares code 521 with a bad BBNRAB.
            EUBP_ADD_ERROR(svchk, 521);
        }
        int_buf += 7;

        // FORMV
        if (!(Misc.pfd_svchk_is_num(data, int_buf, 2))) {
            // A non-numeric version ends the check at once, because every later field width
            // depends on it.
            return Misc.pfd_svchk_add_error(svchk, 523);
        }
        int iFormv = Misc.pfd_svchk_get_int(data, int_buf, 2);
        // Each version is accepted only within a processing-date window, compared as yyyymmdd
        // numbers: 3 up to 20160630, 4 from 20160101 to 20220630, 5 from 20210701. The windows
        // overlap, so a date such as 20220101 accepts both 4 and 5. Any other version ends the
        // check.
        if (iFormv == 3) {
            if ((verarbret.m_iVerarbDate > 20160630)) {
                return Misc.pfd_svchk_add_error(svchk, 524);
            }
        } else if (iFormv == 4) {
            if ((verarbret.m_iVerarbDate < 20160101) || (verarbret.m_iVerarbDate > 20220630)) {
                return Misc.pfd_svchk_add_error(svchk, 524);
            }
        } else if (iFormv == 5) {
            if ((verarbret.m_iVerarbDate < 20210701)) {
                return Misc.pfd_svchk_add_error(svchk, 524);
            }
        }
        else {
            return Misc.pfd_svchk_add_error(svchk, 524);
        }
        int_buf += 2;

        // ANKAT
        if (iFormv < 5) {
            iALEN = 20;
        }
        else {
            iALEN = 17;
        }

        // ANKAT is 8 date digits, 6 time digits and a rest of 6 digits before version 5 or 3 from
        // version 5, so 20 or 17 bytes. Only an all-numeric field gets its date and time checked.
        // Either way int_buf ends up iALEN bytes further on.
        if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
            EUBP_ADD_ERROR(svchk, 525);
            int_buf += iALEN;
        } else {
            // ANKAT - Datum
            if (Misc.pfd_svchk_get_date(data, int_buf, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 526);
            }
            int_buf += 8;
            // ANKAT - Uhrzeit
            if (Misc.pfd_svchk_get_time(data, int_buf) == -1) {
                EUBP_ADD_ERROR(svchk, 527);
            }
            int_buf += 6;

            if (iFormv < 5) {
                int_buf += 6;
            }
            else {
                int_buf += 3;
            }
        }

        // flag for the DBFE blocks
        int int_iANFE = Misc.pfd_svchk_get_int(data, int_buf, 1);
        // pfd_svchk_get_int gives -1 here for a non-numeric flag. Only 0 and 1 are valid, and
        // categories 61 and 62 require 0.
        if (int_iANFE == -1) {
            EUBP_ADD_ERROR(svchk, 528);
        } else if (int_iANFE > 1) {
            // Setting the flag to -1 after error 529 suppresses error 533 below. Because -1 is not
            // above 0, the DBFE section after the data blocks then expects no DBFE block at all.
            int_iANFE = -1;
            EUBP_ADD_ERROR(svchk, 529);
        } else if ((iKategorie == 61) || (iKategorie == 62)) {
            if (int_iANFE != 0) {
                EUBP_ADD_ERROR(svchk, 530);
            }
        }
        int_buf += 1;

        // number of DBFE blocks
        int iANA;
        if (!Misc.pfd_svchk_is_num(data, int_buf, 1)) {
            EUBP_ADD_ERROR(svchk, 531);
            iANA = 0;
        } else {

            // '0' is 48 in ASCII, so the digit byte becomes its value; for example '3' (51) gives
            // 3. A non-digit leaves iANA at 0, so no DBFE block is walked later.
            iANA = data[int_buf] - 48;

            // The count must agree with the flag. Flag 0 requires a count of 0, and flag 1
            // requires at least one block. An unreadable or invalid flag (-1) reports no mismatch
            // of its own.
            if (int_iANFE == 0) {
                if (iANA != 0) {
                    EUBP_ADD_ERROR(svchk, 532);
                }
            } else {
                if (iANA == 0) {
                    if (int_iANFE != -1)
                        EUBP_ADD_ERROR(svchk, 533);
                }
            }
        }
        int_buf++;

        if (iFormv < 5) {
            iALEN = 20;
        }
        else {
            iALEN = 100;
        }
        if (Misc.pfd_svchk_is_empty(data, int_buf, iALEN)) {
            EUBP_ADD_ERROR(svchk, 535);
        }
        int_buf += iALEN;

        int iANPRWO;
        if (Misc.pfd_svchk_is_empty(data, int_buf, 20))
            iANPRWO = 0;
        else
            iANPRWO = 1;
        int_buf += 20;

        // Errors 536 and 537 fire only when the 20-byte field before and this 12-byte field are
        // both blank. Either one being filled is enough.
        if (Misc.pfd_svchk_is_empty(data, int_buf, 12) && (iANPRWO == 0)) {
            EUBP_ADD_ERROR(svchk, 536);
            EUBP_ADD_ERROR(svchk, 537);
        }
        int_buf += 12;

        // flag for the DBVT block
        int iALDBVT;
        // The DBVT flag is read here in the header, but its block is checked only after all data
        // blocks. Any byte other than 'J' or 'N' is reported and treated as 'N', so no DBVT block
        // is looked for.
        if (data[int_buf] == 'N') {
            iALDBVT = 0;
        } else if (data[int_buf] == 'J') {
            iALDBVT = 1;
        } else {
            iALDBVT = 0;
            EUBP_ADD_ERROR(svchk, 538);
        }
        int_buf += 1;

        if (iFormv < 5) {
            if (!Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
                EUBP_ADD_ERROR(svchk, 540);
            }
            int_buf += 5;
        }

        // number of data blocks
        if (iFormv < 5) {
            iALEN = 3;
        }
        else {
            iALEN = 4;
        }

        // The count is 3 digits before version 5 (at most 999) and 4 from version 5. A non-numeric
        // count ends the check, since it decides how many data blocks are walked.
        if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
            return Misc.pfd_svchk_add_error(svchk, 541);
        }
        int int_anzZusDat = Misc.pfd_svchk_get_int(data, int_buf, iALEN);
        int_buf += iALEN;

        // The header length is the sum of its fixed fields. Before version 5: 4 DSLA + 5 EUBP + 8
        // + 7 + 8 + 7 + 2 FORMV + 20 ANKAT + 1 + 1 + 20 + 20 + 12 + 1 + 5 filler + 3 count = 124.
        // From version 5: the same first 41 bytes, then 17 + 1 + 1 + 100 + 20 + 12 + 1 + 4 = 197.
        // From here on iRest holds the bytes left after int_buf, and every advance of int_buf below
        // is matched by the same decrease of iRest.
        if (iFormv < 5) {
            iRest -= 124;
            dsNcsz.m_iDataLength = 124;
        }
        else {
            iRest -= 197;
            dsNcsz.m_iDataLength = 197;
        }

        // Each data block is followed by its own optional DBFZ, DBKG, DBAT, DBWO, DBWW and DBS4
        // blocks, in that order, as flagged inside the block. Each sub-block's size is added to
        // dsNcsz.m_iDataLength.
        for (int i = 0; i < int_anzZusDat; i++) {

            // Before each data block, the remaining length must reach a per-version minimum: 668
            // below version 4, 728 for version 4 and 687 from version 5. Anything shorter ends the
            // check with 517.
            if (iFormv < 4) {
                if (iRest < 668) {
                    return Misc.pfd_svchk_add_error(svchk, 517);
                }
            }
            else if (iFormv < 5) {
                if (iRest < 728) {
                    return Misc.pfd_svchk_add_error(svchk, 517);
                }
            }
            else {
                if (iRest < 687) {
                    return Misc.pfd_svchk_add_error(svchk, 517);
                }
            }

            if (!Misc.pfd_svchk_is_num(data, int_buf, 4)) {
                EUBP_ADD_ERROR(svchk, 542);
            }
            int_buf += 4;
            iRest -= 4;

            // A bad value here is reported as 544 or 547 before version 5, and as 543 or 545 from
            // version 5.
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                if (iFormv < 5) {
                    EUBP_ADD_ERROR(svchk, 544);
                }
                else {
                    EUBP_ADD_ERROR(svchk, 543);
                }
            }
            else {
                // iValue is only a local holding the parsed number for the range check; valid
                // values are 1 to 12.
                iValue = Misc.pfd_svchk_get_int(data, int_buf, 2);
                if ((iValue < 1) || (iValue > 12)) {
                    if (iFormv < 5) {
                        EUBP_ADD_ERROR(svchk, 547);
                    }
                    else {
                        EUBP_ADD_ERROR(svchk, 545);
                    }
                }
            }
            int_buf += 2;
            iRest -= 2;

            // Two more 2-digit fields, each in the range 1 to 31, exist only from version 5.
            if (iFormv >= 5) {

                if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                    EUBP_ADD_ERROR(svchk, 546);
                }
                else {
                    iValue = Misc.pfd_svchk_get_int(data, int_buf, 2);
                    if ((iValue < 1) || (iValue > 31)) {
                        EUBP_ADD_ERROR(svchk, 548);
                    }
                }
                int_buf += 2;
                iRest -= 2;

                if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                    EUBP_ADD_ERROR(svchk, 549);
                }
                else {
                    iValue = Misc.pfd_svchk_get_int(data, int_buf, 2);
                    if ((iValue < 1) || (iValue > 31)) {
                        EUBP_ADD_ERROR(svchk, 550);
                    }
                }
                int_buf += 2;
                iRest -= 2;

            }

            if (!Misc.pfd_svchk_is_num(data, int_buf, 4)) {
                EUBP_ADD_ERROR(svchk, 551);
            }
            int_buf += 4;
            iRest -= 4;

            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 552);
            } else {
                iValue = Misc.pfd_svchk_get_int(data, int_buf, 2);
                if ((iValue < 1) || (iValue > 12)) {
                    EUBP_ADD_ERROR(svchk, 553);
                }
            }
            int_buf += 2;
            iRest -= 2;

            // Only 'E' or 'K' is accepted here.
            if (data[int_buf] == 'E' || data[int_buf] == 'K') {
            } else
                EUBP_ADD_ERROR(svchk, 554);
            int_buf += 1;
            iRest--;

            if (iFormv < 5) {
                iALEN = 20;
            }
            else {
                iALEN = 17;
            }
            // This has the same layout as ANKAT: 20 bytes before version 5 and 17 from version 5.
            // Both branches move int_buf and iRest by iALEN.
            if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
                EUBP_ADD_ERROR(svchk, 555);
                int_buf += iALEN;
                iRest -= iALEN;
            } else {
                // Datum
                if (Misc.pfd_svchk_get_date(data, int_buf, 1) == -1) {
                    EUBP_ADD_ERROR(svchk, 556);
                }
                int_buf += 8;
                // Uhrzeit
                if (Misc.pfd_svchk_get_time(data, int_buf) == -1) {
                    EUBP_ADD_ERROR(svchk, 557);
                }
                int_buf += 6;

                if (iFormv < 5) {
                    int_buf += 6;
                }
                else {
                    int_buf += 3;
                }
                iRest -= iALEN;
            }

            // This numeric field is 1 digit before version 5 and 2 from version 5.
            if (iFormv < 5) {
                iALEN = 1;
            }
            else {
                iALEN = 2;
            }
            if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
                EUBP_ADD_ERROR(svchk, 558);
            }
            int_buf += iALEN;
            iRest -= iALEN;

            if (data[int_buf] == 'J' || data[int_buf] == 'N') {
            } else
                EUBP_ADD_ERROR(svchk, 559);
            int_buf += 1;
            iRest -= 1;

            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 560);
            }
            int_buf += 2;
            iRest -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 561);
            }
            int_buf += 2;
            iRest -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 562);
            }
            int_buf += 2;
            iRest -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 563);
            }
            int_buf += 2;
            iRest -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 564);
            }
            int_buf += 2;
            iRest -= 2;
            if (data[int_buf] == 'J' || data[int_buf] == 'N') {
            } else
                EUBP_ADD_ERROR(svchk, 565);
            int_buf += 1;
            iRest -= 1;
            // These 3 bytes are skipped without a check.
            int_buf += 3;
            iRest -= 3;

            // signed amounts: sign (' ', '+' or '-') followed by digits
            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 566);
            int_buf += 1;
            iRest -= 1;
            // Most amounts accept either all digits or an all-blank field. A mix of the two, or
            // any other character, is an error.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 567);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 568);
            int_buf += 1;
            iRest -= 1;
            // Unlike its neighbours, this amount must be all digits, so blanks are an error too.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 569);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 570);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 571);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 572);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 573);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 574);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 575);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 576);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 577);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 578);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 579);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 580);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 581);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 582);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 583);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 584);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 585);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 586);
            int_buf += 1;
            iRest -= 1;
            // This amount must be all digits, and blanks are an error.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 587);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 588);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 589);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 590);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 591);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 592);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 593);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 594);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 595);
            int_buf += 10;
            iRest -= 10;

            // This sign-and-amount pair exists only from version 4. Below version 4 the layout
            // goes straight on to the next pair.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 596);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 597);
                int_buf += 10;
                iRest -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 598);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 599);
            int_buf += 10;
            iRest -= 10;

            // This pair also exists only from version 4.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 600);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 601);
                int_buf += 10;
                iRest -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 602);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 603);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 604);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 605);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 606);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 607);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 608);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 609);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 610);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 611);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 612);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 613);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 614);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 615);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 616);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 617);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 618);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 619);
            int_buf += 10;
            iRest -= 10;

            // These two pairs exist only before version 5.
            if (iFormv < 5) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 620);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 621);
                int_buf += 10;
                iRest -= 10;
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 622);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 623);
                int_buf += 10;
                iRest -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 624);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 625);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 626);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 627);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 628);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 629);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 630);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 631);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 632);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 633);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 634);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 635);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 636);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 637);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 638);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 639);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 640);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 641);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 642);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 643);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 644);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 645);
            int_buf += 10;
            iRest -= 10;

            // This pair exists only from version 4.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 646);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 647);
                int_buf += 10;
                iRest -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 648);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 649);
            int_buf += 10;
            iRest -= 10;

            // This pair exists only from version 4.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 650);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 651);
                int_buf += 10;
                iRest -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 652);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 653);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 654);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 655);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 656);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 657);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 658);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 659);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 660);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 661);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 662);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 663);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 664);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 665);
            int_buf += 10;
            iRest -= 10;

            // These two pairs exist only before version 5.
            if (iFormv < 5) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 666);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 667);
                int_buf += 10;
                iRest -= 10;

                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 668);
                int_buf += 1;
                iRest -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 669);
                int_buf += 10;
                iRest -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 670);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 671);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 672);
            int_buf += 1;
            iRest -= 1;
            // One sign is followed by two 5-digit parts. Each part must be numeric or blank.
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 673);
            int_buf += 5;
            iRest -= 5;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 674);
            int_buf += 5;
            iRest -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 675);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 676);
            int_buf += 5;
            iRest -= 5;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 677);
            int_buf += 5;
            iRest -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 678);
            int_buf += 1;
            iRest -= 1;
            // This amount must be all digits.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10))
                ;
            else
                EUBP_ADD_ERROR(svchk, 679);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 680);
            int_buf += 1;
            iRest -= 1;
            // This amount must be all digits.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10))
                ;
            else
                EUBP_ADD_ERROR(svchk, 681);
            int_buf += 10;
            iRest -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 682);
            int_buf += 1;
            iRest -= 1;
            // These amounts are 2 digits wide, numeric or blank.
            if (Misc.pfd_svchk_is_num(data, int_buf, 2)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 2)) {
            } else
                EUBP_ADD_ERROR(svchk, 683);
            int_buf += 2;
            iRest -= 2;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 684);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 2)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 2)) {
            } else
                EUBP_ADD_ERROR(svchk, 685);
            int_buf += 2;
            iRest -= 2;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 686);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 687);
            int_buf += 5;
            iRest -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 688);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 2)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 2)) {
            } else
                EUBP_ADD_ERROR(svchk, 689);
            int_buf += 2;
            iRest -= 2;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 690);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 691);
            int_buf += 5;
            iRest -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 692);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 693);
            int_buf += 5;
            iRest -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 694);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 695);
            int_buf += 5;
            iRest -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 696);
            int_buf += 1;
            iRest -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 697);
            int_buf += 10;
            iRest -= 10;

            // number of entries in the following list
            if (iFormv < 5) {
                iALEN = 2;
            }
            else {
                iALEN = 3;
            }

            // The list count is 2 digits before version 5 (at most 99) and 3 from version 5 (at
            // most 999). A non-numeric count ends the check with 698.
            if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
                return Misc.pfd_svchk_add_error(svchk, 698);
            }
            int int_iANDBGEW = Misc.pfd_svchk_get_int(data, int_buf, iALEN);
            int_buf += iALEN;
            iRest -= iALEN;

            // Before version 5 this byte must be blank. From version 5 it is the DBFZ flag, which
            // is set again in every data block and read only from version 5.
            if (iFormv < 5) {
                if (!Misc.pfd_svchk_is_empty(data, int_buf, 1)) {
                    EUBP_ADD_ERROR(svchk, 699);
                }
                int_buf += 1;
                iRest -= 1;
            }
            else {
                // flag for the DBFZ block
                if (data[int_buf] == 'N') {
                    iANFZ = 0;
                } else if (data[int_buf] == 'J') {
                    iANFZ = 1;
                } else {
                    iANFZ = 0;
                    EUBP_ADD_ERROR(svchk, 700);
                }
                int_buf += 1;
                iRest -= 1;

            }

            // flag for the DBKG block
            int iALDBKG;
            // The sub-block flags all follow one rule. 'J' sets 1 and 'N' sets 0. Anything else is
            // reported and counted as 'N', so a bad flag never leads to reading a block.
            if (data[int_buf] == 'N') {
                iALDBKG = 0;
            } else if (data[int_buf] == 'J') {
                iALDBKG = 1;
            } else {
                iALDBKG = 0;
                EUBP_ADD_ERROR(svchk, 702);
            }
            int_buf += 1;
            iRest -= 1;
            // flag for the DBAT block
            int iALDBAT;
            if (data[int_buf] == 'N') {
                iALDBAT = 0;
            } else if (data[int_buf] == 'J') {
                iALDBAT = 1;
            } else {
                iALDBAT = 0;
                EUBP_ADD_ERROR(svchk, 704);
            }
            int_buf += 1;
            iRest -= 1;
            // flag for the DBWO block
            int iALDBWO;
            if (data[int_buf] == 'N') {
                iALDBWO = 0;
            } else if (data[int_buf] == 'J') {
                iALDBWO = 1;
            } else {
                iALDBWO = 0;
                EUBP_ADD_ERROR(svchk, 706);
            }
            int_buf += 1;
            iRest -= 1;
            // flag for the DBWW block
            int iALDBWW;
            if (data[int_buf] == 'N') {
                iALDBWW = 0;
            } else if (data[int_buf] == 'J') {
                iALDBWW = 1;
            } else {
                iALDBWW = 0;
                EUBP_ADD_ERROR(svchk, 708);
            }
            int_buf += 1;
            iRest -= 1;
            // flag for the DBS4 block
            int iALDBS4;
            if (data[int_buf] == 'N') {
                iALDBS4 = 0;
            } else if (data[int_buf] == 'J') {
                iALDBS4 = 1;
            } else {
                iALDBS4 = 0;
                EUBP_ADD_ERROR(svchk, 710);
            }
            int_buf += 1;
            iRest -= 1;

            // Five blank filler bytes exist only before version 5.
            if (iFormv < 5) {
                if (!Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
                    EUBP_ADD_ERROR(svchk, 712);
                }
                int_buf += 5;
                iRest -= 5;
            }

            // a field that reaches past the end of the data is checked on a padded copy
            for (int x = 0; x < int_iANDBGEW; x++) {

                // Each list entry starts with an identifier that must not be blank: 8 bytes before
                // version 5, 15 from version 5.
                if (iFormv < 5) {
                    iALEN = 8;
                }
                else {
                    iALEN = 15;
                }
                // bArr stays null while enough bytes remain, and each check then reads data at
                // int_buf. With a copy, the check reads from offset 0 of the copy instead. The
                // same pattern repeats for every field of the entry.
                byte bArr[] = null;
                if (iRest < iALEN)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, iALEN);
                else
                    bArr = null;
                if (Misc.pfd_svchk_is_empty(bArr == null ? data : bArr,
                        bArr == null ? int_buf : 0, iALEN)) {
                    EUBP_ADD_ERROR(svchk, 713);
                }
                int_buf += iALEN;
                iRest -= iALEN;

                // Below version 4, a 40-byte text follows that must not be blank. From version 4
                // the field is 100 bytes and is skipped unchecked.
                if (iFormv < 4) {
                    if (iRest < 40)
                        bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 40);
                    else
                        bArr = null;
                    if (Misc.pfd_svchk_is_empty(bArr == null ? data : bArr,
                            bArr == null ? int_buf : 0, 40)) {
                        EUBP_ADD_ERROR(svchk, 714);
                    }
                    int_buf += 40;
                    iRest -= 40;
                }
                else {
                    int_buf += 100;
                    iRest -= 100;
                }

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;
                // Only ' ', '0', '1' or '2' is accepted.
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '0'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '1'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '2') {
                    EUBP_ADD_ERROR(svchk, 715);
                }
                int_buf++;
                iRest--;

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;
                // Only ' ', '0', '1' or '2' is accepted.
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '0'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '1'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '2') {
                    EUBP_ADD_ERROR(svchk, 716);
                }
                int_buf++;
                iRest--;

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;
                // The third code switches the next three codes. '0' means they must hold a digit,
                // so a blank is an error. '1' means they must be blank, so a digit is an error. An
                // invalid code leaves isalloff at -1, and then only the digit ranges are checked.
                int isalloff = 0;
                if ((bArr == null ? data[int_buf] : bArr[0]) == '0')
                    isalloff = 0;
                else if ((bArr == null ? data[int_buf] : bArr[0]) == '1')
                    isalloff = 1;
                else {
                    isalloff = -1;
                    EUBP_ADD_ERROR(svchk, 717);
                }

                int_buf++;
                iRest--;

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;

                // Valid digits here are '0' to '5'.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ') {
                    if (isalloff == 0) {
                        EUBP_ADD_ERROR(svchk, 719);
                    }
                } else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '5')) {
                    if (isalloff == 1) {
                        EUBP_ADD_ERROR(svchk, 720);
                    }
                } else {
                    EUBP_ADD_ERROR(svchk, 718);
                }

                int_buf++;
                iRest--;
                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;

                // Valid digits here are '0' to '2'.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ') {
                    if (isalloff == 0) {
                        EUBP_ADD_ERROR(svchk, 722);
                    }
                } else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '2')) {
                    if (isalloff == 1) {
                        EUBP_ADD_ERROR(svchk, 723);
                    }
                } else {
                    EUBP_ADD_ERROR(svchk, 721);
                }

                int_buf++;
                iRest--;
                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;

                // Valid digits here are '0' to '4'.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ') {
                    if (isalloff == 0) {
                        EUBP_ADD_ERROR(svchk, 725);
                    }
                } else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '4')) {
                    if (isalloff == 1) {
                        EUBP_ADD_ERROR(svchk, 726);
                    }
                } else {
                    EUBP_ADD_ERROR(svchk, 724);
                }

                int_buf++;
                iRest--;
                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;

                // The last two codes ('0' to '3' and '0' to '5', or blank) do not depend on the
                // switch.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ')
                    ;
                else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '3'))
                    ;
                else {
                    EUBP_ADD_ERROR(svchk, 727);
                }

                int_buf++;
                iRest--;
                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ')
                    ;
                else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '5'))
                    ;
                else {
                    EUBP_ADD_ERROR(svchk, 728);
                }

                int_buf++;
                iRest--;

                // Filler
                if (iFormv < 5) {
                    if (iRest < 5)
                        bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 5);
                    else
                        bArr = null;
                    if (!Misc.pfd_svchk_is_empty(bArr == null ? data : bArr,
                            bArr == null ? int_buf : 0, 5)) {
                        EUBP_ADD_ERROR(svchk, 729);
                    }
                    int_buf += 5;
                    iRest -= 5;
                }

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 6);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 730);
                }
                int_buf++;
                iRest--;

                // From version 5 the widths grow: 6 to 7 digits here, and 8 to 12 for the next
                // amount.
                if (iFormv < 5) {
                    iALEN = 6;
                }
                else {
                    iALEN = 7;
                }

                if (iRest < iALEN)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, iALEN);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)) {
                    EUBP_ADD_ERROR(svchk, 731);
                }
                int_buf += iALEN;
                iRest -= iALEN;

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 6);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 732);
                }
                int_buf++;
                iRest--;

                if (iFormv < 5) {
                    iALEN = 8;
                }
                else {
                    iALEN = 12;
                }

                if (iRest < iALEN)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, iALEN);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)) {
                    EUBP_ADD_ERROR(svchk, 733);
                }
                int_buf += iALEN;
                iRest -= iALEN;

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 6);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 734);
                }
                int_buf++;
                iRest--;
                if (iRest < 5)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 5);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 5)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 5)) {
                    EUBP_ADD_ERROR(svchk, 735);
                }
                int_buf += 5;
                iRest -= 5;

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 736);
                }
                int_buf++;
                iRest--;
                if (iRest < 10)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 10);
                else
                    bArr = null;
                // This amount must be all digits, and blanks are an error.
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 737);
                }
                int_buf += 10;
                iRest -= 10;
                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 738);
                }

                int_buf++;
                iRest--;
                if (iRest < 10)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 10);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 739);
                }
                int_buf += 10;
                iRest -= 10;

                if (iRest < 1)
                    bArr = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 740);
                }
                int_buf++;
                iRest--;
                if (iRest < 10)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, iRest, 10);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 741);
                }
                int_buf += 10;
                iRest -= 10;

            }

            // DBFZ
            if ((iFormv >= 5) && (iANFZ == 1)) {
                // A zero from pfd_svchk_isdb is reported as a missing block, because the flag in
                // this data block promised one. DBFZ can only appear from version 5.
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFZ, 0, data, int_buf, iRest) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 701);
                // eubp_dbfz reports how many entries it found. The block is 6 bytes plus 214 per
                // entry, so 3 entries take 6 + 642 = 648 bytes. A result of 9 ends the whole check
                // with 9.
                dbfz_ret = eubp_dbfz(svchk, data, int_buf, iRest, iFormv);
                if (dbfz_ret.m_iErrorCount == 9)
                    return 9;
                int_buf += 6 + dbfz_ret.m_iANFZ * 214;
                iRest -= 6 + dbfz_ret.m_iANFZ * 214;
                dsNcsz.m_iDataLength += 6 + dbfz_ret.m_iANFZ * 214;
            }

            // DBKG
            if (iALDBKG == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKG, 0, data, int_buf, iRest) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 703);
                if (eubp_dbkg(svchk, data, int_buf, iRest, iFormv) == 9)
                    return 9;
                // DBKG is 128 bytes before version 5 and 103 from version 5.
                if (iFormv < 5) {
                    int_buf += 128;
                    iRest -= 128;
                    dsNcsz.m_iDataLength += 128;
                }
                else {
                    int_buf += 103;
                    iRest -= 103;
                    dsNcsz.m_iDataLength += 103;
                }
            }

            // DBAT
            if (iALDBAT == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAT, 0, data, int_buf, iRest) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 705);
                if (eubp_dbat(svchk, data, int_buf, iRest, iFormv) == 9)
                    return 9;
                // DBAT is 250 bytes before version 5 and 247 from version 5.
                if (iFormv < 5) {
                    int_buf += 250;
                    iRest -= 250;
                    dsNcsz.m_iDataLength += 250;
                }
                else {
                    int_buf += 247;
                    iRest -= 247;
                    dsNcsz.m_iDataLength += 247;
                }
            }

            // DBWO
            if (iALDBWO == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWO, 0, data, int_buf, iRest) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 707);
                if (eubp_dbwo(svchk, data, int_buf, iRest, iFormv) == 9)
                    return 9;

                // DBWO is 416 bytes below version 4, 438 for version 4 and 435 from version 5.
                if (iFormv < 4) {
                    int_buf += 416;
                    iRest -= 416;
                    dsNcsz.m_iDataLength += 416;
                }
                else {
                    if (iFormv < 5) {
                        int_buf += 438;
                        iRest -= 438;
                        dsNcsz.m_iDataLength += 438;
                    }
                    else {
                        int_buf += 435;
                        iRest -= 435;
                        dsNcsz.m_iDataLength += 435;
                    }
                }
            }

            // DBWW
            if (iALDBWW == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWW, 0, data, int_buf, iRest) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 709);
                if (eubp_dbww(svchk, data, int_buf, iRest, iFormv) == 9)
                    return 9;
                // DBWW has the same sizes as DBWO.
                if (iFormv < 4) {
                    int_buf += 416;
                    iRest -= 416;
                    dsNcsz.m_iDataLength += 416;
                }
                else {
                    if (iFormv < 5) {
                        int_buf += 438;
                        iRest -= 438;
                        dsNcsz.m_iDataLength += 438;
                    }
                    else {
                        int_buf += 435;
                        iRest -= 435;
                        dsNcsz.m_iDataLength += 435;
                    }
                }
            }

            // DBS4
            if (iALDBS4 == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS4, 0, data, int_buf, iRest) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 711);
                if (eubp_dbs4(svchk, data, int_buf, iRest) == 9)
                    return 9;
                // DBS4 is 159 bytes in every version; eubp_dbs4 is not given the version.
                int_buf += 159;
                iRest -= 159;
                dsNcsz.m_iDataLength += 159;
            }
        }

        // DBVT
        if (iALDBVT == 1) {
            // The DBVT block comes once, after all data blocks and their sub-blocks, not inside
            // the loop.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVT, 0, data, int_buf, iRest) == 0)
                return Misc.pfd_svchk_add_error(svchk, 539);
            int before = data.length;
            dbvt_ret = eubp_dbvt(svchk, data, int_buf, iRest, iFormv);
            if (dbvt_ret.m_iErrorCount == 9)
                return 9;
            int_buf += (dbvt_ret.m_iDataLength - before);

            iRest -= (dbvt_ret.m_iDataLength - before);
            dsNcsz.m_iDataLength += (dbvt_ret.m_iDataLength - before);
        }

        // DBFE
        if (int_iANFE > 0) {

            // One 76-byte DBFE block is read per count from the header; for example, a count of 3
            // takes 228 bytes.
            while (iANA > 0) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, int_buf, iRest) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 517);

                if (eubp_dbfe(svchk, data, int_buf, iRest) == 9)
                    return 9;
                int_buf += 76;
                iRest -= 76;
                dsNcsz.m_iDataLength += 76;
                iANA--;
            }
        } else {
            // With the DBFE flag 0 or invalid, a DBFE block at this position is an error.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, int_buf, iRest) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 517);
            }
        }

        // remaining bytes: a single end mark, or spaces if flag 2 allows filler;
        // no remaining bytes need flag 1
        if (iRest > 0) {
            if (iRest == 1) {
                // 0x20 is a space and 0x45 is 'E'. A single leftover byte must be one of them.
                if ((data[int_buf] != 0x20) && (data[int_buf] != 0x45))
                    EUBP_ADD_ERROR(svchk, 742);

                int_buf++;
            }
            else {
                // Two or more leftover bytes are accepted only when bit 2 of m_iFlags is set, and
                // then only if all are spaces. The first other byte ends the check with 517.
                if ((svchk.m_iFlags & 2) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 517);

                while (iRest > 0) {
                    if (data[int_buf] != 0x20)
                        return Misc.pfd_svchk_add_error(svchk, 517);
                    iRest--;
                    int_buf++;
                }
            }
        }
        else {
            if ((svchk.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(svchk, 517);
        }

        return svchk.m_iErrorCount;
    }

  /**
   * Checks one DSKB record with its EUBP block against charset, layout and date rules. A non-null
   * array from the charset check is returned as is with error count 1. The count becomes 9 when
   * the error limit exception is raised.
   */
  public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dskb( int m_iCharset, int m_iFlags, byte[] pucDs, int iKategorie, byte[] pucRefinfo, String pcVerArbDateTime ){
	Misc.PFD_SVCHK pSvchk = new Misc.PFD_SVCHK();
	Misc.Return_pfd_svchk_ds_ncsz ptReturn = new Misc.Return_pfd_svchk_ds_ncsz();
	
	// A non-null result means the charset check failed.
	ptReturn.m_strarrayDbfe = Misc.pfd_svchk_charset( m_iCharset, Misc.m_bytearrayDSKB, 76 );
	if ( null != ptReturn.m_strarrayDbfe ){
	  ptReturn.m_iErrorCount = 1;
	  return ptReturn;
	}
	
	pSvchk.m_iCharset = m_iCharset;
	pSvchk.m_iFlags = m_iFlags;
	
	try{
		ptReturn.m_iErrorCount = eubp_dskb(	pSvchk, ptReturn, pucDs, iKategorie, pucRefinfo, pcVerArbDateTime );
	}catch (Misc.PfdMaxErrorException e) {
		ptReturn.m_iErrorCount = 9;
	}
	
	if( 0 != ptReturn.m_iErrorCount ){
	  // Error texts are only written when at least one error was counted; 76 is also the size of
	  // each DBFE block stepped over below.
	  ptReturn.m_strarrayDbfe =	Misc.pfd_svchk_write_error(	pSvchk, EubpError.m_strPfdSvchkEubpError, 76 );
	}

	return ptReturn;
  }  

  static int eubp_dskb(	Misc.PFD_SVCHK pSvchk,
		 			    Misc.Return_pfd_svchk_ds_ncsz ptReturn,
		 			    byte[] pucDs,
		 			    int iKategorie,
		 			    byte[] pucRefinfo,
		 			    String pcVerArbDateTime ) throws Misc.PfdMaxErrorException{
	
	int idx = 0;
	int iDbfeSize = 1;
	// Remaining bytes come from the array length, not iKategorie, which is only range-checked and
	// used to pick extra rules.
	int iRemaining = pucDs.length;
	
	int iVersion;
	int iRecords;
	int iBetrnrInc;
	int iBtrnrRti;
    int iDate;
    int iDbfe;
      
    Misc.Return_pfd_svchk_get_verarbdate ptVerArb = Misc.pfd_svchk_get_verarbdate( pcVerArbDateTime );    
	
    // 281 is the version 2 header size, the smallest one, checked before the version is known.
    if ( iRemaining < 281 ){
	  return Misc.pfd_svchk_add_error( pSvchk, 1573 );
	}

    if ( 0 != Misc.pfd_svchk_cmp( pucDs, idx, Misc.m_bytearrayDSKB, 0, 4 ) ){
	  return Misc.pfd_svchk_add_error( pSvchk, 1571 );
	}
    idx += 4;
    
    switch ( iKategorie ){
    case 61:
    case 62:
    case 63:
    case 64:
      break;
    default:
      EUBP_ADD_ERROR( pSvchk, 1572 );
      break;
    }
    
    if( 0 != Misc.pfd_svchk_cmp( pucDs, idx, Misc.m_bytearrayEUBP_, 0, 5 ) ){
      EUBP_ADD_ERROR( pSvchk, 1574 );
    }
    idx += 5;

    iBetrnrInc = Misc.pfd_svchk_get_bbnr( pucDs, idx, 8 );
    
    if ( -1 == iBetrnrInc ){
      EUBP_ADD_ERROR( pSvchk, 1575 );
	}else{
      // From processing date 20180101, a number starting with byte 65 (ASCII 'A') uses the special
      // check instead of the ordinary one.
      if ( ptVerArb.m_iVerarbDate >= 20180101 && pucDs[idx] == 65 ){
        if ( Misc.pfd_svchk_special_betrnr( iBetrnrInc, 0 ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1575 );
        }
      }else{
        if ( Misc.pfd_svchk_betrnr( iBetrnrInc, 2L, 0  ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1575 );
        }
      }

      if ( iKategorie == 61 || iKategorie == 62 ){
    	if ( pucRefinfo != null ){
          // Bytes 5 to 19 of the reference record must equal the 8-digit number plus the 7 bytes
          // after it, which must be blank.
          if ( 0 != Misc.pfd_svchk_cmp( pucRefinfo, 5, pucDs, idx, 15 ) ){
            EUBP_ADD_ERROR( pSvchk, 1576 );
          }
    	}
      }
    }
      
    // The offset moves on even when the field was bad, so later fields stay at their fixed
    // positions.
    idx += 8;
    if ( !Misc.pfd_svchk_is_empty( pucDs, idx, 7 )){
      EUBP_ADD_ERROR( pSvchk, 1575 );
    }
    idx += 7;
    
    iBtrnrRti = Misc.pfd_svchk_get_bbnr( pucDs, idx, 8 );
    if ( -1 == iBtrnrRti){
      EUBP_ADD_ERROR( pSvchk, 1577 );
	}else{
      if ( ptVerArb.m_iVerarbDate >= 20180101 && pucDs[ idx ] == 65 ){
        if ( Misc.pfd_svchk_special_betrnr( iBtrnrRti, 0 ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1577 );
        }
      }else{
        if ( Misc.pfd_svchk_betrnr( iBtrnrRti, 2L, 0 ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1577 );
        }
      }
        
      if ( iKategorie == 61 || iKategorie == 62 ){
    	if ( 66667777 != iBtrnrRti ){
          EUBP_ADD_ERROR( pSvchk, 1578 );
      	}
      }  
    }
      
    idx += 8;
    if ( !Misc.pfd_svchk_is_empty( pucDs, idx, 7 )){
      EUBP_ADD_ERROR( pSvchk, 1577 );
    }
    idx += 7;
        
    // A bad or unknown version returns at once, because every later offset depends on it.
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 2 ) ){
      return Misc.pfd_svchk_add_error( pSvchk, 1579 );
	}
    iVersion = Misc.pfd_svchk_get_int( pucDs, idx, 2 );
    // Windows overlap: version 3 is accepted with version 2 up to 20160630 and with version 4 from
    // 20210701 to 20220630.
    if ( iVersion == 2 ){
      if ( ptVerArb.m_iVerarbDate > 20160630 ){
        return Misc.pfd_svchk_add_error( pSvchk, 1580 );
      }
    }else if ( iVersion == 3 ){
      if ( ptVerArb.m_iVerarbDate < 20160101 || ptVerArb.m_iVerarbDate > 20220630 ){
    	return Misc.pfd_svchk_add_error( pSvchk, 1580 );
      }
    }else if ( iVersion == 4 ){
      if ( ptVerArb.m_iVerarbDate < 20210701 ){
        return Misc.pfd_svchk_add_error( pSvchk, 1580 );
      }
    }else{
      return Misc.pfd_svchk_add_error( pSvchk, 1580 );
    }
    
    idx += 2;
    
    if ( iVersion >= 3 && iRemaining < (iVersion >= 4 ? 475 : 397) ){
      return Misc.pfd_svchk_add_error( pSvchk, 1573 );
    }
    
    int iFieldLen = 20;
    if ( iVersion >= 4 ){
      iFieldLen = 17;
    }

    // 8 date and 6 time digits, then 6 more (20 in all) before version 4, or 3 more (17) from
    // version 4.
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, iFieldLen ) ){
      EUBP_ADD_ERROR( pSvchk, 1581 );
      idx += iFieldLen;
    } else {
      iDate = Misc.pfd_svchk_get_date( pucDs, idx, 1 ); 
      if ( -1 == iDate ){
        EUBP_ADD_ERROR( pSvchk, 1582 );
      }

      idx += 8;
      
      if( -1 == Misc.pfd_svchk_get_time( pucDs, idx ) ){
        EUBP_ADD_ERROR( pSvchk, 1583 );
      }
      
      idx += 6;
      
      if ( iVersion < 4 ){
        idx += 6; 
      }else{
        idx += 3; 
      }
      
    }
    
    iDbfe = Misc.pfd_svchk_get_int( pucDs, idx, 1 );
    if ( -1 == iDbfe ){
      EUBP_ADD_ERROR( pSvchk, 1584 );
	}else{
      // A value above 1 is turned into -1, so no DBFE blocks are read and a DBFE marker after the
      // records fails.
      if ( iDbfe > 1 ){
        iDbfe = -1;
        EUBP_ADD_ERROR( pSvchk, 1585 );
      }else if ( ( iKategorie == 61 ) || ( iKategorie == 62 ) ){
        if ( iDbfe != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1586 );
        }
      }
    }
    
    idx += 1;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 1 ))
    {
      EUBP_ADD_ERROR( pSvchk, 1587 );
      iDbfeSize = 0;
    }
    else
    {
      // The digit is the number of 76-byte DBFE blocks. It must be 0 when iDbfe is 0 and above 0
      // when iDbfe is 1.
      iDbfeSize = pucDs[idx] - '0';
      if ( iDbfe == 0 )
      {
        if ( iDbfeSize != 0 )
        {
          EUBP_ADD_ERROR( pSvchk, 1588 );
        }
  	  }
      else if ( iDbfeSize == 0 && iDbfe != -1 )
      {
   	    EUBP_ADD_ERROR( pSvchk, 1589 );
      }
    } 

    idx += 1;
    
    if ( iVersion < 4 ){
      iFieldLen = 20;
    }else{
      iFieldLen = 100;
    }
    
    if ( Misc.pfd_svchk_is_empty( pucDs, idx, iFieldLen ) )
    {
      EUBP_ADD_ERROR( pSvchk, 1591 );
    }
    idx += iFieldLen;
    
    if ( iVersion >= 3 ){
      if ( pucDs[idx] != 48 && pucDs[idx] != 49 )
       {
          EUBP_ADD_ERROR( pSvchk, 1592 );
        }
       idx+=1;
    }
    
    if ( iVersion >= 4 ){
      if ( pucDs[idx] != 48 && pucDs[idx] != 49 ){
        EUBP_ADD_ERROR( pSvchk, 1593 );
      }
      idx+=1;
    }
    
    if ( Misc.pfd_svchk_is_empty( pucDs, idx, 35 ) ){
      EUBP_ADD_ERROR( pSvchk, 1595 );
	}else{
      if ( !Misc.pfd_svchk_is_num_space( pucDs, idx, 35 ) ){
        EUBP_ADD_ERROR( pSvchk, 1594 );
      }
	}
    idx += 35;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ){
      EUBP_ADD_ERROR( pSvchk, 1596 );
	}else{
      iDate = Misc.pfd_svchk_get_date( pucDs, idx, 1 );
      if ( -1 == iDate ){
        EUBP_ADD_ERROR( pSvchk, 1597 );
	  } 
    }
    idx += 8;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ){
      EUBP_ADD_ERROR( pSvchk, 1598 );
	}else{
      iDate = Misc.pfd_svchk_get_date( pucDs, idx, 1 );
      if ( -1 == iDate ){
        EUBP_ADD_ERROR( pSvchk, 1599 );
	  }
	}
    idx += 8;  
    
    if ( iVersion < 3 ){
      if ( Misc.pfd_svchk_is_empty( pucDs, idx, 35 ) ){
        EUBP_ADD_ERROR( pSvchk, 1600 );
	  }
      idx += 35;
    }else{
      if ( Misc.pfd_svchk_is_empty( pucDs, idx, 150 ) ){
        EUBP_ADD_ERROR( pSvchk, 1600 );
   	  }
      idx += 150;
    }
    
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1601 );
	}
    
    idx+=1;
        
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 25 ) )
    {
      EUBP_ADD_ERROR( pSvchk, 1602 );
    }
    idx += 25;
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1603 );
	}
    idx+=1;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 25 )){
      EUBP_ADD_ERROR( pSvchk, 1604 );
	}
    idx+=25;
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1605 );
	}
    idx+=1;
    
    // The first two amounts must be numeric; the last two may also be blank.
    if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 25 )) && (!Misc.pfd_svchk_is_empty(pucDs, idx,25)))
    {
      EUBP_ADD_ERROR( pSvchk, 1606 );
    }
    idx += 25;
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1607 );
	}
    idx+=1;

    if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 25 )) && (!Misc.pfd_svchk_is_empty(pucDs, idx,25)))
    {
      EUBP_ADD_ERROR( pSvchk, 1608 );
    }
    idx += 25;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ){
      return Misc.pfd_svchk_add_error( pSvchk, 1609 );
	}
    iRecords = Misc.pfd_svchk_get_int( pucDs, idx, 8 );
    idx += 8;
 
    // Header sizes: version 2 is 281, version 3 is 397, version 4 is 475. m_iDataLength sums every
    // byte used; version 3 with 2 records and 1 DBFE gives 397 + 2*173 + 76 = 819.
    if ( iVersion < 3 ){
      iRemaining -= 281;
      ptReturn.m_iDataLength = 281;
    }else if ( iVersion < 4 ){
      iRemaining -= 397;
      ptReturn.m_iDataLength = 397;
    }else{
      iRemaining -= 475;
      ptReturn.m_iDataLength = 475;
    }

    // Record sizes are 172, 173 or 194 by version, checked against the remaining bytes before any
    // field is read.
    for( int idx2 = 0; idx2 < iRecords; ++idx2 ){
    
      if ( iVersion < 3 ){
        if ( iRemaining < 172 )
        {
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
        }
        iRemaining -= 172;
        ptReturn.m_iDataLength += 172;
      }else if ( iVersion < 4 ){
        if ( iRemaining < 173 ){
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
        }
        iRemaining -= 173;
        ptReturn.m_iDataLength += 173;
      }else{
          if ( iRemaining < 194 ){
            return Misc.pfd_svchk_add_error( pSvchk, 1573 );
          }
          iRemaining -= 194;
          ptReturn.m_iDataLength += 194;
      }
      
      if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ))
      {
        EUBP_ADD_ERROR( pSvchk, 1610 );
	  }
      else
      { 
        if ( -1 == Misc.pfd_svchk_get_date( pucDs, idx, 1) ){
          EUBP_ADD_ERROR( pSvchk, 1611 );
	    }
      }
      idx += 8;
        
      if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ) && (!Misc.pfd_svchk_is_empty(pucDs,idx,8)) ){
        EUBP_ADD_ERROR( pSvchk, 1612 );
	  }
      else{
        if ( !Misc.pfd_svchk_is_empty( pucDs, idx, 8 ) ){
          if ( -1 == Misc.pfd_svchk_get_date( pucDs, idx, 1) ){
            EUBP_ADD_ERROR( pSvchk, 1613 );
	      }
        }
      }
      idx += 8;

      if ( Misc.pfd_svchk_is_empty( pucDs, idx, 35 ) ){
        EUBP_ADD_ERROR( pSvchk, 1614 );
	  }
      idx += 35;
      
      // These bytes and the next 15 or 36 are skipped without checks.
      idx += 70;
      
      if ( iVersion < 4 ){
        idx += 15;
      }else{
        idx += 36;
      }
      
      if ( iVersion >= 3 ){
        if ( (pucDs[idx] != 48) && (pucDs[idx] != 49) ){
          EUBP_ADD_ERROR( pSvchk, 1615 );
		}
        idx += 1;
      }
      if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
        EUBP_ADD_ERROR( pSvchk, 1616 );
	  }
      idx+=1;

      if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 14 )) && (!Misc.pfd_svchk_is_empty(pucDs,idx,14)) ){
        EUBP_ADD_ERROR( pSvchk, 1617 );
	  }
      idx += 14;
      if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
        EUBP_ADD_ERROR( pSvchk, 1618 );
	  }
      idx+=1;

      if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 14 )) && (!Misc.pfd_svchk_is_empty(pucDs,idx,14)) ){
        EUBP_ADD_ERROR( pSvchk, 1619 );
	  }
      idx += 14;
      
      if ( iVersion < 3 ){
        
    	byte cMode;
        if ( pucDs[idx]==48 ){
          cMode = 0;
        }else if ( pucDs[idx]==49 ){
          cMode = 1;
        }else{
          cMode = -1;
          EUBP_ADD_ERROR( pSvchk, 1620 );          
	    }
        
        idx+=1;
        if ( !Misc.pfd_svchk_is_num( pucDs, idx, 5 ) ){
          EUBP_ADD_ERROR( pSvchk, 1622 );
		}else{
          // Before version 3 a count of zero is refused only in mode 1.
          if ( ( Misc.pfd_svchk_get_int( pucDs, idx, 5 ) == 0 ) && (cMode == 1)){
            EUBP_ADD_ERROR( pSvchk, 1623 );
				  
		  }
		}
        
        idx += 5;
        
      }else{
        
        byte cMode;
        if ( pucDs[idx]==48 ){
          cMode = 0;
        }else if ( pucDs[idx]==49 ){
          cMode = 1;
        }else if ( pucDs[idx]==50 ){
          cMode = 2;
        }else{
          cMode = -1;
          EUBP_ADD_ERROR( pSvchk, 1621 );          
        }
        
        idx+=1;
        if ( !Misc.pfd_svchk_is_num( pucDs, idx, 5 ) ){
          EUBP_ADD_ERROR( pSvchk, 1622 );
        }else{
          // From version 3, mode 0 needs a non-zero count and mode 2 needs zero; mode 1 takes any
          // count.
          if ( cMode == 0 ){
            if ( Misc.pfd_svchk_get_int( pucDs, idx, 5 )  == 0 ){
              EUBP_ADD_ERROR( pSvchk, 1624 );
            }
          }else if ( cMode == 2 ){
            if ( Misc.pfd_svchk_get_int( pucDs, idx, 5 ) != 0 ){
              EUBP_ADD_ERROR( pSvchk, 1624 );
            }
          }
        }
        
        idx += 5;
      }
    }
    
    if ( iDbfe > 0 ){
      while ( iDbfeSize > 0 ){
        // Every announced block must start with the DBFE marker; a missing one means the length
        // does not fit.
        if ( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, pucDs, idx, iRemaining ) == 0 ){
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
	    }
        if ( eubp_dbfe( pSvchk, pucDs, idx, iRemaining ) == 9 ){
          return 9;
	    }
        idx += 76;
        iRemaining -= 76;
        ptReturn.m_iDataLength += 76;
        iDbfeSize--;
      }
    }else if ( 0 != Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, pucDs, idx, iRemaining )){
       return ( Misc.pfd_svchk_add_error( pSvchk, 1573 ) );  
    }

    // One trailing byte must be a space or 'E'. Longer tails pass only with flag bit 2 and all
    // spaces. No tail at all needs flag bit 1.
    if ( iRemaining > 0 ){
      if ( iRemaining == 1 ){
        if ( pucDs[idx] != 32 && pucDs[idx] != 69 ){
          EUBP_ADD_ERROR( pSvchk, 1625 );
	    }
        idx+=1;
      }else{
        if ( ( pSvchk.m_iFlags & 2 ) == 0 ){
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
		}else{
          while ( iRemaining > 0 ){
            if( pucDs[idx] != 32 ){
              return Misc.pfd_svchk_add_error( pSvchk, 1573 );
            }
            iRemaining--;
            idx++;
          }
        }
      }
    }else
    {
      if ( ( pSvchk.m_iFlags & 1 ) == 0 )
      {
        return Misc.pfd_svchk_add_error( pSvchk, 1573 );
	  }
    }

    // Field errors are counted while checking goes on at fixed offsets, so the result can exceed
    // 1.
    return pSvchk.m_iErrorCount;
  }

    /**
     * Checks a DBKG record of dwSize bytes starting at iOffset, field by field at fixed offsets.
     * Returns the error count held in svCheckParams. The layout is a 4-byte tag, a '0' or '1'
     * byte, two 5-byte numbers, then pairs of a sign byte (space, '+' or '-') and a 10-byte field.
     */
    static int eubp_dbkg(Misc.PFD_SVCHK svCheckParams, byte[] pszBytes, int iOffset, int dwSize, int iVersion) throws Misc.PfdMaxErrorException {

        // The minimum sizes equal the bytes read below. Version 5 on ends with the version field
        // at 103 bytes. Older versions add two sign+field pairs (22 bytes) and 3 trailing bytes:
        // 103 + 22 + 3 = 128. Flag 1 waives only the 3 trailing bytes, because every earlier field
        // is read directly from pszBytes.
        if (iVersion < 5) {
            if (dwSize < 128) {
                // flag 1 also accepts a record without its trailing 3 bytes
                if ((svCheckParams.m_iFlags & 1) != 0) {
                    if (dwSize < 125) {
                        return Misc.pfd_svchk_add_error(svCheckParams, 769);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svCheckParams, 769);
                }
            }
        } else {
            if (dwSize < 103) {
                return Misc.pfd_svchk_add_error(svCheckParams, 769);
            }
        }

        // The size error comes before the tag compare, so a short record never reports 743. A
        // wrong tag returns without any field checks. The field checks below do not return, so one
        // call can record several field errors.
        if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearrayDBKG, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svCheckParams, 743);
        }

        iOffset += 4;

        // 0x30 and 0x31 are ASCII '0' and '1'.
        if (pszBytes[iOffset] != 0x30 && pszBytes[iOffset] != 0x31) {
            EUBP_ADD_ERROR(svCheckParams, 744);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 5)) {
            EUBP_ADD_ERROR(svCheckParams, 745);
        }
        iOffset += 5;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 5)) {
            EUBP_ADD_ERROR(svCheckParams, 746);
        }
        iOffset += 5;
        // 0x20, 0x2b and 0x2d are ASCII space, '+' and '-'. Every 10-byte field is preceded by one
        // such sign byte.
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 747);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 748);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 749);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 750);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 751);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 752);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 753);
        }
        iOffset += 1;
        // In this record, only this 10-byte field may pass the empty test instead of the numeric
        // test.
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 754);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 755);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 756);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 757);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 758);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 759);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 760);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 761);
        }
        iOffset += 1;
        // Before version 4, this field must equal Misc.m_bytearray0000000000 byte for byte. From
        // version 4 on, any value that pfd_svchk_is_num accepts passes.
        if (iVersion < 4) {
            if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svCheckParams, 762);
            }
        } else {
            if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
                EUBP_ADD_ERROR(svCheckParams, 763);
            }
        }

        // Only records before version 5 continue past byte 103. Their two extra fields must match
        // the same array as above.
        if (iVersion < 5) {
            iOffset += 10;
            if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
                EUBP_ADD_ERROR(svCheckParams, 764);
            }
            iOffset += 1;
            if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svCheckParams, 765);
            }
            iOffset += 10;
            if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
                EUBP_ADD_ERROR(svCheckParams, 766);
            }
            iOffset += 1;
            if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svCheckParams, 767);
            }
            iOffset += 10;

            // the trailing 3 bytes may be cut short; check a padded copy then
            int iTrail = dwSize - 125;
            // iTrail counts how many of the 3 trailing bytes are present. dwSize 128 gives 3, so
            // they are read in place. dwSize 126, which only flag 1 admits, gives 1, so the test
            // runs on a 3-byte buffer that pfd_svchk_cpy builds from that 1 byte.
            byte[] szBuffer = null;
            if (iTrail < 3) {
                szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, iTrail, 3);
            }
            if (!Misc.pfd_svchk_is_empty((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 3)) {
                EUBP_ADD_ERROR(svCheckParams, 768);
            }
        }

        return svCheckParams.m_iErrorCount;
    }

    /**
     * Checks a DBAT record of dwSize bytes starting at iOffset. The layout is a 4-byte tag, a '0'
     * or '1' byte, and 22 sign+10-byte pairs: 4 + 1 + 22 × 11 = 247. Before version 5, 3 trailing
     * bytes follow, giving 250. Returns the error count held in svCheckParams.
     */
    static int eubp_dbat(Misc.PFD_SVCHK svCheckParams, byte[] pszBytes, int iOffset, int dwSize, int iVersion) throws Misc.PfdMaxErrorException {

        int iRemaining = 0;
        if (iVersion < 5) {
            iRemaining = 250;
        } else {
            iRemaining = 247;
        }

        // Flag 1 lowers the minimum to 203, the end of the last field read directly from pszBytes.
        // Later fields in a shorter record are tested through copies.
        if (dwSize < iRemaining) {
            // flag 1 also accepts a record cut short down to 203 bytes
            if ((svCheckParams.m_iFlags & 1) != 0) {
                if (dwSize < 203) {
                    return Misc.pfd_svchk_add_error(svCheckParams, 771);
                }
            } else {
                return Misc.pfd_svchk_add_error(svCheckParams, 771);
            }
        }

        if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearrayDBAT, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svCheckParams, 770);
        }

        // From here on, this variable no longer holds the minimum size. It counts the record bytes
        // not yet consumed, starting from dwSize.
        iRemaining = dwSize;

        iOffset += 4;
        if (pszBytes[iOffset] != 0x30 && pszBytes[iOffset] != 0x31) {
            EUBP_ADD_ERROR(svCheckParams, 772);
        }
        iOffset += 1;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 773);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 774);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 775);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 776);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 777);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 778);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 779);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 780);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 781);
        }
        iOffset += 1;
        // From here on, several DBAT number fields may pass the empty test instead of the numeric
        // test. Fields checked only with pfd_svchk_is_num must not be empty.
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 782);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 783);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 784);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 785);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 786);
        }


        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 787);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 788);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 789);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 790);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 791);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 792);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 793);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 794);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 795);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 796);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 797);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 798);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 799);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 800);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 801);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 802);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 803);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 804);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 805);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 806);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 807);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 808);
        }


        iOffset += 10;

        /* bytes left in the record after the first 203; fields beyond it are checked against padded copies */
        iRemaining -= 203;

        // Every field from here on is read from pszBytes only when all its bytes lie within
        // dwSize; otherwise it is read from a buffer made by pfd_svchk_cpy, so no read passes the
        // record end. For example, dwSize 210 leaves 7 bytes: the next sign byte is read in place,
        // leaving 6, and those 6 number bytes are copied because 10 are needed.
        byte[] szBuffer = null;
        if (iRemaining < 1) {
            // With no byte left, the sign is tested on a 1-byte buffer from pfd_svchk_cpy that has
            // nothing copied into it, never on pszBytes beyond the record.
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 809);
        }
        iOffset += 1;
        iRemaining -= 1;

        szBuffer = null;
        if (iRemaining < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, iRemaining, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 810);
        }
        iOffset += 10;
        iRemaining -= 10;

        szBuffer = null;
        if (iRemaining < 1) {
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 811);
        }
        iOffset += 1;
        iRemaining -= 1;

        szBuffer = null;
        if (iRemaining < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, iRemaining, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 812);
        }
        iOffset += 10;
        iRemaining -= 10;

        szBuffer = null;
        if (iRemaining < 1) {
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 813);
        }
        iOffset += 1;
        iRemaining -= 1;

        szBuffer = null;
        if (iRemaining < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, iRemaining, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 814);
        }
        iOffset += 10;
        iRemaining -= 10;

        szBuffer = null;
        if (iRemaining < 1) {
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 815);
        }
        iOffset += 1;
        iRemaining -= 1;

        szBuffer = null;
        if (iRemaining < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, iRemaining, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 816);
        }

        /* before version 5 the record ends with 3 more bytes that must be empty */
        if (iVersion < 5) {
            iOffset += 10;
            iRemaining -= 10;

            szBuffer = null;
            // Here the count is dwSize minus 247. For example, dwSize 249 leaves 2 trailing bytes
            // present, so the test runs on a 3-byte buffer built from those 2. From version 5 on,
            // bytes after 247 are never looked at.
            if (iRemaining < 3) {
                szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, iRemaining, 3);
            }

            if (!Misc.pfd_svchk_is_empty((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 3)) {
                EUBP_ADD_ERROR(svCheckParams, 817);
            }
        }

        return svCheckParams.m_iErrorCount;
    }

/**
 * Validates a fixed-width DBWO record. Length and identifier failures return at once; each field
 * error is recorded and scanning goes on, until the maximum error count ends the check with an
 * exception.
 */
    /**@brief DBWO Implementation
     * @param svchk SVCHK-Object (Argument)
     * @param data Input data (Argument)
     * @param pos Position (Argument)
     * @param len Length (Argument)
     * @param version Version (Argument)
     * @throws Misc.PfdMaxErrorException Maximum error count reached (Exception)
     * @return int SVCHK error code
     */
    static int eubp_dbwo(Misc.PFD_SVCHK svchk, byte data[], int pos, int len, int version) throws Misc.PfdMaxErrorException{
        // Only set when the trailing block is shorter than 3 bytes.
        byte[] buf = null;
        // Becomes true when the first field of the checked pair is empty or all zeros.
        boolean set_to_zero = false;

        // Check length of input data
        if (version < 4) {
            // Before version 4 a full record is 416 bytes: 4 identifier + 1 flag byte + 37
            // sign/number pairs of 11 bytes + 1 digit + 3 trailing bytes. Bit 1 of m_iFlags lets
            // those last 3 bytes be missing, so 413 is the floor.
            if (len < 416) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
                if (len < 413) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
            }
        } else if (version < 5) {
            // Version 4 adds two pairs (22 bytes): 438 in full, 435 with the trailing 3 bytes cut
            // off under flag bit 1.
            if (len < 438) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
                if (len < 435) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
            }
        } else {
            // From version 5 the record has the two extra pairs but no trailing block, so 435 is
            // the minimum regardless of flags.
            if (len < 435) return Misc.pfd_svchk_add_error(svchk, 902);
        }

        // Check identifier

        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBWO, 0, 4) != 0 /*"DBWO"*/)
            return Misc.pfd_svchk_add_error(svchk, 818);
        pos += 4;

        // Byte at record offset 4 must be '0' or '1'.
        if (data[pos] != (byte)'0' && data[pos] != (byte)'1')
            EUBP_ADD_ERROR(svchk, 819);
        pos++;

        // From here the record is a run of 11-byte units: a sign byte (space, '+' or '-') followed
        // by a 10-digit field.
        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 820);
        pos++;

        // This field must be numeric; blank is not accepted, unlike the fields that also allow
        // pfd_svchk_is_empty.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 821);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 822);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 823);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 824);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 825);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 826);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 827);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 828);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 829);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 830);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 831);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 832);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 833);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 834);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 835);
        pos += 10;

        // From version 4 this pair sits at record offset 93. Older records lack it, so every later
        // field shifts back 11 bytes.
        if (version >= 4) {

            if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
                EUBP_ADD_ERROR(svchk, 836);
            pos++;

            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 837);
            pos += 10;
        }

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 838);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 839);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 840);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 841);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 842);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 843);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 844);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 845);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 846);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 847);
        pos += 10;

        // Second version-dependent pair: offset 170 in version 4 and later. Older records lack it.
        if (version >= 4) {
            if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
                EUBP_ADD_ERROR(svchk, 848);
            pos++;

            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 849);
            pos += 10;
        }

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 850);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 851);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 852);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 853);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 854);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 855);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 856);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 857);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 858);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 859);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 860);
        pos++;

        // Numeric only, no blank allowed.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 861);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 862);
        pos++;

        // First of two fields that must not both be empty or zero before version 4
        if (version < 4) {
            // Before version 4, an empty field counts the same as an all-zero one for the
            // cross-field rule.
            if (Misc.pfd_svchk_is_empty(data, pos, 10)) {
                set_to_zero = true;
            } else {
                // A non-numeric value leaves set_to_zero false, so error 864 cannot be raised for
                // this pair.
                if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
                    EUBP_ADD_ERROR(svchk, 863);
                } else {
                    if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearray0000000000, 0, 10) == 0) {
                        /* OK, will be set to zero */
                        set_to_zero = true;
                    }
                }
            }
        } else {
            // From version 4 there is no cross-field rule; each field is checked on its own.
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 863);
        }
        pos += 10;

        // Error code 864 is skipped in this sequence because it is used for the cross-field rule.
        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 865);
        pos++;

        // Second of the two fields
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(data, pos, 10)) {
                // 864 needs both fields empty or zero; either one alone is accepted.
                if (set_to_zero)
                    EUBP_ADD_ERROR(svchk, 864);
            } else {
                if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
                    EUBP_ADD_ERROR(svchk, 866);
                } else {
                    // An all-zero second field triggers 864 only when the first was also empty or
                    // zero.
                    if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearray0000000000, 0, 10) == 0) {
                        if (set_to_zero)
                            EUBP_ADD_ERROR(svchk, 864);
                    }
                }
            }
        } else {
            // From version 4 the second field may be numeric or empty, independent of the first.
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 866);
        }
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 868);
        pos++;

        // Numeric only, no blank allowed.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 869);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 870);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 871);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 872);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 873);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 874);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 875);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 876);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 877);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 878);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 879);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 880);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 881);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 882);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 883);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 884);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 885);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 886);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 887);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 888);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 889);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 890);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 891);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 892);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 893);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 894);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 895);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 896);
        pos++;

        // The last two pairs are numeric only, no blank allowed.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 897);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 898);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 899);
        pos+=10;

        // Single closing digit, at offset 412 before version 4 and at offset 434 from version 4.
        // pos is not advanced past it from version 5, because nothing follows.
        if (!Misc.pfd_svchk_is_num(data, pos, 1))
            EUBP_ADD_ERROR(svchk, 900);

        if (version < 5) {
            // The 3-byte trailing block exists only before version 5.
            pos++;
            // Trailing bytes may be cut off; a short block is padded before the check
            int remaining = len - (version < 4 ? 413 : 435);
            // Example: version 3 with len 414 (version 4 with len 436) gives remaining 1, so only
            // one of the three trailing bytes is present in the record.
            if (remaining < 3) {
                buf = Misc.pfd_svchk_cpy(data, pos, remaining, 3);
            }

            // Reads from buf at offset 0 when the block was copied; otherwise it reads in place
            // from data.
            if (!Misc.pfd_svchk_is_empty(buf != null ? buf : data, (buf != null) ? 0 : pos, 3)) {
                EUBP_ADD_ERROR(svchk, 901);
            }
        }

        // Returns the error count held in svchk after this record's checks, not a code for a
        // single failure.
        return svchk.m_iErrorCount;
    }

/**
 * Format checks for two fixed-width records. Each starts with a 4-byte tag and a "0"/"1" byte,
 * then runs in blocks of one sign byte (space, '+' or '-') followed by ten digits.
 */
    /**
     * Checks a DBWW record. iVersion picks the layout: below 4 it has 37 sign+digit blocks, and from 4
     * on it has two more (the ones reporting 921/922 and 933/934). Below 5 a three-byte filler
     * follows the data. Size and tag failures return at once. Any other failing field only adds
     * its error and the scan goes on, so one call can record many errors.
     */
    static int eubp_dbww(
            final PFD_SVCHK pfd_svchk,
            final byte[] abyData, int ofInput,
            final int iDataSize,
            final int iVersion
            ) throws PfdMaxErrorException {

        // check buffer size
        if (iVersion < 4) {
            // 416 = 4 tag + 1 flag byte + 37 × 11 + 1 trailing digit (that is 413) + 3 filler.
            if (iDataSize < 416) {
                // With flag bit 1 set, the filler may be partly or wholly absent, so 413 to 415
                // bytes also pass. The filler check below deals with what is there.
                if ((pfd_svchk.m_iFlags & 1) == 0) {
                    return pfd_svchk_add_error(pfd_svchk, 987);
                } else {
                    if (iDataSize < 413) {
                        return pfd_svchk_add_error(pfd_svchk, 987);
                    }
                }
            }
        } else if (iVersion < 5) {
            // 438 = 435 data bytes (413 plus two extra 11-byte blocks) + 3 filler.
            if (iDataSize < 438) {
                if ((pfd_svchk.m_iFlags & 1) == 0) {
                    return pfd_svchk_add_error(pfd_svchk, 987);
                } else {
                    if (iDataSize < 435) {
                        return pfd_svchk_add_error(pfd_svchk, 987);
                    }
                }
            }

        } else {
            // From 5 on there is no filler, so 435 is both the minimum and where the scan ends.
            // The flag bit makes no difference here.
            if (iDataSize < 435) {
                return pfd_svchk_add_error(pfd_svchk, 987);
            }
        }

        // The tag must match before any field is read. A wrong tag ends the check with this one
        // error instead of a run of field errors.
        if (pfd_svchk_cmp(abyData, ofInput, m_bytearrayDBWW, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 903);
        }

        // From here ofInput always points at the next unread field, and each check is followed by
        // advancing exactly that field's width. Adding, removing or resizing a field must keep the
        // size limits above and the filler offsets below in step.
        ofInput += 4;

        // "0"/"1"
        if (!((abyData[ofInput] == 48) || (abyData[ofInput] == 49))) {
            // A bad flag byte is recorded but the scan continues, because later field positions
            // are fixed and do not depend on its value.
            EUBP_ADD_ERROR(pfd_svchk, 904);
        }
        ofInput += 1;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 905);
        }
        ofInput += 1;

        // This amount, like the ones reporting 908, 914, 916, 982 and 984, must be all digits.
        // Amounts also tested with pfd_svchk_is_empty may instead be blank.
        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 906);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 907);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 908);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 909);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 910);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 911);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 912);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 913);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 914);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 915);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 916);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 917);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 918);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 919);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 920);
        }
        ofInput += 10;

        // This block exists only when iVersion is 4 or more. Without it every later field sits 11 bytes
        // earlier, which is why the size limits and the filler offset differ by 22 between
        // layouts.
        if (iVersion >= 4) {
            // Vorzeichen
            if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
                EUBP_ADD_ERROR(pfd_svchk, 921);
            }
            ofInput += 1;

            if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
                EUBP_ADD_ERROR(pfd_svchk, 922);
            }
            ofInput += 10;
        }

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 923);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 924);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 925);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 926);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 927);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 928);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 929);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 930);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 931);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 932);
        }
        ofInput += 10;

        // Second layout-dependent block, under the same rule as the one above.
        if (iVersion >= 4) {
            // Vorzeichen
            if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
                EUBP_ADD_ERROR(pfd_svchk, 933);
            }
            ofInput += 1;

            if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
                EUBP_ADD_ERROR(pfd_svchk, 934);
            }
            ofInput += 10;
        }

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 935);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 936);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 937);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 938);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 939);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 940);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 941);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 942);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 943);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 944);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 945);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 946);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 947);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 948);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 950);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 951);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 953);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 954);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 955);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 956);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 957);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 958);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 959);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 960);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 961);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 962);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 963);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 964);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 965);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 966);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 967);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 968);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 969);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 970);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 971);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 972);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 973);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 974);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 975);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 976);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 977);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 978);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 979);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 980);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 981);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 982);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 983);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 984);
        }
        ofInput += 10;

        // A single trailing digit ends the data part. It sits at relative byte 412 for iVersion below 4
        // and at byte 434 otherwise. ofInput is not moved past it yet.
        if (!(pfd_svchk_is_num(abyData, ofInput, 1))) {
            EUBP_ADD_ERROR(pfd_svchk, 985);
        }

        // The advance past the last digit lives inside this branch because only layouts below 5
        // carry a filler. For 5 and up the scan stops on that digit.
        if (iVersion < 5) {
            ofInput += 1;

            // check filler
            int iRemainder;
            if (iVersion < 4) {
                // iRemainder is how many filler bytes the record holds. It is never negative,
                // because the size checks demand at least 413 (or 435). It is at least 3 whenever
                // flag bit 1 is clear. Example: a 414-byte record with the flag set gives 1.
                iRemainder = iDataSize - 413;
            } else {
                iRemainder = iDataSize - 435;
            }

            byte[] abyRemainder = null;

            // a short record is padded to the full filler length before checking
            if (iRemainder < 3) {
                // Only 0 to 2 filler bytes exist here. The check then runs on the 3-byte array
                // from pfd_svchk_cpy instead of reading three bytes from abyData.
                abyRemainder = pfd_svchk_cpy(abyData, ofInput, iRemainder, 3);
            }

            // Both conditions must agree: a copy is read from offset 0, and the original buffer
            // from ofInput.
            if (!pfd_svchk_is_empty(
                    abyRemainder == null ? abyData : abyRemainder,
                    abyRemainder == null ? ofInput : 0,
                    3)) { // FILLER is empty
                EUBP_ADD_ERROR(pfd_svchk, 986);
            }
        }

        // m_iErrorCount is not reset here, so the value also holds any errors recorded on
        // pfd_svchk before this call.
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks a DBS4 record, which has one layout and no filler. 159 = 4 tag + 1 flag byte + 14 ×
     * 11. Only the amount reporting 1013 may be blank, and every other amount must be all digits.
     * As with DBWW, size and tag failures return at once, while field errors accumulate and the
     * scan goes on.
     */
    static int eubp_dbs4(
            final PFD_SVCHK pfd_svchk,
            final byte[] abyData, int ofInput,
            final int iDataSize
            ) throws PfdMaxErrorException {

        // check buffer size
        if (iDataSize < 159) {
            // Unlike DBWW, no shortfall is accepted whatever m_iFlags holds.
            return pfd_svchk_add_error(pfd_svchk, 1018);
        }

        // A tag mismatch returns before any field byte is read.
        if (pfd_svchk_cmp(abyData, ofInput, m_bytearrayDBS4, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 988);
        }

        ofInput += 4;

        // "0"/"1"
        if (!((abyData[ofInput] == 48) || (abyData[ofInput] == 49))) {
            EUBP_ADD_ERROR(pfd_svchk, 989);
        }
        ofInput += 1;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 990);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 991);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 992);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 993);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 994);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 995);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 996);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 997);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 998);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 999);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1000);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1001);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1002);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1003);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1004);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1005);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1006);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1007);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1008);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1009);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1010);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1011);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1012);
        }
        ofInput += 1;

        // The one DBS4 amount that may be blank instead of digits.
        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 1013);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1014);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1015);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1016);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            // This field ends exactly at relative byte 158, the last of the 159 required, so
            // ofInput is not advanced after it.
            EUBP_ADD_ERROR(pfd_svchk, 1017);
        }

        return pfd_svchk.m_iErrorCount;
    }

        /**
         * Result of eubp_dbvt: an error count set on the early exits, and a running length grown
         * by each part that was accepted.
         */
        public static class pfd_svchk_eubp_dbvt_return {
                /**
                 * Only the early exits assign this. A check that runs to the end returns 0 here,
                 * however many field errors were added along the way.
                 */
                public int m_iErrorCount;
                public int m_iDataLength;
                
          }

        // Checks a DBVT record: the fixed header fields first, then the optional tables flagged in it.
        static pfd_svchk_eubp_dbvt_return eubp_dbvt(Misc.PFD_SVCHK svchk, byte[] data, int i, int iLength, int iVersion) throws Misc.PfdMaxErrorException {
                // These hold the table check results; only the value 9 is acted on.
                int vku = 0;
                int vsu = 0;
                int vfu = 0;
                int vau = 0;
                int osu = 0;
                int oau = 0;
                int wsu = 0;
                int wau = 0;
                int s5u = 0;
                pfd_svchk_eubp_dbvt_return EubpCheckEubpDbvtReturn = new pfd_svchk_eubp_dbvt_return();
                // m_iDataLength starts at the full array length, not at zero. The header and each
                // table that is found add their fixed size to it.
                EubpCheckEubpDbvtReturn.m_iDataLength = data.length;
                
                // Minimum record length depends on the version: 155 bytes below 4, 156 for version
                // 4, and 172 from version 5 on. A shorter record stops the check before any field
                // is read.
                if (iVersion < 4) {
                        if (iLength < 155) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074);  
                                return EubpCheckEubpDbvtReturn;
                        }
                }
                else if (iVersion < 5) {
                        if (iLength < 156) {
                                // A version 4 record under 156 bytes is rejected whether or not
                                // bit 1 of m_iFlags is set.
                                if ((svchk.m_iFlags & 1) == 0) {
                                        EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074); 
                                        return EubpCheckEubpDbvtReturn;
                                }
                                else 
                                        if ((iLength < 156)) {
                                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074); 
                                                return EubpCheckEubpDbvtReturn;
                                        }
                        }
                }
                else if (iLength < 172) {
                        EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074); 
                        return EubpCheckEubpDbvtReturn;
                }
                
                // The record must open with the four identifier bytes in m_bytearrayDBVT. Without
                // them, no field is checked.
                if (Misc.pfd_svchk_cmp(data, i, Misc.m_bytearrayDBVT, 0, 4) != 0) {
                        EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1019);      
                        return EubpCheckEubpDbvtReturn;
                }
                i += 4;
                
                // Tabellen-Flags
                int vkt = 0;
                // A flag stays 0, so its table is treated as absent, unless its byte reads 'J'.
                int vst = 0;
                int vft = 0;
                int vat = 0;
                int ost = 0;
                int oat = 0;
                int wst = 0;
                int wat = 0;
                int s5t = 0;
                
                // From here on, field errors are added and checking goes on. i always advances by
                // the field width, so each field is read at its fixed offset even after an earlier
                // one failed.
                if (Misc.pfd_svchk_is_num(data, i, 4) == false)
                        EUBP_ADD_ERROR(svchk, 1020);            
                i += 4;
                
                // Two digits in the range 1..12
                if (Misc.pfd_svchk_is_num(data, i, 2) == true) {
                        int iValue = Misc.pfd_svchk_get_int(data, i, 2);
                        if (iValue < 1 || iValue > 12)
                                EUBP_ADD_ERROR(svchk, 1021);    
                        
                }
                else
                        EUBP_ADD_ERROR(svchk, 1021);    
                i += 2;

                // Before version 4 these 15 bytes are required: eight digits that must pass
                // pfd_svchk_betrnr, then seven blanks. A value of -1 from pfd_svchk_get_int is
                // rejected as well. Both parts report 1022.
                if (iVersion < 4) {
                        int iValue = Misc.pfd_svchk_get_int(data, i, 8);
                        if (iValue == -1 || Misc.pfd_svchk_betrnr(iValue, 2L, 0) != 0)
                                EUBP_ADD_ERROR(svchk, 1022);    
                        i += 8;
                        if (Misc.pfd_svchk_is_empty(data, i, 7) == false)
                                EUBP_ADD_ERROR(svchk, 1022);  
                        i += 7;
                }
                else {
                        // From version 4 on, all 15 bytes may be blank. Otherwise they follow the
                        // same rule as in earlier versions.
                        if (Misc.pfd_svchk_is_empty(data, i, 15) == false) {
                                int iValue = Misc.pfd_svchk_get_int(data, i, 8);
                                if (iValue == -1 || Misc.pfd_svchk_betrnr(iValue, 2L, 0) != 0)
                                        EUBP_ADD_ERROR(svchk, 1022);    
                                i += 8;
                                if (Misc.pfd_svchk_is_empty(data, i, 7) == false)
                                        EUBP_ADD_ERROR(svchk, 1022);  
                                i += 7;
                        }
                        else 
                                i += 15;
                }
                
                // Version 5 adds a second field of the same shape, reported as 1023, and a
                // one-byte field that must be 'O' or 'W'. That is why the version 5 offsets below
                // are 16 bytes further on than those of version 4.
                if (iVersion >= 5) {
                        if (Misc.pfd_svchk_is_empty(data, i, 15) == false) {
                                int iValue = Misc.pfd_svchk_get_int(data, i, 8);
                                if (iValue == -1 || Misc.pfd_svchk_betrnr(iValue, 2L, 0) != 0)
                                        EUBP_ADD_ERROR(svchk, 1023);    
                                i += 8;
                                if (Misc.pfd_svchk_is_empty(data, i, 7) == false)
                                        EUBP_ADD_ERROR(svchk, 1023);  
                                i += 7;
                        }
                        else 
                                i += 15;
                        
                        if (data[i] != 'O' && data[i] != 'W')
                                EUBP_ADD_ERROR(svchk, 1024);    
                        i++;
                }
                
                // These are four 3-digit fields, each with its own error code from 1025 to 1028.
                // Blanks are not accepted in them.
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1025);    
                i += 3;
                
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1026);    
                i += 3;
                
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1027);    
                i += 3;
                
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1028);    
                i += 3;

                // Before version 4 this is two required digits (1029). From version 4 on it is
                // three digits or three blanks (1030), which accounts for the extra byte in the
                // 156-byte minimum.
                if (iVersion < 4) {
                        if (Misc.pfd_svchk_is_num(data, i, 2) == false)
                                EUBP_ADD_ERROR(svchk, 1029);    
                        i += 2;
                }
                else {
                        if (Misc.pfd_svchk_is_num(data, i, 3) == false && Misc.pfd_svchk_is_empty(data, i, 3) == false)
                                EUBP_ADD_ERROR(svchk, 1030);    
                        i += 3;
                }
                
                // Only 'J' or 'N' passes; any other byte, including a blank, is reported.
                if (data[i] != 'J' && data[i] != 'N')
                        EUBP_ADD_ERROR(svchk, 1031);    
                i++;
                
                // Three digits or three blanks both pass.
                if (Misc.pfd_svchk_is_num(data, i, 3) == false && Misc.pfd_svchk_is_empty(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1032);    
                i += 3;
                
                // Bytes left in the record for the following fields; a field that runs past
                // the end is checked against a padded copy instead of the record itself
                int iRest;
                // At the minimum lengths of 155, 156 and 172 bytes, iRest starts at 112 in each
                // version. The four digits and nine sign fields take 103 of that, leaving 9 for
                // the nine flags; the 3-byte trailing blank field lies beyond the minimum.
                if (iVersion < 4)
                        iRest = iLength - 43;
                else 
                        if (iVersion < 5)
                                iRest = iLength - 44;
                        else
                                iRest = iLength - 60;

                byte[] ptrArray;
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                // Each of these four single bytes must be a digit. A blank fails here, unlike in
                // the 10-byte fields below.
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)            
                        EUBP_ADD_ERROR(svchk, 1033);
                i++; iRest--;
                
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)                   
                        EUBP_ADD_ERROR(svchk, 1034);
                i++; iRest--;

                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)    
                        EUBP_ADD_ERROR(svchk, 1035);
                i++; iRest--;
                
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)                            
                        EUBP_ADD_ERROR(svchk, 1036);
                i++; iRest--;
                
                // Nine fields, each a sign (' ', '+' or '-') followed by ten digits or blanks
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                // A blank sign is accepted alongside '+' and '-'. The sign is checked on its own,
                // not against whether the ten bytes after it are blank.
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')             
                        EUBP_ADD_ERROR(svchk, 1037);
                i++; iRest--;
                
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                // The ten bytes pass if either pfd_svchk_is_num or pfd_svchk_is_empty accepts all
                // of them. The same code is reported whichever way the field fails.
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)  
                        EUBP_ADD_ERROR(svchk, 1038);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')             
                        EUBP_ADD_ERROR(svchk, 1039);
                i++; iRest--;
                
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1040);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                         
                        EUBP_ADD_ERROR(svchk, 1041);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1042);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1043);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1044);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1045);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1046);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1047);              
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1048);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1049);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1050);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1051);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1052);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1053);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1054);
                i += 10; iRest -= 10;
                
                // J/N flags for the optional tables; flags past the end of the record stay 0
                if(iRest > 0) {
                        if (data[i] == 'N')
                                vkt = 0;
                        else if (data[i] == 'J')
                                vkt = 1;
                        else {
                                // An invalid flag byte is reported and its table is treated as
                                // absent. Checking then continues with the next flag instead of
                                // stopping.
                                vkt = 0; //fehlertolerant
                                // Each flag's error code is one below the code used when its
                                // table's identifier is missing, for example 1055 here and 1056
                                // for VKT.
                                EUBP_ADD_ERROR(svchk, 1055);
                        }
                }
                i++;
                
                // The pre-decrement counts off the previous flag byte before testing. A flag is
                // read only while iRest stays positive. i moves on either way, so every later flag
                // keeps its fixed offset.
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                vst = 0;
                        else if (data[i] == 'J')
                                vst = 1;
                        else {
                                vst = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1057);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                vft = 0;
                        else if (data[i] == 'J')
                                vft = 1;
                        else {
                                vft = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1059);
                        }
                }               
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                vat = 0;
                        else if (data[i] == 'J')
                                vat = 1;
                        else {
                                vat = 0; // fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1061);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                ost = 0;
                        else if (data[i] == 'J')
                                ost = 1;
                        else {
                                ost = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1063);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                oat = 0;
                        else if (data[i] == 'J')
                                oat = 1;
                        else {
                                oat = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1065);
                        }
                }
                i++;                    
                
                if(--iRest > 0) {
                        if (data[i] == 'N')
                                wst = 0;
                        else if (data[i] == 'J')
                                wst = 1;
                        else {
                                wst = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1067);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                wat = 0;
                        else if (data[i] == 'J')
                                wat = 1;
                        else {
                                wat = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1069);
                        }
                }
                i++;
                
                if(--iRest > 0) {
                        if (data[i] == 'N')
                                s5t = 0;
                        else if (data[i] == 'J')
                                s5t = 1;
                        else {
                                s5t = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1071);
                        }
                }
                i++;
                // This counts off the ninth flag byte, which its own test did not do, so iRest is
                // back in step with i before the trailing field.
                --iRest;
                // Only records before version 5 carry a trailing 3-byte field, and it must be
                // blank (1073). Version 5 records end right after the ninth flag.
                if (iVersion < 5) {
                byte[] ptr;
                if (iRest < 3)
                    ptr = Misc.pfd_svchk_cpy(data, i, iRest, 3); 
                else
                    ptr = null;
            
                if (Misc.pfd_svchk_is_empty(ptr == null ? data : ptr, ptr == null ? i : 0, 3) == false)                    
                        EUBP_ADD_ERROR(svchk, 1073);
        
                i += 3;                                  
                }                                      

                // At this point i is 158, 159 or 172 bytes past its starting value for versions
                // below 4, version 4 and version 5 on. iLength and m_iDataLength take off the same.
                iLength -= iVersion < 4 ? 158 : iVersion < 5 ? 159 : 172;
                if (iVersion < 4) 
                        EubpCheckEubpDbvtReturn.m_iDataLength += 158;
                else 
                        if (iVersion < 5)
                                EubpCheckEubpDbvtReturn.m_iDataLength += 159;
                        else
                                EubpCheckEubpDbvtReturn.m_iDataLength += 172;

                // Optionale Tabellen
                if (vkt == 1) {
                        // VKT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVK, 0, data, i, iLength) == 0) {
                                // The check stops at the first flagged table whose identifier is
                                // not found at i. Every later table is located by the fixed sizes
                                // of the tables before it.
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1056);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        // A result of 9 from a table check ends the whole check with m_iErrorCount
                        // set to 9. Any other result goes on to the next flagged table.
                        vku = eubp_dbvk(svchk, data, i, iLength, iVersion);
                        if (vku == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        // Tables sit back to back in the same order as their flags. i, iLength and
                        // m_iDataLength therefore advance together by the table's fixed size,
                        // which is 128 bytes for VKT and VST, 93 from version 5 on.
                        i += iVersion < 5 ? 128 : 93;
                        iLength -= iVersion < 5 ? 128 : 93;
                        EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 128 : 93;   
                }
                
                if (vst == 1) {
                        // VST
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVS, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1058);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        vsu = eubp_dbvs(svchk, data, i, iLength, iVersion);
                        if (vsu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        i += iVersion < 5 ? 128 : 93;
                        iLength -= iVersion < 5 ? 128 : 93;
                        EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 128 : 93;   
                }
                
                if (vft == 1) {
                        // VFT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVF, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1060);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        vfu = eubp_dbvf(svchk, data, i, iLength, iVersion);
                        if (vfu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        // VFT and VAT take 250 bytes each, 247 from version 5 on.
                        i += iVersion < 5 ? 250 : 247;
                        iLength -= iVersion < 5 ? 250 : 247;
                        EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 250 : 247;   
                }

                if (vat == 1) {
                        // VAT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVA, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1062);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        vau = eubp_dbva(svchk, data, i, iLength, iVersion);
                        if (vau == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        i += iVersion < 5 ? 250 : 247;
                        iLength -= iVersion < 5 ? 250 : 247;
                        EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 250 : 247;   
                }

                if (ost == 1) {
                        // OST
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBOS, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1064);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        osu = eubp_dbos(svchk, data, i, iLength, iVersion);
                        if (osu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        // OST, OAT, WST and WAT take 416 bytes before version 4, 438 bytes in
                        // version 4 and 435 from version 5 on.
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += iVersion < 5 ? 438 : 435;
                                iLength -= iVersion < 5 ? 438 : 435;
                                EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 438 : 435;   
                        }
                }
                
                if (oat == 1) {
                        // OAT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBOA, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1066);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        oau = eubp_dboa(svchk, data, i, iLength, iVersion);
                        if (oau == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += iVersion < 5 ? 438 : 435;
                                iLength -= iVersion < 5 ? 438 : 435;
                                EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 438 : 435;
                        }
                }

                if (wst == 1) {
                        // WST     
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWS, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1068);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        wsu = eubp_dbws(svchk, data, i, iLength, iVersion);
                        if (wsu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += iVersion < 5 ? 438 : 435;
                                iLength -= iVersion < 5 ? 438 : 435;
                                EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 438 : 435; 
                        }
                }
                
                if (wat == 1) {
                        // WAT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWA, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1070);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        wau = eubp_dbwa(svchk, data, i, iLength, iVersion);
                        if (wau == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += iVersion < 5 ? 438 : 435;
                                iLength -= iVersion < 5 ? 438 : 435;
                                EubpCheckEubpDbvtReturn.m_iDataLength += iVersion < 5 ? 438 : 435;
                        }
                }
                if (s5t == 1) {
                        // S5T
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS5, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1072);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        // The S5T check takes no version argument, and the table is 26 bytes in
                        // every version.
                        s5u = eubp_dbs5(svchk, data, i, iLength);
                        if (s5u == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        i += 26;
                        iLength -= 26;
                        EubpCheckEubpDbvtReturn.m_iDataLength += 26;    
                }

                return EubpCheckEubpDbvtReturn;
        }

/**
 * Fixed-layout checks for DBVK, DBVS and DBVF records. Each method returns svchk.m_iErrorCount
 * once it has checked the record.
 */
	/**
	 * Checks a DBVK record that starts at off, with buflen counted from off. Below iVersion 5 the
	 * layout is a 4-byte marker, one byte, two 5-byte blank blocks, ten fields of one sign plus 10
	 * digits, and 3 blank bytes: 4+1+10+110+3 = 128. From iVersion 5 on, the blank blocks, the last
	 * two fields and the tail are absent.
	 */
	static int eubp_dbvk(Misc.PFD_SVCHK svchk, byte buf[], int off, final int buflen, final int iVersion) throws Misc.PfdMaxErrorException {
		/* Mit Flag 1 sind bis zu 3 Byte kuerzere Saetze zulaessig */
		if (iVersion < 5) {
			// The length must be settled before any byte is read, because every later access uses
			// a fixed offset up to off+127. Flag bit 1 lets a record be up to 3 bytes short, so
			// the minimum drops to 125.
			if (buflen < 128) {
				if ((svchk.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(svchk, 1101);
				} else if (buflen < 125) {
					return Misc.pfd_svchk_add_error(svchk, 1101);
				}
			}
		} else if (buflen < 93) {
			return Misc.pfd_svchk_add_error(svchk, 1101);
		}

		// A short record or a wrong marker returns at once. For the field errors below the method
		// does not return and goes on with the next field, so one record can report many errors.
		if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearrayDBVK, 0, 4)!=0)
			return Misc.pfd_svchk_add_error(svchk, 1075);
		off+=4;

		if (buf[off]!=0x30)
			EUBP_ADD_ERROR(svchk, 1076);
		off++;
		if (iVersion<5) {
			if (!Misc.pfd_svchk_is_empty(buf, off, 5))
				EUBP_ADD_ERROR(svchk, 1077);
			off+=5;
			if (!Misc.pfd_svchk_is_empty(buf, off, 5))
				EUBP_ADD_ERROR(svchk, 1078);
			off+=5;
		}

		/* Felder: Vorzeichen (' ', '+' oder '-') gefolgt von 10 Stellen */
		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1079);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1080);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1081);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1082);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1083);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1084);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1085);
		off++;
		// The fourth field may also be entirely blank instead of numeric.
		if (!Misc.pfd_svchk_is_num(buf, off, 10)&&!Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1086);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1087);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1088);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1089);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1090);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1091);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1092);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1093);
		off++;
		// Below iVersion 4 the eighth field must equal the fixed ten-byte pattern. From iVersion 4 on
		// it only has to be numeric.
		if (iVersion<4) {
			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0)
				EUBP_ADD_ERROR(svchk, 1094);
		} else {
			if (!Misc.pfd_svchk_is_num(buf, off, 10))
				EUBP_ADD_ERROR(svchk, 1095);
		}

		// From iVersion 5 on nothing is read after the eighth field, so the offset is not moved past
		// it.
		if (iVersion<5) {
			off+=10;

			if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
				EUBP_ADD_ERROR(svchk, 1096);
			off++;
			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0)
				EUBP_ADD_ERROR(svchk, 1097);
			off += 10;

			if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
				EUBP_ADD_ERROR(svchk, 1098);
			off++;
			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0)
				EUBP_ADD_ERROR(svchk, 1099);
			off += 10;

			/* Bei verkuerztem Satz wird der Rest ueber eine Kopie geprueft */
			final int rest = buflen - 125;
			byte[] endBuf;
			// rest is the number of tail bytes that are really present. A 128-byte record gives 3,
			// and the blank check reads buf directly. A 126-byte record, allowed only with flag
			// bit 1, gives 1, and the check runs on a 3-byte copy so it does not read past buflen.
			if (rest < 3)
				endBuf = Misc.pfd_svchk_cpy(buf, off, rest, 3);
			else
				endBuf = null;
			if (!Misc.pfd_svchk_is_empty(endBuf == null ? buf : endBuf, endBuf == null ? off : 0, 3))
				EUBP_ADD_ERROR(svchk, 1100);
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * Checks a DBVS record with the same layout as eubp_dbvk but its own marker, second byte and
	 * error codes. From iVersion 5 on only 93 bytes are required: 4+1+8*11 = 93.
	 */
	static int eubp_dbvs(Misc.PFD_SVCHK svchk, byte buf[], int off, final int buflen, final int iVersion) throws Misc.PfdMaxErrorException {
		/* Mit Flag 1 sind bis zu 3 Byte kuerzere Saetze zulaessig */
		if (iVersion < 5) {
			if (buflen < 128) {
				if ((svchk.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(svchk, 1128);
				} else if (buflen < 125) {
					return Misc.pfd_svchk_add_error(svchk, 1128);
				}
			}
		} else if (buflen < 93) {
			return Misc.pfd_svchk_add_error(svchk, 1128);
		}
		if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearrayDBVS, 0, 4)!=0)
			return Misc.pfd_svchk_add_error(svchk, 1102);
		off+=4;

		if (buf[off]!=0x31)
			EUBP_ADD_ERROR(svchk, 1103);
		off++;
		if (iVersion<5) {
			if (!Misc.pfd_svchk_is_empty(buf, off, 5))
				EUBP_ADD_ERROR(svchk, 1104);
			off+=5;
			if (!Misc.pfd_svchk_is_empty(buf, off, 5))
				EUBP_ADD_ERROR(svchk, 1105);
			off+=5;
		}

		/* Felder: Vorzeichen (' ', '+' oder '-') gefolgt von 10 Stellen */
		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1106);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1107);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1108);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1109);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1110);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1111);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1112);
		off++;
		// The fourth field may also be entirely blank.
		if (!Misc.pfd_svchk_is_num(buf, off, 10)&&!Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1113);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1114);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1115);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1116);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1117);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1118);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1119);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1120);
		off++;
		if (iVersion<4) {
			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0)
				EUBP_ADD_ERROR(svchk, 1121);
		} else {
			if (!Misc.pfd_svchk_is_num(buf, off, 10))
				EUBP_ADD_ERROR(svchk, 1122);
		}

		if (iVersion < 5) {
			off += 10;

			if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
				EUBP_ADD_ERROR(svchk, 1123);
			off++;

			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0) {
				EUBP_ADD_ERROR(svchk, 1124);
			}
			off += 10;

			if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
				EUBP_ADD_ERROR(svchk, 1125);
			off++;

			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0)
				EUBP_ADD_ERROR(svchk, 1126);
			off += 10;

			/* Bei verkuerztem Satz wird der Rest ueber eine Kopie geprueft */
			final int rest = buflen - 125;
			byte[] endBuf;
			// rest works as in eubp_dbvk. A 125-byte record accepted through flag bit 1 gives 0,
			// so none of the tail is present.
			if (rest < 3)
				endBuf = Misc.pfd_svchk_cpy(buf, off, rest, 3);
			else
				endBuf = null;

			if (!Misc.pfd_svchk_is_empty(endBuf == null ? buf : endBuf, endBuf == null ? off : 0, 3))
				EUBP_ADD_ERROR(svchk, 1127);
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * Checks a DBVF record: a 4-byte marker, one byte and 22 sign-plus-10-digit fields, 4+1+242 =
	 * 247 bytes. Below iVersion 5 a 3-byte blank tail follows, making 250. Flag bit 1 lowers the
	 * minimum to 247 below iVersion 5 and to 204 from iVersion 5 on.
	 */
	static int eubp_dbvf(Misc.PFD_SVCHK svchk, byte buf[], int off, final int buflen, final int iVersion) throws Misc.PfdMaxErrorException {
		final int dbvf_len = iVersion < 5 ? 250 : 247, dbvf_8_len = 204;
		if (buflen < dbvf_len) {
			if (iVersion < 5) {
				if ((svchk.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(svchk, 1176);
				} else if (buflen < dbvf_len-3) {
					return Misc.pfd_svchk_add_error(svchk, 1176);
				}
			} else {
				if (buflen < dbvf_len) {
					if ((svchk.m_iFlags & 1) == 0) {
						return Misc.pfd_svchk_add_error(svchk, 1176);
					} else if (buflen < dbvf_8_len) {
						return Misc.pfd_svchk_add_error(svchk, 1176);
					}
					// A short block is read from a copy padded with blanks.
					buf = Misc.pfd_svchk_cpy(buf, off, buflen, dbvf_len);
					off = 0;
				}
			}
		}
		if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearrayDBVF, 0, 4)!=0)
			return Misc.pfd_svchk_add_error(svchk, 1129);
		off+=4;

		if (buf[off]!=0x30)
			EUBP_ADD_ERROR(svchk, 1130);
		off++;

		/* Felder: Vorzeichen (' ', '+' oder '-') gefolgt von 10 Stellen */
		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1131);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1132);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1133);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1134);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1135);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1136);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1137);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1138);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1139);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1140);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1141);
		off++;
		// Fields 6, 7, 9, 14 and 20 to 22 may be entirely blank. All other fields must be numeric.
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1142);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1143);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1144);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1145);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1146);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1147);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1148);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1149);
		off++;
		// Fields 10 and 11 are tested through pfd_svchk_get_int, and they fail only when it
		// returns -1.
		if (Misc.pfd_svchk_get_int(buf, off, 10)==-1)
			EUBP_ADD_ERROR(svchk, 1150);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1151);
		off++;
		if (Misc.pfd_svchk_get_int(buf, off, 10)==-1)
			EUBP_ADD_ERROR(svchk, 1152);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1153);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1154);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1155);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1156);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1157);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1158);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1159);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1160);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1161);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1162);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1163);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1164);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1165);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1166);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1167);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1168);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1169);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1170);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1171);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1172);
		off+=10;

		if ((buf[off]!=' ')&&(buf[off]!='+')&&(buf[off]!='-'))
			EUBP_ADD_ERROR(svchk, 1173);
		off++;
		if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
			EUBP_ADD_ERROR(svchk, 1174);

		// The offset moves past the last field only when the 3-byte tail follows it, which is
		// below iVersion 5.
		if (iVersion < 5) {
			off+=10;
			/* Bei verkuerztem Satz wird der Rest ueber eine Kopie geprueft */
			final int rest = buflen - 247;
			byte[] endBuf;
			// rest counts from 247, the end of the last field. A 250-byte record gives 3, and a
			// 248-byte record gives 1.
			if (rest < 3)
				endBuf = Misc.pfd_svchk_cpy(buf, off, rest, 3);
			else
				endBuf = null;
			if (!Misc.pfd_svchk_is_empty(endBuf == null ? buf : endBuf, endBuf == null ? off : 0, 3))
				EUBP_ADD_ERROR(svchk, 1175);
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * eubp_dbva
	 * <br>
	 * Implements semantic check for a block of type DBVA
	 * @param svchk central service object data
	 * @param data  data buffer
	 * @param pos   buffer position pointing to the block
	 * @param len  length of the record
	 * @param version  check version; values below 5 also check the trailing 3 bytes
	 * @return number of errors
	 * @throws Misc.PfdMaxErrorException
	 */
	static int eubp_dbva(Misc.PFD_SVCHK svchk, byte[] data, int pos, int len, int version) throws Misc.PfdMaxErrorException {
		byte[] src = null;

		// Length 247 covers the 4-byte service code, the 1-byte version and 22 fields of 11 bytes
		// (5 + 242). In versions below 5 the 3 trailing bytes make a full record 250.
		if (version<5) {
		  	// With bit 0 of m_iFlags set, a record of 247 to 249 bytes is accepted and its missing
		  	// trailing bytes are handled at the end.
		  	if (len<250) {
				if ((svchk.m_iFlags & 1) == 0)
					return Misc.pfd_svchk_add_error(svchk, 1224);

				if (len<247)
					return Misc.pfd_svchk_add_error(svchk, 1224);
			}
		}
		else {
			// Versions 5 and up never read the trailing bytes, so only the fields up to 247 must be
			// present.
			if (len<247)
				return Misc.pfd_svchk_add_error(svchk, 1224);
		}

		/*  service code */
		if (0 != Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBVA, 0, 4))
			return Misc.pfd_svchk_add_error(svchk, 1177);

		pos += 4;

		// From here on, a failed check records an error and checking goes on; only length and
		// service code return early.
		if (data[pos] != '1')
			EUBP_ADD_ERROR(svchk, 1178);
		pos++;

		/*  each following field: sign byte (' ', '+' or '-') and 10 digits */
		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1179);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1180);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1181);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1182);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1183);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1184);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1185);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1186);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1187);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1188);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1189);
		pos++;
		// This field may be all digits or empty; other fields require digits.
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1190);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1191);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1192);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1193);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1194);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1195);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1196);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1197);
		pos++;
		// This field is checked by parsing it; a result of -1 counts as invalid.
		if (Misc.pfd_svchk_get_int(data, pos, 10) != -1)
			;
		else
			EUBP_ADD_ERROR(svchk, 1198);

		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1199);
		pos++;
		if (Misc.pfd_svchk_get_int(data, pos, 10) != -1)
			;
		else
			EUBP_ADD_ERROR(svchk, 1200);

		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1201);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1202);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1203);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1204);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1205);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1206);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1207);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1208);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1209);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1210);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1211);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1212);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1213);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10))
			;
		else {
			EUBP_ADD_ERROR(svchk, 1214);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1215);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1216);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1217);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1218);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1219);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1220);
		}
		pos += 10;

		if (data[pos] != ' ' && data[pos] != '+' && data[pos] != '-')
			EUBP_ADD_ERROR(svchk, 1221);
		pos++;
		if (Misc.pfd_svchk_is_num(data, pos, 10) == false &&
		    Misc.pfd_svchk_is_empty(data, pos, 10) == false) {
			EUBP_ADD_ERROR(svchk, 1222);
		}

		// pos is still at the start of the last field here; it advances only when the trailing
		// bytes are checked.
		if (version<5) {
			pos += 10;

			/*  a short record holds fewer than 3 trailing bytes; copy them into a 3-byte buffer */
			int lenFill = len-247;
			// For example, len 248 gives lenFill 1: one byte is copied into a 3-byte buffer so
			// the empty check never reads past the record.
			if (lenFill<3) {
				src = Misc.pfd_svchk_cpy(data,pos,lenFill,3);
				// The check now reads the copy, so it starts at offset 0.
				pos = 0;
			}
			else {
				src = data;
			}

			if (true != Misc.pfd_svchk_is_empty(src, pos, 3)) {
				EUBP_ADD_ERROR(svchk, 1223);
			}
		}

		// Returns the running count held in svchk, not a count kept for this block alone.
		return svchk.m_iErrorCount;
	}

// Holds the DBOS record validation logic, which checks the layout of a fixed-width record
// and reports each field that breaks its rules.
    /**
     * Checks one fixed-width DBOS record starting at a[pos] and len bytes long, and records an
     * error code for each field that breaks its rule. The field reads index a directly, so a must
     * hold at least pos+len bytes.
     */
    static int eubp_dbos(Misc.PFD_SVCHK svchk, byte[] a, int pos, int len, int iVersion) throws Misc.PfdMaxErrorException {
        // Minimum lengths follow from the layout: 4 tag + 1 + 37 fields of 11 bytes + 1 digit =
        // 413 (0x19d), and with the 3-byte trailer 416 (0x1a0). Version 4 adds two fields: 4 + 1 +
        // 39*11 + 1 = 435 (0x1b3), or 438 (0x1b6) with the trailer. Change these together with the
        // field list, because the fixed offsets below rely on them.
        if (iVersion < 4) {
            if (len < 0x1a0) {
                // With bit 0 of m_iFlags set, the trailer may be shortened or left out, down to
                // the bare core length.
                if (0 == (1&svchk.m_iFlags)) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                } else if (len < 0x19d) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                }
            }
        } else if (iVersion < 5) {
            if (len < 0x1b6) {
                if (0 == (1&svchk.m_iFlags)) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                } else if (len < 0x1b3) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                }
            }
        } else {
            // Version 5 and later have no trailer, so the core length is the only minimum.
            if (len < 0x1b3) {
                return Misc.pfd_svchk_add_error(svchk, 1309);
            }
        }
        // A short record or a wrong tag returns at once, since no offset after it would be
        // meaningful. Field errors below do not return, so one pass can report every bad field
        // unless the error helper throws.
        if (0 != Misc.pfd_svchk_cmp(a, pos, Misc.m_bytearrayDBOS, 0, 4)) {
            return Misc.pfd_svchk_add_error(svchk, 1225);
        }
        pos += 4;
        
        // The byte after the tag must be the ASCII digit zero.
        if (0x30 != a[pos]) {EUBP_ADD_ERROR(svchk, 1226);}
        pos += 1;
        // Each field takes 11 bytes: a sign byte (space, '+' or '-') and then 10 numeric bytes.
        // Codes come in pairs, sign first and value second.
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1227);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1228);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1229);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1230);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1231);}
        pos += 1;
        // This value and others tested with pfd_svchk_is_empty may also be left empty. Values
        // without that test must always be numeric.
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1232);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1233);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1234);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1235);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1236);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1237);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1238);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1239);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1240);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1241);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1242);}
        pos += 10;
        // Present only from version 4 on. This field and the one at the second version test add 22
        // bytes, which is the gap between 0x19d and 0x1b3.
        if (iVersion >= 4) {
            if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1243);}
            pos += 1;
            if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1244);}
            pos += 10;
        }
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1245);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1246);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1247);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1248);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1249);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1250);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1251);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1252);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1253);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1254);}
        pos += 10;
        if (iVersion >= 4) {
            if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1255);}
            pos += 1;
            if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1256);}
            pos += 10;
        }
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1257);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1258);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1259);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1260);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1261);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1262);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1263);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1264);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1265);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1266);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1267);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1268);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1269);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1270);}
        pos += 10;
        // Codes 1271 and 1274 are skipped, so an error code cannot be mapped to an offset by
        // simple counting.
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1272);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1273);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1275);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1276);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1277);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1278);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1279);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1280);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1281);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1282);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1283);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1284);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1285);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1286);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1287);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1288);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1289);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1290);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1291);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1292);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1293);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1294);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1295);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1296);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1297);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1298);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1299);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1300);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1301);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1302);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1303);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1304);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1305);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1306);}
        pos += 10;
        // Single closing digit of the core. pos is not advanced here, so the trailer branch below
        // must step past it first.
        if (!Misc.pfd_svchk_is_num(a, pos, 1)) {EUBP_ADD_ERROR(svchk, 1307);}
        
        if (iVersion < 5) {
            byte[] a2;
            pos += 1;
            
            if (iVersion < 4) {
                // len now holds the bytes left after the core. For example, a 415-byte version 3
                // record leaves 2, which only bit 0 of m_iFlags allows through the length check.
                len -= 0x19d;
            } else {
                len -= 0x1b3;
            }
            
            // a short record is padded to the full 3 bytes before the trailing check
            if (len < 3) {
                a2 = Misc.pfd_svchk_cpy(a, pos, len, 3);
            } else {
                a2 = null;
            }
            
            // Only the first 3 trailer bytes are checked, and any bytes after them are not
            // examined.
            if (!Misc.pfd_svchk_is_empty(null != a2 ? a2 : a, null != a2 ? 0 : pos, 3)) {EUBP_ADD_ERROR(svchk, 1308);}
        }
        
        // Returns svchk's error count rather than a count for this call alone.
        return svchk.m_iErrorCount;
    }

    /**
     * Checks one record of len bytes starting at data[pos] against the layout for iVersion. A
     * failed length or tag check records one error and returns at once. Every later field failure
     * is recorded and checking goes on, so one call can report many field errors. The result is
     * svchk.m_iErrorCount, the running total held in svchk, not only this record's errors.
     */
    static int eubp_dboa(Misc.PFD_SVCHK svchk, byte data[], int pos, int len, int iVersion) throws Misc.PfdMaxErrorException {
        // minimum record length depends on the format version and the check flags
        if (iVersion < 4) {
            // Below version 4 a record is 413 fixed bytes plus a 3-byte trailing field, 416 in
            // all. Bit 1 of m_iFlags lets the trailing field be cut short, down to 413 bytes.
            // Without that bit, any shortfall is an error.
            if (len < 416) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
                if (len < 413) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
            }
        } else if (iVersion < 5) {
            // Version 4 adds two sign-and-number pairs of 11 bytes each. That makes 435 fixed
            // bytes plus the 3-byte trailing field, 438 in all, with the same bit 1 relaxation.
            if (len < 438) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
                if (len < 435) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
            }
        } else {
            // Version 5 and later have no trailing field, so exactly the 435 fixed bytes are
            // required, whatever the flags.
            if (len < 435) {
                return Misc.pfd_svchk_add_error(svchk, 1394);
            }
        }
        // The tag must match before any field is read. A mismatch stops the check, since the rest
        // of the layout would be meaningless.
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBOA, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 1310);
        }
        pos += 4;
        if (data[pos] != '1') {
            EUBP_ADD_ERROR(svchk, 1311);
        }
        pos += 1;
        // From here the record is a run of 11-byte pairs: one sign byte (space, '+' or '-')
        // followed by a 10-byte number. The first pair starts at offset 5 (4-byte tag plus the
        // '1'), so pair n starts at 5 + 11*n.
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1312);
        }
        pos += 1;
        // Some numbers must be all digits. Others may instead pass pfd_svchk_is_empty. The mix
        // differs pair by pair, and changing one check changes which records are accepted.
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1313);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1314);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1315);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1316);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1317);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1318);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1319);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1320);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1321);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1322);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1323);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1324);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1325);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1326);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1327);
        }
        pos += 10;
        // This pair exists only from version 4. Skipping it for older versions moves every later
        // field 11 bytes earlier. For example, the next pair starts at offset 93 (5 + 8*11) below
        // version 4 and at 104 from version 4.
        if (iVersion >= 4) {
            if (!(data[pos] == ' ')
                    && !(data[pos] == '+')
                    && !(data[pos] == '-')) {
                EUBP_ADD_ERROR(svchk, 1328);
            }
            pos += 1;
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
                EUBP_ADD_ERROR(svchk, 1329);
            }
            pos += 10;
        }
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1330);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1331);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1332);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1333);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1334);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1335);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1336);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1337);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1338);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1339);
        }
        pos += 10;
        // This is the second pair that exists only from version 4. Here pos is 148 below version 4
        // (5 + 13*11) and 159 from version 4. After this block they differ by 22.
        if (iVersion >= 4) {
            if (!(data[pos] == ' ')
                    && !(data[pos] == '+')
                    && !(data[pos] == '-')) {
                EUBP_ADD_ERROR(svchk, 1340);
            }
            pos += 1;
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
                EUBP_ADD_ERROR(svchk, 1341);
            }
            pos += 10;
        }
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1342);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1343);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1344);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1345);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1346);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1347);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1348);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1349);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1350);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1351);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1352);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1353);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1354);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1355);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1357);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1358);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1360);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1361);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1362);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1363);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1364);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1365);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1366);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1367);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1368);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1369);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1370);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1371);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1372);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1373);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1374);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1375);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1376);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1377);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1378);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1379);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1380);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1381);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1382);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1383);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1384);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1385);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1386);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1387);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1388);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1389);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1390);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1391);
        }
        pos += 10;
        // This is the single digit after the last pair. It sits at offset 412 below version 4 (5 +
        // 37*11) and at 434 from version 4. pos is not advanced past it here; only the
        // trailing-field block below does that.
        if (!Misc.pfd_svchk_is_num(data, pos, 1)) {
            EUBP_ADD_ERROR(svchk, 1392);
        }
        // Only versions below 5 carry the 3-byte trailing field after the digit.
        if (iVersion < 5) {
            pos += 1;
            // len now counts the bytes after the first 413 (435 from version 4). Take a version-3
            // record of 414 bytes accepted through bit 1: len becomes 1, so only one byte is
            // present for the 3-byte field.
            len -= iVersion < 4 ? 413 : 435;
            // a short record is padded into a temporary buffer before the trailing field is checked
            byte bytesBuf[] = null;
            // With fewer than 3 bytes left, the check reads the 3-byte copy from index 0 instead
            // of data at pos. This keeps it from reading beyond the record's len.
            if (len < 3) {
                bytesBuf = Misc.pfd_svchk_cpy(data, pos, len, 3);
            }
            // The trailing field must pass pfd_svchk_is_empty. Anything else is recorded as an
            // error.
            if (!Misc.pfd_svchk_is_empty(((bytesBuf == null) ? data : bytesBuf), ((bytesBuf == null) ? pos : 0), 3)) {
                EUBP_ADD_ERROR(svchk, 1393);
            }
        }
        // This counts every error recorded in svchk so far, including errors from earlier calls.
        return svchk.m_iErrorCount;
    }

    /**
     * Checks one DBWS record of sLen bytes starting at sArea[p] against the layout for
     * iVersionCode. It returns the error count held in svchk. A failed length or tag check returns
     * at once. A bad field is recorded with EUBP_ADD_ERROR and the checks after it still run, so
     * one call reports every bad field it reaches.
     */
    static int eubp_dbws(PFD_SVCHK svchk, byte[] sArea, int p, int sLen, int iVersionCode) throws PfdMaxErrorException
    {
           // The fields are read by fixed offset with no bounds check of their own, so this length
           // test must come first. Before version 4 the record is 4 + 1 + 37*11 + 1 = 413 bytes
           // plus a 3-byte trailer, 416 in all. Version 4 adds two fields: 4 + 1 + 39*11 + 1 =
           // 435, plus the trailer gives 438. From version 5 there is no trailer, so 435.
           if (iVersionCode < 4)
           {
               if (sLen < 416)
               {
                   // Flag bit 1 lets the record omit the 3-byte trailer, so 413 bytes are accepted
                   // here instead of 416.
                   if ((svchk.m_iFlags & 1) == 0)
                       return pfd_svchk_add_error(svchk, 1479);
                   if (sLen < 413)
                       return pfd_svchk_add_error(svchk, 1479);
               }
           }
           else if (iVersionCode < 5)
           {
               if (sLen < 438)
               {
                   // With flag bit 1 set, a version 4 record may stop at 435 bytes instead of 438.
                   if ((svchk.m_iFlags & 1) == 0)
                       return pfd_svchk_add_error(svchk, 1479);
                   if (sLen < 435)
                       return pfd_svchk_add_error(svchk, 1479);
               }
           }
           else
           {
               if (sLen < 435)
                   return pfd_svchk_add_error(svchk, 1479);
           }

           // The tag is tested before the length is known to fit the layout's meaning, and a wrong
           // tag stops the check, because every later offset would be off.
           if (pfd_svchk_cmp(sArea, p, m_bytearrayDBWS, 0, 4) != 0)
               return pfd_svchk_add_error(svchk, 1395);

           p += 4;
           if (sArea[p] != '0')
               EUBP_ADD_ERROR(svchk, 1396);

           p++;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1397);

           p++;
           // From here on each field is one sign byte (' ', '+' or '-') and ten digits, 11 bytes
           // in all. A field tested only with pfd_svchk_is_num is mandatory. One that also passes
           // pfd_svchk_is_empty may be left empty.
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1398);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1399);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1400);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1401);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1402);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1403);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1404);            
           
           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1405);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1406);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1407);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1408);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1409);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1410);
           
           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1411);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1412);

           p += 10;
           // This field exists only from version 4 on. It shifts every later offset by 11, which
           // the length limits above already count.
           if (iVersionCode >= 4)
           {
               if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
                   EUBP_ADD_ERROR(svchk, 1413);

               p++;
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1414);

               p += 10;
           }

           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1415);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1416);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1417);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1418);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1419);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1420);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1421);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1422);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1423);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1424);            

           p += 10;
           // This is the second field that exists only from version 4 on, adding another 11 bytes.
           if (iVersionCode >= 4)
           {
               if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
                   EUBP_ADD_ERROR(svchk, 1425);

               p++;
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1426);

               p += 10;
           }

           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1427);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1428);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1429);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1430);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1431);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1432);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1433);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1434);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1435);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1436);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1437);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1438);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1439);
          
           p++;
           int iOV = 0;
           // Before version 4 this field and the next one are linked. iOV is set when this one is
           // empty or equals m_bytearray0000000000. A non-numeric value raises 1440 and leaves iOV
           // at 0, so 1444 cannot follow from it.
           if (iVersionCode < 4)
           {
               if (pfd_svchk_is_empty(sArea, p, 10))
                   iOV = 1;
               else
               {
                   if (!pfd_svchk_is_num(sArea, p, 10))
                       EUBP_ADD_ERROR(svchk, 1440);
                   else if (pfd_svchk_cmp(sArea, p, m_bytearray0000000000, 0, 10) == 0)
                       iOV = 1;
               }
           }
           else
           {
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1440);
           }

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1442);

           p++;
           // Before version 4 error 1444 is raised when both fields are empty or equal to
           // m_bytearray0000000000, in any mix. For example, this field empty and the previous one
           // equal to m_bytearray0000000000 gives 1444. From version 4 on the two fields are
           // checked independently.
           if (iVersionCode < 4)
           {
               if (pfd_svchk_is_empty(sArea, p, 10))   
               {
                   if (iOV == 1)
                       EUBP_ADD_ERROR(svchk, 1444);
               }
               else if (!pfd_svchk_is_num(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1443);
               else if ((iOV == 1) && (pfd_svchk_cmp(sArea, p, m_bytearray0000000000, 0, 10) == 0))
                   EUBP_ADD_ERROR(svchk, 1444);
           }
           else
           {
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1443);
           }

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1445);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1446);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1447);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))    
               EUBP_ADD_ERROR(svchk, 1448);        

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1449);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1450);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1451);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1452);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1453);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1454);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1455);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1456);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1457);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1458);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1459);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1460);
           
           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))  
               EUBP_ADD_ERROR(svchk, 1461);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1462);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1463);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))  
               EUBP_ADD_ERROR(svchk, 1464);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1465);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1466);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1467);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1468);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1469);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1470);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1471);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1472);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1473);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1474);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1475);

            p++;
            if (!pfd_svchk_is_num(sArea, p, 10))    
                EUBP_ADD_ERROR(svchk, 1476);

            p += 10;
            // The record body ends with a single digit that has no sign byte. It sits at offset
            // 412 before version 4 and at 434 from version 4.
            if (!pfd_svchk_is_num(sArea, p, 1))
                EUBP_ADD_ERROR(svchk, 1477);

            // Only versions below 5 have the 3-byte trailer, which must be empty. A version 5
            // record ends after the single digit.
            if (iVersionCode < 5)
            {
                p++;
                // a record shorter than the full length is checked on a padded copy of its tail
                byte[] ptmp = null;
                // Before version 4 the trailer starts at offset 413, from version 4 at 435, so
                // iTrail is how many trailer bytes the record holds. For example, sLen 414 leaves
                // one byte and sLen 416 leaves the full three, which are read in place.
                int iTrail = sLen - (iVersionCode < 4 ? 413 : 435);
                if (iTrail < 3)
                    ptmp = pfd_svchk_cpy(sArea, p, iTrail, 3);
                if (!pfd_svchk_is_empty(ptmp == null ? sArea : ptmp, ptmp == null ? p : 0, 3))
                    EUBP_ADD_ERROR(svchk, 1478);
            }

            // Only errors added through svchk count, so a record with no faults returns whatever
            // count svchk already held.
            return svchk.m_iErrorCount;
    }

/**
 * Static validation routines for EUBP data blocks: each one checks a block's header,
 * fixed-width fields and separators, and adds errors to the shared check state.
 */
    public static class pfd_svchk_eubp_dbgm_return {
        public int m_iErrorCount;
        public int m_iDataLength;
    }


    /**
     * Checks a DBWA block at data[index..index+length) and returns the error count after it. The
     * layout is a 4-byte tag, a '1', then sign+10-digit pairs of 11 bytes each: 37 pairs in every
     * version and 2 more from version 4. Before version 5 a 3-byte filler follows.
     */
    static int eubp_dbwa(Misc.PFD_SVCHK svchk, byte[] data, int index, int length, int version) throws Misc.PfdMaxErrorException {
        // minimum length depends on the version; flag bit 1 allows a shorter, partial block
        if (version < 4) {
            // Version below 4: 4 + 1 + 37*11 + 1 final digit = 413 bytes of fields, plus 3 filler
            // bytes = 416. A partial block may stop anywhere inside the filler.
            if (length < 416) {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
                if (length < 413)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
            }
        } else if (version < 5) {
            // Version 4 adds 2 pairs (22 bytes): 413 + 22 = 435 field bytes, plus 3 filler bytes =
            // 438.
            if (length < 438) {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
                if (length < 435)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
            }
        } else {
            // From version 5 there is no filler, so the 435 field bytes are the whole minimum and
            // there is no partial form.
            if (length < 435)
                return Misc.pfd_svchk_add_error(svchk, 1564);
        }

        // A wrong tag ends the check at once, so no field-level errors are reported for a block
        // that is not DBWA.
        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBWA, 0, 4) != 0)
            return Misc.pfd_svchk_add_error(svchk, 1480);
        index += 4;

        // From here on, field errors are recorded and checking goes on, so one block can add many
        // errors. The length checks above must guarantee that every byte read below exists.
        if (data[index] != '1')
            EUBP_ADD_ERROR(svchk, 1481);
        index++;

        // Every sign position accepts only ' ', '+' or '-'.
        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1482);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1483);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1484);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1485);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1486);
        index++;

        // Unlike the pairs at 1483/1485, this value may also be all blank.
        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1487);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1488);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1489);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1490);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1491);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1492);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1493);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1494);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1495);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1496);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1497);
        index += 10;

        // These two pairs exist only from version 4. Skipping them keeps the offsets of every
        // later field 22 bytes lower for older versions.
        if (version >= 4) {
            if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
                EUBP_ADD_ERROR(svchk, 1498);
            index++;

            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1499);
            index += 10;
        }

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1500);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1501);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1502);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1503);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1504);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1505);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1506);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1507);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1508);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1509);
        index += 10;

        // Second version-4-only pair. It shifts the offsets of the remaining fields the same way.
        if (version >= 4) {
            if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
                EUBP_ADD_ERROR(svchk, 1510);
            index++;

            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1511);
            index += 10;
        }

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1512);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1513);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1514);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1515);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1516);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1517);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1518);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1519);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1520);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1521);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1522);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1523);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1524);
        index++;

        // set when this field is empty or all zeros; the next field must then not be empty or all zeros too
        int firstEmptyOrZero = 0;
        // The empty/zero pairing rule between this field and the next applies only below version
        // 4. From version 4 both fields are plain "numeric or blank".
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(data, index, 10))
                firstEmptyOrZero = 1;
            else if (!Misc.pfd_svchk_is_num(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1525);
            else if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearray0000000000, 0, 10) == 0)
                firstEmptyOrZero = 1;
        } else {
            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1525);
        }
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1527);
        index++;

        // 1529 is raised only when both fields are empty or zero. For example, 0000000000 followed
        // by blanks fails, and 0000000000 followed by 0000000001 passes.
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(data, index, 10)) {
                if (firstEmptyOrZero == 1)
                    EUBP_ADD_ERROR(svchk, 1529);
            } else if (!Misc.pfd_svchk_is_num(data, index, 10)) {
                // A non-numeric, non-blank value gives 1528 whatever the previous field held.
                EUBP_ADD_ERROR(svchk, 1528);
            } else if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearray0000000000, 0, 10) == 0 && firstEmptyOrZero == 1) {
                EUBP_ADD_ERROR(svchk, 1529);
            }
        } else {
            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1528);
        }
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1530);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1531);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1532);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1533);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1534);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1535);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1536);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1537);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1538);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1539);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1540);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1541);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1542);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1543);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1544);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1545);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1546);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1547);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1548);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1549);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1550);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1551);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1552);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1553);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1554);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1555);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1556);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1557);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1558);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1559);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1560);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1561);
        index += 10;

        // A single digit, not a sign+10 pair. It ends the 413-byte body in versions below 4.
        if (!Misc.pfd_svchk_is_num(data, index, 1))
            EUBP_ADD_ERROR(svchk, 1562);

        // From version 5 nothing follows the last digit, so no filler is checked.
        if (version < 5) {
            index++;
            // length becomes the bytes left after the 413-byte body (435 from version 4). For
            // example, a version-3 partial block of 414 bytes leaves 1, and one of 416 leaves 3, so
            // no copy is needed.
            length -= version < 4 ? 413 : 435;
            // a partial block may end inside the 3-byte filler; check a padded copy then
            byte[] filler = null;
            if (length < 3)
                filler = Misc.pfd_svchk_cpy(data, index, length, 3);
            if (!Misc.pfd_svchk_is_empty(filler == null ? data : filler, filler == null ? index : 0, 3))
                EUBP_ADD_ERROR(svchk, 1563);
        }

        // This is the total error count in svchk, including errors from earlier blocks, not only
        // this block's.
        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBS5 block: tag, then two sign+10-digit pairs. 26 = 4 + 1 + 10 + 1 + 10, so a
     * shorter block cannot hold both values. Bytes past 26 are not examined.
     */
    static int eubp_dbs5(Misc.PFD_SVCHK svchk, byte[] data, int index, int length) throws Misc.PfdMaxErrorException {

        if (length < 26) {
            return Misc.pfd_svchk_add_error(svchk, 1570);
        }

        // A wrong tag stops the check before any field errors are added.
        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBS5, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 1565);
        }
        index += 4;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-') {
            EUBP_ADD_ERROR(svchk, 1566);
        }
        index += 1;

        if (!Misc.pfd_svchk_is_num(data, index, 10)) {
            EUBP_ADD_ERROR(svchk, 1567);
        }
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-') {
            EUBP_ADD_ERROR(svchk, 1568);
        }
        index += 1;

        if (!Misc.pfd_svchk_is_num(data, index, 10)) {
            EUBP_ADD_ERROR(svchk, 1569);
        }

        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBFE block. Only the length and the 4-byte tag are examined, and nothing past the
     * tag is read.
     */
    static int eubp_dbfe(Misc.PFD_SVCHK svchk, byte[] data, int index, int length) throws Misc.PfdMaxErrorException {
        // A full block needs 76 bytes. With flag bit 1 set, a partial block of 11 or more bytes is
        // accepted.
        if (length < 76) {
            if ((svchk.m_iFlags & 1) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1772);
            }
            if (length < 11) {
                return Misc.pfd_svchk_add_error(svchk, 1772);
            }
        }

        // Unlike the other blocks, a wrong tag here does not return early, although no later check
        // depends on it.
        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBFE, 0, 4) != 0) {
            EUBP_ADD_ERROR(svchk, 1771);
        }

        return svchk.m_iErrorCount;
    }

    /**
     * m_iANFZ carries the entry count read from the block so the caller can use it. It stays 0
     * when the count is missing or invalid.
     */
    public static class pfd_svchk_eubp_dbfz_return {
        public int m_iErrorCount;
        public int m_iANFZ;
    }
    /**
     * Checks a DBFZ block: tag, a 2-digit entry count (0 to 99), then that many 214-byte entries.
     * length is decreased as bytes are consumed, so each entry's bounds check sees only what
     * remains.
     */
    static pfd_svchk_eubp_dbfz_return eubp_dbfz(Misc.PFD_SVCHK svchk, byte[] data, int index, int length, int version) throws Misc.PfdMaxErrorException {
        pfd_svchk_eubp_dbfz_return result = new pfd_svchk_eubp_dbfz_return();

        // 6 = 4-byte tag + 2-digit count. A block with count 00 is complete at exactly 6 bytes.
        if (length < 6) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1764);
            return result;
        }

        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBFZ, 0, 4) != 0) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1763);
            return result;
        }
        index += 4;
        length -= 4;

        // Without a valid count, the entries cannot be located, so checking stops here.
        if (!Misc.pfd_svchk_is_num(data, index, 2)) {
            result.m_iANFZ = 0;
            result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1765);
            return result;
        }

        result.m_iANFZ = Misc.pfd_svchk_get_int(data, index, 2);
        index += 2;
        length -= 2;

        for (int idx_anfz = 0; idx_anfz < result.m_iANFZ; ++idx_anfz) {
            // 214 = 10 + 200 + 2 + 2. For example, a count of 03 needs 6 + 3*214 = 648 bytes. A
            // short final entry stops the loop, and the entries before it stay checked.
            if (length < 214) {
                result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1764);
                return result;
            }

            // leading 10-byte field is not checked
            index += 10;
            length -= 10;

            // The 200-byte field must not be all blank. Any content passes.
            if (Misc.pfd_svchk_is_empty(data, index, 200)) {
                EUBP_ADD_ERROR(svchk, 1766);
            }
            index += 200;
            length -= 200;

            if (!Misc.pfd_svchk_is_num(data, index, 2)) {
                EUBP_ADD_ERROR(svchk, 1767);
            } else {
                int value = Misc.pfd_svchk_get_int(data, index, 2);
                // Both 2-digit values must lie in 1..31. 00 and 32 fail, while 01 and 31 pass. A
                // non-numeric value gets its own error and skips the range check.
                if (value < 1 || value > 31) {
                    EUBP_ADD_ERROR(svchk, 1768);
                }
            }
            index += 2;
            length -= 2;

            if (!Misc.pfd_svchk_is_num(data, index, 2)) {
                EUBP_ADD_ERROR(svchk, 1769);
            } else {
                int value = Misc.pfd_svchk_get_int(data, index, 2);
                if (value < 1 || value > 31) {
                    EUBP_ADD_ERROR(svchk, 1770);
                }
            }
            index += 2;
            length -= 2;
        }

        return result;
    }

    /**
     * Records an error and discards the returned count, so the caller keeps checking the rest of
     * the block. PfdMaxErrorException is declared and passes straight through to the caller.
     */
    static void EUBP_ADD_ERROR(Misc.PFD_SVCHK svchk, int error) throws Misc.PfdMaxErrorException {
        Misc.pfd_svchk_add_error(svchk, error);
    }
}
