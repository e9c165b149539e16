/*
 * Validates one fixed-layout byte record field by field, records an error code for each defect
 * through Misc.PFD_SVCHK, and measures how many bytes the record occupies. eubp_dsag walks a
 * running offset through a header, a counted list of blocks, optional DBS1 subrecords (via
 * eubp_dbs1), a counted run of 76-byte DBFE blocks and a trailer, and adds each part's size to
 * dsResult.m_iDataLength. Structural failures return at once with the result of
 * pfd_svchk_add_error, while field defects go through EUBP_ADD_ERROR and the checks go on.
 * pfd_svchk_eubp_dsan is the public entry: it sets up the check state, calls eubp_dsan and turns a
 * nonzero error count into messages.
 */
package de.alsalin.svcheck;

public class EubpCheck {
    
    /**
     * Result of eubp_dbs1, which eubp_dsag needs both for the error count and for the subrecord
     * length.
     */
    public static class pfd_svchk_eubp_dbs1_return
    {
	public int m_iErrorCount;
	/**
	 * Entry count read from the subrecord; its size is 6 + m_iANWK * 13 bytes.
	 */
	public int m_iANWK;
    }
    
    /**
     * Returns svchk.m_iErrorCount, or an earlier count when it stops on a structural error; offset
     * and iSize must stay in step, since iSize counts the bytes after the header that are still
     * unread.
     */
    static int eubp_dsag(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz
    dsResult, byte[] data, int charset, byte[] next_data, String usedate)
    throws Misc.PfdMaxErrorException
    {
	pfd_svchk_eubp_dbs1_return dbs1result = new pfd_svchk_eubp_dbs1_return();
	int offset = 0;
	int err, bbnr, cnt, j, sub_cnt;
	int remaining = 1;
	int i = 0;
	int iType = 0;
        int err_flag;
        int dbs1_flag;
	
	// The header is 4+5+8+7+8+7+2+20+1+1+20 = 83 bytes plus a record count of 3 digits for type 04
	// (86) or 2 digits for type 03 (85).
	int iSize = data.length;
	
	Misc.Return_pfd_svchk_get_verarbdate
	verarb = Misc.pfd_svchk_get_verarbdate(usedate);

	// Records processed after 20160331 must hold at least the 86-byte type-04 header; earlier ones
	// need the 85-byte type-03 header.
	if(verarb.m_iVerarbDate > 20160331) {
	    if(iSize < 86) {
		return Misc.pfd_svchk_add_error(svchk, 52);
	    }
	}
	else if(iSize < 85) {
	    return Misc.pfd_svchk_add_error(svchk, 52);
	}
	if(Misc.pfd_svchk_cmp(data, offset, Misc.m_bytearrayDSAG, 0, 4) != 0) {
	    return Misc.pfd_svchk_add_error(svchk, 50);
	}
	// Only charsets 0x3D to 0x40 are accepted; any other value is recorded and checking still
	// continues.
	switch(charset)
	{
	case 0x3D:
	case 0x3E:
	case 0x3F:
	case 0x40:
	    break;
	default:
	    EUBP_ADD_ERROR(svchk, 51);
	    break;
	}
	offset += 4;
	if(Misc.pfd_svchk_cmp(data, offset, Misc.m_bytearrayEUBP_, 0, 5) != 0) {
	    EUBP_ADD_ERROR(svchk, 53);
	}
	offset += 5;
	bbnr = Misc.pfd_svchk_get_bbnr(data, offset, 8);
	if(bbnr == -1)
	{
	    EUBP_ADD_ERROR(svchk, 54);
	}
	else {
	    // From 20180101, an identifier starting with 'A' also goes through
	    // pfd_svchk_special_betrnr. For the first identifier the pfd_svchk_betrnr check at 68 runs
	    // in either case.
	    if(verarb.m_iVerarbDate >= 20180101 && data[offset] == 'A') {
		if(Misc.pfd_svchk_special_betrnr(bbnr, 0) != 0) {
		    EUBP_ADD_ERROR(svchk, 54);
		}
	    }
	    if(Misc.pfd_svchk_betrnr(bbnr, 2L, 0) != 0) {
		EUBP_ADD_ERROR(svchk, 54);
	    }
	    // For charsets 0x3D and 0x3E, bytes 5 to 19 of next_data must equal the first identifier
	    // and its 7 trailing bytes. The check is skipped when next_data is null.
	    if(charset == 0x3D || charset == 0x3E)
	    {
		if(next_data != null && Misc.pfd_svchk_cmp(next_data, 5, data, offset, 15) != 0) {
		    EUBP_ADD_ERROR(svchk, 55);
		}
	    }
	}
	offset += 8;
	if(!Misc.pfd_svchk_is_empty(data, offset, 7)) {
	    EUBP_ADD_ERROR(svchk, 54);
	}
	offset += 7;
	bbnr = Misc.pfd_svchk_get_bbnr(data, offset, 8);
	if(bbnr == -1) {
	    EUBP_ADD_ERROR(svchk, 56);
	}
	else {
	    if(verarb.m_iVerarbDate >= 20180101 && data[offset] == 'A') {
		if(Misc.pfd_svchk_special_betrnr(bbnr, 0) != 0) {
		    EUBP_ADD_ERROR(svchk, 56);
		}
	    }
	    else {
		if(Misc.pfd_svchk_betrnr(bbnr, 2L, 0) != 0) {
		    EUBP_ADD_ERROR(svchk, 56);
		}
	    }
	    // For the same two charsets the second identifier must be exactly 66667777.
	    if(charset == 0x3D || charset == 0x3E) {
		if (bbnr != 66667777) {
		    EUBP_ADD_ERROR(svchk, 57);
		}
	    }
	}
	offset += 8;
	if(!Misc.pfd_svchk_is_empty(data, offset, 7)) {
	    EUBP_ADD_ERROR(svchk, 56);
	}
	offset += 7;
	if(!Misc.pfd_svchk_is_num(data, offset, 2)) {
	    return Misc.pfd_svchk_add_error(svchk, 58);
	}
	iType = Misc.pfd_svchk_get_int(data, offset, 2);
	// Type 03 is accepted only up to 20160630 and type 04 only from 20160101, so both are valid
	// from 20160101 to 20160630; any other type ends the check.
	switch(iType)
	{
	case 3:
	    if(verarb.m_iVerarbDate > 20160630) {
		return Misc.pfd_svchk_add_error(svchk, 59);
	    }
	    break;
	case 4:
	    if(verarb.m_iVerarbDate < 20160101) {
		return Misc.pfd_svchk_add_error(svchk, 59);
	    }
	    break;
	default:
	    return Misc.pfd_svchk_add_error(svchk, 59);
	}
	offset += 2;
	// The 20 digits are an 8-digit date, a 6-digit time and 6 more digits that are skipped
	// unchecked; if any is not a digit the whole field is skipped.
	if(!Misc.pfd_svchk_is_num(data, offset, 20)) {
	    EUBP_ADD_ERROR(svchk, 60);
	    offset += 20;
	}
	else {
	    if(Misc.pfd_svchk_get_date(data, offset, 1) == -1) {
		EUBP_ADD_ERROR(svchk, 61);
	    }
	    offset += 8;
	    if(Misc.pfd_svchk_get_time(data, offset) == -1) {
		EUBP_ADD_ERROR(svchk, 62);
	    }
	    offset += 6;
	    offset += 6;
	}
	err_flag = Misc.pfd_svchk_get_int(data, offset, 1);
	if(err_flag == -1) {
	    EUBP_ADD_ERROR(svchk, 63);
	}
	else {
	    // Setting err_flag to -1 marks it invalid, so the count check at 174 is suppressed and the
	    // DBFE loop at 374 does not run.
	    if(err_flag > 1) {
		err_flag = -1;
		EUBP_ADD_ERROR(svchk, 64);
	    }
	    else {
		if(charset == 0x3D || charset == 0x3E) {
		    if(err_flag != 0) {
			EUBP_ADD_ERROR(svchk, 65);
		    }
		}
	    }
	}
	offset++;
	if(!Misc.pfd_svchk_is_num(data, offset, 1)) {
	    EUBP_ADD_ERROR(svchk, 66);
	    err = 0;
	}
	else {
	    // A single digit, so at most 9 DBFE blocks follow; flag 0 needs count 0 and flag 1 needs a
	    // nonzero count.
	    err = data[offset] - 48;
	    if(err_flag == 0) {
		if(err != 0) {
		    EUBP_ADD_ERROR(svchk, 67);
		}
	    }
	    else {
		if(err == 0 && err_flag != -1) {
		    EUBP_ADD_ERROR(svchk, 68);
		}
	    }
	}
	offset++;
	if(Misc.pfd_svchk_is_empty(data, offset, 20)) {
	    EUBP_ADD_ERROR(svchk, 70);
	}
	offset += 20;
	// The count width follows the type: 3 digits for 04 and 2 for 03, and a zero count ends the
	// check.
	if(iType >= 4) {
	    if(!Misc.pfd_svchk_is_num(data, offset, 3)) {
		return Misc.pfd_svchk_add_error(svchk, 71);
	    }
	    cnt = Misc.pfd_svchk_get_int(data, offset, 3);
	    if(cnt <= 0) {
		return Misc.pfd_svchk_add_error(svchk, 72);
	    }
	    offset += 3;
	    iSize -= 86;
	    dsResult.m_iDataLength = 86;
	}
	else {
	    if(!Misc.pfd_svchk_is_num(data, offset, 2)) {
		return Misc.pfd_svchk_add_error(svchk, 71);
	    }
	    cnt = Misc.pfd_svchk_get_int(data, offset, 2);
	    if(cnt <= 0) {
		return Misc.pfd_svchk_add_error(svchk, 72);
	    }
	    offset += 2;
	    iSize -= 85;
	    dsResult.m_iDataLength = 85;
	}
	// Each block is 176 bytes for type 04 (8+20+35+5+34+33+9+1+1+4+20+1+5). For type 03 it is 177
	// bytes (the same fields without the extra flag byte, plus a 2-digit sub-count) and then 35
	// bytes per sub-entry.
	for(i = 0; i < cnt; i++) {
	    if(iType >= 4) {
		if(iSize < 171) {
		    return Misc.pfd_svchk_add_error(svchk, 52);
		}
		dsResult.m_iDataLength += 176;
	    }
	    else {
		if(iSize < 177) {
		    return Misc.pfd_svchk_add_error(svchk, 52);
		}
		dsResult.m_iDataLength += 177;
	    }
	    if(!Misc.pfd_svchk_is_num(data, offset, 8)) {
		EUBP_ADD_ERROR(svchk, 73);
	    }
	    else if(Misc.pfd_svchk_get_date(data, offset, 1) == -1) {
		EUBP_ADD_ERROR(svchk, 74);
	    }
	    offset += 8;
	    iSize -= 8;
	    if(!Misc.pfd_svchk_is_num(data, offset, 20)) {
		EUBP_ADD_ERROR(svchk, 75);
		offset += 20;
		iSize -= 20;
	    }
	    else {
		if(Misc.pfd_svchk_get_date(data, offset, 1) == -1) {
		    EUBP_ADD_ERROR(svchk, 76);
		}
		offset += 8;
		iSize -= 8;
		if(Misc.pfd_svchk_get_time(data, offset) == -1) {
		    EUBP_ADD_ERROR(svchk, 77);
		}
		offset += 6;
		iSize -= 6;
		offset += 6;
		iSize -= 6;
	    }
	    if(Misc.pfd_svchk_is_empty(data, offset, 35)) {
		EUBP_ADD_ERROR(svchk, 78);
	    }
	    offset += 35;
	    iSize -= 35;
	    // Only type 03 checks these 5 digits and rejects a value whose first two digits are both
	    // '0'.
	    if(iType < 4) {
		if(!Misc.pfd_svchk_is_num(data, offset, 5)) {
		    EUBP_ADD_ERROR(svchk, 79);
		}
		else {
		    if(data[offset] == 48 && data[offset + 1] == 48) {
			EUBP_ADD_ERROR(svchk, 80);
		    }
		}
	    }
	    offset += 5;
	    iSize -= 5;
	    offset += 34;
	    iSize -= 34;
	    offset += 33;
	    iSize -= 33;
	    offset += 9;
	    iSize -= 9;
	    // Once iSize drops below the width to read, the check reads index 0 of the copy made by
	    // pfd_svchk_cpy from the remaining iSize bytes instead of reading data at offset.
	    byte[] local_data = null;
	    if(iSize < 1) {
		local_data = Misc.pfd_svchk_cpy(data, offset, iSize, 1);
	    }
	    if(!Misc.pfd_svchk_is_num((local_data==null)?data:local_data, (local_data==null)?offset:0, 1)) {
		EUBP_ADD_ERROR(svchk, 81);
	    }
	    offset++;
	    iSize--;
	    if(iType >= 4) {
		if(data[offset] != 48 && data[offset] != 49) {
		    EUBP_ADD_ERROR(svchk, 82);
		}
		offset++;
		iSize--;
	    }
	    offset += 4;
	    iSize -= 4;
	    offset += 20;
	    iSize -= 20;
	    local_data=null;
	    if(iSize < 1) {
		local_data = Misc.pfd_svchk_cpy(data, offset, iSize, 1);
	    }
	    // 'N' (78) means no DBS1 subrecord follows and 'J' (74) means one does; any other byte is
	    // recorded and treated like 'N'.
	    switch((local_data==null)?data[offset]:local_data[0])
	    {
	    case 78:
		dbs1_flag = 0;
		break;
	    case 74:
		dbs1_flag = 1;
		break;
	    default:
		dbs1_flag = 0;
		EUBP_ADD_ERROR(svchk, 83);
		break;
	    }
	    offset++;
	    iSize--;
	    local_data = null;
	    if(iSize < 5) {
		local_data = Misc.pfd_svchk_cpy(data, offset, iSize, 5);
	    }
	    if(!Misc.pfd_svchk_is_empty((local_data==null)?data:local_data, (local_data==null)?offset:0, 5)) {
		EUBP_ADD_ERROR(svchk, 85);
	    }
	    offset += 5;
	    iSize -= 5;
	    if(iType < 4) {
		local_data = null;
		if(iSize < 2) {
		    local_data = Misc.pfd_svchk_cpy(data, offset, iSize, 2);
		}
		if(!Misc.pfd_svchk_is_num((local_data==null)?data:local_data, (local_data==null)?offset:0, 2)) {
		    return Misc.pfd_svchk_add_error(svchk, 86);
		}
		sub_cnt = Misc.pfd_svchk_get_int(data, offset, 2);
		offset += 2;
		iSize -= 2;
		// Each sub-entry is an 8-digit identifier, 7 bytes that must be empty and a 20-byte field
		// that must not be: 35 bytes in all.
		for(j = 0; j < sub_cnt; j++) {
		    if(iSize < 8) {
			return Misc.pfd_svchk_add_error(svchk, 52);
		    }
		    bbnr = Misc.pfd_svchk_get_int(data, offset, 8);
		    if(bbnr == -1 || Misc.pfd_svchk_betrnr(bbnr, 2L, 0) != 0) {
			EUBP_ADD_ERROR(svchk, 87);
		    }
		    offset += 8;
		    iSize -= 8;
		    local_data = null;
		    if(iSize < 7) {
			local_data = Misc.pfd_svchk_cpy(data, offset, iSize, 7);
		    }
		    if(!Misc.pfd_svchk_is_empty((local_data==null)?data:local_data, (local_data==null)?offset:0, 7)) {
			EUBP_ADD_ERROR(svchk, 87);
		    }
		    offset += 7;
		    iSize -= 7;
		    local_data = null;
		    if(iSize < 20) {
			local_data = Misc.pfd_svchk_cpy(data, offset, iSize, 20);
		    }
		    if(Misc.pfd_svchk_is_empty((local_data==null)?data:local_data, (local_data==null)?offset:0, 20)) {
			EUBP_ADD_ERROR(svchk, 88);
		    }
		    offset += 20;
		    iSize -= 20;
		}
		dsResult.m_iDataLength += sub_cnt * 35;
	    }
	    // The DBS1 tag must be present at offset. A return of 9 from eubp_dbs1 is passed straight
	    // back, the same count the wrapper uses when PfdMaxErrorException is caught.
	    if(dbs1_flag == 1) {
		if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS1, 0, data, offset, iSize) == 0) {
		    return Misc.pfd_svchk_add_error(svchk, 84);
		}
		dbs1result = eubp_dbs1(svchk, data, offset, iSize);
		if(dbs1result.m_iErrorCount == 9) {
		    return 9;
		}
		// A subrecord with 2 entries advances offset by 6 + 2*13 = 32 bytes.
		offset += 6 + dbs1result.m_iANWK * 13;
		iSize -= 6 + dbs1result.m_iANWK * 13;
		dsResult.m_iDataLength += 6 + dbs1result.m_iANWK * 13;
	    }
	}
	// With flag 1 and count 3, three 76-byte DBFE blocks must follow, adding 228 bytes. With flag
	// 0, a DBFE block found at offset is a structural error.
	if(err_flag > 0) {
	    while(err > 0) {
		if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, offset, iSize) == 0) {
		    return Misc.pfd_svchk_add_error(svchk, 52);
		}
		if(eubp_dbfe(svchk, data, offset, iSize) == 9) {
		    return 9;
		}
		offset += 76;
		iSize -= 76;
		dsResult.m_iDataLength += 76;
		err--;
	    }
	}
	else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, offset, iSize) != 0)
	{
	    return Misc.pfd_svchk_add_error(svchk, 52);
	}
	// A single leftover byte must be a space or 'E' and isn't counted in m_iDataLength. Longer
	// padding must be all spaces and is allowed only when bit 2 of m_iFlags is set, and ending
	// with no trailer at all needs bit 1.
	if(iSize > 0) {
	    if(iSize == 1) {
		if(data[offset] != 32 && data[offset] != 69) {
		    EUBP_ADD_ERROR(svchk, 89);
		}
		offset++;
	    }
	    else {
		if((svchk.m_iFlags & 2) == 0) {
		    return Misc.pfd_svchk_add_error(svchk, 52);
		}
		for(; iSize > 0;) {
		    if(data[offset] != 32) {
			return Misc.pfd_svchk_add_error(svchk, 52);
		    }
		    iSize--;
		    offset++;
		}
	    }
	}
	else {
	    if((svchk.m_iFlags & 1) == 0) {
		return Misc.pfd_svchk_add_error(svchk, 52);
	    }
	}
	return svchk.m_iErrorCount;
    }
    
    /**
     * Checks a DBS1 subrecord: the 4-byte tag, a 2-digit entry count, then per entry an 8-digit
     * date and a 5-digit number. Only the count and the error state are returned, and the caller
     * works out the length from the count.
     */
    static pfd_svchk_eubp_dbs1_return eubp_dbs1(Misc.PFD_SVCHK svchk, byte[] data,
    int offset, int iSize) throws Misc.PfdMaxErrorException
    {
	int i, cnt;
	pfd_svchk_eubp_dbs1_return result = new pfd_svchk_eubp_dbs1_return();
	
	// The tag plus count need 6 bytes; a shorter remainder leaves m_iANWK at 0.
	if(iSize < 6)
	{
	    result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 91);
	    return result;
	}
	if(Misc.pfd_svchk_cmp(data, offset, Misc.m_bytearrayDBS1, 0, 4) != 0) {
	    result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 90);
	    return result;
	}
	offset += 4;
	if(!Misc.pfd_svchk_is_num(data, offset, 2))
	{
	    result.m_iANWK = cnt = 0;
	    result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 92);
	    return result;
	}
	result.m_iANWK = cnt = Misc.pfd_svchk_get_int(data, offset, 2);
	// A zero count is recorded but still returned in m_iANWK, so the caller skips just the 6-byte
	// header.
	if(cnt <= 0)
	{
	    result.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 93);
	    return result;
	}
	offset += 2;
	for(i = 0; i < cnt; i++) {
	    if(!Misc.pfd_svchk_is_num(data, offset, 8)) {
		EUBP_ADD_ERROR(svchk, 94);
	    }
	    else if(Misc.pfd_svchk_get_date(data, offset, 1) == -1) {
		EUBP_ADD_ERROR(svchk, 95);
	    }
	    offset += 8;
	    if(!Misc.pfd_svchk_is_num(data, offset, 5)) {
		EUBP_ADD_ERROR(svchk, 96);
	    }
	    offset += 5;
	}
	return result;
    }
    
    /**
     * A non-null result from pfd_svchk_charset marks a rejected charset: the error count is set to
     * 1 and the record is not parsed.
     */
    public static Misc.Return_pfd_svchk_dsan pfd_svchk_eubp_dsan(int iCharset,
    int iFlags, byte[] data, int offset, byte[] next_data, String usedate)
    {
	Misc.Return_pfd_svchk_dsan return_pfd_svchk_dsan;
	Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
	return_pfd_svchk_dsan = new Misc.Return_pfd_svchk_dsan();
	
	return_pfd_svchk_dsan.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSAN, 76);
	if(return_pfd_svchk_dsan.m_strarrayDbfe != null) {
	    return_pfd_svchk_dsan.m_iErrorCount = 1;
	    return return_pfd_svchk_dsan;
	}
	
	svchk.m_iCharset = iCharset;
	svchk.m_iFlags = iFlags;
	
	// Reaching the error limit raises PfdMaxErrorException, which is turned into a count of 9 so
	// the messages collected so far are still written.
	try {
	    return_pfd_svchk_dsan.m_iErrorCount = eubp_dsan(svchk, return_pfd_svchk_dsan, data, offset, next_data, usedate);
	} catch (Misc.PfdMaxErrorException e) {
	    return_pfd_svchk_dsan.m_iErrorCount = 9;
	}
	// Messages are built from the EubpError table, and only when at least one error was counted.
	if(return_pfd_svchk_dsan.m_iErrorCount != 0) {
	    return_pfd_svchk_dsan.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, EubpError.m_strPfdSvchkEubpError, 76);
	}
	return return_pfd_svchk_dsan;
    }
}
