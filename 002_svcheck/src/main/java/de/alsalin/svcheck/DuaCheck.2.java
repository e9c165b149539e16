package de.alsalin.svcheck;

public class DuaCheck
{

	/**
	 * <h1>pfd_svchk_dua_ncsz</h1>
	 * Prueft <code>COPROW</code> auf NCSZ-Format.
	 * <dl compact="true"><dt><code><b>R&uuml;ckgabe-Parameter</b></code></dt><dd>
	 * <i>dbfe</i><br>
	 * Fehlertexte, falls Fehler gefunden wurden.<br>
	 * </dd></dl>
	 * <dl compact="true"><dt><code><b>R&uuml;ckgabe-Wert</b></code></dt><dd>
	 * <ul>
	 *   <li><code>m_iErrorCount > 0</code>: Anzahl Fehler.</li>
	 *   <li><code>m_iErrorCount == 0</code>: kein Fehler in <code>COPROW</code>.</li>
	 * </ul>
	 * </dd></dl>
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_ncsz
									(int charset, int flags, byte[] coprow, int verarbnr, byte[] verarbtag,
									 String verarbdat, int versnr)
	{
		// The charset check runs first; on failure its texts come back with count 1 and the record
		// is not read. If the error-limit exception ends the check early, the count becomes 9.
		// Texts are written only for a non-zero count.
		Misc.Return_pfd_svchk_ds_ncsz ret =
			new Misc.Return_pfd_svchk_ds_ncsz();
		Misc.PFD_SVCHK svchk;

		/**
		 * Zeichensatz pruefen.
		 */
		if ((ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayNCSZ, 76)) != null) {
			ret.m_iErrorCount = 1;
			return ret;
		}

		svchk = new Misc.PFD_SVCHK();
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;

		/**
		 * Pruefung durchfuehren.
		 */
		try
		{
			ret.m_iErrorCount = dua_ncsz(svchk, ret, coprow, verarbtag, versnr);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);
		}

		return ret;
	}

	/**
	 * Checks one NCSZ record field by field and returns svchk's error count. size advances by each
	 * width even when a field fails, keeping later fields aligned.
	 */
	static int dua_ncsz(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz result,
						byte[] ds, byte[] verarbtag, int versnr)
				throws Misc.PfdMaxErrorException
	{
		int size = 0;
		int length = ds.length;

		// 63 = 4+5+15+15+8+6+8+2, the field widths below. m_iDataLength reports the expected
		// length whenever the actual one differs.
		if (length != 63) {
			result.m_iDataLength = 63;
			/* laengere Saetze nur mit Flag 2 (Leerzeichen am Ende) */
			if ((length <= 63) || ((svchk.m_iFlags & 2) == 0)) {
				return Misc.pfd_svchk_add_error(svchk, 1640);
			}
		}

		if (Misc.pfd_svchk_cmp(ds, size, Misc.m_bytearrayNCSZ, 0, 4) != 0) {
			DUA_ADD_ERROR(svchk, 1628);
		}
		size += 4;

		// verarbtag lines up with the record minus its 4-byte identifier: its offsets 0, 5, 20, 35
		// and 43 match ds offsets 4, 9, 24, 39 and 47, so it must hold at least 49 bytes.
		if (verarbtag != null) {
			if (Misc.pfd_svchk_cmp(verarbtag, 0, ds, size, 5) != 0) {
				DUA_ADD_ERROR(svchk, 1629);
			}
			size += 5;

			if (Misc.pfd_svchk_cmp(verarbtag, 5, ds, size, 15) != 0) {
				DUA_ADD_ERROR(svchk, 1630);
			}
			size += 15;

			if (Misc.pfd_svchk_cmp(verarbtag, 20, ds, size, 15) != 0) {
				DUA_ADD_ERROR(svchk, 1631);
			}
			size += 15;

			if (!Misc.pfd_svchk_is_num(ds, size, 8)) {
				DUA_ADD_ERROR(svchk, 1633);
			}
			if (Misc.pfd_svchk_cmp(verarbtag, 35, ds, size, 8) != 0) {
				DUA_ADD_ERROR(svchk, 1632);
			}
			size += 8;

			if (!Misc.pfd_svchk_is_num(ds, size, 6)) {
				DUA_ADD_ERROR(svchk, 1635);
			}
			if (Misc.pfd_svchk_cmp(verarbtag, 43, ds, size, 6) != 0) {
				DUA_ADD_ERROR(svchk, 1634);
			}
			size += 6;
		} else {
			size += 5;
			size += 15;
			size += 15;
			if (!Misc.pfd_svchk_is_num(ds, size, 8)) {
				DUA_ADD_ERROR(svchk, 1633);
			}
			size += 8;

			if (!Misc.pfd_svchk_is_num(ds, size, 6)) {
				DUA_ADD_ERROR(svchk, 1635);
			}
			size += 6;
		}

		if (!Misc.pfd_svchk_is_num(ds, size, 8)) {
			DUA_ADD_ERROR(svchk, 1637);
		}
		// versnr 0 turns off the comparison; the numeric test still runs.
		if ((versnr != 0) && (Misc.pfd_svchk_get_int(ds, size, 8) != versnr)) {
			DUA_ADD_ERROR(svchk, 1636);
		}
		size += 8;

		if (!Misc.pfd_svchk_is_num(ds, size, 2)) {
			DUA_ADD_ERROR(svchk, 1639);
		} else {
			if ((ds[size] != '0') || (ds[size + 1] != '1')) {
				DUA_ADD_ERROR(svchk, 1638);
			}
		}
		size += 2;

		// Extra bytes get here only under flag 2 and must all be spaces. The first other byte ends
		// the check.
		if (length > 63) {
			length -= 63;
			while (length > 0) {
				if (ds[size] != 0x20) {
					return Misc.pfd_svchk_add_error(svchk, 1640);
				}
				length--;
				size++;
			}
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * <h1>pfd_svchk_dua_dsko</h1>
	 * Prueft <code>COPROW</code> auf DSKO-Format.
	 * <dl compact="true"><dt><code><b>Eingabe-Parameter</b></code></dt><dd>
	 * <i>coprow</i><br>
	 * Bytearray der Laenge 415 (mit Zusatzbloecken entsprechend laenger).<br>
	 * <i>dsko</i><br>
	 * Kennung der Datensatzart.<br>
	 * <i>verarbtag</i><br>
	 * Vergleichsdaten oder <code>null</code>.<br>
	 * <i>verarbdat</i><br>
	 * Verarbeitungsdatum.<br>
	 * </dd></dl><dl compact="true"><dt><code><b>R&uuml;ckgabe-Parameter</b></code></dt><dd>
	 * <i>dbfe</i><br>
	 * Fehlertexte, falls Fehler gefunden wurden.<br>
	 * </dd></dl>
	 * <dl compact="true"><dt><code><b>R&uuml;ckgabe-Wert</b></code></dt><dd>
	 * <ul>
	 *   <li><code>m_iErrorCount > 0</code>: Anzahl Fehler.</li>
	 *   <li><code>m_iErrorCount == 0</code>: kein Fehler in <code>COPROW</code>.</li>
	 * </ul>
	 * </dd></dl>
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsko
						  (int charset, int flags,
						   byte[] coprow, int dsko, byte[] verarbtag, String verarbdat)
	{
		Misc.PFD_SVCHK svchk;
		// Same sequence as pfd_svchk_dua_ncsz: charset first, then the record check.
		Misc.Return_pfd_svchk_ds_ncsz ret =
			new Misc.Return_pfd_svchk_ds_ncsz();

		/**
		 * Zeichensatz pruefen.
		 */
		if ((ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSKO, 76)) != null) {
			ret.m_iErrorCount = 1;
			return ret;
		}

		svchk = new Misc.PFD_SVCHK();
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;

		/**
		 * Pruefung durchfuehren.
		 */
		try
		{
			ret.m_iErrorCount = dua_dsko(svchk, ret, coprow, dsko, verarbtag, verarbdat);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);
		}

		return ret;
	}

	/**
	 * Checks a DSKO record of 415 bytes plus 76 per supplementary block. size advances by each
	 * field's width even after a failed check, so every later offset stays fixed.
	 */
	static int dua_dsko(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz result,
						 byte[] coprow, int dsko,
						 byte[] verarbtag, String verarbdat)
			  throws Misc.PfdMaxErrorException
	{
		Misc.Return_pfd_svchk_get_verarbdate verarb;

		int size = 0;
		int length = coprow.length;
		int restlen = coprow.length;
		int linec1 = 0;
		int proverf = 1;
		int dbfe = -1;
		int sndrang = -1;
		int ktnr;
		int ksize;
		byte[] buf;

		verarb = Misc.pfd_svchk_get_verarbdate(verarbdat);

		if (length != 415) {
			result.m_iDataLength = 415;
			if (length < 415) {
				/* kuerzere Saetze (mind. 341 Bytes) nur mit Flag 1 */
				if (((svchk.m_iFlags & 1) == 0) || (length < 341)) {
					return Misc.pfd_svchk_add_error(svchk, 41);
				}
			} else if ((svchk.m_iFlags & 2) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 41);
			}
		}

		if (Misc.pfd_svchk_cmp(coprow, size, Misc.m_bytearrayDSKO, 0, 4) != 0) {
			DUA_ADD_ERROR(svchk, 42);
		}
		size += 4;

		// The first group of kinds is always accepted, the next two only outside their date
		// ranges, and unknown kinds fail. 0x37 and 0x3B switch the sender and cost-bearer fields
		// to the 15-byte compare layout.
		switch (dsko)
		{
			case 0x03:
			case 0x04:
			case 0x05:
			case 0x06:
			case 0x07:
			case 0x0A:
			case 0x0F:
			case 0x25:
			case 0x26:
			case 0x29:
			case 0x49:
			case 0x4A:
				break;

			case 0x08:
			case 0x0B:
			case 0x0D:
			case 0x0E:
			case 0x10:
			case 0x12:
			case 0x13:
			case 0x14:
			case 0x16:
			case 0x17:
			case 0x27:
			case 0x2C:
			case 0x2D:
				if (verarb.m_iVerarbDate >= 20160101) {
					DUA_ADD_ERROR(svchk, 17);
				}
				break;

			case 0x09:
			case 0x0C:
			case 0x28:
			case 0x2B:
				if ((verarb.m_iVerarbDate >= 20160101) &&
					(verarb.m_iVerarbDate < 20170101)) {
					DUA_ADD_ERROR(svchk, 17);
				}
				break;

			case 0x37:
			case 0x3B:
				linec1 = 1;
				break;

			default:
				DUA_ADD_ERROR(svchk, 17);
				break;
		}

		if (Misc.pfd_svchk_cmp(coprow, size, Misc.m_bytearrayDEUEV, 0, 5) != 0) {
			DUA_ADD_ERROR(svchk, 43);
		}
		size += 5;

		if ((verarbtag != null) &&
			(Misc.pfd_svchk_cmp(verarbtag, 5, coprow, size, 15) != 0)) {
			DUA_ADD_ERROR(svchk, 44);
		}
		size += 15;


		// sndrang holds the sender number here and is reused below for the count of supplementary
		// blocks. Both layouts of this field take 15 bytes, so later offsets match.
		sndrang = Misc.pfd_svchk_get_bbnr(coprow, size, 8);
		if (linec1 == 0) {
			if (sndrang == -1) {
				DUA_ADD_ERROR(svchk, 45);
			} else if ((verarb.m_iVerarbDate >= 20180101) && (coprow[size] == 'A')) {
				if (0 != Misc.pfd_svchk_special_betrnr(sndrang, 0)) {
					DUA_ADD_ERROR(svchk, 45);
				}
			} else if (Misc.pfd_svchk_betrnr(sndrang, 1, 0) != 0) {
				DUA_ADD_ERROR(svchk, 45);
			} else if ((svchk.m_iFlags & 4) != 0) {
				if ((dsko == 0x03) || (dsko == 0x0F) ||
					(dsko == 0x49) || (dsko == 0x37)) {
					if ((sndrang != 99300001) &&
						(sndrang != 99300222)) {
						DUA_ADD_ERROR(svchk, 45);
					}
				} else if (Misc.pfd_svchk_is_evpt_bbnr(sndrang) == false) {
					DUA_ADD_ERROR(svchk, 45);
				}
			}
			size += 8;

			if (Misc.pfd_svchk_is_empty(coprow, size, 7) == false) {
				DUA_ADD_ERROR(svchk, 45);
			}
			size += 7;
		} else {
			if (verarbtag != null) {
				if (Misc.pfd_svchk_cmp(verarbtag, 20, coprow, size, 15) != 0) {
					DUA_ADD_ERROR(svchk, 54);
				}
			}
			size += 15;
		}

		/*
		 * Proverfahren
		 */
		if (Misc.pfd_svchk_is_num(coprow, size, 2) == false) {
			DUA_ADD_ERROR(svchk, 18);
		} else {
			proverf = Misc.pfd_svchk_get_int(coprow, size, 2);
			if (proverf == 2) {
				/*
				 * Wert 02 nur bis 31.03.2016 zulaessig.
				 */
				if (verarb.m_iVerarbDate > 20160331) {
					DUA_ADD_ERROR(svchk, 19);
				}
			} else if (proverf == 4) {
				/*
				 * Wert 04 erst ab 01.01.2016 zulaessig.
				 */
				if (verarb.m_iVerarbDate < 20160101) {
					DUA_ADD_ERROR(svchk, 19);
				}
			} else {
				DUA_ADD_ERROR(svchk, 19);
			}
		}
		size += 2;

		// A shortened record may end inside the trailing fields only with procedure 04, which has
		// 2 blanks there. Every other procedure needs at least 412 bytes: 340 fixed, 70 E-MAIL and
		// the two one-letter fields.
		if ((proverf < 4) && (length < 412)) {
			return Misc.pfd_svchk_add_error(svchk, 41);
		}

		if (Misc.pfd_svchk_is_num(coprow, size, 20) == false) {
			// The 20 bytes are date (8), time (6) and LfdNrKK (6); the numeric branch advances by
			// the same total.
			size += 20;
			DUA_ADD_ERROR(svchk, 20);
		} else {
			int csdate;
			int cstime;
			int vdate;

			/*
			 * Datum
			 */
			csdate = Misc.pfd_svchk_get_date(coprow, size, 1);
			if (csdate == -1) {
				DUA_ADD_ERROR(svchk, 21);
			} else {
				// These comparisons are skipped when m_iVerarbDate is -1.
				if (verarb.m_iVerarbDate != -1) {
					if ((verarb.m_iVerarbDate < 20090101) &&
						(csdate > 20080531) &&
						(proverf < 2)) {
						DUA_ADD_ERROR(svchk, 24);
					}

					if (csdate > verarb.m_iVerarbDate) {
						DUA_ADD_ERROR(svchk, 22);
					}

					if (linec1 != 0) {
						if (verarbtag != null) {
							vdate = Misc.pfd_svchk_get_date(verarbtag, 35, 1);
							if (vdate != -1) {
								if (csdate > vdate) {
									DUA_ADD_ERROR(svchk, 56);
								}
							}
						}
					}
				}
			}
			size += 8;

			/*
			 * Uhrzeit
			 */
			cstime = Misc.pfd_svchk_get_time(coprow, size);
			if (cstime == -1) {
				DUA_ADD_ERROR(svchk, 23);
			} else {
				// The time is compared only when the record date equals the processing date. A
				// later time that day gets the same code as a later date.
				if ((verarb.m_iVerarbDate != -1) &&
					(verarb.m_iVerarbTime != -1) &&
					(csdate == verarb.m_iVerarbDate) &&
					(cstime > verarb.m_iVerarbTime)) {
					DUA_ADD_ERROR(svchk, 22);
				}
			}
			size += 6;

			/*
			 * LfdNrKK
			 */
			size += 6;
		}


		/*
		 * Kennzeichen Zusatzblatt
		 */
		if (Misc.pfd_svchk_is_num(coprow, size, 1) == false) {
			dbfe = 0;
			DUA_ADD_ERROR(svchk, 25);
		} else {
			// An invalid flag is reset to 0, so the block-count check treats the record as having
			// no supplementary sheet.
			dbfe = coprow[size] - '0';
			if ((dbfe != 0) && (dbfe != 1)) {
				dbfe = 0;
				DUA_ADD_ERROR(svchk, 26);
			}
			if (((dsko == 0x03) || (dsko == 0x37)) && (dbfe != 0)) {
				if (dsko == 0x37) {
					DUA_ADD_ERROR(svchk, 53);
				} else {
					DUA_ADD_ERROR(svchk, 46);
				}
			}
		}
		size += 1;

		/*
		 * Anzahl Zusatzbloecke
		 */
		if (Misc.pfd_svchk_is_num(coprow, size, 1) == false) {
			sndrang = 0;
			DUA_ADD_ERROR(svchk, 27);
		} else {
			// From here sndrang is the number of supplementary blocks (0 to 9), used up by the
			// loop at the end.
			sndrang = coprow[size] - '0';
			if (dbfe == 0) {
				if (sndrang != 0) {
					DUA_ADD_ERROR(svchk, 28);
				}
			} else {
				if (sndrang == 0) {
					DUA_ADD_ERROR(svchk, 47);
				}
				if (dsko == 0x37) {
					DUA_ADD_ERROR(svchk, 55);
				}
			}
		}
		size += 1;

		/*
		 * Kostentraegernummer
		 */
		if (linec1 == 0) {
			ktnr = Misc.pfd_svchk_get_bbnr(coprow, size, 8);
			if (ktnr == -1) {
				DUA_ADD_ERROR(svchk, 49);
			} else if ((verarb.m_iVerarbDate >= 20180101) && (coprow[size] == 'A')) {
				if (0 != Misc.pfd_svchk_special_betrnr(ktnr, 0)) {
					DUA_ADD_ERROR(svchk, 49);
				}
			} else if (Misc.pfd_svchk_betrnr(ktnr, 1, 0) != 0) {
				DUA_ADD_ERROR(svchk, 49);
			}
			size += 8;

			if (Misc.pfd_svchk_is_empty(coprow, size, 7) == false) {
				DUA_ADD_ERROR(svchk, 49);
			}
			size += 7;
		} else {
			if (verarbtag != null) {
				if (Misc.pfd_svchk_cmp(coprow, size, verarbtag, 5, 15) != 0) {
					DUA_ADD_ERROR(svchk, 57);
				}
			}
			size += 15;
		}
		size += 7;
		size += 8;

		/*
		 * Kostentraegername
		 */
		if (Misc.pfd_svchk_is_empty(coprow, size, 30)) {
			DUA_ADD_ERROR(svchk, 29);
		}
		size += 30;
		size += 30;
		size += 30;

		if (Misc.pfd_svchk_is_empty(coprow, size, 10)) {
			DUA_ADD_ERROR(svchk, 30);
		}
		size += 10;

		if (Misc.pfd_svchk_is_empty(coprow, size, 34)) {
			DUA_ADD_ERROR(svchk, 31);
		}
		size += 34;
		size += 33;
		size += 9;

		if ((coprow[size] != 'M') && (coprow[size] != 'W')) {
			DUA_ADD_ERROR(svchk, 32);
		}
		size += 1;

		if (Misc.pfd_svchk_is_empty(coprow, size, 30)) {
			DUA_ADD_ERROR(svchk, 33);
		}
		size += 30;

		if (Misc.pfd_svchk_is_empty(coprow, size, 20)) {
			DUA_ADD_ERROR(svchk, 34);
		}
		size += 20;
		size += 20;

		/* verbleibende Laenge ab Feld E-MAIL; fehlende Bytes werden per Kopie aufgefuellt */
		restlen -= 340;

		/*
		 * E-MAIL
		 */
		buf = (restlen < 70) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 70) : null;
		ksize = Misc.pfd_svchk_email
					(
					 (buf != null) ? buf : coprow,
					 (buf != null) ? 0 : size, 70, svchk.m_iCharset);
		if (ksize == -1) {
			DUA_ADD_ERROR(svchk, 35);
		} else if (ksize == -2) {
			DUA_ADD_ERROR(svchk, 36);
		} else if (ksize == -3) {
			DUA_ADD_ERROR(svchk, 37);
		}
		size += 70;
		restlen -= 70;

		/*
		 * Prozessdatenverschluesselung
		 */
		if (proverf < 4) {
			buf = (restlen < 1) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 1) : null;
			if (((buf != null) ? buf[0] : coprow[size]) != 'J') {
				if (((buf != null) ? buf[0] : coprow[size]) != 'N') {
					DUA_ADD_ERROR(svchk, 38);
				}
			}
			size += 1;
			restlen -= 1;

			buf = (restlen < 1) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 1) : null;
			if ((((buf != null) ? buf[0] : coprow[size]) != 'J') &&
				(((buf != null) ? buf[0] : coprow[size]) != 'N') &&
				(((buf != null) ? buf[0] : coprow[size]) != 'K') &&
				(((buf != null) ? buf[0] : coprow[size]) != 'P')) {
				DUA_ADD_ERROR(svchk, 39);
			} else if (((buf != null) ? buf[0] : coprow[size]) == 'N') {
				/* 'N' nur bis 31.05.2011 zulaessig */
				if (verarb.m_iVerarbDate >= 20110601) {
					DUA_ADD_ERROR(svchk, 39);
				}
			} else if (linec1 == 1) {
				/* ab 01.06.2011 nur noch 'K' oder 'P' zulaessig */
				if (verarb.m_iVerarbDate >= 20110601) {
					if (((buf != null) ? buf[0] : coprow[size]) != 'K') {
						if (((buf != null) ? buf[0] : coprow[size]) != 'P') {
							DUA_ADD_ERROR(svchk, 39);
						}
					}
				}
			}
			size += 1;
			restlen -= 1;
		} else {
			buf = (restlen < 2) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 2) : null;
			if (Misc.pfd_svchk_is_empty(buf != null ? buf : coprow, buf != null ? 0 : size, 2) == false) {
				DUA_ADD_ERROR(svchk, 40);
			}

			size += 2;
			restlen -= 2;
		}

		buf = (restlen < 3) ? Misc.pfd_svchk_cpy(coprow, size, restlen, 3) : null;
		if (Misc.pfd_svchk_is_empty(buf != null ? buf : coprow, buf != null ? 0 : size, 3) == false) {
			DUA_ADD_ERROR(svchk, 40);
		}

		size += 3;
		length = coprow.length - size;


		/* Datenfelder Zusatzblock */
		if (length > 0) {
			if (dbfe > 0) {
				// Each block is 76 bytes and must start with the DBFE identifier. This loop is
				// reached only when the length was not 415, so m_iDataLength starts at 415 and
				// grows by 76 per block. A 9 from dua_dbfe ends the check with 9.
				for (; sndrang > 0; sndrang--) {
					if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, coprow, size, length) == 0) {
						return Misc.pfd_svchk_add_error(svchk, 41);
					}
					if (dua_dbfe(svchk, coprow, size, length) == 9) {
						return 9;
					}
					size += 76;
					length -= 76;
					result.m_iDataLength += 76;
				}

			}
		} else if (dbfe > 0) {
			return Misc.pfd_svchk_add_error(svchk, 41);
		}
		// Bytes left after the blocks, or all extra bytes when no sheet is flagged, need flag 2
		// and must all be spaces. A short record makes length negative and skips this.
		if (length > 0) {
			if ((svchk.m_iFlags & 2) == 0) {
				return Misc.pfd_svchk_add_error(svchk, 41);
			}
			while (length > 0) {
				if (coprow[size] != ' ') {
					return Misc.pfd_svchk_add_error(svchk, 41);
				}
				length--;
				size++;
			}
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * <h1>pfd_svchk_dua_dsme</h1>
	 * Prueft <code>COPROW</code> auf DSME-Format.
	 * Erlaeuterung zu den Parametern finden Sie in <code>pfd_svchk_dua_dsko</code>.
	 *
	 * @see #pfd_svchk_dua_dsko
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsme
								(int charset, int flags, byte[] coprow,
								 int dsme, byte[] verarbtag, String verarbdat)
	{
		Misc.PFD_SVCHK svchk;
		// Same sequence as pfd_svchk_dua_ncsz: charset first, then the record check.
		Misc.Return_pfd_svchk_ds_ncsz ret =
			new Misc.Return_pfd_svchk_ds_ncsz();

		/**
		 * Zeichensatz pruefen.
		 */
		if ((ret.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSME, 76)) != null) {
			ret.m_iErrorCount = 1;
			return ret;
		}

		svchk = new Misc.PFD_SVCHK();
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;

		/**
		 * Pruefung durchfuehren.
		 */
		try
		{
			ret.m_iErrorCount = dua_dsme(svchk, ret, coprow, dsme, verarbtag, verarbdat);
		} catch (Misc.PfdMaxErrorException e) {
			ret.m_iErrorCount = 9;
		}

		if (ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);
		}

		return ret;
	}

}
