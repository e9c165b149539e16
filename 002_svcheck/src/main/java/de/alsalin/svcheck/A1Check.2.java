package de.alsalin.svcheck;

/**
 * Checks of DXA1 records: fixed-width byte layouts where every field sits at a known offset after
 * the 4-byte 'DXA1' tag. Errors are collected in a Misc.PFD_SVCHK through A1_ADD_ERROR and
 * A1_ADD_ERROR_IDX, and the IDX form also takes the 1-based block number of the loop.
 */
public class A1Check {

    /**
     * prüft einen DXA1 Datensatz
     *
     * @param bytearrayRecord der eigentliche Datensatz der zu prüfen ist
     * @param stringDatum zu verwendendes Verarbeitungsdatum für die Prüfung
     * @return Anzahl im Datensatz gefundener Fehler
     */
    static int a1_dxa1(Misc.PFD_SVCHK psvchk, Misc.Return_pfd_svchk_ds_ncsz rncsz, byte[] bytearrayRecord, int iOffset, byte[] extra, String stringDatum) throws Misc.PfdMaxErrorException {
        // The processing date is parsed once and feeds the version windows and every validator
        // that takes m_iVerarbDate. Every field below moves iCounter by its fixed width whether or
        // not it passed, so an error never shifts later offsets.
        Misc.Return_pfd_svchk_get_verarbdate rverarbdate = Misc.pfd_svchk_get_verarbdate(stringDatum);
        int iCounter = 0;
        int iDfl = 0;

        int iLen = bytearrayRecord.length;

        // 1423 is the length with no optional blocks: 923 fixed bytes plus the 500-byte trailing
        // area. Only when the length differs is m_iDataLength set to 1423. Each optional block
        // found below adds its size to m_iDataLength and subtracts it from iLen.
        if (iLen != 1423) {
            rncsz.m_iDataLength = 1423;
            // A shorter record is refused at once unless flag 0x0001 is set, and even then it
            // needs at least the 923 fixed bytes. A longer record passes here and is judged after
            // the trailing area by flag 0x0002.
            if (iLen < 1423) {
                if ((psvchk.m_iFlags & 0x0001) == 0) {
                    return Misc.pfd_svchk_add_error(psvchk, 445);
                }
                if (iLen < 923) {
                    return Misc.pfd_svchk_add_error(psvchk, 445);
                }
            }
        }

//Kennzeichen 'DXA1'
        if (Misc.pfd_svchk_cmp(bytearrayRecord, iCounter, Misc.m_bytearrayDXA1, 0, 4) != 0) {
            A1_ADD_ERROR(psvchk, 37);
        }

        iCounter += 4;

//Version_DEE
        int iVersionDee = Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 6);

        // Each layout version is accepted only inside its processing-date window, compared as
        // plain integers. The 10200 and 10300 windows overlap, so both pass there, and 10400 has
        // no upper bound. Any other value is error 104, but later branches still compare it
        // numerically, e.g. 10250 or an unreadable -1 follows the rules for versions before 10300.
        if ( iVersionDee == 10100 ) {
           if ( rverarbdate.m_iVerarbDate >= 20180701 ) A1_ADD_ERROR ( psvchk, 104 );
        } else if ( iVersionDee == 10200 ) {
           if ( rverarbdate.m_iVerarbDate < 20180701 ) A1_ADD_ERROR ( psvchk, 104 );
           if ( rverarbdate.m_iVerarbDate >= 20191001 ) A1_ADD_ERROR ( psvchk, 104 );
        } else if ( iVersionDee == 10300 ) {
           if ( rverarbdate.m_iVerarbDate < 20190701 ) A1_ADD_ERROR ( psvchk, 104 );
           if ( rverarbdate.m_iVerarbDate >= 20200301 ) A1_ADD_ERROR ( psvchk, 104 );
        } else if ( iVersionDee == 10400 ) {
           if ( rverarbdate.m_iVerarbDate < 20200101 ) A1_ADD_ERROR ( psvchk, 104 );
        } else {
           A1_ADD_ERROR ( psvchk, 104 );
        }

        iCounter += 6;
        // A number starting with 'A' goes to pfd_svchk_special_betrnr and reports 106. Any other
        // number goes to pfd_svchk_betrnr and reports 105. The 7 bytes after it must be empty.
        int iBbnr = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);
        if ( iBbnr == -1) {
           A1_ADD_ERROR( psvchk, 105 );
        } else if (bytearrayRecord[ iCounter] == 'A') {
           if ( Misc.pfd_svchk_special_betrnr(iBbnr, 0) != 0 ) A1_ADD_ERROR ( psvchk, 106 );
        } else if ( Misc.pfd_svchk_betrnr(iBbnr, 1L, 0) != 0 ) {
           A1_ADD_ERROR( psvchk, 105 );
        }

        iCounter += 8;

        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7 )) A1_ADD_ERROR ( psvchk, 105 );

        iCounter += 7;

//bbnr_dabe_va
        int iBbnrDabe = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);
        if ( iBbnrDabe == -1) {
            A1_ADD_ERROR ( psvchk, 108 );
        } else {
           if (bytearrayRecord[ iCounter] == 'A') {
              if ( Misc.pfd_svchk_special_betrnr(iBbnrDabe, 0) != 0 ) A1_ADD_ERROR ( psvchk, 109 );
           } else if ( Misc.pfd_svchk_betrnr(iBbnrDabe, 1L, 0) != 0) {
              A1_ADD_ERROR ( psvchk, 108 );
           }
           // This exact number is refused with its own code 110, even when it passes the number
           // check.
           if ( iBbnrDabe == 93121302) A1_ADD_ERROR( psvchk, 110 );
        }

        iCounter += 8;

        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7)) A1_ADD_ERROR ( psvchk, 108 );

        iCounter += 7;

//Erstellung_D
        if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1) A1_ADD_ERROR( psvchk, 38 );

        iCounter += 8;
//Erstellung_Z
        if (Misc.pfd_svchk_get_time( bytearrayRecord, iCounter ) == -1) A1_ADD_ERROR( psvchk, 38 );

        iCounter += 6;

        // field is not checked
        iCounter += 6;

        // Both this 7-byte field and the following 8-byte field are required.
        if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7)) {
            A1_ADD_ERROR( psvchk, 39 );
        }
        iCounter += 7;

        if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 8)) {
            A1_ADD_ERROR( psvchk, 40 );
        }

        iCounter += 8;

        // The content check comes first, and the empty check runs only when the content passes, so
        // one field yields at most one of 111 and 41.
        if (Misc.pfd_svchk_azvu(bytearrayRecord, iCounter, 32, psvchk.m_iCharset) != 0) {
            A1_ADD_ERROR( psvchk, 111 );
        } else {
            if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 32)) {
                A1_ADD_ERROR( psvchk, 41 );
            }
        }

        iCounter += 32;

        if (Misc.pfd_svchk_azvu(bytearrayRecord, iCounter, 20, psvchk.m_iCharset) != 0) {
            A1_ADD_ERROR( psvchk, 112 );
        } else {
            if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 20)) {
                A1_ADD_ERROR( psvchk, 42 );
            }
        }

        iCounter += 20;

        if (bytearrayRecord[ iCounter] != (byte) 'J' && bytearrayRecord[ iCounter] != (byte) 'N') {
            A1_ADD_ERROR ( psvchk, 113 );
        }
        // Any byte other than 'J', including an invalid one, counts as not set. The flag is used
        // in the trailing area from 10400 for code 114.
        int iTRAjfa = bytearrayRecord[iCounter] == 'J' ? 1 : 0;
        iCounter++;

        // 'D' is accepted only from 10300, and the code differs by version: 115 before, 116 after.
        if (iVersionDee < 10300) {
            switch (bytearrayRecord[ iCounter]) {
                case 'M':
                case 'W':
                case 'X':
                    break;
                default:
                    A1_ADD_ERROR ( psvchk, 115 );
            }
        } else {
            switch (bytearrayRecord[ iCounter]) {
                case 'M':
                case 'W':
                case 'X':
                case 'D':
                    break;
                default:
                    A1_ADD_ERROR ( psvchk, 116 );
                    break;
            }
        }
        iCounter++;

//Vona_Kopf
        int iDflKz = 0;
        // The boolean tells pfd_svchk_vona whether this 30-byte field equals the 30-byte Fmna
        // field that follows. A result of 1 is kept in iDflKz; a later Fmna result of 1 then gives
        // error 44 here and 161 at the second Fmna.
        iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 43 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 117 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 118 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 119 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 120 );
              break;
            case -6:
            case -7:
              A1_ADD_ERROR ( psvchk, 121 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 124 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 125 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 122 );
              break;
            case 1:
              iDflKz = 1;
              break;
            default:
              break;
        }

        iCounter += 30;
//Fmna_Kopf
        iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 44 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 126 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 127 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 128 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 129 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 130 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 131 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 132 );
              break;
            case -10:
              A1_ADD_ERROR ( psvchk, 134 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 133 );
              break;
            case 1:
              if (iDflKz == 1) A1_ADD_ERROR ( psvchk, 44 );
              break;
            default:
              break;
        }

        iCounter += 30;

//Vosa_Kopf
        iDfl = Misc.pfd_svchk_vosa( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 135 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 136 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 137 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 138 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 139 );
              break;
            default:
              break;
        }

        iCounter += 20;

//Nazu
        iDfl = Misc.pfd_svchk_nazu( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 140 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 141 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 142 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 143 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 144 );
              break;
            default:
              break;
        }

        iCounter += 20;

//Titel
        iDfl = Misc.pfd_svchk_titel( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 145 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 146 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 147 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 148 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 149 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 150 );
              break;
            case -7:
              A1_ADD_ERROR ( psvchk, 151 );
              break;
            default:
              break;
        }

        iCounter += 20;

//Fmna
        iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14);

        switch (iDfl) {
            case -1:
               // An empty field (-1) is an error only before 10300.
               if (iVersionDee < 10300) {
                  A1_ADD_ERROR ( psvchk, 46 );
               }
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 152 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 153 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 154 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 155 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 156 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 157 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 158 );
              break;
            case -10:
              A1_ADD_ERROR ( psvchk, 160 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 159 );
              break;
            case 1:
              // This reuses iDflKz from the head Vona check.
              if (iDflKz == 1) A1_ADD_ERROR ( psvchk, 161 );
              break;
            default:
              break;
        }

        iCounter += 30;

//GebD
        if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1) A1_ADD_ERROR( psvchk, 47 );

        iCounter += 8;

        // the place is checked after the country code has been read
        int iInd = iCounter;
        // The layout is place 34, number 12, country code 3. iInd keeps the place start for
        // pfd_svchk_ort2 once iLdKz is known.
        iCounter += 34;
        // The 12-byte number is optional. Only a non-empty one goes to pfd_svchk_svnr, and any
        // unlisted result maps to 170.
        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 12) ) {
          iDfl = Misc.pfd_svchk_svnr( bytearrayRecord, iCounter, 0, 0 ).m_iReturn;

           switch (iDfl) {
            case   0:
              break;
            case -1:
              A1_ADD_ERROR ( psvchk, 170 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 171 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 172 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 173 );
              break;
            default:
              A1_ADD_ERROR ( psvchk, 170 );
              break;
          }
        }
        iCounter += 12;

        // -1 means the 3 bytes are not a number. iLdKz is passed to pfd_svchk_ort2 in that case as
        // well.
        int iLdKz = Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 3);
        if ( iLdKz == -1 ) {
          A1_ADD_ERROR ( psvchk, 176 );
        } else {
           if ( Misc.pfd_svchk_ldkz_key(iLdKz, rverarbdate.m_iVerarbDate) == 1 ) {
              A1_ADD_ERROR ( psvchk, 176 );
           }
        }
        iCounter += 3;

//Ort
        iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iInd , 34, psvchk.m_iCharset, iLdKz, rverarbdate.m_iVerarbDate );

        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 162 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 163 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 165 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 166 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 164 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 168 );
              break;
            case -12:
              A1_ADD_ERROR ( psvchk, 167 );
              break;
            default:
              break;
        }

        // A non-digit byte gives a value outside 1..2 and error 48.
        int iTrAnz = bytearrayRecord[ iCounter ] - '0';
        if ( iTrAnz != 1 && iTrAnz != 2 ) A1_ADD_ERROR ( psvchk, 48 );
        iCounter++;

        // The first address block is part of the 923 fixed bytes, and only a second one adds 1 +
        // 33 + 9 + 40 + 10 + 34 + 3 + 100 = 230 bytes, the same widths the loop body consumes.
        if ( iTrAnz == 2 ) {
          iLen -= 230;
          rncsz.m_iDataLength += 230;
        }

        int iTRAnsa  = 0;
        // iTRAnsa sums the type digits. From 10400 a single block must be type 1, and two blocks
        // must sum to 3, i.e. one of each type in either order.
        for (int i = 1; i <= iTrAnz; i++ ) {
           int iTrSy  = Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 1 );
           if ( iTrSy != 1 && iTrSy != 2 ) A1_ADD_ERROR_IDX ( psvchk, 177, i );
           iTRAnsa += iTrSy;

           if ( iVersionDee >= 10400 ) {
              if ( iTrAnz == 1 && iTrSy != 1 ) A1_ADD_ERROR_IDX ( psvchk, 101, i );
              else if ( iTrAnz == 2 && i == 2 && iTRAnsa != 3 ) A1_ADD_ERROR ( psvchk, 102 );
           }

           iCounter++;

           iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

           switch (iDfl) {
            case -2:
              // From 10400 a block whose type is not 1 gets its own codes, 200 to 208 instead of
              // 178 to 186. The same split runs through every check in this loop.
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 203 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 181 );
              break;
            case -3:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 200 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 178 );
              break;
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 201 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 179 );
              break;
            case -5:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 202 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 180 );
              break;
            case -6:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 204 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 182 );
              break;
            case -7:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 205 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 183 );
              break;
            case -8:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 206 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 184 );
              break;
            case -9:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 207 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 185 );
              break;
            case -10:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 208 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 186 );
              break;
            default:
              break;
            }

           iCounter += 33;

           iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
           switch (iDfl) {
            case -1:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 210 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 187 );
              break;
            case -2:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 212 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 188 );
              break;
            case -3:
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR ( psvchk, 214 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 189 );
              break;
            default:
              break;
           }
           iCounter += 9;

           // 40 bytes are skipped unchecked. Postcode and place are checked only after the 3-byte
           // country code behind them is read, so their start positions are kept.
           iCounter += 40;
           int iIndPlz = iCounter;
           iCounter += 10;
           int iIndOrt = iCounter;
           iCounter += 34;

           Misc.Return_pfd_svchk_sasc_ldkz iSa = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
           int iSasc = iSa.m_iSasc;
           if (iSa.m_iReturn != 0) {
              if (iTrSy != 1 && iVersionDee >= 10400) A1_ADD_ERROR( psvchk, 246 );
              else A1_ADD_ERROR ( psvchk, 197 );
           }
           // Here iTrSy is 2, so the inner test only picks the code by version: 248 from 10400,
           // 198 for 10300.
           if (iVersionDee >= 10300 && iTrSy == 2 && !Misc.pfd_svchk_is_zulaessiger_euro_staat(iSasc)) {
              if (iTrSy != 1 && iVersionDee >= 10400) A1_ADD_ERROR( psvchk, 248 );
              else A1_ADD_ERROR ( psvchk, 198 );
           }
           iCounter += 3;

           iDfl = Misc.pfd_svchk_plz2 ( bytearrayRecord, iIndPlz, 10, iSasc, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

           switch (iDfl) {
            case -1:
              A1_ADD_ERROR_IDX ( psvchk, 49, i );
              break;
            case -2:
              // A -2 result is an error only for type 1 blocks.
              if (iTrSy == 1) A1_ADD_ERROR_IDX ( psvchk, 190, i );
              break;
            case -3:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 222 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 191 );
              break;
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 224 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 192 );
              break;
            default:
              break;
          }

          iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSasc, rverarbdate.m_iVerarbDate );
           switch (iDfl) {
            case -2:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 233 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 193 );
              break;
            case -3:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 235 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 194 );
              break;
            case -4:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 237 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 195 );
              break;
            case -5:
              if (iTrSy != 1 && iVersionDee >= 10400) {
                 A1_ADD_ERROR( psvchk, 239 );
                 break;
              }
              A1_ADD_ERROR ( psvchk, 196 );
              break;
            default:
              break;
          }

//Rueckfragekontakt
          if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 )) A1_ADD_ERROR_IDX ( psvchk, 51, i );
          iCounter   += 100;

        }

        //weitere Personendaten
        int iWeitPers = bytearrayRecord[ iCounter ] - '0';

        // Before 10300 the count may be 0 or 1. From 10300 it must be 0, and it is reset after
        // error 53 so no 290-byte block is read or counted.
        if (iVersionDee < 10300) {
          if ( iWeitPers != 0 && iWeitPers != 1 ) A1_ADD_ERROR ( psvchk, 52 );
        } else {
          if ( iWeitPers != 0 ) {
              iWeitPers = 0;
              A1_ADD_ERROR ( psvchk, 53 );
          }
        }

        iCounter++;

        // Each further person block is 1 + 30 + 30 + 33 + 9 + 40 + 10 + 34 + 3 + 100 = 290 bytes.
        // From 10300 iWeitPers has been forced to 0, so nothing is added.
        iLen -= ( iWeitPers * 290 );
        rncsz.m_iDataLength += ( iWeitPers * 290 );

        if (iWeitPers == 1) {
           switch (bytearrayRecord[ iCounter]) {
              case 'M':
              case 'W':
              case 'X':
                break;
              default:
                 A1_ADD_ERROR ( psvchk, 199 );
            }
            iCounter++;

            int iVonaWeit = 0;
            iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

           switch (iDfl) {
              case -1:
                A1_ADD_ERROR ( psvchk, 54 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 209 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 211 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 213 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 215 );
                break;
              case -6:
              case -7:
                A1_ADD_ERROR ( psvchk, 216 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 219 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 220 );
                break;
              case -11:
                A1_ADD_ERROR ( psvchk, 217 );
                break;
              case 1:
                iVonaWeit = 1;
                break;
              default:
                break;
            }
            iCounter += 30;

            iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

            switch (iDfl) {
              case -1:
                A1_ADD_ERROR ( psvchk, 55 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 221 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 223 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 225 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 226 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 227 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 228 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 229 );
                break;
              case -10:
                A1_ADD_ERROR ( psvchk, 231 );
                break;
              case -11:
                A1_ADD_ERROR ( psvchk, 230 );
                break;
              case 1:
                if (iVonaWeit == 1) A1_ADD_ERROR ( psvchk, 56 );
                break;
              default:
                break;
            }
            iCounter += 30;

            iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

           switch (iDfl) {
              case -2:
                A1_ADD_ERROR ( psvchk, 238 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 232 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 234 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 236 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 240 );
                break;
              case -7:
                A1_ADD_ERROR ( psvchk, 241 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 242 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 243 );
                break;
              case -10:
                A1_ADD_ERROR ( psvchk, 244 );
                break;
              default:
                break;
           }

            iCounter += 33;

           iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
           switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 245 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 247 );
              break;
            case -3:
            case -4:
               A1_ADD_ERROR ( psvchk, 251 );
              break;
            default:
              break;
           }

            iCounter += 9;
            iCounter += 40;
            int iIndPlz = iCounter;
            iCounter += 10;
            int iIndOrt = iCounter;
            iCounter += 34;

            Misc.Return_pfd_svchk_sasc_ldkz iSa = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
            int iSasc = iSa.m_iSasc;
            if (iSa.m_iReturn != 0) A1_ADD_ERROR( psvchk, 58 );
            iCounter += 3;

           iDfl = Misc.pfd_svchk_plz2 ( bytearrayRecord, iIndPlz, 10, iSasc, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

           switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 57 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 252 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 255 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 256 );
              break;
            default:
              break;
           }

           iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSasc, rverarbdate.m_iVerarbDate );
           switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 257 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 258 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 259 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 260 );
              break;
            default:
              break;
           }

//Rueckfragekontakt
            if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
               A1_ADD_ERROR ( psvchk, 59 );
            iCounter   += 100;
         }

            /* TRAnsap */
            int iTRAnsap = bytearrayRecord[iCounter] - '0';
            // The value is 0 to 2; a non-digit falls outside that range. Any value above 0 brings
            // the 465-byte block.
            if ( iTRAnsap < 0 || iTRAnsap > 2 ) A1_ADD_ERROR ( psvchk, 60 );
            iCounter++;

            if ( iTRAnsap > 0 ) {

               // This block is 465 bytes in both layouts: before 10400 it is 116 + 116 + 133 +
               // 100, and from 10400 it is 348 + 17 + 8 + 7 + 85.
               iLen -= 465;
               rncsz.m_iDataLength += 465;

               // With this block present, iBbnrDabe must be 66667777 or get a positive result from
               // pfd_bv_get_bvn. The else branch below refuses exactly those two cases when the
               // block is absent.
               if ( iBbnrDabe != 66667777 && Misc.pfd_bv_get_bvn(iBbnrDabe, 0) < 1) A1_ADD_ERROR ( psvchk, 249 );

               if ( iVersionDee <  10400 ) {
                  // With value 2 before 10200 the first 116 bytes must be empty. Otherwise they
                  // hold a required 30-byte field, then pfd_svchk_str 33, pfd_svchk_hausnr 9,
                  // pfd_svchk_plz2 10 and pfd_svchk_ort2 34.
                  if ( iTRAnsap == 2 && iVersionDee <  10200 ) {
                     if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 116 ))
                        A1_ADD_ERROR ( psvchk, 98 );
                     iCounter += 116;
                  } else {
                     if ( Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                        A1_ADD_ERROR ( psvchk, 99 );

                     iCounter += 30;

                     iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

                     switch (iDfl) {
                          case -2:
                            A1_ADD_ERROR ( psvchk, 318 );
                            break;
                          case -3:
                            A1_ADD_ERROR ( psvchk, 315 );
                            break;
                          case -4:
                            A1_ADD_ERROR ( psvchk, 316 );
                            break;
                          case -5:
                            A1_ADD_ERROR ( psvchk, 317 );
                            break;
                          case -6:
                            A1_ADD_ERROR ( psvchk, 319 );
                            break;
                          case -7:
                            A1_ADD_ERROR ( psvchk, 320 );
                            break;
                          case -8:
                            A1_ADD_ERROR ( psvchk, 321 );
                            break;
                          case -9:
                            A1_ADD_ERROR ( psvchk, 322 );
                            break;
                          case -10:
                            A1_ADD_ERROR ( psvchk, 324 );
                            break;
                          default:
                            break;
                     }

                     iCounter += 33;

                    iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 325 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 326 );
                       break;
                     case -3:
                     case -4:
                        A1_ADD_ERROR ( psvchk, 327 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 9;

                     // Country code 0 is passed here, so postcode and place are not tied to a code
                     // read from the record.
                     iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iCounter, 10, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 100 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 328 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 10;

                     iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iCounter, 34, psvchk.m_iCharset, 0, rverarbdate.m_iVerarbDate );
                    switch (iDfl) {
                     case -2:
                       A1_ADD_ERROR ( psvchk, 329 );
                       break;
                     case -3:
                       A1_ADD_ERROR ( psvchk, 330 );
                       break;
                     case -4:
                       A1_ADD_ERROR ( psvchk, 331 );
                       break;
                     case -5:
                          A1_ADD_ERROR ( psvchk, 332 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 34;
                  }

                  if ( Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                     A1_ADD_ERROR ( psvchk, 64 );

                  iCounter += 30;

                  iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

                 switch (iDfl) {
                   case -2:
                     A1_ADD_ERROR ( psvchk, 336 );
                     break;
                   case -3:
                     A1_ADD_ERROR ( psvchk, 333 );
                     break;
                   case -4:
                     A1_ADD_ERROR ( psvchk, 334 );
                     break;
                   case -5:
                     A1_ADD_ERROR ( psvchk, 335 );
                     break;
                   case -6:
                     A1_ADD_ERROR ( psvchk, 337 );
                     break;
                   case -7:
                     A1_ADD_ERROR ( psvchk, 338 );
                     break;
                   case -8:
                     A1_ADD_ERROR ( psvchk, 339 );
                     break;
                   case -9:
                     A1_ADD_ERROR ( psvchk, 340 );
                     break;
                   case -10:
                     A1_ADD_ERROR ( psvchk, 341 );
                     break;
                   default:
                     break;
             }

                 iCounter += 33;

                    iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 342 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 343 );
                       break;
                     case -3:
                     case -4:
                        A1_ADD_ERROR ( psvchk, 344 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 9;

                     iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iCounter, 10, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

                    switch (iDfl) {
                     case -1:
                       A1_ADD_ERROR ( psvchk, 65 );
                       break;
                     case -2:
                       A1_ADD_ERROR ( psvchk, 345 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 10;

                     iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iCounter, 34, psvchk.m_iCharset, 0, rverarbdate.m_iVerarbDate );
                    switch (iDfl) {
                     case -2:
                       A1_ADD_ERROR ( psvchk, 346 );
                       break;
                     case -3:
                          A1_ADD_ERROR ( psvchk, 347 );
                       break;
                     case -4:
                          A1_ADD_ERROR ( psvchk, 348 );
                       break;
                     case -5:
                          A1_ADD_ERROR ( psvchk, 349 );
                       break;
                     default:
                       break;
                    }

                     iCounter += 34;

                     // Only value 2 carries a third address group plus a 17-byte number, 133 bytes
                     // in all. With value 1 those 133 bytes must be empty.
                     if ( iTRAnsap == 2 ) {
                        if ( Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                           A1_ADD_ERROR ( psvchk, 61 );

                        iCounter += 30;

                        iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

                       switch (iDfl) {
                         case -2:
                           A1_ADD_ERROR ( psvchk, 298 );
                           break;
                         case -3:
                           A1_ADD_ERROR ( psvchk, 295 );
                           break;
                         case -4:
                           A1_ADD_ERROR ( psvchk, 296 );
                           break;
                         case -5:
                           A1_ADD_ERROR ( psvchk, 297 );
                           break;
                         case -6:
                           A1_ADD_ERROR ( psvchk, 299 );
                           break;
                         case -7:
                           A1_ADD_ERROR ( psvchk, 300 );
                           break;
                         case -8:
                           A1_ADD_ERROR ( psvchk, 301 );
                           break;
                         case -9:
                           A1_ADD_ERROR ( psvchk, 302 );
                           break;
                         case -10:
                           A1_ADD_ERROR ( psvchk, 303 );
                           break;
                         default:
                           break;
                       }

                      iCounter += 33;

                       iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
                       switch (iDfl) {
                        case -1:
                          A1_ADD_ERROR ( psvchk, 304 );
                          break;
                        case -2:
                          A1_ADD_ERROR ( psvchk, 305 );
                          break;
                        case -3:
                        case -4:
                           A1_ADD_ERROR ( psvchk, 306 );
                          break;
                        default:
                          break;
                       }

                        iCounter += 9;

                        iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iCounter, 10, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

                       switch (iDfl) {
                        case -1:
                          A1_ADD_ERROR ( psvchk, 62 );
                          break;
                        case -2:
                          A1_ADD_ERROR ( psvchk, 307 );
                          break;
                        default:
                          break;
                       }

                        iCounter += 10;

                        iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iCounter, 34, psvchk.m_iCharset, 0, rverarbdate.m_iVerarbDate );
                       switch (iDfl) {
                        case -2:
                          A1_ADD_ERROR ( psvchk, 308 );
                          break;
                        case -3:
                             A1_ADD_ERROR ( psvchk, 309 );
                          break;
                        case -4:
                             A1_ADD_ERROR ( psvchk, 310 );
                          break;
                        case -5:
                             A1_ADD_ERROR ( psvchk, 311 );
                          break;
                        default:
                          break;
                       }

                        iCounter += 34;

                        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 17 )) {
                           iDfl = Misc.pfd_svchk_mnrbv( bytearrayRecord, iCounter).m_iReturn;

                          switch (iDfl) {
                           case -1:
                             A1_ADD_ERROR ( psvchk, 313 );
                             break;
                           case -2:
                             A1_ADD_ERROR ( psvchk, 314 );
                             break;
                           default:
                             break;
                          }
                        } else {
                           A1_ADD_ERROR ( psvchk, 312 );
                        }

                        iCounter += 17;
                     } else {
                        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 133))
                           A1_ADD_ERROR ( psvchk, 63 );

                        iCounter += 133;
                     }

                     // The last 100 bytes of this layout must be empty; from 10400 the same code
                     // 66 covers the last 85 bytes.
                     if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
                        A1_ADD_ERROR ( psvchk, 66 );

                     iCounter += 100;
                  } else {
                     // From 10400 the three 116-byte groups, 3 * 116 = 348, are skipped unchecked.
                     iCounter += 348;
//Rechnungsempfaenger
                  if ( iTRAnsap == 2 ) {
                     if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 17 )) {
                        iDfl = Misc.pfd_svchk_mnrbv( bytearrayRecord, iCounter).m_iReturn;

                       switch (iDfl) {
                        case -1:
                          A1_ADD_ERROR ( psvchk, 313 );
                          break;
                        case -2:
                          A1_ADD_ERROR ( psvchk, 314 );
                          break;
                        default:
                          break;
                       }
                     } else {
                        A1_ADD_ERROR ( psvchk, 312 );
                     }
                  }

                  // The 17 bytes are consumed for both values but checked only for 2.
                  iCounter += 17;

                  int iBbnrRe = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);

                  // Every problem with this number and its 7 trailing bytes reports 254 for value
                  // 1 and 323 for value 2. Unlike the other number checks, pfd_svchk_betrnr gets
                  // the processing date here.
                  if ( iBbnrRe == -1) {
                     if ( iTRAnsap == 1 ) A1_ADD_ERROR ( psvchk, 254 );
                     else A1_ADD_ERROR ( psvchk, 323 );
                  } else {
                     if ( Misc.pfd_svchk_betrnr(iBbnrRe, 1L, rverarbdate.m_iVerarbDate) != 0) {
                        if ( iTRAnsap == 1 ) A1_ADD_ERROR ( psvchk, 254 );
                        else A1_ADD_ERROR ( psvchk, 323 );
                     }
                  }

                  iCounter += 8;

                  if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7)) {
                     if ( iTRAnsap == 1 ) A1_ADD_ERROR ( psvchk, 254 );
                     else A1_ADD_ERROR ( psvchk, 323 );
                  }

                  iCounter += 7;

                  if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 85 ))
                     A1_ADD_ERROR ( psvchk, 66 );

                  iCounter += 85;
                  }
            } else {
               // Without the block, the two cases allowed above are refused: 250 for 66667777, and
               // 253 for a positive pfd_bv_get_bvn result.
               if ( iBbnrDabe == 66667777) A1_ADD_ERROR ( psvchk, 250 );
               else if ( Misc.pfd_bv_get_bvn(iBbnrDabe, 0) > 0 ) A1_ADD_ERROR ( psvchk, 253 );
            }

            /*RAnsa*/
            Misc.Return_pfd_svchk_sasc_ldkz iSa = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
            int iSasc = iSa.m_iSasc;
            if (iSa.m_iReturn != 0) A1_ADD_ERROR( psvchk, 67 );
            // From 10300 the country must also pass the allowed-state check, code 350.
            if (iVersionDee >= 10300) {
               if (!Misc.pfd_svchk_is_zulaessiger_euro_staat(iSasc)) A1_ADD_ERROR( psvchk, 350 );
            }
            iCounter += 3;

            int iAnsa;
            // From 10400 the flag byte is not read and counts as 'J', so both dates below are
            // always checked. The byte is still skipped.
            if (iVersionDee <  10400) {
               if (bytearrayRecord[ iCounter ] == 'N') iAnsa = 0;
               else if (bytearrayRecord[ iCounter ] == 'J') iAnsa = 1;
               else {iAnsa = -1; A1_ADD_ERROR ( psvchk, 351 );}
            } else {
               iAnsa =  1;
            }

            iCounter++;

            int iAnsaVonD = 0;
            // Before 10200 the start is validated as a date and iAnsaVonD stays 0. From 10200 it
            // is read as a plain 8-digit integer that must be positive, and it is kept for the
            // comparison with the end.
            if (iVersionDee < 10200) {
               if (iAnsa == 1) {
                  if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
                     A1_ADD_ERROR ( psvchk, 352 );
               }
            } else {
               if (iAnsa == 1) {
                  if ( (iAnsaVonD = Misc.pfd_svchk_get_int ( bytearrayRecord, iCounter, 8)) <= 0 )
                     A1_ADD_ERROR ( psvchk, 354 );
               }
            }

            iCounter += 8;

            int iAnsaBisD = 0;
            if (iAnsa == 1) {
               // Before 10200 an end that is not positive is 355. From 10200, -1 or an end below
               // the start is 355, and before 10400 an end of 0 is also 354.
               iAnsaBisD = Misc.pfd_svchk_get_date2 (bytearrayRecord, iCounter, 1 );
               if (iVersionDee < 10200) {
                  if ( iAnsaBisD <= 0 )
                     A1_ADD_ERROR ( psvchk, 355 );
               } else {
                  if ( iAnsaBisD == -1 || iAnsaBisD < iAnsaVonD)
                     A1_ADD_ERROR ( psvchk, 355 );
                  if (iVersionDee <  10400) {
                     if ( iAnsaBisD == 0 )
                        A1_ADD_ERROR ( psvchk, 354 );
                  }
               }
            }

            iCounter += 8;

            if ( Misc.pfd_svchk_get_int ( bytearrayRecord, iCounter, 5) <= 0 )
               A1_ADD_ERROR ( psvchk, 68 );

           iCounter += 5;

           int iAnspCount;
           // Before 10400 the count is one digit, 0 to 3. From 10400 'A'/'a' mean 10 and 'B'/'b'
           // mean 11, so the range is 0 to 11.
           if (iVersionDee <  10400) {
              iAnspCount = bytearrayRecord[ iCounter ] - '0';

              if ( iAnspCount < 0 || iAnspCount > 3 ) A1_ADD_ERROR ( psvchk, 69 );
           } else {
              if (bytearrayRecord[ iCounter ] == 'A' || bytearrayRecord[ iCounter ] == 'a') {
                 iAnspCount = 10;
              } else if (bytearrayRecord[ iCounter ] == 'B' || bytearrayRecord[ iCounter ] == 'b') {
                 iAnspCount = 11;
              } else {
                 iAnspCount = bytearrayRecord[ iCounter ] - '0';
              }

              if ( iAnspCount < 0 || iAnspCount > 11 )
                 A1_ADD_ERROR ( psvchk, 69 );
           }

           iCounter++;

           // Each block is 30 + 33 + 9 + 40 + 10 + 34 + 3 + 50 + 50 = 259 bytes, e.g. 'B' gives 11
           // * 259 = 2849 bytes.
           iLen -= ( iAnspCount * 259);
           rncsz.m_iDataLength += ( iAnspCount * 259);

           for (int i = 1; i <= iAnspCount; i++ ) {
              // Before 10400 the first 30 bytes are required and the 50-byte field near the end
              // must be empty (73). From 10400 that 50-byte field is required instead and reports
              // 70.
              if (iVersionDee <  10400 && Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
                 A1_ADD_ERROR_IDX ( psvchk, 70, i );

              iCounter += 30;

              iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);

              switch (iDfl) {
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 360, i );
                 break;
               case -3:
                 A1_ADD_ERROR_IDX ( psvchk, 357, i );
                 break;
               case -4:
                 A1_ADD_ERROR_IDX ( psvchk, 358, i );
                 break;
               case -5:
                 A1_ADD_ERROR_IDX ( psvchk, 359, i );
                 break;
               case -6:
                 A1_ADD_ERROR_IDX ( psvchk, 361, i );
                 break;
               case -7:
                 A1_ADD_ERROR_IDX ( psvchk, 362, i );
                 break;
               case -8:
                 A1_ADD_ERROR_IDX ( psvchk, 363, i );
                 break;
               case -9:
                 A1_ADD_ERROR_IDX ( psvchk, 364, i );
                 break;
               case -10:
                 A1_ADD_ERROR_IDX ( psvchk, 365, i );
                 break;
               default:
                 break;
              }

              iCounter += 33;

              iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
              switch (iDfl) {
               case -1:
                 A1_ADD_ERROR_IDX ( psvchk, 366, i );
                 break;
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 367, i );
                 break;
               case -3:
               case -4:
                  A1_ADD_ERROR_IDX ( psvchk, 368, i );
                 break;
               default:
                 break;
              }

              iCounter += 9;

              iCounter += 40;
              int iIndPlz = iCounter;
              iCounter += 10;
              int iIndOrt = iCounter;
              iCounter += 34;

              Misc.Return_pfd_svchk_sasc_ldkz iSaAnsp = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
              int iSascAnsp = iSaAnsp.m_iSasc;
              int iRetAnsp = iSaAnsp.m_iReturn;

              // The country code result counts only from 10200, and the allowed-state check only
              // from 10300.
              if (iVersionDee >= 10200) {
                 if (iRetAnsp != 0) A1_ADD_ERROR_IDX( psvchk, 376, i );
              }
              if (iVersionDee >= 10300) {
                 if (!Misc.pfd_svchk_is_zulaessiger_euro_staat(iSascAnsp)) A1_ADD_ERROR_IDX( psvchk, 377, i );
              }

              iCounter += 3;

              iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iIndPlz, 10, iSascAnsp, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );

              switch (iDfl) {
               case -1:
                  // A missing postcode (-1) is an error only before 10400.
                  if (iVersionDee <  10400) A1_ADD_ERROR_IDX ( psvchk, 71, i );
                 break;
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 369, i );
                 break;
               case -3:
                 A1_ADD_ERROR_IDX ( psvchk, 370, i );
                 break;
               case -4:
                 A1_ADD_ERROR_IDX ( psvchk, 371, i );
                 break;
               default:
                 break;
              }

              iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSascAnsp, rverarbdate.m_iVerarbDate );
              switch (iDfl) {
               case -2:
                 A1_ADD_ERROR_IDX ( psvchk, 372, i );
                 break;
               case -3:
                 A1_ADD_ERROR_IDX ( psvchk, 373, i );
                 break;
               case -4:
                 A1_ADD_ERROR_IDX ( psvchk, 374, i );
                 break;
               case -5:
                 A1_ADD_ERROR_IDX ( psvchk, 375, i );
                 break;
               default:
                 break;
              }

              if (iVersionDee >= 10400) {
                 if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 50 ))
                    A1_ADD_ERROR_IDX ( psvchk, 70, i );
              } else {
                 if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 50 ))
                    A1_ADD_ERROR_IDX ( psvchk, 73, i );
              }

              iCounter += 50;
//Rueckfragekontakt
              if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 50 ))
                 A1_ADD_ERROR_IDX ( psvchk, 73, i );

              iCounter += 50;
           }

        int iZeitraumKz;
        // After an invalid flag (378) iZeitraumKz is -1, and neither count rule below applies.
        if (bytearrayRecord[ iCounter ] == 'N') iZeitraumKz = 0;
        else if (bytearrayRecord[ iCounter ] == 'J') iZeitraumKz = 1;
        else {iZeitraumKz = -1; A1_ADD_ERROR ( psvchk, 378 );}
        iCounter++;

        // The count must be 0 with 'N' and at least 1 with 'J'. A non-digit falls outside 0..5 and
        // gives error 74.
        int iZeitraeume = bytearrayRecord[ iCounter ] - '0';
        if ( iZeitraeume >= 0 && iZeitraeume <= 5 ) {
           if (iZeitraumKz == 0) {
              if (iZeitraeume > 0)
                 A1_ADD_ERROR ( psvchk, 77 );
           } else if (iZeitraumKz == 1 && iZeitraeume < 1) {
              A1_ADD_ERROR ( psvchk, 379 );
           }
        } else {
           A1_ADD_ERROR ( psvchk, 74 );
        }

        iCounter++;

        // Each period is two 8-byte dates, 16 bytes, so 5 periods add 80.
        iLen -= ( iZeitraeume * 16 );
        rncsz.m_iDataLength += ( iZeitraeume * 16 );

        for (int i = 1; i <= iZeitraeume; i++ ) {
           int iDatZD = Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 );

           if (iDatZD == -1) A1_ADD_ERROR_IDX ( psvchk, 75, i );
           iCounter += 8;

           int iDatBD = Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 );

           if (iDatBD == -1) A1_ADD_ERROR_IDX ( psvchk, 76, i );
           else {
              // The order check runs only when the end date was read, and its error carries no
              // index.
              if (iDatBD < iDatZD) A1_ADD_ERROR ( psvchk, 380 );
           }
           iCounter += 8;
        }

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 381 );
        }
        iCounter++;

        int iDAnr = bytearrayRecord[ iCounter ] - '0';
        if ( iDAnr != 0 && iDAnr != 1 ) A1_ADD_ERROR ( psvchk, 78 );
        iCounter++;

        // The block is 1 + 30 + 30 + 20 + 20 + 20 + 5 * 8 + 1 + 100 = 262 bytes.
        iLen -= ( iDAnr * 262 );
        rncsz.m_iDataLength += ( iDAnr * 262 );

        if (iDAnr == 1) {
           if (iVersionDee <  10300) {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 383 );
              }
           } else {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                 case 'D':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 384 );
              }
           }
           iCounter++;
//Vona
          int iVonaDAnr = 0;
          iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

          switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 79 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 385 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 386 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 387 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 388 );
              break;
            case -6:
            case -7:
              A1_ADD_ERROR ( psvchk, 389 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 392 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 393 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 390 );
              break;
            case 1:
              iVonaDAnr = 1;
              break;
            default:
              break;
          }

           iCounter += 30;

//Fmna
           iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14);

           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 80 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 394 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 395 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 396 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 397 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 398 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 399 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 400 );
                break;
              case -10:
               A1_ADD_ERROR ( psvchk, 402 );
               break;
              case -11:
                A1_ADD_ERROR ( psvchk, 401 );
                break;
              case 1:
                if ( iVonaDAnr == 1) A1_ADD_ERROR ( psvchk, 81 );
                break;
              default:
                break;
           }

           iCounter += 30;
//Vosa
           iDfl = Misc.pfd_svchk_vosa( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 403 );
                break;
              case -2:
                 A1_ADD_ERROR ( psvchk, 404 );
                break;
              case -3:
                 A1_ADD_ERROR ( psvchk, 405 );
                break;
              case -4:
                 A1_ADD_ERROR ( psvchk, 406 );
                break;
              case -5:
                 A1_ADD_ERROR ( psvchk, 407 );
                break;
              default:
                break;
           }
           iCounter += 20;
//Nazu
           iDfl = Misc.pfd_svchk_nazu( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 408 );
                break;
              case -2:
                 A1_ADD_ERROR ( psvchk, 409 );
                break;
              case -3:
                 A1_ADD_ERROR ( psvchk, 410 );
                break;
              case -4:
                 A1_ADD_ERROR ( psvchk, 411 );
                break;
              case -5:
                 A1_ADD_ERROR ( psvchk, 412 );
                break;
              default:
                break;
           }
           iCounter += 20;
//Titel
           iDfl = Misc.pfd_svchk_titel( bytearrayRecord, iCounter, 20, psvchk.m_iCharset );
           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 413 );
                break;
              case -2:
                 A1_ADD_ERROR ( psvchk, 414 );
                break;
              case -3:
                 A1_ADD_ERROR ( psvchk, 415 );
                break;
              case -4:
                 A1_ADD_ERROR ( psvchk, 416 );
                break;
              case -5:
                 A1_ADD_ERROR ( psvchk, 417 );
                break;
              case -6:
                 A1_ADD_ERROR ( psvchk, 418 );
                break;
              case -7:
                 A1_ADD_ERROR ( psvchk, 419 );
                break;
              default:
                break;
           }
           iCounter += 20;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 82 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 83 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 84 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 85 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 86 );
           iCounter += 8;

           // One digit from '1' to '3'.
           if (bytearrayRecord[ iCounter ] < '1' || bytearrayRecord[ iCounter ] > '3' )
              A1_ADD_ERROR ( psvchk, 420 );
           iCounter++;

           if (!Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
              A1_ADD_ERROR ( psvchk, 87 );

           iCounter += 100;
        }

           // From 10400 this date is not checked, but its 8 bytes are still skipped.
           if (iVersionDee <  10400 && Misc.pfd_svchk_get_date( bytearrayRecord, iCounter, 1 ) == -1)
              A1_ADD_ERROR ( psvchk, 88 );
           iCounter += 8;

           if (Misc.pfd_svchk_get_int( bytearrayRecord, iCounter, 5) <= 0)
              A1_ADD_ERROR ( psvchk, 89 );
           iCounter += 5;

        // Both branches run the same test; only the code differs by version, 421 before 10300 and
        // 422 after.
        if (iVersionDee <  10300) {
           if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
              A1_ADD_ERROR ( psvchk, 421 );
           }
        } else {
           if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
              A1_ADD_ERROR ( psvchk, 422 );
           }
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 423 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 424 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 425 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 426 );
        }

        iCounter++;

        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N') {
           A1_ADD_ERROR ( psvchk, 427 );
        }

        iCounter++;

        // Before 10400 these 30 bytes are required; from 10400 code 90 moves to the 50-byte field
        // in the trailing area. The 10 bytes after it are not checked.
        if (iVersionDee <  10400 && Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 30 ))
           A1_ADD_ERROR ( psvchk, 90 );
        iCounter += 30;
        iCounter += 10;

        iDfl = Misc.pfd_svchk_str( bytearrayRecord, iCounter, 33, 0, psvchk.m_iCharset, rverarbdate.m_iVerarbDate);
        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 431 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 428 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 429 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 430 );
              break;
            case -6:
              A1_ADD_ERROR ( psvchk, 432 );
              break;
            case -7:
              A1_ADD_ERROR ( psvchk, 433 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 434 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 435 );
              break;
            case -10:
              A1_ADD_ERROR ( psvchk, 436 );
              break;
            default:
              break;
        }
        iCounter += 33;

        iDfl = Misc.pfd_svchk_hausnr(bytearrayRecord, iCounter, 9, psvchk.m_iCharset);
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 437 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 438 );
              break;
            case -3:
            case -4:
              A1_ADD_ERROR ( psvchk, 439 );
              break;
            default:
              break;
        }
        iCounter += 9;
        iCounter += 40;
        int iIndPlz = iCounter;
        iCounter += 10;
        int iIndOrt = iCounter;
        iCounter += 34;

        Misc.Return_pfd_svchk_sasc_ldkz iSaWohn = Misc.pfd_svchk_sasc_n_ldkz(bytearrayRecord, iCounter, rverarbdate.m_iVerarbDate);
        int iSascWohn = iSaWohn.m_iSasc;
        int iRetWohn = iSaWohn.m_iReturn;
        // A nonzero country key for this address is reported as 445.
        if (iSascWohn != 0) A1_ADD_ERROR ( psvchk, 445 );
        iCounter += 3;

        iDfl = Misc.pfd_svchk_plz2 (bytearrayRecord, iIndPlz, 10, iSascWohn, psvchk.m_iCharset, rverarbdate.m_iVerarbDate );
        switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 91 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 440 );
              break;
            default:
              break;
        }

        iDfl = Misc.pfd_svchk_ort2 ( bytearrayRecord, iIndOrt, 34, psvchk.m_iCharset, iSascWohn, rverarbdate.m_iVerarbDate );
        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 441 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 442 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 443 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 444 );
              break;
            default:
              break;
        }

        // Of the two 20-byte fields, only the first is required.
        if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 20 ))
           A1_ADD_ERROR ( psvchk, 92 );
        iCounter += 20;
        iCounter += 20;

        iDfl = Misc.pfd_svchk_email( bytearrayRecord, iCounter, 70, psvchk.m_iCharset );
        switch (iDfl) {
            case -2:
              A1_ADD_ERROR ( psvchk, 446 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 447 );
              break;
            default:
              break;
        }
        iCounter += 70;

        if (bytearrayRecord[ iCounter ] < '1' || bytearrayRecord[ iCounter ] > '3')
           A1_ADD_ERROR ( psvchk, 448 );
        // From 10400, unless this byte is '2', the end may exceed the start by at most 20000. The
        // difference is between raw 8-digit integers, not a count of days.
        if (iVersionDee >= 10400 && bytearrayRecord[ iCounter ] != '2' && iAnsaBisD - iAnsaVonD > 20000)
           A1_ADD_ERROR ( psvchk, 356 );
        iCounter++;

        int iBbnrBetr = Misc.pfd_svchk_get_bbnr( bytearrayRecord, iCounter, 8);
        if ( iBbnrBetr == -1) {
           A1_ADD_ERROR ( psvchk, 449 );
        } else if ( Misc.pfd_svchk_betrnr(iBbnrBetr, 1L, 0) != 0) {
           A1_ADD_ERROR ( psvchk, 449 );
        }
        iCounter += 8;

        if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 7))
           A1_ADD_ERROR ( psvchk, 449 );
        iCounter += 7;

        int iKontaktPers = bytearrayRecord[ iCounter ] - '0';
        if ( iKontaktPers != 0 && iKontaktPers != 1 ) A1_ADD_ERROR ( psvchk, 93 );
        iCounter++;

        // The block is 1 + 30 + 30 + 100 = 161 bytes.
        iLen -= ( iKontaktPers * 161 );
        rncsz.m_iDataLength += ( iKontaktPers * 161 );

        if (iKontaktPers == 1) {
           if (iVersionDee <  10300) {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 450 );
              }
           } else {
              switch (bytearrayRecord[ iCounter]) {
                 case 'M':
                 case 'W':
                 case 'X':
                 case 'D':
                   break;
                 default:
                    A1_ADD_ERROR ( psvchk, 451 );
              }
           }
           iCounter++;
//Vona
           int iVonaKontakt = 0;
           iDfl = Misc.pfd_svchk_vona( bytearrayRecord, iCounter, 30, 0 == Misc.pfd_svchk_cmp(bytearrayRecord, iCounter + 30, bytearrayRecord, iCounter, 30), psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14 );

           switch (iDfl) {
            case -1:
              A1_ADD_ERROR ( psvchk, 94 );
              break;
            case -2:
              A1_ADD_ERROR ( psvchk, 452 );
              break;
            case -3:
              A1_ADD_ERROR ( psvchk, 453 );
              break;
            case -4:
              A1_ADD_ERROR ( psvchk, 454 );
              break;
            case -5:
              A1_ADD_ERROR ( psvchk, 455 );
              break;
            case -6:
            case -7:
              A1_ADD_ERROR ( psvchk, 456 );
              break;
            case -8:
              A1_ADD_ERROR ( psvchk, 459 );
              break;
            case -9:
              A1_ADD_ERROR ( psvchk, 460 );
              break;
            case -11:
              A1_ADD_ERROR ( psvchk, 457 );
              break;
            case 1:
              iVonaKontakt = 1;
              break;
            default:
              break;
           }
           iCounter += 30;
//Fmna
           iDfl = Misc.pfd_svchk_fmna( bytearrayRecord, iCounter, 30, psvchk.m_iCharset, rverarbdate.m_iVerarbDate, 14);

           switch (iDfl) {
              case -1:
                 A1_ADD_ERROR ( psvchk, 95 );
                break;
              case -2:
                A1_ADD_ERROR ( psvchk, 461 );
                break;
              case -3:
                A1_ADD_ERROR ( psvchk, 462 );
                break;
              case -4:
                A1_ADD_ERROR ( psvchk, 463 );
                break;
              case -5:
                A1_ADD_ERROR ( psvchk, 464 );
                break;
              case -6:
                A1_ADD_ERROR ( psvchk, 465 );
                break;
              case -8:
                A1_ADD_ERROR ( psvchk, 466 );
                break;
              case -9:
                A1_ADD_ERROR ( psvchk, 467 );
                break;
              case -10:
               A1_ADD_ERROR ( psvchk, 469 );
               break;
              case -11:
                A1_ADD_ERROR ( psvchk, 468 );
                break;
              case 1:
                if ( iVonaKontakt == 1) A1_ADD_ERROR ( psvchk, 96 );
                 break;
              default:
                 break;
           }
           iCounter += 30;

           if ( !Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 100 ))
              A1_ADD_ERROR ( psvchk, 97 );
           iCounter += 100;
        }

//OerBetab
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 470 );
        iCounter++;

//BGAnfstatVe
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 471 );

        iCounter++;

//BGAusa1
        int iBGAusa1 = Misc.pfd_svchk_get_int ( bytearrayRecord, iCounter, 2 );
        // Two digits from 1 to 22; an unreadable value (-1) also fails.
        if ( iBGAusa1 < 1 || iBGAusa1 > 22 ) A1_ADD_ERROR ( psvchk, 472 );
        iCounter += 2;

//BGAusa2
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 473 );

        iCounter++;

//BGAusa3
       if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 474 );

        iCounter++;

//BGAusa4
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 475 );

        iCounter++;

//BGAusa5
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 476 );

        iCounter++;

//BGAusSon
        if (bytearrayRecord[ iCounter ] != 'J' && bytearrayRecord[ iCounter ] != 'N')
           A1_ADD_ERROR ( psvchk, 477 );

        iCounter++;

        // The fixed fields up to here total 923 bytes, so iLen now holds what is left for the
        // trailing area. A record of exactly the expected length leaves 500, e.g. 1423 - 923 = 500
        // with no optional blocks.
        iLen -= 923;

        // length of the trailing block that has to be empty
        int iRest;
        // The trailing area is 500 bytes in every version: 500 empty bytes before 10300, 3 + 497
        // for 10300, and 3 + 32 + 50 + 415 from 10400. Changing one part means changing iRest so
        // the sum stays 500.
        if (iVersionDee <  10300) {
          iRest = 500;
        } else {
           // pad with a copy where the record is shorter than the field
           byte[] bytearrayNaur;
           // With flag 0x0001 the record may end inside the trailing area. In that case the 3-byte
           // code is read from the buffer returned by pfd_svchk_cpy, at offset 0, instead of past
           // the record's end.
           if ( iLen < 3 ) {
              bytearrayNaur = Misc.pfd_svchk_cpy( bytearrayRecord, iCounter, iLen, 3 );
           } else {
              bytearrayNaur = null;
           }

           int iNaurLdKz = Misc.pfd_svchk_get_int( bytearrayNaur == null ? bytearrayRecord : bytearrayNaur, bytearrayNaur == null ? iCounter : 0, 3);
           // Both -1 and a key refused by pfd_svchk_ldkz_key give 169.
           if ( iNaurLdKz == -1) {
              A1_ADD_ERROR ( psvchk, 169  );
           } else {
              if ( Misc.pfd_svchk_ldkz_key(iNaurLdKz, rverarbdate.m_iVerarbDate) == 1 ) {
                 A1_ADD_ERROR ( psvchk, 169  );
              }
           }

           iCounter += 3;
           iLen -= 3;

           if (iVersionDee <  10400) {
              iRest = 497;
           } else {
              // The 32-byte field is validated only when the earlier J/N flag was 'J'.
              if ( iTRAjfa == 1 && Misc.pfd_svchk_azvu( bytearrayRecord, iCounter, 32, psvchk.m_iCharset) != 0) {
                 A1_ADD_ERROR( psvchk, 114 );
              }
              iCounter += 32;
              iLen -= 32;

              // From 10400 this 50-byte field carries the required check (90) that the 30-byte
              // field had before.
              if (Misc.pfd_svchk_is_empty( bytearrayRecord, iCounter, 50 ))
                    A1_ADD_ERROR ( psvchk, 90 );
              iCounter += 50;
              iLen -= 50;

              iRest = 415;
           }
        }
        //Rest

        byte[] bytearrayNaur;
        // When fewer than iRest bytes remain, the emptiness test runs on the pfd_svchk_cpy buffer
        // at offset 0 instead of on the record.
        if ( iLen < iRest ) {
           bytearrayNaur = Misc.pfd_svchk_cpy( bytearrayRecord, iCounter, iLen, iRest );
        } else {
           bytearrayNaur = null;
        }

        if ( !Misc.pfd_svchk_is_empty( bytearrayNaur == null ? bytearrayRecord : bytearrayNaur, bytearrayNaur == null ? iCounter : 0, iRest)) {
           A1_ADD_ERROR ( psvchk, 103 );
        }

        iCounter += iRest;
        iLen -= iRest;

        // Bytes beyond the expected length are refused unless flag 0x0002 is set, and with it they
        // must all be spaces. Either refusal returns at once with code 445.
        if ( iLen > 0 ) {

           if (  ( psvchk.m_iFlags & 0x0002 ) == 0 )
              return Misc.pfd_svchk_add_error( psvchk, 445 );

           // Returns at the first non-space byte; errors found earlier stay counted.
           while ( iLen > 0 ) {
              if ( bytearrayRecord[iCounter] != 0x20 )
                 return Misc.pfd_svchk_add_error( psvchk, 445 );
              iLen--;
              iCounter++;
           }
        }

        return psvchk.m_iErrorCount;
    }

    /**
     * Entry point. It builds a fresh check state from charset and flags and returns the result
     * holder with the error count and error texts.
     */
    public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxav(int charset, int flags, byte[] bytearrayRecord, int iOffset, byte[] extra, String stringDatum) {
        Misc.PFD_SVCHK psvchk = new Misc.PFD_SVCHK();
        Misc.Return_pfd_svchk_ds_ncsz rds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();

        // A non-null result from the charset check ends the call with error count 1, keeping that
        // result as the error text, before the record is read.
        rds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDXAV, 76);
        if (rds_ncsz.m_strarrayDbfe != null) {
            rds_ncsz.m_iErrorCount = 1;
            return rds_ncsz;
        }

        psvchk.m_iCharset = charset;
        psvchk.m_iFlags = flags;

        try {
            rds_ncsz.m_iErrorCount = a1_dxav(psvchk, rds_ncsz, bytearrayRecord, iOffset, extra, stringDatum);
        } catch (Misc.PfdMaxErrorException e) {
            rds_ncsz.m_iErrorCount = 9;
        }

        // Error texts are built only when errors were found. With count 0, m_strarrayDbfe stays
        // null from the charset check.
        if (rds_ncsz.m_iErrorCount != 0) {
            rds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error(psvchk, A1Error.m_strPfdSvchkA1Error, 76);
        }

        return rds_ncsz;
    }
}
