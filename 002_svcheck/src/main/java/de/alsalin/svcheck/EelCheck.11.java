package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_get_verarbdate;

import static de.alsalin.svcheck.Misc.m_bytearrayDBAE;
import static de.alsalin.svcheck.Misc.pfd_svchk_add_1month;
import static de.alsalin.svcheck.Misc.pfd_svchk_add_5years;
import static de.alsalin.svcheck.Misc.pfd_svchk_add_error;
import static de.alsalin.svcheck.Misc.pfd_svchk_cmp;
import static de.alsalin.svcheck.Misc.pfd_svchk_get_date;
import static de.alsalin.svcheck.Misc.pfd_svchk_get_date2;
import static de.alsalin.svcheck.Misc.pfd_svchk_get_int;
import static de.alsalin.svcheck.Misc.pfd_svchk_is_num;
import static de.alsalin.svcheck.Misc.pfd_svchk_sub_5years;

public class EelCheck {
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
	 * Checks one DBAE block and returns the values read from it. Every numeric field is 8 digits,
	 * and ENTGART is 1 byte. The offset moves past each field even when that field fails, so later
	 * fields stay aligned. If the size or tag check fails, the method returns at once with m_iDBAE
	 * still 0.
	 */
	static pfd_svchk_eel_dbae_return eel_dbae_v7(PFD_SVCHK svchk, byte[] abBuf, int iBufPos, int iBufSize, int iBesArt, int iWhgundBetalterpp, int iGeleistet, int iUmwStart, int iBetrag2pp, Return_pfd_svchk_get_verarbdate outverdat, int iVersion) throws PfdMaxErrorException {
		pfd_svchk_eel_dbae_return outDBAE = new pfd_svchk_eel_dbae_return();
		
		// The minimum sizes follow the field layout. Versions 6 and 7 need 4 + 169 = 173 bytes.
		// Version 8 drops WAERB/BRUAE, so 173 - 16 = 157. Version 9 and later add WAELBVON, so 157
		// + 8 = 165.
		if (iVersion == 6) {
			if (iBufSize < 173) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 557);
				return outDBAE;
			}
		} else if (iVersion == 7) {
			if (iBufSize < 173) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 558);
				return outDBAE;
			}
		} else if (iVersion == 8) {
			if (iBufSize < 157) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 558);
				return outDBAE;
			}
		} else {
			if (iBufSize < 165) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 558);
				return outDBAE;
			}
		}
		
		if (pfd_svchk_cmp(abBuf, iBufPos, m_bytearrayDBAE, 0, 4) != 0) {
			outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 475);
			return outDBAE;
		}
		iBufPos += 4;

		// This is set only once the size and tag checks have passed.
		outDBAE.m_iDBAE = 1;

		// WAERB/BRUAE
		int iWaerb = -1;
		if (iVersion < 8) {
			if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
				iWaerb = 0;
				EEL_ADD_ERROR(svchk, 476);
			} else {
				iWaerb = pfd_svchk_get_int(abBuf, iBufPos, 8);
				if (iWaerb > 0 && iBesArt != 2 && iBesArt != 23)
					EEL_ADD_ERROR(svchk, 477);
			}
			iBufPos += 8;

			if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
				EEL_ADD_ERROR(svchk, 478);
			} else {
				int iBruAE1 = pfd_svchk_get_int(abBuf, iBufPos, 8);
				if (iBruAE1 > iWaerb)
					EEL_ADD_ERROR(svchk, 479);
				else if (iWaerb > 0 && iBruAE1 == 0)
					EEL_ADD_ERROR(svchk, 480);
			}
			iBufPos += 8;
		}

		// WAEEELBRU
		int iWaeelbru = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 481);
		} else {
			iWaeelbru = (int)pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iVersion < 9) {
				if (iWaeelbru == 0) {
					if (iWhgundBetalterpp == 1)
						EEL_ADD_ERROR(svchk, 483);
				} else {
					if (iWhgundBetalterpp == 0)
						EEL_ADD_ERROR(svchk, 482);
				}
			}
		}
		// The value stays -1 when the field is not numeric.
		outDBAE.m_iWaehrEelBrutto = iWaeelbru;
		iBufPos += 8;

		// WAEELBVON
		if (iVersion >= 9) {
			if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
				EEL_ADD_ERROR(svchk, 484);
			} else {
				boolean bEelbvonAusstehend = true;
				int iEelbvon = pfd_svchk_get_int(abBuf, iBufPos, 8);
				if (iWaeelbru == 0 && iEelbvon != 0)
					EEL_ADD_ERROR(svchk, 486);
				// 99999999 is accepted without a date check and clears the pending flag. A parsed
				// 0 leaves it set, so a nonzero WAEEELBRU then raises 487.
				if (iEelbvon == 99999999)
					bEelbvonAusstehend = false;
				else {
					int iEelbvonTag;
					iEelbvonTag = pfd_svchk_get_date2(abBuf, iBufPos, 1); 
					if (iEelbvonTag == -1)
						EEL_ADD_ERROR(svchk, 484);
					if (iEelbvonTag > 0) {
						bEelbvonAusstehend = false;
						// The date must lie within five years either side of the processing date.
						if (iEelbvonTag < pfd_svchk_sub_5years(outverdat.m_iVerarbDate) || iEelbvonTag > pfd_svchk_add_5years(outverdat.m_iVerarbDate))
							EEL_ADD_ERROR(svchk, 485);
					}
				}
				if (iWaeelbru > 0 && bEelbvonAusstehend == true)
					EEL_ADD_ERROR(svchk, 487);
			}
			iBufPos += 8;
		}

		// EAZ1VON
		int iEaz1von = -1;
		int iEaz1BIS = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iEaz1von = -1;
			EEL_ADD_ERROR(svchk, 488);
		} else {
			iEaz1von = pfd_svchk_get_date(abBuf, iBufPos, 1);
			if (iEaz1von == -1) {
				EEL_ADD_ERROR(svchk, 488);
			}
		}
		// The value is -1 when the field is unreadable. The EAZ1BIS and EAZ2BIS checks test for
		// this.
		outDBAE.m_iEAZBeginn1 = iEaz1von;
		iBufPos += 8;

		// EAZ1BIS
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iEaz1BIS = -1;
			EEL_ADD_ERROR(svchk, 489);
		} else {
			iEaz1BIS = pfd_svchk_get_date(abBuf, iBufPos, 1);
			if (iEaz1BIS == -1) {
				EEL_ADD_ERROR(svchk, 489);
			} else {
				if (iEaz1von != -1) {
					if (iEaz1BIS < iEaz1von)
						EEL_ADD_ERROR(svchk, 490);
					else if (iEaz1von / 100 != iEaz1BIS / 100
					        && iEaz1BIS / 100 != pfd_svchk_add_1month(iEaz1von) / 100)
						EEL_ADD_ERROR(svchk, 491);
				}
			}
		}
		outDBAE.m_iEAZEnde1 = iEaz1BIS;
		iBufPos += 8;

		// BRUAE1
		int iBruAE1 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 492);
		} else {
			iBruAE1 = (int)pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iBruAE1 == 0) {
				if (iUmwStart == 1 || iUmwStart == 2) {
					EEL_ADD_ERROR(svchk, 493);
				}
			} else {
				if (iUmwStart == 3) {
					EEL_ADD_ERROR(svchk, 494);
				}
			}
		}
		// The value is -1 when unreadable. NETAE1 and ENTANZ compare against it only when it is
		// set.
		outDBAE.m_iBrutto1 = iBruAE1;
		iBufPos += 8;

		// NETAE1
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			int iNetAE1 = -1;
			EEL_ADD_ERROR(svchk, 495);
		} else {
			int iNetAE1 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iNetAE1 == 0) {
				if (iUmwStart == 1 || iUmwStart == 2) {
					EEL_ADD_ERROR(svchk, 497);
				}
			} else {
				if (iUmwStart == 3) {
					EEL_ADD_ERROR(svchk, 498);
				} else {
					if (iBruAE1 != -1 && iBruAE1 < iNetAE1) {
						EEL_ADD_ERROR(svchk, 496);
					}
				}
			}
		}
		iBufPos += 8;

		// UMGEWAE
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			// An unreadable UMGEWAE is stored as 0.
			outDBAE.m_iUMGEWAE = 0;
			EEL_ADD_ERROR(svchk, 499);
		} else {
			outDBAE.m_iUMGEWAE = (int)pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iVersion < 9) {
				if (outDBAE.m_iUMGEWAE != 0) {
					switch (iBesArt) {
					case 11:
					case 12:
					case 22:
					case 31:
						EEL_ADD_ERROR(svchk, 500);
						break;
					}
				}
			}
		}
		iBufPos += 8;

		// ENTGART
		if (abBuf[iBufPos] < 0x31 || abBuf[iBufPos] > 0x33) {
			outDBAE.m_iEntgart = 0;
			EEL_ADD_ERROR(svchk, 501);
		} else {
			if (abBuf[iBufPos] == 0x31) {
				if (iGeleistet == 0) {
					if (iVersion < 8) {
						if (iBesArt != 2 && iBesArt != 23) {
							EEL_ADD_ERROR(svchk, 502);
						}
					} else {
						EEL_ADD_ERROR(svchk, 502);
					}
				}
			} else if (abBuf[iBufPos] == 0x32 || abBuf[iBufPos] == 0x33) {
				if (iGeleistet == 1) {
					EEL_ADD_ERROR(svchk, 503);
				}
			}
			// Subtracting 0x30 turns '1'..'3' into 1..3. An invalid byte leaves 0.
			outDBAE.m_iEntgart = abBuf[iBufPos] - 0x30;
		}
		iBufPos++;

		// ENTANZ
		int iEntanz = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iEntanz = -1;
			EEL_ADD_ERROR(svchk, 504);
		} else {
			iEntanz = (int)pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iEntanz != 0) {
				if (outDBAE.m_iEntgart == 1 || outDBAE.m_iEntgart == 3) {
					EEL_ADD_ERROR(svchk, 505);
				} else if(iEntanz > 0 && iEntanz == iBruAE1) {
					// The error number depends on the version: 508 up to version 7, 509 from
					// version 8.
					if (iBetrag2pp == 0 || iVersion >= 10) {
						if (iVersion <= 7) {
							EEL_ADD_ERROR(svchk, 508);
						} else {
							EEL_ADD_ERROR(svchk, 509);
						}
					}
				}
			}
		}
		iBufPos += 8;

		// WGEB
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 510);
		} else {
			int iWgeb = pfd_svchk_get_int(abBuf, iBufPos, 8);
			// The check is skipped when ENTANZ failed to parse (-1).
			if (iWgeb > iEntanz && iEntanz != -1) {
				EEL_ADD_ERROR(svchk, 511);
			}
			else if (iEntanz > 0 && iWgeb == 0) {
				EEL_ADD_ERROR(svchk, 512);
			}
		}
		iBufPos += 8;

		// EAZ2VON
		int iEaz2von = -1;
		int iEaz2BIS = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 514);
		} else {
			iEaz2von = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz2von == -1) {
				EEL_ADD_ERROR(svchk, 514);
			} else {
				if ((iBetrag2pp == 0 || iVersion >= 10) && outDBAE.m_iEntgart == 1) {
					if (iEaz2von != 0) {
						EEL_ADD_ERROR(svchk, 515);
					}
				}
			}
		}
		outDBAE.m_iEAZBeginn2 = iEaz2von;
		iBufPos += 8;

		// EAZ2BIS
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 516);
		} else {
			iEaz2BIS = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz2BIS == -1) {
				EEL_ADD_ERROR(svchk, 516);
			} else {
				// A EAZ2VON of 0 means no second period, so EAZ2BIS must be 0 as well.
				if (iEaz2von == 0) {
					if (iEaz2BIS != 0) {
						EEL_ADD_ERROR(svchk, 517);
					}
				} else if (iEaz2von != -1){
					if (iEaz2BIS == 0) {
						EEL_ADD_ERROR(svchk, 518);
					} else if (iEaz2BIS < iEaz2von) {
						EEL_ADD_ERROR(svchk, 519);
					} else if (iEaz2BIS >= iEaz1von) {
						EEL_ADD_ERROR(svchk, 520);
					} else {
						if (iEaz2von / 100 != iEaz2BIS / 100
					        && iEaz2von / 100 != pfd_svchk_add_1month(iEaz2BIS) / 100) {
							EEL_ADD_ERROR(svchk, 521);
						}

					}
				}
			}
		}
		outDBAE.m_iEAZEnde2 = iEaz2BIS;
		iBufPos += 8;

		// BRU2
		int iBru2 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			// An unreadable BRU2 is stored as 0, so the NET2 checks compare against 0 rather than
			// -1.
			iBru2 = 0;
			EEL_ADD_ERROR(svchk, 522);
		} else {
			iBru2 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			// An EAZ2BIS of -1 from a parse error takes the else branch, not the empty-period
			// branch.
			if (iEaz2BIS == 0) {
				if (iBru2 > 0) {
					EEL_ADD_ERROR(svchk, 523);
				}
			} else {
				if (iBru2 > 0 && outDBAE.m_iEntgart == 2 && iEntanz == 0) {
					EEL_ADD_ERROR(svchk, 507);
				}
			}
		}
		outDBAE.m_iBruttoAE2 = iBru2;
		iBufPos += 8;

		// NET2
		int iNet2 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iNet2 = 0;
			EEL_ADD_ERROR(svchk, 526);
		} else {
			iNet2 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iNet2 > iBru2) {
				EEL_ADD_ERROR(svchk, 527);
			} else if (iBru2 > 0 && iNet2 == 0) {
				EEL_ADD_ERROR(svchk, 528);
			}
		}
		outDBAE.m_iNettoAE2 = iNet2;
		iBufPos += 8;

		// EAZ3VON
		int iEaz3von = -1;
		int iEaz3BIS = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 530);
		} else {
			iEaz3von = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz3von == -1) {
				EEL_ADD_ERROR(svchk, 530);
			} else {
				// A third period is only allowed when a second one exists.
				if (iEaz2BIS == 0 && iEaz3von > 0) {
					EEL_ADD_ERROR(svchk, 531);
				}
			}
		}
		outDBAE.m_iEAZBeginn3 = iEaz3von;
		iBufPos += 8;

		// EAZ3BIS
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 533);
		} else {
			iEaz3BIS = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz3BIS == -1) {
				EEL_ADD_ERROR(svchk, 533);
			} else {
				if (iEaz3von == 0) {
					if (iEaz3BIS > 0) {
						EEL_ADD_ERROR(svchk, 534);
					}
				} else if (iEaz3von != -1) {
					if (iEaz3BIS == 0) {
						EEL_ADD_ERROR(svchk, 535);
					} else if (iEaz3BIS < iEaz3von) {
						EEL_ADD_ERROR(svchk, 536);
					} else if (iEaz3BIS >= iEaz2von)  {
						EEL_ADD_ERROR(svchk, 537);
					} else {
						if (iEaz3von / 100 != iEaz3BIS / 100
					        && iEaz3von / 100 != iEaz3BIS / 100
					        && iEaz3von / 100 != pfd_svchk_add_1month(iEaz3BIS) / 100) {
							EEL_ADD_ERROR(svchk, 538);
						}

					}
				}
			}
		}
		outDBAE.m_iEAZEnde3 = iEaz3BIS;
		iBufPos += 8;

		// BRU3
		int iBru3 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			// As with BRU2, an unreadable value becomes 0 for the NET3 checks.
			iBru3 = 0;
			EEL_ADD_ERROR(svchk, 539);
		} else {
			iBru3 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iEaz3BIS == 0 && iBru3 > 0) {
				EEL_ADD_ERROR(svchk, 540);
			}
		}
		outDBAE.m_iBruttoAE3 = iBru3;
		iBufPos += 8;

		// NET3
		int iNet3 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iNet3 = 0;
			EEL_ADD_ERROR(svchk, 543);
		} else {
			iNet3 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iNet3 > iBru3) {
				EEL_ADD_ERROR(svchk, 544);
			} else if (iBru3 > 0 && iNet3 == 0) {
				EEL_ADD_ERROR(svchk, 545);
			}
		}
		outDBAE.m_iNettoAE3 = iNet3;
		iBufPos += 8;

		// EZKV
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			outDBAE.m_iEZKV = 0;
			EEL_ADD_ERROR(svchk, 547);
		} else {
			outDBAE.m_iEZKV = pfd_svchk_get_int(abBuf, iBufPos, 8);
		}
		iBufPos += 8;

		// EZRV
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			outDBAE.m_iEZRV = 0;
			EEL_ADD_ERROR(svchk, 549);
		} else {
			outDBAE.m_iEZRV = pfd_svchk_get_int(abBuf, iBufPos, 8);
		}
		// This rule applies only from version 8 and only for processing dates before 20160701. It
		// relies on m_iEZKV having been read above.
		if (iVersion >= 8 && outverdat.m_iVerarbDate < 20160701 && outDBAE.m_iEZRV == 0) {
			if (outDBAE.m_iEZKV > 0)
				EEL_ADD_ERROR(svchk, 551);
		}
		iBufPos += 8;

		// EZALV
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			outDBAE.m_iEZALV = 0;
			EEL_ADD_ERROR(svchk, 552);
		} else {
			outDBAE.m_iEZALV = pfd_svchk_get_int(abBuf, iBufPos, 8);
		}
		if (iVersion >= 8 && outverdat.m_iVerarbDate < 20160701  && outDBAE.m_iEZALV == 0) {
			if (outDBAE.m_iEZKV > 0)
				EEL_ADD_ERROR(svchk, 554);
		}

		return outDBAE;
	}

}
