package de.alsalin.svcheck;

/**
 * Validates a fixed-width DBWO record. Length and identifier failures return at once; each field
 * error is recorded and scanning goes on, until the maximum error count ends the check with an
 * exception.
 */
public class EubpCheck {

    /**@brief DBWO Implementation
     * @param svchk SVCHK-Object (Argument)
     * @param data Input data (Argument)
     * @param pos Position (Argument)
     * @param len Length (Argument)
     * @param version Version (Argument)
     * @throws Misc.PfdMaxErrorException Maximum error count reached (Exception)
     * @return int SVCHK error code
     */
    static int eubp_dbwo(Misc.PFD_SVCHK svchk, byte data[], int pos, int len, int version) throws Misc.PfdMaxErrorException{
        // Only set when the trailing block is shorter than 3 bytes.
        byte[] buf = null;
        // Becomes true when the first field of the checked pair is empty or all zeros.
        boolean set_to_zero = false;

        // Check length of input data
        if (version < 4) {
            // Before version 4 a full record is 416 bytes: 4 identifier + 1 flag byte + 37
            // sign/number pairs of 11 bytes + 1 digit + 3 trailing bytes. Bit 1 of m_iFlags lets
            // those last 3 bytes be missing, so 413 is the floor.
            if (len < 416) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
                if (len < 413) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
            }
        } else if (version < 5) {
            // Version 4 adds two pairs (22 bytes): 438 in full, 435 with the trailing 3 bytes cut
            // off under flag bit 1.
            if (len < 438) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
                if (len < 435) {
                    return Misc.pfd_svchk_add_error(svchk, 902);
                }
            }
        } else {
            // From version 5 the record has the two extra pairs but no trailing block, so 435 is
            // the minimum regardless of flags.
            if (len < 435) return Misc.pfd_svchk_add_error(svchk, 902);
        }

        // Check identifier

        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBWO, 0, 4) != 0 /*"DBWO"*/)
            return Misc.pfd_svchk_add_error(svchk, 818);
        pos += 4;

        // Byte at record offset 4 must be '0' or '1'.
        if (data[pos] != (byte)'0' && data[pos] != (byte)'1')
            EUBP_ADD_ERROR(svchk, 819);
        pos++;

        // From here the record is a run of 11-byte units: a sign byte (space, '+' or '-') followed
        // by a 10-digit field.
        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 820);
        pos++;

        // This field must be numeric; blank is not accepted, unlike the fields that also allow
        // pfd_svchk_is_empty.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 821);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 822);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 823);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 824);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 825);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 826);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 827);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 828);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 829);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 830);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 831);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 832);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 833);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 834);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 835);
        pos += 10;

        // From version 4 this pair sits at record offset 93. Older records lack it, so every later
        // field shifts back 11 bytes.
        if (version >= 4) {

            if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
                EUBP_ADD_ERROR(svchk, 836);
            pos++;

            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 837);
            pos += 10;
        }

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 838);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 839);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 840);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 841);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 842);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 843);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 844);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 845);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 846);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 847);
        pos += 10;

        // Second version-dependent pair: offset 170 in version 4 and later. Older records lack it.
        if (version >= 4) {
            if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
                EUBP_ADD_ERROR(svchk, 848);
            pos++;

            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 849);
            pos += 10;
        }

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 850);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 851);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 852);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 853);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 854);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 855);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 856);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 857);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 858);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 859);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 860);
        pos++;

        // Numeric only, no blank allowed.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 861);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 862);
        pos++;

        // First of two fields that must not both be empty or zero before version 4
        if (version < 4) {
            // Before version 4, an empty field counts the same as an all-zero one for the
            // cross-field rule.
            if (Misc.pfd_svchk_is_empty(data, pos, 10)) {
                set_to_zero = true;
            } else {
                // A non-numeric value leaves set_to_zero false, so error 864 cannot be raised for
                // this pair.
                if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
                    EUBP_ADD_ERROR(svchk, 863);
                } else {
                    if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearray0000000000, 0, 10) == 0) {
                        /* OK, will be set to zero */
                        set_to_zero = true;
                    }
                }
            }
        } else {
            // From version 4 there is no cross-field rule; each field is checked on its own.
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 863);
        }
        pos += 10;

        // Error code 864 is skipped in this sequence because it is used for the cross-field rule.
        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 865);
        pos++;

        // Second of the two fields
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(data, pos, 10)) {
                // 864 needs both fields empty or zero; either one alone is accepted.
                if (set_to_zero)
                    EUBP_ADD_ERROR(svchk, 864);
            } else {
                if (!Misc.pfd_svchk_is_num(data, pos, 10)) {
                    EUBP_ADD_ERROR(svchk, 866);
                } else {
                    // An all-zero second field triggers 864 only when the first was also empty or
                    // zero.
                    if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearray0000000000, 0, 10) == 0) {
                        if (set_to_zero)
                            EUBP_ADD_ERROR(svchk, 864);
                    }
                }
            }
        } else {
            // From version 4 the second field may be numeric or empty, independent of the first.
            if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
                EUBP_ADD_ERROR(svchk, 866);
        }
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 868);
        pos++;

        // Numeric only, no blank allowed.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 869);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 870);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 871);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 872);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 873);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 874);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 875);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 876);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 877);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 878);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 879);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 880);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 881);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 882);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 883);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 884);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 885);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 886);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 887);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 888);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 889);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 890);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 891);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 892);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 893);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 894);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10) && !Misc.pfd_svchk_is_empty(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 895);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 896);
        pos++;

        // The last two pairs are numeric only, no blank allowed.
        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 897);
        pos += 10;

        if (data[pos] != (byte)' ' && data[pos] != (byte)'+' && data[pos] != (byte)'-')
            EUBP_ADD_ERROR(svchk, 898);
        pos++;

        if (!Misc.pfd_svchk_is_num(data, pos, 10))
            EUBP_ADD_ERROR(svchk, 899);
        pos+=10;

        // Single closing digit, at offset 412 before version 4 and at offset 434 from version 4.
        // pos is not advanced past it from version 5, because nothing follows.
        if (!Misc.pfd_svchk_is_num(data, pos, 1))
            EUBP_ADD_ERROR(svchk, 900);

        if (version < 5) {
            // The 3-byte trailing block exists only before version 5.
            pos++;
            // Trailing bytes may be cut off; a short block is padded before the check
            int remaining = len - 413;
            // Example: version 3 with len 414 gives remaining 1, so only one of the three trailing
            // bytes is present in the record.
            if (remaining < 3) {
                buf = Misc.pfd_svchk_cpy(data, pos, remaining, 3);
            }

            // Reads from buf at offset 0 when the block was copied; otherwise it reads in place
            // from data.
            if (!Misc.pfd_svchk_is_empty(buf != null ? buf : data, (buf != null) ? 0 : pos, 3)) {
                EUBP_ADD_ERROR(svchk, 901);
            }
        }

        // Returns the error count held in svchk after this record's checks, not a code for a
        // single failure.
        return svchk.m_iErrorCount;
    }


}
