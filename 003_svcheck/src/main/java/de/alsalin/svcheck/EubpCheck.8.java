package de.alsalin.svcheck;

public class EubpCheck {

    /**
     * Checks one DSSM record with an EUBP header. A return through pfd_svchk_add_error stops the
     * check at once, while EUBP_ADD_ERROR records the error and scanning goes on. The result is
     * the error count, or 9 when an embedded DBFE check returns 9.
     */
    static int eubp_dssm(Misc.PFD_SVCHK i_pfd_svchk, Misc.Return_pfd_svchk_ds_ncsz o_return_pfd_svchk_ds_ncsz, byte[] i_abDs, int i_iDsOffset, byte[] i_abAb, String i_strCurrentDate) throws Misc.PfdMaxErrorException {
        Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(i_strCurrentDate);

        int l_iOffset = 0;
        int l_iLen = i_abDs.length;

        // check length
        if (l_iLen < 69) {
            // 69 bytes is the fixed part for card types 1 and 2: 4+5+8+7+8+7+2+20+1+1+6.
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
        }

        // satzkennzeichen DSSM
        if (Misc.pfd_svchk_cmp(i_abDs, l_iOffset, Misc.m_bytearrayDSSM, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1626);
        }

        // check parameter i_iDsOffset
        switch (i_iDsOffset) {
            // Only 63 and 64 are accepted. Any other value is recorded but does not stop the
            // check, and it disables the comparison with i_abAb.
            case 63:
            case 64:
                // accepted
                break;
            default:
                // any other value is an error
                EUBP_ADD_ERROR(i_pfd_svchk, 1627);
                break;
        }

        // go at offset 4
        l_iOffset += 4;

        // check 'EUBP ' at offset 4
        if (Misc.pfd_svchk_cmp(i_abDs, l_iOffset, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1629);
        }

        // go at offset 9
        l_iOffset += 5;

        // check auftraggeber at offset 9
        int l_iAuftraggeber = Misc.pfd_svchk_get_bbnr(i_abDs, l_iOffset, 8);
        if (l_iAuftraggeber == -1) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1630);
        } else {

            // The processing date is compared as an eight-digit integer. From 20180101 on, a
            // number starting with 'A' takes the special check instead of the normal one.
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && i_abDs[l_iOffset] == 'A') { // check for BBNR beginning with "A"

                if (Misc.pfd_svchk_special_betrnr(l_iAuftraggeber, 0) != 0) {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1630);
                }

            } else if (Misc.pfd_svchk_betrnr(l_iAuftraggeber, 2L, 0) != 0) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1630);
            }

            // check auftraggeber with i_abAb
            if ((i_iDsOffset == 63 || i_iDsOffset == 64) &&  i_abAb != null) {

                // Compares 15 bytes, the 8-byte number plus the 7 blank bytes, against i_abAb from
                // offset 5.
                if (Misc.pfd_svchk_cmp(i_abAb, 5, i_abDs, l_iOffset, 15) != 0) {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1631);
                }

            }
        }

        // go at offset 17
        l_iOffset += 8;

        // check for 7x empty bytes
        if (!Misc.pfd_svchk_is_empty(i_abDs, l_iOffset, 7)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1630);
        }

        // go at offset 24
        l_iOffset += 7;

        // check beguenstigter at offset 24
        int l_iBeguenstigter = Misc.pfd_svchk_get_bbnr(i_abDs, l_iOffset, 8);

        if (l_iBeguenstigter == -1) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1632);

        } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && i_abDs[l_iOffset] == 'A') { // check for BBNR beginning with "A"

            if (Misc.pfd_svchk_special_betrnr(l_iBeguenstigter, 0) != 0) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1632);
            }

        } else if (Misc.pfd_svchk_betrnr(l_iBeguenstigter, 2L, 0) != 0) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1632);
        }

        // check for 7x empty bytes
        l_iOffset += 8;
        if (!Misc.pfd_svchk_is_empty(i_abDs, l_iOffset, 7)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1632);
        }

        // kartentyp at offset 39
        l_iOffset += 7;

        int l_iKartentyp;
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, 2)) { // check for 2-bytes digits

            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1634);

        } else {

            l_iKartentyp = Misc.pfd_svchk_get_int(i_abDs, l_iOffset, 2); // get int value of 2-bytes
            // Past this block the card type is 1 or 2. Type 1 is valid only up to 20160630 and
            // type 2 only from 20160101.
            if (l_iKartentyp == 1) {

                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160630) {
                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1635);
                }

            } else if (l_iKartentyp == 2) {

                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101) {
                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1635);
                }

            } else {

                return Misc.pfd_svchk_add_error(i_pfd_svchk, 1635);
            }

        }

        l_iOffset += 2;

        // 20 bytes = 8 date + 6 time + 6 more digits.
        int l_iLen2 = l_iKartentyp < 3 ? 20 : 17;

        // check kartenbegleitdaten at offset 41
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, l_iLen2)) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1636);
            // When the field is not numeric, it is skipped whole so later offsets stay aligned.
            l_iOffset += l_iLen2;

        } else {

            // check date
            if (Misc.pfd_svchk_get_date(i_abDs, l_iOffset, 1) == -1) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1637);
            }

            l_iOffset += 8;

            l_iLen2 = Misc.pfd_svchk_get_time(i_abDs, l_iOffset);

            // check time
            if (l_iLen2 == -1) {
                EUBP_ADD_ERROR(i_pfd_svchk, 1638);
            }

            l_iOffset += 6;

            if (l_iKartentyp < 3) {
                l_iOffset += 6;
            } else {
                l_iOffset += 3;
            }

        }

        // kennzeichen reserve1
        l_iLen2 = Misc.pfd_svchk_get_int(i_abDs, l_iOffset, 1);

        // check kennzeichen reserve1
        if (l_iLen2 == -1) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1639);
        } else if (l_iLen2 > 1) {
            // From here on l_iLen2 is the reserve1 flag. A value of -1 marks it as invalid and
            // stops the count checks below from adding a second error.
            l_iLen2 = -1;
            EUBP_ADD_ERROR(i_pfd_svchk, 1640);
        }

        // kennzeichen basisdienste
        l_iOffset++;

        int l_iBasisdienste; // number of services

        // check kennzeichen basisdienste
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, 1)) {

            EUBP_ADD_ERROR(i_pfd_svchk, 1642);
            l_iBasisdienste = 0;

        } else {

            l_iBasisdienste = i_abDs[l_iOffset] - '0';
            // With flag 0 the service count must be 0. With flag 1 it must be nonzero.
            if (l_iLen2 == 0) {

                if (l_iBasisdienste != 0) {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1643);
                }

            } else if (l_iBasisdienste == 0 && l_iLen2 != -1) {

                EUBP_ADD_ERROR(i_pfd_svchk, 1644);
            }

        }

        l_iOffset++;

        // check 6 digits
        if (!Misc.pfd_svchk_is_num(i_abDs, l_iOffset, 6)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1646);
        }

        l_iOffset += 6;

        // length available
        l_iLen -= l_iKartentyp < 3 ? 69 : 66;

        // Type 2 carries 8 more bytes, so reserve3 starts at 97 for type 2 and at 89 for type 1.
        if (l_iKartentyp >= 2) {

            l_iOffset += 8;

            l_iLen -= 8;
        }

        if (l_iKartentyp < 3) {

            l_iOffset += 20;

            l_iLen -= 20;

        } else {

            l_iOffset += 50;

            l_iLen -= 50;
        }

        // check reserve3
        byte[] l_abDs2 = l_iLen >= 3 ? null : Misc.pfd_svchk_cpy(i_abDs, l_iOffset, l_iLen, 3);
        if (Misc.pfd_svchk_is_empty(l_abDs2 != null ? l_abDs2 : i_abDs, l_abDs2 != null ? 0 : l_iOffset, 3)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1647);
        }
        l_iOffset += 3;
        l_iLen -= 3;

        // check l_pas
        if (l_iLen < 150) {
            Misc.pfd_svchk_cpy(i_abDs, l_iOffset, l_iLen, 150);
        }
        // The 150-byte block must not be empty.
        if (Misc.pfd_svchk_is_empty(i_abDs, l_iOffset, 150)) {
            EUBP_ADD_ERROR(i_pfd_svchk, 1648);
        }
        l_iOffset += 150;
        l_iLen -= 150;


        // in case of Anzahl Basisdienste, iterate array of Basisdienste
        if (l_iLen2 > 0) {

            // Each service is one embedded 76-byte DBFE, and m_iDataLength grows by 76 for each.
            while (l_iBasisdienste > 0) {

                // check for embedded DBFE
                if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, i_abDs, l_iOffset, l_iLen) == 0) {
                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
                }

                // check embedded DBFE
                if (eubp_dbfe(i_pfd_svchk, i_abDs, l_iOffset, l_iLen) == 9) {
                    return 9;
                }

                l_iOffset += 76;
                l_iLen -= 76;
                o_return_pfd_svchk_ds_ncsz.m_iDataLength += 76;
                l_iBasisdienste--;
            }
        } else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, i_abDs, l_iOffset, l_iLen) != 0) {
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
        }

        // more to check
        if (l_iLen > 0) {

            // check one byte
            if (l_iLen == 1) {

                // A single trailing byte must be a space or 'E'.
                if (i_abDs[l_iOffset] != ' ' && i_abDs[l_iOffset] != 'E') {
                    EUBP_ADD_ERROR(i_pfd_svchk, 1649);
                }
                l_iOffset++;

                // check multiple bytes
            } else {

                // trailing bytes only allowed with flag 2
                if ((i_pfd_svchk.m_iFlags & 2) == 0) {

                    return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);

                } else {

                    while (l_iLen > 0) {

                        if (i_abDs[l_iOffset] != ' ') {
                            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
                        }
                        --l_iLen;
                        ++l_iOffset;
                    }
                }
            }

        } else if ((i_pfd_svchk.m_iFlags & 1) == 0) {

            // A record that ends exactly here needs flag bit 1.
            return Misc.pfd_svchk_add_error(i_pfd_svchk, 1628);
        }

        return i_pfd_svchk.m_iErrorCount;
    }

    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsgm(
            int i_iCharset,
            int i_iFlags,
            byte[] i_abDs,
            int i_iDsOffset,
            byte[] i_abAb,
            String i_strCurrentDate) {

        Misc.PFD_SVCHK pfd_svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz o_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // check charset available
        o_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(i_iCharset, Misc.m_bytearrayDSGM, 76);
        // A non-null result from the charset check is returned as-is, with count 1.
        if (o_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            o_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return o_pfd_svchk_ds_ncsz;
        }

        // initialize pfd_svchk
        pfd_svchk.m_iCharset = i_iCharset;
        pfd_svchk.m_iFlags = i_iFlags;

        // do check
        try {
            o_pfd_svchk_ds_ncsz.m_iErrorCount = EubpCheck.eubp_dsgm(pfd_svchk, o_pfd_svchk_ds_ncsz, i_abDs, i_iDsOffset, i_abAb, i_strCurrentDate);
        } catch (Misc.PfdMaxErrorException e) {

            // Reaching the maximum error count gives 9, the same value an embedded DBFE stop
            // returns.
            o_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
        }

        // write data
        if (o_pfd_svchk_ds_ncsz.m_iErrorCount != 0) {
            // Error text is only built for a nonzero count, and it replaces m_strarrayDbfe.
            o_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pfd_svchk, EubpError.m_strPfdSvchkEubpError, 76);
        }

        return o_pfd_svchk_ds_ncsz;
    }

}
