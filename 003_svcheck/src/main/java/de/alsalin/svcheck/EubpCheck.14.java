package de.alsalin.svcheck;

/**
 * Field checks for DSLA records of type EUBP. All offsets are fixed per format version (3, 4 or
 * 5), and each version is valid only within a window of processing dates.
 */
public class EubpCheck {

    /**
     * Result of eubp_dbvt: an error count, where 9 ends the caller's check, and a length value.
     */
    public static class pfd_svchk_eubp_dbvt_return {
        public int m_iErrorCount;
        public int m_iDataLength;
    }

    /**
     * Result of eubp_dbfz: an error count and the number of entries, which sets the DBFZ block
     * size of 6 + 214 bytes per entry.
     */
    public static class pfd_svchk_eubp_dbfz_return {
        public int m_iErrorCount;
        public int m_iANFZ;
    }

    /*
       Validates a DSLA record of type EUBP together with its dependent data blocks.

       Params:
         svchk                  the check context that collects the errors
         dsNcsz                 receives the length of the validated data
         data                   the record
         iKategorie             category of the record (61 and 62 get extra checks)
         refinfo                reference record, may be null
         sVerarbDate            processing date
       Returns:                 error count, 9 if a dependent block check returned 9
    */
    static int eubp_dsla(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz dsNcsz, byte[] data, int iKategorie,
            byte[] refinfo, String sVerarbDate) throws Misc.PfdMaxErrorException {
        pfd_svchk_eubp_dbvt_return dbvt_ret = new pfd_svchk_eubp_dbvt_return();
        pfd_svchk_eubp_dbfz_return dbfz_ret = new pfd_svchk_eubp_dbfz_return();
        // The processing date is parsed once. It drives the version windows and the 2018 rule for
        // numbers starting with 'A'.
        Misc.Return_pfd_svchk_get_verarbdate verarbret = Misc.pfd_svchk_get_verarbdate(sVerarbDate);

        int int_buf = 0;
        int errno = 0;
        int iANKAT = 0;
        int iANSO = 0;
        int iANSE = 0;
        int iANWO = 0;
        int iANWW = 0;
        int iALEN = 0;
        int iANSTpro = 0;
        int iANSTeff = 0;
        // buf starts as the full record length and keeps it until the header size is taken off
        // after the header fields.
        int buf = data.length;

        // the minimum length depends on the format version
        if (Misc.pfd_svchk_get_int(data, int_buf + 39, 2) < 5) {
            if (buf < 124)
                return Misc.pfd_svchk_add_error(svchk, 517);
        } else {
            if (buf < 197)
                return Misc.pfd_svchk_add_error(svchk, 517);
        }

        int int_iBBNRDA = 0;
        int int_iVTNRDA = 0;
        int int_iBBNRAB = 0;
        int int_iVTNRAB = 0;
        int int_iANINFO = 0;
        int int_iANBL = 0;
        int iANFZ = 0;

        // check DSLA
        if (Misc.pfd_svchk_cmp(data, int_buf, Misc.m_bytearrayDSLA, 0, 4) != 0) {
            // A missing DSLA tag ends the check at once, before any field is read.
            return Misc.pfd_svchk_add_error(svchk, 515);
        }
        int_buf += 4;

        // check EUBP
        if (Misc.pfd_svchk_cmp(data, int_buf, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
            EUBP_ADD_ERROR(svchk, 518);
        }
        int_buf += 5;

        // BBNRDA
        int_iBBNRDA = Misc.pfd_svchk_get_bbnr(data, int_buf, 8);
        if (int_iBBNRDA == -1) {
            EUBP_ADD_ERROR(svchk, 519);
        } else {
            // from 2018 on, numbers starting with 'A' are checked as special numbers
            if ((verarbret.m_iVerarbDate >= 20180101) && (data[int_buf] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(int_iBBNRDA, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 519);
                }
            } else {
                if (Misc.pfd_svchk_betrnr(int_iBBNRDA, 2L, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 519);
                }
            }

            // Only categories 61 and 62 are matched against the reference record, and a null
            // refinfo skips the match. The 15 bytes from refinfo offset 5 cover BBNRDA (8) and the
            // VGSNR field (7) behind it.
            if ((iKategorie == 61) || (iKategorie == 62)) {
                if ((refinfo != null) && (Misc.pfd_svchk_cmp(refinfo, 5, data, int_buf, 15) != 0)) {
                    EUBP_ADD_ERROR(svchk, 520);
                }
            }
        }
        int_buf += 8;

        // VGSNR
        if (!Misc.pfd_svchk_is_empty(data, int_buf, 7)) {
            // A non-blank VGSNR is reported with the same code 519 as a bad BBNRDA.
            EUBP_ADD_ERROR(svchk, 519);
        }
        int_buf += 7;

        // BBNRAB
        int_iBBNRAB = Misc.pfd_svchk_get_bbnr(data, int_buf, 8);
        if (int_iBBNRAB == -1) {
            EUBP_ADD_ERROR(svchk, 521);
        } else {
            // from 2018 on, numbers starting with 'A' are checked as special numbers
            if ((verarbret.m_iVerarbDate >= 20180101) && (data[int_buf] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(int_iBBNRAB, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 521);
                }
            } else {
                if (Misc.pfd_svchk_betrnr(int_iBBNRAB, 2L, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 521);
                }
            }
            // For categories 61 and 62, BBNRAB must be exactly 66667777. Other categories accept
            // any number that passed the checks above.
            if ((iKategorie == 61) || (iKategorie == 62)) {
                if (int_iBBNRAB != 66667777) {
                    EUBP_ADD_ERROR(svchk, 522);
                }
            }
        }
        int_buf += 8;

        // VGSNRAB
        if (!Misc.pfd_svchk_is_empty(data, int_buf, 7)) {
            // A non-blank VGSNRAB shares code 521 with a bad BBNRAB.
            EUBP_ADD_ERROR(svchk, 521);
        }
        int_buf += 7;

        // FORMV
        if (!(Misc.pfd_svchk_is_num(data, int_buf, 2))) {
            // A non-numeric version ends the check at once, because every later field width
            // depends on it.
            return Misc.pfd_svchk_add_error(svchk, 523);
        }
        int iFormv = Misc.pfd_svchk_get_int(data, int_buf, 2);
        // Each version is accepted only within a processing-date window, compared as yyyymmdd
        // numbers: 3 up to 20160630, 4 from 20160101 to 20220630, 5 from 20210701. The windows
        // overlap, so a date such as 20220101 accepts both 4 and 5. Any other version ends the
        // check.
        if (iFormv == 3) {
            if ((verarbret.m_iVerarbDate > 20160630)) {
                return Misc.pfd_svchk_add_error(svchk, 524);
            }
        } else if (iFormv == 4) {
            if ((verarbret.m_iVerarbDate < 20160101) || (verarbret.m_iVerarbDate > 20220630)) {
                return Misc.pfd_svchk_add_error(svchk, 524);
            }
        } else if (iFormv == 5) {
            if ((verarbret.m_iVerarbDate < 20210701)) {
                return Misc.pfd_svchk_add_error(svchk, 524);
            }
        }
        else {
            return Misc.pfd_svchk_add_error(svchk, 524);
        }
        int_buf += 2;

        // ANKAT
        if (iFormv < 5) {
            iALEN = 20;
        }
        else {
            iALEN = 17;
        }

        // ANKAT is 8 date digits, 6 time digits and a rest of 6 digits before version 5 or 3 from
        // version 5, so 20 or 17 bytes. Only an all-numeric field gets its date and time checked.
        // Either way int_buf ends up iALEN bytes further on.
        if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
            EUBP_ADD_ERROR(svchk, 525);
            int_buf += iALEN;
        } else {
            // ANKAT - Datum
            if (Misc.pfd_svchk_get_date(data, int_buf, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 526);
            }
            int_buf += 8;
            // ANKAT - Uhrzeit
            if (Misc.pfd_svchk_get_time(data, int_buf) == -1) {
                EUBP_ADD_ERROR(svchk, 527);
            }
            int_buf += 6;

            if (iFormv < 5) {
                int_buf += 6;
            }
            else {
                int_buf += 3;
            }
        }

        // flag for the DBFE blocks
        int int_iANFE = Misc.pfd_svchk_get_int(data, int_buf, 1);
        // pfd_svchk_get_int gives -1 here for a non-numeric flag. Only 0 and 1 are valid, and
        // categories 61 and 62 require 0.
        if (int_iANFE == -1) {
            EUBP_ADD_ERROR(svchk, 528);
        } else if (int_iANFE > 1) {
            // Setting the flag to -1 after error 529 suppresses error 533 below. Because -1 is not
            // above 0, the DBFE section after the data blocks then expects no DBFE block at all.
            int_iANFE = -1;
            EUBP_ADD_ERROR(svchk, 529);
        } else if ((iKategorie == 61) || (iKategorie == 62)) {
            if (int_iANFE != 0) {
                EUBP_ADD_ERROR(svchk, 530);
            }
        }
        int_buf += 1;

        // number of DBFE blocks
        int iANA;
        if (!Misc.pfd_svchk_is_num(data, int_buf, 1)) {
            EUBP_ADD_ERROR(svchk, 531);
            iANA = 0;
        } else {

            // '0' is 48 in ASCII, so the digit byte becomes its value; for example '3' (51) gives
            // 3. A non-digit leaves iANA at 0, so no DBFE block is walked later.
            iANA = data[int_buf] - 48;

            // The count must agree with the flag. Flag 0 requires a count of 0, and flag 1
            // requires at least one block. An unreadable or invalid flag (-1) reports no mismatch
            // of its own.
            if (int_iANFE == 0) {
                if (iANA != 0) {
                    EUBP_ADD_ERROR(svchk, 532);
                }
            } else {
                if (iANA == 0) {
                    if (int_iANFE != -1)
                        EUBP_ADD_ERROR(svchk, 533);
                }
            }
        }
        int_buf++;

        if (iFormv < 5) {
            iALEN = 20;
        }
        else {
            iALEN = 100;
        }
        if (Misc.pfd_svchk_is_empty(data, int_buf, iALEN)) {
            EUBP_ADD_ERROR(svchk, 535);
        }
        int_buf += iALEN;

        int iANPRWO;
        if (Misc.pfd_svchk_is_empty(data, int_buf, 20))
            iANPRWO = 0;
        else
            iANPRWO = 1;
        int_buf += 20;

        // Errors 536 and 537 fire only when the 20-byte field before and this 12-byte field are
        // both blank. Either one being filled is enough.
        if (Misc.pfd_svchk_is_empty(data, int_buf, 12) && (iANPRWO == 0)) {
            EUBP_ADD_ERROR(svchk, 536);
            EUBP_ADD_ERROR(svchk, 537);
        }
        int_buf += 12;

        // flag for the DBVT block
        int iALDBVT;
        // The DBVT flag is read here in the header, but its block is checked only after all data
        // blocks. Any byte other than 'J' or 'N' is reported and treated as 'N', so no DBVT block
        // is looked for.
        if (data[int_buf] == 'N') {
            iALDBVT = 0;
        } else if (data[int_buf] == 'J') {
            iALDBVT = 1;
        } else {
            iALDBVT = 0;
            EUBP_ADD_ERROR(svchk, 538);
        }
        int_buf += 1;

        if (iFormv < 5) {
            if (!Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
                EUBP_ADD_ERROR(svchk, 540);
            }
            int_buf += 5;
        }

        // number of data blocks
        if (iFormv < 5) {
            iALEN = 3;
        }
        else {
            iALEN = 4;
        }

        // The count is 3 digits before version 5 (at most 999) and 4 from version 5. A non-numeric
        // count ends the check, since it decides how many data blocks are walked.
        if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
            return Misc.pfd_svchk_add_error(svchk, 541);
        }
        int int_anzZusDat = Misc.pfd_svchk_get_int(data, int_buf, iALEN);
        int_buf += iALEN;

        // The header length is the sum of its fixed fields. Before version 5: 4 DSLA + 5 EUBP + 8
        // + 7 + 8 + 7 + 2 FORMV + 20 ANKAT + 1 + 1 + 20 + 20 + 12 + 1 + 5 filler + 3 count = 124.
        // From version 5: the same first 41 bytes, then 17 + 1 + 1 + 100 + 20 + 12 + 1 + 4 = 197.
        // From here on buf holds the bytes left after int_buf, and every advance of int_buf below
        // is matched by the same decrease of buf.
        if (iFormv < 5) {
            buf -= 124;
            dsNcsz.m_iDataLength = 124;
        }
        else {
            buf -= 197;
            dsNcsz.m_iDataLength = 197;
        }

        // Each data block is followed by its own optional DBFZ, DBKG, DBAT, DBWO, DBWW and DBS4
        // blocks, in that order, as flagged inside the block. Each sub-block's size is added to
        // dsNcsz.m_iDataLength.
        for (int i = 0; i < int_anzZusDat; i++) {

            // Before each data block, the remaining length must reach a per-version minimum: 668
            // below version 4, 728 for version 4 and 687 from version 5. Anything shorter ends the
            // check with 517.
            if (iFormv < 4) {
                if (buf < 668) {
                    return Misc.pfd_svchk_add_error(svchk, 517);
                }
            }
            else if (iFormv < 5) {
                if (buf < 728) {
                    return Misc.pfd_svchk_add_error(svchk, 517);
                }
            }
            else {
                if (buf < 687) {
                    return Misc.pfd_svchk_add_error(svchk, 517);
                }
            }

            if (!Misc.pfd_svchk_is_num(data, int_buf, 4)) {
                EUBP_ADD_ERROR(svchk, 542);
            }
            int_buf += 4;
            buf -= 4;

            // A bad value here is reported as 544 or 547 before version 5, and as 543 or 545 from
            // version 5.
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                if (iFormv < 5) {
                    EUBP_ADD_ERROR(svchk, 544);
                }
                else {
                    EUBP_ADD_ERROR(svchk, 543);
                }
            }
            else {
                // errno is only a local holding the parsed number for the range check; valid
                // values are 1 to 12.
                errno = Misc.pfd_svchk_get_int(data, int_buf, 2);
                if ((errno < 1) || (errno > 12)) {
                    if (iFormv < 5) {
                        EUBP_ADD_ERROR(svchk, 547);
                    }
                    else {
                        EUBP_ADD_ERROR(svchk, 545);
                    }
                }
            }
            int_buf += 2;
            buf -= 2;

            // Two more 2-digit fields, each in the range 1 to 31, exist only from version 5.
            if (iFormv >= 5) {

                if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                    EUBP_ADD_ERROR(svchk, 546);
                }
                else {
                    errno = Misc.pfd_svchk_get_int(data, int_buf, 2);
                    if ((errno < 1) || (errno > 31)) {
                        EUBP_ADD_ERROR(svchk, 548);
                    }
                }
                int_buf += 2;
                buf -= 2;

                if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                    EUBP_ADD_ERROR(svchk, 549);
                }
                else {
                    errno = Misc.pfd_svchk_get_int(data, int_buf, 2);
                    if ((errno < 1) || (errno > 31)) {
                        EUBP_ADD_ERROR(svchk, 550);
                    }
                }
                int_buf += 2;
                buf -= 2;

            }

            if (!Misc.pfd_svchk_is_num(data, int_buf, 4)) {
                EUBP_ADD_ERROR(svchk, 551);
            }
            int_buf += 4;
            buf -= 4;

            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 552);
            } else {
                errno = Misc.pfd_svchk_get_int(data, int_buf, 2);
                if ((errno < 1) || (errno > 12)) {
                    EUBP_ADD_ERROR(svchk, 553);
                }
            }
            int_buf += 2;
            buf -= 2;

            // Only 'E' or 'K' is accepted here.
            if (data[int_buf] == 'E' || data[int_buf] == 'K') {
            } else
                EUBP_ADD_ERROR(svchk, 554);
            int_buf += 1;
            buf--;

            if (iFormv < 5) {
                iALEN = 20;
            }
            else {
                iALEN = 17;
            }
            // This has the same layout as ANKAT: 20 bytes before version 5 and 17 from version 5.
            // Both branches move int_buf and buf by iALEN.
            if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
                EUBP_ADD_ERROR(svchk, 555);
                int_buf += iALEN;
                buf -= iALEN;
            } else {
                // Datum
                if (Misc.pfd_svchk_get_date(data, int_buf, 1) == -1) {
                    EUBP_ADD_ERROR(svchk, 556);
                }
                int_buf += 8;
                // Uhrzeit
                if (Misc.pfd_svchk_get_time(data, int_buf) == -1) {
                    EUBP_ADD_ERROR(svchk, 557);
                }
                int_buf += 6;

                if (iFormv < 5) {
                    int_buf += 6;
                }
                else {
                    int_buf += 3;
                }
                buf -= iALEN;
            }

            // This numeric field is 1 digit before version 5 and 2 from version 5.
            if (iFormv < 5) {
                iALEN = 1;
            }
            else {
                iALEN = 2;
            }
            if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
                EUBP_ADD_ERROR(svchk, 558);
            }
            int_buf += iALEN;
            buf -= iALEN;

            if (data[int_buf] == 'J' || data[int_buf] == 'N') {
            } else
                EUBP_ADD_ERROR(svchk, 559);
            int_buf += 1;
            buf -= 1;

            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 560);
            }
            int_buf += 2;
            buf -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 561);
            }
            int_buf += 2;
            buf -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 562);
            }
            int_buf += 2;
            buf -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 563);
            }
            int_buf += 2;
            buf -= 2;
            if (!Misc.pfd_svchk_is_num(data, int_buf, 2)) {
                EUBP_ADD_ERROR(svchk, 564);
            }
            int_buf += 2;
            buf -= 2;
            if (data[int_buf] == 'J' || data[int_buf] == 'N') {
            } else
                EUBP_ADD_ERROR(svchk, 565);
            int_buf += 1;
            buf -= 1;
            // These 3 bytes are skipped without a check.
            int_buf += 3;
            buf -= 3;

            // signed amounts: sign (' ', '+' or '-') followed by digits
            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 566);
            int_buf += 1;
            buf -= 1;
            // Most amounts accept either all digits or an all-blank field. A mix of the two, or
            // any other character, is an error.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 567);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 568);
            int_buf += 1;
            buf -= 1;
            // Unlike its neighbours, this amount must be all digits, so blanks are an error too.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 569);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 570);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 571);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 572);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 573);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 574);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 575);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 576);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 577);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 578);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 579);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 580);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 581);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 582);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 583);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 584);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 585);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 586);
            int_buf += 1;
            buf -= 1;
            // This amount must be all digits, and blanks are an error.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 587);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 588);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 589);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 590);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 591);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 592);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 593);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 594);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 595);
            int_buf += 10;
            buf -= 10;

            // This sign-and-amount pair exists only from version 4. Below version 4 the layout
            // goes straight on to the next pair.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 596);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 597);
                int_buf += 10;
                buf -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 598);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 599);
            int_buf += 10;
            buf -= 10;

            // This pair also exists only from version 4.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 600);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 601);
                int_buf += 10;
                buf -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 602);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 603);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 604);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 605);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 606);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 607);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 608);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 609);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 610);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 611);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 612);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 613);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 614);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 615);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 616);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 617);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 618);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 619);
            int_buf += 10;
            buf -= 10;

            // These two pairs exist only before version 5.
            if (iFormv < 5) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 620);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 621);
                int_buf += 10;
                buf -= 10;
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 622);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 623);
                int_buf += 10;
                buf -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 624);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 625);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 626);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 627);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 628);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 629);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 630);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 631);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 632);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 633);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 634);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 635);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 636);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 637);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 638);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 639);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 640);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 1)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 1)) {
            } else
                EUBP_ADD_ERROR(svchk, 641);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 642);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 643);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 644);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 645);
            int_buf += 10;
            buf -= 10;

            // This pair exists only from version 4.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 646);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 647);
                int_buf += 10;
                buf -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 648);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 649);
            int_buf += 10;
            buf -= 10;

            // This pair exists only from version 4.
            if (iFormv >= 4) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 650);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 651);
                int_buf += 10;
                buf -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 652);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 653);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 654);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 655);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 656);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 657);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 658);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 659);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 660);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 661);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 662);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 663);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 664);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 665);
            int_buf += 10;
            buf -= 10;

            // These two pairs exist only before version 5.
            if (iFormv < 5) {
                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 666);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 667);
                int_buf += 10;
                buf -= 10;

                if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
                } else
                    EUBP_ADD_ERROR(svchk, 668);
                int_buf += 1;
                buf -= 1;
                if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                        || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
                } else
                    EUBP_ADD_ERROR(svchk, 669);
                int_buf += 10;
                buf -= 10;
            }

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 670);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 671);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 672);
            int_buf += 1;
            buf -= 1;
            // One sign is followed by two 5-digit parts. Each part must be numeric or blank.
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 673);
            int_buf += 5;
            buf -= 5;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 674);
            int_buf += 5;
            buf -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 675);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 676);
            int_buf += 5;
            buf -= 5;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 677);
            int_buf += 5;
            buf -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 678);
            int_buf += 1;
            buf -= 1;
            // This amount must be all digits.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10))
                ;
            else
                EUBP_ADD_ERROR(svchk, 679);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 680);
            int_buf += 1;
            buf -= 1;
            // This amount must be all digits.
            if (Misc.pfd_svchk_is_num(data, int_buf, 10))
                ;
            else
                EUBP_ADD_ERROR(svchk, 681);
            int_buf += 10;
            buf -= 10;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 682);
            int_buf += 1;
            buf -= 1;
            // These amounts are 2 digits wide, numeric or blank.
            if (Misc.pfd_svchk_is_num(data, int_buf, 2)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 2)) {
            } else
                EUBP_ADD_ERROR(svchk, 683);
            int_buf += 2;
            buf -= 2;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 684);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 2)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 2)) {
            } else
                EUBP_ADD_ERROR(svchk, 685);
            int_buf += 2;
            buf -= 2;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 686);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 687);
            int_buf += 5;
            buf -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 688);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 2)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 2)) {
            } else
                EUBP_ADD_ERROR(svchk, 689);
            int_buf += 2;
            buf -= 2;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 690);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 691);
            int_buf += 5;
            buf -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 692);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 693);
            int_buf += 5;
            buf -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 694);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 5)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
            } else
                EUBP_ADD_ERROR(svchk, 695);
            int_buf += 5;
            buf -= 5;

            if (data[int_buf] == ' ' || data[int_buf] == '+' || data[int_buf] == '-') {
            } else
                EUBP_ADD_ERROR(svchk, 696);
            int_buf += 1;
            buf -= 1;
            if (Misc.pfd_svchk_is_num(data, int_buf, 10)
                    || Misc.pfd_svchk_is_empty(data, int_buf, 10)) {
            } else
                EUBP_ADD_ERROR(svchk, 697);
            int_buf += 10;
            buf -= 10;

            // number of entries in the following list
            if (iFormv < 5) {
                iALEN = 2;
            }
            else {
                iALEN = 3;
            }

            // The list count is 2 digits before version 5 (at most 99) and 3 from version 5 (at
            // most 999). A non-numeric count ends the check with 698.
            if (!Misc.pfd_svchk_is_num(data, int_buf, iALEN)) {
                return Misc.pfd_svchk_add_error(svchk, 698);
            }
            int int_iANDBGEW = Misc.pfd_svchk_get_int(data, int_buf, iALEN);
            int_buf += iALEN;
            buf -= iALEN;

            // Before version 5 this byte must be blank. From version 5 it is the DBFZ flag, which
            // is set again in every data block and read only from version 5.
            if (iFormv < 5) {
                if (!Misc.pfd_svchk_is_empty(data, int_buf, 1)) {
                    EUBP_ADD_ERROR(svchk, 699);
                }
                int_buf += 1;
                buf -= 1;
            }
            else {
                // flag for the DBFZ block
                if (data[int_buf] == 'N') {
                    iANFZ = 0;
                } else if (data[int_buf] == 'J') {
                    iANFZ = 1;
                } else {
                    iANFZ = 0;
                    EUBP_ADD_ERROR(svchk, 700);
                }
                int_buf += 1;
                buf -= 1;

            }

            // flag for the DBKG block
            int iALDBKG;
            // The sub-block flags all follow one rule. 'J' sets 1 and 'N' sets 0. Anything else is
            // reported and counted as 'N', so a bad flag never leads to reading a block.
            if (data[int_buf] == 'N') {
                iALDBKG = 0;
            } else if (data[int_buf] == 'J') {
                iALDBKG = 1;
            } else {
                iALDBKG = 0;
                EUBP_ADD_ERROR(svchk, 702);
            }
            int_buf += 1;
            buf -= 1;
            // flag for the DBAT block
            int iALDBAT;
            if (data[int_buf] == 'N') {
                iALDBAT = 0;
            } else if (data[int_buf] == 'J') {
                iALDBAT = 1;
            } else {
                iALDBAT = 0;
                EUBP_ADD_ERROR(svchk, 704);
            }
            int_buf += 1;
            buf -= 1;
            // flag for the DBWO block
            int iALDBWO;
            if (data[int_buf] == 'N') {
                iALDBWO = 0;
            } else if (data[int_buf] == 'J') {
                iALDBWO = 1;
            } else {
                iALDBWO = 0;
                EUBP_ADD_ERROR(svchk, 706);
            }
            int_buf += 1;
            buf -= 1;
            // flag for the DBWW block
            int iALDBWW;
            if (data[int_buf] == 'N') {
                iALDBWW = 0;
            } else if (data[int_buf] == 'J') {
                iALDBWW = 1;
            } else {
                iALDBWW = 0;
                EUBP_ADD_ERROR(svchk, 708);
            }
            int_buf += 1;
            buf -= 1;
            // flag for the DBS4 block
            int iALDBS4;
            if (data[int_buf] == 'N') {
                iALDBS4 = 0;
            } else if (data[int_buf] == 'J') {
                iALDBS4 = 1;
            } else {
                iALDBS4 = 0;
                EUBP_ADD_ERROR(svchk, 710);
            }
            int_buf += 1;
            buf -= 1;

            // Five blank filler bytes exist only before version 5.
            if (iFormv < 5) {
                if (!Misc.pfd_svchk_is_empty(data, int_buf, 5)) {
                    EUBP_ADD_ERROR(svchk, 712);
                }
                int_buf += 5;
                buf -= 5;
            }

            // a field that reaches past the end of the data is checked on a padded copy
            for (int x = 0; x < int_iANDBGEW; x++) {

                // Each list entry starts with an identifier that must not be blank: 8 bytes before
                // version 5, 15 from version 5.
                if (iFormv < 5) {
                    iALEN = 8;
                }
                else {
                    iALEN = 15;
                }
                // bArr stays null while enough bytes remain, and each check then reads data at
                // int_buf. With a copy, the check reads from offset 0 of the copy instead. The
                // same pattern repeats for every field of the entry.
                byte bArr[] = null;
                if (buf < iALEN)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, iALEN);
                else
                    bArr = null;
                if (Misc.pfd_svchk_is_empty(bArr == null ? data : bArr,
                        bArr == null ? int_buf : 0, iALEN)) {
                    EUBP_ADD_ERROR(svchk, 713);
                }
                int_buf += iALEN;
                buf -= iALEN;

                // Below version 4, a 40-byte text follows that must not be blank. From version 4
                // the field is 100 bytes and is skipped unchecked.
                if (iFormv < 4) {
                    if (buf < 40)
                        bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 40);
                    else
                        bArr = null;
                    if (Misc.pfd_svchk_is_empty(bArr == null ? data : bArr,
                            bArr == null ? int_buf : 0, 40)) {
                        EUBP_ADD_ERROR(svchk, 714);
                    }
                    int_buf += 40;
                    buf -= 40;
                }
                else {
                    int_buf += 100;
                    buf -= 100;
                }

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;
                // Only ' ', '0', '1' or '2' is accepted.
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '0'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '1'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '2') {
                    EUBP_ADD_ERROR(svchk, 715);
                }
                int_buf++;
                buf--;

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;
                // Only ' ', '0', '1' or '2' is accepted.
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '0'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '1'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '2') {
                    EUBP_ADD_ERROR(svchk, 716);
                }
                int_buf++;
                buf--;

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;
                // The third code switches the next three codes. '0' means they must hold a digit,
                // so a blank is an error. '1' means they must be blank, so a digit is an error. An
                // invalid code leaves isalloff at -1, and then only the digit ranges are checked.
                int isalloff = 0;
                if ((bArr == null ? data[int_buf] : bArr[0]) == '0')
                    isalloff = 0;
                else if ((bArr == null ? data[int_buf] : bArr[0]) == '1')
                    isalloff = 1;
                else {
                    isalloff = -1;
                    EUBP_ADD_ERROR(svchk, 717);
                }

                int_buf++;
                buf--;

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;

                // Valid digits here are '0' to '5'.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ') {
                    if (isalloff == 0) {
                        EUBP_ADD_ERROR(svchk, 719);
                    }
                } else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '5')) {
                    if (isalloff == 1) {
                        EUBP_ADD_ERROR(svchk, 720);
                    }
                } else {
                    EUBP_ADD_ERROR(svchk, 718);
                }

                int_buf++;
                buf--;
                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;

                // Valid digits here are '0' to '2'.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ') {
                    if (isalloff == 0) {
                        EUBP_ADD_ERROR(svchk, 722);
                    }
                } else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '2')) {
                    if (isalloff == 1) {
                        EUBP_ADD_ERROR(svchk, 723);
                    }
                } else {
                    EUBP_ADD_ERROR(svchk, 721);
                }

                int_buf++;
                buf--;
                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;

                // Valid digits here are '0' to '4'.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ') {
                    if (isalloff == 0) {
                        EUBP_ADD_ERROR(svchk, 725);
                    }
                } else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '4')) {
                    if (isalloff == 1) {
                        EUBP_ADD_ERROR(svchk, 726);
                    }
                } else {
                    EUBP_ADD_ERROR(svchk, 724);
                }

                int_buf++;
                buf--;
                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;

                // The last two codes ('0' to '3' and '0' to '5', or blank) do not depend on the
                // switch.
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ')
                    ;
                else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '3'))
                    ;
                else {
                    EUBP_ADD_ERROR(svchk, 727);
                }

                int_buf++;
                buf--;
                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) == ' ')
                    ;
                else if (((bArr == null ? data[int_buf] : bArr[0]) >= '0')
                        && ((bArr == null ? data[int_buf] : bArr[0]) <= '5'))
                    ;
                else {
                    EUBP_ADD_ERROR(svchk, 728);
                }

                int_buf++;
                buf--;

                // Filler
                if (iFormv < 5) {
                    if (buf < 5)
                        bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 5);
                    else
                        bArr = null;
                    if (!Misc.pfd_svchk_is_empty(bArr == null ? data : bArr,
                            bArr == null ? int_buf : 0, 5)) {
                        EUBP_ADD_ERROR(svchk, 729);
                    }
                    int_buf += 5;
                    buf -= 5;
                }

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 6);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 730);
                }
                int_buf++;
                buf--;

                // From version 5 the widths grow: 6 to 7 digits here, and 8 to 12 for the next
                // amount.
                if (iFormv < 5) {
                    iALEN = 6;
                }
                else {
                    iALEN = 7;
                }

                if (buf < iALEN)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, iALEN);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)) {
                    EUBP_ADD_ERROR(svchk, 731);
                }
                int_buf += iALEN;
                buf -= iALEN;

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 6);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 732);
                }
                int_buf++;
                buf--;

                if (iFormv < 5) {
                    iALEN = 8;
                }
                else {
                    iALEN = 12;
                }

                if (buf < iALEN)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, iALEN);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, iALEN)) {
                    EUBP_ADD_ERROR(svchk, 733);
                }
                int_buf += iALEN;
                buf -= iALEN;

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 6);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 734);
                }
                int_buf++;
                buf--;
                if (buf < 5)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 5);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 5)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 5)) {
                    EUBP_ADD_ERROR(svchk, 735);
                }
                int_buf += 5;
                buf -= 5;

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 736);
                }
                int_buf++;
                buf--;
                if (buf < 10)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 10);
                else
                    bArr = null;
                // This amount must be all digits, and blanks are an error.
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 737);
                }
                int_buf += 10;
                buf -= 10;
                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 738);
                }

                int_buf++;
                buf--;
                if (buf < 10)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 10);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 739);
                }
                int_buf += 10;
                buf -= 10;

                if (buf < 1)
                    bArr = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    bArr = null;
                if ((bArr == null ? data[int_buf] : bArr[0]) != ' '
                        && (bArr == null ? data[int_buf] : bArr[0]) != '+'
                        && (bArr == null ? data[int_buf] : bArr[0]) != '-') {
                    EUBP_ADD_ERROR(svchk, 740);
                }
                int_buf++;
                buf--;
                if (buf < 10)
                    bArr = Misc.pfd_svchk_cpy(data, int_buf, buf, 10);
                else
                    bArr = null;
                if (!Misc.pfd_svchk_is_num(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)
                        && !Misc.pfd_svchk_is_empty(bArr == null ? data : bArr, bArr == null ? int_buf : 0, 10)) {
                    EUBP_ADD_ERROR(svchk, 741);
                }
                int_buf += 10;
                buf -= 10;

            }

            // DBFZ
            if ((iFormv >= 5) && (iANFZ == 1)) {
                // A zero from pfd_svchk_isdb is reported as a missing block, because the flag in
                // this data block promised one. DBFZ can only appear from version 5.
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFZ, 0, data, int_buf, buf) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 701);
                // eubp_dbfz reports how many entries it found. The block is 6 bytes plus 214 per
                // entry, so 3 entries take 6 + 642 = 648 bytes. A result of 9 ends the whole check
                // with 9.
                dbfz_ret = eubp_dbfz(svchk, data, int_buf, buf, iFormv);
                if (dbfz_ret.m_iErrorCount == 9)
                    return 9;
                int_buf += 6 + dbfz_ret.m_iANFZ * 214;
                buf -= 6 + dbfz_ret.m_iANFZ * 214;
                dsNcsz.m_iDataLength += 6 + dbfz_ret.m_iANFZ * 214;
            }

            // DBKG
            if (iALDBKG == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKG, 0, data, int_buf, buf) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 703);
                if (eubp_dbkg(svchk, data, int_buf, buf, iFormv) == 9)
                    return 9;
                // DBKG is 128 bytes before version 5 and 103 from version 5.
                if (iFormv < 5) {
                    int_buf += 128;
                    buf -= 128;
                    dsNcsz.m_iDataLength += 128;
                }
                else {
                    int_buf += 103;
                    buf -= 103;
                    dsNcsz.m_iDataLength += 103;
                }
            }

            // DBAT
            if (iALDBAT == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAT, 0, data, int_buf, buf) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 705);
                if (eubp_dbat(svchk, data, int_buf, buf, iFormv) == 9)
                    return 9;
                // DBAT is 250 bytes before version 5 and 247 from version 5.
                if (iFormv < 5) {
                    int_buf += 250;
                    buf -= 250;
                    dsNcsz.m_iDataLength += 250;
                }
                else {
                    int_buf += 247;
                    buf -= 247;
                    dsNcsz.m_iDataLength += 247;
                }
            }

            // DBWO
            if (iALDBWO == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWO, 0, data, int_buf, buf) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 707);
                if (eubp_dbwo(svchk, data, int_buf, buf, iFormv) == 9)
                    return 9;

                // DBWO is 416 bytes below version 4, 438 for version 4 and 435 from version 5.
                if (iFormv < 4) {
                    int_buf += 416;
                    buf -= 416;
                    dsNcsz.m_iDataLength += 416;
                }
                else {
                    if (iFormv < 5) {
                        int_buf += 438;
                        buf -= 438;
                        dsNcsz.m_iDataLength += 438;
                    }
                    else {
                        int_buf += 435;
                        buf -= 435;
                        dsNcsz.m_iDataLength += 435;
                    }
                }
            }

            // DBWW
            if (iALDBWW == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWW, 0, data, int_buf, buf) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 709);
                if (eubp_dbww(svchk, data, int_buf, buf, iFormv) == 9)
                    return 9;
                // DBWW has the same sizes as DBWO.
                if (iFormv < 4) {
                    int_buf += 416;
                    buf -= 416;
                    dsNcsz.m_iDataLength += 416;
                }
                else {
                    if (iFormv < 5) {
                        int_buf += 438;
                        buf -= 438;
                        dsNcsz.m_iDataLength += 438;
                    }
                    else {
                        int_buf += 435;
                        buf -= 435;
                        dsNcsz.m_iDataLength += 435;
                    }
                }
            }

            // DBS4
            if (iALDBS4 == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS4, 0, data, int_buf, buf) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 711);
                if (eubp_dbs4(svchk, data, int_buf, buf) == 9)
                    return 9;
                // DBS4 is 159 bytes in every version; eubp_dbs4 is not given the version.
                int_buf += 159;
                buf -= 159;
                dsNcsz.m_iDataLength += 159;
            }
        }

        // DBVT
        if (iALDBVT == 1) {
            // The DBVT block comes once, after all data blocks and their sub-blocks, not inside
            // the loop.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVT, 0, data, int_buf, buf) == 0)
                return Misc.pfd_svchk_add_error(svchk, 539);
            int before = data.length;
            dbvt_ret = eubp_dbvt(svchk, data, int_buf, buf, iFormv);
            if (dbvt_ret.m_iErrorCount == 9)
                return 9;
            int_buf += (dbvt_ret.m_iDataLength - before);

            buf -= (dbvt_ret.m_iDataLength - before);
        }

        // DBFE
        if (int_iANFE > 0) {

            // One 76-byte DBFE block is read per count from the header; for example, a count of 3
            // takes 228 bytes.
            while (iANA > 0) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, int_buf, buf) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 517);

                if (eubp_dbfe(svchk, data, int_buf, buf) == 9)
                    return 9;
                int_buf += 76;
                buf -= 76;
                dsNcsz.m_iDataLength += 76;
                iANA--;
            }
        } else {
            // With the DBFE flag 0 or invalid, a DBFE block at this position is an error.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, int_buf, buf) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 517);
            }
        }

        // remaining bytes: a single end mark, or spaces if flag 2 allows filler;
        // no remaining bytes need flag 1
        if (buf > 0) {
            if (buf == 1) {
                // 0x20 is a space and 0x45 is 'E'. A single leftover byte must be one of them.
                if ((data[int_buf] != 0x20) && (data[int_buf] != 0x45))
                    EUBP_ADD_ERROR(svchk, 742);

                int_buf++;
            }
            else {
                // Two or more leftover bytes are accepted only when bit 2 of m_iFlags is set, and
                // then only if all are spaces. The first other byte ends the check with 517.
                if ((svchk.m_iFlags & 2) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 517);

                while (buf > 0) {
                    if (data[int_buf] != 0x20)
                        return Misc.pfd_svchk_add_error(svchk, 517);
                    buf--;
                    int_buf++;
                }
            }
        }
        else {
            if ((svchk.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(svchk, 517);
        }

        return svchk.m_iErrorCount;
    }
}
