package de.alsalin.svcheck;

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

}
