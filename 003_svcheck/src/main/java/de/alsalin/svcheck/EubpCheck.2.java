package de.alsalin.svcheck;

/**
 * Checks the VOSZ record against a fixed layout and any DBFE blocks after it. Most faults are
 * counted and checking goes on, but a wrong length, a non-numeric version or a version outside its
 * window returns at once.
 */
public class EubpCheck {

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
				// Flag-4 mismatches on the second number are counted under 2. A failed checksum on
				// the same number is counted under 4.
				if ((pfd_svchk.m_iFlags & 4) != 0) {
					if (ret_pfd_svchk_vosz.m_iVFMM == 61 || ret_pfd_svchk_vosz.m_iVFMM == 62) {
						if (bbnr != 66667777 && bbnr != 99300410) {
							EUBP_ADD_ERROR(pfd_svchk, 2);
						}
					}
					else if (ret_pfd_svchk_vosz.m_iVFMM == 63 || ret_pfd_svchk_vosz.m_iVFMM == 64) {
						if (!Misc.pfd_svchk_is_evpt_bbnr(bbnr)) {
							EUBP_ADD_ERROR(pfd_svchk, 2);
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
			int iGiroKtoNr = Misc.pfd_svchk_get_int(bytearrayTemp == null ? bytearrayVoszblock : bytearrayTemp, bytearrayTemp == null ? ipos : 0, 8);
			// A value of -1 means the field did not parse, and the || then skips the checksum
			// call.
			if (iGiroKtoNr == -1 || Misc.pfd_svchk_betrnr(iGiroKtoNr, 2L, 0) != 0) {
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

			// This tests the bytes left after the 153-byte record. Trailing data of 153 bytes or
			// fewer is not inspected.
			if (iDataLength > 153) {
				// following DBFE blocks, separated by blanks
				while (iDataLength > 0) {
					// Blanks between blocks are skipped one byte at a time. Each DBFE block takes
					// 76 bytes, and the byte after it is stepped over as well.
					if (bytearrayVoszblock[ipos] != 32 /* blank */) {
						if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayVoszblock, ipos, iDataLength) != 0) {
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
							EUBP_ADD_ERROR(pfd_svchk, 2);
						}
					}
					else if (ret_pfd_svchk_vosz.m_iVFMM == 63 || ret_pfd_svchk_vosz.m_iVFMM == 64) {
						if (!Misc.pfd_svchk_is_evpt_bbnr(bbnr)) {
							EUBP_ADD_ERROR(pfd_svchk, 2);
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
			// As in eubp_vosz, only trailing data longer than the record length is scanned for
			// DBFE blocks.
			if (iDataLength > 105) {
				// following DBFE blocks, separated by blanks
				while (iDataLength > 0) {
					if (bytearrayVoszblock[ipos] != 32 /* blank */) {
						if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayVoszblock, ipos, iDataLength) != 0) {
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
			int iBBNR, byte bytearrayStartValid[], String strVerarbdate, int uiDSBPNR) {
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
			ret_pfd_svchk_ds_ncsz.m_iErrorCount = eubp_ncsz(pfd_svchk, ret_pfd_svchk_ds_ncsz, bytearrayDatainputblock, bytearrayStartValid, uiDSBPNR);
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
}
