package de.alsalin.svcheck;

/**
* EUBP Check functionality
*/
public class EubpCheck
{

	
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//                     EUBP - NCSZ and DSKO/DSST functionality                         //
	/////////////////////////////////////////////////////////////////////////////////////////
	
	

	// NCSZ record: 63 bytes, optionally followed by DBFE records
	static int eubp_ncsz (Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz filein, byte[] bt, byte[] orig, 
			int fch) throws Misc.PfdMaxErrorException
	{
		int iPos=0;
		int iLen=bt.length;
		
		// An NCSZ is 63 bytes: name 4, then 5, 15, 15, 8, 6, fch 8 and 2. A longer record passes
		// only with flag 2.
		if (iLen != 52+9+2)
		{
			filein.m_iDataLength = 52+9+2;

			if (iLen > 52+9+2 && (svchk.m_iFlags & 2) != 0) {/*ok*/}
			else 
			{
				return Misc.pfd_svchk_add_error(svchk, 1785);
			}
		}		
		if (Misc.pfd_svchk_cmp(bt, 0, Misc.m_bytearrayNCSZ, 0, 4) != 0) 
			EUBP_ADD_ERROR (svchk, 1773);
		iPos+=4;
		
		// orig holds the five compared fields back to back, at offsets 0, 5, 20, 35 and 43.
		if (orig != null )
		{
			// reference and data are supplied
			
			if (Misc.pfd_svchk_cmp(orig, 0, bt, iPos, 5) != 0)
				EUBP_ADD_ERROR (svchk, 1774);
			iPos+=5;
			if (Misc.pfd_svchk_cmp(orig, 5, bt, iPos, 15) != 0)
				EUBP_ADD_ERROR (svchk, 1775);
			iPos+=15;
			if (Misc.pfd_svchk_cmp(orig, 20, bt, iPos, 15) != 0)
				EUBP_ADD_ERROR (svchk, 1776);
			iPos+=15;
			if (!Misc.pfd_svchk_is_num(bt, iPos, 8))
				EUBP_ADD_ERROR (svchk, 1778);
			else if (Misc.pfd_svchk_cmp(orig, 35, bt, iPos, 8) != 0)
				EUBP_ADD_ERROR (svchk, 1777);
			iPos+=8;
			   if (!Misc.pfd_svchk_is_num(bt, iPos, 6))
			         EUBP_ADD_ERROR (svchk, 1780);
			      else if (Misc.pfd_svchk_cmp(orig, 43, bt, iPos, 6) != 0)
			         EUBP_ADD_ERROR (svchk, 1779);
			iPos+=6;

		}
		
		else
		{

			// only data is supplied

			   iPos+=5;
			   iPos+=15;
			   iPos+=15;
			   if (!Misc.pfd_svchk_is_num(bt, iPos, 8))
			      EUBP_ADD_ERROR (svchk, 1778);
			   iPos+=8;
			   if (!Misc.pfd_svchk_is_num(bt, iPos, 6))
			      EUBP_ADD_ERROR (svchk, 1780);
			   iPos+=6;

		}
		
		
		
      int iFchA=Misc.pfd_svchk_get_int(bt, iPos, 8);
      if (iFchA == -1)
         EUBP_ADD_ERROR (svchk, 1782);
      else
      {
         // An fch of 0 means no expected value, so only the format of the field is checked.
         if (fch != 0)
         {
            if (iFchA != fch)
               EUBP_ADD_ERROR (svchk, 1781);
         }
      }
      iPos+=8;
      
      
   if (!Misc.pfd_svchk_is_num(bt, iPos, 2))
      EUBP_ADD_ERROR (svchk, 1784);
   else
   {
      // The last two bytes must read "01".
      if (bt[iPos] != '0' || bt[iPos+1] != '1')
         EUBP_ADD_ERROR (svchk, 1783);
   }
    iPos+=2;  
         if (iLen > 52+9+2)
         {
            // evaluate dbfe
            iLen-=52+9+2;
            // Spaces between or after DBFE records are skipped one byte at a time. Any other byte
            // must start a DBFE.
            while (iLen>0)
            {
               if (bt[iPos]!=' ')
               {
                  // potential dbfe found
                  if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bt, iPos, iLen) ==0)
                  {
                     // dbfe found, check
                     if (eubp_dbfe (svchk, bt, iPos, iLen) == 9) return 9;
                     iPos+=76;
                     iLen-=76;
                     filein.m_iDataLength += 76; 
                  }
                  else
                  {
                     // neither ' ' nor dbfe found
                     return Misc.pfd_svchk_add_error(svchk, 1785);
                  }

               }
               iPos++;
               iLen--;
            }
         }
   
		
		return svchk.m_iErrorCount;		
		}

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsko (int te_charset, int flags, byte[] data, int dsno,
			byte[] orig, String t1_date)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK ();
		Misc.Return_pfd_svchk_ds_ncsz output = new Misc.Return_pfd_svchk_ds_ncsz ();

		// A non-null result means the charset was rejected. It is returned as the message with an
		// error count of 1, and the data is not parsed.
		output.m_strarrayDbfe = Misc.pfd_svchk_charset (te_charset, Misc.m_bytearrayDSKO, 76);
		if (output.m_strarrayDbfe != null)
		{
			output.m_iErrorCount = 1;
			return output;
		}

		svchk.m_iCharset = te_charset;
		svchk.m_iFlags = flags;

		try
		{
			output.m_iErrorCount = eubp_dsko (svchk, output, data, dsno, orig, t1_date);
		}
		catch (Misc.PfdMaxErrorException e)
		{
			// 9 marks a check cut short at the error limit. eubp_dbfe signals the same by
			// returning 9.
			output.m_iErrorCount = 9;
		}

		if (output.m_iErrorCount != 0)
		{
			output.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, EubpError.m_strPfdSvchkEubpError, 76);
		}
		
		return output;
	}

	static int eubp_dsko (Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz filein, byte[] bt, int fch, byte[] orig,
			String dsko)throws Misc.PfdMaxErrorException
	{
		int iLen = bt.length;
		int iLen_orig = iLen;
		int iPos = 0;

		Misc.Return_pfd_svchk_get_verarbdate dskoDate = Misc.pfd_svchk_get_verarbdate (dsko);

		// A full DSKO is 415 bytes. With flag 1 a record of 412 to 414 bytes passes, so its last
		// bytes may be missing. With flag 2 a longer record passes. Any other length stops
		// checking at once, with m_iDataLength holding the nominal 415.
		if (iLen != 259 + 64 + 76 + 16)
		{
			filein.m_iDataLength = 259 + 64 + 76 + 16;

			if (iLen < 259 + 64 + 76 + 16)
			{
				if ((svchk.m_iFlags & 1) != 0 && iLen >= 259 + 64 + 76 + 13) {/*ok*/}
				else return Misc.pfd_svchk_add_error(svchk, 18);
			}
			else if ((svchk.m_iFlags & 2) == 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 18);
			}
		}

		// ds-name
		if (Misc.pfd_svchk_cmp(bt, iPos, Misc.m_bytearrayDSKO, 0, 4) != 0)
			EUBP_ADD_ERROR(svchk, 17);

		// fch
		if (fch != 61 && fch != 62 && fch != 63 && fch != 64)
			EUBP_ADD_ERROR(svchk, 19);
		
		iPos += 4;		
		if (Misc.pfd_svchk_cmp(bt, iPos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
			EUBP_ADD_ERROR(svchk, 20);
		
		iPos += 5;
		if (orig != null)
		{
			// reference and data are supplied
			
			if (Misc.pfd_svchk_cmp(orig, 5, bt, iPos, 15) != 0)
			EUBP_ADD_ERROR(svchk, 21);
		}
		iPos += 15;
		int e2nr;
		// e2nr
		{
			e2nr = Misc.pfd_svchk_get_bbnr (bt, iPos, 8);
			if (e2nr == -1)
			{
				EUBP_ADD_ERROR(svchk, 22);
			}
			else 
			{
				// From 20180101 a number whose first byte is 'A' is checked only by
				// pfd_svchk_special_betrnr, and the fch-dependent rules below do not apply to it.
				if (dskoDate.m_iVerarbDate >= 20180101 && bt[iPos] == 'A')
				{
					if (Misc.pfd_svchk_special_betrnr (e2nr, 0) != 0)EUBP_ADD_ERROR(svchk, 22);
				}
				else if (Misc.pfd_svchk_betrnr (e2nr, 1L, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 22);
				}
				else if ((svchk.m_iFlags & 4) != 0)
				{
					// Flag 4 widens the rule for fch 61 and 62 to two accepted numbers and adds
					// the evpt check for fch 63 and 64. Without it only fch 61 and 62 are
					// restricted.
					if (fch == 61 || fch == 62)
					{
						if (e2nr != 66667777 && e2nr != 99300410)
							EUBP_ADD_ERROR(svchk, 22);
					}
					else if (fch == 63 || fch == 64 )
					{
						if (!Misc.pfd_svchk_is_evpt_bbnr (e2nr))
							EUBP_ADD_ERROR(svchk, 22);
					}
				}
				else if (fch == 61 || fch == 62)
				{
					if (e2nr != 66667777)
						EUBP_ADD_ERROR(svchk, 22);					
				}
				
			}
			iPos +=8;
		}
		
		// reserve
		if (!Misc.pfd_svchk_is_empty(bt, iPos, 7))			EUBP_ADD_ERROR(svchk, 22);
		iPos +=7;

		// version
		if (!Misc.pfd_svchk_is_num(bt, iPos, 2))			return Misc.pfd_svchk_add_error(svchk, 23);
		
		int version = Misc.pfd_svchk_get_int (bt, iPos, 2);
		// The version must fit the processing date. Version 2 is accepted up to 20160630, version
		// 3 from 20160101 to 20220630, version 4 from 20210701. The windows overlap, so a date
		// such as 20160301 allows both 2 and 3. A mismatch ends the check here, leaving the rest
		// of the record unchecked.
		switch (version)
		{
		case 2:
			if (dskoDate.m_iVerarbDate > 20160630) return Misc.pfd_svchk_add_error(svchk, 24);
			break;
		case 3:
			if (dskoDate.m_iVerarbDate < 20160101 || dskoDate.m_iVerarbDate > 20220630) return Misc.pfd_svchk_add_error(svchk, 24);
			break;
		case 4:
			if (dskoDate.m_iVerarbDate < 20210701) return Misc.pfd_svchk_add_error(svchk, 24);
			break;
		default:
			return Misc.pfd_svchk_add_error(svchk, 24);	
		}
		iPos +=2;


		// The 20 digits are date 8, time 6 and 6 more that are not checked. If any is not a digit,
		// all 20 are skipped.
		if (!Misc.pfd_svchk_is_num(bt, iPos, 20))
		{
			EUBP_ADD_ERROR(svchk, 25);
			iPos +=20;
		}
		else
		{
			// date and time
			if (Misc.pfd_svchk_get_date(bt, iPos,  1) == -1)		EUBP_ADD_ERROR(svchk, 26);
			iPos +=8;
			if (Misc.pfd_svchk_get_time(bt, iPos) == -1)			EUBP_ADD_ERROR(svchk, 27);
			iPos +=6;
			iPos +=6;			
		}
		
		// Only 0 or 1 is allowed, and fch 61 and 62 require 0.
		int num_dbfe_dobe;
		if (!Misc.pfd_svchk_is_num(bt, iPos, 1))			{ num_dbfe_dobe = 0; 
															EUBP_ADD_ERROR(svchk, 28); }
		else											{ num_dbfe_dobe = bt[iPos] - '0';
				if (num_dbfe_dobe != 0 && num_dbfe_dobe != 1)   EUBP_ADD_ERROR(svchk, 29);
															if ( (fch == 61 || fch == 62) && num_dbfe_dobe != 0 )
															{
															EUBP_ADD_ERROR(svchk, 30); 			} }
		iPos++;
		
		// This count must be 0 when the flag above is 0, and nonzero when it is 1.
		int num_po_pogko;
		if (!Misc.pfd_svchk_is_num(bt, iPos, 1))			{ num_po_pogko=0; EUBP_ADD_ERROR(svchk, 31); }
		else											{ num_po_pogko=bt[iPos] - '0';
			if (num_dbfe_dobe == 0)									
															{ if ( num_po_pogko != 0) EUBP_ADD_ERROR(svchk, 32); }
															else	{ if (num_po_pogko == 0) EUBP_ADD_ERROR(svchk, 33); } }
		iPos++;

		int e2nrFahrzeugnr;
		{
			e2nrFahrzeugnr = Misc.pfd_svchk_get_bbnr (bt, iPos, 8);
			if (e2nrFahrzeugnr == -1)
			{
				EUBP_ADD_ERROR(svchk, 35);
			}
			else 
			{
				if (dskoDate.m_iVerarbDate >= 20180101 && bt[iPos] == 'A')
				{
					if (Misc.pfd_svchk_special_betrnr (e2nrFahrzeugnr, 0) != 0)EUBP_ADD_ERROR(svchk, 35);
				}
				else if (Misc.pfd_svchk_betrnr (e2nrFahrzeugnr, 1L, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 35);
				}
				
				
			}
			iPos +=8;
		}

		// reserve
		if (!Misc.pfd_svchk_is_empty(bt, iPos, 7))			EUBP_ADD_ERROR(svchk, 35);
		iPos +=7;
		
		// These 7 and 8 bytes are not checked.
		iPos+=7;
		iPos+=8;

		// Of the three 30-byte fields only the first must be non-empty.
		if (Misc.pfd_svchk_is_empty(bt, iPos, 30))		EUBP_ADD_ERROR(svchk, 39);
		iPos+=30;
		iPos+=30;
		iPos+=30;
		
		if (Misc.pfd_svchk_is_empty(bt, iPos, 10))		EUBP_ADD_ERROR(svchk, 40);
		iPos+=10;
		
		if (Misc.pfd_svchk_is_empty(bt, iPos, 34))		EUBP_ADD_ERROR(svchk, 41);
		iPos+=34;
		iPos+=33;
		iPos+=9;

		if (bt[iPos] != 'M' && bt[iPos] != 'W')                               EUBP_ADD_ERROR(svchk, 42);
		iPos++;

		if (Misc.pfd_svchk_is_empty(bt, iPos, 30))
		{
			EUBP_ADD_ERROR(svchk, 43);
		}
		iPos+=30;
		
		if (Misc.pfd_svchk_is_empty(bt, iPos, 20))		EUBP_ADD_ERROR(svchk, 44);
		iPos+=20; 
		iPos+=20;
		
		{
			// email; a short record is padded into a copy first
			byte[] strarrayEmail = null;

			// The fixed fields before the e-mail take 340 bytes, so iLen is now what remains from
			// the e-mail onward; a full 415-byte record leaves 75, that is 70 for the e-mail and 5
			// behind it.
			iLen-=340;
			if (iLen < 70)
				strarrayEmail = Misc.pfd_svchk_cpy (bt, iPos, iLen, 70);
			switch (Misc.pfd_svchk_email (strarrayEmail != null ? strarrayEmail : bt, strarrayEmail != null ? 0 : iPos, 70, svchk.m_iCharset))
			{
			case -3:
				EUBP_ADD_ERROR(svchk, 47);
				break;
			case -2:
				EUBP_ADD_ERROR(svchk, 46);
				break;
			case -1:
				EUBP_ADD_ERROR(svchk, 45);
				break;
			default:
				break;
			}
			iPos+=70;
			iLen-=70;
		}
		
		// ds_korrektur
		byte[] cArrayDsKorrektur = null;
		if (iLen < 1) 
		{
			cArrayDsKorrektur = Misc.pfd_svchk_cpy (bt, iPos, iLen, 1);
		}
		
		// Before version 4 two single flag bytes are checked, and version 3 also accepts 32 in
		// either position. From version 4 these bytes must be empty.
		if (version < 4)
		{
			byte k = (cArrayDsKorrektur != null ? cArrayDsKorrektur[0] : bt[iPos]);                                        
			if (version >= 3)
			{
				if (k != 74 && k!= 32)		  	EUBP_ADD_ERROR(svchk, 48);
			}
			else if (k != 74 && k!= 78)			    EUBP_ADD_ERROR(svchk, 48);

			++iPos;
			--iLen;
			cArrayDsKorrektur = null;
			if (iLen < 1) 
			{
				cArrayDsKorrektur = Misc.pfd_svchk_cpy (bt, iPos, iLen, 1);
			}

			k = (cArrayDsKorrektur != null ? cArrayDsKorrektur[0] : bt[iPos]);                                        
			if (version >= 3)
			{
				if (k != 75 && k != 32 && k != 80) EUBP_ADD_ERROR(svchk, 49);
			}
			else if (k != 75 && k != 80)             EUBP_ADD_ERROR(svchk, 49);

			++iPos;
			--iLen;
			cArrayDsKorrektur = null;
			if (iLen < 3) 
			{
				cArrayDsKorrektur = Misc.pfd_svchk_cpy (bt, iPos, iLen, 3);
			}
		}
		else if (!Misc.pfd_svchk_is_empty (cArrayDsKorrektur != null ? cArrayDsKorrektur :bt, 
				cArrayDsKorrektur != null ? 0 :iPos, 2))
		{
			EUBP_ADD_ERROR(svchk, 50);
		}

		if (!Misc.pfd_svchk_is_empty (cArrayDsKorrektur != null ? cArrayDsKorrektur :bt, 
				cArrayDsKorrektur != null ? 0 :iPos, 3))	EUBP_ADD_ERROR(svchk, 50);
		iPos+=3;	 

		// remaining length behind the fixed record
		iLen = iLen_orig - (259 + 64 + 76 + 16);

		if (iLen_orig > 259 + 64 + 76 + 16) 
		{
			if (num_dbfe_dobe > 0)
			{


				// num_po_pogko gives how many 76-byte DBFE records follow. Each one adds 76 to the
				// reported data length.
				while (num_po_pogko > 0)
				{
				   if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, bt, iPos, iLen) ==0)
				   {
				      return Misc.pfd_svchk_add_error(svchk, 18);
				   }
				   if (eubp_dbfe (svchk, bt, iPos, iLen) == 9) return 9;
				   iPos+=76;
				   iLen-=76;
				   filein.m_iDataLength += 76;
				   --num_po_pogko;
				}
			}
		}
		else
		{
			if (num_dbfe_dobe > 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 18);
			}
		}
		

		// Bytes left over are allowed only with flag 2, and then only as spaces. The first other
		// byte ends the check.
		if (iLen > 0)
		{
			if ((svchk.m_iFlags & 2) == 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 18);
			}
			else
			{
				while (iLen > 0)
				{
					if (bt[iPos] != ' ')
					{
						return Misc.pfd_svchk_add_error(svchk, 18);			
					}
					--iLen;
					++iPos;
				}
			}		
		}
		
		return svchk.m_iErrorCount;		
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//                                      EUBP - DSST functionality                                                                                   
	/////////////////////////////////////////////////////////////////////////////////////////

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsst (int te_charset, int flags, byte[] data, int dsno,
			byte[] orig, String t1_date)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK ();
		Misc.Return_pfd_svchk_ds_ncsz output = new Misc.Return_pfd_svchk_ds_ncsz ();

		// This is the same flow as for DSKO, with the charset checked against the DSST name.
		output.m_strarrayDbfe = Misc.pfd_svchk_charset (te_charset, Misc.m_bytearrayDSST, 76);
		if (output.m_strarrayDbfe != null)
		{
			output.m_iErrorCount = 1;
			return output;
		}

		svchk.m_iCharset = te_charset;
		svchk.m_iFlags = flags;

		try
		{
			output.m_iErrorCount = eubp_dsst (svchk, output, data, dsno, orig, t1_date);
		}
		catch (Misc.PfdMaxErrorException e)
		{
			output.m_iErrorCount = 9;
		}

		if (output.m_iErrorCount != 0)
		{
			output.m_strarrayDbfe = Misc.pfd_svchk_write_error (svchk, EubpError.m_strPfdSvchkEubpError, 76);
		}
		
		return output;
	}



	
	
}
