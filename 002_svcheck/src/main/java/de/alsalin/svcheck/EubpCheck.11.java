/*
 * Validates fixed-layout byte records that start with a four-byte tag followed by twelve-byte
 * fields, each made of a sign byte (space, '+' or '-') and an eleven-byte digit block. eubp_dbrb
 * and eubp_dbs2 walk a record with two alternating cursors: offset2 at each sign byte and offset3
 * at the digits after it. They raise a numbered code through EUBP_ADD_ERROR for each bad field and
 * return svchk.m_iErrorCount, but a wrong length or tag returns the result of pfd_svchk_add_error
 * at once. When bit 1 of svchk.m_iFlags allows a short record, fields reaching past its end are
 * checked on pfd_svchk_cpy buffers, with length2 counting the bytes that remain. The public entry
 * points build a fresh PFD_SVCHK from charset and flags on each call, and turn a nonzero error
 * count into text with pfd_svchk_write_error against EubpError.m_strPfdSvchkEubpError.
 */
package de.alsalin.svcheck;

public class EubpCheck
{

/**
 * Checks a DBRB record whose layout depends only on whether digit_fields is below 4. Below 4 it
 * has 18 fields, 4+18*12 = 220 bytes. At 4 or more it has 21 fields, 4+21*12 = 256 bytes. Both
 * layouts share the first fifteen fields, which end at offset+184.
 */
static int eubp_dbrb( Misc.PFD_SVCHK svchk,
                      byte[] fingerprint,
                      int offset,
                      int length,
                      int digit_fields )
    throws Misc.PfdMaxErrorException
{
  // Holds a one-byte buffer that is tested instead of a sign byte lying at or past the record end;
  // null means the sign is read from fingerprint itself.
  byte[]      s_iscpy;
  // Holds an eleven-byte buffer that is tested instead of a digit block cut short by the record
  // end; null means the digits are read in place, and index 0 is used when it is set.
  byte[]      fingerprint2;
  int         length2;
  // offset2 points at a sign byte and offset3 at the eleven digits after it; each field moves
  // offset2 twelve bytes on.
  int         offset2;
  int         offset3;

  // a short record is only accepted when flag 1 is set, and then only down to a minimum length
  if ( digit_fields < 4 )
  {
    // With digit_fields below 4 and length 200, the record passes only if bit 1 of m_iFlags is
    // set, since 200 is under 220 but not under 184; without that bit anything under 220 returns
    // code 461.
    if ( length < 220 )
    {
      if ( ( svchk.m_iFlags & 1 ) == 0 )
        return Misc.pfd_svchk_add_error( svchk, 461 );
      else
      {
        if ( length < 184 )
          return Misc.pfd_svchk_add_error( svchk, 461 );
      }
    }
  }
  else if ( length < 256 )
  {
    // With the flag, the 21-field layout still needs 220 bytes, so its first eighteen fields
    // always lie inside the record and are read without padding.
    if ( ( svchk.m_iFlags & 1 ) == 0 )
      return Misc.pfd_svchk_add_error( svchk, 461 );
    else
    {
      if ( length < 220 )
        return Misc.pfd_svchk_add_error( svchk, 461 );
    }
  }

  // A tag mismatch returns code 417 right away, so no field of a record with another tag is
  // examined.
  if ( Misc.pfd_svchk_cmp( fingerprint, offset, Misc.m_bytearrayDBRB, 0, 4 ) != 0 )
    return Misc.pfd_svchk_add_error( svchk, 417 );

  offset2 = offset+4;

  // Bytes 32, 43 and 45 are space, '+' and '-'. Any other byte adds code 418 and checking goes on
  // with the digits unless the call throws.
  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 418 );

  offset3=offset2+1;

  // A digit block passes if either pfd_svchk_is_num or pfd_svchk_is_empty accepts it. In this run
  // each digit code is one above the code of its sign byte.
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 419 );

  // Field n has its sign at offset+4+12*(n-1); for example, the third sign is at offset+28, which
  // is where offset2 lands after the next field.
  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 420 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 421 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 422 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 423 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 424 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 425 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 426 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 427 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 428 );

  offset3=offset2+1;

  // The sixth field's digits follow the layout rule. Below 4 they must equal
  // m_bytearray00000000000 (code 429). Otherwise they must pass pfd_svchk_is_num, and an empty
  // block is not accepted (code 430).
  if ( digit_fields < 4 )
  {
    if ( Misc.pfd_svchk_cmp( fingerprint, offset3, Misc.m_bytearray00000000000, 0, 11 )  != 0)
      EUBP_ADD_ERROR( svchk,429 );
  }
  else
  {
    if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 ) )
      EUBP_ADD_ERROR( svchk, 430 );
  }

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 431 );

  offset3=offset2+1;

  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 432 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 433 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 434 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 435 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 436 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 437 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 438 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 439 );

  offset3=offset2+1;

  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 440 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 441 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 442 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 443 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 444 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 445 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 446 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 447 );

  offset3=offset2+1;

  // The fifteenth field must match m_bytearray00000000000 in both layouts.
  if ( Misc.pfd_svchk_cmp( fingerprint, offset3, Misc.m_bytearray00000000000, 0, 11 ) != 0 )
    EUBP_ADD_ERROR( svchk,448 );

  // offset2 is now offset+184, the flagged minimum length of the short layout, so every byte read
  // so far lies inside any accepted record.
  offset2=offset3+11;

  // bytes left in the record; fields reaching past its end are checked on padded copies
  length2 = length - 184;

  // Only the short layout has a field at 184, using codes 449 and 450.
  if ( digit_fields < 4 )
  {
    // length2 below 1 means this sign byte is at or past the record end; a record of exactly 184
    // bytes gives 0 here.
    if ( length2 < 1 )
      s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
    else
      s_iscpy = null;

    if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
      EUBP_ADD_ERROR( svchk, 449 );

    offset3=offset2+1;
    // After the sign byte is consumed, length2 counts the bytes from offset3 to the end. Fewer
    // than 11 means the digits are cut short, so the length2 bytes that exist are copied into an
    // eleven-byte buffer and checked from index 0.
    length2--;
    // Worked case with length 200: length2 starts at 16, so the sign at 184 is read directly. It
    // drops to 15, so the digits 185..195 are read directly. It then drops to 4, so the sign at
    // 196 is read directly. It drops to 3, so bytes 197..199 are copied for the next digit check.
    if ( length2 < 11 )
      fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
    else
      fingerprint2 = null;

    if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
      EUBP_ADD_ERROR( svchk, 450 );

    offset2=offset3+11;
    // Once fields lie wholly past the end, length2 goes to zero or below, and that value is passed
    // unchanged to pfd_svchk_cpy.
    length2 -= 11;
  }


  // These two fields are shared by both layouts. In the short layout they sit at 196 and 208; in
  // the long layout they sit at 184 and 196.
  if ( length2 < 1 )
    s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
  else
    s_iscpy = null;

  if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
    EUBP_ADD_ERROR( svchk, 451 );

  offset3=offset2+1;
  length2--;
  if ( length2 < 11 )
    fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
  else
    fingerprint2 = null;

  if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
    EUBP_ADD_ERROR( svchk, 452 );

  offset2=offset3+11;
  length2 -= 11;


  if ( length2 < 1 )
    s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
  else
    s_iscpy = null;

  if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
    EUBP_ADD_ERROR( svchk, 453 );

  offset3=offset2+1;
  length2--;
  if ( length2 < 11 )
    fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
  else
    fingerprint2 = null;

  if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
    EUBP_ADD_ERROR( svchk, 454 );

  offset2=offset3+11;
  length2 -= 11;


  if ( digit_fields >= 4 )
  {
    // This field at 208 is read straight from fingerprint and must be numeric; the 220-byte
    // flagged minimum of this layout guarantees bytes 208..219 exist.
    if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
      EUBP_ADD_ERROR( svchk, 455 );

    offset3=offset2+1;
    // length2 is stepped down here even though it is not tested, so the three padded fields after
    // this one measure the remaining bytes correctly.
    length2--;

    if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 ) )
      EUBP_ADD_ERROR( svchk, 456 );

    offset2=offset3+11;
    length2 -= 11;


    // The fields at 220, 232 and 244 may lie past the end of a flagged record of 220 to 255 bytes,
    // so they use the padded checks.
    if ( length2 < 1 )
      s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
    else
      s_iscpy = null;

    if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
      EUBP_ADD_ERROR( svchk, 457 );

    offset3=offset2+1;
    length2--;
    if ( length2 < 11 )
      fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
    else
      fingerprint2 = null;

    if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
      EUBP_ADD_ERROR( svchk, 458 );

    offset2=offset3+11;
    length2 -= 11;


    if ( length2 < 1 )
      s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
    else
      s_iscpy = null;

    if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
      EUBP_ADD_ERROR( svchk, 459 );

    offset3=offset2+1;
    length2--;
    if ( length2 < 11 )
      fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
    else
      fingerprint2 = null;

    if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
      EUBP_ADD_ERROR( svchk, 460 );

    offset2=offset3+11;
    length2 -= 11;


    if ( length2 < 1 )
      s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
    else
      s_iscpy = null;

    // The last field of the long layout, at 244, reports codes 449 and 450, the same codes as the
    // field at 184 in the short layout.
    if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
      EUBP_ADD_ERROR( svchk, 449 );

    offset3=offset2+1;
    length2--;
    if ( length2 < 11 )
      fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
    else
      fingerprint2 = null;

    if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
      EUBP_ADD_ERROR( svchk, 450 );
  }


  // Reached only after every field check; the early returns above give the result of
  // pfd_svchk_add_error instead.
  return svchk.m_iErrorCount;
}

/**
 * Checks a DBS2 record: two numeric fields, then four fields that may be truncated. The full
 * length is 4+6*12 = 76, and the flagged minimum of 28 covers the tag plus the two leading fields.
 */
static int eubp_dbs2( Misc.PFD_SVCHK svchk,
                      byte[] fingerprint,
                      int offset,
                      int length )
    throws Misc.PfdMaxErrorException
{
  byte[] s_iscpy;
  byte[] fingerprint2;
  int length2;
  int offset2;
  int offset3;

  // a short record is only accepted when flag 1 is set, and then only down to a minimum length
  if (length<76)
  {
      // Without bit 1 of m_iFlags, anything under 76 bytes returns code 475; with it, a 40-byte
      // record passes this check.
      if ( (svchk.m_iFlags & 1) == 0) {
            return Misc.pfd_svchk_add_error(svchk, 475);
      }
      else
      {
          if (length<28) {
           return Misc.pfd_svchk_add_error(svchk, 475);
          }
      }
  }

  // A mismatch with m_bytearrayDBS2 returns code 462 before any field is read.
  if ( Misc.pfd_svchk_cmp( fingerprint, offset, Misc.m_bytearrayDBS2, 0, 4 ) != 0 )
    return Misc.pfd_svchk_add_error( svchk, 462 );

  offset2=offset+4;

  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 463 );

  offset3=offset2+1;

  // Unlike most fields of eubp_dbrb, these two digit blocks must pass pfd_svchk_is_num; an empty
  // block fails with 464 or 466.
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 464 );

  offset2=offset3+11;


  if ( fingerprint[offset2] != 32
            && fingerprint[offset2] != 43
            && fingerprint[offset2] != 45 )
    EUBP_ADD_ERROR( svchk, 465 );

  offset3=offset2+1;
  if ( !Misc.pfd_svchk_is_num( fingerprint, offset3, 11 ) )
    EUBP_ADD_ERROR( svchk, 466 );

  // offset2 is now offset+28, so the two leading fields always lie inside any record that passed
  // the length check.
  offset2=offset3+11;

  // bytes left in the record; fields reaching past its end are checked on padded copies
  length2 = length - 28;


  // Worked case with length 40: length2 is 12, so the sign at 28 is read directly. It drops to 11,
  // so digits 29..39 are read directly. It then becomes 0, so the next sign comes from s_iscpy,
  // and at -1 the digits come from a pfd_svchk_cpy buffer.
  if ( length2 < 1 )
    s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
  else
    s_iscpy = null;

  if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
    EUBP_ADD_ERROR( svchk, 467 );

  offset3=offset2+1;
  length2--;
  if ( length2 < 11 )
    fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
  else
    fingerprint2 = null;

  if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
    EUBP_ADD_ERROR( svchk, 468 );

  offset2=offset3+11;
  length2 -= 11;


  if ( length2 < 1 )
    s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
  else
    s_iscpy = null;

  if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
    EUBP_ADD_ERROR( svchk, 469 );

  offset3=offset2+1;
  length2--;
  if ( length2 < 11 )
    fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
  else
    fingerprint2 = null;

  if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
    EUBP_ADD_ERROR( svchk, 470 );

  offset2=offset3+11;
  length2 -= 11;


  if ( length2 < 1 )
    s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
  else
    s_iscpy = null;

  if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
    EUBP_ADD_ERROR( svchk, 471 );

  offset3=offset2+1;
  length2--;
  if ( length2 < 11 )
    fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
  else
    fingerprint2 = null;

  if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
    EUBP_ADD_ERROR( svchk, 472 );

  offset2=offset3+11;
  length2 -= 11;


  if ( length2 < 1 )
    s_iscpy = Misc.pfd_svchk_cpy( null, 0, 0, 1 );
  else
    s_iscpy = null;

  if ( ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 32
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 43
            && ( s_iscpy == null ? fingerprint[offset2] : s_iscpy[0] ) != 45 )
    EUBP_ADD_ERROR( svchk, 473 );

  offset3=offset2+1;
  length2--;
  if ( length2 < 11 )
    fingerprint2 = Misc.pfd_svchk_cpy( fingerprint, offset3, length2, 11 );
  else
    fingerprint2 = null;

  if ( !Misc.pfd_svchk_is_num( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 )
            && !Misc.pfd_svchk_is_empty( fingerprint2 == null ? fingerprint : fingerprint2, fingerprint2 == null ? offset3 : 0, 11 ) )
    EUBP_ADD_ERROR( svchk, 474 );


  // Returns the number of errors accumulated in svchk.
  return svchk.m_iErrorCount;
}



/**
 * Builds a checker from charset and flags and reports code 1712 on every call, setting the count
 * to 1. It then formats the error text with the same table and width 76 as pfd_svchk_eubp_dsla.
 */
public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dssl( int charset, 
                                                           int flags, 
                                                           byte[] fingerprint,
                                                           int offset,
                                                           byte[] additional,
                                                           String labels )
  {
    Misc.PFD_SVCHK svchk;
    Misc.Return_pfd_svchk_ds_ncsz r;

    svchk              =new Misc.PFD_SVCHK();
    r                  =new Misc.Return_pfd_svchk_ds_ncsz();
    svchk.m_iCharset   =charset;
    svchk.m_iFlags     =flags;

    // If EUBP_ADD_ERROR throws PfdMaxErrorException, the assignment of 1 is skipped and only the
    // stack trace is printed.
    try {EUBP_ADD_ERROR( svchk, 1712 );
        r.m_iErrorCount=1;
                 }
        catch (Misc.PfdMaxErrorException e) {
                 e.printStackTrace();
        }
    // The error text is written whether or not the exception was thrown.
    r.m_strarrayDbfe=Misc.pfd_svchk_write_error( svchk, EubpError.m_strPfdSvchkEubpError, 76 );
    
    return r;
  }

/**
 * Checks the charset first and then hands the record to eubp_dsla. A limit exception maps to count
 * 9, and any nonzero count gets formatted error text.
 */
public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsla( int charset, 
                                                           int flags, 
                                                           byte[] fingerprint,
                                                           int offset,
                                                           byte[] additional,
                                                           String labels )
  {
    Misc.PFD_SVCHK svchk;
    Misc.Return_pfd_svchk_ds_ncsz r;

    svchk              =new Misc.PFD_SVCHK();
    r                  =new Misc.Return_pfd_svchk_ds_ncsz();

    // The charset test against m_bytearrayDSLA runs before svchk receives charset or flags. A
    // non-null result is returned as the error text with count 1, and no record check is done.
    r.m_strarrayDbfe  = Misc.pfd_svchk_charset( charset, Misc.m_bytearrayDSLA, 76 );
    if ( r.m_strarrayDbfe != null )
    {
      r.m_iErrorCount=1;
      return r;
    }


    svchk.m_iCharset   =charset;
    svchk.m_iFlags     =flags;

    // r is passed to eubp_dsla along with svchk, and the count it returns becomes r.m_iErrorCount.
    try {r.m_iErrorCount =eubp_dsla( svchk, r, fingerprint, offset, additional, labels );
                 }
          catch (Misc.PfdMaxErrorException e)
                 {
                   // Count 9 marks that PfdMaxErrorException stopped the check; execution still
                   // falls through to build the error text.
                   r.m_iErrorCount=9;
                 }


    // With a zero count, m_strarrayDbfe keeps the null it held after the charset test.
    if ( r.m_iErrorCount != 0 )
      r.m_strarrayDbfe=Misc.pfd_svchk_write_error( svchk, EubpError.m_strPfdSvchkEubpError, 76 );

    return r;
  }

}
