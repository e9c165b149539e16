/*
 * Validates one fixed-width record buffer: a 102-byte header, a declared number of detail records,
 * optional trailing FE blocks and a short tail. One method walks the buffer with a running offset
 * and a count of unread bytes, checking each field in order, so every position depends on the
 * widths consumed before it. Most findings go through EUBP_ADD_ERROR and the walk continues here,
 * while layout faults that would misalign later offsets return at once with the result of
 * Misc.pfd_svchk_add_error. The header version (3 or 4) selects field widths, and the processing
 * date taken from the file name selects date-dependent rules. ret.m_iDataLength accumulates the
 * bytes accounted for.
 */
package de.alsalin.svcheck;

/**
 * Declares no fields; all state passes through the svchk and ret arguments.
 */
public class EubpCheck
{

    /**
     * b is the buffer and l a record kind that must lie in 61 to 64; kinds 61 and 62 turn on extra
     * checks. bt is an optional reference record whose bytes from index 5 must match the operator
     * area, and eubpfilename supplies the processing date. Returns svchk.m_iErrorCount after a
     * full walk, the result of Misc.pfd_svchk_add_error on an early stop, or 9 passed up from a
     * sub-block check.
     */
    static int eubp_dsbn(final Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ret, byte[] b, int l, byte[] bt, String eubpfilename) throws Misc.PfdMaxErrorException
    {
        // offset is the read position in b; p counts detail records already checked.
        int offset = 0, p;
        int betrnr_ist, BetrNr;
        int version, empfNr, count;
        int fe_kz, fe_ln;
        int datAb = 0, datAn;
        int dkt, drl, ds2;
        // After the header, len tracks the bytes not yet accounted for and stays equal to b.length
        // minus offset; after the last record's fill bytes it can reach zero or drop below it.
        int len = b.length;
        int u;
        byte[] ncb;
        // The processing date is an integer compared against yyyymmdd thresholds. It gates which
        // versions are accepted, the rule for numbers starting with 'A', and the country and
        // postcode checks.
        Misc.Return_pfd_svchk_get_verarbdate get_verarbdate = Misc.pfd_svchk_get_verarbdate(eubpfilename);

        // 102 is the full header width: 4+5+8+7+8+7+2+20+1+1+20+8+7+4. Shorter buffers are
        // rejected before any field is read, so every header index stays in range.
        if (len < 102) return Misc.pfd_svchk_add_error(svchk, 250);

        if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearrayDSBN, 0, 4) != 0)
            return Misc.pfd_svchk_add_error(svchk, 248);

        // An unexpected l is only recorded and does not stop the walk.
        switch (l)
        {
            case  61:
            case  62:
            case  63:
            case  64:
                break;
            default:
                EUBP_ADD_ERROR(svchk, 249);
                break;
        }
        offset += 4;

        // A wrong second marker is only recorded, whereas a wrong first marker ends the check.
        if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearrayEUBP_, 0, 5) != 0) EUBP_ADD_ERROR(svchk, 251);
        offset += 5;

        // Betreiber
        betrnr_ist = Misc.pfd_svchk_get_bbnr (b, offset, 8);
        // A result of -1 means the 8 bytes were not a readable number, so neither the number rule
        // nor the reference comparison runs.
        if (betrnr_ist == -1)
            EUBP_ADD_ERROR(svchk, 252);
        else
        {
            // From processing date 20180101 on, a number whose first byte is 'A' goes to the
            // special check instead of the standard one; any nonzero result records 252.
            if (get_verarbdate.m_iVerarbDate >= 20180101 && b[offset] == 'A')
                 u = Misc.pfd_svchk_special_betrnr (betrnr_ist, 0);
            else u = Misc.pfd_svchk_betrnr (betrnr_ist, 2L, 0);
            if (u != 0) EUBP_ADD_ERROR(svchk, 252);
            // For kinds 61 and 62 with a reference record, these 15 bytes (the number plus its 7
            // blank bytes) must equal bt starting at index 5.
            if ((l == 61 || l == 62) && (bt != null) && (Misc.pfd_svchk_cmp (bt, 5, b, offset, 15) != 0))
                EUBP_ADD_ERROR(svchk, 253);
        }
        offset += 8;

        // Each 8-byte number is followed by 7 bytes that must be blank; a non-blank pad reuses the
        // number's error code.
        if (! Misc.pfd_svchk_is_empty (b, offset, 7)) EUBP_ADD_ERROR(svchk, 252);
        offset += 7;

        BetrNr = Misc.pfd_svchk_get_bbnr (b, offset, 8);
        if (BetrNr == -1)
            EUBP_ADD_ERROR(svchk, 254);
        else
        {
            if (get_verarbdate.m_iVerarbDate >= 20180101 && b[offset] == 'A')
                 u = Misc.pfd_svchk_special_betrnr (BetrNr, 0);
            else u = Misc.pfd_svchk_betrnr (BetrNr, 2L, 0);
            if (u != 0) EUBP_ADD_ERROR(svchk, 254);
            // Kinds 61 and 62 require this second number to be exactly 66667777.
            if ((l == 61 || l == 62) && BetrNr != 66667777)
                EUBP_ADD_ERROR(svchk, 255);
        }
        offset += 8;

        if (! Misc.pfd_svchk_is_empty (b, offset, 7)) EUBP_ADD_ERROR(svchk, 254);
        offset += 7;

        // A non-numeric version ends the check, because widths and rules further on depend on it.
        if (! Misc.pfd_svchk_is_num (b, offset, 2)) return Misc.pfd_svchk_add_error(svchk, 256);

        version = Misc.pfd_svchk_get_int (b, offset, 2);
             // Version 3 is accepted up to processing date 20160630 and version 4 from 20160101
             // on, so both pass in the first half of 2016; any other value stops the check.
             if (version == 3) { if (get_verarbdate.m_iVerarbDate > 20160630) return Misc.pfd_svchk_add_error(svchk, 257); }
        else if (version == 4) { if (get_verarbdate.m_iVerarbDate < 20160101) return Misc.pfd_svchk_add_error(svchk, 257); }
        else                   {                                               return Misc.pfd_svchk_add_error(svchk, 257); }
        offset += 2;

        // The 20-byte area holds 8 date bytes, 6 time bytes and 6 unchecked bytes. Both branches
        // advance 20 bytes, so later offsets stay aligned even when the area is not numeric.
        if (! Misc.pfd_svchk_is_num (b, offset, 20))
        {
            EUBP_ADD_ERROR(svchk, 258);
            offset += 20;
        }
        else
        {
            if (Misc.pfd_svchk_get_date (b, offset, 1) == -1) EUBP_ADD_ERROR(svchk, 259);
            offset += 8;
            if (Misc.pfd_svchk_get_time (b, offset) == -1) EUBP_ADD_ERROR(svchk, 260);
            offset += 6;

            offset += 6;
        }

        // fe_kz must be 0 or 1. A larger digit is recorded and forced to -1, the same value an
        // unreadable byte yields. Either way the block-count consistency check is skipped, and
        // after the loop no FE blocks are expected.
        fe_kz = Misc.pfd_svchk_get_int (b, offset, 1);
        if (fe_kz == -1) EUBP_ADD_ERROR(svchk, 261);
        else
        {
            if (fe_kz > 1)
            {
                fe_kz = -1;
                EUBP_ADD_ERROR(svchk, 262);
            }
            else
            {
                if ((l == 61 || l == 62) && fe_kz != 0)
                    EUBP_ADD_ERROR(svchk, 263);
            }
        }
        offset++;

        // Anzahl FE-Datenblöcke
        if (! Misc.pfd_svchk_is_num (b, offset, 1))
        {
            EUBP_ADD_ERROR(svchk, 264);
            fe_ln = 0;
        }
        else
        {
            // Subtracting 0x30 gives the digit's value, e.g. '3' gives 3. With fe_kz 0 the count
            // must be 0; with fe_kz 1 it must be at least 1.
            fe_ln = b[offset] - 0x30;

            if (fe_kz == 0)
            {
                if (fe_ln != 0) EUBP_ADD_ERROR(svchk, 265);
            }
            else
            {
                if (fe_ln == 0 && fe_kz != -1)
                    EUBP_ADD_ERROR(svchk, 266);
            }
        }
        offset++;

        // This 20-byte field only has to be non-blank.
        if (Misc.pfd_svchk_is_empty (b, offset, 20)) EUBP_ADD_ERROR(svchk, 268);
        offset += 20;

        // Rechnungsempfänger
        empfNr = Misc.pfd_svchk_get_int (b, offset, 8);

        // The recipient number is checked only with the standard rule, without the 'A' path used
        // for the two numbers above; -1 means it was not a readable 8-digit number.
        if (empfNr == -1 || (Misc.pfd_svchk_betrnr (empfNr, 2L, 0) != 0))
            EUBP_ADD_ERROR(svchk, 269);
        offset += 8;

        if (! Misc.pfd_svchk_is_empty (b, offset, 7)) EUBP_ADD_ERROR(svchk, 269);
        offset += 7;

        // The count drives the record loop, so a non-numeric or non-positive count ends the check.
        if (! Misc.pfd_svchk_is_num (b, offset, 4)) return Misc.pfd_svchk_add_error(svchk, 270);
        count = Misc.pfd_svchk_get_int (b, offset, 4);
        if (count <= 0) return Misc.pfd_svchk_add_error(svchk, 271);
        offset += 4;

        p = 0;
        // len now counts bytes after the header, e.g. a 1126-byte buffer leaves 1024.
        len -= 102;

        // Starts at the header width; each record then adds 584 or 608, plus the size of each
        // sub-block it carries.
        ret.m_iDataLength = 102;

        // Each pass checks one detail record: a 580-byte core in version 3 or 603 in version 4,
        // then 4 or 5 fill bytes, then the DKT, DRL and DS2 blocks whose presence flags end the
        // core.
        while (p < count)
        {
            // Only the core size is required, not the fill bytes, so the last record may stop
            // short of its fill. Because len equals b.length minus offset, every direct b[offset]
            // read in the core stays inside the buffer.
            if (version < 4)
            {
                if (len < 580) return Misc.pfd_svchk_add_error(svchk, 250);
            }
            else
            {
                if (len < 603) return Misc.pfd_svchk_add_error(svchk, 250);
            }

            // Startzeichen
            if (b[offset] != (byte) ' ') EUBP_ADD_ERROR(svchk, 272);
            offset++;

            // The two 20-byte fields after the start character are skipped unchecked.
            offset += 20;

            offset += 20;

            if ((b[offset] != (byte) '0') && (b[offset] != (byte) '1')) EUBP_ADD_ERROR(svchk, 273);
            offset++;

            if (b[offset] != (byte) '0') EUBP_ADD_ERROR(svchk, 274);
            offset++;

            if (b[offset] != (byte) '0') EUBP_ADD_ERROR(svchk, 275);
            offset++;

            // An unreadable start date becomes -1. That value fails every "on or after" threshold
            // below, but counts as "before 20150101" where -1 is not tested separately.
            if (! Misc.pfd_svchk_is_num (b, offset, 8))
            {
                EUBP_ADD_ERROR(svchk, 276);
                datAb = -1;
            }
            else
            {
                datAb = Misc.pfd_svchk_get_date (b, offset, 1);
                if (datAb == -1) EUBP_ADD_ERROR(svchk, 277);
            }
            offset += 8;

            if (! Misc.pfd_svchk_is_num (b, offset, 8))
            {
                EUBP_ADD_ERROR(svchk, 278);
                datAn = -1;
            }
            else
            {
                datAn = Misc.pfd_svchk_get_date (b, offset, 1);
                if (datAn == -1) EUBP_ADD_ERROR(svchk, 280);
                else
                {
                    // The end date may not precede the start date. For example, start 20150301
                    // with end 20150228 records 280, the same code as an unparsable end date.
                    if (datAb != -1 && datAn < datAb) EUBP_ADD_ERROR(svchk, 280);
                }
            }
            offset += 8;

            // From here each amount is a sign byte (blank, '+' or '-') followed by 11 digits, 12
            // bytes in all; version 3 has 24 such pairs and version 4 has 26.
            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 282);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 283);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 284);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 285);
            else
            {
                // From start date 20090101 on, this amount must equal m_bytearray00000000000 byte
                // by byte; digits alone are not enough.
                if (datAb >= 20090101)
                {
                    if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0)
                        EUBP_ADD_ERROR(svchk, 285);
                }
            }
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 287);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 288);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 289);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 290);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 291);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 292);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 293);
            offset++;

            if (version >= 4)
            {
                if (! Misc.pfd_svchk_is_num (b, offset, 11))
                    EUBP_ADD_ERROR(svchk, 295);
                else
                {
                    // In version 4 this amount must be zero by value for start dates before
                    // 20150101; from that date on any digits pass. Version 3 only needs digits
                    // here.
                    if (datAb < 20150101 && Misc.pfd_svchk_get_int (b, offset, 11) != 0)
                        EUBP_ADD_ERROR(svchk, 296);
                }
            }
            else
            {
                if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 294);
            }
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 297);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 298);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 299);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 300);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 301);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 302);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 303);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 304);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 305);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 306);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 307);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 308);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 309);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 310);
            else
            {
                // ausgenommene Rechnungsempfänger und Testbetreiber werden nicht geprüft
                if (datAn != -1 && empfNr != -1 && datAn >= 20030401 &&
                    empfNr != 98000001 && empfNr != 98000006 &&
                    empfNr != 98094032 && empfNr != 98094037 && empfNr != 99086875)
                {
                    // With bit 4 of m_iFlags set, recipients accepted by
                    // Misc.pfd_svchk_is_evpt_testbnr are also exempt. Otherwise, an end date from
                    // 20030401 on requires this field to equal m_bytearray00000000000, while an
                    // unknown end date or recipient skips the rule.
                    if (! (((svchk.m_iFlags & 4) != 0) && Misc.pfd_svchk_is_evpt_testbnr (empfNr)))
                    {
                        if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0) EUBP_ADD_ERROR(svchk, 311);
                    }
                }
            }
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 312);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 313);
            else
            {
                if (datAn != -1 && empfNr != -1 && datAn >= 20030401 && empfNr != 98000001 &&
                    empfNr != 98000006 && empfNr != 98094032 && empfNr != 98094037 &&
                    empfNr != 99086875)
                {
                    // Same exemptions and 20030401 threshold as the previous amount, reported as
                    // 315.
                    if (! (((svchk.m_iFlags & 4) != 0) && Misc.pfd_svchk_is_evpt_testbnr (empfNr)))
                    {
                        if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0) EUBP_ADD_ERROR(svchk, 315);
                    }
                }
            }
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 316);
            offset++;

            // This amount has no date or recipient condition and must always equal the eleven-byte
            // zero constant.
            if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0)
                EUBP_ADD_ERROR(svchk, 317);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 318);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 319);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 320);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 321);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 322);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 323);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 324);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 325);
            offset += 11;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 326);
            offset++;

            // Version 3 requires this slot to equal the zero constant. Version 4 only needs
            // digits, and a zero value for start dates before 20150101.
            if (version < 4)
            {
                if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0)
                    EUBP_ADD_ERROR(svchk, 327);
            }
            else
            {
                if (! Misc.pfd_svchk_is_num (b, offset, 11))
                    EUBP_ADD_ERROR(svchk, 328);
                else
                {
                    if (datAb < 20150101 && Misc.pfd_svchk_get_int (b, offset, 11) != 0)
                        EUBP_ADD_ERROR(svchk, 329);
                }
            }
            offset += 11;

            // Version 4 inserts two extra amounts here (24 bytes). It also lacks the DS2 flag
            // byte, so its core is 23 bytes longer: 603 instead of 580.
            if (version >= 4)
            {
                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 367);
                offset++;

                if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 368);
                offset += 11;

                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 369);
                offset++;

                if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 370);
                offset += 11;
            }

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 330);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 332);
            offset += 11;

            // Both versions keep three amount slots here. Version 3 only requires digits, while
            // version 4 requires each to equal the zero constant.
            if (version < 4)
            {
                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 333);
                offset++;

                if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 333);
                offset += 11;

                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 335);
                offset++;

                if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 336);
                offset += 11;

                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 338);
                offset++;

                if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 339);
                offset += 11;
            }
            else
            {
                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 332);
                offset++;

                if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0) EUBP_ADD_ERROR(svchk, 334);
                offset += 11;

                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 335);
                offset++;

                if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0) EUBP_ADD_ERROR(svchk, 337);
                offset += 11;

                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                    EUBP_ADD_ERROR(svchk, 338);
                offset++;

                if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0) EUBP_ADD_ERROR(svchk, 340);
                offset += 11;
            }

            // Of the three 30-byte fields only the first must be non-blank; the other two are
            // skipped.
            if (Misc.pfd_svchk_is_empty (b, offset, 30)) EUBP_ADD_ERROR(svchk, 341);
            offset += 30;

            offset += 30;

            offset += 30;

            // Länderkennzeichen, danach die davon abhängige Postleitzahl
            ncb = Misc.pfd_svchk_cpy(b, offset, 3, 3);
            // The country code is copied out first because the postcode check needs both the code
            // and the ldkz result's m_iLength, alongside the charset and processing date.
            Misc.Return_pfd_svchk_ldkz ldkz_ret = Misc.pfd_svchk_ldkz(ncb, 0, 3, get_verarbdate.m_iVerarbDate);
            offset += 3;

            // Negative results map onto errors 342 to 345 (-1 gives 342, -4 gives 345); zero and
            // positive results pass.
            switch (Misc.pfd_svchk_plz(b, offset, 10, ncb, 0, ldkz_ret.m_iLength, svchk.m_iCharset, get_verarbdate.m_iVerarbDate))
            {
                case -4: EUBP_ADD_ERROR(svchk, 345); break;
                case -3: EUBP_ADD_ERROR(svchk, 344); break;
                case -2: EUBP_ADD_ERROR(svchk, 343); break;
                case -1: EUBP_ADD_ERROR(svchk, 342); break;
                default: break;
            }
            offset += 10;

            // This 25-byte field must be non-blank; the following 15, 15 and 20 bytes are skipped.
            if (Misc.pfd_svchk_is_empty (b, offset, 25)) EUBP_ADD_ERROR(svchk, 346);
            offset += 25;

            offset += 15;

            offset += 15;

            offset += 20;

            // Version 3 also accepts 'E' and 'X' in this one-byte code; version 4 allows only
            // blank or 'S'.
            if (version < 4)
            {
                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) 'S') && (b[offset] != (byte) 'E') && (b[offset] != (byte) 'X'))
                    EUBP_ADD_ERROR(svchk, 347);
            }
            else
            {
                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) 'S')) EUBP_ADD_ERROR(svchk, 348);
            }
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 4)) EUBP_ADD_ERROR(svchk, 349);
            offset += 4;

            if (! Misc.pfd_svchk_is_num (b, offset, 4))
                EUBP_ADD_ERROR(svchk, 350);
            else
            {
                // From start date 20090101 on, this 4-digit field must equal m_bytearray0000.
                if (datAb != -1 && datAb >= 20090101)
                {
                    if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray0000, 0, 4) != 0)
                        EUBP_ADD_ERROR(svchk, 351);
                }
            }
            offset += 4;

            if (! Misc.pfd_svchk_is_num (b, offset, 4)) EUBP_ADD_ERROR(svchk, 352);
            offset += 4;

            // Fixed single-byte codes follow: 'O' or 'W', then '1' or '0', three digits, and a
            // literal 'E'.
            if ((b[offset] != (byte) 'O') && (b[offset] != (byte) 'W')) EUBP_ADD_ERROR(svchk, 353);
            offset++;

            if ((b[offset] != (byte) '1') && (b[offset] != (byte) '0')) EUBP_ADD_ERROR(svchk, 354);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 3)) EUBP_ADD_ERROR(svchk, 355);
            offset += 3;

            if (b[offset] != (byte) 'E') EUBP_ADD_ERROR(svchk, 356);
            offset++;

            if ((b[offset] != (byte) ' ') && (b[offset] != (byte) '+') && (b[offset] != (byte) '-'))
                EUBP_ADD_ERROR(svchk, 357);
            offset++;

            if (! Misc.pfd_svchk_is_num (b, offset, 11)) EUBP_ADD_ERROR(svchk, 358);
            else
            {
                if (datAn != -1 && empfNr != -1 &&
                    empfNr != 98000001 && empfNr != 98000006 &&
                    empfNr != 98094032 && empfNr != 98094037 && empfNr != 99086875)
                {
                    // Same recipient exemptions as above, but here the zero rule starts at end
                    // date 20040101 instead of 20030401.
                    if (!(((svchk.m_iFlags & 4) != 0) && Misc.pfd_svchk_is_evpt_testbnr (empfNr)) && datAn >= 20040101)
                    {
                        if (Misc.pfd_svchk_cmp (b, offset, Misc.m_bytearray00000000000, 0, 11) != 0) EUBP_ADD_ERROR(svchk, 359);
                    }
                }
            }
            offset += 11;

            // 20 unchecked bytes precede the presence flags.
            offset += 20;

            // DKT Vorhanden ???
            if      (b[offset] == (byte) 'N') dkt = 0;
            else if (b[offset] == (byte) 'J') dkt = 1;
            else
            {
                // An invalid flag is treated as 'N', so no DKT block is expected and the offset
                // does not jump over a block that may not be there.
                dkt = 0;
                EUBP_ADD_ERROR(svchk, 360);
            }
            offset++;

            // DRL Vorhanden ???
            if      (b[offset] == (byte) 'N') drl = 0;
            else if (b[offset] == (byte) 'J') drl = 1;
            else
            {
                drl = 0;
                EUBP_ADD_ERROR(svchk, 362);
            }
            offset++;

            // DS2 Vorhanden ???
            ds2 = 0;
            // Only version 3 has a DS2 flag byte. Subtracting the core size after the fields have
            // been walked keeps len equal to b.length minus offset.
            if (version < 4)
            {
                if      (b[offset] == (byte) 'N') ds2 = 0;
                else if (b[offset] == (byte) 'J') ds2 = 1;
                else
                {
                    EUBP_ADD_ERROR(svchk, 364);
                }
                len -= 580;
                offset++;
            }
            else
            {
                len -= 603;
            }

            // Füllbytes, am Dateiende mit Leerzeichen aufgefüllt
            if (version < 4)
            {
                // When fewer than 4 bytes remain, they are copied into a 4-byte buffer so the
                // blank check never reads past the end of b. len can then go negative, which the
                // tail check handles the same way as zero.
                if (len < 4)
                     ncb = Misc.pfd_svchk_cpy(b, offset, len, 4);
                else ncb = null;
                if (!Misc.pfd_svchk_is_empty(ncb == null ? b : ncb, ncb == null ? offset : 0, 4)) EUBP_ADD_ERROR(svchk, 366);
                offset += 4;
                len -= 4;
                // 584 is the 580-byte core plus 4 fill bytes, counted in full even when the fill
                // was cut short.
                ret.m_iDataLength += 584;
            }
            else
            {
                if (len < 5)
                     ncb = Misc.pfd_svchk_cpy(b, offset, len, 5);
                else ncb = null;
                if (!Misc.pfd_svchk_is_empty(ncb == null ? b : ncb, ncb == null ? offset : 0, 5)) EUBP_ADD_ERROR(svchk, 366);
                offset += 5;
                len -= 5;
                // 608 is the 603-byte core plus 5 fill bytes.
                ret.m_iDataLength += 608;
            }

            // DKT-Block
            if (dkt == 1)
            {
                // A flagged block must start with its marker; otherwise the walk stops, since all
                // later offsets would be misaligned.
                if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBSC, 0, b, offset, len) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 361);
                // A result of 9 is passed straight up. DKT blocks take 220 bytes in version 3 and
                // 256 in version 4, e.g. a version 3 record with DKT and DRL adds 584+220+220 =
                // 1024 to m_iDataLength.
                if (eubp_dbsc (svchk, b, offset, len, version) == 9) return 9;
                if (version < 4)
                {
                    offset += 220;
                    len -= 220;
                    ret.m_iDataLength += 220;
                }
                else
                {
                    offset += 256;
                    len -= 256;
                    ret.m_iDataLength += 256;
                }
            }

            // DRL-Block
            if (drl == 1)
            {
                // Same marker, abort and size rules as the DKT block, with error 363 when the DRL
                // marker is missing.
                if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBRB, 0, b, offset, len) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 363);
                if (eubp_dbrb (svchk, b, offset, len, version) == 9) return 9;
                if (version < 4)
                {
                    offset += 220;
                    len -= 220;
                    ret.m_iDataLength += 220;
                }
                else
                {
                    offset += 256;
                    len -= 256;
                    ret.m_iDataLength += 256;
                }
            }

            // DS2-Block
            if (ds2 == 1)
            {
                if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBS2, 0, b, offset, len) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 365);
                // DS2 blocks are a fixed 76 bytes and occur only in version 3 records.
                if (eubp_dbs2 (svchk, b, offset, len) == 9) return 9;
                offset += 76;
                len -= 76;
                ret.m_iDataLength += 76;
            }
            // nächster Knoten
            p++;
        }

        // With fe_kz 1, exactly fe_ln DBFE blocks of 76 bytes must follow the last record. With
        // fe_kz 0 or -1, a DBFE marker here is an error instead.
        if (fe_kz > 0)
        {
            for (; fe_ln > 0; fe_ln--)
            {
                if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBFE, 0, b, offset, len) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 250);
                if (eubp_dbfe (svchk, b, offset, len) == 9) return 9;
                offset += 76;
                len -= 76;
                ret.m_iDataLength += 76;
            }
        }
        else
        {
            if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBFE, 0, b, offset, len) != 0)
                return Misc.pfd_svchk_add_error(svchk, 250);
        }

        // Rest des Satzes: ein Endezeichen oder, falls erlaubt, Leerzeichen
        if (len > 0)
        {
            // A single leftover byte must be blank or 'E'. With more bytes left, bit 2 of m_iFlags
            // must allow padding and every byte must be blank.
            if (len == 1)
            {
                if ((b[offset] != (byte) ' ') && (b[offset] != (byte) 'E')) EUBP_ADD_ERROR(svchk, 371);
                offset++;
            }
            else
            {
                if ((svchk.m_iFlags & 2) == 0) return Misc.pfd_svchk_add_error(svchk, 250);
                while (len > 0)
                {
                    if (b[offset] != (byte) ' ') return Misc.pfd_svchk_add_error(svchk, 250);
                    len--;
                    offset++;
                }
            }
        }
        else
        {
            // An exact end, or a len pushed below zero by a short final fill, is accepted only
            // when bit 1 of m_iFlags is set.
            if ((svchk.m_iFlags & 1) == 0) return Misc.pfd_svchk_add_error(svchk, 250);
        }

        // Returns the error count held in svchk after the full walk.
        return (svchk.m_iErrorCount);
    }

}
