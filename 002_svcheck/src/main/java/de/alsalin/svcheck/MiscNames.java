package de.alsalin.svcheck;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;

/**
 * Checks of numbers (Betriebsnummer, Versicherungsnummer, KV-Nummer, member number at a
 * Versorgungswerk) and of names, addresses and free text. Validators return 0 for a valid field
 * and a negative code per rule; the callers map each code to their own error id.
 */
public class MiscNames {

	/*
	 * Numbers of employers, institutions and insured persons.
	 */

	/*
	 * Header numbers (flag 1) that are accepted without the check digit: the fixed receiver of the
	 * A1 procedure and the receivers the callers require in test mode.
	 */
	static final int[] m_iarrayBetrnrFest = { 93121302, 99300222, 99300460 };

	/*
	 * Anlage 17: numbers of the health insurance side that the callers name as fixed partners.
	 * With flag 4 the test numbers of the DEUDAT (99300001, 99300222) take their place.
	 */
	static final int[] m_iarrayAnl17 = { 33868451, 98000006, 98094032 };

	/* Test numbers of the procedure test (evpt) that the callers accept under flag 4. */
	static final int[] m_iarrayEvpt = { 99300001, 99300222, 99300330, 99300410, 99300460, 99300900, 99300933 };

	/*
	 * Berufsständische Versorgungswerke: pairs {Versorgungswerk number, Betriebsnummer}. The
	 * callers reveal no entry (66667777 is the Datenannahmestelle itself, which they test apart),
	 * and none is known for certain, so the list is empty.
	 */
	static final int[][] m_iarrayBv = {};

	/**
	 * Betriebsnummer of len bytes: the number, or 100000000 plus the seven digits when the first
	 * byte is 'A' (special numbers, see pfd_svchk_special_betrnr); -1 when unreadable.
	 */
	public static int pfd_svchk_get_bbnr(byte[] b, int off, int len) {
		if( len < 2 ) {
			return -1;
		}
		if( b[off] == 'A' ) {
			if( !Misc.pfd_svchk_is_num(b, off + 1, len - 1) ) {
				return -1;
			}
			return 100000000 + Misc.pfd_svchk_get_int(b, off + 1, len - 1);
		}
		return Misc.pfd_svchk_get_int(b, off, len);
	}

	/**
	 * Betriebsnummer check: 0 valid, -1 not an 8-digit number (also an 'A' number), -2 wrong
	 * check digit. The check digit: the first 7 digits weighted 1,2,1,2,1,2,1, the cross sums of
	 * the products added, the sum mod 10 is the 8th digit. Flag 1 (header numbers) also accepts
	 * the fixed receivers; flag 4 also accepts Zahlstellennummern (first three digits 106-108).
	 */
	public static int pfd_svchk_betrnr(int bbnr, long lFlags, int iVerarbDate) {
		if( bbnr <= 0 || bbnr > 99999999 ) {
			return -1;
		}
		if( (lFlags & 1) != 0 && pfd_svchk_nm_in(m_iarrayBetrnrFest, bbnr) ) {
			return 0;
		}
		if( (lFlags & 4) != 0 && bbnr / 100000 >= 106 && bbnr / 100000 <= 108 ) {
			return 0;
		}
		int iSum = 0;
		int iRest = bbnr / 10;
		// digits 7 down to 1; digit 7 has weight 1, digit 6 weight 2, ...
		for( int i = 7; i >= 1; i-- ) {
			int iProd = (iRest % 10) * (i % 2 == 0 ? 2 : 1);
			iSum += iProd / 10 + iProd % 10;
			iRest /= 10;
		}
		return iSum % 10 == bbnr % 10 ? 0 : -2;
	}

	/**
	 * Special Betriebsnummer ('A' and seven digits, as pfd_svchk_get_bbnr gives it): 0 valid, -1
	 * not an 'A' number or the seven digits all zero. iOpt does not change the rule.
	 */
	public static int pfd_svchk_special_betrnr(int bbnr, int iOpt) {
		if( bbnr <= 100000000 || bbnr > 109999999 ) {
			return -1;
		}
		return 0;
	}

	/**
	 * True when the number is in the Anlage 17 list, or with flag 4 one of the DEUDAT test
	 * numbers.
	 */
	public static boolean pfd_svchk_is_anl17bbnr(int bbnr, int iVerarbDate, int iFlags) {
		if( (iFlags & 4) != 0 && (bbnr == 99300001 || bbnr == 99300222) ) {
			return true;
		}
		return pfd_svchk_nm_in(m_iarrayAnl17, bbnr);
	}

	/** True when the number is a test number of the procedure test. */
	public static boolean pfd_svchk_is_evpt_bbnr(int bbnr) {
		return pfd_svchk_nm_in(m_iarrayEvpt, bbnr);
	}

	/**
	 * Krankenversichertennummer at off (10 bytes): 0 valid, -1 not a letter A-Z and 9 digits, -2
	 * wrong check digit. The letter becomes its 2-digit place in the alphabet (A = 01); these 2
	 * and the next 8 digits are weighted 1,2,1,2,..., the cross sums of the products added, the
	 * sum mod 10 is the 10th byte.
	 */
	public static int pfd_svchk_kvnr(byte[] b, int off) {
		if( b[off] < 'A' || b[off] > 'Z' || !Misc.pfd_svchk_is_num(b, off + 1, 9) ) {
			return -1;
		}
		int iLetter = b[off] - 'A' + 1;
		int[] iarrayDigit = new int[10];
		iarrayDigit[0] = iLetter / 10;
		iarrayDigit[1] = iLetter % 10;
		for( int i = 0; i < 8; i++ ) {
			iarrayDigit[i + 2] = b[off + 1 + i] - '0';
		}
		int iSum = 0;
		for( int i = 0; i < 10; i++ ) {
			int iProd = iarrayDigit[i] * (i % 2 == 0 ? 1 : 2);
			iSum += iProd / 10 + iProd % 10;
		}
		return iSum % 10 == b[off + 9] - '0' ? 0 : -2;
	}

	/*
	 * Area numbers (Bereichsnummern) of the pension insurance carriers. The special areas 00,
	 * 41, 77, 83-88, 91, 92, 94 are not in it; their numbers go through pfd_svchk_svnr_interim.
	 */
	static final int[] m_iarrayBereichsnr = {
		2, 3, 4, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25, 26, 28, 29, 38, 39, 40,
		42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65,
		66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 78, 79, 80, 81, 82, 89
	};

	/* Weights of the 12 digits of a Versicherungsnummer (the letter counts as 2 digits). */
	static final int[] m_iarraySvnrWeight = { 2, 1, 2, 5, 7, 1, 2, 1, 2, 1, 2, 1 };

	/**
	 * Versicherungsnummer (12 bytes: area 2, birth date TTMMJJ, initial letter, serial 2, check
	 * digit). m_iReturn: 0 valid, -1 malformed, -2 area number not allowed, -3 birth date invalid
	 * (day 00 and month 00 stand for unknown), -4 wrong check digit. m_iGebDat (yyyymmdd, day or
	 * month may be 00) is filled on 0 only; the century is the one that puts the year not after
	 * the processing date (today when 0). iMode does not change the rules.
	 */
	public static Misc.Return_pfd_svchk_svnr pfd_svchk_svnr(byte[] b, int off, int iMode, int iVerarbDate) {
		Misc.Return_pfd_svchk_svnr r = new Misc.Return_pfd_svchk_svnr();
		if( !Misc.pfd_svchk_is_num(b, off, 8) || b[off + 8] < 'A' || b[off + 8] > 'Z' || !Misc.pfd_svchk_is_num(b, off + 9, 3) ) {
			r.m_iReturn = -1;
			return r;
		}
		if( !pfd_svchk_nm_in(m_iarrayBereichsnr, Misc.pfd_svchk_get_int(b, off, 2)) ) {
			r.m_iReturn = -2;
			return r;
		}
		int iDay = Misc.pfd_svchk_get_int(b, off + 2, 2);
		int iMonth = Misc.pfd_svchk_get_int(b, off + 4, 2);
		int iYear = 2000 + Misc.pfd_svchk_get_int(b, off + 6, 2);
		int iRefYear = iVerarbDate > 0 ? iVerarbDate / 10000 : LocalDate.now().getYear();
		if( iYear > iRefYear ) {
			iYear -= 100;
		}
		if( iMonth > 12 || iDay > (iMonth == 0 ? 31 : YearMonth.of(iYear, iMonth).lengthOfMonth()) ) {
			r.m_iReturn = -3;
			return r;
		}
		int iLetter = b[off + 8] - 'A' + 1;
		int[] iarrayDigit = new int[12];
		for( int i = 0; i < 8; i++ ) {
			iarrayDigit[i] = b[off + i] - '0';
		}
		iarrayDigit[8] = iLetter / 10;
		iarrayDigit[9] = iLetter % 10;
		iarrayDigit[10] = b[off + 9] - '0';
		iarrayDigit[11] = b[off + 10] - '0';
		int iSum = 0;
		for( int i = 0; i < 12; i++ ) {
			int iProd = iarrayDigit[i] * m_iarraySvnrWeight[i];
			iSum += iProd / 10 + iProd % 10;
		}
		if( iSum % 10 != b[off + 11] - '0' ) {
			r.m_iReturn = -4;
			return r;
		}
		r.m_iGebDat = iYear * 10000 + iMonth * 100 + iDay;
		return r;
	}

	/**
	 * Member number at a berufsständisches Versorgungswerk, read on 17 bytes: the first 2 digits
	 * are the number of the Versorgungswerk, then the member number, left-aligned. m_iReturn: 0
	 * valid, -1 no Versorgungswerk number (not 2 digits or 00), -2 member number empty, not
	 * left-aligned or with a byte other than a letter, digit, blank, '-', '/' or '.'. m_iBVN is the
	 * Versorgungswerk number, -1 on -1.
	 */
	public static Misc.Return_pfd_svchk_mnrbv pfd_svchk_mnrbv(byte[] b, int off) {
		Misc.Return_pfd_svchk_mnrbv r = new Misc.Return_pfd_svchk_mnrbv();
		int iBvn = Misc.pfd_svchk_get_int(b, off, 2);
		if( iBvn <= 0 ) {
			r.m_iReturn = -1;
			r.m_iBVN = -1;
			return r;
		}
		r.m_iBVN = iBvn;
		if( Misc.pfd_svchk_is_empty(b, off + 2, 15) || b[off + 2] == ' ' || pfd_svchk_nm_illegal(b, off + 2, 15, Misc.PFD_SVCHK_CHARSET_1, " -/.0123456789") ) {
			r.m_iReturn = -2;
		}
		return r;
	}

	/**
	 * Versorgungswerk number of the Betriebsnummer, -1 when the number is not a Versorgungswerk.
	 * The flags do not change the look-up.
	 */
	public static int pfd_bv_get_bvn(int bbnr, int iFlags) {
		for( int[] e : m_iarrayBv ) {
			if( e[1] == bbnr ) {
				return e[0];
			}
		}
		return -1;
	}

	/*
	 * Names.
	 */

	/* First names that stand for an unknown person (compared without case). */
	static final String[] m_strarrayFiktVona = {
		"UNBEKANNT", "NICHT BEKANNT", "VORNAME", "OHNE VORNAME", "KEIN VORNAME", "OHNE", "KEINER", "NN", "N.N.", "N. N."
	};

	/* Anlage 6 Gemeinsames Rundschreiben: Vorsatzwörter (compared without case). */
	static final String[] m_strarrayVosa = {
		"a", "aan", "aan de", "aan den", "aan der", "aan het", "aan t", "af", "al", "am", "am de", "an", "an de",
		"an den", "an der", "auf", "auf dem", "auf den", "auf der", "auf'm", "aus", "aus dem", "aus den",
		"aus der", "b.", "bei", "bei der", "bin", "d'", "da", "dal", "dalla", "das", "de", "de la", "de las",
		"de le", "de les", "de los", "de van der", "del", "della", "dem", "den", "der", "des", "di", "do",
		"dos", "du", "el", "en", "et", "from", "im", "in", "in de", "in den", "in der", "in het", "l'", "la",
		"las", "le", "les", "lo", "los", "of", "op", "op de", "op den", "op gen", "op het", "op ten", "ten",
		"ter", "thor", "to", "tom", "toe", "unter", "van", "van de", "van den", "van der", "van gen",
		"van het", "van la", "van ter", "vom", "von", "von dem", "von den", "von der", "von und zu", "vor",
		"vor dem", "vor den", "vor der", "y", "zu", "zum", "zur"
	};

	/* Anlage 7 Gemeinsames Rundschreiben: Namenszusätze (compared without case). */
	static final String[] m_strarrayNazu = {
		"Bar", "Baron", "Baroness", "Baronin", "Edle", "Edler", "Erbgraf", "Erbgräfin", "Erbprinz",
		"Erbprinzessin", "Freifrau", "Freiherr", "Freiin", "Frfr.", "Frhr.", "Fürst", "Fürstin", "Gf.",
		"Graf", "Gräfin", "Großherzog", "Großherzogin", "Herzog", "Herzogin", "Jonkheer", "Junker",
		"Landgraf", "Landgräfin", "Markgraf", "Markgräfin", "Prinz", "Prinzessin", "Ritter"
	};

	/**
	 * Family name (30 bytes). 0 valid, 1 '+' alone (name not known). Errors: -1 empty, -2 several
	 * special characters or blanks in a row, -3 begins with 3 equal letters, -4 blank before or
	 * after a hyphen, -5 character not allowed, -6 more than 2 digits, -7 2 digits not next to each
	 * other, -8 no blank before a digit, -9 begins with a character not allowed, -10 ends with a
	 * character not allowed, -11 '+' not alone in the first place.
	 */
	public static int pfd_svchk_fmna(byte[] b, int off, int len, int iCharset, int iVerarbDate, int iVerfahren) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		int iRet = pfd_svchk_nm_plus(b, off, n);
		if( iRet == 0 ) {
			iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'0123456789", false, ".0123456789", new int[] { -5, -9, -10, -4, 0, -2, -3 });
		}
		if( iRet != 0 ) {
			return iRet;
		}
		int iDigits = 0, iFirst = -1;
		for( int i = 0; i < n; i++ ) {
			if( pfd_svchk_nm_digit(b[off + i]) ) {
				if( iFirst == -1 ) {
					iFirst = i;
				}
				iDigits++;
			}
		}
		if( iDigits > 2 ) {
			return -6;
		}
		if( iDigits == 2 && !pfd_svchk_nm_digit(b[off + iFirst + 1]) ) {
			return -7;
		}
		if( iDigits > 0 && b[off + iFirst - 1] != ' ' ) {
			return -8;
		}
		return 0;
	}

	/**
	 * First name (30 bytes); bSameAsFmna tells that it equals the family name. 0 valid, 1 '+'
	 * alone. Errors: -1 empty, -2 several special characters or blanks in a row, -3 begins with 3
	 * equal letters, -4 blank before or after a hyphen, -5 character not allowed (digits too), -6
	 * first character not a letter, -7 last character not a letter or '.', -8 same as the family
	 * name, -9 fictitious first name, -11 '+' not alone in the first place.
	 */
	public static int pfd_svchk_vona(byte[] b, int off, int len, boolean bSameAsFmna, int iCharset, int iVerarbDate, int iVerfahren) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		int iRet = pfd_svchk_nm_plus(b, off, n);
		if( iRet == 0 ) {
			iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'", false, ".", new int[] { -5, -6, -7, -4, 0, -2, -3 });
		}
		if( iRet != 0 ) {
			return iRet;
		}
		if( pfd_svchk_nm_in_table(m_strarrayFiktVona, b, off, n) ) {
			return -9;
		}
		return bSameAsFmna ? -8 : 0;
	}

	/**
	 * Vorsatzwort (20 bytes), may be empty. Errors: -1 several special characters or blanks in a
	 * row, -2 character not allowed, -3 does not begin with a letter, -4 a '.' without a letter
	 * before it, -5 not in Anlage 6.
	 */
	public static int pfd_svchk_vosa(byte[] b, int off, int len, int iCharset) {
		return pfd_svchk_nm_vosa_nazu(b, off, len, iCharset, m_strarrayVosa);
	}

	/**
	 * Namenszusatz (20 bytes), may be empty. Errors as pfd_svchk_vosa, -5 not in Anlage 7.
	 */
	public static int pfd_svchk_nazu(byte[] b, int off, int len, int iCharset) {
		return pfd_svchk_nm_vosa_nazu(b, off, len, iCharset, m_strarrayNazu);
	}

	/**
	 * Title (20 bytes), may be empty. Errors: -1 several special characters or blanks in a row, -2
	 * begins with 3 equal letters, -3 blank before or after a hyphen, -4 character not allowed, -5
	 * does not begin with a letter, -6 a '.' without a letter before it, -7 does not end with a
	 * letter, '.' or ')'.
	 */
	public static int pfd_svchk_titel(byte[] b, int off, int len, int iCharset) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		return pfd_svchk_nm_rules(b, off, n, iCharset, " -.'(),/", false, ".)", new int[] { -4, -5, -7, -3, -6, -1, -2 });
	}

	/*
	 * Addresses and free text.
	 */

	/**
	 * Street (33 bytes). Empty is an error (-1) only for a domestic address (type 0). Errors: -2
	 * does not begin with a letter or digit, -3 several special characters or blanks in a row, -4
	 * begins with 3 equal letters, -5 character not allowed, -6 blank before or after a hyphen, -7
	 * a '.' without a letter or digit before it, -8 does not end with a letter, digit, '.' or ')',
	 * -9 a post office box (Postfach) instead of a street, -10 no letter at all.
	 */
	public static int pfd_svchk_str(byte[] b, int off, int len, int iAddressType, int iCharset, int iVerarbDate) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return iAddressType == 0 ? -1 : 0;
		}
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/,()&0123456789", true, ".)0123456789", new int[] { -5, -2, -8, -6, -7, -3, -4 });
		if( iRet != 0 ) {
			return iRet;
		}
		if( pfd_svchk_nm_letters(b, off, n, iCharset) == 0 ) {
			return -10;
		}
		if( pfd_svchk_nm_string(b, off, n).toUpperCase().startsWith("POSTFACH") ) {
			return -9;
		}
		return 0;
	}

	/**
	 * House number (9 bytes), may be empty. Errors: -1 character not allowed, -2 several special
	 * characters or blanks in a row, -3 does not begin with a digit, -4 begins with a blank.
	 */
	public static int pfd_svchk_hausnr(byte[] b, int off, int len, int iCharset) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return 0;
		}
		if( b[off] == ' ' ) {
			return -4;
		}
		if( pfd_svchk_nm_illegal(b, off, n, iCharset, " -/.,0123456789") ) {
			return -1;
		}
		if( pfd_svchk_nm_multi(b, off, n, iCharset) ) {
			return -2;
		}
		if( !pfd_svchk_nm_digit(b[off]) ) {
			return -3;
		}
		return 0;
	}

	/**
	 * Address supplement (40 bytes), may be empty. Errors: -1 several special characters or blanks
	 * in a row, -2 character not allowed, -3 does not begin with a letter or digit, -4 a '.'
	 * without a letter or digit before it, -5 does not end with a letter, digit, '.' or ')'.
	 */
	public static int pfd_svchk_adrzus(byte[] b, int off, int len, int iCharset) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		return pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/,()&0123456789", true, ".)0123456789", new int[] { -2, -3, -5, 0, -4, -1, 0 });
	}

	/**
	 * Postcode (10 bytes) for the alphabetic country code in ldkz (its first ldkzLen bytes; null
	 * or length 0 = none). Domestic (no code or "D"): 5 digits, not beginning with "00", the rest
	 * blank. Errors: -1 empty, -2 not a valid domestic postcode, and for a foreign one -3
	 * character other than a letter, digit, blank or '-', -4 several blanks or hyphens in a row, -5
	 * does not begin with a letter or digit.
	 */
	public static int pfd_svchk_plz(byte[] b, int off, int len, byte[] ldkz, int ldkzOff, int ldkzLen, int iCharset, int iVerarbDate) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -1;
		}
		if( ldkz == null || ldkzLen <= 0 || (ldkzLen == 1 && ldkz[ldkzOff] == 'D') ) {
			if( n != 5 || !Misc.pfd_svchk_is_num(b, off, 5) || (b[off] == '0' && b[off + 1] == '0') ) {
				return -2;
			}
			return 0;
		}
		return pfd_svchk_nm_rules(b, off, n, iCharset, " -0123456789", true, "", new int[] { -3, -5, 0, 0, 0, -4, 0 });
	}

	/**
	 * Place (34 bytes). Errors: -11 empty, -2 several special characters or blanks in a row, -3
	 * begins with 3 equal letters, -4 blank before or after a hyphen, -5 character not allowed, -6
	 * does not begin with a letter, -7 does not end with a letter, digit, '.' or ')', -8 a '.'
	 * without a letter before it, -9 a digit in a domestic place (address type 0), -10 fewer
	 * than 2 letters.
	 */
	public static int pfd_svchk_ort(byte[] b, int off, int len, int iAddressType, int iCharset) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -11;
		}
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/(),0123456789", false, ".)0123456789", new int[] { -5, -6, -7, -4, -8, -2, -3 });
		if( iRet != 0 ) {
			return iRet;
		}
		if( iAddressType == 0 && pfd_svchk_nm_has_digit(b, off, n) ) {
			return -9;
		}
		return pfd_svchk_nm_letters(b, off, n, iCharset) < 2 ? -10 : 0;
	}

	/**
	 * Place (34 bytes) for a numeric state key (0 = Germany, -1 unreadable). Errors: -5 empty, -2
	 * several special characters or blanks in a row, -3 begins with 3 equal letters, -4 blank
	 * before or after a hyphen, -6 character not allowed, -9 a digit in a place in Germany, -12
	 * does not begin with a letter.
	 */
	public static int pfd_svchk_ort2(byte[] b, int off, int len, int iCharset, int iKey, int iVerarbDate) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -5;
		}
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/(),0123456789", false, "", new int[] { -6, -12, 0, -4, 0, -2, -3 });
		if( iRet != 0 ) {
			return iRet;
		}
		return iKey == 0 && pfd_svchk_nm_has_digit(b, off, n) ? -9 : 0;
	}

	/**
	 * E-mail address (70 bytes). Errors: -1 empty, -2 a byte other than an ASCII letter, digit or
	 * one of . _ - + @ (a blank inside too), -3 not local part '@' domain with a '.' in the domain,
	 * or a '.' at the start, at the end or twice in a row.
	 */
	public static int pfd_svchk_email(byte[] b, int off, int len, int iCharset) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -1;
		}
		String s = pfd_svchk_nm_string(b, off, n);
		for( int i = 0; i < n; i++ ) {
			char c = s.charAt(i);
			if( !(c >= 'A' && c <= 'Z') && !(c >= 'a' && c <= 'z') && !(c >= '0' && c <= '9') && "._-+@".indexOf(c) < 0 ) {
				return -2;
			}
		}
		int iAt = s.indexOf('@');
		if( iAt < 1 || iAt != s.lastIndexOf('@') || iAt == n - 1 ) {
			return -3;
		}
		String strDomain = s.substring(iAt + 1);
		if( strDomain.indexOf('.') < 0 || s.startsWith(".") || s.endsWith(".") || s.contains("..")
				|| s.contains(".@") || s.contains("@.") ) {
			return -3;
		}
		return 0;
	}

	/**
	 * Free text or Aktenzeichen: 0 when every byte is a letter of the charset, a digit, a blank or
	 * one of . , - / ( ) & + ' : ; ? ! " % * = _ @ #, else -1. A blank field passes.
	 */
	public static int pfd_svchk_azvu(byte[] b, int off, int len, int iCharset) {
		return pfd_svchk_nm_illegal(b, off, len, iCharset, " .,-/()&+':;?!\"%*=_@#0123456789") ? -1 : 0;
	}

	/*
	 * Alphabetic country codes (Länderkennzeichen, as on vehicles) that the address blocks carry,
	 * with the obsolete YU, SCG and SUD that the callers reject themselves, and OFW (no fixed
	 * abode).
	 */
	static final String[] m_strarrayLdkz = {
		"A", "AFG", "AL", "AND", "ANG", "ARM", "AUS", "AZ", "B", "BD", "BDS", "BF", "BG", "BH", "BIH", "BOL",
		"BR", "BRN", "BRU", "BS", "BY", "C", "CAM", "CDN", "CH", "CI", "CL", "CO", "CR", "CY", "CZ", "D",
		"DK", "DOM", "DZ", "E", "EAK", "EAT", "EAU", "EC", "ER", "ES", "EST", "ET", "ETH", "F", "FIN",
		"FJI", "FL", "GB", "GBA", "GBG", "GBJ", "GBM", "GBZ", "GCA", "GE", "GH", "GR", "GUY", "H", "HK",
		"HR", "I", "IL", "IND", "IR", "IRL", "IRQ", "IS", "J", "JA", "JOR", "K", "KS", "KSA", "KWT", "KZ",
		"L", "LAO", "LAR", "LB", "LS", "LT", "LV", "M", "MA", "MAL", "MC", "MD", "MEX", "MGL", "MK", "MNE",
		"MOC", "MS", "MW", "MYA", "N", "NAM", "NEP", "NIC", "NL", "NZ", "OFW", "OM", "P", "PA", "PE", "PK",
		"PL", "PY", "Q", "RA", "RB", "RC", "RCA", "RCB", "RCH", "RG", "RH", "RI", "RIM", "RKS", "RL", "RM",
		"RMM", "RN", "RO", "ROK", "ROU", "RP", "RSM", "RU", "RUS", "RWA", "S", "SCG", "SD", "SGP", "SK",
		"SLO", "SME", "SN", "SO", "SRB", "SUD", "SY", "SYR", "T", "TG", "TJ", "TM", "TN", "TR", "TT", "UA",
		"UAE", "USA", "UZ", "V", "VN", "WAG", "WAL", "WAN", "YE", "YU", "YV", "Z", "ZA", "ZW"
	};

	/**
	 * Alphabetic country code (len bytes, left-aligned). m_iReturn: 0 known, -1 empty, -2 unknown.
	 * m_iLength is the length without trailing blanks. m_iAddressType: 0 domestic ("D" or empty),
	 * 2 no fixed abode (OFW), 1 any other.
	 */
	public static Misc.Return_pfd_svchk_ldkz pfd_svchk_ldkz(byte[] b, int off, int len, int iVerarbDate) {
		Misc.Return_pfd_svchk_ldkz r = new Misc.Return_pfd_svchk_ldkz();
		int n = Misc.pfd_svchk_string_length(b, off, len);
		r.m_iLength = n;
		if( n == 0 ) {
			r.m_iReturn = -1;
			return r;
		}
		String s = pfd_svchk_nm_string(b, off, n);
		r.m_iAddressType = s.equals("D") ? 0 : s.equals("OFW") ? 2 : 1;
		r.m_iReturn = -2;
		for( String strLdkz : m_strarrayLdkz ) {
			if( strLdkz.equals(s) ) {
				r.m_iReturn = 0;
				break;
			}
		}
		return r;
	}

	/*
	 * Numeric state keys (Staatsangehörigkeitsschlüssel): 000 Germany, the European states, the
	 * keys the callers name (132, 133, 138, 195, 199, 276, 295, 299, 395, 399, 465, 495, 499, 527,
	 * 533, 595, 599), some states beyond Europe, and 997 stateless, 998 unclear, 999 not given.
	 */
	static final int[] m_iarrayLdkzKey = {
		0, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139,
		140, 141, 142, 143, 144, 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 160,
		161, 163, 164, 165, 166, 167, 168, 169, 170, 181, 195, 199, 276, 295, 299, 348, 368, 395, 399, 436,
		442, 465, 479, 495, 499, 523, 527, 533, 536, 595, 599, 997, 998, 999
	};

	/** 0 when the numeric state key is valid, 1 when it is not. */
	public static int pfd_svchk_ldkz_key(int iKey, int iVerarbDate) {
		return pfd_svchk_nm_in(m_iarrayLdkzKey, iKey) ? 0 : 1;
	}

	/*
	 * Helpers of the checks above. n is the length without trailing blanks.
	 */

	/*
	 * The rules shared by the name and address checks, tested in this order: 0 a character
	 * neither a letter nor in strAllowed, 1 first character not a letter (with bDigit not a
	 * letter or digit), 2 last character not a letter nor in strLast, 3 blank before or after a
	 * hyphen, 4 a '.' without a letter (with bDigit a letter or digit) before it, 5 several
	 * special characters or blanks in a row, 6 begins with 3 equal letters. Returns the code
	 * iarrayCode gives the first rule broken; a code 0 leaves the rule out. An empty field passes.
	 */
	private static int pfd_svchk_nm_rules(byte[] b, int off, int n, int iCharset, String strAllowed, boolean bDigit, String strLast, int[] iarrayCode) {
		if( n == 0 ) {
			return 0;
		}
		byte c = b[off + n - 1];
		boolean[] barrayBroken = {
			pfd_svchk_nm_illegal(b, off, n, iCharset, strAllowed),
			!(bDigit ? pfd_svchk_nm_alnum(b[off], iCharset) : Misc.pfd_svchk_is_allowed_alpha(b[off], iCharset)),
			!Misc.pfd_svchk_is_allowed_alpha(c, iCharset) && strLast.indexOf((char) (c & 0xff)) < 0,
			pfd_svchk_nm_hyphen_blank(b, off, n),
			pfd_svchk_nm_period(b, off, n, iCharset, bDigit),
			pfd_svchk_nm_multi(b, off, n, iCharset),
			pfd_svchk_nm_three(b, off, n, iCharset)
		};
		for( int i = 0; i < barrayBroken.length; i++ ) {
			if( iarrayCode[i] != 0 && barrayBroken[i] ) {
				return iarrayCode[i];
			}
		}
		return 0;
	}

	// True when iValue is in the table.
	private static boolean pfd_svchk_nm_in(int[] iarrayTable, int iValue) {
		for( int i : iarrayTable ) {
			if( i == iValue ) {
				return true;
			}
		}
		return false;
	}

	// The bytes as Latin-1 text.
	private static String pfd_svchk_nm_string(byte[] b, int off, int n) {
		return new String(b, off, n, StandardCharsets.ISO_8859_1);
	}

	private static boolean pfd_svchk_nm_digit(byte c) {
		return c >= '0' && c <= '9';
	}

	private static boolean pfd_svchk_nm_alnum(byte c, int iCharset) {
		return pfd_svchk_nm_digit(c) || Misc.pfd_svchk_is_allowed_alpha(c, iCharset);
	}

	// True when a byte is neither a letter nor one of strAllowed.
	private static boolean pfd_svchk_nm_illegal(byte[] b, int off, int n, int iCharset, String strAllowed) {
		for( int i = 0; i < n; i++ ) {
			if( !Misc.pfd_svchk_is_allowed_alpha(b[off + i], iCharset) && strAllowed.indexOf((char) (b[off + i] & 0xff)) < 0 ) {
				return true;
			}
		}
		return false;
	}

	// Two special characters or blanks in a row. ". ", ".-", ", ", ") " and " (" are allowed.
	private static boolean pfd_svchk_nm_multi(byte[] b, int off, int n, int iCharset) {
		for( int i = 1; i < n; i++ ) {
			byte c1 = b[off + i - 1], c2 = b[off + i];
			if( pfd_svchk_nm_alnum(c1, iCharset) || pfd_svchk_nm_alnum(c2, iCharset) ) {
				continue;
			}
			if( (c2 == ' ' && (c1 == '.' || c1 == ',' || c1 == ')')) || (c1 == '.' && c2 == '-') || (c1 == ' ' && c2 == '(') ) {
				continue;
			}
			return true;
		}
		return false;
	}

	// A blank before or after a hyphen.
	private static boolean pfd_svchk_nm_hyphen_blank(byte[] b, int off, int n) {
		for( int i = 0; i < n; i++ ) {
			if( b[off + i] == '-' && ((i > 0 && b[off + i - 1] == ' ') || (i + 1 < n && b[off + i + 1] == ' ')) ) {
				return true;
			}
		}
		return false;
	}

	// Begins with 3 equal letters (without case).
	private static boolean pfd_svchk_nm_three(byte[] b, int off, int n, int iCharset) {
		if( n < 3 || !Misc.pfd_svchk_is_allowed_alpha(b[off], iCharset) ) {
			return false;
		}
		String s = pfd_svchk_nm_string(b, off, 3).toUpperCase();
		return s.charAt(0) == s.charAt(1) && s.charAt(1) == s.charAt(2);
	}

	// A '.' without a letter (or, with bDigit, a digit) right before it.
	private static boolean pfd_svchk_nm_period(byte[] b, int off, int n, int iCharset, boolean bDigit) {
		for( int i = 0; i < n; i++ ) {
			if( b[off + i] == '.' ) {
				if( i == 0 ) {
					return true;
				}
				byte c = b[off + i - 1];
				if( !Misc.pfd_svchk_is_allowed_alpha(c, iCharset) && !(bDigit && pfd_svchk_nm_digit(c)) ) {
					return true;
				}
			}
		}
		return false;
	}

	private static int pfd_svchk_nm_letters(byte[] b, int off, int n, int iCharset) {
		int iLetters = 0;
		for( int i = 0; i < n; i++ ) {
			if( Misc.pfd_svchk_is_allowed_alpha(b[off + i], iCharset) ) {
				iLetters++;
			}
		}
		return iLetters;
	}

	private static boolean pfd_svchk_nm_has_digit(byte[] b, int off, int n) {
		for( int i = 0; i < n; i++ ) {
			if( pfd_svchk_nm_digit(b[off + i]) ) {
				return true;
			}
		}
		return false;
	}

	// -1 for an empty name, 1 for a '+' alone, -11 for a '+' anywhere else, 0 without '+'.
	private static int pfd_svchk_nm_plus(byte[] b, int off, int n) {
		if( n == 0 ) {
			return -1;
		}
		if( b[off] == '+' && n == 1 ) {
			return 1;
		}
		for( int i = 0; i < n; i++ ) {
			if( b[off + i] == '+' ) {
				return -11;
			}
		}
		return 0;
	}

	// True when the text equals an entry of the table (without case).
	private static boolean pfd_svchk_nm_in_table(String[] strarrayTable, byte[] b, int off, int n) {
		String s = pfd_svchk_nm_string(b, off, n);
		for( String strEntry : strarrayTable ) {
			if( strEntry.equalsIgnoreCase(s) ) {
				return true;
			}
		}
		return false;
	}

	// Rules shared by Vorsatzwort and Namenszusatz; strarrayTable is the annex.
	private static int pfd_svchk_nm_vosa_nazu(byte[] b, int off, int len, int iCharset, String[] strarrayTable) {
		int n = Misc.pfd_svchk_string_length(b, off, len);
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'", false, "", new int[] { -2, -3, 0, 0, -4, -1, 0 });
		if( iRet != 0 || n == 0 ) {
			return iRet;
		}
		return pfd_svchk_nm_in_table(strarrayTable, b, off, n) ? 0 : -5;
	}
}
