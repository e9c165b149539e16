/*
 * Validates fixed-layout RVBEA byte records of six kinds: the header record, DXKO, the trailer
 * record, DXRR, DXAR and DXEB. Each kind has a public wrapper that runs the charset check, builds
 * a fresh PFD_SVCHK holding charset and flags, calls its package-level checker, and turns a
 * nonzero error count into error text through pfd_svchk_write_error. Each checker walks the record
 * with a running index m_iIdx and compares fixed positions with byte constants from Misc. Field
 * errors are recorded through RVBEA_ADD_ERROR and checking goes on, while length errors end the
 * check at once. Flag bit 2 admits trailing blanks beyond the full length, and flag bit 1 admits
 * short header and DXKO records.
 */
package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

// Pruefungen fuer RVBEA-Saetze
public class RvbeaCheck {
    // Satzlängen
    public static final int RVBEA_VOSZ_LENGTH     = 171;    // Vorsatzsatz
    /**
     * A 71-byte header record ends right after the record number field; the full 171 adds the
     * 100-byte blank area.
     */
    public static final int RVBEA_VOSZ_MIN_LENGTH = 71;     // Mindestlänge
    /**
     * The DXKO full length is the 272 fixed bytes up to the fax field, plus 70 e-mail bytes and
     * 100 blank bytes; the minimum 273 keeps one e-mail byte.
     */
    public static final int RVBEA_DSKO_LENGTH     = 442;    // Datensatz
    public static final int RVBEA_DSKO_MIN_LENGTH = 273;    // Mindestlänge
    /**
     * 16 bytes cover record type, version and record count, and the 100 blanks make 116;
     * rvbea_ncsx does not use the minimum and rejects any shorter record.
     */
    public static final int RVBEA_NCSZ_LENGTH     = 116;    // Nachsatzsatz
    public static final int RVBEA_NCSZ_MIN_LENGTH = 16;     // Mindestlänge
    /**
     * DXRR is 74 header bytes plus 100 trailing blanks; the minimum 105 is the header plus the 31
     * checked bytes of one block.
     */
    public static final int RVBEA_DXRR_LENGTH     = 174;    // Datensatz DXRR
    public static final int RVBEA_DXRR_MIN_LENGTH = 105;    // Mindestlänge
    /**
     * Each DXRR block has 31 checked bytes followed by 100 blanks.
     */
    public static final int RVBEA_DXRR_BLOCK_LENGTH     = 131;  // Datensatz DXRR - wiederholender Block
    public static final int RVBEA_DXRR_MIN_BLOCK_LENGTH = 31;   // Mindestlänge
    /**
     * DXAR is 160 header bytes, a 2-byte entry count, 200 message bytes, 8 reserve bytes and 100
     * blanks; the minimum 168 adds the 6 checked bytes of one block-2 entry to header and count.
     */
    public static final int RVBEA_DXAR_LENGTH           = 470;  // Datensatz DXAR
    public static final int RVBEA_DXAR_MIN_LENGTH       = 168;  // Mindestlänge
    /**
     * Block-1 entries are skipped unread, 15 bytes each.
     */
    public static final int RVBEA_DXAR_BLOCK_LENGTH_1   = 15;   // DXAR - 1. wiederholender Block
    /**
     * A block-2 entry is a 4-digit number, a 2-digit code and 100 blanks.
     */
    public static final int RVBEA_DXAR_BLOCK_LENGTH_2   = 106;  // DXAR - 2. wiederholender Block
    public static final int RVBEA_DXAR_MIN_BLOCK_LENGTH_2 = 6;  // Mindestlänge
    /**
     * DXEB is 161 header bytes plus 100 trailing blanks; the minimum is the header alone.
     */
    public static final int RVBEA_DXEB_LENGTH           = 261;  // Datensatz DXEB
    public static final int RVBEA_DXEB_MIN_LENGTH       = 161;  // Mindestlänge
    /**
     * A DXEB block-1 entry has 11 checked bytes and 500 blanks; its field entries lie between them
     * and are counted with RVBEA_DXEB_BLOCK_LENGTH_2.
     */
    public static final int RVBEA_DXEB_BLOCK_LENGTH_1   = 511;  // DXEB - 1. wiederholender Block
    public static final int RVBEA_DXEB_MIN_BLOCK_LENGTH_1 = 11; // Mindestlänge
    /**
     * A field entry is a 15-byte name and a 15-byte value; 16 bytes must remain before an entry is
     * read.
     */
    public static final int RVBEA_DXEB_BLOCK_LENGTH_2   = 30;   // DXEB - 2. wiederholender Block
    public static final int RVBEA_DXEB_MIN_BLOCK_LENGTH_2 = 16; // Mindestlänge

    // Feldlänge für PFD_SVCHK_RVBEA
    public static final int PFD_SVCHK_RVBEA_DBFE_LENGTH = 76;

    // prueft VOSZ/VASZ
    static public Return_pfd_svchk_vosz pfd_svchk_rvbea_vosx(
        int   m_iCharset,                               // Zeichensatz
        int   m_iFlags,                                 // Prüfflags
        byte   []m_bytearrayD,                           // zu pruefende Daten
        String m_strVerarbDate)                         // Verarbeitungsdatum "JJJJMMTTHH24MISS" oder null
    {
        // A new control structure per call means no error count or flags carry over from an
        // earlier record.
        PFD_SVCHK m_pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_vosz m_ret = new Return_pfd_svchk_vosz();

        // A non-null result from the charset check ends the call with error count 1 and that
        // result as the error text; the record bytes are never examined then.
        m_ret.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayVOSZ, PFD_SVCHK_RVBEA_DBFE_LENGTH);
        if(m_ret.m_strarrayDbfe != null)
        {
            m_ret.m_iErrorCount = 1;
            return m_ret;
        }

        // Flags must be in place before the checker runs, because the length and trailing-blank
        // rules read the bits from this structure.
        m_pfd_svchk.m_iCharset = m_iCharset;
        m_pfd_svchk.m_iFlags   = m_iFlags;

        try
        {
            // The checker returns the accumulated error count, or the result of
            // pfd_svchk_add_error on an early length exit.
            m_ret.m_iErrorCount = rvbea_vosx(m_pfd_svchk, m_ret, m_bytearrayD, m_strVerarbDate);
        }
        catch(PfdMaxErrorException e)
        {
            // Once the error limit makes pfd_svchk_add_error throw, the reported count is fixed at
            // 9 whatever was recorded.
            m_ret.m_iErrorCount = 9;
        }

        // Text is built only for a nonzero count, so a record without errors keeps the null from
        // the charset check.
        if(m_ret.m_iErrorCount != 0)
            m_ret.m_strarrayDbfe = pfd_svchk_write_error(m_pfd_svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);

        return m_ret;
    }

    /**
     * The index advances by each field's width even when the field fails, so every later field is
     * still read at its fixed position.
     */
    static int rvbea_vosx(PFD_SVCHK m_pfd_svchk, Return_pfd_svchk_vosz m_ret, byte[] m_bytearrayD, String m_strVerarbDate) throws PfdMaxErrorException
    {
        int                 m_iIdx      = 0;
        Return_pfd_svchk_get_verarbdate m_vd;
        int                 m_iVFMM     = 0;
        int                 m_iDBFELen  = m_bytearrayD.length;

        // Verarbeitungsdatum ermitteln
        m_vd = pfd_svchk_get_verarbdate(m_strVerarbDate);

        // Reset first so an early length exit reports 0; the detected data type is stored only
        // after the type and blank fields are read.
        m_ret.m_iVFMM = 0;

        // A length other than 171 reports the full length in m_iDataLength. Shorter needs flag bit
        // 1 and at least 71 bytes; longer needs flag bit 2. Example: 150 bytes with flags 1 go on,
        // while 60 bytes end with error 12 whatever the flags.
        if(m_iDBFELen != RVBEA_VOSZ_LENGTH)
        {
            m_ret.m_iDataLength = RVBEA_VOSZ_LENGTH;

            if(m_iDBFELen < RVBEA_VOSZ_LENGTH)
            {
                if(((m_pfd_svchk.m_iFlags & 1) == 0) || (m_iDBFELen < RVBEA_VOSZ_MIN_LENGTH))
                    return pfd_svchk_add_error(m_pfd_svchk, 12);
            }
            else
            {
                if((m_pfd_svchk.m_iFlags & 2) == 0)
                    return pfd_svchk_add_error(m_pfd_svchk, 12);
            }
        }

        // 0-3 Satzart (VOSX)
        if(pfd_svchk_cmp(m_bytearrayD, m_iIdx, m_bytearrayVOSX, 0, 4) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 0);
        }
        m_iIdx += 4;

        // 4-9 Version
        if(pfd_svchk_get_int(m_bytearrayD, m_iIdx, 6) != 10000)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 3);
        }
        m_iIdx += 6;

        // 10-12 Datentyp (ARV, RVA)
        if(pfd_svchk_cmp(m_bytearrayARV, 0, m_bytearrayD, m_iIdx, 3) == 0)
        {
            // m_iVFMM selects the routing-number rules below: 78 after ARV, 79 after RVA; an
            // unknown type leaves 0, and then neither type-specific rule runs.
            m_iVFMM = 78;
        }
        else
        {
            if(pfd_svchk_cmp(m_bytearrayRVA, 0, m_bytearrayD, m_iIdx, 3) == 0)
            {
                m_iVFMM = 79;
            }
            else
            {
                RVBEA_ADD_ERROR(m_pfd_svchk, 4);
            }
        }
        m_iIdx += 3;

        // 13-14 Leer
        if(!pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 2))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 4);
        }

        // The type code reaches the caller even when other fields of this record fail.
        m_ret.m_iVFMM = m_iVFMM;
        m_iIdx       += 2;

        // 15-22 Absender-Bank-Leitzahl
        int m_iAbsBBNr = pfd_svchk_get_bbnr(m_bytearrayD, m_iIdx, 8);
        // -1 from pfd_svchk_get_bbnr means the field could not be read as a routing number, which
        // is error 5 for either data type.
        if(m_iAbsBBNr == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 5);
        }
        else if(m_iVFMM == 78)
        {
            // For ARV a leading 'A' in the raw field sends the number through
            // pfd_svchk_special_betrnr with error 7; any other number goes through
            // pfd_svchk_betrnr with error 5.
            if(m_bytearrayD[m_iIdx] == 'A')
            {
            	// Ausland
            	if(pfd_svchk_special_betrnr(m_iAbsBBNr, 0) != 0)
            		RVBEA_ADD_ERROR(m_pfd_svchk, 7);
            }
            else
            {
                if(pfd_svchk_betrnr(m_iAbsBBNr, 1L, 0) != 0)
                    RVBEA_ADD_ERROR(m_pfd_svchk, 5);
            }
        }
        else if(m_iVFMM == 79)
        {
            // Darf auch an privaten RZ versendet werden, wenn der Schalter entsprechend
            // gesetzt ist

            if((m_pfd_svchk.m_iFlags & 4) != 0)
            {
                // For RVA the sender must be one of two fixed numbers when flag bit 4 is set;
                // without the bit only the second number is accepted.
                if((m_iAbsBBNr != -1) && ((m_iAbsBBNr != 99300001) && (m_iAbsBBNr != 66667777)))
                {
                    RVBEA_ADD_ERROR(m_pfd_svchk, 6);
                }
            }
            else
            {
                if((m_iAbsBBNr != -1) && (m_iAbsBBNr != 66667777))
                {
                    RVBEA_ADD_ERROR(m_pfd_svchk, 6);
                }
            }
        }
        m_iIdx += 8;

        // 23-29 Leer
        if(!pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 5);
        }
        m_iIdx += 7;

        // 30-37 Empfaenger-Bank-Leitzahl
        int m_iEmpBBNr = pfd_svchk_get_bbnr(m_bytearrayD, m_iIdx, 8);
        // Receiver rules mirror the sender rules: for ARV the receiver must be one of the fixed
        // numbers, for RVA it goes through the foreign or general check with errors 9 or 8.
        if(m_iEmpBBNr == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 8);
        }
        else if(m_iVFMM == 78)
        {
            // Darf auch an privaten RZ versendet werden, wenn der Schalter entsprechend
            // gesetzt ist

            if((m_pfd_svchk.m_iFlags & 4) != 0)
            {
                if((m_iEmpBBNr != 99300001) && (m_iEmpBBNr != 66667777))
                {
                    RVBEA_ADD_ERROR(m_pfd_svchk, 8);
                }
            }
            else
            {
                if(m_iEmpBBNr != 66667777)
                {
                    RVBEA_ADD_ERROR(m_pfd_svchk, 8);
                }
            }
        }
        else if(m_iVFMM == 79)
        {
            if(m_bytearrayD[m_iIdx] == 'A')
            {
            	// Ausland
            	if(pfd_svchk_special_betrnr(m_iEmpBBNr, 0) != 0)
            		RVBEA_ADD_ERROR(m_pfd_svchk, 9);
            }
            else
            {
                if(pfd_svchk_betrnr(m_iEmpBBNr, 1L, 0) != 0)
                    RVBEA_ADD_ERROR(m_pfd_svchk, 8);
            }
        }
        m_iIdx += 8;

        // 38-44 Leer
        if(!pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 8);
        }
        m_iIdx += 7;

        // 45-64 Herstellungszeit (JJJJMMTTHH24MISS + 6 Stellen)
        if(pfd_svchk_is_num(m_bytearrayD, m_iIdx, 20) == false)
        {
            // A non-numeric timestamp skips all 20 bytes at once; the other branch advances 8 + 6
            // + 6, so both paths reach index 65.
            RVBEA_ADD_ERROR(m_pfd_svchk, 10);
            m_iIdx += 20;
        }
        else
        {
            // JJJJMMTT
            int m_iDate = pfd_svchk_get_date(m_bytearrayD, m_iIdx, 1); // Datumsfeld
            // The creation date may not lie after the processing date from
            // pfd_svchk_get_verarbdate, compared as JJJJMMTT integers; -1 means no valid date.
            if(m_iDate == -1)
            {
                RVBEA_ADD_ERROR(m_pfd_svchk, 10);
            }
            else if(m_iDate > m_vd.m_iVerarbDate)
            {
                RVBEA_ADD_ERROR(m_pfd_svchk, 10);
            }
            m_iIdx += 8;

            // HH24MISS
            if(pfd_svchk_get_time(m_bytearrayD, m_iIdx) == -1)
            {
                RVBEA_ADD_ERROR(m_pfd_svchk, 10);
            }
            m_iIdx += 6;

            // restliche 6 Stellen
            m_iIdx += 6;
        }

        // 65-70 Satznummer
        if(pfd_svchk_is_num(m_bytearrayD, m_iIdx, 6) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 11);
        }
        m_iIdx += 6;

        // 71-170 Leer
        // Ab 71 bis Ende Leerzeichen
        byte[] m_bytearrayLeer;

        // From here m_iDBFELen counts bytes after the fixed 71. Example: 171 bytes leave 100,
        // checked in place; 120 bytes with flag bit 1 leave 49, so the blank check runs on a
        // 100-byte buffer from pfd_svchk_cpy instead of reading past the array.
        m_iDBFELen -= RVBEA_VOSZ_MIN_LENGTH;
        if(m_iDBFELen < 100)
        {
            m_bytearrayLeer = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 100);
        }
        else
        {
            m_bytearrayLeer = null;
        }

        if(pfd_svchk_is_empty(m_bytearrayLeer == null ? m_bytearrayD : m_bytearrayLeer, m_bytearrayLeer == null ? m_iIdx : 0, 100) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 1);
        }

        m_iIdx    += 100;
        // The result is zero at exact length and positive only for records longer than 171.
        m_iDBFELen -= 100;

        // Bytes beyond 171 need flag bit 2 and must all be spaces; the first other byte ends the
        // check with error 12. Example: 175 bytes leave 4 bytes to scan.
        if(m_iDBFELen > 0)
        {
            if((m_pfd_svchk.m_iFlags & 2) == 0)
                return pfd_svchk_add_error(m_pfd_svchk, 12);

            // Rest auf Leerzeichen pruefen
            while(m_iDBFELen > 0)
            {
                if(m_bytearrayD[m_iIdx] != ' ')
                    return pfd_svchk_add_error(m_pfd_svchk, 12);
                m_iDBFELen--;
                m_iIdx++;
            }
        }

        return m_pfd_svchk.m_iErrorCount;
    }

    // prueft DSKO
    static public Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxko(
        int   m_iCharset,           // Zeichensatz
        int   m_iFlags,             // Prüfflags
        byte   []m_bytearrayD,           // zu pruefende Daten
        int   m_iBBNr,              // Erwartete Leitzahl
        byte   []m_bytearraySachb,       // Sachbearbeiter
        String m_strVerarbDate)     // Verarbeitungsdatum "JJJJMMTTHH24MISS" oder null
    {
        // Same flow as the header wrapper: charset check, fresh control structure, checker call,
        // error text on a nonzero count.
        PFD_SVCHK                    m_pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz m_ret      = new Return_pfd_svchk_ds_ncsz();

        m_ret.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDSKO, PFD_SVCHK_RVBEA_DBFE_LENGTH);
        if(m_ret.m_strarrayDbfe != null)
        {
            m_ret.m_iErrorCount = 1;
            return m_ret;
        }

        m_pfd_svchk.m_iCharset = m_iCharset;
        m_pfd_svchk.m_iFlags   = m_iFlags;

        try
        {
            m_ret.m_iErrorCount = rvbea_dxko(m_pfd_svchk, m_ret, m_bytearrayD, m_iBBNr, m_bytearraySachb, m_strVerarbDate);
        }
        catch(PfdMaxErrorException e)
        {
            // The error-limit exception again yields a fixed count of 9.
            m_ret.m_iErrorCount = 9;
        }

        if(m_ret.m_iErrorCount != 0)
            m_ret.m_strarrayDbfe = pfd_svchk_write_error(m_pfd_svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);

        return m_ret;
    }

    /**
     * Street, place, account, currency, fax and the running number are only stepped over; the
     * name, country, address supplement, clerk name and phone fields fail only when entirely
     * blank.
     */
    static int rvbea_dxko(
    	PFD_SVCHK              m_pfd_svchk,            // Steuerstruktur
        Return_pfd_svchk_ds_ncsz m_ret,                  // Strukt, bearbeitete Datensaetze, Fehlernr
        byte                    []m_bytearrayD,         // zu pruefende Daten
		int                     m_iBBNr,                // Erwartete Leitzahl
		byte                    []m_bytearraySachb,     // Sachbearbeiter der NV
		String                  m_strVerarbDate)        // Verarbeitungsdatum "JJJJMMTTHH24MISS" oder null
        throws PfdMaxErrorException
    {
        // Satzlaenge pruefen
        int m_iDBFELen = m_bytearrayD.length;
        int m_iIdx     = 0;

        // Same length rules as the header record with error 28: shorter needs flag bit 1 and at
        // least 273 bytes, longer needs flag bit 2.
        if(m_iDBFELen != RVBEA_DSKO_LENGTH)
        {
            m_ret.m_iDataLength = RVBEA_DSKO_LENGTH;

            if(m_iDBFELen < RVBEA_DSKO_LENGTH)
            {
                if(((m_pfd_svchk.m_iFlags & 1) == 0) || (m_iDBFELen < RVBEA_DSKO_MIN_LENGTH))
                    return pfd_svchk_add_error(m_pfd_svchk, 28);
            }
            else if((m_pfd_svchk.m_iFlags & 2) == 0)
            {
                return pfd_svchk_add_error(m_pfd_svchk, 28);
            }
        }

        // 0-3 Satzart (DXKO)
        if(pfd_svchk_cmp(m_bytearrayD, m_iIdx, m_bytearrayDXKO, 0, 4) !=  0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 13);
        }
        m_iIdx += 4;

        // 4-9 Version
        if(pfd_svchk_get_int(m_bytearrayD, m_iIdx, 6) != 10000)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 14);
        }
        m_iIdx += 6;

        // 10-16 lfd. Nr.
        m_iIdx     += 7;

        // 17-24 Leer
        m_iIdx += 8;

        // 25-54 Zahlungspflichtiger
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 30))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 19);
        }
        m_iIdx += 30;

        // 55-84 Strasse
        m_iIdx += 30;

        // 85-114 Postleitzahl / Ort
        m_iIdx += 30;

        // 115-124 Land
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 10))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 20);
        }
        m_iIdx += 10;

        // 125-158 Adresszusatz
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 34))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 21);
        }
        m_iIdx += 34;

        // 159-191 Kontoverbindung
        m_iIdx += 33;

        // 192-200 Currency
        m_iIdx += 9;

        // 201 Kennzeichen (M, W oder X)
        if((m_bytearrayD[m_iIdx] != 'M') && (m_bytearrayD[m_iIdx] != 'W') && (m_bytearrayD[m_iIdx] != 'X'))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 22);
        }
        m_iIdx += 1;

        // 202-231 Name Sachbearbeiter
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 30))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 23);
        }
        m_iIdx += 30;

        // 232-251 Durchwahl Telefon Sachbearbeiter
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 20))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 24);
        }
        m_iIdx += 20;

        // 252-271 Durchwahl Fax Sachbearbeiter
        m_iIdx += 20;

        // Bytes after the 272 fixed ones; a 300-byte record with flag bit 1 leaves 28, so the
        // e-mail field is checked from a 70-byte buffer built by pfd_svchk_cpy.
        m_iDBFELen -= 272;

        // 272-341 Emailadresse

        // Ab 272 bis Ende pruefen
        byte[] m_bytearrayLeer_dsko = null;

        if(m_iDBFELen < 70)
        {
            m_bytearrayLeer_dsko = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 70);
        }

        // pfd_svchk_email gets the record's charset; its results -1, -2 and -3 map to errors 25,
        // 26 and 27, and any other value is accepted.
        int m_iRet = pfd_svchk_email(
            m_bytearrayLeer_dsko == null ? m_bytearrayD : m_bytearrayLeer_dsko,
            m_bytearrayLeer_dsko == null ? m_iIdx: 0,
            70, m_pfd_svchk.m_iCharset);

        if(m_iRet == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 25);
        }
        else if(m_iRet == -2)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 26);
        }
        else if(m_iRet == -3)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 27);
        }
        m_iIdx += 70;

        m_iDBFELen -= 70;

        // 342-441 Leer
        byte[] m_bytearrayLeer;
        // The blank area 342-441 uses the same scheme; a full 442-byte record leaves exactly 100
        // bytes, checked in place.
        if(m_iDBFELen < 100)
        {
            m_bytearrayLeer = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 100);
        }
        else
        {
            m_bytearrayLeer = null;
        }

        if(pfd_svchk_is_empty(m_bytearrayLeer == null ? m_bytearrayD : m_bytearrayLeer, m_bytearrayLeer == null ? m_iIdx : 0, 100) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 15);
        }

        m_iIdx    += 100;
        m_iDBFELen -= 100;

        // Only records longer than 442 bytes get here; the extra bytes need flag bit 2 and must be
        // spaces, else error 28.
        if(m_iDBFELen > 0)
        {
            if((m_pfd_svchk.m_iFlags & 2) == 0)
                return pfd_svchk_add_error(m_pfd_svchk, 28);

            // Rest auf Leerzeichen pruefen
            while(m_iDBFELen > 0)
            {
                if(m_bytearrayD[m_iIdx] != ' ')
                    return pfd_svchk_add_error(m_pfd_svchk, 28);
                m_iDBFELen--;
                m_iIdx++;
            }
        }
        return m_pfd_svchk.m_iErrorCount;
    }

    // prueft NCSZ
    static public Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_ncsx(
        int   m_iCharset,                         // Zeichensatz
        int   m_iFlags,                           // Prüfflags
        byte   []m_bytearrayD,                         // zu pruefende Daten
        int   m_iFileAnz,                         // Erwartete Dateianzahl
        byte   []m_bytearraySachb,                     // Sachbearbeiter
        String m_strVerarbDate,                   // Verarbeitungsdatum "JJJJMMTTHH24MISS" oder null
        int   m_iSatzZahl)                        // Erwartete Satzzahl oder 0
    {
        PFD_SVCHK                    m_pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz m_ret      = new Return_pfd_svchk_ds_ncsz();

        // Only the clerk bytes and m_iSatzZahl reach the checker, the latter as the expected
        // record count m_iDatensaetze.
        m_ret.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayNCSZ, PFD_SVCHK_RVBEA_DBFE_LENGTH);
        if(m_ret.m_strarrayDbfe != null)
        {
            m_ret.m_iErrorCount = 1;
            return m_ret;
        }

        m_pfd_svchk.m_iCharset = m_iCharset;
        m_pfd_svchk.m_iFlags   = m_iFlags;

        try
        {
            m_ret.m_iErrorCount = rvbea_ncsx(m_pfd_svchk, m_ret, m_bytearrayD, m_bytearraySachb, m_iSatzZahl);
        }
        catch(PfdMaxErrorException e)
        {
            m_ret.m_iErrorCount = 9;
        }

        if(m_ret.m_iErrorCount != 0)
            m_ret.m_strarrayDbfe = pfd_svchk_write_error(m_pfd_svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);

        return m_ret;
    }

    static int rvbea_ncsx(
    	PFD_SVCHK              m_pfd_svchk,            // Steuerstruktur
        Return_pfd_svchk_ds_ncsz m_ret,                  // Strukt, bearbeitete Datensaetze, Fehlernr
        byte                    []m_bytearrayD,         // zu pruefende Daten
		byte                    []m_bytearraySachb,     // Sachbearbeiter der NV
		int                     m_iDatensaetze)         // Erwartete Anzahl Datensaetze
        throws PfdMaxErrorException
    {
        int m_iIdx     = 0;
        int m_iDBFELen = m_bytearrayD.length;

        // Satzlaenge pruefen
        if(m_iDBFELen != RVBEA_NCSZ_LENGTH)
        {
            m_ret.m_iDataLength = RVBEA_NCSZ_LENGTH;

            if(m_iDBFELen > RVBEA_NCSZ_LENGTH)
            {
                if((m_pfd_svchk.m_iFlags & 2) == 0)
                    return pfd_svchk_add_error(m_pfd_svchk, 99);
            }
            else
            {
                return pfd_svchk_add_error(m_pfd_svchk, 99);
            }
        }

        // 0-3 Satzart (NCSX)
        if(pfd_svchk_cmp(m_bytearrayD, m_iIdx, m_bytearrayNCSX, 0, 4) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 94);
        }
        m_iIdx += 4;

        // 4-9 Version
        if(pfd_svchk_get_int(m_bytearrayD, m_iIdx, 6) != 10000)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 95);
        }
        m_iIdx += 6;

        // 10-15 Satzzahl
        if(pfd_svchk_is_num(m_bytearrayD, m_iIdx, 6)  == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 96);
        }
        else
        {
            // An expected count of 0 turns the comparison off; otherwise the six digits must equal
            // it. Example: expected 250 and field 000250 pass, field 000251 gives error 97.
            if((m_iDatensaetze!=0) && (pfd_svchk_get_int(m_bytearrayD, m_iIdx, 6) != m_iDatensaetze))
            {
                RVBEA_ADD_ERROR(m_pfd_svchk, 97);
            }
        }
        m_iIdx += 6;

        // 16-115 Leer

        // Ab 16 bis Ende Leerzeichen
        byte[] m_bytearrayLeer;
        // At the full 116 bytes this leaves 100 and the blank check reads the record in place.
        m_iDBFELen -= RVBEA_NCSZ_MIN_LENGTH;
        if(m_iDBFELen < 100)
        {
            m_bytearrayLeer = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 100);
        }
        else
        {
            m_bytearrayLeer = null;
        }

        if(pfd_svchk_is_empty(m_bytearrayLeer == null ? m_bytearrayD : m_bytearrayLeer, m_bytearrayLeer == null ? m_iIdx : 0, 100) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 98);
        }

        m_iIdx    += 100;
        m_iDBFELen -= 100;

        // A positive remainder can only occur with bit 2 set, since longer records without it
        // already returned; each extra byte must be a space.
        if((m_pfd_svchk.m_iFlags & 2) != 0)
        {
            // Rest auf Leerzeichen pruefen
            while(m_iDBFELen > 0)
            {
                if(m_bytearrayD[m_iIdx] != ' ')
                    return pfd_svchk_add_error(m_pfd_svchk, 99);
                m_iDBFELen--;
                m_iIdx++;
            }
        }
        return m_pfd_svchk.m_iErrorCount;
    }

    // prueft DXRR
    static public Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxrr(
        int   m_iCharset,           // Zeichensatz
        int   m_iFlags,             // Prüfflags
        byte   []m_bytearrayD,           // zu pruefende Daten
        int   m_iFileAnz,           // Erwartete Dateianzahl
        byte   []m_bytearraySachb,       // Sachbearbeiter
        String m_strVerarbDate)     // Verarbeitungsdatum "JJJJMMTTHH24MISS" oder null
    {
        PFD_SVCHK m_pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz m_ret = new Return_pfd_svchk_ds_ncsz();

        // Same wrapper flow; the file count, clerk bytes and processing date go on to the checker.
        m_ret.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDXRR, PFD_SVCHK_RVBEA_DBFE_LENGTH);
        if(m_ret.m_strarrayDbfe != null)
        {
            m_ret.m_iErrorCount = 1;
            return m_ret;
        }

        m_pfd_svchk.m_iCharset = m_iCharset;
        m_pfd_svchk.m_iFlags   = m_iFlags;

        try
        {
            m_ret.m_iErrorCount = rvbea_dxrr(m_pfd_svchk, m_ret, m_bytearrayD, m_iFileAnz, m_bytearraySachb, m_strVerarbDate);
        }
        catch(PfdMaxErrorException e)
        {
            m_ret.m_iErrorCount = 9;
        }

        if(m_ret.m_iErrorCount != 0)
            m_ret.m_strarrayDbfe = pfd_svchk_write_error(m_pfd_svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);

        return m_ret;
    }

    /**
     * A DXRR record has a 74-byte header, a variable number of 131-byte blocks and 100 trailing
     * blanks, so its full length is known only after reading the block count at 72-73.
     */
    static int rvbea_dxrr(
    	PFD_SVCHK              m_pfd_svchk,            // Steuerstruktur
        Return_pfd_svchk_ds_ncsz m_ret,                  // Strukt, bearbeitete Datensaetze, Fehlernr
        byte                    []m_bytearrayD,         // zu pruefende Daten
		int                     m_iFileAnz,             // Erwartete Anzahl Dateien
		byte                    []m_bytearraySachb,     // Sachbearbeiter der NV
		String                  m_strVerarbDate)
        throws PfdMaxErrorException
    {
    	// The processing date decides below whether foreign numbers with a leading 'A' are still
    	// allowed.
    	Return_pfd_svchk_get_verarbdate m_vd = pfd_svchk_get_verarbdate(m_strVerarbDate);

        int m_iIdx     = 0;
        int m_iDBFELen = m_bytearrayD.length;
        int m_iAnzBlock;

        // Satzlaenge pruefen
        if(m_iDBFELen < RVBEA_DXRR_MIN_LENGTH)
        {
        	// Only the minimum 105 is enforced here; space for each block is tested inside the
        	// loop.
        	return pfd_svchk_add_error(m_pfd_svchk, 42);
        }

        // 0-3 Satzart (DXRR)
        if(pfd_svchk_cmp(m_bytearrayD, m_iIdx, m_bytearrayDXRR, 0, 4) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 29);
        }
        m_iIdx += 4;

        // 4-9 Version
        if(pfd_svchk_get_int(m_bytearrayD, m_iIdx, 6) != 10000)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 33);
        }
        m_iIdx += 6;

        // 10-41 Dateifeldname
        if(pfd_svchk_azvu(m_bytearrayD, m_iIdx, 32, m_pfd_svchk.m_iCharset) != 0)
        {
            // pfd_svchk_azvu checks the 32-byte file field name with the record's charset; a
            // nonzero result is error 37.
            RVBEA_ADD_ERROR(m_pfd_svchk, 37);
        }
        m_iIdx += 32;

        // 42-49 Absenderleitzahl
        int m_iAbsBBNr = pfd_svchk_get_bbnr(m_bytearrayD, m_iIdx, 8);
        if(m_iAbsBBNr == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 38);
        }
        else if(m_bytearrayD[m_iIdx] == 'A')
        {
    		// Before the cut-over processing date a foreign number goes through
    		// pfd_svchk_special_betrnr with error 39; from then on any leading 'A' is error 38.
    		if(m_vd.m_iVerarbDate < 20190101)
    		{
                if(pfd_svchk_special_betrnr(m_iAbsBBNr, 0) != 0)
                	RVBEA_ADD_ERROR(m_pfd_svchk, 39);
    		}
    		else
    		{
    			// ab 1.1.2019 ist Ausland nicht mehr erlaubt
    			RVBEA_ADD_ERROR(m_pfd_svchk, 38);
    		}
        }
        else
        {
            if(pfd_svchk_betrnr(m_iAbsBBNr, 1L, 0) != 0)
                RVBEA_ADD_ERROR(m_pfd_svchk, 38);
        }
        m_iIdx += 8;

        // 50-56 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 38);
        }
        m_iIdx += 7;

        // 57-64 Empfaenger-Bank-Leitzahl
        int m_iEmpBBNr = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 8) ;
        if(m_iEmpBBNr == -1)
        {
            // Receiver rules mirror the sender rules with errors 40 and 41.
            RVBEA_ADD_ERROR(m_pfd_svchk, 40);
        }
        else if(m_bytearrayD[m_iIdx] == 'A')
        {
    		if(m_vd.m_iVerarbDate < 20190101)
    		{
                if(pfd_svchk_special_betrnr(m_iEmpBBNr, 0) != 0)
                	RVBEA_ADD_ERROR(m_pfd_svchk, 41);
    		}
    		else
    		{
    			// ab 1.1.2019 ist Ausland nicht mehr erlaubt
    			RVBEA_ADD_ERROR(m_pfd_svchk, 40);
    		}
        }
        else
        {
            if(pfd_svchk_betrnr(m_iEmpBBNr, 1L, 0) != 0)
                RVBEA_ADD_ERROR(m_pfd_svchk, 40);
        }
        m_iIdx += 8;

        // 65-71 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 40);
        }
        m_iIdx += 7;

        // 72-73 Anzahl Bloecke
        m_iAnzBlock = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 2);
        // -1 from unreadable digits also lands here; with a count below 1 the block loop runs zero
        // times.
        if(m_iAnzBlock < 1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 30);
        }
        m_iIdx     += 2;
        // m_iDBFELen now counts the bytes after the 74-byte header.
        m_iDBFELen -= (74);

        // Adds the block bytes to the expected length reported back; example: 3 blocks add 393.
        m_ret.m_iDataLength += m_iAnzBlock*RVBEA_DXRR_BLOCK_LENGTH;

        // Wiederholende Felder

        // 0-4 "RVBEA"
		// 5-14 Leer
		// 15-19 GML57 / BESCH
		// 20-29 Leer
		// 30-30 Ergebnis
		// 31-130 Leer

		for(int iCount1=0; iCount1 < m_iAnzBlock; iCount1++)
        {
			// Each block needs its 31 checked bytes, else error 42; the 100 blanks may be partly
			// missing and are then checked from a buffer built by pfd_svchk_cpy.
			if(m_iDBFELen < 31)
			{
        		return pfd_svchk_add_error(m_pfd_svchk, 42);
			}

			// 0-4 RVBEA
			if(pfd_svchk_cmp(m_bytearrayrvBEA, 0, m_bytearrayD, m_iIdx, 5) !=  0)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 34);
			}
			m_iIdx     += 5;
			m_iDBFELen -= 5;

			// 5-14 Leer
			if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 10) == false)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 34);
			}
			m_iIdx += 10;
			m_iDBFELen -= 10;

			// 15-19 GML57 / BESCH
			if((pfd_svchk_cmp(m_bytearrayGML57, 0, m_bytearrayD, m_iIdx, 5) != 0) && 
					(pfd_svchk_cmp(m_bytearrayBESCH, 0, m_bytearrayD, m_iIdx, 5) != 0))
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 35);
			}
			m_iIdx     += 5;
			m_iDBFELen -= 5;

			// 20-29 Leer
			if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 10) == false)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 35);
			}
			m_iIdx     += 10;
			m_iDBFELen -= 10;

			// 30-30 Ergebnis (J/N)
			if((m_bytearrayD[m_iIdx] != 'J') && (m_bytearrayD[m_iIdx] != 'N'))
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 36);
			}
			m_iIdx     += 1;
			m_iDBFELen -= 1;

			// 31-130 Leer
			byte[] m_bytearrayLeer2;
			if(m_iDBFELen < 100)
			{
				m_bytearrayLeer2 = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 100);
			}
			else
			{
				m_bytearrayLeer2 = null;
			}

			if(pfd_svchk_is_empty(m_bytearrayLeer2==null?m_bytearrayD:m_bytearrayLeer2, m_bytearrayLeer2==null?m_iIdx:0, 100) == false)
				RVBEA_ADD_ERROR(m_pfd_svchk, 31);

			m_iIdx    += 100;
			m_iDBFELen -= 100;
        }

        byte[] m_bytearrayLeer2;
        // 100 blank bytes after the last block, error 32.
        if(m_iDBFELen < 100)
        {
				m_bytearrayLeer2 = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 100);
        }
		else
			m_bytearrayLeer2 = null;

        if(pfd_svchk_is_empty(m_bytearrayLeer2==null?m_bytearrayD:m_bytearrayLeer2, m_bytearrayLeer2==null?m_iIdx:0, 100) == false)
			RVBEA_ADD_ERROR(m_pfd_svchk, 32);

		m_iIdx    += 100;
		m_iDBFELen -= 100;

        // Rest muss leer sein
        if((m_iDBFELen = m_bytearrayD.length - (RVBEA_DXRR_LENGTH + m_iAnzBlock * RVBEA_DXRR_BLOCK_LENGTH )) > 0)
        {
            // The overhang is recomputed from the array length: with 2 blocks the full length is
            // 174 + 262 = 436, so a 440-byte record leaves 4 bytes that must be spaces under flag
            // bit 2.
            if((m_pfd_svchk.m_iFlags & 2) == 0)
                return pfd_svchk_add_error(m_pfd_svchk, 42);

            // Rest auf Leerzeichen pruefen
            while((m_iDBFELen > 0) && (m_iIdx < m_bytearrayD.length))
            {
                // The index bound keeps the scan inside the array.
                if(m_bytearrayD[m_iIdx] != ' ')
                    return pfd_svchk_add_error(m_pfd_svchk, 42);
                m_iDBFELen--;
                m_iIdx++;
            }
        }
        return m_pfd_svchk.m_iErrorCount;
    }

    // prueft DXAR
    static public Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxar(
        int   m_iCharset,           // Zeichensatz
        int   m_iFlags,             // Prüfflags
        byte   []m_bytearrayD,           // zu pruefende Daten
        int   m_iFileAnz,           // Erwartete Dateianzahl
        byte   []m_bytearraySachb,       // Sachbearbeiter
        String m_strVerarbDate)     // Verarbeitungsdatum "JJJJMMTTHH24MISS" oder null
    {
        PFD_SVCHK                    m_pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz m_ret      = new Return_pfd_svchk_ds_ncsz();

        // Same wrapper flow for DXAR.
        m_ret.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDXAR, PFD_SVCHK_RVBEA_DBFE_LENGTH);
        if(m_ret.m_strarrayDbfe != null)
        {
            m_ret.m_iErrorCount = 1;
            return m_ret;
        }

        m_pfd_svchk.m_iCharset = m_iCharset;
        m_pfd_svchk.m_iFlags   = m_iFlags;

        try
        {
            m_ret.m_iErrorCount = rvbea_dxar(m_pfd_svchk, m_ret, m_bytearrayD, m_iFileAnz, m_bytearraySachb, m_strVerarbDate);
        }
        catch(PfdMaxErrorException e)
        {
            m_ret.m_iErrorCount = 9;
        }

        if(m_ret.m_iErrorCount != 0)
            m_ret.m_strarrayDbfe = pfd_svchk_write_error(m_pfd_svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);

        return m_ret;
    }

    /**
     * A DXAR record has a 160-byte header, unchecked 15-byte block-1 entries, a counted list of
     * 106-byte block-2 entries, then 200 message bytes, 8 reserve bytes and 100 blanks.
     */
    static int rvbea_dxar(
    	PFD_SVCHK              m_pfd_svchk,            // Steuerstruktur
        Return_pfd_svchk_ds_ncsz m_ret,                  // Strukt, bearbeitete Datensaetze, Fehlernr
        byte                    []m_bytearrayD,         // zu pruefende Daten
		int                     m_iFileAnz,             // Erwartete Anzahl Dateien
		byte                    []m_bytearraySachb,     // Sachbearbeiter der NV
		String                  m_strVerarbDate)
        throws PfdMaxErrorException
    {
        int  m_iIdx     = 0;
        int  m_iDBFELen = m_bytearrayD.length;

        // Satzlaenge pruefen
        if(m_iDBFELen < RVBEA_DXAR_MIN_LENGTH)
        {
        	return pfd_svchk_add_error(m_pfd_svchk, 63);
        }

		Return_pfd_svchk_get_verarbdate m_vd;
		int m_iVersion;
		
		// Verarbeitungsdatum ermitteln
		m_vd = pfd_svchk_get_verarbdate(m_strVerarbDate);

        // 0-3 Satzart (DXAR)
        if(pfd_svchk_cmp(m_bytearrayD, m_iIdx, m_bytearrayDXAR, 0, 4) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 43);
        }
        m_iIdx += 4;

        // 4-9 Version
        m_iVersion = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 6);
        // Version and processing date must agree: 10000 only before the cut-over processing date,
        // 10100 only from it; any other version is error 48.
        if(m_iVersion == 10000)		// alte Version, nur vor 2019
        {
			if(m_vd.m_iVerarbDate >= 20190101)
	        	RVBEA_ADD_ERROR(m_pfd_svchk, 48);
        }
        else if(m_iVersion == 10100)		// Version ab 2019
        {
			if(m_vd.m_iVerarbDate < 20190101)
	        	RVBEA_ADD_ERROR(m_pfd_svchk, 48);
        }
        else
				RVBEA_ADD_ERROR(m_pfd_svchk, 48);
		
        m_iIdx += 6;

        // 10-41 Datensatzfeldname
        if(pfd_svchk_azvu(m_bytearrayD, m_iIdx, 32, m_pfd_svchk.m_iCharset) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 51);
        }
        m_iIdx += 32;

        // 42-49 Absenderleitzahl
        int m_iAbsBBNr = pfd_svchk_get_bbnr(m_bytearrayD, m_iIdx, 8);
        if(m_iAbsBBNr == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 52);
        }
        else if(m_bytearrayD[m_iIdx] == 'A')
        {
            // Ausland
			if(m_iVersion < 10100)
			{
            	// A foreign 'A' number is judged by the version just read: below 10100 it goes
            	// through the special check with error 53, otherwise it is error 52.
            	if(pfd_svchk_special_betrnr(m_iAbsBBNr, 0) != 0)
            		RVBEA_ADD_ERROR(m_pfd_svchk, 53);
			}
			else
			{
                RVBEA_ADD_ERROR(m_pfd_svchk, 52);
			}
        }
        else
        {
            if(pfd_svchk_betrnr(m_iAbsBBNr, 1L, 0) != 0)
                RVBEA_ADD_ERROR(m_pfd_svchk, 52);
        }
        m_iIdx += 8;

        // 50-56 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 52);
        }
        m_iIdx += 7;

        // 57-64 Empfaenger-Bank-Leitzahl
        int m_iEmpBBNr = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 8);
        if(m_iEmpBBNr == -1)
        {
            // Receiver rules mirror the sender rules with errors 54 and 55.
            RVBEA_ADD_ERROR(m_pfd_svchk, 54);
        }
        else if(m_bytearrayD[m_iIdx] == 'A')
        {
            // Ausland
			if(m_iVersion < 10100)
			{
            	if(pfd_svchk_special_betrnr(m_iEmpBBNr, 0) != 0)
            		RVBEA_ADD_ERROR(m_pfd_svchk, 55);
			}
			else
			{
                RVBEA_ADD_ERROR(m_pfd_svchk, 54);
			}
        }
        else
        {
            if(pfd_svchk_betrnr(m_iEmpBBNr, 1L, 0) != 0)
                RVBEA_ADD_ERROR(m_pfd_svchk, 54);
        }
        m_iIdx += 8;

        // 65-71 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7)  == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 54);
        }
        m_iIdx += 7;

        // 72-103 ** Adressat (nicht verwendet)
        m_iIdx += 32;

        // 104-115 Versicherungsnummer
        int m_iCommId = pfd_svchk_svnr(m_bytearrayD, m_iIdx, m_iFileAnz, 0).m_iReturn;
        // pfd_svchk_svnr returns 0 for an accepted insurance number and -1 to -4 for four distinct
        // failures mapped to errors 56 to 59; any other value is reported as 56.
        switch(m_iCommId)
        {
            case -4:
                RVBEA_ADD_ERROR(m_pfd_svchk, 59);
                break;
            case -3:
                RVBEA_ADD_ERROR(m_pfd_svchk, 58);
                break;
            case -2:
                RVBEA_ADD_ERROR(m_pfd_svchk, 57);
                break;
            case -1:
                RVBEA_ADD_ERROR(m_pfd_svchk, 56);
                break;
            case 0:
                break;
            default:
                RVBEA_ADD_ERROR(m_pfd_svchk, 56);
        }

        m_iIdx += 12;

        // 116-135 OE-Nr
        if(pfd_svchk_azvu(m_bytearrayD, m_iIdx, 20, m_pfd_svchk.m_iCharset) != 0)
        {
            // The 20-byte OE number goes through pfd_svchk_azvu with the record's charset, error
            // 61.
            RVBEA_ADD_ERROR(m_pfd_svchk, 61);
        }
        m_iIdx += 20;

        // 136-140 GML57
        if(pfd_svchk_cmp(m_bytearrayGML57, 0, m_bytearrayD, m_iIdx, 5) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 62);
        }
        m_iIdx += 5;

        // 141-150 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 10) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 62);
        }
        m_iIdx += 10;

        // 151-156 nicht geprueft
        m_iIdx += 6;

        // 157-159 Anzahl Bloecke 1
        int m_iAnzNMsg1 = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 3);
        // -1 means the three digits could not be read; the block-1 loop then runs zero times.
        if(m_iAnzNMsg1 == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 44);
        }
        m_iIdx     += 3;
        // m_iDBFELen now counts the bytes after the 160-byte header.
        m_iDBFELen -= 160;

        // Ergaenze Gesamtlaenge
        m_ret.m_iDataLength += m_iAnzNMsg1*RVBEA_DXAR_BLOCK_LENGTH_1;

        // Wiederholender Block 1
        // 15 Stellen lang, nicht geprueft

        for(int iCount2=0; iCount2 < m_iAnzNMsg1; iCount2++)
        {
        	// Entries are skipped, so only their count affects the position of block 2.
        	m_iIdx     += 15;
        	m_iDBFELen -= 15;
        }

        // Wiederholender Block 2

        // Anzahl Eintraege
        if(m_iDBFELen < 2)
        {
        	// The two-digit entry count must be present even when block 1 used up the rest, else
        	// error 63.
        	return pfd_svchk_add_error(m_pfd_svchk, 63);
        }
        int m_iAnzDatensaetze = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 2);
        // Counts outside 1 to 48 are reported, but the loop still runs over the value read.
        if(m_iAnzDatensaetze < 1 || m_iAnzDatensaetze > 48)
        {
        	RVBEA_ADD_ERROR(m_pfd_svchk, 45);
        }
        m_iIdx     += 2;
        m_iDBFELen -= 2;

        // Example: 2 entries add 212 to the expected length.
        m_ret.m_iDataLength += m_iAnzDatensaetze*RVBEA_DXAR_BLOCK_LENGTH_2;

		for(int iCount2=0; iCount2 < m_iAnzDatensaetze; iCount2++)
        {
        	// Each entry needs its 6 checked bytes, else error 63; the 100 blanks may be short and
        	// are then checked from a buffer built by pfd_svchk_cpy.
        	if(m_iDBFELen < 6)
        	{
        		return pfd_svchk_add_error(m_pfd_svchk, 63);
        	}

			// 0-3 Nachrichten-Textblocknummer
			if(pfd_svchk_is_num(m_bytearrayD, m_iIdx, 4) != true)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 49);
			}
			m_iIdx	   += 4;
			m_iDBFELen -= 4;

			// 4-5 Zeichensatzkodierung
			if(pfd_svchk_is_num(m_bytearrayD, m_iIdx, 2) != true)
				RVBEA_ADD_ERROR(m_pfd_svchk, 50);
			m_iIdx	   += 2;
			m_iDBFELen -= 2;

			// 6-105 Leer
			byte[] m_bytearrayRest;

			if(m_iDBFELen < 100)
			{
				m_bytearrayRest = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 100);
			}
			else
			{
				m_bytearrayRest = null;
			}

			if(pfd_svchk_is_empty(m_bytearrayRest==null?m_bytearrayD:m_bytearrayRest, m_bytearrayRest==null?m_iIdx:0, 100)==false)
				RVBEA_ADD_ERROR(m_pfd_svchk, 46);

			m_iIdx    += 100;
			m_iDBFELen -= 100;
        }

        // 200 Stellen Nachrichtendaten (nicht geprueft)
        m_iIdx    += 200;
        // The 200 message bytes and the 8 reserve bytes are stepped over without checks.
        m_iDBFELen -= 200;

        // 8 Stellen Reserve
	    m_iIdx     += 8;
		m_iDBFELen -= 8;

		// 100 Stellen Leer
		byte[] m_bytearrayRest;
		// Final 100 blanks, error 47.
		if(m_iDBFELen < 100)
		{
			m_bytearrayRest = pfd_svchk_cpy(m_bytearrayD, m_iIdx, m_iDBFELen, 100);
		}
		else
		{
			m_bytearrayRest = null;
		}

		if(pfd_svchk_is_empty(m_bytearrayRest==null?m_bytearrayD:m_bytearrayRest, m_bytearrayRest==null?m_iIdx:0, 100)==false)
			RVBEA_ADD_ERROR(m_pfd_svchk, 47);

		m_iIdx    += 100;
		m_iDBFELen = m_iDBFELen - 100;

		// Rest muss leer sein
		if((m_iDBFELen = m_bytearrayD.length - (RVBEA_DXAR_LENGTH + m_iAnzNMsg1 * RVBEA_DXAR_BLOCK_LENGTH_1 + m_iAnzDatensaetze * RVBEA_DXAR_BLOCK_LENGTH_2)) > 0)
		{
			// As in DXRR the overhang comes from the array length: 1 block-1 entry and 2 block-2
			// entries give 470 + 15 + 212 = 697 expected bytes.
			if((m_pfd_svchk.m_iFlags & 2) == 0)
				return pfd_svchk_add_error(m_pfd_svchk, 63);

			// Rest auf Leerzeichen pruefen
			while((m_iDBFELen > 0) && (m_iIdx < m_bytearrayD.length))
			{
				if(m_bytearrayD[m_iIdx] != ' ')
					return pfd_svchk_add_error(m_pfd_svchk, 63);
				m_iDBFELen--;
				m_iIdx++;
			}
		}

        return m_pfd_svchk.m_iErrorCount;
    }

    /**
     * DXEB checks follow the same wrapper flow: charset check, fresh control structure, checker
     * call, error text on a nonzero count.
     */
    static public Return_pfd_svchk_ds_ncsz pfd_svchk_rvbea_dxeb(
        int    m_iCharset,              // Zeichensatz
        int    m_iFlags,                // Prüfflags
        byte   []m_bytearrayD,          // zu pruefende Daten
        int    m_iFileAnz,              // Erwartete Dateianzahl
        byte   []m_bytearraySachb,      // Sachbearbeiter
        String m_strVerarbDate)         // Verarbeitungsdatum "JJJJMMTTHH24MISS" oder null
    {
        PFD_SVCHK m_pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz m_ret = new Return_pfd_svchk_ds_ncsz();

        m_ret.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDXEB, PFD_SVCHK_RVBEA_DBFE_LENGTH);
        if (m_ret.m_strarrayDbfe != null)
        {
            m_ret.m_iErrorCount = 1;
            return m_ret;
        }

        m_pfd_svchk.m_iCharset = m_iCharset;
        m_pfd_svchk.m_iFlags = m_iFlags;

        try
        {
            m_ret.m_iErrorCount = rvbea_dxeb(m_pfd_svchk, m_ret, m_bytearrayD, m_iFileAnz, m_bytearraySachb, m_strVerarbDate);
        }
        catch(PfdMaxErrorException e)
        {
            m_ret.m_iErrorCount = 9;
        }

        if (m_ret.m_iErrorCount != 0)
            m_ret.m_strarrayDbfe = pfd_svchk_write_error(m_pfd_svchk, RvbeaError.m_strPfdSvchkRvbeaError, PFD_SVCHK_RVBEA_DBFE_LENGTH);

        return m_ret;
    }

    static int rvbea_dxeb(
    	PFD_SVCHK                  m_pfd_svchk,         // Steuerstruktur
        Return_pfd_svchk_ds_ncsz   m_ret,               // Strukt, bearbeitete Datensaetze, Fehlernr
        byte                    [] m_bytearrayD,        // zu pruefende Daten
		int                        m_iFileAnz,          // Erwartete Anzahl Dateien
		byte                    [] m_bytearraySachb,    // Sachbearbeiter der NV
		String                     m_strVerarbDate)	    // Verarbeitungsdatum fuer Versionsabhaengige Pruefung
        throws PfdMaxErrorException
    {
        int m_iIdx     = 0;
        int m_iDBFELen = m_bytearrayD.length;

        // Satzlaenge pruefen
        if(m_iDBFELen < RVBEA_DXEB_MIN_LENGTH)
        {
        	return pfd_svchk_add_error(m_pfd_svchk, 93);
        }

		// m_iRetMw holds each block-1 entry's field count and drives the inner loop.
		int m_iRetMw, m_iVersion;
		Return_pfd_svchk_get_verarbdate m_vd;
		
		// Verarbeitungsdatum ermitteln
		m_vd = pfd_svchk_get_verarbdate(m_strVerarbDate);

        // 000-003 DXEB
        if(pfd_svchk_cmp(m_bytearrayD, m_iIdx, m_bytearrayDXEB, 0, 4) !=  0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 64);
        }
        m_iIdx += 4;

        // 004-009 Version
        m_iVersion = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 6);
        // Same version and processing date rule as DXAR, error 80.
        if(m_iVersion == 10000)		// alte Version, nur vor 2019
        {
			if(m_vd.m_iVerarbDate >= 20190101)
	        	RVBEA_ADD_ERROR(m_pfd_svchk, 80);
        }
        else if(m_iVersion == 10100)		// Version ab 2019
        {
			if(m_vd.m_iVerarbDate < 20190101)
	        	RVBEA_ADD_ERROR(m_pfd_svchk, 80);
        }
        else
			RVBEA_ADD_ERROR(m_pfd_svchk, 80);
        m_iIdx += 6;

        // 010-041 Datensatzfeldname
        if(pfd_svchk_azvu(m_bytearrayD, m_iIdx, 32, m_pfd_svchk.m_iCharset) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 81);
        }
        m_iIdx += 32;

        // 042-049 Absenderleitzahl
        int m_iAbsBBNr = pfd_svchk_get_bbnr(m_bytearrayD, m_iIdx, 8);
        if(m_iAbsBBNr == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 82);
        }
        else if(m_bytearrayD[m_iIdx] == 'A')
        {
            // Ausland
			if(m_iVersion < 10100)
			{
            	// Foreign numbers follow the version rule with errors 83 and 82; the receiver
            	// below uses 85 and 84.
            	if(pfd_svchk_special_betrnr(m_iAbsBBNr, 0) != 0)
            		RVBEA_ADD_ERROR(m_pfd_svchk, 83);
			}
			else
			{
                RVBEA_ADD_ERROR(m_pfd_svchk, 82);
			}
        }
        else
        {
            if(pfd_svchk_betrnr(m_iAbsBBNr, 1L, 0) != 0)
                RVBEA_ADD_ERROR(m_pfd_svchk, 82);
        }
        m_iIdx += 8;

        // 050-056 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 82);
        }
        m_iIdx += 7;

        // 057-064 Empfaenger-Bank-Leitzahl
        int m_iEmpBBNr = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 8);
        if(m_iEmpBBNr == -1)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 84);
        }
        else if(m_bytearrayD[m_iIdx] == 'A')
        {
            // Ausland
			if(m_iVersion < 10100)
			{
            	if(pfd_svchk_special_betrnr(m_iEmpBBNr, 0) != 0)
            		RVBEA_ADD_ERROR(m_pfd_svchk, 85);
			}
			else
			{
                RVBEA_ADD_ERROR(m_pfd_svchk, 84);
			}
        }
        else
        {
            if(pfd_svchk_betrnr(m_iEmpBBNr, 1L, 0) != 0)
                RVBEA_ADD_ERROR(m_pfd_svchk, 84);
        }
        m_iIdx += 8;

        // 065-071 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 7) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 84);
        }
        m_iIdx += 7;

        // 072-103 ** Adressat (nicht verwendet)
        m_iIdx += 32;

        // 104-115 Versicherungsnummer
        switch (pfd_svchk_svnr(m_bytearrayD, m_iIdx, m_iFileAnz, 0).m_iReturn)
        {
            // Same insurance number mapping as DXAR, with errors 86 to 89.
            case -4:
                RVBEA_ADD_ERROR(m_pfd_svchk, 89);
                break;
            case -3:
                RVBEA_ADD_ERROR(m_pfd_svchk, 88);
                break;
            case -2:
                RVBEA_ADD_ERROR(m_pfd_svchk, 87);
                break;
            case -1:
                RVBEA_ADD_ERROR(m_pfd_svchk, 86);
                break;
            case 0:
                break;
            default:
                RVBEA_ADD_ERROR(m_pfd_svchk, 86);
        }
        m_iIdx += 12;

        // 116-135 OE-Nr
        if(pfd_svchk_azvu(m_bytearrayD, m_iIdx, 20, m_pfd_svchk.m_iCharset) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 90);
        }
        m_iIdx += 20;

        // 136-140 GML57
        if(pfd_svchk_cmp(m_bytearrayGML57, 0, m_bytearrayD, m_iIdx, 5) != 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 91);
        }
        m_iIdx += 5;

        // 141-150 Leer
        if(pfd_svchk_is_empty(m_bytearrayD, m_iIdx, 10) == false)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 91);
        }
        m_iIdx += 10;

        // 151-156 nicht geprueft
        m_iIdx += 6;

        // 157-158 Antwortcode
        int m_iAntwortCode = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 2);
        // Accepted response codes are 0, 11-18, 50-52 and 99; -1 from an unreadable field is error
        // 92. Example: 19 and 49 fail, 51 passes.
        if(m_iAntwortCode < 0)
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 92);
        }
		else if ( (m_iAntwortCode != 0) &&
		         ((m_iAntwortCode < 11) || (m_iAntwortCode > 18)) &&
		         ((m_iAntwortCode < 50) || (m_iAntwortCode > 52)) && 
		          (m_iAntwortCode != 99))
			RVBEA_ADD_ERROR(m_pfd_svchk, 92);
		
        m_iIdx += 2;

        // 159-160 Anzahl Bloecke 1
        int m_iAnzNMsg1 = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 2);
        // The block count must be 0 to 48; -1 from unreadable digits also gives error 65.
        if((m_iAnzNMsg1 < 0) || (m_iAnzNMsg1 > 48))
        {
            RVBEA_ADD_ERROR(m_pfd_svchk, 65);
        }

		// Antwortcode und Bloecke duerfen nicht beide gefuellt sein
		if((m_iAntwortCode > 0) && (m_iAnzNMsg1 > 0))
        {
            // A positive response code together with at least one block is error 66.
            RVBEA_ADD_ERROR(m_pfd_svchk, 66);
        }

        m_iIdx     += 2;
        // m_iDBFELen now counts bytes after the 161 header bytes; a block-free record of 261
        // leaves 100.
        m_iDBFELen = m_iDBFELen - RVBEA_DXEB_MIN_LENGTH;

		// Ergaenze Laenge
		m_ret.m_iDataLength += m_iAnzNMsg1*RVBEA_DXEB_BLOCK_LENGTH_1;

        // wiederh. Block 1 pruefen

        for(int iCount2=0; iCount2 < m_iAnzNMsg1; iCount2++)
        {
            // Each block needs its 11 leading bytes, else error 93; the 500-byte blank tail may be
            // short and is then checked from a buffer built by pfd_svchk_cpy.
            if(m_iDBFELen < 11)
			{
				return pfd_svchk_add_error(m_pfd_svchk, 93);
			}

			// 0-3 numerisch
			if(pfd_svchk_is_num(m_bytearrayD, m_iIdx, 4) != true)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 67);
			}
			m_iIdx     += 4;
			m_iDBFELen -= 4;

			// 4-5 numerisch
			if(pfd_svchk_is_num(m_bytearrayD, m_iIdx, 2) != true)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 68);
			}
			m_iIdx	   += 2;
			m_iDBFELen -= 2;

			// 6-7 Fehlerart
			int m_iFehlerart = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 2);
			// An unreadable error kind is error 69; a readable value only matters for the conflict
			// test below.
			if(m_iFehlerart == -1)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 69);
			}
			m_iIdx	   += 2;
			m_iDBFELen -= 2;

			// 8-10 Anzahl Felder
			m_iRetMw = pfd_svchk_get_int(m_bytearrayD, m_iIdx, 3);
			// The field count also extends the expected length: 2 fields add 60.
			if(m_iRetMw == -1)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 71);
			}
			// Fehlerart und Anzahl Felder duerfen nicht beide gefuellt sein
			if((m_iFehlerart > 0) && (m_iRetMw > 0))
			{
				// A positive error kind together with a positive field count is error 72.
				RVBEA_ADD_ERROR(m_pfd_svchk, 72);
			}
			m_iIdx	   += 3;
			m_iDBFELen -= 3;

			m_ret.m_iDataLength += m_iRetMw*RVBEA_DXEB_BLOCK_LENGTH_2;

			// Feldeintraege je 30 Stellen
			for(int i=0; i < m_iRetMw; i++)
			{
				// Each field entry needs 16 bytes, the 15-byte name and one value byte; only the
				// name is checked, by pfd_svchk_is_eb_wert_name.
				if(m_iDBFELen < 16)
				{
					return pfd_svchk_add_error(m_pfd_svchk, 93);
				}

				// Feldname
				if(pfd_svchk_is_eb_wert_name(m_bytearrayD, m_iIdx) == false)
					RVBEA_ADD_ERROR(m_pfd_svchk, 73);

				m_iIdx     += 15;
				m_iDBFELen -= 15;

				// Wert
				m_iIdx     += 15;
				m_iDBFELen -= 15;
			}

			// 500 Stellen muessen leer sein
			byte [] m_bytearrayRest_eb;
			// 500 blanks close each block, error 74.
			if (m_iDBFELen < 500)
			{
				m_bytearrayRest_eb = pfd_svchk_cpy(m_bytearrayD,m_iIdx, m_iDBFELen, 500);
			}
			else
				m_bytearrayRest_eb = null;

			if (pfd_svchk_is_empty(
				    m_bytearrayRest_eb == null ?
						m_bytearrayD : m_bytearrayRest_eb,
					(m_bytearrayRest_eb == null) ?
						m_iIdx : 0 ,
					500) == false)
			{
				RVBEA_ADD_ERROR(m_pfd_svchk, 74);
			}

			m_iIdx		+= 500;
			m_iDBFELen 	-= 500;
        }

		// 100 Stellen muessen leer sein

        byte[] m_bytearrayRest;

        // 100 blanks after the last block, error 75.
        if (m_iDBFELen < 100)
        {
        	m_bytearrayRest = pfd_svchk_cpy(m_bytearrayD,m_iIdx, m_iDBFELen, 100);
        }
        else
        	m_bytearrayRest = null;

        if(pfd_svchk_is_empty(
			    m_bytearrayRest == null ?
					m_bytearrayD : m_bytearrayRest ,
                (m_bytearrayRest == null) ?
					m_iIdx : 0 ,
      			 100) == false)
		{
			RVBEA_ADD_ERROR(m_pfd_svchk, 75);
		}

		m_iIdx 		+= 100;
		m_iDBFELen	-= 100;

        // Rest muss leer sein
        if(m_iDBFELen > 0)
        {
            // Unlike DXRR and DXAR the overhang is the running count itself, already reduced by
            // block and field sizes; example: one block with 2 fields gives 261 + 511 + 60 = 832
            // expected bytes.
            if((m_pfd_svchk.m_iFlags & 2) == 0)
                return pfd_svchk_add_error(m_pfd_svchk, 93);

            // Rest auf Leerzeichen pruefen
            while(m_iDBFELen > 0)
            {
                if(m_bytearrayD[m_iIdx] != ' ')
                    return pfd_svchk_add_error(m_pfd_svchk, 93);
                m_iDBFELen--;
                m_iIdx++;
            }
        }

        return m_pfd_svchk.m_iErrorCount;
    }

    /**
     * Records an error and lets checking go on; the int from pfd_svchk_add_error is dropped, but
     * its PfdMaxErrorException passes up to the wrapper, which sets the count to 9.
     */
    static void RVBEA_ADD_ERROR(PFD_SVCHK m_pfd_svchk, int m_iErr) throws PfdMaxErrorException
    {
        pfd_svchk_add_error(m_pfd_svchk, m_iErr);
    }
}
