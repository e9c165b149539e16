package de.alsalin.svcheck;

public class EelCheck {
	
	/**
	 * Result of the DBAE check, used here as the reference for DBZA and DBZE. An EAZ begin or end
	 * of -1 disables the comparison with that field.
	 */
	public static class pfd_svchk_eel_dbae_return
	{
		public int m_iErrorCount;
		public int m_iDBAE;
		public int m_iWaehrEelBrutto;
		public int m_iBruttoAE2;
		public int m_iNettoAE2;
		public int m_iBruttoAE3;
		public int m_iNettoAE3;
		public int m_iEntgart;
		public int m_iEAZBeginn1;
		public int m_iEAZEnde1;
		public int m_iEAZBeginn2;
		public int m_iEAZEnde2;
		public int m_iEAZBeginn3;
		public int m_iEAZEnde3;
		public int m_iEZKV;
		public int m_iEZRV;
		public int m_iEZALV;		
		
		public int m_iUMGEWAE;
		public int m_iBrutto1;
	}
	
	/**
	 * Result of the DBZA check. m_iAZBeginn2 and m_iAZBeginn3 hold -1 when the date was unreadable
	 * or rejected, 0 when the period is empty, and the date otherwise.
	 */
	public static class pfd_svchk_eel_dbza_return
	{
		public int m_iErrorCount;
		public int m_iAZBeginn2;
		public int m_iAZBeginn3;		
	}
	
	/**
	 * Checks a DBZA record at offset against the DBAE result. Only a short buffer or a wrong
	 * record type returns at once; other errors are collected and checking goes on. Fields have
	 * fixed widths, so every field advances offset even when it fails.
	 */
	static pfd_svchk_eel_dbza_return eel_dbza( Misc.PFD_SVCHK         svchk,
											   byte[] buf,
											   int offset,
											   int buflen,
											   pfd_svchk_eel_dbae_return   eel_dbae_ret,
											   int           iVerfahren                )
		throws Misc.PfdMaxErrorException
	{
		// An early return leaves m_iAZBeginn2 and m_iAZBeginn3 at 0, the same value a record
		// without those periods yields.
		pfd_svchk_eel_dbza_return return_value = new pfd_svchk_eel_dbza_return();
		
		int         siBeginn1 = 0;
		int         siBeginn2 = 0;
		int         siBeginn3 = 0;
		int j;
		
		if( iVerfahren != 7 )
		{
			// With procedure 7 the record may be 16 bytes shorter, because the two 8-byte dates of
			// the first period are read only below 7: 4+5+4+16+5+(8+8+5)*2 = 76, and without the
			// 16 bytes it is 60.
			if( buflen < 76 )
			{
				return_value.m_iErrorCount =
						Misc.pfd_svchk_add_error( svchk, 612 );
				return return_value;
			}
		}
		else
		{
			if( buflen < 60 )
			{
				return_value.m_iErrorCount =
						Misc.pfd_svchk_add_error( svchk, 613 );
				return return_value;
			}
		}
		
		/* Satzart */
		if( Misc.pfd_svchk_cmp( buf, offset, Misc.m_bytearrayDBZA, 0, 4 ) != 0 )
		{
			return_value.m_iErrorCount =
					Misc.pfd_svchk_add_error( svchk, 577 );
			return return_value;
		}
		offset += 4;
		
		/* Vorsatzkennzeichen */
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			if( iVerfahren < 9 )
			{
				EEL_ADD_ERROR( svchk, 578 );
			}
			else
			{
				EEL_ADD_ERROR( svchk, 579 );
			}
		}
		else
		{
			if( Misc.pfd_svchk_get_int( buf, offset, 5 ) == 0 )
			{
				if( iVerfahren < 9 )
				{
					EEL_ADD_ERROR( svchk, 578 );
				}
				else
				{
					EEL_ADD_ERROR( svchk, 579 );
				}
			}
		}
		offset += 5;
		
		/* Anzahl gleichartiges Vorgnge DBZA 1 + 2 + 3 */
		if( Misc.pfd_svchk_is_num( buf, offset, 4 ) != true )
		{
			EEL_ADD_ERROR( svchk, 580 );
			// j is reused for the amounts later. Here the count only matters for the j == 0 test
			// on the first period begin.
			j = 0;
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 4 );
		}
		offset += 4;
		// Dates follow one rule: -1 means unreadable or rejected, 0 means no period, and a value
		// above 0 is a date. For procedure 7 and above siBeginn1 stays -1, so the checks that
		// depend on an empty first period never fire.
		siBeginn1 = -1;
		if( iVerfahren < 7 )
		{
			
			/* Anfang 1. Beschftigungszeitraum */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 581 );
			}
			else
			{
				siBeginn1 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn1 == -1 )
				{
					EEL_ADD_ERROR( svchk, 581 );
				}
				else if( j == 0 && siBeginn1 == 0 )
				{
					EEL_ADD_ERROR( svchk, 582 );
				}
				else if( eel_dbae_ret.m_iDBAE == 1 && eel_dbae_ret.m_iEAZBeginn1 > 0 )
				{
					if( siBeginn1 != 0 && eel_dbae_ret.m_iEAZBeginn1 != siBeginn1 )
					{
						EEL_ADD_ERROR( svchk, 583 );
					}
				}
			}
			offset += 8;
			
			/* Ende 1. Beschftigungszeitraum */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 584 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 584 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siEnde != 0 )
					{
						EEL_ADD_ERROR( svchk, 585 );
					}
				}
				else if( eel_dbae_ret.m_iEAZEnde1 != -1 && eel_dbae_ret.m_iEAZEnde1 != siEnde )
				{
					EEL_ADD_ERROR( svchk, 586 );
				}
			}
			offset += 8;
		}
		
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			j = 0;
			EEL_ADD_ERROR( svchk, 587 );
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 5 );
			if( iVerfahren < 7 )
			{
				if( siBeginn1 == 0 )
				{
					if( j != 0 )
					{
						EEL_ADD_ERROR( svchk, 588 );
					}
				}
				else if( j == 0 && siBeginn1 != -1 )
				{
					EEL_ADD_ERROR( svchk, 589 );
				}
			}
		}
		offset += 5;
		siBeginn2 = -1;
		
		/* Anfang 2. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 590 );
		}
		else
		{
			siBeginn2 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siBeginn2 == -1 )
			{
				EEL_ADD_ERROR( svchk, 590 );
			}
			else if( iVerfahren < 7 )
			{
				if( siBeginn1 == 0 )
				{
					if( siBeginn2 != 0 )
					{
						EEL_ADD_ERROR( svchk, 591 );
						// Setting -1 after a mismatch suppresses the follow-up amount errors 599
						// and 600, and it is the value the caller gets in m_iAZBeginn2.
						siBeginn2 = -1;
					}
				}
				else
				{
					if( iVerfahren == 5 )
					{
						if( eel_dbae_ret.m_iEAZBeginn2 != -1 && eel_dbae_ret.m_iEAZBeginn2 != siBeginn2 )
						{
							EEL_ADD_ERROR( svchk, 592 );
							siBeginn2 = -1;
						}
					}
				}
			}
		}
		return_value.m_iAZBeginn2 = siBeginn2;
		offset += 8;
		
		/* Ende 2. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 593 );
		}
		else
		{
			int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siEnde == -1 )
			{
				EEL_ADD_ERROR( svchk, 593 );
			}
			else if( siBeginn2 == 0 )
			{
				if( siEnde != 0 )
				{
					EEL_ADD_ERROR( svchk, 594 );
				}
			}
			else
			{
				if( iVerfahren == 5 && eel_dbae_ret.m_iEAZEnde2 != -1 && eel_dbae_ret.m_iEAZEnde2 != siEnde )
				{
					EEL_ADD_ERROR( svchk, 595 );
				}
				else if( iVerfahren >= 7 )
				{
					if( siBeginn2 > 0 && siEnde > 0 )
					{
						if( siEnde < siBeginn2 )
						{
							EEL_ADD_ERROR( svchk, 596 );
						}
					}
					
					// The second period must end before the first period reported in DBAE begins.
					if( eel_dbae_ret.m_iEAZBeginn1 > 0 )
					{
						if( siEnde >= eel_dbae_ret.m_iEAZBeginn1 )
						{
							EEL_ADD_ERROR( svchk, 597 );
						}
					}
				}
			}
		}
		offset += 8;
		
		/* Brutto-Arbeitsentg. 2. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			j = 0;
			EEL_ADD_ERROR( svchk, 598 );
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 5 );
			if( siBeginn2 == 0 )
			{
				if( j != 0 )
				{
					EEL_ADD_ERROR( svchk, 599 );
				}
			}
			else if( j == 0 && siBeginn2 != -1 )
			{
				EEL_ADD_ERROR( svchk, 600 );
			}
		}
		offset += 5;
		siBeginn3 = -1;
		
		/* Anfang 3. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 601 );
		}
		else
		{
			siBeginn3 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siBeginn3 == -1 )
			{
				EEL_ADD_ERROR( svchk, 601 );
			}
			else if( iVerfahren < 7 )
			{
				if( siBeginn1 == 0 )
				{
					if( siBeginn3 != 0 )
					{
						EEL_ADD_ERROR( svchk, 602 );
						siBeginn3 = -1;
					}
				}
				else
				{
					if( iVerfahren == 5 )
					{
						if( eel_dbae_ret.m_iEAZBeginn3 != -1 && eel_dbae_ret.m_iEAZBeginn3 != siBeginn3 )
						{
							EEL_ADD_ERROR( svchk, 603 );
							siBeginn3 = -1;
						}
					}
				}
			}
			else
			{
				if( siBeginn2 == 0 )
				{
					if( siBeginn3 > 0 )
					{
						/* kein 2. Beschftigungszeitraum */
						EEL_ADD_ERROR( svchk, 602 );
						siBeginn3 = -1;
					}
				}
			}
		}
		return_value.m_iAZBeginn3 = siBeginn3;
		offset += 8;
		
		/* Ende 3. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 604 );
		}
		else
		{
			int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siEnde == -1 )
			{
				EEL_ADD_ERROR( svchk, 604 );
			}
			else if( siBeginn3 == 0 )
			{
				if( siEnde != 0 )
				{
					EEL_ADD_ERROR( svchk, 605 );
				}
			}
			else
			{
				if( iVerfahren == 5 && eel_dbae_ret.m_iEAZEnde3 != -1 && eel_dbae_ret.m_iEAZEnde3 != siEnde )
				{
					EEL_ADD_ERROR( svchk, 606 );
				}
				
				if( iVerfahren >= 7 && siBeginn3 > 0 )
				{
					if( siEnde < siBeginn3 )
					{
						EEL_ADD_ERROR( svchk, 607 );
					}
					else if( siEnde >= siBeginn2 )
					{
						EEL_ADD_ERROR( svchk, 608 );
					}
				}
			}
		}
		offset += 8;
		
		/* Brutto-Arbeitsentg. 3. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			EEL_ADD_ERROR( svchk, 609 );
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 5 );
			if( siBeginn3 == 0 )
			{
				if( j > 0 )
				{
					EEL_ADD_ERROR( svchk, 610 );
				}
			}
			else if( j == 0 && siBeginn3 != -1 )
			{
				EEL_ADD_ERROR( svchk, 611 );
			}
		}
		
		return return_value;
	}

	/**
	 * Checks a DBZE record at offset against the DBAE result, with the same rules: only length and
	 * record type return early, and every field advances offset by its fixed width.
	 */
	static int eel_dbze( Misc.PFD_SVCHK            svchk,
						 byte[]    buf,
						 int        offset,
						 int       buflen,
						 int       dbz_nt_anz,
						 pfd_svchk_eel_dbae_return   eel_dbae_ret,
						 int           iVerfahren,
						 int           siAenderungsmeldung,
						 Misc.Return_pfd_svchk_get_verarbdate retDbeWisVerarbdate)
		throws Misc.PfdMaxErrorException
	{
		//DBZE
		if( iVerfahren != 7 )
		{
			// Below procedure 7 the record is 4+1+2+34+2+16+2+1+2 = 64 bytes. Procedure 7 skips
			// the 34 bytes of periods 1 and 2 and the 16 of period 3, and reads a 4-digit amount,
			// giving 4+1+2+2+2+1+4 = 16.
			if( buflen < 64 )
			{
				return Misc.pfd_svchk_add_error( svchk, 656 );
			}
		}
		else
		{
			if( buflen < 16 )
			{
				return Misc.pfd_svchk_add_error( svchk, 657 );
			}
		}
		
		if( Misc.pfd_svchk_cmp( buf, offset, Misc.m_bytearrayDBZE, 0, 4 ) != 0 )
		{
			return Misc.pfd_svchk_add_error( svchk, 614 );
		}
		offset += 4;
		
		int siArt = 0;
		if( buf[ offset ] >= '1' && buf[ offset ] <= '3' )
		{
			// Subtracting '0' turns the ASCII digits '1' to '3' into 1 to 3. Any other byte leaves
			// siArt at 0, which skips all day checks below.
			siArt = (int)( buf[ offset ] - '0' );
		}
		else
		{
			siArt = 0; EEL_ADD_ERROR( svchk, 615 );
		}
		offset++;
		
		/* DD */
		if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
		{
			EEL_ADD_ERROR( svchk, 616 );
		}
		else
		{
			int siDay = Misc.pfd_svchk_get_int( buf, offset, 2 );
			if( ( siDay < 1 || siDay > 31 ) && ( siArt == 1 || siArt == 2 ) )
			{
				EEL_ADD_ERROR( svchk, 616 );
			}
			else if( siArt == 3 )
			{
				if( iVerfahren == 5 )
				{
					if( siDay != 30 )
					{
						EEL_ADD_ERROR( svchk, 617 );
					}
				}
				else if( iVerfahren == 6 )
				{
					// The processing date is compared as a yyyymmdd number. Before 20130101 any
					// day from 1 to 30 passes; from then on only 30 passes, unless this is a
					// change message.
					if( retDbeWisVerarbdate.m_iVerarbDate < 20130101 )
					{
						if( siDay < 1 || siDay > 30 )
						{
							EEL_ADD_ERROR( svchk, 617 );
						}
					}
					else
					{
						if( siDay != 30 && siAenderungsmeldung == 0 )
						{
							EEL_ADD_ERROR( svchk, 617 );
						}
					}
				}
				else
				{
					if( siDay != 30 && siAenderungsmeldung == 0 )
					{
						EEL_ADD_ERROR( svchk, 617 );
					}
				}
			}
		}
		offset += 2;
		
		/* anfang+ende Beschftigungszeitraum 1+2 */
		int siBeginn1 = -1, siBeginn2 = -1, siBeginn3 = -1;
		
		if( iVerfahren != 7 )
		{
			/* anfang 1 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				siBeginn1 = -1; EEL_ADD_ERROR
						( svchk, 618 );
			}
			else
			{
				siBeginn1 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn1 == -1 )
				{
					EEL_ADD_ERROR( svchk, 618 );
				}
				else if( siBeginn1 > 0 )
				{
					if( eel_dbae_ret.m_iEAZBeginn1 > 0 && eel_dbae_ret.m_iEAZBeginn1 != siBeginn1 )
					{
						EEL_ADD_ERROR
								( svchk, 619 );
					}
				}
				else
				{
					// With an empty first period, DBAE data that has a third-period gross amount
					// or Entgart 3 still requires a first period.
					if( eel_dbae_ret.m_iBruttoAE3 != 0 || eel_dbae_ret.m_iEntgart == 3 )
					{
						if( siBeginn1 == 0 )
						{
							EEL_ADD_ERROR
									( svchk, 620 );
						}
					}
				}
			}
			offset += 8;
			
			/* Ende 1 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 621 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 621 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siEnde != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 622 );
					}
				}
				else if( siEnde > 0 )
				{
					if( eel_dbae_ret.m_iEAZEnde1 != -1 && eel_dbae_ret.m_iEAZEnde1 != siEnde )
					{
						EEL_ADD_ERROR
								( svchk, 623 );
					}
				}
			}
			offset += 8;
			
			/* Bruttoarb.entgelt 1 */
			if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
			{
				EEL_ADD_ERROR
						( svchk, 624 );
			}
			else
			{
				int siVortrag = Misc.pfd_svchk_get_int( buf, offset, 2 );
				if( siBeginn1 == 0 )
				{
					if( siVortrag != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 625 );
					}
				}
				else
				{
					if( siBeginn1 != -1 )
					{
						// A zero count is accepted from processing date 20130101 on, while 32 or
						// more is always rejected.
						if( siVortrag == 0 && retDbeWisVerarbdate.m_iVerarbDate < 20130101 )
						{
							EEL_ADD_ERROR( svchk, 626 );
						}
						else if( siVortrag >= 32 )
						{
							EEL_ADD_ERROR
									( svchk, 627 );
						}
					}
				}
			}
			offset += 2;
			
			/* anfang2 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				siBeginn2 = -1; EEL_ADD_ERROR
						( svchk, 628 );
			}
			else
			{
				siBeginn2 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn2 == -1 )
				{
					EEL_ADD_ERROR( svchk, 628 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siBeginn2 != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 629 );
					}
				}
				else /* anfang1 <> 00000000 */
				{
					if( siBeginn2 > 0 )
					{
						if( eel_dbae_ret.m_iEAZBeginn2 != -1 && eel_dbae_ret.m_iEAZBeginn2 != siBeginn2 )
						{
							EEL_ADD_ERROR
									( svchk, 630 );
						}
					}
				}
			}
			offset += 8;
			
			/* ende2 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 631 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 631 );
				}
				else if( siBeginn2 == 0 )
				{
					if( siEnde != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 632 );
					}
				}
				else if( siEnde > 0 )
				{
					if( eel_dbae_ret.m_iEAZEnde2 != -1 && eel_dbae_ret.m_iEAZEnde2 != siEnde )
					{
						EEL_ADD_ERROR
								( svchk, 633 );
					}
				}
			}
			offset += 8;
			
		} /* if (iVerfahren != 7) */
		
		/* BruttoarbEntgelt 2 */
		if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
		{
			EEL_ADD_ERROR( svchk, 634 );
		}
		else
		{
			int siVortrag = Misc.pfd_svchk_get_int( buf, offset, 2 );
			
			if( iVerfahren != 7 )
			{
				if( siBeginn2 == 0 )
				{
					if( siVortrag != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 635 );
					}
				}
				else
				{
					if( siBeginn2 != -1 )
					{
						if( siVortrag == 0 )
						{
							EEL_ADD_ERROR
									( svchk, 636 );
						}
						else if( siVortrag >= 32 )
						{
							EEL_ADD_ERROR
									( svchk, 637 );
						}
					}
				}
			}
			else
			{
				// Procedure 7 has no period dates in DBZE, so the count can only be checked
				// against the periods in DBAE.
				if( siVortrag >= 32 )
				{
					EEL_ADD_ERROR( svchk, 637 );
				}
				else
				{
					/* kein 2. Zeitraum im DBAE, aber Wert angegeben */
					if( eel_dbae_ret.m_iEAZBeginn2 == 0 && siVortrag != 0 )
					{
						EEL_ADD_ERROR( svchk, 638 );
					}
				}
			}
		}
		offset += 2;
		
		if( iVerfahren != 7 )
		{
			/* anfang3 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				siBeginn3 = -1; EEL_ADD_ERROR
						( svchk, 639 );
			}
			else
			{
				siBeginn3 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn3 == -1 )
				{
					EEL_ADD_ERROR( svchk, 639 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siBeginn3 != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 640 );
					}
				}
				else if( siBeginn3 > 0 )
				{
					if( eel_dbae_ret.m_iEAZBeginn3 != -1 && eel_dbae_ret.m_iEAZBeginn3 != siBeginn3 )
					{
						EEL_ADD_ERROR
								( svchk, 641 );
					}
				}
			}
			offset += 8;
			
			/* ende3 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 642 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 642 );
				}
				else
				{
					if( siBeginn3 == 0 )
					{
						if( siEnde != 0 )
						{
							EEL_ADD_ERROR
									( svchk, 643 );
						}
					}
					else if( siEnde > 0 )
					{
						if( eel_dbae_ret.m_iEAZEnde3 != -1 && eel_dbae_ret.m_iEAZEnde3 != siEnde )
						{
							EEL_ADD_ERROR
									( svchk, 644 );
						}
					}
				}
			}
			offset += 8;
		} /* if(iVerfahren != 7) */
		
		/* BruttoarbEntgelt 3 */
		if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
		{
			EEL_ADD_ERROR( svchk, 645 );
		}
		else
		{
			int siVortrag = Misc.pfd_svchk_get_int( buf, offset, 2 );
			if( iVerfahren != 7 )
			{
				if( siBeginn3 == 0 )
				{
					if( siVortrag != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 646 );
					}
				}
				else
				{
					if( siBeginn3 != -1 )
					{
						if( siVortrag == 0 )
						{
							EEL_ADD_ERROR
									( svchk, 647 );
						}
						else if( siVortrag >= 32 )
						{
							EEL_ADD_ERROR
									( svchk, 648 );
						}
					}
				}
			}
			else
			{
				if( siVortrag >= 32 )
				{
					EEL_ADD_ERROR( svchk, 648 );
				}
				else
				{
					/* kein 3. Zeitraum im DBAE, aber Wert angegeben */
					if( eel_dbae_ret.m_iEAZBeginn3 == 0 && siVortrag != 0 )
					{
						EEL_ADD_ERROR( svchk, 649 );
					}
				}
			}
		}
		offset += 2;
		
		/* Art der Entgeltvorbehandlung */
		int siEntgart = 0;
		if( buf[ offset ] >= '1' && buf[ offset ] <= '4' )
		{
			siEntgart = (int)( buf[ offset ] - '0' );
		}
		else
		{
			siEntgart = 0; EEL_ADD_ERROR( svchk, 650 );
		}
		
		// Kind 4 is allowed only with procedure 7. Elsewhere it is reset to 0, so the cent checks
		// below ignore it.
		if( siEntgart == 4 && iVerfahren != 7 )
		{
			siEntgart = 0; EEL_ADD_ERROR( svchk, 650 );
		}
		offset++;
		
		if( iVerfahren < 7 )
		{
			if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
			{
				EEL_ADD_ERROR( svchk, 651 );
			}
			else
			{
				int siCent = Misc.pfd_svchk_get_int( buf, offset, 2 );
				if( siEntgart == 2 || siEntgart == 3 )
				{
					if( siCent != 0 )
					{
						EEL_ADD_ERROR( svchk, 654 );
					}
				}
				else if( siEntgart == 1 )
				{
					// Kind 1 needs a value from 1 to 31.
					if( siCent <= 0 || siCent >= 32 )
					{
						EEL_ADD_ERROR( svchk, 655 );
					}
				}
				/* kein Quercheck mit dbae Art der Entgeltverbehandlung */
			}
		}
		else
		{
			if( Misc.pfd_svchk_is_num( buf, offset, 4 ) != true )
			{
				EEL_ADD_ERROR( svchk, 652 );
			}
			else
			{
				int siCent = Misc.pfd_svchk_get_int( buf, offset, 4 );
				if( siCent == -1 )
				{
					EEL_ADD_ERROR( svchk, 652 );
				}
				else
				{
					if( siEntgart >= 1 && siEntgart <= 3 )
					{
						// Kinds 1 to 3 need a multiple of 100; for example, 1200 passes and 1250
						// fails.
						if( siCent % 100 != 0 )
						{
							EEL_ADD_ERROR
									( svchk, 653 );
						}
					}
				}
			}
		}
		
		// Returns the running count held in svchk, not a count of this record alone.
		return svchk.m_iErrorCount;
	}
}
