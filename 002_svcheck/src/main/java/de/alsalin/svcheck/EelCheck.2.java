package de.alsalin.svcheck;

public class EelCheck {

	static int eel_dsko(Misc.PFD_SVCHK svchk
			, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz
			, byte[] pbyteDatensatz
			, int iBetrnrVon
			, byte[] pbyteTrs
			, String strVerarbDatum) throws Misc.PfdMaxErrorException {
		int	i, j,k;
		int	iValue;
		int	iDatensatzlaenge;
		int	iVersion;
		int	iVerarbZeit;
		int	iFlagNExt;
		int	iAnzNExt;
		int	iBetrnrNach;
		int	iVerarbDatum;
		Misc.Return_pfd_svchk_get_verarbdate ret;

		ret = Misc.pfd_svchk_get_verarbdate(strVerarbDatum);

		j = pbyteDatensatz.length;
		k = pbyteDatensatz.length;

		i = 0;

		if(j != 415) {
			
			// The expected length is reported as 415 even when another length is allowed; only
			// follow-up records raise it.
			ds_ncsz.m_iDataLength = 415;

			// Flag bit 1 allows 341 to 414 bytes and flag bit 2 allows any length. Otherwise the
			// check stops with error 38 before any field is read.
			if(j < 415 && (svchk.m_iFlags&1) != 0 && j >= 341) {
				// shorter record tolerated
			} else if((svchk.m_iFlags&2) != 0) {
				// any length tolerated
			} else {
				
				return Misc.pfd_svchk_add_error(svchk, 38);
			}
		}

		// Errors raised through EEL_ADD_ERROR let the check go on. Returning pfd_svchk_add_error
		// ends it.
		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayDSKO, 0, 4)!=0) {
			
			EEL_ADD_ERROR(svchk,40);
		}
		switch(iBetrnrVon) {
		case 1:
		case 2:
		case 5:
		case 6:
		case 24:
		case 28:
		case 31:
		case 46:
			break;
		default:
			EEL_ADD_ERROR(svchk,14);
		}
		i += 4;

		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayLEIST, 0, 5)!=0) {
			
			EEL_ADD_ERROR(svchk,41);
		}
		i += 5;

		if(pbyteTrs != null) {
			if(Misc.pfd_svchk_cmp(pbyteTrs, 5, pbyteDatensatz, i, 15) != 0) {
				
				EEL_ADD_ERROR(svchk,42);
			}
		}

		i += 15;

		// The 8 bytes at offset 24 are read as a number. From 20180101 on, a leading 'A' is
		// checked with pfd_svchk_special_betrnr instead.
		iDatensatzlaenge = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);
		if(iDatensatzlaenge == -1) {
			
			EEL_ADD_ERROR(svchk, 43);
		} else {
			if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
				 
				if(Misc.pfd_svchk_special_betrnr(iDatensatzlaenge, 0) != 0) { 
					EEL_ADD_ERROR(svchk,43);
				}
			} else if(Misc.pfd_svchk_betrnr(iDatensatzlaenge, 1L, 0) != 0) {
				EEL_ADD_ERROR(svchk,43);
			}
		
			if((svchk.m_iFlags&4) != 0) {
				if(iBetrnrVon == 1) {
					
					// With flag bit 4, sender 1 accepts only these two numbers.
					if(iDatensatzlaenge != 99300001 && iDatensatzlaenge != 99300222) {
						EEL_ADD_ERROR(svchk,43);
					}
				} else {
					
					if(!Misc.pfd_svchk_is_evpt_bbnr(iDatensatzlaenge)) {
						EEL_ADD_ERROR(svchk,43);
					}
				}
		
			}
		}
	
		i += 8;
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true) {
			
			EEL_ADD_ERROR(svchk,43);
		}
		i += 7;

		iVersion = 1; 

		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 2)!=true) {
			
			if(ret.m_iVerarbDate < 20180101)
			{
				EEL_ADD_ERROR(svchk,15);
			} else {
				EEL_ADD_ERROR(svchk,16);
			}
		} else {
			iVersion = Misc.pfd_svchk_get_int(pbyteDatensatz, i, 2);
			// Version 2 is accepted up to 20160331 and version 4 from 20160101, so during that
			// quarter both pass.
			if(iVersion == 2) {
				if (ret.m_iVerarbDate > 20160331) {
					
					EEL_ADD_ERROR(svchk,16);
				}
			} else if (iVersion == 4) {
				if (ret.m_iVerarbDate < 20160101) {
					
					EEL_ADD_ERROR(svchk,16);
				}
			} else {
				EEL_ADD_ERROR(svchk,16);
			}
		}
		i += 2;

		// k still holds the full record length here. A non-numeric version keeps iVersion at 1, so
		// a short record also stops at this point.
		if(iVersion < 4 && k < 412) {
			return Misc.pfd_svchk_add_error(svchk, 38);
		}

		// Both branches advance 20 bytes: 8 for the date, 6 for the time and 6 that are not
		// checked.
		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 20)!=true) {
			
			i += 20;
			if(ret.m_iVerarbDate < 20180101) {
				EEL_ADD_ERROR(svchk,17);
			} else {
				EEL_ADD_ERROR(svchk,18);
			}
		} else {
			iVerarbDatum = Misc.pfd_svchk_get_date(pbyteDatensatz, i, 1);
			if (iVerarbDatum == -1) {
				EEL_ADD_ERROR(svchk,18);
			} else {
				if (ret.m_iVerarbDate != -1 && iVerarbDatum > ret.m_iVerarbDate) {
					EEL_ADD_ERROR(svchk,19);
				}
			}
			
			i += 8;
			iVerarbZeit = Misc.pfd_svchk_get_time(pbyteDatensatz, i);
			if (iVerarbZeit == -1) {
				EEL_ADD_ERROR(svchk,20);
			} else {
				if (ret.m_iVerarbDate != -1 && ret.m_iVerarbTime != -1) {
					// A time later than the processing time counts as an error only on the same
					// day.
					if (iVerarbDatum == ret.m_iVerarbDate && iVerarbZeit > ret.m_iVerarbTime) {
						EEL_ADD_ERROR(svchk,19);
					}	
				}
			}
			i += 6;
			i += 6;
		}
		
		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 1)!=true) {
			if(ret.m_iVerarbDate < 20180101) {
				EEL_ADD_ERROR(svchk,21);
			} else {
				EEL_ADD_ERROR(svchk,22);
			}
			iFlagNExt = 0;
		} else {
			iFlagNExt = pbyteDatensatz[i] - '0';
			if ((iFlagNExt != 0) && (iFlagNExt != 1)) {
				EEL_ADD_ERROR(svchk,22);
			}
			if (iBetrnrVon == 1 && (iFlagNExt != 0)) {
				/* sender 1 must not announce follow-up records */
				EEL_ADD_ERROR(svchk,39);
			}
		}
		i += 1;

		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 1)!=true) {
			if(ret.m_iVerarbDate < 20180101) {
				EEL_ADD_ERROR(svchk,23);
			} else {
				if(iFlagNExt == 0) {
					EEL_ADD_ERROR(svchk,24);
				} else {
					EEL_ADD_ERROR(svchk,25);
				}
			}
			iAnzNExt = 0;
		} else {
			iAnzNExt = pbyteDatensatz[i] - '0';
			// The count must be 0 when the flag is 0 and at least 1 when the flag is 1.
			if ((iFlagNExt == 0) && (iAnzNExt != 0)) {
				EEL_ADD_ERROR(svchk,24);
			} else if((iFlagNExt != 0) && (iAnzNExt == 0)) {
				if(ret.m_iVerarbDate < 20180101) {
					EEL_ADD_ERROR(svchk,44);
				} else {
					EEL_ADD_ERROR(svchk,25);
				}
			}
		}
		i += 1;

		iBetrnrNach = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);

		if (iBetrnrNach == -1) {
			EEL_ADD_ERROR(svchk,46);
		} else  if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
			if(Misc.pfd_svchk_special_betrnr(iBetrnrNach, 0) != 0) { 
				EEL_ADD_ERROR(svchk,46);
			}
		} else if(Misc.pfd_svchk_betrnr(iBetrnrNach, 1L, 0) != 0) {
			
			EEL_ADD_ERROR(svchk,46);
		}
		i += 8;
		
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true) {
			
			EEL_ADD_ERROR(svchk,46);
		}
		i += 7;
		
		i += 7;
		i += 8;
		
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 30)==true) {
			
			EEL_ADD_ERROR(svchk,26);
		}
		i += 30;
		i += 30;
		i += 30;
	
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 10)==true) {
			
			EEL_ADD_ERROR(svchk,27);
		}
		i += 10;

		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 34)==true) {
			
			EEL_ADD_ERROR(svchk,28);
		}
		i += 34;
		
		i += 33;
		
		i += 9;
		
		if((pbyteDatensatz[i] == 'M') || (pbyteDatensatz[i] == 'W')) {
			 
		} else {
			EEL_ADD_ERROR(svchk,29);
		}
		i += 1;

		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 30)==true) {
			
			EEL_ADD_ERROR(svchk,30);
		}
		i += 30;

		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 20)==true) {
			
			EEL_ADD_ERROR(svchk,31);
		}
		i += 20;
		i += 20;

		// From here k counts the bytes left after the 340 bytes of fixed fields. A 415-byte record
		// leaves 75 bytes: 70 for the email field, 2 for the flag bytes and 3 blank bytes.
		k -= i;

		// the record may end early; missing bytes are supplied by a padded copy
		byte[] tempForMessedData = null;
		// With flag bit 1 a record of 341 bytes leaves k = 1. The email check then reads a 70-byte
		// copy from index 0, so it never runs past the end of the array.
		if(k < 70) {
			tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 70);
		}
		iValue = Misc.pfd_svchk_email(tempForMessedData != null ? tempForMessedData : pbyteDatensatz, tempForMessedData != null ? 0 : i, 70, svchk.m_iCharset);
		if(iValue == -1) {
			
			EEL_ADD_ERROR(svchk,32);
		} else if(iValue == -2) {
			
			EEL_ADD_ERROR(svchk,33);
		} else if(iValue == -3) {
			
			EEL_ADD_ERROR(svchk,34);
		}
		i += 70;
		// k may be negative from here on. Each later field is then read through a padded copy,
		// never from pbyteDatensatz.
		k -= 70;

		// Records processed before 20160101 carry two one-byte flags. From 20110701 the second
		// flag must be K or P; before that date K is rejected.
		if(ret.m_iVerarbDate < 20160101) {
			
			if(k < 1) {
				tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 1);
			} else {
				tempForMessedData = null;
			}
			iValue = tempForMessedData != null ? tempForMessedData[0] : pbyteDatensatz[i];
			if(iValue != 'J' && iValue != 'N') {
				
				EEL_ADD_ERROR(svchk,35);
			}
			i += 1;
			k -= 1;

			if(k < 1) {
				tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 1);
			} else {
				tempForMessedData = null;
			}
			iValue = tempForMessedData != null ? tempForMessedData[0] : pbyteDatensatz[i];
			if (iValue != 'J' && iValue != 'N' && iValue != 'K' && iValue != 'P') {
				
				EEL_ADD_ERROR(svchk,36);
			} else if (ret.m_iVerarbDate != -1){
				if(ret.m_iVerarbDate < 20110701 && iValue == 'K') {
				
					EEL_ADD_ERROR(svchk,36);
				} else if (ret.m_iVerarbDate >= 20110701 && (iValue != 'K' && iValue != 'P')) {
					
					EEL_ADD_ERROR(svchk,36);
				}
			}
			i += 1;
			k -= 1;
		} else {
			if(k < 2) {
				tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 2);
			} else {
				tempForMessedData = null;
			}
			// These 2 bytes must be blank only when the record is longer than 415 bytes.
			if(j > 415 && Misc.pfd_svchk_is_empty(tempForMessedData != null ? tempForMessedData : pbyteDatensatz, tempForMessedData != null ? 0 : i, 2)!=true) {
				
				EEL_ADD_ERROR(svchk,37);
			}
			i += 2;
			k -= 2;
		}

		if(k < 3) {
			tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 3);
		} else {
			tempForMessedData = null;
		}
		if(Misc.pfd_svchk_is_empty(tempForMessedData != null ? tempForMessedData : pbyteDatensatz, tempForMessedData != null ? 0 : i, 3)!=true) {
			EEL_ADD_ERROR(svchk,37);
		}
		i += 3;
		k -= 3;


		// Bytes after offset 415 must be iAnzNExt follow-up records of 76 bytes each. Each one
		// adds 76 to the reported length, so two follow-ups give 415 + 2 * 76 = 567.
		if(k > 0) {
			if(iFlagNExt > 0) {
				while(iAnzNExt > 0) {
					if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pbyteDatensatz, i, k) == 0) {
						
						return Misc.pfd_svchk_add_error(svchk,38);
					}
					// A result of 9 ends the check at once; 9 is also the count the public wrapper
					// reports when too many errors were found.
					if(eel_dbfe(svchk,pbyteDatensatz,i,k) == 9) {
						return 9;
					}
					i += 76;
					k -= 76;
					ds_ncsz.m_iDataLength += 76;
					iAnzNExt--;
				}
			}
		} else if (iFlagNExt > 0) {
			
			return Misc.pfd_svchk_add_error(svchk,38);
		}
		
		// Bytes still left after the follow-ups pass only with flag bit 2, and only if every one
		// is a space.
		if(k > 0) {
			if((svchk.m_iFlags&2) == 0) {
				return Misc.pfd_svchk_add_error(svchk,38);
			}
			
			while(k > 0) {
				if(pbyteDatensatz[i] != ' ') {
					
					return Misc.pfd_svchk_add_error(svchk,38);
				}
				k--;
				i++;
			}
		}
		
		
		return svchk.m_iErrorCount;
	}
	
	
	
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eel_dslw(int iCharset
			  , int iFlags
			  , byte[] pbyteDatensatz
			  , int iBetrnrVon
			  , byte[] pbyteTrs
			  , String strVerarbDatum)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();
		// A non-null result from the charset step is returned as it is, with one error and no
		// record check.
		ret.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSLW, 76);
		if(ret.m_strarrayDbfe != null) {
			ret.m_iErrorCount = 1;
			
			return ret;
		}

		svchk.m_iCharset = iCharset;
		svchk.m_iFlags = iFlags;
		
		try {
			ret.m_iErrorCount = eel_dslw(svchk
					, ret
					, pbyteDatensatz
					, iBetrnrVon
					, pbyteTrs
					, strVerarbDatum);
		} catch(Misc.PfdMaxErrorException e) {
			// Too many errors are reported as an error count of 9.
			ret.m_iErrorCount = 9;
		}

		if(ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk
					, EelError.m_strPfdSvchkEelError
					, 76);
		}
		
		return ret;
	}
	

	

	static int eel_dslw(Misc.PFD_SVCHK svchk
			, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz
			, byte[] pbyteDatensatz
			, int iBetrnrVon
			, byte[] pbyteTrs
			, String strVerarbDatum) throws Misc.PfdMaxErrorException {
		int	i;
		int	iBetrnrNext;
		int	iDatensatzVersion;
		int	iDatensatzlaenge;
		int	iRueckgabe;
		Misc.Return_pfd_svchk_get_verarbdate ret;

		ret = Misc.pfd_svchk_get_verarbdate(strVerarbDatum);

		i = 0;
		iDatensatzlaenge = pbyteDatensatz.length;
		// A record under 40 bytes only reports the expected length for its processing date and
		// stops: 261 before 20110701, 292 up to 20141231, 205 during 2015 and 219 from 20160101.
		if(iDatensatzlaenge < 40) {
			if(ret.m_iVerarbDate < 20110701) {
				ds_ncsz.m_iDataLength = 261;
			} else if (ret.m_iVerarbDate >= 20150101) {
				if(ret.m_iVerarbDate < 20160101) {
					ds_ncsz.m_iDataLength = 205;
				} else {
					ds_ncsz.m_iDataLength = 219;
				}
			} else {
				ds_ncsz.m_iDataLength = 292;
			}
			return Misc.pfd_svchk_add_error(svchk,292);
		}

		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayDSLW, 0, 4)!=0) {
			return Misc.pfd_svchk_add_error(svchk,293);
		}
		
		//wertbereich BBNR_VON
		if(iBetrnrVon != 1
			&& iBetrnrVon != 2
			&& iBetrnrVon != 5
			&& iBetrnrVon != 28
			&& iBetrnrVon != 39
			&& iBetrnrVon != 6
			&& iBetrnrVon != 46
			&& iBetrnrVon != 30
			) {
			EEL_ADD_ERROR(svchk,50);
		}
		i += 4;

		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayLEIST, 0, 5)!=0) {
			EEL_ADD_ERROR(svchk,294);
		}

		i += 5;
		iDatensatzlaenge = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);

		if(iDatensatzlaenge == -1) {
			EEL_ADD_ERROR(svchk,51);
		} else if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
			if(Misc.pfd_svchk_special_betrnr(iDatensatzlaenge, 0) != 0) { 
				if(iBetrnrVon == 1) {
					EEL_ADD_ERROR(svchk,296);
				} else {
					// From 20180701 a rejected 'A' number raises 52 instead of 51. Sender 1 always
					// gets 296.
					if(ret.m_iVerarbDate >= 20180701) {
						EEL_ADD_ERROR(svchk,52);
					} else {
						EEL_ADD_ERROR(svchk,51);
					}
				}
			}
		} else {
			if(Misc.pfd_svchk_betrnr(iDatensatzlaenge, 2L, 0) != 0) {
				EEL_ADD_ERROR(svchk,51);
			}
		}		
				
		// Only sender 1 is compared against pbyteTrs, over 15 bytes that cover the number and its
		// 7 blank bytes.
		if(iBetrnrVon == 1 && pbyteTrs != null) {
			if(Misc.pfd_svchk_cmp(pbyteTrs, 5, pbyteDatensatz, i, 15) != 0) {
				EEL_ADD_ERROR(svchk,297);
			}
		}
		i += 8;
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true)
		{
			EEL_ADD_ERROR(svchk,51);
		}

		i += 7;

		iBetrnrNext = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);

		if(iBetrnrNext == -1) {
			EEL_ADD_ERROR(svchk,53);
		} else if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
			if(Misc.pfd_svchk_special_betrnr(iBetrnrNext, 0) != 0) { 
				if(ret.m_iVerarbDate >= 20180701) {
					EEL_ADD_ERROR(svchk,57);
				} else {
					EEL_ADD_ERROR(svchk,53);
				}
			}
		} else {
			if(Misc.pfd_svchk_betrnr(iBetrnrNext, 2L, 0) != 0) {
				EEL_ADD_ERROR(svchk,53);
			}
		}
		i += 8;
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true)
		{
			EEL_ADD_ERROR(svchk,53);
		}

		i += 7;

		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 2)!=true) {
			if(ret.m_iVerarbDate < 20180101) {
				return Misc.pfd_svchk_add_error(svchk,58);		
			}
			return Misc.pfd_svchk_add_error(svchk,59);		
		}
		//wertbereich DS_VERS-NR 
		iDatensatzVersion = Misc.pfd_svchk_get_int(pbyteDatensatz, i, 2);			
		i += 2;

		
		// Each version has a window of processing dates: 5 before 20110701, 6 up to 20141231, 7
		// during 2015, 8 up to 20180331, 9 from 20180101 to 20200229 and 10 from 20200101.
		// Versions 8 to 10 share eel_dslw_v8, which receives the version number, and every handler
		// starts at offset 41.
		if (iDatensatzVersion == 5) {			
			if (ret.m_iVerarbDate >= 20110701) {
				return Misc.pfd_svchk_add_error(svchk,59);					
			}			
			iRueckgabe = eel_dslw_v5(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext);
		} else if (iDatensatzVersion == 6) {
			if (ret.m_iVerarbDate < 20110701 || ret.m_iVerarbDate >= 20150101) {
				return Misc.pfd_svchk_add_error(svchk,59);					
			}												
			iRueckgabe = eel_dslw_v6(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext);
		} else if (iDatensatzVersion == 7) { // DS_Version 07
			if (ret.m_iVerarbDate < 20150101 || ret.m_iVerarbDate >= 20160101) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v7(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext);
		} else if (iDatensatzVersion == 8) { // DS_Version 08
			if (ret.m_iVerarbDate < 20160101 || ret.m_iVerarbDate > 20180331) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v8(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext, iDatensatzVersion);
		} else if (iDatensatzVersion == 9) { // DS_Version 09
			if (ret.m_iVerarbDate < 20180101 || ret.m_iVerarbDate > 20200229) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v8(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext, iDatensatzVersion);
		} else if (iDatensatzVersion == 10) { // DS_Version 10
			if (ret.m_iVerarbDate < 20200101) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v8(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext, iDatensatzVersion);
		} else {
			iRueckgabe = Misc.pfd_svchk_add_error(svchk,59);
		}
	
		return iRueckgabe;
	}
}
