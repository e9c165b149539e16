package de.alsalin.svcheck;

/**
 * Static validation routines for EUBP data blocks: each one checks a block's header,
 * fixed-width fields and separators, and adds errors to the shared check state.
 */
public class EubpCheck {

    public static class pfd_svchk_eubp_dbs1_return {
        public int m_iErrorCount;
        public int m_iANWK;
    }

    public static class pfd_svchk_eubp_dbgm_return {
        public int m_iErrorCount;
        public int m_iDataLength;
    }

    public static class pfd_svchk_eubp_dbvt_return {
        public int m_iErrorCount;
        public int m_iDataLength;
    }

    /**
     * Checks a DBWA block at data[index..index+length) and returns the error count after it. The
     * layout is a 4-byte tag, a '1', then sign+10-digit pairs of 11 bytes each: 37 pairs in every
     * version and 2 more from version 4. Before version 5 a 3-byte filler follows.
     */
    static int eubp_dbwa(Misc.PFD_SVCHK svchk, byte[] data, int index, int length, int version) throws Misc.PfdMaxErrorException {
        // minimum length depends on the version; flag bit 1 allows a shorter, partial block
        if (version < 4) {
            // Version below 4: 4 + 1 + 37*11 + 1 final digit = 413 bytes of fields, plus 3 filler
            // bytes = 416. A partial block may stop anywhere inside the filler.
            if (length < 416) {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
                if (length < 413)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
            }
        } else if (version < 5) {
            // Version 4 adds 2 pairs (22 bytes): 413 + 22 = 435 field bytes, plus 3 filler bytes =
            // 438.
            if (length < 438) {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
                if (length < 435)
                    return Misc.pfd_svchk_add_error(svchk, 1564);
            }
        } else {
            // From version 5 there is no filler, so the 435 field bytes are the whole minimum and
            // there is no partial form.
            if (length < 435)
                return Misc.pfd_svchk_add_error(svchk, 1564);
        }

        // A wrong tag ends the check at once, so no field-level errors are reported for a block
        // that is not DBWA.
        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBWA, 0, 4) != 0)
            return Misc.pfd_svchk_add_error(svchk, 1480);
        index += 4;

        // From here on, field errors are recorded and checking goes on, so one block can add many
        // errors. The length checks above must guarantee that every byte read below exists.
        if (data[index] != '1')
            EUBP_ADD_ERROR(svchk, 1481);
        index++;

        // Every sign position accepts only ' ', '+' or '-'.
        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1482);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1483);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1484);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1485);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1486);
        index++;

        // Unlike the pairs at 1483/1485, this value may also be all blank.
        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1487);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1488);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1489);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1490);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1491);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1492);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1493);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1494);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1495);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1496);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1497);
        index += 10;

        // These two pairs exist only from version 4. Skipping them keeps the offsets of every
        // later field 22 bytes lower for older versions.
        if (version >= 4) {
            if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
                EUBP_ADD_ERROR(svchk, 1498);
            index++;

            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1499);
            index += 10;
        }

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1500);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1501);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1502);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1503);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1504);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1505);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1506);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1507);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1508);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1509);
        index += 10;

        // Second version-4-only pair. It shifts the offsets of the remaining fields the same way.
        if (version >= 4) {
            if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
                EUBP_ADD_ERROR(svchk, 1510);
            index++;

            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1511);
            index += 10;
        }

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1512);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1513);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1514);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1515);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1516);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1517);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1518);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1519);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1520);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1521);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1522);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1523);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1524);
        index++;

        // set when this field is empty or all zeros; the next field must then not be empty or all zeros too
        int includeFile = 0;
        // The empty/zero pairing rule between this field and the next applies only below version
        // 4. From version 4 both fields are plain "numeric or blank".
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(data, index, 10))
                includeFile = 1;
            else if (!Misc.pfd_svchk_is_num(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1525);
            else if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearray0000000000, 0, 10) == 0)
                includeFile = 1;
        } else {
            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1525);
        }
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1527);
        index++;

        // 1529 is raised only when both fields are empty or zero. For example, 0000000000 followed
        // by blanks fails, and 0000000000 followed by 0000000001 passes.
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(data, index, 10)) {
                if (includeFile == 1)
                    EUBP_ADD_ERROR(svchk, 1529);
            } else if (!Misc.pfd_svchk_is_num(data, index, 10)) {
                // A non-numeric, non-blank value gives 1528 whatever the previous field held.
                EUBP_ADD_ERROR(svchk, 1528);
            } else if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearray0000000000, 0, 10) == 0 && includeFile == 1) {
                EUBP_ADD_ERROR(svchk, 1529);
            }
        } else {
            if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
                EUBP_ADD_ERROR(svchk, 1528);
        }
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1530);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1531);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1532);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1533);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1534);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1535);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1536);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1537);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1538);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1539);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1540);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1541);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1542);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1543);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1544);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1545);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1546);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1547);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1548);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1549);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1550);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1551);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1552);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1553);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1554);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1555);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1556);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10) && !Misc.pfd_svchk_is_empty(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1557);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1558);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1559);
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-')
            EUBP_ADD_ERROR(svchk, 1560);
        index++;

        if (!Misc.pfd_svchk_is_num(data, index, 10))
            EUBP_ADD_ERROR(svchk, 1561);
        index += 10;

        // A single digit, not a sign+10 pair. It ends the 413-byte body in versions below 4.
        if (!Misc.pfd_svchk_is_num(data, index, 1))
            EUBP_ADD_ERROR(svchk, 1562);

        // From version 5 nothing follows the last digit, so no filler is checked.
        if (version < 5) {
            index++;
            // length becomes the bytes left after the 413-byte body. For example, a version-3
            // partial block of 414 bytes leaves 1, and one of 416 leaves 3, so no copy is needed.
            length -= 413;
            // a partial block may end inside the 3-byte filler; check a padded copy then
            byte[] filler = null;
            if (length < 3)
                filler = Misc.pfd_svchk_cpy(data, index, length, 3);
            if (!Misc.pfd_svchk_is_empty(filler == null ? data : filler, filler == null ? index : 0, 3))
                EUBP_ADD_ERROR(svchk, 1563);
        }

        // This is the total error count in svchk, including errors from earlier blocks, not only
        // this block's.
        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBS5 block: tag, then two sign+10-digit pairs. 26 = 4 + 1 + 10 + 1 + 10, so a
     * shorter block cannot hold both values. Bytes past 26 are not examined.
     */
    static int eubp_dbs5(Misc.PFD_SVCHK svchk, byte[] data, int index, int length) throws Misc.PfdMaxErrorException {

        if (length < 26) {
            return Misc.pfd_svchk_add_error(svchk, 1570);
        }

        // A wrong tag stops the check before any field errors are added.
        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBS5, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 1565);
        }
        index += 4;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-') {
            EUBP_ADD_ERROR(svchk, 1566);
        }
        index += 1;

        if (!Misc.pfd_svchk_is_num(data, index, 10)) {
            EUBP_ADD_ERROR(svchk, 1567);
        }
        index += 10;

        if (data[index] != ' ' && data[index] != '+' && data[index] != '-') {
            EUBP_ADD_ERROR(svchk, 1568);
        }
        index += 1;

        if (!Misc.pfd_svchk_is_num(data, index, 10)) {
            EUBP_ADD_ERROR(svchk, 1569);
        }

        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBFE block. Only the length and the 4-byte tag are examined, and nothing past the
     * tag is read.
     */
    static int eubp_dbfe(Misc.PFD_SVCHK svchk, byte[] data, int index, int length) throws Misc.PfdMaxErrorException {
        // A full block needs 76 bytes. With flag bit 1 set, a partial block of 11 or more bytes is
        // accepted.
        if (length < 76) {
            if ((svchk.m_iFlags & 1) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1772);
            }
            if (length < 11) {
                return Misc.pfd_svchk_add_error(svchk, 1772);
            }
        }

        // Unlike the other blocks, a wrong tag here does not return early, although no later check
        // depends on it.
        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBFE, 0, 4) != 0) {
            EUBP_ADD_ERROR(svchk, 1771);
        }

        return svchk.m_iErrorCount;
    }

    /**
     * m_iANFZ carries the entry count read from the block so the caller can use it. It stays 0
     * when the count is missing or invalid.
     */
    public static class pfd_svchk_eubp_dbfz_return {
        public int m_iErrorCount;
        public int m_iANFZ;
    }
    /**
     * Checks a DBFZ block: tag, a 2-digit entry count (0 to 99), then that many 214-byte entries.
     * length is decreased as bytes are consumed, so each entry's bounds check sees only what
     * remains.
     */
    static pfd_svchk_eubp_dbfz_return eubp_dbfz(Misc.PFD_SVCHK svchk, byte[] data, int index, int length, int version) throws Misc.PfdMaxErrorException {
        pfd_svchk_eubp_dbfz_return result = new pfd_svchk_eubp_dbfz_return();

        // 6 = 4-byte tag + 2-digit count. A block with count 00 is complete at exactly 6 bytes.
        if (length < 6) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1764);
            return result;
        }

        if (Misc.pfd_svchk_cmp(data, index, Misc.m_bytearrayDBFZ, 0, 4) != 0) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1763);
            return result;
        }
        index += 4;
        length -= 4;

        // Without a valid count, the entries cannot be located, so checking stops here.
        if (!Misc.pfd_svchk_is_num(data, index, 2)) {
            result.m_iANFZ = 0;
            result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1765);
            return result;
        }

        result.m_iANFZ = Misc.pfd_svchk_get_int(data, index, 2);
        index += 2;
        length -= 2;

        for (int idx_anfz = 0; idx_anfz < result.m_iANFZ; ++idx_anfz) {
            // 214 = 10 + 200 + 2 + 2. For example, a count of 03 needs 6 + 3*214 = 648 bytes. A
            // short final entry stops the loop, and the entries before it stay checked.
            if (length < 214) {
                result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1764);
                return result;
            }

            // leading 10-byte field is not checked
            index += 10;
            length -= 10;

            // The 200-byte field must not be all blank. Any content passes.
            if (Misc.pfd_svchk_is_empty(data, index, 200)) {
                EUBP_ADD_ERROR(svchk, 1766);
            }
            index += 200;
            length -= 200;

            if (!Misc.pfd_svchk_is_num(data, index, 2)) {
                EUBP_ADD_ERROR(svchk, 1767);
            } else {
                int value = Misc.pfd_svchk_get_int(data, index, 2);
                // Both 2-digit values must lie in 1..31. 00 and 32 fail, while 01 and 31 pass. A
                // non-numeric value gets its own error and skips the range check.
                if (value < 1 || value > 31) {
                    EUBP_ADD_ERROR(svchk, 1768);
                }
            }
            index += 2;
            length -= 2;

            if (!Misc.pfd_svchk_is_num(data, index, 2)) {
                EUBP_ADD_ERROR(svchk, 1769);
            } else {
                int value = Misc.pfd_svchk_get_int(data, index, 2);
                if (value < 1 || value > 31) {
                    EUBP_ADD_ERROR(svchk, 1770);
                }
            }
            index += 2;
            length -= 2;
        }

        return result;
    }

    /**
     * Records an error and discards the returned count, so the caller keeps checking the rest of
     * the block. PfdMaxErrorException is declared and passes straight through to the caller.
     */
    static void EUBP_ADD_ERROR(Misc.PFD_SVCHK svchk, int error) throws Misc.PfdMaxErrorException {
        Misc.pfd_svchk_add_error(svchk, error);
    }

}
