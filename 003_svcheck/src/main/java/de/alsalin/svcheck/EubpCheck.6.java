package de.alsalin.svcheck;

public class EubpCheck {

    /**
     * Checks a DSAN record: its fixed part, the entries with their sub entries and the DBKN, DBS3
     * and DBFE blocks that follow. Errors are reported by code through svchk.
     */
    static int eubp_dsan(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_dsan result, byte[] a_pabData, int a_iWachkreisInformationDataKind, byte[] a_pabPreviousData, String a_pszVerarbeitungsDatum) throws Misc.PfdMaxErrorException {
        boolean bStayConnected = false;
        boolean bWithDbs3 = false;
        int iRefNr1 = 0;
        int iRefNr2 = 0;
        int iDBs = 0;
        Misc.Return_pfd_svchk_get_verarbdate pfd_svchk_get_verarbdate = null;
        int iBlockStartOff = 0;
        int iBlockLen = 0;
        int iRemoveNumFBOs = 0;
        int iAdrLen = 0;
        int iBlockNum = 0;
        int iSimultaneousBlockEditRules = 0;
        int iAfus = 0;
        int dataLen = 0;
        int dbLen = 0;
        int iData_offset = 0;
        pfd_svchk_get_verarbdate = Misc.pfd_svchk_get_verarbdate(a_pszVerarbeitungsDatum);
        dataLen = a_pabData.length;
        // iEubpLen counts the bytes not yet consumed. Every advance of iData_offset is paired with
        // an equal decrement, so the block lookups and the trailing check below can see how much
        // of the record is left.
        int iEubpLen = a_pabData.length;
        // the record version at offset 39 decides the minimum length of the fixed part
        int iVersionField = Misc.pfd_svchk_get_int(a_pabData, 39 + iData_offset, 2);
        if (iVersionField < 4) {
            if (dataLen < 117) {
                // Errors returned through pfd_svchk_add_error stop the check, because later
                // offsets would be unreliable. EUBP_ADD_ERROR records the error and parsing goes
                // on.
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        } else if (iVersionField < 5) {
            if (dataLen < 118) {
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        } else if (dataLen < 195) {
            return Misc.pfd_svchk_add_error(svchk, 137);
        }
        if (Misc.pfd_svchk_cmp(a_pabData, 0 + iData_offset, Misc.m_bytearrayDSAN, 0, 4) == 0) {
            iData_offset += 4;
            iEubpLen -= 4;
        } else {
            return Misc.pfd_svchk_add_error(svchk, 135);
        }
        // Only kinds 61 to 64 are accepted. Kinds 61 and 62 get extra checks further on.
        if (a_iWachkreisInformationDataKind == 61 || a_iWachkreisInformationDataKind == 62 || a_iWachkreisInformationDataKind == 63 || a_iWachkreisInformationDataKind == 64) {
        } else {
            EUBP_ADD_ERROR(svchk, 136);
        }
        if (Misc.pfd_svchk_cmp(a_pabData, 0 + iData_offset, Misc.m_bytearrayEUBP_, 0, 5) == 0) {
        } else {
            EUBP_ADD_ERROR(svchk, 138);
        }
        iData_offset += 5;
        iEubpLen -= 5;
        // This is a 15-byte field: the first 8 bytes hold the number and the last 7 must be blank,
        // as checked after the offset moves by 8.
        iRefNr1 = Misc.pfd_svchk_get_bbnr(a_pabData, 0 + iData_offset, 9 - 1);
        if (iRefNr1 == -1) {
            EUBP_ADD_ERROR(svchk, 139);
        } else {
            // From processing date 20180101 on, a number starting with 'A' (65) goes through the
            // special check instead of the normal one.
            if (pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && a_pabData[0 + iData_offset] == 65) {
                if (Misc.pfd_svchk_special_betrnr(iRefNr1, 0) == 0) {
                } else {
                    EUBP_ADD_ERROR(svchk, 139);
                }
            } else if (Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) == 0) {
            } else {
                EUBP_ADD_ERROR(svchk, 139);
            }
            if ((a_iWachkreisInformationDataKind == 61 || a_iWachkreisInformationDataKind == 62) && a_pabPreviousData != null) {
                // For kinds 61 and 62, the whole 15-byte field must equal the one at offset 5 of
                // the previous record.
                if (Misc.pfd_svchk_cmp(a_pabPreviousData, 5, a_pabData, 0 + iData_offset, 15) == 0) {
                } else {
                    EUBP_ADD_ERROR(svchk, 140);
                }
            }
        }
        iData_offset += 8;
        iEubpLen -= 8;
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
        } else {
            EUBP_ADD_ERROR(svchk, 139);
        }
        iData_offset += 7;
        iEubpLen -= 7;
        iRefNr1 = Misc.pfd_svchk_get_bbnr(a_pabData, 0 + iData_offset, 9 - 1);
        if (iRefNr1 == -1) {
            EUBP_ADD_ERROR(svchk, 141);
        } else {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate >= 20180101 && a_pabData[0 + iData_offset] == 65) {
                if (Misc.pfd_svchk_special_betrnr(iRefNr1, 0) == 0) {
                } else {
                    EUBP_ADD_ERROR(svchk, 141);
                }
            } else if (Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) == 0) {
            } else {
                EUBP_ADD_ERROR(svchk, 141);
            }
            if (a_iWachkreisInformationDataKind == 61 || a_iWachkreisInformationDataKind == 62) {
                // Kinds 61 and 62 only accept this fixed second reference number.
                if (iRefNr1 != 66667777) {
                    EUBP_ADD_ERROR(svchk, 142);
                }
            }
        }
        iData_offset += 8;
        iEubpLen -= 8;
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
        } else {
            EUBP_ADD_ERROR(svchk, 141);
        }
        iData_offset += 7;
        iEubpLen -= 7;
        if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 2)) {
            return Misc.pfd_svchk_add_error(svchk, 143);
        }
        // Format version and processing date must fit together. Version 3 is valid up to 20160630,
        // version 4 from 20160101 to 20220630, and version 5 from 20210701. The windows overlap,
        // and any other version stops parsing.
        iRefNr2 = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 2);
        if (iRefNr2 == 3) {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate > 20160630) {
                return Misc.pfd_svchk_add_error(svchk, 144);
            }
        } else if (iRefNr2 == 4) {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate < 20160101 || pfd_svchk_get_verarbdate.m_iVerarbDate > 20220630) {
                return Misc.pfd_svchk_add_error(svchk, 144);
            }
        } else if (iRefNr2 == 5) {
            if (pfd_svchk_get_verarbdate.m_iVerarbDate < 20210701) {
                return Misc.pfd_svchk_add_error(svchk, 144);
            }
        } else {
            return Misc.pfd_svchk_add_error(svchk, 144);
        }
        iData_offset += 2;
        iEubpLen -= 2;
        // Versions below 5 use a 20-byte stamp of 8 date digits, 6 time digits and 6 more bytes.
        // Version 5 uses 17 bytes, with 3 instead of the last 6. Both branches below add up to
        // iBlockLen.
        if (iRefNr2 < 5) {
            iBlockLen = 20;
        } else {
            iBlockLen = 17;
        }
        if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, iBlockLen)) {
            EUBP_ADD_ERROR(svchk, 145);
            // A non-numeric stamp is skipped whole, so the offsets stay aligned with the record
            // layout.
            iData_offset += iBlockLen;
            iEubpLen -= iBlockLen;
        } else {
            // iBlockStartOff only holds the date or time result for the -1 test; nothing else
            // reads it.
            iBlockStartOff = Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1);
            if (iBlockStartOff == -1) {
                EUBP_ADD_ERROR(svchk, 146);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            iBlockStartOff = Misc.pfd_svchk_get_time(a_pabData, 0 + iData_offset);
            if (iBlockStartOff == -1) {
                EUBP_ADD_ERROR(svchk, 147);
            }
            iData_offset += (3 * 2);
            iEubpLen -= (3 * 2);
            if (iRefNr2 < 5) {
                iData_offset += (3 * 2);
                iEubpLen -= (3 * 2);
            } else {
                iData_offset += 3;
                iEubpLen -= 3;
            }
        }
        // The flag must be 0 or 1; a failed read is treated as -1. A value above 1 is also forced
        // to -1, so that the block count check below does not add a second error for the same
        // field.
        iRemoveNumFBOs = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 1);
        if (iRemoveNumFBOs == -1) {
            EUBP_ADD_ERROR(svchk, 148);
        } else if (iRemoveNumFBOs > 1) {
            iRemoveNumFBOs = -1;
            EUBP_ADD_ERROR(svchk, 149);
        } else if (a_iWachkreisInformationDataKind == 61 || a_iWachkreisInformationDataKind == 62) {
            if (iRemoveNumFBOs != 0) {
                EUBP_ADD_ERROR(svchk, 150);
            }
        }
        iData_offset += 1;
        iEubpLen -= 1;
        if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
            EUBP_ADD_ERROR(svchk, 151);
            iBlockNum = 0;
        } else {
            // Subtracting 48 turns the single ASCII digit into 0..9.
            iBlockNum = a_pabData[0 + iData_offset] - 48;
            // A zero flag requires a zero block count. A set flag requires at least one block, but
            // an invalid flag (-1) skips that check. Example: flag '1' with count '0' gives code
            // 153.
            if (iRemoveNumFBOs == 0) {
                if (iBlockNum != 0) {
                    EUBP_ADD_ERROR(svchk, 152);
                }
            } else if (iBlockNum == 0) {
                if (iRemoveNumFBOs != -1) {
                    EUBP_ADD_ERROR(svchk, 153);
                }
            }
        }
        iData_offset += 1;
        iEubpLen -= 1;
        if (iRefNr2 < 5) {
            iBlockLen = 20;
        } else {
            iBlockLen = 100;
        }
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, iBlockLen)) {
            EUBP_ADD_ERROR(svchk, 155);
        }
        iData_offset += iBlockLen;
        iEubpLen -= iBlockLen;
        // bStayConnected is reused here only to note whether this 20-byte field has content. Codes
        // 156 and 157 are added only when it and the next 12 bytes are all empty. The entry loop
        // later resets the flag.
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 20)) {
            bStayConnected = false;
        } else {
            bStayConnected = true;
        }
        iData_offset += 20;
        iEubpLen -= 20;
        if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, (2 * 6)) && !bStayConnected) {
            EUBP_ADD_ERROR(svchk, 156);
            EUBP_ADD_ERROR(svchk, 157);
        }
        iData_offset += (2 * 6);
        iEubpLen -= (2 * 6);
        // The entry count has 2 digits for versions below 4 and 3 digits otherwise. A non-numeric
        // or zero count stops parsing, so at least one entry is always read.
        if (iRefNr2 < 4) {
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 2)) {
                return Misc.pfd_svchk_add_error(svchk, 158);
            }
            iAdrLen = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 2);
            if (iAdrLen <= 0) {
                return Misc.pfd_svchk_add_error(svchk, 159);
            }
            iData_offset += 2;
            iEubpLen -= 2;
        } else {
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 3)) {
                return Misc.pfd_svchk_add_error(svchk, 158);
            }
            iAdrLen = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 3);
            if (iAdrLen <= 0) {
                return Misc.pfd_svchk_add_error(svchk, 159);
            }
            iData_offset += 3;
            iEubpLen -= 3;
        }
        // Entries have no length prefix. Each is walked field by field, and its size depends on
        // the version and its sub entry count.
        for (int iAdr = 0; iAdr < iAdrLen; ++iAdr) {
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 160);
            } else {
                iBlockStartOff = Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1);
                if (iBlockStartOff == -1) {
                    EUBP_ADD_ERROR(svchk, 161);
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (iRefNr2 < 5) {
                iBlockLen = 20;
            } else {
                iBlockLen = 17;
            }
            // Same stamp layout as in the fixed part: 8+6+6 = 20 bytes, or 8+6+3 = 17 for version
            // 5. iEubpLen is reduced once by iBlockLen after either branch.
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, iBlockLen)) {
                EUBP_ADD_ERROR(svchk, 162);
                iData_offset += iBlockLen;
            } else {
                iBlockStartOff = Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1);
                if (iBlockStartOff == -1) {
                    EUBP_ADD_ERROR(svchk, 163);
                }
                iData_offset += 8;
                iBlockStartOff = Misc.pfd_svchk_get_time(a_pabData, 0 + iData_offset);
                if (iBlockStartOff == -1) {
                    EUBP_ADD_ERROR(svchk, 164);
                }
                iData_offset += (3 * 2);
                if (iRefNr2 < 5) {
                    iData_offset += (3 * 2);
                } else {
                    iData_offset += 3;
                }
            }
            iEubpLen -= iBlockLen;
            iData_offset += 20;
            iEubpLen -= 20;
            iData_offset += 20;
            iEubpLen -= 20;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 165);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 166);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 167);
            } else if (Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 168);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 169);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 170);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            // Before version 5 this 30-byte group may not be entirely empty.
            if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10 * 3) && iRefNr2 < 5) {
                EUBP_ADD_ERROR(svchk, 171);
            }
            iData_offset += (10 * 3);
            iEubpLen -= (10 * 3);
            iData_offset += (10 * 3);
            iEubpLen -= (10 * 3);
            iData_offset += (10 * 3);
            iEubpLen -= (10 * 3);
            // Allowed values are 'M', 'W', 'X', 'D' and space; 'X' and 'D' are only accepted from
            // processing date 20200101.
            if (a_pabData[0 + iData_offset] == 77 || a_pabData[0 + iData_offset] == 87 || a_pabData[0 + iData_offset] == 88 || a_pabData[0 + iData_offset] == 68 || a_pabData[0 + iData_offset] == 32) {
                if (pfd_svchk_get_verarbdate.m_iVerarbDate < 20200101 && (a_pabData[0 + iData_offset] == 88 || a_pabData[0 + iData_offset] == 68)) {
                    EUBP_ADD_ERROR(svchk, 172);
                }
            } else {
                EUBP_ADD_ERROR(svchk, 172);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // The address type returned here decides below whether the 10-byte field must start
            // with 5 digits, not beginning with "00".
            Misc.Return_pfd_svchk_ldkz ret_pfd_svchk_ldkz = Misc.pfd_svchk_ldkz(a_pabData, 0 + iData_offset, 3, pfd_svchk_get_verarbdate.m_iVerarbDate);
            iData_offset += 3;
            iEubpLen -= 3;
            if (iRefNr2 < 4) {
                if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                    EUBP_ADD_ERROR(svchk, 173);
                } else if (ret_pfd_svchk_ldkz.m_iAddressType == 0) {
                    if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 5)) {
                        EUBP_ADD_ERROR(svchk, 174);
                    } else if (a_pabData[0 + iData_offset] == 48 && a_pabData[0 + iData_offset + 1] == 48) {
                        EUBP_ADD_ERROR(svchk, 174);
                    }
                }
            }
            iData_offset += 10;
            iEubpLen -= 10;
            iData_offset += 34;
            iEubpLen -= 34;
            iData_offset += 33;
            iEubpLen -= 33;
            iData_offset += 9;
            iEubpLen -= 9;
            iData_offset += 20;
            iEubpLen -= 20;
            if (iRefNr2 < 4) {
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                    if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8)) {
                        EUBP_ADD_ERROR(svchk, 175);
                    } else if (Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                        EUBP_ADD_ERROR(svchk, 176);
                    }
                }
            } else {
                if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                    EUBP_ADD_ERROR(svchk, 175);
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            iData_offset += 34;
            iEubpLen -= 34;
            iData_offset += 3;
            iEubpLen -= 3;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 177);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 178);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (a_pabData[0 + iData_offset] != 79 && a_pabData[0 + iData_offset] != 87) {
                EUBP_ADD_ERROR(svchk, 179);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 180);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (iRefNr2 < 4) {
                if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                    EUBP_ADD_ERROR(svchk, 181);
                }
            }
            iData_offset += 10;
            iEubpLen -= 10;
            if (iRefNr2 < 4) {
                if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                    EUBP_ADD_ERROR(svchk, 182);
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            iData_offset += 34;
            iEubpLen -= 34;
            iData_offset += 11;
            iEubpLen -= 11;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 183);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 184);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 3) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 3)) {
                EUBP_ADD_ERROR(svchk, 185);
            }
            iData_offset += 3;
            iEubpLen -= 3;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                EUBP_ADD_ERROR(svchk, 186);
            }
            iData_offset += 10;
            iEubpLen -= 10;
            iData_offset += 25;
            iEubpLen -= 25;
            // The 9-byte field is kept aside and validated only after the 3-digit iAfus behind it
            // has been read, because the check takes both. iData_offset stays on iAfus until after
            // the check.
            byte[] abTtscData = Misc.pfd_svchk_cpy(a_pabData, 0 + iData_offset, 9, 9);
            iData_offset += 9;
            iEubpLen -= 9;
            iAfus = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 3);
            if (iAfus == -1) {
                EUBP_ADD_ERROR(svchk, 188);
            }
            if (Misc.pfd_svchk_is_empty(abTtscData, 0, 9)) {
            } else {
                // When bytes 5 to 7 of the copy match m_bytearray___, the check runs with fixed
                // date and count arguments; otherwise all three are passed as -1.
                if (Misc.pfd_svchk_cmp(abTtscData, 5, Misc.m_bytearray___, 0, 3) == 0) {
                    if (Misc.pfd_svchk_ttsc_anl5(abTtscData, 0, 20111001, 20111002, 50, iAfus) == 0) {
                    } else {
                        EUBP_ADD_ERROR(svchk, 187);
                    }
                } else if (Misc.pfd_svchk_ttsc_anl5(abTtscData, 0, -1, -1, -1, iAfus) == 1) {
                } else {
                    EUBP_ADD_ERROR(svchk, 187);
                }
            }
            iData_offset += 3;
            iEubpLen -= 3;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 189);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 190);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 191);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 192);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 193);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 194);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 195);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 32 && a_pabData[0 + iData_offset] != 49 && a_pabData[0 + iData_offset] != 50) {
                EUBP_ADD_ERROR(svchk, 196);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // This is an optional 15-byte number: blank or 0 is accepted, otherwise 8 valid digits
            // followed by 7 blanks. Version 5 carries a second such field after it.
            if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 9 - 1)) {
                iRefNr1 = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                if (iRefNr1 != 0) {
                    if (iRefNr1 == -1 || Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) != 0) {
                        EUBP_ADD_ERROR(svchk, 197);
                    }
                }
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                EUBP_ADD_ERROR(svchk, 197);
            }
            iData_offset += 7;
            iEubpLen -= 7;
            if (iRefNr2 >= 5) {
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 9 - 1)) {
                    iRefNr1 = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                    if (iRefNr1 != 0) {
                        if (iRefNr1 == -1 || Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) != 0) {
                            EUBP_ADD_ERROR(svchk, 198);
                        }
                    }
                }
                iData_offset += 8;
                iEubpLen -= 8;
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                    EUBP_ADD_ERROR(svchk, 198);
                }
                iData_offset += 7;
                iEubpLen -= 7;
            }
            if (!(a_pabData[0 + iData_offset] == 32 || a_pabData[0 + iData_offset] == 43 || a_pabData[0 + iData_offset] == 45)) {
                EUBP_ADD_ERROR(svchk, 199);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                EUBP_ADD_ERROR(svchk, 200);
            }
            iData_offset += 10;
            iEubpLen -= 10;
            if (!(a_pabData[0 + iData_offset] == 32 || a_pabData[0 + iData_offset] == 43 || a_pabData[0 + iData_offset] == 45)) {
                EUBP_ADD_ERROR(svchk, 201);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 10) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 10)) {
                EUBP_ADD_ERROR(svchk, 202);
            }
            iData_offset += 10;
            iEubpLen -= 10;
            // Any content in these 15 bytes makes the number check mandatory; a fully blank field
            // is skipped.
            if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 15)) {
                iRefNr1 = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                if (iRefNr1 == -1 || Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) != 0) {
                    EUBP_ADD_ERROR(svchk, 203);
                }
                iData_offset += 8;
                iEubpLen -= 8;
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                    EUBP_ADD_ERROR(svchk, 203);
                }
                iData_offset += 7;
                iEubpLen -= 7;
            } else {
                iData_offset += 15;
                iEubpLen -= 15;
            }
            if (a_pabData[0 + iData_offset] < 48 || a_pabData[0 + iData_offset] > 51) {
                EUBP_ADD_ERROR(svchk, 204);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            iData_offset += (5 * 7);
            iEubpLen -= (5 * 7);
            if (a_pabData[0 + iData_offset] != 78 && a_pabData[0 + iData_offset] != 74) {
                EUBP_ADD_ERROR(svchk, 205);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 4) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 4)) {
                EUBP_ADD_ERROR(svchk, 206);
            }
            iData_offset += 4;
            iEubpLen -= 4;
            // bStayConnected is reused for this 'J'/'N' flag. The next byte may be blank only when
            // this flag is 'N'.
            if (a_pabData[0 + iData_offset] == 74) {
                bStayConnected = true;
            } else if (a_pabData[0 + iData_offset] == 78) {
                bStayConnected = false;
            } else {
                bStayConnected = false;
                EUBP_ADD_ERROR(svchk, 207);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] == 32 || a_pabData[0 + iData_offset] == 74 || a_pabData[0 + iData_offset] == 78) {
                if (bStayConnected == true && a_pabData[0 + iData_offset] == 32) {
                    EUBP_ADD_ERROR(svchk, 209);
                }
            } else {
                EUBP_ADD_ERROR(svchk, 208);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78 && a_pabData[0 + iData_offset] != 32) {
                EUBP_ADD_ERROR(svchk, 210);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78 && a_pabData[0 + iData_offset] != 32) {
                EUBP_ADD_ERROR(svchk, 212);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 214);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 215);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 216);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 217);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 218);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                EUBP_ADD_ERROR(svchk, 219);
            } else {
                if (a_pabData[0 + iData_offset] == 48 || a_pabData[0 + iData_offset] == 49 || a_pabData[0 + iData_offset] == 50) {
                } else {
                    EUBP_ADD_ERROR(svchk, 220);
                }
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (a_pabData[0 + iData_offset] != 74 && a_pabData[0 + iData_offset] != 78) {
                EUBP_ADD_ERROR(svchk, 221);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 222);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 223);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 224);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 225);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && !Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                EUBP_ADD_ERROR(svchk, 226);
            } else if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 8) && Misc.pfd_svchk_get_date(a_pabData, 0 + iData_offset, 1) == -1) {
                EUBP_ADD_ERROR(svchk, 227);
            }
            iData_offset += 8;
            iEubpLen -= 8;
            // whether a DBKN block follows the entry
            if (a_pabData[0 + iData_offset] == 78) {
                bStayConnected = false;
            } else if (a_pabData[0 + iData_offset] == 74) {
                bStayConnected = true;
            } else {
                bStayConnected = false;
                EUBP_ADD_ERROR(svchk, 228);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // whether a DBS3 block follows the entry
            if (a_pabData[0 + iData_offset] == 78) {
                bWithDbs3 = false;
            } else if (a_pabData[0 + iData_offset] == 74) {
                bWithDbs3 = true;
            } else {
                bWithDbs3 = false;
                EUBP_ADD_ERROR(svchk, 230);
            }
            iData_offset += 1;
            iEubpLen -= 1;
            // Versions below 5 carry 5 reserved bytes here, and they must be blank.
            if (iRefNr2 < 5) {
                if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 5)) {
                    EUBP_ADD_ERROR(svchk, 232);
                }
                iData_offset += 5;
                iEubpLen -= 5;
            }
            // The sub entry count is a single digit, so there are at most 9 sub entries. A
            // non-digit stops parsing, because the sub entry layout cannot be followed.
            if (!Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 1)) {
                return Misc.pfd_svchk_add_error(svchk, 233);
            } else {
                iSimultaneousBlockEditRules = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 1);
                // For versions below 4 the unread bytes must cover 26 per announced sub entry.
                // Otherwise parsing stops with the too-short code 137 before the sub entry loop
                // indexes into them.
                if (iRefNr2 < 4 && iEubpLen < 26 * iSimultaneousBlockEditRules) {
                    return Misc.pfd_svchk_add_error(svchk, 137);
                } else {
                    iData_offset += 1;
                    iEubpLen -= 1;
                }
            }
            for (iDBs = 0; iDBs < iSimultaneousBlockEditRules; ++iDBs) {
                if (iRefNr2 < 4) {
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 3)) {
                        // The 3-byte code may be blank; otherwise it must be one of A07..A09,
                        // B01..B06, B09, C01 or C06.
                        if (a_pabData[0 + iData_offset + 1] != 48) {
                            EUBP_ADD_ERROR(svchk, 234);
                        } else {
                            switch (a_pabData[0 + iData_offset]) {
                                case 65: {
                                    if (a_pabData[0 + iData_offset + 2] >= 55 && a_pabData[0 + iData_offset + 2] <= 57) {
                                    } else {
                                        EUBP_ADD_ERROR(svchk, 234);
                                    }
                                }
                                break;
                                case 66: {
                                    if (a_pabData[0 + iData_offset + 2] >= 49 && a_pabData[0 + iData_offset + 2] <= 54 || a_pabData[0 + iData_offset + 2] == 57) {
                                    } else {
                                        EUBP_ADD_ERROR(svchk, 234);
                                    }
                                }
                                break;
                                case 67: {
                                    if (a_pabData[0 + iData_offset + 2] == 49 || a_pabData[0 + iData_offset + 2] == 54) {
                                    } else {
                                        EUBP_ADD_ERROR(svchk, 234);
                                    }
                                }
                                break;
                                default: {
                                    EUBP_ADD_ERROR(svchk, 234);
                                }
                            }
                        }
                    }
                    iData_offset += 3;
                    iEubpLen -= 3;
                    iRefNr1 = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                    if (iRefNr1 == -1 || Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) != 0) {
                        EUBP_ADD_ERROR(svchk, 236);
                    }
                    iData_offset += 8;
                    iEubpLen -= 8;
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                        EUBP_ADD_ERROR(svchk, 236);
                    }
                    iData_offset += 7;
                    iEubpLen -= 7;
                    if (Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8)) {
                        EUBP_ADD_ERROR(svchk, 238);
                    }
                    iData_offset += 8;
                    iEubpLen -= 8;
                } else {
                    // From version 4 on, a sub entry takes 15+20+15+8 bytes, plus the 3 shared
                    // bytes checked after the branch. That is 61 bytes in all.
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 15)) {
                        iRefNr1 = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                        if (iRefNr1 == -1 || Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) != 0) {
                            EUBP_ADD_ERROR(svchk, 235);
                        }
                        iData_offset += 8;
                        iEubpLen -= 8;
                        if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                            EUBP_ADD_ERROR(svchk, 235);
                        }
                        iData_offset += 7;
                        iEubpLen -= 7;
                    } else {
                        iData_offset += 15;
                        iEubpLen -= 15;
                    }
                    iData_offset += (5 * 4);
                    iEubpLen -= (5 * 4);
                    if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 15)) {
                        iRefNr1 = Misc.pfd_svchk_get_int(a_pabData, 0 + iData_offset, 9 - 1);
                        if (iRefNr1 == -1 || Misc.pfd_svchk_betrnr(iRefNr1, 2L, 0) != 0) {
                            EUBP_ADD_ERROR(svchk, 237);
                        }
                        iData_offset += 8;
                        iEubpLen -= 8;
                        if (!Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 8 - 1)) {
                            EUBP_ADD_ERROR(svchk, 237);
                        }
                        iData_offset += 7;
                        iEubpLen -= 7;
                    } else {
                        iData_offset += 15;
                        iEubpLen -= 15;
                    }
                    iData_offset += 8;
                    iEubpLen -= 8;
                }
                // Every sub entry ends with 3 bytes that are either digits or blank.
                if (Misc.pfd_svchk_is_num(a_pabData, 0 + iData_offset, 3) || Misc.pfd_svchk_is_empty(a_pabData, 0 + iData_offset, 3)) {
                } else {
                    EUBP_ADD_ERROR(svchk, 239);
                }
                iData_offset += 3;
                iEubpLen -= 3;
            }
            // A DBKN block must start exactly where the entry ends. A return of 9 from the block
            // check aborts the whole record. Otherwise the block is taken as a fixed 26 bytes,
            // which are added to result.m_iDataLength.
            if (bStayConnected) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBKN, 0, a_pabData, 0 + iData_offset, iEubpLen) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 229);
                } else {
                    dbLen = eubp_dbkn(svchk, a_pabData, 0 + iData_offset, iEubpLen);
                    if (dbLen == 9) {
                        return 9;
                    } else {
                        iData_offset += 26;
                        iEubpLen -= 26;
                        result.m_iDataLength += 26;
                    }
                }
            }
            // The DBS3 block, if flagged, comes after any DBKN block and is a fixed 27 bytes.
            if (bWithDbs3) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS3, 0, a_pabData, 0 + iData_offset, iEubpLen) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 231);
                } else {
                    dbLen = eubp_dbs3(svchk, a_pabData, 0 + iData_offset, iEubpLen);
                    if (dbLen == 9) {
                        return 9;
                    } else {
                        iData_offset += 27;
                        iEubpLen -= 27;
                        result.m_iDataLength += 27;
                    }
                }
            }
        }
        // iBlockNum DBFE blocks of 76 bytes each follow the last entry. When the flag is 0 or was
        // invalid (-1), no DBFE block may start here at all.
        if (iRemoveNumFBOs > 0) {
            while (iBlockNum > 0) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, a_pabData, 0 + iData_offset, iEubpLen) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 137);
                } else {
                    dbLen = eubp_dbfe(svchk, a_pabData, 0 + iData_offset, iEubpLen);
                    if (dbLen == 9) {
                        return 9;
                    } else {
                        iData_offset += 76;
                        iEubpLen -= 76;
                        result.m_iDataLength += 76;
                        --iBlockNum;
                    }
                }
            }
        } else {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, a_pabData, 0 + iData_offset, iEubpLen)
                    != 0) {
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        }
        // The record must end in one of three ways, or it fails with code 137. Exactly one unread
        // byte is allowed if it is a space or 'E'. Several unread bytes are allowed only when flag
        // bit 2 is set and they are all spaces. No unread bytes at all is accepted only when flag
        // bit 1 is set.
        if ((iEubpLen) > 0) {
            if ((iEubpLen) == 1) {
                if (a_pabData[0 + iData_offset] != 32 && a_pabData[0 + iData_offset] != 69) {
                    EUBP_ADD_ERROR(svchk, 240);
                }
                iData_offset += 1;
            } else if ((svchk.m_iFlags & 2) != 0) {
                // trailing space filler is allowed
                while ((iEubpLen) > 0) {
                    if (a_pabData[0 + iData_offset] != 32) {
                        return Misc.pfd_svchk_add_error(svchk, 137);
                    }
                    iEubpLen -= 1;
                    iData_offset += 1;
                }
            } else {
                return Misc.pfd_svchk_add_error(svchk, 137);
            }
        } else if ((svchk.m_iFlags & 1) == 0) {
            return Misc.pfd_svchk_add_error(svchk, 137);
        }
        // With no stopping error, the number of errors collected so far is returned.
        return svchk.m_iErrorCount;
    }

}
