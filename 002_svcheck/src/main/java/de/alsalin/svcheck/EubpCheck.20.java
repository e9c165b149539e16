/*
 * Validates one fixed-layout DBOS record in a byte array, starting at a given offset, and records
 * numbered error codes in a shared Misc.PFD_SVCHK object. A failed length check or 4-byte header
 * match ends the check early. Otherwise a running offset walks through a '0' byte, a run of
 * 11-byte sign-plus-ten-byte fields, one single digit and a 3-byte trailing field. Field checks
 * keep going after a failure, so one record can collect many codes. A version_cd of 4 or more adds
 * two extra pairs and lengthens the record by 22 bytes, and the method returns the error count
 * held in svchk.
 */
package de.alsalin.svcheck;

/**
 * Keeps no state of its own; the flags it tests and the error count it returns are read from the
 * svchk object passed in.
 */
public class EubpCheck {

    /**
     * Checks a DBOS record: the fixed header bytes followed by a sequence of signed
     * numeric fields, recording an error code for each field that does not match its
     * expected form.
     *
     * @return the number of errors recorded so far
     */
    static int eubp_dbos(Misc.PFD_SVCHK svchk, byte[] data, int offset, int length, int version_cd) throws Misc.PfdMaxErrorException {
        // A record that is too short is accepted only with flag bit 1 set and at most 3 trailing bytes missing
        if (version_cd < 4) {
            // 416 is the full layout below version 4: 4 header bytes, 1 zero byte, 37 sign/value
            // pairs of 11 bytes (407), 1 digit and 3 trailing bytes. Example: length 414 with flag
            // bit 1 set passes, while length 412 fails with 1260 either way.
            if (length < 416) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1260);
                }
                // 413 is the relative end of the single digit, so every field before the 3-byte
                // trailer must be present; those bytes are then read without further bounds
                // checks.
                if (length < 413) {
                    return Misc.pfd_svchk_add_error(svchk, 1260);
                }
            }
        } else if (length < 438) {
            // 438 is 416 plus the two extra 11-byte pairs that exist only from version 4.
            if ((svchk.m_iFlags & 1) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1260);
            }
            // 435 likewise marks the end of the single digit in the longer layout.
            if (length < 435) {
                return Misc.pfd_svchk_add_error(svchk, 1260);
            }
        }
        // A header mismatch returns at once, so no field codes are reported for a record with a
        // wrong header.
        if (Misc.pfd_svchk_cmp(data, offset, Misc.m_bytearrayDBOS, 0, 4)!=0) {
            return Misc.pfd_svchk_add_error(svchk, 1176);
        }
        // From here offset moves by exactly each field's width, and each check relies on this
        // running position matching the layout counted in the length checks.
        offset+=4;

        // Unlike the length and header checks, field failures only record a code and fall through,
        // so checking continues with the next field.
        if (data[offset]!='0') EUBP_ADD_ERROR(svchk, 1177);
        offset++;

        // Each value is a sign byte followed by ten bytes; a space is accepted as a sign just like
        // plus or minus.
        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1178);
        offset++;

        // This value must be numeric. Pairs that also accept pfd_svchk_is_empty, such as the 1183
        // field, may instead be left empty.
        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1179);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1180);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1181);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1182);
        offset++;

        // Optional value: it passes when the ten bytes are numeric or when pfd_svchk_is_empty
        // accepts them.
        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1183);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1184);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1185);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1186);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1187);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1188);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1189);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1190);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1191);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1192);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1193);
        offset+=10;

        // Present only from version 4. For older records this pair is absent and every later field
        // starts 11 bytes earlier; the second gated pair makes up the rest of the 22-byte
        // difference between 416 and 438.
        if (version_cd>=4) {
            if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1194);
            offset++;

            if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1195);
            offset+=10;
        }

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1196);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1197);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1198);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1199);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1200);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1201);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1202);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1203);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1204);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1205);
        offset+=10;


        // Second version-4-only pair; together with the gated pair above it accounts for the 22
        // extra bytes.
        if (version_cd>=4) {
            if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1206);
            offset++;

            if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1207);
            offset+=10;
        }

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1208);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1209);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1210);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1211);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1212);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1213);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1214);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1215);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1216);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1217);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1218);
        offset++;

        // Mandatory again: only the pairs checked without the is_empty alternative, such as this
        // one and the last two, reject empty content.
        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1219);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1220);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1221);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1223);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1224);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1226);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1227);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1228);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1229);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1230);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1231);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1232);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1233);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1234);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1235);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1236);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1237);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1238);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1239);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1240);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1241);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1242);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1243);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1244);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1245);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1246);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1247);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1248);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1249);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1250);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1251);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1252);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10) && !Misc.pfd_svchk_is_empty(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1253);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1254);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1255);
        offset+=10;

        if (data[offset]!=' ' && data[offset]!='+' && data[offset]!='-') EUBP_ADD_ERROR(svchk, 1256);
        offset++;

        if (!Misc.pfd_svchk_is_num(data, offset, 10)) EUBP_ADD_ERROR(svchk, 1257);
        offset+=10;

        // Single digit closing the numeric block; after it offset is at relative 413, or 435 from
        // version 4, the same values the length check uses as its lower bound.
        if (!Misc.pfd_svchk_is_num(data, offset, 1)) EUBP_ADD_ERROR(svchk, 1258);
        offset++;

        byte[] filled;
        int remaining;
        // remaining is the number of bytes the record holds from the trailer on: 3 at full size,
        // more for longer input, and 0 to 2 only for the short records admitted by flag bit 1.
        if (version_cd < 4) {
            remaining = length - 413;
        } else {
            remaining = length - 435;
        }

        // A short record's trailing bytes are checked on a 3-byte copy
        if (remaining < 3) {
            // With fewer than 3 bytes available, the check runs on a 3-byte buffer built by
            // pfd_svchk_cpy from the bytes that exist, instead of reading past the record's
            // length. Example: length 414 at version 3 gives remaining 1, so one byte goes into a
            // 3-byte buffer.
            filled = Misc.pfd_svchk_cpy(data, offset, remaining, 3);
        } else {
            filled = null;
        }
        // Otherwise the trailer is checked in place; any bytes past these three, when length
        // exceeds the full size, are not examined.
        if (!Misc.pfd_svchk_is_empty(filled == null ? data : filled, filled == null ? offset : 0, 3)) EUBP_ADD_ERROR(svchk, 1259);

        // Reports the total held in svchk, which this method never resets, rather than a count for
        // this record alone.
        return svchk.m_iErrorCount;
    }

}
