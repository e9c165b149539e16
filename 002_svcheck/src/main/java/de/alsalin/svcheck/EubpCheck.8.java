/*
 * Validates one fixed-layout byte record and works out its expected total length. eubp_dsum walks
 * a 191-byte header, then a counted list of positions whose size depends on a two-digit variant
 * (1, 2 or 3), optional nested entries after each position for variants 1 and 2, optional 76-byte
 * blocks checked by eubp_dbfe, and trailing filler. Error codes pile up on the shared PFD_SVCHK
 * object: most checks record an error and keep walking, while structural ones return at once.
 * pfd_svchk_eubp_dsbn is the public entry. It builds that state, stops early when the charset step
 * yields a result, turns PfdMaxErrorException into count 9 and attaches error text when the count
 * is nonzero.
 */
package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

public class EubpCheck {

  /**
   * Returns the error count held in p_pfd_svchk and sets p_pfd_svchk_ds_ncsz.m_iDataLength.
   * iOffset is the read position and len the bytes still unread; both advance together field by
   * field, so any change to a field width must adjust both.
   */
  static int eubp_dsum(final PFD_SVCHK p_pfd_svchk, final Return_pfd_svchk_ds_ncsz p_pfd_svchk_ds_ncsz,
      final byte[] p_strDs, final int p_iDsType, final byte[] p_strBank, final String p_strVerarbdatum)
      throws PfdMaxErrorException {
    // The processing date is parsed once and compared as an integer against thresholds such as
    // 20160630. It gates the variant, the special BLZ rule from 20180101 and the anl2 and ldkz
    // lookups.
    Return_pfd_svchk_get_verarbdate pfd_svchk_verarbdate = pfd_svchk_get_verarbdate(p_strVerarbdatum);

    int iOffset = 0;
    int len = p_strDs.length;
    // The header fields below add up to exactly 191 bytes, so a shorter record is rejected before
    // any field is read.
    int iLen = 191;
    if (len < iLen)
      return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);

    // A wrong 4-byte record tag ends the check at once; a record type other than 63 is only
    // recorded below.
    if (pfd_svchk_cmp(p_strDs, iOffset, m_bytearrayDSUM, 0, 4) != 0)
      return Misc.pfd_svchk_add_error(p_pfd_svchk, 1654);

    switch (p_iDsType) {
    case 63:
      break;
    default:
      EUBP_ADD_ERROR(p_pfd_svchk, 1655);
      break;
    }
    iOffset += 4;
    len -= 4;

    if (pfd_svchk_cmp(p_strDs, iOffset, m_bytearrayEUBP_, 0, 5) != 0)
      EUBP_ADD_ERROR(p_pfd_svchk, 1657);
    iOffset += 5;
    len -= 5;

    int iBLZ_Auftraggeber = pfd_svchk_get_bbnr(p_strDs, iOffset, 8);
    if (iBLZ_Auftraggeber == -1) {
      EUBP_ADD_ERROR(p_pfd_svchk, 1658);
    } else {
      // From 20180101 on, a field whose first byte is 'A' goes through pfd_svchk_special_betrnr
      // instead of the usual pfd_svchk_betrnr check.
      if ((pfd_svchk_verarbdate.m_iVerarbDate >= 20180101) && (p_strDs[iOffset] == 'A')) {
        if (pfd_svchk_special_betrnr(iBLZ_Auftraggeber, 0) != 0)
          EUBP_ADD_ERROR(p_pfd_svchk, 1658);
      } else if (pfd_svchk_betrnr(iBLZ_Auftraggeber, 2L, 0) != 0)
        EUBP_ADD_ERROR(p_pfd_svchk, 1658);
      // For type 63 with a bank buffer, 15 bank bytes from offset 5 must equal the 8-byte BLZ plus
      // the following 7 blank bytes.
      if ((p_iDsType == 63) && (p_strBank != null)
          && (pfd_svchk_cmp(p_strBank, 5, p_strDs, iOffset, 15) != 0))
        EUBP_ADD_ERROR(p_pfd_svchk, 1659);
    }
    iOffset += 8;
    len -= 8;

    if (!pfd_svchk_is_empty(p_strDs, iOffset, 7))
      EUBP_ADD_ERROR(p_pfd_svchk, 1658);
    iOffset += 7;
    len -= 7;

    int iBLZ_Erstbeleghersteller = pfd_svchk_get_bbnr(p_strDs, iOffset, 8);
    if (iBLZ_Erstbeleghersteller == -1) {
      EUBP_ADD_ERROR(p_pfd_svchk, 1660);
    } else if ((pfd_svchk_verarbdate.m_iVerarbDate >= 20180101)
        && (p_strDs[iOffset] == 'A')) {
      if (pfd_svchk_special_betrnr(iBLZ_Erstbeleghersteller, 0) != 0)
        EUBP_ADD_ERROR(p_pfd_svchk, 1660);
    } else if (pfd_svchk_betrnr(iBLZ_Erstbeleghersteller, 2L, 0) != 0)
      EUBP_ADD_ERROR(p_pfd_svchk, 1660);
    iOffset += 8;
    len -= 8;

    if (!pfd_svchk_is_empty(p_strDs, iOffset, 7))
      EUBP_ADD_ERROR(p_pfd_svchk, 1660);
    iOffset += 7;
    len -= 7;

    // Any variant other than 1, 2 or 3, or one outside its date window, stops the check. Variant 1
    // is valid up to 20160630, variant 2 from 20160101 and variant 3 from 20200101.
    int iVariant = 1;
    if (!pfd_svchk_is_num(p_strDs, iOffset, 2)) {
      return Misc.pfd_svchk_add_error(p_pfd_svchk, 1662);
    } else {
      iVariant = pfd_svchk_get_int(p_strDs, iOffset, 2);
      if (iVariant == 1) {
        if (pfd_svchk_verarbdate.m_iVerarbDate > 20160630)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1663);
      } else if (iVariant == 2) {
        if (pfd_svchk_verarbdate.m_iVerarbDate < 20160101)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1663);
      } else if (iVariant == 3) {
        if (pfd_svchk_verarbdate.m_iVerarbDate < 20200101)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1663);
      } else
        return Misc.pfd_svchk_add_error(p_pfd_svchk, 1663);
    }
    iOffset += 2;
    len -= 2;

    // The 20 digits are an 8-byte date, a 6-byte time and 6 skipped bytes. If they are not all
    // numeric, the whole block is skipped unchecked.
    if (!pfd_svchk_is_num(p_strDs, iOffset, 20)) {
      EUBP_ADD_ERROR(p_pfd_svchk, 1664);
      iOffset += 20;
      len -= 20;
    } else {
      if (pfd_svchk_get_date(p_strDs, iOffset, 1) == -1)
        EUBP_ADD_ERROR(p_pfd_svchk, 1665);
      iOffset += 8;
      len -= 8;
      if (pfd_svchk_get_time(p_strDs, iOffset) == -1)
        EUBP_ADD_ERROR(p_pfd_svchk, 1666);
      iOffset += 6;
      len -= 6;
      iOffset += 6;
      len -= 6; // not used
    }

    int iOnlineCorrFlag;

    // A value of -1 marks the flag as unreadable. A value above 1 is also set to -1, so the count
    // rule and the DBFE-1 loop further down treat it as unusable.
    iOnlineCorrFlag = pfd_svchk_get_int(p_strDs, iOffset, 1);
    if (iOnlineCorrFlag == -1) {
      EUBP_ADD_ERROR(p_pfd_svchk, 1667);
    } else {
      if (iOnlineCorrFlag > 1) {
        iOnlineCorrFlag = -1;
        EUBP_ADD_ERROR(p_pfd_svchk, 1668);
      }
    }
    iOffset += 1;
    len -= 1;

    int iAnzahlDBFE_1;

    if (!pfd_svchk_is_num(p_strDs, iOffset, 1)) {
      EUBP_ADD_ERROR(p_pfd_svchk, 1670);
      iAnzahlDBFE_1 = 0;
    } else {
      // The digit value is the byte minus '0'. With flag 0 the count must be 0, and with flag 1 it
      // must not be 0.
      iAnzahlDBFE_1 = (p_strDs[iOffset] - 48);
      if (iOnlineCorrFlag == 0) {
        if (iAnzahlDBFE_1 != 0)
          EUBP_ADD_ERROR(p_pfd_svchk, 1671);
      } else if (iAnzahlDBFE_1 == 0 && iOnlineCorrFlag != -1) {
        EUBP_ADD_ERROR(p_pfd_svchk, 1670);
      }
    }
    iOffset += 1;
    len -= 1;

    // Unlike the two BLZ fields above, this one is read with pfd_svchk_get_int, so the 'A' special
    // rule never applies here.
    int iBLZ_Sammlerzentrale = pfd_svchk_get_int(p_strDs, iOffset, 8);
    if (iBLZ_Sammlerzentrale == -1
        || pfd_svchk_betrnr(iBLZ_Sammlerzentrale, 2L, 0) != 0) {
      EUBP_ADD_ERROR(p_pfd_svchk, 1672);
    }
    iOffset += 8;
    len -= 8;

    if (!pfd_svchk_is_empty(p_strDs, iOffset, 7))
      EUBP_ADD_ERROR(p_pfd_svchk, 1672);
    iOffset += 7;
    len -= 7;

    // The next three fields must not be blank; the 30 bytes skipped between the second and third
    // go unchecked.
    if (pfd_svchk_is_empty(p_strDs, iOffset, 12))
      EUBP_ADD_ERROR(p_pfd_svchk, 1673);
    iOffset += 12;
    len -= 12;

    if (pfd_svchk_is_empty(p_strDs, iOffset, 30))
      EUBP_ADD_ERROR(p_pfd_svchk, 1674);
    iOffset += 30;
    len -= 30;
    iOffset += 30;
    len -= 30;

    if (pfd_svchk_is_empty(p_strDs, iOffset, 30))
      EUBP_ADD_ERROR(p_pfd_svchk, 1675);
    iOffset += 30;
    len -= 30;

    // The birth-date check runs only for variant 1; variants 2 and 3 need just eight digits.
    if (!pfd_svchk_is_num(p_strDs, iOffset, 8))
      EUBP_ADD_ERROR(p_pfd_svchk, 1676);
    else if (iVariant < 2) {
      if (pfd_svchk_get_gebdat(p_strDs, iOffset, 1) == -1)
        EUBP_ADD_ERROR(p_pfd_svchk, 1677);
    }
    iOffset += 8;
    len -= 8;

    if (!pfd_svchk_is_num(p_strDs, iOffset, 3))
      return Misc.pfd_svchk_add_error(p_pfd_svchk, 1678);
    int iDatensaetze = pfd_svchk_get_int(p_strDs, iOffset, 3);
    if (iDatensaetze < 0)
      return Misc.pfd_svchk_add_error(p_pfd_svchk, 1678);
    iOffset += 3;
    len -= 3;

    // iLen now holds the per-position size: 102 for variant 1, 104 for variant 2, 134 for variant
    // 3. With variant 2 and 3 positions, the result is 191 + 3*104 + 1 = 504 before any nested
    // entries are added.
    iLen = (iVariant < 2) ? 102 : ((iVariant < 3) ? 104 : 134);
    p_pfd_svchk_ds_ncsz.m_iDataLength = 191 + (iDatensaetze * iLen) + 1;

    // Each position first checks that len still covers its size, so a truncated record returns
    // 1656 instead of reading past the data.
    for (int iDS = 0; iDS < iDatensaetze; iDS++) {
      if (iVariant >= 3) {
        if (len < 134)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
      } else if (iVariant >= 2) {
        if (len < 104)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
      } else {
        if (len < 102)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
      }

      // The first 36 bytes of a position, or 56 for variant 3, are skipped without a check.
      iOffset += 36;
      if (iVariant >= 3)
        iOffset += 20;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 8))
        EUBP_ADD_ERROR(p_pfd_svchk, 1679);
      else if (pfd_svchk_get_date(p_strDs, iOffset, 1) == -1)
        EUBP_ADD_ERROR(p_pfd_svchk, 1680);
      iOffset += 8;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 8))
        EUBP_ADD_ERROR(p_pfd_svchk, 1681);
      else if (pfd_svchk_get_date(p_strDs, iOffset, 1) == -1)
        EUBP_ADD_ERROR(p_pfd_svchk, 1682);
      iOffset += 8;

      if ((p_strDs[iOffset] != ' ') && (p_strDs[iOffset] != '+')
          && (p_strDs[iOffset] != '-'))
        EUBP_ADD_ERROR(p_pfd_svchk, 1683);
      iOffset += 1;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 10))
        EUBP_ADD_ERROR(p_pfd_svchk, 1684);
      iOffset += 10;

      // Variant 3 carries a second signed 10-digit amount after the first one.
      if (iVariant >= 3) {
        if ((p_strDs[iOffset] != ' ') && (p_strDs[iOffset] != '+')
            && (p_strDs[iOffset] != '-'))
          EUBP_ADD_ERROR(p_pfd_svchk, 1685);
        iOffset += 1;
        if (!pfd_svchk_is_num(p_strDs, iOffset, 10))
          EUBP_ADD_ERROR(p_pfd_svchk, 1686);
        iOffset += 10;
      }

      if (!pfd_svchk_is_num(p_strDs, iOffset, 1))
        EUBP_ADD_ERROR(p_pfd_svchk, 1687);
      iOffset += 1;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 1))
        EUBP_ADD_ERROR(p_pfd_svchk, 1688);
      iOffset += 1;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 1))
        EUBP_ADD_ERROR(p_pfd_svchk, 1689);
      iOffset += 1;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 1))
        EUBP_ADD_ERROR(p_pfd_svchk, 1690);
      iOffset += 1;

      // Variant 1 requires the BLZ to be numeric first; other variants rely only on
      // pfd_svchk_get_int returning -1.
      if (iVariant < 2) {
        if (!pfd_svchk_is_num(p_strDs, iOffset, 8))
          EUBP_ADD_ERROR(p_pfd_svchk, 1691);
        else {
          int iBLZNumeric = pfd_svchk_get_int(p_strDs, iOffset, 8);
          if (iBLZNumeric == -1
              || pfd_svchk_betrnr(iBLZNumeric, 2L, 0) != 0)
            EUBP_ADD_ERROR(p_pfd_svchk, 1692);
        }
      } else {
        int iBLZNumeric = pfd_svchk_get_int(p_strDs, iOffset, 8);
        if (iBLZNumeric == -1
            || pfd_svchk_betrnr(iBLZNumeric, 2L, 0) != 0)
          EUBP_ADD_ERROR(p_pfd_svchk, 1692);
      }
      iOffset += 8;

      if (!pfd_svchk_is_empty(p_strDs, iOffset, 7))
        EUBP_ADD_ERROR(p_pfd_svchk, 1692);
      iOffset += 7;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 3))
        EUBP_ADD_ERROR(p_pfd_svchk, 1693);
      else {
        int iAnl2PersGrp = pfd_svchk_get_int(p_strDs, iOffset, 3);
        // A value of 000 is accepted as absent; only positive values are looked up against the
        // processing date.
        if (iAnl2PersGrp > 0
            && pfd_svchk_is_anl2persgrp(iAnl2PersGrp,
                pfd_svchk_verarbdate.m_iVerarbDate) != 0)
          EUBP_ADD_ERROR(p_pfd_svchk, 1693);
      }
      iOffset += 3;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 2))
        EUBP_ADD_ERROR(p_pfd_svchk, 1694);
      else {
        int iAuftragsart = pfd_svchk_get_int(p_strDs, iOffset, 2);
        switch (iAuftragsart) {
        case 10:
        case 11:
        case 12:
        case 13:
        case 20:
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 40:
        case 49:
        case 50:
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 70:
        case 71:
        case 72:
        case 80:
        case 90:
        case 91:
        case 94:
        case 95:
        case 99:
          break;
        default:
          EUBP_ADD_ERROR(p_pfd_svchk, 1695);
          break;
        }
      }
      iOffset += 2;

      if (!pfd_svchk_is_num(p_strDs, iOffset, 9))
        EUBP_ADD_ERROR(p_pfd_svchk, 1696);
      iOffset += 9;

      // All variants accept '0', '1' and '2'. Blank, 'N' and 'J' are accepted only below variant 3
      // and give 1698 in variant 3.
      switch (p_strDs[iOffset]) {
      case ' ':
      case '0':
      case '1':
      case '2':
      case 'N':
      case 'J':
        if ((iVariant >= 3) && ((p_strDs[iOffset] == ' ') || (p_strDs[iOffset] == 'J')
            || (p_strDs[iOffset] == 'N')))
          EUBP_ADD_ERROR(p_pfd_svchk, 1698);
        break;
      default:
        EUBP_ADD_ERROR(p_pfd_svchk, 1697);
        break;
      }
      iOffset += 1;

      if ((p_strDs[iOffset] != ' ') && (p_strDs[iOffset] != '1')
          && (p_strDs[iOffset] != '2'))
        EUBP_ADD_ERROR(p_pfd_svchk, 1699);
      iOffset += 1;

      if ((p_strDs[iOffset] != 'W') && (p_strDs[iOffset] != 'O'))
        EUBP_ADD_ERROR(p_pfd_svchk, 1700);
      iOffset += 1;

      if ((p_strDs[iOffset] != 'J') && (p_strDs[iOffset] != 'N'))
        EUBP_ADD_ERROR(p_pfd_svchk, 1701);
      iOffset += 1;

      // A blank 3-byte field is skipped. Otherwise a positive value is an error when
      // pfd_svchk_ldkz_key returns 1.
      if (!pfd_svchk_is_empty(p_strDs, iOffset, 3)) {
        int iLeitkanal2 = pfd_svchk_get_int(p_strDs, iOffset, 3);
        if (iLeitkanal2 > 0
            && pfd_svchk_ldkz_key(iLeitkanal2, pfd_svchk_verarbdate.m_iVerarbDate) == 1)
          EUBP_ADD_ERROR(p_pfd_svchk, 1702);
      }
      iOffset += 3;

      // len is reduced by the same per-position size that went into m_iDataLength, independent of
      // how far iOffset moved.
      if (iVariant >= 3)
        len -= 134;
      else if (iVariant >= 2)
        len -= 104;
      else
        len -= 102;

      // variants below 3 carry DBFE-2 entries after each position
      if (iVariant < 3) {

        // A non-digit count byte ends the check. Each entry adds 75 bytes (variant 1) or 76
        // (variant 2) to m_iDataLength, so two variant-2 entries add 152.
        if (!pfd_svchk_is_num(p_strDs, iOffset, 1))
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1703);
        else {
          int iDBFE_2 = p_strDs[iOffset] - 48;
          if (iDBFE_2 < 0)
            return Misc.pfd_svchk_add_error(p_pfd_svchk, 1703);
          iOffset += 1;

          if (iVariant < 2)
            p_pfd_svchk_ds_ncsz.m_iDataLength += (iDBFE_2 * 75);
          else
            p_pfd_svchk_ds_ncsz.m_iDataLength += (iDBFE_2 * 76);

          for (int iIndex = 0; iIndex < iDBFE_2; iIndex++) {
            if (iVariant < 2) {
              if (len < 75)
                return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
            } else {
              if (len < 76)
                return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
            }

            // A blank code is allowed. Otherwise the middle byte must be '0' and the first byte
            // picks the allowed third bytes: A takes 7 to 9, B takes 1 to 6 or 9, C takes 1 or 6.
            // For example "B09" passes and "C02" gives 1704.
            if (!pfd_svchk_is_empty(p_strDs, iOffset, 3)) {
              if (p_strDs[iOffset + 1] != '0')
                EUBP_ADD_ERROR(p_pfd_svchk, 1704);
              else {
                switch (p_strDs[iOffset]) {
                case 'A':
                  if (p_strDs[iOffset + 2] < '7' || p_strDs[iOffset + 2] > '9')
                    EUBP_ADD_ERROR(p_pfd_svchk, 1704);
                  break;
                case 'B':
                  if ((p_strDs[iOffset + 2] < '1' || p_strDs[iOffset + 2] > '6')
                      && (p_strDs[iOffset + 2] != '9'))
                    EUBP_ADD_ERROR(p_pfd_svchk, 1704);
                  break;
                case 'C':
                  if (p_strDs[iOffset + 2] != '1' && p_strDs[iOffset + 2] != '6')
                    EUBP_ADD_ERROR(p_pfd_svchk, 1704);
                  break;
                default:
                  EUBP_ADD_ERROR(p_pfd_svchk, 1704);
                  break;
                }
              }
            }
            iOffset += 3;

            int iBLZNumeric = pfd_svchk_get_int(p_strDs, iOffset, 8);
            if (iBLZNumeric == -1
                || pfd_svchk_betrnr(iBLZNumeric, 2L, 0) != 0)
              EUBP_ADD_ERROR(p_pfd_svchk, 1705);
            iOffset += 8;

            if (!pfd_svchk_is_empty(p_strDs, iOffset, 7))
              EUBP_ADD_ERROR(p_pfd_svchk, 1705);
            iOffset += 7;

            // These 20 bytes, and the 8 skipped further down, are not checked.
            iOffset += 20;

            {
              int iSecondBLZ = pfd_svchk_get_int(p_strDs, iOffset, 8);
              if (iSecondBLZ == -1
                  || pfd_svchk_betrnr(iSecondBLZ, 2L, 0) != 0)
                EUBP_ADD_ERROR(p_pfd_svchk, 1706);
            }
            iOffset += 8;

            if (!pfd_svchk_is_empty(p_strDs, iOffset, 7))
              EUBP_ADD_ERROR(p_pfd_svchk, 1706);
            iOffset += 7;

            iOffset += 8;

            if ((p_strDs[iOffset] != ' ') && (p_strDs[iOffset] != '+')
                && (p_strDs[iOffset] != '-'))
              EUBP_ADD_ERROR(p_pfd_svchk, 1707);
            iOffset += 1;

            if (!pfd_svchk_is_num(p_strDs, iOffset, 10))
              EUBP_ADD_ERROR(p_pfd_svchk, 1708);
            iOffset += 10;

            if (!pfd_svchk_is_num(p_strDs, iOffset, 4))
              EUBP_ADD_ERROR(p_pfd_svchk, 1709);
            iOffset += 4;

            if (iVariant < 2)
              len -= 75;
            else
              len -= 76;
          }
        }
      }
    }

    // After normalisation the flag can only be 1 here. Each of the counted 76-byte blocks must be
    // found by pfd_svchk_isdb and is then checked by eubp_dbfe; a result of 9 from it aborts with
    // 9. When the flag is not positive, a block found at this point is itself an error.
    if (iOnlineCorrFlag > 0) { // DBFE-1

      for (; iAnzahlDBFE_1 > 0; iAnzahlDBFE_1--) {
        if (pfd_svchk_isdb(m_bytearrayDBFE, 0, p_strDs, iOffset, len) == 0)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
        else if (eubp_dbfe(p_pfd_svchk, p_strDs, iOffset, len) == 9)
          return 9;
        iOffset += 76;
        len -= 76;
        p_pfd_svchk_ds_ncsz.m_iDataLength += 76;
      }
    } else if (pfd_svchk_isdb(m_bytearrayDBFE, 0, p_strDs, iOffset, len) != 0)
      return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);

    // One leftover byte must be blank or 'E'. More than one is accepted only when bit 2 of
    // m_iFlags is set and every byte is blank.
    if (len > 0) {

      if (len == 1) {
        if ((p_strDs[iOffset] != ' ') && (p_strDs[iOffset] != 'E'))
          EUBP_ADD_ERROR(p_pfd_svchk, 1710);

        iOffset++;
      } else {
        if ((p_pfd_svchk.m_iFlags & 2) == 0)
          return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);

        for (; len > 0; len--, iOffset++) {
          if ((p_strDs[iOffset] != ' '))
            return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
        }
      }
    } else {
      // This branch is reached only with len at or below zero. A negative len, meaning the counted
      // sizes ran past the data, is rejected only when bit 1 of m_iFlags is set.
      if (len != 0 && (p_pfd_svchk.m_iFlags & 1) != 0)
        return Misc.pfd_svchk_add_error(p_pfd_svchk, 1656);
    }

    return p_pfd_svchk.m_iErrorCount;
  }
  public static Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsbn(final int p_iCharset, final int p_iFlags,
      final byte[] p_strDs, final int p_iDsType, final byte[] p_strBank, final String p_strVerarbdatum) {
    final PFD_SVCHK pfd_svchk = new PFD_SVCHK();
    final Return_pfd_svchk_ds_ncsz pfd_svchk_ds_ncsz = new Return_pfd_svchk_ds_ncsz();

    // When the charset step returns a non-null result, the record is not checked at all and the
    // error count is set to 1.
    pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(p_iCharset, m_bytearrayDSBN, 76);
    if (pfd_svchk_ds_ncsz.m_strarrayDbfe != null) {
      pfd_svchk_ds_ncsz.m_iErrorCount = 1;
      return pfd_svchk_ds_ncsz;
    }

    pfd_svchk.m_iCharset = p_iCharset;
    pfd_svchk.m_iFlags = p_iFlags;

    try {
      // The record check runs on fresh state whose charset and flags come from the caller, so the
      // flag bits read by the trailer checks are exactly p_iFlags.
      pfd_svchk_ds_ncsz.m_iErrorCount = eubp_dsbn(
        pfd_svchk,
        pfd_svchk_ds_ncsz,
        p_strDs,
        p_iDsType,
        p_strBank,
        p_strVerarbdatum);
    } catch (@SuppressWarnings("unused") PfdMaxErrorException e) {
      // Reaching the error limit gives count 9, the same value the DBFE-1 loop returns on abort.
      pfd_svchk_ds_ncsz.m_iErrorCount = 9;
    }

    if (pfd_svchk_ds_ncsz.m_iErrorCount != 0) {
      // Whenever any error was counted, m_strarrayDbfe is replaced with error text built from the
      // collected codes and the EUBP message table.
      pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc
          .pfd_svchk_write_error(pfd_svchk, EubpError.m_strPfdSvchkEubpError, 76);
    }

    return pfd_svchk_ds_ncsz;
  }
}
