package de.alsalin.svcheck;

/**
 * Checks for DUA data records.
 */
public class DuaCheck
{

  /**
   * Checks a DBKA record.
   * 
   */
  static int
    dua_dbka( Misc.PFD_SVCHK p_psvchk,
              byte[]         p_abArg_in,
              int            p_iOffs,
              int            p_iArgLen_in,
              Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate_in )
    throws Misc.PfdMaxErrorException
  {
    int iLength;
    int iFormat;
    
    byte[] abArg_in;
    int iOffs;
    int iOffs_in;
    int iArgLen_in;
    
    // The fields add up to the 208-byte record length: 4 + 30 + 30 + 30 + 10 + 34 + 33 + 9 + 10 +
    // 10 + 8. With flag bit 1 set, a shorter record is accepted as long as it holds at least the
    // 4-byte identifier and one more byte.
    iLength = 208;
    iArgLen_in = p_iArgLen_in;
    iFormat = 1;
    
    if ( iArgLen_in < iLength )
    {
      if ( ( p_psvchk.m_iFlags & iFormat ) == 0 )
      {
        // The early returns stop all further checks and hand back the value returned by
        // pfd_svchk_add_error. The later errors are only collected, and the error count is
        // returned at the end.
        return Misc.pfd_svchk_add_error( p_psvchk, 1292 );
      }
      else if ( iArgLen_in < 5 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1292 );
      }
    }
    
    iOffs = p_iOffs;
    iArgLen_in = p_iArgLen_in;
    if ( Misc.pfd_svchk_cmp( p_abArg_in, iOffs, Misc.m_bytearrayDBKA, 0, 4 ) != 0 )
    {
      return Misc.pfd_svchk_add_error( p_psvchk, 1267 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    /* A field running past the end of a short record is checked in a padded copy */
    iLength = 30;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1268 );
    }
    iOffs += 30;
    iArgLen_in -= 30;
    
    // These two 30-byte fields are skipped without any check.
    iOffs += 30;
    iArgLen_in -= 30;
    
    iOffs += 30;
    iArgLen_in -= 30;
    
    iLength = 10;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_plz( abArg_in, iOffs_in, iLength, null, 0, 0, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
    {
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1269 );
        break;
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    iLength = 34;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_ort( abArg_in, iOffs_in, iLength, 0, p_psvchk.m_iCharset ) )
    {
      case -11 :
        DUA_ADD_ERROR( p_psvchk, 1270 );
        break;
      case -9 :
        DUA_ADD_ERROR( p_psvchk, 1277 );
        break;
      case -8 :
        DUA_ADD_ERROR( p_psvchk, 1276 );
        break;
      case -6 :
        DUA_ADD_ERROR( p_psvchk, 1275 );
        break;
      case -5 :
        DUA_ADD_ERROR( p_psvchk, 1274 );
        break;
      case -4 :
        DUA_ADD_ERROR( p_psvchk, 1273 );
        break;
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1272 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1271 );
        break;
    }
    iOffs += 34;
    iArgLen_in -= 34;
    
    iLength = 33;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_str( abArg_in, iOffs_in, iLength, 0, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
    {
      case -10 :
        DUA_ADD_ERROR( p_psvchk, 1286 );
        break;
      case -9 :
        DUA_ADD_ERROR( p_psvchk, 1285 );
        break;
      case -8 :
        DUA_ADD_ERROR( p_psvchk, 1284 );
        break;
      case -7 :
        DUA_ADD_ERROR( p_psvchk, 1283 );
        break;
      case -6 :
        DUA_ADD_ERROR( p_psvchk, 1282 );
        break;
      case -5 :
        DUA_ADD_ERROR( p_psvchk, 1280 );
        break;
      case -4 :
        DUA_ADD_ERROR( p_psvchk, 1279 );
        break;
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1278 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1281 );
        break;
    }
    iOffs += 33;
    iArgLen_in -= 33;
    
    iLength = 9;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    switch ( Misc.pfd_svchk_hausnr( abArg_in, iOffs_in, iLength, p_psvchk.m_iCharset ) )
    {
      case -4 :
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1289 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1288 );
        break;
      case -1 :
        DUA_ADD_ERROR( p_psvchk, 1287 );
        break;
    }
    iOffs += 9;
    iArgLen_in -= 9;
    
    iLength = 10;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    // The second postal code is optional. It is checked only when it is not empty, and only error
    // -2 is reported for it.
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      if ( Misc.pfd_svchk_plz( abArg_in, iOffs_in, iLength, null, 0, 0, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) == -2 )
      {
        DUA_ADD_ERROR( p_psvchk, 1290 );
      }
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    // This 10-byte field is skipped without any check.
    iOffs += 10;
    iArgLen_in -= 10;
    
    iLength = 8;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    // The last 8 bytes of the record must be blank.
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1291 );
    }
    
    return ( p_psvchk.m_iErrorCount );
  }

  /**
   * Checks a DBPA record.
   * 
   */
  static int
    dua_dbpa( Misc.PFD_SVCHK p_psvchk,
              byte[]         p_abArg_in,
              int            p_iOffs,
              int            p_iArgLen_in,
              Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate_in )
    throws Misc.PfdMaxErrorException
  {
    int iOffs;
    int iOffs_in;
    int iArgLen_in;
    byte[] abArg_in;
    
    int iLength;
    int iFormat;
    int iLength_tmp;
    byte[] abLdkz;
    byte[] abArg_plz;
    int iLdkz_Offs;
    
    int iFlag_plz;
    int iFlag_ort;
    int iOffs_plz;
    int iOffs_ort;
    int iOffs_strp;
    int[] ari_dd_PostalCodeNumberCheck = new int[ 1 ];
    int[] ari_dd_Empty_PfPlz = new int[ 1 ];
    
    int iFlag_name;
    
    iLength = 208;
    iArgLen_in = p_iArgLen_in;
    iFormat = 1;
    
    // The full record is 208 bytes. With flag bit 1 set, a record may be as short as 139 bytes,
    // which is 4 + 30 + 30 + 30 + 10 + 34 + 1 and reaches the first byte of the street field. The
    // name, postal code and city fields are read directly from the input without a padded copy.
    if ( iArgLen_in < iLength )
    {
      if ( ( p_psvchk.m_iFlags & iFormat ) == 0 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1333 );
      }
      else if ( iArgLen_in < 139 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1333 );
      }
    }
    
    ari_dd_Empty_PfPlz[ 0 ] = 0;
    iFlag_plz = 0;
    iFlag_ort = 0;
    iFlag_name = 0;
    ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
    iOffs = p_iOffs;
    iArgLen_in = p_iArgLen_in;
    if ( Misc.pfd_svchk_cmp( p_abArg_in, iOffs, Misc.m_bytearrayDBPA, 0, 4 ) != 0 )
    {
      return Misc.pfd_svchk_add_error( p_psvchk, 1300 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    if ( Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 30 ) )
    {
      iFlag_name = 1;
    }
    else
    {
      // A name that is not empty must not begin with a space.
      if ( p_abArg_in[ iOffs ] == ' ' )
      {
        DUA_ADD_ERROR( p_psvchk, 1302 );
      }
    }
    iOffs += 30;
    iArgLen_in -= 30;
    
    iOffs += 30;
    iArgLen_in -= 30;
    
    iOffs += 30;
    iArgLen_in -= 30;
    
    // The postal code, city and street offsets are kept because those fields can only be checked
    // after the country code further on has been read. The country code supplies the code length
    // and the address type that the later checks need.
    iOffs_plz = iOffs;
    if ( Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 10 ) )
    {
      iFlag_plz = 1;
      ari_dd_PostalCodeNumberCheck[ 0 ] = 1;
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    iOffs_ort = iOffs;
    if ( Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 34 ) )
    {
      iFlag_ort = 1;
    }
    iOffs += 34;
    iArgLen_in -= 34;
    
    iOffs_strp = iOffs;
    iOffs += 33;
    iArgLen_in -= 33;
    
    switch ( Misc.pfd_svchk_hausnr( p_abArg_in, iOffs, 9, p_psvchk.m_iCharset ) )
    {
      case -4 :
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1327 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1326 );
        break;
      case -1 :
        DUA_ADD_ERROR( p_psvchk, 1325 );
        break;
    }
    iOffs += 9;
    iArgLen_in -= 9;
    
    iLength = 10;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      ari_dd_Empty_PfPlz[ 0 ] = 1;
    }
    else
    {
      ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
      // Only the first 5 bytes are read as a number, and the value must lie between 1000 and
      // 99999. For example, "01234" gives 1234 and passes, while "00999" gives 999 and is
      // rejected.
      iLength_tmp = Misc.pfd_svchk_get_int( abArg_in, iOffs_in, 5 );
      if ( iLength_tmp < 1000 || iLength_tmp > 99999 )
      {
        DUA_ADD_ERROR( p_psvchk, 1329 );
      }
    }
    iOffs += 10;
    iArgLen_in -= 10;
    
    iOffs += 10;
    iArgLen_in -= 10;
    
    iLength = 3;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    
    // This keeps its own 3-byte copy of the country code so that the postal code check below can
    // compare against it. When the record is short, the source is already a padded copy.
    abLdkz = Misc.pfd_svchk_cpy( abArg_in, iOffs_in, iLength, 3 );
    Misc.Return_pfd_svchk_ldkz ret_pfd_svchk_ldkz;
    
    ret_pfd_svchk_ldkz = Misc.pfd_svchk_ldkz( abArg_in, iOffs_in, iLength, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate );
    switch ( ret_pfd_svchk_ldkz.m_iReturn )
    {
      case -2 :
      {
        DUA_ADD_ERROR( p_psvchk, 1330 );
        break;
      }
    }
    // A non-zero address type from the country code lifts the demand for a postal code. The same
    // address type is passed to the city and street checks below.
    if ( ret_pfd_svchk_ldkz.m_iAddressType != 0 )
    {
      ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
    }
    /** Check postal code */
    if ( iFlag_plz != 1 )
    {
      abArg_plz = p_abArg_in;
      iLdkz_Offs = iOffs_plz;
      switch ( Misc.pfd_svchk_plz( abArg_plz, iLdkz_Offs, 10, abLdkz, 0, ret_pfd_svchk_ldkz.m_iLength, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
      {
        case -5 :
          DUA_ADD_ERROR( p_psvchk, 1307 );
          break;
        case -4 :
          DUA_ADD_ERROR( p_psvchk, 1306 );
          break;
        case -3 :
          DUA_ADD_ERROR( p_psvchk, 1305 );
          break;
        case -2 :
          DUA_ADD_ERROR( p_psvchk, 1304 );
          break;
      }
    }
    /** Check city name */
    if ( iFlag_ort != 1 )
    {
      abArg_plz = p_abArg_in;
      iLdkz_Offs = iOffs_ort;
      switch ( Misc.pfd_svchk_ort( abArg_plz, iLdkz_Offs, 34, ret_pfd_svchk_ldkz.m_iAddressType, p_psvchk.m_iCharset ) )
      {
        case -10 :
        case -9 :
          DUA_ADD_ERROR( p_psvchk, 1315 );
          break;
        case -8 :
          DUA_ADD_ERROR( p_psvchk, 1314 );
          break;
        case -7 :
        case -6 :
          DUA_ADD_ERROR( p_psvchk, 1313 );
          break;
        case -5 :
          DUA_ADD_ERROR( p_psvchk, 1312 );
          break;
        case -4 :
          DUA_ADD_ERROR( p_psvchk, 1311 );
          break;
        case -3 :
          DUA_ADD_ERROR( p_psvchk, 1310 );
          break;
        case -2 :
          DUA_ADD_ERROR( p_psvchk, 1309 );
          break;
      }
    }
    switch ( Misc.pfd_svchk_str( p_abArg_in, iOffs_strp, 33, ret_pfd_svchk_ldkz.m_iAddressType, p_psvchk.m_iCharset, ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate ) )
    {
      case -10 :
        DUA_ADD_ERROR( p_psvchk, 1324 );
        break;
      case -9 :
        DUA_ADD_ERROR( p_psvchk, 1323 );
        break;
      case -8 :
        DUA_ADD_ERROR( p_psvchk, 1322 );
        break;
      case -7 :
        DUA_ADD_ERROR( p_psvchk, 1321 );
        break;
      case -6 :
        DUA_ADD_ERROR( p_psvchk, 1320 );
        break;
      case -5 :
        DUA_ADD_ERROR( p_psvchk, 1318 );
        break;
      case -4 :
        DUA_ADD_ERROR( p_psvchk, 1317 );
        break;
      case -3 :
        DUA_ADD_ERROR( p_psvchk, 1316 );
        break;
      case -2 :
        DUA_ADD_ERROR( p_psvchk, 1319 );
        break;
    }
    iOffs += 3;
    iArgLen_in -= 3;
    
    iLength = 1;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( abArg_in[ iOffs_in ] != ' ' && abArg_in[ iOffs_in ] != 'L' )
    {
      DUA_ADD_ERROR( p_psvchk, 1331 );
    }
    /** Check mandatory fields unless the record is marked with 'L' */
    if ( abArg_in[ iOffs_in ] != 'L' )
    {
      if ( iFlag_name == 1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1301 );
      }
      if ( iFlag_ort == 1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1308 );
      }
      // A missing postal code is an error only when both postal code fields are empty.
      if ( iFlag_plz == 1 && ari_dd_Empty_PfPlz[ 0 ] == 1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1328 );
      }
    }
    else
    {
      ari_dd_PostalCodeNumberCheck[ 0 ] = 0;
    }
    // This flag is set only when the first postal code field is empty. It is cleared by a
    // non-empty second postal code, by a non-zero address type from the country code, or by the
    // 'L' marker. Error 1303 therefore fires only when none of these apply, so every clearing step
    // must stay above this test.
    if ( ari_dd_PostalCodeNumberCheck[ 0 ] == 1 )
    {
      DUA_ADD_ERROR( p_psvchk, 1303 );
    }
    
    iOffs += 1;
    iArgLen_in -= 1;
    
    iLength = 4;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1332 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    return ( p_psvchk.m_iErrorCount );
  }

  /**
   * Checks a DBTN record.
   * 
   */
  static int
    dua_dbtn( Misc.PFD_SVCHK p_psvchk,
              byte[]         p_abArg_in,
              int            p_iOffs,
              int            p_iArgLen_in,
              Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate_in )
    throws Misc.PfdMaxErrorException
  {
    int iOffs;
    int iOffs_in;
    int iArgLen_in;
    byte[] abArg_in;
    
    int iLength;
    int iFormat;
    
    iLength = 108;
    iArgLen_in = p_iArgLen_in;
    iFormat = 1;
    
    // The full record is 108 bytes. With flag bit 1 set, a record may be as short as 85 bytes,
    // which is 4 + 32 + 32 + 17. Everything up to the third pair of dates is read directly, and
    // only the last 23 bytes go through padded copies.
    if ( iArgLen_in < iLength )
    {
      if ( ( p_psvchk.m_iFlags & iFormat ) == 0 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1354 );
      }
      else if ( iArgLen_in < 85 )
      {
        return Misc.pfd_svchk_add_error( p_psvchk, 1354 );
      }
    }
    
    iOffs = p_iOffs;
    iArgLen_in = p_iArgLen_in;
    if ( Misc.pfd_svchk_cmp( p_abArg_in, iOffs, Misc.m_bytearrayDBTN, 0, 4 ) != 0 )
    {
      return Misc.pfd_svchk_add_error( p_psvchk, 1334 );
    }
    iOffs += 4;
    iArgLen_in -= 4;
    
    if ( p_abArg_in[ iOffs ] != 'J'
         && p_abArg_in[ iOffs ] != 'N'
         && p_abArg_in[ iOffs ] != ' ' )
    {
      DUA_ADD_ERROR( p_psvchk, 1335 );
    }
    iOffs += 1;
    iArgLen_in -= 1;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1337 );
      }
      else if ( ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate != -1 && iLength > ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate )
      {
        DUA_ADD_ERROR( p_psvchk, 1338 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1336 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1340 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1339 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      // The 8-digit number must be non-zero and must pass pfd_svchk_betrnr. The 7 bytes that
      // follow it must be blank. All three cases report the same error code.
      iLength = Misc.pfd_svchk_get_int( p_abArg_in, iOffs, 8 );
      if ( iLength == 0
           || Misc.pfd_svchk_betrnr( iLength, 1L, 0 ) != 0 )
      {
        DUA_ADD_ERROR( p_psvchk, 1355 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1355 );
    }
    iOffs += 8;
    
    if ( ! Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 7 ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1355 );
    }
    iOffs += 7;
    // This subtracts 15 to cover both the 8-byte number and the 7-byte gap, whose offsets were
    // added separately above. The offset and the remaining length must stay in step, because the
    // padded copies further on depend on the remaining length.
    iArgLen_in -= 15;
    
    if ( p_abArg_in[ iOffs ] != 'J'
         && p_abArg_in[ iOffs ] != 'N'
         && p_abArg_in[ iOffs ] != ' ' )
    {
      DUA_ADD_ERROR( p_psvchk, 1341 );
    }
    iOffs += 1;
    iArgLen_in -= 1;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1343 );
      }
      else if ( ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate != -1 && iLength > ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate )
      {
        DUA_ADD_ERROR( p_psvchk, 1344 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1342 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1346 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1345 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_int( p_abArg_in, iOffs, 8 );
      if ( iLength == 0
           || Misc.pfd_svchk_betrnr( iLength, 1L, 0 ) != 0 )
      {
        DUA_ADD_ERROR( p_psvchk, 1356 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1356 );
    }
    iOffs += 8;
    
    if ( ! Misc.pfd_svchk_is_empty( p_abArg_in, iOffs, 7 ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1356 );
    }
    iOffs += 7;
    iArgLen_in -= 15;
    
    if ( p_abArg_in[ iOffs ] != 'J'
         && p_abArg_in[ iOffs ] != 'N'
         && p_abArg_in[ iOffs ] != ' ' )
    {
      DUA_ADD_ERROR( p_psvchk, 1347 );
    }
    iOffs += 1;
    iArgLen_in -= 1;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1349 );
      }
      else if ( ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate != -1 && iLength > ret_pfd_svchk_get_verarbdate_in.m_iVerarbDate )
      {
        DUA_ADD_ERROR( p_psvchk, 1350 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1348 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    if ( Misc.pfd_svchk_is_num( p_abArg_in, iOffs, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_date( p_abArg_in, iOffs, 1 );
      if ( iLength == -1 )
      {
        DUA_ADD_ERROR( p_psvchk, 1352 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1351 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    // From here on, the fields may run past the end of a short record, so they are read through
    // padded copies.
    iLength = 8;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( Misc.pfd_svchk_is_num( abArg_in, iOffs_in, 8 ) )
    {
      iLength = Misc.pfd_svchk_get_int( abArg_in, iOffs_in, 8 );
      if ( iLength == 0
           || Misc.pfd_svchk_betrnr( iLength, 1L, 0 ) != 0 )
      {
        DUA_ADD_ERROR( p_psvchk, 1357 );
      }
    }
    else
    {
      DUA_ADD_ERROR( p_psvchk, 1357 );
    }
    iOffs += 8;
    iArgLen_in -= 8;
    
    iLength = 7;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1357 );
    }
    iOffs += 7;
    iArgLen_in -= 7;
    
    iLength = 8;
    if ( iArgLen_in < iLength )
    {
      abArg_in = Misc.pfd_svchk_cpy( p_abArg_in, iOffs, iArgLen_in, iLength );
      iOffs_in = 0;
    }
    else
    {
      abArg_in = p_abArg_in;
      iOffs_in = iOffs;
    }
    if ( ! Misc.pfd_svchk_is_empty( abArg_in, iOffs_in, iLength ) )
    {
      DUA_ADD_ERROR( p_psvchk, 1353 );
    }
    
    // The return value is the error count collected in the check state.
    return ( p_psvchk.m_iErrorCount );
  }
  
  /**
   * Runs the DSKK check with the given charset and flags and collects the error texts.
   * 
   * 
   */
  public static Misc.Return_pfd_svchk_ds_ncsz
    pfd_svchk_dua_dskk( /* [I] */ int    p_iCharset,
                        /* [I] */ int p_iFlags,
                        /* [I] */ byte[]   pi_asArg_in,
                        /* [I] */ int      pi_iOffs,
                        /* [I] */ byte[]   pio_iErrC,
                        /* [I] */ String p_strErrPos)

  {
    // A new check state is created for each call, so error counts are never carried over from one
    // call to the next.
    Misc.PFD_SVCHK psvchk = new Misc.PFD_SVCHK();
    Misc.Return_pfd_svchk_ds_ncsz ret_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
    
    ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_charset( p_iCharset, Misc.m_bytearrayDSKK, 76 );
    // A non-null result here means the charset check produced error texts. Those texts are
    // returned with an error count of 1, and the record checks never run.
    if ( ret_pfd_svchk_ds_ncsz.m_strarrayDbfe != null )
    {
      ret_pfd_svchk_ds_ncsz.m_iErrorCount = 1;
      return ( ret_pfd_svchk_ds_ncsz );
    }
    
    psvchk.m_iCharset = p_iCharset;
    psvchk.m_iFlags   = p_iFlags;
    
    try
    {
      ret_pfd_svchk_ds_ncsz.m_iErrorCount = dua_dskk( psvchk, ret_pfd_svchk_ds_ncsz, pi_asArg_in, pi_iOffs, pio_iErrC, p_strErrPos );
    }
    catch ( Misc.PfdMaxErrorException pfdMaxErrorException )
    {
      // Reaching the error limit ends the run, and the error count is then reported as 9.
      ret_pfd_svchk_ds_ncsz.m_iErrorCount = 9;
    }
    // Error texts are built only when errors occurred. When there are no errors, m_strarrayDbfe
    // stays null, as it was after the charset check.
    if ( ret_pfd_svchk_ds_ncsz.m_iErrorCount != 0 )
    {
      ret_pfd_svchk_ds_ncsz.m_strarrayDbfe = Misc.pfd_svchk_write_error( psvchk, DuaError.m_strPfdSvchkDuaError, 76 );
    }
    return ( ret_pfd_svchk_ds_ncsz );
    
  }
  
}
