package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_ds_ncsz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_get_verarbdate;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_vosz;

public class EelCheck {
	public static final int EEL_VOSZ_LENGTH = 105;
	public static final int EEL_NCSZ_LENGTH = 63;
	public static final int EEL_DSKO_LENGTH = 415;
	public static final int EEL_DSKO_MIN_LENGTH = 412;
	public static final int EEL_DSKO_MIN_LENGTH_V8 = 411;
	public static final int EEL_DSKO_MIN_LENGTH_V8A = 341;
	public static final int EEL_DSLW_LENGTH_VERSION = 40;
	public static final int EEL_DSLW_LENGTH_V5 = 261;
	public static final int EEL_DSLW_LENGTH_V6 = 292;
	public static final int EEL_DSLW_LENGTH_V7 = 205;
	public static final int EEL_DSLW_LENGTH_V8 = 219;
	public static final int EEL_DSLW_MIN_LENGTH_V8 = 219;
	public static final int EEL_DSLW_MIN_LENGTH_V5 = 244;
	public static final int EEL_DSLW_MIN_LENGTH_V6 = 274;
	public static final int EEL_DSLW_MIN_LENGTH_V7 = 205;
    public static final int EEL_DBNA_LENGTH = 125;
    public static final int EEL_DBNA_MIN_LENGTH = 36;
    public static final int EEL_DBAN_LENGTH = 133;
    public static final int EEL_DBAN_MIN_LENGTH = 4;
    public static final int EEL_DBAL_LENGTH_V5 = 92;
    public static final int EEL_DBAL_LENGTH_V6 = 108;
    public static final int EEL_DBAL_LENGTH_V7 = 100;
    public static final int EEL_DBAL_LENGTH_V8 = 99;
	public static final int EEL_DBAL_LENGTH_V9 = 90;
    public static final int EEL_DBAE_LENGTH_V5 = 181;
    public static final int EEL_DBAE_LENGTH_V6 = 173;
    public static final int EEL_DBAE_LENGTH_V7 = 173;
    public static final int EEL_DBAE_LENGTH_V8 = 157;
	public static final int EEL_DBAE_LENGTH_V9 = 165;	
	public static final int EEL_DBZA_LENGTH = 76;
	public static final int EEL_DBZA_LENGTH_V7 = 60;
	public static final int EEL_DBZE_LENGTH = 64;
	public static final int EEL_DBZE_LENGTH_V7 = 16;
	public static final int EEL_DBEE_LENGTH = 30;
	public static final int EEL_DBAW_LENGTH = 58;
	public static final int EEL_DBAW_LENGTH_V7 = 10;
	public static final int EEL_DBFZ_LENGTH = 58;
	public static final int EEL_DBFR_LENGTH = 203;
	public static final int EEL_DBFR_V7_MIN_LENGTH = 11;
	public static final int EEL_DBFR_V7_BLOCK = 8;
	public static final int EEL_DBFR_MIN_LENGTH_V8 = 68;
	public static final int EEL_DBFR_LENGTH_V8 = 69;
	public static final int EEL_DBUN_LENGTH_V7 = 79;
	public static final int EEL_DBUN_LENGTH = 127;
	public static final int EEL_DBUN_LENGTH_V8 = 87; 
	public static final int EEL_DBMU_LENGTH_V5 = 203;
	public static final int EEL_DBMU_LENGTH_V6 = 204;
	public static final int EEL_DBMU_LENGTH_V7 = 216;
    public static final int EEL_DBMU_MIN_LENGTH_V6 = 203;
	public static final int EEL_DBMU_MIN_LENGTH_V7 = 215;
	public static final int EEL_DBMU_LENGTH_V8 = 215;
	public static final int EEL_DBMU_LENGTH_V9 = 214;	
	public static final int EEL_DBAV_LENGTH_V5 = 12;
	public static final int EEL_DBAV_LENGTH_V6 = 13;
	public static final int EEL_DBVO_LENGTH = 253;
	public static final int EEL_DBVO_V7_MIN_LENGTH = 24;
	public static final int EEL_DBVO_V7_BLOCK_LENGTH = 33;
	public static final int EEL_DBVO_V9_BLOCK_LENGTH = 50;
	public static final int EEL_DBHE_LENGTH_V5 = 28;
	public static final int EEL_DBHE_LENGTH_V6 = 29;
	public static final int EEL_DBHE_LENGTH_V8 = 28;
	public static final int EEL_DBBE_LENGTH = 28;
	public static final int EEL_DBLT_LENGTH = 212;
	public static final int EEL_DBLT_MIN_LENGTH = 197;
	public static final int EEL_DBLT_V7_LENGTH = 197;
	public static final int EEL_DBLT_V10_LENGTH = 77;
	public static final int EEL_DBSE_LENGTH = 61;
	public static final int EEL_DBSF_LENGTH = 61;
	public static final int EEL_DBSF_V7_LENGTH = 58;
	public static final int EEL_DBTK_LENGTH = 44;
	public static final int EEL_DBTK_V7_LENGTH = 52;
	public static final int EEL_DBAP_MIN_LENGTH = 245;
	public static final int EEL_DBAP_LENGTH = 321;
    public static final int EEL_DBID_MIN_LENGTH = 4;
    public static final int EEL_DBID_LENGTH = 44;
    public static final int EEL_DBFE_MIN_LENGTH = 11;
    public static final int PFD_SVCHK_EEL_DBFE_LENGTH = 76;

    public static final int PFD_SVCHK_EEL_DSKO_FEKZ_POS = 61;
    public static final int PFD_SVCHK_EEL_DSKO_FEAN_POS = 62;
    public static final int PFD_SVCHK_EEL_DSLW_FEKZ_POS = 61;
    public static final int PFD_SVCHK_EEL_DSLW_FEAN_POS = 62;


	public static Return_pfd_svchk_vosz
    pfd_svchk_eel_vosz(int m_iCharset, int m_iFlags, byte[] data, String verarbDate) {

		Return_pfd_svchk_vosz result = new Return_pfd_svchk_vosz();
		PFD_SVCHK svchk = new PFD_SVCHK();


        // A non-null result here ends the call with count 1 before any data is inspected.
        result.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayVOSZ,
                PFD_SVCHK_EEL_DBFE_LENGTH);

        if(result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }

        svchk.m_iCharset = m_iCharset;
		svchk.m_iFlags = m_iFlags;

        // Hitting the maximum error count aborts checking, and the count is reported as 9.
        try{
            result.m_iErrorCount = eel_vosz(svchk, result, data, verarbDate);
        }
        catch(PfdMaxErrorException p){
            result.m_iErrorCount = 9;
        }

        // The error record is built only when at least one error was counted.
        if(result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = pfd_svchk_write_error(svchk, EelError.m_strPfdSvchkEelError,
                    PFD_SVCHK_EEL_DBFE_LENGTH);
        }

		return(result);
	}

    static int
    eel_vosz(PFD_SVCHK svchk, Return_pfd_svchk_vosz result, byte[] data, String verarbDate)
    throws PfdMaxErrorException
    {
        int verarb;
        Return_pfd_svchk_get_verarbdate verarbDateDTO;

        // This is reset first so that an early return on a bad length leaves vfmm at 0.
        result.m_iVFMM = 0;

        verarbDateDTO = pfd_svchk_get_verarbdate(verarbDate);
        verarb = verarbDateDTO.m_iVerarbDate;

        int data_offset = 0;
        int data_size = data.length;

        // A wrong length returns at once with error 13 unless the data is longer and flag 2 is
        // set. In that case checking goes on and only the surplus is tested at the end.
        // m_iDataLength reports the expected length either way.
        if(data_size!=EEL_VOSZ_LENGTH) {
            result.m_iDataLength = EEL_VOSZ_LENGTH;

            /* flag 2 tolerates longer data, as long as the surplus is blank */
            if((data_size <= EEL_VOSZ_LENGTH) || (svchk.m_iFlags & 2) == 0) {
                return pfd_svchk_add_error(svchk, 13);
            }
        }
        if(pfd_svchk_cmp(data, data_offset, m_bytearrayVOSZ, 0, 4)!=0)
            EEL_ADD_ERROR(svchk, 0);
        data_offset += 4;

        int vfmm=0;
        // The five-byte procedure code selects vfmm. Two codes share the value 28. An unknown code
        // leaves vfmm 0 and raises error 1, but the remaining fields are still checked.
        if( pfd_svchk_cmp( data , data_offset , m_bytearrayAGEEL , 0 , 5) == 0  ) {
            vfmm = 1;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearraySVEEL , 0 , 5) == 0  ) {
            vfmm = 2;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearrayWLTKV , 0 , 5) == 0 ) {
            vfmm = 5;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearrayWLTRV , 0 , 5) == 0 ) {
            vfmm = 24;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearrayWLTUV , 0 , 5) == 0 ) {
            vfmm = 28;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearrayRVTBA , 0 , 5) == 0 ) {
            vfmm = 28;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearrayKVTWL , 0 , 5) == 0 ) {
            vfmm = 6;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearrayRVTWL , 0 , 5) == 0 ) {
            vfmm=46;
        } else if( pfd_svchk_cmp( data , data_offset , m_bytearrayUVTWL , 0 , 5) == 0 ){
            vfmm=31;
        } else {
            vfmm = 0;
            EEL_ADD_ERROR( svchk , 1 );
        }
        result.m_iVFMM = vfmm;

        // The 49 copied bytes run from the procedure code through the time field: 5+8+7+8+7+8+6 =
        // 49. They are taken before any field is advanced past, and even when earlier checks
        // failed. The length test above guarantees at least 105 bytes, so the reads stay in
        // bounds.
        result.m_bytearrayVoszData = new byte[49];
        for(int cnt=0; cnt<49; cnt++)
            result.m_bytearrayVoszData[cnt] = data[data_offset+cnt];
        data_offset += 5;

        int dpkb = pfd_svchk_get_bbnr(data, data_offset, 8);
        if(dpkb == -1) {
            EEL_ADD_ERROR(svchk, 2);
        }
        else {
            // From 20180101 on, a number starting with 'A' is checked as a special number. For
            // vfmm 1 from 20180701 on, a failure gives error 3 instead of 2.
            if(verarb >= 20180101 && data[data_offset] == 'A') {
                if (pfd_svchk_special_betrnr(dpkb, 0) != 0) {
                    if(vfmm == 1) {
                        if(verarb >= 20180701)
                            EEL_ADD_ERROR(svchk, 3);
                        else
                            EEL_ADD_ERROR(svchk, 2);
                    }
                    else
                        EEL_ADD_ERROR(svchk, 2);
                }
            }
            else if (pfd_svchk_betrnr(dpkb, 1L , 0) != 0) {
                EEL_ADD_ERROR(svchk, 2);
            }

            // With flag 4, vfmm 1 requires an evpt number. Every other vfmm except 2 must be one
            // of the two fixed numbers. This is the reverse of the rule for dpabb below.
            if(vfmm==2) {
                if (!pfd_svchk_is_anl17bbnr(dpkb, verarb, svchk.m_iFlags)) {
                    EEL_ADD_ERROR(svchk, 2);
                }
            }
            else {
                if ((svchk.m_iFlags & 4) != 0) {
                    if(vfmm == 1) {
                        if(!pfd_svchk_is_evpt_bbnr(dpkb) )
                            EEL_ADD_ERROR(svchk, 2);
                    }
                    else if( dpkb!=99300001 &&  dpkb!=99300222)
                        EEL_ADD_ERROR(svchk, 2);
                }
            }
        }

        data_offset += 8;

        // The seven bytes after the eight-digit number must be empty.
        if(!pfd_svchk_is_empty(data, data_offset, 7)) {
            EEL_ADD_ERROR(svchk, 2);
        }

        data_offset += 7;

        int dpabb = pfd_svchk_get_bbnr(data, data_offset, 8);
        if(dpabb == -1) {
            EEL_ADD_ERROR(svchk, 4);
        }
        else {
            // With flag 4, vfmm 1 requires one of the two fixed numbers and all others an evpt
            // number. Without flag 4, vfmm 1 is checked against the anl17 list and the rest follow
            // the same 'A' rule as dpkb, with error 6 from 20180701.
            if ((svchk.m_iFlags & 4) != 0) {
                if ((vfmm == 1) && (dpabb != 99300001 && dpabb != 99300222))
                    EEL_ADD_ERROR(svchk, 4);
                else if( vfmm!=1 &&!pfd_svchk_is_evpt_bbnr(dpabb) )
                    EEL_ADD_ERROR(svchk, 4);
            }
            else{
                if(vfmm == 1) {
                    if( (!pfd_svchk_is_anl17bbnr(dpabb, verarb, svchk.m_iFlags)))
                        EEL_ADD_ERROR(svchk, 5);
                }
                else {
                    if(verarb >= 20180101 && data[data_offset] == 'A'){
                        if (pfd_svchk_special_betrnr(dpabb, 0) != 0) {
                                if(verarb >= 20180701)
                                    EEL_ADD_ERROR(svchk, 6);
                                else
                                    EEL_ADD_ERROR(svchk, 4);
                        }
                    }
                    else if (pfd_svchk_betrnr(dpabb, 1L , 0) != 0) {
                        EEL_ADD_ERROR(svchk, 4);
                    }
                }
            }
        }

        data_offset += 8;

        if(!pfd_svchk_is_empty(data, data_offset, 7)) {
            EEL_ADD_ERROR(svchk, 4);
        }

        data_offset += 7;

        if(!pfd_svchk_is_num(data, data_offset, 8))
            EEL_ADD_ERROR(svchk, 7);
        else {
            int pfver = pfd_svchk_get_date(data, data_offset, 1);

            if(pfver == -1)
                EEL_ADD_ERROR(svchk, 8);
            else if(verarb != -1) {
                // The date must lie between six months before the processing date and the
                // processing date itself. For example, with 20180815 any date from 20180215 to
                // 20180815 passes. The range check is skipped when the processing date is -1.
                if((pfver > verarb) ||
                        (pfver < pfd_svchk_sub_6months(verarb)) ) {
                    EEL_ADD_ERROR(svchk, 8);
                }
            }
        }
        data_offset += 8;

        if(!pfd_svchk_is_num(data, data_offset, 6))
            EEL_ADD_ERROR(svchk, 9);

        data_offset += 6;

        // These 50 bytes are skipped unchecked. With them the layout adds up to the record length:
        // 4+5+8+7+8+7+8+6+50+2 = 105.
        data_offset += 50;

        if(!pfd_svchk_is_num(data, data_offset, 2))
            EEL_ADD_ERROR(svchk, 11);
        // This runs even when error 11 was raised, so a non-numeric field yields both 11 and 12.
        if(data[data_offset] != '0' || data[data_offset + 1]  != '1')
            EEL_ADD_ERROR(svchk, 12);
        data_offset += 2;
        if(data_size > EEL_VOSZ_LENGTH) {
            data_size -= EEL_VOSZ_LENGTH;

            // Every byte past the fixed length must be a space. The first non-blank one ends the
            // check with error 13, on top of any errors already counted.
            while(data_size > 0) {
                if(data[data_offset] != ' ')
                    return pfd_svchk_add_error(svchk, 13);
                data_size--;
                data_offset++;
            }
        }
        return svchk.m_iErrorCount;
    }

    public static Return_pfd_svchk_ds_ncsz
    pfd_svchk_eel_ncsz(int m_iCharset, int m_iFlags, byte[] data,
                       int verzbbn, byte[] eadbo, String verarbDate, int m_iDiGes) {

        Return_pfd_svchk_ds_ncsz result = new Return_pfd_svchk_ds_ncsz();

        PFD_SVCHK svchk = new PFD_SVCHK();
        result.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayNCSZ,
                PFD_SVCHK_EEL_DBFE_LENGTH);

        if (result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }

        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags = m_iFlags;

        try {
            result.m_iErrorCount = eel_ncsz(svchk, result, data, eadbo, m_iDiGes);
        } catch (PfdMaxErrorException p) {
            result.m_iErrorCount = 9;
        }

        if (result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = pfd_svchk_write_error(svchk, EelError.m_strPfdSvchkEelError,
                    PFD_SVCHK_EEL_DBFE_LENGTH);
        }

        return result;
    }

    static int
    eel_ncsz(PFD_SVCHK svchk, Return_pfd_svchk_ds_ncsz result, byte[] data,
             byte[] eadbo, int m_iDiGes) throws PfdMaxErrorException {
        int data_offset = 0;
        int data_size = data.length;

        if(data_size!=EEL_NCSZ_LENGTH) {
            result.m_iDataLength = EEL_NCSZ_LENGTH;

            /* flag 2 tolerates longer data, as long as the surplus is blank */
            if((data_size <= EEL_NCSZ_LENGTH) || (svchk.m_iFlags & 2) == 0) {
                return pfd_svchk_add_error(svchk, 1381);
            }
        }
        if(pfd_svchk_cmp(data, data_offset, m_bytearrayNCSZ, 0, 4)!=0)
            EEL_ADD_ERROR(svchk, 1369);
        data_offset += 4;

        // eadbo is read at offsets 0, 5, 20, 35 and 43 for 5, 15, 15, 8 and 6 bytes, so it must
        // hold at least 49 bytes. Each field is compared with the same field in data.
        if(eadbo != null) {
            if(pfd_svchk_cmp(eadbo , 0 , data,data_offset , 5)!=0)
                EEL_ADD_ERROR(svchk, 1370);
            data_offset += 5;

            if(pfd_svchk_cmp(eadbo, 5, data, data_offset , 15)!=0)
                EEL_ADD_ERROR(svchk, 1371);
            data_offset += 15;

            if(pfd_svchk_cmp(eadbo , 20, data,data_offset , 15) !=0)
                EEL_ADD_ERROR(svchk, 1372);
            data_offset += 15;

            // A field that is not numeric can also raise the mismatch error beneath it, because
            // both checks always run.
            if(!pfd_svchk_is_num(data, data_offset, 8))
                EEL_ADD_ERROR(svchk, 1374);
            if(pfd_svchk_cmp(eadbo, 35, data, data_offset, 8)!=0)
                EEL_ADD_ERROR(svchk, 1373);
            data_offset += 8;
            if(!pfd_svchk_is_num(data, data_offset, 6))
                EEL_ADD_ERROR(svchk, 1376);
            if(pfd_svchk_cmp(eadbo, 43, data, data_offset, 6)!=0)
                EEL_ADD_ERROR(svchk, 1375);
            data_offset += 6;
        } else {
            // Without eadbo only the date and time fields are checked for digits. The other fields
            // are skipped: 4+5+15+15+8+6 = 53, then 8 for the count and 2 for the version, giving
            // 63.
            data_offset += 5;

            data_offset += 15;

            data_offset += 15;

            if(!pfd_svchk_is_num(data, data_offset, 8))
                EEL_ADD_ERROR(svchk, 1374);
            data_offset += 8;
            if(!pfd_svchk_is_num(data, data_offset, 6))
                EEL_ADD_ERROR(svchk, 1376);
            data_offset += 6;
        }
        // -1 means the count field is unreadable. An expected count of 0 turns off the comparison.
        int diges = pfd_svchk_get_int(data, data_offset , 8);
        if(diges == -1) {
            EEL_ADD_ERROR(svchk, 1378);
        } else if(m_iDiGes != 0) {
            if(diges!=m_iDiGes)
                EEL_ADD_ERROR(svchk, 1377);
        }

        data_offset +=8;

        // Unlike the VOSZ check, the value is compared only when the field is numeric, so at most
        // one of 1380 and 1379 is raised.
        if(!pfd_svchk_is_num(data, data_offset , 2))
            EEL_ADD_ERROR(svchk, 1380);
        else if(data[data_offset]  != '0' || data[data_offset + 1]  != '1')
            EEL_ADD_ERROR(svchk, 1379);

        data_offset += 2;
        if(data_size > EEL_NCSZ_LENGTH) {
            data_size -= EEL_NCSZ_LENGTH;

            // Trailing bytes must be spaces. The first non-blank one returns with error 1381.
            while(data_size>0) {
                if(data[data_offset]!=' ')
                    return pfd_svchk_add_error(svchk, 1381);
                data_size--;
                data_offset++;
            }
        }

        return svchk.m_iErrorCount;
    }

    /**
     * This uses the same wrapper pattern as the two above. A charset failure returns count 1, an
     * aborted check returns 9, and an error record is written only for a nonzero count.
     */
    public static Return_pfd_svchk_ds_ncsz
    pfd_svchk_eel_dsko(int m_iCharset, int m_iFlags, byte[] data, int mDiGes,
                  byte[] esdbo, String verarbDate) {
        PFD_SVCHK        svchk;

        svchk = new PFD_SVCHK();
        Return_pfd_svchk_ds_ncsz result = new Return_pfd_svchk_ds_ncsz();

        result.m_strarrayDbfe = pfd_svchk_charset(m_iCharset, m_bytearrayDSKO, PFD_SVCHK_EEL_DBFE_LENGTH);
        if(result.m_strarrayDbfe != null) {
            result.m_iErrorCount = 1;
            return result;
        }
        svchk.m_iCharset = m_iCharset;
        svchk.m_iFlags = m_iFlags;

        try {
            result.m_iErrorCount = eel_dsko(svchk, result, data, mDiGes, esdbo, verarbDate);
        }
        catch(PfdMaxErrorException p) {
            result.m_iErrorCount = 9;
        }

        if(result.m_iErrorCount != 0) {
            result.m_strarrayDbfe = pfd_svchk_write_error(svchk, EelError.m_strPfdSvchkEelError,
                    PFD_SVCHK_EEL_DBFE_LENGTH);
        }

        return result;
    }
}
