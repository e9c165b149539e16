/*
 * Checks a fixed-width record byte by byte against its field layout and collects numbered error
 * codes in a Misc.PFD_SVCHK context, using Misc helpers for digit, blank, date, bank-number and
 * marker tests. eubp_dsgm moves one position cursor through a 231-byte header and then a counted
 * list of entries, whose width depends on the two-digit version field. It then reads any nested
 * security blocks, the DB-FE blocks and the trailing bytes. Structural faults end the walk at
 * once, while field faults are reported and the walk goes on. pfd_svchk_eubp_dsum prepares the
 * context from charset and flags, runs eubp_dsum and turns a nonzero error count into error texts.
 */
package de.alsalin.svcheck;

public class EubpCheck {
    /**
     * Pairs an error count with a computed record length in bytes.
     */
    public static class pfd_svchk_eubp_dbgm_return {
		public int m_iErrorCount;
		public int m_iDataLength;
	};

	// DSGM - msgType 63/64
	static int eubp_dsgm(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ncsz, byte []data, int msgType, byte []receiptData, String verarbdate) throws Misc.PfdMaxErrorException
    {
        // Returns the error count held in svchk after the walk, or the value of
        // Misc.pfd_svchk_add_error when a structural fault stops it early. pos always points at
        // the next unread byte and remaining counts the bytes not yet accounted for, so each step
        // must advance pos by exactly its field width.
        pfd_svchk_eubp_dbgm_return rv = new pfd_svchk_eubp_dbgm_return();
        // The processing date is parsed once and compared below as a yyyymmdd integer, e.g.
        // 20180101.
        Misc.Return_pfd_svchk_get_verarbdate rv_vdt = Misc.pfd_svchk_get_verarbdate(verarbdate);
        int i, n, m, remaining = 0;
        int receipt = 0;
        int pos = 0;

        remaining = data.length;
        // 231 is the full header width (4+5+8+7+8+7+2+20+1+1+8+7+20+20+12+30+30+30+8+3), so the
        // header fields below are read without further bounds checks.
        if (remaining < 231)
            return Misc.pfd_svchk_add_error(svchk, 1602);
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDSGM, 0, 4) != 0)
            return Misc.pfd_svchk_add_error(svchk, 1600);


		pos += 4;				// DSGM
        // An unexpected message type is reported, but the check goes on.
        switch (msgType){
            case 63:
            case 64:
                break;
            default:
                EUBP_ADD_ERROR(svchk, 1601);
        }

        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
            EUBP_ADD_ERROR(svchk, 1603);
        pos += 5;		// 2. Dokumentenart [EUBP_: 5]

        // On -1 the number checks are skipped, but pos still moves past the 8 bytes.
        int iBbnrVer_EUBP_ = Misc.pfd_svchk_get_bbnr(data, pos, 8);
        if ((iBbnrVer_EUBP_ == -1))
        {
            EUBP_ADD_ERROR(svchk, 1604);
        }
        else
        {
            // From processing date 20180101 on, a number starting with 'A' goes to the special
            // check; a number with any other first byte, or any number before that date, goes
            // through the regular check with argument 2.
            if ((rv_vdt.m_iVerarbDate >= 20180101) && (data[pos] == 'A'))
            {
                if ((Misc.pfd_svchk_special_betrnr(iBbnrVer_EUBP_, 0) != 0))
                {
                    EUBP_ADD_ERROR(svchk, 1604);
                }
            }
            else
            {
                if (Misc.pfd_svchk_betrnr(iBbnrVer_EUBP_, 2L, 0) != 0)
                {
                    EUBP_ADD_ERROR(svchk, 1604);
                }
            }
            if ((msgType == 63) || (msgType == 64))
            {
                if (receiptData != null)
                {
                    // The 15 bytes of number plus sub-number must match the receipt data from its
                    // offset 5; without receipt data this comparison is skipped.
                    if (Misc.pfd_svchk_cmp(receiptData, 5, data, pos, 8 + 7) != 0)
                        EUBP_ADD_ERROR(svchk, 1605);
                }
            }
        }
        pos += 8;		// 3. Absenderkode [Versicherer BLZ: 8]

        // A filled sub-number is reported under the same code as the number itself.
        if (!Misc.pfd_svchk_is_empty(data, pos, 7))
            EUBP_ADD_ERROR(svchk, 1604);
        pos += 7;		// 4. Absenderkode [Versicherer UntBLZ: 7]

        int iBbnrVer_EUBP = Misc.pfd_svchk_get_bbnr(data, pos, 8);
        if ((iBbnrVer_EUBP == -1))
        {
            EUBP_ADD_ERROR(svchk, 1606);
        }
        else
        {
            if ((rv_vdt.m_iVerarbDate >= 20180101) && (data[pos] == 'A'))
            {
                if ((Misc.pfd_svchk_special_betrnr(iBbnrVer_EUBP, 0) != 0))
                {
                    EUBP_ADD_ERROR(svchk, 1606);
                }
            }
            else
            {
                if (Misc.pfd_svchk_betrnr(iBbnrVer_EUBP, 2L, 0) != 0)
                {
                    EUBP_ADD_ERROR(svchk, 1606);
                }
            }
        }

        pos += 8;		// 5. Kode Versicherer BLZ: 8
        if (!Misc.pfd_svchk_is_empty(data, pos, 7))
            EUBP_ADD_ERROR(svchk, 1606);
        pos += 7;	    // 6. Kode Versicherer UntBLZ: 7

        int m_iDsumGj = 1;
        if (!Misc.pfd_svchk_is_num(data, pos, 2))
            return Misc.pfd_svchk_add_error(svchk, 1608);
        m_iDsumGj = Misc.pfd_svchk_get_int(data, pos, 2);
        // Each version is valid only within a range of processing dates: version 1 up to 20160331,
        // version 2 from 20160101 and version 3 from 20200101. For example, version 1 on 20170515
        // stops with 1609, as does any other value such as 0 or 4. The version also decides the
        // entry widths below.
        if (m_iDsumGj == 1)
        {
            if (rv_vdt.m_iVerarbDate > 20160331)
                return Misc.pfd_svchk_add_error(svchk, 1609);
        }
        else if (m_iDsumGj == 2)
        {
            if (rv_vdt.m_iVerarbDate < 20160101)
                return Misc.pfd_svchk_add_error(svchk, 1609);
        }
        else if (m_iDsumGj == 3)
        {
            if (rv_vdt.m_iVerarbDate < 20200101)
                return Misc.pfd_svchk_add_error(svchk, 1609);
        }
        else{
            return Misc.pfd_svchk_add_error(svchk, 1609);
        }

        pos += 2;		// Gültigkeitsjahr [Datenstruktur-Version]: 2

        {
            // A non-numeric block is skipped as a whole; otherwise 8 date bytes, 6 time bytes and
            // 6 unchecked bytes add up to the same 20.
            if (!Misc.pfd_svchk_is_num(data, pos, 20))
            {
                EUBP_ADD_ERROR(svchk, 1610);
                pos += 20;
            }
            else
            {
                // Ziffern
                if (Misc.pfd_svchk_get_date(data, pos, 1) == -1)
                    EUBP_ADD_ERROR(svchk, 1611);

                pos += 8;	// 8. Datum [JJJJMMTT]: 8
                if (Misc.pfd_svchk_get_time(data, pos) == -1)
                    EUBP_ADD_ERROR(svchk, 1612);

                pos += 6;	// 9. Uhrzeit [HHMMSS]: 6
                // 10: 6
                pos += 6;
            }
        }

        // Indikator DB-FE
        int iIndDbFe = Misc.pfd_svchk_get_int(data, pos, 1);
        if (iIndDbFe == -1)
            EUBP_ADD_ERROR(svchk, 1613);
        else if (iIndDbFe > 1)
        {
            // Values above 1 become -1, so the count pairing and the DB-FE section below treat the
            // indicator as unknown.
            iIndDbFe = -1;
            EUBP_ADD_ERROR(svchk, 1614);
        }
        pos += 1;

        int iAnzDB;
        if (!Misc.pfd_svchk_is_num(data, pos, 1))
        {
            iAnzDB = 0;
            EUBP_ADD_ERROR(svchk, 1616);
        }
        else
        {
            // A non-numeric count is taken as 0, so no DB-FE block is read for it.
            iAnzDB = data[pos] - '0';

            // Indicator 0 requires a count of 0 and indicator 1 requires a nonzero count; with an
            // unknown indicator the pairing is not checked.
            if (iIndDbFe == 0)
            {
                if ((iAnzDB != 0))
                    EUBP_ADD_ERROR(svchk, 1617);
            }
            else if ((iAnzDB == 0) && (iIndDbFe != -1))
            {
                EUBP_ADD_ERROR(svchk, 1618);
            }
        }
        pos += 1;	// 12. Anzahl DB-FE [0 bis 9; falls kein DB-FE, mit 0 belegen]

        // This number is parsed with get_int and gets only the regular check with argument 2.
        int iBbnrVer = Misc.pfd_svchk_get_int(data, pos, 8);
        if (iBbnrVer == -1 || (Misc.pfd_svchk_betrnr(iBbnrVer, 2L, 0) != 0))
            EUBP_ADD_ERROR(svchk, 1620);
        pos += 8;

        if (!Misc.pfd_svchk_is_empty(data, pos, 7))
            EUBP_ADD_ERROR(svchk, 1620);
        pos += 7;		// 12. Verarbeitungs-Code (Versicherer) blz [untBlz]

        pos += 20;		// 14. Positionsnr. [Versicherer]

        // An empty custodian position number makes the DAR number mandatory, and the next check
        // enforces that.
        if(Misc.pfd_svchk_is_empty(data, pos, 20))
            receipt = 1;

        pos += 20;		// 15. Positionsnr. [Verwahrstelle]

        if(Misc.pfd_svchk_is_empty(data, pos, 12) && (receipt == 1))
            EUBP_ADD_ERROR(svchk, 1622);
        pos += 12;		// 16. Depotauszug-Referenznummer [DAR-Nr.]: 12

        if (Misc.pfd_svchk_is_empty(data, pos, 30))    // Identifikation BA
            EUBP_ADD_ERROR(svchk, 1623);
        pos += 30;

        // The second 30-byte identification block is skipped without any check.
        pos += 30;
        // 18.  Identifikation Verwahrstelle: 30
        if (Misc.pfd_svchk_is_empty(data, pos, 30))
            EUBP_ADD_ERROR(svchk, 1624);
        pos += 30;

        // The birth date must be 8 digits; only version 1 also validates it as a birth date.
        if (!Misc.pfd_svchk_is_num(data, pos, 8))
            EUBP_ADD_ERROR(svchk, 1625);
        else
        {
            // Ziffern
            if ((m_iDsumGj < 2) && (Misc.pfd_svchk_get_gebdat(data, pos, 1) == -1))
                EUBP_ADD_ERROR(svchk, 1626);
        }
        pos += 8;		// 19. Geburtsdatum [JJJJMMTT]: 8

        // A count that is not 3 digits or is negative stops the check, because the entries that
        // follow could not be located without it.
        if (!Misc.pfd_svchk_is_num(data, pos, 3))
            return Misc.pfd_svchk_add_error(svchk, 1627);
        int m_iAnzAngaben = Misc.pfd_svchk_get_int(data, pos, 3);
        if (m_iAnzAngaben < 0)
            return Misc.pfd_svchk_add_error(svchk, 1627);
        pos += 3;		// 20. Anzahl nachfolgender Angaben: 3

        // The header has been consumed, so remaining now covers the entries, the DB-FE blocks and
        // the trailer.
        remaining -= 231;

        if (m_iDsumGj < 2)
            rv.m_iDataLength = 231 + m_iAnzAngaben * 48 + 1;
        else
           rv.m_iDataLength = 231 + m_iAnzAngaben * 59 + 1;

        for (i = 0; i < m_iAnzAngaben; i++)
        {
            // An entry is 57 bytes in version 3, 59 in version 2 and 58 in version 1. Each has 35
            // fixed bytes and an 11-byte signed holding; version 2 adds a flag byte, and versions
            // below 3 add another 11-byte signed holding plus a one-digit securities count.
            if (m_iDsumGj >= 3)
            {
                if (remaining < 57)
                    return Misc.pfd_svchk_add_error(svchk, 1602);
            }
            else if (m_iDsumGj >= 2)
            {
                if (remaining < 59)
                    return Misc.pfd_svchk_add_error(svchk, 1602);
            }
            else
            {
                if (remaining < 58)
                    return Misc.pfd_svchk_add_error(svchk, 1602);
            }

            if (!Misc.pfd_svchk_is_num(data, pos, 8))		EUBP_ADD_ERROR(svchk, 1628);
            else if (Misc.pfd_svchk_get_date(data, pos, 1) == -1)	EUBP_ADD_ERROR(svchk, 1629); // 21. Depotauszugsdatum [JJJJMMTT]: 8
            pos += 8;

            if (!Misc.pfd_svchk_is_num(data, pos, 8))		EUBP_ADD_ERROR(svchk, 1630);
            else if (Misc.pfd_svchk_get_date(data, pos, 1) == -1)	EUBP_ADD_ERROR(svchk, 1631); // 22. Bekanntmachungsdatum des Organismus [JJJJMMTT]: 8

            pos += 8;

            if (!Misc.pfd_svchk_is_num(data, pos, 1))		EUBP_ADD_ERROR(svchk, 1632);
            pos += 1;		// 23. Ver-Bekanntm. des Vermögensverlustes: 1

            if (!Misc.pfd_svchk_is_num(data, pos, 1))		EUBP_ADD_ERROR(svchk, 1633);
            pos += 1;		// 24. Weitere Informationen bei DEPOTBANK: 1

            if (!Misc.pfd_svchk_is_num(data, pos, 1))		EUBP_ADD_ERROR(svchk, 1634);
            pos += 1;		// 25. Anteilbestand aus VD: 1

            if (!Misc.pfd_svchk_is_num(data, pos, 1))		EUBP_ADD_ERROR(svchk, 1635);
            pos += 1;		// 26. Differenzbetrag (negativer THESA-Bestand): 1

            n = 0;
            // For versions 2 and 3 a non-numeric value skips 1636 and is judged only by the parse
            // and bank-number check under 1637.
            if (!Misc.pfd_svchk_is_num(data, pos, 8) && (m_iDsumGj < 2))
                EUBP_ADD_ERROR(svchk, 1636);
	        else
            {
		        n = Misc.pfd_svchk_get_int(data, pos, 8);
		        if ((n == -1) || (Misc.pfd_svchk_betrnr(n, 2L, 0) != 0))
                {
                    EUBP_ADD_ERROR(svchk, 1637);
                }
            }
            pos += 8;

            if (!Misc.pfd_svchk_is_empty(data, pos, 7))
 		        EUBP_ADD_ERROR(svchk, 1637);
            pos += 7;		// 27. Verarbeitungs-Code [Untverwahrer]

            // Only version 2 carries this one-byte flag.
            if ((m_iDsumGj >= 2) && (m_iDsumGj < 3))
            {
                if ((data[pos] != ' ') && (data[pos] != '0') && (data[pos] != '1') && (data[pos] != '2'))
                {
                    EUBP_ADD_ERROR(svchk, 1638);
                }
                pos += 1;		// 28.1 Kennzeichen [' ', '0', '1', '2']: 1
            }

            if ((data[pos] != ' ') && (data[pos] != '+') && (data[pos] != '-'))
            {
                EUBP_ADD_ERROR(svchk, 1639);
            }
            pos += 1;			// 29.1. Vorzeichen dk 1

            if (!Misc.pfd_svchk_is_num(data, pos, 10))
            {
                EUBP_ADD_ERROR(svchk, 1640);
            }
            pos += 10;		 // 29.2. Anteilbestand dk: 10

            // The full entry width is subtracted here, before the last fields are read; those
            // fields still lie within the width checked at the top of the loop.
            if (m_iDsumGj >= 3)
            {
                remaining -= 57;
            }
            else if (m_iDsumGj >= 2)
            {
                remaining -= 59;
            }
            else
            {
                remaining -= 58;
            }

            // Versions 1 and 2 carry a second signed holding and a securities count; version 3 has
            // only the signed holding handled in the else branch, under its own codes.
            if (m_iDsumGj < 3)
            {
                if ((data[pos] != ' ') && (data[pos] != '+') && (data[pos] != '-'))
                {
                    EUBP_ADD_ERROR(svchk, 1641);
                }
                pos += 1;			// 30.1. Vorzeichen freier dk 1

                if (!Misc.pfd_svchk_is_num(data, pos, 10))
                {
                    EUBP_ADD_ERROR(svchk, 1643);
                }
                pos += 10;		 // 30.2. Anteilbestand freier dk: 10

                if (!Misc.pfd_svchk_is_num(data, pos, 1))
                {
                    EUBP_ADD_ERROR(svchk, 1645);
                }
                // The count is the byte's distance from '0'; a byte below '0' gives a negative
                // count and stops the check.
                int m_iAnzWertpapiere = data[pos] - '0';

                if (m_iAnzWertpapiere < 0)
                {
                    return Misc.pfd_svchk_add_error(svchk, 1645);
                }
                pos += 1;		// 2- Anzahl enthaltener Wertpapiere: 1

                rv.m_iDataLength += m_iAnzWertpapiere * 72;

                for (n = 0; n < m_iAnzWertpapiere; n++)
                {
                    // Each security block is 80 bytes: two 15-byte processing codes, a 20-byte
                    // position number, 8 unchecked bytes and two signed 10-digit amounts.
                    if (remaining < 80)
                    {
                        return Misc.pfd_svchk_add_error(svchk, 1645);
                    }

                    m = Misc.pfd_svchk_get_int(data, pos, 8);
                    if ((m == -1) || (Misc.pfd_svchk_betrnr(m, 2L, 0) != 0))
                    {
                        EUBP_ADD_ERROR(svchk, 1646);
                    }
                    pos += 8;
                    if (!Misc.pfd_svchk_is_empty(data, pos, 7))
                        EUBP_ADD_ERROR(svchk, 1646);
                    pos += 7;			// 2-.1.1 Verarbeitungs-Code (Wertpapiersammelbank): 15

                    pos += 20;			// 2-.1.2 Positionsnr [Wertpapiersammelbank]: 20

                    m = Misc.pfd_svchk_get_int(data, pos, 8);
                    if ((m == -1) || (Misc.pfd_svchk_betrnr(m, 2L, 0) != 0))
                    {
                        EUBP_ADD_ERROR(svchk, 1647);
                    }
                    pos += 8;
                    if (!Misc.pfd_svchk_is_empty(data, pos, 7))
                        EUBP_ADD_ERROR(svchk, 1647);
                    pos += 7;			// 2-.2.1 Verarbeitungs-Code (Zweig-BA): 15

                    pos += 8;

                    if ((data[pos] != ' ') && (data[pos] != '+') && (data[pos] != '-'))
                    {
                        EUBP_ADD_ERROR(svchk, 1648);
                    }
                    pos++;
                    // Version 1 needs 10 digits here, while later versions need the piece count to
                    // parse to 0, e.g. 0000000000.
                    if (m_iDsumGj < 2)
                    {
                        if (!Misc.pfd_svchk_is_num(data, pos, 10))
                            EUBP_ADD_ERROR(svchk, 1649); // 2-.3.2 WP-Stück dk
                    }
                    else
                    {
                        if (Misc.pfd_svchk_get_int(data, pos, 10) != 0)
                            EUBP_ADD_ERROR(svchk, 1650);
                    }
                    pos += 10;

                    if ((data[pos] != ' ') && (data[pos] != '+') && (data[pos] != '-'))
                    {
                        EUBP_ADD_ERROR(svchk, 1651);
                    }
                    pos++;			// 2-.3.3 Vorzeichen Coupon dk 1

                    if (!Misc.pfd_svchk_is_num(data, pos, 10))
                        EUBP_ADD_ERROR(svchk, 1652);
                    pos += 10;			// 2-.3.4 Coupon dk [6 Vorkommastellen, 4 Nachkommastellen]: 10

                    remaining -= 80;
                }
            }
            else
            {
                if ((data[pos] != ' ') && (data[pos] != '+') && (data[pos] != '-'))
                {
                    EUBP_ADD_ERROR(svchk, 1642);
                }
                pos += 1;		// 30.1. Vorzeichen freier dk 1
                if (!Misc.pfd_svchk_is_num(data, pos, 10))
                {
                    EUBP_ADD_ERROR(svchk, 1644);
                }
                pos += 10;		 // 30.2. Anteilbestand freier dk: 10
            }
        }

        // DB-Fondseinheit
        if (iIndDbFe > 0)
        {
            // Only indicator 1 reaches this loop. Each of the iAnzDB blocks must start with the
            // DBFE marker and is checked by eubp_dbfe, and pos then moves past its 76 bytes; a
            // result of 9 from eubp_dbfe is passed straight up.
            for (i = 0; i < iAnzDB; i++)
            {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, remaining) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 1602);

                if (eubp_dbfe(svchk, data, pos, remaining) == 9)
                    return 9;
                pos += 76;
                remaining -= 76;
                rv.m_iDataLength += 76;
            }
        }
        else
        {
	        // With indicator 0 or an unknown indicator, a DB-FE block found at this position is a
	        // structural fault.
	        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, remaining) != 0)
                return Misc.pfd_svchk_add_error(svchk, 1602);
        }

        // Nur Leerzeichen 
        if (remaining > 0)
        {
	        // A single leftover byte must be a space or 'E'.
	        if (remaining == 1)		// Leerzeichen oder 'E'
            {
                if ((data[pos] != ' ') && (data[pos] != 'E'))
                {
                    EUBP_ADD_ERROR(svchk, 1653);
                }
		        pos++;
            }
	        else
	        {
	            // More than one leftover byte is allowed only with flag bit 2 set, and then every
	            // byte must be a space. For example, three spaces pass with flags 2 but stop with
	            // 1602 under flags 0.
	            if ((svchk.m_iFlags & 2) == 0)
	            {
	            	return Misc.pfd_svchk_add_error(svchk, 1602);
	            }

                while (remaining > 0)
                {
		            if (data[pos] != ' ')
                    {
			            return Misc.pfd_svchk_add_error(svchk, 1602);
                    }
                    else
                    {
                        remaining--;
                        pos++;
                    }
                }
	        }
        }
		else if ((svchk.m_iFlags & 1) == 0)
        {
            // Having no leftover byte at all is accepted only when flag bit 1 is set.
            return Misc.pfd_svchk_add_error(svchk, 1602);
        }
        return svchk.m_iErrorCount;
    }

	/**
	 * Converts the DSUM marker with Misc.pfd_svchk_charset for iCharset at width 76; a non-null
	 * result is returned as is, with error count 1 and no check run. Otherwise a fresh context
	 * gets the charset and flags, and eubp_dsum runs on it; a max-error exception becomes count 9.
	 * Any nonzero count is turned into 76-wide texts from EubpError's table, stored in
	 * m_strarrayDbfe.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsum(int iCharset, int iFlags, byte []pData, int iMessageID, byte []pReceiptData, String pMeldeDatum) {
		Misc.PFD_SVCHK pPointerChk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz rv = new Misc.Return_pfd_svchk_ds_ncsz();

		rv.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSUM,76);
		if(rv.m_strarrayDbfe != null){
			rv.m_iErrorCount = 1;
			return rv;
		}

		pPointerChk.m_iCharset	= iCharset;
        pPointerChk.m_iFlags	= iFlags;
		
		try{
		rv.m_iErrorCount = eubp_dsum(pPointerChk, rv, pData, iMessageID, pReceiptData, pMeldeDatum);
	    }catch(Misc.PfdMaxErrorException e){
	    	rv.m_iErrorCount = 9;
	    }
		if(rv.m_iErrorCount != 0){
			rv.m_strarrayDbfe = Misc.pfd_svchk_write_error(pPointerChk, EubpError.m_strPfdSvchkEubpError, 76);
		}
		return rv;
	}
}
