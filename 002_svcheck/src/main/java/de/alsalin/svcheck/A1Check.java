package de.alsalin.svcheck;

/**
 * Fixed-width record checks. Each check walks a byte array by a running offset. An A1Error code is
 * recorded for each field that fails, and a bad overall length ends the check at once.
 */
public class A1Check {
    public static final int A1_VOSZ_LENGTH    			=	171;
    public static final int A1_VOSZ_MIN_LENGTH    		=	71;
    public static final int A1_DSKO_LENGTH    			=	442;
    public static final int A1_DSKO_MIN_LENGTH    		=	273;
    public static final int A1_NCSZ_LENGTH    			=	116;
    public static final int A1_NCSZ_MIN_LENGTH    		=	16;
    public static final int A1_DXA1_LENGTH    			=	1423;
    public static final int A1_DXA1_MIN_LENGTH    		=	923;
    public static final int A1_DXA1_BLOCK_ANSCHRIFT     	=	230;
    public static final int A1_DXA1_BLOCK_KONTAKTANSCHRIFT	=	290;
    public static final int A1_DXA1_BLOCK_ZUSTAENDIGKEIT  =	465;
    public static final int A1_DXA1_BLOCK_BESCHAEFTIGUNGSTELLE 	=	259;
    public static final int A1_DXA1_BLOCK_ENTSENDUNG      	=	16;
    public static final int A1_DXA1_BLOCK_ABLOESUNG	 	=   262;
    public static final int A1_DXA1_BLOCK_KONTAKTPERS_AG	=   161;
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
    public static final int PFD_SVCHK_A1_DBFE_LENGTH		=	76;

    /**
     * If the charset cannot be set up, the result carries that message and an error count of 1,
     * and no field is checked.
     */
    public static Misc.Return_pfd_svchk_vosz pfd_svchk_a1_vosx(int m_iCharset, int m_iFlags, byte[] vosx,
            String verarbDate) {
        Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_vosz result = new Misc.Return_pfd_svchk_vosz();
        result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayVOSZ,
                    PFD_SVCHK_A1_DBFE_LENGTH);
        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }
        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags = m_iFlags;
        try {
            result.m_iErrorCount = a1_vosx(svchk, result, vosx, verarbDate);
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
     * Checks a 171-byte VOSX record. The 71-byte header is 4+6+3+2+8+7+8+7+20+6, followed by a
     * 100-byte trailer that must be empty.
     */
    static int a1_vosx(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_vosz ds_ncsz, byte[] vosx,
            String verarbDate) throws Misc.PfdMaxErrorException {
        int offset = 0;
        byte[] tmp;
        Misc.Return_pfd_svchk_get_verarbdate verarb;
        int iLength = vosx.length;
        int iVFMM = 0;

        verarb = Misc.pfd_svchk_get_verarbdate(verarbDate);
        ds_ncsz.m_iVFMM = 0;

        // Any length other than 171 reports the expected 171 in m_iDataLength. A short record
        // passes only if flag bit 1 is set and it has at least the 71 header bytes.
        if (iLength != A1_VOSZ_LENGTH) {
            ds_ncsz.m_iDataLength = A1_VOSZ_LENGTH;
            if (iLength < A1_VOSZ_LENGTH) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 11);
                }
                if (iLength < A1_VOSZ_MIN_LENGTH) {
                    return Misc.pfd_svchk_add_error(svchk, 11);
                }
            }
        }
        if (Misc.pfd_svchk_cmp(vosx, offset, Misc.m_bytearrayVOSX, 0, 4) != 0) {
            A1_ADD_ERROR(svchk, 0);
        }
        offset += 4;
        if (Misc.pfd_svchk_get_int(vosx, offset, 6) != 10000) {
            A1_ADD_ERROR(svchk, 3);
        }
        offset += 6;
        // The three-byte code selects m_iVFMM 'P' or 'Q'. An unknown code leaves it 0, and 0 is
        // still stored.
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
        ds_ncsz.m_iVFMM = iVFMM;
        offset += 2;
        // An 8-byte number starting with 'A' goes through the special check, which has its own
        // error code (6 rather than 5). The 7 bytes after it must be blank.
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
        // In the 20-byte timestamp, only the first 14 bytes (8 date, 6 time) are checked and the
        // last 6 are skipped. If it is not all digits, the whole field is skipped with one error.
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
            offset += 8;
            if (Misc.pfd_svchk_get_time(vosx, offset) == -1) {
                A1_ADD_ERROR(svchk, 9);
            }
            offset += 6;
            offset += 6;
        }
        // The offset advances by 6 whether or not the field is numeric, so later fields stay
        // aligned.
        if (Misc.pfd_svchk_is_num(vosx, offset, 6)) {
            offset += 6;
        }else{
            offset += 6;
            A1_ADD_ERROR(svchk, 10);
        }
            
        
        // After the 71 header bytes, the rest is the trailer. If fewer than 100 bytes remain, a
        // 100-byte copy is checked so the test never reads past the end of the array.
        iLength -= 71;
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
        // Bytes beyond the fixed length are accepted only when flag bit 2 is set and every one is
        // a space (32). The first other byte ends the check with error 36's VOSX counterpart, 11.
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
     * Checks a 442-byte DXKO record: 272 fixed bytes, a 70-byte e-mail and a 100-byte empty
     * trailer. The minimum of 273 is the fixed part plus at least one e-mail byte.
     */
    static int a1_dxko(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz, byte[] dxko,
            int iVFMM, byte[] strDomain, String verarbDate) throws Misc.PfdMaxErrorException {
        byte[] tmp;
        int iLength = dxko.length;
        int offset = 0;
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
        if (Misc.pfd_svchk_cmp(dxko, offset, Misc.m_bytearrayDXKO, 0, 4) != 0) {
            A1_ADD_ERROR(svchk, 12);
        }
        offset += 4;
        if (Misc.pfd_svchk_get_int(dxko, offset, 6) != 10000) {
            A1_ADD_ERROR(svchk, 13);
        }
        offset += 6;
        if (Misc.pfd_svchk_is_empty(dxko, offset, 7)) {
            A1_ADD_ERROR(svchk, 24);
        }
        offset += 7;
        if(Misc.pfd_svchk_is_empty(dxko, offset,8)){
            A1_ADD_ERROR(svchk, 25);
        }
        offset += 8;
        if(Misc.pfd_svchk_is_empty(dxko, offset, 30)){
           A1_ADD_ERROR(svchk, 27);
        } 
        // This first 30-byte field must be filled. The two 30-byte fields after it are not
        // checked.
        offset += 30;
        offset += 30;
        offset += 30;
        if (Misc.pfd_svchk_is_empty(dxko, offset, 10)) {
            A1_ADD_ERROR(svchk, 28);
        }
        offset += 10;
        if (Misc.pfd_svchk_is_empty(dxko, offset, 34)) {
            A1_ADD_ERROR(svchk, 29);
        }
        offset += 34;
        // 33 and 9 bytes are skipped unchecked, which puts the offset at 201 for the one-byte
        // code.
        offset += 33;
	offset += 9;
        // The one-byte code at offset 201 must be 'M', 'W' or 'X'.
        if((dxko[offset]!='M') && (dxko[offset]!='W') && (dxko[offset]!='X')){
            A1_ADD_ERROR(svchk, 30);
        }
        offset += 1;
        if (Misc.pfd_svchk_is_empty(dxko, offset, 30)) {
            A1_ADD_ERROR(svchk, 31);
        }
        offset += 30;
        if (Misc.pfd_svchk_is_empty(dxko, offset, 20)) {
             A1_ADD_ERROR(svchk, 32);
        }
        offset += 20;
	offset += 20;
        
        // 272 is the sum of the fixed fields above. The remainder starts with the e-mail.
        iLength -= 272;
        
        // e-mail field, padded to 70 bytes if the record is short
        if (iLength < 70) {
            tmp = Misc.pfd_svchk_cpy(dxko, offset, iLength, 70);
        } else {
            tmp = null;
        }
	int iRc = Misc.pfd_svchk_email(tmp == null ? dxko : tmp, tmp == null ? offset :
                    0, 70, svchk.m_iCharset);
        // The e-mail results -1, -2 and -3 map to errors 33, 34 and 35. Any other result counts as
        // valid.
        if (iRc == -1) {
            A1_ADD_ERROR(svchk, 33);
        } else if (iRc == -2) {
            A1_ADD_ERROR(svchk, 34);
        } else if (iRc == -3) {
            A1_ADD_ERROR(svchk, 35);
        }
        offset += 70;
        iLength -= 70;      
        // The trailer is handled as in VOSX. A short remainder is checked through a 100-byte copy.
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
     * Checks a 116-byte NCSX record: 16 header bytes (4+6+6) and a 100-byte empty trailer. The
     * 16-byte minimum allows the whole trailer to be missing when flag bit 1 is set.
     */
    static int a1_ncsx(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz, byte[] ncsx,
            byte[] strDomain, int iNCS) throws Misc.PfdMaxErrorException {
        byte[] tmp;
        int iLength = ncsx.length;
        int offset = 0;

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
        if (!Misc.pfd_svchk_is_num(ncsx, offset, 6)) {
            A1_ADD_ERROR(svchk, 953);
        } else if (iNCS != 0) {
            if (Misc.pfd_svchk_get_int(ncsx, offset, 6) != iNCS) {
                A1_ADD_ERROR(svchk, 954);
            }
        }
        offset += 6;
        // 16 is the header length. What is left is the trailer plus any extra bytes.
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
        // Extra bytes follow the same rule as in the other records: flag bit 2 must be set and
        // every byte must be a space. Otherwise the check ends with error 956.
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

}
