package de.alsalin.svcheck;

/**
 * ECL DBNA/DBAN checks.
 */
public class EelCheck {

	/**
	 *
	 * Checkt einen ECL DBNA Datensatz
	 *
	 * @param psvchk Pointer to PFD_SVCHK
	 * @param pbIn pointer to input DBNA
	 * @param iIdx_pbIn Start index of input DBNA
	 * @param iInLen Length of input DBNA
	 * @param iDBArt Datenbestandsart
	 * @param pReturn_verarbdate
	 * @param iKOX Kundenoptischer Index
	 * return error count
	 * @throws Misc.PfdMaxErrorException 
	 */
	static int eel_dbna(Misc.PFD_SVCHK psvchk, byte[] pbIn, int iIdx_pbIn, int iInLen, int iDBArt, Misc.Return_pfd_svchk_get_verarbdate pReturn_verarbdate, int iKOX) throws Misc.PfdMaxErrorException {
		byte[] bszTmp = null;
		// short records are only accepted with flag 1 set and at least 36 bytes
		if ((iInLen < 125)
				&& ((((psvchk.m_iFlags & 1) == 0))
				|| ((iInLen < 36)))) {
			// A record under 125 bytes is rejected here unless flag 1 is set and it has at least
			// 36 bytes. Either way no field checks run on a rejected record.
			return Misc.pfd_svchk_add_error(psvchk, 351);
		}
		if (Misc.pfd_svchk_cmp(pbIn, iIdx_pbIn, Misc.m_bytearrayDBNA, 0, 4) != 0) {
			return Misc.pfd_svchk_add_error(psvchk, 308);
		}
		// The layout after the 4-byte tag is surname 30, first name 30, then three 20-byte fields,
		// with the flag byte at offset 4+30+30+20+20+20 = 124. That is why a full record is 125
		// bytes.
		iIdx_pbIn+=4;
		iInLen-=4;
		// set when the name check returns 1
		boolean bNlNameFlag = false;
		//Nachname
		switch (Misc.pfd_svchk_fmna(pbIn, iIdx_pbIn, 30, psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate, 5)) {
			case 1:			bNlNameFlag = true;						break;
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 309);				break;											
			case -2:		EEL_ADD_ERROR(psvchk, 311);				break;
			case -3:		EEL_ADD_ERROR(psvchk, 312);				break;
			case -4:		EEL_ADD_ERROR(psvchk, 313);				break;
			case -5:		EEL_ADD_ERROR(psvchk, 314);				break;
			case -6:		EEL_ADD_ERROR(psvchk, 315);				break;
			case -7:		EEL_ADD_ERROR(psvchk, 316);				break;
			case -8:		EEL_ADD_ERROR(psvchk, 317);				break;
			case -9:		EEL_ADD_ERROR(psvchk, 318);				break;
			case -10:		EEL_ADD_ERROR(psvchk, 320);				break;
			case -11:		EEL_ADD_ERROR(psvchk, 319);				break;
			default:												break;
		}
	
		switch (iDBArt) {
			case 6:
			case 24:
			case 31:
			case 46: //pruefen, ob sich ein Name nur aus einem Buchstaben zusammensetzt
				// A surname shorter than 2 characters is an error only for processing dates before
				// 20140601. The first-name rule below has no date limit.
				if ((Misc.pfd_svchk_string_length(pbIn,iIdx_pbIn,30)<2)&&(pReturn_verarbdate.m_iVerarbDate < 20140601)){
					EEL_ADD_ERROR(psvchk, 310);
				}
				break;
			default :
				break;
		}
		
		iIdx_pbIn+=30;
		iInLen-=30;
		//Vorname
		if(iInLen<30){
			// When fewer than 30 bytes remain, the rest of the record is copied into a 30-byte
			// buffer so the check is always given a full field width. The same pattern is used for
			// every later field.
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 30);
		}else{
			bszTmp = null;
		}
		// The boolean argument tells the first-name check whether the 30 bytes before it (the
		// surname) equal the first name byte for byte.
		switch (Misc.pfd_svchk_vona(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 30, (Misc.pfd_svchk_cmp(pbIn, iIdx_pbIn-30, pbIn, iIdx_pbIn, 30)==0), psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate, 5)) {
			// Case 1 deliberately falls through to case 0. Error 331 is raised only when both the
			// surname check and the first-name check returned 1.
			case 1:			if (bNlNameFlag) EEL_ADD_ERROR(psvchk, 331);
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 321);				break;											
			case -2:		EEL_ADD_ERROR(psvchk, 323);				break;
			case -3:		EEL_ADD_ERROR(psvchk, 324);				break;
			case -4:		EEL_ADD_ERROR(psvchk, 325);				break;
			case -5:		EEL_ADD_ERROR(psvchk, 326);				break;
			case -6: 
			case -7: 		EEL_ADD_ERROR(psvchk, 328);				break;
			case -8: 		EEL_ADD_ERROR(psvchk, 330);				break;
			case -9: 		EEL_ADD_ERROR(psvchk, 327);				break;
			case -11: 		EEL_ADD_ERROR(psvchk, 329);				break;
			default:												break;
		}
		
		switch (iDBArt) {
			case 6:
			case 24:
			case 31:
			case 46: //pruefen, ob sich ein Name nur aus einem Buchstaben zusammensetzt
				// This reads the record directly at the first-name offset, not the padded copy.
				if (Misc.pfd_svchk_string_length(pbIn, iIdx_pbIn, 30)<2){
					EEL_ADD_ERROR(psvchk, 322);
				}
				break;
			default :
				break;
		}
		
		
		iIdx_pbIn+=30;
		iInLen-=30;
		if(iInLen<20){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 20);
		}else{
			bszTmp = null;
		}
		switch (Misc.pfd_svchk_vosa(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 20, psvchk.m_iCharset)) {
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 332);		break;
			case -2:		EEL_ADD_ERROR(psvchk, 333);		break;
			case -3:		EEL_ADD_ERROR(psvchk, 334);		break;
			case -4:		EEL_ADD_ERROR(psvchk, 335);		break;
			case -5:		EEL_ADD_ERROR(psvchk, 336);		break;
			default:										break;
		}
		iIdx_pbIn+=20;
		iInLen-=20;
		if(iInLen<20){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 20);
		}else{
			bszTmp = null;
		}
		switch (Misc.pfd_svchk_nazu(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 20, psvchk.m_iCharset)) {
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 337);		break;
			case -2:		EEL_ADD_ERROR(psvchk, 338);		break;
			case -3:		EEL_ADD_ERROR(psvchk, 339);		break;
			case -4:		EEL_ADD_ERROR(psvchk, 340);		break;
			case -5:		EEL_ADD_ERROR(psvchk, 341);		break;
			default:										break;
		}
		iIdx_pbIn+=20;
		iInLen-=20;
		//Titel
		if(iInLen<20){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 20);
		}else{
			bszTmp = null;
		}
		switch (Misc.pfd_svchk_titel(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 20, psvchk.m_iCharset)) {
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 342);		break;
			case -2:		EEL_ADD_ERROR(psvchk, 343);		break;
			case -3:		EEL_ADD_ERROR(psvchk, 344);		break;
			case -4:		EEL_ADD_ERROR(psvchk, 345);		break;
			case -5:		EEL_ADD_ERROR(psvchk, 346);		break;
			case -6:		EEL_ADD_ERROR(psvchk, 347);		break;
			case -7:		EEL_ADD_ERROR(psvchk, 348);		break;
			default:										break;
		}
		iIdx_pbIn+=20;
		iInLen-=20;
		
		// A short record that ends before the flag byte at offset 124 is accepted without checking
		// that byte.
		if (iInLen <= 0)
			return (psvchk.m_iErrorCount);
		// The flag byte must be 'A', 'M' or blank. Because this is an else-if chain, an invalid
		// byte reports 349 once and skips the later rules.
		if ((pbIn[iIdx_pbIn] != 'A')
				&& (pbIn[iIdx_pbIn] != 'M')
				&& (pbIn[iIdx_pbIn] != ' ')) {
			EEL_ADD_ERROR(psvchk, 349);
		
		} else if ((iDBArt == 3) && 
				  (pbIn[iIdx_pbIn] == 'M') && 
				  (iKOX == 5)) {
			
			EEL_ADD_ERROR(psvchk, 350);
		
		} else if ((iKOX == 6) || (iKOX >= 8)) {
			
			if (pbIn[iIdx_pbIn] != ' ') {
				EEL_ADD_ERROR(psvchk, 349);
			}
		}					
		return (psvchk.m_iErrorCount);
	}
	
	/**
	 *
	 * Checkt einen ECL DBAN Datensatz
	 *
	 * @param psvchk Pointer to PFD_SVCHK
	 * @param pbIn pointer to input DBAN
	 * @param iIdx_pbIn Start index of input DBAN
	 * @param iInLen Length of input DBAN
	 * @param iDBArt Datenbestandsart
	 * @param pReturn_verarbdate
	 * return error count
	 * @throws Misc.PfdMaxErrorException 
	 */
	static int eel_dban(Misc.PFD_SVCHK psvchk, byte[] pbIn, int iIdx_pbIn, int iInLen, int iDBArt, Misc.Return_pfd_svchk_get_verarbdate pReturn_verarbdate) throws Misc.PfdMaxErrorException {
		byte[] bszTmp = null;
		Misc.Return_pfd_svchk_ldkz err_code = null;
		// short records are only accepted with flag 1 set and at least 4 bytes
		if ((iInLen < 133)
				&& (((psvchk.m_iFlags & 1) == 0)
				|| (iInLen < 4))) {
			return (Misc.pfd_svchk_add_error(psvchk, 389));
		}
		if (Misc.pfd_svchk_cmp(pbIn, iIdx_pbIn, Misc.m_bytearrayDBAN, 0, 4) != 0) {
			return (Misc.pfd_svchk_add_error(psvchk, 352));
		}
		iIdx_pbIn+=4;
		iInLen-=4;
		//LKZ
		if(iInLen<3){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 3);
		}else{
			bszTmp = null;
		}
		// own copy of the LKZ for the PLZ check
		byte[] bszLKZ = Misc.pfd_svchk_cpy(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 3, 3);
		err_code = Misc.pfd_svchk_ldkz(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 3, pReturn_verarbdate.m_iVerarbDate);
		// Only return value -2 skips the YU/SCG/SUD checks. Every other value, including other
		// negatives, takes the default branch.
		switch (err_code.m_iReturn) {
			case -2:
				EEL_ADD_ERROR(psvchk, 353);
				break;
			default:
				if ((Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearrayYU, 0, 2) == 0)
					|| (Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearraySCG, 0, 3) == 0)) {
				
					EEL_ADD_ERROR(psvchk, 354); 
				}
				// SUD counts as an error only from processing date 20121201 on.
				if (pReturn_verarbdate.m_iVerarbDate >= 20121201) 
					if (Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearraySUD, 0, 3) == 0)
					EEL_ADD_ERROR(psvchk, 354);
				break;
			}
			
			// The OFW code is accepted only for Datenbestandsart 5, 6, 7 and 38.
			if (Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearrayOFW, 0, 3) == 0){
				switch (iDBArt) {
					case 5:
					case 7:
					case 6:
					case 38:
						break;
					default:
						EEL_ADD_ERROR(psvchk, 355); 
						break;
				}
			}
			
			iIdx_pbIn+=3;
			iInLen-=3;
		
			//PLZ
			if(iInLen<10){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 10);
			}else{
				bszTmp = null;
			}
			// The PLZ check also takes the length reported by the LKZ check. Ort and Strasse use
			// the address type from the same result.
			switch (Misc.pfd_svchk_plz(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 10, bszLKZ, 0, err_code.m_iLength, psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate)) {
				case 0:			break;
				case -1:		EEL_ADD_ERROR(psvchk, 356);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 357);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 358);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 359);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 360);		break;
				default:										break;
			}
		 	iIdx_pbIn+=10;
			iInLen-=10;
		
			//Ort
			if(iInLen<34){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 34);
			}else{
				bszTmp = null;
			}
			switch (Misc.pfd_svchk_ort(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 34, err_code.m_iAddressType, psvchk.m_iCharset)) {
				case 0:			break;
				case -2:		EEL_ADD_ERROR(psvchk, 362);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 363);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 364);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 367);		break;
				case -6:		EEL_ADD_ERROR(psvchk, 365);		break;
				case -7:		EEL_ADD_ERROR(psvchk, 369);		break;
				case -8:		EEL_ADD_ERROR(psvchk, 366);		break;
				case -9:		EEL_ADD_ERROR(psvchk, 368);		break;
				case -10:		EEL_ADD_ERROR(psvchk, 370);		break;
				case -11:		EEL_ADD_ERROR(psvchk, 361);		break;
				default:										break;
			}
			
			iIdx_pbIn+=34;
			iInLen-=34;
			
		
			//Strasse
			if(iInLen<33){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 33);
			}else{
				bszTmp = null;
			}
			switch (Misc.pfd_svchk_str(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 33, err_code.m_iAddressType, psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate)) {
				case 0:			break;
				case -1:		EEL_ADD_ERROR(psvchk, 373);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 375);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 371);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 372);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 374);		break;
				case -6:		EEL_ADD_ERROR(psvchk, 376);		break;	
				case -7:		EEL_ADD_ERROR(psvchk, 377);		break;	
				case -8:		EEL_ADD_ERROR(psvchk, 378);		break;	
				case -9:		EEL_ADD_ERROR(psvchk, 379);		break;	
				case -10:		EEL_ADD_ERROR(psvchk, 380);		break;
				default:										break;
			}
			iIdx_pbIn+=33;
			iInLen-=33;
			//Hausnummer
			if(iInLen<9){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 9);
			}else{
				bszTmp = null;
			}
			switch (Misc.pfd_svchk_hausnr(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 9, psvchk.m_iCharset)) {
				case 0:						break;
				case -1:		EEL_ADD_ERROR(psvchk, 381);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 382);		break;
				case -3:
				case -4:		EEL_ADD_ERROR(psvchk, 383);		break;
				default:										break;
			}
			iIdx_pbIn+=9;
			iInLen-=9;
			
			//Zusatz
			if(iInLen<40){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 40);
			}else{
				bszTmp = null;
			}
			// From processing date 20140601 the Zusatz field is not checked at all, so the method
			// returns before the check.
			if (pReturn_verarbdate.m_iVerarbDate >= 20140601) 
				return psvchk.m_iErrorCount;
			switch (Misc.pfd_svchk_adrzus(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 40, psvchk.m_iCharset)) {
				case 0:			break;
				case -1:		EEL_ADD_ERROR(psvchk, 384);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 385);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 386);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 387);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 388);		break;
				default:										break;
			}
		
		return (psvchk.m_iErrorCount);
	}

}
