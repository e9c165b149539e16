package de.alsalin.svcheck;

public class EelCheck {

    /**
     * Results of the DBAL block check. An m_iErrorCount of 9 stops the record check, and
     * m_iVerglNetto and m_iDatumLetzTag feed the DBAE and DBFR checks.
     */
    public static class pfd_svchk_eel_dbal_return {

        public int m_iErrorCount;
        public int m_iVerglNetto;
        public int m_iVergleichNetto;
        public int m_iDatumLetzTag;
        public int m_iDatumAB;
        int m_iMMKUG;
    }

    /**
     * Results of the DBAE block check, read by the DBZA, DBZE, DBFZ and DBUN checks. When the
     * record has no DBAE block, the caller sets the dates to -1 and the amounts to 0 instead.
     */
    public static class pfd_svchk_eel_dbae_return {

        public int m_iErrorCount;
        public int m_iDBAE;
        public int m_iWaehrEelBrutto;
        public int m_iBruttoAE2;
        public int m_iNettoAE2;
        public int m_iBruttoAE3;
        public int m_iNettoAE3;
        public int m_iEntgart;
        public int m_iEAZBeginn1;
        public int m_iEAZEnde1;
        public int m_iEAZBeginn2;
        public int m_iEAZEnde2;
        public int m_iEAZBeginn3;
        public int m_iEAZEnde3;
        public int m_iEZKV;
        public int m_iEZRV;
        public int m_iEZALV;
        public int m_iUMGEWAE;
        public int m_iBrutto1;
    }

    /**
     * Only m_iErrorCount is read by the record check, and 9 stops it.
     */
    public static class pfd_svchk_eel_dbmu_return {

        public int m_iErrorCount;
        public int m_iBVGekuend;
    }

    /**
     * Only m_iErrorCount is read by the record check, and 9 stops it.
     */
    public static class pfd_svchk_eel_dbza_return {

        public int m_iErrorCount;
        public int m_iAZBeginn2;
        public int m_iAZBeginn3;
    }

    /**
     * Checks one EEL record: the fixed fields starting at pos, then the data blocks their J/N
     * flags announce, in a fixed order, then the DBFE blocks. Field errors are recorded and the
     * scan goes on. A short record, a missing or unexpected block, or bad trailing bytes return at
     * once with 292 or the block's own code. Returns the error count in svchk, or 9 passed on from
     * a block check. Mode 1 and mode 2 add stricter rules.
     */
    static int eel_dslw_v5(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz dsResult, byte[] data, int pos,
            int mode, byte[] otherData, Misc.Return_pfd_svchk_get_verarbdate verarbDate, int expectedBetrnr)
            throws Misc.PfdMaxErrorException {
        new pfd_svchk_eel_dbal_return();
        pfd_svchk_eel_dbae_return dbaeResult = new pfd_svchk_eel_dbae_return();
        new pfd_svchk_eel_dbmu_return();
        new pfd_svchk_eel_dbza_return();
        int unusedStart = -1;
        int unusedCounter = 0;
        int dbalDatum = 0;
        int extFlag = 0;
        int length = data.length;
        // The record must be at least 261 bytes long. A shorter one of 244 to 260 bytes passes
        // only with flag bit 1 set, and further down only if no block is announced. Only on a
        // length other than 261 is dsResult.m_iDataLength set to the base of 261 here.
        if (length != 261) {
            dsResult.m_iDataLength = 261;
            if (length < 261) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (length < 244) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
            }
        }
        // creation date and time
        int createDate;
        // This field holds date (8), time (6) and 6 unchecked bytes, 20 in all, so both branches
        // skip the same width. createDate stays -1 when the field is not numeric or not a valid
        // date, and is passed on that way to the DBAL and DBUN checks.
        if (!Misc.pfd_svchk_is_num(data, pos, 20)) {
            createDate = -1;
            EEL_ADD_ERROR(svchk, 60);
            pos += 20;
        } else {
            createDate = Misc.pfd_svchk_get_date(data, pos, 1);
            if (createDate == -1) {
                EEL_ADD_ERROR(svchk, 61);
            } else if (verarbDate.m_iVerarbDate != -1
                    && createDate > verarbDate.m_iVerarbDate) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 8;
            // The time only counts when the creation date equals the processing date. A later time
            // on that same day gives the same error 62 as a later date.
            int createTime = Misc.pfd_svchk_get_time(data, pos);
            if (createTime == -1) {
                EEL_ADD_ERROR(svchk, 63);
            } else if (verarbDate.m_iVerarbDate != -1
                    && verarbDate.m_iVerarbTime != -1
                    && createDate == verarbDate.m_iVerarbDate
                    && createTime > verarbDate.m_iVerarbTime) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 6;
            pos += 6;
        }
        int dbfeFlag;
        // In mode 1 this flag must be '0'; otherwise only 0 or 1 is allowed. An invalid value
        // falls back to 0, so no DBFE block may then follow.
        if (!Misc.pfd_svchk_is_num(data, pos, 1)) {
            dbfeFlag = 0;
            EEL_ADD_ERROR(svchk, 64);
        } else if (mode == 1) {
            if (data[pos] != 48) {
                EEL_ADD_ERROR(svchk, 304);
            }
            dbfeFlag = 0;
        } else {
            dbfeFlag = data[pos] - 48;
            if (dbfeFlag != 0 && dbfeFlag != 1) {
                EEL_ADD_ERROR(svchk, 65);
                dbfeFlag = 0;
            }
        }
        pos++;
        int dbfeCount;
        if (!Misc.pfd_svchk_is_num(data, pos, 1)) {
            EEL_ADD_ERROR(svchk, 67);
            dbfeCount = 0;
        } else {
            // This single digit (0 to 9) gives how many DBFE blocks end the record. It must be 0
            // without the flag and non-zero with it. A non-numeric digit counts as 0.
            dbfeCount = data[pos] - 48;
            if (dbfeFlag == 0) {
                if (dbfeCount != 0) {
                    EEL_ADD_ERROR(svchk, 68);
                }
            } else if (dbfeCount == 0) {
                EEL_ADD_ERROR(svchk, 305);
            }
        }
        pos++;
        // The field is optional, so only a non-blank value is checked. Each negative result of
        // pfd_svchk_svnr maps to its own code, and any positive one maps to 71.
        if (!Misc.pfd_svchk_is_empty(data, pos, 12)) {
            switch (Misc.pfd_svchk_svnr(data, pos, mode, 0).m_iReturn) {
                case -4:
                    EEL_ADD_ERROR(svchk, 75);
                    break;
                case -3:
                    EEL_ADD_ERROR(svchk, 74);
                    break;
                case -2:
                    EEL_ADD_ERROR(svchk, 73);
                    break;
                case -1:
                    EEL_ADD_ERROR(svchk, 72);
                    break;
                case 0:
                    break;
                default:
                    EEL_ADD_ERROR(svchk, 71);
                    break;
            }
        }
        pos += 12;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 77);
        } else {
            // A valid birth date must lie between 150 years before the processing date and the
            // processing date itself. Without a processing date only its form is checked.
            int birthDate = Misc.pfd_svchk_get_gebdat(data, pos, 1);
            if (birthDate == -1) {
                EEL_ADD_ERROR(svchk, 79);
            } else if (verarbDate.m_iVerarbDate != -1) {
                if (birthDate < Misc.pfd_svchk_sub_150years(verarbDate.m_iVerarbDate)) {
                    EEL_ADD_ERROR(svchk, 80);
                } else if (birthDate > verarbDate.m_iVerarbDate) {
                    EEL_ADD_ERROR(svchk, 81);
                }
            }
        }
        pos += 8;
        // The number field is 8 digits plus 7 blanks, and both parts report error 82. The value
        // also goes to the DBAL and DBAE checks. The 20 bytes after it are skipped unchecked.
        int betrnr = Misc.pfd_svchk_get_int(data, pos, 8);
        int betrnrAg = betrnr;
        if (Misc.pfd_svchk_betrnr(betrnr, 2L, 0) != 0) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_empty(data, pos, 7)) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 7;
        pos += 20;
        int recipientNr = Misc.pfd_svchk_get_int(data, pos, 8);
        // A -1 from get_int or a failing number check gives 92. In mode 1 the recipient must not
        // be one of the listed numbers (93) and must equal expectedBetrnr (94).
        if (recipientNr != -1 && Misc.pfd_svchk_betrnr(recipientNr, 2L, 0) == 0) {
            if (mode == 1) {
                switch (recipientNr) {
                    case 15451439:
                    case 32023311:
                    case 35382142:
                    case 37912580:
                    case 47056789:
                        EEL_ADD_ERROR(svchk, 93);
                        break;
                    default:
                        break;
                }
                if (recipientNr != expectedBetrnr) {
                    EEL_ADD_ERROR(svchk, 94);
                }
            }
        } else {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_empty(data, pos, 7)) {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 7;
        pos += 20;
        // The third number is optional: 15 blanks mean absent. Otherwise the same rule of 8 digits
        // plus 7 blanks applies, with error 95.
        if (!Misc.pfd_svchk_is_empty(data, pos, 15)) {
            int thirdNr = Misc.pfd_svchk_get_int(data, pos, 8);
            if (thirdNr == -1 || Misc.pfd_svchk_betrnr(thirdNr, 2L, 0) != 0) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 8;
            if (!Misc.pfd_svchk_is_empty(data, pos, 7)) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 7;
        } else {
            pos += 15;
        }
        // 'M' or 'W'
        if (data[pos] != 77 && data[pos] != 87) {
            EEL_ADD_ERROR(svchk, 96);
        }
        pos++;
        if (Misc.pfd_svchk_is_empty(data, pos, 30)) {
            EEL_ADD_ERROR(svchk, 98);
        }
        pos += 30;
        if (Misc.pfd_svchk_is_empty(data, pos, 20)) {
            EEL_ADD_ERROR(svchk, 100);
        }
        pos += 20;
        pos += 20;
        // 'N' or 'J'
        if (mode == 1) {
            if (data[pos] != 78 && data[pos] != 74) {
                EEL_ADD_ERROR(svchk, 102);
            }
        } else if (mode == 2 && data[pos] != 78) {
            EEL_ADD_ERROR(svchk, 104);
        }
        pos++;
        if (data[pos] != 32 || data[pos + 1] != 32) {
            EEL_ADD_ERROR(svchk, 105);
        }
        pos += 2;
        int reason;
        // A non-numeric reason becomes 0, and a numeric one outside the list keeps its value.
        // Either way it matches no case in the block switches below, so every reason-dependent
        // flag check is skipped for it.
        if (!Misc.pfd_svchk_is_num(data, pos, 2)) {
            reason = 0;
            EEL_ADD_ERROR(svchk, 109);
        } else {
            reason = Misc.pfd_svchk_get_int(data, pos, 2);
            switch (reason) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 11:
                case 12:
                case 21:
                case 22:
                case 23:
                case 31:
                case 41:
                case 51:
                case 61:
                case 71:
                    break;
                default:
                    EEL_ADD_ERROR(svchk, 111);
                    break;
            }
        }
        pos += 2;
        if (data[pos] != 74 && data[pos] != 78) {
            EEL_ADD_ERROR(svchk, 112);
        }
        pos++;
        // flags ('J' / 'N') telling which data blocks follow
        int hasDbna;
        // For each of the 16 flags, 'N' gives 0 and 'J' gives 1. Anything else is an error and the
        // block is treated as absent. The reason switches test the raw byte, so an invalid flag
        // can also draw the reason's own error.
        if (data[pos] == 78) {
            hasDbna = 0;
        } else if (data[pos] == 74) {
            hasDbna = 1;
        } else {
            EEL_ADD_ERROR(svchk, 124);
            hasDbna = 0;
        }
        // In mode 1 the DBNA and DBAN blocks must both be present.
        if (mode == 1 && data[pos] != 74) {
            EEL_ADD_ERROR(svchk, 126);
        }
        pos++;
        int hasDban;
        if (data[pos] == 78) {
            hasDban = 0;
        } else if (data[pos] == 74) {
            hasDban = 1;
        } else {
            EEL_ADD_ERROR(svchk, 129);
            hasDban = 0;
        }
        if (mode == 1 && data[pos] != 74) {
            EEL_ADD_ERROR(svchk, 132);
        }
        pos++;
        int hasDbal;
        if (data[pos] == 78) {
            hasDbal = 0;
        } else if (data[pos] == 74) {
            hasDbal = 1;
        } else {
            EEL_ADD_ERROR(svchk, 137);
            hasDbal = 0;
        }
        // From here each flag is also matched against the reason. Some reasons require the block
        // ('J'), some forbid it ('N'), and the rest leave it free. For example, reason 41 must not
        // have DBAL or DBAE but must have DBAV.
        switch (reason) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 142);
                }
                break;
            case 3:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 144);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbae;
        if (data[pos] == 78) {
            hasDbae = 0;
        } else if (data[pos] == 74) {
            hasDbae = 1;
        } else {
            EEL_ADD_ERROR(svchk, 146);
            hasDbae = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 150);
                }
                break;
            case 3:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 152);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbza;
        if (data[pos] == 78) {
            hasDbza = 0;
        } else if (data[pos] == 74) {
            hasDbza = 1;
        } else {
            EEL_ADD_ERROR(svchk, 155);
            hasDbza = 0;
        }
        switch (reason) {
            case 2:
            case 3:
            case 23:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 159);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbze;
        if (data[pos] == 78) {
            hasDbze = 0;
        } else if (data[pos] == 74) {
            hasDbze = 1;
        } else {
            EEL_ADD_ERROR(svchk, 165);
            hasDbze = 0;
        }
        switch (reason) {
            case 1:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 171);
                }
                break;
            case 2:
            case 23:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 169);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbfz;
        if (data[pos] == 78) {
            hasDbfz = 0;
        } else if (data[pos] == 74) {
            hasDbfz = 1;
        } else {
            EEL_ADD_ERROR(svchk, 174);
            hasDbfz = 0;
        }
        switch (reason) {
            case 3:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 180);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbfr;
        if (data[pos] == 78) {
            hasDbfr = 0;
        } else if (data[pos] == 74) {
            hasDbfr = 1;
        } else {
            EEL_ADD_ERROR(svchk, 187);
            hasDbfr = 0;
        }
        switch (reason) {
            case 1:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 193);
                }
                break;
            case 2:
            case 23:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 191);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbun;
        if (data[pos] == 78) {
            hasDbun = 0;
        } else if (data[pos] == 74) {
            hasDbun = 1;
        } else {
            EEL_ADD_ERROR(svchk, 196);
            hasDbun = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 200);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbmu;
        if (data[pos] == 78) {
            hasDbmu = 0;
        } else if (data[pos] == 74) {
            hasDbmu = 1;
        } else {
            EEL_ADD_ERROR(svchk, 204);
            hasDbmu = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 213);
                }
                break;
            case 3:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 208);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbav;
        if (data[pos] == 78) {
            hasDbav = 0;
        } else if (data[pos] == 74) {
            hasDbav = 1;
        } else {
            EEL_ADD_ERROR(svchk, 216);
            hasDbav = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 222);
                }
                break;
            case 41:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 220);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbvo;
        if (data[pos] == 78) {
            hasDbvo = 0;
        } else if (data[pos] == 74) {
            hasDbvo = 1;
        } else {
            EEL_ADD_ERROR(svchk, 225);
            hasDbvo = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 51:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 231);
                }
                break;
            case 61:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 229);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbhe;
        if (data[pos] == 78) {
            hasDbhe = 0;
        } else if (data[pos] == 74) {
            hasDbhe = 1;
        } else {
            EEL_ADD_ERROR(svchk, 234);
            hasDbhe = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 51:
            case 61:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 240);
                }
                break;
            case 71:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 238);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbbe;
        if (data[pos] == 78) {
            hasDbbe = 0;
        } else if (data[pos] == 74) {
            hasDbbe = 1;
        } else {
            EEL_ADD_ERROR(svchk, 244);
            hasDbbe = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 250);
                }
                break;
            case 51:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 248);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDblt;
        if (data[pos] == 78) {
            hasDblt = 0;
        } else if (data[pos] == 74) {
            hasDblt = 1;
        } else {
            EEL_ADD_ERROR(svchk, 253);
            hasDblt = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 21:
            case 23:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 259);
                }
                break;
            case 11:
            case 12:
            case 22:
            case 31:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 257);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbse;
        if (data[pos] == 78) {
            hasDbse = 0;
        } else if (data[pos] == 74) {
            hasDbse = 1;
        } else {
            EEL_ADD_ERROR(svchk, 262);
            hasDbse = 0;
        }
        switch (reason) {
            case 3:
            case 22:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 266);
                }
                break;
            default:
                break;
        }
        pos++;
        // a shortened record is only accepted when no data block is announced
        if (length < 261) {
            if (hasDbna == 0 && hasDban == 0 && hasDbal == 0 && hasDbae == 0 && hasDbza == 0 && hasDbze == 0
                    && hasDbfz == 0 && hasDbfr == 0 && hasDbun == 0 && hasDbmu == 0 && hasDbav == 0 && hasDbvo == 0
                    && hasDbhe == 0 && hasDbbe == 0 && hasDblt == 0 && hasDbse == 0) {
                // Only the fixed part is checked, and dsResult keeps its base length.
                return svchk.m_iErrorCount;
            }
            return Misc.pfd_svchk_add_error(svchk, 292);
        }
        // From here length counts the bytes left after the fixed part. Each block found moves pos
        // and length by its size and adds that size to dsResult. For example, 261 + DBNA 125 +
        // DBAL 92 = 478 bytes leave 217, then 92, then 0.
        length -= 261;
        // Blocks must come in exactly this order, because each one is only looked for at the
        // current pos. An announced block whose identifier is not there ends the check with that
        // block's error code. A block check that returns 9 also ends it, and 9 is returned
        // unchanged.
        if (hasDbna == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 128);
            }
            if (eel_dbna(svchk, data, pos, length, mode, verarbDate, 5) == 9) {
                return 9;
            }
            pos += 125;
            length -= 125;
            dsResult.m_iDataLength += 125;
        }
        if (hasDban == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 134);
            }
            if (eel_dban(svchk, data, pos, length, mode, verarbDate) == 9) {
                return 9;
            }
            pos += 133;
            length -= 133;
            dsResult.m_iDataLength += 133;
        }
        int verglNetto;
        int datumLetzTag;
        if (hasDbal == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 140);
            }
            pfd_svchk_eel_dbal_return dbalResult = eel_dbal_v5(svchk, data, pos, length, createDate, reason, betrnrAg,
                    hasDbza);
            if (dbalResult.m_iErrorCount == 9) {
                return 9;
            }
            verglNetto = dbalResult.m_iVerglNetto;
            datumLetzTag = dbalResult.m_iDatumLetzTag;
            pos += 92;
            length -= 92;
            dsResult.m_iDataLength += 92;
        } else {
            // Without DBAL, -1 passes on to the DBAE and DBFR checks that these values are
            // missing.
            verglNetto = -1;
            datumLetzTag = -1;
            dbalDatum = -1;
        }
        if (hasDbae == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 148);
            }
            // extFlag is never changed in this method, so every block check here receives 0.
            dbaeResult = eel_dbae(svchk, data, pos, length, reason, verglNetto, betrnrAg, hasDbza, dbalDatum, 5,
                    extFlag, verarbDate);
            if (dbaeResult.m_iErrorCount == 9) {
                return 9;
            }
            pos += 181;
            length -= 181;
            dsResult.m_iDataLength += 181;
        } else {
            // The DBZA, DBZE, DBFZ and DBUN checks read dbaeResult even without a DBAE block. Here
            // -1 marks the missing dates, the amounts are 0, and all other fields keep 0 from
            // construction.
            dbaeResult.m_iDBAE = 0;
            dbaeResult.m_iBruttoAE2 = 0;
            dbaeResult.m_iBruttoAE3 = 0;
            dbaeResult.m_iEAZBeginn1 = -1;
            dbaeResult.m_iEAZBeginn2 = -1;
            dbaeResult.m_iEAZBeginn3 = -1;
            dbaeResult.m_iEAZEnde1 = -1;
            dbaeResult.m_iEAZEnde2 = -1;
            dbaeResult.m_iEAZEnde3 = -1;
            dbaeResult.m_iEntgart = 0;
            dbaeResult.m_iNettoAE2 = 0;
            dbaeResult.m_iNettoAE3 = 0;
            dbaeResult.m_iBrutto1 = 0;
        }
        if (hasDbza == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 157);
            }
            if (eel_dbza(svchk, data, pos, length, dbaeResult, 5).m_iErrorCount == 9) {
                return 9;
            }
            pos += 76;
            length -= 76;
            dsResult.m_iDataLength += 76;
        }
        if (hasDbze == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 167);
            }
            if (eel_dbze(svchk, data, pos, length, mode, dbaeResult, 5, extFlag, verarbDate) == 9) {
                return 9;
            }
            pos += 64;
            length -= 64;
            dsResult.m_iDataLength += 64;
        }
        if (hasDbfz == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFZ, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 177);
            }
            if (eel_dbfz(svchk, data, pos, length, dbaeResult, 5) == 9) {
                return 9;
            }
            pos += 58;
            length -= 58;
            dsResult.m_iDataLength += 58;
        }
        if (hasDbfr == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 189);
            }
            if (eel_dbfr(svchk, data, pos, length, datumLetzTag) == 9) {
                return 9;
            }
            pos += 203;
            length -= 203;
            dsResult.m_iDataLength += 203;
        }
        if (hasDbun == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 198);
            }
            if (eel_dbun(svchk, data, pos, length, createDate, dbaeResult, expectedBetrnr, 5, reason, extFlag,
                    verarbDate, 0, 0) == 9) {
                return 9;
            }
            pos += 127;
            length -= 127;
            dsResult.m_iDataLength += 127;
        }
        if (hasDbmu == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 206);
            }
            if (eel_dbmu(svchk, data, pos, length, mode, reason, hasDbae, 5, verarbDate, extFlag).m_iErrorCount == 9) {
                return 9;
            }
            pos += 203;
            length -= 203;
            dsResult.m_iDataLength += 203;
        }
        if (hasDbav == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAV, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 218);
            }
            if (eel_dbav(svchk, data, pos, length, 5) == 9) {
                return 9;
            }
            pos += 12;
            length -= 12;
            dsResult.m_iDataLength += 12;
        }
        if (hasDbvo == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 227);
            }
            if (eel_dbvo(svchk, data, pos, length, 5) == 9) {
                return 9;
            }
            pos += 253;
            length -= 253;
            dsResult.m_iDataLength += 253;
        }
        if (hasDbhe == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 236);
            }
            if (eel_dbhe(svchk, data, pos, length, 5, reason) == 9) {
                return 9;
            }
            pos += 28;
            length -= 28;
            dsResult.m_iDataLength += 28;
        }
        if (hasDbbe == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 246);
            }
            if (eel_dbbe(svchk, data, pos, length, 5) == 9) {
                return 9;
            }
            pos += 28;
            length -= 28;
            dsResult.m_iDataLength += 28;
        }
        if (hasDblt == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 255);
            }
            if (eel_dblt(svchk, data, pos, length, reason, extFlag, 5, 0) == 9) {
                return 9;
            }
            pos += 212;
            length -= 212;
            dsResult.m_iDataLength += 212;
        }
        if (hasDbse == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 264);
            }
            if (eel_dbse(svchk, data, pos, length) == 9) {
                return 9;
            }
            pos += 61;
            length -= 61;
            dsResult.m_iDataLength += 61;
        }
        // With the flag set, exactly dbfeCount DBFE blocks of 76 bytes must follow. With it unset,
        // a DBFE block at this point is an error. Extra DBFE blocks beyond the count are left for
        // the trailing-byte check, which rejects them.
        if (dbfeFlag > 0) {
            for (; dbfeCount > 0; dbfeCount--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, length) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (eel_dbfe(svchk, data, pos, length) == 9) {
                    return 9;
                }
                pos += 76;
                length -= 76;
                dsResult.m_iDataLength += 76;
            }
        } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, length) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 292);
        }
        // trailing bytes are only allowed as blanks and only with flag 2
        if (length > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 292);
            }
            while (length > 0) {
                if (data[pos] != 32) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                length--;
                pos++;
            }
        }
        // This is reached only when the block structure is complete. The count includes all field
        // errors recorded along the way.
        return svchk.m_iErrorCount;
    }
}
