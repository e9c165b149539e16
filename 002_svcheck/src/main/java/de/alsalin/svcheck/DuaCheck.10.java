package de.alsalin.svcheck;

public class DuaCheck
{
  public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_dua_dsae(final int m_iCharset, final int m_iFlags,
      final byte[] bytesA, final int position, final byte[] bytesB, final String name)
  {
    Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
    Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();
   
    result.m_strarrayDbfe = Misc.pfd_svchk_charset(m_iCharset, Misc.m_bytearrayDSAE, 76);
    // A non-null charset result means failure, so it returns early with one error before any check
    // runs.
    if (result.m_strarrayDbfe != null)
    {
      result.m_iErrorCount = 1;
      return result;
    }

    svchk.m_iCharset = m_iCharset;
    svchk.m_iFlags = m_iFlags;

    try
    {
      result.m_iErrorCount = dua_dsae(svchk, bytesA, result, position, bytesB, name);
    }
    catch(final Misc.PfdMaxErrorException e)
    {
      // Any nonzero count means error text is written below instead of the exception propagating.
      result.m_iErrorCount = 9;
    }
    if (result.m_iErrorCount != 0)
      result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, DuaError.m_strPfdSvchkDuaError, 76);

    return result;
  }
}
