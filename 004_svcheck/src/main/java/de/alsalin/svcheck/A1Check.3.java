/*
 * Validates one A1 record held as a byte array against its fixed-width layout and records numbered
 * errors on the shared checker state m. The single static method moves a cursor pp through the
 * record field by field. Each field is handed to a Misc helper and each failing result is mapped
 * to an error code through A1_ADD_ERROR, or through A1_ADD_ERROR_IDX with the 1-based block index.
 * The six-digit version and the processing date read at the start decide which rules apply and
 * which layout variant follows. Digit counts read along the way decide how many optional or
 * repeated blocks are parsed. At the end the record's real length is compared with the size those
 * counts call for.
 */
package de.alsalin.svcheck;

/**
 * This class contains functions to check A1 data records.
 */
public class A1Check{

    /**
     * Walks record from offset 0 and returns m.m_iErrorCount. The method never resets that count,
     * so it includes anything m held on entry. Field checks report an error and go on to the next
     * field. The only early returns are the length failures with code 829, which return the result
     * of Misc.pfd_svchk_add_error. Bit 1 of m.m_iFlags permits short records, bit 2 permits a
     * space-padded surplus, and bit 4 selects the expected value of the second business number.
     */
    static int a1_dxav(Misc.PFD_SVCHK m, Misc.Return_pfd_svchk_ds_ncsz ds, byte[] record, 
                       int recordlen, byte[] data, String verarbeitungsdatum)
     throws Misc.PfdMaxErrorException
    {
	// len_allowed keeps the full record length for the surplus check at the end. len_record counts
	// down as fixed and optional parts are consumed, so after each subtraction it holds the bytes
	// still left behind pp.
	int i, tmp, tmp2, version, sasc, idx_sb, idx_ort, idx_ma,
	    len_allowed=record.length, len_record=record.length, len_extra;
	int anz_adressen, anz_polizziert, anz_aufenthalte, anz_orte, anz_kontakt,
	    anschrift_art, len_trailer;
	int pp;
	Misc.Return_pfd_svchk_get_verarbdate res_g_verarbdate;
	Misc.Return_pfd_svchk_sasc_ldkz res_sasc;
	byte[] new_data=null;

	// The processing date in res_g_verarbdate.m_iVerarbDate is read once here. It is passed to
	// almost every later field check and also chooses which versions are accepted.
	res_g_verarbdate = Misc.pfd_svchk_get_verarbdate(verarbeitungsdatum);
	
        // pp is the only cursor into record. Every check is followed by advancing pp by that
        // field's width, so the order of the steps here must match the record layout. Dropping or
        // changing one advance shifts every later field.
        pp=0;
	// Any length other than 2459 sets ds.m_iDataLength to 2459 before the optional blocks add to
	// it. A shorter record is rejected at once unless flag bit 1 is set, and even then it must
	// hold at least the 2448-byte fixed part. Example: 2450 bytes with bit 1 set passes, while
	// 2440 bytes returns with 829. Longer records pass here and are judged only by the final
	// surplus check.
	if (len_allowed != 2459) {
            ds.m_iDataLength = 2459;
	    if (len_allowed < 2459) {
		if ((m.m_iFlags & 1) == 0) {
		    return Misc.pfd_svchk_add_error(m, 829);
		}
		if (len_allowed < 2448) {
		    return Misc.pfd_svchk_add_error(m, 829);
		}
	    }
	}

	// The first 4 bytes must match Misc.m_bytearrayDXAV. A mismatch is only reported, and parsing
	// still continues at offset 4.
	if (Misc.pfd_svchk_cmp(record,pp,Misc.m_bytearrayDXAV,0,4) != 0)
        {
	    A1_ADD_ERROR(m,480);
        }
	pp += 4;

	// Only three versions are known, and each one is accepted only inside its own processing-date
	// window. Any other value gets error 533. Later branches still compare version against the
	// thresholds 10200 and 10301, so an unknown version such as 10250 reports 533 and is then
	// parsed with the 10200 layout.
	version = Misc.pfd_svchk_get_int(record,pp,6);
	if (version==10100)
        {
	    if (res_g_verarbdate.m_iVerarbDate >= 20191001)
            {
		A1_ADD_ERROR(m,533);
            }
        }
	else 
        if (version==10200)
        {
	    if (res_g_verarbdate.m_iVerarbDate < 20190701)
            {
		A1_ADD_ERROR(m,533);
            }
	    if (res_g_verarbdate.m_iVerarbDate >= 20200301)
            {
		A1_ADD_ERROR(m,533);
            }
        }
	else 
        if (version==10301)
	{
	    if (res_g_verarbdate.m_iVerarbDate < 20200101) 
            {
		A1_ADD_ERROR(m,533);
            }
	}
        else
        {
	    A1_ADD_ERROR(m,533);
        }
	pp += 6;

	// An 8-byte number followed by 7 bytes that must be blank. Misc.pfd_svchk_get_bbnr gives -1
	// when the number cannot be read. A leading 'A' (byte 65) sends the value to the
	// special-number check with its own error, 535. Every other value goes to
	// Misc.pfd_svchk_betrnr and shares error 534 with the unreadable case.
	tmp = Misc.pfd_svchk_get_bbnr(record,pp,8);
	if (tmp==-1)
        {
	    A1_ADD_ERROR(m,534);
        }
	else
        if (record[pp] == 65)
        {
	    if (Misc.pfd_svchk_special_betrnr(tmp,0) != 0)
            {
		A1_ADD_ERROR(m,535);
            }
        }
	else
        {
	    if (Misc.pfd_svchk_betrnr(tmp,1L,0) != 0)
            {
		A1_ADD_ERROR(m,534);
            }
        }
	pp+=8;
	
	// The 7 bytes after the number must be blank. This reuses the number's error 534, so a report
	// cannot tell the two causes apart.
	if (!Misc.pfd_svchk_is_empty(record,pp,7))
        {
	    A1_ADD_ERROR(m,534);
        }
	pp+=7;

	// The second 8-byte number goes through the same readable, 'A'-prefix and betrnr checks as the
	// first one, with codes 536 and 537.
	tmp = Misc.pfd_svchk_get_bbnr(record,pp,8);
	if (tmp==-1)
        {
	    A1_ADD_ERROR(m,536);
        }
	else
        {
	    if (record[pp] == 65)
            {
		if (Misc.pfd_svchk_special_betrnr(tmp,0) != 0)
                {
		    A1_ADD_ERROR(m,537);
                }
            }
	    else
            {
		if (Misc.pfd_svchk_betrnr(tmp,1L,0) != 0)
                {
		    A1_ADD_ERROR(m,536);
                }
            }
	    // Besides being well formed, the number must equal one fixed value, and flag bit 4 of
	    // m.m_iFlags picks which of the two values. Because this test sits inside the else branch,
	    // an unreadable number reports only 536 and never 538.
	    if ((m.m_iFlags & 4) != 0)
            {
		if (tmp != 99300460)
                {
		    A1_ADD_ERROR(m,538);
                }
            }
	    else
            {
		if (tmp != 93121302)
                {
		    A1_ADD_ERROR(m,538);
                }
            }
        }
	pp+=8;
	
	if (!Misc.pfd_svchk_is_empty(record,pp,7))
        {
	    A1_ADD_ERROR(m,536);
        }
	pp+=7;

	// An 8-byte date and a 6-byte time, both reported as 481. The 6 bytes skipped right after them
	// are not checked at all.
	if (Misc.pfd_svchk_get_date(record,pp,1) == -1)
        {
	    A1_ADD_ERROR(m,481);
        }
	pp+=8;

	if (Misc.pfd_svchk_get_time(record,pp) == -1)
        {
	    A1_ADD_ERROR(m,481);
        }
	pp+=6;

	pp+=6;
	
	// These two fields, 7 and 8 bytes long, only have to be non-blank. Their content is not
	// otherwise checked.
	if (Misc.pfd_svchk_is_empty(record,pp,7))
        {
	    A1_ADD_ERROR(m,483);
        }
	pp+=7;

	if (Misc.pfd_svchk_is_empty(record,pp,8))
        {
	    A1_ADD_ERROR(m,485);
        }
	pp+=8;

	// A content error from Misc.pfd_svchk_azvu (539) takes priority. The blank check (482) runs
	// only when azvu returned 0, so one field never reports both codes.
	tmp = Misc.pfd_svchk_azvu(record,pp,32,m.m_iCharset);
	if (tmp != 0)
        {
	    A1_ADD_ERROR(m,539);
        }
	else if (Misc.pfd_svchk_is_empty(record,pp,32))
        {
	    A1_ADD_ERROR(m,482);
        }
	pp+=32;
	
	// The 20-byte field is checked for content only, and a blank value is allowed here.
	tmp = Misc.pfd_svchk_azvu(record,pp,20,m.m_iCharset);
	if (tmp != 0)
        {
	    A1_ADD_ERROR(m,540);
        }
	pp+=20;
	
	// The byte must be 'J' (74) or 'N' (78). jaFound remembers a 'J' because, from version 10301,
	// it makes the 32-byte trailer field at the end subject to an azvu check.
	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,541);
        }
        int jaFound=0;
        if (record[pp] == 74)
        {
            jaFound=1;
        }
	pp++;

	// Before 10200 the byte must be 'M', 'W' or 'X'. From 10200 'D' is also allowed, and a failure
	// then reports 544 instead of 543.
	if (version < 10200)
        {
	    if (record[pp] != 77 && record[pp] != 87 && record[pp] != 88)
            {
		A1_ADD_ERROR(m,543);
            }
        }
	else
        {
	    if (record[pp] != 77 && record[pp] != 87 && record[pp] != 88 &&
		record[pp] != 68)
            {
		A1_ADD_ERROR(m,544);
            }
        }
	pp++;

        int iVonaFound=0;
	// The fourth argument tells Misc.pfd_svchk_vona whether these 30 bytes equal the 30 bytes that
	// follow, which is the field checked next by fmna. A return of 1 is remembered in iVonaFound.
	// Return codes that no case lists, 0 among them, add no error.
	tmp = Misc.pfd_svchk_vona(record,pp,30,(Misc.pfd_svchk_cmp(record,pp+30,record,pp,30)==0),m.m_iCharset,res_g_verarbdate.m_iVerarbDate,14);
        switch(tmp)
        {
            case 1:
                iVonaFound=1;
            break;
            case -1:
                A1_ADD_ERROR(m,484);
            break;
            case -2:
                A1_ADD_ERROR(m,545);
            break;
            case -3:
                A1_ADD_ERROR(m,546);
            break;
            case -4:
                A1_ADD_ERROR(m,547);
            break;
            case -5:
                A1_ADD_ERROR(m,548);
            break;
            case -6:
            case -7:
                A1_ADD_ERROR(m,549);
            break;
            case -8:
                A1_ADD_ERROR(m,552);
            break;
            case -9:
                A1_ADD_ERROR(m,553);
            break;
            case -11:
                A1_ADD_ERROR(m,550);
            break;
        }
	pp+=30;

	// A return of 1 from fmna is an error (488) only when vona also returned 1 for the field
	// before. The two checks therefore judge the two fields as a pair, and their order matters.
	tmp = Misc.pfd_svchk_fmna(record,pp,30,m.m_iCharset,res_g_verarbdate.m_iVerarbDate,14);
        switch(tmp)
        {
            case 1:
                if (iVonaFound==1)
                {
                    A1_ADD_ERROR(m,488);
                }
            break;
            case -1:
                A1_ADD_ERROR(m,486);
            break;
            case -2:
                A1_ADD_ERROR(m,554);
            break;
            case -3:
                A1_ADD_ERROR(m,555);
            break;
            case -4:
                A1_ADD_ERROR(m,556);
            break;
            case -5:
                A1_ADD_ERROR(m,557);
            break;
            case -6:
                A1_ADD_ERROR(m,558);
            break;
            case -8:
                A1_ADD_ERROR(m,559);
            break;
            case -9:
                A1_ADD_ERROR(m,560);
            break;
            case -10:
                A1_ADD_ERROR(m,562);
            break;
            case -11:
                A1_ADD_ERROR(m,561);
            break;
        }
	pp+=30;

	// The three 20-byte fields are checked by vosa, nazu and titel in that order. Only the
	// negative codes listed in each switch produce an error.
	tmp = Misc.pfd_svchk_vosa(record,pp,20,m.m_iCharset);
        switch(tmp)
        {
            case -1:
                A1_ADD_ERROR(m,563);
            break;
            case -2:
                A1_ADD_ERROR(m,564);
            break;
            case -3:
                A1_ADD_ERROR(m,565);
            break;
            case -4:
                A1_ADD_ERROR(m,566);
            break;
            case -5:
                A1_ADD_ERROR(m,567);
            break;
        }
	pp+=20;

	tmp = Misc.pfd_svchk_nazu(record,pp,20,m.m_iCharset);
        switch(tmp)
        {
            case -1:
                A1_ADD_ERROR(m,568);
            break;
            case -2:
                A1_ADD_ERROR(m,569);
            break;
            case -3:
                A1_ADD_ERROR(m,570);
            break;
            case -4:
                A1_ADD_ERROR(m,571);
            break;
            case -5:
                A1_ADD_ERROR(m,572);
            break;
        }
	pp+=20;

	tmp = Misc.pfd_svchk_titel(record,pp,20,m.m_iCharset);
        switch(tmp)
        {
            case -1:
                A1_ADD_ERROR(m,573);
            break;
            case -2:
                A1_ADD_ERROR(m,574);
            break;
            case -3:
                A1_ADD_ERROR(m,575);
            break;
            case -4:
                A1_ADD_ERROR(m,576);
            break;
            case -5:
                A1_ADD_ERROR(m,577);
            break;
            case -6:
                A1_ADD_ERROR(m,578);
            break;
            case -7:
                A1_ADD_ERROR(m,579);
            break;
        }
	pp+=20;

	// This 30-byte field uses the same fmna rules, but a -1 result counts as an error (489) only
	// before version 10200. iVonaFound is still the value left by the first vona call at the start
	// of the record.
	tmp = Misc.pfd_svchk_fmna(record,pp,30,m.m_iCharset,res_g_verarbdate.m_iVerarbDate,14);
        switch(tmp)
        {
            case 1:
                if (iVonaFound==1)
                {
                    A1_ADD_ERROR(m,589);
                }
            break;
            case -1:
                if (version<10200)
                {
                    A1_ADD_ERROR(m,489);
                }
            break;
            case -2:
                A1_ADD_ERROR(m,580);
            break;
            case -3:
                A1_ADD_ERROR(m,581);
            break;
            case -4:
                A1_ADD_ERROR(m,582);
            break;
            case -5:
                A1_ADD_ERROR(m,583);
            break;
            case -6:
                A1_ADD_ERROR(m,584);
            break;
            case -8:
                A1_ADD_ERROR(m,585);
            break;
            case -9:
                A1_ADD_ERROR(m,586);
            break;
            case -10:
                A1_ADD_ERROR(m,588);
            break;
            case -11:
                A1_ADD_ERROR(m,587);
            break;
        }
	pp+=30;

	// An 8-byte date, which must be valid (error 490).
	if (Misc.pfd_svchk_get_date(record,pp,1) == -1)
        {
	    A1_ADD_ERROR(m,490);
        }
	pp+=8;

	// the place field is checked after the country code behind it has been read
	idx_ma = pp;
        pp+=34;

	// The 12-byte number is optional, so a blank value skips the check. A non-blank value is
	// validated, and any return code not listed is treated like -1 (598).
	if (!Misc.pfd_svchk_is_empty(record,pp,12))
        {
            switch(Misc.pfd_svchk_svnr(record,pp,0,0).m_iReturn)
            {
                case 0:
                break;
                case -1:
                    A1_ADD_ERROR(m,598);
                break;
                case -2:
                    A1_ADD_ERROR(m,599);
                break;
                case -3:
                    A1_ADD_ERROR(m,600);
                break;
                case -4:
                    A1_ADD_ERROR(m,601);
                break;
                default:
                    A1_ADD_ERROR(m,598);
                break;
            }
        }
	pp+=12;
	
	// The 3-digit code must be readable, and Misc.pfd_svchk_ldkz_key must not return 1 for it on
	// the processing date. tmp keeps this code, possibly -1, for the place check below.
	tmp = Misc.pfd_svchk_get_int(record,pp,3);
	if (tmp == -1)
        {
	    A1_ADD_ERROR(m,602);
	} 
	else
        {
	    if (Misc.pfd_svchk_ldkz_key(tmp,res_g_verarbdate.m_iVerarbDate)==1)
            {
		A1_ADD_ERROR(m,602);
            }
        }
	pp+=3;

	// The place field skipped at idx_ma is checked only now, with the country code just read in
	// tmp. Results -1, -7, -8, -10 and -11 are not listed and are ignored here.
	tmp = Misc.pfd_svchk_ort2(record,idx_ma,34,m.m_iCharset,tmp,res_g_verarbdate.m_iVerarbDate);
        switch(tmp)
        {
            case -2:
                A1_ADD_ERROR(m,590);
            break;
            case -3:
                A1_ADD_ERROR(m,591);
            break;
            case -4:
                A1_ADD_ERROR(m,593);
            break;
            case -5:
                A1_ADD_ERROR(m,594);
            break;
            case -6:
                A1_ADD_ERROR(m,592);
            break;
            case -9:
                A1_ADD_ERROR(m,596);
            break;
            case -12:
                A1_ADD_ERROR(m,595);
            break;
        }

	// A single ASCII digit gives the number of address blocks, which must be 1 or 2. One 230-byte
	// block is already counted in the fixed 2448 bytes, so only a second address adds 230 to the
	// expected length. A blank byte gives ' '-'0' = -16, and then the loop below runs zero times.
	anz_adressen = record[pp]-'0';
	if (anz_adressen != 1 && anz_adressen != 2)
        {
	    A1_ADD_ERROR(m,491);
        }
	pp++;
	if (anz_adressen == 2)
        {
            len_record = len_record - 230;
            ds.m_iDataLength += 230;
        }

	// art_summe adds up the address types. From version 10301, two addresses must sum to 3, that
	// is, one of type 1 and one of type 2. Example: types 2 and 2 sum to 4, and types 1 and 1 sum
	// to 2, and both report 532 on the second pass. A single address must be type 1 (487).
	int art_summe = 0;
	// Each pass reads one 230-byte block: 1 type byte, 33 street, 9 house number, 40 unchecked, 10
	// postal code, 34 place, 3 country code and 100 blank bytes (1+33+9+40+10+34+3+100 = 230).
	for (i=1;i<=anz_adressen;i++)
        {
	    tmp2 = Misc.pfd_svchk_get_int(record,pp,1);
	    if (tmp2 != 1 && tmp2 != 2)
            {
		A1_ADD_ERROR_IDX(m,603,i);
            }
	    art_summe += tmp2;
	    if (version >= 10301)
            {
		if (anz_adressen == 1 && tmp2 != 1)
                {
		    A1_ADD_ERROR_IDX(m,487,i);
                }
		else if (anz_adressen == 2 && i==2 && art_summe!=3)
                {
		    A1_ADD_ERROR(m,532);
                }
            }
	    pp++;
	    // From 10301, a block whose type is not 1 reports its own set of codes (625 to 633).
	    // Otherwise the older codes 604 to 612 are used. The same split appears in the
	    // house-number, postal-code and place checks of this block.
	    tmp = Misc.pfd_svchk_str(record,pp,33,0,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,628);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,607);
                    }
                break;
                case -3:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,625);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,604);
                    }
                break;
                case -4:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,626);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,605);
                    }
                break;
                case -5:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,627);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,606);
                    }
                break;
                case -6:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,629);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,608);
                    }
                break;
                case -7:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,630);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,609);
                    }                    
                break;
                case -8:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,631);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,610);
                    }                    
                break;
                case -9:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,632);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,611);
                    }                    
                break;
                case -10:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,633);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,612);
                    }                    
                break;
            }
	    pp+=33;

            tmp = Misc.pfd_svchk_hausnr(record,pp,9,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,635);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,613);
                    }                                        
                break;
                case -2:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,637);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,614);
                    }                                        
                break;
                case -3:
                case -4:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,639);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,615);
                    }                                        
                break;
            }

	    // The 40 bytes after the house number are skipped unchecked. idx_sb and idx_ort mark the
	    // postal-code and place fields so they can be validated after the country code behind them
	    // has been decoded, because both checks need it.
	    pp+=9+40;
	    idx_sb = pp;
	    pp+=10;
	    idx_ort = pp;
	    pp+=34;
	    // Misc.pfd_svchk_sasc_n_ldkz returns both a status and a decoded value. sasc is used for
	    // the postal-code and place checks even when m_iReturn reported an error.
	    res_sasc = Misc.pfd_svchk_sasc_n_ldkz(record,pp,res_g_verarbdate.m_iVerarbDate);
            sasc = res_sasc.m_iSasc;
	    if (res_sasc.m_iReturn!=0)
            {
		if (tmp2 == 1)
                {
		    A1_ADD_ERROR_IDX(m,623,i);
                }
		else
                {
		    A1_ADD_ERROR_IDX(m,671,i);
                }
            }
	    pp+=3;

	    // A -2 result is an error only for a type-1 address. A -1 result always reports 492,
	    // whatever the type and version.
	    tmp = Misc.pfd_svchk_plz2(record,idx_sb,10,sasc,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -4:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR_IDX(m,649,i);
                    }
                    else
                    {
                        A1_ADD_ERROR_IDX(m,618,i);
                    }
                break;
                case -3:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR_IDX(m,647,i);
                    }
                    else
                    {
                        A1_ADD_ERROR_IDX(m,617,i);
                    }
                break;
                case -2:
                    if (tmp2 == 1)
                    {
                        A1_ADD_ERROR_IDX(m,616,i);
                    }
                break;
                case -1:
                    A1_ADD_ERROR_IDX(m,492,i);
                break;
            }

	    tmp = Misc.pfd_svchk_ort2(record,idx_ort,34,m.m_iCharset,sasc,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,658);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,619);
                    }
                break;
                case -3:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,660);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,620);
                    }
                break;
                case -4:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,662);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,621);
                    }
                break;
                case -5:
                    if (tmp2 != 1 && version >= 10301)
                    {
                        A1_ADD_ERROR(m,665);
                    }
                    else
                    {
                        A1_ADD_ERROR(m,622);
                    }
                break;
            }

	    // The last 100 bytes of each address block must be blank (528, with the block index).
	    if (!Misc.pfd_svchk_is_empty(record,pp,100))
            {
		A1_ADD_ERROR_IDX(m,528,i);
            }
	    pp+=100;
	}
	// Before 10200 the digit may be 0 or 1. From 10200 any non-zero value reports 494 and is
	// forced to 0. As a result the 290-byte block is then neither parsed nor counted in the
	// expected length, which moves the cursor differently from what the digit said.
	anz_polizziert = record[pp]-'0';
	if (version < 10200)
        {
	    if (anz_polizziert != 0 && anz_polizziert != 1)
            {
		A1_ADD_ERROR(m,493);
            }
        }
	else if (anz_polizziert != 0)
        {
	    anz_polizziert=0;
	    A1_ADD_ERROR(m,494);
        }
	pp++;

	// The optional 290-byte block holds 1 character byte, first name 30, name 30, street 33, house
	// number 9, 40 unchecked, postal code 10, place 34, country code 3 and 100 blank bytes. The
	// field rules repeat those of the person and address above, but with their own error codes and
	// without a block index.
	if (anz_polizziert==1)
        {
            len_record = len_record - 290;
            ds.m_iDataLength += 290;
	    if (record[pp] != 77 && record[pp] != 87 && record[pp] != 88)
            {
		A1_ADD_ERROR(m,624);
            }
	    pp++;

            iVonaFound=0;
	    tmp = Misc.pfd_svchk_vona(record,pp,30,(Misc.pfd_svchk_cmp(record,pp+30,record,pp,30)==0),m.m_iCharset,res_g_verarbdate.m_iVerarbDate,14);
            switch(tmp)
            {
                case 1:
                    iVonaFound=1;
                break;
                case -1:
                    A1_ADD_ERROR(m,495);
                break;
                case -2:
                    A1_ADD_ERROR(m,634);
                break;
                case -3:
                    A1_ADD_ERROR(m,636);
                break;
                case -4:
                    A1_ADD_ERROR(m,638);
                break;
                case -5:
                    A1_ADD_ERROR(m,640);
                break;
                case -6:
                case -7:
                    A1_ADD_ERROR(m,641);
                break;
                case -8:
                    A1_ADD_ERROR(m,644);
                break;
                case -9:
                    A1_ADD_ERROR(m,645);
                break;
                case -11:
                    A1_ADD_ERROR(m,642);
                break;
            }
            pp+=30;

            tmp = Misc.pfd_svchk_fmna(record,pp,30,m.m_iCharset,res_g_verarbdate.m_iVerarbDate,14);
            switch(tmp)
            {
                case 1:
                    if (iVonaFound==1)
                    {
                        A1_ADD_ERROR(m,497);
                    }
                break;
                case -1:
                    A1_ADD_ERROR(m,496);
                break;
                case -2:
                    A1_ADD_ERROR(m,646);
                break;
                case -3:
                    A1_ADD_ERROR(m,648);
                break;
                case -4:
                    A1_ADD_ERROR(m,650);
                break;
                case -5:
                    A1_ADD_ERROR(m,651);
                break;
                case -6:
                    A1_ADD_ERROR(m,652);
                break;
                case -8:
                    A1_ADD_ERROR(m,653);
                break;
                case -9:
                    A1_ADD_ERROR(m,654);
                break;
                case -10:
                    A1_ADD_ERROR(m,656);
                break;
                case -11:
                    A1_ADD_ERROR(m,655);
                break;
            }		
	    pp+=30;

            tmp = Misc.pfd_svchk_str(record,pp,33,0,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR(m,663);
                break;
                case -3:
                    A1_ADD_ERROR(m,657);
                break;
                case -4:
                    A1_ADD_ERROR(m,659);
                break;
                case -5:
                    A1_ADD_ERROR(m,661);
                break;
                case -6:
                    A1_ADD_ERROR(m,664);
                break;
                case -7:
                    A1_ADD_ERROR(m,666);
                break;
                case -8:
                    A1_ADD_ERROR(m,667);
                break;
                case -9:
                    A1_ADD_ERROR(m,668);
                break;
                case -10:
                    A1_ADD_ERROR(m,669);
                break;
            }
            pp+=33;

            tmp = Misc.pfd_svchk_hausnr(record,pp,9,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,670);
                break;
                case -2:
                    A1_ADD_ERROR(m,672);
                break;
                case -3:
                case -4:
                    A1_ADD_ERROR(m,673);
                break;
            }
            pp+=9+40;
	    idx_sb = pp;
	    pp+=10;
	    idx_ort = pp;
	    pp+=34;
	    res_sasc = Misc.pfd_svchk_sasc_n_ldkz(record,pp,res_g_verarbdate.m_iVerarbDate);
            sasc = res_sasc.m_iSasc;
	    if (res_sasc.m_iReturn!=0) 
            {
                A1_ADD_ERROR(m,681);
            }
	    pp+=3;

	    tmp = Misc.pfd_svchk_plz2(record,idx_sb,10,sasc,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,498);
                break;
                case -2:
                    A1_ADD_ERROR(m,674);
                break;
                case -3:
                    A1_ADD_ERROR(m,675);
                break;
                case -4:
                    A1_ADD_ERROR(m,676);
                break;
            }

	    tmp = Misc.pfd_svchk_ort2(record,idx_ort,34,m.m_iCharset,sasc,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR(m,677);
                break;
                case -3:
                    A1_ADD_ERROR(m,678);
                break;
                case -4:
                    A1_ADD_ERROR(m,679);
                break;
                case -5:
                    A1_ADD_ERROR(m,680);
                break;
            }
	    if (!Misc.pfd_svchk_is_empty(record,pp,100))
            {
		A1_ADD_ERROR(m,529);
            }
	    pp+=100;
        }

	// Before 10301 this 30-byte field must be non-blank. From 10301 the same code 499 is reported
	// instead for an empty 50-byte field in the trailer.
	if (version < 10301 && Misc.pfd_svchk_is_empty(record,pp,30))
        {
	    A1_ADD_ERROR(m,499);
        }
	pp+=30;

	// This address block is not repeated. It is 30+33+9+40+10+34+3 = 159 bytes and follows the
	// same pattern of deferred postal-code and place checks keyed by the country code.
	tmp = Misc.pfd_svchk_str(record,pp,33,0,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
        switch(tmp)
        {
            case -2:
                A1_ADD_ERROR(m,685);
            break;
            case -3:
                A1_ADD_ERROR(m,682);
            break;
            case -4:
                A1_ADD_ERROR(m,683);
            break;
            case -5:
                A1_ADD_ERROR(m,684);
            break;
            case -6:
                A1_ADD_ERROR(m,686);
            break;
            case -7:
                A1_ADD_ERROR(m,687);
            break;
            case -8:
                A1_ADD_ERROR(m,688);
            break;
            case -9:
                A1_ADD_ERROR(m,689);
            break;
            case -10:
                A1_ADD_ERROR(m,690);
            break;
        }
	pp+=33;
	
	tmp = Misc.pfd_svchk_hausnr(record,pp,9,m.m_iCharset);
        switch(tmp)
        {
            case -1:
                A1_ADD_ERROR(m,691);
            break;
            case -2:
                A1_ADD_ERROR(m,692);
            break;
            case -3:
            case -4:
                A1_ADD_ERROR(m,693);
            break;
        }
	pp+=9+40;
	idx_sb = pp;
	pp+=10;
	idx_ort = pp;
	pp+=34;
	res_sasc = Misc.pfd_svchk_sasc_n_ldkz(record,pp,res_g_verarbdate.m_iVerarbDate);
        sasc = res_sasc.m_iSasc;
	if (res_sasc.m_iReturn!=0) 
        {
            A1_ADD_ERROR(m,699);
        }
	pp+=3;

	// Only results -1 and -2 of the postal-code check are reported here, unlike the address loop,
	// which also maps -3 and -4.
	tmp = Misc.pfd_svchk_plz2(record,idx_sb,10,sasc,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
        switch(tmp)
        {
            case -1:
                A1_ADD_ERROR(m,500);
            break;
            case -2:
                A1_ADD_ERROR(m,694);
            break;
        }

	tmp = Misc.pfd_svchk_ort2(record,idx_ort,34,m.m_iCharset,sasc,res_g_verarbdate.m_iVerarbDate);
        switch(tmp)
        {
            case -2:
                A1_ADD_ERROR(m,695);
            break;
            case -3:
                A1_ADD_ERROR(m,696);
            break;
            case -4:
                A1_ADD_ERROR(m,697);
            break;
            case -5:
                A1_ADD_ERROR(m,698);
            break;
        }
	
	// This 20-byte field must be non-blank. The 20 bytes after it are skipped unchecked.
	if (Misc.pfd_svchk_is_empty(record,pp,20))
        {
	    A1_ADD_ERROR(m,501);
        }
	pp+=20;
	
	pp+=20;

	// The 70-byte e-mail field reports only results -2 and -3. Any other result, including a blank
	// value, adds no error.
	tmp = Misc.pfd_svchk_email(record,pp,70,m.m_iCharset);
        switch(tmp)
        {
            case -2:
                A1_ADD_ERROR(m,700);
            break;
            case -3:
                A1_ADD_ERROR(m,701);
            break;
        }
	pp+=70;

	// The byte must be one of the ASCII digits '1' to '3' (bytes 49 to 51).
	if (record[pp]<49 || record[pp]>51)
        {
	    A1_ADD_ERROR(m,702);
        }
	pp++;

	// A third 8-byte number plus 7 blank bytes. Unlike the first two numbers it has no 'A' special
	// case, and all three failures share code 703.
	tmp = Misc.pfd_svchk_get_bbnr(record,pp,8);
	if (tmp == -1)
        {
	    A1_ADD_ERROR(m,703);
        }
	else if (Misc.pfd_svchk_betrnr(tmp,1L,0) != 0)
        {
	    A1_ADD_ERROR(m,703);
        }
	pp+=8;

	if (!Misc.pfd_svchk_is_empty(record,pp,7))
        {
	    A1_ADD_ERROR(m,703);
        }
	pp+=7;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,704);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,705);
        }
	pp++;

	// A two-digit value from 1 to 22. An unreadable value, which gives -1, also falls outside this
	// range.
	tmp = Misc.pfd_svchk_get_int(record,pp,2);
	if (tmp < 1 || tmp > 22)
        {
	    A1_ADD_ERROR(m,706);
        }
	pp+=2;

	// Before 10301 the 8 digits must be readable and greater than 0. The 5 digits after them must
	// always be greater than 0.
	if (version < 10301 && Misc.pfd_svchk_get_int(record,pp,8) <= 0)
	{
	    A1_ADD_ERROR(m,502);
        }
	pp+=8;
	
	if (Misc.pfd_svchk_get_int(record,pp,5) <= 0)
        {
	    A1_ADD_ERROR(m,503);
        }
	pp+=5;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,707);
        }
	pp++;

	tmp2 = record[pp]-'0';
	if (tmp2 < 1 || tmp2 > 5)
        {
	    A1_ADD_ERROR(m,708);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,709);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,710);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,711);
        }
	pp++;

	if (Misc.pfd_svchk_get_int(record,pp,8) < 0)
        {
	    A1_ADD_ERROR(m,504);
        }
	if (tmp2 == 5 && Misc.pfd_svchk_get_date(record,pp,1)==-1)
        {
	    A1_ADD_ERROR(m,712);
        }
	pp+=8;

	// Two required 8-byte dates and then a 5-digit value greater than 0.
	if (Misc.pfd_svchk_get_date(record,pp,1)==-1)
        {
	    A1_ADD_ERROR(m,505);
        }
	pp+=8;
	
	if (Misc.pfd_svchk_get_date(record,pp,1)==-1)
        {
	    A1_ADD_ERROR(m,506);
        }
	pp+=8;
	
	if (Misc.pfd_svchk_get_int(record,pp,5) <= 0)
        {
	    A1_ADD_ERROR(m,507);
        }
	pp+=5;

        int iKfzTyp=-1; // 0 nein, 1 ja
	if (record[pp] == 78)
        { // N
	    iKfzTyp=0;
        }
	else if (record[pp] == 74)
        { // J
	    iKfzTyp=1;
        }
	else
        {
	    A1_ADD_ERROR(m,713);
        }
	pp++;

        // 'J' here makes the following 1000-byte text field mandatory (error 719). 'N', or an
        // invalid byte, leaves that field free.
        int iUebernahmeEmpf=-1; // 0 nein, 1 ja
	if (record[pp] == 78)
        { // N
	    iUebernahmeEmpf=0;
        }
	else if (record[pp] == 74)
        { // J
	    iUebernahmeEmpf=1;
        }
	else
        {
	    A1_ADD_ERROR(m,718);
        }
	pp++;

	if (iUebernahmeEmpf==1 && Misc.pfd_svchk_is_empty(record,pp,1000))
        {
	    A1_ADD_ERROR(m,719);
        }
	pp+=1000;
	
        // The number of stay blocks is a digit from 0 to 4. None of these blocks is part of the
        // fixed 2448 bytes, so each adds 183 bytes (69+69+20+20+5). Example: 2 stays add 366 bytes
        // to the expected length.
        anz_aufenthalte = record[pp]-'0';
	if (anz_aufenthalte<0 || anz_aufenthalte>4)
        {
	    A1_ADD_ERROR(m,508);
        }
        if (iKfzTyp==1 && anz_aufenthalte<1)
        {
            A1_ADD_ERROR(m,714);
        }
	pp++;

	len_record -= (anz_aufenthalte*(69+69+20+20+5));
        ds.m_iDataLength += (anz_aufenthalte*(69+69+20+20+5));
	// Each stay holds start date 8, end date 8, a 30-byte field, place 34 and country code 3,
	// followed by 100 bytes. From 10301 those 100 bytes are split into a J/N byte, 50 required
	// bytes and 49 blank bytes, so the block stays 183 bytes in both layouts.
	for (i=1;i<=anz_aufenthalte;i++)
        {
	    if (Misc.pfd_svchk_get_date(record,pp,1)==-1)
            {
		A1_ADD_ERROR_IDX(m,509,i);
            }
	    pp+=8;
	    if (Misc.pfd_svchk_get_date(record,pp,1)==-1)
            {
		A1_ADD_ERROR_IDX(m,510,i);
            }
	    pp+=8;
	    if (version < 10301 && Misc.pfd_svchk_is_empty(record,pp,30))
            {
		A1_ADD_ERROR_IDX(m,511,i);
            }
	    pp+=30;
	    idx_ort = pp;
	    pp+=34;
	    if (version < 10301)
            {
		res_sasc=Misc.pfd_svchk_sasc_n_ldkz(record,pp,res_g_verarbdate.m_iVerarbDate);
                sasc = res_sasc.m_iSasc;
		if (res_sasc.m_iReturn!=0)
                {
		    A1_ADD_ERROR_IDX(m,512,i);
                }
            }
	    else
            {
		// From 10301 the country code is read as a plain 3-digit number and must pass
		// Misc.pfd_svchk_is_zulaessiger_euro_staat. Older versions decode it with sasc_n_ldkz.
		sasc=Misc.pfd_svchk_get_int(record,pp,3);
                if (!Misc.pfd_svchk_is_zulaessiger_euro_staat(sasc))
                {
                    A1_ADD_ERROR_IDX(m,717,i);
                }
            }		
	    pp+=3;
	    tmp = Misc.pfd_svchk_ort2(record,idx_ort,34,m.m_iCharset,sasc,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR_IDX(m,720,i);
                break;
                case -3:
                    A1_ADD_ERROR_IDX(m,721,i);
                break;
                case -4:
                    A1_ADD_ERROR_IDX(m,722,i);
                break;
                case -5:
                    A1_ADD_ERROR_IDX(m,723,i);
                break;
            }
	    if (version >= 10301)
            {
                if (record[pp] != 74 && record[pp] != 78)
                {
		    A1_ADD_ERROR_IDX(m,716,i);
                }
                pp++;
                // The required field uses code 511, the same code that versions before 10301 give
                // to the empty 30-byte field at the start of the block.
                if (Misc.pfd_svchk_is_empty(record,pp,50))
                {
		    A1_ADD_ERROR_IDX(m,511,i);
                }
		pp+=50;

                if (!Misc.pfd_svchk_is_empty(record,pp,49))
                {
		    A1_ADD_ERROR_IDX(m,530,i);
                }
                pp+=49;

            }
            else
            {
                if (!Misc.pfd_svchk_is_empty(record,pp,100))
		{
                    A1_ADD_ERROR_IDX(m,530,i);
                }
                pp+=100;
            }
        }
	if (version < 10301)
        {
            // Before 10301 the number of place blocks is a digit from 1 to 3.
            anz_orte = record[pp]-'0';
            if (anz_orte < 1 || anz_orte > 3)
            {
                A1_ADD_ERROR(m,513);
            }
        }
	else
        {
            // from version 10301 on, 'A'/'a' stands for 10 and 'B'/'b' for 11
            if (record[pp] == 65 || record[pp] == 97)
            {
                anz_orte=10;
            }
            else if (record[pp] == 66 || record[pp] == 98)
            {
                anz_orte=11;
            }
            else
            {
                anz_orte = record[pp]-'0';
            }
            if (anz_orte < 1 || anz_orte > 11)
            {
                A1_ADD_ERROR(m,513);
            }
        }
	pp++;

	// One place block belongs to the fixed 2448 bytes, so only the others add 259 bytes each
	// (69+69+121). Example: anz_orte 3 adds 518 bytes, and anz_orte 11 adds 2590.
	len_record -= ((anz_orte-1)*(69+69+121));
        ds.m_iDataLength += ((anz_orte-1)*(69+69+121));
	// Each place block holds a 30-byte field, street 33, house number 9, 40 unchecked, postal code
	// 10, place 34 and country code 3, then 100 bytes. From 10301 those 100 bytes are 50 required
	// and 50 blank, which keeps 259 bytes per block.
	for (i=1;i<=anz_orte;i++)
        {
	    if (version < 10301 && Misc.pfd_svchk_is_empty(record,pp,30))
            {
		A1_ADD_ERROR_IDX(m,514,i);
            }
	    pp+=30;

            tmp = Misc.pfd_svchk_str(record,pp,33,0,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR_IDX(m,727,i);
                break;
                case -3:
                    A1_ADD_ERROR_IDX(m,724,i);
                break;
                case -4:
                    A1_ADD_ERROR_IDX(m,725,i);
                break;
                case -5:
                    A1_ADD_ERROR_IDX(m,726,i);
                break;
                case -6:
                    A1_ADD_ERROR_IDX(m,728,i);
                break;
                case -7:
                    A1_ADD_ERROR_IDX(m,729,i);
                break;
                case -8:
                    A1_ADD_ERROR_IDX(m,730,i);
                break;
                case -9:
                    A1_ADD_ERROR_IDX(m,731,i);
                break;
                case -10:
                    A1_ADD_ERROR_IDX(m,732,i);
                break;
            }
            pp+=33;

            tmp = Misc.pfd_svchk_hausnr(record,pp,9,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR_IDX(m,733,i);
                break;
                case -2:
                    A1_ADD_ERROR_IDX(m,734,i);
                break;
                case -3:
                case -4:
                    A1_ADD_ERROR_IDX(m,735,i);
                break;
            }
	    pp+=9+40;
	    idx_sb = pp;
	    pp+=10;
	    idx_ort = pp;
	    pp+=34;
	    if (version < 10301)
            {
                res_sasc=Misc.pfd_svchk_sasc_n_ldkz(record,pp,res_g_verarbdate.m_iVerarbDate);
		sasc = res_sasc.m_iSasc;
		if (res_sasc.m_iReturn!=0)
                {
		    A1_ADD_ERROR_IDX(m,743,i);
                }
            }
	    else
            {
		sasc=Misc.pfd_svchk_get_int(record,pp,3);
                if (!Misc.pfd_svchk_is_zulaessiger_euro_staat(sasc))
                {
                    A1_ADD_ERROR_IDX(m,743,i);
                }
            }
	    pp+=3;
	    // An empty postal code (-1) is an error only before 10301. The other results are reported
	    // in every version.
	    tmp = Misc.pfd_svchk_plz2(record,idx_sb,10,sasc,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -1:
                    if (version < 10301)
                    {
                        A1_ADD_ERROR_IDX(m,515,i);
                    }
                break;
                case -2:
                    A1_ADD_ERROR_IDX(m,736,i);
                break;
                case -3:
                    A1_ADD_ERROR_IDX(m,737,i);
                break;
                case -4:
                    A1_ADD_ERROR_IDX(m,738,i);
                break;
            }
	    tmp = Misc.pfd_svchk_ort2(record,idx_ort,34,m.m_iCharset,sasc,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR_IDX(m,739,i);
                break;
                case -3:
                    A1_ADD_ERROR_IDX(m,740,i);
                break;
                case -4:
                    A1_ADD_ERROR_IDX(m,741,i);
                break;
                case -5:
                    A1_ADD_ERROR_IDX(m,742,i);
                break;
            }

	    if (version >= 10301)
            {
		if (Misc.pfd_svchk_is_empty(record,pp,50))
                {
		    A1_ADD_ERROR_IDX(m,514,i);
                }
		pp+=50;
		if (!Misc.pfd_svchk_is_empty(record,pp,50))
                {
		    A1_ADD_ERROR_IDX(m,531,i);
                }
		pp+=50;
            }
	    else
            {
		if (!Misc.pfd_svchk_is_empty(record,pp,100))
                {
                    A1_ADD_ERROR_IDX(m,531,i);
                }
		pp+=100;
	    }
        }
	// The J/N byte is followed by the address type, which must be 1 or 2.
	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,744);
        }
	pp++;

	anschrift_art = Misc.pfd_svchk_get_int(record,pp,1);
	if (anschrift_art != 1 && anschrift_art != 2)
        {
	    A1_ADD_ERROR(m,745);
        }
	pp++;

	if (anschrift_art == 2 || version < 10301)
        {
	    if (version < 10301 && Misc.pfd_svchk_is_empty(record,pp,30))
            {
		A1_ADD_ERROR(m,516);
            }
	    pp+=30;

	    // This street check passes 2 as the fourth argument, where the address blocks above pass
	    // 0.
	    tmp = Misc.pfd_svchk_str(record,pp,33,2,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR(m,749);
                break;
                case -3:
                    A1_ADD_ERROR(m,746);
                break;
                case -4:
                    A1_ADD_ERROR(m,747);
                break;
                case -5:
                    A1_ADD_ERROR(m,748);
                break;
                case -6:
                    A1_ADD_ERROR(m,750);
                break;
                case -7:
                    A1_ADD_ERROR(m,751);
                break;
                case -8:
                    A1_ADD_ERROR(m,752);
                break;
                case -9:
                    A1_ADD_ERROR(m,753);
                break;
                case -10:
                    A1_ADD_ERROR(m,754);
                break;
            }
            pp+=33;

            tmp = Misc.pfd_svchk_hausnr(record,pp,9,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,755);
                break;
                case -2:
                    A1_ADD_ERROR(m,756);
                break;
                case -3:
                case -4:
                    A1_ADD_ERROR(m,757);
                break;
            }
	    pp+=9+40;
	    // The block has no country code of its own, so the postal code and place are checked in
	    // place with country 0.
	    tmp=Misc.pfd_svchk_plz2(record,pp,10,0,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,517);
                break;
                case -2:
                    A1_ADD_ERROR(m,758);
                break;
                case -3:
                    A1_ADD_ERROR(m,759);
                break;
                case -4:
                    A1_ADD_ERROR(m,760);
                break;
            }
            pp+=10;

            // A blank place gets 764 without calling ort2. A -5 result from ort2 reports that same
            // code.
            if (Misc.pfd_svchk_is_empty(record,pp,34))
            {
		A1_ADD_ERROR(m,764);
            }
            else
            {
                tmp = Misc.pfd_svchk_ort2(record,pp,34,m.m_iCharset,0,res_g_verarbdate.m_iVerarbDate);
                switch(tmp)
                {
                    case -2:
                        A1_ADD_ERROR(m,761);
                    break;
                    case -3:
                        A1_ADD_ERROR(m,762);
                    break;
                    case -4:
                        A1_ADD_ERROR(m,763);
                    break;
                    case -5:
                        A1_ADD_ERROR(m,764);
                    break;
                }
            }
            pp+=34;
        }
	else {
	    pp+=30+33+9+40+10+34;
	}

	// A digit 0 or 1 decides whether the 363-byte contact block follows. None of it is in the
	// fixed 2448 bytes.
	anz_kontakt = record[pp]-'0';
	if (anz_kontakt != 0 && anz_kontakt != 1)
        {
	    A1_ADD_ERROR(m,518);
        }
	pp++;

	// The 363 bytes are 1 character byte, first name 30, name 30, three 20-byte name parts, a
	// required 20-byte field, 20 unchecked bytes, e-mail 70, a 32-byte field and 100 blank bytes.
	// The person checks repeat those at the start of the record with their own codes.
	if (anz_kontakt==1)
        {
            len_record = len_record - 363;
            ds.m_iDataLength += 363;
	    if (version < 10200)
            {
		if (record[pp] != 77 && record[pp] != 87 && record[pp] != 88)
                {
		    A1_ADD_ERROR(m,765);
                }
            }
	    else
            {
		if (record[pp] != 77 && record[pp] != 87 && record[pp] != 88 && record[pp] != 68)
                {
		    A1_ADD_ERROR(m,766);
                }
            }
	    pp++;
            iVonaFound=0;

	    tmp = Misc.pfd_svchk_vona(record,pp,30,(Misc.pfd_svchk_cmp(record,pp+30,record,pp,30)==0),m.m_iCharset,res_g_verarbdate.m_iVerarbDate,14);
            switch(tmp)
            {
                case 1:
                    iVonaFound=1;
                break;
                case -1:
                    A1_ADD_ERROR(m,519);
                break;
                case -2:
                    A1_ADD_ERROR(m,767);
                break;
                case -3:
                    A1_ADD_ERROR(m,768);
                break;
                case -4:
                    A1_ADD_ERROR(m,769);
                break;
                case -5:
                    A1_ADD_ERROR(m,770);
                break;
                case -6:
                case -7:
                    A1_ADD_ERROR(m,771);
                break;
                case -8:
                    A1_ADD_ERROR(m,774);
                break;
                case -9:
                    A1_ADD_ERROR(m,775);
                break;
                case -11:
                    A1_ADD_ERROR(m,772);
                break;
            }
	    pp+=30;

            tmp = Misc.pfd_svchk_fmna(record,pp,30,m.m_iCharset,res_g_verarbdate.m_iVerarbDate,14);
            switch(tmp)
            {
                case 1:
                    if (iVonaFound==1)
                    {
                        A1_ADD_ERROR(m,521);
                    }
                break;
                case -1:
                    A1_ADD_ERROR(m,520);
                break;
                case -2:
                    A1_ADD_ERROR(m,776);
                break;
                case -3:
                    A1_ADD_ERROR(m,777);
                break;
                case -4:
                    A1_ADD_ERROR(m,778);
                break;
                case -5:
                    A1_ADD_ERROR(m,779);
                break;
                case -6:
                    A1_ADD_ERROR(m,780);
                break;
                case -8:
                    A1_ADD_ERROR(m,781);
                break;
                case -9:
                    A1_ADD_ERROR(m,782);
                break;
                case -10:
                    A1_ADD_ERROR(m,784);
                break;
                case -11:
                    A1_ADD_ERROR(m,783);
                break;
            }
	    pp+=30;

            tmp = Misc.pfd_svchk_vosa(record,pp,20,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,785);
                break;
                case -2:
                    A1_ADD_ERROR(m,786);
                break;
                case -3:
                    A1_ADD_ERROR(m,787);
                break;
                case -4:
                    A1_ADD_ERROR(m,788);
                break;
                case -5:
                    A1_ADD_ERROR(m,789);
                break;
            }
	    pp+=20;

            tmp = Misc.pfd_svchk_nazu(record,pp,20,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,790);
                break;
                case -2:
                    A1_ADD_ERROR(m,791);
                break;
                case -3:
                    A1_ADD_ERROR(m,792);
                break;
                case -4:
                    A1_ADD_ERROR(m,793);
                break;
                case -5:
                    A1_ADD_ERROR(m,794);
                break;
            }
	    pp+=20;

            tmp = Misc.pfd_svchk_titel(record,pp,20,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,795);
                break;
                case -2:
                    A1_ADD_ERROR(m,796);
                break;
                case -3:
                    A1_ADD_ERROR(m,797);
                break;
                case -4:
                    A1_ADD_ERROR(m,798);
                break;
                case -5:
                    A1_ADD_ERROR(m,799);
                break;
                case -6:
                    A1_ADD_ERROR(m,800);
                break;
                case -7:
                    A1_ADD_ERROR(m,801);
                break;
            }
	    pp+=20;

	    if (Misc.pfd_svchk_is_empty(record,pp,20))
            {
		A1_ADD_ERROR(m,522);
            }
	    pp+=20;

	    pp+=20;

            tmp = Misc.pfd_svchk_email(record,pp,70,m.m_iCharset);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR(m,802);
                break;
                case -3:
                    A1_ADD_ERROR(m,803);
                break;
            }
	    pp+=70;

	    // The 32-byte field may be blank from version 10301 onward. When it is not blank, its
	    // content goes through azvu in every version.
	    if (Misc.pfd_svchk_is_empty(record,pp,32))
            {
		if (version < 10301)
		{
		    A1_ADD_ERROR(m,523);
                }
            }
	    else if (Misc.pfd_svchk_azvu(record,pp,32,m.m_iCharset) != 0)
            {
		A1_ADD_ERROR(m,804);
            }
	    pp+=32;

	    if (!Misc.pfd_svchk_is_empty(record,pp,100))
            {
		A1_ADD_ERROR(m,524);
            }
	    pp+=100;
        }

	// Before 10301 a 116-byte address (30+33+9+10+34) is validated, with no unchecked 40-byte gap
	// after the house number. From 10301 the same 116 bytes are skipped, so the offsets line up in
	// both layouts.
	if (version < 10301)
        {
            if (Misc.pfd_svchk_is_empty(record,pp,30))
            {
                A1_ADD_ERROR(m,525);
            }
            pp+=30;

            tmp = Misc.pfd_svchk_str(record,pp,33,2,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR(m,809);
                break;
                case -3:
                    A1_ADD_ERROR(m,805);
                break;
                case -4:
                    A1_ADD_ERROR(m,807);
                break;
                case -5:
                    A1_ADD_ERROR(m,808);
                break;
                case -6:
                    A1_ADD_ERROR(m,810);
                break;
                case -7:
                    A1_ADD_ERROR(m,811);
                break;
                case -8:
                    A1_ADD_ERROR(m,812);
                break;
                case -9:
                    A1_ADD_ERROR(m,813);
                break;
                case -10:
                    A1_ADD_ERROR(m,814);
                break;
            }
            pp+=33;

            tmp = Misc.pfd_svchk_hausnr(record,pp,9,m.m_iCharset);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,815);
                break;
                case -2:
                    A1_ADD_ERROR(m,816);
                break;
                case -3:
                case -4:
                    A1_ADD_ERROR(m,817);
                break;
            }
            pp+=9;

            tmp = Misc.pfd_svchk_plz2(record,pp,10,0,m.m_iCharset,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -1:
                    A1_ADD_ERROR(m,526);
                break;
                case -2:
                    A1_ADD_ERROR(m,818);
                break;
            }
            pp+=10;

            tmp = Misc.pfd_svchk_ort2(record,pp,34,m.m_iCharset,0,res_g_verarbdate.m_iVerarbDate);
            switch(tmp)
            {
                case -2:
                    A1_ADD_ERROR(m,819);
                break;
                case -3:
                    A1_ADD_ERROR(m,820);
                break;
                case -4:
                    A1_ADD_ERROR(m,821);
                break;
                case -5:
                    A1_ADD_ERROR(m,822);
                break;
            }
            pp+=34;
        }
	else
        {
            pp+=30+33+9+10+34;
        }

	// Six single J/N flags close the fixed part, each with its own error code from 823 to 828.
	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,823);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,824);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,825);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,826);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,827);
        }
	pp++;

	if (record[pp] != 74 && record[pp] != 78)
        {
	    A1_ADD_ERROR(m,828);
        }
	pp++;

	// After this subtraction len_record holds only the bytes left beyond the fixed part and the
	// optional blocks. Example: a 2459-byte record with one address, one place and nothing
	// optional leaves 11 bytes here.
	len_record -= 2448;

	// ab Version 10200
	if (version < 10200)
	{
	    // Before 10200 the fixed part is followed only by a 500-byte trailer that must be blank.
	    // The three layouts all end at 2948 bytes for a minimal record: 2448+500, 2448+3+497, and
	    // 2448+3+148+349.
	    len_trailer = 500;
	}
	else
	{
	    // too short data is copied into a padded buffer of the needed length
	    if (len_record < 3) 
            {
		new_data = Misc.pfd_svchk_cpy(record,pp,len_record,3);
            }
            else
            {
                new_data = null;
            }
	    tmp = Misc.pfd_svchk_get_int(((new_data==null)?record:new_data),((new_data==null)?pp:0),3);
	    if (tmp == -1) 
            {
		A1_ADD_ERROR(m,597);
	    } 
            else 
            {
		if (Misc.pfd_svchk_ldkz_key(tmp,res_g_verarbdate.m_iVerarbDate)==1)
                {
		    A1_ADD_ERROR(m,597);
                }
            }
            // pp and len_record move together here, so len_record keeps counting the bytes left
            // behind pp.
            pp+=3;
	    len_record -= 3;

	    if (version < 10301)
            {
		len_trailer = 497;
            }
	    else
            {
                if (jaFound==1 && Misc.pfd_svchk_azvu(record,pp,32,m.m_iCharset) != 0)
                {
		    A1_ADD_ERROR(m,542);
                }
                pp+=32;
                len_record -= 32;

		if (Misc.pfd_svchk_is_empty(record,pp,50))
		{
		    A1_ADD_ERROR(m,499);
                }
		pp+=50;
                len_record -= 50;

                if (record[pp] != 74 && record[pp] != 78)
                {
		    A1_ADD_ERROR(m,715);
                }
                pp++;
                len_record--;

                if (anschrift_art==2 && Misc.pfd_svchk_is_empty(record,pp,50))
                {
		    A1_ADD_ERROR(m,516);
                }
		pp+=50;
                len_record -= 50;

                // The fourth 8-byte number plus 7 blank bytes share code 806. Like the third
                // number, it has no 'A' special case.
                int tmp3 = Misc.pfd_svchk_get_bbnr(record,pp,8);
                if (tmp3==-1)
                {
                    A1_ADD_ERROR(m,806);
                }
                else if (Misc.pfd_svchk_betrnr(tmp3,1L,0) != 0)
                {
                    A1_ADD_ERROR(m,806);
                }
                pp+=8;
                len_record -= 8;

                if (!Misc.pfd_svchk_is_empty(record,pp,7))
                {
                    A1_ADD_ERROR(m,806);
                }
                pp+=7;
                len_record -= 7;

		// From 10301 the trailer shrinks to 349 bytes because 3+32+50+1+50+8+7 = 151 bytes of the
		// former 500 are now fields.
		len_trailer = 349;
	    }
	}

	// When fewer trailer bytes are left than len_trailer, the blank check runs on the buffer
	// returned by Misc.pfd_svchk_cpy. Example: the 2459-byte record of version 10200 has 8 bytes
	// left after the code, fewer than 497, so the copy is used.
	if (len_record<len_trailer)
        {
	    new_data = Misc.pfd_svchk_cpy(record,pp,len_record,len_trailer);
        }
        else
        {
            new_data = null;
        }
	// Every byte of the trailer must be blank, otherwise error 527 is reported.
	if (!Misc.pfd_svchk_is_empty(((new_data==null)?record:new_data),((new_data==null)?pp:0),len_trailer))
        {
	    A1_ADD_ERROR(m,527);
        }

        // pp moves past the full trailer even when the record was shorter. The bytes behind pp are
        // read again only when len_extra is positive.
        pp = pp+len_trailer;
	len_record -= len_trailer;

	// Fehler bei zu vielen Daten, ausser sie sind mit Leerzeichen aufgefuellt
	len_extra = len_allowed-(2459+anz_adressen*230+anz_polizziert*290+anz_aufenthalte*183+anz_orte*259+anz_kontakt*363);

	// len_extra is the record length minus the size the counts call for. Example: 3000 bytes with
	// one address, one place and no optional blocks gives 3000-(2459+230+259) = 52 surplus bytes.
	// When flag bit 2 is clear, any surplus returns 829 at once.
	if (len_extra > 0) 
        {
            if ((m.m_iFlags & 2)==0)
            {
                return Misc.pfd_svchk_add_error(m, 829); // Datensatz zu lang
            }
            else
            {
                // With flag bit 2 set, each surplus byte from pp on must be a space. The first
                // byte that is not a space returns 829, and the error count is then not returned.
                while (len_extra > 0) 
                {
                    if (record[pp]!=' ')
                    {
                        return Misc.pfd_svchk_add_error(m, 829); // Datensatz zu lang
                    }
		    len_extra--;
                    pp++;
		}
	    }
	}

	// Errors found in the fields do not change the return path. The caller sees them only through
	// the count held in m.
	return (m.m_iErrorCount);
    }

}
