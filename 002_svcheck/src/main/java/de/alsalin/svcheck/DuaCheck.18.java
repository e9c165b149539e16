package de.alsalin.svcheck;

public class DuaCheck {
    static int dua_dsvv(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ncsz, byte[] pRECORD, int iDue_Typ,
            byte[] pRecordExtra, String sVerarbDate) throws Misc.PfdMaxErrorException {
        new pfd_svchk_dua_dbna_return();
        new pfd_svchk_dua_dbgb_return();
        Misc.Return_pfd_svchk_get_verarbdate verarbdate = Misc.pfd_svchk_get_verarbdate(sVerarbDate);
        int iOffset = 0;
        int iLength = pRECORD.length;
        int iZahltBis = 0;
        // This guards the single-byte reads, which end with the DBAN flag at offset 173. The
        // 26-byte check after the flags reaches byte 199.
        if (iLength < 174) {
            return Misc.pfd_svchk_add_error(svchk, 1578);
        }
        // Checks that only record an error keep parsing so that further fields are still reported.
        // Only a too-short record, a bad version or a missing or extra block returns at once.
        if (Misc.pfd_svchk_cmp(pRECORD, iOffset, Misc.m_bytearrayDSVV, 0, 4) != 0) {
            DUA_ADD_ERROR(svchk, 1546);
        }
        switch (iDue_Typ) {
            case 15:
            case 37:
            case 73:
            case 74:
                break;
            default:
                DUA_ADD_ERROR(svchk, 1547);
                break;
        }
        iOffset += 4;
        if (Misc.pfd_svchk_cmp(pRECORD, iOffset, Misc.m_bytearrayDEUEV, 0, 5) != 0) {
            DUA_ADD_ERROR(svchk, 1548);
        }
        iOffset += 5;
        int iBbnrAbsender = Misc.pfd_svchk_get_bbnr(pRECORD, iOffset, 8);
        if (iBbnrAbsender == -1) {
            DUA_ADD_ERROR(svchk, 1549);
        } else if (verarbdate.m_iVerarbDate >= 20180101 && pRECORD[iOffset] == 65) {
            // from 2018 on, numbers starting with 'A' are special company numbers
            if (Misc.pfd_svchk_special_betrnr(iBbnrAbsender, iBbnrAbsender) != 0) {
                DUA_ADD_ERROR(svchk, 1550);
            }
        } else if (Misc.pfd_svchk_betrnr(iBbnrAbsender, 2L, verarbdate.m_iVerarbDate) != 0) {
            DUA_ADD_ERROR(svchk, 1549);
        }
        iOffset += 8;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 7)) {
            DUA_ADD_ERROR(svchk, 1549);
        }
        iOffset += 7;
        int iBbnrEmpfaenger = Misc.pfd_svchk_get_bbnr(pRECORD, iOffset, 8);
        if (iBbnrEmpfaenger == -1) {
            DUA_ADD_ERROR(svchk, 1553);
        } else {
            if (verarbdate.m_iVerarbDate >= 20180101 && pRECORD[iOffset] == 65) {
                if (Misc.pfd_svchk_special_betrnr(iBbnrEmpfaenger, 0) != 0) {
                    DUA_ADD_ERROR(svchk, 1555);
                }
            } else if (Misc.pfd_svchk_betrnr(iBbnrEmpfaenger, 2L, verarbdate.m_iVerarbDate)
                    != 0) {
                DUA_ADD_ERROR(svchk, 1553);
            }
            if (iDue_Typ == 15 || iDue_Typ == 73) {
                if ((svchk.m_iFlags & 4) != 0) {
                    if (iBbnrEmpfaenger != 99300410) {
                        DUA_ADD_ERROR(svchk, 1554);
                    }
                } else if (iBbnrEmpfaenger != 66667777) {
                    DUA_ADD_ERROR(svchk, 1554);
                }
            }
        }
        iOffset += 8;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 7)) {
            DUA_ADD_ERROR(svchk, 1553);
        }
        iOffset += 7;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 2)) {
            return Misc.pfd_svchk_add_error(svchk, 1556);
        }
        int iVersion = Misc.pfd_svchk_get_int(pRECORD, iOffset, 2);
        // Only version 01 is accepted, and iVersion is passed on to the DBGB check.
        if (iVersion != 1) {
            return Misc.pfd_svchk_add_error(svchk, 1556);
        }
        iOffset += 2;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 20)) {
            int iFehlerKz = -1;
            DUA_ADD_ERROR(svchk, 1557);
            // Both branches advance 20 bytes: an 8-byte date, a 6-byte time and 6 bytes that are
            // not checked.
            iOffset += 20;
        } else {
            int iDatum = Misc.pfd_svchk_get_date(pRECORD, iOffset, 1);
            if (iDatum == -1) {
                DUA_ADD_ERROR(svchk, 1557);
            } else if (verarbdate.m_iVerarbDate != -1
                    && iDatum > verarbdate.m_iVerarbDate) {
                DUA_ADD_ERROR(svchk, 1558);
            }
            iOffset += 8;
            if (Misc.pfd_svchk_get_time(pRECORD, iOffset) == -1) {
                DUA_ADD_ERROR(svchk, 1559);
            }
            iOffset += 6;
            iOffset += 6;
        }
        int iFehlerKz;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 1)) {
            iFehlerKz = 0;
            DUA_ADD_ERROR(svchk, 1560);
        } else {
            // Digits 2 to 9 leave iFehlerKz at -1. The error-count check then demands a non-zero
            // count, but no DBFE blocks are read, and a following DBFE block is rejected.
            iFehlerKz = pRECORD[iOffset] - 48;
            if (iFehlerKz != 0 && iFehlerKz != 1) {
                iFehlerKz = -1;
                DUA_ADD_ERROR(svchk, 1560);
            }
            if ((iDue_Typ == 15 || iDue_Typ == 73) && iFehlerKz != 0) {
                DUA_ADD_ERROR(svchk, 1561);
            }
        }
        iOffset++;
        int iAnzahlFehler;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 1)) {
            iAnzahlFehler = 0;
            DUA_ADD_ERROR(svchk, 1562);
        } else {
            iAnzahlFehler = Misc.pfd_svchk_get_int(pRECORD, iOffset, 1);
            if (iFehlerKz == 0) {
                if (iAnzahlFehler != 0) {
                    DUA_ADD_ERROR(svchk, 1562);
                }
            } else if (iAnzahlFehler == 0) {
                DUA_ADD_ERROR(svchk, 1563);
            }
        }
        iOffset++;
        // The 12 bytes are copied before the emptiness check, and they are always handed to
        // dua_dbgb.
        byte[] pFeld = Misc.pfd_svchk_cpy(pRECORD, iOffset, 12, 12);
        if ((iDue_Typ == 15 || iDue_Typ == 73) && !Misc.pfd_svchk_is_empty(pRECORD, iOffset, 12)) {
            DUA_ADD_ERROR(svchk, 1564);
        }
        iOffset += 12;
        if (!Misc.pfd_svchk_is_num(pRECORD, iOffset, 1)) {
            DUA_ADD_ERROR(svchk, 1565);
        } else if ((iDue_Typ == 15 || iDue_Typ == 73) && pRECORD[iOffset] != 48) {
            DUA_ADD_ERROR(svchk, 1565);
        }
        iOffset++;
        if (pRECORD[iOffset] != 32) {
            DUA_ADD_ERROR(svchk, 1566);
        }
        iOffset++;
        int iBetrNr = Misc.pfd_svchk_get_int(pRECORD, iOffset, 8);
        if (iBetrNr == -1
                || Misc.pfd_svchk_betrnr(iBetrNr, 2L, verarbdate.m_iVerarbDate) != 0) {
            DUA_ADD_ERROR(svchk, 1567);
        }
        // This skips the 8-digit number plus 7 unchecked bytes after it.
        iOffset += 15;
        if (Misc.pfd_svchk_azvu(pRECORD, iOffset, 20, svchk.m_iCharset) != 0) {
            DUA_ADD_ERROR(svchk, 1569);
        }
        iOffset += 20;
        if (Misc.pfd_svchk_azvu(pRECORD, iOffset, 32, svchk.m_iCharset) != 0) {
            DUA_ADD_ERROR(svchk, 1570);
        }
        iOffset += 32;
        if (pRECORD[iOffset] != 32 || pRECORD[iOffset + 1] != 32) {
            DUA_ADD_ERROR(svchk, 1571);
        }
        iOffset += 2;
        // Only a space, '1' or '5' is allowed here.
        if (pRECORD[iOffset] != 32 && pRECORD[iOffset] != 49 && pRECORD[iOffset] != 53) {
            DUA_ADD_ERROR(svchk, 1572);
        }
        iOffset++;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 24)) {
            DUA_ADD_ERROR(svchk, 1573);
        }
        iOffset += 24;
        // 'J' flags for the optional DBNA, DBGB and DBAN blocks
        int iKzDbna;
        // 74 is 'J'. Any other byte counts as a missing block and also records an error.
        if (pRECORD[iOffset] != 74) {
            iKzDbna = 0;
            DUA_ADD_ERROR(svchk, 1574);
        } else {
            iKzDbna = 1;
        }
        iOffset++;
        int iKzDbgb;
        if (pRECORD[iOffset] != 74) {
            iKzDbgb = 0;
            DUA_ADD_ERROR(svchk, 1575);
        } else {
            iKzDbgb = 1;
        }
        iOffset++;
        int iKzDban;
        if (pRECORD[iOffset] != 74) {
            iKzDban = 0;
            DUA_ADD_ERROR(svchk, 1576);
        } else {
            iKzDban = 1;
        }
        iOffset++;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 26)) {
            DUA_ADD_ERROR(svchk, 1577);
        }
        iOffset += 26;
        // The fixed header is always 200 bytes; m_iDataLength then grows by each block consumed.
        // With all three blocks and two error blocks it is 200 + 125 + 117 + 133 + 2 * 76 = 727.
        iLength -= 200;
        ncsz.m_iDataLength = 200;
        // The optional blocks must come in this order, DBNA, DBGB, DBAN, because each one advances
        // iOffset before the next is looked for.
        if (iKzDbna == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, pRECORD, iOffset, iLength) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1579);
            }
            // A sub-check reporting an error count of 9 stops parsing and returns 9 at once.
            if (dua_dbna(svchk, pRECORD, iOffset, iLength, iDue_Typ, verarbdate).m_iErrorCount == 9) {
                return 9;
            }
            iOffset += 125;
            iLength -= 125;
            ncsz.m_iDataLength += 125;
        }
        if (iKzDbgb == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBGB, 0, pRECORD, iOffset, iLength) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1580);
            }
            if (dua_dbgb(svchk, pRECORD, iOffset, iLength, iDue_Typ, verarbdate, pFeld, 0, 0, 0, 0, 999, 0, 0, iZahltBis,
                    iVersion, 1).m_iErrorCount == 9) {
                return 9;
            }
            iOffset += 117;
            iLength -= 117;
            ncsz.m_iDataLength += 117;
        }
        if (iKzDban == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, pRECORD, iOffset, iLength) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1581);
            }
            if (dua_dban(svchk, pRECORD, iOffset, iLength, iDue_Typ, verarbdate) == 9) {
                return 9;
            }
            iOffset += 133;
            iLength -= 133;
            ncsz.m_iDataLength += 133;
        }
        if (iFehlerKz > 0) {
            // One 76-byte DBFE block is read per counted error, so a single digit allows 0 to 9
            // blocks.
            for (; iAnzahlFehler > 0; iAnzahlFehler--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pRECORD, iOffset, iLength) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1578);
                }
                if (dua_dbfe(svchk, pRECORD, iOffset, iLength) == 9) {
                    return 9;
                }
                iOffset += 76;
                iLength -= 76;
                ncsz.m_iDataLength += 76;
            }
        } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pRECORD, iOffset, iLength) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 1578);
        }
        // trailing data is only allowed as blank padding when flag 2 is set
        if (iLength > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 1578);
            }
            // Every remaining byte must be a space (32).
            while (iLength > 0) {
                if (pRECORD[iOffset] != 32) {
                    return Misc.pfd_svchk_add_error(svchk, 1578);
                }
                iLength--;
                iOffset++;
            }
        }
        return svchk.m_iErrorCount;
    }
    /**
     * Counts payment days with every month taken as 30 days, from dates in yyyymmdd form. A zero
     * iZahltVon, or type 118 or 205, counts from the start of the year of iZahltBis.
     */
    static int comp_zahltage(int iZahltVon, int iZahltBis, int iDue_Typ) {
        int iJahr;
        int iBisMonat;
        int iBisTag;
        int iAbzug;
        if (iZahltVon != 0 && iDue_Typ != 118 && iDue_Typ != 205) {
            // The year comes from iZahltVon alone, so the year part of iZahltBis is ignored on
            // this path.
            iJahr = iZahltVon / 10000;
            int iVonMonatTag = iZahltVon % 10000;
            int iVonMonat = iVonMonatTag / 100;
            int iVonTag = iVonMonatTag % 100;
            int iBisMonatTag = iZahltBis % 10000;
            iBisMonat = iBisMonatTag / 100;
            iBisTag = iBisMonatTag % 100;
            if (iVonMonat == iBisMonat) {
                return comp_zahltage_month(iJahr, iVonMonat, iVonTag, iBisTag);
            }
            // This is the 30-day-month total through the start month, minus what
            // comp_zahltage_month reports for the start month from iVonTag. Subtracting it removes
            // the days before the start.
            iAbzug = 30 * iVonMonat - comp_zahltage_month(iJahr, iVonMonat, iVonTag, -1);
        } else {
            iJahr = iZahltBis / 10000;
            int iBisMonatTag = iZahltBis % 10000;
            iBisMonat = iBisMonatTag / 100;
            if (iDue_Typ == 118 || iDue_Typ == 205) {
                // Only whole months count here. For example, 20230415 gives 4 * 30 = 120.
                return iBisMonat * 30;
            }
            iBisTag = iBisMonatTag % 100;
            iAbzug = 0;
        }
        return (iBisMonat - 1) * 30 + comp_zahltage_month(iJahr, iBisMonat, 1, iBisTag) - iAbzug;
    }
    /**
     * These holder classes return an error count together with extra results from one call.
     */
    public static class pfd_svchk_dua_dbna_return {
        public int m_iErrorCount;
        public int m_nPlusUsedVona;
    }
    public static class pfd_svchk_dua_dbgb_return {
        public int m_iErrorCount;
        public int m_iGebDat;
        public int m_iGebOrt;
    }
    public static class pfd_svchk_dua_dbbf_return {
        public int m_iErrorCount;
        public int m_iAnzahlBF;
    }
    /**
     * Reads a 4-byte DBBF id, one count digit and 15 blanks.
     */
    static pfd_svchk_dua_dbbf_return dua_dbbf(Misc.PFD_SVCHK svchk, byte[] pRECORD, int iOffset, int iLength, Misc.Return_pfd_svchk_get_verarbdate verarbdate) throws Misc.PfdMaxErrorException {
        pfd_svchk_dua_dbbf_return pfd_svchk_dua_dbbf_return = new pfd_svchk_dua_dbbf_return();
        if (iLength < 21) {
            pfd_svchk_dua_dbbf_return.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1586);
            return pfd_svchk_dua_dbbf_return;
        }
        // A wrong id returns at once, because the layout that follows is unknown.
        if (Misc.pfd_svchk_cmp(pRECORD, iOffset, Misc.m_bytearrayDBBF, 0, 4) != 0) {
            pfd_svchk_dua_dbbf_return.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1582);
            return pfd_svchk_dua_dbbf_return;
        }
        int iOffset2 = iOffset + 4;
        int iLength2 = iLength - 4;
        // The count must be '1' to '9'. '0' or a non-digit sets the count to 0 and records an
        // error.
        if (pRECORD[iOffset2] < 49 || pRECORD[iOffset2] > 57) {
            pfd_svchk_dua_dbbf_return.m_iAnzahlBF = 0;
            iOffset = iOffset2;
            iLength = iLength2;
            DUA_ADD_ERROR(svchk, 1583);
        } else {
            pfd_svchk_dua_dbbf_return.m_iAnzahlBF = pRECORD[iOffset2] - 48;
            iOffset = iOffset2;
            iLength = iLength2;
        }
        iOffset = iOffset + 1;
        iLength--;
        if (!Misc.pfd_svchk_is_empty(pRECORD, iOffset, 15)) {
            DUA_ADD_ERROR(svchk, 1584);
        }
        iOffset += 15;
        iLength -= 15;
        return pfd_svchk_dua_dbbf_return;
    }
}
