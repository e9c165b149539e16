package de.alsalin.svcheck;

public class DuaCheck {
  public static class pfd_svchk_dua_dbez_return
  {
    public int m_iErrorCount;
    public int m_iArtLeistung;
  }

  /**
   * Checks one DBAZ segment. Every error is added to svchk, and the total held there is returned,
   * not only this segment's count.
   */
  static int dua_dbaz(Misc.PFD_SVCHK svchk, /* in */ byte[] strarrayBuf, int iBufOffset, int iBufLen, int iStart, /* in */ byte[] strarraySVNR, /* in */ byte[] strarrayBetrnr, Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, Misc.Return_pfd_svchk_svnr return_pfd_svchk_svnr) throws Misc.PfdMaxErrorException
  {
    // Field offsets in the comments below are relative to iBufOffset. The length test must run
    // before any byte is read.
    int iIndex = iBufOffset;
    // 0  -  3  Segmentart "DBAZ"
    // 4  -  4  Abwesend
    // 5  -  6  Art der Leistung
    // 7  - 14  Krankheitszeitraum  von
    // 15 - 22  Krankheitszeitraum  bis
    // es muessen mindestens 23 Zeichen vorhanden sein
    if (iBufLen < 15 + 8)
      return Misc.pfd_svchk_add_error(svchk, 1027);


    // 0  -  3  Segmentart "DBAZ"
    if (Misc.pfd_svchk_cmp(strarrayBuf, iIndex, Misc.m_bytearrayDBAZ, 0, 4) != 0)
      DUA_ADD_ERROR(svchk, 1002);
    iIndex += 4;                                                                  // relocate

    // 4  -  4  Abwesend
    int iJNFlag;
    if (strarrayBuf[iIndex] == 'J')
      iJNFlag = 1;
    else if (strarrayBuf[iIndex] == 'N')
      iJNFlag = 0;
    else
    {
      // -1 matches neither J nor N, so every later check that requires iJNFlag == 0 is skipped.
      iJNFlag = -1;
      DUA_ADD_ERROR(svchk, 1003);
    }
    iIndex++;                                                                     // relocate

    // 5  -  6  Art der Leistung
    int iArtLeistung;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 2))
    {
      // 0 lies outside every listed Art, so the Art-specific checks below do not fire.
      iArtLeistung = 0;
      DUA_ADD_ERROR(svchk, 1004);
    }
    else
    {
      iArtLeistung = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 2);
      if (!((iArtLeistung >= 40 && iArtLeistung <= 46) || (iArtLeistung >= 51 && iArtLeistung <= 54)))
        DUA_ADD_ERROR(svchk, 1005);
      else
      {
        // 46 erst ab Verarbeitung 01.06.2011 erlaubt
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601 && iArtLeistung == 46)
          DUA_ADD_ERROR(svchk, 1005);
        // 53 darf nicht gemeldet werden
        if (iArtLeistung == 53)
          DUA_ADD_ERROR(svchk, 1005);

        // inkonsistent zu qualifizierten Meldungen?
        if (iStart == 8)
        {
          // This branch is reached only with values already in 40-46 or 51-54, so in effect it
          // rejects 51-54 for start 8.
          if (iArtLeistung < 40 || iArtLeistung > 46)
            DUA_ADD_ERROR(svchk, 1007);
          // 46 erst ab Verarbeitung 01.06.2011 erlaubt
          if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601 && iArtLeistung == 46)
            DUA_ADD_ERROR(svchk, 1007);
        }
        // The start-9 restriction applies only from processing date 20110601.
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601 && iStart == 9 && iArtLeistung != 41 && iArtLeistung != 46)
          DUA_ADD_ERROR(svchk, 1008);
        if ((iStart == 6 || iStart == 7) && iArtLeistung != 51 && iArtLeistung != 52  && iArtLeistung != 54)
          DUA_ADD_ERROR(svchk, 1009);

        // bei 52 die Stellen 9 - 10 der SVNR pruefen
        if (iArtLeistung == 52 && strarraySVNR[0] != 0 && Misc.pfd_svchk_get_int(strarraySVNR, 9, 2) < 50)
          DUA_ADD_ERROR(svchk, 1006);
      }
    }
    iIndex += 2;                                                                    // relocate

    // 7  - 14  Krankheitszeitraum  von
    int iVon;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
    {
      // With von at 0, a valid bis never compares below it, so only the bis field's own errors can
      // appear.
      iVon = 0;
      DUA_ADD_ERROR(svchk, 1010);
    }
    else
    {
      iVon = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      if (iVon == -1)
        DUA_ADD_ERROR(svchk, 1012);
      else
      {
        // Dates are YYYYMMDD integers, so numeric order is calendar order; for example, 20030430 <
        // 20030501.
        if (iArtLeistung == 40 && iVon < 19920101)                                  // 01JAN1992
          DUA_ADD_ERROR(svchk, 1028);
        if (iArtLeistung == 42 && iVon < 20030501)                                  // 01MAY2003
          DUA_ADD_ERROR(svchk, 1013);
        if (iJNFlag == 0 && iArtLeistung == 44)
        {
          if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601)
          {
            // The error is raised when the birth date is later than von shifted back 16 years.
            // Read that way, the person was younger than the limit when the period began.
            if (Misc.pfd_svchk_sub_16years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
              DUA_ADD_ERROR(svchk, 1014);
          }
          // ab Verarbeitung 01.06.2011 gilt das 17. Lebensjahr
          else if (Misc.pfd_svchk_sub_17years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1014);
        }
        if (iArtLeistung == 45 && iVon < 20090101)                                  // 01JAN2009
          DUA_ADD_ERROR(svchk, 1011);
        if (iArtLeistung == 43 && iVon < 20001001)                                  // 01OKT2000
          DUA_ADD_ERROR(svchk, 1015);
        if (iArtLeistung == 42)
          if (Misc.pfd_svchk_sub_58years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1016);
        if (iArtLeistung == 43 && Misc.pfd_svchk_sub_14years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1017);
        if (iJNFlag == 0 && iArtLeistung == 54)
          if (Misc.pfd_svchk_sub_17years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1019);
        // seit 01JAN05 Pruefung zur Betriebsnummer
        if (iJNFlag == 0 && iVon > 20041231 &&
            (strarrayBetrnr[0] != 0x30 || (strarrayBetrnr[1] != 0x41 && strarrayBetrnr[1] != 0x43)))
          DUA_ADD_ERROR(svchk, 1018);
        // 46 ab Verarbeitung 01.06.2011 erst ab 01.01.2011
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20110601 && iArtLeistung == 46 && iVon < 20110101) // 01JAN2011
          DUA_ADD_ERROR(svchk, 1021);
      }
    }
    iIndex += 8;                                                                    // relocate

    // 15 - 22  Krankheitszeitraum  bis
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
      DUA_ADD_ERROR(svchk, 1020);
    else
    {
      int iBis;
      iBis = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      // The branches are exclusive, so this block records at most one error for the bis date.
      if (iBis == -1)
        DUA_ADD_ERROR(svchk, 1022);
      else if (iBis < iVon)
        DUA_ADD_ERROR(svchk, 1023);
      else if (iArtLeistung != 54 && iJNFlag == 0 && iBis < 19990101)          // 01JAN1999
      {
        // Same-year test as in DBEZ: 19981231 gives 998. Because this is an else-if, periods
        // ending before 1999 skip the later month limits entirely.
        if ((iBis / 10000) % 1000 != (iVon / 10000) % 1000)           // YYYYMMDD
          DUA_ADD_ERROR(svchk, 1024);
      }
      // vor Verarbeitung 01.06.2014 hoechstens 3 Monate nach dem Verarbeitungsdatum
      else if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140601)
      {
        if (iBis > Misc.pfd_svchk_add_3months_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
          DUA_ADD_ERROR(svchk, 1025);
      }
      // für 52 gelten 5 Monate
      else if (iArtLeistung == 52)
      {
        if (iBis > Misc.pfd_svchk_add_5months_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
          DUA_ADD_ERROR(svchk, 1026);
      }
      // für alle andern Arten gelten 3 Monate
      else if (iBis > Misc.pfd_svchk_add_3months_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
        DUA_ADD_ERROR(svchk, 1025);
    }

	return svchk.m_iErrorCount;
  }

  /**
   * Checks a DBEZ segment. It returns svchk's running error count together with the parsed Art der
   * Leistung for the caller.
   */
  static pfd_svchk_dua_dbez_return dua_dbez(
		  Misc.PFD_SVCHK svchk, /* in */  byte[] strarrayBuf, int iBufOffset, int iBufLen, int iStart, /* in */  byte[] strarrayBetrnr, Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, Misc.Return_pfd_svchk_svnr return_pfd_svchk_svnr, /* in */ int iObjektivbank) throws Misc.PfdMaxErrorException
  {
    int iJNFlag, iArtLeistung, iAndererTageFlag, iTarifart, iDaysA, iHECheck, iVTDiff;
    int iVon;

    int iIndex = iBufOffset;
    pfd_svchk_dua_dbez_return return_pfd_svchk_dua_dbez = new pfd_svchk_dua_dbez_return();

    // Uebergebene Laenge pruefen
    if (iBufLen < 13+28)
    {
      // Wenn Flag 1 gesetzt ist und die Länge mindestens 39 ist, nicht abbrechen
      if ((svchk.m_iFlags & 1) == 0)
      {
        // On an early return m_iArtLeistung stays at its default 0. It is only filled in at the
        // end.
        return_pfd_svchk_dua_dbez.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1081);
        return return_pfd_svchk_dua_dbez;
      }
      // With flag bit 1 set, 39 bytes are enough, so the two trailing flags at positions 39 and 40
      // may be absent. Without the flag, 41 bytes are required.
      if (iBufLen < 11+28)
      {
    	return_pfd_svchk_dua_dbez.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1081);
		return return_pfd_svchk_dua_dbez;
      }
    }

    // 0  -  3  Segmentart "DBEZ"
    if (Misc.pfd_svchk_cmp(strarrayBuf, iIndex, Misc.m_bytearrayDBEZ, 0, 4) != 0)
      DUA_ADD_ERROR(svchk, 1030);
    iIndex += 4;                                                                  // relocate
    // iBufLen is decremented alongside iIndex, so it always holds the bytes that remain. The
    // trailing-flag tests depend on this.
    iBufLen -= 4;

    // 4  -  4  Abwesend
    if (strarrayBuf[iIndex] == 'J')
      iJNFlag = 1;  // Ja
    else if (strarrayBuf[iIndex] == 'N')
      iJNFlag = 0;  // Nein
    else
    {
      iJNFlag = -1;  // nicht gesetzt
      DUA_ADD_ERROR(svchk, 1031);
    }
    iIndex++;                                                                     // relocate
    iBufLen--;

    // 5  -  6  Art der Leistung
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 2))
    {
      // -1 matches no Art value in the checks and switch below.
      iArtLeistung = -1;
      DUA_ADD_ERROR(svchk, 1032);
    }
    else
    {
      iArtLeistung = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 2);

      // The two lists differ only in 5, which is accepted from processing date 20160701. Above 46,
      // only 50 passes.
      if(return_pfd_svchk_get_verarbdate.m_iVerarbDate<20160701){
      if (iArtLeistung < 0 || iArtLeistung == 5 || iArtLeistung == 8 || iArtLeistung == 10 || iArtLeistung == 11 ||
          (iArtLeistung >= 14 && iArtLeistung <= 20) || iArtLeistung == 24 ||
          (iArtLeistung >= 34 && iArtLeistung <= 39) || (iArtLeistung != 50 && iArtLeistung > 46))
        DUA_ADD_ERROR(svchk, 1032);
      }else{  /* mit gueltigkeit ab/nach 1/7/2016 */
    	  if (iArtLeistung < 0  || iArtLeistung == 8 || iArtLeistung == 10 || iArtLeistung == 11 ||
    	          (iArtLeistung >= 14 && iArtLeistung <= 20) || iArtLeistung == 24 ||
    	          (iArtLeistung >= 34 && iArtLeistung <= 39) || (iArtLeistung != 50 && iArtLeistung > 46))
    	        DUA_ADD_ERROR(svchk, 1032);
      }
      // inkonsistent zu qualifizierten Meldungen ?
      if (iStart != 7 && iStart != 6)
      {
        if (iStart == 12)
        {
          if (iArtLeistung != 12 && iArtLeistung != 13)
            DUA_ADD_ERROR(svchk, 1033);
        }
        else if (iStart == 8)
        {
          if (iArtLeistung < 21 || iArtLeistung == 24 || iArtLeistung == 26 ||
              (iArtLeistung > 33 && iArtLeistung < 40) || (iArtLeistung > 46 && iArtLeistung != 50))
            DUA_ADD_ERROR(svchk, 1036);
        }
        else if (iStart == 9)
        {
          if (iArtLeistung != 43 && iArtLeistung != 44)
            DUA_ADD_ERROR(svchk, 1037);
        }
        else if (iStart == 20)
        {
          if (iArtLeistung != 26)
            DUA_ADD_ERROR(svchk, 1038);
        }
        else if (iStart == 22)
        {
          if (iArtLeistung != 3 && iArtLeistung != 6 && iArtLeistung != 9)
            DUA_ADD_ERROR(svchk, 1039);
        }
      }
      else
      {
        if (iArtLeistung != 0 && iArtLeistung != 1 && iArtLeistung != 4 && iArtLeistung != 7)
          DUA_ADD_ERROR(svchk, 1034);
      }
      // ab Verarbeitung 01.07.2016 bei 10 nur noch 2 oder 5
      if (return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20160701 && iStart == 10)
      {
        if (iArtLeistung != 2 && iArtLeistung != 5)
          DUA_ADD_ERROR(svchk, 1035);
      }
    }
    iIndex += 2;                                                                    // relocate
    iBufLen -= 2;

    // 7  -  8  Tarifart
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 2))
    {
      iTarifart = 0;
      DUA_ADD_ERROR(svchk, 1040);
    }
    else
    {
      iTarifart = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 2);
      if (iTarifart < 2 || iTarifart > 4)
        DUA_ADD_ERROR(svchk, 1041);
    }
    iIndex += 2;                                                                    // relocate
    iBufLen -= 2;

    // 9  - 16  Beschaeftigungszeitraum  von
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
    {
      iVon = 0;
      DUA_ADD_ERROR(svchk, 1045);
    }
    else
    {
      iVon = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      if (iVon == -1)
        DUA_ADD_ERROR(svchk, 1047);
      else
      {
        if (iTarifart == 4 && iVon < 20070101)                                      // 01JAN2007
          DUA_ADD_ERROR(svchk, 1046);
        if ((iArtLeistung == 27 || iArtLeistung == 28) && iVon < 19960501)          // 01MAY1996
          DUA_ADD_ERROR(svchk, 1049);
        if ((iArtLeistung == 43 || iArtLeistung == 44) && Misc.pfd_svchk_sub_15years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1050);
        if ((iArtLeistung == 43 || iArtLeistung == 44) && iVon < 20050101)           //  01JAN2005
          DUA_ADD_ERROR(svchk, 1052);
        if (iArtLeistung == 50 && iVon < 20030101)	                                 //  01JAN2003
          DUA_ADD_ERROR(svchk, 1053);
        if (iArtLeistung == 50 && Misc.pfd_svchk_sub_50years(iVon) < return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1054);
        // seit 01JAN05 Pruefung zur Betriebsnummer
        if (iJNFlag == 0 && iVon > 20041231 &&
      		  (strarrayBetrnr[0] != 0x30 || (strarrayBetrnr[1] != 0x41 && strarrayBetrnr[1] != 0x43)))
          DUA_ADD_ERROR(svchk, 1048);
        if (iArtLeistung == 46 && iVon < 20090101)  //  01JAN2009
          DUA_ADD_ERROR(svchk, 1043);
        if (iArtLeistung == 45 && iVon < 20100301)  //  01MAR2010
          DUA_ADD_ERROR(svchk, 1044);
        if (iArtLeistung == 12 || iArtLeistung == 13 || iArtLeistung == 30 || iArtLeistung == 31 || 
        	iArtLeistung == 32 || iArtLeistung == 33 || iArtLeistung == 42)
        {
          // 12 und 13 ab 01JAN2015, alle anderen ab 01JAN1998
          if (iArtLeistung == 12 || iArtLeistung == 13)
          {
            if (iVon < 20150101)                                                    // 01JAN2015
              DUA_ADD_ERROR(svchk, 1042);
          }
          else
          if (iVon < 19980101)                                                      // 01JAN1998
            DUA_ADD_ERROR(svchk, 1051);
        }
      }
    }
    iIndex += 8;                                                                    // relocate
    iBufLen -= 8;

    // 17 - 24  Beschaeftigungszeitraum  bis
    int iBis;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 8))
    {
      iBis = 0;
      DUA_ADD_ERROR(svchk, 1055);
    }
    else
    {
      iBis = Misc.pfd_svchk_get_date(strarrayBuf, iIndex, 1);
      if (iBis == -1)
        DUA_ADD_ERROR(svchk, 1056);
      else
      {
        if (iBis < iVon)
          DUA_ADD_ERROR(svchk, 1057);
        // (YYYYMMDD / 10000) % 1000 keeps the last three year digits, so von and bis must fall in
        // the same calendar year. For example, 20151201 gives 15 and 20160131 gives 16, which is
        // error 1058.
        if ((iBis / 10000) % 1000 != (iVon / 10000) % 1000)      // YYYYMMDD
          DUA_ADD_ERROR(svchk, 1058);
        // hoechstens bis zum Ende des Monats nach dem Verarbeitungsdatum
        if (iBis > Misc.pfd_svchk_add_1month_to_end(return_pfd_svchk_get_verarbdate.m_iVerarbDate))
		  DUA_ADD_ERROR(svchk, 1059);
        if (iBis > 20030331 && iArtLeistung == 42) // 31MAR2003
          DUA_ADD_ERROR(svchk, 1060);
        if ((iArtLeistung == 23 || iArtLeistung == 41) && iBis > 20041231)  //  31DEC2004
          DUA_ADD_ERROR(svchk, 1061);
        if (iArtLeistung == 50)
        {
          // vor Verarbeitung 01.06.2011 bis 31DEC2011, danach bis 31DEC2013
          if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20110601)
          {
            if (iBis > 20111231)
              DUA_ADD_ERROR(svchk, 1062);
          }
          else if (iBis > 20131231)
            DUA_ADD_ERROR(svchk, 1062);
        }
        // vor Verarbeitung 01.12.2011 Altersgrenze 65, danach 67
        if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20111201)
        {
          // This runs the opposite way to the von checks. Here the error is raised when the birth
          // date lies before bis minus 65 (or 67) years, meaning the age limit was reached within
          // the period.
          if ((iArtLeistung == 43 || iArtLeistung == 44) && Misc.pfd_svchk_sub_65years(iBis) > return_pfd_svchk_svnr.m_iGebDat)
            DUA_ADD_ERROR(svchk, 1063);
        }
        else if ((iArtLeistung == 43 || iArtLeistung == 44) && Misc.pfd_svchk_sub_67years(iBis) > return_pfd_svchk_svnr.m_iGebDat)
          DUA_ADD_ERROR(svchk, 1063);
      }
    }
    iIndex += 8;                                                                    // relocate
    iBufLen -= 8;

    // 25 - 25  Kennzeichen 'D', 'E' oder Leerzeichen
    char cDbflg = (char)(strarrayBuf[iIndex]);
    if (cDbflg != 'D' && cDbflg != 'E' && cDbflg != ' ')
      DUA_ADD_ERROR(svchk, 1064);
    else if (cDbflg == 'E' && iVon < 20020101)          // 01JAN2002
      DUA_ADD_ERROR(svchk, 1065);
    else if (cDbflg == 'D' && iVon >= 20020101)         // 01JAN2002
      DUA_ADD_ERROR(svchk, 1066);
    iIndex++;                                                                       // relocate
    iBufLen--;

    // 26 - 31  Beschaeftigungsentgelt
    int iBeschEntgelt;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 6))
    {
      iBeschEntgelt = 0;
      DUA_ADD_ERROR(svchk, 1067);
    }
    else
    {
      // The six digits are scaled by 100 and fit in an int, since 999999 * 100 = 99999900. For
      // example, "000205" becomes 20500, exactly the limit checked for 43/44 from 2007.
      iBeschEntgelt = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 6) * 100;
      // The checks form an else-if chain, so at most one Entgelt error is recorded. An Entgelt of
      // 0 is accepted only for 43 and 44.
      if (iBeschEntgelt == 0 && iArtLeistung != 43 && iArtLeistung != 44)
        DUA_ADD_ERROR(svchk, 1068);
      else if (iBeschEntgelt != 0 && cDbflg == ' ')
        DUA_ADD_ERROR(svchk, 1069);
      else if ((iArtLeistung == 43 || iArtLeistung == 44) && (iVon < 20061231) && (iBeschEntgelt > 40000))
        DUA_ADD_ERROR(svchk, 1071);
      else if ((iArtLeistung == 43 || iArtLeistung == 44) && (iVon >= 20070101) && (iBeschEntgelt > 20500))
        DUA_ADD_ERROR(svchk, 1072);
    }
    iIndex += 6;                                                                    // relocate
    iBufLen -= 6;

    // 32 - 38  Beihilfe.
    int iBeihilfe;
    if (!Misc.pfd_svchk_is_num(strarrayBuf, iIndex, 7))
    {
      iBeihilfe = 0;
      DUA_ADD_ERROR(svchk, 1073);
    }
    else
    {
 	  // bei den folgenden Arten ist keine Beihilfe zulaessig
       iBeihilfe = Misc.pfd_svchk_get_int(strarrayBuf, iIndex, 7);
       // Art values not listed here, including -1 for a non-numeric field, skip the zero-Beihilfe
       // rule.
       switch (iArtLeistung)
       {
         case 2:
         case 3:
         case 6:
         case 9:
         case 21:
         case 22:
         case 23:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
         case 33:
         case 40:
         case 41:
         case 42:
         case 43:
         case 44:
         case 50:
        	 if (iBeihilfe != 0)
                DUA_ADD_ERROR(svchk, 1074);
        	 break;	 	
       }      
      if (iBeihilfe != 0 && cDbflg == ' ')
        DUA_ADD_ERROR(svchk, 1076);
    }
    iIndex += 7;                                                                    // relocate
    iBufLen -= 7;

    // 39 - 39  Tagegeldflag
    byte[] strarrayTgldflg;
    // iBufLen counts the bytes left after each field, so at this point it is below 1 only when the
    // buffer ended before the Tagegeldflag. That can happen only with flag bit 1 and 39 bytes; a
    // one-byte value from pfd_svchk_cpy is then tested instead of reading past the end.
    if (iBufLen < 1)
      strarrayTgldflg = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    else
      strarrayTgldflg = null;
    if ((strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'W' && (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'O')
      DUA_ADD_ERROR(svchk, 1077);
    else
    {
      // 25 AND 26
      if ((iArtLeistung == 25 || iArtLeistung == 26) && (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'O')
        DUA_ADD_ERROR(svchk, 1078);
      // 'O' erst ab 01JUL1990
      if (strarrayBuf[iIndex] == 'O' && iVon < 19900701 && iVon != -1)
        DUA_ADD_ERROR(svchk, 1083);
      // 23, 43 UND 44
      if ((iArtLeistung == 23 || iArtLeistung == 43 || iArtLeistung == 44) && (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) != 'W')
        DUA_ADD_ERROR(svchk, 1079);

      // Entgelt und Beihilfe gegen die Zahltage des Zeitraums pruefen
      if (iBis != 0 && iBis != -1 && iVon != -1)
      {
        iAndererTageFlag = 0;
        iDaysA = comp_zahltage(iVon, iBis, iAndererTageFlag);
        if (iBeschEntgelt != 0)
        {
          // The year is taken as iBis / 10000; for example, 20160131 gives 2016.
          iHECheck = Misc.pfd_svchk_rvbbg(iBeschEntgelt, iDaysA, iBis / 10000, (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) == 'O',
          			(cDbflg == 'E'), 0, iObjektivbank, return_pfd_svchk_get_verarbdate.m_iVerarbDate);
          if (iHECheck != 0)
            DUA_ADD_ERROR(svchk, 1070);
        }
        // Beihilfebereich
        iVTDiff = Misc.pfd_svchk_rvbei(iBeihilfe, iDaysA, iBis / 10000, (strarrayTgldflg == null ? strarrayBuf[iIndex] : strarrayTgldflg[0]) == 'O', 
        					(cDbflg == 'E'));
        if (iVTDiff != 0)
          DUA_ADD_ERROR(svchk, 1075);
      }
    }
    iIndex++;                                                                       // relocate
    iBufLen--;

    // 40 - 40  Fehlgruppenflag
    byte[] strarrayFgflg;
    // Same substitution for the Fehlgruppenflag. With exactly 40 bytes, the Tagegeldflag still
    // comes from the buffer and only this flag is substituted.
    if (iBufLen < 1)
      strarrayFgflg = Misc.pfd_svchk_cpy(null, 0, 0, 1);
    else
      strarrayFgflg = null;
    if ((strarrayFgflg == null ? strarrayBuf[iIndex] : strarrayFgflg[0]) != 'J' && (strarrayFgflg == null ? strarrayBuf[iIndex] : strarrayFgflg[0]) != 'N')
      DUA_ADD_ERROR(svchk, 1080);

    return_pfd_svchk_dua_dbez.m_iArtLeistung = iArtLeistung;
    return return_pfd_svchk_dua_dbez;
  }

/***************************************************************************
 * Aufgabe:   checkt Segment DSQU, liefert Fehleranzahl und ggf. Fehlertexte
 ***************************************************************************/
static public Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsqu(
  int iCharset, int iSVChkFlag,
  /* in */ byte[] strarrayBuf, int iBufLen,
  /* in */ byte[] strarrayBob, String strBerufsname)
{
  // A new svchk per call means the error count and texts start empty for each segment.
  Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
  Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

  return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSQU, 76);

  // A non-null result from the charset conversion ends the call with count 1 and that array as the
  // output, before any segment check runs.
  if (return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null)
  {
    return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
    return return_pfd_svchk_ds_ncsz;
  }

  svchk.m_iCharset = iCharset;
  svchk.m_iFlags = iSVChkFlag;

  try
  {
    return_pfd_svchk_ds_ncsz.m_iErrorCount = DuaCheck.dua_dsqu(svchk, strarrayBuf, return_pfd_svchk_ds_ncsz, iBufLen, strarrayBob, strBerufsname);
  }
  catch (Misc.PfdMaxErrorException e)
  {
    // Hitting the error maximum is reported as a count of 9. The error texts gathered so far are
    // still converted below.
    return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
  }

  //  bei Fehlern umwandeln
  if (return_pfd_svchk_ds_ncsz.m_iErrorCount != 0)
    return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);

  return return_pfd_svchk_ds_ncsz;
}

}
