package de.alsalin.svcheck;

public class EelCheck {

	/**
	 * Result container for <code>eel_dbal_v6</code>.
	 */
	public static class pfd_svchk_eel_dbal_return {
		/**
		 * Set only on the early returns; holds the value returned by Misc.pfd_svchk_add_error.
		 */
		public int m_iErrorCount;
		public int m_iVerglNetto;
		public int m_iVergleichNetto;
		/**
		 * Stays -1 when the mode is not 6 or the LZR date is invalid.
		 */
		public int m_iDatumLetzTag;		//enthaelt LZR
		public int m_iDatumAB; 			//enthaelt AB
		int m_iMMKUG;				//MMKUG-Kennzeichen (0-3, -1 bei Fehler)
	}
	
/**
 * Basic check of the DBAL block of an EEL item.
 * 
 * @return the result holder; m_iErrorCount is only set when the check stops early
 * @throws Misc.PfdMaxErrorException 
 */
static pfd_svchk_eel_dbal_return eel_dbal_v6(Misc.PFD_SVCHK svchk, byte[] pcFileEntry, int iOffset, int iLength, int iMaxDate, int iWagniskz, int iRefkz, int bGueltigJahrAnonym,
	int iDatei, int bEinrueckungOk, int bVerwaisteNachsatzlinieOk, Misc.Return_pfd_svchk_get_verarbdate stVerarbeitungsdatum, int iPruefmodus ) throws Misc.PfdMaxErrorException
{
	pfd_svchk_eel_dbal_return result = new pfd_svchk_eel_dbal_return();
	
	if( iPruefmodus == 6 )
	{
		// The minimum length is the byte count the fixed layout takes for this mode. Mode 6: DBAL
		// 4, AB 8, LZR 8, LEZ 8, Netto+Gueltig bis 9, Ersttag 8, L_BegTag 8, Erstmonat 2, two J/N
		// flags 2, MMKUG 1, two L dates 16, AB anonym 1, four validity dates 32, 20S 1 = 108.
		if( iLength < 108 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 473 );
			return result;
		}
	}
	else if( iPruefmodus == 7 )
	{
		// Mode 7 has a 1-byte LZR flag and no 20S byte: 108 - 7 - 1 = 100.
		if( iLength < 100 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 474 );
			return result;
		}
	}
	else if( iPruefmodus == 8 )
	{
		// Mode 8 also drops the AB anonym byte: 100 - 1 = 99.
		if( iLength < 99 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 474 );
			return result;
		}
	}
	else
	{
		// Mode 9 and up also drops the 9-byte Netto/Gueltig bis block: 99 - 9 = 90. After this the
		// length is not checked again, so every read below relies on the layout fitting from
		// iOffset.
		if( iLength < 90 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 474 );
			return result;
		}
	}

	if( Misc.pfd_svchk_cmp( pcFileEntry, iOffset, Misc.m_bytearrayDBAL, 0, 4 ) != 0 )
	{
		result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 398 );
		return result;
	}
	// Each field advances iOffset by its fixed width even when it fails, so later fields stay
	// aligned.
	iOffset += 4;
	{
		//AB
		if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		{
			result.m_iDatumAB = 0;
			EEL_ADD_ERROR( svchk, 399 );
		}
		else
		{
			result.m_iDatumAB = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
			if( iPruefmodus == 6 )
			{
				if( result.m_iDatumAB == -1 )
					EEL_ADD_ERROR( svchk, 399 );
				else if( result.m_iDatumAB == 0 )
				{
					switch ( iWagniskz ) 
					{
						case 1:	
						case 4:
						case 11:
						case 12:
						case 21:
						case 22:
						case 31:
							EEL_ADD_ERROR( svchk, 400);
							break ;
					}
				}
				else
				{
					if( iWagniskz == 2 || iWagniskz == 23 )
						EEL_ADD_ERROR( svchk, 401);
				}
			}
			else
			{
				if( result.m_iDatumAB == -1 )
					EEL_ADD_ERROR( svchk, 399);
				else if( result.m_iDatumAB == 0 )
				{
					switch ( iWagniskz ) 
					{
						case 1:	
						case 11:
						case 12:
						case 21:
						case 22:
						case 31:
							EEL_ADD_ERROR( svchk, 400 );
							break ;
					}
				}
				else
				{
					if( iPruefmodus == 7 && ( iWagniskz == 2 || iWagniskz == 23 ) )
						EEL_ADD_ERROR( svchk, 401 );
				}
			}
		}
		iOffset += 8;
	}
	//LZR
	int iLZR = -1;
	{
		if( iPruefmodus == 6 )
		{
			if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
				EEL_ADD_ERROR( svchk, 402 );
			else
			{
				iLZR = Misc.pfd_svchk_get_date( pcFileEntry, iOffset, 1 );
				if( iLZR == -1 )
					EEL_ADD_ERROR( svchk, 402 );
				else
				{
					//LZR nach AB
					if( result.m_iDatumAB > 0 )
						if( iLZR > result.m_iDatumAB )
							EEL_ADD_ERROR( svchk, 403 );
					
					//LZR nach M_MaxDate
					switch ( iWagniskz ) 
					{
						case 1:		
						case 2:
						case 4:
						case 21:
						case 23:
							// An iMaxDate of -1 switches this limit off.
							if( iLZR > iMaxDate )
								if( iMaxDate != -1 )
									EEL_ADD_ERROR( svchk, 406 );
						break ;
					}
				}
			}
			iOffset += 8;
		}
		else
		{
			// Outside mode 6 this slot is one byte: J, N or blank. Blank is accepted only when
			// bVerwaisteNachsatzlinieOk is set.
			if( pcFileEntry[iOffset] != 'J' && pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != ' ' )
				EEL_ADD_ERROR( svchk, 404 );
			else if( bVerwaisteNachsatzlinieOk == 0 && pcFileEntry[iOffset] == ' ' )
				EEL_ADD_ERROR( svchk, 405 );
			iOffset++;
		}
	}
	{
		//LEZ
		if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
			EEL_ADD_ERROR( svchk, 407 );
		else
		{
			int iLEZ = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
			if( iLEZ == -1 )
				EEL_ADD_ERROR( svchk, 407 );
			else
			{
				if( iPruefmodus == 6 )
				{
					if( iLEZ == 0 )
					{
						if( ( iWagniskz != 2 ) && ( iWagniskz != 23 ) ) 
							EEL_ADD_ERROR( svchk, 407 );
					}
					else
						if( iLZR > iLEZ )
							EEL_ADD_ERROR( svchk, 409 );
				}
				else if( iPruefmodus == 7 )
				{
					if( ( iWagniskz == 2 || iWagniskz == 23 ) && iLEZ != 0 )
						EEL_ADD_ERROR( svchk, 408 );
				}
				else
				{
					// Modes 8 and 9 and up only reject an empty LEZ here, and only when the flag
					// is not set.
					if( iPruefmodus >= 9 && bVerwaisteNachsatzlinieOk == 0 )
						if( iLEZ == 0 )
							EEL_ADD_ERROR( svchk, 407 );
				}
			}
		}
		iOffset += 8;
	}
	//------------------------------------------------------------------------------------------
	//Netto-Flag
	int iFlagNetto = -1;
	// Stays 0 from mode 9 on, because no Netto flag is read there. Both result fields get this
	// same value.
	int iFlagNettoKJ = 0;
	if( iPruefmodus < 9 )
	{
		if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
		{
			iFlagNetto = 0;
			EEL_ADD_ERROR( svchk, 410 );
		}
		else
		{
			if( pcFileEntry[iOffset] == 'N' )
				iFlagNetto = 0;
			else
			{
				iFlagNetto = 1;
				iFlagNettoKJ = 1;
				if( iPruefmodus == 6 )
				{
					if( stVerarbeitungsdatum.m_iVerarbDate >= 20120701 && stVerarbeitungsdatum.m_iVerarbDate < 20130101 )
					{
						if( bEinrueckungOk == 0 )
							EEL_ADD_ERROR( svchk, 411 );
					}
					else if( stVerarbeitungsdatum.m_iVerarbDate >= 20130101 )
					{
						if( bEinrueckungOk == 0 && bVerwaisteNachsatzlinieOk == 0 )
							EEL_ADD_ERROR( svchk, 411 );
					}
				}
				else
				{
					if( bEinrueckungOk == 0 && bVerwaisteNachsatzlinieOk == 0 )
						EEL_ADD_ERROR( svchk, 411 );
				}
			}
		}
		result.m_iVerglNetto = iFlagNettoKJ;

		//------------------------------------------------------------------------------------------
		iOffset += 1;

		//Gueltig bis
		if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
			EEL_ADD_ERROR( svchk, 412 );
		else
		{
			int iGueltigBis = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
			// The all-nines pattern is accepted even though it is not a parseable date. With Netto
			// N it still reports 413, because its parsed value is not 0.
			if( iGueltigBis != -1 || Misc.pfd_svchk_cmp( pcFileEntry, iOffset, Misc.m_bytearray99999999, 0, 8 ) == 0 )
			{
				if( iFlagNetto == 0)
				{
					if( iGueltigBis != 0 )
						EEL_ADD_ERROR( svchk, 413 );
				}
				else
				{
					// With Netto J, only an empty date is rejected; the all-nines pattern and real
					// dates pass.
					if( Misc.pfd_svchk_cmp( pcFileEntry, iOffset, Misc.m_bytearray99999999, 0, 8 ) != 0 && iGueltigBis==0)
						EEL_ADD_ERROR( svchk, 414 );
				}
			}
			else
				EEL_ADD_ERROR( svchk, 412 );
		}
		iOffset += 8;
	}	
	//------------------------------------------------------------------------------------------
	//Ersttag
	int iErsttag = 0;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 415 );
	else
	{
		iErsttag = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iErsttag == -1 ) 
		{
			EEL_ADD_ERROR( svchk, 415 );
		}
	}
	iOffset += 8;
	//------------------------------------------------------------------------------------------
	//L_BegTag
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 418 );
	else
	{
		int iLBeg = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iLBeg == -1 )
			EEL_ADD_ERROR( svchk, 418 );
		else if( iPruefmodus == 6 )
		{
			if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 )
			{
				if( iErsttag == 0 )
				{
					if( iLBeg != 0 )
						EEL_ADD_ERROR( svchk, 419 );
				}
				else
				{
					if( iLBeg == 0 )
						EEL_ADD_ERROR( svchk, 420 );
					else if( iLBeg < iErsttag )
						EEL_ADD_ERROR( svchk, 421 );
				}
			}
			else if( iErsttag > 0 )	
			{
				if( iLBeg == 0 )
					EEL_ADD_ERROR( svchk, 420 );
				else
					if( iErsttag > iLBeg )
						EEL_ADD_ERROR( svchk, 417 );
			}
		}
		else if( iPruefmodus == 7 )
		{
			if( iErsttag > 0 && iLBeg == 0 )
				EEL_ADD_ERROR( svchk, 420 );
			else
				if( iErsttag > iLBeg )
					EEL_ADD_ERROR( svchk, 417 );
		}
		else
		{
			if( iErsttag > 0 && iLBeg == 0 )
				EEL_ADD_ERROR( svchk, 420 );
			else
				if( iErsttag > iLBeg )
					EEL_ADD_ERROR( svchk, 417 );
		}
	}
	iOffset += 8;
	//------------------------------------------------------------------------------------------
	//Erstmonat
	if( iPruefmodus == 6 )
	{
		if( pcFileEntry[iOffset] == '0' && ( pcFileEntry[iOffset + 1] >= '0' && pcFileEntry[iOffset + 1] <= '4' ) )
		{
			if( iErsttag == 0 )
			{
				// The first byte is already '0' here, so this fires when the second digit is not
				// '0'.
				if( pcFileEntry[iOffset] != '0' || pcFileEntry[iOffset + 1] != '0' )
					EEL_ADD_ERROR( svchk, 425 );
			}
			else
			{
				if( pcFileEntry[iOffset] == '0' && pcFileEntry[iOffset + 1] == '0' )
					EEL_ADD_ERROR( svchk, 426 );
			}
			// 416 fires only if Ersttag is empty and the month is neither 00 nor 03, at or after
			// the later processing-date threshold.
			if( ( ( stVerarbeitungsdatum.m_iVerarbDate >= 20130101 ) && (pcFileEntry[iOffset + 1] != '3') ) && ( ( pcFileEntry[iOffset + 1] != '0' ) && ( iErsttag == 0 ) ) )
				EEL_ADD_ERROR( svchk, 416 );
		}
		else
			EEL_ADD_ERROR( svchk, 422 );	
	}
	else if( iPruefmodus == 7 )
	{
		int iErstmon;
		// The allowed Erstmonat range widens with the mode: 00-04 in mode 6, 00-05 in mode 7,
		// 00-06 otherwise.
		if( pcFileEntry[iOffset] == '0' && ( pcFileEntry[iOffset + 1] >= '0' && pcFileEntry[iOffset + 1] <= '5' ) )
		{
			iErstmon = Misc.pfd_svchk_get_int( pcFileEntry, iOffset, 2 );
			if( iErsttag > 0 && iErstmon == 0 )
				EEL_ADD_ERROR( svchk, 426 );
			else
				if( iErsttag == 0 && iErstmon != 0 )
					if( iErstmon != 3 )
						EEL_ADD_ERROR( svchk, 416 );
		}
		else
			EEL_ADD_ERROR( svchk, 423 );
	}
	else
	{
		int iErstmon;
		if( pcFileEntry[iOffset] == '0' && ( pcFileEntry[iOffset + 1] >= '0' && pcFileEntry[iOffset + 1] <= '6' ) )
		{
			iErstmon = Misc.pfd_svchk_get_int( pcFileEntry, iOffset, 2 );
			if( iErsttag > 0 && iErstmon == 0 )
				EEL_ADD_ERROR( svchk, 426 );
			else
				if( iErsttag == 0 && iErstmon != 0 )
					if( iErstmon != 3 )
						EEL_ADD_ERROR( svchk, 416 );
		}
		else
			EEL_ADD_ERROR( svchk, 424 );
	}

	iOffset += 2;
		
	//PrueflistenNrNetto und PrueflistenNrDEES: jeweils J oder N
	if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
	{
		EEL_ADD_ERROR( svchk, 427);
	}
	
	iOffset++;
	if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
	{
		EEL_ADD_ERROR( svchk, 428);
	}
	iOffset++;
	
	//------------------------------------------------------------------------------------------
	//MMKUG
	int iMMKUG = (int)pcFileEntry[iOffset] - '0'; 
	switch( pcFileEntry[iOffset] )
	{
	case '0':
	case '1':
	case '2':
		if( iPruefmodus == 6 )
		{
			if( stVerarbeitungsdatum.m_iVerarbDate < 20120701 ) 
			{
				if( iDatei == 1 )
					EEL_ADD_ERROR( svchk, 432 );
			}
			else if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 ) 
			{
				if( iDatei == 1 )
					EEL_ADD_ERROR( svchk, 281 );
			}
			else 
			{
				if( iDatei == 1 && bVerwaisteNachsatzlinieOk == 0 )
					EEL_ADD_ERROR( svchk, 281 );
			}
		}
		else
		{
			// From mode 10 on, 281 is reported for file 1 even when bVerwaisteNachsatzlinieOk is
			// set.
			if( iDatei == 1 && ( bVerwaisteNachsatzlinieOk == 0 || iPruefmodus >= 10 ) )
				EEL_ADD_ERROR( svchk, 281);
		}
		break;
	case '3':
		if( iPruefmodus == 6 )
		{
			if( stVerarbeitungsdatum.m_iVerarbDate < 20120701 ) 
			{
				if( iDatei == 0 )
				{
					if( iWagniskz != 11 && iWagniskz != 12 )
						if( iWagniskz != 31 )
							EEL_ADD_ERROR( svchk, 431);
				}
			}
			else if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 ) 
			{
				if( iDatei == 1 )
				{
					switch ( iWagniskz ) 
					{
					default:
						EEL_ADD_ERROR(svchk, 277 );
						break;
					case 2:
					case 23:
					case 1:
					case 4:
					case 21:
					case 3:
					case 22:
						break;
					}
				}
			}
			else 
			{
				if( iDatei == 1 && bVerwaisteNachsatzlinieOk != 1 )
				{
					switch ( iWagniskz ) 
					{
					default:
						EEL_ADD_ERROR(svchk, 278 );
						break;
					case 2:
					case 23:
					case 1:
					case 4:
					case 21:
					case 3:
					case 22:
						break;
					}
				}
			}
		}
		else if (iPruefmodus == 7)
		{
			if( iDatei == 1 && bVerwaisteNachsatzlinieOk == 0 )
			{
				switch ( iWagniskz ) 
				{
					default:
						EEL_ADD_ERROR(svchk, 278 );
						break;
					case 2:
					case 23:
					case 1:
					case 4:
					case 21:
					case 3:
					case 22:
						break;
				}
			}
		}
		else if (iPruefmodus < 10)
		{
			if( iDatei == 1 && bVerwaisteNachsatzlinieOk == 0 )
			{
				switch ( iWagniskz ) 
				{
					default:
						EEL_ADD_ERROR(svchk, 279 );
						break;
					case 1:
					case 3:
					case 21:
						break;
				}
			}
		}
		else
		{
 			// The list of accepted Wagnis codes differs from the mode 8/9 list above.
 			if( iDatei==1 && bVerwaisteNachsatzlinieOk == 0 )
			{
				switch ( iWagniskz ) 
				{
					default:
						EEL_ADD_ERROR(svchk, 280 );
						break;
					case 1:
					case 11:
					case 22:
					case 3:
					case 12:
					case 31:
					case 21:
						break;
				}
			}
		}
		break;
	default:
		EEL_ADD_ERROR( svchk, 430);
		iMMKUG = -1;
		break;
	}
	result.m_iMMKUG = iMMKUG;
	iOffset++;
	//------------------------------------------------------------------------------------------
	//L_BISDATUM 
	{
		// Two adjacent 8-byte dates are read without advancing between them, so the += 16 below
		// skips both.
		int iLBisDatum = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iLBisDatum == -1 )
			EEL_ADD_ERROR( svchk, 434);
		else if( iLBisDatum == 0 )
		{
			// MMKUG 1 or 2 needs an L_BISDATUM, and MMKUG 0 or 3 forbids one. A MMKUG of -1
			// matches neither rule.
			if( iMMKUG==1 || iMMKUG==2 )
				EEL_ADD_ERROR( svchk, 435);
		}
		else
		{
			if( iMMKUG == 3 || iMMKUG == 0)
				EEL_ADD_ERROR( svchk, 436 );
		}

		//------------------------------------------------------------------------------------------
		//L_HÄBISDAT 
		int iLHaebisdat = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset+8, 1 );
		if( iLHaebisdat == -1 )
			EEL_ADD_ERROR( svchk, 438 );
		else if( iLHaebisdat == 0 )
		{
			// Both L dates are either empty together or filled together, with L_HÄBISDAT not
			// before L_BISDATUM.
			if( iLBisDatum > 0 )
				EEL_ADD_ERROR( svchk, 440 );
		}
		else
		{
			if( iLBisDatum == 0 )		
				EEL_ADD_ERROR( svchk, 439);
			else if( iLHaebisdat < iLBisDatum)
				EEL_ADD_ERROR( svchk, 441 );
		}
	}
	iOffset += 16;
	//------------------------------------------------------------------------------------------
	//AB anonym
	if( iPruefmodus < 8 )
	{
		if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
		{
			EEL_ADD_ERROR( svchk, 443 );
		}
		iOffset++;
	}

	//------------------------------------------------------------------------------------------
	//Gueltig Kennz
	int iGueltigKennz = -1;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 449);
	else
	{
		iGueltigKennz = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigKennz == -1 )
			EEL_ADD_ERROR( svchk, 449);
	}
	iOffset += 8;

	//------------------------------------------------------------------------------------------
	//Gueltig Anonym
	int iGueltigAnonym = -1;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 451 );
	else
	{			
		iGueltigAnonym = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigAnonym == -1 )
			EEL_ADD_ERROR( svchk, 451);
		else
		{
			// An empty Gueltig Kennz requires an empty Gueltig Anonym. When Gueltig Kennz failed
			// (-1), the anonym date is only format-checked.
			if( iGueltigKennz == 0)
			{
				if( iGueltigAnonym != 0 )
					EEL_ADD_ERROR( svchk, 453 );
			}
			else if( iGueltigKennz != -1 )
			{
				if( iGueltigAnonym==0)
					EEL_ADD_ERROR( svchk, 455 );
				else if( iGueltigAnonym < iGueltigKennz)
					EEL_ADD_ERROR( svchk, 457 );
			}
		}
	}
	iOffset += 8;

	//------------------------------------------------------------------------------------------
	//Gueltig bis Kennz
	int iGueltigBisKennz = -1;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 460);
	else
	{				
		iGueltigBisKennz = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigBisKennz == -1 )
			EEL_ADD_ERROR( svchk, 460 );
		else
		{
			// The end date must be strictly after Gueltig Anonym. It is skipped when that date
			// failed, and it always passes when Gueltig Anonym is 0.
			if( iGueltigBisKennz > 0 )				//Gueltig bis Kennz gefuellt 
				if( iGueltigAnonym != -1 )			//Gueltig Anonym geprueft
					if( iGueltigBisKennz <= iGueltigAnonym )
						EEL_ADD_ERROR( svchk, 462 );
		}
	}
	iOffset += 8;

	//------------------------------------------------------------------------------------------
	//Gueltig bis Anonym
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 465 );
	else
	{
		int iGueltigBisAnonym = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigBisAnonym == -1 )
			EEL_ADD_ERROR( svchk, 465);
		else
		{
			// Same pairing rule as Gueltig Kennz/Anonym, applied to the two end dates.
			if( iGueltigBisKennz == 0)
			{
				if( iGueltigBisAnonym != 0 )
					EEL_ADD_ERROR( svchk, 466);
			}
			else if( iGueltigBisKennz != -1 )
			{
				if( iGueltigBisAnonym == 0 )
					EEL_ADD_ERROR( svchk, 467 );
				else if( iGueltigBisAnonym < iGueltigBisKennz )
					EEL_ADD_ERROR( svchk, 468);
			}
		}
	}
	iOffset += 8;

	if( iPruefmodus == 6 )
	{
		// 20S
		{
			if( pcFileEntry[iOffset] >= '0' && pcFileEntry[iOffset] <= '2' ) 
			{
				if( iRefkz != -1 )
				{
					// The integer division keeps the leading digits. For example, 98012345 /
					// 100000 = 980 and 9812345 / 100000 = 98, so both digit counts are matched
					// below.
					int iKennz = iRefkz / 100000;
					if( pcFileEntry[iOffset] == '0' )
					{
						if( iKennz == 980 || iKennz == 98 )
							EEL_ADD_ERROR( svchk, 471);
					}
					else if( stVerarbeitungsdatum.m_iVerarbDate >= 20120701 )
					{
						if( iKennz != 980 && iKennz != 98 )
							if( pcFileEntry[iOffset] == '2' )
								EEL_ADD_ERROR( svchk, 470);
					}
					else if( iKennz != 980 && iKennz != 98 )
					{
						if( pcFileEntry[iOffset] == '1' || pcFileEntry[iOffset] == '2' )
							EEL_ADD_ERROR( svchk, 470);
					}
				}
				// A value of '1' gets a second check, independent of the iRefkz branch above. This
				// check runs even when iRefkz is -1.
				if( pcFileEntry[iOffset] == '1' )
				{
					if( stVerarbeitungsdatum.m_iVerarbDate < 20120701 ) 
					{
						switch( iWagniskz )
						{
						case 2:
						case 3:
						case 23: 
						case 41:
						case 51:
						case 61:
						case 71:
							break;
						default:
							// Before the first processing-date threshold, bGueltigJahrAnonym equal
							// to 1 exempts the remaining Wagnis codes.
							if( bGueltigJahrAnonym != 1 )
								EEL_ADD_ERROR(svchk, 472);
							break;
						}
					}
					else if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 ) 
						EEL_ADD_ERROR( svchk, 469);
					else 
					{				
						if( bVerwaisteNachsatzlinieOk == 0 )
							EEL_ADD_ERROR( svchk, 469);
					}
				}
			}
			else
				EEL_ADD_ERROR( svchk, 469);
		}
	}
	
	// Only mode 6 fills these; other modes leave LZR at -1 and the Netto value at 0 from mode 9
	// on.
	result.m_iDatumLetzTag = iLZR;
	result.m_iVergleichNetto = iFlagNettoKJ;

	return result;
}

}
