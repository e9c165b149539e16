package de.alsalin.svcheck;

public class EubpCheck {

    /**
     * Checks one DSUM record laid out as a fixed header, then "anzahl" repeated entries, then
     * optional DBFE blocks and a trailing byte. Errors passed to EUBP_ADD_ERROR let checking go
     * on, while a return of pfd_svchk_add_error stops it at once. It returns the error count, or 9
     * when a DBFE block check returns 9.
     */
    static int eubp_dsum(final Misc.PFD_SVCHK svchk,
                         final Misc.Return_pfd_svchk_ds_ncsz ds_ncsz,
                         final byte[] bytearrayArg,
                         final int rectype,
                         final byte[] ins,
                         final String verarb) throws Misc.PfdMaxErrorException {

        // The processing date is compared below as a yyyymmdd integer.
        Misc.Return_pfd_svchk_get_verarbdate verarb_date = Misc.pfd_svchk_get_verarbdate(verarb);

        int pos = 0,
                len = bytearrayArg.length;

        // 191 is the longest header, used by layouts 1 to 3. Layout 4 needs only 188, so this one
        // check covers every header read below.
        if(len<191) return Misc.pfd_svchk_add_error(svchk, 1706);

        /* DSUM */
        if(Misc.pfd_svchk_cmp(bytearrayArg, pos, Misc.m_bytearrayDSUM, 0, 4) != 0)
            return Misc.pfd_svchk_add_error(svchk, 1704);

        /* DDSMSTP */
        switch(rectype) {
            case 0x3f:
                break;
            default:
                EUBP_ADD_ERROR(svchk, 1705);
                break;
        }
        // The 4-byte DSUM tag is skipped only after the record type is checked.
        pos += 4;

        /* DDSM_EUBP */
        if(Misc.pfd_svchk_cmp(bytearrayArg, pos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
            EUBP_ADD_ERROR(svchk, 1707);
        pos += 5;

        /* DDUMBNR_ABS */
        /* DDUMBNR */
        {
            // An 8-byte number is followed by a 7-byte reserve that must be blank.
            final int betrnr = Misc.pfd_svchk_get_bbnr(bytearrayArg, pos, 8);
            if (betrnr == -1)
                EUBP_ADD_ERROR(svchk, 1708);
            else {
                // From processing date 20180101, numbers starting with 'A' are checked by the
                // special rule instead of the normal one.
                if (verarb_date.m_iVerarbDate >= 20180101 && bytearrayArg[pos] == 'A') {
                    if (Misc.pfd_svchk_special_betrnr(betrnr, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1708);
                } else {
                    if (Misc.pfd_svchk_betrnr(betrnr, 2, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1708);
                }

                // For record type 0x3f with ins given, 15 bytes of ins from offset 5 must equal
                // the number and its reserve.
                if (rectype == 0x3f) {
                    if (ins != null)
                        if (Misc.pfd_svchk_cmp(ins, 5, bytearrayArg, pos, 15) != 0)
                            EUBP_ADD_ERROR(svchk, 1709);
                }
            }
        }
        pos += 8;

        /* DDUM_RESERVE_VMAG */
        if(!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
            EUBP_ADD_ERROR(svchk, 1708);
        pos += 7;

        /* DDUMBNN_ABS */
        /* DDUMBNN */
        {
            final int betrnr = Misc.pfd_svchk_get_bbnr(bytearrayArg, pos, 8);
            if (betrnr == -1)
                EUBP_ADD_ERROR(svchk, 1710);
            else {
                if (verarb_date.m_iVerarbDate >= 20180101 && bytearrayArg[pos] == 'A') {
                    if (Misc.pfd_svchk_special_betrnr(betrnr, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1710);
                } else {
                    if (Misc.pfd_svchk_betrnr(betrnr, 2L, 0) != 0)
                        EUBP_ADD_ERROR(svchk, 1710);
                }
            }
        }
        pos += 8;

        /* DDUM_RESERVE_VMAG */
        if(!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
            EUBP_ADD_ERROR(svchk,  1710);
        pos += 7;

        int absptp;
        /* DDUMABSPTP */
        {
            // A bad layout code ends the check at once, because every later offset and size
            // depends on it.
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 2))
                return Misc.pfd_svchk_add_error(svchk, 1712);
            absptp = Misc.pfd_svchk_get_int(bytearrayArg, pos, 2);
            // Each layout code is valid only in a window of the processing date. Code 1 is valid
            // up to 20160630 and code 2 from 20160101. Code 3 is valid from 20200101 to 20220630
            // and code 4 from 20210701. Any other code is rejected.
            if (absptp == 1) {
                if(verarb_date.m_iVerarbDate > 20160630)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else if(absptp == 2) {
                if(verarb_date.m_iVerarbDate < 20160101)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else if(absptp == 3) {
                if(verarb_date.m_iVerarbDate < 20200101 || verarb_date.m_iVerarbDate > 20220630)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else if(absptp == 4) {
                if(verarb_date.m_iVerarbDate < 20210701)
                    return Misc.pfd_svchk_add_error(svchk, 1713);
            } else
                return Misc.pfd_svchk_add_error(svchk,  1713);
        }
        pos += 2;

        /* DDUMABSDATZEIT */
        /* DDUMABSDATZEIT_MEM */
        {
            // The timestamp is 20 digits for layouts 1 to 3 and 17 for layout 4. This 3-byte
            // difference is why the header is 191 or 188 bytes.
            int zlen;
            if (absptp < 4) zlen = 20;
            else zlen = 17;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, zlen)) {
                EUBP_ADD_ERROR(svchk,  1714);
                // The whole field is skipped on bad input so that later offsets stay aligned.
                pos += zlen;
            } else {
                if (Misc.pfd_svchk_get_date(bytearrayArg, pos, 1) == -1)
                    EUBP_ADD_ERROR(svchk, 1715);
                pos += 8;

                if (Misc.pfd_svchk_get_time(bytearrayArg, pos) == -1)
                    EUBP_ADD_ERROR(svchk,  1716);
                pos += 6;

                // 8 date digits and 6 time digits, then 6 or 3 more, make 20 or 17 in total.
                if (absptp < 4) pos += 6;
                else pos += 3;
            }
        }

        int bszeiger, dbanzahl;
        /* DDUMBEFOK */
        /* DDUM_BEBSTANDFCA_MEM */
        {
            bszeiger = Misc.pfd_svchk_get_int(bytearrayArg, pos, 1);
            if (bszeiger == -1) {
                EUBP_ADD_ERROR(svchk, 1717);
            } else if (bszeiger > 1) {
                // Setting -1 turns off the zero-count check below, and the DBFE loop then takes
                // its no-blocks branch.
                bszeiger = -1;
                EUBP_ADD_ERROR(svchk, 1718);
            }
            pos++;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1)) {
                EUBP_ADD_ERROR(svchk, 1720);
                // A count of zero keeps the DBFE loop from running after a bad digit.
                dbanzahl = 0;
            } else {
                dbanzahl = bytearrayArg[pos] - 0x30;
                if (bszeiger == 0) {
                    if (dbanzahl != 0)
                        EUBP_ADD_ERROR(svchk, 1721);
                } else if ((dbanzahl == 0) && (bszeiger != -1)) {
                    EUBP_ADD_ERROR(svchk,  1720);
                }
            }
            pos++;
        }

        /* DDUMBANR_ABS */
        /* DDUMBANR */
        {
            final int ddumbanr = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
            if ((ddumbanr == -1) || (Misc.pfd_svchk_betrnr(ddumbanr, 2, 0) != 0))
                EUBP_ADD_ERROR(svchk, 1722);
        }
        pos += 8;

        /* DDUMFC_RESERVE */
        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
            EUBP_ADD_ERROR(svchk,  1722);
        pos += 7;

        /* DDUMADRN */
        if (Misc.pfd_svchk_is_empty(bytearrayArg, pos, 12))
            EUBP_ADD_ERROR(svchk,  1723);
        pos += 12;

        /* DDUMADRSTRASSE */
        if(Misc.pfd_svchk_is_empty(bytearrayArg, pos, 30))
            EUBP_ADD_ERROR(svchk,  1724);
        pos += 30;

        /* DDUMPLZORT */
        pos += 30;

        /* DDUMLAND */
        if(Misc.pfd_svchk_is_empty(bytearrayArg, pos, 30))
            EUBP_ADD_ERROR(svchk,  1725);
        pos += 30;

        /* DDUMGEBDATBOS */
        /* DDUMGEBDATBOS_MEM */
        if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
            EUBP_ADD_ERROR(svchk,  1726);
        else if(absptp < 2) {
            if (Misc.pfd_svchk_get_gebdat(bytearrayArg, pos, 1) == -1)
                EUBP_ADD_ERROR(svchk,  1727);
        }
        pos += 8;

        int anzahl;
        /* DDUMEDZANZ */
        /* DDUMPE_ANZ */
        if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 3))
            return Misc.pfd_svchk_add_error(svchk, 1728);
        else {
            anzahl = Misc.pfd_svchk_get_int(bytearrayArg, pos, 3);
            if(anzahl < 0)
                return Misc.pfd_svchk_add_error(svchk,  1728);
            else
                pos += 3;

        }
        // From here on, len counts the bytes left after the header, and each entry and block
        // subtracts its own size. For example, a 300-byte record of layout 2 leaves 109 bytes.
        if(absptp < 4) len -= 191;
        else len -= 188;

        // Expected record size is header plus entries plus one trailing byte. For example, layout
        // 2 with anzahl 3 gives 191 + 104 * 3 + 1 = 504.
        if(absptp < 2)
            ds_ncsz.m_iDataLength = 191 + 102 * anzahl + 1;
        else if(absptp < 3)
            ds_ncsz.m_iDataLength = 191 + 104 * anzahl + 1;
        else if(absptp < 4)
            ds_ncsz.m_iDataLength = 191 + 134 * anzahl + 1;
        else
            ds_ncsz.m_iDataLength = 188 + 134 * anzahl + 1;

        // Remaining length is checked before each entry, because the fields below are read by
        // index.
        for(int i = 0; i < anzahl; i++) {
            if(absptp >= 3) {
                if(len < 134)
                    return Misc.pfd_svchk_add_error(svchk, 1706);
            } else if (absptp >= 2) {
                if(len < 104)
                    return Misc.pfd_svchk_add_error(svchk, 1706);
            } else if (len < 102)
                return Misc.pfd_svchk_add_error(svchk, 1706);

            /* DEUADRSTRASSE */
            pos += 36;

            // Layouts 3 and 4 add 20 bytes here and an 11-byte sign-and-amount field further down.
            if (absptp >= 3) pos += 20;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
                EUBP_ADD_ERROR(svchk, 1729);
            else if (Misc.pfd_svchk_get_date(bytearrayArg, pos, 1) == -1)
                EUBP_ADD_ERROR(svchk, 1730);
            pos += 8;

            /* DEUVERSDATBEG */
            /* DEUFDATUM */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
                EUBP_ADD_ERROR(svchk, 1731);
            else if (Misc.pfd_svchk_get_date(bytearrayArg, pos, 1) == -1)
                EUBP_ADD_ERROR(svchk, 1732);
            pos += 8;

            /* DEUWLBA */
            /* DEUFWLBA */
            if (bytearrayArg[pos] != 0x20 && bytearrayArg[pos] != '-' && bytearrayArg[pos] != '+')
                EUBP_ADD_ERROR(svchk, 1733);
            pos++;

            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 10))
                EUBP_ADD_ERROR(svchk, 1734);
            pos += 10;

            /* ENGBHZWLBA */
            if (absptp >= 3) {
                if (bytearrayArg[pos] != 0x20 && bytearrayArg[pos] != '-' && bytearrayArg[pos] != '+')
                    EUBP_ADD_ERROR(svchk, 1735);
                pos++;

                if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 10))
                    EUBP_ADD_ERROR(svchk, 1736);
                pos += 10;
            }

            /* EUGQERWRT */
            /* DNTERWRTSATZ */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1737);
            pos++;

            /* EUGQBEWRT */
            /* DNTBEWRTSATZ */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1738);
            pos++;

            /* EUGACERWRT */
            /* DNTACGEBECERWRT */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1739);
            pos++;

            /* EUGACEBEWRT */
            /* DNTBEBSTANDERWRT */
            if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                EUBP_ADD_ERROR(svchk, 1740);
            pos++;

            /* DNTBEALTABSNR */
            if (absptp < 2)
                if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 8))
                    EUBP_ADD_ERROR(svchk, 1741);
                else {
                    final int x = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                    if ((x == -1) || (Misc.pfd_svchk_betrnr(x, 2, 0) != 0))
                        EUBP_ADD_ERROR(svchk, 1742);
                }
            else {
                final int bb = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                if ((bb == -1) || (Misc.pfd_svchk_betrnr(bb, 2, 0) != 0))
                    EUBP_ADD_ERROR(svchk, 1742);
            }
            pos += 8;

            if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
                EUBP_ADD_ERROR(svchk, 1742);
            pos += 7;

            /* DNTPRICO */
            if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 3))
                EUBP_ADD_ERROR(svchk, 1743);
            else {
                final int bryt = Misc.pfd_svchk_get_int(bytearrayArg, pos, 3);
                // Zero means no value and is not looked up.
                if(bryt > 0)
                    if(Misc.pfd_svchk_is_anl2persgrp(bryt, verarb_date.m_iVerarbDate) != 0)
                        EUBP_ADD_ERROR(svchk, 1743);
            }
            pos += 3;

            /* EUGKENQUALI */
            if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 2))
                EUBP_ADD_ERROR(svchk, 1744);
            else {
                switch(Misc.pfd_svchk_get_int(bytearrayArg, pos, 2)) {
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 20:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 40:
                    case 49:
                    case 50:
                    case 51:
                    case 52:
                    case 53:
                    case 54:
                    case 55:
                    case 56:
                    case 57:
                    case 58:
                    case 59:
                    case 60:
                    case 61:
                    case 62:
                    case 63:
                    case 70:
                    case 71:
                    case 72:
                    case 80:
                    case 90:
                    case 91:
                    case 94:
                    case 95:
                    case 99:
                        break;
                    default:
                        EUBP_ADD_ERROR(svchk, 1745);
                }
            }
            pos += 2;

            /* EUGKEART */
            if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 9))
                EUBP_ADD_ERROR(svchk,  1746);
            pos += 9;

            /* EUGKENR */
            switch(bytearrayArg[pos]) {
                case 0x20: /* ' ' */
                case '0':
                case '1':
                case '2':
                case 'J':
                case 'N':
                    // From layout 3 on, only '0', '1' and '2' are accepted here.
                    if (absptp >= 3)
                        if ((bytearrayArg[pos] == 0x20) || (bytearrayArg[pos] == 'N') ||
                                (bytearrayArg[pos] == 'J'))
                            EUBP_ADD_ERROR(svchk, 1748);
                    break;
                default:
                    EUBP_ADD_ERROR(svchk, 1747);
            }
            pos++;

            /* EUGKESTA */
            if ((bytearrayArg[pos] != 0x20) && (bytearrayArg[pos] != '1') && (bytearrayArg[pos] != '2'))
                EUBP_ADD_ERROR(svchk, 1749);
            pos++;

            /* EUGKESUCH */
            if ((bytearrayArg[pos] != 'W') && (bytearrayArg[pos] != 'O'))
                EUBP_ADD_ERROR(svchk, 1750);
            pos++;

            /* EUGKESA */
            if ((bytearrayArg[pos] != 'J') && (bytearrayArg[pos] != 'N'))
                EUBP_ADD_ERROR(svchk,  1751);
            pos++;

            /* EUGLDKZKG */
            if(!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 3)) {
                final int lkz = Misc.pfd_svchk_get_int(bytearrayArg, pos, 3);
                if(lkz > 0)
                    if(Misc.pfd_svchk_ldkz_key(lkz, verarb_date.m_iVerarbDate) == 1)
                        EUBP_ADD_ERROR(svchk, 1752);
            }
            pos += 3;
            // The entry's size is subtracted by layout, matching the length check at the top of
            // the loop.
            if (absptp >= 3) len -= 134;
            else if (absptp >= 2) len -= 104;
            else len -= 102;

            // Only layouts 1 and 2 carry a one-digit count of sub-entries after each entry.
            // Layouts 3 and 4 have none.
            if(absptp < 3) {
                int bkomm;
                if(!Misc.pfd_svchk_is_num(bytearrayArg, pos, 1))
                    return Misc.pfd_svchk_add_error(svchk, 1753);
                else
                    bkomm = bytearrayArg[pos] - 0x30;
                if(bkomm < 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1753);
                } else {
                    pos++;
                    if (absptp < 2) ds_ncsz.m_iDataLength += 75 * bkomm;
                    else ds_ncsz.m_iDataLength += 76 * bkomm;
                    for (int j = 0; j < bkomm; j++) {
                        if (absptp < 2) {
                            if (len < 75) return Misc.pfd_svchk_add_error(svchk, 1706);
                        } else {
                            if (len < 76) return Misc.pfd_svchk_add_error(svchk, 1706);
                        }

                        /* DEEKOMM */
                        /* EERKOMM */
                        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 3)) {
                            // A filled code is a letter, '0' and a digit. The accepted codes are
                            // A07 to A09, B01 to B06, B09, C01 and C06. An all-blank code is not
                            // checked.
                            if (bytearrayArg[pos + 1] != 0x30) EUBP_ADD_ERROR(svchk, 1754);
                            else {
                                switch (bytearrayArg[pos]) {
                                    case 'A':
                                        if (bytearrayArg[pos + 2] < '7' || bytearrayArg[pos + 2] > '9')
                                            EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                    case 'B':
                                        if ((bytearrayArg[pos + 2] < '1' || bytearrayArg[pos + 2] > '6') &&
                                                bytearrayArg[pos + 2] != '9')
                                            EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                    case 'C':
                                        if (bytearrayArg[pos + 2] != '1' && bytearrayArg[pos + 2] != '6')
                                            EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                    default:
                                        EUBP_ADD_ERROR(svchk, 1754);
                                        break;
                                }
                            }
                        }
                        pos += 3;

                        /* EERBARTDEB */
                        /* EERACEBEWRT */
                        final int bt = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                        if ((bt == -1) || (Misc.pfd_svchk_betrnr(bt, 2, 0) != 0))
                            EUBP_ADD_ERROR(svchk, 1755);
                        pos += 8;

                        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
                            EUBP_ADD_ERROR(svchk, 1755);
                        pos += 7;

                        /* EEREKARTEB */
                        pos += 20;

                        /* EERBARTEB */
                        /* EERGCEBEWRT */
                        final int bz = Misc.pfd_svchk_get_int(bytearrayArg, pos, 8);
                        if ((bz == -1) || (Misc.pfd_svchk_betrnr(bz, 2, 0) != 0))
                            EUBP_ADD_ERROR(svchk, 1756);
                        pos += 8;

                        if (!Misc.pfd_svchk_is_empty(bytearrayArg, pos, 7))
                            EUBP_ADD_ERROR(svchk, 1756);
                        pos += 7;

                        /* EERERKERWRT */
                        pos += 8;

                        /* EERBEEBERKA */
                        /* EERMANDANTDEB */
                        if ((bytearrayArg[pos] != 0x20) && (bytearrayArg[pos] != '+') &&
                                (bytearrayArg[pos] != '-'))
                            EUBP_ADD_ERROR(svchk, 1757);
                        pos++;

                        /* EUMANRKTSALDO */
                        if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 10))
                            EUBP_ADD_ERROR(svchk, 1758);
                        pos += 10;

                        /* EEWKERWRT */
                        if (!Misc.pfd_svchk_is_num(bytearrayArg, pos, 4))
                            EUBP_ADD_ERROR(svchk, 1759);
                        pos += 4;

                        if (absptp < 2)
                            len -= 75;
                        else
                            len -= 76;
                    }
                }
            }
        }
        // Exactly dbanzahl blocks of 76 bytes must follow, each starting with the DBFE marker. A
        // missing marker stops the check.
        if(bszeiger > 0) {
            while(dbanzahl > 0) {
                if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayArg, pos, len) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1706);
                }

                // A result of 9 from the block check ends the whole record.
                if(eubp_dbfe(svchk, bytearrayArg, pos, len) == 9)
                    return 9;
                pos += 76;
                len -= 76;
                ds_ncsz.m_iDataLength += 76;
                dbanzahl--;
            }
        } else {
            // When no blocks are announced, a DBFE marker at this position is an error.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bytearrayArg, pos, len) != 0) {
                /* keine Bestaende geliefert */
                return Misc.pfd_svchk_add_error(svchk, 1706);
            }
        }
        // After all parts, one byte may remain, and it must be a blank or 'E'. More bytes are
        // accepted only with flag bit 2 set and only if all of them are blanks.
        if(len > 0) {
            if(len == 1) {
                if((bytearrayArg[pos] != 0x20) && (bytearrayArg[pos] != 'E'))
                    EUBP_ADD_ERROR(svchk, 1760);
                pos++;
            } else {
                if((svchk.m_iFlags & 2) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1706);
                } else {
                    /* trailing bytes are accepted only when all are blanks */
                    while(len > 0) {
                        if(bytearrayArg[pos] != 0x20) {
                            return Misc.pfd_svchk_add_error(svchk, 1706);
                        }
                        len--;
                        pos++;
                    }
                }
            }
        } else {
            // A negative len means the record ended before the announced entries or blocks did.
            // This is reported only with flag bit 1 set.
            if(len != 0)
                if ((svchk.m_iFlags & 1) != 0) {
                    return Misc.pfd_svchk_add_error(svchk, 1706);
                }
        }
        return svchk.m_iErrorCount;
    }

    /**
     * This is the public entry point. It returns the count and the size, and builds error text
     * only when the count is not zero.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsbn(final int oscharset,
                                                               final int verbose,
                                                               final byte[] bytearrayArg,
                                                               final int arbt,
                                                               final byte[] ins,
                                                               final String verarb) {
        Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
        ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(oscharset, Misc.m_bytearrayDSBN, 76);
        // A non-null result from the charset setup is treated as one error and returned as it is.
        if (ds_ncsz.m_strarrayDbfe != null) {
            ds_ncsz.m_iErrorCount = 1;
            return ds_ncsz;
        }

        svchk.m_iCharset = oscharset;
        // Bits 1 and 2 of this value decide how trailing bytes are handled.
        svchk.m_iFlags = verbose;

        try {
            ds_ncsz.m_iErrorCount = eubp_dsbn(svchk, ds_ncsz, bytearrayArg,arbt,ins, verarb);
        } catch (Misc.PfdMaxErrorException e) {
            // Reaching the error limit is reported as 9, the same value that aborts on a failed
            // block.
            ds_ncsz.m_iErrorCount = 9;
        }

        if (ds_ncsz.m_iErrorCount != 0) {
            ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk,
                    EubpError.m_strPfdSvchkEubpError, 76);
        }
        return ds_ncsz;
    }

}
