package de.alsalin.svcheck;

public class EelCheck {

    public static class pfd_svchk_eel_dbal_return {

        public int m_iErrorCount;
        public int m_iVerglNetto;   /* Vergleichsentgelt Netto */
        public int m_iVergleichNetto;
        public int m_iDatumLetzTag;
        public int m_iDatumAB;
        int m_iMMKUG;
    } ;

    public static class pfd_svchk_eel_dbae_return {

        public int m_iErrorCount;
        public int m_iDBAE;
        public int m_iWaehrEelBrutto;   /* Waehrungsschl. eel Brutto */
        public int m_iBruttoAE2;    /* Brutto2 bzw. BruttoAE2 */
        public int m_iNettoAE2;     /* Netto2  bzw. NettoAE2 */
        public int m_iBruttoAE3;    /* Brutto3 bzw. BruttoAE3 */
        public int m_iNettoAE3;     /* Netto3  bzw. NettoAE3 */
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
    } ;

    public static class pfd_svchk_eel_dbmu_return {

        public int m_iErrorCount;
        public int m_iBVGekuend;
    } ;

    public static class pfd_svchk_eel_dbvo_return {

        public int m_iErrorCount;
        public int m_iAnVo;
    } ;

    public static class pfd_svchk_eel_dbza_return {

        public int m_iErrorCount;
        public int m_iAZBeginn2;
        public int m_iAZBeginn3;
    } ;

    /**
     * Checks one record: it walks the fixed part with pos as the read cursor, then the optional
     * data blocks in a fixed order. It returns the error count, 9 when a block check aborts, or
     * the result of pfd_svchk_add_error for a hard structural error.
     */
    static int eel_dslw_v8(
            Misc.PFD_SVCHK svchk,
            Misc.Return_pfd_svchk_ds_ncsz p_ret_ds_ncsz,
            final byte newsatz[],
            int iValLfdNr,
            int FileTyp,
            byte[] OldRecId,
            Misc.Return_pfd_svchk_get_verarbdate verarbDat_return,
            int iVnr,
            int svnnversion
    )
            throws Misc.PfdMaxErrorException {

        pfd_svchk_eel_dbal_return dbal_return = new pfd_svchk_eel_dbal_return();
        pfd_svchk_eel_dbae_return dbae_return = new pfd_svchk_eel_dbae_return();
        pfd_svchk_eel_dbmu_return dbmu_return = new pfd_svchk_eel_dbmu_return();
        pfd_svchk_eel_dbvo_return dbvo_return = new pfd_svchk_eel_dbvo_return();
        pfd_svchk_eel_dbza_return dbza_return = new pfd_svchk_eel_dbza_return();
        dbza_return.m_iAZBeginn2 = -1;
        dbza_return.m_iAZBeginn3 = -1;
        int iAZBeginn2 = -1;
        int iAZBeginn3 = -1;
        int iDatumAB = -1;
        int iLeer7 = 0;
        int iLeer8 = 0;
        int iMSVNR = -1;

        int len;
        int label;
        int pos = iValLfdNr; /* Position im Satz */
        int count2;
        int count = 0;
        int iDatumVon;
        int iDopplMV = 0;
        int iDopplRK = 0;
        int iSPS;
        int iVerglNetto;

        // Records shorter than 219 bytes are rejected with 292. Longer ones go on, and
        // m_iDataLength starts at 219 so that block lengths can be added to it.
        label = (newsatz).length;
        if (label != 219) {
            p_ret_ds_ncsz.m_iDataLength = 219;

            if (label < 219) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (label < 219) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
            }
        }

        /* Beginn Zeitraum: Datum, Uhrzeit und 6 weitere Stellen */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 20)) {
            iDatumVon = -1;
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 60);
            } else {
                EEL_ADD_ERROR(svchk, 61);
            }
            pos += 20;
        } else {
            iDatumVon = Misc.pfd_svchk_get_date(newsatz, pos, 1);
            if (iDatumVon == -1) {
                EEL_ADD_ERROR(svchk, 61);
            } else if ((verarbDat_return.m_iVerarbDate != -1)
                    && (iDatumVon > verarbDat_return.m_iVerarbDate)) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 8;

            len = Misc.pfd_svchk_get_time(newsatz, pos);
            if (len == -1) {
                EEL_ADD_ERROR(svchk, 63);
            } else if ((verarbDat_return.m_iVerarbDate != -1)
                    && (verarbDat_return.m_iVerarbTime != -1)
                    && (iDatumVon == verarbDat_return.m_iVerarbDate)
                    && (len > verarbDat_return.m_iVerarbTime)) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 6;

            pos += 6;
        }

        /* DOPPELTBLATT */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 1)) {
            iDopplMV = 0;
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 64);
            } else {
                EEL_ADD_ERROR(svchk, 65);
            }
        } else if (FileTyp == 1) {
            if (newsatz[pos] != '0') {
                if (svnnversion == 8) {
                    EEL_ADD_ERROR(svchk, 304);
                } else {
                    EEL_ADD_ERROR(svchk, 66);
                }
            }
            iDopplMV = 0;
        } else {
            iDopplMV = newsatz[pos] - '0';
            if ((iDopplMV != 0) && (iDopplMV != 1)) {
                EEL_ADD_ERROR(svchk, 65);
                iDopplMV = 0;
            }
        }
        pos += 1;

        /* Anzahl Doppelt */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 1)) {
            EEL_ADD_ERROR(svchk, 67);
            iDopplRK = 0;
        } else {
            iDopplRK = newsatz[pos] - '0';
            // The count must be 0 without a double sheet and non-zero with one; it later sets how
            // many DBFE blocks are read.
            if (iDopplMV == 0) {
                if (iDopplRK != 0) {
                    EEL_ADD_ERROR(svchk, 68);
                }
            } else if (iDopplRK == 0) {
                if (svnnversion == 8) {
                    EEL_ADD_ERROR(svchk, 305);
                } else {
                    EEL_ADD_ERROR(svchk, 69);
                }
            }
        }
        pos += 1;

        /* SVNR */
        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 12)) {

            switch (Misc.pfd_svchk_svnr(newsatz,
                    pos,
                    FileTyp,
                    0).m_iReturn) {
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
            } /* switch */

        } /* if */
        pos += 12;

        /* Geburtsdatum */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 8)) {
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 77);
            } else {
                EEL_ADD_ERROR(svchk, 79);
            }
        } else {
            len = Misc.pfd_svchk_get_gebdat(newsatz, pos, 1);
            if (len == -1) {
                EEL_ADD_ERROR(svchk, 79);
            } else if (verarbDat_return.m_iVerarbDate != -1) {
                if (len < Misc.pfd_svchk_sub_150years(verarbDat_return.m_iVerarbDate)) {
                    EEL_ADD_ERROR(svchk, 80);
                } else if (len > verarbDat_return.m_iVerarbDate) {
                    EEL_ADD_ERROR(svchk, 81);
                }
            }
        }
        pos += 8;

        /* Betriebsnummer, 8 Stellen + 7 Blank */
        iSPS = Misc.pfd_svchk_get_int(newsatz, pos, 8);
        if (Misc.pfd_svchk_betrnr(iSPS, 2L, 0) != 0) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 8;

        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 7;

        /* Name, wird weiter unten geprueft */
        byte[] ALPHANUM = Misc.pfd_svchk_cpy(newsatz, pos, 32, 32);
        pos += 32;

        // The emptiness of these two fields is only recorded here; whether it is an error is
        // decided together with the name check.
        if (Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
            iLeer7 = 1;
        }
        pos += 7;

        if (Misc.pfd_svchk_is_empty(newsatz, pos, 8)) {
            iLeer8 = 1;
        }
        pos += 8;

        /* Datum und Uhrzeit, nur wenn nicht mit Nullen belegt */
        if (Misc.pfd_svchk_cmp(newsatz, pos, Misc.m_bytearray00000000000000000000, 0, 20) != 0) {
            if (!Misc.pfd_svchk_is_num(newsatz, pos, 20)) {
                EEL_ADD_ERROR(svchk, 87);
                pos += 20;
            } else {
                len = Misc.pfd_svchk_get_date(newsatz, pos, 1);
                if (len == -1) {
                    EEL_ADD_ERROR(svchk, 87);
                } else if ((iDatumVon != -1)
                        && (len < iDatumVon)) {
                    EEL_ADD_ERROR(svchk, 88);
                }
                pos += 8;

                if (Misc.pfd_svchk_get_time(newsatz, pos) == -1) {
                    EEL_ADD_ERROR(svchk, 89);
                }
                pos += 6;

                pos += 6;
            }
        } else {
            pos += 20;
        }

        // Version 8 expects "00" in these two bytes; later versions expect blanks.
        if (svnnversion == 8) {
            if ((newsatz[pos] != '0') || (newsatz[pos + 1] != '0')) {
                EEL_ADD_ERROR(svchk, 90);
            }
        } else if (!Misc.pfd_svchk_is_empty(newsatz, pos, 2)) {
            EEL_ADD_ERROR(svchk, 91);
        }
        pos += 2;

        /* zweite Betriebsnummer, 8 Stellen + 7 Blank */
        int iBetrnr2 = Misc.pfd_svchk_get_int(newsatz, pos, 8);
        // get_int returning -1 counts as invalid, like a failed number check. The listed values
        // are refused only in FileTyp 1.
        if ((iBetrnr2 != -1)
                && (Misc.pfd_svchk_betrnr(iBetrnr2, 2L, 0) == 0)) {
            if (FileTyp == 1) {
                switch (iBetrnr2) {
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
            }
        } else {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 8;

        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 7;

        /* optionale dritte Betriebsnummer, 8 Stellen + 7 Blank */
        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 15)) {

            int iBetrnr3 = Misc.pfd_svchk_get_int(newsatz, pos, 8);
            if ((iBetrnr3 == -1)
                    || (Misc.pfd_svchk_betrnr(iBetrnr3, 2L, 0) != 0)) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 8;

            if (!Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 7;
        } else {
            pos += 15;
        }

        /* Kennzeichen J/N */
        int iEelKz;
        // J is not allowed in FileTyp 2. A missing or invalid mark counts as N but is reported
        // only in FileTyp 1.
        switch (newsatz[pos]) {
            case 'J':
                iEelKz = 1;
                if (FileTyp == 2) {
                    EEL_ADD_ERROR(svchk, 107);
                }
                break;
            case 'N':
                iEelKz = 0;
                break;
            default:
                iEelKz = 0;
                if (FileTyp == 1) {
                    EEL_ADD_ERROR(svchk, 106);
                }
                break;
        }
        pos += 1;

        /* Art des Entgelts */
        int iEZKV;
        // A non-numeric Art is treated as 0. That value falls into the default branch of every
        // switch on iEZKV below, so no block is required or forbidden for it.
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 2)) {
            iEZKV = 0;
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 113);
            } else {
                EEL_ADD_ERROR(svchk, 114);
            }
        } else {
            iEZKV = Misc.pfd_svchk_get_int(newsatz, pos, 2);
        }
        pos += 2;

        /* Kennz. J/N, -1 bei ungueltigem Wert */
        int iEZBruttoTeTa;
        switch (newsatz[pos]) {
            case 'J':
                iEZBruttoTeTa = 1;
                if ((svnnversion < 9) && (FileTyp == 2)) {
                    EEL_ADD_ERROR(svchk, 127);
                }
                break;
            case 'N':
                iEZBruttoTeTa = 0;
                break;
            default:
                // -1 fails every "iEZBruttoTeTa == 0" test below, so below version 10 the checks
                // guarded by it are skipped for an invalid mark as well as for J.
                iEZBruttoTeTa = -1;
                EEL_ADD_ERROR(svchk, 125);
                break;
        }
        pos += 1;

        /* Name und Leerfelder pruefen */
        if ((iEZBruttoTeTa == 0) || (svnnversion >= 10)) {
            if (Misc.pfd_svchk_azvu(ALPHANUM, 0, 32, svchk.m_iCharset) != 0) {
                EEL_ADD_ERROR(svchk, 83);
            }
            if ((iLeer7 == 1) && (FileTyp == 1)) {
                EEL_ADD_ERROR(svchk, 84);
            }
            if ((iLeer8 == 1) && (FileTyp == 1)) {
                EEL_ADD_ERROR(svchk, 86);
            }
        }

        // Art values outside this list are an error only when the name checks above also apply.
        switch (iEZKV) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                /* bestimmte Arten nur bei bestimmten Versicherungsnummern, abhaengig von Flag 4 */
                if (iVnr != 0) {
                    if ((iEZKV == 11) || (iEZKV == 12)) {
                        if ((svchk.m_iFlags & 4) != 0) {
                            if (iVnr != 99300410) {
                                EEL_ADD_ERROR(svchk, 54);
                            }
                        } else {
                            if (iVnr != 66667777) {
                                EEL_ADD_ERROR(svchk, 54);
                            }
                        }
                    } else if (iEZKV == 22) {
                        if ((svchk.m_iFlags & 4) != 0) {
                            if ((iVnr != 99300900) && (iVnr != 47056789)) {
                                EEL_ADD_ERROR(svchk, 55);
                            }
                        } else {
                            if ((iVnr != 22672327) && (iVnr != 47056789)) {
                                EEL_ADD_ERROR(svchk, 55);
                            }
                        }
                    } else if (iEZKV == 31) {
                        if ((svchk.m_iFlags & 4) != 0) {
                            if (iVnr != 99300330) {
                                EEL_ADD_ERROR(svchk, 56);
                            }
                        } else {
                            if (iVnr != 76641777) {
                                EEL_ADD_ERROR(svchk, 56);
                            }
                        }
                    }
                }

                if ((iEZKV == 99) && (svnnversion < 9)) {
                    EEL_ADD_ERROR(svchk, 117);
                }
                break;

            default:
                if ((iEZBruttoTeTa == 0) || (svnnversion >= 10)) {
                    EEL_ADD_ERROR(svchk, 115);
                }
                break;
        } /* switch -- iEZKV */

        if ((FileTyp == 1) && (iEelKz == 1)
                && ((iEZKV == 41) || (iEZKV == 42))) {
            EEL_ADD_ERROR(svchk, 108);
        }

        if (((iVnr == 76641777) || ((iVnr == 99300330) && ((svchk.m_iFlags & 4) != 0)))
                && ((iEZKV == 41) || (iEZKV == 42))) {
            EEL_ADD_ERROR(svchk, 122);
        }

        if (((iVnr == 66667777) || ((iVnr == 99300410) && ((svchk.m_iFlags & 4) != 0)))
                && (iEZKV == 41)) {
            EEL_ADD_ERROR(svchk, 123);
        }

        /* Kennzeichen fuer die folgenden Datenbausteine */
        /* DBNA */
        int iPauschFestsetz;
        // DBNA and DBAN must always be announced. Anything but J is an error, and the block is
        // then not read.
        if (newsatz[pos] == 'J') {
            iPauschFestsetz = 1;
        } else {
            EEL_ADD_ERROR(svchk, 131);
            iPauschFestsetz = 0;
        }
        pos += 1;

        /* DBAN */
        int iEZBegEnde;
        if (newsatz[pos] == 'J') {
            iEZBegEnde = 1;
        } else {
            EEL_ADD_ERROR(svchk, 139);
            iEZBegEnde = 0;
        }
        pos += 1;

        /* DBAL */
        int iNormalDBAL;
        if (newsatz[pos] == 'N') {
            iNormalDBAL = 0;
        } else if (newsatz[pos] == 'J') {
            iNormalDBAL = 1;
        } else {
            EEL_ADD_ERROR(svchk, 147);
            iNormalDBAL = 0;
        }
        // The Art checks test the raw byte, not the parsed flag. An invalid byte is therefore
        // reported both as malformed and as not matching the Art.
        switch (iEZKV) {
            case 1:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 151);
                }
                break;
            case 2:
            case 3:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
                if (newsatz[pos] != 'N') {
                    EEL_ADD_ERROR(svchk, 153);
                }
                break;
            default:
                break;
        }
        pos += 1;

        /* DBAE */
        int iNormalDBAE;
        if (newsatz[pos] == 'N') {
            iNormalDBAE = 0;
        } else if (newsatz[pos] == 'J') {
            iNormalDBAE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 156);
            iNormalDBAE = 0;
        }
        switch (iEZKV) {
            case 1:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 160);
                }
                break;
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                // For Art 99 below version 9 the flag is not checked at all.
                if (((iEZKV == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 161);
                break;
            default:
                break;
        }
        pos += 1;

        /* DBZA */
        int iZusatzAnm;
        if (newsatz[pos] == 'N') {
            iZusatzAnm = 0;
        } else if (newsatz[pos] == 'J') {
            iZusatzAnm = 1;
        } else {
            EEL_ADD_ERROR(svchk, 166);
            iZusatzAnm = 0;
        }
        switch (iEZKV) {
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
                if (newsatz[pos] != 'N') {
                    EEL_ADD_ERROR(svchk, 170);
                }
                break;
            default:
                break;
        }
        pos += 1;

        /* DBEE */
        int iDBEE;
        if (newsatz[pos] == 'N') {
            iDBEE = 0;
        } else if (newsatz[pos] == 'J') {
            iDBEE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 176);
            iDBEE = 0;
        }
        switch (iEZKV) {
            case 1:
            case 2:
            case 3:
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
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 182);
                break;
            case 42:
            case 62:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 186);
                }
                break;
            default:
                break;
        }
        pos += 1;

        /* DBAW */
        int iAV;
        if (newsatz[pos] == 'N') {
            iAV = 0;
        } else if (newsatz[pos] == 'J') {
            iAV = 1;
        } else {
            EEL_ADD_ERROR(svchk, 188);
            iAV = 0;
        }
        switch (iEZKV) {
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 192);
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBFR */
        int iFRDBFR;
        if (newsatz[pos] == 'N') {
            iFRDBFR = 0;
        } else if (newsatz[pos] == 'J') {
            iFRDBFR = 1;
        } else {
            EEL_ADD_ERROR(svchk, 197);
            iFRDBFR = 0;
        }
        switch (iEZKV) {
            case 1:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 202);
                break;
            case 2:
            case 23:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 201);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBUN */
        int iRNDBUN;
        if (newsatz[pos] == 'N') {
            iRNDBUN = 0;
        } else if (newsatz[pos] == 'J') {
            iRNDBUN = 1;
        } else {
            EEL_ADD_ERROR(svchk, 205);
            iRNDBUN = 0;
        }
        switch (iEZKV) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 31:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                // Art 51 and Art 99 are freed from the N requirement once the processing date
                // reaches the thresholds given here.
                if (((iEZKV == 51) && (verarbDat_return.m_iVerarbDate >= 20160701))
                        || ((iEZKV == 99) && ((svnnversion < 9) || (verarbDat_return.m_iVerarbDate >= 20180701)))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 209);
                break;
            case 21:
            case 22:
            case 23:
                if ((newsatz[pos] != 'J')
                        && ((iEZBruttoTeTa == 0) || (svnnversion >= 10))) {
                    EEL_ADD_ERROR(svchk, 212);
                }
                break;
            default:
                break;
        } /* switch */

        // From the threshold on, the listed iVnr must come with DBUN; which value applies depends
        // on bit 4 of m_iFlags.
        if (verarbDat_return.m_iVerarbDate >= 20160701) {
            if ((svchk.m_iFlags & 4) != 0) {
                if ((iVnr == 99300900) && (iRNDBUN == 0)) {
                    EEL_ADD_ERROR(svchk, 214);
                }
            } else {
                if ((iVnr == 22672327) && (iRNDBUN == 0)) {
                    EEL_ADD_ERROR(svchk, 214);
                }
            }
        }
        if ((verarbDat_return.m_iVerarbDate >= 20180701)
                && (iEZKV == 99) && (iVnr != 22672327)
                && (iRNDBUN != 0)) {
            EEL_ADD_ERROR(svchk, 215);
        }
        pos += 1;

        /* DBMU */
        int iBVGFest;
        if (newsatz[pos] == 'N') {
            iBVGFest = 0;
        } else if (newsatz[pos] == 'J') {
            iBVGFest = 1;
        } else {
            EEL_ADD_ERROR(svchk, 217);
            iBVGFest = 0;
        }
        switch (iEZKV) {
            case 1:
            case 2:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 223);
                break;
            case 3:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 221);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBVO */
        int iDBVO;
        int iDBVOLt;
        if (newsatz[pos] == 'N') {
            iDBVO = 0;
            iDBVOLt = 0;
        } else if (newsatz[pos] == 'J') {
            iDBVO = 1;
            iDBVOLt = 1;
        } else {
            EEL_ADD_ERROR(svchk, 235);
            iDBVO = 0;
            iDBVOLt = 0;
        }
        switch (iEZKV) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 42:
            case 51:
            case 62:
            case 71:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9))
                        || (((iEZKV == 11) || (iEZKV == 12)) && (svnnversion >= 10))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 241);
                break;
            case 41:
            case 61:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 239);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBHE */
        int iDBHE;
        if (newsatz[pos] == 'N') {
            iDBHE = 0;
        } else if (newsatz[pos] == 'J') {
            iDBHE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 245);
            iDBHE = 0;
        }
        switch (iEZKV) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 251);
                break;
            case 71:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 249);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBBE */
        int iDBBE;
        if (newsatz[pos] == 'N') {
            iDBBE = 0;
        } else if (newsatz[pos] == 'J') {
            iDBBE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 254);
            iDBBE = 0;
        }
        switch (iEZKV) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 260);
                break;
            case 51:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 258);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBLT */
        int iDBLT;
        if (newsatz[pos] == 'N') {
            iDBLT = 0;
        } else if (newsatz[pos] == 'J') {
            iDBLT = 1;
        } else {
            EEL_ADD_ERROR(svchk, 263);
            iDBLT = 0;
        }
        switch (iEZKV) {
            case 1:
            case 2:
            case 3:
            case 21:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 268);
                break;
            case 11:
            case 12:
            case 22:
            case 31:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 267);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBSF */
        int iDBSF;
        if (newsatz[pos] == 'N') {
            iDBSF = 0;
        } else if (newsatz[pos] == 'J') {
            iDBSF = 1;
        } else {
            EEL_ADD_ERROR(svchk, 270);
            iDBSF = 0;
        }
        switch (iEZKV) {
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iEZKV == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 272);
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBTK */
        int iUKVDBTK;
        if (newsatz[pos] == 'N') {
            iUKVDBTK = 0;
        } else if (newsatz[pos] == 'J') {
            iUKVDBTK = 1;
        } else {
            EEL_ADD_ERROR(svchk, 274);
            iUKVDBTK = 0;
        }
        switch (iEZKV) {
            case 2:
            case 11:
            case 12:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                // && binds tighter than ||, so each Art group pairs only with its own condition.
                // Art 21 is not in the case list, so its term applies only to 22 and 31.
                if (((iEZKV == 99) && (svnnversion < 9))
                        || ((iEZKV == 11) || (iEZKV == 12))
                        && (verarbDat_return.m_iVerarbDate >= 20180701)
                        || ((iEZKV == 21) || (iEZKV == 22) || (iEZKV == 31))
                        && (svnnversion >= 10)
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 276);
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBAP */
        int iDBAP;
        // DBAP must be J before the threshold. From then on it may be J or N below version 10, and
        // must be J from version 10 on.
        if (verarbDat_return.m_iVerarbDate < 20180701) {
            if (newsatz[pos] == 'J') {
                iDBAP = 1;
            } else {
                EEL_ADD_ERROR(svchk, 284);
                iDBAP = 0;
            }
        } else if (svnnversion < 10) {
            if (newsatz[pos] == 'J') {
                iDBAP = 1;
            } else if (newsatz[pos] == 'N') {
                iDBAP = 0;
            } else {
                EEL_ADD_ERROR(svchk, 283);
                iDBAP = 0;
            }
        } else if (newsatz[pos] != 'J') {
            EEL_ADD_ERROR(svchk, 283);
            iDBAP = 0;
        } else {
            iDBAP = 1;
        }
        pos += 1;

        /* DBID */
        int iUNIFUKZ;
        if (newsatz[pos] == 'N') {
            iUNIFUKZ = 0;
        } else if (newsatz[pos] == 'J') {
            iUNIFUKZ = 1;
        } else {
            EEL_ADD_ERROR(svchk, 289);
            iUNIFUKZ = 0;
        }
        pos += 1;

        /* Satz ohne Datenbausteine: nur zulaessig, wenn kein Baustein angekuendigt ist */
        if (label < 219) {
            if ((iPauschFestsetz == 0) && (iEZBegEnde == 0) && (iNormalDBAL == 0)
                    && (iNormalDBAE == 0) && (iZusatzAnm == 0) && (iDBEE == 0)
                    && (iAV == 0) && (iFRDBFR == 0) && (iRNDBUN == 0)
                    && (iBVGFest == 0) && (iDBVO == 0) && (iDBHE == 0)
                    && (iDBBE == 0) && (iDBLT == 0) && (iDBSF == 0)
                    && (iUKVDBTK == 0) && (iDBAP == 0) && (iUNIFUKZ == 0)) {
                return svchk.m_iErrorCount;
            }
            return Misc.pfd_svchk_add_error(svchk, 292);
        }
        // From here on, label holds the bytes after the 219-byte fixed part that are not yet
        // consumed. Each block subtracts exactly what it advances pos by and adds the same amount
        // to m_iDataLength, so the expected length stays in step. For example, 219 + 90 (DBAL) +
        // 165 (DBAE) gives 474 for a version 9 record with only those two blocks.
        label -= 219;

        /* Pruefung der Datenbausteine */
        if (iPauschFestsetz == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 135);
            }
            // A block check returning 9 is passed straight up and stops all further checks of the
            // record.
            if (eel_dbna(svchk, newsatz, pos, label, FileTyp, verarbDat_return, 8) == 9) {
                return 9;
            }
            pos += 125;
            label -= 125;
            p_ret_ds_ncsz.m_iDataLength += 125;
        }

        if (iEZBegEnde == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 143);
            }
            if (eel_dban(svchk, newsatz, pos, label, FileTyp, verarbDat_return) == 9) {
                return 9;
            }
            pos += 133;
            label -= 133;
            p_ret_ds_ncsz.m_iDataLength += 133;
        }

        if (iNormalDBAL == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 149);
            }
            // DBAL results feed later blocks: iVerglNetto goes to DBAE and DBSF, and iDatumAB goes
            // to DBLT below version 10.
            dbal_return = eel_dbal_v6(svchk, newsatz, pos, label, iDatumVon,
                    iEZKV, iSPS, iZusatzAnm, iUKVDBTK, iEelKz, iEZBruttoTeTa,
                    verarbDat_return, svnnversion);
            if (dbal_return.m_iErrorCount == 9) {
                return 9;
            }

            iVerglNetto = dbal_return.m_iVergleichNetto;
            iDatumAB = dbal_return.m_iDatumAB;

            // The DBAL length depends on the version: 99 bytes below 9, 90 from 9 on.
            if (svnnversion < 9) {
                pos += 99;
                label -= 99;
                p_ret_ds_ncsz.m_iDataLength += 99;
            } else {
                pos += 90;
                label -= 90;
                p_ret_ds_ncsz.m_iDataLength += 90;
            }
        } else {
            // Without DBAL, iVerglNetto is -1 and iDatumAB keeps its initial -1. DBAE still
            // receives m_iMMKUG from the untouched default object, which is 0.
            iVerglNetto = -1;
        }

        if (iNormalDBAE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 158);
            }
            // The DBAE length depends on the version: 157 bytes below 9, 165 from 9 on.
            dbae_return = eel_dbae_v7(svchk, newsatz, pos, label, iEZKV,
                    iVerglNetto, iZusatzAnm,
                    dbal_return.m_iMMKUG,
                    iEZBruttoTeTa, verarbDat_return, svnnversion);
            if (dbae_return.m_iErrorCount == 9) {
                return 9;
            }
            if (svnnversion < 9) {
                pos += 157;
                label -= 157;
                p_ret_ds_ncsz.m_iDataLength += 157;
            } else {
                pos += 165;
                label -= 165;
                p_ret_ds_ncsz.m_iDataLength += 165;
            }
        } else {
            /* ohne DBAE Vorgabewerte fuer die folgenden Bausteine */
            dbae_return.m_iDBAE = 0;
            // These defaults stand in for an absent DBAE. Dates are -1 and amounts and keys are 0,
            // and DBZA, DBAW, DBUN, DBSF and DBTK read them the same way as parsed values.
            dbae_return.m_iWaehrEelBrutto = 0;
            dbae_return.m_iBruttoAE2 = 0;
            dbae_return.m_iBruttoAE3 = 0;
            dbae_return.m_iEAZBeginn1 = -1;
            dbae_return.m_iEAZBeginn2 = -1;
            dbae_return.m_iEAZBeginn3 = -1;
            dbae_return.m_iEAZEnde1 = -1;
            dbae_return.m_iEAZEnde2 = -1;
            dbae_return.m_iEAZEnde3 = -1;
            dbae_return.m_iEntgart = 0;
            dbae_return.m_iNettoAE2 = 0;
            dbae_return.m_iNettoAE3 = 0;
            dbae_return.m_iEZKV = 0;
            dbae_return.m_iEZRV = 0;
            dbae_return.m_iEZALV = 0;
            dbae_return.m_iUMGEWAE = 0;
            dbae_return.m_iBrutto1 = 0;
        }

        if (iZusatzAnm == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 168);
            }
            dbza_return = eel_dbza(svchk, newsatz, pos, label, dbae_return, svnnversion);

            if (dbza_return.m_iErrorCount == 9) {
                return 9;
            }
            // Without DBZA these stay -1; DBAW and DBUN receive them either way.
            iAZBeginn2 = dbza_return.m_iAZBeginn2;
            iAZBeginn3 = dbza_return.m_iAZBeginn3;
            pos += 60;
            label -= 60;
            p_ret_ds_ncsz.m_iDataLength += 60;
        }

        if (iDBEE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEE, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 179);
            }
            if (eel_dbee(svchk, newsatz, pos, label, FileTyp, svnnversion, iEZKV, iEZBruttoTeTa, verarbDat_return) == 9) {
                return 9;
            }
            pos += 30;
            label -= 30;
            p_ret_ds_ncsz.m_iDataLength += 30;
        } else {
            // An unannounced DBEE that is present is reported with its own error, not left to the
            // generic trailing-data check.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEE, 0, newsatz, pos, label) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 184);
            }
        }

        if (iAV == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 190);
            }
            if (eel_dbaw(svchk, newsatz, pos, label, dbae_return, iAZBeginn2, iAZBeginn3,
                    svnnversion) == 9) {
                return 9;
            }
            pos += 10;
            label -= 10;
            p_ret_ds_ncsz.m_iDataLength += 10;
        }

        if (iFRDBFR == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 199);
            }
            if (eel_dbfr_v8(svchk, newsatz, pos, label, iEZBruttoTeTa, iEZKV, verarbDat_return, svnnversion) == 9) {
                return 9;
            }
            pos += 69;
            label -= 69;
            p_ret_ds_ncsz.m_iDataLength += 69;
        }

        if (iRNDBUN == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 207);
            }
            if (eel_dbun(svchk, newsatz, pos, label, iDatumVon, dbae_return, iVnr, svnnversion, iEZKV, iEZBruttoTeTa,
                    verarbDat_return, iAZBeginn2, iAZBeginn3) == 9) {
                return 9;
            }
            pos += 87;
            label -= 87;
            p_ret_ds_ncsz.m_iDataLength += 87;
        }

        if (iBVGFest == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 219);
            }
            dbmu_return = eel_dbmu_v7(svchk, newsatz, pos, label, FileTyp, iEZKV,
                    iNormalDBAE, verarbDat_return, iEZBruttoTeTa, svnnversion);
            if (dbmu_return.m_iErrorCount == 9) {
                return 9;
            }

            if (svnnversion < 9) {
                pos += 215;
                label -= 215;
                p_ret_ds_ncsz.m_iDataLength += 215;
            } else {
                // The DBMU length is 215 bytes below version 9 and 214 from 9 on.
                pos += 214;
                label -= 214;
                p_ret_ds_ncsz.m_iDataLength += 214;
            }
            // These checks run only after DBMU because they need m_iBVGekuend, even though the
            // DBZA and DBAW flags were read much earlier.
            if (verarbDat_return.m_iVerarbDate >= 20130101) {
                /* vor dem 18.03.2013 nach Dateityp, danach nach Kennzeichen */
                if (iZusatzAnm == 1) {
                    if (verarbDat_return.m_iVerarbDate < 20130318) {
                        if ((iEZKV == 3) && (dbmu_return.m_iBVGekuend == 0)
                                && (FileTyp != 1)) {
                            EEL_ADD_ERROR(svchk, 173);
                        }
                    } else if ((iEZKV == 3) && (dbmu_return.m_iBVGekuend == 0) && (iEZBruttoTeTa == 0)) {
                        EEL_ADD_ERROR(svchk, 173);
                    }
                }

                if (iAV == 1) {
                    if (verarbDat_return.m_iVerarbDate < 20130318) {
                        if ((iEZKV == 3) && (dbmu_return.m_iBVGekuend == 0)
                                && (FileTyp != 1)) {
                            EEL_ADD_ERROR(svchk, 195);
                        }
                    } else if ((iEZKV == 3) && (dbmu_return.m_iBVGekuend == 0) && (iEZBruttoTeTa == 0)) {
                        EEL_ADD_ERROR(svchk, 195);
                    }
                }
            }
        }

        if (iDBVO == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 237);
            }
            dbvo_return = eel_dbvo_v7(svchk, newsatz, pos, label, iEZKV, iEZBruttoTeTa, verarbDat_return, svnnversion, iVnr);
            if (dbvo_return.m_iErrorCount == 9) {
                return 9;
            }
            /* Laenge haengt von der Anzahl der Eintraege ab */
            int iAnVo = dbvo_return.m_iAnVo;
            if (svnnversion < 9) {
                pos += 24 + (iAnVo * 33);
                label -= 24 + (iAnVo * 33);
                p_ret_ds_ncsz.m_iDataLength += 24 + (iAnVo * 33);
            } else {
                pos += 24 + (iAnVo * 50);
                label -= 24 + (iAnVo * 50);
                p_ret_ds_ncsz.m_iDataLength += 24 + (iAnVo * 50);
            }
        }

        if (iDBHE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 247);
            }
            if (eel_dbhe(svchk, newsatz, pos, label, svnnversion, iEZKV) == 9) {
                return 9;
            }
            pos += 28;
            label -= 28;
            p_ret_ds_ncsz.m_iDataLength += 28;
        }

        if (iDBBE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 256);
            }
            if (eel_dbbe(svchk, newsatz, pos, label, svnnversion) == 9) {
                return 9;
            }
            pos += 28;
            label -= 28;
            p_ret_ds_ncsz.m_iDataLength += 28;
        }

        if (iDBLT == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 265);
            }
            // From version 10, DBLT is 77 bytes instead of 197. It is checked by a different
            // routine that takes iDBVOLt in place of iDatumAB.
            if (svnnversion < 10) {
                if (eel_dblt(svchk, newsatz, pos, label, iEZKV, iEZBruttoTeTa, svnnversion,
                        iDatumAB) == 9) {
                    return 9;
                }
                pos += 197;
                label -= 197;
                p_ret_ds_ncsz.m_iDataLength += 197;
            } else {
                if (eel_dblt_v10(svchk, newsatz, pos, label, iEZKV, iEZBruttoTeTa, svnnversion,
                        iDBVOLt) == 9) {
                    return 9;
                }
                pos += 77;
                label -= 77;
                p_ret_ds_ncsz.m_iDataLength += 77;
            }
        }

        if (iDBSF == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 271);
            }
            if (eel_dbsf(svchk, newsatz, pos, label, dbae_return, iVerglNetto,
                    iEZBruttoTeTa, verarbDat_return, svnnversion) == 9) {
                return 9;
            }
            pos += 58;
            label -= 58;
            p_ret_ds_ncsz.m_iDataLength += 58;
        }

        if (iUKVDBTK == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 275);
            }
            // DBTK gets the m_iEZKV value from DBAE, not the local iEZKV, so without DBAE it sees
            // the default 0.
            if (eel_dbtk(svchk, newsatz, pos, label, dbae_return.m_iEZKV, svnnversion) == 9) {
                return 9;
            }
            pos += 52;
            label -= 52;
            p_ret_ds_ncsz.m_iDataLength += 52;
        }

        if (iDBAP == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAP, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 286);
            }
            if (eel_dbap(svchk, newsatz, pos, label) == 9) {
                return 9;
            }
            pos += 321;
            label -= 321;
            p_ret_ds_ncsz.m_iDataLength += 321;
        } else {
            // An unannounced DBAP is rejected only from the processing-date threshold on; before
            // that, the flag byte must be J anyway.
            if ((verarbDat_return.m_iVerarbDate >= 20180701)
                    && (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAP, 0, newsatz, pos, label) != 0)) {
                return Misc.pfd_svchk_add_error(svchk, 288);
            }
        }

        if (iUNIFUKZ == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBID, 0, newsatz, pos, label) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 291);
            }
            if (eel_dbid(svchk, newsatz, pos, label) == 9) {
                return 9;
            }
            pos += 44;
            label -= 44;
            p_ret_ds_ncsz.m_iDataLength += 44;
        } else {
            // An unannounced DBID that is present is reported here, not left to the trailing-data
            // check.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBID, 0, newsatz, pos, label) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 290);
            }
        }

        /* DBFE je Doppelblatt */
        if (iDopplMV > 0) {
            // Each double sheet expects one 76-byte DBFE block; iDopplRK 3 means 228 bytes. An
            // iDopplRK of 0 expects none, even though that value already raised an error above.
            for (count = iDopplRK; count > 0; count--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, newsatz, pos, label) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (eel_dbfe(svchk, newsatz, pos, label) == 9) {
                    return 9;
                }
                pos += 76;
                label -= 76;
                p_ret_ds_ncsz.m_iDataLength += 76;
            }
        } else {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, newsatz, pos, label) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 292);
            }
        }

        /* Restlaenge nur mit Flag 2 und nur aus Blanks zulaessig */
        if (label > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 292);
            }
            for (count2 = label; count2 > 0; count2--, pos++) {
                if (newsatz[pos] != ' ') {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
            }
        }

        return svchk.m_iErrorCount;

    }

}
