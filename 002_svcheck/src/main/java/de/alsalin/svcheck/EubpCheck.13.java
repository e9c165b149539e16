package de.alsalin.svcheck;

/**
 * <p>
 * Checks data blocks of the EUBP format: EUBP_
 *
 */
public class EubpCheck
{

	/**
	 * <p>
	 * Pruefung eines EUBP-Datenblocks
	 *
	 * @param iCharset Coded character set of the file.
	 * @param iFlags Flags passed to the pfd_svchk module.
	 *        If flag 2 is set the block is allowed to end with one or more
	 *        spaces.
	 *        If flag 1 is not set the block has to end with one more
	 *        character (space or 'E').
	 * @param abyData A file containing an EUBP data block
	 * @param katCode Kategorie-Code
	 * @param abyData2 A file containing a DSKB data block
	 * @param strVerarbDatum Verarbeitungsdatum
	 * @return Return the number of errors encountered and some information about the file
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dskb(
			int iCharset,
			int iFlags,
			byte[] abyData,
			int katCode,
			byte[] abyData2,
			String strVerarbDatum)
	{
		Misc.PFD_SVCHK FCHK = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz FRET = new Misc.Return_pfd_svchk_ds_ncsz();



		// A non-null result ends the call with error count 1 before the data is read, and that
		// result is returned as the error text.
		FRET.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSKB, 76);
		if (FRET.m_strarrayDbfe != null)
		{
			// Array filled?, Fehler ? -> Fehler = 1
			FRET.m_iErrorCount = 1;

			// Ruecksprung
			return FRET;
		}

		// Zeichensatz
		FCHK.m_iCharset = iCharset;

		// Flags setzen
		FCHK.m_iFlags = iFlags;

		// The exception turns into error count 9. The errors collected so far are still written
		// below.
		try
		{
			// DSKB Prueffunktion aufrufen
			FRET.m_iErrorCount = eubp_dskb(FCHK, FRET, abyData, katCode, abyData2, strVerarbDatum);
		}
		catch (Misc.PfdMaxErrorException e)
		{
			// Fehlercode setzen
			FRET.m_iErrorCount = 9;
		}

		// Fehler aufgetreten ?
		if (FRET.m_iErrorCount != 0)
		{
			// Fehler schreiben
			FRET.m_strarrayDbfe = Misc.pfd_svchk_write_error(FCHK, EubpError.m_strPfdSvchkEubpError, 76);
		}

		return FRET;
	}

	/**
	 * <p>
	 * Pruefung eines EUBP-Datenblocks
	 *
	 * @param svchk struct SVCHK
	 * @param FRET struct PFD_SVCHK_DS_NCSZ
	 * @param abyData A file containing an EUBP data block
	 * @param katCode Kategorie-Code
	 * @param abyData2 A file containing a DSKB data block
	 * @param strVerarbDatum Verarbeitungsdatum
	 * @return Return the number of errors encountered
	 */
	static int eubp_dskb(
			Misc.PFD_SVCHK svchk,
			Misc.Return_pfd_svchk_ds_ncsz FRET,
			byte[] abyData,
			int katCode,
			byte[] abyData2,
			String strVerarbDatum) throws Misc.PfdMaxErrorException
	{
		// Header sizes add up to 281 bytes for version 2 (41 + 20 + 1 + 1 + 20 + 35 + 8 + 8 + 35 +
		// 4*26 + 8). Version 3 adds 1 byte for Erstellungszeit and 115 more for
		// Servicekennzeichen, giving 397. Each record is 172 bytes in version 2 (8 + 8 + 35 + 70 +
		// 15 + 15 + 15 + 1 + 5) and 173 in version 3.
		int iRes;
		int iLoop;
		int iVerarb = 1;

		// Original Datenzeiger merken
		int iOffset = 0;

		// Original Laenge lesen
		int iLen = abyData.length;

		// Auslesen von Verarbeitungsdatum und Versionsnummer
		Misc.Return_pfd_svchk_get_verarbdate FR = Misc.pfd_svchk_get_verarbdate(strVerarbDatum);

		// Min-Laenge ?
		if (iLen < 281)
		{
			// Fehler -> Ruecksprung
			return Misc.pfd_svchk_add_error(svchk, 1524);
		}

		// Konstanten?
		if (Misc.pfd_svchk_cmp(abyData, iOffset, Misc.m_bytearrayDSKB, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 1522);

		iOffset += 4;

		// Kategorie (61-64)
		switch (katCode)
		{
			case 61:
			case 62:
			case 63:
			case 64:
				break;

			default:
				// An unknown category is recorded and checking goes on, because the field
				// positions stay the same. Errors that make the layout unknown return at once
				// instead.
				EUBP_ADD_ERROR(svchk, 1523)
				;
		}

		if (Misc.pfd_svchk_cmp(abyData, iOffset, Misc.m_bytearrayEUBP_, 0, 5) != 0)
		{
			EUBP_ADD_ERROR(svchk, 1525);
		}
		iOffset += 5;

		// Datenempfaenger
		iRes = Misc.pfd_svchk_get_bbnr(abyData, iOffset, 8);
		if (iRes == -1)
		{
			EUBP_ADD_ERROR(svchk, 1526);
		}
		else
		{
			// Segmentcode
			if ((FR.m_iVerarbDate >= 20180101) && (abyData[iOffset] == (byte)'A'))
			{
				// From Verarbeitungsdatum 20180101, a recipient starting with 'A' is checked with
				// pfd_svchk_special_betrnr instead of pfd_svchk_betrnr.
				if (Misc.pfd_svchk_special_betrnr(iRes, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 1526);
				}
			}
			else
			{
				if (Misc.pfd_svchk_betrnr(iRes, 2, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 1526);
				}
			}

			// BBNR-Empfaenger == BBNR-Kunde und Kategorie < 63
			if (((katCode == 61) || (katCode == 62)) && (abyData2 != null))
				if (Misc.pfd_svchk_cmp(abyData2, 5, abyData, iOffset, 15) != 0)
				{
					// The 15 bytes from offset 5 of the DSKB block are compared with BBNR plus its
					// 7 blank bytes. This is skipped when no DSKB block is passed.
					EUBP_ADD_ERROR(svchk, 1527);
				}
		}

		iOffset += 8;

		if (!Misc.pfd_svchk_is_empty(abyData, iOffset, 7))
		{
			EUBP_ADD_ERROR(svchk, 1526);
		}

		iOffset += 7;

		// Datenabsender
		iRes = Misc.pfd_svchk_get_bbnr(abyData, iOffset, 8);
		if (iRes == -1)
		{
			EUBP_ADD_ERROR(svchk, 1528);
		}
		else
		{
			// Segmentcode
			if ((FR.m_iVerarbDate >= 20180101) && (abyData[iOffset] == (byte)'A'))
			{
				if (Misc.pfd_svchk_special_betrnr(iRes, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 1528);
				}
			}
			else
			{
				if (Misc.pfd_svchk_betrnr(iRes, 2, 0) != 0)
				{
					EUBP_ADD_ERROR(svchk, 1528);
				}
			}

			// Absender-BBNR muss bei Kategorie 61/62 fest vorgegeben sein
			if (((katCode == 61) || (katCode == 62)) && (iRes != 66667777))
			{
				EUBP_ADD_ERROR(svchk, 1529);
			}
		}

		iOffset += 8;

		if (!Misc.pfd_svchk_is_empty(abyData, iOffset, 7))
		{
			EUBP_ADD_ERROR(svchk, 1528);
		}

		iOffset += 7;

		// Versionsnummer des Vorsatzes
		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 2))
		{
			return Misc.pfd_svchk_add_error(svchk, 1530);
		}
		iVerarb = Misc.pfd_svchk_get_int(abyData, iOffset, 2);
		// The version decides every following offset, so a bad version returns right away. Version
		// 2 is allowed up to 20160630 and version 3 from 20160101, so both are accepted in the
		// overlap.
		if (iVerarb == 2)
		{
			if (FR.m_iVerarbDate > 20160630)
			{
				return Misc.pfd_svchk_add_error(svchk, 1531);
			}
		}
		else if (iVerarb == 3)
		{
			if (FR.m_iVerarbDate < 20160101)
			{
				return Misc.pfd_svchk_add_error(svchk, 1531);
			}
		}
		else
		{
			return Misc.pfd_svchk_add_error(svchk, 1531);
		}
		iOffset += 2;

		// Min-Laenge ?
		if (iVerarb >= 3 && iLen < 397)
		{
			// Fehler -> Ruecksprung
			return Misc.pfd_svchk_add_error(svchk, 1524);
		}

		// interne Klassifikation
		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 20))
		{
			EUBP_ADD_ERROR(svchk, 1532);
			// Both branches advance 20 bytes: here in one step, otherwise as 8 date + 6 time + 6
			// user.
			iOffset += 20;
		}
		else
		{
			// Datum
			if (Misc.pfd_svchk_get_date(abyData, iOffset, 1) == -1)
			{
				EUBP_ADD_ERROR(svchk, 1533);
			}

			iOffset += 8;
			// Zeit
			if (Misc.pfd_svchk_get_time(abyData, iOffset) == -1)
			{
				EUBP_ADD_ERROR(svchk, 1534);
			}

			iOffset += 6;

			// Userkennzeichen
			iOffset += 6;
		}

		// Freigabe-Flag
		int iTmpFlag = Misc.pfd_svchk_get_int(abyData, iOffset, 1);
		if (iTmpFlag == -1)
		{
			EUBP_ADD_ERROR(svchk, 1535);
		}
		else if (iTmpFlag > 1)
		{
			// -1 marks an invalid flag. This skips the DB-count cross-check and means no DBFE
			// blocks are read.
			iTmpFlag = -1;
			EUBP_ADD_ERROR(svchk, 1536);
		}
		else
		{
			if ((katCode == 61) || (katCode == 62))
			{
				// Freigabe-Flag muss 0 sein
				if (iTmpFlag != 0)
				{
					EUBP_ADD_ERROR(svchk, 1537);
				}
			}
		}

		iOffset += 1;

		// DB-Anzahl
		int iTmpCount = 0;
		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 1))
		{
			EUBP_ADD_ERROR(svchk, 1538);
		}
		else
		{
			// Only one digit, so at most 9 DBFE blocks follow.
			iTmpCount = abyData[iOffset] - '0';

			// Flag 0 requires a count of 0, and flag 1 requires at least 1.
			if (iTmpFlag == 0)
			{
				if (iTmpCount != 0)
				{
					EUBP_ADD_ERROR(svchk, 1539);
				}
			}
			else if ((iTmpCount == 0) && (iTmpFlag != -1))
			{
				EUBP_ADD_ERROR(svchk, 1540);
			}
		}


		iOffset += 1;

		// Quelle
		if (Misc.pfd_svchk_is_empty(abyData, iOffset, 20))
		{
			EUBP_ADD_ERROR(svchk, 1542);
		}
		iOffset += 20;

		// Erstellungszeit
		if (iVerarb >= 3)
		{
			// This one byte exists only from version 3 and shifts every later field by one.
			if (abyData[iOffset] != (byte) '0'
					&& abyData[iOffset] != (byte) '1')
			{
				EUBP_ADD_ERROR(svchk, 1543);
			}
			iOffset += 1;
		}


		// Auftragsnummer
		if (Misc.pfd_svchk_is_empty(abyData, iOffset, 35))
		{
			EUBP_ADD_ERROR(svchk, 1545);
		}
		else if (!Misc.pfd_svchk_is_num_space(abyData, iOffset, 35))
		{
			EUBP_ADD_ERROR(svchk, 1544);
		}
		iOffset += 35;

		// Ausfuehrungsdatum
		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 8))
		{
			EUBP_ADD_ERROR(svchk, 1546);
		}
		else
		{
			if (Misc.pfd_svchk_get_date(abyData, iOffset, 1) == -1)
			{
				EUBP_ADD_ERROR(svchk, 1547);
			}
		}
		iOffset += 8;


		// Verarbeitungsdatum
		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 8))
		{
			EUBP_ADD_ERROR(svchk, 1548);
		}
		else
		{
			if (Misc.pfd_svchk_get_date(abyData, iOffset, 1) == -1)
			{
				EUBP_ADD_ERROR(svchk, 1549);
			}
		}
		iOffset += 8;

		// Servicekennzeichen
		if (iVerarb < 3)
		{
			if (Misc.pfd_svchk_is_empty(abyData, iOffset, 35))
			{
				EUBP_ADD_ERROR(svchk, 1550);
			}
			iOffset += 35;
		}
		else
		{
			// 35 bytes in version 2, 150 bytes (25*6) from version 3.
			if (Misc.pfd_svchk_is_empty(abyData, iOffset, 25*6))
			{
				EUBP_ADD_ERROR(svchk, 1550);
			}
			iOffset += 25*6;
		}

		// Summe Auftragsbetrag 1
		if (abyData[iOffset] == '+' || abyData[iOffset] == '-' || abyData[iOffset] == ' ')
		{

		}
		else
		{
			EUBP_ADD_ERROR(svchk, 1551);
		}
		iOffset += 1;

		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 25))
		{
			EUBP_ADD_ERROR(svchk, 1552);
		}
		iOffset += 25;

		// Summe Auftragsbetrag 2
		if (abyData[iOffset] == '+' || abyData[iOffset] == '-' || abyData[iOffset] == ' ')
		{

		}
		else
		{
			EUBP_ADD_ERROR(svchk, 1553);
		}
		iOffset += 1;

		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 25))
		{
			EUBP_ADD_ERROR(svchk, 1554);
		}
		iOffset += 25;

		// Summe Auftragsbetrag 3
		if (abyData[iOffset] == '+' || abyData[iOffset] == '-' || abyData[iOffset] == ' ')
		{

		}
		else
		{
			EUBP_ADD_ERROR(svchk, 1555);
		}
		iOffset += 1;

		// Amounts 3 and 4 may be all blanks; amounts 1 and 2 must be numeric.
		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 25)
				&& !Misc.pfd_svchk_is_empty(abyData, iOffset, 25)
				)
		{
			EUBP_ADD_ERROR(svchk, 1556);
		}
		iOffset += 25;

		// Summe Auftragsbetrag 4
		if (abyData[iOffset] == '+' || abyData[iOffset] == '-' || abyData[iOffset] == ' ')
		{

		}
		else
		{
			EUBP_ADD_ERROR(svchk, 1557);
		}
		iOffset += 1;

		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 25)
				&& !Misc.pfd_svchk_is_empty(abyData, iOffset, 25)
				)
		{
			EUBP_ADD_ERROR(svchk, 1558);
		}
		iOffset += 25;

		// Summe Anzahl
		if (!Misc.pfd_svchk_is_num(abyData, iOffset, 8))
		{
			return Misc.pfd_svchk_add_error(svchk, 1559);
		}

		// The count can be up to 99999999. The loop is still bounded because each record first
		// checks the remaining length.
		int iCount = Misc.pfd_svchk_get_int(abyData, iOffset, 8);

		iOffset += 8;

		// Laenge des Vorsatzes abziehen
		if (iVerarb < 3)
		{
			iLen -= 281;
			FRET.m_iDataLength = 281;
		}
		else
		{
			iLen -= 397;
			FRET.m_iDataLength = 397;
		}

		// Ueber Saetze loopen
		for (iLoop = 0; iLoop < iCount; iLoop++)
		{

			// The length is checked before any field of the record is read, so reads stay inside
			// the array.
			if (iVerarb < 3)
			{
				// Min-Laenge ?
				if (iLen < 172)
				{
					return Misc.pfd_svchk_add_error(svchk, 1524);
				}

				// Gesamtlaenge korrigieren
				iLen -= 172;
				FRET.m_iDataLength += 172;
			}
			else
			{
				if (iLen < 173)
				{
					return Misc.pfd_svchk_add_error(svchk, 1524);
				}

				// Gesamtlaenge korrigieren
				iLen -= 173;
				FRET.m_iDataLength += 173;
			}

			// Ausfuehrungsdatum
			if (!Misc.pfd_svchk_is_num(abyData, iOffset, 8))
			{
				EUBP_ADD_ERROR(svchk, 1560);
			}
			else
			{
				if (Misc.pfd_svchk_get_date(abyData, iOffset, 1) == -1)
				{
					EUBP_ADD_ERROR(svchk, 1561);
				}
			}
			iOffset += 8;

			// Valuta
			if (!Misc.pfd_svchk_is_num(abyData, iOffset, 8))
			{
				// An empty Valuta is accepted; any other non-numeric content is an error.
				if (!Misc.pfd_svchk_is_empty(abyData, iOffset, 8))
				{
					EUBP_ADD_ERROR(svchk, 1562);
				}
				else
				{
					// Blanks ok
				}
			}
			else
			{
				if (Misc.pfd_svchk_get_date(abyData, iOffset, 1) == -1)
				{
					EUBP_ADD_ERROR(svchk, 1563);
				}
			}
			iOffset += 8;

			// interne Bezeichnung
			if (Misc.pfd_svchk_is_empty(abyData, iOffset, 35))
			{
				EUBP_ADD_ERROR(svchk, 1564);
			}
			iOffset += 35;


			// Zahlungsgrund 1/2
			iOffset += 2*35;

			// Ident-Nummer
			iOffset += 15;

			// Erstellungszeit
			if (iVerarb >= 3)
			{
				if (abyData[iOffset] != (byte) '0'
						&& abyData[iOffset] != (byte) '1')
				{
					EUBP_ADD_ERROR(svchk, 1565);
				}
				iOffset += 1;
			}


			// Betrag 1
			if (abyData[iOffset] == '+' || abyData[iOffset] == '-' || abyData[iOffset] == ' ')
			{

			}
			else
			{
				EUBP_ADD_ERROR(svchk, 1566);
			}

			iOffset += 1;

			if (!Misc.pfd_svchk_is_num(abyData, iOffset, 14)
					&& !Misc.pfd_svchk_is_empty(abyData, iOffset, 14)
					)
			{
				EUBP_ADD_ERROR(svchk, 1567);
			}
			iOffset += 14;

			// Betrag 2
			if (abyData[iOffset] == '+' || abyData[iOffset] == '-' || abyData[iOffset] == ' ')
			{

			}
			else
			{
				EUBP_ADD_ERROR(svchk, 1568);
			}
			iOffset += 1;

			if (!Misc.pfd_svchk_is_num(abyData, iOffset, 14)
					&& !Misc.pfd_svchk_is_empty(abyData, iOffset, 14)
					)
			{
				EUBP_ADD_ERROR(svchk, 1569);
			}
			iOffset += 14;

			if (iVerarb < 3)
			{

				// Weitere Bearbeitung
				int iBearbFlag = -1;
				// Version 2 accepts only 0 or 1; with 1, at least one position is required.
				if (abyData[iOffset] == '0')
				{
					iBearbFlag = 0;
				}
				else if (abyData[iOffset] == '1')
				{
					iBearbFlag = 1;
				}
				else
				{
					EUBP_ADD_ERROR(svchk, 1570);
				}
				iOffset += 1;

				// Auftragspositionen
				if (Misc.pfd_svchk_is_num(abyData, iOffset, 5) == false)
				{
					EUBP_ADD_ERROR(svchk, 1572);
				}
				else
				{
					int iPosCount = Misc.pfd_svchk_get_int(abyData, iOffset, 5);

					if ((iPosCount == 0) && (iBearbFlag == 1))
					{
						EUBP_ADD_ERROR(svchk, 1573);
					}
				}
				iOffset += 5;
			}
			else
			{
				// Weitere Bearbeitung
				int iBearbFlag = -1;
				if (abyData[iOffset] == '0') // Ausgang
				{
					iBearbFlag = 0;
				}
				else if (abyData[iOffset] == '1') // Eingang
				{
					iBearbFlag = 1;
				}
				else if (abyData[iOffset] == '2') // Dateneingang
				{
					iBearbFlag = 2;
				}
				else
				{
					EUBP_ADD_ERROR(svchk, 1571);
				}
				iOffset += 1;

				// Auftragspositionen
				if (!Misc.pfd_svchk_is_num(abyData, iOffset, 5))
				{
					EUBP_ADD_ERROR(svchk, 1572);
				}
				else
				{
					int iPosCount = Misc.pfd_svchk_get_int(abyData, iOffset, 5);

					// Version 3: 0 needs positions, 2 forbids them, and 1 accepts any count.
					if (iBearbFlag == 0)
					{
						if (iPosCount == 0)
							EUBP_ADD_ERROR(svchk, 1574);
					}
					else if (iBearbFlag == 2)
					{
						if (iPosCount != 0)
							EUBP_ADD_ERROR(svchk, 1574);
					}
				}
				iOffset += 5;

			}

		}



		// Versandinformationen
		if (iTmpFlag > 0)
		{
			// Each DBFE block is 76 bytes. iLen and m_iDataLength are updated per block so the end
			// check sees only what remains.
			while (iTmpCount > 0)
			{
				// Testen, ob DB
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, abyData, iOffset, iLen) == 0)
				{
					return Misc.pfd_svchk_add_error(svchk, 1524);
				}

				iRes = eubp_dbfe(svchk, abyData, iOffset, iLen);
				// 9 from eubp_dbfe stops checking and is returned as the error count.
				if (iRes == 9)
				{
					// Ausbussen
					return iRes;
				}

				iOffset += 76;
				iLen -= 76;

				// Gesamtlaenge korrigieren
				FRET.m_iDataLength += 76;

				iTmpCount -= 1;
			}
		}
		else
		{
			// Without a set release flag, a DBFE block must not follow the records.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, abyData, iOffset, iLen) != 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 1524);
			}
		}


		// Und zum Schluss noch mal das Ende checken !
		if (iLen > 0)
		{
			// A single trailing byte must be a space or 'E'.
			if (iLen == 1)
			{
				if (abyData[iOffset] == ' ' || abyData[iOffset] == 'E')
				{
					// BlankEOF oder EOF
				}
				else
				{
					// Fehler ?
					EUBP_ADD_ERROR(svchk, 1575);
				}
				iOffset += 1;
			}
			else
			{
				// Mehrere Restzeichen nur mit Flag 2 erlaubt
				if ((svchk.m_iFlags & 2) == 0)
					return Misc.pfd_svchk_add_error(svchk, 1524);

				// Irgendwie muessen nur noch Spaces uebrig sein
				while (iLen > 0)
				{
					if (abyData[iOffset] != ' ')
					{
						// Fehler -> Ruecksprung
						return Misc.pfd_svchk_add_error(svchk, 1524);
					}

					iLen -= 1;
					iOffset += 1;
				}
			}
		}
		else
		{
			// Fehlendes Endezeichen nur mit Flag 1 erlaubt
			if ((svchk.m_iFlags & 1) == 0)
			{
				return Misc.pfd_svchk_add_error(svchk, 1524);
			}
		}

		// This count includes errors recorded by eubp_dbfe, which share svchk.
		return svchk.m_iErrorCount;
	}





}
