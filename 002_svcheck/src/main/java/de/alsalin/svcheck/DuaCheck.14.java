package de.alsalin.svcheck;

/**
 * Checks one DSBD record, made of fixed-width fields at fixed offsets, followed by its dependent
 * records.
 */
public class DuaCheck {

	/**
	 * DSBD Service disponiert
	 *
	 * Prüft den DSBD-Satz sowie die abhängigen Sätze DBKA, DBPA, DBTN und DBFE.
	 *
	 * @param svchk Objekt vom Typ PFD_SVCHK, das die Prüfparameter und Zwischenergebnisse aufnimmt
	 * @param buffer byte[], enthält die zu prüfenden Daten
	 * @param outputparms Objekt vom Typ Return_pfd_svchk_ds_ncsz, das die Datenlänge erhält
	 * @param dsbd_service die Kennziffer des Service
	 * @param refDBFE der Referenzdatensatz (darf null sein)
	 * @param dsbd_v1dot17dot1 Verarbeitungsdatum als Zeichenkette
	 *
	 * @return int Anzahl der Fehler, Ergebnis von pfd_svchk_add_error oder 9 bei Abbruch
	 *
	 */
	static int dua_dsbd(final Misc.PFD_SVCHK svchk,final byte[] buffer, final Misc.Return_pfd_svchk_ds_ncsz outputparms, final int dsbd_service,final byte[] refDBFE, final String dsbd_v1dot17dot1) throws Misc.PfdMaxErrorException {

		// Processing dates are compared as yyyymmdd integers. The value -1 is treated as unknown
		// only at the date check further down. Everywhere else it compares as earlier than any
		// date, so only version 1 passes.
		Misc.Return_pfd_svchk_get_verarbdate verarbdate = Misc.pfd_svchk_get_verarbdate(dsbd_v1dot17dot1);

		int data_length=buffer.length;
		int data_offset=0;

		byte[] charbuf;

		int decoded;


		/* SVCHK - Prüfung */

		/* 1. Prüfung auf festgelegte Zeichenanzahl */
		if (data_length != 541) {
			// The reported length starts at the fixed 541 bytes, and each dependent record found
			// below adds its size.
			outputparms.m_iDataLength=541;
			if (data_length < 541) {
				// Short input is accepted only when bit 1 of m_iFlags is set, and even then only
				// from 105 bytes on. Otherwise checking stops here. Several later fields are then
				// read through padded copies (charbuf).
				if ((svchk.m_iFlags & 1)==0) {
					/* Eingabedaten enthalten weniger Zeichen wie gefordert */
					return Misc.pfd_svchk_add_error(svchk,1243);
				}

				if (data_length < 105) {
					/* Eingabedaten enthalten weniger Zeichen wie gefordert */
					return Misc.pfd_svchk_add_error(svchk,1243);
				}
			}
		}

		// A wrong record tag is recorded, but checking continues.
		if (Misc.pfd_svchk_cmp(buffer,data_offset,Misc.m_bytearrayDSBD,0,4)!=0) {
			DUA_ADD_ERROR(svchk,1247);
		}

		/* Zulässige Service-Kennziffern */
		switch (dsbd_service) {
		case 3:
		case 4:
		case 6:
		case 7:
		case 38:
		case 39:
			break;
		default: DUA_ADD_ERROR(svchk,1155);
		break;
		}

		data_offset=data_offset+4;
		data_length=data_length-4;
		/* 4. Prüfung BTR */
		int type_btr; /*
		 * 0: unbekannt o. Fehler
		 * 1: AG
		 * 2: KS
		 * 3: KV
		 * 4: RV
		 */

		if (Misc.pfd_svchk_cmp(buffer,data_offset,Misc.m_bytearrayBTR,0,3)!=0) {
			// On a wrong prefix all 5 bytes are skipped. The other branch also advances 3+2, so
			// the following fields stay aligned and data_length is reduced only once below.
			data_offset=data_offset+5;
			type_btr=0;
			DUA_ADD_ERROR(svchk,1248);
		} else {
			data_offset=data_offset+3;
			if (buffer[data_offset]=='A' && buffer[data_offset +1]=='G') {
				type_btr=1;
			} else if (buffer[data_offset]=='K' && buffer[data_offset +1]=='S') {
				type_btr=2;
			} else if (buffer[data_offset]=='K' && buffer[data_offset +1]=='V') {
				type_btr=3;
			} else if (buffer[data_offset]=='R' && buffer[data_offset +1]=='V') {
				type_btr=4;
			} else {
				DUA_ADD_ERROR(svchk,1248);
				type_btr=0;
			}
			data_offset=data_offset+2;
		}
		data_length=data_length-5;

		/* 5. Prüfung VUBB */
		/* 5.1 Prüfung Länge und Füller */
		if ( ( (decoded=Misc.pfd_svchk_get_bbnr(buffer, data_offset, 8)) ) == -1) {
			/* Fehlerhafte Länge, evtl. Satzteil nicht ausgefüllt */
			DUA_ADD_ERROR(svchk,1156);
		} else {
			/* 5.2 Prüfung BB Nr. */
			if (verarbdate.m_iVerarbDate >= 20180101 && buffer[data_offset]=='A') 	{
				// From processing date 20180101, a number starting with 'A' goes through
				// pfd_svchk_special_betrnr and fails with 1157. Every other number uses
				// pfd_svchk_betrnr and fails with 1156.
				if (Misc.pfd_svchk_special_betrnr(decoded, 0) != 0) {
					/* Fehlerhafte BB-Nr. */
					DUA_ADD_ERROR(svchk,1157);}
			}
			else {
				if (Misc.pfd_svchk_betrnr(decoded, 2L, 0) != 0) {
					/* Fehlerhafte BB-Nr. */
					DUA_ADD_ERROR(svchk,1156);}
			}

			/* 5.3 Vergleich VUBB mit dem Referenzdatensatz */
			if (refDBFE != null && Misc.pfd_svchk_cmp(refDBFE,5,buffer,data_offset,15)!=0) {
				// The 15 compared bytes cover the 8-byte number and its 7-byte filler. The
				// comparison runs only when the number itself decoded.
				DUA_ADD_ERROR(svchk,1249);
			}

		}
		// The offset advances 8 bytes whether or not the number decoded. The 7-byte filler must be
		// blank.
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer,data_offset,7)) {
			DUA_ADD_ERROR(svchk,1156);
		}
		data_offset=data_offset+7;
		data_length=data_length-15;

		/* 6. Prüfung PFLIALE */
		/* 6.1 Prüfung Länge und Füller */
		if ( ( (decoded=Misc.pfd_svchk_get_bbnr(buffer, data_offset, 8)) ) == -1) {
			/* Fehlerhafte Länge, evtl. Satzteil nicht ausgefüllt */
			DUA_ADD_ERROR(svchk,1158);
		} else {
			/* 6.2 Prüfung Pflialen-Nr. */
			if (verarbdate.m_iVerarbDate >= 20180101 && buffer[data_offset]=='A') 	{
				if (Misc.pfd_svchk_special_betrnr(decoded, 0) != 0) {
					/* Fehlerhafte Pflialen-Nr. */
					DUA_ADD_ERROR(svchk,1159);}
			}
			else {
				if (Misc.pfd_svchk_betrnr(decoded, 2L, 0) != 0) {
					/* Fehlerhafte Pflialen-Nr. */
					DUA_ADD_ERROR(svchk,1158);}
			}
		}
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer,data_offset,7)) {
			DUA_ADD_ERROR(svchk,1158);
		}
		data_offset=data_offset+7;
		data_length=data_length-15;

		/* 7. Prüfung MAN Version, gültige ID: '01', '02','03' */
		/* 7.1 Prüfung  auf numerisch  */
		int man_version;
		if (!Misc.pfd_svchk_is_num(buffer, data_offset,2)) {
			/* Es sind keine Ziffern */
			return Misc.pfd_svchk_add_error(svchk,1160);
		} else {
			// Each version is valid only within a window of processing dates (yyyymmdd). Version 1
			// is valid before 20180331, version 2 from 20180101 up to before 20191001, and version
			// 3 from 20190701. For example, 20190815 admits both 2 and 3. Checking returns early
			// here because every later field layout depends on the version.
			man_version = Misc.pfd_svchk_get_int(buffer, data_offset, 2);
			switch(man_version) {
			case 1: 
				if (verarbdate.m_iVerarbDate >= 20180331) { /*(MAN 1.0) darf nur bis 30.03.2018 verarbeitet werden */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				break;
			case 2: 
				if (verarbdate.m_iVerarbDate < 20180101) {      /*(MAN 2.0) nicht vor 01.01.2018 */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				if (verarbdate.m_iVerarbDate >= 20191001) {      /*(MAN 2.0) darf nur bis 30.09.2019 verarbeitet werden */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				break;
			case 3:
				if (verarbdate.m_iVerarbDate < 20190701) 	{    /*(MAN 3.0) nicht vor 01.07.2019 */
					/* Fehlerhafte Version */
					return Misc.pfd_svchk_add_error(svchk,1161);
				}
				break;
			default:
				/* Fehlerhafte Version */
				return Misc.pfd_svchk_add_error(svchk,1161);
			}
		}
		data_offset=data_offset+2;
		data_length=data_length-2;

		/* 8. Prüfung Datum und Uhrzeit */

		if (!Misc.pfd_svchk_is_num(buffer, data_offset,20)) {
			// Both branches advance 20 bytes: 8 for the date, 6 for the time and 6 unchecked.
			data_offset= data_offset+20;

			DUA_ADD_ERROR(svchk,1162);
		}
		else {
			decoded = Misc.pfd_svchk_get_date(buffer,data_offset,1);
			if (decoded == -1) {
				DUA_ADD_ERROR(svchk,1163);
			} else {
				if (verarbdate.m_iVerarbDate != -1   &&    decoded > verarbdate.m_iVerarbDate) { /* Datum liegt nach dem Verarbeitungsdatum */
					DUA_ADD_ERROR(svchk,1164);
				}
			}
			data_offset=data_offset+8;
			if (Misc.pfd_svchk_get_time(buffer,data_offset)== -1) {
				DUA_ADD_ERROR(svchk,1165);
			}
			data_offset=data_offset+6;

			/* die folgenden 6 Zeichen werden nicht geprüft */

			data_offset=data_offset+6;
		}

		/* 8.1.1 Prüfung Kennzeichen weiterer DBFE-Sätze */
		data_length=data_length-20;
		int flag_dbat_exist=0;
		int anzahl_dbat=0;

		if (!Misc.pfd_svchk_is_num(buffer, data_offset,1)) {

			/*Feld nicht numerisch (Fehler) */
			DUA_ADD_ERROR(svchk,1166);

		} else {
			// The digit is converted without a range limit. An invalid value such as 5 stays in
			// flag_dbat_exist and counts as set, both in the count check and in the DBFE loop
			// below.
			flag_dbat_exist = buffer[data_offset] - '0';
			if (flag_dbat_exist != 0 && flag_dbat_exist != 1) {
				/*Fehlerhafter Wert */
				DUA_ADD_ERROR(svchk,1167);
			} else if (dsbd_service == 3 && flag_dbat_exist == 1) {
				DUA_ADD_ERROR(svchk,1252);
			}
		}

		data_offset=data_offset+1;
		data_length=data_length-1;

		/*(Anzahl weiterer DBFE-Sätze) */
		if (!Misc.pfd_svchk_is_num(buffer, data_offset,1)) {

			/*Feld nicht numerisch (Fehler) */
			DUA_ADD_ERROR(svchk,1168);
			anzahl_dbat=0;
		} else {
			anzahl_dbat = buffer[data_offset] - '0';
			if (flag_dbat_exist == 0) {
				if (anzahl_dbat != 0) {
					/*Fehler: Flag_dbat_exist = 0, aber Wert ist != 0 */
					DUA_ADD_ERROR(svchk,1169);
				}
			} else if (anzahl_dbat == 0) {
				/*Fehler: Flag_dbat_exist gesetzt, aber Anzahl ist 0 */
				DUA_ADD_ERROR(svchk,1253);
			}
		}
		data_offset=data_offset+1;
		data_length=data_length-1;

		// Unlike VUBB and PFLIALE, this number has no 'A' form. It goes through pfd_svchk_get_int
		// and pfd_svchk_betrnr only.
		decoded = Misc.pfd_svchk_get_int(buffer, data_offset, 8);
		if ( (decoded == -1)    ||     (Misc.pfd_svchk_betrnr(decoded, 2L, 0) != 0)) {  /* Fehlerhafte Länge,  bzw. fehlerhafte Nummer */
			DUA_ADD_ERROR(svchk,1170);
		}
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer, data_offset,7)) { /* Füller nicht leer */
			DUA_ADD_ERROR(svchk,1170);
		}
		data_offset=data_offset+7;
		data_length=data_length-15;

		/* 8.2 Prüfungen abhängig von der Version */

		if (man_version < 3) {

			// Before version 3 these 11 bytes must be blank. From version 3 they hold an 8-byte
			// date plus 3 blank bytes. Both paths consume 11 bytes.
			if (!Misc.pfd_svchk_is_empty(buffer, data_offset,11)) {
				DUA_ADD_ERROR(svchk,1174);
			}
			data_offset=data_offset+11;
			data_length=data_length-11;

		} else {
			/* 8.2.2 Prüfungen abhängig von TYP_BTR */

			decoded = Misc.pfd_svchk_get_date2(buffer, data_offset,1);
			// A result of 0 is required for KS and rejected for AG. KV, RV and an unknown type
			// accept either.
			if (decoded == -1) { /* Fehlerhafte  Belegung */
				DUA_ADD_ERROR(svchk,1171);
			} else if (type_btr==1) {
				if (decoded == 0) {
					DUA_ADD_ERROR(svchk,1172);
				}
			} else if (type_btr==2) {
				if (decoded != 0) {
					DUA_ADD_ERROR(svchk,1173);
				}
			}
			data_offset=data_offset+8;
			data_length=data_length-8;
			if (!Misc.pfd_svchk_is_empty(buffer, data_offset,3)) {
				DUA_ADD_ERROR(svchk,1174);
			}
			data_offset=data_offset+3;
			data_length=data_length-3;

		}

		/* 8.3 Hauptfiliale: leer oder gültige Nummer */
		if (  !Misc.pfd_svchk_is_empty(buffer, data_offset,8) &&
				(Misc.pfd_svchk_betrnr(Misc.pfd_svchk_get_int(buffer, data_offset,8), 2L, 0) != 0) ) {
			DUA_ADD_ERROR(svchk,1175);
		}
		data_offset=data_offset+8;
		if (!Misc.pfd_svchk_is_empty(buffer, data_offset,7)) { /* Füller nicht leer, fehlerhafte Belegung */
			DUA_ADD_ERROR(svchk,1175);
		}data_offset=data_offset+7;
		data_length=data_length-15;

		/* 8.4 Auftragsart */

		if (man_version < 3) {
			if (Misc.pfd_svchk_is_num(buffer, data_offset,2)) { /*Es sind Ziffern i.O. */
				decoded = Misc.pfd_svchk_get_int(buffer, data_offset, 2);
				// Before 20120601 only 1 and 2 are valid, and 2 only for KS. Later, 3 is valid
				// only for KV, 1 and 2 are rejected for AG, KV and RV, and 11 to 18 are rejected
				// for KS.
				if (verarbdate.m_iVerarbDate < 20120601) {
					/* es gelten nur die Werte 1 und 2 */
					if ( decoded != 1 && decoded != 2 ) {
						DUA_ADD_ERROR(svchk,1178);
					} else if ( type_btr != 2 && decoded == 2 ) {
						DUA_ADD_ERROR(svchk,1179);
					}
				} else {
					switch (decoded) {
					case 3:
						if (type_btr == 2)
							DUA_ADD_ERROR(svchk,1179);
						if (type_btr != 3)
							DUA_ADD_ERROR(svchk,1183);
						break;
					case 1:
					case 2:
						if ( type_btr == 1 || type_btr == 3 ||  type_btr == 4)
							DUA_ADD_ERROR(svchk,1181);
						break;
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
						if (type_btr == 2)
							DUA_ADD_ERROR(svchk,1179);
						break;
					default: /* Sonst, fehlerhafter Wert */
						DUA_ADD_ERROR(svchk,1178);
					}
				}
			} else { /* nicht numerisch */
				decoded=0;
				DUA_ADD_ERROR(svchk,1176);
			}
		} else{ /* Prüfungen (VERSION = 3) */
			// In version 3 a blank field becomes 0. decoded carries the Auftragsart value into the
			// checks of the next 5-byte field, so it must not be overwritten before then.
			decoded= Misc.pfd_svchk_get_int(buffer, data_offset, 2);
			if (decoded == -1) {
				if (!Misc.pfd_svchk_is_empty(buffer, data_offset,2)) {
					DUA_ADD_ERROR(svchk,1177);
				} else decoded=0; /* wenn leer, dann Null setzen */
			}
			// In version 3, KS needs 1 or 2, AG and RV need 0, and KV needs 0 or 3. An unknown
			// type is not checked.
			switch (type_btr) {
			case 2:
				if (decoded != 1 && decoded != 2) {
					DUA_ADD_ERROR(svchk,1179);
				}
				break;
			case 1:
			case 4:
				if (decoded != 0) {
					DUA_ADD_ERROR(svchk,1182);
				}
				break;
			case 3:
				if (decoded != 0 && decoded != 3) {
					DUA_ADD_ERROR(svchk,1184);
				}
				break;
			}
		}

		data_offset=data_offset+2;
		data_length=data_length-2;

		/* bei zu kurzen Daten wird das Feld in einen aufgefüllten Puffer kopiert */
		charbuf = data_length < 5 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,5) : null;
		// A blank field is an error only for KS with order 2. A filled field is an error for AG,
		// and before version 3 also for KS with any order other than 2.
		if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,5)) {
			if (type_btr==2 && decoded==2) {
				DUA_ADD_ERROR(svchk,1187);
			}
		} else if (type_btr == 1) {
			DUA_ADD_ERROR(svchk,1185);
		} else if (type_btr == 2 && decoded !=2 && man_version < 3) {
			DUA_ADD_ERROR(svchk,1186);
		}
		data_offset=data_offset+5;
		data_length=data_length-5;

		// This 30-byte field is mandatory in all versions, with a different error code per
		// version. From version 3 it may not start with a blank.
		charbuf = data_length < 30 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,30) : null;
		if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,30)) {
			if (man_version < 3)
				DUA_ADD_ERROR(svchk,1188);
			else DUA_ADD_ERROR(svchk,1189);
		}
		if (man_version >= 3) {
			if (charbuf==null?buffer[data_offset]==' ':charbuf[0]==' ') {
				DUA_ADD_ERROR(svchk,1190);
			}
		}
		data_offset=data_offset+30;
		data_length=data_length-30;

		// The two following 30-byte fields are not checked.
		data_offset=data_offset+30; /* nicht prüfen */
		data_length=data_length-30;

		data_offset=data_offset+30; /* nicht prüfen */
		data_length=data_length-30;

		charbuf = data_length < 10 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,10) : null;
		if (Misc.pfd_svchk_plz(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,10,null,0,0,svchk.m_iCharset, verarbdate.m_iVerarbDate) != 0 ) {
			DUA_ADD_ERROR(svchk,1191);}
		data_offset=data_offset+10;
		data_length=data_length-10;

		charbuf = data_length < 34 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,34) : null;
		// Result codes not listed, including 0, add no error.
		switch (Misc.pfd_svchk_ort(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,34,0,svchk.m_iCharset)) {
		case -2:
			DUA_ADD_ERROR(svchk,1193);
			break;
		case -3:
			DUA_ADD_ERROR(svchk,1194);
			break;
		case -4:
			DUA_ADD_ERROR(svchk,1195);
			break;
		case -5:
			DUA_ADD_ERROR(svchk,1196);
			break;
		case -6:
			DUA_ADD_ERROR(svchk,1197);
			break;
		case -8:
			DUA_ADD_ERROR(svchk,1198);
			break;
		case -9:
			DUA_ADD_ERROR(svchk,1199);
			break;
		case -11:
			DUA_ADD_ERROR(svchk,1192);
			break;
		default:
			break;
		}
		data_offset=data_offset+34;
		data_length=data_length-34;

		charbuf = data_length < 33 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,33) : null;
		if (man_version >=3) {
			if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,33)) {
				DUA_ADD_ERROR(svchk,1200);
			}
		}
		// This check runs even after a blank field has raised 1200.
		switch (Misc.pfd_svchk_str(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,33,0,svchk.m_iCharset,verarbdate.m_iVerarbDate))
		{
		case -10:
			DUA_ADD_ERROR(svchk,1209);
			break;
		case -9:
			DUA_ADD_ERROR(svchk,1208);
			break;
		case -8:
			DUA_ADD_ERROR(svchk,1207);
			break;
		case -7:
			DUA_ADD_ERROR(svchk,1206);
			break;
		case -6:
			DUA_ADD_ERROR(svchk,1205);
			break;
		case -5:
			DUA_ADD_ERROR(svchk,1203);
			break;
		case -4: DUA_ADD_ERROR(svchk,1202);
			break;
		case -3: DUA_ADD_ERROR(svchk,1201);
			break;
		case -2: DUA_ADD_ERROR(svchk,1204);
			break;
		default:
			break;
		}
		data_offset=data_offset+33;
		data_length=data_length-33;

		/* Hausnummer */
		charbuf = data_length < 9 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,9) : null;
		switch (Misc.pfd_svchk_hausnr(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,9, svchk.m_iCharset)) {
		case -1: DUA_ADD_ERROR(svchk,1210);
			break;
		case -2: DUA_ADD_ERROR(svchk,1211);
			break;
		case -3:
		case -4: DUA_ADD_ERROR(svchk,1212);
			break;
		default:
			break;
		}
		data_offset=data_offset+9;
		data_length=data_length-9;

		charbuf = data_length < 10 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,10) : null;
		// Before version 3, only a -2 result from pfd_svchk_plz is an error here. From version 3
		// this field and the next 10 bytes must be blank.
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,10)) {
			if (man_version < 3) {
				if (Misc.pfd_svchk_plz(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,10,null,0,0,svchk.m_iCharset,verarbdate.m_iVerarbDate) == -2) {
					/* ungültige PLZ */
					DUA_ADD_ERROR(svchk,1214); }
			} else {
				/* ab Version 3 muss das Feld leer sein */
				DUA_ADD_ERROR(svchk,1213);
			}
		}
		data_offset=data_offset+10;
		data_length=data_length-10;

		if (man_version >= 3) {
			if (!Misc.pfd_svchk_is_empty(buffer,data_offset,10)) { /* ab Version 3 muss das Feld leer sein */
				DUA_ADD_ERROR(svchk,1215);
			}
		}
		data_offset=data_offset+10;
		data_length=data_length-10;

		/* KDNKLASSE  */
		if (man_version < 3) {
			// Before version 3 the value must be 'A' or 'R'. From version 3 it must be 'A', 'B' or
			// blank; KS additionally needs 'A' or 'B', and AG needs 'B' or blank.
			if (data_length < 1) {
				/* falscher Inhalt */
				DUA_ADD_ERROR(svchk,1216);
			} else if (buffer[data_offset]!='A' && buffer[data_offset]!='R') {
				/* falscher Inhalt */
				DUA_ADD_ERROR(svchk,1216);
			}
		} else {
			if (buffer[data_offset]!='A' && buffer[data_offset]!='B' && buffer[data_offset]!=' ') {
				DUA_ADD_ERROR(svchk,1217); /* falscher Inhalt */
			} else if (type_btr == 2) {
				if (buffer[data_offset]!='A' && buffer[data_offset]!='B') {
					DUA_ADD_ERROR(svchk,1218); /* falscher Inhalt */
				}
			} else if ( type_btr == 1) {
				if (buffer[data_offset]!='B' && buffer[data_offset]!=' ') {
					DUA_ADD_ERROR(svchk,1219); /* falscher Inhalt */
				}
			}
		}
		data_offset=data_offset+1;
		data_length=data_length-1;

		/* KDNNUMMER */
		charbuf = data_length < 8 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,8) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)) {
			if (man_version < 3) {
				if (Misc.pfd_svchk_betrnr(Misc.pfd_svchk_get_int(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8), 2L, 0) != 0) {
					DUA_ADD_ERROR(svchk,1220); /* KDNNUMMER fehlerhaft */
				}
			} else {
				DUA_ADD_ERROR(svchk,1221); /* KDNNUMMER Feld nicht leer */
			}
		}
		data_offset=data_offset+8;
		data_length=data_length-8;

		/* Füller zu KDNNUMMER */
		charbuf = data_length < 7 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,7) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
			if (man_version < 3) {
				DUA_ADD_ERROR(svchk,1220);
			} else {
				DUA_ADD_ERROR(svchk,1221); /* Feld nicht leer */
			}
		}
		data_offset=data_offset+7;
		data_length=data_length-7;

		/* Vorgangsklasse: 'M', 'W', 'N' oder Leerzeichen */
		if (data_length > 1 && buffer[data_offset]!='M' && buffer[data_offset]!='W'
		 && buffer[data_offset]!='N' && buffer[data_offset]!=' ') {
			DUA_ADD_ERROR(svchk,1222); /* Vorgangsklasse fehlerhaft belegt */
		}
		data_offset=data_offset+1;
		data_length=data_length-1;

		if (man_version >= 3 && Misc.pfd_svchk_is_empty(buffer,data_offset,30)) {
			DUA_ADD_ERROR(svchk,1223); /* Feld muss belegt sein */
		}
		data_offset=data_offset+30;
		data_length=data_length-30;

		/* TELEFON1 */
		if (man_version >= 3) {
			if (Misc.pfd_svchk_is_empty(buffer,data_offset,20)) {
				DUA_ADD_ERROR(svchk,1224); /* TELEFON1 ist Pflichtfeld */
			}
			if (!Misc.pfd_svchk_is_num_hypen_slash_parenthesis_blank_plus(buffer,data_offset,20)) {
				DUA_ADD_ERROR(svchk,1225); /* TELEFON1 falsche Belegung */
			}
		}
		data_offset=data_offset+20;
		data_length=data_length-20;

		/* TELEFON2 */
		if (man_version >= 3) {
			if (!Misc.pfd_svchk_is_num_hypen_slash_parenthesis_blank_plus(buffer,data_offset,20)) {
				DUA_ADD_ERROR(svchk,1226); /* TELEFON2 falsche Belegung */
			}
		}
		data_offset=data_offset+20;
		data_length=data_length-20;

		/* EMAIL */
		charbuf = data_length < 70 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,70) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,70)) {
			switch (Misc.pfd_svchk_email(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,70,svchk.m_iCharset)) {
			case -2:
				DUA_ADD_ERROR(svchk,1227);
				break;
			case -3:
				DUA_ADD_ERROR(svchk,1228);
				break;
			default:
				break;
			}
		}
		data_offset=data_offset+70;
		data_length=data_length-70;

		data_offset=data_offset+20; /* nicht prüfen */
		data_length=data_length-20;

		// Both branches consume 35 bytes: 20 skipped plus an 8-byte number and a 7-byte filler, or
		// 32 skipped plus three J/N flags. The next field therefore starts at the same offset for
		// every version.
		if (man_version < 3) {
			data_offset=data_offset+20; /* nicht prüfen */
			data_length=data_length-20;

			/* betrnr */
			charbuf = data_length < 8 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,8) : null;
			if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)
					&& Misc.pfd_svchk_betrnr(Misc.pfd_svchk_get_int(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8), 2L, 0) != 0) {
				DUA_ADD_ERROR(svchk,1232); /* Betriebsstättennummer fehlerhaft */
			}
			data_offset=data_offset+8;
			data_length=data_length-8;
			charbuf = data_length < 7 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,7) : null;
			if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
				DUA_ADD_ERROR(svchk,1232);
			}
			data_offset = data_offset+7;
			data_length = data_length-7;
		} else {
			data_offset=data_offset+32; /* nicht prüfen */
			data_length=data_length-32;
			if (buffer[data_offset]!='J' && buffer[data_offset]!='N') {
				DUA_ADD_ERROR(svchk,1229);
			}
			data_offset=data_offset+1;
			data_length=data_length-1;
			if (buffer[data_offset]!='J' && buffer[data_offset]!='N') {
				DUA_ADD_ERROR(svchk,1230);
			}
			data_offset=data_offset+1;
			data_length=data_length-1;
			if (buffer[data_offset]!='J' && buffer[data_offset]!='N') {
				DUA_ADD_ERROR(svchk,1231);
			}
			data_offset=data_offset+1;
			data_length=data_length-1;
		}

		// Version 1 keeps these 15 bytes blank. From version 2 they split into 7 and 8 bytes that
		// AG must fill and KS, KV and RV must leave blank. Type 0 is not checked.
		if (man_version < 2) {
			charbuf = data_length < 15 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,15) : null;
			if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,15)) {
				DUA_ADD_ERROR(svchk,1233); /* muss leer sein */
			}
			data_offset = data_offset+15;
			data_length = data_length-15;

		} else {
			charbuf = data_length < 7 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,7) : null;
			if (type_btr ==1) {
				if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
					DUA_ADD_ERROR(svchk,1234); /* muss belegt sein */
				}
			} else if  ((type_btr == 2 || type_btr == 3 || type_btr == 4)
					&& !Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,7)) {
				DUA_ADD_ERROR(svchk,1235); /* muss leer sein */
			}
			data_offset=data_offset+7;
			data_length=data_length-7;

			charbuf = data_length < 8 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,8) : null;
			if (type_btr ==1) {
				if (Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)) {
					DUA_ADD_ERROR(svchk,1236); /* muss belegt sein */
				}
			} else if  ((type_btr == 2 || type_btr == 3 || type_btr == 4)
					&& !Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,8)) {
				DUA_ADD_ERROR(svchk,1237);    /* muss leer sein */
			}
			data_offset = data_offset+8;
			data_length = data_length-8;

		}
		/* erwartete Mindestlänge der Folgesätze */
		int length_dbab = 0;
		int flag_dbka;
		int flag_dbpa;

		// The same byte means DBKA before version 3 and DBPA from version 3, so at most one of the
		// two flags is 1.
		if (man_version < 3) {
			flag_dbpa = 0;
			if (buffer[data_offset] == 'N') {
				flag_dbka = 0;
			} else if (buffer[data_offset] == 'J') {
				flag_dbka = 1;
				length_dbab+=5;
			} else {
				DUA_ADD_ERROR(svchk,1238);
				flag_dbka = 0;
			}
		} else {
			flag_dbka = 0;
			if (buffer[data_offset] == 'N') {
				flag_dbpa = 0;
			} else if (buffer[data_offset] == 'J') {
				flag_dbpa = 1;
				length_dbab+=139;
			} else {
				DUA_ADD_ERROR(svchk,1239);
				flag_dbpa = 0;
			}
		}

		data_offset=data_offset+1;
		data_length=data_length-1;
		int flag_dbtn;
		if (buffer[data_offset]=='N') {
			flag_dbtn = 0;
		} else if (buffer[data_offset]=='J') {
			flag_dbtn = 1;
			length_dbab+=85;
			// DBTN records are allowed only for KV and RV.
			if (type_btr !=3 && type_btr !=4) {
				DUA_ADD_ERROR(svchk,1241);
			}
		} else {
			DUA_ADD_ERROR(svchk,1240);  /* falsche Belegung */
			flag_dbtn = 0;
		}
		data_offset=data_offset+1;
		data_length=data_length-1;
		charbuf = data_length < 5 ? Misc.pfd_svchk_cpy(buffer,data_offset,data_length,5) : null;
		if (!Misc.pfd_svchk_is_empty(charbuf==null?buffer:charbuf,charbuf==null?data_offset:0,5)) {
			DUA_ADD_ERROR(svchk,1242);
		}
		data_offset=data_offset+5;
		data_length=data_length-5;
		// At this point the 541-byte fixed part has been consumed
		// (4+5+15+15+2+20+1+1+15+11+15+2+5+30+30+30+10+34+33+9+10+10+1+8+7+1+30+20+20+70+20+35+15+1+1+5),
		// so data_length is what follows it. A shortfall against the announced dependent records
		// is recorded, but checking goes on.
		if (length_dbab > 0 && data_length < length_dbab) {
			DUA_ADD_ERROR(svchk,1243);
		}
		if (flag_dbka==1) {
			// A missing dependent record returns at once, since the position of anything after it
			// is unknown. A result of 9 from a sub-check aborts the whole check. The offset
			// advances by the fixed record size, not by what the sub-check read.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKA,0,buffer,data_offset,data_length)==0) {
				return Misc.pfd_svchk_add_error(svchk,1244);
			} else {
				if (dua_dbka(svchk,buffer,data_offset,data_length,verarbdate) == 9) {
					return 9;
				}
				data_offset = data_offset + 208;
				data_length = data_length - 208;
				outputparms.m_iDataLength += 208;
			}
		}
		if (flag_dbpa==1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBPA,0,buffer,data_offset,data_length)==0) {
				return Misc.pfd_svchk_add_error(svchk,1245);
			} else {
				if (dua_dbpa(svchk,buffer,data_offset,data_length,verarbdate) == 9) {
					return 9;
				}
				data_offset = data_offset + 208;
				data_length = data_length - 208;
				outputparms.m_iDataLength += 208;
			}
		}

		if (flag_dbtn==1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTN,0,buffer,data_offset,data_length)==0) {
				return Misc.pfd_svchk_add_error(svchk,1246);
			}
			else {
				if (dua_dbtn(svchk,buffer,data_offset,data_length,verarbdate) == 9) {
					return 9;
				}
				data_offset = data_offset + 108;
				data_length = data_length - 108;
				outputparms.m_iDataLength += 108;
			}
		}
		// With the flag set, exactly anzahl_dbat DBFE records of 76 bytes each must follow.
		// Without it, a DBFE tag at this position is an error.
		if (flag_dbat_exist > 0) {
			while (anzahl_dbat > 0) { /* DBFE-Sätze */
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,buffer,data_offset, data_length)==0) {
					return Misc.pfd_svchk_add_error(svchk,1243);
				} else {
					if (dua_dbfe(svchk,buffer,data_offset,data_length) == 9) {
						return 9;
					}
					data_offset = data_offset + 76;
					data_length = data_length - 76;
					outputparms.m_iDataLength += 76;
					anzahl_dbat--;
				}
			}
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE,0,buffer,data_offset, data_length)!=0)
				return Misc.pfd_svchk_add_error(svchk,1243);
		}

		// Trailing bytes are allowed only when bit 2 of m_iFlags is set and every one of them is a
		// blank. Any other byte returns at once.
		if (data_length > 0 ) {
			if ((svchk.m_iFlags & 2) != 0) {
				while (data_length > 0) { /* Rest muss aus Leerzeichen bestehen */
					if (buffer[data_offset]== ' ') {
						data_length--;
						data_offset++;
					}
					else return Misc.pfd_svchk_add_error(svchk,1243);
				}
			}  else return Misc.pfd_svchk_add_error(svchk,1243);
		}
		// Without an early return, the result is the accumulated error count.
		return (svchk.m_iErrorCount);

	}

}
