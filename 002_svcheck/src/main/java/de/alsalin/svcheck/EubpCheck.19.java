/*
 * Checks one fixed-width record that starts with the tag in Misc.m_bytearrayDBVA, works out its
 * length, then walks a cursor through 22 sign-plus-digits fields and a 3-byte tail, adding a
 * distinct error code to svchk for each bad part. Only a bad length or a bad tag stops the check
 * at once. Every other fault is recorded and the walk goes on, so one call can report many codes.
 * The result is the error count kept in svchk.
 */
package de.alsalin.svcheck;

public class EubpCheck {
	/**
	 * Layout: 4-byte tag, 1 version byte, then 22 fields of one sign byte and 10 digits (4 + 1 +
	 * 22 × 11 = 247), then 3 tail bytes, 250 bytes in all; bufferPos must point at the tag.
	 */
	static int eubp_dbva(Misc.PFD_SVCHK svchk, byte[] buffer, int bufferPos, final int bufferLen) throws Misc.PfdMaxErrorException {
		if (bufferLen < 250) {
			// records of 247 to 249 bytes are only accepted when flag 1 is set
			if ((svchk.m_iFlags & 1) == 0)
				return Misc.pfd_svchk_add_error(svchk, 1175);

			// Even with the flag set, fewer than 247 bytes is rejected, because the fields below
			// always end at offset 247. Both length failures and the tag failure return right away
			// instead of going on.
			if (bufferLen < 247)
				return Misc.pfd_svchk_add_error(svchk, 1175);
		}

		if (Misc.pfd_svchk_cmp(buffer, bufferPos, Misc.m_bytearrayDBVA, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 1128);
		bufferPos += 4;

		// From here on, each failed check records its code and goes on, so bufferPos must still
		// advance by the field's full width every time to stay aligned.
		if (buffer[bufferPos] != '1')
			EUBP_ADD_ERROR(svchk, 1129);
		++bufferPos;

		// Each field's sign byte may be a blank, '+' or '-'. Its 10 digits are checked separately,
		// with codes in pairs running from 1130/1131 up to 1172/1173.
		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1130);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1131);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1132);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1133);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1134);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1135);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1136);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1137);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1138);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1139);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1140);
		++bufferPos;
		// In this field, and in those with codes 1143, 1147, 1155 and 1167 to 1173, a digit part
		// that is entirely empty is also accepted.
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1141);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1142);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1143);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1144);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1145);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1146);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1147);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1148);
		++bufferPos;
		// These two fields are read with pfd_svchk_get_int rather than tested with
		// pfd_svchk_is_num. A result of -1 counts as the failure.
		if (Misc.pfd_svchk_get_int(buffer, bufferPos, 10) == -1)
			EUBP_ADD_ERROR(svchk, 1149);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1150);
		++bufferPos;
		if (Misc.pfd_svchk_get_int(buffer, bufferPos, 10) == -1)
			EUBP_ADD_ERROR(svchk, 1151);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1152);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1153);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1154);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1155);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1156);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1157);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1158);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1159);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1160);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1161);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1162);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1163);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1164);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1165);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1166);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1167);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1168);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1169);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1170);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1171);
		bufferPos += 10;

		if (buffer[bufferPos] != ' ' && buffer[bufferPos] != '+' && buffer[bufferPos] != '-')
			EUBP_ADD_ERROR(svchk, 1172);
		++bufferPos;
		if (!Misc.pfd_svchk_is_num(buffer, bufferPos, 10) && !Misc.pfd_svchk_is_empty(buffer, bufferPos, 10))
			EUBP_ADD_ERROR(svchk, 1173);
		bufferPos += 10;

		// the last 3 bytes must be empty; a short record is copied and padded to 3 bytes first
		int restLen = bufferLen - 247;
		// After the last field bufferPos is 247 bytes past the start. For example, bufferLen 248
		// gives restLen 1, so only 1 real byte goes into the 3-byte copy. bufferLen 250 or more
		// gives restLen of at least 3, and the bytes are checked in place, so any bytes past the
		// first three are never looked at.
		byte[] buf3;
		if (restLen < 3)
			buf3 = Misc.pfd_svchk_cpy(buffer, bufferPos, restLen, 3);
		else
			buf3 = null;
		// The check runs on the copy at offset 0 when one was made, and otherwise on the record
		// itself at bufferPos.
		if (!Misc.pfd_svchk_is_empty(buf3 == null ? buffer : buf3, buf3 == null ? bufferPos : 0, 3))
			EUBP_ADD_ERROR(svchk, 1174);

		// The result is the count held in svchk, not just this record's count, so it includes any
		// errors added to the same object before this call.
		return svchk.m_iErrorCount;
	}
}
