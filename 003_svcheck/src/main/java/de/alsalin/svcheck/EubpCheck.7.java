package de.alsalin.svcheck;

public class EubpCheck {

	static int eubp_dbkn(Misc.PFD_SVCHK tchk, byte[] pbszData, int iData, int iDataLen) throws Misc.PfdMaxErrorException {
		int off; /* Input Positionszeiger */
		int len; /* Input Laengenzeiger */
		byte[] pBuffer = null;

		off = iData;
		len = iDataLen;

		// 26 bytes = 4 (DBKN) + 12 (account) + 8 (date) + 2. Without flag bit 1 a shorter record
		// is rejected; with it only the 4-byte tag is required, and short trailing fields are
		// copied into a buffer of full width before checking.
		if (len < 26) {
			if ((tchk.m_iFlags & 1) == 0) {
				/* <DSCH> Fehlt -> DBFF, DBFE oder !DBS3 */
				return Misc.pfd_svchk_add_error(tchk, 242);
			} else if (len < 4) {
				/* <DSCH> ist ein DBFF, DBFE oder !DBS3 */
				return Misc.pfd_svchk_add_error(tchk, 242);
			}
		}

		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayDBKN, 0, 4) != 0) {
			/* <DBKN> Falsch */
			return Misc.pfd_svchk_add_error(tchk, 241);
		}

		off += 4;
		len -= 4;

		if (Misc.pfd_svchk_is_empty(pbszData, off, 12)) {
			/* Kontonummer leer */
			EUBP_ADD_ERROR(tchk, 243);
		}

		off += 12;
		len -= 12;

		if (len < 8) {
			/* Kopiere Zeichen */
			pBuffer = Misc.pfd_svchk_cpy(pbszData, off, len, 8);
		}

		if (!Misc.pfd_svchk_is_num(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 8)
				&& !Misc.pfd_svchk_is_empty(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 8)) {
			/* Datum unleserlich */
			EUBP_ADD_ERROR(tchk, 244);
		} else if (Misc.pfd_svchk_is_num(pbszData, off, 8) && Misc.pfd_svchk_get_date(pbszData, off, 1) == -1) {
			/* Datum falsch */
			EUBP_ADD_ERROR(tchk, 245);
		}

		off += 8;
		len -= 8;

		if (len < 2) {
			/* Kopiere Zeichen */
			pBuffer = Misc.pfd_svchk_cpy(pbszData, off, len, 2);
		}

		if (!Misc.pfd_svchk_is_num(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 2)) {
			if (Misc.pfd_svchk_is_empty(pBuffer == null ? pbszData : pBuffer, pBuffer == null ? off : 0, 2)) {
				/* leer ok */
			} else {
				/* Leserlichkeit */
				EUBP_ADD_ERROR(tchk, 246);
			}
		}

		// Returns the total error count held in tchk, not only the errors added here.
		return tchk.m_iErrorCount;
	}

	static int eubp_dbs3(Misc.PFD_SVCHK tchk, byte[] pbszData, int iData, int iDataLen)  throws Misc.PfdMaxErrorException {
		int off; /* Input Positionszeiger */
		int len; /* Input Laengenzeiger */

		off = iData;
		len = iDataLen;

		// 27 bytes = 4+2+2+2+2+1+4+10, the fixed layout read below.
		if (len < 27) {
			/* Fixe Laenge */
			return Misc.pfd_svchk_add_error(tchk, 248);
		}

		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayDBS3, 0, 4) != 0) {
			/* <DBS3> Falsch */
			return Misc.pfd_svchk_add_error(tchk, 247);
		}

		off += 4;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Version */
			EUBP_ADD_ERROR(tchk, 249);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Mandantennummer */
			EUBP_ADD_ERROR(tchk, 250);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* USt-Id */
			EUBP_ADD_ERROR(tchk, 251);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Server */
			EUBP_ADD_ERROR(tchk, 252);
		}

		off += 2;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 1)) {
			/* Protokoll */
			EUBP_ADD_ERROR(tchk, 253);
		}

		off += 1;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 4)) {
			/* Serial */
			EUBP_ADD_ERROR(tchk, 254);
		}

		off += 4;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 10)) {
			/* Kunden Id */
			EUBP_ADD_ERROR(tchk, 255);
		}

		return tchk.m_iErrorCount;
	}

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dskk(int charset, int flags, byte[] pbszData, int iData, byte[] pbszDbfe, String szDbfeFile) {
		Misc.PFD_SVCHK tchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

		tchk.m_iCharset = charset;
		tchk.m_iFlags = flags;

		try {
			// Always reports error 1761 without reading the data.
			EUBP_ADD_ERROR(tchk, 1761);
			ret.m_iErrorCount = 1;
		} catch (Misc.PfdMaxErrorException e) {
			e.printStackTrace();
		}

		ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(tchk, EubpError.m_strPfdSvchkEubpError, 76);
		
		return ret;
	}
	
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsek(int charset, int flags, byte[] pbszData, int iType, byte[] pbszDbfe, String szVerarbDate) {
		Misc.PFD_SVCHK tchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

		/* Check charset */
		ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSEK, 76);
		// The charset is checked first; on failure its messages are returned with error count 1
		// and the data is not read.
		if (ret.m_strarrayDbfe != null) {
			/* Charset error */
			ret.m_iErrorCount = 1;
			return ret;
		}

		tchk.m_iCharset = charset;
		tchk.m_iFlags = flags;

		try {
			ret.m_iErrorCount = eubp_dsek(tchk, ret, pbszData, iType, pbszDbfe, szVerarbDate);
		} catch (Misc.PfdMaxErrorException e) {
			// 9 marks that the error limit was reached, the same value eubp_dbfe returns below.
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(tchk, EubpError.m_strPfdSvchkEubpError, 76);
		}

		return ret;
	}

	static int eubp_dsek(Misc.PFD_SVCHK tchk, Misc.Return_pfd_svchk_ds_ncsz ret, byte[] pbszData, int iType, byte[] pbszDbfe, String szVerarbDate) throws Misc.PfdMaxErrorException {
		int off; /* Input Positionszeiger */
		int len; /* Input Laengenzeiger */
		int wflag = 0; /* Anzahl nachfolgender DBFE-Datensaetze */
		int count; /* Calc */
		int version; /* Calc */
		int status; /* Status */

		Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(szVerarbDate);
		
		off = 0;
		len = pbszData.length;

		// 41 bytes cover what is read before the version is known: 4 (DSEK) + 5 (EUBP_) + 15
		// (BBNR_1) + 15 (BBNR_2) + 2 (version).
		if (len < 41) {
			/* Fixe Laenge */
			return Misc.pfd_svchk_add_error(tchk, 258);
		}

		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayDSEK, 0, 4) != 0) {
			/* <DSEK> Falsch */
			return Misc.pfd_svchk_add_error(tchk, 256);
		}

		switch (iType) {
		case 61:
		case 62:
		case 63:
		case 64:
			break;

		default:
			// An unknown type is recorded, but checking goes on.
			EUBP_ADD_ERROR(tchk, 257);
		}

		off += 4;

		/* EUBP_ */
		if (Misc.pfd_svchk_cmp(pbszData, off, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
			EUBP_ADD_ERROR(tchk, 259);
		}

		off += 5;

		/* BBNR_1 */
		int bbnr1 = Misc.pfd_svchk_get_bbnr(pbszData, off, 8);
		switch (bbnr1) {
		case -1: /* falsch | leer */
			EUBP_ADD_ERROR(tchk, 260);
			break;
		default: /* OK */
			// From processing date 20180101 a number starting with 'A' goes through the special
			// check instead of the regular one.
			if ((ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (pbszData[off] == 'A')) {
				if (Misc.pfd_svchk_special_betrnr(bbnr1, 0) != 0) {
					/* BBNR_ALT1 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 260);
				}
			} else {
				if (Misc.pfd_svchk_betrnr(bbnr1, 2L, 0) != 0) {
					/* BBNR_ALT1 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 260);
				}
			}

			if ((iType == 61) || (iType == 62)) {
				// For types 61 and 62 the 15-byte BBNR_1 field must equal the bytes at offset 5 of
				// the given DBFE record; without one nothing is compared.
				if (pbszDbfe != null) {
					if (Misc.pfd_svchk_cmp(pbszDbfe, 5, pbszData, off, 8 + 7) != 0) {
						EUBP_ADD_ERROR(tchk, 261);
					}
				}
			}
			break;
		}

		off += 8;

		// The 8-digit number is followed by 7 bytes that must be blank.
		if (!Misc.pfd_svchk_is_empty(pbszData, off, 7)) {
			EUBP_ADD_ERROR(tchk, 260);
		}

		off += 7;

		/* BBNR_2 */
		int bbnr2 = Misc.pfd_svchk_get_bbnr(pbszData, off, 8);
		switch (bbnr2) {
		case -1: /* falsch | leer */
			EUBP_ADD_ERROR(tchk, 262);
			break;
		default: /* OK */
			if ((ret_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101) && (pbszData[off] == 'A')) {
				if (Misc.pfd_svchk_special_betrnr(bbnr2, 0) != 0) {
					/* BBNR_ALT2 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 262);
				}
			} else {
				if (Misc.pfd_svchk_betrnr(bbnr2, 2L, 0) != 0) {
					/* BBNR_ALT2 OK, aber keine bekannte BBNR */
					EUBP_ADD_ERROR(tchk, 262);
				}
			}

			if ((iType == 61) || (iType == 62)) {
				if (bbnr2 != 66667777) {
					/* Bei KREF Pflicht */
					EUBP_ADD_ERROR(tchk, 263);
				}
			}
			break;
		}

		off += 8;

		if (!Misc.pfd_svchk_is_empty(pbszData, off, 7)) {
			EUBP_ADD_ERROR(tchk, 262);
		}

		off += 7;

		if (Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Version */
			version = Misc.pfd_svchk_get_int(pbszData, off, 2);

			// Processing dates compare as yyyymmdd numbers: version 2 is valid up to 20220630 and
			// version 3 from 20210701, so both pass in between. A bad version returns at once
			// because every later offset depends on it.
			switch (version) {
			case 2:
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate > 20220630) {
					return Misc.pfd_svchk_add_error(tchk, 265);
				}
				break;

			case 3:
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701) {
					return Misc.pfd_svchk_add_error(tchk, 265);
				}
				break;
			
			default:
				return Misc.pfd_svchk_add_error(tchk, 265);
			}
		} else {
			/* Version */
			return Misc.pfd_svchk_add_error(tchk, 264);
		}

		off += 2;

		// Version 2 needs 41+20+1+1+20+15+2 = 100 bytes, version 3 needs 41+17+1+1+100+15+2 = 177
		// bytes, the header up to the entry count.
		if (version < 3) {
			if (len < 100)
				return Misc.pfd_svchk_add_error(tchk, 258);
		} 
		else {
			if (len < 177)
				return Misc.pfd_svchk_add_error(tchk, 258);
		}

		int length1;
		if(version < 3) 
			length1 = 20;
		else
			length1 = 17;
		
		// An all-digit reference is read as date (8) + time (6) + 6 or 3 further digits, so off
		// moves by 20 or 17 in both branches.
		if (Misc.pfd_svchk_is_num(pbszData, off, length1)) {
			
			if (Misc.pfd_svchk_get_date(pbszData, off, 1) == -1) {
				/* Buchungsdatum */
				EUBP_ADD_ERROR(tchk, 267);
			}

			off += 8;

			if (Misc.pfd_svchk_get_time(pbszData, off) == -1) {
				/* Buchungszeit */
				EUBP_ADD_ERROR(tchk, 268);
			}

			off += 6;

			if (version < 3) {
				/* Mandaten Referenz */
				off += 6;
			}
			else {
				/* Verfahren Kennzeichen */
				off += 3;
			}
		} 
		else {
			/* Originalkontoauszugsreferenz */
			EUBP_ADD_ERROR(tchk, 266);
			
			if(version < 3)
				off += 20;
			else
				off += 17;
		}

		status = Misc.pfd_svchk_get_int(pbszData, off, 1);
		// Status is one digit, 0 or 1. A value above 1 becomes -1, so the count check adds no
		// second error and no DBFE records are read. Types 61 and 62 require 0.
		if (status == -1) {
			/* Status keine Zahl */
			EUBP_ADD_ERROR(tchk, 269);
		} else if (status > 1) {
			/* Status groesser 1 */
			status = -1;
			EUBP_ADD_ERROR(tchk, 270);
		} else if ((iType == 61) || (iType == 62)) {
			if (status != 0) {
				/* Bei KREF Pflicht == 0 */
				EUBP_ADD_ERROR(tchk, 271);
			}
		}

		off += 1;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 1)) {
			/* Anzahl keine Zahl */
			EUBP_ADD_ERROR(tchk, 272);
			wflag = 0;
		} else {
			wflag = pbszData[off] - '0';
			// Status 0 requires a count of 0 following DBFE records; status 1 requires at least
			// one.
			if (status == 0) {
				if (wflag != 0) {
					/* Anzahl ungleich 0 */
					EUBP_ADD_ERROR(tchk, 273);
				}
			} else {
				if ((wflag == 0) && (status != -1)) {
					/* Anzahl gleich 0 */
					EUBP_ADD_ERROR(tchk, 274);
				}
			}
		}

		off += 1;

		int length;
		if(version < 3) {
			length = 20;
		}
		else {
			length = 100;
		}
		if (Misc.pfd_svchk_is_empty(pbszData, off, length)) {
			/* Notizen */
			EUBP_ADD_ERROR(tchk, 276);
		}

		off += length;

		int konto = Misc.pfd_svchk_get_int(pbszData, off, 8);
		if ((konto == -1) || (Misc.pfd_svchk_betrnr(konto, 2L, 0) != 0)) {
			/* Gutschriftskonto */
			EUBP_ADD_ERROR(tchk, 277);
		}

		off += 8;

		if (!Misc.pfd_svchk_is_empty(pbszData, off, 7)) {
			/* Gutschriftskonto */
			EUBP_ADD_ERROR(tchk, 277);
		}

		off += 7;

		if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
			/* Anzahl der Eintrage */
			return Misc.pfd_svchk_add_error(tchk, 278);
		}

		count = Misc.pfd_svchk_get_int(pbszData, off, 2);
		// Both digits are already checked, so count is 0..99 and only "00" lands here.
		if (count <= 0) {
			/* Anzahl der Eintrage immer ungleich 0 */
			return Misc.pfd_svchk_add_error(tchk, 279);
		}

		off += 2;

		// From here len counts the bytes after the header, and m_iDataLength adds up the bytes
		// consumed, including entries and following DBFE records.
		if (version < 3) {
			len -= 100;
			ret.m_iDataLength = 100;
		}
		else  {
			len -= 177;
			ret.m_iDataLength = 177;
		}
		length = 0;
		while (length < count) {
			
			// Each entry is 8 (date) + 20 or 17 (reference) + 2 (Vorgang), so 30 bytes for version
			// 2 and 27 for version 3. The remaining length is checked before each entry is read.
			if(version < 3) length1 = 30;
			else length1 = 27;
			
			if (len < length1) {
				/* Die DSEK-Daten sind zu kurz */
				return Misc.pfd_svchk_add_error(tchk, 258);
			}
			len -= length1;
			ret.m_iDataLength += length1;

			if (!Misc.pfd_svchk_is_num(pbszData, off, 8)) {
				/* Buchungstag der Eintrage keine Zahl */
				EUBP_ADD_ERROR(tchk, 280);
			} else {
				if (Misc.pfd_svchk_get_date(pbszData, off, 1) == -1) {
					/* Buchungstag der Eintrage falsch */
					EUBP_ADD_ERROR(tchk, 281);
				}
			}

			off += 8;

			int length2;
			if(version < 3) length2 = 20;
			else length2 = 17;
			if (!Misc.pfd_svchk_is_num(pbszData, off, length2)) {
				/* Eintrags Referenz keine Zahl */
				EUBP_ADD_ERROR(tchk, 282);

				off += length2; // skip Eintrags Referenz
			} else {
				if (Misc.pfd_svchk_get_date(pbszData, off, 1) == -1) {
					/* Valuta Datum */
					EUBP_ADD_ERROR(tchk, 283);
				}

				off += 8; // skip Valuta Datum

				if (Misc.pfd_svchk_get_time(pbszData, off) == -1) {
					/* Valuta Zeit */
					EUBP_ADD_ERROR(tchk, 284);
				}
				off += 6; // Valuta

				if(version < 3)
					off += 6; // Sparten
				else
					off += 3; // Geschaeftsbereich
			}

			if (!Misc.pfd_svchk_is_num(pbszData, off, 2)) {
				/* Vorgang fehlerhaft */
				EUBP_ADD_ERROR(tchk, 285);
			}
			off += 2; // Vorgang

			length++;
		}

		
		if (status > 0) {
			// Each following DBFE record takes 76 bytes. A missing one, or a result of 9 from
			// eubp_dbfe, ends the check.
			while (wflag > 0) {
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pbszData, off, len) == 0) {
					return Misc.pfd_svchk_add_error(tchk, 258);
				}
				if (eubp_dbfe(tchk, pbszData, off, len) == 9) {
					return 9;
				}
				off += 76;
				len -= 76;
				ret.m_iDataLength += 76;
				wflag--;
			} // while (wflag > 0)
		} // if (status > 0)
		else {
			// With status 0 or invalid, a DBFE record directly after the entries is an error.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pbszData, off, len) != 0) {
				/* Falscher nachfolgender Datensatz */
				return Misc.pfd_svchk_add_error(tchk, 258);
			}
		}
		

		if (len > 0) {
			// A single trailing byte is accepted without any flag, but only as a blank or 'E'.
			if (len == 1) {
				if ((pbszData[off] != ' ') && (pbszData[off] != 'E')) {
					EUBP_ADD_ERROR(tchk, 286);
				}
				off += 1;
			} else {
				// Two or more trailing bytes are rejected unless flag bit 2 is set, and then every
				// one must be a blank.
				if ((tchk.m_iFlags & 2) == 0) {
					/* Unassoziierte Daten dahinter */
					return Misc.pfd_svchk_add_error(tchk, 258);
				} else {
					while (len > 0) {
						if (pbszData[off] != ' ') {
							/* Unassoziierte Daten dahinter */
							return Misc.pfd_svchk_add_error(tchk, 258);
						}
						len--;
						off++;
					}
				}
			}
		} else // if (len > 0)
		{
			// Without flag bit 1 the record must be followed by exactly one more byte; ending
			// exactly at the computed length is reported as a wrong length.
			if ((tchk.m_iFlags & 1) == 0) {
				/* Falsche Länge */
				return Misc.pfd_svchk_add_error(tchk, 258);
			}
		}

		return tchk.m_iErrorCount;
	} /* eubp_dsek */

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dssm(int charset, int flags, byte[] pbszData, int iData, byte[] pbszDbfe, String szVerarbDate) {
		Misc.PFD_SVCHK tchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();

		/* Check charset */
		ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSSM, 76);
		if (ret.m_strarrayDbfe != null) {
			/* Charset error */
			ret.m_iErrorCount = 1;
			return ret;
		}

		tchk.m_iCharset = charset;
		tchk.m_iFlags = flags;

		try {
			ret.m_iErrorCount = eubp_dssm(tchk, ret, pbszData, iData, pbszDbfe, szVerarbDate);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(tchk, EubpError.m_strPfdSvchkEubpError, 76);
		}

		return ret;
	} /* pfd_svchk_eubp_dssm */
}
