package de.alsalin.svcheck;

public class EelCheck {

public static class pfd_svchk_eel_dbmu_return
	{
		public int m_iErrorCount;	//Return-Wert

		public int m_iBVGekuend;	//Kennzeichen BV gekuendigt, -1 wenn ungueltig
	};

	/**
	 * Prueft einen DBMU-Datensatz ab iDataPos und meldet gefundene Fehler an svchk.
	 */
	static pfd_svchk_eel_dbmu_return eel_dbmu(
			Misc.PFD_SVCHK svchk,
			byte[] szData,
			int iDataPos,
			int iDataLen,
			int nIgnore1,
			int nSupJaNein,
			int nDefIKa,
			int nDatenart,
			Misc.Return_pfd_svchk_get_verarbdate verarbdate,
			int nRueckwirkend)
			throws Misc.PfdMaxErrorException
	{
		boolean bDlb = (nDatenart == 5);
		pfd_svchk_eel_dbmu_return retval = new pfd_svchk_eel_dbmu_return();

		// Mindestlaenge des Satzes
		if(bDlb)
		{
			// The lengths are checked before any byte is read, because every later read uses a
			// fixed offset from iDataPos. Datenart 5 needs 203 bytes, all others 204. A 203-byte
			// record is accepted only with flag 1 set.
			if(iDataLen < 203)
			{
				// On these early returns m_iBVGekuend stays at its default of 0, not -1. Only the
				// full path sets it.
				retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 1009);
				return retval;
			}
		}
		else if(iDataLen < 204)
		{
			// ein kuerzerer Satz ist nur mit gesetztem Flag 1 zulaessig
			if((svchk.m_iFlags & 1)==0)
			{
				retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 1009);
				return retval;
			}

			if(iDataLen < 203)
			{
				retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 1009);
				return retval;
			}
		}

		// A record that does not start with the DBMU marker is rejected at once, since none of the
		// field offsets would then apply.
		if (Misc.pfd_svchk_cmp(szData, iDataPos, Misc.m_bytearrayDBMU, 0, 4)!=0) {
			retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 859);
			return retval;
		}
		iDataPos+=4;

		// Dates are yyyymmdd integers, so plain comparisons give the calendar order. An invalid or
		// non-numeric field becomes -1, and the later cross-checks test for -1 so they skip it.
		int iBeginGueltig;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginGueltig=-1; EEL_ADD_ERROR (svchk, 860);}
		else
		{
			iBeginGueltig=Misc.pfd_svchk_get_date(szData, iDataPos, 1);
			if(iBeginGueltig==-1)EEL_ADD_ERROR (svchk, 860);
		}
		// The position always advances by the field width, even after an error, so the following
		// fields are still read at their fixed offsets.
		iDataPos+=8;

		int iEndeGueltig;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iEndeGueltig=-1; EEL_ADD_ERROR (svchk, 861);}
		else
		{
			iEndeGueltig=Misc.pfd_svchk_get_date(szData, iDataPos, 1);
			if(iEndeGueltig==-1)EEL_ADD_ERROR (svchk, 861);
		}
		iDataPos+=8;

		int iBeginBezahl;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginBezahl=-1; EEL_ADD_ERROR (svchk, 863);}
		else if (verarbdate.m_iVerarbDate<20130101)
		{
			iBeginBezahl=Misc.pfd_svchk_get_date(szData, iDataPos, 1);

			if(iBeginBezahl==-1)EEL_ADD_ERROR (svchk, 863);
			else if(iEndeGueltig!=-1 && iBeginBezahl<iEndeGueltig)EEL_ADD_ERROR (svchk, 865);
		}
		else
		{
			// Beginn Bezahlung (hier darf auch Leerdatum sein)
			iBeginBezahl=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeginBezahl==-1)EEL_ADD_ERROR (svchk, 864);
			else if(iBeginGueltig!=-1 && nRueckwirkend==0 && iEndeGueltig>iBeginGueltig && iBeginBezahl!=0)
				EEL_ADD_ERROR (svchk, 866);
		}
		iDataPos+=8;

		int iEndeBezahl;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iEndeBezahl=-1; EEL_ADD_ERROR (svchk, 867);}
		else
		{
			iEndeBezahl=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeBezahl==-1)
				EEL_ADD_ERROR (svchk, 867);
			else if(bDlb && iEndeBezahl!=0 && iEndeBezahl>=iBeginGueltig)
				EEL_ADD_ERROR (svchk, 868);
		}
		iDataPos+=8;

		int iBeendeDatum;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)
		{
			iBeendeDatum=-1;
			EEL_ADD_ERROR (svchk, 873);
		}
		else
		{
			iBeendeDatum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeendeDatum==-1)EEL_ADD_ERROR (svchk, 873);// unzulaessiges Beende Datum
			else
			{
				// An empty Ende Bezahlung (0) and an invalid one (-1) take different paths. The -1
				// case skips every cross-check.
				if(iEndeBezahl==0)
				{
					if(iBeendeDatum>0 && verarbdate.m_iVerarbDate<20130101)
						EEL_ADD_ERROR (svchk, 875);
				}
				else if(iEndeBezahl!=-1)
				{
					if((iBeendeDatum==0)&&(verarbdate.m_iVerarbDate<20130101))EEL_ADD_ERROR (svchk, 876);
					else if((iBeendeDatum >= iBeginGueltig)&&(iBeginGueltig!=-1)&&bDlb)EEL_ADD_ERROR (svchk, 874);
					else if((iBeendeDatum < iEndeBezahl)&&(verarbdate.m_iVerarbDate<20130101))EEL_ADD_ERROR (svchk, 879);

					if(verarbdate.m_iVerarbDate>=20130101 && iBeendeDatum!=0 && iEndeBezahl>iBeendeDatum)
						EEL_ADD_ERROR (svchk, 871);
				}

				// For Datenart 6 with nSupJaNein 3, an empty Beende date is an error when nDefIKa
				// is 1, and a filled one is an error when nDefIKa is 0.
				if(nDatenart==6&&nSupJaNein==3)
				{
					if(iBeendeDatum==0&&nDefIKa==1)
						EEL_ADD_ERROR(svchk,162);
					else if((iBeendeDatum>0)&&(nDefIKa==0))
						EEL_ADD_ERROR(svchk,163);
				}
			}
		}
		iDataPos+=8;

		// Kennzeichen BV gekuendigt: zweistellig, "00" bis "04"
		int iBVGekuend;
		// Only "00" to "04" are accepted. Anything else is stored as -1.
		if(szData[iDataPos]=='0' && szData[iDataPos+1]>='0' && szData[iDataPos+1]<='4')
		{
			iBVGekuend=Misc.pfd_svchk_get_int(szData, iDataPos, 2);

			if(verarbdate.m_iVerarbDate >= 20130101)
			{
				if(iEndeBezahl==0&&(iBVGekuend==1||iBVGekuend==2||iBVGekuend==4))
					EEL_ADD_ERROR(svchk,870);
				if(iBVGekuend>0&&iBeendeDatum==0)EEL_ADD_ERROR(svchk,878);
			}

			if(iEndeBezahl>0)
			{
				if(iBVGekuend==0)EEL_ADD_ERROR(svchk,881);
				else if(bDlb&&iBeginGueltig!=-1&&iBVGekuend!=4&&(verarbdate.m_iVerarbDate < 20130101)
						&&iBeendeDatum<iBeginGueltig&&iBeendeDatum!=-1&&(iBeendeDatum>0))
					EEL_ADD_ERROR(svchk,874);
			}
		}
		else
		{
			iBVGekuend=-1;
			EEL_ADD_ERROR (svchk, 880);
		}
		if(retval!=null)
		{
			retval.m_iBVGekuend = iBVGekuend;
		}
		iDataPos+=2;

		int iGueltigBis;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iGueltigBis=-1; EEL_ADD_ERROR (svchk, 883);}
		else
		{
			iGueltigBis=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);
			// When get_date2 rejects the field, 99999999 is still taken as the open end. It is
			// kept out of the comparison with Beginn Bezahlung.
			if(iGueltigBis==-1)
			{
				// 99999999 steht fuer ein offenes Ende
				if(Misc.pfd_svchk_cmp(szData, iDataPos, Misc.m_bytearray99999999, 0, 8)==0)
					iGueltigBis=99999999;
				else
					EEL_ADD_ERROR (svchk, 883);
			}
			if(iGueltigBis!=0&&iGueltigBis!=99999999&&iGueltigBis!=-1&&iGueltigBis<=iBeginBezahl&&iBeginBezahl!=-1)
				EEL_ADD_ERROR (svchk, 884);
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)EEL_ADD_ERROR (svchk, 885);
		else
		{
			int iNummer=Misc.pfd_svchk_get_int(szData, iDataPos, 8);
			// The 8-digit number must be 0 exactly when Gueltig bis is empty.
			if(iGueltigBis==0)
			{
				if(iNummer!=0)EEL_ADD_ERROR (svchk, 886);
			}
			else if(iNummer==0&&iGueltigBis!=-1&&iGueltigBis>0)EEL_ADD_ERROR (svchk, 887);
		}
		iDataPos+=8;

		if(szData[iDataPos]!='0'&&szData[iDataPos]!='1'&&szData[iDataPos]!='2')EEL_ADD_ERROR (svchk, 888);
		if(iGueltigBis==0&&szData[iDataPos]!='0')EEL_ADD_ERROR (svchk, 890);
		// iGueltigBis > 0 also holds for the open end 99999999, so that value needs a code other
		// than '0' as well.
		if(szData[iDataPos]=='0'&&iGueltigBis>0)EEL_ADD_ERROR (svchk, 892);
		iDataPos++;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 2)==false)EEL_ADD_ERROR (svchk, 895);
		else
		{
			switch(Misc.pfd_svchk_get_int (szData, iDataPos, 2))
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 99: break;
				default:// unbek. VersichKZ
					EEL_ADD_ERROR (svchk, 895);
					break;
			}
		}
		iDataPos+=2;

		// J/N-Kennzeichen: 0 = 'N', 1 = 'J', -1 = ungueltig
		int iBumKv;
		if(szData[iDataPos]!='N'&&szData[iDataPos]!='J') {iBumKv=-1; EEL_ADD_ERROR(svchk,896);}
		else if(szData[iDataPos]=='N') {iBumKv=0;}
		else {iBumKv=1;}
		iDataPos++;

		int iKzKosten;
		if(szData[iDataPos]!='N'&&szData[iDataPos]!='J') {iKzKosten=-1; EEL_ADD_ERROR(svchk,897);}
		else if(szData[iDataPos]=='N') {iKzKosten=0;}
		else {iKzKosten=1;}
		iDataPos++;

		int iBeginZeitraum1;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)
			{iBeginZeitraum1=-1; EEL_ADD_ERROR (svchk, 901);}
		else
		{
			iBeginZeitraum1=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);
			if(iBeginZeitraum1==-1)EEL_ADD_ERROR (svchk, 901);
			else if(iBeginZeitraum1==0)
			{
				if(iBumKv==0)EEL_ADD_ERROR (svchk, 902);
				else if(iKzKosten==0&&verarbdate.m_iVerarbDate<20130101)EEL_ADD_ERROR (svchk, 903);
				else if(iBVGekuend==4&&nDatenart==6)EEL_ADD_ERROR(svchk,904);
			}
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)
			{EEL_ADD_ERROR (svchk, 906);}
		else
		{
			int iEndeZeitraum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeZeitraum==-1)EEL_ADD_ERROR(svchk,906);
			else if(iBeginZeitraum1==0)
			{
				if(iEndeZeitraum!=0)EEL_ADD_ERROR(svchk,907);
			}
			else if(iBeginZeitraum1!=-1)
			{
				if(iEndeZeitraum==0)EEL_ADD_ERROR(svchk,908);
				else if(iEndeZeitraum<iBeginZeitraum1)EEL_ADD_ERROR(svchk,909);
			}
		}
		iDataPos+=8;

		int iKoe;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false){iKoe=-1; EEL_ADD_ERROR (svchk, 910);}
		else
		{
			iKoe=Misc.pfd_svchk_get_int(szData, iDataPos, 5);
			if(iKoe>0&&iKzKosten==1)EEL_ADD_ERROR(svchk,911);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 914);
		else
		{
			int iZuf=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			// If Koe was invalid (-1), any positive Zuf also raises 915.
			if(iZuf>0&&iZuf>iKoe)EEL_ADD_ERROR(svchk,915);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 916);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 922);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false) EEL_ADD_ERROR (svchk, 928);
		iDataPos+=8;

		int iBeginZeitraum2;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginZeitraum2=-1; EEL_ADD_ERROR (svchk, 930);}
		else
		{
			iBeginZeitraum2=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeginZeitraum2==-1)
				EEL_ADD_ERROR (svchk, 930);
			else if(iBeginZeitraum1==0)
			{
				if(iBeginZeitraum2!=0)
					EEL_ADD_ERROR (svchk, 931);
			}
			else if(bDlb&&iBeginZeitraum2==0&&iBeginZeitraum1!=-1)
				EEL_ADD_ERROR (svchk, 932);
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){EEL_ADD_ERROR (svchk, 933);}
		else
		{
			int iEndeZeitraum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeZeitraum==-1)EEL_ADD_ERROR(svchk,933);
			else if(iBeginZeitraum2==0)
			{
				if(iEndeZeitraum!=0)EEL_ADD_ERROR(svchk,934);
			}
			else if(iBeginZeitraum2!=-1)
			{
				if(iEndeZeitraum==0)EEL_ADD_ERROR(svchk,935);
				else if(iEndeZeitraum>=iBeginZeitraum1&&iBeginZeitraum1!=-1)EEL_ADD_ERROR(svchk,936);
				else if(iEndeZeitraum<iBeginZeitraum2)EEL_ADD_ERROR(svchk,937);
			}
		}
		iDataPos+=8;

		int iKoe2;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)
			{iKoe2=-1; EEL_ADD_ERROR (svchk, 939);}
		else
		{
			iKoe2=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iKoe2>0&&iKzKosten==1)EEL_ADD_ERROR(svchk,940);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 943);
		else
		{
			int iZuf=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iZuf>0&&iZuf>iKoe2)EEL_ADD_ERROR(svchk,944);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 946);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 955);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 964);
		iDataPos+=8;

		int iBeginZeitraum3;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginZeitraum3=-1; EEL_ADD_ERROR (svchk, 967);}
		else
		{
			iBeginZeitraum3=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeginZeitraum3==-1)EEL_ADD_ERROR(svchk,967);
			else if(iBeginZeitraum2==0)
			{
				if(iBeginZeitraum3!=0)EEL_ADD_ERROR(svchk,968);
			}
			else if(iBeginZeitraum2!=-1&&bDlb&&iBeginZeitraum3==0)EEL_ADD_ERROR(svchk,969);
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){EEL_ADD_ERROR (svchk, 971);}
		else
		{
			int iEndeZeitraum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeZeitraum==-1)EEL_ADD_ERROR (svchk, 971);
			else if(iBeginZeitraum3==0)
			{
				if(iEndeZeitraum!=0)EEL_ADD_ERROR(svchk,972);
			}
			else if(iBeginZeitraum3!=-1)
			{
				if(iEndeZeitraum==0)EEL_ADD_ERROR(svchk,973);
				else if((iEndeZeitraum>=iBeginZeitraum2)&&(iBeginZeitraum2!=-1))EEL_ADD_ERROR(svchk,974);
				else if(iEndeZeitraum<iBeginZeitraum3)EEL_ADD_ERROR(svchk,975);
			}
		}
		iDataPos+=8;

		int iKoe3;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false){iKoe3=-1; EEL_ADD_ERROR (svchk, 977);}
		else
		{
			iKoe3=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iKoe3>0&&iKzKosten==1)EEL_ADD_ERROR(svchk,978);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 981);
		else
		{
			int iZuf=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iZuf>0&&iZuf>iKoe3)EEL_ADD_ERROR(svchk,982);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 984);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 993);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)EEL_ADD_ERROR (svchk, 1002);
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 4)==false)EEL_ADD_ERROR (svchk, 1005);
		else
		{
			int iAnzahl=Misc.pfd_svchk_get_int (szData, iDataPos, 4);
			// With Koe invalid (-1) this check does not fire.
			if(iKoe==0&&iAnzahl!=0)
				EEL_ADD_ERROR(svchk,1006);
		}
		iDataPos+=4;

		// bei Datenart 6 folgt noch ein J/N-Kennzeichen
		if(nDatenart==6)
		{
			// The fixed fields take exactly 203 bytes (4 + 5×8 + 2 + 2×8 + 1 + 2 + 1 + 1 + 2×8 +
			// 4×5 + 8, then twice 2×8 + 4×5 + 8, then 4), so Datenart 6 needs one further J/N byte
			// at offset 203. A 203-byte record, allowed with flag 1, therefore gets 1008 here.
			iDataLen-=203;
			if(iDataLen<=0)EEL_ADD_ERROR(svchk,1008);
			else if((szData[iDataPos]!='J')&&(szData[iDataPos]!='N'))EEL_ADD_ERROR(svchk,1008);
		}
		return retval;
	}
}
