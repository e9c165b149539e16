package de.alsalin.svcheck;

/**
 * Fixed-layout checks for DBVK, DBVS and DBVF records. Each method returns svchk.m_iErrorCount
 * once it has checked the record.
 */
public class EubpCheck {
	/**
	 * Checks a DBVK record that starts at off, with buflen counted from off. Below iFlags 5 the
	 * layout is a 4-byte marker, one byte, two 5-byte blank blocks, ten fields of one sign plus 10
	 * digits, and 3 blank bytes: 4+1+10+110+3 = 128. From iFlags 5 on, the blank blocks, the last
	 * two fields and the tail are absent.
	 */
	static int eubp_dbvk(Misc.PFD_SVCHK svchk, byte buf[], int off, final int buflen, final int iFlags) throws Misc.PfdMaxErrorException {
		/* Mit Flag 1 sind bis zu 3 Byte kuerzere Saetze zulaessig */
		if (iFlags < 5) {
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
		} else if (buflen < 128) {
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
		if (iFlags<5) {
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
		// Below iFlags 4 the eighth field must equal the fixed ten-byte pattern. From iFlags 4 on
		// it only has to be numeric.
		if (iFlags<4) {
			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0)
				EUBP_ADD_ERROR(svchk, 1094);
		} else {
			if (!Misc.pfd_svchk_is_num(buf, off, 10))
				EUBP_ADD_ERROR(svchk, 1095);
		}

		// From iFlags 5 on nothing is read after the eighth field, so the offset is not moved past
		// it.
		if (iFlags<5) {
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
	 * error codes. From iFlags 5 on only 93 bytes are required: 4+1+8*11 = 93.
	 */
	static int eubp_dbvs(Misc.PFD_SVCHK svchk, byte buf[], int off, final int buflen, final int iFlags) throws Misc.PfdMaxErrorException {
		/* Mit Flag 1 sind bis zu 3 Byte kuerzere Saetze zulaessig */
		if (iFlags < 5) {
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
		if (iFlags<5) {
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
		if (iFlags<4) {
			if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10)!=0)
				EUBP_ADD_ERROR(svchk, 1121);
		} else {
			if (!Misc.pfd_svchk_is_num(buf, off, 10))
				EUBP_ADD_ERROR(svchk, 1122);
		}

		if (iFlags < 5) {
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
	 * 247 bytes. Below iFlags 5 a 3-byte blank tail follows, making 250. Flag bit 1 lowers the
	 * minimum to 247 below iFlags 5 and to 204 from iFlags 5 on.
	 */
	static int eubp_dbvf(Misc.PFD_SVCHK svchk, byte buf[], int off, final int buflen, final int iFlags) throws Misc.PfdMaxErrorException {
		final int dbvf_len = iFlags < 5 ? 250 : 247, dbvf_8_len = 204;
		if (buflen < dbvf_len) {
			if (iFlags < 5) {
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
		// below iFlags 5.
		if (iFlags < 5) {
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

}
