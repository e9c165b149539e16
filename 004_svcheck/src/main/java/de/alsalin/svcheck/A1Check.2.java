/*
 * Validates one fixed-layout record held in a byte array by walking its fields in order with a
 * single running offset, so every field's position depends on all the fields and counted blocks
 * before it. Each failed check reports a numeric code on the shared PFD_SVCHK object and the walk
 * goes on, so one call can collect many codes; only wrong overall lengths or stray trailing bytes
 * end it early. Count digits inside the record switch on optional blocks, and each block both
 * moves the offset and adds its size to the expected length kept in res.m_iDataLength. The version
 * field and the processing date chosen by the caller decide which fields are required, which
 * characters are allowed and which error codes are used. pfd_svchk_a1_dxav builds a fresh state
 * object, checks the charset, runs a1_dxav and turns the collected codes into message strings.
 */
package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.*;

import static de.alsalin.svcheck.Misc.*;

public class A1Check {

	/**
	 * Checks a record whose fields start at index 0 of ba and returns svchk.m_iErrorCount. svchk
	 * supplies the charset and flag bits and collects the codes, res receives the expected record
	 * length, and bm is an optional second record whose operator number limits the optional block
	 * after the address entries. The caller must have set svchk.m_iCharset and svchk.m_iFlags.
	 * PfdMaxErrorException is not caught here and propagates to the caller.
	 */
	static int a1_dxa1(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz res, byte[] ba, int oi,
			byte[] bm, String verarbdate) throws PfdMaxErrorException
	{
		int i, numEntries, idx1, idx2;
		int type, len, vonaLen;
		int blocks;
		int hbbnr, mbbnr;
		int oia, oa;
		int version, verarbdateI;
		int sasc, taxsasc;
		int ldkz;
		int dateFrom, dateTo;
		int periodFrom, periodTo;
		boolean j, flagJ;
		Return_pfd_svchk_sasc_ldkz ret;

		// The processing date is parsed once. Its integer form drives the version window below,
		// and verarb.m_iVerarbDate is passed to every helper that depends on the date.
		Return_pfd_svchk_get_verarbdate verarb = pfd_svchk_get_verarbdate(verarbdate);
		verarbdateI = verarb.m_iVerarbDate;

		oia = 0;
		len = ba.length;
		// A record with no optional blocks is 1423 bytes long, the 923-byte fixed part plus a
		// 500-byte tail. A shorter array is rejected at once unless flag bit 1 is set, and even
		// then it needs at least 923 bytes. The expected length of 1423 is stored only on this
		// mismatch path, and the block sizes found later are added to it.
		if (len != 1423) {
			res.m_iDataLength = 1423;
			if (len < 1423) {
				if ((svchk.m_iFlags & 1) == 0) return pfd_svchk_add_error(svchk, 446);
				if (len < 923) return pfd_svchk_add_error(svchk, 446);
			}
		}

		// The first 4 bytes must equal the marker m_bytearrayDXA1. A mismatch is reported and the
		// walk still continues.
		if (pfd_svchk_cmp(ba, oia, m_bytearrayDXA1, 0, 4) != 0) { A1_ADD_ERROR(svchk, 37); }
		oia += 4;

		// The 6-digit version must fall inside its window of processing-date values. For example,
		// 10200 is accepted only from 20180701 up to but not including 20191001, and 10400 has no
		// upper bound. Any other version value gets code 105. Later steps still branch on whatever
		// value was read.
		version = pfd_svchk_get_int(ba, oia, 6);
		if (version == 10100) {
			if (verarbdateI >= 20180701) { A1_ADD_ERROR(svchk, 105); }
		} else if (version == 10200) {
			if (verarbdateI < 20180701) { A1_ADD_ERROR(svchk, 105); }
			if (verarbdateI >= 20191001) { A1_ADD_ERROR(svchk, 105); }
		} else if (version == 10300) {
			if (verarbdateI < 20190701) { A1_ADD_ERROR(svchk, 105); }
			if (verarbdateI >= 20200301) { A1_ADD_ERROR(svchk, 105); }
		} else if (version == 10400) {
			if (verarbdateI < 20200101) { A1_ADD_ERROR(svchk, 105); }
		} else {
			A1_ADD_ERROR(svchk, 105);
		}
		oia += 6;

		// A first character 'A' sends the number to pfd_svchk_special_betrnr and gives the
		// separate code 107. Any other value goes through pfd_svchk_betrnr. A value of -1 from the
		// parser skips both checks.
		hbbnr = pfd_svchk_get_bbnr(ba, oia, 8);
		if (hbbnr == -1) {
			A1_ADD_ERROR(svchk, 106);
		} else {
			if (ba[oia] == 'A') {
				if (pfd_svchk_special_betrnr(hbbnr, 0) != 0) { A1_ADD_ERROR(svchk, 107); }
			} else {
				if (pfd_svchk_betrnr(hbbnr, 1L, 0) != 0) { A1_ADD_ERROR(svchk, 106); }
			}
		}
		oia += 8;
		// The 7 bytes after the 8-byte number must be blank. They are reported with the same code
		// as a bad number.
		if (!pfd_svchk_is_empty(ba, oia, 7)) { A1_ADD_ERROR(svchk, 106); }
		oia += 7;

		// This is the same 8+7 layout as the number above, with its own codes and one extra value
		// that is refused. mbbnr is kept and tested again when no optional block follows the
		// address entries.
		mbbnr = pfd_svchk_get_bbnr(ba, oia, 8);
		if (mbbnr == -1) {
			A1_ADD_ERROR(svchk, 109);
		} else {
			if (ba[oia] == 'A') {
				if (pfd_svchk_special_betrnr(mbbnr, 0) != 0) { A1_ADD_ERROR(svchk, 110); }
			} else {
				if (pfd_svchk_betrnr(mbbnr, 1L, 0) != 0) { A1_ADD_ERROR(svchk, 109); }
			}
			if (mbbnr == 93121302) { A1_ADD_ERROR(svchk, 111); }
		}
		oia += 8;
		if (!pfd_svchk_is_empty(ba, oia, 7)) { A1_ADD_ERROR(svchk, 109); }
		oia += 7;

		// The date (8 bytes) and time (6 bytes) share code 38, so the code does not say which of
		// the two failed.
		if (pfd_svchk_get_date(ba, oia, 1) == -1) {
			A1_ADD_ERROR(svchk, 38);
		}
		oia += 8;

		if (pfd_svchk_get_time(ba, oia) == -1) {
			A1_ADD_ERROR(svchk, 38);
		}
		oia += 6;

		// field not checked
		oia += 6;

		// These two fields, of 7 and 8 bytes, are only required to be non-blank.
		if (pfd_svchk_is_empty(ba, oia, 7)) {
			A1_ADD_ERROR(svchk, 39);
		}
		oia += 7;

		if (pfd_svchk_is_empty(ba, oia, 8)) {
			A1_ADD_ERROR(svchk, 40);
		}
		oia += 8;

		// pfd_svchk_azvu returns nonzero when the content fails. The blank test runs only when the
		// content passes, so codes 112 and 41 never appear together for one field.
		idx1 = pfd_svchk_azvu(ba, oia, 32, svchk.m_iCharset);
		if (idx1 != 0) {
			A1_ADD_ERROR(svchk, 112);
		} else if (pfd_svchk_is_empty(ba, oia, 32)) {
			A1_ADD_ERROR(svchk, 41);
		}
		oia += 32;

		idx1 = pfd_svchk_azvu(ba, oia, 20, svchk.m_iCharset);
		if (idx1 != 0) {
			A1_ADD_ERROR(svchk, 113);
		} else if (pfd_svchk_is_empty(ba, oia, 20)) {
			A1_ADD_ERROR(svchk, 42);
		}
		oia += 20;

		// flagJ is kept until the tail of the record. For version 10400 and later it makes a
		// 32-byte field there mandatory.
		if (ba[oia] != 'J' && ba[oia] != 'N') {
			A1_ADD_ERROR(svchk, 114);
		}
		flagJ = (ba[oia] == 'J');
		oia++;

		// Up to version 10299 the byte must be M, W or X. From 10300 on, D is also allowed, and
		// the two cases report different codes.
		if (version < 10300) {
			if ((ba[oia] != 'M') && (ba[oia] != 'W') && (ba[oia] != 'X')) {
				A1_ADD_ERROR(svchk, 116);
			}
		} else {
			if ((ba[oia] != 'M') && (ba[oia] != 'W') && (ba[oia] != 'X') && (ba[oia] != 'D')) {
				A1_ADD_ERROR(svchk, 117);
			}
		}
		oia++;

		// j is true when this 30-byte field equals the 30 bytes that follow it, and it is passed
		// to pfd_svchk_vona. A return value of 1 is not an error here but sets vonaLen, which the
		// next field's check reads.
		vonaLen = 0;
		j = (pfd_svchk_cmp(ba, oia + 30, ba, oia, 30) == 0);
		idx1 = pfd_svchk_vona(ba, oia, 30, j, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
		// Each negative return value maps to its own code, except -6 and -7, which share 122.
		// Unlisted values, such as 0, add nothing.
		switch (idx1) {
			case -2:
				A1_ADD_ERROR(svchk, 118);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 119);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 120);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 121);
				break;

			case -6:
			case -7:
				A1_ADD_ERROR(svchk, 122);
				break;

			case -8:
				A1_ADD_ERROR(svchk, 125);
				break;

			case -9:
				A1_ADD_ERROR(svchk, 126);
				break;

			case -11:
				A1_ADD_ERROR(svchk, 123);
				break;

			case -1:
				A1_ADD_ERROR(svchk, 43);
				break;
			case 1:
				vonaLen = 1;
				break;
		}
		oia += 30;

		// A return value of 1 is an error only when the previous field also returned 1. That case
		// reuses code 44, the code for -1.
		idx1 = pfd_svchk_fmna(ba, oia, 30, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
		switch (idx1) {
			case -2:
				A1_ADD_ERROR(svchk, 127);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 128);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 129);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 130);
				break;

			case -6:
				A1_ADD_ERROR(svchk, 131);
				break;

			case -8:
				A1_ADD_ERROR(svchk, 132);
				break;

			case -9:
				A1_ADD_ERROR(svchk, 133);
				break;

			case -11:
				A1_ADD_ERROR(svchk, 134);
				break;

			case -10:
				A1_ADD_ERROR(svchk, 135);
				break;

			case -1:
				A1_ADD_ERROR(svchk, 44);
				break;
			case 1:
				if (vonaLen == 1) {
					A1_ADD_ERROR(svchk, 44);
				}
		}
		oia += 30;

		// These three helpers report only negative values. Each one maps to a separate block of
		// consecutive codes.
		idx1 = pfd_svchk_vosa(ba, oia, 20, svchk.m_iCharset);
		switch (idx1) {
			case -1:
				A1_ADD_ERROR(svchk, 136);
				break;

			case -2:
				A1_ADD_ERROR(svchk, 137);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 138);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 139);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 140);
				break;
		}
		oia += 20;

		idx1 = pfd_svchk_nazu(ba, oia, 20, svchk.m_iCharset);
		switch (idx1) {
			case -1:
				A1_ADD_ERROR(svchk, 141);
				break;

			case -2:
				A1_ADD_ERROR(svchk, 142);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 143);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 144);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 145);
				break;
		}
		oia += 20;

		idx1 = pfd_svchk_titel(ba, oia, 20, svchk.m_iCharset);
		switch (idx1) {
			case -1:
				A1_ADD_ERROR(svchk, 146);
				break;

			case -2:
				A1_ADD_ERROR(svchk, 147);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 148);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 149);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 150);
				break;

			case -6:
				A1_ADD_ERROR(svchk, 151);
				break;

			case -7:
				A1_ADD_ERROR(svchk, 152);
				break;
		}
		oia += 20;

		// This second 30-byte name-style field is optional from version 10300 on, because -1 is
		// reported only below that version. It also takes part in the vonaLen rule, using code
		// 162.
		idx1 = pfd_svchk_fmna(ba, oia, 30, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
		switch (idx1) {
			case -2:
				A1_ADD_ERROR(svchk, 153);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 154);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 155);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 156);
				break;

			case -6:
				A1_ADD_ERROR(svchk, 157);
				break;

			case -8:
				A1_ADD_ERROR(svchk, 158);
				break;

			case -9:
				A1_ADD_ERROR(svchk, 159);
				break;

			case -11:
				A1_ADD_ERROR(svchk, 160);
				break;

			case -10:
				A1_ADD_ERROR(svchk, 161);
				break;

			case -1:
				if (version < 10300) {
					A1_ADD_ERROR(svchk, 46);
				}
				break;
			case 1:
				if (vonaLen == 1) {
					A1_ADD_ERROR(svchk, 162);
				}
		}
		oia += 30;

		// After this date, oa keeps the start of the 34-byte field so that it can be checked once
		// ldkz has been read 46 bytes further on.
		if (pfd_svchk_get_date(ba, oia, 1) == -1) {
			A1_ADD_ERROR(svchk, 47);
		}
		oia += 8;

		// place field, checked once the country key is known
		oa = oia;
		oia += 34;
		// The 12-byte field is optional. A blank field skips pfd_svchk_svnr. When the field is
		// filled, any return value outside 0 and -1 to -4 falls back to code 171.
		if (!pfd_svchk_is_empty(ba, oia, 12)) {
			i = pfd_svchk_svnr(ba, oia, 0, 0).m_iReturn;
			switch (i) {
				case -1:
					A1_ADD_ERROR(svchk, 171);
					break;

				case -2:
					A1_ADD_ERROR(svchk, 172);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 173);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 174);
					break;

				case 0:
					break;

				default:
					A1_ADD_ERROR(svchk, 171);
					break;
			}
		}
		oia += 12;

		// A 3-digit key that cannot be parsed (-1) or that pfd_svchk_ldkz_key rejects for the
		// processing date gets code 177.
		ldkz = pfd_svchk_get_int(ba, oia, 3);
		if (ldkz == -1) {
			A1_ADD_ERROR(svchk, 177);
		} else if (pfd_svchk_ldkz_key(ldkz, verarb.m_iVerarbDate) == 1) {
			A1_ADD_ERROR(svchk, 177);
		}
		oia += 3;
		// The saved field offset oa is used here, because pfd_svchk_ort2 needs ldkz. Codes 165 and
		// 166 are matched to -6 and -4, so they do not run in the same order as the return values.
		idx1 = pfd_svchk_ort2(ba, oa, 34, svchk.m_iCharset, ldkz, verarb.m_iVerarbDate);
		switch (idx1) {
			case -2:
				A1_ADD_ERROR(svchk, 163);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 164);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 166);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 167);
				break;

			case -6:
				A1_ADD_ERROR(svchk, 165);
				break;

			case -9:
				A1_ADD_ERROR(svchk, 169);
				break;

			case -12:
				A1_ADD_ERROR(svchk, 168);
				break;
		}

		// This is a single digit that must be 1 or 2. One entry of 230 bytes belongs to the fixed
		// part. A second entry adds 230 to the expected length, which gives 1653 when no other
		// block is present.
		numEntries = (int) (ba[oia] - '0');
		if (numEntries != 1 && numEntries != 2) {
			A1_ADD_ERROR(svchk, 48);
		}
		oia++;
		if (numEntries == 2) {
			len -= 230;
			res.m_iDataLength += 230;
		}

		// idx2 adds up the entry types. From version 10400 on, a single entry must have type 1,
		// and two entries must add up to 3 (one of type 1 and one of type 2). For example, types 1
		// and 1 give 2, which gets code 102.
		idx2 = 0;
		// Each entry has this layout: type 1, street 33, number 9, 40 unchecked bytes, postcode
		// 10, place 34, key 3 and 100 blank bytes, for 230 bytes in total.
		for (i = 1; i <= numEntries; i++) {
			type = pfd_svchk_get_int(ba, oia, 1);
			if (type != 1 && type != 2) {
				A1_ADD_ERROR_IDX(svchk, 178, i);
			}

			idx2 += type;
			if (version >= 10400) {
				if (numEntries == 1 && type != 1) {
					A1_ADD_ERROR_IDX(svchk, 101, i);
				} else if (numEntries == 2 && i == 2) {
					if (idx2 != 3) A1_ADD_ERROR(svchk, 102);
				}
			}
			oia++;

			// For version 10400 and later, entries whose type is not 1 use their own set of codes
			// (201 to 209). Otherwise the older set (179 to 187) applies. The same choice is made
			// for most checks in this loop.
			idx1 = pfd_svchk_str(ba, oia, 33, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
			switch (idx1) {
				case -2:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 204);
					} else {
						A1_ADD_ERROR(svchk, 182);
					}
					break;

				case -3:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 201);
					} else {
						A1_ADD_ERROR(svchk, 179);
					}
					break;

				case -4:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 202);
					} else {
						A1_ADD_ERROR(svchk, 180);
					}
					break;

				case -5:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 203);
					} else {
						A1_ADD_ERROR(svchk, 181);
					}
					break;

				case -6:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 205);
					} else {
						A1_ADD_ERROR(svchk, 183);
					}
					break;

				case -7:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 206);
					} else {
						A1_ADD_ERROR(svchk, 184);
					}
					break;

				case -8:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 207);
					} else {
						A1_ADD_ERROR(svchk, 185);
					}
					break;

				case -9:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 208);
					} else {
						A1_ADD_ERROR(svchk, 186);
					}
					break;

				case -10:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 209);
					} else {
						A1_ADD_ERROR(svchk, 187);
					}
					break;
			}
			oia += 33;

			idx1 = pfd_svchk_hausnr(ba, oia, 9, svchk.m_iCharset);
			switch (idx1) {
				case -3:
				case -4:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 215);
					} else {
						A1_ADD_ERROR(svchk, 190);
					}
					break;

				case -2:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 213);
					} else {
						A1_ADD_ERROR(svchk, 189);
					}
					break;

				case -1:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 211);
					} else {
						A1_ADD_ERROR(svchk, 188);
					}
					break;
			}
			oia += 9;

			oia += 40;

			// The postcode and place offsets are saved and the key is read first, because
			// pfd_svchk_plz2 and pfd_svchk_ort2 both need sasc.
			oi = oia;
			oia += 10;

			oa = oia;
			oia += 34;

			// A failure of the key check is reported, but the sasc value is still used for the
			// checks that follow.
			ret = pfd_svchk_sasc_n_ldkz(ba, oia, verarb.m_iVerarbDate);
			sasc = ret.m_iSasc;
			if (ret.m_iReturn != 0) {
				if (type != 1 && version >= 10400) {
					A1_ADD_ERROR(svchk, 247);
				} else {
					A1_ADD_ERROR(svchk, 198);
				}
			}
			// From version 10300 on, a type-2 entry's key must name a country accepted by
			// pfd_svchk_is_zulaessiger_euro_staat.
			if (version >= 10300) {
				if (type == 2) {
					if (!pfd_svchk_is_zulaessiger_euro_staat(sasc)) {
						if (type != 1 && version >= 10400) {
							A1_ADD_ERROR(svchk, 249);
						} else {
							A1_ADD_ERROR(svchk, 199);
						}
					}
				}
			}
			oia += 3;

			// The return value -2 is an error only for type-1 entries. The return value -1 is
			// always reported, together with the entry number.
			idx1 = pfd_svchk_plz2(ba, oi, 10, sasc, svchk.m_iCharset, verarb.m_iVerarbDate);
			switch (idx1) {
				case -2:
					if (type == 1) {
						A1_ADD_ERROR_IDX(svchk, 191, i);
					}
					break;

				case -1:
					A1_ADD_ERROR_IDX(svchk, 49, i);
					break;

				case -3:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 223);
					} else {
						A1_ADD_ERROR(svchk, 192);
					}
					break;

				case -4:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 225);
					} else {
						A1_ADD_ERROR(svchk, 193);
					}
					break;
			}

			idx1 = pfd_svchk_ort2(ba, oa, 34, svchk.m_iCharset, sasc, verarb.m_iVerarbDate);
			switch (idx1) {
				case -2:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 234);
					} else {
						A1_ADD_ERROR(svchk, 194);
					}
					break;

				case -3:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 236);
					} else {
						A1_ADD_ERROR(svchk, 195);
					}
					break;

				case -4:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 238);
					} else {
						A1_ADD_ERROR(svchk, 196);
					}
					break;

				case -5:
					if (type != 1 && version >= 10400) {
						A1_ADD_ERROR(svchk, 240);
					} else {
						A1_ADD_ERROR(svchk, 197);
					}
					break;
			}

			// The entry ends with 100 bytes that must be blank.
			if (!pfd_svchk_is_empty(ba, oia, 100)) { A1_ADD_ERROR_IDX(svchk, 51, i); }
			oia += 100;
		}

		// The second count must be 0 or 1 below version 10300. From 10300 on, it must be 0 and is
		// forced to 0, so that a bad digit cannot open a block that does not exist. One block adds
		// 290 bytes: 1 + 30 + 30 + 33 + 9 + 40 + 10 + 34 + 3 + 100.
		numEntries = (int) (ba[oia] - '0');
		if (version < 10300) {
			if (numEntries != 0 && numEntries != 1) { A1_ADD_ERROR(svchk, 52); }
		} else {
			if (numEntries != 0) {
				A1_ADD_ERROR(svchk, 53);
				numEntries = 0;
			}
		}
		oia++;
		len -= numEntries * 290;
		res.m_iDataLength += numEntries * 290;

		if (numEntries == 1) {
			// This block repeats the person and address checks with its own codes. It allows only
			// M, W or X, and it applies no version-based code choice.
			if ((ba[oia] != 'M') && (ba[oia] != 'W') && (ba[oia] != 'X')) {
				A1_ADD_ERROR(svchk, 200);
			}
			oia++;

			vonaLen = 0;
			j = (pfd_svchk_cmp(ba, oia + 30, ba, oia, 30) == 0);
			idx1 = pfd_svchk_vona(ba, oia, 30, j, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 54);
					break;
				case 1:
					vonaLen = 1;
					break;

				case -2:
					A1_ADD_ERROR(svchk, 210);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 212);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 214);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 216);
					break;

				case -6:
				case -7:
					A1_ADD_ERROR(svchk, 217);
					break;

				case -8:
					A1_ADD_ERROR(svchk, 220);
					break;

				case -9:
					A1_ADD_ERROR(svchk, 221);
					break;

				case -11:
					A1_ADD_ERROR(svchk, 218);
					break;
			}
			oia += 30;

			idx1 = pfd_svchk_fmna(ba, oia, 30, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
			switch (idx1) {
				case -2:
					A1_ADD_ERROR(svchk, 222);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 224);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 227);
					break;

				case -6:
					A1_ADD_ERROR(svchk, 228);
					break;

				case -8:
					A1_ADD_ERROR(svchk, 229);
					break;

				case -9:
					A1_ADD_ERROR(svchk, 230);
					break;

				case -11:
					A1_ADD_ERROR(svchk, 231);
					break;

				case -10:
					A1_ADD_ERROR(svchk, 232);
					break;

				case -1:
					A1_ADD_ERROR(svchk, 55);
					break;
				case 1:
					if (vonaLen == 1) {
						A1_ADD_ERROR(svchk, 56);
					}
					break;

				case -4:
					A1_ADD_ERROR(svchk, 226);
					break;
			}
			oia += 30;

			idx1 = pfd_svchk_str(ba, oia, 33, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
			switch (idx1) {
				case -2:
					A1_ADD_ERROR(svchk, 239);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 233);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 235);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 237);
					break;

				case -6:
					A1_ADD_ERROR(svchk, 241);
					break;

				case -7:
					A1_ADD_ERROR(svchk, 242);
					break;

				case -8:
					A1_ADD_ERROR(svchk, 243);
					break;

				case -9:
					A1_ADD_ERROR(svchk, 244);
					break;

				case -10:
					A1_ADD_ERROR(svchk, 245);
					break;
			}
			oia += 33;

			idx1 = pfd_svchk_hausnr(ba, oia, 9, svchk.m_iCharset);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 246);
					break;

				case -2:
					A1_ADD_ERROR(svchk, 248);
					break;

				case -3:
				case -4:
					A1_ADD_ERROR(svchk, 252);
					break;
			}
			oia += 9;

			oia += 40;

			oi = oia;
			oia += 10;

			oa = oia;
			oia += 34;

			// The key is read before the postcode and place, as it is in the entries above.
			ret = pfd_svchk_sasc_n_ldkz(ba, oia, verarb.m_iVerarbDate);
			sasc = ret.m_iSasc;
			if (ret.m_iReturn != 0) {
				A1_ADD_ERROR(svchk, 58);
			}
			oia += 3;

			idx1 = pfd_svchk_plz2(ba, oi, 10, sasc, svchk.m_iCharset, verarb.m_iVerarbDate);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 57);
					break;

				case -2:
					A1_ADD_ERROR(svchk, 253);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 256);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 257);
					break;
			}

			idx1 = pfd_svchk_ort2(ba, oa, 34, svchk.m_iCharset, sasc, verarb.m_iVerarbDate);
			switch (idx1) {
				case -2:
					A1_ADD_ERROR(svchk, 258);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 259);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 260);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 261);
					break;
			}

			if (!pfd_svchk_is_empty(ba, oia, 100)) { A1_ADD_ERROR(svchk, 59); }
			oia += 100;
		}

		// operator number of the accompanying record, if one was passed
		hbbnr = -1;
		// The number is taken from offset 30 of bm. It stays -1 when no bm is passed, and the
		// check inside the block below is then skipped.
		if (bm != null) hbbnr = pfd_svchk_get_bbnr(bm, 30, 8);

		// This digit from 0 to 2 adds one 465-byte block whenever it is above 0. Its layout
		// depends on the version.
		blocks = (int) (ba[oia] - '0');
		if (blocks < 0 || blocks > 2) { A1_ADD_ERROR(svchk, 60); }
		oia++;
		if (blocks > 0) {
			len -= 465;
			res.m_iDataLength += 465;

			// When bm is given, its operator number must be one of two fixed values. Flag bit 4
			// accepts two more values.
			if (bm != null) {
				if (!(hbbnr == 66667777 || hbbnr == 17625773 ||
						(((svchk.m_iFlags & 4) != 0) && (hbbnr == 99300001 || hbbnr == 99300222)))) {
					A1_ADD_ERROR(svchk, 250);
				}
			}

			// Below version 10400 the block has three address groups, each 116 bytes long (30 + 33
			// + 9 + 10 + 34). Below 10200, a count of 2 requires the first group to be blank.
			if (version < 10400) {
				if ((blocks == 2) && (version < 10200)) {
					if (!pfd_svchk_is_empty(ba, oia, 116)) { A1_ADD_ERROR(svchk, 98); }
					oia += 116;
				} else {
					if (pfd_svchk_is_empty(ba, oia, 30)) {
						A1_ADD_ERROR(svchk, 99);
					}
					oia += 30;

					idx1 = pfd_svchk_str(ba, oia, 33, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
					switch (idx1) {
						case -2:
							A1_ADD_ERROR(svchk, 319);
							break;

						case -3:
							A1_ADD_ERROR(svchk, 316);
							break;

						case -4:
							A1_ADD_ERROR(svchk, 317);
							break;

						case -5:
							A1_ADD_ERROR(svchk, 318);
							break;

						case -6:
							A1_ADD_ERROR(svchk, 320);
							break;

						case -7:
							A1_ADD_ERROR(svchk, 321);
							break;

						case -8:
							A1_ADD_ERROR(svchk, 322);
							break;

						case -9:
							A1_ADD_ERROR(svchk, 323);
							break;

						case -10:
							A1_ADD_ERROR(svchk, 325);
							break;
					}
					oia += 33;

					idx1 = pfd_svchk_hausnr(ba, oia, 9, svchk.m_iCharset);
					switch (idx1) {
						case -4:
						case -3:
							A1_ADD_ERROR(svchk, 328);
							break;

						case -2:
							A1_ADD_ERROR(svchk, 327);
							break;

						case -1:
							A1_ADD_ERROR(svchk, 326);
							break;
					}
					oia += 9;

					// The postcode and place here are checked with a country key of 0 instead of a
					// key read from the record.
					idx1 = pfd_svchk_plz2(ba, oia, 10, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
					switch (idx1) {
						case -1:
							A1_ADD_ERROR(svchk, 100);
							break;

						case -2:
							A1_ADD_ERROR(svchk, 329);
							break;
					}
					oia += 10;

					idx1 = pfd_svchk_ort2(ba, oia, 34, svchk.m_iCharset, 0, verarb.m_iVerarbDate);
					switch (idx1) {
						case -2:
							A1_ADD_ERROR(svchk, 330);
							break;

						case -3:
							A1_ADD_ERROR(svchk, 331);
							break;

						case -4:
							A1_ADD_ERROR(svchk, 332);
							break;

						case -5:
							A1_ADD_ERROR(svchk, 333);
							break;
					}
					oia += 34;
				}

				if (pfd_svchk_is_empty(ba, oia, 30)) {
					A1_ADD_ERROR(svchk, 64);
				}
				oia += 30;

				idx1 = pfd_svchk_str(ba, oia, 33, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
				switch (idx1) {
					case -2:
						A1_ADD_ERROR(svchk, 337);
						break;

					case -3:
						A1_ADD_ERROR(svchk, 334);
						break;

					case -4:
						A1_ADD_ERROR(svchk, 335);
						break;

					case -5:
						A1_ADD_ERROR(svchk, 336);
						break;

					case -6:
						A1_ADD_ERROR(svchk, 338);
						break;

					case -7:
						A1_ADD_ERROR(svchk, 339);
						break;

					case -8:
						A1_ADD_ERROR(svchk, 340);
						break;

					case -9:
						A1_ADD_ERROR(svchk, 341);
						break;

					case -10:
						A1_ADD_ERROR(svchk, 342);
						break;
				}
				oia += 33;

				idx1 = pfd_svchk_hausnr(ba, oia, 9, svchk.m_iCharset);
				switch (idx1) {
					case -1:
						A1_ADD_ERROR(svchk, 343);
						break;

					case -2:
						A1_ADD_ERROR(svchk, 344);
						break;

					case -3:
					case -4:
						A1_ADD_ERROR(svchk, 345);
						break;
				}
				oia += 9;

				idx1 = pfd_svchk_plz2(ba, oia, 10, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
				switch (idx1) {
					case -1:
						A1_ADD_ERROR(svchk, 65);
						break;

					case -2:
						A1_ADD_ERROR(svchk, 346);
						break;
				}
				oia += 10;

				idx1 = pfd_svchk_ort2(ba, oia, 34, svchk.m_iCharset, 0, verarb.m_iVerarbDate);
				switch (idx1) {
					case -2:
						A1_ADD_ERROR(svchk, 347);
						break;

					case -3:
						A1_ADD_ERROR(svchk, 348);
						break;

					case -4:
						A1_ADD_ERROR(svchk, 349);
						break;

					case -5:
						A1_ADD_ERROR(svchk, 350);
						break;
				}
				oia += 34;

				// A count of 2 fills the third group plus a 17-byte number. A count of 1 requires
				// those 133 bytes (116 + 17) to be blank.
				if (blocks == 2) {
					if (pfd_svchk_is_empty(ba, oia, 30)) {
						A1_ADD_ERROR(svchk, 61);
					}
					oia += 30;

					idx1 = pfd_svchk_str(ba, oia, 33, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
					switch (idx1) {
						case -2:
							A1_ADD_ERROR(svchk, 299);
							break;

						case -3:
							A1_ADD_ERROR(svchk, 296);
							break;

						case -4:
							A1_ADD_ERROR(svchk, 297);
							break;

						case -5:
							A1_ADD_ERROR(svchk, 298);
							break;

						case -6:
							A1_ADD_ERROR(svchk, 300);
							break;

						case -7:
							A1_ADD_ERROR(svchk, 301);
							break;

						case -8:
							A1_ADD_ERROR(svchk, 302);
							break;

						case -9:
							A1_ADD_ERROR(svchk, 303);
							break;

						case -10:
							A1_ADD_ERROR(svchk, 304);
							break;
					}
					oia += 33;

					idx1 = pfd_svchk_hausnr(ba, oia, 9, svchk.m_iCharset);
					switch (idx1) {
						case -1:
							A1_ADD_ERROR(svchk, 305);
							break;

						case -2:
							A1_ADD_ERROR(svchk, 306);
							break;

						case -3:
						case -4:
							A1_ADD_ERROR(svchk, 307);
							break;
					}
					oia += 9;

					idx1 = pfd_svchk_plz2(ba, oia, 10, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
					switch (idx1) {
						case -1:
							A1_ADD_ERROR(svchk, 62);
							break;

						case -2:
							A1_ADD_ERROR(svchk, 308);
							break;
					}
					oia += 10;

					idx1 = pfd_svchk_ort2(ba, oia, 34, svchk.m_iCharset, 0, verarb.m_iVerarbDate);
					switch (idx1) {
						case -2:
							A1_ADD_ERROR(svchk, 309);
							break;

						case -3:
							A1_ADD_ERROR(svchk, 310);
							break;

						case -4:
							A1_ADD_ERROR(svchk, 311);
							break;

						case -5:
							A1_ADD_ERROR(svchk, 312);
							break;
					}
					oia += 34;

					if (pfd_svchk_is_empty(ba, oia, 17)) {
						A1_ADD_ERROR(svchk, 313);
					} else {
						idx1 = pfd_svchk_mnrbv(ba, oia).m_iReturn;
						switch (idx1) {
							case -1:
								A1_ADD_ERROR(svchk, 314);
								break;

							case -2:
								A1_ADD_ERROR(svchk, 315);
								break;
						}
					}
					oia += 17;
				} else {
					if (!pfd_svchk_is_empty(ba, oia, 133)) { A1_ADD_ERROR(svchk, 63); }
					oia += 133;
				}
				// In both branches the block ends with 100 blank bytes, so the total is 116 × 3 +
				// 17 + 100 = 465.
				if (!pfd_svchk_is_empty(ba, oia, 100)) { A1_ADD_ERROR(svchk, 66); }
				oia += 100;
			} else {
				// From version 10400 on, the three 116-byte groups (348 bytes) are skipped without
				// checks. The 17-byte number is checked only for a count of 2, but its bytes are
				// always skipped, which keeps the total at 348 + 17 + 8 + 7 + 85 = 465.
				oia += 348;

				if (blocks == 2) {
					if (pfd_svchk_is_empty(ba, oia, 17)) {
						A1_ADD_ERROR(svchk, 313);
					} else {
						idx1 = pfd_svchk_mnrbv(ba, oia).m_iReturn;
						switch (idx1) {
							case -1:
								A1_ADD_ERROR(svchk, 314);
								break;

							case -2:
								A1_ADD_ERROR(svchk, 315);
								break;
						}
					}
				}
				oia += 17;

				// hbbnr is overwritten here with the block's own 8-byte number. A failed parse, a
				// failed check and non-blank trailing bytes all report code 255 for a count of 1
				// and code 324 for a count of 2.
				hbbnr = pfd_svchk_get_bbnr(ba, oia, 8);
				if (hbbnr == -1) {
					if (blocks == 1) {
						A1_ADD_ERROR(svchk, 255);
					} else {
						A1_ADD_ERROR(svchk, 324);
					}
				} else if (pfd_svchk_betrnr(hbbnr, 1L, verarb.m_iVerarbDate) != 0) {
					if (blocks == 1) {
						A1_ADD_ERROR(svchk, 255);
					} else {
						A1_ADD_ERROR(svchk, 324);
					}
				}
				oia += 8;
				if (!pfd_svchk_is_empty(ba, oia, 7)) {
					if (blocks == 1) {
						A1_ADD_ERROR(svchk, 255);
					} else {
						A1_ADD_ERROR(svchk, 324);
					}
				}
				oia += 7;

				if (!pfd_svchk_is_empty(ba, oia, 85)) { A1_ADD_ERROR(svchk, 66); }
				oia += 85;
			}
		} else {
			// Without the block, the header's mbbnr may not be the fixed value that is refused
			// (code 251). It also may not be a number for which pfd_bv_get_bvn returns a positive
			// value (code 254).
			if (mbbnr == 66667777) {
				A1_ADD_ERROR(svchk, 251);
			} else if (pfd_bv_get_bvn(mbbnr, 0) > 0) {
				A1_ADD_ERROR(svchk, 254);
			}
		}

		// From version 10300 on, this key must also name a country accepted by
		// pfd_svchk_is_zulaessiger_euro_staat.
		ret = pfd_svchk_sasc_n_ldkz(ba, oia, verarb.m_iVerarbDate);
		sasc = ret.m_iSasc;
		if (ret.m_iReturn != 0) {
			A1_ADD_ERROR(svchk, 67);
		}
		if (version >= 10300) {
			if (!pfd_svchk_is_zulaessiger_euro_staat(sasc)) {
				A1_ADD_ERROR(svchk, 351);
			}
		}
		oia += 3;

		// Below version 10400 the J/N byte decides whether the date range that follows is checked.
		// An invalid byte leaves taxsasc at -1, so the range is skipped. From 10400 on the range
		// is always checked.
		taxsasc = -1;
		if (version < 10400) {
			if (ba[oia] == 'N') {
				taxsasc = 0;
			} else if (ba[oia] == 'J') {
				taxsasc = 1;
			} else {
				A1_ADD_ERROR(svchk, 352);
			}
		} else {
			taxsasc = 1;
		}
		oia++;

		// Below version 10200 the start value is only validated as a date and dateFrom stays 0.
		// From 10200 on it is read as an integer and must be positive.
		dateFrom = 0;
		if (version < 10200) {
			if (taxsasc == 1) {
				if (pfd_svchk_get_date(ba, oia, 1) == -1) {
					A1_ADD_ERROR(svchk, 353);
				}
			}
		} else {
			if (taxsasc == 1) {
				dateFrom = pfd_svchk_get_int(ba, oia, 8);
				if (dateFrom <= 0) {
					A1_ADD_ERROR(svchk, 355);
				}
			}
		}
		oia += 8;
		// From version 10200 on, the end value must be valid and must not come before dateFrom.
		// Between 10200 and 10399 a value of 0 also gets code 355. From 10400 on, 0 is tested only
		// by the comparison with dateFrom.
		dateTo = 0;
		if (taxsasc == 1) {
			dateTo = pfd_svchk_get_date2(ba, oia, 1);
			if (version < 10200) {
				if (dateTo <= 0) {
					A1_ADD_ERROR(svchk, 356);
				}
			} else {
				if (dateTo == -1 || dateTo < dateFrom) {
					A1_ADD_ERROR(svchk, 356);
				}
				if (version < 10400) {
					if (dateTo == 0) {
						A1_ADD_ERROR(svchk, 355);
					}
				}
			}
		}
		oia += 8;

		// The 5-digit field must parse to a positive number. A value of -1 from a failed parse is
		// also caught by the <= 0 test.
		if (pfd_svchk_get_int(ba, oia, 5) <= 0)
		{
			A1_ADD_ERROR(svchk, 68);
		}
		oia += 5;

		// From version 10400 on the count may be 0 to 9, or A or B in either case for 10 or 11.
		// For example, 'B' gives 11 blocks of 259 bytes, which adds 2849 to the expected length.
		if (version < 10400) {
			idx2 = (int) (ba[oia] - '0');
			if (!(idx2 >= 0 && idx2 <= 3)) {
				A1_ADD_ERROR(svchk, 69);
			}
		} else {
			if ((ba[oia] == 'A') || (ba[oia] == 'a')) {
				idx2 = 10;
			} else if ((ba[oia] == 'B') || (ba[oia] == 'b')) {
				idx2 = 11;
			} else {
				idx2 = (int) (ba[oia] - '0');
			}
			if (!(idx2 >= 0 && idx2 <= 11)) {
				A1_ADD_ERROR(svchk, 69);
			}
		}
		oia++;
		len -= idx2 * 259;
		res.m_iDataLength += idx2 * 259;
		for (i = 1; i <= idx2; i++) {
			// Each block has this layout: a 30-byte field, street 33, number 9, 40 unchecked
			// bytes, postcode 10, place 34, key 3 and two 50-byte fields, for 259 bytes in total.
			// Codes that carry the block number are reported with i.
			if (version < 10400) {
				if (pfd_svchk_is_empty(ba, oia, 30)) {
					A1_ADD_ERROR_IDX(svchk, 70, i);
				}
			}
			oia += 30;

			idx1 = pfd_svchk_str(ba, oia, 33, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
			switch (idx1) {
				case -2:
					A1_ADD_ERROR_IDX(svchk, 361, i);
					break;

				case -3:
					A1_ADD_ERROR_IDX(svchk, 358, i);
					break;

				case -4:
					A1_ADD_ERROR_IDX(svchk, 359, i);
					break;

				case -5:
					A1_ADD_ERROR_IDX(svchk, 360, i);
					break;

				case -6:
					A1_ADD_ERROR_IDX(svchk, 362, i);
					break;

				case -7:
					A1_ADD_ERROR_IDX(svchk, 363, i);
					break;

				case -8:
					A1_ADD_ERROR_IDX(svchk, 364, i);
					break;

				case -9:
					A1_ADD_ERROR_IDX(svchk, 365, i);
					break;

				case -10:
					A1_ADD_ERROR_IDX(svchk, 366, i);
					break;
			}
			oia += 33;

			idx1 = pfd_svchk_hausnr(ba, oia, 9, svchk.m_iCharset);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR_IDX(svchk, 367, i);
					break;

				case -2:
					A1_ADD_ERROR_IDX(svchk, 368, i);
					break;

				case -3:
				case -4:
					A1_ADD_ERROR_IDX(svchk, 369, i);
					break;
			}
			oia += 9;

			oia += 40;

			oi = oia;
			oia += 10;

			oa = oia;
			oia += 34;

			// A failure of the key check is reported only from version 10200 on. The
			// allowed-country check applies only from 10300 on.
			ret = pfd_svchk_sasc_n_ldkz(ba, oia, verarb.m_iVerarbDate);
			sasc = ret.m_iSasc;
			idx1 = ret.m_iReturn;
			if (version >= 10200) {
				if (idx1 != 0) {
					A1_ADD_ERROR_IDX(svchk, 377, i);
				}
			}
			if (version >= 10300) {
				if (!pfd_svchk_is_zulaessiger_euro_staat(sasc)) {
					A1_ADD_ERROR_IDX(svchk, 378, i);
				}
			}
			oia += 3;

			idx1 = pfd_svchk_plz2(ba, oi, 10, sasc, svchk.m_iCharset, verarb.m_iVerarbDate);
			switch (idx1) {
				case -1:
					if (version < 10400) {
						A1_ADD_ERROR_IDX(svchk, 71, i);
					}
					break;

				case -2:
					A1_ADD_ERROR_IDX(svchk, 370, i);
					break;

				case -3:
					A1_ADD_ERROR_IDX(svchk, 371, i);
					break;

				case -4:
					A1_ADD_ERROR_IDX(svchk, 372, i);
					break;
			}

			idx1 = pfd_svchk_ort2(ba, oa, 34, svchk.m_iCharset, sasc, verarb.m_iVerarbDate);
			switch (idx1) {
				case -2:
					A1_ADD_ERROR_IDX(svchk, 373, i);
					break;

				case -3:
					A1_ADD_ERROR_IDX(svchk, 374, i);
					break;

				case -4:
					A1_ADD_ERROR_IDX(svchk, 375, i);
					break;

				case -5:
					A1_ADD_ERROR_IDX(svchk, 376, i);
					break;
			}

			// Code 70 applies to the leading 30-byte field below version 10400 and to this 50-byte
			// field from 10400 on. Below 10400 this field must be blank instead. The second
			// 50-byte field must always be blank.
			if (version >= 10400) {
				if (pfd_svchk_is_empty(ba, oia, 50)) {
					A1_ADD_ERROR_IDX(svchk, 70, i);
				}
			} else {
				if (!pfd_svchk_is_empty(ba, oia, 50)) {
					A1_ADD_ERROR_IDX(svchk, 73, i);
				}
			}
			oia += 50;

			if (!pfd_svchk_is_empty(ba, oia, 50)) {
				A1_ADD_ERROR_IDX(svchk, 73, i);
			}
			oia += 50;
		}

		// The J/N byte must agree with the period count that follows. N requires a count of 0, and
		// J requires at least 1. An invalid byte (-1) skips the agreement check.
		if (ba[oia] == 'N') {
			idx1 = 0;
		} else if (ba[oia] == 'J') {
			idx1 = 1;
		} else {
			idx1 = -1;
			A1_ADD_ERROR(svchk, 379);
		}
		oia++;

		idx2 = (int) (ba[oia] - '0');
		if (idx2 < 0 || idx2 > 5) {
			A1_ADD_ERROR(svchk, 74);
		} else {
			if (idx1 == 0) {
				if (idx2 > 0) {
					A1_ADD_ERROR(svchk, 77);
				}
			} else if (idx1 == 1) {
				if (idx2 < 1) {
					A1_ADD_ERROR(svchk, 380);
				}
			}
		}
		oia++;
		// Each period is two 8-byte dates, so a count of 3 adds 48 bytes to the expected length.
		len -= idx2 * 16;
		res.m_iDataLength += idx2 * 16;

		// A missing start date is reported with the period number. An end date earlier than its
		// start date is reported once per bad period with code 381, without the period number.
		for (i = 1; i <= idx2; i++) {
			periodFrom = pfd_svchk_get_date(ba, oia, 1);
			if (periodFrom == -1) {
				A1_ADD_ERROR_IDX(svchk, 75, i);
			}
			oia += 8;
			periodTo = pfd_svchk_get_date(ba, oia, 1);
			if (periodTo == -1) {
				A1_ADD_ERROR_IDX(svchk, 76, i);
			} else if (periodTo < periodFrom) {
				A1_ADD_ERROR(svchk, 381);
			}
			oia += 8;
		}

		if (ba[oia] != 'J' && ba[oia] != 'N') {
			A1_ADD_ERROR(svchk, 382);
		}
		oia++;

		// This digit must be 0 or 1. A value of 1 opens a 262-byte block: 1 + 30 + 30 + 20 + 20 +
		// 20 + 5 × 8 + 1 + 100.
		idx2 = (int) (ba[oia] - '0');
		if (idx2 != 0 && idx2 != 1) {
			A1_ADD_ERROR(svchk, 78);
		}
		oia++;
		len -= idx2 * 262;
		res.m_iDataLength += idx2 * 262;

		if (idx2 == 1) {
			if (version < 10300) {
				if ((ba[oia] != 'M') && (ba[oia] != 'W') && (ba[oia] != 'X')) {
					A1_ADD_ERROR(svchk, 384);
				}
			} else {
				if ((ba[oia] != 'M') && (ba[oia] != 'W') && (ba[oia] != 'X') && (ba[oia] != 'D')) {
					A1_ADD_ERROR(svchk, 385);
				}
			}
			oia++;

			vonaLen = 0;
			j = (pfd_svchk_cmp(ba, oia + 30, ba, oia, 30) == 0);
			idx1 = pfd_svchk_vona(ba, oia, 30, j, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 79);
					break;
				case 1:
					vonaLen = 1;
					break;

				case -2:
					A1_ADD_ERROR(svchk, 386);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 387);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 388);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 389);
					break;

				case -6:
				case -7:
					A1_ADD_ERROR(svchk, 390);
					break;

				case -8:
					A1_ADD_ERROR(svchk, 393);
					break;

				case -9:
					A1_ADD_ERROR(svchk, 394);
					break;

				case -11:
					A1_ADD_ERROR(svchk, 391);
					break;
			}
			oia += 30;

			idx1 = pfd_svchk_fmna(ba, oia, 30, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
			switch (idx1) {
				case -2:
					A1_ADD_ERROR(svchk, 395);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 396);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 398);
					break;

				case -6:
					A1_ADD_ERROR(svchk, 399);
					break;

				case -8:
					A1_ADD_ERROR(svchk, 400);
					break;

				case -9:
					A1_ADD_ERROR(svchk, 401);
					break;

				case -11:
					A1_ADD_ERROR(svchk, 402);
					break;

				case -10:
					A1_ADD_ERROR(svchk, 403);
					break;

				case -1:
					A1_ADD_ERROR(svchk, 80);
					break;
				case 1:
					if (vonaLen == 1) {
						A1_ADD_ERROR(svchk, 81);
					}
					break;
				case -4:
					A1_ADD_ERROR(svchk, 397);
					break;
			}
			oia += 30;

			idx1 = pfd_svchk_vosa(ba, oia, 20, svchk.m_iCharset);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 404);
					break;

				case -2:
					A1_ADD_ERROR(svchk, 405);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 406);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 407);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 408);
					break;
			}
			oia += 20;

			idx1 = pfd_svchk_nazu(ba, oia, 20, svchk.m_iCharset);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 409);
					break;

				case -2:
					A1_ADD_ERROR(svchk, 410);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 411);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 412);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 413);
					break;
			}
			oia += 20;

			idx1 = pfd_svchk_titel(ba, oia, 20, svchk.m_iCharset);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 414);
					break;

				case -2:
					A1_ADD_ERROR(svchk, 415);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 416);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 417);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 418);
					break;

				case -6:
					A1_ADD_ERROR(svchk, 419);
					break;

				case -7:
					A1_ADD_ERROR(svchk, 420);
					break;
			}
			oia += 20;

			// All five 8-byte dates must be valid, and each one has its own code.
			if (pfd_svchk_get_date(ba, oia, 1) == -1) {
				A1_ADD_ERROR(svchk, 82);
			}
			oia += 8;

			if (pfd_svchk_get_date(ba, oia, 1) == -1) {
				A1_ADD_ERROR(svchk, 83);
			}
			oia += 8;

			if (pfd_svchk_get_date(ba, oia, 1) == -1) {
				A1_ADD_ERROR(svchk, 84);
			}
			oia += 8;

			if (pfd_svchk_get_date(ba, oia, 1) == -1) {
				A1_ADD_ERROR(svchk, 85);
			}
			oia += 8;

			if (pfd_svchk_get_date(ba, oia, 1) == -1) {
				A1_ADD_ERROR(svchk, 86);
			}
			oia += 8;

			if (ba[oia] < '1' || ba[oia] > '3') {
				A1_ADD_ERROR(svchk, 421);
			}
			oia++;

			if (!pfd_svchk_is_empty(ba, oia, 100)) { A1_ADD_ERROR(svchk, 87); }
			oia += 100;
		}

		// This date is required only below version 10400. From 10400 on its 8 bytes are skipped.
		if (version < 10400) {
			if (pfd_svchk_get_date(ba, oia, 1) == -1) {
				A1_ADD_ERROR(svchk, 88);
			}
		}
		oia += 8;

		if (pfd_svchk_get_int(ba, oia, 5) <= 0) {
			A1_ADD_ERROR(svchk, 89);
		}
		oia += 5;

		// This is the same J/N test in both branches. Only the code depends on the version.
		if (version < 10300) {
			if (ba[oia] != 'J')
				if (ba[oia] != 'N')
					A1_ADD_ERROR(svchk, 422);
		} else {
			if (ba[oia] != 'J' && ba[oia] != 'N') {
				A1_ADD_ERROR(svchk, 423);
			}
		}
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 424);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 425);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 426);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 427);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 428);
		oia++;

		// The 30-byte field is required only below version 10400. The 10 bytes after it are not
		// checked.
		if (version < 10400) {
			if (pfd_svchk_is_empty(ba, oia, 30))
				A1_ADD_ERROR(svchk, 90);
		}
		oia += 30;

		oia += 10;

		idx1 = pfd_svchk_str(ba, oia, 33, 0, svchk.m_iCharset, verarb.m_iVerarbDate);
		switch (idx1) {
			case -2:
				A1_ADD_ERROR(svchk, 432);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 429);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 430);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 431);
				break;

			case -6:
				A1_ADD_ERROR(svchk, 433);
				break;

			case -7:
				A1_ADD_ERROR(svchk, 434);
				break;

			case -8:
				A1_ADD_ERROR(svchk, 435);
				break;

			case -9:
				A1_ADD_ERROR(svchk, 436);
				break;

			case -10:
				A1_ADD_ERROR(svchk, 437);
				break;
		}
		oia += 33;

		idx1 = pfd_svchk_hausnr(ba, oia, 9, svchk.m_iCharset);
		switch (idx1) {
			case -1:
				A1_ADD_ERROR(svchk, 438);
				break;

			case -2:
				A1_ADD_ERROR(svchk, 439);
				break;

			case -3:
			case -4:
				A1_ADD_ERROR(svchk, 440);
				break;
		}
		oia += 9;

		oia += 40;

		oi = oia;
		oia += 10;

		oa = oia;
		oia += 34;

		// This key must be 0, and any other value gets code 446. The return value of
		// pfd_svchk_sasc_n_ldkz is not checked. The postcode and place are then checked against
		// the key that was read.
		ret = pfd_svchk_sasc_n_ldkz(ba, oia, verarb.m_iVerarbDate);
		sasc = ret.m_iSasc;
		idx1 = ret.m_iReturn;
		if (sasc != 0) {
			A1_ADD_ERROR(svchk, 446);
		}
		oia += 3;

		idx1 = pfd_svchk_plz2(ba, oi, 10, sasc, svchk.m_iCharset, verarb.m_iVerarbDate);
		switch (idx1) {
			case -1:
				A1_ADD_ERROR(svchk, 91);
				break;

			case -2:
				A1_ADD_ERROR(svchk, 441);
				break;
		}

		idx1 = pfd_svchk_ort2(ba, oa, 34, svchk.m_iCharset, sasc, verarb.m_iVerarbDate);
		switch (idx1) {
			case -2:
				A1_ADD_ERROR(svchk, 442);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 443);
				break;

			case -4:
				A1_ADD_ERROR(svchk, 444);
				break;

			case -5:
				A1_ADD_ERROR(svchk, 445);
				break;
		}

		// The first 20-byte field must not be blank. The second one is skipped.
		if (pfd_svchk_is_empty(ba, oia, 20)) {
			A1_ADD_ERROR(svchk, 92);
		}
		oia += 20;

		oia += 20;

		idx1 = pfd_svchk_email(ba, oia, 70, svchk.m_iCharset);
		switch (idx1) {
			case -2:
				A1_ADD_ERROR(svchk, 447);
				break;

			case -3:
				A1_ADD_ERROR(svchk, 448);
				break;
		}
		oia += 70;

		// The digit must be 1, 2 or 3. From version 10400 on, any value other than 2 limits the
		// span dateTo − dateFrom to 20000. For example, 130001 − 100000 = 30001 gets code 357.
		if (ba[oia] < '1' || ba[oia] > '3')
			A1_ADD_ERROR(svchk, 449);
		if (version >= 10400) {
			if (ba[oia] != '2') {
				if (dateTo - dateFrom > 20000) {
					A1_ADD_ERROR(svchk, 357);
				}
			}
		}
		oia++;

		// This number uses the usual 8 + 7 layout, with one code (450) for every kind of failure
		// and no 'A' special case.
		mbbnr = pfd_svchk_get_bbnr(ba, oia, 8);
		if (mbbnr == -1) {
			A1_ADD_ERROR(svchk, 450);
		} else {
			if (pfd_svchk_betrnr(mbbnr, 1L, 0) != 0) {
				A1_ADD_ERROR(svchk, 450);
			}
		}
		oia += 8;
		if (!pfd_svchk_is_empty(ba, oia, 7)) {
			A1_ADD_ERROR(svchk, 450);
		}
		oia += 7;

		// This digit must be 0 or 1. A value of 1 opens a 161-byte block: 1 + 30 + 30 + 100.
		blocks = (int) (ba[oia] - '0');
		if (blocks != 0 && blocks != 1) {
			A1_ADD_ERROR(svchk, 93);
		}
		oia++;
		len -= blocks * 161;
		res.m_iDataLength += blocks * 161;

		if (blocks == 1) {
			if (version < 10300) {
				if (ba[oia] != 'M')
					if (ba[oia] != 'W')
						if (ba[oia] != 'X')
							A1_ADD_ERROR(svchk, 451);
			} else {
				if ((ba[oia] != 'M') && (ba[oia] != 'W') && (ba[oia] != 'X') && (ba[oia] != 'D'))
					A1_ADD_ERROR(svchk, 452);
			}
			oia++;

			vonaLen = 0;
			j = (pfd_svchk_cmp(ba, oia + 30, ba, oia, 30) == 0);
			idx1 = pfd_svchk_vona(ba, oia, 30, j, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
			switch (idx1) {
				case -1:
					A1_ADD_ERROR(svchk, 94);
					break;
				case 1:
					vonaLen = 1;
					break;

				case -2:
					A1_ADD_ERROR(svchk, 453);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 454);
					break;

				case -4:
					A1_ADD_ERROR(svchk, 455);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 456);
					break;

				case -6:
				case -7:
					A1_ADD_ERROR(svchk, 457);
					break;

				case -8:
					A1_ADD_ERROR(svchk, 460);
					break;

				case -9:
					A1_ADD_ERROR(svchk, 461);
					break;

				case -11:
					A1_ADD_ERROR(svchk, 458);
					break;
			}
			oia += 30;

			idx1 = pfd_svchk_fmna(ba, oia, 30, svchk.m_iCharset, verarb.m_iVerarbDate, 14);
			switch (idx1) {
				case -2:
					A1_ADD_ERROR(svchk, 462);
					break;

				case -3:
					A1_ADD_ERROR(svchk, 463);
					break;

				case -5:
					A1_ADD_ERROR(svchk, 465);
					break;

				case -6:
					A1_ADD_ERROR(svchk, 466);
					break;

				case -8:
					A1_ADD_ERROR(svchk, 467);
					break;

				case -9:
					A1_ADD_ERROR(svchk, 468);
					break;

				case -11:
					A1_ADD_ERROR(svchk, 469);
					break;

				case -10:
					A1_ADD_ERROR(svchk, 470);
					break;

				case -1:
					A1_ADD_ERROR(svchk, 95);
					break;
				case 1:
					if (vonaLen == 1) {
						A1_ADD_ERROR(svchk, 96);
					}
					break;
				case -4:
					A1_ADD_ERROR(svchk, 464);
					break;
			}
			oia += 30;

			if (!pfd_svchk_is_empty(ba, oia, 100)) { A1_ADD_ERROR(svchk, 97); }
			oia += 100;
		}

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 471);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 472);
		oia++;

		// The 2-digit value must be between 1 and 22. A field that cannot be parsed (-1) also
		// falls outside that range.
		idx2 = pfd_svchk_get_int(ba, oia, 2);
		if (idx2 < 1 || idx2 > 22) {
			A1_ADD_ERROR(svchk, 473);
		}
		oia += 2;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 474);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 475);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 476);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 477);
		oia++;

		if (ba[oia] != 'J' && ba[oia] != 'N')
			A1_ADD_ERROR(svchk, 478);
		oia++;

		// remaining bytes after the fixed minimum part; a shorter record is padded for the checks
		len -= 923;
		// The tail is always 500 bytes long: 500 below version 10300, 3 + 497 at 10300, and 3 + 32
		// + 50 + 415 from 10400 on. Together with the 923 bytes of the fixed part, this gives the
		// base length of 1423.
		if (version < 10300) {
			idx1 = 500;
		} else {
			// When fewer than 3 bytes remain, the key is read from a 3-byte buffer built by
			// pfd_svchk_cpy, so the parse never indexes past the end of ba.
			byte[] pca = null;
			if (len < 3)
				pca = pfd_svchk_cpy(ba, oia, len, 3);
			idx2 = pfd_svchk_get_int((pca != null) ? pca : ba, (pca != null) ? 0 : oia, 3);
			if (idx2 == -1) {
				A1_ADD_ERROR(svchk, 170);
			} else if (pfd_svchk_ldkz_key(idx2, verarb.m_iVerarbDate) == 1) {
				A1_ADD_ERROR(svchk, 170);
			}
			oia += 3;
			len -= 3;

			if (version < 10400) {
				idx1 = 497;
			} else {
				// The 32-byte field is required only when the J flag near the start of the record
				// was set. When it is filled, its content is checked by pfd_svchk_azvu, as the
				// earlier 32-byte field was. The 50-byte field after it must never be blank.
				if (flagJ) {
					if (pfd_svchk_is_empty(ba, oia, 32))
						A1_ADD_ERROR(svchk, 104);
					else if (pfd_svchk_azvu(ba, oia, 32, svchk.m_iCharset) != 0)
						A1_ADD_ERROR(svchk, 115);
				}
				oia += 32;
				len -= 32;
				if (pfd_svchk_is_empty(ba, oia, 50))
					A1_ADD_ERROR(svchk, 90);
				oia += 50;
				len -= 50;
				idx1 = 415;
			}
		}

		{
			// The rest of the tail, idx1 bytes, must be blank. When fewer bytes remain, the check
			// runs on a buffer of length idx1 built by pfd_svchk_cpy.
			byte[] pca = null;
			if (len < idx1) {
				pca = pfd_svchk_cpy(ba, oia, len, idx1);
			}
			if (!pfd_svchk_is_empty(((pca != null) ? pca : ba), ((pca != null) ? 0 : oia), idx1)) {
				A1_ADD_ERROR(svchk, 103);
			}
		}
		// oi now points just past the expected end of the record, and len counts the surplus
		// bytes. For example, an array 2 bytes longer than every block requires leaves len at 2.
		oi = oia + idx1;
		len -= idx1;
		// Surplus bytes are rejected outright unless flag bit 2 is set. With the flag set, the
		// loop moves one byte at a time and returns code 446 at the first byte that is not a
		// blank.
		if (len > 0) {
			if ((svchk.m_iFlags & 2) == 0)
				return pfd_svchk_add_error(svchk, 446);

			// surplus bytes are only accepted as blanks
			while (len > 0) {
				if (ba[oi] == ' ') {
					i = 1;
				} else {
					return pfd_svchk_add_error(svchk, 446);
				}
				len -= i;
				oi += i;
			}
		}

		// Errors reported during the walk do not stop it, so the result is the total number of
		// codes collected on svchk.
		return svchk.m_iErrorCount;
	}


	/**
	 * Public entry point. It returns a result object that holds the error count, the expected
	 * length and, when anything failed, the message strings. Each call creates its own PFD_SVCHK,
	 * so calls share no error state.
	 */
	static public Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxav(int charset, int flags, byte[] ba, int oi, byte[] bm,
			String verarbdate)
	{
		PFD_SVCHK svchk;
		Return_pfd_svchk_ds_ncsz res;

		svchk = new PFD_SVCHK();
		res = new Return_pfd_svchk_ds_ncsz();

		// A non-null result from pfd_svchk_charset means the charset was refused. The method then
		// returns at once with a count of 1 and never looks at the record.
		res.m_strarrayDbfe = pfd_svchk_charset(charset, m_bytearrayDXAV, 76);
		if (res.m_strarrayDbfe != null) {
			res.m_iErrorCount = 1;
			return res;
		}

		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;

		// When the error helpers stop the walk with PfdMaxErrorException, the count is set to the
		// fixed value 9 instead of the number of errors found.
		try
		{
			res.m_iErrorCount = a1_dxav(svchk, res, ba, oi, bm, verarbdate);
		} catch (PfdMaxErrorException e) {
			res.m_iErrorCount = 9;
		}

		// Message strings are built from the A1Error table only when at least one code was
		// collected. Otherwise m_strarrayDbfe keeps the null value returned by the charset check.
		if (res.m_iErrorCount != 0)
			res.m_strarrayDbfe = pfd_svchk_write_error(svchk, A1Error.m_strPfdSvchkA1Error, 76);

		return res;
	}

}
