package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

public class EelCheck
{
	/**
	 * m_iErrorCount is set only by the early returns for length and tag. After a full pass it
	 * stays 0 and the errors are counted only in svchk. m_iBVGekuend carries the two-digit code 0
	 * to 6, or -1.
	 */
	public static class pfd_svchk_eel_dbmu_return
	{
		public int m_iErrorCount;
		public int m_iBVGekuend;
	}

	/**
	 * @param length 	Gesamlänge des EEL-Abschnittes
	 */
	static pfd_svchk_eel_dbmu_return eel_dbmu_v7(Misc.PFD_SVCHK svchk, byte[] b, int Offset0, int length, int OffsetBeschreibung, int iAZBE, int iF24, Misc.Return_pfd_svchk_get_verarbdate verarbdate, int iTyp, int iVersion) throws Misc.PfdMaxErrorException
	{
		// Section lengths follow from the field widths read below. Versions below 9 carry an
		// 8-byte payment date and a 1-byte indicator: 4+8*5+2+8+8+1+2+1+1+8+8+32+16+32+16+32+4 =
		// 215 bytes. From version 9 the date is gone and the indicator takes 8 bytes, giving 214.
		// Version 7 reads one more trailing byte, hence 216.
		pfd_svchk_eel_dbmu_return result = new pfd_svchk_eel_dbmu_return();

		if (iVersion == 7)
		{
			if (length < 216)
			{
				// With flag 1, version 7 accepts a 215-byte section, one byte short of the full
				// layout.
				if (svchk.m_iFlags != 1)
				{
					result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
					return result;
				}
				if (length < 215)
				{
					result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
					return result;
				}
			}
		}
		else if (iVersion == 8)
		{
			if (length < 215)
			{
				result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
				return result;
			}
		}
		else
		{
			if (length < 214)
			{
				result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
				return result;
			}
		}
		
		// A tag mismatch ends the check at once, like a short section. Field errors below are
		// added and the pass continues. Each offset advances by its full width even on error, so
		// later fields stay aligned.
		if (pfd_svchk_cmp(b, Offset0, m_bytearrayDBMU, 0, 4) != 0)
		{
			result.m_iErrorCount = pfd_svchk_add_error(svchk, 859);
			return result;
		}
		Offset0 += 4;
		
		int kLbLf = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			kLbLf = -1;
			EEL_ADD_ERROR(svchk, 860);
		}
		else
		{
			kLbLf = pfd_svchk_get_date(b, Offset0, 1);
			if (kLbLf == -1)
				EEL_ADD_ERROR(svchk, 860);
		}
		Offset0 += 8;
		
		int dLtLu = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dLtLu = -1;
			EEL_ADD_ERROR(svchk, 861);
		}
		else
		{
			dLtLu = pfd_svchk_get_date(b, Offset0, 1);
			if (dLtLu == -1)
				EEL_ADD_ERROR(svchk, 861);
			
			if (iVersion >= 10)
			{
				// From version 10, dLtLu must not be later than kLbLf.
				if (dLtLu > kLbLf)
				{
					EEL_ADD_ERROR(svchk, 862);
				}
			}
		}
		Offset0 += 8;
		
		int dOeVuLe = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dOeVuLe = -1;
			EEL_ADD_ERROR(svchk, 863);
		}
		else
		{
			if (iVersion < 10)
			{
				dOeVuLe = pfd_svchk_get_date2(b, Offset0, 1);
				if (dOeVuLe == -1)
					EEL_ADD_ERROR(svchk, 864);
				else if ((kLbLf != -1) && (iTyp == 0) && (dLtLu > kLbLf) && (dOeVuLe != 0))
				{
					EEL_ADD_ERROR(svchk, 866);
				}
			}
			else
			{
				dOeVuLe = pfd_svchk_get_date(b, Offset0, 1);
				if (dOeVuLe == -1)
					EEL_ADD_ERROR(svchk, 863);
			}
		}
		Offset0 += 8;
		
		int dBvnn = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dBvnn = -1;
			EEL_ADD_ERROR(svchk, 867);
		}
		else
		{
			dBvnn = pfd_svchk_get_date2(b, Offset0, 1);
			if (dBvnn == -1)
				EEL_ADD_ERROR(svchk, 867);
		}
		Offset0 += 8;

		int dBvtn = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dBvtn = -1;
			EEL_ADD_ERROR(svchk, 873);
		}
		else
		{
			dBvtn = pfd_svchk_get_date2(b, Offset0, 1);
			if (dBvtn == -1)
				EEL_ADD_ERROR(svchk, 873);
			else if ((dBvnn != -1) && (dBvnn > dBvtn))
				EEL_ADD_ERROR(svchk, 872);
		}
		// An unparsable dBvtn is -1 and counts as not set here, so with iF24 1 it raises 163
		// besides 873.
		if (iAZBE == 3)
		{
			if ((iF24 == 1) && (dBvtn <= 0))
			{
				EEL_ADD_ERROR(svchk, 163);
			}
			else if ((iF24 == 0) && (dBvtn > 0))
			{
				EEL_ADD_ERROR(svchk, 162);
			}
		}
		Offset0 += 8;
		
		int iBVGekuend = -1;
		// Only '0' followed by '0' to '6' is parsed, so iBVGekuend is 0 to 6, or -1 with error
		// 880.
		if ((b[Offset0] == 0x30) && ((b[Offset0+1] >= 0x30) && (b[Offset0+1] <= 0x36)))
		{
			iBVGekuend = pfd_svchk_get_int(b, Offset0, 2);
			if ((iVersion == 7) && (iBVGekuend == 6))
				EEL_ADD_ERROR(svchk, 880);
			if ((dBvnn == 0) && (iBVGekuend != 0) && (iBVGekuend != 3))
				EEL_ADD_ERROR(svchk, 869);
			if ((iBVGekuend > 0) && (dBvtn == 0))
				EEL_ADD_ERROR(svchk, 877);
			else if ((iBVGekuend == 0) && (dBvnn > 0) && (iTyp == 0))
				EEL_ADD_ERROR(svchk, 882);
		}
		else
		{
			iBVGekuend = -1;
			EEL_ADD_ERROR(svchk, 880);
		}
		
		if (result != null)
			result.m_iBVGekuend = iBVGekuend;
		
		Offset0 += 2;
		
		int dZahlbf = -1;
		if (iVersion < 9)
		{
			if (!pfd_svchk_is_num(b, Offset0, 8))
			{
				dZahlbf = -1;
				EEL_ADD_ERROR(svchk, 883);
			}
			else
			{
				dZahlbf = pfd_svchk_get_date2(b, Offset0, 1);
				if (dZahlbf == -1)
				{
					// When the date parse fails, an all-nines field is still accepted and kept as
					// 99999999 instead of raising 883.
					if (pfd_svchk_cmp(b, Offset0, m_bytearray99999999, 0, 8) == 0)
						dZahlbf = 99999999;
					else
						EEL_ADD_ERROR(svchk, 883);
				}
				
				// A real payment date must lie after dOeVuLe. The values 0, 99999999 and an
				// unparsable value on either side skip this test.
				if (dZahlbf != 0 && dZahlbf != 99999999 && dZahlbf != -1 && dZahlbf <= dOeVuLe && dOeVuLe != -1)
				{
					EEL_ADD_ERROR(svchk, 884);
				}
			}
			
			Offset0 += 8;
		}
		else 
			dZahlbf = -1;

		int intZahlbf = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			intZahlbf = -1;
			EEL_ADD_ERROR(svchk, 885);
		}
		else
		{
			intZahlbf = pfd_svchk_get_int(b, Offset0, 8);
			if (iVersion < 9)
			{
				if (dZahlbf == 0)
				{				
					if (intZahlbf != 0)
						EEL_ADD_ERROR(svchk, 886);
				}
				else
				{
					if (intZahlbf == 0 && dZahlbf != -1 && dZahlbf > 0)
						EEL_ADD_ERROR(svchk, 887);
				}
			}
		}
		Offset0 += 8;

		if (iVersion < 9)
		{
			if ((b[Offset0] != 0x30) && (b[Offset0] != 0x31) && (b[Offset0] != 0x32))
				EEL_ADD_ERROR(svchk, 888);
		
			if ((dZahlbf == 0) && (b[Offset0] != 0x30))
				EEL_ADD_ERROR(svchk, 890);
			if (b[Offset0] == 0x30)
			{
				if (dZahlbf > 0)
				{
					EEL_ADD_ERROR(svchk, 892);
				}
			}
			Offset0++;
		}
		else
		{
			if (pfd_svchk_is_num(b, Offset0, 8))
			{
				boolean bDateEqZero = true;
				int intZahlwegSondervereinbarung = pfd_svchk_get_int(b, Offset0, 8);
				
				if ((intZahlbf == 0) && (intZahlwegSondervereinbarung != 0))
					EEL_ADD_ERROR(svchk, 891);
				
				if (intZahlwegSondervereinbarung != 99999999)
				{
					int dZahlwegSondervereinbarung = pfd_svchk_get_date2(b, Offset0, 1);
					if (dZahlwegSondervereinbarung == -1)
						EEL_ADD_ERROR(svchk, 889);
					if (dZahlwegSondervereinbarung > 0)
					{
						bDateEqZero = false;
						// The accepted range is five years either side of the processing date.
						if ((dZahlwegSondervereinbarung < pfd_svchk_sub_5years(verarbdate.m_iVerarbDate)) || (dZahlwegSondervereinbarung > pfd_svchk_add_5years(verarbdate.m_iVerarbDate)))
							EEL_ADD_ERROR(svchk, 894);
					}
				}
				else
					bDateEqZero = false;
				// bDateEqZero stays true when the date is 0 or unparsable, so a positive intZahlbf
				// then also raises 893. Only 99999999 or a positive date clears it.
				if (intZahlbf > 0 && bDateEqZero == true)
					EEL_ADD_ERROR(svchk, 893);				
			}
			else
			{
				EEL_ADD_ERROR(svchk, 889);
			}
			Offset0 += 8;
		}
		
		if (pfd_svchk_is_num(b, Offset0, 2))
		{
			int intZahlweg = pfd_svchk_get_int(b, Offset0, 2);
			// The allowed codes are 00 to 04 and 99.
			if ((intZahlweg != 0) && (intZahlweg != 1) && (intZahlweg != 2) && (intZahlweg != 3) && (intZahlweg != 4) && (intZahlweg != 99))
				EEL_ADD_ERROR(svchk, 895);
		}
		else
		{
			EEL_ADD_ERROR(svchk, 895);
		}
		Offset0 += 2;
	
		// J/N-Kennzeichen: 1 = J, 0 = N, -1 = ungueltig
		int abbuchung = -1;

		if ((b[Offset0] != 0x4E) && (b[Offset0] != 0x4A))
		{
			abbuchung = -1;
			EEL_ADD_ERROR(svchk, 896);
		}
		else
		{
			if (b[Offset0] == 0x4E)
				abbuchung = 0;
			else
				abbuchung = 1;
		}
		Offset0++;

		int nabbuchung = 0;
		int iNabbuchungArt = 0;
		// From version 10 this byte is a digit 0 to 3 stored in iNabbuchungArt. nabbuchung stays
		// 0, so the later nabbuchung tests act only on older versions.
		if (iVersion < 10)
		{
			if ((b[Offset0] != 0x4E) && (b[Offset0] != 0x4A))
			{
				nabbuchung = -1;
				EEL_ADD_ERROR(svchk, 897);
			}
			else
			{
				if (b[Offset0] == 0x4E)
					nabbuchung = 0;
				else
					nabbuchung = 1;
			}
		}
		else
		{
			nabbuchung = 0;
			iNabbuchungArt = pfd_svchk_get_int(b, Offset0, 1);
			
			if (iNabbuchungArt < 0 || iNabbuchungArt > 3)
				EEL_ADD_ERROR(svchk, 898);
			if (iNabbuchungArt == 0)
			{
				if (abbuchung == 0)
					EEL_ADD_ERROR(svchk, 899);
				if (iBVGekuend == 6)
					EEL_ADD_ERROR(svchk, 900);
			}
		}
		Offset0++;

		int dAbb = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dAbb = -1;
			EEL_ADD_ERROR(svchk, 901);
		}
		else
		{
			dAbb = pfd_svchk_get_date2(b, Offset0, 1);
			if (dAbb == -1)
				EEL_ADD_ERROR(svchk, 901);
			else if (dAbb == 0)
			{
				if (abbuchung == 0)
					EEL_ADD_ERROR(svchk, 902);

				if (iVersion < 9)
				{
					if (iBVGekuend == 4)
						EEL_ADD_ERROR(svchk, 904);
				}
				else if (iBVGekuend == 6)
					EEL_ADD_ERROR(svchk, 905);
			}
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			EEL_ADD_ERROR(svchk, 906);
		}
		else
		{
			int dKF = pfd_svchk_get_date2(b, Offset0, 1);
			if (dKF == -1)
				EEL_ADD_ERROR(svchk, 906);
			else if (dAbb == 0)
			{
				if (dKF != 0)
					EEL_ADD_ERROR(svchk, 907);
			}
			else if (dAbb != -1)
			{
				if (dKF == 0)
					EEL_ADD_ERROR(svchk, 908);
				else if (dKF < dAbb)
					EEL_ADD_ERROR(svchk, 909);
			}
		}
		Offset0 += 8;
		
		int sKM = -1;
		if (!pfd_svchk_is_num(b, Offset0, 5))
		{
			sKM = -1;
			EEL_ADD_ERROR(svchk, 910);
		}
		else
		{
			sKM = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM > 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
					EEL_ADD_ERROR(svchk, 911);
				}
				else
				{
					if (iNabbuchungArt != 1)
						EEL_ADD_ERROR(svchk, 912);
				}
			}
			else
			{
				if (iNabbuchungArt == 1)
				{
					if (abbuchung == 0)
						EEL_ADD_ERROR(svchk, 913);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 914);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num > 0)
			{
				if (num > sKM)
					EEL_ADD_ERROR(svchk, 915);
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 917);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			
			// Values of 36100 and above get the same code as a non-numeric field.
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 917);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 918);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 919);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 2))
			EEL_ADD_ERROR(svchk, 920);
		else
		{
			int int921 = pfd_svchk_get_int(b, Offset0, 2);
			// Two-digit values of 31 and above are rejected with the non-numeric code.
			if (int921 >= 31)
				EEL_ADD_ERROR(svchk, 920);
			else if (iVersion < 9)
			{
				if ((nabbuchung == 0) && (int921 != 0))
					EEL_ADD_ERROR(svchk, 921);				
			}
		}
		Offset0 += 2;
		
		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 923);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
				EEL_ADD_ERROR(svchk, 923);				
			else if (num != 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 924);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 925);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 2))
			EEL_ADD_ERROR(svchk, 926);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 2);
			if (num >= 31)
				EEL_ADD_ERROR(svchk, 926);				
			else if (iVersion < 9)
			{
				if ((nabbuchung == 0) && (num != 0))
					EEL_ADD_ERROR(svchk, 927);
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 928);
		else if (iVersion >= 10)
		{
			int num = pfd_svchk_get_int(b, Offset0, 8);
			if ((num == 0) && (dAbb > 0))
				EEL_ADD_ERROR(svchk, 929);
		}
		Offset0 += 8;
		
		int dEM = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dEM = -1;
			EEL_ADD_ERROR(svchk, 930);
		}
		else
		{
			if (iVersion < 10)
				dEM = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dEM = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dEM == -1)
				EEL_ADD_ERROR(svchk, 930);
			else if (dAbb == 0)
			{
				if (dEM != 0)
					EEL_ADD_ERROR(svchk, 931);
			}
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 933);
		else
		{
			int dAM = 0;
			if (iVersion < 10)
				dAM = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dAM = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dAM == -1)
				EEL_ADD_ERROR(svchk, 933);
			else if (dEM == 0)
			{
				if (dAM != 0)
					EEL_ADD_ERROR(svchk, 934);
			}
			else if (dEM != -1)
			{
				if (dEM != 99999999)
				{
					if ((dAM == 0) || (dAM == 99999999))
						EEL_ADD_ERROR(svchk, 935);
					else
					{
						// Below version 10 the end must also precede the debit date read earlier.
						// When both rules fail, 936 is raised instead of 937.
						if ((iVersion < 10) && ((dAM >= dAbb) && (dAbb != -1)))
							EEL_ADD_ERROR(svchk, 936);
						else if (dAM < dEM)
							EEL_ADD_ERROR(svchk, 937);
					}
				}
				else
				{
					// An open-ended start (99999999) requires the end to be the same open-ended
					// value.
					if (dAM != dEM)
						EEL_ADD_ERROR(svchk, 938);
				}
			}
		}
		Offset0 += 8;

		int sKM2 = -1;
		if (!pfd_svchk_is_num(b, Offset0, 5))
		{
			sKM2 = -1;
			EEL_ADD_ERROR(svchk, 939);
		}
		else
		{
			sKM2 = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 > 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 940);
				}
				else
				{
					if (iNabbuchungArt != 1)
						EEL_ADD_ERROR(svchk, 941);
					else if ((dEM == 0) || (dEM == 99999999))
						EEL_ADD_ERROR(svchk, 942);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 943);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 != -1)
			{
				if (num > sKM2)
					EEL_ADD_ERROR(svchk, 944);
			}
			if (iVersion >= 10)
			{
				if ((dEM == 0) || (dEM == 99999999))
				{
					if (num != 0)
						EEL_ADD_ERROR(svchk, 945);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 947);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 947);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 948);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 949);
					else if ((dEM == 0) || (dEM == 99999999))
						EEL_ADD_ERROR(svchk, 951);
				}
			}
		}
		Offset0 += 5;

		// Without braces the first else belongs to the version test and the second to the numeric
		// test. Adding braces must keep that pairing. The same holds for the blocks at 742, 932
		// and 990.
		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 950);
			else
				EEL_ADD_ERROR(svchk, 953);
		else
		{
			int int950 = pfd_svchk_get_int(b, Offset0, 2);
			if (int950 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 950);
				else
					EEL_ADD_ERROR(svchk, 953);
			}
			else
			{
				if (int950 != 0)
				{
					// Before the cutoff processing date, a nonzero value is an error when
					// nabbuchung is 0. From that date only version 10 and later are checked,
					// against the open period start. Versions below 10 then get no check here.
					if (verarbdate.m_iVerarbDate < 20180701)
					{
						if (nabbuchung == 0)
							EEL_ADD_ERROR(svchk, 952);
					}
					else if (iVersion >= 10)
					{
						if ((dEM == 0) || (dEM == 99999999))
							EEL_ADD_ERROR(svchk, 954);
					}
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 956);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 956);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 957);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 958);
					else if ((dEM == 0) || (dEM == 99999999))
						EEL_ADD_ERROR(svchk, 960);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 959);
			else
				EEL_ADD_ERROR(svchk, 962);
		else
		{
			int int959 = pfd_svchk_get_int(b, Offset0, 2);
			if (int959 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 959);
				else
					EEL_ADD_ERROR(svchk, 962);
			}
			else
			{
				if (int959 != 0)
				{
					if (verarbdate.m_iVerarbDate < 20180701)
					{
						if (nabbuchung == 0)
							EEL_ADD_ERROR(svchk, 961);
					}
					else if (iVersion >= 10)
					{
						if ((dEM == 0) || (dEM == 99999999))
							EEL_ADD_ERROR(svchk, 963);
					}
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 964);
		else if (iVersion >= 10)
		{
			int num = pfd_svchk_get_int(b, Offset0, 8);
			if (num == 0)
			{
				if ((dEM > 0) && (dEM < 99999999))
					EEL_ADD_ERROR(svchk, 965);
			}
			else if ((dEM == 0) || (dEM == 99999999))
				EEL_ADD_ERROR(svchk, 966);
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			// dAbb is reused from here on and now holds the second period start. Every later dAbb
			// test (980, 989, 999, 1001, 1003, 1004) refers to this field, not the debit date read
			// earlier.
			dAbb = -1;
			EEL_ADD_ERROR(svchk, 967);
		}
		else
		{
			if (iVersion < 10)
				dAbb = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dAbb = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dAbb == -1)
				EEL_ADD_ERROR(svchk, 967);
			else if (dEM == 0)
			{
				if (dAbb != 0)
					EEL_ADD_ERROR(svchk, 968);
			}
			else if (dEM == 99999999)
			{
				if (dAbb != dEM)
					EEL_ADD_ERROR(svchk, 970);
			}
		}
		Offset0 += 8;
	
		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 971);
		else
		{
			int dAM = 0;
			if (iVersion < 10)
				dAM = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dAM = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dAM == -1)
				EEL_ADD_ERROR(svchk, 971);
			else if (dAbb == 0)
			{
				if (dAM != 0)
					EEL_ADD_ERROR(svchk, 972);
			}
			else if (dAbb != -1)
			{
				if (dAbb != 99999999)
				{
					if ((dAM == 0) || (dAM == 99999999))
						EEL_ADD_ERROR(svchk, 973);
					else
					{
						// The end must precede the start of the first period block whenever that
						// start is valid.
						if ((dAM >= dEM) && (dEM != -1))
							EEL_ADD_ERROR(svchk, 974);
						else if (dAM < dAbb)
							EEL_ADD_ERROR(svchk, 975);
					}
				}
				else
				{
					// As in the first block, an open-ended start requires an equal end.
					if (dAM != dAbb)
						EEL_ADD_ERROR(svchk, 976);
				}
			}
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 5))
		{
			sKM2 = -1;
			EEL_ADD_ERROR(svchk, 977);
		}
		else
		{
			sKM2 = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 > 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 978);
				}
				else
				{
					if (iNabbuchungArt != 1)
						EEL_ADD_ERROR(svchk, 979);
					else if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 980);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 981);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 != -1)
			{
				if (num > sKM2)
					EEL_ADD_ERROR(svchk, 982);
			}
			if (iVersion >= 10)
			{
				if ((dAbb == 0) || (dAbb == 99999999))
				{
					if (num != 0)
						EEL_ADD_ERROR(svchk, 983);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 985);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 985);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 986);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 987);
					else if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 989);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 988);
			else
				EEL_ADD_ERROR(svchk, 991);
		else
		{
			int int988 = pfd_svchk_get_int(b, Offset0, 2);
			if (int988 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 988);
				else
					EEL_ADD_ERROR(svchk, 991);
			}
			else if (int988 != 0)
			{
				if (verarbdate.m_iVerarbDate < 20180701)
				{
					if (nabbuchung == 0)
						EEL_ADD_ERROR(svchk, 990);
				}
				else if (iVersion >= 10)
				{
					if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 992);
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 994);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 994);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 995);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 996);
					else if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 999);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 997);
			else
				EEL_ADD_ERROR(svchk, 1000);
		else
		{
			int int997 = pfd_svchk_get_int(b, Offset0, 2);
			if (int997 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 997);
				else
					EEL_ADD_ERROR(svchk, 1000);
			}
			else if (int997 != 0)
			{
				if (verarbdate.m_iVerarbDate < 20180701)
				{
					if (nabbuchung == 0)
						EEL_ADD_ERROR(svchk, 998);
				}
				else if (iVersion >= 10)
				{
					if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 1001);
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 1002);
		else if (iVersion >= 10)
		{
			int num = pfd_svchk_get_int(b, Offset0, 8);
			if (num == 0)
			{
				if ((dAbb > 0) && (dAbb < 99999999))
					EEL_ADD_ERROR(svchk, 1003);
			}
			else if ((dAbb == 0) || (dAbb == 99999999))
				EEL_ADD_ERROR(svchk, 1004);
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 4))
			EEL_ADD_ERROR(svchk, 1005);
		else 
		{
			int int1005 = pfd_svchk_get_int(b, Offset0, 4);
			// sKM comes from the first numeric field after the debit dates. When it was unparsable
			// (-1), this test is skipped.
			if (sKM == 0)
			{
				if(int1005 != 0)
					EEL_ADD_ERROR(svchk, 1006);
			}
		}
		
		if (iVersion == 7)			
		{	
			Offset0 += 4;
			// 1008 is raised when length minus 203 is zero or less, or when the trailing byte is
			// neither J nor N.
			length -= 203;
	
			if (length <= 0)
				EEL_ADD_ERROR(svchk, 1008);
			else
			{
			    if ((b[Offset0] != 0x4A) && (b[Offset0] != 0x4E))
			    	EEL_ADD_ERROR(svchk, 1008);
			}
		}
		return result;
	}
	
	/**
	 * DBAV section: a 4-byte tag and an 8-digit date, 12 bytes for version 5. Other versions
	 * require 13, and version 6 reads a 1-byte '1' or '2' between tag and date.
	 */
	static int eel_dbav(Misc.PFD_SVCHK svchk, byte[] b, int Offset0, int length, int iVersion) throws Misc.PfdMaxErrorException
	{
		if (iVersion == 5)
		{
			if (length < 12)
				return pfd_svchk_add_error(svchk, 1015);
		}
		else
		{
			if (length < 13)
				return pfd_svchk_add_error(svchk, 1015);
		}
		
		if (pfd_svchk_cmp(b, Offset0, m_bytearrayDBAV, 0, 4) != 0)
			return pfd_svchk_add_error(svchk, 1011);
		Offset0 += 4;
		
		if (iVersion == 6)
		{
			if ((b[Offset0] != 0x31) && (b[Offset0] != 0x32))
				EEL_ADD_ERROR(svchk, 1013);
			Offset0++;
		}
		
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			if (iVersion == 5)
				EEL_ADD_ERROR(svchk, 1012);
			else
				EEL_ADD_ERROR(svchk, 1014);
		}
		else
		{
			if (pfd_svchk_get_date(b, Offset0, 1) == -1)
			{
				if (iVersion == 5)
					EEL_ADD_ERROR(svchk, 1012);
				else
					EEL_ADD_ERROR(svchk, 1014);
			}
		}
	    // Returns the running count held in svchk, which includes errors from earlier sections.
	    return svchk.m_iErrorCount;
	}
}
