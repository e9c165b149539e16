package de.alsalin.svcheck;

public class EubpCheck {

    /**
     * Checks one DBSC record of len bytes starting at buf_ind. After a 4-byte tag, every field is
     * 12 bytes: one sign byte (space, '+' or '-') and 11 value bytes. The layout depends on ver:
     * below 4 it ends at 220, at 4 it ends at 256, and from 5 on it ends at 244. A bad length or
     * tag returns at once with the result of pfd_svchk_add_error. Any other bad field is recorded
     * and checking goes on, so the result is svchk.m_iErrorCount.
     */
    static int eubp_dbsc(Misc.PFD_SVCHK svchk, byte[] buf, int buf_ind, int len, int ver) throws Misc.PfdMaxErrorException {
        // Substitutes for sign byte / value bytes reaching past the end of a short record
        byte[] signBuf, valueBuf;

        // Each full minimum is the end offset of that version's last field. With flag bit 1,
        // shorter records are taken down to a lower bound. For ver below 4 that bound is 184 = 4 +
        // 15 * 12, the end of the last field read straight from buf.
        if (ver < 4) {
            if (len < 220) {
                // Shorter records are only accepted with flag 1
                if ((svchk.m_iFlags & 1) != 0) {
                    if (len < 184) {
                        return Misc.pfd_svchk_add_error(svchk, 455);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svchk, 455);
                }
            }
        } else if (ver < 5) {
            if (len < 256) {
                // Shorter records are only accepted with flag 1
                if ((svchk.m_iFlags & 1) != 0) {
                    if (len < 220) {
                        return Misc.pfd_svchk_add_error(svchk, 455);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svchk, 455);
                }
            }
        } else {
            if (len < 244) {
                // Shorter records are only accepted with flag 1
                if ((svchk.m_iFlags & 1) != 0) {
                    if (len < 4) {
                        return Misc.pfd_svchk_add_error(svchk, 455);
                    }
                } else {
                    return Misc.pfd_svchk_add_error(svchk, 455);
                }
            }
        }
        // A wrong tag stops the check here, because no later offset would mean anything.
        if (Misc.pfd_svchk_cmp(buf, buf_ind, Misc.m_bytearrayDBSC, 0, 4) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 411);
        }
        buf_ind += 4;

        // Fields 1 to 14 sit at fixed offsets 4 to 171. Each value may be numeric or blank.
        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 412);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 413);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 414);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 415);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 416);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 417);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 418);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 419);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 420);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 421);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 422);
        }
        buf_ind++;

        // The sixth value, at offset 65, is stricter than the others. Below ver 4 it must equal
        // m_bytearray00000000000. From ver 4 on it must be numeric, and blanks are not allowed.
        if (ver < 4) {
            if (Misc.pfd_svchk_cmp(buf, buf_ind, Misc.m_bytearray00000000000, 0, 11) != 0) {
                EUBP_ADD_ERROR(svchk, 423);
            }
        } else {
            if (!Misc.pfd_svchk_is_num(buf, buf_ind, 11)) {
                EUBP_ADD_ERROR(svchk, 424);
            }
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 425);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 426);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 427);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 428);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 429);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 430);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 431);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 432);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 433);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 434);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 435);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 436);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 437);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 438);
        }
        buf_ind += 11;

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 439);
        }
        buf_ind++;

        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 440);
        }
        buf_ind += 11;

        // The 15th field, at offset 172, exists only before ver 5. From ver 5 on, the field
        // checked with 445/446 takes offset 172 instead.
        if (ver < 5) {
            if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                    && (buf[buf_ind] != '-')) {
                EUBP_ADD_ERROR(svchk, 441);
            }
            buf_ind++;

            if (Misc.pfd_svchk_cmp(buf, buf_ind, Misc.m_bytearray00000000000, 0, 11) != 0) {
                EUBP_ADD_ERROR(svchk, 442);
            }
            buf_ind += 11;
            // buf_ind now points 184 bytes into the record, so len becomes the count of bytes left
            // from here. A short record accepted with flag 1 can leave 0 here.
            len = len - 184;

            // When the record ends before this sign byte, the sign is checked against a one-byte
            // substitute from pfd_svchk_cpy rather than a byte past the record.
            if (len < 1) {
                signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
            } else {
                signBuf = null;
            }
            if (ver < 4) {
                if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                        && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                        && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
                    EUBP_ADD_ERROR(svchk, 443);
                }
                buf_ind++;
                len--;

                // When fewer than 11 bytes remain, the value is checked on an 11-byte buffer built
                // by pfd_svchk_cpy from the remaining bytes. The checks then read valueBuf at
                // offset 0 instead of buf at buf_ind.
                if (len < 11) {
                    valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
                } else {
                    valueBuf = null;
                }
                if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                        && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
                    EUBP_ADD_ERROR(svchk, 444);
                }
                buf_ind += 11;
                len -= 11;
            }

        } else {
            // From ver 5 on, len is reduced by the 4-byte tag only.
            len = len - 4;
        }

        // The two fields checked with 445/446 and 447/448 are shared by every version. They start
        // at 196 below ver 4, at 184 for ver 4, and at 172 from ver 5 on.
        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 445);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 446);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 447);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 448);
        }
        buf_ind += 11;
        len -= 11;

        // A record below ver 4 ends here: 196 + 2 * 12 = 220 bytes.
        if (ver < 4) {
            return svchk.m_iErrorCount;
        }

        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 449);
        }
        buf_ind++;
        len--;

        // Unlike its neighbours, this value must be numeric, and a blank value is reported with
        // 450.
        if (!Misc.pfd_svchk_is_num(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 450);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            Misc.pfd_svchk_cpy(null, 0, 0, 1);
        }
        if (    (buf[buf_ind] != ' ') && (buf[buf_ind] != '+')
                && (buf[buf_ind] != '-')) {
            EUBP_ADD_ERROR(svchk, 451);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        }
        if (    !Misc.pfd_svchk_is_num(buf, buf_ind, 11)
                && !Misc.pfd_svchk_is_empty(buf, buf_ind, 11)) {
            EUBP_ADD_ERROR(svchk, 452);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 453);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 454);
        }
        buf_ind += 11;
        len -= 11;

        if (len < 1) {
            signBuf = Misc.pfd_svchk_cpy(null, 0, 0, 1);
        } else {
            signBuf = null;
        }
        // The last field reuses codes 443/444 from the field at offset 184 that exists only below
        // ver 4. It ends the record at 256 for ver 4 (244 + 12) and at 244 from ver 5 on (232 +
        // 12).
        if (    ((signBuf == null ? buf[buf_ind] : signBuf[0]) != ' ')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '+')
                && ((signBuf == null ? buf[buf_ind] : signBuf[0]) != '-')) {
            EUBP_ADD_ERROR(svchk, 443);
        }
        buf_ind++;
        len--;

        if (len < 11) {
            valueBuf = Misc.pfd_svchk_cpy(buf, buf_ind, len, 11);
        } else {
            valueBuf = null;
        }
        if (    !Misc.pfd_svchk_is_num(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)
                && !Misc.pfd_svchk_is_empty(valueBuf == null ? buf : valueBuf, valueBuf == null ? buf_ind : 0, 11)) {
            EUBP_ADD_ERROR(svchk, 444);
        }

        return svchk.m_iErrorCount;
    }

}
