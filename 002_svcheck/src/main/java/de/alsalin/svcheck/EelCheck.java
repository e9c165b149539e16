package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_ds_ncsz;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_get_verarbdate;
import de.alsalin.svcheck.Misc.Return_pfd_svchk_vosz;
import static de.alsalin.svcheck.Misc.m_bytearrayDBAE;
import static de.alsalin.svcheck.Misc.pfd_svchk_add_1month;
import static de.alsalin.svcheck.Misc.pfd_svchk_add_5years;
import static de.alsalin.svcheck.Misc.pfd_svchk_add_error;
import static de.alsalin.svcheck.Misc.pfd_svchk_cmp;
import static de.alsalin.svcheck.Misc.pfd_svchk_get_date;
import static de.alsalin.svcheck.Misc.pfd_svchk_get_date2;
import static de.alsalin.svcheck.Misc.pfd_svchk_get_int;
import static de.alsalin.svcheck.Misc.pfd_svchk_is_num;
import static de.alsalin.svcheck.Misc.pfd_svchk_sub_5years;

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

	static int eel_dsko(Misc.PFD_SVCHK svchk
			, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz
			, byte[] pbyteDatensatz
			, int iBetrnrVon
			, byte[] pbyteTrs
			, String strVerarbDatum) throws Misc.PfdMaxErrorException {
		int	i, j,k;
		int	iValue;
		int	iBetrnr;
		int	iVersion;
		int	iVerarbZeit;
		int	iFlagNExt;
		int	iAnzNExt;
		int	iBetrnrNach;
		int	iVerarbDatum;
		Misc.Return_pfd_svchk_get_verarbdate ret;

		ret = Misc.pfd_svchk_get_verarbdate(strVerarbDatum);

		j = pbyteDatensatz.length;
		k = pbyteDatensatz.length;

		i = 0;

		if(j != 415) {
			
			// The expected length is reported as 415 even when another length is allowed; only
			// follow-up records raise it.
			ds_ncsz.m_iDataLength = 415;

			// Flag bit 1 allows 341 to 414 bytes and flag bit 2 allows any length. Otherwise the
			// check stops with error 38 before any field is read.
			if(j < 415 && (svchk.m_iFlags&1) != 0 && j >= 341) {
				// shorter record tolerated
			} else if((svchk.m_iFlags&2) != 0) {
				// any length tolerated
			} else {
				
				return Misc.pfd_svchk_add_error(svchk, 38);
			}
		}

		// Errors raised through EEL_ADD_ERROR let the check go on. Returning pfd_svchk_add_error
		// ends it.
		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayDSKO, 0, 4)!=0) {
			
			EEL_ADD_ERROR(svchk,40);
		}
		switch(iBetrnrVon) {
		case 1:
		case 2:
		case 5:
		case 6:
		case 24:
		case 28:
		case 31:
		case 46:
			break;
		default:
			EEL_ADD_ERROR(svchk,14);
		}
		i += 4;

		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayLEIST, 0, 5)!=0) {
			
			EEL_ADD_ERROR(svchk,41);
		}
		i += 5;

		if(pbyteTrs != null) {
			if(Misc.pfd_svchk_cmp(pbyteTrs, 5, pbyteDatensatz, i, 15) != 0) {
				
				EEL_ADD_ERROR(svchk,42);
			}
		}

		i += 15;

		// The 8 bytes at offset 24 are read as a number. From 20180101 on, a leading 'A' is
		// checked with pfd_svchk_special_betrnr instead.
		iBetrnr = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);
		if(iBetrnr == -1) {
			
			EEL_ADD_ERROR(svchk, 43);
		} else {
			if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
				 
				if(Misc.pfd_svchk_special_betrnr(iBetrnr, 0) != 0) { 
					EEL_ADD_ERROR(svchk,43);
				}
			} else if(Misc.pfd_svchk_betrnr(iBetrnr, 1L, 0) != 0) {
				EEL_ADD_ERROR(svchk,43);
			}
		
			if((svchk.m_iFlags&4) != 0) {
				if(iBetrnrVon == 1) {
					
					// With flag bit 4, sender 1 accepts only these two numbers.
					if(iBetrnr != 99300001 && iBetrnr != 99300222) {
						EEL_ADD_ERROR(svchk,43);
					}
				} else {
					
					if(!Misc.pfd_svchk_is_evpt_bbnr(iBetrnr)) {
						EEL_ADD_ERROR(svchk,43);
					}
				}
		
			}
		}
	
		i += 8;
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true) {
			
			EEL_ADD_ERROR(svchk,43);
		}
		i += 7;

		iVersion = 1; 

		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 2)!=true) {
			
			if(ret.m_iVerarbDate < 20180101)
			{
				EEL_ADD_ERROR(svchk,15);
			} else {
				EEL_ADD_ERROR(svchk,16);
			}
		} else {
			iVersion = Misc.pfd_svchk_get_int(pbyteDatensatz, i, 2);
			// Version 2 is accepted up to 20160331 and version 4 from 20160101, so during that
			// quarter both pass.
			if(iVersion == 2) {
				if (ret.m_iVerarbDate > 20160331) {
					
					EEL_ADD_ERROR(svchk,16);
				}
			} else if (iVersion == 4) {
				if (ret.m_iVerarbDate < 20160101) {
					
					EEL_ADD_ERROR(svchk,16);
				}
			} else {
				EEL_ADD_ERROR(svchk,16);
			}
		}
		i += 2;

		// k still holds the full record length here. A non-numeric version keeps iVersion at 1, so
		// a short record also stops at this point.
		if(iVersion < 4 && k < 412) {
			return Misc.pfd_svchk_add_error(svchk, 38);
		}

		// Both branches advance 20 bytes: 8 for the date, 6 for the time and 6 that are not
		// checked.
		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 20)!=true) {
			
			i += 20;
			if(ret.m_iVerarbDate < 20180101) {
				EEL_ADD_ERROR(svchk,17);
			} else {
				EEL_ADD_ERROR(svchk,18);
			}
		} else {
			iVerarbDatum = Misc.pfd_svchk_get_date(pbyteDatensatz, i, 1);
			if (iVerarbDatum == -1) {
				EEL_ADD_ERROR(svchk,18);
			} else {
				if (ret.m_iVerarbDate != -1 && iVerarbDatum > ret.m_iVerarbDate) {
					EEL_ADD_ERROR(svchk,19);
				}
			}
			
			i += 8;
			iVerarbZeit = Misc.pfd_svchk_get_time(pbyteDatensatz, i);
			if (iVerarbZeit == -1) {
				EEL_ADD_ERROR(svchk,20);
			} else {
				if (ret.m_iVerarbDate != -1 && ret.m_iVerarbTime != -1) {
					// A time later than the processing time counts as an error only on the same
					// day.
					if (iVerarbDatum == ret.m_iVerarbDate && iVerarbZeit > ret.m_iVerarbTime) {
						EEL_ADD_ERROR(svchk,19);
					}	
				}
			}
			i += 6;
			i += 6;
		}
		
		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 1)!=true) {
			if(ret.m_iVerarbDate < 20180101) {
				EEL_ADD_ERROR(svchk,21);
			} else {
				EEL_ADD_ERROR(svchk,22);
			}
			iFlagNExt = 0;
		} else {
			iFlagNExt = pbyteDatensatz[i] - '0';
			if ((iFlagNExt != 0) && (iFlagNExt != 1)) {
				EEL_ADD_ERROR(svchk,22);
			}
			if (iBetrnrVon == 1 && (iFlagNExt != 0)) {
				/* sender 1 must not announce follow-up records */
				EEL_ADD_ERROR(svchk,39);
			}
		}
		i += 1;

		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 1)!=true) {
			if(ret.m_iVerarbDate < 20180101) {
				EEL_ADD_ERROR(svchk,23);
			} else {
				if(iFlagNExt == 0) {
					EEL_ADD_ERROR(svchk,24);
				} else {
					EEL_ADD_ERROR(svchk,25);
				}
			}
			iAnzNExt = 0;
		} else {
			iAnzNExt = pbyteDatensatz[i] - '0';
			// The count must be 0 when the flag is 0 and at least 1 when the flag is 1.
			if ((iFlagNExt == 0) && (iAnzNExt != 0)) {
				EEL_ADD_ERROR(svchk,24);
			} else if((iFlagNExt != 0) && (iAnzNExt == 0)) {
				if(ret.m_iVerarbDate < 20180101) {
					EEL_ADD_ERROR(svchk,44);
				} else {
					EEL_ADD_ERROR(svchk,25);
				}
			}
		}
		i += 1;

		iBetrnrNach = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);

		if (iBetrnrNach == -1) {
			EEL_ADD_ERROR(svchk,46);
		} else  if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
			if(Misc.pfd_svchk_special_betrnr(iBetrnrNach, 0) != 0) { 
				EEL_ADD_ERROR(svchk,46);
			}
		} else if(Misc.pfd_svchk_betrnr(iBetrnrNach, 1L, 0) != 0) {
			
			EEL_ADD_ERROR(svchk,46);
		}
		i += 8;
		
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true) {
			
			EEL_ADD_ERROR(svchk,46);
		}
		i += 7;
		
		i += 7;
		i += 8;
		
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 30)==true) {
			
			EEL_ADD_ERROR(svchk,26);
		}
		i += 30;
		i += 30;
		i += 30;
	
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 10)==true) {
			
			EEL_ADD_ERROR(svchk,27);
		}
		i += 10;

		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 34)==true) {
			
			EEL_ADD_ERROR(svchk,28);
		}
		i += 34;
		
		i += 33;
		
		i += 9;
		
		if((pbyteDatensatz[i] == 'M') || (pbyteDatensatz[i] == 'W')) {
			 
		} else {
			EEL_ADD_ERROR(svchk,29);
		}
		i += 1;

		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 30)==true) {
			
			EEL_ADD_ERROR(svchk,30);
		}
		i += 30;

		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 20)==true) {
			
			EEL_ADD_ERROR(svchk,31);
		}
		i += 20;
		i += 20;

		// From here k counts the bytes left after the 340 bytes of fixed fields. A 415-byte record
		// leaves 75 bytes: 70 for the email field, 2 for the flag bytes and 3 blank bytes.
		k -= i;

		// the record may end early; missing bytes are supplied by a padded copy
		byte[] tempForMessedData = null;
		// With flag bit 1 a record of 341 bytes leaves k = 1. The email check then reads a 70-byte
		// copy from index 0, so it never runs past the end of the array.
		if(k < 70) {
			tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 70);
		}
		iValue = Misc.pfd_svchk_email(tempForMessedData != null ? tempForMessedData : pbyteDatensatz, tempForMessedData != null ? 0 : i, 70, svchk.m_iCharset);
		if(iValue == -1) {
			
			EEL_ADD_ERROR(svchk,32);
		} else if(iValue == -2) {
			
			EEL_ADD_ERROR(svchk,33);
		} else if(iValue == -3) {
			
			EEL_ADD_ERROR(svchk,34);
		}
		i += 70;
		// k may be negative from here on. Each later field is then read through a padded copy,
		// never from pbyteDatensatz.
		k -= 70;

		// Records processed before 20160101 carry two one-byte flags. From 20110701 the second
		// flag must be K or P; before that date K is rejected.
		if(ret.m_iVerarbDate < 20160101) {
			
			if(k < 1) {
				tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 1);
			} else {
				tempForMessedData = null;
			}
			iValue = tempForMessedData != null ? tempForMessedData[0] : pbyteDatensatz[i];
			if(iValue != 'J' && iValue != 'N') {
				
				EEL_ADD_ERROR(svchk,35);
			}
			i += 1;
			k -= 1;

			if(k < 1) {
				tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 1);
			} else {
				tempForMessedData = null;
			}
			iValue = tempForMessedData != null ? tempForMessedData[0] : pbyteDatensatz[i];
			if (iValue != 'J' && iValue != 'N' && iValue != 'K' && iValue != 'P') {
				
				EEL_ADD_ERROR(svchk,36);
			} else if (ret.m_iVerarbDate != -1){
				if(ret.m_iVerarbDate < 20110701 && iValue == 'K') {
				
					EEL_ADD_ERROR(svchk,36);
				} else if (ret.m_iVerarbDate >= 20110701 && (iValue != 'K' && iValue != 'P')) {
					
					EEL_ADD_ERROR(svchk,36);
				}
			}
			i += 1;
			k -= 1;
		} else {
			if(k < 2) {
				tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 2);
			} else {
				tempForMessedData = null;
			}
			// These 2 bytes must be blank only when the record is longer than 415 bytes.
			if(j > 415 && Misc.pfd_svchk_is_empty(tempForMessedData != null ? tempForMessedData : pbyteDatensatz, tempForMessedData != null ? 0 : i, 2)!=true) {
				
				EEL_ADD_ERROR(svchk,37);
			}
			i += 2;
			k -= 2;
		}

		if(k < 3) {
			tempForMessedData = Misc.pfd_svchk_cpy(pbyteDatensatz, i, k, 3);
		} else {
			tempForMessedData = null;
		}
		if(Misc.pfd_svchk_is_empty(tempForMessedData != null ? tempForMessedData : pbyteDatensatz, tempForMessedData != null ? 0 : i, 3)!=true) {
			EEL_ADD_ERROR(svchk,37);
		}
		i += 3;
		k -= 3;


		// Bytes after offset 415 must be iAnzNExt follow-up records of 76 bytes each. Each one
		// adds 76 to the reported length, so two follow-ups give 415 + 2 * 76 = 567.
		if(k > 0) {
			if(iFlagNExt > 0) {
				while(iAnzNExt > 0) {
					if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, pbyteDatensatz, i, k) == 0) {
						
						return Misc.pfd_svchk_add_error(svchk,38);
					}
					// A result of 9 ends the check at once; 9 is also the count the public wrapper
					// reports when too many errors were found.
					if(eel_dbfe(svchk,pbyteDatensatz,i,k) == 9) {
						return 9;
					}
					i += 76;
					k -= 76;
					ds_ncsz.m_iDataLength += 76;
					iAnzNExt--;
				}
			}
		} else if (iFlagNExt > 0) {
			
			return Misc.pfd_svchk_add_error(svchk,38);
		}
		
		// Bytes still left after the follow-ups pass only with flag bit 2, and only if every one
		// is a space.
		if(k > 0) {
			if((svchk.m_iFlags&2) == 0) {
				return Misc.pfd_svchk_add_error(svchk,38);
			}
			
			while(k > 0) {
				if(pbyteDatensatz[i] != ' ') {
					
					return Misc.pfd_svchk_add_error(svchk,38);
				}
				k--;
				i++;
			}
		}
		
		
		return svchk.m_iErrorCount;
	}
	
	
	
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eel_dslw(int iCharset
			  , int iFlags
			  , byte[] pbyteDatensatz
			  , int iBetrnrVon
			  , byte[] pbyteTrs
			  , String strVerarbDatum)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz ret = new Misc.Return_pfd_svchk_ds_ncsz();
		// A non-null result from the charset step is returned as it is, with one error and no
		// record check.
		ret.m_strarrayDbfe = Misc.pfd_svchk_charset(iCharset, Misc.m_bytearrayDSLW, 76);
		if(ret.m_strarrayDbfe != null) {
			ret.m_iErrorCount = 1;
			
			return ret;
		}

		svchk.m_iCharset = iCharset;
		svchk.m_iFlags = iFlags;
		
		try {
			ret.m_iErrorCount = eel_dslw(svchk
					, ret
					, pbyteDatensatz
					, iBetrnrVon
					, pbyteTrs
					, strVerarbDatum);
		} catch(Misc.PfdMaxErrorException e) {
			// Too many errors are reported as an error count of 9.
			ret.m_iErrorCount = 9;
		}

		if(ret.m_iErrorCount != 0) {
			ret.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk
					, EelError.m_strPfdSvchkEelError
					, 76);
		}
		
		return ret;
	}
	

	

	static int eel_dslw(Misc.PFD_SVCHK svchk
			, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz
			, byte[] pbyteDatensatz
			, int iBetrnrVon
			, byte[] pbyteTrs
			, String strVerarbDatum) throws Misc.PfdMaxErrorException {
		int	i;
		int	iBetrnrNext;
		int	iDatensatzVersion;
		int	iDatensatzlaenge;
		int	iRueckgabe;
		Misc.Return_pfd_svchk_get_verarbdate ret;

		ret = Misc.pfd_svchk_get_verarbdate(strVerarbDatum);

		i = 0;
		iDatensatzlaenge = pbyteDatensatz.length;
		// A record under 40 bytes only reports the expected length for its processing date and
		// stops: 261 before 20110701, 292 up to 20141231, 205 during 2015 and 219 from 20160101.
		if(iDatensatzlaenge < 40) {
			if(ret.m_iVerarbDate < 20110701) {
				ds_ncsz.m_iDataLength = 261;
			} else if (ret.m_iVerarbDate >= 20150101) {
				if(ret.m_iVerarbDate < 20160101) {
					ds_ncsz.m_iDataLength = 205;
				} else {
					ds_ncsz.m_iDataLength = 219;
				}
			} else {
				ds_ncsz.m_iDataLength = 292;
			}
			return Misc.pfd_svchk_add_error(svchk,292);
		}

		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayDSLW, 0, 4)!=0) {
			return Misc.pfd_svchk_add_error(svchk,293);
		}
		
		//wertbereich BBNR_VON
		if(iBetrnrVon != 1
			&& iBetrnrVon != 2
			&& iBetrnrVon != 5
			&& iBetrnrVon != 28
			&& iBetrnrVon != 39
			&& iBetrnrVon != 6
			&& iBetrnrVon != 46
			&& iBetrnrVon != 30
			) {
			EEL_ADD_ERROR(svchk,50);
		}
		i += 4;

		if(Misc.pfd_svchk_cmp(pbyteDatensatz, i, Misc.m_bytearrayLEIST, 0, 5)!=0) {
			EEL_ADD_ERROR(svchk,294);
		}

		i += 5;
		iDatensatzlaenge = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);

		if(iDatensatzlaenge == -1) {
			EEL_ADD_ERROR(svchk,51);
		} else if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
			if(Misc.pfd_svchk_special_betrnr(iDatensatzlaenge, 0) != 0) { 
				if(iBetrnrVon == 1) {
					EEL_ADD_ERROR(svchk,296);
				} else {
					// From 20180701 a rejected 'A' number raises 52 instead of 51. Sender 1 always
					// gets 296.
					if(ret.m_iVerarbDate >= 20180701) {
						EEL_ADD_ERROR(svchk,52);
					} else {
						EEL_ADD_ERROR(svchk,51);
					}
				}
			}
		} else {
			if(Misc.pfd_svchk_betrnr(iDatensatzlaenge, 2L, 0) != 0) {
				EEL_ADD_ERROR(svchk,51);
			}
		}		
				
		// Only sender 1 is compared against pbyteTrs, over 15 bytes that cover the number and its
		// 7 blank bytes.
		if(iBetrnrVon == 1 && pbyteTrs != null) {
			if(Misc.pfd_svchk_cmp(pbyteTrs, 5, pbyteDatensatz, i, 15) != 0) {
				EEL_ADD_ERROR(svchk,297);
			}
		}
		i += 8;
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true)
		{
			EEL_ADD_ERROR(svchk,51);
		}

		i += 7;

		iBetrnrNext = Misc.pfd_svchk_get_bbnr(pbyteDatensatz, i, 8);

		if(iBetrnrNext == -1) {
			EEL_ADD_ERROR(svchk,53);
		} else if(ret.m_iVerarbDate >= 20180101 && pbyteDatensatz[i] == 'A') {
			if(Misc.pfd_svchk_special_betrnr(iBetrnrNext, 0) != 0) { 
				if(ret.m_iVerarbDate >= 20180701) {
					EEL_ADD_ERROR(svchk,57);
				} else {
					EEL_ADD_ERROR(svchk,53);
				}
			}
		} else {
			if(Misc.pfd_svchk_betrnr(iBetrnrNext, 2L, 0) != 0) {
				EEL_ADD_ERROR(svchk,53);
			}
		}
		i += 8;
		if(Misc.pfd_svchk_is_empty(pbyteDatensatz, i, 7)!=true)
		{
			EEL_ADD_ERROR(svchk,53);
		}

		i += 7;

		if(Misc.pfd_svchk_is_num(pbyteDatensatz, i, 2)!=true) {
			if(ret.m_iVerarbDate < 20180101) {
				return Misc.pfd_svchk_add_error(svchk,58);		
			}
			return Misc.pfd_svchk_add_error(svchk,59);		
		}
		//wertbereich DS_VERS-NR 
		iDatensatzVersion = Misc.pfd_svchk_get_int(pbyteDatensatz, i, 2);			
		i += 2;

		
		// Each version has a window of processing dates: 5 before 20110701, 6 up to 20141231, 7
		// during 2015, 8 up to 20180331, 9 from 20180101 to 20200229 and 10 from 20200101.
		// Versions 8 to 10 share eel_dslw_v8, which receives the version number, and every handler
		// starts at offset 41.
		if (iDatensatzVersion == 5) {			
			if (ret.m_iVerarbDate >= 20110701) {
				return Misc.pfd_svchk_add_error(svchk,59);					
			}			
			iRueckgabe = eel_dslw_v5(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext);
		} else if (iDatensatzVersion == 6) {
			if (ret.m_iVerarbDate < 20110701 || ret.m_iVerarbDate >= 20150101) {
				return Misc.pfd_svchk_add_error(svchk,59);					
			}												
			iRueckgabe = eel_dslw_v6(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext);
		} else if (iDatensatzVersion == 7) { // DS_Version 07
			if (ret.m_iVerarbDate < 20150101 || ret.m_iVerarbDate >= 20160101) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v7(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext);
		} else if (iDatensatzVersion == 8) { // DS_Version 08
			if (ret.m_iVerarbDate < 20160101 || ret.m_iVerarbDate > 20180331) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v8(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext, iDatensatzVersion);
		} else if (iDatensatzVersion == 9) { // DS_Version 09
			if (ret.m_iVerarbDate < 20180101 || ret.m_iVerarbDate > 20200229) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v8(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext, iDatensatzVersion);
		} else if (iDatensatzVersion == 10) { // DS_Version 10
			if (ret.m_iVerarbDate < 20200101) {
				return Misc.pfd_svchk_add_error(svchk,59);
			}
			iRueckgabe = eel_dslw_v8(svchk, ds_ncsz, pbyteDatensatz, i, iBetrnrVon, pbyteTrs, ret, iBetrnrNext, iDatensatzVersion);
		} else {
			iRueckgabe = Misc.pfd_svchk_add_error(svchk,59);
		}
	
		return iRueckgabe;
	}

    /**
     * Results of the DBAL block check. An m_iErrorCount of 9 stops the record check, and
     * m_iVerglNetto and m_iDatumLetzTag feed the DBAE and DBFR checks.
     *
     * Filled by eel_dbal_v6. The caller reads m_iErrorCount (9 means abort), m_iVerglNetto,
     * m_iDatumLetzTag and m_iMMKUG. If DBAL is absent, all fields stay 0.
     *
     * Result of the DBAL block check; m_iErrorCount equal to 9 makes the caller stop and return 9.
     * Read by the DBAE check; stays at the int default 0 when no DBAL block is present.
     *
     * Result container for <code>eel_dbal_v6</code>.
     * Set only on the early returns; holds the value returned by Misc.pfd_svchk_add_error.
     * Stays -1 when the mode is not 6 or the LZR date is invalid.
     */
    // return values for eel_dbal
    public static class pfd_svchk_eel_dbal_return {

        public int m_iErrorCount;
        public int m_iVerglNetto;
        public int m_iVergleichNetto;
        public int m_iDatumLetzTag;
        public int m_iDatumAB;
        int m_iMMKUG;
    }

    /**
     * Results of the DBAE block check, read by the DBZA, DBZE, DBFZ and DBUN checks. When the
     * record has no DBAE block, the caller sets the dates to -1 and the amounts to 0 instead.
     *
     * Filled by eel_dbae, or set to defaults by eel_dslw_v6 when DBAE is absent. It is passed
     * whole to the DBZA, DBZE, DBAW, DBUN and DBSF checks.
     *
     * Result of the DBAE check, also passed on to the DBZA, DBZE, DBAW, DBUN, DBSF and DBTK checks.
     *
     * Values read from one DBAE block. In the date and AE1 gross fields -1 means unreadable, and
     * in the AE2 and AE3 dates 0 means the period is absent.
     *
     * Result of the DBAE check, used here as the reference for DBZA and DBZE. An EAZ begin or end
     * of -1 disables the comparison with that field.
     *
     * Holds the values the DBAW and DBFZ checks compare their fields against. It must be filled
     * before either method is called.
     *
     * Values carried from the DBAE record into the DBUN check. eel_dbun treats -1 in the EAZ
     * fields as unknown and skips the comparison, and treats 0 in m_iEAZBeginn2/3 as "no period".
     *
     * Values taken from a DBAE record. eel_dbsf reads the currency, brutto, rate and payment fields
     * and treats any value above 0 as filled.
     */
    // return values for eel_dbae
    public static class pfd_svchk_eel_dbae_return {

        public int m_iErrorCount;
        public int m_iDBAE;
        public int m_iWaehrEelBrutto;
        public int m_iBruttoAE2;
        public int m_iNettoAE2;
        public int m_iBruttoAE3;
        public int m_iNettoAE3;
        public int m_iEntgart;
        public int m_iEAZBeginn1;
        public int m_iEAZEnde1;
        public int m_iEAZBeginn2;
        public int m_iEAZEnde2;
        public int m_iEAZBeginn3;
        public int m_iEAZEnde3;
        public int m_iEZKV;
        public int m_iEZRV;
        public int m_iEZALV;
        public int m_iUMGEWAE;
        public int m_iBrutto1;
    }

    /**
     * Only m_iErrorCount is read by the record check, and 9 stops it.
     *
     * m_iBVGekuend is read by the caller for reason 03 cross-checks against DBZA and DBAW.
     *
     * Result of the DBMU check; m_iBVGekuend feeds the KZ 3 checks that follow DBMU.
     *
     * m_iErrorCount is set only by the early returns for length and tag. After a full pass it
     * stays 0 and the errors are counted only in svchk. m_iBVGekuend carries the two-digit code 0
     * to 6, or -1.
     */
    // return values for eel_dbmu
    public static class pfd_svchk_eel_dbmu_return {

        public int m_iErrorCount;
        public int m_iBVGekuend;
    }

    /**
     * Only m_iErrorCount is read by the record check, and 9 stops it.
     *
     * m_iErrorCount is 9 when the DBZA check aborted.
     *
     * Start values passed on to the DBAW and DBUN checks; -1 means none.
     *
     * Result of the DBZA check. m_iAZBeginn2 and m_iAZBeginn3 hold -1 when the date was unreadable
     * or rejected, 0 when the period is empty, and the date otherwise.
     */
    // return values for eel_dbza
    public static class pfd_svchk_eel_dbza_return {

        public int m_iErrorCount;
        public int m_iAZBeginn2;
        public int m_iAZBeginn3;
    }

    /**
     * Checks one EEL record: the fixed fields starting at pos, then the data blocks their J/N
     * flags announce, in a fixed order, then the DBFE blocks. Field errors are recorded and the
     * scan goes on. A short record, a missing or unexpected block, or bad trailing bytes return at
     * once with 292 or the block's own code. Returns the error count in svchk, or 9 passed on from
     * a block check. Mode 1 and mode 2 add stricter rules.
     */
    static int eel_dslw_v5(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz dsResult, byte[] data, int pos,
            int mode, byte[] otherData, Misc.Return_pfd_svchk_get_verarbdate verarbDate, int expectedBetrnr)
            throws Misc.PfdMaxErrorException {
        pfd_svchk_eel_dbae_return dbaeResult = new pfd_svchk_eel_dbae_return();
        int dbalDatum = 0;
        int extFlag = 0;
        int length = data.length;
        // The record must be at least 261 bytes long. A shorter one of 244 to 260 bytes passes
        // only with flag bit 1 set, and further down only if no block is announced. Only on a
        // length other than 261 is dsResult.m_iDataLength set to the base of 261 here.
        if (length != 261) {
            dsResult.m_iDataLength = 261;
            if (length < 261) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (length < 244) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
            }
        }
        // creation date and time
        int createDate;
        // This field holds date (8), time (6) and 6 unchecked bytes, 20 in all, so both branches
        // skip the same width. createDate stays -1 when the field is not numeric or not a valid
        // date, and is passed on that way to the DBAL and DBUN checks.
        if (!Misc.pfd_svchk_is_num(data, pos, 20)) {
            createDate = -1;
            EEL_ADD_ERROR(svchk, 60);
            pos += 20;
        } else {
            createDate = Misc.pfd_svchk_get_date(data, pos, 1);
            if (createDate == -1) {
                EEL_ADD_ERROR(svchk, 61);
            } else if (verarbDate.m_iVerarbDate != -1
                    && createDate > verarbDate.m_iVerarbDate) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 8;
            // The time only counts when the creation date equals the processing date. A later time
            // on that same day gives the same error 62 as a later date.
            int createTime = Misc.pfd_svchk_get_time(data, pos);
            if (createTime == -1) {
                EEL_ADD_ERROR(svchk, 63);
            } else if (verarbDate.m_iVerarbDate != -1
                    && verarbDate.m_iVerarbTime != -1
                    && createDate == verarbDate.m_iVerarbDate
                    && createTime > verarbDate.m_iVerarbTime) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 6;
            pos += 6;
        }
        int dbfeFlag;
        // In mode 1 this flag must be '0'; otherwise only 0 or 1 is allowed. An invalid value
        // falls back to 0, so no DBFE block may then follow.
        if (!Misc.pfd_svchk_is_num(data, pos, 1)) {
            dbfeFlag = 0;
            EEL_ADD_ERROR(svchk, 64);
        } else if (mode == 1) {
            if (data[pos] != 48) {
                EEL_ADD_ERROR(svchk, 304);
            }
            dbfeFlag = 0;
        } else {
            dbfeFlag = data[pos] - 48;
            if (dbfeFlag != 0 && dbfeFlag != 1) {
                EEL_ADD_ERROR(svchk, 65);
                dbfeFlag = 0;
            }
        }
        pos++;
        int dbfeCount;
        if (!Misc.pfd_svchk_is_num(data, pos, 1)) {
            EEL_ADD_ERROR(svchk, 67);
            dbfeCount = 0;
        } else {
            // This single digit (0 to 9) gives how many DBFE blocks end the record. It must be 0
            // without the flag and non-zero with it. A non-numeric digit counts as 0.
            dbfeCount = data[pos] - 48;
            if (dbfeFlag == 0) {
                if (dbfeCount != 0) {
                    EEL_ADD_ERROR(svchk, 68);
                }
            } else if (dbfeCount == 0) {
                EEL_ADD_ERROR(svchk, 305);
            }
        }
        pos++;
        // The field is optional, so only a non-blank value is checked. Each negative result of
        // pfd_svchk_svnr maps to its own code, and any positive one maps to 71.
        if (!Misc.pfd_svchk_is_empty(data, pos, 12)) {
            switch (Misc.pfd_svchk_svnr(data, pos, mode, 0).m_iReturn) {
                case -4:
                    EEL_ADD_ERROR(svchk, 75);
                    break;
                case -3:
                    EEL_ADD_ERROR(svchk, 74);
                    break;
                case -2:
                    EEL_ADD_ERROR(svchk, 73);
                    break;
                case -1:
                    EEL_ADD_ERROR(svchk, 72);
                    break;
                case 0:
                    break;
                default:
                    EEL_ADD_ERROR(svchk, 71);
                    break;
            }
        }
        pos += 12;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 77);
        } else {
            // A valid birth date must lie between 150 years before the processing date and the
            // processing date itself. Without a processing date only its form is checked.
            int birthDate = Misc.pfd_svchk_get_gebdat(data, pos, 1);
            if (birthDate == -1) {
                EEL_ADD_ERROR(svchk, 79);
            } else if (verarbDate.m_iVerarbDate != -1) {
                if (birthDate < Misc.pfd_svchk_sub_150years(verarbDate.m_iVerarbDate)) {
                    EEL_ADD_ERROR(svchk, 80);
                } else if (birthDate > verarbDate.m_iVerarbDate) {
                    EEL_ADD_ERROR(svchk, 81);
                }
            }
        }
        pos += 8;
        // The number field is 8 digits plus 7 blanks, and both parts report error 82. The value
        // also goes to the DBAL and DBAE checks. The 20 bytes after it are skipped unchecked.
        int betrnr = Misc.pfd_svchk_get_int(data, pos, 8);
        int betrnrAg = betrnr;
        if (Misc.pfd_svchk_betrnr(betrnr, 2L, 0) != 0) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_empty(data, pos, 7)) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 7;
        pos += 20;
        int recipientNr = Misc.pfd_svchk_get_int(data, pos, 8);
        // A -1 from get_int or a failing number check gives 92. In mode 1 the recipient must not
        // be one of the listed numbers (93) and must equal expectedBetrnr (94).
        if (recipientNr != -1 && Misc.pfd_svchk_betrnr(recipientNr, 2L, 0) == 0) {
            if (mode == 1) {
                switch (recipientNr) {
                    case 15451439:
                    case 32023311:
                    case 35382142:
                    case 37912580:
                    case 47056789:
                        EEL_ADD_ERROR(svchk, 93);
                        break;
                    default:
                        break;
                }
                if (recipientNr != expectedBetrnr) {
                    EEL_ADD_ERROR(svchk, 94);
                }
            }
        } else {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_empty(data, pos, 7)) {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 7;
        pos += 20;
        // The third number is optional: 15 blanks mean absent. Otherwise the same rule of 8 digits
        // plus 7 blanks applies, with error 95.
        if (!Misc.pfd_svchk_is_empty(data, pos, 15)) {
            int thirdNr = Misc.pfd_svchk_get_int(data, pos, 8);
            if (thirdNr == -1 || Misc.pfd_svchk_betrnr(thirdNr, 2L, 0) != 0) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 8;
            if (!Misc.pfd_svchk_is_empty(data, pos, 7)) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 7;
        } else {
            pos += 15;
        }
        // 'M' or 'W'
        if (data[pos] != 77 && data[pos] != 87) {
            EEL_ADD_ERROR(svchk, 96);
        }
        pos++;
        if (Misc.pfd_svchk_is_empty(data, pos, 30)) {
            EEL_ADD_ERROR(svchk, 98);
        }
        pos += 30;
        if (Misc.pfd_svchk_is_empty(data, pos, 20)) {
            EEL_ADD_ERROR(svchk, 100);
        }
        pos += 20;
        pos += 20;
        // 'N' or 'J'
        if (mode == 1) {
            if (data[pos] != 78 && data[pos] != 74) {
                EEL_ADD_ERROR(svchk, 102);
            }
        } else if (mode == 2 && data[pos] != 78) {
            EEL_ADD_ERROR(svchk, 104);
        }
        pos++;
        if (data[pos] != 32 || data[pos + 1] != 32) {
            EEL_ADD_ERROR(svchk, 105);
        }
        pos += 2;
        int reason;
        // A non-numeric reason becomes 0, and a numeric one outside the list keeps its value.
        // Either way it matches no case in the block switches below, so every reason-dependent
        // flag check is skipped for it.
        if (!Misc.pfd_svchk_is_num(data, pos, 2)) {
            reason = 0;
            EEL_ADD_ERROR(svchk, 109);
        } else {
            reason = Misc.pfd_svchk_get_int(data, pos, 2);
            switch (reason) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 11:
                case 12:
                case 21:
                case 22:
                case 23:
                case 31:
                case 41:
                case 51:
                case 61:
                case 71:
                    break;
                default:
                    EEL_ADD_ERROR(svchk, 111);
                    break;
            }
        }
        pos += 2;
        if (data[pos] != 74 && data[pos] != 78) {
            EEL_ADD_ERROR(svchk, 112);
        }
        pos++;
        // flags ('J' / 'N') telling which data blocks follow
        int hasDbna;
        // For each of the 16 flags, 'N' gives 0 and 'J' gives 1. Anything else is an error and the
        // block is treated as absent. The reason switches test the raw byte, so an invalid flag
        // can also draw the reason's own error.
        if (data[pos] == 78) {
            hasDbna = 0;
        } else if (data[pos] == 74) {
            hasDbna = 1;
        } else {
            EEL_ADD_ERROR(svchk, 124);
            hasDbna = 0;
        }
        // In mode 1 the DBNA and DBAN blocks must both be present.
        if (mode == 1 && data[pos] != 74) {
            EEL_ADD_ERROR(svchk, 126);
        }
        pos++;
        int hasDban;
        if (data[pos] == 78) {
            hasDban = 0;
        } else if (data[pos] == 74) {
            hasDban = 1;
        } else {
            EEL_ADD_ERROR(svchk, 129);
            hasDban = 0;
        }
        if (mode == 1 && data[pos] != 74) {
            EEL_ADD_ERROR(svchk, 132);
        }
        pos++;
        int hasDbal;
        if (data[pos] == 78) {
            hasDbal = 0;
        } else if (data[pos] == 74) {
            hasDbal = 1;
        } else {
            EEL_ADD_ERROR(svchk, 137);
            hasDbal = 0;
        }
        // From here each flag is also matched against the reason. Some reasons require the block
        // ('J'), some forbid it ('N'), and the rest leave it free. For example, reason 41 must not
        // have DBAL or DBAE but must have DBAV.
        switch (reason) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 142);
                }
                break;
            case 3:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 144);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbae;
        if (data[pos] == 78) {
            hasDbae = 0;
        } else if (data[pos] == 74) {
            hasDbae = 1;
        } else {
            EEL_ADD_ERROR(svchk, 146);
            hasDbae = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 150);
                }
                break;
            case 3:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 152);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbza;
        if (data[pos] == 78) {
            hasDbza = 0;
        } else if (data[pos] == 74) {
            hasDbza = 1;
        } else {
            EEL_ADD_ERROR(svchk, 155);
            hasDbza = 0;
        }
        switch (reason) {
            case 2:
            case 3:
            case 23:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 159);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbze;
        if (data[pos] == 78) {
            hasDbze = 0;
        } else if (data[pos] == 74) {
            hasDbze = 1;
        } else {
            EEL_ADD_ERROR(svchk, 165);
            hasDbze = 0;
        }
        switch (reason) {
            case 1:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 171);
                }
                break;
            case 2:
            case 23:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 169);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbfz;
        if (data[pos] == 78) {
            hasDbfz = 0;
        } else if (data[pos] == 74) {
            hasDbfz = 1;
        } else {
            EEL_ADD_ERROR(svchk, 174);
            hasDbfz = 0;
        }
        switch (reason) {
            case 3:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 180);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbfr;
        if (data[pos] == 78) {
            hasDbfr = 0;
        } else if (data[pos] == 74) {
            hasDbfr = 1;
        } else {
            EEL_ADD_ERROR(svchk, 187);
            hasDbfr = 0;
        }
        switch (reason) {
            case 1:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 193);
                }
                break;
            case 2:
            case 23:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 191);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbun;
        if (data[pos] == 78) {
            hasDbun = 0;
        } else if (data[pos] == 74) {
            hasDbun = 1;
        } else {
            EEL_ADD_ERROR(svchk, 196);
            hasDbun = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 200);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbmu;
        if (data[pos] == 78) {
            hasDbmu = 0;
        } else if (data[pos] == 74) {
            hasDbmu = 1;
        } else {
            EEL_ADD_ERROR(svchk, 204);
            hasDbmu = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 213);
                }
                break;
            case 3:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 208);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbav;
        if (data[pos] == 78) {
            hasDbav = 0;
        } else if (data[pos] == 74) {
            hasDbav = 1;
        } else {
            EEL_ADD_ERROR(svchk, 216);
            hasDbav = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 222);
                }
                break;
            case 41:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 220);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbvo;
        if (data[pos] == 78) {
            hasDbvo = 0;
        } else if (data[pos] == 74) {
            hasDbvo = 1;
        } else {
            EEL_ADD_ERROR(svchk, 225);
            hasDbvo = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 51:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 231);
                }
                break;
            case 61:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 229);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbhe;
        if (data[pos] == 78) {
            hasDbhe = 0;
        } else if (data[pos] == 74) {
            hasDbhe = 1;
        } else {
            EEL_ADD_ERROR(svchk, 234);
            hasDbhe = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 51:
            case 61:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 240);
                }
                break;
            case 71:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 238);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbbe;
        if (data[pos] == 78) {
            hasDbbe = 0;
        } else if (data[pos] == 74) {
            hasDbbe = 1;
        } else {
            EEL_ADD_ERROR(svchk, 244);
            hasDbbe = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 250);
                }
                break;
            case 51:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 248);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDblt;
        if (data[pos] == 78) {
            hasDblt = 0;
        } else if (data[pos] == 74) {
            hasDblt = 1;
        } else {
            EEL_ADD_ERROR(svchk, 253);
            hasDblt = 0;
        }
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 21:
            case 23:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 259);
                }
                break;
            case 11:
            case 12:
            case 22:
            case 31:
                if (data[pos] != 74) {
                    EEL_ADD_ERROR(svchk, 257);
                }
                break;
            default:
                break;
        }
        pos++;
        int hasDbse;
        if (data[pos] == 78) {
            hasDbse = 0;
        } else if (data[pos] == 74) {
            hasDbse = 1;
        } else {
            EEL_ADD_ERROR(svchk, 262);
            hasDbse = 0;
        }
        switch (reason) {
            case 3:
            case 22:
            case 41:
            case 51:
            case 61:
            case 71:
                if (data[pos] != 78) {
                    EEL_ADD_ERROR(svchk, 266);
                }
                break;
            default:
                break;
        }
        pos++;
        // a shortened record is only accepted when no data block is announced
        if (length < 261) {
            if (hasDbna == 0 && hasDban == 0 && hasDbal == 0 && hasDbae == 0 && hasDbza == 0 && hasDbze == 0
                    && hasDbfz == 0 && hasDbfr == 0 && hasDbun == 0 && hasDbmu == 0 && hasDbav == 0 && hasDbvo == 0
                    && hasDbhe == 0 && hasDbbe == 0 && hasDblt == 0 && hasDbse == 0) {
                // Only the fixed part is checked, and dsResult keeps its base length.
                return svchk.m_iErrorCount;
            }
            return Misc.pfd_svchk_add_error(svchk, 292);
        }
        // From here length counts the bytes left after the fixed part. Each block found moves pos
        // and length by its size and adds that size to dsResult. For example, 261 + DBNA 125 +
        // DBAL 92 = 478 bytes leave 217, then 92, then 0.
        length -= 261;
        // Blocks must come in exactly this order, because each one is only looked for at the
        // current pos. An announced block whose identifier is not there ends the check with that
        // block's error code. A block check that returns 9 also ends it, and 9 is returned
        // unchanged.
        if (hasDbna == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 128);
            }
            if (eel_dbna(svchk, data, pos, length, mode, verarbDate, 5) == 9) {
                return 9;
            }
            pos += 125;
            length -= 125;
            dsResult.m_iDataLength += 125;
        }
        if (hasDban == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 134);
            }
            if (eel_dban(svchk, data, pos, length, mode, verarbDate) == 9) {
                return 9;
            }
            pos += 133;
            length -= 133;
            dsResult.m_iDataLength += 133;
        }
        int verglNetto;
        int datumLetzTag;
        if (hasDbal == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 140);
            }
            pfd_svchk_eel_dbal_return dbalResult = eel_dbal_v5(svchk, data, pos, length, createDate, reason, betrnrAg,
                    hasDbza);
            if (dbalResult.m_iErrorCount == 9) {
                return 9;
            }
            verglNetto = dbalResult.m_iVerglNetto;
            datumLetzTag = dbalResult.m_iDatumLetzTag;
            pos += 92;
            length -= 92;
            dsResult.m_iDataLength += 92;
        } else {
            // Without DBAL, -1 passes on to the DBAE and DBFR checks that these values are
            // missing.
            verglNetto = -1;
            datumLetzTag = -1;
            dbalDatum = -1;
        }
        if (hasDbae == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 148);
            }
            // extFlag is never changed in this method, so every block check here receives 0.
            dbaeResult = eel_dbae(svchk, data, pos, length, reason, verglNetto, betrnrAg, hasDbza, dbalDatum, 5,
                    extFlag, verarbDate);
            if (dbaeResult.m_iErrorCount == 9) {
                return 9;
            }
            pos += 181;
            length -= 181;
            dsResult.m_iDataLength += 181;
        } else {
            // The DBZA, DBZE, DBFZ and DBUN checks read dbaeResult even without a DBAE block. Here
            // -1 marks the missing dates, the amounts are 0, and all other fields keep 0 from
            // construction.
            dbaeResult.m_iDBAE = 0;
            dbaeResult.m_iBruttoAE2 = 0;
            dbaeResult.m_iBruttoAE3 = 0;
            dbaeResult.m_iEAZBeginn1 = -1;
            dbaeResult.m_iEAZBeginn2 = -1;
            dbaeResult.m_iEAZBeginn3 = -1;
            dbaeResult.m_iEAZEnde1 = -1;
            dbaeResult.m_iEAZEnde2 = -1;
            dbaeResult.m_iEAZEnde3 = -1;
            dbaeResult.m_iEntgart = 0;
            dbaeResult.m_iNettoAE2 = 0;
            dbaeResult.m_iNettoAE3 = 0;
            dbaeResult.m_iBrutto1 = 0;
        }
        if (hasDbza == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 157);
            }
            if (eel_dbza(svchk, data, pos, length, dbaeResult, 5).m_iErrorCount == 9) {
                return 9;
            }
            pos += 76;
            length -= 76;
            dsResult.m_iDataLength += 76;
        }
        if (hasDbze == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 167);
            }
            if (eel_dbze(svchk, data, pos, length, mode, dbaeResult, 5, extFlag, verarbDate) == 9) {
                return 9;
            }
            pos += 64;
            length -= 64;
            dsResult.m_iDataLength += 64;
        }
        if (hasDbfz == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFZ, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 177);
            }
            if (eel_dbfz(svchk, data, pos, length, dbaeResult, 5) == 9) {
                return 9;
            }
            pos += 58;
            length -= 58;
            dsResult.m_iDataLength += 58;
        }
        if (hasDbfr == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 189);
            }
            if (eel_dbfr(svchk, data, pos, length, datumLetzTag) == 9) {
                return 9;
            }
            pos += 203;
            length -= 203;
            dsResult.m_iDataLength += 203;
        }
        if (hasDbun == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 198);
            }
            if (eel_dbun(svchk, data, pos, length, createDate, dbaeResult, expectedBetrnr, 5, reason, extFlag,
                    verarbDate, 0, 0) == 9) {
                return 9;
            }
            pos += 127;
            length -= 127;
            dsResult.m_iDataLength += 127;
        }
        if (hasDbmu == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 206);
            }
            if (eel_dbmu(svchk, data, pos, length, mode, reason, hasDbae, 5, verarbDate, extFlag).m_iErrorCount == 9) {
                return 9;
            }
            pos += 203;
            length -= 203;
            dsResult.m_iDataLength += 203;
        }
        if (hasDbav == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAV, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 218);
            }
            if (eel_dbav(svchk, data, pos, length, 5) == 9) {
                return 9;
            }
            pos += 12;
            length -= 12;
            dsResult.m_iDataLength += 12;
        }
        if (hasDbvo == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 227);
            }
            if (eel_dbvo(svchk, data, pos, length, 5) == 9) {
                return 9;
            }
            pos += 253;
            length -= 253;
            dsResult.m_iDataLength += 253;
        }
        if (hasDbhe == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 236);
            }
            if (eel_dbhe(svchk, data, pos, length, 5, reason) == 9) {
                return 9;
            }
            pos += 28;
            length -= 28;
            dsResult.m_iDataLength += 28;
        }
        if (hasDbbe == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 246);
            }
            if (eel_dbbe(svchk, data, pos, length, 5) == 9) {
                return 9;
            }
            pos += 28;
            length -= 28;
            dsResult.m_iDataLength += 28;
        }
        if (hasDblt == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 255);
            }
            if (eel_dblt(svchk, data, pos, length, reason, extFlag, 5, 0) == 9) {
                return 9;
            }
            pos += 212;
            length -= 212;
            dsResult.m_iDataLength += 212;
        }
        if (hasDbse == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSE, 0, data, pos, length) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 264);
            }
            if (eel_dbse(svchk, data, pos, length) == 9) {
                return 9;
            }
            pos += 61;
            length -= 61;
            dsResult.m_iDataLength += 61;
        }
        // With the flag set, exactly dbfeCount DBFE blocks of 76 bytes must follow. With it unset,
        // a DBFE block at this point is an error. Extra DBFE blocks beyond the count are left for
        // the trailing-byte check, which rejects them.
        if (dbfeFlag > 0) {
            for (; dbfeCount > 0; dbfeCount--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, length) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (eel_dbfe(svchk, data, pos, length) == 9) {
                    return 9;
                }
                pos += 76;
                length -= 76;
                dsResult.m_iDataLength += 76;
            }
        } else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, data, pos, length) != 0) {
            return Misc.pfd_svchk_add_error(svchk, 292);
        }
        // trailing bytes are only allowed as blanks and only with flag 2
        if (length > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 292);
            }
            while (length > 0) {
                if (data[pos] != 32) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                length--;
                pos++;
            }
        }
        // This is reached only when the block structure is complete. The count includes all field
        // errors recorded along the way.
        return svchk.m_iErrorCount;
    }

/**
 * Checks a fixed-layout byte record field by field. Errors are collected in p_svchk, and a data
 * block check returning 9 aborts the rest of the record.
 */
	/**
	 * Prüfroutine für den Datensatz (V6) samt seinen Datenbausteinen.
	 * Liefert die Fehleranzahl, 9 wenn ein Datenbaustein mit 9 abgebrochen hat.
	 */
	static int eel_dslw_v6(Misc.PFD_SVCHK p_svchk, Misc.Return_pfd_svchk_ds_ncsz p_dsncsz_parm, final byte[] p_data,
			int p_offset, final int p_dslw, final byte[] p_status, Misc.Return_pfd_svchk_get_verarbdate p_parm,
			final int p_betrnr) throws Misc.PfdMaxErrorException {
		// Result objects of the block checks. They are replaced when a block is checked. If a
		// block is absent, DBAE gets explicit defaults below and the others keep Java's zero
		// values.
		pfd_svchk_eel_dbal_return m_pEelDbal = new pfd_svchk_eel_dbal_return();
		pfd_svchk_eel_dbae_return m_pEelDbae = new pfd_svchk_eel_dbae_return();
		pfd_svchk_eel_dbmu_return m_pEelDbmu = new pfd_svchk_eel_dbmu_return();
		pfd_svchk_eel_dbza_return m_pEelDbza = new pfd_svchk_eel_dbza_return();

		// Fixed length of the record without data blocks. With flag 1 a record may be as short as
		// 274 bytes. Any other shorter length ends the check at once.
		int m_iBelegLaenge = 292;

		// SATZLAENGE
		int m_iLenData = p_data.length;
		if (m_iLenData != m_iBelegLaenge) {
			// The fixed length is stored before any early return. Each block checked later adds
			// its own length to this value, so the caller gets the total length actually used.
			p_dsncsz_parm.m_iDataLength = m_iBelegLaenge;
			if (m_iLenData < m_iBelegLaenge) {
				// The error number passed here is 292, the same value as m_iBelegLaenge.
				if ((p_svchk.m_iFlags & 1) == 0)
					return Misc.pfd_svchk_add_error(p_svchk, m_iBelegLaenge);
				// 274 is the shortest length accepted when flag 1 allows a shortened record.
				if (m_iLenData < 274)
					return Misc.pfd_svchk_add_error(p_svchk, m_iBelegLaenge);
			}
		}

		// #Verarbeitungsdatum#, #Verarbeitungszeit#, Verarbeitungslaufnummer
		int m_iVerarbdat;
		// Both branches advance the offset by 20 in total: 8 date + 6 time + 6 run number, or 20
		// at once. A non-numeric field leaves m_iVerarbdat at -1, and that value is later passed
		// to the DBAL and DBUN checks.
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 20)) {
			m_iVerarbdat = -1;
			// 60: darf nur Ziffern enthalten.
			EEL_ADD_ERROR(p_svchk, 60);
			p_offset += 20;
		} else {
			m_iVerarbdat = Misc.pfd_svchk_get_date(p_data, p_offset, 1);
			if (m_iVerarbdat == -1) {
				// 61: Datum ungueltig
				EEL_ADD_ERROR(p_svchk, 61);
			} else if (p_parm.m_iVerarbDate != -1) {
				if (m_iVerarbdat > p_parm.m_iVerarbDate)
					// 62: Datum größer als Verarbeitungsdatum
					EEL_ADD_ERROR(p_svchk, 62);
			}
			p_offset += 8;

			int timeval = Misc.pfd_svchk_get_time(p_data, p_offset);
			if (timeval == -1) {
				// 63: Uhrzeit ungueltig
				EEL_ADD_ERROR(p_svchk, 63);
			} else if (p_parm.m_iVerarbDate != -1 && p_parm.m_iVerarbTime != -1) {
				if ((m_iVerarbdat == p_parm.m_iVerarbDate) && (timeval > p_parm.m_iVerarbTime))
					// 62: Zeitpunkt nach der Verarbeitungszeit
					EEL_ADD_ERROR(p_svchk, 62);
			}
			p_offset += 6;

			// Verarbeitungslaufnummer
			p_offset += 6;
		}

		// #Unterdatensatzkennzeichen#
		int m_iUnterdatensatz;
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 1)) {
			m_iUnterdatensatz = 0;
			// 64: darf nur Ziffern enthalten.
			EEL_ADD_ERROR(p_svchk, 64);
		} else if (p_dslw == 1) {
			// For p_dslw 1 the sub-record indicator must be '0', and a numeric value other than
			// '0' is still treated as 0.
			if (p_data[p_offset] != '0')
				// 304: nur 0 zulaessig
				EEL_ADD_ERROR(p_svchk, 304);
			m_iUnterdatensatz = 0;
		} else {
			// Subtracting the ASCII code of '0' turns the digit into its value, for example '1'
			// (0x31) becomes 1.
			m_iUnterdatensatz = p_data[p_offset] - 0x30;
			if ((m_iUnterdatensatz != 0) && (m_iUnterdatensatz != 1)) {
				// 65: Zulässiger Inhalt: 0 oder 1
				EEL_ADD_ERROR(p_svchk, 65);
				m_iUnterdatensatz = 0;
			}
		}
		p_offset += 1;

		// #Anzahl Unterdatensätze#
		int m_iAnzahlUnterdaten = 0;
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 1)) {
			// 67: enthält ein nicht numerisches Zeichen.
			EEL_ADD_ERROR(p_svchk, 67);
		} else {
			// If this digit is not numeric, the count stays 0, so no DBFE loop runs.
			m_iAnzahlUnterdaten = p_data[p_offset] - 0x30;
			if (m_iUnterdatensatz == 0) {
				if (m_iAnzahlUnterdaten != 0)
					// 68: ohne Unterdatensatz muss die Anzahl 0 sein
					EEL_ADD_ERROR(p_svchk, 68);
			} else {
				if (m_iAnzahlUnterdaten == 0)
					// 305: mit Unterdatensatz muss die Anzahl groesser 0 sein
					EEL_ADD_ERROR(p_svchk, 305);
			}
		}
		p_offset += 1;

		// #Sozialversicherungsnummer#, nicht befuellt ist OK
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 12)) {
			// Return codes -1 to -4 map to errors 72 to 75, and any other non-zero code maps to
			// 71. Twelve blanks skip the check, but the offset still advances.
			switch (Misc.pfd_svchk_svnr(p_data, p_offset, p_dslw, 0).m_iReturn) {
				case -4:
					EEL_ADD_ERROR(p_svchk, 75);
					break;

				case -3:
					EEL_ADD_ERROR(p_svchk, 74);
					break;

				case -2:
					EEL_ADD_ERROR(p_svchk, 73);
					break;

				case -1:
					EEL_ADD_ERROR(p_svchk, 72);
					break;

				case 0:
					// ok
					break;

				default:
					EEL_ADD_ERROR(p_svchk, 71);
					break;

			}
		}
		p_offset += 12;

		// #Geburtsdatum#
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 8)) {
			// 77: darf nur Ziffern enthalten.
			EEL_ADD_ERROR(p_svchk, 77);
		} else {
			int m_iBirthdate = Misc.pfd_svchk_get_gebdat(p_data, p_offset, 1);
			if (m_iBirthdate == -1)
				EEL_ADD_ERROR(p_svchk, 79);
			else {
				if (p_parm.m_iVerarbDate != -1) {
					if (m_iBirthdate < Misc.pfd_svchk_sub_150years(p_parm.m_iVerarbDate))
						// 80: Datum vor mehr als 150 Jahren
						EEL_ADD_ERROR(p_svchk, 80);
					else if (m_iBirthdate > p_parm.m_iVerarbDate)
						// 81: Datum größer als Verarbeitungsdatum
						EEL_ADD_ERROR(p_svchk, 81);
				}
			}
		}
		p_offset += 8;

		// Betriebsnummer: 8 Stellen, die folgenden 7 Stellen leer
		int m_iBetrnr = Misc.pfd_svchk_get_int(p_data, p_offset, 8);
		if (Misc.pfd_svchk_betrnr(m_iBetrnr, 2L, 0) != 0)
			EEL_ADD_ERROR(p_svchk, 82);
		p_offset += 8;
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 7))
			EEL_ADD_ERROR(p_svchk, 82);
		p_offset += 7;

		// nicht geprueft
		p_offset += 20;

		// nicht geprueft
		p_offset += 20;

		// #Arbeitgeberbetriebsnummer#
		int m_iBetrnrAG = Misc.pfd_svchk_get_int(p_data, p_offset, 8);
		// -1 from pfd_svchk_get_int marks a non-numeric field and is reported as 92. The listed
		// numbers are rejected only when p_dslw is 1.
		if ((m_iBetrnrAG != -1) && (Misc.pfd_svchk_betrnr(m_iBetrnrAG, 2L, 0) == 0)) {
			if (p_dslw == 1) {
				switch (m_iBetrnrAG) {
					case 15451439:
					case 32023311:
					case 35382142:
					case 37912580:
					case 47056789:
						EEL_ADD_ERROR(p_svchk, 93);
						break;

					default:
						break;
				}
			}
		} else {
			EEL_ADD_ERROR(p_svchk, 92);
		}
		p_offset += 8;
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 7))
			EEL_ADD_ERROR(p_svchk, 92);
		p_offset += 7;

		// nicht geprueft
		p_offset += 20;

		// optionale Betriebsnummer
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 15)) {
			// Both branches advance the offset by 15, 8 digits plus 7 blanks, so later fields stay
			// aligned.
			int m_iBetrnrOpt = Misc.pfd_svchk_get_int(p_data, p_offset, 8);
			if ((m_iBetrnrOpt == -1) || (Misc.pfd_svchk_betrnr(m_iBetrnrOpt, 2L, 0) != 0)) {
				EEL_ADD_ERROR(p_svchk, 95);
			}
			p_offset += 8;
			if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 7))
				EEL_ADD_ERROR(p_svchk, 95);
			p_offset += 7;
		} else {
			p_offset += 15;
		}

		// muss leer sein
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 11))
			EEL_ADD_ERROR(p_svchk, 97);
		p_offset += 11;

		// 'M' oder 'W'
		if ((p_data[p_offset] != 'M') && (p_data[p_offset] != 'W'))
			EEL_ADD_ERROR(p_svchk, 99);
		p_offset += 1;

		// #Name#
		if (Misc.pfd_svchk_is_empty(p_data, p_offset, 30))
			EEL_ADD_ERROR(p_svchk, 101);
		p_offset += 30;

		// #Vorname#
		if (Misc.pfd_svchk_is_empty(p_data, p_offset, 20))
			EEL_ADD_ERROR(p_svchk, 103);
		p_offset += 20;

		// nicht geprueft
		p_offset += 20;

		// J/N-Kennzeichen
		int m_iMMARAG = 0;
		{
			if (p_data[p_offset] == 'J') {
				m_iMMARAG = 1;
				if (p_dslw == 2)
					EEL_ADD_ERROR(p_svchk, 107);
			} else if (p_data[p_offset] == 'N') {
				m_iMMARAG = 0;
			} else {
				m_iMMARAG = 0;
				if (p_dslw == 1)
					EEL_ADD_ERROR(p_svchk, 106);
			}
			p_offset += 1;
		}

		// #Mitteilungsgrund#
		int m_iMMMTGR = 0;
		{
			// One blank must come before the two-digit reason.
			if (p_data[p_offset] != ' ')
				EEL_ADD_ERROR(p_svchk, 110);
			p_offset += 1;

			// If the reason is not numeric, m_iMMMTGR stays 0. That value matches no case in any
			// of the block switches below, so none of the per-reason J/N rules are applied.
			if (!Misc.pfd_svchk_is_num(p_data, p_offset, 2)) {
				EEL_ADD_ERROR(p_svchk, 113);
			} else {
				m_iMMMTGR = Misc.pfd_svchk_get_int(p_data, p_offset, 2);
				switch (m_iMMMTGR) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 11:
					case 12:
					case 21:
					case 22:
					case 23:
					case 31:
					case 41:
					case 51:
					case 61:
					case 71:
						// erlaubt; einige Gruende nur fuer bestimmte Betriebsnummern
						if ((p_parm.m_iVerarbDate >= 20120701) && (p_betrnr != 0)) {
							switch (m_iMMMTGR) {
								case 11:
								case 12:
									if ((p_svchk.m_iFlags & 4) != 0) {
										if (p_betrnr != 99300410) {
											EEL_ADD_ERROR(p_svchk, 54);
										}
									} else {
										if (p_betrnr != 66667777) {
											if (p_parm.m_iVerarbDate < 20130101) {
												EEL_ADD_ERROR(p_svchk, 301);
											} else {
												EEL_ADD_ERROR(p_svchk, 54);
											}
										}
									}
									break;

								case 22:
									if (p_parm.m_iVerarbDate < 20130101) {
										if (p_betrnr != 22672327)
											EEL_ADD_ERROR(p_svchk, 302);
									} else {
										if ((p_svchk.m_iFlags & 4) != 0) {
											if ((p_betrnr != 99300900) && (p_betrnr != 47056789))
												EEL_ADD_ERROR(p_svchk, 55);
										} else {
											if ((p_betrnr != 22672327) && (p_betrnr != 47056789))
												EEL_ADD_ERROR(p_svchk, 55);
										}
									}
									break;

								case 31:
									if ((p_svchk.m_iFlags & 4) != 0) {
										if (p_betrnr != 99300330)
											EEL_ADD_ERROR(p_svchk, 56);
									} else {
										if (p_betrnr != 76641777) {
											if (p_parm.m_iVerarbDate < 20130101) {
												EEL_ADD_ERROR(p_svchk, 303);
											} else {
												EEL_ADD_ERROR(p_svchk, 56);
											}
										}
									}
									break;

								default:
									break;
							}
						}
						break;
					default:
						EEL_ADD_ERROR(p_svchk, 116);
						break;
				}
			}
			p_offset += 2;

			// This is the reverse direction of the rule above: certain sender numbers may only
			// send certain reasons. 99300410 and 99300330 are checked here only when flag 4 is
			// set.
			if (p_parm.m_iVerarbDate >= 20120701) {
				switch (p_betrnr) {
					case 66667777:
						if ((m_iMMMTGR != 11) && (m_iMMMTGR != 12)) {
							// 118: nur Mitteilungsgrund 11 oder 12 zulaessig
							EEL_ADD_ERROR(p_svchk, 118);
						}
						break;

					case 99300410:
						if ((p_svchk.m_iFlags & 4) != 0) {
							if ((m_iMMMTGR != 11) && (m_iMMMTGR != 12)) {
								// 118: siehe oben
								EEL_ADD_ERROR(p_svchk, 118);
							}
						}
						break;

					case 76641777:
						if (m_iMMMTGR != 31) {
							EEL_ADD_ERROR(p_svchk, 120);
						}
						break;

					case 99300330:
						if ((p_svchk.m_iFlags & 4) != 0) {
							if (m_iMMMTGR != 31) {
								EEL_ADD_ERROR(p_svchk, 120);
							}
						}
						break;

					default:
						break;
				}

				// From 20120701, p_dslw 1 does not allow reason 41 together with "J" in the first
				// J/N indicator.
				if ((p_dslw == 1) && (m_iMMMTGR == 41) && (m_iMMARAG == 1)) {
					EEL_ADD_ERROR(p_svchk, 108);
				}
			}

		}

		// J/N-Kennzeichen; 1 = J
		int m_b1;
		// m_b1 affects several later rules: DBUN for reasons 21 to 23, the DBMU cross-check, and
		// the DBAL, DBAE, DBZE, DBUN, DBMU, DBLT and DBSF checks.
		if (p_data[p_offset] == 'J') {
			m_b1 = 1;
			if ((p_parm.m_iVerarbDate >= 20130101) && (p_dslw == 2))
				EEL_ADD_ERROR(p_svchk, 127);
		} else if (p_data[p_offset] == 'N') {
			m_b1 = 0;
		} else {
			m_b1 = 0;
			EEL_ADD_ERROR(p_svchk, 125);
		}
		++p_offset;

		// Kennzeichen Datenbaustein DBNA
		int m_b2;
		if (p_data[p_offset] == 'N') {
			m_b2 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b2 = 1;
		} else {
			m_b2 = 0;
			// 130: Zulaessiger Inhalt: J oder N
			EEL_ADD_ERROR(p_svchk, 130);
		}
		// p_dslw 1 requires both DBNA and DBAN to be present.
		if (p_dslw == 1) {
			if (p_data[p_offset] != 'J')
				// 133: Eintragung "J"
				EEL_ADD_ERROR(p_svchk, 133);
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAN
		int m_b3;
		if (p_data[p_offset] == 'N') {
			m_b3 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b3 = 1;
		} else {
			m_b3 = 0;
			// 138: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 138);
		}
		if (p_dslw == 1) {
			if (p_data[p_offset] != 'J')
				// 141: Eintragung "J"
				EEL_ADD_ERROR(p_svchk, 141);
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAL
		int m_b4;
		if (p_data[p_offset] == 'N') {
			m_b4 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b4 = 1;
		} else {
			m_b4 = 0;
			// 147: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 147);
		}
		switch (m_iMMMTGR) {
			case 1:
			case 2:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 151: zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 151);
				break;

			case 3:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 153: Bei MG 03/41/51/61/71 darf dieses Merkmal nicht belegt sein.
					EEL_ADD_ERROR(p_svchk, 153);
				break;

			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAE
		int m_b5;
		if (p_data[p_offset] == 'N') {
			m_b5 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b5 = 1;
		} else {
			m_b5 = 0;
			// 156: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 156);
		}
		switch (m_iMMMTGR) {
			case 1:
			case 2:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 160: zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 160);
				break;

			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 161: Bei MG 41/51/61/71 darf dieses Merkmal nicht belegt sein.
					EEL_ADD_ERROR(p_svchk, 161);
				break;

			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBZA
		int m_b6;
		if (p_data[p_offset] == 'N') {
			m_b6 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b6 = 1;
		} else {
			m_b6 = 0;
			// 166: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 166);
		}
		switch (m_iMMMTGR) {
			case 2:
			case 23:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 170: Bei MG 02, 23, 41, 51, 61 und 71 zwingende Eintragung "N".
					EEL_ADD_ERROR(p_svchk, 170);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBZE
		int m_b7;
		if (p_data[p_offset] == 'N') {
			m_b7 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b7 = 1;
		} else {
			m_b7 = 0;
			// 175: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 175);
		}
		switch (m_iMMMTGR) {
			case 2:
			case 23:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 181: Bei MG 02 und 23 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 181);

				break;
			case 1:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 183: Bei allen anderen MG dieses Merkmal nicht belegen
					EEL_ADD_ERROR(p_svchk, 183);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAW
		int m_b8;
		if (p_data[p_offset] == 'N') {
			m_b8 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b8 = 1;
		} else {
			m_b8 = 0;
			// 188: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 188);
		}
		switch (m_iMMMTGR) {
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 192: Bei MG 41/51/61/71 darf dieses Merkmal nicht belegt sein.
					EEL_ADD_ERROR(p_svchk, 192);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBFR
		int m_b9;
		if (p_data[p_offset] == 'N') {
			m_b9 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b9 = 1;
		} else {
			m_b9 = 0;
			// 197: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 197);
		}
		switch (m_iMMMTGR) {
			case 2:
			case 23:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 201: Bei MG 02 und 23 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 201);
				break;
			case 1:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 202: Bei allen anderen MG dieses Merkmal nicht belegen
					EEL_ADD_ERROR(p_svchk, 202);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBUN
		int m_b10;
		if (p_data[p_offset] == 'N') {
			m_b10 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b10 = 1;
		} else {
			m_b10 = 0;
			// 205: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 205);
		}
		switch (m_iMMMTGR) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 209: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 209);
				break;
			case 21:
			case 22:
			case 23:
				// Pflicht, dass belegt ist / oder nicht belegt ist
				if ((p_parm.m_iVerarbDate >= 20120701) && (p_parm.m_iVerarbDate < 20130101)) {
					// # Übergangsregelung
					if (p_data[p_offset] != 'J')
						EEL_ADD_ERROR(p_svchk, 211);
				} else if (p_parm.m_iVerarbDate >= 20130101) {
					// From 20130101, DBUN may be "N" for reasons 21, 22 and 23 only when the first
					// J/N indicator is "J". During the transition half-year 2012, "J" is always
					// required.
					if ((p_data[p_offset] != 'J') && (m_b1 == 0))
						EEL_ADD_ERROR(p_svchk, 211);
				}
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBMU
		int m_b11;
		if (p_data[p_offset] == 'N') {
			m_b11 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b11 = 1;
		} else {
			m_b11 = 0;
			// 217: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 217);
		}
		switch (m_iMMMTGR) {
			case 3:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 221: Bei MG 03 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 221);
				break;
			case 1:
			case 2:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 223: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 223);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAV
		int m_b12;
		if (p_data[p_offset] == 'N') {
			m_b12 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b12 = 1;
		} else {
			m_b12 = 0;
			// 226: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 226);
		}
		switch (m_iMMMTGR) {
			case 41:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					EEL_ADD_ERROR(p_svchk, 230);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 233: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 233);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBVO
		int m_b13;
		if (p_data[p_offset] == 'N') {
			m_b13 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b13 = 1;
		} else {
			m_b13 = 0;
			// 235: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 235);
		}
		switch (m_iMMMTGR) {
			case 61:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 239: Bei MG 61 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 239);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 41:
			case 51:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 241: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 241);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBHE
		int m_b14;
		if (p_data[p_offset] == 'N') {
			m_b14 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b14 = 1;
		} else {
			m_b14 = 0;
			// 245: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 245);
		}
		switch (m_iMMMTGR) {
			case 71:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 249: Bei MG 71 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 249);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 41:
			case 51:
			case 61:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 251: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 251);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBBE
		int m_b15;
		if (p_data[p_offset] == 'N') {
			m_b15 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b15 = 1;
		} else {
			m_b15 = 0;
			// 254: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 254);
		}
		switch (m_iMMMTGR) {
			case 51:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					EEL_ADD_ERROR(p_svchk, 258);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 41:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 260: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 260);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBLT
		int m_b16;
		if (p_data[p_offset] == 'N') {
			m_b16 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b16 = 1;
		} else {
			m_b16 = 0;
			// 263: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 263);
		}
		switch (m_iMMMTGR) {
			case 11:
			case 12:
			case 22:
			case 31:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 267: Bei MG 11, 12, 22 oder 31 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 267);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 21:
			case 23:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 268: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 268);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBSF
		int m_b17;
		if (p_data[p_offset] == 'N') {
			m_b17 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b17 = 1;
		} else {
			m_b17 = 0;
			// 270: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 270);
		}
		switch (m_iMMMTGR) {
			case 22:
				// Pflicht, dass nicht belegt ist, ab 20120701 frei
				if ((p_data[p_offset] != 'N') && ((p_parm.m_iVerarbDate < 20120701) || (m_iMMMTGR != 22)))
					EEL_ADD_ERROR(p_svchk, 272);
				break;
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 272: Zwingende Eintragung "N".
					EEL_ADD_ERROR(p_svchk, 272);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBTK
		int m_b18;
		if (p_data[p_offset] == 'N') {
			m_b18 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b18 = 1;
		} else {
			m_b18 = 0;
			// 274: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 274);
		}
		switch (m_iMMMTGR) {
			case 11:
			case 12:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 276: Bei MG 11, 12, 31, 41, 51, 61 und 71 zwingende Eintragung "N".
					EEL_ADD_ERROR(p_svchk, 276);
				break;
			default:
				break;
		}
		p_offset += 1;

		// verkuerzter Satz nur zulaessig, wenn kein Datenbaustein angekuendigt ist
		if (m_iLenData < m_iBelegLaenge) {
			if ((m_b2 == 0) && (m_b3 == 0) && (m_b4 == 0) && (m_b5 == 0) && (m_b6 == 0) && (m_b7 == 0) && (m_b8 == 0) && (m_b9 == 0) && (m_b10 == 0) && (m_b11 == 0) && (m_b12 == 0) && (m_b13 == 0) && (m_b14 == 0) && (m_b15 == 0) && (m_b16 == 0) && (m_b17 == 0) && (m_b18 == 0))
				return p_svchk.m_iErrorCount;
			return Misc.pfd_svchk_add_error(p_svchk, m_iBelegLaenge);
		}

		// Bytes left after the 292-byte fixed part for the announced data blocks. For example, a
		// 590-byte record with DBNA (125) and DBAE (173) starts at 298, and both blocks then use
		// it up exactly to 0.
		int m_iLenData_DS08 = m_iLenData - m_iBelegLaenge;

		// The blocks must appear in this fixed order: NA, AN, AL, AE, ZA, ZE, AW, FR, UN, MU, AV,
		// VO, HE, BE, LT, SF, TK, then FE. Each announced block must start exactly where the
		// previous one ended. Reordering these steps breaks the offsets for every block that
		// follows.
		if (m_b2 == 1) {
			// pfd_svchk_isdb returns 0 when the block identifier is not found at p_offset within
			// the remaining length. A missing block stops the check at once, because the offsets
			// of all later blocks would be wrong.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 135);
			// A sub-check result of 9 is passed straight up as 9, not as the error count, so the
			// caller can tell an abort from a normal count.
			if (eel_dbna(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, p_parm, 6) == 9)
				return 9;
			p_offset += 125;
			m_iLenData_DS08 -= 125;
			p_dsncsz_parm.m_iDataLength += 125;
		}

		if (m_b3 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 143);
			if (eel_dban(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, p_parm) == 9)
				return 9;
			p_offset += 133;
			m_iLenData_DS08 -= 133;
			p_dsncsz_parm.m_iDataLength += 133;
		}

		int m_iVerglNetto;
		int m_iDatumLetzTag;
		if (m_b4 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 149);
			// m_iVerarbdat may be -1 here when the processing timestamp was invalid.
			m_pEelDbal = eel_dbal_v6(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iVerarbdat, m_iMMMTGR, m_iBetrnr, m_b6, m_b18, m_iMMARAG, m_b1, p_parm, 6);
			if (m_pEelDbal.m_iErrorCount == 9)
				return 9;
			m_iVerglNetto = m_pEelDbal.m_iVerglNetto;
			m_iDatumLetzTag = m_pEelDbal.m_iDatumLetzTag;
			p_offset += 108;
			m_iLenData_DS08 -= 108;
			p_dsncsz_parm.m_iDataLength += 108;
		} else {
			// -1 means no DBAL block. The value is passed on to eel_dbae, eel_dbfr and eel_dbsf.
			m_iVerglNetto = -1;
			m_iDatumLetzTag = -1;
		}

		if (m_b5 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 158);
			// m_pEelDbal.m_iMMKUG is read even when DBAL was not announced. In that case it is the
			// Java default 0 from the fresh object created at the top.
			m_pEelDbae = eel_dbae(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iMMMTGR, m_iVerglNetto, m_iBetrnr, m_b6, m_pEelDbal.m_iMMKUG, 6, m_b1, p_parm);
			if (m_pEelDbae.m_iErrorCount == 9)
				return 9;
			p_offset += 173;
			m_iLenData_DS08 -= 173;
			p_dsncsz_parm.m_iDataLength += 173;
		} else {
			// Default values when DBAE is absent, because DBZA, DBZE, DBAW, DBUN, DBSF and DBTK
			// below still read m_pEelDbae. -1 marks a missing period date, and 0 marks a missing
			// amount or indicator.
			m_pEelDbae.m_iDBAE = 0;
			m_pEelDbae.m_iBruttoAE2 = 0;
			m_pEelDbae.m_iBruttoAE3 = 0;
			m_pEelDbae.m_iEAZBeginn1 = -1;
			m_pEelDbae.m_iEAZBeginn2 = -1;
			m_pEelDbae.m_iEAZBeginn3 = -1;
			m_pEelDbae.m_iEAZEnde1 = -1;
			m_pEelDbae.m_iEAZEnde2 = -1;
			m_pEelDbae.m_iEAZEnde3 = -1;
			m_pEelDbae.m_iEntgart = 0;
			m_pEelDbae.m_iNettoAE2 = 0;
			m_pEelDbae.m_iNettoAE3 = 0;
			m_pEelDbae.m_iEZKV = 0;
			m_pEelDbae.m_iEZRV = 0;
			m_pEelDbae.m_iEZALV = 0;
			m_pEelDbae.m_iUMGEWAE = 0;
			m_pEelDbae.m_iBrutto1 = 0;
			// When a block is announced as "N", the same identifier must not still appear at this
			// position. Otherwise its bytes would be left over as unchecked trailing data.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 164);
		}

		if (m_b6 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 168);
			m_pEelDbza = eel_dbza(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae, 6);
			if (m_pEelDbza.m_iErrorCount == 9)
				return 9;
			p_offset += 76;
			m_iLenData_DS08 -= 76;
			p_dsncsz_parm.m_iDataLength += 76;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 172);
		}

		if (m_b7 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 178);
			if (eel_dbze(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, m_pEelDbae, 6, m_b1, p_parm) == 9)
				return 9;
			p_offset += 64;
			m_iLenData_DS08 -= 64;
			p_dsncsz_parm.m_iDataLength += 64;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 185);
		}

		if (m_b8 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 190);
			if (eel_dbaw(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae, 0, 0, 6) == 9)
				return 9;
			p_offset += 58;
			m_iLenData_DS08 -= 58;
			p_dsncsz_parm.m_iDataLength += 58;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 194);
		}

		if (m_b9 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 199);
			if (eel_dbfr(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iDatumLetzTag) == 9)
				return 9;
			p_offset += 203;
			m_iLenData_DS08 -= 203;
			p_dsncsz_parm.m_iDataLength += 203;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 203);
		}

		if (m_b10 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 207);
			if (eel_dbun(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iVerarbdat, m_pEelDbae, p_betrnr, 6, m_iMMMTGR, m_b1, p_parm, 0, 0) == 9)
				return 9;
			p_offset += 127;
			m_iLenData_DS08 -= 127;
			p_dsncsz_parm.m_iDataLength += 127;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 210);
		}

		if (m_b11 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 219);
			m_pEelDbmu = eel_dbmu(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, m_iMMMTGR, m_b5, 6, p_parm, m_b1);
			if (m_pEelDbmu.m_iErrorCount == 9)
				return 9;
			p_offset += 204;
			m_iLenData_DS08 -= 204;
			p_dsncsz_parm.m_iDataLength += 204;
			// From 20130318 the exemption depends on the first J/N indicator (m_b1). Between
			// 20130101 and 20130317 it depends on p_dslw being 1 instead. Before 20130101 this
			// cross-check between DBMU and DBZA or DBAW does not run.
			if (p_parm.m_iVerarbDate >= 20130318) {
				if (m_b6 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (m_b1 == 0))
							EEL_ADD_ERROR(p_svchk, 173);
					}
				}
				if (m_b8 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (m_b1 == 0))
							EEL_ADD_ERROR(p_svchk, 195);
					}
				}
			} else if (p_parm.m_iVerarbDate >= 20130101) {
				if (m_b6 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (p_dslw != 1))
							EEL_ADD_ERROR(p_svchk, 173);
					}
				}
				if (m_b8 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (p_dslw != 1))
							EEL_ADD_ERROR(p_svchk, 195);
					}
				}
			}
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 224);
		}

		if (m_b12 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAV, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 228);
			if (eel_dbav(p_svchk, p_data, p_offset, m_iLenData_DS08, 6) == 9)
				return 9;
			p_offset += 13;
			m_iLenData_DS08 -= 13;
			p_dsncsz_parm.m_iDataLength += 13;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAV, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 232);
		}

		if (m_b13 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 237);
			if (eel_dbvo(p_svchk, p_data, p_offset, m_iLenData_DS08, 6) == 9)
				return 9;
			p_offset += 253;
			m_iLenData_DS08 -= 253;
			p_dsncsz_parm.m_iDataLength += 253;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 242);
		}

		if (m_b14 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 247);
			if (eel_dbhe(p_svchk, p_data, p_offset, m_iLenData_DS08, 6, m_iMMMTGR) == 9)
				return 9;
			p_offset += 29;
			m_iLenData_DS08 -= 29;
			p_dsncsz_parm.m_iDataLength += 29;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 252);
		}

		if (m_b15 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 256);
			if (eel_dbbe(p_svchk, p_data, p_offset, m_iLenData_DS08, 6) == 9)
				return 9;
			p_offset += 28;
			m_iLenData_DS08 -= 28;
			p_dsncsz_parm.m_iDataLength += 28;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 261);
		}
		if (m_b16 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 265);
			if (eel_dblt(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iMMMTGR, m_b1, 6, 0) == 9)
				return 9;
			p_offset += 212;
			m_iLenData_DS08 -= 212;
			p_dsncsz_parm.m_iDataLength += 212;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 269);
		}
		if (m_b17 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 271);
			if (eel_dbsf(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae, m_iVerglNetto, m_b1, p_parm, 6) == 9)
				return 9;
			p_offset += 61;
			m_iLenData_DS08 -= 61;
			p_dsncsz_parm.m_iDataLength += 61;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 273);
		}
		if (m_b18 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 275);
			if (eel_dbtk(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae.m_iEZKV, 6) == 9)
				return 9;
			p_offset += 44;
			m_iLenData_DS08 -= 44;
			p_dsncsz_parm.m_iDataLength += 44;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 282);
		}

		// Unterdatensaetze DBFE
		if (m_iUnterdatensatz > 0) {
			// The number of DBFE sub-records comes from the header digit, 1 to 9. An invalid
			// sub-record indicator was reset to 0 above, so that case falls to the else branch and
			// no DBFE may follow.
			while (m_iAnzahlUnterdaten > 0) {
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
					return Misc.pfd_svchk_add_error(p_svchk, 292);
				if (eel_dbfe(p_svchk, p_data, p_offset, m_iLenData_DS08) == 9)
					return 9;
				p_offset += 76;
				m_iLenData_DS08 -= 76;
				p_dsncsz_parm.m_iDataLength += 76;
				m_iAnzahlUnterdaten--;
			}
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 292);
		}

		// restliche Bytes nur als Leerzeichen und nur mit Flag 2 zulaessig
		if (m_iLenData_DS08 > 0) {
			// Without flag 2, any surplus byte at all ends the check with error 292.
			if ((p_svchk.m_iFlags & 2) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 292);
			while (m_iLenData_DS08 > 0) {
				if (p_data[p_offset] != ' ') {
					return Misc.pfd_svchk_add_error(p_svchk, 292);
				}
				--m_iLenData_DS08;
				++p_offset;
			}
		}

		// Reaching this point means every announced block and sub-record was found and fully used
		// up.
		return p_svchk.m_iErrorCount;
	}

/**
 * Groups the checks for one EEL record layout; the nested classes carry results from a block check
 * back to eel_dslw_v7.
 */
	/**
	 * m_iAnFr is the number of 8-byte entries, which sets the DBFR block length.
	 *
	 * Result of eel_dbfr_v7: the error count and the number of dates the record announced.
	 */
	public static class pfd_svchk_eel_dbfr_return {
		public int m_iErrorCount;
		public int m_iAnFr;
	}
    /**
     * m_iAnVo is the number of 33-byte entries, which sets the DBVO block length.
     *
     * Result of the DBVO check: the error count from an early exit and the record count read from
     * the header.
     */
    public static class pfd_svchk_eel_dbvo_return {
        public int m_iErrorCount;
        public int m_iAnVo;
    }

//Test einer EEL-Version
static int eel_dslw_v7(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz_tmp, byte[] ds, int offs, int iMode, byte[] bytearrayPruefcode, Misc.Return_pfd_svchk_get_verarbdate iVerarbDate, int iBetrnrNext) throws Misc.PfdMaxErrorException{
// Checks one record: a fixed header of J/N flags, then one block for each flag set to J, in a
// fixed order, then m_iAnzDBFE DBFE blocks. A block check returning 9 aborts at once with 9;
// otherwise the error count is returned.
pfd_svchk_eel_dbal_return dbal_return = new pfd_svchk_eel_dbal_return();
pfd_svchk_eel_dbae_return dbae_return = new pfd_svchk_eel_dbae_return();
pfd_svchk_eel_dbmu_return dbmu_return = new pfd_svchk_eel_dbmu_return();
pfd_svchk_eel_dbfr_return dbfr_return = new pfd_svchk_eel_dbfr_return();
pfd_svchk_eel_dbvo_return dbvo_return = new pfd_svchk_eel_dbvo_return();
pfd_svchk_eel_dbza_return dbza_return = new pfd_svchk_eel_dbza_return();
// -1 stands for no value when the DBZA block is absent.
dbza_return.m_iAZBeginn2 = -1;
dbza_return.m_iAZBeginn3 = -1;
int iAZBeginn2 = -1;
int iAZBeginn3 = -1;
int i , j;
int iDSSize = ds.length;
int iTemp;
int iEVDatum, iEVZeit, iGebDat, iBetrNr;
int iStatus, iAnzDBFE, iBU, iKZ, iKzGekuendigt;
int iDBNA, iDBAN, iDBAL, iDBAE, iDBZA, iDBZE, iDBAW, iDBFR, iDBUN,
	iDBMU, iDBVO, iDBHE, iDBBE, iDBLT, iDBSF, iDBTK, iDBAP, iDBID;
int iVergleichNetto;

// DS NLW
j=205;
if(iDSSize != j){
	// From here m_iDataLength adds up the header and each block read, so it holds the length the
	// record should have.
	ds_ncsz_tmp.m_iDataLength = j;
	if(iDSSize < j){
		if((svchk.m_iFlags & 1) == 0){
			// A record shorter than the header is rejected whatever flag 1 says.
			return Misc.pfd_svchk_add_error(svchk, 292); //uncomplete;
		}
		if((iDSSize < j)){
			return Misc.pfd_svchk_add_error(svchk, 292);//uncomplete;
		}
	}
}
i=offs;

/* n lw ---------------------------------------------------------------------------*/
/*EVENT-TYPE*/
if(Misc.pfd_svchk_is_num(ds, i, 20) == false){
	// When the field is not numeric, all 20 bytes are skipped and no date or time is read.
	iEVDatum = -1;
	EEL_ADD_ERROR(svchk, 60); /* EV keine Zahl*/
	i+=20;
}
else{
	iEVDatum = Misc.pfd_svchk_get_date(ds, i, 1);/* EVENT DATUM */
	if(iEVDatum == -1){
		EEL_ADD_ERROR(svchk, 61); /* EV-Datum ungueltig */
	}
	else if((iVerarbDate.m_iVerarbDate != -1) && (iEVDatum > iVerarbDate.m_iVerarbDate)){
		EEL_ADD_ERROR(svchk, 62); /* EV-Datum nach Verarbeitungsdatum */
	}
	// 8 date bytes, 6 time bytes and 6 filler bytes together use the same 20 bytes.
	i+=8;
	iEVZeit = Misc.pfd_svchk_get_time(ds, i);/* EVENT UHRZEIT */
	if(iEVZeit == -1){
		EEL_ADD_ERROR(svchk, 63); /* EV-Zeit ungueltig */
	}
	else if(((iVerarbDate.m_iVerarbDate!= -1) && (iVerarbDate.m_iVerarbTime!= -1)) && (iEVDatum == iVerarbDate.m_iVerarbDate) && (iEVZeit > iVerarbDate.m_iVerarbTime)){
		EEL_ADD_ERROR(svchk, 62); /* EV-Zeitpunkt nach Verarbeitungszeitpunkt */
	}
	i+=6;
	i+=6; /* Filler */
}

/*STATUS*/
if(Misc.pfd_svchk_is_num(ds, i, 1) == false){
	iStatus=0;
	EEL_ADD_ERROR(svchk, 64); /* STA keine Zahl */
}
else if(iMode == 1){
	// In mode 1 the status must be '0'.
	if(!(ds[i] == '0')){
		EEL_ADD_ERROR(svchk, 304);
	}
	iStatus=0;
}
else{
	iStatus = ds[i] - '0';
	if(!((iStatus == 0) || (iStatus == 1))){
		EEL_ADD_ERROR(svchk, 65); /* ungueltiger Wert */
		// An invalid status is treated as 0, so no DBFE blocks are expected later.
		iStatus=0;
	}
}

i++;

/* Anzahl DBFE */
if(Misc.pfd_svchk_is_num(ds, i, 1) == false){
	EEL_ADD_ERROR(svchk, 67);/*  DBFE keine Zahl */
	iAnzDBFE=0;
}
else{
	iAnzDBFE = ds[i] - '0';
	// Status 0 allows no DBFE blocks and status 1 needs at least one; a single digit limits the
	// count to 9.
	if(iStatus==0){
		if(iAnzDBFE != 0){
			EEL_ADD_ERROR(svchk, 68); /* ungueltiger Wert in DBFE-Anzahl */
		}
	}
	else{
		if(iAnzDBFE == 0){
			EEL_ADD_ERROR(svchk, 305); /* Wert nicht groesser 0, obwohl DBFE vorhanden */
		}
	}
}
i++;

/*SVNR*/
if(Misc.pfd_svchk_is_empty(ds, i, 12) == false){
	switch(Misc.pfd_svchk_svnr(ds, i, iMode, 0).m_iReturn){
		case -1:
			EEL_ADD_ERROR(svchk, 72);
			break;
		case -2:
			EEL_ADD_ERROR(svchk, 73);
			break;
		case -3:
			EEL_ADD_ERROR(svchk, 74);
			break;
		case -4:
			EEL_ADD_ERROR(svchk, 75);
			break;
		case 0:
			break;
		default:
			EEL_ADD_ERROR(svchk, 71); /* SVNr ungueltig */
	}
}
i+=12;

/*GEBURTSDATUM*/
if(Misc.pfd_svchk_is_num(ds, i, 8) == false){
	EEL_ADD_ERROR(svchk, 77); /* Geburtsdatum keine Zahl */
}
else{
	iGebDat = Misc.pfd_svchk_get_gebdat(ds, i, 1);/* GEBURTSDATUM */
	if(iGebDat == -1){
		EEL_ADD_ERROR(svchk, 79); /* ungueltiges Geburtsdatum */
	}
	else if(iVerarbDate.m_iVerarbDate != -1){
		if(iGebDat < Misc.pfd_svchk_sub_150years(iVerarbDate.m_iVerarbDate)){
			EEL_ADD_ERROR(svchk, 80); /* Geburtsdatum vor Verarbeitungsdatum -150Jahre */
		}
		else if(iGebDat > iVerarbDate.m_iVerarbDate){
			EEL_ADD_ERROR(svchk, 81); /* Geburtsdatum nach Verarbeitungsdatum */
		}
	}
}
i+=8;

iBetrNr = Misc.pfd_svchk_get_int(ds, i, 8);/* Betriebsnummer */
// Error 82 covers both the number and the 7 bytes after it, which must be blank.
if(Misc.pfd_svchk_betrnr(iBetrNr, 2L, 0) != 0){
	EEL_ADD_ERROR(svchk, 82);
}
i+=8;

if(Misc.pfd_svchk_is_empty(ds, i, 7) == false){
	EEL_ADD_ERROR(svchk, 82);
}
i+=7;

i+=55; /* Filler */

/*VERTRAG*/
iTemp = Misc.pfd_svchk_get_int(ds, i, 8);
if((iTemp == -1) || (Misc.pfd_svchk_betrnr(iTemp, 2L, 0) != 0)){
	EEL_ADD_ERROR(svchk, 92);
}
else{ 
	if(iMode == 1){
		// In mode 1 these contract numbers are rejected with error 93.
		if((iTemp==15451439) ||(iTemp==32023311) || (iTemp==35382142) || (iTemp==37912580) || (iTemp==47056789)){
			EEL_ADD_ERROR(svchk, 93);
		}
	}
}
i+=8;

if(Misc.pfd_svchk_is_empty(ds, i, 7) == false){
	EEL_ADD_ERROR(svchk, 92);
}
i+=7;

// These 15 bytes are optional; when blank they are skipped unchecked.
if(Misc.pfd_svchk_is_empty(ds, i, 15) == false){
	iTemp = Misc.pfd_svchk_get_int(ds, i, 8);
	if((iTemp == -1) || (Misc.pfd_svchk_betrnr(iTemp, 2L, 0) != 0)){
		EEL_ADD_ERROR(svchk, 95);
	}
	i+=8;
	if(Misc.pfd_svchk_is_empty(ds, i, 7) == false){
		EEL_ADD_ERROR(svchk, 95);
	}
	i+=7;
}
else{
	i+=15;
}

// J is not allowed in mode 2; a value other than J or N is an error only in mode 1 and counts as
// N.
if(ds[i] == 'J'){
	iBU=1;
	if(iMode == 2){
		EEL_ADD_ERROR(svchk, 107);
	}
}
else if(ds[i] == 'N'){
	iBU=0;
}
else{
	iBU=0;
	if(iMode == 1){
		EEL_ADD_ERROR(svchk, 106);
	}
}
i++;

/* Kennzeichen */
if(Misc.pfd_svchk_is_num(ds, i, 2) == false){
	iKZ=0;
	EEL_ADD_ERROR(svchk, 113);
}
else{
	iKZ = Misc.pfd_svchk_get_int(ds, i, 2);
	switch(iKZ){
		// fuer falsche Werte
		default:
			EEL_ADD_ERROR(svchk, 116);
		// fuer richtige Werte
		case 4:
			break;
		case 1:
		case 2:
		case 3:
		case 11:
		case 12:
		case 21:
		case 22:
		case 23:
		case 31:
		case 41:
		case 51:
		case 61:
		case 71:
			// With a non-zero number, KZ 11/12, 22 and 31 each allow only certain numbers, and
			// flag 4 picks which ones; for KZ 22 47056789 is accepted in both cases.
			if(iBetrnrNext!=0){
				switch(iKZ){
					case 11:
					case 12:
						if((svchk.m_iFlags & 4) != 0){
							if(iBetrnrNext != 99300410){
								EEL_ADD_ERROR(svchk, 54);
							}
						}
						else if(iBetrnrNext != 66667777){
							EEL_ADD_ERROR(svchk, 54);
						}
						break;
					case 22:
						if((svchk.m_iFlags & 4) != 0){
							if((iBetrnrNext != 99300900) && (iBetrnrNext !=47056789)){
									EEL_ADD_ERROR(svchk, 55);

							}
						}
						else if((iBetrnrNext != 22672327) && (iBetrnrNext !=47056789)){
							EEL_ADD_ERROR(svchk, 55);
						}
						break;
					case 31:
						if((svchk.m_iFlags & 4) != 0){
							if(iBetrnrNext != 99300330){
								EEL_ADD_ERROR(svchk, 56);
							}
						}
						else if(iBetrnrNext != 76641777){
							EEL_ADD_ERROR(svchk, 56);
						}
						break;
					default:
						break;
				}
			}
	}
}
i+=2;
// In mode 1, KZ 41 may not be combined with BU = J.
if((iMode == 1)&& 
	(iKZ == 41)&&(iBU==1)){
		EEL_ADD_ERROR(svchk, 108);
}

/* gekuendigt-Kennzeichen */
if(ds[i] == 'J'){
	iKzGekuendigt=1;
	if(iMode == 2){
		EEL_ADD_ERROR(svchk, 127);
	}
}
else if(ds[i] == 'N'){
	iKzGekuendigt=0;

}
else{
	iKzGekuendigt=0;
	EEL_ADD_ERROR(svchk, 125);
}

// KZ 4 requires the gekuendigt flag to be J.
if((iKZ == 4) && (iKzGekuendigt==0)){
	EEL_ADD_ERROR(svchk, 119);
}

i++;

/* DBNA-Kennzeichen */
if(ds[i] == 'N'){
	iDBNA=0;
}
else if(ds[i] == 'J'){
	iDBNA=1;
}
else{
	iDBNA=0;
	EEL_ADD_ERROR(svchk, 130);
}
// In mode 1 DBNA must be J.
if((iMode == 1) &&(ds[i] !='J')){
		EEL_ADD_ERROR(svchk, 133);
}
i++;

/* DBAN-Kennzeichen */
if(ds[i] == 'N'){
	iDBAN=0;
}
else if(ds[i] == 'J'){
	iDBAN=1;
}
else{
	iDBAN=0;
	EEL_ADD_ERROR(svchk, 138);
}
// In mode 1 DBAN must be J.
if((iMode == 1) &&(ds[i] !='J')){
		EEL_ADD_ERROR(svchk, 141);
}
i++;

/* DBAL-Kennzeichen */
if(ds[i] == 'N'){
	iDBAL=0;
}
else if(ds[i] == 'J'){
	iDBAL=1;
}
else{
	iDBAL=0;
	EEL_ADD_ERROR(svchk, 147);
}
switch(iKZ){
	case 1:
	case 2:
	case 11:
	case 12:
	case 21:
	case 22:
	case 23:
	case 31:
		if((ds[i] !='J')){
				EEL_ADD_ERROR(svchk, 151);
		}
		break;
	case 3:
	case 41:
	case 51:
	case 61:
	case 71:
		if((ds[i] !='N')){
			EEL_ADD_ERROR(svchk, 153);
		}
		break;
	default:
		break;
}
i++;

/* DBAE-Kennzeichen */
if(ds[i] == 'N'){
	iDBAE=0;
}
else if(ds[i] == 'J'){
	iDBAE=1;
}
else{
	iDBAE=0;
	EEL_ADD_ERROR(svchk, 156);
}
switch(iKZ){
	case 1:
	case 2:
	case 11:
	case 12:
	case 21:
	case 22:
	case 23:
	case 31:
		if((ds[i] !='J')){
				EEL_ADD_ERROR(svchk, 160);
		}
		break;
	case 41:
	case 51:
	case 61:
	case 71:
		if((ds[i] !='N')){
			EEL_ADD_ERROR(svchk, 161);
		}
		break;
	default:
		break;
}

i++;

/* DBZA-Kennzeichen */
if(ds[i] == 'N'){
	iDBZA=0;
}
else if(ds[i] == 'J'){
	iDBZA=1;
}
else{
	iDBZA=0;
	EEL_ADD_ERROR(svchk, 166);
}

switch (iKZ){
	case 2:
	case 23:
	case 41:
	case 51:
	case 61:
	case 71:
			if(ds[i] != 'N'){
				EEL_ADD_ERROR(svchk, 170);
			}
			break;
	default:
			break;
}
i++;

/* DBZE-Kennzeichen */
if(ds[i] == 'N'){
	iDBZE=0;
}
else if(ds[i] == 'J'){
	iDBZE=1;
}
else{
	iDBZE=0;
	EEL_ADD_ERROR(svchk, 175);
}
switch(iKZ){
	case 1:
	case 3:
	case 11:
	case 12:
	case 21:
	case 22:
	case 31:
	case 41:
	case 51:
	case 61:
	case 71:
		if(ds[i] !='N'){
				EEL_ADD_ERROR(svchk, 183);
		}
		break;
	case 2:
	case 23:
		if(ds[i] != 'J'){
				EEL_ADD_ERROR(svchk, 181);
		}
		break;
	default:
		break;
}
i++;

/* DBAW-Kennzeichen */
if(ds[i] == 'N'){
	iDBAW=0;
}
else if(ds[i] == 'J'){
	iDBAW=1;
}
else{
	iDBAW=0;
	EEL_ADD_ERROR(svchk, 188);
}
switch(iKZ){
	case 41:
	case 51:
	case 61:
	case 71:
		if(ds[i] !='N'){
				EEL_ADD_ERROR(svchk, 192);
		}
		break;
	default:
		break;
}
i++;

/* DBFR-Kennzeichen */
if(ds[i] == 'N'){
	iDBFR=0;
}
else if(ds[i] == 'J'){
	iDBFR=1;
}
else{
	iDBFR=0;
	EEL_ADD_ERROR(svchk, 197);
}
switch(iKZ){
	case 1:
	case 3:
	case 11:
	case 12:
	case 21:
	case 22:
	case 31:
	case 41:
	case 51:
	case 61:
	case 71:
		if(ds[i] !='N'){
				EEL_ADD_ERROR(svchk, 202);
		}
		break;
	case 2:
	case 23:
			if(ds[i]!= 'J'){
				EEL_ADD_ERROR(svchk, 201);
			}
			break;
	default:
		break;
}
i++;

/* DBUN-Kennzeichen */
if(ds[i] == 'N'){
	iDBUN=0;
}
else if(ds[i] == 'J'){
	iDBUN=1;
}
else{
	iDBUN=0;
	EEL_ADD_ERROR(svchk, 205);
}
switch(iKZ){
	case 1:
	case 2:
	case 3:
	case 11:
	case 12:
	case 31:
	case 51:
	case 61:
	case 71:
		if(ds[i] !='N'){
				EEL_ADD_ERROR(svchk, 209);
		}
		break;
	case 21:
	case 22:
	case 23:
		// For KZ 21 to 23, DBUN may be left out only when the gekuendigt flag is J.
		if((ds[i] !='J') && (iKzGekuendigt == 0)){
				EEL_ADD_ERROR(svchk, 211);
		}
		break;
	default:
		break;
}
i++;

/* DBMU-Kennzeichen */
if(ds[i] == 'N'){
	iDBMU=0;
}
else if(ds[i] == 'J'){
	iDBMU=1;
}
else{
	iDBMU=0;
	EEL_ADD_ERROR(svchk, 217);
}
switch(iKZ){
	case 1:
	case 2:
	case 11:
	case 12:
	case 21:
	case 22:
	case 23:
	case 31:
	case 41:
	case 51:
	case 61:
	case 71:
		if(ds[i] != 'N'){
			EEL_ADD_ERROR(svchk, 223);
		}
		break;
	case 3:
		if(ds[i] != 'J'){
			EEL_ADD_ERROR(svchk, 221);
		}
		break;
	default:
		break;
}
i++;

/* DBVO-Kennzeichen */
if(ds[i] == 'N'){
	iDBVO=0;
}
else if(ds[i] == 'J'){
	iDBVO=1;
}
else{
	iDBVO=0;
	EEL_ADD_ERROR(svchk, 235);
}
switch(iKZ){
	case 1:
	case 2:
	case 3:
	case 11:
	case 12:
	case 21:
	case 22:
	case 23:
	case 31:
	case 51:
	case 71:
		if(ds[i] != 'N'){
			EEL_ADD_ERROR(svchk, 241);
		}
		break;
	case 41:
	case 61:
		if(ds[i] != 'J'){
			EEL_ADD_ERROR(svchk, 239);
		}
		break;
	default:
		break;
}
i++;

/* DBHE-Kennzeichen */
if(ds[i] == 'N'){
	iDBHE=0;
}
else if(ds[i] == 'J'){
	iDBHE=1;
}
else{
	iDBHE=0;
	EEL_ADD_ERROR(svchk, 245);
}
switch(iKZ){
	case 1:
	case 2:
	case 3:
	case 11:
	case 12:
	case 21:
	case 22:
	case 23:
	case 31:
	case 41:
	case 51:
	case 61:
		if(ds[i] != 'N'){
			EEL_ADD_ERROR(svchk, 251);
		}
		break;
	case 71:
		if(ds[i] != 'J'){
			EEL_ADD_ERROR(svchk, 249);
		}
		break;
	default:
		break;
}
i++;

/* DBBE-Kennzeichen */
if(ds[i] == 'N'){
	iDBBE=0;
}
else if(ds[i] == 'J'){
	iDBBE=1;
}
else{
	iDBBE=0;
	EEL_ADD_ERROR(svchk, 254);
}
switch(iKZ){
	case 1:
	case 2:
	case 3:
	case 11:
	case 12:
	case 21:
	case 22:
	case 23:
	case 31:
	case 41:
	case 61:
	case 71:
		if(ds[i] != 'N'){
			EEL_ADD_ERROR(svchk, 260);
		}
		break;
	case 51:
		if(ds[i] != 'J'){
			EEL_ADD_ERROR(svchk, 258);
		}
		break;
	default:
		break;
}
i++;

/* DBLT-Kennzeichen */
if(ds[i] == 'N'){
	iDBLT=0;
}
else if(ds[i] == 'J'){
	iDBLT=1;
}
else{
	iDBLT=0;
	EEL_ADD_ERROR(svchk, 263);
}
switch(iKZ){
	case 3:
	case 2:
	case 21:
	case 1:
	case 23:
	case 51:
	case 61:
	case 41:
	case 71:
		if(ds[i] != 'N'){
			EEL_ADD_ERROR(svchk, 268);
		}
		break;
	case 11:
	case 12:
	case 22:
	case 31:
		if(ds[i] != 'J'){
			EEL_ADD_ERROR(svchk, 267);
		}
		break;
	default:
		break;
}
i++;

/* DBSF-Kennzeichen */
if(ds[i] == 'N'){
	iDBSF=0;
}
else if(ds[i] == 'J'){
	iDBSF=1;
}
else{
	iDBSF=0;
	EEL_ADD_ERROR(svchk, 270);
}
switch(iKZ){
	case 41:
	case 51:
	case 61:
	case 71:
		if(ds[i] != 'N'){
			EEL_ADD_ERROR(svchk, 272);
		}
		break;
	default:
		break;
}
i++;

/* DBTK-Kennzeichen */
if(ds[i] == 'N'){
	iDBTK=0;
}
else if(ds[i] == 'J'){
	iDBTK=1;
}
else{
	iDBTK=0;
	EEL_ADD_ERROR(svchk, 274);
}
switch(iKZ){
	case 11:
	case 12:
	case 31:
	case 41:
	case 51:
	case 61:
	case 71:
		if(ds[i] != 'N'){
			EEL_ADD_ERROR(svchk, 276);
		}
		break;
	default:
		break;
}
i++;

/* DBAP-Kennzeichen */
if(ds[i] == 'N'){
	iDBAP=0;
}
else if(ds[i] == 'J'){
	iDBAP=1;
}
else{
	iDBAP=0;
	EEL_ADD_ERROR(svchk, 283);
}
// DBAP must be J unless the gekuendigt flag is J.
if((iKzGekuendigt==0) && (ds[i] != 'J')){
		EEL_ADD_ERROR(svchk, 285);
}
i++;

/* DBID-Kennzeichen */
if(ds[i] == 'N'){
	iDBID=0;
}
else if(ds[i] == 'J'){
	iDBID=1;
}
else{
	iDBID=0;
	EEL_ADD_ERROR(svchk, 289);
}
i++;

if(iDSSize < j){
	if((iDBNA==0)&&(iDBAN==0)&&(iDBAL==0)&&(iDBAE==0)&&(iDBZA==0)&&(iDBZE==0)&&
		(iDBAW==0)&&(iDBFR==0)&&(iDBUN==0)&&(iDBMU==0)&&(iDBVO==0)&&(iDBHE==0)&&
		(iDBBE==0)&&(iDBLT==0)&&(iDBSF==0)&&(iDBTK==0)&&(iDBAP==0)&&(iDBID==0)){
			return svchk.m_iErrorCount;
	}
	else{
		return Misc.pfd_svchk_add_error(svchk, 292); //uncomplete Packet;
	}
}
else{
	// From here iDSSize counts the bytes left after the header, and every block read takes its
	// fixed length from it.
	iDSSize-=j;
}

/* DBNA ---------------------------------------------------------------------------*/
if(iDBNA == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 135);
	}
	if(eel_dbna(svchk, ds, i, iDSSize, iMode, iVerarbDate, 6) == 9){
		return 9;
	}
	i += 125;
	iDSSize -= 125;
	ds_ncsz_tmp.m_iDataLength += 125;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 136);
}

/* DBAN ---------------------------------------------------------------------------*/
if(iDBAN == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 143);
	}
	if(eel_dban(svchk, ds, i, iDSSize, iMode, iVerarbDate) == 9){
		return 9;
	}
	i += 133;
	iDSSize -= 133;
	ds_ncsz_tmp.m_iDataLength += 133;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 145);
}

/* DBAL ---------------------------------------------------------------------------*/
if(iDBAL == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 149);
	}
	dbal_return = eel_dbal_v6(svchk, ds, i, iDSSize, iEVDatum, iKZ, iBetrNr, 
		iDBZA, iDBTK, iBU, iKzGekuendigt, iVerarbDate, 7);
	if( dbal_return.m_iErrorCount ==9){
		return 9;
	}
	// DBAE reads iVergleichNetto; -1 means no DBAL block was present.
	iVergleichNetto = dbal_return.m_iVergleichNetto;
	i += 100;
	iDSSize -= 100;
	ds_ncsz_tmp.m_iDataLength += 100;
}
else{
	iVergleichNetto = -1;
	if((Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, ds, i, iDSSize) != 0)){
		return Misc.pfd_svchk_add_error(svchk, 154);
	}
}

/* DBAE ---------------------------------------------------------------------------*/
if(iDBAE == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 158);
	}
	dbae_return = eel_dbae_v7(svchk, ds, i, iDSSize, iKZ, iVergleichNetto, iDBZA, 
		dbal_return.m_iMMKUG, iKzGekuendigt, iVerarbDate, 7);
	if(dbae_return.m_iErrorCount == 9){
		return 9;
	}
	i += 173;
	iDSSize -= 173;
	ds_ncsz_tmp.m_iDataLength += 173;
}
else{
	// Without a DBAE block, later checks get 0 amounts and -1 for the EAZ dates; a new object
	// alone would hold 0 in the dates.
	dbae_return.m_iDBAE = 0;
	dbae_return.m_iBruttoAE2 = 0;
	dbae_return.m_iBruttoAE3 = 0;
	dbae_return.m_iEAZBeginn1 = -1;
	dbae_return.m_iEAZBeginn2 = -1;
	dbae_return.m_iEAZBeginn3 = -1;
	dbae_return.m_iEAZEnde1 = -1;
	dbae_return.m_iEAZEnde2 = -1;
	dbae_return.m_iEAZEnde3 = -1;
	dbae_return.m_iEntgart = 0;
	dbae_return.m_iNettoAE2 = 0;
	dbae_return.m_iNettoAE3 = 0;
	dbae_return.m_iEZKV = 0;
	dbae_return.m_iEZRV = 0;
	dbae_return.m_iEZALV = 0;
	dbae_return.m_iUMGEWAE = 0;
	dbae_return.m_iBrutto1 = 0;
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, ds, i, iDSSize) != 0){
		return Misc.pfd_svchk_add_error(svchk, 164);
	}
}

/* DBZA ---------------------------------------------------------------------------*/
if(iDBZA == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 168);
	}
	dbza_return = eel_dbza(svchk, ds, i, iDSSize, dbae_return, 7);
	if(dbza_return.m_iErrorCount == 9){
		return 9;
	}
	// Kept for the DBAW and DBUN checks, which come later in the record.
	iAZBeginn2 = dbza_return.m_iAZBeginn2;
	iAZBeginn3 = dbza_return.m_iAZBeginn3;
	i += 60;
	iDSSize -= 60;
	ds_ncsz_tmp.m_iDataLength += 60;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 172);
}

/* DBZE ---------------------------------------------------------------------------*/
if(iDBZE == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 178);
	}
	if(eel_dbze(svchk, ds, i, iDSSize, iMode, dbae_return, 7, iKzGekuendigt, iVerarbDate) == 9){
		return 9;
	}
	i += 16;
	iDSSize -= 16;
	ds_ncsz_tmp.m_iDataLength += 16;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 185);
}

/* DBAW ---------------------------------------------------------------------------*/
if(iDBAW == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 190);
	}
	if(eel_dbaw(svchk, ds, i, iDSSize, dbae_return, iAZBeginn2, iAZBeginn3, 7) == 9){
		return 9;
	}
	i += 10;
	iDSSize -= 10;
	ds_ncsz_tmp.m_iDataLength += 10;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 194);
}

/* DBFR ---------------------------------------------------------------------------*/
if(iDBFR == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 199);
	}
	dbfr_return.m_iAnFr = 0;
	dbfr_return = eel_dbfr_v7(svchk, ds, i, iDSSize, iKzGekuendigt, iKZ, iVerarbDate);
	if(dbfr_return.m_iErrorCount == 9){
		return 9;
	}
	// The length grows with the number of entries, e.g. 3 entries take 11 + 3 * 8 = 35 bytes.
	i += 11 + dbfr_return.m_iAnFr * 8;
	iDSSize -= 11 + dbfr_return.m_iAnFr * 8;
	ds_ncsz_tmp.m_iDataLength += 11 + dbfr_return.m_iAnFr * 8;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 203);
}

/* DBUN ---------------------------------------------------------------------------*/
if(iDBUN == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 207);
	}
	if(eel_dbun(svchk, ds, i, iDSSize, iEVDatum, dbae_return, iBetrnrNext, 7, iKZ, iKzGekuendigt, iVerarbDate, iAZBeginn2, iAZBeginn3) == 9){
		return 9;
	}
	i += 79;
	iDSSize -= 79;
	ds_ncsz_tmp.m_iDataLength += 79;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 210);
}

/* DBMU ---------------------------------------------------------------------------*/
if(iDBMU == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 219);
	}
	dbmu_return = eel_dbmu_v7(svchk, ds, i, iDSSize, iMode, iKZ, iDBAE, iVerarbDate, iKzGekuendigt, 7);
	if(dbmu_return.m_iErrorCount == 9){
		return 9;
	}
	i += 216;
	iDSSize -= 216;
	ds_ncsz_tmp.m_iDataLength += 216;
	// Dates are compared as integers in the form of 20130101. Before 20130318 the KZ 3 rules apply
	// outside mode 1; from that date on they apply only when the gekuendigt flag is N.
	if(iVerarbDate.m_iVerarbDate >= 20130101){
		if(iDBZA == 1){
			if(iVerarbDate.m_iVerarbDate < 20130318){
				if((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0) && (iMode != 1)){
					EEL_ADD_ERROR(svchk, 173);
				}
			}
			else{
				if((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0) && (iKzGekuendigt == 0)){
					EEL_ADD_ERROR(svchk, 173);
				}
			}
		}
		if(iDBAW == 1){
			if(iVerarbDate.m_iVerarbDate < 20130318){
				if((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0) && (iMode != 1)){
					EEL_ADD_ERROR(svchk, 195);
				}
			}
			else{
				if((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0) && (iKzGekuendigt == 0)){
					EEL_ADD_ERROR(svchk, 195);
				}
			}
		}
	}
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 224);
}

/* DBVO ---------------------------------------------------------------------------*/
if(iDBVO == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 237);
	}
	dbvo_return = eel_dbvo_v7(svchk, ds, i, iDSSize, iKZ, iKzGekuendigt, iVerarbDate, 7, iBetrnrNext);
	if(dbvo_return.m_iErrorCount == 9){
		return 9;
	}
	// For example, 2 entries take 24 + 2 * 33 = 90 bytes.
	i += 24 + dbvo_return.m_iAnVo * 33;
	iDSSize -= 24 + dbvo_return.m_iAnVo * 33;
	ds_ncsz_tmp.m_iDataLength += 24 + dbvo_return.m_iAnVo * 33;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 242);
}

/* DBHE ---------------------------------------------------------------------------*/
if(iDBHE == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 247);
	}
	if(eel_dbhe(svchk, ds, i, iDSSize, 7, iKZ) == 9){
		return 9;
	}
	i += 29;
	iDSSize -= 29;
	ds_ncsz_tmp.m_iDataLength += 29;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 252);
}

/* DBBE ---------------------------------------------------------------------------*/
if(iDBBE == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 256);
	}
	if(eel_dbbe(svchk, ds, i, iDSSize, 7) == 9){
		return 9;
	}
	i += 28;
	iDSSize -= 28;
	ds_ncsz_tmp.m_iDataLength += 28;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 261);
}

/* DBLT ---------------------------------------------------------------------------*/
if(iDBLT == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 265);
	}
	if(eel_dblt(svchk, ds, i, iDSSize, iKZ, iKzGekuendigt, 7, 0) == 9){
		return 9;
	}
	i += 197;
	iDSSize -= 197;
	ds_ncsz_tmp.m_iDataLength += 197;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 269);
}


/* DBSF ---------------------------------------------------------------------------*/
if(iDBSF == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 271);
	}
	if(eel_dbsf(svchk, ds, i, iDSSize, dbae_return, iVergleichNetto, iKzGekuendigt, iVerarbDate, 7) == 9){
		return 9;
	}
	i += 58;
	iDSSize -= 58;
	ds_ncsz_tmp.m_iDataLength += 58;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 273);
}

/* DBTK ---------------------------------------------------------------------------*/
if(iDBTK == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 275);
	}
	if(eel_dbtk(svchk, ds, i, iDSSize, dbae_return.m_iEZKV, 7) == 9){
		return 9;
	}
	i += 52;
	iDSSize -= 52;
	ds_ncsz_tmp.m_iDataLength += 52;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 282);
}

/* DBAP ---------------------------------------------------------------------------*/
if(iDBAP == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAP, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 287);
	}
	if(eel_dbap(svchk, ds, i, iDSSize) == 9){
		return 9;
	}
	i += 321;
	iDSSize -= 321;
	ds_ncsz_tmp.m_iDataLength += 321;
}

/* DBID ---------------------------------------------------------------------------*/
if(iDBID == 1){
	if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBID, 0, ds, i, iDSSize) == 0){
		return Misc.pfd_svchk_add_error(svchk, 290);
	}
	if(eel_dbid(svchk, ds, i, iDSSize) == 9){
		return 9;
	}
	i += 44;
	iDSSize -= 44;
	ds_ncsz_tmp.m_iDataLength += 44;
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBID, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 291);
}

/* DBFE ---------------------------------------------------------------------------*/
if(iStatus>0){
	// Reads exactly the number of 76-byte blocks given in the header; a missing block ends the
	// check with 292.
	for(; iAnzDBFE>0; iAnzDBFE--){
		if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, ds, i, iDSSize) == 0){
			return Misc.pfd_svchk_add_error(svchk, 292);
		}
		if(eel_dbfe(svchk, ds, i, iDSSize) == 9){
			return 9;
		}
		i += 76;
		iDSSize -= 76;
		ds_ncsz_tmp.m_iDataLength += 76;
	}
}
else if(Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, ds, i, iDSSize) != 0){
	return Misc.pfd_svchk_add_error(svchk, 292);
}

// Rest des Datensatzes: nur Leerzeichen und nur wenn erlaubt
if(iDSSize > 0){
	// Bytes left over are allowed only with flag 2, and only as spaces.
	if((svchk.m_iFlags & 2) == 0){
		return Misc.pfd_svchk_add_error(svchk, 292);
	}
	while(iDSSize > 0){
		if(ds[i] != ' '){
			return Misc.pfd_svchk_add_error(svchk, 292);
		}
		iDSSize--;
		i++;
	}
}

return svchk.m_iErrorCount;
}


    /**
     * Checks one record: it walks the fixed part with pos as the read cursor, then the optional
     * data blocks in a fixed order. It returns the error count, 9 when a block check aborts, or
     * the result of pfd_svchk_add_error for a hard structural error.
     */
    static int eel_dslw_v8(
            Misc.PFD_SVCHK svchk,
            Misc.Return_pfd_svchk_ds_ncsz p_ret_ds_ncsz,
            final byte newsatz[],
            int iStartPos,
            int FileTyp,
            byte[] OldRecId,
            Misc.Return_pfd_svchk_get_verarbdate verarbDat_return,
            int iBetrnrNext,
            int svnnversion
    )
            throws Misc.PfdMaxErrorException {

        pfd_svchk_eel_dbal_return dbal_return = new pfd_svchk_eel_dbal_return();
        pfd_svchk_eel_dbae_return dbae_return = new pfd_svchk_eel_dbae_return();
        pfd_svchk_eel_dbmu_return dbmu_return = new pfd_svchk_eel_dbmu_return();
        pfd_svchk_eel_dbvo_return dbvo_return = new pfd_svchk_eel_dbvo_return();
        pfd_svchk_eel_dbza_return dbza_return = new pfd_svchk_eel_dbza_return();
        dbza_return.m_iAZBeginn2 = -1;
        dbza_return.m_iAZBeginn3 = -1;
        int iAZBeginn2 = -1;
        int iAZBeginn3 = -1;
        int iDatumAB = -1;
        int iLeer7 = 0;
        int iLeer8 = 0;

        int iTemp;
        int iDSSize;
        int pos = iStartPos; /* Position im Satz */
        int count2;
        int count = 0;
        int iDatumVon;
        int iDopplMV = 0;
        int iDopplRK = 0;
        int iBetrnr;
        int iVerglNetto;

        // Records shorter than 219 bytes are rejected with 292. Longer ones go on, and
        // m_iDataLength starts at 219 so that block lengths can be added to it.
        iDSSize = (newsatz).length;
        if (iDSSize != 219) {
            p_ret_ds_ncsz.m_iDataLength = 219;

            if (iDSSize < 219) {
                if ((svchk.m_iFlags & 1) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (iDSSize < 219) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
            }
        }

        /* Beginn Zeitraum: Datum, Uhrzeit und 6 weitere Stellen */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 20)) {
            iDatumVon = -1;
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 60);
            } else {
                EEL_ADD_ERROR(svchk, 61);
            }
            pos += 20;
        } else {
            iDatumVon = Misc.pfd_svchk_get_date(newsatz, pos, 1);
            if (iDatumVon == -1) {
                EEL_ADD_ERROR(svchk, 61);
            } else if ((verarbDat_return.m_iVerarbDate != -1)
                    && (iDatumVon > verarbDat_return.m_iVerarbDate)) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 8;

            iTemp = Misc.pfd_svchk_get_time(newsatz, pos);
            if (iTemp == -1) {
                EEL_ADD_ERROR(svchk, 63);
            } else if ((verarbDat_return.m_iVerarbDate != -1)
                    && (verarbDat_return.m_iVerarbTime != -1)
                    && (iDatumVon == verarbDat_return.m_iVerarbDate)
                    && (iTemp > verarbDat_return.m_iVerarbTime)) {
                EEL_ADD_ERROR(svchk, 62);
            }
            pos += 6;

            pos += 6;
        }

        /* DOPPELTBLATT */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 1)) {
            iDopplMV = 0;
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 64);
            } else {
                EEL_ADD_ERROR(svchk, 65);
            }
        } else if (FileTyp == 1) {
            if (newsatz[pos] != '0') {
                if (svnnversion == 8) {
                    EEL_ADD_ERROR(svchk, 304);
                } else {
                    EEL_ADD_ERROR(svchk, 66);
                }
            }
            iDopplMV = 0;
        } else {
            iDopplMV = newsatz[pos] - '0';
            if ((iDopplMV != 0) && (iDopplMV != 1)) {
                EEL_ADD_ERROR(svchk, 65);
                iDopplMV = 0;
            }
        }
        pos += 1;

        /* Anzahl Doppelt */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 1)) {
            EEL_ADD_ERROR(svchk, 67);
            iDopplRK = 0;
        } else {
            iDopplRK = newsatz[pos] - '0';
            // The count must be 0 without a double sheet and non-zero with one; it later sets how
            // many DBFE blocks are read.
            if (iDopplMV == 0) {
                if (iDopplRK != 0) {
                    EEL_ADD_ERROR(svchk, 68);
                }
            } else if (iDopplRK == 0) {
                if (svnnversion == 8) {
                    EEL_ADD_ERROR(svchk, 305);
                } else {
                    EEL_ADD_ERROR(svchk, 69);
                }
            }
        }
        pos += 1;

        /* SVNR */
        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 12)) {

            switch (Misc.pfd_svchk_svnr(newsatz,
                    pos,
                    FileTyp,
                    0).m_iReturn) {
                case -4:
                    EEL_ADD_ERROR(svchk, 75);
                    break;
                case -3:
                    EEL_ADD_ERROR(svchk, 74);
                    break;
                case -2:
                    EEL_ADD_ERROR(svchk, 73);
                    break;
                case -1:
                    EEL_ADD_ERROR(svchk, 72);
                    break;
                case 0:
                    break;
                default:
                    EEL_ADD_ERROR(svchk, 71);
                    break;
            } /* switch */

        } /* if */
        pos += 12;

        /* Geburtsdatum */
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 8)) {
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 77);
            } else {
                EEL_ADD_ERROR(svchk, 79);
            }
        } else {
            iTemp = Misc.pfd_svchk_get_gebdat(newsatz, pos, 1);
            if (iTemp == -1) {
                EEL_ADD_ERROR(svchk, 79);
            } else if (verarbDat_return.m_iVerarbDate != -1) {
                if (iTemp < Misc.pfd_svchk_sub_150years(verarbDat_return.m_iVerarbDate)) {
                    EEL_ADD_ERROR(svchk, 80);
                } else if (iTemp > verarbDat_return.m_iVerarbDate) {
                    EEL_ADD_ERROR(svchk, 81);
                }
            }
        }
        pos += 8;

        /* Betriebsnummer, 8 Stellen + 7 Blank */
        iBetrnr = Misc.pfd_svchk_get_int(newsatz, pos, 8);
        if (Misc.pfd_svchk_betrnr(iBetrnr, 2L, 0) != 0) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 8;

        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
            EEL_ADD_ERROR(svchk, 82);
        }
        pos += 7;

        /* Name, wird weiter unten geprueft */
        byte[] bytearrayName = Misc.pfd_svchk_cpy(newsatz, pos, 32, 32);
        pos += 32;

        // The emptiness of these two fields is only recorded here; whether it is an error is
        // decided together with the name check.
        if (Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
            iLeer7 = 1;
        }
        pos += 7;

        if (Misc.pfd_svchk_is_empty(newsatz, pos, 8)) {
            iLeer8 = 1;
        }
        pos += 8;

        /* Datum und Uhrzeit, nur wenn nicht mit Nullen belegt */
        if (Misc.pfd_svchk_cmp(newsatz, pos, Misc.m_bytearray00000000000000000000, 0, 20) != 0) {
            if (!Misc.pfd_svchk_is_num(newsatz, pos, 20)) {
                EEL_ADD_ERROR(svchk, 87);
                pos += 20;
            } else {
                iTemp = Misc.pfd_svchk_get_date(newsatz, pos, 1);
                if (iTemp == -1) {
                    EEL_ADD_ERROR(svchk, 87);
                } else if ((iDatumVon != -1)
                        && (iTemp < iDatumVon)) {
                    EEL_ADD_ERROR(svchk, 88);
                }
                pos += 8;

                if (Misc.pfd_svchk_get_time(newsatz, pos) == -1) {
                    EEL_ADD_ERROR(svchk, 89);
                }
                pos += 6;

                pos += 6;
            }
        } else {
            pos += 20;
        }

        // Version 8 expects "00" in these two bytes; later versions expect blanks.
        if (svnnversion == 8) {
            if ((newsatz[pos] != '0') || (newsatz[pos + 1] != '0')) {
                EEL_ADD_ERROR(svchk, 90);
            }
        } else if (!Misc.pfd_svchk_is_empty(newsatz, pos, 2)) {
            EEL_ADD_ERROR(svchk, 91);
        }
        pos += 2;

        /* zweite Betriebsnummer, 8 Stellen + 7 Blank */
        int iBetrnr2 = Misc.pfd_svchk_get_int(newsatz, pos, 8);
        // get_int returning -1 counts as invalid, like a failed number check. The listed values
        // are refused only in FileTyp 1.
        if ((iBetrnr2 != -1)
                && (Misc.pfd_svchk_betrnr(iBetrnr2, 2L, 0) == 0)) {
            if (FileTyp == 1) {
                switch (iBetrnr2) {
                    case 15451439:
                    case 32023311:
                    case 35382142:
                    case 37912580:
                    case 47056789:
                        EEL_ADD_ERROR(svchk, 93);
                        break;
                    default:
                        break;
                }
            }
        } else {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 8;

        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
            EEL_ADD_ERROR(svchk, 92);
        }
        pos += 7;

        /* optionale dritte Betriebsnummer, 8 Stellen + 7 Blank */
        if (!Misc.pfd_svchk_is_empty(newsatz, pos, 15)) {

            int iBetrnr3 = Misc.pfd_svchk_get_int(newsatz, pos, 8);
            if ((iBetrnr3 == -1)
                    || (Misc.pfd_svchk_betrnr(iBetrnr3, 2L, 0) != 0)) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 8;

            if (!Misc.pfd_svchk_is_empty(newsatz, pos, 7)) {
                EEL_ADD_ERROR(svchk, 95);
            }
            pos += 7;
        } else {
            pos += 15;
        }

        /* Kennzeichen J/N */
        int iEelKz;
        // J is not allowed in FileTyp 2. A missing or invalid mark counts as N but is reported
        // only in FileTyp 1.
        switch (newsatz[pos]) {
            case 'J':
                iEelKz = 1;
                if (FileTyp == 2) {
                    EEL_ADD_ERROR(svchk, 107);
                }
                break;
            case 'N':
                iEelKz = 0;
                break;
            default:
                iEelKz = 0;
                if (FileTyp == 1) {
                    EEL_ADD_ERROR(svchk, 106);
                }
                break;
        }
        pos += 1;

        /* Art des Entgelts */
        int iKZ;
        // A non-numeric Art is treated as 0. That value falls into the default branch of every
        // switch on iKZ below, so no block is required or forbidden for it.
        if (!Misc.pfd_svchk_is_num(newsatz, pos, 2)) {
            iKZ = 0;
            if (svnnversion < 9) {
                EEL_ADD_ERROR(svchk, 113);
            } else {
                EEL_ADD_ERROR(svchk, 114);
            }
        } else {
            iKZ = Misc.pfd_svchk_get_int(newsatz, pos, 2);
        }
        pos += 2;

        /* Kennz. J/N, -1 bei ungueltigem Wert */
        int iKzGekuendigt;
        switch (newsatz[pos]) {
            case 'J':
                iKzGekuendigt = 1;
                if ((svnnversion < 9) && (FileTyp == 2)) {
                    EEL_ADD_ERROR(svchk, 127);
                }
                break;
            case 'N':
                iKzGekuendigt = 0;
                break;
            default:
                // -1 fails every "iKzGekuendigt == 0" test below, so below version 10 the checks
                // guarded by it are skipped for an invalid mark as well as for J.
                iKzGekuendigt = -1;
                EEL_ADD_ERROR(svchk, 125);
                break;
        }
        pos += 1;

        /* Name und Leerfelder pruefen */
        if ((iKzGekuendigt == 0) || (svnnversion >= 10)) {
            if (Misc.pfd_svchk_azvu(bytearrayName, 0, 32, svchk.m_iCharset) != 0) {
                EEL_ADD_ERROR(svchk, 83);
            }
            if ((iLeer7 == 1) && (FileTyp == 1)) {
                EEL_ADD_ERROR(svchk, 84);
            }
            if ((iLeer8 == 1) && (FileTyp == 1)) {
                EEL_ADD_ERROR(svchk, 86);
            }
        }

        // Art values outside this list are an error only when the name checks above also apply.
        switch (iKZ) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                /* bestimmte Arten nur bei bestimmten Versicherungsnummern, abhaengig von Flag 4 */
                if (iBetrnrNext != 0) {
                    if ((iKZ == 11) || (iKZ == 12)) {
                        if ((svchk.m_iFlags & 4) != 0) {
                            if (iBetrnrNext != 99300410) {
                                EEL_ADD_ERROR(svchk, 54);
                            }
                        } else {
                            if (iBetrnrNext != 66667777) {
                                EEL_ADD_ERROR(svchk, 54);
                            }
                        }
                    } else if (iKZ == 22) {
                        if ((svchk.m_iFlags & 4) != 0) {
                            if ((iBetrnrNext != 99300900) && (iBetrnrNext != 47056789)) {
                                EEL_ADD_ERROR(svchk, 55);
                            }
                        } else {
                            if ((iBetrnrNext != 22672327) && (iBetrnrNext != 47056789)) {
                                EEL_ADD_ERROR(svchk, 55);
                            }
                        }
                    } else if (iKZ == 31) {
                        if ((svchk.m_iFlags & 4) != 0) {
                            if (iBetrnrNext != 99300330) {
                                EEL_ADD_ERROR(svchk, 56);
                            }
                        } else {
                            if (iBetrnrNext != 76641777) {
                                EEL_ADD_ERROR(svchk, 56);
                            }
                        }
                    }
                }

                if ((iKZ == 99) && (svnnversion < 9)) {
                    EEL_ADD_ERROR(svchk, 117);
                }
                break;

            default:
                if ((iKzGekuendigt == 0) || (svnnversion >= 10)) {
                    EEL_ADD_ERROR(svchk, 115);
                }
                break;
        } /* switch -- iKZ */

        if ((FileTyp == 1) && (iEelKz == 1)
                && ((iKZ == 41) || (iKZ == 42))) {
            EEL_ADD_ERROR(svchk, 108);
        }

        if (((iBetrnrNext == 76641777) || ((iBetrnrNext == 99300330) && ((svchk.m_iFlags & 4) != 0)))
                && ((iKZ == 41) || (iKZ == 42))) {
            EEL_ADD_ERROR(svchk, 122);
        }

        if (((iBetrnrNext == 66667777) || ((iBetrnrNext == 99300410) && ((svchk.m_iFlags & 4) != 0)))
                && (iKZ == 41)) {
            EEL_ADD_ERROR(svchk, 123);
        }

        /* Kennzeichen fuer die folgenden Datenbausteine */
        /* DBNA */
        int iDBNA;
        // DBNA and DBAN must always be announced. Anything but J is an error, and the block is
        // then not read.
        if (newsatz[pos] == 'J') {
            iDBNA = 1;
        } else {
            EEL_ADD_ERROR(svchk, 131);
            iDBNA = 0;
        }
        pos += 1;

        /* DBAN */
        int iDBAN;
        if (newsatz[pos] == 'J') {
            iDBAN = 1;
        } else {
            EEL_ADD_ERROR(svchk, 139);
            iDBAN = 0;
        }
        pos += 1;

        /* DBAL */
        int iDBAL;
        if (newsatz[pos] == 'N') {
            iDBAL = 0;
        } else if (newsatz[pos] == 'J') {
            iDBAL = 1;
        } else {
            EEL_ADD_ERROR(svchk, 147);
            iDBAL = 0;
        }
        // The Art checks test the raw byte, not the parsed flag. An invalid byte is therefore
        // reported both as malformed and as not matching the Art.
        switch (iKZ) {
            case 1:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 151);
                }
                break;
            case 2:
            case 3:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
                if (newsatz[pos] != 'N') {
                    EEL_ADD_ERROR(svchk, 153);
                }
                break;
            default:
                break;
        }
        pos += 1;

        /* DBAE */
        int iDBAE;
        if (newsatz[pos] == 'N') {
            iDBAE = 0;
        } else if (newsatz[pos] == 'J') {
            iDBAE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 156);
            iDBAE = 0;
        }
        switch (iKZ) {
            case 1:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 160);
                }
                break;
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                // For Art 99 below version 9 the flag is not checked at all.
                if (((iKZ == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 161);
                break;
            default:
                break;
        }
        pos += 1;

        /* DBZA */
        int iDBZA;
        if (newsatz[pos] == 'N') {
            iDBZA = 0;
        } else if (newsatz[pos] == 'J') {
            iDBZA = 1;
        } else {
            EEL_ADD_ERROR(svchk, 166);
            iDBZA = 0;
        }
        switch (iKZ) {
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
                if (newsatz[pos] != 'N') {
                    EEL_ADD_ERROR(svchk, 170);
                }
                break;
            default:
                break;
        }
        pos += 1;

        /* DBEE */
        int iDBEE;
        if (newsatz[pos] == 'N') {
            iDBEE = 0;
        } else if (newsatz[pos] == 'J') {
            iDBEE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 176);
            iDBEE = 0;
        }
        switch (iKZ) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 51:
            case 61:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 182);
                break;
            case 42:
            case 62:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 186);
                }
                break;
            default:
                break;
        }
        pos += 1;

        /* DBAW */
        int iDBAW;
        if (newsatz[pos] == 'N') {
            iDBAW = 0;
        } else if (newsatz[pos] == 'J') {
            iDBAW = 1;
        } else {
            EEL_ADD_ERROR(svchk, 188);
            iDBAW = 0;
        }
        switch (iKZ) {
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 192);
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBFR */
        int iDBFR;
        if (newsatz[pos] == 'N') {
            iDBFR = 0;
        } else if (newsatz[pos] == 'J') {
            iDBFR = 1;
        } else {
            EEL_ADD_ERROR(svchk, 197);
            iDBFR = 0;
        }
        switch (iKZ) {
            case 1:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 202);
                break;
            case 2:
            case 23:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 201);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBUN */
        int iDBUN;
        if (newsatz[pos] == 'N') {
            iDBUN = 0;
        } else if (newsatz[pos] == 'J') {
            iDBUN = 1;
        } else {
            EEL_ADD_ERROR(svchk, 205);
            iDBUN = 0;
        }
        switch (iKZ) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 31:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                // Art 51 and Art 99 are freed from the N requirement once the processing date
                // reaches the thresholds given here.
                if (((iKZ == 51) && (verarbDat_return.m_iVerarbDate >= 20160701))
                        || ((iKZ == 99) && ((svnnversion < 9) || (verarbDat_return.m_iVerarbDate >= 20180701)))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 209);
                break;
            case 21:
            case 22:
            case 23:
                if ((newsatz[pos] != 'J')
                        && ((iKzGekuendigt == 0) || (svnnversion >= 10))) {
                    EEL_ADD_ERROR(svchk, 212);
                }
                break;
            default:
                break;
        } /* switch */

        // From the threshold on, the listed iBetrnrNext must come with DBUN; which value applies depends
        // on bit 4 of m_iFlags.
        if (verarbDat_return.m_iVerarbDate >= 20160701) {
            if ((svchk.m_iFlags & 4) != 0) {
                if ((iBetrnrNext == 99300900) && (iDBUN == 0)) {
                    EEL_ADD_ERROR(svchk, 214);
                }
            } else {
                if ((iBetrnrNext == 22672327) && (iDBUN == 0)) {
                    EEL_ADD_ERROR(svchk, 214);
                }
            }
        }
        if ((verarbDat_return.m_iVerarbDate >= 20180701)
                && (iKZ == 99) && (iBetrnrNext != 22672327)
                && (iDBUN != 0)) {
            EEL_ADD_ERROR(svchk, 215);
        }
        pos += 1;

        /* DBMU */
        int iDBMU;
        if (newsatz[pos] == 'N') {
            iDBMU = 0;
        } else if (newsatz[pos] == 'J') {
            iDBMU = 1;
        } else {
            EEL_ADD_ERROR(svchk, 217);
            iDBMU = 0;
        }
        switch (iKZ) {
            case 1:
            case 2:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9)) || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 223);
                break;
            case 3:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 221);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBVO */
        int iDBVO;
        int iDBVOLt;
        if (newsatz[pos] == 'N') {
            iDBVO = 0;
            iDBVOLt = 0;
        } else if (newsatz[pos] == 'J') {
            iDBVO = 1;
            iDBVOLt = 1;
        } else {
            EEL_ADD_ERROR(svchk, 235);
            iDBVO = 0;
            iDBVOLt = 0;
        }
        switch (iKZ) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 42:
            case 51:
            case 62:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9))
                        || (((iKZ == 11) || (iKZ == 12)) && (svnnversion >= 10))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 241);
                break;
            case 41:
            case 61:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 239);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBHE */
        int iDBHE;
        if (newsatz[pos] == 'N') {
            iDBHE = 0;
        } else if (newsatz[pos] == 'J') {
            iDBHE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 245);
            iDBHE = 0;
        }
        switch (iKZ) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 251);
                break;
            case 71:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 249);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBBE */
        int iDBBE;
        if (newsatz[pos] == 'N') {
            iDBBE = 0;
        } else if (newsatz[pos] == 'J') {
            iDBBE = 1;
        } else {
            EEL_ADD_ERROR(svchk, 254);
            iDBBE = 0;
        }
        switch (iKZ) {
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 21:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 260);
                break;
            case 51:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 258);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBLT */
        int iDBLT;
        if (newsatz[pos] == 'N') {
            iDBLT = 0;
        } else if (newsatz[pos] == 'J') {
            iDBLT = 1;
        } else {
            EEL_ADD_ERROR(svchk, 263);
            iDBLT = 0;
        }
        switch (iKZ) {
            case 1:
            case 2:
            case 3:
            case 21:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 268);
                break;
            case 11:
            case 12:
            case 22:
            case 31:
                if (newsatz[pos] != 'J') {
                    EEL_ADD_ERROR(svchk, 267);
                }
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBSF */
        int iDBSF;
        if (newsatz[pos] == 'N') {
            iDBSF = 0;
        } else if (newsatz[pos] == 'J') {
            iDBSF = 1;
        } else {
            EEL_ADD_ERROR(svchk, 270);
            iDBSF = 0;
        }
        switch (iKZ) {
            case 2:
            case 23:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                if (((iKZ == 99) && (svnnversion < 9))
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 272);
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBTK */
        int iDBTK;
        if (newsatz[pos] == 'N') {
            iDBTK = 0;
        } else if (newsatz[pos] == 'J') {
            iDBTK = 1;
        } else {
            EEL_ADD_ERROR(svchk, 274);
            iDBTK = 0;
        }
        switch (iKZ) {
            case 2:
            case 11:
            case 12:
            case 22:
            case 23:
            case 31:
            case 41:
            case 42:
            case 51:
            case 61:
            case 62:
            case 71:
            case 99:
                // && binds tighter than ||, so each Art group pairs only with its own condition.
                // Art 21 is not in the case list, so its term applies only to 22 and 31.
                if (((iKZ == 99) && (svnnversion < 9))
                        || ((iKZ == 11) || (iKZ == 12))
                        && (verarbDat_return.m_iVerarbDate >= 20180701)
                        || ((iKZ == 21) || (iKZ == 22) || (iKZ == 31))
                        && (svnnversion >= 10)
                        || (newsatz[pos] == 'N')) {
                    break; /* alles ok */
                }
                EEL_ADD_ERROR(svchk, 276);
                break;
            default:
                break;
        } /* switch */
        pos += 1;

        /* DBAP */
        int iDBAP;
        // DBAP must be J before the threshold. From then on it may be J or N below version 10, and
        // must be J from version 10 on.
        if (verarbDat_return.m_iVerarbDate < 20180701) {
            if (newsatz[pos] == 'J') {
                iDBAP = 1;
            } else {
                EEL_ADD_ERROR(svchk, 284);
                iDBAP = 0;
            }
        } else if (svnnversion < 10) {
            if (newsatz[pos] == 'J') {
                iDBAP = 1;
            } else if (newsatz[pos] == 'N') {
                iDBAP = 0;
            } else {
                EEL_ADD_ERROR(svchk, 283);
                iDBAP = 0;
            }
        } else if (newsatz[pos] != 'J') {
            EEL_ADD_ERROR(svchk, 283);
            iDBAP = 0;
        } else {
            iDBAP = 1;
        }
        pos += 1;

        /* DBID */
        int iDBID;
        if (newsatz[pos] == 'N') {
            iDBID = 0;
        } else if (newsatz[pos] == 'J') {
            iDBID = 1;
        } else {
            EEL_ADD_ERROR(svchk, 289);
            iDBID = 0;
        }
        pos += 1;

        /* Satz ohne Datenbausteine: nur zulaessig, wenn kein Baustein angekuendigt ist */
        if (iDSSize < 219) {
            if ((iDBNA == 0) && (iDBAN == 0) && (iDBAL == 0)
                    && (iDBAE == 0) && (iDBZA == 0) && (iDBEE == 0)
                    && (iDBAW == 0) && (iDBFR == 0) && (iDBUN == 0)
                    && (iDBMU == 0) && (iDBVO == 0) && (iDBHE == 0)
                    && (iDBBE == 0) && (iDBLT == 0) && (iDBSF == 0)
                    && (iDBTK == 0) && (iDBAP == 0) && (iDBID == 0)) {
                return svchk.m_iErrorCount;
            }
            return Misc.pfd_svchk_add_error(svchk, 292);
        }
        // From here on, iDSSize holds the bytes after the 219-byte fixed part that are not yet
        // consumed. Each block subtracts exactly what it advances pos by and adds the same amount
        // to m_iDataLength, so the expected length stays in step. For example, 219 + 90 (DBAL) +
        // 165 (DBAE) gives 474 for a version 9 record with only those two blocks.
        iDSSize -= 219;

        /* Pruefung der Datenbausteine */
        if (iDBNA == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 135);
            }
            // A block check returning 9 is passed straight up and stops all further checks of the
            // record.
            if (eel_dbna(svchk, newsatz, pos, iDSSize, FileTyp, verarbDat_return, 8) == 9) {
                return 9;
            }
            pos += 125;
            iDSSize -= 125;
            p_ret_ds_ncsz.m_iDataLength += 125;
        }

        if (iDBAN == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 143);
            }
            if (eel_dban(svchk, newsatz, pos, iDSSize, FileTyp, verarbDat_return) == 9) {
                return 9;
            }
            pos += 133;
            iDSSize -= 133;
            p_ret_ds_ncsz.m_iDataLength += 133;
        }

        if (iDBAL == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 149);
            }
            // DBAL results feed later blocks: iVerglNetto goes to DBAE and DBSF, and iDatumAB goes
            // to DBLT below version 10.
            dbal_return = eel_dbal_v6(svchk, newsatz, pos, iDSSize, iDatumVon,
                    iKZ, iBetrnr, iDBZA, iDBTK, iEelKz, iKzGekuendigt,
                    verarbDat_return, svnnversion);
            if (dbal_return.m_iErrorCount == 9) {
                return 9;
            }

            iVerglNetto = dbal_return.m_iVergleichNetto;
            iDatumAB = dbal_return.m_iDatumAB;

            // The DBAL length depends on the version: 99 bytes below 9, 90 from 9 on.
            if (svnnversion < 9) {
                pos += 99;
                iDSSize -= 99;
                p_ret_ds_ncsz.m_iDataLength += 99;
            } else {
                pos += 90;
                iDSSize -= 90;
                p_ret_ds_ncsz.m_iDataLength += 90;
            }
        } else {
            // Without DBAL, iVerglNetto is -1 and iDatumAB keeps its initial -1. DBAE still
            // receives m_iMMKUG from the untouched default object, which is 0.
            iVerglNetto = -1;
        }

        if (iDBAE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 158);
            }
            // The DBAE length depends on the version: 157 bytes below 9, 165 from 9 on.
            dbae_return = eel_dbae_v7(svchk, newsatz, pos, iDSSize, iKZ,
                    iVerglNetto, iDBZA,
                    dbal_return.m_iMMKUG,
                    iKzGekuendigt, verarbDat_return, svnnversion);
            if (dbae_return.m_iErrorCount == 9) {
                return 9;
            }
            if (svnnversion < 9) {
                pos += 157;
                iDSSize -= 157;
                p_ret_ds_ncsz.m_iDataLength += 157;
            } else {
                pos += 165;
                iDSSize -= 165;
                p_ret_ds_ncsz.m_iDataLength += 165;
            }
        } else {
            /* ohne DBAE Vorgabewerte fuer die folgenden Bausteine */
            dbae_return.m_iDBAE = 0;
            // These defaults stand in for an absent DBAE. Dates are -1 and amounts and keys are 0,
            // and DBZA, DBAW, DBUN, DBSF and DBTK read them the same way as parsed values.
            dbae_return.m_iWaehrEelBrutto = 0;
            dbae_return.m_iBruttoAE2 = 0;
            dbae_return.m_iBruttoAE3 = 0;
            dbae_return.m_iEAZBeginn1 = -1;
            dbae_return.m_iEAZBeginn2 = -1;
            dbae_return.m_iEAZBeginn3 = -1;
            dbae_return.m_iEAZEnde1 = -1;
            dbae_return.m_iEAZEnde2 = -1;
            dbae_return.m_iEAZEnde3 = -1;
            dbae_return.m_iEntgart = 0;
            dbae_return.m_iNettoAE2 = 0;
            dbae_return.m_iNettoAE3 = 0;
            dbae_return.m_iEZKV = 0;
            dbae_return.m_iEZRV = 0;
            dbae_return.m_iEZALV = 0;
            dbae_return.m_iUMGEWAE = 0;
            dbae_return.m_iBrutto1 = 0;
        }

        if (iDBZA == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 168);
            }
            dbza_return = eel_dbza(svchk, newsatz, pos, iDSSize, dbae_return, svnnversion);

            if (dbza_return.m_iErrorCount == 9) {
                return 9;
            }
            // Without DBZA these stay -1; DBAW and DBUN receive them either way.
            iAZBeginn2 = dbza_return.m_iAZBeginn2;
            iAZBeginn3 = dbza_return.m_iAZBeginn3;
            pos += 60;
            iDSSize -= 60;
            p_ret_ds_ncsz.m_iDataLength += 60;
        }

        if (iDBEE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEE, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 179);
            }
            if (eel_dbee(svchk, newsatz, pos, iDSSize, FileTyp, svnnversion, iKZ, iKzGekuendigt, verarbDat_return) == 9) {
                return 9;
            }
            pos += 30;
            iDSSize -= 30;
            p_ret_ds_ncsz.m_iDataLength += 30;
        } else {
            // An unannounced DBEE that is present is reported with its own error, not left to the
            // generic trailing-data check.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBEE, 0, newsatz, pos, iDSSize) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 184);
            }
        }

        if (iDBAW == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 190);
            }
            if (eel_dbaw(svchk, newsatz, pos, iDSSize, dbae_return, iAZBeginn2, iAZBeginn3,
                    svnnversion) == 9) {
                return 9;
            }
            pos += 10;
            iDSSize -= 10;
            p_ret_ds_ncsz.m_iDataLength += 10;
        }

        if (iDBFR == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 199);
            }
            if (eel_dbfr_v8(svchk, newsatz, pos, iDSSize, iKzGekuendigt, iKZ, verarbDat_return, svnnversion) == 9) {
                return 9;
            }
            pos += 69;
            iDSSize -= 69;
            p_ret_ds_ncsz.m_iDataLength += 69;
        }

        if (iDBUN == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 207);
            }
            if (eel_dbun(svchk, newsatz, pos, iDSSize, iDatumVon, dbae_return, iBetrnrNext, svnnversion, iKZ, iKzGekuendigt,
                    verarbDat_return, iAZBeginn2, iAZBeginn3) == 9) {
                return 9;
            }
            pos += 87;
            iDSSize -= 87;
            p_ret_ds_ncsz.m_iDataLength += 87;
        }

        if (iDBMU == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 219);
            }
            dbmu_return = eel_dbmu_v7(svchk, newsatz, pos, iDSSize, FileTyp, iKZ,
                    iDBAE, verarbDat_return, iKzGekuendigt, svnnversion);
            if (dbmu_return.m_iErrorCount == 9) {
                return 9;
            }

            if (svnnversion < 9) {
                pos += 215;
                iDSSize -= 215;
                p_ret_ds_ncsz.m_iDataLength += 215;
            } else {
                // The DBMU length is 215 bytes below version 9 and 214 from 9 on.
                pos += 214;
                iDSSize -= 214;
                p_ret_ds_ncsz.m_iDataLength += 214;
            }
            // These checks run only after DBMU because they need m_iBVGekuend, even though the
            // DBZA and DBAW flags were read much earlier.
            if (verarbDat_return.m_iVerarbDate >= 20130101) {
                /* vor dem 18.03.2013 nach Dateityp, danach nach Kennzeichen */
                if (iDBZA == 1) {
                    if (verarbDat_return.m_iVerarbDate < 20130318) {
                        if ((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0)
                                && (FileTyp != 1)) {
                            EEL_ADD_ERROR(svchk, 173);
                        }
                    } else if ((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0) && (iKzGekuendigt == 0)) {
                        EEL_ADD_ERROR(svchk, 173);
                    }
                }

                if (iDBAW == 1) {
                    if (verarbDat_return.m_iVerarbDate < 20130318) {
                        if ((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0)
                                && (FileTyp != 1)) {
                            EEL_ADD_ERROR(svchk, 195);
                        }
                    } else if ((iKZ == 3) && (dbmu_return.m_iBVGekuend == 0) && (iKzGekuendigt == 0)) {
                        EEL_ADD_ERROR(svchk, 195);
                    }
                }
            }
        }

        if (iDBVO == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 237);
            }
            dbvo_return = eel_dbvo_v7(svchk, newsatz, pos, iDSSize, iKZ, iKzGekuendigt, verarbDat_return, svnnversion, iBetrnrNext);
            if (dbvo_return.m_iErrorCount == 9) {
                return 9;
            }
            /* Laenge haengt von der Anzahl der Eintraege ab */
            int iAnVo = dbvo_return.m_iAnVo;
            if (svnnversion < 9) {
                pos += 24 + (iAnVo * 33);
                iDSSize -= 24 + (iAnVo * 33);
                p_ret_ds_ncsz.m_iDataLength += 24 + (iAnVo * 33);
            } else {
                pos += 24 + (iAnVo * 50);
                iDSSize -= 24 + (iAnVo * 50);
                p_ret_ds_ncsz.m_iDataLength += 24 + (iAnVo * 50);
            }
        }

        if (iDBHE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 247);
            }
            if (eel_dbhe(svchk, newsatz, pos, iDSSize, svnnversion, iKZ) == 9) {
                return 9;
            }
            pos += 28;
            iDSSize -= 28;
            p_ret_ds_ncsz.m_iDataLength += 28;
        }

        if (iDBBE == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 256);
            }
            if (eel_dbbe(svchk, newsatz, pos, iDSSize, svnnversion) == 9) {
                return 9;
            }
            pos += 28;
            iDSSize -= 28;
            p_ret_ds_ncsz.m_iDataLength += 28;
        }

        if (iDBLT == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 265);
            }
            // From version 10, DBLT is 77 bytes instead of 197. It is checked by a different
            // routine that takes iDBVOLt in place of iDatumAB.
            if (svnnversion < 10) {
                if (eel_dblt(svchk, newsatz, pos, iDSSize, iKZ, iKzGekuendigt, svnnversion,
                        iDatumAB) == 9) {
                    return 9;
                }
                pos += 197;
                iDSSize -= 197;
                p_ret_ds_ncsz.m_iDataLength += 197;
            } else {
                if (eel_dblt_v10(svchk, newsatz, pos, iDSSize, iKZ, iKzGekuendigt, svnnversion,
                        iDBVOLt) == 9) {
                    return 9;
                }
                pos += 77;
                iDSSize -= 77;
                p_ret_ds_ncsz.m_iDataLength += 77;
            }
        }

        if (iDBSF == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 271);
            }
            if (eel_dbsf(svchk, newsatz, pos, iDSSize, dbae_return, iVerglNetto,
                    iKzGekuendigt, verarbDat_return, svnnversion) == 9) {
                return 9;
            }
            pos += 58;
            iDSSize -= 58;
            p_ret_ds_ncsz.m_iDataLength += 58;
        }

        if (iDBTK == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 275);
            }
            // DBTK gets the m_iEZKV value from DBAE, not the local iKZ, so without DBAE it sees
            // the default 0.
            if (eel_dbtk(svchk, newsatz, pos, iDSSize, dbae_return.m_iEZKV, svnnversion) == 9) {
                return 9;
            }
            pos += 52;
            iDSSize -= 52;
            p_ret_ds_ncsz.m_iDataLength += 52;
        }

        if (iDBAP == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAP, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 286);
            }
            if (eel_dbap(svchk, newsatz, pos, iDSSize) == 9) {
                return 9;
            }
            pos += 321;
            iDSSize -= 321;
            p_ret_ds_ncsz.m_iDataLength += 321;
        } else {
            // An unannounced DBAP is rejected only from the processing-date threshold on; before
            // that, the flag byte must be J anyway.
            if ((verarbDat_return.m_iVerarbDate >= 20180701)
                    && (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAP, 0, newsatz, pos, iDSSize) != 0)) {
                return Misc.pfd_svchk_add_error(svchk, 288);
            }
        }

        if (iDBID == 1) {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBID, 0, newsatz, pos, iDSSize) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 291);
            }
            if (eel_dbid(svchk, newsatz, pos, iDSSize) == 9) {
                return 9;
            }
            pos += 44;
            iDSSize -= 44;
            p_ret_ds_ncsz.m_iDataLength += 44;
        } else {
            // An unannounced DBID that is present is reported here, not left to the trailing-data
            // check.
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBID, 0, newsatz, pos, iDSSize) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 290);
            }
        }

        /* DBFE je Doppelblatt */
        if (iDopplMV > 0) {
            // Each double sheet expects one 76-byte DBFE block; iDopplRK 3 means 228 bytes. An
            // iDopplRK of 0 expects none, even though that value already raised an error above.
            for (count = iDopplRK; count > 0; count--) {
                if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, newsatz, pos, iDSSize) == 0) {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
                if (eel_dbfe(svchk, newsatz, pos, iDSSize) == 9) {
                    return 9;
                }
                pos += 76;
                iDSSize -= 76;
                p_ret_ds_ncsz.m_iDataLength += 76;
            }
        } else {
            if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, newsatz, pos, iDSSize) != 0) {
                return Misc.pfd_svchk_add_error(svchk, 292);
            }
        }

        /* Restlaenge nur mit Flag 2 und nur aus Blanks zulaessig */
        if (iDSSize > 0) {
            if ((svchk.m_iFlags & 2) == 0) {
                return Misc.pfd_svchk_add_error(svchk, 292);
            }
            for (count2 = iDSSize; count2 > 0; count2--, pos++) {
                if (newsatz[pos] != ' ') {
                    return Misc.pfd_svchk_add_error(svchk, 292);
                }
            }
        }

        return svchk.m_iErrorCount;

    }


/**
 * ECL DBNA/DBAN checks.
 */
	/**
	 *
	 * Checkt einen ECL DBNA Datensatz
	 *
	 * @param psvchk Pointer to PFD_SVCHK
	 * @param pbIn pointer to input DBNA
	 * @param iIdx_pbIn Start index of input DBNA
	 * @param iInLen Length of input DBNA
	 * @param iDBArt Datenbestandsart
	 * @param pReturn_verarbdate
	 * @param iKOX Kundenoptischer Index
	 * return error count
	 * @throws Misc.PfdMaxErrorException 
	 */
	static int eel_dbna(Misc.PFD_SVCHK psvchk, byte[] pbIn, int iIdx_pbIn, int iInLen, int iDBArt, Misc.Return_pfd_svchk_get_verarbdate pReturn_verarbdate, int iKOX) throws Misc.PfdMaxErrorException {
		byte[] bszTmp = null;
		// short records are only accepted with flag 1 set and at least 36 bytes
		if ((iInLen < 125)
				&& ((((psvchk.m_iFlags & 1) == 0))
				|| ((iInLen < 36)))) {
			// A record under 125 bytes is rejected here unless flag 1 is set and it has at least
			// 36 bytes. Either way no field checks run on a rejected record.
			return Misc.pfd_svchk_add_error(psvchk, 351);
		}
		if (Misc.pfd_svchk_cmp(pbIn, iIdx_pbIn, Misc.m_bytearrayDBNA, 0, 4) != 0) {
			return Misc.pfd_svchk_add_error(psvchk, 308);
		}
		// The layout after the 4-byte tag is surname 30, first name 30, then three 20-byte fields,
		// with the flag byte at offset 4+30+30+20+20+20 = 124. That is why a full record is 125
		// bytes.
		iIdx_pbIn+=4;
		iInLen-=4;
		// set when the name check returns 1
		boolean bNlNameFlag = false;
		//Nachname
		switch (Misc.pfd_svchk_fmna(pbIn, iIdx_pbIn, 30, psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate, 5)) {
			case 1:			bNlNameFlag = true;						break;
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 309);				break;											
			case -2:		EEL_ADD_ERROR(psvchk, 311);				break;
			case -3:		EEL_ADD_ERROR(psvchk, 312);				break;
			case -4:		EEL_ADD_ERROR(psvchk, 313);				break;
			case -5:		EEL_ADD_ERROR(psvchk, 314);				break;
			case -6:		EEL_ADD_ERROR(psvchk, 315);				break;
			case -7:		EEL_ADD_ERROR(psvchk, 316);				break;
			case -8:		EEL_ADD_ERROR(psvchk, 317);				break;
			case -9:		EEL_ADD_ERROR(psvchk, 318);				break;
			case -10:		EEL_ADD_ERROR(psvchk, 320);				break;
			case -11:		EEL_ADD_ERROR(psvchk, 319);				break;
			default:												break;
		}
	
		switch (iDBArt) {
			case 6:
			case 24:
			case 31:
			case 46: //pruefen, ob sich ein Name nur aus einem Buchstaben zusammensetzt
				// A surname shorter than 2 characters is an error only for processing dates before
				// 20140601. The first-name rule below has no date limit.
				if ((Misc.pfd_svchk_string_length(pbIn,iIdx_pbIn,30)<2)&&(pReturn_verarbdate.m_iVerarbDate < 20140601)){
					EEL_ADD_ERROR(psvchk, 310);
				}
				break;
			default :
				break;
		}
		
		iIdx_pbIn+=30;
		iInLen-=30;
		//Vorname
		if(iInLen<30){
			// When fewer than 30 bytes remain, the rest of the record is copied into a 30-byte
			// buffer so the check is always given a full field width. The same pattern is used for
			// every later field.
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 30);
		}else{
			bszTmp = null;
		}
		// The boolean argument tells the first-name check whether the 30 bytes before it (the
		// surname) equal the first name byte for byte.
		switch (Misc.pfd_svchk_vona(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 30, (Misc.pfd_svchk_cmp(pbIn, iIdx_pbIn-30, pbIn, iIdx_pbIn, 30)==0), psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate, 5)) {
			// Case 1 deliberately falls through to case 0. Error 331 is raised only when both the
			// surname check and the first-name check returned 1.
			case 1:			if (bNlNameFlag) EEL_ADD_ERROR(psvchk, 331);
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 321);				break;											
			case -2:		EEL_ADD_ERROR(psvchk, 323);				break;
			case -3:		EEL_ADD_ERROR(psvchk, 324);				break;
			case -4:		EEL_ADD_ERROR(psvchk, 325);				break;
			case -5:		EEL_ADD_ERROR(psvchk, 326);				break;
			case -6: 
			case -7: 		EEL_ADD_ERROR(psvchk, 328);				break;
			case -8: 		EEL_ADD_ERROR(psvchk, 330);				break;
			case -9: 		EEL_ADD_ERROR(psvchk, 327);				break;
			case -11: 		EEL_ADD_ERROR(psvchk, 329);				break;
			default:												break;
		}
		
		switch (iDBArt) {
			case 6:
			case 24:
			case 31:
			case 46: //pruefen, ob sich ein Name nur aus einem Buchstaben zusammensetzt
				// This reads the record directly at the first-name offset, not the padded copy.
				if (Misc.pfd_svchk_string_length(pbIn, iIdx_pbIn, 30)<2){
					EEL_ADD_ERROR(psvchk, 322);
				}
				break;
			default :
				break;
		}
		
		
		iIdx_pbIn+=30;
		iInLen-=30;
		if(iInLen<20){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 20);
		}else{
			bszTmp = null;
		}
		switch (Misc.pfd_svchk_vosa(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 20, psvchk.m_iCharset)) {
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 332);		break;
			case -2:		EEL_ADD_ERROR(psvchk, 333);		break;
			case -3:		EEL_ADD_ERROR(psvchk, 334);		break;
			case -4:		EEL_ADD_ERROR(psvchk, 335);		break;
			case -5:		EEL_ADD_ERROR(psvchk, 336);		break;
			default:										break;
		}
		iIdx_pbIn+=20;
		iInLen-=20;
		if(iInLen<20){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 20);
		}else{
			bszTmp = null;
		}
		switch (Misc.pfd_svchk_nazu(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 20, psvchk.m_iCharset)) {
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 337);		break;
			case -2:		EEL_ADD_ERROR(psvchk, 338);		break;
			case -3:		EEL_ADD_ERROR(psvchk, 339);		break;
			case -4:		EEL_ADD_ERROR(psvchk, 340);		break;
			case -5:		EEL_ADD_ERROR(psvchk, 341);		break;
			default:										break;
		}
		iIdx_pbIn+=20;
		iInLen-=20;
		//Titel
		if(iInLen<20){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 20);
		}else{
			bszTmp = null;
		}
		switch (Misc.pfd_svchk_titel(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 20, psvchk.m_iCharset)) {
			case 0:			break;
			case -1:		EEL_ADD_ERROR(psvchk, 342);		break;
			case -2:		EEL_ADD_ERROR(psvchk, 343);		break;
			case -3:		EEL_ADD_ERROR(psvchk, 344);		break;
			case -4:		EEL_ADD_ERROR(psvchk, 345);		break;
			case -5:		EEL_ADD_ERROR(psvchk, 346);		break;
			case -6:		EEL_ADD_ERROR(psvchk, 347);		break;
			case -7:		EEL_ADD_ERROR(psvchk, 348);		break;
			default:										break;
		}
		iIdx_pbIn+=20;
		iInLen-=20;
		
		// A short record that ends before the flag byte at offset 124 is accepted without checking
		// that byte.
		if (iInLen <= 0)
			return (psvchk.m_iErrorCount);
		// The flag byte must be 'A', 'M' or blank. Because this is an else-if chain, an invalid
		// byte reports 349 once and skips the later rules.
		if ((pbIn[iIdx_pbIn] != 'A')
				&& (pbIn[iIdx_pbIn] != 'M')
				&& (pbIn[iIdx_pbIn] != ' ')) {
			EEL_ADD_ERROR(psvchk, 349);
		
		} else if ((iDBArt == 3) && 
				  (pbIn[iIdx_pbIn] == 'M') && 
				  (iKOX == 5)) {
			
			EEL_ADD_ERROR(psvchk, 350);
		
		} else if ((iKOX == 6) || (iKOX >= 8)) {
			
			if (pbIn[iIdx_pbIn] != ' ') {
				EEL_ADD_ERROR(psvchk, 349);
			}
		}					
		return (psvchk.m_iErrorCount);
	}
	
	/**
	 *
	 * Checkt einen ECL DBAN Datensatz
	 *
	 * @param psvchk Pointer to PFD_SVCHK
	 * @param pbIn pointer to input DBAN
	 * @param iIdx_pbIn Start index of input DBAN
	 * @param iInLen Length of input DBAN
	 * @param iDBArt Datenbestandsart
	 * @param pReturn_verarbdate
	 * return error count
	 * @throws Misc.PfdMaxErrorException 
	 */
	static int eel_dban(Misc.PFD_SVCHK psvchk, byte[] pbIn, int iIdx_pbIn, int iInLen, int iDBArt, Misc.Return_pfd_svchk_get_verarbdate pReturn_verarbdate) throws Misc.PfdMaxErrorException {
		byte[] bszTmp = null;
		Misc.Return_pfd_svchk_ldkz err_code = null;
		// short records are only accepted with flag 1 set and at least 4 bytes
		if ((iInLen < 133)
				&& (((psvchk.m_iFlags & 1) == 0)
				|| (iInLen < 4))) {
			return (Misc.pfd_svchk_add_error(psvchk, 389));
		}
		if (Misc.pfd_svchk_cmp(pbIn, iIdx_pbIn, Misc.m_bytearrayDBAN, 0, 4) != 0) {
			return (Misc.pfd_svchk_add_error(psvchk, 352));
		}
		iIdx_pbIn+=4;
		iInLen-=4;
		//LKZ
		if(iInLen<3){
			bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 3);
		}else{
			bszTmp = null;
		}
		// own copy of the LKZ for the PLZ check
		byte[] bszLKZ = Misc.pfd_svchk_cpy(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 3, 3);
		err_code = Misc.pfd_svchk_ldkz(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 3, pReturn_verarbdate.m_iVerarbDate);
		// Only return value -2 skips the YU/SCG/SUD checks. Every other value, including other
		// negatives, takes the default branch.
		switch (err_code.m_iReturn) {
			case -2:
				EEL_ADD_ERROR(psvchk, 353);
				break;
			default:
				if ((Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearrayYU, 0, 2) == 0)
					|| (Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearraySCG, 0, 3) == 0)) {
				
					EEL_ADD_ERROR(psvchk, 354); 
				}
				// SUD counts as an error only from processing date 20121201 on.
				if (pReturn_verarbdate.m_iVerarbDate >= 20121201) 
					if (Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearraySUD, 0, 3) == 0)
					EEL_ADD_ERROR(psvchk, 354);
				break;
			}
			
			// The OFW code is accepted only for Datenbestandsart 5, 6, 7 and 38.
			if (Misc.pfd_svchk_cmp(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, Misc.m_bytearrayOFW, 0, 3) == 0){
				switch (iDBArt) {
					case 5:
					case 7:
					case 6:
					case 38:
						break;
					default:
						EEL_ADD_ERROR(psvchk, 355); 
						break;
				}
			}
			
			iIdx_pbIn+=3;
			iInLen-=3;
		
			//PLZ
			if(iInLen<10){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 10);
			}else{
				bszTmp = null;
			}
			// The PLZ check also takes the length reported by the LKZ check. Ort and Strasse use
			// the address type from the same result.
			switch (Misc.pfd_svchk_plz(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 10, bszLKZ, 0, err_code.m_iLength, psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate)) {
				case 0:			break;
				case -1:		EEL_ADD_ERROR(psvchk, 356);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 357);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 358);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 359);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 360);		break;
				default:										break;
			}
		 	iIdx_pbIn+=10;
			iInLen-=10;
		
			//Ort
			if(iInLen<34){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 34);
			}else{
				bszTmp = null;
			}
			switch (Misc.pfd_svchk_ort(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 34, err_code.m_iAddressType, psvchk.m_iCharset)) {
				case 0:			break;
				case -2:		EEL_ADD_ERROR(psvchk, 362);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 363);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 364);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 367);		break;
				case -6:		EEL_ADD_ERROR(psvchk, 365);		break;
				case -7:		EEL_ADD_ERROR(psvchk, 369);		break;
				case -8:		EEL_ADD_ERROR(psvchk, 366);		break;
				case -9:		EEL_ADD_ERROR(psvchk, 368);		break;
				case -10:		EEL_ADD_ERROR(psvchk, 370);		break;
				case -11:		EEL_ADD_ERROR(psvchk, 361);		break;
				default:										break;
			}
			
			iIdx_pbIn+=34;
			iInLen-=34;
			
		
			//Strasse
			if(iInLen<33){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 33);
			}else{
				bszTmp = null;
			}
			switch (Misc.pfd_svchk_str(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 33, err_code.m_iAddressType, psvchk.m_iCharset, pReturn_verarbdate.m_iVerarbDate)) {
				case 0:			break;
				case -1:		EEL_ADD_ERROR(psvchk, 373);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 375);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 371);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 372);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 374);		break;
				case -6:		EEL_ADD_ERROR(psvchk, 376);		break;	
				case -7:		EEL_ADD_ERROR(psvchk, 377);		break;	
				case -8:		EEL_ADD_ERROR(psvchk, 378);		break;	
				case -9:		EEL_ADD_ERROR(psvchk, 379);		break;	
				case -10:		EEL_ADD_ERROR(psvchk, 380);		break;
				default:										break;
			}
			iIdx_pbIn+=33;
			iInLen-=33;
			//Hausnummer
			if(iInLen<9){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 9);
			}else{
				bszTmp = null;
			}
			switch (Misc.pfd_svchk_hausnr(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 9, psvchk.m_iCharset)) {
				case 0:						break;
				case -1:		EEL_ADD_ERROR(psvchk, 381);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 382);		break;
				case -3:
				case -4:		EEL_ADD_ERROR(psvchk, 383);		break;
				default:										break;
			}
			iIdx_pbIn+=9;
			iInLen-=9;
			
			//Zusatz
			if(iInLen<40){
				bszTmp = Misc.pfd_svchk_cpy(pbIn, iIdx_pbIn, iInLen, 40);
			}else{
				bszTmp = null;
			}
			// From processing date 20140601 the Zusatz field is not checked at all, so the method
			// returns before the check.
			if (pReturn_verarbdate.m_iVerarbDate >= 20140601) 
				return psvchk.m_iErrorCount;
			switch (Misc.pfd_svchk_adrzus(bszTmp==null?pbIn:bszTmp, bszTmp==null?iIdx_pbIn:0, 40, psvchk.m_iCharset)) {
				case 0:			break;
				case -1:		EEL_ADD_ERROR(psvchk, 384);		break;
				case -2:		EEL_ADD_ERROR(psvchk, 385);		break;
				case -3:		EEL_ADD_ERROR(psvchk, 386);		break;
				case -4:		EEL_ADD_ERROR(psvchk, 387);		break;
				case -5:		EEL_ADD_ERROR(psvchk, 388);		break;
				default:										break;
			}
		
		return (psvchk.m_iErrorCount);
	}


	//Checks structure of DBAL partition
	static pfd_svchk_eel_dbal_return eel_dbal_v5
		(Misc.PFD_SVCHK svchk,byte[] pcStart,int pcStartOff,int len,int createDate,
			int kind,int snummer,int hasDbza) throws Misc.PfdMaxErrorException
	{
		int datum_ab, datum_ltag;
		int vglNetto;//boolean
		int datumVon, datumBis, datumVonB;
		pfd_svchk_eel_dbal_return ret;

		// m_iErrorCount is set only by the two early returns. Otherwise errors are recorded
		// through svchk.
		ret = new pfd_svchk_eel_dbal_return();

		// 92 is the full fixed record: 4 tag bytes, eight 8-digit date fields, 2 code digits and 7
		// single flag bytes. Every later read stays inside len only because of this check.
		if(len < 92)
		{
			ret.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 473);
			return(ret);
		}
		if(Misc.pfd_svchk_cmp(pcStart,pcStartOff,Misc.m_bytearrayDBAL,0,4)!=0)
		{
			ret.m_iErrorCount  = Misc.pfd_svchk_add_error(svchk, 398);
			return(ret);
		}
		
		pcStartOff += 4;

		if(!Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8))
		{
			datum_ab = 0;
			EEL_ADD_ERROR(svchk, 399);
		}
		else
		{
			datum_ab = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum_ab == -1)
			{
				EEL_ADD_ERROR(svchk, 399);
			}
			else if(datum_ab==0)
			{
				// A zero datum_ab is an error only for these kinds. Kinds 2 and 23 instead require
				// it to be zero.
				switch(kind)
				{
					case 1:
					case 4:
					case 11:
					case 12:
					case 21:
					case 22:
					case 31:
					EEL_ADD_ERROR(svchk, 400);
					break;
				}
			}
			else if(kind==2||kind==23)
			{
				EEL_ADD_ERROR(svchk, 401);
			}
		}
		
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8)==false)
		{
			datum_ltag = 0;
			EEL_ADD_ERROR(svchk, 402);
		}
		else
		{
			datum_ltag = Misc.pfd_svchk_get_date(pcStart,pcStartOff, 1);
			if(datum_ltag == -1)
				EEL_ADD_ERROR(svchk, 402);
			else
			{
				// The order check runs only when datum_ab is present.
				if(datum_ab > 0 && datum_ltag > datum_ab)
					EEL_ADD_ERROR(svchk, 403);

				switch(kind)
				{
					case 1:
					case 2:
					case 4:
					case 21:
					case 23:
					// A createDate of -1 turns this bound off.
					if(datum_ltag > createDate && createDate != -1)
						EEL_ADD_ERROR(svchk, 406);
					break;
				}
			}
		}
		pcStartOff+=8;

		if(!Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8))
			EEL_ADD_ERROR(svchk, 407);
		else
		{
			int datum = Misc.pfd_svchk_get_date(pcStart,pcStartOff, 1);
			if(datum == -1)
				EEL_ADD_ERROR(svchk, 407);
			else if(datum_ltag > datum)
				EEL_ADD_ERROR(svchk, 409);
		}
		pcStartOff+=8;

		// Only ASCII 'N' (0x4e) and 'J' (0x4a) are valid. Anything else is reported and treated as
		// 'N'.
		if(pcStart[pcStartOff] == 0x4e||pcStart[pcStartOff] == 0x4a)
		{
			vglNetto = (pcStart[pcStartOff] == 0x4e)?0:1;
		}
		else
		{
			vglNetto = 0;//NN
			EEL_ADD_ERROR(svchk, 410);
		}
		ret.m_iVerglNetto = vglNetto;
		pcStartOff++;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8))
		{
			int vergnetto_von =
					Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			// All nines is accepted even though it does not parse as a date.
			if(vergnetto_von == -1&&
				Misc.pfd_svchk_cmp(pcStart,pcStartOff,Misc.m_bytearray99999999,0, 8)!=0)
			{
				EEL_ADD_ERROR(svchk, 412);
			}
			else
			{
				if(vglNetto==0)
				{
					// With 'N' this date must be zero. With 'J' it must be nonzero or all nines.
					if(vergnetto_von != 0)
					{
						EEL_ADD_ERROR(svchk, 413);
					}
				}
				else
				{
					if(Misc.pfd_svchk_cmp(pcStart,pcStartOff,Misc.m_bytearray99999999,0, 8)!=0&&
					   vergnetto_von == 0)
					   EEL_ADD_ERROR(svchk, 414);
				}
			}
		}
		else
		{
			EEL_ADD_ERROR(svchk, 412);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
		{
			datumVon = 0;
			EEL_ADD_ERROR(svchk, 415);
		}
		else
		{
			datumVon = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datumVon == -1)
				EEL_ADD_ERROR(svchk, 415);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
				EEL_ADD_ERROR(svchk, 418);
		else
		{
			int datum = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum == -1)
			{
				EEL_ADD_ERROR(svchk, 418);
			}
			else if(datumVon == 0)
			{
				if(datum != 0)
					EEL_ADD_ERROR(svchk, 419);
			}
			else if(datum==0)
					EEL_ADD_ERROR(svchk, 420);
			else if(datum<datumVon)
					EEL_ADD_ERROR(svchk, 421);
		}
		pcStartOff+=8;

		// Two ASCII digits, '0' followed by '0' to '4'.
		if(pcStart[pcStartOff] != 0x30 ||
			pcStart[pcStartOff+1] < 0x30 ||
			pcStart[pcStartOff+1] > 0x34)
			EEL_ADD_ERROR(svchk, 422);
		else
		{
			// The code "00" must appear exactly when datumVon is zero.
			if(datumVon == 0)
			{
				if(pcStart[pcStartOff] != 0x30 || pcStart[pcStartOff+1] != 0x30)
					EEL_ADD_ERROR(svchk, 425);
			}
			else
			{
				if(pcStart[pcStartOff] == 0x30 && pcStart[pcStartOff+1] == 0x30)
					EEL_ADD_ERROR(svchk, 426);
			}
		}
		pcStartOff+=2;

		if(pcStart[pcStartOff]!=0x4e&&pcStart[pcStartOff]!=0x4a)
			EEL_ADD_ERROR(svchk, 427);
		pcStartOff++;

		if(pcStart[pcStartOff]!=0x4e&&pcStart[pcStartOff]!=0x4a)
			EEL_ADD_ERROR(svchk, 428);
		pcStartOff++;

		if(pcStart[pcStartOff]==0x4a)
			ret.m_iMMKUG = 1;
		else if(pcStart[pcStartOff]==0x4e)
				ret.m_iMMKUG = 0;
		else
		{
			// -1 marks a flag byte that was neither 'J' nor 'N'.
			ret.m_iMMKUG = -1;
			EEL_ADD_ERROR(svchk, 429);
		}
		pcStartOff++;

		if(pcStart[pcStartOff]!=0x4e&&pcStart[pcStartOff]!=0x4a)
			EEL_ADD_ERROR(svchk, 433);
		pcStartOff++;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
		{
			datumBis = 0;
			EEL_ADD_ERROR(svchk, 437);
		}
		else
		{
			datumBis = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datumBis == -1)
				EEL_ADD_ERROR(svchk, 437);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
				EEL_ADD_ERROR(svchk, 442);
		else
		{
			int datum = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum == -1)
			{
				EEL_ADD_ERROR(svchk, 442);
			}
			else if(datumBis == 0)
			{
				if(datum != 0)
					EEL_ADD_ERROR(svchk, 444);
			}
			else if(datum==0)
					EEL_ADD_ERROR(svchk, 445);
			else if(datum>datum_ab)
					EEL_ADD_ERROR(svchk, 446);
			else if(datum<datumBis)
					EEL_ADD_ERROR(svchk, 447);
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
		{
			datumVonB = 0;
			EEL_ADD_ERROR(svchk, 448);
		}
		else
		{
			datumVonB = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datumVonB == -1)
			{
				EEL_ADD_ERROR(svchk, 448);
			}
		}
		pcStartOff+=8;

		if(Misc.pfd_svchk_is_num(pcStart,pcStartOff, 8) == false)
				EEL_ADD_ERROR(svchk, 450);
		else
		{
			int datum = Misc.pfd_svchk_get_date2(pcStart,pcStartOff, 1);
			if(datum == -1)
			{
				EEL_ADD_ERROR(svchk, 450);
			}
			else if(datumVonB == 0)
			{
				if(datum != 0)
					EEL_ADD_ERROR(svchk, 452);
			}
			else if(datum==0)
					EEL_ADD_ERROR(svchk, 454);
			else if(datum>=datumBis)
					EEL_ADD_ERROR(svchk, 456);
			else if(datum<datumVonB)
					EEL_ADD_ERROR(svchk, 458);
		}
		pcStartOff+=8;

		{
			if(pcStart[pcStartOff]<0x30||pcStart[pcStartOff]>0x32)
				EEL_ADD_ERROR(svchk, 459);
			else
			{
				// The leading digits of snummer are taken by dividing by 100000. For example,
				// 98012345 gives 980 and 9812345 gives 98.
				int majsnum = snummer/100000;
				// '0' is forbidden for snummer 980/98. '1' and '2' are required for them, and '1'
				// also requires hasDbza 1.
				if(pcStart[pcStartOff] == 0x30)
				{
					if(majsnum == 980 || majsnum == 98)
						EEL_ADD_ERROR(svchk, 463);
				}
				else if(majsnum != 980 && majsnum != 98)
				{
					EEL_ADD_ERROR(svchk, 461);
				}
				if(pcStart[pcStartOff]==0x31&&hasDbza!=1)
					EEL_ADD_ERROR(svchk, 464);
			}
		}
		ret.m_iDatumLetzTag = datum_ltag;
		ret.m_iVerglNetto = vglNetto;
		return(ret);
	}


/**
 * Basic check of the DBAL block of an EEL item.
 * 
 * @return the result holder; m_iErrorCount is only set when the check stops early
 * @throws Misc.PfdMaxErrorException 
 */
static pfd_svchk_eel_dbal_return eel_dbal_v6(Misc.PFD_SVCHK svchk, byte[] pcFileEntry, int iOffset, int iLength, int iMaxDate, int iKZ, int iBetrnr, int iDBZA,
	int iDBTK, int iBU, int iKzGekuendigt, Misc.Return_pfd_svchk_get_verarbdate stVerarbeitungsdatum, int iPruefmodus ) throws Misc.PfdMaxErrorException
{
	pfd_svchk_eel_dbal_return result = new pfd_svchk_eel_dbal_return();
	
	if( iPruefmodus == 6 )
	{
		// The minimum length is the byte count the fixed layout takes for this mode. Mode 6: DBAL
		// 4, AB 8, LZR 8, LEZ 8, Netto+Gueltig bis 9, Ersttag 8, L_BegTag 8, Erstmonat 2, two J/N
		// flags 2, MMKUG 1, two L dates 16, AB anonym 1, four validity dates 32, 20S 1 = 108.
		if( iLength < 108 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 473 );
			return result;
		}
	}
	else if( iPruefmodus == 7 )
	{
		// Mode 7 has a 1-byte LZR flag and no 20S byte: 108 - 7 - 1 = 100.
		if( iLength < 100 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 474 );
			return result;
		}
	}
	else if( iPruefmodus == 8 )
	{
		// Mode 8 also drops the AB anonym byte: 100 - 1 = 99.
		if( iLength < 99 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 474 );
			return result;
		}
	}
	else
	{
		// Mode 9 and up also drops the 9-byte Netto/Gueltig bis block: 99 - 9 = 90. After this the
		// length is not checked again, so every read below relies on the layout fitting from
		// iOffset.
		if( iLength < 90 )
		{
			result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 474 );
			return result;
		}
	}

	if( Misc.pfd_svchk_cmp( pcFileEntry, iOffset, Misc.m_bytearrayDBAL, 0, 4 ) != 0 )
	{
		result.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 398 );
		return result;
	}
	// Each field advances iOffset by its fixed width even when it fails, so later fields stay
	// aligned.
	iOffset += 4;
	{
		//AB
		if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		{
			result.m_iDatumAB = 0;
			EEL_ADD_ERROR( svchk, 399 );
		}
		else
		{
			result.m_iDatumAB = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
			if( iPruefmodus == 6 )
			{
				if( result.m_iDatumAB == -1 )
					EEL_ADD_ERROR( svchk, 399 );
				else if( result.m_iDatumAB == 0 )
				{
					switch ( iKZ ) 
					{
						case 1:	
						case 4:
						case 11:
						case 12:
						case 21:
						case 22:
						case 31:
							EEL_ADD_ERROR( svchk, 400);
							break ;
					}
				}
				else
				{
					if( iKZ == 2 || iKZ == 23 )
						EEL_ADD_ERROR( svchk, 401);
				}
			}
			else
			{
				if( result.m_iDatumAB == -1 )
					EEL_ADD_ERROR( svchk, 399);
				else if( result.m_iDatumAB == 0 )
				{
					switch ( iKZ ) 
					{
						case 1:	
						case 11:
						case 12:
						case 21:
						case 22:
						case 31:
							EEL_ADD_ERROR( svchk, 400 );
							break ;
					}
				}
				else
				{
					if( iPruefmodus == 7 && ( iKZ == 2 || iKZ == 23 ) )
						EEL_ADD_ERROR( svchk, 401 );
				}
			}
		}
		iOffset += 8;
	}
	//LZR
	int iLZR = -1;
	{
		if( iPruefmodus == 6 )
		{
			if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
				EEL_ADD_ERROR( svchk, 402 );
			else
			{
				iLZR = Misc.pfd_svchk_get_date( pcFileEntry, iOffset, 1 );
				if( iLZR == -1 )
					EEL_ADD_ERROR( svchk, 402 );
				else
				{
					//LZR nach AB
					if( result.m_iDatumAB > 0 )
						if( iLZR > result.m_iDatumAB )
							EEL_ADD_ERROR( svchk, 403 );
					
					//LZR nach M_MaxDate
					switch ( iKZ ) 
					{
						case 1:		
						case 2:
						case 4:
						case 21:
						case 23:
							// An iMaxDate of -1 switches this limit off.
							if( iLZR > iMaxDate )
								if( iMaxDate != -1 )
									EEL_ADD_ERROR( svchk, 406 );
						break ;
					}
				}
			}
			iOffset += 8;
		}
		else
		{
			// Outside mode 6 this slot is one byte: J, N or blank. Blank is accepted only when
			// iKzGekuendigt is set.
			if( pcFileEntry[iOffset] != 'J' && pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != ' ' )
				EEL_ADD_ERROR( svchk, 404 );
			else if( iKzGekuendigt == 0 && pcFileEntry[iOffset] == ' ' )
				EEL_ADD_ERROR( svchk, 405 );
			iOffset++;
		}
	}
	{
		//LEZ
		if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
			EEL_ADD_ERROR( svchk, 407 );
		else
		{
			int iLEZ = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
			if( iLEZ == -1 )
				EEL_ADD_ERROR( svchk, 407 );
			else
			{
				if( iPruefmodus == 6 )
				{
					if( iLEZ == 0 )
					{
						if( ( iKZ != 2 ) && ( iKZ != 23 ) ) 
							EEL_ADD_ERROR( svchk, 407 );
					}
					else
						if( iLZR > iLEZ )
							EEL_ADD_ERROR( svchk, 409 );
				}
				else if( iPruefmodus == 7 )
				{
					if( ( iKZ == 2 || iKZ == 23 ) && iLEZ != 0 )
						EEL_ADD_ERROR( svchk, 408 );
				}
				else
				{
					// Modes 8 and 9 and up only reject an empty LEZ here, and only when the flag
					// is not set.
					if( iPruefmodus >= 9 && iKzGekuendigt == 0 )
						if( iLEZ == 0 )
							EEL_ADD_ERROR( svchk, 407 );
				}
			}
		}
		iOffset += 8;
	}
	//------------------------------------------------------------------------------------------
	//Netto-Flag
	int iFlagNetto = -1;
	// Stays 0 from mode 9 on, because no Netto flag is read there. Both result fields get this
	// same value.
	int iFlagNettoKJ = 0;
	if( iPruefmodus < 9 )
	{
		if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
		{
			iFlagNetto = 0;
			EEL_ADD_ERROR( svchk, 410 );
		}
		else
		{
			if( pcFileEntry[iOffset] == 'N' )
				iFlagNetto = 0;
			else
			{
				iFlagNetto = 1;
				iFlagNettoKJ = 1;
				if( iPruefmodus == 6 )
				{
					if( stVerarbeitungsdatum.m_iVerarbDate >= 20120701 && stVerarbeitungsdatum.m_iVerarbDate < 20130101 )
					{
						if( iBU == 0 )
							EEL_ADD_ERROR( svchk, 411 );
					}
					else if( stVerarbeitungsdatum.m_iVerarbDate >= 20130101 )
					{
						if( iBU == 0 && iKzGekuendigt == 0 )
							EEL_ADD_ERROR( svchk, 411 );
					}
				}
				else
				{
					if( iBU == 0 && iKzGekuendigt == 0 )
						EEL_ADD_ERROR( svchk, 411 );
				}
			}
		}
		result.m_iVerglNetto = iFlagNettoKJ;

		//------------------------------------------------------------------------------------------
		iOffset += 1;

		//Gueltig bis
		if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
			EEL_ADD_ERROR( svchk, 412 );
		else
		{
			int iGueltigBis = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
			// The all-nines pattern is accepted even though it is not a parseable date. With Netto
			// N it still reports 413, because its parsed value is not 0.
			if( iGueltigBis != -1 || Misc.pfd_svchk_cmp( pcFileEntry, iOffset, Misc.m_bytearray99999999, 0, 8 ) == 0 )
			{
				if( iFlagNetto == 0)
				{
					if( iGueltigBis != 0 )
						EEL_ADD_ERROR( svchk, 413 );
				}
				else
				{
					// With Netto J, only an empty date is rejected; the all-nines pattern and real
					// dates pass.
					if( Misc.pfd_svchk_cmp( pcFileEntry, iOffset, Misc.m_bytearray99999999, 0, 8 ) != 0 && iGueltigBis==0)
						EEL_ADD_ERROR( svchk, 414 );
				}
			}
			else
				EEL_ADD_ERROR( svchk, 412 );
		}
		iOffset += 8;
	}	
	//------------------------------------------------------------------------------------------
	//Ersttag
	int iErsttag = 0;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 415 );
	else
	{
		iErsttag = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iErsttag == -1 ) 
		{
			EEL_ADD_ERROR( svchk, 415 );
		}
	}
	iOffset += 8;
	//------------------------------------------------------------------------------------------
	//L_BegTag
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 418 );
	else
	{
		int iLBeg = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iLBeg == -1 )
			EEL_ADD_ERROR( svchk, 418 );
		else if( iPruefmodus == 6 )
		{
			if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 )
			{
				if( iErsttag == 0 )
				{
					if( iLBeg != 0 )
						EEL_ADD_ERROR( svchk, 419 );
				}
				else
				{
					if( iLBeg == 0 )
						EEL_ADD_ERROR( svchk, 420 );
					else if( iLBeg < iErsttag )
						EEL_ADD_ERROR( svchk, 421 );
				}
			}
			else if( iErsttag > 0 )	
			{
				if( iLBeg == 0 )
					EEL_ADD_ERROR( svchk, 420 );
				else
					if( iErsttag > iLBeg )
						EEL_ADD_ERROR( svchk, 417 );
			}
		}
		else if( iPruefmodus == 7 )
		{
			if( iErsttag > 0 && iLBeg == 0 )
				EEL_ADD_ERROR( svchk, 420 );
			else
				if( iErsttag > iLBeg )
					EEL_ADD_ERROR( svchk, 417 );
		}
		else
		{
			if( iErsttag > 0 && iLBeg == 0 )
				EEL_ADD_ERROR( svchk, 420 );
			else
				if( iErsttag > iLBeg )
					EEL_ADD_ERROR( svchk, 417 );
		}
	}
	iOffset += 8;
	//------------------------------------------------------------------------------------------
	//Erstmonat
	if( iPruefmodus == 6 )
	{
		if( pcFileEntry[iOffset] == '0' && ( pcFileEntry[iOffset + 1] >= '0' && pcFileEntry[iOffset + 1] <= '4' ) )
		{
			if( iErsttag == 0 )
			{
				// The first byte is already '0' here, so this fires when the second digit is not
				// '0'.
				if( pcFileEntry[iOffset] != '0' || pcFileEntry[iOffset + 1] != '0' )
					EEL_ADD_ERROR( svchk, 425 );
			}
			else
			{
				if( pcFileEntry[iOffset] == '0' && pcFileEntry[iOffset + 1] == '0' )
					EEL_ADD_ERROR( svchk, 426 );
			}
			// 416 fires only if Ersttag is empty and the month is neither 00 nor 03, at or after
			// the later processing-date threshold.
			if( ( ( stVerarbeitungsdatum.m_iVerarbDate >= 20130101 ) && (pcFileEntry[iOffset + 1] != '3') ) && ( ( pcFileEntry[iOffset + 1] != '0' ) && ( iErsttag == 0 ) ) )
				EEL_ADD_ERROR( svchk, 416 );
		}
		else
			EEL_ADD_ERROR( svchk, 422 );	
	}
	else if( iPruefmodus == 7 )
	{
		int iErstmon;
		// The allowed Erstmonat range widens with the mode: 00-04 in mode 6, 00-05 in mode 7,
		// 00-06 otherwise.
		if( pcFileEntry[iOffset] == '0' && ( pcFileEntry[iOffset + 1] >= '0' && pcFileEntry[iOffset + 1] <= '5' ) )
		{
			iErstmon = Misc.pfd_svchk_get_int( pcFileEntry, iOffset, 2 );
			if( iErsttag > 0 && iErstmon == 0 )
				EEL_ADD_ERROR( svchk, 426 );
			else
				if( iErsttag == 0 && iErstmon != 0 )
					if( iErstmon != 3 )
						EEL_ADD_ERROR( svchk, 416 );
		}
		else
			EEL_ADD_ERROR( svchk, 423 );
	}
	else
	{
		int iErstmon;
		if( pcFileEntry[iOffset] == '0' && ( pcFileEntry[iOffset + 1] >= '0' && pcFileEntry[iOffset + 1] <= '6' ) )
		{
			iErstmon = Misc.pfd_svchk_get_int( pcFileEntry, iOffset, 2 );
			if( iErsttag > 0 && iErstmon == 0 )
				EEL_ADD_ERROR( svchk, 426 );
			else
				if( iErsttag == 0 && iErstmon != 0 )
					if( iErstmon != 3 )
						EEL_ADD_ERROR( svchk, 416 );
		}
		else
			EEL_ADD_ERROR( svchk, 424 );
	}

	iOffset += 2;
		
	//PrueflistenNrNetto und PrueflistenNrDEES: jeweils J oder N
	if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
	{
		EEL_ADD_ERROR( svchk, 427);
	}
	
	iOffset++;
	if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
	{
		EEL_ADD_ERROR( svchk, 428);
	}
	iOffset++;
	
	//------------------------------------------------------------------------------------------
	//MMKUG
	int iMMKUG = pcFileEntry[iOffset] - '0'; 
	switch( pcFileEntry[iOffset] )
	{
	case '0':
	case '1':
	case '2':
		if( iPruefmodus == 6 )
		{
			if( stVerarbeitungsdatum.m_iVerarbDate < 20120701 ) 
			{
				if( iDBTK == 1 )
					EEL_ADD_ERROR( svchk, 432 );
			}
			else if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 ) 
			{
				if( iDBTK == 1 )
					EEL_ADD_ERROR( svchk, 281 );
			}
			else 
			{
				if( iDBTK == 1 && iKzGekuendigt == 0 )
					EEL_ADD_ERROR( svchk, 281 );
			}
		}
		else
		{
			// From mode 10 on, 281 is reported for iDBTK 1 even when iKzGekuendigt is
			// set.
			if( iDBTK == 1 && ( iKzGekuendigt == 0 || iPruefmodus >= 10 ) )
				EEL_ADD_ERROR( svchk, 281);
		}
		break;
	case '3':
		if( iPruefmodus == 6 )
		{
			if( stVerarbeitungsdatum.m_iVerarbDate < 20120701 ) 
			{
				if( iDBTK == 0 )
				{
					if( iKZ != 11 && iKZ != 12 )
						if( iKZ != 31 )
							EEL_ADD_ERROR( svchk, 431);
				}
			}
			else if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 ) 
			{
				if( iDBTK == 1 )
				{
					switch ( iKZ ) 
					{
					default:
						EEL_ADD_ERROR(svchk, 277 );
						break;
					case 2:
					case 23:
					case 1:
					case 4:
					case 21:
					case 3:
					case 22:
						break;
					}
				}
			}
			else 
			{
				if( iDBTK == 1 && iKzGekuendigt != 1 )
				{
					switch ( iKZ ) 
					{
					default:
						EEL_ADD_ERROR(svchk, 278 );
						break;
					case 2:
					case 23:
					case 1:
					case 4:
					case 21:
					case 3:
					case 22:
						break;
					}
				}
			}
		}
		else if (iPruefmodus == 7)
		{
			if( iDBTK == 1 && iKzGekuendigt == 0 )
			{
				switch ( iKZ ) 
				{
					default:
						EEL_ADD_ERROR(svchk, 278 );
						break;
					case 2:
					case 23:
					case 1:
					case 4:
					case 21:
					case 3:
					case 22:
						break;
				}
			}
		}
		else if (iPruefmodus < 10)
		{
			if( iDBTK == 1 && iKzGekuendigt == 0 )
			{
				switch ( iKZ ) 
				{
					default:
						EEL_ADD_ERROR(svchk, 279 );
						break;
					case 1:
					case 3:
					case 21:
						break;
				}
			}
		}
		else
		{
 			// The list of accepted KZ codes differs from the mode 8/9 list above.
 			if( iDBTK==1 && iKzGekuendigt == 0 )
			{
				switch ( iKZ ) 
				{
					default:
						EEL_ADD_ERROR(svchk, 280 );
						break;
					case 1:
					case 11:
					case 22:
					case 3:
					case 12:
					case 31:
					case 21:
						break;
				}
			}
		}
		break;
	default:
		EEL_ADD_ERROR( svchk, 430);
		iMMKUG = -1;
		break;
	}
	result.m_iMMKUG = iMMKUG;
	iOffset++;
	//------------------------------------------------------------------------------------------
	//L_BISDATUM 
	{
		// Two adjacent 8-byte dates are read without advancing between them, so the += 16 below
		// skips both.
		int iLBisDatum = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iLBisDatum == -1 )
			EEL_ADD_ERROR( svchk, 434);
		else if( iLBisDatum == 0 )
		{
			// MMKUG 1 or 2 needs an L_BISDATUM, and MMKUG 0 or 3 forbids one. A MMKUG of -1
			// matches neither rule.
			if( iMMKUG==1 || iMMKUG==2 )
				EEL_ADD_ERROR( svchk, 435);
		}
		else
		{
			if( iMMKUG == 3 || iMMKUG == 0)
				EEL_ADD_ERROR( svchk, 436 );
		}

		//------------------------------------------------------------------------------------------
		//L_HÄBISDAT 
		int iLHaebisdat = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset+8, 1 );
		if( iLHaebisdat == -1 )
			EEL_ADD_ERROR( svchk, 438 );
		else if( iLHaebisdat == 0 )
		{
			// Both L dates are either empty together or filled together, with L_HÄBISDAT not
			// before L_BISDATUM.
			if( iLBisDatum > 0 )
				EEL_ADD_ERROR( svchk, 440 );
		}
		else
		{
			if( iLBisDatum == 0 )		
				EEL_ADD_ERROR( svchk, 439);
			else if( iLHaebisdat < iLBisDatum)
				EEL_ADD_ERROR( svchk, 441 );
		}
	}
	iOffset += 16;
	//------------------------------------------------------------------------------------------
	//AB anonym
	if( iPruefmodus < 8 )
	{
		if( pcFileEntry[iOffset] != 'N' && pcFileEntry[iOffset] != 'J' )
		{
			EEL_ADD_ERROR( svchk, 443 );
		}
		iOffset++;
	}

	//------------------------------------------------------------------------------------------
	//Gueltig Kennz
	int iGueltigKennz = -1;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 449);
	else
	{
		iGueltigKennz = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigKennz == -1 )
			EEL_ADD_ERROR( svchk, 449);
	}
	iOffset += 8;

	//------------------------------------------------------------------------------------------
	//Gueltig Anonym
	int iGueltigAnonym = -1;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 451 );
	else
	{			
		iGueltigAnonym = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigAnonym == -1 )
			EEL_ADD_ERROR( svchk, 451);
		else
		{
			// An empty Gueltig Kennz requires an empty Gueltig Anonym. When Gueltig Kennz failed
			// (-1), the anonym date is only format-checked.
			if( iGueltigKennz == 0)
			{
				if( iGueltigAnonym != 0 )
					EEL_ADD_ERROR( svchk, 453 );
			}
			else if( iGueltigKennz != -1 )
			{
				if( iGueltigAnonym==0)
					EEL_ADD_ERROR( svchk, 455 );
				else if( iGueltigAnonym < iGueltigKennz)
					EEL_ADD_ERROR( svchk, 457 );
			}
		}
	}
	iOffset += 8;

	//------------------------------------------------------------------------------------------
	//Gueltig bis Kennz
	int iGueltigBisKennz = -1;
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 460);
	else
	{				
		iGueltigBisKennz = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigBisKennz == -1 )
			EEL_ADD_ERROR( svchk, 460 );
		else
		{
			// The end date must be strictly after Gueltig Anonym. It is skipped when that date
			// failed, and it always passes when Gueltig Anonym is 0.
			if( iGueltigBisKennz > 0 )				//Gueltig bis Kennz gefuellt 
				if( iGueltigAnonym != -1 )			//Gueltig Anonym geprueft
					if( iGueltigBisKennz <= iGueltigAnonym )
						EEL_ADD_ERROR( svchk, 462 );
		}
	}
	iOffset += 8;

	//------------------------------------------------------------------------------------------
	//Gueltig bis Anonym
	if( !Misc.pfd_svchk_is_num( pcFileEntry, iOffset, 8 ) )
		EEL_ADD_ERROR( svchk, 465 );
	else
	{
		int iGueltigBisAnonym = Misc.pfd_svchk_get_date2( pcFileEntry, iOffset, 1 );
		if( iGueltigBisAnonym == -1 )
			EEL_ADD_ERROR( svchk, 465);
		else
		{
			// Same pairing rule as Gueltig Kennz/Anonym, applied to the two end dates.
			if( iGueltigBisKennz == 0)
			{
				if( iGueltigBisAnonym != 0 )
					EEL_ADD_ERROR( svchk, 466);
			}
			else if( iGueltigBisKennz != -1 )
			{
				if( iGueltigBisAnonym == 0 )
					EEL_ADD_ERROR( svchk, 467 );
				else if( iGueltigBisAnonym < iGueltigBisKennz )
					EEL_ADD_ERROR( svchk, 468);
			}
		}
	}
	iOffset += 8;

	if( iPruefmodus == 6 )
	{
		// 20S
		{
			if( pcFileEntry[iOffset] >= '0' && pcFileEntry[iOffset] <= '2' ) 
			{
				if( iBetrnr != -1 )
				{
					// The integer division keeps the leading digits. For example, 98012345 /
					// 100000 = 980 and 9812345 / 100000 = 98, so both digit counts are matched
					// below.
					int iKennz = iBetrnr / 100000;
					if( pcFileEntry[iOffset] == '0' )
					{
						if( iKennz == 980 || iKennz == 98 )
							EEL_ADD_ERROR( svchk, 471);
					}
					else if( stVerarbeitungsdatum.m_iVerarbDate >= 20120701 )
					{
						if( iKennz != 980 && iKennz != 98 )
							if( pcFileEntry[iOffset] == '2' )
								EEL_ADD_ERROR( svchk, 470);
					}
					else if( iKennz != 980 && iKennz != 98 )
					{
						if( pcFileEntry[iOffset] == '1' || pcFileEntry[iOffset] == '2' )
							EEL_ADD_ERROR( svchk, 470);
					}
				}
				// A value of '1' gets a second check, independent of the iBetrnr branch above. This
				// check runs even when iBetrnr is -1.
				if( pcFileEntry[iOffset] == '1' )
				{
					if( stVerarbeitungsdatum.m_iVerarbDate < 20120701 ) 
					{
						switch( iKZ )
						{
						case 2:
						case 3:
						case 23: 
						case 41:
						case 51:
						case 61:
						case 71:
							break;
						default:
							// Before the first processing-date threshold, iDBZA equal
							// to 1 exempts the remaining KZ codes.
							if( iDBZA != 1 )
								EEL_ADD_ERROR(svchk, 472);
							break;
						}
					}
					else if( stVerarbeitungsdatum.m_iVerarbDate < 20130101 ) 
						EEL_ADD_ERROR( svchk, 469);
					else 
					{				
						if( iKzGekuendigt == 0 )
							EEL_ADD_ERROR( svchk, 469);
					}
				}
			}
			else
				EEL_ADD_ERROR( svchk, 469);
		}
	}
	
	// Only mode 6 fills these; other modes leave LZR at -1 and the Netto value at 0 from mode 9
	// on.
	result.m_iDatumLetzTag = iLZR;
	result.m_iVergleichNetto = iFlagNettoKJ;

	return result;
}


	/**
	 * Checks one DBAE block starting at in_Index and returns the values it read. Only a short
	 * record or a wrong identifier stops early; every other field error is recorded and parsing
	 * goes on, so later checks run on sentinel values (-1 or 0) instead of the bad field.
	 */
	static pfd_svchk_eel_dbae_return eel_dbae( Misc.PFD_SVCHK svchk, byte[] in, int in_Index, int in_iSize, int in_iKZ, int in_iVerglNetto, int in_iBetrnr, int in_iDBZA, int in_iMMKUG, int in_iVersion, int in_iKzGekuendigt, Misc.Return_pfd_svchk_get_verarbdate verarb ) throws Misc.PfdMaxErrorException
	{

		pfd_svchk_eel_dbae_return eel_ret = new pfd_svchk_eel_dbae_return();

		if ( in_iVersion == 5 )
		{
			// Version 5 needs 181 bytes: 173 for the common fields (last one at offset 166, length
			// 8) plus the 8-byte field at offset 174.
			if ( in_iSize < 181 ) { eel_ret.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 557 ); return eel_ret; }
		}
		else
		{
			if ( in_iSize < 173 ) { eel_ret.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 557 ); return eel_ret; }
		}
		
		int i = in_Index;

		// A N	4		1	"DBAE"   Pflicht
		if ( Misc.pfd_svchk_cmp( in, i, Misc.m_bytearrayDBAE, 0, 4 ) != 0 ) { eel_ret.m_iErrorCount = Misc.pfd_svchk_add_error( svchk, 475 ); return eel_ret; }
		
		i += 4;                                                                                                    
		// Set only after the identifier matched; on an early return the caller sees 0.
		eel_ret.m_iDBAE = 1;
		
		// N	8		5	Auslandsbeschaeftigungsproz
		int Auslandsbeschaeftigungsproz = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// It stays 0 on bad input, so check 477 is skipped and any positive Entgeltitr then
			// fails with 479.
			Auslandsbeschaeftigungsproz = 0;
			EEL_ADD_ERROR( svchk, 476 );
		}
		else
		{
			Auslandsbeschaeftigungsproz = Misc.pfd_svchk_get_int( in, i, 8 );
		}
		if ( Auslandsbeschaeftigungsproz > 0 )
		{
			if ( in_iKZ != 2 && in_iKZ != 23 )
			{
				EEL_ADD_ERROR( svchk, 477 );
			}
		}
		i += 8;

		// N	8		13	Entgeltitr
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			EEL_ADD_ERROR( svchk, 478 );
		}
		else
		{
			int Entgeltitr = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( Entgeltitr > Auslandsbeschaeftigungsproz )
			{
				EEL_ADD_ERROR( svchk, 479 );
			}
			else if ( Auslandsbeschaeftigungsproz > 0 && Entgeltitr == 0 )
			{
				EEL_ADD_ERROR( svchk, 480 );
			}
		}
		i += 8;

		// N	8		21	Umlaufbeitwert
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			EEL_ADD_ERROR( svchk, 481 );
		}
		else 
		{
			int Umlaufbeitwert = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( Umlaufbeitwert == 0 ) 
			{
				if ( in_iVerglNetto == 1 ) 
				{
					EEL_ADD_ERROR( svchk, 483 );
				}
			}
			else
			{
				if ( in_iVerglNetto == 0 ) 
				{
					EEL_ADD_ERROR( svchk, 482 );
				}
			}
		}
		i += 8;

		// N	8		29	Beginn der Arbeitszeiterfassung 1 (AE1)
		int m_iEAZBeginn1 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// -1 marks an unreadable start so the end-date checks below skip the order and month
			// tests.
			m_iEAZBeginn1 = -1;
			EEL_ADD_ERROR( svchk, 488 );
		}
		else 
		{
			m_iEAZBeginn1 = Misc.pfd_svchk_get_date( in, i, 1 );
			if ( m_iEAZBeginn1 == -1 )
			{
				EEL_ADD_ERROR( svchk, 488 );
			}
		}
		eel_ret.m_iEAZBeginn1 = m_iEAZBeginn1;
		i += 8;

		// N	8		37	Ende der Arbeitszeiterfassung 1 (AE1)
		int m_iEAZEnde1 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZEnde1 = -1; 
			EEL_ADD_ERROR( svchk, 489 );
		}
		else 
		{
			m_iEAZEnde1 = Misc.pfd_svchk_get_date( in, i, 1 );
			if ( m_iEAZEnde1 == -1 ) 
			{
				EEL_ADD_ERROR( svchk, 489 );
			}
			else if ( m_iEAZBeginn1 != -1 ) 
			{
				if ( m_iEAZEnde1 < m_iEAZBeginn1 ) 
				{
					EEL_ADD_ERROR( svchk, 490 );
				}
				else 
				{
					if ( in_iVersion == 5 )
					{
						// der Zeitraum des Entgeltzahlungszeitraum muss immer innerhalb
						// eines Kalendermonats liegen
						if ( m_iEAZBeginn1/100 != m_iEAZEnde1/100 )
						{
							EEL_ADD_ERROR( svchk, 491 );
						}
					}
					else 
					{
						// der Zeitraum des Entgeltzahlungszeitraum muss innerhalb
						// eines Kalendermonats liegen ODER das Ende im Folgemonat des Beginns
						if ( m_iEAZBeginn1 / 100 != m_iEAZEnde1 / 100 ) // nicht gleich
						{
							// In version 6 the end may also fall in the month after the start.
							// Dates are compared as YYYYMM via /100, for example 20120115 / 100 =
							// 201201.
							int startmonatplus1 = Misc.pfd_svchk_add_1month( m_iEAZBeginn1 )/100;
							if ( m_iEAZEnde1/100 != startmonatplus1 )
							{
								EEL_ADD_ERROR( svchk, 491 );
							}
						}
					}
				}
			}
		}
		eel_ret.m_iEAZEnde1 = m_iEAZEnde1;
		i += 8;

		// N	8		45	Bruttoentgelt der Arbeitszeiterfassung 1 (AE1)
		int bruttos1 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// -1 stops the net-greater-than-gross test for AE1 from using an unreadable gross.
			bruttos1 = -1;
			EEL_ADD_ERROR( svchk, 492 );
		}
		else 
		{
			bruttos1 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( in_iVersion == 5 )
			{
				if ( bruttos1 == 0 )
				{
					EEL_ADD_ERROR( svchk, 492 );
				}
			}
			else
			{
				if ( bruttos1 == 0 ) 
				{  
					// In version 6, MMKUG 1 or 2 require a nonzero AE1 gross and MMKUG 3
					// requires zero. Version 5 always requires nonzero.
					if ( in_iMMKUG == 1 || in_iMMKUG == 2 )
					{
						EEL_ADD_ERROR( svchk, 493 );
					}
				}
				else
				{
					if ( in_iMMKUG == 3 )
					{
						EEL_ADD_ERROR( svchk, 494 );
					}
				}
			}
		}
		eel_ret.m_iBrutto1 = bruttos1;
		i += 8;

		// N	8		53	Nettoentgelt der Arbeitszeiterfassung 1 (AE1)
		int nettos1 = 0; 
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			nettos1 = -1;
			EEL_ADD_ERROR( svchk, 495 );
		}
		else
		{
			nettos1 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( nettos1 == 0 )
			{
				if ( in_iVersion == 5 )
				{
					EEL_ADD_ERROR( svchk, 495 );
				}
				else
				{
					if ( in_iMMKUG == 1 || in_iMMKUG == 2 )
					{
						EEL_ADD_ERROR( svchk, 497 );
					}
				}
			}
			else
			{
				// With version 6 and MMKUG 3 a nonzero net is already an error, so the
				// net-versus-gross test is skipped.
				if ( in_iVersion == 6 && in_iMMKUG == 3 )
				{
					EEL_ADD_ERROR( svchk, 498 );
				}
				else if ( bruttos1 != -1 && bruttos1 < nettos1 ) // Netto darf Brutto nicht übersteigen
				{
					EEL_ADD_ERROR( svchk, 496 );
				}
			}
		}
		i += 8;

		// N	8		61	Umlagegewinn 1
		int m_iUMGEWAE = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iUMGEWAE = 0;
			EEL_ADD_ERROR( svchk, 499 );
		}
		else 
		{
			m_iUMGEWAE = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iUMGEWAE != 0 )
			{
				switch ( in_iKZ ) // Meldegruende, bei denen kein Umlagegewinn zulaessig ist
				{
				case 11:
				case 12:
				case 22:
				case 31:
		    		EEL_ADD_ERROR( svchk , 500 );
					break;
				default:
					break;
				}
			}
		}
		eel_ret.m_iUMGEWAE = m_iUMGEWAE;
		i += 8;

		// N	1		69	Entgeltart
		if ( in[i] < '1' || in[i] > '3' )
		{
			eel_ret.m_iEntgart = 0;
			EEL_ADD_ERROR( svchk, 501 );
		}
		else 
		{
			if ( in[i] == '1' )
			{
				if ( in_iDBZA == 0 )
				{
					if ( in_iVersion == 5 )
					{
						EEL_ADD_ERROR( svchk, 502 );
					}
					else {
						if ( in_iKZ != 2 && in_iKZ != 23 ) 
						{
							EEL_ADD_ERROR( svchk, 502 );
						}
					}
				}
			}
			else if ( in[i] == '2' || in[i] == '3' ) // 2 und 3
			{
				if ( in_iDBZA == 1 )
				{
					if ( in_iVersion == 6 )
					{
						EEL_ADD_ERROR( svchk, 503 );
					}
				}
			}
			// 0 stays stored when the byte is invalid, so the Entgeltart checks for the foreign
			// gross and for AE2 do not fire then. The cursor moves past this 1-byte field only
			// after this block.
			eel_ret.m_iEntgart = in[i] - '0';
		}
		// N	8		70	Bruttoentgelt des Auslandsentgelts
		i ++;
		int Bruttoauslent = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// -1 keeps the foreign-net comparison below from running against an unreadable gross.
			Bruttoauslent = -1;
			EEL_ADD_ERROR( svchk, 504 );
		}
		else 
		{
			Bruttoauslent = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( in_iVersion == 6 )
			{
				if ( Bruttoauslent != 0 ) 
				{
					if ( eel_ret.m_iEntgart == 1 || eel_ret.m_iEntgart == 3 )
					{
						EEL_ADD_ERROR( svchk, 505 );
					}
					else
					{
						// Brutto gleich dem Gesamtbrutto
						if ( verarb.m_iVerarbDate >= 20120701 && Bruttoauslent > 0  )
						{
							if ( bruttos1 == Bruttoauslent )
							{
								if (verarb.m_iVerarbDate < 20130101) 
								{
									EEL_ADD_ERROR( svchk, 506 );
								}
								else 
								{
									if ( in_iKzGekuendigt == 0 )
									{
										EEL_ADD_ERROR( svchk, 506 );
									}
								}
							}
						}
					}
				}
			}	
		}
		i += 8;
		
		// N	8		78	Nettoentgelt des Auslandsentgelts
		int Nettoauslent = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// Nettoauslent stays 0 here, so the 2012 check against nettos1 is not reached.
			EEL_ADD_ERROR( svchk, 510 );
		}
		else 
		{
			Nettoauslent = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( Nettoauslent > Bruttoauslent && Bruttoauslent != -1 )
			{
				EEL_ADD_ERROR( svchk, 511 );
			}
			else if ( Bruttoauslent > 0 && Nettoauslent == 0 )
			{
				EEL_ADD_ERROR( svchk, 512 );
			}
			if ( in_iVersion == 6 && verarb.m_iVerarbDate >= 20120701 && verarb.m_iVerarbDate < 20130101 ) // nur bei Verarbeitungsdatum im Jahr 2012
			{
				if ( Nettoauslent > 0 ) 
				{
					if ( Nettoauslent == nettos1 ) 
					{
						// Netto gleich dem Gesamtnetto
						EEL_ADD_ERROR( svchk, 513 );
					}
				}
			}
		}
		i += 8;
		
		// N	8		86	Beginn der Arbeitszeiterfassung 2
		int m_iEAZBeginn2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZBeginn2 = -1;
			EEL_ADD_ERROR( svchk, 514 );
		}
		else 
		{
			// AE2 and AE3 dates are read with get_date2. A value of 0 means the period is not
			// used, -1 means unreadable, and the following fields check both cases.
			m_iEAZBeginn2 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZBeginn2 == -1 )
			{
				EEL_ADD_ERROR( svchk, 514 );
			}
			else
			{ 
				// From 20130101, outside a special case, Entgeltart 1 does not allow a second
				// period.
				if ( verarb.m_iVerarbDate >= 20130101 && in_iKzGekuendigt == 0 && eel_ret.m_iEntgart == 1 ) 
				{
					if ( m_iEAZBeginn2 != 0 )
					{
						EEL_ADD_ERROR( svchk, 515 );
					}
				}
			}
		}
		eel_ret.m_iEAZBeginn2 = m_iEAZBeginn2;
		i += 8;

		// N	8		94	Ende der Arbeitszeiterfassung 2
		int m_iEAZEnde2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZEnde2 = -1; 
			EEL_ADD_ERROR( svchk, 516 );
		}
		else 
		{
			m_iEAZEnde2 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZEnde2 == -1 ) 
			{
				EEL_ADD_ERROR( svchk, 516 );
			}
			else if ( m_iEAZBeginn2 == 0 )
			{
				if ( m_iEAZEnde2 != 0 ) 
				{
					EEL_ADD_ERROR( svchk, 517 );
				}
			}
			else if ( m_iEAZBeginn2 != -1 )
			{
				if ( m_iEAZEnde2 == 0 )
				{
					EEL_ADD_ERROR( svchk, 518 );
				}
				else if ( m_iEAZEnde2 < m_iEAZBeginn2 )
				{
					EEL_ADD_ERROR( svchk, 519 );
				}
				else {
					// This compares against m_iEAZBeginn1 as read, so an unreadable AE1 start (-1)
					// makes any valid AE2 end fail this test.
					if ( m_iEAZEnde2 >= m_iEAZBeginn1 ) // AE2 muss vor dem Beginn von AE1 enden
					{
						EEL_ADD_ERROR( svchk, 520 );
					}
					else
					{ 
						if ( in_iVersion == 5 ) 
						{
							// der Zeitraum des Entgeltzahlungszeitraum muss immer innerhalb
							// eines Kalendermonats liegen
							if ( m_iEAZBeginn2 / 100 != m_iEAZEnde2 / 100  )
							{
								EEL_ADD_ERROR( svchk, 521 );
							}
						}
						else 
						{
							if (  m_iEAZBeginn2 / 100 != m_iEAZEnde2 / 100   ) // nicht gleich
							{
								int startmonatplus1 =  Misc.pfd_svchk_add_1month( m_iEAZBeginn2 )/100;
								if (  m_iEAZEnde2 / 100 != startmonatplus1 )
								{
									EEL_ADD_ERROR( svchk, 521 );
								}
							}
						}
					}
				}
			}
		}
		eel_ret.m_iEAZEnde2 = m_iEAZEnde2;
		i += 8;

		// N	8		102	Bruttoentgelt des Auslandsentgelts der Arbeitszeiterfassung 2
		int m_iBruttoAE2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			// Unlike the AE1 fields, non-numeric input is stored as 0 here, so a positive net
			// below then fails with 527.
			m_iBruttoAE2 = 0;
			EEL_ADD_ERROR( svchk, 522 );
		}
		else 
		{
			m_iBruttoAE2 =  Misc.pfd_svchk_get_int( in, i, 8 );
			// An end of 0 means AE2 is unused and its gross must be 0. An unreadable end (-1)
			// takes the else branch.
			if ( m_iEAZEnde2 == 0 ) 
			{
				if ( m_iBruttoAE2 != 0 )
				{
					EEL_ADD_ERROR( svchk, 523 );
				}
			}
			else 
			{
				if ( in_iVersion == 5 )
				{
					if ( m_iBruttoAE2 == 0 )
					{
						EEL_ADD_ERROR( svchk,  524 );
					}
				}
			}
		}
		eel_ret.m_iBruttoAE2 = m_iBruttoAE2;
		i += 8;

		// N	8		110	Nettoentgelt des Auslandsentgelts der Arbeitszeiterfassung 2
		int m_iNettoAE2 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iNettoAE2 = 0;
			EEL_ADD_ERROR( svchk, 526 );
		}
		else 
		{
			m_iNettoAE2 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iNettoAE2 > m_iBruttoAE2 )
			{
				EEL_ADD_ERROR( svchk, 527 );
			}
			else if ( m_iBruttoAE2 > 0 && m_iNettoAE2 == 0 )
			{
				EEL_ADD_ERROR( svchk, 528 );
			}
		}
		eel_ret.m_iNettoAE2 = m_iNettoAE2;
		i += 8;
		
		// N	8		118	Beginn der Arbeitszeiterfassung 3
		int m_iEAZBeginn3 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZBeginn3 = -1;
			EEL_ADD_ERROR( svchk, 530 );
		}
		else 
		{
			m_iEAZBeginn3 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZBeginn3 == -1 )
			{
				EEL_ADD_ERROR( svchk, 530 );
			}
			else {

				// AE3 may be filled only when AE2 has an end. In version 5 an AE2 with an end also
				// requires AE3.
				if ( m_iEAZEnde2 == 0 )
				{
					if ( m_iEAZBeginn3 != 0 ) 
					{
						EEL_ADD_ERROR( svchk, 531 );
					}
				}
				else if ( m_iEAZBeginn3 == 0 ) 
				{
					if ( in_iVersion == 5 )
					{
						if ( m_iEAZEnde2 != -1 )
						{
							EEL_ADD_ERROR( svchk, 532 );
						}
					}
				}
			}
		}
		eel_ret.m_iEAZBeginn3 = m_iEAZBeginn3;
		i += 8;

		// N	8		126	Ende der Arbeitszeiterfassung 3
		int m_iEAZEnde3;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEAZEnde3 = -1;
			EEL_ADD_ERROR( svchk, 533 );
		}
		else 
		{
			m_iEAZEnde3 = Misc.pfd_svchk_get_date2( in, i, 1 );
			if ( m_iEAZEnde3 == -1 )
			{
				EEL_ADD_ERROR( svchk, 533 );
			}
			else if ( m_iEAZBeginn3 == 0 )
			{
				if ( m_iEAZEnde3 != 0 ) 
				{
					EEL_ADD_ERROR( svchk, 534 );
				}
			}
			else if ( m_iEAZBeginn3 != -1 )
			{
				if ( m_iEAZEnde3 == 0 )
				{
					EEL_ADD_ERROR( svchk, 535 );
				}
				else if ( m_iEAZEnde3 < m_iEAZBeginn3 )
				{
					EEL_ADD_ERROR( svchk, 536 );
				}
				else {
					// The periods run backwards in time: AE3 must end before AE2 starts, and AE2
					// before AE1.
					if ( m_iEAZEnde3 >= m_iEAZBeginn2 ) // AE3 muss vor dem Beginn von AE2 enden
					{
						EEL_ADD_ERROR( svchk, 537 );
					}
					else
					{
						if ( in_iVersion == 5 ) 
						{
							// der Zeitraum des Entgeltzahlungszeitraum muss immer innerhalb
							// eines Kalendermonats liegen
							if ( m_iEAZBeginn3 / 100 != m_iEAZEnde3 / 100 )
							{
								EEL_ADD_ERROR( svchk, 538 );
							}
						}
						else 
						{
							if ( m_iEAZBeginn3 / 100 != m_iEAZEnde3 / 100  ) // nicht gleich
							{
								if ( m_iEAZBeginn3 / 100 != m_iEAZEnde3 / 100  ) 
								{
									int startmonatplus1 = Misc.pfd_svchk_add_1month( m_iEAZBeginn3 )/100;
									if ( m_iEAZEnde3 / 100 != startmonatplus1 )
									{
										EEL_ADD_ERROR( svchk, 538 );
									}
								}
							}
						}
					}
				}
			}
		}
		eel_ret.m_iEAZEnde3 = m_iEAZEnde3;
		i += 8;

		// N	8		134	Bruttoentgelt des Auslandsentgelts der Arbeitszeiterfassung 3
		int Bruttoauslent3 = 0;
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			Bruttoauslent3 = 0; 
			EEL_ADD_ERROR( svchk, 539 );
		}
		else 
		{
			Bruttoauslent3 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iEAZEnde3 == 0 ) 
			{
				if ( Bruttoauslent3 != 0 ) 
				{
					EEL_ADD_ERROR( svchk, 540 );
				}
			}
			else 
			{
				if ( in_iVersion == 5 )
				{
					if ( Bruttoauslent3 == 0 )
					{
						EEL_ADD_ERROR( svchk,  541 );
					}
				}
			}
		}
		eel_ret.m_iBruttoAE3 = Bruttoauslent3;
		i += 8;

		// N	8		142	Nettoentgelt des Auslandsentgelts der Arbeitszeiterfassung 3
		int m_iNettoAE3 = 0;

		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iNettoAE3 = 0;
			EEL_ADD_ERROR( svchk, 543 );
		}
		else 
		{
			m_iNettoAE3 = Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iNettoAE3 > Bruttoauslent3 )
			{
				EEL_ADD_ERROR( svchk, 544 );
			}
			else if ( Bruttoauslent3 > 0 && m_iNettoAE3 == 0)
			{
				EEL_ADD_ERROR( svchk, 545 );
			}
		}
		eel_ret.m_iNettoAE3 = m_iNettoAE3;
		i += 8;
		
		// N	8		150	Entschädigungszeitkonten - Kurzfristige Verteilzeit (EZ-KV)
		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			eel_ret.m_iEZKV = 0;
			EEL_ADD_ERROR( svchk, 547 );
		}
		else 
		{
			eel_ret.m_iEZKV = Misc.pfd_svchk_get_int( in, i, 8 );                                       
			// Only version 5 limits which KZ values may carry EZ-KV. Version 6 accepts any.
			if ( eel_ret.m_iEZKV > 0 )
			{
				if ( in_iVersion == 5 )
				{
					switch ( in_iKZ ) {
					case 1:
					case 2:
					case 4:
					case 21:
					case 22:
					case 23:
						/* OK */
			    		break;
					default:
			    		EEL_ADD_ERROR( svchk , 548 );
			    		break;
					}
				}
			}
		}
		i += 8;
		// N	8		158	Entschädigungszeitkonten - Erweiterte Regelverteilzeit (EZ-RV)

		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			eel_ret.m_iEZRV = 0;
			EEL_ADD_ERROR( svchk, 549 );
		}
		else 
		{
			eel_ret.m_iEZRV =  Misc.pfd_svchk_get_int( in, i, 8 );
			if ( eel_ret.m_iEZRV > 0 )
			{
          		// Only version 5 limits EZ-RV, and only KZ 11 and 12 allow it.
          		if ( in_iVersion == 5 )
          		{
					switch ( in_iKZ ) {
					case 11:
					case 12:
						/* OK */
			    		break;
					default:
			    		EEL_ADD_ERROR( svchk , 550 );
			    		break;
					}
          		}
			}
		}
		i += 8;
		int m_iEZALV;
		// N	8		166	Ausgleichsleistung nach dem Arbeitszeitkontengesetz (EZ-ALV)

		if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
		{
			m_iEZALV = 0;
			EEL_ADD_ERROR( svchk, 552 );
		}
		else 
		{
			m_iEZALV =  Misc.pfd_svchk_get_int( in, i, 8 );
			if ( m_iEZALV > 0 )
			{
				// In version 5, EZ-ALV is allowed only with KZ 31.
				if ( in_iKZ != 31 && in_iVersion == 5 ) 
				{
		    		EEL_ADD_ERROR( svchk, 553 );
				}
			}
		}
		eel_ret.m_iEZALV = m_iEZALV;
		i += 8;

		// N	8		174	Bankleitzahl Kurzarbeitergeld (nur Version 5)
		int m_iBankleitzahlKurzarbeitergeld;
		if ( in_iVersion == 5 ) 
		{
			// tausend holds the leading digits of in_iBetrnr, for example 98012345 / 100000 = 980 and
			// 9812345 / 100000 = 98.
			int tausend = in_iBetrnr/100000;

			if ( Misc.pfd_svchk_is_num( in, i, 8 ) == false )
			{
				EEL_ADD_ERROR( svchk, 555 ); // Bankleitzahl
			}
			else 
			{
				m_iBankleitzahlKurzarbeitergeld = Misc.pfd_svchk_get_int( in, i, 8 );

				if ( m_iBankleitzahlKurzarbeitergeld > 0 )	
				{
					if  ( tausend != 980 && tausend != 98 )
					{
	    				EEL_ADD_ERROR( svchk, 556 );
					}
				}
			}
		}
		// m_iErrorCount is set only on the two early returns above; on this path it stays 0.
		return eel_ret;
	}

	/**
	 * Checks one DBAE block and returns the values read from it. Every numeric field is 8 digits,
	 * and ENTGART is 1 byte. The offset moves past each field even when that field fails, so later
	 * fields stay aligned. If the size or tag check fails, the method returns at once with m_iDBAE
	 * still 0.
	 */
	static pfd_svchk_eel_dbae_return eel_dbae_v7(PFD_SVCHK svchk, byte[] abBuf, int iBufPos, int iBufSize, int iKZ, int iVergleichNetto, int iDBZA, int iMMKUG, int iKzGekuendigt, Return_pfd_svchk_get_verarbdate outverdat, int iVersion) throws PfdMaxErrorException {
		pfd_svchk_eel_dbae_return outDBAE = new pfd_svchk_eel_dbae_return();
		
		// The minimum sizes follow the field layout. Versions 6 and 7 need 4 + 169 = 173 bytes.
		// Version 8 drops WAERB/BRUAE, so 173 - 16 = 157. Version 9 and later add WAELBVON, so 157
		// + 8 = 165.
		if (iVersion == 6) {
			if (iBufSize < 173) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 557);
				return outDBAE;
			}
		} else if (iVersion == 7) {
			if (iBufSize < 173) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 558);
				return outDBAE;
			}
		} else if (iVersion == 8) {
			if (iBufSize < 157) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 558);
				return outDBAE;
			}
		} else {
			if (iBufSize < 165) {
				outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 558);
				return outDBAE;
			}
		}
		
		if (pfd_svchk_cmp(abBuf, iBufPos, m_bytearrayDBAE, 0, 4) != 0) {
			outDBAE.m_iErrorCount = pfd_svchk_add_error(svchk, 475);
			return outDBAE;
		}
		iBufPos += 4;

		// This is set only once the size and tag checks have passed.
		outDBAE.m_iDBAE = 1;

		// WAERB/BRUAE
		int iWaerb = -1;
		if (iVersion < 8) {
			if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
				iWaerb = 0;
				EEL_ADD_ERROR(svchk, 476);
			} else {
				iWaerb = pfd_svchk_get_int(abBuf, iBufPos, 8);
				if (iWaerb > 0 && iKZ != 2 && iKZ != 23)
					EEL_ADD_ERROR(svchk, 477);
			}
			iBufPos += 8;

			if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
				EEL_ADD_ERROR(svchk, 478);
			} else {
				int iBruAE1 = pfd_svchk_get_int(abBuf, iBufPos, 8);
				if (iBruAE1 > iWaerb)
					EEL_ADD_ERROR(svchk, 479);
				else if (iWaerb > 0 && iBruAE1 == 0)
					EEL_ADD_ERROR(svchk, 480);
			}
			iBufPos += 8;
		}

		// WAEEELBRU
		int iWaeelbru = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 481);
		} else {
			iWaeelbru = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iVersion < 9) {
				if (iWaeelbru == 0) {
					if (iVergleichNetto == 1)
						EEL_ADD_ERROR(svchk, 483);
				} else {
					if (iVergleichNetto == 0)
						EEL_ADD_ERROR(svchk, 482);
				}
			}
		}
		// The value stays -1 when the field is not numeric.
		outDBAE.m_iWaehrEelBrutto = iWaeelbru;
		iBufPos += 8;

		// WAEELBVON
		if (iVersion >= 9) {
			if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
				EEL_ADD_ERROR(svchk, 484);
			} else {
				boolean bEelbvonAusstehend = true;
				int iEelbvon = pfd_svchk_get_int(abBuf, iBufPos, 8);
				if (iWaeelbru == 0 && iEelbvon != 0)
					EEL_ADD_ERROR(svchk, 486);
				// 99999999 is accepted without a date check and clears the pending flag. A parsed
				// 0 leaves it set, so a nonzero WAEEELBRU then raises 487.
				if (iEelbvon == 99999999)
					bEelbvonAusstehend = false;
				else {
					int iEelbvonTag;
					iEelbvonTag = pfd_svchk_get_date2(abBuf, iBufPos, 1); 
					if (iEelbvonTag == -1)
						EEL_ADD_ERROR(svchk, 484);
					if (iEelbvonTag > 0) {
						bEelbvonAusstehend = false;
						// The date must lie within five years either side of the processing date.
						if (iEelbvonTag < pfd_svchk_sub_5years(outverdat.m_iVerarbDate) || iEelbvonTag > pfd_svchk_add_5years(outverdat.m_iVerarbDate))
							EEL_ADD_ERROR(svchk, 485);
					}
				}
				if (iWaeelbru > 0 && bEelbvonAusstehend == true)
					EEL_ADD_ERROR(svchk, 487);
			}
			iBufPos += 8;
		}

		// EAZ1VON
		int iEaz1von = -1;
		int iEaz1BIS = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iEaz1von = -1;
			EEL_ADD_ERROR(svchk, 488);
		} else {
			iEaz1von = pfd_svchk_get_date(abBuf, iBufPos, 1);
			if (iEaz1von == -1) {
				EEL_ADD_ERROR(svchk, 488);
			}
		}
		// The value is -1 when the field is unreadable. The EAZ1BIS and EAZ2BIS checks test for
		// this.
		outDBAE.m_iEAZBeginn1 = iEaz1von;
		iBufPos += 8;

		// EAZ1BIS
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iEaz1BIS = -1;
			EEL_ADD_ERROR(svchk, 489);
		} else {
			iEaz1BIS = pfd_svchk_get_date(abBuf, iBufPos, 1);
			if (iEaz1BIS == -1) {
				EEL_ADD_ERROR(svchk, 489);
			} else {
				if (iEaz1von != -1) {
					if (iEaz1BIS < iEaz1von)
						EEL_ADD_ERROR(svchk, 490);
					else if (iEaz1von / 100 != iEaz1BIS / 100
					        && iEaz1BIS / 100 != pfd_svchk_add_1month(iEaz1von) / 100)
						EEL_ADD_ERROR(svchk, 491);
				}
			}
		}
		outDBAE.m_iEAZEnde1 = iEaz1BIS;
		iBufPos += 8;

		// BRUAE1
		int iBruAE1 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 492);
		} else {
			iBruAE1 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iBruAE1 == 0) {
				if (iMMKUG == 1 || iMMKUG == 2) {
					EEL_ADD_ERROR(svchk, 493);
				}
			} else {
				if (iMMKUG == 3) {
					EEL_ADD_ERROR(svchk, 494);
				}
			}
		}
		// The value is -1 when unreadable. NETAE1 and ENTANZ compare against it only when it is
		// set.
		outDBAE.m_iBrutto1 = iBruAE1;
		iBufPos += 8;

		// NETAE1
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 495);
		} else {
			int iNetAE1 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iNetAE1 == 0) {
				if (iMMKUG == 1 || iMMKUG == 2) {
					EEL_ADD_ERROR(svchk, 497);
				}
			} else {
				if (iMMKUG == 3) {
					EEL_ADD_ERROR(svchk, 498);
				} else {
					if (iBruAE1 != -1 && iBruAE1 < iNetAE1) {
						EEL_ADD_ERROR(svchk, 496);
					}
				}
			}
		}
		iBufPos += 8;

		// UMGEWAE
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			// An unreadable UMGEWAE is stored as 0.
			outDBAE.m_iUMGEWAE = 0;
			EEL_ADD_ERROR(svchk, 499);
		} else {
			outDBAE.m_iUMGEWAE = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iVersion < 9) {
				if (outDBAE.m_iUMGEWAE != 0) {
					switch (iKZ) {
					case 11:
					case 12:
					case 22:
					case 31:
						EEL_ADD_ERROR(svchk, 500);
						break;
					}
				}
			}
		}
		iBufPos += 8;

		// ENTGART
		if (abBuf[iBufPos] < 0x31 || abBuf[iBufPos] > 0x33) {
			outDBAE.m_iEntgart = 0;
			EEL_ADD_ERROR(svchk, 501);
		} else {
			if (abBuf[iBufPos] == 0x31) {
				if (iDBZA == 0) {
					if (iVersion < 8) {
						if (iKZ != 2 && iKZ != 23) {
							EEL_ADD_ERROR(svchk, 502);
						}
					} else {
						EEL_ADD_ERROR(svchk, 502);
					}
				}
			} else if (abBuf[iBufPos] == 0x32 || abBuf[iBufPos] == 0x33) {
				if (iDBZA == 1) {
					EEL_ADD_ERROR(svchk, 503);
				}
			}
			// Subtracting 0x30 turns '1'..'3' into 1..3. An invalid byte leaves 0.
			outDBAE.m_iEntgart = abBuf[iBufPos] - 0x30;
		}
		iBufPos++;

		// ENTANZ
		int iEntanz = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iEntanz = -1;
			EEL_ADD_ERROR(svchk, 504);
		} else {
			iEntanz = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iEntanz != 0) {
				if (outDBAE.m_iEntgart == 1 || outDBAE.m_iEntgart == 3) {
					EEL_ADD_ERROR(svchk, 505);
				} else if(iEntanz > 0 && iEntanz == iBruAE1) {
					// The error number depends on the version: 508 up to version 7, 509 from
					// version 8.
					if (iKzGekuendigt == 0 || iVersion >= 10) {
						if (iVersion <= 7) {
							EEL_ADD_ERROR(svchk, 508);
						} else {
							EEL_ADD_ERROR(svchk, 509);
						}
					}
				}
			}
		}
		iBufPos += 8;

		// WGEB
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 510);
		} else {
			int iWgeb = pfd_svchk_get_int(abBuf, iBufPos, 8);
			// The check is skipped when ENTANZ failed to parse (-1).
			if (iWgeb > iEntanz && iEntanz != -1) {
				EEL_ADD_ERROR(svchk, 511);
			}
			else if (iEntanz > 0 && iWgeb == 0) {
				EEL_ADD_ERROR(svchk, 512);
			}
		}
		iBufPos += 8;

		// EAZ2VON
		int iEaz2von = -1;
		int iEaz2BIS = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 514);
		} else {
			iEaz2von = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz2von == -1) {
				EEL_ADD_ERROR(svchk, 514);
			} else {
				if ((iKzGekuendigt == 0 || iVersion >= 10) && outDBAE.m_iEntgart == 1) {
					if (iEaz2von != 0) {
						EEL_ADD_ERROR(svchk, 515);
					}
				}
			}
		}
		outDBAE.m_iEAZBeginn2 = iEaz2von;
		iBufPos += 8;

		// EAZ2BIS
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 516);
		} else {
			iEaz2BIS = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz2BIS == -1) {
				EEL_ADD_ERROR(svchk, 516);
			} else {
				// A EAZ2VON of 0 means no second period, so EAZ2BIS must be 0 as well.
				if (iEaz2von == 0) {
					if (iEaz2BIS != 0) {
						EEL_ADD_ERROR(svchk, 517);
					}
				} else if (iEaz2von != -1){
					if (iEaz2BIS == 0) {
						EEL_ADD_ERROR(svchk, 518);
					} else if (iEaz2BIS < iEaz2von) {
						EEL_ADD_ERROR(svchk, 519);
					} else if (iEaz2BIS >= iEaz1von) {
						EEL_ADD_ERROR(svchk, 520);
					} else {
						if (iEaz2von / 100 != iEaz2BIS / 100
					        && iEaz2BIS / 100 != pfd_svchk_add_1month(iEaz2von) / 100) {
							EEL_ADD_ERROR(svchk, 521);
						}

					}
				}
			}
		}
		outDBAE.m_iEAZEnde2 = iEaz2BIS;
		iBufPos += 8;

		// BRU2
		int iBru2 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			// An unreadable BRU2 is stored as 0, so the NET2 checks compare against 0 rather than
			// -1.
			iBru2 = 0;
			EEL_ADD_ERROR(svchk, 522);
		} else {
			iBru2 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			// An EAZ2BIS of -1 from a parse error takes the else branch, not the empty-period
			// branch.
			if (iEaz2BIS == 0) {
				if (iBru2 > 0) {
					EEL_ADD_ERROR(svchk, 523);
				}
			} else {
				if (iBru2 > 0 && outDBAE.m_iEntgart == 2 && iEntanz == 0) {
					EEL_ADD_ERROR(svchk, 507);
				}
			}
		}
		outDBAE.m_iBruttoAE2 = iBru2;
		iBufPos += 8;

		// NET2
		int iNet2 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iNet2 = 0;
			EEL_ADD_ERROR(svchk, 526);
		} else {
			iNet2 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iNet2 > iBru2) {
				EEL_ADD_ERROR(svchk, 527);
			} else if (iBru2 > 0 && iNet2 == 0) {
				EEL_ADD_ERROR(svchk, 528);
			}
		}
		outDBAE.m_iNettoAE2 = iNet2;
		iBufPos += 8;

		// EAZ3VON
		int iEaz3von = -1;
		int iEaz3BIS = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 530);
		} else {
			iEaz3von = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz3von == -1) {
				EEL_ADD_ERROR(svchk, 530);
			} else {
				// A third period is only allowed when a second one exists.
				if (iEaz2BIS == 0 && iEaz3von > 0) {
					EEL_ADD_ERROR(svchk, 531);
				}
			}
		}
		outDBAE.m_iEAZBeginn3 = iEaz3von;
		iBufPos += 8;

		// EAZ3BIS
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			EEL_ADD_ERROR(svchk, 533);
		} else {
			iEaz3BIS = pfd_svchk_get_date2(abBuf, iBufPos, 1);
			if (iEaz3BIS == -1) {
				EEL_ADD_ERROR(svchk, 533);
			} else {
				if (iEaz3von == 0) {
					if (iEaz3BIS > 0) {
						EEL_ADD_ERROR(svchk, 534);
					}
				} else if (iEaz3von != -1) {
					if (iEaz3BIS == 0) {
						EEL_ADD_ERROR(svchk, 535);
					} else if (iEaz3BIS < iEaz3von) {
						EEL_ADD_ERROR(svchk, 536);
					} else if (iEaz3BIS >= iEaz2von)  {
						EEL_ADD_ERROR(svchk, 537);
					} else {
						if (iEaz3von / 100 != iEaz3BIS / 100
					        && iEaz3von / 100 != iEaz3BIS / 100
					        && iEaz3BIS / 100 != pfd_svchk_add_1month(iEaz3von) / 100) {
							EEL_ADD_ERROR(svchk, 538);
						}

					}
				}
			}
		}
		outDBAE.m_iEAZEnde3 = iEaz3BIS;
		iBufPos += 8;

		// BRU3
		int iBru3 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			// As with BRU2, an unreadable value becomes 0 for the NET3 checks.
			iBru3 = 0;
			EEL_ADD_ERROR(svchk, 539);
		} else {
			iBru3 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iEaz3BIS == 0 && iBru3 > 0) {
				EEL_ADD_ERROR(svchk, 540);
			}
		}
		outDBAE.m_iBruttoAE3 = iBru3;
		iBufPos += 8;

		// NET3
		int iNet3 = -1;
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			iNet3 = 0;
			EEL_ADD_ERROR(svchk, 543);
		} else {
			iNet3 = pfd_svchk_get_int(abBuf, iBufPos, 8);
			if (iNet3 > iBru3) {
				EEL_ADD_ERROR(svchk, 544);
			} else if (iBru3 > 0 && iNet3 == 0) {
				EEL_ADD_ERROR(svchk, 545);
			}
		}
		outDBAE.m_iNettoAE3 = iNet3;
		iBufPos += 8;

		// EZKV
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			outDBAE.m_iEZKV = 0;
			EEL_ADD_ERROR(svchk, 547);
		} else {
			outDBAE.m_iEZKV = pfd_svchk_get_int(abBuf, iBufPos, 8);
		}
		iBufPos += 8;

		// EZRV
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			outDBAE.m_iEZRV = 0;
			EEL_ADD_ERROR(svchk, 549);
		} else {
			outDBAE.m_iEZRV = pfd_svchk_get_int(abBuf, iBufPos, 8);
		}
		// This rule applies only from version 8 and only for processing dates before 20160701. It
		// relies on m_iEZKV having been read above.
		if (iVersion >= 8 && outverdat.m_iVerarbDate < 20160701 && outDBAE.m_iEZRV == 0) {
			if (outDBAE.m_iEZKV > 0)
				EEL_ADD_ERROR(svchk, 551);
		}
		iBufPos += 8;

		// EZALV
		if (!pfd_svchk_is_num(abBuf, iBufPos, 8)) {
			outDBAE.m_iEZALV = 0;
			EEL_ADD_ERROR(svchk, 552);
		} else {
			outDBAE.m_iEZALV = pfd_svchk_get_int(abBuf, iBufPos, 8);
		}
		if (iVersion >= 8 && outverdat.m_iVerarbDate < 20160701  && outDBAE.m_iEZALV == 0) {
			if (outDBAE.m_iEZKV > 0)
				EEL_ADD_ERROR(svchk, 554);
		}

		return outDBAE;
	}


	/**
	 * Checks a DBZA record at offset against the DBAE result. Only a short buffer or a wrong
	 * record type returns at once; other errors are collected and checking goes on. Fields have
	 * fixed widths, so every field advances offset even when it fails.
	 */
	static pfd_svchk_eel_dbza_return eel_dbza( Misc.PFD_SVCHK         svchk,
											   byte[] buf,
											   int offset,
											   int buflen,
											   pfd_svchk_eel_dbae_return   eel_dbae_ret,
											   int           iVerfahren                )
		throws Misc.PfdMaxErrorException
	{
		// An early return leaves m_iAZBeginn2 and m_iAZBeginn3 at 0, the same value a record
		// without those periods yields.
		pfd_svchk_eel_dbza_return return_value = new pfd_svchk_eel_dbza_return();
		
		int         siBeginn1 = 0;
		int         siBeginn2 = 0;
		int         siBeginn3 = 0;
		int j;
		
		if( iVerfahren != 7 )
		{
			// With procedure 7 the record may be 16 bytes shorter, because the two 8-byte dates of
			// the first period are read only below 7: 4+5+4+16+5+(8+8+5)*2 = 76, and without the
			// 16 bytes it is 60.
			if( buflen < 76 )
			{
				return_value.m_iErrorCount =
						Misc.pfd_svchk_add_error( svchk, 612 );
				return return_value;
			}
		}
		else
		{
			if( buflen < 60 )
			{
				return_value.m_iErrorCount =
						Misc.pfd_svchk_add_error( svchk, 613 );
				return return_value;
			}
		}
		
		/* Satzart */
		if( Misc.pfd_svchk_cmp( buf, offset, Misc.m_bytearrayDBZA, 0, 4 ) != 0 )
		{
			return_value.m_iErrorCount =
					Misc.pfd_svchk_add_error( svchk, 577 );
			return return_value;
		}
		offset += 4;
		
		/* Vorsatzkennzeichen */
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			if( iVerfahren < 9 )
			{
				EEL_ADD_ERROR( svchk, 578 );
			}
			else
			{
				EEL_ADD_ERROR( svchk, 579 );
			}
		}
		else
		{
			if( Misc.pfd_svchk_get_int( buf, offset, 5 ) == 0 )
			{
				if( iVerfahren < 9 )
				{
					EEL_ADD_ERROR( svchk, 578 );
				}
				else
				{
					EEL_ADD_ERROR( svchk, 579 );
				}
			}
		}
		offset += 5;
		
		/* Anzahl gleichartiges Vorgnge DBZA 1 + 2 + 3 */
		if( Misc.pfd_svchk_is_num( buf, offset, 4 ) != true )
		{
			EEL_ADD_ERROR( svchk, 580 );
			// j is reused for the amounts later. Here the count only matters for the j == 0 test
			// on the first period begin.
			j = 0;
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 4 );
		}
		offset += 4;
		// Dates follow one rule: -1 means unreadable or rejected, 0 means no period, and a value
		// above 0 is a date. For procedure 7 and above siBeginn1 stays -1, so the checks that
		// depend on an empty first period never fire.
		siBeginn1 = -1;
		if( iVerfahren < 7 )
		{
			
			/* Anfang 1. Beschftigungszeitraum */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 581 );
			}
			else
			{
				siBeginn1 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn1 == -1 )
				{
					EEL_ADD_ERROR( svchk, 581 );
				}
				else if( j == 0 && siBeginn1 == 0 )
				{
					EEL_ADD_ERROR( svchk, 582 );
				}
				else if( eel_dbae_ret.m_iDBAE == 1 && eel_dbae_ret.m_iEAZBeginn1 > 0 )
				{
					if( siBeginn1 != 0 && eel_dbae_ret.m_iEAZBeginn1 != siBeginn1 )
					{
						EEL_ADD_ERROR( svchk, 583 );
					}
				}
			}
			offset += 8;
			
			/* Ende 1. Beschftigungszeitraum */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 584 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 584 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siEnde != 0 )
					{
						EEL_ADD_ERROR( svchk, 585 );
					}
				}
				else if( eel_dbae_ret.m_iEAZEnde1 != -1 && eel_dbae_ret.m_iEAZEnde1 != siEnde )
				{
					EEL_ADD_ERROR( svchk, 586 );
				}
			}
			offset += 8;
		}
		
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			j = 0;
			EEL_ADD_ERROR( svchk, 587 );
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 5 );
			if( iVerfahren < 7 )
			{
				if( siBeginn1 == 0 )
				{
					if( j != 0 )
					{
						EEL_ADD_ERROR( svchk, 588 );
					}
				}
				else if( j == 0 && siBeginn1 != -1 )
				{
					EEL_ADD_ERROR( svchk, 589 );
				}
			}
		}
		offset += 5;
		siBeginn2 = -1;
		
		/* Anfang 2. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 590 );
		}
		else
		{
			siBeginn2 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siBeginn2 == -1 )
			{
				EEL_ADD_ERROR( svchk, 590 );
			}
			else if( iVerfahren < 7 )
			{
				if( siBeginn1 == 0 )
				{
					if( siBeginn2 != 0 )
					{
						EEL_ADD_ERROR( svchk, 591 );
						// Setting -1 after a mismatch suppresses the follow-up amount errors 599
						// and 600, and it is the value the caller gets in m_iAZBeginn2.
						siBeginn2 = -1;
					}
				}
				else
				{
					if( iVerfahren == 5 )
					{
						if( eel_dbae_ret.m_iEAZBeginn2 != -1 && eel_dbae_ret.m_iEAZBeginn2 != siBeginn2 )
						{
							EEL_ADD_ERROR( svchk, 592 );
							siBeginn2 = -1;
						}
					}
				}
			}
		}
		return_value.m_iAZBeginn2 = siBeginn2;
		offset += 8;
		
		/* Ende 2. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 593 );
		}
		else
		{
			int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siEnde == -1 )
			{
				EEL_ADD_ERROR( svchk, 593 );
			}
			else if( siBeginn2 == 0 )
			{
				if( siEnde != 0 )
				{
					EEL_ADD_ERROR( svchk, 594 );
				}
			}
			else
			{
				if( iVerfahren == 5 && eel_dbae_ret.m_iEAZEnde2 != -1 && eel_dbae_ret.m_iEAZEnde2 != siEnde )
				{
					EEL_ADD_ERROR( svchk, 595 );
				}
				else if( iVerfahren >= 7 )
				{
					if( siBeginn2 > 0 && siEnde > 0 )
					{
						if( siEnde < siBeginn2 )
						{
							EEL_ADD_ERROR( svchk, 596 );
						}
					}
					
					// The second period must end before the first period reported in DBAE begins.
					if( eel_dbae_ret.m_iEAZBeginn1 > 0 )
					{
						if( siEnde >= eel_dbae_ret.m_iEAZBeginn1 )
						{
							EEL_ADD_ERROR( svchk, 597 );
						}
					}
				}
			}
		}
		offset += 8;
		
		/* Brutto-Arbeitsentg. 2. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			j = 0;
			EEL_ADD_ERROR( svchk, 598 );
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 5 );
			if( siBeginn2 == 0 )
			{
				if( j != 0 )
				{
					EEL_ADD_ERROR( svchk, 599 );
				}
			}
			else if( j == 0 && siBeginn2 != -1 )
			{
				EEL_ADD_ERROR( svchk, 600 );
			}
		}
		offset += 5;
		siBeginn3 = -1;
		
		/* Anfang 3. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 601 );
		}
		else
		{
			siBeginn3 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siBeginn3 == -1 )
			{
				EEL_ADD_ERROR( svchk, 601 );
			}
			else if( iVerfahren < 7 )
			{
				if( siBeginn1 == 0 )
				{
					if( siBeginn3 != 0 )
					{
						EEL_ADD_ERROR( svchk, 602 );
						siBeginn3 = -1;
					}
				}
				else
				{
					if( iVerfahren == 5 )
					{
						if( eel_dbae_ret.m_iEAZBeginn3 != -1 && eel_dbae_ret.m_iEAZBeginn3 != siBeginn3 )
						{
							EEL_ADD_ERROR( svchk, 603 );
							siBeginn3 = -1;
						}
					}
				}
			}
			else
			{
				if( siBeginn2 == 0 )
				{
					if( siBeginn3 > 0 )
					{
						/* kein 2. Beschftigungszeitraum */
						EEL_ADD_ERROR( svchk, 602 );
						siBeginn3 = -1;
					}
				}
			}
		}
		return_value.m_iAZBeginn3 = siBeginn3;
		offset += 8;
		
		/* Ende 3. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
		{
			EEL_ADD_ERROR( svchk, 604 );
		}
		else
		{
			int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
			if( siEnde == -1 )
			{
				EEL_ADD_ERROR( svchk, 604 );
			}
			else if( siBeginn3 == 0 )
			{
				if( siEnde != 0 )
				{
					EEL_ADD_ERROR( svchk, 605 );
				}
			}
			else
			{
				if( iVerfahren == 5 && eel_dbae_ret.m_iEAZEnde3 != -1 && eel_dbae_ret.m_iEAZEnde3 != siEnde )
				{
					EEL_ADD_ERROR( svchk, 606 );
				}
				
				if( iVerfahren >= 7 && siBeginn3 > 0 )
				{
					if( siEnde < siBeginn3 )
					{
						EEL_ADD_ERROR( svchk, 607 );
					}
					else if( siEnde >= siBeginn2 )
					{
						EEL_ADD_ERROR( svchk, 608 );
					}
				}
			}
		}
		offset += 8;
		
		/* Brutto-Arbeitsentg. 3. Beschftigungszeitraum */
		if( Misc.pfd_svchk_is_num( buf, offset, 5 ) != true )
		{
			EEL_ADD_ERROR( svchk, 609 );
		}
		else
		{
			j = Misc.pfd_svchk_get_int( buf, offset, 5 );
			if( siBeginn3 == 0 )
			{
				if( j > 0 )
				{
					EEL_ADD_ERROR( svchk, 610 );
				}
			}
			else if( j == 0 && siBeginn3 != -1 )
			{
				EEL_ADD_ERROR( svchk, 611 );
			}
		}
		
		return return_value;
	}

	/**
	 * Checks a DBZE record at offset against the DBAE result, with the same rules: only length and
	 * record type return early, and every field advances offset by its fixed width.
	 */
	static int eel_dbze( Misc.PFD_SVCHK            svchk,
						 byte[]    buf,
						 int        offset,
						 int       buflen,
						 int       dbz_nt_anz,
						 pfd_svchk_eel_dbae_return   eel_dbae_ret,
						 int           iVerfahren,
						 int           siAenderungsmeldung,
						 Misc.Return_pfd_svchk_get_verarbdate retVerarbdate)
		throws Misc.PfdMaxErrorException
	{
		//DBZE
		if( iVerfahren != 7 )
		{
			// Below procedure 7 the record is 4+1+2+34+2+16+2+1+2 = 64 bytes. Procedure 7 skips
			// the 34 bytes of periods 1 and 2 and the 16 of period 3, and reads a 4-digit amount,
			// giving 4+1+2+2+2+1+4 = 16.
			if( buflen < 64 )
			{
				return Misc.pfd_svchk_add_error( svchk, 656 );
			}
		}
		else
		{
			if( buflen < 16 )
			{
				return Misc.pfd_svchk_add_error( svchk, 657 );
			}
		}
		
		if( Misc.pfd_svchk_cmp( buf, offset, Misc.m_bytearrayDBZE, 0, 4 ) != 0 )
		{
			return Misc.pfd_svchk_add_error( svchk, 614 );
		}
		offset += 4;
		
		int siArt = 0;
		if( buf[ offset ] >= '1' && buf[ offset ] <= '3' )
		{
			// Subtracting '0' turns the ASCII digits '1' to '3' into 1 to 3. Any other byte leaves
			// siArt at 0, which skips all day checks below.
			siArt = buf[ offset ] - '0';
		}
		else
		{
			siArt = 0; EEL_ADD_ERROR( svchk, 615 );
		}
		offset++;
		
		/* DD */
		if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
		{
			EEL_ADD_ERROR( svchk, 616 );
		}
		else
		{
			int siDay = Misc.pfd_svchk_get_int( buf, offset, 2 );
			if( ( siDay < 1 || siDay > 31 ) && ( siArt == 1 || siArt == 2 ) )
			{
				EEL_ADD_ERROR( svchk, 616 );
			}
			else if( siArt == 3 )
			{
				if( iVerfahren == 5 )
				{
					if( siDay != 30 )
					{
						EEL_ADD_ERROR( svchk, 617 );
					}
				}
				else if( iVerfahren == 6 )
				{
					// The processing date is compared as a yyyymmdd number. Before 20130101 any
					// day from 1 to 30 passes; from then on only 30 passes, unless this is a
					// change message.
					if( retVerarbdate.m_iVerarbDate < 20130101 )
					{
						if( siDay < 1 || siDay > 30 )
						{
							EEL_ADD_ERROR( svchk, 617 );
						}
					}
					else
					{
						if( siDay != 30 && siAenderungsmeldung == 0 )
						{
							EEL_ADD_ERROR( svchk, 617 );
						}
					}
				}
				else
				{
					if( siDay != 30 && siAenderungsmeldung == 0 )
					{
						EEL_ADD_ERROR( svchk, 617 );
					}
				}
			}
		}
		offset += 2;
		
		/* anfang+ende Beschftigungszeitraum 1+2 */
		int siBeginn1 = -1, siBeginn2 = -1, siBeginn3 = -1;
		
		if( iVerfahren != 7 )
		{
			/* anfang 1 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				siBeginn1 = -1; EEL_ADD_ERROR
						( svchk, 618 );
			}
			else
			{
				siBeginn1 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn1 == -1 )
				{
					EEL_ADD_ERROR( svchk, 618 );
				}
				else if( siBeginn1 > 0 )
				{
					if( eel_dbae_ret.m_iEAZBeginn1 > 0 && eel_dbae_ret.m_iEAZBeginn1 != siBeginn1 )
					{
						EEL_ADD_ERROR
								( svchk, 619 );
					}
				}
				else
				{
					// With an empty first period, DBAE data that has a third-period gross amount
					// or Entgart 3 still requires a first period.
					if( eel_dbae_ret.m_iBruttoAE3 != 0 || eel_dbae_ret.m_iEntgart == 3 )
					{
						if( siBeginn1 == 0 )
						{
							EEL_ADD_ERROR
									( svchk, 620 );
						}
					}
				}
			}
			offset += 8;
			
			/* Ende 1 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 621 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 621 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siEnde != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 622 );
					}
				}
				else if( siEnde > 0 )
				{
					if( eel_dbae_ret.m_iEAZEnde1 != -1 && eel_dbae_ret.m_iEAZEnde1 != siEnde )
					{
						EEL_ADD_ERROR
								( svchk, 623 );
					}
				}
			}
			offset += 8;
			
			/* Bruttoarb.entgelt 1 */
			if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
			{
				EEL_ADD_ERROR
						( svchk, 624 );
			}
			else
			{
				int siVortrag = Misc.pfd_svchk_get_int( buf, offset, 2 );
				if( siBeginn1 == 0 )
				{
					if( siVortrag != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 625 );
					}
				}
				else
				{
					if( siBeginn1 != -1 )
					{
						// A zero count is accepted from processing date 20130101 on, while 32 or
						// more is always rejected.
						if( siVortrag == 0 && retVerarbdate.m_iVerarbDate < 20130101 )
						{
							EEL_ADD_ERROR( svchk, 626 );
						}
						else if( siVortrag >= 32 )
						{
							EEL_ADD_ERROR
									( svchk, 627 );
						}
					}
				}
			}
			offset += 2;
			
			/* anfang2 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				siBeginn2 = -1; EEL_ADD_ERROR
						( svchk, 628 );
			}
			else
			{
				siBeginn2 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn2 == -1 )
				{
					EEL_ADD_ERROR( svchk, 628 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siBeginn2 != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 629 );
					}
				}
				else /* anfang1 <> 00000000 */
				{
					if( siBeginn2 > 0 )
					{
						if( eel_dbae_ret.m_iEAZBeginn2 != -1 && eel_dbae_ret.m_iEAZBeginn2 != siBeginn2 )
						{
							EEL_ADD_ERROR
									( svchk, 630 );
						}
					}
				}
			}
			offset += 8;
			
			/* ende2 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 631 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 631 );
				}
				else if( siBeginn2 == 0 )
				{
					if( siEnde != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 632 );
					}
				}
				else if( siEnde > 0 )
				{
					if( eel_dbae_ret.m_iEAZEnde2 != -1 && eel_dbae_ret.m_iEAZEnde2 != siEnde )
					{
						EEL_ADD_ERROR
								( svchk, 633 );
					}
				}
			}
			offset += 8;
			
		} /* if (iVerfahren != 7) */
		
		/* BruttoarbEntgelt 2 */
		if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
		{
			EEL_ADD_ERROR( svchk, 634 );
		}
		else
		{
			int siVortrag = Misc.pfd_svchk_get_int( buf, offset, 2 );
			
			if( iVerfahren != 7 )
			{
				if( siBeginn2 == 0 )
				{
					if( siVortrag != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 635 );
					}
				}
				else
				{
					if( siBeginn2 != -1 )
					{
						if( siVortrag == 0 )
						{
							EEL_ADD_ERROR
									( svchk, 636 );
						}
						else if( siVortrag >= 32 )
						{
							EEL_ADD_ERROR
									( svchk, 637 );
						}
					}
				}
			}
			else
			{
				// Procedure 7 has no period dates in DBZE, so the count can only be checked
				// against the periods in DBAE.
				if( siVortrag >= 32 )
				{
					EEL_ADD_ERROR( svchk, 637 );
				}
				else
				{
					/* kein 2. Zeitraum im DBAE, aber Wert angegeben */
					if( eel_dbae_ret.m_iEAZBeginn2 == 0 && siVortrag != 0 )
					{
						EEL_ADD_ERROR( svchk, 638 );
					}
				}
			}
		}
		offset += 2;
		
		if( iVerfahren != 7 )
		{
			/* anfang3 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				siBeginn3 = -1; EEL_ADD_ERROR
						( svchk, 639 );
			}
			else
			{
				siBeginn3 = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siBeginn3 == -1 )
				{
					EEL_ADD_ERROR( svchk, 639 );
				}
				else if( siBeginn1 == 0 )
				{
					if( siBeginn3 != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 640 );
					}
				}
				else if( siBeginn3 > 0 )
				{
					if( eel_dbae_ret.m_iEAZBeginn3 != -1 && eel_dbae_ret.m_iEAZBeginn3 != siBeginn3 )
					{
						EEL_ADD_ERROR
								( svchk, 641 );
					}
				}
			}
			offset += 8;
			
			/* ende3 */
			if( Misc.pfd_svchk_is_num( buf, offset, 8 ) != true )
			{
				EEL_ADD_ERROR( svchk, 642 );
			}
			else
			{
				int siEnde = Misc.pfd_svchk_get_date2( buf, offset, 1 );
				if( siEnde == -1 )
				{
					EEL_ADD_ERROR( svchk, 642 );
				}
				else
				{
					if( siBeginn3 == 0 )
					{
						if( siEnde != 0 )
						{
							EEL_ADD_ERROR
									( svchk, 643 );
						}
					}
					else if( siEnde > 0 )
					{
						if( eel_dbae_ret.m_iEAZEnde3 != -1 && eel_dbae_ret.m_iEAZEnde3 != siEnde )
						{
							EEL_ADD_ERROR
									( svchk, 644 );
						}
					}
				}
			}
			offset += 8;
		} /* if(iVerfahren != 7) */
		
		/* BruttoarbEntgelt 3 */
		if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
		{
			EEL_ADD_ERROR( svchk, 645 );
		}
		else
		{
			int siVortrag = Misc.pfd_svchk_get_int( buf, offset, 2 );
			if( iVerfahren != 7 )
			{
				if( siBeginn3 == 0 )
				{
					if( siVortrag != 0 )
					{
						EEL_ADD_ERROR
								( svchk, 646 );
					}
				}
				else
				{
					if( siBeginn3 != -1 )
					{
						if( siVortrag == 0 )
						{
							EEL_ADD_ERROR
									( svchk, 647 );
						}
						else if( siVortrag >= 32 )
						{
							EEL_ADD_ERROR
									( svchk, 648 );
						}
					}
				}
			}
			else
			{
				if( siVortrag >= 32 )
				{
					EEL_ADD_ERROR( svchk, 648 );
				}
				else
				{
					/* kein 3. Zeitraum im DBAE, aber Wert angegeben */
					if( eel_dbae_ret.m_iEAZBeginn3 == 0 && siVortrag != 0 )
					{
						EEL_ADD_ERROR( svchk, 649 );
					}
				}
			}
		}
		offset += 2;
		
		/* Art der Entgeltvorbehandlung */
		int siEntgart = 0;
		if( buf[ offset ] >= '1' && buf[ offset ] <= '4' )
		{
			siEntgart = buf[ offset ] - '0';
		}
		else
		{
			siEntgart = 0; EEL_ADD_ERROR( svchk, 650 );
		}
		
		// Kind 4 is allowed only with procedure 7. Elsewhere it is reset to 0, so the cent checks
		// below ignore it.
		if( siEntgart == 4 && iVerfahren != 7 )
		{
			siEntgart = 0; EEL_ADD_ERROR( svchk, 650 );
		}
		offset++;
		
		if( iVerfahren < 7 )
		{
			if( Misc.pfd_svchk_is_num( buf, offset, 2 ) != true )
			{
				EEL_ADD_ERROR( svchk, 651 );
			}
			else
			{
				int siCent = Misc.pfd_svchk_get_int( buf, offset, 2 );
				if( siEntgart == 2 || siEntgart == 3 )
				{
					if( siCent != 0 )
					{
						EEL_ADD_ERROR( svchk, 654 );
					}
				}
				else if( siEntgart == 1 )
				{
					// Kind 1 needs a value from 1 to 31.
					if( siCent <= 0 || siCent >= 32 )
					{
						EEL_ADD_ERROR( svchk, 655 );
					}
				}
				/* kein Quercheck mit dbae Art der Entgeltverbehandlung */
			}
		}
		else
		{
			if( Misc.pfd_svchk_is_num( buf, offset, 4 ) != true )
			{
				EEL_ADD_ERROR( svchk, 652 );
			}
			else
			{
				int siCent = Misc.pfd_svchk_get_int( buf, offset, 4 );
				if( siCent == -1 )
				{
					EEL_ADD_ERROR( svchk, 652 );
				}
				else
				{
					if( siEntgart >= 1 && siEntgart <= 3 )
					{
						// Kinds 1 to 3 need a multiple of 100; for example, 1200 passes and 1250
						// fails.
						if( siCent % 100 != 0 )
						{
							EEL_ADD_ERROR
									( svchk, 653 );
						}
					}
				}
			}
		}
		
		// Returns the running count held in svchk, not a count of this record alone.
		return svchk.m_iErrorCount;
	}

/**
 * Plausibilitaetspruefung fuer Elektronische Entgeltbescheinigung (EEL)
 */
	/**
	 * Pruefung Meldezeitraum Beginn
	 * (Daten DBEE)
	 */
	static int eel_dbee(
			Misc.PFD_SVCHK svchk,
			byte[] bytearrayBuffer,	/* (I) Buffer mit den Daten					*/
			int iOffset,			/* (I) Beginn der Daten im Buffer			*/
			int iDataLen,			/* (I) Laenge des Buffers					*/
			int iMeldeart,
			int iVersion,
		    int iKZ,
		    int iUnused,
			Misc.Return_pfd_svchk_get_verarbdate ret_pfd_svchk_get_verarbdate) throws Misc.PfdMaxErrorException
	{
		/*********************************************************/
		/* (1) Gesamtlaenge testen								 */
		/*********************************************************/
		if (iDataLen < 30)
		{
			// The record holds identifier 4, from 8, to 8, test date 8 and reason 2 bytes, 30 in
			// all. Shorter input returns at once without checking any field.
			return pfd_svchk_add_error(svchk, 576);
		}// end if
		
		/*********************************************************/
		/* (2) Kennung											 */
		/*********************************************************/
		if (pfd_svchk_cmp(bytearrayBuffer, iOffset, m_bytearrayDBEE, 0, 4) != 0)
		{
			return pfd_svchk_add_error(svchk, 559);
		}// end if
		
		/*********************************************************/
		/* (3) Meldezeitraum von								 */
		/*********************************************************/
		int iMeldezeitraumVon = -1;
		// A non-numeric date leaves iMeldezeitraumVon at -1, which the 'to' date check below
		// treats as unusable.
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 4, 8))
		{
			EEL_ADD_ERROR(svchk, 560);
			iMeldezeitraumVon = -1;
		}
		else
		{
			iMeldezeitraumVon = pfd_svchk_get_date2(bytearrayBuffer, iOffset + 4, 1);
			if (iMeldezeitraumVon == -1)
			{
				EEL_ADD_ERROR(svchk, 560);
			}
			else if (iMeldezeitraumVon == 0)
			{
				// A zero 'from' date is accepted only from the fixed processing-date cutoff on,
				// and then only for KZ 62.
				if (ret_pfd_svchk_get_verarbdate.m_iVerarbDate < 20180701)
				{
					EEL_ADD_ERROR(svchk, 560);
				}// end if
				else if (iKZ != 62)
				{
					EEL_ADD_ERROR(svchk, 561);
				}// end else if
			}// end else if
		}// end else
		
		/*********************************************************/
		/* (4) Meldezeitraum bis								 */
		/*********************************************************/
		int iMeldezeitraumBis = -1;
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 12, 8))
		{
			iMeldezeitraumBis = -1;
			EEL_ADD_ERROR(svchk, 562);
		}
		else
		{
			iMeldezeitraumBis = pfd_svchk_get_date2(bytearrayBuffer, iOffset + 12, 1);
			if (iMeldezeitraumBis == -1)
			{
				EEL_ADD_ERROR(svchk, 562);
			}
			else
			{
				// With KZ 42 and Meldeart 1 the 'to' date must be zero. Otherwise a nonzero
				// 'to' date equal to a valid 'from' date is rejected; the > 0 test keeps two zero
				// dates from matching.
				if (iKZ == 42 && iMeldezeitraumBis > 0 && iMeldeart == 1)
				{
					EEL_ADD_ERROR(svchk, 563);
				}// end if
				else
				{
					if (iMeldezeitraumVon != -1 && iMeldezeitraumBis > 0 && iMeldezeitraumBis == iMeldezeitraumVon)
					{
						EEL_ADD_ERROR(svchk, 564);
					}// end if
				}// end else
			}// end else
		}// end else
			
		/*********************************************************/
		/* (5) Testdatum											 */
		/*********************************************************/
		int iTestdatum = 0;
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 20, 8))
		{
			// The value stays -1 here. Every later test on iTestdatum needs 0, 1 or more, so the
			// reason checks that depend on the test date are skipped.
			iTestdatum = -1;
			EEL_ADD_ERROR(svchk, 565);
		}
		else
		{
			iTestdatum = pfd_svchk_get_date2(bytearrayBuffer, iOffset + 20, 1);
			// The all-nines value is mapped to 1 before the -1 test, so it is accepted even if
			// get_date2 rejects it. Later checks treat 1 as this placeholder, 0 as no date and
			// values above 1 as a real date.
			if (pfd_svchk_cmp(bytearrayBuffer, iOffset + 20, m_bytearray99999999, 0, 8) == 0)
			{
				iTestdatum = 1;
			}// end if
			
			if (iTestdatum == -1)
			{
				EEL_ADD_ERROR(svchk, 565);
			}// end if
			else
			{
				// The five-year window around the processing date applies to real dates only, not
				// to 0 or the placeholder 1.
				if (iTestdatum > 1)
				{
					if (iTestdatum < pfd_svchk_sub_5years(ret_pfd_svchk_get_verarbdate.m_iVerarbDate) ||
						iTestdatum > pfd_svchk_add_5years(ret_pfd_svchk_get_verarbdate.m_iVerarbDate))
					{
						EEL_ADD_ERROR(svchk, 566);
					}// end if		
				}// end if				
				// KZ 42 with Meldeart 1 allows no test date, the placeholder included.
				// Otherwise a real test date must not precede a valid 'to' date.
				if (iMeldeart == 1 && iKZ == 42 && iTestdatum > 0)
				{
					EEL_ADD_ERROR(svchk, 567);
				}// end if
				else if (iTestdatum > 1 && iMeldezeitraumBis != -1)
				{
					if (iTestdatum < iMeldezeitraumBis)
					{
						EEL_ADD_ERROR(svchk, 568);
					}// end if
				}// end else if
			}// end else				
		}// end else
		
		/*********************************************************/
		/* (6) Bescheinigungsgrund								 */
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 28, 2))
		{
			if (iVersion < 9)
			{
				EEL_ADD_ERROR(svchk, 571);
			}// end if
			else
			{
				EEL_ADD_ERROR(svchk, 572);
			}// end else
		}// end if
		else
		{
			int iBescheinigungsgrund = pfd_svchk_get_int(bytearrayBuffer, iOffset + 28, 2);
			if (iBescheinigungsgrund == -1)
			{
				if (iVersion < 9)
				{
					EEL_ADD_ERROR(svchk, 571);
				}// end if
				else
				{
					EEL_ADD_ERROR(svchk, 572);
				}// end else
			}// end if
			else
			{
				// Valid reasons are 0 to 6 and 99, with 6 allowed only from iVersion 9 on. Unknown
				// and unreadable values share error 571 before version 9 and 572 from then on.
				switch(iBescheinigungsgrund)
				{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 99:
						if (iBescheinigungsgrund == 6 && iVersion < 9)
						{
							EEL_ADD_ERROR(svchk, 571);
						}// end if
						else
						{
							// This else-if chain reports at most one reason error per record. The
							// first matching rule wins, so reordering the branches changes which
							// code is raised.
							if (iTestdatum > 1 && iBescheinigungsgrund == 0)
							{
								EEL_ADD_ERROR(svchk, 573);
							}// end if
							else if (iTestdatum == 1 && iBescheinigungsgrund != 2)
							{
								EEL_ADD_ERROR(svchk, 574);
							}// end else if
							else if (iMeldeart == 1 && iKZ == 42 && iBescheinigungsgrund != 0)
							{
								EEL_ADD_ERROR(svchk, 575);
							}// end else if
							else if (iBescheinigungsgrund == 1 && iTestdatum > 0 && iMeldeart != 1)
							{
								EEL_ADD_ERROR(svchk, 569);
							}// end else if							
							else if (iTestdatum == 0 && iMeldeart != 1 && iBescheinigungsgrund != 1 && iBescheinigungsgrund != 0)
							{
								EEL_ADD_ERROR(svchk, 570);
							}// end else if
						}// end else
						break;
						
				default:
					if (iVersion < 9)
					{
						EEL_ADD_ERROR(svchk, 571);
					}// end if
					else
					{
						EEL_ADD_ERROR(svchk, 572);
					}// end else
					break;
				}// end switch
			}// end else
		}// end else
		
		// Returns the error count held in svchk, which this method never resets.
		return svchk.m_iErrorCount;
	}// end method eel_dbee

	/**
	 * Pruefung Allgemeine Daten Bescheinigung
	 * (Daten DBAW)
	 */
	static int eel_dbaw(
			Misc.PFD_SVCHK svchk,
			byte[] bytearrayBuffer,	/* (I) Buffer mit den Daten					*/
			int iOffset,			/* (I) Beginn der Daten im Buffer			*/
			int iDataLen,			/* (I) Laenge des Buffers					*/
			pfd_svchk_eel_dbae_return dbaeRet,
			int iKkvVergVorh,
			int iRv4VergVorh,
			int iForm) throws Misc.PfdMaxErrorException
	{
		// Versatz durch die Datumsfelder, die nur bei iForm < 7 vorhanden sind
		int iVersatz = 0;
		
		/*********************************************************/
		/* (1) Gesamtlaenge testen								 */
		/*********************************************************/
		if (iForm < 7)
		{
			// With iForm < 7 the record needs 58 bytes, otherwise 10; the offsets below show how
			// these totals arise.
			if (iDataLen < 58)
			{
				return pfd_svchk_add_error(svchk, 674);
			}// end if
		}// end if
		else
		{
			if (iDataLen < 10)
			{
				return pfd_svchk_add_error(svchk, 675);
			}// end if
		}// end else
		
		/*********************************************************/
		/* (2) Kennung											 */
		/*********************************************************/
		if (pfd_svchk_cmp(bytearrayBuffer, iOffset, m_bytearrayDBAW, 0, 4) != 0)
		{
			return pfd_svchk_add_error(svchk, 658);
		}// end if
		
		if (iForm < 7)
		{
			/*********************************************************/
			/* (3) EAZ Beginn										 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 4, 8))
			{
				EEL_ADD_ERROR(svchk, 659);
			}// end if
			else
			{
				int iEAZBeginn = pfd_svchk_get_date(bytearrayBuffer, iOffset + 4, 1);
				if (iEAZBeginn == -1)
				{
					EEL_ADD_ERROR(svchk, 659);
				}// end if
				else if (dbaeRet.m_iEAZBeginn1 > 0 && iEAZBeginn != dbaeRet.m_iEAZBeginn1)
				{
					EEL_ADD_ERROR(svchk, 660);
				}// end else
			}// end else
			
			/*********************************************************/
			/* (4) EAZ Ende											 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 12, 8))
			{
				EEL_ADD_ERROR(svchk, 661);
			}// end if
			else
			{
				int iEAZEnde = pfd_svchk_get_date(bytearrayBuffer, iOffset + 12, 1);
				if (iEAZEnde == -1)
				{
					EEL_ADD_ERROR(svchk, 661);
				}// end if
				else if ((dbaeRet.m_iEAZEnde1 != -1) && (iEAZEnde != dbaeRet.m_iEAZEnde1))
				{
					EEL_ADD_ERROR(svchk, 662);
				}// end else
			}// end else
		}// end if
			
		if (iForm < 7)
		{
			// The 16 bytes of EAZ dates move the month count from offset 4 to 20.
			iVersatz = 16;
		}// end if
		
		/*********************************************************/
		/* (5) Monate des Anspruchszeitraumes					 */
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iVersatz + 4, 2))
		{
			EEL_ADD_ERROR(svchk, 663);
		}// end if
		else
		{
			int iMonate = pfd_svchk_get_int(bytearrayBuffer, iOffset + iVersatz + 4, 2);
			// Once is_num has passed, only values above 31 are rejected, so 0 is allowed.
			if (iMonate > 31)
			{
				EEL_ADD_ERROR(svchk, 663);
			}// end if
		}// end else
		
		if (iForm < 7)
		{
			/*********************************************************/
			/* (6) Bemessunsgszeitrum Beginn						 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iVersatz + 6, 8))
			{
				EEL_ADD_ERROR(svchk, 664);
			}// end if
			else
			{
				int iBemessungsZeitraumBeginn = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iVersatz + 6, 1);
				if (iBemessungsZeitraumBeginn == -1)
				{
					EEL_ADD_ERROR(svchk, 664);
				}// end if
			}// end else
			
			/*********************************************************/
			/* (7) Bemessunsgszeitrum Ende							 */
			/*********************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iVersatz + 14, 8))
			{
				EEL_ADD_ERROR(svchk, 665);
			}// end if
			else
			{
				int iBemessungsZeitraumEnde = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iVersatz + 14, 1);
				if (iBemessungsZeitraumEnde == -1)
				{
					EEL_ADD_ERROR(svchk, 665);
				}// end if
			}// end else
		}// end if
		
		if (iForm < 7)
		{
			// For iForm < 7 the layout is shifted. The EAZ dates add 16 bytes before the month
			// count, and the Bemessungszeitraum dates add 16 more before the KKV fields, so the
			// KKV months sit at 32 + 6 = 38. For iForm >= 7 the three counts follow the identifier
			// directly, at 4, 6 and 8.
			iVersatz = 32;
		}// end if
		else
		{
			iVersatz = 0;
		}// end else
		
		/*********************************************************/
		/* (8) Monate KKV Vorsorgeaufwand						 */		
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iVersatz + 6, 2))
		{
			EEL_ADD_ERROR(svchk, 666);
		}// end if
		else
		{
			int iMonateKKVVA = pfd_svchk_get_int(bytearrayBuffer, iOffset + iVersatz + 6, 2);
			if (iMonateKKVVA > 31)
			{
				EEL_ADD_ERROR(svchk, 666);
			}// end if
			else if (iForm >= 7)
			{
				// Cross-checks against dbaeRet run only for iForm >= 7. A nonzero month count
				// needs EAZBeginn2 set when Entgart is 2 or 3, or iKkvVergVorh set when Entgart is
				// 1; other Entgart values pass.
				if (iMonateKKVVA > 0)
				{
					if (dbaeRet.m_iEntgart == 2 || dbaeRet.m_iEntgart == 3)
					{
						if (dbaeRet.m_iEAZBeginn2 == 0)
						{
							EEL_ADD_ERROR(svchk, 667);
						}// end if
					}// end if
					else if (dbaeRet.m_iEntgart == 1 && iKkvVergVorh == 0)
					{
						EEL_ADD_ERROR(svchk, 668);
					}// end else
				}// end if
			}// end else if
		}// end else
		
		if (iForm < 7)
		{
			/*****************************************************/
			/* KKV Vorsorgeaufwand Beginn						 */
			/*****************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iVersatz + 8, 8))
			{
				EEL_ADD_ERROR(svchk, 669);
			}// end if
			else
			{
				int iKKVVABeginn = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iVersatz + 8, 1);
				if (iKKVVABeginn == -1)
				{
					EEL_ADD_ERROR(svchk, 669);
				}// end if
			}// end else
			
			/******************************************************/
			/* KKV Vorsorgeaufwand Ende							  */
			/******************************************************/
			if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iVersatz + 16, 8))
			{
				EEL_ADD_ERROR(svchk, 670);
			}// end if
			else
			{
				int iKKVVAEnde = pfd_svchk_get_date2(bytearrayBuffer, iOffset + iVersatz + 16, 1);
				if (iKKVVAEnde == -1)
				{
					EEL_ADD_ERROR(svchk, 670);
				}// end if
			}// end else
			
			// The KKV dates add 16 more bytes, so the RV months sit at 48 + 8 = 56 and end at 58.
			// That is the minimum length checked for iForm < 7; for iForm >= 7 they end at 10.
			iVersatz = 48;
		}// end if
		
		/*********************************************************/
		/* (11) Monate Sozialversicherungspauschale RV			 */
		/*********************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + iVersatz + 8, 2))
		{
			EEL_ADD_ERROR(svchk, 671);
		}// end if
		else
		{
			int iMonateRV = pfd_svchk_get_int(bytearrayBuffer, iOffset + iVersatz + 8, 2);
			if (iMonateRV > 31)
			{
				EEL_ADD_ERROR(svchk, 671);
			}// end if
			else if (iForm >= 7)
			{
				// Same rule for RV, using EAZBeginn3 and iRv4VergVorh.
				if (iMonateRV > 0)
				{
					if (dbaeRet.m_iEntgart == 2 || dbaeRet.m_iEntgart == 3)
					{
						if (dbaeRet.m_iEAZBeginn3 == 0)
						{
							EEL_ADD_ERROR(svchk, 672);
						}// end if
					}// end if
					else if (dbaeRet.m_iEntgart == 1 && iRv4VergVorh == 0)
					{
						EEL_ADD_ERROR(svchk, 673);
					}// end else
				}// end if
			}// end else
		}// end else
		
		return svchk.m_iErrorCount;
	}// end method eel_dbaw
	
	/**
	 * Pruefung EEL - Daten Beginn Beschaeftigung bei Anspruchsbeginn (DBFZ)
	 * (Daten DBFZ)
	 */
	static int eel_dbfz(
			Misc.PFD_SVCHK svchk,
			byte[] bytearrayBuffer,	/* (I) Buffer mit den Daten					*/
			int iOffset,			/* (I) Beginn der Daten im Buffer			*/
			int iDataLen,			/* (I) Laenge des Buffers					*/
			pfd_svchk_eel_dbae_return dbaeRet,
			int iVersion) throws Misc.PfdMaxErrorException
	{
		/****************************************************/
		/* (1) Gesamtlaenge testen							*/
		/****************************************************/
		if (iDataLen < 58)
		{
			// Fixed layout: the identifier, then dates and two-digit counts, the last count ending
			// at 56 + 2 = 58 bytes.
			return pfd_svchk_add_error(svchk, 692);
		}// end if
		
		/****************************************************/
		/* (2) Kennung										*/
		/****************************************************/
		if (pfd_svchk_cmp(bytearrayBuffer, iOffset, m_bytearrayDBFZ, 0, 4) != 0)
		{
			return pfd_svchk_add_error(svchk, 676);
		}// end if
		
		/****************************************************/
		/* (3) AAZ Beginn von								*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 4, 8))
		{
			EEL_ADD_ERROR(svchk, 677);
		}// end if
		else
		{
			int iAAZBeginn = pfd_svchk_get_date(bytearrayBuffer, iOffset + 4, 1);
			if (iAAZBeginn == -1)
			{
				EEL_ADD_ERROR(svchk, 677);
			}// end if
			else if (dbaeRet.m_iEAZBeginn2 > 0 && iAAZBeginn == 0)
			{
				EEL_ADD_ERROR(svchk, 677);
			}// end else if
			else if (iAAZBeginn != dbaeRet.m_iEAZBeginn1)
			{
				EEL_ADD_ERROR(svchk, 678);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (4) AAZ Beginn bis								*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 12, 8))
		{
			EEL_ADD_ERROR(svchk, 679);
		}// end if
		else
		{
			int iAAZBeginnBis = pfd_svchk_get_date(bytearrayBuffer, iOffset + 12, 1);
			if (iAAZBeginnBis == -1)
			{
				EEL_ADD_ERROR(svchk, 679);
			}// end if
			else if (dbaeRet.m_iEAZEnde1 != iAAZBeginnBis)
			{
				// These dates are compared with dbaeRet unconditionally, so a -1 stored there can
				// never match and always raises an error.
				EEL_ADD_ERROR(svchk, 680);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (5) Monate des Anspruchszeitraumes				*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 20, 2))
		{
			EEL_ADD_ERROR(svchk, 681);
		}// end if
		else
		{
			int iMonate = pfd_svchk_get_int(bytearrayBuffer, iOffset + 20, 2);
			if (iMonate < 0 || iMonate > 31)
			{
				EEL_ADD_ERROR(svchk, 681);
			}// end if
		}// end else
		
		/****************************************************/
		/* (6) Arbeitszeitraestum von						*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 22, 8))
		{
			EEL_ADD_ERROR(svchk, 682);
		}// end if
		else
		{
			int iArbeitszeitraumVon = pfd_svchk_get_date(bytearrayBuffer, iOffset + 22, 1);
			if (iArbeitszeitraumVon == -1)
			{
				EEL_ADD_ERROR(svchk, 682);
			}// end if
			else if (dbaeRet.m_iEAZBeginn2 != iArbeitszeitraumVon)
			{
				EEL_ADD_ERROR(svchk, 683);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (7) Arbeitszeitraum bis							*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 30, 8))
		{
			EEL_ADD_ERROR(svchk, 684);
		}// end if
		else
		{
			int iArbeitszeitraumBis = pfd_svchk_get_date(bytearrayBuffer, iOffset + 30, 1);
			if (iArbeitszeitraumBis == -1)
			{
				EEL_ADD_ERROR(svchk, 684);
			}// end if
			else if (dbaeRet.m_iEAZEnde2 != iArbeitszeitraumBis)
			{
				EEL_ADD_ERROR(svchk, 685);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (8) Monate des Arbeitszeitaeumes					*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 38, 2))
		{
			EEL_ADD_ERROR(svchk, 686);
		}// end if
		else
		{
			int iMonateAZ = pfd_svchk_get_int(bytearrayBuffer, iOffset + 38, 2);
			if (iMonateAZ < 0 || iMonateAZ > 31)
			{
				EEL_ADD_ERROR(svchk, 686);
			}// end if
			// This runs even after a range error. With version 5 a nonzero month count needs both
			// Brutto and Netto of AE2, and each missing one adds its own error.
			if (iVersion == 5)
			{
				if (iMonateAZ != 0 && dbaeRet.m_iBruttoAE2 == 0)
				{
					EEL_ADD_ERROR(svchk, 525);
				}// end if
				if (iMonateAZ != 0 && dbaeRet.m_iNettoAE2 == 0)
				{
					EEL_ADD_ERROR(svchk, 529);
				}// end if
			}// end if
		}// end else
		
		/****************************************************/
		/* (9) Beugn 2. Beschaeftigung bei AAG von			*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 40, 8))
		{
			EEL_ADD_ERROR(svchk, 687);
		}// end if
		else
		{
			int iBeginn2BeschAAGVon = pfd_svchk_get_date(bytearrayBuffer, iOffset + 40, 1);
			if (iBeginn2BeschAAGVon == -1)
			{
				EEL_ADD_ERROR(svchk, 687);
			}// end if
			else if (dbaeRet.m_iEAZBeginn3 != iBeginn2BeschAAGVon)
			{
				EEL_ADD_ERROR(svchk, 688);
			}// end else if
		}// end else
		
		/****************************************************/
		/* (10) Beginn 2. Beschaeftigung bei AAG bis		*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 48, 8))
		{
			EEL_ADD_ERROR(svchk, 689);
		}// end if
		else
		{
			int iBeginn2BeschAAGBis = pfd_svchk_get_date(bytearrayBuffer, iOffset + 48, 1);
			if (iBeginn2BeschAAGBis == -1)
			{
				EEL_ADD_ERROR(svchk, 689);
			}// end if
			else if (dbaeRet.m_iEAZEnde3 != iBeginn2BeschAAGBis)
			{
				EEL_ADD_ERROR(svchk, 690);
			}// end else if
		}	// end else
		
		/****************************************************/
		/* (11) Monate der 2. Beschaeftigung bei AAG		*/
		/****************************************************/
		if (!pfd_svchk_is_num(bytearrayBuffer, iOffset + 56, 2))
		{
			EEL_ADD_ERROR(svchk, 691);
		}// end if
		else
		{
			int iMonate2BeschAAg = pfd_svchk_get_int(bytearrayBuffer, iOffset + 56, 2);
			if (iMonate2BeschAAg < 0 || iMonate2BeschAAg > 31)
			{
				EEL_ADD_ERROR(svchk, 691);
			}// end if
			// Same rule for the second employment, checked against AE3.
			if (iVersion == 5)
			{
				if (iMonate2BeschAAg != 0 && dbaeRet.m_iBruttoAE3 == 0)
				{
					EEL_ADD_ERROR(svchk, 542);
				}// end if
				if (iMonate2BeschAAg != 0 && dbaeRet.m_iNettoAE3 == 0)
				{
					EEL_ADD_ERROR(svchk, 546);
				}// end if
			}// end if
		}// end else	
		
		return svchk.m_iErrorCount;
	}// end method eel_dbfz

/*
 * EEL (DBFR) record validation routines, which check a record's header, its date
 * fields and its counters, and report each problem through the error counter.
 */
    /**
     * Checks a fixed-layout DBFR record starting at offset field and returns the error count. A
     * short record or a wrong tag ends the check at once. After that every field is checked even
     * when an earlier one failed, so one record can report many errors.
     */
    static int eel_dbfr(Misc.PFD_SVCHK svchk, byte[] byteArray, int field, int iLength, int idate_ver_ab) throws Misc.PfdMaxErrorException
    {
        if (iLength < 203) { return Misc.pfd_svchk_add_error(svchk, 803); }
        if (Misc.pfd_svchk_cmp(byteArray, field, Misc.m_bytearrayDBFR, 0, 4) != 0) { return Misc.pfd_svchk_add_error(svchk, 693); }
        // Every advance must match the field width just checked. Changing one width shifts all
        // following fields.
        field += 4;
        int idatum1 = -1;
        int idatum2 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 694);
        } else {
            idatum1 = Misc.pfd_svchk_get_date(byteArray, field, 1);
            if (idatum1 == -1) {
                EEL_ADD_ERROR(svchk, 694);
            } else if ((idatum1 <= idate_ver_ab) && (idate_ver_ab != -1)) {
                EEL_ADD_ERROR(svchk, 703);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 704);
        } else {
            idatum2 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum2 == -1) {
                // An unreadable date is turned into 0, so the next field is then required to be
                // zero. A non-numeric field keeps -1 instead, and any positive successor passes
                // the order check against -1.
                idatum2 = 0;
                EEL_ADD_ERROR(svchk, 704);
            } else if ((idatum2 > 0) && (idatum2 <= idatum1)) {
                EEL_ADD_ERROR(svchk, 706);
            }
        }
        field += 8;
        int idatum3 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 707);
        } else {
            idatum3 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum3 == -1) {
                idatum3 = 0;
                EEL_ADD_ERROR(svchk, 707);
            } else if (idatum2 == 0) {
                if (idatum3 != 0) {
                    EEL_ADD_ERROR(svchk, 709);
                }
            } else if ((idatum3 > idatum2) || (idatum3 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 710);
            }
        }
        field += 8;
        int idatum5 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 712);
        } else {
            idatum5 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum5 == -1) {
                idatum5 = 0;
                EEL_ADD_ERROR(svchk, 712);
            } else if (idatum3 == 0) {
                if (idatum5 != 0) {
                    EEL_ADD_ERROR(svchk, 714);
                }
            } else if ((idatum5 > idatum3) || (idatum5 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 715);
            }
        }
        field += 8;
        int idatum6 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 716);
        } else {
            idatum6 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum6 == -1) {
                idatum6 = 0;
                EEL_ADD_ERROR(svchk, 716);
            } else if (idatum5 == 0) {
                if (idatum6 != 0) {
                    EEL_ADD_ERROR(svchk, 718);
                }
            } else if ((idatum6 > idatum5) || (idatum6 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 719);
            }
        }
        field += 8;
        int idatum7 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 720);
        } else {
            idatum7 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum7 == -1) {
                idatum7 = 0;
                EEL_ADD_ERROR(svchk, 720);
            } else if (idatum6 == 0) {
                if (idatum7 != 0) {
                    EEL_ADD_ERROR(svchk, 722);
                }
            } else if ((idatum7 > idatum6) || (idatum7 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 723);
            }
        }
        field += 8;
        int idatum8 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 724);
        } else {
            idatum8 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum8 == -1) {
                idatum8 = 0;
                EEL_ADD_ERROR(svchk, 724);
            } else if (idatum7 == 0) {
                if (idatum8 != 0) {
                    EEL_ADD_ERROR(svchk, 726);
                }
            } else if ((idatum8 > idatum7) || (idatum8 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 727);
            }
        }
        field += 8;
        int idatum9 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 730);
        } else {
            idatum9 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum9 == -1) {
                idatum9 = 0;
                EEL_ADD_ERROR(svchk, 730);
            } else if (idatum8 == 0) {
                if (idatum9 != 0) {
                    EEL_ADD_ERROR(svchk, 732);
                }
            } else if ((idatum9 > idatum8) || (idatum9 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 733);
            }
        }
        field += 8;
        int idatum10 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 736);
        } else {
            idatum10 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum10 == -1) {
                idatum10 = 0;
                EEL_ADD_ERROR(svchk, 736);
            } else if (idatum9 == 0) {
                if (idatum10 != 0) {
                    EEL_ADD_ERROR(svchk, 738);
                }
            } else if ((idatum10 > idatum9) || (idatum10 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 739);
            }
        }
        field += 8;
        int idatum11 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 742);
        } else {
            idatum11 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum11 == -1) {
                idatum11 = 0;
                EEL_ADD_ERROR(svchk, 742);
            } else if (idatum10 == 0) {
                if (idatum11 != 0) {
                    EEL_ADD_ERROR(svchk, 744);
                }
            } else if ((idatum11 > idatum10) || (idatum11 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 745);
            }
        }
        field += 8;
        int idatum12 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 746);
        } else {
            idatum12 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum12 == -1) {
                idatum12 = 0;
                EEL_ADD_ERROR(svchk, 746);
            } else if (idatum11 == 0) {
                if (idatum12 != 0) {
                    EEL_ADD_ERROR(svchk, 748);
                }
            } else if ((idatum12 > idatum11) || (idatum12 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 749);
            }
        }
        field += 8;
        int idatum13 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 750);
        } else {
            idatum13 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum13 == -1) {
                idatum13 = 0;
                EEL_ADD_ERROR(svchk, 750);
            } else if (idatum12 == 0) {
                if (idatum13 != 0) {
                    EEL_ADD_ERROR(svchk, 752);
                }
            } else if ((idatum13 > idatum12) || (idatum13 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 753);
            }
        }
        field += 8;
        int idatum14 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 755);
        } else {
            idatum14 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum14 == -1) {
                idatum14 = 0;
                EEL_ADD_ERROR(svchk, 755);
            } else if (idatum13 == 0) {
                if (idatum14 != 0) {
                    EEL_ADD_ERROR(svchk, 757);
                }
            } else if ((idatum14 > idatum13) || (idatum14 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 758);
            }
        }
        field += 8;
        int idatum15 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 759);
        } else {
            idatum15 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum15 == -1) {
                idatum15 = 0;
                EEL_ADD_ERROR(svchk, 759);
            } else if (idatum14 == 0) {
                if (idatum15 != 0) {
                    EEL_ADD_ERROR(svchk, 760);
                }
            } else if ((idatum15 > idatum14) || (idatum15 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 761);
            }
        }
        field += 8;
        int idatum16 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 762);
        } else {
            idatum16 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum16 == -1) {
                idatum16 = 0;
                EEL_ADD_ERROR(svchk, 762);
            } else if (idatum15 == 0) {
                if (idatum16 != 0) {
                    EEL_ADD_ERROR(svchk, 763);
                }
            } else if ((idatum16 > idatum15) || (idatum16 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 764);
            }
        }
        field += 8;
        int idatum17 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 765);
        } else {
            idatum17 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum17 == -1) {
                idatum17 = 0;
                EEL_ADD_ERROR(svchk, 765);
            } else if (idatum16 == 0) {
                if (idatum17 != 0) {
                    EEL_ADD_ERROR(svchk, 766);
                }
            } else if ((idatum17 > idatum16) || (idatum17 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 767);
            }
        }
        field += 8;
        int idatum18 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 768);
        } else {
            idatum18 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum18 == -1) {
                idatum18 = 0;
                EEL_ADD_ERROR(svchk, 768);
            } else if (idatum17 == 0) {
                if (idatum18 != 0) {
                    EEL_ADD_ERROR(svchk, 769);
                }
            } else if ((idatum18 > idatum17) || (idatum18 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 770);
            }
        }
        field += 8;
        int idatum19 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 771);
        } else {
            idatum19 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum19 == -1) {
                idatum19 = 0;
                EEL_ADD_ERROR(svchk, 771);
            } else if (idatum18 == 0) {
                if (idatum19 != 0) {
                    EEL_ADD_ERROR(svchk, 772);
                }
            } else if ((idatum19 > idatum18) || (idatum19 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 773);
            }
        }
        field += 8;
        int idatum20 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 774);
        } else {
            idatum20 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum20 == -1) {
                idatum20 = 0;
                EEL_ADD_ERROR(svchk, 774);
            } else if (idatum19 == 0) {
                if (idatum20 != 0) {
                    EEL_ADD_ERROR(svchk, 775);
                }
            } else if ((idatum20 > idatum19) || (idatum20 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 776);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 777);
        } else {
            int idatum21 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum21 == -1) {
                EEL_ADD_ERROR(svchk, 777);
            } else if (idatum20 == 0) {
                if (idatum21 != 0) {
                    EEL_ADD_ERROR(svchk, 778);
                }
            } else if ((idatum21 > idatum20) || (idatum21 <= 0)) {
            } else {
                EEL_ADD_ERROR(svchk, 779);
            }
        }
        // idatum22 keeps -1 when unreadable. The checks on idatum23, iPmzAnz and idatum25 test for
        // -1 and skip their order or presence rules.
        field += 8;
        int idatum22 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 780);
        } else {
            idatum22 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum22 == -1) {
                EEL_ADD_ERROR(svchk, 780);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 781);
        } else {
            int idatum23 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum23 == -1) {
                EEL_ADD_ERROR(svchk, 781);
            } else if (idatum22 == 0) {
                if (idatum23 != 0) {
                    EEL_ADD_ERROR(svchk, 782);
                }
            } else if (idatum22 != -1) {
                if (idatum23 == 0) {
                    EEL_ADD_ERROR(svchk, 783);
                }
                // When set, idatum23 must not be earlier than idatum22. Otherwise it must be
                // earlier than idatum1.
                if ((idatum23 < idatum22) && (idatum23 != 0)) {
                    EEL_ADD_ERROR(svchk, 784);
                } else if (idatum23 >= idatum1) {
                    EEL_ADD_ERROR(svchk, 785);
                }
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 786);
        } else {
            int iPmzAnz = Misc.pfd_svchk_get_int(byteArray, field, 2);
            // iPmzAnz must be zero exactly when idatum22 is zero, and non-zero when idatum22 holds
            // a date.
            if (idatum22 == 0) {
                if (iPmzAnz != 0) {
                    EEL_ADD_ERROR(svchk, 787);
                }
            } else if ((iPmzAnz == 0) && (idatum22 != -1)) {
                EEL_ADD_ERROR(svchk, 788);
            }
        }
        field += 2;
        int idatum24 = -1;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 789);
        } else {
            idatum24 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum24 == -1) {
                EEL_ADD_ERROR(svchk, 789);
            } else if ((idatum22 == 0) && (idatum24 != 0)) {
                EEL_ADD_ERROR(svchk, 790);
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
            EEL_ADD_ERROR(svchk, 791);
        } else {
            int idatum25 = Misc.pfd_svchk_get_date2(byteArray, field, 1);
            if (idatum25 == -1) {
                EEL_ADD_ERROR(svchk, 791);
            } else if (idatum24 == 0) {
                if (idatum25 != 0) {
                    EEL_ADD_ERROR(svchk, 792);
                }
            } else if (idatum24 != -1) {
                if (idatum25 == 0) {
                    EEL_ADD_ERROR(svchk, 793);
                } else if (idatum25 < idatum24) {
                    EEL_ADD_ERROR(svchk, 794);
                } else if (idatum25 >= idatum22) {
                    EEL_ADD_ERROR(svchk, 795);
                }
            }
        }
        field += 8;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 796);
        } else {
            int iBasGrund = Misc.pfd_svchk_get_int(byteArray, field, 2);
            // iBasGrund must be zero exactly when idatum24 is zero, and non-zero when idatum24
            // holds a date.
            if (idatum24 == 0) {
                if (iBasGrund != 0) {
                    EEL_ADD_ERROR(svchk, 797);
                }
            } else if ((iBasGrund == 0) && (idatum24 != -1)) {
                EEL_ADD_ERROR(svchk, 798);
            }
        }
        field += 2;
        int iAnFrJhr = -1;
        // A single ASCII digit from '0' to '3' (48 to 51), giving iAnFrJhr 0 to 3. On a bad byte
        // iAnFrJhr stays -1, and the month rule below does not raise 801.
        if ((byteArray[field] < 48) || (byteArray[field] > 51)) {
            EEL_ADD_ERROR(svchk, 799);
        } else {
            iAnFrJhr = byteArray[field] - 48;
        }
        field++;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 800);
        } else {
            int iAnFrMon = Misc.pfd_svchk_get_int(byteArray, field, 2);
            // The month value must lie in 0 to 20, and it may be non-zero only when the year digit
            // is 0.
            if ((iAnFrMon < 0) || (iAnFrMon >= 21)) {
                EEL_ADD_ERROR(svchk, 800);
            } else if ((iAnFrMon > 0) && ((iAnFrJhr == 1) || (iAnFrJhr == 2) || (iAnFrJhr == 3))) {
                EEL_ADD_ERROR(svchk, 801);
            }
        }
        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBFR record whose count field says how many 8-byte dates follow. r.m_iAnFr stays 0
     * on every return made before the count is read, so callers see no dates for those records.
     */
    static pfd_svchk_eel_dbfr_return eel_dbfr_v7(Misc.PFD_SVCHK svchk, byte[] byteArray, int field, int iLength, int idate_ver_ab, int iVorgtyp, Misc.Return_pfd_svchk_get_verarbdate rValues) throws Misc.PfdMaxErrorException
    {
        pfd_svchk_eel_dbfr_return r = new pfd_svchk_eel_dbfr_return();
        r.m_iAnFr = 0;

        // 11 is the fixed header: 4-byte tag, 2 digits, 1 year digit, 2 month digits and the
        // 2-digit date count.
        if (iLength < 11) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 804); return r; }
        if (Misc.pfd_svchk_cmp(byteArray, field, Misc.m_bytearrayDBFR, 0, 4) != 0) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 693); return r; }
        field += 4;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 695);
        }
        field += 2;
        int iAnFrJhr = -1;
        // Same year-digit and month rules as in eel_dbfr, reported with their own error codes.
        if ((byteArray[field] < 48) || (byteArray[field] > 51)) {
            EEL_ADD_ERROR(svchk, 696);
        } else {
            iAnFrJhr = byteArray[field] - 48;
        }
        field++;
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            EEL_ADD_ERROR(svchk, 697);
        } else {
            int iAnFrMon = Misc.pfd_svchk_get_int(byteArray, field, 2);
            if ((iAnFrMon < 0) || (iAnFrMon >= 21)) {
                EEL_ADD_ERROR(svchk, 697);
            } else if ((iAnFrMon > 0) && ((iAnFrJhr == 1) || (iAnFrJhr == 2) || (iAnFrJhr == 3))) {
                EEL_ADD_ERROR(svchk, 698);
            }
        }
        field += 2;
        // An unreadable count is fatal, because the length check and the loop below depend on it.
        if (!Misc.pfd_svchk_is_num(byteArray, field, 2)) {
            r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 700);
            return r;
        }
        int iAnFr = Misc.pfd_svchk_get_int(byteArray, field, 2);
        // Only iVorgtyp 0 requires a count from 1 to 20. Other types accept any numeric count,
        // including 0.
        if ((iVorgtyp == 0) && ((iAnFr < 1) || (iAnFr > 20))) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 700); return r; }
        r.m_iAnFr = iAnFr;
        field += 2;
        // The record must hold every date the count announces. For example, iAnFr 3 needs at least
        // 11 + 24 = 35 bytes.
        if (iLength < 11 + (iAnFr * 8)) { r.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 804); return r; }
        for (int i = 0 ; i < iAnFr; ++i) {
            if (!Misc.pfd_svchk_is_num(byteArray, field, 8)) {
                EEL_ADD_ERROR(svchk, 701);
            } else {
                int idatum = Misc.pfd_svchk_get_date(byteArray, field, 1);
                if (idatum == -1) {
                    EEL_ADD_ERROR(svchk, 701);
                } else if (((iVorgtyp == 2) || (iVorgtyp == 0x17)) && (idatum >= 20150101)) {
                    EEL_ADD_ERROR(svchk, 121);
                    return r;
                }
            }
            field += 8;
        }
        return r;
    }

	/**
	 * Checks one DBFR record of iLength bytes at ioffset and returns the error count. Field errors
	 * are recorded and checking goes on; only a short record or a wrong record id returns early.
	 */
	static int eel_dbfr_v8(Misc.PFD_SVCHK svchk, byte[] pchData, int ioffset, int iLength, int iIstEAV, int iPrintAnz,
			Misc.Return_pfd_svchk_get_verarbdate verarbdate, int version) throws Misc.PfdMaxErrorException {
		int offset = ioffset;
		int length = iLength;

		// The fixed fields take 4+8+8+8+1+2+1+2+8+8+2+8+8 = 68 bytes, plus the trailing J/N byte
		// makes 69. With flag bit 1 set, a 68-byte record without that byte is accepted.
		if (length < 69) {
			if ((svchk.m_iFlags & 1) == 0)
				return Misc.pfd_svchk_add_error(svchk, 803);
			else if (length < 68)
				return Misc.pfd_svchk_add_error(svchk, 803);
		}

		if (Misc.pfd_svchk_cmp(pchData, offset, Misc.m_bytearrayDBFR, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 693);
		offset += 4;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
			EEL_ADD_ERROR(svchk, 702);
		} else if (Misc.pfd_svchk_get_date2(pchData, offset, 1) == -1)
			EEL_ADD_ERROR(svchk, 702);

		offset += 8;

		int iUAEAe = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
			iUAEAe = -1;
			EEL_ADD_ERROR(svchk, 705);
		} else {
			iUAEAe = Misc.pfd_svchk_get_date(pchData, offset, 1);
			if (iUAEAe == -1)
				EEL_ADD_ERROR(svchk, 705);
		}
		offset += 8;

		int iUAEBis = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
			iUAEBis = -1;
			EEL_ADD_ERROR(svchk, 708);
		} else {
			// -1 marks a failed parse, so the 711 order check runs only when both dates parsed.
			iUAEBis = Misc.pfd_svchk_get_date(pchData, offset, 1);
			if (iUAEBis == -1)
				EEL_ADD_ERROR(svchk, 708);
			else if (iUAEAe != -1 && iUAEBis < iUAEAe)
				EEL_ADD_ERROR(svchk, 711);
		}

		offset += 8;

		if (pchData[offset] != 'J' && pchData[offset] != 'N')
			EEL_ADD_ERROR(svchk, 713);
		offset++;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 2))
			EEL_ADD_ERROR(svchk, 717);
		else if (Misc.pfd_svchk_get_int(pchData, offset, 2) == -1)
			EEL_ADD_ERROR(svchk, 717);
		offset += 2;

		// Stays -1 on an invalid digit, so none of the later Entgart comparisons fire for a bad
		// value.
		int iEntgart = -1;
		if (pchData[offset] < '0' || pchData[offset] > '3')
			EEL_ADD_ERROR(svchk, 721);
		else
			iEntgart = pchData[offset] - '0';
		offset++;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 2))
			EEL_ADD_ERROR(svchk, 725);
		else {
			int wrk = Misc.pfd_svchk_get_int(pchData, offset, 2);

			if (wrk == -1)
				EEL_ADD_ERROR(svchk, 725);
			else {
				// The value must be below 21 and may be nonzero only with Entgart 0.
				if (wrk >= 21)
					EEL_ADD_ERROR(svchk, 725);
				else if (wrk > 0 && (iEntgart == 1 || iEntgart == 2 || iEntgart == 3))
					EEL_ADD_ERROR(svchk, 728);

				// 729 needs version 9 or later, and for EAV records version 10 or later.
				if (version >= 9) {
					if (iIstEAV == 0 || version >= 10) {
						if (iEntgart == 0 && wrk == 0)
							EEL_ADD_ERROR(svchk, 729);
					}
				}
			}
		}
		offset += 2;

		int iZeis = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 731);
		else if ((iZeis = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
			EEL_ADD_ERROR(svchk, 731);
		else if (iZeis > 0) {
			if (iEntgart == 1 || iEntgart == 2 || iEntgart == 3)
				EEL_ADD_ERROR(svchk, 734);
		} else if (version >= 9) {

			if (iEntgart == 0)
				EEL_ADD_ERROR(svchk, 735);
		}
		offset += 8;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 737);
		else {
			int iZeisBis = Misc.pfd_svchk_get_date2(pchData, offset, 1);
			if (iZeisBis == -1)
				EEL_ADD_ERROR(svchk, 737);
			else if (iZeisBis > 0) {
				// An end date without a begin date is 740; both set with the end before the begin
				// is 741.
				if (iZeis == 0)
					EEL_ADD_ERROR(svchk, 740);
				else if (iZeis > 0 && iZeisBis < iZeis)
					EEL_ADD_ERROR(svchk, 741);
			}
		}
		offset += 8;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 2))
			EEL_ADD_ERROR(svchk, 743);
		else if (Misc.pfd_svchk_get_int(pchData, offset, 2) == -1)
			EEL_ADD_ERROR(svchk, 743);
		offset += 2;

		int iFami = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 747);
		else {
			iFami = Misc.pfd_svchk_get_int(pchData, offset, 8);
			// Reset to -1 so that the 754 comparison against the next field is skipped.
			if (iFami <= 0) {
				iFami = -1;
				EEL_ADD_ERROR(svchk, 747);
			}
		}
		offset += 8;

		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 751);
		else {
			int wrk = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (wrk <= 0)
				EEL_ADD_ERROR(svchk, 751);
			else if (iFami != -1)
				if (version < 9)
					if (wrk > iFami) {
						EEL_ADD_ERROR(svchk, 754);
					}
		}
		offset += 8;

		// After this, length holds the number of bytes left past the fixed part for the trailing
		// J/N flag.
		length -= 68;

		byte[] tempbuf = null;
		if (length < 1) {
			tempbuf = Misc.pfd_svchk_cpy(pchData, offset, length, 1);
		}

		if ((tempbuf == null ? pchData[offset] : tempbuf[0]) != 'J'
				&& (tempbuf == null ? pchData[offset] : tempbuf[0]) != 'N') {
			EEL_ADD_ERROR(svchk, 756);
		}

		return svchk.m_iErrorCount;
	}

	/**
	 * Checks one DBUN record against the already-read DBAE values. It returns the error count and
	 * exits early only on a short record or a wrong record id.
	 */
	static int eel_dbun(Misc.PFD_SVCHK svchk, byte[] pchData, int ioffset, int iLength, int iBUAEEnde,
			pfd_svchk_eel_dbae_return dbae, int iBetrnr, int version, int iUAECat, int iIstEAV,
			Misc.Return_pfd_svchk_get_verarbdate verarbdate, int iAZBeginn2, int iAZBeginn3)
			throws Misc.PfdMaxErrorException {
		int offset = ioffset;
		int length = iLength;
		int wrk;

		// Minimum length depends on the layout. Before 7 it is 4+20+8+15+8+3*(8+8+8) = 127,
		// version 7 is 4+20+8+15+4*8 = 79, and from 8 on one more 8-byte field gives 87.
		if (version < 7) {
			if (length < 127)
				return Misc.pfd_svchk_add_error(svchk, 856);
		} else if (version == 7) {
			if (length < 79)
				return Misc.pfd_svchk_add_error(svchk, 857);
		} else {
			if (length < 87)
				return Misc.pfd_svchk_add_error(svchk, 857);
		}

		if (Misc.pfd_svchk_cmp(pchData, offset, Misc.m_bytearrayDBUN, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 805);
		offset += 4;

		// This 20-byte field is skipped unchecked for version 5. Otherwise, whether blank is an
		// error depends on iBetrnr, and from version 8 also on flag bit 4.
		if (version < 7) {
			if (version == 5) {
				offset += 20;
			} else {
				if (iBetrnr == 22672327 && Misc.pfd_svchk_is_empty(pchData, offset, 20))
					EEL_ADD_ERROR(svchk, 806);
				offset += 20;
			}
		} else {
			if (version == 7) {
				if (Misc.pfd_svchk_is_empty(pchData, offset, 20) && iBetrnr == 22672327)
					EEL_ADD_ERROR(svchk, 806);
				offset += 20;
			} else {
				if (Misc.pfd_svchk_is_empty(pchData, offset, 20)) {
					if ((svchk.m_iFlags & 4) != 0) {
						if (iBetrnr == 99300900 || iBetrnr == 47056789)
							EEL_ADD_ERROR(svchk, 806);
					} else {
						if (iBetrnr == 22672327 || iBetrnr == 47056789)
							EEL_ADD_ERROR(svchk, 806);
					}
				}
				offset += 20;
			}
		}

		int iUAE = -1;
		if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
			EEL_ADD_ERROR(svchk, 807);
		else if ((iUAE = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
			EEL_ADD_ERROR(svchk, 807);
		else if (iBUAEEnde != -1 && iUAE > iBUAEEnde)
			EEL_ADD_ERROR(svchk, 808);
		offset += 8;

		// The 15 bytes are either all blank or a 9-digit number followed by 6 blanks. Both
		// branches advance exactly 15, so later offsets do not depend on the branch.
		if (Misc.pfd_svchk_is_empty(pchData, offset, 15)) {
			offset += 15;

			if (version == 5)
				EEL_ADD_ERROR(svchk, 858);
			else if (version == 6) {
				// In version 6 the blank-field rules differ on either side of a fixed
				// processing-date cutoff.
				if (verarbdate.m_iVerarbDate < 20130101) {
					if (iBetrnr == 22672327)
						EEL_ADD_ERROR(svchk, 809);

					if (verarbdate.m_iVerarbDate >= 20120701 && (iUAECat == 21 || iUAECat == 22))
						EEL_ADD_ERROR(svchk, 812);
				} else {
					if (iUAECat == 23 && (iBetrnr == 22672327 || iBetrnr == 47056789))
						EEL_ADD_ERROR(svchk, 811);

					if (iIstEAV == 0 && (iUAECat == 21 || iUAECat == 22))
						EEL_ADD_ERROR(svchk, 812);
				}
			} else // ver >= 7
			{
				if (iUAECat == 23) {
					if ((svchk.m_iFlags & 4) != 0) {
						if (iBetrnr == 99300900 || iBetrnr == 47056789)
							EEL_ADD_ERROR(svchk, 810);
					} else {
						if (iBetrnr == 22672327 || iBetrnr == 47056789)
							EEL_ADD_ERROR(svchk, 810);
					}
				} else {
					// From version 10 the 813 rule applies whether or not iIstEAV is set.
					if ((iIstEAV == 0 || version >= 10) && (iUAECat == 21 || iUAECat == 22))
						EEL_ADD_ERROR(svchk, 813);
				}
			}
		} else {
			wrk = Misc.pfd_svchk_get_int(pchData, offset, 9);
			if (wrk == -1)
				EEL_ADD_ERROR(svchk, 858);
			else if (!Misc.pfd_svchk_is_eel_uvt_ik(wrk, verarbdate.m_iVerarbDate))
				EEL_ADD_ERROR(svchk, 858);
			offset += 9;

			if (!Misc.pfd_svchk_is_empty(pchData, offset, 6))
				EEL_ADD_ERROR(svchk, 858);
			offset += 6;
		}

		// Up to version 6 the record holds three blocks of begin date, end date and amount. Each
		// is compared with the DBAE periods unless the DBAE value is -1.
		if (version < 7) {
			// Read without a digit check, so only a -1 result is reported. The same holds for the
			// three amount fields below.
			int iFaei = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (iFaei == -1)
				EEL_ADD_ERROR(svchk, 818);
			offset += 8;

			int iGAe1 = -1;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 820);
			else if ((iGAe1 = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
				EEL_ADD_ERROR(svchk, 820);
			else if (version == 5 && iGAe1 == 0)
				EEL_ADD_ERROR(svchk, 820);
			else if ((dbae.m_iEAZBeginn1 != -1) && iGAe1 > 0)
			{
				if (dbae.m_iEAZBeginn1 != iGAe1)
					EEL_ADD_ERROR(svchk, 821);
			}
			offset += 8;

			int iGBi1 = 0;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 825);
			else {
				iGBi1 = Misc.pfd_svchk_get_date2(pchData, offset, 1);

				if (iGBi1 == -1)
					EEL_ADD_ERROR(svchk, 825);
				else if (version == 5 && iGBi1 == 0)
					EEL_ADD_ERROR(svchk, 825);
				else if (iGAe1 == 0) {
					if (iGBi1 > 0)
						EEL_ADD_ERROR(svchk, 826);
				} else if (dbae.m_iEAZEnde1 != -1 && iGBi1 != 0) {
					if (dbae.m_iEAZEnde1 != iGBi1)
						EEL_ADD_ERROR(svchk, 827);
				}
			}

			offset += 8;

			int iGPF1 = 0;
			iGPF1 = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (iGPF1 == -1)
				EEL_ADD_ERROR(svchk, 831);
			else if (iGAe1 != -1) {
				// A zero begin date requires a zero amount, and a set begin date requires a
				// nonzero one. Both checks are skipped when the begin date failed to parse.
				if (iGAe1 == 0) {
					if (iGPF1 != 0) // period > 0 and begin date = 0
						EEL_ADD_ERROR(svchk, 833);
				} else if (iGAe1 != -1 && iGPF1 == 0)
					EEL_ADD_ERROR(svchk, 834);
				if (iFaei != -1 && iFaei != iGPF1)
					EEL_ADD_ERROR(svchk, 836);
			}
			offset += 8;

			int iGAe2 = -1;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 837);
			else if ((iGAe2 = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
				EEL_ADD_ERROR(svchk, 837);
			else if (version == 5 && iGAe2 == 0)
				EEL_ADD_ERROR(svchk, 837);
			else if (dbae.m_iEAZBeginn2 != -1 && iGAe2 > 0) {
				if (dbae.m_iEAZBeginn2 != iGAe2)
					EEL_ADD_ERROR(svchk, 839);
			}
			offset += 8;

			int iGBi2 = 0;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 842);
			else {
				iGBi2 = Misc.pfd_svchk_get_date2(pchData, offset, 1);

				if (iGBi2 == -1)
					EEL_ADD_ERROR(svchk, 842);
				else if (version == 5 && iGBi2 == 0)
					EEL_ADD_ERROR(svchk, 842);
				else if (iGAe2 == 0) {
					if (iGBi2 > 0)
						EEL_ADD_ERROR(svchk, 843);
				} else if (dbae.m_iEAZEnde2 != -1 && iGAe2 != 0) {
					if (dbae.m_iEAZEnde2 != iGBi2)
						EEL_ADD_ERROR(svchk, 844);
				}
			}

			offset += 8;

			int iGPF2 = 0;
			iGPF2 = Misc.pfd_svchk_get_int(pchData, offset, 8);
			if (iGPF2 == -1)
				EEL_ADD_ERROR(svchk, 845);
			else if (iGAe2 != -1) {
				if (iGAe2 == 0) {
					if (iGPF2 != 0) // period > 0 and begin date = 0
						EEL_ADD_ERROR(svchk, 846);
				} else if (iGPF2 == 0 && iGAe2 != -1)
					EEL_ADD_ERROR(svchk, 847);
			}

			offset += 8;

			int iGAe3 = -1;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 848);
			else if ((iGAe3 = Misc.pfd_svchk_get_date2(pchData, offset, 1)) == -1)
				EEL_ADD_ERROR(svchk, 848);
			else if (iGAe3 > 0) {
				if (dbae.m_iEAZBeginn3 != -1) {
					if (dbae.m_iEAZBeginn3 != iGAe3)
						EEL_ADD_ERROR(svchk, 849);
				}
			}
			offset += 8;

			int iGBi3 = 0;
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8))
				EEL_ADD_ERROR(svchk, 850);
			else {
				iGBi3 = Misc.pfd_svchk_get_date2(pchData, offset, 1);

				if (iGBi3 == -1)
					EEL_ADD_ERROR(svchk, 850);
				else if (iGAe3 == 0) {
					if (iGBi3 != 0)
						EEL_ADD_ERROR(svchk, 851);
				} else if (dbae.m_iEAZEnde3 != -1) {
					if (dbae.m_iEAZEnde3 != iGBi3)
						EEL_ADD_ERROR(svchk, 852);
				}
			}
			offset += 8;

			int iGPF3 = 0;
			iGPF3 = Misc.pfd_svchk_get_int(pchData, offset, 8);

			if (iGPF3 == -1)
				EEL_ADD_ERROR(svchk, 853);
			else if (iGAe3 != -1) {
				if (iGAe3 == 0) {
					if (iGPF3 != 0) // period > 0 and begin date = 0
						EEL_ADD_ERROR(svchk, 854);
				} else if (iGPF3 == 0 && iGAe3 != -1)
					EEL_ADD_ERROR(svchk, 855);
			}

		} else // ver >= 7
		{
			// From version 7 the periods are replaced by plain numeric amounts. A positive amount
			// needs a matching DBAE period or Entgart value, and is not allowed for categories 23,
			// 41 and 42 from version 8.
			if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
				EEL_ADD_ERROR(svchk, 814);
			} else {
				if (version >= 8 && (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)) {
					if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
						EEL_ADD_ERROR(svchk, 819);
					}
				}
			}
			offset += 8;

			if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
				EEL_ADD_ERROR(svchk, 815);
			}
			else if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
				if (dbae.m_iEntgart == 2 || dbae.m_iEntgart == 3) {
					if (dbae.m_iEAZBeginn2 == 0)
						EEL_ADD_ERROR(svchk, 822);
				} else if (dbae.m_iEntgart == 1) {
					if (version == 7) {
						if (dbae.m_iEAZBeginn2 == 0)
							EEL_ADD_ERROR(svchk, 823);
					} else {
						if (iAZBeginn2 == 0)
							EEL_ADD_ERROR(svchk, 823);
					}
				}

				if (version >= 8 && (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)) {
					EEL_ADD_ERROR(svchk, 824);
				}
			}
			offset += 8;

			if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
				EEL_ADD_ERROR(svchk, 816);
			}
			else if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
				if (dbae.m_iEntgart == 2 || dbae.m_iEntgart == 3) {
					if (dbae.m_iEAZBeginn3 == 0)
						EEL_ADD_ERROR(svchk, 828);
				} else if (dbae.m_iEntgart == 1) {
					if (version == 7) {
						if (dbae.m_iEAZBeginn3 == 0)
							EEL_ADD_ERROR(svchk, 829);
					} else {
						if (iAZBeginn3 == 0)
							EEL_ADD_ERROR(svchk, 829);
					}
				}
				if (version >= 8 && (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)) {
					EEL_ADD_ERROR(svchk, 830);
				}
			}

			offset += 8;

			// This field exists only from version 8, which accounts for the 8-byte difference in
			// minimum length.
			if (version >= 8) {
				if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
					EEL_ADD_ERROR(svchk, 832);
				} else if (iUAECat == 21 || iUAECat == 22 || iUAECat == 41 || iUAECat == 42) {
					if (Misc.pfd_svchk_get_int(pchData, offset, 8) > 0) {
						EEL_ADD_ERROR(svchk, 835);
					}
				}
				offset += 8;
			}

			if (version < 8) {
				if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
					EEL_ADD_ERROR(svchk, 817);
				}
			} else {
				if (!Misc.pfd_svchk_is_num(pchData, offset, 8)) {
					EEL_ADD_ERROR(svchk, 838);
				} else {
					wrk = Misc.pfd_svchk_get_int(pchData, offset, 8);
					if (wrk == -1) {
						EEL_ADD_ERROR(svchk, 838);
					} else {
						if (wrk > 0) {
							if (iUAECat == 23 || iUAECat == 41 || iUAECat == 42)
								EEL_ADD_ERROR(svchk, 840);
						} else {
							// A zero amount is reported together with a positive m_iEZKV only
							// while verarbdate is before a fixed cutoff.
							if (verarbdate.m_iVerarbDate < 20160701) {
								if (dbae.m_iEZKV > 0)
									EEL_ADD_ERROR(svchk, 841);
							}
						}
					}
				}
			}
			offset += 8;
		}

		return svchk.m_iErrorCount;
	}


	/**
	 * Prueft einen DBMU-Datensatz ab iDataPos und meldet gefundene Fehler an svchk.
	 */
	static pfd_svchk_eel_dbmu_return eel_dbmu(
			Misc.PFD_SVCHK svchk,
			byte[] szData,
			int iDataPos,
			int iDataLen,
			int nIgnore1,
			int nKZ,
			int nDBAE,
			int nDatenart,
			Misc.Return_pfd_svchk_get_verarbdate verarbdate,
			int nRueckwirkend)
			throws Misc.PfdMaxErrorException
	{
		boolean bDlb = (nDatenart == 5);
		pfd_svchk_eel_dbmu_return retval = new pfd_svchk_eel_dbmu_return();

		// Mindestlaenge des Satzes
		if(bDlb)
		{
			// The lengths are checked before any byte is read, because every later read uses a
			// fixed offset from iDataPos. Datenart 5 needs 203 bytes, all others 204. A 203-byte
			// record is accepted only with flag 1 set.
			if(iDataLen < 203)
			{
				// On these early returns m_iBVGekuend stays at its default of 0, not -1. Only the
				// full path sets it.
				retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 1009);
				return retval;
			}
		}
		else if(iDataLen < 204)
		{
			// ein kuerzerer Satz ist nur mit gesetztem Flag 1 zulaessig
			if((svchk.m_iFlags & 1)==0)
			{
				retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 1009);
				return retval;
			}

			if(iDataLen < 203)
			{
				retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 1009);
				return retval;
			}
		}

		// A record that does not start with the DBMU marker is rejected at once, since none of the
		// field offsets would then apply.
		if (Misc.pfd_svchk_cmp(szData, iDataPos, Misc.m_bytearrayDBMU, 0, 4)!=0) {
			retval.m_iErrorCount = Misc.pfd_svchk_add_error (svchk, 859);
			return retval;
		}
		iDataPos+=4;

		// Dates are yyyymmdd integers, so plain comparisons give the calendar order. An invalid or
		// non-numeric field becomes -1, and the later cross-checks test for -1 so they skip it.
		int iBeginGueltig;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginGueltig=-1; EEL_ADD_ERROR (svchk, 860);}
		else
		{
			iBeginGueltig=Misc.pfd_svchk_get_date(szData, iDataPos, 1);
			if(iBeginGueltig==-1)EEL_ADD_ERROR (svchk, 860);
		}
		// The position always advances by the field width, even after an error, so the following
		// fields are still read at their fixed offsets.
		iDataPos+=8;

		int iEndeGueltig;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iEndeGueltig=-1; EEL_ADD_ERROR (svchk, 861);}
		else
		{
			iEndeGueltig=Misc.pfd_svchk_get_date(szData, iDataPos, 1);
			if(iEndeGueltig==-1)EEL_ADD_ERROR (svchk, 861);
		}
		iDataPos+=8;

		int iBeginBezahl;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginBezahl=-1; EEL_ADD_ERROR (svchk, 863);}
		else if (verarbdate.m_iVerarbDate<20130101)
		{
			iBeginBezahl=Misc.pfd_svchk_get_date(szData, iDataPos, 1);

			if(iBeginBezahl==-1)EEL_ADD_ERROR (svchk, 863);
			else if(iEndeGueltig!=-1 && iBeginBezahl<iEndeGueltig)EEL_ADD_ERROR (svchk, 865);
		}
		else
		{
			// Beginn Bezahlung (hier darf auch Leerdatum sein)
			iBeginBezahl=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeginBezahl==-1)EEL_ADD_ERROR (svchk, 864);
			else if(iBeginGueltig!=-1 && nRueckwirkend==0 && iEndeGueltig>iBeginGueltig && iBeginBezahl!=0)
				EEL_ADD_ERROR (svchk, 866);
		}
		iDataPos+=8;

		int iEndeBezahl;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iEndeBezahl=-1; EEL_ADD_ERROR (svchk, 867);}
		else
		{
			iEndeBezahl=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeBezahl==-1)
				EEL_ADD_ERROR (svchk, 867);
			else if(bDlb && iEndeBezahl!=0 && iEndeBezahl>=iBeginGueltig)
				EEL_ADD_ERROR (svchk, 868);
		}
		iDataPos+=8;

		int iBeendeDatum;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)
		{
			iBeendeDatum=-1;
			EEL_ADD_ERROR (svchk, 873);
		}
		else
		{
			iBeendeDatum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeendeDatum==-1)EEL_ADD_ERROR (svchk, 873);// unzulaessiges Beende Datum
			else
			{
				// An empty Ende Bezahlung (0) and an invalid one (-1) take different paths. The -1
				// case skips every cross-check.
				if(iEndeBezahl==0)
				{
					if(iBeendeDatum>0 && verarbdate.m_iVerarbDate<20130101)
						EEL_ADD_ERROR (svchk, 875);
				}
				else if(iEndeBezahl!=-1)
				{
					if((iBeendeDatum==0)&&(verarbdate.m_iVerarbDate<20130101))EEL_ADD_ERROR (svchk, 876);
					else if((iBeendeDatum >= iBeginGueltig)&&(iBeginGueltig!=-1)&&bDlb)EEL_ADD_ERROR (svchk, 874);
					else if((iBeendeDatum < iEndeBezahl)&&(verarbdate.m_iVerarbDate<20130101))EEL_ADD_ERROR (svchk, 879);

					if(verarbdate.m_iVerarbDate>=20130101 && iBeendeDatum!=0 && iEndeBezahl>iBeendeDatum)
						EEL_ADD_ERROR (svchk, 871);
				}

				// For Datenart 6 with nKZ 3, an empty Beende date is an error when nDBAE
				// is 1, and a filled one is an error when nDBAE is 0.
				if(nDatenart==6&&nKZ==3)
				{
					if(iBeendeDatum==0&&nDBAE==1)
						EEL_ADD_ERROR(svchk,162);
					else if((iBeendeDatum>0)&&(nDBAE==0))
						EEL_ADD_ERROR(svchk,163);
				}
			}
		}
		iDataPos+=8;

		// Kennzeichen BV gekuendigt: zweistellig, "00" bis "04"
		int iBVGekuend;
		// Only "00" to "04" are accepted. Anything else is stored as -1.
		if(szData[iDataPos]=='0' && szData[iDataPos+1]>='0' && szData[iDataPos+1]<='4')
		{
			iBVGekuend=Misc.pfd_svchk_get_int(szData, iDataPos, 2);

			if(verarbdate.m_iVerarbDate >= 20130101)
			{
				if(iEndeBezahl==0&&(iBVGekuend==1||iBVGekuend==2||iBVGekuend==4))
					EEL_ADD_ERROR(svchk,870);
				if(iBVGekuend>0&&iBeendeDatum==0)EEL_ADD_ERROR(svchk,878);
			}

			if(iEndeBezahl>0)
			{
				if(iBVGekuend==0)EEL_ADD_ERROR(svchk,881);
				else if(bDlb&&iBeginGueltig!=-1&&iBVGekuend!=4&&(verarbdate.m_iVerarbDate < 20130101)
						&&iBeendeDatum<iBeginGueltig&&iBeendeDatum!=-1&&(iBeendeDatum>0))
					EEL_ADD_ERROR(svchk,874);
			}
		}
		else
		{
			iBVGekuend=-1;
			EEL_ADD_ERROR (svchk, 880);
		}
		if(retval!=null)
		{
			retval.m_iBVGekuend = iBVGekuend;
		}
		iDataPos+=2;

		int iGueltigBis;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iGueltigBis=-1; EEL_ADD_ERROR (svchk, 883);}
		else
		{
			iGueltigBis=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);
			// When get_date2 rejects the field, 99999999 is still taken as the open end. It is
			// kept out of the comparison with Beginn Bezahlung.
			if(iGueltigBis==-1)
			{
				// 99999999 steht fuer ein offenes Ende
				if(Misc.pfd_svchk_cmp(szData, iDataPos, Misc.m_bytearray99999999, 0, 8)==0)
					iGueltigBis=99999999;
				else
					EEL_ADD_ERROR (svchk, 883);
			}
			if(iGueltigBis!=0&&iGueltigBis!=99999999&&iGueltigBis!=-1&&iGueltigBis<=iBeginBezahl&&iBeginBezahl!=-1)
				EEL_ADD_ERROR (svchk, 884);
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)EEL_ADD_ERROR (svchk, 885);
		else
		{
			int iNummer=Misc.pfd_svchk_get_int(szData, iDataPos, 8);
			// The 8-digit number must be 0 exactly when Gueltig bis is empty.
			if(iGueltigBis==0)
			{
				if(iNummer!=0)EEL_ADD_ERROR (svchk, 886);
			}
			else if(iNummer==0&&iGueltigBis!=-1&&iGueltigBis>0)EEL_ADD_ERROR (svchk, 887);
		}
		iDataPos+=8;

		if(szData[iDataPos]!='0'&&szData[iDataPos]!='1'&&szData[iDataPos]!='2')EEL_ADD_ERROR (svchk, 888);
		if(iGueltigBis==0&&szData[iDataPos]!='0')EEL_ADD_ERROR (svchk, 890);
		// iGueltigBis > 0 also holds for the open end 99999999, so that value needs a code other
		// than '0' as well.
		if(szData[iDataPos]=='0'&&iGueltigBis>0)EEL_ADD_ERROR (svchk, 892);
		iDataPos++;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 2)==false)EEL_ADD_ERROR (svchk, 895);
		else
		{
			switch(Misc.pfd_svchk_get_int (szData, iDataPos, 2))
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 99: break;
				default:// unbek. VersichKZ
					EEL_ADD_ERROR (svchk, 895);
					break;
			}
		}
		iDataPos+=2;

		// J/N-Kennzeichen: 0 = 'N', 1 = 'J', -1 = ungueltig
		int iBumKv;
		if(szData[iDataPos]!='N'&&szData[iDataPos]!='J') {iBumKv=-1; EEL_ADD_ERROR(svchk,896);}
		else if(szData[iDataPos]=='N') {iBumKv=0;}
		else {iBumKv=1;}
		iDataPos++;

		int iKzKosten;
		if(szData[iDataPos]!='N'&&szData[iDataPos]!='J') {iKzKosten=-1; EEL_ADD_ERROR(svchk,897);}
		else if(szData[iDataPos]=='N') {iKzKosten=0;}
		else {iKzKosten=1;}
		iDataPos++;

		int iBeginZeitraum1;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)
			{iBeginZeitraum1=-1; EEL_ADD_ERROR (svchk, 901);}
		else
		{
			iBeginZeitraum1=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);
			if(iBeginZeitraum1==-1)EEL_ADD_ERROR (svchk, 901);
			else if(iBeginZeitraum1==0)
			{
				if(iBumKv==0)EEL_ADD_ERROR (svchk, 902);
				else if(iKzKosten==0&&verarbdate.m_iVerarbDate<20130101)EEL_ADD_ERROR (svchk, 903);
				else if(iBVGekuend==4&&nDatenart==6)EEL_ADD_ERROR(svchk,904);
			}
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)
			{EEL_ADD_ERROR (svchk, 906);}
		else
		{
			int iEndeZeitraum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeZeitraum==-1)EEL_ADD_ERROR(svchk,906);
			else if(iBeginZeitraum1==0)
			{
				if(iEndeZeitraum!=0)EEL_ADD_ERROR(svchk,907);
			}
			else if(iBeginZeitraum1!=-1)
			{
				if(iEndeZeitraum==0)EEL_ADD_ERROR(svchk,908);
				else if(iEndeZeitraum<iBeginZeitraum1)EEL_ADD_ERROR(svchk,909);
			}
		}
		iDataPos+=8;

		int iKoe;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false){iKoe=-1; EEL_ADD_ERROR (svchk, 910);}
		else
		{
			iKoe=Misc.pfd_svchk_get_int(szData, iDataPos, 5);
			if(iKoe>0&&iKzKosten==1)EEL_ADD_ERROR(svchk,911);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 914);
		else
		{
			int iZuf=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			// If Koe was invalid (-1), any positive Zuf also raises 915.
			if(iZuf>0&&iZuf>iKoe)EEL_ADD_ERROR(svchk,915);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 916);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 922);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false) EEL_ADD_ERROR (svchk, 928);
		iDataPos+=8;

		int iBeginZeitraum2;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginZeitraum2=-1; EEL_ADD_ERROR (svchk, 930);}
		else
		{
			iBeginZeitraum2=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeginZeitraum2==-1)
				EEL_ADD_ERROR (svchk, 930);
			else if(iBeginZeitraum1==0)
			{
				if(iBeginZeitraum2!=0)
					EEL_ADD_ERROR (svchk, 931);
			}
			else if(bDlb&&iBeginZeitraum2==0&&iBeginZeitraum1!=-1)
				EEL_ADD_ERROR (svchk, 932);
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){EEL_ADD_ERROR (svchk, 933);}
		else
		{
			int iEndeZeitraum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeZeitraum==-1)EEL_ADD_ERROR(svchk,933);
			else if(iBeginZeitraum2==0)
			{
				if(iEndeZeitraum!=0)EEL_ADD_ERROR(svchk,934);
			}
			else if(iBeginZeitraum2!=-1)
			{
				if(iEndeZeitraum==0)EEL_ADD_ERROR(svchk,935);
				else if(iEndeZeitraum>=iBeginZeitraum1&&iBeginZeitraum1!=-1)EEL_ADD_ERROR(svchk,936);
				else if(iEndeZeitraum<iBeginZeitraum2)EEL_ADD_ERROR(svchk,937);
			}
		}
		iDataPos+=8;

		int iKoe2;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)
			{iKoe2=-1; EEL_ADD_ERROR (svchk, 939);}
		else
		{
			iKoe2=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iKoe2>0&&iKzKosten==1)EEL_ADD_ERROR(svchk,940);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 943);
		else
		{
			int iZuf=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iZuf>0&&iZuf>iKoe2)EEL_ADD_ERROR(svchk,944);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 946);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 955);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false) EEL_ADD_ERROR (svchk, 964);
		iDataPos+=8;

		int iBeginZeitraum3;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){iBeginZeitraum3=-1; EEL_ADD_ERROR (svchk, 967);}
		else
		{
			iBeginZeitraum3=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iBeginZeitraum3==-1)EEL_ADD_ERROR(svchk,967);
			else if(iBeginZeitraum2==0)
			{
				if(iBeginZeitraum3!=0)EEL_ADD_ERROR(svchk,968);
			}
			else if(iBeginZeitraum2!=-1&&bDlb&&iBeginZeitraum3==0)EEL_ADD_ERROR(svchk,969);
		}
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false){EEL_ADD_ERROR (svchk, 971);}
		else
		{
			int iEndeZeitraum=Misc.pfd_svchk_get_date2(szData, iDataPos, 1);

			if(iEndeZeitraum==-1)EEL_ADD_ERROR (svchk, 971);
			else if(iBeginZeitraum3==0)
			{
				if(iEndeZeitraum!=0)EEL_ADD_ERROR(svchk,972);
			}
			else if(iBeginZeitraum3!=-1)
			{
				if(iEndeZeitraum==0)EEL_ADD_ERROR(svchk,973);
				else if((iEndeZeitraum>=iBeginZeitraum2)&&(iBeginZeitraum2!=-1))EEL_ADD_ERROR(svchk,974);
				else if(iEndeZeitraum<iBeginZeitraum3)EEL_ADD_ERROR(svchk,975);
			}
		}
		iDataPos+=8;

		int iKoe3;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false){iKoe3=-1; EEL_ADD_ERROR (svchk, 977);}
		else
		{
			iKoe3=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iKoe3>0&&iKzKosten==1)EEL_ADD_ERROR(svchk,978);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 981);
		else
		{
			int iZuf=Misc.pfd_svchk_get_int (szData, iDataPos, 5);
			if(iZuf>0&&iZuf>iKoe3)EEL_ADD_ERROR(svchk,982);
		}
		iDataPos+=5;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 984);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 5)==false)EEL_ADD_ERROR (svchk, 993);
		iDataPos+=5;
		if(Misc.pfd_svchk_is_num(szData, iDataPos, 8)==false)EEL_ADD_ERROR (svchk, 1002);
		iDataPos+=8;

		if(Misc.pfd_svchk_is_num(szData, iDataPos, 4)==false)EEL_ADD_ERROR (svchk, 1005);
		else
		{
			int iAnzahl=Misc.pfd_svchk_get_int (szData, iDataPos, 4);
			// With Koe invalid (-1) this check does not fire.
			if(iKoe==0&&iAnzahl!=0)
				EEL_ADD_ERROR(svchk,1006);
		}
		iDataPos+=4;

		// bei Datenart 6 folgt noch ein J/N-Kennzeichen
		if(nDatenart==6)
		{
			// The fixed fields take exactly 203 bytes (4 + 5×8 + 2 + 2×8 + 1 + 2 + 1 + 1 + 2×8 +
			// 4×5 + 8, then twice 2×8 + 4×5 + 8, then 4), so Datenart 6 needs one further J/N byte
			// at offset 203. A 203-byte record, allowed with flag 1, therefore gets 1008 here.
			iDataLen-=203;
			if(iDataLen<=0)EEL_ADD_ERROR(svchk,1008);
			else if((szData[iDataPos]!='J')&&(szData[iDataPos]!='N'))EEL_ADD_ERROR(svchk,1008);
		}
		return retval;
	}

	/**
	 * @param length 	Gesamlänge des EEL-Abschnittes
	 */
	static pfd_svchk_eel_dbmu_return eel_dbmu_v7(Misc.PFD_SVCHK svchk, byte[] b, int Offset0, int length, int OffsetBeschreibung, int iAZBE, int iF24, Misc.Return_pfd_svchk_get_verarbdate verarbdate, int iTyp, int iVersion) throws Misc.PfdMaxErrorException
	{
		// Section lengths follow from the field widths read below. Versions below 9 carry an
		// 8-byte payment date and a 1-byte indicator: 4+8*5+2+8+8+1+2+1+1+8+8+32+16+32+16+32+4 =
		// 215 bytes. From version 9 the date is gone and the indicator takes 8 bytes, giving 214.
		// Version 7 reads one more trailing byte, hence 216.
		pfd_svchk_eel_dbmu_return result = new pfd_svchk_eel_dbmu_return();

		if (iVersion == 7)
		{
			if (length < 216)
			{
				// With flag 1, version 7 accepts a 215-byte section, one byte short of the full
				// layout.
				if (svchk.m_iFlags != 1)
				{
					result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
					return result;
				}
				if (length < 215)
				{
					result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
					return result;
				}
			}
		}
		else if (iVersion == 8)
		{
			if (length < 215)
			{
				result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
				return result;
			}
		}
		else
		{
			if (length < 214)
			{
				result.m_iErrorCount = pfd_svchk_add_error(svchk, 1010);
				return result;
			}
		}
		
		// A tag mismatch ends the check at once, like a short section. Field errors below are
		// added and the pass continues. Each offset advances by its full width even on error, so
		// later fields stay aligned.
		if (pfd_svchk_cmp(b, Offset0, m_bytearrayDBMU, 0, 4) != 0)
		{
			result.m_iErrorCount = pfd_svchk_add_error(svchk, 859);
			return result;
		}
		Offset0 += 4;
		
		int kLbLf = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			kLbLf = -1;
			EEL_ADD_ERROR(svchk, 860);
		}
		else
		{
			kLbLf = pfd_svchk_get_date(b, Offset0, 1);
			if (kLbLf == -1)
				EEL_ADD_ERROR(svchk, 860);
		}
		Offset0 += 8;
		
		int dLtLu = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dLtLu = -1;
			EEL_ADD_ERROR(svchk, 861);
		}
		else
		{
			dLtLu = pfd_svchk_get_date(b, Offset0, 1);
			if (dLtLu == -1)
				EEL_ADD_ERROR(svchk, 861);
			
			if (iVersion >= 10)
			{
				// From version 10, dLtLu must not be later than kLbLf.
				if (dLtLu > kLbLf)
				{
					EEL_ADD_ERROR(svchk, 862);
				}
			}
		}
		Offset0 += 8;
		
		int dOeVuLe = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dOeVuLe = -1;
			EEL_ADD_ERROR(svchk, 863);
		}
		else
		{
			if (iVersion < 10)
			{
				dOeVuLe = pfd_svchk_get_date2(b, Offset0, 1);
				if (dOeVuLe == -1)
					EEL_ADD_ERROR(svchk, 864);
				else if ((kLbLf != -1) && (iTyp == 0) && (dLtLu > kLbLf) && (dOeVuLe != 0))
				{
					EEL_ADD_ERROR(svchk, 866);
				}
			}
			else
			{
				dOeVuLe = pfd_svchk_get_date(b, Offset0, 1);
				if (dOeVuLe == -1)
					EEL_ADD_ERROR(svchk, 863);
			}
		}
		Offset0 += 8;
		
		int dBvnn = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dBvnn = -1;
			EEL_ADD_ERROR(svchk, 867);
		}
		else
		{
			dBvnn = pfd_svchk_get_date2(b, Offset0, 1);
			if (dBvnn == -1)
				EEL_ADD_ERROR(svchk, 867);
		}
		Offset0 += 8;

		int dBvtn = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dBvtn = -1;
			EEL_ADD_ERROR(svchk, 873);
		}
		else
		{
			dBvtn = pfd_svchk_get_date2(b, Offset0, 1);
			if (dBvtn == -1)
				EEL_ADD_ERROR(svchk, 873);
			else if ((dBvnn != -1) && (dBvnn > dBvtn))
				EEL_ADD_ERROR(svchk, 872);
		}
		// An unparsable dBvtn is -1 and counts as not set here, so with iF24 1 it raises 163
		// besides 873.
		if (iAZBE == 3)
		{
			if ((iF24 == 1) && (dBvtn <= 0))
			{
				EEL_ADD_ERROR(svchk, 163);
			}
			else if ((iF24 == 0) && (dBvtn > 0))
			{
				EEL_ADD_ERROR(svchk, 162);
			}
		}
		Offset0 += 8;
		
		int iBVGekuend = -1;
		// Only '0' followed by '0' to '6' is parsed, so iBVGekuend is 0 to 6, or -1 with error
		// 880.
		if ((b[Offset0] == 0x30) && ((b[Offset0+1] >= 0x30) && (b[Offset0+1] <= 0x36)))
		{
			iBVGekuend = pfd_svchk_get_int(b, Offset0, 2);
			if ((iVersion == 7) && (iBVGekuend == 6))
				EEL_ADD_ERROR(svchk, 880);
			if ((dBvnn == 0) && (iBVGekuend != 0) && (iBVGekuend != 3))
				EEL_ADD_ERROR(svchk, 869);
			if ((iBVGekuend > 0) && (dBvtn == 0))
				EEL_ADD_ERROR(svchk, 877);
			else if ((iBVGekuend == 0) && (dBvnn > 0) && (iTyp == 0))
				EEL_ADD_ERROR(svchk, 882);
		}
		else
		{
			iBVGekuend = -1;
			EEL_ADD_ERROR(svchk, 880);
		}
		
		if (result != null)
			result.m_iBVGekuend = iBVGekuend;
		
		Offset0 += 2;
		
		int dZahlbf = -1;
		if (iVersion < 9)
		{
			if (!pfd_svchk_is_num(b, Offset0, 8))
			{
				dZahlbf = -1;
				EEL_ADD_ERROR(svchk, 883);
			}
			else
			{
				dZahlbf = pfd_svchk_get_date2(b, Offset0, 1);
				if (dZahlbf == -1)
				{
					// When the date parse fails, an all-nines field is still accepted and kept as
					// 99999999 instead of raising 883.
					if (pfd_svchk_cmp(b, Offset0, m_bytearray99999999, 0, 8) == 0)
						dZahlbf = 99999999;
					else
						EEL_ADD_ERROR(svchk, 883);
				}
				
				// A real payment date must lie after dOeVuLe. The values 0, 99999999 and an
				// unparsable value on either side skip this test.
				if (dZahlbf != 0 && dZahlbf != 99999999 && dZahlbf != -1 && dZahlbf <= dOeVuLe && dOeVuLe != -1)
				{
					EEL_ADD_ERROR(svchk, 884);
				}
			}
			
			Offset0 += 8;
		}
		else 
			dZahlbf = -1;

		int intZahlbf = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			intZahlbf = -1;
			EEL_ADD_ERROR(svchk, 885);
		}
		else
		{
			intZahlbf = pfd_svchk_get_int(b, Offset0, 8);
			if (iVersion < 9)
			{
				if (dZahlbf == 0)
				{				
					if (intZahlbf != 0)
						EEL_ADD_ERROR(svchk, 886);
				}
				else
				{
					if (intZahlbf == 0 && dZahlbf != -1 && dZahlbf > 0)
						EEL_ADD_ERROR(svchk, 887);
				}
			}
		}
		Offset0 += 8;

		if (iVersion < 9)
		{
			if ((b[Offset0] != 0x30) && (b[Offset0] != 0x31) && (b[Offset0] != 0x32))
				EEL_ADD_ERROR(svchk, 888);
		
			if ((dZahlbf == 0) && (b[Offset0] != 0x30))
				EEL_ADD_ERROR(svchk, 890);
			if (b[Offset0] == 0x30)
			{
				if (dZahlbf > 0)
				{
					EEL_ADD_ERROR(svchk, 892);
				}
			}
			Offset0++;
		}
		else
		{
			if (pfd_svchk_is_num(b, Offset0, 8))
			{
				boolean bDateEqZero = true;
				int intZahlwegSondervereinbarung = pfd_svchk_get_int(b, Offset0, 8);
				
				if ((intZahlbf == 0) && (intZahlwegSondervereinbarung != 0))
					EEL_ADD_ERROR(svchk, 891);
				
				if (intZahlwegSondervereinbarung != 99999999)
				{
					int dZahlwegSondervereinbarung = pfd_svchk_get_date2(b, Offset0, 1);
					if (dZahlwegSondervereinbarung == -1)
						EEL_ADD_ERROR(svchk, 889);
					if (dZahlwegSondervereinbarung > 0)
					{
						bDateEqZero = false;
						// The accepted range is five years either side of the processing date.
						if ((dZahlwegSondervereinbarung < pfd_svchk_sub_5years(verarbdate.m_iVerarbDate)) || (dZahlwegSondervereinbarung > pfd_svchk_add_5years(verarbdate.m_iVerarbDate)))
							EEL_ADD_ERROR(svchk, 894);
					}
				}
				else
					bDateEqZero = false;
				// bDateEqZero stays true when the date is 0 or unparsable, so a positive intZahlbf
				// then also raises 893. Only 99999999 or a positive date clears it.
				if (intZahlbf > 0 && bDateEqZero == true)
					EEL_ADD_ERROR(svchk, 893);				
			}
			else
			{
				EEL_ADD_ERROR(svchk, 889);
			}
			Offset0 += 8;
		}
		
		if (pfd_svchk_is_num(b, Offset0, 2))
		{
			int intZahlweg = pfd_svchk_get_int(b, Offset0, 2);
			// The allowed codes are 00 to 04 and 99.
			if ((intZahlweg != 0) && (intZahlweg != 1) && (intZahlweg != 2) && (intZahlweg != 3) && (intZahlweg != 4) && (intZahlweg != 99))
				EEL_ADD_ERROR(svchk, 895);
		}
		else
		{
			EEL_ADD_ERROR(svchk, 895);
		}
		Offset0 += 2;
	
		// J/N-Kennzeichen: 1 = J, 0 = N, -1 = ungueltig
		int abbuchung = -1;

		if ((b[Offset0] != 0x4E) && (b[Offset0] != 0x4A))
		{
			abbuchung = -1;
			EEL_ADD_ERROR(svchk, 896);
		}
		else
		{
			if (b[Offset0] == 0x4E)
				abbuchung = 0;
			else
				abbuchung = 1;
		}
		Offset0++;

		int nabbuchung = 0;
		int iNabbuchungArt = 0;
		// From version 10 this byte is a digit 0 to 3 stored in iNabbuchungArt. nabbuchung stays
		// 0, so the later nabbuchung tests act only on older versions.
		if (iVersion < 10)
		{
			if ((b[Offset0] != 0x4E) && (b[Offset0] != 0x4A))
			{
				nabbuchung = -1;
				EEL_ADD_ERROR(svchk, 897);
			}
			else
			{
				if (b[Offset0] == 0x4E)
					nabbuchung = 0;
				else
					nabbuchung = 1;
			}
		}
		else
		{
			nabbuchung = 0;
			iNabbuchungArt = pfd_svchk_get_int(b, Offset0, 1);
			
			if (iNabbuchungArt < 0 || iNabbuchungArt > 3)
				EEL_ADD_ERROR(svchk, 898);
			if (iNabbuchungArt == 0)
			{
				if (abbuchung == 0)
					EEL_ADD_ERROR(svchk, 899);
				if (iBVGekuend == 6)
					EEL_ADD_ERROR(svchk, 900);
			}
		}
		Offset0++;

		int dAbb = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dAbb = -1;
			EEL_ADD_ERROR(svchk, 901);
		}
		else
		{
			dAbb = pfd_svchk_get_date2(b, Offset0, 1);
			if (dAbb == -1)
				EEL_ADD_ERROR(svchk, 901);
			else if (dAbb == 0)
			{
				if (abbuchung == 0)
					EEL_ADD_ERROR(svchk, 902);

				if (iVersion < 9)
				{
					if (iBVGekuend == 4)
						EEL_ADD_ERROR(svchk, 904);
				}
				else if (iBVGekuend == 6)
					EEL_ADD_ERROR(svchk, 905);
			}
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			EEL_ADD_ERROR(svchk, 906);
		}
		else
		{
			int dKF = pfd_svchk_get_date2(b, Offset0, 1);
			if (dKF == -1)
				EEL_ADD_ERROR(svchk, 906);
			else if (dAbb == 0)
			{
				if (dKF != 0)
					EEL_ADD_ERROR(svchk, 907);
			}
			else if (dAbb != -1)
			{
				if (dKF == 0)
					EEL_ADD_ERROR(svchk, 908);
				else if (dKF < dAbb)
					EEL_ADD_ERROR(svchk, 909);
			}
		}
		Offset0 += 8;
		
		int sKM = -1;
		if (!pfd_svchk_is_num(b, Offset0, 5))
		{
			sKM = -1;
			EEL_ADD_ERROR(svchk, 910);
		}
		else
		{
			sKM = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM > 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
					EEL_ADD_ERROR(svchk, 911);
				}
				else
				{
					if (iNabbuchungArt != 1)
						EEL_ADD_ERROR(svchk, 912);
				}
			}
			else
			{
				if (iNabbuchungArt == 1)
				{
					if (abbuchung == 0)
						EEL_ADD_ERROR(svchk, 913);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 914);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num > 0)
			{
				if (num > sKM)
					EEL_ADD_ERROR(svchk, 915);
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 917);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			
			// Values of 36100 and above get the same code as a non-numeric field.
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 917);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 918);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 919);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 2))
			EEL_ADD_ERROR(svchk, 920);
		else
		{
			int int921 = pfd_svchk_get_int(b, Offset0, 2);
			// Two-digit values of 31 and above are rejected with the non-numeric code.
			if (int921 >= 31)
				EEL_ADD_ERROR(svchk, 920);
			else if (iVersion < 9)
			{
				if ((nabbuchung == 0) && (int921 != 0))
					EEL_ADD_ERROR(svchk, 921);				
			}
		}
		Offset0 += 2;
		
		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 923);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
				EEL_ADD_ERROR(svchk, 923);				
			else if (num != 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 924);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 925);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 2))
			EEL_ADD_ERROR(svchk, 926);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 2);
			if (num >= 31)
				EEL_ADD_ERROR(svchk, 926);				
			else if (iVersion < 9)
			{
				if ((nabbuchung == 0) && (num != 0))
					EEL_ADD_ERROR(svchk, 927);
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 928);
		else if (iVersion >= 10)
		{
			int num = pfd_svchk_get_int(b, Offset0, 8);
			if ((num == 0) && (dAbb > 0))
				EEL_ADD_ERROR(svchk, 929);
		}
		Offset0 += 8;
		
		int dEM = -1;
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			dEM = -1;
			EEL_ADD_ERROR(svchk, 930);
		}
		else
		{
			if (iVersion < 10)
				dEM = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dEM = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dEM == -1)
				EEL_ADD_ERROR(svchk, 930);
			else if (dAbb == 0)
			{
				if (dEM != 0)
					EEL_ADD_ERROR(svchk, 931);
			}
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 933);
		else
		{
			int dAM = 0;
			if (iVersion < 10)
				dAM = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dAM = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dAM == -1)
				EEL_ADD_ERROR(svchk, 933);
			else if (dEM == 0)
			{
				if (dAM != 0)
					EEL_ADD_ERROR(svchk, 934);
			}
			else if (dEM != -1)
			{
				if (dEM != 99999999)
				{
					if ((dAM == 0) || (dAM == 99999999))
						EEL_ADD_ERROR(svchk, 935);
					else
					{
						// Below version 10 the end must also precede the debit date read earlier.
						// When both rules fail, 936 is raised instead of 937.
						if ((iVersion < 10) && ((dAM >= dAbb) && (dAbb != -1)))
							EEL_ADD_ERROR(svchk, 936);
						else if (dAM < dEM)
							EEL_ADD_ERROR(svchk, 937);
					}
				}
				else
				{
					// An open-ended start (99999999) requires the end to be the same open-ended
					// value.
					if (dAM != dEM)
						EEL_ADD_ERROR(svchk, 938);
				}
			}
		}
		Offset0 += 8;

		int sKM2 = -1;
		if (!pfd_svchk_is_num(b, Offset0, 5))
		{
			sKM2 = -1;
			EEL_ADD_ERROR(svchk, 939);
		}
		else
		{
			sKM2 = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 > 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 940);
				}
				else
				{
					if (iNabbuchungArt != 1)
						EEL_ADD_ERROR(svchk, 941);
					else if ((dEM == 0) || (dEM == 99999999))
						EEL_ADD_ERROR(svchk, 942);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 943);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 != -1)
			{
				if (num > sKM2)
					EEL_ADD_ERROR(svchk, 944);
			}
			if (iVersion >= 10)
			{
				if ((dEM == 0) || (dEM == 99999999))
				{
					if (num != 0)
						EEL_ADD_ERROR(svchk, 945);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 947);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 947);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 948);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 949);
					else if ((dEM == 0) || (dEM == 99999999))
						EEL_ADD_ERROR(svchk, 951);
				}
			}
		}
		Offset0 += 5;

		// Without braces the first else belongs to the version test and the second to the numeric
		// test. Adding braces must keep that pairing. The same holds for the blocks at 742, 932
		// and 990.
		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 950);
			else
				EEL_ADD_ERROR(svchk, 953);
		else
		{
			int int950 = pfd_svchk_get_int(b, Offset0, 2);
			if (int950 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 950);
				else
					EEL_ADD_ERROR(svchk, 953);
			}
			else
			{
				if (int950 != 0)
				{
					// Before the cutoff processing date, a nonzero value is an error when
					// nabbuchung is 0. From that date only version 10 and later are checked,
					// against the open period start. Versions below 10 then get no check here.
					if (verarbdate.m_iVerarbDate < 20180701)
					{
						if (nabbuchung == 0)
							EEL_ADD_ERROR(svchk, 952);
					}
					else if (iVersion >= 10)
					{
						if ((dEM == 0) || (dEM == 99999999))
							EEL_ADD_ERROR(svchk, 954);
					}
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 956);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 956);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 957);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 958);
					else if ((dEM == 0) || (dEM == 99999999))
						EEL_ADD_ERROR(svchk, 960);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 959);
			else
				EEL_ADD_ERROR(svchk, 962);
		else
		{
			int int959 = pfd_svchk_get_int(b, Offset0, 2);
			if (int959 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 959);
				else
					EEL_ADD_ERROR(svchk, 962);
			}
			else
			{
				if (int959 != 0)
				{
					if (verarbdate.m_iVerarbDate < 20180701)
					{
						if (nabbuchung == 0)
							EEL_ADD_ERROR(svchk, 961);
					}
					else if (iVersion >= 10)
					{
						if ((dEM == 0) || (dEM == 99999999))
							EEL_ADD_ERROR(svchk, 963);
					}
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 964);
		else if (iVersion >= 10)
		{
			int num = pfd_svchk_get_int(b, Offset0, 8);
			if (num == 0)
			{
				if ((dEM > 0) && (dEM < 99999999))
					EEL_ADD_ERROR(svchk, 965);
			}
			else if ((dEM == 0) || (dEM == 99999999))
				EEL_ADD_ERROR(svchk, 966);
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			// dAbb is reused from here on and now holds the second period start. Every later dAbb
			// test (980, 989, 999, 1001, 1003, 1004) refers to this field, not the debit date read
			// earlier.
			dAbb = -1;
			EEL_ADD_ERROR(svchk, 967);
		}
		else
		{
			if (iVersion < 10)
				dAbb = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dAbb = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dAbb == -1)
				EEL_ADD_ERROR(svchk, 967);
			else if (dEM == 0)
			{
				if (dAbb != 0)
					EEL_ADD_ERROR(svchk, 968);
			}
			else if (dEM == 99999999)
			{
				if (dAbb != dEM)
					EEL_ADD_ERROR(svchk, 970);
			}
		}
		Offset0 += 8;
	
		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 971);
		else
		{
			int dAM = 0;
			if (iVersion < 10)
				dAM = pfd_svchk_get_date2(b, Offset0, 1);
			else
				dAM = pfd_svchk_get_date3(b, Offset0, 1);
			
			if (dAM == -1)
				EEL_ADD_ERROR(svchk, 971);
			else if (dAbb == 0)
			{
				if (dAM != 0)
					EEL_ADD_ERROR(svchk, 972);
			}
			else if (dAbb != -1)
			{
				if (dAbb != 99999999)
				{
					if ((dAM == 0) || (dAM == 99999999))
						EEL_ADD_ERROR(svchk, 973);
					else
					{
						// The end must precede the start of the first period block whenever that
						// start is valid.
						if ((dAM >= dEM) && (dEM != -1))
							EEL_ADD_ERROR(svchk, 974);
						else if (dAM < dAbb)
							EEL_ADD_ERROR(svchk, 975);
					}
				}
				else
				{
					// As in the first block, an open-ended start requires an equal end.
					if (dAM != dAbb)
						EEL_ADD_ERROR(svchk, 976);
				}
			}
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 5))
		{
			sKM2 = -1;
			EEL_ADD_ERROR(svchk, 977);
		}
		else
		{
			sKM2 = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 > 0)
			{
				if (iVersion < 10)
				{
					if (nabbuchung == 1)
						EEL_ADD_ERROR(svchk, 978);
				}
				else
				{
					if (iNabbuchungArt != 1)
						EEL_ADD_ERROR(svchk, 979);
					else if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 980);
				}
			}
		}
		Offset0 += 5;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 981);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (sKM2 != -1)
			{
				if (num > sKM2)
					EEL_ADD_ERROR(svchk, 982);
			}
			if (iVersion >= 10)
			{
				if ((dAbb == 0) || (dAbb == 99999999))
				{
					if (num != 0)
						EEL_ADD_ERROR(svchk, 983);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 985);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 985);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 986);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 987);
					else if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 989);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 988);
			else
				EEL_ADD_ERROR(svchk, 991);
		else
		{
			int int988 = pfd_svchk_get_int(b, Offset0, 2);
			if (int988 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 988);
				else
					EEL_ADD_ERROR(svchk, 991);
			}
			else if (int988 != 0)
			{
				if (verarbdate.m_iVerarbDate < 20180701)
				{
					if (nabbuchung == 0)
						EEL_ADD_ERROR(svchk, 990);
				}
				else if (iVersion >= 10)
				{
					if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 992);
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 5))
			EEL_ADD_ERROR(svchk, 994);
		else
		{
			int num = pfd_svchk_get_int(b, Offset0, 5);
			if (num >= 36100)
			{
				EEL_ADD_ERROR(svchk, 994);
			}
			else if (num != 0)
			{
				if (iVersion < 10)
				{
						if (nabbuchung == 1)
							EEL_ADD_ERROR(svchk, 995);
				}
				else
				{
					if (iNabbuchungArt > 1)
						EEL_ADD_ERROR(svchk, 996);
					else if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 999);
				}
			}
		}
		Offset0 += 5;
		
		if (!pfd_svchk_is_num(b, Offset0, 2))
			if (iVersion < 10)
				EEL_ADD_ERROR(svchk, 997);
			else
				EEL_ADD_ERROR(svchk, 1000);
		else
		{
			int int997 = pfd_svchk_get_int(b, Offset0, 2);
			if (int997 >= 31)
			{
				if (iVersion < 10)
					EEL_ADD_ERROR(svchk, 997);
				else
					EEL_ADD_ERROR(svchk, 1000);
			}
			else if (int997 != 0)
			{
				if (verarbdate.m_iVerarbDate < 20180701)
				{
					if (nabbuchung == 0)
						EEL_ADD_ERROR(svchk, 998);
				}
				else if (iVersion >= 10)
				{
					if ((dAbb == 0) || (dAbb == 99999999))
						EEL_ADD_ERROR(svchk, 1001);
				}
			}
		}
		Offset0 += 2;

		if (!pfd_svchk_is_num(b, Offset0, 8))
			EEL_ADD_ERROR(svchk, 1002);
		else if (iVersion >= 10)
		{
			int num = pfd_svchk_get_int(b, Offset0, 8);
			if (num == 0)
			{
				if ((dAbb > 0) && (dAbb < 99999999))
					EEL_ADD_ERROR(svchk, 1003);
			}
			else if ((dAbb == 0) || (dAbb == 99999999))
				EEL_ADD_ERROR(svchk, 1004);
		}
		Offset0 += 8;

		if (!pfd_svchk_is_num(b, Offset0, 4))
			EEL_ADD_ERROR(svchk, 1005);
		else 
		{
			int int1005 = pfd_svchk_get_int(b, Offset0, 4);
			// sKM comes from the first numeric field after the debit dates. When it was unparsable
			// (-1), this test is skipped.
			if (sKM == 0)
			{
				if(int1005 != 0)
					EEL_ADD_ERROR(svchk, 1006);
			}
		}
		
		if (iVersion == 7)			
		{	
			Offset0 += 4;
			// 1008 is raised when length minus 203 is zero or less, or when the trailing byte is
			// neither J nor N.
			length -= 203;
	
			if (length <= 0)
				EEL_ADD_ERROR(svchk, 1008);
			else
			{
			    if ((b[Offset0] != 0x4A) && (b[Offset0] != 0x4E))
			    	EEL_ADD_ERROR(svchk, 1008);
			}
		}
		return result;
	}
	
	/**
	 * DBAV section: a 4-byte tag and an 8-digit date, 12 bytes for version 5. Other versions
	 * require 13, and version 6 reads a 1-byte '1' or '2' between tag and date.
	 */
	static int eel_dbav(Misc.PFD_SVCHK svchk, byte[] b, int Offset0, int length, int iVersion) throws Misc.PfdMaxErrorException
	{
		if (iVersion == 5)
		{
			if (length < 12)
				return pfd_svchk_add_error(svchk, 1015);
		}
		else
		{
			if (length < 13)
				return pfd_svchk_add_error(svchk, 1015);
		}
		
		if (pfd_svchk_cmp(b, Offset0, m_bytearrayDBAV, 0, 4) != 0)
			return pfd_svchk_add_error(svchk, 1011);
		Offset0 += 4;
		
		if (iVersion == 6)
		{
			if ((b[Offset0] != 0x31) && (b[Offset0] != 0x32))
				EEL_ADD_ERROR(svchk, 1013);
			Offset0++;
		}
		
		if (!pfd_svchk_is_num(b, Offset0, 8))
		{
			if (iVersion == 5)
				EEL_ADD_ERROR(svchk, 1012);
			else
				EEL_ADD_ERROR(svchk, 1014);
		}
		else
		{
			if (pfd_svchk_get_date(b, Offset0, 1) == -1)
			{
				if (iVersion == 5)
					EEL_ADD_ERROR(svchk, 1012);
				else
					EEL_ADD_ERROR(svchk, 1014);
			}
		}
	    // Returns the running count held in svchk, which includes errors from earlier sections.
	    return svchk.m_iErrorCount;
	}

    /*
     * Prueft einen DBVO-Satz: Satzart, Art des Bestandes, ein Einzeldatum und danach
     * 15 Zeitraeume (Beginn/Ende), die jeweils vor dem vorherigen Zeitraum liegen muessen.
     */
    static int eel_dbvo(
            Misc.PFD_SVCHK svchk,
            byte[] data,
            int pos,
            int len,
            int mode)
            throws Misc.PfdMaxErrorException
    {
        // Minimum length is the full record: 4 bytes Satzart + 1 byte Art + 8 bytes Einzeldatum +
        // 15 periods of two 8-byte dates = 4 + 1 + 8 + 240 = 253. Because shorter input stops
        // here, every fixed offset below stays within len. Only this check and the Satzart check
        // return early. All later checks keep going and collect their errors in svchk.
        if (len < 253)
        {
            return Misc.pfd_svchk_add_error(svchk, 1180);
        }

        /* Satzart */
        if (Misc.pfd_svchk_cmp(data, pos, Misc.m_bytearrayDBVO, 0, 4) != 0)
        {
            // A wrong Satzart ends the check at once, so the remaining bytes are never read with
            // this record's layout.
            return Misc.pfd_svchk_add_error(svchk, 1016);
        }
        pos += 4;

        /* Art des Bestandes */
        int art;
        // Only '1' to '4' are accepted. Subtracting 48 (the code of '0') turns the digit into
        // 1..4; for example '3' (51) gives 3.
        if ((data[pos] >= '1') && (data[pos] <= '4'))
        {
            art = data[pos] - 48;
        }
        else
        {
            // An art of 0 marks an invalid value. It fails both the art == 4 and the art == 1
            // tests below. So an empty Einzeldatum still raises 1023, while an empty start of
            // period 1 raises nothing further.
            art = 0;
            EEL_ADD_ERROR(svchk, 1017);
        }
        // pos advances by the fixed field width whether or not the field was valid, so each later
        // field is read at its fixed offset.
        pos += 1;

        /* Einzeldatum: darf nur bei Art 4 leer sein */
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1021);
        } else {
            // The code treats a get_date2 result of -1 as an invalid date and 0 as an empty date.
            // Any other value is a date that is compared with < and >= below.
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1021);
            } else if (iDate == 0 && art != 4) {
                EEL_ADD_ERROR(svchk, 1023);
            }
        }
        pos += 8;

        /* Zeitraum 1 */
        int iStart1;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            // A non-numeric start is stored as -1, the same as an invalid date. The end-date and
            // successor checks test for -1, so they skip their comparisons instead of reporting
            // follow-on errors.
            iStart1 = -1;
            EEL_ADD_ERROR(svchk, 1024);
        } else {
            iStart1 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart1 == -1) {
                EEL_ADD_ERROR(svchk, 1024);
            } else if (iStart1 == 0 && art == 1) {
                // Period 1 may start empty, except when art is 1.
                EEL_ADD_ERROR(svchk, 1026);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1030);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1030);
            } else if (iStart1 == 0) {
                // With an empty start, the end must be empty too.
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1032);
                }
            } else if (iStart1 != -1) {
                // A filled start needs a filled end that is not earlier than the start; equal
                // start and end are accepted.
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1034);
                } else if (iDate < iStart1) {
                    EEL_ADD_ERROR(svchk, 1035);
                }
            }
        }
        pos += 8;

        /* Zeitraum 2 */
        int iStart2;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart2 = -1;
            EEL_ADD_ERROR(svchk, 1036);
        } else {
            iStart2 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart2 == -1) {
                EEL_ADD_ERROR(svchk, 1036);
            } else if (iStart1 == 0 && iStart2 != 0) {
                // Empty periods may only be followed by empty periods: once iStart1 is 0, a filled
                // start in period 2 is error 1038. If iStart1 is -1, this rule is not checked.
                EEL_ADD_ERROR(svchk, 1038);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1040);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1040);
            } else if (iStart2 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1042);
                }
            } else if (iStart2 != -1) {
                // The rules form an else-if chain, so each end field reports at most the first
                // rule it breaks.
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1044);
                } else if (iDate < iStart2) {
                    EEL_ADD_ERROR(svchk, 1046);
                } else if (iDate >= iStart1 && iStart1 != -1) {
                    // The end of period 2 must lie strictly before the start of period 1, so the
                    // periods run backwards in time. For example, with iStart1 = 100, an end value
                    // of 100 or more is error 1047. This is skipped when iStart1 is -1. When
                    // iStart1 is 0 and period 2 is filled, any end is >= 0, so 1047 is reported in
                    // addition to 1038.
                    EEL_ADD_ERROR(svchk, 1047);
                }
            }
        }
        pos += 8;

        /* Zeitraum 3 */
        int iStart3;
        // Periods 3 to 15 repeat the rules of period 2 with their own error codes. Each one is
        // compared only with the period directly before it.
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart3 = -1;
            EEL_ADD_ERROR(svchk, 1052);
        } else {
            iStart3 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart3 == -1) {
                EEL_ADD_ERROR(svchk, 1052);
            } else if (iStart2 == 0 && iStart3 != 0) {
                EEL_ADD_ERROR(svchk, 1055);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1065);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1065);
            } else if (iStart3 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1068);
                }
            } else if (iStart3 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1071);
                } else if (iDate < iStart3) {
                    EEL_ADD_ERROR(svchk, 1074);
                } else if (iDate >= iStart2 && iStart2 != -1) {
                    EEL_ADD_ERROR(svchk, 1076);
                }
            }
        }
        pos += 8;

        /* Zeitraum 4 */
        int iStart4;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart4 = -1;
            EEL_ADD_ERROR(svchk, 1085);
        } else {
            iStart4 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart4 == -1) {
                EEL_ADD_ERROR(svchk, 1085);
            } else if (iStart3 == 0 && iStart4 != 0) {
                EEL_ADD_ERROR(svchk, 1087);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1094);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1094);
            } else if (iStart4 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1096);
                }
            } else if (iStart4 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1098);
                } else if (iDate < iStart4) {
                    EEL_ADD_ERROR(svchk, 1100);
                } else if (iDate >= iStart3 && iStart3 != -1) {
                    EEL_ADD_ERROR(svchk, 1102);
                }
            }
        }
        pos += 8;

        /* Zeitraum 5 */
        int iStart5;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart5 = -1;
            EEL_ADD_ERROR(svchk, 1103);
        } else {
            iStart5 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart5 == -1) {
                EEL_ADD_ERROR(svchk, 1103);
            } else if (iStart4 == 0 && iStart5 != 0) {
                EEL_ADD_ERROR(svchk, 1104);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1105);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1105);
            } else if (iStart5 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1106);
                }
            } else if (iStart5 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1107);
                } else if (iDate < iStart5) {
                    EEL_ADD_ERROR(svchk, 1108);
                } else if (iDate >= iStart4 && iStart4 != -1) {
                    EEL_ADD_ERROR(svchk, 1109);
                }
            }
        }
        pos += 8;

        /* Zeitraum 6 */
        int iStart6;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart6 = -1;
            EEL_ADD_ERROR(svchk, 1110);
        } else {
            iStart6 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart6 == -1) {
                EEL_ADD_ERROR(svchk, 1110);
            } else if (iStart5 == 0 && iStart6 != 0) {
                EEL_ADD_ERROR(svchk, 1111);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1112);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1112);
            } else if (iStart6 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1113);
                }
            } else if (iStart6 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1114);
                } else if (iDate < iStart6) {
                    EEL_ADD_ERROR(svchk, 1115);
                } else if (iDate >= iStart5 && iStart5 != -1) {
                    EEL_ADD_ERROR(svchk, 1116);
                }
            }
        }
        pos += 8;

        /* Zeitraum 7 */
        int iStart7;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart7 = -1;
            EEL_ADD_ERROR(svchk, 1117);
        } else {
            iStart7 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart7 == -1) {
                EEL_ADD_ERROR(svchk, 1117);
            } else if (iStart6 == 0 && iStart7 != 0) {
                EEL_ADD_ERROR(svchk, 1118);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1119);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1119);
            } else if (iStart7 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1120);
                }
            } else if (iStart7 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1121);
                } else if (iDate < iStart7) {
                    EEL_ADD_ERROR(svchk, 1122);
                } else if (iDate >= iStart6 && iStart6 != -1) {
                    EEL_ADD_ERROR(svchk, 1123);
                }
            }
        }
        pos += 8;

        /* Zeitraum 8 */
        int iStart8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart8 = -1;
            EEL_ADD_ERROR(svchk, 1124);
        } else {
            iStart8 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart8 == -1) {
                EEL_ADD_ERROR(svchk, 1124);
            } else if (iStart7 == 0 && iStart8 != 0) {
                EEL_ADD_ERROR(svchk, 1125);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1126);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1126);
            } else if (iStart8 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1127);
                }
            } else if (iStart8 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1128);
                } else if (iDate < iStart8) {
                    EEL_ADD_ERROR(svchk, 1129);
                } else if (iDate >= iStart7 && iStart7 != -1) {
                    EEL_ADD_ERROR(svchk, 1130);
                }
            }
        }
        pos += 8;

        /* Zeitraum 9 */
        int iStart9;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart9 = -1;
            EEL_ADD_ERROR(svchk, 1131);
        } else {
            iStart9 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart9 == -1) {
                EEL_ADD_ERROR(svchk, 1131);
            } else if (iStart8 == 0 && iStart9 != 0) {
                EEL_ADD_ERROR(svchk, 1132);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1133);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1133);
            } else if (iStart9 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1134);
                }
            } else if (iStart9 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1135);
                } else if (iDate < iStart9) {
                    EEL_ADD_ERROR(svchk, 1136);
                } else if (iDate >= iStart8 && iStart8 != -1) {
                    EEL_ADD_ERROR(svchk, 1137);
                }
            }
        }
        pos += 8;

        /* Zeitraum 10 */
        int iStart10;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart10 = -1;
            EEL_ADD_ERROR(svchk, 1138);
        } else {
            iStart10 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart10 == -1) {
                EEL_ADD_ERROR(svchk, 1138);
            } else if (iStart9 == 0 && iStart10 != 0) {
                EEL_ADD_ERROR(svchk, 1139);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1140);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1140);
            } else if (iStart10 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1141);
                }
            } else if (iStart10 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1142);
                } else if (iDate < iStart10) {
                    EEL_ADD_ERROR(svchk, 1143);
                } else if (iDate >= iStart9 && iStart9 != -1) {
                    EEL_ADD_ERROR(svchk, 1144);
                }
            }
        }
        pos += 8;

        /* Zeitraum 11 */
        int iStart11;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart11 = -1;
            EEL_ADD_ERROR(svchk, 1145);
        } else {
            iStart11 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart11 == -1) {
                EEL_ADD_ERROR(svchk, 1145);
            } else if (iStart10 == 0 && iStart11 != 0) {
                EEL_ADD_ERROR(svchk, 1146);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1147);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1147);
            } else if (iStart11 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1148);
                }
            } else if (iStart11 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1149);
                } else if (iDate < iStart11) {
                    EEL_ADD_ERROR(svchk, 1150);
                } else if (iDate >= iStart10 && iStart10 != -1) {
                    EEL_ADD_ERROR(svchk, 1151);
                }
            }
        }
        pos += 8;

        /* Zeitraum 12 */
        int iStart12;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart12 = -1;
            EEL_ADD_ERROR(svchk, 1152);
        } else {
            iStart12 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart12 == -1) {
                EEL_ADD_ERROR(svchk, 1152);
            } else if (iStart11 == 0 && iStart12 != 0) {
                EEL_ADD_ERROR(svchk, 1153);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1154);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1154);
            } else if (iStart12 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1155);
                }
            } else if (iStart12 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1156);
                } else if (iDate < iStart12) {
                    EEL_ADD_ERROR(svchk, 1157);
                } else if (iDate >= iStart11 && iStart11 != -1) {
                    EEL_ADD_ERROR(svchk, 1158);
                }
            }
        }
        pos += 8;

        /* Zeitraum 13 */
        int iStart13;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart13 = -1;
            EEL_ADD_ERROR(svchk, 1159);
        } else {
            iStart13 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart13 == -1) {
                EEL_ADD_ERROR(svchk, 1159);
            } else if (iStart12 == 0 && iStart13 != 0) {
                EEL_ADD_ERROR(svchk, 1160);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1161);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1161);
            } else if (iStart13 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1162);
                }
            } else if (iStart13 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1163);
                } else if (iDate < iStart13) {
                    EEL_ADD_ERROR(svchk, 1164);
                } else if (iDate >= iStart12 && iStart12 != -1) {
                    EEL_ADD_ERROR(svchk, 1165);
                }
            }
        }
        pos += 8;

        /* Zeitraum 14 */
        int iStart14;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart14 = -1;
            EEL_ADD_ERROR(svchk, 1166);
        } else {
            iStart14 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart14 == -1) {
                EEL_ADD_ERROR(svchk, 1166);
            } else if (iStart13 == 0 && iStart14 != 0) {
                EEL_ADD_ERROR(svchk, 1167);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1168);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1168);
            } else if (iStart14 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1169);
                }
            } else if (iStart14 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1170);
                } else if (iDate < iStart14) {
                    EEL_ADD_ERROR(svchk, 1171);
                } else if (iDate >= iStart13 && iStart13 != -1) {
                    EEL_ADD_ERROR(svchk, 1172);
                }
            }
        }
        pos += 8;

        /* Zeitraum 15 */
        int iStart15;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            iStart15 = -1;
            EEL_ADD_ERROR(svchk, 1173);
        } else {
            iStart15 = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iStart15 == -1) {
                EEL_ADD_ERROR(svchk, 1173);
            } else if (iStart14 == 0 && iStart15 != 0) {
                EEL_ADD_ERROR(svchk, 1174);
            }
        }
        pos += 8;
        if (!Misc.pfd_svchk_is_num(data, pos, 8)) {
            EEL_ADD_ERROR(svchk, 1175);
        } else {
            int iDate = Misc.pfd_svchk_get_date2(data, pos, 1);
            if (iDate == -1) {
                EEL_ADD_ERROR(svchk, 1175);
            } else if (iStart15 == 0) {
                if (iDate != 0) {
                    EEL_ADD_ERROR(svchk, 1176);
                }
            } else if (iStart15 != -1) {
                if (iDate == 0) {
                    EEL_ADD_ERROR(svchk, 1177);
                } else if (iDate < iStart15) {
                    EEL_ADD_ERROR(svchk, 1178);
                } else if (iDate >= iStart14 && iStart14 != -1) {
                    EEL_ADD_ERROR(svchk, 1179);
                }
            }
        }
        // Returns svchk.m_iErrorCount, which this method does not reset. The count therefore also
        // includes errors recorded in svchk before this call.
        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBVO segment of icMsgLen bytes at icAdrBeg: a fixed header, then iAnVo records
     * whose layout depends on pfd_svchk_eel_v. Most errors are recorded and checking goes on. Only
     * a short segment, a wrong tag or a bad record count stop early, and only those exits put a
     * count into m_iErrorCount.
     */
    static pfd_svchk_eel_dbvo_return eel_dbvo_v7(Misc.PFD_SVCHK svchk, byte[] message, int icAdrBeg, int icMsgLen, int iVftPrt, int iModusIn, Misc.Return_pfd_svchk_get_verarbdate return_pfd_svchk_get_verarbdate, int pfd_svchk_eel_v, int iVfAnbKennung) throws Misc.PfdMaxErrorException
    {
        int i;
        int icAdr;
        int iDatumVonDDD;
        int iDatumBisDDD;
        int iDatumAnsDDD;
        int iVoDatumVonDDD;
        int iAntragsDatumDDD;
        int iDatumBegDDD;
        int iVoSta;
        int iAnVo;
        int iVoKennung;

        int iBriefKennung;
        int iAnsprKzl;

        pfd_svchk_eel_dbvo_return return_value = new pfd_svchk_eel_dbvo_return();
        icAdr = icAdrBeg;

        iDatumBisDDD = 0;
        iBriefKennung = 0;

        // 24 is the fixed header: 4-byte tag, 1-byte letter id, two 8-digit dates, 1 status byte
        // and a 2-digit record count.
        if (icMsgLen < 24)
        {
            return_value.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1181);
            return return_value;
        }

        if (Misc.pfd_svchk_cmp(message, icAdr, Misc.m_bytearrayDBVO, 0, 4) != 0)
        {
            return_value.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1016);
            return return_value;
        }

        icAdr += 4;

        /* BriefKennung */
        if (pfd_svchk_eel_v >= 10)
        {
            // The letter id is only validated, not stored; iBriefKennung is set later per record
            // from the Kennzeichen byte. From EEL 10, '3' is allowed, but only for iVftPrt 11 and
            // 12.
            if ((message[icAdr] != '1') && (message[icAdr] != '2') && (message[icAdr] != '3'))
            {
                EEL_ADD_ERROR(svchk, 1019);
            }
            else if ((message[icAdr] == '3') && ((iVftPrt != 11) && (iVftPrt != 12)))
            {
                EEL_ADD_ERROR(svchk, 1020);
            }
        }
        else
        {
            if ((message[icAdr] != '1') && (message[icAdr] != '2'))
            {
                EEL_ADD_ERROR(svchk, 1018);
            }
        }
        icAdr++;

        /* Datum von */
        if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
        {
            iDatumVonDDD = -1;
            EEL_ADD_ERROR(svchk, 1022);
        }
        else
        {
            iDatumVonDDD = Misc.pfd_svchk_get_date(message, icAdr, 1);
            if (iDatumVonDDD == -1)
            {
                EEL_ADD_ERROR(svchk, 1022);
            }
        }
        icAdr += 8;

        /* Datum bis */
        if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
        {
            iDatumBisDDD = -1;
            EEL_ADD_ERROR(svchk, 1025);
        }
        else
        {
            iDatumBisDDD = Misc.pfd_svchk_get_date2(message, icAdr, 1);
            if (iDatumBisDDD == -1)
            {
                EEL_ADD_ERROR(svchk, 1025);
            }
            else
            {
                /* weitere Pruefung */
                if (iDatumBisDDD > 0)
                {
                    // An end date of 0 is accepted and skips these checks. For iVftPrt 41 any set
                    // end date is an error; otherwise it must differ from the start date.
                    if (iVftPrt == 41)
                    {
                        EEL_ADD_ERROR(svchk, 1028);
                    }
                    else if (iDatumVonDDD == iDatumBisDDD)
                    {
                        if (iDatumVonDDD != -1)
                        {
                            EEL_ADD_ERROR(svchk, 1029);
                        }
                    }
                }
            }
        }
        icAdr += 8;

        /* V-NN Status */
        if ((message[icAdr] != '0') && (message[icAdr] != '4'))
        {
            iVoSta = -1;
            EEL_ADD_ERROR(svchk, 1031);
        }
        else
        {
            /* weitere Prüfung */
            iVoSta = message[icAdr] - 0x30;
            if (iVftPrt == 41)
            {
                if (iVoSta != 0)
                {
                    EEL_ADD_ERROR(svchk, 1033);
                }
            }
            // Before processing date 20150101, a missing end date (0) with a status other than 4
            // is an error only for iVftPrt 61. From that date on the rule is turned around: status
            // 4 with any end date is an error. An end date that failed parsing (-1) counts as
            // present here.
            if (return_pfd_svchk_get_verarbdate.m_iVerarbDate < 20150101)
            {
                if ((iVoSta != 4) && (iDatumBisDDD == 0))
                {
                    if (iVftPrt == 61)
                    {
                        EEL_ADD_ERROR(svchk, 1027);
                    }
                }
            }
            else
            {
                if ((iVoSta == 4)
                     &&(iDatumBisDDD != 0))
                {
                    EEL_ADD_ERROR(svchk, 1027);
                }
            }
        }
        icAdr++;

        /* Anzahl V0-NN */
        if (Misc.pfd_svchk_is_num(message, icAdr, 2) == false)
        {
            // The count decides where every record lies, so an unreadable count ends the check
            // here rather than reporting errors at wrong offsets.
            iAnVo = 0;
            return_value.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1037);
            return_value.m_iAnVo = iAnVo;
            return return_value;
        }

        iAnVo = Misc.pfd_svchk_get_int(message, icAdr, 2);

        // This exit and the two length exits below leave m_iAnVo at 0, so callers see no records.
        if (iAnVo < 0)
        {
            return_value.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1037);
            return return_value;
        }
        else if ((iModusIn == 0) && (iAnVo == 0))
        {
            // In mode 0 at least one record is required.
            return_value.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1039);
            return_value.m_iAnVo = iAnVo;
            return return_value;
        }
        else
        {
            /* prüfe Länge der Versorgungsobjektdaten */
            if (pfd_svchk_eel_v < 9)
            {
                // Each VO record is 33 bytes before EEL 9 (8+8+1+8+8). From EEL 9 on it is 50
                // bytes, because Kennzeichen (1), Antragsdatum (8) and Wirksamkeit (8) are added.
                // The 24-byte header is subtracted first. Example: 3 records need at least
                // 24+99=123 bytes before EEL 9 and 24+150=174 from EEL 9 on. This check keeps the
                // record loop within icMsgLen.
                if ((icMsgLen - 24) < (iAnVo * 33))
                {
                    return_value.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1181);
                    return return_value;
                }
            }
            else
            {
                if ((icMsgLen - 24) < (iAnVo * 50))
                {
                    return_value.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1181);
                    return return_value;
                }
            }
        }
        icAdr += 2;

        /* start check VO-Datensatz */

        for (i = 0; i < iAnVo; i++)
        {
            /* Datum von */
            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                iVoDatumVonDDD = -1;
                EEL_ADD_ERROR(svchk, 1041);
            }
            else
            {
                iVoDatumVonDDD = Misc.pfd_svchk_get_date2(message, icAdr, 1);
                if (iVoDatumVonDDD == -1)
                {
                    EEL_ADD_ERROR(svchk, 1041);
                }
                else
                {
                    // A zero VO start date is accepted only in mode 0 before EEL 10. Otherwise the
                    // date must lie before the header start date. -1 marks it as unusable, so the
                    // claim-date comparison below skips it.
                    if (iVoDatumVonDDD == 0)
                    {
                        if ((iModusIn != 0)
                            ||(pfd_svchk_eel_v >= 10))
                        {
                            iVoDatumVonDDD = -1;
                            EEL_ADD_ERROR(svchk, 1043);
                        }
                    }
                    else if ((iDatumVonDDD != -1)
                               &&(iVoDatumVonDDD >= iDatumVonDDD))
                    {
                        iVoDatumVonDDD = -1;
                        EEL_ADD_ERROR(svchk, 1045);
                    }
                }
            }
            // Every field moves icAdr by its fixed width whether or not it was valid, so one bad
            // field never shifts the fields or records after it.
            icAdr += 8;

            /* Datum Anspruch */
            iDatumAnsDDD = 0;
            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                iDatumAnsDDD = -1;

                if(pfd_svchk_eel_v < 9)
                {
                    EEL_ADD_ERROR(svchk, 1053);
                }
                else
                {
                    EEL_ADD_ERROR(svchk, 1048);
                }
            }
            else
            {
                iDatumAnsDDD = Misc.pfd_svchk_get_date2(message, icAdr, 1);
                if (iDatumAnsDDD == -1)
                {
                    if(pfd_svchk_eel_v < 9)
                    {
                        EEL_ADD_ERROR(svchk, 1053);
                    }
                    else
                    {
                        EEL_ADD_ERROR(svchk, 1048);
                    }
                }
                else
                {
                    if (iDatumAnsDDD == 0)
                    {
                        if ((iModusIn != 0)
                            ||(pfd_svchk_eel_v >= 10))
                        {
                            iDatumAnsDDD = -1;
                            if(pfd_svchk_eel_v < 9)
                            {
                                EEL_ADD_ERROR(svchk, 1056);
                            }
                            else
                            {
                                EEL_ADD_ERROR(svchk, 1049);
                            }
                        }
                    }
                    else
                    {
                        // The claim date must lie before the header start date and not before the
                        // VO start date. After the first failure it is set to -1, so at most one
                        // of the two errors is raised. The error codes differ before EEL 9 and
                        // from EEL 9 on.
                        if ((iDatumVonDDD != -1)
                            &&(iDatumAnsDDD >= iDatumVonDDD))
                        {
                            iDatumAnsDDD = -1;
                            if(pfd_svchk_eel_v < 9)
                            {
                                EEL_ADD_ERROR(svchk, 1057);
                            }
                            else
                            {
                                EEL_ADD_ERROR(svchk, 1050);
                            }
                        }
                        if ((iVoDatumVonDDD != -1)
                            &&(iDatumAnsDDD != -1)
                            &&(iDatumAnsDDD < iVoDatumVonDDD))
                        {
                            iDatumAnsDDD = -1;
                            if(pfd_svchk_eel_v < 9)
                            {
                                EEL_ADD_ERROR(svchk, 1059);
                            }
                            else
                            {
                                EEL_ADD_ERROR(svchk, 1051);
                            }
                        }
                    }
                }
            }
            icAdr += 8;

            /* nur ab EEL 9 */
            if(pfd_svchk_eel_v >= 9)
            {
                /* Kennzeichen Wirksamkeit */
                if (Misc.pfd_svchk_is_num(message, icAdr, 1) == false)
                {
                    iBriefKennung = -1;
                    EEL_ADD_ERROR(svchk, 1054);
                }
                else
                {
                    // Kennzeichen values 0, 1, 2 and 4 are valid. For iVftPrt 41 only 0 is
                    // allowed, for 61 only 1, 2 or 4. The value also drives the Antragsdatum check
                    // and the VO indicator rules below. A non-digit leaves -1, which matches none
                    // of them.
                    iBriefKennung = message[icAdr] - 0x30;
                    if(((iBriefKennung < 0)
                         ||(iBriefKennung > 2))
                        &&(iBriefKennung != 4))
                    {
                        EEL_ADD_ERROR(svchk, 1054);
                    }

                    if(iVftPrt == 41)
                    {
                        if(iBriefKennung != 0)
                        {
                            EEL_ADD_ERROR(svchk, 1058);
                        }
                    }
                    else if(iVftPrt == 61)
                    {
                        if((iBriefKennung != 1)
                            &&(iBriefKennung != 2)
                            &&(iBriefKennung != 4))
                        {
                            EEL_ADD_ERROR(svchk, 1060);
                        }
                    }
                }
                icAdr++;

                /* Antragsdatum Wirksamkeit */
                if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
                {
                    iAntragsDatumDDD = -1;
                    EEL_ADD_ERROR(svchk, 1061);
                }
                else
                {
                    iAntragsDatumDDD = Misc.pfd_svchk_get_date2(message, icAdr, 1);
                    if (iAntragsDatumDDD == -1)
                    {
                        EEL_ADD_ERROR(svchk, 1061);
                    }
                    else
                    {
                        // Kennzeichen 1 or 4 requires no application date (0), and Kennzeichen 2
                        // requires one. With Kennzeichen -1 neither rule applies.
                        if(((iBriefKennung == 1)
                             ||(iBriefKennung == 4))
                            &&(iAntragsDatumDDD != 0))
                        {
                            EEL_ADD_ERROR(svchk, 1062);
                        }
                        else if((iBriefKennung == 2)
                                &&(iAntragsDatumDDD == 0))
                        {
                            EEL_ADD_ERROR(svchk, 1063);
                        }

                        if(iVftPrt == 41)
                        {
                            if(iAntragsDatumDDD != 0)
                            {
                                EEL_ADD_ERROR(svchk, 1064);
                            }
                        }
                    }
                }
                icAdr += 8;

                /* Wirksamkeit */
                if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
                {
                    iAnsprKzl = -1;
                    EEL_ADD_ERROR(svchk, 1067);
                }
                else
                {
                    iAnsprKzl = Misc.pfd_svchk_get_date2(message, icAdr, 1);
                    if (iAnsprKzl == -1)
                    {
                        EEL_ADD_ERROR(svchk, 1067);
                    }
                    else
                    {
                        if((iAntragsDatumDDD > 0)
                            &&(iAnsprKzl == 0))
                        {
                            EEL_ADD_ERROR(svchk, 1070);
                        }

                        // An unreadable application date leaves -1, so this order check does not
                        // fire against a non-negative Wirksamkeit.
                        if(iAnsprKzl < iAntragsDatumDDD)
                        {
                            EEL_ADD_ERROR(svchk, 1073);
                        }

                        if(iVftPrt == 41)
                        {
                            if(iAnsprKzl != 0)
                            {
                                EEL_ADD_ERROR(svchk, 1075);
                            }
                        }
                    }
                }
                icAdr += 8;
            }/* end eel9+ */

            /* Versorgungsobjektkennz. */
            iVoKennung = 0;

            if (Misc.pfd_svchk_is_num(message, icAdr, 1) == false)
            {
                iVoKennung = -1;
                if(pfd_svchk_eel_v < 9)
                {
                    EEL_ADD_ERROR(svchk, 1066);
                }
                else
                {
                    EEL_ADD_ERROR(svchk, 1078);
                }
            }
            else
            {
                iVoKennung = message[icAdr] - 0x30;

                if(pfd_svchk_eel_v < 9)
                {
                    // Before EEL 9, indicators 0 to 8 are read, and EEL 7 allows only 0 to 5. Any
                    // failure sets -1, which turns off the indicator-based repetition checks
                    // below.
                    if ((iVoKennung >= 0)
                        &&(iVoKennung <= 8))
                    {
                        if((pfd_svchk_eel_v == 7)
                            &&(iVoKennung > 5))
                        {
                            iVoKennung = -1;
                            EEL_ADD_ERROR(svchk, 1066);
                        }
                        else if(iVftPrt == 41)
                        {
                            if(iVoKennung != 0)
                            {
                                iVoKennung = -1;
                                EEL_ADD_ERROR(svchk, 1069);
                            }
                        }
                        else if(iVftPrt == 61)
                        {
                            if(iVoKennung == 0)
                            {
                                iVoKennung = -1;
                                EEL_ADD_ERROR(svchk, 1072);
                            }
                            else if((return_pfd_svchk_get_verarbdate.m_iVerarbDate >= 20160701)
                                    &&(iVoKennung == 8))
                            {
                                 // From processing date 20160701, indicator 8 for iVftPrt 61 needs
                                 // header status 4.
                                 if(iVoSta != 4)
                                 {
                                     EEL_ADD_ERROR(svchk, 1077);
                                 }
                            }
                        }
                    }
                    else
                    {
                        iVoKennung = -1;
                        EEL_ADD_ERROR(svchk, 1066);
                    }
                }
                else if(pfd_svchk_eel_v < 10)
                {
                    // From EEL 9 the allowed indicators are 0 to 3 and 5. Unlike the older branch,
                    // an out-of-range value is not reset to -1, so the repetition checks below
                    // still see the raw digit.
                    if (((iVoKennung < 0)
                          ||(iVoKennung > 3))
                         &&(iVoKennung != 5))
                    {
                        EEL_ADD_ERROR(svchk, 1078);
                    }

                    if(iVftPrt == 41)
                    {
                        if(iVoKennung != 0)
                        {
                            EEL_ADD_ERROR(svchk, 1079);
                        }
                    }
                    else if(iVftPrt == 61)
                    {
                        // Together with the next check this means, for iVftPrt 61: header status 4
                        // or Kennzeichen 4 holds exactly when the VO indicator is 0.
                        if((iVoKennung == 0)
                            &&((iVoSta != 4)
                                &&(iBriefKennung != 4)))
                        {
                            EEL_ADD_ERROR(svchk, 1081);
                        }
                    }

                    /* VO-Status 4 oder Kennzeichen 4: Versorgungsobjektkennzeichen muss 0 sein */
                    if(((iVoSta == 4)
                        ||(iBriefKennung == 4))
                        &&(iVoKennung != 0))
                    {
                        EEL_ADD_ERROR(svchk, 1083);
                    }
                }
                else
                {
                    if (((iVoKennung < 0)
                          ||(iVoKennung > 3))
                         &&(iVoKennung != 5))
                    {
                        EEL_ADD_ERROR(svchk, 1078);
                    }
                    if((iVftPrt == 11)
                        ||(iVftPrt == 12))
                    {
                        if(iVfAnbKennung == 66667777)
                        {
                            if(iVoKennung != 1)
                            {
                                EEL_ADD_ERROR(svchk, 1080);
                            }
                        }
                        else
                        {
                            if(iVoKennung != 0)
                            {
                                EEL_ADD_ERROR(svchk, 1082);
                            }
                        }
                    }
                    else if(iVftPrt == 61)
                    {
                        if((iVoKennung == 0)
                            &&((iVoSta != 4)
                                &&(iBriefKennung != 4)))
                        {
                            EEL_ADD_ERROR(svchk, 1084);
                        }
                    }
                }
            }
            icAdr++;

            /* Datum Wiederholung */
            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                // The repetition date is stored in iDatumBisDDD and overwrites the header end
                // date. This works only because every header use of that value comes before the
                // loop. Each record sets it again, so no value carries over from one record to the
                // next.
                iDatumBisDDD = -1;
                EEL_ADD_ERROR(svchk, 1086);
            }
            else
            {
                iDatumBisDDD = Misc.pfd_svchk_get_date2(message, icAdr, 1);
                if (iDatumBisDDD == -1)
                {
                    EEL_ADD_ERROR(svchk, 1086);
                }

                // Before EEL 9, a zero repetition date is refused for indicator 5 (EEL 7) or 5 to
                // 7 (later versions). A set date is refused for iVftPrt 41 and for indicators 1 to
                // 4, plus 8 after EEL 7. A -1 from parsing falls through every branch, since it is
                // neither 0 nor positive.
                if(pfd_svchk_eel_v < 9)
                {
                    if(iDatumBisDDD == 0)
                    {
                        if(pfd_svchk_eel_v == 7)
                        {
                            if(iVoKennung == 5)
                            {
                                iDatumBisDDD = -1;
                                EEL_ADD_ERROR(svchk, 1088);
                            }
                        }
                        else if((iVoKennung == 5)
                                 ||(iVoKennung == 6)
                                 ||(iVoKennung == 7))
                        {
                            iDatumBisDDD = -1;
                            EEL_ADD_ERROR(svchk, 1088);
                        }
                    }
                    else if (iDatumBisDDD > 0)
                    {
                        if(iVftPrt == 41)
                        {
                            iDatumBisDDD = -1;
                            EEL_ADD_ERROR(svchk, 1092);
                        }
                        else
                        {
                            if(pfd_svchk_eel_v == 7)
                            {
                                if((iVoKennung >= 1)
                                    &&(iVoKennung <= 4))
                                {
                                    iDatumBisDDD = -1;
                                    EEL_ADD_ERROR(svchk, 1090);
                                }
                            }
                            else
                            {
                                if(((iVoKennung >= 1)
                                    &&(iVoKennung <= 4))
                                   ||(iVoKennung == 8))
                                {
                                    iDatumBisDDD = -1;
                                    EEL_ADD_ERROR(svchk, 1090);
                                }
                            }
                        }
                    }
                }
                /* EEL9+ */
                else
                {
                    // From EEL 9 both errors for a set date can be raised for the same record,
                    // since the second check does not look at the first.
                    if(iDatumBisDDD == 0)
                    {
                        if(iVoKennung == 5)
                        {
                            iDatumBisDDD = -1;
                            EEL_ADD_ERROR(svchk, 1089);
                        }
                    }
                    else if (iDatumBisDDD > 0)
                    {
                        if((iVoKennung >= 1)
                             &&(iVoKennung <= 3))
                        {
                            iDatumBisDDD = -1;
                            EEL_ADD_ERROR(svchk, 1091);
                        }

                        if(iVftPrt == 41)
                        {
                            iDatumBisDDD = -1;
                            EEL_ADD_ERROR(svchk, 1093);
                        }
                    }
                }
                /* EEL9+ ende */
            }
            icAdr += 8;

            /* Beginn Wiederholung */
            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                EEL_ADD_ERROR(svchk, 1095);
            }
            else
            {
                // The start of repetition may be 0 only when no repetition date is set, must be 0
                // for iVftPrt 41, and must not lie before the repetition date. A -1 repetition
                // date, from parsing or from a failed rule above, skips the order check.
                iDatumBegDDD = Misc.pfd_svchk_get_date2(message, icAdr, 1);
                if (iDatumBegDDD == -1)
                {
                    EEL_ADD_ERROR(svchk, 1095);
                }
                else if (iDatumBegDDD == 0)
                {
                    if(iDatumBisDDD > 0)
                    {
                        EEL_ADD_ERROR(svchk, 1097);
                    }
                }
                else if(iVftPrt == 41)
                {
                    EEL_ADD_ERROR(svchk, 1101);
                }
                else if((iDatumBisDDD != -1)
                        &&(iDatumBegDDD < iDatumBisDDD))
                {
                    EEL_ADD_ERROR(svchk, 1099);
                }
            }
            icAdr += 8;
        }/* end check VO-Datensatz */

        return_value.m_iAnVo = iAnVo;
        return return_value;
    }

    /**
     * Checks a DBHE segment: tag, date, then total and part counts. For versions below 8 other
     * than 5, an extra '1' or '2' byte comes before the counts. Returns the error count kept in
     * svchk.
     */
    static int eel_dbhe(Misc.PFD_SVCHK svchk, byte[] message, int icAdrBeg, int icMsgLen, int pfd_svchk_eel_v, int iModusIn) throws Misc.PfdMaxErrorException
    {
        int icAdr;
        int iMinLen;
        int iGesamt;
        int iTeil;

        icAdr = icAdrBeg;
        iGesamt = 0;

        /* EEL 6 und 7 haben ein zusaetzliches Kennzeichen-Byte */
        if ((pfd_svchk_eel_v == 6) || (pfd_svchk_eel_v == 7))
        {
            // 29 = 4-byte tag + 8-digit date + 1 indicator byte + two 8-digit counts. Other
            // versions have 28 bytes, without that byte.
            iMinLen = 29;
        }
        else
        {
            iMinLen = 28;
        }

        if (icMsgLen < iMinLen)
        {
            return Misc.pfd_svchk_add_error(svchk, 1195);
        }

        if (Misc.pfd_svchk_cmp(message, icAdr, Misc.m_bytearrayDBHE, 0, 4) != 0)
        {
            return Misc.pfd_svchk_add_error(svchk, 1182);
        }

        icAdr += 4;

        /* Datum */
        if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
        {
            EEL_ADD_ERROR(svchk, 1183);
        }
        else if (Misc.pfd_svchk_get_date(message, icAdr, 1) == -1)
        {
            EEL_ADD_ERROR(svchk, 1183);
        }
        icAdr += 8;

        if (pfd_svchk_eel_v == 5)
        {
            // In EEL 5 both counts must be positive and the part must not exceed the total. A
            // non-numeric total leaves 0, so any positive part then also raises 1189.
            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                iGesamt = 0;
                EEL_ADD_ERROR(svchk, 1184);
            }
            else
            {
                iGesamt = Misc.pfd_svchk_get_int(message, icAdr, 8);
                if (iGesamt <= 0)
                {
                    EEL_ADD_ERROR(svchk, 1184);
                }
            }
            icAdr += 8;

            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                EEL_ADD_ERROR(svchk, 1186);
            }
            else
            {
                iTeil = Misc.pfd_svchk_get_int(message, icAdr, 8);
                if (iTeil <= 0)
                {
                    EEL_ADD_ERROR(svchk, 1186);
                }
                else if (iTeil > iGesamt)
                {
                    EEL_ADD_ERROR(svchk, 1189);
                }
            }
        }
        else
        {
            if (pfd_svchk_eel_v < 8)
            {
                if ((message[icAdr] != '1') && (message[icAdr] != '2'))
                {
                    EEL_ADD_ERROR(svchk, 1185);
                }
                icAdr++;
            }

            // From EEL 10 the total and part are only checked to be numeric; their values are not
            // read.
            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                iGesamt = 0;
                if (pfd_svchk_eel_v < 10)
                {
                    EEL_ADD_ERROR(svchk, 1187);
                }
                else
                {
                    EEL_ADD_ERROR(svchk, 1188);
                }
            }
            else if (pfd_svchk_eel_v < 10)
            {
                iGesamt = Misc.pfd_svchk_get_int(message, icAdr, 8);
                if (pfd_svchk_eel_v < 8)
                {
                    if (iGesamt <= 0)
                    {
                        EEL_ADD_ERROR(svchk, 1187);
                    }
                }
                else if (iGesamt == 0)
                {
                    // In EEL 8 and 9 a total of 0 is expected exactly in mode 3, and in mode 3 the
                    // part is not compared with the total.
                    if (iModusIn != 3)
                    {
                        EEL_ADD_ERROR(svchk, 1191);
                    }
                }
                else if (iModusIn == 3)
                {
                    EEL_ADD_ERROR(svchk, 1190);
                }
            }
            icAdr += 8;

            if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
            {
                if (pfd_svchk_eel_v < 10)
                {
                    EEL_ADD_ERROR(svchk, 1192);
                }
                else
                {
                    EEL_ADD_ERROR(svchk, 1193);
                }
            }
            else if (pfd_svchk_eel_v < 10)
            {
                iTeil = Misc.pfd_svchk_get_int(message, icAdr, 8);
                if (pfd_svchk_eel_v < 8)
                {
                    if (iTeil <= 0)
                    {
                        EEL_ADD_ERROR(svchk, 1192);
                    }
                    else if ((iTeil > iGesamt) && (iGesamt != 0))
                    {
                        // The iGesamt != 0 guard avoids a second error when the total was
                        // unreadable.
                        EEL_ADD_ERROR(svchk, 1194);
                    }
                }
                else if (iTeil <= 0)
                {
                    EEL_ADD_ERROR(svchk, 1192);
                }
                else if ((iModusIn != 3) && (iTeil > iGesamt))
                {
                    EEL_ADD_ERROR(svchk, 1194);
                }
            }
        }

        return svchk.m_iErrorCount;
    }

    /**
     * Checks a DBBE segment of 28 bytes: 4-byte tag, 8-digit date, 8-digit total and 8-digit part.
     * Returns the error count kept in svchk.
     */
    static int eel_dbbe(Misc.PFD_SVCHK svchk, byte[] message, int icAdrBeg, int icMsgLen, int pfd_svchk_eel_v) throws Misc.PfdMaxErrorException
    {
        int icAdr;
        int iGesamt;
        int iTeil;

        icAdr = icAdrBeg;

        if (icMsgLen < 28)
        {
            return Misc.pfd_svchk_add_error(svchk, 1201);
        }

        if (Misc.pfd_svchk_cmp(message, icAdr, Misc.m_bytearrayDBBE, 0, 4) != 0)
        {
            return Misc.pfd_svchk_add_error(svchk, 1196);
        }

        icAdr += 4;

        /* Datum */
        if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
        {
            EEL_ADD_ERROR(svchk, 1197);
        }
        else if (Misc.pfd_svchk_get_date(message, icAdr, 1) == -1)
        {
            EEL_ADD_ERROR(svchk, 1197);
        }
        icAdr += 8;

        if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
        {
            iGesamt = 0;
            EEL_ADD_ERROR(svchk, 1198);
        }
        else
        {
            iGesamt = Misc.pfd_svchk_get_int(message, icAdr, 8);
            // The minimum total of 5000 applies only to EEL 5.
            if ((iGesamt < 5000) && (pfd_svchk_eel_v == 5))
            {
                EEL_ADD_ERROR(svchk, 1198);
            }
        }
        icAdr += 8;

        if (Misc.pfd_svchk_is_num(message, icAdr, 8) == false)
        {
            EEL_ADD_ERROR(svchk, 1199);
        }
        else
        {
            iTeil = Misc.pfd_svchk_get_int(message, icAdr, 8);
            if (iTeil < 0)
            {
                EEL_ADD_ERROR(svchk, 1199);
            }
            else if (iTeil > iGesamt)
            {
                // A non-numeric total leaves 0, so any positive part then also raises 1200.
                EEL_ADD_ERROR(svchk, 1200);
            }
        }

        return svchk.m_iErrorCount;
    }

// Validates a DBLT record in a byte buffer, walking the fields in order and adding an error code
// for each rule that fails.
	/* -- DBLT-Satz prüfen -- */
	static int eel_dblt(
		Misc.PFD_SVCHK svchk,
		byte []baBuf,
		int iOffset,
		int iBufLen,
		int iRecord,
		int iBuProg,
		int iCurrentVersion,
		int iDatumAB)
		throws Misc.PfdMaxErrorException {

		int iChar = 0;

		// Mindestlänge; mit Flag 1 ist die kürzere Form erlaubt
		if (iBufLen < 212) {
			// The fields up to the 1296 flag take 197 bytes
			// (4+8+8+30+1+1+6×8+5+8+20+1+20+8+8+6+8+8+5×1). The 9-digit number and the 6-byte rest
			// bring this to 212. Flag bit 1 admits a record without those last 15 bytes; anything
			// under 197 returns before any field is read.
			if ((svchk.m_iFlags & 1) != 0) {
				if (iBufLen < 197)
					return Misc.pfd_svchk_add_error(svchk, 1303);
			} else {
				return Misc.pfd_svchk_add_error(svchk, 1303);
			}
		}

		if (Misc.pfd_svchk_cmp(baBuf, iOffset, Misc.m_bytearrayDBLT, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 1202);

		iOffset += 4;
		// iBufLen is decremented in step with iOffset throughout, because its value is needed at
		// the trailing-field check before version 7.
		iBufLen -= 4;
		// -- 1203 Satzbeginn --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1203);
		} else {
			int iSatzBegin = Misc.pfd_svchk_get_date2(baBuf, iOffset, 1);
			if (iSatzBegin == -1) {
				EEL_ADD_ERROR(svchk, 1203);
			} else if (iSatzBegin == 0) {
				// A zero start date is allowed only from version 7 on. Even then records 11, 12
				// and 31 must carry one, while record 22 must not (1204 below).
				if (iCurrentVersion < 7) {
					EEL_ADD_ERROR(svchk, 1203);
				} else {
					if (iBuProg == 0) {
						if (iRecord == 11 || iRecord == 12 || iRecord == 31)
							EEL_ADD_ERROR(svchk, 1205);
					}
				}
			} else {
				if (iCurrentVersion >= 7) {
					if (iBuProg == 0) {
						if (iRecord == 22)
							EEL_ADD_ERROR(svchk, 1204);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1206 Satzende --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1206);
		} else {
			int iSatzEnde = Misc.pfd_svchk_get_date2(baBuf, iOffset, 1);
			if (iSatzEnde == -1) {
				EEL_ADD_ERROR(svchk, 1206);
			} else if (iSatzEnde != 0) {
				if (iCurrentVersion >= 7) {
					if (iBuProg == 0) {
						if (iRecord == 22)
							EEL_ADD_ERROR(svchk, 1207);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1208 bis 1210: 30-stelliges Feld, je nach Satzart Pflicht oder leer --
		if (iCurrentVersion >= 7 && iBuProg == 0) {
			// Version 7 requires the 30-character field for 11, 12 and 31; later versions require
			// it only for 12 and 31. Record 22 must leave it blank in both.
			if (iCurrentVersion == 7) {
				if (iRecord == 11 || iRecord == 12 || iRecord == 31) {
					if (Misc.pfd_svchk_is_empty(baBuf, iOffset, 30))
						EEL_ADD_ERROR(svchk, 1208);
				} else if (iRecord == 22 && !Misc.pfd_svchk_is_empty(baBuf, iOffset, 30))
					EEL_ADD_ERROR(svchk, 1210);
			} else {
				if (iRecord == 12 || iRecord == 31) {
					if (Misc.pfd_svchk_is_empty(baBuf, iOffset, 30))
						EEL_ADD_ERROR(svchk, 1209);
				} else if (iRecord == 22 && !Misc.pfd_svchk_is_empty(baBuf, iOffset, 30))
					EEL_ADD_ERROR(svchk, 1210);
			}
		}

		iOffset += 30;
		iBufLen -= 30;
		if (baBuf[iOffset] != 'N' && baBuf[iOffset] != 'J')
			EEL_ADD_ERROR(svchk, 1211);

		iOffset++;
		iBufLen--;
		// 0 = nein, 1 = ja, 2 = leer
		int iBewer;
		// -- 1212 Bewerbung --
		// -- 1213, ab Version 7 --
		if (baBuf[iOffset] == 'N' || baBuf[iOffset] == 'J' || baBuf[iOffset] == ' ') {
			if (baBuf[iOffset] == ' ') {
				if (iCurrentVersion < 7) {
					// iBewer is set to -1 whenever the field is rejected, so the Bewerberdatum
					// relations skip it.
					iBewer = -1;
					EEL_ADD_ERROR(svchk, 1212);
				} else {
					iBewer = 2;
					if (iBuProg == 0) {
						if (iRecord == 11) {
							iBewer = -1;
							EEL_ADD_ERROR(svchk, 1218);
						}
					}
				}
			} else if (baBuf[iOffset] == 'N') {
					iBewer = 0;
			} else {
				iBewer = 1;
				if (iRecord == 12 || iRecord == 31) {
					if (iCurrentVersion < 7)
						EEL_ADD_ERROR(svchk, 1215);
				}
			}
			// From version 7, records 12, 22 and 31 must leave this flag blank when iBuProg is 0.
			// Before version 7, only 'J' on 12 or 31 is rejected (1215).
			if (baBuf[iOffset] != ' ' && iCurrentVersion >= 7) {
				if (iBuProg == 0) {
					if (iRecord == 12 || iRecord == 22 || iRecord == 31) {
						EEL_ADD_ERROR(svchk, 1216);
					}
				}
			}
		} else {
			iBewer = -1;
			if (iCurrentVersion < 7) {
				EEL_ADD_ERROR(svchk, 1212);
			} else {
				EEL_ADD_ERROR(svchk, 1213);
			}
		}

		iOffset++;
		iBufLen--;
		int iBewerDat;
		// -- 1220 Bewerberdatum --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			iBewerDat = -1;
			EEL_ADD_ERROR(svchk, 1220);
		} else {
			iBewerDat = Misc.pfd_svchk_get_date2(baBuf, iOffset, 1);
			if (iBewerDat == -1) {
				if (iCurrentVersion == 5) {
					EEL_ADD_ERROR(svchk, 1220);
				} else {
					/* außer in Version 5 ist 99999999 erlaubt */
					if (Misc.pfd_svchk_cmp(baBuf, iOffset, Misc.m_bytearray99999999, 0, 8) == 0)
						iBewerDat = 99999999;
					else
						EEL_ADD_ERROR(svchk, 1220);
				}
			}

			// A value of -1 means the field was already rejected; every relation check below
			// excludes it so no follow-up error is added.
			if (iBewerDat != -1) {
				if (iBewer == 1) {
					if (iBewerDat == 0)
						EEL_ADD_ERROR(svchk, 1222);
				} else if (iBewer == 0) {
					if (iBewerDat != 0) {
						EEL_ADD_ERROR(svchk, 1221);
					}
				} else if (iBewer == 2) {
					if (iCurrentVersion >= 7) {
						if (iBewerDat > 0)
							EEL_ADD_ERROR(svchk, 1223);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1224 Bewerberdatum f. --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1224);
		} else {
			int iBewerDatF = Misc.pfd_svchk_get_date2(baBuf, iOffset, 1);
			if (iBewerDatF == -1) {
				if (iCurrentVersion == 5) {
					EEL_ADD_ERROR(svchk, 1224);
				} else {
					/* außer in Version 5 ist 99999999 erlaubt */
					if (Misc.pfd_svchk_cmp(baBuf, iOffset, Misc.m_bytearray99999999, 0, 8) == 0)
						iBewerDatF = 99999999;
					else {
						EEL_ADD_ERROR(svchk, 1224);
					}
				}
			}

			if (iBewerDatF != -1) {
				if (iBewerDat == 0) {
					if (iBewerDatF != 0)
						EEL_ADD_ERROR(svchk, 1225);
				} else if (iBewerDat != -1 && iBewerDat != 99999999) {
					if (iBewerDatF == 0) {
						EEL_ADD_ERROR(svchk, 1226);
					} else if (iBewerDatF < iBewerDat) {
						EEL_ADD_ERROR(svchk, 1227);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		int iBerichtLgKd;
		// -- 1228 --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			iBerichtLgKd = -1;
			EEL_ADD_ERROR(svchk, 1228);
		} else {
			iBerichtLgKd = Misc.pfd_svchk_get_date2(baBuf, iOffset, 1);
			if (iBerichtLgKd == -1) {
				EEL_ADD_ERROR(svchk, 1228);
			} else if (iBewerDat == 0 && iBerichtLgKd != 0) {
				EEL_ADD_ERROR(svchk, 1229);
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1230 --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1230);
		} else {
			int iBerichtHerkunft = Misc.pfd_svchk_get_date2(baBuf, iOffset, 1);
			if (iBerichtHerkunft == -1) {
				EEL_ADD_ERROR(svchk, 1230);
			} else {
				if (iBerichtLgKd == 0) {
					if (iBerichtHerkunft != 0) {
						EEL_ADD_ERROR(svchk, 1231);
					}
				} else if (iBerichtLgKd != -1) {
					if (iBerichtHerkunft == 0) {
						EEL_ADD_ERROR(svchk, 1232);
					} else if (iBerichtHerkunft < iBerichtLgKd) {
						EEL_ADD_ERROR(svchk, 1233);
					} else if (iBerichtHerkunft >= iBewerDat && iBewerDat != -1) {
						EEL_ADD_ERROR(svchk, 1234);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1235 --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1235);
		} else {
			// Zero counts as an empty field; only a positive value triggers the record and version
			// rules.
			if (Misc.pfd_svchk_get_int(baBuf, iOffset, 8) > 0) {
				if (iCurrentVersion >= 7) {
					if (iBuProg == 0) {
						if (iRecord == 11) {
							EEL_ADD_ERROR(svchk, 1236);
						}
					}
					// The iDatumAB comparisons against 20171231 (greater) and 20180101 (less) mark
					// the same cutoff from opposite sides, so any day falls on exactly one side.
					if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
						EEL_ADD_ERROR(svchk, 1237);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		int iAugendiagnoseNF;
		// -- 1238 --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			iAugendiagnoseNF = -1;
			EEL_ADD_ERROR(svchk, 1238);
		} else {
			iAugendiagnoseNF = Misc.pfd_svchk_get_int(baBuf, iOffset, 8);
			if (iCurrentVersion >= 7) {
				if (iAugendiagnoseNF > 0) {
					if (iBuProg == 0) {
						if (iRecord == 11) {
							EEL_ADD_ERROR(svchk, 1239);
						}
					}
					if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
						EEL_ADD_ERROR(svchk, 1240);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1241 --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 5)) {
			EEL_ADD_ERROR(svchk, 1241);
		} else {
			int iAugendiagnoseNK = Misc.pfd_svchk_get_int(baBuf, iOffset, 5);
			if (iAugendiagnoseNF == 0) {
				if (iAugendiagnoseNK != 0) {
					EEL_ADD_ERROR(svchk, 1242);
				}
			}
			else {
				// A rejected NF field (-1) lands in this branch; the guard stops a second error
				// for the same record.
				if (iAugendiagnoseNK == 0 && iAugendiagnoseNF != -1) {
					EEL_ADD_ERROR(svchk, 1243);
				}
			}
			if (iCurrentVersion >= 9 && iAugendiagnoseNK > 0 && iDatumAB > 20171231) {
				EEL_ADD_ERROR(svchk, 1244);
			}
		}

		iOffset += 5;
		iBufLen -= 5;
		int iAugendiagnoseDatum;
		// -- 1245 Datum der Augendiagnose --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			iAugendiagnoseDatum = -1;
			EEL_ADD_ERROR(svchk, 1245);
		} else {
			iAugendiagnoseDatum = Misc.pfd_svchk_get_date2(baBuf, iOffset, 1);
			if (iAugendiagnoseDatum == -1) {
				EEL_ADD_ERROR(svchk, 1245);
			} else if (iAugendiagnoseDatum > 0) {
				if (iCurrentVersion >= 7) {
					if (iBuProg == 0) {
						if (iRecord == 11) {
							EEL_ADD_ERROR(svchk, 1246);
						}
					}
					if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
						EEL_ADD_ERROR(svchk, 1247);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1248 Aug.diag.Name
		if (iAugendiagnoseDatum > 0 && Misc.pfd_svchk_is_empty(baBuf, iOffset, 20)) {
			if (iCurrentVersion >= 7) {
				EEL_ADD_ERROR(svchk, 1249);
			} else {
				EEL_ADD_ERROR(svchk, 1248);
			}
		}

		if (iCurrentVersion >= 9) {
			if (!Misc.pfd_svchk_is_empty(baBuf, iOffset, 20) && iDatumAB > 20171231) {
				EEL_ADD_ERROR(svchk, 1250);
			}
		}

		iOffset += 20;
		iBufLen -= 20;
		int iAugendiagnoseArt;
		// -- 1251 Art der Aug.diagnose --
		if (baBuf[iOffset] < '0' || baBuf[iOffset] > '4') {
			iAugendiagnoseArt = -1;
			if (iCurrentVersion < 7) {
				EEL_ADD_ERROR(svchk, 1251);
			} else {
				EEL_ADD_ERROR(svchk, 1252);
			}
		} else {
			// Only '0' to '4' are accepted. '0' is invalid before version 7 and means "none" from
			// version 7.
			iAugendiagnoseArt = baBuf[iOffset] - '0';
			if (iAugendiagnoseArt == 0) {
				if (iCurrentVersion < 7) {
					iAugendiagnoseArt = -1;
					EEL_ADD_ERROR(svchk, 1251);
				} else {
					if (iBuProg == 0) {
						if (iRecord == 12 || iRecord == 22 || iRecord == 31) {
							// A -1 value marks the field as rejected, so neither text rule (1257
							// or 1258) applies to it.
							iAugendiagnoseArt = -1;
							if (iCurrentVersion < 9) {
								EEL_ADD_ERROR(svchk, 1254);
							} else if (iDatumAB < 20180101) {
								EEL_ADD_ERROR(svchk, 1254);
							}
						}
					}
				}
			} else {
				if (iCurrentVersion >= 7 && iBuProg == 0) {
					if (iRecord == 11) {
						EEL_ADD_ERROR(svchk, 1253);
					}
				}
				if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
					EEL_ADD_ERROR(svchk, 1255);
				}
			}
		}

		iOffset++;
		iBufLen--;
		if (!Misc.pfd_svchk_is_empty(baBuf, iOffset, 20)) {
			// Text ab der aktuellen Position in einen eigenen Puffer kopieren
			byte bBuf2[] = new byte[baBuf.length];

			// Copies everything from the text start, so bBuf2[0] is its first character.
			for (int j = 0; iOffset + j < baBuf.length; ++j) {
				bBuf2[j] = baBuf[iOffset + j];
			}

			int iTextLen = 20;
			iBufLen -= 20;
			// Both branches advance past the 20-byte text so the following fields stay aligned.
			iOffset += 20;

			// -- 1256 nur erlaubte Zeichen im Text --
			for (; iChar < iTextLen; iChar++) {
				if (Misc.pfd_svchk_is_allowed_alpha(bBuf2[iChar], svchk.m_iCharset))
					continue;
				if (Misc.pfd_svchk_is_num(bBuf2, iChar, 1))
					continue;
				if (bBuf2[iChar] != ' ') {
					EEL_ADD_ERROR(svchk, 1256);
					break;
				}
			}

			// -- 1257 --
			if (iAugendiagnoseArt == 3 || iAugendiagnoseArt == 4) {
				EEL_ADD_ERROR(svchk, 1257);
			}

			if (iCurrentVersion >= 7) {
				if (iBuProg == 0) {
					if (iRecord == 11) {
						EEL_ADD_ERROR(svchk, 1259);
					}
				}
			}

			if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
				EEL_ADD_ERROR(svchk, 1260);
			}
		} else {
			// -- 1258 --
			if (iAugendiagnoseArt == 1 || iAugendiagnoseArt == 2)
				EEL_ADD_ERROR(svchk, 1258);

			// Art 1 or 2 requires text; 3 or 4 (1257 above) forbids it.
			iOffset += 20;
			iBufLen -= 20;
		}

		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1261);
		} else {
			if (Misc.pfd_svchk_get_int(baBuf, iOffset, 8) > 0) {
				if (iCurrentVersion >= 7) {
					if (iBuProg == 0) {
						if (iRecord == 11) {
							EEL_ADD_ERROR(svchk, 1262);
						}
					}
				}
				if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
					EEL_ADD_ERROR(svchk, 1263);
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1264);
		} else {
			if (Misc.pfd_svchk_get_int(baBuf, iOffset, 8) > 0) {
				if (iCurrentVersion >= 7) {
					if (iBuProg == 0) {
						if (iRecord == 11) {
							EEL_ADD_ERROR(svchk, 1265);
						}
					}
				}
				if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
					EEL_ADD_ERROR(svchk, 1266);
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		// -- 1267 --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 6)) {
			EEL_ADD_ERROR(svchk, 1267);
		}

		iOffset += 6;
		iBufLen -= 6;
		int iHeirat;
		// -- 1268 --
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			iHeirat = -1;
			EEL_ADD_ERROR(svchk, 1268);
		} else {
			iHeirat = Misc.pfd_svchk_get_int(baBuf, iOffset, 8);
		}

		iOffset += 8;
		iBufLen -= 8;
		if (!Misc.pfd_svchk_is_num(baBuf, iOffset, 8)) {
			EEL_ADD_ERROR(svchk, 1269);
		} else {
			int iKindgeburt = Misc.pfd_svchk_get_int(baBuf, iOffset, 8);
			if (iCurrentVersion < 7) {
				if (iHeirat == 0) {
					if (iKindgeburt != 0)
						EEL_ADD_ERROR(svchk, 1270);
				}
				else if (iKindgeburt > iHeirat && iHeirat != -1) {
					EEL_ADD_ERROR(svchk, 1271);
				}
			}
			else {
				if (iHeirat == 0) {
					if (iKindgeburt != 0)
						EEL_ADD_ERROR(svchk, 1270);
				}
				else if (iKindgeburt > 0 && iHeirat != -1) {
					if (iKindgeburt > iHeirat) {
						EEL_ADD_ERROR(svchk, 1272);
					}
				}
			}
		}

		iOffset += 8;
		iBufLen -= 8;
		if (baBuf[iOffset] != 'N' && baBuf[iOffset] != 'J' && baBuf[iOffset] != ' ') {
			if (iCurrentVersion < 7)
				EEL_ADD_ERROR(svchk, 1273);
			else
				EEL_ADD_ERROR(svchk, 1274);
		} else {
			if (baBuf[iOffset] == ' ') {
				if (iCurrentVersion < 7)
					EEL_ADD_ERROR(svchk, 1273);
				else if (iBuProg == 0) {
					if (iRecord == 11 || iRecord == 12)
						EEL_ADD_ERROR(svchk, 1277);
				}
			}
			else if ((iRecord == 22 || iRecord == 31) && iBuProg == 0 && iCurrentVersion >= 7){
				EEL_ADD_ERROR(svchk, 1275);
			}
		}

		iOffset++;
		iBufLen--;
		// 0 = nein, 1 = ja, 2 = leer
		int iSchwanger;
		if (baBuf[iOffset] != 'N' && baBuf[iOffset] != 'J' && baBuf[iOffset] != ' ') {
			iSchwanger = -1;
			if (iCurrentVersion < 7) {
				EEL_ADD_ERROR(svchk, 1279);
			} else {
				EEL_ADD_ERROR(svchk, 1280);
			}
		} else {
			iSchwanger = 2;
			if (baBuf[iOffset] == ' ') {
				if (iCurrentVersion < 7) {
					iSchwanger = -1;
					EEL_ADD_ERROR(svchk, 1279);
				} else {
					if (iCurrentVersion < 9) {
						if (iBuProg == 0) {
							if (iRecord == 11 || iRecord == 12 || iRecord == 31) {
								// Setting -1 keeps a rejected flag from requiring the next field
								// (1291).
								iSchwanger = -1;
								EEL_ADD_ERROR(svchk, 1285);
							}
						}
					} else {
						if ((iRecord == 11 || iRecord == 12) && iBuProg == 0) {
							EEL_ADD_ERROR(svchk, 1286);
						}
					}
				}
			} else {
				if (baBuf[iOffset] == 'J') {
					iSchwanger = 1;
				} else {
					iSchwanger = 0;
				}
				if (iCurrentVersion < 9) {
					if (iCurrentVersion >= 7 && iBuProg == 0) {
						if (iRecord == 22) {
							iSchwanger = -1;
							EEL_ADD_ERROR(svchk, 1282);
						}
					}
				} else {
					if ((iRecord == 22 || iRecord == 31) && iBuProg == 0) {
						iSchwanger = -1;
						EEL_ADD_ERROR(svchk, 1283);
					}
				}
			}
		}

		iOffset++;
		iBufLen--;
		if (baBuf[iOffset] != 'N' && baBuf[iOffset] != 'J' && baBuf[iOffset] != ' ') {
			if (iCurrentVersion < 7) {
				EEL_ADD_ERROR(svchk, 1288);
			} else {
				EEL_ADD_ERROR(svchk, 1289);
			}
		} else {
			if (iCurrentVersion < 9) {
				if (baBuf[iOffset] == ' ') {
					if (iCurrentVersion < 7) {
						EEL_ADD_ERROR(svchk, 1288);
					} else if (iBuProg == 0 && iSchwanger == 1 &&
							   (iRecord == 11 ||
							    iRecord == 12 ||
							    iRecord == 31)) {
						EEL_ADD_ERROR(svchk, 1291);
					}
				} else if ((iRecord == 22) && iBuProg == 0 && iCurrentVersion >= 7){
					EEL_ADD_ERROR(svchk, 1290);
				}
			} else if ((iRecord == 22 || iRecord == 31) && iBuProg == 0) {
				if (baBuf[iOffset] != ' ') {
					EEL_ADD_ERROR(svchk, 1290);
				}
			} else {
				if (iBuProg == 0 && (iRecord == 11 || iRecord == 12)) {
					if (iSchwanger == 1 && baBuf[iOffset] == ' ') {
						EEL_ADD_ERROR(svchk, 1291);
					}
				}
			}
		}

		iOffset++;
		iBufLen--;
		if (baBuf[iOffset] != 'W' && baBuf[iOffset] != 'O' && baBuf[iOffset] != ' ') {
			if (iCurrentVersion < 7) {
				EEL_ADD_ERROR(svchk, 1292);
			} else {
				EEL_ADD_ERROR(svchk, 1293);
			}
		}
		else {
			if (baBuf[iOffset] == ' ') {
				if (iCurrentVersion < 7) {
					EEL_ADD_ERROR(svchk, 1292);
				}
				else if (iBuProg == 0) {
					if (iRecord == 11 || iRecord == 12 || iRecord == 31) {
						EEL_ADD_ERROR(svchk, 1295);
					}
				}
			} else if (iRecord == 22 && iBuProg == 0 && iCurrentVersion >= 7) {
				EEL_ADD_ERROR(svchk, 1294);
			}
		}

		iOffset++;
		iBufLen--;
		// -- 1296 --
		if (iCurrentVersion < 7) {
			if (baBuf[iOffset] != 'N' && baBuf[iOffset] != 'J' && baBuf[iOffset] != 'U') {
				EEL_ADD_ERROR(svchk, 1296);
			}
		}
		else {
			if (baBuf[iOffset] != 'N' && baBuf[iOffset] != 'J' && baBuf[iOffset] != 'U' && baBuf[iOffset] != ' ') {
				EEL_ADD_ERROR(svchk, 1297);
			} else {
				if (baBuf[iOffset] == ' ') {
					if (iCurrentVersion < 9) {
						if (iBuProg == 0 && iRecord == 31) {
							EEL_ADD_ERROR(svchk, 1299);
						}
					} else if (iRecord == 31 && iBuProg == 0 && iDatumAB < 20180101) {
						EEL_ADD_ERROR(svchk, 1299);
					}
				} else {
					if (iBuProg == 0) {
						if (iRecord == 11 ||
							iRecord == 12 ||
							iRecord == 22) {
							EEL_ADD_ERROR(svchk, 1298);
						}
					}
					if (iCurrentVersion >= 9 && iDatumAB > 20171231) {
						EEL_ADD_ERROR(svchk, 1300);
					}
				}
			}
		}

		// Vor Version 7 folgt noch die Projektnummer (9 Stellen) und ein 6-stelliger Rest
		if (iCurrentVersion < 7) {
			byte[] pBuf2;

			++iOffset;
			// bei zu kurzem Rest auf 15 Stellen aufgefüllte Kopie verwenden
			if (--iBufLen < 15) {
				pBuf2 = Misc.pfd_svchk_cpy(baBuf, iOffset, iBufLen, 15);
			} else {
				pBuf2 = null;
			}

			if (!Misc.pfd_svchk_is_empty(pBuf2 == null ? baBuf : pBuf2, pBuf2 == null ? iOffset : 0, 9)) {
				int iProjektnummer = Misc.pfd_svchk_get_int(pBuf2 == null ? baBuf : pBuf2, pBuf2 == null ? iOffset : 0, 9);
				if (iProjektnummer == 0) {
					if (iRecord == 22)
						EEL_ADD_ERROR(svchk, 1301);
				} else {
					// Non-zero numbers must parse and pass pfd_svchk_iknr with a result of 0.
					if (iProjektnummer == -1 || Misc.pfd_svchk_iknr(iProjektnummer) != 0) {
						EEL_ADD_ERROR(svchk, 1302);
					}
				}
			} else {
				if (iRecord == 22)
					EEL_ADD_ERROR(svchk, 1301);
			}

			// Only the baBuf path uses the advanced iOffset. With the copy, the 6-byte rest is
			// read at the fixed index 9.
			iOffset += 9;
			if (!Misc.pfd_svchk_is_empty(pBuf2 == null ? baBuf : pBuf2, pBuf2 == null ? iOffset : 9, 6)) {
				EEL_ADD_ERROR(svchk, 1302);
			}
		}
		// Returns the running error count.
		return svchk.m_iErrorCount;
	}


    /**
     * Checks a DBLT record starting at offset i against the rules for text key txtschl and returns
     * the running error count. Field errors are collected and checking continues; only a short
     * record or a wrong identifier stops it early.
     */
    static int eel_dblt_v10(Misc.PFD_SVCHK pfd, byte[] data_ptr
            , int i, int data_len1, int txtschl, int iEELVerf
            , int iAttrVersion, int iDBVO
    ) throws Misc.PfdMaxErrorException {
        int iTmp;
        // 77 is the sum of the field widths read below (4+8+8+30+1+1+6+8+8+1+1+1). When bit 1 of
        // m_iFlags is set, the record must instead be at least 197 long.
        if (data_len1 < 77) {
            if ((pfd.m_iFlags & 1) == 0) {
                return (Misc.pfd_svchk_add_error(pfd, 1303));
            } else {
                if (data_len1 < 197) {
                    return (Misc.pfd_svchk_add_error(pfd, 1303));
                }
            }
        }
      /* DBLT as-Kennzeichen */

        if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBLT, 0, 4) != 0) {
            return (Misc.pfd_svchk_add_error(pfd, 1202));
        } /* if */
        i += 4;
        data_len1 -= 4;
      /* Beschaeftigungsbeginn */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1203);
        } else {
            // -1 marks an invalid date and 0 is handled as an unset date. With text key 11, 12 or
            // 31 the start date must be set; with 22 it must be unset.
            iTmp = Misc.pfd_svchk_get_date2(data_ptr, i, 1);
            if (iTmp == -1) {
                EEL_ADD_ERROR(pfd, 1203);
            } else if (iTmp == 0) {
                if ((txtschl == 11) || (txtschl == 12) || (txtschl == 31)) {
                    EEL_ADD_ERROR(pfd, 1205);
                }
            } else {
                if (txtschl == 22) {
                    EEL_ADD_ERROR(pfd, 1204);
                }
            } /* else */
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Beschaeftigungsende */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1206);
        } else {
            // An end date may only be given when the text key is not 22.
            iTmp = Misc.pfd_svchk_get_date2(data_ptr, i, 1);
            if (iTmp == -1) {
                EEL_ADD_ERROR(pfd, 1206);
            } else if (iTmp != 0) {
                if (txtschl == 22) /* und bei Abmeldung... */ {
                    EEL_ADD_ERROR(pfd, 1207);
                } /* if */
            } /* else */
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Beschaeftigungsbezeichnung */
        if (txtschl == 12 || txtschl == 31) /* Pflicht... */ {
            if (Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
                EEL_ADD_ERROR(pfd, 1209);
            } /* if */
        } else {
            if (txtschl == 22) /* bei Abmeldung muss sie leer sein */ {
                if (!Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
                    EEL_ADD_ERROR(pfd, 1210);
                } /* if */
            }
        } /* else */
        i += 30;
        data_len1 -= 30;
      /* Sozialvers. pflichtig */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J')) {
            EEL_ADD_ERROR(pfd, 1211);
        } /* if */
        i += 1;
        data_len1 -= 1;
      /* Beitrag Bezieher */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1214);
        } else {
            // Only when iEELVerf is 0: a J or N is rejected for text keys 22 and 31, and a blank
            // for 11 and 12.
            if (data_ptr[i] != ' ') {
                if ((iEELVerf == 0) && ((txtschl == 22) || (txtschl == 31))) {
                    EEL_ADD_ERROR(pfd, 1217);
                } //if
            } else if ((iEELVerf == 0) && ((txtschl == 11) || (txtschl == 12))) {
                EEL_ADD_ERROR(pfd, 1219);
            } /* else if */
            // 'J' is accepted only when iDBVO is 1, whatever iEELVerf is.
            if ((data_ptr[i] == 'J') && (iDBVO != 1)) {
                EEL_ADD_ERROR(pfd, 243);
            } /* if */
        } /* else */
        i += 1;
        data_len1 -= 1;
      /* Personengruppenschluessel */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 6)) {
            EEL_ADD_ERROR(pfd, 1267);
        } /* if */
        i += 6;
        data_len1 -= 6;
      /* Beitragsgruppe1 */
        int iBE1;
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            iBE1 = -1;
            EEL_ADD_ERROR(pfd, 1268);
        } else {
            iBE1 = Misc.pfd_svchk_get_int(data_ptr, i, 8);
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Beitragsgruppe2 */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1269);
        } else {
            int iBE2 = Misc.pfd_svchk_get_int(data_ptr, i, 8);
            // A zero first group requires a zero second group. Otherwise the second must not
            // exceed the first, e.g. 4 then 5 gives 1272.
            if (iBE1 == 0) {
                if (iBE2 != 0) {
                    EEL_ADD_ERROR(pfd, 1270);
                } /* if */
            } else {
                if (iBE2 > iBE1) {
                    EEL_ADD_ERROR(pfd, 1272);
                } /* if */
            } /* else */
        } /* else */
        i += 8;
        data_len1 -= 8;
      /* Durchgriff1 fuer Beitragsgruppe */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1274);
        } else {
            // The first two Durchgriff fields reject a value for text keys 22 and 31 and a blank
            // for 11 and 12. The third rejects a value only for 22 and a blank for 11, 12 and 31.
            if (data_ptr[i] != ' ') {
                if ((txtschl == 22) || (txtschl == 31)) {
                    EEL_ADD_ERROR(pfd, 1276);
                } //if;

            } else if ((txtschl == 11) || (txtschl == 12)) {
                EEL_ADD_ERROR(pfd, 1278);
            } /* else if */
        } /* else */
        i += 1;
        data_len1 -= 1;
      /* Durchgriff2 fuer Beitragsgruppe */
        if ((data_ptr[i] != 'N') && (data_ptr[i] != 'J') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1281);
        } else {
            if (data_ptr[i] != ' ') {
                if ((txtschl == 22) || (txtschl == 31)) {
                    EEL_ADD_ERROR(pfd, 1284);
                } //if;

            } else if ((txtschl == 11) || (txtschl == 12)) {
                EEL_ADD_ERROR(pfd, 1287);
            } /* else if */
        } /* else */
        i += 1;
        data_len1 -= 1;
      /* Durchgriff3 fuer Beitragsgruppe */
        if ((data_ptr[i] != 'W') && (data_ptr[i] != 'O') && (data_ptr[i] != ' ')) {
            EEL_ADD_ERROR(pfd, 1293);
        } else {
            if (data_ptr[i] != ' ') {
                if (txtschl == 22) {
                    EEL_ADD_ERROR(pfd, 1294);
                } //if;

            } else if ((txtschl == 11) || (txtschl == 12) || (txtschl == 31)) {
                EEL_ADD_ERROR(pfd, 1295);
            } /* else if */
        } /* else */
        i += 1;
        data_len1 -= 1;

      return (pfd.m_iErrorCount);
    }  // eel_dblt( v10 )

    /**
     * Checks a DBSF record and returns the running error count. dbae may be null, in which case
     * the checks against the DBAE values are skipped.
     */
    static int eel_dbsf(Misc.PFD_SVCHK pfd, byte[] data_ptr, int i
            , int data_len, pfd_svchk_eel_dbae_return dbae
            , int iENTGLTgrenzeJ, int iEELVerf, Misc.Return_pfd_svchk_get_verarbdate verarb_ret
            , int iAttrVersion) throws Misc.PfdMaxErrorException {

        int iEntgelt;

        int iTmp;

    /* auf die Mindestlaenge des DBSF testen */
        if (iAttrVersion < 7) {
            // The widths below add up to 61 up to version 6 (4+8+8+2+8+8+3+4+8+8). From version 7
            // the 3-byte block is absent, which gives 58.
            if (data_len < 61) {
                return (Misc.pfd_svchk_add_error(pfd, 1340));
            } /* if */
        } //if
        else {
            if (data_len < 58) {
                return (Misc.pfd_svchk_add_error(pfd, 1341));
            } /* if */
        } //else
    /* DBSF as-Kennzeichen */
        if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBSF, 0, 4) != 0) {
            return (Misc.pfd_svchk_add_error(pfd, 1318));
        } /* if */
        i += 4;
      /* Ende_Krankengeld */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1319);
        } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
            EEL_ADD_ERROR(pfd, 1319);
        } /* ungueltiges Datum */;
        i += 8;
      /* Krankengeld */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1320);
        } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
            EEL_ADD_ERROR(pfd, 1320);
        } /* ungueltiges Datum */;
        i += 8;
      /* KVD */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
            EEL_ADD_ERROR(pfd, 1321);
        } /* if */
        i += 2;
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1322);
        } else {
            if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
                EEL_ADD_ERROR(pfd, 1322);
            } /* if */
        } /* else */
        i += 8;
      /* EZU Wahl */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1323);
        } else {
            if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
                EEL_ADD_ERROR(pfd, 1323);
            } /* if */
        } /* else */
        i += 8;

        // From version 7 these 3 bytes are not in the record, so every later field starts 3 bytes
        // earlier.
        if (iAttrVersion < 7) {
            if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
                EEL_ADD_ERROR(pfd, 1324);
            } /* if */
            i += 2;
            if ((data_ptr[i] < '0') || (data_ptr[i] > '4')) {
                EEL_ADD_ERROR(pfd, 1325);
            } /* if */
            i += 1;
        } //if
      /* Lohnart fuer Entgeltfortzahlung */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 4)) {
     /* nicht numerisch */
            iEntgelt = -1;
            // -1 keeps a non-numeric value out of the brutto and netto checks below, which only
            // test for 0 and for values above 0.
            EEL_ADD_ERROR(pfd, 1326);
        } else {
            iEntgelt = Misc.pfd_svchk_get_int(data_ptr, i, 4);
            // The DBAE cross-check applies only when the Lohnart is positive, iAttrVersion is 6 or
            // higher, the processing date is at or after the threshold in the code, and either
            // iEELVerf is 0 or the version is 10 or higher. Then the DBAE amount, rate and payment
            // fields must be 0; the currency code is checked only from version 9.
            if (((iEELVerf == 0) || (iAttrVersion >= 10)) && (iAttrVersion >= 6) && (verarb_ret.m_iVerarbDate >= 20130101) && (iEntgelt > 0)) {
        /* DBAE nur bei Entgelt > 0 */
                if ((iAttrVersion < 9) && (iENTGLTgrenzeJ == 1)) {
                    // Before version 9, iENTGLTgrenzeJ equal to 1 is itself an error under these
                    // conditions.
                    EEL_ADD_ERROR(pfd, 1327);
                } //if 

                if (dbae != null) {
                    if ((iAttrVersion >= 9) && (dbae.m_iWaehrEelBrutto > 0)) {
                        EEL_ADD_ERROR(pfd, 1328); /* Waehrungsschluessel DBAE ausgefuellt */
                    } // if	Waehrungsschluessel DBAE ausgefuellt 
                    if (dbae.m_iBrutto1 > 0) {
                        EEL_ADD_ERROR(pfd, 1329); /* Brutto DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iEZKV > 0) {
                        EEL_ADD_ERROR(pfd, 1330); /* KV-Umlagesatz DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iEZRV > 0) {
                        EEL_ADD_ERROR(pfd, 1331); /* RV-Umlagesatz DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iEZALV > 0) {
                        EEL_ADD_ERROR(pfd, 1332); /* ALV-Umlagesatz DBAE ausgefuellt */
                    } // if
                    if (dbae.m_iUMGEWAE > 0) {
                        EEL_ADD_ERROR(pfd, 1333); /* Zahlbetrag DBAE ausgefuellt */
                    } // if
                } // if

            } // if
        } // else
        i += 4;

      /* Entgelt brutto */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1334);
        } /* if */
        else {
            // Brutto and Lohnart must agree: a positive amount with Lohnart 0 gives 1335, and a
            // positive Lohnart with amount 0 gives 1336. Netto below follows the same rule with
            // 1338 and 1339.
            if (((iEELVerf == 0) || (iAttrVersion >= 10)) && (verarb_ret.m_iVerarbDate >= 20130101) && (iAttrVersion >= 6)) {
                iTmp = Misc.pfd_svchk_get_int(data_ptr, i, 8);
                if ((iTmp > 0) && (iEntgelt == 0)) {
                    EEL_ADD_ERROR(pfd, 1335);
                } // if
                else if ((iTmp == 0) && (iEntgelt > 0)) {
                    EEL_ADD_ERROR(pfd, 1336); /* Kein Wert im Brutto */
                } // else if
            } // if;
        } // else
        i += 8;

      /* Entgelt netto */
        if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
            EEL_ADD_ERROR(pfd, 1337);
        } /* if */
        else {
            if (((iEELVerf == 0) || (iAttrVersion >= 10)) && (verarb_ret.m_iVerarbDate >= 20130101) && (iAttrVersion >= 6)) {
                iTmp = Misc.pfd_svchk_get_int(data_ptr, i, 8);
                if ((iTmp > 0) && (iEntgelt == 0)) {
                    EEL_ADD_ERROR(pfd, 1338);
                } // if
                else if ((iTmp == 0) && (iEntgelt > 0)) {
                    EEL_ADD_ERROR(pfd, 1339); /* Kein Wert im Netto */
                } // else if
            } // if;
        } // else
        return (pfd.m_iErrorCount);
    }  // eel_dbsf

  /// EEL-Test fuer DBSE

  //******************************************************************************
  //*
  //*  pfd_svchk_eel_dbse()
  //*
  //*  Checks DBSE of EEL-file
  //*
  //******************************************************************************
  static int  /*L*/ eel_dbse( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {

    /* auf die Mindestlaenge des DBSE testen */
    if (data_len < 61) {
      // 61 equals the field widths read below (4+8+8+2+8+8+2+1+4+8+8). This record type has no
      // shorter length under m_iFlags.
      return (Misc.pfd_svchk_add_error(pfd, 1317));
    } /* if */

    /* DBSE as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBSE, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1306));
    } /* if */
    i += 4;

    /* EFZ Beginn */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1307);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1307);
    } /* ungueltiges Datum */;
    i += 8;

    /* EFZ Ende  */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1308);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1308);
    } /* ungueltiges Datum */;
    i += 8;

    /* iEignung */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1309);
    } /* if */
    i += 2;

    /* Beschaedigiungsbeginn */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1310);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1310);
    } /* ungueltiges Datum */;
    i += 8;

    /* Beitagsbseginn */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) {
      EEL_ADD_ERROR(pfd, 1311);
    } else if (Misc.pfd_svchk_get_date2(data_ptr, i, 1) == -1) {
      EEL_ADD_ERROR(pfd, 1311);
    } /* ungueltiges Datum */;
    i += 8;

    /* Verfahren */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 2)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1312);
    } /* if */
    i += 2;

    /* lGrtb */
    if ((data_ptr[i] < '0') || (data_ptr[i] > '4')) {
      // A single digit from '0' to '4' is accepted.
      EEL_ADD_ERROR(pfd, 1313);
    } /* if */
    i += 1;

    /* Anteil */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 4)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1314);
    } /* if */
    i += 4;


    /* iZahlbetrag */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1315);
    } /* if */
    i += 8;

    /* dBetrag */

    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1316);
    } /* if */

    return (pfd.m_iErrorCount);

  }  // pfd_svchk_eel_dbse()
  /***************************************************************************
  // eel_dbtk
  ***************************************************************************/

  static int  /*L*/ eel_dbtk( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len, int BAE, int iAttrVersion
  ) throws Misc.PfdMaxErrorException {

    // -1 marks a value that could not be read, so later comparisons against it are skipped instead
    // of adding follow-on errors. iAWBeginn also starts at -1, so the version-below-9 check on it
    // cannot fire when its field was not numeric.
    int iAWVerg = 0;

    int iAWBeginn = -1;
    int iAWEnde = -1;

    int iTmp;

    /* auf die Mindestlaenge des DBTK testen */
    if (iAttrVersion < 7) {
      // Five 8-byte fields after the 4-byte identifier make 44. From version 7 the Mehrarbeit
      // field adds 8 more, for 52.
      if (data_len < 44) {
        return (Misc.pfd_svchk_add_error(pfd, 1352));
      } /* if */
    } //if 
    else {
      if (data_len < 52) {
        return (Misc.pfd_svchk_add_error(pfd, 1353));
      } /* if */
    } //else 

    /* DBTK as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBTK, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1342));
    } /* if */
    i += 4;

    /* versicherungspflichtige AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      iAWVerg = -1;
      EEL_ADD_ERROR(pfd, 1343);
    } /* if */
    else {
      // A numeric zero is reported with the same number as a non-numeric value.
      iAWVerg = Misc.pfd_svchk_get_int(data_ptr, i, 8);
      if (iAWVerg == 0) {
        EEL_ADD_ERROR(pfd, 1343);
      } /* if */
    } /* else */
    i += 8;

    /* Kurzarbeit AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1344);
    } /* if */
    else {
      iAWBeginn = Misc.pfd_svchk_get_int(data_ptr, i, 8);

      // Up to version 7 zero is allowed here; from version 8 the value must be positive, reusing
      // 1344. In both cases it must not exceed the value read before, e.g. 12 against 10 gives
      // 1345.
      if (iAttrVersion < 8) {
        if (iAWBeginn > iAWVerg) {
          if (iAWVerg != -1) {
            EEL_ADD_ERROR(pfd, 1345);
          } /* if */
        } /* if */
      } //if ( iAttrVersion < 8 )
      else {
        if (iAWBeginn <= 0) {
          EEL_ADD_ERROR(pfd, 1344);
        } /* if */
        else if (iAWBeginn > iAWVerg) {
          if (iAWVerg != -1) {
            EEL_ADD_ERROR(pfd, 1345);
          } /* if */
        } /* if */
      } /* else */

    } /* else */
    i += 8;

    /* Verdienstausfall AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1347);
    } /* if */
    else {
      if (Misc.pfd_svchk_get_int(data_ptr, i, 8) == 0) {
        EEL_ADD_ERROR(pfd, 1347);
      } /* if */
    } /* else */
    i += 8;

    /* Arbeitszeiten-Soll AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      iAWEnde = -1;
      EEL_ADD_ERROR(pfd, 1348);
    } /* if */
    else {
      iAWEnde = Misc.pfd_svchk_get_int(data_ptr, i, 8);
    } /* else */
    i += 8;

    /* Arbeitszeiten-Ist AW */
    if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
      EEL_ADD_ERROR(pfd, 1349);
    } /* if */
    else {
      iTmp = Misc.pfd_svchk_get_int(data_ptr, i, 8);
      // Ist above Soll gives 1350. Otherwise, before version 9, a zero Ist together with zero
      // Kurzarbeit is an error when BAE is positive.
      if (iTmp > iAWEnde) {
        if (iAWEnde != -1) {
          EEL_ADD_ERROR(pfd, 1350);
        } /* if */
      } /* if */
      else if ((iAttrVersion < 9) && (iAWBeginn == 0) && (iTmp == 0) && (BAE > 0)) {
        EEL_ADD_ERROR(pfd, 1346);
      } /* else if */
    } /* else */
    i += 8;

    /* Mehrarbeit AW */
    if (iAttrVersion >= 7) {
      if (!Misc.pfd_svchk_is_num(data_ptr, i, 8)) /* nicht numerisch */ {
        EEL_ADD_ERROR(pfd, 1351);
      } /* if */
    } /* if */

    return (pfd.m_iErrorCount);

  }  // eel_dbtk


  //***************************************************************************
  // eel_dbap
  //***************************************************************************

  static int  /*L*/ eel_dbap( /*I*/ Misc.PFD_SVCHK pfd,
                              /*I*/        byte[] data_ptr, int i,
                              /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {

    /* auf die Mindestlaenge des DBAP testen */
    if (data_len < 321) {
      // 321 is the full width of the fields below (4+1+30+20+20+70+30+30+30+30+10+34+33+9). With
      // bit 1 of m_iFlags set, 245 is accepted, which is the width up to and including the Telefon
      // field.
      if ((pfd.m_iFlags & 1) == 0) {
        return (Misc.pfd_svchk_add_error(pfd, 1364));
      } /* if */
      else {
        if (data_len < 245) {
          return (Misc.pfd_svchk_add_error(pfd, 1364));
        } /* if */
      } /* else */
    } /* if */

    /* DBAP as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBAP, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1354));
    } /* if */
    i += 4;

    /* Auftragsart */
    if ((data_ptr[i] != 'M') && (data_ptr[i] != 'W') && (data_ptr[i] != 'S')) {
      // Only M, W or S are accepted.
      EEL_ADD_ERROR(pfd, 1355);
    } /* if */
    i += 1;

    /* Kurzbezeichnung */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
      EEL_ADD_ERROR(pfd, 1356);
    } /* if */
    i += 30;

    /* Alpha-Code gem. SEPA-RL */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 20)) {
      EEL_ADD_ERROR(pfd, 1357);
    } /* if */
    i += 20;

    /* IBAN-Kontonummer */
    i += 20;

    /* Auftragsgeber-Adresse ... */
    {
      // Only results -2 and -3 count as errors; any other result is accepted. The field is read
      // using pfd.m_iCharset.
      int iRet = Misc.pfd_svchk_email(data_ptr, i, 70
          , pfd.m_iCharset
      );
      if (iRet == -2) {
        EEL_ADD_ERROR(pfd, 1359);
      } /* if */
      else if (iRet == -3) {
        EEL_ADD_ERROR(pfd, 1360);
      } /* if */
    } /* ... */
    i += 70;

    /* ... Postfach-Nummer ... */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 30)) {
      EEL_ADD_ERROR(pfd, 1361);
    } /* if */
    // Ort and PLZ below are passed over unchecked, but i still advances by their widths so the
    // following fields keep their offsets.
    i += 30;

    /* ... Ort ... */
    i += 30;

    /* ... und PLZ */
    i += 30;

    /* Ansprechpartner-Telefon */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 10)) {
      EEL_ADD_ERROR(pfd, 1362);
    } /* if */
    i += 10;

    /* Ansprechpartner-Fax */
    if (Misc.pfd_svchk_is_empty(data_ptr, i, 34)) {
      EEL_ADD_ERROR(pfd, 1363);
    } /* if */
    i += 34;

    /* Ansprechpartner-Mail */
    i += 33;

    /* Reserve/Dummy */
    i += 9;

    return (pfd.m_iErrorCount);
  }  // eel_dbap()

  //***************************************************************************
  // eel_dbid 
  //***************************************************************************
  static int  /*L*/ eel_dbid( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {
    /* auf die Mindestlaenge des DBID testen */
    if (data_len < 44) {
      // With bit 1 of m_iFlags set, a record holding just the 4-byte identifier is accepted;
      // otherwise at least 44 bytes are required. Only the identifier is checked.
      if ((pfd.m_iFlags & 1) == 0) {
        return (Misc.pfd_svchk_add_error(pfd, 1366));
      } else {
        if (data_len < 4) {
          return (Misc.pfd_svchk_add_error(pfd, 1366));
        } /* if */
      } /* else */
    } /* if */

    /* DBID as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBID, 0, 4) != 0) {
      return (Misc.pfd_svchk_add_error(pfd, 1365));
    } /* if */

    i += 4;

    /* Rest ist Reserve/Dummy ... */
    return (pfd.m_iErrorCount);
  }  // eel_dbid


  //***************************************************************************
  // eel_dbfe 
  //***************************************************************************
  static int  /*L*/ eel_dbfe( /*I*/ Misc.PFD_SVCHK pfd,
      /*I*/        byte[] data_ptr, int i,
      /*I*/        int data_len
  ) throws Misc.PfdMaxErrorException {
    /* auf die Mindestlaenge des DBFE testen */
    if (data_len < 76) {
      // With bit 1 of m_iFlags set at least 11 bytes are required, otherwise 76. Only the
      // identifier is checked.
      if ((pfd.m_iFlags & 1) == 0) {
        return (Misc.pfd_svchk_add_error(pfd, 1367));
      } else {
        if (data_len < 11) {
          return (Misc.pfd_svchk_add_error(pfd, 1367));
        } /* if */
      } /* else */
    } /* if */

    /* DBFE as-Kennzeichen */
    if (Misc.pfd_svchk_cmp(data_ptr, i, Misc.m_bytearrayDBFE, 0, 4) != 0) {
      // Unlike the other checks, a wrong identifier does not end this method early. 9 is returned
      // only when pfd_svchk_add_error yields 9; otherwise the running error count is returned.
      if (Misc.pfd_svchk_add_error(pfd, 1368) == 9)
        return (9);
    } /* if */

    /* Rest ist Reserve/Dummy ... */
    return (pfd.m_iErrorCount);
  }  // eel_dbfe

  /**
   * Adds an error and drops the returned value, so checking goes on with the next field. A
   * PfdMaxErrorException from pfd_svchk_add_error passes through to the caller.
   */
  static void EEL_ADD_ERROR(Misc.PFD_SVCHK pfd, int iErr) throws Misc.PfdMaxErrorException {
    Misc.pfd_svchk_add_error(pfd, iErr);
  }
}
