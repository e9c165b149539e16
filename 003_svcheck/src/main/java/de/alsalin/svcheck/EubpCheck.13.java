package de.alsalin.svcheck;

public class EubpCheck {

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
			iRest = (int) (iLen) - 184;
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
			iRest = (int) (iLen) - 4;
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
		int iRest = (int) (iLen) - 28;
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
			final int iDsVersion, final int iFlags, final byte[] pbuf, int iPos, final byte[] pbufClip, final String strIdent) {
		Misc.Return_pfd_svchk_ds_ncsz ret_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

		Misc.PFD_SVCHK pfdsvchk=new Misc.PFD_SVCHK();
		pfdsvchk.m_iCharset = iDsVersion;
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
			final int iDsVersion, final int iFlags, final byte[] pbuf, int iPos, final byte[] pbufClip, final String strIdent) {
		Misc.Return_pfd_svchk_ds_ncsz ret_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

		// check character set
		ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(iDsVersion, Misc.m_bytearrayDSLA, 76);
		// A non-null result means the character set check failed. Its text is returned with count
		// 1, and the record is not parsed.
		if(ret_pfd_svchk_ds_ncsz.m_strarrayDbfe!=null) {
			ret_pfd_svchk_ds_ncsz.m_iErrorCount=1;
			return ret_pfd_svchk_ds_ncsz;
		}

		Misc.PFD_SVCHK pfdsvchk=new Misc.PFD_SVCHK();
		pfdsvchk.m_iCharset = iDsVersion;
		pfdsvchk.m_iFlags = iFlags;

		try {
			ret_pfd_svchk_ds_ncsz.m_iErrorCount=eubp_dsla(pfdsvchk, ret_pfd_svchk_ds_ncsz, pbuf, iPos, pbufClip, strIdent);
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

}
