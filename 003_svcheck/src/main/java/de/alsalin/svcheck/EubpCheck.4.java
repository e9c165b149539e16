package de.alsalin.svcheck;

/**
 * Checks of EUBP data records: the DSST record and the DSAG entry point.
 *
 * Members used here and declared elsewhere in the class:
 *   static int eubp_dbfe(Misc.PFD_SVCHK svchk, byte[] data, int offset, int length) throws Misc.PfdMaxErrorException
 *   static void EUBP_ADD_ERROR(Misc.PFD_SVCHK svchk, int code) throws Misc.PfdMaxErrorException
 *   static int eubp_dsag(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz returnDsNcsz, byte[] data, int kind, byte[] reference, String text) throws Misc.PfdMaxErrorException
 */
public class EubpCheck {

    /**
     * Checks one DSST record with a fixed 182-byte layout: DBFE blocks of 76 bytes each sit before
     * the final DSEND byte. It returns the collected error count, or 9 if a DBFE check reports it.
     * Structure and length errors return at once through pfd_svchk_add_error; field errors go
     * through EUBP_ADD_ERROR and checking continues.
     */
    static int eubp_dsst(final  Misc.PFD_SVCHK pu_svchk,  Misc.Return_pfd_svchk_ds_ncsz pu_ds_ncsz, final byte[] pv_data, final int pu_iEubpType, final byte[] DS0001_Ref, final String pv_pvMelderID) throws Misc.PfdMaxErrorException {

		//-------------------------------------------------------------------------
		// x_pu_ds
		//-------------------------------------------------------------------------
		
		int x_pu_ds=0;
		
		//-------------------------------------------------------------------------
		// u_iDsLength
		//-------------------------------------------------------------------------
		
		int u_iDsLength=pv_data.length;
		
		//-------------------------------------------------------------------------
		// Pflichtfelder ?
		//-------------------------------------------------------------------------
		
		if (u_iDsLength < 182)
		{
			
			// The fixed fields end at offset 181, so this early return is what keeps every direct
			// pv_data[...] read below inside the array.
			return Misc.pfd_svchk_add_error(pu_svchk,53);
			
		}
		
		//-------------------------------------------------------------------------
		// "DS00"
		//-------------------------------------------------------------------------
		
		if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds,Misc.m_bytearrayDSST,0,4)!=0)
		{
			
			return Misc.pfd_svchk_add_error(pu_svchk,51);
			
		}//if
		
		//-------------------------------------------------------------------------
		// Typ 61 bis 64
		//-------------------------------------------------------------------------
		
		switch (pu_iEubpType)
		{
			
			case 61:
			case 62:
			case 63:
			case 64:
			{
				//----------------
				// nothing to do
				//----------------
			}
			break;
			
			default:
			{
				
				// An unknown type is reported, but checking goes on. The type-specific rules below
				// apply only to 61 to 64, so they are skipped for other types.
				EUBP_ADD_ERROR(pu_svchk,52);
				
			}//default
			break;
			
		}//switch
		
		// Field offsets from here: "EUBP " at 4, DSEUPFL at 9, DSEUPFR at 17, DSWANH at 24, DSOAUF
		// at 32, DSOKOD at 39, DSOAZE at 41.
		x_pu_ds+=(4);
		
		//-------------------------------------------------------------------------
		// "EUBP "
		//-------------------------------------------------------------------------
		
		if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds,Misc.m_bytearrayEUBP_,0,5)!=0)
		{
			
			EUBP_ADD_ERROR(pu_svchk,54);
			
		}//if
		
		x_pu_ds+=(5);
		
		//-------------------------------------------------------------------------
		// DSEUPFL
		// 8,7
		//-------------------------------------------------------------------------
		
		int u_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8);
		
		//................
		if (u_iBETRNR==-1)
		 //................
		{
			
			// A first byte of 'A' (65) selects the special number check; anything else uses the
			// ordinary one.
			EUBP_ADD_ERROR(pu_svchk,55);
			
		}// if BBNR konnte nicht ermittelt werden.
		else
		{
			
			//................................................
			if (pv_data[x_pu_ds]==65) // A
			//................................................
			{
				
				//..............................................
				if (Misc.pfd_svchk_special_betrnr(u_iBETRNR,0)!=0)
				//..............................................
				{
					
					EUBP_ADD_ERROR(pu_svchk,57);
					
				} //if
				
				// The 15 compared bytes cover the 8-byte DSEUPFL and the 7 bytes after it, matched
				// against offset 5 of the reference. The check is skipped when no reference is
				// passed. An 'A' number fails with 58, any other with 56.
				if (((pu_iEubpType == 61) ||
						(pu_iEubpType == 62)) &&
						(DS0001_Ref != null))
				{
					
					//...............................................................
					// die ersten 15 Zeichen vom DSEUPFL muessen identisch sein
					// mit den 15 Zeichen ab Position 5 der Referenz DS0001_Ref.
					//...............................................................
					if (Misc.pfd_svchk_cmp(DS0001_Ref,
							5,
							pv_data,
							x_pu_ds,
							15) != 0)
					{
						
						EUBP_ADD_ERROR(pu_svchk,58);
						
					} //if
					
				} //if // u_iBETRNR is S
				
			} //if
			else
			{
				//..........................
				if (Misc.pfd_svchk_betrnr(u_iBETRNR,2L,0)!=0)
				//..........................
				{
					
					EUBP_ADD_ERROR(pu_svchk,55);
					
				} //if
				
				if (((pu_iEubpType == 61) ||
						(pu_iEubpType == 62)) &&
						(DS0001_Ref != null))
				{
					
					//...............................................................
					// die ersten 15 Zeichen vom DSEUPFL muessen identisch sein
					// mit den 15 Zeichen ab Position 5 der Referenz DS0001_Ref.
					//...............................................................
					if (Misc.pfd_svchk_cmp(DS0001_Ref,
							5,
							pv_data,
							x_pu_ds,
							15) != 0)
					{
						
						EUBP_ADD_ERROR(pu_svchk,56);
						
					} //if
					
				} //if // u_iBETRNR is NOT S
				
			} //else
			
		} //else
		
		//-------------------------------------------------------------------------
		// DSEUPFR, LEER, 7
		//-------------------------------------------------------------------------
		
		x_pu_ds+=(8);
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7))
		{
			
			EUBP_ADD_ERROR(pu_svchk,55);
			
		}//if
		
		x_pu_ds+=(7);
		
		//------------------------
		// DSWANH, 8
		//------------------------
		
		u_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8);
		
		//................
		if (u_iBETRNR==-1)
		 //................
		{
			
			EUBP_ADD_ERROR(pu_svchk,59);
			
		} // if BBNR konnte nicht ermittelt werden.
		else
		{
			
			//................................................
			if (pv_data[x_pu_ds]==65) // A
			//................................................
			{
				
				//..............................................
				if (Misc.pfd_svchk_special_betrnr(u_iBETRNR,0)!=0)
				//..............................................
				{
					
					EUBP_ADD_ERROR(pu_svchk,61);
					
				} //if
				
			} //if
			else
			{
				//..........................
				if (Misc.pfd_svchk_betrnr(u_iBETRNR,2L,0)!=0)
				//..........................
				{
					
					EUBP_ADD_ERROR(pu_svchk,59);
					
				} //if
				
				//----------------------------
				// bei Typ 61 und 62 ist nur
				// die Betriebsnummer 66667777 zulaessig
				//----------------------------
				
				if (((pu_iEubpType == 61) ||
						(pu_iEubpType == 62)) &&
						(u_iBETRNR != 66667777))
				{
					
					// Applies only to numbers not starting with 'A'.
					EUBP_ADD_ERROR(pu_svchk,60);
					
				}
				
			} //else // u_iBETRNR is NOT S
			
		} //else
		
		x_pu_ds+=(8);
		
		//-------------------------------------------------------------------------
		// DSOAUF, LEER, 7
		//-------------------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7))
		{
			
			EUBP_ADD_ERROR(pu_svchk,59);
			
		}//if
		x_pu_ds+=(7);
		
		//-------------------------------------------------------------------------
		// DSOKOD, 01, 2
		//-------------------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,2))
		{
			
			// DSOKOD must be numeric and exactly 01; otherwise checking stops here.
			return Misc.pfd_svchk_add_error(pu_svchk,62);
			
		}//if
		
		//......................................
		if (Misc.pfd_svchk_get_int(pv_data,x_pu_ds,2)!=1)
	    //......................................
		{
			
			return Misc.pfd_svchk_add_error(pu_svchk,63);
			
		}//if
		
		x_pu_ds+=(2);
		
		//-------------------------------------------------------------------------
		// DSOAZE, 17
		//-------------------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,17))
		{
			
			EUBP_ADD_ERROR(pu_svchk,64);
			
			// Both branches advance 17 bytes, 8 date + 6 time + 3 unchecked in the else branch, so
			// later offsets stay at 58 even when DSOAZE is not numeric.
			x_pu_ds+=(17);
			
		}//if
		else
		{
			//------------------------------------------
			// d8 = Datum
			// d6 = Zeit
			// 3 = Rest, ungeprueft
			//------------------------------------------
			
			//.....................................................................
			if (Misc.pfd_svchk_get_date(pv_data,x_pu_ds,1)==-1) // YYYYMMDD
			//.....................................................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,65);
				
			}// if [1]
			
			x_pu_ds+=(8);
			
			//---------------------------------------------------------------------
			if (Misc.pfd_svchk_get_time(pv_data,x_pu_ds)==-1)
			//---------------------------------------------------------------------
			{
				
				EUBP_ADD_ERROR(pu_svchk,66);
				
			}// if [2]
			
			x_pu_ds+=(6);
			
			x_pu_ds+=(3);
			
		}//else
		
		//-------------------------------------------------------------------------
		// Spezifischer Pruefteil
		//-------------------------------------------------------------------------
		
		//.............................................
		int x_iDbfeAlt=Misc.pfd_svchk_get_int(pv_data,x_pu_ds,1);
		//.............................................
		
		//.......
		if (x_iDbfeAlt==-1)
		 //.......
		{
			
			EUBP_ADD_ERROR(pu_svchk,67);
			
		}//if not ok
		//..............
		else if (x_iDbfeAlt>1)
		//..............
		{
			
			// Setting -1 makes both branches of the count check below fail to match, so an invalid
			// value reports only 68 and not also 71 or 72.
			x_iDbfeAlt=-1;
			
			EUBP_ADD_ERROR(pu_svchk,68);
			
		} //if ungueltig.
		//...................
		else if (((pu_iEubpType == 61) ||
				(pu_iEubpType == 62)) &&
				(x_iDbfeAlt!=0))
		//...................
		{
			
			EUBP_ADD_ERROR(pu_svchk,69);
			
		} // else if
		
		// Anzahl der folgenden DBFE-Bausteine
		int x_iDbfeAlt1=0;
		//----------------------------------------
		if (Misc.pfd_svchk_is_num(pv_data,x_pu_ds+1,1))
		//----------------------------------------
		{
			
			// A single digit, so at most 9 DBFE blocks can be announced. If it is not a digit the
			// count stays 0.
			x_iDbfeAlt1=pv_data[x_pu_ds+1]-'0';
			
			// The flag and the count must agree: flag 0 needs count 0 (71), flag 1 needs a
			// non-zero count (72).
			if (x_iDbfeAlt==0)
			{
				
				if (x_iDbfeAlt1!=0)
				{
					
					EUBP_ADD_ERROR(pu_svchk,71);
					
				}//if
				
			}//if
			else if (1==x_iDbfeAlt)
			{
				
				if (x_iDbfeAlt1==0)
				{
					
					EUBP_ADD_ERROR(pu_svchk,72);
					
				}//if
				
			}//if
			
		}//if
		else
		// no number
		{
			
			EUBP_ADD_ERROR(pu_svchk,70);
			
		}//else
		
		// Skips both the flag digit (58) and the count digit (59); AGTNR starts at 60.
		x_pu_ds+=(1+1);
		
		//------------
		// Auftraggeber
		//------------
		//----------------------------------------------------------------
		int s_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8); // AGTNR
		//----------------------------------------------------------------
		if (s_iBETRNR==-1)
		{
			
			EUBP_ADD_ERROR(pu_svchk,73);
			
		} // if
		else
		{
			//..........................
			if (Misc.pfd_svchk_betrnr(s_iBETRNR,2L,0)!=0)
			//..........................
			{
				
				EUBP_ADD_ERROR(pu_svchk,73);
				
			}//if AGTNR not ok.
			
		}//else
		
		// Layout from here: BAGLAG at 68, a second number at 75 with 7 blank bytes at 83, BANR at
		// 90, BAGTADD at 98, the two dates at 105 and 113.
		x_pu_ds+=(8);
		
		//---------------------------------------------------
		// BAGLAG=LEER
		//--------------------------------------------------
		
		//...........................................................
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7)) // BAGLAG
		//...........................................................
		{
			
			EUBP_ADD_ERROR(pu_svchk,73);
			
		} //if
		
		x_pu_ds+=(7); // BAGLAG
		
		//------------------------------------------------------
		// weitere Betriebsnummer, 8 + 7 leer
		//------------------------------------------------------
		s_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8);
		
		if (s_iBETRNR==-1)
		{
			
			EUBP_ADD_ERROR(pu_svchk,74);
			
		} // if
		else
		{
			//..........................
			if (Misc.pfd_svchk_betrnr(s_iBETRNR,2L,0)!=0)
			//..........................
			{
				
				EUBP_ADD_ERROR(pu_svchk,74);
				
			}//if not ok.
			
		}//else
		
		x_pu_ds+=(8);
		
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7))
		{
			
			EUBP_ADD_ERROR(pu_svchk,74);
			
		} //if
		
		x_pu_ds+=(7);
		
		//------------------------------------------------------
		s_iBETRNR=Misc.pfd_svchk_get_bbnr(pv_data,x_pu_ds,8); // BANR
		//------------------------------------------------------
		
		if (s_iBETRNR==-1)
		{
			
			EUBP_ADD_ERROR(pu_svchk,75);
			
		} // if
		else
		{
			
			//................................................
			if (pv_data[x_pu_ds]==65) // A
			 //................................................
			{
				
				//..............................................
				if (Misc.pfd_svchk_special_betrnr(s_iBETRNR,0)!=0)
				//..............................................
				{
					
					EUBP_ADD_ERROR(pu_svchk,76);
					
				}//if BANR not ok.
				
			}//if
			else
			{
				//..........................
				if (Misc.pfd_svchk_betrnr(s_iBETRNR,2L,0)!=0)
				//..........................
				{
					
					EUBP_ADD_ERROR(pu_svchk,75);
					
				}//if BANR not ok.
				
			}//else
			
		}//else
		
		x_pu_ds+=(8); // BANR
		
		//----------------------------------------------------------------------
		if (!Misc.pfd_svchk_is_empty(pv_data,x_pu_ds,7)) // BAGTADD
		//---------------------------------------------------------------------
		{
			
			EUBP_ADD_ERROR(pu_svchk,75);
			
		} // if [2]
		
		x_pu_ds+=(7); // BAGTADD
		
		//---------------------------------------------------------------
		// DSBENDAT1
		// YYYYMMDD
		//---------------------------------------------------------------
		
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,8))
		{
			EUBP_ADD_ERROR(pu_svchk,77);
		} // if
		else
		{
			//............................................................
			if (Misc.pfd_svchk_get_date(pv_data,x_pu_ds,1)==-1) // YYYYMMDD
			//............................................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,78);
				
			}//if ungueltiges datum
			
		}//else
		
		x_pu_ds+=(8);
		
		//---------------------------------------------------------------
		// DSBENDAT2
		// YYYYMMDD
		//---------------------------------------------------------------
		if (!Misc.pfd_svchk_is_num(pv_data,x_pu_ds,8))
		{
			EUBP_ADD_ERROR(pu_svchk,79);
		} // if
		else
		{
			//...................................................................
			if (Misc.pfd_svchk_get_date(pv_data,x_pu_ds,1)==-1) // YYYYMMDD
			//...................................................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,80);
				
			} // if
			
		} // else
		x_pu_ds+=(8);
		//----------------------------------------------------------------------
		// FLEER1, 1, N,J
		//-----------------------------------------------------------------------
		//.................
		if ((pv_data[x_pu_ds]!='N') && (pv_data[x_pu_ds]!='J'))
		//.................
		{
			
			// FLEER1 and FLEER2 (121, 122) accept only 'N' or 'J'.
			EUBP_ADD_ERROR(pu_svchk,81);
			
		}
		x_pu_ds+=(1);
		
		//------------------------------------------------------------------------
		// FLEER2, 1, N,J
		//-----------------------------------------------------------------------
		//.................
		if ((pv_data[x_pu_ds]!='N')  && (pv_data[x_pu_ds]!='J'))
			//.................
		{
			
			EUBP_ADD_ERROR(pu_svchk,82);
			
		}
		x_pu_ds+=(1);
		
		//----------------------------------------
		// FLACFORN
		//----------------------------------------
		
		if ((pu_iEubpType == 61) ||
				(pu_iEubpType == 62))
		{
			//.................................
			if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds, // acFlacforn  3,2
					Misc.m_bytearray3_2_0___,0,8)!=0)
			 //.................................
			{
				
				// FLACFORN at 123 must equal the fixed 8-byte value for the type group; types
				// outside 61 to 64 are not checked.
				EUBP_ADD_ERROR(pu_svchk,83);
				
			}   // if ungueltig
			
		} //if
		else if ((pu_iEubpType == 63) ||
				(pu_iEubpType == 64))  // 1,3,0
		{
			//.................................
			if (Misc.pfd_svchk_cmp(pv_data,x_pu_ds, // acFlacforn  1,3
					Misc.m_bytearray1_3_0___,0,8)!=0)
			 //.................................
			{
				
				EUBP_ADD_ERROR(pu_svchk,83);
				
			}// if Allg. ungueltig
			
		} // else if
		
		// The 8 bytes of FLACFORN plus 50 unchecked bytes put the first DBFE block, or DSEND, at
		// 181.
		x_pu_ds+=(8);
		
		//-----------------------------------------
		// 50 Zeichen, ungeprueft
		//-----------------------------------------
		
		x_pu_ds+=(50);
		
		//-----------------------------------------
		// DBFE
		//-----------------------------------------
		
		if (x_iDbfeAlt1 > 0)
		{
			// The loop runs for the announced count even when 71 was reported, so the blocks are
			// still parsed and the offsets stay consistent.
			for (int i = x_iDbfeAlt1; i > 0; --i)
			{
				//........................................................
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,pv_data,x_pu_ds,u_iDsLength) == 0) // DBFE
				//........................................................
				{
					
					// Each announced block must start with the DBFE marker; otherwise the record
					// length cannot be trusted and checking stops.
					return Misc.pfd_svchk_add_error(pu_svchk,53);
					
				} //if
				//.....................................
				if (eubp_dbfe(pu_svchk,pv_data,x_pu_ds,u_iDsLength) == 9)
			     //.....................................
	            {
	                
	                // 9 is the maximum-error result, passed straight back without further checks.
	                return 9;
	                
	            } //if maximale Fehlerzahl erreicht
				
				x_pu_ds+=(76);
				u_iDsLength-=(76);
				
				// Tells the caller how much the DBFE blocks lengthen the record. With 2 blocks it
				// grows by 152, and DSEND moves from offset 181 to 333.
				pu_ds_ncsz.m_iDataLength += (76);
				
			} //for
		} //if
		else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,pv_data,x_pu_ds,u_iDsLength) != 0)
		{
			// DBFE vorhanden, aber keine angekuendigt
			
			return Misc.pfd_svchk_add_error(pu_svchk,53);
			
		} //else if
		
		//-------------------------------------------------------------------------
		// DSEND
		//-------------------------------------------------------------------------
		
		if ((pv_data[x_pu_ds]!='E') && (pv_data[x_pu_ds]!=' '))
		{
			
			// DSEND must be 'E' or a space.
			EUBP_ADD_ERROR(pu_svchk,84);
			
		}//if
		
		x_pu_ds+=(1);
		
		//-------------------------------------------------------------------------
		// Restlaenge abziehen
		//-------------------------------------------------------------------------
		
		u_iDsLength-=(182);
		
		// What remains is the length beyond 182 + 76 per block. Example: 340 bytes with 2 blocks
		// leaves 340 - 152 - 182 = 6 extra bytes.
		if (u_iDsLength > 0)
		{
			//---------------------------------------------------
			// Zusatzlaenge nur mit Flag 2 und nur aus Leerzeichen
			//---------------------------------------------------
			
			if ((pu_svchk.m_iFlags & 2) == 0)
			{
				
				return Misc.pfd_svchk_add_error(pu_svchk,53);
				
			} //if
			
			// The extra bytes run to the end of the array and must all be spaces; flag bit 2 alone
			// is not enough.
			while (u_iDsLength > 0)
			{
				//......................................
				if (pv_data[x_pu_ds] != ' ')
				//......................................
				{
					
					return Misc.pfd_svchk_add_error(pu_svchk,53);
					
				} //if
				
				u_iDsLength--;
				x_pu_ds++;
				
			} //while
			
		} //if
		else if (u_iDsLength < 0)
		{
			//..........................................................
			// Unterlaenge nur mit Flag 1
			if ((pu_svchk.m_iFlags & 1) == 0)
			//..........................................................
			{
				
				// A record shorter than 182 plus its announced blocks is accepted only with flag
				// bit 1.
				return Misc.pfd_svchk_add_error(pu_svchk,53);
				
			} //if
			
		} //if
		
		//-------------------------------------------------------------------------
		
		return (pu_svchk.m_iErrorCount);
	}

    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsag(final int pu_iCharset, final int pu_iFlags, final byte[] pv_data, final int pu_iEubpType, final byte[] DS0001_Ref, final String pv_pvMelderID)
	{
		//-------------------------------------------------------------------------
		
		Misc.PFD_SVCHK pu_svchk = new Misc.PFD_SVCHK();
		
		//-------------------------------------------------------------------------
		
		Misc.Return_pfd_svchk_ds_ncsz pu_ds_ncsz=new Misc.Return_pfd_svchk_ds_ncsz();
		
		//-------------------------------------------------------------------------
		// pfd_svchk_charset
		//-------------------------------------------------------------------------
		
		pu_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(pu_iCharset,Misc.m_bytearrayDSAG,76);
		
		//------------
		if (pu_ds_ncsz.m_strarrayDbfe!=null)
		//------------
		{
			
			// A non-null result from the charset step is returned as the result text with count 1,
			// and the record is not checked.
			pu_ds_ncsz.m_iErrorCount = 1;
			
		} //if
		else
		{
			//--------------------------------
			// Setup and run eubp_dsag.
			//--------------------------------
			
			pu_svchk.m_iCharset=pu_iCharset;
			// eubp_dsst reads these bits: 1 allows a short record, 2 allows trailing spaces.
			pu_svchk.m_iFlags=pu_iFlags;
			
			try {
			// A fresh PFD_SVCHK per call, so error counts never carry over between records.
			pu_ds_ncsz.m_iErrorCount = eubp_dsag(pu_svchk,pu_ds_ncsz,pv_data,pu_iEubpType,DS0001_Ref, pv_pvMelderID);
			} catch (Misc.PfdMaxErrorException e)

			{
				// The maximum error count is reported as 9, the same value eubp_dsst returns in
				// that case.
				pu_ds_ncsz.m_iErrorCount = 9;
			}
			
			//.........................
			if (pu_ds_ncsz.m_iErrorCount!=0)
			//.........................
			{
				
				// Error texts are produced only when something failed, using the same width of 76
				// as the charset step.
				pu_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(pu_svchk,EubpError.m_strPfdSvchkEubpError,76);
				
			} //schreibe Fehlercodes.
			
		} //mach DS-Check.
		
		//-------------------------------------------------------------------------
		
		return (pu_ds_ncsz);
	}

	}
