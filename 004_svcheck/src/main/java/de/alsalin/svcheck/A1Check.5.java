/*
 * Checks one fixed-layout record field by field: a cursor, iPos, walks pbData from offset 0, and
 * each field that fails adds a numbered error to the shared PFD_SVCHK object through
 * Misc.pfd_svchk_add_error. A bad length or trailing data returns at once; a bad field only adds
 * its code and the walk goes on. Any add may throw PfdMaxErrorException, which ends the check
 * early. The processing date parsed from pcVerarbDate decides which version numbers are accepted
 * and is also passed to the name checks. The method returns v.m_iErrorCount.
 */
package de.alsalin.svcheck;

public class A1Check {

	// All fields are read from the start of pbData; iOffset and pbDxac are not used.
	static int a1_dxaa(Misc.PFD_SVCHK v, Misc.Return_pfd_svchk_ds_ncsz ds_nc_sz, byte[] pbData, int iOffset, byte[] pbDxac, String pcVerarbDate) throws Misc.PfdMaxErrorException {

		Misc.Return_pfd_svchk_get_verarbdate date = Misc.pfd_svchk_get_verarbdate(pcVerarbDate);
		int i, iVersion, iBetrNr;
		int iLength = pbData.length, iMinLength = 0;

		int iVU = 32;
		int iFiller = 1500;
		int iPos = 0;

		int iFiller2 = 500;

		// The fixed fields end at offset 1295 and the 1500-byte block ends at 2795. The 500-byte
		// block that follows lies beyond this length, so for a record of exactly 2795 bytes it is
		// read from a padded copy.
		iMinLength = 2795;

		// Any other length stores the expected length in ds_nc_sz. Shorter input fails with 951
		// unless flag bit 1 is set and at least 1296 bytes (the fixed fields plus one) are
		// present. Longer input goes on and is judged by the trailing-byte check.
		if (iLength != iMinLength) {
			ds_nc_sz.m_iDataLength = iMinLength;

			if (iLength < iMinLength) {
				if ((v.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(v, 951);
				} else if (iLength < 1296) {
					return Misc.pfd_svchk_add_error(v, 951);
				}
			}
		}

		// The first 4 bytes must equal Misc.m_bytearrayDXAA.
		if (Misc.pfd_svchk_cmp(pbData, iPos, Misc.m_bytearrayDXAA, 0, 4) != 0)
			A1_ADD_ERROR(v, 890);
		iPos += 4;

		iVersion = Misc.pfd_svchk_get_int(pbData, iPos, 6);

		// Dates compare as YYYYMMDD integers. Between 20190701 and 20190930 both versions are
		// accepted.
		if (iVersion == 10000) {
			if (date.m_iVerarbDate >= 20191001)
				A1_ADD_ERROR(v, 891);
		} else if (iVersion == 10100) {
			if (date.m_iVerarbDate < 20190701)
				A1_ADD_ERROR(v, 891);
		} else
			A1_ADD_ERROR(v, 891);

		iPos += 6;

		// A result of -1 means the eight bytes could not be read. A leading 'A' routes the number
		// to the special-number check, which has its own code 902. The 7 bytes after the number
		// must be empty.
		iBetrNr = Misc.pfd_svchk_get_bbnr(pbData, iPos, 8);

		if (iBetrNr == -1) {
			A1_ADD_ERROR(v, 901);
		} else if (pbData[iPos] == (byte) 'A') {
			if (Misc.pfd_svchk_special_betrnr(iBetrNr, 0) != 0)
				A1_ADD_ERROR(v, 902);
		} else if (Misc.pfd_svchk_betrnr(iBetrNr, 1L, 0) != 0)
			A1_ADD_ERROR(v, 901);

		iPos += 8;

		if (!Misc.pfd_svchk_is_empty(pbData, iPos, 7))
			A1_ADD_ERROR(v, 901);

		iPos += 7;

		// This is the same layout as the first number, reported with codes 903 and 904.
		iBetrNr = Misc.pfd_svchk_get_bbnr(pbData, iPos, 8);

		if (iBetrNr == -1) {
			A1_ADD_ERROR(v, 903);
		} else if (pbData[iPos] == (byte) 'A') {
			if (Misc.pfd_svchk_special_betrnr(iBetrNr, 0) != 0)
				A1_ADD_ERROR(v, 904);
		} else if (Misc.pfd_svchk_betrnr(iBetrNr, 1L, 0) != 0)
			A1_ADD_ERROR(v, 903);

		iPos += 8;

		if (!Misc.pfd_svchk_is_empty(pbData, iPos, 7))
			A1_ADD_ERROR(v, 903);
		iPos += 7;

		// An 8-byte date and a 6-byte time follow, then 6 bytes that are skipped without a check.
		i = Misc.pfd_svchk_get_date(pbData, iPos, 1);

		if (i == -1)
			A1_ADD_ERROR(v, 892);
		iPos += 8;

		i = Misc.pfd_svchk_get_time(pbData, iPos);

		if (i == -1)
			A1_ADD_ERROR(v, 892);
		iPos += 6;

		iPos += 6;

		i = Misc.pfd_svchk_azvu(pbData, iPos, iVU, v.m_iCharset);

		if (i != 0)
			A1_ADD_ERROR(v, 905);
		iPos += iVU;

		if ((pbData[iPos] != (byte) 'J') && (pbData[iPos] != (byte) 'N'))
			A1_ADD_ERROR(v, 906);
		iPos++;

		// 'D' is allowed only from version 10100 on, and the two cases report different codes (907
		// or 908).
		if (iVersion < 10100) {
			if ((pbData[iPos] != (byte) 'M') && (pbData[iPos] != (byte) 'W') && (pbData[iPos] != (byte) 'X'))
				A1_ADD_ERROR(v, 907);
		} else {
			if ((pbData[iPos] != (byte) 'M') && (pbData[iPos] != (byte) 'W') && (pbData[iPos] != (byte) 'X') && (pbData[iPos] != (byte) 'D'))
				A1_ADD_ERROR(v, 908);
		}

		iPos++;

		i = 0;

		// The fourth argument is true when these 30 bytes equal the next 30. A result of 1 sets i,
		// so if the following field's check also returns 1, code 895 is added.
		switch (Misc.pfd_svchk_vona(pbData, iPos, 30, Misc.pfd_svchk_cmp(pbData, iPos + 30, pbData, iPos, 30) == 0, v.m_iCharset,
				date.m_iVerarbDate, 14)) {
		case -2:
			A1_ADD_ERROR(v, 909);
			break;
		case -3:
			A1_ADD_ERROR(v, 910);
			break;
		case -4:
			A1_ADD_ERROR(v, 911);
			break;
		case -5:
			A1_ADD_ERROR(v, 912);
			break;
		case -6:
		case -7:
			A1_ADD_ERROR(v, 913);
			break;
		case -8:
			A1_ADD_ERROR(v, 916);
			break;
		case -9:
			A1_ADD_ERROR(v, 917);
			break;

		case -11:
			A1_ADD_ERROR(v, 914);
			break;
		case -1:
			A1_ADD_ERROR(v, 893);
			break;
		case 1:
			i = 1;
			break;
		default:
			i = 0;
			break;
		}
		iPos += 30;

		// Results without a case here, such as 0 or -7, add no error.
		switch (Misc.pfd_svchk_fmna(pbData, iPos, 30, v.m_iCharset, date.m_iVerarbDate, 14)) {
		case -1:
			A1_ADD_ERROR(v, 894);
			break;
		case -2:
			A1_ADD_ERROR(v, 918);
			break;
		case -3:
			A1_ADD_ERROR(v, 919);
			break;
		case -4:
			A1_ADD_ERROR(v, 920);
			break;
		case -5:
			A1_ADD_ERROR(v, 921);
			break;
		case -6:
			A1_ADD_ERROR(v, 922);
			break;

		case -8:
			A1_ADD_ERROR(v, 923);
			break;
		case -9:
			A1_ADD_ERROR(v, 924);
			break;

		case -11:
			A1_ADD_ERROR(v, 925);
			break;
		case -10:
			A1_ADD_ERROR(v, 926);
			break;
		case 1:
			if (i == 1)
				A1_ADD_ERROR(v, 895);
			break;
		}

		iPos += 30;

		switch (Misc.pfd_svchk_vosa(pbData, iPos, 20, v.m_iCharset)) {
		case -1:
			A1_ADD_ERROR(v, 927);
			break;
		case -2:
			A1_ADD_ERROR(v, 928);
			break;
		case -3:
			A1_ADD_ERROR(v, 929);
			break;
		case -4:
			A1_ADD_ERROR(v, 930);
			break;
		case -5:
			A1_ADD_ERROR(v, 931);
			break;
		}

		iPos += 20;

		/* NAZU 20 */

		switch (Misc.pfd_svchk_nazu(pbData, iPos, 20, v.m_iCharset)) {
		case -1:
			A1_ADD_ERROR(v, 932);
			break;
		case -2:
			A1_ADD_ERROR(v, 933);
			break;
		case -3:
			A1_ADD_ERROR(v, 934);
			break;
		case -4:
			A1_ADD_ERROR(v, 935);
			break;
		case -5:
			A1_ADD_ERROR(v, 936);
			break;
		}

		iPos += 20;

		/* TITEL 20 */

		switch (Misc.pfd_svchk_titel(pbData, iPos, 20, v.m_iCharset)) {
		case -1:
			A1_ADD_ERROR(v, 937);
			break;
		case -2:
			A1_ADD_ERROR(v, 938);
			break;
		case -3:
			A1_ADD_ERROR(v, 939);
			break;
		case -4:
			A1_ADD_ERROR(v, 940);
			break;
		case -5:
			A1_ADD_ERROR(v, 941);
			break;
		case -6:
			A1_ADD_ERROR(v, 942);
			break;
		case -7:
			A1_ADD_ERROR(v, 943);
			break;
		}

		iPos += 20;

		/* SVNR 12 */

		if (Misc.pfd_svchk_is_empty(pbData, iPos, 12)) {
			if (iVersion < 10100)
				A1_ADD_ERROR(v, 896);
		} else {
			switch (Misc.pfd_svchk_svnr(pbData, iPos, 0, 0).m_iReturn) {
			case -1:
				A1_ADD_ERROR(v, 896);
				break;
			case -2:
				A1_ADD_ERROR(v, 944);
				break;
			case -3:
				A1_ADD_ERROR(v, 945);
				break;
			case -4:
				A1_ADD_ERROR(v, 946);
				break;
			case 0:
				break;
			default:
				A1_ADD_ERROR(v, 896);
			}
		}

		iPos += 12;

		// A character-set failure (948) takes precedence over the empty-field error (897).
		i = Misc.pfd_svchk_azvu(pbData, iPos, 32, v.m_iCharset);

		if (i != 0)
			A1_ADD_ERROR(v, 948);
		else if (Misc.pfd_svchk_is_empty(pbData, iPos, 32))
			A1_ADD_ERROR(v, 897);
		iPos += 32;

		i = Misc.pfd_svchk_azvu(pbData, iPos, 20, v.m_iCharset);
		if (i != 0)
			A1_ADD_ERROR(v, 947);
		iPos += 20;

		// This third number has no special 'A' branch; every failure reports 949.
		iBetrNr = Misc.pfd_svchk_get_bbnr(pbData, iPos, 8);

		if (iBetrNr == -1)
			A1_ADD_ERROR(v, 949);
		else if (Misc.pfd_svchk_betrnr(iBetrNr, 1L, 0) != 0)
			A1_ADD_ERROR(v, 949);

		iPos += 8;

		if (!Misc.pfd_svchk_is_empty(pbData, iPos, 7))
			A1_ADD_ERROR(v, 949);

		iPos += 7;

		int iLandID = Misc.pfd_svchk_get_int(pbData, iPos, 2);
		if (iVersion < 10100) {
			if ((iLandID < 1) || (iLandID > 15))
				A1_ADD_ERROR(v, 950);
		} else {
			if ((iLandID < 1) || (iLandID > 16))
				A1_ADD_ERROR(v, 950);
		}

		iPos += 2;

		if (Misc.pfd_svchk_is_empty(pbData, iPos, 1000)) {
			A1_ADD_ERROR(v, 898);
		}
		iPos += 1000;

		// iLength now counts the bytes after the fixed fields. For example, 2795 - 1295 = 1500, so
		// the 1500-byte block is read in place and the 500-byte block comes from a copy.
		iLength -= iPos;

		// Short records are padded into a copy before the remaining blocks are checked.
		byte pbData2[] = null;

		if (iLength < iFiller)
			pbData2 = Misc.pfd_svchk_cpy(pbData, iPos, iLength, iFiller);

		// The 1500-byte block must not be empty, while the 500-byte block below must be empty.
		if (Misc.pfd_svchk_is_empty((pbData2 != null) ? pbData2 : pbData, (pbData2 != null) ? 0 : iPos, iFiller))
			A1_ADD_ERROR(v, 899);
		iPos += iFiller;
		iLength -= iFiller;

		pbData2 = null;

		if (iLength < iFiller2)
			pbData2 = Misc.pfd_svchk_cpy(pbData, iPos, iLength, iFiller2);

		if (!Misc.pfd_svchk_is_empty((pbData2 != null) ? pbData2 : pbData, (pbData2 != null) ? 0 : iPos, iFiller2))
			A1_ADD_ERROR(v, 900);

		iPos += iFiller2;
		iLength -= iFiller2;

		// With flag bit 2 set, bytes beyond offset 3295 must all be spaces (0x20). Otherwise any
		// extra byte fails with 951. If iLength has gone negative because the input was short,
		// neither branch acts.
		if ((v.m_iFlags & 2) != 0) {
			while (iLength > 0) {
				if (pbData[iPos] != (byte) 0x20) {
					return Misc.pfd_svchk_add_error(v, 951);
				}

				iLength--;
				iPos++;
			}
		} else if (iLength > 0) {
			return Misc.pfd_svchk_add_error(v, 951);
		}

		return v.m_iErrorCount;
	}

	/**
	 * The return value of the add call is discarded, so callers only see errors through v or the
	 * thrown exception.
	 */
	static void A1_ADD_ERROR(Misc.PFD_SVCHK v, int iCode) throws Misc.PfdMaxErrorException {

		Misc.pfd_svchk_add_error(v, iCode);
	}

	/**
	 * iIndex is not passed on, so the result is the same as A1_ADD_ERROR.
	 */
	static void A1_ADD_ERROR_IDX(Misc.PFD_SVCHK v, int iCode, int iIndex) throws Misc.PfdMaxErrorException {

		Misc.pfd_svchk_add_error(v, iCode);
	}

}
