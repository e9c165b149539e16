/*
 * Validates one fixed-layout byte record whose first 4 bytes must match Misc.m_bytearrayDSLA. It
 * walks the record field by field, keeping a running offset and a count of bytes left. eubp_dsla
 * checks a 124-byte header and then a counted list of segments. Each segment holds a long run of
 * sign-and-number groups, a counted list of sub-entries and up to five optional blocks handed to
 * eubp_dbkg, eubp_dbat, eubp_dbwo, eubp_dbww and eubp_dbs4. After the segments come an optional
 * block for eubp_dbvt, a counted run of blocks for eubp_dbfe and a trailer. Field faults are
 * recorded on the shared svchk state and checking goes on, while layout faults return at once; the
 * header's version (3 or 4) and the processing date decide which fields and block sizes apply.
 */
package de.alsalin.svcheck;

/**
 * Holds the record checker and its small result type; every method here is static and keeps no
 * state of its own, so all results travel through the svchk and dsResult arguments.
 */
public class EubpCheck {

    /**
     * Result pair returned by eubp_dbvt: an error indicator and a length, read together after that
     * call to decide whether to stop and how far the optional block reaches.
     */
    public static class pfd_svchk_eubp_dbvt_return {
        /**
         * Compared against 9 after the call; that value makes eubp_dsla return 9 immediately.
         */
        public int m_iErrorCount;
        /**
         * Length figure from eubp_dbvt, used after the call to adjust the offset, the bytes left
         * and dsResult.m_iDataLength.
         */
        public int m_iDataLength;
    }

    /**
     * Checks data as one record of the layout described above and returns the error count held in
     * svchk, or the value of Misc.pfd_svchk_add_error when a layout fault stops the walk early, or
     * 9 when a sub-check returns 9. recordType 61 and 62 switch on extra matching rules,
     * referenceData (may be null) is compared against the first business number, and
     * verarbDateText is parsed once into a numeric processing date. dsResult.m_iDataLength is
     * overwritten, so callers must not expect an earlier value to survive.
     */
    static int eubp_dsla(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz dsResult, byte[] data, int recordType, byte[] referenceData, String verarbDateText) throws Misc.PfdMaxErrorException {
        int remaining;
        int feFlag;
        int distributionFlag;
        int feCount;
        int vtFlag;
        int dbkgFlag;
        int dbatFlag;
        int dbwoFlag;
        int dbwwFlag;
        int dbs4Flag;
        new pfd_svchk_eubp_dbvt_return();

        // Parsed once up front; m_iVerarbDate is then compared as a plain integer against
        // thresholds such as 20160101, 20160630 and 20180101, so the comparisons only order
        // correctly if the value keeps a fixed digit layout.
        Misc.Return_pfd_svchk_get_verarbdate verarbdate = Misc.pfd_svchk_get_verarbdate(verarbDateText);
        // remaining starts as the whole array length; the header length is subtracted from it
        // later to give the bytes available for segments.
        remaining = data.length;
        // The header is 124 bytes, so anything shorter cannot be walked at all and the check ends
        // here rather than risking index errors on the fixed offsets below.
        if (remaining < 124) {
            return Misc.pfd_svchk_add_error(svchk, 478);
        }
        // 124 is the header sum 4+5+8+7+8+7+2+20+1+1+20+20+12+1+5+3, matching the offsets walked
        // below; it seeds dsResult.m_iDataLength.
        int eubpDataLength = 124;
        int pos = 0;
        // A wrong leading marker means the bytes are not this record type at all, so this is a
        // returning error, unlike the tag check that follows.
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDSLA, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 476);
        }
        int pos8 = pos + 4;
        // The 5-byte tag after the marker is checked but a mismatch only records error 479; the
        // walk continues because every later offset is fixed and still readable.
        if (Misc.pfd_svchk_cmp(data, pos8, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
            EUBP_ADD_ERROR(svchk, 479);
        }
        int pos9 = pos8 + 5;
        int pos10 = pos9 + 8;
        // Reads the 8-byte business number at offset 9; -1 signals that it could not be read, in
        // which case the range and reference checks are skipped and only error 480 is recorded.
        int retBbnr = Misc.pfd_svchk_get_bbnr(data, pos9, 8);
        if (retBbnr == -1) {
            EUBP_ADD_ERROR(svchk, 480);
        } else {
            // The plain check pfd_svchk_betrnr(...,2,0) applies when the processing date is before
            // 20180101 or the number's first byte is not 'A'; only a leading 'A' on or after that
            // date switches to pfd_svchk_special_betrnr. Example: date 20190315 with first byte
            // 'A' takes the special branch; the same date with first byte '1' takes the plain one.
            if (verarbdate.m_iVerarbDate < 20180101 || data[pos9] != 'A') {
                if (Misc.pfd_svchk_betrnr(retBbnr, 2, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 480);
                }
            } else if (Misc.pfd_svchk_special_betrnr(retBbnr, 0) != 0) {
                EUBP_ADD_ERROR(svchk, 480);
            }
            // For record types 61 and 62 with reference data, 15 bytes of referenceData starting
            // at offset 5 must equal 15 bytes starting at the business number, which spans the
            // 8-byte number and the 7 bytes after it.
            if ((recordType == 61 || recordType == 62) && referenceData != null && Misc.pfd_svchk_cmp(referenceData, 5, data, pos9, 15) != 0) {
                EUBP_ADD_ERROR(svchk, 481);
            }
        }
        // The 7 bytes after the first business number must be blank; a fault here reuses error
        // 480, so it cannot be told apart from a bad number by code alone.
        if (!Misc.pfd_svchk_is_empty(data, pos10, 7)) {
            EUBP_ADD_ERROR(svchk, 480);
        }
        int pos11 = pos10 + 7;
        int pos12 = pos11 + 8;
        // Second 8-byte business number at offset 24, handled like the first one but with error
        // codes 482 and 483; despite the variable name it holds the parsed number, or -1 when
        // unreadable.
        int empty = Misc.pfd_svchk_get_bbnr(data, pos11, 8);
        if (empty == -1) {
            EUBP_ADD_ERROR(svchk, 482);
        } else {
            // Same date and leading-'A' rule as for the first number, so both numbers switch
            // checkers under identical conditions.
            if (verarbdate.m_iVerarbDate < 20180101 || data[pos11] != 'A') {
                if (Misc.pfd_svchk_betrnr(empty, 2, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 482);
                }
            } else if (Misc.pfd_svchk_special_betrnr(empty, 0) != 0) {
                EUBP_ADD_ERROR(svchk, 482);
            }
            // Record types 61 and 62 demand that the second number equal 66667777 exactly; other
            // record types accept any number that passed the range check.
            if ((recordType == 61 || recordType == 62) && empty != 66667777) {
                EUBP_ADD_ERROR(svchk, 483);
            }
        }
        // The 7 bytes after the second number must be blank, reported as error 482 like the number
        // itself.
        if (!Misc.pfd_svchk_is_empty(data, pos12, 7)) {
            EUBP_ADD_ERROR(svchk, 482);
        }
        int pos13 = pos12 + 7;
        int pos14 = pos13 + 2;
        // The 2-digit version decides the segment size and which optional fields exist, so without
        // a numeric version nothing later can be located and the check ends.
        if (!Misc.pfd_svchk_is_num(data, pos13, 2)) {
            return Misc.pfd_svchk_add_error(svchk, 484);
        }
        int version = Misc.pfd_svchk_get_int(data, pos13, 2);
        // Version 3 is accepted only up to processing date 20160630 and version 4 only from
        // 20160101; any other version ends the check. Example: version 3 with date 20170101 fails
        // with 485, while version 4 with date 20160401 passes, since both versions are allowed in
        // the overlap between the two thresholds.
        if (version == 3) {
            if (verarbdate.m_iVerarbDate > 20160630) {
                return Misc.pfd_svchk_add_error(svchk, 485);
            }
        } else if (version != 4) {
            return Misc.pfd_svchk_add_error(svchk, 485);
        } else if (verarbdate.m_iVerarbDate < 20160101) {
            return Misc.pfd_svchk_add_error(svchk, 485);
        }
        // A 20-digit timestamp field: 8 date digits, 6 time digits and 6 more digits that are not
        // validated on their own. If the whole field is not numeric, date and time are not
        // examined and the offset just skips the 20 bytes.
        if (!Misc.pfd_svchk_is_num(data, pos14, 20)) {
            EUBP_ADD_ERROR(svchk, 486);
            pos14 += 20;
        } else {
            // The third argument 1 is passed through to Misc.pfd_svchk_get_date unchanged; only a
            // -1 result is treated as an invalid date.
            if (Misc.pfd_svchk_get_date(data, pos14, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 487);
            }
            int pos16 = pos14 + 8;
            if (Misc.pfd_svchk_get_time(data, pos16) == -1) {
                EUBP_ADD_ERROR(svchk, 488);
            }
            // 8 date digits plus 6 time digits plus 6 trailing digits moves the offset by 20, the
            // same distance the non-numeric branch skips, so both branches land on the flag byte
            // at offset 61.
            pos14 = pos16 + 6 + 6;
        }
        // One-digit flag at offset 61 that later decides whether counted DBFE blocks follow; -1
        // means the byte was not a digit.
        feFlag = Misc.pfd_svchk_get_int(data, pos14, 1);
        if (feFlag == -1) {
            EUBP_ADD_ERROR(svchk, 489);
        } else if (feFlag > 1) {
            // A digit above 1 is reset to -1 so that the later count check skips error 494 and the
            // final block step treats the flag as off, demanding that no DBFE block follow.
            feFlag = -1;
            EUBP_ADD_ERROR(svchk, 490);
        } else if ((recordType == 61 || recordType == 62) && feFlag != 0) {
            EUBP_ADD_ERROR(svchk, 491);
        }
        int pos17 = pos14 + 1;
        // The count byte at offset 62 must be a single digit; on failure feCount is forced to 0 so
        // that the final loop reads no blocks.
        if (!Misc.pfd_svchk_is_num(data, pos17, 1)) {
            EUBP_ADD_ERROR(svchk, 492);
            feCount = 0;
        } else {
            // Subtracting 48 (the code of '0') turns the ASCII digit into 0 to 9.
            feCount = data[pos17] - 48;
            // Count and flag must agree: flag 0 requires count 0, and flag 1 requires a count
            // above 0. Example: flag 1 with count 0 gives error 494, while an invalid flag (-1)
            // with count 0 is not reported again here.
            if (feFlag == 0) {
                if (feCount != 0) {
                    EUBP_ADD_ERROR(svchk, 493);
                }
            } else if (feCount == 0 && feFlag != -1) {
                EUBP_ADD_ERROR(svchk, 494);
            }
        }
        int pos18 = pos17 + 1;
        // This 20-byte field at offset 63 is mandatory; blank content gives error 496.
        if (Misc.pfd_svchk_is_empty(data, pos18, 20)) {
            EUBP_ADD_ERROR(svchk, 496);
        }
        int pos19 = pos18 + 20;
        // The 20-byte field at offset 83 is optional; whether it is filled is kept in
        // distributionFlag for the next check.
        if (Misc.pfd_svchk_is_empty(data, pos19, 20)) {
            distributionFlag = 0;
        } else {
            distributionFlag = 1;
        }
        int pos20 = pos19 + 20;
        // At least one of the 20-byte field at offset 83 and the 12-byte field at offset 103 must
        // be filled; when both are blank, errors 497 and 498 are both recorded.
        if (Misc.pfd_svchk_is_empty(data, pos20, 12) && distributionFlag == 0) {
            EUBP_ADD_ERROR(svchk, 497);
            EUBP_ADD_ERROR(svchk, 498);
        }
        int pos21 = pos20 + 12;
        // 'J' or 'N' at offset 115 decides whether a DBVT block follows the segments; any other
        // byte is reported and treated as 'N', so no DBVT block is expected.
        if (data[pos21] == 'N') {
            vtFlag = 0;
        } else if (data[pos21] == 'J') {
            vtFlag = 1;
        } else {
            vtFlag = 0;
            EUBP_ADD_ERROR(svchk, 499);
        }
        int pos22 = pos21 + 1;
        // Five reserved bytes at offset 116 must be blank.
        if (!Misc.pfd_svchk_is_empty(data, pos22, 5)) {
            EUBP_ADD_ERROR(svchk, 501);
        }
        int pos23 = pos22 + 5;
        // The 3-digit segment count at offset 121 drives the main loop, so a non-numeric count
        // ends the check.
        if (!Misc.pfd_svchk_is_num(data, pos23, 3)) {
            return Misc.pfd_svchk_add_error(svchk, 502);
        }
        int dbseCount = Misc.pfd_svchk_get_int(data, pos23, 3);
        int pos24 = pos23 + 3;
        // From here remaining2 counts only the bytes after the header; each segment subtracts what
        // it used.
        int remaining2 = remaining - 124;
        // Starts at the header length; each optional block reached later adds its own size.
        dsResult.m_iDataLength = eubpDataLength;
        int seIndex = 0;
        // One pass per segment. pos24 and remaining2 are the only values carried from one pass to
        // the next, so every offset inside the body is relative to where the previous segment's
        // optional blocks ended.
        while (seIndex < dbseCount) {
            // A segment needs at least 668 bytes for version 3 and 728 for version 4; less than
            // that ends the check with the same length error as a short header, before any field
            // of the segment is read.
            if (version < 4) {
                if (remaining2 < 668) {
                    return Misc.pfd_svchk_add_error(svchk, 478);
                }
            } else if (remaining2 < 728) {
                return Misc.pfd_svchk_add_error(svchk, 478);
            }
            // The segment opens with four numeric fields of 4, 2, 4 and 2 digits; the 2-digit ones
            // also get a range check.
            if (!Misc.pfd_svchk_is_num(data, pos24, 4)) {
                EUBP_ADD_ERROR(svchk, 503);
            }
            int pos25 = pos24 + 4;
            int remaining3 = remaining2 - 4;
            if (!Misc.pfd_svchk_is_num(data, pos25, 2)) {
                EUBP_ADD_ERROR(svchk, 504);
            } else if ((data[pos25] == '0' && data[pos25 + 1] == '0') || (data[pos25] == '1' && data[pos25 + 1] > '2')) {
                EUBP_ADD_ERROR(svchk, 505);
            }
            int pos26 = pos25 + 2;
            int remaining4 = remaining3 - 2;
            if (!Misc.pfd_svchk_is_num(data, pos26, 4)) {
                EUBP_ADD_ERROR(svchk, 506);
            }
            int pos27 = pos26 + 4;
            int remaining5 = remaining4 - 4;
            if (!Misc.pfd_svchk_is_num(data, pos27, 2)) {
                EUBP_ADD_ERROR(svchk, 507);
            } else if ((data[pos27] == '0' && data[pos27 + 1] == '0') || (data[pos27] == '1' && data[pos27 + 1] > '2')) {
                EUBP_ADD_ERROR(svchk, 508);
            }
            int pos28 = pos27 + 2;
            int remaining6 = remaining5 - 2;
            // One byte that must be 'E' or 'K'.
            if (data[pos28] != 'E' && data[pos28] != 'K') {
                EUBP_ADD_ERROR(svchk, 509);
            }
            int pos29 = pos28 + 1;
            int remaining7 = remaining6 - 1;
            // Second 20-digit timestamp, laid out like the header's: if numeric, 8 date digits and
            // 6 time digits are checked and 6 more are skipped; if not, the 20 bytes are skipped
            // after error 510.
            if (!Misc.pfd_svchk_is_num(data, pos29, 20)) {
                EUBP_ADD_ERROR(svchk, 510);
                pos29 += 20;
                remaining7 -= 20;
            } else {
                if (Misc.pfd_svchk_get_date(data, pos29, 1) == -1) {
                    EUBP_ADD_ERROR(svchk, 511);
                }
                int pos30 = pos29 + 8;
                if (Misc.pfd_svchk_get_time(data, pos30) == -1) {
                    EUBP_ADD_ERROR(svchk, 512);
                }
                // 8 + 6 + 6 = 20, so both branches leave pos29 and remaining7 at the same place.
                pos29 = pos30 + 6 + 6;
                remaining7 -= 20;
            }
            // A single digit, then a 'J'/'N' byte, then four 2-digit numeric fields.
            if (!Misc.pfd_svchk_is_num(data, pos29, 1)) {
                EUBP_ADD_ERROR(svchk, 513);
            }
            int pos31 = pos29 + 1;
            int remaining8 = remaining7 - 1;
            if (data[pos31] != 'J' && data[pos31] != 'N') {
                EUBP_ADD_ERROR(svchk, 514);
            }
            int pos32 = pos31 + 1;
            int remaining9 = remaining8 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos32, 2)) {
                EUBP_ADD_ERROR(svchk, 515);
            }
            int pos33 = pos32 + 2;
            int remaining10 = remaining9 - 2;
            if (!Misc.pfd_svchk_is_num(data, pos33, 2)) {
                EUBP_ADD_ERROR(svchk, 516);
            }
            int pos34 = pos33 + 2;
            int remaining11 = remaining10 - 2;
            if (!Misc.pfd_svchk_is_num(data, pos34, 2)) {
                EUBP_ADD_ERROR(svchk, 517);
            }
            int pos35 = pos34 + 2;
            int remaining12 = remaining11 - 2;
            if (!Misc.pfd_svchk_is_num(data, pos35, 2)) {
                EUBP_ADD_ERROR(svchk, 518);
            }
            int pos36 = pos35 + 2;
            int remaining13 = remaining12 - 2;
            if (!Misc.pfd_svchk_is_num(data, pos36, 2)) {
                EUBP_ADD_ERROR(svchk, 519);
            }
            int pos37 = pos36 + 2;
            int remaining14 = remaining13 - 2;
            // After this 'J'/'N' byte the offset advances by 1 + 3, so the 3 bytes after the flag
            // are not checked at all.
            if (data[pos37] != 'J' && data[pos37] != 'N') {
                EUBP_ADD_ERROR(svchk, 520);
            }
            int pos38 = pos37 + 1 + 3;
            int remaining15 = remaining14 - 4;
            // Start of the long run of signed groups: each group is a sign byte (space, '+' or
            // '-') followed by a number field, and each part has its own error code so a report
            // can point at the exact byte range.
            if (data[pos38] != ' ' && data[pos38] != '+' && data[pos38] != '-') {
                EUBP_ADD_ERROR(svchk, 521);
            }
            int pos39 = pos38 + 1;
            int remaining16 = remaining15 - 1;
            // Most number fields in the run may be either all digits or all blank; a field that
            // mixes digits and other bytes fails both tests and is reported.
            if (!Misc.pfd_svchk_is_num(data, pos39, 10) && !Misc.pfd_svchk_is_empty(data, pos39, 10)) {
                EUBP_ADD_ERROR(svchk, 522);
            }
            int pos40 = pos39 + 10;
            int remaining17 = remaining16 - 10;
            if (data[pos40] != ' ' && data[pos40] != '+' && data[pos40] != '-') {
                EUBP_ADD_ERROR(svchk, 523);
            }
            int pos41 = pos40 + 1;
            int remaining18 = remaining17 - 1;
            // This 10-digit field has no blank alternative: it must be numeric, so spaces alone
            // are already an error.
            if (!Misc.pfd_svchk_is_num(data, pos41, 10)) {
                EUBP_ADD_ERROR(svchk, 524);
            }
            int pos42 = pos41 + 10;
            int remaining19 = remaining18 - 10;
            if (data[pos42] != ' ' && data[pos42] != '+' && data[pos42] != '-') {
                EUBP_ADD_ERROR(svchk, 525);
            }
            int pos43 = pos42 + 1;
            int remaining20 = remaining19 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos43, 10) && !Misc.pfd_svchk_is_empty(data, pos43, 10)) {
                EUBP_ADD_ERROR(svchk, 526);
            }
            int pos44 = pos43 + 10;
            int remaining21 = remaining20 - 10;
            if (data[pos44] != ' ' && data[pos44] != '+' && data[pos44] != '-') {
                EUBP_ADD_ERROR(svchk, 527);
            }
            int pos45 = pos44 + 1;
            int remaining22 = remaining21 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos45, 10) && !Misc.pfd_svchk_is_empty(data, pos45, 10)) {
                EUBP_ADD_ERROR(svchk, 528);
            }
            int pos46 = pos45 + 10;
            int remaining23 = remaining22 - 10;
            if (data[pos46] != ' ' && data[pos46] != '+' && data[pos46] != '-') {
                EUBP_ADD_ERROR(svchk, 529);
            }
            int pos47 = pos46 + 1;
            int remaining24 = remaining23 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos47, 10) && !Misc.pfd_svchk_is_empty(data, pos47, 10)) {
                EUBP_ADD_ERROR(svchk, 530);
            }
            int pos48 = pos47 + 10;
            int remaining25 = remaining24 - 10;
            if (data[pos48] != ' ' && data[pos48] != '+' && data[pos48] != '-') {
                EUBP_ADD_ERROR(svchk, 531);
            }
            int pos49 = pos48 + 1;
            int remaining26 = remaining25 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos49, 10) && !Misc.pfd_svchk_is_empty(data, pos49, 10)) {
                EUBP_ADD_ERROR(svchk, 532);
            }
            int pos50 = pos49 + 10;
            int remaining27 = remaining26 - 10;
            if (data[pos50] != ' ' && data[pos50] != '+' && data[pos50] != '-') {
                EUBP_ADD_ERROR(svchk, 533);
            }
            int pos51 = pos50 + 1;
            int remaining28 = remaining27 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos51, 10) && !Misc.pfd_svchk_is_empty(data, pos51, 10)) {
                EUBP_ADD_ERROR(svchk, 534);
            }
            int pos52 = pos51 + 10;
            int remaining29 = remaining28 - 10;
            if (data[pos52] != ' ' && data[pos52] != '+' && data[pos52] != '-') {
                EUBP_ADD_ERROR(svchk, 535);
            }
            int pos53 = pos52 + 1;
            int remaining30 = remaining29 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos53, 10) && !Misc.pfd_svchk_is_empty(data, pos53, 10)) {
                EUBP_ADD_ERROR(svchk, 536);
            }
            int pos54 = pos53 + 10;
            int remaining31 = remaining30 - 10;
            if (data[pos54] != ' ' && data[pos54] != '+' && data[pos54] != '-') {
                EUBP_ADD_ERROR(svchk, 537);
            }
            int pos55 = pos54 + 1;
            int remaining32 = remaining31 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos55, 10) && !Misc.pfd_svchk_is_empty(data, pos55, 10)) {
                EUBP_ADD_ERROR(svchk, 538);
            }
            int pos56 = pos55 + 10;
            int remaining33 = remaining32 - 10;
            if (data[pos56] != ' ' && data[pos56] != '+' && data[pos56] != '-') {
                EUBP_ADD_ERROR(svchk, 539);
            }
            int pos57 = pos56 + 1;
            int remaining34 = remaining33 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos57, 10) && !Misc.pfd_svchk_is_empty(data, pos57, 10)) {
                EUBP_ADD_ERROR(svchk, 540);
            }
            int pos58 = pos57 + 10;
            int remaining35 = remaining34 - 10;
            if (data[pos58] != ' ' && data[pos58] != '+' && data[pos58] != '-') {
                EUBP_ADD_ERROR(svchk, 541);
            }
            int pos59 = pos58 + 1;
            int remaining36 = remaining35 - 1;
            // Another mandatory 10-digit field, like the one at pos41; blanks are reported with
            // error 542.
            if (!Misc.pfd_svchk_is_num(data, pos59, 10)) {
                EUBP_ADD_ERROR(svchk, 542);
            }
            int pos60 = pos59 + 10;
            int remaining37 = remaining36 - 10;
            if (data[pos60] != ' ' && data[pos60] != '+' && data[pos60] != '-') {
                EUBP_ADD_ERROR(svchk, 543);
            }
            int pos61 = pos60 + 1;
            int remaining38 = remaining37 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos61, 10) && !Misc.pfd_svchk_is_empty(data, pos61, 10)) {
                EUBP_ADD_ERROR(svchk, 544);
            }
            int pos62 = pos61 + 10;
            int remaining39 = remaining38 - 10;
            if (data[pos62] != ' ' && data[pos62] != '+' && data[pos62] != '-') {
                EUBP_ADD_ERROR(svchk, 545);
            }
            int pos63 = pos62 + 1;
            int remaining40 = remaining39 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos63, 10) && !Misc.pfd_svchk_is_empty(data, pos63, 10)) {
                EUBP_ADD_ERROR(svchk, 546);
            }
            int pos64 = pos63 + 10;
            int remaining41 = remaining40 - 10;
            if (data[pos64] != ' ' && data[pos64] != '+' && data[pos64] != '-') {
                EUBP_ADD_ERROR(svchk, 547);
            }
            int pos65 = pos64 + 1;
            int remaining42 = remaining41 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos65, 10) && !Misc.pfd_svchk_is_empty(data, pos65, 10)) {
                EUBP_ADD_ERROR(svchk, 548);
            }
            int pos66 = pos65 + 10;
            int remaining43 = remaining42 - 10;
            if (data[pos66] != ' ' && data[pos66] != '+' && data[pos66] != '-') {
                EUBP_ADD_ERROR(svchk, 549);
            }
            int pos67 = pos66 + 1;
            int remaining44 = remaining43 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos67, 10) && !Misc.pfd_svchk_is_empty(data, pos67, 10)) {
                EUBP_ADD_ERROR(svchk, 550);
            }
            int pos68 = pos67 + 10;
            int remaining45 = remaining44 - 10;
            // Version 4 inserts an extra signed 10-digit group here. When it applies, pos68 and
            // remaining45 are moved past its 11 bytes so the following group is read at the
            // shifted offset; for version 3 the same byte is read as the next group's sign.
            if (version >= 4) {
                if (data[pos68] != ' ' && data[pos68] != '+' && data[pos68] != '-') {
                    EUBP_ADD_ERROR(svchk, 551);
                }
                int pos69 = pos68 + 1;
                int remaining46 = remaining45 - 1;
                if (!Misc.pfd_svchk_is_num(data, pos69, 10) && !Misc.pfd_svchk_is_empty(data, pos69, 10)) {
                    EUBP_ADD_ERROR(svchk, 552);
                }
                pos68 = pos69 + 10;
                remaining45 = remaining46 - 10;
            }
            // This group exists in both versions; its offset depends on whether the extra
            // version-4 group was consumed above.
            if (data[pos68] != ' ' && data[pos68] != '+' && data[pos68] != '-') {
                EUBP_ADD_ERROR(svchk, 553);
            }
            int pos70 = pos68 + 1;
            int remaining47 = remaining45 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos70, 10) && !Misc.pfd_svchk_is_empty(data, pos70, 10)) {
                EUBP_ADD_ERROR(svchk, 554);
            }
            int pos71 = pos70 + 10;
            int remaining48 = remaining47 - 10;
            // Second optional version-4 group, inserted the same way by moving pos71 and
            // remaining48 forward by 11 bytes.
            if (version >= 4) {
                if (data[pos71] != ' ' && data[pos71] != '+' && data[pos71] != '-') {
                    EUBP_ADD_ERROR(svchk, 555);
                }
                int pos72 = pos71 + 1;
                int remaining49 = remaining48 - 1;
                if (!Misc.pfd_svchk_is_num(data, pos72, 10) && !Misc.pfd_svchk_is_empty(data, pos72, 10)) {
                    EUBP_ADD_ERROR(svchk, 556);
                }
                pos71 = pos72 + 10;
                remaining48 = remaining49 - 10;
            }
            // Both versions continue here, so from now on every offset in version 4 lies 22 bytes
            // further than in version 3.
            if (data[pos71] != ' ' && data[pos71] != '+' && data[pos71] != '-') {
                EUBP_ADD_ERROR(svchk, 557);
            }
            int pos73 = pos71 + 1;
            int remaining50 = remaining48 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos73, 10) && !Misc.pfd_svchk_is_empty(data, pos73, 10)) {
                EUBP_ADD_ERROR(svchk, 558);
            }
            int pos74 = pos73 + 10;
            int remaining51 = remaining50 - 10;
            if (data[pos74] != ' ' && data[pos74] != '+' && data[pos74] != '-') {
                EUBP_ADD_ERROR(svchk, 559);
            }
            int pos75 = pos74 + 1;
            int remaining52 = remaining51 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos75, 10) && !Misc.pfd_svchk_is_empty(data, pos75, 10)) {
                EUBP_ADD_ERROR(svchk, 560);
            }
            int pos76 = pos75 + 10;
            int remaining53 = remaining52 - 10;
            if (data[pos76] != ' ' && data[pos76] != '+' && data[pos76] != '-') {
                EUBP_ADD_ERROR(svchk, 561);
            }
            int pos77 = pos76 + 1;
            int remaining54 = remaining53 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos77, 10) && !Misc.pfd_svchk_is_empty(data, pos77, 10)) {
                EUBP_ADD_ERROR(svchk, 562);
            }
            int pos78 = pos77 + 10;
            int remaining55 = remaining54 - 10;
            if (data[pos78] != ' ' && data[pos78] != '+' && data[pos78] != '-') {
                EUBP_ADD_ERROR(svchk, 563);
            }
            int pos79 = pos78 + 1;
            int remaining56 = remaining55 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos79, 10) && !Misc.pfd_svchk_is_empty(data, pos79, 10)) {
                EUBP_ADD_ERROR(svchk, 564);
            }
            int pos80 = pos79 + 10;
            int remaining57 = remaining56 - 10;
            if (data[pos80] != ' ' && data[pos80] != '+' && data[pos80] != '-') {
                EUBP_ADD_ERROR(svchk, 565);
            }
            int pos81 = pos80 + 1;
            int remaining58 = remaining57 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos81, 10) && !Misc.pfd_svchk_is_empty(data, pos81, 10)) {
                EUBP_ADD_ERROR(svchk, 566);
            }
            int pos82 = pos81 + 10;
            int remaining59 = remaining58 - 10;
            if (data[pos82] != ' ' && data[pos82] != '+' && data[pos82] != '-') {
                EUBP_ADD_ERROR(svchk, 567);
            }
            int pos83 = pos82 + 1;
            int remaining60 = remaining59 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos83, 10) && !Misc.pfd_svchk_is_empty(data, pos83, 10)) {
                EUBP_ADD_ERROR(svchk, 568);
            }
            int pos84 = pos83 + 10;
            int remaining61 = remaining60 - 10;
            if (data[pos84] != ' ' && data[pos84] != '+' && data[pos84] != '-') {
                EUBP_ADD_ERROR(svchk, 569);
            }
            int pos85 = pos84 + 1;
            int remaining62 = remaining61 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos85, 10) && !Misc.pfd_svchk_is_empty(data, pos85, 10)) {
                EUBP_ADD_ERROR(svchk, 570);
            }
            int pos86 = pos85 + 10;
            int remaining63 = remaining62 - 10;
            if (data[pos86] != ' ' && data[pos86] != '+' && data[pos86] != '-') {
                EUBP_ADD_ERROR(svchk, 571);
            }
            int pos87 = pos86 + 1;
            int remaining64 = remaining63 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos87, 10) && !Misc.pfd_svchk_is_empty(data, pos87, 10)) {
                EUBP_ADD_ERROR(svchk, 572);
            }
            int pos88 = pos87 + 10;
            int remaining65 = remaining64 - 10;
            if (data[pos88] != ' ' && data[pos88] != '+' && data[pos88] != '-') {
                EUBP_ADD_ERROR(svchk, 573);
            }
            int pos89 = pos88 + 1;
            int remaining66 = remaining65 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos89, 10) && !Misc.pfd_svchk_is_empty(data, pos89, 10)) {
                EUBP_ADD_ERROR(svchk, 574);
            }
            int pos90 = pos89 + 10;
            int remaining67 = remaining66 - 10;
            if (data[pos90] != ' ' && data[pos90] != '+' && data[pos90] != '-') {
                EUBP_ADD_ERROR(svchk, 575);
            }
            int pos91 = pos90 + 1;
            int remaining68 = remaining67 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos91, 10) && !Misc.pfd_svchk_is_empty(data, pos91, 10)) {
                EUBP_ADD_ERROR(svchk, 576);
            }
            int pos92 = pos91 + 10;
            int remaining69 = remaining68 - 10;
            if (data[pos92] != ' ' && data[pos92] != '+' && data[pos92] != '-') {
                EUBP_ADD_ERROR(svchk, 577);
            }
            int pos93 = pos92 + 1;
            int remaining70 = remaining69 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos93, 10) && !Misc.pfd_svchk_is_empty(data, pos93, 10)) {
                EUBP_ADD_ERROR(svchk, 578);
            }
            int pos94 = pos93 + 10;
            int remaining71 = remaining70 - 10;
            if (data[pos94] != ' ' && data[pos94] != '+' && data[pos94] != '-') {
                EUBP_ADD_ERROR(svchk, 579);
            }
            int pos95 = pos94 + 1;
            int remaining72 = remaining71 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos95, 10) && !Misc.pfd_svchk_is_empty(data, pos95, 10)) {
                EUBP_ADD_ERROR(svchk, 580);
            }
            int pos96 = pos95 + 10;
            int remaining73 = remaining72 - 10;
            if (data[pos96] != ' ' && data[pos96] != '+' && data[pos96] != '-') {
                EUBP_ADD_ERROR(svchk, 581);
            }
            int pos97 = pos96 + 1;
            int remaining74 = remaining73 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos97, 10) && !Misc.pfd_svchk_is_empty(data, pos97, 10)) {
                EUBP_ADD_ERROR(svchk, 582);
            }
            int pos98 = pos97 + 10;
            int remaining75 = remaining74 - 10;
            if (data[pos98] != ' ' && data[pos98] != '+' && data[pos98] != '-') {
                EUBP_ADD_ERROR(svchk, 583);
            }
            int pos99 = pos98 + 1;
            int remaining76 = remaining75 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos99, 10) && !Misc.pfd_svchk_is_empty(data, pos99, 10)) {
                EUBP_ADD_ERROR(svchk, 584);
            }
            int pos100 = pos99 + 10;
            int remaining77 = remaining76 - 10;
            if (data[pos100] != ' ' && data[pos100] != '+' && data[pos100] != '-') {
                EUBP_ADD_ERROR(svchk, 585);
            }
            int pos101 = pos100 + 1;
            int remaining78 = remaining77 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos101, 10) && !Misc.pfd_svchk_is_empty(data, pos101, 10)) {
                EUBP_ADD_ERROR(svchk, 586);
            }
            int pos102 = pos101 + 10;
            int remaining79 = remaining78 - 10;
            if (data[pos102] != ' ' && data[pos102] != '+' && data[pos102] != '-') {
                EUBP_ADD_ERROR(svchk, 587);
            }
            int pos103 = pos102 + 1;
            int remaining80 = remaining79 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos103, 10) && !Misc.pfd_svchk_is_empty(data, pos103, 10)) {
                EUBP_ADD_ERROR(svchk, 588);
            }
            int pos104 = pos103 + 10;
            int remaining81 = remaining80 - 10;
            if (data[pos104] != ' ' && data[pos104] != '+' && data[pos104] != '-') {
                EUBP_ADD_ERROR(svchk, 589);
            }
            int pos105 = pos104 + 1;
            int remaining82 = remaining81 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos105, 10) && !Misc.pfd_svchk_is_empty(data, pos105, 10)) {
                EUBP_ADD_ERROR(svchk, 590);
            }
            int pos106 = pos105 + 10;
            int remaining83 = remaining82 - 10;
            if (data[pos106] != ' ' && data[pos106] != '+' && data[pos106] != '-') {
                EUBP_ADD_ERROR(svchk, 591);
            }
            int pos107 = pos106 + 1;
            int remaining84 = remaining83 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos107, 10) && !Misc.pfd_svchk_is_empty(data, pos107, 10)) {
                EUBP_ADD_ERROR(svchk, 592);
            }
            int pos108 = pos107 + 10;
            int remaining85 = remaining84 - 10;
            if (data[pos108] != ' ' && data[pos108] != '+' && data[pos108] != '-') {
                EUBP_ADD_ERROR(svchk, 593);
            }
            int pos109 = pos108 + 1;
            int remaining86 = remaining85 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos109, 10) && !Misc.pfd_svchk_is_empty(data, pos109, 10)) {
                EUBP_ADD_ERROR(svchk, 594);
            }
            int pos110 = pos109 + 10;
            int remaining87 = remaining86 - 10;
            if (data[pos110] != ' ' && data[pos110] != '+' && data[pos110] != '-') {
                EUBP_ADD_ERROR(svchk, 595);
            }
            int pos111 = pos110 + 1;
            int remaining88 = remaining87 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos111, 10) && !Misc.pfd_svchk_is_empty(data, pos111, 10)) {
                EUBP_ADD_ERROR(svchk, 596);
            }
            int pos112 = pos111 + 10;
            int remaining89 = remaining88 - 10;
            if (data[pos112] != ' ' && data[pos112] != '+' && data[pos112] != '-') {
                EUBP_ADD_ERROR(svchk, 597);
            }
            int pos113 = pos112 + 1;
            int remaining90 = remaining89 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos113, 10) && !Misc.pfd_svchk_is_empty(data, pos113, 10)) {
                EUBP_ADD_ERROR(svchk, 598);
            }
            int pos114 = pos113 + 10;
            int remaining91 = remaining90 - 10;
            if (data[pos114] != ' ' && data[pos114] != '+' && data[pos114] != '-') {
                EUBP_ADD_ERROR(svchk, 599);
            }
            int pos115 = pos114 + 1;
            int remaining92 = remaining91 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos115, 10) && !Misc.pfd_svchk_is_empty(data, pos115, 10)) {
                EUBP_ADD_ERROR(svchk, 600);
            }
            int pos116 = pos115 + 10;
            int remaining93 = remaining92 - 10;
            // Third version-4-only group; after it the version-4 shift grows to 33 bytes.
            if (version >= 4) {
                if (data[pos116] != ' ' && data[pos116] != '+' && data[pos116] != '-') {
                    EUBP_ADD_ERROR(svchk, 601);
                }
                int pos117 = pos116 + 1;
                int remaining94 = remaining93 - 1;
                if (!Misc.pfd_svchk_is_num(data, pos117, 10) && !Misc.pfd_svchk_is_empty(data, pos117, 10)) {
                    EUBP_ADD_ERROR(svchk, 602);
                }
                pos116 = pos117 + 10;
                remaining93 = remaining94 - 10;
            }
            if (data[pos116] != ' ' && data[pos116] != '+' && data[pos116] != '-') {
                EUBP_ADD_ERROR(svchk, 603);
            }
            int pos118 = pos116 + 1;
            int remaining95 = remaining93 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos118, 10) && !Misc.pfd_svchk_is_empty(data, pos118, 10)) {
                EUBP_ADD_ERROR(svchk, 604);
            }
            int pos119 = pos118 + 10;
            int remaining96 = remaining95 - 10;
            // Fourth and last version-4-only group, giving four extra groups of 11 bytes, 44 bytes
            // in all.
            if (version >= 4) {
                if (data[pos119] != ' ' && data[pos119] != '+' && data[pos119] != '-') {
                    EUBP_ADD_ERROR(svchk, 605);
                }
                int pos120 = pos119 + 1;
                int remaining97 = remaining96 - 1;
                if (!Misc.pfd_svchk_is_num(data, pos120, 10) && !Misc.pfd_svchk_is_empty(data, pos120, 10)) {
                    EUBP_ADD_ERROR(svchk, 606);
                }
                pos119 = pos120 + 10;
                remaining96 = remaining97 - 10;
            }
            if (data[pos119] != ' ' && data[pos119] != '+' && data[pos119] != '-') {
                EUBP_ADD_ERROR(svchk, 607);
            }
            int pos121 = pos119 + 1;
            int remaining98 = remaining96 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos121, 10) && !Misc.pfd_svchk_is_empty(data, pos121, 10)) {
                EUBP_ADD_ERROR(svchk, 608);
            }
            int pos122 = pos121 + 10;
            int remaining99 = remaining98 - 10;
            if (data[pos122] != ' ' && data[pos122] != '+' && data[pos122] != '-') {
                EUBP_ADD_ERROR(svchk, 609);
            }
            int pos123 = pos122 + 1;
            int remaining100 = remaining99 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos123, 10) && !Misc.pfd_svchk_is_empty(data, pos123, 10)) {
                EUBP_ADD_ERROR(svchk, 610);
            }
            int pos124 = pos123 + 10;
            int remaining101 = remaining100 - 10;
            if (data[pos124] != ' ' && data[pos124] != '+' && data[pos124] != '-') {
                EUBP_ADD_ERROR(svchk, 611);
            }
            int pos125 = pos124 + 1;
            int remaining102 = remaining101 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos125, 10) && !Misc.pfd_svchk_is_empty(data, pos125, 10)) {
                EUBP_ADD_ERROR(svchk, 612);
            }
            int pos126 = pos125 + 10;
            int remaining103 = remaining102 - 10;
            if (data[pos126] != ' ' && data[pos126] != '+' && data[pos126] != '-') {
                EUBP_ADD_ERROR(svchk, 613);
            }
            int pos127 = pos126 + 1;
            int remaining104 = remaining103 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos127, 10) && !Misc.pfd_svchk_is_empty(data, pos127, 10)) {
                EUBP_ADD_ERROR(svchk, 614);
            }
            int pos128 = pos127 + 10;
            int remaining105 = remaining104 - 10;
            if (data[pos128] != ' ' && data[pos128] != '+' && data[pos128] != '-') {
                EUBP_ADD_ERROR(svchk, 615);
            }
            int pos129 = pos128 + 1;
            int remaining106 = remaining105 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos129, 10) && !Misc.pfd_svchk_is_empty(data, pos129, 10)) {
                EUBP_ADD_ERROR(svchk, 616);
            }
            int pos130 = pos129 + 10;
            int remaining107 = remaining106 - 10;
            if (data[pos130] != ' ' && data[pos130] != '+' && data[pos130] != '-') {
                EUBP_ADD_ERROR(svchk, 617);
            }
            int pos131 = pos130 + 1;
            int remaining108 = remaining107 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos131, 10) && !Misc.pfd_svchk_is_empty(data, pos131, 10)) {
                EUBP_ADD_ERROR(svchk, 618);
            }
            int pos132 = pos131 + 10;
            int remaining109 = remaining108 - 10;
            if (data[pos132] != ' ' && data[pos132] != '+' && data[pos132] != '-') {
                EUBP_ADD_ERROR(svchk, 619);
            }
            int pos133 = pos132 + 1;
            int remaining110 = remaining109 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos133, 10) && !Misc.pfd_svchk_is_empty(data, pos133, 10)) {
                EUBP_ADD_ERROR(svchk, 620);
            }
            int pos134 = pos133 + 10;
            int remaining111 = remaining110 - 10;
            if (data[pos134] != ' ' && data[pos134] != '+' && data[pos134] != '-') {
                EUBP_ADD_ERROR(svchk, 621);
            }
            int pos135 = pos134 + 1;
            int remaining112 = remaining111 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos135, 10) && !Misc.pfd_svchk_is_empty(data, pos135, 10)) {
                EUBP_ADD_ERROR(svchk, 622);
            }
            int pos136 = pos135 + 10;
            int remaining113 = remaining112 - 10;
            if (data[pos136] != ' ' && data[pos136] != '+' && data[pos136] != '-') {
                EUBP_ADD_ERROR(svchk, 623);
            }
            int pos137 = pos136 + 1;
            int remaining114 = remaining113 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos137, 10) && !Misc.pfd_svchk_is_empty(data, pos137, 10)) {
                EUBP_ADD_ERROR(svchk, 624);
            }
            int pos138 = pos137 + 10;
            int remaining115 = remaining114 - 10;
            if (data[pos138] != ' ' && data[pos138] != '+' && data[pos138] != '-') {
                EUBP_ADD_ERROR(svchk, 625);
            }
            int pos139 = pos138 + 1;
            int remaining116 = remaining115 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos139, 10) && !Misc.pfd_svchk_is_empty(data, pos139, 10)) {
                EUBP_ADD_ERROR(svchk, 626);
            }
            int pos140 = pos139 + 10;
            int remaining117 = remaining116 - 10;
            if (data[pos140] != ' ' && data[pos140] != '+' && data[pos140] != '-') {
                EUBP_ADD_ERROR(svchk, 627);
            }
            int pos141 = pos140 + 1;
            int remaining118 = remaining117 - 1;
            // Two unsigned 5-digit fields follow one another here, each either numeric or blank,
            // before the next sign byte.
            if (!Misc.pfd_svchk_is_num(data, pos141, 5) && !Misc.pfd_svchk_is_empty(data, pos141, 5)) {
                EUBP_ADD_ERROR(svchk, 628);
            }
            int pos142 = pos141 + 5;
            int remaining119 = remaining118 - 5;
            if (!Misc.pfd_svchk_is_num(data, pos142, 5) && !Misc.pfd_svchk_is_empty(data, pos142, 5)) {
                EUBP_ADD_ERROR(svchk, 629);
            }
            int pos143 = pos142 + 5;
            int remaining120 = remaining119 - 5;
            if (data[pos143] != ' ' && data[pos143] != '+' && data[pos143] != '-') {
                EUBP_ADD_ERROR(svchk, 630);
            }
            int pos144 = pos143 + 1;
            int remaining121 = remaining120 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos144, 5) && !Misc.pfd_svchk_is_empty(data, pos144, 5)) {
                EUBP_ADD_ERROR(svchk, 631);
            }
            int pos145 = pos144 + 5;
            int remaining122 = remaining121 - 5;
            if (!Misc.pfd_svchk_is_num(data, pos145, 5) && !Misc.pfd_svchk_is_empty(data, pos145, 5)) {
                EUBP_ADD_ERROR(svchk, 632);
            }
            int pos146 = pos145 + 5;
            int remaining123 = remaining122 - 5;
            if (data[pos146] != ' ' && data[pos146] != '+' && data[pos146] != '-') {
                EUBP_ADD_ERROR(svchk, 633);
            }
            int pos147 = pos146 + 1;
            int remaining124 = remaining123 - 1;
            // Two signed 10-digit fields in a row that must be numeric, with no blank alternative.
            if (!Misc.pfd_svchk_is_num(data, pos147, 10)) {
                EUBP_ADD_ERROR(svchk, 634);
            }
            int pos148 = pos147 + 10;
            int remaining125 = remaining124 - 10;
            if (data[pos148] != ' ' && data[pos148] != '+' && data[pos148] != '-') {
                EUBP_ADD_ERROR(svchk, 635);
            }
            int pos149 = pos148 + 1;
            int remaining126 = remaining125 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos149, 10)) {
                EUBP_ADD_ERROR(svchk, 636);
            }
            int pos150 = pos149 + 10;
            int remaining127 = remaining126 - 10;
            if (data[pos150] != ' ' && data[pos150] != '+' && data[pos150] != '-') {
                EUBP_ADD_ERROR(svchk, 637);
            }
            int pos151 = pos150 + 1;
            int remaining128 = remaining127 - 1;
            // The closing groups use shorter number fields of 2 and 5 digits, still following the
            // sign-then-number pattern with blank allowed.
            if (!Misc.pfd_svchk_is_num(data, pos151, 2) && !Misc.pfd_svchk_is_empty(data, pos151, 2)) {
                EUBP_ADD_ERROR(svchk, 638);
            }
            int pos152 = pos151 + 2;
            int remaining129 = remaining128 - 2;
            if (data[pos152] != ' ' && data[pos152] != '+' && data[pos152] != '-') {
                EUBP_ADD_ERROR(svchk, 639);
            }
            int pos153 = pos152 + 1;
            int remaining130 = remaining129 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos153, 2) && !Misc.pfd_svchk_is_empty(data, pos153, 2)) {
                EUBP_ADD_ERROR(svchk, 640);
            }
            int pos154 = pos153 + 2;
            int remaining131 = remaining130 - 2;
            if (data[pos154] != ' ' && data[pos154] != '+' && data[pos154] != '-') {
                EUBP_ADD_ERROR(svchk, 641);
            }
            int pos155 = pos154 + 1;
            int remaining132 = remaining131 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos155, 5) && !Misc.pfd_svchk_is_empty(data, pos155, 5)) {
                EUBP_ADD_ERROR(svchk, 642);
            }
            int pos156 = pos155 + 5;
            int remaining133 = remaining132 - 5;
            if (data[pos156] != ' ' && data[pos156] != '+' && data[pos156] != '-') {
                EUBP_ADD_ERROR(svchk, 643);
            }
            int pos157 = pos156 + 1;
            int remaining134 = remaining133 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos157, 2) && !Misc.pfd_svchk_is_empty(data, pos157, 2)) {
                EUBP_ADD_ERROR(svchk, 644);
            }
            int pos158 = pos157 + 2;
            int remaining135 = remaining134 - 2;
            if (data[pos158] != ' ' && data[pos158] != '+' && data[pos158] != '-') {
                EUBP_ADD_ERROR(svchk, 645);
            }
            int pos159 = pos158 + 1;
            int remaining136 = remaining135 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos159, 5) && !Misc.pfd_svchk_is_empty(data, pos159, 5)) {
                EUBP_ADD_ERROR(svchk, 646);
            }
            int pos160 = pos159 + 5;
            int remaining137 = remaining136 - 5;
            if (data[pos160] != ' ' && data[pos160] != '+' && data[pos160] != '-') {
                EUBP_ADD_ERROR(svchk, 647);
            }
            int pos161 = pos160 + 1;
            int remaining138 = remaining137 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos161, 5) && !Misc.pfd_svchk_is_empty(data, pos161, 5)) {
                EUBP_ADD_ERROR(svchk, 648);
            }
            int pos162 = pos161 + 5;
            int remaining139 = remaining138 - 5;
            if (data[pos162] != ' ' && data[pos162] != '+' && data[pos162] != '-') {
                EUBP_ADD_ERROR(svchk, 649);
            }
            int pos163 = pos162 + 1;
            int remaining140 = remaining139 - 1;
            if (!Misc.pfd_svchk_is_num(data, pos163, 5) && !Misc.pfd_svchk_is_empty(data, pos163, 5)) {
                EUBP_ADD_ERROR(svchk, 650);
            }
            int pos164 = pos163 + 5;
            int remaining141 = remaining140 - 5;
            if (data[pos164] != ' ' && data[pos164] != '+' && data[pos164] != '-') {
                EUBP_ADD_ERROR(svchk, 651);
            }
            int pos165 = pos164 + 1;
            int remaining142 = remaining141 - 1;
            // Last 10-digit field of the run, unsigned and allowed to be blank.
            if (!Misc.pfd_svchk_is_num(data, pos165, 10) && !Misc.pfd_svchk_is_empty(data, pos165, 10)) {
                EUBP_ADD_ERROR(svchk, 652);
            }
            int pos166 = pos165 + 10;
            int remaining143 = remaining142 - 10;
            // The 2-digit sub-entry count sets how many fixed entries follow, so without it the
            // rest of the segment cannot be located and the check ends.
            if (!Misc.pfd_svchk_is_num(data, pos166, 2)) {
                return Misc.pfd_svchk_add_error(svchk, 653);
            }
            int dbstCount = Misc.pfd_svchk_get_int(data, pos166, 2);
            int pos167 = pos166 + 2;
            int remaining144 = remaining143 - 2;
            // A single reserved byte that must be blank.
            if (!Misc.pfd_svchk_is_empty(data, pos167, 1)) {
                EUBP_ADD_ERROR(svchk, 654);
            }
            int pos168 = pos167 + 1;
            int remaining145 = remaining144 - 1;
            // Five 'J'/'N' bytes, one per optional block (DBKG, DBAT, DBWO, DBWW, DBS4), each
            // announcing whether that block follows the sub-entries. A byte other than 'J' or 'N'
            // is reported and treated as 'N', so that block is then not expected.
            if (data[pos168] == 'N') {
                dbkgFlag = 0;
            } else if (data[pos168] == 'J') {
                dbkgFlag = 1;
            } else {
                dbkgFlag = 0;
                EUBP_ADD_ERROR(svchk, 655);
            }
            int pos169 = pos168 + 1;
            int remaining146 = remaining145 - 1;
            if (data[pos169] == 'N') {
                dbatFlag = 0;
            } else if (data[pos169] == 'J') {
                dbatFlag = 1;
            } else {
                dbatFlag = 0;
                EUBP_ADD_ERROR(svchk, 657);
            }
            int pos170 = pos169 + 1;
            int remaining147 = remaining146 - 1;
            if (data[pos170] == 'N') {
                dbwoFlag = 0;
            } else if (data[pos170] == 'J') {
                dbwoFlag = 1;
            } else {
                dbwoFlag = 0;
                EUBP_ADD_ERROR(svchk, 659);
            }
            int pos171 = pos170 + 1;
            int remaining148 = remaining147 - 1;
            if (data[pos171] == 'N') {
                dbwwFlag = 0;
            } else if (data[pos171] == 'J') {
                dbwwFlag = 1;
            } else {
                dbwwFlag = 0;
                EUBP_ADD_ERROR(svchk, 661);
            }
            int pos172 = pos171 + 1;
            int remaining149 = remaining148 - 1;
            if (data[pos172] == 'N') {
                dbs4Flag = 0;
            } else if (data[pos172] == 'J') {
                dbs4Flag = 1;
            } else {
                dbs4Flag = 0;
                EUBP_ADD_ERROR(svchk, 663);
            }
            int pos173 = pos172 + 1;
            int remaining150 = remaining149 - 1;
            // Five reserved bytes after the flags must be blank.
            if (!Misc.pfd_svchk_is_empty(data, pos173, 5)) {
                EUBP_ADD_ERROR(svchk, 665);
            }
            int pos174 = pos173 + 5;
            int remaining151 = remaining150 - 5;
            // Fields running past the end of the data are checked on a padded copy
            byte[] temp8 = null;
            // One pass per sub-entry. Before each field, if fewer bytes remain than the field
            // needs, the field is read from a padded copy at index 0 instead of from data at its
            // offset. An entry is 116 bytes for version 3 and 176 for version 4: 8 + 40 (or 100) +
            // eight one-byte fields + 5 + 1 + 6 + 1 + 8 + 1 + 5 + 1 + 10 + 1 + 10 + 1 + 10.
            for (int stIndex = 0; stIndex < dbstCount; stIndex++) {
                if (remaining151 < 8) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos174, remaining151, 8);
                } else {
                    temp8 = null;
                }
                // The 8-byte leading field of each entry must not be blank.
                if (Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos174 : 0, 8)) {
                    EUBP_ADD_ERROR(svchk, 666);
                }
                int pos175 = pos174 + 8;
                int remaining152 = remaining151 - 8;
                // Version 3 has a 40-byte field that must not be blank; version 4 has a 100-byte
                // field in its place that is skipped without any check.
                if (version < 4) {
                    if (remaining152 < 40) {
                        temp8 = Misc.pfd_svchk_cpy(data, pos175, remaining152, 40);
                    } else {
                        temp8 = null;
                    }
                    if (Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos175 : 0, 40)) {
                        EUBP_ADD_ERROR(svchk, 667);
                    }
                    pos175 += 40;
                    remaining152 -= 40;
                } else {
                    pos175 += 100;
                    remaining152 -= 100;
                }
                if (remaining152 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos175, remaining152, 1);
                } else {
                    temp8 = null;
                }
                // Two one-byte fields that may each be space, '0', '1' or '2'.
                if ((temp8 == null ? data[pos175] : temp8[0]) != ' ' && (temp8 == null ? data[pos175] : temp8[0]) != '0' && (temp8 == null ? data[pos175] : temp8[0]) != '1' && (temp8 == null ? data[pos175] : temp8[0]) != '2') {
                    EUBP_ADD_ERROR(svchk, 668);
                }
                int pos176 = pos175 + 1;
                int remaining153 = remaining152 - 1;
                if (remaining153 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos176, remaining153, 1);
                } else {
                    temp8 = null;
                }
                if ((temp8 == null ? data[pos176] : temp8[0]) != ' ' && (temp8 == null ? data[pos176] : temp8[0]) != '0' && (temp8 == null ? data[pos176] : temp8[0]) != '1' && (temp8 == null ? data[pos176] : temp8[0]) != '2') {
                    EUBP_ADD_ERROR(svchk, 669);
                }
                int pos177 = pos176 + 1;
                int remaining154 = remaining153 - 1;
                if (remaining154 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos177, remaining154, 1);
                } else {
                    temp8 = null;
                }
                // The status byte must be '0' or '1'; anything else records 670 and sets -1, which
                // turns off the dependent checks on the next three bytes.
                int statusFlag;
                if ((temp8 == null ? data[pos177] : temp8[0]) == '0') {
                    statusFlag = 0;
                } else if ((temp8 == null ? data[pos177] : temp8[0]) == '1') {
                    statusFlag = 1;
                } else {
                    statusFlag = -1;
                    EUBP_ADD_ERROR(svchk, 670);
                }
                int pos178 = pos177 + 1;
                int remaining155 = remaining154 - 1;
                if (remaining155 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos178, remaining155, 1);
                } else {
                    temp8 = null;
                }
                // The next three one-byte fields depend on status: with status 0 each must be
                // filled with a digit in its range, and with status 1 each must be blank. This
                // field takes '0' to '5'. Example: status 1 with '3' gives 673, status 0 with a
                // space gives 672, and '7' gives 671 whatever the status.
                if ((temp8 == null ? data[pos178] : temp8[0]) != ' ') {
                    if ((temp8 == null ? data[pos178] : temp8[0]) >= '0' && (temp8 == null ? data[pos178] : temp8[0]) <= '5') {
                        if (statusFlag == 1) {
                            EUBP_ADD_ERROR(svchk, 673);
                        }
                    } else {
                        EUBP_ADD_ERROR(svchk, 671);
                    }
                } else if (statusFlag == 0) {
                    EUBP_ADD_ERROR(svchk, 672);
                }
                int pos179 = pos178 + 1;
                int remaining156 = remaining155 - 1;
                if (remaining156 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos179, remaining156, 1);
                } else {
                    temp8 = null;
                }
                // Same status rule as the field before, with range '0' to '2' and errors 674 to
                // 676.
                if ((temp8 == null ? data[pos179] : temp8[0]) != ' ') {
                    if ((temp8 == null ? data[pos179] : temp8[0]) >= '0' && (temp8 == null ? data[pos179] : temp8[0]) <= '2') {
                        if (statusFlag == 1) {
                            EUBP_ADD_ERROR(svchk, 676);
                        }
                    } else {
                        EUBP_ADD_ERROR(svchk, 674);
                    }
                } else if (statusFlag == 0) {
                    EUBP_ADD_ERROR(svchk, 675);
                }
                int pos180 = pos179 + 1;
                int remaining157 = remaining156 - 1;
                if (remaining157 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos180, remaining157, 1);
                } else {
                    temp8 = null;
                }
                // Same status rule again, with range '0' to '4' and errors 677 to 679.
                if ((temp8 == null ? data[pos180] : temp8[0]) != ' ') {
                    if ((temp8 == null ? data[pos180] : temp8[0]) >= '0' && (temp8 == null ? data[pos180] : temp8[0]) <= '4') {
                        if (statusFlag == 1) {
                            EUBP_ADD_ERROR(svchk, 679);
                        }
                    } else {
                        EUBP_ADD_ERROR(svchk, 677);
                    }
                } else if (statusFlag == 0) {
                    EUBP_ADD_ERROR(svchk, 678);
                }
                int pos181 = pos180 + 1;
                int remaining158 = remaining157 - 1;
                if (remaining158 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos181, remaining158, 1);
                } else {
                    temp8 = null;
                }
                // These two one-byte fields do not depend on status: blank is always accepted,
                // otherwise the digit must lie in '0' to '3' here and in '0' to '5' in the next
                // field.
                if ((temp8 == null ? data[pos181] : temp8[0]) != ' ') {
                    if ((temp8 == null ? data[pos181] : temp8[0]) < '0' || (temp8 == null ? data[pos181] : temp8[0]) > '3') {
                        EUBP_ADD_ERROR(svchk, 680);
                    }
                }
                int pos182 = pos181 + 1;
                int remaining159 = remaining158 - 1;
                if (remaining159 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos182, remaining159, 1);
                } else {
                    temp8 = null;
                }
                if ((temp8 == null ? data[pos182] : temp8[0]) != ' ') {
                    if ((temp8 == null ? data[pos182] : temp8[0]) < '0' || (temp8 == null ? data[pos182] : temp8[0]) > '5') {
                        EUBP_ADD_ERROR(svchk, 681);
                    }
                }
                int pos183 = pos182 + 1;
                int remaining160 = remaining159 - 1;
                if (remaining160 < 5) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos183, remaining160, 5);
                } else {
                    temp8 = null;
                }
                // Five reserved bytes inside the entry must be blank.
                if (!Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos183 : 0, 5)) {
                    EUBP_ADD_ERROR(svchk, 682);
                }
                int pos184 = pos183 + 5;
                int remaining161 = remaining160 - 5;
                if (remaining161 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos184, remaining161, 6);
                } else {
                    temp8 = null;
                }
                // The rest of the entry is five signed number groups: 6 and 8 digits or blank, 5
                // digits or blank, 10 mandatory digits, then two 10-digit fields that may be
                // blank.
                if ((temp8 == null ? data[pos184] : temp8[0]) != ' ' && (temp8 == null ? data[pos184] : temp8[0]) != '+' && (temp8 == null ? data[pos184] : temp8[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 683);
                }
                int pos185 = pos184 + 1;
                int remaining162 = remaining161 - 1;
                if (remaining162 < 6) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos185, remaining162, 6);
                } else {
                    temp8 = null;
                }
                if (!Misc.pfd_svchk_is_num(temp8 == null ? data : temp8, temp8 == null ? pos185 : 0, 6) && !Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos185 : 0, 6)) {
                    EUBP_ADD_ERROR(svchk, 684);
                }
                int pos186 = pos185 + 6;
                int remaining163 = remaining162 - 6;
                if (remaining163 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos186, remaining163, 6);
                } else {
                    temp8 = null;
                }
                if ((temp8 == null ? data[pos186] : temp8[0]) != ' ' && (temp8 == null ? data[pos186] : temp8[0]) != '+' && (temp8 == null ? data[pos186] : temp8[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 685);
                }
                int pos187 = pos186 + 1;
                int remaining164 = remaining163 - 1;
                if (remaining164 < 8) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos187, remaining164, 8);
                } else {
                    temp8 = null;
                }
                if (!Misc.pfd_svchk_is_num(temp8 == null ? data : temp8, temp8 == null ? pos187 : 0, 8) && !Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos187 : 0, 8)) {
                    EUBP_ADD_ERROR(svchk, 686);
                }
                int pos188 = pos187 + 8;
                int remaining165 = remaining164 - 8;
                if (remaining165 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos188, remaining165, 6);
                } else {
                    temp8 = null;
                }
                if ((temp8 == null ? data[pos188] : temp8[0]) != ' ' && (temp8 == null ? data[pos188] : temp8[0]) != '+' && (temp8 == null ? data[pos188] : temp8[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 687);
                }
                int pos189 = pos188 + 1;
                int remaining166 = remaining165 - 1;
                if (remaining166 < 5) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos189, remaining166, 5);
                } else {
                    temp8 = null;
                }
                if (!Misc.pfd_svchk_is_num(temp8 == null ? data : temp8, temp8 == null ? pos189 : 0, 5) && !Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos189 : 0, 5)) {
                    EUBP_ADD_ERROR(svchk, 688);
                }
                int pos190 = pos189 + 5;
                int remaining167 = remaining166 - 5;
                if (remaining167 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos190, remaining167, 1);
                } else {
                    temp8 = null;
                }
                if ((temp8 == null ? data[pos190] : temp8[0]) != ' ' && (temp8 == null ? data[pos190] : temp8[0]) != '+' && (temp8 == null ? data[pos190] : temp8[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 689);
                }
                int pos191 = pos190 + 1;
                int remaining168 = remaining167 - 1;
                if (remaining168 < 10) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos191, remaining168, 10);
                } else {
                    temp8 = null;
                }
                // The first 10-digit value of the closing groups is mandatory; blanks give error
                // 690.
                if (!Misc.pfd_svchk_is_num(temp8 == null ? data : temp8, temp8 == null ? pos191 : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 690);
                }
                int pos192 = pos191 + 10;
                int remaining169 = remaining168 - 10;
                if (remaining169 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                } else {
                    temp8 = null;
                }
                if ((temp8 == null ? data[pos192] : temp8[0]) != ' ' && (temp8 == null ? data[pos192] : temp8[0]) != '+' && (temp8 == null ? data[pos192] : temp8[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 691);
                }
                int pos193 = pos192 + 1;
                int remaining170 = remaining169 - 1;
                if (remaining170 < 10) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos193, remaining170, 10);
                } else {
                    temp8 = null;
                }
                if (!Misc.pfd_svchk_is_num(temp8 == null ? data : temp8, temp8 == null ? pos193 : 0, 10) && !Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos193 : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 692);
                }
                int pos194 = pos193 + 10;
                int remaining171 = remaining170 - 10;
                if (remaining171 < 1) {
                    temp8 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                } else {
                    temp8 = null;
                }
                if ((temp8 == null ? data[pos194] : temp8[0]) != ' ' && (temp8 == null ? data[pos194] : temp8[0]) != '+' && (temp8 == null ? data[pos194] : temp8[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 693);
                }
                int pos195 = pos194 + 1;
                int remaining172 = remaining171 - 1;
                if (remaining172 < 10) {
                    temp8 = Misc.pfd_svchk_cpy(data, pos195, remaining172, 10);
                } else {
                    temp8 = null;
                }
                if (!Misc.pfd_svchk_is_num(temp8 == null ? data : temp8, temp8 == null ? pos195 : 0, 10) && !Misc.pfd_svchk_is_empty(temp8 == null ? data : temp8, temp8 == null ? pos195 : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 694);
                }
                // Moves past the last 10-digit field so the next entry, or the optional blocks,
                // start right after this entry; remaining151 follows the same distance.
                pos174 = pos195 + 10;
                remaining151 = remaining172 - 10;
            }
            // The optional blocks come in a fixed order (DBKG, DBAT, DBWO, DBWW, DBS4); each one
            // that was announced must begin at the current offset, and the offset advances only
            // for announced blocks.
            int pos196 = pos174;
            int remaining173 = remaining151;
            if (dbkgFlag == 1) {
                // Misc.pfd_svchk_isdb returning 0 means the block marker is not at this offset,
                // which ends the check because the rest of the layout can no longer be aligned.
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKG, 0, data, pos196, remaining173) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 656);
                }
                // A result of 9 from a block checker is passed straight back without recording
                // anything further here.
                if (eubp_dbkg(svchk, data, pos196, remaining173, version) == 9) {
                    return 9;
                }
                // DBKG takes 128 bytes, which move the offset, lower the bytes left and add to
                // dsResult.m_iDataLength.
                pos196 += 128;
                remaining173 -= 128;
                dsResult.m_iDataLength += 128;
            }
            if (dbatFlag == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAT, 0, data, pos196, remaining173) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 658);
                }
                if (eubp_dbat(svchk, data, pos196, remaining173) == 9) {
                    return 9;
                }
                // DBAT is 250 bytes and does not depend on the version.
                pos196 += 250;
                remaining173 -= 250;
                dsResult.m_iDataLength += 250;
            }
            if (dbwoFlag == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWO, 0, data, pos196, remaining173) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 660);
                }
                if (eubp_dbwo(svchk, data, pos196, remaining173, version) == 9) {
                    return 9;
                }
                // DBWO is 416 bytes for version 3 and 438 for version 4; the same sizes apply to
                // DBWW below.
                if (version < 4) {
                    pos196 += 416;
                    remaining173 -= 416;
                    dsResult.m_iDataLength += 416;
                } else {
                    pos196 += 438;
                    remaining173 -= 438;
                    dsResult.m_iDataLength += 438;
                }
            }
            if (dbwwFlag == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWW, 0, data, pos196, remaining173) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 662);
                }
                if (eubp_dbww(svchk, data, pos196, remaining173, version) == 9) {
                    return 9;
                }
                if (version < 4) {
                    pos196 += 416;
                    remaining173 -= 416;
                    dsResult.m_iDataLength += 416;
                } else {
                    pos196 += 438;
                    remaining173 -= 438;
                    dsResult.m_iDataLength += 438;
                }
            }
            if (dbs4Flag == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS4, 0, data, pos196, remaining173) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 664);
                }
                if (eubp_dbs4(svchk, data, pos196, remaining173) == 9) {
                    return 9;
                }
                // DBS4 is 159 bytes and does not depend on the version.
                pos196 += 159;
                remaining173 -= 159;
                dsResult.m_iDataLength += 159;
            }
            // The next segment starts wherever this one's last optional block ended.
            seIndex++;
            pos24 = pos196;
            remaining2 = remaining173;
        }
        // After all segments the walk continues at the offset reached, first with the optional
        // DBVT block and then with DBFE blocks.
        int pos197 = pos24;
        int remaining174 = remaining2;
        if (vtFlag == 1) {
            // When the header announced DBVT with 'J', the marker must be here or the check ends
            // with error 500; a result of 9 from eubp_dbvt also ends it.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVT, 0, data, pos197, remaining174) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 500);
            }
            int iEubpLengthVt = data.length;
            pfd_svchk_eubp_dbvt_return dbvtRet = eubp_dbvt(svchk, data, pos197, remaining174, version);
            if (dbvtRet.m_iErrorCount == 9) {
                return 9;
            }
            pos197 += dbvtRet.m_iDataLength - iEubpLengthVt;
            remaining174 -= dbvtRet.m_iDataLength - iEubpLengthVt;
            dsResult.m_iDataLength += dbvtRet.m_iDataLength - iEubpLengthVt;
        }
        // With flag 1, exactly feCount DBFE blocks of 76 bytes each must follow one another, each
        // starting with its marker; a missing marker ends the check with the length error 478.
        // Example: count 3 needs 228 bytes of DBFE blocks.
        if (feFlag > 0) {
            for (int feIndex = feCount; feIndex > 0; feIndex--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos197, remaining174) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 478);
                }
                if (eubp_dbfe(svchk, data, pos197, remaining174) == 9) {
                    return 9;
                }
                pos197 += 76;
                remaining174 -= 76;
                dsResult.m_iDataLength += 76;
            }
        } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos197, remaining174) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 478);
        }
        // The trailer depends on the bytes left. Exactly one byte must be a space or 'E'. More
        // than one is accepted only when bit value 2 is set in svchk.m_iFlags and every byte is a
        // space; otherwise the check ends with 478.
        if (remaining174 > 0) {
            if (remaining174 == 1) {
                if (data[pos197] != ' ' && data[pos197] != 'E') {
                    EUBP_ADD_ERROR(svchk, 695);
                }
                int pos198 = pos197 + 1;
                pos197 = pos198;
            } else if ((svchk.m_iFlags & 2) != 0) {
                // The first non-space byte ends the check; spaces are consumed one at a time until
                // nothing remains.
                while (remaining174 > 0) {
                    if (data[pos197] != ' ') {
                        return Misc.pfd_svchk_add_error(svchk, 478);
                    }
                    remaining174--;
                    pos197++;
                }
            } else {
                return Misc.pfd_svchk_add_error(svchk, 478);
            }
        } else if ((svchk.m_iFlags & 1) == 0) {
            return Misc.pfd_svchk_add_error(svchk, 478);
        }
        // Reached only when no layout fault stopped the walk; the field errors recorded along the
        // way are in svchk.m_iErrorCount, so 0 means the record passed every check.
        return svchk.m_iErrorCount;
    }
}
