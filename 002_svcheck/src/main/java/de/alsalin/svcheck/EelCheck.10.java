package de.alsalin.svcheck;

public class EelCheck
{
	/**
	 * Values read from one DBAE block. In the date and AE1 gross fields -1 means unreadable, and
	 * in the AE2 and AE3 dates 0 means the period is absent.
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
	 * Checks one DBAE block starting at in_Index and returns the values it read. Only a short
	 * record or a wrong identifier stops early; every other field error is recorded and parsing
	 * goes on, so later checks run on sentinel values (-1 or 0) instead of the bad field.
	 */
	static pfd_svchk_eel_dbae_return eel_dbae( Misc.PFD_SVCHK svchk, byte[] in, int in_Index, int in_iSize, int in_iPOTyp, int in_iArbeitgUmlage, int in_iBLZ, int in_iMode, int in_iHelping, int in_iVersion, int in_iSonderfall, Misc.Return_pfd_svchk_get_verarbdate verarb ) throws Misc.PfdMaxErrorException
	{

		pfd_svchk_eel_dbae_return eel_ret = new pfd_svchk_eel_dbae_return();

		if ( in_iVersion == 5 )
		{
			// Version 5 needs 181 bytes: 173 for the common fields (last one at offset 166, length
			// 8) plus the 8-byte field at offset 174.
			if ( in_iSize < 181 ) { eel_ret.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 557 ); return eel_ret; }
		}
		else
		{
			if ( in_iSize < 173 ) { eel_ret.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 557 ); return eel_ret; }
		}
		
		int i = in_Index;

		// A N	4		1	"DBAE"   Pflicht
		if ( Misc.pfd_svchk_cmp( in, i, Misc.m_bytearrayDBAE, 0, 4 ) != 0 ) { eel_ret.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 475 ); return eel_ret; }
		
		i += 4;                                                                                                    
		// Set only after the identifier matched; on an early return the caller sees 0.
		eel_ret.m_iDBAE = 1;
		
		// N	8		5	Auslandsbeschaeftigungsproz
		int Auslandsbeschaeftigungsproz = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// It stays 0 on bad input, so check 477 is skipped and any positive Entgeltitr then
			// fails with 479.
			Auslandsbeschaeftigungsproz = 0;
			EEL_ADD_ERROR( svchk, 476 );
		}
		else
		{
			Auslandsbeschaeftigungsproz = Misc.pfd_svchk_get_int( in, i, 8 );
		}
		if ( Auslandsbeschaeftigungsproz > 0 )
		{
			if ( in_iPOTyp != 2 && in_iPOTyp != 23 )
			{
				EEL_ADD_ERROR( svchk, 477 );
			}
		}
		i += 8;

		// N	8		13	Entgeltitr
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			EEL_ADD_ERROR( svchk, 478 );
		}
		else
		{
			int Entgeltitr = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( Entgeltitr > Auslandsbeschaeftigungsproz )
			{
				EEL_ADD_ERROR( svchk, 479 );
			}
			else if ( Auslandsbeschaeftigungsproz > 0 && Entgeltitr == 0 )
			{
				EEL_ADD_ERROR( svchk, 480 );
			}
		}
		i += 8;

		// N	8		21	Umlaufbeitwert
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			EEL_ADD_ERROR( svchk, 481 );
		}
		else 
		{
			int Umlaufbeitwert = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( Umlaufbeitwert == 0 ) 
			{
				if ( in_iArbeitgUmlage == 1 ) 
				{
					EEL_ADD_ERROR( svchk, 483 );
				}
			}
			else
			{
				if ( in_iArbeitgUmlage == 0 ) 
				{
					EEL_ADD_ERROR( svchk, 482 );
				}
			}
		}
		i += 8;

		// N	8		29	Beginn der Arbeitszeiterfassung 1 (AE1)
		int m_iEAZBeginn1 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// -1 marks an unreadable start so the end-date checks below skip the order and month
			// tests.
			m_iEAZBeginn1 = -1;
			EEL_ADD_ERROR( svchk, 488 );
		}
		else 
		{
			m_iEAZBeginn1 = Misc.pfd_svchk_get_date( in, i, 1 );
			if ( m_iEAZBeginn1 == -1 )
			{
				EEL_ADD_ERROR( svchk, 488 );
			}
		}
		eel_ret.m_iEAZBeginn1 = m_iEAZBeginn1;
		i += 8;

		// N	8		37	Ende der Arbeitszeiterfassung 1 (AE1)
		int m_iEAZEnde1 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZEnde1 = -1; 
			EEL_ADD_ERROR( svchk, 489 );
		}
		else 
		{
			m_iEAZEnde1 = Misc.pfd_svchk_get_date( in, i, 1 );
			if ( m_iEAZEnde1 == -1 ) 
			{
				EEL_ADD_ERROR( svchk, 489 );
			}
			else if ( m_iEAZBeginn1 != -1 ) 
			{
				if ( m_iEAZEnde1 < m_iEAZBeginn1 ) 
				{
					EEL_ADD_ERROR( svchk, 490 );
				}
				else 
				{
					if ( in_iVersion == 5 )
					{
						// der Zeitraum des Entgeltzahlungszeitraum muss immer innerhalb
						// eines Kalendermonats liegen
						if ( m_iEAZBeginn1/100 != m_iEAZEnde1/100 )
						{
							EEL_ADD_ERROR( svchk, 491 );
						}
					}
					else 
					{
						// der Zeitraum des Entgeltzahlungszeitraum muss innerhalb
						// eines Kalendermonats liegen ODER das Ende im Folgemonat des Beginns
						if ( m_iEAZBeginn1 / 100 != m_iEAZEnde1 / 100 ) // nicht gleich
						{
							// In version 6 the end may also fall in the month after the start.
							// Dates are compared as YYYYMM via /100, for example 20120115 / 100 =
							// 201201.
							int startmonatplus1 = Misc.pfd_svchk_add_1month( m_iEAZBeginn1 )/100;
							if ( m_iEAZEnde1/100 != startmonatplus1 )
							{
								EEL_ADD_ERROR( svchk, 491 );
							}
						}
					}
				}
			}
		}
		eel_ret.m_iEAZEnde1 = m_iEAZEnde1;
		i += 8;

		// N	8		45	Bruttoentgelt der Arbeitszeiterfassung 1 (AE1)
		int bruttos1 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// -1 stops the net-greater-than-gross test for AE1 from using an unreadable gross.
			bruttos1 = -1;
			EEL_ADD_ERROR( svchk, 492 );
		}
		else 
		{
			bruttos1 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( in_iVersion == 5 )
			{
				if ( bruttos1 == 0 )
				{
					EEL_ADD_ERROR( svchk, 492 );
				}
			}
			else
			{
				if ( bruttos1 == 0 ) 
				{  
					// In version 6, Helping 1 or 2 require a nonzero AE1 gross and Helping 3
					// requires zero. Version 5 always requires nonzero.
					if ( in_iHelping == 1 || in_iHelping == 2 )
					{
						EEL_ADD_ERROR( svchk, 493 );
					}
				}
				else
				{
					if ( in_iHelping == 3 )
					{
						EEL_ADD_ERROR( svchk, 494 );
					}
				}
			}
		}
		eel_ret.m_iBrutto1 = bruttos1;
		i += 8;

		// N	8		53	Nettoentgelt der Arbeitszeiterfassung 1 (AE1)
		int nettos1 = 0; 
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			nettos1 = -1;
			EEL_ADD_ERROR( svchk, 495 );
		}
		else
		{
			nettos1 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( nettos1 == 0 )
			{
				if ( in_iVersion == 5 )
				{
					EEL_ADD_ERROR( svchk, 495 );
				}
				else
				{
					if ( in_iHelping == 1 || in_iHelping == 2 )
					{
						EEL_ADD_ERROR( svchk, 497 );
					}
				}
			}
			else
			{
				// With version 6 and Helping 3 a nonzero net is already an error, so the
				// net-versus-gross test is skipped.
				if ( in_iVersion == 6 && in_iHelping == 3 )
				{
					EEL_ADD_ERROR( svchk, 498 );
				}
				else if ( bruttos1 != -1 && bruttos1 < nettos1 ) // Netto darf Brutto nicht übersteigen
				{
					EEL_ADD_ERROR( svchk, 496 );
				}
			}
		}
		i += 8;

		// N	8		61	Umlagegewinn 1
		int m_iUMGEWAE = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iUMGEWAE = 0;
			EEL_ADD_ERROR( svchk, 499 );
		}
		else 
		{
			m_iUMGEWAE = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iUMGEWAE != 0 )
			{
				switch ( in_iPOTyp ) // Meldegruende, bei denen kein Umlagegewinn zulaessig ist
				{
				case 11:
				case 12:
				case 22:
				case 31:
		    		EEL_ADD_ERROR( svchk , 500 );
					break;
				default:
					break;
				}
			}
		}
		eel_ret.m_iUMGEWAE = m_iUMGEWAE;
		i += 8;

		// N	1		69	Entgeltart
		if ( in[i] < '1' || in[i] > '3' )
		{
			eel_ret.m_iEntgart = 0;
			EEL_ADD_ERROR( svchk, 501 );
		}
		else 
		{
			if ( in[i] == '1' )
			{
				if ( in_iMode == 0 )
				{
					if ( in_iVersion == 5 )
					{
						EEL_ADD_ERROR( svchk, 502 );
					}
					else {
						if ( in_iPOTyp != 2 && in_iPOTyp != 23 ) 
						{
							EEL_ADD_ERROR( svchk, 502 );
						}
					}
				}
			}
			else if ( in[i] == '2' || in[i] == '3' ) // 2 und 3
			{
				if ( in_iMode == 1 )
				{
					if ( in_iVersion == 6 )
					{
						EEL_ADD_ERROR( svchk, 503 );
					}
				}
			}
			// 0 stays stored when the byte is invalid, so the Entgeltart checks for the foreign
			// gross and for AE2 do not fire then. The cursor moves past this 1-byte field only
			// after this block.
			eel_ret.m_iEntgart = in[i] - '0';
		}
		// N	8		70	Bruttoentgelt des Auslandsentgelts
		i ++;
		int Bruttoauslent = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// -1 keeps the foreign-net comparison below from running against an unreadable gross.
			Bruttoauslent = -1;
			EEL_ADD_ERROR( svchk, 504 );
		}
		else 
		{
			Bruttoauslent = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( in_iVersion == 6 )
			{
				if ( Bruttoauslent != 0 ) 
				{
					if ( eel_ret.m_iEntgart == 1 || eel_ret.m_iEntgart == 3 )
					{
						EEL_ADD_ERROR( svchk, 505 );
					}
					else
					{
						// Brutto gleich dem Gesamtbrutto
						if ( verarb.m_iVerarbDate >= 20120701 && Bruttoauslent > 0  )
						{
							if ( bruttos1 == Bruttoauslent )
							{
								if (verarb.m_iVerarbDate < 20130101) 
								{
									EEL_ADD_ERROR( svchk, 506 );
								}
								else 
								{
									if ( in_iSonderfall == 0 )
									{
										EEL_ADD_ERROR( svchk, 506 );
									}
								}
							}
						}
					}
				}
			}	
		}
		i += 8;
		
		// N	8		78	Nettoentgelt des Auslandsentgelts
		int Nettoauslent = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// Nettoauslent stays 0 here, so the 2012 check against nettos1 is not reached.
			EEL_ADD_ERROR( svchk, 510 );
		}
		else 
		{
			Nettoauslent = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( Nettoauslent > Bruttoauslent && Bruttoauslent != -1 )
			{
				EEL_ADD_ERROR( svchk, 511 );
			}
			else if ( Bruttoauslent > 0 && Nettoauslent == 0 )
			{
				EEL_ADD_ERROR( svchk, 512 );
			}
			if ( in_iVersion == 6 && verarb.m_iVerarbDate >= 20120701 && verarb.m_iVerarbDate < 20130101 ) // nur bei Verarbeitungsdatum im Jahr 2012
			{
				if ( Nettoauslent > 0 ) 
				{
					if ( Nettoauslent == nettos1 ) 
					{
						// Netto gleich dem Gesamtnetto
						EEL_ADD_ERROR( svchk, 513 );
					}
				}
			}
		}
		i += 8;
		
		// N	8		86	Beginn der Arbeitszeiterfassung 2
		int m_iEAZBeginn2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZBeginn2 = -1;
			EEL_ADD_ERROR( svchk, 514 );
		}
		else 
		{
			// AE2 and AE3 dates are read with get_date2. A value of 0 means the period is not
			// used, -1 means unreadable, and the following fields check both cases.
			m_iEAZBeginn2 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZBeginn2 == -1 )
			{
				EEL_ADD_ERROR( svchk, 514 );
			}
			else
			{ 
				// From 20130101, outside a special case, Entgeltart 1 does not allow a second
				// period.
				if ( verarb.m_iVerarbDate >= 20130101 && in_iSonderfall == 0 && eel_ret.m_iEntgart == 1 ) 
				{
					if ( m_iEAZBeginn2 != 0 )
					{
						EEL_ADD_ERROR( svchk, 515 );
					}
				}
			}
		}
		eel_ret.m_iEAZBeginn2 = m_iEAZBeginn2;
		i += 8;

		// N	8		94	Ende der Arbeitszeiterfassung 2
		int m_iEAZEnde2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZEnde2 = -1; 
			EEL_ADD_ERROR( svchk, 516 );
		}
		else 
		{
			m_iEAZEnde2 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZEnde2 == -1 ) 
			{
				EEL_ADD_ERROR( svchk, 516 );
			}
			else if ( m_iEAZBeginn2 == 0 )
			{
				if ( m_iEAZEnde2 != 0 ) 
				{
					EEL_ADD_ERROR( svchk, 517 );
				}
			}
			else if ( m_iEAZBeginn2 != -1 )
			{
				if ( m_iEAZEnde2 == 0 )
				{
					EEL_ADD_ERROR( svchk, 518 );
				}
				else if ( m_iEAZEnde2 < m_iEAZBeginn2 )
				{
					EEL_ADD_ERROR( svchk, 519 );
				}
				else {
					// This compares against m_iEAZBeginn1 as read, so an unreadable AE1 start (-1)
					// makes any valid AE2 end fail this test.
					if ( m_iEAZEnde2 >= m_iEAZBeginn1 ) // AE2 muss vor dem Beginn von AE1 enden
					{
						EEL_ADD_ERROR( svchk, 520 );
					}
					else
					{ 
						if ( in_iVersion == 5 ) 
						{
							// der Zeitraum des Entgeltzahlungszeitraum muss immer innerhalb
							// eines Kalendermonats liegen
							if ( m_iEAZBeginn2 / 100 != m_iEAZEnde2 / 100  )
							{
								EEL_ADD_ERROR( svchk, 521 );
							}
						}
						else 
						{
							if (  m_iEAZBeginn2 / 100 != m_iEAZEnde2 / 100   ) // nicht gleich
							{
								int startmonatplus1 =  Misc.pfd_svchk_add_1month( m_iEAZEnde2 )/100;
								if (  m_iEAZBeginn2 / 100 != startmonatplus1 )
								{
									EEL_ADD_ERROR( svchk, 521 );
								}
							}
						}
					}
				}
			}
		}
		eel_ret.m_iEAZEnde2 = m_iEAZEnde2;
		i += 8;

		// N	8		102	Bruttoentgelt des Auslandsentgelts der Arbeitszeiterfassung 2
		int m_iBruttoAE2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// Unlike the AE1 fields, non-numeric input is stored as 0 here, so a positive net
			// below then fails with 527.
			m_iBruttoAE2 = 0;
			EEL_ADD_ERROR( svchk, 522 );
		}
		else 
		{
			m_iBruttoAE2 =  Misc.pfd_svchk_get_int( in, i, 8 );
			// An end of 0 means AE2 is unused and its gross must be 0. An unreadable end (-1)
			// takes the else branch.
			if ( m_iEAZEnde2 == 0 ) 
			{
				if ( m_iBruttoAE2 != 0 )
				{
					EEL_ADD_ERROR( svchk, 523 );
				}
			}
			else 
			{
				if ( in_iVersion == 5 )
				{
					if ( m_iBruttoAE2 == 0 )
					{
						EEL_ADD_ERROR( svchk,  524 );
					}
				}
			}
		}
		eel_ret.m_iBruttoAE2 = m_iBruttoAE2;
		i += 8;

		// N	8		110	Nettoentgelt des Auslandsentgelts der Arbeitszeiterfassung 2
		int m_iNettoAE2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iNettoAE2 = 0;
			EEL_ADD_ERROR( svchk, 526 );
		}
		else 
		{
			m_iNettoAE2 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iNettoAE2 > m_iBruttoAE2 )
			{
				EEL_ADD_ERROR( svchk, 527 );
			}
			else if ( m_iBruttoAE2 > 0 && m_iNettoAE2 == 0 )
			{
				EEL_ADD_ERROR( svchk, 528 );
			}
		}
		eel_ret.m_iNettoAE2 = m_iNettoAE2;
		i += 8;
		
		// N	8		118	Beginn der Arbeitszeiterfassung 3
		int m_iEAZBeginn3 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZBeginn3 = -1;
			EEL_ADD_ERROR( svchk, 530 );
		}
		else 
		{
			m_iEAZBeginn3 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZBeginn3 == -1 )
			{
				EEL_ADD_ERROR( svchk, 530 );
			}
			else {

				// AE3 may be filled only when AE2 has an end. In version 5 an AE2 with an end also
				// requires AE3.
				if ( m_iEAZEnde2 == 0 )
				{
					if ( m_iEAZBeginn3 != 0 ) 
					{
						EEL_ADD_ERROR( svchk, 531 );
					}
				}
				else if ( m_iEAZBeginn3 == 0 ) 
				{
					if ( in_iVersion == 5 )
					{
						if ( m_iEAZEnde2 != -1 )
						{
							EEL_ADD_ERROR( svchk, 532 );
						}
					}
				}
			}
		}
		eel_ret.m_iEAZBeginn3 = m_iEAZBeginn3;
		i += 8;

		// N	8		126	Ende der Arbeitszeiterfassung 3
		int m_iEAZEnde3;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZEnde3 = -1;
			EEL_ADD_ERROR( svchk, 533 );
		}
		else 
		{
			m_iEAZEnde3 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZEnde3 == -1 )
			{
				EEL_ADD_ERROR( svchk, 533 );
			}
			else if ( m_iEAZBeginn3 == 0 )
			{
				if ( m_iEAZEnde3 != 0 ) 
				{
					EEL_ADD_ERROR( svchk, 534 );
				}
			}
			else if ( m_iEAZBeginn3 != -1 )
			{
				if ( m_iEAZEnde3 == 0 )
				{
					EEL_ADD_ERROR( svchk, 535 );
				}
				else if ( m_iEAZEnde3 < m_iEAZBeginn3 )
				{
					EEL_ADD_ERROR( svchk, 536 );
				}
				else {
					// The periods run backwards in time: AE3 must end before AE2 starts, and AE2
					// before AE1.
					if ( m_iEAZEnde3 >= m_iEAZBeginn2 ) // AE3 muss vor dem Beginn von AE2 enden
					{
						EEL_ADD_ERROR( svchk, 537 );
					}
					else
					{
						if ( in_iVersion == 5 ) 
						{
							// der Zeitraum des Entgeltzahlungszeitraum muss immer innerhalb
							// eines Kalendermonats liegen
							if ( m_iEAZBeginn3 / 100 != m_iEAZEnde3 / 100 )
							{
								EEL_ADD_ERROR( svchk, 538 );
							}
						}
						else 
						{
							if ( m_iEAZBeginn3 / 100 != m_iEAZEnde3 / 100  ) // nicht gleich
							{
								if ( m_iEAZBeginn3 / 100 != m_iEAZEnde3 / 100  ) 
								{
									int startmonatplus1 = Misc.pfd_svchk_add_1month( m_iEAZEnde3 )/100;
									if ( m_iEAZBeginn3 / 100 != startmonatplus1 )
									{
										EEL_ADD_ERROR( svchk, 538 );
									}
								}
							}
						}
					}
				}
			}
		}
		eel_ret.m_iEAZEnde3 = m_iEAZEnde3;
		i += 8;

		// N	8		134	Bruttoentgelt des Auslandsentgelts der Arbeitszeiterfassung 3
		int Bruttoauslent3 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			Bruttoauslent3 = 0; 
			EEL_ADD_ERROR( svchk, 539 );
		}
		else 
		{
			Bruttoauslent3 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iEAZEnde3 == 0 ) 
			{
				if ( Bruttoauslent3 != 0 ) 
				{
					EEL_ADD_ERROR( svchk, 540 );
				}
			}
			else 
			{
				if ( in_iVersion == 5 )
				{
					if ( Bruttoauslent3 == 0 )
					{
						EEL_ADD_ERROR( svchk,  541 );
					}
				}
			}
		}
		eel_ret.m_iBruttoAE3 = Bruttoauslent3;
		i += 8;

		// N	8		142	Nettoentgelt des Auslandsentgelts der Arbeitszeiterfassung 3
		int m_iNettoAE3 = 0;

		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iNettoAE3 = 0;
			EEL_ADD_ERROR( svchk, 543 );
		}
		else 
		{
			m_iNettoAE3 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iNettoAE3 > Bruttoauslent3 )
			{
				EEL_ADD_ERROR( svchk, 544 );
			}
			else if ( Bruttoauslent3 > 0 && m_iNettoAE3 == 0)
			{
				EEL_ADD_ERROR( svchk, 545 );
			}
		}
		eel_ret.m_iNettoAE3 = m_iNettoAE3;
		i += 8;
		
		// N	8		150	Entschädigungszeitkonten - Kurzfristige Verteilzeit (EZ-KV)
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			eel_ret.m_iEZKV = 0;
			EEL_ADD_ERROR( svchk, 547 );
		}
		else 
		{
			eel_ret.m_iEZKV = Misc.pfd_svchk_get_int( in, i, 8 );                                       
			// Only version 5 limits which POTyp values may carry EZ-KV. Version 6 accepts any.
			if ( eel_ret.m_iEZKV > 0 )
			{
				if ( in_iVersion == 5 )
				{
					switch ( in_iPOTyp ) {
					case 1:
					case 2:
					case 4:
					case 21:
					case 22:
					case 23:
						/* OK */
			    		break;
					default:
			    		EEL_ADD_ERROR( svchk , 548 );
			    		break;
					}
				}
			}
		}
		i += 8;
		// N	8		158	Entschädigungszeitkonten - Erweiterte Regelverteilzeit (EZ-RV)

		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			eel_ret.m_iEZRV = 0;
			EEL_ADD_ERROR( svchk, 549 );
		}
		else 
		{
			eel_ret.m_iEZRV =  Misc.pfd_svchk_get_int( in, i, 8 );
			if ( eel_ret.m_iEZRV > 0 )
			{
          		// Only version 5 limits EZ-RV, and only POTyp 11 and 12 allow it.
          		if ( in_iVersion == 5 )
          		{
					switch ( in_iPOTyp ) {
					case 11:
					case 12:
						/* OK */
			    		break;
					default:
			    		EEL_ADD_ERROR( svchk , 550 );
			    		break;
					}
          		}
			}
		}
		i += 8;
		int m_iEZALV;
		// N	8		166	Ausgleichsleistung nach dem Arbeitszeitkontengesetz (EZ-ALV)

		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEZALV = 0;
			EEL_ADD_ERROR( svchk, 552 );
		}
		else 
		{
			m_iEZALV =  Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iEZALV > 0 )
			{
				// In version 5, EZ-ALV is allowed only with POTyp 31.
				if ( in_iPOTyp != 31 && in_iVersion == 5 ) 
				{
		    		EEL_ADD_ERROR( svchk, 553 );
				}
			}
		}
		eel_ret.m_iEZALV = m_iEZALV;
		i += 8;

		// N	8		174	Bankleitzahl Kurzarbeitergeld (nur Version 5)
		int m_iBankleitzahlKurzarbeitergeld;
		if ( in_iVersion == 5 ) 
		{
			// tausend holds the leading digits of in_iBLZ, for example 98012345 / 100000 = 980 and
			// 9812345 / 100000 = 98.
			int tausend = in_iBLZ/100000;

			if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
			{
				EEL_ADD_ERROR( svchk, 555 ); // Bankleitzahl
			}
			else 
			{
				m_iBankleitzahlKurzarbeitergeld = Misc.pfd_svchk_get_int( in, i, 8 );

				if ( m_iBankleitzahlKurzarbeitergeld > 0 )	
				{
					if  ( tausend != 980 && tausend != 98 )
					{
	    				EEL_ADD_ERROR( svchk, 556 );
					}
				}
			}
		}
		// m_iErrorCount is set only on the two early returns above; on this path it stays 0.
		return eel_ret;
	}
}
