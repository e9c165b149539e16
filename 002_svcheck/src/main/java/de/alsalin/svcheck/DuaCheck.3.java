package de.alsalin.svcheck;

// Teil der Klasse DuaCheck: Rueckgabestrukturen der Datenbaustein-Pruefungen und
// die Pruefung dua_dsme fuer einen DUA-Datensatz (DSME) samt angehaengter Datenbausteine.
public class DuaCheck {

//** Datenstrukturen

  public static class pfd_svchk_dua_dbme_return {
    /**
     * Results of dua_dbme. An error count of 9 makes dua_dsme return 9. The other fields feed
     * later checks and modules.
     */
    public int m_iErrorCount;
    public int m_iDatumBeginn;
    public int m_iDatumEnde;
    public int m_iKennzStorno;
    public int m_iAv;
    public int m_iEntgelt;
    public int m_iBeitragsGruppe;
  }

  /**
   * m_iVersion255 chooses the DBKV length: 0 for 82 bytes, otherwise 150.
   */
  public static class pfd_svchk_dua_dbkv_return {
    public int m_iErrorCount;
    public int m_iKennzStorno;
    public int m_iVersion255;
  }

  /**
   * The cancellation flag decides whether the storno-dependent checks in dua_dsme run.
   */
  public static class pfd_svchk_dua_dbso_return {
    public int m_iErrorCount;
    public int m_iKennzStorno;
  }

  /**
   * m_nPlusUsedVona is passed on to dua_dbgb.
   */
  public static class pfd_svchk_dua_dbna_return {
    public int m_iErrorCount;
    public int m_nPlusUsedVona;
  }

  /**
   * Birth date and place, passed to the DBVR and DBSO checks and compared with the begin date.
   */
  public static class pfd_svchk_dua_dbgb_return {
    public int m_iErrorCount;
    public int m_iGebDat;
    public int m_iGebOrt;
  }

  /**
   * The module length is derived from the entry count.
   */
  public static class pfd_svchk_dua_dbuv_return {
    public int m_iErrorCount;
    public int m_iANUV;  // Anzahl UV Saetze
  }

  /**
   * The module length is 20 + 72 × m_iAnzahlBF.
   */
  public static class pfd_svchk_dua_dbbf_return {
    public int m_iErrorCount;
    public int m_iAnzahlBF;
  }

  /**
   * Prueft einen Datensatz DSME und die ihm folgenden Datenbausteine.
   *
   * @param svchk Pruefkontext
   * @param ncsz_ds nimmt die erwartete Datenlaenge auf
   * @param it der Datensatz
   * @param dokutyp der Dokumenttyp
   * @param refdata Referenzsatz oder null
   * @param verarbdate das Verarbeitungsdatum
   * @return die Fehleranzahl bzw. das Ergebnis von pfd_svchk_add_error
   */
//** Prüfungen
  static int dua_dsme(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ncsz_ds, byte[] it, int dokutyp,
      byte[] refdata, String verarbdate) throws Misc.PfdMaxErrorException {

    byte[] mskennzahlen = new byte[3];
    Misc.Return_pfd_svchk_svnr ret_svnr = new Misc.Return_pfd_svchk_svnr();
    pfd_svchk_dua_dbme_return dbme = new pfd_svchk_dua_dbme_return();
    // Lokale Variablen
    int datumbeginn = 0;
    int datumende = 0;
    int geb_dat = -1;
    int kennzstorno = 0;
    int av = 0;
    int plus_used_vona = 0;
    Misc.Return_pfd_svchk_get_verarbdate verarb = Misc.pfd_svchk_get_verarbdate(verarbdate);
    int pos = 0;
    int mit_dbbf = 0;
    int mit_dbbm = 0;
    int feld7leer = 0;
    int feld8leer = 0;
    int feld32azvu = 0;
    int len = it.length;
    int restlen = it.length;

    // 41 bytes reach exactly the end of the version number: ID 4 + key 5 + sender number 15 +
    // receiver number 15 + version 2. A shorter record cannot be parsed at all, so the check
    // returns at once instead of only counting an error.
    if (len < 41) {
      return Misc.pfd_svchk_add_error(svchk, 235);
    }
    if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayDSME, 0, 4) != 0) {
      DUA_ADD_ERROR(svchk, 251);
    }
    // Meldungen der besonderen Vorgaenge (Dokumenttyp 55 und 59)
    int bvmeldung;
    // Only types 55 and 59 set bvmeldung. Many later rules (member number, modules, receiver)
    // depend on it. Any type not listed gets error 59.
    switch (dokutyp) {
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 22:
      case 24:
      case 25:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
        bvmeldung = 0;
        break;
      case 47:
      case 82:
        // From 20200101 types 47 and 82 count as ordinary messages. Before that the missing break
        // lets them fall into default and get error 59.
        if (verarb.m_iVerarbDate >= 20200101) {
          bvmeldung = 0;
          break;
        }
      default:
        bvmeldung = 0;
        DUA_ADD_ERROR(svchk, 59);
        break;
      case 55:
      case 59:
        bvmeldung = 1;
        break;
    }
    pos += 4;

    // Schluessel DEUEV, KVNR_ oder RVSNR
    int dsbkey;
    if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayDEUEV, 0, 5) == 0) {
      dsbkey = 0;
    } else if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayKVNR_, 0, 5) == 0) {
      dsbkey = 1;
    } else if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearrayRVSNR, 0, 5) == 0) {
      dsbkey = 2;
    } else {
      dsbkey = 0;
      DUA_ADD_ERROR(svchk, 252);
    }
    // Key KVNR_ is allowed only for types 5, 6, 7 and 38. Key RVSNR is refused for types 7 and 9
    // to 14.
    if (dsbkey == 1) {
      switch (dokutyp) {
        case 5:
        case 6:
        case 7:
        case 38:
          break;
        default:
          DUA_ADD_ERROR(svchk, 60);
          break;
      }
    } else if (dsbkey == 2) {
      switch (dokutyp) {
        case 7:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
          DUA_ADD_ERROR(svchk, 253);
          break;
        default:
          break;
      }
    }
    pos += 5;

    // Betriebsnummer des Absenders
    int betrnr = Misc.pfd_svchk_get_bbnr(it, pos, 8);
    if (betrnr == -1) {
      DUA_ADD_ERROR(svchk, 61);
    } else if (verarb.m_iVerarbDate >= 20180101 && it[pos] == 'A') {
      if (Misc.pfd_svchk_special_betrnr(betrnr, 0) != 0) {
        DUA_ADD_ERROR(svchk, 63);
      }
      // For types 3 and 15 the sender must match the 8 bytes at offset 5 of the reference record,
      // if one is given.
      if ((dokutyp == 3 || dokutyp == 15) && refdata != null && Misc.pfd_svchk_cmp(refdata, 5, it, pos, 8) != 0) {
        DUA_ADD_ERROR(svchk, 257);
      }
    } else if (Misc.pfd_svchk_betrnr(betrnr, 2L, 0) != 0) {
      DUA_ADD_ERROR(svchk, 61);
    } else if (dokutyp == 8) {
      if ((svchk.m_iFlags & 4) != 0) {
        if (betrnr != 99300330) {
          DUA_ADD_ERROR(svchk, 62);
        }
      } else if (betrnr != 76641777) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 10) {
      if (betrnr != 32349289) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 11) {
      if (betrnr != 38065304) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 12) {
      // Type 12 compares only the first 3 characters against m_bytearray996.
      if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray996, 0, 3) != 0) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 13) {
      if (betrnr != 28180427) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 14) {
      if (betrnr != 2998824) {
        DUA_ADD_ERROR(svchk, 62);
      }
    } else if (dokutyp == 82 && betrnr != 88898921) {
      DUA_ADD_ERROR(svchk, 62);
    }
    pos += 8;
    // The number field is 15 characters: 8 digits, then 7 blanks.
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 61);
    }
    pos += 7;

    // Betriebsnummer des Empfaengers
    int betrnr_empf = Misc.pfd_svchk_get_bbnr(it, pos, 8);
    if (betrnr_empf == -1) {
      DUA_ADD_ERROR(svchk, 64);
    } else if (verarb.m_iVerarbDate >= 20180101 && it[pos] == 'A') {
      if (Misc.pfd_svchk_special_betrnr(betrnr_empf, 0) != 0) {
        DUA_ADD_ERROR(svchk, 66);
      }
    } else if (Misc.pfd_svchk_betrnr(betrnr_empf, 2L, 0) != 0) {
      DUA_ADD_ERROR(svchk, 64);
    } else if (dokutyp != 6 && dokutyp != 7 && dokutyp != 24) {
      if (dokutyp == 14) {
        if (betrnr_empf != 90209055) {
          DUA_ADD_ERROR(svchk, 65);
        }
      } else if (dokutyp != 8 && dokutyp != 9) {
        if (dokutyp == 39) {
          if ((svchk.m_iFlags & 4) != 0) {
            if (betrnr_empf != 99300330) {
              DUA_ADD_ERROR(svchk, 65);
            }
          } else if (betrnr_empf != 76641777) {
            DUA_ADD_ERROR(svchk, 65);
          }
        } else if (dokutyp != 10 && dokutyp != 11 && dokutyp != 15) {
          if (dokutyp == 55) {
            if (Misc.pfd_bv_get_bvn(betrnr_empf, svchk.m_iFlags) == -1) {
              DUA_ADD_ERROR(svchk, 282);
            }
          } else if (dokutyp == 82 && betrnr_empf != 66667777) {
            DUA_ADD_ERROR(svchk, 65);
          }
        } else if ((svchk.m_iFlags & 4) != 0) {
          if (betrnr_empf != 99300410) {
            DUA_ADD_ERROR(svchk, 65);
          }
        } else if (betrnr_empf != 66667777) {
          DUA_ADD_ERROR(svchk, 65);
        }
      } else if ((svchk.m_iFlags & 4) != 0) {
        if (betrnr_empf != 99300410) {
          DUA_ADD_ERROR(svchk, 65);
        }
      } else if (betrnr_empf != 66667777) {
        DUA_ADD_ERROR(svchk, 65);
      }
    } else if ((svchk.m_iFlags & 4) != 0) {
      if (betrnr_empf != 99300410) {
        DUA_ADD_ERROR(svchk, 65);
      }
    } else if (betrnr_empf != 66667777) {
      DUA_ADD_ERROR(svchk, 65);
    }
    pos += 8;
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 64);
    }
    pos += 7;

    // Versionsnummer und ihr zulaessiger Zeitraum
    if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
      return Misc.pfd_svchk_add_error(svchk, 67);
    }
    int version = Misc.pfd_svchk_get_int(it, pos, 2);
    // Each version is valid only within a window of processing dates. The windows overlap at
    // changeovers, e.g. versions 2 and 3 both between 20160101 and 20160331. Version 1 has no
    // start and version 5 no end. Every failure returns at once.
    if (version == 1) {
      if (verarb.m_iVerarbDate >= 20110801) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else if (version == 2) {
      if (verarb.m_iVerarbDate < 20110601 || verarb.m_iVerarbDate > 20160331) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else if (version == 3) {
      if (verarb.m_iVerarbDate < 20160101 || verarb.m_iVerarbDate > 20180331) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else if (version == 4) {
      if (verarb.m_iVerarbDate < 20180101 || verarb.m_iVerarbDate > 20190930) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    } else {
      // Any version outside 1 to 5 is rejected.
      if (version != 5) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
      if (verarb.m_iVerarbDate < 20190701) {
        return Misc.pfd_svchk_add_error(svchk, 68);
      }
    }
    // Satzlaenge: ab Version 3 559 Zeichen, vorher 190
    if (version >= 3) {
      if (len != 559) {
        ncsz_ds.m_iDataLength = 559;
        if (len < 559) {
          if ((svchk.m_iFlags & 1) == 0) {
            return Misc.pfd_svchk_add_error(svchk, 235);
          }
          if (len < 360) {
            return Misc.pfd_svchk_add_error(svchk, 235);
          }
        }
      }
    } else if (len != 190) {
      ncsz_ds.m_iDataLength = 190;
      if (len < 190) {
        if ((svchk.m_iFlags & 1) == 0) {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
        if (len < 184) {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
      }
    }
    pos += 2;

    // Erstellungsdatum und -uhrzeit
    int ieingabedatum;
    // 20 digits: date 8, time 6, then 6 more digits that are skipped unchecked. pos advances 20 in
    // both branches.
    if (!Misc.pfd_svchk_is_num(it, pos, 20)) {
      pos += 20;
      ieingabedatum = -1;
      DUA_ADD_ERROR(svchk, 69);
    } else {
      ieingabedatum = Misc.pfd_svchk_get_date(it, pos, 1);
      if (ieingabedatum == -1) {
        DUA_ADD_ERROR(svchk, 70);
      } else if (verarb.m_iVerarbDate != -1 && ieingabedatum > verarb.m_iVerarbDate) {
        DUA_ADD_ERROR(svchk, 71);
      }
      pos += 8;
      int izeit = Misc.pfd_svchk_get_time(it, pos);
      if (izeit == -1) {
        DUA_ADD_ERROR(svchk, 72);
      } else if (verarb.m_iVerarbDate != -1 && verarb.m_iVerarbTime != -1) {
        // The time is compared only when both dates are the same day. From 2012 on, type 15 is
        // exempt as well as 3 and 5.
        if (verarb.m_iVerarbDate < 20120101) {
          if (dokutyp != 3 && dokutyp != 5 && ieingabedatum == verarb.m_iVerarbDate
              && izeit > verarb.m_iVerarbTime) {
            DUA_ADD_ERROR(svchk, 73);
          }
        } else if (dokutyp != 3 && dokutyp != 15 && dokutyp != 5 && ieingabedatum == verarb.m_iVerarbDate
            && izeit > verarb.m_iVerarbTime) {
          DUA_ADD_ERROR(svchk, 73);
        }
      }
      pos += 6;
      pos += 6;
    }

    // Fehlerkennzeichen
    int abrweg;
    if (!Misc.pfd_svchk_is_num(it, pos, 1)) {
      abrweg = 0;
      DUA_ADD_ERROR(svchk, 74);
    } else {
      // One digit, 0 to 4. It must be 0 for the listed types and for type 55. Value 4 is allowed
      // only for sender 90209055.
      abrweg = it[pos] - '0';
      switch (abrweg) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
          break;
        default:
          DUA_ADD_ERROR(svchk, 75);
          break;
      }
      switch (dokutyp) {
        case 3:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 16:
        case 24:
          if (abrweg != 0) {
            DUA_ADD_ERROR(svchk, 260);
          }
          break;
        case 55:
          if (abrweg != 0) {
            DUA_ADD_ERROR(svchk, 279);
          }
          break;
        default:
          break;
      }
      if (abrweg == 2) {
        if (dokutyp == 3 || dokutyp == 4 || dokutyp == 15 || dokutyp == 37) {
          DUA_ADD_ERROR(svchk, 262);
        }
      } else if (abrweg == 3) {
        if (dokutyp != 4 && dokutyp != 5) {
          DUA_ADD_ERROR(svchk, 261);
        }
      } else if (abrweg == 4 && betrnr != 90209055) {
        DUA_ADD_ERROR(svchk, 263);
      }
    }
    pos++;

    // Fehleranzahl
    int abrtrenner;
    if (!Misc.pfd_svchk_is_num(it, pos, 1)) {
      DUA_ADD_ERROR(svchk, 76);
      abrtrenner = 0;
    } else {
      // One-digit error count. It must be 0 without an error indicator and non-zero with one. It
      // later sets how many DBFE modules are read.
      abrtrenner = it[pos] - '0';
      if (abrweg == 0) {
        if (abrtrenner != 0) {
          DUA_ADD_ERROR(svchk, 77);
        }
      } else {
        if (abrtrenner == 0) {
          DUA_ADD_ERROR(svchk, 264);
        }
        if (dokutyp == 55 && abrtrenner != 0) {
          DUA_ADD_ERROR(svchk, 280);
        }
      }
    }
    pos++;

    // Personengruppe und Abgabegrund vorab lesen, danach zurueck zur Versicherungsnummer
    pos += 99;
    int vorab_persgrp;
    if (!Misc.pfd_svchk_is_num(it, pos, 3)) {
      vorab_persgrp = 0;
    } else {
      vorab_persgrp = Misc.pfd_svchk_get_int(it, pos, 3);
    }
    pos += 3;
    int vorab_grund;
    if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
      vorab_grund = 0;
    } else {
      vorab_grund = Misc.pfd_svchk_get_int(it, pos, 2);
    }
    // Goes back 102 bytes, the 99 skipped plus the 3-digit person group, so pos is again at the SV
    // number.
    pos -= 102;

    // Versicherungsnummer
    byte[] svnr = Misc.pfd_svchk_cpy(it, pos, 12, 12);
    int mit_svnr = 0;
    int ikasse = 0;
    int sonder_vsnr = 0;
    int interim = 0;
    ret_svnr.m_iGebDat = 0;
    // An empty SV number is allowed only for certain reasons and types, judged on the look-ahead
    // values. Reason 58 counts only before 20170101. Reason 40 needs person group 110 or 210, and
    // type 6 with it needs version 5.
    if (Misc.pfd_svchk_is_empty(it, pos, 12)) {
      pruefung_leer: switch (vorab_grund) {
        case 0:
        case 1:
        case 10:
        case 11:
        case 12:
        case 13:
        case 58:
          switch (dokutyp) {
            case 3:
            case 4:
            case 5:
            case 16:
            case 55:
              if (vorab_grund == 58 && verarb.m_iVerarbDate >= 20170101) {
                DUA_ADD_ERROR(svchk, 78);
              }
              // The labelled break leaves the outer switch; a plain break would fall through into
              // case 20.
              break pruefung_leer;
            default:
              DUA_ADD_ERROR(svchk, 78);
              break pruefung_leer;
          }
        case 20:
          if (dokutyp != 15) {
            DUA_ADD_ERROR(svchk, 78);
          }
          break;
        case 40:
          if (vorab_persgrp != 110 && vorab_persgrp != 210) {
            DUA_ADD_ERROR(svchk, 78);
          }
          switch (dokutyp) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 55:
              if (dokutyp == 6 && version < 5) {
                DUA_ADD_ERROR(svchk, 78);
              }
              break pruefung_leer;
            default:
              DUA_ADD_ERROR(svchk, 78);
              break pruefung_leer;
          }
        default:
          DUA_ADD_ERROR(svchk, 78);
          break;
      }
    } else if (Misc.pfd_svchk_is_vsnr4rvqs(it, pos) != 0) {
      mit_svnr = 1;
      DUA_ADD_ERROR(svchk, 84);
    } else {
      mit_svnr = 1;
      // If the first two characters are not numeric, ikasse stays 0 and the number is handled as a
      // special number below.
      if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
        DUA_ADD_ERROR(svchk, 79);
      } else {
        ikasse = Misc.pfd_svchk_get_int(it, pos, 2);
      }
      pruefung_kasse: switch (ikasse) {
        case 0:
        case 41:
        case 77:
        case 83:
        case 84:
        case 85:
        case 86:
        case 87:
        case 88:
        case 91:
        case 92:
        case 94:
          // Special area numbers. Types 3, 15 and 16 take error 85 after the if, because the break
          // at 620 is reached only inside it.
          sonder_vsnr = 1;
          if (dokutyp != 3 && dokutyp != 15 && dokutyp != 16) {
            switch (Misc.pfd_svchk_svnr_interim(it, pos)) {
              // -4 is accepted only for type 12. For other types the break leaves just this inner
              // switch, and interim stays 0.
              case -4:
                if (dokutyp != 12) {
                  DUA_ADD_ERROR(svchk, 83);
                  break;
                }
                interim = 1;
                break;
              case -3:
                DUA_ADD_ERROR(svchk, 82);
                break;
              case -2:
                DUA_ADD_ERROR(svchk, 80);
                break;
              case -1:
                DUA_ADD_ERROR(svchk, 79);
                break;
              case 0:
                interim = 1;
                break;
              default:
                DUA_ADD_ERROR(svchk, 78);
                break;
            }
            // For interim numbers, each break leaves pruefung_kasse, so at most one of these
            // errors is raised. Error 90 when the sender is one of the three numbers and ikasse is
            // not 0. Error 89 for types 14/45 unless ikasse is 41. Then ikasse must be 41 only
            // with 14/45, 77 for 13, 83–87 for 7, 88 for 8/9, 91 for 10, 92 for 11 and 94 for 12.
            if (interim == 1) {
              if (betrnr != 98000001 && betrnr != 98000006 && betrnr != 99086875 || ikasse == 0) {
                if (dokutyp != 14 && dokutyp != 45 || ikasse == 41) {
                  if (ikasse == 41 && dokutyp != 14 && dokutyp != 45) {
                    DUA_ADD_ERROR(svchk, 91);
                    break;
                  }
                  if (dokutyp == 13 && ikasse != 77) {
                    DUA_ADD_ERROR(svchk, 92);
                    break;
                  }
                  if (dokutyp == 7 && (ikasse < 83 || ikasse > 87)) {
                    DUA_ADD_ERROR(svchk, 93);
                    break;
                  }
                  if (dokutyp != 8 && dokutyp != 9 || ikasse == 88) {
                    if (dokutyp == 10 && ikasse != 91) {
                      DUA_ADD_ERROR(svchk, 95);
                      break;
                    }
                    if (dokutyp == 11 && ikasse != 92) {
                      DUA_ADD_ERROR(svchk, 96);
                      break;
                    }
                    if (dokutyp == 12 && ikasse != 94) {
                      DUA_ADD_ERROR(svchk, 97);
                    }
                    break;
                  }
                  DUA_ADD_ERROR(svchk, 94);
                  break;
                }
                DUA_ADD_ERROR(svchk, 89);
                break;
              }
              DUA_ADD_ERROR(svchk, 90);
            }
            break;
          }
          DUA_ADD_ERROR(svchk, 85);
          break;
        default:
          // Area 40 only for types 14 and 45. Types 8 and 9 need a special area number.
          if (ikasse == 40 && dokutyp != 14 && dokutyp != 45) {
            DUA_ADD_ERROR(svchk, 81);
          } else if (dokutyp == 8 || dokutyp == 9) {
            DUA_ADD_ERROR(svchk, 86);
          }
          // Only this path fills ret_svnr.m_iGebDat; it was reset to 0 at 483.
          ret_svnr = Misc.pfd_svchk_svnr(it, pos, dokutyp, verarb.m_iVerarbDate);
          switch (ret_svnr.m_iReturn) {
            case -4:
              if (dokutyp != 12) {
                DUA_ADD_ERROR(svchk, 83);
              }
              break pruefung_kasse;
            case -3:
              DUA_ADD_ERROR(svchk, 82);
              break pruefung_kasse;
            case -2:
              DUA_ADD_ERROR(svchk, 80);
              break pruefung_kasse;
            case -1:
              DUA_ADD_ERROR(svchk, 79);
              break pruefung_kasse;
            case 0:
              break pruefung_kasse;
            default:
              DUA_ADD_ERROR(svchk, 78);
              break pruefung_kasse;
          }
      }
    }

    // Geburtsdatum aus der Versicherungsnummer ohne Tag/Monat ergaenzen
    if (ret_svnr.m_iGebDat > 0) {
      if (it[pos + 4] == '0' && it[pos + 5] == '0') {
        ret_svnr.m_iGebDat = ret_svnr.m_iGebDat / 10000 * 10000 + 701;
      } else if (ret_svnr.m_iGebDat % 100 == 0) {
        ret_svnr.m_iGebDat += 15;
      }
    }
    pos += 12;

    // Kennzahlen zur Versicherung
    switch (it[pos]) {
      case ' ':
        if (it[pos + 1] != ' ') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      case '0':
      case 'B':
      case 'P':
        if (it[pos + 1] != 'A' && it[pos + 1] != 'B' && it[pos + 1] != 'C' && it[pos + 1] != 'G') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      case 'A':
        if (it[pos + 1] != 'B' && it[pos + 1] != 'C' && it[pos + 1] != 'G') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      case 'I':
        if (it[pos + 1] != 'L') {
          DUA_ADD_ERROR(svchk, 98);
        }
        break;
      default:
        DUA_ADD_ERROR(svchk, 98);
        break;
    }
    switch (dokutyp) {
      case 3:
      case 5:
        if (it[pos] == ' ' && it[pos + 1] == ' ' || it[pos] == '0'
            && (it[pos + 1] == 'A' || it[pos + 1] == 'B' || it[pos + 1] == 'C' || it[pos + 1] == 'G')) {
          break;
        }
        DUA_ADD_ERROR(svchk, 99);
        break;
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
        if (it[pos] == '0' && (it[pos + 1] == 'A' || it[pos + 1] == 'B' || it[pos + 1] == 'C' || it[pos + 1] == 'G')) {
          break;
        }
        DUA_ADD_ERROR(svchk, 100);
        break;
      case 19:
        if (it[pos] == 'B' && (it[pos + 1] == 'A' || it[pos + 1] == 'B' || it[pos + 1] == 'C' || it[pos + 1] == 'G')) {
          break;
        }
        DUA_ADD_ERROR(svchk, 101);
        break;
      default:
        break;
    }
    // Kept because pos moves on and later checks still need both characters.
    mskennzahlen[0] = it[pos];
    mskennzahlen[1] = it[pos + 1];
    pos += 2;

    // Betriebsnummer der Krankenkasse
    int betrnr_kk = Misc.pfd_svchk_get_int(it, pos, 8);
    // Numbers in the exclusion list give error 103. Types 3, 5 and 55 instead check the key
    // figures against the 980/098 prefix.
    if (betrnr_kk != -1 && Misc.pfd_svchk_betrnr(betrnr_kk, 2L, 0) == 0) {
      if (betrnr_kk != 15000002 && betrnr_kk != 33333330 && betrnr_kk != 66662226
          && betrnr_kk != 77773336 && betrnr_kk != 80000008
          && betrnr_kk != 80000031 && betrnr_kk != 99999993) {
        if (dokutyp != 3 && dokutyp != 5 && dokutyp != 55) {
          if (dokutyp == 10) {
            if (betrnr_kk != 32349289) {
              DUA_ADD_ERROR(svchk, 107);
            }
          } else if (dokutyp == 82) {
            if (betrnr_kk != 88898921) {
              DUA_ADD_ERROR(svchk, 108);
            }
          } else if (dokutyp == 11) {
            if (betrnr_kk != 38065304) {
              DUA_ADD_ERROR(svchk, 109);
            }
          } else if (dokutyp == 12) {
            if (Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray996, 0, 3) != 0) {
              DUA_ADD_ERROR(svchk, 110);
            }
          } else if (dokutyp != 13 && dokutyp != 16) {
            if (dokutyp == 14) {
              if (betrnr_kk != 2998824) {
                DUA_ADD_ERROR(svchk, 112);
              }
            } else if (dokutyp == 45 && betrnr_kk != 90209055) {
              DUA_ADD_ERROR(svchk, 113);
            }
          } else if (betrnr_kk != 1085914 && betrnr_kk != 28180427) {
            DUA_ADD_ERROR(svchk, 111);
          }
        } else if (mskennzahlen[0] == '0' && (mskennzahlen[1] == 'C' || mskennzahlen[1] == 'G')
            && Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray980, 0, 3) != 0
            && Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray098, 0, 3) != 0) {
          DUA_ADD_ERROR(svchk, 105);
        }
      } else {
        DUA_ADD_ERROR(svchk, 103);
      }
      // The prefixes 980 and 098 do not go with key figures 0A or 0B.
      if ((Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray980, 0, 3) == 0
          || Misc.pfd_svchk_cmp(it, pos, Misc.m_bytearray098, 0, 3) == 0) && mskennzahlen[0] == '0'
          && (mskennzahlen[1] == 'A' || mskennzahlen[1] == 'B')) {
        DUA_ADD_ERROR(svchk, 106);
      }
    } else if (Misc.pfd_svchk_is_empty(it, pos, 15)) {
      // An empty insurer number is allowed only with look-ahead person group 205 and only outside
      // BV messages.
      if (vorab_persgrp != 205 || bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 102);
      }
    } else {
      DUA_ADD_ERROR(svchk, 104);
    }
    // Stellen 3 bis 5 der Betriebsnummer der Krankenkasse
    int kk_bereich = betrnr_kk / 100000 % 1000;
    pos += 8;
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 102);
    }
    pos += 7;

    // Aktenzeichen
    boolean aktenzeichen_leer = Misc.pfd_svchk_is_empty(it, pos, 20);
    byte[] aktenzeichen = Misc.pfd_svchk_cpy(it, pos, 20, 20);
    // For type 8 a non-empty file reference must start with 8 digits, an upper-case letter and 3
    // digits.
    if (!aktenzeichen_leer && dokutyp == 8) {
      int formatfehler = 0;
      if (!Misc.pfd_svchk_is_num(it, pos, 8)) {
        formatfehler = 1;
      }
      if (it[pos + 8] < 'A' || it[pos + 8] > 'Z') {
        formatfehler = 1;
      }
      if (!Misc.pfd_svchk_is_num(it, pos + 9, 3)) {
        formatfehler = 1;
      }
      if (formatfehler == 1) {
        DUA_ADD_ERROR(svchk, 114);
      }
    }
    pos += 20;

    // Betriebsnummer des Beschaeftigungsbetriebs
    int betrnr3;
    // An empty employer number is allowed for reason 20, type 14, person groups 301–303, 305 and
    // 306, and area number 88. Group 304 gets its own error.
    if (Misc.pfd_svchk_is_empty(it, pos, 8)) {
      betrnr3 = 0;
      if (vorab_grund != 20 && dokutyp != 14) {
        switch (vorab_persgrp) {
          case 301:
          case 302:
          case 303:
          case 305:
          case 306:
            break;
          case 304:
            DUA_ADD_ERROR(svchk, 117);
            break;
          default:
            if (ikasse != 88) {
              DUA_ADD_ERROR(svchk, 118);
            }
            break;
        }
      }
    } else {
      betrnr3 = Misc.pfd_svchk_get_int(it, pos, 8);
      if (betrnr3 == -1) {
        DUA_ADD_ERROR(svchk, 118);
      } else if (dokutyp == 14) {
        DUA_ADD_ERROR(svchk, 116);
      } else if (Misc.pfd_svchk_betrnr(betrnr3, 2L, 0) != 0) {
        DUA_ADD_ERROR(svchk, 118);
      } else if (betrnr3 != 15000002 && betrnr3 != 33333330 && betrnr3 != 80000008 && betrnr3 != 80000031
          && betrnr3 != 99999993) {
        // Types 12 and 13 require the employer number to equal the insurer number.
        if (dokutyp != 12 && dokutyp != 13 || betrnr3 == betrnr_kk) {
          if (dokutyp == 3 || dokutyp == 55) {
            switch (betrnr3) {
              case 15451439:
              case 32023311:
              case 35382142:
              case 37912580:
              case 47056789:
                DUA_ADD_ERROR(svchk, 121);
                break;
              default:
                break;
            }
            if (betrnr3 != betrnr_empf) {
              DUA_ADD_ERROR(svchk, 122);
            }
          }
        } else {
          DUA_ADD_ERROR(svchk, 120);
        }
      } else {
        DUA_ADD_ERROR(svchk, 119);
      }
      // For BV messages the 15 characters must differ from offset 20 of the reference record.
      if (refdata != null && Misc.pfd_svchk_cmp(it, pos, refdata, 20, 15) == 0 && bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 122);
      }
    }
    pos += 8;
    if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
      DUA_ADD_ERROR(svchk, 118);
    }
    pos += 7;

    // Mitgliedsnummer beim berufsstaendischen Versorgungswerk
    int bv_dummy = -1;
    // The member number is checked only for BV messages. bv_dummy stays -1 otherwise; value 1
    // changes which modules are required below.
    if (bvmeldung == 1) {
      if (Misc.pfd_svchk_is_empty(it, pos, 20)) {
        DUA_ADD_ERROR(svchk, 284);
      } else {
        Misc.Return_pfd_svchk_mnrbv mnrbv = Misc.pfd_svchk_mnrbv(it, pos);
        switch (mnrbv.m_iReturn) {
          case -2:
            DUA_ADD_ERROR(svchk, 286);
            break;
          case -1:
            DUA_ADD_ERROR(svchk, 285);
            break;
          default:
            break;
        }
        if (dokutyp == 55
            && Misc.pfd_bv_get_betrnr(mnrbv.m_iBVN, svchk.m_iFlags) != betrnr_empf) {
          DUA_ADD_ERROR(svchk, 281);
        }
        bv_dummy = Misc.pfd_svchk_bv_is_dummy(betrnr_empf, it, pos, svchk.m_iFlags);
        if (aktenzeichen_leer && bv_dummy == 1) {
          DUA_ADD_ERROR(svchk, 283);
        }
      }
    }
    pos += 20;

    // weitere Betriebsnummer (optional)
    if (!Misc.pfd_svchk_is_empty(it, pos, 15)) {
      int betrnr4 = Misc.pfd_svchk_get_int(it, pos, 8);
      if (betrnr4 == -1 || Misc.pfd_svchk_betrnr(betrnr4, 2L, 0) != 0) {
        DUA_ADD_ERROR(svchk, 123);
      }
      if (betrnr4 == 15000002 || betrnr4 == 33333330 || betrnr4 == 80000008
          || betrnr4 == 80000031 || betrnr4 == 99999993) {
        DUA_ADD_ERROR(svchk, 124);
      }
      pos += 8;
      if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
        DUA_ADD_ERROR(svchk, 123);
      }
      pos += 7;
    } else {
      pos += 15;
    }

    // Personengruppe
    int persgrp;
    if (!Misc.pfd_svchk_is_num(it, pos, 3)) {
      persgrp = 0;
      DUA_ADD_ERROR(svchk, 125);
    } else {
      persgrp = Misc.pfd_svchk_get_int(it, pos, 3);
      // Before version 3, type 3 needs a person group starting with 1. From version 3 the same
      // rule is checked at 1134, except for reason 92.
      if (version < 3 && dokutyp == 3 && it[pos] != '1') {
        DUA_ADD_ERROR(svchk, 126);
      }
      if (persgrp != 0) {
        if (Misc.pfd_svchk_is_anl2persgrp(persgrp, verarb.m_iVerarbDate) == 1) {
          DUA_ADD_ERROR(svchk, 127);
        } else {
          switch (persgrp) {
            case 121:
            case 122:
            case 123:
            case 144:
              // Groups 121, 122, 123 and 144 are valid only from 20111201. Before that persgrp is
              // set to 0, so later checks treat it as absent.
              if (verarb.m_iVerarbDate < 20111201) {
                persgrp = 0;
                DUA_ADD_ERROR(svchk, 127);
              }
              break;
            default:
              break;
          }
        }
      }
      if (kk_bereich == 985 || kk_bereich == 987) {
        switch (persgrp) {
          case 102:
          case 103:
          case 107:
          case 111:
          case 121:
          case 122:
          case 204:
            break;
          default:
            // Before version 3 even group 0 fails here; from version 3 only a non-zero group does.
            if (version < 3) {
              DUA_ADD_ERROR(svchk, 129);
              break;
            }
            if (persgrp > 0) {
              DUA_ADD_ERROR(svchk, 129);
            }
            break;
        }
      }
      if (verarb.m_iVerarbDate < 20170701) {
        if (persgrp >= 140 && persgrp <= 144 || persgrp == 149) {
          switch (kk_bereich) {
            case 99:
            case 990:
            case 991:
            case 992:
              break;
            default:
              DUA_ADD_ERROR(svchk, 130);
              break;
          }
        }
      } else if (persgrp >= 140 && persgrp <= 144 || persgrp == 149 || persgrp == 150) {
        switch (kk_bereich) {
          case 99:
          case 990:
          case 991:
          case 992:
            break;
          default:
            DUA_ADD_ERROR(svchk, 130);
            break;
        }
      }
      if ((betrnr_kk == 1085914 || betrnr_kk == 28180427) && persgrp != 203 && persgrp != 0) {
        DUA_ADD_ERROR(svchk, 132);
      }
      if ((dokutyp == 8 || dokutyp == 9) && persgrp != 0) {
        DUA_ADD_ERROR(svchk, 133);
      }
      if ((persgrp == 301 || persgrp == 302 || persgrp == 305) && betrnr_kk != 32349289) {
        DUA_ADD_ERROR(svchk, 134);
      }
      if ((persgrp == 303 || persgrp == 304) && betrnr_kk != 38065304) {
        DUA_ADD_ERROR(svchk, 135);
      }
      if ((persgrp == 207 || persgrp == 208) && kk_bereich != 996) {
        DUA_ADD_ERROR(svchk, 136);
      }
      if (persgrp != 207 && persgrp != 208 && persgrp != 0 && kk_bereich == 996) {
        DUA_ADD_ERROR(svchk, 137);
      }
      switch (persgrp) {
        case 301:
        case 302:
        case 303:
        case 305:
        case 306:
          if (verarb.m_iVerarbDate < 20121201 && persgrp == 306) {
            break;
          }
          // zurueck zum Aktenzeichen, 70 Stellen vor der Personengruppe
          pos -= 70;
          aktenzeichen = Misc.pfd_svchk_cpy(it, pos, 20, 20);
          if (verarb.m_iVerarbDate < 20180701 && !Misc.pfd_svchk_is_empty(aktenzeichen, 0, 20)) {
            if (Misc.pfd_svchk_is_num(aktenzeichen, 0, 8)) {
              // Two layouts of 20 characters are accepted, with letters in either case: 8 digits,
              // a letter, 5 digits and 6 blanks; or 6 digits, a letter, 5 digits and 8 blanks.
              if (aktenzeichen[8] >= 'A' && aktenzeichen[8] <= 'Z' || aktenzeichen[8] >= 'a' && aktenzeichen[8] <= 'z') {
                if (!Misc.pfd_svchk_is_num(aktenzeichen, 9, 5) || !Misc.pfd_svchk_is_empty(aktenzeichen, 14, 6)) {
                  DUA_ADD_ERROR(svchk, 269);
                }
              } else {
                DUA_ADD_ERROR(svchk, 269);
              }
            } else if (Misc.pfd_svchk_is_num(aktenzeichen, 0, 6)) {
              if (aktenzeichen[6] >= 'A' && aktenzeichen[6] <= 'Z' || aktenzeichen[6] >= 'a' && aktenzeichen[6] <= 'z') {
                if (!Misc.pfd_svchk_is_num(aktenzeichen, 7, 5) || !Misc.pfd_svchk_is_empty(aktenzeichen, 12, 8)) {
                  DUA_ADD_ERROR(svchk, 269);
                }
              } else {
                DUA_ADD_ERROR(svchk, 269);
              }
            } else {
              DUA_ADD_ERROR(svchk, 269);
            }
          }
          pos += 70;
          break;
        default:
          break;
      }
    }
    pos += 3;

    // Abgabegrund
    int abgabegrund;
    if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
      abgabegrund = 0;
      DUA_ADD_ERROR(svchk, 139);
    } else {
      abgabegrund = Misc.pfd_svchk_get_int(it, pos, 2);
      switch (abgabegrund) {
        case 10:
        case 11:
        case 12:
        case 13:
        case 20:
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 40:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 70:
        case 71:
        case 72:
        case 80:
        case 90:
        case 91:
        case 92:
        case 94:
        case 95:
        case 99:
          break;
        default:
          DUA_ADD_ERROR(svchk, 141);
          break;
      }
      // From 20190101 reason 20 is also allowed for type 37. Type 15 always requires reason 20.
      if (abgabegrund == 20) {
        if (verarb.m_iVerarbDate < 20190101) {
          if (dokutyp != 15) {
            DUA_ADD_ERROR(svchk, 142);
          }
        } else if (dokutyp != 15 && dokutyp != 37) {
          DUA_ADD_ERROR(svchk, 142);
        }
      } else if (dokutyp == 15) {
        DUA_ADD_ERROR(svchk, 146);
      }
      // Reasons 58 and 91 are accepted only from 20111201, reason 91 only before version 3, and
      // reason 92 only from version 3. A rejected reason is set to 0 so later rules do not apply
      // to it.
      if ((abgabegrund == 58 || abgabegrund == 91) && verarb.m_iVerarbDate < 20111201) {
        abgabegrund = 0;
        DUA_ADD_ERROR(svchk, 141);
      }
      if (abgabegrund == 92) {
        if (version < 3) {
          abgabegrund = 0;
          DUA_ADD_ERROR(svchk, 141);
        } else {
          if (persgrp != 0) {
            DUA_ADD_ERROR(svchk, 128);
          }
          if (dokutyp == 5 || dokutyp == 6) {
            DUA_ADD_ERROR(svchk, 267);
          }
        }
      } else if (version >= 3 && dokutyp == 3 && persgrp / 100 != 1) {
        DUA_ADD_ERROR(svchk, 126);
      }
      if (abgabegrund == 91 && version >= 3) {
        abgabegrund = 0;
        DUA_ADD_ERROR(svchk, 141);
      }
      // Repeats the empty SV number rule of 484 with the fields actually read, under error 143.
      if (Misc.pfd_svchk_is_empty(svnr, 0, 12)) {
        pruefung_grund: switch (abgabegrund) {
          case 10:
          case 11:
          case 12:
          case 13:
          case 58:
            switch (dokutyp) {
              case 3:
              case 4:
              case 5:
              case 16:
              case 55:
                if (abgabegrund == 58 && verarb.m_iVerarbDate >= 20170101) {
                  DUA_ADD_ERROR(svchk, 143);
                }
                break pruefung_grund;
              default:
                DUA_ADD_ERROR(svchk, 143);
                break pruefung_grund;
            }
          case 20:
            if (dokutyp != 15) {
              DUA_ADD_ERROR(svchk, 143);
            }
            break;
          case 40:
            if (persgrp != 110 && persgrp != 210) {
              DUA_ADD_ERROR(svchk, 143);
            }
            switch (dokutyp) {
              case 3:
              case 4:
              case 5:
              case 6:
              case 55:
                if (dokutyp == 6 && version < 5) {
                  DUA_ADD_ERROR(svchk, 143);
                }
                break pruefung_grund;
              default:
                DUA_ADD_ERROR(svchk, 143);
                break pruefung_grund;
            }
          default:
            DUA_ADD_ERROR(svchk, 143);
            break;
        }
      }
      if (persgrp == 203) {
        switch (ikasse) {
          case 60:
          case 61:
          case 90:
          case 99:
            break;
          default:
            if (betrnr_kk != 1085914 && betrnr_kk != 28180427) {
              DUA_ADD_ERROR(svchk, 144);
            }
            break;
        }
      }
      switch (dokutyp) {
        case 8:
        case 9:
        case 14:
          if (abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 145);
          }
          break;
        default:
          if (dsbkey == 1 && abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 145);
          }
          break;
      }
      if (dokutyp == 10 || dokutyp == 11) {
        if (verarb.m_iVerarbDate < 20111201) {
          if (abgabegrund != 30 && abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 147);
          }
        } else if (version < 3) {
          if (abgabegrund != 30 && abgabegrund != 49 && abgabegrund != 99) {
            DUA_ADD_ERROR(svchk, 147);
          }
        } else {
          switch (abgabegrund) {
            case 10:
            case 30:
            case 49:
            case 50:
            case 57:
            case 99:
              break;
            default:
              DUA_ADD_ERROR(svchk, 147);
              break;
          }
        }
      }
      if (abgabegrund == 59) {
        switch (dokutyp) {
          case 5:
          case 6:
          case 7:
          case 18:
          case 19:
            break;
          default:
            DUA_ADD_ERROR(svchk, 148);
            break;
        }
      }
      if (dokutyp == 12) {
        switch (abgabegrund) {
          case 30:
          case 50:
          case 57:
          case 60:
          case 61:
          case 99:
            break;
          default:
            DUA_ADD_ERROR(svchk, 149);
            break;
        }
      }
      // For these reasons the key figures must be blank or 0A/0C.
      switch (abgabegrund) {
        case 60:
        case 61:
        case 63:
        case 80:
        case 90:
        case 99:
          {
            int unzulaessig;
            if (mskennzahlen[0] == ' ' && mskennzahlen[1] == ' ') {
              unzulaessig = 0;
            } else {
              unzulaessig = 1;
            }
            if (unzulaessig == 1) {
              if (mskennzahlen[0] == '0' && (mskennzahlen[1] == 'A' || mskennzahlen[1] == 'C')) {
                unzulaessig = 0;
              } else {
                unzulaessig = 1;
              }
            }
            if (unzulaessig == 1) {
              DUA_ADD_ERROR(svchk, 150);
            }
            break;
          }
        default:
          break;
      }
      // Apart from types 3, 4, 15 and 37, a special area number is allowed only with reason 99.
      if (dokutyp != 3 && dokutyp != 4 && dokutyp != 15 && dokutyp != 37 && sonder_vsnr == 1 && abgabegrund != 99) {
        DUA_ADD_ERROR(svchk, 151);
      }
      if (abgabegrund == 56 && persgrp != 103 && persgrp != 142) {
        DUA_ADD_ERROR(svchk, 152);
      }
      if (persgrp == 0) {
        switch (abgabegrund) {
          case 20:
          case 60:
          case 61:
          case 90:
          case 99:
            break;
          default:
            if (version < 3) {
              DUA_ADD_ERROR(svchk, 153);
              break;
            }
            if (abgabegrund != 92) {
              DUA_ADD_ERROR(svchk, 153);
            }
            break;
        }
      }
      if (persgrp == 107 || persgrp == 204) {
        switch (abgabegrund) {
          case 60:
          case 61:
          case 80:
          case 90:
          case 99:
            break;
          default:
            if (kk_bereich != 985 && kk_bereich != 987) {
              DUA_ADD_ERROR(svchk, 154);
            }
            break;
        }
      }
      // An SV number is required except for reasons 10–13, 20, 40 and 99, and for 58 only until
      // 20161231.
      switch (abgabegrund) {
        case 10:
        case 11:
        case 12:
        case 13:
        case 20:
        case 40:
        case 58:
        case 99:
          if (abgabegrund == 58 && verarb.m_iVerarbDate >= 20170101
              && Misc.pfd_svchk_is_empty(svnr, 0, 12)) {
            DUA_ADD_ERROR(svchk, 155);
          }
          break;
        default:
          if (Misc.pfd_svchk_is_empty(svnr, 0, 12)) {
            DUA_ADD_ERROR(svchk, 155);
          }
          break;
      }
      if (dokutyp != 3 && dokutyp != 4 && dokutyp != 15 && dokutyp != 37 && persgrp == 202
          && (abgabegrund == 63 || abgabegrund == 90)) {
        DUA_ADD_ERROR(svchk, 156);
      }
      if (abgabegrund == 94 || abgabegrund == 95) {
        switch (dokutyp) {
          case 5:
          case 6:
          case 7:
          case 18:
          case 19:
            break;
          default:
            DUA_ADD_ERROR(svchk, 158);
            break;
        }
      }
      // Person group 190 allows reasons 10–13, 20 (from 20101201), 30–55, 60–63, 71, 94, 95 and
      // 99. From 20111201, 54 is excluded and 91 and 92 are allowed.
      if (persgrp == 190) {
        int unzulaessig;
        if (abgabegrund >= 10 && abgabegrund <= 13) {
          unzulaessig = 0;
        } else if (abgabegrund == 20 && verarb.m_iVerarbDate >= 20101201) {
          unzulaessig = 0;
        } else if (abgabegrund >= 30 && abgabegrund <= 55) {
          unzulaessig = 0;
        } else if (abgabegrund >= 60 && abgabegrund <= 63) {
          unzulaessig = 0;
        } else {
          switch (abgabegrund) {
            case 71:
            case 94:
            case 95:
            case 99:
              unzulaessig = 0;
              break;
            default:
              unzulaessig = 1;
              break;
          }
        }
        if (verarb.m_iVerarbDate >= 20111201) {
          if (abgabegrund == 54) {
            unzulaessig = 1;
          } else if (abgabegrund == 91 || abgabegrund == 92) {
            unzulaessig = 0;
          }
        }
        if (unzulaessig == 1) {
          DUA_ADD_ERROR(svchk, 160);
        }
      }
      // From 20111201 reason 58 is refused for groups 109, 110 and 190. For other groups it is
      // limited to types 3, 5 and 16, type 4 before 20180701, and type 6 from version 5.
      if (verarb.m_iVerarbDate >= 20111201 && abgabegrund == 58) {
        if (persgrp != 109 && persgrp != 110 && persgrp != 190) {
          if (dokutyp != 3 && dokutyp != 5 && dokutyp != 16) {
            if (dokutyp == 4) {
              if (verarb.m_iVerarbDate < 20180701) {
                DUA_ADD_ERROR(svchk, 138);
              }
            } else if (dokutyp == 6) {
              if (version < 5) {
                DUA_ADD_ERROR(svchk, 138);
              }
            } else {
              DUA_ADD_ERROR(svchk, 138);
            }
          }
        } else {
          DUA_ADD_ERROR(svchk, 140);
        }
      }
      if (bvmeldung == 1 && verarb.m_iVerarbDate >= 20170701 && bv_dummy == 1
          && (abgabegrund < 10 || abgabegrund > 13) && abgabegrund != 40) {
        DUA_ADD_ERROR(svchk, 287);
      }
    }
    pos += 2;

    // Staatsangehoerigkeit
    int staatsang = 0;
    // -1 means empty. A non-numeric value leaves 0 after the error, so the rules at 1512 skip it.
    if (Misc.pfd_svchk_is_empty(it, pos, 3)) {
      staatsang = -1;
    } else if (!Misc.pfd_svchk_is_num(it, pos, 3)) {
      DUA_ADD_ERROR(svchk, 161);
    } else {
      staatsang = Misc.pfd_svchk_get_int(it, pos, 3);
    }
    if (staatsang == -1) {
      // An empty nationality is allowed for reasons 60, 61, 92, and for 20 when an SV number is
      // present. With insurer area 996 it fails only for reason 99.
      switch (abgabegrund) {
        case 20:
          if (mit_svnr == 0) {
            DUA_ADD_ERROR(svchk, 159);
          }
          break;
        case 60:
        case 61:
        case 92:
          break;
        default:
          if (kk_bereich == 996) {
            if (abgabegrund == 99) {
              DUA_ADD_ERROR(svchk, 159);
            }
            break;
          }
          DUA_ADD_ERROR(svchk, 159);
          break;
      }
    } else if (Misc.pfd_svchk_ldkz_key(staatsang, verarb.m_iVerarbDate) == 1) {
      DUA_ADD_ERROR(svchk, 161);
    } else {
      // For reasons 63 and 99 some nationalities are refused: a fixed list with date limits before
      // 20180701, and pfd_svchk_is_anl8_TeilB after.
      if (abgabegrund == 63 || abgabegrund == 99) {
        if (verarb.m_iVerarbDate < 20180701) {
          switch (staatsang) {
            case 132:
            case 133:
            case 138:
            case 195:
            case 199:
            case 276:
            case 295:
            case 299:
            case 395:
            case 399:
            case 465:
            case 495:
            case 499:
            case 527:
            case 533:
            case 595:
            case 599:
              if (staatsang == 465 && verarb.m_iVerarbDate >= 20141201) {
                break;
              }
              if (staatsang == 276) {
                if (verarb.m_iVerarbDate >= 20121201) {
                  DUA_ADD_ERROR(svchk, 162);
                }
                break;
              }
              if (staatsang != 465 && staatsang != 527 && staatsang != 533) {
                DUA_ADD_ERROR(svchk, 162);
                break;
              }
              if (verarb.m_iVerarbDate >= 20131201) {
                DUA_ADD_ERROR(svchk, 162);
              }
              break;
            default:
              break;
          }
        } else if (Misc.pfd_svchk_is_anl8_TeilB(staatsang, verarb.m_iVerarbDate)) {
          DUA_ADD_ERROR(svchk, 162);
        }
      }
      if ((dokutyp == 10 || dokutyp == 11) && staatsang != 0) {
        DUA_ADD_ERROR(svchk, 163);
      }
    }
    pos += 3;

    // Kennzeichen der folgenden Datenbausteine (J/N)
    int mit_dbme;
    if (it[pos] == 'N') {
      mit_dbme = 0;
    } else if (it[pos] == 'J') {
      mit_dbme = 1;
    } else {
      DUA_ADD_ERROR(svchk, 164);
      mit_dbme = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'N') {
      DUA_ADD_ERROR(svchk, 165);
    }
    pos++;
    int mit_dbna;
    if (it[pos] == 'N') {
      mit_dbna = 0;
    } else if (it[pos] == 'J') {
      mit_dbna = 1;
    } else {
      DUA_ADD_ERROR(svchk, 166);
      mit_dbna = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'J') {
      DUA_ADD_ERROR(svchk, 167);
    }
    if (bv_dummy == 1 && mit_dbna == 0) {
      DUA_ADD_ERROR(svchk, 288);
    }
    pos++;
    int mit_dbgb;
    if (it[pos] == 'N') {
      mit_dbgb = 0;
    } else if (it[pos] == 'J') {
      mit_dbgb = 1;
    } else {
      DUA_ADD_ERROR(svchk, 168);
      mit_dbgb = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'J') {
      DUA_ADD_ERROR(svchk, 169);
    }
    if (bv_dummy == 1 && mit_dbgb == 0) {
      DUA_ADD_ERROR(svchk, 289);
    }
    pos++;
    int mit_dban;
    if (it[pos] == 'N') {
      mit_dban = 0;
    } else if (it[pos] == 'J') {
      mit_dban = 1;
    } else {
      DUA_ADD_ERROR(svchk, 170);
      mit_dban = 0;
    }
    if ((dokutyp == 8 || dokutyp == 9) && it[pos] != 'J') {
      DUA_ADD_ERROR(svchk, 171);
    }
    pos++;
    int mit_dbeu;
    if (it[pos] == 'N') {
      mit_dbeu = 0;
    } else if (it[pos] == 'J') {
      mit_dbeu = 1;
      // With DBEU the nationality must be in this list. 130 is accepted from 20141201.
      switch (staatsang) {
        case 124:
        case 125:
        case 126:
        case 127:
        case 128:
        case 129:
        case 131:
        case 134:
        case 135:
        case 136:
        case 137:
        case 139:
        case 141:
        case 142:
        case 143:
        case 145:
        case 148:
        case 149:
        case 151:
        case 152:
        case 153:
        case 154:
        case 155:
        case 157:
        case 161:
        case 164:
        case 165:
        case 168:
        case 181:
          break;
        default:
          if (staatsang == 130 && verarb.m_iVerarbDate >= 20141201) {
            break;
          }
          DUA_ADD_ERROR(svchk, 173);
          break;
      }
      if (dokutyp == 10 || dokutyp == 11) {
        DUA_ADD_ERROR(svchk, 174);
      }
      if (bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 290);
      }
    } else {
      DUA_ADD_ERROR(svchk, 172);
      mit_dbeu = 0;
    }
    pos++;
    int mit_dbuv;
    if (it[pos] == 'N') {
      mit_dbuv = 0;
    } else if (it[pos] == 'J') {
      mit_dbuv = 1;
    } else {
      DUA_ADD_ERROR(svchk, 175);
      mit_dbuv = 0;
    }
    if (it[pos] == 'J') {
      switch (persgrp) {
        case 108:
        case 143:
        case 203:
        case 204:
        case 205:
        case 207:
        case 208:
        case 209:
        case 210:
        case 301:
        case 304:
        case 305:
        case 306:
          if (version < 3) {
            DUA_ADD_ERROR(svchk, 176);
          }
          break;
        default:
          break;
      }
      switch (dokutyp) {
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 19:
        case 20:
        case 22:
          DUA_ADD_ERROR(svchk, 177);
          break;
        default:
          break;
      }
      if (bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 291);
      }
    }
    pos++;
    int mit_dbks;
    if (it[pos] == 'N') {
      mit_dbks = 0;
    } else if (it[pos] == 'J') {
      mit_dbks = 1;
    } else {
      DUA_ADD_ERROR(svchk, 178);
      mit_dbks = 0;
    }
    if (it[pos] == 'J') {
      switch (dokutyp) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 16:
          DUA_ADD_ERROR(svchk, 179);
          break;
        default:
          break;
      }
      if (dokutyp == 3) {
        switch (kk_bereich) {
          case 98:
          case 99:
          case 980:
          case 990:
          case 991:
          case 992:
            break;
          default:
            DUA_ADD_ERROR(svchk, 180);
            break;
        }
      }
      if (bvmeldung == 1) {
        DUA_ADD_ERROR(svchk, 292);
      }
    }
    pos++;
    int mit_dbsv;
    if (it[pos] == 'N') {
      mit_dbsv = 0;
    } else if (it[pos] == 'J') {
      mit_dbsv = 1;
    } else {
      DUA_ADD_ERROR(svchk, 186);
      mit_dbsv = 0;
    }
    if (it[pos] == 'J') {
      switch (dokutyp) {
        case 3:
        case 5:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 16:
          DUA_ADD_ERROR(svchk, 187);
          break;
        default:
          break;
      }
    }
    pos++;
    int mit_dbvr;
    if (it[pos] == 'N') {
      mit_dbvr = 0;
    } else if (it[pos] == 'J') {
      mit_dbvr = 1;
    } else {
      DUA_ADD_ERROR(svchk, 188);
      mit_dbvr = 0;
    }
    if (it[pos] == 'J' && (dokutyp == 3 || dokutyp == 16)) {
      DUA_ADD_ERROR(svchk, 189);
    }
    if (it[pos] == 'N' && (dokutyp == 8 || dokutyp == 9)) {
      DUA_ADD_ERROR(svchk, 190);
    }
    pos++;
    int mit_dbrg;
    if (it[pos] == 'N') {
      mit_dbrg = 0;
    } else if (it[pos] == 'J') {
      mit_dbrg = 1;
    } else {
      DUA_ADD_ERROR(svchk, 191);
      mit_dbrg = 0;
    }
    if (it[pos] == 'J' && dokutyp != 38 && dokutyp != 5) {
      DUA_ADD_ERROR(svchk, 192);
    }
    pos++;
    // One character: a blank, '1' to '8', or 'A' from 20130601. Only certain types may use
    // '1'–'7', 'A' or '8'.
    if (it[pos] != ' ' && (it[pos] < '1' || it[pos] > '8')) {
      if (it[pos] == 'A') {
        if (verarb.m_iVerarbDate < 20130601) {
          DUA_ADD_ERROR(svchk, 193);
        }
      } else {
        DUA_ADD_ERROR(svchk, 193);
      }
    }
    switch (dokutyp) {
      case 10:
      case 11:
      case 12:
      case 14:
        if (it[pos] != ' ') {
          DUA_ADD_ERROR(svchk, 194);
        }
        break;
      default:
        break;
    }
    if ((it[pos] >= '1' && it[pos] <= '7' || it[pos] == 'A') && dokutyp != 8 && dokutyp != 39 && dokutyp != 19
        && dokutyp != 18) {
      DUA_ADD_ERROR(svchk, 195);
    }
    if (it[pos] == '8') {
      switch (dokutyp) {
        case 9:
        case 18:
        case 19:
        case 38:
          break;
        default:
          DUA_ADD_ERROR(svchk, 196);
          break;
      }
    }
    pos++;
    int statuskennz;
    if (it[pos] != '1' && it[pos] != '2' && it[pos] != '4' && it[pos] != '5' && it[pos] != '6' && it[pos] != '9'
        && it[pos] != ' ') {
      statuskennz = -1;
      if (version >= 3) {
        DUA_ADD_ERROR(svchk, 199);
      } else if (verarb.m_iVerarbDate >= 20130601) {
        DUA_ADD_ERROR(svchk, 198);
      } else {
        DUA_ADD_ERROR(svchk, 197);
      }
    } else {
      switch (it[pos]) {
        case '1':
        case '2':
        case '9':
          statuskennz = it[pos] - '0';
          break;
        case '4':
          if (verarb.m_iVerarbDate < 20130601) {
            statuskennz = -1;
            if (verarb.m_iVerarbDate >= 20130601) {
              DUA_ADD_ERROR(svchk, 198);
              break;
            }
            DUA_ADD_ERROR(svchk, 197);
            break;
          }
          statuskennz = it[pos] - '0';
          if (dokutyp != 7 && dokutyp != 6 && dokutyp != 5 && dokutyp != 38) {
            if (verarb.m_iVerarbDate < 20131201) {
              statuskennz = -1;
              DUA_ADD_ERROR(svchk, 200);
              break;
            }
            if (dokutyp != 19) {
              statuskennz = -1;
              DUA_ADD_ERROR(svchk, 200);
            }
          }
          break;
        case '5':
          if (verarb.m_iVerarbDate < 20121201) {
            statuskennz = -1;
            if (verarb.m_iVerarbDate >= 20130601) {
              DUA_ADD_ERROR(svchk, 198);
              break;
            }
            DUA_ADD_ERROR(svchk, 197);
            break;
          }
          statuskennz = it[pos] - '0';
          break;
        case '6':
          if (version < 3) {
            statuskennz = -1;
            DUA_ADD_ERROR(svchk, 199);
            break;
          }
          statuskennz = it[pos] - '0';
          break;
        default:
          statuskennz = 0;
          break;
      }
      if (statuskennz != -1) {
        switch (dokutyp) {
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 14:
            if (it[pos] != ' ') {
              DUA_ADD_ERROR(svchk, 201);
            }
            break;
          default:
            break;
        }
      }
    }
    pos++;
    // 'D' only with reason 99; types 8–12 and 14 need a blank.
    if (it[pos] != ' ' && it[pos] != 'D') {
      DUA_ADD_ERROR(svchk, 202);
    } else if (it[pos] == 'D' && abgabegrund != 99) {
      DUA_ADD_ERROR(svchk, 204);
    } else {
      switch (dokutyp) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 14:
          if (it[pos] != ' ') {
            DUA_ADD_ERROR(svchk, 205);
          }
          break;
        default:
          break;
      }
    }
    pos++;
    int mit_dbso;
    if (it[pos] == 'N') {
      mit_dbso = 0;
    } else if (it[pos] == 'J') {
      mit_dbso = 1;
    } else {
      DUA_ADD_ERROR(svchk, 206);
      mit_dbso = 0;
    }
    if (it[pos] == 'J' && dokutyp != 15) {
      DUA_ADD_ERROR(svchk, 207);
    }
    pos++;

    // Felder, die bei verkuerzten Saetzen fehlen koennen, werden aus einer Kopie gelesen
    restlen -= 184;
    byte[] fuell1;
    if (restlen < 1) {
      fuell1 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    } else {
      fuell1 = null;
    }
    // Kept before the checks below and passed to dua_dbme.
    byte kennz_byte = fuell1 == null ? it[pos] : fuell1[0];
    int kennz_gf;
    if ((fuell1 == null ? it[pos] : fuell1[0]) != '1' && (fuell1 == null ? it[pos] : fuell1[0]) != '2'
        && (fuell1 == null ? it[pos] : fuell1[0]) != ' ') {
      kennz_gf = -1;
      DUA_ADD_ERROR(svchk, 208);
    } else {
      if (it[pos] == '1') {
        kennz_gf = 1;
      } else if (it[pos] == '2') {
        kennz_gf = 2;
      } else {
        kennz_gf = 0;
      }
      if (version == 2 && verarb.m_iVerarbDate < 20111201
          && ((fuell1 == null ? it[pos] : fuell1[0]) == '1' || (fuell1 == null ? it[pos] : fuell1[0]) == '2')
          && abgabegrund != 10 && abgabegrund != 40) {
        DUA_ADD_ERROR(svchk, 209);
      }
      if (verarb.m_iVerarbDate < 20121201 && (dokutyp == 10 || dokutyp == 11 || dokutyp == 12)
          && (fuell1 == null ? it[pos] : fuell1[0]) != ' ') {
        DUA_ADD_ERROR(svchk, 211);
      }
    }
    pos++;
    byte[] fuell2;
    // restlen is now len - 185, so the copy is used when the record has 185 bytes or fewer.
    if (--restlen < 1) {
      fuell2 = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    } else {
      fuell2 = null;
    }
    if ((fuell2 == null ? it[pos] : fuell2[0]) != 'J' && (fuell2 == null ? it[pos] : fuell2[0]) != 'N'
        && (fuell2 == null ? it[pos] : fuell2[0]) != ' ') {
      DUA_ADD_ERROR(svchk, 213);
    } else if ((fuell2 == null ? it[pos] : fuell2[0]) == 'J' && dokutyp != 19) {
      DUA_ADD_ERROR(svchk, 214);
    }
    pos++;
    byte[] fuell3;
    // restlen is now len - 186. Below 188 bytes, the two-digit field is read from a 2-byte copy of
    // whatever is left.
    if (--restlen < 2) {
      fuell3 = Misc.pfd_svchk_cpy(it, pos, restlen, 2);
    } else {
      fuell3 = null;
    }
    if ((fuell3 == null ? it[pos] : fuell3[0]) != ' ' || (fuell3 == null ? it[pos + 1] : fuell3[1]) != ' ') {
      if (!Misc.pfd_svchk_is_num(it, pos, 2)) {
        DUA_ADD_ERROR(svchk, 215);
      }
      switch (dokutyp) {
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
          break;
        default:
          DUA_ADD_ERROR(svchk, 216);
          break;
      }
    }
    pos += 2;
    restlen -= 2;
    int mit_dbkv = 0;
    int dbkv_leer = 0;
    // From 20111201 this byte flags DBKV. A blank counts as absent but sets dbkv_leer, which is
    // passed to dua_dbme.
    if (verarb.m_iVerarbDate >= 20111201) {
      if (it[pos] == 'J') {
        mit_dbkv = 1;
        if (bvmeldung == 1) {
          DUA_ADD_ERROR(svchk, 293);
        }
      } else if (it[pos] == 'N') {
        mit_dbkv = 0;
      } else if (it[pos] == ' ') {
        mit_dbkv = 0;
        dbkv_leer = 1;
      } else {
        mit_dbkv = 0;
        DUA_ADD_ERROR(svchk, 217);
      }
      pos++;
      // restlen is len - 189 here, so the filler after the DBKV flag is read, and pos advanced,
      // only when the record has at least 190 bytes.
      if (--restlen > 0) {
        if (it[pos] != ' ') {
          DUA_ADD_ERROR(svchk, 218);
        }
        pos++;
      }
      // ab Version 3 erweiterter Satz
      if (version >= 3) {
        if (!Misc.pfd_svchk_is_num(it, pos, 20)) {
          DUA_ADD_ERROR(svchk, 219);
          pos += 20;
        } else {
          int datum2 = Misc.pfd_svchk_get_date2(it, pos, 1);
          if (datum2 == -1) {
            DUA_ADD_ERROR(svchk, 219);
          } else if (datum2 > 0 && ieingabedatum > 0 && datum2 < ieingabedatum) {
            DUA_ADD_ERROR(svchk, 220);
          }
          pos += 8;
          if (Misc.pfd_svchk_get_time(it, pos) == -1) {
            DUA_ADD_ERROR(svchk, 221);
          }
          pos += 6;
          pos += 6;
        }
        // Version 3 needs 01 or 02 here before 20160701; from version 4 the field must be blank.
        if (version < 4) {
          if (verarb.m_iVerarbDate < 20160701
              && Misc.pfd_svchk_get_int(it, pos, 2) != 1 && Misc.pfd_svchk_get_int(it, pos, 2) != 2) {
            DUA_ADD_ERROR(svchk, 222);
          }
        } else if (!Misc.pfd_svchk_is_empty(it, pos, 2)) {
          DUA_ADD_ERROR(svchk, 223);
        }
        pos += 2;
        if (Misc.pfd_svchk_is_empty(it, pos, 7)) {
          feld7leer = 1;
        }
        pos += 7;
        if (Misc.pfd_svchk_is_empty(it, pos, 8)) {
          feld8leer = 1;
        }
        pos += 8;
        // Stored only as a flag. It is reported later only when the DBME, DBSO or DBKV shows no
        // cancellation.
        if (Misc.pfd_svchk_azvu(it, pos, 32, svchk.m_iCharset) != 0) {
          feld32azvu = 1;
        }
        pos += 32;
        if (version < 4) {
          if (!Misc.pfd_svchk_is_empty(it, pos, 100)) {
            DUA_ADD_ERROR(svchk, 230);
          }
          pos += 100;
        } else {
          // From version 4 this 15-character number is required for groups 100–199 except reasons
          // 94 and 95. For types 3 and 15 it must equal the sender.
          if (Misc.pfd_svchk_is_empty(it, pos, 15)) {
            if (abgabegrund != 94 && abgabegrund != 95 && persgrp >= 100 && persgrp <= 199) {
              DUA_ADD_ERROR(svchk, 227);
            }
            pos += 15;
          } else {
            int betrnr5 = Misc.pfd_svchk_get_bbnr(it, pos, 8);
            if (betrnr5 == -1) {
              DUA_ADD_ERROR(svchk, 228);
            } else {
              if (it[pos] == 'A') {
                if (Misc.pfd_svchk_special_betrnr(betrnr5, 0) != 0) {
                  DUA_ADD_ERROR(svchk, 229);
                }
              } else if (Misc.pfd_svchk_betrnr(betrnr5, 1L, 0) != 0) {
                DUA_ADD_ERROR(svchk, 228);
              }
              if ((dokutyp == 3 || dokutyp == 15) && betrnr5 != betrnr) {
                DUA_ADD_ERROR(svchk, 270);
              }
            }
            pos += 8;
            if (!Misc.pfd_svchk_is_empty(it, pos, 7)) {
              DUA_ADD_ERROR(svchk, 228);
            }
            pos += 7;
          }
          if (!Misc.pfd_svchk_is_empty(it, pos, 85)) {
            DUA_ADD_ERROR(svchk, 230);
          }
          pos += 85;
        }
        // The same byte flags DBBF before 20180101 and DBBM from then on, so at most one of
        // mit_dbbf and mit_dbbm is set.
        if (verarb.m_iVerarbDate < 20180101) {
          if (it[pos] == 'J') {
            mit_dbbf = 1;
            if (dokutyp == 3 || dokutyp == 15) {
              DUA_ADD_ERROR(svchk, 232);
            }
          } else if (it[pos] == 'N') {
            mit_dbbf = 0;
          } else {
            mit_dbbf = 0;
            DUA_ADD_ERROR(svchk, 231);
          }
        } else if (it[pos] == 'J') {
          mit_dbbm = 1;
          if (dokutyp == 3 || dokutyp == 15) {
            DUA_ADD_ERROR(svchk, 232);
          }
          if (bvmeldung == 1 && verarb.m_iVerarbDate >= 20190701) {
            DUA_ADD_ERROR(svchk, 232);
          }
        } else if (it[pos] == 'N') {
          mit_dbbm = 0;
        } else {
          mit_dbbm = 0;
          DUA_ADD_ERROR(svchk, 231);
        }
        pos++;
        // 360 is the offset after the DBBF/DBBM flag: 190 + timestamp 20 + 2 + 7 + 8 + 32 + 100 +
        // flag 1. The two trailing blank fields of 99 and 100 bytes bring the total to 559. A
        // shortened record of exactly 360 bytes gives restlen2 = 0, and both fields are then read
        // from copies.
        int restlen2 = len - 360;
        byte[] fuell5;
        if (restlen2 < 99) {
          fuell5 = Misc.pfd_svchk_cpy(it, pos, restlen2, 99);
        } else {
          fuell5 = null;
        }
        if (!Misc.pfd_svchk_is_empty(fuell5 == null ? it : fuell5, fuell5 == null ? pos : 0, 99)) {
          DUA_ADD_ERROR(svchk, 233);
        }
        pos += 99;
        // After the 99-byte field restlen2 is 99 less. A 400-byte record gives 40 - 99 = -59, so
        // the 100-byte field is read from a copy as well.
        restlen2 -= 99;
        byte[] fuell6;
        if (restlen2 < 100) {
          fuell6 = Misc.pfd_svchk_cpy(it, pos, restlen2, 100);
        } else {
          fuell6 = null;
        }
        if (!Misc.pfd_svchk_is_empty(fuell6 == null ? it : fuell6, fuell6 == null ? pos : 0, 100)) {
          DUA_ADD_ERROR(svchk, 234);
        }
        pos += 100;
      }
    } else {
      byte[] fuell4;
      if (restlen < 2) {
        fuell4 = Misc.pfd_svchk_cpy(it, pos, restlen, 2);
      } else {
        fuell4 = null;
      }
      if ((fuell4 == null ? it[pos] : fuell4[0]) != ' ' || (fuell4 == null ? it[pos + 1] : fuell4[1]) != ' ') {
        DUA_ADD_ERROR(svchk, 212);
      }
      pos += 2;
    }

    // Zusammenspiel von Abgabegrund und Datenbausteinen
    int bereich98;
    // Same leading-digits rule as kk_bereich: 98012345 gives 980, 09812345 gives 98.
    switch (betrnr_kk / 100000) {
      case 98:
      case 980:
        bereich98 = 1;
        break;
      default:
        bereich98 = 0;
        break;
    }
    // Before 20110601 these groups and insurers need DBKS unless the reason is in the list.
    if (verarb.m_iVerarbDate < 20110601
        && (persgrp >= 140 && persgrp <= 143 || persgrp == 149 || bereich98 != 0 && persgrp != 109 && persgrp != 110)
        && mit_dbks == 0) {
      switch (abgabegrund) {
        case 20:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 80:
        case 90:
        case 99:
          break;
        default:
          DUA_ADD_ERROR(svchk, 157);
          break;
      }
    }
    int uv_fehlt = 0;
    // The module combination check is skipped when the last recorded error is already 157. This
    // keeps the same code from being added twice when the rule at 2185 has fired.
    if (svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157) {
      // Each case lists, for one reason code, the modules that must be present (tested as == 0, or
      // != 0 in the inverted forms) and those that must be absent (== 1, or != 1). bv_dummy,
      // bereich98 and mit_svnr select variants, mostly about DBGB. uv_fehlt marks a UV mismatch
      // that is reported only when no DBME follows; otherwise dua_dbme receives it.
      switch (abgabegrund) {
        case 10:
        case 11:
        case 12:
        case 13:
          if (mit_svnr != 0) {
            if (bereich98 != 0) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
              if (mit_dbuv == 1) {
                uv_fehlt = 1;
              }
              break;
            }
            if (bv_dummy == 1) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
            if (mit_dbuv == 1) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbsv == 1 || mit_dbvr == 1
              || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 20:
          if (mit_svnr != 0) {
            if (bv_dummy == 1) {
              // Inverted form: the whole condition holds only when DBME, DBAN, DBEU, DBKS, DBSV,
              // DBRG and DBKV are absent and DBGB is present.
              if (mit_dbme != 1 && mit_dbgb != 0 && mit_dban != 1 && mit_dbeu != 1 && mit_dbks != 1 && mit_dbsv != 1
                  && mit_dbrg != 1 && mit_dbkv != 1) {
                if (dokutyp != 3 && dokutyp != 15) {
                  if (mit_dbvr == 1 && verarb.m_iVerarbDate < 20131201) {
                    DUA_ADD_ERROR(svchk, 157);
                  }
                } else if (mit_dbso == 0 || mit_dbvr == 1 || mit_dbna == 0) {
                  DUA_ADD_ERROR(svchk, 157);
                }
              } else {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbme != 1 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbks != 1
                && mit_dbsv != 1 && mit_dbrg != 1 && mit_dbkv != 1) {
              if (dokutyp != 3 && dokutyp != 15) {
                if (mit_dbvr == 1 && verarb.m_iVerarbDate < 20131201) {
                  DUA_ADD_ERROR(svchk, 157);
                }
              } else if (mit_dbso == 0 || mit_dbvr == 1 || mit_dbna == 0) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else {
              DUA_ADD_ERROR(svchk, 157);
            }
            if (mit_dbuv == 1) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbme != 1 && mit_dbgb != 0 && mit_dban != 0 && mit_dbks != 1 && mit_dbsv != 1 && mit_dbrg != 1
              && mit_dbkv != 1) {
            if (dokutyp != 3 && dokutyp != 15) {
              if (mit_dbvr == 1 && verarb.m_iVerarbDate < 20131201) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbso == 0 || mit_dbvr == 1 || mit_dbna == 0) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 70:
        case 71:
        case 72:
        case 91:
        case 94:
        case 95:
          if (bv_dummy == 1) {
            if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dbeu == 1 || mit_dbsv == 1 || mit_dbvr == 1
                || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 0 || mit_dbgb == 1 || mit_dbeu == 1 || mit_dbsv == 1 || mit_dbvr == 1
              || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (abgabegrund != 56 && abgabegrund != 70 && abgabegrund != 72 && abgabegrund != 94 && abgabegrund != 95) {
            if (abgabegrund == 91) {
              if (mit_dbuv == 0) {
                uv_fehlt = 1;
              }
              break;
            }
            if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
                && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
                && verarb.m_iVerarbDate < 20110601) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 40:
          if (mit_svnr != 0) {
            if (bereich98 != 0) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
              if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
                  && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
                  && verarb.m_iVerarbDate < 20110601) {
                uv_fehlt = 1;
              }
              break;
            }
            if (bv_dummy == 1) {
              if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                  || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
                DUA_ADD_ERROR(svchk, 157);
              }
            } else if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbsv == 1
                || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
            if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
                && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
                && verarb.m_iVerarbDate < 20110601) {
              uv_fehlt = 1;
            }
            break;
          }
          if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbsv == 1 || mit_dbvr == 1
              || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (persgrp != 108 && persgrp != 111 && persgrp != 143 && (persgrp < 203 || persgrp > 205)
              && (persgrp < 207 || persgrp > 210) && (persgrp < 301 || persgrp > 305) && mit_dbuv == 0
              && verarb.m_iVerarbDate < 20110601) {
            uv_fehlt = 1;
          }
          break;
        // Reason 58 is ignored before 20111201. After that the required set changes at 20150601
        // and 20180101; from 2018 on DBNA is no longer demanded.
        case 58:
          if (verarb.m_iVerarbDate < 20111201) {
            break;
          }
          if (verarb.m_iVerarbDate < 20150601) {
            if (mit_svnr != 0) {
              if (mit_dbme != 1 && mit_dbna != 0 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 1
                  && mit_dbks != 1 && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1
                  && mit_dbkv != 0) {
                break;
              }
              DUA_ADD_ERROR(svchk, 157);
              break;
            }
            if (mit_dbme != 1 && mit_dbna != 0 && mit_dbgb != 0 && mit_dban != 0 && mit_dbuv != 1 && mit_dbks != 1
                && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1 && mit_dbkv != 0) {
              break;
            }
            DUA_ADD_ERROR(svchk, 157);
            break;
          }
          if (verarb.m_iVerarbDate < 20180101) {
            if (mit_dbme != 1 && mit_dbna != 0 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 1
                && mit_dbks != 1 && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1
                && mit_dbkv != 0) {
              break;
            }
            DUA_ADD_ERROR(svchk, 157);
            break;
          }
          if (mit_dbme != 1 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 1 && mit_dbks != 1
              && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1 && mit_dbkv != 0) {
            break;
          }
          DUA_ADD_ERROR(svchk, 157);
          break;
        case 59:
          if (bv_dummy == 1) {
            if (mit_dbme == 0 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 0 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 60:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dbeu == 1 || mit_dbks == 1 || mit_dbsv == 1
                || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 1 || mit_dbeu == 1 || mit_dbks == 1 || mit_dbsv == 1
              || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 61:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 62:
        case 63:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 80:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 0 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 1 || mit_dbgb == 1 || mit_dban == 1 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 1 || mit_dbvr == 1 || mit_dbrg == 0 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 90:
          if (bv_dummy == 1) {
            if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 0 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
                || mit_dbsv == 0 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
              DUA_ADD_ERROR(svchk, 157);
            }
          } else if (mit_dbme == 1 || mit_dbna == 0 || mit_dbgb == 1 || mit_dban == 0 || mit_dbeu == 1 || mit_dbks == 1
              || mit_dbsv == 0 || mit_dbvr == 1 || mit_dbrg == 1 || mit_dbso == 1 || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        case 92:
          // Reason 92 needs DBME and DBUV, and nothing else.
          if (mit_dbme != 0 && mit_dbna != 1 && mit_dbgb != 1 && mit_dban != 1 && mit_dbeu != 1 && mit_dbuv != 0
              && mit_dbks != 1 && mit_dbsv != 1 && mit_dbvr != 1 && mit_dbrg != 1 && mit_dbso != 1 && mit_dbkv != 1) {
            break;
          }
          DUA_ADD_ERROR(svchk, 157);
          break;
        case 99:
          // Reason 99 needs DBVR and forbids DBME, DBKS, DBSV, DBRG, DBSO and DBKV.
          if (mit_dbme == 1 || mit_dbks == 1 || mit_dbsv == 1 || mit_dbvr == 0 || mit_dbrg == 1 || mit_dbso == 1
              || mit_dbkv == 1) {
            DUA_ADD_ERROR(svchk, 157);
          }
          if (mit_dbuv == 1) {
            uv_fehlt = 1;
          }
          break;
        default:
          break;
      }
    }
    // From version 3 a DBUV is accepted only with reason 92. uv_fehlt is cleared so that neither
    // dua_dbme nor line 2687 reports the older UV rule.
    if (version >= 3) {
      if (abgabegrund != 92 && mit_dbuv == 1) {
        DUA_ADD_ERROR(svchk, 157);
      }
      uv_fehlt = 0;
    }
    // len becomes the number of bytes after the base record, which the modules must use up. For a
    // shortened record accepted via flag bit 1 it is negative, e.g. 360 - 559 = -199.
    if (version >= 3) {
      len -= 559;
    } else {
      len -= 190;
    }

    // Datenbaustein Meldesachverhalt (DBME)
    if (mit_dbme == 1) {
      // The module ID must sit at pos within len bytes. A mismatch returns at once, because the
      // start of every later module depends on the length of this one.
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBME, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 237);
      }
      dbme = dua_dbme(svchk, it, pos, len, staatsang, kennz_byte, abgabegrund, persgrp, dokutyp, svnr, betrnr_kk,
          betrnr3, mskennzahlen, verarb, mit_dbks, ieingabedatum, mit_dbuv, betrnr, refdata, bvmeldung,
          betrnr_empf, uv_fehlt, ret_svnr, dbkv_leer, version);
      // A result of 9 from a module check ends this check with 9. Every module below follows the
      // same rule.
      if (dbme.m_iErrorCount == 9) {
        return 9;
      }
      datumbeginn = dbme.m_iDatumBeginn;
      datumende = dbme.m_iDatumEnde;
      kennzstorno = dbme.m_iKennzStorno;
      av = dbme.m_iAv;
      // DBME is 46 bytes before version 3 and 147 from version 3 on.
      if (version < 3) {
        pos += 46;
        len -= 46;
        ncsz_ds.m_iDataLength += 46;
      } else {
        pos += 147;
        len -= 147;
        ncsz_ds.m_iDataLength += 147;
      }
      // These checks come after dua_dbme because they need its cancellation flag kennzstorno.
      if (version == 2) {
        if (mit_dbks == 1 && (persgrp == 109 || persgrp == 110 || persgrp == 190)) {
          if (verarb.m_iVerarbDate < 20121201) {
            DUA_ADD_ERROR(svchk, 182);
          } else if (kennzstorno == 0) {
            DUA_ADD_ERROR(svchk, 182);
          }
        }
      } else if (version >= 3 && mit_dbks == 1 && (persgrp == 109 || persgrp == 110 || persgrp == 190 || persgrp == 0)
          && kennzstorno == 0) {
        DUA_ADD_ERROR(svchk, 182);
      }
      if (verarb.m_iVerarbDate >= 20111201) {
        if (verarb.m_iVerarbDate >= 20120601) {
          if (kennzstorno == 0 && !aktenzeichen_leer && Misc.pfd_svchk_azvu(aktenzeichen, 0, 20, svchk.m_iCharset) != 0) {
            DUA_ADD_ERROR(svchk, 115);
          }
          if (version >= 3) {
            if (feld32azvu == 1 && kennzstorno == 0) {
              DUA_ADD_ERROR(svchk, 226);
            }
            if (dokutyp == 3 || dokutyp == 15) {
              if (feld7leer == 1 && kennzstorno == 0) {
                DUA_ADD_ERROR(svchk, 224);
              }
              if (feld8leer == 1 && kennzstorno == 0) {
                DUA_ADD_ERROR(svchk, 225);
              }
            }
          }
          if (mit_dbks == 0) {
            switch (persgrp) {
              case 109:
              case 110:
              case 190:
                break;
              case 140:
              case 141:
              case 142:
              case 143:
              case 144:
              case 149:
              case 150:
                if (bvmeldung == 0) {
                  if (verarb.m_iVerarbDate < 20121201) {
                    DUA_ADD_ERROR(svchk, 181);
                    break;
                  }
                  if (verarb.m_iVerarbDate < 20170701 && persgrp == 150 || kennzstorno != 0) {
                    break;
                  }
                  DUA_ADD_ERROR(svchk, 181);
                }
                break;
              default:
                if (version >= 3 && persgrp == 0 || bvmeldung != 0 || kk_bereich != 98 && kk_bereich != 980) {
                  break;
                }
                if (verarb.m_iVerarbDate < 20121201) {
                  DUA_ADD_ERROR(svchk, 185);
                  break;
                }
                if (kennzstorno == 0) {
                  DUA_ADD_ERROR(svchk, 185);
                }
                break;
            }
          } else {
            switch (kk_bereich) {
              case 99:
              case 990:
              case 991:
              case 992:
                if (verarb.m_iVerarbDate < 20170701) {
                  if (persgrp >= 140 && persgrp <= 144 || persgrp == 149) {
                    break;
                  }
                  if (verarb.m_iVerarbDate < 20121201) {
                    DUA_ADD_ERROR(svchk, 183);
                    break;
                  }
                  if (kennzstorno == 0) {
                    DUA_ADD_ERROR(svchk, 183);
                  }
                  break;
                }
                if (persgrp >= 140 && persgrp <= 144 || persgrp == 149 || persgrp == 150 || kennzstorno != 0) {
                  break;
                }
                DUA_ADD_ERROR(svchk, 184);
                break;
              default:
                break;
            }
          }
        }
        if (verarb.m_iVerarbDate >= 20121201 && statuskennz == 2 && kennzstorno == 0) {
          DUA_ADD_ERROR(svchk, 203);
        }
        if (kennzstorno == 0) {
          if (version < 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10 && abgabegrund != 40) {
            DUA_ADD_ERROR(svchk, 209);
          }
          if (verarb.m_iVerarbDate >= 20121201 && kennz_gf != -1 && persgrp != 0
              && (persgrp < 100 || persgrp >= 200) && kennz_gf != 0) {
            DUA_ADD_ERROR(svchk, 210);
          }
        }
        if (version >= 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10 && abgabegrund != 40) {
          DUA_ADD_ERROR(svchk, 209);
        }
        if (verarb.m_iVerarbDate >= 20141201 && kennzstorno == 0 && (kk_bereich == 985 || kk_bereich == 987)) {
          switch (abgabegrund) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 40:
              if (persgrp != 103 && persgrp != 107 && persgrp != 111 && persgrp != 204) {
                DUA_ADD_ERROR(svchk, 131);
              }
              break;
            default:
              break;
          }
        }
      }
    } else if (uv_fehlt == 1 && (svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157)
        && bvmeldung == 0) {
      DUA_ADD_ERROR(svchk, 157);
    }

    // Datenbaustein Name (DBNA)
    if (mit_dbna == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 238);
      }
      pfd_svchk_dua_dbna_return dbna = dua_dbna(svchk, it, pos, len, dokutyp, verarb);
      if (dbna.m_iErrorCount == 9) {
        return 9;
      }
      plus_used_vona = dbna.m_nPlusUsedVona;
      pos += 125;
      len -= 125;
      ncsz_ds.m_iDataLength += 125;
    }

    // Datenbaustein Geburtsangaben (DBGB)
    int geb_ort;
    if (mit_dbgb == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBGB, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 239);
      }
      pfd_svchk_dua_dbgb_return dbgb = dua_dbgb(svchk, it, pos, len, dokutyp, verarb, svnr, sonder_vsnr, persgrp,
          kennzstorno, av, staatsang, bv_dummy, abgabegrund, plus_used_vona, version, 0);
      if (dbgb.m_iErrorCount == 9) {
        return 9;
      }
      geb_dat = dbgb.m_iGebDat;
      geb_ort = dbgb.m_iGebOrt;
      pos += 117;
      len -= 117;
      ncsz_ds.m_iDataLength += 117;
      if (verarb.m_iVerarbDate >= 20190101 && kennzstorno == 0 && mit_dbme == 1
          && (abgabegrund >= 10 && abgabegrund <= 13 || abgabegrund == 40) && datumbeginn < geb_dat) {
        DUA_ADD_ERROR(svchk, 336);
      }
    } else {
      geb_ort = -1;
    }

    // Datenbaustein Anschrift (DBAN)
    if (mit_dban == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 240);
      }
      if (dua_dban(svchk, it, pos, len, dokutyp, verarb) == 9) {
        return 9;
      }
      pos += 133;
      len -= 133;
      ncsz_ds.m_iDataLength += 133;
    }

    // Datenbaustein Europaeische Versicherungsnummer (DBEU)
    if (mit_dbeu == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEU, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 241);
      }
      if (dua_dbeu(svchk, it, pos, len, verarb) == 9) {
        return 9;
      }
      pos += 27;
      len -= 27;
      ncsz_ds.m_iDataLength += 27;
    }

    // Datenbaustein Unfallversicherung (DBUV), Laenge haengt von der Version ab
    if (mit_dbuv == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUV, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 242);
      }
      int anzahl_uv;
      int uv_grundlaenge;
      int uv_satzlaenge;
      if (version == 1) {
        pfd_svchk_dua_dbuv_return dbuv = dua_dbuv(svchk, it, pos, len, dokutyp, ieingabedatum, kennzstorno);
        if (dbuv.m_iErrorCount == 9) {
          return 9;
        }
        anzahl_uv = dbuv.m_iANUV;
        uv_grundlaenge = 41;
        uv_satzlaenge = 33;
      } else {
        pfd_svchk_dua_dbuv_return dbuv = dua_dbuv_v2(svchk, it, pos, len, dokutyp,
            betrnr_kk, kennzstorno, abgabegrund, datumbeginn, datumende, verarb, version);
        if (dbuv.m_iErrorCount == 9) {
          return 9;
        }
        anzahl_uv = dbuv.m_iANUV;
        uv_grundlaenge = 20;
        uv_satzlaenge = 71;
      }
      // Variable module length. Version 1 uses 41 + 33 per UV entry, later versions 20 + 71 per
      // entry. Example: version 2 with 2 entries gives 20 + 142 = 162 bytes.
      pos += uv_grundlaenge + uv_satzlaenge * anzahl_uv;
      len -= uv_grundlaenge + uv_satzlaenge * anzahl_uv;
      ncsz_ds.m_iDataLength += uv_grundlaenge + uv_satzlaenge * anzahl_uv;
    }

    // Datenbaustein Krankenversicherung (DBKS)
    if (mit_dbks == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKS, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 243);
      }
      if (dua_dbks(svchk, it, pos, len, dokutyp, betrnr_kk, betrnr, betrnr3, persgrp, datumbeginn, datumende,
          verarb, abgabegrund, dbme.m_iEntgelt, dbme.m_iBeitragsGruppe) == 9) {
        return 9;
      }
      pos += 220;
      len -= 220;
      ncsz_ds.m_iDataLength += 220;
    }

    // Datenbaustein DBSV
    if (mit_dbsv == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSV, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 244);
      }
      if (dua_dbsv(svchk, it, pos, len) == 9) {
        return 9;
      }
      pos += 5;
      len -= 5;
      ncsz_ds.m_iDataLength += 5;
    }

    // Datenbaustein DBVR
    if (mit_dbvr == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVR, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 245);
      }
      if (dua_dbvr(svchk, it, pos, len, dokutyp, verarb, geb_dat, ikasse, geb_ort, sonder_vsnr, bv_dummy, abgabegrund)
          == 9) {
        return 9;
      }
      pos += 20;
      len -= 20;
      ncsz_ds.m_iDataLength += 20;
    }

    // Datenbaustein DBRG
    if (mit_dbrg == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBRG, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 246);
      }
      if (dua_dbrg(svchk, it, pos, len) == 9) {
        return 9;
      }
      pos += 208;
      len -= 208;
      ncsz_ds.m_iDataLength += 208;
    }

    // Datenbaustein DBSO
    if (mit_dbso == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSO, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 247);
      }
      pfd_svchk_dua_dbso_return dbso = dua_dbso(svchk, it, pos, len, verarb, abgabegrund, geb_dat);
      if (dbso.m_iErrorCount == 9) {
        return 9;
      }
      int storno = dbso.m_iKennzStorno;
      if (verarb.m_iVerarbDate >= 20121201) {
        if (storno == 0 && !aktenzeichen_leer && Misc.pfd_svchk_azvu(aktenzeichen, 0, 20, svchk.m_iCharset) != 0) {
          DUA_ADD_ERROR(svchk, 115);
        }
        if (version >= 3) {
          if (feld32azvu == 1 && storno == 0) {
            DUA_ADD_ERROR(svchk, 226);
          }
          if (dokutyp == 3 || dokutyp == 15) {
            if (feld7leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 224);
            }
            if (feld8leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 225);
            }
          }
        }
        if (statuskennz == 2 && storno == 0) {
          DUA_ADD_ERROR(svchk, 203);
        }
        if (storno == 0 && version < 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10
            && abgabegrund != 40) {
          DUA_ADD_ERROR(svchk, 209);
        }
        if (version >= 5 && (kennz_gf == 1 || kennz_gf == 2) && abgabegrund != 10 && abgabegrund != 40) {
          DUA_ADD_ERROR(svchk, 209);
        }
      }
      pos += 13;
      len -= 13;
      ncsz_ds.m_iDataLength += 13;
    }

    // Datenbaustein DBKV, ab 2015 immer in der langen Fassung
    if (mit_dbkv == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKV, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 248);
      }
      pfd_svchk_dua_dbkv_return dbkv = dua_dbkv(svchk, it, pos, len, dokutyp, persgrp,
          betrnr_kk, verarb, ieingabedatum, mit_svnr, version);
      if (dbkv.m_iErrorCount == 9) {
        return 9;
      }
      int storno = dbkv.m_iKennzStorno;
      int version255 = dbkv.m_iVersion255;
      if (verarb.m_iVerarbDate >= 20121201) {
        if (storno == 0 && !aktenzeichen_leer && Misc.pfd_svchk_azvu(aktenzeichen, 0, 20, svchk.m_iCharset) != 0) {
          DUA_ADD_ERROR(svchk, 115);
        }
        if (version >= 3) {
          if (feld32azvu == 1 && storno == 0) {
            DUA_ADD_ERROR(svchk, 226);
          }
          if (dokutyp == 3 || dokutyp == 15) {
            if (feld7leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 224);
            }
            if (feld8leer == 1 && storno == 0) {
              DUA_ADD_ERROR(svchk, 225);
            }
          }
        }
        if (statuskennz == 2 && storno == 0) {
          DUA_ADD_ERROR(svchk, 203);
        }
      }
      // From processing date 20150101 on, the 150-byte layout is assumed whatever dua_dbkv
      // reported.
      if (verarb.m_iVerarbDate >= 20150101) {
        version255 = 1;
      }
      if (version255 == 0) {
        pos += 82;
        len -= 82;
        ncsz_ds.m_iDataLength += 82;
      } else {
        pos += 150;
        len -= 150;
        ncsz_ds.m_iDataLength += 150;
      }
    }

    // Datenbaustein DBBF
    if (mit_dbbf == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBF, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 249);
      }
      pfd_svchk_dua_dbbf_return dbbf = dua_dbbf(svchk, it, pos, len, verarb);
      if (dbbf.m_iErrorCount == 9) {
        return 9;
      }
      int anzahl_bf = dbbf.m_iAnzahlBF;
      // 20 bytes plus 72 per entry. Example: 3 entries give 236 bytes.
      pos += 20 + anzahl_bf * 72;
      len -= 20 + anzahl_bf * 72;
      ncsz_ds.m_iDataLength += 20 + anzahl_bf * 72;
    }

    // Datenbaustein DBBM
    if (mit_dbbm == 1) {
      if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBM, 0, it, pos, len) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 250);
      }
      if (dua_dbbm(svchk, it, pos, len, persgrp, abgabegrund, mit_dbme, mit_dbkv, dokutyp, verarb, version) == 9) {
        return 9;
      }
      pos += 611;
      len -= 611;
      ncsz_ds.m_iDataLength += 611;
    }

    // Datenbausteine Fehler (DBFE), so viele wie die Fehleranzahl angibt
    if (abrweg > 0) {
      for (; abrtrenner > 0; abrtrenner--) {
        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, it, pos, len) == 0) {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
        if (dua_dbfe(svchk, it, pos, len) == 9) {
          return 9;
        }
        pos += 76;
        len -= 76;
        ncsz_ds.m_iDataLength += 76;
      }
    } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, it, pos, len) != 0) {
      return Misc.pfd_svchk_add_error(svchk, 235);
    }

    // ueberzaehlige Zeichen sind nur als Leerzeichen und nur mit gesetztem Flag erlaubt
    if (len > 0) {
      if ((svchk.m_iFlags & 2) == 0) {
        return Misc.pfd_svchk_add_error(svchk, 235);
      }
      while (len > 0) {
        if (it[pos] != ' ') {
          return Misc.pfd_svchk_add_error(svchk, 235);
        }
        len--;
        pos++;
      }
    }
    // The result is the number of errors collected in svchk.
    return svchk.m_iErrorCount;
  }
}
