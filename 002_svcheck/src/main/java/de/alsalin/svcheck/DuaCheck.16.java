package de.alsalin.svcheck;

public class DuaCheck
{

	public static class pfd_svchk_dua_dbna_return
	{
		public int m_iErrorCount;
		public int m_nPlusUsedVona;
	}


	public static class pfd_svchk_dua_dbgb_return
	{
		public int m_iErrorCount;
		public int m_iGebDat;
		public int m_iGebOrt;
	}


	static int dua_dskk(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz, byte[] data, int applnb, byte[] datebin,
				String sz_verarbdate) throws Misc.PfdMaxErrorException
	{
	Misc.Return_pfd_svchk_svnr svnr = new Misc.Return_pfd_svchk_svnr();
	new pfd_svchk_dua_dbgb_return();
	new pfd_svchk_dua_dbna_return();
	Misc.Return_pfd_svchk_get_verarbdate pfdSvcgetver = Misc.pfd_svchk_get_verarbdate( sz_verarbdate );
	int iPfdSvchkGetVerarbDate = pfdSvcgetver.m_iVerarbDate;
	int index=0;
	int len = data.length;
	int datalen = data.length;	/* Laenge fuer die Pruefung von freedata */
	int dsskspez;
	int plusUsedVona;
	int content;
	int databen;

	// m_iDataLength starts at the fixed 190 and grows by each block found below. Shorter records
	// pass only with flag bit 1 set and at least 177 bytes, which covers everything up to the
	// freedata field.
	if( len != 190 )
	{
		ds_ncsz.m_iDataLength  = 190;

		if( len < 190 )
		{
			if( (svchk.m_iFlags & 1) == 0 )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
			if( len < 177 )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
		}
	}

	dsskspez = 0;
	plusUsedVona = 0;

	/* Kopfteil wird geprueft */
	if( Misc.pfd_svchk_cmp( data, index, Misc.m_bytearrayDSKK, 0, 4 ) != 0 )
	{
		DUA_ADD_ERROR( svchk, 1414 );	/* DSKK fehlt */
	};

	switch( applnb )
	{
		case 4:
		case 5:
		case 6:
		case 16:
		case 17:
			break;
		default:	/* falscher Anwendungscode */
			DUA_ADD_ERROR( svchk, 1358 );
			break;
	}
	index += 4;

	if( Misc.pfd_svchk_cmp( data, index, Misc.m_bytearrayDEUEV, 0, 5) != 0 )
	{
		DUA_ADD_ERROR( svchk, 1415 );	/* DEUEV fehlt	*/
	};
	index += 5;

	int betrnr;
	if( (betrnr = Misc.pfd_svchk_get_bbnr( data, index, 8 )) == -1 )
	{
		DUA_ADD_ERROR( svchk, 1359 );	/* falsche betrnr */
	}
	else
	{
		// Dates are compared as yyyymmdd numbers. From 20180101 on, a betrnr starting with 'A'
		// follows the special rule.
		if( iPfdSvchkGetVerarbDate >= 20180101 && data[index] == 'A' )
		{
			if( Misc.pfd_svchk_special_betrnr( betrnr, 0 ) != 0 )
				DUA_ADD_ERROR( svchk, 1360 );		/* falsche betrnr */
			if( iPfdSvchkGetVerarbDate < 20180701 && applnb == 3 && datebin != null )
				if( Misc.pfd_svchk_cmp( data, index, datebin, 5, 8 ) != 0 )
					DUA_ADD_ERROR( svchk, 1418 );
		}
		else if( Misc.pfd_svchk_betrnr( betrnr, 2, 0 ) != 0 )
		{
			DUA_ADD_ERROR( svchk, 1359 );	/* falsche betrnr */
		}
		// For application 6 the betrnr must match 8 bytes of datebin starting at offset 5.
		if( applnb == 6 && datebin != null )
			if( Misc.pfd_svchk_cmp( data, index, datebin, 5, 8 ) != 0 )
				DUA_ADD_ERROR( svchk, 1417 );
	}
	index += 8;

	if( !Misc.pfd_svchk_is_empty( data, index, 7) )
	{
		DUA_ADD_ERROR( svchk, 1359 );	/* erwarte Blank */
	};
	index += 7;

	if( (betrnr = Misc.pfd_svchk_get_bbnr( data, index, 8 )) == -1 )
	{
		DUA_ADD_ERROR( svchk, 1361 );	/* falsche betrnr */
	}
	else if( iPfdSvchkGetVerarbDate >= 20180101 && data[index] == 'A' )
	{
		if( Misc.pfd_svchk_special_betrnr( betrnr, 0) != 0 )
			DUA_ADD_ERROR( svchk, 1362 );	/* falsche spezial betrnr */
	}
	else if( Misc.pfd_svchk_betrnr( betrnr, 2, 0) != 0 )
	{
		DUA_ADD_ERROR( svchk, 1361 );	/* falsche betrnr */
	}
	index += 8;

	if( !Misc.pfd_svchk_is_empty( data, index, 7 ) )
	{
		DUA_ADD_ERROR( svchk, 1361 );	/* falsche betrnr */
	};
	index += 7;

	/* eigentliche DSKK-Teile */
	int dul;
	// The rest of the layout depends on dul, so a bad DUL ends the check at once instead of being
	// recorded.
	if( !Misc.pfd_svchk_is_num( data, index, 2 ) )
	{
		return Misc.pfd_svchk_add_error( svchk, 1363 );	/* DUL nicht numerisch */
	}
	else
	{
		dul = Misc.pfd_svchk_get_int( data, index, 2 );
		if( dul !=1 && dul != 2 )
			if( iPfdSvchkGetVerarbDate >= 20150101 )
				return Misc.pfd_svchk_add_error( svchk, 1366 );
			else
				return Misc.pfd_svchk_add_error( svchk, 1365 );
	}
	index += 2;

	// Both branches advance 20 bytes: 8 for the date, 6 for the time and 6 that are skipped
	// unchecked.
	if( !Misc.pfd_svchk_is_num( data, index, 20) )
	{
		index += 20;
		DUA_ADD_ERROR( svchk, 1367 );	/* DSKK: nicht numerisch */
	}
	else
	{
		int anlagedate = Misc.pfd_svchk_get_date( data, index, 1 );
		if( anlagedate == -1 )
			DUA_ADD_ERROR( svchk, 1369 );		/* DSKK: falsches anlagedatum */
		else if( iPfdSvchkGetVerarbDate != -1 )
			if( anlagedate > iPfdSvchkGetVerarbDate )
				DUA_ADD_ERROR( svchk, 1370 );	/* DSKK: anlagedatum groesser als Verarbeitungsdatum */
		index += 8;

		if( Misc.pfd_svchk_get_time( data, index ) == -1 )
			DUA_ADD_ERROR( svchk, 1371 );		/* DSKK: falsche anlagezeit */
		index += 6;

		index += 6;
	}

	if( !Misc.pfd_svchk_is_num( data, index, 1) )
	{
		content = 0;
		DUA_ADD_ERROR( svchk, 1372 );			/* DSKK: contafek nicht numerisch */
	}
	else
	{
		content = data[index] - '0';
		if( content != 0 && content != 1 )
		{
			content = 0;
			DUA_ADD_ERROR( svchk, 1374 );		/* DSKK: contafek falsch */
		}
		switch( applnb )
		{
			case 6:
			case 7:
			case 8:
			case 9:
			case 20:
			case 22:
				if( content != 0 )	/* contafek gesetzt ? */
					DUA_ADD_ERROR( svchk, 1420 );	/* contafek nicht erlaubt */
				break;
		}
	}
	index++;

	if( !Misc.pfd_svchk_is_num( data, index, 1) )
	{
		DUA_ADD_ERROR( svchk, 1375 );	/* DSKK: contamitb nicht numerisch */
		databen = 0;
	}
	else
	{
		databen = data[index] - '0';
		// databen must be 0 without contafek and nonzero with it, since it later gives the DBFE
		// block count.
		if( content != 1 )		/* contafek nicht gesetzt ? */
		{
			if( databen != 0 )
				DUA_ADD_ERROR( svchk, 1377 );
		}
		else
		{
			if( databen == 0 )		/* contafek gesetzt ! */
			{
				DUA_ADD_ERROR( svchk, 1421 );
			}
		}
	}
	index++;

	// Copied before the blank test, so DBGB gets the 12 SVNR bytes even when they are blank.
	byte[] gebdat_v = Misc.pfd_svchk_cpy( data, index, 12, 12 );
	// Blank SVNR makes a DBAN block mandatory, checked where dban is read.
	int svnrblank = 0;	/* 1, wenn SVNR blank */
	svnr.m_iGebDat = 0;
	if( !Misc.pfd_svchk_is_empty( data, index, 12 ) )
	{
		int n_tab_int;
		if( Misc.pfd_svchk_is_num( data, index, 2 ) )
			n_tab_int = Misc.pfd_svchk_get_int( data, index, 2 );
		else
		{
			n_tab_int = 0;
			DUA_ADD_ERROR( svchk, 1378 );	/* SVNR nicht numerisch */
		};
		// The first two SVNR digits must not be one of these numbers.
		switch( n_tab_int )
		{
			case 0:	case 41: case 77: case 83: case 84: case 85:
			case 86: case 87: case 88: case 91: case 92: case 94:
				DUA_ADD_ERROR( svchk, 1385 );	/* falsche svtraeg-nr */
				break;
		}
		switch( Misc.pfd_svchk_svnr( data, index, applnb, 0 ).m_iReturn )
		{
		 	case -1:
				DUA_ADD_ERROR( svchk, 1380 );
				break;
			case -2:
				DUA_ADD_ERROR( svchk, 1382 );
				break;
			case -3:
				DUA_ADD_ERROR( svchk, 1383 );
				break;
			case -4:
				DUA_ADD_ERROR( svchk, 1384 );
				break;
		}
	}
	else					/* SVNR blank */
		svnrblank = 1;
	index += 12;

	// Only dul 1 carries the two-digit dsskspez, and only from 2012 on. Either way 17 bytes are
	// consumed.
	if( dul == 1 )
	{
		if( iPfdSvchkGetVerarbDate >= 20120101 )
		{
			if( !Misc.pfd_svchk_is_num( data, index, 2) )
				DUA_ADD_ERROR( svchk, 1388 );
			else
			{
				dsskspez = Misc.pfd_svchk_get_int( data, index, 2 );
				if( dsskspez != 10 && dsskspez != 30 && dsskspez != 40 )
				{
					// Resetting to 0 keeps the 10/30/40 rules in dua_dbmm from firing on an
					// invalid value.
					dsskspez = 0;
					DUA_ADD_ERROR( svchk, 1390 );
				}
			}
		}
		index += 2;

		index += 15;
	}
	else
		index += 17;

	index += 20;

	if( !Misc.pfd_svchk_is_num( data, index, 8) )
		DUA_ADD_ERROR( svchk, 1392 );
	else
	{
		if( Misc.pfd_svchk_betrnr( Misc.pfd_svchk_get_int( data, index, 8), 2, 0 ) != 0 )
		DUA_ADD_ERROR( svchk, 1392 );
	}
	index += 8;
	if( !Misc.pfd_svchk_is_empty( data, index, 7) )
		DUA_ADD_ERROR( svchk, 1392 );
	index += 7;
	index += 20;
	// This 15-byte field is optional: all blank, or eight digits of a betrnr followed by seven
	// blanks.
	if( !Misc.pfd_svchk_is_empty( data, index, 15 ) )
	{
		if( !Misc.pfd_svchk_is_num( data, index, 8) )
			DUA_ADD_ERROR( svchk, 1393 );
		else
		{
			if( Misc.pfd_svchk_betrnr( Misc.pfd_svchk_get_int( data, index, 8), 2, 0) != 0 )
				DUA_ADD_ERROR( svchk, 1393 );
		}
		index += 8;
		if( !Misc.pfd_svchk_is_empty( data, index, 7) )
			DUA_ADD_ERROR( svchk, 1393 );		/* falsche betrnr */
		index += 7;
	}
	else
		index += 15;

	index += 3;

	int bpintegd;

	// bpintegd is -1 when not numeric and is passed on to dua_dbbg.
	if( !Misc.pfd_svchk_is_num( data, index, 2) )
	{
		bpintegd = -1;
		DUA_ADD_ERROR( svchk, 1394 );
	}
	else
	{
		bpintegd=Misc.pfd_svchk_get_int( data, index, 2);
		if( dul == 1 )
		{
			if( bpintegd < 1 || bpintegd > 4 )
				DUA_ADD_ERROR( svchk, 1395 );
		}
		else
			if( bpintegd < 1 || bpintegd > 3 )
				DUA_ADD_ERROR( svchk, 1396 );
	}
	index += 2;
	index += 3;

	/* Kennzeichen fuer die folgenden Datenbausteine: 'J' oder 'N' */
	boolean dbgeb;
	// Any value other than 'J' or 'N' is recorded and treated as 'N'.
	if( data[index] == 'N' )
		dbgeb = false;
	else if( data[index] == 'J' )
		dbgeb = true;
	else
	{
		DUA_ADD_ERROR( svchk, 1397 );
		dbgeb = false;
	}
	index++;

	boolean dbms=false;
	boolean dbgz=false;
	if( dul == 1 )
	{
		if( data[index] == 'N' )
			dbms = false;
		else if( data[index] == 'J' )
			dbms = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1398 );
			dbms = false;
		}
		index++;
		if( data[index] == 'N' )
			dbgz = false;
		else if( data[index] == 'J' )
			dbgz = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1399 );
			dbgz = false;
		}
		index++;
	}
	else
		index += 2;

	boolean dbbg=false;
	if( data[index] == 'N' )
		dbbg = false;
	else if( data[index] == 'J' )
		dbbg = true;
	else
	{
		DUA_ADD_ERROR( svchk, 1400 );
		dbbg = false;
	}
	index++;

	// DBNA is mandatory, so only 'J' is accepted here.
	boolean dbna;
	if( data[index] == 'J' )
		dbna = true;
	else
	{
		DUA_ADD_ERROR( svchk, 1401 );
		dbna = false;
	}
	index++;

	boolean dbgb=false;
	boolean dban=false;
	if( dul == 1 )
	{
		if( data[index] == 'N' )
			dbgb = false;
		else if( data[index] == 'J' )
			dbgb = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1402 );
			dbgb = false;
		}
		index++;

		if( data[index] == 'N' )
		{
			dban = false;
			if( svnrblank == 1 )
				DUA_ADD_ERROR( svchk, 1404 );
		}
		else if( data[index] == 'J' )
			dban = true;
		else
		{
			DUA_ADD_ERROR( svchk, 1403 );
			dban = false;
		}
		index++;

		/* bei verkuerztem Datensatz wird freedata auf 23 Zeichen aufgefuellt */
		datalen -= 177;
		byte[] pfdtab;
		if( datalen < 23 )
			pfdtab = Misc.pfd_svchk_cpy( data, index, datalen, 23 );
		else
			pfdtab = null;
		if( !Misc.pfd_svchk_is_empty( pfdtab == null ? data : pfdtab, pfdtab == null ? index : 0, 13 ) )
		{
			DUA_ADD_ERROR( svchk, 1405 );	/* erwarte Blank */
		};
		index += 13;	/* freedata */
	}
	else
	{
		index += 15;

		// For dul 2 these blocks can never be expected, whatever was read.
		dbms = dbgz = dbgb = dban = false;
	}
	
	// A short record of 177 to 189 bytes has no room for following blocks, so any block flag set
	// to 'J' fails the whole record; otherwise the check ends here with the error count.
	if( len < 190 )
	{
		if( dul == 1 )
		{
			if( dbgeb || dbms || dbgz || dbbg || dbna || dbgb || dban )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
		}
		else
		{
			if( dbgeb || dbbg || dbna )
				return Misc.pfd_svchk_add_error( svchk, 1406 );
		}
		return svchk.m_iErrorCount;
	}

	// From here len counts the bytes left after the 190-byte fixed part.
	len -=190;

	// Blocks must follow in this fixed order, each with a fixed length. With DBMM and DBNA only,
	// the expected length is 190 + 22 + 125 = 337.
	if( dbgeb )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBMM, 0, data, index, len ) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1407 );	/* Eintrag DBMM fehlt */
		// A result of 9 from a block checker ends the whole check with 9.
		if( dua_dbmm( svchk, data, index, len, dsskspez, pfdSvcgetver, dul ) == 9 )
			return 9;
		index += 22;
		len -=22;
		ds_ncsz.m_iDataLength  += 22;
	}

	if( dbms )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBMS, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1408 );	/* Eintrag DBMS fehlt */
		if( dua_dbms( svchk, data, index, len, dsskspez, pfdSvcgetver ) == 9 )
			return 9;
		index += 22;
		len -=22;
		ds_ncsz.m_iDataLength  += 22;
	}

	if( dbgz )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBGZ, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1409 );	/* Eintrag DBGZ fehlt */
		if( dua_dbgz( svchk, data, index, len, dsskspez, pfdSvcgetver ) == 9 )
			return 9;
		index += 95;
		len -=95;
		ds_ncsz.m_iDataLength  += 95;
	}

	if( dbbg )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBBG, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1410 );	/* Eintrag DBBG fehlt */
		if( dua_dbbg( svchk, data, index, len, dsskspez, pfdSvcgetver, dul, bpintegd ) == 9 )
			return 9;
		index += 95;
		len -=95;
		ds_ncsz.m_iDataLength  += 95;
	}

	if( dbna )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBNA, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1411 );	/* Eintrag DBNA fehlt */
		pfd_svchk_dua_dbna_return pfdSvchkDuaDbnaReturn = DuaCheck.dua_dbna( svchk, data, index, len, applnb, pfdSvcgetver );
		if( pfdSvchkDuaDbnaReturn.m_iErrorCount == 9 )
			return 9;
		// DBNA must be checked before DBGB because its plusUsedVona result goes into dua_dbgb.
		plusUsedVona = pfdSvchkDuaDbnaReturn.m_nPlusUsedVona;
		index += 125;
		len -=125;
		ds_ncsz.m_iDataLength  += 125;
	}

	if( dbgb )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBGB, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1412 );	/* Eintrag DBGB fehlt */
		pfd_svchk_dua_dbgb_return pfdSvchkDuaDbgbReturn = DuaCheck.dua_dbgb( svchk, data, index, len, applnb, pfdSvcgetver, gebdat_v, 0, 0, 0, 0, 0, 0, 0, plusUsedVona, dul, 0);
		if( pfdSvchkDuaDbgbReturn.m_iErrorCount == 9 )
			return 9;
		index += 117;
		len -=117;
		ds_ncsz.m_iDataLength  += 117;
	}

	if( dban )
	{
		if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBAN, 0, data, index, len) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1413 );	/* Eintrag DBAN fehlt */
		if( dua_dban( svchk, data, index, len, applnb, pfdSvcgetver ) == 9 )
			return 9;
		index += 133;
		len -=133;
		ds_ncsz.m_iDataLength  += 133;
	}

	// databen is one digit, so up to 9 DBFE blocks of 76 bytes each follow. Without contafek, any
	// DBFE is an error.
	if( content > 0 )
	{
		while( databen > 0 )
		{
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, data, index, len) == 0 )
				return Misc.pfd_svchk_add_error( svchk, 1406 );	/* Eintrag DBFE fehlt */
			if( dua_dbfe( svchk, data, index, len ) == 9 )
				return 9;
			index += 76;
			len -=76;
			ds_ncsz.m_iDataLength  += 76;
			databen--;
		}
	}
	else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, data, index, len ) != 0 )
		return Misc.pfd_svchk_add_error( svchk, 1406 );		/* es gibt einen DBFE, vorher nicht aktiviert */

	/* ist Laenge korrekt, oder hinten Blanks */
	if( len > 0 )
	{
		if( (svchk.m_iFlags & 2) == 0 )
			return Misc.pfd_svchk_add_error( svchk, 1406 );		/* Datenlaenge falsch */

		while( len > 0 )
		{
			if( data[index] != ' ' )
				return Misc.pfd_svchk_add_error( svchk, 1406 ) ;	/* Datenlaenge falsch */
			len--;
			index++;
		}
	};

	return (svchk.m_iErrorCount);
	}


	/**
	 * Checks a 22-byte DBMM block: 4-byte tag, J/N flag, one digit (dul 1 only), then two 8-digit
	 * dates.
	 */
	static int dua_dbmm( Misc.PFD_SVCHK svchk, byte[] data, int index, int len, int dsskspez, Misc.Return_pfd_svchk_get_verarbdate verarbdat, int dul ) throws Misc.PfdMaxErrorException
	{
		if( len < 22 )	/* Laenge mindestens 22 */
			return Misc.pfd_svchk_add_error( svchk, 1437 );	/* erwarte DBMM laenge 22 */
		if( Misc.pfd_svchk_cmp( data, index, Misc.m_bytearrayDBMM, 0, 4) != 0 )
			return Misc.pfd_svchk_add_error( svchk, 1423 );	/* erwarte DBMM */
		index += 4;
		if( (data[index] != 'J') && (data[index] != 'N') )
			DUA_ADD_ERROR( svchk, 1424 );
		index++;
		// Allowed digits are 1-2 before 20121201 and 1-3 from then on.
		if( dul == 1 )
		{
			if( !Misc.pfd_svchk_is_num( data, index, 1 ) )
				DUA_ADD_ERROR( svchk, 1425 );
			else if( verarbdat.m_iVerarbDate < 20121201 )
			{
				switch( data[index] )
				{
					case '1':
					case '2':
						break;
					default:
						DUA_ADD_ERROR(svchk, 1426);
				}
			}
			else
			{
				switch( data[index] )
				{
					case '1':
					case '2':
					case '3':
						break;
					default:
						DUA_ADD_ERROR(svchk, 1427);
				}
			}
		}
		index++;

		int werbvondat = -1;	/* damit spaeter leicht geprueft werden kann */
		if( !Misc.pfd_svchk_is_num( data, index, 8 ))
		{
			werbvondat = -1;
			DUA_ADD_ERROR( svchk, 1428 );	/* falsches WERBVONDAT */
		}
		else
		{
			werbvondat = Misc.pfd_svchk_get_date( data, index, 1);
			if( werbvondat == -1 )
				DUA_ADD_ERROR( svchk, 1429 );	/* falsches WERBVONDAT */
			else if( dul == 1 )
			{
				if( verarbdat.m_iVerarbDate >= 20120101 )
					if( werbvondat < 20120101 )
					{
						// Setting -1 skips the later end-date comparison against an already
						// rejected start date.
						werbvondat = -1;
						DUA_ADD_ERROR( svchk, 1430 );	/* WERBVONDAT kleiner 2012 */
					}
			}
			else
				if( werbvondat < 20150101 )
				{
					werbvondat = -1;
					DUA_ADD_ERROR( svchk, 1431 );	/* WERBVONDAT kleiner 2015 */
				}
		}
		index += 8;
		if( !Misc.pfd_svchk_is_num( data, index, 8 ))
		{
			DUA_ADD_ERROR( svchk, 1432 );	/* Datum nicht numerisch */
		}
		else
		{
			int pfdday = Misc.pfd_svchk_get_date2( data, index, 1);
			if( pfdday == -1 )
				DUA_ADD_ERROR( svchk, 1433 ); /* falsches Datum */
			else if( dul == 1 )
			{
				if( verarbdat.m_iVerarbDate >= 20120101 )
				{
					// A zero end date is allowed. From 2012 on, dsskspez 10 forbids an end date
					// and 30 or 40 require one.
					if( pfdday != 0 )
					{
						if( dsskspez == 10 )
							DUA_ADD_ERROR( svchk, 1434 );
						else if( werbvondat != -1 )
							if( pfdday < werbvondat )
								DUA_ADD_ERROR( svchk, 1436 );
					}
					else
					{
						if( dsskspez == 30 || dsskspez == 40 )
							DUA_ADD_ERROR( svchk, 1435 );
					}
				}
			}
			else if( werbvondat != -1 )
				if( pfdday < werbvondat )
					DUA_ADD_ERROR( svchk, 1436 );
		}
		return (svchk.m_iErrorCount);
	}


}
