/*
 * Checks fixed-layout byte records of seven kinds (VOSX, DXKO, NCSX, DXA1, DXAV, DXAB and DXAA)
 * field by field and reports numeric error codes. Each public pfd_svchk_a1_* method first asks
 * Misc.pfd_svchk_charset about the charset and stops if it gets an error array back. Otherwise it
 * fills a fresh Misc.PFD_SVCHK with charset and flags, runs the matching a1_* checker, and turns
 * any collected errors into text through Misc.pfd_svchk_write_error and the A1Error table. Each
 * checker walks the record with a running offset and calls Misc validators. It records codes
 * through A1_ADD_ERROR, which can throw PfdMaxErrorException and so end the walk early. Flag bit 1
 * admits short records, flag bit 2 admits trailing spaces, and count digits inside DXA1 and DXAV
 * switch on repeatable sections that add to the expected length.
 */
package de.alsalin.svcheck;

/**
 * The class keeps no mutable fields. Every check builds its own PFD_SVCHK and result object, so
 * the error list and expected length of one call are not seen by the next.
 */
public class A1Check {
    /**
     * Each record kind has a nominal byte length and a minimum length, and the minimum is only
     * accepted with flag bit 1. a1_vosx, a1_dxko and a1_ncsx read these constants. a1_dxa1,
     * a1_dxav, a1_dxab and a1_dxaa write the same numbers as literals, so changing a value here
     * does not change those four checks.
     */
    public static final int A1_VOSZ_LENGTH    			=	171;
    public static final int A1_VOSZ_MIN_LENGTH    		=	71;
    public static final int A1_DSKO_LENGTH    			=	442;
    public static final int A1_DSKO_MIN_LENGTH    		=	273;
    public static final int A1_NCSZ_LENGTH    			=	116;
    public static final int A1_NCSZ_MIN_LENGTH    		=	16;
    public static final int A1_DXA1_LENGTH    			=	1423;
    public static final int A1_DXA1_MIN_LENGTH    		=	923;
    /**
     * These are the byte sizes of the optional DXA1 sections. a1_dxa1 adds the same amounts as
     * literals to m_iDataLength when a count digit declares a section: 230, 290, 465, 259 per
     * employment place, 16 per period, 262 and 161.
     */
    public static final int A1_DXA1_BLOCK_ANSCHRIFT     	=	230;
    public static final int A1_DXA1_BLOCK_KONTAKTANSCHRIFT	=	290;
    public static final int A1_DXA1_BLOCK_ZUSTAENDIGKEIT  =	465;
    public static final int A1_DXA1_BLOCK_BESCHAEFTIGUNGSTELLE 	=	259;
    public static final int A1_DXA1_BLOCK_ENTSENDUNG      	=	16;
    public static final int A1_DXA1_BLOCK_ABLOESUNG	 	=   262;
    public static final int A1_DXA1_BLOCK_KONTAKTPERS_AG	=   161;
    /**
     * These are the DXAV section sizes. a1_dxav uses 230, 290, 183 per period, 259 per address
     * section and 363 as literals in its own length arithmetic.
     */
    public static final int A1_DXAV_LENGTH    				=	2459;
    public static final int A1_DXAV_MIN_LENGTH    			=   2448;
    public static final int A1_DXAV_BLOCK_ANSCHRIFT    		=	230;
    public static final int A1_DXAV_BLOCK_KONTAKTANSCHRIFT	=	290;
    public static final int A1_DXAV_BLOCK_AUSLANDSBESCHAEFTIGUNG  =	183;
    public static final int A1_DXAV_BLOCK_EINSATZORT       	=	259;
    public static final int A1_DXAV_BLOCK_ANSPRECHPARTNER	 	=	363;
    public static final int A1_DXAB_LENGTH    			=	1857;
    public static final int A1_DXAB_MIN_LENGTH    			=	294;	
    public static final int A1_DXAA_LENGTH    			=	2795;
    public static final int A1_DXAA_MIN_LENGTH    			=	1296;
    /**
     * The VOSX, DXKO, NCSX and DXA1 entry points pass this value to pfd_svchk_charset and
     * pfd_svchk_write_error. The DXAV, DXAB and DXAA entry points pass the literal 76 in its
     * place.
     */
    public static final int PFD_SVCHK_A1_DBFE_LENGTH		=	76;

    /**
     * Entry point for the VOSX header record. On return, m_iErrorCount holds the error count,
     * m_strarrayDbfe holds the rendered errors or null, and m_iVFMM holds the procedure marker
     * found by a1_vosx.
     */
    public static Misc.Return_pfd_svchk_vosz pfd_svchk_a1_vosx(int m_iCharset, int m_iFlags, byte[] vosx,
            String verarbDate) {
        Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_vosz result = new Misc.Return_pfd_svchk_vosz();
        // A non-null array here means pfd_svchk_charset refused m_iCharset. That array becomes the
        // error output with count 1, and no byte of the record is ever read.
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayVOSZ,
                    PFD_SVCHK_A1_DBFE_LENGTH);
        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }
        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags = m_iFlags;
        // A PfdMaxErrorException thrown while an error is being added ends the checker at once.
        // The reported count is then fixed at 9, whatever number had been collected, and the error
        // text below is still written from svchk.
        try {
            result.m_iErrorCount = a1_vosx(svchk, result, vosx, verarbDate);
        } catch (Misc.PfdMaxErrorException e) {
            result.m_iErrorCount = 9;
        }
        // Error text is built only for a nonzero count. For a clean record m_strarrayDbfe stays
        // null, which is the value the charset check returned.
        if (result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error,
                        PFD_SVCHK_A1_DBFE_LENGTH);
        }
        return result;
    }
    
    /**
     * Walks the 171-byte VOSX layout: tag, version, procedure code, two company numbers, a 20-byte
     * creation stamp, a 6-digit field and a 100-byte trailer that must be blank. The return value
     * is svchk.m_iErrorCount. When the length gate rejects the record, it is the value of
     * pfd_svchk_add_error.
     */
    static int a1_vosx(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_vosz result, byte[] vosx,
            String verarbDate) throws Misc.PfdMaxErrorException {
        int offset = 0;
        byte[] tmp;
        Misc.Return_pfd_svchk_get_verarbdate verarb;
        int iLength = vosx.length;
        int iVFMM = 0;

        // The processing-date text is parsed once. Its m_iVerarbDate value bounds the creation
        // date read further down.
        verarb = Misc.pfd_svchk_get_verarbdate(verarbDate);
        // The marker is reset first, so an early return on a bad length leaves 0 and not a value
        // from an earlier use of the result object.
        result.m_iVFMM = 0;

        // A record of exactly 171 bytes skips this block. A longer one passes here and is judged
        // at the end. A shorter one needs flag bit 1 and at least 71 bytes: 120 bytes with flags 1
        // goes on, and 120 bytes with flags 0 returns error 11 without any field check.
        if (iLength != A1_VOSZ_LENGTH) {
            result.m_iDataLength = A1_VOSZ_LENGTH;
            if (iLength < A1_VOSZ_LENGTH) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 11);
                }
                if (iLength < A1_VOSZ_MIN_LENGTH) {
                    return Misc.pfd_svchk_add_error(svchk, 11);
                }
            }
        }
        // Bytes 0-3 must equal Misc.m_bytearrayVOSX. A mismatch is recorded and the walk still
        // continues, because every later field sits at a fixed offset that does not depend on the
        // tag.
        if (Misc.pfd_svchk_cmp(vosx, offset, Misc.m_bytearrayVOSX, 0, 4) != 0) {
            A1_ADD_ERROR(svchk, 0);
        }
        offset += 4;
        // The six-digit version field must read exactly 10000. Any other number, and any
        // unreadable text, adds error 3.
        if (Misc.pfd_svchk_get_int(vosx, offset, 6) != 10000) {
            A1_ADD_ERROR(svchk, 3);
        }
        offset += 6;
        // The 3-byte procedure field selects the marker: a match with m_bytearrayA1A gives 'P',
        // and a match with m_bytearrayA1S gives 'Q'. If neither matches, the marker stays 0 and
        // error 4 is added. The next two bytes must be blank, also under error 4.
        if (Misc.pfd_svchk_cmp(Misc.m_bytearrayA1A, 0, vosx, offset, 3) == 0) {
            iVFMM = 'P';
        } else if (Misc.pfd_svchk_cmp(Misc.m_bytearrayA1S, 0, vosx, offset, 3) == 0) {
            iVFMM = 'Q';
        } else {
            A1_ADD_ERROR(svchk, 4);
        }
        offset += 3;
        if (!Misc.pfd_svchk_is_empty(vosx, offset, 2)) {
            A1_ADD_ERROR(svchk, 4);
        }
        // The marker is stored even after error 4, so a caller sees 0 for a procedure code that
        // was not recognised.
        result.m_iVFMM = iVFMM;
        offset += 2;
        // Company number of 8 characters. A result of -1 means it could not be read. A leading 'A'
        // sends it to the special-number check with error 6, and any other first character sends
        // it to pfd_svchk_betrnr with error 5. The 7 bytes after it must be blank.
        int bbnrOversender = Misc.pfd_svchk_get_bbnr(vosx, offset, 8);
        if (bbnrOversender == -1) {
            A1_ADD_ERROR(svchk, 5);
        } else if (vosx[offset] == 'A') {
            if (Misc.pfd_svchk_special_betrnr(bbnrOversender, 0) != 0) {
                A1_ADD_ERROR(svchk, 6);
            }
        } else if (Misc.pfd_svchk_betrnr(bbnrOversender, 0x0001L, 0) != 0) {
            A1_ADD_ERROR(svchk, 5);
        }
        offset += 8;
        if (!Misc.pfd_svchk_is_empty(vosx, offset, 7)) {
            A1_ADD_ERROR(svchk, 5);
        }
        offset += 7;
        // The second company number follows the same scheme with errors 7 and 8, including the 7
        // blank bytes that follow it.
        int bbnrSender = Misc.pfd_svchk_get_bbnr(vosx, offset, 8);
        if (bbnrSender == -1) {
            A1_ADD_ERROR(svchk, 7);
        } else if (vosx[offset] == 'A') {
            if (Misc.pfd_svchk_special_betrnr(bbnrSender, 0) != 0) {
                A1_ADD_ERROR(svchk, 8);
            }
        } else if (Misc.pfd_svchk_betrnr(bbnrSender, 0x0001L, 0) != 0) {
            A1_ADD_ERROR(svchk, 7);
        }
        offset += 8;
        if (!Misc.pfd_svchk_is_empty(vosx, offset, 7)) {
            A1_ADD_ERROR(svchk, 7);
        }
        offset += 7;
        // The 20-byte stamp holds 8 bytes of date, 6 of time and 6 unchecked bytes. If any of the
        // 20 is not numeric, only error 9 is added and the whole stamp is skipped. Otherwise the
        // date must be valid, must not lie after the processing date, and must not lie before the
        // date pfd_svchk_sub_6months derives from it.
        if (!Misc.pfd_svchk_is_num(vosx, offset, 20)){
                offset += 20;
                A1_ADD_ERROR(svchk, 9);
        } else {
            int verarbDateInt = Misc.pfd_svchk_get_date(vosx, offset, 1);
            if (verarbDateInt == -1) {
                A1_ADD_ERROR(svchk, 9);
            } else if (verarbDateInt > verarb.m_iVerarbDate) {
                A1_ADD_ERROR(svchk, 9);
            } else if (verarbDateInt < Misc.pfd_svchk_sub_6months(verarb.m_iVerarbDate)) {
                A1_ADD_ERROR(svchk, 9);
            }
            // The offset now points at the 6-byte time. The last 6 bytes of the stamp are passed
            // over without a check, so both branches leave the offset 20 bytes further on.
            offset += 8;
            if (Misc.pfd_svchk_get_time(vosx, offset) == -1) {
                A1_ADD_ERROR(svchk, 9);
            }
            offset += 6;
            offset += 6;
        }
        // Six-digit numeric field. Both branches advance by 6, so the trailer is still found at
        // the right place when error 10 is raised.
        if (Misc.pfd_svchk_is_num(vosx, offset, 6)) {
            offset += 6;
        }else{
            offset += 6;
            A1_ADD_ERROR(svchk, 10);
        }
            
        
        // 71 = 4+6+3+2+8+7+8+7+20+6, the fixed part just walked. From here on iLength counts the
        // bytes the record still has for the 100-byte trailer.
        iLength -= 71;
        // A record with fewer than 100 bytes left gets a 100-byte copy from pfd_svchk_cpy, and the
        // blank test runs on that copy at index 0, so it never reads past the end of vosx. For
        // example, a 120-byte record leaves 49 bytes to copy.
        if (iLength < 100) {
            tmp = Misc.pfd_svchk_cpy(vosx, offset, iLength, 100);
        } else {
            tmp = null;
        }
        if (!Misc.pfd_svchk_is_empty(tmp == null ? vosx : tmp, tmp == null ? offset : 0, 100)) {
            A1_ADD_ERROR(svchk, 1);
        }
        offset += 100;
        iLength -= 100;
        // Bytes beyond 171 are over length. Without flag bit 2 they are rejected with error 11.
        // With it, each extra byte must be a space (32): a 173-byte record needs bytes 171 and 172
        // to be spaces. The first byte that is not a space returns error 11.
        if (iLength > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 11);
            } else {
                while (iLength > 0) {
                    if (vosx[offset] != 32) {
                        return Misc.pfd_svchk_add_error(svchk, 11);
                    }
                    iLength--;
                    offset++;
                }
            }
        }
        return svchk.m_iErrorCount;
    }

    /**
     * Entry point for DXKO records. It has the same charset gate, exception mapping and error-text
     * step as pfd_svchk_a1_vosx, but the DXKO tag array goes to the charset check.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxko(int m_iCharset, int m_iFlags,
            byte[] dxko, int iVFMM, byte[] strDomain, String verarbDate) {
        Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSKO,
                    PFD_SVCHK_A1_DBFE_LENGTH);
        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }
        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags = m_iFlags;
        try {
            result.m_iErrorCount = a1_dxko(svchk, result, dxko, iVFMM, strDomain, verarbDate);
        } catch (Misc.PfdMaxErrorException e) {
            result.m_iErrorCount = 9;
        }
        if (result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error,
                        PFD_SVCHK_A1_DBFE_LENGTH);
        }
        return result;
    }
    /**
     * Walks the 442-byte DXKO layout: a 272-byte fixed part, a 70-byte e-mail field and a 100-byte
     * trailer that must be blank. Errors 12 to 35 belong to single fields, and error 36 covers
     * every length problem.
     */
    static int a1_dxko(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz, byte[] dxko,
            int iVFMM, byte[] strDomain, String verarbDate) throws Misc.PfdMaxErrorException {
        byte[] tmp;
        int iLength = dxko.length;
        int offset = 0;
        // Same length gate as a1_vosx, with 442 as nominal length, 273 as the lowest length flag
        // bit 1 accepts, and error 36 for both refusals.
        if (iLength != A1_DSKO_LENGTH) {
            ds_ncsz.m_iDataLength = A1_DSKO_LENGTH;
            if (iLength < A1_DSKO_LENGTH) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 36);
                }
                if (iLength < A1_DSKO_MIN_LENGTH) {
                    return Misc.pfd_svchk_add_error(svchk, 36);
                }
            }
        }
        // The tag in bytes 0-3 must equal Misc.m_bytearrayDXKO, and the six-digit version that
        // follows must read 10000.
        if (Misc.pfd_svchk_cmp(dxko, offset, Misc.m_bytearrayDXKO, 0, 4) != 0) {
            A1_ADD_ERROR(svchk, 12);
        }
        offset += 4;
        if (Misc.pfd_svchk_get_int(dxko, offset, 6) != 10000) {
            A1_ADD_ERROR(svchk, 13);
        }
        offset += 6;
        // The 7-byte and 8-byte fields here only have to be non-blank. Their content is not parsed
        // as a number.
        if (Misc.pfd_svchk_is_empty(dxko, offset, 7)) {
            A1_ADD_ERROR(svchk, 24);
        }
        offset += 7;
        if(Misc.pfd_svchk_is_empty(dxko, offset,8)){
            A1_ADD_ERROR(svchk, 25);
        }
        offset += 8;
        // Only the first of three 30-byte fields must be non-blank. The next two offset steps pass
        // over the other two unchecked.
        if(Misc.pfd_svchk_is_empty(dxko, offset, 30)){
           A1_ADD_ERROR(svchk, 27);
        } 
        offset += 30;
        offset += 30;
        offset += 30;
        // A 10-byte field and a 34-byte field must each be non-blank (errors 28 and 29). After
        // them, 33 and 9 bytes are passed over unchecked.
        if (Misc.pfd_svchk_is_empty(dxko, offset, 10)) {
            A1_ADD_ERROR(svchk, 28);
        }
        offset += 10;
        if (Misc.pfd_svchk_is_empty(dxko, offset, 34)) {
            A1_ADD_ERROR(svchk, 29);
        }
        offset += 34;
        offset += 33;
	offset += 9;
        // This one-byte code must be 'M', 'W' or 'X'. Any other byte, a blank included, adds error
        // 30.
        if((dxko[offset]!='M') && (dxko[offset]!='W') && (dxko[offset]!='X')){
            A1_ADD_ERROR(svchk, 30);
        }
        offset += 1;
        // A 30-byte field and a 20-byte field must be non-blank. A second 20-byte field after them
        // is not checked, which leaves the offset at 272.
        if (Misc.pfd_svchk_is_empty(dxko, offset, 30)) {
            A1_ADD_ERROR(svchk, 31);
        }
        offset += 30;
        if (Misc.pfd_svchk_is_empty(dxko, offset, 20)) {
             A1_ADD_ERROR(svchk, 32);
        }
        offset += 20;
	offset += 20;
        
        // 272 = 4+6+7+8+30+30+30+10+34+33+9+1+30+20+20. iLength now counts the bytes left for the
        // e-mail field and the trailer.
        iLength -= 272;
        
        // e-mail field, padded to 70 bytes if the record is short
        if (iLength < 70) {
            tmp = Misc.pfd_svchk_cpy(dxko, offset, iLength, 70);
        } else {
            tmp = null;
        }
	// pfd_svchk_email results -1, -2 and -3 map to errors 33, 34 and 35, and any other result
	// passes. A short record is checked on the padded copy at index 0 and not in dxko.
	int iRc = Misc.pfd_svchk_email(tmp == null ? dxko : tmp, tmp == null ? offset :
                    0, 70, svchk.m_iCharset);
        if (iRc == -1) {
            A1_ADD_ERROR(svchk, 33);
        } else if (iRc == -2) {
            A1_ADD_ERROR(svchk, 34);
        } else if (iRc == -3) {
            A1_ADD_ERROR(svchk, 35);
        }
        offset += 70;
        iLength -= 70;      
        // After the 70 e-mail bytes are taken off, iLength counts what is left for the 100-byte
        // trailer. A shortfall again uses a padded copy, and the trailer must be blank or error 14
        // is added.
        if (iLength < 100) {
            tmp = Misc.pfd_svchk_cpy(dxko, offset, iLength, 100);
        } else {
            tmp = null;
        }
        if (!Misc.pfd_svchk_is_empty(tmp == null ? dxko : tmp, tmp == null ? offset : 0, 100)) {
            A1_ADD_ERROR(svchk, 14);
        }
        offset += 100;
        iLength -= 100;
        // Over length is allowed only with flag bit 2, and only as spaces. Either refusal returns
        // error 36 at once.
        if (iLength > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 36);
            } else {
                while (iLength > 0) {
                    if (dxko[offset] != 32) {
                        return Misc.pfd_svchk_add_error(svchk, 36);
                    }
                    iLength--;
                    offset++;
                }
            }
        }
        return svchk.m_iErrorCount;
    }

    /**
     * Entry point for NCSX records. iNCS is passed on so the checker can compare the record's
     * six-digit number with it, and a zero iNCS turns that comparison off.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_ncsx(int m_iCharset, int m_iFlags, byte[] ncsx,
            int iVFMM, byte[] strDomain, String verarbDate, int iNCS) {
        Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayNCSZ,
                    PFD_SVCHK_A1_DBFE_LENGTH);
        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }
        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags = m_iFlags;
        try {
            result.m_iErrorCount = a1_ncsx(svchk, result, ncsx, strDomain, iNCS);
        } catch (Misc.PfdMaxErrorException e) {
            result.m_iErrorCount = 9;
        }
        if (result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error,
                        PFD_SVCHK_A1_DBFE_LENGTH);
        }
        return result;
    }

    /**
     * Walks the 116-byte NCSX layout: a 4-byte tag, the six-digit version 10000, a six-digit
     * number and a 100-byte trailer that must be blank. Short records need flag bit 1 and at least
     * 16 bytes, the size of the fixed part.
     */
    static int a1_ncsx(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz, byte[] ncsx,
            byte[] strDomain, int iNCS) throws Misc.PfdMaxErrorException {
        byte[] tmp;
        int iLength = ncsx.length;
        int offset = 0;

        // Same length gate as the other simple records, with nominal 116, minimum 16 and error
        // 956.
        if (iLength != A1_NCSZ_LENGTH) {
            ds_ncsz.m_iDataLength = A1_NCSZ_LENGTH;
            if (iLength < A1_NCSZ_LENGTH) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 956);
                }
                if (iLength < A1_NCSZ_MIN_LENGTH) {
                    return Misc.pfd_svchk_add_error(svchk, 956);
                }
            }
        }
        if (Misc.pfd_svchk_cmp(ncsx, offset, Misc.m_bytearrayNCSX, 0, 4) != 0) {
            A1_ADD_ERROR(svchk, 951);
        }
        offset += 4;
        if (Misc.pfd_svchk_get_int(ncsx, offset, 6) != 10000) {
            A1_ADD_ERROR(svchk, 952);
        }
        offset += 6;
        // A number that is not numeric adds error 953, and then the iNCS comparison is skipped. If
        // it is numeric and iNCS is nonzero, it must equal iNCS: with iNCS 42, the text 000042
        // passes and 000043 adds error 954.
        if (!Misc.pfd_svchk_is_num(ncsx, offset, 6)) {
            A1_ADD_ERROR(svchk, 953);
        } else if (iNCS != 0) {
            if (Misc.pfd_svchk_get_int(ncsx, offset, 6) != iNCS) {
                A1_ADD_ERROR(svchk, 954);
            }
        }
        offset += 6;
        // 16 = 4+6+6. From here the remaining length is measured against the 100-byte trailer,
        // which is read from a padded copy when fewer than 100 bytes are left.
        iLength -= 16;
        if (iLength < 100) {
            tmp = Misc.pfd_svchk_cpy(ncsx, offset, iLength, 100);
        } else {
            tmp = null;
        }
        if (!Misc.pfd_svchk_is_empty(tmp == null ? ncsx : tmp, tmp == null ? offset : 0, 100)) {
            A1_ADD_ERROR(svchk, 955);
        }
        offset += 100;
        iLength -= 100;
        // Over length needs flag bit 2 and may only be spaces. Either refusal returns error 956.
        if (iLength > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 956);
            } else {
                while (iLength > 0) {
                    if (ncsx[offset] != 32) {
                        return Misc.pfd_svchk_add_error(svchk, 956);
                    }
                    iLength--;
                    offset++;
                }
            }
        }
        return svchk.m_iErrorCount;
    }

    /**
     * Entry point for DXA1 records. The arguments go to a1_dxa1 in the same order, and verarbDate
     * arrives there as stringDatum.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxa1(int m_iCharset, int m_iFlags, byte[] dxa1,
            int iVFMM, byte[] strDomain, String verarbDate) {
        Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDXA1,
                    PFD_SVCHK_A1_DBFE_LENGTH);
        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }
        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags = m_iFlags;
        try {
            result.m_iErrorCount = a1_dxa1(svchk, result, dxa1, iVFMM, strDomain, verarbDate);
        } catch (Misc.PfdMaxErrorException e) {
            result.m_iErrorCount = 9;
        }
        if (result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error,
                        PFD_SVCHK_A1_DBFE_LENGTH);
        }
        return result;
    }


    /**
     * prüft einen DXA1 Datensatz
     *
     * @param bytearrayRecord der eigentliche Datensatz der zu prüfen ist
     * @param stringDatum zu verwendendes Verarbeitungsdatum für die Prüfung
     * @return Anzahl im Datensatz gefundener Fehler
     */
    static int a1_dxa1(Misc.PFD_SVCHK psvchk, Misc.Return_pfd_svchk_ds_ncsz rncsz, byte[] bytearrayRecord, int iOffset, byte[] extra, String stringDatum) throws Misc.PfdMaxErrorException {
        // The processing date is parsed once. m_iVerarbDate chooses the valid version window and
        // is also passed to most field validators below.
        Misc.Return_pfd_svchk_get_verarbdate rverarbdate = Misc.pfd_svchk_get_verarbdate(stringDatum);
        int iCounter = 0;
        int iDfl = 0;

        // iLen starts as the full record length. It is reduced by each optional section the record
        // declares and finally by the fixed 923 bytes, so at the tail it holds exactly the bytes
        // left for the version-dependent end fields.
        int iLen = bytearrayRecord.length;

        // The length gate uses literals: 1423 nominal, 923 minimum, and error 445 for both
        // refusals. m_iDataLength is assigned only when the length differs from 1423, and each
        // declared optional section adds to it later.
        if (iLen != 1423) {
            rncsz.m_iDataLength = 1423;
            if (iLen < 1423) {
                if ((psvchk.m_iFlags & 0x0001) == 0) {
                    return Misc.pfd_svchk_add_error(psvchk, 445);
                }
                if (iLen < 923) {
                    return Misc.pfd_svchk_add_error(psvchk, 445);
                }
            }
        }

//Kennzeichen 'DXA1'
        if (Misc.pfd_svchk_cmp(bytearrayRecord, iCounter, Misc.m_bytearrayDXA1, 0, 4) != 0) {
            A1_ADD_ERROR(psvchk, 37);
        }

        iCounter += 4;

//Version_DEE
        int iVersionDee = Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 6);

        // Each version is valid in a window of processing dates: 10100 before 20180701, 10200 from
        // 20180701 until before 20191001, 10300 from 20190701 until before 20200301, and 10400
        // from 20200101. The windows overlap, so on 20190801 both 10200 and 10300 pass. Any other
        // value adds error 104, and the unknown number is still used in the later version
        // comparisons.
        if ( iVersionDee == 10100 ) {
           if ( rverarbdate.m_iVerarbDate >= 20180701 ) A1_ADD_ERROR ( psvchk, 104 );
        } else if ( iVersionDee == 10200 ) {
           if ( rverarbdate.m_iVerarbDate < 20180701 ) A1_ADD_ERROR ( psvchk, 104 );
           if ( rverarbdate.m_iVerarbDate >= 20191001 ) A1_ADD_ERROR ( psvchk, 104 );
        } else if ( iVersionDee == 10300 ) {
           if ( rverarbdate.m_iVerarbDate < 20190701 ) A1_ADD_ERROR ( psvchk, 104 );
           if ( rverarbdate.m_iVerarbDate >= 20200301 ) A1_ADD_ERROR ( psvchk, 104 );
        } else if ( iVersionDee == 10400 ) {
           if ( rverarbdate.m_iVerarbDate < 20200101 ) A1_ADD_ERROR ( psvchk, 104 );
        } else {
           A1_ADD_ERROR ( psvchk, 104 );
        }

        iCounter += 6;
        // Sender number: -1 gives error 105, a leading 'A' goes to the special-number check with
        // error 106, and any other number must pass pfd_svchk_betrnr. The 7 bytes after it must be
        // blank.
        int iBbnr = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);
        if ( iBbnr == -1) {
           A1_ADD_ERROR( psvchk, 105 );
        } else if (bytearrayRecord[ iCounter] == 'A') {
           if ( Misc.pfd_svchk_special_betrnr(iBbnr, 0) != 0 ) A1_ADD_ERROR ( psvchk, 106 );
        } else if ( Misc.pfd_svchk_betrnr(iBbnr, 1L, 0) != 0 ) {
           A1_ADD_ERROR( psvchk, 105 );
        }

        iCounter += 8;

        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7 )) A1_ADD_ERROR ( psvchk, 105 );

        iCounter += 7;

//bbnr_dabe_va
        int iBbnrDabe = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);
        if ( iBbnrDabe == -1) {
            A1_ADD_ERROR ( psvchk, 108 );
        } else {
           if (bytearrayRecord[ iCounter] == 'A') {
              if ( Misc.pfd_svchk_special_betrnr(iBbnrDabe, 0) != 0 ) A1_ADD_ERROR ( psvchk, 109 );
           } else if ( Misc.pfd_svchk_betrnr(iBbnrDabe, 1L, 0) != 0) {
              A1_ADD_ERROR ( psvchk, 108 );
           }
           // One specific value of this number is refused with error 110, even when it passed the
           // format checks just above.
           if ( iBbnrDabe == 93121302) A1_ADD_ERROR( psvchk, 110 );
        }

        iCounter += 8;

        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7)) A1_ADD_ERROR ( psvchk, 108 );

        iCounter += 7;

//Erstellung_D
        if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1) A1_ADD_ERROR( psvchk, 38 );

        // The creation date and the creation time share error 38. Six more bytes after the time
        // are passed over unchecked.
        iCounter += 8;
//Erstellung_Z
        if (Misc.pfd_svchk_get_time( bytearrayRecord, iCounter ) == -1) A1_ADD_ERROR( psvchk, 38 );

        iCounter += 6;

        // field is not checked
        iCounter += 6;

        // Two header fields, 7 and 8 bytes long, only have to be non-blank (errors 39 and 40).
        if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7)) {
            A1_ADD_ERROR( psvchk, 39 );
        }
        iCounter += 7;

        if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 8)) {
            A1_ADD_ERROR( psvchk, 40 );
        }

        iCounter += 8;

        // pfd_svchk_azvu runs first, and the blank test only runs when azvu accepts the field. An
        // invalid 32-byte field therefore reports 111 and never also 41. The 20-byte field below
        // works the same way with 112 and 42.
        if (Misc.pfd_svchk_azvu(bytearrayRecord, iCounter, 32, psvchk.m_iCharset) != 0) {
            A1_ADD_ERROR( psvchk, 111 );
        } else {
            if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 32)) {
                A1_ADD_ERROR( psvchk, 41 );
            }
        }

        iCounter += 32;

        if (Misc.pfd_svchk_azvu(bytearrayRecord, iCounter, 20, psvchk.m_iCharset) != 0) {
            A1_ADD_ERROR( psvchk, 112 );
        } else {
            if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 20)) {
                A1_ADD_ERROR( psvchk, 42 );
            }
        }

        iCounter += 20;

        // This byte must be 'J' or 'N'. Any other byte adds 113 and counts as not 'J'.
        if (bytearrayRecord[ iCounter] != 'J' && bytearrayRecord[ iCounter] != 'N') {
            A1_ADD_ERROR ( psvchk, 113 );
        }
        // iTRAjfa records a 'J'. In 10400 records, the 32-byte tail field is only checked with
        // pfd_svchk_azvu when this flag is set.
        int iTRAjfa = bytearrayRecord[iCounter] == 'J' ? 1 : 0;
        iCounter++;

        // Sex code. Before 10300 only 'M', 'W' and 'X' are allowed (error 115). From 10300 'D' is
        // also accepted, and a miss adds 116.
        if (iVersionDee < 10300) {
            switch (bytearrayRecord[ iCounter]) {
                case 'M':
                case 'W':
                case 'X':
                    break;
                default:
                    A1_ADD_ERROR ( psvchk, 115 );
            }
        } else {
            switch (bytearrayRecord[ iCounter]) {
                case 'M':
                case 'W':
                case 'X':
                case 'D':
                    break;
                default:
                    A1_ADD_ERROR ( psvchk, 116 );
                    break;
            }
        }
        iCounter++;

//Vona_Kopf
        int iDflKz = 0;
        // The fourth argument tells pfd_svchk_vona whether the next 30 bytes, the family name, are
        // identical to this first name. A result of 1 sets iDflKz. If the family-name check then
        // also returns 1, error 44 is added.
        iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

        // Negative validator results map to fixed codes here. -6 and -7 share 121, and results
        // that are not listed add nothing.
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 43 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 117 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 118 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 119 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 120 );
              break;
            case -6:
            case -7:
              A1_ADD_ERROR ( psvchk, 121 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 124 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 125 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 122 );
              break;
            case 1:
              iDflKz = 1;
              break;
            default:
              break;
        }

        iCounter += 30;
//Fmna_Kopf
        iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

        // The family name is checked with the same processing date and the same trailing argument
        // 14 as the first name. Result -1 adds 44, and result 1 only counts when iDflKz was set.
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 44 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 126 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 127 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 128 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 129 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 130 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 131 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 132 );
              break;
            case -10:
              A1_ADD_ERROR ( psvchk, 134 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 133 );
              break;
            case 1:
              if (iDflKz == 1) A1_ADD_ERROR ( psvchk, 44 );
              break;
            default:
              break;
        }

        iCounter += 30;

//Vosa_Kopf
        iDfl = Misc.pfd_svchk_vosa( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
        // The three 20-byte fields (vosa, nazu and titel) are optional name parts. Each
        // validator's negative results map to a contiguous range: 135-139, 140-144 and 145-151.
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 135 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 136 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 137 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 138 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 139 );
              break;
            default:
              break;
        }

        iCounter += 20;

//Nazu
        iDfl = Misc.pfd_svchk_nazu( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 140 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 141 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 142 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 143 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 144 );
              break;
            default:
              break;
        }

        iCounter += 20;

//Titel
        iDfl = Misc.pfd_svchk_titel( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 145 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 146 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 147 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 148 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 149 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 150 );
              break;
            case -7:
              A1_ADD_ERROR ( psvchk, 151 );
              break;
            default:
              break;
        }

        iCounter += 20;

//Fmna
        iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14);

        // A second 30-byte name field. An empty result (-1) is an error only before 10300, and
        // result 1 together with iDflKz adds 161.
        switch (iDfl) {
            case -1:
               if (iVersionDee < 10300) {
                  A1_ADD_ERROR ( psvchk, 46 );
               }
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 152 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 153 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 154 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 155 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 156 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 157 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 158 );
              break;
            case -10:
              A1_ADD_ERROR ( psvchk, 160 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 159 );
              break;
            case 1:
              if (iDflKz == 1) A1_ADD_ERROR ( psvchk, 161 );
              break;
            default:
              break;
        }

        iCounter += 30;

//GebD
        if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1) A1_ADD_ERROR( psvchk, 47 );

        // Birth date: an invalid date adds 47, and then the 34-byte place field starts.
        iCounter += 8;

        // the place is checked after the country code has been read
        int iInd = iCounter;
        iCounter += 34;
        // A blank 12-byte number is accepted. A filled one goes through pfd_svchk_svnr, and
        // nonzero results other than -1 to -4 fall back to error 170.
        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 12) ) {
          iDfl = Misc.pfd_svchk_svnr( bytearrayRecord, iCounter, 0, 0 ).m_iReturn;

           switch (iDfl) {
            case   0:
              break;
            case -1:
              A1_ADD_ERROR ( psvchk, 170 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 171 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 172 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 173 );
              break;
            default:
              A1_ADD_ERROR ( psvchk, 170 );
              break;
          }
        }
        iCounter += 12;

        // Country code: an unreadable code (-1), or one that pfd_svchk_ldkz_key answers with 1,
        // adds 176. The value is passed to the place check below as it is, -1 included.
        int iLdKz = Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 3);
        if ( iLdKz == -1 ) {
          A1_ADD_ERROR ( psvchk, 176 );
        } else {
           if ( Misc.pfd_svchk_ldkz_key(iLdKz, rverarbdate.m_iVerarbDate) == 1 ) {
              A1_ADD_ERROR ( psvchk, 176 );
           }
        }
        iCounter += 3;

//Ort
        iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iInd , 34, psvchk.m_iCharset, iLdKz, rverarbdate.m_iVerarbDate );

        // Place results are mapped to codes 162-168. Results not listed, 0 and -1 among them, add
        // nothing.
        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 162 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 163 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 165 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 166 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 164 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 168 );
              break;
            case -12:
              A1_ADD_ERROR ( psvchk, 167 );
              break;
            default:
              break;
        }

        // Count digit for address blocks, where '1' or '2' is expected. With 2 the record carries
        // a second 230-byte block, so iLen drops by 230 and m_iDataLength grows by 230; a nominal
        // 1423 becomes 1653.
        int iTrAnz = bytearrayRecord[ iCounter ] - '0';
        if ( iTrAnz != 1 && iTrAnz != 2 ) A1_ADD_ERROR ( psvchk, 48 );
        iCounter++;

        if ( iTrAnz == 2 ) {
          iLen -= 230;
          rncsz.m_iDataLength += 230;
        }

        // iTRAnsa adds up the block types, so two blocks can be checked to hold one of each kind.
        // Types 1 and 2 give 3, while 1+1=2 or 2+2=4 adds error 102 from version 10400.
        int iTRAnsa  = 0;
        for (int i = 1; i <= iTrAnz; i++ ) {
           int iTrSy  = Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 1 );
           // Each block starts with a one-digit type, 1 or 2. From version 10400 a single block
           // must be type 1 (error 101).
           if ( iTrSy != 1 && iTrSy != 2 ) A1_ADD_ERROR_IDX ( psvchk, 177, i );
           iTRAnsa += iTrSy;

           if ( iVersionDee >= 10400 ) {
              if ( iTrAnz == 1 && iTrSy != 1 ) A1_ADD_ERROR_IDX ( psvchk, 101, i );
              else if ( iTrAnz == 2 && i == 2 && iTRAnsa != 3 ) A1_ADD_ERROR ( psvchk, 102 );
           }

           iCounter++;

           // Street check. A type-2 block in a 10400 record uses the 200-series codes, and every
           // other case uses 178-186. The break inside each if keeps the case from also adding the
           // fallback code.
           iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

           switch (iDfl) {
            case -2:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 203 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 181 );
              break;
            case -3:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 200 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 178 );
              break;
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 201 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 179 );
              break;
            case -5:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 202 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 180 );
              break;
            case -6:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 204 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 182 );
              break;
            case -7:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 205 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 183 );
              break;
            case -8:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 206 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 184 );
              break;
            case -9:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 207 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 185 );
              break;
            case -10:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 208 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 186 );
              break;
            default:
              break;
            }

           iCounter += 33;

           // House number, with the same type and version split: 210/212/214 for type-2 blocks
           // from 10400, otherwise 187/188/189. Results -3 and -4 share one code.
           iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
           switch (iDfl) {
            case -1:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 210 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 187 );
              break;
            case -2:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 212 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 188 );
              break;
            case -3:
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 214 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 189 );
              break;
            default:
              break;
           }
           iCounter += 9;

           // 40 bytes are passed over unchecked. The postcode and place positions are saved
           // because their checks need the country code, which is stored after them at iCounter.
           iCounter += 40;
           int iIndPlz = iCounter;
           iCounter += 10;
           int iIndOrt = iCounter;
           iCounter += 34;

           // pfd_svchk_sasc_n_ldkz reads the 3-byte country code. It returns a status and the code
           // m_iSasc, which drives the postcode and place checks. A nonzero status adds 246 for
           // type-2 blocks from 10400 and 197 otherwise.
           Misc.Return_pfd_svchk_sasc_ldkz iSa = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
           int iSasc = iSa.m_iSasc;
           if (iSa.m_iReturn != 0) {
              if (iTrSy != 1 && iVersionDee >= 10400) A1_ADD_ERROR( psvchk, 246 );
              else A1_ADD_ERROR ( psvchk, 197 );
           }
           // From 10300 a type-2 block must name a country that
           // pfd_svchk_is_zulaessiger_euro_staat accepts. Inside this branch iTrSy is 2, so error
           // 248 is chosen from version 10400 and error 198 for 10300.
           if (iVersionDee >= 10300 && iTrSy == 2 && !Misc.pfd_svchk_is_zulaessiger_euro_staat(iSasc)) {
              if (iTrSy != 1 && iVersionDee >= 10400) A1_ADD_ERROR( psvchk, 248 );
              else A1_ADD_ERROR ( psvchk, 198 );
           }
           iCounter += 3;

           // Postcode result -1 always adds 49. Result -2 adds 190 only for type-1 blocks, so
           // type-2 blocks pass with -2.
           iDfl = Misc.pfd_svchk_plz2 ( bytearrayRecord, iIndPlz, 10, iSasc, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

           switch (iDfl) {
            case -1:
              A1_ADD_ERROR_IDX ( psvchk, 49, i );
              break;
            case -2:
              if (iTrSy == 1) A1_ADD_ERROR_IDX ( psvchk, 190, i );
              break;
            case -3:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 222 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 191 );
              break;
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 224 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 192 );
              break;
            default:
              break;
          }

          // The place is checked with this block's country code. Type-2 blocks from 10400 get the
          // 233-239 codes and other blocks 193-196.
          iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSasc, rverarbdate.m_iVerarbDate );
           switch (iDfl) {
            case -2:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 233 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 193 );
              break;
            case -3:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 235 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 194 );
              break;
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 237 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 195 );
              break;
            case -5:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 239 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 196 );
              break;
            default:
              break;
          }

//Rueckfragekontakt
          if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 )) A1_ADD_ERROR_IDX ( psvchk, 51, i );
          // Each address block ends in 100 bytes that must be blank (error 51). This step makes
          // the block 1+33+9+40+10+34+3+100 = 230 bytes.
          iCounter   += 100;

        }

        //weitere Personendaten
        int iWeitPers = bytearrayRecord[ iCounter ] - '0';

        // Before 10300 the extra-person digit may be 0 or 1. From 10300 any nonzero value is reset
        // to 0 after error 53, so no 290-byte section is read or counted for it.
        if (iVersionDee < 10300) {
          if ( iWeitPers != 0 && iWeitPers != 1 ) A1_ADD_ERROR ( psvchk, 52 );
        } else {
          if ( iWeitPers != 0 ) {
              iWeitPers = 0;
              A1_ADD_ERROR ( psvchk, 53 );
          }
        }

        iCounter++;

        // The subtraction and the addition are zero unless the section is present. With it, 290
        // bytes move from iLen to the expected length.
        iLen -= ( iWeitPers * 290 );
        rncsz.m_iDataLength += ( iWeitPers * 290 );

        // The extra-person section is 290 bytes: sex code, first name, family name, street, house
        // number, 40 unchecked bytes, postcode, place, country code and a 100-byte blank filler.
        if (iWeitPers == 1) {
           switch (bytearrayRecord[ iCounter]) {
              case 'M':
              case 'W':
              case 'X':
                break;
              default:
                 A1_ADD_ERROR ( psvchk, 199 );
            }
            iCounter++;

            int iVonaWeit = 0;
            // Same first-name and family-name pairing as in the header: a vona result of 1 sets
            // iVonaWeit, and a family name that also returns 1 adds 56.
            iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

           switch (iDfl) {
              case -1:
                A1_ADD_ERROR ( psvchk, 54 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 209 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 211 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 213 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 215 );
                break;
              case -6:
              case -7:
                A1_ADD_ERROR ( psvchk, 216 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 219 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 220 );
                break;
              case -11:
                A1_ADD_ERROR ( psvchk, 217 );
                break;
              case 1:
                iVonaWeit = 1;
                break;
              default:
                break;
            }
            iCounter += 30;

            iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

            switch (iDfl) {
              case -1:
                A1_ADD_ERROR ( psvchk, 55 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 221 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 223 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 225 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 226 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 227 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 228 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 229 );
                break;
              case -10:
                A1_ADD_ERROR ( psvchk, 231 );
                break;
              case -11:
                A1_ADD_ERROR ( psvchk, 230 );
                break;
              case 1:
                if (iVonaWeit == 1) A1_ADD_ERROR ( psvchk, 56 );
                break;
              default:
                break;
            }
            iCounter += 30;

            iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

           switch (iDfl) {
              case -2:
                A1_ADD_ERROR ( psvchk, 238 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 232 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 234 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 236 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 240 );
                break;
              case -7:
                A1_ADD_ERROR ( psvchk, 241 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 242 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 243 );
                break;
              case -10:
                A1_ADD_ERROR ( psvchk, 244 );
                break;
              default:
                break;
           }

            iCounter += 33;

           iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
           switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 245 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 247 );
              break;
            case -3:
            case -4:
               A1_ADD_ERROR ( psvchk, 251 );
              break;
            default:
              break;
           }

            iCounter += 9;
            iCounter += 40;
            int iIndPlz = iCounter;
            iCounter += 10;
            int iIndOrt = iCounter;
            iCounter += 34;

            // The country code of this section only adds 58 for a bad status. No allowed-state
            // test is done here.
            Misc.Return_pfd_svchk_sasc_ldkz iSa = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
            int iSasc = iSa.m_iSasc;
            if (iSa.m_iReturn != 0) A1_ADD_ERROR( psvchk, 58 );
            iCounter += 3;

           iDfl = Misc.pfd_svchk_plz2 ( bytearrayRecord, iIndPlz, 10, iSasc, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

           switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 57 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 252 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 255 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 256 );
              break;
            default:
              break;
           }

           iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSasc, rverarbdate.m_iVerarbDate );
           switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 257 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 258 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 259 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 260 );
              break;
            default:
              break;
           }

//Rueckfragekontakt
            if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
               A1_ADD_ERROR ( psvchk, 59 );
            iCounter   += 100;
         }

            /* TRAnsap */
            int iTRAnsap = bytearrayRecord[iCounter] - '0';
            // The TRAnsap digit must be 0, 1 or 2. Any value above 0 declares a 465-byte section,
            // whose layout depends on the version and on whether the value is 2.
            if ( iTRAnsap < 0 || iTRAnsap > 2 ) A1_ADD_ERROR ( psvchk, 60 );
            iCounter++;

            if ( iTRAnsap > 0 ) {

               // The section's 465 bytes leave iLen and join the expected length before any of its
               // fields are read.
               iLen -= 465;
               rncsz.m_iDataLength += 465;

               // With the section present, the second header number must either equal one fixed
               // value or be one that pfd_bv_get_bvn maps to at least 1. Otherwise error 249 is
               // added.
               if ( iBbnrDabe != 66667777 && Misc.pfd_bv_get_bvn(iBbnrDabe, 0) < 1) A1_ADD_ERROR ( psvchk, 249 );

               // Before 10400 the section holds three 116-byte parts and a 100-byte filler. Each
               // part is a 30-byte name, 33 street, 9 house number, 10 postcode and 34 place, and
               // the third part carries 17 more bytes, so 116+116+133+100 = 465.
               if ( iVersionDee <  10400 ) {
                  // For value 2 in a record before 10200, the first part must be entirely blank
                  // (error 98). In every other case it is checked as an address, with error 99 for
                  // a blank name and codes 315-332.
                  if ( iTRAnsap == 2 && iVersionDee <  10200 ) {
                     if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 116 ))
                        A1_ADD_ERROR ( psvchk, 98 );
                     iCounter += 116;
                  } else {
                     if ( Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                        A1_ADD_ERROR ( psvchk, 99 );

                     iCounter += 30;

                     iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

                     switch (iDfl) {
                          case -2:
                            A1_ADD_ERROR ( psvchk, 318 );
                            break;
                          case -3:
                            A1_ADD_ERROR ( psvchk, 315 );
                            break;
                          case -4:
                            A1_ADD_ERROR ( psvchk, 316 );
                            break;
                          case -5:
                            A1_ADD_ERROR ( psvchk, 317 );
                            break;
                          case -6:
                            A1_ADD_ERROR ( psvchk, 319 );
                            break;
                          case -7:
                            A1_ADD_ERROR ( psvchk, 320 );
                            break;
                          case -8:
                            A1_ADD_ERROR ( psvchk, 321 );
                            break;
                          case -9:
                            A1_ADD_ERROR ( psvchk, 322 );
                            break;
                          case -10:
                            A1_ADD_ERROR ( psvchk, 324 );
                            break;
                          default:
                            break;
                     }

                     iCounter += 33;

                    iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 325 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 326 );
                       break;
                     case -3:
                     case -4:
                        A1_ADD_ERROR ( psvchk, 327 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 9;

                     // The postcode and place in this section are checked with country code 0 and
                     // not with a code taken from the record.
                     iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iCounter, 10, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 100 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 328 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 10;

                     iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iCounter, 34, psvchk.m_iCharset, 0, rverarbdate.m_iVerarbDate );
                    switch (iDfl) {
                     case -2:
                       A1_ADD_ERROR ( psvchk, 329 );
                       break;
                     case -3:
                       A1_ADD_ERROR ( psvchk, 330 );
                       break;
                     case -4:
                       A1_ADD_ERROR ( psvchk, 331 );
                       break;
                     case -5:
                          A1_ADD_ERROR ( psvchk, 332 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 34;
                  }

                  // The second part is always required: its name must be filled (64), and its
                  // street, house number, postcode and place use codes 333-349 and 65.
                  if ( Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                     A1_ADD_ERROR ( psvchk, 64 );

                  iCounter += 30;

                  iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

                 switch (iDfl) {
                   case -2:
                     A1_ADD_ERROR ( psvchk, 336 );
                     break;
                   case -3:
                     A1_ADD_ERROR ( psvchk, 333 );
                     break;
                   case -4:
                     A1_ADD_ERROR ( psvchk, 334 );
                     break;
                   case -5:
                     A1_ADD_ERROR ( psvchk, 335 );
                     break;
                   case -6:
                     A1_ADD_ERROR ( psvchk, 337 );
                     break;
                   case -7:
                     A1_ADD_ERROR ( psvchk, 338 );
                     break;
                   case -8:
                     A1_ADD_ERROR ( psvchk, 339 );
                     break;
                   case -9:
                     A1_ADD_ERROR ( psvchk, 340 );
                     break;
                   case -10:
                     A1_ADD_ERROR ( psvchk, 341 );
                     break;
                   default:
                     break;
             }

                 iCounter += 33;

                    iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 342 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 343 );
                       break;
                     case -3:
                     case -4:
                        A1_ADD_ERROR ( psvchk, 344 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 9;

                     iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iCounter, 10, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 65 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 345 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 10;

                     iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iCounter, 34, psvchk.m_iCharset, 0, rverarbdate.m_iVerarbDate );
                    switch (iDfl) {
                     case -2:
                       A1_ADD_ERROR ( psvchk, 346 );
                       break;
                     case -3:
                          A1_ADD_ERROR ( psvchk, 347 );
                       break;
                     case -4:
                          A1_ADD_ERROR ( psvchk, 348 );
                       break;
                     case -5:
                          A1_ADD_ERROR ( psvchk, 349 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 34;

                     // Only value 2 carries a third address plus a 17-byte number checked by
                     // pfd_svchk_mnrbv (313/314, and 312 when blank), which is 116+17 = 133 bytes.
                     // With value 1 those 133 bytes must be blank (63).
                     if ( iTRAnsap == 2 ) {
                        if ( Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                           A1_ADD_ERROR ( psvchk, 61 );

                        iCounter += 30;

                        iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

                       switch (iDfl) {
                         case -2:
                           A1_ADD_ERROR ( psvchk, 298 );
                           break;
                         case -3:
                           A1_ADD_ERROR ( psvchk, 295 );
                           break;
                         case -4:
                           A1_ADD_ERROR ( psvchk, 296 );
                           break;
                         case -5:
                           A1_ADD_ERROR ( psvchk, 297 );
                           break;
                         case -6:
                           A1_ADD_ERROR ( psvchk, 299 );
                           break;
                         case -7:
                           A1_ADD_ERROR ( psvchk, 300 );
                           break;
                         case -8:
                           A1_ADD_ERROR ( psvchk, 301 );
                           break;
                         case -9:
                           A1_ADD_ERROR ( psvchk, 302 );
                           break;
                         case -10:
                           A1_ADD_ERROR ( psvchk, 303 );
                           break;
                         default:
                           break;
                       }

                      iCounter += 33;

                       iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
                       switch (iDfl) {
                        case -1:
                          A1_ADD_ERROR ( psvchk, 304 );
                          break;
                        case -2:
                          A1_ADD_ERROR ( psvchk, 305 );
                          break;
                        case -3:
                        case -4:
                           A1_ADD_ERROR ( psvchk, 306 );
                          break;
                        default:
                          break;
                       }

                        iCounter += 9;

                        iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iCounter, 10, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

                       switch (iDfl) {
                        case -1:
                          A1_ADD_ERROR ( psvchk, 62 );
                          break;
                        case -2:
                          A1_ADD_ERROR ( psvchk, 307 );
                          break;
                        default:
                          break;
                       }

                        iCounter += 10;

                        iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iCounter, 34, psvchk.m_iCharset, 0, rverarbdate.m_iVerarbDate );
                       switch (iDfl) {
                        case -2:
                          A1_ADD_ERROR ( psvchk, 308 );
                          break;
                        case -3:
                             A1_ADD_ERROR ( psvchk, 309 );
                          break;
                        case -4:
                             A1_ADD_ERROR ( psvchk, 310 );
                          break;
                        case -5:
                             A1_ADD_ERROR ( psvchk, 311 );
                          break;
                        default:
                          break;
                       }

                        iCounter += 34;

                        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 17 )) {
                           iDfl = Misc.pfd_svchk_mnrbv( bytearrayRecord, iCounter).m_iReturn;

                          switch (iDfl) {
                           case -1:
                             A1_ADD_ERROR ( psvchk, 313 );
                             break;
                           case -2:
                             A1_ADD_ERROR ( psvchk, 314 );
                             break;
                           default:
                             break;
                          }
                        } else {
                           A1_ADD_ERROR ( psvchk, 312 );
                        }

                        iCounter += 17;
                     } else {
                        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 133))
                           A1_ADD_ERROR ( psvchk, 63 );

                        iCounter += 133;
                     }

                     // The 100-byte filler closes the section for versions before 10400 and must
                     // be blank (66).
                     if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
                        A1_ADD_ERROR ( psvchk, 66 );

                     iCounter += 100;
                  } else {
                     // From 10400 the 348 bytes of the older address parts are passed over unread.
                     // The fields that follow give 348 + 17 + 8 + 7 + 85 = 465, the same section
                     // size as before.
                     iCounter += 348;
//Rechnungsempfaenger
                  if ( iTRAnsap == 2 ) {
                     // The 17-byte number is only checked for value 2, and the offset moves on by
                     // 17 for both values.
                     if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 17 )) {
                        iDfl = Misc.pfd_svchk_mnrbv( bytearrayRecord, iCounter).m_iReturn;

                       switch (iDfl) {
                        case -1:
                          A1_ADD_ERROR ( psvchk, 313 );
                          break;
                        case -2:
                          A1_ADD_ERROR ( psvchk, 314 );
                          break;
                        default:
                          break;
                       }
                     } else {
                        A1_ADD_ERROR ( psvchk, 312 );
                     }
                  }

                  iCounter += 17;

                  // A third company number must be readable and pass pfd_svchk_betrnr with the
                  // processing date, and the 7 bytes after it must be blank. All three failures
                  // use 254 for value 1 and 323 for value 2.
                  int iBbnrRe = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);

                  if ( iBbnrRe == -1) {
                     if ( iTRAnsap == 1 ) A1_ADD_ERROR ( psvchk, 254 );
                     else A1_ADD_ERROR ( psvchk, 323 );
                  } else {
                     if ( Misc.pfd_svchk_betrnr(iBbnrRe, 1L, rverarbdate.m_iVerarbDate) != 0) {
                        if ( iTRAnsap == 1 ) A1_ADD_ERROR ( psvchk, 254 );
                        else A1_ADD_ERROR ( psvchk, 323 );
                     }
                  }

                  iCounter += 8;

                  if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7)) {
                     if ( iTRAnsap == 1 ) A1_ADD_ERROR ( psvchk, 254 );
                     else A1_ADD_ERROR ( psvchk, 323 );
                  }

                  iCounter += 7;

                  if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 85 ))
                     A1_ADD_ERROR ( psvchk, 66 );

                  iCounter += 85;
                  }
            } else {
               // Without the section, the second header number must not equal the fixed value
               // (250) and must not map to a value above 0 in pfd_bv_get_bvn (253).
               if ( iBbnrDabe == 66667777) A1_ADD_ERROR ( psvchk, 250 );
               else if ( Misc.pfd_bv_get_bvn(iBbnrDabe, 0) > 0 ) A1_ADD_ERROR ( psvchk, 253 );
            }

            /*RAnsa*/
            Misc.Return_pfd_svchk_sasc_ldkz iSa = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
            // The country code here is checked for its status (67) and, from version 10300, for an
            // allowed state (350).
            int iSasc = iSa.m_iSasc;
            if (iSa.m_iReturn != 0) A1_ADD_ERROR( psvchk, 67 );
            if (iVersionDee >= 10300) {
               if (!Misc.pfd_svchk_is_zulaessiger_euro_staat(iSasc)) A1_ADD_ERROR( psvchk, 350 );
            }
            iCounter += 3;

            int iAnsa;
            // Before 10400 a J/N byte decides whether the period dates below are checked, and any
            // other byte sets iAnsa to -1 with error 351. From 10400 the byte is passed over and
            // the dates are always checked.
            if (iVersionDee <  10400) {
               if (bytearrayRecord[ iCounter ] == 'N') iAnsa = 0;
               else if (bytearrayRecord[ iCounter ] == 'J') iAnsa = 1;
               else {iAnsa = -1; A1_ADD_ERROR ( psvchk, 351 );}
            } else {
               iAnsa =  1;
            }

            iCounter++;

            int iAnsaVonD = 0;
            // Start date. Before 10200 it is only validated as a date. From 10200 it is read as an
            // 8-digit integer into iAnsaVonD, which must be above 0 (354) and is later compared
            // with the end date.
            if (iVersionDee < 10200) {
               if (iAnsa == 1) {
                  if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
                     A1_ADD_ERROR ( psvchk, 352 );
               }
            } else {
               if (iAnsa == 1) {
                  if ( (iAnsaVonD = Misc.pfd_svchk_get_int ( bytearrayRecord, iCounter, 8)) <= 0 )
                     A1_ADD_ERROR ( psvchk, 354 );
               }
            }

            iCounter += 8;

            // The end date is read with pfd_svchk_get_date2. From 10200 it must not be -1 and not
            // below the start: start 20200301 with end 20200229 adds 355. Before 10400 an end
            // value of 0 also adds 354.
            int iAnsaBisD = 0;
            if (iAnsa == 1) {
               iAnsaBisD = Misc.pfd_svchk_get_date2 (bytearrayRecord, iCounter, 1 );
               if (iVersionDee < 10200) {
                  if ( iAnsaBisD <= 0 )
                     A1_ADD_ERROR ( psvchk, 355 );
               } else {
                  if ( iAnsaBisD == -1 || iAnsaBisD < iAnsaVonD)
                     A1_ADD_ERROR ( psvchk, 355 );
                  if (iVersionDee <  10400) {
                     if ( iAnsaBisD == 0 )
                        A1_ADD_ERROR ( psvchk, 354 );
                  }
               }
            }

            iCounter += 8;

            // This 5-digit field must read as a number above 0. A zero, a negative value or an
            // unreadable field adds 68.
            if ( Misc.pfd_svchk_get_int ( bytearrayRecord, iCounter, 5) <= 0 )
               A1_ADD_ERROR ( psvchk, 68 );

           iCounter += 5;

           int iAnspCount;
           // Count of 259-byte employment-place sections. Before 10400 it is a digit from 0 to 3.
           // From 10400 'A' or 'a' also means 10 and 'B' or 'b' means 11, so 'B' adds 11*259 =
           // 2849 bytes to the expected length.
           if (iVersionDee <  10400) {
              iAnspCount = bytearrayRecord[ iCounter ] - '0';

              if ( iAnspCount < 0 || iAnspCount > 3 ) A1_ADD_ERROR ( psvchk, 69 );
           } else {
              if (bytearrayRecord[ iCounter ] == 'A' || bytearrayRecord[ iCounter ] == 'a') {
                 iAnspCount = 10;
              } else if (bytearrayRecord[ iCounter ] == 'B' || bytearrayRecord[ iCounter ] == 'b') {
                 iAnspCount = 11;
              } else {
                 iAnspCount = bytearrayRecord[ iCounter ] - '0';
              }

              if ( iAnspCount < 0 || iAnspCount > 11 )
                 A1_ADD_ERROR ( psvchk, 69 );
           }

           iCounter++;

           iLen -= ( iAnspCount * 259);
           rncsz.m_iDataLength += ( iAnspCount * 259);

           // Each section has a 30-byte name (required only before 10400), address fields whose
           // codes 357-375 carry the section index i, and then two 50-byte fields.
           for (int i = 1; i <= iAnspCount; i++ ) {
              if (iVersionDee <  10400 && Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                 A1_ADD_ERROR_IDX ( psvchk, 70, i );

              iCounter += 30;

              iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

              switch (iDfl) {
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 360, i );
                 break;
               case -3:
                 A1_ADD_ERROR_IDX ( psvchk, 357, i );
                 break;
               case -4:
                 A1_ADD_ERROR_IDX ( psvchk, 358, i );
                 break;
               case -5:
                 A1_ADD_ERROR_IDX ( psvchk, 359, i );
                 break;
               case -6:
                 A1_ADD_ERROR_IDX ( psvchk, 361, i );
                 break;
               case -7:
                 A1_ADD_ERROR_IDX ( psvchk, 362, i );
                 break;
               case -8:
                 A1_ADD_ERROR_IDX ( psvchk, 363, i );
                 break;
               case -9:
                 A1_ADD_ERROR_IDX ( psvchk, 364, i );
                 break;
               case -10:
                 A1_ADD_ERROR_IDX ( psvchk, 365, i );
                 break;
               default:
                 break;
              }

              iCounter += 33;

              iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
              switch (iDfl) {
               case -1:
                 A1_ADD_ERROR_IDX ( psvchk, 366, i );
                 break;
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 367, i );
                 break;
               case -3:
               case -4:
                  A1_ADD_ERROR_IDX ( psvchk, 368, i );
                 break;
               default:
                 break;
              }

              iCounter += 9;

              iCounter += 40;
              int iIndPlz = iCounter;
              iCounter += 10;
              int iIndOrt = iCounter;
              iCounter += 34;

              Misc.Return_pfd_svchk_sasc_ldkz iSaAnsp = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
              int iSascAnsp = iSaAnsp.m_iSasc;
              int iRetAnsp = iSaAnsp.m_iReturn;

              // The country status counts only from version 10200, and the allowed-state test only
              // from 10300. Records before 10200 get no country error in these sections.
              if (iVersionDee >= 10200) {
                 if (iRetAnsp != 0) A1_ADD_ERROR_IDX( psvchk, 376, i );
              }
              if (iVersionDee >= 10300) {
                 if (!Misc.pfd_svchk_is_zulaessiger_euro_staat(iSascAnsp)) A1_ADD_ERROR_IDX( psvchk, 377, i );
              }

              iCounter += 3;

              iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iIndPlz, 10, iSascAnsp, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

              // An empty postcode (-1) is an error only before 10400. The other postcode and place
              // results map to 369-375.
              switch (iDfl) {
               case -1:
                  if (iVersionDee <  10400) A1_ADD_ERROR_IDX ( psvchk, 71, i );
                 break;
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 369, i );
                 break;
               case -3:
                 A1_ADD_ERROR_IDX ( psvchk, 370, i );
                 break;
               case -4:
                 A1_ADD_ERROR_IDX ( psvchk, 371, i );
                 break;
               default:
                 break;
              }

              iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSascAnsp, rverarbdate.m_iVerarbDate );
              switch (iDfl) {
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 372, i );
                 break;
               case -3:
                 A1_ADD_ERROR_IDX ( psvchk, 373, i );
                 break;
               case -4:
                 A1_ADD_ERROR_IDX ( psvchk, 374, i );
                 break;
               case -5:
                 A1_ADD_ERROR_IDX ( psvchk, 375, i );
                 break;
               default:
                 break;
              }

              // The first 50-byte field changes its rule with the version: from 10400 it must be
              // filled (70), before that it must be blank (73). The second 50 bytes must always be
              // blank, also under 73.
              if (iVersionDee >= 10400) {
                 if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 50 ))
                    A1_ADD_ERROR_IDX ( psvchk, 70, i );
              } else {
                 if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 50 ))
                    A1_ADD_ERROR_IDX ( psvchk, 73, i );
              }

              iCounter += 50;
//Rueckfragekontakt
              if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 50 ))
                 A1_ADD_ERROR_IDX ( psvchk, 73, i );

              iCounter += 50;
           }

        int iZeitraumKz;
        // The period flag must be 'N' or 'J'. Any other byte sets -1, adds 378 and turns off the
        // cross-check with the count below.
        if (bytearrayRecord[ iCounter ] == 'N') iZeitraumKz = 0;
        else if (bytearrayRecord[ iCounter ] == 'J') iZeitraumKz = 1;
        else {iZeitraumKz = -1; A1_ADD_ERROR ( psvchk, 378 );}
        iCounter++;

        int iZeitraeume = bytearrayRecord[ iCounter ] - '0';
        // Count digit from 0 to 5, which must agree with the flag: 'N' with a count above 0 adds
        // 77, and 'J' with 0 adds 379. A digit out of range adds 74 instead.
        if ( iZeitraeume >= 0 && iZeitraeume <= 5 ) {
           if (iZeitraumKz == 0) {
              if (iZeitraeume > 0)
                 A1_ADD_ERROR ( psvchk, 77 );
           } else if (iZeitraumKz == 1 && iZeitraeume < 1) {
              A1_ADD_ERROR ( psvchk, 379 );
           }
        } else {
           A1_ADD_ERROR ( psvchk, 74 );
        }

        iCounter++;

        // Each period takes 16 bytes, two 8-byte dates. Three periods move 48 bytes from iLen to
        // the expected length.
        iLen -= ( iZeitraeume * 16 );
        rncsz.m_iDataLength += ( iZeitraeume * 16 );

        for (int i = 1; i <= iZeitraeume; i++ ) {
           int iDatZD = Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 );

           if (iDatZD == -1) A1_ADD_ERROR_IDX ( psvchk, 75, i );
           iCounter += 8;

           int iDatBD = Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 );

           if (iDatBD == -1) A1_ADD_ERROR_IDX ( psvchk, 76, i );
           else {
              // The end date must not lie before the start. This is only compared when the end
              // date is valid, and an invalid start date (-1) is smaller than any valid end.
              if (iDatBD < iDatZD) A1_ADD_ERROR ( psvchk, 380 );
           }
           iCounter += 8;
        }

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 381 );
        }
        iCounter++;

        // Digit 0 or 1 for the 262-byte section checked in the block below. Other values add 78
        // and are still used as the multiplier.
        int iDAnr = bytearrayRecord[ iCounter ] - '0';
        if ( iDAnr != 0 && iDAnr != 1 ) A1_ADD_ERROR ( psvchk, 78 );
        iCounter++;

        iLen -= ( iDAnr * 262 );
        rncsz.m_iDataLength += ( iDAnr * 262 );

        if (iDAnr == 1) {
           // The set of allowed sex codes widens with version 10300 exactly as in the header: 'D'
           // joins 'M', 'W' and 'X', and the error changes from 383 to 384.
           if (iVersionDee <  10300) {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 383 );
              }
           } else {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                 case 'D':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 384 );
              }
           }
           iCounter++;
//Vona
          int iVonaDAnr = 0;
          // First-name and family-name pairing again: vona result 1 sets iVonaDAnr, and
          // family-name result 1 then adds 81.
          iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

          switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 79 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 385 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 386 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 387 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 388 );
              break;
            case -6:
            case -7:
              A1_ADD_ERROR ( psvchk, 389 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 392 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 393 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 390 );
              break;
            case 1:
              iVonaDAnr = 1;
              break;
            default:
              break;
          }

           iCounter += 30;

//Fmna
           iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14);

           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 80 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 394 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 395 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 396 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 397 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 398 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 399 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 400 );
                break;
              case -10:
               A1_ADD_ERROR ( psvchk, 402 );
               break;
              case -11:
                A1_ADD_ERROR ( psvchk, 401 );
                break;
              case 1:
                if ( iVonaDAnr == 1) A1_ADD_ERROR ( psvchk, 81 );
                break;
              default:
                break;
           }

           iCounter += 30;
//Vosa
           iDfl = Misc.pfd_svchk_vosa( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 403 );
                break;
              case -2:
                 A1_ADD_ERROR ( psvchk, 404 );
                break;
              case -3:
                 A1_ADD_ERROR ( psvchk, 405 );
                break;
              case -4:
                 A1_ADD_ERROR ( psvchk, 406 );
                break;
              case -5:
                 A1_ADD_ERROR ( psvchk, 407 );
                break;
              default:
                break;
           }
           iCounter += 20;
//Nazu
           iDfl = Misc.pfd_svchk_nazu( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 408 );
                break;
              case -2:
                 A1_ADD_ERROR ( psvchk, 409 );
                break;
              case -3:
                 A1_ADD_ERROR ( psvchk, 410 );
                break;
              case -4:
                 A1_ADD_ERROR ( psvchk, 411 );
                break;
              case -5:
                 A1_ADD_ERROR ( psvchk, 412 );
                break;
              default:
                break;
           }
           iCounter += 20;
//Titel
           iDfl = Misc.pfd_svchk_titel( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 413 );
                break;
              case -2:
                 A1_ADD_ERROR ( psvchk, 414 );
                break;
              case -3:
                 A1_ADD_ERROR ( psvchk, 415 );
                break;
              case -4:
                 A1_ADD_ERROR ( psvchk, 416 );
                break;
              case -5:
                 A1_ADD_ERROR ( psvchk, 417 );
                break;
              case -6:
                 A1_ADD_ERROR ( psvchk, 418 );
                break;
              case -7:
                 A1_ADD_ERROR ( psvchk, 419 );
                break;
              default:
                break;
           }
           iCounter += 20;

           // Five 8-byte dates, each with its own code from 82 to 86. After them comes a digit
           // from '1' to '3' (420) and a 100-byte filler that must be blank (87):
           // 1+30+30+20+20+20+40+1+100 = 262.
           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 82 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 83 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 84 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 85 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 86 );
           iCounter += 8;

           if (bytearrayRecord[ iCounter ] < '1' || bytearrayRecord[ iCounter ] > '3' )
              A1_ADD_ERROR ( psvchk, 420 );
           iCounter++;

           if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
              A1_ADD_ERROR ( psvchk, 87 );

           iCounter += 100;
        }

           // This date is required only before version 10400, and the offset moves by 8 either
           // way. The 5-digit field after it must be above 0 (89).
           if (iVersionDee <  10400 && Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 88 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 5) <= 0)
              A1_ADD_ERROR ( psvchk, 89 );
           iCounter += 5;

        // The J/N check is the same in both branches. Only the code differs: 421 before 10300 and
        // 422 from 10300.
        if (iVersionDee <  10300) {
           if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
              A1_ADD_ERROR ( psvchk, 421 );
           }
        } else {
           if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
              A1_ADD_ERROR ( psvchk, 422 );
           }
        }

        iCounter++;

        // Five more single-byte J/N flags follow, each with its own code from 423 to 427.
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 423 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 424 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 425 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 426 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 427 );
        }

        iCounter++;

        // This 30-byte field is required only before 10400, and 10 more bytes are passed over
        // before the street.
        if (iVersionDee <  10400 && Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
           A1_ADD_ERROR ( psvchk, 90 );
        iCounter += 30;
        iCounter += 10;

        // Street and house number of this address use codes 428-439, with no version split.
        iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);
        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 431 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 428 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 429 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 430 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 432 );
              break;
            case -7:
              A1_ADD_ERROR ( psvchk, 433 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 434 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 435 );
              break;
            case -10:
              A1_ADD_ERROR ( psvchk, 436 );
              break;
            default:
              break;
        }
        iCounter += 33;

        iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 437 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 438 );
              break;
            case -3:
            case -4:
              A1_ADD_ERROR ( psvchk, 439 );
              break;
            default:
              break;
        }
        iCounter += 9;
        iCounter += 40;
        int iIndPlz = iCounter;
        iCounter += 10;
        int iIndOrt = iCounter;
        iCounter += 34;

        // Here the status is not consulted. The country code value m_iSasc itself must be 0, or
        // error 445 is added, and that same value then steers the postcode and place checks.
        Misc.Return_pfd_svchk_sasc_ldkz iSaWohn = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
        int iSascWohn = iSaWohn.m_iSasc;
        if (iSascWohn != 0) A1_ADD_ERROR ( psvchk, 445 );
        iCounter += 3;

        iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iIndPlz, 10, iSascWohn, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 91 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 440 );
              break;
            default:
              break;
        }

        iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSascWohn, rverarbdate.m_iVerarbDate );
        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 441 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 442 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 443 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 444 );
              break;
            default:
              break;
        }

        // A 20-byte field must be filled (92), and the next 20 bytes are passed over.
        if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 20 ))
           A1_ADD_ERROR ( psvchk, 92 );
        iCounter += 20;
        iCounter += 20;

        // Only e-mail results -2 and -3 are mapped here (446, 447). Other results add nothing.
        iDfl = Misc.pfd_svchk_email( bytearrayRecord, iCounter, 70, psvchk.m_iCharset );
        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 446 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 447 );
              break;
            default:
              break;
        }
        iCounter += 70;

        // This digit must be '1' to '3'. From 10400, unless it is '2', the end and start integers
        // read earlier may differ by at most 20000: 20200101 to 20220101 gives 20000 and passes,
        // while 20220102 gives 20001 and adds 356.
        if (bytearrayRecord[ iCounter ] < '1' || bytearrayRecord[ iCounter ] > '3')
           A1_ADD_ERROR ( psvchk, 448 );
        if (iVersionDee >= 10400 && bytearrayRecord[ iCounter ] != '2' && iAnsaBisD - iAnsaVonD > 20000)
           A1_ADD_ERROR ( psvchk, 356 );
        iCounter++;

        // Fourth company number: unreadable, refused by pfd_svchk_betrnr, or followed by 7 bytes
        // that are not blank, all add 449.
        int iBbnrBetr = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);
        if ( iBbnrBetr == -1) {
           A1_ADD_ERROR ( psvchk, 449 );
        } else if ( Misc.pfd_svchk_betrnr(iBbnrBetr, 1L, 0) != 0) {
           A1_ADD_ERROR ( psvchk, 449 );
        }
        iCounter += 8;

        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7))
           A1_ADD_ERROR ( psvchk, 449 );
        iCounter += 7;

        // Digit 0 or 1 for the 161-byte contact-person section, which holds a sex code, first
        // name, family name and a 100-byte blank filler.
        int iKontaktPers = bytearrayRecord[ iCounter ] - '0';
        if ( iKontaktPers != 0 && iKontaktPers != 1 ) A1_ADD_ERROR ( psvchk, 93 );
        iCounter++;

        iLen -= ( iKontaktPers * 161 );
        rncsz.m_iDataLength += ( iKontaktPers * 161 );

        if (iKontaktPers == 1) {
           if (iVersionDee <  10300) {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 450 );
              }
           } else {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                 case 'D':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 451 );
              }
           }
           iCounter++;
//Vona
           int iVonaKontakt = 0;
           // Pairing check for the contact person: vona result 1 sets iVonaKontakt, and a family
           // name that also returns 1 adds 96.
           iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

           switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 94 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 452 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 453 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 454 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 455 );
              break;
            case -6:
            case -7:
              A1_ADD_ERROR ( psvchk, 456 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 459 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 460 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 457 );
              break;
            case 1:
              iVonaKontakt = 1;
              break;
            default:
              break;
           }
           iCounter += 30;
//Fmna
           iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14);

           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 95 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 461 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 462 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 463 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 464 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 465 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 466 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 467 );
                break;
              case -10:
               A1_ADD_ERROR ( psvchk, 469 );
               break;
              case -11:
                A1_ADD_ERROR ( psvchk, 468 );
                break;
              case 1:
                if ( iVonaKontakt == 1) A1_ADD_ERROR ( psvchk, 96 );
                 break;
              default:
                 break;
           }
           iCounter += 30;

           // The contact section ends in 100 bytes that must be blank (97).
           if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
              A1_ADD_ERROR ( psvchk, 97 );
           iCounter += 100;
        }

//OerBetab
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 470 );
        iCounter++;

//BGAnfstatVe
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 471 );

        iCounter++;

//BGAusa1
        int iBGAusa1 = Misc.pfd_svchk_get_int ( bytearrayRecord, iCounter, 2 );
        if ( iBGAusa1 < 1 || iBGAusa1 > 22 ) A1_ADD_ERROR ( psvchk, 472 );
        iCounter += 2;

//BGAusa2
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 473 );

        iCounter++;

//BGAusa3
       if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 474 );

        iCounter++;

//BGAusa4
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 475 );

        iCounter++;

//BGAusa5
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 476 );

        iCounter++;

//BGAusSon
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 477 );

        iCounter++;

        // 923 is the size of every fixed field walked so far. iLen now counts the bytes left for
        // the version-dependent tail, which is 500 for a nominal record with no optional sections,
        // since 1423-923 = 500.
        iLen -= 923;

        // length of the trailing block that has to be empty
        int iRest;
        // Tail layouts: before 10300, 500 blank bytes. From 10300, a 3-digit country code and 497
        // blank bytes. From 10400, the code, a 32-byte field, a 50-byte field and 415 blank bytes.
        // Each one totals 500 (3+32+50+415).
        if (iVersionDee <  10300) {
          iRest = 500;
        } else {
           // pad with a copy where the record is shorter than the field
           byte[] bytearrayNaur;
           // Fewer than 3 bytes left means the record ends inside the country code, so the code is
           // read from a padded 3-byte copy at index 0.
           if ( iLen < 3 ) {
              bytearrayNaur = Misc.pfd_svchk_cpy( bytearrayRecord, iCounter, iLen, 3 );
           } else {
              bytearrayNaur = null;
           }

           // An unreadable country code, or one refused by pfd_svchk_ldkz_key, adds 169.
           int iNaurLdKz = Misc.pfd_svchk_get_int( bytearrayNaur == null ? bytearrayRecord : bytearrayNaur, bytearrayNaur == null ? iCounter : 0, 3);
           if ( iNaurLdKz == -1) {
              A1_ADD_ERROR ( psvchk, 169  );
           } else {
              if ( Misc.pfd_svchk_ldkz_key(iNaurLdKz, rverarbdate.m_iVerarbDate) == 1 ) {
                 A1_ADD_ERROR ( psvchk, 169  );
              }
           }

           iCounter += 3;
           iLen -= 3;

           if (iVersionDee <  10400) {
              iRest = 497;
           } else {
              // With fewer than 82 bytes left, the 32- and 50-byte fields are read from an 82-byte copy.
              if ( iLen < 82 ) bytearrayNaur = Misc.pfd_svchk_cpy( bytearrayRecord, iCounter, iLen, 82 );
              // The 32-byte field is validated only when the header J/N flag was 'J'. When the
              // copy is used, the field starts at index 0 of it.
              if ( iTRAjfa == 1 && Misc.pfd_svchk_azvu( bytearrayNaur == null ? bytearrayRecord : bytearrayNaur, bytearrayNaur == null ? iCounter : 0, 32, psvchk.m_iCharset) != 0) {
                 A1_ADD_ERROR( psvchk, 114 );
              }
              iCounter += 32;
              iLen -= 32;

              // Index 32 in the 82-byte copy is where the 50-byte field starts, which matches
              // iCounter after the 32-byte step. The field must be non-blank, and the error reuses
              // code 90.
              if (Misc.pfd_svchk_is_empty( bytearrayNaur == null ? bytearrayRecord : bytearrayNaur, bytearrayNaur == null ? iCounter : 32, 50 ))
                    A1_ADD_ERROR ( psvchk, 90 );
              iCounter += 50;
              iLen -= 50;

              iRest = 415;
           }
        }
        //Rest

        byte[] bytearrayNaur;
        // The trailing block is tested on a copy of iRest bytes when the record is shorter. For
        // example, a 930-byte version-10200 record has iLen 7, minus 3 for the country code leaves
        // 4, so a 497-byte copy is built from those 4 bytes.
        if ( iLen < iRest ) {
           bytearrayNaur = Misc.pfd_svchk_cpy( bytearrayRecord, iCounter, iLen, iRest );
        } else {
           bytearrayNaur = null;
        }

        // Any byte of the trailing block that is not blank adds 103.
        if ( !Misc.pfd_svchk_is_empty( bytearrayNaur == null ? bytearrayRecord : bytearrayNaur, bytearrayNaur == null ? iCounter : 0, iRest)) {
           A1_ADD_ERROR ( psvchk, 103 );
        }

        iCounter += iRest;
        iLen -= iRest;

        // Bytes beyond the expected layout are over length. They need flag bit 2, and each must be
        // a space (0x20). Either failure returns error 445 at once, so later bytes are not looked
        // at.
        if ( iLen > 0 ) {

           if (  ( psvchk.m_iFlags & 0x0002 ) == 0 )
              return Misc.pfd_svchk_add_error( psvchk, 445 );

           while ( iLen > 0 ) {
              if ( bytearrayRecord[iCounter] != 0x20 )
                 return Misc.pfd_svchk_add_error( psvchk, 445 );
              iLen--;
              iCounter++;
           }
        }

        return psvchk.m_iErrorCount;
    }

    /**
     * Entry point for DXAV records. It follows the same pattern as the others, with the literal 76
     * as the error-array length, and passes its arguments to a1_dxav in the same order.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxav(int charset, int flags, byte[] bytearrayRecord, int iOffset, byte[] extra, String stringDatum) {
        Misc.PFD_SVCHK psvchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz rds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // A non-null array means the charset was refused. The record is not read, and the count is
        // 1.
        rds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDXAV, 76);
        if (rds_ncsz.m_strarrayDbfe != null) {
            rds_ncsz.m_iErrorCount = 1;
            return rds_ncsz;
        }

        psvchk.m_iCharset = charset;
        psvchk.m_iFlags = flags;

        try {
            rds_ncsz.m_iErrorCount = a1_dxav(psvchk, rds_ncsz, bytearrayRecord, iOffset, extra, stringDatum);
        } catch (Misc.PfdMaxErrorException e) {
            rds_ncsz.m_iErrorCount = 9;
        }

        if (rds_ncsz.m_iErrorCount != 0) {
            rds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(psvchk, A1Error.m_strPfdSvchkA1Error, 76);
        }

        return rds_ncsz;
    }

    /**
     * Checks records of Satzart DXAV field by field at fixed offsets. Each field advances pos by its
     * own length, so every len must match the layout or all later fields are read at shifted
     * positions.
     */
	//=========================================================================================

	/*****************************************************************************
	 Prueft einen Datensatz der Satzart DXAV.
	 Gefundene Fehler werden ueber svchk gesammelt, die erwartete Datensatzlaenge
	 (inkl. der optionalen Bereiche) wird in lenStruct.m_iDataLength fortgeschrieben.
	 Rueckgabe: die Anzahl der gefundenen Fehler
	 ****************************************************************************/
	static int a1_dxav(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz lenStruct, byte[] sData, int rLen,
			byte[] rData, String verarbdate_txt) throws Misc.PfdMaxErrorException {
		// pos is the running offset, and len is the size of the field just passed. Counters such
		// as anz4n, anz6b and anzZeitraum keep how many repeatable sections the record declares,
		// for the length arithmetic and for the over-length count.
		int pos = 0;
		int len = 0;
		int sLen = 0;
		int lenPos = 0;
		int n = 0;
		int anz4n = 0, anz5n = 0, anzZeitraum = 0, anz6b = 0, anzOptional = 0, lastAnzb = 0;
		int version = 0;
		boolean checkJN = false;
		int rest = 0;
		Misc.Return_pfd_svchk_sasc_ldkz returnSaz;
		int sasc = 0;
		int vona14if = 0;
		int ldkz = 0;
		int plzPos = 0;
		int ortPos = 0;
		int adressArt = 0;
		int adressArtSumme = 0;
		int kzWert = 0;
		int kzZeitraum = 0;
		int kzFreitext = 0;
		Misc.Return_pfd_svchk_get_verarbdate retVerarbdate;

		boolean bvona14if = false;

		retVerarbdate = Misc.pfd_svchk_get_verarbdate(verarbdate_txt);
		sLen = sData.length;
		// lenPos is reduced by each optional section, then by 2448 before the tail. It ends as the
		// number of bytes the record still supplies for the tail fields, and that decides when a
		// padded copy is read in place of sData.
		lenPos = sData.length; //Restlaenge der Daten
		//Ein Datensatz der Satzart DXAV hat 2459 Stellen; nur mit Flag 1 duerfen bis zu 11 Stellen am Ende fehlen
		if (sLen != 2459) {
			// m_iDataLength is assigned 2459 only when the length differs from it. Each declared
			// optional section adds its size to it later.
			lenStruct.m_iDataLength = 2459;
			if (sLen < 2459) {
				if ((svchk.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(svchk, 828);
				}
				if (sLen < 2448) {
					return Misc.pfd_svchk_add_error(svchk, 828);
				}
			}
		}

		//--------------------------------------------------------
		//Satzart
		if (Misc.pfd_svchk_cmp(sData, pos, Misc.m_bytearrayDXAV, 0, 4) != 0) {
			A1_ADD_ERROR(svchk, 479);
		}
		len = 4;
		pos += len;

		//--------------------------------------------------------
		//Versionsnr
		n = Misc.pfd_svchk_get_int(sData, pos, 6);
		// The version windows overlap: 10100 is valid before 20191001, 10200 from 20190701 until
		// before 20200301, and 10301 from 20200101. Later branches compare against 10200 and
		// 10301, so version keeps the raw value, even an unknown one.
		if (n == 10100) { //bis 30.09.2019
			if (retVerarbdate.m_iVerarbDate >= 20191001) {
				A1_ADD_ERROR(svchk, 532);
			}
		} else if (n == 10200) { //ab 01.07.2019
			if (retVerarbdate.m_iVerarbDate < 20190701) {
				A1_ADD_ERROR(svchk, 532);
			}
			if (retVerarbdate.m_iVerarbDate >= 20200301) {
				A1_ADD_ERROR(svchk, 532);
			}
		} else if (n == 10301) { //ab 01.01.2020
			if (retVerarbdate.m_iVerarbDate < 20200101) {
				A1_ADD_ERROR(svchk, 532);
			}
		} else {
			A1_ADD_ERROR(svchk, 532);
		}
		version = n;
		len = 6;
		pos += len;


		//--------------------------------------------------------
		//Betriebsnummer Absender
		len = 8;
		// Sender number: -1 gives 533, a leading 'A' goes to the special-number check (534), and
		// any other number must pass pfd_svchk_betrnr. The 7 bytes after it must be blank.
		n = Misc.pfd_svchk_get_bbnr(sData, pos, len);
		if (n == -1) {
			A1_ADD_ERROR(svchk, 533);
		} else if (sData[pos] == 'A') {
			if (Misc.pfd_svchk_special_betrnr(n, 0) != 0) {
				A1_ADD_ERROR(svchk, 534);
			}
		} else {
			if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
				A1_ADD_ERROR(svchk, 533);
			}
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_is_empty(sData, pos, 7) == false) {
			A1_ADD_ERROR(svchk, 533);
		}
		len = 7;
		pos += len;
		//--------------------------------------------------------
		//Betriebsnummer Empfaenger
		len = 8;
		n = Misc.pfd_svchk_get_bbnr(sData, pos, len);
		if (n == -1) {
			A1_ADD_ERROR(svchk, 535);
		} else {
			if (sData[pos] == 'A') {
				if (Misc.pfd_svchk_special_betrnr(n, 0) != 0) {
					A1_ADD_ERROR(svchk, 536);
				}
			} else {
				if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
					A1_ADD_ERROR(svchk, 535);
				}
			}
			// Beyond its format, the receiver number must equal one of two fixed values: the first
			// with flag bit 4 set, the second without it. A mismatch adds 537 on top of any format
			// error.
			if ((svchk.m_iFlags & 4) != 0) {
				if (n != 99300460) {
					A1_ADD_ERROR(svchk, 537);
				}
			} else if (n != 93121302) {
				A1_ADD_ERROR(svchk, 537);
			}
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_is_empty(sData, pos, 7) == false) {
			A1_ADD_ERROR(svchk, 535);
		}
		len = 7;
		pos += len;
		//--------------------------------------------------------
		//Erstellungsdatum
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			// The creation date and time share 480, and the 6 bytes after the time are not
			// checked.
			A1_ADD_ERROR(svchk, 480);
		}
		len = 8;
		pos += len;
		//--------------------------------------------------------
		//Erstellungszeit
		if (Misc.pfd_svchk_get_time(sData, pos) == -1) {
			A1_ADD_ERROR(svchk, 480);
		}
		len = 6;
		pos += len;
		//--------------------------------------------------------
		//wird nicht geprueft
		len = 6;
		pos += len;
		//--------------------------------------------------------
		if (Misc.pfd_svchk_is_empty(sData, pos, 7)) {
			// The 7-byte and 8-byte fields only need to be non-blank (482, 484).
			A1_ADD_ERROR(svchk, 482);
		}
		len = 7;
		pos += len;
		//--------------------------------------------------------
		if (Misc.pfd_svchk_is_empty(sData, pos, 8)) {
			A1_ADD_ERROR(svchk, 484);
		}
		len = 8;
		pos += len;
		//--------------------------------------------------------
		n = Misc.pfd_svchk_azvu(sData, pos, 32, svchk.m_iCharset);
		// A 32-byte field that fails pfd_svchk_azvu reports 538. Only a field that azvu accepts is
		// then tested for blank (481). The 20-byte field after it has no blank test.
		if (n != 0) {
			A1_ADD_ERROR(svchk, 538);
		} else if (Misc.pfd_svchk_is_empty(sData, pos, 32)) {
			A1_ADD_ERROR(svchk, 481);
		}
		len = 32;
		pos += len;
		//--------------------------------------------------------
		n = Misc.pfd_svchk_azvu(sData, pos, 20, svchk.m_iCharset);
		if (n != 0) {
			A1_ADD_ERROR(svchk, 539);
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//Kennzeichen J/N
		if (sData[pos] != 74 && sData[pos] != 78) {
			// 74 and 78 are ASCII 'J' and 'N'. checkJN records a 'J', so that from version 10301
			// the 32-byte tail field is validated only when this flag was 'J'.
			A1_ADD_ERROR(svchk, 540);
		}
		if (sData[pos] == 74) {
			checkJN = true;
		}
		len = 1;
		pos += len;
		//--------------------------------------------------------
		//Geschlecht
		if (version < 10200) {
			// 77, 87 and 88 are 'M', 'W' and 'X'. From 10200, 68 ('D') is also allowed, and a miss
			// reports 543 in place of 542.
			if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88) {
				A1_ADD_ERROR(svchk, 542);
			}
		} else {
			if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88 && sData[pos] != 68) { //ab Version 01.02
				A1_ADD_ERROR(svchk, 543);
			}
		}
		len = 1;
		pos += len;
		//--------------------------------------------------------
		//Vorname
		vona14if = 0;
		// bvona14if tells pfd_svchk_vona whether the 30 bytes after the first name, the family
		// name, are identical to it. A result of 1 is kept in vona14if and paired with the two
		// family-name results below, giving 487 or 588.
		bvona14if = Misc.pfd_svchk_cmp(sData, pos + 30, sData, pos, 30) == 0;
		n = Misc.pfd_svchk_vona(sData, pos, 30, bvona14if, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
		switch(n) {
		case 1:
			vona14if = 1;
			break;
		case -11:
			A1_ADD_ERROR(svchk, 549);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 552);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 551);
			break;
		case -7: case -6:
			A1_ADD_ERROR(svchk, 548);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 547);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 546);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 545);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 544);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 483);
			break;
		default:
			break;
		}
		len = 30;
		pos += len;
		//--------------------------------------------------------
		//Familienname
		n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
		switch(n) {
		case 1:
			if (vona14if == 1) {
				A1_ADD_ERROR(svchk, 487);
			}
			break;
		case -11:
			A1_ADD_ERROR(svchk, 560);
			break;
		case -10:
			A1_ADD_ERROR(svchk, 561);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 559);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 558);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 557);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 556);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 555);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 554);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 553);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 485);
			break;
		default:
			break;
		}
		len = 30;
		pos += len;
		//--------------------------------------------------------
		//Vorsatzwort
		n = Misc.pfd_svchk_vosa(sData, pos, 20, svchk.m_iCharset);
		switch(n) {
		case -5:
			A1_ADD_ERROR(svchk, 566);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 565);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 564);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 563);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 562);
			break;
		default:
			break;
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//Namenszusatz
		n = Misc.pfd_svchk_nazu(sData, pos, 20, svchk.m_iCharset);
		switch(n) {
		case -5:
			A1_ADD_ERROR(svchk, 571);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 570);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 569);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 568);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 567);
			break;
		default:
			break;
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//Titel
		n = Misc.pfd_svchk_titel(sData, pos, 20, svchk.m_iCharset);
		switch(n) {
		case -7:
			A1_ADD_ERROR(svchk, 578);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 577);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 576);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 575);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 574);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 573);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 572);
			break;
		default:
			break;
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//zweiter Familienname
		n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
		// Second family name of 30 bytes, which takes codes 579-588. An empty field (-1) is an
		// error only before 10200.
		switch(n) {
		case 1:
			if (vona14if == 1) {
				A1_ADD_ERROR(svchk, 588);
			}
			break;
		case -11:
			A1_ADD_ERROR(svchk, 586);
			break;
		case -10:
			A1_ADD_ERROR(svchk, 587);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 585);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 584);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 583);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 582);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 581);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 580);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 579);
			break;
		case -1:
			if (version < 10200) { //ist ab Version 1.2 nicht mehr verpflichtend auszufuellen
				A1_ADD_ERROR(svchk, 488);
			}
			break;
		default:
			break;
		}
		len = 30;
		pos += len;
		//--------------------------------------------------------
		//Datum
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			// Birth date, then the 34-byte place of birth. The place is checked only after the
			// country code stored behind it has been read.
			A1_ADD_ERROR(svchk, 489);
		}
		len = 8;
		pos += len;
		//--------------------------------------------------------
		//Ort (wird nach dem Laenderkennzeichen geprueft)
		ortPos = pos;
		// ortPos marks the place field so pfd_svchk_ort2 can go back to it after ldkz is known.
		len = 34;
		pos += len;
		//Versicherungsnummer
		if (Misc.pfd_svchk_is_empty(sData, pos, 12) == false) {
			// A blank 12-byte number is accepted. A filled one must pass pfd_svchk_svnr, and
			// nonzero results outside -1 to -4 fall back to 597.
			switch(Misc.pfd_svchk_svnr(sData, pos, 0, 0).m_iReturn) {
			case -4:
				A1_ADD_ERROR(svchk, 600);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 599);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 598);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 597);
				break;
			case 0:
				break;
			default:
				A1_ADD_ERROR(svchk, 597);
				break;
			}
		}
		len = 12;
		pos += len;
		//Laenderkennzeichen
		ldkz = Misc.pfd_svchk_get_int(sData, pos, 3);
		// An unreadable country code, or one refused by pfd_svchk_ldkz_key, adds 601. The value,
		// -1 included, goes on to the place check.
		if (ldkz == -1) {
			A1_ADD_ERROR(svchk, 601);
		} else if (Misc.pfd_svchk_ldkz_key(ldkz, retVerarbdate.m_iVerarbDate) == 1) {
			A1_ADD_ERROR(svchk, 601);
		}
		len = 3;
		pos += len;
		// The place of birth is checked now that ldkz is known, with codes 589-595.
		switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, ldkz, retVerarbdate.m_iVerarbDate)) {
		case -12:
			A1_ADD_ERROR(svchk, 594);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 595);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 591);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 593);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 592);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 590);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 589);
			break;
		default:
			break;
		}
		//--------------------------------------------------------
		//Anzahl der folgenden Adressbereiche (1 oder 2)
		anz4n = sData[pos] - '0';
		// Count of 230-byte address sections, '1' or '2'. With 2 the expected length grows by 230.
		// From 10301 a single section must be type 1 (486), and two sections must have types that
		// sum to 3 (531).
		if (anz4n != 1 && anz4n != 2) {
			A1_ADD_ERROR(svchk, 490);
		}
		len = 1;
		pos += len;
		if (anz4n == 2) {
			lenPos -= 230;
			lenStruct.m_iDataLength += 230;
		}
		adressArtSumme = 0;
		for (int i = 1; i <= anz4n; i++) {
			//Art der Adresse (1 oder 2)
			adressArt = Misc.pfd_svchk_get_int(sData, pos, 1);
			if (adressArt != 1 && adressArt != 2) {
				A1_ADD_ERROR_IDX(svchk, 602, i);
			}
			adressArtSumme += adressArt;
			if (version >= 10301) {
				//bei zwei Adressen muessen beide Arten vorkommen
				if (anz4n == 1 && adressArt != 1) {
					A1_ADD_ERROR_IDX(svchk, 486, i);
				} else if (anz4n == 2 && i == 2 && adressArtSumme != 3) {
					A1_ADD_ERROR(svchk, 531);
				}
			}
			len = 1;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			// Street codes: type-2 sections from version 10301 get 624-632, and all other sections
			// get 603-611. The break inside each if ends the case before the fallback code is
			// added.
			switch(n) {
			case -10:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 632);
					break;
				}
				A1_ADD_ERROR(svchk, 611);
				break;
			case -9:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 631);
					break;
				}
				A1_ADD_ERROR(svchk, 610);
				break;
			case -8:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 630);
					break;
				}
				A1_ADD_ERROR(svchk, 609);
				break;
			case -7:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 629);
					break;
				}
				A1_ADD_ERROR(svchk, 608);
				break;
			case -6:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 628);
					break;
				}
				A1_ADD_ERROR(svchk, 607);
				break;
			case -5:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 626);
					break;
				}
				A1_ADD_ERROR(svchk, 605);
				break;
			case -4:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 625);
					break;
				}
				A1_ADD_ERROR(svchk, 604);
				break;
			case -3:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 624);
					break;
				}
				A1_ADD_ERROR(svchk, 603);
				break;
			case -2:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 627);
					break;
				}
				A1_ADD_ERROR(svchk, 606);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			// House number results -3 and -4 share one code. The split by type and version matches
			// the street check above.
			switch(n) {
			case -4: case -3:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 638);
					break;
				}
				A1_ADD_ERROR(svchk, 614);
				break;
			case -2:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 636);
					break;
				}
				A1_ADD_ERROR(svchk, 613);
				break;
			case -1:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 634);
					break;
				}
				A1_ADD_ERROR(svchk, 612);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			plzPos = pos;
			// The postcode and place positions are saved, and both are validated after the 3-byte
			// country code has been read.
			len = 10;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
			sasc = returnSaz.m_iSasc;
			// The error for a bad country status depends only on the address type: 622 for type 1
			// and 670 otherwise, at every version.
			if (returnSaz.m_iReturn != 0) {
				if (adressArt == 1) {
					A1_ADD_ERROR_IDX(svchk, 622, i);
				} else {
					A1_ADD_ERROR_IDX(svchk, 670, i);
				}
			}
			len = 3;
			pos += len;
			//Check plz
			switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
			// Postcode result -2 counts only for type-1 sections (615), and -1 always adds 491. -3
			// and -4 use the usual type and version split.
			case -4:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR_IDX(svchk, 648, i);
					break;
				}
				A1_ADD_ERROR_IDX(svchk, 617, i);
				break;
			case -3:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR_IDX(svchk, 646, i);
					break;
				}
				A1_ADD_ERROR_IDX(svchk, 616, i);
				break;
			case -2:
				if (adressArt == 1) {
					A1_ADD_ERROR_IDX(svchk, 615, i);
				}
				break;
			case -1:
				A1_ADD_ERROR_IDX(svchk, 491, i);
				break;
			default:
				break;
			}
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 664);
					break;
				}
				A1_ADD_ERROR(svchk, 621);
				break;
			case -4:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 661);
					break;
				}
				A1_ADD_ERROR(svchk, 620);
				break;
			case -3:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 659);
					break;
				}
				A1_ADD_ERROR(svchk, 619);
				break;
			case -2:
				if (adressArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 657);
					break;
				}
				A1_ADD_ERROR(svchk, 618);
				break;
			default:
				break;
			}
			// Each address section ends in 100 bytes that must be blank (527). Summed up,
			// 1+33+9+40+10+34+3+100 = 230.
			if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
				A1_ADD_ERROR_IDX(svchk, 527, i);
			}
			len = 100;
			pos += len;
		}
		//--------------------------------------------------------
		//Anzahl des weiteren Personenbereichs (ab Version 1.2 nicht mehr erlaubt)
		anz5n = sData[pos] - '0';
		// Before 10200 the extra-person digit may be 0 or 1. From 10200 any nonzero value is reset
		// to 0 after 493, so no 290-byte section is read for it.
		if (version < 10200) {
			if (anz5n != 0 && anz5n != 1) {
				A1_ADD_ERROR(svchk, 492);
			}
		} else {
			if (anz5n != 0) {
				anz5n = 0;
				A1_ADD_ERROR(svchk, 493);
			}
		}
		len = 1;
		pos += len;
		if (anz5n == 1) {
			lenPos -= 290;
			lenStruct.m_iDataLength += 290;
			//Geschlecht
			if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88) {
				A1_ADD_ERROR(svchk, 623);
			}
			len = 1;
			pos += len;
			//Vorname
			int vonaIf = 0;
			// Pairing check for the extra person: vona result 1 sets vonaIf, and a family name
			// that also returns 1 adds 496.
			bvona14if = Misc.pfd_svchk_cmp(sData, pos + 30, sData, pos, 30) == 0;
			n = Misc.pfd_svchk_vona(sData, pos, 30, bvona14if, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				vonaIf = 1;
				break;
			case -11:
				A1_ADD_ERROR(svchk, 641);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 644);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 643);
				break;
			case -7: case -6:
				A1_ADD_ERROR(svchk, 640);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 639);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 637);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 635);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 633);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 494);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Familienname
			n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				if (vonaIf == 1) {
					A1_ADD_ERROR(svchk, 496);
				}
				break;
			case -11:
				A1_ADD_ERROR(svchk, 654);
				break;
			case -10:
				A1_ADD_ERROR(svchk, 655);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 653);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 652);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 651);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 650);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 649);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 647);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 645);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 495);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR(svchk, 668);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 667);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 666);
				break;
			case -7:
				A1_ADD_ERROR(svchk, 665);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 663);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 660);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 658);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 656);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 662);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR(svchk, 672);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 671);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 669);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			plzPos = pos;
			len = 10;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
			sasc = returnSaz.m_iSasc;
			// The country status of the extra person adds 680. As in the other sections, the code
			// read here drives the postcode and place checks.
			if (returnSaz.m_iReturn != 0) {
				A1_ADD_ERROR(svchk, 680);
			}
			len = 3;
			pos += len;
			//Check plz
			switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
			case -4:
				A1_ADD_ERROR(svchk, 675);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 674);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 673);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 497);
				break;
			default:
				break;
			}
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR(svchk, 679);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 678);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 677);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 676);
				break;
			default:
				break;
			}
			if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
				A1_ADD_ERROR(svchk, 528);
			}
			len = 100;
			pos += len;
		}
		//--------------------------------------------------------
		if (version < 10301 && Misc.pfd_svchk_is_empty(sData, pos, 30)) {
			// This 30-byte field is required only before 10301. The street, house number,
			// postcode, place and country block after it is checked at every version.
			A1_ADD_ERROR(svchk, 498);
		}
		len = 30;
		pos += len;
		//Strasse
		n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
		switch(n) {
		case -10:
			A1_ADD_ERROR(svchk, 689);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 688);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 687);
			break;
		case -7:
			A1_ADD_ERROR(svchk, 686);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 685);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 683);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 682);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 681);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 684);
			break;
		default:
			break;
		}
		len = 33;
		pos += len;
		//Hausnummer
		n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
		switch(n) {
		case -4: case -3:
			A1_ADD_ERROR(svchk, 692);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 691);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 690);
			break;
		default:
			break;
		}
		len = 9;
		pos += len;
		//wird nicht geprueft
		len = 40;
		pos += len;
		//Postleitzahl
		plzPos = pos;
		len = 10;
		pos += len;
		//Ort
		ortPos = pos;
		len = 34;
		pos += len;
		//Laendercode
		returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
		sasc = returnSaz.m_iSasc;
		if (returnSaz.m_iReturn != 0) {
			A1_ADD_ERROR(svchk, 698);
		}
		len = 3;
		pos += len;
		//Check plz
		switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
		case -2:
			A1_ADD_ERROR(svchk, 693);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 499);
			break;
		default:
			break;
		}
		//Check ort
		switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
		case -5:
			A1_ADD_ERROR(svchk, 697);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 696);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 695);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 694);
			break;
		default:
			break;
		}
		// A 20-byte field must be filled (500), the next 20 bytes are passed over, and then a
		// 70-byte e-mail field follows.
		if (Misc.pfd_svchk_is_empty(sData, pos, 20)) {
			A1_ADD_ERROR(svchk, 500);
		}
		len = 20;
		pos += len;
		len = 20;
		pos += len;
		//E-Mail
		n = Misc.pfd_svchk_email(sData, pos, 70, svchk.m_iCharset);
		switch(n) {
		case -3:
			A1_ADD_ERROR(svchk, 700);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 699);
			break;
		default:
			break;
		}
		len = 70;
		pos += len;
		//Ziffer 1 bis 3
		if (sData[pos] < '1' || sData[pos] > '3') {
			A1_ADD_ERROR(svchk, 701);
		}
		len = 1;
		pos += len;
		//Betriebsnummer
		n = Misc.pfd_svchk_get_bbnr(sData, pos, 8);
		if (n == -1) {
			A1_ADD_ERROR(svchk, 702);
		} else if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
			A1_ADD_ERROR(svchk, 702);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_is_empty(sData, pos, 7) == false) {
			A1_ADD_ERROR(svchk, 702);
		}
		len = 7;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 703);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 704);
		}
		len = 1;
		pos += len;
		// The two-digit number must lie from 1 to 22 (705). The 8-digit field after it must be
		// above 0 only before 10301 (501).
		n = Misc.pfd_svchk_get_int(sData, pos, 2);
		if (n < 1 || n > 22) {
			A1_ADD_ERROR(svchk, 705);
		}
		len = 2;
		pos += len;
		if (version < 10301 && Misc.pfd_svchk_get_int(sData, pos, 8) <= 0) {
			A1_ADD_ERROR(svchk, 501);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_int(sData, pos, 5) <= 0) {
			A1_ADD_ERROR(svchk, 502);
		}
		len = 5;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 706);
		}
		len = 1;
		pos += len;
		//Kennzahl 1 bis 5
		kzWert = sData[pos] - '0';
		// The code must be a digit from 1 to 5 (707). With 5, the 8-byte field read a few steps
		// later must hold a valid date.
		if (kzWert < 1 || kzWert > 5) {
			A1_ADD_ERROR(svchk, 707);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 708);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 709);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 710);
		}
		len = 1;
		pos += len;
		// This 8-digit field must not be negative (503). It may be zero unless kzWert is 5, where
		// it must also pass as a date (711).
		if (Misc.pfd_svchk_get_int(sData, pos, 8) < 0) {
			A1_ADD_ERROR(svchk, 503);
		}
		//bei Kennzahl 5 muss hier ein gueltiges Datum stehen
		if (kzWert == 5 && Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 711);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 504);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 505);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_int(sData, pos, 5) <= 0) {
			A1_ADD_ERROR(svchk, 506);
		}
		len = 5;
		pos += len;
		//Kennzeichen fuer die folgenden Zeitraeume
		if (sData[pos] == 78) {
			// The period flag and the free-text flag each become 0 for 'N', 1 for 'J' and -1 after
			// an error. Only the value 1 switches on the dependent checks.
			kzZeitraum = 0;
		} else if (sData[pos] == 74) {
			kzZeitraum = 1;
		} else {
			kzZeitraum = -1;
			A1_ADD_ERROR(svchk, 712);
		}
		len = 1;
		pos += len;
		//Kennzeichen fuer den folgenden Freitext
		if (sData[pos] == 78) {
			kzFreitext = 0;
		} else if (sData[pos] == 74) {
			kzFreitext = 1;
		} else {
			kzFreitext = -1;
			A1_ADD_ERROR(svchk, 717);
		}
		len = 1;
		pos += len;
		// When the free-text flag is 'J', the 1000-byte field must not be blank (718). With 'N' or
		// an invalid flag, the field is passed over unchecked.
		if (kzFreitext == 1 && Misc.pfd_svchk_is_empty(sData, pos, 1000)) {
			A1_ADD_ERROR(svchk, 718);
		}
		len = 1000;
		pos += len;
		//--------------------------------------------------------
		//Anzahl der Zeitraeume (0 bis 4)
		anzZeitraum = sData[pos] - '0';
		// Period count from 0 to 4. Each period is 183 bytes: 8+8+30+34+3, plus 100 trailing bytes
		// that from 10301 split into a J/N byte, a required 50-byte field and 49 blank bytes.
		if (anzZeitraum < 0 || anzZeitraum > 4) {
			A1_ADD_ERROR(svchk, 507);
		}
		// A 'J' period flag with zero periods adds 713. An 'N' flag with periods present is not
		// refused here.
		if (kzZeitraum == 1 && anzZeitraum < 1) {
			A1_ADD_ERROR(svchk, 713);
		}
		len = 1;
		pos += len;
		// Two periods move 366 bytes from lenPos to the expected length.
		lenPos -= anzZeitraum * 183;
		lenStruct.m_iDataLength += anzZeitraum * 183;
		for (int i = 1; i <= anzZeitraum; i++) {
			if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
				A1_ADD_ERROR_IDX(svchk, 508, i);
			}
			len = 8;
			pos += len;
			if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
				A1_ADD_ERROR_IDX(svchk, 509, i);
			}
			len = 8;
			pos += len;
			if (version < 10301 && Misc.pfd_svchk_is_empty(sData, pos, 30)) {
				A1_ADD_ERROR_IDX(svchk, 510, i);
			}
			len = 30;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			if (version < 10301) {
				// Before 10301 the country code goes through pfd_svchk_sasc_n_ldkz. From 10301 it
				// is read as a plain 3-digit number and only the allowed-state list is consulted
				// (716).
				returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
				sasc = returnSaz.m_iSasc;
				if (returnSaz.m_iReturn != 0) {
					A1_ADD_ERROR_IDX(svchk, 511, i);
				}
			} else {
				sasc = Misc.pfd_svchk_get_int(sData, pos, 3);
				if (Misc.pfd_svchk_is_zulaessiger_euro_staat(sasc) == false) {
					A1_ADD_ERROR_IDX(svchk, 716, i);
				}
			}
			len = 3;
			pos += len;
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR_IDX(svchk, 722, i);
				break;
			case -4:
				A1_ADD_ERROR_IDX(svchk, 721, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 720, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 719, i);
				break;
			default:
				break;
			}
			if (version >= 10301) {
				if (sData[pos] != 74 && sData[pos] != 78) {
					A1_ADD_ERROR_IDX(svchk, 715, i);
				}
				len = 1;
				pos += len;
				if (Misc.pfd_svchk_is_empty(sData, pos, 50)) {
					A1_ADD_ERROR_IDX(svchk, 510, i);
				}
				len = 50;
				pos += len;
				if (Misc.pfd_svchk_is_empty(sData, pos, 49) == false) {
					A1_ADD_ERROR_IDX(svchk, 529, i);
				}
				len = 49;
				pos += len;
			} else {
				if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
					A1_ADD_ERROR_IDX(svchk, 529, i);
				}
				len = 100;
				pos += len;
			}
		}
		//--------------------------------------------------------
		//Anzahl der Adressbereiche (bis Version 1.3: 1-3, danach 1-9, A=10, B=11)
		if (version < 10301) {
			// Count of 259-byte sections: a digit from 1 to 3 before 10301. From 10301, 'A' or 'a'
			// also means 10 and 'B' or 'b' means 11, for a range of 1 to 11.
			anz6b = sData[pos] - '0';
			if (anz6b < 1 || anz6b > 3) {
				A1_ADD_ERROR(svchk, 512);
			}
		} else {
			if ((sData[pos] == 'A' || sData[pos] == 'a')) {
				anz6b = 10;
			} else if (sData[pos] == 'B' || sData[pos] == 'b') {
				anz6b = 11;
			} else {
				anz6b = sData[pos] - '0';
			}
			if (anz6b < 1 || anz6b > 11) {
				A1_ADD_ERROR(svchk, 512);
			}
		}
		len = 1;
		pos += len;
		// One section is part of the nominal 2459, so only anz6b-1 further sections extend the
		// expected length; three sections add 518.
		lenPos -= (anz6b - 1) * 259;
		lenStruct.m_iDataLength += (anz6b - 1) * 259;
		for (int i = 1; i <= anz6b; i++) {
			// The 30-byte name is required only before 10301. From 10301 the requirement moves to
			// the first 50-byte field at the end of the section (also 513).
			if (version < 10301) {
				if (Misc.pfd_svchk_is_empty(sData, pos, 30)) {
					A1_ADD_ERROR_IDX(svchk, 513, i);
				}
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR_IDX(svchk, 731, i);
				break;
			case -9:
				A1_ADD_ERROR_IDX(svchk, 730, i);
				break;
			case -8:
				A1_ADD_ERROR_IDX(svchk, 729, i);
				break;
			case -7:
				A1_ADD_ERROR_IDX(svchk, 728, i);
				break;
			case -6:
				A1_ADD_ERROR_IDX(svchk, 727, i);
				break;
			case -5:
				A1_ADD_ERROR_IDX(svchk, 725, i);
				break;
			case -4:
				A1_ADD_ERROR_IDX(svchk, 724, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 723, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 726, i);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR_IDX(svchk, 734, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 733, i);
				break;
			case -1:
				A1_ADD_ERROR_IDX(svchk, 732, i);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			plzPos = pos;
			len = 10;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			if (version < 10301) {
				returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
				sasc = returnSaz.m_iSasc;
				if (returnSaz.m_iReturn != 0) {
					A1_ADD_ERROR_IDX(svchk, 742, i);
				}
			} else {
				sasc = Misc.pfd_svchk_get_int(sData, pos, 3);
				if (Misc.pfd_svchk_is_zulaessiger_euro_staat(sasc) == false) {
					A1_ADD_ERROR_IDX(svchk, 742, i);
				}
			}
			len = 3;
			pos += len;
			//Check plz
			switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
			case -4:
				A1_ADD_ERROR_IDX(svchk, 737, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 736, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 735, i);
				break;
			case -1:
				// An empty postcode (-1) is an error only before 10301.
				if (version < 10301) {
					A1_ADD_ERROR_IDX(svchk, 514, i);
				}
				break;
			default:
				break;
			}
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR_IDX(svchk, 741, i);
				break;
			case -4:
				A1_ADD_ERROR_IDX(svchk, 740, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 739, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 738, i);
				break;
			default:
				break;
			}
			// From 10301 the 100 trailing bytes split into a required 50-byte field (513) and 50
			// bytes that must be blank (530). Before that, all 100 must be blank.
			if (version >= 10301) {
				if (Misc.pfd_svchk_is_empty(sData, pos, 50)) {
					A1_ADD_ERROR_IDX(svchk, 513, i);
				}
				len = 50;
				pos += len;
				if (Misc.pfd_svchk_is_empty(sData, pos, 50) == false) {
					A1_ADD_ERROR_IDX(svchk, 530, i);
				}
				len = 50;
				pos += len;
			} else {
				if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
					A1_ADD_ERROR_IDX(svchk, 530, i);
				}
				len = 100;
				pos += len;
			}
		}
		//--------------------------------------------------------
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 743);
		}
		len = 1;
		pos += len;
		//--------------------------------------------------------
		n = Misc.pfd_svchk_get_int(sData, pos, 1);
		// This digit must be 1 or 2 (744). lastAnzb keeps it for the address below and for one
		// tail field.
		if (n != 1 && n != 2) {
			A1_ADD_ERROR(svchk, 744);
		}
		lastAnzb = n;
		len = 1;
		pos += len;
		// From 10301 a value other than 2 skips the 156-byte address (30+33+9+40+10+34) unread.
		// Before 10301, or with value 2, the address is checked, with postcode and place using
		// country code 0.
		if (lastAnzb != 2 && version >= 10301) {
			//Adressbereich wird uebersprungen
			len = 156;
			pos += len;
		} else {
			if (version < 10301) {
				if (Misc.pfd_svchk_is_empty(sData, pos, 30)) {
					A1_ADD_ERROR(svchk, 515);
				}
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 2, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR(svchk, 753);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 752);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 751);
				break;
			case -7:
				A1_ADD_ERROR(svchk, 750);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 749);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 747);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 746);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 745);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 748);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR(svchk, 756);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 755);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 754);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			n = Misc.pfd_svchk_plz2(sData, pos, 10, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -4:
				A1_ADD_ERROR(svchk, 759);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 758);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 757);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 516);
				break;
			default:
				break;
			}
			len = 10;
			pos += len;
			// A blank place adds 763 directly. A filled one goes through pfd_svchk_ort2, where -5
			// also maps to 763.
			if (Misc.pfd_svchk_is_empty(sData, pos, 34)) { //darf nicht leer sein
				A1_ADD_ERROR(svchk, 763);
			} else {
				//Check ort
				switch(Misc.pfd_svchk_ort2(sData, pos, 34, svchk.m_iCharset, 0, retVerarbdate.m_iVerarbDate)) {
				case -5:
					A1_ADD_ERROR(svchk, 763);
					break;
				case -4:
					A1_ADD_ERROR(svchk, 762);
					break;
				case -3:
					A1_ADD_ERROR(svchk, 761);
					break;
				case -2:
					A1_ADD_ERROR(svchk, 760);
					break;
				default:
					break;
				}
			}
			len = 34;
			pos += len;
		}
		//--------------------------------------------------------
		//Optionaler Bereich (0 oder 1)
		anzOptional = sData[pos] - '0';
		// The optional-section digit must be 0 or 1 (517). With 1, a 363-byte section follows:
		// 1+30+30+20+20+20+20+20+70+32+100.
		if (anzOptional != 0 && anzOptional != 1) {
			A1_ADD_ERROR(svchk, 517);
		}
		len = 1;
		pos += len;
		if (anzOptional == 1) {
			lenPos -= 363;
			lenStruct.m_iDataLength += 363;
			//Geschlecht
			if (version < 10200) {
				if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88) {
					A1_ADD_ERROR(svchk, 764);
				}
			} else {
				if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88 && sData[pos] != 68) {
					A1_ADD_ERROR(svchk, 765);
				}
			}
			len = 1;
			pos += len;
			//Vorname
			int vonaOptIf = 0;
			// Pairing check for the optional section: vona result 1 sets vonaOptIf, and a family
			// name that also returns 1 adds 520.
			bvona14if = Misc.pfd_svchk_cmp(sData, pos + 30, sData, pos, 30) == 0;
			n = Misc.pfd_svchk_vona(sData, pos, 30, bvona14if, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				vonaOptIf = 1;
				break;
			case -11:
				A1_ADD_ERROR(svchk, 771);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 774);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 773);
				break;
			case -7: case -6:
				A1_ADD_ERROR(svchk, 770);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 769);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 768);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 767);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 766);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 518);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Familienname
			n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				if (vonaOptIf == 1) {
					A1_ADD_ERROR(svchk, 520);
				}
				break;
			case -11:
				A1_ADD_ERROR(svchk, 782);
				break;
			case -10:
				A1_ADD_ERROR(svchk, 783);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 781);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 780);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 779);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 778);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 777);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 776);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 775);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 519);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Vorsatzwort
			n = Misc.pfd_svchk_vosa(sData, pos, 20, svchk.m_iCharset);
			switch(n) {
			case -5:
				A1_ADD_ERROR(svchk, 788);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 787);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 786);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 785);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 784);
				break;
			default:
				break;
			}
			len = 20;
			pos += len;
			//Namenszusatz
			n = Misc.pfd_svchk_nazu(sData, pos, 20, svchk.m_iCharset);
			switch(n) {
			case -5:
				A1_ADD_ERROR(svchk, 793);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 792);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 791);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 790);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 789);
				break;
			default:
				break;
			}
			len = 20;
			pos += len;
			//Titel
			n = Misc.pfd_svchk_titel(sData, pos, 20, svchk.m_iCharset);
			switch(n) {
			case -7:
				A1_ADD_ERROR(svchk, 800);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 799);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 798);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 797);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 796);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 795);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 794);
				break;
			default:
				break;
			}
			len = 20;
			pos += len;
			if (Misc.pfd_svchk_is_empty(sData, pos, 20)) {
				A1_ADD_ERROR(svchk, 521);
			}
			len = 20;
			pos += len;
			len = 20;
			pos += len;
			//E-Mail
			n = Misc.pfd_svchk_email(sData, pos, 70, svchk.m_iCharset);
			switch(n) {
			case -3:
				A1_ADD_ERROR(svchk, 802);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 801);
				break;
			default:
				break;
			}
			len = 70;
			pos += len;
			// A blank 32-byte field is an error only before 10301 (522). A filled one must pass
			// pfd_svchk_azvu (803).
			if (Misc.pfd_svchk_is_empty(sData, pos, 32)) {
				if (version < 10301) {
					A1_ADD_ERROR(svchk, 522);
				}
			} else {
				n = Misc.pfd_svchk_azvu(sData, pos, 32, svchk.m_iCharset);
				if (n != 0) {
					A1_ADD_ERROR(svchk, 803);
				}
			}
			len = 32;
			pos += len;
			//muss leer sein
			if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
				A1_ADD_ERROR(svchk, 523);
			}
			len = 100;
			pos += len;
		}
		// Before 10301 a 116-byte address (30+33+9+10+34) is checked, with postcode and place
		// under country code 0. From 10301 the same 116 bytes are skipped.
		if (version < 10301) {
			if (Misc.pfd_svchk_is_empty(sData, pos, 30)) {
				A1_ADD_ERROR(svchk, 524);
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 2, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR(svchk, 813);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 812);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 811);
				break;
			case -7:
				A1_ADD_ERROR(svchk, 810);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 809);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 807);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 806);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 804);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 808);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR(svchk, 816);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 815);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 814);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//Postleitzahl
			n = Misc.pfd_svchk_plz2(sData, pos, 10, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -2:
				A1_ADD_ERROR(svchk, 817);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 525);
				break;
			default:
				break;
			}
			len = 10;
			pos += len;
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, pos, 34, svchk.m_iCharset, 0, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR(svchk, 821);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 820);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 819);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 818);
				break;
			default:
				break;
			}
			len = 34;
			pos += len;
		} else {
			len = 116;
			pos += len;
		}
		// Six single-byte J/N flags, each with its own code from 822 to 827.
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 822);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 823);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 824);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 825);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 826);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 827);
		}
		len = 1;
		pos += len;
		//verbleibende Laenge ab der aktuellen Position
		lenPos -= 2448;
		// The tail is 500 bytes before 10200. Otherwise it is a 3-digit country code followed by
		// 497 bytes before 10301, or by 148 checked bytes and 349 blank bytes from 10301
		// (3+148+349 = 500).
		if (version < 10200) {
			len = 500;
		} else {
			byte[] tailData = null;
			// With fewer than 3 bytes left, the country code is read from a padded 3-byte copy at
			// index 0, so the read stays inside the array.
			if (lenPos < 3) { //Daten laenger machen
				tailData = Misc.pfd_svchk_cpy(sData, pos, lenPos, 3);
			}
			// An unreadable country code, or one refused by pfd_svchk_ldkz_key, adds 596.
			n = Misc.pfd_svchk_get_int((tailData != null)?tailData:sData, (tailData != null) ? 0 : pos, 3);
			if (n == -1) {
				A1_ADD_ERROR(svchk, 596);
			} else if (Misc.pfd_svchk_ldkz_key(n, retVerarbdate.m_iVerarbDate) == 1) {
				A1_ADD_ERROR(svchk, 596);
			}
			pos += 3;
			lenPos -= 3;
			if (version < 10301) {
				len = 497;
			} else {
				// With fewer than 148 bytes left, these fields are read from a 148-byte copy, at pos - off.
				int off = (lenPos < 148) ? pos : 0;
				// 148 = 32 + 50 + 1 + 50 + 8 + 7, the fields read below. When sData itself is
				// used, off is 0, so pos - off is simply pos.
				tailData = (lenPos < 148) ? Misc.pfd_svchk_cpy(sData, pos, lenPos, 148) : sData; //Daten laenger machen
				// The 32-byte field is validated only when the header J/N flag was 'J' (541).
				if (checkJN == true && Misc.pfd_svchk_azvu(tailData, pos - off, 32, svchk.m_iCharset) != 0) {
					A1_ADD_ERROR(svchk, 541);
				}
				len = 32;
				pos += len;
				lenPos -= len;
				// The 50-byte field must be non-blank, and reuses code 498. The J/N byte after it
				// reports 714.
				if (Misc.pfd_svchk_is_empty(tailData, pos - off, 50)) {
					A1_ADD_ERROR(svchk, 498);
				}
				len = 50;
				pos += len;
				lenPos -= len;
				if (tailData[pos - off] != 74 && tailData[pos - off] != 78) {
					A1_ADD_ERROR(svchk, 714);
				}
				len = 1;
				pos += len;
				lenPos -= len;
				// This 50-byte field is required only when lastAnzb was 2 (515).
				if (lastAnzb == 2 && Misc.pfd_svchk_is_empty(tailData, pos - off, 50)) {
					A1_ADD_ERROR(svchk, 515);
				}
				len = 50;
				pos += len;
				lenPos -= len;
				// Company number in the tail: an unreadable number, one refused by
				// pfd_svchk_betrnr, or 7 following bytes that are not blank, all add 805.
				n = Misc.pfd_svchk_get_bbnr(tailData, pos - off, 8);
				if (n == -1) {
					A1_ADD_ERROR(svchk, 805);
				} else if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
					A1_ADD_ERROR(svchk, 805);
				}
				len = 8;
				pos += len;
				lenPos -= len;
				if (Misc.pfd_svchk_is_empty(tailData, pos - off, 7) == false) {
					A1_ADD_ERROR(svchk, 805);
				}
				len = 7;
				pos += len;
				lenPos -= len;
				len = 349;
			}
		}
		//der Rest muss leer sein
		byte[] tmpdata = null;
		// The remaining len bytes must be blank (526). If the record supplies fewer than len
		// bytes, the test runs on a padded copy of len bytes.
		if (lenPos < len) { //Daten laenger machen
			tmpdata = Misc.pfd_svchk_cpy(sData, pos, lenPos, len);
		}
		if (Misc.pfd_svchk_is_empty((tmpdata != null)?tmpdata:sData, (tmpdata != null) ? 0 : pos, len) == false) {
			A1_ADD_ERROR(svchk, 526);
		}
		// pos now stands at the first byte past the walked layout. The over-length count below is
		// computed from sLen minus 2459 and each section count times its block size, and only a
		// positive result leads to the space check.
		pos += len;
		//--------------------------------------------------------
		rest = sLen - (2459 +
				anz4n * 230 +
				anz5n * 290 +
				anzZeitraum * 183 +
				anz6b * 259 +
				anzOptional * 363);
		//Ueberlange Saetze sind nur mit Flag 2 erlaubt und nur, wenn der Ueberhang aus Leerzeichen besteht
		if (rest > 0) {
			// Over length needs flag bit 2, and every extra byte must be a space (0x20). Either
			// failure returns 828 at once.
			if ((svchk.m_iFlags & 2) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 828);
			}
			while (rest > 0) {
				if (sData[pos] != 0x20) {
					return Misc.pfd_svchk_add_error(svchk, 828);
				}
				rest--;
				pos++;
			}
		}

		return svchk.m_iErrorCount;
	}

	//=====================================================================


    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxab(int m_iCharset, int m_iFlags, byte[] record, int offset,
            byte[] extra, String verarbDateText)
    {
        // Entry point for DXAB records. It follows the same pattern as the other entry points,
        // with the literal 76 in place of PFD_SVCHK_A1_DBFE_LENGTH.
        final Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        final Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();

        // Check the charset-number:
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDXAB, 76);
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
            result.m_iErrorCount = 9;
        }

        if (result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error, 76);
        }

        return result;
    } // pfd_svchk_a1_dxab ()

    /**
     * Walks a DXAB record: a 293-byte header, a 1500-byte block that must hold data, 64 unchecked
     * bytes and a 500-byte block that must be blank. The nominal length is 1857, the minimum with
     * flag bit 1 is 294, and every length refusal reports 888.
     */
    static int a1_dxab(Misc.PFD_SVCHK svchk,
                       Misc.Return_pfd_svchk_ds_ncsz result,
                       byte[] record, int offset,
                       byte[] extra, String verarbDateText) throws Misc.PfdMaxErrorException
    {
        // The processing date only decides here whether versions 10000 and 10100 are admitted. The
        // name validators also receive it.
        Misc.Return_pfd_svchk_get_verarbdate verarbDate = Misc.pfd_svchk_get_verarbdate(verarbDateText);
        int index = 0;
        int length = record.length;
        int iVersion;
        int iRet;
        boolean bMelde;

        if (length != 1857) {
            result.m_iDataLength = 1857;
            if (length < 1857) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 888); // Length kleiner '1857'.
                }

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

        iVersion = Misc.pfd_svchk_get_int(record, index, 6);

        // Version 10000 is valid before 20191001 and 10100 from 20190701, so between those dates
        // both pass. Later branches compare against 10100, so any other number is treated like
        // 10100.
        if (iVersion == 10000) {
            // DTA-Satz darf nur vor dem 01.10.2019 verarbeitet werden.
            if (verarbDate.m_iVerarbDate >= 20191001) {
                A1_ADD_ERROR(svchk, 830);
            }
        } else if (iVersion == 10100) {
            // DTA-Satz darf erst ab dem 01.07.2019 verarbeitet werden.
            if (verarbDate.m_iVerarbDate < 20190701) {
                A1_ADD_ERROR(svchk, 830);
            }
        } else {
            A1_ADD_ERROR(svchk, 830);
        }
        index += 6;

        // Sender number: -1 gives 839, a leading 'A' goes to the special-number check (840),
        // otherwise pfd_svchk_betrnr decides. The 7 bytes after it must be blank.
        iRet = Misc.pfd_svchk_get_bbnr(record, index, 8);

        if (iRet == -1) {
            A1_ADD_ERROR(svchk, 839);
        } else {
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

        if (!Misc.pfd_svchk_is_empty(record, index, 7)) {
            A1_ADD_ERROR(svchk, 839);
        }
        index += 7;

        // The receiver number follows the same scheme with 841 and 842. No fixed value is required
        // here.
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
            // The creation date and time share 831, and the following 6 bytes are not checked.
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

        // This 32-byte field is only checked with pfd_svchk_azvu (843), and it has no blank test.
        if (Misc.pfd_svchk_azvu(record, index, 32, svchk.m_iCharset) != 0) {
            A1_ADD_ERROR(svchk, 843);
        }
        index += 32;

        // 74 and 78 are ASCII 'J' and 'N'. For the sex code after it, 77, 87 and 88 are 'M', 'W'
        // and 'X', and 68 ('D') is accepted from version 10100.
        if (record[index] != 74 && record[index] != 78) {
            A1_ADD_ERROR(svchk, 844);
        }
        index++;

        if (iVersion < 10100) {
            if (record[index] != 77 && record[index] != 87 && record[index] != 88) {
                A1_ADD_ERROR(svchk, 845);
            }
        } else if (record[index] != 77 && record[index] != 87 && record[index] != 88 && record[index] != 68) {
            A1_ADD_ERROR(svchk, 846);
        }
        index++;

        // bMelde records a first-name result of 1. A family name that also returns 1 then adds
        // 834.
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
                         // Only the combination counts: a family-name result of 1 on its own adds
                         // nothing.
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
            // A blank insurance number is an error (835) only before 10100. A filled one must pass
            // pfd_svchk_svnr, and results outside -2 to -4 also give 835.
            if (iVersion < 10100) {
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

                default: A1_ADD_ERROR(svchk, 835);break;
            }
        }

        index += 12;

        /* ---------------------------------------------. */

        if (Misc.pfd_svchk_azvu(record, index, 32, svchk.m_iCharset) != 0) {
            // A 32-byte field that fails pfd_svchk_azvu reports 885, and only a field that azvu
            // accepts is tested for blank (836). The 20-byte field after it shares code 885.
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

        // A third company number: an unreadable number, one refused by pfd_svchk_betrnr, or 7
        // following bytes that are not blank, all add 887.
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
        // The header is 4+6+8+7+8+7+8+6+6+32+1+1+30+30+20+20+20+12+32+20+8+7 bytes. With fewer
        // than 1500 bytes after it the block is read from a 1500-byte copy; the minimum 294 bytes
        // leave 1.
        if (length < 1500) {
            dataArea = Misc.pfd_svchk_cpy(record, index, length, 1500);
        } else {
            dataArea = null;
        }
        // The 1500-byte block must not be entirely blank (837), and the 64 bytes after it are not
        // checked.
        if (Misc.pfd_svchk_is_empty(dataArea == null ? record : dataArea, dataArea == null ? index : 0, 1500)) {
            A1_ADD_ERROR(svchk, 837);
        }

        index += 1500;
        length -= 1500;

        // 64 Stellen werden nicht geprueft.
        index += 64;
        length -= 64;

        byte[] trailerArea;
        // The 500-byte trailer must be blank (838). If the record has fewer than 500 bytes left at
        // this point, the test runs on a padded copy.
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
            // Over length needs flag bit 2, and every extra byte must be a space (32). Either
            // failure returns 888 at once.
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

    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxaa(int m_iCharset, int m_iFlags, byte[] record, int offset,
            byte[] extra, String verarbDateText)
    {
        // Entry point for DXAA records. It follows the same pattern as the DXAB entry point, with
        // the literal 76 as the error-array length.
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

    /**
     * Walks a DXAA record: a 293-byte header laid out like DXAB's, a two-digit depth, a 1000-byte
     * block and a 1500-byte block that must both hold data, and a 500-byte filler that must be
     * blank. The nominal length is 2795, the minimum with flag bit 1 is 1296, and length refusals
     * report 950.
     */
    static int a1_dxaa(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz p_svchk_ds_ncsz, byte[] aosSatzbuffer, int iSatzLaenge,
                       byte[] aosLastSatz, String strVerarbDate) throws Misc.PfdMaxErrorException
    {
        int iVersionsnummer;
        int iMeldedatum;
        int iSatzzaehler;
        int iDatenLaenge;

        int iVonaZeichen;

        Misc.Return_pfd_svchk_get_verarbdate verarbdate = Misc.pfd_svchk_get_verarbdate(strVerarbDate);

        iSatzzaehler = 0;
        iDatenLaenge = aosSatzbuffer.length;

		/* ---------------------------------------------------------------------
		Satzlaenge pruefen: kuerzere Saetze nur mit Flag 1 und mindestens
		1296 Bytes.
		--------------------------------------------------------------------- */
        if (iDatenLaenge != 2795)
        {
            p_svchk_ds_ncsz.m_iDataLength = 2795;

            if (iDatenLaenge < 2795)
            {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk,950);
                if (iDatenLaenge < 1296)
                    return Misc.pfd_svchk_add_error(svchk,950);
            }
        }

        if (Misc.pfd_svchk_cmp(aosSatzbuffer, iSatzzaehler, Misc.m_bytearrayDXAA, 0, 4) != 0)
            A1_ADD_ERROR(svchk,889); /*satzart*/
        iSatzzaehler += 4;

        iVersionsnummer = Misc.pfd_svchk_get_int(aosSatzbuffer,iSatzzaehler,6);

        // 10000 is allowed before 20191001 and 10100 from 20190701, so both versions pass between
        // those dates. Later checks use "< 10100", so an unknown version still gets one of the two
        // rule sets.
        if (iVersionsnummer == 10000)
        {
            if (verarbdate.m_iVerarbDate >= 20191001)
                A1_ADD_ERROR(svchk,890); /*versnr*/
        }
        else if (iVersionsnummer == 10100)
        {
            if (verarbdate.m_iVerarbDate < 20190701)
                A1_ADD_ERROR(svchk,890); /*versnr*/
        }
        else
            A1_ADD_ERROR(svchk,890); /*versnr*/

        iSatzzaehler += 6;

        // Sender number: -1 gives 900, a leading 'A' goes to the special-number check (901), and
        // otherwise pfd_svchk_betrnr decides. The 7 bytes after it must be blank.
        int iAbsenderBbnr = Misc.pfd_svchk_get_bbnr(aosSatzbuffer, iSatzzaehler, 8);

        if (iAbsenderBbnr == -1)
            A1_ADD_ERROR(svchk,900); /*absendenbbnr*/

        else if (aosSatzbuffer[iSatzzaehler] == 'A')
        {
			/* Besondere BBNr. */
            if (Misc.pfd_svchk_special_betrnr(iAbsenderBbnr, 0) != 0)
                A1_ADD_ERROR(svchk,901); /*absendenbbnr*//*besondere BBNr.*/
        }
        else if (Misc.pfd_svchk_betrnr(iAbsenderBbnr, 1L, 0) != 0)
            A1_ADD_ERROR(svchk,900); /*absendenbbnr*/

        iSatzzaehler += 8;

        if (!Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,7))
            A1_ADD_ERROR(svchk,900); /*absendenbbnr*/

        iSatzzaehler += 7;

        // The receiver number follows the same scheme with 902 and 903. No fixed value is required
        // for it.
        int iEmpfaengerBbnr = Misc.pfd_svchk_get_bbnr(aosSatzbuffer, iSatzzaehler, 8);

        if (iEmpfaengerBbnr == -1)
            A1_ADD_ERROR(svchk,902); /*empfangenbbnr*/

        else if (aosSatzbuffer[iSatzzaehler] == 'A')
        {
			/* Besondere BBNr. */
            if (Misc.pfd_svchk_special_betrnr(iEmpfaengerBbnr, 0) != 0)
                A1_ADD_ERROR(svchk,903); /*empfangenbbnr*//*besondere BBNr.*/
        }
        else if (Misc.pfd_svchk_betrnr(iEmpfaengerBbnr, 1L, 0) != 0)
            A1_ADD_ERROR(svchk,902); /*empfangenbbnr*/

        iSatzzaehler += 8;

        if (!Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,7))
            A1_ADD_ERROR(svchk,902); /*empfangenbbnr*/

        iSatzzaehler += 7;

        // The creation date and time share 891. Six unchecked bytes follow the time.
        iMeldedatum = Misc.pfd_svchk_get_date(aosSatzbuffer,iSatzzaehler,1);
        if (iMeldedatum == -1)
            A1_ADD_ERROR(svchk,891); /*meldedat*/

        iSatzzaehler += 8;

        if (Misc.pfd_svchk_get_time(aosSatzbuffer,iSatzzaehler) == -1)
            A1_ADD_ERROR(svchk,891); /*meldedat*/

        iSatzzaehler += 6;

        iSatzzaehler += 6;


        // The 32-byte field is only checked with pfd_svchk_azvu (904), and the J/N byte after it
        // reports 905.
        if (Misc.pfd_svchk_azvu(aosSatzbuffer,iSatzzaehler,32, svchk.m_iCharset) != 0)
            A1_ADD_ERROR(svchk,904); /*anabs*/

        iSatzzaehler += 32;

        if (aosSatzbuffer[iSatzzaehler] != 'J' && aosSatzbuffer[iSatzzaehler] != 'N')
            A1_ADD_ERROR(svchk,905); /*gueltig*/

        iSatzzaehler++;

        /* verweigert */
        if (iVersionsnummer < 10100)
        {
            // Before 10100 only 'M', 'W' and 'X' are accepted (906). From 10100 'D' is also
            // allowed, and a miss reports 907.
            if (aosSatzbuffer[iSatzzaehler] != 'M' && aosSatzbuffer[iSatzzaehler] != 'W'
                    && aosSatzbuffer[iSatzzaehler] != 'X')
                A1_ADD_ERROR(svchk,906); /*verweigert*/
        }
        else
        {
            if (aosSatzbuffer[iSatzzaehler] != 'M' && aosSatzbuffer[iSatzzaehler] != 'W'
                    && aosSatzbuffer[iSatzzaehler] != 'X' && aosSatzbuffer[iSatzzaehler] != 'D')
                A1_ADD_ERROR(svchk,907); /*verweigert*/
        }


        iSatzzaehler += 1; /* verweigert */

        iVonaZeichen = 0;

		/* ---------------------------------------------------------------------
		Vorname pruefen; das vierte Argument sagt, ob die folgenden 30 Bytes
		mit den 30 Bytes des Vornamens uebereinstimmen.
		--------------------------------------------------------------------- */
        switch (Misc.pfd_svchk_vona(aosSatzbuffer,
                iSatzzaehler,
                30,
                Misc.pfd_svchk_cmp(aosSatzbuffer, iSatzzaehler + 30, aosSatzbuffer, iSatzzaehler, 30) == 0,
                svchk.m_iCharset,verarbdate.m_iVerarbDate, 14))
		{
			 // The order of the case labels does not matter. Results that are not listed, 0 among
			 // them, add no error.
			 default: break;
			 case -11:
				A1_ADD_ERROR(svchk,913); /*vorname*/
				break;

			 case -9:
				A1_ADD_ERROR(svchk,916); /*vorname*/
				break;

			 case -8:
				A1_ADD_ERROR(svchk,915); /*vorname*/
				break;

			 case -7:
			 case -6:
				A1_ADD_ERROR(svchk,912); /*vorname*/
				break;

			 case -5:
				A1_ADD_ERROR(svchk,911); /*vorname*/
				break;

			 case -4:
				A1_ADD_ERROR(svchk,910); /*vorname*/
				break;

			 case -3:
				A1_ADD_ERROR(svchk,909); /*vorname*/
				break;

			 case -2:
				A1_ADD_ERROR(svchk,908); /*vorname*/
				break;

			 case -1:
				A1_ADD_ERROR(svchk,892); /*vorname*/
				break;

			 case 1:
				iVonaZeichen = 1;
				break;
		}

        iSatzzaehler += 30;

        switch (Misc.pfd_svchk_fmna(aosSatzbuffer,
                iSatzzaehler,
                30,
                svchk.m_iCharset,
                verarbdate.m_iVerarbDate, 14))
		{
			 case -1:
				A1_ADD_ERROR(svchk,893); /*nachname*/
				break;
			 case -2:
				A1_ADD_ERROR(svchk,917); /*nachname*/
				break;
			 case -3:
				A1_ADD_ERROR(svchk,918); /*nachname*/
				break;
			 case -4:
				A1_ADD_ERROR(svchk,919); /*nachname*/
				break;
			 case -5:
				A1_ADD_ERROR(svchk,920); /*nachname*/
				break;
			 case -11:
				A1_ADD_ERROR(svchk,924); /*nachname*/
				break;
			 case -10:
				A1_ADD_ERROR(svchk,925); /*nachname*/
				break;
			 case -9:
				A1_ADD_ERROR(svchk,923); /*nachname*/
				break;
			 case -8:
				A1_ADD_ERROR(svchk,922); /*nachname*/
				break;
			 case -6:
				A1_ADD_ERROR(svchk,921); /*nachname*/
				break;
			 case 1:
				// A family-name result of 1 adds 894 only when the first-name check also returned
				// 1.
				if (iVonaZeichen == 1)
					A1_ADD_ERROR(svchk,894); /*nachname*/
				break;
			 default:
				break;
		}

        iSatzzaehler += 30;

        switch (Misc.pfd_svchk_vosa(aosSatzbuffer,
                iSatzzaehler,
                20,
                svchk.m_iCharset))
		{
			 // For the three 20-byte optional name parts, 0 and unlisted results add nothing. The
			 // negative results map to 926-930, 931-935 and 936-942.
			 default:
			 case 0: /* kein Fehler */
				break;
			 case -5:
				A1_ADD_ERROR(svchk,930);
				break;
			 case -4:
				A1_ADD_ERROR(svchk,929);
				break;
			 case -3:
				A1_ADD_ERROR(svchk,928);
				break;
			 case -2:
				A1_ADD_ERROR(svchk,927);
				break;
			 case -1:
				A1_ADD_ERROR(svchk,926);
				break;
		}

        iSatzzaehler += 20;

        switch (Misc.pfd_svchk_nazu(aosSatzbuffer,
                iSatzzaehler,
                20,
                svchk.m_iCharset))
		{
			 default:
			 case 0: /* kein Fehler */
				break;
			 case -5:
				A1_ADD_ERROR(svchk,935);
				break;
			 case -4:
				A1_ADD_ERROR(svchk,934);
				break;
			 case -3:
				A1_ADD_ERROR(svchk,933);
				break;
			 case -2:
				A1_ADD_ERROR(svchk,932);
				break;
			 case -1:
				A1_ADD_ERROR(svchk,931);
				break;
		}

        iSatzzaehler += 20;

        switch (Misc.pfd_svchk_titel(aosSatzbuffer,
                iSatzzaehler,
                20,
                svchk.m_iCharset))
		{
			 default:
			 case 0: /* kein Fehler */
				break;
			 case -7:
				A1_ADD_ERROR(svchk,942);
				break;
			 case -6:
				A1_ADD_ERROR(svchk,941);
				break;
			 case -5:
				A1_ADD_ERROR(svchk,940);
				break;
			 case -4:
				A1_ADD_ERROR(svchk,939);
				break;
			 case -3:
				A1_ADD_ERROR(svchk,938);
				break;
			 case -2:
				A1_ADD_ERROR(svchk,937);
				break;
			 case -1:
				A1_ADD_ERROR(svchk,936);
				break;
		}

        iSatzzaehler += 20;

        /* Versicherungsnummer, vor Version 10100 Pflicht */
        if (Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,12))
        {
            if (iVersionsnummer < 10100)
                A1_ADD_ERROR(svchk,895);
        }
        else
        {
            // Validator result -1 and any unlisted nonzero result share 895 with the blank case
            // before 10100.
            switch (Misc.pfd_svchk_svnr(aosSatzbuffer,iSatzzaehler,0, 0).m_iReturn)
            {
                case -4:
                    A1_ADD_ERROR(svchk, 945);
                    break;

                case -3:
                    A1_ADD_ERROR(svchk, 944);
                    break;

                case -2:
                    A1_ADD_ERROR(svchk, 943);
                    break;

                case -1:
                    A1_ADD_ERROR(svchk, 895);
                    break;

                case 0: /* kein Fehler */
                    break;

                default:
                    A1_ADD_ERROR(svchk, 895);
                    break;
            }
        }
        iSatzzaehler += 12;


        // A 32-byte field that fails pfd_svchk_azvu reports 947, and only a field that azvu
        // accepts is tested for blank (896). The 20-byte field after it reports 946.
        if (Misc.pfd_svchk_azvu(aosSatzbuffer,iSatzzaehler,32, svchk.m_iCharset) != 0)
            A1_ADD_ERROR(svchk,947); /*ergaenzung*/
        else if (Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,32)){
            A1_ADD_ERROR(svchk,896); /* 32 Leerzeichen im Ergaenzungsfeld */
        }

        iSatzzaehler += 32; /*ergaenzung*/

        if (Misc.pfd_svchk_azvu(aosSatzbuffer,iSatzzaehler,20, svchk.m_iCharset) != 0)
            A1_ADD_ERROR(svchk,946);

        iSatzzaehler += 20;

        // A third company number: an unreadable number, one refused by pfd_svchk_betrnr, or 7
        // following bytes that are not blank, all add 948.
        int iBbnr = Misc.pfd_svchk_get_bbnr(aosSatzbuffer, iSatzzaehler, 8);
        if (iBbnr == -1)
            A1_ADD_ERROR(svchk,948);
        else if (Misc.pfd_svchk_betrnr(iBbnr, 1L, 0) != 0)
            A1_ADD_ERROR(svchk,948);

        iSatzzaehler += 8;
        if (!Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,7))
            A1_ADD_ERROR(svchk,948);

        iSatzzaehler += 7;

        /* ---------------------------------------------------------------------
        Schachtelungstiefe: 1 bis 15, ab Version 10100 bis 16
        --------------------------------------------------------------------- */
        int iSchachtelungstiefe = Misc.pfd_svchk_get_int(aosSatzbuffer,iSatzzaehler,2);

        // A depth of 16 passes from 10100 and adds 949 before it. A value of 0, and one that
        // cannot be read, fails at every version.
        if (iVersionsnummer < 10100)
        {
            if (iSchachtelungstiefe < 1 || iSchachtelungstiefe > 15)
                A1_ADD_ERROR(svchk,949); /*verstiefe*/
        }
        else
        {
            if (iSchachtelungstiefe < 1 || iSchachtelungstiefe > 16)
                A1_ADD_ERROR(svchk,949); /*verstiefe*/
        }

        iSatzzaehler += 2; /*schachtelungstiefe*/

        /* Pflichtblock, darf nicht leer sein */
        if (Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,1000))
            A1_ADD_ERROR(svchk,897);

        // The 1000-byte block just tested must not be entirely blank (897). After it the offset
        // stands at 1295.
        iSatzzaehler += 1000;

        /* Bei kurzen Saetzen wird der Rest in einen aufgefuellten Puffer kopiert */
        iDatenLaenge -= 1295;
        // 1295 = the 293-byte header + 2 depth digits + 1000. With fewer than 1500 bytes left the
        // block is read from a padded copy; the minimum 1296 leaves 1 byte.
        byte[] aosBlock1;
        if (iDatenLaenge < 1500)
            aosBlock1 = Misc.pfd_svchk_cpy(aosSatzbuffer, iSatzzaehler, iDatenLaenge, 1500);
        else
            aosBlock1 = null;

        // The 1500-byte block must not be entirely blank (898).
        if (Misc.pfd_svchk_is_empty(aosBlock1 == null ? aosSatzbuffer : aosBlock1, aosBlock1 == null ? iSatzzaehler : 0, 1500)){
            A1_ADD_ERROR(svchk,898);
        }
        iSatzzaehler += 1500;
        iDatenLaenge -= 1500;

        /* Filler, muss leer sein */
        byte[] aosBlock2;
        // The filler is tested on a padded 500-byte copy when the record ends before it, and it
        // must be blank (899).
        if (iDatenLaenge < 500)
            aosBlock2 = Misc.pfd_svchk_cpy(aosSatzbuffer, iSatzzaehler, iDatenLaenge, 500);
        else
            aosBlock2 = null;

        if (!Misc.pfd_svchk_is_empty(aosBlock2 == null ? aosSatzbuffer : aosBlock2, aosBlock2 == null ? iSatzzaehler : 0, 500))
            A1_ADD_ERROR(svchk,899); /* filler frei */

        iSatzzaehler += 500;
        iDatenLaenge -= 500;

        /* ---------------------------------------------------------------------
        Ueberlange Saetze nur mit Flag 2 und nur mit Leerzeichen am Ende.
        --------------------------------------------------------------------- */
        if (iDatenLaenge > 0)
        {
            // Over length needs flag bit 2, and every extra byte must be a space (0x20). Either
            // failure returns 950 at once.
            if ((svchk.m_iFlags & 2) == 0)
                return Misc.pfd_svchk_add_error(svchk,950);
            while (iDatenLaenge > 0)
            {
                if (aosSatzbuffer[iSatzzaehler] != 0x20)
                    return Misc.pfd_svchk_add_error(svchk,950);
                iDatenLaenge--;
                iSatzzaehler++;
            }
        }


        return svchk.m_iErrorCount;

    }

    /**
     * Thin wrapper around Misc.pfd_svchk_add_error that drops its return value. A
     * PfdMaxErrorException from it leaves the a1_* checker and is turned into error count 9 by the
     * public entry point.
     */
    static void A1_ADD_ERROR(Misc.PFD_SVCHK svchk, int iFehler) throws Misc.PfdMaxErrorException {
        Misc.pfd_svchk_add_error(svchk,iFehler);
    }
    static void A1_ADD_ERROR_IDX(Misc.PFD_SVCHK svchk, int iFehler, int iIndex) throws Misc.PfdMaxErrorException {
        Misc.pfd_svchk_add_error(svchk,iFehler);
    }
}
