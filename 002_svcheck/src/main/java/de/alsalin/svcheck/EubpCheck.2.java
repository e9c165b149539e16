/*
 * Checks fixed-layout railway billing records of the NCSZ and DSKO kinds, field by field, and
 * counts every rule a field breaks. Each public pfd_svchk_eubp_* wrapper first tests the record
 * type against the requested charset, then copies charset and flags into a fresh PFD_SVCHK, runs
 * the matching eubp_* checker and, when errors were counted, renders them as 76-character lines
 * from EubpError. Errors accumulate in the shared PFD_SVCHK; a PfdMaxErrorException ends the check
 * with count 9. Trailing 76-byte DBFE blocks after a record are checked one by one through
 * eubp_dbfe, and each one adds 76 to the reported data length.
 */
package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_ds_ncsz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_get_verarbdate;

public class EubpCheck {

	/**
	 * 
	 * pfd_svchk_eubp_ncsz()
	 * 
	 */
	/**
	 * Checkt einen NCSZ-Satz.
	 * m_iCharset					Alphabet
	 * m_iFlags						Prüfflags
	 * data							Datensatz
	 * code							Bahncode (hier nicht ausgewertet)
	 * reference 					Referenzdatensatz (oder null)
	 * text							Text (hier nicht ausgewertet)
	 * expectedCode					erwarteter Code (0 für keinen)
	 * 	
	 */
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_ncsz(int m_iCharset, int m_iFlags, byte[] data, int code, byte[] reference, String text, int expectedCode) {
		Return_pfd_svchk_ds_ncsz result = new Return_pfd_svchk_ds_ncsz();
		PFD_SVCHK svchk 	= new PFD_SVCHK();
	    
		// A non-null result from the charset check is the fatal case: those lines are returned
		// as-is with an error count of 1, and the record is not examined.
		result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayNCSZ, 76);
		
	    if (result.m_strarrayDbfe != null) {	//fataler fehler
	    	result.m_iErrorCount = 1;
	    	return result;
	    }
	    
	    svchk.m_iCharset = m_iCharset;
	    svchk.m_iFlags	 = m_iFlags;
	    
	    try {
			result.m_iErrorCount = eubp_ncsz(svchk, result, data, reference, expectedCode);
		} catch (PfdMaxErrorException e) {
			// Nine is the abort value; eubp_ncsz also returns it when a DBFE check returns 9.
			result.m_iErrorCount = 9;
		}
	    
	    if (result.m_iErrorCount != 0)
			result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, EubpError.m_strPfdSvchkEubpError, 76);		
	    
	    return result;
	}	
	/**
	 * Record layout is Satzart 0-3, Regio 4-8, Tarif0 9-23, Tarif1 24-38, valid-from 39-46,
	 * valid-to 47-52, code 53-60 and DBFE count 61-62, giving 63 bytes. The reference record uses
	 * the same layout without the 4-byte Satzart, so Regio is at 0, Tarif0 at 5, Tarif1 at 20,
	 * valid-from at 35 and valid-to at 43.
	 */
	static int eubp_ncsz(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz result, byte[] data, byte[] reference, int expectedCode) throws PfdMaxErrorException {
		
		int n, ret;
		int pos = 0, z = data.length;
		
		// A record shorter than 63 bytes is always rejected. A longer one is accepted only when
		// flag bit 2 is set. In both cases the base length 63 is reported first.
		if (z != 63) {
			result.m_iDataLength = 63;
			if (z <= 63 || (svchk.m_iFlags & 2) == 0)
				return Misc.pfd_svchk_add_error(svchk, 1727);
		}

		/* NCSZ */
		if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayNCSZ, 0, 4) != 0)	/*    Satzart */
			EUBP_ADD_ERROR(svchk, 1715);
		pos += 4;
		// Without a reference, Regio and both tariffs are skipped unchecked, and the dates are
		// only tested for digits.
		if (reference != null) {
			
			if (Misc.pfd_svchk_cmp(reference, 0, data, pos, 5) != 0)	/*     Regio */
				EUBP_ADD_ERROR(svchk, 1716);
			pos += 5;
			if (Misc.pfd_svchk_cmp(reference, 5, data, pos, 15) != 0)	/*    Tarif0 */
				EUBP_ADD_ERROR(svchk, 1717);
			pos += 15;
			if (Misc.pfd_svchk_cmp(reference, 20, data, pos, 15) != 0)	/*    Tarif1 */
				EUBP_ADD_ERROR(svchk, 1718);
			pos += 15;
			if (!Misc.pfd_svchk_is_num(data, pos, 8))	/*    Gueltig von */
				EUBP_ADD_ERROR(svchk, 1720);
			else
				if (Misc.pfd_svchk_cmp(reference, 35, data, pos, 8) != 0)
					EUBP_ADD_ERROR(svchk, 1719);
			pos += 8;
			if (!Misc.pfd_svchk_is_num(data, pos, 6))	/*    Gueltig bis */
				EUBP_ADD_ERROR(svchk, 1722);
			else
				if (Misc.pfd_svchk_cmp(reference, 43, data, pos, 6) != 0)
					EUBP_ADD_ERROR(svchk, 1721);
			pos += 6;
		}
		else {
			pos += 5;	/*        Regio */
			pos += 15;	/*       Tarif0 */
			pos += 15;	/*       Tarif1 */
			if (!Misc.pfd_svchk_is_num(data, pos, 8))	/*    Gueltig von */
				EUBP_ADD_ERROR(svchk, 1720);
			pos += 8;
			if (!Misc.pfd_svchk_is_num(data, pos, 6))	/*    Gueltig bis */
				EUBP_ADD_ERROR(svchk, 1722);
			pos += 6;
		}
		// pfd_svchk_get_int returns -1 for a non-numeric code, so 1724 means unreadable and 1723
		// means a readable code that differs from a non-zero expectedCode.
		if ((ret = Misc.pfd_svchk_get_int(data, pos, 8)) == -1)	/*     Code */
			EUBP_ADD_ERROR(svchk, 1724);
		else if (expectedCode != 0 && ret != expectedCode)
			EUBP_ADD_ERROR(svchk, 1723);
		pos += 8;
		if (!Misc.pfd_svchk_is_num(data, pos, 2))		/* Anzahl DBFE */ 
			EUBP_ADD_ERROR(svchk, 1726);
		else if (data[pos] != '0' || data[pos + 1] != '1')
			EUBP_ADD_ERROR(svchk, 1725);
		pos += 2;
		// n is the number of bytes after the 63-byte record. Spaces are skipped one at a time. Any
		// other byte must begin a DBFE block, otherwise the whole check stops with 1727.
		if ((n = z) > 63) {

			/* eventuelle DBFE-refs folgen, versuche dbfe zu lesen */
			n -= 63;
				
			while (n > 0) {
				/*
				 * Leerzeichen werden übergangen
				 */
				if (data[pos] != ' ') {
					/* falsches dbfe */
					if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, n) == 0)
						return Misc.pfd_svchk_add_error(svchk, 1727);
					
					if ((ret = eubp_dbfe(svchk, data, pos, n)) == 9)
						return 9;
					
					// After a block, the shared --n/++pos below also skips the byte that follows
					// it. For example, z=139 gives n=76: one block at 63, then n becomes -1 and
					// the loop ends.
					pos += 76; n -= 76;
					result.m_iDataLength += 76; 
				}
				--n;
				++pos;
			}
		}		
	    
	    return svchk.m_iErrorCount;
	}	
	
	
	/**
	 * 
	 * pfd_svchk_eubp_dsko()
	 * 
	 */	
	
	/**
	 * Checkt einen DSKO-Satz.
	 * m_iCharset					Alphabet
	 * m_iFlags						Prüfflags
	 * data							Datensatz
	 * code							Bahncode (61 - 64)
	 * reference 					Referenzdatensatz (oder null)
	 * text							Text, aus dem das Verarbeitungsdatum gelesen wird
	 * 	
	 */
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsko(int m_iCharset, int m_iFlags, byte[] data, int code, byte[] reference, String text) {
		PFD_SVCHK svchk 			    = new PFD_SVCHK();
		Return_pfd_svchk_ds_ncsz result = new Return_pfd_svchk_ds_ncsz();

		result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSKO, 76);
		
   
	    if (result.m_strarrayDbfe != null) {	//fatal error
	    	result.m_iErrorCount = 1;
	    	return result;
	    }
	    
	    svchk.m_iCharset = m_iCharset;
	    svchk.m_iFlags	 = m_iFlags;
	    
		try {
			result.m_iErrorCount = eubp_dsko(svchk, result, data, code, reference, text);
		}
		catch (PfdMaxErrorException e) {
			result.m_iErrorCount = 9;
		}
	    

	    if (result.m_iErrorCount != 0) {
			result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, EubpError.m_strPfdSvchkEubpError, 76);
	    }

  
	    return result;
	}
	
	/**
	 * Layout over 415 bytes is Satzart 0-3, Regio 4-8, product code 9-23, BBnr 24-31, blank 32-38,
	 * UZHT 39-40, sd_1 41-60, recalc flag 61, DBFE count 62, spgf_code 63-70, address and name
	 * fields up to 339, email 340-409, sr_attr 410, kwk_attr 411 and blank 412-414.
	 */
	static int eubp_dsko(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz result, byte[] data , int code , byte[] reference, String text) throws PfdMaxErrorException {
		
	    byte[] tmp_field = null;
	    int attr_mapping = 0, recalc, n, z = data.length, x = data.length, sse = 0;
	    int pos = 0, ret;
	    
		// The processing date read from text drives the date-dependent rules for BBnr, spgf_code
		// and UZHT.
		Return_pfd_svchk_get_verarbdate verarb = Misc.pfd_svchk_get_verarbdate(text);	 
		
		// With flag bit 1, a record of 412 to 414 bytes passes; its missing tail is padded further
		// down. Records longer than 415 bytes need flag bit 2.
		if (z != 415) {
			result.m_iDataLength = 415;
			if (z < 415) {
				if ((svchk.m_iFlags & 1) == 0 || z < 412)
					return Misc.pfd_svchk_add_error(svchk, 17);
			}
			else
				if ((svchk.m_iFlags & 2) == 0)
					return Misc.pfd_svchk_add_error(svchk, 17);
		}

		if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDSKO, 0, 4) != 0)  /*    Satzart */
			EUBP_ADD_ERROR(svchk, 16);
		if ((code != 61) && (code != 62) && (code != 63) && (code != 64))
			EUBP_ADD_ERROR(svchk, 18);
		pos += 4;

		if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayEUBP_, 0, 5) != 0) /*     Regio */
			EUBP_ADD_ERROR(svchk, 19);
		pos += 5;
		if (reference != null && Misc.pfd_svchk_cmp(reference, 5, data, pos, 15) != 0)	/* Produktcode */
			EUBP_ADD_ERROR(svchk, 20);
		pos += 15;
		// A BBnr starting with 'A' on or after 20180101 takes the special operator-number check.
		// Any other BBnr takes the general check, and only if that passes are the code-specific
		// fixed values applied. With flag bit 4, codes 63/64 use the evpt check instead.
		if ((ret = Misc.pfd_svchk_get_bbnr(data, pos, 8)) == -1)		/*       BBnr */
			EUBP_ADD_ERROR(svchk, 21);
		else if (verarb.m_iVerarbDate >= 20180101 && data[pos] == 'A') {
			if (Misc.pfd_svchk_special_betrnr(ret, 0) != 0)
				EUBP_ADD_ERROR(svchk, 21);
		}
		else if (Misc.pfd_svchk_betrnr(ret, 1l, 0) != 0)
			EUBP_ADD_ERROR(svchk, 21);
		else if ((svchk.m_iFlags & 4) != 0) {
			if (code == 61 || code == 62) {
				if (ret != 66667777 && ret != 99300410)
					EUBP_ADD_ERROR(svchk, 21);
			}
			else if (code == 63 || code == 64) {
				if (!Misc.pfd_svchk_is_evpt_bbnr(ret))
					EUBP_ADD_ERROR(svchk, 21);
			}
		}
		else if (code == 61 || code == 62) {
			if (ret != 66667777)
				EUBP_ADD_ERROR(svchk, 21);
		}
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(data, pos, 7))		/*      leer */
			EUBP_ADD_ERROR(svchk, 21);
		pos += 7;
		if (!Misc.pfd_svchk_is_num(data, pos, 2))		/*       UZHT */
			return Misc.pfd_svchk_add_error(svchk, 22);
		// UZHT must be 02 up to 20160630 or 03 from 20160101. Any other value ends the check. The
		// value is kept in attr_mapping, because from 3 upward the two attribute bytes may also be
		// blank.
		if ((ret = attr_mapping = Misc.pfd_svchk_get_int(data, pos, 2)) == 2) {
			/* UZHT 02 nur bis 30.06.2016 */
			if (verarb.m_iVerarbDate > 20160630)
				return Misc.pfd_svchk_add_error(svchk, 23);						
		}
		else if (ret == 3) {
			/* UZHT 03 erst ab 01.01.2016 */
			if (verarb.m_iVerarbDate < 20160101)
				return Misc.pfd_svchk_add_error(svchk, 23);						
		}
		else
			return Misc.pfd_svchk_add_error(svchk, 23);			
		pos += 2;
		// A non-numeric sd_1 is skipped whole. Otherwise it splits into an 8-digit date, a 6-digit
		// time and 6 unchecked bytes.
		if (!Misc.pfd_svchk_is_num(data, pos, 20)) {		/*       sd_1 */
			EUBP_ADD_ERROR(svchk, 24);
			pos += 20;
		}
		else {
			if (Misc.pfd_svchk_get_date(data, pos, 1) == -1)/*      Datum */
				EUBP_ADD_ERROR(svchk, 25);
			pos += 8;
			if (Misc.pfd_svchk_get_time(data, pos) == -1)	/*	     Zeit */
				EUBP_ADD_ERROR(svchk, 26);
			pos += 6;
			pos += 6;							/*       leer */
		}
		if (!Misc.pfd_svchk_is_num(data, pos, 1)) {	/*   neuberechnen */
			recalc = 0;
			EUBP_ADD_ERROR(svchk, 27);
		}
		else {
			// recalc keeps any digit, so a value such as 5 is reported as 28 but still counts as
			// "recalculate" in the later checks.
			if ((recalc = data[pos] - '0') != 0 && recalc != 1)
				EUBP_ADD_ERROR(svchk, 28);
			if (recalc != 0 && (code == 61 || code == 62))
				EUBP_ADD_ERROR(svchk, 29);
		}
		pos++;
		if (!Misc.pfd_svchk_is_num(data, pos, 1))	/*  anz_dbfe-aus */
			EUBP_ADD_ERROR(svchk, 30);
		else if ((sse = data[pos] - '0') == 0) {
			if (recalc != 0)
				EUBP_ADD_ERROR(svchk, 32);
		}
		else if (recalc == 0)
			EUBP_ADD_ERROR(svchk, 31);
		pos++; 
		if ((ret = Misc.pfd_svchk_get_bbnr(data, pos, 8)) ==	/*  spgf_code */
																		-1)
			EUBP_ADD_ERROR(svchk, 34);
		else if (verarb.m_iVerarbDate >= 20180101 && data[pos] == 'A') {
			if (Misc.pfd_svchk_special_betrnr(ret, 0) != 0)
				EUBP_ADD_ERROR(svchk, 34);
		}
		else if (Misc.pfd_svchk_betrnr(ret, 1l, 0) != 0)
			EUBP_ADD_ERROR(svchk, 34);
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(data, pos, 7))		/*	    sgrnr0 */
			EUBP_ADD_ERROR(svchk, 34);
		pos += 7;
		pos += 7;							/*	   sgrnr10 */
		pos += 8;							/*          von */
		if (Misc.pfd_svchk_is_empty(data, pos, 30))		/* 1. mail_sg0a */
			EUBP_ADD_ERROR(svchk, 38);
		pos += 30;
		pos += 30;							/* 2. mail_sg0a */
		pos += 30;							/* 3. mail_sg0a */
		if (Misc.pfd_svchk_is_empty(data, pos, 10))	/*     plz_sg0a */
			EUBP_ADD_ERROR(svchk, 39);
		pos += 10;
		if (Misc.pfd_svchk_is_empty(data, pos, 34))	/*     ort_sg0a */
			EUBP_ADD_ERROR(svchk, 40);
		pos += 34;
		pos += 33;								/*	     fuptxt */
		pos += 9;							/*	    anrede_l */
		if (data[pos] !=  'M' && data[pos] != 'W')	/*     anrede_m */
			EUBP_ADD_ERROR(svchk, 41);
		pos++;
		if (Misc.pfd_svchk_is_empty(data, pos, 30))	/*         name */
			EUBP_ADD_ERROR(svchk, 42);
		pos += 30;
		if (Misc.pfd_svchk_is_empty(data, pos, 20))	/*        vname */
			EUBP_ADD_ERROR(svchk, 43);
		pos += 20;
		pos += 20;							/*         zus1 */
		/* bei verkürztem Satz werden die restlichen Felder in eine aufgefüllte Kopie gelesen */
		x -= 340;
      	// x is the number of bytes left from the email field on. Once it falls below a field's
      	// width, that field is read from a padded copy, and because x only shrinks, later fields
      	// are read the same way. For example, z=414 gives x=74, 4, 3 and then 2, so only the final
      	// 3-byte blank field is copied.
      	if (x < 70)
      		tmp_field = Misc.pfd_svchk_cpy(data, pos, x, 70);
		// The email check result selects the error: 0 is accepted, and -1, -2 and -3 map to errors
		// 44, 45 and 46.
		switch (Misc.pfd_svchk_email(tmp_field != null ? tmp_field : data, tmp_field != null ? 0 : pos, 70, svchk.m_iCharset))
		{
		case 0:
			break;
		case -1:
			EUBP_ADD_ERROR(svchk, 44);
			break;
		case -2:
			EUBP_ADD_ERROR(svchk, 45);
			break;
		case -3:
			EUBP_ADD_ERROR(svchk, 46);
			break;	
     	}
		pos += 70;							// email
		x -= 70;
		if (x < 1)
      		tmp_field = Misc.pfd_svchk_cpy(data, pos, x, 1);			
		if (attr_mapping >= 3) {
			if (((tmp_field != null ? tmp_field[0] : data[pos]) != 'J') && ((tmp_field != null ? tmp_field[0] : data[pos]) != ' '))
		    	EUBP_ADD_ERROR(svchk, 47);				//sr_attr				
		} 
		else {
			if (((tmp_field != null ? tmp_field[0] : data[pos]) != 'J') && ((tmp_field != null ? tmp_field[0] : data[pos]) !='N'))
		    	EUBP_ADD_ERROR(svchk, 47);		//sr_attr
		}
		pos++;
		--x;
		if (x < 1)
      		tmp_field = Misc.pfd_svchk_cpy(data, pos, x, 1);					
		if (attr_mapping >= 3) {
			if (((tmp_field != null ? tmp_field[0] : data[pos]) != 'K') && ((tmp_field != null ? tmp_field[0] : data[pos]) != ' ') &&
					((tmp_field != null ? tmp_field[0] : data[pos]) != 'P'))
		    	EUBP_ADD_ERROR(svchk, 48);				//kwk_attr				
		} 
		else {
			if (((tmp_field != null ? tmp_field[0] : data[pos]) != 'K') && ((tmp_field != null ? tmp_field[0] : data[pos]) != 'P'))
		    	EUBP_ADD_ERROR(svchk, 48);		//kwk_attr
		}
		pos++;
		--x;
		if (x < 3)
      		tmp_field = Misc.pfd_svchk_cpy(data, pos, x, 3);
		if (!Misc.pfd_svchk_is_empty(tmp_field != null ? tmp_field : data, tmp_field != null ? 0 : pos, 3))		//leer
			EUBP_ADD_ERROR(svchk, 49);
		pos += 3;
		
		// DBFE-Referenzen lesen
		n = z - 415;
		if (n > 0) {
			if (recalc > 0) {
				// Exactly sse blocks of 76 bytes are read, each first tested with pfd_svchk_isdb.
				for (; sse > 0; --sse) {
					if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, n) == 0)
						return Misc.pfd_svchk_add_error(svchk, 17);

					if ((ret = eubp_dbfe(svchk, data, pos, n)) == 9)
						return 9;

					pos += 76; n -= 76;
					result.m_iDataLength += 76;
				}
			}
		}
		else if (recalc > 0)
			return Misc.pfd_svchk_add_error(svchk, 17);

		// ein verbleibender Rest darf nur aus Leerzeichen bestehen
		if (n > 0) {
			if ((svchk.m_iFlags & 2) == 0)
				return Misc.pfd_svchk_add_error(svchk, 17);

			do {
				if (data[pos] != ' ')
					return Misc.pfd_svchk_add_error(svchk, 17);

				--n;
				++pos;
			} while (n > 0);
		}
		
		return svchk.m_iErrorCount;
	}	
	
	
	/**
	 * 
	 * pfd_svchk_eubp_dsag()
	 * 
	 */	
	public static Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsag(int m_iCharset, int m_iFlags, byte[] data, int code, byte[] reference, String text) {
		PFD_SVCHK svchk 			    = new PFD_SVCHK();
		Return_pfd_svchk_ds_ncsz result = new Return_pfd_svchk_ds_ncsz();

		// Same control flow as the two wrappers above, applied to DSAG records through eubp_dsag.
		result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSAG, 76);
		 
	    if (result.m_strarrayDbfe != null) {	//fatal error
	    	result.m_iErrorCount = 1;
	    	return result;
	    }
	    
	    svchk.m_iCharset = m_iCharset;
	    svchk.m_iFlags	 = m_iFlags;
	    
		try {
			result.m_iErrorCount = eubp_dsag(svchk, result, data, code, reference, text);
		}
		catch (PfdMaxErrorException e) {
			result.m_iErrorCount = 9;
		}
	    

	    if (result.m_iErrorCount != 0) {
			result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, EubpError.m_strPfdSvchkEubpError, 76);
	    }

		return result;
	}

}
