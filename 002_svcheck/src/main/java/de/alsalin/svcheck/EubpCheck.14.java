/*
 * Checks two fixed-width text records, laid out byte by byte, against their expected layouts. Each
 * method walks the record from a start index, field by field, and reports error codes through the
 * shared Misc.PFD_SVCHK state. Bytes past the record length may be missing; those fields are
 * checked on fixed-size arrays built by Misc.pfd_svchk_cpy instead of the record itself. Each
 * method returns the error count held in that state. A length or tag failure returns early with
 * the result of Misc.pfd_svchk_add_error instead.
 */
package de.alsalin.svcheck;

public class EubpCheck
{
    /**
     * Checks a 128-byte record: a 4-byte tag, a '0'/'1' byte, two 5-digit fields, ten
     * sign-plus-10-digit pairs and a 3-byte tail. Only the tail may lie past iRecordLen. pbData
     * must hold at least 125 bytes from iIndex, or the direct reads throw
     * ArrayIndexOutOfBoundsException. iVersion only selects the rule for one field.
     */
    static int eubp_dbkg(Misc.PFD_SVCHK ppsvchk, byte[] pbData, int iIndex, int iRecordLen, int iVersion) throws Misc.PfdMaxErrorException
    {
        Misc.PFD_SVCHK psvchk = ppsvchk;
        byte[] pb;
        int pbInd;
        byte[] pbData2 = Misc.m_bytearrayDBKG;
        int len = 125;
        // A short record is only accepted when bit 1 of m_iFlags is set, and then it must still
        // cover the 125 fixed bytes. For example, 126 passes with the flag set, 124 always fails
        // with 722.
        if (iRecordLen < 128)
        {
            if ((psvchk.m_iFlags & 1) == 0) {return Misc.pfd_svchk_add_error(ppsvchk, 722);}
            if (iRecordLen < 125) {return Misc.pfd_svchk_add_error(ppsvchk, 722);}
        }
        // The tag is compared before any field, so a wrong tag stops the check at once with 696.
        // This happens after the length checks, so a short record is reported as a length error
        // even if its tag is also wrong.
        if (Misc.pfd_svchk_cmp(pbData, iIndex, pbData2, 0, 4) != 0) { return Misc.pfd_svchk_add_error(ppsvchk, 696); }
        iIndex += 4;
        // Field errors do not return, so every later field is still examined after one fails.
        if ((pbData[iIndex] != '0') && (pbData[iIndex] != '1')) {EUBP_ADD_ERROR(ppsvchk, 697);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 5)) {EUBP_ADD_ERROR(ppsvchk, 698);}
        iIndex += 5;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 5)) {EUBP_ADD_ERROR(ppsvchk, 699);}
        iIndex += 5;
        // From offset 15 the record is ten pairs of one sign byte (space, '+' or '-') and a
        // 10-digit field, 11 bytes each. Pair k starts at 15 + 11k, so the last pair ends at
        // offset 124.
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 700);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 701);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 702);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 703);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 704);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 705);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 706);}
        ++iIndex;
        // This field (offsets 49 to 58) alone among the numeric fields may also pass the is_empty
        // test instead of being numeric.
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !Misc.pfd_svchk_is_empty(pbData, iIndex, 10))
        {EUBP_ADD_ERROR(ppsvchk, 707);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 708);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 709);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 710);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 711);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 712);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 713);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 714);}
        ++iIndex;
        // Offsets 93 to 102: below version 4 the field must match the all-zero constant exactly,
        // and from version 4 on any digits pass.
        if (iVersion < 4)
        {
            if (Misc.pfd_svchk_cmp(pbData, iIndex, Misc.m_bytearray0000000000, 0, 10) != 0) {EUBP_ADD_ERROR(ppsvchk, 715);}
        } else {
            if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 716);}
        }
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 717);}
        ++iIndex;
        // The last two number fields (offsets 104 to 113 and 115 to 124) must always equal the
        // zero constant, whatever the version.
        if (Misc.pfd_svchk_cmp(pbData, iIndex, Misc.m_bytearray0000000000, 0, 10) != 0) {EUBP_ADD_ERROR(ppsvchk, 718);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 719);}
        ++iIndex;
        if (Misc.pfd_svchk_cmp(pbData, iIndex, Misc.m_bytearray0000000000, 0, 10) != 0) {EUBP_ADD_ERROR(ppsvchk, 720);}
        iIndex += 10;
        // In a truncated record the trailing field is checked on a padded copy
        len = ((len) > (iRecordLen - 125)) ? (iRecordLen - 125) : (len);
        pbData2 = (len < 3) ? Misc.pfd_svchk_cpy(pbData, iIndex, len, 3) : pbData;
        pb = pbData2;
        // A built array starts at 0, while the record is read at the current iIndex.
        pbInd = (pbData2 != pbData) ? (0) : (iIndex);
        // The tail at offsets 125 to 127 must pass the is_empty test.
        if (!Misc.pfd_svchk_is_empty(pb, pbInd, 3)) {EUBP_ADD_ERROR(ppsvchk, 721);}
        // This is the accumulated count in the shared state, not just this record's errors.
        return psvchk.m_iErrorCount;
    }
    /**
     * Checks a 250-byte record: a 4-byte tag, a '0'/'1' byte and 22 sign-plus-10-digit pairs, then
     * a 3-byte tail. The first 18 pairs (to offset 202) must be present. The last four pairs and
     * the tail may be cut off when the truncation flag allows it.
     */
    static int eubp_dbat(Misc.PFD_SVCHK ppsvchk, byte[] pbData, int iIndex, int iRecordLen) throws Misc.PfdMaxErrorException
    {
        Misc.PFD_SVCHK psvchk = ppsvchk;
        byte[] pb;
        int pbInd;
        byte[] pbData2 = Misc.m_bytearrayDBAT;
        int len;
        // This follows the same truncation rule as eubp_dbkg, with a 203-byte minimum. Unlike that
        // method, the length error here is 724 and the tag error 723.
        if (iRecordLen < 250)
        {
            if ((psvchk.m_iFlags & 1) == 0) {return Misc.pfd_svchk_add_error(ppsvchk, 724);}
            if (iRecordLen < 203) {return Misc.pfd_svchk_add_error(ppsvchk, 724);}
        }
        if (Misc.pfd_svchk_cmp(pbData, iIndex, pbData2, 0, 4) != 0) { return Misc.pfd_svchk_add_error(ppsvchk, 723); }
        iIndex += 4;
        if ((pbData[iIndex] != '0') && (pbData[iIndex] != '1')) {EUBP_ADD_ERROR(ppsvchk, 725);}
        ++iIndex;
        // Pair k starts at offset 5 + 11k. Pairs 4, 5, 6, 11, 12, 13, 15, 16 and 17 accept a
        // numeric or empty field, and the rest require digits.
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 726);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 727);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 728);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 729);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 730);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 731);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 732);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 733);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 734);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !Misc.pfd_svchk_is_empty(pbData, iIndex, 10))
        {EUBP_ADD_ERROR(ppsvchk, 735);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 736);}
        ++iIndex;
        // The is_empty result is kept in a local only to combine it with the numeric test. It is
        // recomputed for each field that allows emptiness.
        boolean empty = Misc.pfd_svchk_is_empty(pbData, iIndex, 10);
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !empty) {EUBP_ADD_ERROR(ppsvchk, 737);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 738);}
        ++iIndex;
        empty = Misc.pfd_svchk_is_empty(pbData, iIndex, 10);
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !empty) {EUBP_ADD_ERROR(ppsvchk, 739);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 740);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 741);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 742);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 743);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 744);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 745);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 746);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 747);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 748);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !Misc.pfd_svchk_is_empty(pbData, iIndex, 10))
        {EUBP_ADD_ERROR(ppsvchk, 749);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 750);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !Misc.pfd_svchk_is_empty(pbData, iIndex, 10))
        {EUBP_ADD_ERROR(ppsvchk, 751);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 752);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !Misc.pfd_svchk_is_empty(pbData, iIndex, 10))
        {EUBP_ADD_ERROR(ppsvchk, 753);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 754);}
        ++iIndex;
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10)) {EUBP_ADD_ERROR(ppsvchk, 755);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 756);}
        ++iIndex;
        empty = Misc.pfd_svchk_is_empty(pbData, iIndex, 10);
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !empty) {EUBP_ADD_ERROR(ppsvchk, 757);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 758);}
        ++iIndex;
        empty = Misc.pfd_svchk_is_empty(pbData, iIndex, 10);
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !empty) {EUBP_ADD_ERROR(ppsvchk, 759);}
        iIndex += 10;
        if ((pbData[iIndex] != ' ') && (pbData[iIndex] != '+') && (pbData[iIndex] != '-')) {EUBP_ADD_ERROR(ppsvchk, 760);}
        ++iIndex;
        empty = Misc.pfd_svchk_is_empty(pbData, iIndex, 10);
        if (!Misc.pfd_svchk_is_num(pbData, iIndex, 10) && !empty) {EUBP_ADD_ERROR(ppsvchk, 761);}
        iIndex += 10;
        // The remaining fields may be cut off in a truncated record; those are checked on padded copies
        len = iRecordLen - 203;
        // With no bytes left, the sign byte is taken from a 1-byte array built without a source.
        // Otherwise pb stays null and the ternaries below read pbData directly.
        pb = (len < 1) ? Misc.pfd_svchk_cpy(null, 0, 0, 1) : null;
        pbInd = 0;
        if ((((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != ' ') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '+') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '-'))
        {EUBP_ADD_ERROR(ppsvchk, 762);}
        ++iIndex;
        --len;
        // The same rule applies to each numeric tail field: fewer than 10 bytes left gives a
        // 10-byte array built from what remains, read from index 0.
        pb = (len < 10) ? Misc.pfd_svchk_cpy(pbData, iIndex, len, 10) : pbData;
        pbInd = (pb != pbData) ? (0) : (iIndex);
        if (!Misc.pfd_svchk_is_num(pb, pbInd, 10) && !Misc.pfd_svchk_is_empty(pb, pbInd, 10))
        {EUBP_ADD_ERROR(ppsvchk, 763);}
        iIndex += 10;
        len -= 10;
        pb = (len < 1) ? Misc.pfd_svchk_cpy(null, 0, 0, 1) : null;
        pbInd = 0;
        if ((((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != ' ') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '+') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '-'))
        {EUBP_ADD_ERROR(ppsvchk, 764);}
        ++iIndex;
        --len;
        pb = (len < 10) ? Misc.pfd_svchk_cpy(pbData, iIndex, len, 10) : pbData;
        pbInd = (pb != pbData) ? (0) : (iIndex);
        if (!Misc.pfd_svchk_is_num(pb, pbInd, 10) && !Misc.pfd_svchk_is_empty(pb, pbInd, 10))
        {EUBP_ADD_ERROR(ppsvchk, 765);}
        iIndex += 10;
        len -= 10;
        pb = (len < 1) ? Misc.pfd_svchk_cpy(null, 0, 0, 1) : null;
        pbInd = 0;
        if ((((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != ' ') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '+') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '-'))
        {EUBP_ADD_ERROR(ppsvchk, 766);}
        ++iIndex;
        --len;
        pb = (len < 10) ? Misc.pfd_svchk_cpy(pbData, iIndex, len, 10) : pbData;
        pbInd = (pb != pbData) ? (0) : (iIndex);
        if (!Misc.pfd_svchk_is_num(pb, pbInd, 10) && !Misc.pfd_svchk_is_empty(pb, pbInd, 10))
        {EUBP_ADD_ERROR(ppsvchk, 767);}
        iIndex += 10;
        len -= 10;
        pb = (len < 1) ? Misc.pfd_svchk_cpy(null, 0, 0, 1) : null;
        pbInd = 0;
        if ((((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != ' ') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '+') && (((pb != null) ? ((pb)[pbInd + (0)]) : ((pbData[iIndex + (0)]))) != '-'))
        {EUBP_ADD_ERROR(ppsvchk, 768);}
        ++iIndex;
        --len;
        pb = (len < 10) ? Misc.pfd_svchk_cpy(pbData, iIndex, len, 10) : pbData;
        pbInd = (pb != pbData) ? (0) : (iIndex);
        if (!Misc.pfd_svchk_is_num(pb, pbInd, 10) && !Misc.pfd_svchk_is_empty(pb, pbInd, 10))
        {EUBP_ADD_ERROR(ppsvchk, 769);}
        iIndex += 10;
        len -= 10;
        // The 3-byte tail at offsets 247 to 249 must pass the is_empty test. With iRecordLen 250,
        // len has dropped to 3 here, so the record is read directly.
        pb = (len < 3) ? Misc.pfd_svchk_cpy(pbData, iIndex, len, 3) : pbData;
        pbInd = (pb != pbData) ? (0) : (iIndex);
        if (!Misc.pfd_svchk_is_empty(pb, pbInd, 3)) {EUBP_ADD_ERROR(ppsvchk, 770);}
        // As in eubp_dbkg, the shared running error count is returned.
        return psvchk.m_iErrorCount;
    }
}
