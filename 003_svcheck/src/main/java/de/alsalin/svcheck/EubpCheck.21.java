package de.alsalin.svcheck;

public class EubpCheck {

	/**
	 * eubp_dbva
	 * <br>
	 * Implements semantic check for a block of type DBVA
	 * @param svchk central service object data
	 * @param data  data buffer
	 * @param pos   buffer position pointing to the block
	 * @param lead  length of the record
	 * @param mode  check mode; values below 5 also check the trailing 3 bytes
	 * @return number of errors
	 * @throws Misc.PfdMaxErrorException
	 */
	static int eubp_dbva(Misc.PFD_SVCHK svchk, byte[] data, int pos, int lead, int mode) throws Misc.PfdMaxErrorException {
		byte[] src = null;

		// Length 247 covers the 4-byte service code, the 1-byte version and 22 fields of 11 bytes
		// (5 + 242). In modes below 5 the 3 trailing bytes make a full record 250.
		if (mode<5) {
		  	// With bit 0 of m_iFlags set, a record of 247 to 249 bytes is accepted and its missing
		  	// trailing bytes are handled at the end.
		  	if (lead<250) {
				if ((svchk.m_iFlags & 1) == 0)
					return Misc.pfd_svchk_add_error(svchk, 1224);

				if (lead<247)
					return Misc.pfd_svchk_add_error(svchk, 1224);
			}
		}
		else {
			// Modes 5 and up never read the trailing bytes, so only the fields up to 247 must be
			// present.
			if (lead<247)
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
		if (mode<5) {
			pos += 10;

			/*  a short record holds fewer than 3 trailing bytes; copy them into a 3-byte buffer */
			int lenFill = lead-247;
			// For example, lead 248 gives lenFill 1: one byte is copied into a 3-byte buffer so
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

}
