package de.alsalin.svcheck;

/**
 * Validates the DBUV segment of a record and its repeated groups, and reports findings through
 * svchk error codes.
 */
public class DuaCheck {

    // -------------------------------------------------------------------------
    // Ergebnis-Klassen
    // -------------------------------------------------------------------------
    public static class pfd_svchk_dua_dbuv_return {
        public int m_iANUV;
        public int m_iErrorCount;
        public pfd_svchk_dua_dbuv_return() {
            this.m_iANUV = 0;
            this.m_iErrorCount = 0;
        }
    }

    /**
     * Checks the segment that starts at offset i2Satz of bsData and is i2Len bytes long. Dates are
     * compared as eight-digit integers, so the processing date, i2BegDate and i2EndDate must share
     * the same digit order for the cut-off tests to hold. Levels below 3 use looser length rules
     * and different type lists. Any header or length fault returns before the groups are checked.
     */
    static pfd_svchk_dua_dbuv_return dua_dbuv_v2(Misc.PFD_SVCHK svchk, byte[] bsData, int i2Satz, int i2Len, int iVersion,
                                                 int iGrpPan, int iOption, int iTargetType, int i2BegDate,
                                                 int i2EndDate, Misc.Return_pfd_svchk_get_verarbdate dtVerarbDate,
                                                 int iLevel) throws Misc.PfdMaxErrorException {
        int iJ, iPos, iN, iM;
        byte[] bsKNR = new byte[9];
        byte[] bsArtUV = new byte[3];

        pfd_svchk_dua_dbuv_return ret = new pfd_svchk_dua_dbuv_return();

        iPos = i2Satz;
        // The fixed header is 20 bytes: a 4-byte identifier, a 1-digit group count and 15 reserved
        // bytes.
        if (i2Len < 20) {
            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
            return ret;
        }
        if (Misc.pfd_svchk_cmp(bsData,iPos,Misc.m_bytearrayDBUV,0,4) != 0) {
            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 620);
            return ret;
        }
        iPos+=4;
        if (Misc.pfd_svchk_is_num(bsData,iPos,1)) {
            // m_iANUV is stored before the range test, so the caller also sees a rejected count
            // alongside error 625.
            ret.m_iANUV = Misc.pfd_svchk_get_int(bsData,iPos,1);
            if (ret.m_iANUV <1 || ret.m_iANUV >9) {
                ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 625);
                return ret;
            }
            if (iLevel>=3) {
                if ((svchk.m_iFlags & 3) != 0) {
                    if ((svchk.m_iFlags & 1) >0) { // the last 4 bytes may be missing
                        // Each group adds 71 bytes. For 2 groups the full length is 20+142 = 162,
                        // and with flag 1 a length of 158 is still accepted.
                        if (i2Len < 20 + 71*ret.m_iANUV -4) {
                            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                            return ret;
                        }
                    } else {
                        if (i2Len < 20 + 71*ret.m_iANUV ) {
                            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                            return ret;
                        }
                    }
                    if ((svchk.m_iFlags & 2) >0) { // longer records allowed if the extra bytes are empty
                        if (i2Len > 20 + 71*ret.m_iANUV ) {
                            if (Misc.pfd_svchk_is_empty(bsData,iPos+20+71*ret.m_iANUV -4,i2Len-(20+71*ret.m_iANUV))==false) {
                                ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                                return ret;
                            }
                        }
                    } else {
                        // Without flag 2 nothing above the full size passes, so flag 1 alone
                        // allows the full size or up to 4 bytes less.
                        if (i2Len > 20 + 71*ret.m_iANUV ) {
                            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                            return ret;
                        }
                    }
                } else {
                    // With neither flag the length must match exactly.
                    if (i2Len != 20 + 71*ret.m_iANUV) {
                        ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                        return ret;
                    }
                }
            } else {
                // Below level 3 only a minimum length is enforced, and trailing bytes are not
                // examined.
                if (i2Len < 20 + 71*ret.m_iANUV) {
                    ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 670);
                    return ret;
                }
            }
        } else {
            ret.m_iANUV = 0;
            ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 623);
            return ret;
        }

        // With option 1 and a processing date before the cut-off, only the header is validated.
        if (iOption == 1) {
            if (dtVerarbDate.m_iVerarbDate < 20120601) {
                return ret;
            }
        }

        // Skips the count digit. The 15 reserved bytes must be blank, but a finding here does not
        // stop processing.
        iPos++;
        if (Misc.pfd_svchk_is_empty(bsData,iPos,15)==false) {
            DUA_ADD_ERROR(svchk, 628);
        }
        iPos+=15;

        for (iJ=0;iJ<ret.m_iANUV;iJ++) {
            /* check UVartkz */
            if (Misc.pfd_svchk_is_empty(bsData,iPos,3)==false) {
                // Types are three bytes compared as ASCII: a letter 'A', 'B' or 'C' (65, 66, 67),
                // then '0' (48), then a digit. A rejected type has its first byte replaced by 'X'
                // (88), so later checks on 'A', 'B' or 'C' skip it and treat it like a missing
                // type.
                bsArtUV = Misc.pfd_svchk_cpy(bsData,iPos,3,3);
                switch (bsData[iPos])
                {
                    case 65:
                        if (bsData[iPos+1]==48) {
                            if (bsData[iPos+2]>=55 && bsData[iPos+2]<=57) {
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        } else {
                            bsArtUV[0]=88;
                            DUA_ADD_ERROR(svchk, 629);
                        }
                        break;
                    case 66:
                        if (bsData[iPos+1]==48) {
                            // Only a lower bound applies to the third byte here. The upper limits
                            // depend on the level and the processing date.
                            if (bsData[iPos+2]>=49) {
                                if (iLevel<3) {
                                    if (dtVerarbDate.m_iVerarbDate < 20120601) {
                                        if (bsData[iPos+2]>51) {
                                            bsArtUV[0]=88;
                                            DUA_ADD_ERROR(svchk, 629);
                                        }
                                    } else {
                                        if (bsData[iPos+2]==55 || bsData[iPos+2]==56) {
                                            bsArtUV[0]=88;
                                            DUA_ADD_ERROR(svchk, 629);
                                        }
                                    }
                                }
                                else {
                                    // From level 3 only the final digits 1, 6 and 9 are accepted.
                                    if (bsData[iPos+2]==49 || bsData[iPos+2]==54 || bsData[iPos+2]==57) {
                                    } else {
                                        bsArtUV[0]=88;
                                        DUA_ADD_ERROR(svchk, 629);
                                    }
                                }
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        } else {
                            bsArtUV[0]=88;
                            DUA_ADD_ERROR(svchk, 629);
                        }
                        break;
                    case 67:
                        // Below level 3, C01 and C06 are accepted. From level 3, only C01 is.
                        if (iLevel<3) {
                            if (bsData[iPos+1]==48) {
                                if (bsData[iPos+2]==49 || bsData[iPos+2]==54) {
                                } else {
                                    bsArtUV[0]=88;
                                    DUA_ADD_ERROR(svchk, 629);
                                }
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        } else {
                            if (bsData[iPos+1]==48) {
                                if (bsData[iPos+2]==49) {
                                } else {
                                    bsArtUV[0]=88;
                                    DUA_ADD_ERROR(svchk, 629);
                                }
                            } else {
                                bsArtUV[0]=88;
                                DUA_ADD_ERROR(svchk, 629);
                            }
                        }
                        // further checks for C01 and C06
                        if (bsData[iPos+1]==48) {
                            if (bsData[iPos+2]==49) {
                                // An iGrpPan of -1 skips the group check for C01.
                                if (iGrpPan!=-1) {
                                    if (iGrpPan!=18663937) {
                                        DUA_ADD_ERROR(svchk, 630);
                                    }
                                }
                            } else {
                                if (bsData[iPos+2]==54) {
                                    if (iVersion==3 && iLevel<3) {
                                        DUA_ADD_ERROR(svchk, 631);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        bsArtUV[0]=88;
                        DUA_ADD_ERROR(svchk, 629);
                        break;
                }
            }
            else {
                // Only byte 0 is reset. Bytes 1 and 2 keep whatever an earlier group or the
                // initial array left, so later code must test byte 0 before reading them.
                bsArtUV[0]=0; // no UV type given
            }
            iPos+=3;

            if (iOption==0) {
                if (dtVerarbDate.m_iVerarbDate >= 20121201) {
                    if (bsArtUV[0]==65 && Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA07,0,3)==0 && Misc.pfd_svchk_is_anl19_TeilC(iGrpPan,dtVerarbDate.m_iVerarbDate)==0) {
                        DUA_ADD_ERROR(svchk, 675);
                    }
                }
            }
            // The number is read from 8 bytes, but the emptiness test covers those 8 digits plus
            // the 7 filler bytes after them. An empty field sets iN to 0, which turns off the
            // later checks that need iN above 0. A missing number is an error unless the type is
            // 'C'.
            iN = Misc.pfd_svchk_get_int(bsData,iPos,8);
            if (Misc.pfd_svchk_is_empty(bsData,iPos,15)) {
                iN = 0;
                if (iOption==0) {
                    if (bsArtUV[0]!=67) {
                        DUA_ADD_ERROR(svchk, 635);
                    }
                }
            }
            else if ( (iN !=-1) && (Misc.pfd_svchk_anl20_TeilA(iN,dtVerarbDate.m_iVerarbDate)==0)) {
                // Reached only when iN is not -1 and pfd_svchk_anl20_TeilA accepts it; otherwise
                // the else branch reports 633. Missing or rejected types get only the date-bound
                // number checks.
                if (bsArtUV[0]==88 || bsArtUV[0]==0) {
                  if (dtVerarbDate.m_iVerarbDate >= 20120601) {
                      if (iOption==0) {
                          if (dtVerarbDate.m_iVerarbDate < 20121201) {
                              if (iN==47009510) {
                                  DUA_ADD_ERROR(svchk, 638);
                              }
                          } else {
                              if (Misc.pfd_svchk_anl19_TeilA(iN)==0) {
                                  if (dtVerarbDate.m_iVerarbDate < 20130601) {
                                      DUA_ADD_ERROR(svchk, 637);
                                  } else {
                                      DUA_ADD_ERROR(svchk, 636);
                                  }
                              }
                          }
                      }
                  }
                } else {
                    if (iOption==0) {
                        if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA08,0,3)==0) {
                            if (Misc.pfd_svchk_anl19_TeilA(iN)!=0) {
                                DUA_ADD_ERROR(svchk, 639);
                            }
                        }
                        // The same number condition gives 637 before a later cut-off and 636 after
                        // it.
                        if (Misc.pfd_svchk_anl19_TeilA(iN)==0 && dtVerarbDate.m_iVerarbDate >= 20121201 && Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA08,0,3) != 0) {
                            if (dtVerarbDate.m_iVerarbDate < 20130601) {
                                DUA_ADD_ERROR(svchk, 637);
                            } else {
                                DUA_ADD_ERROR(svchk, 636);
                            }
                        }
                        if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA09,0,3)==0) {
                            if (Misc.pfd_svchk_anl19_TeilB(iN, dtVerarbDate.m_iVerarbDate)!=0) {
                                DUA_ADD_ERROR(svchk, 641);
                            }
                        }
                    }
                    if (dtVerarbDate.m_iVerarbDate >= 20120601 && dtVerarbDate.m_iVerarbDate < 20121201) {
                        if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA08,0,3) != 0) {
                            if (iOption==0) {
                                if (iN==47009510) {
                                    DUA_ADD_ERROR(svchk, 638);
                                }
                            }
                        }
                    }
                }
                if (iOption==0) {
                    if (dtVerarbDate.m_iVerarbDate >= 20121201) {
                        // From this cut-off, the listed numbers require a type matching
                        // m_bytearrayA09 or m_bytearrayA07. Other numbers are not restricted here.
                        switch (iN) {
                            case 1627953:
                            case 3701377:
                            case 9322747:
                            case 13385729:
                            case 18626026:
                            case 18645029:
                            case 21204943:
                            case 26125562:
                            case 28143238:
                            case 29086457:
                            case 29214533:
                            case 34239086:
                            case 44861264:
                            case 98705576:
                                if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA09,0,3)!=0 && Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayA07,0,3) != 0) {
                                    DUA_ADD_ERROR(svchk, 640);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else {
                if (iOption==0) {
                    DUA_ADD_ERROR(svchk, 633);
                }
            }
            iPos+=8;

            // The 7 bytes after the number must be blank. A violation is reported with the same
            // code, 633, as a bad number.
            if (Misc.pfd_svchk_is_empty(bsData,iPos,7)==false) {
                DUA_ADD_ERROR(svchk, 633);
            }
            iPos+=7;

            int iFlagUVB;
            if (Misc.pfd_svchk_is_empty(bsData,iPos,20)) {
                iFlagUVB = 0;
            } else {
                iFlagUVB = 1;
            }

            boolean bTestUVB;
            // An option-1 call only gets here with a date at or after the cut-off, because of the
            // early return above. For option 1 this flag is therefore always false, while other
            // non-zero options still run the test.
            if  (dtVerarbDate.m_iVerarbDate < 20120601) {
                bTestUVB = true;
            } else {
                bTestUVB = (iOption != 1);
            }
            if (bTestUVB) {
                // An empty 20-byte field is an error only for type 'B' or a missing type. A filled
                // field is checked against iN only when a number was given.
                if (iFlagUVB == 0 && (bsArtUV[0] == 66
                        || bsArtUV[0] == 0
                        )) {
                    DUA_ADD_ERROR(svchk, 643);
                } else if (iFlagUVB == 1) {
                    if (iN > 0) {
                        // Results -2 and -1 map to 647 and 646; any other result is accepted.
                        switch (Misc.pfd_svchk_anl20_TeilB(
                                    iN,
                                    bsData,
                                    iPos,
                                    20,
                                    dtVerarbDate.m_iVerarbDate,
                                    0,
                                    svchk.m_iCharset)
                                )
                        {
                            case -2:
                                DUA_ADD_ERROR(svchk, 647);
                                break;
                            case -1:
                                DUA_ADD_ERROR(svchk, 646);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            iPos+=20;

            // Uses the same 8-digit/15-byte scheme as iN. An empty field forces iM to 0, which the
            // check on the following 8-byte field relies on.
            iM = Misc.pfd_svchk_get_int(bsData,iPos,8);
            if (Misc.pfd_svchk_is_empty(bsData,iPos,15)) {
                if (iOption==0) {
                    switch (bsArtUV[0]) {
                        case 66:
                            if (iLevel<3) {
                                if (bsArtUV[2]==49 || bsArtUV[2]==50 || bsArtUV[2]==51 ) {

                                } else {
                                    DUA_ADD_ERROR(svchk, 656);
                                }
                            } else {
                                if (bsArtUV[2]==49 ) {
                                } else {
                                    DUA_ADD_ERROR(svchk, 656);
                                }
                            }
                            break;
                        case 0:
                            DUA_ADD_ERROR(svchk, 656);
                            break;
                        default:
                            break;
                    }
                }
                iM=0;
            } else {
                if (dtVerarbDate.m_iVerarbDate < 20111201) {
                    if (iM == -1 || Misc.pfd_svchk_anl20_TeilA(iM,dtVerarbDate.m_iVerarbDate)!=0) {
                        DUA_ADD_ERROR(svchk, 655);
                    }
                } else {
                    // For type 'A' any second number is an error, and its lookup is skipped.
                    if (bsArtUV[0]==65 && iOption==0) {
                        DUA_ADD_ERROR(svchk, 657);
                    } else {
                        if (iM == -1 || Misc.pfd_svchk_anl20_TeilA(iM,dtVerarbDate.m_iVerarbDate)!=0) {
                            DUA_ADD_ERROR(svchk, 655);
                        }
                    }
                    if (dtVerarbDate.m_iVerarbDate >= 20140601 && i2BegDate >= 20140101 && iOption == 0) {
                        // From these cut-offs iM must equal iN, except for the listed iN values
                        // and for an unreadable (-1) or empty (0) iN.
                        switch (iN) {
                            // no check
                            case -1:
                            case 0:
                            case 14066582:
                            case 15087927:
                            case 29036720:
                            case 42884688:
                            case 44888436:
                            case 62279404:
                            case 63800761:
                            case 67350937:
                            case 87661138:
                            case 87661183:
                                break;
                            default:
                                if (iM != iN) {
                                    DUA_ADD_ERROR(svchk, 658);
                                }
                                break;
                        }
                    }
                }
            }

            iPos+=8;
            if (Misc.pfd_svchk_is_empty(bsData,iPos,7)==false) {
                DUA_ADD_ERROR(svchk, 655);
            }
            iPos+=7;

            // Follows the same rule as bTestUVN: after the cut-off, only option 0 checks.
            boolean bTestA09;
            if (dtVerarbDate.m_iVerarbDate < 20120601) {
                bTestA09 = true;
            } else if (iOption == 0) {
                bTestA09 = true;
            } else {
                bTestA09 = false;
            }

            // Copied before the test because the database check below uses it whatever bTestA09
            // is.
            byte[] bsA09 = Misc.pfd_svchk_cpy(bsData,iPos,8,8);
            if (bTestA09) {
                // The 8-byte field and iM go together. An empty field with iM set gives 659, and a
                // filled field with iM 0 gives 660. An unreadable iM (-1) counts as set.
                if (Misc.pfd_svchk_is_empty(bsData,iPos,8)) {
                    if (iM != 0) {
                        DUA_ADD_ERROR(svchk, 659);
                    }
                } else {
                    if (dtVerarbDate.m_iVerarbDate >= 20111201) {
                        if (iM == 0) {
                            DUA_ADD_ERROR(svchk, 660);
                        }
                    }
                }
            }
            // Database cross-check, enabled by flag 8. When iN and iM differ, iN is looked up with
            // both reference dates moved back one year. It must be found with m_iFremdGT 1, and
            // only then is iM checked with the shifted dates. Equal numbers use the unshifted
            // dates.
            if (((svchk.m_iFlags & 8)!=0) && dtVerarbDate.m_iVerarbDate >= 20140601 && iOption == 0 && i2BegDate >= 20140101)  {
                int iU = 1;
                if (iN > 0 && iM > 0) {
                    if (Misc.pfd_svchk_is_empty(bsA09,0,8)==false) {
                        int refDateMinus1 = i2BegDate;
                        int refDateMinus12 = i2EndDate;
                        if (iN != iM) {
                            iU = 0;
                            refDateMinus1 = Misc.pfd_svchk_sub_1years(i2BegDate);
                            refDateMinus12 = Misc.pfd_svchk_sub_1years(i2EndDate);
                            Misc.Return_pfd_svchk_uv_db_uvbetrnr u_uv = Misc.pfd_svchk_uv_db_uvbetrnr(iN,refDateMinus1);
                            int iFremdGT = u_uv.m_iFremdGT;
                            if (u_uv.m_iFound == 0) {
                                DUA_ADD_ERROR(svchk, 673);
                            } else {
                                if (iFremdGT != 1) {
                                    DUA_ADD_ERROR(svchk, 673);
                                } else {
                                    iU = 1;
                                }
                            }
                        }
                        if (iU == 1) {
                            if (Misc.pfd_svchk_uv_db_gtsnr(iM, bsA09, 0, refDateMinus1, refDateMinus12) == 0) {
                                DUA_ADD_ERROR(svchk, 673);
                                // A failed lookup ends the whole check, and later groups are not
                                // examined.
                                return ret;
                            }
                        }
                    }
                }
            }

            iPos+=8;
            // A non-numeric six-digit field gives 661 and skips the value rules.
            if (Misc.pfd_svchk_is_num(bsData,iPos,6)==false) {
                DUA_ADD_ERROR(svchk, 661);
            } else {
                if (Misc.pfd_svchk_get_int(bsData,iPos,6)>0) {
                    if (dtVerarbDate.m_iVerarbDate < 20121201 && iOption==0) {
                        if (bsArtUV[0]==65) {
                            DUA_ADD_ERROR(svchk, 664);
                        } else if (bsArtUV[0]==66 && dtVerarbDate.m_iVerarbDate >= 20111201) {
                            DUA_ADD_ERROR(svchk, 664);
                        }
                    } else if (dtVerarbDate.m_iVerarbDate >= 20120601 && iOption==0) {
                        // A positive value is not allowed for 'A' or 'B'. For 'C', it is rejected
                        // only for a type matching m_bytearrayC01 after a later cut-off.
                        switch (bsArtUV[0]) {
                            case 65:
                            case 66:
                                DUA_ADD_ERROR(svchk, 666);
                                break;
                            case 67:
                                if (iOption==0 && dtVerarbDate.m_iVerarbDate >= 20131201 ) {
                                    if (Misc.pfd_svchk_cmp(bsArtUV,0,Misc.m_bytearrayC01,0,3)==0) {
                                        DUA_ADD_ERROR(svchk, 666);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // A zero value needs type 'A' or 'B', and after a later cut-off also a type
                    // matching m_bytearrayC01. Types already marked 'X' are not reported again.
                    if (dtVerarbDate.m_iVerarbDate >= 20111201) {
                        boolean bTestUVN = (dtVerarbDate.m_iVerarbDate < 20120601) || (iOption == 0);
                        // Error 662 applies only to target type 91 below level 3.
                        if (iTargetType == 91 && bTestUVN == true && iLevel < 3) {
                            DUA_ADD_ERROR(svchk, 662);
                        }
                        if (bsArtUV[0]==88) {
                        } else  if  (dtVerarbDate.m_iVerarbDate < 20131201) {
                            if (dtVerarbDate.m_iVerarbDate >= 20121201 && iOption==0) {
                                if (bsArtUV[0]==65 || bsArtUV[0]==66) {
                                } else {
                                    DUA_ADD_ERROR(svchk, 665);
                                }
                            }
                        } else {
                            if (iOption==0) {
                                if (bsArtUV[0] == 67) {
                                    if (Misc.pfd_svchk_cmp(bsArtUV, 0, Misc.m_bytearrayC01, 0, 3) != 0) {
                                        DUA_ADD_ERROR(svchk, 665);
                                    }
                                } else {
                                    if (bsArtUV[0] != 65 && bsArtUV[0] != 66) {
                                        DUA_ADD_ERROR(svchk, 665);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (iLevel < 3) {
                boolean bTestUVN = (dtVerarbDate.m_iVerarbDate < 20120601) || (iOption == 0);
                // A non-numeric 4-byte field is an error only when bTestUVN holds. After the
                // cut-off, a positive value with 'A' or 'B' is accepted only for m_bytearrayB04 or
                // m_bytearrayB06.
                if (Misc.pfd_svchk_is_num(bsData, iPos, 4) == false && bTestUVN) {
                    DUA_ADD_ERROR(svchk, 668);
                } else if (dtVerarbDate.m_iVerarbDate >= 20130601) {
                    int iFlagUVN = Misc.pfd_svchk_get_int(bsData, iPos, 4);
                    if (iOption == 0) {
                        if (iFlagUVN > 0 && (bsArtUV[0] == 65 || bsArtUV[0] == 66)) {
                            if (Misc.pfd_svchk_cmp(bsArtUV, 0, Misc.m_bytearrayB04, 0, 3) != 0 && Misc.pfd_svchk_cmp(bsArtUV, 0, Misc.m_bytearrayB06, 0, 3) != 0) {
                                DUA_ADD_ERROR(svchk, 669);
                            }
                        }
                    }
                }
            }
            else {
                // the last field may be shorter than 4 bytes
                if (i2Len-(20+71*(iJ+1)-4)<4) {
                    // From level 3 this field must be blank. 20+71*(iJ+1)-4 is where the last 4
                    // bytes of this group start, and when fewer than 4 remain (as flag 1 allows)
                    // only those are checked. Example: 2 groups in 158 bytes leave 158-(162-4) = 0
                    // bytes here for the second group.
                    if (Misc.pfd_svchk_is_empty(bsData, iPos, i2Len - (20 + 71 * (iJ + 1) - 4)) == false) {
                        DUA_ADD_ERROR(svchk, 667);
                    }
                } else {
                    if (Misc.pfd_svchk_is_empty(bsData, iPos, 4) == false) {
                        DUA_ADD_ERROR(svchk, 667);
                    }
                }
            }
            iPos+=4;
        }

        return ret;
    }

}
