package de.alsalin.svcheck;

public class EubpCheck {

    /**
     * Checks one record of len bytes starting at data[pos] against the layout for iVersion. A
     * failed length or tag check records one error and returns at once. Every later field failure
     * is recorded and checking goes on, so one call can report many field errors. The result is
     * svchk.m_iErrorCount, the running total held in svchk, not only this record's errors.
     */
    static int eubp_dboa(Misc.PFD_SVCHK svchk, byte data[], int pos, int len, int iVersion) throws Misc.PfdMaxErrorException {
        // minimum record length depends on the format version and the check flags
        if (iVersion < 4) {
            // Below version 4 a record is 413 fixed bytes plus a 3-byte trailing field, 416 in
            // all. Bit 1 of m_iFlags lets the trailing field be cut short, down to 413 bytes.
            // Without that bit, any shortfall is an error.
            if (len < 416) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
                if (len < 413) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
            }
        } else if (iVersion < 5) {
            // Version 4 adds two sign-and-number pairs of 11 bytes each. That makes 435 fixed
            // bytes plus the 3-byte trailing field, 438 in all, with the same bit 1 relaxation.
            if (len < 438) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
                if (len < 435) {
                    return Misc.pfd_svchk_add_error(svchk, 1394);
                }
            }
        } else {
            // Version 5 and later have no trailing field, so exactly the 435 fixed bytes are
            // required, whatever the flags.
            if (len < 435) {
                return Misc.pfd_svchk_add_error(svchk, 1394);
            }
        }
        // The tag must match before any field is read. A mismatch stops the check, since the rest
        // of the layout would be meaningless.
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBOA, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 1310);
        }
        pos += 4;
        if (data[pos] != '1') {
            EUBP_ADD_ERROR(svchk, 1311);
        }
        pos += 1;
        // From here the record is a run of 11-byte pairs: one sign byte (space, '+' or '-')
        // followed by a 10-byte number. The first pair starts at offset 5 (4-byte tag plus the
        // '1'), so pair n starts at 5 + 11*n.
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1312);
        }
        pos += 1;
        // Some numbers must be all digits. Others may instead pass pfd_svchk_is_empty. The mix
        // differs pair by pair, and changing one check changes which records are accepted.
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1313);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1314);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1315);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1316);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1317);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1318);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1319);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1320);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1321);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1322);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1323);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1324);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1325);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1326);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1327);
        }
        pos += 10;
        // This pair exists only from version 4. Skipping it for older versions moves every later
        // field 11 bytes earlier. For example, the next pair starts at offset 93 (5 + 8*11) below
        // version 4 and at 104 from version 4.
        if (iVersion >= 4) {
            if (!(data[pos] == ' ')
                    && !(data[pos] == '+')
                    && !(data[pos] == '-')) {
                EUBP_ADD_ERROR(svchk, 1328);
            }
            pos += 1;
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
                EUBP_ADD_ERROR(svchk, 1329);
            }
            pos += 10;
        }
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1330);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1331);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1332);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1333);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1334);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1335);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1336);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1337);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1338);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1339);
        }
        pos += 10;
        // This is the second pair that exists only from version 4. Here pos is 148 below version 4
        // (5 + 13*11) and 159 from version 4. After this block they differ by 22.
        if (iVersion >= 4) {
            if (!(data[pos] == ' ')
                    && !(data[pos] == '+')
                    && !(data[pos] == '-')) {
                EUBP_ADD_ERROR(svchk, 1340);
            }
            pos += 1;
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
                EUBP_ADD_ERROR(svchk, 1341);
            }
            pos += 10;
        }
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1342);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1343);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1344);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1345);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1346);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1347);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1348);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1349);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1350);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1351);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1352);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1353);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1354);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1355);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1357);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1358);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1360);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1361);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1362);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1363);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1364);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1365);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1366);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1367);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1368);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1369);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1370);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1371);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1372);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1373);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1374);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1375);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1376);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1377);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1378);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1379);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1380);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1381);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1382);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1383);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1384);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1385);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1386);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1387);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1388);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1389);
        }
        pos += 10;
        if (!(data[pos] == ' ')
                && !(data[pos] == '+')
                && !(data[pos] == '-')) {
            EUBP_ADD_ERROR(svchk, 1390);
        }
        pos += 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1391);
        }
        pos += 10;
        // This is the single digit after the last pair. It sits at offset 412 below version 4 (5 +
        // 37*11) and at 434 from version 4. pos is not advanced past it here; only the
        // trailing-field block below does that.
        if (!Misc.pfd_svchk_is_num(data, pos, 1)) {
            EUBP_ADD_ERROR(svchk, 1392);
        }
        // Only versions below 5 carry the 3-byte trailing field after the digit.
        if (iVersion < 5) {
            pos += 1;
            // len now counts the bytes after the first 413. Take a version-3 record of 414 bytes
            // accepted through bit 1: len becomes 1, so only one byte is present for the 3-byte
            // field.
            len -= 413;
            // a short record is padded into a temporary buffer before the trailing field is checked
            byte bytesBuf[] = null;
            // With fewer than 3 bytes left, the check reads the 3-byte copy from index 0 instead
            // of data at pos. This keeps it from reading beyond the record's len.
            if (len < 3) {
                bytesBuf = Misc.pfd_svchk_cpy(data, pos, len, 3);
            }
            // The trailing field must pass pfd_svchk_is_empty. Anything else is recorded as an
            // error.
            if (!Misc.pfd_svchk_is_empty(((bytesBuf == null) ? data : bytesBuf), ((bytesBuf == null) ? pos : 0), 3)) {
                EUBP_ADD_ERROR(svchk, 1393);
            }
        }
        // This counts every error recorded in svchk so far, including errors from earlier calls.
        return svchk.m_iErrorCount;
    }

}
