/*
 * Checks fixed-layout byte records of six kinds, tagged VOSX, DXKO, NCSX, DXRR, DXAR and DXEB; the
 * last three carry a count followed by repeated blocks. Each public pfd_svchk_rvbea_* method
 * creates a fresh PFD_SVCHK state holding charset, flags and error count, and runs the matching
 * package-private check. When errors were found, it turns the collected codes into a message array
 * using RvbeaError's table. Each check walks the record with a running pos and raises numbered
 * errors through RVBEA_ADD_ERROR. Flag bit 1 lets a record be shorter, down to a minimum, and flag
 * bit 2 lets it be longer if the excess bytes are all spaces. No state survives between calls, so
 * records can be checked in any order.
 */
package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_ds_ncsz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_get_verarbdate;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_vosz;

public class RvbeaCheck {
	
	/**
	 * Full and minimum lengths per record kind. Each full length is the sum of the fields its
	 * check walks: VOSX has 71 bytes of fields plus a 100-byte reserve, which gives 171. Block
	 * lengths are added once per repeated block, so a DXRR record with 2 blocks is 174 + 2*131 =
	 * 436 bytes. A _MIN_ value is the shortest record the matching check examines at all; for VOSX
	 * and DXKO it applies only when flag bit 1 is set.
	 */
	public static final int RVBEA_VOSZ_LENGTH = 171;
	public static final int RVBEA_VOSZ_MIN_LENGTH = 71;
	public static final int RVBEA_DSKO_LENGTH = 442;
	public static final int RVBEA_DSKO_MIN_LENGTH = 273;
	public static final int RVBEA_NCSZ_LENGTH = 116;
	public static final int RVBEA_NCSZ_MIN_LENGTH = 16;
	public static final int RVBEA_DXRR_LENGTH = 174;
	public static final int RVBEA_DXRR_MIN_LENGTH = 105;
	public static final int RVBEA_DXRR_BLOCK_LENGTH = 131;
	public static final int RVBEA_DXRR_MIN_BLOCK_LENGTH = 31;
	public static final int RVBEA_DXAR_LENGTH = 470;
	public static final int RVBEA_DXAR_MIN_LENGTH = 168;
	public static final int RVBEA_DXAR_BLOCK_LENGTH_1 = 15;
	public static final int RVBEA_DXAR_BLOCK_LENGTH_2 = 106;
	public static final int RVBEA_DXAR_MIN_BLOCK_LENGTH_2 = 6;
	public static final int RVBEA_DXEB_LENGTH = 261;
	public static final int RVBEA_DXEB_MIN_LENGTH = 161;
	public static final int RVBEA_DXEB_BLOCK_LENGTH_1 = 511;
	public static final int RVBEA_DXEB_MIN_BLOCK_LENGTH_1 = 11;
	public static final int RVBEA_DXEB_BLOCK_LENGTH_2 = 30;
	public static final int RVBEA_DXEB_MIN_BLOCK_LENGTH_2 = 16;
	/**
	 * Line length handed to the charset and error-writing helpers when they build the message
	 * array.
	 */
	public static final int PFD_SVCHK_RVBEA_DBFE_LENGTH = 76;
	
	/**
	 * Names accepted in the first 15 bytes of a DXEB name/value pair for versions 10000 and 10100.
	 * Most names appear three ways: upper case with a hyphen, with an underscore, and in mixed
	 * case. is_eb_wert_name needs an exact length and byte match, so every spelling that should
	 * pass must be listed.
	 */
	static private final String[] m_strEb_Werte = new String[] {
		    "EB-BBEGTAG",
		    "EB_BBEGTAG",
		    "Eb_Bbegtag",
		    "EB-BENDTAG",
		    "EB_BENDTAG",
		    "Eb_Bendtag",
		    "PERSGR",
		    "Persgr",
		    "BYGR",
		    "Bygr",
		    "BBV-KIPV",
		    "BBV_KIPV",
		    "Bbv_Kipv",
		    "KENNZGLE",
		    "Kennzgle",
		    "NBBNRKK",
		    "Nbbnrkk",
		    "KENNZRK",
		    "Kennzrk",
		    "KENNZMF",
		    "Kennzmf",
		    "STKL",
		    "Stkl",
		    "FKT",
		    "Fkt",
		    "KINFRB",
		    "Kinfrb",
		    "KZKIST",
		    "Kzkist",
		    "STFBJA",
		    "Stfbja",
		    "STFBMO",
		    "Stfbmo",
		    "STTG",
		    "Sttg",
		    "SVTG",
		    "Svtg",
		    "EBV-BRUTTO",
		    "EBV_BRUTTO",
		    "Ebv_Brutto",
		    "EBV-STBRLF",
		    "EBV_STBRLF",
		    "Ebv_Stbrlf",
		    "EBV-STBRSO",
		    "EBV_STBRSO",
		    "Ebv_Stbrso",
		    "EBV-SVBRLF",
		    "EBV_SVBRLF",
		    "Ebv_Svbrlf",
		    "EBV-SVBRE",
		    "EBV_SVBRE",
		    "Ebv_Svbre",
		    "LSTLF",
		    "Lstlf",
		    "LSTSO",
		    "Lstso",
		    "SOLILF",
		    "Solilf",
		    "SOLISO",
		    "Soliso",
		    "KISTLF",
		    "Kistlf",
		    "KISTSO",
		    "Kistso",
		    "KV-BRUTTOLF",
		    "KV_BRUTTOLF",
		    "Kv_Bruttolf",
		    "KV-BRUTTOE",
		    "KV_BRUTTOE",
		    "Kv_Bruttoe",
		    "RV-BRUTTOLF",
		    "RV_BRUTTOLF",
		    "Rv_Bruttolf",
		    "RV-BRUTTOE",
		    "RV_BRUTTOE",
		    "RV_BRUTTOE",
		    "Rv_Bruttoe",
		    "AV-BRUTTOLF",
		    "AV_BRUTTOLF",
		    "Av_Bruttolf",
		    "AV-BRUTTOE",
		    "AV_BRUTTOE",
		    "Av_Bruttoe",
		    "PV-BRUTTOLF",
		    "PV_BRUTTOLF",
		    "Pv_Bruttolf",
		    "PV-BRUTTOE",
		    "PV_BRUTTOE",
		    "Pv_Bruttoe",
		    "KVLF",
		    "Kvlf",
		    "KVE",
		    "Kve",
		    "RVLF",
		    "Rvlf",
		    "RVE",
		    "Rve",
		    "AVLF",
		    "Avlf",
		    "AVE",
		    "Ave",
		    "PVLF",
		    "Pvlf",
		    "PVE",
		    "Pve",
		    "EBV-NETTO",
		    "EBV_NETTO",
		    "Ebv_Netto",
		    "ANBFKV",
		    "Anbfkv",
		    "AGZFKV",
		    "Agzfkv",
		    "AGZRV",
		    "Agzrv",
		    "ANBFPV",
		    "Anbfpv",
		    "AGZFPV",
		    "Agzfpv",
		    "SONETT",
		    "Sonett",
		    "AUSTRAG",
		    "Austrag",
		    "MELDBRU",
		    "Meldbru"
		    };

	/**
	 * Name table for DXEB version 20000, which is_eb_wert_name selects only for that version. A
	 * name added to m_strEb_Werte is not accepted here unless it is also added to this table.
	 */
	static private final String[] m_strEb_Werte2_0_0 = new String[] {
		    "EB-BBEGTAG",
		    "EB_BBEGTAG",
		    "Eb_Bbegtag",
		    "EB-BENDTAG",
		    "EB_BENDTAG",
		    "Eb_Bendtag",
		    "PERSGR",
		    "Persgr",
		    "BYGR",
		    "Bygr",
		    "BBV-KIPV",
		    "BBV_KIPV",
		    "Bbv_Kipv",
		    "KENNZGLE",
		    "Kennzgle",
		    "NBBNRKK",
		    "Nbbnrkk",
		    "KENNZRK",
		    "Kennzrk",
		    "KENNZMF",
		    "Kennzmf",
		    "STKL",
		    "Stkl",
		    "FKT",
		    "Fkt",
		    "KINFRB",
		    "Kinfrb",
		    "KZKIST",
		    "Kzkist",
		    "STFBJA",
		    "Stfbja",
		    "STFBMO",
		    "Stfbmo",
		    "STTG",
		    "Sttg",
		    "SVTG",
		    "Svtg",
		    "EBV-BRUTTO",
		    "EBV_BRUTTO",
		    "Ebv_Brutto",
		    "EBV-STBRLF",
		    "EBV_STBRLF",
		    "Ebv_Stbrlf",
		    "EBV-STBRSO",
		    "EBV_STBRSO",
		    "Ebv_Stbrso",
		    "EBV-SVBRLF",
		    "EBV_SVBRLF",
		    "Ebv_Svbrlf",
		    "EBV-SVBRE",
		    "EBV_SVBRE",
		    "Ebv_Svbre",
		    "LSTLF",
		    "Lstlf",
		    "LSTSO",
		    "Lstso",
		    "SOLILF",
		    "Solilf",
		    "SOLISO",
		    "Soliso",
		    "KISTLF",
		    "Kistlf",
		    "KISTSO",
		    "Kistso",
		    "KV-BRUTTOLF",
		    "KV_BRUTTOLF",
		    "Kv_Bruttolf",
		    "KV-BRUTTOE",
		    "KV_BRUTTOE",
		    "Kv_Bruttoe",
		    "RV-BRUTTOLF",
		    "RV_BRUTTOLF",
		    "Rv_Bruttolf",
		    "RV-BRUTTOE",
		    "RV_BRUTTOE",
		    "RV_BRUTTOE",
		    "Rv_Bruttoe",
		    "AV-BRUTTOLF",
		    "AV_BRUTTOLF",
		    "Av_Bruttolf",
		    "AV-BRUTTOE",
		    "AV_BRUTTOE",
		    "Av_Bruttoe",
		    "PV-BRUTTOLF",
		    "PV_BRUTTOLF",
		    "Pv_Bruttolf",
		    "PV-BRUTTOE",
		    "PV_BRUTTOE",
		    "Pv_Bruttoe",
		    "KVLF",
		    "Kvlf",
		    "KVE",
		    "Kve",
		    "RVLF",
		    "Rvlf",
		    "RVE",
		    "Rve",
		    "AVLF",
		    "Avlf",
		    "AVE",
		    "Ave",
		    "PVLF",
		    "Pvlf",
		    "PVE",
		    "Pve",
		    "EBV-NETTO",
		    "EBV_NETTO",
		    "Ebv_Netto",
		    "ANBFKV",
		    "Anbfkv",
		    "AGZFKV",
		    "Agzfkv",
		    "AGZRV",
		    "Agzrv",
		    "ANBFPV",
		    "Anbfpv",
		    "AGZFPV",
		    "Agzfpv",
		    "SONETT",
		    "Sonett",
		    "AUSTRAG",
		    "Austrag",
		    "MELDBRU",
		    "Meldbru"
		    };
	
	
	/*! \brief Allgemeine Prüfung eines Vorsatzes 
	 *
	 */
	public static Return_pfd_svchk_vosz pfd_svchk_rvbea_vosx(int m_iCharset, int m_iFlags, byte[] data, String verarbDate ) {
		
		PFD_SVCHK svchk = new PFD_SVCHK();
		Return_pfd_svchk_vosz return_pfd_svchk_vosz = new Return_pfd_svchk_vosz();
		 
		// Misc.pfd_svchk_charset runs before any checking. When it returns an array, that array
		// becomes the result with error count 1 and the record is never examined; only a null
		// return lets the check run.
		return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayVOSZ, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		if (return_pfd_svchk_vosz.m_strarrayDbfe != null) {
			return_pfd_svchk_vosz.m_iErrorCount = 1;
			return return_pfd_svchk_vosz;
		}

		// rvbea_vosx reads the charset and flags only from this state, so both must be set before
		// the call.
		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;

    	// PfdMaxErrorException can come from any raised error and ends the check at once. The
    	// count reported is then 9, however many codes svchk actually holds.
    	try {
    		return_pfd_svchk_vosz.m_iErrorCount = rvbea_vosx(svchk, return_pfd_svchk_vosz, data, verarbDate);    		
		} catch (PfdMaxErrorException e) {
			return_pfd_svchk_vosz.m_iErrorCount = 9;
		}
	
		// The message array is built from the codes collected in this same svchk, so it must be
		// the object the check wrote to.
		if (return_pfd_svchk_vosz.m_iErrorCount != 0) { // create error data
			return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		}
		
		return return_pfd_svchk_vosz;
	}
	
	/**
	 * Walks the 71 checked bytes of a VOSX record and then its 100-byte reserve, and returns the
	 * error count. A length failure returns error 12 at once and checks no fields. A field error
	 * is recorded and the walk continues, so one record can yield several codes. The method also
	 * writes m_iVFMM to the result, and m_iDataLength whenever the record length is not 171.
	 */
	static int rvbea_vosx(PFD_SVCHK svchk, Return_pfd_svchk_vosz return_pfd_svchk_vosz, byte[] data, String verarbDate) throws PfdMaxErrorException {
		
		Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate;
		byte[] databuf;
		int pos = 0;
		int i_Length = data.length;
		int i;
		int iArv;
		int iVFMM;
		int iBbnrEA;
		int iBbnrFA;
		
		  return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(verarbDate);

		  // Reset first, so that a record whose type matches neither ARV nor RVA reports 0.
		  return_pfd_svchk_vosz.m_iVFMM = 0;

		  // Example: a 150-byte record passes only with flag bit 1, because it is at least 71
		  // bytes. A 60-byte record always fails. A 180-byte record needs flag bit 2, and its 9
		  // extra bytes must later all be spaces.
		  if (i_Length != RVBEA_VOSZ_LENGTH) {
		    return_pfd_svchk_vosz.m_iDataLength = RVBEA_VOSZ_LENGTH;
		    if (i_Length < RVBEA_VOSZ_LENGTH) {
		      if (((svchk.m_iFlags & 1) == 0) || (i_Length < RVBEA_VOSZ_MIN_LENGTH)) {
		        return Misc.pfd_svchk_add_error(svchk, 12);
		      }
		    }
		    else {
		      if ((svchk.m_iFlags & 2) == 0) {
		        return Misc.pfd_svchk_add_error(svchk, 12);
		      }
		    }
		  }

		  if (Misc.pfd_svchk_cmp( data, pos, Misc.m_bytearrayVOSX, 0, 4) != 0) {
			RVBEA_ADD_ERROR(svchk, 0);
		  }
		  pos += 4;

		  // The 6-digit version field must read exactly 10000; no other version is accepted for
		  // this record.
		  if (Misc.pfd_svchk_get_int( data, pos, 6) != 10000) {
			RVBEA_ADD_ERROR(svchk, 3);
		  }
		  pos += 6;

		  iVFMM = 0;
		  iArv = -1;
		  // ARV and RVA decide which side is checked as an ordinary company number and which must
		  // be a fixed value. On an unknown type iArv stays -1, and both role-specific checks
		  // below are skipped, leaving only the format checks.
		  if (Misc.pfd_svchk_cmp( Misc.m_bytearrayARV, 0, data, pos, 3) == 0) {
		    iArv = 1;
		    iVFMM = 78;
		  }
		  else {
			if (Misc.pfd_svchk_cmp( Misc.m_bytearrayRVA, 0, data, pos, 3) == 0) {
		      iArv = 0;
		      iVFMM = 79;
		    }
			else
			RVBEA_ADD_ERROR(svchk, 4);
		  }
		  pos += 3;
		  
		  if (!Misc.pfd_svchk_is_empty( data, pos, 2)) {
			RVBEA_ADD_ERROR(svchk, 4);
		  }
		  // Written even when the type was unknown, in which case it stays 0.
		  return_pfd_svchk_vosz.m_iVFMM = iVFMM;
		  pos += 2;
		  
		  // The first 8-byte company number (EA). pfd_svchk_get_bbnr returns -1 when it cannot
		  // read a number, which gives error 5. With ARV, a number starting with 'A' goes through
		  // pfd_svchk_special_betrnr (error 7), and any other number through pfd_svchk_betrnr
		  // (error 5). With RVA it must be 66667777, and 99300001 is also accepted when flag bit 4
		  // is set.
		  iBbnrEA = Misc.pfd_svchk_get_bbnr(data, pos, 8);
		  if (iBbnrEA == -1) {
		    RVBEA_ADD_ERROR(svchk, 5);
		  }
		  else {
		    if (iArv == 1) {
		      if (data[ pos ] == 65 /*'A'*/) {
		        if (Misc.pfd_svchk_special_betrnr (iBbnrEA, 0) != 0) {
		          RVBEA_ADD_ERROR(svchk, 7);
		        }
		      }
		      else {
		        if (Misc.pfd_svchk_betrnr (iBbnrEA, 1L, 0) != 0) {
		          RVBEA_ADD_ERROR(svchk, 5);
		        }
		      }
		    }
		    else {
		      if (iArv == 0) {
		        if ((svchk.m_iFlags & 4) != 0) {
		          if ((iBbnrEA != 99300001) && (iBbnrEA != 66667777)) {
		            RVBEA_ADD_ERROR(svchk, 6);
		          }
		        }
		        else {
		          if (iBbnrEA != 66667777) {
		            RVBEA_ADD_ERROR(svchk, 6);
		          }
		        }
		      }
		    }
		  }
		  // Each 8-byte number is followed by 7 bytes that must be empty; a violation uses the
		  // same error code as the number itself.
		  pos += 8;
		  
		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
			RVBEA_ADD_ERROR(svchk, 5);
		  }
		  pos += 7;
		  
		  // The second company number (FA) mirrors EA with the roles swapped. With ARV it must be
		  // the fixed value, and with RVA it is validated as a company number, using codes 8 and
		  // 9.
		  iBbnrFA = Misc.pfd_svchk_get_bbnr( data, pos, 8);
		  if (iBbnrFA == -1) {
		    RVBEA_ADD_ERROR(svchk, 8);
		  }
		  else {
		    if (iArv == 1) {
		      if ((svchk.m_iFlags & 4) != 0) {
		        if ((iBbnrFA != 99300001) && (iBbnrFA != 66667777)) {
		          RVBEA_ADD_ERROR(svchk, 8);
		        }
		      }
		      else {
		        if (iBbnrFA != 66667777) {
		          RVBEA_ADD_ERROR(svchk, 8);
		        }
		      }
		    }
		    else {
		      if (iArv == 0) {
			      if (data[pos] == 65 /*'A'*/) {
				        if (Misc.pfd_svchk_special_betrnr( iBbnrFA, 0) != 0) {
				      RVBEA_ADD_ERROR(svchk, 9);
				    }
			      }
			      else {
			        if (Misc.pfd_svchk_betrnr( iBbnrFA, 1L, 0) != 0) {
				      RVBEA_ADD_ERROR(svchk, 8);
				        }
			      }
		      }
		    }
		  }
		  pos += 8;
		  
		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
			RVBEA_ADD_ERROR(svchk, 8);
		  }
		  pos += 7;

		  // A 20-byte stamp: an 8-byte date, a 6-byte time and 6 unchecked bytes. If any of the 20
		  // bytes is not a digit, error 10 is raised once and date and time are not parsed. Both
		  // branches advance pos by 20 in total, so the fields after the stamp are still read at
		  // the right offset.
		  if (!Misc.pfd_svchk_is_num( data, pos, 20)) {
		    pos += 20;
		    RVBEA_ADD_ERROR(svchk, 10);
		  }
		  else {
		    i = Misc.pfd_svchk_get_date(data, pos, 1);
		    if (i == -1) {
		      RVBEA_ADD_ERROR(svchk, 10);
		    }
		    else {
		      // A date later than the processing date taken from verarbDate is rejected with the
		      // same code as an unreadable date.
		      if (i > return_pfd_svchk_get_verarbdate.m_iVerarbDate) {
		        RVBEA_ADD_ERROR(svchk, 10);
		      }
		    }
		    pos += 8;

		    i = Misc.pfd_svchk_get_time(data, pos);
		    if (i == -1) {
		      RVBEA_ADD_ERROR(svchk, 10);
		    }
		    pos += 6;
		    pos += 6;
		  }

		  // Six-digit numeric field; a non-digit gives error 11.
		  if (!Misc.pfd_svchk_is_num(data, pos, 6)) {
		    RVBEA_ADD_ERROR(svchk, 11);
		  }
		  pos += 6;

		  // i_Length now counts the bytes left after the 71 fixed bytes. Example: a 150-byte
		  // record leaves 79, which is below 100, so the reserve is checked on a 100-byte copy of
		  // those 79 bytes rather than read past the end of data.
		  i_Length -= RVBEA_VOSZ_MIN_LENGTH;

		  if (i_Length < 100)
		    databuf = Misc.pfd_svchk_cpy(data, pos, i_Length, 100);
		  else
		    databuf = null;

		  if (!Misc.pfd_svchk_is_empty( databuf == null ? data : databuf, databuf == null ? pos : 0, 100)) {
			RVBEA_ADD_ERROR(svchk, 1);
		  }
		  // From here i_Length is positive only for records longer than 171. Those extra bytes are
		  // accepted only with flag bit 2, and the first non-space byte among them ends the check
		  // with error 12.
		  pos += 100;
		  i_Length -= 100;
		  if (i_Length > 0) {
		    if ((svchk.m_iFlags & 2) == 0) {
		      return Misc.pfd_svchk_add_error(svchk, 12);
		    }
		    i = i_Length;
		    while (i > 0) {
		      if (data[pos] != ' ')
		        return Misc.pfd_svchk_add_error(svchk, 12);
		      i--;
		      pos++;
		    }
		  }

		  return svchk.m_iErrorCount;
}

	/*! \brief Allgemeine Prüfung eines DXKO-Datensatzes 
	 *
	 */
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxko(int m_iCharset, int m_iFlags, byte[] data, int nr, byte[] otherData, String verarbDate) {
		
		PFD_SVCHK svchk = new PFD_SVCHK();
		Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
		 
		// The same charset precheck as for VOSX, here with the DXKO tag array: a non-null result
		// skips the check and reports one error.
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSKO, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}

		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;

	    // The count of 9 on PfdMaxErrorException matches every other wrapper in this class.
	    try {
	    	return_pfd_svchk_ds_ncsz.m_iErrorCount = rvbea_dxko(svchk, return_pfd_svchk_ds_ncsz, data, nr, otherData, verarbDate);    		
		} catch (PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}

		if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0) { // create error data
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		}
		return return_pfd_svchk_ds_ncsz;
}
	
	/**
	 * Walks the 272 fixed bytes of a DXKO record, then a 70-byte e-mail field and a 100-byte
	 * reserve. Several fields are only skipped by advancing pos. The length rule is the one VOSX
	 * uses, with error 28 and a minimum of 273 under flag bit 1.
	 */
	static int rvbea_dxko(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, int nr, byte[] otherData, String verarbDate) throws PfdMaxErrorException {
		
		byte[] databuf;
		int pos = 0;
		int i_Length = data.length;
		int i;
		    
		if (i_Length != RVBEA_DSKO_LENGTH) {
		    return_pfd_svchk_ds_ncsz.m_iDataLength = RVBEA_DSKO_LENGTH;
		    if (i_Length < RVBEA_DSKO_LENGTH) {
		      if (((svchk.m_iFlags & 1) == 0) || (i_Length < RVBEA_DSKO_MIN_LENGTH)) {
		    	  return Misc.pfd_svchk_add_error(svchk, 28);
		      }
		    }
		    else {
		      if ((svchk.m_iFlags & 2) == 0) {
		        return Misc.pfd_svchk_add_error(svchk, 28);
		      }
		    }
		  }

		  if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDXKO, 0, 4) != 0) {
			RVBEA_ADD_ERROR(svchk, 13);
		  }
		  pos += 4;

		  if (Misc.pfd_svchk_get_int(data, pos, 6) != 10000) { // Versionsnr
			RVBEA_ADD_ERROR(svchk, 14);
		  }
		  pos += 6;

		  // Seven and then eight bytes are skipped without checks.
		  pos += 7;

		  pos += 8;

		  // The 30-, 10- and 34-byte fields are mandatory: an empty one gives error 19, 20 or 21.
		  // The three 30-byte fields in between are skipped.
		  if (Misc.pfd_svchk_is_empty( data, pos, 30)) {
			RVBEA_ADD_ERROR(svchk, 19);
		  }
		  pos += 30;

		  pos += 30;

		  pos += 30;

		  if (Misc.pfd_svchk_is_empty( data, pos, 10)) {
				RVBEA_ADD_ERROR(svchk, 20);
		  }
		  pos += 10;

		  if (Misc.pfd_svchk_is_empty( data, pos, 34)) {
				RVBEA_ADD_ERROR(svchk, 21);
		  }
		  pos += 34;

		  pos += 33;

		  pos += 9;

		  // One byte must be 'M', 'W' or 'X' (77, 87 or 88); any other byte gives error 22.
		  if (data[pos] != 77 /*'M'*/ && data[pos] != 87 /*'W'*/ && data[pos] != 88 /*'X'*/) {
			RVBEA_ADD_ERROR(svchk, 22);
		  }
		  pos++;

		  // Two further mandatory text fields: an empty 30-byte field gives 23 and an empty
		  // 20-byte field gives 24. They are followed by 20 unchecked bytes.
		  if (Misc.pfd_svchk_is_empty( data, pos, 30)) {
		    RVBEA_ADD_ERROR(svchk, 23);
		  }
		  pos += 30;

		  if (Misc.pfd_svchk_is_empty( data, pos, 20)) {
		    RVBEA_ADD_ERROR(svchk, 24);
		  }
		  pos += 20;

		  pos += 20;

		  // i_Length is the number of bytes left after the 272 fixed bytes. A 300-byte record
		  // accepted under flag bit 1 leaves 28, so the e-mail field is checked on a 70-byte copy
		  // of those 28 bytes.
		  i_Length -= 272;

		  if (i_Length < 70) {
		    databuf = Misc.pfd_svchk_cpy(data, pos, i_Length, 70);
		  }
		  else
		    databuf = null;

		  // The e-mail helper's results -1, -2 and -3 map to errors 25, 26 and 27. Any other
		  // result, including 0, adds nothing.
		  switch (Misc.pfd_svchk_email(databuf == null ? data : databuf, databuf == null ? pos : 0, 70, svchk.m_iCharset)) {
		    case -1 : RVBEA_ADD_ERROR(svchk, 25); break;
		    case -2 : RVBEA_ADD_ERROR(svchk, 26); break;
		    case -3 : RVBEA_ADD_ERROR(svchk, 27); break;
		  }
		  pos += 70;
		  i_Length -= 70;

		  if (i_Length < 100) {
		    databuf = Misc.pfd_svchk_cpy(data, pos, i_Length, 100);
		  }
		  else
		    databuf = null;

		  if (!Misc.pfd_svchk_is_empty( (databuf == null ? data : databuf), (databuf == null ? pos : 0), 100)) {
			RVBEA_ADD_ERROR(svchk, 15);
		  }
		  pos += 100;
		  i_Length -= 100;
		  // As in VOSX, bytes beyond 442 need flag bit 2 and must all be spaces; otherwise the
		  // check returns error 28.
		  if (i_Length > 0) {
		    if ((svchk.m_iFlags & 2) == 0) {
		      return Misc.pfd_svchk_add_error(svchk, 28);
		    }

		    i = i_Length;
		    while (i > 0) {
		      if (data[pos] != ' ')
		        return Misc.pfd_svchk_add_error(svchk, 28);
		      i--;
		      pos++;
		    }
		  }

		  return svchk.m_iErrorCount;
	}
	
	/*! \brief Allgemeine Prüfung eines NCSX-Datensatzes 
	 *
	 */
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_ncsx(int m_iCharset, int m_iFlags, byte[] data, int nr, byte[] otherData, String verarbDate, int m_iSetLength) {
		
		PFD_SVCHK svchk = new PFD_SVCHK();
		Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
		 
		// The charset precheck uses the NCSZ array for this record kind.
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayNCSZ, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}

		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;

		try {
			// verarbDate and nr are not passed on; the NCSX check needs only the record and the
			// expected number in m_iSetLength.
			return_pfd_svchk_ds_ncsz.m_iErrorCount = rvbea_ncsx(svchk, return_pfd_svchk_ds_ncsz, data, otherData, m_iSetLength);    		
		} catch (PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}

		if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0) { // create error data
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		}
		return return_pfd_svchk_ds_ncsz;
};
	
	/**
	 * Checks an NCSX record: a 4-byte tag, a version, a 6-digit number and a 100-byte reserve.
	 * Unlike VOSX and DXKO, flag bit 1 is never consulted, so a record shorter than 116 bytes
	 * always fails with error 107. A longer record passes this test only with flag bit 2.
	 */
	static int rvbea_ncsx(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, byte[] otherData, int m_iSetLength) throws PfdMaxErrorException {

		byte[] databuf;
		int pos = 0;
		int i_Length = data.length;
		 
		  if (i_Length != RVBEA_NCSZ_LENGTH) {
		    return_pfd_svchk_ds_ncsz.m_iDataLength = RVBEA_NCSZ_LENGTH;
		    if ((i_Length <= RVBEA_NCSZ_LENGTH) || ((svchk.m_iFlags & 2) == 0)) {
		      return Misc.pfd_svchk_add_error(svchk, 107);
		    }
		  }

		  if (Misc.pfd_svchk_cmp( data, pos, Misc.m_bytearrayNCSX, 0, 4) != 0) {
			RVBEA_ADD_ERROR(svchk, 102);
		  }
		  pos += 4;

		  if (Misc.pfd_svchk_get_int( data, pos, 6) != 10000) { // Versionsnr
			RVBEA_ADD_ERROR(svchk, 103);
		  }
		  pos += 6;

		  // When m_iSetLength is nonzero, the 6-digit field must equal it (error 105); 0 turns the
		  // comparison off. A non-numeric field gives error 104 and skips the comparison.
		  if (!Misc.pfd_svchk_is_num( data, pos, 6)) {
			RVBEA_ADD_ERROR(svchk, 104);
		  }
		  else {
		    if ((m_iSetLength != 0) && (Misc.pfd_svchk_get_int( data, pos, 6) != m_iSetLength)) {
		      RVBEA_ADD_ERROR(svchk, 105);
		    }
		  }
		  pos += 6;

		  // Because of the entry check, i_Length is at least 100 here, so the reserve is read in
		  // place.
		  i_Length -= 16;
		  if (i_Length < 100)
		    databuf = Misc.pfd_svchk_cpy(data, pos, i_Length, 100);
		  else
		    databuf = null;
		  if (!Misc.pfd_svchk_is_empty( (databuf == null ? data : databuf), (databuf == null ? pos : 0), 100)) {
		    RVBEA_ADD_ERROR(svchk, 106);
		  }
		  pos += 100;

		  i_Length -= 100;
		  if (i_Length > 0) {
		    if ((svchk.m_iFlags & 2) == 0) {
		      return Misc.pfd_svchk_add_error(svchk, 107);
		    }
		    // Excess bytes beyond 116 must all be spaces; the first other byte returns error 107.
		    while (i_Length > 0) {
		      if (data[pos] != ' ')
		        return Misc.pfd_svchk_add_error(svchk, 107);
		      i_Length--;
		      pos++;
		    }
		  }

		  return svchk.m_iErrorCount;
		}
	
	/*! \brief Allgemeine Prüfung eines DXRR-Datensatzes 
	 *
	 */
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxrr(int m_iCharset, int m_iFlags, byte[] data, int nr, byte[] otherData, String verarbDate) {
		
		PFD_SVCHK svchk = new PFD_SVCHK();
		Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
		 
		// The charset precheck uses the DXRR array for this record kind.
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDXRR, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}

		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;

		try {
			// The check returns the count taken from svchk, and the wrapper stores it in the
			// result's m_iErrorCount.
			return_pfd_svchk_ds_ncsz.m_iErrorCount = rvbea_dxrr(svchk, return_pfd_svchk_ds_ncsz, data, nr, otherData, verarbDate);    		
		} catch (PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}
		
		if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0) { // create error data
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		}
		
		return return_pfd_svchk_ds_ncsz;
}

	/**
	 * Checks a DXRR record: a 74-byte header that ends in a block count, then that many 131-byte
	 * blocks, then a 100-byte reserve. No flag admits a record below 105 bytes; such a record
	 * returns error 44 at once. iRealLength follows the bytes left so that short reserves can be
	 * checked on padded copies.
	 */
	static int rvbea_dxrr(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, int nr, byte[] otherData, String verarbDate) throws PfdMaxErrorException {

		Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate;
		byte[] databuf;
		int pos = 0;
		int i_Length = data.length;
		int i_Count, i_VS;
		int i;
		int k;
		int iRealLength;
		int iBbnrEA;
		int iBbnrFA;


		  return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(verarbDate);

		  iRealLength = data.length;

		  if (iRealLength < RVBEA_DXRR_MIN_LENGTH) {
		    return Misc.pfd_svchk_add_error(svchk, 44);
		  }

		  if (Misc.pfd_svchk_cmp( data, pos, Misc.m_bytearrayDXRR, 0, 4) != 0) {
		    RVBEA_ADD_ERROR(svchk, 29);
		  }
		  pos += 4;

		  // Version 10000 is always accepted. Version 20000 is accepted only when the processing
		  // date has reached the cut-off in the code, and every other value gives error 33. i_VS
		  // also selects the rule for the 5-byte field inside each block.
		  i_VS = Misc.pfd_svchk_get_int( data, pos, 6);
		  if (i_VS == 10000) {
		  }
		  else {
		    if (i_VS == 20000) {
		      if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20210701) {
		      }
		      else {
		    	RVBEA_ADD_ERROR(svchk, 33);
		      }
		    }
		    else {
		      RVBEA_ADD_ERROR(svchk, 33);
		    }
		  }
		  pos += 6;

		  // A 32-byte field checked by pfd_svchk_azvu against the record charset; a nonzero result
		  // gives error 39.
		  if (Misc.pfd_svchk_azvu( data, pos, 32, svchk.m_iCharset) != 0) {
		    RVBEA_ADD_ERROR(svchk, 39);
		  }
		  pos += 32;

		  // An EA number starting with 'A' is accepted only when the processing date lies before
		  // the cut-off in the code, and is then checked by pfd_svchk_special_betrnr (error 41).
		  // From the cut-off on, any 'A' number gives error 40.
		  iBbnrEA = Misc.pfd_svchk_get_bbnr(data, pos, 8);
		  if (iBbnrEA == -1) {
			RVBEA_ADD_ERROR(svchk, 40);
		  }
		  else {
		    if (data[pos] == 65 /*'A'*/) {
		      if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20190101) {
		        if (Misc.pfd_svchk_special_betrnr( iBbnrEA, 0) != 0) {
				  RVBEA_ADD_ERROR(svchk, 41);
				  }
		      }
		      else {
				  RVBEA_ADD_ERROR(svchk, 40);
		      }
		    }
		    else {
		      if (Misc.pfd_svchk_betrnr( iBbnrEA, 1L, 0) != 0) {
				  RVBEA_ADD_ERROR(svchk, 40);
		      }
		    }
		  }
		  pos += 8;

		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
			  RVBEA_ADD_ERROR(svchk, 40);
		  }
		  pos += 7;

		  // FA is read with pfd_svchk_get_int and follows the same 'A' rule as EA, with codes 42
		  // and 43.
		  iBbnrFA = Misc.pfd_svchk_get_int( data, pos, 8);
		  if (iBbnrFA == -1) {
		    RVBEA_ADD_ERROR(svchk, 42);
		  }
		  else {
		    if (data[pos] == 65 /*'A'*/) {
		      if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20190101) {
				    if (Misc.pfd_svchk_special_betrnr( iBbnrFA, 0) != 0) {
		        RVBEA_ADD_ERROR(svchk, 43);
		      }
		      }
		      else {
		        RVBEA_ADD_ERROR(svchk, 42);
		      }
		    }
		    else {
		      if (Misc.pfd_svchk_betrnr( iBbnrFA, 1L, 0) != 0) {
		        RVBEA_ADD_ERROR(svchk, 42);
		      }
		    }
		  }
		  pos += 8;

		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
				  RVBEA_ADD_ERROR(svchk, 42);
		  }
		  pos += 7;

		  // Two-digit block count. A value below 1 gives error 30, and for 0 or -1 the loop below
		  // does not run.
		  i_Count = Misc.pfd_svchk_get_int(data, pos, 2);
		  if (i_Count < 1) {
		    RVBEA_ADD_ERROR(svchk, 30);
		  }
		  pos += 2;

		  // The 74 header bytes are taken off iRealLength, and the expected length grows by 131
		  // for each announced block.
		  iRealLength -= 74;
		  return_pfd_svchk_ds_ncsz.m_iDataLength += RVBEA_DXRR_BLOCK_LENGTH * i_Count;

		  // Each block holds: a 5-byte tag compared with m_bytearrayrvBEA plus 10 empty bytes
		  // (34), a 5-byte name plus 10 empty bytes (35 to 37), a 'J' or 'N' byte (38), and a
		  // 100-byte reserve (31). Its 31 fixed bytes before the reserve equal
		  // RVBEA_DXRR_MIN_BLOCK_LENGTH.
		  for (i=0; i < i_Count; i++) {
			  // A remainder too short for the block's checked bytes ends the check.
			  if (iRealLength < RVBEA_DXRR_MIN_BLOCK_LENGTH) {
				  return Misc.pfd_svchk_add_error(svchk, 44);
			  }

		    if (Misc.pfd_svchk_cmp( Misc.m_bytearrayrvBEA, 0, data, pos, 5) != 0) {
		    	RVBEA_ADD_ERROR(svchk, 34);
		    }
		    pos += 5;
		    iRealLength -= 5;
		    if (!Misc.pfd_svchk_is_empty( data, pos, 10)) {
		      RVBEA_ADD_ERROR(svchk, 34);
		    }
		    pos += 10;
		    iRealLength -= 10;

		  // For versions from 20000, a name other than FORMS must be GML57 when EA/100000 is 993
		  // or flag bit 4 is set; otherwise it gives error 36. Example: EA 99300001 gives 993 and
		  // goes on to the GML57 test (37). EA 12345678 with flag bit 4 clear gives 36.
		  if (i_VS < 20000) {
		      if ((Misc.pfd_svchk_cmp( Misc.m_bytearrayGML57, 0, data, pos, 5) != 0) &&
		          (Misc.pfd_svchk_cmp( Misc.m_bytearrayBESCH, 0, data, pos, 5) != 0)) {
		        RVBEA_ADD_ERROR(svchk, 35);
		    }
		  }
		  else {
		      if (Misc.pfd_svchk_cmp( Misc.m_bytearrayFORMS, 0, data, pos, 5) != 0) {
		        if (((iBbnrEA / 100000) != 993) && ((svchk.m_iFlags & 4) == 0)) {
		          RVBEA_ADD_ERROR(svchk, 36);
		        }
		        else {
		          if (Misc.pfd_svchk_cmp( Misc.m_bytearrayGML57, 0, data, pos, 5) != 0) {
		            RVBEA_ADD_ERROR(svchk, 37);
		          }
		        }
		      }
		    }
		    pos += 5;
		    iRealLength -= 5;
		    if (!Misc.pfd_svchk_is_empty( data, pos, 10)) {
		      RVBEA_ADD_ERROR(svchk, 35);
		    }
		    pos += 10;
		    iRealLength -= 10;

		    // The byte must be 'J' (74) or 'N' (78).
		    if ((data[pos] != 74 /*'J'*/) && (data[pos] != 78 /*'N'*/)) {
			      RVBEA_ADD_ERROR(svchk, 38);
			    }
			    pos++;

			    iRealLength--;
			    // When fewer than 100 bytes remain, the block reserve is checked on a 100-byte
			    // copy of the rest.
			    if (iRealLength < 100) {
				  databuf = Misc.pfd_svchk_cpy(data, pos, iRealLength, 100);
			  } else
				databuf = null;

			  if (!Misc.pfd_svchk_is_empty( databuf == null ? data : databuf, databuf == null ? pos : 0, 100)) {
		    	RVBEA_ADD_ERROR(svchk, 31);
		    }
		    pos += 100;
		    iRealLength -= 100;
		  }

		  // Final 100-byte reserve after the last block; a non-empty reserve gives error 32.
		  if (iRealLength < 100) {
		    databuf = Misc.pfd_svchk_cpy(data, pos, iRealLength, 100);
		  }
		  else
		    databuf = null;

		  if (!Misc.pfd_svchk_is_empty( (databuf == null ? data : databuf), (databuf == null ? pos : 0), 100)) {
			RVBEA_ADD_ERROR(svchk, 32);
		  }
		  pos += 100;

		  iRealLength -= 100;

		  // k is computed from the full record length and the announced count, not from
		  // iRealLength. Example: 2 blocks expect 174 + 262 = 436 bytes, so a 440-byte record
		  // gives k = 4. Those 4 bytes must be spaces and flag bit 2 must be set; otherwise the
		  // check returns error 44.
		  k = i_Length - (174 + 131 * i_Count);
		  if (k > 0) {
		    if ((svchk.m_iFlags & 2) == 0) {
		      return Misc.pfd_svchk_add_error(svchk, 44);
		    }

		    i = k;
		    while (i > 0) {
		      if (data[pos] != ' ')
		        return Misc.pfd_svchk_add_error(svchk, 44);
		      i--;
		      pos++;
		    }
		  }
		  return svchk.m_iErrorCount;
	}
	
	/*! \brief Allgemeine Prüfung eines DXAR-Datensatzes
	 *
	 */
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxar(int m_iCharset, int m_iFlags, byte[] data, int nr, byte[] otherData, String verarbDate) {
		
		PFD_SVCHK svchk = new PFD_SVCHK();
		Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
		 
		// The charset precheck uses the DXAR array for this record kind.
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDXAR, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}

		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;

		try {
			// A DXAR result carries the same result type as DXRR and DXEB, so callers read all
			// three the same way.
			return_pfd_svchk_ds_ncsz.m_iErrorCount = rvbea_dxar(svchk, return_pfd_svchk_ds_ncsz, data, nr, otherData, verarbDate);    		
		} catch (PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}
		
		if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0) { // create error data
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		}
		
		return return_pfd_svchk_ds_ncsz;
};

	/**
	 * Checks a DXAR record. A 160-byte header ends in a 3-digit count of 15-byte blocks. Those
	 * blocks follow, then a 2-digit count of 106-byte blocks and those blocks. Last come 208
	 * unchecked bytes and a 100-byte reserve. A record below 168 bytes returns error 65 before any
	 * field is read.
	 */
	static int rvbea_dxar(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, int nr, byte[] otherData, String verarbDate) throws PfdMaxErrorException {

		Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate;
		byte[] databuf;
		int pos = 0;
		int i_Length = data.length;
		int i_Count, i_Count2, i_VS;
		int i;
		int k;
		int iRealLength;
		int iBbnrEA;
		int iBbnrFA;

		  return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(verarbDate);

		  iRealLength = data.length;
		  if(iRealLength < RVBEA_DXAR_MIN_LENGTH)
		    return Misc.pfd_svchk_add_error(svchk, 65);

		  if (Misc.pfd_svchk_cmp( data, pos, Misc.m_bytearrayDXAR, 0, 4) != 0) {
			RVBEA_ADD_ERROR(svchk, 45);
		  }
		  pos += 4;

		  // Three versions are accepted, each only within a range of processing dates: 10000
		  // before the first cut-off, 10100 from that cut-off, and 20000 from a later one. Every
		  // mismatch and every other version gives error 50.
		  i_VS = Misc.pfd_svchk_get_int( data, pos, 6);
		  if (i_VS == 10000) {
		    if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20190101) {
		    	RVBEA_ADD_ERROR(svchk, 50);
		    }
		  }
		  else {
		    if (i_VS == 10100) {
		      if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20190101) {
		    	  RVBEA_ADD_ERROR(svchk, 50);
		      }
		    }
		    else {
		      if (i_VS == 20000) {
		        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701) {
			    	  RVBEA_ADD_ERROR(svchk, 50);
		        }
		      }
		      else {
		    	  RVBEA_ADD_ERROR(svchk, 50);
		      }
		    }
		  }
		  pos += 6;

		  if (Misc.pfd_svchk_azvu( data, pos, 32, svchk.m_iCharset) != 0) {
		    RVBEA_ADD_ERROR(svchk, 53);
		  }
		  pos += 32;

		  iBbnrEA = Misc.pfd_svchk_get_bbnr(data, pos, 8);
		  if (iBbnrEA == -1) {
			  RVBEA_ADD_ERROR(svchk, 54);
		  }
		  else {
		    // An EA number starting with 'A' is allowed only for versions below 10100; from 10100
		    // on it gives error 54.
		    if (data[pos] == 65 /*'A'*/) {
		      if (i_VS < 10100) {
		        if (Misc.pfd_svchk_special_betrnr( iBbnrEA, 0) != 0) {
		        	RVBEA_ADD_ERROR(svchk, 55);
		        }
		      }
		      else {
		    	  RVBEA_ADD_ERROR(svchk, 54);
		      }
		    }
		    else {
		      if (Misc.pfd_svchk_betrnr( iBbnrEA, 1L, 0) != 0) {
		    	  RVBEA_ADD_ERROR(svchk, 54);
		      }
		    }
		  }
		  pos += 8;
		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
		    RVBEA_ADD_ERROR(svchk, 54);
		  }
		  pos += 7;

		  iBbnrFA = Misc.pfd_svchk_get_int( data, pos, 8);
		  if (iBbnrFA == -1) {
			  RVBEA_ADD_ERROR(svchk, 56);
		  }
		  else {
		    // FA uses the same version-based 'A' rule as EA, with codes 56 and 57.
		    if (data[pos] == 65 /*'A'*/) {
		      if (i_VS < 10100) {
		        if (Misc.pfd_svchk_special_betrnr( iBbnrFA, 0) != 0) {
		        	RVBEA_ADD_ERROR(svchk, 57);
		        }
		      }
		      else {
		    	  RVBEA_ADD_ERROR(svchk, 56);
		      }
		    }
		    else {
		      if (Misc.pfd_svchk_betrnr( iBbnrFA, 1L, 0) != 0) {
		    	  RVBEA_ADD_ERROR(svchk, 56);
		      }
		    }
		  }
		  pos += 8;
		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
		    RVBEA_ADD_ERROR(svchk, 56);
		  }
		  pos += 7;

		  // 32 bytes are skipped without checks before the 12-byte field that pfd_svchk_svnr
		  // reads.
		  pos += 32;

		  // m_iReturn values -1 to -4 map to errors 58 to 61. Any other nonzero value also gives
		  // 58, so only 0 passes.
		  switch (Misc.pfd_svchk_svnr(data, pos, nr, 0).m_iReturn) {
		    case -1: RVBEA_ADD_ERROR(svchk, 58); break;
		    case -2: RVBEA_ADD_ERROR(svchk, 59); break;
		    case -3: RVBEA_ADD_ERROR(svchk, 60); break;
		    case -4: RVBEA_ADD_ERROR(svchk, 61); break;
		    case 0: break;
		    default: RVBEA_ADD_ERROR(svchk, 58); break;
		  }
		  pos += 12;

		  // A 20-byte field checked by pfd_svchk_azvu with the record charset (error 63).
		  if (Misc.pfd_svchk_azvu( data, pos, 20, svchk.m_iCharset) != 0) {
		    RVBEA_ADD_ERROR(svchk, 63);
		  }
		  pos += 20;

		  // Before version 20000, the 5-byte field must be GML57. From 20000, GML57, ZUZA_ and
		  // ELFE_ are accepted, and any other value is flagged only once the processing date has
		  // reached the cut-off. Every failure here, including non-empty trailing bytes, uses
		  // error 64.
		  if (i_VS < 20000) {
		    if (Misc.pfd_svchk_cmp( Misc.m_bytearrayGML57, 0, data, pos, 5) != 0) {
		      RVBEA_ADD_ERROR(svchk, 64);
		    }
		  }
		  else {
		      if ((Misc.pfd_svchk_cmp( Misc.m_bytearrayGML57, 0, data, pos, 5) != 0) &&
		          (Misc.pfd_svchk_cmp( Misc.m_bytearrayZUZA_, 0, data, pos, 5) != 0) &&
		          (Misc.pfd_svchk_cmp( Misc.m_bytearrayELFE_, 0, data, pos, 5) != 0) && (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20220101)) {
		    RVBEA_ADD_ERROR(svchk, 64);
		  }
		  }
		  pos += 5;

		  if (!Misc.pfd_svchk_is_empty( data, pos, 10)) {
			  RVBEA_ADD_ERROR(svchk, 64);
		  }
		  pos += 10;

		  // Six bytes are skipped without checks.
		  pos += 6;

		  // Count of 15-byte blocks. A value of -1 gives error 46, and the loop below then runs
		  // zero times.
		  i_Count = Misc.pfd_svchk_get_int( data, pos, 3);
		  if (i_Count == -1) {
			RVBEA_ADD_ERROR(svchk, 46);
		  }
		  pos += 3;

		  // 160 is exactly the header walked so far: 4+6+32+8+7+8+7+32+12+20+5+10+6+3.
		  iRealLength -= 160;
		  return_pfd_svchk_ds_ncsz.m_iDataLength += RVBEA_DXAR_BLOCK_LENGTH_1 * i_Count;

		  // blocks of the first kind are skipped without checks
		  for (i=0; i < i_Count; i++) {
		    pos += 15;
		    iRealLength -= 15;
		  }

		  // The second count must lie from 1 to 48; for example, 0 or 49 gives error 47. The loop
		  // still runs for whatever positive value was read.
		  i_Count2 = Misc.pfd_svchk_get_int( data, pos, 2);
		  if ((i_Count2 < 1) || (i_Count2 > 48)) {
			  RVBEA_ADD_ERROR(svchk, 47);
		  }
		  pos += 2;

		  iRealLength -= 2;
		  return_pfd_svchk_ds_ncsz.m_iDataLength += RVBEA_DXAR_BLOCK_LENGTH_2 * i_Count2;

		  for (i=0; i < i_Count2; i++) {
			  // Here a short remainder only records error 65, and the block is still read. The
			  // DXRR check instead returns at this point.
			  if(iRealLength < RVBEA_DXAR_MIN_BLOCK_LENGTH_2) {
			    RVBEA_ADD_ERROR(svchk, 65);
			  }
			  // Each 106-byte block holds a 4-digit field (51), a 2-digit field (52) and a
			  // 100-byte reserve (48).
			  if (!Misc.pfd_svchk_is_num( data, pos, 4)) {
				  RVBEA_ADD_ERROR(svchk, 51);
			  }
			  pos += 4;
			  iRealLength -= 4;
			  if (!Misc.pfd_svchk_is_num( data, pos, 2)) {
				  RVBEA_ADD_ERROR(svchk, 52);
			  }
			  pos += 2;
			  iRealLength -= 2;

			  if (iRealLength < 100) {
			    databuf = Misc.pfd_svchk_cpy(data, pos, iRealLength, 100);
			  }
			  else
			    databuf = null;

			  if (!Misc.pfd_svchk_is_empty( databuf == null ? data : databuf, databuf == null ? pos : 0, 100)) {
				  RVBEA_ADD_ERROR(svchk, 48);
			  }
			  pos += 100;
			  iRealLength -= 100;
		  }

		  // 200 and then 8 bytes after the blocks are skipped without checks.
		  pos += 200;
		  iRealLength -= 200;

		  pos += 8;
		  iRealLength -= 8;

		  if (iRealLength < 100) {
		    databuf = Misc.pfd_svchk_cpy(data, pos, iRealLength, 100);
		  }
		  else
		    databuf = null;

		  // Final 100-byte reserve; a non-empty reserve gives error 49.
		  if (!Misc.pfd_svchk_is_empty( databuf == null ? data : databuf, databuf == null ? pos : 0, 100)) {
	  	  RVBEA_ADD_ERROR(svchk, 49);
		  }
		  pos += 100;
		  iRealLength -= 100;

		  // Example: 1 first-kind block and 2 second-kind blocks expect 470 + 15 + 212 = 697
		  // bytes. A 700-byte record gives k = 3, and those bytes need flag bit 2 and must be
		  // spaces, or error 65 is returned.
		  k = i_Length - (470 + 15 * i_Count + 106 * i_Count2);
		  if (k > 0) {
		    if ((svchk.m_iFlags & 2) == 0) {
		      return Misc.pfd_svchk_add_error(svchk, 65);
		    }

		    i = k;
		    while (i > 0) {
		      if (data[pos] != ' ')
		        return Misc.pfd_svchk_add_error(svchk, 65);
		      i--;
		      pos++;
		    }
		  }
		  return svchk.m_iErrorCount;
}

	/*! \brief Allgemeine Prüfung eines DXEB-Datensatzes 
	 *
	 */
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxeb(int m_iCharset, int m_iFlags, byte[] data, int nr, byte[] otherData, String verarbDate) {
		
		PFD_SVCHK svchk = new PFD_SVCHK();
		Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
		 
		// The charset precheck uses the DXEB array for this record kind.
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDXEB, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}

		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;

		try {
			// rvbea_dxeb receives nr for the 12-byte field read by pfd_svchk_svnr.
			return_pfd_svchk_ds_ncsz.m_iErrorCount = rvbea_dxeb(svchk, return_pfd_svchk_ds_ncsz, data, nr, otherData, verarbDate);    		
		} catch (PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}
		
		if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0) { // create error data
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);
		}
		
		return return_pfd_svchk_ds_ncsz;
}

	/**
	 * Checks a DXEB record: a 161-byte header, i_Count blocks and a 100-byte reserve. Each block
	 * has 11 fixed bytes, l name/value pairs of 30 bytes and a 500-byte reserve. The version
	 * decides several error codes as well as which name table applies. A record below 161 bytes
	 * returns error 101 at once.
	 */
	static int rvbea_dxeb(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, int nr, byte[] otherData, String verarbDate) throws PfdMaxErrorException {

		Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate;
		byte[] databuf;
		int pos = 0;
		int i_Length = data.length;
		int i_Count, i_VS;
		int i, j;
		int l, m;
		int iLength;
		int iBbnrEA;
		int iBbnrFA;

		  return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(verarbDate);

		  if (i_Length < RVBEA_DXEB_MIN_LENGTH)
		    return Misc.pfd_svchk_add_error(svchk, 101);

		  if (Misc.pfd_svchk_cmp( data, pos, Misc.m_bytearrayDXEB, 0, 4) != 0) {
			RVBEA_ADD_ERROR(svchk, 66);
		  }
		  pos += 4;

		  // iLength is decremented per field and tells each reserve check how many real bytes are
		  // left.
		  iLength = i_Length;

		  // Each accepted version is tied to a range of processing dates: 10000 before one
		  // cut-off, 10100 from another, and 20000 from a later one. Every mismatch and every
		  // other version gives error 85.
		  i_VS = Misc.pfd_svchk_get_int( data, pos, 6);
		  if (i_VS == 10000) {
		    if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20190630) {
		    	RVBEA_ADD_ERROR(svchk, 85);
		    }
		  } else if (i_VS == 10100) {
		      if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20190101)
		    	  RVBEA_ADD_ERROR(svchk, 85);
		    } else if (i_VS == 20000) {
		        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701)
		        {
		      	  RVBEA_ADD_ERROR(svchk, 85);
		        }
		    } else {
		        RVBEA_ADD_ERROR(svchk, 85);
		      }
		  pos += 6;

		  if (Misc.pfd_svchk_azvu( data, pos, 32, svchk.m_iCharset) != 0) {
			  RVBEA_ADD_ERROR(svchk, 89);
		  }
		  pos += 32;

		  // An EA number starting with 'A' passes only for versions below 10100, as in DXAR, here
		  // with codes 90 and 91.
		  iBbnrEA = Misc.pfd_svchk_get_bbnr( data, pos, 8);
		  if (iBbnrEA == -1) {
			RVBEA_ADD_ERROR(svchk, 90);
		  }
		  else {
		    if (data[pos] == 65 /*'A'*/) {
		      if (i_VS < 10100) {
		        if (Misc.pfd_svchk_special_betrnr( iBbnrEA, 0) != 0) {
		        	RVBEA_ADD_ERROR(svchk, 91);
		        }
		      }
		      else {
		        RVBEA_ADD_ERROR(svchk, 90);
		      }
		    }
		    else {
		      if (Misc.pfd_svchk_betrnr( iBbnrEA, 1L, 0) != 0) {
		    	  RVBEA_ADD_ERROR(svchk, 90);
		      }
		    }
		  }
		  pos += 8;
		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
			  RVBEA_ADD_ERROR(svchk, 90);
		  }
		  pos += 7;

		  iBbnrFA = Misc.pfd_svchk_get_int( data, pos, 8);
		  if (iBbnrFA == -1) {
			RVBEA_ADD_ERROR(svchk, 92);
		  }
		  else {
		    // FA follows the same rule with codes 92 and 93.
		    if (data[pos] == 65 /*'A'*/) {
		      if (i_VS < 10100) {
		        if (Misc.pfd_svchk_special_betrnr( iBbnrFA, 0) != 0) {
		        	RVBEA_ADD_ERROR(svchk, 93);
		        }
		      }
		      else {
		    	  RVBEA_ADD_ERROR(svchk, 92);
		      }
		    }
		    else {
		      if (Misc.pfd_svchk_betrnr( iBbnrFA, 1L, 0) != 0) {
		    	  RVBEA_ADD_ERROR(svchk, 92);
		      }
		    }
		  }
		  pos += 8;
		  if (!Misc.pfd_svchk_is_empty( data, pos, 7)) {
		    RVBEA_ADD_ERROR(svchk, 92);
		  }
		  pos += 7;

		  pos += 32;

		  // pfd_svchk_svnr results -1 to -4 map to 94 to 97, and any other nonzero result to 94.
		  switch (Misc.pfd_svchk_svnr( data, pos, nr, 0).m_iReturn) {
		    case -1: RVBEA_ADD_ERROR(svchk, 94); break;
		    case -2: RVBEA_ADD_ERROR(svchk, 95); break;
		    case -3: RVBEA_ADD_ERROR(svchk, 96); break;
		    case -4: RVBEA_ADD_ERROR(svchk, 97); break;
		    case 0: break;
		    default: RVBEA_ADD_ERROR(svchk, 94); break;
		  }
		  pos += 12;

		  // A 20-byte field checked by pfd_svchk_azvu (error 98).
		  if (Misc.pfd_svchk_azvu( data, pos, 20, svchk.m_iCharset) != 0) {
		    RVBEA_ADD_ERROR(svchk, 98);
		  }
		  pos += 20;

		  // The accepted 5-byte values are those DXAR uses, but the error code depends on the
		  // version: 99 below 20000 and 80 from it. The empty-bytes check that follows picks its
		  // code the same way.
		  if (i_VS < 20000)
		  {
		    if (Misc.pfd_svchk_cmp( Misc.m_bytearrayGML57, 0, data, pos, 5) != 0) {
		      RVBEA_ADD_ERROR(svchk, 99);
		    }
		  }
		  else {
		      if ((Misc.pfd_svchk_cmp( Misc.m_bytearrayGML57, 0, data, pos, 5) != 0) &&
		          (Misc.pfd_svchk_cmp( Misc.m_bytearrayZUZA_, 0, data, pos, 5) != 0) &&
		          (Misc.pfd_svchk_cmp( Misc.m_bytearrayELFE_, 0, data, pos, 5) != 0) && (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20220101)) {
		    RVBEA_ADD_ERROR(svchk, 80);
		  }
		  }
		  pos += 5;

		  if (!Misc.pfd_svchk_is_empty( data, pos, 10)) {
			if(i_VS < 20000)
			{
		    RVBEA_ADD_ERROR(svchk, 99);
			}
			else
			{
			    RVBEA_ADD_ERROR(svchk, 80);
			}
		  }
		  pos += 10;

		  pos += 6;

		  // A two-digit code j is valid when it is 0, 11 to 18, 50 to 52 or 99; version 20000 also
		  // accepts 98. Example: j = 98 gives error 100 for version 10100 but passes for 20000. An
		  // unreadable, negative j is rejected with the version's code.
		  j = Misc.pfd_svchk_get_int( data, pos, 2);
		  if(j < 0) {
			if(i_VS < 20000)
			{
		  RVBEA_ADD_ERROR(svchk, 100);
			}
			else
			{
			    RVBEA_ADD_ERROR(svchk, 82);
	  }
			}
		  else {
		    if(j != 0) {
		      if((j < 11 || j > 18) && (j < 50|| j > 52) && j != 99) {
					if(i_VS < 20000)
					{
		    	RVBEA_ADD_ERROR(svchk, 100);
					}
					else
					{
					  if(j != 98)
					  {
					    RVBEA_ADD_ERROR(svchk, 82);
					  }
			}
			  }
		    }
		  }
		  pos += 2;

		  // The block count must lie from 0 to 48 (error 67). A nonzero header code excludes
		  // blocks: j = 15 with i_Count = 2 gives error 68.
		  i_Count = Misc.pfd_svchk_get_int( data, pos, 2);
		  if( i_Count < 0 || i_Count > 48) {
			  RVBEA_ADD_ERROR(svchk, 67);
		  }
		  if(j > 0 && i_Count > 0) {
			  RVBEA_ADD_ERROR(svchk, 68);
		  }
		  pos += 2;

		  // The 161 header bytes are consumed, and m_iDataLength grows by 511 for each announced
		  // block.
		  iLength -= 161;
		  return_pfd_svchk_ds_ncsz.m_iDataLength += RVBEA_DXEB_BLOCK_LENGTH_1 * i_Count;

		  for (i=0; i < i_Count; i++) {
			  // A short remainder only records error 101, and the block is still read.
			  if (iLength < RVBEA_DXEB_MIN_BLOCK_LENGTH_1) { /*mindeslänge*/
			    RVBEA_ADD_ERROR(svchk, 101);
			  }
			  // The 4- and 2-digit fields use codes 69 and 70 below version 20000, and 86 and 88
			  // from it.
			  if (!Misc.pfd_svchk_is_num( data, pos, 4)) {
				if(i_VS < 20000)
				{
				RVBEA_ADD_ERROR(svchk, 69);
			}
				else
				{
				    RVBEA_ADD_ERROR(svchk, 86);
				}
			  }
			  pos += 4;
			  iLength -= 4;

			  if (!Misc.pfd_svchk_is_num( data, pos, 2)) {
					if(i_VS < 20000)
					{
			    RVBEA_ADD_ERROR(svchk, 70);
					}
					else
					{
					    RVBEA_ADD_ERROR(svchk, 88);
					}
			  }
			  pos += 2;
			  iLength -= 2;

			  // j is reused for this block's own code, after the header code has served its
			  // purpose. From version 20000 the accepted set is that of the header, with 98 and 99
			  // both valid. Codes below 20000 are checked only for readability (error 71).
			  j = Misc.pfd_svchk_get_int( data, pos, 2);
			  if(j < 0) {
				RVBEA_ADD_ERROR(svchk, 71);
			  } else {
				  if(i_VS >= 20000 && j != 0 && (j < 11 || j > 18) && (j < 50|| j > 52) && (j < 98 || j > 99))
				  {
				      RVBEA_ADD_ERROR(svchk, 83);
				  }
			  }
			  pos += 2;
			  iLength -= 2;

			  // l is the 3-digit pair count. A value of -1 gives error 73 and no pairs are read. A
			  // block code above 0 together with pairs gives error 74.
			  l = Misc.pfd_svchk_get_int( data, pos, 3);
		    if(l == -1) {
		  	  RVBEA_ADD_ERROR(svchk, 73);
		    }
		    if(j > 0 && l > 0) {
		  	  RVBEA_ADD_ERROR(svchk, 74);
		    }
			  pos += 3;
			  iLength -= 3;

			  // Each pair adds 30 bytes to the expected length, on top of the 511 already counted
			  // for the block.
			  return_pfd_svchk_ds_ncsz.m_iDataLength += RVBEA_DXEB_BLOCK_LENGTH_2 * l;

			  for (m=0; m < l; m++) {
				  // As for blocks, a short remainder before a pair records error 101 and reading
				  // goes on.
				  if(iLength < RVBEA_DXEB_MIN_BLOCK_LENGTH_2) {
			  	  RVBEA_ADD_ERROR(svchk, 101);
			    }
				  // The first 15 bytes of a pair must be a name from the table for this version
				  // (error 75).
				  if (!is_eb_wert_name( data, pos, i_VS)) {
			  	  RVBEA_ADD_ERROR(svchk, 75);
			    }
				  pos += 15;
				  iLength -= 15;

				  // second 15 characters are not checked
				  pos += 15;
				  iLength -= 15;
			  }
		    // Prüfe ob 500 Zeichen noch belegt
		    // When fewer than 500 bytes remain, the reserve is checked on a 500-byte copy of what
		    // is left.
		    databuf = iLength < 500 ? Misc.pfd_svchk_cpy(data, pos, iLength, 500) : null;
		    if(!Misc.pfd_svchk_is_empty( databuf == null ? data : databuf, databuf == null ? pos : 0, 500)) {
		  	  RVBEA_ADD_ERROR(svchk, 76);
		    }
		    // Setzte Position  + 500 Zeichen
		    pos += 500;
		    iLength -= 500;
		  }

		  // Prüfe ob Restdaten noch belegt 100 Zeichen
		  databuf = iLength < 100 ? Misc.pfd_svchk_cpy(data, pos, iLength, 100) : null;
		  // Final 100-byte reserve; a non-empty reserve gives error 77.
		  if(!Misc.pfd_svchk_is_empty( databuf == null ? data : databuf, databuf == null ? pos : 0, 100)) {
		    RVBEA_ADD_ERROR(svchk, 77);
		  }
		  // Setzte Position  + 100 Zeichen
		  pos += 100;
		  iLength -= 100;

		  // Bytes left after the reserve need flag bit 2 and must all be spaces; otherwise the
		  // check returns error 101.
		  if (iLength > 0) {
		    if ((svchk.m_iFlags & 2) == 0) {
		      return Misc.pfd_svchk_add_error(svchk, 101);
		    }
		    i = iLength;
		    while (i > 0) {
		      if (data[pos] != ' ')
		        return Misc.pfd_svchk_add_error(svchk, 101);
		      i--;
		      pos++;
		    }
		  }

		  return svchk.m_iErrorCount;
	}
	
	/**
	 * Records one code in svchk and drops the count pfd_svchk_add_error returns, since each check
	 * reads svchk.m_iErrorCount at its end. A PfdMaxErrorException from the helper propagates
	 * unchanged to the public wrapper.
	 */
	static void RVBEA_ADD_ERROR(PFD_SVCHK svchk, int m_iErr) throws PfdMaxErrorException {
		Misc.pfd_svchk_add_error(svchk, m_iErr);
	}

	/**
	 * Returns true only when the name in the 15-byte field, at the length pfd_svchk_string_length
	 * reports, equals a table entry in both length and bytes. A prefix of an entry therefore does
	 * not match. Versions 10000 and 10100 share one table and 20000 has its own; any other
	 * version makes every name fail.
	 */
	public static boolean is_eb_wert_name(byte[] data, int pos, int version) {
		boolean bFound = false;
		String[] strEb_Werte;

	  // The compared length comes from pfd_svchk_string_length over the 15-byte field. A table
	  // entry such as "Stkl" matches only when that helper reports 4.
	  int i_Length = Misc.pfd_svchk_string_length(data, pos, 15);
	  strEb_Werte = (version == 10000 || version == 10100) ? m_strEb_Werte : version == 20000 ? m_strEb_Werte2_0_0 : null;
	  if(strEb_Werte != null)
	  {
	    for (int i=0; i < strEb_Werte.length; i++) {
		  // getBytes() encodes the entry with the platform default charset, and those bytes are
		  // compared with the record bytes starting at pos.
		  if(strEb_Werte[i].length() == i_Length &&
		     Misc.pfd_svchk_cmp( strEb_Werte[i].getBytes(), 0, data, pos, i_Length) == 0) {
			bFound = true;
	        break;
		  }
		}
	  }
	  return bFound;
}
}
