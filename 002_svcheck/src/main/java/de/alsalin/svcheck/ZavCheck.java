/*
 * Checks fixed-width byte records of the kinds VOSZ, NCSZ, DSKO and DSVZ, plus the blocks that may
 * follow a DSVZ or DSKO, and collects numbered errors. Each public pfd_svchk_zav_* method first
 * checks the charset, then fills a fresh Misc.PFD_SVCHK with charset and flags, runs its zav_*
 * checker, and turns the collected errors into DBFE error lines with Misc.pfd_svchk_write_error.
 * The checkers walk the record with a running offset iData, test each field in place and advance
 * by its width. The caller must keep the VOSZ result (m_iVFMM and m_bytearrayVoszData) and pass it
 * to the NCSZ, DSKO and DSVZ checks. Flag value 1 admits shortened records, flag value 2 admits
 * longer records padded with spaces, and flag value 4 selects different BBNR checks.
 */
package de.alsalin.svcheck;

public class ZavCheck {
	/**
	 * Record and block widths in bytes. The 105 bytes of a VOSZ are 4+5+8+7+8+7+8+6+50+2, exactly
	 * the steps zav_vosz takes through the record.
	 */
	public static final int ZAV_VOSZ_LENGTH = 105;
	/**
	 * The 63 bytes of an NCSZ are 4+5+15+15+8+6+8+2, the steps zav_ncsz takes.
	 */
	public static final int ZAV_NCSZ_LENGTH = 63;
	/**
	 * A DSKO has a 340-byte fixed part, a 70-byte field, two version-dependent bytes and 3 blank
	 * bytes: 340+70+2+3 = 415. At 412 both version bytes are present. At 341 just one byte of the
	 * 70-byte field remains, the least a shortened record may have.
	 */
	public static final int ZAV_DSKO_LENGTH = 415;
	public static final int ZAV_DSKO_MIN_LENGTH = 412;
	public static final int ZAV_DSKO_MIN_LENGTH_V2 = 341;
	/**
	 * A DSVZ head is 190 bytes for version 1 and 237 for versions 2 and 3. The minimums 175 and
	 * 222 are the offsets right after the five J/N indicator bytes in those layouts. The lower one
	 * applies before the processing-date cutoff tested in zav_dsvz, the higher one from it.
	 */
	public static final int ZAV_DSVZ_LENGTH = 190;
	public static final int ZAV_DSVZ_LENGTH_V2 = 237;
	public static final int ZAV_DSVZ_MIN_LENGTH = 175;
	public static final int ZAV_DSVZ_MIN_LENGTH_V3 = 222;
	/**
	 * DBZK is 4+1+1+1 bytes, then seven 8-digit fields, a 12-digit amount and two more 8-digit
	 * fields: 7+56+12+16 = 91.
	 */
	public static final int ZAV_DBZK_LENGTH = 91;
	/**
	 * DBNA is 4+30+30+20+20+20+1 = 125 bytes. The minimum 36 reaches two bytes past the 30-byte
	 * name field.
	 */
	public static final int ZAV_DBNA_LENGTH = 125;
	public static final int ZAV_DBNA_MIN_LENGTH = 36;
	/**
	 * DBGA is 4+8+1 bytes and is never accepted shorter.
	 */
	public static final int ZAV_DBGA_LENGTH = 13;
	/**
	 * zav_dbkz reads 4+1+1+8+8+8+4+1+7 = 42 bytes directly. The minimum 43 keeps the next one-byte
	 * field present as well.
	 */
	public static final int ZAV_DBKZ_LENGTH = 60;
	public static final int ZAV_DBKZ_MIN_LENGTH = 43;
	/**
	 * DBAN may shrink to its 4-byte id under flag value 1; every later field is then read from a
	 * padded copy.
	 */
	public static final int ZAV_DBAN_LENGTH = 133;
	/**
	 * A DBPS shortened to 14 bytes still holds every field zav_dbps reads: 4+1+1+8.
	 */
	public static final int ZAV_DBPS_LENGTH = 37;
	public static final int ZAV_DBPS_MIN_LENGTH = 14;
	public static final int ZAV_DBAN_MIN_LENGTH = 4;
	/**
	 * zav_dbfe reads only the 4-byte id, so 11 bytes are enough for it.
	 */
	public static final int ZAV_DBFE_MIN_LENGTH = 11;
	/**
	 * A DBBF head is 4+1+15 = 20 bytes, and each announced entry adds 72. With a count of 3,
	 * zav_dsvz steps over 20+3*72 = 236 bytes.
	 */
	public static final int ZAV_DBBF_MIN_LENGTH = 21;
	public static final int ZAV_DBBF_BLOCK_LENGTH = 20;
	public static final int ZAV_DBBF_FEHLER_LENGTH = 72;
	/**
	 * Width passed when writing error lines and the step over each appended DBFE block in zav_dsko
	 * and zav_dsvz.
	 */
	public static final int PFD_SVCHK_ZAV_DBFE_LENGTH = 76;
	/**
	 * Both values equal the offsets where zav_dsko reads its two one-digit fields, UEA and the
	 * DBFE count: 4+5+15+8+7+2+20 = 61.
	 */
	public static final int PFD_SVCHK_ZAV_DSKO_FEKZ_POS = 61;
	public static final int PFD_SVCHK_ZAV_DSKO_FEAN_POS = 62;
	
	/**
	 * Returns m_iErrorCount 1 when the charset is refused, 9 when the error limit exception is
	 * thrown, and otherwise the count from zav_vosz. m_strarrayDbfe then holds either the charset
	 * result or the written error lines.
	 */
	public static Misc.Return_pfd_svchk_vosz pfd_svchk_zav_vosz( int m_iCharset, int m_iFlags, byte[] data, String m_strVDAZ ) {
		Misc.Return_pfd_svchk_vosz return_pfd_svchk_vosz = new Misc.Return_pfd_svchk_vosz();
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		
		// A non-null result counts as a charset failure, and the record is then not examined at
		// all.
		return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayVOSZ, PFD_SVCHK_ZAV_DBFE_LENGTH);
		if( return_pfd_svchk_vosz.m_strarrayDbfe != null ) {
			return_pfd_svchk_vosz.m_iErrorCount = 1;
			return return_pfd_svchk_vosz;
		}
		
		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;
		try {
			// Errors accumulate in svchk. PfdMaxErrorException ends the walk early and is reported
			// as the count 9.
			return_pfd_svchk_vosz.m_iErrorCount = zav_vosz(svchk, return_pfd_svchk_vosz, data, m_strVDAZ);
		} catch (Misc.PfdMaxErrorException e) {
			return_pfd_svchk_vosz.m_iErrorCount = 9;
		}
		// Error lines are written only after the walk, so they cover every error svchk collected.
		if( return_pfd_svchk_vosz.m_iErrorCount != 0 ) {
			return_pfd_svchk_vosz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, ZavError.m_strPfdSvchkZavError, PFD_SVCHK_ZAV_DBFE_LENGTH);
		}
		
		return return_pfd_svchk_vosz;
	}
	
	/**
	 * Fills m_iVFMM and m_bytearrayVoszData in the result for the later NCSZ, DSKO and DSVZ checks
	 * and returns the error count. m_iVFMM is reset first, so a record rejected on length reports
	 * 0 instead of an earlier value.
	 */
	static int zav_vosz(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_vosz return_pfd_svchk_vosz, byte[] data, String m_strVDAZ) throws Misc.PfdMaxErrorException {
		int iData, iLength, iVfmm, iBbnr, iDate;
		return_pfd_svchk_vosz.m_iVFMM = 0;
		
		// m_iVerarbDate is -1 when no processing date can be taken from m_strVDAZ. The date window
		// test below is skipped in that case.
		Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate( m_strVDAZ );
		
		iData = 0;
		
		iLength = data.length;
		// A wrong length ends the check with error 11, unless the record is longer and flag value
		// 2 is set; the extra bytes are then checked at the end. A shorter VOSZ is never accepted.
		// m_iDataLength reports the expected 105 either way.
		if( iLength != ZAV_VOSZ_LENGTH ) {
			return_pfd_svchk_vosz.m_iDataLength = ZAV_VOSZ_LENGTH;
			if( iLength > ZAV_VOSZ_LENGTH && ((svchk.m_iFlags & 2) != 0) ) {
				/* Nichts tun */
			} else {
				return Misc.pfd_svchk_add_error( svchk, 11 );
			}
		}
		
		/* Kennzeichen fuer Dateiart */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayVOSZ, 0, 4 ) !=  0 ) { ZAV_ADD_ERROR(svchk, 0); }
		iData += 4;
		
		/* Verfahrensmerkmal */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayAGDAZ, 0, 5 ) ==  0 ) {
			// The 5-byte field maps to one of four codes: 32, 33, 5 or 6. The switches below, and
			// the DSKO and DSVZ checks via m_iVFMM, branch on that code. An unknown value gives 0
			// with error 1, and the BBNR switches then check nothing.
			iVfmm = 32;
		} else if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayKVDAZ, 0, 5 ) ==  0 ) {
			iVfmm = 33;
		} else if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayWLTKV, 0, 5 ) ==  0 ) {
			iVfmm = 5;
		} else if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayKVTWL, 0, 5 ) ==  0 ) {
			iVfmm = 6;
		} else {
			iVfmm = 0;
			ZAV_ADD_ERROR(svchk, 1);
		}
		return_pfd_svchk_vosz.m_iVFMM = iVfmm;
		
		// iData still points at the 5-byte field, so the copy takes 105-56 = 49 bytes from offset
		// 4: 5+8+7+8+7+8+6. These are the 5-byte field, both BBNR groups with their blank areas,
		// the date and the time. zav_ncsz compares against this copy, and zav_dsko and zav_dsvz
		// read offset 5 of it.
		return_pfd_svchk_vosz.m_bytearrayVoszData = new byte[ZAV_VOSZ_LENGTH-56];
		for( int i=0; i<ZAV_VOSZ_LENGTH-56; i++ ) {
			return_pfd_svchk_vosz.m_bytearrayVoszData[i] = data[iData + i];
		}
		
		iData += 5;
		
		/* Empfaenger BBNR */
		iBbnr = Misc.pfd_svchk_get_bbnr( data, iData, 8 );
		// pfd_svchk_get_bbnr returns -1 for an unreadable number. The code-dependent rules run
		// only for a readable one.
		if( iBbnr == -1 ) { ZAV_ADD_ERROR(svchk, 2); }
		else
		{
			// For the first BBNR, codes 5 and 33 use the pfd_svchk_is_anl17bbnr test. Codes 6 and
			// 32 use pfd_svchk_betrnr and, with flag value 4, a narrower set. Code 32 switches to
			// pfd_svchk_special_betrnr instead when the field starts with 'A' and the processing
			// date is at or past the cutoff.
			switch( iVfmm ) {
				case 5:
				case 33:
					if( !Misc.pfd_svchk_is_anl17bbnr( iBbnr, return_pfd_svchk_get_verarbdate.m_iVerarbDate, svchk.m_iFlags ) )
						ZAV_ADD_ERROR(svchk, 2);
					break;
				case 6:
					// Code 6 passes 0 as the date to pfd_svchk_betrnr. With flag value 4 only the
					// two fixed numbers below pass.
					if( Misc.pfd_svchk_betrnr( iBbnr, 1L, 0 )!=0 ) { ZAV_ADD_ERROR(svchk, 2); }
					else if( (svchk.m_iFlags & 4) != 0 ) {
						if( iBbnr != 99300001 && iBbnr != 99300222 )
							ZAV_ADD_ERROR(svchk, 2);
					}
					break;
				case 32:
					// data[iData] is the first byte of the 8-byte BBNR field, since iData has not
					// moved past it yet.
					if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && data[iData] == 'A' ) {
						if( Misc.pfd_svchk_special_betrnr(iBbnr, 0) != 0 ) { ZAV_ADD_ERROR(svchk, 2); }
					} else {
						if( Misc.pfd_svchk_betrnr( iBbnr, 1L, return_pfd_svchk_get_verarbdate.m_iVerarbDate )!=0 ) { ZAV_ADD_ERROR(svchk, 2); }
						else if( (svchk.m_iFlags & 4) != 0 ) {
							if( !Misc.pfd_svchk_is_evpt_bbnr(iBbnr) ) { ZAV_ADD_ERROR(svchk, 2); }
						}
					}
					break;
				default:
					break;
			}
		}
		// Each BBNR is followed by 7 bytes that must be blank. The first blank area reports error
		// 2 like the number before it; the second reports 3, apart from the number's 4.
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty(data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 2);
		iData += 7;
		
		/* Absender BBNR */
		iBbnr = Misc.pfd_svchk_get_bbnr( data, iData, 8 );
		if( iBbnr == -1 ) { ZAV_ADD_ERROR(svchk, 4); }
		else
		{
			// The second BBNR uses the same rules as the first with the codes swapped. 6 and 32
			// now take the anl17 test (code 6 without flags), and 5 and 33 take pfd_svchk_betrnr;
			// code 33 also has the 'A' alternative.
			switch( iVfmm ) {
				case 5:
					if( Misc.pfd_svchk_betrnr( iBbnr, 1L, 0 ) != 0 ) { ZAV_ADD_ERROR(svchk, 4); }
					else if( (svchk.m_iFlags & 4) != 0 ) {
						if( !Misc.pfd_svchk_is_evpt_bbnr( iBbnr ) ) ZAV_ADD_ERROR(svchk, 4);
					}
					break;
				case 6:
					if( !Misc.pfd_svchk_is_anl17bbnr( iBbnr, return_pfd_svchk_get_verarbdate.m_iVerarbDate, 0 ) )
						ZAV_ADD_ERROR(svchk, 4);
					break;
				case 32:
					if( !Misc.pfd_svchk_is_anl17bbnr( iBbnr, return_pfd_svchk_get_verarbdate.m_iVerarbDate, svchk.m_iFlags ) )
						ZAV_ADD_ERROR(svchk, 4);
					break;
				case 33:
					if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && data[iData] == 'A' ) {
						if( Misc.pfd_svchk_special_betrnr(iBbnr, 0) != 0 ) { ZAV_ADD_ERROR(svchk, 4); }
					} else {
						if( Misc.pfd_svchk_betrnr( iBbnr, 1L, return_pfd_svchk_get_verarbdate.m_iVerarbDate )!=0 ) { ZAV_ADD_ERROR(svchk, 4); }
						else if( (svchk.m_iFlags & 4) != 0 ) {
							if( !Misc.pfd_svchk_is_evpt_bbnr( iBbnr ) ) ZAV_ADD_ERROR(svchk, 4);
						}
					}
					break;
				default:
					break;
			}
		}
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty(data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 3);
		iData += 7;
		
		/* Datum: nicht in der Zukunft, hoechstens 6 Monate alt */
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) ) { ZAV_ADD_ERROR(svchk, 5); }
		else
		{
			// A valid date must lie no later than the processing date and no earlier than
			// pfd_svchk_sub_6months of it; both ends count as valid. With an unknown processing
			// date only the format is checked.
			iDate = Misc.pfd_svchk_get_date( data, iData, 1 );
			if( iDate == -1 ) { ZAV_ADD_ERROR(svchk, 6); }
			else
			{
				if(   return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 &&
				    ( iDate > return_pfd_svchk_get_verarbdate.m_iVerarbDate || 
				      iDate < Misc.pfd_svchk_sub_6months(return_pfd_svchk_get_verarbdate.m_iVerarbDate) )
				)
				{
					ZAV_ADD_ERROR(svchk, 6);
				}
			}
		}
		iData += 8;
		
		/* Zeit */
		if( !Misc.pfd_svchk_is_num( data, iData, 6 ) ) { ZAV_ADD_ERROR(svchk, 7); }
		iData += 6;
		
		// The 50 bytes after the time are skipped without any check.
		iData += 50;
		
		// The last two bytes must be digits (error 9 otherwise) and must read exactly "01" (error
		// 10 otherwise).
		if( !Misc.pfd_svchk_is_num( data, iData, 2 ) ) { ZAV_ADD_ERROR(svchk, 9); }
		else
		{
			if( data[iData] != '0' || data[iData+1] != '1' ) { ZAV_ADD_ERROR(svchk, 10); }
		}
		iData += 2;
		
		/*
		 * Rest mit Leerzeichen aufgefuellt?
		 */
		if( iLength > ZAV_VOSZ_LENGTH ) {
			// This is reached only for a longer record under flag value 2. iData is 105 here, so
			// the loop scans exactly the surplus bytes, and the first non-space ends the check
			// with error 11.
			iLength -= ZAV_VOSZ_LENGTH;
			while( iLength > 0 ) {
				if( data[iData] != ' ' )
					return Misc.pfd_svchk_add_error(svchk, 11);
				--iLength;
				++iData;
			}
		}
		
		return svchk.m_iErrorCount;
	}
	
	/**
	 * Same protocol as the VOSZ entry. m_iVFMM and m_strVDAZ are not passed to the inner
	 * check.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_zav_ncsz( int m_iCharset, int m_iFlags, byte[] data, int m_iVFMM, byte[] m_bytearrayVoszData, String m_strVDAZ, int m_iVKNR ) {
		Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayNCSZ, PFD_SVCHK_ZAV_DBFE_LENGTH);
		if( return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null ) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}
		
		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;
		try {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = zav_ncsz(svchk, return_pfd_svchk_ds_ncsz, data, m_bytearrayVoszData, m_iVKNR);
		} catch (Misc.PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}
		if( return_pfd_svchk_ds_ncsz.m_iErrorCount != 0 ) {
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, ZavError.m_strPfdSvchkZavError, PFD_SVCHK_ZAV_DBFE_LENGTH);
		}
		
		return return_pfd_svchk_ds_ncsz;
	}

	/**
	 * Checks a 63-byte NCSZ. With a VOSZ copy, the fields after the id must repeat the VOSZ bytes;
	 * without one, only the digit tests remain. m_iVKNR 0 turns off the comparison of the 8-digit
	 * number.
	 */
	static int zav_ncsz(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, byte[] m_bytearrayVoszData, int m_iVKNR) throws Misc.PfdMaxErrorException {
		int iData, iLength, iVknr;
		
		iData = 0;
		
		iLength = data.length;
		// Same length gate as the VOSZ: shorter fails, longer passes only with flag value 2, and
		// error 313 ends the check.
		if( iLength != ZAV_NCSZ_LENGTH ) {
			return_pfd_svchk_ds_ncsz.m_iDataLength = ZAV_NCSZ_LENGTH;
			if( iLength > ZAV_NCSZ_LENGTH && ((svchk.m_iFlags & 2) != 0) ) {
				/* Nichts tun */
			} else {
				return Misc.pfd_svchk_add_error(svchk, 313);
			}
		}
		
		/* Satzkennung "NCSZ" */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayNCSZ, 0, 4 ) ==  0 ) {} else { ZAV_ADD_ERROR(svchk, 301); }
		iData += 4;
		
		/* Felder muessen mit den Daten der VOSZ uebereinstimmen */
		if( m_bytearrayVoszData != null )
		{
			// The offsets into the VOSZ copy follow its 49-byte layout: 0 for 5 bytes, 5 and 20
			// for the two 15-byte groups, 35 for the date, 43 for the time.
			if( Misc.pfd_svchk_cmp( m_bytearrayVoszData, 0, data, iData, 5 ) != 0 ) { ZAV_ADD_ERROR(svchk, 302); }
			iData += 5;
			
			if( Misc.pfd_svchk_cmp( m_bytearrayVoszData, 5, data, iData, 15 ) != 0 ) { ZAV_ADD_ERROR(svchk, 303); }
			iData += 15;
			
			if( Misc.pfd_svchk_cmp( m_bytearrayVoszData, 20, data, iData, 15 ) != 0 ) { ZAV_ADD_ERROR(svchk, 304); }
			iData += 15;
			
			// Digits and equality are tested separately. A non-numeric value that still matches
			// the VOSZ reports only 306, and a numeric mismatch reports only 305.
			if( !Misc.pfd_svchk_is_num( data, iData, 8 ) ) { ZAV_ADD_ERROR(svchk, 306); }
			if( Misc.pfd_svchk_cmp( m_bytearrayVoszData, 35, data, iData, 8 ) != 0 ) { ZAV_ADD_ERROR(svchk, 305); }
			iData += 8;
			
			if( !Misc.pfd_svchk_is_num( data, iData, 6 ) ) { ZAV_ADD_ERROR(svchk, 308); }
			if( Misc.pfd_svchk_cmp( m_bytearrayVoszData, 43, data, iData, 6 ) != 0 ) { ZAV_ADD_ERROR(svchk, 307); }
			iData += 6;
		}
		else
		{
			// Without a VOSZ copy the three compared fields are skipped unread. iData still has to
			// move 5+15+15 bytes to reach the date at offset 39.
			iData += 5;
			iData += 15;
			iData += 15;
			
			if( !Misc.pfd_svchk_is_num( data, iData, 8 ) ) { ZAV_ADD_ERROR(svchk, 306); }
			iData += 8;
			
			if( !Misc.pfd_svchk_is_num( data, iData, 6 ) ) { ZAV_ADD_ERROR(svchk, 308); }
			iData += 6;
		}
		
		// pfd_svchk_get_int returns -1 for a non-numeric field (error 310). Otherwise the number
		// must equal m_iVKNR unless that is 0.
		iVknr = Misc.pfd_svchk_get_int( data, iData, 8 );
		if( iVknr == -1 ) { ZAV_ADD_ERROR(svchk, 310); }
		else if( m_iVKNR != 0 ) {
			if( iVknr != m_iVKNR ) { ZAV_ADD_ERROR(svchk, 309); }
		}
		iData += 8;
		
		// As in the VOSZ, the final two bytes must be the digits "01".
		if( !Misc.pfd_svchk_is_num( data, iData, 2 ) ) { 
			ZAV_ADD_ERROR(svchk, 312);
		} else {
			if( data[iData]!='0' || data[iData+1]!='1' ) { ZAV_ADD_ERROR(svchk, 311); }
		}
		iData += 2;
		
		/*
		 * Rest mit Leerzeichen aufgefuellt?
		 */
		if( iLength > ZAV_NCSZ_LENGTH ) {
			// iData is 63 here, so only the surplus bytes allowed by flag value 2 are scanned, and
			// each must be a space.
			iLength -= ZAV_NCSZ_LENGTH;
			while( iLength > 0 ) {
				if( data[iData] != ' ' )
					return Misc.pfd_svchk_add_error(svchk, 313);
				--iLength;
				++iData;
			}
		}
		
		return svchk.m_iErrorCount;
	}
	
	/**
	 * Same flow as the VOSZ entry, except that m_iVFMM, the VOSZ copy and m_strVDAZ all reach
	 * zav_dsko.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_zav_dsko( int m_iCharset, int m_iFlags, byte[] data, int m_iVFMM, byte[] m_bytearrayVoszData, String m_strVDAZ ) {
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
		
		/* Zeichensatz */
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSKO, PFD_SVCHK_ZAV_DBFE_LENGTH);
		if( return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null ) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}
		
		/* Setup */
		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;
		
		try {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = zav_dsko( svchk, return_pfd_svchk_ds_ncsz, data, m_iVFMM, m_bytearrayVoszData, m_strVDAZ );
		} catch (Misc.PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}
		
		if( return_pfd_svchk_ds_ncsz.m_iErrorCount != 0 ) {
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error( svchk, ZavError.m_strPfdSvchkZavError, PFD_SVCHK_ZAV_DBFE_LENGTH );
		}
		
		return return_pfd_svchk_ds_ncsz;
	}
	
	/**
	 * Walks the 340-byte fixed part, the 70-byte field checked by pfd_svchk_email, and a
	 * version-dependent tail up to 415 bytes. When UEA is above 0, as many 76-byte DBFE blocks as
	 * the count byte announces follow. iLength holds the full length for the gates and the DBFE
	 * loop. iLength2 counts the bytes left after offset 340, so fields past the end of a shortened
	 * record are read from padded copies.
	 */
	static int zav_dsko( Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, int m_iVFMM, byte[] m_bytearrayVoszData, String m_strVDAZ ) throws Misc.PfdMaxErrorException {
		int iData, iLength, iLength2, kov, iBbnr, iDate, iTime, UEA, iAnzfe, iField;
		byte[] field;
		
		Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(m_strVDAZ);
		
		/* Kennzeichen fuer Laenge */
		iLength  = data.length;
		iLength2 = data.length;
		iData = 0;
		// With flag value 1, a shorter record of at least 341 bytes passes. With flag value 2, a
		// longer record passes this gate, and extra bytes are checked at the end.
		if( iLength != ZAV_DSKO_LENGTH ) {
			return_pfd_svchk_ds_ncsz.m_iDataLength = ZAV_DSKO_LENGTH;
			if( iLength < ZAV_DSKO_LENGTH && ((svchk.m_iFlags & 1) != 0 ) && iLength >= ZAV_DSKO_MIN_LENGTH_V2 ) {
				/* Nichts tun */
			} else if( iLength > ZAV_DSKO_LENGTH && ((svchk.m_iFlags & 2) != 0) ) {
				/* Nichts tun */
			} else {
				return Misc.pfd_svchk_add_error(svchk, 36);
			}
		}
		// kov starts at 2, so an unreadable version field still counts as a version below 4 for
		// the later length and tail rules.
		kov = 2;
		
		/* Kennzeichen fuer Dateiart */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDSKO, 0, 4 ) ==  0 ) {} else { ZAV_ADD_ERROR(svchk, 37); }
		// The record is expected after a VOSZ with code 32. Another code adds error 12, but the
		// check goes on.
		if( m_iVFMM != 32 ) ZAV_ADD_ERROR(svchk, 12);
		iData += 4;
		
		/* Kennzeichen fuer ZAHLS */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayZAHLS, 0, 5 ) ==  0 ) {} else { ZAV_ADD_ERROR(svchk, 38); }
		iData += 5;
		
		/* Vergleich mit den Daten der VOSZ */
		if( m_bytearrayVoszData != null )
		{
			// Compares the 15 bytes at offset 9 with the first BBNR group of the VOSZ, at offset 5
			// of the copy.
			if( Misc.pfd_svchk_cmp( m_bytearrayVoszData, 5, data, iData, 15 ) != 0 ) { ZAV_ADD_ERROR(svchk, 39); }
		}
		iData += 15;
		
		iBbnr = Misc.pfd_svchk_get_bbnr( data, iData, 8 );
		// With flag value 4, code 32 accepts only two fixed numbers and any other code uses
		// pfd_svchk_is_evpt_bbnr. Without that flag the anl17 test applies.
		if( iBbnr == -1 ) { ZAV_ADD_ERROR(svchk, 40); }
		else if( (svchk.m_iFlags & 4) != 0 )
		{
			if( m_iVFMM == 32 ) {
				if( iBbnr != 99300001 && iBbnr != 99300222 ) { ZAV_ADD_ERROR(svchk, 40); }
			} else {
				if( !Misc.pfd_svchk_is_evpt_bbnr( iBbnr ) ) { ZAV_ADD_ERROR(svchk, 40); }
			}
		}
		else
		{
			if( !Misc.pfd_svchk_is_anl17bbnr( iBbnr, return_pfd_svchk_get_verarbdate.m_iVerarbDate, svchk.m_iFlags ) ) ZAV_ADD_ERROR(svchk, 40);
		}
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 40);
		iData += 7;
		
		/* Version des Datensatzes */
		if( !Misc.pfd_svchk_is_num( data, iData, 2 ) ) { ZAV_ADD_ERROR(svchk, 13); }
		else
		{
			// Version 2 is refused after one processing-date cutoff and version 4 before an
			// earlier one, so both pass between the two. Any other value gives error 14, but kov
			// keeps the value read, so 3 counts as below 4.
			kov = Misc.pfd_svchk_get_int( data, iData, 2 );
			if( kov == 2 ) {
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160331 ) ZAV_ADD_ERROR(svchk, 14);
			} else if( kov == 4 ) {
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101 ) ZAV_ADD_ERROR(svchk, 14);
			} else ZAV_ADD_ERROR(svchk, 14);
		}
		iData += 2;
		
		// Records shorter than 412 bytes pass only as version 4. Example: a 350-byte version-2
		// record under flag value 1 passes the first gate, since 350 ≥ 341, but stops here with
		// error 36.
		if( kov < 4 && iLength < ZAV_DSKO_MIN_LENGTH ) return Misc.pfd_svchk_add_error(svchk, 36);
		// The 20 bytes are an 8-byte date, a 6-byte time and 6 filler bytes. If they are not all
		// digits, none is checked and iData skips all 20 at once, matching the 8+6+6 steps of the
		// other branch.
		if( !Misc.pfd_svchk_is_num( data, iData, 20 ) ) {
			ZAV_ADD_ERROR(svchk, 15);
			iDate = -1;
			iData += 20;
		}
		else
		{
			iDate = Misc.pfd_svchk_get_date( data, iData, 1 );
			if( iDate == -1 ) { ZAV_ADD_ERROR(svchk, 16); }
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 ) {
				if( iDate > return_pfd_svchk_get_verarbdate.m_iVerarbDate ) ZAV_ADD_ERROR(svchk, 17);
			}
			
			iData += 8;
			
			iTime = Misc.pfd_svchk_get_time( data, iData );
			if( iTime == -1 ) { ZAV_ADD_ERROR(svchk, 18); }
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 &&
			         return_pfd_svchk_get_verarbdate.m_iVerarbTime != -1 )
			{
				// The time matters only when the date equals the processing date. A later time on
				// that day gives the same error 17 as a later date.
				if( iDate == return_pfd_svchk_get_verarbdate.m_iVerarbDate &&
				    iTime > return_pfd_svchk_get_verarbdate.m_iVerarbTime )
				{
					ZAV_ADD_ERROR(svchk, 17);
				}
			}
			iData += 6;
			
			/* Filler */
			iData += 6;
		}
		
		// UEA sits at offset 61. A non-digit sets UEA to 0, so the DBFE part below expects no
		// blocks.
		if( !Misc.pfd_svchk_is_num( data, iData, 1 ) ) { UEA = 0; ZAV_ADD_ERROR(svchk, 19); }
		else
		{
			UEA = data[iData] - '0';
			if( UEA!=0 && UEA!=1 ) { ZAV_ADD_ERROR(svchk, 20); }
			if( m_iVFMM == 32 && UEA != 0 ) ZAV_ADD_ERROR(svchk, 41);
		}
		iData++;
		
		/* Anzahl der folgenden DBFE */
		if( !Misc.pfd_svchk_is_num( data, iData, 1 ) ) { iAnzfe = 0; ZAV_ADD_ERROR(svchk, 21); }
		else
		{
			// The count must be 0 when UEA is 0 and at least 1 otherwise. A non-digit count is
			// taken as 0, so no DBFE block is read even with UEA 1.
			iAnzfe = data[iData] - '0';
			if( UEA == 0 ) {
				if( iAnzfe != 0 ) { ZAV_ADD_ERROR(svchk, 22); }
			} else {
				if( iAnzfe == 0 ) { ZAV_ADD_ERROR(svchk, 42); }
			}
		}
		iData++;
		
		// The BBNR at offset 63 takes pfd_svchk_special_betrnr when it starts with 'A' and the
		// processing date is at or past the cutoff, and pfd_svchk_betrnr otherwise.
		iBbnr = Misc.pfd_svchk_get_bbnr( data, iData, 8 );
		if( iBbnr == -1 ) { ZAV_ADD_ERROR(svchk, 44); }
		else
		{
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && data[iData] == 'A' ) {
				if( Misc.pfd_svchk_special_betrnr(iBbnr, 0) != 0 ) ZAV_ADD_ERROR(svchk, 44);
			}
			else if( Misc.pfd_svchk_betrnr( iBbnr, 1L, return_pfd_svchk_get_verarbdate.m_iVerarbDate )!=0 ) ZAV_ADD_ERROR(svchk, 44);
		}
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 44);
		iData += 7;
		
		// Bytes 78 to 92 are skipped unchecked, so the next required field starts at offset 93.
		iData += 7;
		iData += 8;
		
		// Tests like this only require that the field is not all blank. The fields passed with a
		// plain iData step (two 30-byte fields, then 33 and 9 bytes) are not checked.
		if( Misc.pfd_svchk_is_empty( data, iData, 30 ) ) { ZAV_ADD_ERROR(svchk, 23); }
		iData += 30;
		
		iData += 30;
		
		iData += 30;
		
		if( Misc.pfd_svchk_is_empty( data, iData, 10 ) ) { ZAV_ADD_ERROR(svchk, 24); }
		iData += 10;
		
		if( Misc.pfd_svchk_is_empty( data, iData, 34 ) ) { ZAV_ADD_ERROR(svchk, 25); }
		iData += 34;
		
		iData += 33;
		
		iData += 9;
		
		// The single byte at offset 269 must be 'M' or 'W'.
		if( data[iData] != 'M' && data[iData] != 'W' ) { ZAV_ADD_ERROR(svchk, 26); }
		iData++;
		
		if( Misc.pfd_svchk_is_empty( data, iData, 30 ) ) { ZAV_ADD_ERROR(svchk, 27); }
		iData += 30;
		
		if( Misc.pfd_svchk_is_empty( data, iData, 20 ) ) { ZAV_ADD_ERROR(svchk, 28); }
		iData += 20;
		
		iData += 20;
		
		/* E-Mail-Adresse; gekuerzte Felder werden aufgefuellt kopiert */
		iLength2 -= 340;
		// iLength2 is now the byte count from offset 340 to the end. For a 341-byte record it is
		// 1, so one real byte goes into a padded 70-byte copy that is checked from index 0.
		if( iLength2 < 70 ) {
			field = Misc.pfd_svchk_cpy( data, iData, iLength2, 70 );
			iField = 0;
		} else {
			field = data;
			iField = iData;
		}
		// pfd_svchk_email results -1 to -3 map to errors 29 to 31. Any other result passes.
		switch( Misc.pfd_svchk_email( field, iField, 70, svchk.m_iCharset ) )
		{
			case -3: ZAV_ADD_ERROR(svchk, 31); break;
			case -2: ZAV_ADD_ERROR(svchk, 30); break;
			case -1: ZAV_ADD_ERROR(svchk, 29); break;
			default: break;
		}
		iData += 70;
		iLength2 -= 70;
		
		// Versions below 4 carry two flag bytes here: J/N, then J/K/P. Version 4 needs both blank.
		// Either path moves 2 bytes, so the 3-byte blank field starts at offset 412.
		if( kov < 4 )
		{
			if( iLength2 < 1 ) {
				field = Misc.pfd_svchk_cpy( data, iData, iLength2, 1 );
				iField = 0;
			} else {
				field = data;
				iField = iData;
			}
			if( field[iField] != 'J' && field[iField] != 'N' ) { ZAV_ADD_ERROR(svchk, 32); }
			++iData;
			--iLength2;
			
			if( iLength2 < 1 ) {
				field = Misc.pfd_svchk_cpy( data, iData, iLength2, 1 );
				iField = 0;
			} else {
				field = data;
				iField = iData;
			}
			if( field[iField] != 'J' && field[iField] != 'K' && field[iField] != 'P' ) { ZAV_ADD_ERROR(svchk, 33); }
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 ) {
				// 'K' is refused with error 34 only when the processing date lies before both
				// cutoffs in this test.
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120701 && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 ) {
					if( field[iField] == 'K' ) { ZAV_ADD_ERROR(svchk, 34); }
				}
			}
			++iData;
			--iLength2;
		}
		else
		{
			if( iLength2 < 2 ) {
				field = Misc.pfd_svchk_cpy( data, iData, iLength2, 2 );
				iField = 0;
			} else {
				field = data;
				iField = iData;
			}
			if( !Misc.pfd_svchk_is_empty( field, iField, 2 ) ) { ZAV_ADD_ERROR(svchk, 35); }
			iData += 2;
			iLength2 -= 2;
		}
		
		// The last 3 bytes of the fixed layout must be blank in every version: 412+3 = 415.
		if( iLength2 < 3 ) {
			field = Misc.pfd_svchk_cpy( data, iData, iLength2, 3 );
			iField = 0;
		} else {
			field = data;
			iField = iData;
		}
		if( !Misc.pfd_svchk_is_empty( field, iField, 3 ) ) { ZAV_ADD_ERROR(svchk, 35); }
		iData += 3;
		
		/* Angehaengte DBFE */
		iLength -= ZAV_DSKO_LENGTH;
		// iLength now counts the bytes past 415 and is negative for a shortened record. Example:
		// UEA 1, count 2 and length 567 leave 152, which the loop consumes as two 76-byte DBFE
		// blocks with 0 left over. A 415-byte record with UEA above 0 fails with 36.
		if( iLength > 0 )
		{
			if( UEA > 0 )
			{
				for( ; iAnzfe > 0; --iAnzfe )
				{
					/*
					 * Satzkennung "DBFE"
					 */
					if( Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, iData, iLength) == 0 ) return Misc.pfd_svchk_add_error(svchk, 36);
					
					// zav_dbfe returns the running error count, and 9 ends the whole check.
					// m_iDataLength grows by 76 per block, so the reported length covers the
					// blocks read.
					if( zav_dbfe( svchk, data, iData, iLength ) == 9 ) return 9;
					iData += PFD_SVCHK_ZAV_DBFE_LENGTH;
					iLength -= PFD_SVCHK_ZAV_DBFE_LENGTH;
					return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_ZAV_DBFE_LENGTH;
				}
			}
		} else if( UEA > 0 ) return Misc.pfd_svchk_add_error(svchk, 36);
		
		/*
		 * Rest mit Leerzeichen aufgefuellt?
		 */
		if( iLength > 0 )
		{
			// Leftover bytes, such as any present while UEA is 0, pass only with flag value 2 and
			// must all be spaces.
			if( (svchk.m_iFlags & 2) == 0 ) return Misc.pfd_svchk_add_error(svchk, 36);
			while( iLength > 0 )
			{
				if( data[iData] != ' ' ) return Misc.pfd_svchk_add_error(svchk, 36);
				--iLength;
				++iData;
			}
		}
		
		return svchk.m_iErrorCount;
	}
	
	/**
	 * Same flow as the DSKO entry, with zav_dsvz as the checker.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_zav_dsvz( int m_iCharset, int m_iFlags, byte[] data, int m_iVFMM, byte[] m_bytearrayVoszData, String m_strVDAZ ) {
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
		
		/* Zeichensatz */
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSVZ, PFD_SVCHK_ZAV_DBFE_LENGTH);
		if( return_pfd_svchk_ds_ncsz.m_strarrayDbfe != null ) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
			return return_pfd_svchk_ds_ncsz;
		}
		
		/* Setup */
		svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags   = m_iFlags;
		
		try {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = zav_dsvz( svchk, return_pfd_svchk_ds_ncsz, data, m_iVFMM, m_bytearrayVoszData, m_strVDAZ );
		} catch (Misc.PfdMaxErrorException e) {
			return_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
		}
		
		if( return_pfd_svchk_ds_ncsz.m_iErrorCount != 0 ) {
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error( svchk, ZavError.m_strPfdSvchkZavError, PFD_SVCHK_ZAV_DBFE_LENGTH );
		}
		
		return return_pfd_svchk_ds_ncsz;
	}
	
	/**
	 * Checks a DSVZ head whose J/N indicator bytes announce which of DBZK, DBNA, DBGA, DBKZ, DBAN,
	 * DBPS and DBBF follow, in that order. KOS DBFE blocks follow them when KOE is above 0. Each
	 * announced block must be found by pfd_svchk_isdb and each unannounced one must be absent.
	 * iData and iLength move by each block's width, and m_iDataLength grows to the expected total.
	 */
	static int zav_dsvz( Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz, byte[] data, int m_iVFMM, byte[] m_bytearrayVoszData, String m_strVDAZ ) throws Misc.PfdMaxErrorException {
		int iData, iLength, se;
		Misc.Return_pfd_svchk_svnr      return_pfd_svchk_svnr = new Misc.Return_pfd_svchk_svnr();
		pfd_svchk_zav_dbzk_return       return_pfd_svchk_zav_dbzk = new pfd_svchk_zav_dbzk_return();
		pfd_svchk_zav_dbkz_return       return_pfd_svchk_zav_dbkz = new pfd_svchk_zav_dbkz_return();
		
		int kov, iStorno, ma, gef, t, n;
		int iEmpfBbnr, iAuftrBbnr, iDate, iTime, KOE, KOS, iUea;
		int iBetrnr, iEingBbnr, iZsbs, iReart;
		int iDbzk, iDbna, iDbga, iDbkz, iDban, iDbps, iDbbf, iSvnr;
		byte[] bytearrayAzvu;
		
		/* Verarbeitungsdatum + Zeit */
		Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(m_strVDAZ);
		
		iData = 0;
		// se is where the scan of the 14-byte field stops; 14 means no bad character was found.
		se = 0;
		
		/* Kennzeichen fuer Laenge */
		iLength = data.length;
		// A shorter record passes this gate only under flag value 1, and only down to 175 bytes
		// before the processing-date cutoff tested or 222 from it. A longer record passes here and
		// is judged by the trailing check.
		if( iLength != ZAV_DSVZ_LENGTH ) {
			return_pfd_svchk_ds_ncsz.m_iDataLength = ZAV_DSVZ_LENGTH;
			if( iLength < ZAV_DSVZ_LENGTH )
			{
				if( ((svchk.m_iFlags & 1) == 0) ) { return Misc.pfd_svchk_add_error(svchk, 95); }
				else
				{
					if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20180101 )
					{
						if( iLength < ZAV_DSVZ_MIN_LENGTH ) { return Misc.pfd_svchk_add_error(svchk, 95); }
					}
					else
					{
						if( iLength < ZAV_DSVZ_MIN_LENGTH_V3 ) { return Misc.pfd_svchk_add_error(svchk, 95); }
					}
				}
			}
		}
		// If the version field is unreadable, the version counts as 1. iStorno stays -1 until a
		// DBZK sets it. ma, gef and t stay 0 unless the version-2 fields set them.
		kov = 1;
		iStorno = -1;
		ma = 0;
		gef = 0;
		t = 0;
		
		/* Kennzeichen fuer Dateiart */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDSVZ, 0, 4 ) != 0 ) { ZAV_ADD_ERROR(svchk, 109); }
		// Any of the four VOSZ codes is accepted. Code 0, from an unknown VOSZ value, gives error
		// 48.
		switch( m_iVFMM )
		{
			case 5:
			case 6:
			case 32:
			case 33: break;
			default:
				ZAV_ADD_ERROR(svchk, 48);
				break;
		}
		iData += 4;
		
		/* Kennzeichen fuer ZAHLS */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayZAHLS, 0, 5 ) != 0 ) { ZAV_ADD_ERROR(svchk, 110); }
		iData += 5;
		
		/* Empfaenger BBNR */
		iEmpfBbnr = Misc.pfd_svchk_get_bbnr( data, iData, 8 );
		if( iEmpfBbnr == -1 ) { ZAV_ADD_ERROR(svchk, 49); }
		else {
			switch( m_iVFMM )
			{
				case 5:
				case 32:
					// From the cutoff, numbers whose value / 100000 is 106 to 108 skip the
					// pfd_svchk_betrnr test, for example 10712345 / 100000 = 107, and so do fields
					// starting with 'A'. From the later cutoff, 'A' fields take
					// pfd_svchk_special_betrnr instead. The break skips the older rule below.
					if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20150401 ) {
						n = iEmpfBbnr / 100000;
						if( (n<106 || n>108) && data[iData] != 'A' &&
						    Misc.pfd_svchk_betrnr( iEmpfBbnr, 6L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) != 0 ) ZAV_ADD_ERROR(svchk, 49);
						if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && data[iData] == 'A' &&
						    Misc.pfd_svchk_special_betrnr(iEmpfBbnr, 0) != 0 ) { ZAV_ADD_ERROR(svchk, 50); }
						break;
					}
					if( Misc.pfd_svchk_betrnr( iEmpfBbnr, 6L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) != 0 ) {
						ZAV_ADD_ERROR(svchk, 111);
					}
					break;
				case 6:
				case 33:
					if( Misc.pfd_svchk_betrnr( iEmpfBbnr, 2L, 0 ) != 0 ) {
						ZAV_ADD_ERROR(svchk, 111);
					}
					break;
				default:
					break;
			}
		}
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 49);
		iData += 7;
		
		/* Auftraggeber BBNR */
		iAuftrBbnr = Misc.pfd_svchk_get_bbnr( data, iData, 8 );
		if( iAuftrBbnr == -1 ) { ZAV_ADD_ERROR(svchk, 51); }
		else
		{
			// The same rules apply as for the first BBNR, with the codes swapped. For codes 5 and
			// 32 a failed number is set to -1, so the comparison with iEingBbnr, which needs a
			// value above 0, is skipped.
			switch( m_iVFMM )
			{
				case 5:
				case 32:
					if( Misc.pfd_svchk_betrnr( iAuftrBbnr, 2L, 0 ) != 0 ) {
						iAuftrBbnr=-1; 
						ZAV_ADD_ERROR(svchk, 113);
					}
					break;
				case 6:
				case 33:
					if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20150401 ) {
						n = iAuftrBbnr / 100000;
						if( (n<106 || n>108) && data[iData] != 'A' &&
						    Misc.pfd_svchk_betrnr( iAuftrBbnr, 6L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) != 0 ) ZAV_ADD_ERROR(svchk, 51);
						if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && data[iData] == 'A' &&
						    Misc.pfd_svchk_special_betrnr(iAuftrBbnr, 0) != 0 ) ZAV_ADD_ERROR(svchk, 52);
						break;
					}
					if( Misc.pfd_svchk_betrnr( iAuftrBbnr, 6L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) != 0 ) {
						iAuftrBbnr=-1;
						ZAV_ADD_ERROR(svchk, 113);
					}
					break;
				default:
					break;
			}
		}
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 51);
		iData += 7;
		
		/* Version des Datensatzes */
		if( !Misc.pfd_svchk_is_num( data, iData, 2 ) ) {
			ZAV_ADD_ERROR(svchk, 53);
		} else {
			// Versions 1, 2 and 3 each have a processing-date window. A version outside its
			// window, or any other value, ends the check at once with error 54.
			kov = Misc.pfd_svchk_get_int( data, iData, 2 );
			if( kov == 1 ) {
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20160331 ) return Misc.pfd_svchk_add_error(svchk, 54);
			} else if( kov == 2 ) {
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101 ) return Misc.pfd_svchk_add_error(svchk, 54);
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate > 20180331 ) return Misc.pfd_svchk_add_error(svchk, 54);
			} else {
				if( kov != 3 ) return Misc.pfd_svchk_add_error(svchk, 54);
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20180101 ) return Misc.pfd_svchk_add_error(svchk, 54);
			}
		}
		iData += 2;
		// Versions 2 and 3 expect the 237-byte head, which is also the base for m_iDataLength
		// before blocks are added.
		if( kov >= 2 ) return_pfd_svchk_ds_ncsz.m_iDataLength = ZAV_DSVZ_LENGTH_V2;
		
		/* Datum und Zeit */
		if( !Misc.pfd_svchk_is_num( data, iData, 20 ) ) {
			ZAV_ADD_ERROR(svchk, 55);
			iDate = -1;
			iData += 20;
		}
		else
		{
			// iDate is kept for zav_dbzk, which receives it as iVoda and skips its comparison when
			// it is -1.
			iDate = Misc.pfd_svchk_get_date( data, iData, 1 );
			if( iDate == -1 ) { ZAV_ADD_ERROR(svchk, 56); }
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 &&
			         iDate > return_pfd_svchk_get_verarbdate.m_iVerarbDate )
			{
				ZAV_ADD_ERROR(svchk, 57);
			}
			iData += 8;
			
			iTime = Misc.pfd_svchk_get_time( data, iData );
			if( iTime == -1 ) { ZAV_ADD_ERROR(svchk, 58); }
			else
			{
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 &&
				    return_pfd_svchk_get_verarbdate.m_iVerarbTime != -1 &&
				    iDate != -1
				)
				{
					if( iDate == return_pfd_svchk_get_verarbdate.m_iVerarbDate )
					{
						if( iTime > return_pfd_svchk_get_verarbdate.m_iVerarbTime )
						{
							ZAV_ADD_ERROR(svchk, 57);
						}
					}
				}
			}
			iData += 6;
			
			/* Filler */
			iData += 6;
		}
		
		// KOE sits at offset 61. Before a cutoff 0, 1, 2 and 5 pass; afterwards only 0 and 2. Code
		// 32 needs 0.
		if( !Misc.pfd_svchk_is_num( data, iData, 1 ) ) { KOE = 0; ZAV_ADD_ERROR(svchk, 59); }
		else
		{
			KOE = data[iData] - '0';
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120101 )
			{
				if( KOE!=0 && KOE!=1 && KOE!=2 && KOE!=5 ) { ZAV_ADD_ERROR(svchk, 60); }
			}
			else
			{
				if( KOE!=0 && KOE!=2 ) { ZAV_ADD_ERROR(svchk, 60); }
			}
			if( m_iVFMM == 32 && KOE != 0 ) { ZAV_ADD_ERROR(svchk, 61); }
		}
		iData++;
		
		/* Anzahl der folgenden DBFE */
		if( !Misc.pfd_svchk_is_num( data, iData, 1 ) ) { KOS = 0; ZAV_ADD_ERROR(svchk, 62); }
		else
		{
			// With KOE 0 the count must be 0, otherwise 1 to 9. A non-digit KOE stays 0, so no
			// DBFE block is expected.
			KOS = data[iData] - '0';
			if( KOE == 0 )
			{
				if( KOS != 0 ) { ZAV_ADD_ERROR(svchk, 63); }
			}
			else if( KOE > 0 ) {
				if( KOS<1 || KOS>9 ) { ZAV_ADD_ERROR(svchk, 115); }
			}
		}
		iData++;
		
		/* 14-stelliges Feld, geprueft bis 30.06.2012 */
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120701 )
		{
			// iUea records the 14-byte field: -1 when it is no longer examined, 0 when filled, 2
			// when it is 14 zeros from a cutoff, and 1 when blank. The combination rules and
			// zav_dbzk test for 1 and 2.
			iUea = -1;
			iData += 14;
		}
		else if( !Misc.pfd_svchk_is_empty( data, iData, 14 ) )
		{
			iUea = 0;
			
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 &&
			    Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearray00000000000000, 0, 14 ) == 0 )
			{
				iUea = 2;
			}
			
			// The buffer is as long as the whole record and is filled from offset 63 on, so uea[0]
			// to uea[13] are the 14 field bytes.
			byte[] uea = new byte[data.length];
			for( int k = 0; iData + k < data.length; ++k )
			{
				uea[k] = data[iData + k];
			}
			
			int iUeaLength = 0;
			iUeaLength += 14;
			iData += 14;
			// The scan stops at the first byte that is neither an allowed letter, a digit nor a
			// space. Only when all 14 pass is pfd_svchk_kvnr run, at iData - 14 because iData has
			// already moved past the field.
			for( ; se < iUeaLength; ++se )
			{
				if( !Misc.pfd_svchk_is_allowed_alpha(uea[se], svchk.m_iCharset) && !Misc.pfd_svchk_is_num(uea, se, 1) && uea[se] != ' ' )
				{
					ZAV_ADD_ERROR(svchk, 64);
					break;
				}
			}
			if( se == 14 && Misc.pfd_svchk_kvnr( data, iData - 14 ) != 0 ) ZAV_ADD_ERROR(svchk, 66);
		}
		else
		{
			// iData is 63 here, so this reads offset 172, the third J/N indicator byte in the
			// version-1 layout. An 'N' there together with a blank 14-byte field gives error 65.
			if( data[iData + 109] == 'N' ) { ZAV_ADD_ERROR(svchk, 65); }
			
			iUea = 1;
			iData += 14;
		}
		
		// From the cutoff only values whose value / 100000 is 106 to 108 pass. An unreadable field
		// gives -1, whose quotient is 0, so it fails too.
		iBetrnr = Misc.pfd_svchk_get_int( data, iData, 8 );
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20150401 ) {
			n = iBetrnr / 100000;
			if( n<106 || n>108 ) ZAV_ADD_ERROR(svchk, 67);
		} else if( iBetrnr == -1 || Misc.pfd_svchk_betrnr( iBetrnr, 4L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) != 0 ) {
			ZAV_ADD_ERROR(svchk, 67);
		}
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 67);
		iData += 7;
		
		// The 20 bytes at offset 92 are copied and later handed to zav_dbzk, which runs
		// pfd_svchk_azvu on them.
		bytearrayAzvu = Misc.pfd_svchk_cpy( data, iData, 20, 20 );
		iData += 20;
		
		// An unreadable or failing number at offset 112 gives error 70. For code 32 from a cutoff,
		// a valid number must equal iAuftrBbnr when that is above 0. zav_dbkz also receives it.
		iEingBbnr = Misc.pfd_svchk_get_int( data, iData, 8 );
		if( iEingBbnr != -1 && Misc.pfd_svchk_betrnr( iEingBbnr, 2L, 0 ) == 0 ) {
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 && m_iVFMM == 32 && iAuftrBbnr > 0 &&
			    iAuftrBbnr != iEingBbnr )
			{
				ZAV_ADD_ERROR(svchk, 71);
			}
		} else {
			ZAV_ADD_ERROR(svchk, 70);
		}
		iData += 8;
		
		/* Leerachtel */
		if( !Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 70);
		iData += 7;
		
		// Bytes 127 to 146 are skipped unchecked.
		iData += 20;
		
		// The 15-byte group at 147 may be blank. Otherwise it holds an 8-digit number followed by
		// 7 blanks. From the cutoff, a value / 100000 of 106 to 108 is accepted without the
		// pfd_svchk_betrnr test.
		if( !Misc.pfd_svchk_is_empty( data, iData, 15 ) )
		{
			iZsbs = Misc.pfd_svchk_get_int( data, iData, 8 );
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20150401 ) {
				n = iZsbs / 100000;
				if( (n<106 || n>108) &&
				    (iZsbs == -1 || Misc.pfd_svchk_betrnr( iZsbs, 2L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) != 0) )
				{
					ZAV_ADD_ERROR(svchk, 72);
				}
			} else if( iZsbs == -1 || Misc.pfd_svchk_betrnr( iZsbs, 6L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) != 0 ) {
				ZAV_ADD_ERROR(svchk, 72);
			}
			iData += 8;
			
			/* Leerachtel */
			if( !Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ZAV_ADD_ERROR(svchk, 72);
			iData += 7;
		}
		else
		{
			iData += 15;
		}
		
		// Three unchecked bytes precede the 2-digit iReart at offset 165.
		iData += 3;
		
		/* Rechnungsart */
		iReart = Misc.pfd_svchk_get_int( data, iData, 2 );
		// An unreadable value becomes 0, so no test below for 1, 2 or 3 matches it. Code 32 needs
		// 1. Code 33 needs 2, and version 1 from a cutoff also accepts 3.
		if( iReart == -1 ) { iReart = 0; ZAV_ADD_ERROR(svchk, 73); }
		else if( m_iVFMM == 32 )
		{
			if( iReart != 1 ) { ZAV_ADD_ERROR(svchk, 74); }
		}
		else if( m_iVFMM == 33 )
		{
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120101 )
			{
				if( iReart != 2 ) { ZAV_ADD_ERROR(svchk, 75); }
			}
			else if( kov < 2 )
			{
				if( iReart != 2 && iReart != 3 ) { ZAV_ADD_ERROR(svchk, 75); }
			}
			else if( iReart != 2 ) { ZAV_ADD_ERROR(svchk, 75); }
		}
		iData += 2;
		
		// For code 32, blank 7- and 8-byte fields set ma and gef, and a failing pfd_svchk_azvu on
		// the 32 bytes sets t. They become errors 77 to 79 only after a DBZK with iStorno 0 has
		// been read.
		if( kov >= 2 )
		{
			if( m_iVFMM == 32 && Misc.pfd_svchk_is_empty( data, iData, 7 ) ) ma = 1;
			iData += 7;
			
			if( m_iVFMM == 32 && Misc.pfd_svchk_is_empty( data, iData, 8 ) ) gef = 1;
			iData += 8;
			
			if( Misc.pfd_svchk_azvu( data, iData, 32, svchk.m_iCharset ) != 0 ) t = 1;
			iData += 32;
		}
		
		// After 3 more skipped bytes the five indicators start at 170 for version 1 and at 217 for
		// versions 2 and 3 (167+47+3).
		iData += 3;
		
		/* Kennzeichen fuer die folgenden Datenbausteine (J/N) */
		if( data[iData] == 'N' )
		{
			// From the earliest cutoff, 'N' is refused for iReart 1, and 'J' for iReart 2 or, in
			// version 1 from the next cutoff, for iReart 3. Any byte other than J or N is an error
			// and counts as 'N'.
			iDbzk = 0;
			if( iReart == 1 && return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 ) { ZAV_ADD_ERROR(svchk, 80); }
		}
		else if( data[iData] == 'J' )
		{
			iDbzk = 1;
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 )
			{
				if( iReart == 2 ) ZAV_ADD_ERROR(svchk, 80);
				else if( iReart == 3 && return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 && kov < 2 ) ZAV_ADD_ERROR(svchk, 80);
			}
		}
		else
		{
			ZAV_ADD_ERROR(svchk, 80);
			iDbzk = 0;
		}
		iData++;
		
		if( data[iData] == 'N' )
		{
			// From the earliest cutoff DBNA must be announced; 'N' gives error 81.
			iDbna = 0;
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 ) ZAV_ADD_ERROR(svchk, 81);
		}
		else if( data[iData] == 'J' )
		{
			iDbna = 1;
		}
		else
		{
			ZAV_ADD_ERROR(svchk, 81);
			iDbna = 0;
		}
		iData++;
		
		// DBGA and DBAN accept J or N without further conditions here.
		if( data[iData] == 'N' )      { iDbga = 0; }
		else if( data[iData] == 'J' ) { iDbga = 1; }
		else { ZAV_ADD_ERROR(svchk, 82); iDbga = 0; }
		iData++;
		
		if( data[iData] == 'N' )
		{
			// DBKZ mirrors DBZK: 'N' is refused for iReart 2, and 'J' for iReart 1 or, in version
			// 1 from the cutoff, for iReart 3.
			iDbkz = 0;
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iReart == 2 ) ZAV_ADD_ERROR(svchk, 84);
		}
		else if( data[iData] == 'J' )
		{
			iDbkz = 1;
			if( iReart == 1 && return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 ) ZAV_ADD_ERROR(svchk, 84);
			else if( iReart == 3 && return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 && kov < 2 ) ZAV_ADD_ERROR(svchk, 84);
		}
		else
		{
			ZAV_ADD_ERROR(svchk, 84);
			iDbkz = 0;
		}
		iData++;
		
		if( data[iData] == 'N' )      { iDban = 0; }
		else if( data[iData] == 'J' ) { iDban = 1; }
		else { ZAV_ADD_ERROR(svchk, 85); iDban = 0; }
		iData++;
		
		// iSvnr stays -1 when the 12-byte field is not read. Otherwise it is 1 for all zeros, 2
		// for blank and 0 for anything else.
		iDbps = 0;
		iDbbf = 0;
		iSvnr = -1;
		// From 2012 this byte is the DBPS indicator for version 1 and the DBBF indicator for
		// version 2. For version 3 it is skipped unread, so iDbbf stays 0. A record shortened
		// under flag 1 may end before this byte and the 12 bytes after it: they are then read
		// from a blank-padded copy.
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 )
		{
			if( iLength < iData + 13 ) data = Misc.pfd_svchk_cpy( data, 0, iLength, iData + 13 );
			if( kov < 2 )
			{
				if( data[iData] == 'N' )
				{
					iDbps = 0;
					if( iReart == 3 ) ZAV_ADD_ERROR(svchk, 89);
				}
				else if( data[iData] == 'J' )
				{
					iDbps = 1;
					if( iReart == 1 || iReart == 2 ) ZAV_ADD_ERROR(svchk, 89);
				}
				else
				{
					ZAV_ADD_ERROR(svchk, 88);
					iDbps = 0;
				}
				iData++;
			}
			else
			{
				if( kov < 3 )
				{
					if( data[iData] == 'N' ) { iDbbf = 0; }
					else if( data[iData] == 'J' ) {
						iDbbf = 1;
						if( m_iVFMM == 32 ) ZAV_ADD_ERROR(svchk, 108);
					}
					else
					{
						ZAV_ADD_ERROR(svchk, 88);
						iDbbf = 0;
					}
				}
				iData++;
			}
			
			// pfd_svchk_svnr works on a separate 12-byte copy. Before a later cutoff all zeros are
			// refused with 91. The svnr codes -1 to -4 map to errors 91 to 94.
			byte[] bytearraySvnr = Misc.pfd_svchk_cpy( data, iData, 12, 12 );
			
			if( Misc.pfd_svchk_cmp( bytearraySvnr, 0, Misc.m_bytearray000000000000, 0, 12 ) == 0 ) iSvnr = 1;
			else iSvnr = 0;
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120701 && iSvnr == 1 ) ZAV_ADD_ERROR(svchk, 91);
			else if( iSvnr != 1 )
			{
				if( Misc.pfd_svchk_is_empty( data, iData, 12 ) )
					iSvnr = 2;
				else
				{
					return_pfd_svchk_svnr = Misc.pfd_svchk_svnr( bytearraySvnr, 0, 32, 0 );
					switch( return_pfd_svchk_svnr.m_iReturn )
					{
						case -4: ZAV_ADD_ERROR(svchk, 94); break;
						case -3: ZAV_ADD_ERROR(svchk, 93); break;
						case -2: ZAV_ADD_ERROR(svchk, 92); break;
						case -1: ZAV_ADD_ERROR(svchk, 91); break;
						default: break;
					}
				}
			}
			iData += 12;
		}
		
		/* Gekuerzter Datensatz nur ohne angehaengte Datenbausteine */
		if( kov < 2 )
		{
			// A shortened version-1 record may not announce any block. If none is announced it
			// ends here, because the block area lies beyond its end.
			if( iLength < ZAV_DSVZ_LENGTH )
			{
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120101 )
				{
					if( iDbzk != 0 || iDbna != 0 || iDbga != 0 || iDbkz != 0 || iDban != 0 )
					{
						return Misc.pfd_svchk_add_error(svchk, 95);
					}
				}
				else if( iDbzk != 0 || iDbna != 0 || iDbga != 0 || iDbkz != 0 || iDban != 0 || iDbps != 0 )
				{
					return Misc.pfd_svchk_add_error(svchk, 95);
				}
				
				return svchk.m_iErrorCount;
			}
		}
		else if( iLength < ZAV_DSVZ_LENGTH_V2 )
		{
			// For versions 2 and 3 the same rule holds below 237 bytes, with DBBF in place of
			// DBPS.
			if( iDbzk == 0 && iDbna == 0 && iDbga == 0 && iDbkz == 0 && iDban == 0 && iDbbf == 0 )
			{
				return svchk.m_iErrorCount;
			}
			return Misc.pfd_svchk_add_error(svchk, 95);
		}
		
		// From the cutoff the flag byte and the 12 bytes have already been read, leaving 2; before
		// it all 15 are skipped. Either way iData reaches 190 or 237, the end of the head.
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 ) iData += 2;
		else iData += 15;
		
		/* Kombination der Datenbausteine */
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 &&
		    return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120101
		)
		{
			// Between these cutoffs DBNA is required. Codes 6 and 33 need DBKZ without DBZK, DBGA
			// or DBAN. Codes 5 and 32 need DBZK without DBKZ, plus DBGA when the 14-byte field was
			// blank (iUea 1).
			if( iDbna == 0 ) { ZAV_ADD_ERROR(svchk, 76); }
			else if( m_iVFMM != 5 && m_iVFMM != 32 )
			{
				if( (m_iVFMM == 6 || m_iVFMM == 33) && (iDbzk == 1 || iDbga == 1 || iDbkz == 0 || iDban == 1) ) ZAV_ADD_ERROR(svchk, 76);
			}
			else if( iDbzk == 0 ) ZAV_ADD_ERROR(svchk, 76);
			else if( iDbkz == 1 ) ZAV_ADD_ERROR(svchk, 76);
			else if( iDbga == 0 && iUea == 1 ) ZAV_ADD_ERROR(svchk, 76);
		}
		else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101
		         && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120701
		)
		{
			// Here codes 6 and 33 may not have DBZK, DBGA or DBAN and need DBNA; iReart 2 then
			// needs DBKZ, and DBPS needs iReart 3. Codes 5 and 32 need DBZK, DBNA, DBGA and DBAN
			// without DBKZ or DBPS. With iUea 2, DBZK and DBNA alone are accepted as well.
			if( m_iVFMM != 5 && m_iVFMM != 32 )
			{
				if( m_iVFMM == 6 || m_iVFMM == 33 )
				{
					if( iDbzk != 1 && iDbga != 1 && iDban != 1 && iDbna != 0 )
					{
						if( iReart == 2 && iDbkz == 0 ) ZAV_ADD_ERROR(svchk, 76);
						else if( iDbps == 1 && iReart != 3 ) ZAV_ADD_ERROR(svchk, 76);
					}
					else
					{
						ZAV_ADD_ERROR(svchk, 76);
					}
				}
			}
			else if( iDbzk == 0 || iDbna == 0 || iDbga == 0 || iDbkz == 1 || iDban == 0 || iDbps == 1 )
			{
				if( iUea != 2 ) ZAV_ADD_ERROR(svchk, 76);
				else if( iDbzk == 0 || iDbna == 0 || iDbga == 1 || iDbkz == 1 || iDban == 1 || iDbps == 1 ) ZAV_ADD_ERROR(svchk, 76);
			}
		}
		
		// iLength becomes the bytes left after the head. Each block checker receives this
		// remainder, so it can tell when a final block is cut short.
		if( kov < 2 )
			iLength -= ZAV_DSVZ_LENGTH;
		else
			iLength -= ZAV_DSVZ_LENGTH_V2;
		
		/* DBZK */
		if( iDbzk == 1 )
		{
			// pfd_svchk_isdb must find the 4-byte id at iData within the remainder, otherwise
			// error 96 ends the check. The returned iStorno selects the rules below.
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBZK, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 96);
			return_pfd_svchk_zav_dbzk = zav_dbzk(svchk, data, iData, iLength, iDate, iDban, return_pfd_svchk_get_verarbdate, iUea, iSvnr, bytearrayAzvu);
			if( return_pfd_svchk_zav_dbzk.m_iErrorCount == 9 ) return 9;
			iStorno = return_pfd_svchk_zav_dbzk.m_iStorno;
			iData += ZAV_DBZK_LENGTH;
			iLength -= ZAV_DBZK_LENGTH;
			return_pfd_svchk_ds_ncsz.m_iDataLength += ZAV_DBZK_LENGTH;
			
			// For code 32 from a cutoff, with iStorno 0, the first BBNR must equal the number at
			// offset 5 of the VOSZ copy, whenever that number is above 0.
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 && m_iVFMM == 32 && iStorno == 0 && m_bytearrayVoszData != null && iEmpfBbnr != 0 )
			{
				int iVoszBbnr = Misc.pfd_svchk_get_bbnr( m_bytearrayVoszData, 5, 8 );
				if( iVoszBbnr > 0 && iEmpfBbnr != iVoszBbnr )
				{
					ZAV_ADD_ERROR(svchk, 112);
				}
			}
			// With iStorno 0 from the later cutoff, DBGA and DBAN are refused for iReart 2 or 3.
			// For iReart 1 they are required unless the 12-byte field was all zeros (iSvnr 1).
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120701 && iStorno == 0 )
			{
				if( iDbga == 1 )
				{
					if( iReart == 2 || iReart == 3 ) ZAV_ADD_ERROR(svchk, 83);
				}
				else if( (iSvnr == 0 || iSvnr == 2) && iReart == 1 )
				{
					ZAV_ADD_ERROR(svchk, 83);
				}
				
				if( iDban == 1 )
				{
					if( iReart == 2 || iReart == 3 ) ZAV_ADD_ERROR(svchk, 87);
				}
				else if( (iSvnr == 0 || iSvnr == 2) && iReart == 1 )
				{
					ZAV_ADD_ERROR(svchk, 87);
				}
				
				if( kov >= 2 ) {
					if( ma == 1 ) ZAV_ADD_ERROR(svchk, 77);
					if( gef == 1 ) ZAV_ADD_ERROR(svchk, 78);
					if( t == 1 ) ZAV_ADD_ERROR(svchk, 79);
				}
			}
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBZK, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 102);
		
		/* Kombination der Datenbausteine ab 01.07.2012 */
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120701 )
		{
			// In version 1, iStorno 1 with code 5 or 32 needs DBZK and DBNA without DBKZ or DBPS.
			// Codes 6 and 33 need DBNA with DBKZ for iReart 2, or DBNA with DBPS for iReart 3, and
			// no DBZK, DBGA or DBAN. Codes 5 and 32 with iSvnr 0 or 2 need the full DBZK, DBNA,
			// DBGA, DBAN set.
			if( kov <= 1 )
			{
				if( iStorno == 1 )
				{
					if( (m_iVFMM == 32 || m_iVFMM == 5) && (iDbzk == 0 || iDbna == 0 || iDbkz == 1 || iDbps == 1) ) ZAV_ADD_ERROR(svchk, 76);
				}
				else if( m_iVFMM != 32 && m_iVFMM != 5 )
				{
					if( m_iVFMM == 6 || m_iVFMM == 33 )
					{
						if( iReart == 2 )
						{
							if( iDbzk == 1 || iDbna == 0 || iDbga == 1 || iDbkz == 0 || iDban == 1 || iDbps == 1 ) ZAV_ADD_ERROR(svchk, 76);
						}
						else if( iReart == 3 && (iDbzk == 1 || iDbna == 0 || iDbga == 1 || iDban == 1 || iDbps == 0) )
						{
							ZAV_ADD_ERROR(svchk, 76);
						}
					}
				}
				else if( iSvnr != 0 && iSvnr != 2 )
				{
					if( iSvnr == 1 && (iDbzk == 0 || iDbna == 0 || iDbkz == 1 || iDbps == 1) ) ZAV_ADD_ERROR(svchk, 76);
				}
				else if( iDbzk == 0 || iDbna == 0 || iDbga == 0 || iDbkz == 1 || iDban == 0 || iDbps == 1 )
				{
					ZAV_ADD_ERROR(svchk, 76);
				}
			}
			else if( iStorno == 1 )
			{
				// Versions 2 and 3 apply the same patterns with DBBF in place of DBPS. For codes 6
				// and 33 only iReart 2 has a rule.
				if( (m_iVFMM == 32 || m_iVFMM == 5) && (iDbzk == 0 || iDbna == 0 || iDbkz == 1 || iDbbf == 1) ) ZAV_ADD_ERROR(svchk, 76);
			}
			else if( m_iVFMM != 32 && m_iVFMM != 5 )
			{
				if( (m_iVFMM == 6 || m_iVFMM == 33) && iReart == 2 &&
				    (iDbzk == 1 || iDbna == 0 || iDbga == 1 || iDbkz == 0 || iDban == 1) )
				{
					ZAV_ADD_ERROR(svchk, 76);
				}
			}
			else if( iSvnr != 0 && iSvnr != 2 )
			{
				if( iSvnr == 1 && (iDbzk == 0 || iDbna == 0 || iDbkz == 1 || iDbbf == 1) ) ZAV_ADD_ERROR(svchk, 76);
			}
			else if( iDbzk == 0 || iDbna == 0 || iDbga == 0 || iDbkz == 1 || iDban == 0 || iDbbf == 1 )
			{
				ZAV_ADD_ERROR(svchk, 76);
			}
		}
		
		/* DBNA */
		if( iDbna == 1 )
		{
			// m_iVFMM goes to zav_dbna because its name length rules apply to code 6 only.
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBNA, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 97);
			if( zav_dbna(svchk, data, iData, iLength, m_iVFMM, return_pfd_svchk_get_verarbdate) == 9 ) return 9;
			iData += ZAV_DBNA_LENGTH;
			iLength -= ZAV_DBNA_LENGTH;
			return_pfd_svchk_ds_ncsz.m_iDataLength += ZAV_DBNA_LENGTH;
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBNA, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 103);
		
		/* DBGA */
		if( iDbga == 1 )
		{
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBGA, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 98);
			if( zav_dbga(svchk, data, iData, iLength, return_pfd_svchk_get_verarbdate) == 9 ) return 9;
			iData += ZAV_DBGA_LENGTH;
			iLength -= ZAV_DBGA_LENGTH;
			return_pfd_svchk_ds_ncsz.m_iDataLength += ZAV_DBGA_LENGTH;
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBGA, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 104);
		
		/* DBKZ */
		if( iDbkz == 1 )
		{
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBKZ, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 99);
			// zav_dbkz compares its last field with iEingBbnr and skips one 4-digit field for
			// versions 2 and 3. Only its error count is used here.
			return_pfd_svchk_zav_dbkz = zav_dbkz(svchk, data, iData, iLength, iEingBbnr, return_pfd_svchk_get_verarbdate, kov);
			if( return_pfd_svchk_zav_dbkz.m_iErrorCount == 9 ) return 9;
			if( kov >= 2 && iStorno == 0 )
			{
				if( ma == 1 ) ZAV_ADD_ERROR(svchk, 77);
				if( gef == 1 ) ZAV_ADD_ERROR(svchk, 78);
				if( t == 1 ) ZAV_ADD_ERROR(svchk, 79);
			}
			iData += ZAV_DBKZ_LENGTH;
			iLength -= ZAV_DBKZ_LENGTH;
			return_pfd_svchk_ds_ncsz.m_iDataLength += ZAV_DBKZ_LENGTH;
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBKZ, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 105);
		
		/* DBAN */
		if( iDban == 1 )
		{
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBAN, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 100);
			if( zav_dban(svchk, data, iData, iLength, return_pfd_svchk_get_verarbdate) == 9 ) return 9;
			iData += ZAV_DBAN_LENGTH;
			iLength -= ZAV_DBAN_LENGTH;
			return_pfd_svchk_ds_ncsz.m_iDataLength += ZAV_DBAN_LENGTH;
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBAN, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 106);
		
		/* DBPS */
		if( iDbps == 1 )
		{
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBPS, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 101);
			if( zav_dbps(svchk, data, iData, iLength) == 9 ) return 9;
			iData += ZAV_DBPS_LENGTH;
			iLength -= ZAV_DBPS_LENGTH;
			return_pfd_svchk_ds_ncsz.m_iDataLength += ZAV_DBPS_LENGTH;
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBPS, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 107);
		
		/* DBBF */
		if( iDbbf == 1 )
		{
			if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBBF, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 101);
			return_pfd_svchk_zav_dbzk = zav_dbbf(svchk, data, iData, iLength);
			if( return_pfd_svchk_zav_dbzk.m_iErrorCount == 9 ) return 9;
			// zav_dbbf reports the announced entry count, so the step is 20 + count × 72 bytes; a
			// count of 2 gives 164.
			int iAnzahlBF = return_pfd_svchk_zav_dbzk.m_iAnzahlBF;
			iData += ZAV_DBBF_BLOCK_LENGTH + iAnzahlBF * ZAV_DBBF_FEHLER_LENGTH;
			iLength -= ZAV_DBBF_BLOCK_LENGTH + iAnzahlBF * ZAV_DBBF_FEHLER_LENGTH;
			return_pfd_svchk_ds_ncsz.m_iDataLength += ZAV_DBBF_BLOCK_LENGTH + iAnzahlBF * ZAV_DBBF_FEHLER_LENGTH;
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBBF, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 107);
		
		/* DBFE */
		if( KOE > 0 )
		{
			// As in zav_dsko, each of the KOS blocks must carry the DBFE id and is 76 bytes wide.
			for( ; KOS > 0; --KOS )
			{
				if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, data, iData, iLength ) == 0 ) return Misc.pfd_svchk_add_error(svchk, 95);
				if( zav_dbfe(svchk, data, iData, iLength) == 9 ) return 9;
				iData += PFD_SVCHK_ZAV_DBFE_LENGTH;
				iLength -= PFD_SVCHK_ZAV_DBFE_LENGTH;
				return_pfd_svchk_ds_ncsz.m_iDataLength += PFD_SVCHK_ZAV_DBFE_LENGTH;
			}
		}
		else if( Misc.pfd_svchk_isdb( Misc.m_bytearrayDBFE, 0, data, iData, iLength ) != 0 ) return Misc.pfd_svchk_add_error(svchk, 95);
		
		/*
		 * Rest mit Leerzeichen aufgefuellt?
		 */
		if( iLength > 0 )
		{
			// Bytes left after all blocks pass only with flag value 2 and must all be spaces.
			if( (svchk.m_iFlags & 2) == 0 ) return Misc.pfd_svchk_add_error(svchk, 95);
			while( iLength > 0 )
			{
				if( data[iData] != ' ' ) return Misc.pfd_svchk_add_error(svchk, 95);
				--iLength;
				++iData;
			}
		}
		
		return svchk.m_iErrorCount;
	}
	
	/*
	 * DBZK
	 */
	static pfd_svchk_zav_dbzk_return zav_dbzk( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength, int iVoda, int iDban,
			Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, int iUea, int iSvnr, byte[] bytearrayAzvu )
			throws Misc.PfdMaxErrorException {
		// Checks a 91-byte DBZK. m_iErrorCount in the result is set only by the length failure,
		// while m_iStorno holds the first flag byte as 1 or 0. iVoda is the head date or -1, iDban
		// the DBAN indicator, iUea and iSvnr the states of the head's 14- and 12-byte fields. Most
		// rules depend on iZeitfeld (1 to 5) and on iStorno.
		pfd_svchk_zav_dbzk_return return_pfd_svchk_zav_dbzk = new pfd_svchk_zav_dbzk_return();
		int iStorno, iZeitfeld, iDate, iDate2, iDate3, iDate4, iDate5, iBetragFehler;
		long lAnzfa;
		
		return_pfd_svchk_zav_dbzk.m_iStorno = 0;
		
		// The remainder must hold the whole block. A short DBZK is refused even under flag value
		// 1.
		if( iLength < ZAV_DBZK_LENGTH )
		{
			return_pfd_svchk_zav_dbzk.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 162);
			return return_pfd_svchk_zav_dbzk;
		}
		
		/* DBZK */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBZK, 0, 4 ) != 0 ) ZAV_ADD_ERROR(svchk, 117);
		iData += 4;
		
		/* Stornokennzeichen */
		if( data[iData] == 'J' ) iStorno = 1;
		else if( data[iData] == 'N' ) iStorno = 0;
		else
		{
			iStorno = 0;
			ZAV_ADD_ERROR(svchk, 118);
		}
		return_pfd_svchk_zav_dbzk.m_iStorno = iStorno;
		++iData;
		
		if( data[iData]>='1' && data[iData]<='5' )
		{
			// Before a cutoff '5' is refused and, like any invalid byte, leaves iZeitfeld 0.
			// Before a later cutoff iZeitfeld 1 also needs the DBAN indicator.
			iZeitfeld = data[iData] - '0';
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120101 && iZeitfeld == 5 )
			{
				iZeitfeld = 0;
				ZAV_ADD_ERROR(svchk, 120);
			}
			
			if( iZeitfeld == 1 && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120701 && iDban != 1 )
			{
				ZAV_ADD_ERROR(svchk, 86);
			}
		}
		else { iZeitfeld = 0; ZAV_ADD_ERROR(svchk, 120); }
		// From the later cutoff, a block with iStorno 1 may not have iZeitfeld 4 or come with
		// iSvnr 1.
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120701 && (iZeitfeld == 4 || iSvnr == 1) && iStorno == 1 )
		{
			ZAV_ADD_ERROR(svchk, 119);
		}
		++iData;
		
		if( data[iData]!='J' && data[iData]!='N' ) { ZAV_ADD_ERROR(svchk, 121); }
		++iData;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			iDate = -1;
			ZAV_ADD_ERROR(svchk, 122);
		}
		else
		{
			// pfd_svchk_get_date2 returns 0 as its own case, which iZeitfeld 1, 4 and 5 refuse. A
			// set date is compared with iVoda: before a cutoff by value / 10000, afterwards for
			// iZeitfeld 1 to 3 with iStorno 0 by value / 100 against
			// pfd_svchk_add_3months_to_end(iVoda).
			iDate = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iDate == -1 ) { ZAV_ADD_ERROR(svchk, 123); }
			else if( iDate == 0 )
			{
				if( iZeitfeld == 1 || iZeitfeld == 4 || iZeitfeld == 5 ) { ZAV_ADD_ERROR(svchk, 123); }
			}
			else if( iVoda != -1 )
			{
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 )
				{
					if( (iDate / 10000) > (iVoda / 10000) ) { ZAV_ADD_ERROR(svchk, 124); }
				}
				else if( iZeitfeld>=1 && iZeitfeld<=3 && iStorno==0 &&
				         (iDate / 100) > (Misc.pfd_svchk_add_3months_to_end( iVoda ) / 100) )
				{
					ZAV_ADD_ERROR(svchk, 124);
				}
			}
		}
		iData += 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			iDate2 = 0;
			ZAV_ADD_ERROR(svchk, 126);
		}
		else
		{
			// A set second date may not be below iDate. For iZeitfeld 4 with iStorno 0 it must
			// have the same value / 100 as iDate. It is refused for iZeitfeld 1 before the cutoff,
			// and for 1, 2 or 5 with iStorno 0 afterwards.
			iDate2 = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iDate2 == -1 ) { ZAV_ADD_ERROR(svchk, 126); }
			else if( iDate2 == 0 )
			{
				if( iZeitfeld==3 || iZeitfeld==4 ) { ZAV_ADD_ERROR(svchk, 127); }
			}
			else
			{
				if( iDate != -1 )
				{
					if( iDate2 < iDate ) { ZAV_ADD_ERROR(svchk, 128); }
					
					if( iZeitfeld == 4 && return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iStorno == 0 &&
					    (iDate / 100) != (iDate2 / 100) )
					{
						ZAV_ADD_ERROR(svchk, 131);
					}
				}
				
				if( iZeitfeld == 1 && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 ) { ZAV_ADD_ERROR(svchk, 129); }
				else if( (iZeitfeld == 1 || iZeitfeld == 2 || iZeitfeld == 5) &&
				         return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iStorno == 0 )
				{
					ZAV_ADD_ERROR(svchk, 129);
				}
			}
		}
		iData += 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			iDate3 = 0;
			ZAV_ADD_ERROR(svchk, 133);
		}
		else
		{
			// 0 is refused for iZeitfeld 2. A set third date is refused for iZeitfeld 4 and 5.
			// Otherwise it may not precede iDate before the cutoff and must be strictly later from
			// then on.
			iDate3 = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iDate3 == -1 ) { ZAV_ADD_ERROR(svchk, 134); }
			else if( iDate3 == 0 )
			{
				if( iZeitfeld == 2 ) { ZAV_ADD_ERROR(svchk, 136); }
			}
			else if( iZeitfeld != 4 && iZeitfeld != 5 )
			{
				if( iDate != -1 )
				{
					if( iDate3 < iDate && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 ) {
						ZAV_ADD_ERROR(svchk, 135);
					} else if( iDate3 <= iDate && return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 ) {
						ZAV_ADD_ERROR(svchk, 135);
					}
				}
			}
			else
			{
				ZAV_ADD_ERROR(svchk, 132);
			}
		}
		iData += 8;
		
		// iDate2 and iDate3 are 0 after a non-numeric field and iDate is -1, so an unreadable date
		// never reaches this threshold. A date at or past it gives error 90 with a blank 12-byte
		// field, unless iZeitfeld is 1 or 5, and triggers the pfd_svchk_azvu test of the head's 20
		// bytes.
		if( (iDate >= 20130101 || iDate3 >= 20130101 || iDate2 >= 20130101) && iZeitfeld!=1 && iZeitfeld!=5 && iSvnr==2 )
		{
			ZAV_ADD_ERROR(svchk, 90);
		}
		
		if( (iDate >= 20130101 || iDate3 >= 20130101 || iDate2 >= 20130101) && bytearrayAzvu != null &&
		    Misc.pfd_svchk_azvu( bytearrayAzvu, 0, 20, svchk.m_iCharset ) != 0 )
		{
			ZAV_ADD_ERROR(svchk, 69);
		}
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			lAnzfa = -1L;
			ZAV_ADD_ERROR(svchk, 137);
		}
		else
		{
			// A non-zero value is refused for iZeitfeld 3, 4 and 5 before the earliest cutoff, and
			// for 3 and 5 afterwards. Otherwise it is bounded as described below.
			lAnzfa = Misc.pfd_svchk_get_int( data, iData, 8 );
			if( lAnzfa != 0L )
			{
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 ) {
					if( iZeitfeld == 3 || iZeitfeld == 4 || iZeitfeld == 5 ) { 
						ZAV_ADD_ERROR(svchk, 139);
					}
				} else if( iZeitfeld != 3 && iZeitfeld != 5 ) {
					// && binds tighter than ||, so this branch is taken when all three dates are
					// below the threshold or iZeitfeld is neither 1 nor 4. In it only iZeitfeld 2
					// with a date at the threshold is bounded, by pfd_svchk_get_kvbbg(iDate3 /
					// 10000) / 12. In the else branch the bound uses iDate instead. Example: a
					// result of 60000 gives 5000, so 5001 fails.
					if( iDate < 20200101 && iDate3 < 20200101 && iDate2 < 20200101 || iZeitfeld != 1 && iZeitfeld != 4 )
					{
						if( (iDate >= 20200101 || iDate3 >= 20200101 || iDate2 >= 20200101) && iZeitfeld == 2 &&
						    lAnzfa > Misc.pfd_svchk_get_kvbbg(iDate3 / 10000, false) / 12L )
						{
							ZAV_ADD_ERROR(svchk, 141);
						}
					}
					else if( lAnzfa > Misc.pfd_svchk_get_kvbbg(iDate / 10000, false) / 12L )
					{
						ZAV_ADD_ERROR(svchk, 140);
					}
				} else {
					ZAV_ADD_ERROR(svchk, 139);
				}
			}
		}
		iData += 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			iDate4 = 0;
			ZAV_ADD_ERROR(svchk, 144);
		}
		else
		{
			// A set fourth date is refused for iZeitfeld 4 before the cutoff, and for 2, 3 or 5
			// with iStorno 0 afterwards. The fifth and sixth dates follow the same rule.
			iDate4 = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iDate4 == -1 ) { ZAV_ADD_ERROR(svchk, 145); }
			else if( iDate4 != 0 )
			{
				if( iZeitfeld == 4 && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 )
				{
					ZAV_ADD_ERROR(svchk, 143);
				}
				else if( (iZeitfeld == 2 || iZeitfeld == 3 || iZeitfeld == 5) &&
				         return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iStorno == 0 )
				{
					ZAV_ADD_ERROR(svchk, 143);
				}
			}
		}
		iData += 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			ZAV_ADD_ERROR(svchk, 149);
			iDate5 = -1;
		}
		else
		{
			// From a later cutoff a set fifth date also excludes a non-zero lAnzfa. A set fifth
			// date needs a set sixth one (error 151).
			iDate5 = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iDate5 == -1 ) { ZAV_ADD_ERROR(svchk, 150); }
			else if( iDate5 != 0 )
			{
				if( iZeitfeld == 4 && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 )
				{
					ZAV_ADD_ERROR(svchk, 147);
				}
				else if( (iZeitfeld == 2 || iZeitfeld == 3 || iZeitfeld == 5) &&
				         return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iStorno == 0 )
				{
					ZAV_ADD_ERROR(svchk, 147);
				}
				
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20170101 && lAnzfa != 0L )
				{
					ZAV_ADD_ERROR(svchk, 148);
				}
			}
		}
		iData += 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			ZAV_ADD_ERROR(svchk, 153);
		}
		else
		{
			int iDate6 = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iDate6 == -1 ) { ZAV_ADD_ERROR(svchk, 154); }
			else if( iDate6 == 0 )
			{
				if( iDate5 != -1 && iDate5 > 0 ) { ZAV_ADD_ERROR(svchk, 151); }
			}
			else if( iZeitfeld == 4 && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 )
			{
				ZAV_ADD_ERROR(svchk, 152);
			}
			else if( (iZeitfeld == 2 || iZeitfeld == 3 || iZeitfeld == 5) &&
			         return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iStorno == 0 )
			{
				ZAV_ADD_ERROR(svchk, 152);
			}
		}
		iData += 8;
		
		/* Betrag */
		iBetragFehler = 0;
		// From the cutoff iUea is recomputed from iSvnr (2 for all zeros, otherwise 0), overriding
		// the head's value for the amount rules.
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120701 )
		{
			if( iSvnr == 1 ) iUea = 2;
			else iUea = 0;
		}
		if( !Misc.pfd_svchk_is_num( data, iData, 12 ) )
		{
			ZAV_ADD_ERROR(svchk, 155);
		}
		else
		{
			// A zero amount is refused when lAnzfa is 0 and iDate4 is set. A non-zero amount needs
			// iDate4 and iDate5 non-zero and is refused for the same iZeitfeld cases as the fourth
			// date.
			long betrag = Misc.pfd_svchk_get_long( data, iData, 12 );
			if( betrag == 0L )
			{
				if( lAnzfa == 0L && iDate4 > 0 ) ZAV_ADD_ERROR(svchk, 156);
			}
			else
			{
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 && (iZeitfeld == 1 || iZeitfeld == 2) )
				{
					iBetragFehler = 1;
					ZAV_ADD_ERROR(svchk, 138);
				}
				if( iDate4 == 0 ) { ZAV_ADD_ERROR(svchk, 142); }
				if( iDate5 == 0 ) { ZAV_ADD_ERROR(svchk, 146); }
				if( iZeitfeld == 4 && return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20100701 )
				{
					ZAV_ADD_ERROR(svchk, 157);
				}
				else if( (iZeitfeld == 2 || iZeitfeld == 3 || iZeitfeld == 5) &&
				         return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iStorno == 0 )
				{
					ZAV_ADD_ERROR(svchk, 157);
				}
			}
			
			// From the cutoff, an amount not above 0 with iUea other than 2 needs a non-zero
			// lAnzfa for iZeitfeld 1, 2 and 4. A positive amount needs lAnzfa 0; a non-numeric
			// lAnzfa (-1) is exempt.
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20100701 && iBetragFehler == 0 )
			{
				if( betrag <= 0L && iUea != 2 )
				{
					if( (iZeitfeld == 1 || iZeitfeld == 2 || iZeitfeld == 4) && lAnzfa == 0L )
					{
						ZAV_ADD_ERROR(svchk, 138);
					}
				}
				else if( lAnzfa != 0L && lAnzfa != -1L )
				{
					ZAV_ADD_ERROR(svchk, 138);
				}
			}
		}
		iData += 12;
		
		// From a cutoff the last two 8-digit fields must be 0 for iZeitfeld 1, 2, 3 and 5; only
		// iZeitfeld 4 may carry values there.
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			ZAV_ADD_ERROR(svchk, 158);
		}
		else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 &&
		         (iZeitfeld == 1 || iZeitfeld == 2 || iZeitfeld == 3 || iZeitfeld == 5) &&
		         Misc.pfd_svchk_get_int( data, iData, 8 ) != 0 )
		{
			ZAV_ADD_ERROR(svchk, 159);
		}
		iData += 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			ZAV_ADD_ERROR(svchk, 160);
		}
		else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 &&
		         (iZeitfeld == 1 || iZeitfeld == 2 || iZeitfeld == 3 || iZeitfeld == 5) &&
		         Misc.pfd_svchk_get_int( data, iData, 8 ) != 0 )
		{
			ZAV_ADD_ERROR(svchk, 161);
		}
		
		return return_pfd_svchk_zav_dbzk;
	}

	/*
	 * DBNA
	 */
	static int zav_dbna( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength, int m_iVFMM,
			Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate ) throws Misc.PfdMaxErrorException {
		// Checks a DBNA block, which under flag value 1 may end after 36 bytes. Each field after
		// the name is read from a padded copy when fewer bytes remain than its width. A result of
		// 1 from pfd_svchk_fmna is kept in iTitel and makes a later pfd_svchk_vona result of 1 an
		// error (188); other fmna results above 1 count as error 166.
		byte[] field;
		int iField;
		int iTitel = 0;
		
		/* Gekuerzter Datensatz erlaubt? */
		if( iLength < ZAV_DBNA_LENGTH )
		{
			if( (svchk.m_iFlags & 1) == 0 ) return Misc.pfd_svchk_add_error(svchk, 207);
			if( iLength < ZAV_DBNA_MIN_LENGTH )
				return Misc.pfd_svchk_add_error(svchk, 207);
		}
		
		/* DBNA */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBNA, 0, 4 ) != 0 )
			return Misc.pfd_svchk_add_error(svchk, 165);
		
		iData += 4;
		iLength -= 4;
		
		/* Name */
		switch( Misc.pfd_svchk_fmna( data, iData, 30, svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate, 7 ) )
		{
			case -11: ZAV_ADD_ERROR(svchk, 176); break;
			case -10: ZAV_ADD_ERROR(svchk, 177); break;
			case  -9: ZAV_ADD_ERROR(svchk, 175); break;
			case  -8: ZAV_ADD_ERROR(svchk, 174); break;
			case  -7: ZAV_ADD_ERROR(svchk, 173); break;
			case  -6: ZAV_ADD_ERROR(svchk, 172); break;
			case  -5: ZAV_ADD_ERROR(svchk, 171); break;
			case  -4: ZAV_ADD_ERROR(svchk, 170); break;
			case  -3: ZAV_ADD_ERROR(svchk, 169); break;
			case  -2: ZAV_ADD_ERROR(svchk, 168); break;
			case  -1: ZAV_ADD_ERROR(svchk, 166); break;
			case   0: break;
			case   1: iTitel = 1; break;
			default:
				ZAV_ADD_ERROR(svchk, 166);
				break;
		}
		
		// A name shorter than two characters is refused only for code 6 before a processing-date
		// cutoff. The first-name check below applies to code 6 without that limit.
		if( Misc.pfd_svchk_string_length( data, iData, 30 ) < 2 && m_iVFMM == 6 &&
		    return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20140601 )
		{
			ZAV_ADD_ERROR(svchk, 167);
		}
		
		iData += 30;
		iLength -= 30;
		
		/* Vorname */
		if( iLength < 30 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 30 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		// The fourth argument tells pfd_svchk_vona whether these 30 bytes equal the name field
		// just checked at iData - 30.
		switch( Misc.pfd_svchk_vona( field, iField, 30, Misc.pfd_svchk_cmp( data, iData-30, field, iField, 30 )==0, svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate, 7 ) )
		{
			case -11: ZAV_ADD_ERROR(svchk, 186); break;
			case  -9: ZAV_ADD_ERROR(svchk, 184); break;
			case  -8: ZAV_ADD_ERROR(svchk, 187); break;
			case  -7:
			case  -6: ZAV_ADD_ERROR(svchk, 185); break;
			case  -5: ZAV_ADD_ERROR(svchk, 183); break;
			case  -4: ZAV_ADD_ERROR(svchk, 182); break;
			case  -3: ZAV_ADD_ERROR(svchk, 181); break;
			case  -2: ZAV_ADD_ERROR(svchk, 180); break;
			case  -1: ZAV_ADD_ERROR(svchk, 178); break;
			case   1:
				if( iTitel == 1 )
				{
					ZAV_ADD_ERROR(svchk, 188);
				}
				break;
			default:  break;
		}
		
		if( m_iVFMM == 6 && Misc.pfd_svchk_string_length( field, iField, 30 ) < 2 )
		{
			ZAV_ADD_ERROR(svchk, 179);
		}
		
		iData += 30;
		iLength -= 30;
		
		if( iLength < 20 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 20 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		switch( Misc.pfd_svchk_vosa( field, iField, 20, svchk.m_iCharset ) )
		{
			case -5: ZAV_ADD_ERROR(svchk, 193); break;
			case -4: ZAV_ADD_ERROR(svchk, 192); break;
			case -3: ZAV_ADD_ERROR(svchk, 191); break;
			case -2: ZAV_ADD_ERROR(svchk, 190); break;
			case -1: ZAV_ADD_ERROR(svchk, 189); break;
			default: break;
		}
		
		iData += 20;
		iLength -= 20;
		
		if( iLength < 20 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 20 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		switch( Misc.pfd_svchk_nazu( field, iField, 20, svchk.m_iCharset ) )
		{
			case -5: ZAV_ADD_ERROR(svchk, 198); break;
			case -4: ZAV_ADD_ERROR(svchk, 197); break;
			case -3: ZAV_ADD_ERROR(svchk, 196); break;
			case -2: ZAV_ADD_ERROR(svchk, 195); break;
			case -1: ZAV_ADD_ERROR(svchk, 194); break;
			default: break;
		}
		
		iData += 20;
		iLength -= 20;
		
		/* Titel */
		if( iLength < 20 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 20 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		switch( Misc.pfd_svchk_titel( field, iField, 20, svchk.m_iCharset ) )
		{
			case -7: ZAV_ADD_ERROR(svchk, 205); break;
			case -6: ZAV_ADD_ERROR(svchk, 204); break;
			case -5: ZAV_ADD_ERROR(svchk, 203); break;
			case -4: ZAV_ADD_ERROR(svchk, 202); break;
			case -3: ZAV_ADD_ERROR(svchk, 201); break;
			case -2: ZAV_ADD_ERROR(svchk, 200); break;
			case -1: ZAV_ADD_ERROR(svchk, 199); break;
			default: break;
		}
		
		iData += 20;
		iLength -= 20;
		
		// A final byte, if the block reaches it, must be a space or 'A'.
		if( iLength > 0 )
		{
			if( data[iData] != ' ' && data[iData] != 'A' )
				ZAV_ADD_ERROR(svchk, 206);
		}
		
		return svchk.m_iErrorCount;
	}

	/*
	 * DBGA
	 */
	static int zav_dbga( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength,
			Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate ) throws Misc.PfdMaxErrorException {
		// Needs all 13 bytes, with no shortened form. The date, read by pfd_svchk_get_gebdat, may
		// not follow a known processing date, and the last byte must be M, W, X or D.
		int iGebDat;
		
		if( iLength < ZAV_DBGA_LENGTH )
		{
			return Misc.pfd_svchk_add_error(svchk, 213);
		}
		
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBGA, 0, 4 ) != 0 )
			ZAV_ADD_ERROR(svchk, 208);
		
		iData += 4;
		
		/* Geburtsdatum */
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
			ZAV_ADD_ERROR(svchk, 209);
		else
		{
			iGebDat = Misc.pfd_svchk_get_gebdat( data, iData, 1 );
			if( iGebDat == -1 ) ZAV_ADD_ERROR(svchk, 210);
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate != -1 &&
			         iGebDat > return_pfd_svchk_get_verarbdate.m_iVerarbDate )
			{
				ZAV_ADD_ERROR(svchk, 211);
			}
		}
		
		iData += 8;
		
		/* Geschlecht */
		if( data[iData] != 'M' && data[iData] != 'W' && data[iData] != 'X' && data[iData] != 'D' )
			ZAV_ADD_ERROR(svchk, 212);
		
		return svchk.m_iErrorCount;
	}

	/*
	 * DBKZ
	 */
	static pfd_svchk_zav_dbkz_return zav_dbkz( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength, int iEingBbnr,
			Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, int m_iKov ) throws Misc.PfdMaxErrorException {
		// Checks a DBKZ block. The second byte (iZusta) and the third (iGCSKB) drive most rules:
		// iZusta 6 to 9 need iGCSKB 0, and iZusta 1, 2 and 5 need it above 0. Fields from offset
		// 42 on come from padded copies when the remainder is short.
		pfd_svchk_zav_dbkz_return       return_pfd_svchk_zav_dbkz;
		byte[] field;
		int iField, iStorno, iZusta, iGCSKB, iMRDate, iVaeigd, iZtvpz;
		
		return_pfd_svchk_zav_dbkz = new pfd_svchk_zav_dbkz_return();
		return_pfd_svchk_zav_dbkz.m_iStorno = 0;
		
		/* Gekuerzter Datensatz erlaubt? */
		if( iLength < ZAV_DBKZ_LENGTH )
		{
			if( (svchk.m_iFlags & 1) == 0 )
			{
				return_pfd_svchk_zav_dbkz.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 242);
				return return_pfd_svchk_zav_dbkz;
			}
			if( iLength < ZAV_DBKZ_MIN_LENGTH )
			{
				return_pfd_svchk_zav_dbkz.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 242);
				return return_pfd_svchk_zav_dbkz;
			}
		}
		
		/* Satzart "DBKZ" */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBKZ, 0, 4 ) != 0 ) ZAV_ADD_ERROR(svchk, 214);
		iData += 4;
		iLength -= 4;
		
		/* Stornokennzeichen */
		if( data[iData] == 'J' ) iStorno = 1;
		else if( data[iData] == 'N' ) iStorno = 0;
		else
		{
			iStorno = 0;
			ZAV_ADD_ERROR(svchk, 215);
		}
		return_pfd_svchk_zav_dbkz.m_iStorno = iStorno;
		++iData;
		--iLength;
		
		/* Zuzahlungsstatus */
		if( !Misc.pfd_svchk_is_num( data, iData, 1 ) )
		{
			iZusta = 0;
			ZAV_ADD_ERROR(svchk, 216);
		}
		else
		{
			// Accepted values are 1, 2 and 5 to 9, with 5 only from a cutoff. Anything else
			// becomes 0 with error 216.
			iZusta = data[iData] - '0';
			switch( iZusta )
			{
				case 1:
				case 2:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120101 && iZusta == 5 )
					{
						iZusta = 0;
						ZAV_ADD_ERROR(svchk, 216);
					}
					break;
				default:
					iZusta = 0;
					ZAV_ADD_ERROR(svchk, 216);
					break;
			}
		}
		++iData;
		--iLength;
		
		/* Zuzahlungsstaffel */
		if( data[iData] >= '0' && data[iData] <= '4' )
		{
			// iGCSKB must be a digit 0 to 4. Invalid input becomes 0 with error 217.
			iGCSKB = data[iData] - '0';
			if( iZusta >= 6 && iZusta <= 9 )
			{
				if( iGCSKB != 0 ) ZAV_ADD_ERROR(svchk, 218);
			}
			else if( (iZusta == 1 || iZusta == 2 || iZusta == 5) && iGCSKB == 0 )
			{
				ZAV_ADD_ERROR(svchk, 219);
			}
		}
		else
		{
			iGCSKB = 0;
			ZAV_ADD_ERROR(svchk, 217);
		}
		++iData;
		--iLength;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			iMRDate = -1;
			ZAV_ADD_ERROR(svchk, 221);
		}
		else
		{
			// Before a later cutoff a set date is allowed only for iZusta 0, 1 or 5. Afterwards it
			// is allowed only for iZusta 0, or for 1 and 5 with iGCSKB 1 to 4, and for that last
			// pairing a zero date is refused.
			iMRDate = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iMRDate == -1 )
			{
				ZAV_ADD_ERROR(svchk, 220);
			}
			else if( iMRDate > 0 )
			{
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120701 )
				{
					if( iZusta != 0 && iZusta != 1 && iZusta != 5 )
					{
						ZAV_ADD_ERROR(svchk, 220);
					}
				}
				else if( iZusta != 0 && (iZusta != 1 && iZusta != 5 || iGCSKB < 1 || iGCSKB > 4) )
				{
					ZAV_ADD_ERROR(svchk, 220);
				}
			}
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120701 &&
			         (iZusta == 1 || iZusta == 5) && iGCSKB >= 1 && iGCSKB <= 4 )
			{
				ZAV_ADD_ERROR(svchk, 220);
			}
		}
		iData += 8;
		iLength -= 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			iVaeigd = -1;
			ZAV_ADD_ERROR(svchk, 222);
		}
		else
		{
			// A set value here is refused for iZusta 1, 2 and 5.
			iVaeigd = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iVaeigd == -1 )
			{
				ZAV_ADD_ERROR(svchk, 223);
			}
			else if( iVaeigd > 0 && (iZusta == 1 || iZusta == 2 || iZusta == 5) )
			{
				ZAV_ADD_ERROR(svchk, 223);
			}
		}
		iData += 8;
		iLength -= 8;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			iZtvpz = -1;
			ZAV_ADD_ERROR(svchk, 224);
		}
		else
		{
			// A set value is allowed only for iZusta 0 or 2. From the later cutoff iZusta 2
			// requires it.
			iZtvpz = Misc.pfd_svchk_get_date2( data, iData, 1 );
			if( iZtvpz == -1 )
			{
				ZAV_ADD_ERROR(svchk, 225);
			}
			else if( iZtvpz > 0 )
			{
				if( iZusta != 0 && iZusta != 2 )
				{
					ZAV_ADD_ERROR(svchk, 225);
				}
			}
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120701 && iZusta == 2 )
			{
				ZAV_ADD_ERROR(svchk, 225);
			}
		}
		iData += 8;
		iLength -= 8;
		
		// Version 1 checks a 4-digit field that versions 2 and 3 skip, though both advance 4
		// bytes. A zero value is refused when iGCSKB is 2 to 4; before the cutoff this applies
		// only with iZusta 1.
		if( m_iKov < 2 )
		{
			if( !Misc.pfd_svchk_is_num( data, iData, 4 ) )
			{
				ZAV_ADD_ERROR(svchk, 226);
			}
			else
			{
				int iBemei = Misc.pfd_svchk_get_int( data, iData, 4 );
				if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20120701 )
				{
					if( iBemei == 0 && iZusta == 1 && (iGCSKB == 2 || iGCSKB == 3 || iGCSKB == 4) )
					{
						ZAV_ADD_ERROR(svchk, 227);
					}
				}
				else if( iBemei == 0 )
				{
					if( iGCSKB != 0 && iGCSKB != 1 )
					{
						ZAV_ADD_ERROR(svchk, 227);
					}
					else if( iZusta == 1 && iGCSKB >= 2 && iGCSKB <= 4 )
					{
						ZAV_ADD_ERROR(svchk, 227);
					}
				}
			}
		}
		iData += 4;
		iLength -= 4;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 1 ) )
		{
			ZAV_ADD_ERROR(svchk, 228);
		}
		else
		{
			// The digit must be 0 to 3, and 0 is refused when iGCSKB is 2 to 4.
			int iLkasse = data[iData] - '0';
			if( iLkasse == 0 )
			{
				if( iGCSKB == 2 || iGCSKB == 3 || iGCSKB == 4 )
				{
					ZAV_ADD_ERROR(svchk, 229);
				}
			}
			else if( iLkasse > 3 )
			{
				ZAV_ADD_ERROR(svchk, 228);
			}
		}
		++iData;
		--iLength;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 7 ) )
		{
			ZAV_ADD_ERROR(svchk, 230);
		}
		else
		{
			// The 7-digit number has three periods. First, 0 is refused with iGCSKB 2 to 4. Next
			// it is required exactly when iZusta is 1 or 2 with iGCSKB 2 to 4. Last, it must be 0
			// for iZusta 5 to 9.
			int iKknr = Misc.pfd_svchk_get_int( data, iData, 7 );
			if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20130101 )
			{
				if( iKknr == 0 && (iGCSKB == 2 || iGCSKB == 3 || iGCSKB == 4) )
				{
					ZAV_ADD_ERROR(svchk, 231);
				}
			}
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20170101 )
			{
				if( iZusta != 1 && iZusta != 2 || iGCSKB < 2 || iGCSKB > 4 )
				{
					if( iKknr > 0 )
						ZAV_ADD_ERROR(svchk, 232);
				}
				else if( iKknr == 0 )
				{
					ZAV_ADD_ERROR(svchk, 232);
				}
			}
			else if( iZusta >= 5 && iZusta <= 9 && iKknr != 0 )
			{
				ZAV_ADD_ERROR(svchk, 233);
			}
		}
		iData += 7;
		iLength -= 7;
		
		if( iLength < 1 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 1 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		// The J/N/blank byte may be non-blank only while both dates read above are below the
		// cutoff value, and then only with iGCSKB 2 to 4.
		if( iMRDate < 20120101 && iVaeigd < 20120101 )
		{
			if( field[iField] != 'N' && field[iField] != 'J' && field[iField] != ' ' )
			{
				ZAV_ADD_ERROR(svchk, 235);
			}
			else if( field[iField] != ' ' && (iGCSKB < 2 || iGCSKB > 4) )
			{
				ZAV_ADD_ERROR(svchk, 234);
			}
		}
		else if( field[iField] != ' ' )
		{
			ZAV_ADD_ERROR(svchk, 236);
		}
		++iData;
		--iLength;
		
		if( iLength < 1 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 1 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		// A non-blank value needs iZusta 1 or 2. From a cutoff it must be 'J' when either of two
		// dates is at or past that value.
		if( field[iField] != 'N' && field[iField] != 'J' && field[iField] != ' ' )
		{
			ZAV_ADD_ERROR(svchk, 237);
		}
		else if( field[iField] != ' ' )
		{
			if( iZusta != 1 && iZusta != 2 )
			{
				ZAV_ADD_ERROR(svchk, 238);
			}
			else if( return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20120101 &&
			         (iMRDate >= 20120101 || iZtvpz >= 20120101) && field[iField] != 'J' )
			{
				ZAV_ADD_ERROR(svchk, 239);
			}
		}
		++iData;
		--iLength;
		
		if( iLength < 15 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 15 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		// Only iZusta 6 may fill these 15 bytes: an 8-digit number passing pfd_svchk_betrnr that
		// differs from iEingBbnr, then 7 blanks. Any other iZusta needs all 15 blank.
		if( iZusta == 6 )
		{
			int iVAEIG = Misc.pfd_svchk_get_int( field, iField, 8 );
			if( !Misc.pfd_svchk_is_empty( field, iField, 8 ) )
			{
				if( iVAEIG != -1 && Misc.pfd_svchk_betrnr( iVAEIG, 2L, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) == 0 )
				{
					if( iVAEIG == iEingBbnr )
					{
						ZAV_ADD_ERROR(svchk, 241);
					}
				}
				else
				{
					ZAV_ADD_ERROR(svchk, 240);
				}
				if( !Misc.pfd_svchk_is_empty( field, iField + 8, 7 ) )
				{
					ZAV_ADD_ERROR(svchk, 240);
				}
			}
		}
		if( !Misc.pfd_svchk_is_empty( field, iField, 15 ) && iZusta != 6 )
		{
			ZAV_ADD_ERROR(svchk, 240);
		}
		
		return return_pfd_svchk_zav_dbkz;
	}

	/*
	 * DBAN
	 * Anschrift
	 */
	static int zav_dban( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength,
			Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate ) throws Misc.PfdMaxErrorException {
		// Checks an address block in which only the 4-byte id is required under flag value 1;
		// later fields come from padded copies when the remainder is short. The pfd_svchk_ldkz
		// result also supplies the length and address type used by the postal-code, place and
		// street checks.
		byte[] field, lkz;
		int iField;
		Misc.Return_pfd_svchk_ldkz      return_pfd_svchk_ldkz;
		
		/* Gekuerzter Datensatz erlaubt? */
		if( iLength < ZAV_DBAN_LENGTH )
		{
			if( (svchk.m_iFlags & 1) == 0 ) return Misc.pfd_svchk_add_error(svchk, 279);
			if( iLength < ZAV_DBAN_MIN_LENGTH ) return Misc.pfd_svchk_add_error(svchk, 279);
		}
		
		/* DBAN */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBAN, 0, 4 ) != 0 &&
		    Misc.pfd_svchk_add_error(svchk, 243) == 9 )
			return 9;
		
		iData += 4;
		iLength -= 4;
		
		/* Laenderkennzeichen */
		if( iLength < 3 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 3 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		// lkz is a separate 3-byte copy handed to pfd_svchk_plz. Unless pfd_svchk_ldkz returns -2,
		// the values "YU" and "SCG" give error 245.
		lkz = Misc.pfd_svchk_cpy( field, iField, 3, 3 );
		return_pfd_svchk_ldkz = Misc.pfd_svchk_ldkz( field, iField, 3, return_pfd_svchk_get_verarbdate.m_iVerarbDate );
		switch( return_pfd_svchk_ldkz.m_iReturn )
		{
			case -2: ZAV_ADD_ERROR(svchk, 244); break;
			default:
				if( Misc.pfd_svchk_cmp( field, iField, Misc.m_bytearrayYU, 0, 2 ) != 0 &&
				    Misc.pfd_svchk_cmp( field, iField, Misc.m_bytearraySCG, 0, 3 ) != 0 )
				{
					break;
				}
				ZAV_ADD_ERROR(svchk, 245);
				break;
		}
		iData += 3;
		iLength -= 3;
		
		/* Postleitzahl */
		if( iLength < 10 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 10 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		// pfd_svchk_plz receives the country bytes and the length taken from pfd_svchk_ldkz. Its
		// results -1 to -5 map to errors 246 to 250.
		switch( Misc.pfd_svchk_plz( field, iField, 10, lkz, 0, return_pfd_svchk_ldkz.m_iLength, svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) )
		{
			case -5: ZAV_ADD_ERROR(svchk, 250); break;
			case -4: ZAV_ADD_ERROR(svchk, 249); break;
			case -3: ZAV_ADD_ERROR(svchk, 248); break;
			case -2: ZAV_ADD_ERROR(svchk, 247); break;
			case -1: ZAV_ADD_ERROR(svchk, 246); break;
			default: break;
		}
		iData += 10;
		iLength -= 10;
		
		/* Ort */
		if( iLength < 34 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 34 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		switch( Misc.pfd_svchk_ort( field, iField, 34, return_pfd_svchk_ldkz.m_iAddressType, svchk.m_iCharset ) )
		{
			case -11: ZAV_ADD_ERROR(svchk, 251); break;
			case -10: ZAV_ADD_ERROR(svchk, 260); break;
			case  -9: ZAV_ADD_ERROR(svchk, 258); break;
			case  -8: ZAV_ADD_ERROR(svchk, 256); break;
			case  -7: ZAV_ADD_ERROR(svchk, 259); break;
			case  -6: ZAV_ADD_ERROR(svchk, 255); break;
			case  -5: ZAV_ADD_ERROR(svchk, 257); break;
			case  -4: ZAV_ADD_ERROR(svchk, 254); break;
			case  -3: ZAV_ADD_ERROR(svchk, 253); break;
			case  -2: ZAV_ADD_ERROR(svchk, 252); break;
			default: break;
		}
		iData += 34;
		iLength -= 34;
		
		/* Strasse */
		if( iLength < 33 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 33 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		switch( Misc.pfd_svchk_str( field, iField, 33, return_pfd_svchk_ldkz.m_iAddressType, svchk.m_iCharset, return_pfd_svchk_get_verarbdate.m_iVerarbDate ) )
		{
			case -10: ZAV_ADD_ERROR(svchk, 270); break;
			case  -9: ZAV_ADD_ERROR(svchk, 269); break;
			case  -8: ZAV_ADD_ERROR(svchk, 268); break;
			case  -7: ZAV_ADD_ERROR(svchk, 267); break;
			case  -6: ZAV_ADD_ERROR(svchk, 266); break;
			case  -5: ZAV_ADD_ERROR(svchk, 264); break;
			case  -4: ZAV_ADD_ERROR(svchk, 262); break;
			case  -3: ZAV_ADD_ERROR(svchk, 261); break;
			case  -2: ZAV_ADD_ERROR(svchk, 265); break;
			case  -1: ZAV_ADD_ERROR(svchk, 263); break;
			default: break;
		}
		// Besides the pfd_svchk_str result, a non-blank street of fewer than two characters must
		// start with an ASCII capital letter, or error 265 follows.
		if( !Misc.pfd_svchk_is_empty( field, iField, 33 ) )
		{
			if( Misc.pfd_svchk_string_length( field, iField, 33 ) < 2 )
			{
				if( field[iField] < 'A' || field[iField] > 'Z' )
					ZAV_ADD_ERROR(svchk, 265);
			}
		}
		iData += 33;
		iLength -= 33;
		
		/* Hausnummer */
		if( iLength < 9 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 9 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		switch( Misc.pfd_svchk_hausnr( field, iField, 9, svchk.m_iCharset ) )
		{
			case -4:
			case -3: ZAV_ADD_ERROR(svchk, 273); break;
			case -2: ZAV_ADD_ERROR(svchk, 272); break;
			case -1: ZAV_ADD_ERROR(svchk, 271); break;
			default: break;
		}
		iData += 9;
		iLength -= 9;
		
		/* Adresszusatz */
		if( iLength < 40 )
		{
			field = Misc.pfd_svchk_cpy( data, iData, iLength, 40 );
			iField = 0;
		}
		else
		{
			field = data;
			iField = iData;
		}
		// The 40-byte field is checked only before a processing-date cutoff.
		if( return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101 )
		{
			switch( Misc.pfd_svchk_adrzus( field, iField, 40, svchk.m_iCharset ) )
			{
				case -5: ZAV_ADD_ERROR(svchk, 278); break;
				case -4: ZAV_ADD_ERROR(svchk, 277); break;
				case -3: ZAV_ADD_ERROR(svchk, 276); break;
				case -2: ZAV_ADD_ERROR(svchk, 275); break;
				case -1: ZAV_ADD_ERROR(svchk, 274); break;
				default: break;
			}
		}
		return svchk.m_iErrorCount;
	}

	/*
	 * DBPS
	 */
	static int zav_dbps( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength ) throws Misc.PfdMaxErrorException {
		/* Gekuerzter Datensatz erlaubt? */
		if( iLength < ZAV_DBPS_LENGTH )
		{
			// A DBPS shortened to 14 bytes under flag value 1 still holds every field read here.
			if( (svchk.m_iFlags & 1) == 0 ) return Misc.pfd_svchk_add_error(svchk, 294);
			if( iLength < ZAV_DBPS_MIN_LENGTH )
				return Misc.pfd_svchk_add_error(svchk, 294);
		}
		
		/* Satzkennung */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBPS, 0, 4 ) != 0 &&
		    Misc.pfd_svchk_add_error(svchk, 288) == 9 )
			return 9;
		iData += 4;
		
		if( data[iData] != 'J' && data[iData] != 'N' ) ZAV_ADD_ERROR(svchk, 289);
		++iData;
		
		if( !Misc.pfd_svchk_is_num( data, iData, 1 ) )
		{
			ZAV_ADD_ERROR(svchk, 290);
		}
		else
		{
			// After a J/N byte comes one digit that must be 1 to 3, then a date validated by
			// pfd_svchk_get_date.
			if( data[iData] < '1' || data[iData] > '3' ) ZAV_ADD_ERROR(svchk, 291);
		}
		++iData;
		
		/* Datum */
		if( !Misc.pfd_svchk_is_num( data, iData, 8 ) )
		{
			ZAV_ADD_ERROR(svchk, 292);
		}
		else
		{
			if( Misc.pfd_svchk_get_date( data, iData, 1 ) == -1 ) ZAV_ADD_ERROR(svchk, 293);
		}
		
		return svchk.m_iErrorCount;
	}

	/*
	 * DBBF
	 */
	static pfd_svchk_zav_dbzk_return zav_dbbf( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength ) throws Misc.PfdMaxErrorException {
		// Checks the 20-byte DBBF head and returns the count digit in m_iAnzahlBF, so zav_dsvz can
		// step over that many 72-byte entries unchecked. m_iErrorCount is set only on the two
		// early failures.
		pfd_svchk_zav_dbzk_return       return_pfd_svchk_zav_dbzk;
		
		return_pfd_svchk_zav_dbzk = new pfd_svchk_zav_dbzk_return();
		
		if( iLength < ZAV_DBBF_MIN_LENGTH )
		{
			return_pfd_svchk_zav_dbzk.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 295);
			return return_pfd_svchk_zav_dbzk;
		}
		
		/* Satzkennung */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBBF, 0, 4 ) != 0 )
		{
			return_pfd_svchk_zav_dbzk.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 295);
			return return_pfd_svchk_zav_dbzk;
		}
		iData += 4;
		iLength -= 4;
		
		/* Anzahl der folgenden Fehlerbloecke */
		if( data[iData] >= '1' && data[iData] <= '9' )
		{
			// The count must be 1 to 9. Any other byte gives 0 with error 297, so only the 20-byte
			// head is skipped.
			return_pfd_svchk_zav_dbzk.m_iAnzahlBF = data[iData] - '0';
		}
		else
		{
			return_pfd_svchk_zav_dbzk.m_iAnzahlBF = 0;
			ZAV_ADD_ERROR(svchk, 297);
		}
		++iData;
		--iLength;
		
		/* Filler */
		if( !Misc.pfd_svchk_is_empty( data, iData, 15 ) )
		{
			ZAV_ADD_ERROR(svchk, 298);
		}
		iData += 15;
		iLength -= 15;
		
		return return_pfd_svchk_zav_dbzk;
	}

	/*
	 * DBFE
	 */
	static int zav_dbfe( Misc.PFD_SVCHK svchk, byte[] data, int iData, int iLength ) throws Misc.PfdMaxErrorException {
		// Checks only the length and the 4-byte id of a DBFE; the rest of the 76 bytes is not
		// examined.
		if( iLength < PFD_SVCHK_ZAV_DBFE_LENGTH )
		{
			if( (svchk.m_iFlags & 1) == 0 ) return Misc.pfd_svchk_add_error(svchk, 299);
			if( iLength < ZAV_DBFE_MIN_LENGTH )
				return Misc.pfd_svchk_add_error(svchk, 299);
		}
		
		/* Satzkennung */
		if( Misc.pfd_svchk_cmp( data, iData, Misc.m_bytearrayDBFE, 0, 4 ) != 0 &&
		    Misc.pfd_svchk_add_error(svchk, 300) == 9 )
			return 9;
		
		return svchk.m_iErrorCount;
	}
	
	/**
	 * Drops the count returned by pfd_svchk_add_error. Places that compare the count with 9 call
	 * pfd_svchk_add_error directly, while a thrown PfdMaxErrorException still reaches the public
	 * entry.
	 */
	static void ZAV_ADD_ERROR(Misc.PFD_SVCHK svchk, int i) throws Misc.PfdMaxErrorException {
		Misc.pfd_svchk_add_error(svchk, i);
	}
	
	/**
	 * Shared result of zav_dbzk and zav_dbbf. m_iErrorCount is set only on their early returns,
	 * m_iStorno by zav_dbzk, and m_iAnzahlBF by zav_dbbf.
	 */
	public static class pfd_svchk_zav_dbzk_return {
		public int m_iErrorCount;
		public int m_iStorno;
		public int m_iAnzahlBF;
	}
	
	/**
	 * Result of zav_dbkz. m_iErrorCount is set only on its length failures, and m_iStorno holds
	 * the block's J/N flag as 1 or 0.
	 */
	public static class pfd_svchk_zav_dbkz_return {
		public int m_iErrorCount;
		public int m_iStorno;
		public int m_iAnzahlBF;
	}
}
