package de.alsalin.svcheck;

/**
 * Checks for DUA records. The DSAE check hands its optional blocks to dua_dbaz, dua_dbez and
 * dua_dbfe.
 */
public class DuaCheck
{

    /**
     * Result of the DBEZ check. An m_iErrorCount of 9 makes the caller return 9 at once.
     * m_iArtLeistung is later compared with 13 to decide whether an optional BBNR is allowed.
     */
    public static class pfd_svchk_dua_dbez_return
    {
        public int  m_iErrorCount;
        public int  m_iArtLeistung;
    }

    /**
     * Checks a DUA DSAE record including its optional DBAZ, DBEZ and DBFE blocks.
     * @param svchk Contents a PFD_SVCHK Struct.
     * @param buffer The record
     * @param ptNcsz Receives the expected data length of the record
     * @param iArtUebm Type of transmission
     * @param reserved Not evaluated
     * @param pszVerarbDate Processing date
     * @return The current error count, or the result of the last added error on a fatal problem
     */
    static int dua_dsae(Misc.PFD_SVCHK svchk, byte[] buffer, Misc.Return_pfd_svchk_ds_ncsz ptNcsz, int iArtUebm,
            byte[] reserved, String pszVerarbDate) throws Misc.PfdMaxErrorException
    {
        byte[] pszWop = new byte[3];
        Misc.Return_pfd_svchk_svnr ptSvnr = new Misc.Return_pfd_svchk_svnr();
        int iBbnrOptional = 0;
        int iArtLeistung = 0;
        // An unknown processing date is -1. The equality and ordering checks against it are
        // skipped, but -1 still compares below every cutoff, so it gets the oldest rules.
        Misc.Return_pfd_svchk_get_verarbdate ptVerarbDate = Misc.pfd_svchk_get_verarbdate(pszVerarbDate);
        int length = buffer.length;
        int idx = 0;

        // Fixed part of the record is 190 bytes
        if (length != 190)
        {
            // The expected length starts at the fixed part and grows by 23, 41 or 76 for each
            // block actually read. It is only assigned here when the length differs from 190.
            ptNcsz.m_iDataLength = 190;
            if (length < 190)
            {
                if ((svchk.m_iFlags & 1) == 0)
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
                // A short record is rejected outright unless flag 1 is set. Even then it needs 63
                // bytes: 4+5+15+15+2+20+1+1 covers the fields up to the DBFE count.
                if (length < 63)
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
            }
        }

        // Record identifier
        if (Misc.pfd_svchk_cmp(buffer, idx, Misc.m_bytearrayDSAE, 0, 4) != 0)
        {
            DUA_ADD_ERROR(svchk, 991);
        }
        // Only these transmission types are accepted. Types 12 and 43, and types 10 and 41, are
        // only accepted from their own cutoff dates on. Dates compare as yyyymmdd integers.
        switch (iArtUebm)
        {
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
        case 18:
        case 19:
        case 20:
        case 22:
        case 39:
        case 40:
        case 41:
        case 43:
            if (ptVerarbDate.m_iVerarbDate < 20150601 && (iArtUebm == 12 || iArtUebm == 43))
            {
                DUA_ADD_ERROR(svchk, 939);
            }
            if (ptVerarbDate.m_iVerarbDate < 20160701 && (iArtUebm == 10 || iArtUebm == 41))
            {
                DUA_ADD_ERROR(svchk, 939);
            }
            break;
        default:
            DUA_ADD_ERROR(svchk, 939);
            break;
        }
        // Every field advances idx by its fixed width whether or not it was valid, so all later
        // offsets stay aligned.
        idx += 4;

        // Procedure
        if (Misc.pfd_svchk_cmp(buffer, idx, Misc.m_bytearrayDEUEV, 0, 5) != 0)
        {
            DUA_ADD_ERROR(svchk, 992);
        }
        idx += 5;

        // Sender BBNR
        int iBbnrAbsender = Misc.pfd_svchk_get_bbnr(buffer, idx, 8);
        // -1 means the sender BBNR could not be read. From the cutoff on, a number starting with
        // 'A' is checked by the special rule instead of the normal one.
        if (iBbnrAbsender == -1)
        {
            int iFeIndicator = 0;
            DUA_ADD_ERROR(svchk, 940);
        }
        else if (ptVerarbDate.m_iVerarbDate >= 20180101 && buffer[idx] == 'A')
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnrAbsender, 0) != 0)
            {
                int iFeIndicator = 0;
                DUA_ADD_ERROR(svchk, 940);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnrAbsender, 2L, 0) != 0)
        {
            int iFeIndicator = 0;
            DUA_ADD_ERROR(svchk, 940);
        }
        else
        {
            // Some types restrict the sender to fixed numbers, and flag 4 selects another set. For
            // type 12 the first three of the eight digits must be 996; for example 99612345 /
            // 100000 = 996.
            if (iArtUebm == 8)
            {
                if ((svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnrAbsender != 99300330 && iBbnrAbsender != 12621621)
                    {
                        DUA_ADD_ERROR(svchk, 941);
                    }
                }
                else if (iBbnrAbsender != 76641777 && iBbnrAbsender != 12621621)
                {
                    DUA_ADD_ERROR(svchk, 941);
                }
            }
            else if (iArtUebm == 22)
            {
                if (iBbnrAbsender != 98503184 && iBbnrAbsender != 98702232)
                {
                    DUA_ADD_ERROR(svchk, 941);
                }
            }
            else if (iArtUebm == 12 && iBbnrAbsender / 100000 != 996)
            {
                DUA_ADD_ERROR(svchk, 941);
            }
            // This sits outside the else-if chain, so it applies to type 10 on top of the checks
            // above.
            if (ptVerarbDate.m_iVerarbDate >= 20160701 && iArtUebm == 10 && iBbnrAbsender != 32349289)
            {
                DUA_ADD_ERROR(svchk, 941);
            }
        }
        idx += 8;
        // The BBNR fills 8 of a 15-byte field, so the other 7 bytes must be blank.
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 7))
        {
            DUA_ADD_ERROR(svchk, 940);
        }
        idx += 7;

        // Receiver BBNR
        int iBbnrEmpfaenger = Misc.pfd_svchk_get_bbnr(buffer, idx, 8);
        if (iBbnrEmpfaenger == -1)
        {
            DUA_ADD_ERROR(svchk, 942);
        }
        else if (ptVerarbDate.m_iVerarbDate >= 20180101 && buffer[idx] == 'A')
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnrEmpfaenger, 0) != 0)
            {
                DUA_ADD_ERROR(svchk, 942);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnrEmpfaenger, 2L, 0) != 0)
        {
            DUA_ADD_ERROR(svchk, 942);
        }
        else
        {
            // Types 6 and 7 accept either of two receivers. Types 8, 9 and 12 accept one, type 39
            // one, and type 43 needs the 996 prefix. Flag 4 switches between the sets.
            if (iArtUebm != 6 && iArtUebm != 7)
            {
                if (iArtUebm != 8 && iArtUebm != 9 && iArtUebm != 12)
                {
                    if (iArtUebm == 39)
                    {
                        if ((svchk.m_iFlags & 4) != 0)
                        {
                            if (iBbnrEmpfaenger != 99300330)
                            {
                                DUA_ADD_ERROR(svchk, 943);
                            }
                        }
                        else if (iBbnrEmpfaenger != 76641777)
                        {
                            DUA_ADD_ERROR(svchk, 943);
                        }
                    }
                    else if (iArtUebm == 43 && iBbnrEmpfaenger / 100000 != 996)
                    {
                        DUA_ADD_ERROR(svchk, 943);
                    }
                }
                else if ((svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnrEmpfaenger != 99300410)
                    {
                        DUA_ADD_ERROR(svchk, 943);
                    }
                }
                else if (iBbnrEmpfaenger != 66667777)
                {
                    DUA_ADD_ERROR(svchk, 943);
                }
            }
            else if ((svchk.m_iFlags & 4) != 0)
            {
                if (iBbnrEmpfaenger != 99300410 && iBbnrEmpfaenger != 98094032)
                {
                    DUA_ADD_ERROR(svchk, 943);
                }
            }
            else if (iBbnrEmpfaenger != 66667777 && iBbnrEmpfaenger != 98094032)
            {
                DUA_ADD_ERROR(svchk, 943);
            }
            // Type 10 gets no receiver check in the chain above. From the cutoff on it is
            // restricted here.
            if (ptVerarbDate.m_iVerarbDate >= 20160701)
            {
                if (iArtUebm == 10)
                {
                    if ((svchk.m_iFlags & 4) != 0)
                    {
                        if (iBbnrEmpfaenger != 99300410)
                        {
                            DUA_ADD_ERROR(svchk, 943);
                        }
                    }
                    else if (iBbnrEmpfaenger != 66667777)
                    {
                        DUA_ADD_ERROR(svchk, 943);
                    }
                }
                else if (iArtUebm == 41 && iBbnrEmpfaenger != 32349289)
                {
                    DUA_ADD_ERROR(svchk, 943);
                }
            }
        }
        idx += 8;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 7))
        {
            DUA_ADD_ERROR(svchk, 940);
        }
        idx += 7;

        // Version
        if (!Misc.pfd_svchk_is_num(buffer, idx, 2))
        {
            DUA_ADD_ERROR(svchk, 944);
        }
        else if (ptVerarbDate.m_iVerarbDate < 20200101)
        {
            if (Misc.pfd_svchk_get_int(buffer, idx, 2) != 1)
            {
                DUA_ADD_ERROR(svchk, 945);
            }
        }
        else if (Misc.pfd_svchk_get_int(buffer, idx, 2) != 2)
        {
            DUA_ADD_ERROR(svchk, 945);
        }
        idx += 2;

        // Creation date and time
        if (!Misc.pfd_svchk_is_num(buffer, idx, 20))
        {
            // The whole field is skipped at once because the date and time cannot be read.
            idx += 20;
            int iFeIndicator = -1;
            DUA_ADD_ERROR(svchk, 946);
        }
        else
        {
            int iDate = Misc.pfd_svchk_get_date(buffer, idx, 1);
            if (iDate == -1)
            {
                DUA_ADD_ERROR(svchk, 947);
            }
            else if (ptVerarbDate.m_iVerarbDate != -1
                    && iDate > ptVerarbDate.m_iVerarbDate)
            {
                // The creation time must not be later than processing. On the same day, the time
                // must be strictly earlier.
                DUA_ADD_ERROR(svchk, 948);
            }
            idx += 8;
            int iTime = Misc.pfd_svchk_get_time(buffer, idx);
            if (iTime == -1)
            {
                DUA_ADD_ERROR(svchk, 949);
            }
            else if (ptVerarbDate.m_iVerarbDate != -1
                    && ptVerarbDate.m_iVerarbTime != -1
                    && iDate == ptVerarbDate.m_iVerarbDate
                    && iTime >= ptVerarbDate.m_iVerarbTime)
            {
                DUA_ADD_ERROR(svchk, 950);
            }
            idx += 6;
            idx += 6;
        }

        // Indicator for DBFE blocks
        int iFeIndicator;
        // A non-numeric indicator counts as 0, which then demands a count of 0 and forbids any
        // DBFE block.
        if (!Misc.pfd_svchk_is_num(buffer, idx, 1))
        {
            iFeIndicator = 0;
            DUA_ADD_ERROR(svchk, 951);
        }
        else
        {
            // A digit maps to 0..9 and only 0 to 2 are valid. An invalid value above 0 still
            // causes DBFE blocks to be read below.
            iFeIndicator = buffer[idx] - '0';
            switch (iFeIndicator)
            {
            case 0:
            case 1:
            case 2:
                break;
            default:
                DUA_ADD_ERROR(svchk, 952);
                break;
            }
            switch (iArtUebm)
            {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 20:
            case 22:
                // && binds tighter than ||, so type 10 is exempt only before the cutoff. All other
                // listed types need indicator 0.
                if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || iFeIndicator == 0)
                {
                    break;
                }
                DUA_ADD_ERROR(svchk, 996);
                break;
            default:
                break;
            }
        }
        idx++;

        // Number of DBFE blocks
        int iFeCount;
        if (!Misc.pfd_svchk_is_num(buffer, idx, 1))
        {
            DUA_ADD_ERROR(svchk, 953);
            iFeCount = 0;
        }
        else
        {
            // The count is a single digit, 0 to 9. With an indicator above 0 it must not be 0.
            iFeCount = buffer[idx] - '0';
            if (iFeIndicator == 0)
            {
                if (iFeCount != 0)
                {
                    DUA_ADD_ERROR(svchk, 954);
                }
            }
            else if (iFeCount == 0)
            {
                DUA_ADD_ERROR(svchk, 998);
            }
        }
        idx++;

        // VSNR
        byte[] abVsnr = Misc.pfd_svchk_cpy(buffer, idx, 12, 12);
        ptSvnr.m_iGebDat = 0;
        if (!Misc.pfd_svchk_is_num(buffer, idx, 2))
        {
            DUA_ADD_ERROR(svchk, 955);
        }
        // When this check fails, pfd_svchk_svnr is not called and ptSvnr keeps m_iGebDat 0.
        // m_iGebDat is only filled on return code 0.
        if (Misc.pfd_svchk_is_vsnr4rvqs(buffer, idx) != 0)
        {
            DUA_ADD_ERROR(svchk, 959);
        }
        else
        {
            ptSvnr = Misc.pfd_svchk_svnr(buffer, idx, iArtUebm, 0);
            switch (ptSvnr.m_iReturn)
            {
            case -4:
                DUA_ADD_ERROR(svchk, 958);
                break;
            case -3:
                DUA_ADD_ERROR(svchk, 957);
                break;
            case -2:
                DUA_ADD_ERROR(svchk, 956);
                break;
            case -1:
                DUA_ADD_ERROR(svchk, 955);
                break;
            case 0:
                ptSvnr.m_iGebDat = Misc.pfd_svchk_get_vsnrgebdat(buffer, idx,
                        ptVerarbDate.m_iVerarbDate);
                break;
            default:
                DUA_ADD_ERROR(svchk, 955);
                break;
            }
        }
        idx += 12;

        // Two character field following the VSNR
        pszWop[0] = buffer[idx];
        pszWop[1] = buffer[idx + 1];
        // Valid pairs are two blanks, 0A/0B/0C/0G, AB/AC/AG and BA/BB/BC/BG.
        switch (buffer[idx])
        {
        case ' ':
            if (buffer[idx + 1] != ' ')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        case '0':
            if (buffer[idx + 1] != 'A' && buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        case 'A':
            if (buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        case 'B':
            if (buffer[idx + 1] != 'A' && buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 960);
            }
            break;
        default:
            DUA_ADD_ERROR(svchk, 960);
            break;
        }
        // These types need a 0A, 0B, 0C or 0G pair. Type 10 is exempt before the cutoff.
        switch (iArtUebm)
        {
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
            if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || buffer[idx] == '0'
                    && (buffer[idx + 1] == 'A' || buffer[idx + 1] == 'B' || buffer[idx + 1] == 'C' || buffer[idx + 1] == 'G'))
            {
                break;
            }
            DUA_ADD_ERROR(svchk, 961);
            break;
        default:
            break;
        }
        // For type 19, only 0B is allowed among the 0 pairs and no A pair is allowed. Blanks and
        // the B pairs pass.
        if (iArtUebm == 19)
        {
            if (buffer[idx] == '0' && buffer[idx + 1] != 'B')
            {
                DUA_ADD_ERROR(svchk, 962);
            }
            else if (buffer[idx] == 'B' && buffer[idx + 1] != 'A' && buffer[idx + 1] != 'B' && buffer[idx + 1] != 'C' && buffer[idx + 1] != 'G')
            {
                DUA_ADD_ERROR(svchk, 962);
            }
            else if (buffer[idx] == 'A')
            {
                DUA_ADD_ERROR(svchk, 962);
            }
        }
        idx += 2;

        // BBNR of the health insurance fund
        int iBbnrKk = Misc.pfd_svchk_get_int(buffer, idx, 8);
        if (Misc.pfd_svchk_betrnr(iBbnrKk, 2L, 0) != 0)
        {
            iBbnrKk = 0;
            DUA_ADD_ERROR(svchk, 963);
        }
        else
        {
            if (iArtUebm == 22)
            {
                if (iBbnrKk != 98503184 && iBbnrKk != 98702232)
                {
                    DUA_ADD_ERROR(svchk, 965);
                }
            }
            else if (iArtUebm == 12 && iBbnrKk / 100000 != 996)
            {
                DUA_ADD_ERROR(svchk, 966);
            }
            if (ptVerarbDate.m_iVerarbDate >= 20160701 && iArtUebm == 10 && iBbnrKk != 98799972)
            {
                DUA_ADD_ERROR(svchk, 964);
            }
        }
        idx += 8;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 7))
        {
            DUA_ADD_ERROR(svchk, 963);
        }
        idx += 7;

        // Reference number: 8 digits, one capital letter, 3 digits
        if (iArtUebm == 8)
        {
            int iInvalid = 0;
            if (!Misc.pfd_svchk_is_num(buffer, idx, 8))
            {
                iInvalid = 1;
            }
            if (buffer[idx + 8] < 'A' || buffer[idx + 8] > 'Z')
            {
                iInvalid = 1;
            }
            if (!Misc.pfd_svchk_is_num(buffer, idx + 9, 3))
            {
                iInvalid = 1;
            }
            if (iInvalid == 1)
            {
                DUA_ADD_ERROR(svchk, 967);
            }
        }
        idx += 20;

        // From the cutoff on, the 58 bytes are split into 35 blanks, a 15-byte optional BBNR and 8
        // blanks (35+15+8 = 58), so later offsets do not move.
        if (ptVerarbDate.m_iVerarbDate < 20200101)
        {
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 58))
            {
                DUA_ADD_ERROR(svchk, 974);
            }
            idx += 58;
        }
        else
        {
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 35))
            {
                DUA_ADD_ERROR(svchk, 968);
            }
            idx += 35;
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 15))
            {
                iBbnrOptional = Misc.pfd_svchk_get_bbnr(buffer, idx, 8);
                // An unreadable number (-1) skips this check but stays nonzero, so the DBEZ rule
                // further down still applies to it.
                if (iBbnrOptional > 0 && Misc.pfd_svchk_betrnr(iBbnrOptional, 2L, ptVerarbDate.m_iVerarbDate) != 0)
                {
                    DUA_ADD_ERROR(svchk, 969);
                }
            }
            else
            {
                iBbnrOptional = 0;
            }
            idx += 15;
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 8))
            {
                DUA_ADD_ERROR(svchk, 975);
            }
            idx += 8;
        }

        // Indicator for DBAZ block; the required extra length is summed up
        int iMinExtraLength = 0;
        int iDbaz;
        if (buffer[idx] == 'N')
        {
            iDbaz = 0;
        }
        else if (buffer[idx] == 'J')
        {
            iDbaz = 1;
            iMinExtraLength += 23;
        }
        else
        {
            DUA_ADD_ERROR(svchk, 976);
            iDbaz = 0;
        }
        // These types must not have a DBAZ block. Type 10 is exempt before the cutoff.
        switch (iArtUebm)
        {
        case 10:
        case 12:
        case 20:
        case 22:
            if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || buffer[idx] == 'N')
            {
                break;
            }
            DUA_ADD_ERROR(svchk, 978);
            break;
        default:
            break;
        }
        idx++;

        // Indicator for DBEZ block
        int iDbez;
        if (buffer[idx] == 'N')
        {
            iDbez = 0;
        }
        else if (buffer[idx] == 'J')
        {
            iDbez = 1;
            iMinExtraLength += 41;
        }
        else
        {
            DUA_ADD_ERROR(svchk, 979);
            iDbez = 0;
        }
        // Exactly one of DBAZ and DBEZ must be announced.
        if (iDbez == 0 && iDbaz == 0)
        {
            DUA_ADD_ERROR(svchk, 980);
        }
        else if (iDbaz == 1 && iDbez == 1)
        {
            DUA_ADD_ERROR(svchk, 977);
        }
        // These types must have a DBEZ block. Type 10 is exempt before the cutoff.
        switch (iArtUebm)
        {
        case 10:
        case 12:
        case 20:
        case 22:
            if (iArtUebm == 10 && ptVerarbDate.m_iVerarbDate < 20160701 || buffer[idx] == 'J')
            {
                break;
            }
            DUA_ADD_ERROR(svchk, 981);
            break;
        default:
            break;
        }
        idx++;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 8))
        {
            DUA_ADD_ERROR(svchk, 982);
        }
        idx += 8;

        // A blank passes without further checks. '1' to '7' and '9' are only allowed for types 8,
        // 18 and 19, and '8' only for types 9, 18, 19 and 40. 'A' is allowed from the cutoff on.
        if (buffer[idx] >= '1' && buffer[idx] <= '9' || buffer[idx] == ' ')
        {
            if (buffer[idx] >= '1' && buffer[idx] <= '7' || buffer[idx] == '9' || buffer[idx] == 'A')
            {
                if (iArtUebm != 8 && iArtUebm != 19 && iArtUebm != 18)
                {
                    DUA_ADD_ERROR(svchk, 972);
                }
            }
            else if (buffer[idx] == '8')
            {
                switch (iArtUebm)
                {
                case 9:
                case 18:
                case 19:
                case 40:
                    break;
                default:
                    DUA_ADD_ERROR(svchk, 973);
                    break;
                }
            }
        }
        else if (buffer[idx] == 'A')
        {
            if (ptVerarbDate.m_iVerarbDate < 20130601)
            {
                DUA_ADD_ERROR(svchk, 971);
            }
        }
        else
        {
            DUA_ADD_ERROR(svchk, 971);
        }
        idx++;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 5))
        {
            DUA_ADD_ERROR(svchk, 983);
        }
        idx += 5;
        // This field is either blank or numeric. Numeric is only allowed for types 7, 8 and 9.
        if (!Misc.pfd_svchk_is_num(buffer, idx, 2))
        {
            if (!Misc.pfd_svchk_is_empty(buffer, idx, 2))
            {
                DUA_ADD_ERROR(svchk, 985);
            }
        }
        else
        {
            switch (iArtUebm)
            {
            case 7:
            case 8:
            case 9:
                break;
            default:
                DUA_ADD_ERROR(svchk, 986);
                break;
            }
        }
        idx += 2;
        if (!Misc.pfd_svchk_is_empty(buffer, idx, 2))
        {
            DUA_ADD_ERROR(svchk, 984);
        }
        idx += 2;

        // Remaining length for the optional blocks
        length -= 190;
        if (length < iMinExtraLength)
        {
            DUA_ADD_ERROR(svchk, 987);
        }
        if (iDbaz == 1)
        {
            // A missing announced block ends the check. A result of 9 from a block check is passed
            // straight back.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAZ, 0, buffer, idx, length) == 0)
            {
                return Misc.pfd_svchk_add_error(svchk, 989);
            }
            if (dua_dbaz(svchk, buffer, idx, length, iArtUebm, abVsnr, pszWop, ptVerarbDate, ptSvnr)
                    == 9)
            {
                return 9;
            }
            idx += 23;
            length -= 23;
            ptNcsz.m_iDataLength += 23;
        }
        if (iDbez == 1)
        {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEZ, 0, buffer, idx, length) == 0)
            {
                return Misc.pfd_svchk_add_error(svchk, 990);
            }
            pfd_svchk_dua_dbez_return ptDbezReturn = dua_dbez(svchk, buffer, idx, length, iArtUebm, pszWop,
                    ptVerarbDate, ptSvnr, iBbnrKk);
            if (ptDbezReturn.m_iErrorCount == 9)
            {
                return 9;
            }
            iArtLeistung = ptDbezReturn.m_iArtLeistung;
            idx += 41;
            length -= 41;
            ptNcsz.m_iDataLength += 41;
        }
        // From the cutoff on, an optional BBNR requires a DBEZ block whose m_iArtLeistung is 13.
        if (ptVerarbDate.m_iVerarbDate >= 20200101 && iBbnrOptional != 0 && (iDbez != 1 || iArtLeistung != 13))
        {
            DUA_ADD_ERROR(svchk, 970);
        }
        // m_iArtLeistung stays 0 without DBEZ. Each DBFE block is 76 bytes. With indicator 0, a
        // DBFE block at this position is fatal.
        if (iFeIndicator > 0)
        {
            for (; iFeCount > 0; iFeCount--)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, idx, length) == 0)
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
                if (dua_dbfe(svchk, buffer, idx, length) == 9)
                {
                    return 9;
                }
                idx += 76;
                length -= 76;
                ptNcsz.m_iDataLength += 76;
            }
        }
        else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, idx, length) != 0)
        {
            return Misc.pfd_svchk_add_error(svchk, 987);
        }

        // Trailing data is only allowed as blanks and only with flag 2
        if (length > 0)
        {
            if ((svchk.m_iFlags & 2) == 0)
            {
                return Misc.pfd_svchk_add_error(svchk, 987);
            }
            while (length > 0)
            {
                if (buffer[idx] != ' ')
                {
                    return Misc.pfd_svchk_add_error(svchk, 987);
                }
                length--;
                idx++;
            }
        }
        return svchk.m_iErrorCount;
    }
}
