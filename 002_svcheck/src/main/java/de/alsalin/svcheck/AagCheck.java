/*
 * Validates the fixed-width byte records of one message family: a VOSZ and an NCSZ that frame a
 * transmission, the DSKO, DSER and DSRA data records, and the follow records that a DSER or DSRA
 * announces through J/N flags. Each public pfd_svchk_aag_* method first checks the code page, then
 * runs the matching aag_* walker. The walker moves an offset forward field by field and records
 * numbered errors in a Misc.PFD_SVCHK through AAG_ADD_ERROR. When Misc reports the error limit it
 * throws PfdMaxErrorException, and the wrapper stores 9 as the count. Any non-zero count is then
 * turned into DBFE text from the AagError table. Many rules also depend on the processing date,
 * the record version and the bits in m_iFlags.
 */
package de.alsalin.svcheck;

/**
 * Prüfung der AAG-Nachrichten
 */
public class AagCheck {

    // Länge eines VOSZ
    public static final int  AAG_VOSZ_LENGTH      =  105 ;
    // Länge einer NCSZ
    public static final int  AAG_NCSZ_LENGTH      =  63  ;
    // Maximale Länge eines DSKO
    public static final int  AAG_DSKO_LENGTH      =  415 ;
    // Minimale Länge eines DSKO
    public static final int  AAG_DSKO_MIN_LENGTH  =  412 ;
    // Minimale Länge eines DSKO (alte Länge)
    public static final int  AAG_DSKO_MIN_LENGTH_V2      =  341 ;

    // Maximale Länge eines DSER
    public static final int  AAG_DSER_LENGTH      =  223 ;
    // Minimale Länge eines DSER
    public static final int  AAG_DSER_MIN_LENGTH  =  199 ;

    // Maximale Länge eines DSER Version >= 4
    public static final int  AAG_DSER_LENGTH_V4      =  455 ;
    // Minimale Länge eines DSER Version >= 4
    public static final int  AAG_DSER_MIN_LENGTH_V4  =  355 ;

    // Länge einer DSRA
    public static final int  AAG_DSRA_LENGTH      =  351 ;

    // Maximale Länge eines DBRA
    public static final int  AAG_DBRA_LENGTH      =  140 ;
    // Minimale Länge eines DBRA
    public static final int  AAG_DBRA_MIN_LENGTH  =  40 ;

    // Maximale Länge eines DBAU
    public static final int  AAG_DBAU_LENGTH      =  93 ;
    // Maximale Länge eines DBAU Version >= 4
    public static final int  AAG_DBAU_LENGTH_V4      =  202 ;
    // Minimale Länge eines DBAU Version 4
    public static final int  AAG_DBAU_MIN_LENGTH_V4      =  AAG_DBAU_LENGTH_V4 - 100 ;
    // Minimale Länge eines DBAU Version >= 5
    public static final int  AAG_DBAU_MIN_LENGTH_V5      =  AAG_DBAU_LENGTH_V4 - 91 ;

    // Maximale Länge eines DBBT
    public static final int  AAG_DBBT_LENGTH      =  63 ;
    // Maximale Länge eines DBBT Version 2/3
    public static final int  AAG_DBBT_LENGTH_V2      =  71 ;
    // Maximale Länge eines DBBT Version >= 4
    public static final int  AAG_DBBT_LENGTH_V4      =  180 ;
    // Minimale Länge eines DBBT Version 4
    public static final int  AAG_DBBT_MIN_LENGTH_V4      =  AAG_DBBT_LENGTH_V4 - 100 ;
    // Minimale Länge eines DBBT Version >= 5
    public static final int  AAG_DBBT_MIN_LENGTH_V5      =  AAG_DBBT_LENGTH_V4 - 91 ;

    // Maximale Länge eines DBZU
    public static final int  AAG_DBZU_LENGTH      =  83 ;
    // Maximale Länge eines DBZU Version 2/3
    public static final int  AAG_DBZU_LENGTH_V2      =  91 ;
    // Maximale Länge eines DBZU Version >= 4
    public static final int  AAG_DBZU_LENGTH_V4      =  191 ;
    // Minimale Länge eines DBZU Version >= 4
    public static final int  AAG_DBZU_MIN_LENGTH_V4      =  AAG_DBZU_LENGTH_V4 - 100 ;

    // Maximale Länge eines DBBV
    public static final int  AAG_DBBV_LENGTH      =  174 ;
    // Minimale Länge eines DBBV
    public static final int  AAG_DBBV_MIN_LENGTH  =  29 ;

    // Maximale Länge eines DBNA
    public static final int  AAG_DBNA_LENGTH      =  125 ;
    // Minimale Länge eines DBNA
    public static final int  AAG_DBNA_MIN_LENGTH  =  36 ;

    // Maximale Länge eines DBAN
    public static final int  AAG_DBAN_LENGTH      =  133 ;
    // Minimale Länge eines DBAN
    public static final int  AAG_DBAN_MIN_LENGTH  =  4 ;

    // Maximale Länge eines DBAA
    public static final int  AAG_DBAA_LENGTH      =  321 ;
    // Minimale Länge eines DBAA
    public static final int  AAG_DBAA_MIN_LENGTH      =  5 ;

    // Maximale Länge eines DBAP
    public static final int  AAG_DBAP_LENGTH      =  321 ;
    // Minimale Länge eines DBAP
    public static final int  AAG_DBAP_MIN_LENGTH      =  5 ;

    // Minimale Länge eines DBBF
    public static final int  AAG_DBBF_MIN_LENGTH  =  21 ;
    // Länge des festen Teils eines DBBF
    public static final int  AAG_DBBF_BLOCK_LENGTH  =  20 ;
    // Länge eines Fehler-Blocks im DBBF
    public static final int  AAG_DBBF_FEHLER_LENGTH  =  72 ;

    // Minimale Länge eines DBFE
    public static final int  AAG_DBFE_MIN_LENGTH  =  11 ;

    // Länge eines DBFE
    public static final int  PFD_SVCHK_AAG_DBFE_LENGTH  =  354 ;

    // Positionen FEKZ/FEAN im DSKO
    public static final int  PFD_SVCHK_AAG_DSKO_FEKZ_POS  =  62 ;
    public static final int  PFD_SVCHK_AAG_DSKO_FEAN_POS  =  63 ;
    // Positionen FEKZ/FEAN im DSER
    public static final int  PFD_SVCHK_AAG_DSER_FEKZ_POS  =  62 ;
    public static final int  PFD_SVCHK_AAG_DSER_FEAN_POS  =  63 ;


    /**
     * <b>Prüfung eines VOSZ</b>
     *
     * @param m_iCharset Codepage
     * @param m_iFlags Prüfflags
     * @param m_bytearrayData zu prüfende Nachricht
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Rückgabestruktur mit Fehleranzahl und DBFE
     */
    public static Misc.Return_pfd_svchk_vosz pfd_svchk_aag_vosz(int m_iCharset, int m_iFlags, byte[] m_bytearrayData, String m_strProcessingDate) {
        Misc.Return_pfd_svchk_vosz m_Return_pfd_svchk_vosz = new Misc.Return_pfd_svchk_vosz();

        // Arbeitsstruktur allokieren und vorbelegen
        Misc.PFD_SVCHK m_PFD_SVCHK = new Misc.PFD_SVCHK();

        m_PFD_SVCHK.m_iCharset = m_iCharset;
        // Flag bit 2 is the only bit aag_vosz reads: it lets a record be longer than 105 bytes as
        // long as the extra bytes are blanks.
        m_PFD_SVCHK.m_iFlags = m_iFlags;

        // Charset prüfen
        m_Return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayVOSZ, PFD_SVCHK_AAG_DBFE_LENGTH);
        // A non-null result means pfd_svchk_charset could not work with the code page and has
        // already produced the DBFE text. The record bytes are then never inspected, and a count
        // of 1 is returned with that text.
        if (m_Return_pfd_svchk_vosz.m_strarrayDbfe != null) {
            // Charset funktioniert nicht, es kann mit dem Test nicht weitergemacht werden
            m_Return_pfd_svchk_vosz.m_iErrorCount = 1;
            return m_Return_pfd_svchk_vosz;
        }

        // AAG_ADD_ERROR lets PfdMaxErrorException through once Misc reports the error limit.
        // Catching it here keeps the errors gathered so far in m_PFD_SVCHK, so the DBFE text below
        // can still be written from them.
        try {
            m_Return_pfd_svchk_vosz.m_iErrorCount = aag_vosz(m_PFD_SVCHK, m_Return_pfd_svchk_vosz, m_bytearrayData, m_strProcessingDate);
        } catch (Misc.PfdMaxErrorException m_PfdMaxErrorException) {
        	// maximale Anzahl Fehler ueberschritten
        	m_Return_pfd_svchk_vosz.m_iErrorCount = 9;
        }

        // DBFE text is built only for a non-zero count. A clean record therefore leaves
        // m_strarrayDbfe null, which is the same value the successful code page check left.
        if (m_Return_pfd_svchk_vosz.m_iErrorCount != 0)
            // Fehler vorhanden, DBFE erzeugen
            m_Return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_write_error(m_PFD_SVCHK, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return m_Return_pfd_svchk_vosz;
    }



    /**
     * Prüfung eines VOSZ
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_Return_pfd_svchk_vosz Struktur für Rückgabewerte
     * @param m_bytearrayData zu prüfende Daten
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_vosz(Misc.PFD_SVCHK m_PFD_SVCHK, Misc.Return_pfd_svchk_vosz m_Return_pfd_svchk_vosz, byte[] m_bytearrayData, String m_strProcessingDate) throws Misc.PfdMaxErrorException {
        // m_iVFMM is cleared first, so an early return on a wrong length reports 0. That is the
        // same value an unknown procedure code produces further down.
        m_Return_pfd_svchk_vosz.m_iVFMM = 0;

        // The processing date and time are parsed once and reused by every date-dependent rule.
        // Where m_iVerarbDate may be missing, the code compares it with -1. A value of -1 is also
        // below every cutoff, so such a record is judged by the older rule set.
        Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(m_strProcessingDate);

        int m_iOff = 0;
        int m_iLen = m_bytearrayData.length;

        // feste Datenlänge
        if (m_iLen != AAG_VOSZ_LENGTH) {
            // The expected 105 bytes are reported back whenever the actual length differs, even in
            // the accepted case of a longer record.
            m_Return_pfd_svchk_vosz.m_iDataLength = AAG_VOSZ_LENGTH;
            // A longer record passes only with flag bit 2, and its extra bytes are checked for
            // blanks at the end. A shorter record, or a longer one without the flag, stops at once
            // with error 12, because every later offset would point at the wrong field.
            if ((m_iLen > AAG_VOSZ_LENGTH) && ((m_PFD_SVCHK.m_iFlags & 2) != 0)) { // Verlängern erlaubt und Länge ist grösser
                // OK
            } else {
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 12);	// Falsche Datenlänge
            }
        }

        // VOSZ
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayVOSZ, 0, 4) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 0);	// RecordCode (VOSZ erwartet)
        // The 5-byte procedure code starts at offset 4, right after the record code.
        m_iOff += 4;

        // VFMM
        int m_iTargetVFMM;

        // Four 5-byte codes are accepted and mapped to the VFMM numbers 57, 58, 5 and 6. The other
        // checks later receive that number as m_iDsAge. Any other code maps to 0 and adds error 1.
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayAGAAG, 0, 5) == 0) {
            m_iTargetVFMM = 57;
        } else if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayKVAAG, 0, 5) == 0) {
            m_iTargetVFMM = 58;
        } else if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayWLTKV, 0, 5) == 0) {
            m_iTargetVFMM = 5;
        } else if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayKVTWL, 0, 5) == 0) {
            m_iTargetVFMM = 6;
        } else {
            m_iTargetVFMM = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 1);
        }

        // VOSZ-Daten ab VFMM übernehmen
        m_Return_pfd_svchk_vosz.m_iVFMM = m_iTargetVFMM;
        // 49 bytes are copied from offset 4. They cover the procedure code, both BBNR/EGT pairs,
        // the 8-digit date and the 6-digit field: 5+8+7+8+7+8+6 = 49. aag_ncsz reads its reference
        // data at offsets 0, 5, 20, 35 and 43, which is this layout. The copy is taken before
        // those fields are checked, so it is filled even from a faulty record.
        m_Return_pfd_svchk_vosz.m_bytearrayVoszData = new byte[49];
        for (int i = 0; i < 49; i++)
            m_Return_pfd_svchk_vosz.m_bytearrayVoszData[i] = m_bytearrayData[m_iOff + i];
        m_iOff += 5;

        // BBNR-Sender
        int m_iBBNR = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        // The sender BBNR starts at offset 9. A -1 from pfd_svchk_get_bbnr marks an unreadable
        // number, and only a readable number goes on to the value checks in the else-if chain.
        if (m_iBBNR == -1)	// BBNR-Sender fehlerhaft
            AAG_ADD_ERROR(m_PFD_SVCHK, 2);
        else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (m_bytearrayData[m_iOff] == 'A')) {
            // From a cutoff date, a number whose first byte is 'A' is checked with
            // pfd_svchk_special_betrnr instead of pfd_svchk_betrnr. Because this is an else-if
            // chain, such a number also skips the VFMM-specific check further down.
            if (Misc.pfd_svchk_special_betrnr(m_iBBNR, 0) != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 2);	// BBNR-Sender fehlerhaft
            }
        } else if (Misc.pfd_svchk_betrnr(m_iBBNR, 1L, 0) != 0) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 2);	// BBNR-Sender fehlerhaft
        } else if (((m_iTargetVFMM == 5) || (m_iTargetVFMM == 58)) && !Misc.pfd_svchk_is_anl17bbnr(m_iBBNR, m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate, m_PFD_SVCHK.m_iFlags)) {
            // For VFMM 5 and 58 the sender must also pass pfd_svchk_is_anl17bbnr, which is given
            // the processing date and the flags as well.
            AAG_ADD_ERROR(m_PFD_SVCHK, 2);	// BBNR-Sender fehlerhaft
        }
        // Each 8-byte BBNR is followed by a 7-byte EGT field, and that field must be blank.
        m_iOff += 8;

        // EGT-Sender
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 2);	// EGT-Sender fehlerhaft
        m_iOff += 7;

        // BBNR-Empfänger
        m_iBBNR = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        // The receiver BBNR at offset 24 follows VFMM-specific rules. VFMM 57 requires
        // pfd_svchk_is_anl17bbnr. VFMM 58 requires a valid number, or pfd_svchk_is_evpt_bbnr when
        // flag bit 4 is set. For 5 and 6 only readability is checked.
        if (m_iBBNR == -1)	// BBNR-Empfänger fehlerhaft
            AAG_ADD_ERROR(m_PFD_SVCHK, 3);
        else if (m_iTargetVFMM == 57) {
            if (!Misc.pfd_svchk_is_anl17bbnr(m_iBBNR, m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate, m_PFD_SVCHK.m_iFlags))
                AAG_ADD_ERROR(m_PFD_SVCHK, 4);	// BBNR-Empfänger fehlerhaft
        } else if (m_iTargetVFMM == 58) {
            // Flag bit 4 replaces the general number check for VFMM 58 receivers with
            // pfd_svchk_is_evpt_bbnr, so the special 'A' branch is not taken then.
            if ((m_PFD_SVCHK.m_iFlags & 4) != 0) {
                if (!Misc.pfd_svchk_is_evpt_bbnr(m_iBBNR))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 5);	// BBNR-Empfänger fehlerhaft
            } else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (m_bytearrayData[m_iOff] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(m_iBBNR, 0) != 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 5);	// BBNR-Empfänger fehlerhaft
                }
            } else if (Misc.pfd_svchk_betrnr(m_iBBNR, 1L, 0) != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 5);	// BBNR-Empfänger fehlerhaft
            }
        }
        m_iOff += 8;

        // EGT-Empfänger
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 3);	// EGT-Empfänger fehlerhaft
        m_iOff += 7;

        // Datum, höchstens 6 Monate vor dem Verarbeitungsdatum
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            // A non-numeric date at offset 39 gets error 6. A numeric date that is invalid, or
            // that falls outside the window, gets error 7.
            AAG_ADD_ERROR(m_PFD_SVCHK, 6);
        } else {
            // The date must lie between the result of pfd_svchk_sub_6months on the processing date
            // and the processing date itself, both ends included. Without a processing date only
            // validity is checked.
            int m_iDate = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iDate == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 7);
            else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 && (m_iDate > m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate || m_iDate < Misc.pfd_svchk_sub_6months(m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate)))
                AAG_ADD_ERROR(m_PFD_SVCHK, 7);
        }
        m_iOff += 8;

        // The 6-digit field at offset 47 is checked only for digits. The 50 bytes that follow it
        // are skipped.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 6))
            AAG_ADD_ERROR(m_PFD_SVCHK, 8);
        m_iOff += 6;

        // wird nicht geprüft
        m_iOff += 50;

        // Retourencode
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2))
            AAG_ADD_ERROR(m_PFD_SVCHK, 10);	// Retourencode fehlerhaft
        // The return code at offset 103 must be exactly '01'. This test runs even when the digit
        // test failed, so a non-numeric code gets both error 10 and error 11.
        if ((m_bytearrayData[m_iOff] != '0') || (m_bytearrayData[m_iOff + 1] != '1'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 11);	// Retourencode nicht zu verarbeiten
        m_iOff += 2;

        // This branch is reached only when flag bit 2 allowed the longer record. Example: 110
        // bytes leave 5 extra bytes at offsets 105..109, and each must be a space. The first
        // non-space ends the check with error 12.
        if (m_iLen > AAG_VOSZ_LENGTH) {
            // bei mehr Daten dürfen bis zum Ende nur Blanks vorhanden sein
            m_iLen -= AAG_VOSZ_LENGTH;
            while (m_iLen > 0) {
                if (m_bytearrayData[m_iOff] != ' ')
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 12);	// Falsche Datenlänge
                m_iLen--;
                m_iOff++;
            }
        }

        // The count comes from m_PFD_SVCHK, which every AAG_ADD_ERROR call has updated.
        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * <b>Prüfung einer NCSZ</b>
     *
     * @param m_iCharset Codepage
     * @param m_iFlags Prüfflags
     * @param m_bytearrayData zu prüfende Nachricht
     * @param m_iDsAge DS-Typ
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_strProcessingDate Verarbeitungsdatum
     * @param m_iTeklim Vorgabewert für das 8-stellige Feld (0 = keine Vorgabe)
     * @return Rückgabestruktur mit Fehleranzahl und DBFE
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_aag_ncsz(int m_iCharset, int m_iFlags, byte[] m_bytearrayData, int m_iDsAge, byte[] m_bytearrayRefData, String m_strProcessingDate, int m_iTeklim) {

        Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
        Misc.PFD_SVCHK m_PFD_SVCHK = new Misc.PFD_SVCHK();

        // Charset prüfen
        m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayNCSZ, PFD_SVCHK_AAG_DBFE_LENGTH);
        // This is the same early exit as in the VOSZ wrapper, but with the NCSZ record code passed
        // to pfd_svchk_charset.
        if (m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            // Charset funktioniert nicht, es kann mit dem Test nicht weitergemacht werden
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return m_Return_pfd_svchk_ds_ncsz;
        }

        m_PFD_SVCHK.m_iCharset = m_iCharset;
        m_PFD_SVCHK.m_iFlags = m_iFlags;

        try {
            // The walker receives the optional reference bytes and the preset m_iTeklim. The same
            // catch turns the error-limit exception into the count 9.
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = aag_ncsz(m_PFD_SVCHK, m_Return_pfd_svchk_ds_ncsz, m_bytearrayData, m_bytearrayRefData, m_iTeklim);
        }  catch (Misc.PfdMaxErrorException m_PfdMaxErrorException) {
        	// maximale Anzahl Fehler ueberschritten
        	m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
        }

        if (m_Return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
            // Fehler vorhanden, DBFE erzeugen
            m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(m_PFD_SVCHK, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);


        return m_Return_pfd_svchk_ds_ncsz;
    }


    /**
     * Prüfung einer NCSZ
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_Return_pfd_svchk_ds_ncsz Struktur für Rückgabewerte
     * @param m_bytearrayData zu prüfende Daten
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_iTeklim Vorgabewert für das 8-stellige Feld (0 = keine Vorgabe)
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_ncsz(Misc.PFD_SVCHK m_PFD_SVCHK, Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz, byte[] m_bytearrayData, byte[] m_bytearrayRefData, int m_iTeklim) throws Misc.PfdMaxErrorException {

        int m_iOff = 0;
        int m_iLen = m_bytearrayData.length;

        // feste Datenlänge
        if (m_iLen != AAG_NCSZ_LENGTH) {
            // As for the VOSZ, the expected 63 bytes are reported when the length differs. A
            // longer record needs flag bit 2, and a shorter one always fails with error 469.
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_NCSZ_LENGTH;
            if ((m_iLen > AAG_NCSZ_LENGTH) && ((m_PFD_SVCHK.m_iFlags & 2) != 0)) { // Verlängern erlaubt und Länge ist grösser
                // OK
            } else {
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 469);	// Falsche Datenlänge
            }
        }

        // NCSZ
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayNCSZ, 0, 4) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 457);	// RecordCode (NCSZ erwartet)
        // After the record code come fields of 5, 15, 15, 8 and 6 bytes. The 8-digit value follows
        // at offset 53 and the 2-byte return code at offset 61, which ends the record at 63.
        m_iOff += 4;

        // With reference data, the five leading fields are compared byte for byte with reference
        // offsets 0, 5, 20, 35 and 43. The two numeric fields are first tested for digits, and
        // only digits are compared. Each of those fields therefore gets either the format error or
        // the mismatch error, never both.
        if (m_bytearrayRefData != null) {
            // Vergleich mit den Referenzdaten
            if (Misc.pfd_svchk_cmp(m_bytearrayRefData, 0, m_bytearrayData, m_iOff, 5) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 458);
            m_iOff += 5;

            if (Misc.pfd_svchk_cmp(m_bytearrayRefData, 5, m_bytearrayData, m_iOff, 15) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 459);
            m_iOff += 15;

            if (Misc.pfd_svchk_cmp(m_bytearrayRefData, 20, m_bytearrayData, m_iOff, 15) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 460);
            m_iOff += 15;

            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8))
                AAG_ADD_ERROR(m_PFD_SVCHK, 462);
            else if (Misc.pfd_svchk_cmp(m_bytearrayRefData, 35, m_bytearrayData, m_iOff, 8) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 461);
            m_iOff += 8;

            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 6))
                AAG_ADD_ERROR(m_PFD_SVCHK, 464);
            else if (Misc.pfd_svchk_cmp(m_bytearrayRefData, 43, m_bytearrayData, m_iOff, 6) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 463);
            m_iOff += 6;

        } else {
            // Without reference data the three text fields are skipped, and only the two numeric
            // fields are tested for digits.
            m_iOff += 5;
            m_iOff += 15;
            m_iOff += 15;

            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8))
                AAG_ADD_ERROR(m_PFD_SVCHK, 462);
            m_iOff += 8;

            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 6))
                AAG_ADD_ERROR(m_PFD_SVCHK, 464);
            m_iOff += 6;
        }

        // pfd_svchk_get_int returns -1 when the 8 bytes are not a number. A preset of 0 turns the
        // comparison off. Example: with m_iTeklim 0 any number passes; with m_iTeklim 12345678 the
        // field 12345679 gives error 465.
        int m_iValue = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
        if (m_iValue == -1)
            AAG_ADD_ERROR(m_PFD_SVCHK, 466);
        else if (m_iTeklim != 0 && m_iValue != m_iTeklim)	// ungleich Vorgabe
            AAG_ADD_ERROR(m_PFD_SVCHK, 465);
        m_iOff += 8;

        // Retourencode
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2))
            AAG_ADD_ERROR(m_PFD_SVCHK, 468);	// Retourencode fehlerhaft
        else if ((m_bytearrayData[m_iOff] != '0') || (m_bytearrayData[m_iOff + 1] != '1'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 467);	// Retourencode nicht zu verarbeiten
        m_iOff += 2;

        // The trailing-blank rule is the same as for the VOSZ, here with error 469 for the first
        // non-space byte.
        if (m_iLen > AAG_NCSZ_LENGTH) {
            // bei mehr Daten dürfen bis zum Ende nur Blanks vorhanden sein
            m_iLen -= AAG_NCSZ_LENGTH;
            while (m_iLen > 0) {
                if (m_bytearrayData[m_iOff] != ' ')
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 469);	// Falsche Datenlänge
                m_iLen--;
                m_iOff++;
            }
        }

        return m_PFD_SVCHK.m_iErrorCount;
    }


    /**
     * <b>Prüfung eines DSKO</b>
     *
     * @param m_iCharset Codepage
     * @param m_iFlags Prüfflags
     * @param m_bytearrayData zu prüfende Nachricht
     * @param m_iDsAge VFMM
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Rückgabestruktur mit Fehleranzahl und DBFE
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_aag_dsko(int m_iCharset, int m_iFlags, byte[] m_bytearrayData, int m_iDsAge, byte[] m_bytearrayRefData, String m_strProcessingDate) {

        // Arbeitsstruktur allokieren und vorbelegen
        Misc.PFD_SVCHK m_PFD_SVCHK = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // Charset prüfen
        m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSKO, PFD_SVCHK_AAG_DBFE_LENGTH);
        if (m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            // Charset funktioniert nicht, es kann mit dem Test nicht weitergemacht werden
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return m_Return_pfd_svchk_ds_ncsz;
        }

        m_PFD_SVCHK.m_iCharset = m_iCharset;
        m_PFD_SVCHK.m_iFlags = m_iFlags;

        try {
            // m_iDsAge carries the VFMM number, and aag_dsko accepts only 57, 58, 5 and 6. The
            // reference bytes and the processing date are passed through unchanged.
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = aag_dsko(m_PFD_SVCHK, m_Return_pfd_svchk_ds_ncsz, m_bytearrayData, m_iDsAge, m_bytearrayRefData, m_strProcessingDate);
        }  catch (Misc.PfdMaxErrorException m_PfdMaxErrorException) {
        	// maximale Anzahl Fehler ueberschritten
        	m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
        }

        if (m_Return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
            // Fehler vorhanden, DBFE erzeugen
            m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(m_PFD_SVCHK, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return m_Return_pfd_svchk_ds_ncsz;
    }



    /**
     * Prüfung eines DSKO
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_Return_pfd_svchk_ds_ncsz Struktur für Rückgabewerte
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iDsAge VFMM
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dsko(Misc.PFD_SVCHK m_PFD_SVCHK, Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz, byte[] m_bytearrayData, int m_iDsAge, byte[] m_bytearrayRefData, String m_strProcessingDate) throws Misc.PfdMaxErrorException {

        // m_iAGNR stays 0 when the version field is not numeric. Every later version test then
        // takes the path for versions below 4.
        int m_iAGNR = 0;
        Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(m_strProcessingDate);
        // m_iLen covers the whole record and drives the DBFE and padding checks. m_iRestLen is
        // used from offset 340 on to count how many bytes of the optional tail exist.
        int m_iLen = m_bytearrayData.length;
        int m_iRestLen = m_bytearrayData.length;
        int m_iOff = 0;

        // feste Datenlänge
        if (m_iLen != AAG_DSKO_LENGTH) {
            // The record must be exactly 415 bytes. A shorter one needs flag bit 1 and at least
            // 341 bytes; a longer one needs flag bit 2. The stricter minimum of 412 for versions
            // below 4 is applied once the version is known.
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSKO_LENGTH;
            if (m_iLen < AAG_DSKO_LENGTH) {
                if ((m_PFD_SVCHK.m_iFlags & 1) != 0) { // kürzere Länge erlaubt
                    if (m_iLen < AAG_DSKO_MIN_LENGTH_V2) {
                        return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge
                    }
                } else {
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge
                }
            } else {
                if ((m_PFD_SVCHK.m_iFlags & 2) != 0) { // Verlängern erlaubt
                } else {
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge
                }
            }
        }

        // DSKO
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDSKO, 0, 4) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 40);	// RecordCode (DSKO erwartet)

        // VFMM
        if (m_iDsAge != 57 && m_iDsAge != 58 && m_iDsAge != 5 && m_iDsAge != 6)
            AAG_ADD_ERROR(m_PFD_SVCHK, 13);	// VFMM fehlerhaft
        m_iOff += 4;

        // AAGER
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayAAGER, 0, 5) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 41);
        m_iOff += 5;

        // Vergleich mit den Referenzdaten
        if (m_bytearrayRefData != null && Misc.pfd_svchk_cmp(m_bytearrayRefData, 5, m_bytearrayData, m_iOff, 15) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 42);
        // The 15 bytes after the AAGER code (offsets 9..23) are compared with bytes 5..19 of the
        // reference data. In the VOSZ copy layout those bytes are the sender BBNR and its EGT.
        m_iOff += 15;

        // BBNR
        int m_iBBNR = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        // The BBNR at offset 24 uses the same special-number rule as the VOSZ sender, and a
        // failure adds error 43.
        if (m_iBBNR == -1)
            AAG_ADD_ERROR(m_PFD_SVCHK, 43);
        else {
            if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (m_bytearrayData[m_iOff] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(m_iBBNR, 0) != 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 43);
                }
            } else if (Misc.pfd_svchk_betrnr(m_iBBNR, 1L, 0) != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 43);
            }
            // Flag bit 4 adds VFMM-specific rules on top of the general check: VFMM 57 allows only
            // the two listed numbers, and VFMM 58 requires pfd_svchk_is_evpt_bbnr. One number can
            // therefore collect error 43 twice.
            if ((m_PFD_SVCHK.m_iFlags & 4) != 0) {
                if (m_iDsAge == 57) {
                    if (m_iBBNR != 99300222 && m_iBBNR != 99300001) {
                        AAG_ADD_ERROR(m_PFD_SVCHK, 43);
                    }
                } else if (m_iDsAge == 58 && !Misc.pfd_svchk_is_evpt_bbnr(m_iBBNR)) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 43);
                }
            }
        }
        m_iOff += 8;

        // EGT
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 43);
        m_iOff += 7;

        // Version
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 14);
        } else {
            // The 2-digit version at offset 39 decides the layout of the tail. Version 4 is
            // accepted from one cutoff date and version 2 up to another. Every other value is
            // error 16.
            m_iAGNR = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2);
            if (m_iAGNR == 4) {
                if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 15);
            } else if (m_iAGNR == 2) {
                if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160331)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 16);
            } else {
                AAG_ADD_ERROR(m_PFD_SVCHK, 16);
            }
        }
        m_iOff += 2;

        // Versions below 4, including an unreadable version left at 0, need at least 412 bytes, so
        // only version 4 can be shortened. Example: a 380-byte version 2 record passed the first
        // length test with flag bit 1 (380 ≥ 341), but stops here with error 39 (380 < 412).
        if (m_iAGNR < 4 && m_iLen < AAG_DSKO_MIN_LENGTH)
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge

        // Datum, Uhrzeit und 6 weitere Stellen (20-stellig)
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 20)) {
            // When the 20-digit block at offset 41 is not numeric, the date and time checks are
            // skipped and the offset jumps past the whole block.
            AAG_ADD_ERROR(m_PFD_SVCHK, 17);
            int m_iWechTag = -1;
            m_iOff += 20;
        } else {
            // The date must be valid and must not lie after the processing date.
            int m_iWechTag = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iWechTag == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 18);	// Datum fehlerhaft
            else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1) &&
                    (m_iWechTag > m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate))
                AAG_ADD_ERROR(m_PFD_SVCHK, 19);	// Datum nach Verarbeitungsdatum
            m_iOff += 8;	// Datum

            // The time is compared with the processing time only when the record date equals the
            // processing date and both processing values are present.
            int m_iWechTime = Misc.pfd_svchk_get_time(m_bytearrayData, m_iOff);
            if (m_iWechTime == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 20);	// Uhrzeit fehlerhaft
            else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1) &&
                    (m_Return_pfd_svchk_get_verarbdate.m_iVerarbTime != -1) &&
                    (m_iWechTag == m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate) &&
                    (m_iWechTime > m_Return_pfd_svchk_get_verarbdate.m_iVerarbTime))
                AAG_ADD_ERROR(m_PFD_SVCHK, 19);	// Uhrzeit nach Verarbeitungszeit
            m_iOff += 6;	// Uhrzeit

            // The last 6 digits of the block are covered only by the numeric test above.
            m_iOff += 6;
        }

        // Kennzeichen Fehlersätze (0 oder 1)
        int m_iDbfeKz;
        // The fault-record flag at offset 61 and the DBFE count at offset 62 drive the DBFE loop
        // at the end. An unreadable flag is taken as 0, so no DBFE is expected then.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_iDbfeKz = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 21);
        } else {
            m_iDbfeKz = m_bytearrayData[m_iOff] - '0';
            if (m_iDbfeKz != 0 && m_iDbfeKz != 1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 22);
            // For VFMM 57 the fault-record flag must be 0, on top of the 0-or-1 rule.
            if ((m_iDsAge == 57) && (m_iDbfeKz != 0)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 44);
            }
        }
        m_iOff++;

        // Anzahl DBFE
        int m_iAnzDbfe;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_iAnzDbfe = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 23);
        } else {
            // Flag 0 requires count 0, and flag 1 requires at least one DBFE. A flag digit of 2..9
            // is reported, but it still counts as set, because the loop at the end tests m_iDbfeKz
            // > 0.
            m_iAnzDbfe = m_bytearrayData[m_iOff] - '0';
            if (m_iDbfeKz == 0) {
                if (m_iAnzDbfe != 0)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 24);
            } else if (m_iAnzDbfe == 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 45);
        }
        m_iOff++;

        // zweite BBNR
        int m_iVal = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        // The second BBNR at offset 63 uses the same special-number rule and must be followed by 7
        // blank bytes. Its failures share error 47.
        if (m_iVal == -1) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 47);
        } else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && m_bytearrayData[m_iOff] == 'A') {
            if (Misc.pfd_svchk_special_betrnr(m_iVal, 0) != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 47);
            }
        } else if (Misc.pfd_svchk_betrnr(m_iVal, 1L, 0) != 0) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 47);
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 47);
        }
        m_iOff += 7;

        // The 7 bytes at offset 78 and the 8 bytes at offset 85 are not checked.
        m_iOff += 7;

        m_iOff += 8;

        // The mandatory fields here must not be blank: 30 bytes at offset 93, 10 at offset 183 and
        // 34 at offset 193. The two 30-byte fields at offsets 123 and 153 are optional.
        if (Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 30))
            AAG_ADD_ERROR(m_PFD_SVCHK, 25);	// Pflichtfeld leer
        m_iOff += 30;

        m_iOff += 30;

        m_iOff += 30;

        if (Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 10))
            AAG_ADD_ERROR(m_PFD_SVCHK, 26);	// Pflichtfeld leer
        m_iOff += 10;

        if (Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 34))
            AAG_ADD_ERROR(m_PFD_SVCHK, 27);	// Pflichtfeld leer
        m_iOff += 34;

        // The 33 bytes at offset 227 and the 9 bytes at offset 260 are not checked.
        m_iOff += 33;

        m_iOff += 9;

        // The byte at offset 269 is read straight from the array. The minimum length of 341
        // guarantees that every position up to offset 340 exists.
        if ((m_bytearrayData[m_iOff] != 'M') && (m_bytearrayData[m_iOff] != 'W'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 28);
        m_iOff ++;

        // Two more mandatory fields follow, of 30 bytes at offset 270 and 20 bytes at offset 300.
        // The 20 bytes at offset 320 are unchecked, which brings the offset to 340.
        if (Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 30))
            AAG_ADD_ERROR(m_PFD_SVCHK, 29);	// Pflichtfeld leer
        m_iOff += 30;

        if (Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 20))
            AAG_ADD_ERROR(m_PFD_SVCHK, 30);	// Pflichtfeld leer
        m_iOff += 20;

        m_iOff += 20;

        // ab hier können die Daten gekürzt sein, fehlende Stellen werden aufgefüllt
        m_iRestLen -= 340;
        // tmpStr holds a padded copy whenever fewer bytes remain than a field needs; null means
        // the field is read in place. Example: a 380-byte record leaves m_iRestLen at 40, so the
        // 70-byte e-mail field is checked on a 70-byte copy built from the last 40 bytes.
        byte[] tmpStr = null;

        // E-Mail-Adresse
        if (m_iRestLen < 70)
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iRestLen, 70);
        // pfd_svchk_email results -3, -2 and -1 map to errors 33, 32 and 31, and any other result
        // passes.
        switch (Misc.pfd_svchk_email(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 70, m_PFD_SVCHK.m_iCharset)) {
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 33);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 32);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 31);
            break;
        default:
            break;
        }
        m_iOff += 70;
        m_iRestLen -= 70;

        // Versions below 4 carry two one-byte flags at offsets 410 and 411. The first must be 'J'
        // or 'N'. The second must be 'J', 'N', 'K' or 'P', and from a cutoff date only 'K' or 'P'.
        // Version 4 has two blank bytes in their place.
        if (m_iAGNR < 4) {
            tmpStr = null;
            // When no byte remains, the one-byte result of pfd_svchk_cpy without a source is
            // tested instead of the array.
            if (m_iRestLen < 1)
                tmpStr = Misc.pfd_svchk_cpy(null, 0, 0, 1);
            if ((tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'J' && (tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'N')
                AAG_ADD_ERROR(m_PFD_SVCHK, 34);
            m_iOff ++;

            tmpStr = null;
            // The pre-decrement counts the first flag byte before checking whether the second one
            // exists.
            if (--m_iRestLen < 1)
                tmpStr = Misc.pfd_svchk_cpy(null, 0, 0, 1);
            if ((tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'J' && (tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'N' && (tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'K' && (tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'P')
                AAG_ADD_ERROR(m_PFD_SVCHK, 35);
            else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101) &&
                    ((tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'K') &&
                    ((tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'P'))
                AAG_ADD_ERROR(m_PFD_SVCHK, 36);
            m_iOff ++;
            m_iRestLen --;

        } else {
            // zwei Stellen müssen leer sein
            tmpStr = null;
            if (m_iRestLen < 2)
                tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iRestLen, 2);

            if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 2))
                AAG_ADD_ERROR(m_PFD_SVCHK, 38);
            m_iOff += 2;
            m_iRestLen -= 2;

        }

        // reserviert, muss leer sein
        tmpStr = null;
        // The 3 reserved bytes at offsets 412..414 must be blank. With a 412- or 413-byte record,
        // the missing positions come from the padded copy.
        if (m_iRestLen < 3)
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iRestLen, 3);

        if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 3))
            AAG_ADD_ERROR(m_PFD_SVCHK, 37);

        // From here m_iLen is the number of bytes after the 415-byte DSKO. It is negative for a
        // shortened record, which then falls through to the missing-DBFE test.
        m_iLen -= AAG_DSKO_LENGTH;
        m_iOff += 3;

        // DBFEs are consumed only when the flag announced them. Each one is located with
        // pfd_svchk_isdb, checked by aag_dbfe and skipped as 354 bytes, and m_iDataLength grows by
        // the same amount. Example: flag 1, count 2 and a record of 415 + 708 bytes consume two
        // DBFEs and bring m_iLen to 0.
        if (m_iLen > 0) { // angekündigte DBFE prüfen
            if (m_iDbfeKz > 0) {
                for (; m_iAnzDbfe > 0; m_iAnzDbfe--) {
                    if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                        // kein DBFE
                        return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge

                    // 9 is the abort value the wrappers also use for the error limit, so returning
                    // it stops all further checks.
                    if (aag_dbfe(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen) == 9)
                        return 9;

                    m_iOff += PFD_SVCHK_AAG_DBFE_LENGTH;
                    m_iLen -= PFD_SVCHK_AAG_DBFE_LENGTH;
                    m_Return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_AAG_DBFE_LENGTH;
                }
            }
        } else if (m_iDbfeKz > 0) {
            // angekündigter DBFE fehlt
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge
        }

        // Bytes left after the announced DBFEs, or any bytes after a record with flag 0, are
        // accepted only as blank padding, and only with flag bit 2.
        if (m_iLen > 0) {
            if ((m_PFD_SVCHK.m_iFlags & 2) == 0) // Verlängern nicht erlaubt
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge

            // nur Blank duerfen vorhanden sein
            while (m_iLen > 0) {
                if (m_bytearrayData[m_iOff] != ' ')
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 39); // Falsche Datenlänge
                m_iLen--;
                m_iOff++;
            }
        }

        return m_PFD_SVCHK.m_iErrorCount;

    }


    /**
     * <b>Prüfung eines DSER</b>
     *
     * @param m_iCharset Codepage
     * @param m_iFlags Prüfflags
     * @param m_bytearrayData zu prüfende Nachricht
     * @param m_iDsAge VFMM
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Rückgabestruktur mit Fehleranzahl und DBFE
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_aag_dser(int m_iCharset, int m_iFlags, byte[] m_bytearrayData, int m_iDsAge, byte[] m_bytearrayRefData, String m_strProcessingDate) {

        // Arbeitsstruktur allokieren und vorbelegen
        Misc.PFD_SVCHK m_PFD_SVCHK = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // Charset prüfen
        m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSER, PFD_SVCHK_AAG_DBFE_LENGTH);
        if (m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            // Charset funktioniert nicht, es kann mit dem Test nicht weitergemacht werden
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return m_Return_pfd_svchk_ds_ncsz;
        }

        m_PFD_SVCHK.m_iCharset = m_iCharset;
        m_PFD_SVCHK.m_iFlags = m_iFlags;

        try {
            // The same wrapper flow as for the DSKO: the record code goes to pfd_svchk_charset,
            // then aag_dser runs, and the error-limit exception is turned into 9.
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = aag_dser(m_PFD_SVCHK, m_Return_pfd_svchk_ds_ncsz, m_bytearrayData, m_iDsAge, m_bytearrayRefData, m_strProcessingDate);
        }  catch (Misc.PfdMaxErrorException m_PfdMaxErrorException) {
        	// maximale Anzahl Fehler ueberschritten
        	m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
        }

        if (m_Return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
            // Fehler vorhanden, DBFE erzeugen
            m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(m_PFD_SVCHK, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return m_Return_pfd_svchk_ds_ncsz;
    }


    /**
     * Prüfung eines DSER
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_Return_pfd_svchk_ds_ncsz Struktur für Rückgabewerte
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iDsAge VFMM
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dser(Misc.PFD_SVCHK m_PFD_SVCHK, Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz, byte[] m_bytearrayData, int m_iDsAge, byte[] m_bytearrayRefData, String m_strProcessingDate) throws Misc.PfdMaxErrorException {

        new pfd_svchk_aag_return();
        Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(m_strProcessingDate);
        int m_iOff = 0;
        // Set when the 32-byte field of a version 4 or later record fails pfd_svchk_azvu. It is
        // reported as error 120 only once a following DBAU, DBBT or DBZU turns out not to be a
        // cancellation.
        int m_iAzVuFehlerV4 = 0;	// azvu-Prüfung im Bereich ab Version 4 fehlgeschlagen
        // Holds the storno value of the last DBAU, DBBT or DBZU checked, since each one overwrites
        // it. The initial 0 counts as not cancelled when no such record is announced.
        int m_iStorno = 0;	// Storno-Kennzeichen aus DBAU/DBBT/DBZU
        int m_iLen = m_bytearrayData.length;
        // The reserve byte of version 5 and later records. It is preset to a blank so that older
        // versions never trigger error 124.
        byte m_byteReserve = ' ';

        // The first length test uses the 223-byte layout of versions below 4. A shorter record
        // needs flag bit 1 and at least 199 bytes. A longer record passes here and is examined
        // after the follow records.
        if (m_iLen != AAG_DSER_LENGTH) {
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSER_LENGTH;
            if (m_iLen < AAG_DSER_LENGTH) {
                if ((m_PFD_SVCHK.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
                }
                if (m_iLen < AAG_DSER_MIN_LENGTH) {
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
                }
            }
        }
        // ab Version 4 (Versionsfeld ab Stelle 39) gelten die längeren Längen
        if (m_iLen != AAG_DSER_LENGTH_V4 && Misc.pfd_svchk_get_int(m_bytearrayData, 39, 2) >= 4) {
            // The second test covers version 4 and later, and reads offset 39 directly before the
            // record is parsed. A record shorter than 455 bytes needs flag bit 1 and at least 355
            // bytes. Example: a 223-byte record declaring version 4 fails with error 127, because
            // 223 < 355.
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSER_LENGTH;
            if (m_iLen < AAG_DSER_LENGTH_V4) {
                if ((m_PFD_SVCHK.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
                }
                if (m_iLen < AAG_DSER_MIN_LENGTH_V4) {
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
                }
            }
        }

        // DSER
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDSER, 0, 4) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 128);	// RecordCode (DSER erwartet)

        // VFMM
        switch (m_iDsAge) {
        case 5:
        case 6:
        case 57:
        case 58:
            break;
        default:
            AAG_ADD_ERROR(m_PFD_SVCHK, 51);	// VFMM fehlerhaft
            break;
        }
        m_iOff += 4;

        // AAGER erwartet
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayAAGER, 0, 5) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 129);
        m_iOff += 5;

        // BBNR
        int m_iBBNR = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        if (m_iBBNR == -1)
            AAG_ADD_ERROR(m_PFD_SVCHK, 52);
        else {
            if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (m_bytearrayData[m_iOff] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(m_iBBNR, 0) != 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 52);
                }
            } else if (Misc.pfd_svchk_betrnr(m_iBBNR, 2L, 0) != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 52);
            }
            // For VFMM 57, the 15 bytes from offset 9 (BBNR and EGT) must equal bytes 5..19 of the
            // reference data.
            if ((m_iDsAge == 57) && (m_bytearrayRefData != null) && (Misc.pfd_svchk_cmp(m_bytearrayRefData, 5, m_bytearrayData, m_iOff, 15) != 0))
                AAG_ADD_ERROR(m_PFD_SVCHK, 131);	// ungleich Referenzdaten
        }
        m_iOff += 8;

        // EGT
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 52);
        m_iOff += 7;

        // zweite BBNR
        int m_iBBNR2 = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        // Any failure resets m_iBBNR2 to 0. That turns off the later rule that the BBNR at offset
        // 138 must match it. A value of 0 is itself accepted without a number check.
        if (m_iBBNR2 == -1) {
            m_iBBNR2 = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 53);
        } else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (m_bytearrayData[m_iOff] == 'A')) {
            if (Misc.pfd_svchk_special_betrnr(m_iBBNR2, 0) != 0) {
                m_iBBNR2 = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 53);
            }
        } else if (m_iBBNR2 != 0 && Misc.pfd_svchk_betrnr(m_iBBNR2, 2L, 0) != 0) {
            m_iBBNR2 = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 53);
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 53);
        m_iOff += 7;

        // Version
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2))
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 54);
        // The version at offset 39 must be 1 to 5. An unknown version returns at once, with an
        // error code chosen by the processing-date bracket, because the rest of the layout depends
        // on the version.
        int m_iAGNR = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2);
        if (m_iAGNR != 1 && m_iAGNR != 2 && m_iAGNR != 3 && m_iAGNR != 4 && m_iAGNR != 5) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 55);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 56);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 57);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20170101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 58);
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 59);
        }

        // zulässiger Zeitraum je Version
        if (m_iAGNR == 1) {
            // Each version is accepted only inside its own processing-date window. Outside it the
            // check returns immediately with one of errors 55 to 59, so no later field is read.
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 56);
        } else if (m_iAGNR == 2) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 55);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20140228)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 57);
        } else if (m_iAGNR == 3) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 56);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160331)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 58);
        } else if (m_iAGNR == 4) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 57);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20170331)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 59);
        } else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20170101) {
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 58);
        }
        m_iOff += 2;

        // Datum, Uhrzeit und 6 weitere Stellen (20-stellig)
        int m_iWechTag;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 20)) {
            // An unreadable block leaves m_iWechTag at -1. The DBAU, DBBT and DBZU checks then
            // skip their date-window test against it.
            m_iWechTag = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 60);
            m_iOff += 20;
        } else {
            m_iWechTag = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iWechTag == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 61);	// Datum fehlerhaft
            else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1) &&
                    (m_iWechTag > m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate))
                AAG_ADD_ERROR(m_PFD_SVCHK, 62);	// Datum nach Verarbeitungsdatum
            m_iOff += 8;

            // The time is compared with the processing time only when the record date is known and
            // equals the processing date.
            int m_iWechTime = Misc.pfd_svchk_get_time(m_bytearrayData, m_iOff);
            if (m_iWechTime == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 63);	// Uhrzeit fehlerhaft
            else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 &&
                    m_Return_pfd_svchk_get_verarbdate.m_iVerarbTime != -1 &&
                    m_iWechTag != -1 &&
                    m_iWechTag == m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate &&
                    m_iWechTime > m_Return_pfd_svchk_get_verarbdate.m_iVerarbTime)
                AAG_ADD_ERROR(m_PFD_SVCHK, 63);	// Uhrzeit nach Verarbeitungszeit
            m_iOff += 6;

            m_iOff += 6;
        }

        // Kennzeichen Fehlersätze (0 oder 1)
        int m_iDbfeKz;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            // -1 marks an unusable flag. The DBFE count is then not compared with it, and at the
            // end any DBFE found at the current offset is treated as unannounced.
            m_iDbfeKz = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 64);
        } else {
            m_iDbfeKz = m_bytearrayData[m_iOff] - '0';
            if (m_iDbfeKz != 0 && m_iDbfeKz != 1) {
                m_iDbfeKz = -1;
                AAG_ADD_ERROR(m_PFD_SVCHK, 65);
            } else if (m_iDsAge == 57 && m_iDbfeKz != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 134);
            }
        }
        m_iOff++;

        // Anzahl DBFE
        int m_iAnzDbfe;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_iAnzDbfe = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 66);
        } else {
            // Flag 0 requires count 0, and flag 1 requires a count of 1..9. The digit test above
            // already limits the count to one digit.
            m_iAnzDbfe = m_bytearrayData[m_iOff] - '0';
            if (m_iDbfeKz != -1) {
                if (m_iDbfeKz == 0 && m_iAnzDbfe != 0)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 67);
                else if (m_iDbfeKz > 0 && (m_iAnzDbfe < 1 || m_iAnzDbfe > 9))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 135);
            }
        }
        m_iOff++;

        // Versicherungsnummer (optional)
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 12)) {
            // The optional 12-byte number at offset 63 is checked by pfd_svchk_svnr, whose results
            // -4..-1 map to errors 72..69. A number whose first two digits read as 40 is reported
            // as error 70 as well.
            switch (Misc.pfd_svchk_svnr(m_bytearrayData, m_iOff, m_iDsAge, 0).m_iReturn) {
            case -4:
                AAG_ADD_ERROR(m_PFD_SVCHK, 72);
                break;
            case -3:
                AAG_ADD_ERROR(m_PFD_SVCHK, 71);
                break;
            case -2:
                AAG_ADD_ERROR(m_PFD_SVCHK, 70);
                break;
            case -1:
                AAG_ADD_ERROR(m_PFD_SVCHK, 69);
                break;
            default:
                break;
            }
            if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2) == 40) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 70);
            }
        }
        m_iOff += 12;

        // Geburtsdatum
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 74);
        } else {
            // An invalid birth date at offset 75 gets error 76 or 75, depending on the processing
            // date. A valid one must lie within 150 years before the processing date and not after
            // it.
            int m_iGebDat = Misc.pfd_svchk_get_gebdat(m_bytearrayData, m_iOff, 1);
            if (m_iGebDat == -1) {
                if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20111201)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 76);
                else
                    AAG_ADD_ERROR(m_PFD_SVCHK, 75);
            } else if (m_iGebDat < Misc.pfd_svchk_sub_150years(m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate))
                AAG_ADD_ERROR(m_PFD_SVCHK, 77);	// mehr als 150 Jahre zurück
            else if (m_iGebDat > m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate)
                AAG_ADD_ERROR(m_PFD_SVCHK, 78);	// nach Verarbeitungsdatum
        }
        m_iOff += 8;

        // The 8-digit number at offset 83 may be 0. Any other value must pass pfd_svchk_betrnr,
        // and the 7 bytes after it must be blank.
        int m_iIns = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
        if (m_iIns == -1)
            AAG_ADD_ERROR(m_PFD_SVCHK, 79);
        else if (m_iIns != 0 && Misc.pfd_svchk_betrnr(m_iIns, 2L, 0) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 79);
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 79);
        m_iOff += 7;

        int m_iAzVuFehler = 0;
        // Only versions 2 and later check the 20 bytes at offset 98. A failure is remembered in
        // m_iAzVuFehler and reported as error 117 later, only for records that are not
        // cancellations.
        if (m_iAGNR >= 2 && Misc.pfd_svchk_azvu(m_bytearrayData, m_iOff, 20, m_PFD_SVCHK.m_iCharset) != 0)
            m_iAzVuFehler = 1;
        m_iOff += 20;

        // m_iFromMv stays 1 unless a version 5 record fills the 20 bytes at offset 118. Error 126
        // is raised from it later, again only for records that are not cancellations.
        int m_iFromMv = 1;
        if (m_iAGNR > 4 && !Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 20))
            m_iFromMv = 0;
        m_iOff += 20;

        // An invalid BBNR at offset 138 is reset to 0, so the '3' check below rejects it. For VFMM
        // 57 the five listed numbers are refused, and the number must equal the second BBNR unless
        // that one was reset to 0.
        int m_iVal = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
        if (m_iVal == -1) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 80);
            m_iVal = 0;
        } else if (m_iVal != 0 && Misc.pfd_svchk_betrnr(m_iVal, 2L, 0) != 0) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 80);
            m_iVal = 0;
        } else if (m_iDsAge == 57) {
            switch (m_iVal) {
            case 15451439:
            case 32023311:
            case 35382142:
            case 37912580:
            case 47056789:
                AAG_ADD_ERROR(m_PFD_SVCHK, 81);
                break;
            default:
                break;
            }
            // muss mit der zweiten BBNR übereinstimmen
            if (m_iBBNR2 != 0 && m_iBBNR2 != m_iVal) {
                m_iVal = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 82);
            }
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 80);
        m_iOff += 7;

        m_iOff += 20;	// wird nicht geprüft

        // The optional number at offset 173 is checked only when its 8 bytes are not blank. The 7
        // bytes after it must always be blank.
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 8)) {
            int m_iVal3 = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
            if (m_iVal3 == -1 || Misc.pfd_svchk_betrnr(m_iVal3, 2L, 0) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 83);
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 83);
        m_iOff += 7;

        // Art der Verwendung (1..3)
        int m_iVerwendung;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 84);
            // An invalid usage value becomes 0. None of the later usage-dependent rules match 0,
            // so no follow-up errors come from it.
            m_iVerwendung = 0;
        } else {
            m_iVerwendung = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2);
            if (m_iVerwendung < 1 || m_iVerwendung > 3) {
                m_iVerwendung = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 85);
            }
        }
        m_iOff += 2;

        // Datum, nicht nach dem Verarbeitungsdatum
        int m_iOrderTag;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            // m_iOrderTag is 0 when the date at offset 190 is missing, invalid or later than the
            // processing date. The follow records compare their start date with it only when it is
            // not 0.
            m_iOrderTag = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 87);
        } else {
            m_iOrderTag = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iOrderTag == -1) {
                m_iOrderTag = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 88);
            } else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1) &&
                    (m_iOrderTag > m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate)) {
                m_iOrderTag = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 89);
            }
        }
        m_iOff += 8;

        // Kennzeichen 0..3, 3 nur für bestimmte BBNR
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
            AAG_ADD_ERROR(m_PFD_SVCHK, 90);
        else if (m_bytearrayData[m_iOff] >= '0' && m_bytearrayData[m_iOff] <= '3') {
            // '3' at offset 198 is accepted only when the BBNR at offset 138 is in a listed set.
            // The set depends on the processing date and gains one more entry when flag bit 4 is
            // set.
            if (m_bytearrayData[m_iOff] == '3') {
                if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                    if ((m_iVal != 98000006) && (m_iVal != 98094032))
                        AAG_ADD_ERROR(m_PFD_SVCHK, 92);
                } else if ((m_PFD_SVCHK.m_iFlags & 4) != 0) {
                    if ((m_iVal != 99300933) && (m_iVal != 98000006) && (m_iVal != 98094032) && (m_iVal != 33868451))
                        AAG_ADD_ERROR(m_PFD_SVCHK, 93);
                } else if ((m_iVal != 98000006) && (m_iVal != 98094032) && (m_iVal != 33868451))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 93);
            }
        } else {
            AAG_ADD_ERROR(m_PFD_SVCHK, 91);
        }
        m_iOff ++;

        // M, W, X oder D
        if ((m_bytearrayData[m_iOff] != 'M') && (m_bytearrayData[m_iOff] != 'W') && (m_bytearrayData[m_iOff] != 'X') && (m_bytearrayData[m_iOff] != 'D'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 95);
        else {
            // 'X' and 'D' are refused before a cutoff date. From another cutoff, usage 2 or 3
            // requires 'W'.
            if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20200101) && ((m_bytearrayData[m_iOff] == 'X') || (m_bytearrayData[m_iOff] == 'D')))
                AAG_ADD_ERROR(m_PFD_SVCHK, 94);
            if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601) && (m_iVerwendung == 2 || m_iVerwendung == 3) && m_bytearrayData[m_iOff] != 'W')
                AAG_ADD_ERROR(m_PFD_SVCHK, 96);
        }
        m_iOff ++;

        // The block from offset 200 depends on the version. Version 1 has 17 blank bytes. Versions
        // 2 and 3 have a 1-or-2 digit and 16 blanks. Version 4 and later have a 1-or-2 digit, 15
        // unchecked bytes, a 32-byte field checked by pfd_svchk_azvu and 100 blank bytes, ending
        // at 348 instead of 217.
        if (m_iAGNR == 1) {
            if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 17))
                AAG_ADD_ERROR(m_PFD_SVCHK, 97);
            m_iOff += 17;

        } else if (m_iAGNR < 5) {
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
                AAG_ADD_ERROR(m_PFD_SVCHK, 118);
            else if (m_bytearrayData[m_iOff] != '1' && m_bytearrayData[m_iOff] != '2')
                AAG_ADD_ERROR(m_PFD_SVCHK, 119);
            m_iOff ++;

            if (m_iAGNR < 4) {
                if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 16))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 97);
                m_iOff += 16;

            } else {
                m_iOff += 7;

                m_iOff += 8;

                if (Misc.pfd_svchk_azvu(m_bytearrayData, m_iOff, 32, m_PFD_SVCHK.m_iCharset) != 0)
                    m_iAzVuFehlerV4 = 1;
                m_iOff += 32;

                if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 100))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 97);
                m_iOff += 100;
            }
        } else {
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
                AAG_ADD_ERROR(m_PFD_SVCHK, 118);
            else if (m_bytearrayData[m_iOff] != '1' && m_bytearrayData[m_iOff] != '2')
                AAG_ADD_ERROR(m_PFD_SVCHK, 119);
            m_iOff ++;

            m_iOff += 7;

            m_iOff += 8;

            if (Misc.pfd_svchk_azvu(m_bytearrayData, m_iOff, 32, m_PFD_SVCHK.m_iCharset) != 0)
                m_iAzVuFehlerV4 = 1;
            m_iOff += 32;

            if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 100))
                AAG_ADD_ERROR(m_PFD_SVCHK, 97);
            m_iOff += 100;
        }

        // Kennzeichen J/N für die folgenden Datensätze
        int m_iDbau;
        // Five announcement flags follow, at offsets 217..221, or 348..352 for version 4 and
        // later. DBAU, DBBT and DBZU take 'J' or 'N', while DBBV and DBNA must be 'J'.
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbau = 1;
        else if (m_bytearrayData[m_iOff] == 'N')
            m_iDbau = 0;
        else {
            m_iDbau = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 98);
        }
        m_iOff++;

        int m_iDbbt;
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbbt = 1;
        else if (m_bytearrayData[m_iOff] == 'N')
            m_iDbbt = 0;
        else {
            m_iDbbt = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 101);
        }
        m_iOff++;

        int m_iDbzu;
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbzu = 1;
        else if (m_bytearrayData[m_iOff] == 'N')
            m_iDbzu = 0;
        else {
            m_iDbzu = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 104);
        }
        m_iOff++;

        int m_iDbbv;
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbbv = 1;
        else {
            m_iDbbv = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 107);
        }
        m_iOff++;

        int m_iDbna;
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbna = 1;
        else {
            m_iDbna = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 109);
        }
        m_iOff++;

        int m_iReserviert = 0;
        int m_iDbbf = 0;
        int m_iDbaa;
        int m_iDban;
        // The next byte announces a DBAN before a cutoff date and a DBAA from then on, and the
        // other of the two is fixed at 0. Before the cutoff this byte must be 'J'.
        if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            m_iDbaa = 0;
            if (m_bytearrayData[m_iOff] == 'J')
                m_iDban = 1;
            else {
                m_iDban = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 111);
            }
        } else {
            m_iDban = 0;
            if (m_bytearrayData[m_iOff] == 'J')
                m_iDbaa = 1;
            else if (m_bytearrayData[m_iOff] == 'N')
                m_iDbaa = 0;
            else {
                m_iDbaa = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 112);
            }
            // Version 4 adds a DBBF flag, which may not be 'J' for VFMM 57, and 100 blank bytes.
            // The offset advances by 1 + 99 here and 1 after the block, ending at 455.
            if (m_iAGNR == 4) {
                m_iOff++;
                if (m_bytearrayData[m_iOff] == 'J')
                    m_iDbbf = 1;
                else if (m_bytearrayData[m_iOff] == 'N')
                    m_iDbbf = 0;
                else {
                    m_iDbbf = 0;
                    AAG_ADD_ERROR(m_PFD_SVCHK, 121);
                }
                if ((m_iDsAge == 57) && (m_iDbbf == 1)) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 122);
                }
                m_iOff ++;
                if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 100))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 125);
                m_iOff += 99;
            }
        }
        m_iOff++;

        // Versions 5 and later have a reserve byte at offset 354 and then 100 blank bytes, ending
        // at 455. The reserve byte is checked later, and only for records that are not
        // cancellations.
        if (m_iAGNR >= 5) {
            m_byteReserve = m_bytearrayData[m_iOff];
            m_iOff++;
            if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 100))
                AAG_ADD_ERROR(m_PFD_SVCHK, 125);
            m_iOff += 100;
        }

        // For versions below 5, from a cutoff date, the follow record matching the usage must be
        // announced: DBAU for 1, DBBT for 2, DBZU for 3.
        if (m_iAGNR < 5) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201) {
                if (m_iVerwendung == 1) {
                    if (m_iDbau == 0)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 100);
                } else if (m_iVerwendung == 2) {
                    if (m_iDbbt == 0)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 103);
                } else if (m_iVerwendung == 3 && m_iDbzu == 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 106);
                }
            }
            if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601) &&
                    m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                // In an earlier date window, DBBV, DBNA and DBAN must all be announced, and
                // exactly the follow record matching the usage. Example: usage 2 with DBAU 'N',
                // DBBT 'J' and DBZU 'N' passes, but DBZU 'J' as well gives error 86.
                if (m_iDbbv != 0 && m_iDbna != 0 && m_iDban != 0) {
                    // genau der zur Verwendung passende Satz muss angekündigt sein
                    switch (m_iVerwendung) {
                    case 1:
                        if (m_iDbau != 0 && m_iDbbt != 1 && m_iDbzu != 1)
                            break;
                        AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                        break;
                    case 2:
                        if (m_iDbau != 1 && m_iDbbt != 0 && m_iDbzu != 1)
                            break;
                        AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                        break;
                    case 3:
                        if (m_iDbau != 1 && m_iDbbt != 1 && m_iDbzu != 0)
                            break;
                        AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                        break;
                    default:
                        break;
                    }
                } else {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                }
            }
        }

        // Versions below 4 end at 223 bytes. A shorter record, possible with flag bit 1, may not
        // announce any follow record and ends the check here. Otherwise m_iLen becomes the number
        // of bytes after the DSER.
        if (m_iAGNR < 4) {
            if (m_iLen < AAG_DSER_LENGTH) {
                // ohne Folgesätze dürfen keine angekündigt sein
                if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                    if (m_iDbna != 0 || m_iDbbv != 0 || m_iDban != 0 || m_iDbau != 0 || m_iDbbt != 0 || m_iDbzu != 0)
                        return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
                } else if (m_iDbna != 0 || m_iDbbv != 0 || m_iDbaa != 0 || m_iDbau != 0 || m_iDbbt != 0 || m_iDbzu != 0) {
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
                }
                return m_PFD_SVCHK.m_iErrorCount;
            }
            m_iLen -= AAG_DSER_LENGTH;

        } else {
            // Version 4 and later apply the same rule to the 455-byte layout, including the DBBF
            // flag. m_iLen then becomes the number of bytes after those 455.
            if (m_iLen < AAG_DSER_LENGTH_V4 && (m_iDbna != 0 || m_iDbbv != 0 || m_iDbaa != 0 || m_iDbau != 0 || m_iDbbt != 0 || m_iDbzu != 0 || m_iDbbf != 0))
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
            m_iLen -= AAG_DSER_LENGTH_V4;
        }

        // Follow records are read in a fixed order: DBAU, DBBT, DBZU, DBBV, DBNA, DBAN, DBAA,
        // DBBF, then the DBFEs. Each announced record must be found by pfd_svchk_isdb at the
        // current offset, or the check stops with that record's own error. After each one, the
        // offset, the remaining length and m_iDataLength advance by its length.
        if (m_iDbau == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAU, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 99);	// DBAU fehlt
            // aag_dbau receives the DSER date, the second date and the version for its date rules.
            // The storno value it returns is kept for the rules that follow.
            pfd_svchk_aag_return m_Return_pfd_svchk_aag_dbau = aag_dbau(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iWechTag, m_iOrderTag, m_iAGNR, m_Return_pfd_svchk_get_verarbdate);
            if (m_Return_pfd_svchk_aag_dbau.m_iErrorCount == 9)
                return 9;
            m_iStorno = m_Return_pfd_svchk_aag_dbau.m_iStorno;
            // The length skipped is the version's full DBAU length: 93 bytes below version 4 and
            // 202 from version 4.
            if (m_iAGNR < 4) {
                m_iOff += AAG_DBAU_LENGTH;
                m_iLen -= AAG_DBAU_LENGTH;
                m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAU_LENGTH;
            } else {
                // A failed 32-byte field check from the DSER counts only when this DBAU is not a
                // cancellation.
                if (m_iAzVuFehlerV4 == 1 && m_iStorno == 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 120);
                }
                m_iOff += AAG_DBAU_LENGTH_V4;
                m_iLen -= AAG_DBAU_LENGTH_V4;
                m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAU_LENGTH_V4;
            }
        }

        if (m_iDbbt == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBT, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 102);	// DBBT fehlt

            pfd_svchk_aag_return m_Return_pfd_svchk_aag_dbbt = aag_dbbt(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iWechTag, m_iOrderTag, m_iAGNR, m_Return_pfd_svchk_get_verarbdate);
            if (m_Return_pfd_svchk_aag_dbbt.m_iErrorCount == 9)
                return 9;
            m_iStorno = m_Return_pfd_svchk_aag_dbbt.m_iStorno;
            int m_iDbLen;
            // DBBT lengths are 63 bytes for version 1, 71 for versions 2 and 3, and 180 from
            // version 4.
            if (m_iAGNR == 1)
                m_iDbLen = AAG_DBBT_LENGTH;
            else if (m_iAGNR >= 4) {
                if (m_iAzVuFehlerV4 == 1 && m_iStorno == 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 120);
                }
                m_iDbLen = AAG_DBBT_LENGTH_V4;
            } else {
                m_iDbLen = AAG_DBBT_LENGTH_V2;
            }
            m_iOff += m_iDbLen;
            m_iLen -= m_iDbLen;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += m_iDbLen;
        }

        if (m_iDbzu == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZU, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 105);	// DBZU fehlt

            pfd_svchk_aag_return m_Return_pfd_svchk_aag_dbzu = aag_dbzu(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iWechTag, m_iOrderTag, m_iAGNR, m_Return_pfd_svchk_get_verarbdate);
            if (m_Return_pfd_svchk_aag_dbzu.m_iErrorCount == 9)
                return 9;
            m_iStorno = m_Return_pfd_svchk_aag_dbzu.m_iStorno;

            int m_iDbLen;
            // DBZU lengths are 83 bytes for version 1, 91 for versions 2 and 3, and 191 from
            // version 4.
            if (m_iAGNR == 1)
                m_iDbLen = AAG_DBZU_LENGTH;
            else if (m_iAGNR < 4)
                m_iDbLen = AAG_DBZU_LENGTH_V2;
            else
                m_iDbLen = AAG_DBZU_LENGTH_V4;
            if (m_iAGNR >= 4 && m_iAzVuFehlerV4 == 1 && m_iStorno == 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 120);
            }
            m_iOff += m_iDbLen;
            m_iLen -= m_iDbLen;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += m_iDbLen;
        }

        // For versions 2 and later, a record that is not a cancellation must announce DBBV, DBNA
        // and DBAA, and exactly the follow record matching the usage. m_iStorno is the value from
        // the last of DBAU, DBBT and DBZU read, or 0 if none was read.
        if (m_iAGNR >= 2) {
            if (m_iStorno == 0) {
                if (m_iDbbv != 0 && m_iDbna != 0 && m_iDbaa != 0) {
                    // genau der zur Verwendung passende Satz muss angekündigt sein
                    switch (m_iVerwendung) {
                    case 1:
                        if (m_iDbau != 0 && m_iDbbt != 1 && m_iDbzu != 1)
                            break;
                        AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                        break;
                    case 2:
                        if (m_iDbau != 1 && m_iDbbt != 0 && m_iDbzu != 1)
                            break;
                        AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                        break;
                    case 3:
                        if (m_iDbau != 1 && m_iDbbt != 1 && m_iDbzu != 0)
                            break;
                        AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                        break;
                    default:
                        break;
                    }
                } else {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 86);
                }

                // The deferred checks from the DSER body are reported only now, because a
                // cancellation in a follow record exempts them.
                if (m_iAzVuFehler == 1)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 117);

                if (m_iAGNR > 4) {
                    if (m_byteReserve != ' ')
                        AAG_ADD_ERROR(m_PFD_SVCHK, 124);
                    if (m_iFromMv == 0) {
                        AAG_ADD_ERROR(m_PFD_SVCHK, 126);
                    }
                }
            } else if ((m_iStorno == 1) && (m_iDbaa == 1)) {
                // A cancelled record may not announce a DBAA.
                AAG_ADD_ERROR(m_PFD_SVCHK, 116);
            }
        }

        if (m_iDbbv == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBV, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 108);	// DBBV fehlt

            // aag_dbbv receives the storno value because several of its mandatory fields are
            // waived for cancellations, and the DSER date for its BIC rule.
            if (aag_dbbv(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iStorno, m_Return_pfd_svchk_get_verarbdate, m_iWechTag, m_iAGNR) == 9)
                return 9;
            m_iOff += AAG_DBBV_LENGTH;
            m_iLen -= AAG_DBBV_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBBV_LENGTH;
        }
        if (m_iDbna == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 110);	// DBNA fehlt

            // The DBNA and DBAN checks receive m_iDsAge for their VFMM-dependent rules.
            if (aag_dbna(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iDsAge, m_Return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            m_iOff += AAG_DBNA_LENGTH;
            m_iLen -= AAG_DBNA_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBNA_LENGTH;
        }

        if (m_iDban == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 113);	// DBAN fehlt

            if (aag_dban(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iDsAge, m_Return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            m_iOff += AAG_DBAN_LENGTH;
            m_iLen -= AAG_DBAN_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAN_LENGTH;
        }

        if (m_iDbaa == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAA, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 114);	// DBAA fehlt

            if (aag_dbaa(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iDsAge, m_Return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            m_iOff += AAG_DBAA_LENGTH;
            m_iLen -= AAG_DBAA_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAA_LENGTH;
        }

        if (m_iDbbf == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBF, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 123);	// DBBF fehlt

            int m_iBlockLen = 0;
            pfd_svchk_aag_return m_Return_pfd_svchk_aag_dbbf = aag_dbbf(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_Return_pfd_svchk_get_verarbdate);
            if (m_Return_pfd_svchk_aag_dbbf.m_iErrorCount == 9)
                return 9;
            // A DBBF is a 20-byte fixed part followed by m_iAnzahlBF error blocks of 72 bytes
            // each, and the blocks themselves are not parsed. Example: 3 blocks advance the offset
            // by 20 + 3 * 72 = 236 bytes.
            int m_iAnzahlBF = m_Return_pfd_svchk_aag_dbbf.m_iAnzahlBF;
            // fester Teil plus Fehler-Blöcke
            m_iOff += AAG_DBBF_BLOCK_LENGTH + m_iAnzahlBF * AAG_DBBF_FEHLER_LENGTH;
            m_iLen -= AAG_DBBF_BLOCK_LENGTH + m_iAnzahlBF * AAG_DBBF_FEHLER_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBBF_BLOCK_LENGTH + m_iAnzahlBF * AAG_DBBF_FEHLER_LENGTH;
        }

        // Announced DBFEs are consumed one by one. Without an announcement, a DBFE at the current
        // offset is an error, so extra fault records are not taken as padding.
        if (m_iDbfeKz > 0) {
            for (; m_iAnzDbfe > 0; m_iAnzDbfe--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127);	// angekündigter DBFE fehlt
                if (aag_dbfe(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen) == 9)
                    return 9;
                m_iOff += PFD_SVCHK_AAG_DBFE_LENGTH;
                m_iLen -= PFD_SVCHK_AAG_DBFE_LENGTH;
                m_Return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_AAG_DBFE_LENGTH;
            }
        } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, m_bytearrayData, m_iOff, m_iLen) != 0) {
            // nicht angekündigter DBFE
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
        }

        // Any remaining bytes are padding, which needs flag bit 2 and blanks only, the same rule
        // as for the DSKO.
        if (m_iLen > 0) {
            if ((m_PFD_SVCHK.m_iFlags & 2) == 0) // Verlängern nicht erlaubt
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge

            // nur Blank duerfen vorhanden sein
            while (m_iLen > 0) {
                if (m_bytearrayData[m_iOff] != ' ')
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 127); // Falsche Datenlänge
                m_iLen--;
                m_iOff++;
            }
        }

        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * <b>Prüfung einer DSRA</b>
     *
     * @param m_iCharset Codepage
     * @param m_iFlags Prüfflags
     * @param m_bytearrayData zu prüfende Nachricht
     * @param m_iDsAge VFMM
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Rückgabestruktur mit Fehleranzahl und DBFE
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_aag_dsra(int m_iCharset, int m_iFlags, byte[] m_bytearrayData, int m_iDsAge, byte[] m_bytearrayRefData, String m_strProcessingDate) {

        // Arbeitsstruktur allokieren und vorbelegen
        Misc.PFD_SVCHK m_PFD_SVCHK = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // Charset prüfen
        m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSRA, PFD_SVCHK_AAG_DBFE_LENGTH);
        if (m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            // Charset funktioniert nicht, es kann mit dem Test nicht weitergemacht werden
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return m_Return_pfd_svchk_ds_ncsz;
        }

        m_PFD_SVCHK.m_iCharset = m_iCharset;
        m_PFD_SVCHK.m_iFlags = m_iFlags;

        try {
            // The DSRA uses the same wrapper flow. Only the record code passed to
            // pfd_svchk_charset and the walker differ.
            m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = aag_dsra(m_PFD_SVCHK, m_Return_pfd_svchk_ds_ncsz, m_bytearrayData, m_iDsAge, m_bytearrayRefData, m_strProcessingDate);
        }  catch (Misc.PfdMaxErrorException m_PfdMaxErrorException) {
        	// maximale Anzahl Fehler ueberschritten
        	m_Return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
        }

        if (m_Return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
            // Fehler vorhanden, DBFE erzeugen
            m_Return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(m_PFD_SVCHK, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return m_Return_pfd_svchk_ds_ncsz;
    }


    /**
     * Prüfung einer DSRA
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_Return_pfd_svchk_ds_ncsz Struktur für Rückgabewerte
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iDsAge VFMM
     * @param m_bytearrayRefData Referenzdaten (oder null)
     * @param m_strProcessingDate Verarbeitungsdatum
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dsra(Misc.PFD_SVCHK m_PFD_SVCHK, Misc.Return_pfd_svchk_ds_ncsz m_Return_pfd_svchk_ds_ncsz, byte[] m_bytearrayData, int m_iDsAge, byte[] m_bytearrayRefData, String m_strProcessingDate) throws Misc.PfdMaxErrorException {

        Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(m_strProcessingDate);
        int m_iOff = 0;
        int m_iLen = m_bytearrayData.length;
        // Unlike the DSER, a DSRA has no shortened form: fewer than 351 bytes fail at once. A
        // longer record is examined at the end.
        if (m_iLen != AAG_DSRA_LENGTH) {
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSRA_LENGTH;
            if (m_iLen < AAG_DSRA_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 173); // Falsche Datenlänge
        }

        // DSRA
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDSRA, 0, 4) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 172);	// RecordCode (DSRA erwartet)

        // VFMM
        switch (m_iDsAge) {
        case 5:
        case 6:
        case 57:
        case 58:
            break;
        default:
            AAG_ADD_ERROR(m_PFD_SVCHK, 139);	// VFMM fehlerhaft
            break;
        }
        m_iOff += 4;

        // AAGER erwartet
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayAAGER, 0, 5) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 171);
        m_iOff += 5;

        // BBNR
        int m_iBBNR = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        if (m_iBBNR == -1)
            AAG_ADD_ERROR(m_PFD_SVCHK, 140);
        else {
            if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (m_bytearrayData[m_iOff] == 'A')) {
                if (Misc.pfd_svchk_special_betrnr(m_iBBNR, 0) != 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 140);
                }
            } else if (Misc.pfd_svchk_betrnr(m_iBBNR, 2L, 0) != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 140);
            }
            // For VFMM 6, rather than 57 as in the DSER, the BBNR and EGT from offset 9 must equal
            // bytes 5..19 of the reference data.
            if ((m_iDsAge == 6) && (m_bytearrayRefData != null) && (Misc.pfd_svchk_cmp(m_bytearrayRefData, 5, m_bytearrayData, m_iOff, 15) != 0))
                AAG_ADD_ERROR(m_PFD_SVCHK, 170);	// ungleich Referenzdaten
        }
        m_iOff += 8;

        // EGT
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 140);
        m_iOff += 7;

        // zweite BBNR
        int m_iBBNR2 = Misc.pfd_svchk_get_bbnr(m_bytearrayData, m_iOff, 8);
        // The second BBNR at offset 24 may be 0. Otherwise it must pass the number checks, and the
        // 7 bytes after it must be blank.
        if (m_iBBNR2 == -1) {
            int m_iDbfeKz = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 141);
        } else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (m_bytearrayData[m_iOff] == 'A')) {
            if (Misc.pfd_svchk_special_betrnr(m_iBBNR2, 0) != 0) {
                int m_iDbfeKz = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 141);
            }
        } else if (m_iBBNR2 != 0 && Misc.pfd_svchk_betrnr(m_iBBNR2, 2L, 0) != 0) {
            int m_iDbfeKz = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 141);
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 141);
        m_iOff += 7;

        // Version muss 1 oder 2 sein
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2))
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 142);
        // Version 1 is accepted up to one cutoff date and version 2 from another. Anything else
        // returns immediately with error 143, because the later layout depends on it.
        int m_iAGNR = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2);
        if (m_iAGNR == 1) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20170331)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 143);
        } else {
            if (m_iAGNR != 2)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 143);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20170101)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 143);
        }
        m_iOff += 2;

        // Datum, Uhrzeit und 6 weitere Stellen (20-stellig)
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 20)) {
            int m_iDbfeKz = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 144);
            m_iOff += 20;
        } else {
            // Unlike the DSER, the time here is only checked for validity, not against the
            // processing time.
            int m_iWechTag = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iWechTag == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 145);	// Datum fehlerhaft
            else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1) &&
                    (m_iWechTag > m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate))
                AAG_ADD_ERROR(m_PFD_SVCHK, 146);	// Datum nach Verarbeitungsdatum
            m_iOff += 8;	// Datum

            if (Misc.pfd_svchk_get_time(m_bytearrayData, m_iOff) == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 147);	// Uhrzeit fehlerhaft
            m_iOff += 6;	// Uhrzeit

            m_iOff += 6;
        }

        // Kennzeichen Fehlersätze (0 oder 1)
        int m_iDbfeKz;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_iDbfeKz = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 148);
        } else {
            // The flag must be 0 or 1, and for VFMM 6 it must be 0. An invalid flag becomes -1, so
            // any DBFE found later counts as unannounced.
            m_iDbfeKz = m_bytearrayData[m_iOff] - '0';
            if (m_iDbfeKz != 0 && m_iDbfeKz != 1) {
                m_iDbfeKz = -1;
                AAG_ADD_ERROR(m_PFD_SVCHK, 149);
            } else if (m_iDsAge == 6 && m_iDbfeKz != 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 169);
            }
        }
        m_iOff++;

        // Anzahl DBFE
        int m_iAnzDbfe;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_iAnzDbfe = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 150);
        } else {
            m_iAnzDbfe = m_bytearrayData[m_iOff] - '0';
            if (m_iDbfeKz != -1) {
                if (m_iDbfeKz == 0 && m_iAnzDbfe != 0)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 151);
                else if (m_iDbfeKz > 0 && (m_iAnzDbfe < 1 || m_iAnzDbfe > 9))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 168);
            }
        }
        m_iOff++;

        // Versicherungsnummer (optional)
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 12)) {
            // Results -4..-1 of pfd_svchk_svnr map to errors 155..152. A number starting with the
            // digits 40 also adds error 153.
            switch (Misc.pfd_svchk_svnr(m_bytearrayData, m_iOff, m_iDsAge, 0).m_iReturn) {
            case -4:
                AAG_ADD_ERROR(m_PFD_SVCHK, 155);
                break;
            case -3:
                AAG_ADD_ERROR(m_PFD_SVCHK, 154);
                break;
            case -2:
                AAG_ADD_ERROR(m_PFD_SVCHK, 153);
                break;
            case -1:
                AAG_ADD_ERROR(m_PFD_SVCHK, 152);
                break;
            default:
                break;
            }
            if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2) == 40) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 153);
            }
        }
        m_iOff += 12;

        // The 20 bytes at offset 75 are not checked.
        m_iOff += 20;

        // Here the 8-digit number at offset 95 is always passed to pfd_svchk_betrnr. The DSER
        // skips that call when the number is 0.
        int m_iIns = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
        if (m_iIns == -1)
            AAG_ADD_ERROR(m_PFD_SVCHK, 156);
        else if (Misc.pfd_svchk_betrnr(m_iIns, 2L, 0) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 156);
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7))
            AAG_ADD_ERROR(m_PFD_SVCHK, 156);
        m_iOff += 7;

        // The 20 bytes at offset 110 are skipped. The optional number at offset 130 is checked
        // only when present.
        m_iOff += 20;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 8)) {
            int m_iVal = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
            if (m_iVal == -1 || Misc.pfd_svchk_betrnr(m_iVal, 2L, 0) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 157);
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 7)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 157);
        }
        m_iOff += 7;

        // Art der Verwendung (1..3)
        int m_iVerwendung;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 158);
            m_iVerwendung = 0;
        } else {
            m_iVerwendung = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2);
            if (m_iVerwendung < 1 || m_iVerwendung > 3) {
                m_iVerwendung = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 159);
            }
        }
        m_iOff += 2;

        // J oder N
        if ((m_bytearrayData[m_iOff] != 'J') && (m_bytearrayData[m_iOff] != 'N'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 160);
        m_iOff ++;

        // For version 1 the 100 bytes from offset 148 are not checked. Version 2 checks the first
        // 32 of them with pfd_svchk_azvu.
        if (m_iAGNR < 2) {
            m_iOff += 100;	// nicht geprüft

        } else {
            if (Misc.pfd_svchk_azvu(m_bytearrayData, m_iOff, 32, m_PFD_SVCHK.m_iCharset) != 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 167);
            m_iOff += 32;

            m_iOff += 68;
        }

        // Kennzeichen für die folgenden Datensätze
        int m_iDbra;
        // Three announcement flags sit at offsets 248..250, for DBRA, DBAP and DBNA, and each must
        // be 'J'.
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbra = 1;
        else {
            m_iDbra = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 161);
        }
        m_iOff++;

        int m_iDbap;
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbap = 1;
        else {
            m_iDbap = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 163);
        }
        m_iOff++;

        int m_iDbna;
        if (m_bytearrayData[m_iOff] == 'J')
            m_iDbna = 1;
        else {
            m_iDbna = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 165);
        }
        m_iOff++;

        // The 100 bytes from offset 251 end the 351-byte record.
        m_iOff += 100;

        if ((m_iLen < AAG_DSRA_LENGTH) && (m_iDbna != 0 || m_iDbra != 0 || m_iDbap != 0))
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 173); // Falsche Datenlänge

        // restliche Länge
        m_iLen -= AAG_DSRA_LENGTH;

        // Follow records come in the fixed order DBRA, DBAP, DBNA, then the DBFEs. aag_dbra needs
        // the usage and the version to check its reason code.
        if (m_iDbra == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBRA, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 162);	// DBRA fehlt
            if (aag_dbra(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iVerwendung, m_Return_pfd_svchk_get_verarbdate, m_iAGNR) == 9)
                return 9;
            // The full 140-byte DBRA length is skipped. The checked fields cover the first 40
            // bytes, or 57 bytes from version 2.
            m_iOff += AAG_DBRA_LENGTH;
            m_iLen -= AAG_DBRA_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBRA_LENGTH;
        }

        if (m_iDbap == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAP, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 164);	// DBAP fehlt

            if (aag_dbap(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iDsAge, m_Return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            m_iOff += AAG_DBAP_LENGTH;
            m_iLen -= AAG_DBAP_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAP_LENGTH;
        }
        if (m_iDbna == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 166);	// DBNA fehlt
            if (aag_dbna(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen, m_iDsAge, m_Return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            m_iOff += AAG_DBNA_LENGTH;
            m_iLen -= AAG_DBNA_LENGTH;
            m_Return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBNA_LENGTH;
        }

        // The DBFE and padding rules are the same as for the DSER, with error 173 for a missing,
        // unannounced or non-blank tail.
        if (m_iDbfeKz > 0) {
            for (; m_iAnzDbfe > 0; m_iAnzDbfe--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, m_bytearrayData, m_iOff, m_iLen) == 0)
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 173);	// angekündigter DBFE fehlt
                if (aag_dbfe(m_PFD_SVCHK, m_bytearrayData, m_iOff, m_iLen) == 9)
                    return 9;
                m_iOff += PFD_SVCHK_AAG_DBFE_LENGTH;
                m_iLen -= PFD_SVCHK_AAG_DBFE_LENGTH;
                m_Return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_AAG_DBFE_LENGTH;
            }
        } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, m_bytearrayData, m_iOff, m_iLen) != 0) {
            // nicht angekündigter DBFE
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 173); // Falsche Datenlänge
        }

        if (m_iLen > 0)	 {
            if ((m_PFD_SVCHK.m_iFlags & 2) == 0) // Verlängern nicht erlaubt
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 173); // Falsche Datenlänge

            // nur Blank duerfen vorhanden sein
            while (m_iLen > 0) {
                if (m_bytearrayData[m_iOff] != ' ')
                    return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 173); // Falsche Datenlänge
                m_iLen--;
                m_iOff++;
            }
        }

        return m_PFD_SVCHK.m_iErrorCount;
    }


    /**
     * Prüfung eines DBRA
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBRA
     * @param m_iLen verfügbare Länge
     * @param m_iVerwendung Art der Verwendung aus der DSRA
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @param m_iAGNR Version aus der DSRA
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dbra(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iVerwendung, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate, int m_iAGNR) throws Misc.PfdMaxErrorException {

        // A DBRA shorter than 140 bytes needs flag bit 1 and at least 40 bytes, which is exactly
        // the version 1 layout: 4 + 8 + 8 + 9 + 9 + 2.
        if (m_iLen < AAG_DBRA_LENGTH) {
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0) // kürzere Länge nicht erlaubt
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 201); // Falsche Datenlänge
            if (m_iLen < AAG_DBRA_MIN_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 201); // Falsche Datenlänge
        }

        // DBRA
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBRA, 0, 4) != 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 175);	// RecordCode (DBRA erwartet)
        m_iOff += 4;

        // Anfangsdatum
        int m_iVonDat;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            m_iVonDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 176);
        } else {
            m_iVonDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iVonDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 177);	// Datum fehlerhaft
            }
        }
        m_iOff += 8;

        // Enddatum, nicht vor dem Anfangsdatum
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            int m_iBisDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 178);
        } else {
            // The end date at offset 12 must not precede the start date. A broken start date, held
            // as -1, skips that comparison.
            int m_iBisDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iBisDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 179);
            } else if ((m_iVonDat != -1) && (m_iBisDat < m_iVonDat)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 180);
            }
        }
        m_iOff += 8;

        int m_iAnz1 = 0;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 181);
        } else {
            // The first 9-digit count must be positive. It is kept for the comparison with the
            // second count from version 2.
            m_iAnz1 = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9);
            if (m_iAnz1 <= 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 182);
        }
        m_iOff += 9;

        int m_iAnz2 = 0;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 183);
        } else if (m_iAGNR < 2) {
            if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) <= 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 184);
        } else {
            // From version 2 the second count may be 0. How it must relate to the first count
            // depends on the flag below.
            m_iAnz2 = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9);
        }
        m_iOff += 9;

        // Grund, muss zur Art der Verwendung passen
        int m_iGrund;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 2)) {
            m_iGrund = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 188);
        } else {
            // Reason codes are tied to the usage from the DSRA. Version 1 allows 1..14: 1..8 need
            // usage 1, 9 and 10 usage 3, 11 and 12 usage 1 or 2, and 13 and 14 any usage. The test
            // is skipped when the usage was invalid and set to 0.
            m_iGrund = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 2);
            if (m_iAGNR < 2) {
                if (m_iGrund >= 1 && m_iGrund <= 14) {
                    if (m_iVerwendung > 0) {
                        if (m_iGrund >= 1 && m_iGrund <= 8) {
                            if (m_iVerwendung != 1)
                                AAG_ADD_ERROR(m_PFD_SVCHK, 190);
                        } else if (m_iGrund != 9 && m_iGrund != 10) {
                            if ((m_iGrund == 11 || m_iGrund == 12) && m_iVerwendung != 1 && m_iVerwendung != 2)
                                AAG_ADD_ERROR(m_PFD_SVCHK, 192);
                        } else if (m_iVerwendung != 3) {
                            AAG_ADD_ERROR(m_PFD_SVCHK, 191);
                        }
                    }
                } else {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 189);
                }
            } else {
                // From version 2 the range is 0..32. 1, 3, 4, 6..8, 20, 22, 23 and 28 need usage
                // 1; 9, 10 and 24 need usage 3; 5, 11 and 12 need usage 1 or 2; 19, 31 and 32 need
                // usage 2. Example: reason 24 passes with usage 3 and gives error 191 with usage
                // 1.
                if (m_iGrund < 0 || m_iGrund > 32)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 189);
                if (m_iGrund != 1 && m_iGrund != 3 && m_iGrund != 4 && (m_iGrund < 6 || m_iGrund > 8) && m_iGrund != 20 && m_iGrund != 22 && m_iGrund != 23 && m_iGrund != 28) {
                    if (m_iGrund != 9 && m_iGrund != 10 && m_iGrund != 24) {
                        if (m_iGrund != 5 && m_iGrund != 11 && m_iGrund != 12) {
                            if ((m_iGrund == 19 || m_iGrund == 31 || m_iGrund == 32) && m_iVerwendung != 2)
                                AAG_ADD_ERROR(m_PFD_SVCHK, 193);
                        } else if (m_iVerwendung != 1 && m_iVerwendung != 2) {
                            AAG_ADD_ERROR(m_PFD_SVCHK, 192);
                        }
                    } else if (m_iVerwendung != 3) {
                        AAG_ADD_ERROR(m_PFD_SVCHK, 191);
                    }
                } else if (m_iVerwendung != 1) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 190);
                }
            }
        }
        m_iOff += 2;

        if (m_iAGNR >= 2) { // zusätzliche Felder ab Version 2
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
                AAG_ADD_ERROR(m_PFD_SVCHK, 195);
            else {
                // The 1-digit flag at offset 40 controls the counts. 1 requires equal counts and
                // reason 0. 2 requires different counts from a cutoff date. 3 requires a second
                // count of 0. Any other value is error 196. Example: flag 3 with counts 5 and 0
                // passes.
                int m_iKz = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 1);
                if (m_iKz == 1) {
                    if (m_iAnz1 != m_iAnz2)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 185);
                    if (m_iGrund != 0)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 194);
                } else if (m_iKz == 2) {
                    if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && m_iAnz2 == m_iAnz1)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 187);
                } else if (m_iKz == 3) {
                    if (m_iAnz2 != 0)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 186);
                } else
                    AAG_ADD_ERROR(m_PFD_SVCHK, 196);	// unbekannter Wert
            }
            m_iOff++;

            // Datum oder 0
            int m_iVal = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
            if (m_iVal == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 197);
            else if (m_iVal != 0 && Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1) == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 198);	// Datum ungültig
            m_iOff += 8;

            // Datum oder 0
            int m_iVal2 = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 8);
            if (m_iVal2 == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 199);
            else if (m_iVal2 != 0 && Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1) == -1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 200);	// Datum ungültig
            m_iOff += 8;
        }
        return m_PFD_SVCHK.m_iErrorCount;
    }


    /**
     * Prüfung eines DBAU
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBAU
     * @param m_iLen verfügbare Länge
     * @param m_iWechTag Datum aus dem DSER
     * @param m_iOrderTag weiteres Datum aus dem DSER (0 = nicht vorhanden)
     * @param m_iAGNR Version aus dem DSER
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Struktur mit Fehleranzahl und Storno-Kennzeichen
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static pfd_svchk_aag_return aag_dbau(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iWechTag, int m_iOrderTag, int m_iAGNR, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        // The return object carries the storno value (0 normal, 1 cancellation, -1 unreadable),
        // and an error count only when the check ends early.
        pfd_svchk_aag_return m_pfd_svchk_aag_return = new pfd_svchk_aag_return();

        // Länge je nach Version
        if (m_iAGNR < 4) {
            // Below version 4 the full 93 bytes are required. From version 4 a shortened record
            // needs flag bit 1 and at least 102 bytes, which is 202 - 100.
            if (m_iLen < AAG_DBAU_LENGTH) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 252); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
        } else if (m_iLen < AAG_DBAU_LENGTH_V4) {
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 252); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
            if (m_iLen < AAG_DBAU_MIN_LENGTH_V4) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 252); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
        }

        // DBAU
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBAU, 0, 4) != 0) {
            // A wrong record code ends this check immediately, unlike the DSKO and DSER headers,
            // where checking goes on.
            m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 202);
            return m_pfd_svchk_aag_return;
        }
        m_iOff += 4;

        // Storno
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_pfd_svchk_aag_return.m_iStorno = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 203);
        } else if (m_bytearrayData[m_iOff] == '0') {	// normal
            m_pfd_svchk_aag_return.m_iStorno = 0;
        } else if (m_bytearrayData[m_iOff] == '1') {	// Storno
            m_pfd_svchk_aag_return.m_iStorno = 1;
        } else {
            m_pfd_svchk_aag_return.m_iStorno = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 204);
        }
        m_iOff ++;

        // Anfangsdatum
        int m_iVonDat;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            m_iVonDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 205);
        } else {
            m_iVonDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iVonDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 206);	// Datum ungültig
            } else if ((m_iOrderTag != 0) && (m_iVonDat < m_iOrderTag)) {
                // A start date before the DSER's second date is reported and then treated as
                // unknown (-1). That also skips the date window and the end-date comparisons
                // below.
                m_iVonDat = -1;
                AAG_ADD_ERROR(m_PFD_SVCHK, 207);
            }
        }
        // höchstens einen Tag nach dem Datum aus dem DSER
        if ((m_PFD_SVCHK.m_iFlags & 4) == 0 && m_pfd_svchk_aag_return.m_iStorno == 0 && m_iAGNR >= 4 && m_iVonDat != -1 && m_iWechTag != -1
                && m_iVonDat > Misc.pfd_svchk_add_1day(m_iWechTag)) {
            // Unless flag bit 4 is set, a record of version 4 or later that is not a cancellation
            // may start at most one day after the DSER date, as computed by pfd_svchk_add_1day.
            m_iVonDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 208);
        }
        m_iOff += 8;

        // Enddatum, im selben Jahr und nicht vor dem Anfangsdatum
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8))
            AAG_ADD_ERROR(m_PFD_SVCHK, 209);
        else {
            // The end date at offset 13 must not precede the start date and must fall in the same
            // year. Dates are yyyymmdd integers, so dividing by 10000 drops mmdd and leaves the
            // year.
            int m_iBisDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iBisDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 210);	// Datum ungültig
            } else if (m_iBisDat < m_iVonDat && m_iVonDat != -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 211);
            } else if ((m_iVonDat != -1) && (m_iBisDat / 10000 != m_iVonDat / 10000)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 212);
            }
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
            AAG_ADD_ERROR(m_PFD_SVCHK, 213);
        else if ((m_bytearrayData[m_iOff] != '0') && (m_bytearrayData[m_iOff] != '1'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 214);
        m_iOff++;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
            AAG_ADD_ERROR(m_PFD_SVCHK, 215);
        else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) <= 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 216);
        m_iOff += 9;

        int m_iKz1;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_iKz1 = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 217);
        } else {
            // The 1-digit code at offset 31 allows 1..4 before a cutoff date and 1..3 after it,
            // when a cancellation is exempt. An invalid code becomes 0, so the combination rules
            // below ignore it.
            m_iKz1 = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 1);
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                if (m_iKz1 < 1 || m_iKz1 > 4) {
                    m_iKz1 = 0;
                    AAG_ADD_ERROR(m_PFD_SVCHK, 218);
                }
            } else if (m_pfd_svchk_aag_return.m_iStorno != 1 && (m_iKz1 < 1 || m_iKz1 > 3)) {
                m_iKz1 = 0;
                AAG_ADD_ERROR(m_PFD_SVCHK, 219);
            }
        }
        m_iOff++;

        int m_iZKZKupDiv;
        // The 'J'/'N' flag at offset 32 is kept for the combination rule with the 0/1/2 digit at
        // offset 79.
        if (m_bytearrayData[m_iOff] == 'J')
            m_iZKZKupDiv = 1;
        else if (m_bytearrayData[m_iOff] == 'N')
            m_iZKZKupDiv = 0;
        else {
            m_iZKZKupDiv = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 220);
        }
        m_iOff++;

        // The 5-digit field at offset 33 must be numeric, and from a cutoff date it must also be
        // positive.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 5)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 222);
        } else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201 && Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 5) <= 0) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 223);
        }
        m_iOff += 5;

        int m_iKz2;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_iKz2 = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 224);
        } else {
            // The code at offset 38 must be 1..3. In a short window after a cutoff date, and only
            // for records that are not cancellations, it must agree with the code at offset 31: 1
            // requires 3, and 2 requires 1 or 2.
            m_iKz2 = m_bytearrayData[m_iOff] - '0';
            if (m_iKz2 >= 1 && m_iKz2 <= 3) {
                if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130312
                        && m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101
                        && m_pfd_svchk_aag_return.m_iStorno == 0) {
                    if (m_iKz1 == 1 && m_iKz2 != 3)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 226);
                    else if (m_iKz1 == 2 && m_iKz2 != 1 && m_iKz2 != 2)
                        AAG_ADD_ERROR(m_PFD_SVCHK, 227);
                }
            } else {
                AAG_ADD_ERROR(m_PFD_SVCHK, 225);
            }
        }
        m_iOff ++;

        // Code 3 requires non-zero values in both 4-digit fields, at offsets 39 and 43. From
        // version 4 the second one must lie in 1..2400.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 4))
            AAG_ADD_ERROR(m_PFD_SVCHK, 228);
        else if (m_iKz2 == 3 && Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 4) == 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 229);
        m_iOff += 4;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 4))
            AAG_ADD_ERROR(m_PFD_SVCHK, 230);
        else if (m_iKz2 == 3) {
            if (m_iAGNR < 4) {
                if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 4) == 0)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 231);
            } else {
                int tmp = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 4);
                if (tmp <= 0 || tmp >= 2401)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 231);
            }
        }
        m_iOff += 4;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
            AAG_ADD_ERROR(m_PFD_SVCHK, 232);
        else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) == 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 233);
        m_iOff += 9;

        int m_iAnzWech;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            m_iAnzWech = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 234);
        } else {
            // The count at offset 56 may be 0. It is kept because version 5 requires the 9-digit
            // field at offset 102 to be positive whenever this count is.
            m_iAnzWech = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9);
        }
        m_iOff += 9;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 5))
            AAG_ADD_ERROR(m_PFD_SVCHK, 235);
        else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 5) == 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 236);
        m_iOff += 5;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
            AAG_ADD_ERROR(m_PFD_SVCHK, 237);
        else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) == 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 238);
        m_iOff += 9;

        // From a cutoff date, the value 1 at offset 79 requires 'J' at offset 32, unless the
        // record is a cancellation.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
            AAG_ADD_ERROR(m_PFD_SVCHK, 239);
        else if ((m_bytearrayData[m_iOff] != '0') && (m_bytearrayData[m_iOff] != '1') && (m_bytearrayData[m_iOff] != '2'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 240);
        else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101 && m_pfd_svchk_aag_return.m_iStorno != 1
                && m_bytearrayData[m_iOff] == '1' && m_iZKZKupDiv == 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 221);
        m_iOff ++;

        int m_iZkzEndbegZahl;
        if (m_bytearrayData[m_iOff] == 'J') {
            m_iZkzEndbegZahl = 1;
        } else if (m_bytearrayData[m_iOff] == 'N') {
            m_iZkzEndbegZahl = 0;
        } else {
            m_iZkzEndbegZahl = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 241);
        }
        m_iOff ++;

        // The 4 bytes at offset 81 must be numeric before a cutoff date, and non-zero when offset
        // 80 holds 'J'. After it they must be blank, except in a cancellation.
        if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 4))
                AAG_ADD_ERROR(m_PFD_SVCHK, 242);
            else if (m_iZkzEndbegZahl == 1 && Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 4) == 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 243);
        } else if (m_pfd_svchk_aag_return.m_iStorno != 1 && !Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 4)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 244);
        }
        m_iOff += 4;

        // Datum, muss vor dem Anfangsdatum liegen
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 245);
        } else {
            // From a cutoff date, the date at offset 85 must lie before the start date. The offset
            // is not advanced here for versions below 4, because the 93-byte record ends with this
            // date.
            int m_iDate = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iDate == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 246);	// Datum ungültig
            } else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201) &&
                    (m_iDate >= m_iVonDat) && (m_iVonDat != -1)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 247);
            }
        }

        // From version 4 a 9-digit field follows at offset 93. Version 4 then has 100 blank bytes
        // up to 202. Version 5 has another 9-digit field at offset 102 and then 91 blank bytes.
        if (m_iAGNR >= 4) {
            m_iOff += 8;
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
                AAG_ADD_ERROR(m_PFD_SVCHK, 248);
            m_iOff += 9;

            if (m_iAGNR <= 4) {
                // m_iLen becomes the number of bytes left after the 102-byte fixed part. A shorter
                // tail is padded through pfd_svchk_cpy, so the blank test always covers 100
                // positions. Example: a 150-byte DBAU leaves 48 bytes, and the padded 100-byte
                // copy is tested.
                m_iLen -= AAG_DBAU_MIN_LENGTH_V4;
                byte[] tmpStr = null;
                if (m_iLen < 100)
                    tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 100);
                // Rest muss leer sein
                if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 100))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 249);
            } else {
                // For version 5 the fixed part is 111 bytes (202 - 91), and the blank tail covers
                // 91 positions.
                m_iLen -= AAG_DBAU_MIN_LENGTH_V5;

                if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 250);
                if (m_iAnzWech > 0 && Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) <= 0)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 251);
                m_iOff += 9;
                byte[] tmpStr = null;
                if (m_iLen < 91)
                    tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 91);
                // Rest muss leer sein
                if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 91))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 249);
            }
        }
        return m_pfd_svchk_aag_return;
    }


    /**
     * Prüfung eines DBBT
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBBT
     * @param m_iLen verfügbare Länge
     * @param m_iWechTag Datum aus dem DSER
     * @param m_iOrderTag weiteres Datum aus dem DSER (0 = nicht vorhanden)
     * @param m_iAGNR Version aus dem DSER
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Struktur mit Fehleranzahl und Storno-Kennzeichen
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static pfd_svchk_aag_return aag_dbbt(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iWechTag, int m_iOrderTag, int m_iAGNR, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        pfd_svchk_aag_return m_pfd_svchk_aag_return = new pfd_svchk_aag_return();

        // Länge je nach Version
        if (m_iAGNR < 4) {
            int tmp;
            // Below version 4 the required length follows the processing date, not the version: 63
            // bytes before a cutoff date and 71 after it.
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)
                tmp = AAG_DBBT_LENGTH;
            else
                tmp = AAG_DBBT_LENGTH_V2;

            if (m_iLen < tmp) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 288); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
        } else if (m_iLen < AAG_DBBT_LENGTH_V4) {
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 288); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
            if (m_iLen < AAG_DBBT_MIN_LENGTH_V4) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 288); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
        }

        // DBBT
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBBT, 0, 4) != 0) {
            m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 253);
            return m_pfd_svchk_aag_return;
        }
        m_iOff += 4;

        // Storno
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_pfd_svchk_aag_return.m_iStorno = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 254);
        } else if (m_bytearrayData[m_iOff] == '0') {	// normal
            m_pfd_svchk_aag_return.m_iStorno = 0;
        } else if (m_bytearrayData[m_iOff] == '1') {	// Storno
            m_pfd_svchk_aag_return.m_iStorno = 1;
        } else {
            m_pfd_svchk_aag_return.m_iStorno = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 255);
        }
        m_iOff ++;

        // Anfangsdatum
        int m_iVonDat;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            m_iVonDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 256);
        } else {
            m_iVonDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iVonDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 257);	// Datum ungültig
            } else if ((m_iOrderTag != 0) && (m_iVonDat < m_iOrderTag)) {
                // Unlike the DBAU, a start date before the DSER's second date keeps its value
                // here, so the window and end-date comparisons still run.
                AAG_ADD_ERROR(m_PFD_SVCHK, 258);
            }
        }
        // höchstens 31 Tage nach dem Datum aus dem DSER
        if ((m_PFD_SVCHK.m_iFlags & 4) == 0 && m_pfd_svchk_aag_return.m_iStorno == 0 && m_iAGNR >= 4 && m_iVonDat != -1 && m_iWechTag != -1
                && m_iVonDat > Misc.pfd_svchk_add_31day(m_iWechTag)) {
            // Unless flag bit 4 is set, a record of version 4 or later that is not a cancellation
            // may start at most 31 days after the DSER date, as computed by pfd_svchk_add_31day.
            m_iVonDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 259);
        }
        m_iOff += 8;

        // Enddatum, im selben Jahr und nicht vor dem Anfangsdatum
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 260);
        } else {
            int m_iBisDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iBisDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 261);	// Datum ungültig
            } else if ((m_iVonDat != -1) && (m_iBisDat < m_iVonDat)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 262);
            } else if ((m_iVonDat != -1) && (m_iBisDat / 10000 != m_iVonDat / 10000)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 263);
            }
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
            AAG_ADD_ERROR(m_PFD_SVCHK, 264);
        else if ((m_bytearrayData[m_iOff] != '0') && (m_bytearrayData[m_iOff] != '1'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 265);
        m_iOff++;

        // Before a cutoff date the 8 bytes at offset 22 hold a date, which from an earlier cutoff
        // must lie before the start date. After the cutoff they must be blank, unless the record
        // is a cancellation.
        if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8))
                AAG_ADD_ERROR(m_PFD_SVCHK, 266);
            else {
                int m_iDate = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
                if (m_iDate == -1)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 267);	// Datum ungültig
                else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201 && (m_iVonDat != -1) && (m_iDate >= m_iVonDat))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 268);
            }
        } else if (m_pfd_svchk_aag_return.m_iStorno != 1 && !Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 8)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 269);
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
            AAG_ADD_ERROR(m_PFD_SVCHK, 270);
        else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) <= 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 271);
        m_iOff += 9;

        int m_iAnzROE;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            m_iAnzROE = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 272);
        } else {
            // The count at offset 39 must be positive only before a cutoff date, and 0 is allowed
            // after it. From a later cutoff, version 5 ties the field at offset 80 to this count.
            m_iAnzROE = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9);
            if (m_iAnzROE <= 0 && m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)
                AAG_ADD_ERROR(m_PFD_SVCHK, 273);
        }
        m_iOff += 9;

        // The 5-digit field at offset 48 must hold exactly 10000, and the 9-digit field after it
        // must not be 0.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 5))
            AAG_ADD_ERROR(m_PFD_SVCHK, 274);
        else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 5) != 10000)
            AAG_ADD_ERROR(m_PFD_SVCHK, 275);
        m_iOff += 5;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
            AAG_ADD_ERROR(m_PFD_SVCHK, 276);
        else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) == 0)
            AAG_ADD_ERROR(m_PFD_SVCHK, 277);
        m_iOff += 9;

        // The digit at offset 62 must be 0 or 1 before a cutoff date, and 0..3 after it.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 278);
        } else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            if ((m_bytearrayData[m_iOff] != '0') && (m_bytearrayData[m_iOff] != '1'))
                AAG_ADD_ERROR(m_PFD_SVCHK, 279);
        } else if ((m_bytearrayData[m_iOff] < '0') || (m_bytearrayData[m_iOff] > '3')) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 280);
        }
        m_iOff++;

        // From a cutoff date an 8-digit field sits at offset 63. For records of version 4 or later
        // that are not cancellations, it is read with pfd_svchk_get_date2: 0 passes, and any other
        // date must not lie before a fixed lower bound.
        if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101) {
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8))
                AAG_ADD_ERROR(m_PFD_SVCHK, 281);
            else if (m_iAGNR >= 4 && m_pfd_svchk_aag_return.m_iStorno == 0) {
                int m_iDate = Misc.pfd_svchk_get_date2(m_bytearrayData, m_iOff, 1);
                if (m_iDate == -1)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 282);	// Datum ungültig
                else if (m_iDate > 0 && m_iDate < 20010101)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 283);	// Datum zu früh
            }
        }

        // From version 4 a 9-digit field follows at offset 71. Version 4 then has 100 blank bytes
        // up to 180. Version 5 has a further 9-digit field at offset 80 and 91 blank bytes.
        if (m_iAGNR >= 4) {
            m_iOff += 8;
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
                AAG_ADD_ERROR(m_PFD_SVCHK, 284);
            m_iOff += 9;

            if (m_iAGNR <= 4) {
                m_iLen -= AAG_DBBT_MIN_LENGTH_V4;
                byte[] tmpStr = null;
                if (m_iLen < 100)
                    tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 100);
                // Rest muss leer sein
                if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 100))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 285);
            } else {
                m_iLen -= AAG_DBBT_MIN_LENGTH_V5;

                if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 286);
                else if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && m_iAnzROE > 0 && Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) <= 0)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 287);
                m_iOff += 9;
                byte[] tmpStr = null;
                if (m_iLen < 91)
                    tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 91);
                // Rest muss leer sein
                if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 91))
                    AAG_ADD_ERROR(m_PFD_SVCHK, 285);
            }
        }
        return m_pfd_svchk_aag_return;
    }


    /**
     * Prüfung eines DBZU
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBZU
     * @param m_iLen verfügbare Länge
     * @param m_iWechTag Datum aus dem DSER
     * @param m_iOrderTag weiteres Datum aus dem DSER (0 = nicht vorhanden)
     * @param m_iAGNR Version aus dem DSER
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Struktur mit Fehleranzahl und Storno-Kennzeichen
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static pfd_svchk_aag_return aag_dbzu(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iWechTag, int m_iOrderTag, int m_iAGNR, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        pfd_svchk_aag_return m_pfd_svchk_aag_return = new pfd_svchk_aag_return();

        // Länge je nach Version
        if (m_iAGNR < 4) {
            int tmp;
            // The length rule is the same as for the DBBT: below version 4, 83 bytes before a
            // cutoff date and 91 after it. From version 4, a shortened record needs flag bit 1 and
            // at least 91 bytes.
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)
                tmp = AAG_DBZU_LENGTH;
            else
                tmp = AAG_DBZU_LENGTH_V2;

            if (m_iLen < tmp) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 324); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
        } else if (m_iLen < AAG_DBZU_LENGTH_V4) {
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 324); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
            if (m_iLen < AAG_DBZU_MIN_LENGTH_V4) {
                m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 324); // Falsche Datenlänge
                return m_pfd_svchk_aag_return;
            }
        }

        // DBZU
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBZU, 0, 4) != 0) {
            m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 289);
            return m_pfd_svchk_aag_return;
        }
        m_iOff += 4;

        // Storno
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            m_pfd_svchk_aag_return.m_iStorno = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 290);
        } else if (m_bytearrayData[m_iOff] == '0') {	// normal
            m_pfd_svchk_aag_return.m_iStorno = 0;
        } else if (m_bytearrayData[m_iOff] == '1') {	// Storno
            m_pfd_svchk_aag_return.m_iStorno = 1;
        } else {
            m_pfd_svchk_aag_return.m_iStorno = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 291);
        }
        m_iOff ++;

        // Anfangsdatum
        int m_iVonDat;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            m_iVonDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 292);
        } else {
            m_iVonDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iVonDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 293);	// Datum ungültig
            } else if ((m_iOrderTag != 0) && (m_iVonDat < m_iOrderTag)) {
                // A start date before the DSER's second date is reported, but kept, so the later
                // comparisons still use it.
                AAG_ADD_ERROR(m_PFD_SVCHK, 294);
            }
        }
        // höchstens 31 Tage nach dem Datum aus dem DSER
        if ((m_PFD_SVCHK.m_iFlags & 4) == 0 && m_pfd_svchk_aag_return.m_iStorno == 0 && m_iAGNR >= 4 && m_iVonDat != -1 && m_iWechTag != -1
                && m_iVonDat > Misc.pfd_svchk_add_31day(m_iWechTag)) {
            m_iVonDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 296);
        }
        m_iOff += 8;

        // Enddatum, im selben Jahr und nicht vor dem Anfangsdatum
        int m_iBisDat;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            m_iBisDat = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 297);
        } else {
            m_iBisDat = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iBisDat == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 298);	// Datum fehlerhaft
            } else if ((m_iVonDat != -1) && (m_iBisDat < m_iVonDat)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 299);
            } else if ((m_iVonDat != -1) && (m_iBisDat / 10000 != m_iVonDat / 10000)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 301);
            }
        }
        m_iOff += 8;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1))
            AAG_ADD_ERROR(m_PFD_SVCHK, 302);
        else if ((m_bytearrayData[m_iOff] != '0') && (m_bytearrayData[m_iOff] != '1'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 303);
        m_iOff++;

        // zweites Anfangsdatum, nicht vor dem ersten
        int m_iVonDat2;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8)) {
            m_iVonDat2 = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 304);
        } else {
            // The second period starts at offset 22. Error 295 is raised when it starts after the
            // first period, and a broken first start date skips the test.
            m_iVonDat2 = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iVonDat2 == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 305);	// Datum fehlerhaft
            } else if ((m_iVonDat != -1) && (m_iVonDat < m_iVonDat2)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 295);
            }
        }
        m_iOff += 8;

        // zweites Enddatum
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8))
            AAG_ADD_ERROR(m_PFD_SVCHK, 306);
        else {
            // The second end date at offset 30 must not precede the second start date, and the
            // first end date must not lie after it.
            int m_iBisDat2 = Misc.pfd_svchk_get_date(m_bytearrayData, m_iOff, 1);
            if (m_iBisDat2 == -1) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 307);	// Datum fehlerhaft
            } else if ((m_iVonDat2 != -1) && (m_iBisDat2 < m_iVonDat2)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 308);
            } else if ((m_iBisDat != 0) && (m_iBisDat > m_iBisDat2)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 300);
            }
        }
        m_iOff += 8;

        int m_iMax;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            m_iMax = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 309);
        } else {
            // The two 9-digit limits at offsets 38 and 47 must not be 0. A zero or unreadable
            // limit becomes -1 and is then left out of the range test.
            m_iMax = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9);
            if (m_iMax == 0) {
                m_iMax = -1;
                AAG_ADD_ERROR(m_PFD_SVCHK, 310);
            }
        }
        m_iOff += 9;

        int m_iMin;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            m_iMin = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 311);
        } else {
            m_iMin = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9);
            if (m_iMin == 0) {
                m_iMin = -1;
                AAG_ADD_ERROR(m_PFD_SVCHK, 312);
            }
        }
        m_iOff += 9;

        // Wert zwischen den beiden vorigen Werten
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 313);
        } else {
            // The value at offset 56 must not be 0 and must not exceed the first limit. From a
            // cutoff date it must also not fall below the second limit. Example: with limits 500
            // and 100, the value 600 gives error 315 and the value 50 gives error 316.
            int m_iVal = Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9);
            if (m_iVal == 0) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 314);
            } else if ((m_iMax != -1) && (m_iVal > m_iMax)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 315);
            } else if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201) && (m_iMin != -1) && (m_iVal < m_iMin)) {
                AAG_ADD_ERROR(m_PFD_SVCHK, 316);
            }
        }
        m_iOff += 9;

        // Two more 9-digit fields sit at offsets 65 and 74. Only the first one must be non-zero.
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 317);
        } else if (Misc.pfd_svchk_get_int(m_bytearrayData, m_iOff, 9) == 0) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 318);
        }
        m_iOff += 9;

        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 9)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 319);
        }
        m_iOff += 9;

        // From a cutoff date an 8-digit field follows at offset 83, with the same date rule as in
        // the DBBT.
        if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101) {
            if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 8))
                AAG_ADD_ERROR(m_PFD_SVCHK, 320);
            else if (m_iAGNR >= 4 && m_pfd_svchk_aag_return.m_iStorno == 0) {
                int m_iDate = Misc.pfd_svchk_get_date2(m_bytearrayData, m_iOff, 1);
                if (m_iDate == -1)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 321);	// Datum ungültig
                else if (m_iDate > 0 && m_iDate < 20010101)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 322);	// Datum zu früh
            }
        }

        // From version 4 the 91-byte fixed part is followed by 100 blank bytes, up to 191. A
        // shorter tail is padded as in the DBAU.
        if (m_iAGNR >= 4) {
            m_iOff += 8;
            m_iLen -= AAG_DBZU_MIN_LENGTH_V4;
            byte[] tmpStr = null;
            if (m_iLen < 100)
                tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 100);
            // Rest muss leer sein
            if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 100))
                AAG_ADD_ERROR(m_PFD_SVCHK, 323);
        }
        return m_pfd_svchk_aag_return;
    }


    /**
     * Prüfung eines DBBV
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBBV
     * @param m_iLen verfügbare Länge
     * @param m_iStorno Storno-Kennzeichen
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @param m_iWechTag Datum aus dem DSER
     * @param m_iAGNR Version aus dem DSER
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dbbv(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iStorno, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate, int m_iWechTag, int m_iAGNR) throws Misc.PfdMaxErrorException {

        byte[] tmpStr = null;
        // This two-byte buffer holds the country code at the start of the IBAN, taken from the
        // array or from the padded copy.
        byte[] m_bytearray = new byte[2];

        // Länge prüfen
        if (m_iLen < AAG_DBBV_LENGTH) {
            // A DBBV shorter than 174 bytes needs flag bit 1 and at least 29 bytes, which is 4 + 1
            // + 6 + 10 + 8. The fields after that are checked on padded copies when bytes run out.
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 344); // Falsche Datenlänge
            if (m_iLen < AAG_DBBV_MIN_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 344); // Falsche Datenlänge
        }

        // DBBV
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBBV, 0, 4) != 0)
            // RecordCode (DBBV erwartet)
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 326);
        // m_iLen shrinks along with the offset, so each later field can tell whether it needs a
        // padded copy.
        m_iOff += 4;
        m_iLen -= 4;

        // Kennzeichen 0..2
        int i;
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 1)) {
            i = -1;
            AAG_ADD_ERROR(m_PFD_SVCHK, 327);
        } else {
            // The digit at offset 4 selects the mode 0..2, and several rules below apply only to
            // mode 0 or mode 1. An unreadable or too-large digit becomes -1, which none of those
            // rules match.
            i = m_bytearrayData[m_iOff] - '0';
            if (i > 2) {
                i = -1;
                AAG_ADD_ERROR(m_PFD_SVCHK, 328);
            }
        }
        m_iOff++;
        m_iLen--;

        // Datum (6-stellig)
        if (!Misc.pfd_svchk_is_num(m_bytearrayData, m_iOff, 6)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 329);
        } else {
            // The 6-digit date is parsed by pfd_svchk_get_date2 in mode 3. 0 is accepted except in
            // mode 1. An invalid date is always an error before a cutoff date, and after it only
            // in mode 1.
            int m_iDate = Misc.pfd_svchk_get_date2(m_bytearrayData, m_iOff, 3);
            if (m_iDate == 0) {
                if (i == 1)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 331);
            } else if (m_iDate == -1) {
                if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 330);
                else if (i == 1)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 330);
            }
        }
        m_iOff += 6;
        m_iLen -= 6;

        tmpStr = null;
        if (m_iLen < 10) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 10);
        // Below version 3, before a cutoff date, the 10-byte field must be all digits, and
        // non-zero in mode 0. From version 3 it must be blank, unless the record is a
        // cancellation.
        if (m_iAGNR < 3) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101) {
                if (!Misc.pfd_svchk_is_num(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 10)) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 332);
                } else if (i == 0 && Misc.pfd_svchk_get_int(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 10) == 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 333);
                }
            }
        } else if (m_iStorno == 0 && !Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 10)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 334);	// muss leer sein
        }
        m_iOff += 10;
        m_iLen -= 10;

        tmpStr = null;
        if (m_iLen < 8) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 8);
        // The 8-byte field at offset 21 follows the same version and date rules as the 10-byte
        // field before it.
        if (m_iAGNR < 3) {
            if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101) {
                if (!Misc.pfd_svchk_is_num(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 8)) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 335);
                } else if (i == 0 && Misc.pfd_svchk_get_int(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 8) == 0) {
                    AAG_ADD_ERROR(m_PFD_SVCHK, 336);
                }
            }
        } else if (m_iStorno == 0 && !Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 8)) {
            AAG_ADD_ERROR(m_PFD_SVCHK, 337);	// muss leer sein
        }
        // Before a cutoff date the check ends here, so the IBAN, BIC and name fields are only
        // examined after it.
        if (m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)
            return m_PFD_SVCHK.m_iErrorCount;
        m_iOff += 8;
        m_iLen -= 8;

        // IBAN, beginnt mit dem Länderkennzeichen
        tmpStr = null;
        if (m_iLen < 34) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 34);
        // The first two IBAN bytes are copied out so pfd_svchk_is_sepa_country can test them and
        // the BIC rule below can recognise a 'DE' account.
        if (tmpStr == null)
            m_bytearray[0] = m_bytearrayData[m_iOff];
        else
            m_bytearray[0] = tmpStr[0];

        if (tmpStr == null)
            m_bytearray[1] = m_bytearrayData[m_iOff + 1];
        else
            m_bytearray[1] = tmpStr[1];

        // The IBAN at offset 29 is mandatory, and must start with a SEPA country, in mode 0 for
        // records that are not cancellations. This applies from version 3, or for version 2 within
        // a short date window.
        if ((m_iAGNR >= 3 || m_iAGNR == 2 && m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20140101
                && m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate <= 20140228) && m_iStorno == 0 && i == 0) {
            if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 34))
                AAG_ADD_ERROR(m_PFD_SVCHK, 338);	// Pflichtfeld leer
            else if (Misc.pfd_svchk_is_sepa_country(m_bytearray, 2) == 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 339);	// kein SEPA-Land
        }
        // bei DE muss der Rest numerisch sein
        if (m_bytearray[0] == 'D' && m_bytearray[1] == 'E' && !Misc.pfd_svchk_is_num(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 2 : m_iOff + 2, 20))
            AAG_ADD_ERROR(m_PFD_SVCHK, 340);
        // The DE digit test above runs in every mode and version. A German IBAN has 22 characters,
        // the two letters followed by 20 digits.
        m_iOff += 34;
        m_iLen -= 34;

        // BIC
        tmpStr = null;
        if (m_iLen < 11) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 11);
        // Under the same conditions, an empty BIC at offset 63 is allowed only for a 'DE' IBAN,
        // and then only when the DSER date is not before a cutoff. An empty BIC with any other
        // country is error 342.
        if ((m_iAGNR >= 3 || m_iAGNR == 2 && m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20140101
                && m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate <= 20140228) && m_iStorno == 0 && i == 0
                && Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 11)) {
            if (m_bytearray[0] == 'D' && m_bytearray[1] == 'E') {
                if (m_iWechTag < 20140201)
                    AAG_ADD_ERROR(m_PFD_SVCHK, 341);
            } else {
                AAG_ADD_ERROR(m_PFD_SVCHK, 342);
            }
        }
        m_iOff += 11;
        m_iLen -= 11;

        tmpStr = null;
        if (m_iLen < 50) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 50);
        // The 50-byte field at offset 74 is mandatory in mode 0 for records that are not
        // cancellations.
        if (i == 0 && m_iStorno == 0 && Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 50))
            AAG_ADD_ERROR(m_PFD_SVCHK, 343);	// Pflichtfeld leer

        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * Prüfung eines DBNA
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBNA
     * @param m_iLen verfügbare Länge
     * @param m_iDsAge VFMM
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dbna(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iDsAge, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        byte[] tmpStr = null;

        // Länge prüfen
        if (m_iLen < AAG_DBNA_LENGTH) {
            // A DBNA shorter than 125 bytes needs flag bit 1 and at least 36 bytes. Each field
            // after the family name is tested on a padded copy when bytes run out.
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 388); // Falsche Datenlänge
            if (m_iLen < AAG_DBNA_MIN_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 388); // Falsche Datenlänge
        }

        // DBNA
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBNA, 0, 4) != 0)
            // RecordCode (DBNA erwartet)
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 345);
        m_iOff += 4;
        m_iLen -= 4;

        // Familienname
        int m_iNatPrs = 0;
        // Each negative result of pfd_svchk_fmna maps to its own error code. A result of 1 sets
        // m_iNatPrs, and a first-name result of 1 together with it gives error 368.
        switch (Misc.pfd_svchk_fmna(m_bytearrayData, m_iOff, 30, m_PFD_SVCHK.m_iCharset, m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate, 0)) {
        case -11:
            AAG_ADD_ERROR(m_PFD_SVCHK, 356);
            break;
        case -10:
            AAG_ADD_ERROR(m_PFD_SVCHK, 357);
            break;
        case -9:
            AAG_ADD_ERROR(m_PFD_SVCHK, 355);
            break;
        case -8:
            AAG_ADD_ERROR(m_PFD_SVCHK, 354);
            break;
        case -7:
            AAG_ADD_ERROR(m_PFD_SVCHK, 353);
            break;
        case -6:
            AAG_ADD_ERROR(m_PFD_SVCHK, 352);
            break;
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 351);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 350);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 349);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 348);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 346);
            break;
        case 1:
            m_iNatPrs = 1;
            break;
        default:
            // Otherwise, a family name shorter than 2 characters is error 347, but only for VFMM 6
            // and before a cutoff date.
            if (Misc.pfd_svchk_string_length(m_bytearrayData, m_iOff, 30) < 2 && m_iDsAge == 6
                    && m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140601)
                AAG_ADD_ERROR(m_PFD_SVCHK, 347);
            break;
        }
        m_iOff += 30;
        m_iLen -= 30;

        // Vorname
        tmpStr = null;
        if (m_iLen < 30) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 30);
        // pfd_svchk_vona is also told whether the 30 first-name bytes equal the 30 family-name
        // bytes right before them. Results -7 and -6 share error 365.
        switch (Misc.pfd_svchk_vona(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 30, Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff - 30, tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 30) == 0, m_PFD_SVCHK.m_iCharset, m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate, 0)) {
        case -11:
            AAG_ADD_ERROR(m_PFD_SVCHK, 366);
            break;
        case -9:
            AAG_ADD_ERROR(m_PFD_SVCHK, 364);
            break;
        case -8:
            AAG_ADD_ERROR(m_PFD_SVCHK, 367);
            break;
        case -7:
        case -6:
            AAG_ADD_ERROR(m_PFD_SVCHK, 365);
            break;
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 363);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 362);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 361);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 360);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 358);
            break;
        case 1:
            if (m_iNatPrs == 1)
                AAG_ADD_ERROR(m_PFD_SVCHK, 368);
            break;
        default:
            break;
        }
        m_iOff += 30;
        m_iLen -= 30;

        // Vorsatzwort
        tmpStr = null;
        if (m_iLen < 20) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 20);
        // The name prefix, the name suffix and the title are 20-byte fields, and each has its own
        // Misc checker whose negative results map to distinct error codes.
        switch (Misc.pfd_svchk_vosa(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 20, m_PFD_SVCHK.m_iCharset)) {
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 373);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 372);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 371);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 370);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 369);
            break;
        default:
            break;
        }
        m_iOff += 20;
        m_iLen -= 20;

        // Namenszusatz
        tmpStr = null;
        if (m_iLen < 20) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 20);
        switch (Misc.pfd_svchk_nazu(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 20, m_PFD_SVCHK.m_iCharset)) {
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 378);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 377);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 376);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 375);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 374);
            break;
        default:
            break;
        }
        m_iOff += 20;
        m_iLen -= 20;

        // Titel
        tmpStr = null;
        if (m_iLen < 20) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 20);
        switch (Misc.pfd_svchk_titel(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 20, m_PFD_SVCHK.m_iCharset)) {
        case -7:
            AAG_ADD_ERROR(m_PFD_SVCHK, 385);
            break;
        case -6:
            AAG_ADD_ERROR(m_PFD_SVCHK, 384);
            break;
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 383);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 382);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 381);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 380);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 379);
            break;
        default:
            break;
        }
        m_iOff += 20;
        m_iLen -= 20;

        // A, M oder Blank
        tmpStr = null;
        if (m_iLen < 1) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 1);
        // The last byte, at offset 124, must be 'A', 'M' or a blank. When that byte is missing,
        // the one-byte padded copy is tested instead.
        if ((tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'A' && (tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != 'M' && (tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) != ' ')
            AAG_ADD_ERROR(m_PFD_SVCHK, 386);

        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * Prüfung eines DBAA
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBAA
     * @param m_iLen verfügbare Länge
     * @param m_iDsAge VFMM
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dbaa(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iDsAge, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        byte[] tmpStr = null;

        // Länge prüfen
        if (m_iLen < AAG_DBAA_LENGTH) {
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 438); // Falsche Datenlänge
            if (m_iLen < AAG_DBAA_MIN_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 438); // Falsche Datenlänge
        }

        // DBAA
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBAA, 0, 4) != 0)
            // RecordCode (DBAA erwartet)
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 435);
        m_iOff += 4;
        m_iLen -= 4;

        // The byte at offset 4 is not checked. The pre-decrement in the next test removes it from
        // m_iLen.
        m_iOff++;

        // Pflichtfeld (30)
        if (--m_iLen < 30) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 30);
        // Mandatory fields are the 30 bytes at offset 5 and the 20 bytes at offset 35, each padded
        // when the record is short.
        if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 30))
            AAG_ADD_ERROR(m_PFD_SVCHK, 436);
        m_iOff += 30;
        m_iLen -= 30;

        // Pflichtfeld (20)
        tmpStr = null;
        if (m_iLen < 20) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 20);
        if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 20))
            AAG_ADD_ERROR(m_PFD_SVCHK, 437);

        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * Prüfung eines DBAP
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBAP
     * @param m_iLen verfügbare Länge
     * @param m_iDsAge VFMM
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dbap(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iDsAge, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        byte[] tmpStr = null;

        // Länge prüfen
        if (m_iLen < AAG_DBAP_LENGTH) {
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 454); // Falsche Datenlänge
            if (m_iLen < AAG_DBAP_MIN_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 454); // Falsche Datenlänge
        }

        // DBAP
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBAP, 0, 4) != 0)
            // RecordCode (DBAP erwartet)
            return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 444);
        m_iOff += 4;
        m_iLen -= 4;

        // M, W oder S
        if (m_bytearrayData[m_iOff] != 'M' && m_bytearrayData[m_iOff] != 'W' && m_bytearrayData[m_iOff] != 'S')
            AAG_ADD_ERROR(m_PFD_SVCHK, 445);
        m_iOff++;

        // Pflichtfeld (30)
        if (--m_iLen < 30) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 30);
        // Mandatory fields are 30 bytes at offset 5, 20 at 35, 30 at 145, 10 at 235 and 34 at 245.
        // The 20 bytes at offset 55 and the two 30-byte fields at 175 and 205 are not checked.
        if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 30))
            AAG_ADD_ERROR(m_PFD_SVCHK, 446);
        m_iOff += 30;
        m_iLen -= 30;

        // Pflichtfeld (20)
        tmpStr = null;
        if (m_iLen < 20) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 20);
        if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 20))
            AAG_ADD_ERROR(m_PFD_SVCHK, 447);
        m_iOff += 20;
        m_iLen -= 20;

        // nicht geprüft
        m_iOff += 20;
        m_iLen -= 20;

        // E-Mail-Adresse
        tmpStr = null;
        if (m_iLen < 70) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 70);
        // Only the e-mail results -3 and -2 are errors here, while the DSKO check also maps -1.
        switch (Misc.pfd_svchk_email(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 70, m_PFD_SVCHK.m_iCharset)) {
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 450);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 449);
            break;
        default:
            break;
        }
        m_iOff += 70;
        m_iLen -= 70;

        // Pflichtfeld (30)
        tmpStr = null;
        if (m_iLen < 30) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 30);
        if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 30))
            AAG_ADD_ERROR(m_PFD_SVCHK, 451);
        m_iOff += 30;
        m_iLen -= 30;

        // nicht geprüft
        m_iOff += 30;
        m_iLen -= 30;
        m_iOff += 30;
        m_iLen -= 30;

        // Pflichtfeld (10)
        tmpStr = null;
        if (m_iLen < 10) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 10);
        if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 10))
            AAG_ADD_ERROR(m_PFD_SVCHK, 452);
        m_iOff += 10;
        m_iLen -= 10;

        // Pflichtfeld (34)
        tmpStr = null;
        if (m_iLen < 34) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 34);
        if (Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 34))
            AAG_ADD_ERROR(m_PFD_SVCHK, 453);

        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * Prüfung eines DBBF
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBBF
     * @param m_iLen verfügbare Länge
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Struktur mit Fehleranzahl und Anzahl der Fehler-Blöcke
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static pfd_svchk_aag_return aag_dbbf(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        pfd_svchk_aag_return m_pfd_svchk_aag_return = new pfd_svchk_aag_return();

        // Länge prüfen
        if (m_iLen < AAG_DBBF_MIN_LENGTH) {
            m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 443); // kein DBBF
            return m_pfd_svchk_aag_return;
        }

        // DBBF
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBBF, 0, 4) != 0) {
            m_pfd_svchk_aag_return.m_iErrorCount = Misc.pfd_svchk_add_error(m_PFD_SVCHK, 439);
            return m_pfd_svchk_aag_return;
        }
        m_iOff += 4;
        m_iLen -= 4;

        // Anzahl Fehler-Blöcke 1-9
        int i;
        // The block count must be a single digit 1..9. An invalid digit is reported and stored as
        // 0, so the caller skips only the 20-byte fixed part.
        if (m_bytearrayData[m_iOff] >= '1' && m_bytearrayData[m_iOff] <= '9')
            i = m_bytearrayData[m_iOff] - '0';
        else {
            i = 0;
            AAG_ADD_ERROR(m_PFD_SVCHK, 440); // Anzahl Blöcke fehlerhaft
        }
        m_pfd_svchk_aag_return.m_iAnzahlBF = i;

        m_iOff++;
        m_iLen--;

        // 15 blank bytes complete the 20-byte fixed part: 4 + 1 + 15.
        if (!Misc.pfd_svchk_is_empty(m_bytearrayData, m_iOff, 15))
            AAG_ADD_ERROR(m_PFD_SVCHK, 441); // muss leer sein
        m_iOff += 15;
        m_iLen -= 15;

        return m_pfd_svchk_aag_return;
    }

    /**
     * Prüfung eines DBAN
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBAN
     * @param m_iLen verfügbare Länge
     * @param m_iDsAge VFMM
     * @param m_Return_pfd_svchk_get_verarbdate Verarbeitungsdatum/-zeit
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dban(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen, int m_iDsAge, Misc.Return_pfd_svchk_get_verarbdate m_Return_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException {

        byte[] tmpStr = null;
        Misc.Return_pfd_svchk_ldkz m_Return_pfd_svchk_ldkz;

        // Länge prüfen
        if (m_iLen < AAG_DBAN_LENGTH) {
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 426); // Falsche Datenlänge
            if (m_iLen < AAG_DBAN_MIN_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 426); // Falsche Datenlänge
        }

        // DBAN
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBAN, 0, 4) != 0 && Misc.pfd_svchk_add_error(m_PFD_SVCHK, 389) == 9)
            return 9;
        // Like the DBFE check, a wrong record code here does not end the check.
        // pfd_svchk_add_error is called directly so its return value can be tested for the abort
        // value 9.
        m_iOff += 4;
        m_iLen -= 4;

        // Länderkennzeichen
        if (m_iLen < 3) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 3);
        int len3 = 3;
        // A separate 3-byte copy of the country code is kept in tmpStr2, because tmpStr is reused
        // for the postal code that pfd_svchk_plz checks against it.
        byte[] tmpStr2 = Misc.pfd_svchk_cpy(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, len3, len3);

        // pfd_svchk_ldkz also yields the code length and an address type. The postal code, town
        // and street checks all use them.
        m_Return_pfd_svchk_ldkz = Misc.pfd_svchk_ldkz(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, len3, m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate);
        switch (m_Return_pfd_svchk_ldkz.m_iReturn) {
        case -2: // Länderkennzeichen unbekannt
            AAG_ADD_ERROR(m_PFD_SVCHK, 390);
            break;
        default:
            // nicht mehr gültige Länderkennzeichen
            if (Misc.pfd_svchk_cmp(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, Misc.m_bytearrayYU_, 0, 2) == 0 || Misc.pfd_svchk_cmp(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, Misc.m_bytearraySCG, 0, 3) == 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 391);
            // Three country codes are refused as no longer valid, one of them only from a cutoff
            // date. Only the first two bytes of m_bytearrayYU_ are compared.
            if ((m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20121201) && (Misc.pfd_svchk_cmp(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, Misc.m_bytearraySUD, 0, 3) == 0))
                AAG_ADD_ERROR(m_PFD_SVCHK, 391);
            // OFW nur bei bestimmten DS-Typen
            if (Misc.pfd_svchk_cmp(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, Misc.m_bytearrayOFW, 0, 3) == 0) {
                // The code in m_bytearrayOFW is allowed only for the listed VFMM values.
                switch (m_iDsAge) {
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 18:
                case 19:
                case 38:
                case 39:
                case 40:
                    break;
                default:
                    AAG_ADD_ERROR(m_PFD_SVCHK, 392);
                    break;
                }
            }
            break;
        }

        m_iOff += 3;
        m_iLen -= 3;

        // Postleitzahl
        tmpStr = null;
        if (m_iLen < 10) // kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 10);
        // A -1 from pfd_svchk_plz counts only when the country's address type is 0.
        switch (Misc.pfd_svchk_plz(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 10, tmpStr2, 0, m_Return_pfd_svchk_ldkz.m_iLength, m_PFD_SVCHK.m_iCharset, m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate)) {
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 397);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 396);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 395);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 394);
            break;
        case -1:
            if (m_Return_pfd_svchk_ldkz.m_iAddressType == 0)
                AAG_ADD_ERROR(m_PFD_SVCHK, 393);
            break;
        default:
            break;
        }

        m_iOff += 10;
        m_iLen -= 10;

        // Ort
        tmpStr = null;
        if (m_iLen < 34)	// kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 34);
        // The town field at offset 17 is 34 bytes long and is checked with the address type from
        // pfd_svchk_ldkz.
        switch (Misc.pfd_svchk_ort(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 34, m_Return_pfd_svchk_ldkz.m_iAddressType, m_PFD_SVCHK.m_iCharset)) {
        case -11:
            AAG_ADD_ERROR(m_PFD_SVCHK, 398);
            break;
        case -10:
            AAG_ADD_ERROR(m_PFD_SVCHK, 407);
            break;
        case -9:
            AAG_ADD_ERROR(m_PFD_SVCHK, 405);
            break;
        case -8:
            AAG_ADD_ERROR(m_PFD_SVCHK, 403);
            break;
        case -7:
            AAG_ADD_ERROR(m_PFD_SVCHK, 406);
            break;
        case -6:
            AAG_ADD_ERROR(m_PFD_SVCHK, 402);
            break;
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 404);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 401);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 400);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 399);
            break;
        default:
            break;
        }

        m_iOff += 34;
        m_iLen -= 34;

        // Straße
        tmpStr = null;
        if (m_iLen < 33)	// kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 33);
        switch (Misc.pfd_svchk_str(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 33, m_Return_pfd_svchk_ldkz.m_iAddressType, m_PFD_SVCHK.m_iCharset, m_Return_pfd_svchk_get_verarbdate.m_iVerarbDate)) {
        case -10:
            AAG_ADD_ERROR(m_PFD_SVCHK, 417);
            break;
        case -9:
            AAG_ADD_ERROR(m_PFD_SVCHK, 416);
            break;
        case -8:
            AAG_ADD_ERROR(m_PFD_SVCHK, 415);
            break;
        case -7:
            AAG_ADD_ERROR(m_PFD_SVCHK, 414);
            break;
        case -6:
            AAG_ADD_ERROR(m_PFD_SVCHK, 413);
            break;
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 411);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 409);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 408);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 412);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 410);
            break;
        default:
            break;
        }
        // nicht leer, aber kürzer als 2 Zeichen und nicht mit A-Z beginnend
        if (!Misc.pfd_svchk_is_empty(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 33)
                && Misc.pfd_svchk_string_length(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 33) < 2
                && ((tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) < 'A' || (tmpStr != null ? tmpStr[0] : m_bytearrayData[m_iOff]) > 'Z'))
            AAG_ADD_ERROR(m_PFD_SVCHK, 412);

        m_iOff += 33;
        m_iLen -= 33;

        // Hausnummer
        tmpStr = null;
        if (m_iLen < 9)	// kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 9);
        // The house number at offset 84 is 9 bytes long. Results -4 and -3 share error 420.
        switch (Misc.pfd_svchk_hausnr(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 9, m_PFD_SVCHK.m_iCharset)) {
        case -4:
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 420);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 419);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 418);
            break;
        default:
            break;
        }

        m_iOff += 9;
        m_iLen -= 9;

        // Adresszusatz
        tmpStr = null;
        if (m_iLen < 40)	// kopieren
            tmpStr = Misc.pfd_svchk_cpy(m_bytearrayData, m_iOff, m_iLen, 40);
        switch (Misc.pfd_svchk_adrzus(tmpStr != null ? tmpStr : m_bytearrayData, tmpStr != null ? 0 : m_iOff, 40, m_PFD_SVCHK.m_iCharset)) {
        case -5:
            AAG_ADD_ERROR(m_PFD_SVCHK, 425);
            break;
        case -4:
            AAG_ADD_ERROR(m_PFD_SVCHK, 424);
            break;
        case -3:
            AAG_ADD_ERROR(m_PFD_SVCHK, 423);
            break;
        case -2:
            AAG_ADD_ERROR(m_PFD_SVCHK, 422);
            break;
        case -1:
            AAG_ADD_ERROR(m_PFD_SVCHK, 421);
            break;
        default:
            break;
        }

        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * Prüfung eines DBFE
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param m_bytearrayData zu prüfende Daten
     * @param m_iOff Offset des DBFE
     * @param m_iLen verfügbare Länge
     * @return Anzahl der Fehler
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static int aag_dbfe(Misc.PFD_SVCHK m_PFD_SVCHK, byte[] m_bytearrayData, int m_iOff, int m_iLen) throws Misc.PfdMaxErrorException {
        // Länge prüfen
        if (m_iLen < PFD_SVCHK_AAG_DBFE_LENGTH) {
            // A DBFE shorter than 354 bytes needs flag bit 1 and at least 11 bytes. Beyond the
            // length, only the record code is checked.
            if ((m_PFD_SVCHK.m_iFlags & 1) == 0)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 455); // Falsche Datenlänge
            if (m_iLen < AAG_DBFE_MIN_LENGTH)
                return Misc.pfd_svchk_add_error(m_PFD_SVCHK, 455); // Falsche Datenlänge
        }

        // DBFE
        if (Misc.pfd_svchk_cmp(m_bytearrayData, m_iOff, Misc.m_bytearrayDBFE, 0, 4) != 0 && Misc.pfd_svchk_add_error(m_PFD_SVCHK, 456) == 9)
            return 9;

        return m_PFD_SVCHK.m_iErrorCount;
    }

    /**
     * Fehler hinzufügen
     *
     * @param m_PFD_SVCHK Arbeitsdaten für Test
     * @param i Fehlercode
     * @throws Misc.PfdMaxErrorException maximale Anzahl Fehler überschritten
     */
    static void AAG_ADD_ERROR(Misc.PFD_SVCHK m_PFD_SVCHK, int i) throws Misc.PfdMaxErrorException {
        // The return value of pfd_svchk_add_error is dropped here. The error limit is signalled by
        // PfdMaxErrorException, which this method declares and passes on.
        Misc.pfd_svchk_add_error(m_PFD_SVCHK, i);
    }

    // Return-Struktur für aag_dbau(), aag_dbbt(), aag_dbzu() und aag_dbbf()
    public static class pfd_svchk_aag_return {
        /**
         * Set only where a check ends early. On the normal path it stays 0, and an abort arrives
         * as PfdMaxErrorException instead.
         */
        public int m_iErrorCount;	// Anzahl Fehler
        /**
         * 0 means normal, 1 cancellation and -1 unreadable. It is written by aag_dbau, aag_dbbt
         * and aag_dbzu.
         */
        public int m_iStorno;	// Storno-Kennzeichen
        /**
         * The number of 72-byte error blocks, written by aag_dbbf. The caller uses it to work out
         * how far to skip past the DBBF.
         */
        public int m_iAnzahlBF;	// Anzahl Fehler-Blöcke im DBBF
    }
}
