package de.alsalin.svcheck;

public class EelCheck {

    /*
     * Prueft einen DBVO-Satz: Satzart, Art des Bestandes, ein Einzeldatum und danach
     * 15 Zeitraeume (Beginn/Ende), die jeweils vor dem vorherigen Zeitraum liegen muessen.
     */
    static int eel_dbvo(
            Misc.PFD_SVCHK svchk,
            byte[] data,
            int pos,
            int len,
            int mode)
            throws Misc.PfdMaxErrorException
    {
        // Minimum length is the full record: 4 bytes Satzart + 1 byte Art + 8 bytes Einzeldatum +
        // 15 periods of two 8-byte dates = 4 + 1 + 8 + 240 = 253. Because shorter input stops
        // here, every fixed offset below stays within len. Only this check and the Satzart check
        // return early. All later checks keep going and collect their errors in svchk.
        if (len < 253)
        {
            return Misc.pfd_svchk_add_error(svchk, 1180);
        }

        /* Satzart */
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBVO, 0, 4) != 0)
        {
            // A wrong Satzart ends the check at once, so the remaining bytes are never read with
            // this record's layout.
            return Misc.pfd_svchk_add_error(svchk, 1016);
        }
        pos += 4;

        /* Art des Bestandes */
        int art;
        // Only '1' to '4' are accepted. Subtracting 48 (the code of '0') turns the digit into
        // 1..4; for example '3' (51) gives 3.
        if ((data[pos] >= '1') && (data[pos] <= '4'))
        {
            art = data[pos] - 48;
        }
        else
        {
            // An art of 0 marks an invalid value. It fails both the art == 4 and the art == 1
            // tests below. So an empty Einzeldatum still raises 1023, while an empty start of
            // period 1 raises nothing further.
            art = 0;
            EEL_ADD_ERROR(svchk, 1017);
        }
        // pos advances by the fixed field width whether or not the field was valid, so each later
        // field is read at its fixed offset.
        pos += 1;

        /* Einzeldatum: darf nur bei Art 4 leer sein */
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1021);
        } else {
            // The code treats a get_date2 result of -1 as an invalid date and 0 as an empty date.
            // Any other value is a date that is compared with < and >= below.
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1021);
            } else if (iDate == 0 && art != 4) {
                EEL_ADD_ERROR(svchk, 1023);
            }
        }
        pos += 8;

        /* Zeitraum 1 */
        int iStart1;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            // A non-numeric start is stored as -1, the same as an invalid date. The end-date and
            // successor checks test for -1, so they skip their comparisons instead of reporting
            // follow-on errors.
            iStart1 = -1;
            EEL_ADD_ERROR(svchk, 1024);
        } else {
            iStart1 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart1 == -1) {
                EEL_ADD_ERROR(svchk, 1024);
            } else if (iStart1 == 0 && art == 1) {
                // Period 1 may start empty, except when art is 1.
                EEL_ADD_ERROR(svchk, 1026);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1030);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1030);
            } else if (iStart1 == 0) {
                // With an empty start, the end must be empty too.
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1032);
                }
            } else if (iStart1 != -1) {
                // A filled start needs a filled end that is not earlier than the start; equal
                // start and end are accepted.
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1034);
                } else if (iDate < iStart1) {
                    EEL_ADD_ERROR(svchk, 1035);
                }
            }
        }
        pos += 8;

        /* Zeitraum 2 */
        int iStart2;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart2 = -1;
            EEL_ADD_ERROR(svchk, 1036);
        } else {
            iStart2 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart2 == -1) {
                EEL_ADD_ERROR(svchk, 1036);
            } else if (iStart1 == 0 && iStart2 != 0) {
                // Empty periods may only be followed by empty periods: once iStart1 is 0, a filled
                // start in period 2 is error 1038. If iStart1 is -1, this rule is not checked.
                EEL_ADD_ERROR(svchk, 1038);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1040);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1040);
            } else if (iStart2 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1042);
                }
            } else if (iStart2 != -1) {
                // The rules form an else-if chain, so each end field reports at most the first
                // rule it breaks.
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1044);
                } else if (iDate < iStart2) {
                    EEL_ADD_ERROR(svchk, 1046);
                } else if (iDate >= iStart1 && iStart1 != -1) {
                    // The end of period 2 must lie strictly before the start of period 1, so the
                    // periods run backwards in time. For example, with iStart1 = 100, an end value
                    // of 100 or more is error 1047. This is skipped when iStart1 is -1. When
                    // iStart1 is 0 and period 2 is filled, any end is >= 0, so 1047 is reported in
                    // addition to 1038.
                    EEL_ADD_ERROR(svchk, 1047);
                }
            }
        }
        pos += 8;

        /* Zeitraum 3 */
        int iStart3;
        // Periods 3 to 15 repeat the rules of period 2 with their own error codes. Each one is
        // compared only with the period directly before it.
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart3 = -1;
            EEL_ADD_ERROR(svchk, 1052);
        } else {
            iStart3 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart3 == -1) {
                EEL_ADD_ERROR(svchk, 1052);
            } else if (iStart2 == 0 && iStart3 != 0) {
                EEL_ADD_ERROR(svchk, 1055);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1065);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1065);
            } else if (iStart3 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1068);
                }
            } else if (iStart3 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1071);
                } else if (iDate < iStart3) {
                    EEL_ADD_ERROR(svchk, 1074);
                } else if (iDate >= iStart2 && iStart2 != -1) {
                    EEL_ADD_ERROR(svchk, 1076);
                }
            }
        }
        pos += 8;

        /* Zeitraum 4 */
        int iStart4;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart4 = -1;
            EEL_ADD_ERROR(svchk, 1085);
        } else {
            iStart4 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart4 == -1) {
                EEL_ADD_ERROR(svchk, 1085);
            } else if (iStart3 == 0 && iStart4 != 0) {
                EEL_ADD_ERROR(svchk, 1087);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1094);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1094);
            } else if (iStart4 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1096);
                }
            } else if (iStart4 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1098);
                } else if (iDate < iStart4) {
                    EEL_ADD_ERROR(svchk, 1100);
                } else if (iDate >= iStart3 && iStart3 != -1) {
                    EEL_ADD_ERROR(svchk, 1102);
                }
            }
        }
        pos += 8;

        /* Zeitraum 5 */
        int iStart5;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart5 = -1;
            EEL_ADD_ERROR(svchk, 1103);
        } else {
            iStart5 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart5 == -1) {
                EEL_ADD_ERROR(svchk, 1103);
            } else if (iStart4 == 0 && iStart5 != 0) {
                EEL_ADD_ERROR(svchk, 1104);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1105);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1105);
            } else if (iStart5 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1106);
                }
            } else if (iStart5 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1107);
                } else if (iDate < iStart5) {
                    EEL_ADD_ERROR(svchk, 1108);
                } else if (iDate >= iStart4 && iStart4 != -1) {
                    EEL_ADD_ERROR(svchk, 1109);
                }
            }
        }
        pos += 8;

        /* Zeitraum 6 */
        int iStart6;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart6 = -1;
            EEL_ADD_ERROR(svchk, 1110);
        } else {
            iStart6 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart6 == -1) {
                EEL_ADD_ERROR(svchk, 1110);
            } else if (iStart5 == 0 && iStart6 != 0) {
                EEL_ADD_ERROR(svchk, 1111);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1112);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1112);
            } else if (iStart6 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1113);
                }
            } else if (iStart6 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1114);
                } else if (iDate < iStart6) {
                    EEL_ADD_ERROR(svchk, 1115);
                } else if (iDate >= iStart5 && iStart5 != -1) {
                    EEL_ADD_ERROR(svchk, 1116);
                }
            }
        }
        pos += 8;

        /* Zeitraum 7 */
        int iStart7;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart7 = -1;
            EEL_ADD_ERROR(svchk, 1117);
        } else {
            iStart7 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart7 == -1) {
                EEL_ADD_ERROR(svchk, 1117);
            } else if (iStart6 == 0 && iStart7 != 0) {
                EEL_ADD_ERROR(svchk, 1118);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1119);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1119);
            } else if (iStart7 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1120);
                }
            } else if (iStart7 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1121);
                } else if (iDate < iStart7) {
                    EEL_ADD_ERROR(svchk, 1122);
                } else if (iDate >= iStart6 && iStart6 != -1) {
                    EEL_ADD_ERROR(svchk, 1123);
                }
            }
        }
        pos += 8;

        /* Zeitraum 8 */
        int iStart8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart8 = -1;
            EEL_ADD_ERROR(svchk, 1124);
        } else {
            iStart8 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart8 == -1) {
                EEL_ADD_ERROR(svchk, 1124);
            } else if (iStart7 == 0 && iStart8 != 0) {
                EEL_ADD_ERROR(svchk, 1125);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1126);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1126);
            } else if (iStart8 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1127);
                }
            } else if (iStart8 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1128);
                } else if (iDate < iStart8) {
                    EEL_ADD_ERROR(svchk, 1129);
                } else if (iDate >= iStart7 && iStart7 != -1) {
                    EEL_ADD_ERROR(svchk, 1130);
                }
            }
        }
        pos += 8;

        /* Zeitraum 9 */
        int iStart9;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart9 = -1;
            EEL_ADD_ERROR(svchk, 1131);
        } else {
            iStart9 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart9 == -1) {
                EEL_ADD_ERROR(svchk, 1131);
            } else if (iStart8 == 0 && iStart9 != 0) {
                EEL_ADD_ERROR(svchk, 1132);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1133);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1133);
            } else if (iStart9 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1134);
                }
            } else if (iStart9 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1135);
                } else if (iDate < iStart9) {
                    EEL_ADD_ERROR(svchk, 1136);
                } else if (iDate >= iStart8 && iStart8 != -1) {
                    EEL_ADD_ERROR(svchk, 1137);
                }
            }
        }
        pos += 8;

        /* Zeitraum 10 */
        int iStart10;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart10 = -1;
            EEL_ADD_ERROR(svchk, 1138);
        } else {
            iStart10 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart10 == -1) {
                EEL_ADD_ERROR(svchk, 1138);
            } else if (iStart9 == 0 && iStart10 != 0) {
                EEL_ADD_ERROR(svchk, 1139);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1140);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1140);
            } else if (iStart10 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1141);
                }
            } else if (iStart10 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1142);
                } else if (iDate < iStart10) {
                    EEL_ADD_ERROR(svchk, 1143);
                } else if (iDate >= iStart9 && iStart9 != -1) {
                    EEL_ADD_ERROR(svchk, 1144);
                }
            }
        }
        pos += 8;

        /* Zeitraum 11 */
        int iStart11;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart11 = -1;
            EEL_ADD_ERROR(svchk, 1145);
        } else {
            iStart11 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart11 == -1) {
                EEL_ADD_ERROR(svchk, 1145);
            } else if (iStart10 == 0 && iStart11 != 0) {
                EEL_ADD_ERROR(svchk, 1146);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1147);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1147);
            } else if (iStart11 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1148);
                }
            } else if (iStart11 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1149);
                } else if (iDate < iStart11) {
                    EEL_ADD_ERROR(svchk, 1150);
                } else if (iDate >= iStart10 && iStart10 != -1) {
                    EEL_ADD_ERROR(svchk, 1151);
                }
            }
        }
        pos += 8;

        /* Zeitraum 12 */
        int iStart12;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart12 = -1;
            EEL_ADD_ERROR(svchk, 1152);
        } else {
            iStart12 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart12 == -1) {
                EEL_ADD_ERROR(svchk, 1152);
            } else if (iStart11 == 0 && iStart12 != 0) {
                EEL_ADD_ERROR(svchk, 1153);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1154);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1154);
            } else if (iStart12 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1155);
                }
            } else if (iStart12 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1156);
                } else if (iDate < iStart12) {
                    EEL_ADD_ERROR(svchk, 1157);
                } else if (iDate >= iStart11 && iStart11 != -1) {
                    EEL_ADD_ERROR(svchk, 1158);
                }
            }
        }
        pos += 8;

        /* Zeitraum 13 */
        int iStart13;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart13 = -1;
            EEL_ADD_ERROR(svchk, 1159);
        } else {
            iStart13 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart13 == -1) {
                EEL_ADD_ERROR(svchk, 1159);
            } else if (iStart12 == 0 && iStart13 != 0) {
                EEL_ADD_ERROR(svchk, 1160);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1161);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1161);
            } else if (iStart13 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1162);
                }
            } else if (iStart13 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1163);
                } else if (iDate < iStart13) {
                    EEL_ADD_ERROR(svchk, 1164);
                } else if (iDate >= iStart12 && iStart12 != -1) {
                    EEL_ADD_ERROR(svchk, 1165);
                }
            }
        }
        pos += 8;

        /* Zeitraum 14 */
        int iStart14;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart14 = -1;
            EEL_ADD_ERROR(svchk, 1166);
        } else {
            iStart14 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart14 == -1) {
                EEL_ADD_ERROR(svchk, 1166);
            } else if (iStart13 == 0 && iStart14 != 0) {
                EEL_ADD_ERROR(svchk, 1167);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1168);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1168);
            } else if (iStart14 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1169);
                }
            } else if (iStart14 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1170);
                } else if (iDate < iStart14) {
                    EEL_ADD_ERROR(svchk, 1171);
                } else if (iDate >= iStart13 && iStart13 != -1) {
                    EEL_ADD_ERROR(svchk, 1172);
                }
            }
        }
        pos += 8;

        /* Zeitraum 15 */
        int iStart15;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart15 = -1;
            EEL_ADD_ERROR(svchk, 1173);
        } else {
            iStart15 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart15 == -1) {
                EEL_ADD_ERROR(svchk, 1173);
            } else if (iStart14 == 0 && iStart15 != 0) {
                EEL_ADD_ERROR(svchk, 1174);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1175);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1175);
            } else if (iStart15 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1176);
                }
            } else if (iStart15 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1177);
                } else if (iDate < iStart15) {
                    EEL_ADD_ERROR(svchk, 1178);
                } else if (iDate >= iStart14 && iStart14 != -1) {
                    EEL_ADD_ERROR(svchk, 1179);
                }
            }
        }
        // Returns svchk.m_iErrorCount, which this method does not reset. The count therefore also
        // includes errors recorded in svchk before this call.
        return svchk.m_iErrorCount;
    }
}
