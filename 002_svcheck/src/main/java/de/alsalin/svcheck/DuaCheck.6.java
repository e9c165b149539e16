package de.alsalin.svcheck;

// Checks for the DBAN, DBEU and DBUV records.
public class DuaCheck {

    // Result of dua_dbuv: error count plus the number of Teil C entries (ANUV)
    public static class pfd_svchk_dua_dbuv_return {
        public int m_iErrorCount;
        public int m_iANUV;
    }

    // DBAN record
    static int dua_dban(Misc.PFD_SVCHK svchk, byte[] db, int pos, int len, int artSatz, Misc.Return_pfd_svchk_get_verarbdate verarbdate) throws Misc.PfdMaxErrorException {
        // 133 is the full DBAN length: 4 Kennzeichen + 3 LKZ + 10 PLZ + 34 Ort + 33 Straße + 9
        // Hausnummer + 40 ADRZus. If flag bit 1 is set, a shorter record is accepted as long as
        // the 4-byte Kennzeichen is there. Missing fields are then checked from padded copies.
        if ( len < 133 )
            if ( (svchk.m_iFlags & 1) == 0 )                        // check format?
                return Misc.pfd_svchk_add_error( svchk, 607 );
            else if ( len < 4 )                                     // not enough data even for the mandatory part
                return Misc.pfd_svchk_add_error( svchk, 607 );

        // Kennzeichen "DBAN" present?
        if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearrayDBAN, 0, 4 ) != 0 )
        	return Misc.pfd_svchk_add_error( svchk, 570 );
        else {
            pos += 4;
            len -= 4;
        }

        // Länderkennzeichen; short input is copied into a padded buffer
        byte[] buf_dban_lkz = null;
        // With a short record the remaining bytes are copied into a 3-byte buffer. All later LKZ
        // checks must read from that buffer at offset 0 instead of db at pos.
        if ( len < 3 ) buf_dban_lkz = Misc.pfd_svchk_cpy( db, pos, len, 3 );
        // This copy of the country code is passed to the PLZ check together with the length
        // returned by the LKZ check.
        byte[] cDBAN_LKZ = Misc.pfd_svchk_cpy( buf_dban_lkz != null ? buf_dban_lkz : db, buf_dban_lkz != null ? 0 : pos, 3, 3 );
        // Call routine to check the Länderkennzeichen
        Misc.Return_pfd_svchk_ldkz ptrDBAN_LDKZ =
        	Misc.pfd_svchk_ldkz( (buf_dban_lkz != null) ? buf_dban_lkz : db , buf_dban_lkz != null ? 0 : pos, 3, verarbdate.m_iVerarbDate );
        // Only -2 is reported. Any other result still goes through the prohibited-code checks.
        switch ( ptrDBAN_LDKZ.m_iReturn ) {
        case -2:    // unknown country code
        	DUA_ADD_ERROR( svchk, 571 );
            break;
        default:
            // check for prohibited country codes
            if (   Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearrayYU,  0, 2 ) == 0
                || Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearraySCG, 0, 3 ) == 0 )
            	DUA_ADD_ERROR( svchk, 572 );
            // SUD counts as prohibited only from 2012-12-01 on.
            if ( verarbdate.m_iVerarbDate >= 20121201
                && Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearraySUD, 0, 3 ) == 0 )
            	DUA_ADD_ERROR( svchk, 572 );
            break;
        }
        
        // "OFW" is only allowed for certain Satzarten
        if (   Misc.pfd_svchk_cmp( (buf_dban_lkz != null)?buf_dban_lkz:db, (buf_dban_lkz != null)?0:pos, Misc.m_bytearrayOFW, 0, 3 ) == 0
            && (   ( verarbdate.m_iVerarbDate < 20141201
                     && artSatz != 5 && artSatz != 6 && artSatz != 7 && artSatz != 8 && artSatz != 9
                        && artSatz != 18 && artSatz != 19
                        && artSatz != 38 && artSatz != 39 && artSatz != 40
                   )
                    || ( verarbdate.m_iVerarbDate >= 20141201
                            && artSatz != 5 && artSatz != 6 && artSatz != 7 && artSatz != 8 && artSatz != 9
                               && artSatz != 18 && artSatz != 19
                               && artSatz != 38 && artSatz != 39 && artSatz != 40
                               && artSatz != 68 && artSatz != 69 && artSatz != 70 && artSatz != 71
                       )
            ) )
        	DUA_ADD_ERROR( svchk, 573 );
        // The offset always advances by the fixed field width, whatever errors were found, so
        // later fields stay aligned.
        pos += 3; len -= 3;

        // PLZ
        byte[] buf_dban_plz = null;
        if ( len < 10 ) buf_dban_plz = Misc.pfd_svchk_cpy( db, pos, len, 10 );
        switch ( Misc.pfd_svchk_plz( buf_dban_plz != null ? buf_dban_plz : db, buf_dban_plz != null ? 0 : pos, 10, cDBAN_LKZ, 0, ptrDBAN_LDKZ.m_iLength, svchk.m_iCharset, verarbdate.m_iVerarbDate )  ) {
        case -5:
        	DUA_ADD_ERROR( svchk, 578 );
            break;
        case -4:
        	DUA_ADD_ERROR( svchk, 577 );
            break;
        case -3:
        	DUA_ADD_ERROR( svchk, 576 );
            break;
        case -2:
        	DUA_ADD_ERROR( svchk, 575 );
            break;
        case -1:
        	DUA_ADD_ERROR( svchk, 574 );
            break;
        default:
            break;
        }
        pos += 10; len -= 10;

        // Ort
        byte[] buf_dban_ort = null;
        if ( len < 34 ) buf_dban_ort = Misc.pfd_svchk_cpy( db, pos, len, 34 );
        switch ( Misc.pfd_svchk_ort( buf_dban_ort != null ? buf_dban_ort : db, buf_dban_ort != null ? 0 : pos, 34, ptrDBAN_LDKZ.m_iAddressType, svchk.m_iCharset )  ) {
        case -11:
        	DUA_ADD_ERROR( svchk, 579 );
                break;
        case -10:
            DUA_ADD_ERROR( svchk, 588 );
                break;
        case -9:
            DUA_ADD_ERROR( svchk, 586 );
                break;
        case -8:
            DUA_ADD_ERROR( svchk, 584 );
                break;
        case -7:
            DUA_ADD_ERROR( svchk, 587 );
                break;
        case -6:
            DUA_ADD_ERROR( svchk, 583 );
                break;
        case -5:
            DUA_ADD_ERROR( svchk, 585 );
                break;
        case -4:
            DUA_ADD_ERROR( svchk, 582 );
                break;
        case -3:
            DUA_ADD_ERROR( svchk, 581 );
                break;
        case -2:
            DUA_ADD_ERROR( svchk, 580 );
                break;
        default:
            break;
        }
        pos += 34; len -= 34;

        // Straße
        byte[] buf_dban_strase = null;
        if ( len < 33 ) buf_dban_strase = Misc.pfd_svchk_cpy( db, pos, len, 33 );
        switch ( Misc.pfd_svchk_str( buf_dban_strase != null ? buf_dban_strase : db, buf_dban_strase != null ? 0 : pos, 33, ptrDBAN_LDKZ.m_iAddressType, svchk.m_iCharset, verarbdate.m_iVerarbDate )  ) {
        case -10:
            DUA_ADD_ERROR( svchk, 598 );
                break;
        case -9:
            DUA_ADD_ERROR( svchk, 597 );
                break;
        case -8:
            DUA_ADD_ERROR( svchk, 596 );
                break;
        case -7:
            DUA_ADD_ERROR( svchk, 595 );
                break;
        case -6:
            DUA_ADD_ERROR( svchk, 594 );
                break;
        case -5:
            DUA_ADD_ERROR( svchk, 592 );
                break;
        case -4:
            DUA_ADD_ERROR( svchk, 590 );
                break;
        case -3:
            DUA_ADD_ERROR( svchk, 589 );
                break;
        case -2:
            DUA_ADD_ERROR( svchk, 593 );
                break;
        case -1:
            DUA_ADD_ERROR( svchk, 591 );
                break;
        default:
            break;
        }
        pos += 33; len -= 33;

        // Hausnummer
        byte[] buf_dban_hausnr = null;
        if ( len < 9 ) buf_dban_hausnr = Misc.pfd_svchk_cpy( db, pos, len, 9 );
        switch ( Misc.pfd_svchk_hausnr( buf_dban_hausnr != null ? buf_dban_hausnr : db, buf_dban_hausnr != null ? 0 : pos, 9, svchk.m_iCharset )  ) {
        // Results -4 and -3 are both reported as 601.
        case -4:
        case -3:
            DUA_ADD_ERROR( svchk, 601 );
                break;
        case -2:
            DUA_ADD_ERROR( svchk, 600 );
                break;
        case -1:
            DUA_ADD_ERROR( svchk, 599 );
                break;
        default:
            break;
        }
        pos += 9; len -= 9;

        // ADRZus, only checked before 2014-06-01
        byte[] buf_adrzus = null;
        // The padded copy is made even when the date is 2014-06-01 or later and the check below is
        // skipped.
        if ( len < 40 ) buf_adrzus = Misc.pfd_svchk_cpy( db, pos, len, 40 );
        if ( verarbdate.m_iVerarbDate < 20140601 ) {
	        switch ( Misc.pfd_svchk_adrzus( buf_adrzus != null ? buf_adrzus : db, buf_adrzus != null ? 0 : pos, 40, svchk.m_iCharset )  ) {
	        case -5:
	            DUA_ADD_ERROR( svchk, 606 );
	            break;
	        case -4:
	            DUA_ADD_ERROR( svchk, 605 );
	                break;
	        case -3:
	            DUA_ADD_ERROR( svchk, 604 );
	                break;
	        case -2:
	            DUA_ADD_ERROR( svchk, 603 );
	                break;
	        case -1:
	            DUA_ADD_ERROR( svchk, 602 );
	                break;
	        default:
	            break;
	        }
        }
        // This is svchk's running error count, not the count for this record alone.
        return svchk.m_iErrorCount;
    }

    // DBEU record
    static int dua_dbeu(Misc.PFD_SVCHK svchk, byte[] db, int pos, int len, Misc.Return_pfd_svchk_get_verarbdate verarbdate) throws Misc.PfdMaxErrorException {
        // check correct DBEU length
        if ( len < 27 )
            if ( ( svchk.m_iFlags & 1 ) == 0 )                      // check just format?
                return Misc.pfd_svchk_add_error( svchk, 619 );
            else if ( len < 7 )                                 // format check, but not enough data even for the mandatory part
                return Misc.pfd_svchk_add_error( svchk, 619 );

        // Kennzeichen "DBEU" present in the first four bytes?
        if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearrayDBEU, 0, 4 ) != 0 )
        	return Misc.pfd_svchk_add_error( svchk, 616 );
        // len is not reduced here because no further length checks follow.
        pos += 4;

        // numeric Länderkennzeichen
        if ( !Misc.pfd_svchk_is_num( db, pos, 3 ) )
        	DUA_ADD_ERROR( svchk, 617 );
        else if ( Misc.pfd_svchk_ldkz_key( Misc.pfd_svchk_get_int( db, pos, 3 ), verarbdate.m_iVerarbDate ) == 1 )
        	DUA_ADD_ERROR( svchk, 618 );
        return svchk.m_iErrorCount;
    }

    // DBUV record
    static pfd_svchk_dua_dbuv_return dua_dbuv(Misc.PFD_SVCHK svchk, byte[] db, int pos, int len, int artSatz, int verarbDate, int Uebergangsbeutel) throws Misc.PfdMaxErrorException {
        pfd_svchk_dua_dbuv_return result = new pfd_svchk_dua_dbuv_return();

        // check DBUV minimum length (41 bytes without Teil C entries)
        if ( len < 41 ) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 670 );
            return result;
        }

        // Kennzeichen "DBUV" present in the first four bytes?
        if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearrayDBUV, 0, 4 ) != 0 ) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 620 );
            return result;
        } else {
            pos += 4;
        }

        // Teil A
        int db_dbuv_AlphaKey = Misc.pfd_svchk_get_int( db, pos, 8 );
        // The 8-byte key and the 7 filler bytes are tested together. A blank Teil A sets the key
        // to 0, which later makes any ART other than 66666666 fail with 650.
        if ( Misc.pfd_svchk_is_empty( db, pos, 15 ) ) {
            db_dbuv_AlphaKey = 0;
        } else {
            if (    db_dbuv_AlphaKey == -1
                 || Misc.pfd_svchk_anl20_TeilA( db_dbuv_AlphaKey, verarbDate ) != 0 ) {
                // An invalid Teil A is reported only from 2010-01-01 on and never for an
                // Uebergangsbeutel. The filler check below has no such exemption.
                if ( verarbDate >= 20100101 && Uebergangsbeutel == 0 )      // only reported from 2010-01-01 on and not for an Uebergangsbeutel
                	DUA_ADD_ERROR( svchk, 621 );
            }
        }

        pos += 8;
        // Should be empty (spaces)
        if ( !Misc.pfd_svchk_is_empty( db, pos, 7 ) )
        	DUA_ADD_ERROR( svchk, 621 );
        pos += 7;

        int iTeilBFound = 0;

        // Teil B
        if ( Misc.pfd_svchk_is_empty( db, pos, 20 ) ) {
            iTeilBFound = 0;
        } else {
            iTeilBFound = 1;
        }

        // Teil B is validated only when it is non-blank, from 2010-01-01 on and not for an
        // Uebergangsbeutel. iTeilBFound is still used later for the ART check.
        if ( verarbDate >= 20100101 && iTeilBFound == 1 && Uebergangsbeutel == 0 ) {
            switch ( Misc.pfd_svchk_anl20_TeilB( db_dbuv_AlphaKey, db, pos, 20, 0, 0, svchk.m_iCharset )  ) {
            case -2:
            	DUA_ADD_ERROR( svchk, 624 );
                break;
            case -1:
            	DUA_ADD_ERROR( svchk, 622 );
                break;
            default:
                break;
            }
        }

        pos += 20;
        if ( !Misc.pfd_svchk_is_num( db, pos, 2 ) ) {
            // ANUV is set to 0 here, so the caller sees no Teil C entries when the count is not
            // numeric.
            result.m_iANUV = 0;
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 626 );
            return result;
        } else
            result.m_iANUV = Misc.pfd_svchk_get_int( db, pos, 2 );     // number of Teil C entries

        // On this early return m_iANUV still holds the value read, even if it is out of range.
        if ( result.m_iANUV < 1 || result.m_iANUV > 4 ) {
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 627 );
            return result;
        } else if ( len < ( 41 + 33 * result.m_iANUV ) ) {           // each Teil C entry takes 33 bytes
            result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 670 );
            return result;
        }
        pos += 2;

        // Teil C entries
        int db_DBUV_Teilc_EAKey = -1;
        // Each pass consumes 33 bytes: EAKey 8 + filler 7 + ART 8 + ANLKey 6 + AEUVersion 4. This
        // matches the per-entry size in the length check above.
        for ( int iloop = 0; iloop < result.m_iANUV; iloop++ ) {

            // EAKey
            db_DBUV_Teilc_EAKey = Misc.pfd_svchk_get_int( db, pos, 8);
            // A blank EAKey becomes 0, which makes a non-66666666 ART fail with 651. Both 650 and
            // 651 can be reported for the same entry.
            if ( Misc.pfd_svchk_is_empty( db, pos, 15) ) {
                db_DBUV_Teilc_EAKey = 0;
            } else {
                if ( db_DBUV_Teilc_EAKey == -1 || Misc.pfd_svchk_betrnr( db_DBUV_Teilc_EAKey, 2L, 0 ) != 0 )
                	DUA_ADD_ERROR( svchk, 634 );
            }
            pos += 8;
            // Should be empty (spaces)
            if ( !Misc.pfd_svchk_is_empty( db, pos, 7) )
            	DUA_ADD_ERROR( svchk, 634 );
            pos += 7;

            // ART; 1 if it is one of the placeholders 88888888, 99999999 or 77777777
            int iPlaceholderArt = 0;
            // A blank ART only reports 642. The placeholder checks and the 650/651 checks are
            // skipped for it.
            if ( Misc.pfd_svchk_is_empty( db, pos, 8 ) ) {
            	DUA_ADD_ERROR( svchk, 642 );
            } else {
                // 66666666 is accepted only for Satzarten 5, 6, 7 and 38. It does not count as a
                // placeholder, so its ANLKey may be nonzero.
                if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray66666666, 0, 8 ) == 0 ) {
                    switch ( artSatz ) {
                    case 5: case 6: case 7: case 38:
                        break;
                    default:
                    	DUA_ADD_ERROR( svchk, 644 );
                        break;
                    }
                } else if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray88888888, 0, 8 ) == 0 ) {
                    if ( Misc.pfd_svchk_anl19_TeilA( db_DBUV_Teilc_EAKey ) != 0 )
                    	DUA_ADD_ERROR( svchk, 648 );
                    iPlaceholderArt = 1;
                } else if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray99999999, 0, 8 ) == 0 ) {
                    if ( Misc.pfd_svchk_anl19_TeilB( db_DBUV_Teilc_EAKey, verarbDate ) != 0 )
                    	DUA_ADD_ERROR( svchk, 649 );
                    iPlaceholderArt = 1;
                } else if ( Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray77777777, 0, 8 ) == 0 ) {
                    iPlaceholderArt = 1;
                } else if ( iTeilBFound == 0 ) {
                	DUA_ADD_ERROR( svchk, 645 );
                }
                if ( db_dbuv_AlphaKey == 0 && Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray66666666, 0, 8 ) != 0 )
                	DUA_ADD_ERROR( svchk, 650 );
                if ( db_DBUV_Teilc_EAKey == 0 && Misc.pfd_svchk_cmp( db, pos, Misc.m_bytearray66666666, 0, 8 ) != 0 )
                	DUA_ADD_ERROR( svchk, 651 );
            }

            pos += 8;

            // ANLKey
            if ( !Misc.pfd_svchk_is_num(db, pos, 6) ) {
            	DUA_ADD_ERROR( svchk, 652 );
            } else {
                int iAnlKey = Misc.pfd_svchk_get_int( db, pos, 6 );
                // A placeholder ART requires ANLKey 000000.
                if ( iPlaceholderArt == 1 && iAnlKey != 0 )
                	DUA_ADD_ERROR( svchk, 653 );
            }
            pos += 6;

            // AEUVersion
            if ( !Misc.pfd_svchk_is_num( db, pos, 4 ) ) {
            	DUA_ADD_ERROR( svchk, 654 );
            }
            pos += 4;
        }

        // On this path m_iErrorCount keeps its default 0. Errors found in Teil A to C are counted
        // only in svchk.
        return result;
    }
}
