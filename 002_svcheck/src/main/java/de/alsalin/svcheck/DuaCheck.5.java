package de.alsalin.svcheck;

public class DuaCheck {

	/**
	 * m_nPlusUsedVona is 1 when the first-name check returned 1 and the last-name check did not.
	 */
	public static class pfd_svchk_dua_dbna_return {
		public int m_iErrorCount;
		public int m_nPlusUsedVona;
	}

	/**
	 * m_iGebDat holds the birth date as yyyymmdd, or 0 or -1 when unreadable. m_iGebOrt is 1 when
	 * a birthplace is present.
	 */
	public static class pfd_svchk_dua_dbgb_return {
		public int m_iErrorCount;
		public int m_iGebDat;
		public int m_iGebOrt;
	}

 /**
  * Checks a DBNA block starting at pos. remaining_len counts the bytes left from pos.
  */
 static pfd_svchk_dua_dbna_return dua_dbna( Misc.PFD_SVCHK pSvchk,
                                          byte[]         mstring,
                                          int            pos,
                                          int            remaining_len,
                                          int            record_type,
                                        final Misc.Return_pfd_svchk_get_verarbdate pres2 ) throws Misc.PfdMaxErrorException
{
  final pfd_svchk_dua_dbna_return res = new pfd_svchk_dua_dbna_return();

  // 1) Check the minimum length
  if ( remaining_len < 125 ) {
    // With flag 1 set, a shorter record is accepted as long as it still holds the tag and the last name
    if ( 0 == (pSvchk.m_iFlags & 1) ) {
      // Without flag 1 all 125 bytes are needed: tag (4), NACHNAME (30), VORNAME (30), VOSA, NAZU
      // and TITEL (20 each) and the trailing flag byte (1).
      res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 523);
      return res;
    }
    // 34 bytes are the tag plus NACHNAME.
    if ( remaining_len < 34 ) {
      res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 523);
      return res;
    }
  }

  // 2) Is the DBNA tag present?
  if ( 0 != Misc.pfd_svchk_cmp( mstring, pos, Misc.m_bytearrayDBNA, 0, 4 ) ) {
    res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 478);
    return res;
  }
  pos += 4;
  remaining_len -= 4;

  // 3) Check NACHNAME
	int is_st = 0;

	switch ( Misc.pfd_svchk_fmna( mstring, pos, 30, pSvchk.m_iCharset, pres2.m_iVerarbDate, 4 ) ) {
		case -11: {
			DUA_ADD_ERROR( pSvchk, 490 );
		}
		break;
		case -10: {
			DUA_ADD_ERROR( pSvchk, 491 );
		}
		break;

		case  -9:
		{
			// Dates are yyyymmdd integers, so comparing them as numbers orders them by calendar
			// date.
			if ( pres2.m_iVerarbDate < 20140601 ) {
				DUA_ADD_ERROR( pSvchk, 488 );
			} else {
				DUA_ADD_ERROR( pSvchk, 489 );
			}
		} break;

		case  -8:	DUA_ADD_ERROR( pSvchk, 487 );	break;

		case  -7:	DUA_ADD_ERROR( pSvchk, 486 );	break;

		case  -6:	DUA_ADD_ERROR( pSvchk, 485 );	break;

		case  -5:	DUA_ADD_ERROR( pSvchk, 484 );	break;

		case  -4:	DUA_ADD_ERROR( pSvchk, 483 );	break;

		case  -3:	DUA_ADD_ERROR( pSvchk, 482 );	break;

		case  -2:	DUA_ADD_ERROR( pSvchk, 481 );	break;

		case  -1:	DUA_ADD_ERROR( pSvchk,  479 );	break;

        case   0: break;
        case   1: is_st = 1; break;

		default: break;
	}
	switch ( record_type ) {
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		{
			// For record types 6 to 15, a last name shorter than 2 characters is an error only
			// before 20140601.
			if ( Misc.pfd_svchk_string_length( mstring, pos, 30 ) < 2
        && pres2.m_iVerarbDate < 20140601 ) {
				DUA_ADD_ERROR( pSvchk, 480 );
			}
		} break;
		default: break;
	}
	pos += 30;
	remaining_len -= 30;

	// 4) Check VORNAME
  byte[] pcb_cpy = null;

	// Under flag 1 the record may end early. A field that would overrun the remaining bytes is
	// checked from a copy that pfd_svchk_cpy builds at the full field width.
	if ( remaining_len < 30 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 30 );
	}
    // The fourth argument is true when the first name equals the last name, which lies 30 bytes
    // back at pos-30.
    switch ( Misc.pfd_svchk_vona(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             30,
             Misc.pfd_svchk_cmp( mstring, pos-30, pcb_cpy != null ? pcb_cpy : mstring, pcb_cpy != null ? 0 : pos, 30 ) == 0,
             pSvchk.m_iCharset,
             pres2.m_iVerarbDate,
             4 ) ) {

    	case -11: {
    		DUA_ADD_ERROR( pSvchk, 501 );
    	} break;
    	case -9: {
    		DUA_ADD_ERROR( pSvchk, 498 );
    	} break;
    	case -8: {
    		DUA_ADD_ERROR( pSvchk, 502 );
    	} break;
    	case -7:
			    case -6: {
          if ( pres2.m_iVerarbDate < 20140601 ) {
            DUA_ADD_ERROR( pSvchk, 499 );
          } else {
            DUA_ADD_ERROR( pSvchk, 500 );
          }
    	} break;
    	case -5: {
    		DUA_ADD_ERROR( pSvchk, 497 );
    	} break;
    	case -4: {
    		DUA_ADD_ERROR( pSvchk, 496 );
    	} break;
    	case -3: {
    		DUA_ADD_ERROR( pSvchk, 495 );
    	} break;
    	case -2: {
    		DUA_ADD_ERROR( pSvchk, 494 );
    	} break;
      case -1: {
        DUA_ADD_ERROR( pSvchk, 492 );
      } break;

      case 1:
        {
          // A result of 1 from both the last-name and first-name checks is an error. Otherwise the
          // first-name result of 1 reaches the caller through m_nPlusUsedVona.
          if ( is_st == 1 ) {
            DUA_ADD_ERROR( pSvchk, 503 );
          } else {
            res.m_nPlusUsedVona = 1;
          }
        }
        break;

        default: break;
  }

  // is_st is 1 only while m_nPlusUsedVona stays 0, so the length check is skipped just when the
  // first-name check returned 1 and the last-name check did not.
  if ( res.m_nPlusUsedVona != 1 || is_st != 0 ) {
    switch ( record_type ) {
  		case 6:
  		case 7:
  		case 8:
  		case 9:
  		case 10:
  		case 11:
  		case 12:
  		case 13:
  		case 14:
  		case 15:
  		{
        if ( Misc.pfd_svchk_string_length( mstring, pos, 30 ) < 2 ) {
  				DUA_ADD_ERROR( pSvchk, 493 );
  			}
  		} break;
      default: break;
    }
  }
	pos += 30;
	remaining_len -= 30;

	// 5) Check VOSA
	pcb_cpy = null;

	if ( remaining_len < 20 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 20 );
	}

    switch ( Misc.pfd_svchk_vosa(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             20,
             pSvchk.m_iCharset ) ) {

        case -5: {
            DUA_ADD_ERROR( pSvchk, 508 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 507 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 506 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 505 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 504 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

	// 6) Check NAZU
	pcb_cpy = null;

	if ( remaining_len < 20 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 20 );
	}

    switch ( Misc.pfd_svchk_nazu(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             20,
             pSvchk.m_iCharset ) ) {

        case -5: {
            DUA_ADD_ERROR( pSvchk, 513 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 512 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 511 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 510 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 509 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

  // 7) Check TITEL
	pcb_cpy = null;
	if ( remaining_len < 20 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 20 );
	}

    switch ( Misc.pfd_svchk_titel(
             pcb_cpy != null ? pcb_cpy : mstring,
             pcb_cpy != null ? 0 : pos,
             20,
             pSvchk.m_iCharset ) ) {

        case -7: {
            DUA_ADD_ERROR( pSvchk, 520 );
        } break;
        case -6: {
            DUA_ADD_ERROR( pSvchk, 519 );
        } break;
        case -5: {
            DUA_ADD_ERROR( pSvchk, 518 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 517 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 516 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 515 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 514 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

	// The byte after TITEL is checked only when present. It must be 'A', 'M' or blank, and 'M' is
	// rejected for record type 3.
	if ( remaining_len > 0 ) {
		if ( mstring[pos] != 'A' &&
      mstring[pos] != 'M' &&
      mstring[pos] != ' ' ) {
			DUA_ADD_ERROR( pSvchk, 521 );
		}
        if ( record_type == 3 &&
             mstring[pos] == 'M' ) {
            DUA_ADD_ERROR( pSvchk, 522 );
        }
	}

  // m_iErrorCount is set only on the early returns. After a full pass it stays 0.
  return res;
}

/**
 * Checks a DBGB block starting at pos. psz_numbers supplies the date and gender digits compared in
 * steps 8 and 9.
 */
static pfd_svchk_dua_dbgb_return dua_dbgb( Misc.PFD_SVCHK pSvchk,
                             byte[]         mstring,
                             int            pos,
                             int            remaining_len,
                             int            record_type,
                             final Misc.Return_pfd_svchk_get_verarbdate pres2,
                             byte[]         psz_numbers,
                             int            cntall_is_not_0,
                             int            skip_dateofbirth_against_numbers_check,
                             int            weak_levels,
                             int            condition_for_locationlength_of_2,
                             int            tl_no_item,
                             int            condition_for_zero_geborten,
                             int            status_code,
                             int            might_be_empty,
                             int            levels,
                             int            condition_for_gender_to_be_present ) throws Misc.PfdMaxErrorException
{
  final pfd_svchk_dua_dbgb_return res = new pfd_svchk_dua_dbgb_return();

  // Check the minimum length
  if ( remaining_len < 117 ) {

    // With flag 1 set, a shorter record is accepted as long as it still holds the fields up to the birth date
    if ( 0 == (pSvchk.m_iFlags & 1) ) {
        // Without flag 1 all 117 bytes are needed: tag (4), NACHNAME (30), VOSA and NAZU (20
        // each), birth date (8), gender (1) and birthplace (34). 82 bytes reach the end of the
        // birth date.
        res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 569);
        return res;
    }

    if ( remaining_len < 82 ) {
        res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 569);
        return res;
    }
  }

  // Is the DBGB tag present?
  if ( 0 != Misc.pfd_svchk_cmp( mstring, pos, Misc.m_bytearrayDBGB, 0, 4 ) ) {
    res.m_iErrorCount = Misc.pfd_svchk_add_error(pSvchk, 524);
    return res;
  }
	pos += 4;
	remaining_len -= 4;

	// 3) Check NACHNAME
	switch ( Misc.pfd_svchk_fmna( mstring, pos, 30, pSvchk.m_iCharset, pres2.m_iVerarbDate, 4 ) ) {
		case -11: {
			DUA_ADD_ERROR( pSvchk, 535 );
		}
		break;
		case -10: {
			DUA_ADD_ERROR( pSvchk, 536 );
		}
		break;

		case  -9:
		{
			if ( pres2.m_iVerarbDate < 20140601 ) {
				DUA_ADD_ERROR( pSvchk, 533 );
			} else {
				DUA_ADD_ERROR( pSvchk, 534 );
			}
		} break;

		case  -8:	DUA_ADD_ERROR( pSvchk, 532 );	break;

		case  -7:	DUA_ADD_ERROR( pSvchk, 531 );	break;

		case  -6:	DUA_ADD_ERROR( pSvchk, 530 );	break;

		case  -5:	DUA_ADD_ERROR( pSvchk, 529 );	break;

		case  -4:	DUA_ADD_ERROR( pSvchk, 528 );	break;

		case  -3:	DUA_ADD_ERROR( pSvchk, 527 );	break;

		case  -2:	DUA_ADD_ERROR( pSvchk, 526 );	break;

		case  1 :
		{
			if ( might_be_empty == 1 ) {
				DUA_ADD_ERROR( pSvchk, 537 );
			}
		} break;

		default: break;
	}
	switch ( record_type ) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		{
			// For record types 7 to 15 the first two last-name bytes must be allowed letters. This
			// is enforced only before 20140601.
			if ( !Misc.pfd_svchk_is_allowed_alpha( mstring[pos], 1 )
      || !Misc.pfd_svchk_is_allowed_alpha( mstring[pos+1], 1 ) )
      {
        if ( pres2.m_iVerarbDate < 20140601 ) {
				  DUA_ADD_ERROR( pSvchk, 525 );
        }
			}
		} break;
		default: break;
	}
	pos += 30;
	remaining_len -= 30;

    // 4) Check VOSA
    switch ( Misc.pfd_svchk_vosa( mstring, pos, 20, pSvchk.m_iCharset ) ) {
        case -5: {
            DUA_ADD_ERROR( pSvchk, 542 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 541 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 540 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 539 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 538 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

    // 5) Check NAZU
    switch ( Misc.pfd_svchk_nazu( mstring, pos, 20, pSvchk.m_iCharset ) ) {
        case -5: {
            DUA_ADD_ERROR( pSvchk, 547 );
        } break;
        case -4: {
            DUA_ADD_ERROR( pSvchk, 546 );
        } break;
        case -3: {
            DUA_ADD_ERROR( pSvchk, 545 );
        } break;
        case -2: {
            DUA_ADD_ERROR( pSvchk, 544 );
        } break;
        case -1: {
            DUA_ADD_ERROR( pSvchk, 543 );
        } break;

        default: break;
    }
	pos += 20;
	remaining_len -= 20;

  // 6) Check GEBURTSDATUM
  if ( !Misc.pfd_svchk_is_num( mstring, pos, 8 ) ) {
    DUA_ADD_ERROR( pSvchk, 548 );
	// 0 marks an unreadable birth date. It is below 20131101, so it also fails the later 'X'
	// check.
	res.m_iGebDat = 0;
  } else {

    res.m_iGebDat = Misc.pfd_svchk_get_gebdat( mstring, pos, 1 );
    if ( res.m_iGebDat == -1 ) {
      DUA_ADD_ERROR( pSvchk, 550 );
    } else {

      // The birth date must not lie after the processing date nor more than 150 years before it
      if ( pres2.m_iVerarbDate != -1 ){
        // A processing date of -1 skips this range check.
        if ( res.m_iGebDat > pres2.m_iVerarbDate ) {
          DUA_ADD_ERROR( pSvchk, 552 );
        } else if ( res.m_iGebDat < Misc.pfd_svchk_sub_150years( pres2.m_iVerarbDate ) ) {
          DUA_ADD_ERROR( pSvchk,  551 );
        }
      }

      // Month and day must not be zero
      if ( tl_no_item == 0 ) {
        // For 19850012 the month is (19850012 / 100) % 100 = 0. A zero month or day is reported
        // only when tl_no_item is 0.
        if ( (res.m_iGebDat / 100) % 100 == 0
          || res.m_iGebDat % 100 == 0  ) {
          DUA_ADD_ERROR( pSvchk, 549 );
        }
      }
    }
  }

  // 8) Compare the birth date with the date part of the numbers
  if ( cntall_is_not_0 == 1 ) {
    // pos still points at the first birth-date byte, since step 6 does not move it. The YYYYMMDD
    // field is matched against psz_numbers in reverse order: YY at 6, MM at 4, DD at 2. For
    // 19851203, psz_numbers[2..7] must read "031285". Both branches advance pos by 8.
    int is_error = 0;
    pos += 2;
    if ( Misc.pfd_svchk_cmp( mstring, pos, psz_numbers, 6, 2 ) != 0 ) {
      is_error = 1;
    }
    pos += 2;
    if ( Misc.pfd_svchk_cmp( mstring, pos, psz_numbers, 4, 2 ) != 0 ) {
      is_error = 1;
    }
    pos += 2;
    if ( Misc.pfd_svchk_cmp( mstring, pos, psz_numbers, 2, 2 ) != 0 ) {
      is_error = 1;
    }
    pos += 2;

    if ( is_error == 1 ) {
      DUA_ADD_ERROR( pSvchk, 553 );
    }
  } else {
    pos += 8;
  }
  remaining_len -= 8;

  // 9) Check GESCHLECHT:
  if ( mstring[pos] != 'M' &&
    mstring[pos] != 'W' &&
    mstring[pos] != 'X' &&
    mstring[pos] != 'D' )
  {
    DUA_ADD_ERROR( pSvchk, 554 );
  } else {
    // 'X' needs levels of at least 3. 'D' is accepted only from processing date 20200101.
    if ( levels < 3 && mstring[pos] == 'X' ) {
      DUA_ADD_ERROR( pSvchk,  555 );
    } else if ( pres2.m_iVerarbDate < 20200101 && mstring[pos] == 'D' ) {
      DUA_ADD_ERROR( pSvchk,  556 );
    }
	  // num_ch is read from psz_numbers[9] and [10] whenever the gender letter is valid, even when
	  // cntall_is_not_0 is not 1, so psz_numbers must hold at least 11 bytes. Digits "23" give 23,
	  // inside the 0..49 range for 'M'; "61" falls in the 50..99 range for W, X and D.
	  int num_ch = ((psz_numbers[9]) - '0') * 10 + ((psz_numbers[10]) - '0');

    if ( cntall_is_not_0 == 1 ) {

      if ( mstring[pos] == 'M' &&
        ( num_ch < 0 || 49 < num_ch ) )
      {
        DUA_ADD_ERROR( pSvchk,  557 );
      } else if ( (mstring[pos] == 'W' || mstring[pos] == 'X' || (pres2.m_iVerarbDate >= 20200101 && mstring[pos] == 'D'))
        && ( num_ch < 50 || 99 < num_ch ) )
      {
        DUA_ADD_ERROR( pSvchk,  558 );
      }
    }

    // For levels 3 and 4 and record types other than 3, 15 and 55, 'X' needs a birth date from
    // 20131101 and status_code 99.
    if ( levels < 5 && levels >= 3 ) {
      if ( record_type != 55 && record_type != 15 && record_type != 3 ) {
        if ( mstring[pos] == 'X' ) {
          if ( res.m_iGebDat < 20131101 || status_code != 99 ) {
            DUA_ADD_ERROR( pSvchk,  559 );
          }
        }
      }
    }
  }

  // The gender byte is consumed even when it was rejected, so the birthplace is always read at the
  // same offset.
  pos++;
  remaining_len--;

	// 10) Check GEBORTSORT:
	byte[] pcb_cpy = null;
	int empty_birthplace;
	if ( remaining_len < 34 ) {
		pcb_cpy = Misc.pfd_svchk_cpy( mstring, pos, remaining_len, 34 );
	}
	if ( Misc.pfd_svchk_is_empty( pcb_cpy != null ? pcb_cpy : mstring, pcb_cpy != null ? 0 : pos, 34 ) ) {
        empty_birthplace = 1;
		res.m_iGebOrt = 0;
  } else {
        empty_birthplace = 0;
		res.m_iGebOrt = 1;
  }
  // An empty birthplace is reported only when condition_for_zero_geborten is below 1, status_code
  // is not 99 and condition_for_gender_to_be_present is not 1.
  if ( empty_birthplace == 1 ) {
    if ( condition_for_zero_geborten < 1 && status_code != 99 && condition_for_gender_to_be_present != 1 ) {
      DUA_ADD_ERROR( pSvchk, 560 );
    }
  } else {
    switch ( Misc.pfd_svchk_ort2( pcb_cpy != null ? pcb_cpy : mstring, pcb_cpy != null ? 0 : pos, 34, pSvchk.m_iCharset, tl_no_item, pres2.m_iVerarbDate ) ) {
      case -12: {
        DUA_ADD_ERROR( pSvchk, 566 );
      } break;
      case -9: {
        DUA_ADD_ERROR( pSvchk, 567 );
      } break;
      case -6: {
        DUA_ADD_ERROR( pSvchk, 563 );
      } break;
      case -5: {
        DUA_ADD_ERROR( pSvchk, 565 );
      } break;
      case -4: {
        DUA_ADD_ERROR( pSvchk, 564 );
      } break;
      case -3: {
        DUA_ADD_ERROR( pSvchk, 562 );
      } break;
      case -2: {
        DUA_ADD_ERROR( pSvchk, 561 );
      } break;
      default: break;
    }
  }

  return res;
}
}
