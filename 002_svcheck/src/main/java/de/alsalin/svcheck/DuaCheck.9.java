package de.alsalin.svcheck;

public class DuaCheck
{
	/* defines */
	static final int PFD_SVCHK_ERR_DBKV = 882;
	static final int PFD_SVCHK_ERR_DBKV_KENNZ_STORNO = 883;
	static final int PFD_SVCHK_ERR_DBKV_KRAFTART = 884;
	static final int PFD_SVCHK_ERR_DBKV_KRAFTART_WERT = 885;
	static final int PFD_SVCHK_ERR_DBKV_KRAFTART_KZ_KBGNR = 886;
	static final int PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL = 887;
	static final int PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL_WERT = 888;
	static final int PFD_SVCHK_ERR_DBKV_ST_KZ_KBGNR = 889;
	static final int PFD_SVCHK_ERR_DBKV_ST_MELDEKENNZAHL = 890;
	static final int PFD_SVCHK_ERR_DBKV_VON = 891;
	static final int PFD_SVCHK_ERR_DBKV_VON_WERT = 892;
	static final int PFD_SVCHK_ERR_DBKV_VON_VJAHR = 893;
	static final int PFD_SVCHK_ERR_DBKV_VON_ZAHJAHR = 894;
	static final int PFD_SVCHK_ERR_DBKV_BIS = 895;
	static final int PFD_SVCHK_ERR_DBKV_BIS_WERT = 896;
	static final int PFD_SVCHK_ERR_DBKV_BIS_VON = 897;
	static final int PFD_SVCHK_ERR_DBKV_BIS_MONAT = 898;
	static final int PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG = 899;
	static final int PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_KENNZ_STORNO = 900;
	static final int PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_MELDEKENNZAHL = 901;
	static final int PFD_SVCHK_ERR_DBKV_BESTAND = 902;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB = 903;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_ZAHJAHR = 904;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_VON = 905;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NULL = 906;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NEUFALL = 907;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE0 = 908;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE = 909;
	static final int PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_KENNZKV = 910;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_0 = 911;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1 = 912;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_0 = 913;
	static final int PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1 = 914;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG = 915;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG_1 = 916;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG_NN = 917;
	static final int PFD_SVCHK_ERR_DBKV_MIND_KBG_ZAHTAGE = 918;
	static final int PFD_SVCHK_ERR_DBKV_JAHRESMIND_ZAHTAGE = 919;
	static final int PFD_SVCHK_ERR_DBKV_JAHRESMIND_NN = 920;
	static final int PFD_SVCHK_ERR_DBKV_MIND_ZAHJAHR = 921;
	static final int PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ = 922;
	static final int PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN = 923;
	static final int PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_81_82_NN = 924;
	static final int PFD_SVCHK_ERR_DBKV_MIND_ART = 925;
	static final int PFD_SVCHK_ERR_DBKV_MIND_ART_2 = 926;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_1 = 927;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB = 928;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB_DATE = 929;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_2 = 930;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB = 931;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB_DATE = 932;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_3 = 933;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB = 934;
	static final int PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB_DATE = 935;
	static final int PFD_SVCHK_ERR_DBKV_LEER = 936;
	static final int PFD_SVCHK_ERR_DBKV_LEER_2 = 937;
	static final int PFD_SVCHK_ERR_DBKV_LAENGE = 938;

	/* typedefs */
	static public class pfd_svchk_dua_dbkv_return { public int m_iErrorCount; public int m_iKennzStorno; public int m_iVersion255; }

	/**
	 * Checks one DBKV block starting at p_iPtr. Only a length failure or a wrong block identifier
	 * returns early; every other failed rule is added and checking continues. Every field moves
	 * p_iPtr and p_iLength forward by its width even when it fails, so later offsets stay aligned.
	 */
	static pfd_svchk_dua_dbkv_return dua_dbkv(Misc.PFD_SVCHK p_pSvchk, byte p_pInBuffer[], int p_iPtr, int p_iLength, int p_iFlags, int p_iMeldeart, int p_iKraftart, Misc.Return_pfd_svchk_get_verarbdate verarbresult, int p_iMeldung, int p_iError, int p_iMeldeUart) throws Misc.PfdMaxErrorException
	{
		pfd_svchk_dua_dbkv_return	out = new pfd_svchk_dua_dbkv_return();

		// The processing date and the record length choose the layout. Before the first cutoff the
		// old layout always applies. From that cutoff on, a length up to 82 still means the old
		// layout, but it is rejected from the second cutoff on. Anything longer is the new layout.
		// The name is inverted: 1 marks the new layout.
		int	iVersion_255 = 0; /* 0=VERSION_255, 1=VERSION_259 */
		if (verarbresult.m_iVerarbDate < 20141201)
		{ /* Version_255 */
			// Bit 0 of m_iFlags lowers the minimum from 82 to 50. Trailing fields may then lie
			// past the record end, which is why padded copies are used further down.
			if (p_iLength < 82)
			{
				if (0 != (p_pSvchk.m_iFlags & 1)) /* relaxed length check */
				{
					if (p_iLength < 50)
					{
						out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
						return out;
					}
				}
				else
				{
					out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
					return out;
				}
			}
		}
		else if (p_iLength <= 82)
		{ /* Version_255 */
			if (verarbresult.m_iVerarbDate >= 20150101)
			{
				out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
				return out;
			}
		}
		else
		{ /* VERSION_259 */
			iVersion_255 = 1;
			// The new layout's fields sum to 150 bytes. Bit 0 of m_iFlags lowers the minimum to
			// 97, so trailing fields may lie past the record end.
			if (p_iLength < 150)
			{
				if (0 != (p_pSvchk.m_iFlags & 1)) /* relaxed length check */
				{
					if (p_iLength < 97)
					{
						out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
						return out;
					}
				}
				else
				{
					out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV_LAENGE);
					return out;
				}
			}
		}
		out.m_iVersion255 = iVersion_255;

		// The first 4 bytes must equal the block identifier; otherwise no field is read.
		if (0 != Misc.pfd_svchk_cmp(p_pInBuffer, p_iPtr, Misc.m_bytearrayDBKV, 0, 4))
		{
			out.m_iErrorCount = Misc.pfd_svchk_add_error(p_pSvchk, PFD_SVCHK_ERR_DBKV);
			return out;
		}
		p_iPtr += 4;
		p_iLength -= 4;
		// -1 marks a storno byte that is neither 'J' nor 'N'. Later rules test for 0, so they are
		// skipped for it.
		int iKennzStorno = -1;
		if ('J' == p_pInBuffer[p_iPtr])
		{
			iKennzStorno = 1;
		}
		else if ('N' == p_pInBuffer[p_iPtr])
		{
			iKennzStorno = 0;
		}
		else
		{
			iKennzStorno = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KENNZ_STORNO);
		}
		p_iPtr += 1;
		p_iLength -= 1;

		int	iKraftart = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 2))
		{
			iKraftart = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART);
		}
		else
		{
			iKraftart = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 2);
			// An out-of-range value becomes -1 before the next test. With p_iMeldeUart >= 3 it
			// then also fails the "must be 0" check.
			if (0 != iKraftart && 1 != iKraftart && 2 != iKraftart)
			{
				iKraftart = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART_WERT);
			}
			if (p_iMeldeUart >= 3 && iKraftart != 0)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART);
			}
		}
		p_iPtr += 2;
		p_iLength -= 2;

		int	iMeldekennzahlZahltage = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 2))
		{
			iMeldekennzahlZahltage = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL);
		}
		else
		{
			iMeldekennzahlZahltage = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 2);
			// Values 0 to 30 pass. A larger value is reported but kept, so later tests for 0 still
			// see it.
			if (iMeldekennzahlZahltage >= 31)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MELDEKENNZAHL_WERT);
			}
		}
		p_iPtr += 2;
		p_iLength -= 2;

		int	iDatumVon = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON);
		}
		else
		{
			// -1 stands both for an unreadable field and for an invalid date. Later rules guard
			// with != -1 or with a >= cutoff test, which -1 never meets.
			iDatumVon = Misc.pfd_svchk_get_date(p_pInBuffer, p_iPtr, 1);
			if (iDatumVon == -1)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_WERT);
			}
			else if (iDatumVon < 20120101 && p_iMeldeUart < 3)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_VJAHR);

			}
			else if (iDatumVon < 20150101 && p_iMeldeUart >= 3)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_VJAHR);
			}
			else if (iVersion_255 == 1 && p_iMeldeUart < 3)
			{
				if (p_iMeldung > 20141231 && iDatumVon < 20150101)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_VON_ZAHJAHR);
				}
				else if (iKraftart != 0 && iDatumVon >= 20150101 && iKraftart != -1)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KRAFTART_KZ_KBGNR);
				}
			}
		}
		p_iPtr += 8;
		p_iLength -= 8;

		int	iDatumBis = -1;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			iDatumBis = -1;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS);
		}
		else
		{
			iDatumBis = Misc.pfd_svchk_get_date(p_pInBuffer, p_iPtr, 1);
			if (iDatumBis == -1)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS_WERT);
			}
			else if (iDatumVon != -1)
			{
				if (iDatumVon > iDatumBis)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS_VON);
				}
				else if ((iDatumVon / 100) != (iDatumBis / 100))
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BIS_MONAT);
				}
			}
		}
		// An unreadable date is -1, which never passes the >= test. This rule therefore needs at
		// least one readable date and a storno flag of exactly 'N'.
		if (iVersion_255 == 1 && p_iMeldeUart < 3 && p_iError == 0 && iKennzStorno == 0 && (iDatumBis >= 20150101 || iDatumVon >= 20150101))
		{
			DUA_ADD_ERROR(p_pSvchk, 157);
		}
		p_iPtr += 8;
		p_iLength -= 8;

		// The default is 0, not -1, so the later "> 0" tests simply skip an unreadable field.
		int	iGesUmsZahltage = 0;
		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			iGesUmsZahltage = 0;
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG);
		}
		else
		{
			iGesUmsZahltage = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
			// From p_iMeldeUart 3 on, this amount must be zero.
			if (p_iMeldeUart < 3)
			{
				if (verarbresult.m_iVerarbDate >= 20120601 && iKennzStorno == 0 && iGesUmsZahltage > 0)
				{
					if (iMeldekennzahlZahltage == 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_ST_KZ_KBGNR);
					}
					if (iVersion_255 == 1 && iDatumVon >= 20150101)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_MELDEKENNZAHL);
					}
				}
			}
			else if (iGesUmsZahltage != 0)
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG);
			}
		}
		p_iPtr += 8;
		p_iLength -= 8;

		if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
		{
			DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BESTAND);
		}
		p_iPtr += 8;
		p_iLength -= 8;

		// p_iMeldeUart below 3 reads the older field set, where the processing date decides
		// between reserve bytes and the extra fields. Otherwise a fixed layout with a blank gap is
		// read.
		if (p_iMeldeUart < 3)
		{
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB);
			}
			else
			{
				if (iDatumVon >= 20150101 && iVersion_255 == 1)
				{
					if (0 != Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_VON);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			int iKbgarten = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 1))
			{
				iKbgarten = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NULL);
			}
			else
			{
				// The single digit is taken as its character minus '0'. The default branch handles
				// every digit other than 0, 1 and 2.
				iKbgarten = p_pInBuffer[p_iPtr] - '0';
				switch (iKbgarten)
				{
				case 0:
					break;
				case 1:
					if (verarbresult.m_iVerarbDate >= 20140601)
					{
						if (p_iMeldeart == 102 || p_iMeldeart == 103 ||
							p_iMeldeart == 105 || p_iMeldeart == 107 ||
							p_iMeldeart == 111 || p_iMeldeart == 121 ||
							p_iMeldeart == 122 || p_iMeldeart == 123 ||
							p_iMeldeart == 127 || p_iMeldeart == 141 ||
							p_iMeldeart == 144)
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_NEUFALL);
						}
					}
					break;
				case 2:
					if (verarbresult.m_iVerarbDate >= 20121201 && iKennzStorno == 0 && iKbgarten == 2)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE);
					}
					break;
				default:
					if (verarbresult.m_iVerarbDate < 20121201)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE0);
					}
					else
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_SPALTE);
					}
					break;
				}

				// In the new layout, from the von cutoff on, only 0 is accepted, on top of the
				// checks above.
				if (iVersion_255 == 1 && iDatumVon >= 20150101)
				{
					switch (iKbgarten)
					{
					case 0:
						break;
					default:
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_KENNZKV);
						break;
					}
				}
			}
			p_iPtr += 1;
			p_iLength -= 1;

			/* record too short: check a padded copy of the field */
			byte[] pPruef1;
			// A null copy means the byte lies inside the record, and each read below then falls
			// back to p_pInBuffer at p_iPtr. The same pattern repeats for every later field with a
			// padded copy.
			if (p_iLength < 1)
			{
				pPruef1 = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 1);
			}
			else
			{
				pPruef1 = null;
			}
			if (iDatumVon >= 20130101)
			{
				if (verarbresult.m_iVerarbDate < 20121201)
				{
					if ((pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'J' && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'N')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_0);
					}
				}
				else if (iKennzStorno == 0)
				{
					if (verarbresult.m_iVerarbDate <= 20121231)
					{
						if ((pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'J' && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'N'
							&& (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != ' ')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1);
						}
					}
					else if ((pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != ' ')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1);
					}
				}
			}
			else if (verarbresult.m_iVerarbDate >= 20130201)
			{
				if (iKennzStorno == 0 && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != ' ')
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_1);
				}
			}
			else if (verarbresult.m_iVerarbDate < 20121201 && (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'J'
				&& (pPruef1 == null ? p_pInBuffer[p_iPtr] : pPruef1[0]) != 'N')
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF1_0);
			}
			p_iPtr += 1;
			p_iLength -= 1;

			byte[] pPruef2;
			if (p_iLength < 1)
			{
				pPruef2 = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 1);
			}
			else
			{
				pPruef2 = null;
			}
			if (iDatumVon >= 20130101)
			{
				if (verarbresult.m_iVerarbDate < 20121201)
				{
					if ((pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'J' && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'N')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_0);
					}
				}
				else if (iKennzStorno == 0)
				{
					if (verarbresult.m_iVerarbDate <= 20121231)
					{
						if ((pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'J' && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'N'
							&& (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != ' ')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1);
						}
					}
					else if ((pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != ' ')
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1);
					}
				}
			}
			else if (verarbresult.m_iVerarbDate >= 20130201)
			{
				if (iKennzStorno == 0 && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != ' ')
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_1);
				}
			}
			else if (verarbresult.m_iVerarbDate < 20121201 && (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'J'
				&& (pPruef2 == null ? p_pInBuffer[p_iPtr] : pPruef2[0]) != 'N')
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_FES_RVB_PRUEF2_0);
			}
			p_iPtr += 1;
			p_iLength -= 1;

			/* Reserve1 */
			if (verarbresult.m_iVerarbDate < 20121201)
			{
				/* bis 11.12 */
				byte[] pReserve;
				if (p_iLength < 30)
				{
					pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 30);
				}
				else
				{
					pReserve = null;
				}
				if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 30))
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER);
				}
			}
			else
			{
				/* ab 12.12 */
				byte[] pMindKbg;
				if (p_iLength < 8)
				{
					pMindKbg = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 8);
				}
				else
				{
					pMindKbg = null;
				}
				// With an unreadable von, the following fields are not checked, but the pointer
				// still moves past them.
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (iVersion_255 == 1 && iDatumVon >= 20150101)
						{
							if (!Misc.pfd_svchk_is_empty(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8))
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG_ZAHTAGE);
							}
						}
						else if (!Misc.pfd_svchk_is_num(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8))
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG);
						}
						else
						{
							int iFES_RVB = Misc.pfd_svchk_get_int(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8);
							if (iKbgarten == 1 && iFES_RVB <= 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG_1);
							}
						}
					}
					else if (!Misc.pfd_svchk_is_empty(pMindKbg == null ? p_pInBuffer : pMindKbg, pMindKbg == null ? p_iPtr : 0, 8))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_KBG_NN);
					}
				}
				p_iPtr += 8;
				p_iLength -= 8;

				byte[] pJahresMind;
				if (p_iLength < 8)
				{
					pJahresMind = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 8);
				}
				else
				{
					pJahresMind = null;
				}
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (iVersion_255 == 1 && iDatumVon >= 20150101)
						{
							if (!Misc.pfd_svchk_is_empty(p_pInBuffer, p_iPtr, 8))
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ZAHJAHR);
							}
						}
						else if (!Misc.pfd_svchk_is_num(pJahresMind == null ? p_pInBuffer : pJahresMind, pJahresMind == null ? p_iPtr : 0, 8))
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_JAHRESMIND_ZAHTAGE);
						}
					}
					else if (!Misc.pfd_svchk_is_empty(pJahresMind == null ? p_pInBuffer : pJahresMind, pJahresMind == null ? p_iPtr : 0, 8))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_JAHRESMIND_NN);
					}
				}
				p_iPtr += 8;
				p_iLength -= 8;

				byte[] pLetzteBilanz;
				if (p_iLength < 4)
				{
					pLetzteBilanz = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 4);
				}
				else
				{
					pLetzteBilanz = null;
				}
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (!Misc.pfd_svchk_is_num(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, 4))
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ);
						}
						else
						{
							if (Misc.pfd_svchk_anl1(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, iDatumVon) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
							}

							if (verarbresult.m_iVerarbDate >= 20130601 && Misc.pfd_svchk_cmp(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, Misc.m_bytearray0000, 0, 4) == 0) /* Testet 0000 */
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
							}
						}
					}
					else if (!Misc.pfd_svchk_is_empty(pLetzteBilanz == null ? p_pInBuffer : pLetzteBilanz, pLetzteBilanz == null ? p_iPtr : 0, 4))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_81_82_NN);
					}
				}
				p_iPtr += 4;
				p_iLength -= 4;

				byte[] pArt;
				if (p_iLength < 1)
				{
					pArt = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 1);
				}
				else
				{
					pArt = null;
				}
				// cArt is read once and reused for the 'W'/'O' test and as the flag passed to
				// rvbbg and kvbbg.
				byte cArt = pArt == null ? p_pInBuffer[p_iPtr] : pArt[0];
				if (iDatumVon != -1)
				{
					if (iDatumVon >= 20130101)
					{
						if (cArt != 'W' && cArt != 'O')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ART);
						}
						else
						{
							if (verarbresult.m_iVerarbDate >= 20140601)
							{
								// iDatumBis > 0 excludes -1, so rvbbg always gets a real year.
								if (iGesUmsZahltage > 0 && iDatumBis > 0)
								{
									if (Misc.pfd_svchk_rvbbg(iGesUmsZahltage, comp_zahltage(iDatumVon, iDatumBis, p_iMeldeart), iDatumBis / 10000, cArt == 'O', true, p_iMeldeart, p_iKraftart, verarbresult.m_iVerarbDate) != 0)
									{
										if (iKennzStorno == 0)
										{
											DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_UMSATZWERT_GESG_KENNZ_STORNO);
										}
									}
								}
							}
						}
					}
					else
					{
						if (cArt != ' ')
						{
							DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ART_2);
						}
					}
				}
				p_iPtr += 1;
				p_iLength -= 1;


				// Old layout: the fields sum to 41 + 8 + 1 + 1 + 1 + 8 + 8 + 4 + 1 + 9 = 82 bytes,
				// which matches the length threshold above. New layout: three 8-digit amounts and
				// 53 reserve bytes replace the 9 reserve bytes, giving 150.
				if (iVersion_255 != 1)
				{ /* VERSION_255 */
					byte[] pReserve;
					if (p_iLength < 9)
					{
						pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 9);
					}
					else
					{
						pReserve = null;
					}
					if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 9))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER);
					}
				}
				else
				{ /* VERSION_259 */
					int iFES = -1;
					if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
					{
						iFES = -1;
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1);
					}
					else
					{
						iFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
						if (iFES > 0)
						{
							if (iDatumVon != -1 && iDatumVon < 20150101)
							{
								// Setting the amount to -1 keeps it out of the Meldekennzahl check
								// below, so only one error is reported for it.
								iFES = -1;
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB_DATE);
							}
							else if (Misc.pfd_svchk_kvbbg(iFES, comp_zahltage(iDatumVon, iDatumBis, p_iMeldeart), iDatumBis / 10000, cArt == 'O', p_iMeldeart) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB);
							}
						}
					}
					p_iPtr += 8;
					p_iLength -= 8;

					int iRVB = -1;
					if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
					{
						iRVB = -1;
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2);
					}
					else
					{
						iRVB = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
						if (iRVB > 0)
						{
							if (iDatumVon != -1 && iDatumVon < 20150101)
							{
								iRVB = -1;
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB_DATE);
							}
							else if (Misc.pfd_svchk_rvbbg(iRVB, comp_zahltage(iDatumVon, iDatumBis, p_iMeldeart), iDatumBis / 10000, cArt == 'O', true, p_iMeldeart, p_iKraftart, verarbresult.m_iVerarbDate) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB);
							}
						}
					}
					p_iPtr += 8;
					p_iLength -= 8;

					int iKFES = -1;
					if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
					{
						iKFES = -1;
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3);
					}
					else
					{
						iKFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
						if (iKFES > 0)
						{
							if (iDatumVon != -1 && iDatumVon < 20150101)
							{
								iKFES = -1;
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB_DATE);
							}
							else if (Misc.pfd_svchk_rvbbg(iKFES, comp_zahltage(iDatumVon, iDatumBis, p_iMeldeart), iDatumBis / 10000, cArt == 'O', true, p_iMeldeart, p_iKraftart, verarbresult.m_iVerarbDate) != 0)
							{
								DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB);
							}
						}
					}
					// Any positive amount requires a Meldekennzahl other than 0.
					if ((iFES > 0 || iRVB > 0 || iKFES > 0) && iMeldekennzahlZahltage == 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_ST_MELDEKENNZAHL);
					}
					p_iPtr += 8;
					p_iLength -= 8;

					/* Reserve2 */
					byte[] pReserve;
					if (p_iLength < 53)
					{
						pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 53);
					}
					else
					{
						pReserve = null;
					}
					if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 53))
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER_2);
					}
				}
			}
		}
		else
		{
			// These 27 blank bytes take the place of the fields the other branch reads here: 8 + 1
			// + 1 + 1 + 8 + 8 = 27. The later offsets therefore line up with the new layout in
			// both branches.
			if (!Misc.pfd_svchk_is_empty(p_pInBuffer, p_iPtr, 27))
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_BSTWERT_ERLICHKVB_ZAHJAHR);
			}
			p_iPtr += 27;
			p_iLength -= 27;

			if (iDatumVon != -1)
			{
				if (((verarbresult.m_iVerarbDate >= 20200101) &&
						(Misc.pfd_svchk_cmp(p_pInBuffer, p_iPtr, Misc.m_bytearray9999, 0, 4) == 0)
					) ||
					(Misc.pfd_svchk_anl1(p_pInBuffer, p_iPtr, iDatumVon) != 0))
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
				}
			}
			// This test runs even when von is unreadable, unlike the combined test above.
			if (Misc.pfd_svchk_cmp(p_pInBuffer, p_iPtr, Misc.m_bytearray0000, 0, 4) == 0) /* Testet 0000 */
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_LETZTEBILANZ_NN);
			}
			p_iPtr += 4;
			p_iLength -= 4;

			byte cArt = p_pInBuffer[p_iPtr];
			if (p_pInBuffer[p_iPtr] != 'W' && p_pInBuffer[p_iPtr] != 'O')
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_MIND_ART);
			}
			p_iPtr += 1;
			p_iLength -= 1;

			int iFES = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				iFES = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1);
			}
			else
			{
				iFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
				if (iFES > 0)
				{
					if (Misc.pfd_svchk_kvbbg(iFES, comp_zahltage(iDatumVon, iDatumBis, p_iMeldeart), iDatumBis / 10000, cArt == 'O', p_iMeldeart) != 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_1_KVB);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			int iRVB = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				iRVB = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2);
			}
			else
			{
				iRVB = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
				if (iRVB > 0)
				{
					if (Misc.pfd_svchk_rvbbg(iRVB, comp_zahltage(iDatumVon, iDatumBis, p_iMeldeart), iDatumBis / 10000, cArt == 'O', true, p_iMeldeart, p_iKraftart, verarbresult.m_iVerarbDate) != 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_2_KVB);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			int iKFES = -1;
			if (!Misc.pfd_svchk_is_num(p_pInBuffer, p_iPtr, 8))
			{
				iKFES = -1;
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3);
			}
			else
			{
				iKFES = Misc.pfd_svchk_get_int(p_pInBuffer, p_iPtr, 8);
				if (iKFES > 0)
				{
					if (Misc.pfd_svchk_rvbbg(iKFES, comp_zahltage(iDatumVon, iDatumBis, p_iMeldeart), iDatumBis / 10000, cArt == 'O', true, p_iMeldeart, p_iKraftart, verarbresult.m_iVerarbDate) != 0)
					{
						DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_KBG_JAHR_3_KVB);
					}
				}
			}
			p_iPtr += 8;
			p_iLength -= 8;

			if (iFES > 0 || iRVB > 0 || iKFES > 0)
			{
				if (iMeldekennzahlZahltage == 0)
				{
					DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_ST_MELDEKENNZAHL);
				}
			}

			/* Reserve2 */
			byte[] pReserve;
			if (p_iLength < 53)
			{
				pReserve = Misc.pfd_svchk_cpy(p_pInBuffer, p_iPtr, p_iLength, 53);
			}
			else
			{
				pReserve = null;
			}
			if (!Misc.pfd_svchk_is_empty(pReserve == null ? p_pInBuffer : pReserve, pReserve == null ? p_iPtr : 0, 53))
			{
				DUA_ADD_ERROR(p_pSvchk, PFD_SVCHK_ERR_DBKV_LEER);
			}
		}

		// The early returns leave m_iKennzStorno at its default 0.
		out.m_iKennzStorno = iKennzStorno;

		return out;
	}
}
