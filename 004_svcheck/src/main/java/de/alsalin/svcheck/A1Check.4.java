/*
 * Checks fixed-layout DXAB record lines and provides the matching entry point for DXAA records.
 * Each public entry first validates the charset against the record kind code, copies charset and
 * flags into a fresh check context, runs the field check, and turns any counted errors into
 * message text from the A1Error table. The DXAB field check moves one offset through the line
 * buffer and adds each field's width after testing it, so the widths must stay in step with the
 * record layout. Field errors accumulate in the context, while length faults end the check at
 * once.
 */
package de.alsalin.svcheck;

// Prüfroutinen für Datensatz A1 (DXAA, DXAB).
public class A1Check {
    // Prüft einen DXAB-Datensatz.
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxab(int mit_charset, int mit_flags, byte[] hint_zeilenpuffer,
                                                                  int pos, byte[] pabPrevData, String verarbeitungsdatum_tt_mm_jjjj) {
        // A new context is created per call, so error counts never carry over from one record to
        // the next.
        Misc.PFD_SVCHK strChekctx = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz pr = new Misc.Return_pfd_svchk_ds_ncsz();

        // A non-null result means the charset was rejected; the check then stops before any field
        // is read.
        pr.m_strarrayDbfe = Misc.pfd_svchk_charset(mit_charset, Misc.m_bytearrayDXAB, 76);
        if (pr.m_strarrayDbfe != null) {
            // Mit_charset is not valid!
            pr.m_iErrorCount = 1;
            return pr;
        }

        strChekctx.m_iCharset = mit_charset;
        strChekctx.m_iFlags = mit_flags;

        try {
            // The returned value is the number of errors collected in the context.
            pr.m_iErrorCount = a1_dxab(strChekctx, pr, hint_zeilenpuffer, pos, pabPrevData, verarbeitungsdatum_tt_mm_jjjj);
        } catch (Misc.PfdMaxErrorException efe) {
            // If the error routines abort with PfdMaxErrorException, the count is set to 9, and
            // the errors gathered so far are still written out below.
            pr.m_iErrorCount = 9;
        }

        if (pr.m_iErrorCount != 0) {
            // Error text is built only when at least one error was counted; otherwise
            // m_strarrayDbfe stays null from the charset check.
            pr.m_strarrayDbfe = Misc.pfd_svchk_write_error(strChekctx, A1Error.m_strPfdSvchkA1Error, 76);
        }
        return pr;
    }

    // ===============================================================================================================================

    static int a1_dxab(Misc.PFD_SVCHK strChekctx, Misc.Return_pfd_svchk_ds_ncsz pr, byte[] hint_zeilenpuffer, int pos,
                       byte[] pabPrevData, String verarbeitungsdatum_tt_mm_jjjj) throws Misc.PfdMaxErrorException {
        // The processing date controls which record versions are accepted below.
        Misc.Return_pfd_svchk_get_verarbdate verarbeitungsDatum = Misc.pfd_svchk_get_verarbdate(verarbeitungsdatum_tt_mm_jjjj);

        byte[] hint_zz = hint_zeilenpuffer;
        // Die Prüfung beginnt immer am Anfang des Puffers.
        int p_zz = 0;

        // The whole buffer counts as the line. rest_zz is reduced by each region's width to detect
        // missing or surplus bytes.
        int rest_zz = hint_zz.length; // Restlänge der aktuellen hint_zz-Zeile

        // The expected length of 1857 is reported through m_iDataLength whenever the length
        // differs. A short line ends the check with 889, unless flag bit 1 is set and at least 294
        // bytes are present, one more than the 293 bytes of fixed fields. Longer lines pass here
        // and are judged at the end.
        if (rest_zz != 1857) {
            pr.m_iDataLength = 1857;

            if (rest_zz < 1857) {
                if ((strChekctx.m_iFlags & 1) == 0) {
                    // Zu kurze Zeilen werden ohne Flag 1 verworfen.
                    return Misc.pfd_svchk_add_error(strChekctx, 889);
                } else {
                    if (rest_zz < 294) // mindestens 294 Bytes müssen enthalten sein.
                    {
                        return Misc.pfd_svchk_add_error(strChekctx, 889);
                    }
                }
            }
        }

        // Satzartkennung prüfen (4 Bytes):
        if (Misc.pfd_svchk_cmp(hint_zz, p_zz, Misc.m_bytearrayDXAB, 0, 4) != 0) {
            // Records with a wrong kind code are still checked field by field, so further errors
            // can follow.
            A1_ADD_ERROR(strChekctx, 830);
        }
        p_zz += 4; // Pointer auf 5. Zeichen forcieren

        // Version prüfen:
        int version_dxaa = Misc.pfd_svchk_get_int(hint_zz, p_zz, 6);

        // Version 10000 is rejected once the processing date reaches the first limit, and 10100
        // before the second. Because the second limit is earlier, both versions pass for dates
        // between the two limits. Any other version always fails with 831.
        if (version_dxaa == 10000) {
            if (verarbeitungsDatum.m_iVerarbDate >= 20191001) // Die Version muss angemessen sein.
            {
                A1_ADD_ERROR(strChekctx, 831);
            }
        } else if (version_dxaa == 10100) {
            if (verarbeitungsDatum.m_iVerarbDate < 20190701) // Die Version muss angemessen sein.
            {
                A1_ADD_ERROR(strChekctx, 831);
            }
        } else {
            // Unbekannte Versionsnummer:
            A1_ADD_ERROR(strChekctx, 831);
        }
        p_zz += 6;

        // BBNR prüfen:
        int bbnr_meldung = Misc.pfd_svchk_get_bbnr(hint_zz, p_zz, 8);
        // -1 means the 8 bytes are not a valid BBNR. A leading 'A' selects the special check with
        // its own code 841, and all other values go through the regular check.
        if (bbnr_meldung == -1) {
            A1_ADD_ERROR(strChekctx, 840);
        } else if (hint_zz[p_zz] == 'A') {
            if (Misc.pfd_svchk_special_betrnr(bbnr_meldung, 0) != 0) {
                A1_ADD_ERROR(strChekctx, 841);
            }
        } else if (Misc.pfd_svchk_betrnr(bbnr_meldung, (long) 1, 0) != 0) {
            A1_ADD_ERROR(strChekctx, 840);
        }
        p_zz += 8;

        // Die 7 Zeichen hinter der BBNR müssen leer sein.
        if (!Misc.pfd_svchk_is_empty(hint_zz, p_zz, 7)) {
            A1_ADD_ERROR(strChekctx, 840);
        }
        p_zz += 7;

        // Zweite BBNR prüfen:
        int bbnr_arbeitgeber = Misc.pfd_svchk_get_bbnr(hint_zz, p_zz, 8);
        // Same three-way check as the first BBNR, using codes 842 and 843.
        if (bbnr_arbeitgeber == -1) {
            A1_ADD_ERROR(strChekctx, 842);
        } else if (hint_zz[p_zz] == 'A') {
            if (Misc.pfd_svchk_special_betrnr(bbnr_arbeitgeber, 0) != 0) {
                A1_ADD_ERROR(strChekctx, 843);
            }
        } else if (Misc.pfd_svchk_betrnr(bbnr_arbeitgeber, (long) 1, 0) != 0) {
            A1_ADD_ERROR(strChekctx, 842);
        }
        p_zz += 8;

        // Die 7 Zeichen hinter der BBNR müssen leer sein.
        if (!Misc.pfd_svchk_is_empty(hint_zz, p_zz, 7)) {
            A1_ADD_ERROR(strChekctx, 842);
        }
        p_zz += 7;

        // Datum prüfen:
        if (Misc.pfd_svchk_get_date(hint_zz, p_zz, 1) == -1) {
            // The date and the following time share error 832, so either fault gives the same
            // message.
            A1_ADD_ERROR(strChekctx, 832);
        }
        p_zz += 8;

        // Es muss ein Zeitwert vorhanden sein:
        if (Misc.pfd_svchk_get_time(hint_zz, p_zz) == -1) {
            A1_ADD_ERROR(strChekctx, 832);
        }
        p_zz += 6;

        // Die folgenden 6 Bytes werden nicht geprüft.
        p_zz += 6;

        // This 32-byte text field is only checked for characters allowed in the context's charset;
        // an empty field passes.
        if (Misc.pfd_svchk_azvu(hint_zz, p_zz, 32, strChekctx.m_iCharset) != 0) {
            A1_ADD_ERROR(strChekctx, 844);
        }
        p_zz += 32;

        // Kennzeichen J/N:
        if (hint_zz[p_zz] != 'J' && hint_zz[p_zz] != 'N') {
            A1_ADD_ERROR(strChekctx, 845);
        }
        p_zz += 1;

        // Kennzeichen M/W/X, ab Version 10100 auch D:
        if (version_dxaa < 10100) {
            // From version 10100, D is also accepted, and a fault is reported as 847 instead of
            // 846.
            if (hint_zz[p_zz] != 'M' && hint_zz[p_zz] != 'W' && hint_zz[p_zz] != 'X') {
                A1_ADD_ERROR(strChekctx, 846);
            }
        } else {
            if (hint_zz[p_zz] != 'M' && hint_zz[p_zz] != 'W' && hint_zz[p_zz] != 'X' && hint_zz[p_zz] != 'D') {
                A1_ADD_ERROR(strChekctx, 847);
            }
        }
        p_zz += 1;

        // Wird bei Rückgabewert 1 gesetzt und beim nächsten Feld ausgewertet.
        int f_geklammert_APZL = 0;
        // The fourth argument tells the check whether these 30 bytes equal the following 30-byte
        // field. A result of 1 is kept in f_geklammert_APZL, and return values without a case add
        // no error.
        switch (Misc.pfd_svchk_vona(hint_zz, p_zz, 30, Misc.pfd_svchk_cmp(hint_zz, p_zz + 30, hint_zz, p_zz, 30) == 0, strChekctx.m_iCharset,
                                    verarbeitungsDatum.m_iVerarbDate, 14)) {
        case -11:
            A1_ADD_ERROR(strChekctx, 853);
            break;
        case -2:
            A1_ADD_ERROR(strChekctx, 848);
            break;

        case -3:
            A1_ADD_ERROR(strChekctx, 849);
            break;
        case -9:
            A1_ADD_ERROR(strChekctx, 856);
            break;
        case -4:
            A1_ADD_ERROR(strChekctx, 850);
            break;
        case -5:
            A1_ADD_ERROR(strChekctx, 851);
            break;
        case -8:
            A1_ADD_ERROR(strChekctx, 855);
            break;
        case -6:
        case -7:
            A1_ADD_ERROR(strChekctx, 852);
            break;
        case -1:
            A1_ADD_ERROR(strChekctx, 833);
            break;
        case 1:
            f_geklammert_APZL = 1;
            break;
        case 0:
            break;
        }
        p_zz += 30;

        // If this check also returns 1 while f_geklammert_APZL is set, error 835 is added. Case 1
        // is the last label, so leaving it ends the switch.
        switch (Misc.pfd_svchk_fmna(hint_zz, p_zz, 30, strChekctx.m_iCharset, verarbeitungsDatum.m_iVerarbDate, 14)) {
        case -11:
            A1_ADD_ERROR(strChekctx, 864);
            break;
        case -5:
            A1_ADD_ERROR(strChekctx, 860);
            break;
        case -4:
            A1_ADD_ERROR(strChekctx, 859);
            break;
        case -3:
            A1_ADD_ERROR(strChekctx, 858);
            break;
        case -2:
            A1_ADD_ERROR(strChekctx, 857);
            break;
        case -1:
            A1_ADD_ERROR(strChekctx, 834);
            break;
        case -10:
            A1_ADD_ERROR(strChekctx, 865);
            break;
        case -9:
            A1_ADD_ERROR(strChekctx, 863);
            break;

        case -6:
            A1_ADD_ERROR(strChekctx, 861);
            break;

        case -8:
            A1_ADD_ERROR(strChekctx, 862);
            break;
        case 1:
            if (f_geklammert_APZL == 1) {
                A1_ADD_ERROR(strChekctx, 835);
            }
        }
        p_zz += 30;

        // Return values not listed, including 0, add no error; the same holds for the two name
        // checks that follow.
        switch (Misc.pfd_svchk_vosa(hint_zz, p_zz, 20, strChekctx.m_iCharset)) {
        case -4:
            A1_ADD_ERROR(strChekctx, 869);
            break;
        case -5:
            A1_ADD_ERROR(strChekctx, 870);
            break;
        case -3:
            A1_ADD_ERROR(strChekctx, 868);
            break;
        case -2:
            A1_ADD_ERROR(strChekctx, 867);
            break;
        case -1:
            A1_ADD_ERROR(strChekctx, 866);
            break;
        }
        p_zz += 20;

        switch (Misc.pfd_svchk_nazu(hint_zz, p_zz, 20, strChekctx.m_iCharset)) {
        case -5:
            A1_ADD_ERROR(strChekctx, 875);
            break;
        case -4:
            A1_ADD_ERROR(strChekctx, 874);
            break;
        case -3:
            A1_ADD_ERROR(strChekctx, 873);
            break;
        case -2:
            A1_ADD_ERROR(strChekctx, 872);
            break;
        case -1:
            A1_ADD_ERROR(strChekctx, 871);
            break;
        }
        p_zz += 20;

        switch (Misc.pfd_svchk_titel(hint_zz, p_zz, 20, strChekctx.m_iCharset)) {
        case -7:
            A1_ADD_ERROR(strChekctx, 882);
            break;
        case -6:
            A1_ADD_ERROR(strChekctx, 881);
            break;
        case -5:
            A1_ADD_ERROR(strChekctx, 880);
            break;
        case -4:
            A1_ADD_ERROR(strChekctx, 879);
            break;
        case -3:
            A1_ADD_ERROR(strChekctx, 878);
            break;
        case -2:
            A1_ADD_ERROR(strChekctx, 877);
            break;
        case -1:
            A1_ADD_ERROR(strChekctx, 876);
            break;
        }
        p_zz += 20;

        // SV-Nummer:
        if (Misc.pfd_svchk_is_empty(hint_zz, p_zz, 12)) {
            // An empty SV number is allowed from version 10100; for earlier versions it counts as
            // 836.
            if ((version_dxaa >= 10100)) {
                // Ab Version 10100 darf das Feld leer sein.
            } else {
                A1_ADD_ERROR(strChekctx, 836);
            }
        } else {
            // Any nonzero result not listed also maps to 836.
            switch (Misc.pfd_svchk_svnr(hint_zz, p_zz, 0, 0).m_iReturn) {
            case -3:
                A1_ADD_ERROR(strChekctx, 884);
                break;
            case -4:
                A1_ADD_ERROR(strChekctx, 885);
                break;
            case -2:
                A1_ADD_ERROR(strChekctx, 883);
                break;
            case -1:
                A1_ADD_ERROR(strChekctx, 836);
                break;
            case 0:
                break;
            default:
                A1_ADD_ERROR(strChekctx, 836);
                break;
            }
        }
        p_zz += 12;

        // Pflichtfeld mit 32 Bytes:
        if (Misc.pfd_svchk_azvu(hint_zz, p_zz, 32, strChekctx.m_iCharset) != 0) {
            A1_ADD_ERROR(strChekctx, 886);
        } else if (Misc.pfd_svchk_is_empty(hint_zz, p_zz, 32)) {
            A1_ADD_ERROR(strChekctx, 837);
        }
        p_zz += 32;

        // Optionales Feld mit 20 Bytes:
        if (Misc.pfd_svchk_azvu(hint_zz, p_zz, 20, strChekctx.m_iCharset) != 0) {
            A1_ADD_ERROR(strChekctx, 886);
        }
        p_zz += 20;

        // Dritte BBNR prüfen:
        int tmpBbnr = Misc.pfd_svchk_get_bbnr(hint_zz, p_zz, 8);
        // Unlike the first two BBNRs, this one has no branch for a leading 'A', and all three
        // faults share code 888.
        if (tmpBbnr == -1) {
            A1_ADD_ERROR(strChekctx, 888);
        } else if (Misc.pfd_svchk_betrnr(tmpBbnr, (long) 1, 0) != 0) {
            A1_ADD_ERROR(strChekctx, 888);
        }
        p_zz += 8;

        // Die 7 Zeichen hinter der BBNR müssen leer sein.
        if (!Misc.pfd_svchk_is_empty(hint_zz, p_zz, 7)) {
            A1_ADD_ERROR(strChekctx, 888);
        }
        p_zz += 7;

        // Bisher wurden 293 Bytes geprüft.
        rest_zz -= 293;

        // A null cpy_zz means the region lies fully inside the line and is checked in place.
        byte[] cpy_zz = null;

        // Bei zu kurzer Zeile wird der Bereich in eine Kopie der vollen Länge übernommen.
        if (rest_zz < 1500) {
            // Example: a 1000-byte line leaves rest_zz at 707 here, which is below 1500. The
            // region is then checked in the buffer from pfd_svchk_cpy, starting at offset 0,
            // rather than in the line.
            cpy_zz = Misc.pfd_svchk_cpy(hint_zz, p_zz, rest_zz, 1500);
        }

        // Dieser Bereich darf nicht leer sein:
        if (Misc.pfd_svchk_is_empty(cpy_zz == null ? hint_zz : cpy_zz, cpy_zz == null ? p_zz : 0, 1500)) {
            A1_ADD_ERROR(strChekctx, 838);
        }
        p_zz += 1500;
        // The subtraction happens even when fewer than 1500 bytes were left, so rest_zz keeps the
        // byte balance against the full layout.
        rest_zz -= 1500;

        // 64 Bytes werden übersprungen:
        rest_zz -= 64;
        p_zz += 64;

        // Reset so the next region is again checked in place unless it too is cut short.
        cpy_zz = null;

        if (rest_zz < 500) {
            cpy_zz = Misc.pfd_svchk_cpy(hint_zz, p_zz, rest_zz, 500);
        }

        // Dieser Bereich muss leer sein:
        if (Misc.pfd_svchk_is_empty(cpy_zz == null ? hint_zz : cpy_zz, cpy_zz == null ? p_zz : 0, 500) == false) {
            // The 500-byte area must be blank; any content gives 839.
            A1_ADD_ERROR(strChekctx, 839);
        }
        p_zz += 500;
        rest_zz -= 500;

        // Weitere Zeichen am Zeilenende:
        if (rest_zz > 0) {
            // A positive rest_zz here means the line is longer than the 2357 bytes walked so far.
            // Without flag bit 2 the check ends with 889; with it, every surplus byte must be a
            // space. Example: a 2360-byte line leaves 3 bytes, and "  x" fails at the x.
            if ((strChekctx.m_iFlags & 2) == 0) {
                // Ohne Flag 2 werden zu lange Zeilen verworfen.
                return Misc.pfd_svchk_add_error(strChekctx, 889);
            } else {
                // Mit Flag 2 sind nur nachfolgende Spaces erlaubt.
                while (rest_zz > 0) {
                    if (hint_zz[p_zz] != ' ') {
                        return Misc.pfd_svchk_add_error(strChekctx, 889);
                    }
                    rest_zz -= 1;
                    p_zz += 1;
                }
            }
        }

        // Returns the number of errors accumulated in the context across all fields.
        return strChekctx.m_iErrorCount;
    }

    // ===============================================================================================================================

    // Prüft einen DXAA-Datensatz.
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxaa(int mit_charset, int mit_flags, byte[] hint_zeilenpuffer,
                                                                  int pos, byte[] pabPrevData, String verarbeitungsdatum_tt_mm_jjjj) {
        // Follows the same sequence as pfd_svchk_a1_dxab, but uses the DXAA kind code for the
        // charset check and a1_dxaa as the field check.
        Misc.PFD_SVCHK strChekctx = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz pr = new Misc.Return_pfd_svchk_ds_ncsz();

        pr.m_strarrayDbfe = Misc.pfd_svchk_charset(mit_charset, Misc.m_bytearrayDXAA, 76);
        if (pr.m_strarrayDbfe != null) {
            // Mit_charset is not valid!
            pr.m_iErrorCount = 1;
            return pr;
        }

        strChekctx.m_iCharset = mit_charset;
        strChekctx.m_iFlags = mit_flags;

        try {
            pr.m_iErrorCount = a1_dxaa(strChekctx, pr, hint_zeilenpuffer, pos, pabPrevData, verarbeitungsdatum_tt_mm_jjjj);
        } catch (Misc.PfdMaxErrorException efe) {
            pr.m_iErrorCount = 9;
        }

        if (pr.m_iErrorCount != 0) {
            pr.m_strarrayDbfe = Misc.pfd_svchk_write_error(strChekctx, A1Error.m_strPfdSvchkA1Error, 76);
        }
        return pr;
    }

}
