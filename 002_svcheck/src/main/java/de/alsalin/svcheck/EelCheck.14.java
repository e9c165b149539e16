package de.alsalin.svcheck;

/*
 * EEL (DBFR) record validation routines, which check a record's header, its date
 * fields and its counters, and report each problem through the error counter.
 */
public class EelCheck {

	/**
	 * Result of eel_dbfr_v7: the error count and the number of dates the record announced.
	 */
	public static class pfd_svchk_eel_dbfr_return {
		public int m_iErrorCount;
		public int m_iAnFr;
	}

    /**
     * Checks a fixed-layout DBFR record starting at offset field and returns the error count. A
     * short record or a wrong tag ends the check at once. After that every field is checked even
     * when an earlier one failed, so one record can report many errors.
     */
    static int eel_dbfr(Misc.PFD_SVCHK svchk, byte[] byteArray, int field, int iLength, int idate_ver_ab) throws Misc.PfdMaxErrorException
    {
        if (iLength < 203) { return Misc.pfd_svchk_add_error(svchk, 803); }
        if (Misc.pfd_svchk_cmp(byteArray, field, Misc.m_bytearrayDBFR, 0, 4) != 0) { return Misc.pfd_svchk_add_error(svchk, 693); }
        // Every advance must match the field width just checked. Changing one width shifts all
        // following fields.
        field += 4;
        int idatum1 = -1;
        int idatum2 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 694);
        } else {
            idatum1 = Misc.pfd_svchk_get_date(byteArray, field, 1);
            if (idatum1 == -1) {
                EEL_ADD_ERROR(svchk, 694);
            } else if ((idatum1 <= idate_ver_ab) && (idate_ver_ab != -1)) {
                EEL_ADD_ERROR(svchk, 703);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 704);
        } else {
            idatum2 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum2 == -1) {
                // An unreadable date is turned into 0, so the next field is then required to be
                // zero. A non-numeric field keeps -1 instead, and any positive successor passes
                // the order check against -1.
                idatum2 = 0;
                EEL_ADD_ERROR(svchk, 704);
            } else if ((idatum2 > 0) && (idatum2 <= idatum1)) {
                EEL_ADD_ERROR(svchk, 706);
            }
        }
        field += 8;
        int idatum3 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 707);
        } else {
            idatum3 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum3 == -1) {
                idatum3 = 0;
                EEL_ADD_ERROR(svchk, 707);
            } else if (idatum2 == 0) {
                if (idatum3 != 0) {
                    EEL_ADD_ERROR(svchk, 709);
                }
            } else if ((idatum3 > idatum2) || (idatum3 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 710);
            }
        }
        field += 8;
        int idatum5 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 712);
        } else {
            idatum5 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum5 == -1) {
                idatum5 = 0;
                EEL_ADD_ERROR(svchk, 712);
            } else if (idatum3 == 0) {
                if (idatum5 != 0) {
                    EEL_ADD_ERROR(svchk, 714);
                }
            } else if ((idatum5 > idatum3) || (idatum5 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 715);
            }
        }
        field += 8;
        int idatum6 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 716);
        } else {
            idatum6 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum6 == -1) {
                idatum6 = 0;
                EEL_ADD_ERROR(svchk, 716);
            } else if (idatum5 == 0) {
                if (idatum6 != 0) {
                    EEL_ADD_ERROR(svchk, 718);
                }
            } else if ((idatum6 > idatum5) || (idatum6 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 719);
            }
        }
        field += 8;
        int idatum7 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 720);
        } else {
            idatum7 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum7 == -1) {
                idatum7 = 0;
                EEL_ADD_ERROR(svchk, 720);
            } else if (idatum6 == 0) {
                if (idatum7 != 0) {
                    EEL_ADD_ERROR(svchk, 722);
                }
            } else if ((idatum7 > idatum6) || (idatum7 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 723);
            }
        }
        field += 8;
        int idatum8 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 724);
        } else {
            idatum8 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum8 == -1) {
                idatum8 = 0;
                EEL_ADD_ERROR(svchk, 724);
            } else if (idatum7 == 0) {
                if (idatum8 != 0) {
                    EEL_ADD_ERROR(svchk, 726);
                }
            } else if ((idatum8 > idatum7) || (idatum8 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 727);
            }
        }
        field += 8;
        int idatum9 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 730);
        } else {
            idatum9 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum9 == -1) {
                idatum9 = 0;
                EEL_ADD_ERROR(svchk, 730);
            } else if (idatum8 == 0) {
                if (idatum9 != 0) {
                    EEL_ADD_ERROR(svchk, 732);
                }
            } else if ((idatum9 > idatum8) || (idatum9 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 733);
            }
        }
        field += 8;
        int idatum10 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 736);
        } else {
            idatum10 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum10 == -1) {
                idatum10 = 0;
                EEL_ADD_ERROR(svchk, 736);
            } else if (idatum9 == 0) {
                if (idatum10 != 0) {
                    EEL_ADD_ERROR(svchk, 738);
                }
            } else if ((idatum10 > idatum9) || (idatum10 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 739);
            }
        }
        field += 8;
        int idatum11 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 742);
        } else {
            idatum11 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum11 == -1) {
                idatum11 = 0;
                EEL_ADD_ERROR(svchk, 742);
            } else if (idatum10 == 0) {
                if (idatum11 != 0) {
                    EEL_ADD_ERROR(svchk, 744);
                }
            } else if ((idatum11 > idatum10) || (idatum11 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 745);
            }
        }
        field += 8;
        int idatum12 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 746);
        } else {
            idatum12 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum12 == -1) {
                idatum12 = 0;
                EEL_ADD_ERROR(svchk, 746);
            } else if (idatum11 == 0) {
                if (idatum12 != 0) {
                    EEL_ADD_ERROR(svchk, 748);
                }
            } else if ((idatum12 > idatum11) || (idatum12 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 749);
            }
        }
        field += 8;
        int idatum13 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 750);
        } else {
            idatum13 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum13 == -1) {
                idatum13 = 0;
                EEL_ADD_ERROR(svchk, 750);
            } else if (idatum12 == 0) {
                if (idatum13 != 0) {
                    EEL_ADD_ERROR(svchk, 752);
                }
            } else if ((idatum13 > idatum12) || (idatum13 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 753);
            }
        }
        field += 8;
        int idatum14 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 755);
        } else {
            idatum14 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum14 == -1) {
                idatum14 = 0;
                EEL_ADD_ERROR(svchk, 755);
            } else if (idatum13 == 0) {
                if (idatum14 != 0) {
                    EEL_ADD_ERROR(svchk, 757);
                }
            } else if ((idatum14 > idatum13) || (idatum14 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 758);
            }
        }
        field += 8;
        int idatum15 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 759);
        } else {
            idatum15 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum15 == -1) {
                idatum15 = 0;
                EEL_ADD_ERROR(svchk, 759);
            } else if (idatum14 == 0) {
                if (idatum15 != 0) {
                    EEL_ADD_ERROR(svchk, 760);
                }
            } else if ((idatum15 > idatum14) || (idatum15 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 761);
            }
        }
        field += 8;
        int idatum16 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 762);
        } else {
            idatum16 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum16 == -1) {
                idatum16 = 0;
                EEL_ADD_ERROR(svchk, 762);
            } else if (idatum15 == 0) {
                if (idatum16 != 0) {
                    EEL_ADD_ERROR(svchk, 763);
                }
            } else if ((idatum16 > idatum15) || (idatum16 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 764);
            }
        }
        field += 8;
        int idatum17 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 765);
        } else {
            idatum17 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum17 == -1) {
                idatum17 = 0;
                EEL_ADD_ERROR(svchk, 765);
            } else if (idatum16 == 0) {
                if (idatum17 != 0) {
                    EEL_ADD_ERROR(svchk, 766);
                }
            } else if ((idatum17 > idatum16) || (idatum17 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 767);
            }
        }
        field += 8;
        int idatum18 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 768);
        } else {
            idatum18 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum18 == -1) {
                idatum18 = 0;
                EEL_ADD_ERROR(svchk, 768);
            } else if (idatum17 == 0) {
                if (idatum18 != 0) {
                    EEL_ADD_ERROR(svchk, 769);
                }
            } else if ((idatum18 > idatum17) || (idatum18 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 770);
            }
        }
        field += 8;
        int idatum19 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 771);
        } else {
            idatum19 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum19 == -1) {
                idatum19 = 0;
                EEL_ADD_ERROR(svchk, 771);
            } else if (idatum18 == 0) {
                if (idatum19 != 0) {
                    EEL_ADD_ERROR(svchk, 772);
                }
            } else if ((idatum19 > idatum18) || (idatum19 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 773);
            }
        }
        field += 8;
        int idatum20 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 774);
        } else {
            idatum20 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum20 == -1) {
                idatum20 = 0;
                EEL_ADD_ERROR(svchk, 774);
            } else if (idatum19 == 0) {
                if (idatum20 != 0) {
                    EEL_ADD_ERROR(svchk, 775);
                }
            } else if ((idatum20 > idatum19) || (idatum20 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 776);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 777);
        } else {
            int idatum21 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum21 == -1) {
                EEL_ADD_ERROR(svchk, 777);
            } else if (idatum20 == 0) {
                if (idatum21 != 0) {
                    EEL_ADD_ERROR(svchk, 778);
                }
            } else if ((idatum21 > idatum20) || (idatum21 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 779);
            }
        }
        // idatum22 keeps -1 when unreadable. The checks on idatum23, iPmzAnz and idatum25 test for
        // -1 and skip their order or presence rules.
        field += 8;
        int idatum22 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 780);
        } else {
            idatum22 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum22 == -1) {
                EEL_ADD_ERROR(svchk, 780);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 781);
        } else {
            int idatum23 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum23 == -1) {
                EEL_ADD_ERROR(svchk, 781);
            } else if (idatum22 == 0) {
                if (idatum23 != 0) {
                    EEL_ADD_ERROR(svchk, 782);
                }
            } else if (idatum22 != -1) {
                if (idatum23 == 0) {
                    EEL_ADD_ERROR(svchk, 783);
                }
                // When set, idatum23 must not be earlier than idatum22. Otherwise it must be
                // earlier than idatum1.
                if ((idatum23 < idatum22) && (idatum23 != 0)) {
                    EEL_ADD_ERROR(svchk, 784);
                } else if (idatum23 >= idatum1) {
                    EEL_ADD_ERROR(svchk, 785);
                }
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 786);
        } else {
            int iPmzAnz = Misc.pfd_svchk_get_int(byteArray, field, 2);
            // iPmzAnz must be zero exactly when idatum22 is zero, and non-zero when idatum22 holds
            // a date.
            if (idatum22 == 0) {
                if (iPmzAnz != 0) {
                    EEL_ADD_ERROR(svchk, 787);
                }
            } else if ((iPmzAnz == 0) && (idatum22 != -1)) {
                EEL_ADD_ERROR(svchk, 788);
            }
        }
        field += 2;
        int idatum24 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 789);
        } else {
            idatum24 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum24 == -1) {
                EEL_ADD_ERROR(svchk, 789);
            } else if ((idatum22 == 0) && (idatum24 != 0)) {
                EEL_ADD_ERROR(svchk, 790);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 791);
        } else {
            int idatum25 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum25 == -1) {
                EEL_ADD_ERROR(svchk, 791);
            } else if (idatum24 == 0) {
                if (idatum25 != 0) {
                    EEL_ADD_ERROR(svchk, 792);
                }
            } else if (idatum24 != -1) {
                if (idatum25 == 0) {
                    EEL_ADD_ERROR(svchk, 793);
                } else if (idatum25 < idatum24) {
                    EEL_ADD_ERROR(svchk, 794);
                } else if (idatum25 >= idatum22) {
                    EEL_ADD_ERROR(svchk, 795);
                }
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 796);
        } else {
            int iBasGrund = Misc.pfd_svchk_get_int(byteArray, field, 2);
            // iBasGrund must be zero exactly when idatum24 is zero, and non-zero when idatum24
            // holds a date.
            if (idatum24 == 0) {
                if (iBasGrund != 0) {
                    EEL_ADD_ERROR(svchk, 797);
                }
            } else if ((iBasGrund == 0) && (idatum24 != -1)) {
                EEL_ADD_ERROR(svchk, 798);
            }
        }
        field += 2;
        int iAnFrJhr = -1;
        // A single ASCII digit from '0' to '3' (48 to 51), giving iAnFrJhr 0 to 3. On a bad byte
        // iAnFrJhr stays -1, and the month rule below does not raise 801.
        if ((byteArray[field] < 48) || (byteArray[field] > 51)) {
            EEL_ADD_ERROR(svchk, 799);
        } else {
            iAnFrJhr = byteArray[field] - 48;
        }
        field++;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 800);
        } else {
            int iAnFrMon = Misc.pfd_svchk_get_int(byteArray, field, 2);
            // The month value must lie in 0 to 20, and it may be non-zero only when the year digit
            // is 0.
            if ((iAnFrMon < 0) || (iAnFrMon >= 21)) {
                EEL_ADD_ERROR(svchk, 800);
            } else if ((iAnFrMon > 0) && ((iAnFrJhr == 1) || (iAnFrJhr == 2) || (iAnFrJhr == 3))) {
                EEL_ADD_ERROR(svchk, 801);
            }
        }
        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBFR record whose count field says how many 8-byte dates follow. r.m_iAnFr stays 0
     * on every return made before the count is read, so callers see no dates for those records.
     */
    static pfd_svchk_eel_dbfr_return eel_dbfr_v7(Misc.PFD_SVCHK svchk, byte[] byteArray, int field, int iLength, int idate_ver_ab, int iVorgtyp, Misc.Return_pfd_svchk_get_verarbdate rValues) throws Misc.PfdMaxErrorException
    {
        pfd_svchk_eel_dbfr_return r = new pfd_svchk_eel_dbfr_return();
        r.m_iAnFr = 0;

        // 11 is the fixed header: 4-byte tag, 2 digits, 1 year digit, 2 month digits and the
        // 2-digit date count.
        if (iLength < 11) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 804); return r; }
        if (Misc.pfd_svchk_cmp(byteArray, field, Misc.m_bytearrayDBFR, 0, 4) != 0) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 693); return r; }
        field += 4;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 695);
        }
        field += 2;
        int iAnFrJhr = -1;
        // Same year-digit and month rules as in eel_dbfr, reported with their own error codes.
        if ((byteArray[field] < 48) || (byteArray[field] > 51)) {
            EEL_ADD_ERROR(svchk, 696);
        } else {
            iAnFrJhr = byteArray[field] - 48;
        }
        field++;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 697);
        } else {
            int iAnFrMon = Misc.pfd_svchk_get_int(byteArray, field, 2);
            if ((iAnFrMon < 0) || (iAnFrMon >= 21)) {
                EEL_ADD_ERROR(svchk, 697);
            } else if ((iAnFrMon > 0) && ((iAnFrJhr == 1) || (iAnFrJhr == 2) || (iAnFrJhr == 3))) {
                EEL_ADD_ERROR(svchk, 698);
            }
        }
        field += 2;
        // An unreadable count is fatal, because the length check and the loop below depend on it.
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 700);
            return r;
        }
        int iAnFr = Misc.pfd_svchk_get_int(byteArray, field, 2);
        // Only iVorgtyp 0 requires a count from 1 to 20. Other types accept any numeric count,
        // including 0.
        if ((iVorgtyp == 0) && ((iAnFr < 1) || (iAnFr > 20))) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 700); return r; }
        r.m_iAnFr = iAnFr;
        field += 2;
        // The record must hold every date the count announces. For example, iAnFr 3 needs at least
        // 11 + 24 = 35 bytes.
        if (iLength < 11 + (iAnFr * 8)) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 804); return r; }
        for (int i = 0 ; i < iAnFr; ++i) {
            if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
                EEL_ADD_ERROR(svchk, 701);
            } else {
                int idatum = Misc.pfd_svchk_get_date(byteArray, field, 1);
                if (idatum == -1) {
                    EEL_ADD_ERROR(svchk, 701);
                } else if (((iVorgtyp == 2) || (iVorgtyp == 0x17)) && (idatum >= 20150101)) {
                    EEL_ADD_ERROR(svchk, 121);
                    return r;
                }
            }
            field += 8;
        }
        return r;
    }
}
