/*
 * Validates fixed-width text records in three layouts. Each layout has a four-byte identifier, a
 * one-character marker and a run of sign-and-ten-byte-value fields, and ends in three bytes that
 * must be empty. Each method first tests the record length, using bit 0 of svchk.m_iFlags, and
 * then the identifier, returning at once if either fails. It then moves a cursor through the
 * fields, recording one distinct error code for each faulty field and carrying on. All errors
 * collect in the shared svchk object, and a full pass returns svchk.m_iErrorCount. DBVK and DBVS
 * share one 128-byte layout, while DBVF spans 250 bytes.
 */
package de.alsalin.svcheck;

// Format checks for the DBVK, DBVS and DBVF records.
public class EubpCheck {

    /**
     * Checks a DBVK record that starts at bytearray[pos] and has len bytes present. Offsets from
     * pos are: 0–3 identifier, 4 marker, 5–9 and 10–14 empty, then ten sign/value pairs with the
     * sign at 15 + 11k and the value at 16 + 11k for k = 0..9, then 125–127 empty. The array must
     * hold at least pos + 125 readable bytes. A Misc.PfdMaxErrorException from the error calls is
     * not caught here and passes to the caller.
     */
    static int eubp_dbvk(Misc.PFD_SVCHK svchk, byte[] bytearray, int pos, int len, int iVariant) throws Misc.PfdMaxErrorException
    {
        // A record under 128 bytes is rejected with 1052 and nothing else is checked. For example,
        // len 126 passes this test only when bit 0 of m_iFlags is set, and len 124 never passes.
        if (len < 128) {
            // with flag bit 0 set, a record may be up to three bytes short
            if ((svchk.m_iFlags & 1) == 0) {
                return (Misc.pfd_svchk_add_error(svchk, 1052));
            }
            if (len < 125) {
                return (Misc.pfd_svchk_add_error(svchk, 1052));
            }
        }
        byte[] cmp;
        int idx;
        // idx keeps the record start, and pos2 then advances by the width of each field just
        // checked. Changing one field width therefore shifts every later offset.
        idx = pos;
        // A wrong identifier ends the check at once with 1026, and no field errors are reported
        // for that record.
        if (Misc.pfd_svchk_cmp(bytearray, idx, Misc.m_bytearrayDBVK, 0, 4) != 0) {
            return (Misc.pfd_svchk_add_error(svchk, 1026));
        }
        int pos2 = idx + 4;
        // From this point, faults are recorded and the walk continues. One record can therefore
        // yield many codes, one per failing field, running from 1027 to 1051 in field order.
        if (bytearray[pos2] != '0') {
            EUBP_ADD_ERROR(svchk, 1027);
        }

        pos2 = pos2 + 1;
        // Offsets 5–9 and 10–14 must each be empty, as pfd_svchk_is_empty judges, and they report
        // separately as 1028 and 1029.
        if (!Misc.pfd_svchk_is_empty(bytearray, pos2, 5)) {
            EUBP_ADD_ERROR(svchk, 1028);
        }

        pos2 = pos2 + 5;
        if (!Misc.pfd_svchk_is_empty(bytearray, pos2, 5)) {
            EUBP_ADD_ERROR(svchk, 1029);
        }

        // the following fields are a sign byte and a ten-byte value each
        pos2 = pos2 + 5;
        // Offset 15 is the first sign byte. Each sign byte accepts only a space, '+' or '-', and
        // any other byte, including a digit, raises that field's own code.
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1030);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1031);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1032);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1033);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1034);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1035);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1036);
        }

        pos2 = pos2 + 1;
        // Offset 49, the fourth value, may be numeric or entirely empty. The other values must be
        // numeric or must match a fixed constant.
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1037);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1038);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1039);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1040);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1041);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1042);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1043);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1044);
        }

        pos2 = pos2 + 1;
        // Offset 93, the eighth value, depends on iVariant. Below 4 (for example 3) it must equal
        // Misc.m_bytearray0000000000, or 1045 is raised. From 4 upward (for example 4) any numeric
        // content passes, or 1046 is raised.
        if (iVariant < 4) {
            if (Misc.pfd_svchk_cmp(bytearray, pos2, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svchk, 1045);
            }
        } else if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1046);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1047);
        }

        pos2 = pos2 + 1;
        // Offsets 104 and 115, the last two values, must always equal Misc.m_bytearray0000000000,
        // whatever iVariant is.
        if (Misc.pfd_svchk_cmp(bytearray, pos2, Misc.m_bytearray0000000000, 0, 10) != 0) {
            EUBP_ADD_ERROR(svchk, 1048);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1049);
        }

        pos2 = pos2 + 1;
        if (Misc.pfd_svchk_cmp(bytearray, pos2, Misc.m_bytearray0000000000, 0, 10) != 0) {
            EUBP_ADD_ERROR(svchk, 1050);
        }

        pos2 = pos2 + 10;
        // a short record's last three bytes are checked on a copy
        len = len - 125;
        cmp = null;
        if (len < 3) {
            cmp = Misc.pfd_svchk_cpy(bytearray, pos2, len, 3);
        }
        // cmp is null only when at least three tail bytes are present. In that case the ternaries
        // test bytearray at pos2; otherwise they test the copy from offset 0.
        if (!(Misc.pfd_svchk_is_empty(cmp == null ? bytearray : cmp, cmp == null ? pos2 : 0, 3))) {
            EUBP_ADD_ERROR(svchk, 1051);
        }
        // Returns svchk.m_iErrorCount, the total held in the shared object, rather than a count
        // kept by this method.
        return (svchk.m_iErrorCount);
    }

    /**
     * Checks a DBVS record using the same 128-byte offsets, length flag rule and iVariant rule as
     * eubp_dbvk. Only the identifier (Misc.m_bytearrayDBVS), the marker at offset 4 and the error
     * codes 1053 to 1079 differ, so a layout change must be made in both methods.
     */
    static int eubp_dbvs(Misc.PFD_SVCHK svchk, byte[] bytearray, int pos, int len, int iVariant) throws Misc.PfdMaxErrorException
    {
        // Length failures report 1079, the last code of this method's range. eubp_dbvk likewise
        // uses 1052, the last code of its range.
        if (len < 128) {
            // with flag bit 0 set, a record may be up to three bytes short
            if ((svchk.m_iFlags & 1) == 0) {
                return (Misc.pfd_svchk_add_error(svchk, 1079));
            }
            if (len < 125) {
                return (Misc.pfd_svchk_add_error(svchk, 1079));
            }
        }
        byte[] cmp;
        int idx;
        idx = pos;
        if (Misc.pfd_svchk_cmp(bytearray, idx, Misc.m_bytearrayDBVS, 0, 4) != 0) {
            return (Misc.pfd_svchk_add_error(svchk, 1053));
        }
        int pos2 = idx + 4;
        // Offset 4 must be '1', where DBVK expects '0'.
        if (bytearray[pos2] != '1') {
            EUBP_ADD_ERROR(svchk, 1054);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_empty(bytearray, pos2, 5)) {
            EUBP_ADD_ERROR(svchk, 1055);
        }

        pos2 = pos2 + 5;
        if (!Misc.pfd_svchk_is_empty(bytearray, pos2, 5)) {
            EUBP_ADD_ERROR(svchk, 1056);
        }

        // the following fields are a sign byte and a ten-byte value each
        pos2 = pos2 + 5;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1057);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1058);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1059);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1060);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1061);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1062);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1063);
        }

        pos2 = pos2 + 1;
        // Offset 49 may be numeric or empty, as in DBVK.
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1064);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1065);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1066);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1067);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1068);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1069);
        }

        pos2 = pos2 + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1070);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1071);
        }

        pos2 = pos2 + 1;
        // Offset 93 follows the iVariant rule. Below 4 it must match Misc.m_bytearray0000000000
        // (1072); from 4 upward it need only be numeric (1073).
        if (iVariant < 4) {
            if (Misc.pfd_svchk_cmp(bytearray, pos2, Misc.m_bytearray0000000000, 0, 10) != 0) {
                EUBP_ADD_ERROR(svchk, 1072);
            }
        } else if (!Misc.pfd_svchk_is_num(bytearray, pos2, 10)) {
            EUBP_ADD_ERROR(svchk, 1073);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1074);
        }

        pos2 = pos2 + 1;
        if (Misc.pfd_svchk_cmp(bytearray, pos2, Misc.m_bytearray0000000000, 0, 10) != 0) {
            EUBP_ADD_ERROR(svchk, 1075);
        }

        pos2 = pos2 + 10;
        if (bytearray[pos2] != ' ' && bytearray[pos2] != '+' && bytearray[pos2] != '-') {
            EUBP_ADD_ERROR(svchk, 1076);
        }

        pos2 = pos2 + 1;
        if (Misc.pfd_svchk_cmp(bytearray, pos2, Misc.m_bytearray0000000000, 0, 10) != 0) {
            EUBP_ADD_ERROR(svchk, 1077);
        }

        pos2 = pos2 + 10;
        // a short record's last three bytes are checked on a copy
        len = len - 125;
        cmp = null;
        if (len < 3) {
            cmp = Misc.pfd_svchk_cpy(bytearray, pos2, len, 3);
        }
        if (!(Misc.pfd_svchk_is_empty(cmp == null ? bytearray : cmp, cmp == null ? pos2 : 0, 3))) {
            EUBP_ADD_ERROR(svchk, 1078);
        }
        return (svchk.m_iErrorCount);
    }

    /**
     * Checks a DBVF record of 250 bytes. Offsets 0–3 hold the identifier and 4 the marker '0'.
     * Then come 22 sign/value pairs, with the sign at 5 + 11k and the value at 6 + 11k for k =
     * 0..21, and offsets 247–249 must be empty. This method takes no iVariant, and it reuses pos
     * as the running cursor while idx holds the record start.
     */
    static int eubp_dbvf(Misc.PFD_SVCHK svchk, byte[] bytearray, int pos, int len)
    throws
    Misc.PfdMaxErrorException
    {
        // Applies the same length rule with shifted widths. 250 bytes are needed, and 247 to 249
        // are accepted only when bit 0 of m_iFlags is set; otherwise 1127 is raised and the method
        // returns at once.
        if (len < 250) {
            // with flag bit 0 set, a record may be up to three bytes short
            if ((svchk.m_iFlags & 1) == 0) {
                return (Misc.pfd_svchk_add_error(svchk, 1127));
            }
            if (len < 247) {
                return (Misc.pfd_svchk_add_error(svchk, 1127));
            }
        }
        byte[] cmp;
        int idx;
        idx = pos;
        if (Misc.pfd_svchk_cmp(bytearray, idx, Misc.m_bytearrayDBVF, 0, 4) != 0) {
            return (Misc.pfd_svchk_add_error(svchk, 1080));
        }

        // From here on, pos no longer holds the record start, so any later code that needs the
        // start must use idx.
        pos = idx + 4;
        if (bytearray[pos] != '0') {
            EUBP_ADD_ERROR(svchk, 1081);
        }

        // the following fields are a sign byte and a ten-byte value each
        pos = pos + 1;
        // Offset 5 holds the first sign. DBVF has no empty fields before the pairs, so the first
        // sign follows the marker directly.
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1082);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1083);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1084);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1085);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1086);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1087);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1088);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1089);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1090);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1091);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1092);
        }

        pos = pos + 1;
        // Offsets 61 and 72 (values six and seven) may be numeric or empty. Values nine, thirteen
        // and nineteen to twenty-two follow the same rule.
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1093);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1094);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1095);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1096);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1097);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1098);
        }

        pos = pos + 1;
        // Offset 94, value nine, is the third value in this record that may be empty.
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1099);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1100);
        }

        pos = pos + 1;
        // Offsets 105 and 116 are tested with Misc.pfd_svchk_get_int rather than pfd_svchk_is_num.
        // They fail only when get_int returns -1, so they pass or fail by that method's own rule,
        // not the digit test used for their neighbours.
        if (Misc.pfd_svchk_get_int(bytearray, pos, 10) == -1) {
            EUBP_ADD_ERROR(svchk, 1101);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1102);
        }

        pos = pos + 1;
        if (Misc.pfd_svchk_get_int(bytearray, pos, 10) == -1) {
            EUBP_ADD_ERROR(svchk, 1103);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1104);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1105);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1106);
        }

        pos = pos + 1;
        // Offset 138, value thirteen, may again be numeric or empty.
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1107);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1108);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1109);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1110);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1111);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1112);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1113);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1114);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1115);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1116);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1117);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1118);
        }

        pos = pos + 1;
        // Offsets 204, 215, 226 and 237, the last four values, each accept numeric or empty
        // content.
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1119);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1120);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1121);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1122);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1123);
        }

        pos = pos + 10;
        if (bytearray[pos] != ' ' && bytearray[pos] != '+' && bytearray[pos] != '-') {
            EUBP_ADD_ERROR(svchk, 1124);
        }

        pos = pos + 1;
        if (!Misc.pfd_svchk_is_num(bytearray, pos, 10) && !Misc.pfd_svchk_is_empty(bytearray, pos, 10)) {
            EUBP_ADD_ERROR(svchk, 1125);
        }
        pos = pos + 10;
        // a short record's last three bytes are checked on a copy
        len = len - 247;
        cmp = null;
        if (len < 3) {
            cmp = Misc.pfd_svchk_cpy(bytearray, pos, len, 3);
        }
        if (!(Misc.pfd_svchk_is_empty(cmp == null ? bytearray : cmp, cmp == null ? pos : 0, 3))) {
            EUBP_ADD_ERROR(svchk, 1126);
        }
        // As in the other two methods, the result is the shared svchk.m_iErrorCount, not a count
        // for this record alone.
        return (svchk.m_iErrorCount);
    }
}
