/*
 * Validates fixed-layout text records held in a byte array, starting at a given offset. eubp_dbww
 * checks records tagged by Misc.m_bytearrayDBWW, and eubp_dbs4 checks records tagged by
 * Misc.m_bytearrayDBS4. Each method first checks the declared size and the four-byte tag,
 * returning at once if either fails. It then walks pos forward over a flag byte and a run of
 * sign-plus-ten-digit pairs, calling EUBP_ADD_ERROR with a code for that position and carrying on.
 * The shared Misc.PFD_SVCHK object collects the errors, and both methods end by returning its
 * m_iErrorCount.
 */
package de.alsalin.svcheck;

/**
 * Holds only static, package-private checks with no instance state, so every call works only
 * through its svchk, data and pos arguments.
 */
public class EubpCheck {

    /**
     * Checks a DBWW record whose length depends on iDWLevel. Below level 4 the layout is a 4-byte
     * tag, one flag byte, 37 sign/number pairs of 11 bytes, one digit and a 3-byte tail:
     * 4+1+407+1+3 = 416 bytes. At level 4 or above, two extra pairs add 22 bytes, for 438. pos is
     * the record start in data and iDataSize the bytes the record holds. PfdMaxErrorException is
     * declared, not caught, so any error call may end the check early.
     */
    static int eubp_dbww(Misc.PFD_SVCHK svchk, byte[] data, int pos /*data offset*/, int iDataSize, int iDWLevel) throws Misc.PfdMaxErrorException
    {
        // The threshold 4 picks the length limits here and decides further down whether the two
        // optional pairs are read; all three uses must stay in step.
        if (iDWLevel < (int)4)
        {
            // 416 is the full short-layout length; 413 is that length without the 3-byte tail.
            if (iDataSize < (int)416)
            {
                // With bit 0 of m_iFlags clear, the full 416 bytes are required. With it set, a
                // record cut inside the tail (413, 414 or 415 bytes) is still accepted; for
                // example, iDataSize 414 passes here and leaves 1 tail byte for the copy step at
                // the end.
                if ((svchk.m_iFlags & 1) == (int)0)
                {
                    return (Misc.pfd_svchk_add_error(svchk, (int)(940)));
                }
                else if (iDataSize < (int)413)
                {
                    return (Misc.pfd_svchk_add_error(svchk, (int)(940)));
                }
            }
        }
        else
        {
            // Same rule for the long layout: 438 bytes full and 435 when the tail may be short,
            // each 22 bytes more than the short-layout values.
            if (iDataSize < (int)438)
            {
                if ((svchk.m_iFlags & 1) == (int)0)
                {
                    return (Misc.pfd_svchk_add_error(svchk, (int)(940)));
                }
                else if (iDataSize < (int)435)
                {
                    return (Misc.pfd_svchk_add_error(svchk, (int)(940)));
                }
            }
        }

        // A tag mismatch returns immediately with code 856, so no later field is examined and the
        // record gets only this one error.
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBWW, (int)0, (int)4) != 0)
            return Misc.pfd_svchk_add_error(svchk, (int)856);
        // Offsets below are relative to the record start: tag at 0 to 3, flag byte at 4, first
        // pair from 5.
        pos += (int)4;
        // From here on, failures do not return: the error is recorded and pos still advances by
        // the field's fixed width. This keeps every later check aligned to its column even when an
        // earlier field is bad.
        if ((data[pos] != '0') &&
            (data[pos] != '1'))
        {
            // Each position has its own code, so the code alone tells which byte range failed; new
            // fields need codes of their own.
            EUBP_ADD_ERROR(svchk, (int)857);
        }
        pos += (int)1;
        // Each field is a sign byte (space, plus or minus) followed by ten bytes tested by
        // pfd_svchk_is_num. Pair k starts with its sign at offset 5+11k, so this first pair covers
        // offsets 5 to 15.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)858);
        }
        pos += (int)1;
        // This number and the next must be numeric; a blank value is reported.
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)859);
        }
        pos += (int)10;
        if ((data[pos] != ' ') && (data[pos] != '+') && (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)860);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)861);
        }
        pos += (int)10;
        if ((data[pos] != ' ') && (data[pos] != '+') && (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)862);
        }
        pos += (int)1;
        // From this pair on, most numbers may also be blank, which is accepted when
        // pfd_svchk_is_empty reports the ten bytes as empty.
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)863);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)864);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)865);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)866);
        }
        pos += (int)1;
        // The pairs with codes 866 to 869 go back to requiring digits, so an empty value here is
        // an error.
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)867);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)868);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)869);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)870);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)871);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)872);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)873);
        }
        pos += (int)10;
        // This pair is present only at level 4 and above, with its sign at offset 5+11*8 = 93. At
        // lower levels it is skipped entirely, so every later field sits 11 bytes earlier.
        if (iDWLevel >= (int)4)
        {
            if ((data[pos] != ' ') &&
                (data[pos] != '+') &&
                (data[pos] != '-'))
            {
                EUBP_ADD_ERROR(svchk, (int)874);
            }
            pos += (int)1;
            if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
                !Misc.pfd_svchk_is_empty(data, pos, (int)10))
            {
                EUBP_ADD_ERROR(svchk, (int)875);
            }
            pos += (int)10;
        }
        // Codes 876 to 885 cover five blank-tolerant pairs that both layouts share.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)876);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)877);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)878);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)879);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)880);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)881);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)882);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)883);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)884);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)885);
        }
        pos += (int)10;
        // This is the second level-dependent pair; together with the one at offset 93, it makes up
        // the 22-byte difference between 416 and 438.
        if (iDWLevel >= (int)4)
        {
            if ((data[pos] != ' ') &&
                (data[pos] != '+') &&
                (data[pos] != '-'))
            {
                EUBP_ADD_ERROR(svchk, (int)886);
            }
            pos += (int)1;
            if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
                !Misc.pfd_svchk_is_empty(data, pos, (int)10))
            {
                EUBP_ADD_ERROR(svchk, (int)887);
            }
            pos += (int)10;
        }
        // Codes 888 to 901 cover seven shared pairs that also accept blank numbers.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)888);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)889);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)890);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)891);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)892);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)893);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)894);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)895);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)896);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)897);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)898);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)899);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)900);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)901);
        }
        pos += (int)10;

        // Each remaining pair still consumes exactly 11 bytes, whatever its codes.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)903);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)904);
        }
        pos += (int)10;

        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)906);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)907);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)908);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)909);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)910);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)911);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)912);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)913);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)914);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)915);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)916);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)917);
        }
        pos += (int)10;

        // The blank-tolerant pairs continue through code 933 with the same sign and number rules.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)918);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)919);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)920);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)921);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)922);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)923);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)924);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)925);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)926);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)927);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)928);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)929);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)930);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)931);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)932);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)933);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)934);
        }
        // The last two numbers (codes 935 and 937) must be numeric again, as the first ones are.
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)935);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)936);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)937);
        }
        pos += (int)10;
        // A single digit closes the numeric part. In the short layout it sits at offset 412, so
        // pos is 413 afterwards (435 in the long layout), which matches the smaller limits checked
        // at the top.
        if (!Misc.pfd_svchk_is_num(data, pos, (int)1))
        {
            EUBP_ADD_ERROR(svchk, (int)938);
        }
        pos += (int)1;

        // trailing 3-byte field must be empty; a shorter record is padded by copying
        int iRestLen = (iDWLevel < (int)4 ? iDataSize - (int)413 : iDataSize - (int)435);
        // iRestLen counts the bytes present after the final digit. It is below 3 only when bit 0
        // of m_iFlags allowed a short record; for example, iDataSize 414 at a low level gives 1.
        byte[] cCopy = null;
        // In that case pfd_svchk_cpy builds a separate 3-byte buffer from the iRestLen available
        // bytes, so the test below reads that buffer instead of bytes beyond iDataSize. Otherwise
        // cCopy stays null.
        if (iRestLen < (int)3)
            cCopy = Misc.pfd_svchk_cpy(data, pos, iRestLen, (int)3);
        // The buffer and the offset are chosen together: the copy is tested from index 0 and the
        // record from pos. A tail longer than 3 bytes is tested only in its first 3.
        if (!Misc.pfd_svchk_is_empty(((cCopy != null) ? cCopy : data),
                                ((cCopy != null) ? 0 : pos),
                                (int)3))
        {
            EUBP_ADD_ERROR(svchk, (int)939);
        }

        // Reaching here means size and tag passed. m_iErrorCount is only read here, never reset,
        // so it may include errors that svchk already held before this call.
        return (svchk.m_iErrorCount);
    }


    /**
     * Checks a fixed 159-byte DBS4 record: a 4-byte tag, one flag byte ('0' or '1'), then 14 pairs
     * of a sign byte and ten digits, 4+1+14*11 = 159. There is no level parameter, no flag-based
     * short form and no trailing field. Returns the result of Misc.pfd_svchk_add_error for a short
     * record or wrong tag, otherwise svchk.m_iErrorCount.
     */
    static int eubp_dbs4(Misc.PFD_SVCHK svchk, byte[] data, int pos, int iDataSize) throws Misc.PfdMaxErrorException
    {
        // Unlike eubp_dbww, this check does not consult m_iFlags, so a 158-byte record always
        // fails here with code 971. Bytes beyond 159 are never inspected.
        if (iDataSize < (int)159)
        {
            return (Misc.pfd_svchk_add_error(svchk, (int)971));
        }
        // A tag mismatch returns at once with code 941 and skips all field checks; later failures
        // only record their code and continue.
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBS4, (int)0, (int)4) != 0)
            return Misc.pfd_svchk_add_error(svchk, (int)941);
        pos += (int)4;
        if ((data[pos] != '0') &&
            (data[pos] != '1'))
        {
            EUBP_ADD_ERROR(svchk, (int)942);
        }
        pos += (int)1;
        // Every pair here except the one with codes 965 and 966 must hold digits, and a blank
        // number is reported.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)943);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)944);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)945);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)946);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)947);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)948);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)949);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)950);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)951);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)952);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)953);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)954);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)955);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)956);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)957);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)958);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)959);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)960);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)961);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)962);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)963);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)964);
        }
        pos += (int)10;
        // This is the only pair in this record whose number may be blank, with its sign at offset
        // 5+11*11 = 126.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)965);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10) &&
            !Misc.pfd_svchk_is_empty(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)966);
        }
        pos += (int)10;
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)967);
        }
        pos += (int)1;
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)968);
        }
        pos += (int)10;
        // In the last pair the sign is at 5+11*13 = 148 and the digits at 149 to 158, ending
        // exactly at the 159-byte minimum.
        if ((data[pos] != ' ') &&
            (data[pos] != '+') &&
            (data[pos] != '-'))
        {
            EUBP_ADD_ERROR(svchk, (int)969);
        }
        pos += (int)1;
        // pos is not advanced after this last field because nothing follows it.
        if (!Misc.pfd_svchk_is_num(data, pos, (int)10))
        {
            EUBP_ADD_ERROR(svchk, (int)970);
        }
        // Same return convention as eubp_dbww: the running error count held in svchk.
        return (svchk.m_iErrorCount);
    }


}
