package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;

import static de.alsalin.svcheck.Misc.*;

/**
 * Format checks for two fixed-width records. Each starts with a 4-byte tag and a "0"/"1" byte,
 * then runs in blocks of one sign byte (space, '+' or '-') followed by ten digits.
 */
public class EubpCheck {

    /**
     * Checks a DBWW record. err picks the layout: below 4 it has 37 sign+digit blocks, and from 4
     * on it has two more (the ones reporting 921/922 and 933/934). Below 5 a three-byte filler
     * follows the data. Size and tag failures return at once. Any other failing field only adds
     * its error and the scan goes on, so one call can record many errors.
     */
    static int eubp_dbww(
            final PFD_SVCHK pfd_svchk,
            final byte[] abyData, int ofInput,
            final int iDataSize,
            final int err
            ) throws PfdMaxErrorException {

        // check buffer size
        if (err < 4) {
            // 416 = 4 tag + 1 flag byte + 37 × 11 + 1 trailing digit (that is 413) + 3 filler.
            if (iDataSize < 416) {
                // With flag bit 1 set, the filler may be partly or wholly absent, so 413 to 415
                // bytes also pass. The filler check below deals with what is there.
                if ((pfd_svchk.m_iFlags & 1) == 0) {
                    return pfd_svchk_add_error(pfd_svchk, 987);
                } else {
                    if (iDataSize < 413) {
                        return pfd_svchk_add_error(pfd_svchk, 987);
                    }
                }
            }
        } else if (err < 5) {
            // 438 = 435 data bytes (413 plus two extra 11-byte blocks) + 3 filler.
            if (iDataSize < 438) {
                if ((pfd_svchk.m_iFlags & 1) == 0) {
                    return pfd_svchk_add_error(pfd_svchk, 987);
                } else {
                    if (iDataSize < 435) {
                        return pfd_svchk_add_error(pfd_svchk, 987);
                    }
                }
            }

        } else {
            // From 5 on there is no filler, so 435 is both the minimum and where the scan ends.
            // The flag bit makes no difference here.
            if (iDataSize < 435) {
                return pfd_svchk_add_error(pfd_svchk, 987);
            }
        }

        // The tag must match before any field is read. A wrong tag ends the check with this one
        // error instead of a run of field errors.
        if (pfd_svchk_cmp(abyData, ofInput, m_bytearrayDBWW, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 903);
        }

        // From here ofInput always points at the next unread field, and each check is followed by
        // advancing exactly that field's width. Adding, removing or resizing a field must keep the
        // size limits above and the filler offsets below in step.
        ofInput += 4;

        // "0"/"1"
        if (!((abyData[ofInput] == 48) || (abyData[ofInput] == 49))) {
            // A bad flag byte is recorded but the scan continues, because later field positions
            // are fixed and do not depend on its value.
            EUBP_ADD_ERROR(pfd_svchk, 904);
        }
        ofInput += 1;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 905);
        }
        ofInput += 1;

        // This amount, like the ones reporting 908, 914, 916, 982 and 984, must be all digits.
        // Amounts also tested with pfd_svchk_is_empty may instead be blank.
        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 906);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 907);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 908);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 909);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 910);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 911);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 912);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 913);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 914);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 915);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 916);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 917);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 918);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 919);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 920);
        }
        ofInput += 10;

        // This block exists only when err is 4 or more. Without it every later field sits 11 bytes
        // earlier, which is why the size limits and the filler offset differ by 22 between
        // layouts.
        if (err >= 4) {
            // Vorzeichen
            if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
                EUBP_ADD_ERROR(pfd_svchk, 921);
            }
            ofInput += 1;

            if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
                EUBP_ADD_ERROR(pfd_svchk, 922);
            }
            ofInput += 10;
        }

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 923);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 924);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 925);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 926);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 927);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 928);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 929);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 930);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 931);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 932);
        }
        ofInput += 10;

        // Second layout-dependent block, under the same rule as the one above.
        if (err >= 4) {
            // Vorzeichen
            if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
                EUBP_ADD_ERROR(pfd_svchk, 933);
            }
            ofInput += 1;

            if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
                EUBP_ADD_ERROR(pfd_svchk, 934);
            }
            ofInput += 10;
        }

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 935);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 936);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 937);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 938);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 939);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 940);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 941);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 942);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 943);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 944);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 945);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 946);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 947);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 948);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 950);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 951);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 953);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 954);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 955);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 956);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 957);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 958);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 959);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 960);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 961);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 962);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 963);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 964);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 965);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 966);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 967);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 968);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 969);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 970);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 971);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 972);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 973);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 974);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 975);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 976);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 977);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 978);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 979);
        }
        ofInput += 1;

        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 980);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 981);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 982);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 983);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 984);
        }
        ofInput += 10;

        // A single trailing digit ends the data part. It sits at relative byte 412 for err below 4
        // and at byte 434 otherwise. ofInput is not moved past it yet.
        if (!(pfd_svchk_is_num(abyData, ofInput, 1))) {
            EUBP_ADD_ERROR(pfd_svchk, 985);
        }

        // The advance past the last digit lives inside this branch because only layouts below 5
        // carry a filler. For 5 and up the scan stops on that digit.
        if (err < 5) {
            ofInput += 1;

            // check filler
            int iReminder;
            if (err < 4) {
                // iReminder is how many filler bytes the record holds. It is never negative,
                // because the size checks demand at least 413 (or 435). It is at least 3 whenever
                // flag bit 1 is clear. Example: a 414-byte record with the flag set gives 1.
                iReminder = iDataSize - 413;
            } else {
                iReminder = iDataSize - 435;
            }

            byte[] abyRemainder = null;

            // a short record is padded to the full filler length before checking
            if (iReminder < 3) {
                // Only 0 to 2 filler bytes exist here. The check then runs on the 3-byte array
                // from pfd_svchk_cpy instead of reading three bytes from abyData.
                abyRemainder = pfd_svchk_cpy(abyData, ofInput, iReminder, 3);
            }

            // Both conditions must agree: a copy is read from offset 0, and the original buffer
            // from ofInput.
            if (!pfd_svchk_is_empty(
                    abyRemainder == null ? abyData : abyRemainder,
                    abyRemainder == null ? ofInput : 0,
                    3)) { // FILLER is empty
                EUBP_ADD_ERROR(pfd_svchk, 986);
            }
        }

        // m_iErrorCount is not reset here, so the value also holds any errors recorded on
        // pfd_svchk before this call.
        return pfd_svchk.m_iErrorCount;
    }

    /**
     * Checks a DBS4 record, which has one layout and no filler. 159 = 4 tag + 1 flag byte + 14 ×
     * 11. Only the amount reporting 1013 may be blank, and every other amount must be all digits.
     * As with DBWW, size and tag failures return at once, while field errors accumulate and the
     * scan goes on.
     */
    static int eubp_dbs4(
            final PFD_SVCHK pfd_svchk,
            final byte[] abyData, int ofInput,
            final int iDataSize
            ) throws PfdMaxErrorException {

        // check buffer size
        if (iDataSize < 159) {
            // Unlike DBWW, no shortfall is accepted whatever m_iFlags holds.
            return pfd_svchk_add_error(pfd_svchk, 1018);
        }

        // A tag mismatch returns before any field byte is read.
        if (pfd_svchk_cmp(abyData, ofInput, m_bytearrayDBS4, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd_svchk, 988);
        }

        ofInput += 4;

        // "0"/"1"
        if (!((abyData[ofInput] == 48) || (abyData[ofInput] == 49))) {
            EUBP_ADD_ERROR(pfd_svchk, 989);
        }
        ofInput += 1;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 990);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 991);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 992);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 993);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 994);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 995);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 996);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 997);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 998);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 999);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1000);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1001);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1002);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1003);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1004);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1005);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1006);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1007);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1008);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1009);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1010);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1011);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1012);
        }
        ofInput += 1;

        // The one DBS4 amount that may be blank instead of digits.
        if (!(pfd_svchk_is_num(abyData, ofInput, 10) || pfd_svchk_is_empty(abyData, ofInput, 10))) {
            EUBP_ADD_ERROR(pfd_svchk, 1013);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1014);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            EUBP_ADD_ERROR(pfd_svchk, 1015);
        }
        ofInput += 10;

        // Vorzeichen
        if (abyData[ofInput] != 32 && abyData[ofInput] != 43 && abyData[ofInput] != 45) {
            EUBP_ADD_ERROR(pfd_svchk, 1016);
        }
        ofInput += 1;

        if (!pfd_svchk_is_num(abyData, ofInput, 10)) {
            // This field ends exactly at relative byte 158, the last of the 159 required, so
            // ofInput is not advanced after it.
            EUBP_ADD_ERROR(pfd_svchk, 1017);
        }

        return pfd_svchk.m_iErrorCount;
    }
}
