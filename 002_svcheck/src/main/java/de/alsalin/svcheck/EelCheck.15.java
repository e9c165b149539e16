package de.alsalin.svcheck;

public class EelCheck {

	/**
	 * Values carried from the DBAE record into the DBUN check. eel_dbun treats -1 in the EAZ
	 * fields as unknown and skips the comparison, and treats 0 in m_iEAZBeginn2/3 as "no period".
	 */
	public static class pfd_svchk_eel_dbae_return {
		public int m_iErrorCount;
		public int m_iDBAE;
		public int m_iWaehrEelBrutto;
		public int m_iBruttoAE2;
		public int m_iNettoAE2;
		public int m_iBruttoAE3;
		public int m_iNettoAE3;
		public int m_iEntgart;
		public int m_iEAZBeginn1;
		public int m_iEAZEnde1;
		public int m_iEAZBeginn2;
		public int m_iEAZEnde2;
		public int m_iEAZBeginn3;
		public int m_iEAZEnde3;
		public int m_iEZKV;
		public int m_iEZRV;
		public int m_iEZALV;
		public int m_iUMGEWAE;
		public int m_iBrutto1;
	}

	/**
	 * Checks one DBFR record of iLength bytes at ioffset and returns the error count. Field errors
	 * are recorded and checking goes on; only a short record or a wrong record id returns early.
	 */
	static int eel_dbfr_v8(Misc.PFD_SVCHK svchk, byte[] pchData, int ioffset, int iLength, int iIstEAV, int iPrintAnz,
			Misc.Return_pfd_svchk_get_verarbdate verarbdate, int version) throws Misc.PfdMaxErrorException {
		int offset = ioffset;
		int length = iLength;

		// The fixed fields take 4+8+8+8+1+2+1+2+8+8+2+8+8 = 68 bytes, plus the trailing J/N byte
		// makes 69. With flag bit 1 set, a 68-byte record without that byte is accepted.
		if (length < 69) {
			if ((svchk.m_iFlags & 1) == 0)
				return Misc.pfd_svchk_add_error(svchk, 803);
			else if (length < 68)
				return Misc.pfd_svchk_add_error(svchk, 803);
		}

		if (Misc.pfd_svchk_cmp(pchData, offset, Misc.m_bytearrayDBFR, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 693);
		offset += 4;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
			EEL_ADD_ERROR(svchk, 702);
		} else if (Misc.pfd_svchk_get_date2(pchData, offset, 1) == -1)
			EEL_ADD_ERROR(svchk, 702);

		offset += 8;

		int iUAEAe = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
			iUAEAe = -1;
			EEL_ADD_ERROR(svchk, 705);
		} else {
			iUAEAe = Misc.pfd_svchk_get_date(pchData, offset, 1);
			if (iUAEAe == -1)
				EEL_ADD_ERROR(svchk, 705);
		}
		offset += 8;

		int iUAEBis = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
			iUAEBis = -1;
			EEL_ADD_ERROR(svchk, 708);
		} else {
			// -1 marks a failed parse, so the 711 order check runs only when both dates parsed.
			iUAEBis = Misc.pfd_svchk_get_date(pchData, offset, 1);
			if (iUAEBis == -1)
				EEL_ADD_ERROR(svchk, 708);
			else if (iUAEAe != -1 && iUAEBis < iUAEAe)
				EEL_ADD_ERROR(svchk, 711);
		}

		offset += 8;

		if (pchData[offset] != 'J' && pchData[offset] != 'N')
			EEL_ADD_ERROR(svchk, 713);
		offset++;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 2))
			EEL_ADD_ERROR(svchk, 717);
		else if (Misc.pfd_svchk_get_int(pchData, offset, 2) == -1)
			EEL_ADD_ERROR(svchk, 717);
		offset += 2;

		// Stays -1 on an invalid digit, so none of the later Entgart comparisons fire for a bad
		// value.
		int iEntgart = -1;
		if (pchData[offset] < '0' || pchData[offset] > '3')
			EEL_ADD_ERROR(svchk, 721);
		else
			iEntgart = pchData[offset] - '0';
		offset++;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 2))
			EEL_ADD_ERROR(svchk, 725);
		else {
			int wrk = Misc.pfd_svchk_get_int(pchData, offset, 2);

			if (wrk == -1)
				EEL_ADD_ERROR(svchk, 725);
			else {
				// The value must be below 21 and may be nonzero only with Entgart 0.
				if (wrk >= 21)
					EEL_ADD_ERROR(svchk, 725);
				else if (wrk > 0 && (iEntgart == 1 || iEntgart == 2 || iEntgart == 3))
					EEL_ADD_ERROR(svchk, 728);

				// 729 needs version 9 or later, and for EAV records version 10 or later.
				if (version >= 9) {
					if (iIstEAV == 0 || version >= 10) {
						if (iEntgart == 0 && wrk == 0)
							EEL_ADD_ERROR(svchk, 729);
					}
				}
			}
		}
		offset += 2;

		int iZeis = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 731);
		else if ((iZeis = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
			EEL_ADD_ERROR(svchk, 731);
		else if (iZeis > 0) {
			if (iEntgart == 1 || iEntgart == 2 || iEntgart == 3)
				EEL_ADD_ERROR(svchk, 734);
		} else if (version >= 9) {

			if (iEntgart == 0)
				EEL_ADD_ERROR(svchk, 735);
		}
		offset += 8;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 737);
		else {
			int iZeisBis = Misc.pfd_svchk_get_date2(pchData, offset, 1);
			if (iZeisBis == -1)
				EEL_ADD_ERROR(svchk, 737);
			else if (iZeisBis > 0) {
				// An end date without a begin date is 740; both set with the end before the begin
				// is 741.
				if (iZeis == 0)
					EEL_ADD_ERROR(svchk, 740);
				else if (iZeis > 0 && iZeisBis < iZeis)
					EEL_ADD_ERROR(svchk, 741);
			}
		}
		offset += 8;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 2))
			EEL_ADD_ERROR(svchk, 743);
		else if (Misc.pfd_svchk_get_int(pchData, offset, 2) == -1)
			EEL_ADD_ERROR(svchk, 743);
		offset += 2;

		int iFami = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 747);
		else {
			iFami = Misc.pfd_svchk_get_int(pchData, offset, 8);
			// Reset to -1 so that the 754 comparison against the next field is skipped.
			if (iFami <= 0) {
				iFami = -1;
				EEL_ADD_ERROR(svchk, 747);
			}
		}
		offset += 8;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 751);
		else {
			int wrk = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (wrk <= 0)
				EEL_ADD_ERROR(svchk, 751);
			else if (iFami != -1)
				if (version < 9)
					if (wrk > iFami) {
						EEL_ADD_ERROR(svchk, 754);
					}
		}
		offset += 8;

		// After this, length holds the number of bytes left past the fixed part for the trailing
		// J/N flag.
		length -= 68;

		byte[] tempbuf = null;
		if (length < 1) {
			tempbuf = Misc.pfd_svchk_cpy(pchData, offset, length, 1);
		}

		if ((tempbuf == null ? pchData[offset] : tempbuf[0]) != 'J'
				&& (tempbuf == null ? pchData[offset] : tempbuf[0]) != 'N') {
			EEL_ADD_ERROR(svchk, 756);
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * Checks one DBUN record against the already-read DBAE values. It returns the error count and
	 * exits early only on a short record or a wrong record id.
	 */
	static int eel_dbun(Misc.PFD_SVCHK svchk, byte[] pchData, int ioffset, int iLength, int iBUAEEnde,
			pfd_svchk_eel_dbae_return dbae, int HEADER_2, int version, int iUAECat, int iIstEAV,
			Misc.Return_pfd_svchk_get_verarbdate verarbdate, int entgart2, int entgart3)
			throws Misc.PfdMaxErrorException {
		int offset = ioffset;
		int length = iLength;
		int wrk;

		// Minimum length depends on the layout. Before 7 it is 4+20+8+15+8+3*(8+8+8) = 127,
		// version 7 is 4+20+8+15+4*8 = 79, and from 8 on one more 8-byte field gives 87.
		if (version < 7) {
			if (length < 127)
				return Misc.pfd_svchk_add_error(svchk, 856);
		} else if (version == 7) {
			if (length < 79)
				return Misc.pfd_svchk_add_error(svchk, 857);
		} else {
			if (length < 87)
				return Misc.pfd_svchk_add_error(svchk, 857);
		}

		if (Misc.pfd_svchk_cmp(pchData, offset, Misc.m_bytearrayDBUN, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 805);
		offset += 4;

		// This 20-byte field is skipped unchecked for version 5. Otherwise, whether blank is an
		// error depends on HEADER_2, and from version 8 also on flag bit 4.
		if (version < 7) {
			if (version == 5) {
				offset += 20;
			} else {
				if (HEADER_2 == 22672327 && Misc.pfd_svchk_is_empty(pchData, offset, 20))
					EEL_ADD_ERROR(svchk, 806);
				offset += 20;
			}
		} else {
			if (version == 7) {
				if (Misc.pfd_svchk_is_empty(pchData, offset, 20) && HEADER_2 == 22672327)
					EEL_ADD_ERROR(svchk, 806);
				offset += 20;
			} else {
				if (Misc.pfd_svchk_is_empty(pchData, offset, 20)) {
					if ((svchk.m_iFlags & 4) != 0) {
						if (HEADER_2 == 99300900 || HEADER_2 == 47056789)
							EEL_ADD_ERROR(svchk, 806);
					} else {
						if (HEADER_2 == 22672327 || HEADER_2 == 47056789)
							EEL_ADD_ERROR(svchk, 806);
					}
				}
				offset += 20;
			}
		}

		int iUAE = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 807);
		else if ((iUAE = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
			EEL_ADD_ERROR(svchk, 807);
		else if (iBUAEEnde != -1 && iUAE > iBUAEEnde)
			EEL_ADD_ERROR(svchk, 808);
		offset += 8;

		// The 15 bytes are either all blank or a 9-digit number followed by 6 blanks. Both
		// branches advance exactly 15, so later offsets do not depend on the branch.
		if (Misc.pfd_svchk_is_empty(pchData, offset, 15)) {
			offset += 15;

			if (version == 5)
				EEL_ADD_ERROR(svchk, 858);
			else if (version == 6) {
				// In version 6 the blank-field rules differ on either side of a fixed
				// processing-date cutoff.
				if (verarbdate.m_iVerarbDate < 20130101) {
					if (HEADER_2 == 22672327)
						EEL_ADD_ERROR(svchk, 809);

					if (verarbdate.m_iVerarbDate >= 20120701 && (iUAECat == 21 || iUAECat == 22))
						EEL_ADD_ERROR(svchk, 812);
				} else {
					if (iUAECat == 23 && (HEADER_2 == 22672327 || HEADER_2 == 47056789))
						EEL_ADD_ERROR(svchk, 811);

					if (iIstEAV == 0 && (iUAECat == 21 || iUAECat == 22))
						EEL_ADD_ERROR(svchk, 812);
				}
			} else // ver >= 7
			{
				if (iUAECat == 23) {
					if ((svchk.m_iFlags & 4) != 0) {
						if (HEADER_2 == 99300900 || HEADER_2 == 47056789)
							EEL_ADD_ERROR(svchk, 810);
					} else {
						if (HEADER_2 == 22672327 || HEADER_2 == 47056789)
							EEL_ADD_ERROR(svchk, 810);
					}
				} else {
					// From version 10 the 813 rule applies whether or not iIstEAV is set.
					if ((iIstEAV == 0 || version >= 10) && (iUAECat == 21 || iUAECat == 22))
						EEL_ADD_ERROR(svchk, 813);
				}
			}
		} else {
			wrk = Misc.pfd_svchk_get_int(pchData, offset, 9);
			if (wrk == -1)
				EEL_ADD_ERROR(svchk, 858);
			else if (!Misc.pfd_svchk_is_eel_uvt_ik(wrk, verarbdate.m_iVerarbDate))
				EEL_ADD_ERROR(svchk, 858);
			offset += 9;

			if (!Misc.pfd_svchk_is_empty(pchData, offset, 6))
				EEL_ADD_ERROR(svchk, 858);
			offset += 6;
		}

		// Up to version 6 the record holds three blocks of begin date, end date and amount. Each
		// is compared with the DBAE periods unless the DBAE value is -1.
		if (version < 7) {
			// Read without a digit check, so only a -1 result is reported. The same holds for the
			// three amount fields below.
			int iFaei = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (iFaei == -1)
				EEL_ADD_ERROR(svchk, 818);
			offset += 8;

			int iGAe1 = -1;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 820);
			else if ((iGAe1 = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
				EEL_ADD_ERROR(svchk, 820);
			else if (version == 5 && iGAe1 == 0)
				EEL_ADD_ERROR(svchk, 820);
			else if ((dbae.m_iEAZBeginn1 != -1) && iGAe1 > 0)
			{
				if (dbae.m_iEAZBeginn1 != iGAe1)
					EEL_ADD_ERROR(svchk, 821);
			}
			offset += 8;

			int iGBi1 = 0;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 825);
			else {
				iGBi1 = Misc.pfd_svchk_get_date2(pchData, offset, 1);

				if (iGBi1 == -1)
					EEL_ADD_ERROR(svchk, 825);
				else if (version == 5 && iGBi1 == 0)
					EEL_ADD_ERROR(svchk, 825);
				else if (iGAe1 == 0) {
					if (iGBi1 > 0)
						EEL_ADD_ERROR(svchk, 826);
				} else if (dbae.m_iEAZEnde1 != -1 && iGBi1 != 0) {
					if (dbae.m_iEAZEnde1 != iGBi1)
						EEL_ADD_ERROR(svchk, 827);
				}
			}

			offset += 8;

			int iGPF1 = 0;
			iGPF1 = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (iGPF1 == -1)
				EEL_ADD_ERROR(svchk, 831);
			else if (iGAe1 != -1) {
				// A zero begin date requires a zero amount, and a set begin date requires a
				// nonzero one. Both checks are skipped when the begin date failed to parse.
				if (iGAe1 == 0) {
					if (iGPF1 != 0) // period > 0 and begin date = 0
						EEL_ADD_ERROR(svchk, 833);
				} else if (iGAe1 != -1 && iGPF1 == 0)
					EEL_ADD_ERROR(svchk, 834);
				if (iFaei != -1 && iFaei != iGPF1)
					EEL_ADD_ERROR(svchk, 836);
			}
			offset += 8;

			int iGAe2 = -1;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 837);
			else if ((iGAe2 = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
				EEL_ADD_ERROR(svchk, 837);
			else if (version == 5 && iGAe2 == 0)
				EEL_ADD_ERROR(svchk, 837);
			else if (dbae.m_iEAZBeginn2 != -1 && iGAe2 > 0) {
				if (dbae.m_iEAZBeginn2 != iGAe2)
					EEL_ADD_ERROR(svchk, 839);
			}
			offset += 8;

			int iGBi2 = 0;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 842);
			else {
				iGBi2 = Misc.pfd_svchk_get_date2(pchData, offset, 1);

				if (iGBi2 == -1)
					EEL_ADD_ERROR(svchk, 842);
				else if (version == 5 && iGBi2 == 0)
					EEL_ADD_ERROR(svchk, 842);
				else if (iGAe2 == 0) {
					if (iGBi2 > 0)
						EEL_ADD_ERROR(svchk, 843);
				} else if (dbae.m_iEAZEnde2 != -1 && iGAe2 != 0) {
					if (dbae.m_iEAZEnde2 != iGBi2)
						EEL_ADD_ERROR(svchk, 844);
				}
			}

			offset += 8;

			int iGPF2 = 0;
			iGPF2 = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (iGPF2 == -1)
				EEL_ADD_ERROR(svchk, 845);
			else if (iGAe2 != -1) {
				if (iGAe2 == 0) {
					if (iGPF2 != 0) // period > 0 and begin date = 0
						EEL_ADD_ERROR(svchk, 846);
				} else if (iGPF2 == 0 && iGAe2 != -1)
					EEL_ADD_ERROR(svchk, 847);
			}

			offset += 8;

			int iGAe3 = -1;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 848);
			else if ((iGAe3 = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
				EEL_ADD_ERROR(svchk, 848);
			else if (iGAe3 > 0) {
				if (dbae.m_iEAZBeginn3 != -1) {
					if (dbae.m_iEAZBeginn3 != iGAe3)
						EEL_ADD_ERROR(svchk, 849);
				}
			}
			offset += 8;

			int iGBi3 = 0;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 850);
			else {
				iGBi3 = Misc.pfd_svchk_get_date2(pchData, offset, 1);

				if (iGBi3 == -1)
					EEL_ADD_ERROR(svchk, 850);
				else if (iGAe3 == 0) {
					if (iGBi3 != 0)
						EEL_ADD_ERROR(svchk, 851);
				} else if (dbae.m_iEAZEnde3 != -1) {
					if (dbae.m_iEAZEnde3 != iGBi3)
						EEL_ADD_ERROR(svchk, 852);
				}
			}
			offset += 8;

			int iGPF3 = 0;
			iGPF3 = Misc.pfd_svchk_get_int(pchData, offset, 8);

			if (iGPF3 == -1)
				EEL_ADD_ERROR(svchk, 853);
			else if (iGAe3 != -1) {
				if (iGAe3 == 0) {
					if (iGPF3 != 0) // period > 0 and begin date = 0
						EEL_ADD_ERROR(svchk, 854);
				} else if (iGPF3 == 0 && iGAe3 != -1)
					EEL_ADD_ERROR(svchk, 855);
			}

		} else // ver >= 7
		{
			// From version 7 the periods are replaced by plain numeric amounts. A positive amount
			// needs a matching DBAE period or Entgart value, and is not allowed for categories 23,
			// 41 and 42 from version 8.
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
				EEL_ADD_ERROR(svchk, 814);
			} else {
				if (version >= 8 && (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)) {
					if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
						EEL_ADD_ERROR(svchk, 819);
					}
				}
			}
			offset += 8;

			if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
				EEL_ADD_ERROR(svchk, 815);
			}
			else if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
				if (dbae.m_iEntgart == 2 || dbae.m_iEntgart == 3) {
					if (dbae.m_iEAZBeginn2 == 0)
						EEL_ADD_ERROR(svchk, 822);
				} else if (dbae.m_iEntgart == 1) {
					if (version == 7) {
						if (dbae.m_iEAZBeginn2 == 0)
							EEL_ADD_ERROR(svchk, 823);
					} else {
						if (entgart2 == 0)
							EEL_ADD_ERROR(svchk, 823);
					}
				}

				if (version >= 8 && (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)) {
					EEL_ADD_ERROR(svchk, 824);
				}
			}
			offset += 8;

			if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
				EEL_ADD_ERROR(svchk, 816);
			}
			else if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
				if (dbae.m_iEntgart == 2 || dbae.m_iEntgart == 3) {
					if (dbae.m_iEAZBeginn3 == 0)
						EEL_ADD_ERROR(svchk, 828);
				} else if (dbae.m_iEntgart == 1) {
					if (version == 7) {
						if (dbae.m_iEAZBeginn3 == 0)
							EEL_ADD_ERROR(svchk, 829);
					} else {
						if (entgart3 == 0)
							EEL_ADD_ERROR(svchk, 829);
					}
				}
				if (version >= 8 && (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)) {
					EEL_ADD_ERROR(svchk, 830);
				}
			}

			offset += 8;

			// This field exists only from version 8, which accounts for the 8-byte difference in
			// minimum length.
			if (version >= 8) {
				if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
					EEL_ADD_ERROR(svchk, 832);
				} else if (iUAECat == 21 || iUAECat == 22 || iUAECat == 41 || iUAECat == 42) {
					if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
						EEL_ADD_ERROR(svchk, 835);
					}
				}
				offset += 8;
			}

			if (version < 8) {
				if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
					EEL_ADD_ERROR(svchk, 817);
				}
			} else {
				if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
					EEL_ADD_ERROR(svchk, 838);
				} else {
					wrk = Misc.pfd_svchk_get_int(pchData, offset, 8);
					if (wrk == -1) {
						EEL_ADD_ERROR(svchk, 838);
					} else {
						if (wrk > 0) {
							if (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)
								EEL_ADD_ERROR(svchk, 840);
						} else {
							// A zero amount is reported together with a positive m_iEZKV only
							// while verarbdate is before a fixed cutoff.
							if (verarbdate.m_iVerarbDate < 20160701) {
								if (dbae.m_iEZKV > 0)
									EEL_ADD_ERROR(svchk, 841);
							}
						}
					}
				}
			}
			offset += 8;
		}

		return svchk.m_iErrorCount;
	}

}
