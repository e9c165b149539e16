package de.alsalin.svcheck;

/** Checks for DUA
 */
public class DuaCheck
{

    /**
     * Checks one DSQU record of 190 bytes plus any DBQD, DBQK, DBQV and DBFE sub-records that
     * follow it. Returns the error count, or 9 when a sub-check returned 9. Layout offsets: 0 id,
     * 4 blank, 9 number, 17 blank, 24 number, 32 blank, 39 count, 41 date/time, 61 block, 62 close
     * flag, 63 two digits, 65 blank, 170-172 patterns, 173 filler.
     */
    static int dua_dsqu(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDsqu, Misc.Return_pfd_svchk_ds_ncsz p_retData,
            int p_iBBnr, byte[] p_strarrayBasisDsqu, String p_pstrVerarb) throws Misc.PfdMaxErrorException
    {
        int iDataLength;
        int iRest;
        int i = 0;
        int iBbnr;
        int iBbnr2;
        int iDate;
        int iTime;
        int iBlockNr;
        int iAbschluss;
        int DBQD;
        int DBQK;
        int DBQV;
        byte[] pstrKundenref;
        byte[] pstrPatternD;
        byte[] pstrPatternK;
        byte[] pstrPatternV;
        byte[] pstrFueller;

        Misc.Return_pfd_svchk_get_verarbdate verarbdate_c = Misc.pfd_svchk_get_verarbdate(p_pstrVerarb);
        iDataLength = p_pstrarrayDsqu.length;

        // Only flag bit 1 lets a short record through. Even then it must reach offset 65, because
        // every field before the 105-byte blank block is read straight from the array.
        if (iDataLength != 190)
        {
            p_retData.m_iDataLength = 190;

            if (iDataLength < 190)
            {
                if ((p_svchk.m_iFlags & 1) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121); // Datensatz zu kurz
                }
                if (iDataLength < 65)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121); // Datensatz zu kurz
                }
            }
        }

        // remaining bytes; fields beyond the end of a short record are read padded
        iRest = iDataLength;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDsqu, i, Misc.m_bytearrayDSQU, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1084); // illegaler Datensatz
        }

        switch (p_iBBnr)
        {
        case 7:
        case 8:
        case 10:
        case 12:
        case 18:
        case 19:
        case 38:
        case 39:
        case 43:
            // nothing to do
            break;

        default:
            DUA_ADD_ERROR(p_svchk, 1085);
            break;
        }

        i += 4;
        iRest -= 4;
        if (!Misc.pfd_svchk_is_empty(p_pstrarrayDsqu, i, 5))
        {
            DUA_ADD_ERROR(p_svchk, 1086); // muss Blank sein
        }
        i += 5;
        iRest -= 5;

        // The same three-way check is used for the second number at offset 24. From the cut-off
        // processing date on, a value starting with 'A' goes through the special check instead of
        // the normal one.
        iBbnr = Misc.pfd_svchk_get_bbnr(p_pstrarrayDsqu, i, 8);
        if (iBbnr == -1)
        {
            iBbnr = 0;

            DUA_ADD_ERROR(p_svchk, 1087);
        }
        else if ((verarbdate_c.m_iVerarbDate >= 20180101) && (p_pstrarrayDsqu[i] == 'A'))
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnr, 0) != 0)
            {
                iBbnr = 0;

                DUA_ADD_ERROR(p_svchk, 1087);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnr, 2L, 0) != 0)
        {
            iBbnr = 0;

            DUA_ADD_ERROR(p_svchk, 1087);
        }
        else
        {
            // Flag bit 4 selects the second expected value for the same record type.
            if ((p_iBBnr == 38) || (p_iBBnr == 39) || (p_iBBnr == 43))
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr != 99300410)
                    {
                        DUA_ADD_ERROR(p_svchk, 1089);
                    }
                }
                else
                {
                    if (iBbnr != 66667777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1089);
                    }
                }
            }
            else if (p_iBBnr == 8)
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr != 99300330)
                    {
                        DUA_ADD_ERROR(p_svchk, 1090);
                    }
                }
                else
                {
                    if (iBbnr != 76641777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1090);
                    }
                }
            }
            else if (p_iBBnr == 10)
            {
                if (iBbnr != 32349289)
                {
                    DUA_ADD_ERROR(p_svchk, 1090);
                }
            }
            else if (p_iBBnr == 11)
            {
                if (iBbnr != 38065304)
                {
                    DUA_ADD_ERROR(p_svchk, 1090);
                }
            }
        }

        i += 8;
        iRest -= 8;
        if (!Misc.pfd_svchk_is_empty(p_pstrarrayDsqu, i, 7))
        {
            DUA_ADD_ERROR(p_svchk, 1087);
        }
        i += 7;
        iRest -= 7;

        iBbnr2 = Misc.pfd_svchk_get_bbnr(p_pstrarrayDsqu, i, 8);
        if (iBbnr2 == -1)
        {
            DUA_ADD_ERROR(p_svchk, 1091);
        }
        else if ((verarbdate_c.m_iVerarbDate >= 20180101) && (p_pstrarrayDsqu[i] == 'A'))
        {
            if (Misc.pfd_svchk_special_betrnr(iBbnr2, 0) != 0)
            {
                DUA_ADD_ERROR(p_svchk, 1091);
            }
        }
        else if (Misc.pfd_svchk_betrnr(iBbnr2, 2L, 0) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1091);
        }
        else
        {
            if ((p_iBBnr == 7) || (p_iBBnr == 12))
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr2 != 99300410)
                    {
                        DUA_ADD_ERROR(p_svchk, 1092);
                    }
                }
                else
                {
                    if (iBbnr2 != 66667777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1092);
                    }
                }
            }
            else if (p_iBBnr == 41)
            {
                if (iBbnr2 != 32349289)
                {
                    DUA_ADD_ERROR(p_svchk, 1094);
                }
            }
            else if (p_iBBnr == 42)
            {
                if (iBbnr2 != 38065304)
                {
                    DUA_ADD_ERROR(p_svchk, 1094);
                }
            }
            else if (p_iBBnr == 39)
            {
                if ((p_svchk.m_iFlags & 4) != 0)
                {
                    if (iBbnr2 != 99300330)
                    {
                        DUA_ADD_ERROR(p_svchk, 1094);
                    }
                }
                else
                {
                    if (iBbnr2 != 76641777)
                    {
                        DUA_ADD_ERROR(p_svchk, 1094);
                    }
                }
            }
        }

        i += 8;
        iRest -= 8;
        if (!Misc.pfd_svchk_is_empty(p_pstrarrayDsqu, i, 7))
        {
            DUA_ADD_ERROR(p_svchk, 1091);
        }
        i += 7;
        iRest -= 7;

        // Anzahl (muss "01" sein)
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 2))
        {
            DUA_ADD_ERROR(p_svchk, 1095);
        }
        else if (Misc.pfd_svchk_get_int(p_pstrarrayDsqu, i, 2) != 1)
        {
            DUA_ADD_ERROR(p_svchk, 1096);
        }
        i += 2;
        iRest -= 2;

        // If any of the 20 bytes is not a digit, the date and time checks are skipped and the
        // whole block is passed over.
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 20))
        {
            i += 20;
            iRest -= 20;
            DUA_ADD_ERROR(p_svchk, 1097); // muss Nummer sein
        }
        else
        {
            // Datum
            iDate = Misc.pfd_svchk_get_date(p_pstrarrayDsqu, i, 1);
            if (iDate == -1)
            {
                DUA_ADD_ERROR(p_svchk, 1098); // illegales Datum
            }
            else if ((verarbdate_c.m_iVerarbDate != -1) && (iDate > verarbdate_c.m_iVerarbDate))
            {
                DUA_ADD_ERROR(p_svchk, 1099); // zukünftiges Datum
            }
            i += 8;
            iRest -= 8;

            // Zeit
            iTime = Misc.pfd_svchk_get_time(p_pstrarrayDsqu, i);
            if (iTime == -1)
            {
                DUA_ADD_ERROR(p_svchk, 1100); // illegale Zeit
            }
            else if ((verarbdate_c.m_iVerarbDate != -1)
                    && (verarbdate_c.m_iVerarbTime != -1)
                    && (iDate == verarbdate_c.m_iVerarbDate)
                    && (iTime >= verarbdate_c.m_iVerarbTime))
            {
                DUA_ADD_ERROR(p_svchk, 1101); // zukünftige Zeit
            }
            i += 6;
            iRest -= 6;

            // The last 6 bytes of the 20-digit block are only required to be digits.
            i += 6;
            iRest -= 6;
        }

        // Blocknr.
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 1))
        {
            iBlockNr = 0;
            DUA_ADD_ERROR(p_svchk, 1103); // illegale Blocknummer (muss Nummer sein)
        }
        else
        {
            iBlockNr = p_pstrarrayDsqu[i] - '0';
            if ((iBlockNr != 1) && (iBlockNr != 0))
            {
                DUA_ADD_ERROR(p_svchk, 1104); // illegale Blocknummer (muss 0 oder 1 sein)
            }
        }
        i++;
        iRest--;

        // Abschlussknz.
        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 1))
        {
            DUA_ADD_ERROR(p_svchk, 1105); // illegales Abschlusskennzeichen (muss Nummer sein)
            iAbschluss = 0;
        }
        else
        {
            iAbschluss = p_pstrarrayDsqu[i] - '0';

            // With block 0 the close flag must be 0. Otherwise it must be 1-9 and gives the number
            // of DBFE sub-records expected below.
            if (iBlockNr == 0)
            {
                if (iAbschluss != 0)
                {
                    DUA_ADD_ERROR(p_svchk, 1106); // illegales Abschlusskennzeichen (muss 0 sein)
                }
            }
            else if (iAbschluss == 0)
            {
                DUA_ADD_ERROR(p_svchk, 1107); // illegales Abschlusskennzeichen (muss 1 bis 9 sein)
            }
        }
        i++;
        iRest--;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDsqu, i, 2))
        {
            DUA_ADD_ERROR(p_svchk, 1109); // muss 2-stellige Nummer sein
        }
        i += 2;
        iRest -= 2;

        // empty
        if (iRest < 105)
        {
            pstrKundenref = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 105);
        }
        else
        {
            pstrKundenref = null;
        }
        if (!Misc.pfd_svchk_is_empty(pstrKundenref == null ? p_pstrarrayDsqu : pstrKundenref,
                pstrKundenref == null ? i : 0, 105))
        {
            DUA_ADD_ERROR(p_svchk, 1110); // muss Blank sein
        }
        i += 105;
        iRest -= 105;

        // Pattern
        if (iRest < 1)
        {
            pstrPatternD = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 1);
        }
        else
        {
            pstrPatternD = null;
        }
        if ((pstrPatternD == null ? p_pstrarrayDsqu[i] : pstrPatternD[0]) == 'N')
        {
            DBQD = 0;
        }
        else if ((pstrPatternD == null ? p_pstrarrayDsqu[i] : pstrPatternD[0]) == 'J')
        {
            DBQD = 1;
        }
        else
        {
            DUA_ADD_ERROR(p_svchk, 1111); // illegaler Wert für DBQD-Pattern; muss N oder J sein
            DBQD = 0;
        }
        // Record types 10-12 require a DBQD sub-record.
        switch (p_iBBnr)
        {
        case 10:
        case 11:
        case 12:
            if ((pstrPatternD == null ? p_pstrarrayDsqu[i] : pstrPatternD[0]) != 'J')
            {
                DUA_ADD_ERROR(p_svchk, 1113); // DBQD-Pattern muss J sein
            }
            break;

        default:
            break;
        }
        i++;
        iRest--;
        if (iRest < 1)
        {
            pstrPatternK = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 1);
        }
        else
        {
            pstrPatternK = null;
        }
        if ((pstrPatternK == null ? p_pstrarrayDsqu[i] : pstrPatternK[0]) == 'N')
        {
            DBQK = 0;
        }
        else if ((pstrPatternK == null ? p_pstrarrayDsqu[i] : pstrPatternK[0]) == 'J')
        {
            DBQK = 1;
        }
        else
        {
            DUA_ADD_ERROR(p_svchk, 1114); // illegaler Wert für DBQK-Pattern; muss N oder J sein
            DBQK = 0;
        }
        i++;
        iRest--;
        if (iRest < 1)
        {
            pstrPatternV = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 1);
        }
        else
        {
            pstrPatternV = null;
        }
        if ((pstrPatternV == null ? p_pstrarrayDsqu[i] : pstrPatternV[0]) == 'N')
        {
            DBQV = 0;
        }
        else if ((pstrPatternV == null ? p_pstrarrayDsqu[i] : pstrPatternV[0]) == 'J')
        {
            DBQV = 1;
        }
        else
        {
            DUA_ADD_ERROR(p_svchk, 1116); // illegaler Wert für DBQV-Pattern; muss N oder J sein
            DBQV = 0;
        }

        // At least one of the three patterns must be 'J'.
        if ((DBQD == 0) && (DBQV != 1) && (DBQK != 1))
        {
            DUA_ADD_ERROR(p_svchk, 1118); // DBQD, DBQK oder DBQV Pattern muss gesetzt sein
        }

        // For these record types only DBQD may be 'J'.
        switch (p_iBBnr)
        {
        case 8:
        case 10:
        case 11:
        case 12:
            if ((DBQV == 0) && (DBQK == 0))
            {
                break;
            }
            DUA_ADD_ERROR(p_svchk, 1119); // DBQK oder DBQV Pattern muss N sein
            break;

        default:
            break;
        }
        i++;
        iRest--;

        if (iRest < 17)
        {
            pstrFueller = Misc.pfd_svchk_cpy(p_pstrarrayDsqu, i, iRest, 17);
        }
        else
        {
            pstrFueller = null;
        }
        if (!Misc.pfd_svchk_is_empty(pstrFueller == null ? p_pstrarrayDsqu : pstrFueller,
                pstrFueller == null ? i : 0, 17))
        {
            DUA_ADD_ERROR(p_svchk, 1120); // illegales Fuellsegment (muss Blank sein)
        }
        i += 17;

        // Block 1 ends the check after the base record, and no sub-records are examined.
        if (iBlockNr == 1)
        {
            return p_svchk.m_iErrorCount;
        }

        // A short record cannot carry sub-records, so it passes only when all three patterns are
        // 'N'.
        if (iDataLength < 190)
        {
            if ((DBQD == 0) && (DBQK == 0) && (DBQV == 0))
            {
                ; // only DBFE
            }
            else
            {
                return Misc.pfd_svchk_add_error(p_svchk, 1121);
            }
        }
        else
        {
            // From here iDataLength counts the bytes after the 190-byte base record.
            iDataLength -= 190;

            // The sub-records must follow in the order DBQD, DBQK, DBQV, each 63 bytes long.
            // Example: a 253-byte record with only DBQD 'J' and block 0 leaves 0 bytes after DBQD
            // and no DBFE.
            if (DBQD == 1)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBQD, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1112); // kein gültiger DBQD-Satz
                }
                // 9 is passed up unchanged.
                if (dua_dbqd(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                {
                    return 9;
                }
                i += 63;
                iDataLength -= 63;

                p_retData.m_iDataLength += 63;
            }
            if (DBQK == 1)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBQK, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1115); // kein gültiger DBQK-Satz
                }
                if (dua_dbqk(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                {
                    return 9;
                }
                i += 63;
                iDataLength -= 63;

                p_retData.m_iDataLength += 63;
            }
            if (DBQV == 1)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBQV, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1117); // kein gültiger DBQV-Satz
                }
                if (dua_dbqv(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                {
                    return 9;
                }
                i += 63;
                iDataLength -= 63;

                p_retData.m_iDataLength += 63;
            }

            // One 76-byte DBFE per count in the close flag. Example: close flag 2 with no DBQx
            // needs 190 + 152 = 342 bytes.
            if (iBlockNr > 0)
            {
                while (iAbschluss > 0)
                {
                    if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_pstrarrayDsqu, i, iDataLength) == 0)
                    {
                        return Misc.pfd_svchk_add_error(p_svchk, 1121); // keine gültige Anzahl von DBFE-Sätzen
                    }
                    if (dua_dbfe(p_svchk, p_pstrarrayDsqu, i, iDataLength) == 9)
                    {
                        return 9;
                    }
                    i += 76;
                    iDataLength -= 76;

                    p_retData.m_iDataLength += 76;

                    iAbschluss--;
                }
            }
            else
            {
                // With block 0 a following DBFE is an error.
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_pstrarrayDsqu, i, iDataLength) != 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121); // keine gültige Anzahl von DBFE-Sätzen
                }
            }
            // Leftover bytes are accepted only with flag bit 2, and then only if every one is a
            // blank.
            if (iDataLength > 0)
            {
                if ((p_svchk.m_iFlags & 2) == 0)
                {
                    return Misc.pfd_svchk_add_error(p_svchk, 1121);
                }

                // trailing bytes must be blank
                while (iDataLength > 0)
                {
                    if (p_pstrarrayDsqu[i] != ' ')
                    {
                        return Misc.pfd_svchk_add_error(p_svchk, 1121);
                    }
                    iDataLength--;
                    i++;
                }
            }
        }

        return p_svchk.m_iErrorCount;
    }

    /**
     * Checks a 63-byte DBQD sub-record at p_iData: 4-byte id, 5-byte tag, then numeric fields of
     * 8, 8, 6, 8, 8, 8 and 8 digits.
     */
    static int dua_dbqd(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDbqx, int p_iData, int p_iDataLength)
            throws Misc.PfdMaxErrorException
    {
        int i;

        // The length check comes first, so all later reads stay within the 63 bytes.
        if (p_iDataLength < 63)
        {
            return Misc.pfd_svchk_add_error(p_svchk, 1123); // illegaler Datensatz
        }

        i = p_iData;
        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDBQD, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1122); // illegale Datensatzkennung
        }
        i += 4;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDEUEV, 0, 5) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1124); // illegale Kennung
        }
        i += 5;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1125);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1126);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 6))
        {
            DUA_ADD_ERROR(p_svchk, 1127);
        }
        i += 6;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1129);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1130);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1131);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1132);
        }

        return p_svchk.m_iErrorCount;
    }


    /**
     * Checks a 63-byte DBQK sub-record at p_iData with the same field widths as DBQD.
     */
    static int dua_dbqk(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDbqx, int p_iData, int p_iDataLength)
            throws Misc.PfdMaxErrorException
    {
        int i;

        if (p_iDataLength < 63)
        {
            return Misc.pfd_svchk_add_error(p_svchk, 1134); // illegaler Datensatz
        }

        i = p_iData;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDBQK, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1133); // illegale Datensatzkennung
        }
        i += 4;
        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayKVDR, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1135); // illegale Kennung
        }
        i += 5;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1136);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1137);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 6))
        {
            DUA_ADD_ERROR(p_svchk, 1138);
        }
        i += 6;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1140);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1141);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1142);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1143);
        }

        return p_svchk.m_iErrorCount;
    }


    /**
     * Checks a 63-byte DBQV sub-record at p_iData with the same field widths as DBQD.
     */
    static int dua_dbqv(Misc.PFD_SVCHK p_svchk, byte[] p_pstrarrayDbqx, int p_iData, int p_iDataLength)
            throws Misc.PfdMaxErrorException
    {
        int i;

        if (p_iDataLength < 63)
        {
            return Misc.pfd_svchk_add_error(p_svchk, 1145); // illegaler Datensatz
        }

        i = p_iData;

        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayDBQV, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1144); // illegale Datensatzkennung
        }
        i += 4;
        if (Misc.pfd_svchk_cmp(p_pstrarrayDbqx, i, Misc.m_bytearrayKVNR, 0, 4) != 0)
        {
            DUA_ADD_ERROR(p_svchk, 1146); // illegale Kennung
        }
        i += 5;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1147);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1148);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 6))
        {
            DUA_ADD_ERROR(p_svchk, 1149);
        }
        i += 6;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1151);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1152);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1153);
        }
        i += 8;

        if (!Misc.pfd_svchk_is_num(p_pstrarrayDbqx, i, 8))
        {
            DUA_ADD_ERROR(p_svchk, 1154);
        }

        return p_svchk.m_iErrorCount;
    }

    /**
     * Public entry that builds a fresh check state from the encoding and flags. Returns the error
     * count, plus the error text when there are errors.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsbd(int p_iCharacterEncoding, int p_wFlags,
                                                                   byte[] p_pstrarrayDsbd, int p_iBBnr, byte[] p_strarrayBasisDsqu,
                                                                   String p_pstrVerarb)
    {
        Misc.PFD_SVCHK p_svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

        ret.m_strarrayDbfe = Misc.pfd_svchk_charset(p_iCharacterEncoding,
                Misc.m_bytearrayDSBD,
                76);
        // A non-null result from the charset lookup ends the call at once, with error count 1 and
        // that result as the text.
        if (ret.m_strarrayDbfe != null)
        {
            ret.m_iErrorCount = 1;
            return ret;
        }

        p_svchk.m_iCharset = p_iCharacterEncoding;
        p_svchk.m_iFlags = p_wFlags;

        try
        {
            ret.m_iErrorCount = dua_dsbd(p_svchk,
                    p_pstrarrayDsbd,
                    ret,
                    p_iBBnr,
                    p_strarrayBasisDsqu,
                    p_pstrVerarb);
        }
        catch (Misc.PfdMaxErrorException e)
        {
            // When the error limit exception is caught, the count is set to 9, the same value the
            // sub-checks pass up.
            ret.m_iErrorCount = 9;
        }

        // The text field is overwritten with the formatted errors, using a width of 76.
        if (ret.m_iErrorCount != 0)
        {
            ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(p_svchk,
                    DuaError.m_strPfdSvchkDuaError,
                    76);
        }

        return ret;
    }
}
