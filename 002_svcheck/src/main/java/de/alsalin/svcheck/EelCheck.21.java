package de.alsalin.svcheck;

public class EelCheck {

  public static class pfd_svchk_eel_dbal_return {
    public int m_iErrorCount;
    public int m_iVerglNetto;
    public int m_iVergleichNetto;
    public int m_iDatumLetzTag;
    public int m_iDatumAB;

    int m_iMMKUG;
  }  // end of class pfd_svchk_eel_dbal_return

  /**
   * Values taken from a DBAE record. eel_dbsf reads the currency, brutto, rate and payment fields
   * and treats any value above 0 as filled.
   */
  public static class pfd_svchk_eel_dbae_return {
    public int m_iErrorCount;

    public int m_iDBAE;       //!< Anzahl der DBAEs
    public int m_iWaehrEelBrutto;  //!< Waehrungscode fuer Brutto
    public int m_iBruttoAE2;  //!< Betrag Brutto im Zeitraum2
    public int m_iNettoAE2;    //!< Betrag Netto im Zeitraum2
    public int m_iBruttoAE3;  //!< Betrag Brutto im Zeitraum3
    public int m_iNettoAE3;   //!< Betrag Netto im Zeitraum3
    public int m_iEntgart;    //!< Fehlernummer Entgeltart u Zeitraum im DBAE
    public int m_iEAZBeginn1;        //!< Beginn Zeitraum 1 im jeweiligen DBAE
    public int m_iEAZEnde1;    //!< Ende Zeitraum 1 im jeweiligen DBAE
    public int m_iEAZBeginn2;        //!< Beginn Zeitraum 2 im jeweiligen DBAE
    public int m_iEAZEnde2;    //!< Ende Zeitraum 2 im jeweiligen DBAE
    public int m_iEAZBeginn3;        //!< Beginn Zeitraum 3 im jeweiligen DBAE
    public int m_iEAZEnde3;    //!< Ende Zeitraum 3 im jeweiligen DBAE
    public int m_iEZKV;    //!< Umlagesatz KV
    public int m_iEZRV;    //!< Umlagesatz RV
    public int m_iEZALV;   //!< Umlagesatz ALV
    public int m_iUMGEWAE;    //!< Zahlbetrag
    public int m_iBrutto1;//!< Brutto
  }  // end of class pfd_svchk_eel_dbae_return

  public static class pfd_svchk_eel_dbmu_return {
    public int m_iErrorCount;
    public int m_iBVGekuend;
  }  // end of class pfd_svchk_eel_dbmu_return

  public static class pfd_svchk_eel_dbfr_return {
    public int m_iErrorCount;
    public int m_iAnFr;
  }  // end of class pfd_svchk_eel_dbfr_return

  public static class pfd_svchk_eel_dbvo_return {
    public int m_iErrorCount;
    public int m_iAnVo;
  }  // end of class pfd_svchk_eel_dbvo_return

  public static class pfd_svchk_eel_dbza_return {
    public int m_iErrorCount;
    public int m_iAZBeginn2;
    public int m_iAZBeginn3;
  }  // end of class pfd_svchk_eel_dbza_return

    /**
     * Checks a DBLT record starting at offset i against the rules for text key txtschl and returns
     * the running error count. Field errors are collected and checking continues; only a short
     * record or a wrong identifier stops it early.
     */
    static int eel_dblt_v10(Misc.PFD_SVCHK pfd, byte[] data_ptr
            , int i, int data_len1, int txtschl, int iEELVerf
            , int iAttrVersion, int iLadenBK
    ) throws Misc.PfdMaxErrorException {
        int iTmp;
        // 77 is the sum of the field widths read below (4+8+8+30+1+1+6+8+8+1+1+1). When bit 1 of
        // m_iFlags is set, the record must instead be at least 197 long.
        if (data_len1 < 77) {
            if ((pfd.m_iFlags & 1) == 0) {
                return (Misc.pfd_svchk_add_error(pfd, 1303));
            } else {
                if (data_len1 < 197) {
                    return (Misc.pfd_svchk_add_error(pfd, 1303));
                }
            }
        }
      /* DBLT as-Kennzeichen */

        if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBLT, 0, 4) != 0) {
            return (Misc.pfd_svchk_add_error(pfd, 1202));
        } /* if */
        i += 4;
        data_len1 -= 4;
      /* Beschaeftigungsbeginn */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1203);
        } else {
            // -1 marks an invalid date and 0 is handled as an unset date. With text key 11, 12 or
            // 31 the start date must be set; with 22 it must be unset.
            iTmp = Misc.pfd_svchk_get_date2(data_ptr, i, 1);
            if (iTmp == -1) {
                EEL_ADD_ERROR(pfd, 1203);
            } else if (iTmp == 0) {
                if ((txtschl == 11) || (txtschl == 12) || (txtschl == 31)) {
                    EEL_ADD_ERROR(pfd, 1205);
                }
            } else {
                if (txtschl == 22) {
                    EEL_ADD_ERROR(pfd, 1204);
                }
            } /* else */
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Beschaeftigungsende */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1206);
        } else {
            // An end date may only be given when the text key is not 22.
            iTmp = Misc.pfd_svchk_get_date2(data_ptr, i, 1);
            if (iTmp == -1) {
                EEL_ADD_ERROR(pfd, 1206);
            } else if (iTmp != 0) {
                if (txtschl == 22) /* und bei Abmeldung... */ {
                    EEL_ADD_ERROR(pfd, 1207);
                } /* if */
            } /* else */
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Beschaeftigungsbezeichnung */
        if (txtschl == 12 || txtschl == 31) /* Pflicht... */ {
            if (Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
                EEL_ADD_ERROR(pfd, 1209);
            } /* if */
        } else {
            if (txtschl == 22) /* bei Abmeldung muss sie leer sein */ {
                if (!Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
                    EEL_ADD_ERROR(pfd, 1210);
                } /* if */
            }
        } /* else */
        i += 30;
        data_len1 -= 30;
      /* Sozialvers. pflichtig */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J')) {
            EEL_ADD_ERROR(pfd, 1211);
        } /* if */
        i += 1;
        data_len1 -= 1;
      /* Beitrag Bezieher */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1214);
        } else {
            // Only when iEELVerf is 0: a J or N is rejected for text keys 22 and 31, and a blank
            // for 11 and 12.
            if (data_ptr[i] != ' ') {
                if ((iEELVerf == 0) && ((txtschl == 22) || (txtschl == 31))) {
                    EEL_ADD_ERROR(pfd, 1217);
                } //if
            } else if ((iEELVerf == 0) && ((txtschl == 11) || (txtschl == 12))) {
                EEL_ADD_ERROR(pfd, 1219);
            } /* else if */
            // 'J' is accepted only when iLadenBK is 1, whatever iEELVerf is.
            if ((data_ptr[i] == 'J') && (iLadenBK != 1)) {
                EEL_ADD_ERROR(pfd, 243);
            } /* if */
        } /* else */
        i += 1;
        data_len1 -= 1;
      /* Personengruppenschluessel */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 6)) {
            EEL_ADD_ERROR(pfd, 1267);
        } /* if */
        i += 6;
        data_len1 -= 6;
      /* Beitragsgruppe1 */
        int iBE1;
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            iBE1 = -1;
            EEL_ADD_ERROR(pfd, 1268);
        } else {
            iBE1 = Misc.pfd_svchk_get_int(data_ptr, i, 8);
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Beitragsgruppe2 */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1269);
        } else {
            int iBE2 = Misc.pfd_svchk_get_int(data_ptr, i, 8);
            // A zero first group requires a zero second group. Otherwise the second must not
            // exceed the first, e.g. 4 then 5 gives 1272.
            if (iBE1 == 0) {
                if (iBE2 != 0) {
                    EEL_ADD_ERROR(pfd, 1270);
                } /* if */
            } else {
                if (iBE2 > iBE1) {
                    EEL_ADD_ERROR(pfd, 1272);
                } /* if */
            } /* else */
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Durchgriff1 fuer Beitragsgruppe */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1274);
        } else {
            // The first two Durchgriff fields reject a value for text keys 22 and 31 and a blank
            // for 11 and 12. The third rejects a value only for 22 and a blank for 11, 12 and 31.
            if (data_ptr[i] != ' ') {
                if ((txtschl == 22) || (txtschl == 31)) {
                    EEL_ADD_ERROR(pfd, 1276);
                } //if;

            } else if ((txtschl == 11) || (txtschl == 12)) {
                EEL_ADD_ERROR(pfd, 1278);
            } /* else if */
        } /* else */
        i += 1;
        data_len1 -= 1;
      /* Durchgriff2 fuer Beitragsgruppe */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1281);
        } else {
            if (data_ptr[i] != ' ') {
                if ((txtschl == 22) || (txtschl == 31)) {
                    EEL_ADD_ERROR(pfd, 1284);
                } //if;

            } else if ((txtschl == 11) || (txtschl == 12)) {
                EEL_ADD_ERROR(pfd, 1287);
            } /* else if */
        } /* else */
        i += 1;
        data_len1 -= 1;
      /* Durchgriff3 fuer Beitragsgruppe */
        if ((data_ptr[i] != 'W') && (data_ptr[i] != 'O') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1293);
        } else {
            if (data_ptr[i] != ' ') {
                if (txtschl == 22) {
                    EEL_ADD_ERROR(pfd, 1294);
                } //if;

            } else if ((txtschl == 11) || (txtschl == 12) || (txtschl == 31)) {
                EEL_ADD_ERROR(pfd, 1295);
            } /* else if */
        } /* else */
        i += 1;
        data_len1 -= 1;

      return (pfd.m_iErrorCount);
    }  // eel_dblt( v10 )

    /**
     * Checks a DBSF record and returns the running error count. dbae may be null, in which case
     * the checks against the DBAE values are skipped.
     */
    static int eel_dbsf(Misc.PFD_SVCHK pfd, byte[] data_ptr, int i
            , int data_len, pfd_svchk_eel_dbae_return dbae
            , int iENTGLTgrenzeJ, int iEELVerf, Misc.Return_pfd_svchk_get_verarbdate verarb_ret
            , int iAttrVersion) throws Misc.PfdMaxErrorException {

        int iEntgelt;

        int iTmp;

    /* auf die Mindestlaenge des DBSF testen */
        if (iAttrVersion < 7) {
            // The widths below add up to 61 up to version 6 (4+8+8+2+8+8+3+4+8+8). From version 7
            // the 3-byte block is absent, which gives 58.
            if (data_len < 61) {
                return (Misc.pfd_svchk_add_error(pfd, 1340));
            } /* if */
        } //if
        else {
            if (data_len < 58) {
                return (Misc.pfd_svchk_add_error(pfd, 1341));
            } /* if */
        } //else
    /* DBSF as-Kennzeichen */
        if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBSF, 0, 4) != 0) {
            return (Misc.pfd_svchk_add_error(pfd, 1318));
        } /* if */
        i += 4;
      /* Ende_Krankengeld */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1319);
        } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
            EEL_ADD_ERROR(pfd, 1319);
        } /* ungueltiges Datum */;
        i += 8;
      /* Krankengeld */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1320);
        } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
            EEL_ADD_ERROR(pfd, 1320);
        } /* ungueltiges Datum */;
        i += 8;
      /* KVD */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
            EEL_ADD_ERROR(pfd, 1321);
        } /* if */
        i += 2;
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1322);
        } else {
            if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
                EEL_ADD_ERROR(pfd, 1322);
            } /* if */
        } /* else */
        i += 8;
      /* EZU Wahl */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1323);
        } else {
            if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
                EEL_ADD_ERROR(pfd, 1323);
            } /* if */
        } /* else */
        i += 8;

        // From version 7 these 3 bytes are not in the record, so every later field starts 3 bytes
        // earlier.
        if (iAttrVersion < 7) {
            if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
                EEL_ADD_ERROR(pfd, 1324);
            } /* if */
            i += 2;
            if ((data_ptr[i] < '0') || (data_ptr[i] > '4')) {
                EEL_ADD_ERROR(pfd, 1325);
            } /* if */
            i += 1;
        } //if
      /* Lohnart fuer Entgeltfortzahlung */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 4)) {
     /* nicht numerisch */
            iEntgelt = -1;
            // -1 keeps a non-numeric value out of the brutto and netto checks below, which only
            // test for 0 and for values above 0.
            EEL_ADD_ERROR(pfd, 1326);
        } else {
            iEntgelt = Misc.pfd_svchk_get_int(data_ptr, i, 4);
            // The DBAE cross-check applies only when the Lohnart is positive, iAttrVersion is 6 or
            // higher, the processing date is at or after the threshold in the code, and either
            // iEELVerf is 0 or the version is 10 or higher. Then the DBAE amount, rate and payment
            // fields must be 0; the currency code is checked only from version 9.
            if (((iEELVerf == 0) || (iAttrVersion >= 10)) && (iAttrVersion >= 6) && (verarb_ret.m_iVerarbDate >= 20130101) && (iEntgelt > 0)) {
        /* DBAE nur bei Entgelt > 0 */
                if ((iAttrVersion < 9) && (iENTGLTgrenzeJ == 1)) {
                    // Before version 9, iENTGLTgrenzeJ equal to 1 is itself an error under these
                    // conditions.
                    EEL_ADD_ERROR(pfd, 1327);
                } //if 

                if (dbae != null) {
                    if ((iAttrVersion >= 9) && (dbae.m_iWaehrEelBrutto > 0)) {
                        EEL_ADD_ERROR(pfd, 1328); /* Waehrungsschluessel DBAE ausgefuellt */
                    } // if	Waehrungsschluessel DBAE ausgefuellt 
                    if (dbae.m_iBrutto1 > 0) {
                        EEL_ADD_ERROR(pfd, 1329); /* Brutto DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iEZKV > 0) {
                        EEL_ADD_ERROR(pfd, 1330); /* KV-Umlagesatz DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iEZRV > 0) {
                        EEL_ADD_ERROR(pfd, 1331); /* RV-Umlagesatz DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iEZALV > 0) {
                        EEL_ADD_ERROR(pfd, 1332); /* ALV-Umlagesatz DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iUMGEWAE > 0) {
                        EEL_ADD_ERROR(pfd, 1333); /* Zahlbetrag DBAE ausgefuellt */
                    } // if
                } // if

            } // if
        } // else
        i += 4;

      /* Entgelt brutto */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1334);
        } /* if */
        else {
            // Brutto and Lohnart must agree: a positive amount with Lohnart 0 gives 1335, and a
            // positive Lohnart with amount 0 gives 1336. Netto below follows the same rule with
            // 1338 and 1339.
            if (((iEELVerf == 0) || (iAttrVersion >= 10)) && (verarb_ret.m_iVerarbDate >= 20130101) && (iAttrVersion >= 6)) {
                iTmp = Misc.pfd_svchk_get_int(data_ptr, i, 8);
                if ((iTmp > 0) && (iEntgelt == 0)) {
                    EEL_ADD_ERROR(pfd, 1335);
                } // if
                else if ((iTmp == 0) && (iEntgelt > 0)) {
                    EEL_ADD_ERROR(pfd, 1336); /* Kein Wert im Brutto */
                } // else if
            } // if;
        } // else
        i += 8;

      /* Entgelt netto */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1337);
        } /* if */
        else {
            if (((iEELVerf == 0) || (iAttrVersion >= 10)) && (verarb_ret.m_iVerarbDate >= 20130101) && (iAttrVersion >= 6)) {
                iTmp = Misc.pfd_svchk_get_int(data_ptr, i, 8);
                if ((iTmp > 0) && (iEntgelt == 0)) {
                    EEL_ADD_ERROR(pfd, 1338);
                } // if
                else if ((iTmp == 0) && (iEntgelt > 0)) {
                    EEL_ADD_ERROR(pfd, 1339); /* Kein Wert im Netto */
                } // else if
            } // if;
        } // else
        return (pfd.m_iErrorCount);
    }  // eel_dbsf

  /// EEL-Test fuer DBSE

  //******************************************************************************
  //*
  //*  pfd_svchk_eel_dbse()
  //*
  //*  Checks DBSE of EEL-file
  //*
  //******************************************************************************
  static int  /*L*/ eel_dbse( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {

    /* auf die Mindestlaenge des DBSE testen */
    if (data_len < 61) {
      // 61 equals the field widths read below (4+8+8+2+8+8+2+1+4+8+8). This record type has no
      // shorter length under m_iFlags.
      return (Misc.pfd_svchk_add_error(pfd, 1317));
    } /* if */

    /* DBSE as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBSE, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1306));
    } /* if */
    i += 4;

    /* EFZ Beginn */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1307);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1307);
    } /* ungueltiges Datum */;
    i += 8;

    /* EFZ Ende  */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1308);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1308);
    } /* ungueltiges Datum */;
    i += 8;

    /* iEignung */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1309);
    } /* if */
    i += 2;

    /* Beschaedigiungsbeginn */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1310);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1310);
    } /* ungueltiges Datum */;
    i += 8;

    /* Beitagsbseginn */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1311);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1311);
    } /* ungueltiges Datum */;
    i += 8;

    /* Verfahren */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1312);
    } /* if */
    i += 2;

    /* lGrtb */
    if ((data_ptr[i] < '0') || (data_ptr[i] > '4')) {
      // A single digit from '0' to '4' is accepted.
      EEL_ADD_ERROR(pfd, 1313);
    } /* if */
    i += 1;

    /* Anteil */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 4)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1314);
    } /* if */
    i += 4;


    /* iZahlbetrag */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1315);
    } /* if */
    i += 8;

    /* dBetrag */

    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1316);
    } /* if */

    return (pfd.m_iErrorCount);

  }  // pfd_svchk_eel_dbse()
  /***************************************************************************
  // eel_dbtk
  ***************************************************************************/

  static int  /*L*/ eel_dbtk( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len, int BAE, int iAttrVersion
  ) throws Misc.PfdMaxErrorException {

    // -1 marks a value that could not be read, so later comparisons against it are skipped instead
    // of adding follow-on errors. iAWBeginn also starts at -1, so the version-below-9 check on it
    // cannot fire when its field was not numeric.
    int iAWVerg = 0;

    int iAWBeginn = -1;
    int iAWEnde = -1;

    int iTmp;

    /* auf die Mindestlaenge des DBTK testen */
    if (iAttrVersion < 7) {
      // Five 8-byte fields after the 4-byte identifier make 44. From version 7 the Mehrarbeit
      // field adds 8 more, for 52.
      if (data_len < 44) {
        return (Misc.pfd_svchk_add_error(pfd, 1352));
      } /* if */
    } //if 
    else {
      if (data_len < 52) {
        return (Misc.pfd_svchk_add_error(pfd, 1353));
      } /* if */
    } //else 

    /* DBTK as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBTK, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1342));
    } /* if */
    i += 4;

    /* versicherungspflichtige AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      iAWVerg = -1;
      EEL_ADD_ERROR(pfd, 1343);
    } /* if */
    else {
      // A numeric zero is reported with the same number as a non-numeric value.
      iAWVerg = Misc.pfd_svchk_get_int(data_ptr, i, 8);
      if (iAWVerg == 0) {
        EEL_ADD_ERROR(pfd, 1343);
      } /* if */
    } /* else */
    i += 8;

    /* Kurzarbeit AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1344);
    } /* if */
    else {
      iAWBeginn = Misc.pfd_svchk_get_int(data_ptr, i, 8);

      // Up to version 7 zero is allowed here; from version 8 the value must be positive, reusing
      // 1344. In both cases it must not exceed the value read before, e.g. 12 against 10 gives
      // 1345.
      if (iAttrVersion < 8) {
        if (iAWBeginn > iAWVerg) {
          if (iAWVerg != -1) {
            EEL_ADD_ERROR(pfd, 1345);
          } /* if */
        } /* if */
      } //if ( iAttrVersion < 8 )
      else {
        if (iAWBeginn <= 0) {
          EEL_ADD_ERROR(pfd, 1344);
        } /* if */
        else if (iAWBeginn > iAWVerg) {
          if (iAWVerg != -1) {
            EEL_ADD_ERROR(pfd, 1345);
          } /* if */
        } /* if */
      } /* else */

    } /* else */
    i += 8;

    /* Verdienstausfall AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1347);
    } /* if */
    else {
      if (Misc.pfd_svchk_get_int(data_ptr, i, 8) == 0) {
        EEL_ADD_ERROR(pfd, 1347);
      } /* if */
    } /* else */
    i += 8;

    /* Arbeitszeiten-Soll AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      iAWEnde = -1;
      EEL_ADD_ERROR(pfd, 1348);
    } /* if */
    else {
      iAWEnde = Misc.pfd_svchk_get_int(data_ptr, i, 8);
    } /* else */
    i += 8;

    /* Arbeitszeiten-Ist AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1349);
    } /* if */
    else {
      iTmp = Misc.pfd_svchk_get_int(data_ptr, i, 8);
      // Ist above Soll gives 1350. Otherwise, before version 9, a zero Ist together with zero
      // Kurzarbeit is an error when BAE is positive.
      if (iTmp > iAWEnde) {
        if (iAWEnde != -1) {
          EEL_ADD_ERROR(pfd, 1350);
        } /* if */
      } /* if */
      else if ((iAttrVersion < 9) && (iAWBeginn == 0) && (iTmp == 0) && (BAE > 0)) {
        EEL_ADD_ERROR(pfd, 1346);
      } /* else if */
    } /* else */
    i += 8;

    /* Mehrarbeit AW */
    if (iAttrVersion >= 7) {
      if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
        EEL_ADD_ERROR(pfd, 1351);
      } /* if */
    } /* if */

    return (pfd.m_iErrorCount);

  }  // eel_dbtk


  //***************************************************************************
  // eel_dbap
  //***************************************************************************

  static int  /*L*/ eel_dbap( /*I*/ Misc.PFD_SVCHK pfd,
                              /*I*/        byte[] data_ptr, int i,
                              /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {

    /* auf die Mindestlaenge des DBAP testen */
    if (data_len < 321) {
      // 321 is the full width of the fields below (4+1+30+20+20+70+30+30+30+30+10+34+33+9). With
      // bit 1 of m_iFlags set, 245 is accepted, which is the width up to and including the Telefon
      // field.
      if ((pfd.m_iFlags & 1) == 0) {
        return (Misc.pfd_svchk_add_error(pfd, 1364));
      } /* if */
      else {
        if (data_len < 245) {
          return (Misc.pfd_svchk_add_error(pfd, 1364));
        } /* if */
      } /* else */
    } /* if */

    /* DBAP as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBAP, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1354));
    } /* if */
    i += 4;

    /* Auftragsart */
    if ((data_ptr[i] != 'M') && (data_ptr[i] != 'W') && (data_ptr[i] != 'S')) {
      // Only M, W or S are accepted.
      EEL_ADD_ERROR(pfd, 1355);
    } /* if */
    i += 1;

    /* Kurzbezeichnung */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
      EEL_ADD_ERROR(pfd, 1356);
    } /* if */
    i += 30;

    /* Alpha-Code gem. SEPA-RL */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 20)) {
      EEL_ADD_ERROR(pfd, 1357);
    } /* if */
    i += 20;

    /* IBAN-Kontonummer */
    i += 20;

    /* Auftragsgeber-Adresse ... */
    {
      // Only results -2 and -3 count as errors; any other result is accepted. The field is read
      // using pfd.m_iCharset.
      int iRet = Misc.pfd_svchk_email(data_ptr, i, 70
          , pfd.m_iCharset
      );
      if (iRet == -2) {
        EEL_ADD_ERROR(pfd, 1359);
      } /* if */
      else if (iRet == -3) {
        EEL_ADD_ERROR(pfd, 1360);
      } /* if */
    } /* ... */
    i += 70;

    /* ... Postfach-Nummer ... */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
      EEL_ADD_ERROR(pfd, 1361);
    } /* if */
    // Ort and PLZ below are passed over unchecked, but i still advances by their widths so the
    // following fields keep their offsets.
    i += 30;

    /* ... Ort ... */
    i += 30;

    /* ... und PLZ */
    i += 30;

    /* Ansprechpartner-Telefon */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 10)) {
      EEL_ADD_ERROR(pfd, 1362);
    } /* if */
    i += 10;

    /* Ansprechpartner-Fax */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 34)) {
      EEL_ADD_ERROR(pfd, 1363);
    } /* if */
    i += 34;

    /* Ansprechpartner-Mail */
    i += 33;

    /* Reserve/Dummy */
    i += 9;

    return (pfd.m_iErrorCount);
  }  // eel_dbap()

  //***************************************************************************
  // eel_dbid 
  //***************************************************************************
  static int  /*L*/ eel_dbid( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {
    /* auf die Mindestlaenge des DBID testen */
    if (data_len < 44) {
      // With bit 1 of m_iFlags set, a record holding just the 4-byte identifier is accepted;
      // otherwise at least 44 bytes are required. Only the identifier is checked.
      if ((pfd.m_iFlags & 1) == 0) {
        return (Misc.pfd_svchk_add_error(pfd, 1366));
      } else {
        if (data_len < 4) {
          return (Misc.pfd_svchk_add_error(pfd, 1366));
        } /* if */
      } /* else */
    } /* if */

    /* DBID as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBID, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1365));
    } /* if */

    i += 4;

    /* Rest ist Reserve/Dummy ... */
    return (pfd.m_iErrorCount);
  }  // eel_dbid


  //***************************************************************************
  // eel_dbfe 
  //***************************************************************************
  static int  /*L*/ eel_dbfe( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {
    /* auf die Mindestlaenge des DBFE testen */
    if (data_len < 76) {
      // With bit 1 of m_iFlags set at least 11 bytes are required, otherwise 76. Only the
      // identifier is checked.
      if ((pfd.m_iFlags & 1) == 0) {
        return (Misc.pfd_svchk_add_error(pfd, 1367));
      } else {
        if (data_len < 11) {
          return (Misc.pfd_svchk_add_error(pfd, 1367));
        } /* if */
      } /* else */
    } /* if */

    /* DBFE as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBFE, 0, 4) != 0) {
      // Unlike the other checks, a wrong identifier does not end this method early. 9 is returned
      // only when pfd_svchk_add_error yields 9; otherwise the running error count is returned.
      if (Misc.pfd_svchk_add_error(pfd, 1368) == 9)
        return (9);
    } /* if */

    /* Rest ist Reserve/Dummy ... */
    return (pfd.m_iErrorCount);
  }  // eel_dbfe

  /**
   * Adds an error and drops the returned value, so checking goes on with the next field. A
   * PfdMaxErrorException from pfd_svchk_add_error passes through to the caller.
   */
  static void EEL_ADD_ERROR(Misc.PFD_SVCHK pfd, int iErr) throws Misc.PfdMaxErrorException {
    Misc.pfd_svchk_add_error(pfd, iErr);
  }
}
