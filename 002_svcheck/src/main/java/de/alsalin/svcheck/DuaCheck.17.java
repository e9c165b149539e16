package de.alsalin.svcheck;

/**
 * Checks DUA records field by field, moving nStart across fixed-width fields. Length and
 * identifier faults return at once, field faults are collected and checking goes on.
 */
public class DuaCheck {
 /* STARTCODE_DBMS ********************************************** DBMS ********************************/

  /**
   * Prueft den String, ob er ein gueltiger DBMS-Satz ist
   *
   * @param pSvchk        Pruefkontext, sammelt die Fehler
   * @param inBuffer      Eingabepuffer
   * @param nStart        Beginn des Satzes im Puffer
   * @param nLength       Laenge des Satzes
   * @param copytype      Art der Kopie (10, 30 oder 40)
   * @param retVerarbDate Verarbeitungsdatum
   * @return Anzahl der bisher gefundenen Fehler
   * @throws Misc.PfdMaxErrorException wenn die maximale Fehleranzahl erreicht ist
   */
  static int dua_dbms ( Misc.PFD_SVCHK pSvchk, byte[] inBuffer, int nStart, int nLength, int copytype, Misc.Return_pfd_svchk_get_verarbdate retVerarbDate ) throws Misc.PfdMaxErrorException
  {
    int iDatVon = -1;

    /* SONDERCODE FUER DUA */
    if ( nLength < 22 )
    {
      // The fields read here need 4+1+1+8+8 = 22 bytes. A short record or a wrong identifier ends
      // the check at once, because reading on would run past the record.
      return Misc.pfd_svchk_add_error ( pSvchk, 1450 );
    }

    if ( Misc.pfd_svchk_cmp(inBuffer, nStart, Misc.m_bytearrayDBMS, 0, 4) != 0 )
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1438 );
    }
    nStart += 4;

    if ( inBuffer[nStart] != 'J' && inBuffer[nStart] != 'N' )
    {
      DUA_ADD_ERROR ( pSvchk, 1439 );
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 1 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1440 );
    }
    else
    {
      if ( inBuffer[nStart] != '1' &&
           inBuffer[nStart] != '2' &&
           inBuffer[nStart] != '3' )
      {
        DUA_ADD_ERROR ( pSvchk, 1441 );
      }
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      iDatVon = -1;
      DUA_ADD_ERROR ( pSvchk, 1442 );
    }
    else
    {
      iDatVon = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
      if ( iDatVon == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1443 );
      }
      else
      {
        // Dates are yyyymmdd integers, so 20111231 < 20120101 compares the way the dates do.
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatVon < 20120101 )
          {
            // Marking the start invalid keeps it out of the end-date comparison below.
            iDatVon = -1;
            DUA_ADD_ERROR ( pSvchk, 1444 );
          }
        }
      }
    }
    nStart += 8;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1445 );
    }
    else
    {
      // get_date2 returns 0 for an open end and -1 for an invalid date. Copy type 10 requires an
      // open end, 30 and 40 a closed one. The order check runs only when the start date was valid.
      int iDatBis = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
      if ( iDatBis == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1446 );
      }
      else
      {
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatBis == 0 )
          {
            if ( copytype == 30 ||
                 copytype == 40 )
            {
              DUA_ADD_ERROR ( pSvchk, 1448 );
            }
          }
          else
          {
            if ( copytype == 10 )
            {
              DUA_ADD_ERROR ( pSvchk, 1447 );
            }
            else
            {
              if ( iDatVon != -1 && iDatBis < iDatVon )
              {
                DUA_ADD_ERROR ( pSvchk, 1449 );
              }
            }
          }
        }
      }
    }

    // This is the running count on pSvchk, so it includes any errors already on the context before
    // this call.
    return pSvchk.m_iErrorCount;
  }
  /* ENDCODE_DBMS ********************************************** DBMS ********************************/




 /* STARTCODE_DBGZ ********************************************** DBG Z ********************************/

  /**
   * Prueft den String, ob er ein gueltiger DBGZ-Satz ist
   *
   * @param pSvchk        Pruefkontext, sammelt die Fehler
   * @param inBuffer      Eingabepuffer
   * @param nStart        Beginn des Satzes im Puffer
   * @param nLength       Laenge des Satzes
   * @param copytype      Art der Kopie (10, 30 oder 40)
   * @param retVerarbDate Verarbeitungsdatum
   * @return Anzahl der bisher gefundenen Fehler
   * @throws Misc.PfdMaxErrorException wenn die maximale Fehleranzahl erreicht ist
   */
  static int dua_dbgz ( Misc.PFD_SVCHK pSvchk, byte[] inBuffer, int nStart, int nLength, int copytype, Misc.Return_pfd_svchk_get_verarbdate retVerarbDate ) throws Misc.PfdMaxErrorException
  {
    int iDatMin = -1;
    boolean bJNfrei = false;
    int iMonatCnt = -1;
    int nSatzart=0;

    /* SONDERCODE FUER DUA */
    if ( nLength < 95 )
    {
      // The 95-byte minimum is more than the checked fields need, which is 4+1+1+6+6+6+8+8 = 40
      // bytes.
      return Misc.pfd_svchk_add_error ( pSvchk, 1485 );
    }

    if ( Misc.pfd_svchk_cmp(inBuffer, nStart, Misc.m_bytearrayDBGZ, 0, 4) != 0 )
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1451 );
    }
    nStart += 4;

    if ( inBuffer[nStart] == 'J' )
    {
      bJNfrei = true;
    }
    else if ( inBuffer[nStart] == 'N' )
    {
      bJNfrei = false;
    }
    else
    {
      DUA_ADD_ERROR ( pSvchk, 1452 );
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 1 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1453 );
    }
    else
    {
      // nSatzart keeps the digit only while it is valid and is reset to 0 otherwise, so the checks
      // keyed on Satzart 1 to 4 below are skipped for a bad value.
      nSatzart = inBuffer[nStart] - '0';
      if ( retVerarbDate.m_iVerarbDate < 20121201 )
      {
        if ( inBuffer[nStart] != '1' &&
             inBuffer[nStart] != '2' )
        {
          nSatzart = 0;
          DUA_ADD_ERROR ( pSvchk, 1454 );
        }
      }
      else
      {
        switch ( inBuffer[nStart] )
        {
        case '1':
        case '2':
        case '3':
        case '4':
          /* OK */
        break;

        default:
          nSatzart = 0;
          DUA_ADD_ERROR ( pSvchk, 1455 );
        break;
        }
      }
    }
    nStart += 1;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1456 );
    }
    else
    {
      // A zero in this field requires Satzart 2 or 4, a non-zero value Satzart 1 or 3.
      if ( Misc.pfd_svchk_get_int ( inBuffer, nStart, 6 ) == 0 )
      {
        if ( nSatzart == 1 ||
             nSatzart == 3 )
        {
          DUA_ADD_ERROR ( pSvchk, 1457 );
        }
      }
      else
      {
        if ( nSatzart == 2 ||
             nSatzart == 4 )
        {
          DUA_ADD_ERROR ( pSvchk, 1458 );
        }
      }
    }
    nStart += 6;

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1459 );
    }
    else
    {
      // bJNfrei is false both for 'N' and for an invalid flag, so both cases get this rule from
      // 20140601.
      if ( retVerarbDate.m_iVerarbDate >= 20140601 &&
           bJNfrei == false )
      {
        if ( nSatzart == 2 ||
             nSatzart == 4 )
        {
          if ( Misc.pfd_svchk_get_int(inBuffer, nStart, 6) > 0 )
          {
            DUA_ADD_ERROR ( pSvchk, 1460 );
          }
        }
      }
    }
    nStart += 6;

    // The 2-digit month count is read as -1 for blank, -2 for non-numeric, else its value. Both
    // branches advance 6 bytes, so the offsets of the following fields do not depend on the
    // processing date.
    if ( retVerarbDate.m_iVerarbDate >= 20121201 )
    {
      iMonatCnt = -1;
      if ( Misc.pfd_svchk_is_empty(inBuffer, nStart, 2) )
      {
        iMonatCnt = -1;
      }
      else if ( Misc.pfd_svchk_is_num ( inBuffer, nStart, 2 ) )
      {
        iMonatCnt = Misc.pfd_svchk_get_int ( inBuffer, nStart, 2 );
      }
      else
      {
        iMonatCnt = -2;
      }

      if ( retVerarbDate.m_iVerarbDate >= 20140601 &&
           bJNfrei == false )
      {
        if ( nSatzart == 2 ||
             nSatzart == 4 )
        {
          /* Satzart 2 oder 4 Relevanzzeitraum ==> bis gefuellt ==> dann MonatCnt-WERT == 00 oder Blank */
          if ( iMonatCnt > 0 )
          {
            DUA_ADD_ERROR ( pSvchk, 1464 );
          }
        }
        if ( iMonatCnt == -1 )
        {
          /* Monatsanzahl fehlt */
          DUA_ADD_ERROR ( pSvchk, 1461 );
        }
      }

      nStart += 2;

      // The 4 bytes after the month count are skipped unchecked.
      nStart += 4;
    }
    else
    {
      /* Monatsfelder werden vor dem 01.12.2012 nicht geprueft */
      nStart += 6;
    }

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      iDatMin = -1;
      DUA_ADD_ERROR ( pSvchk, 1467 );
    }
    else
    {
      iDatMin = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
      if ( iDatMin == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1468 );
      }
      else
      {
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatMin < 20120101 )
          {
            // Setting -1 skips the month-count rules and the end-date order check below.
            iDatMin = -1;
            DUA_ADD_ERROR ( pSvchk, 1469 );
          }
        }
      }
    }

    nStart += 8;

    // The month count rules depend on the start date. From 20130101 the count must be numeric and
    // below 31, so 31 is rejected. Before 20130101 it must be blank, but that is enforced only for
    // processing dates before 20140601. An invalid start is -1 and skips all of this.
    if ( iDatMin != -1 &&
         retVerarbDate.m_iVerarbDate >= 20121201 )
    {
      if ( iDatMin >= 20130101 &&
           iMonatCnt < 0 )
      {
        DUA_ADD_ERROR ( pSvchk, 1461 );
      }
      else if ( iDatMin < 20130101 &&
                iMonatCnt != -1 )
      {
        if ( retVerarbDate.m_iVerarbDate < 20140601 )
        {
          DUA_ADD_ERROR ( pSvchk, 1462 );
        }
      }
      else if ( iDatMin >= 20130101 &&
                iMonatCnt >= 31 )
      {
        DUA_ADD_ERROR ( pSvchk, 1463 );
      }
    }

    if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
    {
      DUA_ADD_ERROR ( pSvchk, 1470 );
    }
    else
    {
      // Same end-date rules as in the DBMS record, checked against iDatMin.
      int iDatBis = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
      if ( iDatBis == -1 )
      {
        DUA_ADD_ERROR ( pSvchk, 1471 );
      }
      else
      {
        if ( retVerarbDate.m_iVerarbDate >= 20120101 )
        {
          if ( iDatBis == 0 )
          {
            if ( copytype == 30 ||
                 copytype == 40 )
            {
              DUA_ADD_ERROR ( pSvchk, 1473 );
            }
          }
          else
          {
            if ( copytype == 10 )
            {
              DUA_ADD_ERROR ( pSvchk, 1472 );
            }
            else
            {
              if ( iDatMin != -1 && iDatBis < iDatMin )
              {
                DUA_ADD_ERROR ( pSvchk, 1474 );
              }
            }
          }
        }
      }
    }
    return pSvchk.m_iErrorCount;
  }
  /* ENDCODE_DBGZ ********************************************** DBG Z ********************************/









  /* STARTCODE_DBBG ********************************************** DBB G ********************************/

  /**
   * Prueft den String, ob er ein gueltiger DBBG-Satz ist
   *
   * @param pSvchk        Pruefkontext, sammelt die Fehler
   * @param inBuffer      Eingabepuffer
   * @param nStart        Beginn des Satzes im Puffer
   * @param nLength       Laenge des Satzes
   * @param copytype      Art der Kopie (10, 30 oder 40)
   * @param retVerarbDate Verarbeitungsdatum
   * @param nSatzart      Satzart (1 oder 2)
   * @param nVariante     Variante der Kennzeichenpruefung (2 oder 3)
   * @return Anzahl der bisher gefundenen Fehler
   * @throws Misc.PfdMaxErrorException wenn die maximale Fehleranzahl erreicht ist
   */
  static int dua_dbbg ( Misc.PFD_SVCHK pSvchk, byte[] inBuffer, int nStart, int nLength, int copytype, Misc.Return_pfd_svchk_get_verarbdate retVerarbDate, int nSatzart, int nVariante ) throws Misc.PfdMaxErrorException
  {
    int nAnzAll = -1;
    int nAnzSimp = -1;
    int nAnzRare = -1;
    int nAnzOld = -1;
    int nAnzNew = -1;
    int nAnzRest = -1;
    int iDatFirst;
    int iDatLast;

    /* SONDERCODE FUER DUA */
    if ( nLength < 95 )
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1545 );
    }

    if ( Misc.pfd_svchk_cmp(inBuffer, nStart, Misc.m_bytearrayDBBG, 0, 4) != 0)
    {
      return Misc.pfd_svchk_add_error ( pSvchk, 1486 );
    }
    nStart += 4;

    if ( inBuffer[nStart] != 'J' && inBuffer[nStart] != 'N' )
    {
      DUA_ADD_ERROR ( pSvchk, 1487 );
    }
    nStart += 1;

    // Before 20121201 the old layout applies. Its fields take 4+1+1+6+6+6+8+8+9*6 = 94 bytes, so
    // the W/O flag sits at offset 94, the last byte the 95-byte minimum guarantees. nSatzart and
    // nVariante are not used in this layout.
    if ( retVerarbDate.m_iVerarbDate < 20121201  )
    {
      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 1 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1488 );
      }
      nStart += 1;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1489 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1492 );
      }
      nStart += 6;
      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1495 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        iDatFirst = -1;
        DUA_ADD_ERROR ( pSvchk, 1498 );
      }
      else
      {
        iDatFirst = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
        if ( iDatFirst == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1500 );
        }
        else
        {
          if ( retVerarbDate.m_iVerarbDate >= 20120101 )
          {
            if ( iDatFirst < 20120101 )
            {
              iDatFirst = -1;
              DUA_ADD_ERROR ( pSvchk, 1502 );
            }
          }
        }
      }
      nStart += 8;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1504 );
      }
      else
      {
        iDatLast = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
        if ( iDatLast == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1507 );
        }
        else
        {
          if ( retVerarbDate.m_iVerarbDate >= 20120101 )
          {
            if ( iDatLast == 0 )
            {
              if ( copytype == 30 ||
                   copytype == 40 )
              {
                DUA_ADD_ERROR ( pSvchk, 1510 );
              }
            }
            else
            {
              if ( copytype == 10 )
              {
                DUA_ADD_ERROR ( pSvchk, 1509 );
              }
              else
              {
                if ( iDatFirst != -1 && iDatLast < iDatFirst )
                {
                  DUA_ADD_ERROR ( pSvchk, 1511 );
                }
              }
            }
          }
        }
      }
      nStart += 8;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1512 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1516 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1520 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1526 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1528 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1531 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1533 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1535 );
      }
      nStart += 6;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 6 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1537 );
      }
      nStart += 6;

      if ( inBuffer[nStart] != 'W' &&
           inBuffer[nStart] != 'O' )
      {
        DUA_ADD_ERROR ( pSvchk, 1540 );
      }
    }
    else
    {
      // From 20121201 the counts are 7 digits and kept. A count that was not numeric stays -1, and
      // every later rule tests > 0, so such a count never triggers a flag error.
      nAnzAll = -1;
      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1490 );
      }
      else
      {
        nAnzAll = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1493 );
      }
      else
      {
      nAnzSimp = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1496 );
      }
      else
      {
        nAnzRare = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1499 );
      }
      else
      {
        nAnzOld = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1505 );
      }
      else
      {
        nAnzNew = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 7 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1513 );
      }
      else
      {
        nAnzRest = Misc.pfd_svchk_get_int ( inBuffer, nStart, 7 );
      }
      nStart += 7;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        iDatFirst = -1;
        DUA_ADD_ERROR ( pSvchk, 1517 );
      }
      else
      {
        iDatFirst = Misc.pfd_svchk_get_date ( inBuffer, nStart, 1 );
        if ( iDatFirst == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1518 );
        }
        else
        {
          // Satzart 1 accepts starts from 20120101, any other Satzart only from 20150101. Setting
          // -1 on failure skips the end-date order check.
          if ( nSatzart == 1 )
          {
            if ( iDatFirst < 20120101 )
            {
              iDatFirst = -1;
              DUA_ADD_ERROR ( pSvchk, 1519 );
            }
          }
          else
          {
            if ( iDatFirst < 20150101 )
            {
              iDatFirst = -1;
              DUA_ADD_ERROR ( pSvchk, 1519 );
            }
          }
        }
      }
      nStart += 8;

      if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 8 ) )
      {
        DUA_ADD_ERROR ( pSvchk, 1521 );
      }
      else
      {
        iDatLast = Misc.pfd_svchk_get_date2 ( inBuffer, nStart, 1 );
        if ( iDatLast == -1 )
        {
          DUA_ADD_ERROR ( pSvchk, 1522 );
        }
        else if ( iDatLast == 0 )
        {
          if ( copytype == 30 ||
               copytype == 40 )
          {
            DUA_ADD_ERROR ( pSvchk, 1524 );
          }
          else
          {
            // For Satzart 2 an open end is rejected only when a valid start was read, since
            // iDatFirst is -1 after a bad start.
            if ( nSatzart == 2 &&
                 iDatFirst > 0 )

            {
              DUA_ADD_ERROR ( pSvchk, 1525 );
            }
          }
        }
        else if ( copytype == 10 )
        {
          DUA_ADD_ERROR ( pSvchk, 1523 );
        }
        else if ( iDatFirst != -1 )
        {
          if ( nSatzart == 1 )
          {
            /* Bei Satzart 1 darf das Ende gleich dem Beginn sein */
            if ( iDatLast < iDatFirst )
            {
              DUA_ADD_ERROR ( pSvchk, 1525 );
            }
          }
          else
          {
            // Satzart 2 needs the end strictly after the start, so start 20150101 with end
            // 20150101 is rejected.
            if ( iDatLast <= iDatFirst )
            {
              DUA_ADD_ERROR ( pSvchk, 1525 );
            }
          }
        }
      }
      nStart += 8;

      if ( nSatzart == 1 )
      {
        if ( inBuffer[nStart] != 'W' &&
             inBuffer[nStart] != 'O' &&
             inBuffer[nStart] != ' ' )
        {
          DUA_ADD_ERROR ( pSvchk, 1527 );
        }
      }
      else
      {
        if ( inBuffer[nStart] != 'W' &&
             inBuffer[nStart] != 'O' )
        {
          DUA_ADD_ERROR ( pSvchk, 1527 );
        }
      }
      nStart++;
      // The month field is checked only for Satzart 2 or a start after 20140531. An invalid start
      // is -1 here, so for Satzart 1 the field then stays unchecked.
      if ( iDatFirst > 20140531 ||
           nSatzart == 2 )
      {
        if ( !Misc.pfd_svchk_is_num ( inBuffer, nStart, 2 ) )
        {
          DUA_ADD_ERROR ( pSvchk, 1529 );
        }
        else
        {
          if ( Misc.pfd_svchk_get_int ( inBuffer, nStart, 2 ) >= 31 )
          {
            DUA_ADD_ERROR ( pSvchk, 1530 );
          }
        }
      }
      nStart += 2;

      if ( nSatzart == 2 )
      {
        // In variant 2 the old, new and rest counts must be zero. Resetting a failing count to -1
        // keeps the flag checks below from reporting the same count a second time.
        if ( nAnzOld != -1 &&
             nVariante == 2 &&
             nAnzOld > 0 )
        {
          DUA_ADD_ERROR ( pSvchk, 1501 );
          nAnzOld = -1;
        }
        if ( nAnzNew != -1 &&
             nVariante == 2 &&
             nAnzNew > 0 )
        {
          DUA_ADD_ERROR ( pSvchk, 1506 );
          nAnzNew = -1;
        }
        if ( nAnzRest != -1 &&
             nVariante == 2 &&
             nAnzRest > 0 )
        {
          DUA_ADD_ERROR ( pSvchk, 1514 );
          nAnzRest = -1;
        }

        // Kennzeichen pruefen
        if ( inBuffer[nStart] != 'J' &&
             inBuffer[nStart] != 'N' )
        {
          DUA_ADD_ERROR ( pSvchk, 1532 );
        }
        if ( nAnzAll > 0 &&
             inBuffer[nStart] == 'N' )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1491 );
        }
        nStart++;
        if ( inBuffer[nStart] != 'J' &&
             inBuffer[nStart] != 'N' &&
             inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1534 );
        }
        // Here 'V' negates just like 'N'. The all flag and the old flag accept only J or N, so
        // only 'N' is tested against their counts.
        if ( nAnzSimp > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1494 );
        }
        nStart++;
        if ( inBuffer[nStart] != 'J' &&
             inBuffer[nStart] != 'N' &&
             inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1536 );
        }
        if ( nAnzRare > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1497 );
        }
        nStart++;
        // Variant 2 demands blank flags for the old, new and rest counts, variant 3 demands flag
        // letters. Any other variant checks only the count rule below.
        if ( nVariante == 2 )
        {
          if ( inBuffer[nStart] != ' ' )
          {
            DUA_ADD_ERROR ( pSvchk, 1538 );
          }
        }
        else if ( nVariante == 3 &&
                  inBuffer[nStart] != 'J' &&
                  inBuffer[nStart] != 'N' )
        {
          DUA_ADD_ERROR ( pSvchk, 1539 );
        }
        if ( nAnzOld > 0 &&
             inBuffer[nStart] == 'N' )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1503 );
        }
        nStart++;
        if ( nVariante == 2 )
        {
          if ( inBuffer[nStart] != ' ' )
          {
            DUA_ADD_ERROR ( pSvchk, 1541 );
          }
        }
        else if ( nVariante == 3 &&
                  inBuffer[nStart] != 'J' &&
                  inBuffer[nStart] != 'N' &&
                  inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1542 );
        }
        if ( nAnzNew > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1508 );
        }
        nStart++;
        if ( nVariante == 2 )
        {
          if ( inBuffer[nStart] != ' ' )
          {
            DUA_ADD_ERROR ( pSvchk, 1543 );
          }
        }
        else if ( nVariante == 3 &&
                  inBuffer[nStart] != 'J' &&
                  inBuffer[nStart] != 'N' &&
                  inBuffer[nStart] != 'V' )
        {
          DUA_ADD_ERROR ( pSvchk, 1544 );
        }
        if ( nAnzRest > 0 &&
             ( inBuffer[nStart] == 'N' ||
               inBuffer[nStart] == 'V' ) )
        {
          // Anzahl ist groesser 0, aber Kennzeichen verneint
          DUA_ADD_ERROR ( pSvchk, 1515 );
        }
      }
    }
    return pSvchk.m_iErrorCount;
  }
  /* ENDCODE_DBBG ********************************************** DBB G ********************************/






  /**
   * Prueft den String, ob er ein gueltiger DSVV-Datensatz ist
   *
   * @param nCharset  Zeichensatz
   * @param nFlags    Pruefoptionen
   * @param inBuffer  Eingabepuffer
   * @param nStart    Beginn des Satzes im Puffer
   * @param pIn       weitere Eingabedaten
   * @param pNumberSV Versicherungsnummer
   * @return Ergebnis mit Fehleranzahl und Fehlertexten
   */
  public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsvv( int nCharset, int nFlags, byte[] inBuffer, int nStart,
                                                             byte[] pIn, String pNumberSV )
  {
    Misc.PFD_SVCHK pSvchk = new Misc.PFD_SVCHK();

    Misc.Return_pfd_svchk_ds_ncsz lpSvchkret = new Misc.Return_pfd_svchk_ds_ncsz();

    // A non-null result from the charset check is returned as the error text with count 1, and no
    // record check runs.
    lpSvchkret.m_strarrayDbfe = Misc.pfd_svchk_charset(nCharset, Misc.m_bytearrayDSKK, 76 );
    if ( lpSvchkret.m_strarrayDbfe != null )
    {
      lpSvchkret.m_iErrorCount = 1;
      return ( lpSvchkret );
    }



    pSvchk.m_iCharset = nCharset;
    pSvchk.m_iFlags   = nFlags;
    try                       {
                                lpSvchkret.m_iErrorCount=DuaCheck.dua_dsvv ( pSvchk, lpSvchkret, inBuffer, nStart, pIn, pNumberSV );
                              }
    catch (Misc.PfdMaxErrorException e)   /* Catch Exception to finish the ScanSV-Loop immediately */
    {
        // The count is set to 9 however many errors were collected. Being non-zero, it still makes
        // the error texts below get written.
        lpSvchkret.m_iErrorCount = 9;
    }

    // Error texts are produced only for a non-zero count.
    if ( lpSvchkret.m_iErrorCount != 0 )
    {
        lpSvchkret.m_strarrayDbfe = Misc.pfd_svchk_write_error ( pSvchk, DuaError.m_strPfdSvchkDuaError, 76 );                            }

    return ( lpSvchkret );

  }
 	

}
