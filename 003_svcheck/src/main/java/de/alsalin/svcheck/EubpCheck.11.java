package de.alsalin.svcheck;

public class EubpCheck
{

    /**
     * Checks one DSBN record of an EUBP message in b for record type iTyp, which should be 61 to
     * 64. Structural errors return the result of pfd_svchk_add_error at once. Other findings are
     * recorded through EUBP_ADD_ERROR and the walk goes on, so p must advance the same way whether
     * a field is valid or not. When the walk finishes, the method returns trp.m_iErrorCount and
     * leaves the consumed byte count in retval_rdscz.m_iDataLength.
     */
    static int eubp_dsbn(Misc.PFD_SVCHK trp, Misc.Return_pfd_svchk_ds_ncsz retval_rdscz, byte[] b, int iTyp, byte[] a, String verarbdate) throws Misc.PfdMaxErrorException
    {
        int          j, k, p = 0, l;
        int          dbsc, dbrb, dbs2;
        int          ztypsatz = 0, z3 = 0, člf = 0, hack;
        int          delta = 0, ref = 0;
        int          von = 0, l2;
        int          iLength = b.length;

        Misc.Return_pfd_svchk_get_verarbdate retval_aag;

        // The processing date decides which versions and which date-dependent rules apply.
        retval_aag = Misc.pfd_svchk_get_verarbdate(verarbdate);

        // The version at offset 39 (4+5+8+7+8+7 bytes before it) is read before it is validated,
        // only to choose the minimum header length. Any value below 5, including a negative one,
        // needs 102 bytes; otherwise 179 are needed.
        if (Misc.pfd_svchk_get_int(b, p+39, 2) < 5) {
            if (iLength < 102) {
                return Misc.pfd_svchk_add_error(trp, 289);
            }
        }
        else {
            if (iLength < 179) {
                return Misc.pfd_svchk_add_error(trp, 289);
            }
        }

        // ---- Satzart
        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearrayDSBN, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(trp, 287);
        }

        // Any other record type is recorded as an error, but the layout is still checked.
        switch (iTyp) {
        case 61:
        case 62:
        case 63:
        case 64:
            break;
        default:
            EUBP_ADD_ERROR(trp, 288);
            break;
        }
        p += 4;

        // ---- EUBP_
        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearrayEUBP_, 0, 5) != 0)
            EUBP_ADD_ERROR(trp, 290);
        p += 5;

        // ---- Betriebsnummer
        l = Misc.pfd_svchk_get_bbnr(b, p, 8);
        switch (l) {
        case -1:
            EUBP_ADD_ERROR(trp, 291);
            break;
        default:
            // From processing date 20180101, a number whose first byte is 'A' (0x41) is checked by
            // pfd_svchk_special_betrnr instead of pfd_svchk_betrnr. Both failures give the same
            // error.
            if ((retval_aag.m_iVerarbDate>=20180101) && (b[p]==0x41)) {
                hack = Misc.pfd_svchk_special_betrnr(l, 0);
                if (hack != 0) {
                    EUBP_ADD_ERROR(trp, 291);
                }
            }
            else {
                if (Misc.pfd_svchk_betrnr(l, 2, 0) != 0) {
                    EUBP_ADD_ERROR(trp, 291);
                }
            }
            // ---- bei 61 und 62 muss die Betriebsnummer mit der des Bezugssatzes uebereinstimmen
            if (iTyp==61 || iTyp==62) {
                if (a != null) {
                    // The 15 compared bytes cover this number and the 7-byte reserve after it,
                    // taken from offset 5 of the reference record a. When a is null, the
                    // comparison is skipped.
                    if (Misc.pfd_svchk_cmp(a, 5, b, p, 15) != 0) {
                        EUBP_ADD_ERROR(trp, 292);
                    }
                }
            }
            break;
        }
        p += 8;

        // ---- Reserve
        if (!Misc.pfd_svchk_is_empty(b, p, 7))
            EUBP_ADD_ERROR(trp, 291);
        p += 7;

        // ---- eingebettete Betriebsnummer
        l = Misc.pfd_svchk_get_bbnr(b, p, 8);
        switch (l) {
        case -1:
            EUBP_ADD_ERROR(trp, 293);
            break;
        default:
            if ((retval_aag.m_iVerarbDate>=20180101) && (b[p]==0x41)) {
                hack = Misc.pfd_svchk_special_betrnr(l, 0);
                if (hack != 0) {
                    EUBP_ADD_ERROR(trp, 293);
                }
            }
            else {
                if (Misc.pfd_svchk_betrnr(l, 2, 0) != 0) {
                    EUBP_ADD_ERROR(trp, 293);
                }
            }
            // ----
            if ((iTyp==61 || iTyp==62) && l != 66667777) {
                EUBP_ADD_ERROR(trp, 294);
            }
            break;
        }
        p += 8;

        // ---- Reserve
        if (!Misc.pfd_svchk_is_empty(b, p, 7))
            EUBP_ADD_ERROR(trp, 293);
        p += 7;

        // ---- Version
        if (!Misc.pfd_svchk_is_num(b, p, 2))
            return Misc.pfd_svchk_add_error(trp, 295);
        // The version windows against the processing date overlap, so two versions are accepted
        // during a transition: 3 up to 20160630, 4 from 20160101 to 20220630, and 5 from 20210701.
        // An unknown or out-of-window version ends the check, because every later offset depends
        // on it.
        z3 = Misc.pfd_svchk_get_int(b, p, 2);
        switch (z3) {
        case 3:
            if (retval_aag.m_iVerarbDate > 20160630) {
                return Misc.pfd_svchk_add_error(trp, 296);
            }
            break;
        case 4:
            if ((retval_aag.m_iVerarbDate < 20160101) || (retval_aag.m_iVerarbDate > 20220630)) {
                return Misc.pfd_svchk_add_error(trp, 296);
            }
            break;
        case 5:
            if (retval_aag.m_iVerarbDate < 20210701) {
                return Misc.pfd_svchk_add_error(trp, 296);
            }
            break;
        default:
            return Misc.pfd_svchk_add_error(trp, 296);
        }
        p += 2;
        // The timestamp has an 8-byte date and a 6-byte time, then 6 more bytes before version 5
        // (20 in all) or 3 more in version 5 (17 in all).
        if (z3 < 5) {
            delta = 20;
        }
        else {
            delta = 17;
        }
        // Both branches move p by the whole timestamp width, so later offsets stay aligned even
        // when the date and time checks are skipped.
        if (!Misc.pfd_svchk_is_num(b, p, delta)) {
            EUBP_ADD_ERROR(trp, 297);
            p += delta;
        }
        else {

            // ---- Jahr / Monat / Tag
            if (Misc.pfd_svchk_get_date(b, p, 1) == -1)
                EUBP_ADD_ERROR(trp, 298);
            p += 8;

            // ---- Uhrzeit / Rest
            if (Misc.pfd_svchk_get_time(b, p) == -1)
                EUBP_ADD_ERROR(trp, 299);
            p += 6;
            if (z3 < 5) {
                p += 6;
            }
            else {
                p += 3;
            }
        }

        // ---- Zeitpunkttyp
        ztypsatz = Misc.pfd_svchk_get_int(b, p, 1);
        // ztypsatz becomes -1 when it is unreadable or above 1. A value of -1 disables the count
        // checks below, and because the DBFE loop needs a value above 0, no DBFE block is
        // expected.
        if (ztypsatz == -1) {
            EUBP_ADD_ERROR(trp, 300);
        }
        else if (ztypsatz > 1) {
            ztypsatz = -1;
            EUBP_ADD_ERROR(trp, 301);
        }
        else {
            if (iTyp==61 || iTyp==62) {
                if (ztypsatz != 0) {
                    EUBP_ADD_ERROR(trp, 302);
                }
            }
        }
        p++;

        // ---- Anzahl der DBFE-Bloecke
        if (!Misc.pfd_svchk_is_num(b, p, 1)) {
            EUBP_ADD_ERROR(trp, 303);
            člf = 0;
        }
        else {
            // The DBFE count must be 0 when ztypsatz is 0 and nonzero when it is 1. An unreadable
            // count is taken as 0.
            člf = b[p]-'0';
            if (ztypsatz == 0 && člf != 0)
                EUBP_ADD_ERROR(trp, 304);
            else if (ztypsatz != 0 && člf == 0 && ztypsatz != -1)
                EUBP_ADD_ERROR(trp, 305);
        }
        p++;

        // ---- Pflichtfeld, darf nicht leer sein
        if (z3 < 5) {
            delta = 20;
        }
        else {
            delta = 100;
        }
        if (Misc.pfd_svchk_is_empty(b, p, delta))
            EUBP_ADD_ERROR(trp, 307);
        p += delta;

        // ---- Betriebsnummer
        ref = Misc.pfd_svchk_get_int(b, p, 8);
        if (ref == -1 || Misc.pfd_svchk_betrnr(ref, 2, 0) != 0)
            EUBP_ADD_ERROR(trp, 308);
        p += 8;

        if (!Misc.pfd_svchk_is_empty(b, p, 7))
            EUBP_ADD_ERROR(trp, 308);
        p += 7;

        // ---- Anzahl der Eintraege
        if (!Misc.pfd_svchk_is_num(b, p, 4))
            return Misc.pfd_svchk_add_error(trp, 309);
        // At least one entry is required, and this count drives the entry loop.
        k = Misc.pfd_svchk_get_int(b, p, 4);
        if (k <= 0)
            return Misc.pfd_svchk_add_error(trp, 310);
        p += 4;

        // ---- Laenge des Kopfteils
        if (z3 < 5) {
            iLength -= 102;
            retval_rdscz.m_iDataLength = 102;
        }
        else {
            iLength -= 179;
            retval_rdscz.m_iDataLength = 179;
        }

        // ---- Eintraege
        for (j = 0; j < k; j++) {
            // Each entry's fixed part must still fit in b before any b[p] read. For versions 4 and
            // 5 this minimum equals the entry size held in delta further down.
            if (z3 < 4) {
                if (iLength < 557)
                    return Misc.pfd_svchk_add_error(trp, 289);
            }
            else {
                if (z3 < 5) {
                    if (iLength < 603)
                        return Misc.pfd_svchk_add_error(trp, 289);
                }
                else {
                    if (iLength < 387)
                        return Misc.pfd_svchk_add_error(trp, 289);
                }
            }

            // Before version 5 an entry starts with one blank byte and 20 unchecked bytes. All
            // versions then skip 20 more unchecked bytes.
            if (z3 < 5) {
                if (b[p]!=' ')
                    EUBP_ADD_ERROR(trp, 311);
                p++;
                p += 20;
            }
            p += 20;

            if ((b[p]!='0') && (b[p]!='1'))
                EUBP_ADD_ERROR(trp, 312);
            p++;
            // Before version 5 two bytes must both be '0'. Version 5 has a single byte here,
            // either '0' or '1'.
            if (z3 < 5) {
                if (b[p]!='0')
                    EUBP_ADD_ERROR(trp, 313);
                p++;
                if (b[p]!='0')
                    EUBP_ADD_ERROR(trp, 314);
                p++;
            }
            else {
                if ((b[p]!='0') && (b[p]!='1'))
                    EUBP_ADD_ERROR(trp, 313);
                p++;
            }

            // ---- Zeitraum von
            if (!Misc.pfd_svchk_is_num(b, p, 8))
                EUBP_ADD_ERROR(trp, 315);
            else {
                von = Misc.pfd_svchk_get_date(b, p, 1);
                if (von == -1)
                    EUBP_ADD_ERROR(trp, 316);
            }
            p += 8;

            // ---- Zeitraum bis
            if (!Misc.pfd_svchk_is_num(b, p, 8)) {
                EUBP_ADD_ERROR(trp, 317);
                l2 = -1;
            }
            else {
                l2 = Misc.pfd_svchk_get_date(b, p, 1);
                if (l2 == -1)
                    EUBP_ADD_ERROR(trp, 320);
                else {
                    // The order of the two dates is checked only when both parsed.
                    if (von != -1 && l2 < von)
                        EUBP_ADD_ERROR(trp, 319);
                }
            }
            p += 8;

            // ---- Betraege: je Vorzeichen und 11 Ziffern
            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 321);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 322);
            p += 11;
            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 323);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 324);
            else {

                // From a start date of 20090101 this amount must equal m_bytearray00000000000.
                if ((von >= 20090101) &&
                    Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 324);
            }
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 326);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 327);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 328);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 329);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 330);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 331);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 332);
            p++;
            if (z3 < 4) {
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 333);
            }
            else {
                // In versions 4 and 5 this amount must be zero for start dates before 20150101.
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 334);
                else {
                    if ((von < 20150101) &&
                        Misc.pfd_svchk_get_int(b, p, 11) != 0)
                        EUBP_ADD_ERROR(trp, 335);
                }
            }
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 336);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 337);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 338);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 339);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 340);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 341);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 342);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 343);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 344);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 345);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 346);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 347);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 348);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 349);
            else {
                // From an end date of 20030401 this amount must equal m_bytearray00000000000. The
                // listed Betriebsnummern are exempt, and so are numbers accepted by
                // pfd_svchk_is_evpt_testbnr when flag bit 4 is set. The rule needs both l2 and ref
                // to be readable.
                if ((l2 != -1) && (ref != -1) && (l2 >= 20030401)) {
                    switch (ref) {
                    case 98000001:
                    case 98000006:
                    case 98094032:
                    case 98094037:
                    case 99086875:
                        // ---- ausgenommene Betriebsnummern
                        break;
                    default:
                        if ((trp.m_iFlags & 4)!=0 && Misc.pfd_svchk_is_evpt_testbnr(ref))
                            break;
                        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                            EUBP_ADD_ERROR(trp, 350);
                        break;
                    }
                }
            }
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 351);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 352);
            else {
                // This uses the same exemptions and end-date limit as the amount before it.
                if (l2 != -1 && ref != -1 && l2 >= 20030401) {
                    switch (ref) {
                    case 98000001:
                    case 98000006:
                    case 98094032:
                    case 98094037:
                    case 99086875:
                        // ---- ausgenommene Betriebsnummern
                        break;
                    default:
                        if ((trp.m_iFlags & 4)!=0 && Misc.pfd_svchk_is_evpt_testbnr(ref))
                            break;
                        if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                            EUBP_ADD_ERROR(trp, 354);
                    }
                }
            }
            p += 11;

            // Versions before 5 carry one more amount here, and it must match
            // m_bytearray00000000000.
            if (z3 < 5) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 355);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 356);
                p += 11;
            }

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 357);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 358);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 359);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 360);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 361);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 362);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 363);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 364);
            p += 11;

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 365);
            p++;
            // Version 3 requires this amount to match m_bytearray00000000000. Later versions only
            // require it to be zero before a start date of 20150101.
            if (z3 < 4) {
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 366);
            }
            else {
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 367);
                else {
                    if ((von < 20150101) &&
                        Misc.pfd_svchk_get_int(b, p, 11) != 0)
                        EUBP_ADD_ERROR(trp, 368);
                }
            }
            p += 11;

            // Versions 4 and 5 carry two extra amounts here.
            if (z3 >= 4) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 406);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 407);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 408);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 409);
                p += 11;
            }

            if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                EUBP_ADD_ERROR(trp, 369);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 370);
            p += 11;

            // Three trailing amounts follow. They must be numeric in version 3 and must match
            // m_bytearray00000000000 in version 4. Version 5 has 32 unchecked bytes in their
            // place.
            if (z3 < 4) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 372);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 372);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 374);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 375);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 377);
                p++;
                if (!Misc.pfd_svchk_is_num(b, p, 11))
                    EUBP_ADD_ERROR(trp, 378);
                p += 11;
            }
            else if (z3 < 5) {
                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 371);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 373);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 374);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 376);
                p += 11;

                if (b[p]!=' ' && b[p]!='+' && b[p]!='-')
                    EUBP_ADD_ERROR(trp, 377);
                p++;
                if (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(trp, 379);
                p += 11;
            }
            else {
                p += 32;
            }

            // The address block exists only before version 5. It holds 30 required bytes, two
            // unchecked 30-byte fields, a 3-byte country code, a 10-byte postcode, 25 required
            // bytes and 15+15+20 unchecked bytes, 178 bytes in all.
            if (z3 < 5) {
                if (Misc.pfd_svchk_is_empty(b, p, 30))
                    EUBP_ADD_ERROR(trp, 380);
                p += 30;

                p += 30;

                p += 30;

                // ---- Laenderkennzeichen und Postleitzahl
                delta = 3;
                {
                    int typ;

                    byte[] xy = Misc.pfd_svchk_cpy(b, p, 3, 3);
                    // The postcode is checked against the country code and the length returned
                    // with it. Its four failure codes map to errors 381 to 384.
                    Misc.Return_pfd_svchk_ldkz pfd_svchk_ldkz_retval = Misc.pfd_svchk_ldkz(xy, 0, delta, retval_aag.m_iVerarbDate);
                    typ = pfd_svchk_ldkz_retval.m_iReturn;

                    switch (typ) {
                    default:
                        p += delta;
                        switch (Misc.pfd_svchk_plz(b, p, 10, xy, 0, pfd_svchk_ldkz_retval.m_iLength,
                                                   trp.m_iCharset, retval_aag.m_iVerarbDate)) {
                        case -1:
                            EUBP_ADD_ERROR(trp, 381);
                            break;
                        case -2:
                            EUBP_ADD_ERROR(trp, 382);
                            break;
                        case -3:
                            EUBP_ADD_ERROR(trp, 383);
                            break;
                        case -4:
                            EUBP_ADD_ERROR(trp, 384);
                            break;
                        }
                        break;
                    }
                }
                delta = 10;
                p += delta;

                if (Misc.pfd_svchk_is_empty(b, p, 25))
                    EUBP_ADD_ERROR(trp, 385);
                p += 25;

                p += 15;
                p += 15;
                p += 20;
            }

            // Version 3 allows blank, 'S', 'E' or 'X' here. Later versions allow only blank or
            // 'S'.
            if (z3 < 4) {
                if (b[p]!=' ' && b[p]!='S' && b[p]!='E' && b[p]!='X')
                    EUBP_ADD_ERROR(trp, 386);
            }
            else {
                if (b[p]!=' ' && b[p]!='S')
                    EUBP_ADD_ERROR(trp, 387);
            }
            p++;

            if (!Misc.pfd_svchk_is_num(b, p, 4))
                EUBP_ADD_ERROR(trp, 388);
            p += 4;

            if (!Misc.pfd_svchk_is_num(b, p, 4))
                EUBP_ADD_ERROR(trp, 389);
            else {

                // From a start date of 20090101 this field must match m_bytearray0000.
                if ((von != -1) &&
                    (von >= 20090101) &&
                    (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray0000, 0, 4) != 0))
                    EUBP_ADD_ERROR(trp, 390);
            }
            p += 4;

            if (!Misc.pfd_svchk_is_num(b, p, 4))
                EUBP_ADD_ERROR(trp, 391);
            p += 4;

            if (b[p]!='O' &&
                b[p]!='W')
                EUBP_ADD_ERROR(trp, 392);
            p++;
            if (b[p]!='1' &&
                b[p]!='0')
                EUBP_ADD_ERROR(trp, 393);
            p++;

            if (!Misc.pfd_svchk_is_num(b, p, 3))
                EUBP_ADD_ERROR(trp, 394);
            p += 3;

            if (b[p]!='E')
                EUBP_ADD_ERROR(trp, 395);
            p++;

            if (b[p]!=' ' &&
                b[p]!='+' &&
                b[p]!='-')
                EUBP_ADD_ERROR(trp, 396);
            p++;
            if (!Misc.pfd_svchk_is_num(b, p, 11))
                EUBP_ADD_ERROR(trp, 397);
            else {

                // This uses the same exemptions as the earlier amounts, but the zero rule applies
                // only from an end date of 20040101.
                if ((l2 != -1) && (ref != -1)) {
                    switch (ref) {
                    case 98000001:
                    case 98000006:
                    case 98094032:
                    case 98094037:
                    case 99086875:
                        // ---- ausgenommene Betriebsnummern
                        break;
                    default:
                        if ((trp.m_iFlags & 4)!=0 && Misc.pfd_svchk_is_evpt_testbnr(ref))
                            break;
                        if ((l2 >= 20040101) &&
                            (Misc.pfd_svchk_cmp(b, p, Misc.m_bytearray00000000000, 0, 11) != 0))
                            EUBP_ADD_ERROR(trp, 398);
                        break;
                    }
                }
            }
            // This skips the 11 digits just checked plus 20 unchecked bytes.
            p += 11+20;

            // ---- Kennzeichen der folgenden Datenbausteine (J/N)
            if (b[p] == 'N')
                dbsc = 0;
            else if (b[p] == 'J')
                dbsc = 1;
            else {
                dbsc = 0;
                EUBP_ADD_ERROR(trp, 399);
            }
            p++;
            if (b[p] == 'N')
                dbrb = 0;
            else if (b[p] == 'J')
                dbrb = 1;
            else {
                dbrb = 0;
                EUBP_ADD_ERROR(trp, 401);
            }
            p++;

            dbs2 = 0;
            // Only version 3 carries the DBS2 flag. In later versions dbs2 stays 0 and no DBS2
            // block is read.
            if (z3 < 4) {
                if (b[p] == 'N')
                    dbs2 = 0;
                else if (b[p] == 'J')
                    dbs2 = 1;
                else
                    EUBP_ADD_ERROR(trp, 403);
                delta = 580;
                p++;
            }
            else if (z3 < 5)
                delta = 580+23;
            else
                delta = 387;
            // delta is the fixed entry size already walked by p: 580 for version 3 (including its
            // DBS2 flag), 603 for version 4 and 387 for version 5. The 4- or 5-byte reserve that
            // follows is counted separately.
            iLength -= delta;
            if (z3 < 4) {
                byte[] xy;
                // When fewer than 4 bytes remain, the reserve test reads from a copy made by
                // pfd_svchk_cpy rather than directly from b.
                if (iLength < 4)
                    xy = Misc.pfd_svchk_cpy(b, p, iLength, 4);
                else
                    xy = null;

                if (!Misc.pfd_svchk_is_empty(xy!=null?xy:b, xy!=null?0:p, 4))
                    EUBP_ADD_ERROR(trp, 405);
                p += 4;
                iLength -= 4;
                retval_rdscz.m_iDataLength += delta+4;
            }
            else if (z3 < 5) {
                byte[] xy;
                if (iLength < 5)
                    xy = Misc.pfd_svchk_cpy(b, p, iLength, 5);
                else
                    xy = null;
                if (!Misc.pfd_svchk_is_empty(xy!=null?xy:b, xy!=null?0:p, 5))
                    EUBP_ADD_ERROR(trp, 405);
                p += 5;
                iLength -= 5;
                retval_rdscz.m_iDataLength += delta+5;
            }
            else {
                retval_rdscz.m_iDataLength += delta;
            }
            // Blocks follow in the order DBSC, DBRB, DBS2, each present only when its J/N flag is
            // 'J', and each must start with its tag. A sub-check result of 9 is passed straight
            // back. DBSC and DBRB each take 76+72+72 = 220 bytes in version 3, 256 in version 4
            // and 244 in version 5.
            if (dbsc == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSC, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 400);
                if (eubp_dbsc(trp, b, p, iLength, z3) == 9)
                    return 9;
                if (z3 < 4) {
                    p += 76 + 72 + 72;
                    iLength -= 76 + 72 + 72;
                    retval_rdscz.m_iDataLength += 76 + 72 + 72;
                }
                else if (z3 < 5) {
                    p += 76 + 72 + 108;
                    iLength -= 76 + 72 + 108;
                    retval_rdscz.m_iDataLength += 76 + 72 + 108;
                }
                else {
                    p += 76 + 72 + 96;
                    iLength -= 76 + 72 + 96;
                    retval_rdscz.m_iDataLength += 76 + 72 + 96;
                }
            }
            if (dbrb == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBRB, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 402);
                if (eubp_dbrb(trp, b, p, iLength, z3) == 9)
                    return 9;
                if (z3 < 4) {
                    p += 76 + 72 + 72;
                    iLength -= 76 + 72 + 72;
                    retval_rdscz.m_iDataLength += 76 + 72 + 72;
                }
                else if (z3 < 5) {
                    p += 76 + 72 + 108;
                    iLength -= 76 + 72 + 108;
                    retval_rdscz.m_iDataLength += 76 + 72 + 108;
                }
                else {
                    p += 76 + 72 + 96;
                    iLength -= 76 + 72 + 96;
                    retval_rdscz.m_iDataLength += 76 + 72 + 96;
                }
            }
            if (dbs2 == 1) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS2, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 404);
                if (eubp_dbs2(trp, b, p, iLength) == 9)
                    return 9;
                p += 76;
                iLength -= 76;
                retval_rdscz.m_iDataLength += 76;
            }
        }

        // ---- Datenbereich fachliche Empfaenger (DBFE)
        if (ztypsatz > 0) {
            for (j = 0; j < člf; j++) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, b, p, iLength) == 0)
                    return Misc.pfd_svchk_add_error(trp, 289);
                if (eubp_dbfe(trp, b, p, iLength) == 9)
                    return 9;
                p += 76;
                iLength -= 76;
                retval_rdscz.m_iDataLength += 76;
            }
        }
        else {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, b, p, iLength) != 0) {
                return Misc.pfd_svchk_add_error(trp, 289);
            }
        }

        // ---- Rest bzw. Dateiendekennzeichen
        if (iLength > 0) {
            if (iLength == 1) {
                // ---- Dateiendekennzeichen
                if (b[p]!=' ' && b[p]!='E')
                    EUBP_ADD_ERROR(trp, 410);
                p++;
            }
            else {
                if ((trp.m_iFlags & 2)==0)
                    return Misc.pfd_svchk_add_error(trp, 289);
                else {
                    while (iLength > 0) {
                        if (b[p]!=' ')
                            return Misc.pfd_svchk_add_error(trp, 289);
                        iLength--;
                        p++;
                    }
                }
            }
        }
        else {
            if ((trp.m_iFlags & 1)==0)
                return Misc.pfd_svchk_add_error(trp, 289);
        }

        return trp.m_iErrorCount;
    }
}
