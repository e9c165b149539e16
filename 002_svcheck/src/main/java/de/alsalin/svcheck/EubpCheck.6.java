/*
 * Validates one fixed-layout DSSM record held in a byte array field by field, recording error
 * codes in a shared PFD_SVCHK object. Fatal layout errors return at once; most field errors are
 * added and checking continues. After the 69-byte fixed part, length-dependent blocks follow, then
 * a counted number of 76-byte DBFE records checked by eubp_dbfe. pfd_svchk_eubp_dsgm validates the
 * charset, sets charset and flags on a fresh state object, runs the check, and turns a nonzero
 * error count into error text.
 */
package de.alsalin.svcheck;

public class EubpCheck {

	static int eubp_dssm(Misc.PFD_SVCHK pfd_svchk, Misc.Return_pfd_svchk_ds_ncsz pdt, byte[] data, int iEubpDsgmMode,
			byte[] byarrayDbeg, String strVerarbdatum) throws Misc.PfdMaxErrorException {
		//#{-------------------------------------------------------------------------------
		//#{Input ........ Verarbeitungsdatum
		//#{              SVCHK
		//#{Output ....... Return data
		//#{Description .. DSSM-Satz pruefen
		//#}-------------------------------------------------------------------------------

		int  iErrorCount;
		int  iPattern;
		int  iVersion;

		//#{-- Verarbeitungsdatum pruefen
		Misc.Return_pfd_svchk_get_verarbdate rvg = Misc.pfd_svchk_get_verarbdate (strVerarbdatum);

		//#{-- Defaults

		int  iDbcount;
		int  pos;
		int  iDataLength = data.length;

		//#{-- Pruefungen durchfuehren

	    //#{-- Satzart
		pos = 0;
		// The fixed part spans offsets 0 to 68, so a shorter record is rejected before any field
		// is read.
		if (iDataLength < 69)
			return (Misc.pfd_svchk_add_error (pfd_svchk, 1578));

		if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDSSM , 0, 4) != 0)
			return (Misc.pfd_svchk_add_error (pfd_svchk, 1576));

		// Only modes 63 and 64 are accepted; any other mode adds an error but checking goes on.
		switch (iEubpDsgmMode)
		{
			case 63:
			case 64:
				break;
			default:
				EUBP_ADD_ERROR (pfd_svchk, 1577);
				break;
		}

	    //#{-- EUBP-Kennzeichen
		pos += 4;
		if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
			EUBP_ADD_ERROR (pfd_svchk, 1579);

	    //#{-- Empfaengerbank
		pos += 5;
		// Receiver bank code sits at offsets 9 to 16; -1 means it could not be read.
		iPattern = Misc.pfd_svchk_get_bbnr(data, pos, 8);
		if (iPattern == -1)
			EUBP_ADD_ERROR (pfd_svchk, 1580);
		else
		{
			//#{-- Bankcode pruefen
			if  ((rvg.m_iVerarbDate >= 20180101) && (data[pos] == 'A'))
			{
				//#{-- Prüfen ob gültiger ELV-Betreibernummer
				if(Misc.pfd_svchk_special_betrnr (iPattern, 0) != 0)
					EUBP_ADD_ERROR (pfd_svchk, 1580);
			}
			else if (Misc.pfd_svchk_betrnr(iPattern, 2L, 0) != 0)
				EUBP_ADD_ERROR (pfd_svchk, 1580);

			//#{-- Bankcode muss in Dateikopf gleich sein
			if (  ((iEubpDsgmMode == 63) ||
					(iEubpDsgmMode == 64))   &&
					(byarrayDbeg != null) )
				if (Misc.pfd_svchk_cmp(byarrayDbeg, 5, data, pos, 15) != 0)
					EUBP_ADD_ERROR (pfd_svchk, 1581);
		}

	    //#{-- Filler
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(data, pos, 7))
			EUBP_ADD_ERROR (pfd_svchk, 1580);


	    //#{-- Referenzbank (darf mit dem Empfaenger identisch sein)
		pos += 7;
		iPattern = Misc.pfd_svchk_get_bbnr(data, pos, 8);
		if (iPattern == -1)
			EUBP_ADD_ERROR (pfd_svchk, 1582);
		else
		{
			// From a processing-date cutoff on, a code starting with 'A' is checked as a special
			// operator number instead of a normal one.
			if  ((rvg.m_iVerarbDate >= 20180101) && (data[pos] == 'A'))
			{
				//#{-- Prüfen ob gültiger ELV-Betreibernummer
				if(Misc.pfd_svchk_special_betrnr (iPattern, 0) != 0)
				{
					EUBP_ADD_ERROR (pfd_svchk, 1582);
				}
			}
			else if (Misc.pfd_svchk_betrnr(iPattern, 2L, 0) != 0)
			{
				EUBP_ADD_ERROR (pfd_svchk, 1582);
			}
		}

	    //#{-- Filler
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(data, pos, 7))
			EUBP_ADD_ERROR (pfd_svchk, 1582);


	    //#{-- Version
		pos += 7;
		if (!Misc.pfd_svchk_is_num(data, pos, 2))
			return (Misc.pfd_svchk_add_error (pfd_svchk, 1584));

		iVersion = Misc.pfd_svchk_get_int(data, pos, 2);
		// Version 01 is rejected after one processing-date cutoff and 02 before an earlier one;
		// any other value ends the check.
		switch (iVersion)
		{
			case 1:
				if (rvg.m_iVerarbDate > 20160630)
					return (Misc.pfd_svchk_add_error (pfd_svchk, 1585));
				break; //#} 01
			case 2:
				if (rvg.m_iVerarbDate < 20160101)
					return (Misc.pfd_svchk_add_error (pfd_svchk, 1585));
				break; //#} 02
			default:
				return (Misc.pfd_svchk_add_error (pfd_svchk, 1585));
				//#} default
		}


	    //#{-- Fulus
		pos += 2;
		if (!Misc.pfd_svchk_is_num(data, pos, 20))
		{
			EUBP_ADD_ERROR (pfd_svchk, 1586);
			// Skipping all 20 bytes here lands on the same offset 61 as the 8+6+6 steps on the
			// valid path.
			pos += 20;
		}
		else
		{
			if (Misc.pfd_svchk_get_date(data, pos, 1) == -1)
				EUBP_ADD_ERROR (pfd_svchk, 1587);

			pos += 8;
			if (Misc.pfd_svchk_get_time(data, pos) == -1)
				EUBP_ADD_ERROR (pfd_svchk, 1588);

			pos += 6;
			pos += 6;
		}

	    //#{-- Nachsatz via DDBS, ELV
		iPattern  = Misc.pfd_svchk_get_int (data, pos, 1);
		if (iPattern == -1)
			EUBP_ADD_ERROR (pfd_svchk, 1589);
		else if (iPattern > 1)
		{
			// Setting -1 makes the count check below skip its flag-based rule and keeps the dialog
			// loop from running.
			iPattern = -1;
			EUBP_ADD_ERROR (pfd_svchk, 1590);
		}

	    //#{-- Anzahl der Nachsaetze
		pos += 1;
		if (!Misc.pfd_svchk_is_num (data, pos, 1))
		{
			EUBP_ADD_ERROR (pfd_svchk, 1592);
			iDbcount = 0;
		}
		else
		{
			// Converts the ASCII digit to its value, e.g. '3' gives 3.
			iDbcount = (data[pos] - 48);
			// Flag 0 requires a count of 0; flag 1 with count 0 is an error.
			if  (iPattern == 0)
			{
				if (iDbcount != 0)
					EUBP_ADD_ERROR (pfd_svchk, 1593);
			}
			else if ((iDbcount == 0) && (iPattern != -1))
				EUBP_ADD_ERROR (pfd_svchk, 1594);
		}

	    //#{-- Anzahl DDBS
		pos += 1;
		if (!Misc.pfd_svchk_is_num (data, pos, 6))
			EUBP_ADD_ERROR (pfd_svchk, 1596);


	    //#{-- Kontrollsumme pruefen
		pos            +=  6;
		// pos is now 69, so iDataLength becomes the number of bytes after the fixed part.
		iDataLength    -= 69;
		byte[] rdata        = null;
		// Version 2 and later carry an extra 8-byte block, skipped without checks, as are the next
		// 20 bytes.
		if  (iVersion >= 2)
		{
			pos         +=  8;
			iDataLength -=  8;
		}

		pos         += 20;
		iDataLength -= 20;

		// If fewer than 3 bytes remain, a 3-byte copy is checked at offset 0 instead of data.
		if (iDataLength < 3)
			rdata = Misc.pfd_svchk_cpy (data, pos, iDataLength, 3);

		if (Misc.pfd_svchk_is_empty(rdata == null ? data : rdata, rdata == null ? pos : 0, 3))
			EUBP_ADD_ERROR (pfd_svchk, 1597);

		pos         +=   3;
		iDataLength -=   3;

		// Same approach for the 150-byte block: too short a remainder is checked through a copy.
		if (iDataLength < 150)
			rdata = Misc.pfd_svchk_cpy (data, pos, iDataLength, 150);
		if (Misc.pfd_svchk_is_empty (rdata == null ? data : rdata, rdata == null ? pos : 0, 150))
			EUBP_ADD_ERROR (pfd_svchk, 1598);

		pos         += 150;
		iDataLength -= 150;

	    //#{-- Dialogbereich pruefen
		if (iPattern > 0)
		{
			// Each follow record is 76 bytes; pdt.m_iDataLength grows by 76 per record, e.g. a
			// count of 2 adds 152.
			while (iDbcount > 0)
			{
				if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBFE, 0, data, pos, iDataLength) == 0)
					return (Misc.pfd_svchk_add_error (pfd_svchk, 1578));

				iErrorCount = eubp_dbfe (pfd_svchk, data, pos, iDataLength);
				// A result of 9 stops the check at once, the same value the wrapper uses when the
				// error limit is hit.
				if (iErrorCount == 9)
					return (9);

				pos                     += 76;
				iDataLength             -= 76;
				pdt.m_iDataLength      += 76;
				iDbcount--;
			}
		}
		else
		{
			//#{-- Dialogsatz ?
			if (Misc.pfd_svchk_isdb (Misc.m_bytearrayDBFE, 0, data, pos, iDataLength) != 0)
				return (Misc.pfd_svchk_add_error (pfd_svchk, 1578));
		}

	    //#{-- Alles geprueft ?
		if  (iDataLength > 0)
		{
			// A single leftover byte may be blank or 'E'; a longer rest needs flag bit 2 and must
			// be all blanks.
			if  (iDataLength == 1)
			{
				//#{-- Letztes Byte darf 'E' oder Blank sein
				if  (data[pos] != ' ' && data[pos] != 'E')
					EUBP_ADD_ERROR (pfd_svchk, 1599);

				pos++;
			}
			else if  ((pfd_svchk.m_iFlags & 2) != 0)
			{
				//#{-- Testen ob Daten nur Blanks enthalten
				while (iDataLength > 0)
				{
					if  (data[pos] == ' ')
					{
						iDataLength--;
						pos++;
					}
					else
						return (Misc.pfd_svchk_add_error (pfd_svchk, 1578));
				}
			}
			else
				return (Misc.pfd_svchk_add_error (pfd_svchk, 1578));
		}
		else
		{
			// A record consumed exactly is accepted only when flag bit 1 is set; with a negative
			// remainder this branch also applies.
			if ((pfd_svchk.m_iFlags & 1) != 0)
			{
				//#{-- Chirpsen
			}
			else
				return (Misc.pfd_svchk_add_error (pfd_svchk, 1578));
		}

	    //#{-- Ruckgabewerte aufbereiten
		return (pfd_svchk.m_iErrorCount);

	} //#} eubp_dsSm

	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsgm (int  charset, int  flags, byte[] data, int  iEubpDsgmMode, byte[]  byarrayDbeg, String strVerarbdatum)
	{
		Misc.PFD_SVCHK  pdt = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz pdt1 = new Misc.Return_pfd_svchk_ds_ncsz();
		// A non-null result means the charset setup failed, so the count is set to 1 and no record
		// check runs.
		pdt1.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSGM, 76);
		if(pdt1.m_strarrayDbfe != null)
		{
			pdt1.m_iErrorCount = 1;
			return pdt1;
		}

		pdt.m_iCharset = charset;
		pdt.m_iFlags   = flags;

		try{
			pdt1.m_iErrorCount = eubp_dsgm (pdt , pdt1, data , iEubpDsgmMode , byarrayDbeg, strVerarbdatum);
		}
		catch (Misc.PfdMaxErrorException e) {
			// Hitting the error limit is reported as count 9.
			pdt1.m_iErrorCount = 9;
		}
		// Error text is produced only when at least one error was recorded.
		if (pdt1.m_iErrorCount != 0)
			pdt1.m_strarrayDbfe = Misc.pfd_svchk_write_error(pdt, EubpError.m_strPfdSvchkEubpError, 76);

		return pdt1;
	}

}
