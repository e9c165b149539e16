package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.*;
import static de.alsalin.svcheck.Misc.*;

public class DuaCheck {

	/*
	 * checks a DBBM data block, returns the error count
	 */
	static int dua_dbbm(
		PFD_SVCHK svchk,
		byte[] data, int offset, int len,
		int satzart, int art, 
		int bestatus, int extra_bestatus, 
		int meld_art,
		Return_pfd_svchk_get_verarbdate dt,
		int dualen
	) throws PfdMaxErrorException {
		Return_pfd_svchk_svnr res_svnr = new Return_pfd_svchk_svnr();
		// dual counts the bytes left in the block; the fixed fields up to the second date at
		// offset 71 end at byte 79, so only the fields after that may be short.
		int dual = len;
		if (dual < 79)
			return pfd_svchk_add_error(svchk, 1625);
		if (pfd_svchk_cmp(data, offset, Misc.m_bytearrayDBBM, 0, 4) != 0)
			return pfd_svchk_add_error(svchk, 1587);
		offset += 4;
		dual -= 4;
		if (data[offset] != 'J' && data[offset] != 'N')
			DUA_ADD_ERROR(svchk, 1588);
		offset += 1;
		dual -= 1;
		// A blank insurance number is not checked; any unknown return code is reported like -1.
		if (pfd_svchk_is_empty(data, offset, 12) == false) {
			switch ((res_svnr = pfd_svchk_svnr(data, offset, meld_art, 0)).m_iReturn) {
			case -4:
				DUA_ADD_ERROR(svchk, 1592);
				break;
			case -3:
				DUA_ADD_ERROR(svchk, 1591);
				break;
			case -2:
				DUA_ADD_ERROR(svchk, 1590);
				break;
			case -1:
				DUA_ADD_ERROR(svchk, 1589);
				break;
			case 0:
				break;
			default:
				DUA_ADD_ERROR(svchk, 1589);
			} // switch
		} // if
		offset += 12;
		dual -= 12;
		int geb_ort;
		if (pfd_svchk_is_num(data, offset, 3) == false) {
			geb_ort = 0;
			DUA_ADD_ERROR(svchk, 1593);
		}
		else {
			geb_ort = pfd_svchk_get_int(data, offset, 3);
			if (geb_ort != 0 && pfd_svchk_is_anl2persgrp(geb_ort, dt.m_iVerarbDate) != 0)
				DUA_ADD_ERROR(svchk, 1593);
		} // else
		offset += 3;
		dual -= 3;
		int nation;
		if (pfd_svchk_is_num(data, offset, 2) == false) {
			nation = 0;
			DUA_ADD_ERROR(svchk, 1594);
		}
		else {
			nation = pfd_svchk_get_int(data, offset, 2);
			if (nation != 0 && pfd_svchk_is_anl1_TeilA(nation) != 1)
				DUA_ADD_ERROR(svchk, 1594);
		} // else
		offset += 2;
		dual -= 2;
		int ldkz;
		if (pfd_svchk_is_num(data, offset, 3) == false) {
			ldkz = 0;
			// A non-numeric code is an error only if it is not blank; a numeric value, including
			// 0, always goes through the key check.
			if(pfd_svchk_is_empty(data, offset, 3) == false)
				DUA_ADD_ERROR(svchk, 1595);
		}
		else {
			ldkz = pfd_svchk_get_int(data, offset, 3);
			if (pfd_svchk_ldkz_key(ldkz, dt.m_iVerarbDate) != 0)
				DUA_ADD_ERROR(svchk, 1595);
		}
		offset += 3;
		dual -= 3;
		int new_bestatus;
		// A blank status byte skips both checks; an out-of-range digit becomes -1, so it cannot
		// also trigger 1598.
		if (data[offset] != ' ') {
			new_bestatus = data[offset] - '0';
			if (new_bestatus < 0 || new_bestatus > 2) {
				new_bestatus = -1;
				DUA_ADD_ERROR(svchk, 1596);
			}
			switch (satzart) {
			case 141:
			case 143:
			case 144:
			case 142:
			case 105:
			case 107:
			case 110:
			case 111:
			case 109:
			case 102:
			case 103:
			case 122:
			case 121:
			case 127:
				if (new_bestatus == 1 || new_bestatus == 2)
					DUA_ADD_ERROR(svchk, 1598);
			} // switch
		} // if

		offset += 1;
		dual -= 1;
		int dbbm_db_verarb_date;
		if (pfd_svchk_is_num(data, offset, 8) == false) {
			dbbm_db_verarb_date = -1;
			DUA_ADD_ERROR(svchk, 1600);
		}
		else {
			dbbm_db_verarb_date = pfd_svchk_get_date2(data, offset, 1);
			if (dbbm_db_verarb_date == -1)
				DUA_ADD_ERROR(svchk, 1600);
			// A date of 0 passes as absent; only real dates are range-checked and require a
			// status.
			if (dbbm_db_verarb_date > 0) {
				if (dbbm_db_verarb_date < 19730101)
					DUA_ADD_ERROR(svchk, 1601);
				if (bestatus == 0)
					DUA_ADD_ERROR(svchk, 1602);
			} // if
		} // else
		offset += 8;
		dual -= 8;
		// The field is read as a date without a numeric check; -1 marks an invalid date and 0 an
		// absent one.
		int sv_gen_date = pfd_svchk_get_date2(data, offset, 1);
		if (art >= 10 && art <= 13) {
			if (sv_gen_date != 0)
				DUA_ADD_ERROR(svchk, 1603);
		}
		else {
			if (sv_gen_date == -1)
				DUA_ADD_ERROR(svchk, 1604);
		}
		if (sv_gen_date != 0 && bestatus == 0)
			DUA_ADD_ERROR(svchk, 1605);
		offset += 8;
		dual -= 8;
		int versnr_name;
		if (pfd_svchk_is_num(data, offset, 6) == false) {
			versnr_name = -1;
			if(pfd_svchk_is_empty(data, offset, 6) == false)
				DUA_ADD_ERROR(svchk, 1606);
		}
		else
			versnr_name = pfd_svchk_get_int(data, offset, 6);
		// Before processing date 20180701, versnr_name must be zero for art 10 to 13 or satzart
		// 110 and 190; from then on, the field only has to be blank for art 10 to 13.
		if (dt.m_iVerarbDate < 20180701) {
			if (((art >= 10 && art <= 13)
					|| satzart == 110 || satzart == 190)
				&& versnr_name != 0)
			{
				DUA_ADD_ERROR(svchk, 1607);
			}
		}
		else {
			if ((art >= 10 && art <= 13)
				&& pfd_svchk_is_empty(data, offset, 6) == false)
			{
				DUA_ADD_ERROR(svchk, 1608);
			}
		}
		offset += 6;
		dual -= 6;
		if(pfd_svchk_is_empty(data, offset, 4) == false) {
			// The table check depends on the processing date; from 20180701 it is keyed by the
			// date read from this block instead.
			if (dt.m_iVerarbDate < 20180701) {
				if(pfd_svchk_anl16(data, offset, satzart, dt.m_iVerarbDate) != 0)
					DUA_ADD_ERROR(svchk, 1609);
			}
			else {
				if (pfd_svchk_anl1(data, offset, dbbm_db_verarb_date) != 0)
					DUA_ADD_ERROR(svchk, 1609);
			}
		}
		offset += 4;
		dual -= 4;
		// These nine bytes are skipped without any check.
		offset += 9;
		dual -= 9;
		if (data[offset] != 'W'	&& data[offset] != 'O' && data[offset] != ' ') {
			DUA_ADD_ERROR(svchk, 1610);
		}
		offset += 1;
		dual -= 1;
		if (data[offset] != 'N' && data[offset] != 'J' && data[offset] != ' ') {
			DUA_ADD_ERROR(svchk, 1611);
		}
		offset += 1;
		dual -= 1;
		int geb_dat;
		if (pfd_svchk_is_num(data, offset, 8) == false) {
			geb_dat = -1;
			DUA_ADD_ERROR(svchk, 1612);
		}
		else {
			geb_dat = pfd_svchk_get_date2(data, offset, 1);
			if (geb_dat == -1)
				DUA_ADD_ERROR(svchk, 1612);
			if (geb_dat > 0) {
				if (geb_dat < 20150101)
					DUA_ADD_ERROR(svchk, 1613);
				if (extra_bestatus == 0)
					DUA_ADD_ERROR(svchk, 1614);
			}
		}
		offset += 8;
		dual -= 8;
		int gend_dat;
		if (pfd_svchk_is_num(data, offset, 8) == false) {
			gend_dat = -1;
			DUA_ADD_ERROR(svchk, 1615);
		}
		else {
			gend_dat = pfd_svchk_get_date2(data, offset, 1);
			if (gend_dat == -1)
				DUA_ADD_ERROR(svchk, 1615);
			if (gend_dat > 0) {
				if (gend_dat < 20150101)
					DUA_ADD_ERROR(svchk, 1616);
				if (extra_bestatus == 0)
					DUA_ADD_ERROR(svchk, 1617);
			}
		} // else
		offset += 8;
		dual -= 8;
		// short records are padded to the field length before checking
		byte[] kvn = null;
		// Fields after byte 79 may lie partly or wholly past len, so they are copied into a padded
		// buffer of the field length before checking.
		if(dual < 8)
			kvn = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(kvn != null ? kvn : data, kvn != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(kvn != null ? kvn : data, kvn != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1618);
		}
		offset += 8;
		dual -= 8;
		byte[] sv_bei1 = null;
		if(dual < 8)
			sv_bei1 = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(sv_bei1 != null ? sv_bei1 : data, sv_bei1 != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(sv_bei1 != null ? sv_bei1 : data, sv_bei1 != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1619);
		}
		offset += 8;
		dual -= 8;
		byte[] sv_bei2 = null;
		if(dual < 8)
			sv_bei2 = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(sv_bei2 != null ? sv_bei2 : data, sv_bei2 != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(sv_bei2 != null ? sv_bei2 : data, sv_bei2 != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1620);
		}
		offset += 8;
		dual -= 8;
		byte[] sv_bei3 = null;
		if(dual < 8)
			sv_bei3 = pfd_svchk_cpy(data, offset, dual, 8);
		if(pfd_svchk_is_empty(sv_bei3 != null ? sv_bei3 : data, sv_bei3 != null ? 0 : offset, 8) == false
			&& pfd_svchk_is_num(sv_bei3 != null ? sv_bei3 : data, sv_bei3 != null ? 0 : offset, 8) == false)
		{
			DUA_ADD_ERROR(svchk, 1621);
		}
		offset += 8;
		dual -= 8;
		int rest;
		if (dualen >= 5) {
			byte[] diag = null;
			if(dual < 6)
				diag = pfd_svchk_cpy(data, offset, dual, 6);
			if(pfd_svchk_is_empty(diag != null ? diag : data, diag != null ? 0 : offset, 6) == false) {
				if (pfd_svchk_is_num(diag != null ? diag : data, diag != null ? 0 : offset, 6) == false)
					DUA_ADD_ERROR(svchk, 1623);
				if (art >= 10 && art <= 13)
					DUA_ADD_ERROR(svchk, 1624);
			}
			offset += 6;
			dual -= 6;
			// From DUA version 5 the six-byte field above takes space from the trailing area, so
			// 494 instead of 500 bytes must be empty.
			rest = 500 - 6;
		}
		else
			rest = 500;
		// the remaining area has to be empty
		byte[] data2 = null;
		if(dual < rest)
			data2 = pfd_svchk_cpy(data, offset, dual, rest);
		if(pfd_svchk_is_empty(data2 != null ? data2 : data, data2 != null ? 0 : offset, rest) == false)
			DUA_ADD_ERROR(svchk, 1622);
		offset += rest;
		dual -= rest;
		// Returns the running count kept in svchk, which this method does not reset.
		return svchk.m_iErrorCount;
	} // dua_dbbm


	static int dua_dbfe(
		PFD_SVCHK svchk,
		byte[] data, int offset, int len
	) throws PfdMaxErrorException {
		if (len < 76) {
			// Without flag bit 1 a block shorter than 76 bytes is an error; with it, 11 bytes are
			// enough.
			if ((svchk.m_iFlags & 1) == 0)
				return pfd_svchk_add_error(svchk, 1626);
			if(len < 11) 
				return pfd_svchk_add_error(svchk, 1626);
		}
		if (pfd_svchk_cmp(data, offset, Misc.m_bytearrayDBFE, 0, 4) != 0) {
			// A return value of 9 from the error call ends the check at once.
			if (pfd_svchk_add_error(svchk, 1627) == 9)
				return 9;
		}
		return svchk.m_iErrorCount;
	} // dua_dbfe



	/*
	 * days to pay in a month; a full month counts as 30 days
	 */
	static int comp_zahltage_month(int year, int month, int a, int b) {

		int days_in_month[] = new int[] {
			31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
		};
		// month must be 1 to 12, otherwise the array index fails.
		int days = days_in_month[month - 1];
		int start;
		int ende;
		start = a;
		ende = b;
		// Century years other than 2000 are treated as common years.
		if (month == 2 && (year % 4) == 0 && ((year % 100) != 0 || year == 2000))
			days++; // leap year
		// b of -1 means up to the end of the month.
		if (ende == -1)
			ende = days;
		// A month paid from the 1st to its last day counts 30, so February 1 to 28 also gives 30;
		// 1 to 15 gives 15, and 10 to 20 gives 11.
		if (start == 1) {
			if (ende == days)
				return 30;
			return ende;
		}
		return ende - start + 1;
	} // comp_zahltage_month


	/*
	 * requires dates in YYYYMMDD
	 */
	static boolean is_same_month(int a, int b) {
		// Only year and month are compared, so 20240115 and 20240131 match.
		if (a / 10000 != b / 10000)
			return false;
		if ((a / 100) % 100 != (b / 100) % 100)
			return false;
		return true;
	} // is_same_month

	
	/**
	 * The returned count is ignored; reaching the error limit still ends the check by the
	 * exception.
	 */
	static void DUA_ADD_ERROR(PFD_SVCHK svchk, int error) throws PfdMaxErrorException {
		pfd_svchk_add_error(svchk, error);
	}
	
	


	public static class pfd_svchk_dua_dbme_return {
		public int	m_iErrorCount;
		public int	m_iDatumBeginn;
		public int	m_iDatumEnde;
		public int	m_iKennzStorno;
		public int	m_iAv;
		public int	m_iEntgelt;
		public int	m_iBeitragsGruppe;
	} // pfd_svchk_dua_dbme_return

	public static class pfd_svchk_dua_dbkv_return {
		public int	m_iErrorCount;
		public int	m_iKennzStorno;
		public int	m_iVersion255;
	} // pfd_svchk_dua_dbkv_return

	public static class pfd_svchk_dua_dbso_return {
		public int	m_iErrorCount;
		public int	m_iKennzStorno;
	} // pfd_svchk_dua_dbso_return

	public static class pfd_svchk_dua_dbna_return {
		public int	m_iErrorCount;
		public int	m_nPlusUsedVona;
	} // pfd_svchk_dua_dbna_return

	public static class pfd_svchk_dua_dbgb_return {
		public int	m_iErrorCount;
		public int	m_iGebDat;
		public int	m_iGebOrt;
	} // pfd_svchk_dua_dbgb_return

	public static class pfd_svchk_dua_dbuv_return {
		public int	m_iErrorCount;
		public int	m_iANUV;
	} // pfd_svchk_dua_dbuv_return

	public static class pfd_svchk_dua_dbbf_return {
		public int	m_iErrorCount;
		public int	m_iAnzahlBF;
	} // pfd_svchk_dua_dbbf_return

	public static class pfd_svchk_dua_dbez_return {
		public int	m_iErrorCount;
		public int	m_iArtLeistung;
	} // pfd_svchk_dua_dbez_return
}
