package de.alsalin.svcheck;

/**
 * Checks records of Satzart DXAV field by field at fixed offsets. Each field advances pos by its
 * own length, so every len must match the layout or all later fields are read at shifted
 * positions.
 */
public class A1Check {

	//=========================================================================================

	/*****************************************************************************
	 Prueft einen Datensatz der Satzart DXAV.
	 Gefundene Fehler werden ueber svchk gesammelt, die erwartete Datensatzlaenge
	 (inkl. der optionalen Bereiche) wird in lenStruct.m_iDataLength fortgeschrieben.
	 Rueckgabe: die Anzahl der gefundenen Fehler
	 ****************************************************************************/
	static int a1_dxav(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz lenStruct, byte[] sData, int rLen,
			byte[] rData, String verarbdate_txt) throws Misc.PfdMaxErrorException {
		int pos = 0;
		int len = 0;
		int sLen = 0;
		int lenPos = 0;
		int n = 0;
		int anz4n = 0, anz5n = 0, anzZeitraum = 0, anz6b = 0, anzOptional = 0, lastAnzb = 0;
		int version = 0;
		boolean checkJN = false;
		int rest = 0;
		Misc.Return_pfd_svchk_sasc_ldkz returnSaz;
		int sasc = 0;
		int vona14if = 0;
		int ldkz = 0;
		int plzPos = 0;
		int ortPos = 0;
		int kontoArt = 0;
		int kontoSumme = 0;
		int kzWert = 0;
		int kzZeitraum = 0;
		int kzFreitext = 0;
		Misc.Return_pfd_svchk_get_verarbdate retVerarbdate;

		boolean bvona14if = false;

		retVerarbdate = Misc.pfd_svchk_get_verarbdate(verarbdate_txt);
		sLen = sData.length;
		lenPos = sData.length; //Restlaenge der Daten
		//Ein Datensatz der Satzart DXAV hat 2459 Stellen; nur mit Flag 1 duerfen bis zu 11 Stellen am Ende fehlen
		if (sLen != 2459) {
			// The expected length starts at 2459 only when the real length differs. Each counted
			// optional area below adds its size to m_iDataLength.
			lenStruct.m_iDataLength = 2459;
			if (sLen < 2459) {
				if ((svchk.m_iFlags & 1) == 0) {
					return Misc.pfd_svchk_add_error(svchk, 828);
				}
				// 2448 is the shortest length accepted with flag 1, and it is also the base taken
				// off lenPos before the trailing block.
				if (sLen < 2448) {
					return Misc.pfd_svchk_add_error(svchk, 828);
				}
			}
		}

		//--------------------------------------------------------
		//Satzart
		if (Misc.pfd_svchk_cmp(sData, pos, Misc.m_bytearrayDXAV, 0, 4) != 0) {
			A1_ADD_ERROR(svchk, 479);
		}
		len = 4;
		pos += len;

		//--------------------------------------------------------
		//Versionsnr
		n = Misc.pfd_svchk_get_int(sData, pos, 6);
		// The accepted processing-date windows of 10100 and 10200 overlap, as do those of 10200
		// and 10301. Near each switch two versions are therefore accepted side by side. Any other
		// value is error 532.
		if (n == 10100) { //bis 30.09.2019
			if (retVerarbdate.m_iVerarbDate >= 20191001) {
				A1_ADD_ERROR(svchk, 532);
			}
		} else if (n == 10200) { //ab 01.07.2019
			if (retVerarbdate.m_iVerarbDate < 20190701) {
				A1_ADD_ERROR(svchk, 532);
			}
			if (retVerarbdate.m_iVerarbDate >= 20200301) {
				A1_ADD_ERROR(svchk, 532);
			}
		} else if (n == 10301) { //ab 01.01.2020
			if (retVerarbdate.m_iVerarbDate < 20200101) {
				A1_ADD_ERROR(svchk, 532);
			}
		} else {
			A1_ADD_ERROR(svchk, 532);
		}
		version = n;
		len = 6;
		pos += len;


		//--------------------------------------------------------
		//Betriebsnummer Absender
		len = 8;
		n = Misc.pfd_svchk_get_bbnr(sData, pos, len);
		if (n == -1) {
			A1_ADD_ERROR(svchk, 533);
		} else if (sData[pos] == 'A') {
			if (Misc.pfd_svchk_special_betrnr(n, 0) != 0) {
				A1_ADD_ERROR(svchk, 534);
			}
		} else {
			if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
				A1_ADD_ERROR(svchk, 533);
			}
		}
		len = 8;
		pos += len;
		// The field is 15 bytes wide. Only the first 8 hold the number, and the other 7 must be
		// empty.
		if (Misc.pfd_svchk_is_empty(sData, pos, 7) == false) {
			A1_ADD_ERROR(svchk, 533);
		}
		len = 7;
		pos += len;
		//--------------------------------------------------------
		//Betriebsnummer Empfaenger
		len = 8;
		n = Misc.pfd_svchk_get_bbnr(sData, pos, len);
		if (n == -1) {
			A1_ADD_ERROR(svchk, 535);
		} else {
			if (sData[pos] == 'A') {
				if (Misc.pfd_svchk_special_betrnr(n, 0) != 0) {
					A1_ADD_ERROR(svchk, 536);
				}
			} else {
				if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
					A1_ADD_ERROR(svchk, 535);
				}
			}
			// Flag 4 selects which fixed receiver number is required; any other value gives 537.
			if ((svchk.m_iFlags & 4) != 0) {
				if (n != 99300460) {
					A1_ADD_ERROR(svchk, 537);
				}
			} else if (n != 93121302) {
				A1_ADD_ERROR(svchk, 537);
			}
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_is_empty(sData, pos, 7) == false) {
			A1_ADD_ERROR(svchk, 535);
		}
		len = 7;
		pos += len;
		//--------------------------------------------------------
		//Erstellungsdatum
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 480);
		}
		len = 8;
		pos += len;
		//--------------------------------------------------------
		//Erstellungszeit
		if (Misc.pfd_svchk_get_time(sData, pos) == -1) {
			A1_ADD_ERROR(svchk, 480);
		}
		len = 6;
		pos += len;
		//--------------------------------------------------------
		//wird nicht geprueft
		len = 6;
		pos += len;
		//--------------------------------------------------------
		if (Misc.pfd_svchk_is_empty(sData, pos, 7)) {
			A1_ADD_ERROR(svchk, 482);
		}
		len = 7;
		pos += len;
		//--------------------------------------------------------
		if (Misc.pfd_svchk_is_empty(sData, pos, 8)) {
			A1_ADD_ERROR(svchk, 484);
		}
		len = 8;
		pos += len;
		//--------------------------------------------------------
		n = Misc.pfd_svchk_azvu(sData, pos, 32, svchk.m_iCharset);
		if (n != 0) {
			A1_ADD_ERROR(svchk, 538);
		} else if (Misc.pfd_svchk_is_empty(sData, pos, 32)) {
			A1_ADD_ERROR(svchk, 481);
		}
		len = 32;
		pos += len;
		//--------------------------------------------------------
		n = Misc.pfd_svchk_azvu(sData, pos, 20, svchk.m_iCharset);
		if (n != 0) {
			A1_ADD_ERROR(svchk, 539);
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//Kennzeichen J/N
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 540);
		}
		if (sData[pos] == 74) {
			checkJN = true;
		}
		len = 1;
		pos += len;
		//--------------------------------------------------------
		//Geschlecht
		if (version < 10200) {
			// 77, 87 and 88 are ASCII 'M', 'W' and 'X'. From 10200, 'D' (68) is accepted as well
			// and a wrong value gives 543 instead of 542.
			if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88) {
				A1_ADD_ERROR(svchk, 542);
			}
		} else {
			if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88 && sData[pos] != 68) { //ab Version 01.02
				A1_ADD_ERROR(svchk, 543);
			}
		}
		len = 1;
		pos += len;
		//--------------------------------------------------------
		//Vorname
		vona14if = 0;
		// bvona14if is true when the first-name field equals the next 30 bytes, which hold the
		// family name. It is passed to the first-name check.
		bvona14if = Misc.pfd_svchk_cmp(sData, pos + 30, sData, pos, 30) == 0;
		n = Misc.pfd_svchk_vona(sData, pos, 30, bvona14if, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
		switch(n) {
		case 1:
			// A result of 1 is kept so the family-name checks can report 487, or 588 for the
			// second family name, when they also return 1.
			vona14if = 1;
			break;
		case -11:
			A1_ADD_ERROR(svchk, 549);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 552);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 551);
			break;
		case -7: case -6:
			A1_ADD_ERROR(svchk, 548);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 547);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 546);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 545);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 544);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 483);
			break;
		default:
			break;
		}
		len = 30;
		pos += len;
		//--------------------------------------------------------
		//Familienname
		n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
		switch(n) {
		case 1:
			if (vona14if == 1) {
				A1_ADD_ERROR(svchk, 487);
			}
			break;
		case -11:
			A1_ADD_ERROR(svchk, 560);
			break;
		case -10:
			A1_ADD_ERROR(svchk, 561);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 559);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 558);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 557);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 556);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 555);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 554);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 553);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 485);
			break;
		default:
			break;
		}
		len = 30;
		pos += len;
		//--------------------------------------------------------
		//Vorsatzwort
		n = Misc.pfd_svchk_vosa(sData, pos, 20, svchk.m_iCharset);
		switch(n) {
		case -5:
			A1_ADD_ERROR(svchk, 566);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 565);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 564);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 563);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 562);
			break;
		default:
			break;
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//Namenszusatz
		n = Misc.pfd_svchk_nazu(sData, pos, 20, svchk.m_iCharset);
		switch(n) {
		case -5:
			A1_ADD_ERROR(svchk, 571);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 570);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 569);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 568);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 567);
			break;
		default:
			break;
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//Titel
		n = Misc.pfd_svchk_titel(sData, pos, 20, svchk.m_iCharset);
		switch(n) {
		case -7:
			A1_ADD_ERROR(svchk, 578);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 577);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 576);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 575);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 574);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 573);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 572);
			break;
		default:
			break;
		}
		len = 20;
		pos += len;
		//--------------------------------------------------------
		//zweiter Familienname
		n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
		switch(n) {
		case 1:
			if (vona14if == 1) {
				A1_ADD_ERROR(svchk, 588);
			}
			break;
		case -11:
			A1_ADD_ERROR(svchk, 586);
			break;
		case -10:
			A1_ADD_ERROR(svchk, 587);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 585);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 584);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 583);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 582);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 581);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 580);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 579);
			break;
		case -1:
			if (version < 10200) { //ist ab Version 1.2 nicht mehr verpflichtend auszufuellen
				A1_ADD_ERROR(svchk, 488);
			}
			break;
		default:
			break;
		}
		len = 30;
		pos += len;
		//--------------------------------------------------------
		//Datum
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 489);
		}
		len = 8;
		pos += len;
		//--------------------------------------------------------
		//Ort (wird nach dem Laenderkennzeichen geprueft)
		ortPos = pos;
		len = 34;
		pos += len;
		//Versicherungsnummer
		if (Misc.pfd_svchk_is_empty(sData, pos, 12) == false) {
			switch(Misc.pfd_svchk_svnr(sData, pos, 0, 0).m_iReturn) {
			case -4:
				A1_ADD_ERROR(svchk, 600);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 599);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 598);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 597);
				break;
			case 0:
				break;
			default:
				A1_ADD_ERROR(svchk, 597);
				break;
			}
		}
		len = 12;
		pos += len;
		//Laenderkennzeichen
		ldkz = Misc.pfd_svchk_get_int(sData, pos, 3);
		if (ldkz == -1) {
			A1_ADD_ERROR(svchk, 601);
		} else if (Misc.pfd_svchk_ldkz_key(ldkz, retVerarbdate.m_iVerarbDate) == 1) {
			A1_ADD_ERROR(svchk, 601);
		}
		len = 3;
		pos += len;
		switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, ldkz, retVerarbdate.m_iVerarbDate)) {
		case -12:
			A1_ADD_ERROR(svchk, 594);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 595);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 591);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 593);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 592);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 590);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 589);
			break;
		default:
			break;
		}
		//--------------------------------------------------------
		//Anzahl der folgenden Adressbereiche (1 oder 2)
		anz4n = sData[pos] - '0';
		if (anz4n != 1 && anz4n != 2) {
			A1_ADD_ERROR(svchk, 490);
		}
		len = 1;
		pos += len;
		if (anz4n == 2) {
			// Only a second address area changes the lengths. It is 230 bytes: 1 type + 33 street
			// + 9 house number + 40 unchecked + 10 postcode + 34 place + 3 country + 100 empty.
			lenPos -= 230;
			lenStruct.m_iDataLength += 230;
		}
		kontoSumme = 0;
		for (int i = 1; i <= anz4n; i++) {
			//Art der Adresse (1 oder 2)
			kontoArt = Misc.pfd_svchk_get_int(sData, pos, 1);
			if (kontoArt != 1 && kontoArt != 2) {
				// The _IDX variant also records the 1-based area number i.
				A1_ADD_ERROR_IDX(svchk, 602, i);
			}
			kontoSumme += kontoArt;
			if (version >= 10301) {
				//bei zwei Adressen muessen beide Arten vorkommen
				if (anz4n == 1 && kontoArt != 1) {
					A1_ADD_ERROR_IDX(svchk, 486, i);
				} else if (anz4n == 2 && i == 2 && kontoSumme != 3) {
					A1_ADD_ERROR(svchk, 531);
				}
			}
			len = 1;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				// From 10301, a type-2 address reports street, house number, postcode and place
				// faults under its own codes. Otherwise the type-1 codes are used.
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 632);
					break;
				}
				A1_ADD_ERROR(svchk, 611);
				break;
			case -9:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 631);
					break;
				}
				A1_ADD_ERROR(svchk, 610);
				break;
			case -8:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 630);
					break;
				}
				A1_ADD_ERROR(svchk, 609);
				break;
			case -7:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 629);
					break;
				}
				A1_ADD_ERROR(svchk, 608);
				break;
			case -6:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 628);
					break;
				}
				A1_ADD_ERROR(svchk, 607);
				break;
			case -5:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 626);
					break;
				}
				A1_ADD_ERROR(svchk, 605);
				break;
			case -4:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 625);
					break;
				}
				A1_ADD_ERROR(svchk, 604);
				break;
			case -3:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 624);
					break;
				}
				A1_ADD_ERROR(svchk, 603);
				break;
			case -2:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 627);
					break;
				}
				A1_ADD_ERROR(svchk, 606);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 638);
					break;
				}
				A1_ADD_ERROR(svchk, 614);
				break;
			case -2:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 636);
					break;
				}
				A1_ADD_ERROR(svchk, 613);
				break;
			case -1:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 634);
					break;
				}
				A1_ADD_ERROR(svchk, 612);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			plzPos = pos;
			len = 10;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
			sasc = returnSaz.m_iSasc;
			if (returnSaz.m_iReturn != 0) {
				if (kontoArt == 1) {
					A1_ADD_ERROR_IDX(svchk, 622, i);
				} else {
					A1_ADD_ERROR_IDX(svchk, 670, i);
				}
			}
			len = 3;
			pos += len;
			//Check plz
			switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
			case -4:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR_IDX(svchk, 648, i);
					break;
				}
				A1_ADD_ERROR_IDX(svchk, 617, i);
				break;
			case -3:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR_IDX(svchk, 646, i);
					break;
				}
				A1_ADD_ERROR_IDX(svchk, 616, i);
				break;
			case -2:
				// A postcode result of -2 is reported only for the type-1 address.
				if (kontoArt == 1) {
					A1_ADD_ERROR_IDX(svchk, 615, i);
				}
				break;
			case -1:
				A1_ADD_ERROR_IDX(svchk, 491, i);
				break;
			default:
				break;
			}
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 664);
					break;
				}
				A1_ADD_ERROR(svchk, 621);
				break;
			case -4:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 661);
					break;
				}
				A1_ADD_ERROR(svchk, 620);
				break;
			case -3:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 659);
					break;
				}
				A1_ADD_ERROR(svchk, 619);
				break;
			case -2:
				if (kontoArt != 1 && version >= 10301) {
					A1_ADD_ERROR(svchk, 657);
					break;
				}
				A1_ADD_ERROR(svchk, 618);
				break;
			default:
				break;
			}
			if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
				A1_ADD_ERROR_IDX(svchk, 527, i);
			}
			len = 100;
			pos += len;
		}
		//--------------------------------------------------------
		//Anzahl des weiteren Personenbereichs (ab Version 1.2 nicht mehr erlaubt)
		anz5n = sData[pos] - '0';
		if (version < 10200) {
			if (anz5n != 0 && anz5n != 1) {
				A1_ADD_ERROR(svchk, 492);
			}
		} else {
			if (anz5n != 0) {
				// From 10200 a non-zero count is reported and then reset to 0. No person area is
				// parsed, and the rest calculation counts none.
				anz5n = 0;
				A1_ADD_ERROR(svchk, 493);
			}
		}
		len = 1;
		pos += len;
		if (anz5n == 1) {
			// The person area is 290 bytes: 1 + 30 + 30 + 33 + 9 + 40 + 10 + 34 + 3 + 100.
			lenPos -= 290;
			lenStruct.m_iDataLength += 290;
			//Geschlecht
			if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88) {
				A1_ADD_ERROR(svchk, 623);
			}
			len = 1;
			pos += len;
			//Vorname
			int vonaIf = 0;
			bvona14if = Misc.pfd_svchk_cmp(sData, pos + 30, sData, pos, 30) == 0;
			n = Misc.pfd_svchk_vona(sData, pos, 30, bvona14if, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				vonaIf = 1;
				break;
			case -11:
				A1_ADD_ERROR(svchk, 641);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 644);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 643);
				break;
			case -7: case -6:
				A1_ADD_ERROR(svchk, 640);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 639);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 637);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 635);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 633);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 494);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Familienname
			n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				if (vonaIf == 1) {
					A1_ADD_ERROR(svchk, 496);
				}
				break;
			case -11:
				A1_ADD_ERROR(svchk, 654);
				break;
			case -10:
				A1_ADD_ERROR(svchk, 655);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 653);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 652);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 651);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 650);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 649);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 647);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 645);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 495);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR(svchk, 668);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 667);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 666);
				break;
			case -7:
				A1_ADD_ERROR(svchk, 665);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 663);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 660);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 658);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 656);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 662);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR(svchk, 672);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 671);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 669);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			plzPos = pos;
			len = 10;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
			sasc = returnSaz.m_iSasc;
			if (returnSaz.m_iReturn != 0) {
				A1_ADD_ERROR(svchk, 680);
			}
			len = 3;
			pos += len;
			//Check plz
			switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
			case -4:
				A1_ADD_ERROR(svchk, 675);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 674);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 673);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 497);
				break;
			default:
				break;
			}
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR(svchk, 679);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 678);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 677);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 676);
				break;
			default:
				break;
			}
			if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
				A1_ADD_ERROR(svchk, 528);
			}
			len = 100;
			pos += len;
		}
		//--------------------------------------------------------
		if (version < 10301 && Misc.pfd_svchk_is_empty(sData, pos, 30)) {
			A1_ADD_ERROR(svchk, 498);
		}
		len = 30;
		pos += len;
		//Strasse
		n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
		switch(n) {
		case -10:
			A1_ADD_ERROR(svchk, 689);
			break;
		case -9:
			A1_ADD_ERROR(svchk, 688);
			break;
		case -8:
			A1_ADD_ERROR(svchk, 687);
			break;
		case -7:
			A1_ADD_ERROR(svchk, 686);
			break;
		case -6:
			A1_ADD_ERROR(svchk, 685);
			break;
		case -5:
			A1_ADD_ERROR(svchk, 683);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 682);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 681);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 684);
			break;
		default:
			break;
		}
		len = 33;
		pos += len;
		//Hausnummer
		n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
		switch(n) {
		case -4: case -3:
			A1_ADD_ERROR(svchk, 692);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 691);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 690);
			break;
		default:
			break;
		}
		len = 9;
		pos += len;
		//wird nicht geprueft
		len = 40;
		pos += len;
		//Postleitzahl
		plzPos = pos;
		len = 10;
		pos += len;
		//Ort
		ortPos = pos;
		len = 34;
		pos += len;
		//Laendercode
		returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
		sasc = returnSaz.m_iSasc;
		if (returnSaz.m_iReturn != 0) {
			A1_ADD_ERROR(svchk, 698);
		}
		len = 3;
		pos += len;
		//Check plz
		switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
		case -2:
			A1_ADD_ERROR(svchk, 693);
			break;
		case -1:
			A1_ADD_ERROR(svchk, 499);
			break;
		default:
			break;
		}
		//Check ort
		switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
		case -5:
			A1_ADD_ERROR(svchk, 697);
			break;
		case -4:
			A1_ADD_ERROR(svchk, 696);
			break;
		case -3:
			A1_ADD_ERROR(svchk, 695);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 694);
			break;
		default:
			break;
		}
		// The first 20-byte field must be filled; the following 20 bytes are not checked.
		if (Misc.pfd_svchk_is_empty(sData, pos, 20)) {
			A1_ADD_ERROR(svchk, 500);
		}
		len = 20;
		pos += len;
		len = 20;
		pos += len;
		//E-Mail
		n = Misc.pfd_svchk_email(sData, pos, 70, svchk.m_iCharset);
		switch(n) {
		case -3:
			A1_ADD_ERROR(svchk, 700);
			break;
		case -2:
			A1_ADD_ERROR(svchk, 699);
			break;
		default:
			break;
		}
		len = 70;
		pos += len;
		//Ziffer 1 bis 3
		if (sData[pos] < '1' || sData[pos] > '3') {
			A1_ADD_ERROR(svchk, 701);
		}
		len = 1;
		pos += len;
		//Betriebsnummer
		n = Misc.pfd_svchk_get_bbnr(sData, pos, 8);
		if (n == -1) {
			A1_ADD_ERROR(svchk, 702);
		} else if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
			A1_ADD_ERROR(svchk, 702);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_is_empty(sData, pos, 7) == false) {
			A1_ADD_ERROR(svchk, 702);
		}
		len = 7;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 703);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 704);
		}
		len = 1;
		pos += len;
		n = Misc.pfd_svchk_get_int(sData, pos, 2);
		// The two-digit value must be 1 to 22. A value that does not read as a number falls
		// outside this range as well.
		if (n < 1 || n > 22) {
			A1_ADD_ERROR(svchk, 705);
		}
		len = 2;
		pos += len;
		// From 10301 this 8-digit field is no longer checked.
		if (version < 10301 && Misc.pfd_svchk_get_int(sData, pos, 8) <= 0) {
			A1_ADD_ERROR(svchk, 501);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_int(sData, pos, 5) <= 0) {
			A1_ADD_ERROR(svchk, 502);
		}
		len = 5;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 706);
		}
		len = 1;
		pos += len;
		//Kennzahl 1 bis 5
		kzWert = sData[pos] - '0';
		if (kzWert < 1 || kzWert > 5) {
			A1_ADD_ERROR(svchk, 707);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 708);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 709);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 710);
		}
		len = 1;
		pos += len;
		if (Misc.pfd_svchk_get_int(sData, pos, 8) < 0) {
			A1_ADD_ERROR(svchk, 503);
		}
		//bei Kennzahl 5 muss hier ein gueltiges Datum stehen
		if (kzWert == 5 && Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 711);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 504);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
			A1_ADD_ERROR(svchk, 505);
		}
		len = 8;
		pos += len;
		if (Misc.pfd_svchk_get_int(sData, pos, 5) <= 0) {
			A1_ADD_ERROR(svchk, 506);
		}
		len = 5;
		pos += len;
		//Kennzeichen fuer die folgenden Zeitraeume
		if (sData[pos] == 78) {
			kzZeitraum = 0;
		} else if (sData[pos] == 74) {
			kzZeitraum = 1;
		} else {
			kzZeitraum = -1;
			A1_ADD_ERROR(svchk, 712);
		}
		len = 1;
		pos += len;
		//Kennzeichen fuer den folgenden Freitext
		if (sData[pos] == 78) {
			kzFreitext = 0;
		} else if (sData[pos] == 74) {
			kzFreitext = 1;
		} else {
			kzFreitext = -1;
			A1_ADD_ERROR(svchk, 717);
		}
		len = 1;
		pos += len;
		// With 'J' the 1000-byte text must not be empty. With 'N' or an invalid flag it is not
		// checked.
		if (kzFreitext == 1 && Misc.pfd_svchk_is_empty(sData, pos, 1000)) {
			A1_ADD_ERROR(svchk, 718);
		}
		len = 1000;
		pos += len;
		//--------------------------------------------------------
		//Anzahl der Zeitraeume (0 bis 4)
		anzZeitraum = sData[pos] - '0';
		if (anzZeitraum < 0 || anzZeitraum > 4) {
			A1_ADD_ERROR(svchk, 507);
		}
		// A 'J' period flag requires at least one period. An 'N' does not forbid periods.
		if (kzZeitraum == 1 && anzZeitraum < 1) {
			A1_ADD_ERROR(svchk, 713);
		}
		len = 1;
		pos += len;
		// Each period is 183 bytes in both layouts: 8 + 8 + 30 + 34 + 3 + 100 before 10301, and 8
		// + 8 + 30 + 34 + 3 + 1 + 50 + 49 from 10301.
		lenPos -= anzZeitraum * 183;
		lenStruct.m_iDataLength += anzZeitraum * 183;
		for (int i = 1; i <= anzZeitraum; i++) {
			if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
				A1_ADD_ERROR_IDX(svchk, 508, i);
			}
			len = 8;
			pos += len;
			if (Misc.pfd_svchk_get_date(sData, pos, 1) == -1) {
				A1_ADD_ERROR_IDX(svchk, 509, i);
			}
			len = 8;
			pos += len;
			// Before 10301 this 30-byte field is mandatory. From 10301 the 50-byte field further
			// down raises error 510 instead.
			if (version < 10301 && Misc.pfd_svchk_is_empty(sData, pos, 30)) {
				A1_ADD_ERROR_IDX(svchk, 510, i);
			}
			len = 30;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			if (version < 10301) {
				returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
				sasc = returnSaz.m_iSasc;
				if (returnSaz.m_iReturn != 0) {
					A1_ADD_ERROR_IDX(svchk, 511, i);
				}
			} else {
				// From 10301 the country code is taken as a plain number and must be an allowed
				// euro state. sasc_n_ldkz is used only for older versions.
				sasc = Misc.pfd_svchk_get_int(sData, pos, 3);
				if (Misc.pfd_svchk_is_zulaessiger_euro_staat(sasc) == false) {
					A1_ADD_ERROR_IDX(svchk, 716, i);
				}
			}
			len = 3;
			pos += len;
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR_IDX(svchk, 722, i);
				break;
			case -4:
				A1_ADD_ERROR_IDX(svchk, 721, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 720, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 719, i);
				break;
			default:
				break;
			}
			if (version >= 10301) {
				if (sData[pos] != 74 && sData[pos] != 78) {
					// From 10301 each period holds an extra J/N byte before its 50-byte field, and
					// the empty tail shrinks from 100 to 49.
					A1_ADD_ERROR_IDX(svchk, 715, i);
				}
				len = 1;
				pos += len;
				if (Misc.pfd_svchk_is_empty(sData, pos, 50)) {
					A1_ADD_ERROR_IDX(svchk, 510, i);
				}
				len = 50;
				pos += len;
				if (Misc.pfd_svchk_is_empty(sData, pos, 49) == false) {
					A1_ADD_ERROR_IDX(svchk, 529, i);
				}
				len = 49;
				pos += len;
			} else {
				if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
					A1_ADD_ERROR_IDX(svchk, 529, i);
				}
				len = 100;
				pos += len;
			}
		}
		//--------------------------------------------------------
		//Anzahl der Adressbereiche (bis Version 1.3: 1-3, danach 1-9, A=10, B=11)
		if (version < 10301) {
			anz6b = sData[pos] - '0';
			if (anz6b < 1 || anz6b > 3) {
				A1_ADD_ERROR(svchk, 512);
			}
		} else {
			// From 10301 the count is one character: digits 1 to 9, 'A' or 'a' for 10, 'B' or 'b'
			// for 11.
			if ((sData[pos] == 'A' || sData[pos] == 'a')) {
				anz6b = 10;
			} else if (sData[pos] == 'B' || sData[pos] == 'b') {
				anz6b = 11;
			} else {
				anz6b = sData[pos] - '0';
			}
			if (anz6b < 1 || anz6b > 11) {
				A1_ADD_ERROR(svchk, 512);
			}
		}
		len = 1;
		pos += len;
		// Each area is 259 bytes: 30 + 33 + 9 + 40 + 10 + 34 + 3 + 100, where the 10301 layout
		// splits the last 100 into 50 + 50. Only count minus one is added, so anz6b of 1 changes
		// nothing.
		lenPos -= (anz6b - 1) * 259;
		lenStruct.m_iDataLength += (anz6b - 1) * 259;
		for (int i = 1; i <= anz6b; i++) {
			if (version < 10301) {
				if (Misc.pfd_svchk_is_empty(sData, pos, 30)) {
					A1_ADD_ERROR_IDX(svchk, 513, i);
				}
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR_IDX(svchk, 731, i);
				break;
			case -9:
				A1_ADD_ERROR_IDX(svchk, 730, i);
				break;
			case -8:
				A1_ADD_ERROR_IDX(svchk, 729, i);
				break;
			case -7:
				A1_ADD_ERROR_IDX(svchk, 728, i);
				break;
			case -6:
				A1_ADD_ERROR_IDX(svchk, 727, i);
				break;
			case -5:
				A1_ADD_ERROR_IDX(svchk, 725, i);
				break;
			case -4:
				A1_ADD_ERROR_IDX(svchk, 724, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 723, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 726, i);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR_IDX(svchk, 734, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 733, i);
				break;
			case -1:
				A1_ADD_ERROR_IDX(svchk, 732, i);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			plzPos = pos;
			len = 10;
			pos += len;
			//Ort
			ortPos = pos;
			len = 34;
			pos += len;
			//Laendercode
			if (version < 10301) {
				returnSaz = Misc.pfd_svchk_sasc_n_ldkz(sData, pos, retVerarbdate.m_iVerarbDate);
				sasc = returnSaz.m_iSasc;
				if (returnSaz.m_iReturn != 0) {
					A1_ADD_ERROR_IDX(svchk, 742, i);
				}
			} else {
				sasc = Misc.pfd_svchk_get_int(sData, pos, 3);
				if (Misc.pfd_svchk_is_zulaessiger_euro_staat(sasc) == false) {
					A1_ADD_ERROR_IDX(svchk, 742, i);
				}
			}
			len = 3;
			pos += len;
			//Check plz
			switch(Misc.pfd_svchk_plz2(sData, plzPos, 10, sasc, svchk.m_iCharset, retVerarbdate.m_iVerarbDate)) {
			case -4:
				A1_ADD_ERROR_IDX(svchk, 737, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 736, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 735, i);
				break;
			case -1:
				// From 10301 a postcode result of -1 is not reported in these areas.
				if (version < 10301) {
					A1_ADD_ERROR_IDX(svchk, 514, i);
				}
				break;
			default:
				break;
			}
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, ortPos, 34, svchk.m_iCharset, sasc, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR_IDX(svchk, 741, i);
				break;
			case -4:
				A1_ADD_ERROR_IDX(svchk, 740, i);
				break;
			case -3:
				A1_ADD_ERROR_IDX(svchk, 739, i);
				break;
			case -2:
				A1_ADD_ERROR_IDX(svchk, 738, i);
				break;
			default:
				break;
			}
			if (version >= 10301) {
				// From 10301 the mandatory 50-byte field takes over error 513 from the 30-byte
				// field at the start of the area.
				if (Misc.pfd_svchk_is_empty(sData, pos, 50)) {
					A1_ADD_ERROR_IDX(svchk, 513, i);
				}
				len = 50;
				pos += len;
				if (Misc.pfd_svchk_is_empty(sData, pos, 50) == false) {
					A1_ADD_ERROR_IDX(svchk, 530, i);
				}
				len = 50;
				pos += len;
			} else {
				if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
					A1_ADD_ERROR_IDX(svchk, 530, i);
				}
				len = 100;
				pos += len;
			}
		}
		//--------------------------------------------------------
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 743);
		}
		len = 1;
		pos += len;
		//--------------------------------------------------------
		n = Misc.pfd_svchk_get_int(sData, pos, 1);
		if (n != 1 && n != 2) {
			A1_ADD_ERROR(svchk, 744);
		}
		lastAnzb = n;
		len = 1;
		pos += len;
		// From 10301 this area is skipped unless the count is 2. 156 = 30 + 33 + 9 + 40 + 10 + 34,
		// the fields parsed in the other branch.
		if (lastAnzb != 2 && version >= 10301) {
			//Adressbereich wird uebersprungen
			len = 156;
			pos += len;
		} else {
			if (version < 10301) {
				if (Misc.pfd_svchk_is_empty(sData, pos, 30)) {
					A1_ADD_ERROR(svchk, 515);
				}
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 2, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR(svchk, 753);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 752);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 751);
				break;
			case -7:
				A1_ADD_ERROR(svchk, 750);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 749);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 747);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 746);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 745);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 748);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR(svchk, 756);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 755);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 754);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//wird nicht geprueft
			len = 40;
			pos += len;
			//Postleitzahl
			n = Misc.pfd_svchk_plz2(sData, pos, 10, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -4:
				A1_ADD_ERROR(svchk, 759);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 758);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 757);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 516);
				break;
			default:
				break;
			}
			len = 10;
			pos += len;
			if (Misc.pfd_svchk_is_empty(sData, pos, 34)) { //darf nicht leer sein
				// An empty place gives the same code, 763, as an ort2 result of -5.
				A1_ADD_ERROR(svchk, 763);
			} else {
				//Check ort
				switch(Misc.pfd_svchk_ort2(sData, pos, 34, svchk.m_iCharset, 0, retVerarbdate.m_iVerarbDate)) {
				case -5:
					A1_ADD_ERROR(svchk, 763);
					break;
				case -4:
					A1_ADD_ERROR(svchk, 762);
					break;
				case -3:
					A1_ADD_ERROR(svchk, 761);
					break;
				case -2:
					A1_ADD_ERROR(svchk, 760);
					break;
				default:
					break;
				}
			}
			len = 34;
			pos += len;
		}
		//--------------------------------------------------------
		//Optionaler Bereich (0 oder 1)
		anzOptional = sData[pos] - '0';
		if (anzOptional != 0 && anzOptional != 1) {
			A1_ADD_ERROR(svchk, 517);
		}
		len = 1;
		pos += len;
		if (anzOptional == 1) {
			// The optional area is 363 bytes: 1 + 30 + 30 + 20 + 20 + 20 + 20 + 20 + 70 + 32 +
			// 100.
			lenPos -= 363;
			lenStruct.m_iDataLength += 363;
			//Geschlecht
			if (version < 10200) {
				if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88) {
					A1_ADD_ERROR(svchk, 764);
				}
			} else {
				if (sData[pos] != 77 && sData[pos] != 87 && sData[pos] != 88 && sData[pos] != 68) {
					A1_ADD_ERROR(svchk, 765);
				}
			}
			len = 1;
			pos += len;
			//Vorname
			int vonaOptIf = 0;
			bvona14if = Misc.pfd_svchk_cmp(sData, pos + 30, sData, pos, 30) == 0;
			n = Misc.pfd_svchk_vona(sData, pos, 30, bvona14if, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				vonaOptIf = 1;
				break;
			case -11:
				A1_ADD_ERROR(svchk, 771);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 774);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 773);
				break;
			case -7: case -6:
				A1_ADD_ERROR(svchk, 770);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 769);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 768);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 767);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 766);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 518);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Familienname
			n = Misc.pfd_svchk_fmna(sData, pos, 30, svchk.m_iCharset, retVerarbdate.m_iVerarbDate, 14);
			switch(n) {
			case 1:
				if (vonaOptIf == 1) {
					A1_ADD_ERROR(svchk, 520);
				}
				break;
			case -11:
				A1_ADD_ERROR(svchk, 782);
				break;
			case -10:
				A1_ADD_ERROR(svchk, 783);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 781);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 780);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 779);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 778);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 777);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 776);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 775);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 519);
				break;
			default:
				break;
			}
			len = 30;
			pos += len;
			//Vorsatzwort
			n = Misc.pfd_svchk_vosa(sData, pos, 20, svchk.m_iCharset);
			switch(n) {
			case -5:
				A1_ADD_ERROR(svchk, 788);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 787);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 786);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 785);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 784);
				break;
			default:
				break;
			}
			len = 20;
			pos += len;
			//Namenszusatz
			n = Misc.pfd_svchk_nazu(sData, pos, 20, svchk.m_iCharset);
			switch(n) {
			case -5:
				A1_ADD_ERROR(svchk, 793);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 792);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 791);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 790);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 789);
				break;
			default:
				break;
			}
			len = 20;
			pos += len;
			//Titel
			n = Misc.pfd_svchk_titel(sData, pos, 20, svchk.m_iCharset);
			switch(n) {
			case -7:
				A1_ADD_ERROR(svchk, 800);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 799);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 798);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 797);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 796);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 795);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 794);
				break;
			default:
				break;
			}
			len = 20;
			pos += len;
			if (Misc.pfd_svchk_is_empty(sData, pos, 20)) {
				A1_ADD_ERROR(svchk, 521);
			}
			len = 20;
			pos += len;
			len = 20;
			pos += len;
			//E-Mail
			n = Misc.pfd_svchk_email(sData, pos, 70, svchk.m_iCharset);
			switch(n) {
			case -3:
				A1_ADD_ERROR(svchk, 802);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 801);
				break;
			default:
				break;
			}
			len = 70;
			pos += len;
			// An empty 32-byte field is an error only before 10301. A filled field must pass the
			// character check in every version.
			if (Misc.pfd_svchk_is_empty(sData, pos, 32)) {
				if (version < 10301) {
					A1_ADD_ERROR(svchk, 522);
				}
			} else {
				n = Misc.pfd_svchk_azvu(sData, pos, 32, svchk.m_iCharset);
				if (n != 0) {
					A1_ADD_ERROR(svchk, 803);
				}
			}
			len = 32;
			pos += len;
			//muss leer sein
			if (Misc.pfd_svchk_is_empty(sData, pos, 100) == false) {
				A1_ADD_ERROR(svchk, 523);
			}
			len = 100;
			pos += len;
		}
		if (version < 10301) {
			if (Misc.pfd_svchk_is_empty(sData, pos, 30)) {
				A1_ADD_ERROR(svchk, 524);
			}
			len = 30;
			pos += len;
			//Strasse
			n = Misc.pfd_svchk_str(sData, pos, 33, 2, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -10:
				A1_ADD_ERROR(svchk, 813);
				break;
			case -9:
				A1_ADD_ERROR(svchk, 812);
				break;
			case -8:
				A1_ADD_ERROR(svchk, 811);
				break;
			case -7:
				A1_ADD_ERROR(svchk, 810);
				break;
			case -6:
				A1_ADD_ERROR(svchk, 809);
				break;
			case -5:
				A1_ADD_ERROR(svchk, 807);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 806);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 804);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 808);
				break;
			default:
				break;
			}
			len = 33;
			pos += len;
			//Hausnummer
			n = Misc.pfd_svchk_hausnr(sData, pos, 9, svchk.m_iCharset);
			switch(n) {
			case -4: case -3:
				A1_ADD_ERROR(svchk, 816);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 815);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 814);
				break;
			default:
				break;
			}
			len = 9;
			pos += len;
			//Postleitzahl
			n = Misc.pfd_svchk_plz2(sData, pos, 10, 0, svchk.m_iCharset, retVerarbdate.m_iVerarbDate);
			switch(n) {
			case -2:
				A1_ADD_ERROR(svchk, 817);
				break;
			case -1:
				A1_ADD_ERROR(svchk, 525);
				break;
			default:
				break;
			}
			len = 10;
			pos += len;
			//Check ort
			switch(Misc.pfd_svchk_ort2(sData, pos, 34, svchk.m_iCharset, 0, retVerarbdate.m_iVerarbDate)) {
			case -5:
				A1_ADD_ERROR(svchk, 821);
				break;
			case -4:
				A1_ADD_ERROR(svchk, 820);
				break;
			case -3:
				A1_ADD_ERROR(svchk, 819);
				break;
			case -2:
				A1_ADD_ERROR(svchk, 818);
				break;
			default:
				break;
			}
			len = 34;
			pos += len;
		} else {
			// 116 = 30 + 33 + 9 + 10 + 34, the size of the area checked before 10301. That area
			// has no 40-byte unchecked gap.
			len = 116;
			pos += len;
		}
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 822);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 823);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 824);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 825);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 826);
		}
		len = 1;
		pos += len;
		if (sData[pos] != 74 && sData[pos] != 78) {
			A1_ADD_ERROR(svchk, 827);
		}
		len = 1;
		pos += len;
		//verbleibende Laenge ab der aktuellen Position
		lenPos -= 2448;
		// The trailing block is 500 bytes in every version: 500 unchecked before 10200, 3 + 497
		// for 10200, and 3 + 32 + 50 + 1 + 50 + 8 + 7 + 349 = 500 from 10301. Any field added here
		// has to come out of the final empty part so the sum stays 500.
		if (version < 10200) {
			len = 500;
		} else {
			byte[] revdata = null;
			// With fewer than 3 bytes left, the value is read from a 3-byte buffer built from the
			// remaining lenPos bytes. This way a record shortened under flag 1 is not read past
			// its end.
			if (lenPos < 3) { //Daten laenger machen
				revdata = Misc.pfd_svchk_cpy(sData, pos, lenPos, 3);
			}
			n = Misc.pfd_svchk_get_int((revdata != null)?revdata:sData, (revdata != null) ? 0 : pos, 3);
			if (n == -1) {
				A1_ADD_ERROR(svchk, 596);
			} else if (Misc.pfd_svchk_ldkz_key(n, retVerarbdate.m_iVerarbDate) == 1) {
				A1_ADD_ERROR(svchk, 596);
			}
			pos += 3;
			lenPos -= 3;
			if (version < 10301) {
				len = 497;
			} else {
				// checkJN is true only when the J/N byte after the second azvu field near the
				// start was 'J'. Only then must this 32-byte field pass the character check.
				if (checkJN == true && Misc.pfd_svchk_azvu(sData, pos, 32, svchk.m_iCharset) != 0) {
					A1_ADD_ERROR(svchk, 541);
				}
				len = 32;
				pos += len;
				lenPos -= len;
				// From 10301 this mandatory 50-byte field carries error 498. Before 10301 that
				// error belongs to the 30-byte field checked right after the person area.
				if (Misc.pfd_svchk_is_empty(sData, pos, 50)) {
					A1_ADD_ERROR(svchk, 498);
				}
				len = 50;
				pos += len;
				lenPos -= len;
				if (sData[pos] != 74 && sData[pos] != 78) {
					A1_ADD_ERROR(svchk, 714);
				}
				len = 1;
				pos += len;
				lenPos -= len;
				// From 10301 error 515 is raised here, and only when lastAnzb is 2. This matches
				// the area above, whose 30-byte check is done only before 10301.
				if (lastAnzb == 2 && Misc.pfd_svchk_is_empty(sData, pos, 50)) {
					A1_ADD_ERROR(svchk, 515);
				}
				len = 50;
				pos += len;
				lenPos -= len;
				n = Misc.pfd_svchk_get_bbnr(sData, pos, 8);
				if (n == -1) {
					A1_ADD_ERROR(svchk, 805);
				} else if (Misc.pfd_svchk_betrnr(n, 1L, 0) != 0) {
					A1_ADD_ERROR(svchk, 805);
				}
				len = 8;
				pos += len;
				lenPos -= len;
				if (Misc.pfd_svchk_is_empty(sData, pos, 7) == false) {
					A1_ADD_ERROR(svchk, 805);
				}
				len = 7;
				pos += len;
				lenPos -= len;
				len = 349;
			}
		}
		//der Rest muss leer sein
		byte[] tmpdata = null;
		// The same applies to the trailing block. If fewer than len bytes remain, the emptiness
		// test runs on a len-byte buffer built from what is left instead of on sData.
		if (lenPos < len) { //Daten laenger machen
			tmpdata = Misc.pfd_svchk_cpy(sData, pos, lenPos, len);
		}
		if (Misc.pfd_svchk_is_empty((tmpdata != null)?tmpdata:sData, (tmpdata != null) ? 0 : pos, len) == false) {
			A1_ADD_ERROR(svchk, 526);
		}
		pos += len;
		//--------------------------------------------------------
		rest = sLen - (2459 +
				anz4n * 230 +
				anz5n * 290 +
				anzZeitraum * 183 +
				anz6b * 259 +
				anzOptional * 363);
		//Ueberlange Saetze sind nur mit Flag 2 erlaubt und nur, wenn der Ueberhang aus Leerzeichen besteht
		if (rest > 0) {
			// Without flag 2 any overhang ends the check at once. The result of
			// pfd_svchk_add_error is returned, not m_iErrorCount.
			if ((svchk.m_iFlags & 2) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 828);
			}
			while (rest > 0) {
				// Every overhang byte must be an ASCII space (0x20); the first other byte ends the
				// check with 828.
				if (sData[pos] != 0x20) {
					return Misc.pfd_svchk_add_error(svchk, 828);
				}
				rest--;
				pos++;
			}
		}

		return svchk.m_iErrorCount;
	}

	//=====================================================================

}
