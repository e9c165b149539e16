/*
 * Validates one fixed-width DBWS record held in a byte array, starting at a given offset, and
 * records a numbered error on the shared svchk state for each malformed field. The method returns
 * at once if the record is too short or lacks the DBWS prefix. After that, each check adds its
 * error and moves on, so one call can report many faults. The layout is a 4-byte prefix, one '0'
 * byte, a run of 11-byte fields, one digit and 3 trailing bytes that must be blank. Each 11-byte
 * field is a sign byte of space, plus or minus, then 10 bytes that must be digits or, for many
 * fields, may be blank. Version 4 and later adds two more 11-byte fields, and the offset advances
 * in strict step with this layout, so adding or dropping a field shifts every later check.
 */
package de.alsalin.svcheck;

// Checks a DBWS record field by field and adds an error for every field
// that does not have the expected form.
public class EubpCheck {

    /**
     * Returns svchk.m_iErrorCount after all checks, or the result of pfd_svchk_add_error when the
     * length or prefix check fails first. off is the record start and len its length. buf is read
     * directly at each field position, so it must hold at least 413 bytes from off, or 435 from
     * version 4.
     */
    static int eubp_dbws(Misc.PFD_SVCHK svchk, byte [] buf, int off, int len, int version)
        throws Misc.PfdMaxErrorException
    {
        int off2;
        // Set to 1 only for records before version 4, when the field checked with code 1391 is
        // blank or equals m_bytearray0000000000. The following field reads it to reject the case
        // where both fields are that way.
        int blanks = 0;

        // Full length is 416, or 438 from version 4: 413 (435) bytes of fields plus 3 trailing
        // bytes. With bit 1 of m_iFlags set, 413 (435) is enough. For example, a length of 414
        // passes with the bit set and fails with 1430 without it.
        if (version < 4) {
            if (len < 416) {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 1430);
                else if (len < 413)
                    return Misc.pfd_svchk_add_error(svchk, 1430);
            }
        } else {
            if (len < 438) {
                if ((svchk.m_iFlags & 1) == 0)
                    return Misc.pfd_svchk_add_error(svchk, 1430);
                else if (len < 435)
                    return Misc.pfd_svchk_add_error(svchk, 1430);
            }
        }

        // The prefix is compared from index 0 of m_bytearrayDBWS. A mismatch returns at once, so
        // no field errors are reported for a record without this prefix.
        off2 = 0;
        if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearrayDBWS, off2, 4) != 0)
            return Misc.pfd_svchk_add_error(svchk, 1346);

        off += 4;
        // The byte right after the prefix must be the character '0'; a mismatch is recorded and
        // checking goes on.
        if (buf[off] != '0') {
            EUBP_ADD_ERROR(svchk, 1347);
        }
        off++;
        // Each field from here is a sign byte followed by 10 bytes. The first sign byte is 5 bytes
        // after the record start, and each later field starts 11 bytes after the previous one.
        // Error codes run in pairs, the sign code first and the value code second.
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1348);
        }
        off++;
        // The first two value fields must be all digits; a blank value is an error here, unlike in
        // the two fields that follow.
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1349);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1350);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1351);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1352);
        }
        off++;
        // Either 10 digits or 10 bytes that pfd_svchk_is_empty accepts pass this check; any other
        // content gives the value error.
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1353);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1354);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1355);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1356);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1357);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1358);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1359);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1360);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1361);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1362);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1363);
        }
        off += 10;
        // Version 4 and later carry an extra field here (codes 1364 and 1365). Older records go
        // straight to the field for 1366.
        if (version >= 4) {
            if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
                EUBP_ADD_ERROR(svchk, 1364);
            }
            off++;
            if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
                EUBP_ADD_ERROR(svchk, 1365);
            }
            off += 10;
        }
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1366);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1367);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1368);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1369);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1370);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1371);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1372);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1373);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1374);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1375);
        }
        off += 10;
        // This second version-4-only field (1376 and 1377), together with the one above, gives 2
        // times 11 bytes, which is why the version 4 lengths are 22 larger.
        if (version >= 4) {
            if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
                EUBP_ADD_ERROR(svchk, 1376);
            }
            off++;
            if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
                EUBP_ADD_ERROR(svchk, 1377);
            }
            off += 10;
        }
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1378);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1379);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1380);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1381);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1382);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1383);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1384);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1385);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1386);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1387);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1388);
        }
        off++;
        // This field is mandatory: blank is not accepted, only 10 digits.
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1389);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1390);
        }
        off++;
        // Before version 4, this field and the next are checked as a pair. A blank value or one
        // equal to m_bytearray0000000000 sets blanks, and a non-numeric, non-blank value gives
        // 1391. From version 4 the field is only checked for digits or blank.
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(buf, off, 10))
                blanks = 1;
            else {
                if (!Misc.pfd_svchk_is_num(buf, off, 10))
                    EUBP_ADD_ERROR(svchk, 1391);
                else {
                    // Only reached when the field is all digits, so the comparison with
                    // m_bytearray0000000000 is made on a numeric value.
                    if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10) == 0)
                        blanks = 1;
                }
            }
        } else {
            if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
                EUBP_ADD_ERROR(svchk, 1391);
        }
        off += 10;
        // The sign code here is 1393; code 1392 is not used by this method.
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1393);
        }
        off++;
        // Error 1395 means both fields of the pair are blank or equal to m_bytearray0000000000, in
        // any mix. For example, a blank first field with a second equal to m_bytearray0000000000
        // gives 1395, while a blank first field with other digits passes. A non-numeric, non-blank
        // value gives 1394 instead and skips the pair test.
        if (version < 4) {
            if (Misc.pfd_svchk_is_empty(buf, off, 10)) {
                if (blanks == 1)
                    EUBP_ADD_ERROR(svchk, 1395);
            } else {
                if (!Misc.pfd_svchk_is_num(buf, off, 10))
                    EUBP_ADD_ERROR(svchk, 1394);
                else {
                    if (Misc.pfd_svchk_cmp(buf, off, Misc.m_bytearray0000000000, 0, 10) == 0 && blanks == 1)
                        EUBP_ADD_ERROR(svchk, 1395);
                }
            }
        } else {
            // There is no pairing rule from version 4 on; blanks stays 0 on this path and is not
            // read.
            if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10))
                EUBP_ADD_ERROR(svchk, 1394);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1396);
        }
        off++;
        // These two fields are mandatory numbers again, with no blank allowed.
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1397);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1398);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1399);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1400);
        }
        off++;
        // The run of fields from here to code 1423 each accepts digits or blank, with the same
        // sign-then-value code pairs.
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1401);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1402);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1403);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1404);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1405);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1406);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1407);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1408);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1409);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1410);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1411);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1412);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1413);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1414);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1415);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1416);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1417);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1418);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1419);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1420);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1421);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1422);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10) && !Misc.pfd_svchk_is_empty(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1423);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1424);
        }
        off++;
        // The last two 11-byte fields are mandatory numbers, like the first two.
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1425);
        }
        off += 10;
        if (buf[off] != ' ' && buf[off] != '+' && buf[off] != '-') {
            EUBP_ADD_ERROR(svchk, 1426);
        }
        off++;
        if (!Misc.pfd_svchk_is_num(buf, off, 10)) {
            EUBP_ADD_ERROR(svchk, 1427);
        }
        off += 10;
        // A single digit closes the field area. After it, off is 413 bytes past the record start,
        // or 435 from version 4.
        if (!Misc.pfd_svchk_is_num(buf, off, 1)) {
            EUBP_ADD_ERROR(svchk, 1428);
        }
        off++;

        // len now counts the bytes after the first 413 bytes (435 for version 4 and later). For
        // example, a length of 416 leaves 3, and a flagged record of 413 bytes leaves 0.
        len -= (version < 4) ? 413 : 435;
        // When fewer than 3 trailing bytes are present, the blank check runs on a 3-byte buffer
        // that pfd_svchk_cpy builds from the len bytes that exist. The length check allows this
        // only with bit 1 of m_iFlags set, and it keeps the check from reading past the stated
        // length in buf. Bytes beyond the first 3 trailing ones are never examined.
        byte [] tmpbuf = null;
        if (len < 3) {
            tmpbuf = Misc.pfd_svchk_cpy(buf, off, len, 3);
        }
        // The 3 trailing bytes must be blank, giving 1429 otherwise. For example, a flagged record
        // of 413 bytes is checked only on the copied buffer.
        if (!Misc.pfd_svchk_is_empty((tmpbuf != null) ? tmpbuf : buf, (tmpbuf != null) ? 0 : off, 3)) {
            EUBP_ADD_ERROR(svchk, 1429);
        }

        // Returns the count held on svchk rather than a count of the errors added by this call
        // alone.
        return svchk.m_iErrorCount;
    }

}
