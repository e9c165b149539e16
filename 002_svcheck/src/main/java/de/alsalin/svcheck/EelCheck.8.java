package de.alsalin.svcheck;

public class EelCheck {

	public static class pfd_svchk_eel_dbal_return
	{
		public int m_iErrorCount;
		public int m_iVerglNetto;
		public int m_iVergleichNetto;
		public int m_iDatumLetzTag;
		public int m_iDatumAB;
		int m_iMMKUG;
	}
	
	//Checks structure of DBAL partition
	static pfd_svchk_eel_dbal_return eel_dbal_v5
		(Misc.PFD_SVCHK svchk,byte[] pcStart,int pcStartOff,int len,int jahr_monat,
			int kind,int snummer,int karton) throws Misc.PfdMaxErrorException
	{
		int datum_ab, datum_ltag;
		int vglNetto;//boolean
		int datumVon, datumBis, datumVonB;
		pfd_svchk_eel_dbal_return ret;

		// m_iErrorCount is set only by the two early returns. Otherwise errors are recorded
		// through svchk.
		ret = new pfd_svchk_eel_dbal_return();

		// 92 is the full fixed record: 4 tag bytes, eight 8-digit date fields, 2 code digits and 7
		// single flag bytes. Every later read stays inside len only because of this check.
		if(len < 92)
		{
			ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 473);
			return(ret);
		}
		if(Misc.pfd_svchk_cmp(pcStart,pcStartOff,Misc.m_bytearrayDBAL,0,4)!=0)
		{
			ret.m_iErrorCount  = Misc.pfd_svchk_add_error(svchk, 398);
			return(ret);
		}
		
		pcStartOff += 4;

		if(!Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8))
		{
			datum_ab = 0;
			EEL_ADD_ERROR(svchk, 399);
		}
		else
		{
			datum_ab = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum_ab == -1)
			{
				EEL_ADD_ERROR(svchk, 399);
			}
			else if(datum_ab==0)
			{
				// A zero datum_ab is an error only for these kinds. Kinds 2 and 23 instead require
				// it to be zero.
				switch(kind)
				{
					case 1:
					case 4:
					case 11:
					case 12:
					case 21:
					case 22:
					case 31:
					EEL_ADD_ERROR(svchk, 400);
					break;
				}
			}
			else if(kind==2||kind==23)
			{
				EEL_ADD_ERROR(svchk, 401);
			}
		}
		
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8)==false)
		{
			datum_ltag = 0;
			EEL_ADD_ERROR(svchk, 402);
		}
		else
		{
			datum_ltag = Misc.pfd_svchk_get_date(pcStart,pcStartOff, 1);
			if(datum_ltag == -1)
				EEL_ADD_ERROR(svchk, 402);
			else
			{
				// The order check runs only when datum_ab is present.
				if(datum_ab > 0 && datum_ltag > datum_ab)
					EEL_ADD_ERROR(svchk, 403);

				switch(kind)
				{
					case 1:
					case 2:
					case 4:
					case 21:
					case 23:
					// A jahr_monat of -1 turns this bound off.
					if(datum_ltag > jahr_monat && jahr_monat != -1)
						EEL_ADD_ERROR(svchk, 406);
					break;
				}
			}
		}
		pcStartOff+=8;

		if(!Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8))
			EEL_ADD_ERROR(svchk, 407);
		else
		{
			int datum = Misc.pfd_svchk_get_date(pcStart,pcStartOff, 1);
			if(datum == -1)
				EEL_ADD_ERROR(svchk, 407);
			else if(datum_ltag > datum)
				EEL_ADD_ERROR(svchk, 409);
		}
		pcStartOff+=8;

		// Only ASCII 'N' (0x4e) and 'J' (0x4a) are valid. Anything else is reported and treated as
		// 'N'.
		if(pcStart[pcStartOff] == 0x4e||pcStart[pcStartOff] == 0x4a)
		{
			vglNetto = (pcStart[pcStartOff] == 0x4e)?0:1;
		}
		else
		{
			vglNetto = 0;//NN
			EEL_ADD_ERROR(svchk, 410);
		}
		ret.m_iVerglNetto = vglNetto;
		pcStartOff++;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8))
		{
			int vergnetto_von =	(int)
					Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			// All nines is accepted even though it does not parse as a date.
			if(vergnetto_von == -1&&
				Misc.pfd_svchk_cmp(pcStart,pcStartOff,Misc.m_bytearray99999999,0, 8)!=0)
			{
				EEL_ADD_ERROR(svchk, 412);
			}
			else
			{
				if(vglNetto==0)
				{
					// With 'N' this date must be zero. With 'J' it must be nonzero or all nines.
					if(vergnetto_von != 0)
					{
						EEL_ADD_ERROR(svchk, 413);
					}
				}
				else
				{
					if(Misc.pfd_svchk_cmp(pcStart,pcStartOff,Misc.m_bytearray99999999,0, 8)!=0&&
					   vergnetto_von == 0)
					   EEL_ADD_ERROR(svchk, 414);
				}
			}
		}
		else
		{
			EEL_ADD_ERROR(svchk, 412);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
		{
			datumVon = 0;
			EEL_ADD_ERROR(svchk, 415);
		}
		else
		{
			datumVon = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datumVon == -1)
				EEL_ADD_ERROR(svchk, 415);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
				EEL_ADD_ERROR(svchk, 418);
		else
		{
			int datum = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum == -1)
			{
				EEL_ADD_ERROR(svchk, 418);
			}
			else if(datumVon == 0)
			{
				if(datum != 0)
					EEL_ADD_ERROR(svchk, 419);
			}
			else if(datum==0)
					EEL_ADD_ERROR(svchk, 420);
			else if(datum<datumVon)
					EEL_ADD_ERROR(svchk, 421);
		}
		pcStartOff+=8;

		// Two ASCII digits, '0' followed by '0' to '4'.
		if(pcStart[pcStartOff] != 0x30 ||
			pcStart[pcStartOff+1] < 0x30 ||
			pcStart[pcStartOff+1] > 0x34)
			EEL_ADD_ERROR(svchk, 422);
		else
		{
			// The code "00" must appear exactly when datumVon is zero.
			if(datumVon == 0)
			{
				if(pcStart[pcStartOff] != 0x30 || pcStart[pcStartOff+1] != 0x30)
					EEL_ADD_ERROR(svchk, 425);
			}
			else
			{
				if(pcStart[pcStartOff] == 0x30 && pcStart[pcStartOff+1] == 0x30)
					EEL_ADD_ERROR(svchk, 426);
			}
		}
		pcStartOff+=2;

		if(pcStart[pcStartOff]!=0x4e&&pcStart[pcStartOff]!=0x4a)
			EEL_ADD_ERROR(svchk, 427);
		pcStartOff++;

		if(pcStart[pcStartOff]!=0x4e&&pcStart[pcStartOff]!=0x4a)
			EEL_ADD_ERROR(svchk, 428);
		pcStartOff++;

		if(pcStart[pcStartOff]==0x4a)
			ret.m_iMMKUG = 1;
		else if(pcStart[pcStartOff]==0x4e)
				ret.m_iMMKUG = 0;
		else
		{
			// -1 marks a flag byte that was neither 'J' nor 'N'.
			ret.m_iMMKUG = -1;
			EEL_ADD_ERROR(svchk, 429);
		}
		pcStartOff++;

		if(pcStart[pcStartOff]!=0x4e&&pcStart[pcStartOff]!=0x4a)
			EEL_ADD_ERROR(svchk, 433);
		pcStartOff++;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
		{
			datumBis = 0;
			EEL_ADD_ERROR(svchk, 437);
		}
		else
		{
			datumBis = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datumBis == -1)
				EEL_ADD_ERROR(svchk, 437);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
				EEL_ADD_ERROR(svchk, 442);
		else
		{
			int datum = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum == -1)
			{
				EEL_ADD_ERROR(svchk, 442);
			}
			else if(datumBis == 0)
			{
				if(datum != 0)
					EEL_ADD_ERROR(svchk, 444);
			}
			else if(datum==0)
					EEL_ADD_ERROR(svchk, 445);
			else if(datum>datum_ab)
					EEL_ADD_ERROR(svchk, 446);
			else if(datum<datumBis)
					EEL_ADD_ERROR(svchk, 447);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
		{
			datumVonB = 0;
			EEL_ADD_ERROR(svchk, 448);
		}
		else
		{
			datumVonB = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datumVonB == -1)
			{
				EEL_ADD_ERROR(svchk, 448);
			}
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
				EEL_ADD_ERROR(svchk, 450);
		else
		{
			int datum = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum == -1)
			{
				EEL_ADD_ERROR(svchk, 450);
			}
			else if(datumVonB == 0)
			{
				if(datum != 0)
					EEL_ADD_ERROR(svchk, 452);
			}
			else if(datum==0)
					EEL_ADD_ERROR(svchk, 454);
			else if(datum>=datumBis)
					EEL_ADD_ERROR(svchk, 456);
			else if(datum<datumVonB)
					EEL_ADD_ERROR(svchk, 458);
		}
		pcStartOff+=8;

		{
			if(pcStart[pcStartOff]<0x30||pcStart[pcStartOff]>0x32)
				EEL_ADD_ERROR(svchk, 459);
			else
			{
				// The leading digits of snummer are taken by dividing by 100000. For example,
				// 98012345 gives 980 and 9812345 gives 98.
				int majsnum = snummer/100000;
				// '0' is forbidden for snummer 980/98. '1' and '2' are required for them, and '1'
				// also requires karton 1.
				if(pcStart[pcStartOff] == 0x30)
				{
					if(majsnum == 980 || majsnum == 98)
						EEL_ADD_ERROR(svchk, 463);
				}
				else if(majsnum != 980 && majsnum != 98)
				{
					EEL_ADD_ERROR(svchk, 461);
				}
				if(pcStart[pcStartOff]==0x31&&karton!=1)
					EEL_ADD_ERROR(svchk, 464);
			}
		}
		ret.m_iDatumLetzTag = datum_ltag;
		ret.m_iVerglNetto = vglNetto;
		return(ret);
	}

}
