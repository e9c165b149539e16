package de.alsalin.svcheck;

public class A1Check {

    /**
     * Checks one DXAA record field by field, from offset 0 up to 1295 and then the two trailing
     * blocks. Field errors are added and checking goes on, while a bad record length returns at
     * once with 950. Adding an error can throw PfdMaxErrorException, which leaves this method
     * early.
     */
    static int a1_dxaa(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz p_svchk_ds_ncsz, byte[] aosSatzbuffer, int iSatzLaenge,
                       byte[] aosLastSatz, String aosJahrMonat) throws Misc.PfdMaxErrorException
    {
        int iVersionsnummer;
        int iMeldedatum;
        int iSatzzaehler;
        int iDatenLaenge;

        int iVonaZeichen;

        // The processing date is compared below as a yyyymmdd number, for example 20191001.
        Misc.Return_pfd_svchk_get_verarbdate verarbdate = Misc.pfd_svchk_get_verarbdate(aosJahrMonat);

        iSatzzaehler = 0;
        iDatenLaenge = aosSatzbuffer.length;

		/* ---------------------------------------------------------------------
		Satzlaenge pruefen: kuerzere Saetze nur mit Flag 1 und mindestens
		1296 Bytes.
		--------------------------------------------------------------------- */
        if (iDatenLaenge != 2795)
        {
            // This is set whenever the length differs from 2795, even when the record is then
            // accepted under flag 1 or 2.
            p_svchk_ds_ncsz.m_iDataLength = 2795;

            if (iDatenLaenge < 2795)
            {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk,950);
                // At least 1296 bytes means every fixed field up to offset 1295 is present, and at
                // least one byte of block 1 remains.
                if (iDatenLaenge < 1296)
                    return Misc.pfd_svchk_add_error(svchk,950);
            }
        }

        // A wrong record type is only recorded, so all later fields are still checked.
        if (Misc.pfd_svchk_cmp(aosSatzbuffer, iSatzzaehler, Misc.m_bytearrayDXAA, 0, 4) != 0)
            A1_ADD_ERROR(svchk,889); /*satzart*/
        iSatzzaehler += 4;

        iVersionsnummer = Misc.pfd_svchk_get_int(aosSatzbuffer,iSatzzaehler,6);

        // 10000 is allowed up to 20191001 and 10100 from 20190701, so both versions pass between
        // those dates. Later checks use "< 10100", so an unknown version still gets one of the two
        // rule sets.
        if (iVersionsnummer == 10000)
        {
            if (verarbdate.m_iVerarbDate > 20191001)
                A1_ADD_ERROR(svchk,890); /*versnr*/
        }
        else if (iVersionsnummer == 10100)
        {
            if (verarbdate.m_iVerarbDate < 20190701)
                A1_ADD_ERROR(svchk,890); /*versnr*/
        }
        else
            A1_ADD_ERROR(svchk,890); /*versnr*/

        iSatzzaehler += 6;

        // get_bbnr returns -1 for an unreadable number. A leading 'A' selects the special-number
        // check instead of the normal one.
        int iAbsenderBbnr = Misc.pfd_svchk_get_bbnr(aosSatzbuffer, iSatzzaehler, 8);

        if (iAbsenderBbnr == -1)
            A1_ADD_ERROR(svchk,900); /*absendenbbnr*/

        else if (aosSatzbuffer[iSatzzaehler] == 'A')
        {
			/* Besondere BBNr. */
            if (Misc.pfd_svchk_special_betrnr(iAbsenderBbnr, 0) != 0)
                A1_ADD_ERROR(svchk,901); /*absendenbbnr*//*besondere BBNr.*/
        }
        else if (Misc.pfd_svchk_betrnr(iAbsenderBbnr, 1L, 0) != 0)
            A1_ADD_ERROR(svchk,900); /*absendenbbnr*/

        iSatzzaehler += 8;

        // The BBNr field is 15 bytes, of which only the first 8 are used, so the last 7 must be
        // blank.
        if (!Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,7))
            A1_ADD_ERROR(svchk,900); /*absendenbbnr*/

        iSatzzaehler += 7;

        int iEmpfaengerBbnr = Misc.pfd_svchk_get_bbnr(aosSatzbuffer, iSatzzaehler, 8);

        if (iEmpfaengerBbnr == -1)
            A1_ADD_ERROR(svchk,902); /*empfangenbbnr*/

        else if (aosSatzbuffer[iSatzzaehler] == 'A')
        {
			/* Besondere BBNr. */
            if (Misc.pfd_svchk_special_betrnr(iEmpfaengerBbnr, 0) != 0)
                A1_ADD_ERROR(svchk,903); /*empfangenbbnr*//*besondere BBNr.*/
        }
        else if (Misc.pfd_svchk_betrnr(iEmpfaengerBbnr, 1L, 0) != 0)
            A1_ADD_ERROR(svchk,902); /*empfangenbbnr*/

        iSatzzaehler += 8;

        if (!Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,7))
            A1_ADD_ERROR(svchk,902); /*empfangenbbnr*/

        iSatzzaehler += 7;

        iMeldedatum = Misc.pfd_svchk_get_date(aosSatzbuffer,iSatzzaehler,1);
        if (iMeldedatum == -1)
            A1_ADD_ERROR(svchk,891); /*meldedat*/

        iSatzzaehler += 8;

        if (Misc.pfd_svchk_get_time(aosSatzbuffer,iSatzzaehler) == -1)
            A1_ADD_ERROR(svchk,891); /*meldedat*/

        iSatzzaehler += 6;

        // These 6 bytes are skipped without any check.
        iSatzzaehler += 6;


        if (Misc.pfd_svchk_azvu(aosSatzbuffer,iSatzzaehler,32, svchk.m_iCharset) != 0)
            A1_ADD_ERROR(svchk,904); /*anabs*/

        iSatzzaehler += 32;

        // Only 'J' or 'N' is accepted.
        if (aosSatzbuffer[iSatzzaehler] != 'J' && aosSatzbuffer[iSatzzaehler] != 'N')
            A1_ADD_ERROR(svchk,905); /*gueltig*/

        iSatzzaehler++;

        /* verweigert */
        if (iVersionsnummer < 10100)
        {
            // Before 10100 only M, W and X are allowed. From 10100, D is also allowed, and a bad
            // value gets 907 instead of 906.
            if (aosSatzbuffer[iSatzzaehler] != 'M' && aosSatzbuffer[iSatzzaehler] != 'W'
                    && aosSatzbuffer[iSatzzaehler] != 'X')
                A1_ADD_ERROR(svchk,906); /*verweigert*/
        }
        else
        {
            if (aosSatzbuffer[iSatzzaehler] != 'M' && aosSatzbuffer[iSatzzaehler] != 'W'
                    && aosSatzbuffer[iSatzzaehler] != 'X' && aosSatzbuffer[iSatzzaehler] != 'D')
                A1_ADD_ERROR(svchk,907); /*verweigert*/
        }


        iSatzzaehler += 1; /* verweigert */

        iVonaZeichen = 0;

		/* ---------------------------------------------------------------------
		Vorname pruefen; das vierte Argument sagt, ob die folgenden 30 Bytes
		mit den 30 Bytes des Vornamens uebereinstimmen.
		--------------------------------------------------------------------- */
        switch (Misc.pfd_svchk_vona(aosSatzbuffer,
                iSatzzaehler,
                30,
                Misc.pfd_svchk_cmp(aosSatzbuffer, iSatzzaehler + 30, aosSatzbuffer, iSatzzaehler, 30) == 0,
                svchk.m_iCharset,verarbdate.m_iVerarbDate, 14))
		{
			 // Codes not listed, including 0, add no error.
			 default: break;
			 case -11:
				A1_ADD_ERROR(svchk,913); /*vorname*/
				break;

			 case -9:
				A1_ADD_ERROR(svchk,916); /*vorname*/
				break;

			 case -8:
				A1_ADD_ERROR(svchk,915); /*vorname*/
				break;

			 case -7:
			 case -6:
				A1_ADD_ERROR(svchk,912); /*vorname*/
				break;

			 case -5:
				A1_ADD_ERROR(svchk,911); /*vorname*/
				break;

			 case -4:
				A1_ADD_ERROR(svchk,910); /*vorname*/
				break;

			 case -3:
				A1_ADD_ERROR(svchk,909); /*vorname*/
				break;

			 case -2:
				A1_ADD_ERROR(svchk,908); /*vorname*/
				break;

			 case -1:
				A1_ADD_ERROR(svchk,892); /*vorname*/
				break;

			 // Return code 1 is kept so the surname check can react when it also returns 1.
			 case 1:
				iVonaZeichen = 1;
				break;
		}

        iSatzzaehler += 30;

        switch (Misc.pfd_svchk_fmna(aosSatzbuffer,
                iSatzzaehler,
                30,
                svchk.m_iCharset,
                verarbdate.m_iVerarbDate, 14))
		{
			 case -1:
				A1_ADD_ERROR(svchk,893); /*nachname*/
				break;
			 case -2:
				A1_ADD_ERROR(svchk,917); /*nachname*/
				break;
			 case -3:
				A1_ADD_ERROR(svchk,918); /*nachname*/
				break;
			 case -4:
				A1_ADD_ERROR(svchk,919); /*nachname*/
				break;
			 case -5:
				A1_ADD_ERROR(svchk,920); /*nachname*/
				break;
			 case -11:
				A1_ADD_ERROR(svchk,924); /*nachname*/
				break;
			 case -10:
				A1_ADD_ERROR(svchk,925); /*nachname*/
				break;
			 case -9:
				A1_ADD_ERROR(svchk,923); /*nachname*/
				break;
			 case -8:
				A1_ADD_ERROR(svchk,922); /*nachname*/
				break;
			 case -6:
				A1_ADD_ERROR(svchk,921); /*nachname*/
				break;
			 case 1:
				// 894 is added only when the first name and the surname checks both returned 1.
				if (iVonaZeichen == 1)
					A1_ADD_ERROR(svchk,894); /*nachname*/
				break;
			 default:
				break;
		}

        iSatzzaehler += 30;

        switch (Misc.pfd_svchk_vosa(aosSatzbuffer,
                iSatzzaehler,
                20,
                svchk.m_iCharset))
		{
			 default:
			 case 0: /* kein Fehler */
				break;
			 case -5:
				A1_ADD_ERROR(svchk,930);
				break;
			 case -4:
				A1_ADD_ERROR(svchk,929);
				break;
			 case -3:
				A1_ADD_ERROR(svchk,928);
				break;
			 case -2:
				A1_ADD_ERROR(svchk,927);
				break;
			 case -1:
				A1_ADD_ERROR(svchk,926);
				break;
		}

        iSatzzaehler += 20;

        switch (Misc.pfd_svchk_nazu(aosSatzbuffer,
                iSatzzaehler,
                20,
                svchk.m_iCharset))
		{
			 default:
			 case 0: /* kein Fehler */
				break;
			 case -5:
				A1_ADD_ERROR(svchk,935);
				break;
			 case -4:
				A1_ADD_ERROR(svchk,934);
				break;
			 case -3:
				A1_ADD_ERROR(svchk,933);
				break;
			 case -2:
				A1_ADD_ERROR(svchk,932);
				break;
			 case -1:
				A1_ADD_ERROR(svchk,931);
				break;
		}

        iSatzzaehler += 20;

        switch (Misc.pfd_svchk_titel(aosSatzbuffer,
                iSatzzaehler,
                20,
                svchk.m_iCharset))
		{
			 default:
			 case 0: /* kein Fehler */
				break;
			 case -7:
				A1_ADD_ERROR(svchk,942);
				break;
			 case -6:
				A1_ADD_ERROR(svchk,941);
				break;
			 case -5:
				A1_ADD_ERROR(svchk,940);
				break;
			 case -4:
				A1_ADD_ERROR(svchk,939);
				break;
			 case -3:
				A1_ADD_ERROR(svchk,938);
				break;
			 case -2:
				A1_ADD_ERROR(svchk,937);
				break;
			 case -1:
				A1_ADD_ERROR(svchk,936);
				break;
		}

        iSatzzaehler += 20;

        /* Versicherungsnummer, vor Version 10100 Pflicht */
        if (Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,12))
        {
            // An empty insurance number is an error only before version 10100.
            if (iVersionsnummer < 10100)
                A1_ADD_ERROR(svchk,895);
        }
        else
        {
            switch (Misc.pfd_svchk_svnr(aosSatzbuffer,iSatzzaehler,0, 0).m_iReturn)
            {
                case -4:
                    A1_ADD_ERROR(svchk, 945);
                    break;

                case -3:
                    A1_ADD_ERROR(svchk, 944);
                    break;

                case -2:
                    A1_ADD_ERROR(svchk, 943);
                    break;

                case -1:
                    A1_ADD_ERROR(svchk, 895);
                    break;

                case 0: /* kein Fehler */
                    break;

                // Any other nonzero code is treated like -1.
                default:
                    A1_ADD_ERROR(svchk, 895);
                    break;
            }
        }
        iSatzzaehler += 12;


        // A character error takes precedence, so at most one of 947 and 896 is added.
        if (Misc.pfd_svchk_azvu(aosSatzbuffer,iSatzzaehler,32, svchk.m_iCharset) != 0)
            A1_ADD_ERROR(svchk,947); /*ergaenzung*/
        else if (Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,32)){
            A1_ADD_ERROR(svchk,896); /* 32 Leerzeichen im Ergaenzungsfeld */
        }

        iSatzzaehler += 32; /*ergaenzung*/

        if (Misc.pfd_svchk_azvu(aosSatzbuffer,iSatzzaehler,20, svchk.m_iCharset) != 0)
            A1_ADD_ERROR(svchk,946);

        iSatzzaehler += 20;

        // Unlike the sender and receiver numbers, there is no 'A' special-number branch here.
        int iBbnr = Misc.pfd_svchk_get_bbnr(aosSatzbuffer, iSatzzaehler, 8);
        if (iBbnr == -1)
            A1_ADD_ERROR(svchk,948);
        else if (Misc.pfd_svchk_betrnr(iBbnr, 1L, 0) != 0)
            A1_ADD_ERROR(svchk,948);

        iSatzzaehler += 8;
        if (!Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,7))
            A1_ADD_ERROR(svchk,948);

        iSatzzaehler += 7;

        /* ---------------------------------------------------------------------
        Schachtelungstiefe: 1 bis 15, ab Version 10100 bis 16
        --------------------------------------------------------------------- */
        int iSchachtelungstiefe = Misc.pfd_svchk_get_int(aosSatzbuffer,iSatzzaehler,2);

        // The 2-digit depth may be 1 to 15, or 1 to 16 from version 10100.
        if (iVersionsnummer < 10100)
        {
            if (iSchachtelungstiefe < 1 || iSchachtelungstiefe > 15)
                A1_ADD_ERROR(svchk,949); /*verstiefe*/
        }
        else
        {
            if (iSchachtelungstiefe < 1 || iSchachtelungstiefe > 16)
                A1_ADD_ERROR(svchk,949); /*verstiefe*/
        }

        iSatzzaehler += 2; /*schachtelungstiefe*/

        /* Pflichtblock, darf nicht leer sein */
        if (Misc.pfd_svchk_is_empty(aosSatzbuffer,iSatzzaehler,1000))
            A1_ADD_ERROR(svchk,897);

        iSatzzaehler += 1000;

        /* Bei kurzen Saetzen wird der Rest in einen aufgefuellten Puffer kopiert */
        iDatenLaenge -= 1295;
        byte[] aosBlock1;
        // A short record is copied into a 1500-byte buffer, so the emptiness check never reads
        // past its end. At 2795 bytes, 2795 - 1295 = 1500, so the record buffer is read directly.
        if (iDatenLaenge < 1500)
            aosBlock1 = Misc.pfd_svchk_cpy(aosSatzbuffer, iSatzzaehler, iDatenLaenge, 1500);
        else
            aosBlock1 = null;

        if (Misc.pfd_svchk_is_empty(aosBlock1 == null ? aosSatzbuffer : aosBlock1, aosBlock1 == null ? iSatzzaehler : 0, 1500)){
            A1_ADD_ERROR(svchk,898);
        }
        iSatzzaehler += 1500;
        iDatenLaenge -= 1500;

        /* Filler, muss leer sein */
        byte[] aosBlock2;
        // For a 2795-byte record the counter is 0 here, so the filler is checked only in the
        // 500-byte copy.
        if (iDatenLaenge < 500)
            aosBlock2 = Misc.pfd_svchk_cpy(aosSatzbuffer, iSatzzaehler, iDatenLaenge, 500);
        else
            aosBlock2 = null;

        if (!Misc.pfd_svchk_is_empty(aosBlock2 == null ? aosSatzbuffer : aosBlock2, aosBlock2 == null ? iSatzzaehler : 0, 500))
            A1_ADD_ERROR(svchk,899); /* filler frei */

        iSatzzaehler += 500;
        iDatenLaenge -= 500;

        /* ---------------------------------------------------------------------
        Ueberlange Saetze nur mit Flag 2 und nur mit Leerzeichen am Ende.
        --------------------------------------------------------------------- */
        if (iDatenLaenge > 0)
        {
            // The counter stays positive only for records longer than 1295 + 1500 + 500 = 3295
            // bytes.
            if ((svchk.m_iFlags & 2) == 0)
                return Misc.pfd_svchk_add_error(svchk,950);
            while (iDatenLaenge > 0)
            {
                // Every byte past 3295 must be an ASCII space (0x20). The first other byte rejects
                // the whole record with 950.
                if (aosSatzbuffer[iSatzzaehler] != 0x20)
                    return Misc.pfd_svchk_add_error(svchk,950);
                iDatenLaenge--;
                iSatzzaehler++;
            }
        }


        // Returns the errors collected so far, including any added before this call.
        return svchk.m_iErrorCount;

    }

    /**
     * The return value of pfd_svchk_add_error is dropped. Only its exception can stop the check.
     */
    static void A1_ADD_ERROR(Misc.PFD_SVCHK svchk, int iFehler) throws Misc.PfdMaxErrorException {
        Misc.pfd_svchk_add_error(svchk,iFehler);
    }
    static void A1_ADD_ERROR_IDX(Misc.PFD_SVCHK svchk, int iFehler, int iIndex) throws Misc.PfdMaxErrorException {
        Misc.pfd_svchk_add_error(svchk,iFehler);
    }
}
