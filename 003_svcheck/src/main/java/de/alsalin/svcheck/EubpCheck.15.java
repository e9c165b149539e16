package de.alsalin.svcheck;

public class EubpCheck {

  /**
   * Checks one DSKB record with its EUBP block against charset, layout and date rules. A non-null
   * array from the charset check is returned as is with error count 1. The count becomes 9 when
   * the error limit exception is raised.
   */
  public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dskb( int m_iCharset, int m_iFlags, byte[] pucDs, int iDsLength, byte[] pucRefdate, String pcVerArbDateTime ){
	Misc.PFD_SVCHK pSvchk = new Misc.PFD_SVCHK();
	Misc.Return_pfd_svchk_ds_ncsz ptReturn = new Misc.Return_pfd_svchk_ds_ncsz();
	
	// A non-null result means the charset check failed.
	ptReturn.m_strarrayDbfe = Misc.pfd_svchk_charset( m_iCharset, Misc.m_bytearrayDSKB, 76 );
	if ( null != ptReturn.m_strarrayDbfe ){
	  ptReturn.m_iErrorCount = 1;
	  return ptReturn;
	}
	
	pSvchk.m_iCharset = m_iCharset;
	pSvchk.m_iFlags = m_iFlags;
	
	try{
		ptReturn.m_iErrorCount = eubp_dskb(	pSvchk, ptReturn, pucDs, iDsLength, pucRefdate, pcVerArbDateTime );
	}catch (Misc.PfdMaxErrorException e) {
		ptReturn.m_iErrorCount = 9;
	}
	
	if( 0 != ptReturn.m_iErrorCount ){
	  // Error texts are only written when at least one error was counted; 76 is also the size of
	  // each DBFE block stepped over below.
	  ptReturn.m_strarrayDbfe =	Misc.pfd_svchk_write_error(	pSvchk, EubpError.m_strPfdSvchkEubpError, 76 );
	}

	return ptReturn;
  }  

  static int eubp_dskb(	Misc.PFD_SVCHK pSvchk,
		 			    Misc.Return_pfd_svchk_ds_ncsz ptReturn,
		 			    byte[] pucDs,
		 			    int iDsLength,
		 			    byte[] pucRefdate,
		 			    String pcVerArbDateTime ) throws Misc.PfdMaxErrorException{
	
	int idx = 0;
	int iDbfeSize = 1;
	// Remaining bytes come from the array length, not iDsLength, which is only range-checked and
	// used to pick extra rules.
	int iReminding = pucDs.length;
	
	int iVersion;
	int iRecords;
	int iBetrnrInc;
	int iBtrnrRti;
    int iDate;
    int iDbfe;
      
    Misc.Return_pfd_svchk_get_verarbdate ptVerArb = Misc.pfd_svchk_get_verarbdate( pcVerArbDateTime );    
	
    // 281 is the version 2 header size, the smallest one, checked before the version is known.
    if ( iReminding < 281 ){
	  return Misc.pfd_svchk_add_error( pSvchk, 1573 );
	}

    if ( 0 != Misc.pfd_svchk_cmp( pucDs, idx, Misc.m_bytearrayDSKB, 0, 4 ) ){
	  return Misc.pfd_svchk_add_error( pSvchk, 1571 );
	}
    idx += 4;
    
    switch ( iDsLength ){
    case 61:
    case 62:
    case 63:
    case 64:
      break;
    default:
      EUBP_ADD_ERROR( pSvchk, 1572 );
      break;
    }
    
    if( 0 != Misc.pfd_svchk_cmp( pucDs, idx, Misc.m_bytearrayEUBP_, 0, 5 ) ){
      EUBP_ADD_ERROR( pSvchk, 1574 );
    }
    idx += 5;

    iBetrnrInc = Misc.pfd_svchk_get_bbnr( pucDs, idx, 8 );
    
    if ( -1 == iBetrnrInc ){
      EUBP_ADD_ERROR( pSvchk, 1575 );
	}else{
      // From processing date 20180101, a number starting with byte 65 (ASCII 'A') uses the special
      // check instead of the ordinary one.
      if ( ptVerArb.m_iVerarbDate >= 20180101 && pucDs[idx] == 65 ){
        if ( Misc.pfd_svchk_special_betrnr( iBetrnrInc, 0 ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1575 );
        }
      }else{
        if ( Misc.pfd_svchk_betrnr( iBetrnrInc, 2L, 0  ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1575 );
        }
      }

      if ( iDsLength == 61 || iDsLength == 62 ){
    	if ( pucRefdate != null ){
          // Bytes 5 to 19 of the reference record must equal the 8-digit number plus the 7 bytes
          // after it, which must be blank.
          if ( 0 != Misc.pfd_svchk_cmp( pucRefdate, 5, pucDs, idx, 15 ) ){
            EUBP_ADD_ERROR( pSvchk, 1576 );
          }
    	}
      }
    }
      
    // The offset moves on even when the field was bad, so later fields stay at their fixed
    // positions.
    idx += 8;
    if ( !Misc.pfd_svchk_is_empty( pucDs, idx, 7 )){
      EUBP_ADD_ERROR( pSvchk, 1575 );
    }
    idx += 7;
    
    iBtrnrRti = Misc.pfd_svchk_get_bbnr( pucDs, idx, 8 );
    if ( -1 == iBtrnrRti){
      EUBP_ADD_ERROR( pSvchk, 1577 );
	}else{
      if ( ptVerArb.m_iVerarbDate >= 20180101 && pucDs[ idx ] == 65 ){
        if ( Misc.pfd_svchk_special_betrnr( iBtrnrRti, 0 ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1577 );
        }
      }else{
        if ( Misc.pfd_svchk_betrnr( iBtrnrRti, 2L, 0 ) != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1577 );
        }
      }
        
      if ( iDsLength == 61 || iDsLength == 62 ){
    	if ( 66667777 != iBtrnrRti ){
          EUBP_ADD_ERROR( pSvchk, 1578 );
      	}
      }  
    }
      
    idx += 8;
    if ( !Misc.pfd_svchk_is_empty( pucDs, idx, 7 )){
      EUBP_ADD_ERROR( pSvchk, 1577 );
    }
    idx += 7;
        
    // A bad or unknown version returns at once, because every later offset depends on it.
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 2 ) ){
      return Misc.pfd_svchk_add_error( pSvchk, 1579 );
	}
    iVersion = Misc.pfd_svchk_get_int( pucDs, idx, 2 );
    // Windows overlap: version 3 is accepted with version 2 up to 20160630 and with version 4 from
    // 20210701 to 20220630.
    if ( iVersion == 2 ){
      if ( ptVerArb.m_iVerarbDate > 20160630 ){
        return Misc.pfd_svchk_add_error( pSvchk, 1580 );
      }
    }else if ( iVersion == 3 ){
      if ( ptVerArb.m_iVerarbDate < 20160101 || ptVerArb.m_iVerarbDate > 20220630 ){
    	return Misc.pfd_svchk_add_error( pSvchk, 1580 );
      }
    }else if ( iVersion == 4 ){
      if ( ptVerArb.m_iVerarbDate < 20210701 ){
        return Misc.pfd_svchk_add_error( pSvchk, 1580 );
      }
    }else{
      return Misc.pfd_svchk_add_error( pSvchk, 1580 );
    }
    
    idx += 2;
    
    if ( iVersion >= 3 && iReminding < 397 ){
      return Misc.pfd_svchk_add_error( pSvchk, 1573 );
    }
    
    int icText = 20;
    if ( iVersion >= 4 ){
      icText = 17;
    }

    // 8 date and 6 time digits, then 6 more (20 in all) before version 4, or 3 more (17) from
    // version 4.
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, icText ) ){
      EUBP_ADD_ERROR( pSvchk, 1581 );
      idx += icText;
    } else {
      iDate = Misc.pfd_svchk_get_date( pucDs, idx, 1 ); 
      if ( -1 == iDate ){
        EUBP_ADD_ERROR( pSvchk, 1582 );
      }

      idx += 8;
      
      if( -1 == Misc.pfd_svchk_get_time( pucDs, idx ) ){
        EUBP_ADD_ERROR( pSvchk, 1583 );
      }
      
      idx += 6;
      
      if ( iVersion < 4 ){
        idx += 6; 
      }else{
        idx += 3; 
      }
      
    }
    
    iDbfe = Misc.pfd_svchk_get_int( pucDs, idx, 1 );
    if ( -1 == iDbfe ){
      EUBP_ADD_ERROR( pSvchk, 1584 );
	}else{
      // A value above 1 is turned into -1, so no DBFE blocks are read and a DBFE marker after the
      // records fails.
      if ( iDbfe > 1 ){
        iDbfe = -1;
        EUBP_ADD_ERROR( pSvchk, 1585 );
      }else if ( ( iDsLength == 61 ) || ( iDsLength == 62 ) ){
        if ( iDbfe != 0 ){
          EUBP_ADD_ERROR( pSvchk, 1586 );
        }
      }
    }
    
    idx += 1;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 1 ))
    {
      EUBP_ADD_ERROR( pSvchk, 1587 );
      iDbfeSize = 0;
    }
    else
    {
      // The digit is the number of 76-byte DBFE blocks. It must be 0 when iDbfe is 0 and above 0
      // when iDbfe is 1.
      iDbfeSize = pucDs[idx] - '0';
      if ( iDbfe == 0 )
      {
        if ( iDbfeSize != 0 )
        {
          EUBP_ADD_ERROR( pSvchk, 1588 );
        }
  	  }
      else if ( iDbfeSize == 0 && iDbfe != -1 )
      {
   	    EUBP_ADD_ERROR( pSvchk, 1589 );
      }
    } 

    idx += 1;
    
    if ( iVersion < 4 ){
      icText = 20;
    }else{
      icText = 100;
    }
    
    if ( Misc.pfd_svchk_is_empty( pucDs, idx, icText ) )
    {
      EUBP_ADD_ERROR( pSvchk, 1591 );
    }
    idx += icText;
    
    if ( iVersion >= 3 ){
      if ( pucDs[idx] != 48 && pucDs[idx] != 49 )
       {
          EUBP_ADD_ERROR( pSvchk, 1592 );
        }
       idx+=1;
    }
    
    if ( iVersion >= 4 ){
      if ( pucDs[idx] != 48 && pucDs[idx] != 49 ){
        EUBP_ADD_ERROR( pSvchk, 1593 );
      }
      idx+=1;
    }
    
    if ( Misc.pfd_svchk_is_empty( pucDs, idx, 35 ) ){
      EUBP_ADD_ERROR( pSvchk, 1595 );
	}else{
      if ( !Misc.pfd_svchk_is_num_space( pucDs, idx, 35 ) ){
        EUBP_ADD_ERROR( pSvchk, 1594 );
      }
	}
    idx += 35;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ){
      EUBP_ADD_ERROR( pSvchk, 1596 );
	}else{
      iDate = Misc.pfd_svchk_get_date( pucDs, idx, 1 );
      if ( -1 == iDate ){
        EUBP_ADD_ERROR( pSvchk, 1597 );
	  } 
    }
    idx += 8;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ){
      EUBP_ADD_ERROR( pSvchk, 1598 );
	}else{
      iDate = Misc.pfd_svchk_get_date( pucDs, idx, 1 );
      if ( -1 == iDate ){
        EUBP_ADD_ERROR( pSvchk, 1599 );
	  }
	}
    idx += 8;  
    
    if ( iVersion < 3 ){
      if ( Misc.pfd_svchk_is_empty( pucDs, idx, 35 ) ){
        EUBP_ADD_ERROR( pSvchk, 1600 );
	  }
      idx += 35;
    }else{
      if ( Misc.pfd_svchk_is_empty( pucDs, idx, 150 ) ){
        EUBP_ADD_ERROR( pSvchk, 1600 );
   	  }
      idx += 150;
    }
    
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1601 );
	}
    
    idx+=1;
        
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 25 ) )
    {
      EUBP_ADD_ERROR( pSvchk, 1602 );
    }
    idx += 25;
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1603 );
	}
    idx+=1;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 25 )){
      EUBP_ADD_ERROR( pSvchk, 1604 );
	}
    idx+=25;
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1605 );
	}
    idx+=1;
    
    // The first two amounts must be numeric; the last two may also be blank.
    if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 25 )) && (!Misc.pfd_svchk_is_empty(pucDs, idx,25)))
    {
      EUBP_ADD_ERROR( pSvchk, 1606 );
    }
    idx += 25;
    if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
      EUBP_ADD_ERROR( pSvchk, 1607 );
	}
    idx+=1;

    if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 25 )) && (!Misc.pfd_svchk_is_empty(pucDs, idx,25)))
    {
      EUBP_ADD_ERROR( pSvchk, 1608 );
    }
    idx += 25;
    
    if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ){
      return Misc.pfd_svchk_add_error( pSvchk, 1609 );
	}
    iRecords = Misc.pfd_svchk_get_int( pucDs, idx, 8 );
    idx += 8;
 
    // Header sizes: version 2 is 281, version 3 is 397, version 4 is 475. m_iDataLength sums every
    // byte used; version 3 with 2 records and 1 DBFE gives 397 + 2*173 + 76 = 819.
    if ( iVersion < 3 ){
      iReminding -= 281;
      ptReturn.m_iDataLength = 281;
    }else if ( iVersion < 4 ){
      iReminding -= 397;
      ptReturn.m_iDataLength = 397;
    }else{
      iReminding -= 475;
      ptReturn.m_iDataLength = 475;
    }

    // Record sizes are 172, 173 or 194 by version, checked against the remaining bytes before any
    // field is read.
    for( int idx2 = 0; idx2 < iRecords; ++idx2 ){
    
      if ( iVersion < 3 ){
        if ( iReminding < 172 )
        {
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
        }
        iReminding -= 172;
        ptReturn.m_iDataLength += 172;
      }else if ( iVersion < 4 ){
        if ( iReminding < 173 ){
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
        }
        iReminding -= 173;
        ptReturn.m_iDataLength += 173;
      }else{
          if ( iReminding < 194 ){
            return Misc.pfd_svchk_add_error( pSvchk, 1573 );
          }
          iReminding -= 194;
          ptReturn.m_iDataLength += 194;
      }
      
      if ( !Misc.pfd_svchk_is_num( pucDs, idx, 8 ))
      {
        EUBP_ADD_ERROR( pSvchk, 1610 );
	  }
      else
      { 
        if ( -1 == Misc.pfd_svchk_get_date( pucDs, idx, 1) ){
          EUBP_ADD_ERROR( pSvchk, 1611 );
	    }
      }
      idx += 8;
        
      if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 8 ) ) && (!Misc.pfd_svchk_is_empty(pucDs,idx,8)) ){
        EUBP_ADD_ERROR( pSvchk, 1612 );
	  }
      else{
        if ( !Misc.pfd_svchk_is_empty( pucDs, idx, 8 ) ){
          if ( -1 == Misc.pfd_svchk_get_date( pucDs, idx, 1) ){
            EUBP_ADD_ERROR( pSvchk, 1613 );
	      }
        }
      }
      idx += 8;

      if ( Misc.pfd_svchk_is_empty( pucDs, idx, 35 ) ){
        EUBP_ADD_ERROR( pSvchk, 1614 );
	  }
      idx += 35;
      
      // These bytes and the next 15 or 36 are skipped without checks.
      idx += 70;
      
      if ( iVersion < 4 ){
        idx += 15;
      }else{
        idx += 36;
      }
      
      if ( iVersion >= 3 ){
        if ( (pucDs[idx] != 48) && (pucDs[idx] != 49) ){
          EUBP_ADD_ERROR( pSvchk, 1615 );
		}
        idx += 1;
      }
      if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
        EUBP_ADD_ERROR( pSvchk, 1616 );
	  }
      idx+=1;

      if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 14 )) && (!Misc.pfd_svchk_is_empty(pucDs,idx,14)) ){
        EUBP_ADD_ERROR( pSvchk, 1617 );
	  }
      idx += 14;
      if (    (pucDs[idx] != 43) && (pucDs[idx] != 45) && (pucDs[idx] != 32) ){
        EUBP_ADD_ERROR( pSvchk, 1618 );
	  }
      idx+=1;

      if ( (!Misc.pfd_svchk_is_num( pucDs, idx, 14 )) && (!Misc.pfd_svchk_is_empty(pucDs,idx,14)) ){
        EUBP_ADD_ERROR( pSvchk, 1619 );
	  }
      idx += 14;
      
      if ( iVersion < 3 ){
        
    	byte cMode;
        if ( pucDs[idx]==48 ){
          cMode = 0;
        }else if ( pucDs[idx]==49 ){
          cMode = 1;
        }else{
          cMode = -1;
          EUBP_ADD_ERROR( pSvchk, 1620 );          
	    }
        
        idx+=1;
        if ( !Misc.pfd_svchk_is_num( pucDs, idx, 5 ) ){
          EUBP_ADD_ERROR( pSvchk, 1622 );
		}else{
          // Before version 3 a count of zero is refused only in mode 1.
          if ( ( Misc.pfd_svchk_get_int( pucDs, idx, 5 ) == 0 ) && (cMode == 1)){
            EUBP_ADD_ERROR( pSvchk, 1623 );
				  
		  }
		}
        
        idx += 5;
        
      }else{
        
        byte cMode;
        if ( pucDs[idx]==48 ){
          cMode = 0;
        }else if ( pucDs[idx]==49 ){
          cMode = 1;
        }else if ( pucDs[idx]==50 ){
          cMode = 2;
        }else{
          cMode = -1;
          EUBP_ADD_ERROR( pSvchk, 1621 );          
        }
        
        idx+=1;
        if ( !Misc.pfd_svchk_is_num( pucDs, idx, 5 ) ){
          EUBP_ADD_ERROR( pSvchk, 1622 );
        }else{
          // From version 3, mode 0 needs a non-zero count and mode 2 needs zero; mode 1 takes any
          // count.
          if ( cMode == 0 ){
            if ( Misc.pfd_svchk_get_int( pucDs, idx, 5 )  == 0 ){
              EUBP_ADD_ERROR( pSvchk, 1624 );
            }
          }else if ( cMode == 2 ){
            if ( Misc.pfd_svchk_get_int( pucDs, idx, 5 ) != 0 ){
              EUBP_ADD_ERROR( pSvchk, 1624 );
            }
          }
        }
        
        idx += 5;
      }
    }
    
    if ( iDbfe > 0 ){
      while ( iDbfeSize > 0 ){
        // Every announced block must start with the DBFE marker; a missing one means the length
        // does not fit.
        if ( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, pucDs, idx, iReminding ) == 0 ){
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
	    }
        if ( eubp_dbfe( pSvchk, pucDs, idx, iReminding ) == 9 ){
          return 9;
	    }
        idx += 76;
        iReminding -= 76;
        ptReturn.m_iDataLength += 76;
        iDbfeSize--;
      }
    }else if ( 0 != Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, pucDs, idx, iReminding )){
       return ( Misc.pfd_svchk_add_error( pSvchk, 1573 ) );  
    }

    // One trailing byte must be a space or 'E'. Longer tails pass only with flag bit 2 and all
    // spaces. No tail at all needs flag bit 1.
    if ( iReminding > 0 ){
      if ( iReminding == 1 ){
        if ( pucDs[idx] != 32 && pucDs[idx] != 69 ){
          EUBP_ADD_ERROR( pSvchk, 1625 );
	    }
        idx+=1;
      }else{
        if ( ( pSvchk.m_iFlags & 2 ) == 0 ){
          return Misc.pfd_svchk_add_error( pSvchk, 1573 );
		}else{
          while ( iReminding > 0 ){
            if( pucDs[idx] != 32 ){
              return Misc.pfd_svchk_add_error( pSvchk, 1573 );
            }
            iReminding--;
            idx++;
          }
        }
      }
    }else
    {
      if ( ( pSvchk.m_iFlags & 1 ) == 0 )
      {
        return Misc.pfd_svchk_add_error( pSvchk, 1573 );
	  }
    }

    // Field errors are counted while checking goes on at fixed offsets, so the result can exceed
    // 1.
    return pSvchk.m_iErrorCount;
  }

}
