/*
 * Validates one fixed-width DSAN line that carries EUBP records, reading the byte array field by
 * field with a cursor i and a remaining-byte count bsLen that always move together. The processing
 * date is parsed once and decides the minimum line length, which record versions are allowed and
 * several per-field rules. Structural failures record an error and return at once, while field
 * errors are recorded and the scan moves on to the next field. Each EUBP record may be followed by
 * DBKN and DBS3 blocks, and the line may end with DBFE blocks, which are handed to eubp_dbkn,
 * eubp_dbs3 and eubp_dbfe. Bytes left over at the end are judged by flag bits in pfdSvchk.
 */
package de.alsalin.svcheck;

/**
 * Holds the EUBP line check eubp_dsan. Callers pass the shared error state pfdSvchk and a result
 * object whose m_iDataLength grows by the length of every optional data block found. The return
 * value is pfdSvchk.m_iErrorCount when the whole line was walked, whatever pfd_svchk_add_error
 * returns on a structural failure, or 9 when a sub-block check returned 9.
 */
public class EubpCheck
{
	//:= Beschreibung: Datensatzblock DSAN/EUBP
	static int eubp_dsan(Misc.PFD_SVCHK pfdSvchk, Misc.Return_pfd_svchk_dsan returnpfdsvchkdsan, byte[] pszLine, int iRecType, byte[] pszBbnr, String pszVerarbDate) throws Misc.PfdMaxErrorException
	{
		//== Variablen ==============================================================================================================
		Misc.Return_pfd_svchk_get_verarbdate returnpfdsvchkgetverarbdate = Misc.pfd_svchk_get_verarbdate(pszVerarbDate);
		// i is the read offset into pszLine, and rc is reused as a scratch result for every helper
		// call.
		int	i;
		int	rc;
		int	i67TTE;
		int i53VT;
		int	i54VT;
		int	iLineLen;
		int	bsLen;


		//== Vorverarbeitung ========================================================================================================

		i = 0;
		i67TTE = 0;
		i53VT = 0;
		i54VT = 0;
		// The whole array counts as the line. bsLen starts equal to it and is reduced by every
		// step that advances i, so i + bsLen stays equal to the array length up to the trailing
		// check.
		iLineLen = pszLine.length;
		bsLen = iLineLen;

		// m_iVerarbDate is compared as a yyyymmdd number. The header up to and including the
		// record count is 4+5+15+15+2+20+1+1+20+20+12 = 115 bytes plus a 2-digit count (117) or a
		// 3-digit count (118). For example, a processing date of 20160401 needs 118 bytes, so a
		// 117-byte line gets error 99 and returns before any header field is read.
		if (returnpfdsvchkgetverarbdate.m_iVerarbDate > 20160331)
		{
			if (iLineLen < 118)
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 99);
				return rc;
			}
		}
		else
		{
			if (iLineLen < 117)
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 99);
				return rc;
			}
		}


		//== 1 DSAN ==========================================================================================================================================
		//== 1.1 ID-Feld ==============================================================================================================================

		//--- 1.1.1 Stimmt der Identifier? ------------------------------------------------------------------------------------------------------------------
		if (Misc.pfd_svchk_cmp (pszLine, 0, Misc.m_bytearrayDSAN, 0, 4) != 0)
		{
			rc = Misc.pfd_svchk_add_error (pfdSvchk, 97);
			return rc;
		}

		// Only record types 61 to 64 are accepted here. Any other type gets error 98, but the line
		// is still checked in full.
		if ( (iRecType == 61) || (iRecType == 62) || (iRecType == 63) || (iRecType == 64))
		{
		}
		else
		{
			EUBP_ADD_ERROR (pfdSvchk, 98);
		}
		i += 4;
		bsLen -= 4;

		//--- 1.1.2 Stimmt der Satztyp? ---------------------------------------------------------------------------------------------------------------------
		if (Misc.pfd_svchk_cmp (pszLine, i, Misc.m_bytearrayEUBP_, 0, 5) != 0)
		{
			EUBP_ADD_ERROR (pfdSvchk, 100);
		}
		i += 5;
		bsLen -= 5;

		//--- 1.1.3 Betriebsnummer: 8 Stellen, danach 7 Stellen leer ------------------------------------------------------------------------------------
		rc = Misc.pfd_svchk_get_bbnr(pszLine, i, 8);
		if (rc == -1)
		{
			EUBP_ADD_ERROR (pfdSvchk, 101);
		}
		else
		{
			// From 20180101 on, a number whose first byte is 'A' is validated by
			// pfd_svchk_special_betrnr. Before that date, or with any other first byte, the
			// regular pfd_svchk_betrnr check is used. Both failures share code 101.
			if ((returnpfdsvchkgetverarbdate.m_iVerarbDate < 20180101) || (pszLine[i] != 'A'))
			{
				if (Misc.pfd_svchk_betrnr(rc, 2, 0) != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 101);
				}
			}
			else
			{
				if (Misc.pfd_svchk_special_betrnr(rc, 0) != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 101);
				}
			}
			// For types 61 and 62 with a caller-supplied pszBbnr, the full 15 bytes here (8-digit
			// number plus 7 filler bytes) must equal pszBbnr from its offset 5. The check is
			// skipped when pszBbnr is null.
			if (((iRecType == 61) || (iRecType == 62)) && (pszBbnr != null))
			{
				if (Misc.pfd_svchk_cmp(pszBbnr, 5, pszLine, i, 15) != 0)
					EUBP_ADD_ERROR (pfdSvchk, 102);
			}
		}

		i += 8;
		bsLen -= 8;
		// The 7 bytes after the number must be blank. This check runs even when the number itself
		// was unreadable.
		if (!Misc.pfd_svchk_is_empty(pszLine, i, 7))
		{
			EUBP_ADD_ERROR (pfdSvchk, 101);
		}
		i += 7;
		bsLen -= 7;

		//--- 1.1.4 Betriebsnummer: 8 Stellen, danach 7 Stellen leer; bei Satzart 61/62 muss 66667777 stehen ---------------------------------------------
		rc = Misc.pfd_svchk_get_bbnr(pszLine, i, 8);
		if (rc == -1)
		{
			EUBP_ADD_ERROR (pfdSvchk, 103);
		}
		else
		{
			if ((returnpfdsvchkgetverarbdate.m_iVerarbDate < 20180101) || (pszLine[i] != 'A'))
			{
				if (Misc.pfd_svchk_betrnr(rc, 2, 0) != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 103);
				}
			}
			else
			{
				if (Misc.pfd_svchk_special_betrnr(rc, 0) != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 103);
				}
			}
			if ((iRecType == 61) || (iRecType == 62))
			{
				if (rc != 66667777)
				{
					EUBP_ADD_ERROR (pfdSvchk, 104);
				}
			}
		}
		i += 8;
		bsLen -= 8;
		if (!Misc.pfd_svchk_is_empty(pszLine, i, 7))
		{
			EUBP_ADD_ERROR (pfdSvchk, 103);
		}
		i += 7;
		bsLen -= 7;

		//--- 1.1.5 2-stellige Satzversion (03 oder 04) -------------------------------------------------------------------------------------
		if (!Misc.pfd_svchk_is_num(pszLine, i, 2))
		{
			rc = Misc.pfd_svchk_add_error (pfdSvchk, 105);
			return rc;
		}
		int iSatzVersion = Misc.pfd_svchk_get_int(pszLine, i, 2);
		if (iSatzVersion == 3)
		{
			if (returnpfdsvchkgetverarbdate.m_iVerarbDate > 20160630)
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 106);
				return rc;
			}
		}
		else if (iSatzVersion == 4)
		{
			if (returnpfdsvchkgetverarbdate.m_iVerarbDate < 20160101)
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 106);
				return rc;
			}
		}
		else
		{
			rc = Misc.pfd_svchk_add_error (pfdSvchk, 106);
			return rc;
		}
		i += 2;
		bsLen -= 2;

		//--- 1.1.6 Ordnungskriterium -------------------------------------------------------------------------------------------------------------------------
		//--- 1.1.7 Abweichende ZE ----------------------------------------------------------------------------------------------------------------------------
		if (!Misc.pfd_svchk_is_num(pszLine, i, 20))
		{
			EUBP_ADD_ERROR (pfdSvchk, 107);
			i += 20;
			bsLen -= 20;
		}
		else
		{
			//--- 1.1.7.1 Ist der Termin gültig? --------------------------------------------------------------------------------------------------------------
			int iDate;
			iDate = Misc.pfd_svchk_get_date(pszLine, i, 1);
			if (iDate == -1)
				EUBP_ADD_ERROR (pfdSvchk, 108);
			i += 8;
			bsLen -= 8;

			//--- 1.1.7.2 Ist die Uhrzeit gültig? --------------------------------------------------------------------------------------------------------------
			rc = Misc.pfd_svchk_get_time(pszLine, i);
			if (rc == -1)
				EUBP_ADD_ERROR (pfdSvchk, 109);
			i += 6;
			bsLen -= 6;

			//--- 1.1.7.3 Restliche 6 Stellen werden nicht geprüft -----------------------------------------------
			i += 6;
			bsLen -= 6;
		}

		//--- 1.1.8 Merkmal: Fremd-EZ -------------------------------------------------------------------------------------------------------------------------
		int iFremdEZ = Misc.pfd_svchk_get_int(pszLine, i, 1);
		if (iFremdEZ == -1)
		{
			EUBP_ADD_ERROR (pfdSvchk, 110);
		}
		else if (iFremdEZ > 1)
		{
			iFremdEZ = -1;
			EUBP_ADD_ERROR (pfdSvchk, 111);
		}
		else if (((iRecType == 61) || (iRecType == 62)) && (iFremdEZ != 0))
		{
			EUBP_ADD_ERROR (pfdSvchk, 112);
		}
		i += 1;
		bsLen -= 1;

		//--- 1.1.9 Anzahl FE-DB Sätze ------------------------------------------------------------------------------------------------------------------------
		int iFEANZ;
		iFEANZ = 0;
		// The FE count at offset 62 must agree with Fremd-EZ: with 0 it must be 0 (114), and with
		// 1 it must be non-zero (115). With an invalid Fremd-EZ (-1) no mismatch is reported. A
		// non-digit leaves iFEANZ at 0, so no DBFE blocks are expected later.
		if (!Misc.pfd_svchk_is_num(pszLine, i, 1))
		{
			EUBP_ADD_ERROR (pfdSvchk, 113);
		}
		else
		{
			iFEANZ = pszLine[i] - '0';
			if (iFremdEZ == 0)
			{
				if (iFEANZ != 0)
				{
					EUBP_ADD_ERROR (pfdSvchk, 114);
				}
			}
			else if (iFEANZ == 0)
			{
				if (iFremdEZ != -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 115);
				}
			}
		}
		i += 1;
		bsLen -= 1;


		//--- 1.1.10 Feld für den Support -------------------------------------------------------------------------------------------------------------------------
		if (Misc.pfd_svchk_is_empty(pszLine, i, 20))
		{
			EUBP_ADD_ERROR (pfdSvchk, 117);
		}
		i += 20;
		bsLen -= 20;

		//--- 1.1.11 Feld für den ZA -------------------------------------------------------------------------------------------------------------------------
		boolean	S_zzza;
		// Only whether the ZA field at offset 83 is filled is kept; it is needed by the next
		// check.
		if (Misc.pfd_svchk_is_empty(pszLine, i, 20))
			S_zzza = false;
		else
			S_zzza = true;
		i += 20;
		bsLen -= 20;

		//--- 1.1.12 Feld für den Vertrieb; darf nicht zusammen mit dem ZA-Feld leer sein
		if (Misc.pfd_svchk_is_empty(pszLine, i, 12) && (!S_zzza))
		{
			EUBP_ADD_ERROR (pfdSvchk, 118);
			EUBP_ADD_ERROR (pfdSvchk, 119);
		}
		i += 12;
		bsLen -= 12;


		//--- 1.2 Anzahl EUBP-Sätze ----------------------------------------------------------------------------------
		int	iANZ;
		// The record count at offset 115 has 2 digits for version 03 and 3 for version 04, so at
		// most 99 or 999 records. The offset after it (117 or 118) matches the minimum length
		// checked at the start. A non-numeric or non-positive count is fatal, because the loop
		// below depends on it. For example, "005" gives five records.
		if (iSatzVersion < 4)
		{
			if (!Misc.pfd_svchk_is_num(pszLine, i, 2))
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 120);
				return rc;
			}
			iANZ = Misc.pfd_svchk_get_int(pszLine, i, 2);
			if (iANZ <= 0)
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 121);
				return rc;
			}
			i += 2;
			bsLen -= 2;
		}
		else
		{
			if (!Misc.pfd_svchk_is_num(pszLine, i, 3))
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 120);
				return rc;
			}
			iANZ = Misc.pfd_svchk_get_int(pszLine, i, 3);
			if (iANZ <= 0)
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 121);
				return rc;
			}
			i += 3;
			bsLen -= 3;
		}


		//== 2 EUBP ========================================================================================
		//== 2.1 Infoteil
		for (int j = 0; j < iANZ; j += 1)
		{
			//--- 2.1.1 Aufnahmedatum --------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				EUBP_ADD_ERROR (pfdSvchk, 122);
			}
			else
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 123);
				}
			}
			i += 8;
			bsLen -= 8;

			//--- 2.1.2 Zeitstempel -------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 20))
			{
				EUBP_ADD_ERROR (pfdSvchk, 124);
				i += 20;
			}
			else
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 125);
				}
				i += 8;

				rc = Misc.pfd_svchk_get_time(pszLine, i);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 126);
				}
				i += 6;

				i += 6;
			}
			bsLen -= 20;
			i += 20;
			bsLen -= 20;
			i += 20;
			bsLen -= 20;

			//--- 2.1.3 Datum der ersten Ausführung --------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 8) && !Misc.pfd_svchk_is_empty(pszLine, i, 8))
			{
				EUBP_ADD_ERROR (pfdSvchk, 127);
			}
			else if (Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 128);
				}
			}
			i += 8;
			bsLen -= 8;

			//--- 2.1.4 Datum der letzten Ausführung ------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				EUBP_ADD_ERROR (pfdSvchk, 129);
			}
			else
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 130);
				}
			}
			i += 8;
			bsLen -= 8;

			//--- 2.1.5 Datum der nächsten Ausführung ------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 8) && !Misc.pfd_svchk_is_empty(pszLine, i, 8))
			{
				EUBP_ADD_ERROR (pfdSvchk, 131);
			}
			else if (Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 132);
				}
			}
			i += 8;
			bsLen -= 8;


			//--- 2.1.6 DAUER_AUFTRAG-ID ------------------------------------------------------------------------------------------------------
			if (Misc.pfd_svchk_is_empty(pszLine, i, 30))
			{
				EUBP_ADD_ERROR (pfdSvchk, 133);
			}


			//--- 2.1.7 ungeprüft ---------------------------------------------------------------------------------------------------------
			i += 30;
			bsLen -= 30;

			//--- 2.1.8 ungeprüft ---------------------------------------------------------------------------------------------------------
			i += 30;
			bsLen -= 30;

			//--- 2.1.9 ungeprüft ---------------------------------------------------------------------------------------------------------
			i += 30;
			bsLen -= 30;

			//--- 2.1.10 Kennzeichen M/W/X/D/Leer; X und D erst ab 2020 --------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'M') && (pszLine[i] != 'W') && (pszLine[i] != 'X') && (pszLine[i] != 'D') && (pszLine[i] != ' '))
				EUBP_ADD_ERROR (pfdSvchk, 134);
			else if (returnpfdsvchkgetverarbdate.m_iVerarbDate < 20200101)
				if ((pszLine[i] == 'X') || (pszLine[i] == 'D'))
					EUBP_ADD_ERROR (pfdSvchk, 134);
			i ++;
			bsLen --;

			//--- 2.1.11 Länderkennzeichen -------------------------------------------------------------------------------------------------------
			Misc.Return_pfd_svchk_ldkz returnpfdsvchkldkz = Misc.pfd_svchk_ldkz(pszLine, i, 3, returnpfdsvchkgetverarbdate.m_iVerarbDate);
			i += 3;
			bsLen -= 3;

			//--- 2.1.12 Vorwahl ----------------------------------------------------------------------------------------------------------------------
			if (iSatzVersion < 4)
			{
				if (Misc.pfd_svchk_is_empty(pszLine, i, 10))
				{
					EUBP_ADD_ERROR (pfdSvchk, 135);
				}
				else
				{
					if (returnpfdsvchkldkz.m_iAddressType == 0)
					{
						if (!Misc.pfd_svchk_is_num(pszLine, i, 5))
							EUBP_ADD_ERROR (pfdSvchk, 136);
						else
							if ((pszLine[i] == '0') && (pszLine[i + 1] == '0'))		// Feld startet mit 00
								EUBP_ADD_ERROR (pfdSvchk, 136);
					}
				}
			}
			i += 10;
			bsLen -= 10;

			//--- 2.1.13 ungeprüft ------------------------------------------------------------------------------------------------------------------
			i += 34;
			bsLen -= 34;

			//--- 2.1.14 ungeprüft ------------------------------------------------------------------------------------------------------------------
			i += 33;
			bsLen -= 33;

			//--- 2.1.15 ungeprüft ---------------------------------------------------------------------------------------------------------
			i += 9;
			bsLen -= 9;

			//--- 2.1.16 ungeprüft -------------------------------------------------------------------------------------------------------------
			i += 20;
			bsLen -= 20;

			//--- 2.1.17 Datum --------------------------------------------------------------------------------------------------------------------------
			if (iSatzVersion < 4)
			{
				if (!Misc.pfd_svchk_is_empty(pszLine, i, 8))
				{
					if (!Misc.pfd_svchk_is_num(pszLine, i, 8))
					{
						EUBP_ADD_ERROR (pfdSvchk, 137);
					}
					else
					{
						rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
						if (rc == -1)
						{
							EUBP_ADD_ERROR (pfdSvchk, 138);
						}
					}
				}
			}
			else
			{
				if (!Misc.pfd_svchk_is_num(pszLine, i, 8) && !Misc.pfd_svchk_is_empty(pszLine, i, 8))
				{
					EUBP_ADD_ERROR (pfdSvchk, 137);
				}
			}
			i += 8;
			bsLen -= 8;

			//--- 2.1.18 ungeprüft ------------------------------------------------------------------------------------------------------------------
			i += 34;
			bsLen -= 34;


			//--- 2.1.19 ungeprüft ---------------------------------------------------------------------------------------------------------
			i += 3;
			bsLen -= 3;


			//--- 2.1.20 Datum --------------------------------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 8) && !Misc.pfd_svchk_is_empty(pszLine, i, 8))
			{
				EUBP_ADD_ERROR (pfdSvchk, 139);
			}
			else if (Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 140);
				}
			}
			i += 8;
			bsLen -= 8;


			//--- 2.1.21 Kennzeichen O/W und J/N ------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'O') && (pszLine[i] != 'W'))
				EUBP_ADD_ERROR (pfdSvchk, 141);
			i++;
			bsLen--;
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))
				EUBP_ADD_ERROR (pfdSvchk, 142);
			i++;
			bsLen--;


			//--- 2.1.22 numerisch oder leer ---------------------------------------------------------------------------------------------------------
			if ((iSatzVersion < 4) && (!Misc.pfd_svchk_is_num(pszLine, i, 10)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 10)))
				EUBP_ADD_ERROR (pfdSvchk, 143);
			i += 10;
			bsLen -= 10;


			//--- 2.1.23 numerisch oder leer -----------------------------------------------------------------------------------------------------
			if ((iSatzVersion < 4) && (!Misc.pfd_svchk_is_num(pszLine, i, 8)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 8)))
				EUBP_ADD_ERROR (pfdSvchk, 144);
			i += 8;
			bsLen -= 8;


			//--- 2.1.24 ungeprüft ------------------------------------------------------------------------------------------------------
			i += 34;
			bsLen -= 34;
			//--- 2.1.25 ungeprüft ------------------------------------------------------------------------------------------------------
			i += 11;
			bsLen -= 11;


			//--- 2.1.26 ---------------------------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 1)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 1)))
				EUBP_ADD_ERROR (pfdSvchk, 145);
			i ++;
			bsLen--;
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))
				EUBP_ADD_ERROR (pfdSvchk, 146);
			i ++;
			bsLen--;


			//--- 2.1.27 numerisch oder leer ----------------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 3)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 3)))
				EUBP_ADD_ERROR (pfdSvchk, 147);
			i += 3;
			bsLen -= 3;

			//--- 2.1.28 numerisch oder leer --------------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 10)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 10)))
				EUBP_ADD_ERROR (pfdSvchk, 148);
			i += 10;
			bsLen -= 10;

			//--- 2.1.29 ------------------------------------------------------------------------------------------------------------------
			i += 25;
			bsLen -= 25;
			byte[] lchTTE = Misc.pfd_svchk_cpy(pszLine, i, 9, 9);
			i += 9;
			bsLen -= 9;
			rc = Misc.pfd_svchk_get_int(pszLine, i, 3);
			if (rc == -1)
				EUBP_ADD_ERROR (pfdSvchk, 150);


			// A filled 9-byte value is checked in one of two ways, chosen by whether its bytes 5
			// to 7 equal m_bytearray___. The first way passes fixed arguments and expects 0; the
			// other passes -1 for them and expects 1. Either failure is error 149, and a blank
			// value skips the check.
			if (!Misc.pfd_svchk_is_empty(lchTTE, 0, 9))
			{
				if (Misc.pfd_svchk_cmp(lchTTE, 5, Misc.m_bytearray___, 0, 3) == 0)
				{
					if (Misc.pfd_svchk_ttsc_anl5(lchTTE, 0, 20111001, 20111002, 50, rc) != 0)
						EUBP_ADD_ERROR (pfdSvchk, 149);
				}
				else
				{
					if (Misc.pfd_svchk_ttsc_anl5(lchTTE, 0, -1, -1, -1, rc) != 1)
						EUBP_ADD_ERROR (pfdSvchk, 149);
				}
			}


			//--- 2.1.30 --------------------------------------------------------------------------------------------------------------------
			i += 3;
			bsLen -= 3;

			//--- 2.1.31 ------------------------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 1))
				EUBP_ADD_ERROR (pfdSvchk, 151);
			i ++;
			bsLen--;

			//--- 2.1.32 ------------------------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 1))
				EUBP_ADD_ERROR (pfdSvchk, 152);
			i ++;
			bsLen--;

			//--- 2.1.33 ------------------------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 1))
				EUBP_ADD_ERROR (pfdSvchk, 153);
			i ++;
			bsLen--;

			//--- 2.1.34 ------------------------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 1))
				EUBP_ADD_ERROR (pfdSvchk, 154);
			i ++;
			bsLen--;


			//--- 2.1.35 ---------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))
				EUBP_ADD_ERROR (pfdSvchk, 155);
			i ++;
			bsLen--;

			//--- 2.1.36 ---------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))
				EUBP_ADD_ERROR (pfdSvchk, 156);
			i ++;
			bsLen--;

			//--- 2.1.37 ---------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))
				EUBP_ADD_ERROR (pfdSvchk, 157);
			i ++;
			bsLen--;

			//--- 2.1.38 ------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != ' ') && (pszLine[i] != '1') && (pszLine[i] != '2'))
				EUBP_ADD_ERROR (pfdSvchk, 158);
			i ++;
			bsLen--;

			//--- 2.1.39 Betriebsnummer, optional ------------------------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_empty(pszLine, i, 8))
			{
				rc = Misc.pfd_svchk_get_int(pszLine, i, 8);
				if ((rc != 0) && ((rc == -1) || (Misc.pfd_svchk_betrnr(rc, 2, 0) != 0)))
					EUBP_ADD_ERROR (pfdSvchk, 159);
			}
			i += 8;
			bsLen -= 8;
			if (!Misc.pfd_svchk_is_empty(pszLine, i, 7))
			{
				EUBP_ADD_ERROR (pfdSvchk, 159);
			}
			i += 7;
			bsLen -= 7;

			//--- 2.1.40 Vorzeichen und Wert ------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != ' ') && (pszLine[i] != '+') && (pszLine[i] != '-'))
				EUBP_ADD_ERROR (pfdSvchk, 160);
			i ++;
			bsLen--;
			if (!Misc.pfd_svchk_is_num(pszLine, i, 10) && !Misc.pfd_svchk_is_empty(pszLine, i, 10))
				EUBP_ADD_ERROR (pfdSvchk, 161);
			i += 10;
			bsLen -= 10;

			//--- 2.1.41 Vorzeichen und Wert ------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != ' ') && (pszLine[i] != '+') && (pszLine[i] != '-'))
				EUBP_ADD_ERROR (pfdSvchk, 162);
			i ++;
			bsLen--;
			if (!Misc.pfd_svchk_is_num(pszLine, i, 10) && !Misc.pfd_svchk_is_empty(pszLine, i, 10))
				EUBP_ADD_ERROR (pfdSvchk, 163);
			i += 10;
			bsLen -= 10;

			//--- 2.1.42 Betriebsnummer, optional ------------------------------------------------------------------------------------------------------------------
			if (Misc.pfd_svchk_is_empty(pszLine, i, 15))
			{
				i += 15;
				bsLen -= 15;
			}
			else
			{
				rc = Misc.pfd_svchk_get_int(pszLine, i, 8);
				if ((rc == -1) || (Misc.pfd_svchk_betrnr(rc, 2, 0) != 0))
					EUBP_ADD_ERROR (pfdSvchk, 164);
				i += 8;
				bsLen -= 8;
				if (!Misc.pfd_svchk_is_empty(pszLine, i, 7))
				{
					EUBP_ADD_ERROR (pfdSvchk, 164);
				}
				i += 7;
				bsLen -= 7;
			}

			//--- 2.1.43 Wert 0 bis 3 ------------------------------------------------------------------------------------------------------------------
			if (((pszLine[i]) < '0') || (pszLine[i] > '3'))
				EUBP_ADD_ERROR (pfdSvchk, 165);
			i ++;
			bsLen--;

			//--- 2.1.44 ungeprüft ------------------------------------------------------------------------------------------------------------------
			i += 35;
			bsLen -= 35;

			//--- 2.1.44 Kennzeichen J/N ------------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'N') && (pszLine[i] != 'J'))
				EUBP_ADD_ERROR (pfdSvchk, 166);
			i ++;
			bsLen--;

			//--- 2.1.45 ------------------------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 4)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 4)))
				EUBP_ADD_ERROR (pfdSvchk, 167);
			i += 4;
			bsLen -= 4;

			//--- 2.1.46 VORZM0 ----------------------------------------------------------------------------------------------------------------
			boolean bgefchnOreIst = false;
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))
				EUBP_ADD_ERROR (pfdSvchk, 168);
			else if (pszLine[i] == 'J')
				bgefchnOreIst = true;
			i ++;
			bsLen--;

			//--- 2.1.47 VORZM1 ----------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != ' ') && (pszLine[i] != 'J') && (pszLine[i] != 'N'))
				EUBP_ADD_ERROR (pfdSvchk, 169);
			else if (bgefchnOreIst)
				if (pszLine[i] == ' ') EUBP_ADD_ERROR (pfdSvchk, 171);
			i ++;
			bsLen--;

			//--- 2.1.48 VORZM2 ----------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N') && (pszLine[i] != ' ')) EUBP_ADD_ERROR (pfdSvchk, 171);
			i ++;
			bsLen--;

			//--- 2.1.49 VORZM3 ----------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N') && (pszLine[i] != ' ')) EUBP_ADD_ERROR (pfdSvchk, 173);
			i ++;
			bsLen--;

			//--- 2.1.50 VORZM4 ----------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N')) EUBP_ADD_ERROR (pfdSvchk, 175);
			i ++;
			bsLen--;

			//--- 2.1.51 VORZM5 ----------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N')) EUBP_ADD_ERROR (pfdSvchk, 176);
			i ++;
			bsLen--;

			//--- 2.1.52 VORZM6 ----------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N')) EUBP_ADD_ERROR (pfdSvchk, 177);
			i ++;
			bsLen--;

			//--- 2.1.53 VORZMPS ---------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N')) EUBP_ADD_ERROR (pfdSvchk, 178);
			i ++;
			bsLen--;

			//--- 2.1.54 VORZMNS ---------------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))	EUBP_ADD_ERROR (pfdSvchk, 179);
			i ++;
			bsLen--;

			//--- 2.1.54 Wert 0 bis 2 -----------------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 1)))
				EUBP_ADD_ERROR (pfdSvchk, 180);
			else if ((pszLine[i] != '0') && (pszLine[i] != '1') && (pszLine[i] != '2'))
				EUBP_ADD_ERROR (pfdSvchk, 181);
			i ++;
			bsLen--;

			//--- 2.1.55 Kennzeichen J/N --------------------------------------------------------------------------------------------------------
			if ((pszLine[i] != 'J') && (pszLine[i] != 'N'))	EUBP_ADD_ERROR (pfdSvchk, 182);
			i ++;
			bsLen--;

			//--- 2.1.56 Datum, optional --------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 8)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 8)))
			{
				EUBP_ADD_ERROR (pfdSvchk, 183);
			}
			else if (Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 184);
				}
			}
			i += 8;
			bsLen -= 8;

			//--- 2.1.57 Datum, optional --------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 8)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 8)))
			{
				EUBP_ADD_ERROR (pfdSvchk, 185);
			}
			else if (Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 186);
				}
			}
			i += 8;
			bsLen -= 8;

			//--- 2.1.58 Datum, optional --------------------------------------------------------------------------------------------------
			if ((!Misc.pfd_svchk_is_num(pszLine, i, 8)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 8)))
			{
				EUBP_ADD_ERROR (pfdSvchk, 187);
			}
			else if (Misc.pfd_svchk_is_num(pszLine, i, 8))
			{
				rc = Misc.pfd_svchk_get_date(pszLine, i, 1);
				if (rc == -1)
				{
					EUBP_ADD_ERROR (pfdSvchk, 188);
				}
			}
			i += 8;
			bsLen -= 8;

			//--- 2.1.59 Kennzeichen DBKN -----------------------------------------------------------------------------------------------------
			boolean bDBKNIst = false;
			if (pszLine[i] == 'N') bDBKNIst = false;
			else if (pszLine[i] == 'J') bDBKNIst = true;
			else
				EUBP_ADD_ERROR (pfdSvchk, 189);
			i ++;
			bsLen --;

			//--- 2.1.60 Kennzeichen DBS3 -----------------------------------------------------------------------------------------------------
			boolean bDBS3Ist = false;
			if (pszLine[i] == 'N') bDBS3Ist = false;
			else if (pszLine[i] == 'J') bDBS3Ist = true;
			else
				EUBP_ADD_ERROR (pfdSvchk, 191);
			i ++;
			bsLen --;

			//--- 2.1.61 Filler -----------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_empty(pszLine, i, 5))
				EUBP_ADD_ERROR (pfdSvchk, 193);
			i += 5;
			bsLen -= 5;

			//--- 2.2 Wiederholgruppe -----------------------------------------------------------------------------------------------------
			if (!Misc.pfd_svchk_is_num(pszLine, i, 1)) return Misc.pfd_svchk_add_error(pfdSvchk, 194);
			int iANZAHLZAHLEN = Misc.pfd_svchk_get_int (pszLine, i, 1);

			if (iSatzVersion < 4)
			{
				if (bsLen - 1 < 29 * iANZAHLZAHLEN)
					return Misc.pfd_svchk_add_error(pfdSvchk, 99);
			}
			i += 1;
			bsLen -= 1;

			for (int k = 0; k < iANZAHLZAHLEN; k += 1)
			{
				if (iSatzVersion < 4)
				{
					// A filled 3-byte code needs '0' in the middle. The first byte picks the
					// allowed last byte: A with 7 to 9, B with 1 to 6 or 9, C with 1 or 6. For
					// example, "B09" passes and "A06" gives 195. A blank code passes.
					if (!Misc.pfd_svchk_is_empty(pszLine, i, 3))
					{
						if (pszLine[i + 1] != '0')
							EUBP_ADD_ERROR (pfdSvchk, 195);
						else switch (pszLine[i])
						{
							case 'A':
								if ((pszLine[i + 2] < '7') || (pszLine[i + 2] > '9'))
									EUBP_ADD_ERROR (pfdSvchk, 195);
								break;
							case 'B':
								if (((pszLine[i + 2] < '1') || (pszLine[i + 2] > '6')) && (pszLine[i + 2] != '9'))
									EUBP_ADD_ERROR (pfdSvchk, 195);
								break;
							case 'C':
								if ((pszLine[i + 2] != '1') && (pszLine[i + 2] != '6'))
									EUBP_ADD_ERROR (pfdSvchk, 195);
								break;
							default:
								EUBP_ADD_ERROR (pfdSvchk, 195);
								break;
						}
					}
					i += 3;
					bsLen -= 3;
					// In version 03 the 8-digit number is mandatory and checked without a blank
					// exemption. It is followed by 7 blank bytes and an 8-byte field that only has
					// to be non-blank (199).
					rc = Misc.pfd_svchk_get_int(pszLine, i, 8);
					if ((rc == -1) || (Misc.pfd_svchk_betrnr(rc, 2, 0) != 0))
						EUBP_ADD_ERROR (pfdSvchk, 197);
					i += 8;
					bsLen -= 8;
					if (!Misc.pfd_svchk_is_empty(pszLine, i, 7))
					{
						EUBP_ADD_ERROR (pfdSvchk, 197);
					}
					i += 7;
					bsLen -= 7;

					if (Misc.pfd_svchk_is_empty(pszLine, i, 8))
						EUBP_ADD_ERROR (pfdSvchk, 199);

					i += 8;
					bsLen -= 8;
				}
				else
				{
					// Version 04 entries hold two optional 15-byte numbers (codes 196 and 198)
					// separated by 20 unchecked bytes, followed by 8 more unchecked bytes.
					if (!Misc.pfd_svchk_is_empty(pszLine, i, 15))
					{
						rc = Misc.pfd_svchk_get_int(pszLine, i, 8);
						if ((rc == -1) || (Misc.pfd_svchk_betrnr(rc, 2, 0) != 0))
							EUBP_ADD_ERROR (pfdSvchk, 196);
						i += 8;
						bsLen -= 8;
						if (!Misc.pfd_svchk_is_empty(pszLine, i, 7))
						{
							EUBP_ADD_ERROR (pfdSvchk, 196);
						}
						i += 7;
						bsLen -= 7;
					}
					else
					{
						i += 15;
						bsLen -= 15;
					}


					i += 20;
					bsLen -= 20;

					if (!Misc.pfd_svchk_is_empty(pszLine, i, 15))
					{
						rc = Misc.pfd_svchk_get_int(pszLine, i, 8);
						if ((rc == -1) || (Misc.pfd_svchk_betrnr(rc, 2, 0) != 0))
							EUBP_ADD_ERROR (pfdSvchk, 198);
						i += 8;
						bsLen -= 8;
						if (!Misc.pfd_svchk_is_empty(pszLine, i, 7))
						{
							EUBP_ADD_ERROR (pfdSvchk, 198);
						}
						i += 7;
						bsLen -= 7;
					}
					else
					{
						i += 15;
						bsLen -= 15;
					}

					i += 8;
					bsLen -= 8;
				}
				//--- numerisch oder leer -----------------------------------------------------------------------------------------
				if ((!Misc.pfd_svchk_is_num(pszLine, i, 3)) && (!Misc.pfd_svchk_is_empty(pszLine, i, 3)))
				{
					EUBP_ADD_ERROR (pfdSvchk, 200);
				}
				i += 3;
				bsLen -= 3;
			}

			// DBKN
			if (bDBKNIst)
			{
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKN, 0, pszLine, i, bsLen) == 0) return Misc.pfd_svchk_add_error(pfdSvchk, 190);
				if (eubp_dbkn(pfdSvchk, pszLine, i, bsLen) == 9) return 9;
				i += 26;						// feste Länge des DBKN Datenblocks
				bsLen -= 26;
				returnpfdsvchkdsan.m_iDataLength += 26;
			}
			// DBS3
			if (bDBS3Ist)
			{
				// DBS3 follows DBKN (or the repeat group) with a fixed 27 bytes; a missing block
				// marker is fatal 192.
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS3, 0, pszLine, i, bsLen) == 0) return Misc.pfd_svchk_add_error(pfdSvchk, 192);
				if (eubp_dbs3(pfdSvchk, pszLine, i, bsLen) == 9) return 9;
				i += 27;						// feste Länge des DBS3 Datenblocks
				bsLen -= 27;
				returnpfdsvchkdsan.m_iDataLength += 27;
			}
		}	//	for (int j = 0; j < iANZ; j += 1)


		//== DBFE-Datenblöcke ============================================================================================================

		//--- 2.3 DBFE nur bei Fremd-EZ ------------------------------------------------------------------------------------------------------------------------------------
		if (iFremdEZ > 0)
		{
			for (; iFEANZ >0; iFEANZ--)
			{
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pszLine, i, bsLen) == 0) return Misc.pfd_svchk_add_error(pfdSvchk, 99);
				if (eubp_dbfe(pfdSvchk, pszLine, i, bsLen) == 9) return 9;
				i += 76;						// feste Länge des DBFE Datenblocks
				bsLen -= 76;
				returnpfdsvchkdsan.m_iDataLength += 76;
			}
		}
		else
		{
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pszLine, i, bsLen) != 0) return Misc.pfd_svchk_add_error(pfdSvchk, 99);
		}


		//== Prüfung: Es dürfen nur noch Leerzeichen bis ans Ende übrig sein ==========================================================================

		if (bsLen > 0)
		{
			if (bsLen == 1)
			{
				if ((pszLine[i] == ' ') || (pszLine[i] == 'E'))
				{
				}
				else
				{
					EUBP_ADD_ERROR (pfdSvchk, 201);
				}
				i++;
			}
			else
			{
				if ((pfdSvchk.m_iFlags & 0x02) == 0x02)
				{
					for (; bsLen > 0; i++, bsLen--)
					{
						if (pszLine[i] != ' ')
						{
							rc = Misc.pfd_svchk_add_error (pfdSvchk, 99);
							return rc;
						}
					}
				}
				else
				{
					rc = Misc.pfd_svchk_add_error (pfdSvchk, 99);
					return rc;
				}
			}
		}
		else	/* bsLen <= 0 */
		{
			// A remaining count of zero or less means the computed layout used the entire array.
			// This is accepted only when flag bit 0x01 is set in pfdSvchk.
			if ((pfdSvchk.m_iFlags & 0x01) == 0x01)
			{
			}
			else
			{
				rc = Misc.pfd_svchk_add_error (pfdSvchk, 99);
				return rc;
			}
		}

    // After a complete walk the result is the error count held in pfdSvchk, not rc, so field
    // errors recorded along the way show up in the return value.
    return (pfdSvchk.m_iErrorCount);
	}



}
