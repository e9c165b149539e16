package de.alsalin.svcheck;

public class A1Check {

    /**
     * Checks one DXAB record and returns the error count together with the error texts.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxab(int m_iCharset, int m_iFlags, byte[] record, int offset,
            byte[] extra, String verarbDateText)
    {
        final Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        final Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();

        // Check the charset-number:
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDXAB, 76);
        // An unsupported charset yields its error text directly with count 1, and the record is
        // not examined.
        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }

        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags   = m_iFlags;

        // Call the main-check:
        try {
            result.m_iErrorCount = a1_dxab(svchk, result, record, offset, extra, verarbDateText);
        } catch (Misc.PfdMaxErrorException ex) {
            // An abort raised during the check ends it early and is reported as an error count of
            // 9.
            result.m_iErrorCount = 9;
        }

        if (result.m_iErrorCount != 0) {
            // Error texts are built from the collected codes only when errors were counted.
            result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error, 76);
        }

        return result;
    } // pfd_svchk_a1_dxab ()

    /**
     * Walks the record field by field with a running index. Field errors are collected and
     * checking goes on, while length faults return at once.
     */
    static int a1_dxab(Misc.PFD_SVCHK svchk,
                       Misc.Return_pfd_svchk_ds_ncsz result,
                       byte[] record, int offset,
                       byte[] extra, String verarbDateText) throws Misc.PfdMaxErrorException
    {
        Misc.Return_pfd_svchk_get_verarbdate verarbDate = Misc.pfd_svchk_get_verarbdate(verarbDateText);
        int index = 0;
        int length = record.length;
        int iVjahr;
        int iRet;
        boolean bMelde;

        // The layout walked below totals 293 + 1500 + 64 + 500 = 2357 bytes, yet 1857 is the
        // nominal length. On any other length, 1857 is reported in m_iDataLength, even when the
        // record is then accepted.
        if (length != 1857) {
            result.m_iDataLength = 1857;
            if (length < 1857) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 888); // Length kleiner '1857'.
                }

                // With flag bit 1 a short record is tolerated, but never below 294 bytes, so all
                // 293 header bytes exist.
                if (length < 294) {
                    return Misc.pfd_svchk_add_error(svchk, 888); // Length ist noch kleiner.
                }
            }
        }

        // Satzart 'DXAB':

        if (Misc.pfd_svchk_cmp(record, index, Misc.m_bytearrayDXAB, 0, 4) != 0) {
            A1_ADD_ERROR(svchk, 829);
        }
        index += 4;

        iVjahr = Misc.pfd_svchk_get_int(record, index, 6);

        // The processing date is an int in yyyymmdd form, so plain comparisons order it. Any
        // version other than 10000 or 10100 is error 830.
        if (iVjahr == 10000) {
            // DTA-Satz darf nur vor dem 01.10.2019 verarbeitet werden.
            if (verarbDate.m_iVerarbDate >= 20191001) {
                A1_ADD_ERROR(svchk, 830);
            }
        } else if (iVjahr == 10100) {
            // DTA-Satz darf erst ab dem 01.07.2019 verarbeitet werden.
            if (verarbDate.m_iVerarbDate < 20190701) {
                A1_ADD_ERROR(svchk, 830);
            }
        } else {
            A1_ADD_ERROR(svchk, 830);
        }
        index += 6;

        iRet = Misc.pfd_svchk_get_bbnr(record, index, 8);

        if (iRet == -1) {
            A1_ADD_ERROR(svchk, 839);
        } else {
            // A leading 'A' selects the special number check with its own code 840. Otherwise the
            // regular check reports 839, the same as a parse failure.
            if (record[index] == 'A') {
                if (Misc.pfd_svchk_special_betrnr(iRet, 0) != 0) {
                    A1_ADD_ERROR(svchk, 840);
                }
            } else {
                if (Misc.pfd_svchk_betrnr(iRet, 1L, 0) != 0) {
                    A1_ADD_ERROR(svchk, 839);
                }
            }
        }

        index += 8;

        // The 8-digit number is followed by 7 bytes that must stay empty, giving a 15-byte field.
        if (!Misc.pfd_svchk_is_empty(record, index, 7)) {
            A1_ADD_ERROR(svchk, 839);
        }
        index += 7;

        iRet = Misc.pfd_svchk_get_bbnr(record, index, 8);

        if (iRet == -1) {
            A1_ADD_ERROR(svchk, 841);
        } else {
            if (record[index] == 'A') {
                if (Misc.pfd_svchk_special_betrnr(iRet, 0) != 0) {
                    A1_ADD_ERROR(svchk, 842);
                }
            } else {
                if (Misc.pfd_svchk_betrnr(iRet, 1L, 0) != 0) {
                    A1_ADD_ERROR(svchk, 841);
                }
            }
        }

        index += 8;

        if (!Misc.pfd_svchk_is_empty(record, index, 7)) {
            A1_ADD_ERROR(svchk, 841);
        }

        index += 7;

        // Datum

        if (Misc.pfd_svchk_get_date(record, index, 1) == -1) {
            A1_ADD_ERROR(svchk, 831);
        }
        index += 8;

        // Zeit

        if (Misc.pfd_svchk_get_time(record, index) == -1) {
            A1_ADD_ERROR(svchk, 831);
        }
        index += 6;

        // Die folgenden 6 Stellen werden nicht geprueft.
        index += 6;

        if (Misc.pfd_svchk_azvu(record, index, 32, svchk.m_iCharset) != 0) {
            A1_ADD_ERROR(svchk, 843);
        }
        index += 32;

        if (record[index] != 74 && record[index] != 78) {
            A1_ADD_ERROR(svchk, 844);
        }
        index++;

        // Versions below 10100 accept three codes and report 845. From 10100 on, 68 is also
        // allowed and failures report 846.
        if (iVjahr < 10100) {
            if (record[index] != 77 && record[index] != 87 && record[index] != 88) {
                A1_ADD_ERROR(svchk, 845);
            }
        } else if (record[index] != 77 && record[index] != 87 && record[index] != 88 && record[index] != 68) {
            A1_ADD_ERROR(svchk, 846);
        }
        index++;

        bMelde = false;

        /* ---------------------------------------------. */

        switch(Misc.pfd_svchk_vona(record, index, 30, Misc.pfd_svchk_cmp(record, index + 30, record, index, 30) == 0, svchk.m_iCharset, verarbDate.m_iVerarbDate, 14))
        {
            case -11: A1_ADD_ERROR(svchk, 852);break;

            case -9: A1_ADD_ERROR(svchk, 855);break;

            case -8: A1_ADD_ERROR(svchk, 854);break;

            case -7: case -6: A1_ADD_ERROR(svchk, 851);break;

            case -5: A1_ADD_ERROR(svchk, 850);break;

            case -4: A1_ADD_ERROR(svchk, 849);break;

            case -3: A1_ADD_ERROR(svchk, 848);break;

            case -2: A1_ADD_ERROR(svchk, 847);break;

            case -1: A1_ADD_ERROR(svchk, 832);break;

            case  1: bMelde = true;break;

            default: break;
        }

        index += 30;

        /* ---------------------------------------------. */

        switch(Misc.pfd_svchk_fmna(record, index, 30, svchk.m_iCharset, verarbDate.m_iVerarbDate, 14))
        {
            case -11: A1_ADD_ERROR(svchk, 863);break;

            case -10: A1_ADD_ERROR(svchk, 864);break;

            case -9: A1_ADD_ERROR(svchk, 862);break;

            case -8: A1_ADD_ERROR(svchk, 861);break;

            case -6: A1_ADD_ERROR(svchk, 860);break;

            case -5: A1_ADD_ERROR(svchk, 859);break;

            case -4: A1_ADD_ERROR(svchk, 858);break;

            case -3: A1_ADD_ERROR(svchk, 857);break;

            case -2: A1_ADD_ERROR(svchk, 856);break;

            case -1: A1_ADD_ERROR(svchk, 833);break;

            // Beide vorherigen Felder liefern 1:

            case  1: if (bMelde) {
                         A1_ADD_ERROR(svchk, 834);
                     }
                     break;

            default: break;
        }

        index += 30;

        /* ---------------------------------------------. */

        switch(Misc.pfd_svchk_vosa(record, index, 20, svchk.m_iCharset)) {
             case -5: A1_ADD_ERROR(svchk, 869);break;

             case -4: A1_ADD_ERROR(svchk, 868);break;

             case -3: A1_ADD_ERROR(svchk, 867);break;

             case -2: A1_ADD_ERROR(svchk, 866);break;

             case -1: A1_ADD_ERROR(svchk, 865);break;

             default: break;
        }

        index += 20;

        /* ---------------------------------------------. */

        switch(Misc.pfd_svchk_nazu(record, index, 20, svchk.m_iCharset)) {
             case -5: A1_ADD_ERROR(svchk, 874);break;

             case -4: A1_ADD_ERROR(svchk, 873);break;

             case -3: A1_ADD_ERROR(svchk, 872);break;

             case -2: A1_ADD_ERROR(svchk, 871);break;

             case -1: A1_ADD_ERROR(svchk, 870);break;

             default: break;
        }

        index += 20;

        /* ---------------------------------------------. */

        switch(Misc.pfd_svchk_titel(record, index, 20, svchk.m_iCharset)) {
             case -7: A1_ADD_ERROR(svchk, 881);break;

             case -6: A1_ADD_ERROR(svchk, 880);break;

             case -5: A1_ADD_ERROR(svchk, 879);break;

             case -4: A1_ADD_ERROR(svchk, 878);break;

             case -3: A1_ADD_ERROR(svchk, 877);break;

             case -2: A1_ADD_ERROR(svchk, 876);break;

             case -1: A1_ADD_ERROR(svchk, 875);break;

             default: break;
        }

        index += 20;

        /* ---------------------------------------------. */

        if(Misc.pfd_svchk_is_empty(record, index, 12)) {
            // An empty 12-byte field is an error only for versions below 10100.
            if (iVjahr < 10100) {
                A1_ADD_ERROR(svchk, 835);
            }
        }
        else {
            switch(Misc.pfd_svchk_svnr(record, index, 0, 0).m_iReturn) {
                case -4: A1_ADD_ERROR(svchk, 884);break;

                case -3: A1_ADD_ERROR(svchk, 883);break;

                case -2: A1_ADD_ERROR(svchk, 882);break;

                case -1: A1_ADD_ERROR(svchk, 835);break;

                case 0:  break;

                // Any other nonzero result is also treated as 835.
                default: A1_ADD_ERROR(svchk, 835);break;
            }
        }

        index += 12;

        /* ---------------------------------------------. */

        if (Misc.pfd_svchk_azvu(record, index, 32, svchk.m_iCharset) != 0) {
            A1_ADD_ERROR(svchk, 885);
        }
        else if(Misc.pfd_svchk_is_empty(record, index, 32)) {
            A1_ADD_ERROR(svchk, 836);
        }

        index += 32;

        /* ---------------------------------------------. */

        if (Misc.pfd_svchk_azvu(record, index, 20, svchk.m_iCharset) != 0) {
            A1_ADD_ERROR(svchk, 885);
        }

        index += 20;

        /* ---------------------------------------------. */

        iRet = Misc.pfd_svchk_get_bbnr(record, index, 8);

        if (iRet == -1) {
            A1_ADD_ERROR(svchk, 887);
        } else {
            if (Misc.pfd_svchk_betrnr(iRet, 1L, 0) != 0) {
                A1_ADD_ERROR(svchk, 887);
            }
        }

        index += 8;

        if (!(Misc.pfd_svchk_is_empty(record, index, 7))) {
            A1_ADD_ERROR(svchk, 887);
        }

        index += 7;

        // Restlaenge hinter dem 293 Stellen langen Vorspann.
        length -= 293;

        /*************************************************************************
        * DATENSATZBEREICH:
        *************************************************************************/

        // Ein zu kurzer Bereich wird in eine Kopie voller Laenge uebernommen.
        byte[] dataArea;
        // A short remainder is copied into a full 1500-byte buffer so the emptiness check never
        // reads past the record.
        if (length < 1500) {
            dataArea = Misc.pfd_svchk_cpy(record, index, length, 1500);
        } else {
            dataArea = null;
        }
        // The data area must hold something (837), while the trailer below must be empty (838).
        if (Misc.pfd_svchk_is_empty(dataArea == null ? record : dataArea, dataArea == null ? index : 0, 1500)) {
            A1_ADD_ERROR(svchk, 837);
        }

        index += 1500;
        length -= 1500;

        // 64 Stellen werden nicht geprueft.
        index += 64;
        length -= 64;

        byte[] trailerArea;
        // A record of exactly 1857 bytes leaves length 0 here, so the trailer check runs only on
        // the padded copy.
        if (length < 500) {
            trailerArea = Misc.pfd_svchk_cpy(record, index, length, 500);
        } else {
            trailerArea = null;
        }
        if (!Misc.pfd_svchk_is_empty(trailerArea == null ? record : trailerArea, trailerArea == null ? index : 0, 500)) {
            A1_ADD_ERROR(svchk, 838);
        }

        index += 500;
        length -= 500;

        // Ueberlaenge ist nur mit Flag und nur aus Leerzeichen erlaubt.
        if (length > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 888);
            }
            while (length > 0) {
                if (record[index] != 32) {
                    return Misc.pfd_svchk_add_error(svchk, 888);
                }
                length--;
                index++;
            }
        }

        return svchk.m_iErrorCount;
    } // a1_dxab ()

    /**
     * Same flow as the DXAB entry, for DXAA records.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxaa(int m_iCharset, int m_iFlags, byte[] record, int offset,
            byte[] extra, String verarbDateText)
    {
        final Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        final Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();

        // Check the charset-number:
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDXAA, 76);
        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }

        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags   = m_iFlags;

        // Call the main-check:
        try {
            result.m_iErrorCount = a1_dxaa(svchk, result, record, offset, extra, verarbDateText);
        } catch (Misc.PfdMaxErrorException ex) {
            result.m_iErrorCount = 9;
        }

        if (result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error, 76);
        }

        return result;
    } // pfd_svchk_a1_dxaa ()
}
