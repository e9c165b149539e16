/*
 * Validates fixed-width byte records of several kinds (VOSZ, NCSZ, DSKO, DSER, DSRA) and the data
 * blocks that may follow a DSKO, DSER or DSRA record, reading each field at a fixed offset and
 * recording every rule breach as a numeric error code. Each public pfd_svchk_aag_* method runs a
 * charset check, creates a fresh PFD_SVCHK holding the charset, the flags and the running error
 * count, and calls the matching aag_* checker. A PfdMaxErrorException from the checkers becomes a
 * count of 9. Any non-zero count is passed to pfd_svchk_write_error, whose result becomes
 * m_strarrayDbfe. DSER and DSRA read J/N flags and then hand a shared cursor and remaining length
 * to the block checkers in a fixed order.
 */
package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_ds_ncsz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_get_verarbdate;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_ldkz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_vosz;

/**
 * All members are static. Per-call state lives only in the PFD_SVCHK object that each public
 * method creates and passes down, so the checkers share nothing beyond the constants and the Misc
 * helpers.
 */
public class AagCheck {

    /**
     * Exact VOSZ length. It is the sum of the widths aag_vosz steps over: 4+5+8+7+8+7+8+6+50+2 =
     * 105.
     */
    public static final int AAG_VOSZ_LENGTH = 105;

    /**
     * Exact NCSZ length: 4+5+15+15+8+6+8+2 = 63, matching the cursor steps in aag_ncsz.
     */
    public static final int AAG_NCSZ_LENGTH = 63;

    /**
     * Full DSKO length. The cursor in aag_dsko ends at 415 after the final 3 blank bytes at offset
     * 412.
     */
    public static final int AAG_DSKO_LENGTH = 415;
    /**
     * Least length for DSKO versions below 4. It ends right after the second flag byte at offset
     * 411, so with flag value 1 only the closing 3 blanks may be missing.
     */
    public static final int AAG_DSKO_MIN_LENGTH = 412;
    /**
     * Least DSKO length any version may have with flag value 1. It reaches one byte into the
     * 70-byte field at offset 340, which is the first field read through a padded copy.
     */
    public static final int AAG_DSKO_MIN_LENGTH_V2 = 341;

    /**
     * DSER length for versions 1 to 3. The cursor passes the sixth J/N flag at offset 222.
     */
    public static final int AAG_DSER_LENGTH = 223;
    /**
     * Least DSER length accepted on entry with flag value 1, before the version is known.
     */
    public static final int AAG_DSER_MIN_LENGTH = 199;
    /**
     * DSER length for versions 4 and 5. It ends after the 100-byte blank field at offset 355.
     */
    public static final int AAG_DSER_LENGTH_V4 = 455;
    /**
     * Least length for versions 4 and 5 with flag value 1. It ends after byte 354, the DBBF flag
     * in version 4 or bSchreibCode in version 5.
     */
    public static final int AAG_DSER_MIN_LENGTH_V4 = 355;

    /**
     * DSRA has one fixed header length, 351. aag_dsra accepts no shorter record, whatever the
     * flags.
     */
    public static final int AAG_DSRA_LENGTH = 351;

    /**
     * Full DBRA block length.
     */
    public static final int AAG_DBRA_LENGTH = 140;
    /**
     * Least DBRA length with flag value 1. The block is read in place, without padded copies.
     */
    public static final int AAG_DBRA_MIN_LENGTH = 40;

    /**
     * DBAU block length for versions below 4. It ends after the 8-digit date at offset 85.
     */
    public static final int AAG_DBAU_LENGTH = 93;
    /**
     * DBAU block length for versions 4 and 5.
     */
    public static final int AAG_DBAU_LENGTH_V4 = 202;
    /**
     * DBAU length up to the 9-digit field that ends at offset 102. It is also where the version 4
     * blank tail of 100 bytes starts, so aag_dbau subtracts it to get the bytes present for that
     * tail.
     */
    public static final int AAG_DBAU_MIN_LENGTH_V4 = 102;
    /**
     * Start of the version 5 DBAU blank tail of 91 bytes, after the extra 9-digit field at offset
     * 102.
     */
    public static final int AAG_DBAU_MIN_LENGTH_V5 = 111;

    /**
     * DBBT length for versions below 4 when the processing date is before 20130101. The field at
     * offset 63 is then not read.
     */
    public static final int AAG_DBBT_LENGTH = 63;
    /**
     * DBBT length for versions below 4 from 20130101, which adds the 8-digit field at offset 63.
     * aag_dser advances by this for versions 2 and 3.
     */
    public static final int AAG_DBBT_LENGTH_V2 = 71;
    /**
     * DBBT block length for versions 4 and 5.
     */
    public static final int AAG_DBBT_LENGTH_V4 = 180;
    /**
     * Start of the version 4 DBBT blank tail of 100 bytes, after the 9-digit field at offset 71.
     */
    public static final int AAG_DBBT_MIN_LENGTH_V4 = 80;
    /**
     * Start of the version 5 DBBT blank tail of 91 bytes, after the extra 9-digit field at offset
     * 80.
     */
    public static final int AAG_DBBT_MIN_LENGTH_V5 = 89;

    /**
     * DBZU length for versions below 4 before 20130101. It ends after the 9-digit field at offset
     * 74.
     */
    public static final int AAG_DBZU_LENGTH = 83;
    /**
     * DBZU length from 20130101, including the 8-digit field at offset 83.
     */
    public static final int AAG_DBZU_LENGTH_V2 = 91;
    /**
     * DBZU block length for versions 4 and 5.
     */
    public static final int AAG_DBZU_LENGTH_V4 = 191;
    /**
     * Least version 4 and 5 DBZU length with flag value 1. It is also where the 100-byte blank
     * tail starts, so aag_dbzu subtracts it to size the padded copy.
     */
    public static final int AAG_DBZU_MIN_LENGTH_V4 = 91;

    /**
     * DBBV block length. Only offsets 0 to 123 are tested; the rest is skipped by the caller's
     * advance.
     */
    public static final int AAG_DBBV_LENGTH = 174;
    /**
     * Least DBBV length with flag value 1: 4+1+6+10+8 = 29. These are exactly the bytes checked
     * before 20130101.
     */
    public static final int AAG_DBBV_MIN_LENGTH = 29;

    /**
     * DBNA block length. The last byte, at offset 124, is the one-letter field.
     */
    public static final int AAG_DBNA_LENGTH = 125;
    /**
     * Least DBNA length with flag value 1. The first 30-byte name field at offset 4 is read in
     * place, so the block must reach past it.
     */
    public static final int AAG_DBNA_MIN_LENGTH = 36;

    /**
     * DBAN block length.
     */
    public static final int AAG_DBAN_LENGTH = 133;
    /**
     * Least DBAN length with flag value 1: only the identifier must be present. Every field after
     * it is read through a padded copy.
     */
    public static final int AAG_DBAN_MIN_LENGTH = 4;

    /**
     * DBAA block length. aag_dbaa tests only offsets 4 to 54.
     */
    public static final int AAG_DBAA_LENGTH = 321;
    /**
     * Least DBAA length with flag value 1: the identifier plus the skipped byte at offset 4.
     */
    public static final int AAG_DBAA_MIN_LENGTH = 5;

    /**
     * DBAP block length. aag_dbap tests fields up to offset 278.
     */
    public static final int AAG_DBAP_LENGTH = 321;
    /**
     * Least DBAP length with flag value 1. It covers the identifier and the byte at offset 4,
     * which is read in place.
     */
    public static final int AAG_DBAP_MIN_LENGTH = 5;

    /**
     * DBBF needs the 20-byte header plus at least one more byte, with no flag exception.
     */
    public static final int AAG_DBBF_MIN_LENGTH = 21;
    /**
     * DBBF header: 4-byte identifier, 1 count digit and 15 blanks. The caller advances by this
     * plus the entry bytes.
     */
    public static final int AAG_DBBF_BLOCK_LENGTH = 20;
    /**
     * Width of each DBBF entry. It is not checked here; aag_dser skips 20 + count·72 bytes, for
     * example 164 for a count of 2.
     */
    public static final int AAG_DBBF_FEHLER_LENGTH = 72;

    /**
     * Least DBFE length with flag value 1. aag_dbfe checks only the identifier.
     */
    public static final int AAG_DBFE_MIN_LENGTH = 11;

    /**
     * DBFE block width, used as the stride of the error-block loops. The same number is passed to
     * pfd_svchk_write_error, and as a literal to pfd_svchk_charset.
     */
    public static final int PFD_SVCHK_AAG_DBFE_LENGTH = 354;
    public static final int PFD_SVCHK_AAG_DSKO_FEKZ_POS = 62;
    public static final int PFD_SVCHK_AAG_DSKO_FEAN_POS = 63;
    public static final int PFD_SVCHK_AAG_DSER_FEKZ_POS = 62;
    public static final int PFD_SVCHK_AAG_DSER_FEAN_POS = 63;

    /**
     * Result holder for block checkers that must report more than an error count: the storno digit
     * and the DBBF entry count.
     */
    public static class pfd_svchk_aag_return {
        /**
         * Set only on the early-exit paths, from pfd_svchk_add_error. Callers compare it with 9
         * and otherwise rely on the shared pfd_svchk count.
         */
        public int m_iErrorCount;
        /**
         * 0 or 1 from the block's storno digit, or -1 when that digit is unreadable or out of
         * range.
         */
        public int m_iStorno;
        /**
         * DBBF entry count, 1 to 9, or 0 when the count digit is invalid. The caller then skips
         * only the 20-byte header.
         */
        public int m_iAnzahlBF;
    }

    /**
     * Public entry for a VOSZ record. m_bytearrayDaten is the whole record and
     * m_strVerarbeitungsdatum the processing date that the date rules compare against. m_iVFMM and
     * m_bytearrayVoszData are filled only once the checker gets past the length test.
     */
    public static Return_pfd_svchk_vosz pfd_svchk_aag_vosz(int m_iCharset, int m_iFlags, byte[] m_bytearrayDaten, String m_strVerarbeitungsdatum) {
        int                           iErrorCount;
        PFD_SVCHK                     pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_vosz         return_pfd_svchk_vosz = new Return_pfd_svchk_vosz();

        pfd_svchk.m_iCharset = m_iCharset;
        pfd_svchk.m_iFlags = m_iFlags;
        // The charset check gets the VOSZ identifier bytes and 354. A non-null result is returned
        // as the error text itself, with a count of 1, and no field is checked.
        return_pfd_svchk_vosz.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayVOSZ, 354);
        if (return_pfd_svchk_vosz.m_strarrayDbfe != null) {
            return_pfd_svchk_vosz.m_iErrorCount = 1;
            return return_pfd_svchk_vosz;
        }

        // Any AAG_ADD_ERROR or pfd_svchk_add_error inside may throw PfdMaxErrorException. That
        // ends the walk, and the count reported is 9 instead of the number recorded.
        try {
            iErrorCount = aag_vosz(pfd_svchk, return_pfd_svchk_vosz, m_bytearrayDaten, m_strVerarbeitungsdatum);
        } catch (PfdMaxErrorException e) {
            iErrorCount = 9;
        }
        return_pfd_svchk_vosz.m_iErrorCount = iErrorCount;
        // pfd_svchk_write_error receives the same PFD_SVCHK that collected the codes, on both the
        // normal and the exception path.
        if (iErrorCount != 0)
            return_pfd_svchk_vosz.m_strarrayDbfe = pfd_svchk_write_error(pfd_svchk, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return return_pfd_svchk_vosz;
    }

    /**
     * Walks the record with cursor iI from offset 0, testing each field at its fixed offset and
     * adding error codes. It returns pfd_svchk.m_iErrorCount unless a length fault returns early
     * through pfd_svchk_add_error.
     */
    static int aag_vosz(PFD_SVCHK pfd_svchk, Return_pfd_svchk_vosz return_pfd_svchk_vosz, byte[] bytearrayDaten, String m_strVerarbeitungsdatum) throws PfdMaxErrorException {
        Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate;
        int                             iI = 0;
        int                             iDataLength = bytearrayDaten.length;
        int                             iTmp, iVFMM, iRestLength;

        // Cleared first, so a caller sees 0 when the walk stops on the length test before the tag
        // is read.
        return_pfd_svchk_vosz.m_iVFMM = 0;

        // The parsed processing date is a yyyymmdd integer, as the comparisons with literals such
        // as 20180101 show. The code tests it against -1 before some of the comparisons.
        return_pfd_svchk_get_verarbdate = pfd_svchk_get_verarbdate(m_strVerarbeitungsdatum);

        // iRestLength holds the full length here. From 228 on, it holds the number of bytes beyond
        // 105.
        iRestLength = iDataLength;
        // Any length other than 105 records 105 as the expected length.
        if (iDataLength != AAG_VOSZ_LENGTH) {
            return_pfd_svchk_vosz.m_iDataLength = AAG_VOSZ_LENGTH;
            // Shorter records always stop here. Longer ones stop unless flag value 2 is set.
            // Because every later read uses fixed offsets below 105, this early return keeps them
            // inside the array.
            if ((iDataLength <= AAG_VOSZ_LENGTH) || ((pfd_svchk.m_iFlags & 2) == 0)) {
                return pfd_svchk_add_error(pfd_svchk, 12);
            }
        }

        // A wrong identifier is recorded but the walk goes on, so field errors are still reported
        // for the rest of the record.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayVOSZ, 0, 4) != 0) {
            AAG_ADD_ERROR(pfd_svchk, 0);
        }
        iI += 4;

        // The 5 bytes at offset 4 pick iVFMM from four tags; later number rules depend on it. An
        // unknown tag gives 0, and with 0 only the readability test of the two numbers is left.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayAGAAG, 0, 5) == 0) {
            iVFMM = 0x39;
        } else if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayKVAAG, 0, 5) == 0) {
            iVFMM = 0x3A;
        } else if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayWLTKV, 0, 5) == 0) {
            iVFMM = 0x05;
        } else if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayKVTWL, 0, 5) == 0) {
            iVFMM = 0x06;
        } else {
            iVFMM = 0x00;
            AAG_ADD_ERROR(pfd_svchk, 1);
        }
        return_pfd_svchk_vosz.m_iVFMM = iVFMM;
        // The 49 bytes copied run from offset 4 to 52: the tag, both 15-byte number fields, the
        // 8-digit date and the 6-digit field. They are taken before any of these is validated.
        return_pfd_svchk_vosz.m_bytearrayVoszData = new byte[49];
        for (int iJ = 0; iJ < 49; iJ++) {
            return_pfd_svchk_vosz.m_bytearrayVoszData[iJ] = bytearrayDaten[iI + iJ];
        }
        iI += 5;

        // The first number sits at offset 9; 0xffffffff (-1 as an int) marks it unreadable. The
        // tests form one else-if chain, so this field adds error 2 at most once. From 20180101 a
        // leading 'A' selects pfd_svchk_special_betrnr instead of pfd_svchk_betrnr. Only a number
        // passing pfd_svchk_betrnr goes on to the pfd_svchk_is_anl17bbnr test for tags 0x05 and
        // 0x3a, so a leading 'A' skips that test.
        iTmp = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iTmp == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 2);
        } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101)
                && ((bytearrayDaten[iI] & 0xff) == 'A')) {
            if (pfd_svchk_special_betrnr(iTmp, 0) != 0) {
                AAG_ADD_ERROR(pfd_svchk, 2);
            }
        } else if (pfd_svchk_betrnr(iTmp, 1L, 0) != 0) {
            AAG_ADD_ERROR(pfd_svchk, 2);
        } else if (((iVFMM == 0x05) || (iVFMM == 0x3a))
                && !pfd_svchk_is_anl17bbnr(iTmp, return_pfd_svchk_get_verarbdate.m_iVerarbDate, pfd_svchk.m_iFlags)) {
            AAG_ADD_ERROR(pfd_svchk, 2);
        }
        // Each number is 8 bytes followed by 7 bytes that must be blank, a 15-byte field in all.
        iI += 8;

        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7)) {
            AAG_ADD_ERROR(pfd_svchk, 2);
        }
        iI += 7;

        // The second number at offset 24 is judged by iVFMM. For 0x39 it must pass
        // pfd_svchk_is_anl17bbnr. For 0x3a, flag value 4 selects pfd_svchk_is_evpt_bbnr; otherwise
        // the same 'A' or pfd_svchk_betrnr rule as the first number applies. For 0x05, 0x06 and 0
        // only readability counts.
        iTmp = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iTmp == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 3);
        } else if (iVFMM == 0x39) {
            if (!pfd_svchk_is_anl17bbnr(iTmp, return_pfd_svchk_get_verarbdate.m_iVerarbDate, pfd_svchk.m_iFlags)) {
                AAG_ADD_ERROR(pfd_svchk, 4);
            }
        } else if (iVFMM == 0x3a) {
            if ((pfd_svchk.m_iFlags & 4) != 0) {
                if (!pfd_svchk_is_evpt_bbnr(iTmp)) {
                    AAG_ADD_ERROR(pfd_svchk, 5);
                }
            } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101)
                    && ((bytearrayDaten[iI] & 0xff) == 'A')) {
                if (pfd_svchk_special_betrnr(iTmp, 0) != 0) {
                    AAG_ADD_ERROR(pfd_svchk, 5);
                }
            } else if (pfd_svchk_betrnr(iTmp, 1L, 0) != 0) {
                AAG_ADD_ERROR(pfd_svchk, 5);
            }
        }
        iI += 8;

        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7)) {
            AAG_ADD_ERROR(pfd_svchk, 3);
        }
        iI += 7;

        // The date at offset 39 must be 8 digits and a valid date. When the processing date is not
        // -1, it must also lie between pfd_svchk_sub_6months of it and the processing date itself,
        // both ends allowed. A date one day after the processing date adds error 7.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 6);
        } else {
            iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 7);
            } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1)
                    && ((iTmp > return_pfd_svchk_get_verarbdate.m_iVerarbDate) || (iTmp < pfd_svchk_sub_6months(return_pfd_svchk_get_verarbdate.m_iVerarbDate)))) {
                AAG_ADD_ERROR(pfd_svchk, 7);
            }
        }
        iI += 8;

        // The 6 digits at offset 47 are only tested for being numeric.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 6)) {
            AAG_ADD_ERROR(pfd_svchk, 8);
        }
        iI += 6;

        // Offsets 53 to 102 are not checked.
        iI += 50;

        // The last two bytes, at 103, must be digits and exactly "01". The two tests are
        // independent, so a non-digit value records both 10 and 11.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2)) {
            AAG_ADD_ERROR(pfd_svchk, 10);
        }
        if (((bytearrayDaten[iI] & 0xFF) != '0') || ((bytearrayDaten[iI + 1] & 0xFF) != '1'))
            AAG_ADD_ERROR(pfd_svchk, 11);
        iI += 2;

        // trailing bytes beyond the record length must be blank
        if (iRestLength > AAG_VOSZ_LENGTH) {
            iRestLength -= AAG_VOSZ_LENGTH;
            while (iRestLength > 0) {
                // This loop is reached only with flag value 2, because an overlong record without
                // it returned earlier. The first non-blank byte after offset 105 ends the walk
                // with error 12.
                if ((bytearrayDaten[iI] & 0xFF) != ' ') {
                    return pfd_svchk_add_error(pfd_svchk, 12);
                }
                iRestLength--;
                iI++;
            }
        }

        // Returns the count itself: 0 means no error was found.
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Public entry for an NCSZ record. Null m_bytearrayDSKOData turns off the field comparisons
     * against that buffer, and an m_iBbnr of 0 turns off the number comparison.
     */
    public static Return_pfd_svchk_ds_ncsz pfd_svchk_aag_ncsz(int m_iCharset, int m_iFlags, byte[] m_bytearrayDaten,
            int m_iDSTANr, byte[] m_bytearrayDSKOData, String m_strVerarbeitungsdatum, int m_iBbnr) {
        Return_pfd_svchk_ds_ncsz            return_pfd_svchk_ds_ncsz;
        PFD_SVCHK                           pfd_svchk = new PFD_SVCHK();

        return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
        // The charset check runs before the state is filled, so a charset failure returns with
        // count 1 and never touches pfd_svchk.
        return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayNCSZ, 354);
        if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return return_pfd_svchk_ds_ncsz;
        }
        pfd_svchk.m_iCharset = m_iCharset;
        pfd_svchk.m_iFlags = m_iFlags;

        try {
            // The returned count is stored directly. A PfdMaxErrorException replaces it with 9
            // before the error text is built.
            return_pfd_svchk_ds_ncsz.m_iErrorCount = aag_ncsz(pfd_svchk, return_pfd_svchk_ds_ncsz, m_bytearrayDaten, m_bytearrayDSKOData, m_iBbnr);
        } catch (PfdMaxErrorException e) {
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
        }
        if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
            return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_write_error(pfd_svchk, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return return_pfd_svchk_ds_ncsz;
    }

    /**
     * Checks the 63-byte NCSZ layout and returns pfd_svchk.m_iErrorCount. Length faults return
     * early through pfd_svchk_add_error with 470.
     */
    static int aag_ncsz(PFD_SVCHK pfd_svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] bytearrayDaten,
            byte[] bytearrayDSKOData, int iBbnr) throws PfdMaxErrorException {
        int     iI = 0;
        int     iDataLength = bytearrayDaten.length;
        int     iTmp, iRestLength;

        iRestLength = iDataLength;
        // Same length rule as aag_vosz: shorter always fails, longer needs flag value 2. Either
        // way m_iDataLength is set to 63.
        if (iDataLength != AAG_NCSZ_LENGTH) {
            return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_NCSZ_LENGTH;
            if ((iDataLength <= AAG_NCSZ_LENGTH) || ((pfd_svchk.m_iFlags & 2) == 0))
                return pfd_svchk_add_error(pfd_svchk, 470);
        }

        // A wrong identifier adds 458 and checking continues.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayNCSZ, 0, 4) != 0) {
            AAG_ADD_ERROR(pfd_svchk, 458);
        }
        iI += 4;

        // With the reference buffer, the fields at offsets 4, 9, 24, 39 and 47 are compared with
        // offsets 0, 5, 20, 35 and 43 of it. That is the layout of the 49 bytes aag_vosz copies
        // into m_bytearrayVoszData, which start with the 5-byte tag.
        if (bytearrayDSKOData != null) {
            if (pfd_svchk_cmp(bytearrayDSKOData, 0, bytearrayDaten, iI, 5) != 0)
                AAG_ADD_ERROR(pfd_svchk, 459);
            iI += 5;

            if (pfd_svchk_cmp(bytearrayDSKOData, 5, bytearrayDaten, iI, 15) != 0)
                AAG_ADD_ERROR(pfd_svchk, 460);
            iI += 15;

            if (pfd_svchk_cmp(bytearrayDSKOData, 20, bytearrayDaten, iI, 15) != 0)
                AAG_ADD_ERROR(pfd_svchk, 461);
            iI += 15;

            // The digit test comes first, and the comparison with the buffer runs only on numeric
            // data. So the 8-digit and 6-digit fields each yield at most one error.
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 8))
                AAG_ADD_ERROR(pfd_svchk, 463);
            else if (pfd_svchk_cmp(bytearrayDSKOData, 35, bytearrayDaten, iI, 8) != 0)
                AAG_ADD_ERROR(pfd_svchk, 462);
            iI += 8;

            if (!pfd_svchk_is_num(bytearrayDaten, iI, 6))
                AAG_ADD_ERROR(pfd_svchk, 465);
            else if (pfd_svchk_cmp(bytearrayDSKOData, 43, bytearrayDaten, iI, 6) != 0)
                AAG_ADD_ERROR(pfd_svchk, 464);
            iI += 6;
        } else {
            iI += 5;
            iI += 15;
            iI += 15;

            if (!pfd_svchk_is_num(bytearrayDaten, iI, 8))
                AAG_ADD_ERROR(pfd_svchk, 463);
            iI += 8;

            if (!pfd_svchk_is_num(bytearrayDaten, iI, 6))
                AAG_ADD_ERROR(pfd_svchk, 465);
            iI += 6;
        }

        // The 8-digit number at offset 53: unreadable gives 467. Otherwise a non-zero iBbnr must
        // match it exactly, or 466 is added.
        iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 8);
        if (iTmp == 0xffffffff)
            AAG_ADD_ERROR(pfd_svchk, 467);
        else if ((iBbnr != 0) && (iTmp != iBbnr))
            AAG_ADD_ERROR(pfd_svchk, 466);
        iI += 8;

        // Unlike aag_vosz, the "01" test runs only after the digit test passes, so a bad field
        // adds only one of 469 and 468.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2))
            AAG_ADD_ERROR(pfd_svchk, 469);
        else if (((bytearrayDaten[iI] & 0xFF) != '0') || ((bytearrayDaten[iI + 1] & 0xFF) != '1'))
            AAG_ADD_ERROR(pfd_svchk, 468);
        iI += 2;

        // iI is 63 here, so this loop tests exactly the bytes past the record length. Each must be
        // blank, and the first that is not ends the walk with 470.
        if (iRestLength > AAG_NCSZ_LENGTH) {
            iRestLength -= AAG_NCSZ_LENGTH;
            while (iRestLength > 0) {
                if ((bytearrayDaten[iI] & 0xFF) != ' ')
                    return pfd_svchk_add_error(pfd_svchk, 470);
                iRestLength--;
                iI++;
            }
        }

        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Public entry for a DSKO record. m_iDSTANr is checked against four allowed values.
     * m_bytearrayNESData, when not null, supplies 15 bytes compared against offset 9.
     */
    public static Return_pfd_svchk_ds_ncsz pfd_svchk_aag_dsko(int m_iCharset, int m_iFlags, byte[] m_bytearrayDaten,
            int m_iDSTANr, byte[] m_bytearrayNESData, String m_strVerarbeitungsdatum) {
        int         iErrorCount;
        PFD_SVCHK   pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz  return_pfd_svchk_ds_ncsz;

        return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
        // The charset check uses the DSKO identifier. Its non-null result is returned as the error
        // text with count 1.
        return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDSKO, 354);
        if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return return_pfd_svchk_ds_ncsz;
        }
        pfd_svchk.m_iCharset = m_iCharset;
        pfd_svchk.m_iFlags = m_iFlags;

        try {
            iErrorCount = aag_dsko(pfd_svchk, return_pfd_svchk_ds_ncsz, m_bytearrayDaten, m_iDSTANr, m_bytearrayNESData, m_strVerarbeitungsdatum);
        } catch (PfdMaxErrorException e) {
            iErrorCount = 9;
        }
        return_pfd_svchk_ds_ncsz.m_iErrorCount = iErrorCount;
        if (iErrorCount != 0)
            return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_write_error(pfd_svchk, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return return_pfd_svchk_ds_ncsz;
    }

    /**
     * Checks a DSKO record of 341 to 415 bytes, then any DBFE blocks announced by the two digits
     * at offsets 61 and 62, then trailing blanks. Fields before offset 340 are read in place. From
     * offset 340 on, iRestLength decides whether a field is read in place or from a padded copy.
     */
    static int aag_dsko(PFD_SVCHK pfd_svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] bytearrayDaten,
            int m_iDSTANr, byte[] bytearrayNESData, String m_strVerarbeitungsdatum) throws PfdMaxErrorException {
        Return_pfd_svchk_get_verarbdate  return_pfd_svchk_get_verarbdate;
        int     iFEANflag, iFEKZ;
        int     iI = 0;
        int     iDataLength = bytearrayDaten.length;
        int     iRestLength = bytearrayDaten.length;
        int     iTmp, iDatum;
        int     iVersion = 0;
        int     iBBNR2;
        byte[]  bytearrayTmp;

        // The processing date is parsed once. Several rules below also compare m_iVerarbTime, but
        // only on the processing date itself.
        return_pfd_svchk_get_verarbdate = pfd_svchk_get_verarbdate(m_strVerarbeitungsdatum);

        // Shorter than 415 passes only with flag value 1 and at least 341 bytes; longer passes
        // only with flag value 2. For example, 400 bytes with flag value 1 continues here, and a
        // version below 4 is then stopped by the 412-byte test.
        if (iDataLength != AAG_DSKO_LENGTH) {
            return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSKO_LENGTH;
            if ((iDataLength < AAG_DSKO_LENGTH)
                    ? (((pfd_svchk.m_iFlags & 1) == 0) || (iDataLength < AAG_DSKO_MIN_LENGTH_V2))
                    : ((pfd_svchk.m_iFlags & 2) == 0)) {
                return pfd_svchk_add_error(pfd_svchk, 39);
            }
        }

        // A wrong identifier adds 40 and checking continues.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDSKO, 0, 4) != 0)
            AAG_ADD_ERROR(pfd_svchk, 40);
        // m_iDSTANr must be 0x39, 0x3a, 5 or 6, the same four values aag_vosz derives from its
        // tags. Any other value adds 13.
        if ((m_iDSTANr != 0x39) && (m_iDSTANr != 0x3a) && (m_iDSTANr != 5) && (m_iDSTANr != 6)) {
            AAG_ADD_ERROR(pfd_svchk, 13);
        }
        iI += 4;

        // The 5 bytes at offset 4 must equal m_bytearrayAAGER.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayAAGER, 0, 5) != 0)
            AAG_ADD_ERROR(pfd_svchk, 41);
        iI += 5;

        // The 15 bytes at offset 9 are only compared with bytes 5 to 19 of the NES data. Without
        // that buffer they are not checked at all.
        if ((bytearrayNESData != null)
                && (pfd_svchk_cmp(bytearrayNESData, 5, bytearrayDaten, iI, 15) != 0))
            AAG_ADD_ERROR(pfd_svchk, 42);
        iI += 15;

        // The number at offset 24 follows the same 'A' or pfd_svchk_betrnr rule as in aag_vosz,
        // with each failure adding 43.
        iTmp = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iTmp == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 43);
        } else {
            if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && ((bytearrayDaten[iI] & 0xff) == 'A')) {
                if (pfd_svchk_special_betrnr(iTmp, 0) != 0)
                    AAG_ADD_ERROR(pfd_svchk, 43);
            } else if (pfd_svchk_betrnr(iTmp, 1L, 0) != 0)
                AAG_ADD_ERROR(pfd_svchk, 43);

            // These flag value 4 tests are not chained to the tests above, so one bad number can
            // add 43 twice. For 0x39 the number must be one of two fixed values; for 0x3a it must
            // pass pfd_svchk_is_evpt_bbnr.
            if ((pfd_svchk.m_iFlags & 4) != 0) {
                if (m_iDSTANr == 0x39) {
                    if ((iTmp != 99300222) && (iTmp != 99300001)) {
                        AAG_ADD_ERROR(pfd_svchk, 43);
                    }
                } else if (m_iDSTANr == 0x3a) {
                    if (!pfd_svchk_is_evpt_bbnr(iTmp)) {
                        AAG_ADD_ERROR(pfd_svchk, 43);
                    }
                }
            }
        }
        iI += 8;
        // The 7 bytes after the number at offset 32 must be blank.
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 43);
        iI += 7;

        // Only versions 2 and 4 are accepted. Version 4 needs a processing date from 20160101 and
        // version 2 one up to 20160331, so both are allowed from 20160101 to 20160331. Other
        // values add 16 but the walk goes on with the parsed value; a non-numeric field leaves
        // iVersion at 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2)) {
            AAG_ADD_ERROR(pfd_svchk, 14);
        } else {
            iVersion = pfd_svchk_get_int(bytearrayDaten, iI, 2);
            if (iVersion == 4) {
                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101)
                    AAG_ADD_ERROR(pfd_svchk, 15);
            } else if (iVersion == 2) {
                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160331)
                    AAG_ADD_ERROR(pfd_svchk, 16);
            } else {
                AAG_ADD_ERROR(pfd_svchk, 16);
            }
        }
        iI += 2;

        // Every value below 4, including 0 from a non-numeric field, needs at least 412 bytes.
        // Only version 4 may go down to the 341-byte floor tested on entry.
        if ((iVersion < 4) && (iDataLength < AAG_DSKO_MIN_LENGTH))
            return pfd_svchk_add_error(pfd_svchk, 39);

        // 20 digits at offset 41: an 8-digit date, a 6-digit time and 6 unchecked digits. When the
        // block is not all digits it is skipped whole, without the date and time tests.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 20)) {
            AAG_ADD_ERROR(pfd_svchk, 17);
            iI += 20;
        } else {
            // The date at offset 41 must be valid and, when the processing date is known, not
            // after it.
            iDatum = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iDatum == -1)
                AAG_ADD_ERROR(pfd_svchk, 18);
            else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1)
                    && (iDatum > return_pfd_svchk_get_verarbdate.m_iVerarbDate))
                AAG_ADD_ERROR(pfd_svchk, 19);
            iI += 8;

            // The time at offset 49 must be valid. It is compared with the processing time only
            // when the record date equals the processing date, and a later time there adds 19, the
            // same code as a future date.
            iTmp = pfd_svchk_get_time(bytearrayDaten, iI);
            if (iTmp == -1)
                AAG_ADD_ERROR(pfd_svchk, 20);
            else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1)
                    && (return_pfd_svchk_get_verarbdate.m_iVerarbTime != -1)
                    && (iDatum == return_pfd_svchk_get_verarbdate.m_iVerarbDate)
                    && (iTmp > return_pfd_svchk_get_verarbdate.m_iVerarbTime))
                AAG_ADD_ERROR(pfd_svchk, 19);
            // The cursor passes the time and then the last 6 of the 20 digits, which are not read.
            iI += 6;
            iI += 6;
        }

        // The digit at offset 61 must be 0 or 1, and must be 0 for 0x39. A non-digit leaves
        // iFEANflag at 0, so the error-block loop at the end does not run.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iFEANflag = 0;
            AAG_ADD_ERROR(pfd_svchk, 21);
        } else {
            // Subtracting 0x30 turns the character into its value, for example '1' into 1.
            iFEANflag = bytearrayDaten[iI] - 0x30;
            if ((iFEANflag != 0) && (iFEANflag != 1))
                AAG_ADD_ERROR(pfd_svchk, 22);
            if ((m_iDSTANr == 0x39) && (iFEANflag != 0))
                AAG_ADD_ERROR(pfd_svchk, 44);
        }
        iI++;

        // The digit at offset 62 counts the DBFE blocks that follow. It must be 0 when the flag at
        // 61 is 0 and non-zero when that flag is 1, and the loop at the end counts it down.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iFEKZ = 0;
            AAG_ADD_ERROR(pfd_svchk, 23);
        } else {
            iFEKZ = bytearrayDaten[iI] - 0x30;
            if (iFEANflag == 0) {
                if (iFEKZ != 0) {
                    AAG_ADD_ERROR(pfd_svchk, 24);
                }
            } else {
                if (iFEKZ == 0) {
                    AAG_ADD_ERROR(pfd_svchk, 45);
                }
            }
        }
        iI++;

        // The second number, at offset 63, follows the same 'A' or pfd_svchk_betrnr chain with
        // error 47. Its 7 blanks end at offset 78.
        iBBNR2 = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iBBNR2 == 0xFFFFFFFF) {
            AAG_ADD_ERROR(pfd_svchk, 47);
        } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101)
                && ((bytearrayDaten[iI] & 0xff) == 'A')) {
            if (pfd_svchk_special_betrnr(iBBNR2, 0) != 0) {
                AAG_ADD_ERROR(pfd_svchk, 47);
            }
        } else if (pfd_svchk_betrnr(iBBNR2, 1L, 0) != 0) {
            AAG_ADD_ERROR(pfd_svchk, 47);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 47);
        iI += 7;

        // Offsets 78 to 92 are not checked.
        iI += 7;

        iI += 8;
        // Mandatory text fields are the reverse of the blank fillers: here a blank field is the
        // error. This 30-byte field at offset 93 adds 25 when empty.
        if (pfd_svchk_is_empty(bytearrayDaten, iI, 30))
            AAG_ADD_ERROR(pfd_svchk, 25);
        iI += 30;

        // Offsets 123 to 182 are not checked.
        iI += 30;
        iI += 30;

        // The 10 bytes at offset 183 and the 34 bytes at offset 193 must not be blank.
        if (pfd_svchk_is_empty(bytearrayDaten, iI, 10))
            AAG_ADD_ERROR(pfd_svchk, 26);
        iI += 10;
        if (pfd_svchk_is_empty(bytearrayDaten, iI, 34))
            AAG_ADD_ERROR(pfd_svchk, 27);
        iI += 34;
        // After skipping 33 bytes at 227 and 9 bytes at 260, the byte at offset 269 must be 'M' or
        // 'W'.
        iI += 33;
        iI += 9;
        if ((bytearrayDaten[iI] != 'M') && (bytearrayDaten[iI] != 'W')) {
            AAG_ADD_ERROR(pfd_svchk, 28);
        }
        iI++;

        // The 30 bytes at offset 270 and the 20 bytes at offset 300 are mandatory.
        if (pfd_svchk_is_empty(bytearrayDaten, iI, 30))
            AAG_ADD_ERROR(pfd_svchk, 29);
        iI += 30;
        if (pfd_svchk_is_empty(bytearrayDaten, iI, 20))
            AAG_ADD_ERROR(pfd_svchk, 30);
        iI += 20;

        // Offsets 320 to 339 are not checked, and the cursor now stands at 340.
        iI += 20;

        // remaining bytes from the e-mail field onwards; short records are padded by pfd_svchk_cpy
        iRestLength -= 340;

        // iRestLength now counts the bytes from the e-mail field at offset 340 on. For example, a
        // 341-byte record leaves 1.
        if (iRestLength < 70)
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iRestLength, 70);
        else
            bytearrayTmp = null;
        // The email field is read from the padded copy when fewer than 70 bytes remain, otherwise
        // in place. Results -1, -2 and -3 add 31, 32 and 33; any other result passes.
        iTmp = pfd_svchk_email(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 70, pfd_svchk.m_iCharset);
        switch (iTmp) {
            case -3:
                AAG_ADD_ERROR(pfd_svchk, 33);
                break;
            case -2:
                AAG_ADD_ERROR(pfd_svchk, 32);
                break;
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 31);
                break;
            default:
                break;
        }
        // iI moves by field widths, not by bytes present, so it reaches 410 even for a short
        // record. Only the reads below go through padded copies.
        iI += 70;
        iRestLength -= 70;

        // Versions below 4 end with two flag bytes. Offset 410 must be 'J' or 'N'; offset 411 must
        // be one of 'J', 'N', 'K' or 'P'.
        if (iVersion < 4) {
            if (iRestLength < 1)
                bytearrayTmp = pfd_svchk_cpy(null, 0, 0, 1);
            else
                bytearrayTmp = null;
            if (((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'J')
                    && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'N'))
                AAG_ADD_ERROR(pfd_svchk, 34);
            iI++;

            // The decrement comes first, so iRestLength now counts from offset 411.
            if (--iRestLength < 1)
                bytearrayTmp = pfd_svchk_cpy(null, 0, 0, 1);
            else
                bytearrayTmp = null;
            // A byte outside the four letters gets only 35. From 20130101, 'J' or 'N' at offset
            // 411 adds 36, so only 'K' or 'P' pass.
            if (((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'J')
                    && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'N')
                    && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'K')
                    && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'P'))
                AAG_ADD_ERROR(pfd_svchk, 35);
            else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101)
                    && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'K')
                    && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 'P'))
                AAG_ADD_ERROR(pfd_svchk, 36);
            iI++;

            --iRestLength;
        } else {
            // Version 4 has 2 blank bytes at offset 410 in place of the two flags.
            if (iRestLength < 2)
                bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iRestLength, 2);
            else
                bytearrayTmp = null;
            if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 2)) {
                AAG_ADD_ERROR(pfd_svchk, 38);
            }
            iI += 2;
            iRestLength -= 2;
        }

        // The final 3 bytes at offset 412 must be blank. For a 412-byte record all three come from
        // the padded copy.
        if (iRestLength < 3)
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iRestLength, 3);
        else
            bytearrayTmp = null;
        if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 3)) {
            AAG_ADD_ERROR(pfd_svchk, 37);
        }

        // iDataLength now counts the bytes beyond 415: negative for a shortened record, zero for
        // an exact one.
        iDataLength -= AAG_DSKO_LENGTH;
        iI += 3;

        // DBFE blocks are looked for only when the record is longer than 415 and the flag at
        // offset 61 is set. A missing block ends the walk with 39, and a 9 from aag_dbfe ends it
        // with 9. m_iDataLength was seeded with 415 on entry, so it grows to 415 + 354 per block,
        // for example 1123 for two blocks.
        if (iDataLength > 0) {
            if (iFEANflag > 0)
                for (; iFEKZ > 0; iFEKZ--) {
                    if (pfd_svchk_isdb(m_bytearrayDBFE, 0, bytearrayDaten, iI, iDataLength) == 0)
                        return pfd_svchk_add_error(pfd_svchk, 39);
                    if (aag_dbfe(pfd_svchk, bytearrayDaten, iI, iDataLength) == 9)
                        return 9;
                    iI += PFD_SVCHK_AAG_DBFE_LENGTH;
                    iDataLength -= PFD_SVCHK_AAG_DBFE_LENGTH;
                    return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_AAG_DBFE_LENGTH;
                }
        } else if (iFEANflag > 0) {
            return pfd_svchk_add_error(pfd_svchk, 39);
        }

        // Bytes left over, either after the blocks or all extra bytes when none were announced,
        // need flag value 2 and must all be blanks.
        if (iDataLength > 0) {
            if ((pfd_svchk.m_iFlags & 2) == 0) {
                return pfd_svchk_add_error(pfd_svchk, 39);
            } else {
                while (iDataLength > 0) {
                    if ((bytearrayDaten[iI] & 0xff) != ' ') {
                        return pfd_svchk_add_error(pfd_svchk, 39);
                    }
                    iDataLength--;
                    iI++;
                }
            }
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Public entry for a DSER record. bytearrayDSKOData, when not null, is compared at offset 9
     * for DSTANr 0x39.
     */
    public static Return_pfd_svchk_ds_ncsz pfd_svchk_aag_dser(int m_iCharset, int m_iFlags, byte[] m_bytearrayDaten,
            int m_iDSTANr, byte[] bytearrayDSKOData, String m_strVerarbeitungsdatum) {
        int                         iErrorCount;
        PFD_SVCHK                   pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz    return_pfd_svchk_ds_ncsz;

        return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
        return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDSER, 354);
        if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return return_pfd_svchk_ds_ncsz;
        }
        pfd_svchk.m_iCharset = m_iCharset;
        pfd_svchk.m_iFlags = m_iFlags;

        try {
            iErrorCount = aag_dser(pfd_svchk, return_pfd_svchk_ds_ncsz, m_bytearrayDaten, m_iDSTANr, bytearrayDSKOData, m_strVerarbeitungsdatum);
        } catch (PfdMaxErrorException e) {
            iErrorCount = 9;
        }
        return_pfd_svchk_ds_ncsz.m_iErrorCount = iErrorCount;
        if (iErrorCount != 0)
            return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_write_error(pfd_svchk, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return return_pfd_svchk_ds_ncsz;
    }

    /**
     * Checks the DSER header, whose layout past offset 200 depends on the version at offset 39. It
     * then walks the blocks announced by the J/N flags in this order: DBAU, DBBT, DBZU, DBBV,
     * DBNA, DBAN, DBAA, DBBF and DBFE. A missing announced block, an unknown or out-of-window
     * version and length faults all return early; most other faults are only counted.
     */
    static int aag_dser(PFD_SVCHK pfd_svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] bytearrayDaten,
            int m_iDSTANr, byte[] bytearrayDSKOData, String m_strVerarbeitungsdatum) throws PfdMaxErrorException {
        pfd_svchk_aag_return pfd_svchk_aag_return = new pfd_svchk_aag_return();
        Return_pfd_svchk_get_verarbdate  return_pfd_svchk_get_verarbdate;
        int     iI = 0;
        // Set from the 32-byte field in versions 4 and 5. It makes a non-storno DBAU, DBBT or DBZU
        // block an error.
        int     iAZVU2 = 0;
        // Takes the storno digit of the last of DBAU, DBBT and DBZU that was checked, so a later
        // block overrides an earlier one. It stays 0 when none is announced.
        int     iStorno = 0;
        int     iDataLength;
        // Read only for version 5, from offset 354. Its blank default makes the later blank test
        // pass for other versions.
        byte    bSchreibCode = ' ';
        int     iBBNR, iBBNR2, iVersion, iDatum, iFEANflag, iFEKZ, iTmp, iAbgKT;
        int     iAZVU, iFreiLeer, iRechtsgrundlage, iAbgabeBeginn;
        int     iDBAU, iDBBT, iDBZU, iDBBV, iDBNA, iDBAA, iDBAN, iDBBF;
        int     iBlockLength;
        byte[]  bytearrayTmp;

        // The processing date is parsed once, and the parsed object is also handed to every block
        // checker.
        return_pfd_svchk_get_verarbdate = pfd_svchk_get_verarbdate(m_strVerarbeitungsdatum);
        iDataLength = bytearrayDaten.length;

        // Before the version is known, 223 bytes are expected. Shorter passes only with flag value
        // 1 down to 199 bytes. Longer passes here and is handled by the blocks and the blank test
        // at the end.
        if (iDataLength != AAG_DSER_LENGTH) {
            return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSER_LENGTH;
            if (iDataLength < AAG_DSER_LENGTH) {
                if ((pfd_svchk.m_iFlags & 1) == 0)
                    return pfd_svchk_add_error(pfd_svchk, 128);
                if (iDataLength < AAG_DSER_MIN_LENGTH) {
                    return pfd_svchk_add_error(pfd_svchk, 128);
                }
            }
        }

        // A wrong identifier adds 129 and the walk continues.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDSER, 0, 4) != 0)
            AAG_ADD_ERROR(pfd_svchk, 129);

        // Only DSTANr 0x05, 0x06, 0x39 and 0x3a are accepted; others add 51.
        switch (m_iDSTANr) {
            case 0x05:
            case 0x06:
            case 0x39:
            case 0x3a:
                break;
            default:
                AAG_ADD_ERROR(pfd_svchk, 51);
                break;
        }
        iI += 4;

        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayAAGER, 0, 5) != 0)
            AAG_ADD_ERROR(pfd_svchk, 130);

        iI += 5;
        // The number at offset 9 uses pfd_svchk_betrnr with 2L, not the 1L used in aag_vosz and
        // aag_dsko.
        iBBNR = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iBBNR == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 52);
        } else {
            if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101)
                    && ((bytearrayDaten[iI] & 0xff) == 'A')) {
                if (pfd_svchk_special_betrnr(iBBNR, 0) != 0)
                    AAG_ADD_ERROR(pfd_svchk, 52);
            } else if (pfd_svchk_betrnr(iBBNR, 2L, 0) != 0)
                AAG_ADD_ERROR(pfd_svchk, 52);

            // For 0x39 with the reference buffer, the 15 bytes at offset 9 (number and blanks)
            // must equal its bytes 5 to 19.
            if ((m_iDSTANr == 0x39) && (bytearrayDSKOData != null)
                    && (pfd_svchk_cmp(bytearrayDSKOData, 5, bytearrayDaten, iI, 15) != 0))
                AAG_ADD_ERROR(pfd_svchk, 132);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 52);

        iI += 7;
        // The second number at offset 24 may be 0, which skips pfd_svchk_betrnr. Every error
        // resets iBBNR2 to 0, which also turns off its comparison with iAbgKT further down.
        iBBNR2 = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iBBNR2 == 0xffffffff) {
            iBBNR2 = 0;
            AAG_ADD_ERROR(pfd_svchk, 53);
        } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101)
                && ((bytearrayDaten[iI] & 0xff) == 'A')) {
            if (pfd_svchk_special_betrnr(iBBNR2, 0) != 0) {
                iBBNR2 = 0;
                AAG_ADD_ERROR(pfd_svchk, 53);
            }
        } else if ((iBBNR2 != 0) && (pfd_svchk_betrnr(iBBNR2, 2L, 0) != 0)) {
            iBBNR2 = 0;
            AAG_ADD_ERROR(pfd_svchk, 53);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 53);
        iI += 7;

        // A non-numeric version stops the walk at once, because the layout from offset 200 on
        // depends on it.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2)) {
            return pfd_svchk_add_error(pfd_svchk, 54);
        }
        iVersion = pfd_svchk_get_int(bytearrayDaten, iI, 2);
        // Each version has a processing-date window: 1 before 20130101, 2 from 20130101 to
        // 20140228, 3 from 20140101 to 20160331, 4 from 20160101 to 20170331, and 5 from 20170101.
        // An unknown number gets 55 to 59 by date band. A known version outside its window also
        // returns, for example version 3 on 20160401 with 58.
        if ((iVersion != 1) && (iVersion != 2) && (iVersion != 3) && (iVersion != 4) && (iVersion != 5)) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                return pfd_svchk_add_error(pfd_svchk, 55);
            } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101) {
                return pfd_svchk_add_error(pfd_svchk, 56);
            } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101) {
                return pfd_svchk_add_error(pfd_svchk, 57);
            } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20170101) {
                return pfd_svchk_add_error(pfd_svchk, 58);
            } else {
                return pfd_svchk_add_error(pfd_svchk, 59);
            }
        } else if (iVersion == 1) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101)
                return pfd_svchk_add_error(pfd_svchk, 56);
        } else if (iVersion == 2) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                return pfd_svchk_add_error(pfd_svchk, 55);
            } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20140228) {
                return pfd_svchk_add_error(pfd_svchk, 57);
            }
        } else if (iVersion == 3) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101) {
                return pfd_svchk_add_error(pfd_svchk, 56);
            } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160331) {
                return pfd_svchk_add_error(pfd_svchk, 58);
            }
        } else if (iVersion == 4) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101) {
                return pfd_svchk_add_error(pfd_svchk, 57);
            } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20170331) {
                return pfd_svchk_add_error(pfd_svchk, 59);
            }
        } else { // Version 5
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20170101) {
                return pfd_svchk_add_error(pfd_svchk, 58);
            }
        }
        // Versions 4 and 5 need 455 bytes, or at least 355 with flag bit 1.
        if ((iVersion >= 4) && (iDataLength != AAG_DSER_LENGTH_V4)) {
            // The expected length becomes 455 for versions 4 and 5. Longer records again pass and
            // are handled at the end.
            return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSER_LENGTH_V4;
            if (iDataLength < AAG_DSER_LENGTH_V4) {
                if ((pfd_svchk.m_iFlags & 1) == 0)
                    return pfd_svchk_add_error(pfd_svchk, 128);
                if (iDataLength < AAG_DSER_MIN_LENGTH_V4) {
                    return pfd_svchk_add_error(pfd_svchk, 128);
                }
            }
        }
        iI += 2;

        // iDatum is kept and handed to the blocks as their creation date, with -1 marking it
        // unusable there. A non-numeric block skips all 20 bytes.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 20)) {
            iDatum = -1;
            AAG_ADD_ERROR(pfd_svchk, 60);
            iI += 20;
        } else {
            iDatum = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iDatum == -1)
                AAG_ADD_ERROR(pfd_svchk, 61);
            else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1)
                    && (iDatum > return_pfd_svchk_get_verarbdate.m_iVerarbDate))
                AAG_ADD_ERROR(pfd_svchk, 62);
            iI += 8;

            // The time is compared with the processing time only when the record date is valid and
            // equals the processing date.
            iTmp = pfd_svchk_get_time(bytearrayDaten, iI);
            if (iTmp == -1)
                AAG_ADD_ERROR(pfd_svchk, 63);
            else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1)
                    && (return_pfd_svchk_get_verarbdate.m_iVerarbTime != -1)
                    && (iDatum != -1)
                    && (iDatum == return_pfd_svchk_get_verarbdate.m_iVerarbDate)
                    && (iTmp > return_pfd_svchk_get_verarbdate.m_iVerarbTime))
                AAG_ADD_ERROR(pfd_svchk, 63);
            iI += 6;
            iI += 6;
        }

        // The digit at offset 61 must be 0 or 1, and 0 for 0x39. An invalid digit sets -1, which
        // turns off the cross-checks on the next digit and the final DBFE loop.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iFEANflag = -1;
            AAG_ADD_ERROR(pfd_svchk, 64);
        } else {
            iFEANflag = bytearrayDaten[iI] - 0x30;
            if ((iFEANflag != 0) && (iFEANflag != 1)) {
                iFEANflag = -1;
                AAG_ADD_ERROR(pfd_svchk, 65);
            } else if ((m_iDSTANr == 0x39) && (iFEANflag != 0)) {
                AAG_ADD_ERROR(pfd_svchk, 135);
            }
        }
        iI++;

        // The digit at offset 62 counts DBFE blocks: 0 when the flag is 0, and 1 to 9 when it is
        // 1.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iFEKZ = 0;
            AAG_ADD_ERROR(pfd_svchk, 66);
        } else {
            iFEKZ = bytearrayDaten[iI] - 0x30;
            if (iFEANflag != -1) {
                if ((iFEANflag == 0) && (iFEKZ != 0)) {
                    AAG_ADD_ERROR(pfd_svchk, 67);
                } else if ((iFEANflag > 0) && ((iFEKZ < 1) || (iFEKZ > 9))) {
                    AAG_ADD_ERROR(pfd_svchk, 136);
                }
            }
        }
        iI++;

        // The 12 bytes at offset 63 are checked only when not blank. pfd_svchk_svnr results -1 to
        // -4 add 69 to 72.
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 12)) {
            switch (pfd_svchk_svnr(bytearrayDaten, iI, m_iDSTANr, 0).m_iReturn) {
                case -4:
                    AAG_ADD_ERROR(pfd_svchk, 72);
                    break;
                case -3:
                    AAG_ADD_ERROR(pfd_svchk, 71);
                    break;
                case -2:
                    AAG_ADD_ERROR(pfd_svchk, 70);
                    break;
                case -1:
                    AAG_ADD_ERROR(pfd_svchk, 69);
                    break;
                default:
                    break;
            }
            // Separately, first two bytes that read as the number 40 add 70, so 70 can be recorded
            // twice.
            if (pfd_svchk_get_int(bytearrayDaten, iI, 2) == 40)
                AAG_ADD_ERROR(pfd_svchk, 70);
        }
        iI += 12;

        // The 8-digit field at offset 75 must be valid through pfd_svchk_get_gebdat. An invalid
        // value adds 76 before 20111201 and 75 after. It must not be older than
        // pfd_svchk_sub_150years of the processing date, nor later than that date.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 74);
        } else {
            iTmp = pfd_svchk_get_gebdat(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20111201)
                    AAG_ADD_ERROR(pfd_svchk, 76);
                else
                    AAG_ADD_ERROR(pfd_svchk, 75);
            } else if (iTmp < pfd_svchk_sub_150years(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
                AAG_ADD_ERROR(pfd_svchk, 77);
            else if (iTmp > return_pfd_svchk_get_verarbdate.m_iVerarbDate)
                AAG_ADD_ERROR(pfd_svchk, 78);
        }
        iI += 8;

        // The 8 digits at offset 83 may be 0. Otherwise they must pass pfd_svchk_betrnr with 2L,
        // and the 7 blanks after them are checked too.
        iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 8);
        if (iTmp == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 79);
        } else if ((iTmp != 0) && (pfd_svchk_betrnr(iTmp, 2L, 0) != 0)) {
            AAG_ADD_ERROR(pfd_svchk, 79);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 79);
        iI += 7;

        // From version 2, a non-zero pfd_svchk_azvu result on the 20 bytes at offset 98 sets
        // iAZVU. This counts as an error (118) only for a non-storno record.
        iAZVU = 0;
        if ((iVersion >= 2) && (pfd_svchk_azvu(bytearrayDaten, iI, 20, pfd_svchk.m_iCharset) != 0))
            iAZVU = 1;
        iI += 20;

        // The 20 bytes at offset 118 are inspected only for version 5. A filled field is an error
        // (127) only when iStorno ends up 0.
        iFreiLeer = 1;
        if ((iVersion > 4) && !pfd_svchk_is_empty(bytearrayDaten, iI, 20))
            iFreiLeer = 0;
        iI += 20;

        // The number at offset 138 may be 0. Any failure resets iAbgKT to 0, so a '3' at offset
        // 198 then always adds 92 or 93, since 0 is in none of its lists.
        iAbgKT = pfd_svchk_get_int(bytearrayDaten, iI, 8);
        if (iAbgKT == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 80);
            iAbgKT = 0;
        } else if ((iAbgKT != 0) && (pfd_svchk_betrnr(iAbgKT, 2L, 0) != 0)) {
            AAG_ADD_ERROR(pfd_svchk, 80);
            iAbgKT = 0;
        } else if (m_iDSTANr == 0x39) {
            // For 0x39, five fixed numbers are rejected. A known second number at offset 24 must
            // also equal this one, or iAbgKT is reset with 82.
            switch (iAbgKT) {
                case 15451439:
                case 32023311:
                case 35382142:
                case 37912580:
                case 47056789:
                    AAG_ADD_ERROR(pfd_svchk, 81);
                    break;
                default:
                    break;
            }
            if ((iBBNR2 != 0) && (iBBNR2 != iAbgKT)) {
                iAbgKT = 0;
                AAG_ADD_ERROR(pfd_svchk, 82);
            }
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 80);
        iI += 7;

        // Offsets 153 to 172 are not checked.
        iI += 20;

        // The 8 digits at offset 173 are optional; when present they must parse and pass
        // pfd_svchk_betrnr.
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 8)) {
            iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 8);
            if ((iTmp == 0xffffffff) || (pfd_svchk_betrnr(iTmp, 2L, 0) != 0))
                AAG_ADD_ERROR(pfd_svchk, 83);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 83);
        iI += 7;

        // The 2 digits at offset 188 must be 1 to 3. An invalid value becomes 0, which matches no
        // rule keyed on iRechtsgrundlage below.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2)) {
            AAG_ADD_ERROR(pfd_svchk, 84);
            iRechtsgrundlage = 0;
        } else {
            iRechtsgrundlage = pfd_svchk_get_int(bytearrayDaten, iI, 2);
            if ((iRechtsgrundlage < 1) || (iRechtsgrundlage > 3)) {
                iRechtsgrundlage = 0;
                AAG_ADD_ERROR(pfd_svchk, 85);
            }
        }
        iI += 2;

        // The date at offset 190 must be valid and not after the processing date. It is handed to
        // DBAU, DBBT and DBZU as their lower bound, and 0 after an error turns that bound off.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            iAbgabeBeginn = 0;
            AAG_ADD_ERROR(pfd_svchk, 87);
        } else {
            iAbgabeBeginn = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iAbgabeBeginn == -1) {
                iAbgabeBeginn = 0;
                AAG_ADD_ERROR(pfd_svchk, 88);
            } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1)
                    && (iAbgabeBeginn > return_pfd_svchk_get_verarbdate.m_iVerarbDate)) {
                iAbgabeBeginn = 0;
                AAG_ADD_ERROR(pfd_svchk, 89);
            }
        }
        iI += 8;

        // The digit at offset 198 must be '0' to '3'. A '3' requires iAbgKT to be in a fixed list
        // chosen by processing date; flag value 4 accepts one more number from 20130101.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            AAG_ADD_ERROR(pfd_svchk, 90);
        } else if ((bytearrayDaten[iI] >= '0') && (bytearrayDaten[iI] <= '3')) {
            if (bytearrayDaten[iI] == '3') {
                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                    if (iAbgKT != 98000006 && iAbgKT != 98094032) {
                        AAG_ADD_ERROR(pfd_svchk, 92);
                    }
                } else if ((pfd_svchk.m_iFlags & 4) != 0) {
                    if (iAbgKT != 99300933 && iAbgKT != 98000006 && iAbgKT != 98094032 && iAbgKT != 33868451) {
                        AAG_ADD_ERROR(pfd_svchk, 93);
                    }
                } else if (iAbgKT != 98000006 && iAbgKT != 98094032 && iAbgKT != 33868451) {
                    AAG_ADD_ERROR(pfd_svchk, 93);
                }
            }
        } else {
            AAG_ADD_ERROR(pfd_svchk, 91);
        }
        iI++;

        // The byte at offset 199 must be 77, 87, 88 or 68, the codes of 'M', 'W', 'X' and 'D'.
        if ((bytearrayDaten[iI] != 77) && (bytearrayDaten[iI] != 87) && (bytearrayDaten[iI] != 88) && (bytearrayDaten[iI] != 68)) {
            AAG_ADD_ERROR(pfd_svchk, 95);
        } else {
            // Before 20200101, 'X' and 'D' add 94. With iRechtsgrundlage 2 or 3, 'M' adds 97 from
            // 20200101, while from 20110601 to 20191231 anything but 'W' adds 96. So a pre-2020
            // 'X' with 2 records both 94 and 96.
            if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20200101) && ((bytearrayDaten[iI] == 'X') || bytearrayDaten[iI] == 'D')) {
                AAG_ADD_ERROR(pfd_svchk, 94);
            }
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20200101) {
                if (((iRechtsgrundlage == 2) || (iRechtsgrundlage == 3)) && (bytearrayDaten[iI] == 77)) {
                    AAG_ADD_ERROR(pfd_svchk, 97);
                }
            } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601)
                    && ((iRechtsgrundlage == 2) || (iRechtsgrundlage == 3)) && (bytearrayDaten[iI] != 87)) {
                AAG_ADD_ERROR(pfd_svchk, 96);
            }
        }
        iI++;

        // Version 1 has 17 blanks at offset 200. The other versions start with a '1' or '2' digit
        // there, and every branch ends at offset 217 or 348.
        if (iVersion == 1) {
            if (!pfd_svchk_is_empty(bytearrayDaten, iI, 17))
                AAG_ADD_ERROR(pfd_svchk, 98);
            iI += 17;
        } else if (iVersion < 5) {
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 1))
                AAG_ADD_ERROR(pfd_svchk, 119);
            else if ((bytearrayDaten[iI] != '1') && (bytearrayDaten[iI] != '2'))
                AAG_ADD_ERROR(pfd_svchk, 120);
            iI++;
            if (iVersion < 4) {
                if (!pfd_svchk_is_empty(bytearrayDaten, iI, 16))
                    AAG_ADD_ERROR(pfd_svchk, 98);
                iI += 16;
            } else {
                // 15 bytes at offset 201 are skipped. pfd_svchk_azvu on the 32 bytes at 216 sets
                // iAZVU2, and the 100 bytes at 248 must be blank.
                iI += 7;
                iI += 8;
                if (pfd_svchk_azvu(bytearrayDaten, iI, 32, pfd_svchk.m_iCharset) != 0)
                    iAZVU2 = 1;
                iI += 32;
                if (!pfd_svchk_is_empty(bytearrayDaten, iI, 100))
                    AAG_ADD_ERROR(pfd_svchk, 98);
                iI += 100;
            }
        } else {
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 1))
                AAG_ADD_ERROR(pfd_svchk, 119);
            else if ((bytearrayDaten[iI] != '1') && (bytearrayDaten[iI] != '2'))
                AAG_ADD_ERROR(pfd_svchk, 120);
            iI++;
            iI += 7;
            iI += 8;
            if (pfd_svchk_azvu(bytearrayDaten, iI, 32, pfd_svchk.m_iCharset) != 0)
                iAZVU2 = 1;
            iI += 32;
            if (!pfd_svchk_is_empty(bytearrayDaten, iI, 100))
                AAG_ADD_ERROR(pfd_svchk, 98);
            iI += 100;
        }

        // J/N flags announcing the following data blocks
        if ((bytearrayDaten[iI] & 0xff) == 'J') {
            // The first flag sits at offset 217 for versions 1 to 3 and at offset 348 for versions
            // 4 and 5. A byte other than 'J' or 'N' counts as not announced once its error is
            // added.
            iDBAU = 1;
        } else if ((bytearrayDaten[iI] & 0xff) == 'N') {
            iDBAU = 0;
        } else {
            iDBAU = 0;
            AAG_ADD_ERROR(pfd_svchk, 99);
        }
        iI++;

        if ((bytearrayDaten[iI] & 0xff) == 'J') {
            iDBBT = 1;
        } else if ((bytearrayDaten[iI] & 0xff) == 'N') {
            iDBBT = 0;
        } else {
            iDBBT = 0;
            AAG_ADD_ERROR(pfd_svchk, 102);
        }
        iI++;

        if ((bytearrayDaten[iI] & 0xff) == 'J') {
            iDBZU = 1;
        } else if ((bytearrayDaten[iI] & 0xff) == 'N') {
            iDBZU = 0;
        } else {
            iDBZU = 0;
            AAG_ADD_ERROR(pfd_svchk, 105);
        }
        iI++;

        // DBBV and DBNA accept only 'J'. An 'N' is reported like any other byte (108, 110) and
        // clears the flag.
        if ((bytearrayDaten[iI] & 0xff) == 'J') {
            iDBBV = 1;
        } else {
            iDBBV = 0;
            AAG_ADD_ERROR(pfd_svchk, 108);
        }
        iI++;

        if ((bytearrayDaten[iI] & 0xff) == 'J') {
            iDBNA = 1;
        } else {
            iDBNA = 0;
            AAG_ADD_ERROR(pfd_svchk, 110);
        }
        iI++;

        // The sixth flag means DBAN before 20130101, where it must be 'J', and DBAA from then on,
        // where 'J' or 'N' is allowed. The other of the two is cleared.
        iDBBF = 0;
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            iDBAA = 0;
            if ((bytearrayDaten[iI] & 0xff) == 'J') {
                iDBAN = 1;
            } else {
                iDBAN = 0;
                AAG_ADD_ERROR(pfd_svchk, 112);
            }
        } else {
            iDBAN = 0;
            if ((bytearrayDaten[iI] & 0xff) == 'J') {
                iDBAA = 1;
            } else if ((bytearrayDaten[iI] & 0xff) == 'N') {
                iDBAA = 0;
            } else {
                iDBAA = 0;
                AAG_ADD_ERROR(pfd_svchk, 113);
            }
            // Only version 4 has the DBBF flag at offset 354, followed by 100 blanks at 355. A 'J'
            // is not allowed for 0x39.
            if (iVersion == 4) {
                iI++;
                if ((bytearrayDaten[iI] & 0xff) == 'J') {
                    iDBBF = 1;
                } else if ((bytearrayDaten[iI] & 0xff) == 'N') {
                    iDBBF = 0;
                } else {
                    iDBBF = 0;
                    AAG_ADD_ERROR(pfd_svchk, 122);
                }
                if ((m_iDSTANr == 0x39) && (iDBBF == 1))
                    AAG_ADD_ERROR(pfd_svchk, 123);
                iI++;
                // iDataLength - iI is the number of bytes present from offset 355. A 400-byte
                // record leaves 45, and pfd_svchk_cpy supplies the rest of the 100.
                if (iDataLength - iI < 100)
                    bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength - iI, 100);
                else
                    bytearrayTmp = null;
                if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 100))
                    AAG_ADD_ERROR(pfd_svchk, 126);
                iI += 99;
            }
        }
        // This moves past the sixth flag for versions below 4 (iI 223), past the last blank for
        // version 4 (455), and to offset 354 for version 5.
        iI++;

        // For version 5, byte 354 is kept in bSchreibCode and the 100 bytes at offset 355 must be
        // blank, which ends the header at 455.
        if (iVersion >= 5) {
            bSchreibCode = bytearrayDaten[iI];
            iI++;
            if (iDataLength - iI < 100)
                bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength - iI, 100);
            else
                bytearrayTmp = null;
            if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 100))
                AAG_ADD_ERROR(pfd_svchk, 126);
            iI += 100;
        }

        // Before version 5 and from 20111201, iRechtsgrundlage names the block that must be
        // announced: 1 needs DBAU, 2 DBBT and 3 DBZU.
        if (iVersion < 5) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201) {
                if (iRechtsgrundlage == 1) {
                    if (iDBAU == 0)
                        AAG_ADD_ERROR(pfd_svchk, 101);
                } else if (iRechtsgrundlage == 2) {
                    if (iDBBT == 0)
                        AAG_ADD_ERROR(pfd_svchk, 104);
                } else if ((iRechtsgrundlage == 3) && (iDBZU == 0)) {
                    AAG_ADD_ERROR(pfd_svchk, 107);
                }
            }

            // Between 20110601 and 20121231 the full combination is checked before any block is
            // read. DBBV, DBNA and DBAN must all be set, and exactly the one of DBAU, DBBT and
            // DBZU that matches iRechtsgrundlage. For example, 2 with DBAU and DBBT both set adds
            // 86.
            if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601) && (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)) {
                if ((iDBBV != 0) && (iDBNA != 0) && (iDBAN != 0)) {
                    switch (iRechtsgrundlage) {
                        case 1:
                            if ((iDBAU == 0) || (iDBBT == 1) || (iDBZU == 1))
                                AAG_ADD_ERROR(pfd_svchk, 86);
                            break;
                        case 2:
                            if ((iDBAU == 1) || (iDBBT == 0) || (iDBZU == 1))
                                AAG_ADD_ERROR(pfd_svchk, 86);
                            break;
                        case 3:
                            if ((iDBAU == 1) || (iDBBT == 1) || (iDBZU == 0))
                                AAG_ADD_ERROR(pfd_svchk, 86);
                            break;
                        default:
                            break;
                    }
                } else {
                    AAG_ADD_ERROR(pfd_svchk, 86);
                }
            }
        }

        // For versions below 4, a record shorter than 223 may not announce any block, and
        // otherwise ends here with the count. Otherwise iDataLength becomes the bytes beyond 223,
        // where the first block starts.
        if (iVersion < 4) {
            if (iDataLength < AAG_DSER_LENGTH) {
                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                    if ((iDBNA != 0) || (iDBBV != 0) || (iDBAN != 0) || (iDBAU != 0) || (iDBBT != 0) || (iDBZU != 0))
                        return pfd_svchk_add_error(pfd_svchk, 128);
                } else if ((iDBNA != 0) || (iDBBV != 0) || (iDBAA != 0) || (iDBAU != 0) || (iDBBT != 0) || (iDBZU != 0)) {
                    return pfd_svchk_add_error(pfd_svchk, 128);
                }
                return pfd_svchk.m_iErrorCount;
            }
            iDataLength -= AAG_DSER_LENGTH;
        } else {
            if ((iDataLength < AAG_DSER_LENGTH_V4)
                    && ((iDBNA != 0) || (iDBBV != 0) || (iDBAA != 0) || (iDBAU != 0) || (iDBBT != 0) || (iDBZU != 0) || (iDBBF != 0)))
                return pfd_svchk_add_error(pfd_svchk, 128);
            iDataLength -= AAG_DSER_LENGTH_V4;
        }

        // isdb returning 0 for the DBAU identifier at iI means the announced block is missing,
        // which ends the walk with 100. iDatum and iAbgabeBeginn bound the block's dates.
        if (iDBAU == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBAU, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 100);
            pfd_svchk_aag_return = aag_dbau(pfd_svchk, bytearrayDaten, iI, iDataLength, iDatum, iAbgabeBeginn, iVersion, return_pfd_svchk_get_verarbdate);
            if (pfd_svchk_aag_return.m_iErrorCount == 9)
                return 9;
            iStorno = pfd_svchk_aag_return.m_iStorno;
            // Cursor, remaining length and expected length advance by the block width for the
            // version: 93 below version 4 and 202 otherwise. m_iDataLength was seeded with 223 or
            // 455 because a record carrying blocks is longer than the header.
            if (iVersion < 4) {
                iI += AAG_DBAU_LENGTH;
                iDataLength -= AAG_DBAU_LENGTH;
                return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAU_LENGTH;
            } else {
                if ((iAZVU2 == 1) && (iStorno == 0))
                    AAG_ADD_ERROR(pfd_svchk, 121);
                iI += AAG_DBAU_LENGTH_V4;
                iDataLength -= AAG_DBAU_LENGTH_V4;
                return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAU_LENGTH_V4;
            }
        }

        // DBBT is 63 bytes for version 1, 71 for versions 2 and 3, and 180 for versions 4 and 5.
        // In versions 4 and 5 a set iAZVU2 is an error when the block's storno digit is '0'.
        if (iDBBT == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBBT, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 103);

            pfd_svchk_aag_return = aag_dbbt(pfd_svchk, bytearrayDaten, iI, iDataLength, iDatum, iAbgabeBeginn, iVersion, return_pfd_svchk_get_verarbdate);
            if (pfd_svchk_aag_return.m_iErrorCount == 9)
                return 9;
            iStorno = pfd_svchk_aag_return.m_iStorno;
            if (iVersion == 1) {
                iBlockLength = AAG_DBBT_LENGTH;
            } else if (iVersion >= 4) {
                if ((iAZVU2 == 1) && (iStorno == 0))
                    AAG_ADD_ERROR(pfd_svchk, 121);
                iBlockLength = AAG_DBBT_LENGTH_V4;
            } else {
                iBlockLength = AAG_DBBT_LENGTH_V2;
            }
            iI += iBlockLength;
            iDataLength -= iBlockLength;
            return_pfd_svchk_ds_ncsz.m_iDataLength += iBlockLength;
        }

        // DBZU is 83 bytes for version 1, 91 for versions 2 and 3, and 191 for versions 4 and 5,
        // with the same iAZVU2 rule.
        if (iDBZU == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBZU, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 106);
            pfd_svchk_aag_return = aag_dbzu(pfd_svchk, bytearrayDaten, iI, iDataLength, iDatum, iAbgabeBeginn, iVersion, return_pfd_svchk_get_verarbdate);
            if (pfd_svchk_aag_return.m_iErrorCount == 9)
                return 9;
            iStorno = pfd_svchk_aag_return.m_iStorno;
            if (iVersion == 1) {
                iBlockLength = AAG_DBZU_LENGTH;
            } else if (iVersion < 4) {
                iBlockLength = AAG_DBZU_LENGTH_V2;
            } else {
                iBlockLength = AAG_DBZU_LENGTH_V4;
            }
            if ((iVersion >= 4) && (iAZVU2 == 1) && (iStorno == 0))
                AAG_ADD_ERROR(pfd_svchk, 121);
            iI += iBlockLength;
            iDataLength -= iBlockLength;
            return_pfd_svchk_ds_ncsz.m_iDataLength += iBlockLength;
        }

        // From version 2 the combination test runs after DBAU, DBBT and DBZU, because it needs
        // their storno digit. A non-storno record needs DBBV, DBNA and DBAA plus exactly the
        // matching block, and may not have iAZVU, a non-blank bSchreibCode or a filled field at
        // offset 118. A storno record may not announce DBAA. An iStorno of -1 takes neither
        // branch.
        if (iVersion >= 2) {
            if (iStorno == 0) {
                if ((iDBBV != 0) && (iDBNA != 0) && (iDBAA != 0)) {
                    switch (iRechtsgrundlage) {
                        case 1:
                            if ((iDBAU == 0) || (iDBBT == 1) || (iDBZU == 1))
                                AAG_ADD_ERROR(pfd_svchk, 86);
                            break;
                        case 2:
                            if ((iDBAU == 1) || (iDBBT == 0) || (iDBZU == 1))
                                AAG_ADD_ERROR(pfd_svchk, 86);
                            break;
                        case 3:
                            if ((iDBAU == 1) || (iDBBT == 1) || (iDBZU == 0))
                                AAG_ADD_ERROR(pfd_svchk, 86);
                            break;
                        default:
                            break;
                    }
                } else {
                    AAG_ADD_ERROR(pfd_svchk, 86);
                }

                // iAZVU was set from offset 98 only for versions 2 and later, so version 1 never
                // reaches this error.
                if (iAZVU == 1) {
                    AAG_ADD_ERROR(pfd_svchk, 118);
                }

                // Only version 5 has bSchreibCode and the 20-byte field at offset 118 checked;
                // both must be blank for a non-storno record.
                if (iVersion > 4) {
                    if (bSchreibCode != ' ')
                        AAG_ADD_ERROR(pfd_svchk, 125);
                    if (iFreiLeer == 0)
                        AAG_ADD_ERROR(pfd_svchk, 127);
                }
            } else if ((iStorno == 1) && (iDBAA == 1)) {
                AAG_ADD_ERROR(pfd_svchk, 117);
            }
        }

        // DBBV gets iStorno and iDatum because its account rules depend on both. It always
        // advances 174 bytes.
        if (iDBBV == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBBV, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 109);
            if (aag_dbbv(pfd_svchk, bytearrayDaten, iI, iDataLength, iStorno, return_pfd_svchk_get_verarbdate, iDatum, iVersion) == 9)
                return 9;
            iI += AAG_DBBV_LENGTH;
            iDataLength -= AAG_DBBV_LENGTH;
            return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBBV_LENGTH;
        }

        // DBNA gets m_iDSTANr for one rule on short first names, and advances 125 bytes.
        if (iDBNA == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBNA, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 111);
            if (aag_dbna(pfd_svchk, bytearrayDaten, iI, iDataLength, m_iDSTANr, return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            iI += AAG_DBNA_LENGTH;
            iDataLength -= AAG_DBNA_LENGTH;
            return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBNA_LENGTH;
        }

        // DBAN can be set only before 20130101, because the flag at offset 222 stands for DBAA
        // from then on.
        if (iDBAN == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBAN, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 114);
            if (aag_dban(pfd_svchk, bytearrayDaten, iI, iDataLength, m_iDSTANr, return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            iI += AAG_DBAN_LENGTH;
            iDataLength -= AAG_DBAN_LENGTH;
            return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAN_LENGTH;
        }

        // DBAA advances 321 bytes; only its identifier and the two text fields after the skipped
        // byte are tested.
        if (iDBAA == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBAA, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 115);
            if (aag_dbaa(pfd_svchk, bytearrayDaten, iI, iDataLength, m_iDSTANr, return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            iI += AAG_DBAA_LENGTH;
            iDataLength -= AAG_DBAA_LENGTH;
            return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAA_LENGTH;
        }

        // DBBF has a variable width: the 20-byte header plus 72 bytes per entry. A count of 3
        // advances 236 bytes.
        if (iDBBF == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBBF, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 124);
            pfd_svchk_aag_return = aag_dbbf(pfd_svchk, bytearrayDaten, iI, iDataLength, return_pfd_svchk_get_verarbdate);
            if (pfd_svchk_aag_return.m_iErrorCount == 9)
                return 9;
            iTmp = pfd_svchk_aag_return.m_iAnzahlBF;
            // A count of 0 from an invalid digit advances only the header.
            iI += (AAG_DBBF_BLOCK_LENGTH + (iTmp * AAG_DBBF_FEHLER_LENGTH));
            iDataLength -= (AAG_DBBF_BLOCK_LENGTH + (iTmp * AAG_DBBF_FEHLER_LENGTH));
            return_pfd_svchk_ds_ncsz.m_iDataLength += (AAG_DBBF_BLOCK_LENGTH + (iTmp * AAG_DBBF_FEHLER_LENGTH));
        }

        // One DBFE block is expected per count. Each must be present, and a 9 from aag_dbfe ends
        // the walk at once.
        if (iFEANflag > 0) {
            for (; iFEKZ > 0; iFEKZ--) {
                if (pfd_svchk_isdb(m_bytearrayDBFE, 0, bytearrayDaten, iI, iDataLength) == 0)
                    return pfd_svchk_add_error(pfd_svchk, 128);
                if (aag_dbfe(pfd_svchk, bytearrayDaten, iI, iDataLength) == 9)
                    return 9;
                iI += PFD_SVCHK_AAG_DBFE_LENGTH;
                iDataLength -= PFD_SVCHK_AAG_DBFE_LENGTH;
                return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_AAG_DBFE_LENGTH;
            }
        } else {
            // When no DBFE block is announced, one found at iI anyway is an error, which is
            // stricter than aag_dsko.
            if ((pfd_svchk_isdb(m_bytearrayDBFE, 0, bytearrayDaten, iI, iDataLength) != 0))
                return pfd_svchk_add_error(pfd_svchk, 128);
        }

        // Anything left after the blocks needs flag value 2 and must be blank.
        if (iDataLength > 0) {
            if ((pfd_svchk.m_iFlags & 2) == 0) {
                return pfd_svchk_add_error(pfd_svchk, 128);
            } else {
                while (iDataLength > 0) {
                    if ((bytearrayDaten[iI] & 0xff) != ' ') {
                        return pfd_svchk_add_error(pfd_svchk, 128);
                    }
                    iDataLength--;
                    iI++;
                }
            }
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Public entry for a DSRA record. m_bytearrayNESNZVData, when not null, is compared at offset
     * 9 for DSTANr 0x06.
     */
    public static Return_pfd_svchk_ds_ncsz pfd_svchk_aag_dsra(int m_iCharset, int m_iFlags, byte[] m_bytearrayDaten,
            int m_iDSTANr, byte[] m_bytearrayNESNZVData, String m_strVerarbeitungsdatum) {
        int                         iErrorCount;
        PFD_SVCHK                   pfd_svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz    return_pfd_svchk_ds_ncsz;

        return_pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();
        return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDSRA, 354);
        if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
            return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
            return return_pfd_svchk_ds_ncsz;
        }
        pfd_svchk.m_iCharset = m_iCharset;
        pfd_svchk.m_iFlags = m_iFlags;

        try {
            iErrorCount = aag_dsra(pfd_svchk, return_pfd_svchk_ds_ncsz, m_bytearrayDaten, m_iDSTANr, m_bytearrayNESNZVData, m_strVerarbeitungsdatum);
        } catch (PfdMaxErrorException e) {
            iErrorCount = 9;
        }
        return_pfd_svchk_ds_ncsz.m_iErrorCount = iErrorCount;
        if (iErrorCount != 0)
            return_pfd_svchk_ds_ncsz.m_strarrayDbfe = pfd_svchk_write_error(pfd_svchk, AagError.m_strPfdSvchkAagError, PFD_SVCHK_AAG_DBFE_LENGTH);

        return return_pfd_svchk_ds_ncsz;
    }

    /**
     * Checks the 351-byte DSRA header, then the DBRA, DBAP and DBNA blocks it must announce, then
     * any DBFE blocks and trailing blanks. Unlike aag_dser, no shortened form is accepted, and the
     * blocks come in this order.
     */
    static int aag_dsra(PFD_SVCHK pfd_svchk, Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] bytearrayDaten,
            int m_iDSTANr, byte[] bytearrayNESNZVData, String m_strVerarbeitungsdatum) throws PfdMaxErrorException {
        Return_pfd_svchk_get_verarbdate  return_pfd_svchk_get_verarbdate;
        int     iI = 0, iDataLength, iTmp, iBBNR, iBBNR2, iVersion, iFEANflag, iFEKZ, iRechtsgrundlage, iDBRA, iDBNA, iDBAP;

        return_pfd_svchk_get_verarbdate = pfd_svchk_get_verarbdate(m_strVerarbeitungsdatum);
        iDataLength = bytearrayDaten.length;

        // Anything under 351 bytes stops with 174 whatever the flags. Longer passes and is dealt
        // with at the end.
        if (iDataLength != AAG_DSRA_LENGTH) {
            return_pfd_svchk_ds_ncsz.m_iDataLength = AAG_DSRA_LENGTH;
            if (iDataLength < AAG_DSRA_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 174);
            }
        }

        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDSRA, 0, 4) != 0)
            AAG_ADD_ERROR(pfd_svchk, 173);

        // Only DSTANr 0x05, 0x06, 0x39 and 0x3a are accepted; others add 140.
        switch (m_iDSTANr) {
            case 0x05:
            case 0x06:
            case 0x39:
            case 0x3a:
                break;
            default:
                AAG_ADD_ERROR(pfd_svchk, 140);
                break;
        }
        iI += 4;

        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayAAGER, 0, 5) != 0)
            AAG_ADD_ERROR(pfd_svchk, 172);
        iI += 5;

        // The number at offset 9 uses the same 'A' or pfd_svchk_betrnr (2L) rule as aag_dser, with
        // error 141.
        iBBNR = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iBBNR == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 141);
        } else {
            if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && ((bytearrayDaten[iI] & 0xff) == 'A')) {
                if (pfd_svchk_special_betrnr(iBBNR, 0) != 0)
                    AAG_ADD_ERROR(pfd_svchk, 141);
            } else if (pfd_svchk_betrnr(iBBNR, 2L, 0) != 0)
                AAG_ADD_ERROR(pfd_svchk, 141);

            // For 0x06 with the reference buffer, the 15 bytes at offset 9 must equal its bytes 5
            // to 19.
            if ((m_iDSTANr == 0x06) && (bytearrayNESNZVData != null)
                    && (pfd_svchk_cmp(bytearrayNESNZVData, 5, bytearrayDaten, iI, 15) != 0))
                AAG_ADD_ERROR(pfd_svchk, 171);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 141);

        iI += 7;
        // The second number at offset 24 may be 0. Unlike in aag_dser, it is not kept for later
        // comparisons.
        iBBNR2 = pfd_svchk_get_bbnr(bytearrayDaten, iI, 8);
        if (iBBNR2 == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 142);
        } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && ((bytearrayDaten[iI] & 0xff) == 'A')) {
            if (pfd_svchk_special_betrnr(iBBNR2, 0) != 0) {
                AAG_ADD_ERROR(pfd_svchk, 142);
            }
        } else if ((iBBNR2 != 0) && (pfd_svchk_betrnr(iBBNR2, 2L, 0) != 0)) {
            AAG_ADD_ERROR(pfd_svchk, 142);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 142);
        iI += 7;

        // Version 1 is allowed up to processing date 20170331 and version 2 from 20170101. Any
        // other value, or a non-numeric field, ends the walk.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2)) {
            return pfd_svchk_add_error(pfd_svchk, 143);
        }
        iVersion = pfd_svchk_get_int(bytearrayDaten, iI, 2);
        if (iVersion == 1) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20170331) {
                return pfd_svchk_add_error(pfd_svchk, 144);
            }
        } else if (iVersion == 2) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20170101) {
                return pfd_svchk_add_error(pfd_svchk, 144);
            }
        } else {
            return pfd_svchk_add_error(pfd_svchk, 144);
        }
        iI += 2;

        // The 20 digits at offset 41 hold the date, the time and 6 unchecked digits. The time is
        // tested only for validity, not against the processing time.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 20)) {
            AAG_ADD_ERROR(pfd_svchk, 145);
            iI += 20;
        } else {
            iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 146);
            } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1)
                    && (iTmp > return_pfd_svchk_get_verarbdate.m_iVerarbDate)) {
                AAG_ADD_ERROR(pfd_svchk, 147);
            }
            iI += 8;

            if (pfd_svchk_get_time(bytearrayDaten, iI) == -1) {
                AAG_ADD_ERROR(pfd_svchk, 148);
            }
            iI += 6;

            iI += 6;
        }

        // The digit at offset 61 must be 0 or 1, and 0 for 0x06. An invalid digit sets -1, which
        // turns off the next cross-checks and the DBFE loop.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iFEANflag = -1;
            AAG_ADD_ERROR(pfd_svchk, 149);
        } else {
            iFEANflag = bytearrayDaten[iI] - 0x30;
            if ((iFEANflag != 0) && (iFEANflag != 1)) {
                iFEANflag = -1;
                AAG_ADD_ERROR(pfd_svchk, 150);
            } else if ((m_iDSTANr == 0x06) && (iFEANflag != 0)) {
                AAG_ADD_ERROR(pfd_svchk, 170);
            }
        }
        iI++;

        // The digit at offset 62 counts DBFE blocks: 0 with the flag 0, and 1 to 9 with the flag
        // 1.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iFEKZ = 0;
            AAG_ADD_ERROR(pfd_svchk, 151);
        } else {
            iFEKZ = bytearrayDaten[iI] - 0x30;
            if (iFEANflag != -1) {
                if ((iFEANflag == 0) && (iFEKZ != 0)) {
                    AAG_ADD_ERROR(pfd_svchk, 152);
                } else if ((iFEANflag > 0) && ((iFEKZ < 1) || (iFEKZ > 9))) {
                    AAG_ADD_ERROR(pfd_svchk, 169);
                }
            }
        }
        iI++;

        // Same 12-byte test at offset 63 as in aag_dser, mapped to 153 to 156. The extra test on a
        // value of 40 again reuses 154.
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 12)) {
            switch (pfd_svchk_svnr(bytearrayDaten, iI, m_iDSTANr, 0).m_iReturn) {
                case -4:
                    AAG_ADD_ERROR(pfd_svchk, 156);
                    break;
                case -3:
                    AAG_ADD_ERROR(pfd_svchk, 155);
                    break;
                case -2:
                    AAG_ADD_ERROR(pfd_svchk, 154);
                    break;
                case -1:
                    AAG_ADD_ERROR(pfd_svchk, 153);
                    break;
                default:
                    break;
            }
            if (pfd_svchk_get_int(bytearrayDaten, iI, 2) == 40)
                AAG_ADD_ERROR(pfd_svchk, 154);
        }
        // The cursor steps over the 12 bytes and then over 20 unchecked bytes at offset 75.
        iI += 12;
        iI += 20;

        // The 8 digits at offset 95 must parse and pass pfd_svchk_betrnr. Unlike in aag_dser, 0
        // gets no exception.
        iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 8);
        if (iTmp == 0xffffffff) {
            AAG_ADD_ERROR(pfd_svchk, 157);
        } else if (pfd_svchk_betrnr(iTmp, 2L, 0) != 0)
            AAG_ADD_ERROR(pfd_svchk, 157);
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 157);
        iI += 7;
        // The cursor steps over the 7 blanks checked just before, then over 20 unchecked bytes,
        // and reaches offset 130.
        iI += 20;

        // The 8 digits at offset 130 are optional; when present they must parse and pass
        // pfd_svchk_betrnr.
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 8)) {
            iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 8);
            if ((iTmp == 0xffffffff) || (pfd_svchk_betrnr(iTmp, 2L, 0) != 0))
                AAG_ADD_ERROR(pfd_svchk, 158);
        }
        iI += 8;
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 7))
            AAG_ADD_ERROR(pfd_svchk, 158);
        iI += 7;

        // iRechtsgrundlage at offset 145 must be 1 to 3. It is passed to aag_dbra, where it limits
        // which values at DBRA offset 38 are accepted.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2)) {
            AAG_ADD_ERROR(pfd_svchk, 159);
            iRechtsgrundlage = 0;
        } else {
            iRechtsgrundlage = pfd_svchk_get_int(bytearrayDaten, iI, 2);
            if ((iRechtsgrundlage < 1) || (iRechtsgrundlage > 3)) {
                iRechtsgrundlage = 0;
                AAG_ADD_ERROR(pfd_svchk, 160);
            }
        }
        iI += 2;

        // The byte at offset 147 must be 'J' or 'N'.
        if ((bytearrayDaten[iI] != 'J') && (bytearrayDaten[iI] != 'N')) {
            AAG_ADD_ERROR(pfd_svchk, 161);
        }
        iI++;

        // Version 1 leaves 100 bytes unchecked. Version 2 tests the first 32 with pfd_svchk_azvu,
        // where a non-zero result is an error (168), and skips 68.
        if (iVersion < 2) {
            iI += 100;
        } else {
            if (pfd_svchk_azvu(bytearrayDaten, iI, 32, pfd_svchk.m_iCharset) != 0)
                AAG_ADD_ERROR(pfd_svchk, 168);
            iI += 32;
            iI += 68;
        }

        // All three flags, at offsets 248, 249 and 250, must be 'J'. A 'N' is an error and leaves
        // the block unchecked.
        if ((bytearrayDaten[iI] & 0xFF) == 'J') {
            iDBRA = 1;
        } else {
            iDBRA = 0;
            AAG_ADD_ERROR(pfd_svchk, 162);
        }
        iI++;

        if ((bytearrayDaten[iI] & 0xFF) == 'J') {
            iDBAP = 1;
        } else {
            iDBAP = 0;
            AAG_ADD_ERROR(pfd_svchk, 164);
        }
        iI++;

        if ((bytearrayDaten[iI] & 0xFF) == 'J') {
            iDBNA = 1;
        } else {
            iDBNA = 0;
            AAG_ADD_ERROR(pfd_svchk, 166);
        }
        iI++;

        // Offsets 251 to 350 are not checked.
        iI += 100;

        if (iDataLength < 351) {
            if ((iDBNA != 0) || (iDBRA != 0) || (iDBAP != 0))
                return pfd_svchk_add_error(pfd_svchk, 174);
        }

        // iDataLength now counts the bytes beyond the header, where DBRA starts.
        iDataLength -= 351;

        // DBRA gets iRechtsgrundlage and iVersion, which decide the allowed values at its offset
        // 38 and the extra fields of version 2.
        if (iDBRA == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBRA, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 163);
            if (aag_dbra(pfd_svchk, bytearrayDaten, iI, iDataLength, iRechtsgrundlage, return_pfd_svchk_get_verarbdate, iVersion) == 9)
                return 9;
            iI += AAG_DBRA_LENGTH;
            iDataLength -= AAG_DBRA_LENGTH;
            return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBRA_LENGTH;
        }

        // DBAP advances 321 bytes; a missing block ends the walk with 165.
        if (iDBAP == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBAP, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 165);
            if (aag_dbap(pfd_svchk, bytearrayDaten, iI, iDataLength, m_iDSTANr, return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            iI += AAG_DBAP_LENGTH;
            iDataLength -= AAG_DBAP_LENGTH;
            return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBAP_LENGTH;
        }

        // The DBNA checker is the one aag_dser uses, but a missing block here reports 167.
        if (iDBNA == 1) {
            if (pfd_svchk_isdb(m_bytearrayDBNA, 0, bytearrayDaten, iI, iDataLength) == 0)
                return pfd_svchk_add_error(pfd_svchk, 167);
            if (aag_dbna(pfd_svchk, bytearrayDaten, iI, iDataLength, m_iDSTANr, return_pfd_svchk_get_verarbdate) == 9)
                return 9;
            iI += AAG_DBNA_LENGTH;
            iDataLength -= AAG_DBNA_LENGTH;
            return_pfd_svchk_ds_ncsz.m_iDataLength += AAG_DBNA_LENGTH;
        }
        // Same DBFE loop as in aag_dser, reporting 174 for a missing block.
        if (iFEANflag > 0) {
            for (; iFEKZ > 0; iFEKZ--) {
                if (pfd_svchk_isdb(m_bytearrayDBFE, 0, bytearrayDaten, iI, iDataLength) == 0)
                    return pfd_svchk_add_error(pfd_svchk, 174);
                if (aag_dbfe(pfd_svchk, bytearrayDaten, iI, iDataLength) == 9)
                    return 9;
                iI += PFD_SVCHK_AAG_DBFE_LENGTH;
                iDataLength -= PFD_SVCHK_AAG_DBFE_LENGTH;
                return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_AAG_DBFE_LENGTH;
            }
        } else {
            if ((pfd_svchk_isdb(m_bytearrayDBFE, 0, bytearrayDaten, iI, iDataLength) != 0))
                return pfd_svchk_add_error(pfd_svchk, 174);
        }

        // Leftover bytes need flag value 2 and must be blank.
        if (iDataLength > 0) {
            if ((pfd_svchk.m_iFlags & 2) == 0) {
                return pfd_svchk_add_error(pfd_svchk, 174);
            } else {
                while (iDataLength > 0) {
                    if ((bytearrayDaten[iI] & 0xff) != ' ') {
                        return pfd_svchk_add_error(pfd_svchk, 174);
                    }
                    iDataLength--;
                    iI++;
                }
            }
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks one DBRA block starting at iI. iDataLength is the count of record bytes from iI on,
     * so it exceeds 140 whenever more blocks follow. The fields are read in place.
     */
    static int aag_dbra(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength, int iRechtsgrundlage,
            Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, int iVersion) throws PfdMaxErrorException {
        int     iVon, iTmp, iAnzahl1, iAnzahl2, iGrund;

        // Only a block at the very end of the record can fall short. It then needs flag value 1
        // and at least 40 bytes.
        if (iDataLength < AAG_DBRA_LENGTH) {
            if ((pfd_svchk.m_iFlags & 1) == 0)
                return pfd_svchk_add_error(pfd_svchk, 202);
            if (iDataLength < AAG_DBRA_MIN_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 202);
            }
        }

        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBRA, 0, 4) != 0)
            AAG_ADD_ERROR(pfd_svchk, 176);
        iI += 4;

        // The start date at offset 4 is kept for the next test, with -1 marking it unusable.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            iVon = -1;
            AAG_ADD_ERROR(pfd_svchk, 177);
        } else {
            iVon = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iVon == -1)
                AAG_ADD_ERROR(pfd_svchk, 178);
        }
        iI += 8;

        // The end date at offset 12 must be valid and not before the start date.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 179);
        } else {
            iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 180);
            } else if ((iVon != -1) && (iTmp < iVon))
                AAG_ADD_ERROR(pfd_svchk, 181);
        }
        iI += 8;

        // The 9 digits at offset 20 must be greater than 0. The value is kept for the version 2
        // comparison.
        iAnzahl1 = 0;
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 182);
        } else {
            iAnzahl1 = pfd_svchk_get_int(bytearrayDaten, iI, 9);
            if (iAnzahl1 <= 0)
                AAG_ADD_ERROR(pfd_svchk, 183);
        }
        iI += 9;

        // The 9 digits at offset 29 must be greater than 0 in version 1. In version 2 they are
        // only stored, and 0 is allowed.
        iAnzahl2 = 0;
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 184);
        } else if (iVersion < 2) {
            if (pfd_svchk_get_int(bytearrayDaten, iI, 9) <= 0)
                AAG_ADD_ERROR(pfd_svchk, 185);
        } else {
            iAnzahl2 = pfd_svchk_get_int(bytearrayDaten, iI, 9);
        }
        iI += 9;

        // The 2 digits at offset 38 are kept in iGrund, and -1 marks a non-numeric field for the
        // later test against 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 2)) {
            iGrund = -1;
            AAG_ADD_ERROR(pfd_svchk, 189);
        } else {
            iGrund = pfd_svchk_get_int(bytearrayDaten, iI, 2);
            // Version 1 accepts 1 to 14. With a valid iRechtsgrundlage, 1 to 8 need 1, 9 and 10
            // need 3, 11 and 12 need 1 or 2, and 13 and 14 have no constraint.
            if (iVersion < 2) {
                if ((iGrund >= 1) && (iGrund <= 14)) {
                    if (iRechtsgrundlage > 0) {
                        if ((iGrund >= 1) && (iGrund <= 8)) {
                            if (iRechtsgrundlage != 1)
                                AAG_ADD_ERROR(pfd_svchk, 191);
                        } else if ((iGrund != 9) && (iGrund != 10)) {
                            if (((iGrund == 11) || (iGrund == 12)) && (iRechtsgrundlage != 1) && (iRechtsgrundlage != 2))
                                AAG_ADD_ERROR(pfd_svchk, 193);
                        } else if (iRechtsgrundlage != 3) {
                            AAG_ADD_ERROR(pfd_svchk, 192);
                        }
                    }
                } else {
                    AAG_ADD_ERROR(pfd_svchk, 190);
                }
            } else {
                // Version 2 accepts 0 to 32, in groups. 1, 3, 4, 6 to 8, 20, 22, 23 and 28 need 1;
                // 9, 10 and 24 need 3; 5, 11 and 12 need 1 or 2; 19, 31 and 32 need 2. Unlike
                // version 1, this runs even when iRechtsgrundlage is 0.
                if ((iGrund < 0) || (iGrund > 32)) {
                    AAG_ADD_ERROR(pfd_svchk, 190);
                }
                if ((iGrund == 1)
                        || (iGrund == 3)
                        || (iGrund == 4)
                        || ((iGrund >= 6) && (iGrund <= 8))
                        || (iGrund == 20)
                        || (iGrund == 22)
                        || (iGrund == 23)
                        || (iGrund == 28)) {
                    if (iRechtsgrundlage != 1)
                        AAG_ADD_ERROR(pfd_svchk, 191);
                } else if ((iGrund == 9)
                        || (iGrund == 10)
                        || (iGrund == 24)) {
                    if (iRechtsgrundlage != 3)
                        AAG_ADD_ERROR(pfd_svchk, 192);
                } else if ((iGrund == 5) || (iGrund == 11) || (iGrund == 12)) {
                    if ((iRechtsgrundlage != 1) && (iRechtsgrundlage != 2))
                        AAG_ADD_ERROR(pfd_svchk, 193);
                } else if ((iGrund == 19) || (iGrund == 31) || (iGrund == 32)) {
                    if (iRechtsgrundlage != 2)
                        AAG_ADD_ERROR(pfd_svchk, 194);
                }
            }
        }
        iI += 2;

        // Version 2 adds a digit at offset 40. 1 needs equal counts and iGrund 0. 2 needs
        // different counts from 20180101, so 10 and 10 add 188. 3 needs a zero second count. Any
        // other digit adds 197.
        if (iVersion >= 2) {
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
                AAG_ADD_ERROR(pfd_svchk, 196);
            } else {
                iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 1);
                if (iTmp == 1) {
                    if (iAnzahl1 != iAnzahl2)
                        AAG_ADD_ERROR(pfd_svchk, 186);
                    if (iGrund != 0)
                        AAG_ADD_ERROR(pfd_svchk, 195);
                } else if (iTmp == 2) {
                    if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (iAnzahl2 == iAnzahl1))
                        AAG_ADD_ERROR(pfd_svchk, 188);
                } else if (iTmp == 3) {
                    if (iAnzahl2 != 0)
                        AAG_ADD_ERROR(pfd_svchk, 187);
                } else {
                    AAG_ADD_ERROR(pfd_svchk, 197);
                }
            }
            iI++;

            // The 8-digit fields at offsets 41 and 49 may be 0; any other value must be a valid
            // date. A value of -1 marks a field that cannot be read.
            iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 8);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 198);
            } else if ((iTmp != 0) && (pfd_svchk_get_date(bytearrayDaten, iI, 1) == -1)) {
                AAG_ADD_ERROR(pfd_svchk, 199);
            }
            iI += 8;

            iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 8);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 200);
            } else if ((iTmp != 0) && (pfd_svchk_get_date(bytearrayDaten, iI, 1) == -1)) {
                AAG_ADD_ERROR(pfd_svchk, 201);
            }
            iI += 8;
        }

        // The cursor ends at 57 in version 2 and at 40 in version 1. The caller advances by the
        // full block width regardless.
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks one DBAU block starting at iI and returns its storno digit. iErstellDatum is the
     * record's date from aag_dser and iAbgabeBeginn its lower bound for block dates, with 0
     * meaning none.
     */
    static pfd_svchk_aag_return aag_dbau(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength,
            int iErstellDatum, int iAbgabeBeginn, int iVersion, Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate)
            throws PfdMaxErrorException {
        pfd_svchk_aag_return pfd_svchk_aag_return = new pfd_svchk_aag_return();
        int     iStorno, iTmp, iBeginn, iRechtsgrundlage, iPool, iStatus, iGesamtTage, iKoerperschaft;
        byte[]  bytearrayTmp;

        // Versions below 4 must have all 93 bytes. Versions 4 and 5 need 202, or at least 102 with
        // flag value 1.
        if (iVersion < 4) {
            if (iDataLength < AAG_DBAU_LENGTH) {
                pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 253);
                return pfd_svchk_aag_return;
            }
        } else {
            if (iDataLength < AAG_DBAU_LENGTH_V4) {
                if ((pfd_svchk.m_iFlags & 1) == 0) {
                    pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 253);
                    return pfd_svchk_aag_return;
                }
                if (iDataLength < AAG_DBAU_MIN_LENGTH_V4) {
                    pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 253);
                    return pfd_svchk_aag_return;
                }
            }
        }

        // A wrong identifier ends the block at once. The caller then returns 9 only if
        // m_iErrorCount is 9.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBAU, 0, 4) != 0) {
            pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 203);
            return pfd_svchk_aag_return;
        }
        iI += 4;

        //Storno-Kennzeichen
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iStorno = -1;
            AAG_ADD_ERROR(pfd_svchk, 204);
        } else if (bytearrayDaten[iI] == 0x30)
            iStorno = 0;
        else if (bytearrayDaten[iI] == 0x31)
            iStorno = 1;
        else {
            iStorno = -1;
            AAG_ADD_ERROR(pfd_svchk, 205);
        }
        // Reported back so that aag_dser can apply its storno-dependent rules.
        pfd_svchk_aag_return.m_iStorno = iStorno;
        iI++;

        // The begin date at offset 5 must be valid and, when iAbgabeBeginn is non-zero, not before
        // it. An error resets it to -1, so the comparisons after it are skipped.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            iBeginn = -1;
            AAG_ADD_ERROR(pfd_svchk, 206);
        } else {
            iBeginn = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iBeginn == -1) {
                AAG_ADD_ERROR(pfd_svchk, 207);
            } else if ((iAbgabeBeginn != 0) && (iBeginn < iAbgabeBeginn)) {
                iBeginn = -1;
                AAG_ADD_ERROR(pfd_svchk, 208);
            }
        }

        // From version 4, for a non-storno block with flag value 4 clear, the begin date may not
        // be later than pfd_svchk_add_1day(iErstellDatum).
        if (((pfd_svchk.m_iFlags & 4) == 0) && (iStorno == 0) && (iVersion >= 4) && (iBeginn != -1) && (iErstellDatum != -1)
                && (iBeginn > pfd_svchk_add_1day(iErstellDatum))) {
            iBeginn = -1;
            AAG_ADD_ERROR(pfd_svchk, 209);
        }
        iI += 8;

        // The end date at offset 13 must not be before the begin date and must be in the same
        // year. yyyymmdd / 10000 gives the year, so 20151215 to 20160105 compares 2015 with 2016
        // and adds 213.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 210);
        } else {
            iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 211);
            } else if ((iTmp < iBeginn) && (iBeginn != -1)) {
                AAG_ADD_ERROR(pfd_svchk, 212);
            } else if ((iBeginn != -1) && ((iTmp / 10000) != (iBeginn / 10000))) {
                AAG_ADD_ERROR(pfd_svchk, 213);
            }
        }
        iI += 8;

        // The digit at offset 21 must be '0' or '1'.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            AAG_ADD_ERROR(pfd_svchk, 214);
        } else if ((bytearrayDaten[iI] != 0x30) && (bytearrayDaten[iI] != 0x31)) {
            AAG_ADD_ERROR(pfd_svchk, 215);
        }
        iI++;

        // The 9 digits at offset 22 must be greater than 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 216);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 9) <= 0) {
            AAG_ADD_ERROR(pfd_svchk, 217);
        }
        iI += 9;

        // The digit at offset 31 must be 1 to 4 before 20130101, and 1 to 3 afterwards unless the
        // block is a storno. Errors set it to 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iRechtsgrundlage = 0;
            AAG_ADD_ERROR(pfd_svchk, 218);
        } else {
            iRechtsgrundlage = pfd_svchk_get_int(bytearrayDaten, iI, 1);
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                if ((iRechtsgrundlage < 1) || (iRechtsgrundlage > 4)) {
                    iRechtsgrundlage = 0;
                    AAG_ADD_ERROR(pfd_svchk, 219);
                }
            } else if ((iStorno != 1) && ((iRechtsgrundlage < 1) || (iRechtsgrundlage > 3))) {
                iRechtsgrundlage = 0;
                AAG_ADD_ERROR(pfd_svchk, 220);
            }
        }
        iI++;

        // The J/N byte at offset 32 sets iPool, which the digit at offset 79 depends on. Other
        // bytes set -1.
        if (bytearrayDaten[iI] == 0x4a) {
            iPool = 1;
        } else if (bytearrayDaten[iI] == 0x4e) {
            iPool = 0;
        } else {
            iPool = -1;
            AAG_ADD_ERROR(pfd_svchk, 221);
        }
        iI++;

        // The 5 digits at offset 33 must be greater than 0 from 20111201.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 5)) {
            AAG_ADD_ERROR(pfd_svchk, 223);
        } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201)
                && (pfd_svchk_get_int(bytearrayDaten, iI, 5) <= 0)) {
            AAG_ADD_ERROR(pfd_svchk, 224);
        }
        iI += 5;

        // The status digit at offset 38 must be 1 to 3. It drives the two 4-digit fields that
        // follow.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iStatus = 0;
            AAG_ADD_ERROR(pfd_svchk, 225);
        } else {
            iStatus = bytearrayDaten[iI] - 0x30;
            // Only between 20130101 and 20130311, and only for a non-storno block, must status
            // match the digit at offset 31: 1 needs status 3, and 2 needs 1 or 2.
            if ((iStatus >= 1) && (iStatus <= 3)) {
                if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130312)
                        && (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101)
                        && (iStorno == 0)) {
                    if ((iRechtsgrundlage == 1) && (iStatus != 3)) {
                        AAG_ADD_ERROR(pfd_svchk, 227);
                    } else if ((iRechtsgrundlage == 2) && (iStatus != 1) && (iStatus != 2)) {
                        AAG_ADD_ERROR(pfd_svchk, 228);
                    }
                }
            } else {
                AAG_ADD_ERROR(pfd_svchk, 226);
            }
        }
        iI++;

        // With status 3, the 4 digits at offset 39 may not be 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 4)) {
            AAG_ADD_ERROR(pfd_svchk, 229);
        } else if ((iStatus == 3) && (pfd_svchk_get_int(bytearrayDaten, iI, 4) == 0)) {
            AAG_ADD_ERROR(pfd_svchk, 230);
        }
        iI += 4;

        // With status 3, the 4 digits at offset 43 must be non-zero before version 4, and from
        // version 4 must be from 1 to 2400.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 4)) {
            AAG_ADD_ERROR(pfd_svchk, 231);
        } else if (iStatus == 3) {
            if (iVersion < 4) {
                if (pfd_svchk_get_int(bytearrayDaten, iI, 4) == 0) {
                    AAG_ADD_ERROR(pfd_svchk, 232);
                }
            } else {
                iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 4);
                if ((iTmp <= 0) || (iTmp >= 2401)) {
                    AAG_ADD_ERROR(pfd_svchk, 232);
                }
            }
        }
        iI += 4;

        // The 9 digits at offset 47 may not be 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 233);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 9) == 0) {
            AAG_ADD_ERROR(pfd_svchk, 234);
        }
        iI += 9;

        // The 9 digits at offset 56 are kept. In version 5, a positive value there requires the
        // field at offset 102 to be positive.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            iGesamtTage = -1;
            AAG_ADD_ERROR(pfd_svchk, 235);
        } else {
            iGesamtTage = pfd_svchk_get_int(bytearrayDaten, iI, 9);
        }
        iI += 9;

        // The 5 digits at offset 65 and the 9 at offset 70 may not be 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 5)) {
            AAG_ADD_ERROR(pfd_svchk, 236);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 5) == 0) {
            AAG_ADD_ERROR(pfd_svchk, 237);
        }
        iI += 5;

        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 238);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 9) == 0) {
            AAG_ADD_ERROR(pfd_svchk, 239);
        }
        iI += 9;

        // The digit at offset 79 must be '0', '1' or '2'. From 20130101, a non-storno '1' with 'N'
        // at offset 32 adds 222.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            AAG_ADD_ERROR(pfd_svchk, 240);
        } else if ((bytearrayDaten[iI] != 0x30) && (bytearrayDaten[iI] != 0x31) && (bytearrayDaten[iI] != 0x32)) {
            AAG_ADD_ERROR(pfd_svchk, 241);
        } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101) && (iStorno != 1)
                && (bytearrayDaten[iI] == 0x31) && (iPool == 0)) {
            AAG_ADD_ERROR(pfd_svchk, 222);
        }
        iI++;

        // The J/N byte at offset 80 decides whether the next 4 digits may be 0 before 20130101.
        if (bytearrayDaten[iI] == 0x4a) {
            iKoerperschaft = 1;
        } else if (bytearrayDaten[iI] == 0x4e) {
            iKoerperschaft = 0;
        } else {
            iKoerperschaft = -1;
            AAG_ADD_ERROR(pfd_svchk, 242);
        }
        iI++;

        // Before 20130101, the 4 bytes at offset 81 must be digits, and non-zero after a 'J'. From
        // then on they must be blank unless the block is a storno.
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 4)) {
                AAG_ADD_ERROR(pfd_svchk, 243);
            } else if ((iKoerperschaft == 1) && (pfd_svchk_get_int(bytearrayDaten, iI, 4) == 0)) {
                AAG_ADD_ERROR(pfd_svchk, 244);
            }
        } else if ((iStorno != 1) && !pfd_svchk_is_empty(bytearrayDaten, iI, 4)) {
            AAG_ADD_ERROR(pfd_svchk, 245);
        }
        iI += 4;

        // The date at offset 85 must be valid and, from 20111201, earlier than a usable begin
        // date.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 246);
        } else {
            iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 247);
            } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201) && (iTmp >= iBeginn) && (iBeginn != -1)) {
                AAG_ADD_ERROR(pfd_svchk, 248);
            }
        }

        // The cursor passes the date and then the 9 digits at offset 93, which end at 102.
        if (iVersion >= 4) {
            iI += 8;

            if (!pfd_svchk_is_num(bytearrayDaten, iI, 9))
                AAG_ADD_ERROR(pfd_svchk, 249);

            iI += 9;

            // For version 4, iDataLength - 102 is the number of block bytes present for the
            // 100-byte tail. A 150-byte remainder leaves 48, and the padded copy fills the rest
            // with whatever pfd_svchk_cpy supplies.
            if (iVersion <= 4) {
                iDataLength -= AAG_DBAU_MIN_LENGTH_V4;
                if (iDataLength < 100)
                    bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 100);
                else
                    bytearrayTmp = null;
                if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 100))
                    AAG_ADD_ERROR(pfd_svchk, 250);
            } else {
                // For version 5, the extra 9 digits at offset 102 are read in place. iDataLength -
                // 111 then sizes the 91-byte blank tail.
                iDataLength -= AAG_DBAU_MIN_LENGTH_V5;
                if (!pfd_svchk_is_num(bytearrayDaten, iI, 9))
                    AAG_ADD_ERROR(pfd_svchk, 251);
                if ((iGesamtTage > 0) && (pfd_svchk_get_int(bytearrayDaten, iI, 9) <= 0))
                    AAG_ADD_ERROR(pfd_svchk, 252);
                iI += 9;

                if (iDataLength < 91)
                    bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 91);
                else
                    bytearrayTmp = null;
                if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 91))
                    AAG_ADD_ERROR(pfd_svchk, 250);
            }
        }

        // m_iErrorCount stays unset on this path, so the caller's test for 9 fails and it goes on
        // with the shared count.
        return pfd_svchk_aag_return;
    }

    /**
     * Checks one DBBT block starting at iI, with the same parameters and return as aag_dbau.
     * Several fields change meaning at processing date 20130101.
     */
    static pfd_svchk_aag_return aag_dbbt(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength,
            int iErstellDatum, int iAbgabeBeginn, int iVersion, Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate)
            throws PfdMaxErrorException {

        pfd_svchk_aag_return pfd_svchk_aag_return = new pfd_svchk_aag_return();

        int     iStorno;
        int     iBeginn, iTmp, iAnzBT, iMinLength;
        byte[]  bytearrayTmp;

        // Below version 4 the full width is required: 63 before 20130101 and 71 afterwards.
        // Versions 4 and 5 need 180, or at least 80 with flag value 1.
        if (iVersion < 4) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                iMinLength = AAG_DBBT_LENGTH;
            } else {
                iMinLength = AAG_DBBT_LENGTH_V2;
            }
            if (iDataLength < iMinLength) {
                pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 289);
                return pfd_svchk_aag_return;
            }
        } else {
            if (iDataLength < AAG_DBBT_LENGTH_V4) {
                if ((pfd_svchk.m_iFlags & 1) == 0) {
                    pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 289);
                    return pfd_svchk_aag_return;
                }
                if (iDataLength < AAG_DBBT_MIN_LENGTH_V4) {
                    pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 289);
                    return pfd_svchk_aag_return;
                }
            }
        }

        // A wrong identifier ends the block at once with 254.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBBT, 0, 4) != 0) {
            pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 254);
            return pfd_svchk_aag_return;
        }
        iI += 4;

        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iStorno = -1;
            AAG_ADD_ERROR(pfd_svchk, 255);    //Storno-Kennzeichen
        } else if (bytearrayDaten[iI] == 0x30) {
            iStorno = 0;
        } else if (bytearrayDaten[iI] == 0x31) {
            iStorno = 1;
        } else {
            iStorno = -1;
            AAG_ADD_ERROR(pfd_svchk, 256);    //Storno-Kennzeichen
        }
        // The storno digit is returned for aag_dser's combination rules, with -1 after an invalid
        // digit.
        pfd_svchk_aag_return.m_iStorno = iStorno;
        iI++;

        // Unlike aag_dbau, a begin date before iAbgabeBeginn adds 259 but keeps iBeginn, so the
        // tests on the end date still use it.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            iBeginn = -1;
            AAG_ADD_ERROR(pfd_svchk, 257);
        } else {
            iBeginn = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iBeginn == -1) {
                AAG_ADD_ERROR(pfd_svchk, 258);
            } else if ((iAbgabeBeginn != 0) && (iBeginn < iAbgabeBeginn)) {
                AAG_ADD_ERROR(pfd_svchk, 259);
            }
        }
        // From version 4, for a non-storno block with flag value 4 clear, the begin date may not
        // be later than pfd_svchk_add_31day(iErstellDatum).
        if (((pfd_svchk.m_iFlags & 4) == 0) && (iStorno == 0) && (iVersion >= 4) && (iBeginn != -1) && (iErstellDatum != -1)
                && (iBeginn > pfd_svchk_add_31day(iErstellDatum))) {
            iBeginn = -1;
            AAG_ADD_ERROR(pfd_svchk, 260);
        }
        iI += 8;

        // The end date at offset 13 must not be before the begin date and must be in the same
        // year, compared as yyyymmdd / 10000.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 261);
        } else {
            iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 262);
            } else if ((iBeginn != -1) && (iTmp < iBeginn)) {
                AAG_ADD_ERROR(pfd_svchk, 263);
            } else if ((iBeginn != -1) && ((iTmp / 10000) != (iBeginn / 10000))) {
                AAG_ADD_ERROR(pfd_svchk, 264);
            }
        }
        iI += 8;

        // The digit at offset 21 must be '0' or '1'.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            AAG_ADD_ERROR(pfd_svchk, 265);
        } else if ((bytearrayDaten[iI] != 0x30) && (bytearrayDaten[iI] != 0x31)) {
            AAG_ADD_ERROR(pfd_svchk, 266);
        }
        iI++;

        // Before 20130101, the 8 bytes at offset 22 are a date that must be earlier than the begin
        // date from 20111201. Afterwards they must be blank unless the block is a storno.
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
                AAG_ADD_ERROR(pfd_svchk, 267);
            } else {
                iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
                if (iTmp == -1) {
                    AAG_ADD_ERROR(pfd_svchk, 268);
                } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201) && (iBeginn != -1)
                        && (iTmp >= iBeginn)) {
                    AAG_ADD_ERROR(pfd_svchk, 269);
                }
            }
        } else if ((iStorno != 1) && !pfd_svchk_is_empty(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 270);
        }
        iI += 8;

        // The 9 digits at offset 30 must be greater than 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 271);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 9) <= 0) {
            AAG_ADD_ERROR(pfd_svchk, 272);
        }
        iI += 9;

        // The 9 digits at offset 39 must be positive only before 20130101. The value is kept for
        // the version 5 rule.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            iAnzBT = -1;
            AAG_ADD_ERROR(pfd_svchk, 273);
        } else {
            iAnzBT = pfd_svchk_get_int(bytearrayDaten, iI, 9);
            if ((iAnzBT <= 0) && (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101)) {
                AAG_ADD_ERROR(pfd_svchk, 274);
            }
        }
        iI += 9;

        // The 5 digits at offset 48 must read exactly 10000.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 5)) {
            AAG_ADD_ERROR(pfd_svchk, 275);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 5) != 10000) {
            AAG_ADD_ERROR(pfd_svchk, 276);
        }
        iI += 5;

        // The 9 digits at offset 53 may not be 0.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 277);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 9) == 0) {
            AAG_ADD_ERROR(pfd_svchk, 278);
        }
        iI += 9;

        // The digit at offset 62 may be '0' or '1' before 20130101, and '0' to '3' afterwards.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            AAG_ADD_ERROR(pfd_svchk, 279);
        } else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            if ((bytearrayDaten[iI] != 0x30) && (bytearrayDaten[iI] != 0x31)) {
                AAG_ADD_ERROR(pfd_svchk, 280);
            }
        } else if ((bytearrayDaten[iI] < 0x30) || (bytearrayDaten[iI] > 0x33)) {
            AAG_ADD_ERROR(pfd_svchk, 281);
        }
        iI++;

        // From 20130101 the 8 digits at offset 63 must be numeric. For a non-storno block from
        // version 4, pfd_svchk_get_date2 must not return -1, and a positive value before 20010101
        // fails, so 19991231 adds 284 while 0 passes.
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101) {
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
                AAG_ADD_ERROR(pfd_svchk, 282);
            } else if ((iVersion >= 4) && (iStorno == 0)) {
                iTmp = pfd_svchk_get_date2(bytearrayDaten, iI, 1);
                if (iTmp == -1) {
                    AAG_ADD_ERROR(pfd_svchk, 283);
                } else if ((iTmp > 0) && (iTmp < 20010101)) {
                    AAG_ADD_ERROR(pfd_svchk, 284);
                }
            }
        }
        // The cursor passes offset 63, and the 9 digits at offset 71 must be numeric.
        if (iVersion >= 4) {
            iI += 8;

            if (!pfd_svchk_is_num(bytearrayDaten, iI, 9))
                AAG_ADD_ERROR(pfd_svchk, 285);
            iI += 9;

            // Version 4 has a 100-byte blank tail at offset 80, sized from iDataLength - 80.
            if (iVersion <= 4) {
                iDataLength -= AAG_DBBT_MIN_LENGTH_V4;
                if (iDataLength < 100)
                    bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 100);
                else
                    bytearrayTmp = null;
                if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 100))
                    AAG_ADD_ERROR(pfd_svchk, 286);
            } else {
                // For version 5, the 9 digits at offset 80 must be positive from 20180101 when the
                // count at offset 39 is positive. The 91-byte tail at 89 must then be blank.
                iDataLength -= AAG_DBBT_MIN_LENGTH_V5;
                if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
                    AAG_ADD_ERROR(pfd_svchk, 287);
                } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (iAnzBT > 0)
                        && (pfd_svchk_get_int(bytearrayDaten, iI, 9) <= 0)) {
                    AAG_ADD_ERROR(pfd_svchk, 288);
                }
                iI += 9;

                if (iDataLength < 91)
                    bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 91);
                else
                    bytearrayTmp = null;
                if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 91))
                    AAG_ADD_ERROR(pfd_svchk, 286);
            }
        }

        return pfd_svchk_aag_return;
    }

    /**
     * Checks one DBZU block starting at iI, with the same parameters and return as aag_dbau. It
     * adds a date at offset 22 that bounds the begin date, and three linked counts.
     */
    static pfd_svchk_aag_return aag_dbzu(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength,
            int iErstellDatum, int iAbgabeBeginn, int iVersion, Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate)
            throws PfdMaxErrorException {

        pfd_svchk_aag_return pfd_svchk_aag_return = new pfd_svchk_aag_return();

        int     iStorno;
        int     iBeginn, iEnde, iAusnahme, iTmp, iAnzZTS, iAnzZHS, iMinLength;
        byte[]  bytearrayTmp;

        // Below version 4 the full width is required: 83 before 20130101 and 91 afterwards.
        // Versions 4 and 5 need 191, or at least 91 with flag value 1.
        if (iVersion < 4) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
                iMinLength = AAG_DBZU_LENGTH;
            } else {
                iMinLength = AAG_DBZU_LENGTH_V2;
            }
            if (iDataLength < iMinLength) {
                pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 325);
                return pfd_svchk_aag_return;
            }
        } else {
            if (iDataLength < AAG_DBZU_LENGTH_V4) {
                if ((pfd_svchk.m_iFlags & 1) == 0) {
                    pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 325);
                    return pfd_svchk_aag_return;
                }
                if (iDataLength < AAG_DBZU_MIN_LENGTH_V4) {
                    pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 325);
                    return pfd_svchk_aag_return;
                }
            }
        }

        // A wrong identifier ends the block at once with 290.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBZU, 0, 4) != 0) {
            pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 290);
            return pfd_svchk_aag_return;
        }
        iI += 4;

        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iStorno = -1;
            AAG_ADD_ERROR(pfd_svchk, 291);    //Storno-Kennzeichen
        } else if (bytearrayDaten[iI] == 0x30) {
            iStorno = 0;
        } else if (bytearrayDaten[iI] == 0x31) {
            iStorno = 1;
        } else {
            iStorno = -1;
            AAG_ADD_ERROR(pfd_svchk, 292);    //Storno-Kennzeichen
        }
        // The storno digit is returned for aag_dser's combination rules.
        pfd_svchk_aag_return.m_iStorno = iStorno;
        iI++;

        // The begin date at offset 5 must be valid and not before a non-zero iAbgabeBeginn. As in
        // aag_dbbt, that error keeps iBeginn.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            iBeginn = -1;
            AAG_ADD_ERROR(pfd_svchk, 293);
        } else {
            iBeginn = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iBeginn == -1) {
                AAG_ADD_ERROR(pfd_svchk, 294);
            } else if ((iAbgabeBeginn != 0) && (iBeginn < iAbgabeBeginn)) {
                AAG_ADD_ERROR(pfd_svchk, 295);
            }
        }

        // From version 4, for a non-storno block with flag value 4 clear, the begin date may not
        // be later than pfd_svchk_add_31day(iErstellDatum). This error resets iBeginn to -1.
        if (((pfd_svchk.m_iFlags & 4) == 0) && (iStorno == 0) && (iVersion >= 4) && (iBeginn != -1) && (iErstellDatum != -1)
                && (iBeginn > pfd_svchk_add_31day(iErstellDatum))) {
            iBeginn = -1;
            AAG_ADD_ERROR(pfd_svchk, 297);
        }
        iI += 8;

        // The end date at offset 13 is kept for the date at offset 30. It must not be before the
        // begin date and must be in the same year.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            iEnde = -1;
            AAG_ADD_ERROR(pfd_svchk, 298);
        } else {
            iEnde = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iEnde == -1) {
                AAG_ADD_ERROR(pfd_svchk, 299);
            } else if ((iBeginn != -1) && (iEnde < iBeginn)) {
                AAG_ADD_ERROR(pfd_svchk, 300);
            } else if ((iBeginn != -1) && ((iEnde / 10000) != (iBeginn / 10000))) {
                AAG_ADD_ERROR(pfd_svchk, 302);
            }
        }
        iI += 8;

        // The digit at offset 21 must be '0' or '1'.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            AAG_ADD_ERROR(pfd_svchk, 303);
        } else if ((bytearrayDaten[iI] != 0x30) && (bytearrayDaten[iI] != 0x31)) {
            AAG_ADD_ERROR(pfd_svchk, 304);
        }
        iI++;

        // The date at offset 22 is kept. A begin date earlier than it adds 296.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            iAusnahme = -1;
            AAG_ADD_ERROR(pfd_svchk, 305);
        } else {
            iAusnahme = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iAusnahme == -1) {
                AAG_ADD_ERROR(pfd_svchk, 306);
            } else if ((iBeginn != -1) && (iBeginn < iAusnahme)) {
                AAG_ADD_ERROR(pfd_svchk, 296);
            }
        }
        iI += 8;

        // The date at offset 30 must not be before the offset-22 date nor before the end date. An
        // unusable end date of -1 never trips the second test.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 307);
        } else {
            iTmp = pfd_svchk_get_date(bytearrayDaten, iI, 1);
            if (iTmp == -1) {
                AAG_ADD_ERROR(pfd_svchk, 308);
            } else if ((iAusnahme != -1) && (iTmp < iAusnahme)) {
                AAG_ADD_ERROR(pfd_svchk, 309);
            } else if ((iEnde != 0) && (iEnde > iTmp)) {
                AAG_ADD_ERROR(pfd_svchk, 301);
            }
        }
        iI += 8;

        // The 9 digits at offset 38 may not be 0. The value caps the count at offset 56, and -1
        // marks it unusable.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            iAnzZTS = -1;
            AAG_ADD_ERROR(pfd_svchk, 310);
        } else {
            iAnzZTS = pfd_svchk_get_int(bytearrayDaten, iI, 9);
            if (iAnzZTS == 0) {
                iAnzZTS = -1;
                AAG_ADD_ERROR(pfd_svchk, 311);
            }
        }
        iI += 9;

        // The 9 digits at offset 47 may not be 0. From 20111201 the value is a floor for the count
        // at offset 56.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            iAnzZHS = -1;
            AAG_ADD_ERROR(pfd_svchk, 312);
        } else {
            iAnzZHS = pfd_svchk_get_int(bytearrayDaten, iI, 9);
            if (iAnzZHS == 0) {
                iAnzZHS = -1;
                AAG_ADD_ERROR(pfd_svchk, 313);
            }
        }
        iI += 9;

        // The count at offset 56 must be non-zero and between the two counts above. With 20 and 5,
        // a value of 25 adds 316, and 3 adds 317 from 20111201.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 314);
        } else {
            iTmp = pfd_svchk_get_int(bytearrayDaten, iI, 9);
            if (iTmp == 0) {
                AAG_ADD_ERROR(pfd_svchk, 315);
            } else if ((iAnzZTS != -1) && (iTmp > iAnzZTS)) {
                AAG_ADD_ERROR(pfd_svchk, 316);
            } else if ((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20111201) && (iAnzZHS != -1) && (iTmp < iAnzZHS)) {
                AAG_ADD_ERROR(pfd_svchk, 317);
            }
        }
        iI += 9;

        // The 9 digits at offset 65 may not be 0; those at offset 74 only need to be numeric.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 318);
        } else if (pfd_svchk_get_int(bytearrayDaten, iI, 9) == 0) {
            AAG_ADD_ERROR(pfd_svchk, 319);
        }
        iI += 9;

        if (!pfd_svchk_is_num(bytearrayDaten, iI, 9)) {
            AAG_ADD_ERROR(pfd_svchk, 320);
        }
        iI += 9;

        // From 20130101 the 8 digits at offset 83 follow the same pfd_svchk_get_date2 rule as in
        // aag_dbbt.
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20130101) {
            if (!pfd_svchk_is_num(bytearrayDaten, iI, 8)) {
                AAG_ADD_ERROR(pfd_svchk, 321);
            } else if ((iVersion >= 4) && (iStorno == 0)) {
                iTmp = pfd_svchk_get_date2(bytearrayDaten, iI, 1);
                if (iTmp == -1) {
                    AAG_ADD_ERROR(pfd_svchk, 322);
                } else if ((iTmp > 0) && (iTmp < 20010101)) {
                    AAG_ADD_ERROR(pfd_svchk, 323);
                }
            }
        }
        // From version 4 the 100 bytes at offset 91 must be blank. iDataLength - 91 gives the
        // bytes present for the padded copy.
        if (iVersion >= 4) {
            iI += 8;

            iDataLength -= AAG_DBZU_MIN_LENGTH_V4;
            if (iDataLength < 100)
                bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 100);
            else
                bytearrayTmp = null;

            if (!pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 100))
                AAG_ADD_ERROR(pfd_svchk, 324);
        }
        return pfd_svchk_aag_return;
    }

    /**
     * Checks one DBBV block starting at iI. iDataLength drops in step with iI, so before each
     * field it holds the bytes present from there on and decides whether that field comes from a
     * padded copy. Returns the shared error count.
     */
    static int aag_dbbv(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength, int iStorno,
            Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, int iErstellDatum, int iVersion)
            throws PfdMaxErrorException {
        byte[] bytearrayTmp;
        byte[] bytearrayLandeskennzeichen = new byte[2];
        int iZKkurz;
        int iDatum;
        boolean fSepaPflicht;

        // With flag value 1, only the first 29 bytes must be present.
        if (iDataLength < AAG_DBBV_LENGTH) {
            if ((pfd_svchk.m_iFlags & 1) == 0)
                return pfd_svchk_add_error(pfd_svchk, 345);
            if (iDataLength < AAG_DBBV_MIN_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 345);
            }
        }

        // A wrong identifier ends the block at once with 327.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBBV, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 327);
        }
        iI += 4;
        iDataLength -= 4;

        // The digit at offset 4 must be 0 to 2. Its value picks which account fields are required;
        // an invalid value sets -1, which requires none of them.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 1)) {
            iZKkurz = -1;
            AAG_ADD_ERROR(pfd_svchk, 328);
        } else {
            iZKkurz = bytearrayDaten[iI] - 0x30;
            if (iZKkurz > 2) {
                iZKkurz = -1;
                AAG_ADD_ERROR(pfd_svchk, 329);
            }
        }
        iI++;
        iDataLength--;

        // pfd_svchk_get_date2 reads the 6 digits at offset 5 in mode 3. A result of 0 is allowed
        // unless the digit at offset 4 is 1. A result of -1 is always an error before 20110601,
        // and afterwards only with that digit 1.
        if (!pfd_svchk_is_num(bytearrayDaten, iI, 6)) {
            AAG_ADD_ERROR(pfd_svchk, 330);
        } else {
            iDatum = pfd_svchk_get_date2(bytearrayDaten, iI, 3);
            if (iDatum == 0) {
                if (iZKkurz == 1) {
                    AAG_ADD_ERROR(pfd_svchk, 332);
                }
            } else if (iDatum == -1) {
                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601) {
                    AAG_ADD_ERROR(pfd_svchk, 331);
                } else if (iZKkurz == 1) {
                    AAG_ADD_ERROR(pfd_svchk, 331);
                }
            }
        }
        iI += 6;
        iDataLength -= 6;

        // The 10 bytes at offset 11, for versions below 3 before 20140101, must be digits, and
        // non-zero when the digit at offset 4 is 0. From version 3, a non-storno block must leave
        // them blank; versions 1 and 2 from 20140101 skip them.
        if (iDataLength < 10) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 10);
        } else {
            bytearrayTmp = null;
        }

        if (iVersion < 3) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101) {
                if (!pfd_svchk_is_num(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 10)) {
                    AAG_ADD_ERROR(pfd_svchk, 333);
                } else if ((iZKkurz == 0) && (pfd_svchk_get_int(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 10) == 0)) {
                    AAG_ADD_ERROR(pfd_svchk, 334);
                }
            }
        } else if ((iStorno == 0) && !pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 10)) {
            AAG_ADD_ERROR(pfd_svchk, 335);
        }
        iI += 10;
        iDataLength -= 10;

        // The 8 bytes at offset 21 follow the same scheme as the 10 bytes before them.
        if (iDataLength < 8) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 8);
        } else {
            bytearrayTmp = null;
        }

        if (iVersion < 3) {
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140101) {
                if (!pfd_svchk_is_num(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 8)) {
                    AAG_ADD_ERROR(pfd_svchk, 336);
                } else if ((iZKkurz == 0) && (pfd_svchk_get_int(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 8) == 0)) {
                    AAG_ADD_ERROR(pfd_svchk, 337);
                }
            }
        } else if ((iStorno == 0) && !pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 8)) {
            AAG_ADD_ERROR(pfd_svchk, 338);
        }

        // Before 20130101 the block ends after these 29 bytes.
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101) {
            return pfd_svchk.m_iErrorCount;
        }

        iI += 8;
        iDataLength -= 8;

        // IBAN; its first two bytes are the country code
        if (iDataLength < 34) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 34);
        } else {
            bytearrayTmp = null;
        }

        // The two bytes are taken from the padded copy when the remainder is short, so the country
        // test works on both paths.
        if (bytearrayTmp == null) {
            bytearrayLandeskennzeichen[0] = bytearrayDaten[iI];
        } else {
            bytearrayLandeskennzeichen[0] = bytearrayTmp[0];
        }

        if (bytearrayTmp == null) {
            bytearrayLandeskennzeichen[1] = bytearrayDaten[iI + 1];
        } else {
            bytearrayLandeskennzeichen[1] = bytearrayTmp[1];
        }

        // Versions 3 and later always require these fields, and version 2 only for a processing
        // date from 20140101 to 20140228.
        fSepaPflicht = (iVersion >= 3) || ((iVersion == 2)
                && (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20140101)
                && (return_pfd_svchk_get_verarbdate.m_iVerarbDate <= 20140228));

        // When required, for a non-storno block whose digit at offset 4 is 0, the 34 bytes must be
        // filled and pfd_svchk_is_sepa_country must accept their first two.
        if (fSepaPflicht && (iStorno == 0) && (iZKkurz == 0)) {
            if (pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 34)) {
                AAG_ADD_ERROR(pfd_svchk, 339);
            } else if (pfd_svchk_is_sepa_country(bytearrayLandeskennzeichen, 2) == 0) {
                AAG_ADD_ERROR(pfd_svchk, 340);
            }
        }

        // Country bytes 0x44 0x45 require the 20 bytes after them to be digits. This holds
        // whatever the storno digit and the fields above.
        if ((bytearrayLandeskennzeichen[0] == 0x44) && (bytearrayLandeskennzeichen[1] == 0x45)
                && !pfd_svchk_is_num(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? (iI + 2) : 2, 20)) {
            AAG_ADD_ERROR(pfd_svchk, 341);
        }

        iI += 34;
        iDataLength -= 34;

        if (iDataLength < 11) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 11);
        } else {
            bytearrayTmp = null;
        }

        // Under the same conditions, an empty 11-byte field at offset 63 is an error (343) for
        // other countries. For 0x44 0x45 it is an error only when iErstellDatum is before
        // 20140201, which includes -1.
        if (fSepaPflicht && (iStorno == 0) && (iZKkurz == 0)
                && pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 11)) {
            if ((bytearrayLandeskennzeichen[0] == 0x44) && (bytearrayLandeskennzeichen[1] == 0x45)) {
                if (iErstellDatum < 20140201) {
                    AAG_ADD_ERROR(pfd_svchk, 342);
                }
            } else {
                AAG_ADD_ERROR(pfd_svchk, 343);
            }
        }

        iI += 11;
        iDataLength -= 11;

        // The 50 bytes at offset 74 are required whenever the digit at offset 4 is 0 and the block
        // is not a storno, regardless of version. Offsets 124 to 173 are not checked.
        if (iDataLength < 50) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 50);
        } else {
            bytearrayTmp = null;
        }

        if ((iZKkurz == 0) && (iStorno == 0)
                && pfd_svchk_is_empty(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 50)) {
            AAG_ADD_ERROR(pfd_svchk, 344);
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks one DBNA block: five name fields at offsets 4, 34, 64, 84 and 104, each handed to its
     * own Misc validator, then one letter at offset 124. Returns the shared count.
     */
    static int aag_dbna(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength, int m_iDSTANr,
            Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate) throws PfdMaxErrorException {
        byte[] bytearrayTmp;
        boolean fSameAsFmna;
        boolean fFmnaPlus;
        int     iTmp;

        // With flag value 1 the block may stop after 36 bytes; later fields then come from padded
        // copies.
        if (iDataLength < AAG_DBNA_LENGTH) {
            if ((pfd_svchk.m_iFlags & 1) == 0)
                return pfd_svchk_add_error(pfd_svchk, 389);
            if (iDataLength < AAG_DBNA_MIN_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 389);
            }
        }

        // A wrong identifier ends the block at once with 346.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBNA, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 346);
        }
        iI += 4;
        iDataLength -= 4;

        fFmnaPlus = false;
        // The first name field is read in place without padding. A result of 1 sets fFmnaPlus for the
        // test at 2855.
        iTmp = pfd_svchk_fmna(bytearrayDaten, iI, 30, pfd_svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate, 0);
        // Results -1 to -9 add 347 and 349 to 356, -10 adds 358 and -11 adds 357.
        switch (iTmp) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 347);
                break;

            case 1:
                fFmnaPlus = true;
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 349);
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 350);
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 351);
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 352);
                break;

            case -6:
                AAG_ADD_ERROR(pfd_svchk, 353);
                break;

            case -7:
                AAG_ADD_ERROR(pfd_svchk, 354);
                break;

            case -8:
                AAG_ADD_ERROR(pfd_svchk, 355);
                break;

            case -9:
                AAG_ADD_ERROR(pfd_svchk, 356);
                break;

            case -10:
                AAG_ADD_ERROR(pfd_svchk, 358);
                break;

            case -11:
                AAG_ADD_ERROR(pfd_svchk, 357);
                break;

            default:
                // Any other result, including 0, passes. The exception is a value shorter than 2
                // characters with DSTANr 6 before 20140601, which adds 348.
                if (pfd_svchk_string_length(bytearrayDaten, iI, 30) < 2) {
                    if ((m_iDSTANr == 6) && (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140601)) {
                        AAG_ADD_ERROR(pfd_svchk, 348);
                    }
                }
        }
        iI += 30;
        iDataLength -= 30;

        // The second 30-byte field at offset 34 may come from a padded copy.
        if (iDataLength < 30) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 30);
        } else {
            bytearrayTmp = null;
        }

        // fSameAsFmna is true when the 30 bytes here equal the 30-byte field just checked at iI - 30.
        fSameAsFmna = pfd_svchk_cmp(bytearrayDaten, iI - 30, (bytearrayTmp != null ? bytearrayTmp : bytearrayDaten), (bytearrayTmp != null ? 0 : iI), 30) == 0;
        // Results -1 to -5 add 359 and 361 to 364, -6 and -7 both add 366, -8 adds 368, -9 adds
        // 365 and -11 adds 367. A result of 1 is an error only when the first field returned 1
        // too.
        iTmp = pfd_svchk_vona(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null ? 0 : iI), 30, fSameAsFmna, pfd_svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate, 0);
        switch (iTmp) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 359);
                break;

            case 1:
                if (fFmnaPlus)
                    AAG_ADD_ERROR(pfd_svchk, 369);
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 361);
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 362);
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 363);
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 364);
                break;

            case -9:
                AAG_ADD_ERROR(pfd_svchk, 365);
                break;

            case -6:
            case -7:
                AAG_ADD_ERROR(pfd_svchk, 366);
                break;

            case -11:
                AAG_ADD_ERROR(pfd_svchk, 367);
                break;

            case -8:
                AAG_ADD_ERROR(pfd_svchk, 368);
                break;
        }

        iI += 30;
        iDataLength -= 30;

        if (iDataLength < 20) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 20);
        } else {
            bytearrayTmp = null;
        }

        // The 20 bytes at offset 64: results -1 to -5 add 370 to 374 in order.
        iTmp = pfd_svchk_vosa(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 20, pfd_svchk.m_iCharset);
        switch (iTmp) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 370);    //Vorsatzwort
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 371);    //Vorsatzwort
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 372);    //Vorsatzwort
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 373);    //Vorsatzwort
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 374);    //Vorsatzwort
        }
        iI += 20;
        iDataLength -= 20;

        if (iDataLength < 20) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 20);
        } else {
            bytearrayTmp = null;
        }

        // The 20 bytes at offset 84: results -1 to -5 add 375 to 379 in order.
        iTmp = pfd_svchk_nazu(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 20, pfd_svchk.m_iCharset);
        switch (iTmp) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 375);    //Namenszusatz
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 376);    //Namenszusatz
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 377);    //Namenszusatz
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 378);    //Namenszusatz
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 379);    //Namenszusatz
        }
        iI += 20;
        iDataLength -= 20;

        if (iDataLength < 20) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 20);
        } else {
            bytearrayTmp = null;
        }

        // The 20 bytes at offset 104: results -1 to -7 add 380 to 386 in order.
        iTmp = pfd_svchk_titel(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 20, pfd_svchk.m_iCharset);
        switch (iTmp) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 380);
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 381);
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 382);
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 383);
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 384);
                break;

            case -6:
                AAG_ADD_ERROR(pfd_svchk, 385);
                break;

            case -7:
                AAG_ADD_ERROR(pfd_svchk, 386);
        }
        iI += 20;
        iDataLength -= 20;

        // The byte at offset 124 must be 0x41, 0x4d or 0x20 ('A', 'M' or a blank). A short block
        // reads it from a padded copy.
        if (iDataLength < 1) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 1);
        } else {
            bytearrayTmp = null;
        }

        if (((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 0x41)
                && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 0x4d)
                && ((bytearrayTmp != null ? bytearrayTmp[0] : bytearrayDaten[iI]) != 0x20)) {
            AAG_ADD_ERROR(pfd_svchk, 387);
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks one DBAA block: the identifier, then two required text fields. Returns the shared
     * count.
     */
    static int aag_dbaa(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength, int m_iDSTANr,
            Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate) throws PfdMaxErrorException {

        byte[]  bytearrayTmp;

        // With flag value 1 only the identifier and the next byte must be present.
        if (iDataLength < AAG_DBAA_LENGTH) {
            if ((pfd_svchk.m_iFlags & 1) == 0)
                return pfd_svchk_add_error(pfd_svchk, 439);
            if (iDataLength < AAG_DBAA_MIN_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 439);
            }
        }

        // A wrong identifier ends the block at once with 436.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBAA, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 436);
        }
        iI += 4;
        iDataLength -= 4;

        // The byte at offset 4 is skipped without a test.
        iI++;
        iDataLength--;

        // The 30 bytes at offset 5 and the 20 bytes at offset 35 may not be blank; the rest of the
        // 321 bytes is not checked.
        if (iDataLength < 30) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 30);
        } else {
            bytearrayTmp = null;
        }

        if (pfd_svchk_is_empty((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 30)) {
            AAG_ADD_ERROR(pfd_svchk, 437);
        }
        iI += 30;
        iDataLength -= 30;

        if (iDataLength < 20) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 20);
        } else {
            bytearrayTmp = null;
        }

        if (pfd_svchk_is_empty((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 20)) {
            AAG_ADD_ERROR(pfd_svchk, 438);
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks one DBAP block: a letter at offset 4, then required text fields, one email field and
     * unchecked gaps. Returns the shared count.
     */
    static int aag_dbap(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength, int m_iDSTANr,
            Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate) throws PfdMaxErrorException {

        byte[]  bytearrayTmp;
        int     iAnrede;

        // With flag value 1 only 5 bytes must be present, which covers the byte at offset 4 that
        // is read in place.
        if (iDataLength < AAG_DBAP_LENGTH) {
            if ((pfd_svchk.m_iFlags & 1) == 0) {
                return pfd_svchk_add_error(pfd_svchk, 455);
            }
            if (iDataLength < AAG_DBAP_MIN_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 455);
            }
        }

        // A wrong identifier ends the block at once with 445.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBAP, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 445);
        }
        iI += 4;
        iDataLength -= 4;

        // The byte at offset 4 must be 0x4d, 0x57 or 0x53 ('M', 'W' or 'S').
        iAnrede = bytearrayDaten[iI];
        if ((iAnrede != 0x4d) && (iAnrede != 0x57) && (iAnrede != 0x53)) {
            AAG_ADD_ERROR(pfd_svchk, 446);
        }
        iI++;
        iDataLength--;

        // The 30 bytes at offset 5 and the 20 bytes at offset 35 must not be blank.
        if (iDataLength < 30) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 30);
        } else {
            bytearrayTmp = null;
        }

        if (pfd_svchk_is_empty((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 30)) {
            AAG_ADD_ERROR(pfd_svchk, 447);
        }
        iI += 30;
        iDataLength -= 30;

        if (iDataLength < 20) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 20);
        } else {
            bytearrayTmp = null;
        }

        if (pfd_svchk_is_empty((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 20)) {
            AAG_ADD_ERROR(pfd_svchk, 448);
        }
        iI += 20;
        iDataLength -= 20;
        // Offsets 55 to 74 are not checked.
        iI += 20;
        iDataLength -= 20;

        if (iDataLength < 70) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 70);
        } else {
            bytearrayTmp = null;
        }

        // The 70-byte email field at offset 75: only -2 and -3 are errors here. Unlike aag_dsko,
        // -1 passes.
        switch (pfd_svchk_email((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 70, pfd_svchk.m_iCharset)) {
            case -2:
                AAG_ADD_ERROR(pfd_svchk, 450);
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 451);
        }
        iI += 70;
        iDataLength -= 70;

        // The 30 bytes at offset 145 must not be blank.
        if (iDataLength < 30) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 30);
        } else {
            bytearrayTmp = null;
        }

        if (pfd_svchk_is_empty((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 30)) {
            AAG_ADD_ERROR(pfd_svchk, 452);
        }
        iI += 30;
        iDataLength -= 30;
        // Offsets 175 to 234 are not checked.
        iI += 30;
        iDataLength -= 30;
        iI += 30;
        iDataLength -= 30;

        // The 10 bytes at offset 235 and the 34 bytes at offset 245 must not be blank. Offsets 279
        // to 320 are not checked.
        if (iDataLength < 10) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 10);
        } else {
            bytearrayTmp = null;
        }

        if (pfd_svchk_is_empty((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 10)) {
            AAG_ADD_ERROR(pfd_svchk, 453);
        }
        iI += 10;
        iDataLength -= 10;

        if (iDataLength < 34) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 34);
        } else {
            bytearrayTmp = null;
        }

        if (pfd_svchk_is_empty((bytearrayTmp != null) ? bytearrayTmp : bytearrayDaten, (bytearrayTmp != null) ? 0 : iI, 34)) {
            AAG_ADD_ERROR(pfd_svchk, 454);
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Reads the DBBF header: the identifier, an entry count from 1 to 9 and 15 blanks. The entries
     * themselves are not checked; the count is returned so that aag_dser can skip them.
     */
    static pfd_svchk_aag_return aag_dbbf(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength,
            Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate) throws PfdMaxErrorException {
        pfd_svchk_aag_return pfd_svchk_aag_return = new pfd_svchk_aag_return();
        int     iAnzahlBF;

        // No flag exception: fewer than 21 bytes always ends the block.
        if (iDataLength < AAG_DBBF_MIN_LENGTH) {
            pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 444);
            return pfd_svchk_aag_return;
        }

        // A wrong identifier ends the block at once with 440.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBBF, 0, 4) != 0) {
            pfd_svchk_aag_return.m_iErrorCount = pfd_svchk_add_error(pfd_svchk, 440);
            return pfd_svchk_aag_return;
        }
        iI += 4;
        iDataLength -= 4;

        // The byte at offset 4 must be '1' to '9' (0x31 to 0x39). Any other byte gives a count of
        // 0, and the caller then skips only the header.
        if ((bytearrayDaten[iI] >= 0x31) && (bytearrayDaten[iI] <= 0x39)) {
            iAnzahlBF = bytearrayDaten[iI] - 0x30;
        } else {
            iAnzahlBF = 0;
            AAG_ADD_ERROR(pfd_svchk, 441);
        }
        pfd_svchk_aag_return.m_iAnzahlBF = iAnzahlBF;
        iI++;
        iDataLength--;
        // The 15 bytes at offset 5 must be blank and are read in place.
        if (!pfd_svchk_is_empty(bytearrayDaten, iI, 15)) {
            AAG_ADD_ERROR(pfd_svchk, 442);
        }
        return pfd_svchk_aag_return;
    }

    /**
     * Checks one DBAN address block. The 3 bytes at offset 4 are passed to pfd_svchk_ldkz, whose
     * address type and length steer the postcode, place and street tests. Every later field may
     * come from a padded copy.
     */
    static int aag_dban(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength, int m_iDSTANr,
            Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate) throws PfdMaxErrorException {

        byte[]  bytearrayLdkz;
        byte[]  bytearrayTmp;
        Return_pfd_svchk_ldkz return_pfd_svchk_ldkz;
        int     iTmp;
        int     iFirstChar;

        // With flag value 1 only the identifier must be present.
        if (iDataLength < AAG_DBAN_LENGTH) {
            if ((pfd_svchk.m_iFlags & 1) == 0) {
                return pfd_svchk_add_error(pfd_svchk, 427);
            }
            if (iDataLength < AAG_DBAN_MIN_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 427);
            }
        }

        // Unlike the other block checkers, a wrong identifier only adds 390 and the fields are
        // still checked.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBAN, 0, 4) != 0) {
            AAG_ADD_ERROR(pfd_svchk, 390);
        }
        iI += 4;
        iDataLength -= 4;

        if (iDataLength < 3) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 3);
        } else {
            bytearrayTmp = null;
        }
        // A separate 3-byte copy of the code field is kept, because pfd_svchk_plz needs it after
        // bytearrayTmp is reused.
        bytearrayLdkz = pfd_svchk_cpy(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 3, 3);
        // Only -2 is an error from pfd_svchk_ldkz. Its m_iLength and m_iAddressType are used by
        // the next three fields whatever the result.
        return_pfd_svchk_ldkz = pfd_svchk_ldkz(bytearrayTmp != null ? bytearrayTmp : bytearrayDaten, bytearrayTmp != null ? 0 : iI, 3, return_pfd_svchk_get_verarbdate.m_iVerarbDate);
        switch (return_pfd_svchk_ldkz.m_iReturn) {
            case -2:
                AAG_ADD_ERROR(pfd_svchk, 391);
                break;

            default:
                // The field is also compared with fixed Misc codes: a 2-byte and a 3-byte code
                // always add 392, and a third adds 392 from 20121201.
                if ((pfd_svchk_cmp(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, m_bytearrayYU_, 0, 2) == 0)
                        || (pfd_svchk_cmp(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, m_bytearraySCG, 0, 3) == 0)) {
                    AAG_ADD_ERROR(pfd_svchk, 392);
                }
                if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20121201) {
                    if (pfd_svchk_cmp(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, m_bytearraySUD, 0, 3) == 0) {
                        AAG_ADD_ERROR(pfd_svchk, 392);
                    }
                }
                // One more code is accepted only for DSTANr 5 to 9, 0x12, 0x13, 0x26, 0x27 and 40;
                // otherwise it adds 393.
                if ((pfd_svchk_cmp(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, m_bytearrayOFW, 0, 3) == 0)) {
                    switch (m_iDSTANr) {
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 0x12:
                        case 0x13:
                        case 0x26:
                        case 0x27:
                        case 40:
                            break;
                        default:
                            AAG_ADD_ERROR(pfd_svchk, 393);
                    }
                }
        }
        iI += 3;
        iDataLength -= 3;

        if (iDataLength < 10) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 10);
        } else {
            bytearrayTmp = null;
        }

        // The 10 bytes at offset 7 are tested against the code field and its length. -1 is an
        // error only for address type 0, and -2 to -5 add 395 to 398.
        iTmp = pfd_svchk_plz(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, 10, bytearrayLdkz, 0, return_pfd_svchk_ldkz.m_iLength, pfd_svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate);
        switch (iTmp) {
            case -1:
                if (return_pfd_svchk_ldkz.m_iAddressType == 0)
                    AAG_ADD_ERROR(pfd_svchk, 394);
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 395);    //Bankleitzahl/Postleitzahl
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 396);    //Bankleitzahl/Postleitzahl
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 397);    //Bankleitzahl/Postleitzahl
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 398);    //Bankleitzahl/Postleitzahl
        }
        iI += 10;
        iDataLength -= 10;

        if (iDataLength < 34) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 34);
        } else {
            bytearrayTmp = null;
        }

        // The 34 bytes at offset 17 are tested for the address type. Results -2 to -11 map to 399
        // to 408 in the mixed order listed.
        iTmp = pfd_svchk_ort(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, 34, return_pfd_svchk_ldkz.m_iAddressType, pfd_svchk.m_iCharset);
        switch (iTmp) {
            case -2:
                AAG_ADD_ERROR(pfd_svchk, 400);    //Ortsangabe
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 401);    //Ortsangabe
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 402);    //Ortsangabe
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 405);    //Ortsangabe
                break;

            case -6:
                AAG_ADD_ERROR(pfd_svchk, 403);    //Ortsangabe
                break;

            case -7:
                AAG_ADD_ERROR(pfd_svchk, 407);    //Ortsangabe
                break;

            case -8:
                AAG_ADD_ERROR(pfd_svchk, 404);    //Ortsangabe
                break;

            case -9:
                AAG_ADD_ERROR(pfd_svchk, 406);    //Ortsangabe
                break;

            case -10:
                AAG_ADD_ERROR(pfd_svchk, 408);    //Ortsangabe
                break;

            case -11:
                AAG_ADD_ERROR(pfd_svchk, 399);    //Ortsangabe
                break;
        }
        iI += 34;
        iDataLength -= 34;

        if (iDataLength < 33) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 33);
        } else {
            bytearrayTmp = null;
        }

        // The 33 bytes at offset 51: results -1 to -10 map to 409 to 418 in the mixed order
        // listed. Other results pass.
        iTmp = pfd_svchk_str(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, 33, return_pfd_svchk_ldkz.m_iAddressType, pfd_svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate);
        switch (iTmp) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 411);    //Strasse oder Postfach
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 413);    //Strasse oder Postfach
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 409);    //Strasse oder Postfach
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 410);    //Strasse oder Postfach
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 412);    //Strasse oder Postfach
                break;

            case -6:
                AAG_ADD_ERROR(pfd_svchk, 414);    //Strasse oder Postfach
                break;

            case -7:
                AAG_ADD_ERROR(pfd_svchk, 415);    //Strasse oder Postfach
                break;

            case -8:
                AAG_ADD_ERROR(pfd_svchk, 416);    //Strasse oder Postfach
                break;

            case -9:
                AAG_ADD_ERROR(pfd_svchk, 417);    //Strasse oder Postfach
                break;

            case -10:
                AAG_ADD_ERROR(pfd_svchk, 418);    //Strasse oder Postfach
                break;

            default:
                break;
        }
        // A street value shorter than 2 characters must start with an upper-case letter 'A'..'Z'.
        // iFirstChar takes a signed byte, so byte values from 0x80 up are negative and fail the < 0x41
        // test.
        if (!pfd_svchk_is_empty(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, 33)
                && (pfd_svchk_string_length(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, 33) < 2)
                && (((iFirstChar = ((bytearrayTmp == null) ? bytearrayDaten[iI] : bytearrayTmp[0])) < 0x41) || (iFirstChar > 0x5a))) {
            AAG_ADD_ERROR(pfd_svchk, 413);    //Strasse oder Postfach
        }

        iI += 33;
        iDataLength -= 33;

        if (iDataLength < 9) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 9);
        } else {
            bytearrayTmp = null;
        }

        // The 9 bytes at offset 84: -1 and -2 add 419 and 420, and -3 and -4 both add 421.
        switch (pfd_svchk_hausnr(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, 9, pfd_svchk.m_iCharset)) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 419);
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 420);
                break;

            case -3:
            case -4:
                AAG_ADD_ERROR(pfd_svchk, 421);
        }
        iI += 9;
        iDataLength -= 9;

        if (iDataLength < 40) {
            bytearrayTmp = pfd_svchk_cpy(bytearrayDaten, iI, iDataLength, 40);
        } else {
            bytearrayTmp = null;
        }

        // The 40 bytes at offset 93: results -1 to -5 add 422 to 426 in order.
        switch (pfd_svchk_adrzus(bytearrayTmp == null ? bytearrayDaten : bytearrayTmp, bytearrayTmp == null ? iI : 0, 40, pfd_svchk.m_iCharset)) {
            case -1:
                AAG_ADD_ERROR(pfd_svchk, 422);
                break;

            case -2:
                AAG_ADD_ERROR(pfd_svchk, 423);
                break;

            case -3:
                AAG_ADD_ERROR(pfd_svchk, 424);
                break;

            case -4:
                AAG_ADD_ERROR(pfd_svchk, 425);
                break;

            case -5:
                AAG_ADD_ERROR(pfd_svchk, 426);
        }
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks only that a DBFE block is long enough and starts with its identifier. The caller
     * advances 354 bytes per block whatever it holds.
     */
    static int aag_dbfe(PFD_SVCHK pfd_svchk, byte[] bytearrayDaten, int iI, int iDataLength) throws PfdMaxErrorException {

        // With flag value 1, 11 bytes are enough.
        if (iDataLength < PFD_SVCHK_AAG_DBFE_LENGTH) {
            if ((pfd_svchk.m_iFlags & 1) == 0)
                return pfd_svchk_add_error(pfd_svchk, 456);
            if (iDataLength < AAG_DBFE_MIN_LENGTH) {
                return pfd_svchk_add_error(pfd_svchk, 456);
            }
        }

        // A wrong identifier only adds 457. The caller still advances by the full block width.
        if (pfd_svchk_cmp(bytearrayDaten, iI, m_bytearrayDBFE, 0, 4) != 0)
            AAG_ADD_ERROR(pfd_svchk, 457);
        return pfd_svchk.m_iErrorCount;

    }

    /**
     * Adds a code and discards the returned count, so the walk continues. Only a thrown
     * PfdMaxErrorException stops it. Code that must stop on a fault returns pfd_svchk_add_error
     * directly instead.
     */
    static void AAG_ADD_ERROR(PFD_SVCHK pfd_svchk, int iErrorCode) throws PfdMaxErrorException {
        pfd_svchk_add_error(pfd_svchk, iErrorCode);
    }

}
