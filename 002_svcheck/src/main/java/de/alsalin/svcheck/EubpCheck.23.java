/*
 * Validates fixed-width records held in a byte array and records numbered error codes in a shared
 * Misc.PFD_SVCHK. Each of eubp_dbwa, eubp_dbs5 and eubp_dbfe is a separate entry point that takes
 * the checker, the buffer, a start offset and a record length. Each first checks the length, where
 * bit 1 of m_iFlags may allow a shortened record in eubp_dbwa and eubp_dbfe, then compares a
 * 4-byte tag from Misc, then walks a running offset forward through the fields. A failed length or
 * tag check returns at once with the result of Misc.pfd_svchk_add_error. Field errors go through
 * EUBP_ADD_ERROR, so the walk goes on, and the method ends by returning svchk.m_iErrorCount.
 */
package de.alsalin.svcheck;

public class EubpCheck {
	
	/**
	 * Plain result holder with two public int fields: an error count and m_iANWK.
	 */
	public static class pfd_svchk_eubp_dbs1_return
	{
		public int m_iErrorCount ;
		public int m_iANWK ;
	} ;

	/**
	 * Plain result holder with an error count and a data length.
	 */
	public static class pfd_svchk_eubp_dbgm_return
	{
		public int m_iErrorCount ;
		public int m_iDataLength ;
	} ;

	/**
	 * Same shape as pfd_svchk_eubp_dbgm_return: an error count and a data length.
	 */
	public static class pfd_svchk_eubp_dbvt_return
	{
		public int m_iErrorCount ;
		public int m_iDataLength ;
	} ;

	/**
	 * Checks one record that starts at bData[iDataOffset]. When iFormat is below 4 the layout is a
	 * 4-byte tag, one byte that must be '1', 37 sign/value pairs of 11 bytes each (407 bytes), one
	 * digit and then 3 trailing bytes: 5 + 407 + 1 = 413, plus 3 = 416. An iFormat of 4 or more
	 * adds two more pairs. Fixed offsets are read without further bounds checks, so the length
	 * test at the top is what keeps them inside the record.
	 */
	static int eubp_dbwa( Misc.PFD_SVCHK svchk, byte[] bData, int iDataOffset, int iDataLength, int iFormat )
	   throws Misc.PfdMaxErrorException	
	{
	    int iCurrentLength     ;
	    int iMinLength         ;
	    // Full record length, including the 3 trailing bytes checked at the end.
	    int eubp_dbwa_length  = 416 ;
	    // Length up to and including the single digit; the trailing-byte check at the end also
	    // uses this value.
	    int eubp_dbwa1_length = 413 ;

	    /* Flag 1: verkürzte Sätze bis zur Mindestlänge zulassen */
	    if( iFormat < 4 )
	    {
	        iMinLength     = eubp_dbwa1_length ;
	        iCurrentLength = eubp_dbwa_length ;

	        // For example, iDataLength 414 passes only when flag bit 1 is set. With the flag
	        // clear, 414 returns 1515, and 412 returns 1515 in either case.
	        if( iDataLength < iCurrentLength )
	        {
	            if( (svchk.m_iFlags & 1) == 0 )
	                return Misc.pfd_svchk_add_error( svchk, 1515 ) ;

	            if( iDataLength < iMinLength )
	                return Misc.pfd_svchk_add_error( svchk, 1515 ) ;
	        }
	    }
	    else
	    {
	        // Format 4 and above raises both bounds by 25, to a minimum of 438 and a full length
	        // of 441.
	        iMinLength     = eubp_dbwa1_length + 25 ;
	        iCurrentLength = eubp_dbwa_length  + 25 ;

	        if( iDataLength < iCurrentLength )
	        {
	            if( (svchk.m_iFlags & 1) == 0 )
	                return Misc.pfd_svchk_add_error( svchk, 1515 ) ;

	            if( iDataLength < iMinLength )
	                return Misc.pfd_svchk_add_error( svchk, 1515 ) ;
	        }
	    }

	    // A tag mismatch stops the check here because none of the fixed offsets below would mean
	    // anything.
	    if( Misc.pfd_svchk_cmp( bData, iDataOffset, Misc.m_bytearrayDBWA, 0, 4 ) != 0 )
	        return Misc.pfd_svchk_add_error( svchk, 1431 ) ;
	    iDataOffset += 4;

		// This field error and every later one is only recorded, and the offset still advances, so
		// one record can report many codes.
		if( bData[iDataOffset] != '1' )
		{
	        EUBP_ADD_ERROR( svchk, 1432 ) ;
		}
		++iDataOffset;

		// Each pair is one sign byte, which must be ' ', '+' or '-', followed by a 10-byte value.
		// In most pairs the sign error is the odd code and the value error is the even code after
		// it.
		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1433 ) ;
		}
		++iDataOffset;

		// This value must be all digits; a blank field fails too.
		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1434 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1435 ) ;
		}
		++iDataOffset;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1436 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1437 ) ;
		}
		++iDataOffset;

		// Numeric-or-empty rule: the error fires only when the field is neither all digits nor
		// empty as judged by Misc.pfd_svchk_is_empty.
		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1438 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1439 ) ;
		}
		++iDataOffset;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1440 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1441 ) ;
		}
		++iDataOffset;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1442 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1443 ) ;
		}
		++iDataOffset;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1444 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1445 ) ;
		}
		++iDataOffset;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1446 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1447 ) ;
		}
		++iDataOffset;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1448 ) ;
		}
		iDataOffset += 10;

		// First pair that exists only from format 4 on. It shifts every later offset by 11 bytes.
		if( iFormat >= 4 )
		{
			if( bData[iDataOffset] != ' ' &&
			bData[iDataOffset] != '+' &&
			bData[iDataOffset] != '-' )
			{
				EUBP_ADD_ERROR( svchk, 1449 ) ;
			}
			++iDataOffset;

			if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
			     Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
			{
				EUBP_ADD_ERROR( svchk, 1450 ) ;
			}
			iDataOffset += 10;
		}

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1451 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1452 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1453 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1454 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1455 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1456 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1457 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1458 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1459 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1460 ) ;
		}
		iDataOffset += 10;

		// Second format-4 pair, which adds another 11 bytes. Both extra pairs together make the
		// 22-byte difference in field positions.
		if( iFormat >= 4 )
		{
				if( bData[iDataOffset] != ' ' &&
				bData[iDataOffset] != '+' &&
				bData[iDataOffset] != '-' )
				{
				    EUBP_ADD_ERROR( svchk, 1461 ) ;
				}
				iDataOffset++;

				if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
				Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
				{
				    EUBP_ADD_ERROR( svchk, 1462 ) ;
				}
				iDataOffset += 10;
		}

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1463 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1464 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
			bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1465 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1466 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1467 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1468 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1469 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1470 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1471 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1472 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1473 ) ;
		}
		iDataOffset++;

		// Required numeric value; blanks are rejected.
		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1474 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1475 ) ;
		}
		iDataOffset++;

		// bEmpty carries a fact about this value into the check of the next value: it becomes true
		// when this value is empty or matches Misc.m_bytearray0000000000. It is set only when the
		// format is below 4.
		boolean bEmpty = false;
		// Empty is checked before numeric, so a blank field sets bEmpty without raising 1476.
		if( iFormat < 4 )
		{
			if( Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) )
			{
				bEmpty = true;
			}
			else if( !Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) )
			{
			    EUBP_ADD_ERROR( svchk, 1476 ) ;
			}
			else {
				boolean bNull = false;
				// A numeric value that matches the Misc array counts the same as an empty one for
				// the linked check below.
				if( Misc.pfd_svchk_cmp( bData, iDataOffset, Misc.m_bytearray0000000000, 0, 10 ) == 0 ) {
					bNull = true;
				}

				if( bNull == true )
				{
					bEmpty = true ;
				}
			}
		}
		else
		{
			// From format 4 on, this value uses the plain numeric-or-empty rule, and bEmpty stays
			// false.
			if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
			     Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
			{
				EUBP_ADD_ERROR( svchk, 1476 ) ;
			}
		}

		// The offset advances after all three branches, including the one that raised 1476.
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1478 ) ;
		}
		iDataOffset++;

		// Linked check below format 4: 1480 fires when this value and the previous one are both
		// empty or matching. For example, previous blank and this one matching gives 1480.
		// Previous numeric and non-matching with this one blank gives no error, and a non-numeric
		// value gives 1479.
		if( iFormat < 4 )
		{
			if( Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) )
			{
				if( bEmpty == true )
				{
					EUBP_ADD_ERROR( svchk, 1480 ) ;
				}
			}
			else if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
			{
				EUBP_ADD_ERROR( svchk, 1479 ) ;
			}
			else {
				boolean bNull = false;
				if( Misc.pfd_svchk_cmp( bData, iDataOffset, Misc.m_bytearray0000000000, 0, 10 ) == 0 ) {
					bNull = true;
				}

				if( bNull == true && bEmpty == true )
				{
					EUBP_ADD_ERROR( svchk, 1480 ) ;
				}
			}
		}
		else
		{
		       // From format 4 on, only the numeric-or-empty test applies, so 1480 cannot occur.
		       if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
			   Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
			{
			EUBP_ADD_ERROR( svchk, 1479 ) ;
			}
		}

		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1481 ) ;
		}
		iDataOffset++;

		// This pair and the next one require digits; blanks are rejected.
		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1482 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1483 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1484 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1485 ) ;
		}
		iDataOffset++;

		// From here up to the 1508 field, each value may be numeric or empty.
		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1486 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1487 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1488 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1489 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1490 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1491 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1492 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1493 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1494 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1495 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1496 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1497 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1498 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1499 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1500 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1501 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1502 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1503 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1504 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1505 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1506 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1507 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 )   == false &&
		Misc.pfd_svchk_is_empty( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1508 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1509 ) ;
		}
		iDataOffset++;

		// The last two pairs require digits again.
		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1510 ) ;
		}
		iDataOffset += 10;

		if( bData[iDataOffset] != ' ' &&
		bData[iDataOffset] != '+' &&
		bData[iDataOffset] != '-' )
		{
		    EUBP_ADD_ERROR( svchk, 1511 ) ;
		}
		iDataOffset++;

		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
		{
		    EUBP_ADD_ERROR( svchk, 1512 ) ;
		}
		iDataOffset += 10;

		// A single digit byte. After it the offset sits 413 bytes past the record start below
		// format 4, or 435 bytes past it from format 4 on.
		if( Misc.pfd_svchk_is_num( bData, iDataOffset, 1 ) == false )
		{
			EUBP_ADD_ERROR( svchk, 1513 ) ;
		}
		iDataOffset += 1;

		// iCurrentLength is reused as the number of bytes left after the first 413. With
		// iDataLength 416 it is 3 and bData is tested directly. With 414 it is 1, which takes the
		// copy path. From format 4 on the minimum of 438 gives 25, so the direct path is always
		// taken there.
		iCurrentLength = iDataLength - eubp_dbwa1_length;
		byte[] pEmpty = null;
		if( iCurrentLength < 3 ) /* Daten verkürzt */
		{
			// For a shortened record, Misc.pfd_svchk_cpy builds a 3-byte buffer from the
			// iCurrentLength remaining bytes, so the emptiness test reads that buffer instead of
			// bData past the record's end.
			pEmpty = Misc.pfd_svchk_cpy( bData, iDataOffset, iCurrentLength, 3 );
		}
		// The 3 trailing bytes must be empty, otherwise 1514 is recorded.
		if( Misc.pfd_svchk_is_empty( pEmpty == null ? bData : pEmpty, pEmpty == null ? iDataOffset : 0, 3 ) == false )
		    EUBP_ADD_ERROR( svchk, 1514 ) ;

		// Returns the running count held in svchk; this method does not reset it.
		return svchk.m_iErrorCount ;
	}

	/**
	 * Checks a 26-byte record: a 4-byte tag and then two sign/value pairs in which both values
	 * must be digits.
	 */
	static int eubp_dbs5( Misc.PFD_SVCHK svchk, byte[] bData, int iOffset, int iLength )
		   throws Misc.PfdMaxErrorException	
	{
		int iDataOffset = iOffset;

	    // 26 = 4 + 11 + 11. There is no short-record tolerance here, and any bytes after the 26th
	    // are not examined.
	    if( iLength < 26 )
	        return Misc.pfd_svchk_add_error( svchk, 1521 ) ;

	    if( Misc.pfd_svchk_cmp( bData, iDataOffset, Misc.m_bytearrayDBS5, 0, 4 ) != 0 )
	        return Misc.pfd_svchk_add_error( svchk, 1516 ) ;
	    iDataOffset += 4;

	    // Same sign-byte rule as in eubp_dbwa: ' ', '+' or '-'.
	    if( bData[iDataOffset] != ' ' &&
	        bData[iDataOffset] != '+' &&
	        bData[iDataOffset] != '-' )
	    {
	        EUBP_ADD_ERROR( svchk, 1517 ) ;
	    }
	    iDataOffset++;

	    if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
	    {
	        EUBP_ADD_ERROR( svchk, 1518 ) ;
	    }
	    iDataOffset += 10;

	    if( bData[iDataOffset] != ' ' &&
	        bData[iDataOffset] != '+' &&
	        bData[iDataOffset] != '-' )
	    {
	        EUBP_ADD_ERROR( svchk, 1519 ) ;
	    }
	    iDataOffset++;

	    // The last value is checked without moving the offset, because nothing is read after it.
	    if( Misc.pfd_svchk_is_num( bData, iDataOffset, 10 ) == false )
	    {
	        EUBP_ADD_ERROR( svchk, 1520 ) ;
	    }

	    return svchk.m_iErrorCount ;
	}


	/**
	 * Checks only the length and the 4-byte tag of a record; no field after the tag is inspected.
	 */
	static int eubp_dbfe( Misc.PFD_SVCHK svchk, byte[] bData, int iOffset, int iLength ) 
	   throws Misc.PfdMaxErrorException	
	{
		int iDataOffset = iOffset;
		// The full length is 76. With flag bit 1 set, records down to 11 bytes are accepted.
		int eubp_dbfe_length  = 76 ;
		int eubp_dbfe1_length = 11 ;

		int iMinLength     = eubp_dbfe1_length ;
		int iCurrentLength = eubp_dbfe_length ;

		// For example, iLength 40 passes only when flag bit 1 is set, and iLength 10 returns 1714
		// in either case.
		if( iLength < iCurrentLength )
		{
		    if( (svchk.m_iFlags & 1) == 0 )
		        return Misc.pfd_svchk_add_error( svchk, 1714 ) ;

		    if( iLength < iMinLength )
		        return Misc.pfd_svchk_add_error( svchk, 1714 ) ;

		}

		// On a tag mismatch the method returns 9 when Misc.pfd_svchk_add_error reports 9.
		// Otherwise it falls through and returns the error count.
		if( Misc.pfd_svchk_cmp( bData, iDataOffset, Misc.m_bytearrayDBFE, 0, 4 ) != 0 )
		    if( Misc.pfd_svchk_add_error( svchk, 1713 ) == 9 )
		        return 9 ;

		return svchk.m_iErrorCount ;
	}
	
	/**
	 * Records a field error and drops the return value of Misc.pfd_svchk_add_error, so the calling
	 * check keeps going. Only the declared PfdMaxErrorException can end a walk at this point.
	 */
	static void EUBP_ADD_ERROR( Misc.PFD_SVCHK svchk, int iError ) 
	   throws Misc.PfdMaxErrorException	
	{
		Misc.pfd_svchk_add_error( svchk, iError );
	}

		
}
