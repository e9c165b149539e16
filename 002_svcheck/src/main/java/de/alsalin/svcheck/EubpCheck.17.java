/*
 * Checks one DBVT record inside a byte buffer, then the follow-up segments the record announces.
 * eubp_dbvt first checks the minimum length and the four-byte tag. It then walks a fixed layout of
 * header fields, sign-and-ten-digit amounts and nine J/N flags, reporting each bad field through
 * EUBP_ADD_ERROR with its own code. For every flag set to J it confirms the next segment's tag
 * with Misc.pfd_svchk_isdb and hands that segment to the matching eubp_db* checker, in a fixed
 * order. The fixed part is 158 bytes below version 4 and 159 from version 4 on, and results come
 * back in a small holder.
 */
package de.alsalin.svcheck;

public class EubpCheck {

	/**
	 * Result holder returned by eubp_dbvt: an error count set only when the walk stops early, and
	 * a length that grows with each segment consumed.
	 */
	public static class pfd_svchk_eubp_dbvt_return {
		/**
		 * Set from Misc.pfd_svchk_add_error when a length, tag or segment-tag check stops the
		 * walk, or to 9 when a sub-checker returns 9; otherwise it stays 0 even if EUBP_ADD_ERROR
		 * reported field errors.
		 */
		public int m_iErrorCount;

		/**
		 * Starts at data.length rather than zero, then gains 158 or 159 for the fixed part plus
		 * the size of each follow-up segment checked.
		 */
		public int m_iDataLength;
	}

	/**
	 * pos is the record start inside data, len the bytes available from there, and version selects
	 * the layout. Field checks go on after an error, so one call can report many codes; only
	 * length, tag and segment problems return early.
	 */
	static pfd_svchk_eubp_dbvt_return eubp_dbvt(Misc.PFD_SVCHK svchk, byte[] data, int pos, int len, int version)
			throws Misc.PfdMaxErrorException {
		pfd_svchk_eubp_dbvt_return rc;
		int fVk = 0, fVs = 0, fVf = 0, fVa = 0, fOs = 0, fOa = 0,
				fWs = 0, fWa = 0, fS5 = 0, i, rest;
		byte[] s20;

		rc = new pfd_svchk_eubp_dbvt_return();

		rc.m_iDataLength = data.length;

		// Below version 4 the record needs 155 bytes and from 4 on it needs 156, three short of
		// the 158 and 159 byte fixed part; the missing tail is the empty filler, which is checked
		// through a padded copy at the end.
		if (version < 4) {
			if (len < 155) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1025);
				return rc;
			}
		} else if (len < 156) {
			// Whatever bit 1 of m_iFlags holds, a length under 156 ends here with code 1025.
			if ((svchk.m_iFlags & 1) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1025);
				return rc;
			}
			if (len < 156) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1025);
				return rc;
			}
		}

		// The record must start with the four bytes of Misc.m_bytearrayDBVT; on a mismatch nothing
		// else is read.
		if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBVT, 0, 4) != 0) {
			rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 972);
			return rc;
		}

		// pos moves field by field, and each step adds the width just checked, so a wrong width
		// would shift every later field.
		pos += 4;
		/* Kundendaten */
		if (!Misc.pfd_svchk_is_num(data, pos, 4))
			EUBP_ADD_ERROR(svchk, 973);

		pos += 4;
		// The two-digit value must parse and lie in 1..12; 00, 13 and any non-digit all give code
		// 974.
		if (Misc.pfd_svchk_is_num(data, pos, 2)) {
			if (((i = Misc.pfd_svchk_get_int(data, pos, 2)) < 1)
					|| (i > 12))
				EUBP_ADD_ERROR(svchk, 974);
		} else
			EUBP_ADD_ERROR(svchk, 974);

		pos += 2;

		if (version < 4) {
			// A get_int result of -1 counts as unreadable, and the value must also pass
			// pfd_svchk_betrnr with 2L and 0; the 7 filler bytes after it must be empty and share
			// code 975.
			i = Misc.pfd_svchk_get_int(data, pos, 8);
			if (i == -1 || Misc.pfd_svchk_betrnr(i, 2L, 0) != 0)
				EUBP_ADD_ERROR(svchk, 975);

			pos += 8;
			/* filler */
			if (!Misc.pfd_svchk_is_empty(data, pos, 7))
				EUBP_ADD_ERROR(svchk, 975);

			pos += 7;
		} else {
			// From version 4 the 15 bytes may be entirely empty and are then skipped as a block;
			// otherwise they hold the same amount and filler as the older layout.
			if (!Misc.pfd_svchk_is_empty(data, pos, 15)) {
				/* Betrag */
				i = Misc.pfd_svchk_get_int(data, pos, 8);
				if (i == -1 || Misc.pfd_svchk_betrnr(i, 2L, 0) != 0)
					EUBP_ADD_ERROR(svchk, 975);

				pos += 8;
				/* Filler */
				if (!Misc.pfd_svchk_is_empty(data, pos, 7))
					EUBP_ADD_ERROR(svchk, 975);
				pos += 7;
			} else
				pos += 15;
		}

		/* Zieldatenkennung */
		if (!Misc.pfd_svchk_is_num(data, pos, 3))
			EUBP_ADD_ERROR(svchk, 976);

		pos += 3;
		/* Leitweg */
		if (!Misc.pfd_svchk_is_num(data, pos, 3))
			EUBP_ADD_ERROR(svchk, 977);

		pos += 3;
		/* Infowert */
		if (!Misc.pfd_svchk_is_num(data, pos, 3))
			EUBP_ADD_ERROR(svchk, 978);

		pos += 3;
		/* Infowert2 */
		if (!Misc.pfd_svchk_is_num(data, pos, 3))
			EUBP_ADD_ERROR(svchk, 979);

		pos += 3;
		// Regnr is two digits below version 4 and three digits or empty from 4 on, so every later
		// offset shifts by one, which is why rest subtracts 44 instead of 43.
		if (version < 4) {
			/* Regnr Chipkarte */
			if (!Misc.pfd_svchk_is_num(data, pos, 2))
				EUBP_ADD_ERROR(svchk, 980);

			pos += 2;
		} else {
			/* Regnr Chipkarte */
			if (!Misc.pfd_svchk_is_num(data, pos, 3)
					&& !Misc.pfd_svchk_is_empty(data, pos, 3))
				EUBP_ADD_ERROR(svchk, 981);

			pos += 3;
		}

		/* GS1100 */
		if ((data[pos] != 'N') && (data[pos] != 'J'))
			EUBP_ADD_ERROR(svchk, 982);

		pos += 1;
		/* RevIndP */
		if (!Misc.pfd_svchk_is_num(data, pos, 3)
				&& !Misc.pfd_svchk_is_empty(data, pos, 3))
			EUBP_ADD_ERROR(svchk, 983);

		// pos is now 43 bytes past the record start, or 44 from version 4.
		pos += 3;

		/*
		 * bytes left for the trailing fields; a field beyond the end of a
		 * short record is checked against a padded copy instead
		 */
		if (version < 4) {
			// Example: version 3 with len 155 gives rest 112. Version 4 with len 156 gives rest
			// 112 as well.
			rest = len - 43;
		} else {
			rest = len - 44;
		}

		/* Euro */
		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		// rest equals the bytes left from pos to the end of the record, so a field that would run
		// past len is checked in s20 from offset 0 instead of in data. Given the length minimum
		// above, rest starts at 112 or more, so these early fields read data directly.
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 1))
			EUBP_ADD_ERROR(svchk, 984);

		pos += 1;
		if (--rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 1))
			EUBP_ADD_ERROR(svchk, 985);

		pos += 1;
		if (--rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 1))
			EUBP_ADD_ERROR(svchk, 986);

		pos += 1;
		if (--rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 1))
			EUBP_ADD_ERROR(svchk, 987);

		pos += 1;
		if (--rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		// Sign byte before each ten-digit amount: blank, plus or minus.
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 988);

		pos += 1;
		// When fewer than 10 bytes remain, pfd_svchk_cpy receives the rest available bytes and a
		// target size of 10, and the check runs on that copy.
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		// The amount passes if it is all digits or all empty.
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 989);

		pos += 10;
		// The --rest above counted the sign byte and this counts the ten digits, keeping rest in
		// step with pos.
		rest -= 10;

		// No decrement here because the rest -= 10 above already reached this sign byte; the same
		// sign-and-amount pair repeats with codes 990 to 1005.
		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 990);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 991);

		pos += 10;
		rest -= 10;

		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 992);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 993);

		pos += 10;
		rest -= 10;

		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 994);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 995);

		pos += 10;
		rest -= 10;

		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 996);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 997);

		pos += 10;
		rest -= 10;

		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 998);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 999);

		pos += 10;
		rest -= 10;

		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 1000);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 1001);

		pos += 10;
		rest -= 10;

		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 1002);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 1003);

		pos += 10;
		rest -= 10;

		if (rest < 1)
			s20 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
		else
			s20 = null;
		if (((s20 == null ? data[pos] : s20[0]) != ' ')
				&& ((s20 == null ? data[pos] : s20[0]) != '+')
				&& ((s20 == null ? data[pos] : s20[0]) != '-'))
			EUBP_ADD_ERROR(svchk, 1004);

		pos += 1;
		if (--rest < 10)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 10);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_num(s20 == null ? data : s20, s20 == null ? pos : 0, 10)
				&& !Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 10))
			EUBP_ADD_ERROR(svchk, 1005);

		pos += 10;
		rest -= 10;

		// Nine J/N flags decide which follow-up segments are checked below. A flag past the end of
		// the record stays 0 without an error, and an invalid byte reports its code and also
		// counts as N. With version below 4 and len 155, the first flag is read with rest 9 and
		// the ninth with rest 1, so all nine are present.
		if (rest > 0) {
			if (data[pos] == 'N')
				fVk = 0;
			else if (data[pos] == 'J')
				fVk = 1;
			else {
				fVk = 0;
				EUBP_ADD_ERROR(svchk, 1006);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fVs = 0;
			else if (data[pos] == 'J')
				fVs = 1;
			else {
				fVs = 0;
				EUBP_ADD_ERROR(svchk, 1008);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fVf = 0;
			else if (data[pos] == 'J')
				fVf = 1;
			else {
				fVf = 0;
				EUBP_ADD_ERROR(svchk, 1010);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fVa = 0;
			else if (data[pos] == 'J')
				fVa = 1;
			else {
				fVa = 0;
				EUBP_ADD_ERROR(svchk, 1012);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fOs = 0;
			else if (data[pos] == 'J')
				fOs = 1;
			else {
				fOs = 0;
				EUBP_ADD_ERROR(svchk, 1014);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fOa = 0;
			else if (data[pos] == 'J')
				fOa = 1;
			else {
				fOa = 0;
				EUBP_ADD_ERROR(svchk, 1016);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fWs = 0;
			else if (data[pos] == 'J')
				fWs = 1;
			else {
				fWs = 0;
				EUBP_ADD_ERROR(svchk, 1018);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fWa = 0;
			else if (data[pos] == 'J')
				fWa = 1;
			else {
				fWa = 0;
				EUBP_ADD_ERROR(svchk, 1020);
			}
		}

		pos += 1;
		if (--rest > 0) {
			if (data[pos] == 'N')
				fS5 = 0;
			else if (data[pos] == 'J')
				fS5 = 1;
			else {
				fS5 = 0;
				EUBP_ADD_ERROR(svchk, 1022);
			}
		}

		pos += 1;
		// The three trailing bytes must be empty; at the minimum length rest is 0 here, so all
		// three are checked in the copy.
		if (--rest < 3)
			s20 = Misc.pfd_svchk_cpy(data, pos, rest, 3);
		else
			s20 = null;
		if (!Misc.pfd_svchk_is_empty(s20 == null ? data : s20, s20 == null ? pos : 0, 3))
			EUBP_ADD_ERROR(svchk, 1024);

		pos += 3;
		// len becomes the bytes after the fixed part; at the minimum length this goes negative,
		// for example 155 - 158 = -3, before any segment check.
		len -= version < 4 ? 158 : 159;

		// Adds the full fixed size even when the record was shorter than that.
		if (version < 4)
			rc.m_iDataLength += 158;
		else
			rc.m_iDataLength += 159;

		// Segments follow in flag order VK, VS, VF, VA, OS, OA, WS, WA, S5. Each present segment
		// must start with its own tag, checked by pfd_svchk_isdb against the remaining len, and a
		// 0 result reports the flag's code plus one and returns. A sub-checker result of 9 stops
		// the walk with error count 9; any other result moves on by the segment size.
		if (fVk == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVK, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1007);
				return rc;
			}
			if (eubp_dbvk(svchk, data, pos, len, version) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			// VK and VS segments are 128 bytes in every version.
			pos += 128;
			len -= 128;
			rc.m_iDataLength += 128;
		}
		if (fVs == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVS, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1009);
				return rc;
			}
			if (eubp_dbvs(svchk, data, pos, len, version) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			pos += 128;
			len -= 128;
			rc.m_iDataLength += 128;
		}
		if (fVf == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVF, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1011);
				return rc;
			}
			if (eubp_dbvf(svchk, data, pos, len) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			// VF and VA segments are 250 bytes, and their checkers take no version.
			pos += 250;
			len -= 250;
			rc.m_iDataLength += 250;
		}
		if (fVa == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVA, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1013);
				return rc;
			}
			if (eubp_dbva(svchk, data, pos, len) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			pos += 250;
			len -= 250;
			rc.m_iDataLength += 250;
		}
		if (fOs == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBOS, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1015);
				return rc;
			}
			if (eubp_dbos(svchk, data, pos, len, version) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			// OS, OA, WS and WA segments grow from 416 to 438 bytes from version 4, so the offset
			// of every later segment depends on version.
			if (version < 4) {
				pos += 416;
				len -= 416;
				rc.m_iDataLength += 416;
			} else {
				pos += 438;
				len -= 438;
				rc.m_iDataLength += 438;
			}
		}
		if (fOa == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBOA, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1017);
				return rc;
			}
			if (eubp_dboa(svchk, data, pos, len, version) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			if (version < 4) {
				pos += 416;
				len -= 416;
				rc.m_iDataLength += 416;
			} else {
				pos += 438;
				len -= 438;
				rc.m_iDataLength += 438;
			}
		}
		if (fWs == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWS, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1019);
				return rc;
			}
			if (eubp_dbws(svchk, data, pos, len, version) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			if (version < 4) {
				pos += 416;
				len -= 416;
				rc.m_iDataLength += 416;
			} else {
				pos += 438;
				len -= 438;
				rc.m_iDataLength += 438;
			}
		}
		if (fWa == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWA, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1021);
				return rc;
			}
			if (eubp_dbwa(svchk, data, pos, len, version) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			if (version < 4) {
				pos += 416;
				len -= 416;
				rc.m_iDataLength += 416;
			} else {
				pos += 438;
				len -= 438;
				rc.m_iDataLength += 438;
			}
		}
		if (fS5 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS5, 0, data, pos, len) == 0) {
				rc.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1023);
				return rc;
			}
			if (eubp_dbs5(svchk, data, pos, len) == 9) {
				rc.m_iErrorCount = 9;
				return rc;
			}
			// S5 is the last segment at 26 bytes; for example, version 4 with only VK and S5 set
			// gives an m_iDataLength of data.length + 159 + 128 + 26.
			pos += 26;
			len -= 26;
			rc.m_iDataLength += 26;
		}

		// Reaching here means no early stop, and field errors found during the walk are not
		// counted into rc.m_iErrorCount.
		return rc;
	}

}
