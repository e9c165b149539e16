package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

/**
 * Plausibilitaetspruefung fuer Elektronische Entgeltbescheinigung (EEL)
 */
public class EelCheck
{
	/**
	 * Holds the values the DBAW and DBFZ checks compare their fields against. It must be filled
	 * before either method is called.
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
	}// end class pfd_svchk_eel_dbae_return

	/**
	 * Pruefung Meldezeitraum Beginn
	 * (Daten DBEE)
	 */
	static int eel_dbee(
			Misc.PFD_SVCHK svchk,
			byte[] bytearrayBuffer,	/* (I) Buffer mit den Daten					*/
			int iOffset,			/* (I) Beginn der Daten im Buffer			*/
			int iDataLen,			/* (I) Laenge des Buffers					*/
			int iMeldeart,
			int iVersion,
		    int iKommart,
		    int iUnused,
			Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException
	{
		/*********************************************************/
		/* (1) Gesamtlaenge testen								 */
		/*********************************************************/
		if (iDataLen < 30)
		{
			// The record holds identifier 4, from 8, to 8, test date 8 and reason 2 bytes, 30 in
			// all. Shorter input returns at once without checking any field.
			return pfd_svchk_add_error(svchk, 576);
		}// end if
		
		/*********************************************************/
		/* (2) Kennung											 */
		/*********************************************************/
		if (pfd_svchk_cmp(bytearrayBuffer, iOffset, m_bytearrayDBEE, 0, 4) != 0)
		{
			return pfd_svchk_add_error(svchk, 559);
		}// end if
		
		/*********************************************************/
		/* (3) Meldezeitraum von								 */
		/*********************************************************/
		int iMeldezeitraumVon = -1;
		// A non-numeric date leaves iMeldezeitraumVon at -1, which the 'to' date check below
		// treats as unusable.
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 4, 8))
		{
			EEL_ADD_ERROR(svchk, 560);
			iMeldezeitraumVon = -1;
		}
		else
		{
			iMeldezeitraumVon = pfd_svchk_get_date2(bytearrayBuffer, iOffset + 4, 1);
			if (iMeldezeitraumVon == -1)
			{
				EEL_ADD_ERROR(svchk, 560);
			}
			else if (iMeldezeitraumVon == 0)
			{
				// A zero 'from' date is accepted only from the fixed processing-date cutoff on,
				// and then only for Kommart 62.
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20180701)
				{
					EEL_ADD_ERROR(svchk, 560);
				}// end if
				else if (iKommart != 62)
				{
					EEL_ADD_ERROR(svchk, 561);
				}// end else if
			}// end else if
		}// end else
		
		/*********************************************************/
		/* (4) Meldezeitraum bis								 */
		/*********************************************************/
		int iMeldezeitraumBis = -1;
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 12, 8))
		{
			iMeldezeitraumBis = -1;
			EEL_ADD_ERROR(svchk, 562);
		}
		else
		{
			iMeldezeitraumBis = pfd_svchk_get_date2(bytearrayBuffer, iOffset + 12, 1);
			if (iMeldezeitraumBis == -1)
			{
				EEL_ADD_ERROR(svchk, 562);
			}
			else
			{
				// With Kommart 42 and Meldeart 1 the 'to' date must be zero. Otherwise a nonzero
				// 'to' date equal to a valid 'from' date is rejected; the > 0 test keeps two zero
				// dates from matching.
				if (iKommart == 42 && iMeldezeitraumBis > 0 && iMeldeart == 1)
				{
					EEL_ADD_ERROR(svchk, 563);
				}// end if
				else
				{
					if (iMeldezeitraumVon != -1 && iMeldezeitraumBis > 0 && iMeldezeitraumBis == iMeldezeitraumVon)
					{
						EEL_ADD_ERROR(svchk, 564);
					}// end if
				}// end else
			}// end else
		}// end else
			
		/*********************************************************/
		/* (5) Testdatum											 */
		/*********************************************************/
		int iTestdatum = 0;
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 20, 8))
		{
			// The value stays -1 here. Every later test on iTestdatum needs 0, 1 or more, so the
			// reason checks that depend on the test date are skipped.
			iTestdatum = -1;
			EEL_ADD_ERROR(svchk, 565);
		}
		else
		{
			iTestdatum = pfd_svchk_get_date2(bytearrayBuffer, iOffset + 20, 1);
			// The all-nines value is mapped to 1 before the -1 test, so it is accepted even if
			// get_date2 rejects it. Later checks treat 1 as this placeholder, 0 as no date and
			// values above 1 as a real date.
			if (pfd_svchk_cmp(bytearrayBuffer, iOffset + 20, m_bytearray99999999, 0, 8) == 0)
			{
				iTestdatum = 1;
			}// end if
			
			if (iTestdatum == -1)
			{
				EEL_ADD_ERROR(svchk, 565);
			}// end if
			else
			{
				// The five-year window around the processing date applies to real dates only, not
				// to 0 or the placeholder 1.
				if (iTestdatum > 1)
				{
					if (iTestdatum < pfd_svchk_sub_5years(ret_pfd_svchk_get_verarbdate.m_iVerarbDate) ||
						iTestdatum > pfd_svchk_add_5years(ret_pfd_svchk_get_verarbdate.m_iVerarbDate))
					{
						EEL_ADD_ERROR(svchk, 566);
					}// end if		
				}// end if				
				// Kommart 42 with Meldeart 1 allows no test date, the placeholder included.
				// Otherwise a real test date must not precede a valid 'to' date.
				if (iMeldeart == 1 && iKommart == 42 && iTestdatum > 0)
				{
					EEL_ADD_ERROR(svchk, 567);
				}// end if
				else if (iTestdatum > 1 && iMeldezeitraumBis != -1)
				{
					if (iTestdatum < iMeldezeitraumBis)
					{
						EEL_ADD_ERROR(svchk, 568);
					}// end if
				}// end else if
			}// end else				
		}// end else
		
		/*********************************************************/
		/* (6) Bescheinigungsgrund								 */
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 28, 2))
		{
			if (iVersion < 9)
			{
				EEL_ADD_ERROR(svchk, 571);
			}// end if
			else
			{
				EEL_ADD_ERROR(svchk, 572);
			}// end else
		}// end if
		else
		{
			int iBescheinigungsgrund = pfd_svchk_get_int(bytearrayBuffer, iOffset + 28, 2);
			if (iBescheinigungsgrund == -1)
			{
				if (iVersion < 9)
				{
					EEL_ADD_ERROR(svchk, 571);
				}// end if
				else
				{
					EEL_ADD_ERROR(svchk, 572);
				}// end else
			}// end if
			else
			{
				// Valid reasons are 0 to 6 and 99, with 6 allowed only from iVersion 9 on. Unknown
				// and unreadable values share error 571 before version 9 and 572 from then on.
				switch(iBescheinigungsgrund)
				{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 99:
						if (iBescheinigungsgrund == 6 && iVersion < 9)
						{
							EEL_ADD_ERROR(svchk, 571);
						}// end if
						else
						{
							// This else-if chain reports at most one reason error per record. The
							// first matching rule wins, so reordering the branches changes which
							// code is raised.
							if (iTestdatum > 1 && iBescheinigungsgrund == 0)
							{
								EEL_ADD_ERROR(svchk, 573);
							}// end if
							else if (iTestdatum == 1 && iBescheinigungsgrund != 2)
							{
								EEL_ADD_ERROR(svchk, 574);
							}// end else if
							else if (iMeldeart == 1 && iKommart == 42 && iBescheinigungsgrund != 0)
							{
								EEL_ADD_ERROR(svchk, 575);
							}// end else if
							else if (iBescheinigungsgrund == 1 && iTestdatum > 0 && iMeldeart != 1)
							{
								EEL_ADD_ERROR(svchk, 569);
							}// end else if							
							else if (iTestdatum == 0 && iMeldeart != 1 && iBescheinigungsgrund != 1 && iBescheinigungsgrund != 0)
							{
								EEL_ADD_ERROR(svchk, 570);
							}// end else if
						}// end else
						break;
						
				default:
					if (iVersion < 9)
					{
						EEL_ADD_ERROR(svchk, 571);
					}// end if
					else
					{
						EEL_ADD_ERROR(svchk, 572);
					}// end else
					break;
				}// end switch
			}// end else
		}// end else
		
		// Returns the error count held in svchk, which this method never resets.
		return svchk.m_iErrorCount;
	}// end method eel_dbee

	/**
	 * Pruefung Allgemeine Daten Bescheinigung
	 * (Daten DBAW)
	 */
	static int eel_dbaw(
			Misc.PFD_SVCHK svchk,
			byte[] bytearrayBuffer,	/* (I) Buffer mit den Daten					*/
			int iOffset,			/* (I) Beginn der Daten im Buffer			*/
			int iDataLen,			/* (I) Laenge des Buffers					*/
			pfd_svchk_eel_dbae_return dbaeRet,
			int iKkvVergVorh,
			int iRv4VergVorh,
			int iForm) throws Misc.PfdMaxErrorException
	{
		// Versatz durch die Datumsfelder, die nur bei iForm < 7 vorhanden sind
		int iErrorStart = 0;
		
		/*********************************************************/
		/* (1) Gesamtlaenge testen								 */
		/*********************************************************/
		if (iForm < 7)
		{
			// With iForm < 7 the record needs 58 bytes, otherwise 10; the offsets below show how
			// these totals arise.
			if (iDataLen < 58)
			{
				return pfd_svchk_add_error(svchk, 674);
			}// end if
		}// end if
		else
		{
			if (iDataLen < 10)
			{
				return pfd_svchk_add_error(svchk, 675);
			}// end if
		}// end else
		
		/*********************************************************/
		/* (2) Kennung											 */
		/*********************************************************/
		if (pfd_svchk_cmp(bytearrayBuffer, iOffset, m_bytearrayDBAW, 0, 4) != 0)
		{
			return pfd_svchk_add_error(svchk, 658);
		}// end if
		
		if (iForm < 7)
		{
			/*********************************************************/
			/* (3) EAZ Beginn										 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 4, 8))
			{
				EEL_ADD_ERROR(svchk, 659);
			}// end if
			else
			{
				int iEAZBeginn = pfd_svchk_get_date(bytearrayBuffer, iOffset + 4, 1);
				if (iEAZBeginn == -1)
				{
					EEL_ADD_ERROR(svchk, 659);
				}// end if
				else if (dbaeRet.m_iEAZBeginn1 > 0 && iEAZBeginn != dbaeRet.m_iEAZBeginn1)
				{
					EEL_ADD_ERROR(svchk, 660);
				}// end else
			}// end else
			
			/*********************************************************/
			/* (4) EAZ Ende											 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 12, 8))
			{
				EEL_ADD_ERROR(svchk, 661);
			}// end if
			else
			{
				int iEAZEnde = pfd_svchk_get_date(bytearrayBuffer, iOffset + 12, 1);
				if (iEAZEnde == -1)
				{
					EEL_ADD_ERROR(svchk, 661);
				}// end if
				else if ((dbaeRet.m_iEAZEnde1 != -1) && (iEAZEnde != dbaeRet.m_iEAZEnde1))
				{
					EEL_ADD_ERROR(svchk, 662);
				}// end else
			}// end else
		}// end if
			
		if (iForm < 7)
		{
			// The 16 bytes of EAZ dates move the month count from offset 4 to 20.
			iErrorStart = 16;
		}// end if
		
		/*********************************************************/
		/* (5) Monate des Anspruchszeitraumes					 */
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iErrorStart + 4, 2))
		{
			EEL_ADD_ERROR(svchk, 663);
		}// end if
		else
		{
			int iMonate = pfd_svchk_get_int(bytearrayBuffer, iOffset + iErrorStart + 4, 2);
			// Once is_num has passed, only values above 31 are rejected, so 0 is allowed.
			if (iMonate > 31)
			{
				EEL_ADD_ERROR(svchk, 663);
			}// end if
		}// end else
		
		if (iForm < 7)
		{
			/*********************************************************/
			/* (6) Bemessunsgszeitrum Beginn						 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iErrorStart + 6, 8))
			{
				EEL_ADD_ERROR(svchk, 664);
			}// end if
			else
			{
				int iBemessungsZeitraumBeginn = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iErrorStart + 6, 1);
				if (iBemessungsZeitraumBeginn == -1)
				{
					EEL_ADD_ERROR(svchk, 664);
				}// end if
			}// end else
			
			/*********************************************************/
			/* (7) Bemessunsgszeitrum Ende							 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iErrorStart + 14, 8))
			{
				EEL_ADD_ERROR(svchk, 665);
			}// end if
			else
			{
				int iBemessungsZeitraumEnde = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iErrorStart + 14, 1);
				if (iBemessungsZeitraumEnde == -1)
				{
					EEL_ADD_ERROR(svchk, 665);
				}// end if
			}// end else
		}// end if
		
		if (iForm < 7)
		{
			// For iForm < 7 the layout is shifted. The EAZ dates add 16 bytes before the month
			// count, and the Bemessungszeitraum dates add 16 more before the KKV fields, so the
			// KKV months sit at 32 + 6 = 38. For iForm >= 7 the three counts follow the identifier
			// directly, at 4, 6 and 8.
			iErrorStart = 32;
		}// end if
		else
		{
			iErrorStart = 0;
		}// end else
		
		/*********************************************************/
		/* (8) Monate KKV Vorsorgeaufwand						 */		
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iErrorStart + 6, 2))
		{
			EEL_ADD_ERROR(svchk, 666);
		}// end if
		else
		{
			int iMonateKKVVA = pfd_svchk_get_int(bytearrayBuffer, iOffset + iErrorStart + 6, 2);
			if (iMonateKKVVA > 31)
			{
				EEL_ADD_ERROR(svchk, 666);
			}// end if
			else if (iForm >= 7)
			{
				// Cross-checks against dbaeRet run only for iForm >= 7. A nonzero month count
				// needs EAZBeginn2 set when Entgart is 2 or 3, or iKkvVergVorh set when Entgart is
				// 1; other Entgart values pass.
				if (iMonateKKVVA > 0)
				{
					if (dbaeRet.m_iEntgart == 2 || dbaeRet.m_iEntgart == 3)
					{
						if (dbaeRet.m_iEAZBeginn2 == 0)
						{
							EEL_ADD_ERROR(svchk, 667);
						}// end if
					}// end if
					else if (dbaeRet.m_iEntgart == 1 && iKkvVergVorh == 0)
					{
						EEL_ADD_ERROR(svchk, 668);
					}// end else
				}// end if
			}// end else if
		}// end else
		
		if (iForm < 7)
		{
			/*****************************************************/
			/* KKV Vorsorgeaufwand Beginn						 */
			/*****************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iErrorStart + 8, 8))
			{
				EEL_ADD_ERROR(svchk, 669);
			}// end if
			else
			{
				int iKKVVABeginn = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iErrorStart + 8, 1);
				if (iKKVVABeginn == -1)
				{
					EEL_ADD_ERROR(svchk, 669);
				}// end if
			}// end else
			
			/******************************************************/
			/* KKV Vorsorgeaufwand Ende							  */
			/******************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iErrorStart + 16, 8))
			{
				EEL_ADD_ERROR(svchk, 670);
			}// end if
			else
			{
				int iKKVVAEnde = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iErrorStart + 16, 1);
				if (iKKVVAEnde == -1)
				{
					EEL_ADD_ERROR(svchk, 670);
				}// end if
			}// end else
			
			// The KKV dates add 16 more bytes, so the RV months sit at 48 + 8 = 56 and end at 58.
			// That is the minimum length checked for iForm < 7; for iForm >= 7 they end at 10.
			iErrorStart = 48;
		}// end if
		
		/*********************************************************/
		/* (11) Monate Sozialversicherungspauschale RV			 */
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iErrorStart + 8, 2))
		{
			EEL_ADD_ERROR(svchk, 671);
		}// end if
		else
		{
			int iMonateRV = pfd_svchk_get_int(bytearrayBuffer, iOffset + iErrorStart + 8, 2);
			if (iMonateRV > 31)
			{
				EEL_ADD_ERROR(svchk, 671);
			}// end if
			else if (iForm >= 7)
			{
				// Same rule for RV, using EAZBeginn3 and iRv4VergVorh.
				if (iMonateRV > 0)
				{
					if (dbaeRet.m_iEntgart == 2 || dbaeRet.m_iEntgart == 3)
					{
						if (dbaeRet.m_iEAZBeginn3 == 0)
						{
							EEL_ADD_ERROR(svchk, 672);
						}// end if
					}// end if
					else if (dbaeRet.m_iEntgart == 1 && iRv4VergVorh == 0)
					{
						EEL_ADD_ERROR(svchk, 673);
					}// end else
				}// end if
			}// end else
		}// end else
		
		return svchk.m_iErrorCount;
	}// end method eel_dbaw
	
	/**
	 * Pruefung EEL - Daten Beginn Beschaeftigung bei Anspruchsbeginn (DBFZ)
	 * (Daten DBFZ)
	 */
	static int eel_dbfz(
			Misc.PFD_SVCHK svchk,
			byte[] bytearrayBuffer,	/* (I) Buffer mit den Daten					*/
			int iOffset,			/* (I) Beginn der Daten im Buffer			*/
			int iDataLen,			/* (I) Laenge des Buffers					*/
			pfd_svchk_eel_dbae_return dbaeRet,
			int iKommart) throws Misc.PfdMaxErrorException
	{
		/****************************************************/
		/* (1) Gesamtlaenge testen							*/
		/****************************************************/
		if (iDataLen < 58)
		{
			// Fixed layout: the identifier, then dates and two-digit counts, the last count ending
			// at 56 + 2 = 58 bytes.
			return pfd_svchk_add_error(svchk, 692);
		}// end if
		
		/****************************************************/
		/* (2) Kennung										*/
		/****************************************************/
		if (pfd_svchk_cmp(bytearrayBuffer, iOffset, m_bytearrayDBFZ, 0, 4) != 0)
		{
			return pfd_svchk_add_error(svchk, 676);
		}// end if
		
		/****************************************************/
		/* (3) AAZ Beginn von								*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 4, 8))
		{
			EEL_ADD_ERROR(svchk, 677);
		}// end if
		else
		{
			int iAAZBeginn = pfd_svchk_get_date(bytearrayBuffer, iOffset + 4, 1);
			if (iAAZBeginn == -1)
			{
				EEL_ADD_ERROR(svchk, 677);
			}// end if
			else if (dbaeRet.m_iEAZBeginn2 > 0 && iAAZBeginn == 0)
			{
				EEL_ADD_ERROR(svchk, 677);
			}// end else if
			else if (iAAZBeginn != dbaeRet.m_iEAZBeginn1)
			{
				EEL_ADD_ERROR(svchk, 678);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (4) AAZ Beginn bis								*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 12, 8))
		{
			EEL_ADD_ERROR(svchk, 679);
		}// end if
		else
		{
			int iAAZBeginnBis = pfd_svchk_get_date(bytearrayBuffer, iOffset + 12, 1);
			if (iAAZBeginnBis == -1)
			{
				EEL_ADD_ERROR(svchk, 679);
			}// end if
			else if (dbaeRet.m_iEAZEnde1 != iAAZBeginnBis)
			{
				// These dates are compared with dbaeRet unconditionally, so a -1 stored there can
				// never match and always raises an error.
				EEL_ADD_ERROR(svchk, 680);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (5) Monate des Anspruchszeitraumes				*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 20, 2))
		{
			EEL_ADD_ERROR(svchk, 681);
		}// end if
		else
		{
			int iMonate = pfd_svchk_get_int(bytearrayBuffer, iOffset + 20, 2);
			if (iMonate < 0 || iMonate > 31)
			{
				EEL_ADD_ERROR(svchk, 681);
			}// end if
		}// end else
		
		/****************************************************/
		/* (6) Arbeitszeitraestum von						*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 22, 8))
		{
			EEL_ADD_ERROR(svchk, 682);
		}// end if
		else
		{
			int iArbeitszeitraumVon = pfd_svchk_get_date(bytearrayBuffer, iOffset + 22, 1);
			if (iArbeitszeitraumVon == -1)
			{
				EEL_ADD_ERROR(svchk, 682);
			}// end if
			else if (dbaeRet.m_iEAZBeginn2 != iArbeitszeitraumVon)
			{
				EEL_ADD_ERROR(svchk, 683);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (7) Arbeitszeitraum bis							*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 30, 8))
		{
			EEL_ADD_ERROR(svchk, 684);
		}// end if
		else
		{
			int iArbeitszeitraumBis = pfd_svchk_get_date(bytearrayBuffer, iOffset + 30, 1);
			if (iArbeitszeitraumBis == -1)
			{
				EEL_ADD_ERROR(svchk, 684);
			}// end if
			else if (dbaeRet.m_iEAZEnde2 != iArbeitszeitraumBis)
			{
				EEL_ADD_ERROR(svchk, 685);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (8) Monate des Arbeitszeitaeumes					*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 38, 2))
		{
			EEL_ADD_ERROR(svchk, 686);
		}// end if
		else
		{
			int iMonateAZ = pfd_svchk_get_int(bytearrayBuffer, iOffset + 38, 2);
			if (iMonateAZ < 0 || iMonateAZ > 31)
			{
				EEL_ADD_ERROR(svchk, 686);
			}// end if
			// This runs even after a range error. With Kommart 5 a nonzero month count needs both
			// Brutto and Netto of AE2, and each missing one adds its own error.
			if (iKommart == 5)
			{
				if (iMonateAZ != 0 && dbaeRet.m_iBruttoAE2 == 0)
				{
					EEL_ADD_ERROR(svchk, 525);
				}// end if
				if (iMonateAZ != 0 && dbaeRet.m_iNettoAE2 == 0)
				{
					EEL_ADD_ERROR(svchk, 529);
				}// end if
			}// end if
		}// end else
		
		/****************************************************/
		/* (9) Beugn 2. Beschaeftigung bei AAG von			*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 40, 8))
		{
			EEL_ADD_ERROR(svchk, 687);
		}// end if
		else
		{
			int iBeginn2BeschAAGVon = pfd_svchk_get_date(bytearrayBuffer, iOffset + 40, 1);
			if (iBeginn2BeschAAGVon == -1)
			{
				EEL_ADD_ERROR(svchk, 687);
			}// end if
			else if (dbaeRet.m_iEAZBeginn3 != iBeginn2BeschAAGVon)
			{
				EEL_ADD_ERROR(svchk, 688);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (10) Beginn 2. Beschaeftigung bei AAG bis		*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 48, 8))
		{
			EEL_ADD_ERROR(svchk, 689);
		}// end if
		else
		{
			int iBeginn2BeschAAGBis = pfd_svchk_get_date(bytearrayBuffer, iOffset + 48, 1);
			if (iBeginn2BeschAAGBis == -1)
			{
				EEL_ADD_ERROR(svchk, 689);
			}// end if
			else if (dbaeRet.m_iEAZEnde3 != iBeginn2BeschAAGBis)
			{
				EEL_ADD_ERROR(svchk, 690);
			}// end else if
		}	// end else
		
		/****************************************************/
		/* (11) Monate der 2. Beschaeftigung bei AAG		*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 56, 2))
		{
			EEL_ADD_ERROR(svchk, 691);
		}// end if
		else
		{
			int iMonate2BeschAAg = pfd_svchk_get_int(bytearrayBuffer, iOffset + 56, 2);
			if (iMonate2BeschAAg < 0 || iMonate2BeschAAg > 31)
			{
				EEL_ADD_ERROR(svchk, 691);
			}// end if
			// Same rule for the second employment, checked against AE3.
			if (iKommart == 5)
			{
				if (iMonate2BeschAAg != 0 && dbaeRet.m_iBruttoAE3 == 0)
				{
					EEL_ADD_ERROR(svchk, 542);
				}// end if
				if (iMonate2BeschAAg != 0 && dbaeRet.m_iNettoAE3 == 0)
				{
					EEL_ADD_ERROR(svchk, 546);
				}// end if
			}// end if
		}// end else	
		
		return svchk.m_iErrorCount;
	}// end method eel_dbfz
}// end class EelCheck
