package de.alsalin.svcheck;

// Holds the DBOS record validation logic, which checks the layout of a fixed-width record
// and reports each field that breaks its rules.
public class EubpCheck {
    /**
     * Checks one fixed-width DBOS record starting at a[pos] and len bytes long, and records an
     * error code for each field that breaks its rule. The field reads index a directly, so a must
     * hold at least pos+len bytes.
     */
    static int eubp_dbos(Misc.PFD_SVCHK svchk, byte[] a, int pos, int len, int iVersion) throws Misc.PfdMaxErrorException {
        // Minimum lengths follow from the layout: 4 tag + 1 + 37 fields of 11 bytes + 1 digit =
        // 413 (0x19d), and with the 3-byte trailer 416 (0x1a0). Version 4 adds two fields: 4 + 1 +
        // 39*11 + 1 = 435 (0x1b3), or 438 (0x1b6) with the trailer. Change these together with the
        // field list, because the fixed offsets below rely on them.
        if (iVersion < 4) {
            if (len < 0x1a0) {
                // With bit 0 of m_iFlags set, the trailer may be shortened or left out, down to
                // the bare core length.
                if (0 == (1&svchk.m_iFlags)) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                } else if (len < 0x19d) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                }
            }
        } else if (iVersion < 5) {
            if (len < 0x1b6) {
                if (0 == (1&svchk.m_iFlags)) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                } else if (len < 0x1b3) {
                    return Misc.pfd_svchk_add_error(svchk, 1309);
                }
            }
        } else {
            // Version 5 and later have no trailer, so the core length is the only minimum.
            if (len < 0x1b3) {
                return Misc.pfd_svchk_add_error(svchk, 1309);
            }
        }
        // A short record or a wrong tag returns at once, since no offset after it would be
        // meaningful. Field errors below do not return, so one pass can report every bad field
        // unless the error helper throws.
        if (0 != Misc.pfd_svchk_cmp(a, pos, Misc.m_bytearrayDBOS, 0, 4)) {
            return Misc.pfd_svchk_add_error(svchk, 1225);
        }
        pos += 4;
        
        // The byte after the tag must be the ASCII digit zero.
        if (0x30 != a[pos]) {EUBP_ADD_ERROR(svchk, 1226);}
        pos += 1;
        // Each field takes 11 bytes: a sign byte (space, '+' or '-') and then 10 numeric bytes.
        // Codes come in pairs, sign first and value second.
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1227);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1228);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1229);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1230);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1231);}
        pos += 1;
        // This value and others tested with pfd_svchk_is_empty may also be left empty. Values
        // without that test must always be numeric.
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1232);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1233);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1234);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1235);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1236);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1237);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1238);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1239);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1240);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1241);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1242);}
        pos += 10;
        // Present only from version 4 on. This field and the one at the second version test add 22
        // bytes, which is the gap between 0x19d and 0x1b3.
        if (iVersion >= 4) {
            if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1243);}
            pos += 1;
            if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1244);}
            pos += 10;
        }
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1245);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1246);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1247);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1248);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1249);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1250);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1251);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1252);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1253);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1254);}
        pos += 10;
        if (iVersion >= 4) {
            if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1255);}
            pos += 1;
            if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1256);}
            pos += 10;
        }
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1257);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1258);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1259);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1260);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1261);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1262);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1263);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1264);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1265);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1266);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1267);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1268);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1269);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1270);}
        pos += 10;
        // Codes 1271 and 1274 are skipped, so an error code cannot be mapped to an offset by
        // simple counting.
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1272);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1273);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1275);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1276);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1277);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1278);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1279);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1280);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1281);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1282);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1283);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1284);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1285);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1286);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1287);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1288);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1289);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1290);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1291);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1292);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1293);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1294);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1295);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1296);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1297);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1298);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1299);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1300);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1301);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10) && !Misc.pfd_svchk_is_empty(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1302);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1303);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1304);}
        pos += 10;
        if ((0x20 != a[pos]) && (0x2b != a[pos]) && (0x2d != a[pos])) {EUBP_ADD_ERROR(svchk, 1305);}
        pos += 1;
        if (!Misc.pfd_svchk_is_num(a, pos, 10)) {EUBP_ADD_ERROR(svchk, 1306);}
        pos += 10;
        // Single closing digit of the core. pos is not advanced here, so the trailer branch below
        // must step past it first.
        if (!Misc.pfd_svchk_is_num(a, pos, 1)) {EUBP_ADD_ERROR(svchk, 1307);}
        
        if (iVersion < 5) {
            byte[] a2;
            pos += 1;
            
            if (iVersion < 4) {
                // len now holds the bytes left after the core. For example, a 415-byte version 3
                // record leaves 2, which only bit 0 of m_iFlags allows through the length check.
                len -= 0x19d;
            } else {
                len -= 0x1b3;
            }
            
            // a short record is padded to the full 3 bytes before the trailing check
            if (len < 3) {
                a2 = Misc.pfd_svchk_cpy(a, pos, len, 3);
            } else {
                a2 = null;
            }
            
            // Only the first 3 trailer bytes are checked, and any bytes after them are not
            // examined.
            if (!Misc.pfd_svchk_is_empty(null != a2 ? a2 : a, null != a2 ? 0 : pos, 3)) {EUBP_ADD_ERROR(svchk, 1308);}
        }
        
        // Returns svchk's error count rather than a count for this call alone.
        return svchk.m_iErrorCount;
    }

}
