package de.alsalin.svcheck;

public class DuaCheck {

    /**
     * This holds the values parsed from one DBME block. Begin date and Entgelt are -1 when their
     * field was not numeric, the end date is 0 in that case, and m_iKennzStorno is 1 for 'J', 0
     * for 'N' and -1 otherwise.
     */
    public static class pfd_svchk_dua_dbme_return {
        public int m_iErrorCount;
        public int m_iDatumBeginn;
        public int m_iDatumEnde;
        public int m_iKennzStorno;
        public int m_iAv;
        public int m_iEntgelt;
        public int m_iBeitragsGruppe;
    }

    /**
     * Validates one DBME block that starts at posn in azRecord, with iLeft bytes left in the
     * record, and reports every rule violation through svchk. Fields are read in a fixed order:
     * the 4-byte tag, Storno flag, Zeichen, begin date (8), end date (8), Untergruppe (2),
     * technical flag, Entgelt (6), Beitragsgruppe (4), a 9-byte field, Rechtskreis and J/N flag.
     * From vers 3 on a digit byte and a version-dependent tail follow. posn and iLeft must advance
     * by exactly each field's width, or every later field is read at the wrong offset. The method
     * is declared to throw Misc.PfdMaxErrorException, which can end the check part way through the
     * block.
     */
    static pfd_svchk_dua_dbme_return dua_dbme(Misc.PFD_SVCHK svchk, byte[] azRecord, int posn, int iLeft, int anlage,
                                             byte kennzeichen, int grund, int kz_code, int typ, byte[] azRidNr,
                                             int iBetriebsNr, int iKassenNr, byte[] azBeteiligung,
                                             Misc.Return_pfd_svchk_get_verarbdate pvd, int iKennzAltbestand,
                                             int iDatumVergleich, int iKennzNachtrag, int iTauschRef, byte[] azTausch,
                                             int iKennzZusatz, int iPaket, int iKennzFolge,
                                             Misc.Return_pfd_svchk_svnr psvnr, int iDPersonenkreis, int vers)
            throws Misc.PfdMaxErrorException {

        pfd_svchk_dua_dbme_return retval = new pfd_svchk_dua_dbme_return();

          // minimum length of the DBME block depends on the version
          if( vers < 3 ) {
            // The minimum lengths match the field layout. The fields up to and including the J/N
            // flag take 46 bytes, so that is the full minimum for vers below 3. For vers 3 and
            // above the digit byte and the 100-byte tail bring the total to 147. With flag bit 1
            // set, shorter records are accepted: 35 bytes reach through the Beitragsgruppe, and 47
            // bytes reach through the digit byte. Fields past that point are then read from padded
            // copies.
            if( iLeft < 46 )           {
              if( (svchk.m_iFlags & 1) == 0 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
              else if( iLeft  < 35 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
            }
          }
          else        {
            if( iLeft < 147  )           {
              if( (svchk.m_iFlags & 1) == 0 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
              else if( iLeft  < 47 )   {
                retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 477);
                return( retval );
              }
            }
          }

          if( Misc.pfd_svchk_cmp( azRecord, posn, Misc.m_bytearrayDBME, 0, 4)  != 0) {
            retval.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 294 );
            return( retval );
          }
          posn += 4;
          iLeft -= 4;

          // aq is the leading part of the Betriebsnummer. For example, 98512345 / 100000 = 985.
          int aq = iBetriebsNr / 100000;
          int kz_storno;
          // The Storno byte must be 'J' or 'N'. Any other value is returned as -1, which makes
          // every later "kz_storno == 0" and "kz_storno == 1" test false.
          if( azRecord[posn] ==  'J')
            kz_storno = 1;
          else if(  azRecord[posn] ==  'N')
            kz_storno = 0;
          else         {
            kz_storno = -1;
            DUA_ADD_ERROR( svchk, 295  );
          }

          if( kz_storno == 0 && iKennzNachtrag == 1 && (kz_code == 111) )     {
            DUA_ADD_ERROR( svchk, 176 );
          }

          if( (typ == 3 || typ == 6) && azTausch != null )  {
            // The 8-digit reference at offset 5 of azTausch is compared only when it is positive
            // and the block is not a Storno.
            int iTgFdaten = Misc.pfd_svchk_get_int( azTausch, 5, 8 );
            if( iTgFdaten > 0 && kz_storno == 0 )             {
              if( iTgFdaten != iTauschRef )               {
                DUA_ADD_ERROR( svchk, 255 );
              }
            }
          }

          if( kz_code == 202 && azRecord[posn] == 'N' && grund != 40 )
            DUA_ADD_ERROR( svchk, 296 );

          if( azRecord[posn] == 'N' && grund == 59 && kz_code != 205 )
            DUA_ADD_ERROR( svchk, 297 );

          if( azRecord[posn] == 'N' && ( 10 <= grund && grund <= 13 ) )  {
            // Before processing date 20180701 the Anlagen are taken from this fixed list. From
            // that date on, Misc.pfd_svchk_is_anl8_TeilB decides.
            if( pvd.m_iVerarbDate < 20180701 )
            {
              switch( anlage )
              {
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
                  // Order matters here. Anlage 465 leaves the switch from 20141201 before the
                  // branch shared with 527 and 533 can report it. Between 20131201 and that date
                  // it is still reported.
                  if( anlage == 465 && pvd.m_iVerarbDate >= 20141201 )
                    break;

                  if( anlage == 276 )
                  {
                    if( pvd.m_iVerarbDate >= 20121201 )
                    {
                      DUA_ADD_ERROR( svchk, 299 );
                    }
                    break;
                  }

                  if( anlage == 465 || anlage == 527 || anlage == 533 )
                  {
                    if( pvd.m_iVerarbDate >= 20131201 )
                    {
                      DUA_ADD_ERROR( svchk, 299 );
                    }
                    break;
                  }

                  DUA_ADD_ERROR( svchk, 299 );
                  break;
                default:
                  break;
              }
            }
            else       {
              if( Misc.pfd_svchk_is_anl8_TeilB( anlage, pvd.m_iVerarbDate ) )
                DUA_ADD_ERROR( svchk, 299 );
            }
          }

          posn++;
          iLeft--;
          // zeichen starts as a copy of the raw byte but can be changed to '0' further down. The
          // checks that use zeichen see that adjusted value. The checks that read azRecord[posn]
          // directly see the raw byte.
          byte zeichen = azRecord[posn];

          if( vers < 5 )    {
            // Under vers below 5, 'N' and 'J' are still accepted here. From vers 5 on, only '0',
            // '1', '2' and ' ' pass.
            if( azRecord[posn] != 'N'
                 && azRecord[posn] != 'J'
                 && azRecord[posn] != '0'
                 && azRecord[posn] != '1'
                 && azRecord[posn] != '2'
                 && azRecord[posn] != ' ' )
            {
              DUA_ADD_ERROR( svchk, 302 );
            }
          }
          else {
            if( azRecord[posn] != '0'
             && azRecord[posn] != '1'
             && azRecord[posn] != '2'
             && azRecord[posn] != ' ' )
            {
              DUA_ADD_ERROR( svchk, 303 );
            }
          }

          // Before 20200101 a blank is only rejected outside grund 10 to 13. From that date, grund
          // 10 to 13 require a blank and all other grund values forbid it, Storno blocks excepted.
          if( pvd.m_iVerarbDate < 20200101 )
          {
            if( azRecord[posn] == ' ' && !( 10 <= grund && grund <= 13 ) && kz_storno != 1 )
            {
              if( vers < 5 )
                DUA_ADD_ERROR( svchk, 304 );
              else
                DUA_ADD_ERROR( svchk, 305 );
            }
          }
          else if( kz_storno != 1 )
          {
            if( 10 <= grund && grund <= 13 )
            {
              if( azRecord[posn] != ' ' )
              {
                DUA_ADD_ERROR( svchk, 306 );
              }
            }
            else if( azRecord[posn] == ' ' )
            {
              DUA_ADD_ERROR( svchk, 308 );
            }
          }

          if( vers < 5 )
          {
            // Under vers below 5, 'N' and 'J' pass the character check above. For a non-storno
            // block of typ 3, 4, 7 or 38 they are treated as '0' up to processing date 20061231,
            // and rejected after that date.
            if( kz_storno == 0
              && ((typ == 3 || typ == 4 || typ == 7) || (typ == 38) )
              && (azRecord[posn] == 'N' || azRecord[posn] == 'J') )
            {
              if( pvd.m_iVerarbDate <= 20061231 )
                zeichen = '0';
              else
                DUA_ADD_ERROR( svchk, 307 );
            }
          }

          switch( kz_code )
          {
            case 102:
            case 103:
            case 105:
            case 107:
            case 109:
            case 110:
            case 111:
            case 121:
            case 122:
            case 123:
            case 127:
            case 141:
            case 142:
            case 143:
            case 144:
            case 202:
            case 203:
            case 207:
            case 208:
            case 209:
            case 210:
              // From vers 5 on, codes 103 and 142 may carry '1' or '2'.
              if( 5 <= vers )
              {
                if( kz_code == 103 || kz_code == 142 )
                  break;
              }

              if( azRecord[posn] == '1'
               || azRecord[posn] == '2' )
              {
                if ( vers < 5 )
                {
                  DUA_ADD_ERROR( svchk, 311 );
                }
                else
                {
                  DUA_ADD_ERROR( svchk, 312 );
                }
              }
              break;
            default:
              break;
          }

          if( kz_code >= 301 && kz_code <= 306 )
          {
            if( zeichen != '0' )
            {
              DUA_ADD_ERROR( svchk, 313 );
            }
          }

          if( vers >= 3 )    {
            if( grund == 92 && azRecord[posn] != '0' )
            {
              if( vers < 5 )
              {
                DUA_ADD_ERROR( svchk, 300 );
              }
              else
              {
                DUA_ADD_ERROR( svchk, 301 );
              }
            }
          }

          posn++;
          iLeft--;

          int datum_beginn;
          // A begin date that is not numeric becomes -1 and skips every begin-date rule. Later
          // checks outside this block that compare datum_beginn against a date treat -1 as earlier
          // than any real date, so the code tests for -1 wherever that matters.
          if( !Misc.pfd_svchk_is_num( azRecord, posn, 8) )  {
            datum_beginn = -1;
            DUA_ADD_ERROR( svchk, 319);
          }
          else   {
            datum_beginn = Misc.pfd_svchk_get_date( azRecord, posn, 1 );
            if( datum_beginn == -1 )    {
              DUA_ADD_ERROR( svchk, 323);
            }
            else if( datum_beginn < 19730101 )
            {
              DUA_ADD_ERROR( svchk, 325);
            }
            else   {
              switch( grund )   {
                case 0:
                case 1:
                case 10:
                case 11:
                case 12:
                case 13:
                case 40:
                  // For these grund values the begin date must fall before
                  // pfd_svchk_add_2months_to_end of the processing date. Other grund values are
                  // limited to one month in the default case of the next switch.
                  if ( datum_beginn >= Misc.pfd_svchk_add_2months_to_end( pvd.m_iVerarbDate) )
                    DUA_ADD_ERROR( svchk, 327);
                  break;
                default:
                  break;
              }
              switch( grund )   {
                case 0:
                case 1:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 40:
                case 70:
                case 72:
                  break;
                case 92:
                  if( 3 <= vers )
                  {
                    if( datum_beginn < 20090101 )
                    {
                      DUA_ADD_ERROR( svchk, 310 );
                      break;
                    }

                    // A yyyymmdd value modulo 10000 gives mmdd. For example, 20090101 % 10000 =
                    // 101, so grund 92 must begin on the first of January.
                    if( (datum_beginn % 10000) != 101 )
                    {
                      DUA_ADD_ERROR( svchk, 298 );
                    }
                  }
                  break;
                default:
                  if( datum_beginn >= Misc.pfd_svchk_add_1month( pvd.m_iVerarbDate) )
                    DUA_ADD_ERROR( svchk, 330);
                  break;
              }
              if( grund == 57 && datum_beginn < 20070101)
                DUA_ADD_ERROR( svchk, 316);
              if( grund == 10 && kz_storno == 0 && kennzeichen != ' ' && datum_beginn < 20050101 )
                DUA_ADD_ERROR( svchk, 317);

              switch(  kz_code)   {
                case 109:
                case 110:
                case 202:
                case 209:
                case 210:
                  if( datum_beginn <  19990401 )
                    DUA_ADD_ERROR( svchk, 331);
                  if( iKennzAltbestand == 1 && datum_beginn >= 20030401 )
                    DUA_ADD_ERROR( svchk, 318);
                  break;
                case 121:
                case 122:
                case 123:
                case 144:
                  if( pvd.m_iVerarbDate >= 20111201 )
                  {
                    if( datum_beginn < 20120101 )
                    {
                      DUA_ADD_ERROR( svchk, 333 );
                    }
                  }
                  break;
                case 205:
                  if( datum_beginn >= 20110101 )
                  {
                    DUA_ADD_ERROR( svchk, 127 );
                  }
                  break;
                default:
                  break;
              }
              if( (grund == 70 || grund == 72)
                 && datum_beginn >= Misc.pfd_svchk_add_2years( pvd.m_iVerarbDate) )
              {
                DUA_ADD_ERROR( svchk, 332 );
              }

              // Modulo 100 gives the day, so these grund values must begin on the first of a
              // month. For example, 20230601 % 100 = 1.
              if( ( grund == 54 || grund == 55 || grund == 91 )
                       && (datum_beginn % 100) != 1 )  {
                DUA_ADD_ERROR( svchk, 334);
              }

              if( (grund == 55 || grund == 56 ) && datum_beginn <  19990101 )
                DUA_ADD_ERROR( svchk, 321);

              if( pvd.m_iVerarbDate >= 20120601 && datum_beginn != -1  && kz_code == 124) {

                if( datum_beginn < 20111201 )
                {
                  DUA_ADD_ERROR( svchk, 315  );
                }
              }

              if( pvd.m_iVerarbDate < 20170701   && kz_code == 120 &&
                 (datum_beginn < 19990101   ||  datum_beginn > 20021231)  )
              {
                DUA_ADD_ERROR( svchk, 335  );
              }

              // The first two Beteiligung bytes are compared with Misc.m_bytearray0B. A match
              // allows no begin date after 20041231 for non-storno blocks.
              if( kz_storno == 0 && Misc.pfd_svchk_cmp(azBeteiligung, 0, Misc.m_bytearray0B, 0, 2) == 0 )
              {
                if( datum_beginn >  20041231)
                {
                  DUA_ADD_ERROR( svchk, 320);
                }
              }

              if( (kz_code == 207 || kz_code == 208) && datum_beginn < 19950401 )
              {
                DUA_ADD_ERROR( svchk, 337);
              }

              if( (kz_code == 203) && ( datum_beginn < 19890101 ) )
              {
                DUA_ADD_ERROR( svchk, 471);
              }

              if( (kz_code == 103 || kz_code == 142) && kz_storno == 0    && datum_beginn < 19890101)   {
                DUA_ADD_ERROR(svchk, 345);
              }

              if( kz_code == 304 && datum_beginn <= 20020731)
              {
                DUA_ADD_ERROR( svchk, 343);
              }
              if( kz_storno == 0 && kz_code == 201 && ( datum_beginn <= 19970101 || datum_beginn >= 20030331 ) )
              {
                DUA_ADD_ERROR( svchk, 340);
              }

              if( grund == 40
                  &&  Misc.pfd_svchk_is_empty( azRidNr, 0, 12)
                  &&  datum_beginn <  20030401 )
              {
                DUA_ADD_ERROR( svchk, 341 );
              }

              if( zeichen == '1'  || zeichen == '2' )
              {
                if( kz_storno == 0 &&  datum_beginn < 20030101 )  {
                  if( vers < 5 )
                  {
                    DUA_ADD_ERROR( svchk, 328);
                  }
                  else
                  {
                    DUA_ADD_ERROR( svchk, 329);
                  }
                }
              }

              // Kasse 99086875 is exempt from this begin-date limit.
              if( kz_storno == 0                                  &&
                 ( kz_code == 149 || ( kz_code >= 140 && kz_code <= 143 ) ) &&
                  datum_beginn < 20080101                            &&
                  iKassenNr != 99086875 )
              {
                DUA_ADD_ERROR( svchk, 358 );
              }

              if( pvd.m_iVerarbDate < 20110601 )
              {
                // Before 20110601 this keeps grund 0 to 9, 21 to 55, 57, 58 and 71, and excludes
                // 10 to 20, 56, 59 to 70 and everything from 72 up.
                if( ( grund < 10 || grund > 20 )
                    && grund < 72
                    && grund != 56
                    && ( grund < 59 || grund > 70 ) )
                {
                  switch ( kz_code )  {
                    case 108:
                    case 111:
                    case 143:
                    case 203:
                    case 204:
                    case 205:
                    case 207:
                    case 208:
                    case 209:
                    case 210:
                    case 301:
                    case 302:
                    case 303:
                    case 304:
                    case 305:
                      break;
                    default:
                      if ( vers < 3 && iDatumVergleich > 20081231 && datum_beginn > 20081231
                          && iKennzNachtrag == 0 && iKennzZusatz == 0  )
                        DUA_ADD_ERROR( svchk, 309);
                      break;
                  }
                }
              }
              else
              {
                if( iKennzNachtrag == 0 && iKennzZusatz == 0 && kz_storno == 0 )
                {
                  if(    ( 30 <= grund && grund <= 55 )
                      || grund == 57
                      || grund == 71 )
                  {
                    switch( kz_code )  {
                      case 108:
                      case 111:
                      case 143:
                      case 203:
                      case 204:
                      case 205:
                      case 207:
                      case 208:
                      case 209:
                      case 210:
                      case 301:
                      case 302:
                      case 303:
                      case 304:
                      case 305:
                      case 306:
                        break;
                      default:
                        if( vers < 3 && iDatumVergleich > 20081231 && datum_beginn > 20081231 )
                          DUA_ADD_ERROR( svchk, 309);
                        break;
                    }
                  }
                }
              }

              if( kz_code == 305 && datum_beginn < 20071218 )
              {
                DUA_ADD_ERROR( svchk, 359 );
              }

              if( kz_code == 190 && datum_beginn < 20100101 )
              {
                DUA_ADD_ERROR( svchk, 363 );
              }

              if( pvd.m_iVerarbDate >= 20121201 && kz_code == 306 && datum_beginn < 20111213)
              {
                DUA_ADD_ERROR( svchk, 360 );
              }
            }
          }

          posn += 8;
          iLeft -= 8;
          // error 157 is not reported twice in a row
          if( datum_beginn != -1 && datum_beginn < 20080101 && iKennzNachtrag == 1 )  {
            DUA_ADD_ERROR( svchk, 157 );
          }
          else if( iKennzFolge == 1 )  {
            if( iKennzZusatz == 0 ) {
              if( grund == 91 && iKennzNachtrag == 0 )   {
                if( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157 )
                  DUA_ADD_ERROR( svchk, 157 );
              }
              else if( kz_storno == 0 )   {
                if( datum_beginn >= 20080101 && datum_beginn <= 20081231 ) {
                  if( iKennzNachtrag == 1 && ( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157))
                    DUA_ADD_ERROR( svchk, 157 );
                }
                else if( datum_beginn > 20081231 && ( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157))
                  DUA_ADD_ERROR( svchk, 157 );
              }
            }
            else
            {
              if( grund == 91 && iKennzNachtrag == 0
                  && ( svchk.m_iErrorCount == 0 || svchk.m_iError[svchk.m_iErrorCount - 1] != 157 ) )
                DUA_ADD_ERROR( svchk, 157 );
            }
          }

          int datum_ende;
          // A non-numeric end date is stored as 0, the same value accepted as an empty end date
          // for grund 10 to 13. Only a numeric but invalid date yields -1.
          if( !Misc.pfd_svchk_is_num( azRecord, posn, 8) ) {
            datum_ende = 0;
            DUA_ADD_ERROR( svchk, 342);
          }
          else{
            datum_ende = Misc.pfd_svchk_get_date2( azRecord, posn, 1 );
            switch( grund )  {
              case 10:
              case 11:
              case 12:
              case 13:
                if( datum_ende != 0 )
                  DUA_ADD_ERROR( svchk, 346);
                break;
              default:
                break;
            }
            if( datum_ende == -1 )  {
              DUA_ADD_ERROR( svchk, 344 );
            }
            else  {
              switch(  kz_code)   {
                case 109:
                case 110:
                case 202:
                case 209:
                case 210:
                  if( datum_ende >= 20030401 && iKennzAltbestand != 0  )
                    DUA_ADD_ERROR( svchk, 322);
                  break;
                default:
                  break;
              }

              if( kz_storno == 0 && kz_code == 201 && datum_ende > 20030331 )
              {
                DUA_ADD_ERROR( svchk, 326 );
              }

              if( kz_code == 210 && datum_ende > 19990401 &&
                 grund >= 50 && grund <= 54 )
              {
                DUA_ADD_ERROR( svchk, 357 );
              }

              // Grund 0, 1 and 10 to 13 skip these range checks, because their end date is 0 or
              // not bound to the begin date.
              if ( grund != 0
                    && grund != 1
                    && !(grund >= 10
                    && grund <= 13) )
              {
                if ( datum_ende < datum_beginn )
                {
                  DUA_ADD_ERROR( svchk, 348);
                }
                // Dividing by 10000 gives the year. For example, 20231231 / 10000 = 2023, so begin
                // and end must lie in the same year.
                if( (datum_ende / 10000 % 10000) != (datum_beginn / 10000 % 10000) )  {
                  DUA_ADD_ERROR( svchk, 349);
                }
                if( (grund == 70 || grund == 72)
                  && datum_ende > ( Misc.pfd_svchk_add_2years_to_end( pvd.m_iVerarbDate)) )  {
                  DUA_ADD_ERROR( svchk, 350);
                }
                if( vers < 3 )
                {
                  if( grund != 70 && grund != 72
                      && datum_ende > Misc.pfd_svchk_add_1month_to_end( pvd.m_iVerarbDate) )  {
                    DUA_ADD_ERROR( svchk, 351);
                  }
                }
                else if( grund != 70 && grund != 72 && grund != 92
                    && datum_ende > Misc.pfd_svchk_add_1month_to_end( pvd.m_iVerarbDate) )  {
                  DUA_ADD_ERROR( svchk, 351);
                }
                if( (grund == 49 ) && ( datum_ende >  pvd.m_iVerarbDate) )  {
                  DUA_ADD_ERROR( svchk, 352);
                }

                if( vers < 3 )
                {
                  // Betriebsnummern 1085914 and 28180427 are exempt from the rule that the end
                  // must be 31 December.
                  if( (grund == 50 || grund == 70) && iBetriebsNr != 1085914 && iBetriebsNr != 28180427
                      && (datum_ende % 10000) != 1231 )  {
                    DUA_ADD_ERROR( svchk, 353);
                  }
                }
                else if( (grund == 50 || grund == 70 || grund == 92) && iBetriebsNr != 1085914
                    && iBetriebsNr != 28180427 && (datum_ende % 10000) != 1231 )  {
                  DUA_ADD_ERROR( svchk, 353);
                }
                if ( grund == 54
                     || grund == 55
                     || grund == 91)  {
                  // Dividing by 100 and taking modulo 100 gives the month. For example, 20230615
                  // gives 6. The end day must also be the last day of that month.
                  if( (datum_ende / 100 % 100) != (datum_beginn / 100 % 100)) {
                    DUA_ADD_ERROR( svchk, 354);
                  }
                  if( datum_ende % 100 != Misc.pfd_svchk_get_last_day_month( datum_ende) ) {
                    DUA_ADD_ERROR( svchk, 355);
                  }
                }
                if( kz_code == 304 &&  datum_ende > 20041231)
                {
                  DUA_ADD_ERROR( svchk, 356 );
                }
                if( (zeichen == '1'  || zeichen == '2') &&  kz_storno == 0 && datum_ende <  20030401)  {
                  DUA_ADD_ERROR( svchk, 361);
                }
              }
              if( pvd.m_iVerarbDate >= 20120101 && iDPersonenkreis == 1 && kz_storno == 0 )
              {
                DUA_ADD_ERROR( svchk, 217 );
              }
            }
          }

          posn = posn + 8;
          iLeft -= 8;
          if( !Misc.pfd_svchk_is_num( azRecord, posn, 2) ) {

              int untergruppe = -1;

              DUA_ADD_ERROR( svchk, 362);
          }
          else
          {
              int untergruppe = Misc.pfd_svchk_get_int( azRecord, posn, 2 );

              // Untergruppe must be 0. The only exception is kz_code 202 with grund other than 92,
              // where 1 to 6 is required. For kz_code 202 with grund 92, 0 is also reported, with
              // error 366.
              if ((kz_code == 202 && grund != 92)  ||  untergruppe == 0)
              {
                  if (kz_code == 202 && (untergruppe < 1 || untergruppe > 6))
                  {
                      DUA_ADD_ERROR(svchk, 366);
                  }
              }
              else
              {
                  DUA_ADD_ERROR( svchk, 364);
              }
          }

          posn += 2;
          iLeft -= 2;
          byte tecKennz;
          // An invalid technical flag is replaced by ' ', so the later Entgelt checks treat it as
          // blank.
          if(azRecord[posn] != 'E'  &&  azRecord[posn] != 'D' &&  azRecord[posn] != ' ' )
          {
              tecKennz = ' ';
              DUA_ADD_ERROR( svchk, 367);
          }
          else
          {
              tecKennz = azRecord[posn];
              if( datum_beginn != -1)   {
                  if( tecKennz == 'E' && datum_beginn <  19990101 )
                  {
                      DUA_ADD_ERROR( svchk, 368);
                  }
                  else if( tecKennz == 'D' && datum_beginn >= 20020101 ) {
                      DUA_ADD_ERROR(svchk, 369);
                  }
              }
          }

          posn++;
          iLeft--;
          int entgelt;
          if ( !Misc.pfd_svchk_is_num( azRecord, posn, 6 ) )
          {
              entgelt = -1;
              DUA_ADD_ERROR( svchk, 370 );
          }
          else
          {
              // The 6-digit field is scaled by 100. For example, "001234" gives 123400, so entgelt
              // 100 means the field held 1. A non-numeric field gives -1, which is not 0 and so
              // counts as non-zero in the checks below.
              entgelt = Misc.pfd_svchk_get_int( azRecord, posn, 6 ) * 100;

              int betrag = 0;
              // The whole group of grund values is tested together with a non-zero Entgelt. For
              // these grund values and the listed codes, an Entgelt is reported unless it is a
              // Zusatz block of code 190 beginning after 20091231.
              if( ( (grund >= 10 ) && (grund <= 13 )  || grund == 94 || grund == 95  || grund == 91
                  || grund == 92 ) && entgelt != 0 )
                  betrag = 1;

              switch (kz_code)
              {
                  case 110:
                  case 190:
                  case 202:
                  case 210:
                  case 301:
                  case 303:
                  case 304:
                  case 306:
                      if (entgelt != 0)
                          betrag = 1;
                      break;
                  default:
                      break;
              }

              if( betrag == 1) {
                  if( iKennzZusatz == 1 ) {
                      if( kz_code != 190 || datum_beginn <= 20091231 ) {
                          DUA_ADD_ERROR(svchk, 372);
                      }
                  }
                  else {
                      DUA_ADD_ERROR( svchk, 372);
                  }
              }

              if ( kz_code == 302  && datum_beginn < 19900101 )
              {
                  if (entgelt != 0 )
                      DUA_ADD_ERROR( svchk, 371);
              }

              switch ( kz_code )
              {
                  case 110:
                  case 140:
                  case 190:
                  case 202:
                  case 203:
                  case 210:
                    break;
                  default:
                    // This check is skipped for code 120 before 20170701 and whenever an Entgelt
                    // is present. It therefore only applies to a zero Entgelt.
                    if ( !( ( kz_code == 120 && pvd.m_iVerarbDate < 20170701 ) || entgelt != 0 ) ) {
                        if (grund >= 51 && grund <= 53) {
                            if ((datum_beginn / 100) != (datum_ende / 100) ) {
                                DUA_ADD_ERROR(svchk, 373);
                            }
                        } else
                        switch (grund) {
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 59:
                            case 70:
                                if( pvd.m_iVerarbDate < 20110601 && grund != 54 )
                                {
                                    DUA_ADD_ERROR(svchk, 374 );
                                }
                                else {
                                    if( pvd.m_iVerarbDate < 20131201 )
                                    {
                                        if( datum_ende > 20111231 || grund != 54 )
                                        {
                                            DUA_ADD_ERROR(svchk, 374 );
                                        }
                                    }
                                    else {
                                        if( grund == 54 ) {
                                            if( kz_storno == 0 )
                                            {
                                                DUA_ADD_ERROR(svchk, 374 );
                                            }
                                        }
                                        else {
                                            DUA_ADD_ERROR(svchk, 374 );
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
              }
              if( typ == 19 && grund == 54 && entgelt == 0 )
              {
                  DUA_ADD_ERROR( svchk, 474 );
              }

              if( pvd.m_iVerarbDate < 20141201 )
              {
                // pfd_svchk_sub_2months(datum_ende) >= datum_beginn holds when the period covers
                // more than two months. Both dates must be positive so that the -1 and 0 sentinels
                // never take part in the comparison.
                if( ( pvd.m_iVerarbDate >= 20140601) && (kz_storno == 0) && (grund == 34 ) && (entgelt == 0) &&
                   ( datum_beginn > 0 && datum_ende > 0 && Misc.pfd_svchk_sub_2months(datum_ende) >= datum_beginn )
                   )
                {
                  DUA_ADD_ERROR( svchk, 382 );
                }
              }
              else if( pvd.m_iVerarbDate >= 20141201 )
              {
                if( (kz_storno == 0) && (grund == 34 ) && (entgelt == 0) &&
                   ( datum_beginn > 0 && datum_ende > 0 && kz_code > 0 ) )
                {
                  if( vers < 3 )
                  {
                    if( Misc.pfd_svchk_sub_2months(datum_ende) >= datum_beginn && kz_code != 110 )
                    {
                      DUA_ADD_ERROR( svchk, 382 );
                    }
                  }
                  else
                  {
                    if( Misc.pfd_svchk_sub_2months(datum_ende) >= datum_beginn && kz_code != 110 && kz_code != 190 )
                    {
                      DUA_ADD_ERROR( svchk, 382 );
                    }
                  }
                }
              }

              if( ( entgelt != 0 ) && tecKennz == ' ' )
              {
                DUA_ADD_ERROR( svchk, 375 );
              }

              switch(  typ )  {
                  case 3:
                  case 5:
                  case 6:
                    break;
                  // Typ 4 has no break before 20180701. It falls through to the default case and
                  // gets the Entgelt-of-100 check. From that date on it is exempt, like typ 3, 5
                  // and 6.
                  case 4:
                    if( pvd.m_iVerarbDate >= 20180701 )
                    {
                      break;
                    }
                  default:
                    if( kz_storno != 1 )
                    {
                      if( entgelt == 100 )
                      {
                        DUA_ADD_ERROR( svchk, 377 );
                      }
                    }
                    break;
              }
              if( kz_code == 201 || kz_code == 209 )
              {
                if( datum_beginn < 20030401 )
                {
                  // The limits are in the same scaled unit. 150000 corresponds to a field value of
                  // 1500, and 76700 to 767.
                  if( tecKennz == 'D' && entgelt > 150000 )
                  {
                    DUA_ADD_ERROR( svchk, 381 );
                  }
                  else if( tecKennz == 'E' && entgelt > 76700 )
                  {
                    DUA_ADD_ERROR( svchk, 381 );
                  }
                }
              }

              if( pvd.m_iVerarbDate < 20160701 )
              {
                if( kz_code == 305 && entgelt == 0 )
                {
                  DUA_ADD_ERROR( svchk, 383 );
                }
              }
              else
              {
                if( kz_code == 305 && grund != 10 && entgelt == 0 )
                {
                  DUA_ADD_ERROR( svchk, 383 );
                }
              }
          }

          posn += 6;
          iLeft -= 6;
          int beitragsgruppe;
          int ziffer_1;
          int ziffer_2;
          int ziffer_3;
          if ( !Misc.pfd_svchk_is_num( azRecord, posn, 4) )  {
              beitragsgruppe = 0;
              ziffer_1 = 0;
              ziffer_2 = 0;
              ziffer_3 = 0;
              int ziffer_4 = 0;
              DUA_ADD_ERROR( svchk, 391);
          }
          else   {

              beitragsgruppe = Misc.pfd_svchk_get_int( azRecord, posn, 4 );
              // Each digit is the ASCII byte minus '0'. For example, "1021" gives digits 1, 0, 2,
              // 1 and beitragsgruppe 1021. These values are valid only because the field was
              // checked as numeric just above.
              ziffer_1 = azRecord[posn] - '0';
              ziffer_2 = azRecord[posn + 1] - '0';
              ziffer_3 = azRecord[posn + 2] - '0';
              int ziffer_4 = azRecord[posn + 3] - '0';

              if( (grund == 92 ) &&
                  ( 3 <= vers ) )  {
                  if( beitragsgruppe != 0 )  {
                      DUA_ADD_ERROR( svchk, 393);
                  }
              }
              else
              {
                  if(  kz_code == 140
                      && ( anlage == 0 || beitragsgruppe != 0 ) )
                  {
                      if (grund >= 51 && grund <= 53)
                      {
                          if (entgelt == 0 && datum_beginn != datum_ende)
                          {
                              DUA_ADD_ERROR(svchk, 373);
                          }
                      }
                      switch (grund)
                      {
                          case 3:
                          case 5:
                          case 50:
                          case 51:
                          case 52:
                          case 53:
                          case 54:
                          case 59:
                          case 70:
                              if(entgelt == 0)
                              {
                                  DUA_ADD_ERROR(svchk, 374);
                              }
                              break;
                          default:
                              break;
                      }
                  }

                  // This is an else-if chain, so pfd_svchk_anl16 only runs when the Beitragsgruppe
                  // passed pfd_svchk_anl1. Error 392 is reported at most once here.
                  if( pvd.m_iVerarbDate >= 20200101 && Misc.pfd_svchk_cmp( azRecord, posn, Misc.m_bytearray9999, 0, 4 ) == 0 )
                    DUA_ADD_ERROR( svchk, 392);
                  else if( Misc.pfd_svchk_anl1( azRecord, posn, datum_beginn ) != 0 )      {
                    DUA_ADD_ERROR( svchk, 392);
                  }
                  else if( kz_storno != 1 && Misc.pfd_svchk_anl16( azRecord, posn, kz_code, pvd.m_iVerarbDate ) != 0 ) {
                    DUA_ADD_ERROR( svchk, 388);
                  }
                  // A zero Beitragsgruppe is allowed for the codes listed here, for Storno blocks
                  // of code 205, and for Zusatz blocks of codes 106 and 109 that begin before
                  // 20100101.
                  if( beitragsgruppe == 0 &&
                    ( kz_code != 140 || anlage == 0 ) &&
                    ( kz_storno != 1 || kz_code != 205 ) &&
                    kz_code != 110 &&
                    kz_code != 202 &&
                    kz_code != 210 &&
                    kz_code != 304 &&
                    kz_code != 306 &&
                    kz_code != 190 &&
                    ( iKennzZusatz != 1 || datum_beginn >= 20100101 ||
                      ( kz_code != 106 && kz_code != 109 ) ) )
                  {
                      DUA_ADD_ERROR( svchk, 387);
                  }
                  // Second digit 5 or 6 with Zeichen '1' or '2' reports 389 or 390. The else means
                  // 386 can only follow when that pair did not apply.
                  if( (ziffer_2 == 5 || ziffer_2 == 6) && (zeichen == '1'  ||zeichen == '2') )  {
                    if( vers < 5 )
                    {
                      DUA_ADD_ERROR( svchk, 389);
                    }
                    else
                    {
                      DUA_ADD_ERROR( svchk, 390);
                    }
                  }
                  else if((ziffer_2 == 2 || ziffer_2 == 4 ||  ziffer_2 == 6)
                      && (datum_beginn > 20041231) )  {
                      DUA_ADD_ERROR( svchk, 386);
                  }

                  switch( kz_code)                        {
                    case 110:
                    case 202:
                    case 210:
                    case 304:
                    case 306:
                      if( beitragsgruppe != 0 )
                      {
                        DUA_ADD_ERROR( svchk, 394);
                      }
                      break;
                    default:
                      break;
                  }
                  if( ( ziffer_2 == 5 || ziffer_2 == 6 )  )
                  {
                    if( !(kz_code == 109 || kz_code == 209) )
                    {
                      DUA_ADD_ERROR( svchk, 396 );
                    }
                  }
                  // Between 20140601 and 20141201 only code 109 may use digits 6 and 1. From
                  // 20141201 on, code 209 may also use them.
                  if( kz_storno == 0 && pvd.m_iVerarbDate >= 20140601 )   {
                    if( pvd.m_iVerarbDate < 20141201 ) {
                      if( ziffer_1 == 6  && ziffer_2 == 1 && kz_code != 109 )  {
                        DUA_ADD_ERROR( svchk, 395);
                      }
                    }
                    else {
                      if( ziffer_1 == 6 && ziffer_2 == 1 && kz_code != 109 && kz_code != 209  )
                      {
                        DUA_ADD_ERROR( svchk, 395);
                      }
                    }
                  }

                  if( kz_code == 108 )
                  {
                    if( pvd.m_iVerarbDate < 20200101 )
                    {
                      // && binds tighter than ||, so the "!= 9" only exempts the digit it follows.
                      // Before 20200101 the second and fourth digits may be 0 to 2 or 9, and the
                      // third digit 0 or 9. From 20200101, 9 is no longer accepted.
                      if( (ziffer_1 != 0 && ziffer_1 != 3 && ziffer_1 != 4 && ziffer_1 != 9)
                      || ( ziffer_2 < 0 || ziffer_2 > 2 ) && ziffer_2 != 9
                      || ( ziffer_3 != 0 && ziffer_3 != 9 )
                      || ( ziffer_4 < 0 || ziffer_4 > 2 ) && ziffer_4 != 9)
                      {
                        DUA_ADD_ERROR( svchk, 397);
                      }
                    }
                    else
                    {
                      if( (ziffer_1 != 0 && ziffer_1 != 3 && ziffer_1 != 4 && ziffer_1 != 9)
                      || ( ziffer_2 < 0 || ziffer_2 > 2 )
                      || ( ziffer_3 != 0 )
                      || ( ziffer_4 < 0 || ziffer_4 > 2 ) )
                      {
                        DUA_ADD_ERROR( svchk, 397);
                      }
                    }
                  }
                  else if( kz_code == 116 )
                  {
                    if( pvd.m_iVerarbDate < 20200101 )
                    {
                      // The same precedence applies as for code 108. The first digit is limited to
                      // 0 or 3, and 9 is accepted in the other digits only before 20200101.
                      if( (ziffer_1 != 0 && ziffer_1 != 3 )
                      || ( ziffer_2 < 0 || ziffer_2 > 2 ) && ziffer_2 != 9
                      || ( ziffer_3 != 0 && ziffer_3 != 9 )
                      || ( ziffer_4 < 0 || ziffer_4 > 2 ) && ziffer_4 != 9)
                      {
                        DUA_ADD_ERROR( svchk, 400);
                      }
                    }
                    else
                    {
                      if( (ziffer_1 != 0 && ziffer_1 != 3 )
                        || ( ziffer_2 < 0 || ziffer_2 > 2 )
                        || ( ziffer_3 != 0 )
                        || ( ziffer_4 < 0 || ziffer_4 > 2 ) )
                      {
                        DUA_ADD_ERROR( svchk, 400);
                      }
                    }
                  }
                  else if( kz_code == 119 )
                  {
                    if( pvd.m_iVerarbDate < 20200101 )
                    {
                      if( ziffer_2 != 3 && ziffer_2 != 4 && ziffer_2 !=9 )
                      {
                        if( ziffer_2 == 0 )
                        {
                          if( vers < 5 )
                            DUA_ADD_ERROR( svchk, 402);
                        }
                        else {
                          if( vers < 5 )
                            DUA_ADD_ERROR( svchk, 402);
                          else
                            DUA_ADD_ERROR( svchk, 403);
                        }
                      }
                    }
                    else   {
                      if( ziffer_2 != 0 && ziffer_2 != 3 && ziffer_2 !=4)
                        DUA_ADD_ERROR( svchk, 404 );
                    }
                  }
                  else if(301 <= kz_code && kz_code <= 303)  {
                    // Under vers below 4 only Beitragsgruppe 110 before 20060201 is reported. From
                    // vers 4 on, 10 from 20060201 is reported, except for typ 3, 4, 15 and 37.
                    if( vers < 4 )
                    {
                      if( beitragsgruppe == 110 && datum_beginn < 20060201 )   {
                        DUA_ADD_ERROR( svchk, 405);
                      }
                    }
                    else
                    {
                      if( typ !=3 && typ!=4 && typ != 15 && typ != 37 )
                      {
                        if( beitragsgruppe == 10 && datum_beginn >= 20060201)   {
                          DUA_ADD_ERROR( svchk, 406);
                        }
                      }
                    }
                  }

                  if(ziffer_1 == 5 && datum_beginn < 19950101  )  {
                    DUA_ADD_ERROR( svchk, 407);
                  }
                  else if(ziffer_1 == 2 && datum_beginn > 20081231  )  {
                    DUA_ADD_ERROR( svchk, 410);
                  }

                  if( (ziffer_4 == 1 || ziffer_4 == 2) && datum_beginn < 19950101  )  {
                    DUA_ADD_ERROR( svchk, 409);
                  }

                  if( vers == 4 )
                  {
                    if( kz_storno == 0 && ziffer_3 == 2 )
                    {
                      if( datum_beginn >= 20170101 && datum_ende < 20220101 )
                      {
                        DUA_ADD_ERROR( svchk, 408);
                      }
                    }
                  }
              }

              // reference date for the age checks
              int tbd;
              // Grund 10 to 13 require an empty end date, so those and grund 40 measure age at the
              // begin date. All others use the end date.
              if((grund >= 10 && grund <= 13) || grund == 40)  {
                  tbd = datum_beginn;
              }
              else   {
                  tbd = datum_ende;
              }
              if( datum_beginn > 0 && tbd > 0 && psvnr.m_iGebDat > 0 )
              {
                // The nesting sets the priority. Minimum-age failures 338, 339 and 324 are
                // reported instead of the upper-age checks 347 and 411 to 413, never together with
                // them.
                if( ( kz_code != 301 && kz_code != 302 && kz_code != 305 )
                    || Misc.pfd_svchk_sub_17years( datum_beginn ) >= psvnr.m_iGebDat
                    || pvd.m_iVerarbDate >= 20121201 )
                {
                  if( ( kz_code != 302 && kz_code != 305 )
                      || Misc.pfd_svchk_sub_17years( datum_beginn ) >= psvnr.m_iGebDat
                      || pvd.m_iVerarbDate < 20121201 )
                  {
                    if( ( kz_code != 303 && kz_code != 304 )
                        || Misc.pfd_svchk_sub_16years( datum_beginn ) >= psvnr.m_iGebDat )
                    {
                      if( kz_storno == 0 && ( kz_code == 103 || kz_code == 142 )
                          && Misc.pfd_svchk_sub_55years( datum_beginn ) < psvnr.m_iGebDat )
                      {
                        DUA_ADD_ERROR( svchk, 347);
                      }
                      else if( ziffer_3 == 1 && datum_beginn < pvd.m_iVerarbDate )
                      {
                        int G_i;
                        // A birth date on the first of a month is moved back one month before the
                        // comparison. For example, 19580101 has day 1 and is passed to
                        // pfd_svchk_sub_1month.
                        if( (psvnr.m_iGebDat % 100 ) == 1  )
                          G_i = Misc.pfd_svchk_sub_1month( psvnr.m_iGebDat );
                        else
                          G_i = psvnr.m_iGebDat;

                        // Before 20111201 the limit is 65 years to the end of the month, and after
                        // that 67 years. A reference date in the same month as G_i is never
                        // reported.
                        if (pvd.m_iVerarbDate < 20111201) {
                          if( Misc.pfd_svchk_sub_65yearsToEndOfMonth( tbd ) > G_i
                              && !is_same_month( Misc.pfd_svchk_sub_65yearsToEndOfMonth( tbd ), G_i)) {
                            DUA_ADD_ERROR( svchk, 411);
                          }
                        }
                        else if( (Misc.pfd_svchk_sub_67yearsToEndOfMonth( tbd ) > G_i)
                            && !is_same_month( Misc.pfd_svchk_sub_67yearsToEndOfMonth( tbd ), G_i) ) {
                          DUA_ADD_ERROR( svchk, 412);
                        }
                      }
                      else if( kz_storno == 0 && ziffer_3 == 2 && Misc.pfd_svchk_sub_55years( tbd ) < psvnr.m_iGebDat )  {
                        DUA_ADD_ERROR( svchk, 413);
                      }
                    }
                    else  {
                      DUA_ADD_ERROR( svchk, 324);
                    }
                  }
                  else  {
                    DUA_ADD_ERROR( svchk, 339);
                  }
                }
                else  {
                  DUA_ADD_ERROR( svchk, 338);
                }
              }

              // josea is set for Beteiligung pairs 0A, 0C, BA, BC and AC. For these, only even-odd
              // digit 2 values 0, 1, 3 and 5 are accepted, and 9 only before 20200101.
              int josea = 0;
              if(azBeteiligung[0] == '0' || azBeteiligung[0] == 'B')
              {
                if( azBeteiligung[1] == 'A' || azBeteiligung[1] == 'C' )
                  josea = 1;
              }
              else if( azBeteiligung[0] == 'A' && azBeteiligung[1] == 'C') {
                  josea = 1;
              }
              if( josea == 1)   {
                switch( ziffer_2 )  {
                  case 0 :
                  case 1 :
                  case 3 :
                  case 5 :
                    break;
                  case 9:
                    if( pvd.m_iVerarbDate >= 20200101 )
                    {
                      DUA_ADD_ERROR( svchk, 416);
                    }
                    break;
                  default :
                    DUA_ADD_ERROR( svchk, 415);
                    break;
                }
              }

              if( ( azBeteiligung[0] == '0' || azBeteiligung[0] == 'A' || azBeteiligung[0] == 'B' )
                  && ( azBeteiligung[1] == 'B' || azBeteiligung[1] == 'G' ) )   {
                switch( ziffer_2 ) {
                  case 0 :
                  case 2 :
                  case 4 :
                  case 6 :
                  case 9 :
                    break;
                  default :
                    DUA_ADD_ERROR( svchk, 418);
                    break;
                }
              }

              // Sonderfall covers first digit 6, second digit 5 or 6, codes 109, 110, 202 and 210,
              // and code 209 with second digit 1 or 2. It is only reported when the period reaches
              // 20030401 or later.
              int sonderfall = 0;
              if( kz_storno == 0 && grund != 92 )
              {
                if( ziffer_1 != 6 && ziffer_2 != 5 && ziffer_2 != 6 )
                {
                  switch( kz_code )
                  {
                    case 109:
                    case 110:
                    case 202:
                    case 210:
                      sonderfall = 1;
                      break;
                    case 209:
                      if( ziffer_2 == 1 || ziffer_2 == 2 )
                        sonderfall = 1;
                      break;
                    default:
                      break;
                  }
                }
                else
                {
                  sonderfall = 1;
                }
                if( sonderfall == 1 && ( datum_beginn >= 20030401 || datum_ende >= 20030401 ) )
                {
                  // Flag bit 4 adds Kasse 99300933 to the exempt list. Blocks with iKennzZusatz 1
                  // and Beitragsgruppe 6000 or 6010 are exempt in both cases.
                  if( (svchk.m_iFlags & 4) != 0 )
                  {
                    if( iKassenNr != 98000006 && iKassenNr != 98094032 && iKassenNr != 99300933
                        && ( iKennzZusatz != 1 || beitragsgruppe != 6000 && beitragsgruppe != 6010 ) )
                    {
                      DUA_ADD_ERROR( svchk, 419);
                    }
                  }
                  else if( iKassenNr != 98000006 && iKassenNr != 98094032
                      && ( iKennzZusatz != 1 || beitragsgruppe != 6000 && beitragsgruppe != 6010 ) )
                  {
                    DUA_ADD_ERROR( svchk, 419);
                  }
                }
              }

              if( grund != 92 )
              {
                if( kz_code == 205 )
                {
                  if( pvd.m_iVerarbDate < 20200101 ) {
                    // The "< 9" lets digit 9 pass before 20200101. From that date only 0 to 4 are
                    // accepted.
                    if( (ziffer_2 < 0 || ziffer_2 > 4 ) && ziffer_2 < 9 )  {
                      DUA_ADD_ERROR( svchk, 420);
                    }
                  }
                  else
                  {
                    if( (ziffer_2 < 0 || ziffer_2 > 4 ) )   {
                      DUA_ADD_ERROR( svchk, 421);
                    }
                  }
                }

                if( typ == 13 && kz_code == 203 && datum_beginn < 20050101 && beitragsgruppe != 200 ){
                  DUA_ADD_ERROR( svchk, 423 );
                }

                // The first three digits are combined. For example, "1021" gives 102, and "1001"
                // gives 100.
                int ziffer123 = ziffer_1 * 100 + ziffer_2 * 10 + ziffer_3;

                if( kz_code == 203 &&
                    typ == 16 &&
                    ziffer123 != 100 && ziffer123 != 200 && ziffer123 != 300 )   {
                  DUA_ADD_ERROR( svchk, 424 );
                }

                if( typ == 13 && kz_code == 203
                    && datum_beginn >= 20050101
                    && beitragsgruppe != 100 )  {
                  DUA_ADD_ERROR( svchk, 426 );
                }

                if( (kz_code == 207 || kz_code == 208) &&
                    beitragsgruppe != 100 &&
                    beitragsgruppe != 200 )
                {
                  DUA_ADD_ERROR( svchk, 425 );
                }

                if( (301 <= kz_code && kz_code <= 303) || kz_code == 305 )
                {
                  // From vers 4 on, the allowed Beitragsgruppen step by begin date. At 20070101
                  // they are 10 and 110, at 20060201 they are 10, 100 and 110, at 20050101 only
                  // 100, and earlier 100 and 200.
                  if( vers < 4 )
                  {
                    if( (datum_beginn > 20061231) && (beitragsgruppe == 100) )  {
                      DUA_ADD_ERROR( svchk, 398);
                    }
                  }
                  else
                  {
                    if( datum_beginn >= 20070101 )
                    {
                      if( beitragsgruppe != 10 && beitragsgruppe != 110 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                    else if( datum_beginn >= 20060201 )
                    {
                      if( beitragsgruppe != 10 && beitragsgruppe != 100 && beitragsgruppe != 110 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                    else if( datum_beginn >= 20050101 )
                    {
                      if( beitragsgruppe != 100 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                    else
                    {
                      if( beitragsgruppe != 100 && beitragsgruppe != 200 )
                      {
                        DUA_ADD_ERROR( svchk, 399);
                      }
                    }
                  }
                  if( vers < 4 )
                  {
                    if( datum_beginn < 20050101 )
                    {
                      if( beitragsgruppe != 100 && beitragsgruppe != 110 && beitragsgruppe != 200 )
                      {
                        DUA_ADD_ERROR( svchk, 422);
                      }
                    }
                    else
                    {
                      if( datum_beginn >= 20050101 )
                      {
                        if( beitragsgruppe != 100 && beitragsgruppe != 110 )
                        {
                          DUA_ADD_ERROR( svchk, 422);
                        }
                      }
                    }
                  }
                }

                // As with error 419, flag bit 4 also exempts Kasse 99300933.
                if( (svchk.m_iFlags & 4) != 0 )
                {
                  if( kz_storno == 0 &&
                    ( kz_code == 140 && anlage != 0         &&  beitragsgruppe == 0 &&
                    iKassenNr  != 99086875    &&
                    iKassenNr  != 98000006
                    && iKassenNr != 99300933
                  ) )  {
                    DUA_ADD_ERROR( svchk, 417);
                  }
                }
                else
                {
                  if( kz_storno == 0 && kz_code == 140 && anlage != 0
                    && beitragsgruppe == 0
                    && iKassenNr  != 99086875
                    && iKassenNr  != 98000006 )    {
                    DUA_ADD_ERROR( svchk, 417);
                  }
                }
                // The two quotients catch a leading 980 or 98. For example, 98012345 / 100000 %
                // 1000 = 980, and 9812345 / 100000 % 1000 = 98.
                if( kz_storno == 0  &&
                    datum_beginn < 20070401 &&
                    ziffer_2 != 0   &&
                    (iBetriebsNr / 100000 % 1000 == 980 || iBetriebsNr / 100000 % 1000 == 98)     &&
                    iKassenNr  != 98094032      &&
                    iKassenNr  != 98094037  )
                {
                  DUA_ADD_ERROR( svchk, 414);
                }
              }
          }

          posn = posn + 4;
          iLeft -= 4;

          // short records are padded into a copy
          byte[] azTemp;
          // From here on, every read of the 9-byte field uses azTemp at offset 0 when the record
          // is too short, and azRecord at posn otherwise. Any new check on this field must choose
          // the same way, or it can read past the end of azRecord.
          if( iLeft < 9 ) {
            azTemp = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 9 );
          }
          else {
            azTemp = null;
          }

          // The 9-byte field follows four regimes. The first is all dates and the processing date
          // before 20111201. The second is old dates processed from 20141201. The third is a
          // non-empty field. The last is an empty field, split by processing date.
          if( datum_beginn < 20111201 && datum_ende < 20111201 && pvd.m_iVerarbDate < 20111201 )      {
            if( grund == 92 )  {
              if( !Misc.pfd_svchk_is_empty( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9) )
                DUA_ADD_ERROR( svchk, 430);
            }
            else if( typ != 3 || iKennzAltbestand != 1 || (kz_code >= 140 && kz_code <= 144) || kz_code == 149 )  {
              switch(kz_code ) {
                case 205:
                case 301:
                case 302:
                case 303:
                case 304:
                case 305:
                  if( !Misc.pfd_svchk_is_empty(azTemp == null ? azRecord: azTemp, azTemp == null ? posn: 0, 9) )
                    DUA_ADD_ERROR( svchk, 427);
                  break;
                default:
                  switch( Misc.pfd_svchk_anl5( azTemp == null ? azRecord : azTemp, azTemp == null ? posn: 0, kz_code ) )
                  {
                    case 0:
                      break;
                    case -5:
                      // The result -5 is tolerated when the first four bytes are all '8'.
                      // Otherwise it is reported like -4.
                      if( (azTemp == null ? azRecord[posn] : azTemp[0]) == '8'
                        && (azTemp == null ? azRecord[posn + 1] : azTemp[1]) == '8'
                        && (azTemp == null ? azRecord[posn + 2] : azTemp[2]) == '8'
                        && (azTemp == null ? azRecord[posn + 3] : azTemp[3]) == '8' ) {
                      }
                      else {
                        DUA_ADD_ERROR( svchk, 432 );
                      }
                      break;
                    case -4:
                      DUA_ADD_ERROR( svchk, 432);
                      break;
                    case -3:
                      DUA_ADD_ERROR( svchk, 430 );
                      break;
                    case -2:
                      DUA_ADD_ERROR( svchk, 435);
                      break;
                    case -1:
                      DUA_ADD_ERROR( svchk, 429);
                      break;
                    default:
                      DUA_ADD_ERROR( svchk, 429);
                      break;
                  }

                  if( (typ == 13 || typ == 16) && Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, Misc.m_bytearray99147, 0, 5 ) != 0 )
                    DUA_ADD_ERROR( svchk, 428 );

                  if( typ == 12 )  {
                    if( Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn: 0, Misc.m_bytearray85417____, 0, 9 ) != 0
                        && Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn: 0, Misc.m_bytearray85427____, 0, 9 ) != 0 )   {
                      DUA_ADD_ERROR( svchk, 437);
                    }
                    else if( Misc.pfd_svchk_cmp( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, Misc.m_bytearray85427____, 0, 9) == 0 && datum_beginn > 20041231 )   {
                      DUA_ADD_ERROR( svchk, 440);
                    }
                  }
                  break;
              }
            }
          }
          else if( pvd.m_iVerarbDate >= 20141201 && datum_beginn < 20111201 && datum_ende < 20111201 )      {
            if( !Misc.pfd_svchk_is_empty( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9 ) )  {
              if( !Misc.pfd_svchk_is_num_space( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9 ) ) {
                DUA_ADD_ERROR( svchk, 431);
              }
              else if( Misc.pfd_svchk_anl5( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, kz_code) != 0 )   {
                DUA_ADD_ERROR( svchk, 430 );
              }
            }
          }
          else if( !Misc.pfd_svchk_is_empty( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0, 9 ) )   {
            // needsCheck is cleared whenever a code-specific error was already reported or the
            // block needs no check. This keeps pfd_svchk_ttsc_anl5 from adding a second error for
            // the same field.
            int needsCheck = 1;
            if( pvd.m_iVerarbDate < 20141201 ) {
              if( pvd.m_iVerarbDate >= 20120601 && kz_storno == 0 &&
                (datum_beginn >= 20111201 || datum_ende >= 20111201 ) ) {

                switch ( kz_code ) {
                  case 102:
                  case 121:
                  case 122:
                    if( kz_storno == 1 ) {
                      needsCheck = 0;
                    }
                    else if( aq == 985 || aq == 987 ) {
                      needsCheck = 0;
                      DUA_ADD_ERROR( svchk, 434 );
                    }
                    break;
                  case 107:
                  case 108:
                  case 111:
                  case 116:
                  case 203:
                  case 204:
                  case 207:
                  case 208:
                  case 209:
                  case 210:
                  case 301:
                  case 302:
                  case 303:
                  case 304:
                  case 305:
                  case 306:
                    if (kz_storno == 1) {
                      needsCheck = 0;
                    }
                    else  {
                      needsCheck = 0;
                      DUA_ADD_ERROR( svchk, 434 );
                    }
                    break;
                  default:
                    break;
                }
              }
            }
            else if( grund == 92 )
            {
              needsCheck = 0;
              DUA_ADD_ERROR( svchk, 430 );
            }
            else if( kz_storno == 0 )
            {
              if( datum_beginn < 20141201 && datum_ende < 20141201 )
              {
                if( (datum_beginn >= 20111201 || datum_ende >= 20111201) && datum_ende <= 20141130 )  {
                  switch( kz_code) {
                    case 102:
                    case 121:
                    case 122:
                      if( datum_beginn < 20141201 && datum_ende < 20141201 && (aq == 985 || aq == 987) )  {
                        needsCheck = 0;
                        DUA_ADD_ERROR( svchk, 434 );
                      }
                      break;
                    case 107:
                    case 108:
                    case 111:
                    case 116:
                    case 203:
                    case 204:
                    case 207:
                    case 208:
                    case 209:
                    case 210:
                    case 301:
                    case 302:
                    case 303:
                    case 304:
                    case 305:
                    case 306:
                      if( datum_beginn < 20141201 && datum_ende < 20141201 )  {
                        needsCheck = 0;
                        DUA_ADD_ERROR( svchk, 434 );
                      }
                      break;
                    default:
                      break;
                  }
                }
              }
              else
              {
                switch( kz_code) {
                  case 107:
                  case 111:
                  case 204:
                  {
                    needsCheck = 0;
                    // These are positions 6 to 9 of the 9-byte field, at offsets 5 to 8 from posn.
                    int stelle6 = azRecord[posn + 5] - '0';
                    int stelle7 = azRecord[posn + 6] - '0';
                    int stelle8 = azRecord[posn + 7] - '0';
                    int stelle9 = azRecord[posn + 8] - '0';
                    if( ( stelle6 >= 1 && stelle6 <= 4 || stelle6 == 9 )
                        && ( stelle7 >= 1 && stelle7 <= 6 || stelle7 == 9 )
                        && ( stelle8 == 1 || stelle8 == 2 )
                        && stelle9 >= 1 && stelle9 <= 4 )
                    {
                      if( !Misc.pfd_svchk_is_empty( azRecord, posn, 5 )
                          && !Misc.pfd_svchk_ttsc_is_anl5b1( Misc.pfd_svchk_get_int( azRecord, posn, 5 ) ) )
                      {
                        DUA_ADD_ERROR( svchk, 441 );
                      }
                    }
                    else
                    {
                      DUA_ADD_ERROR( svchk, 441 );
                    }
                    break;
                  }
                  case 108:
                  case 116:
                  case 203:
                  case 207:
                  case 208:
                  case 209:
                  case 210:
                  case 301:
                  case 302:
                  case 303:
                  case 304:
                  case 305:
                  case 306:
                    needsCheck = 0;
                    DUA_ADD_ERROR( svchk, 438 );
                    break;
                  default:
                    break;
                }
              }
            }

            if( needsCheck == 1 )   {
              switch( Misc.pfd_svchk_ttsc_anl5( azTemp == null ? azRecord : azTemp, azTemp == null ? posn : 0,
                      datum_beginn, datum_ende, grund, kz_code ) )
              {
                case  0:
                case  1:
                  break;
                case -1:
                case -2:
                case -3:
                case -4:
                case -5:
                case -6:
                case -7:
                case -8:
                  if( pvd.m_iVerarbDate < 20141201 )
                  {
                    DUA_ADD_ERROR( svchk, 431 );
                  }
                  else
                  {
                    DUA_ADD_ERROR( svchk, 433 );
                  }
                  break;
                default:
                  if( pvd.m_iVerarbDate < 20141201 )
                  {
                    DUA_ADD_ERROR( svchk, 431 );
                  }
                  else
                  {
                    DUA_ADD_ERROR( svchk, 433 );
                  }
                  break;
              }
            }
          }
          else if( pvd.m_iVerarbDate < 20141201 )
          {
            if( pvd.m_iVerarbDate >= 20120601 && ( datum_beginn >= 20111201 || datum_ende >= 20111201 ) )
            {
              switch( kz_code )
              {
                case 102:
                case 121:
                case 122:
                  if( aq != 985 && aq != 987 && kz_storno != 1 )  {
                    DUA_ADD_ERROR( svchk, 436 );
                  }
                  break;
                case 107:
                case 108:
                case 111:
                case 116:
                case 203:
                case 204:
                case 207:
                case 208:
                case 209:
                case 210:
                case 301:
                case 302:
                case 303:
                case 304:
                case 305:
                case 306:
                  break;
                default:
                  if( kz_storno != 1 )
                    DUA_ADD_ERROR( svchk, 436 );
                  break;
              }
            }
          }
          else if( kz_storno == 0 && grund != 92 )
          {
            if( datum_beginn < 20141201 && datum_ende < 20141201 )
            {
              if( datum_beginn >= 20111201 || datum_ende >= 20111201 )
              {
                switch( kz_code )
                {
                  case 102:
                  case 121:
                  case 122:
                    if( aq != 985 && aq != 987 )  {
                      DUA_ADD_ERROR( svchk, 436 );
                    }
                    break;
                  case 107:
                  case 108:
                  case 111:
                  case 116:
                  case 203:
                  case 204:
                  case 207:
                  case 208:
                  case 209:
                  case 210:
                  case 301:
                  case 302:
                  case 303:
                  case 304:
                  case 305:
                  case 306:
                    break;
                  default:
                    DUA_ADD_ERROR( svchk, 436 );
                    break;
                }
              }
            }
            else
            {
              switch( kz_code )
              {
                case 102:
                case 121:
                case 122:
                  if( aq != 985 && aq != 987 )  {
                    DUA_ADD_ERROR( svchk, 436 );
                  }
                  break;
                case 107:
                case 111:
                case 204:
                  DUA_ADD_ERROR( svchk, 441 );
                  break;
                case 108:
                case 116:
                case 203:
                case 207:
                case 208:
                case 209:
                case 210:
                case 301:
                case 302:
                case 303:
                case 304:
                case 305:
                case 306:
                  break;
                default:
                  DUA_ADD_ERROR( svchk, 436 );
                  break;
              }
            }
          }

      posn += 9;
      iLeft -= 9;
      byte[] azRechtskreis;
      if( iLeft < 1 )
        azRechtskreis = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
      else
        azRechtskreis = null;
      // Only blank, 'W' and 'O' are valid. Code 304 requires a blank, grund 92 requires a blank,
      // and every other combination requires 'W' or 'O'.
      if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) != ' ' && azRecord[posn] != 'W'
        && (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) != 'O' )
      {
        DUA_ADD_ERROR( svchk, 442);
      }
      else if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == ' '  && kz_code != 304 )  {
        if( grund != 92 ) {
          DUA_ADD_ERROR( svchk, 444 );
        }
      }
      else if( ( kz_code == 304 ) && ( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) != ' ' ) )  {
        DUA_ADD_ERROR( svchk, 446);
      }
      else if( grund == 92 && ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) != ' ' ) {
        DUA_ADD_ERROR( svchk, 449);
      }

      int pruefRechtskreis = 0;
      switch(kz_code)  {
        case 205:
        case 207:
        case 208:
        case 301:
        case 302:
        case 303:
        case 305:
          break;
        default:
          pruefRechtskreis = 1;
          break;
      }
      // The Rechtskreis-against-Betriebsnummer check only applies to periods that end before
      // 19990101. With an empty end date, the begin date is used instead.
      if( datum_ende >= 19990101 || (datum_ende == 0 && datum_beginn >= 19990101) )
      {
        pruefRechtskreis = 0;
      }
      // This is the same quotient as aq. A leading part of 1 to 99, or 987, must go with 'O' and
      // all others with 'W'.
      int aqBetrieb = iBetriebsNr / 100000;
      if( pruefRechtskreis == 1 ) {
        if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == 'W' )  {
          if( aqBetrieb >= 1 && aqBetrieb <= 99 || aqBetrieb == 987 ) {
            DUA_ADD_ERROR( svchk, 443);
          }
        }
        else if( (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) ==  'O'  )    {
          if( (aqBetrieb < 1 || aqBetrieb > 99) && aqBetrieb != 987 ) {
            DUA_ADD_ERROR( svchk, 445);
          }
        }
      }
      if( ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == 'O' )    {
        switch( kz_code)   {
          case 203:
            if( datum_beginn < 19920101 ) {
              DUA_ADD_ERROR( svchk, 472);
            }
            break;
          case 301:
          case 302:
          case 303:
            if( datum_beginn < 19901003 )
              DUA_ADD_ERROR( svchk, 447);
            break;
          default:
            break;
        }
        if( datum_beginn < 19900701 )  {
          DUA_ADD_ERROR( svchk, 475);
        }

        if( pvd.m_iVerarbDate >= 20120601 )   {
          if( kz_code == 306 ) {
            DUA_ADD_ERROR( svchk, 448 );
          }
        }
      }

      int ZahlTage = 0;
      // ZahlTage stays 0 when there is no Entgelt, no usable end date or grund 92. Codes 109 and
      // 209 count from the begin date, and all others pass 0 as the start.
      if( entgelt != 0 && datum_ende != 0 && datum_ende != -1 && grund != 92 )   {

        if(kz_code==109 || kz_code==209)
          ZahlTage = comp_zahltage( datum_beginn, datum_ende, kz_code );
        else
          ZahlTage = comp_zahltage( 0, datum_ende, kz_code );

        if( kz_code != 207 && kz_code != 208 )  {
          if( grund != 55 )   {
            // The year is passed as datum_ende / 10000. For example, 20231231 gives 2023.
            if( Misc.pfd_svchk_rvbbg( entgelt, ZahlTage, datum_ende / 10000,
                            (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) == 'O',
                            tecKennz == 'E', kz_code, iBetriebsNr, pvd.m_iVerarbDate) != 0 )
            {
              // For codes 109 and 209 the error depends on the period. Periods before 20150101
              // give 385 and later ones give 384, or 385 whenever the processing date is before
              // 20150601.
              if( (kz_code == 109) || (kz_code == 209) )      {
                if( pvd.m_iVerarbDate < 20150601 ) {
                  DUA_ADD_ERROR( svchk, 385);
                }
                else if( datum_ende > 0 )  {
                  if( datum_ende < 20150101 ) {
                    DUA_ADD_ERROR( svchk, 385);
                  }
                  else  {
                    DUA_ADD_ERROR( svchk, 384);
                  }
                }
                else if( datum_beginn > 0 ) {
                  if( datum_beginn < 20150101 ) {
                    DUA_ADD_ERROR( svchk, 385);
                  }
                  else
                  {
                    if( datum_beginn >= 20150101 ) {
                      DUA_ADD_ERROR( svchk, 384);
                    }
                  }
                }
              }
              else  {
                DUA_ADD_ERROR( svchk, 376);
              }
            }
          }
        }
        else if( pvd.m_iVerarbDate < 20170101 )  {
          if( Misc.pfd_svchk_bezgr80( entgelt, ZahlTage, datum_ende / 10000,
                          ( azRechtskreis == null ? azRecord[posn] : azRechtskreis[0] ) == 'O',
                          tecKennz == 'E' ) != 0 )   {
            DUA_ADD_ERROR( svchk, 378);
          }
        }
        else
        {
          if( Misc.pfd_svchk_bezgr100( entgelt, ZahlTage, datum_ende / 10000,
                 (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) == 'O',
                 tecKennz == 'E' ) != 0 )
          {
            DUA_ADD_ERROR( svchk, 379);
          }
          // From processing date 20170701, blocks that begin before 20170101 are also checked
          // against the 80 limit.
          if( pvd.m_iVerarbDate >= 20170701 && datum_beginn < 20170101 )
          {
            if( Misc.pfd_svchk_bezgr80( entgelt, ZahlTage, datum_ende / 10000,
                  (azRechtskreis == null ? azRecord[posn] : azRechtskreis[0]) == 'O',
                  tecKennz == 'E' ) != 0 )
            {
              DUA_ADD_ERROR( svchk, 380);
            }
          }
        }
      }

      posn++;
      iLeft--;
      byte[] azJN;
      if(  iLeft < 1 )
        azJN = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
      else
        azJN = null;
      // The J/N flag must be 'J' or 'N'. Typ 10 and 11 and grund 92 only accept 'N'.
      if( ( azJN == null ? azRecord[posn] : azJN[0] ) != 'J' && ( azJN == null ? azRecord[posn] : azJN[0] ) != 'N' ) {
        DUA_ADD_ERROR( svchk, 450);
      }
      else if( (typ == 10 || typ == 11) && ( azJN == null ? azRecord[posn] : azJN[0] ) != 'N' )   {
        DUA_ADD_ERROR( svchk, 451 );
      }
      else if( grund == 92 && ( azJN == null ? azRecord[posn] : azJN[0] ) != 'N' ) {
        DUA_ADD_ERROR( svchk, 452);
      }

      if( vers >= 3 )
      {
        posn++;
        iLeft--;
        byte[] azZiffer;
        if( iLeft < 1 ) {
          azZiffer = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
        }
        else {
          azZiffer = null;
        }

        // Only '0' and '2' to '9' are valid, and '1' is rejected. Any value other than '0' is
        // reserved for codes 207 and 208.
        if( ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) != '0'
          && ( ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) < '2' || ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) > '9' ) )
        {
          DUA_ADD_ERROR( svchk, 453);
        }
        else if( kz_code != 207 && kz_code != 208 &&  ( azZiffer == null ? azRecord[posn] : azZiffer[0] ) != '0' )
        {
          DUA_ADD_ERROR( svchk, 454 );
        }

        posn++;
        iLeft--;
        // Under vers 3 the tail is 100 blank bytes. From vers 4 on, one flag byte comes first,
        // followed by either 99 blanks (vers 4) or a 6-digit Entgelt and 93 blanks (vers 5 and
        // up). All three add up to 147.
        if( vers < 4 )
        {
          byte[] azFeld;
          if( iLeft < 100 )
            azFeld = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 100 );
          else
            azFeld = null;
          if( !Misc.pfd_svchk_is_empty( azFeld == null ? azRecord : azFeld, azFeld == null ? posn : 0, 100) )
          {
            DUA_ADD_ERROR( svchk, 455);
          }
        }
        else
        {
          byte[] azFeld;
          if( iLeft < 1 )
            azFeld = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 1 );
          else
            azFeld = null;
          if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) == 'N' || ( azFeld == null ? azRecord[posn] : azFeld[0] ) == 'J' ||
            ( azFeld == null ? azRecord[posn] : azFeld[0] ) == ' ' )
          {
            // Blocks that begin before 20180101 require a blank flag. Later ones only allow 'J' or
            // 'N' for grund 10 and 40, and require it for first digit 1 to 3 with a non-storno
            // code in the 100 range.
            if( datum_beginn < 20180101 )
            {
              if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) != ' ' )
              {
                DUA_ADD_ERROR( svchk, 457);
              }
            }
            else
            {
              if( grund != 10 && grund != 40 )
              {
                if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) != ' ' )
                {
                  DUA_ADD_ERROR( svchk, 458);
                }
              }
              else
              {
                if( ziffer_1 >= 1 && ziffer_1 <= 3 )
                {
                  if( kz_storno == 0 && (kz_code >= 100 && kz_code <= 199) && ( azFeld == null ? azRecord[posn] : azFeld[0] ) == ' ' )
                  {
                    DUA_ADD_ERROR( svchk, 459);
                  }
                }
                else
                {
                  if( ( azFeld == null ? azRecord[posn] : azFeld[0] ) != ' ' )
                  {
                    DUA_ADD_ERROR( svchk, 460);
                  }
                }
              }
            }
          }
          else
          {
            DUA_ADD_ERROR( svchk, 456);
          }
          posn++;
          iLeft--;
          if( vers < 5 )     {
            byte[] azRest;
            if( iLeft < 99 )
              azRest = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 99 );
            else
              azRest = null;
            if( !Misc.pfd_svchk_is_empty( azRest == null ? azRecord : azRest, azRest == null ? posn : 0, 99) )     {
              DUA_ADD_ERROR( svchk, 455);
            }
          } else     {
            // The second Entgelt uses the same scaling by 100 as entgelt. For example, "000001"
            // gives 100.
            int entgelt2 = Misc.pfd_svchk_get_int( azRecord, posn, 6 ) * 100;
            if( ( entgelt2 < 0 ) )     {
              DUA_ADD_ERROR( svchk, 461);
            } else
            {
              if( pvd.m_iVerarbDate < 20200101 && typ == 3 &&   entgelt2 == 100 )     {
                DUA_ADD_ERROR( svchk, 462);
              }
              // Before 20200101 a value of exactly 100 skips the remaining Entgelt checks. From
              // that date they always run.
              if( entgelt2 != 100 || ( pvd.m_iVerarbDate >= 20200101) )
              {
                switch( grund )
                {
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 92:
                  case 94:
                  case 95:
                    if( entgelt2 != 0 ) {
                      DUA_ADD_ERROR( svchk, 463);
                    }
                    break;
                  default:
                    break;
                }
                switch( kz_code )   {
                  case 110:
                  case 190:
                  case 202:
                  case 210:
                  case 301:
                  case 303:
                  case 304:
                  case 306:
                    if( entgelt2 != 0 ) {
                      DUA_ADD_ERROR( svchk, 463);
                    }
                    break;
                  default:
                    break;
                }
                if( ( zeichen == '0' || ziffer_2 == 0 ) && entgelt2 != 0 ) {
                  DUA_ADD_ERROR( svchk, 464);
                }
                // With Zeichen '1' or '2', a second Entgelt is forbidden for periods ending before
                // 20190701. It is required for non-storno periods that begin on or after that date
                // or reach past it.
                if( zeichen == '1' || zeichen == '2' )   {
                  if(datum_ende < 20190701 ) {
                    if( entgelt2 != 0 ) {
                      DUA_ADD_ERROR( svchk, 465);
                    }
                  }
                  if( kz_storno == 0 )   {
                    if( datum_beginn >= 20190701) {
                      if(entgelt2 == 0){
                        DUA_ADD_ERROR( svchk, 466);
                      }
                    }
                    if( datum_beginn < 20190701 && datum_ende >= 20190701 ) {
                      if( entgelt2 == 0 ){
                        DUA_ADD_ERROR( svchk, 467);
                      }
                    }
                  }
                }
                // A second Entgelt requires a non-zero first Entgelt that is not larger than it.
                if( entgelt2 != 0 ) {
                  if( entgelt == 0 )
                    DUA_ADD_ERROR( svchk, 468);
                  if( entgelt > entgelt2 )
                    DUA_ADD_ERROR( svchk, 469 );
                }
                if( Misc.pfd_svchk_rvbbg( entgelt2, ZahlTage, datum_ende / 10000,
                              (azFeld == null ? azRecord[posn] : azFeld[0]) == 'O',
                              tecKennz == 'E', kz_code, iBetriebsNr, pvd.m_iVerarbDate ) != 0 )
                  DUA_ADD_ERROR( svchk, 470);
              }
            }
            posn+=6;
            iLeft-=6;
            byte[] azRest;
            if( iLeft < 93 )
              azRest = Misc.pfd_svchk_cpy( azRecord, posn, iLeft, 93 );
            else
              azRest = null;
            if( !Misc.pfd_svchk_is_empty( azRest == null ? azRecord : azRest, azRest == null ? posn : 0, 93) )     {
              DUA_ADD_ERROR( svchk, 455);
            }
          }
        }
      }

      // When the Beitragsgruppe was not numeric, m_iAv and m_iBeitragsGruppe are both returned as
      // 0.
      retval.m_iAv = ziffer_3;
      retval.m_iKennzStorno = kz_storno;
      retval.m_iDatumBeginn = datum_beginn;
      retval.m_iDatumEnde = datum_ende;
      retval.m_iEntgelt = entgelt;
      retval.m_iBeitragsGruppe = beitragsgruppe;

      return retval;
    }

}
