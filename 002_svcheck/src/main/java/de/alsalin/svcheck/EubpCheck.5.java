/*
 * Validates fixed-layout EUBP records held as byte arrays by comparing marker bytes and checking
 * numeric, blank, date and time fields at fixed offsets, recording each finding as a numeric code
 * in a Misc.PFD_SVCHK state object. The public pfd_svchk_eubp_* entry points build a fresh
 * PFD_SVCHK per call and copy charset and flags into it. They then turn the collected codes into
 * an error block through pfd_svchk_write_error, using EubpError's text table and a width of 76.
 * Inside the checkers, fatal findings return at once through pfd_svchk_add_error, while the rest
 * go through EUBP_ADD_ERROR and checking continues. A PfdMaxErrorException ends a check early, and
 * the dsek and dssm wrappers map it to count 9.
 */
package de.alsalin.svcheck;

public class EubpCheck {

    /**
     * Checks a DBKN record of 26 bytes: 4 marker bytes, a 12-byte field that must not be blank, an
     * 8-byte date field and a 2-byte numeric field. It returns the error count, or the value of
     * the first fatal pfd_svchk_add_error.
     */
    static int eubp_dbkn(Misc.PFD_SVCHK pfd_svchk_eubp, byte[] strarrayS, int iOffset, int iLength) throws Misc.PfdMaxErrorException {
        // Flag bit 1 lets a record shorter than 26 bytes through as long as it still holds the 4
        // marker bytes; without that bit any short record fails with 203.
        if (iLength < 26) {
            if ((pfd_svchk_eubp.m_iFlags & 1) == 0) {
                return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 203);
            }
            if (iLength < 4) {
                return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 203);
            }
        }
        if (Misc.pfd_svchk_cmp(strarrayS, iOffset, Misc.m_bytearrayDBKN, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 202);
        }
        iOffset += 4;
        int iRest = iLength - 4;
        // A blank 12-byte field gives 204, but checking goes on.
        if (Misc.pfd_svchk_is_empty(strarrayS, iOffset, 12)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 204);
        }
        iOffset += 12;
        iRest -= 12;
        // a short record is checked on a padded copy of its remaining bytes
        byte[] strarrayPadded;
        // For example, with iLength 22, iRest is 6 here, so the date is checked on an 8-byte copy
        // that pfd_svchk_cpy builds from those 6 bytes; with 8 or more bytes left, the original
        // array is read in place at iOffset.
        if (iRest < 8) {
            strarrayPadded = Misc.pfd_svchk_cpy(strarrayS, iOffset, iRest, 8);
        } else {
            strarrayPadded = null;
        }
        // The 8-byte field may be blank; otherwise it must be numeric (205) and a date accepted by
        // pfd_svchk_get_date (206).
        if (!Misc.pfd_svchk_is_num(strarrayPadded == null ? strarrayS : strarrayPadded, strarrayPadded == null ? iOffset : 0, 8)
                && !Misc.pfd_svchk_is_empty(strarrayPadded == null ? strarrayS : strarrayPadded, strarrayPadded == null ? iOffset : 0, 8)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 205);
        } else if (Misc.pfd_svchk_is_num(strarrayPadded == null ? strarrayS : strarrayPadded, strarrayPadded == null ? iOffset : 0, 8)
                && Misc.pfd_svchk_get_date(strarrayPadded == null ? strarrayS : strarrayPadded, strarrayPadded == null ? iOffset : 0, 1) == -1) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 206);
        }
        iOffset += 8;
        iRest -= 8;
        byte[] strarrayPadded2;
        // The last 2-byte field follows the same padded-copy rule and must be blank or numeric,
        // else 207.
        if (iRest < 2) {
            strarrayPadded2 = Misc.pfd_svchk_cpy(strarrayS, iOffset, iRest, 2);
        } else {
            strarrayPadded2 = null;
        }
        if (!Misc.pfd_svchk_is_num(strarrayPadded2 == null ? strarrayS : strarrayPadded2, strarrayPadded2 == null ? iOffset : 0, 2)
                && !Misc.pfd_svchk_is_empty(strarrayPadded2 == null ? strarrayS : strarrayPadded2, strarrayPadded2 == null ? iOffset : 0, 2)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 207);
        }
        return pfd_svchk_eubp.m_iErrorCount;
    }

    /**
     * Checks a DBS3 record that needs at least 27 bytes, of which it reads exactly 27: the 4-byte
     * marker, then fields of 2, 2, 2, 2, 1, 4 and 10 bytes that must each be numeric. Each field
     * reports its own code from 210 to 216 without stopping the check.
     */
    static int eubp_dbs3(Misc.PFD_SVCHK pfd_svchk_eubp, byte[] strarrayS, int iOffset, int iLength) throws Misc.PfdMaxErrorException {
        if (iLength < 27) {
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 209);
        }
        if (Misc.pfd_svchk_cmp(strarrayS, iOffset, Misc.m_bytearrayDBS3, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 208);
        }
        iOffset += 4;
        if (!Misc.pfd_svchk_is_num(strarrayS, iOffset, 2)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 210);
        }
        iOffset += 2;
        if (!Misc.pfd_svchk_is_num(strarrayS, iOffset, 2)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 211);
        }
        iOffset += 2;
        if (!Misc.pfd_svchk_is_num(strarrayS, iOffset, 2)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 212);
        }
        iOffset += 2;
        if (!Misc.pfd_svchk_is_num(strarrayS, iOffset, 2)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 213);
        }
        iOffset += 2;
        if (!Misc.pfd_svchk_is_num(strarrayS, iOffset, 1)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 214);
        }
        iOffset++;
        if (!Misc.pfd_svchk_is_num(strarrayS, iOffset, 4)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 215);
        }
        iOffset += 4;
        if (!Misc.pfd_svchk_is_num(strarrayS, iOffset, 10)) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 216);
        }
        return pfd_svchk_eubp.m_iErrorCount;
    }

    /**
     * The result does not depend on the record: every call adds code 1711 and returns an error
     * block for it, without a charset check.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dskk(int m_iCharset, int iFlags, byte[] strarrayS, int iLength, byte[] strarrayRefstr, String strVerarbeitungsdatum) {
        Misc.PFD_SVCHK pfd_svchk_eubp = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        pfd_svchk_eubp.m_iCharset = m_iCharset;
        pfd_svchk_eubp.m_iFlags = iFlags;

        // If EUBP_ADD_ERROR throws, the stack trace is printed and the count is not set to 1, yet
        // the error block is still written below.
        try {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 1711);
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
        } catch (Misc.PfdMaxErrorException e) {
            e.printStackTrace();
        }

        // Unlike the dsek and dssm wrappers, this one writes the block unconditionally.
        return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pfd_svchk_eubp, EubpError.m_strPfdSvchkEubpError, 76);
        return return_pfd_svchk_ds_ncsz;
    }

    /**
     * Entry point for DSEK records: a charset failure from pfd_svchk_charset ends the call with
     * count 1 and the block that call returned; otherwise eubp_dsek runs on fresh state.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsek(int m_iCharset, int iFlags, byte[] strarrayS, int iLength, byte[] strarrayRefstr, String strVerarbeitungsdatum) {
        Misc.PFD_SVCHK pfd_svchk_eubp = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // charset check before the record check
        boolean hascharset_and_iserror = false;
        return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSEK, 76);
        if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            hascharset_and_iserror = true;
        }
        if (hascharset_and_iserror == false) {
            pfd_svchk_eubp.m_iCharset = m_iCharset;
            pfd_svchk_eubp.m_iFlags = iFlags;
            try {
                return_pfd_svchk_ds_ncsz.m_iErrorCount = eubp_dsek(pfd_svchk_eubp, return_pfd_svchk_ds_ncsz, strarrayS, iLength, strarrayRefstr, strVerarbeitungsdatum);
            } catch (Misc.PfdMaxErrorException e) {
                // Here 9 marks a check cut short by PfdMaxErrorException, the same value eubp_dsek
                // passes up from eubp_dbfe.
                return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
            }
            // With no errors, m_strarrayDbfe stays null from the charset step, so the caller gets
            // no error block.
            if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
                return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pfd_svchk_eubp, EubpError.m_strPfdSvchkEubpError, 76);
        }
        return return_pfd_svchk_ds_ncsz;
    }

    /**
     * Walks a DSEK record as a 100-byte header, a counted run of 30-byte data blocks, optional
     * 76-byte DBFE blocks and a trailer. It adds the consumed size into result.m_iDataLength.
     */
    static int eubp_dsek(Misc.PFD_SVCHK pfd_svchk_eubp, Misc.Return_pfd_svchk_ds_ncsz result, byte[] strarrayS, int iLength, byte[] strarrayRefstr, String strVerarbeitungsdatum) throws Misc.PfdMaxErrorException {
        Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(strVerarbeitungsdatum);
        int                 s = 0;
        // Sizes come from the array itself, because iLength carries the order type.
        int                 length = strarrayS.length;

        // 100 is the header size read below: 4+5+8+7+8+7+2+20+1+1+20+8+7+2.
        if( length<100 )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 219);

        if( Misc.pfd_svchk_cmp(strarrayS, s, Misc.m_bytearrayDSEK, 0, 4)!=0 )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 217);
        /* iLength holds the order type (61 to 64) here, not a length */
        switch( iLength ) {
            case 61 :
            case 62 :
            case 63 :
            case 64 :
                break;
            default :
                EUBP_ADD_ERROR(pfd_svchk_eubp, 218);
                break;
        }
        s += 4;
        // After the 4-byte DSEK marker, the next 5 bytes must match m_bytearrayEUBP_; a mismatch
        // gives 220 and is not fatal.
        if( Misc.pfd_svchk_cmp(strarrayS, s, Misc.m_bytearrayEUBP_, 0,5)!=0 )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 220);
        s += 5;

        int iBetrnrA = Misc.pfd_svchk_get_bbnr(strarrayS, s, 8);
        if( iBetrnrA == -1 )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 221);
        else {
            // From processing date 20180101 onward, a number starting with 'A' goes through
            // pfd_svchk_special_betrnr instead of pfd_svchk_betrnr; any failure, like an
            // unparsable number, gives 221.
            if( ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && strarrayS[s] == 'A') {
                if( Misc.pfd_svchk_special_betrnr( iBetrnrA, 0) != 0)
                    EUBP_ADD_ERROR(pfd_svchk_eubp, 221);
            } else if( Misc.pfd_svchk_betrnr( iBetrnrA, 2L, 0) != 0)
                EUBP_ADD_ERROR(pfd_svchk_eubp, 221);

            // For order types 61 and 62 with a reference record, the 15 bytes at offset 5 of
            // strarrayRefstr must equal this number plus the 7 bytes after it.
            if( (iLength == 61 || iLength == 62) &&
                    (strarrayRefstr != null && Misc.pfd_svchk_cmp(strarrayRefstr,5,strarrayS,s,15)!=0) )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 222);
        }
        s += 8;

        // The 7 bytes after each 8-byte number must be blank, and a failure uses the same code as
        // that number.
        if( !Misc.pfd_svchk_is_empty(strarrayS, s, 7) )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 221);
        s += 7;

        int iBetrnrB = Misc.pfd_svchk_get_bbnr(strarrayS, s, 8);
        if( iBetrnrB == -1 )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 223);
        else {
            if( ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && strarrayS[s] == 'A') {
                if( Misc.pfd_svchk_special_betrnr( iBetrnrB, 0) != 0)
                    EUBP_ADD_ERROR(pfd_svchk_eubp, 223);
            } else if( Misc.pfd_svchk_betrnr( iBetrnrB, 2L, 0) != 0)
                EUBP_ADD_ERROR(pfd_svchk_eubp, 223);

            // For order types 61 and 62, the second number must be 66667777, else 224.
            if( (iLength == 61 || iLength == 62) &&
                    (iBetrnrB!=66667777) )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 224);
        }
        s += 8;

        if( !Misc.pfd_svchk_is_empty(strarrayS, s, 7) )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 223);
        s += 7;

        /*  Versionsnummer                                             */
        if( !Misc.pfd_svchk_is_num(strarrayS, s, 2) )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 225);
        // A version other than 2 ends the check with 226, and the rest of the record is not read.
        if( Misc.pfd_svchk_get_int(strarrayS, s, 2)!=2 )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 226);
        s += 2;

        /*  Auftragszeitpunkt                                          */
        if( !Misc.pfd_svchk_is_num(strarrayS, s, 20) ) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 227);
            s += 20;
        }
        else {
            // A numeric 20-digit timestamp is split into an 8-digit date, a 6-digit time and 6
            // more digits not checked further; both branches advance s by 20.
            if( Misc.pfd_svchk_get_date(strarrayS, s, 1)==-1 )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 228);
            s += 8;
            if( Misc.pfd_svchk_get_time(strarrayS, s)==-1 )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 229);
            s += 6;
            s += 6;
        }
        /*  Klassifizierung                                            */
        int iKlassifizierung = Misc.pfd_svchk_get_int(strarrayS, s, 1);
        // Classification must be 0 or 1: a non-digit gives 230, a value above 1 gives 231, and
        // order types 61 and 62 accept only 0 (232).
        if( iKlassifizierung == -1 )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 230);
        else if( iKlassifizierung > 1 ) {
            // Resetting to -1 skips the 235 rule below and sends the record down the no-DBFE
            // branch, so one bad digit does not cascade into count errors.
            iKlassifizierung = -1;
            EUBP_ADD_ERROR(pfd_svchk_eubp, 231);
        }
        else if( (iLength == 61 || iLength == 62) && iKlassifizierung != 0 )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 232);
        s ++;

        /*  Anzahl DBFE                                                */
        int iAnzahlDbfe;
        if( !Misc.pfd_svchk_is_num(strarrayS, s, 1) ) {
            EUBP_ADD_ERROR(pfd_svchk_eubp, 233);
            iAnzahlDbfe = 0;
        }
        else {
            // Classification 0 requires a DBFE count of 0 (234) and classification 1 requires at
            // least one (235); an unreadable classification checks neither rule.
            iAnzahlDbfe = strarrayS[s] - '0';
            if( iKlassifizierung == 0 ) {
                if( iAnzahlDbfe != 0 )
                    EUBP_ADD_ERROR(pfd_svchk_eubp, 234);
            }
            else if( iAnzahlDbfe == 0 && iKlassifizierung != -1 )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 235);
        }
        s ++;

        if( Misc.pfd_svchk_is_empty(strarrayS, s, 20) )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 237);
        s += 20;

        // The third number is read with pfd_svchk_get_int, so unlike the first two it gets no 'A'
        // rule.
        int iBetrnrC = Misc.pfd_svchk_get_int(strarrayS, s, 8);
        if( iBetrnrC == -1 || Misc.pfd_svchk_betrnr( iBetrnrC, 2L, 0) != 0 )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 238);
        s += 8;

        if( !Misc.pfd_svchk_is_empty(strarrayS, s, 7) )
            EUBP_ADD_ERROR(pfd_svchk_eubp, 238);
        s += 7;

        // A non-numeric or non-positive count of data blocks ends the check, since the loop below
        // depends on it.
        if( !Misc.pfd_svchk_is_num(strarrayS, s, 2) )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 239);
        int iAnzahlAuftragsdaten = Misc.pfd_svchk_get_int(strarrayS, s, 2);
        if( iAnzahlAuftragsdaten<=0 )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 240);
        s += 2;
        // From here, length is what remains unread and m_iDataLength is what has been consumed:
        // for a 160-byte array with count 2, two blocks leave length 0 and m_iDataLength 160.
        length -= 100;
        result.m_iDataLength = 100;
        for( int i = 0; i < iAnzahlAuftragsdaten; i++ )
        {
            // Each block needs 30 bytes left or the check ends with 219: an 8-digit date, a
            // 20-digit timestamp checked as in the header, and 2 digits.
            if( length<30 ) return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 219);
            length -= 30;
            result.m_iDataLength += 30;
            if( !Misc.pfd_svchk_is_num(strarrayS, s, 8) )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 241);
            else
            if( Misc.pfd_svchk_get_date(strarrayS, s, 1)== -1 )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 242);
            s += 8;

            /*  Zeitpunkt                                                  */
            if( !Misc.pfd_svchk_is_num(strarrayS, s, 20) ) {
                EUBP_ADD_ERROR(pfd_svchk_eubp, 243);
                s += 20;
            }
            else {
                if( Misc.pfd_svchk_get_date(strarrayS, s, 1)==-1 )
                    EUBP_ADD_ERROR(pfd_svchk_eubp, 244);
                s += 8;
                if( Misc.pfd_svchk_get_time(strarrayS, s)==-1 )
                    EUBP_ADD_ERROR(pfd_svchk_eubp, 245);
                s += 6;
                s += 6;
            }
            if( !Misc.pfd_svchk_is_num(strarrayS, s, 2) )
                EUBP_ADD_ERROR(pfd_svchk_eubp, 246);
            s += 2;
        }
        // With classification 1, iAnzahlDbfe blocks of 76 bytes must follow, each where
        // pfd_svchk_isdb reports the DBFE marker, and each checked by eubp_dbfe; otherwise a DBFE
        // marker at s is fatal.
        if( iKlassifizierung > 0 ) {
            for( ; iAnzahlDbfe > 0; iAnzahlDbfe-- ) {
                if( Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,strarrayS, s,length)==0 )
                    return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 219);
                // A 9 from eubp_dbfe is passed up unchanged and ends the check.
                if( eubp_dbfe(pfd_svchk_eubp, strarrayS, s,length)==9 )
                    return 9;
                s += 76; length -= 76;  result.m_iDataLength += 76;
            }
        }
        else if( Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,strarrayS, s,length)!=0 )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 219);
        // One leftover byte must be a space or 'E'; for example, 161 bytes with the layout above
        // leaves exactly one. More leftover bytes need flag bit 2 and must all be spaces, and no
        // leftover at all is fatal unless flag bit 1 is set.
        if( length> 0) {
            if( length==1 ) {
                if( strarrayS[s]!=' ' && strarrayS[s]!='E')
                    EUBP_ADD_ERROR(pfd_svchk_eubp, 247); /* LINEEND oder fehlende BE sind ok */
                s++;
            }
            else {
                if( (pfd_svchk_eubp.m_iFlags & 2)==0 )
                    return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 219);
                while( length > 0 ) {
                    if( strarrayS[s]!=' ' ) return Misc.pfd_svchk_add_error( pfd_svchk_eubp, 219);
                    length --;
                    s ++;
                }
            }
        }
        else
        if( (pfd_svchk_eubp.m_iFlags & 1)==0 )
            return Misc.pfd_svchk_add_error(pfd_svchk_eubp, 219);

        return pfd_svchk_eubp.m_iErrorCount;
    }

    /**
     * Same flow as pfd_svchk_eubp_dsek, but it uses the DSSM marker for the charset check and
     * eubp_dssm as the checker.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dssm(int iCharset, int iFlags, byte[] strarrayS, int iLength, byte[] strarrayRefstr, String strVerarbeitungsdatum) {
        Misc.PFD_SVCHK pfd_svchk_eubp = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // charset check before the record check
        boolean hascharset_and_iserror = false;
        return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSSM, 76);
        if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            hascharset_and_iserror = true;
        }
        if (hascharset_and_iserror == false) {
            pfd_svchk_eubp.m_iCharset = iCharset;
            pfd_svchk_eubp.m_iFlags = iFlags;

            try {
                return_pfd_svchk_ds_ncsz.m_iErrorCount = eubp_dssm(pfd_svchk_eubp, return_pfd_svchk_ds_ncsz, strarrayS, iLength, strarrayRefstr, strVerarbeitungsdatum);
            } catch (Misc.PfdMaxErrorException e) {
                return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
            }
            if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
                return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pfd_svchk_eubp, EubpError.m_strPfdSvchkEubpError, 76);
        }
        return return_pfd_svchk_ds_ncsz;
    }

}
