package de.alsalin.svcheck;

public class EubpCheck {

    /**
     * Checks a DBKG record of dwSize bytes starting at iOffset, field by field at fixed offsets.
     * Returns the error count held in svCheckParams. The layout is a 4-byte tag, a '0' or '1'
     * byte, two 5-byte numbers, then pairs of a sign byte (space, '+' or '-') and a 10-byte field.
     */
    static int eubp_dbkg(Misc.PFD_SVCHK svCheckParams, byte[] pszBytes, int iOffset, int dwSize, int iVersion) throws Misc.PfdMaxErrorException {

        // The minimum sizes equal the bytes read below. Version 5 on ends with the version field
        // at 103 bytes. Older versions add two sign+field pairs (22 bytes) and 3 trailing bytes:
        // 103 + 22 + 3 = 128. Flag 1 waives only the 3 trailing bytes, because every earlier field
        // is read directly from pszBytes.
        if (iVersion < 5) {
            if (dwSize < 128) {
                // flag 1 also accepts a record without its trailing 3 bytes
                if ((svCheckParams.m_iFlags & 1) != 0) {
                    if (dwSize < 125) {
                        return Misc.pfd_svchk_add_error(svCheckParams, 769);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svCheckParams, 769);
                }
            }
        } else {
            if (dwSize < 103) {
                return Misc.pfd_svchk_add_error(svCheckParams, 769);
            }
        }

        // The size error comes before the tag compare, so a short record never reports 743. A
        // wrong tag returns without any field checks. The field checks below do not return, so one
        // call can record several field errors.
        if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearrayDBKG, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svCheckParams, 743);
        }

        iOffset += 4;

        // 0x30 and 0x31 are ASCII '0' and '1'.
        if (pszBytes[iOffset] != 0x30 && pszBytes[iOffset] != 0x31) {
            EUBP_ADD_ERROR(svCheckParams, 744);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 5)) {
            EUBP_ADD_ERROR(svCheckParams, 745);
        }
        iOffset += 5;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 5)) {
            EUBP_ADD_ERROR(svCheckParams, 746);
        }
        iOffset += 5;
        // 0x20, 0x2b and 0x2d are ASCII space, '+' and '-'. Every 10-byte field is preceded by one
        // such sign byte.
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 747);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 748);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 749);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 750);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 751);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 752);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 753);
        }
        iOffset += 1;
        // In this record, only this 10-byte field may pass the empty test instead of the numeric
        // test.
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 754);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 755);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 756);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 757);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 758);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 759);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 760);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 761);
        }
        iOffset += 1;
        // Before version 4, this field must equal Misc.m_bytearray0000000000 byte for byte. From
        // version 4 on, any value that pfd_svchk_is_num accepts passes.
        if (iVersion < 4) {
            if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svCheckParams, 762);
            }
        } else {
            if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
                EUBP_ADD_ERROR(svCheckParams, 763);
            }
        }

        // Only records before version 5 continue past byte 103. Their two extra fields must match
        // the same array as above.
        if (iVersion < 5) {
            iOffset += 10;
            if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
                EUBP_ADD_ERROR(svCheckParams, 764);
            }
            iOffset += 1;
            if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svCheckParams, 765);
            }
            iOffset += 10;
            if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
                EUBP_ADD_ERROR(svCheckParams, 766);
            }
            iOffset += 1;
            if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svCheckParams, 767);
            }
            iOffset += 10;

            // the trailing 3 bytes may be cut short; check a padded copy then
            int iChar = dwSize - 125;
            // iChar counts how many of the 3 trailing bytes are present. dwSize 128 gives 3, so
            // they are read in place. dwSize 126, which only flag 1 admits, gives 1, so the test
            // runs on a 3-byte buffer that pfd_svchk_cpy builds from that 1 byte.
            byte[] szBuffer = null;
            if (iChar < 3) {
                szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, iChar, 3);
            }
            if (!Misc.pfd_svchk_is_empty((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 3)) {
                EUBP_ADD_ERROR(svCheckParams, 768);
            }
        }

        return svCheckParams.m_iErrorCount;
    }

    /**
     * Checks a DBAT record of dwSize bytes starting at iOffset. The layout is a 4-byte tag, a '0'
     * or '1' byte, and 22 sign+10-byte pairs: 4 + 1 + 22 × 11 = 247. Before version 5, 3 trailing
     * bytes follow, giving 250. Returns the error count held in svCheckParams.
     */
    static int eubp_dbat(Misc.PFD_SVCHK svCheckParams, byte[] pszBytes, int iOffset, int dwSize, int iVersion) throws Misc.PfdMaxErrorException {

        int length_no_unsused_chunks = 0;
        if (iVersion < 5) {
            length_no_unsused_chunks = 250;
        } else {
            length_no_unsused_chunks = 247;
        }

        // Flag 1 lowers the minimum to 203, the end of the last field read directly from pszBytes.
        // Later fields in a shorter record are tested through copies.
        if (dwSize < length_no_unsused_chunks) {
            // flag 1 also accepts a record cut short down to 203 bytes
            if ((svCheckParams.m_iFlags & 1) != 0) {
                if (dwSize < 203) {
                    return Misc.pfd_svchk_add_error(svCheckParams, 771);
                }
            } else {
                return Misc.pfd_svchk_add_error(svCheckParams, 771);
            }
        }

        if (Misc.pfd_svchk_cmp(pszBytes, iOffset, Misc.m_bytearrayDBAT, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svCheckParams, 770);
        }

        // From here on, this variable no longer holds the minimum size. It counts the record bytes
        // not yet consumed, starting from dwSize.
        length_no_unsused_chunks = dwSize;

        iOffset += 4;
        if (pszBytes[iOffset] != 0x30 && pszBytes[iOffset] != 0x31) {
            EUBP_ADD_ERROR(svCheckParams, 772);
        }
        iOffset += 1;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 773);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 774);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 775);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 776);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 777);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 778);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 779);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 780);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 781);
        }
        iOffset += 1;
        // From here on, several DBAT number fields may pass the empty test instead of the numeric
        // test. Fields checked only with pfd_svchk_is_num must not be empty.
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 782);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 783);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 784);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 785);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 786);
        }


        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 787);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 788);
        }
        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 789);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 790);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 791);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 792);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 793);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 794);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 795);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 796);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 797);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 798);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 799);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 800);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 801);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 802);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 803);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 804);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 805);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 806);
        }

        iOffset += 10;
        if (pszBytes[iOffset] != 0x20 && pszBytes[iOffset] != 0x2b && pszBytes[iOffset] != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 807);
        }
        iOffset += 1;
        if (!Misc.pfd_svchk_is_num(pszBytes, iOffset, 10) && !Misc.pfd_svchk_is_empty(pszBytes, iOffset, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 808);
        }


        iOffset += 10;

        /* bytes left in the record after the first 203; fields beyond it are checked against padded copies */
        length_no_unsused_chunks -= 203;

        // Every field from here on is read from pszBytes only when all its bytes lie within
        // dwSize; otherwise it is read from a buffer made by pfd_svchk_cpy, so no read passes the
        // record end. For example, dwSize 210 leaves 7 bytes: the next sign byte is read in place,
        // leaving 6, and those 6 number bytes are copied because 10 are needed.
        byte[] szBuffer = null;
        if (length_no_unsused_chunks < 1) {
            // With no byte left, the sign is tested on a 1-byte buffer from pfd_svchk_cpy that has
            // nothing copied into it, never on pszBytes beyond the record.
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 809);
        }
        iOffset += 1;
        length_no_unsused_chunks -= 1;

        szBuffer = null;
        if (length_no_unsused_chunks < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, length_no_unsused_chunks, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 810);
        }
        iOffset += 10;
        length_no_unsused_chunks -= 10;

        szBuffer = null;
        if (length_no_unsused_chunks < 1) {
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 811);
        }
        iOffset += 1;
        length_no_unsused_chunks -= 1;

        szBuffer = null;
        if (length_no_unsused_chunks < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, length_no_unsused_chunks, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 812);
        }
        iOffset += 10;
        length_no_unsused_chunks -= 10;

        szBuffer = null;
        if (length_no_unsused_chunks < 1) {
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 813);
        }
        iOffset += 1;
        length_no_unsused_chunks -= 1;

        szBuffer = null;
        if (length_no_unsused_chunks < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, length_no_unsused_chunks, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 814);
        }
        iOffset += 10;
        length_no_unsused_chunks -= 10;

        szBuffer = null;
        if (length_no_unsused_chunks < 1) {
            szBuffer = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x20 && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2b
                && ((szBuffer == null) ? pszBytes[iOffset] : szBuffer[0]) != 0x2d) {
            EUBP_ADD_ERROR(svCheckParams, 815);
        }
        iOffset += 1;
        length_no_unsused_chunks -= 1;

        szBuffer = null;
        if (length_no_unsused_chunks < 10) {
            szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, length_no_unsused_chunks, 10);
        }
        if (!Misc.pfd_svchk_is_num((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 10) && !Misc.pfd_svchk_is_empty(szBuffer == null ? pszBytes : szBuffer, szBuffer == null ? iOffset : 0, 10)) {
            EUBP_ADD_ERROR(svCheckParams, 816);
        }

        /* before version 5 the record ends with 3 more bytes that must be empty */
        if (iVersion < 5) {
            iOffset += 10;
            length_no_unsused_chunks -= 10;

            szBuffer = null;
            // Here the count is dwSize minus 247. For example, dwSize 249 leaves 2 trailing bytes
            // present, so the test runs on a 3-byte buffer built from those 2. From version 5 on,
            // bytes after 247 are never looked at.
            if (length_no_unsused_chunks < 3) {
                szBuffer = Misc.pfd_svchk_cpy(pszBytes, iOffset, length_no_unsused_chunks, 3);
            }

            if (!Misc.pfd_svchk_is_empty((szBuffer == null) ? pszBytes : szBuffer, (szBuffer == null) ? iOffset : 0, 3)) {
                EUBP_ADD_ERROR(svCheckParams, 817);
            }
        }

        return svCheckParams.m_iErrorCount;
    }

}
