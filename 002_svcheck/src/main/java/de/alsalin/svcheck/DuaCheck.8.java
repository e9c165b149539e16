package de.alsalin.svcheck;

public class DuaCheck {

	/**
	 * Result of dua_dbso: the error count and the cancellation flag, where 1 is 'J', 0 is 'N' and
	 * -1 is any other byte.
	 */
	public static class pfd_svchk_dua_dbso_return
	{
		public int m_iErrorCount; 
		public int m_iKennzStorno;
	}
	
	static int dua_dbks (Misc.PFD_SVCHK svchk, byte [] x, int pos, int length,
	                     int iKind, int iHKNNr, int iStelle, int iStelleAlt,
	                     int iKennzSparte, int iBegDat, int iEndDat,
	                     final Misc.Return_pfd_svchk_get_verarbdate verarbdat,
	                     int iKVArt, int iAOKStandort, int iKennzPBV)
		throws Misc.PfdMaxErrorException
	{
		byte [] szMonat = new byte [] {(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' ',(byte)' '};
		int iPos,ii,jj,iZiff,iMon,iKennzPAZ;
		iPos = pos;

		// With flag bit 1 clear the full 220 bytes are required. With it set, only the identifier
		// and the indicator byte (5 bytes) must be present.
		if (length < 216+4)
		{		
			if ((svchk.m_iFlags & 1) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 846);
			}
			else if (length < 5) {
				return Misc.pfd_svchk_add_error(svchk, 846);
			} 
		}

		if (Misc.pfd_svchk_cmp(x, iPos, Misc.m_bytearrayDBKS, 0, 4) != 0)
			DUA_ADD_ERROR(svchk, 677);
		iPos += 4;
		
		if (x[iPos] == 'K' || x[iPos] == 'S')
		{
			iKennzPAZ = x[iPos];
			
		    int iHKNCode,i980;
		    // For example, 98012345 / 100000 = 980, and 980 % 1000 = 980, so this record must
		    // carry 'K'.
		    iHKNCode = (iHKNNr / 100000);
		    i980 = (iHKNCode % 1000);
		    if (i980 == 980)
		    {
		      if (iKennzPAZ != 'K')
		        DUA_ADD_ERROR(svchk,679); 
		    }
		    else if (i980 == 990 || i980 == 991 || i980 == 992)
		    {
		      if (iKennzPAZ != 'S')
		        DUA_ADD_ERROR(svchk,680); 
		    }
		}
		else
		{
			// A blank indicator matches neither branch below, so only the header is checked.
			iKennzPAZ = 0x20;
			DUA_ADD_ERROR(svchk, 678);
		}
		iPos ++;

		if (iKennzPAZ == 'K')
		{
			if (verarbdat.m_iVerarbDate >= 20200101)
			{
				if (x[iPos] != ' ' && (x[iPos] < '1' || x[iPos] > '7'))
					DUA_ADD_ERROR(svchk, 691);
				iPos ++;
				
				// up to 12 monthly entries of 12 bytes each; pos1 marks the start of the previous entry
				int pos1 = iPos;
				int pos3;
				iMon = 0;
				// Each monthly entry is 12 bytes: 2 for the month, 5, 4, and 1 flag byte. Error
				// codes repeat in blocks of 9 per month, so for jj=3 code 692 + (jj-1)*9 becomes
				// 710.
				for (jj = 1; jj <= 12; jj++)
				{
					int iMonObj = 0;
					// On the first pass pos1 equals iPos, so an empty first entry ends the loop
					// with no error.
					if (Misc.pfd_svchk_is_empty(x, pos1, 12))
					{
						if (!Misc.pfd_svchk_is_empty(x, iPos, 12))
						{
							DUA_ADD_ERROR(svchk, 709 + 9 * (jj - 2));
						}
						break;
					}
					pos1 = iPos;
					ii = Misc.pfd_svchk_get_int(x, iPos, 2);
					if (ii < 0)
					{
						if (jj == 1)
						{
							DUA_ADD_ERROR(svchk, 692);
						}
						else
						{
							if (!Misc.pfd_svchk_is_empty(x, iPos, 12  * (12 - jj)))
							{
								DUA_ADD_ERROR(svchk, 676);
							}
						}
						break;
					}

					// Entry jj may not name a month before jj. Months must not decrease from one
					// entry to the next.
					if (ii >= jj && ii <= 12)
					{
						if (jj == 1 && ii != Misc.pfd_svchk_get_month(iBegDat, 1))
						{
							DUA_ADD_ERROR (svchk, 697);
						}
						else if (ii < iMon)
						{
							DUA_ADD_ERROR (svchk, 705 + ((jj-2) * 9));
						}
					}
					else
					{
						DUA_ADD_ERROR (svchk, 692 + ((jj-1) * 9));
					}
					iMon = ii;
					iPos += 2;
					if (Misc.pfd_svchk_is_empty(x, iPos, 5))
					{
						DUA_ADD_ERROR (svchk, 693+((jj-1)*9));
					}
					else if (Misc.pfd_svchk_get_int(x, iPos, 4) == 8888)
					{
						iMonObj = 8888;
						if (iKennzSparte != 108)
						{
							DUA_ADD_ERROR (svchk, 698 + (jj-1) * 9);
						}
					}
					iPos += 5;
					if (!Misc.pfd_svchk_is_empty(x, iPos, 4))
					{
						if (jj == 1)
						{
							DUA_ADD_ERROR (svchk, 694);
						}
						else
						{
							DUA_ADD_ERROR (svchk, 704 + ((jj-2) * 9));
						}
					}
					iPos += 4;
					if (jj == 1)
					{
						if (iKVArt >= 10 && iKVArt <= 13)
						{
							if (x[iPos] != ' ')
							{
								DUA_ADD_ERROR (svchk, 695);
							}
						}
						else if (x[iPos] != '1' && x[iPos] != '2' && (x[iPos] < '5' || x[iPos] > '9'))
						{
							DUA_ADD_ERROR (svchk, 696);
						}
						if (x[iPos] != '1')
						{
							if (iMonObj == 8888)
							DUA_ADD_ERROR (svchk, 699);
							else if (iKVArt == 54 || iKVArt == 70 || iKVArt == 72)
							{
								DUA_ADD_ERROR (svchk, 700);
							}
						}
					}
					else
					{
						if (x[iPos] != '1')
						{
							if (iMonObj == 8888) 
							DUA_ADD_ERROR (svchk, 707 + ((jj-2) * 9));
							else if (iKVArt != 70 && iKVArt != 72)
							{
								if (x[iPos] != '2' && (x[iPos] < '5' || x[iPos] > '9'))
								{
									DUA_ADD_ERROR (svchk, 703 + ((jj-2) * 9));
								}
							}
							else
							{
								DUA_ADD_ERROR(svchk, 708+((jj-2) * 9));
							}
						}
					}
					// Records each month's flag byte for the day-count check below. Months never
					// reached keep the blank from the initialiser.
					szMonat[jj - 1] = x[iPos];
					iPos ++;
				}

				// Whichever way the loop ended, pos3 comes out 132 bytes past the first monthly
				// entry. A break at jj=3 leaves iPos at 24, and 24 + 12*9 = 132. A full run leaves
				// jj at 13 and iPos at 144, and 144 - 12 = 132.
				pos3 = iPos + 12  * (12 - jj);
				int iDatum = Misc.pfd_svchk_get_date2(x, pos3, 1);
				if (iDatum == -1)
				{
					if (!Misc.pfd_svchk_is_empty(x, pos3,8))
					{
						DUA_ADD_ERROR(svchk, 799);
					}
				}
				else if (iDatum > 0)
				{
					if (iDatum > Misc.pfd_svchk_add_1month_to_end(verarbdat.m_iVerarbDate))
						DUA_ADD_ERROR(svchk, 800);
					else if (iDatum/10000 != iEndDat/10000)
						DUA_ADD_ERROR(svchk, 801);
					else if (iDatum < iEndDat)
						DUA_ADD_ERROR(svchk, 802);
				}
				pos3 += 8;
				int aabtest = 
				Misc.pfd_svchk_get_int(x, pos3,2);
				// A blank code (-1) is allowed. 0 and 5 to 8 are valid values. A zero date must
				// have a blank code, and a real date must have a code.
				if (aabtest != -1 &&
					aabtest != 0 &&
					(aabtest < 5 || aabtest > 8))
					DUA_ADD_ERROR(svchk, 803);
				else if (iDatum == 0 && aabtest != -1)
					DUA_ADD_ERROR(svchk, 804);
				else if (iDatum > 0 && aabtest == -1)
					DUA_ADD_ERROR(svchk, 805);
				pos3 += 2;

				// one two-digit day count per month
				for (jj = 1; jj <= 12; jj++)
				{
					iZiff = Misc.pfd_svchk_get_int(x, pos3, 2);
					if (iZiff < -1 || iZiff > 31)
						DUA_ADD_ERROR(svchk, 806 + ((jj-1) * 3));
					else if (iZiff > 0 && szMonat[jj - 1] == '2')
					{
						DUA_ADD_ERROR(svchk, 807 + ((jj-1) * 3));
					}
					else if (iZiff > 0 && (iKVArt == 54 || iKVArt == 55))
					{
						DUA_ADD_ERROR(svchk, 808+((jj-1) * 3));
					}
					else if (iZiff > 0 && (jj < Misc.pfd_svchk_get_month(iBegDat, 1) || jj > Misc.pfd_svchk_get_month(iEndDat, 1)))
					{
						DUA_ADD_ERROR(svchk, 842);
					}
					else if (iZiff > 0 && iAOKStandort == 0)                            
					{
						DUA_ADD_ERROR(svchk, 843);
					}
					else if (iZiff > 0 && iKennzPBV == 0)
					{
						DUA_ADD_ERROR(svchk, 844);
					}	
					else if (iZiff > 0 && iKennzSparte == 108)
					{
						DUA_ADD_ERROR(svchk, 845);
					}
					pos3  += 2;
				}
			}
		}
		else if (iKennzPAZ == 'S')
		{
		    int iBerufsgruppe = -1;
		    // The fields below are checked only from 20200101 on. Their offsets are always
		    // advanced, so the layout stays fixed for older processing dates.
		    if (verarbdat.m_iVerarbDate >= 20200101)
		    {
		      iBerufsgruppe = Misc.pfd_svchk_get_int(x,iPos,2);
		      if (Misc.pfd_svchk_is_anl23_berufsgruppen(iBerufsgruppe) != 1)
		        DUA_ADD_ERROR(svchk, 681);
		    }
		    iPos += 2;

		    // Error 683 covers both an unreadable value and a wrong iStelleAlt for values 60 and
		    // 70.
		    iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
		    if (iZiff == -1)
		      DUA_ADD_ERROR(svchk, 683);
		    if (verarbdat.m_iVerarbDate >= 20200101)
		    if (Misc.pfd_svchk_is_anl23_versicherungsarten(
		        Misc.pfd_svchk_get_int(x,iPos,2)) != 1)
		      DUA_ADD_ERROR(svchk, 682); 

		    if (verarbdat.m_iVerarbDate < 20101201) {
		      if (iZiff == 60 || iZiff ==70) {
		        if (iStelleAlt != 98000006)
		          DUA_ADD_ERROR(svchk,683);
		      }
		    } else {
		      // Between 20101201 and 20110531 this check is skipped entirely.
		      if (verarbdat.m_iVerarbDate >= 20110601 && iBegDat != -1 && iBegDat >= 20080101)
		      if (iZiff == 60 || iZiff ==70) {
		        // Flag bit 4 selects which iStelleAlt value is required.
		        if ((svchk.m_iFlags & 4) != 0) {
		              if (iStelleAlt != 99300933)
		                DUA_ADD_ERROR(svchk,683);
		        } else {
		          if (iStelleAlt != 98000006)
		            DUA_ADD_ERROR(svchk,683);
		        }
		      }
		    }

		    iPos += 2;

		    if (verarbdat.m_iVerarbDate >= 20200101)
		    {
		      iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
		      if (Misc.pfd_svchk_is_anl23_fahrzeuggruppen(iZiff) != 1)
		        DUA_ADD_ERROR(svchk, 684);
		        
		      if (iZiff == 10) {
		          if (iBerufsgruppe != 91)
		            DUA_ADD_ERROR(svchk, 685);  
		        }
		    }
		    iPos += 2;

		    if (verarbdat.m_iVerarbDate >= 20200101)
		    if(Misc.pfd_svchk_is_anl23_patente(
		        Misc.pfd_svchk_get_int(x,iPos,2)) != 1)
		      DUA_ADD_ERROR(svchk, 686);
		    iPos += 2;


		    if (verarbdat.m_iVerarbDate >= 20200101)
		    if (x[iPos] != 'J' && x[iPos] != 'N')
		        DUA_ADD_ERROR(svchk, 687);
		    iPos += 1;
		    
		    iPos += 36;
		    
		    
		    // iZiff works as a yes/no switch here and is then reused for the two-digit value.
		    iZiff = 0;
		    if (iKind == 7)
		    {
		        if (iStelle == 98000006  || iStelle == 98094032  || iStelle == 99086875)
		          iZiff = 1;
		    }
		    else if (iKind == 19 || iKind == 18)
		          iZiff = 1;
		      
		      
		    if (iZiff == 1) 
		    {         			       
		      iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
		      if (iZiff == 36 || iZiff == 38 || iZiff == 96 || iZiff == 98)
		      {  
		        if (iZiff == 36 || iZiff == 38)
		        {               
		          if (iKennzSparte != 142) 
		            DUA_ADD_ERROR(svchk, 689);
		          else if (iBegDat != -1 && iBegDat < 19960801) 
		            DUA_ADD_ERROR(svchk, 689);
		        }     
		        else 
		        {
		          if (verarbdat.m_iVerarbDate < 20170701)
		          {                 
		            if (iKennzSparte != 140 && iKennzSparte != 141 && iKennzSparte != 143 && iKennzSparte != 144 && iKennzSparte !=149)
		             DUA_ADD_ERROR(svchk, 690);
		          }
		          else
		          {
		            // From 20170701 Sparte 150 is also accepted.
		            if (iKennzSparte != 140 && iKennzSparte != 141 && iKennzSparte != 143 && iKennzSparte != 144 && iKennzSparte !=149 && iKennzSparte !=150)
		             DUA_ADD_ERROR(svchk, 690);
		          }
		        }
		      } 
		      else
		        DUA_ADD_ERROR(svchk, 688);
		    }
		}
		    
		return svchk.m_iErrorCount;
	}

	static int dua_dbsv (Misc.PFD_SVCHK svchk, byte [] x, int pos, int length) throws Misc.PfdMaxErrorException
	{
		int iPos;

		iPos = pos;

		if (length < 5)
		{
			return Misc.pfd_svchk_add_error(svchk, 849);
		}

		if (Misc.pfd_svchk_cmp (x, iPos, Misc.m_bytearrayDBSV, 0, 4) != 0)
			DUA_ADD_ERROR(svchk, 847);
		iPos += 4;
		switch (x[iPos])
		{
			// Only 'J' is accepted.
			case 'J': break;
			default:  DUA_ADD_ERROR(svchk, 848);
		}

		return svchk.m_iErrorCount;
	}



	static int dua_dbvr (Misc.PFD_SVCHK svchk,
	                     byte [] x,
	                     int pos,
	                     int length,
	                     int iKVKennz,
	                     final Misc.Return_pfd_svchk_get_verarbdate verarbdat,                         
	                     int iBegDat,
	                     int iKennzSparte,
	                     int iKennzRehaGeschlecht,
	                     int iDBStatus,
	                     int iEndeDatum,
	                     int iRefType)
		throws Misc.PfdMaxErrorException
	{
		int iPos,iZiff,iRargartrefrwg;

		iPos = pos;
		byte [] szRente = null;

		if (length < 20)
		{		
			if ((svchk.m_iFlags & 1) == 0) 
			{
				return Misc.pfd_svchk_add_error(svchk, 869);
			}
			else if (length < 8)
			{
				return Misc.pfd_svchk_add_error(svchk, 869);
			} 
		}

		if (Misc.pfd_svchk_cmp(x, iPos, Misc.m_bytearrayDBVR, 0, 4) != 0)
		{
			DUA_ADD_ERROR(svchk, 850);
		}
		iPos += 4;
		// length tracks the unread remainder, which decides below whether the tail must be padded.
		length -= 4;
		iRargartrefrwg = 0;
		// A non-numeric field leaves iRargartrefrwg at 0, which also fails the 857 check further
		// down.
		if (Misc.pfd_svchk_is_num(x, iPos, 2)== false)
		{
			DUA_ADD_ERROR(svchk, 851);
		}
		else	
		{
			iRargartrefrwg = Misc.pfd_svchk_get_int(x, iPos, 2);
			// && binds tighter than ||, so the accepted values are 1 to 5, 10, 11, 80 to 85 and
			// 99.
			if (iRargartrefrwg < 1  ||iRargartrefrwg > 5 && iRargartrefrwg != 10 &&  iRargartrefrwg != 11
				&& (iRargartrefrwg < 80 || iRargartrefrwg > 85)	&& iRargartrefrwg != 99)
				DUA_ADD_ERROR(svchk, 852);
			else
			{
				if (iKVKennz == 14 || iKVKennz == 8 || iKVKennz == 9 || iKVKennz == 12)
				{
					if (iRargartrefrwg != 1 && iRargartrefrwg != 4 && iRargartrefrwg != 80 && iRargartrefrwg != 99)
						DUA_ADD_ERROR(svchk, 853);
				}
				else if (iKVKennz == 7)
				{
					if (iRargartrefrwg != 1 && iRargartrefrwg != 4 && iRargartrefrwg != 10 && iRargartrefrwg != 80 && iRargartrefrwg != 99)
						DUA_ADD_ERROR(svchk, 854);
				}
				else if (iKVKennz == 10 ||iKVKennz == 11 ||iKVKennz == 13)
					if (iRargartrefrwg != 1 && iRargartrefrwg != 99)
						DUA_ADD_ERROR(svchk, 855);

				if (iRargartrefrwg != 80)
				{
					if (iBegDat != -1 &&  iBegDat < Misc.pfd_svchk_sub_90years(verarbdat.m_iVerarbDate))
						DUA_ADD_ERROR(svchk, 858); 
				}

				if (iKennzSparte == 0x58 &&  (iRargartrefrwg == 1 || iRargartrefrwg == 99))
				{
					if (iBegDat > Misc.pfd_svchk_sub_14years(verarbdat.m_iVerarbDate))
						DUA_ADD_ERROR(svchk, 859);
				}

				if (iDBStatus == 1)
				{

					switch (iRargartrefrwg)
					{
						case 1: case 2: case 4: case 5: case 10: case 11: case 99:
							break;
						default: DUA_ADD_ERROR(svchk,856);
							break;
					}
				}
			}
		}

		if (iKennzRehaGeschlecht == 0)
		{
			if ((iRargartrefrwg < 80 || iRargartrefrwg >  85) && iRargartrefrwg != 4    && iRargartrefrwg != 5)
				DUA_ADD_ERROR(svchk, 857);

			if (iRefType == 99 && iEndeDatum == -1)
			{
				if (iRargartrefrwg != 4 && iRargartrefrwg != 5 && ((iRargartrefrwg < 80) || (iRargartrefrwg > 85)))		{
					DUA_ADD_ERROR(svchk, 560);
				}
			}
		}

		iPos += 2;
		length -= 2;

		if (Misc.pfd_svchk_is_num(x, iPos, 2) == false)
			DUA_ADD_ERROR(svchk, 860);
		else
		{
			iZiff = Misc.pfd_svchk_get_int(x, iPos, 2);
			// Accepted: 0, 28, 29, 68, 69, 89, 2 to 4, 8 to 21, 23 to 26, 38 to 40, 42 to 44, 48
			// to 61, 63 to 66 and 78 to 82. Value 40 is further limited to iKVKennz 14 or 45.
			if (	iZiff != 0   && iZiff != 28	&& iZiff != 29	&& iZiff != 68 && iZiff !=  69 && iZiff != 89
					&& ((iZiff < 2 || iZiff > 4)    &&
					(iZiff < 8	|| iZiff > 21)  &&
					(iZiff < 23 || iZiff > 26)  &&
					(iZiff < 38 || iZiff > 40)  &&
					(iZiff < 42 || iZiff > 44)  &&
					(iZiff < 48 || iZiff > 61)  &&
					(iZiff < 63 || iZiff > 66)  &&
					(iZiff < 78 || iZiff > 82)))
				DUA_ADD_ERROR(svchk, 861);

			else if (iZiff == 40 &&	iKVKennz != 14 && iKVKennz != 45)
				DUA_ADD_ERROR(svchk, 862);
		}

		iPos += 2;
		length -= 2;

		{
			// pad a short remainder to the full 12 bytes
			if (length < 12)
			{
				// The padded copy is read at offset 0. Otherwise x is read in place at iPos.
				szRente = Misc.pfd_svchk_cpy(x, iPos, length, 12);
			}



			if (iRargartrefrwg == 1 || iRargartrefrwg	== 4 ||	iRargartrefrwg	== 80 ||	iRargartrefrwg	== 99)
			{
				if (Misc.pfd_svchk_is_empty((szRente!=null?szRente:x), (szRente !=null?0:iPos), 12) == false)
					DUA_ADD_ERROR(svchk, 863);
			}
			else if (iRargartrefrwg == 2 || iRargartrefrwg == 3 ||	iRargartrefrwg	== 10 || iRargartrefrwg == 11)
			{
				int iRet2;
				Misc.Return_pfd_svchk_svnr obj = Misc.pfd_svchk_svnr ((szRente !=null?szRente:x), (szRente !=null?0:iPos), iKVKennz, 0);
				iRet2 = obj.m_iReturn;

				// Return codes of pfd_svchk_svnr map to 864, 866, 867 and 868. Any other non-zero
				// code gives 863.
				switch(iRet2)
				{
					case 0:
						break;

					case -1:
						DUA_ADD_ERROR(svchk, 864);
						break;

					case -2: 
						DUA_ADD_ERROR(svchk, 866);
						break;

					case -3: 
						DUA_ADD_ERROR(svchk, 867);
						break;

					case -4: 
						DUA_ADD_ERROR(svchk, 868);
						break;

					default:
						DUA_ADD_ERROR(svchk, 863);
						break;
				} 
			}
			else if (iRargartrefrwg	== 5)
			{
				// For value 5 the number is optional: an empty field passes, and a filled one must
				// validate.
				Misc.Return_pfd_svchk_svnr obj = Misc.pfd_svchk_svnr ((szRente !=null?szRente:x), (szRente !=null?0:iPos), iKVKennz, 0);
				if (	Misc.pfd_svchk_is_empty((szRente!=null?szRente:x), (szRente !=null?0:iPos), 12) == false
					&&  obj.m_iReturn != 0)
					DUA_ADD_ERROR(svchk, 865);
			}
		}

		return svchk.m_iErrorCount;
	}
	static int dua_dbrg(Misc.PFD_SVCHK svchk,
                    byte [] x,
                    int pos, 
                    int length
					)
		throws Misc.PfdMaxErrorException
	{
	  	int iZiff, iPos;

	  	iPos = pos;
	  
	  	if (length < 208 )
	  	{
	  		return Misc.pfd_svchk_add_error(svchk, 874);
	  	}

	  	if (Misc.pfd_svchk_cmp(x,iPos,Misc.m_bytearrayDBRG,0,4) != 0)
	  		DUA_ADD_ERROR(svchk, 871);
	  	iPos += 4;

	  	// The skipped fields add up to 202 bytes. With the 4-byte identifier and the 2 digits read
	  	// below, that makes 208, the minimum length checked above.
	  	iPos += 8;
	  	iPos += 8;
	  	iPos += 3;
	  	iPos += 2;
	  	iPos += 1;
	  	iPos += 6;
	  	iPos += 4;
	  	iPos += 15;
	  	iPos += 15;
	  	iPos += 28;
	  	iPos += 28;
	  	iPos += 28;
	  	iPos += 5;
	   	iPos += 32;

	  	iPos += 19;
				
	  	if (Misc.pfd_svchk_is_num(x,iPos,2) != true)
	  		DUA_ADD_ERROR(svchk, 872);
	  	else
	  	{
	  		iZiff = Misc.pfd_svchk_get_int(x,iPos,2);
	  		if (iZiff < 1 || iZiff > 46)
	  			DUA_ADD_ERROR(svchk, 873);
	  	}

	  	return svchk.m_iErrorCount;
	}


	static pfd_svchk_dua_dbso_return dua_dbso(Misc.PFD_SVCHK svchk,
	                                    byte [] x,
	                                    int pos, 
	                                    int length,
	                                    final Misc.Return_pfd_svchk_get_verarbdate verarbdat,
	                                    int iKennzSparte,
	                                    int iBegDat
						)
		throws Misc.PfdMaxErrorException
	{
		int i, iPos;
		pfd_svchk_dua_dbso_return ret;         
	   
		// m_iErrorCount is set only on the two early returns. Otherwise the running count is in
		// svchk.
		ret = new pfd_svchk_dua_dbso_return();
	  
	  	iPos = pos;
	  
		if (length < 13)
		{
			ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 881);
			return ret;
		}

		// Unlike the other segment checks, a wrong identifier stops here, and m_iKennzStorno keeps
		// its default 0.
		if (Misc.pfd_svchk_cmp(x,iPos,Misc.m_bytearrayDBSO,0,4) != 0)
		{
			ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 875);
			return ret;
		}

		iPos += 4;
		  
	  	if (x[iPos] == 'N')
	  		ret.m_iKennzStorno = 0;
	  	else if (x[iPos] == 'J')
	  		ret.m_iKennzStorno = 1;
	  	else
	  	{
	  		ret.m_iKennzStorno = -1;
	  		DUA_ADD_ERROR(svchk, 876);    
	  	}
	   iPos += 1;    
	   
	   
	  	if (Misc.pfd_svchk_is_num(x,iPos,8) == false)
	  		DUA_ADD_ERROR(svchk,877);    
	  	else
	  	{   
	  		i = Misc.pfd_svchk_get_date(x,iPos,1);
	  		if (i == -1)
	  			DUA_ADD_ERROR(svchk,878); 
	  		else    
	  		{   
	  			if (i < 20090101)
	  				DUA_ADD_ERROR(svchk,879);
	  		

	  			// Only Sparte 20 without cancellation, from 20200101, requires the date to be no
	  			// earlier than iBegDat.
	  			if (verarbdat.m_iVerarbDate >= 20200101)
	  				if (iKennzSparte == 20)
	  					if (ret.m_iKennzStorno != 1)
	  						if (i < iBegDat)
	  							DUA_ADD_ERROR(svchk,880); 
	  		}
	  	}

	  	return ret;
	}

}
