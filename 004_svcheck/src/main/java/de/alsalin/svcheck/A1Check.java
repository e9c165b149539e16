/*
 * Checks fixed-width A1 records held as raw bytes against field-by-field rules and reports how
 * many errors were found. Each public pfd_svchk_a1_* entry point creates a fresh PFD_SVCHK state
 * and result object, runs the charset step, calls the matching a1_* checker, and builds error
 * output from the A1Error table when the count is nonzero. Each checker walks a running offset
 * through the record, adds errors to the shared svchk count, and returns that count. Flag bit 1
 * accepts records shorter than the full length down to a minimum, with missing tail bytes copied
 * into padded buffers; flag bit 2 accepts extra trailing bytes of value 32.
 */
package de.alsalin.svcheck;

public class A1Check {
	
	/**
	 * Full and minimum lengths per record kind; for VOSZ the full length is the 71-byte fixed part
	 * plus a 100-byte reserved area, for NCSZ 16 plus 100, for DSKO 272 plus a 70-byte e-mail
	 * field plus 100.
	 */
	public static final int A1_VOSZ_LENGTH = 171;
	public static final int A1_VOSZ_MIN_LENGTH = 71;
	public static final int A1_DSKO_LENGTH = 442;
	public static final int A1_DSKO_MIN_LENGTH = 273;
	public static final int A1_NCSZ_LENGTH = 116;
	public static final int A1_NCSZ_MIN_LENGTH = 16;
	public static final int A1_DXA1_LENGTH = 1423;
	public static final int A1_DXA1_MIN_LENGTH = 923;
	public static final int A1_DXA1_BLOCK_ANSCHRIFT = 230;
	public static final int A1_DXA1_BLOCK_KONTAKTANSCHRIFT = 290;
	public static final int A1_DXA1_BLOCK_ZUSTAENDIGKEIT = 465;
	public static final int A1_DXA1_BLOCK_BESCHAEFTIGUNGSTELLE = 259;
	public static final int A1_DXA1_BLOCK_ENTSENDUNG = 16;
	public static final int A1_DXA1_BLOCK_ABLOESUNG = 262;
	public static final int A1_DXA1_BLOCK_KONTAKTPERS_AG = 161;
	public static final int A1_DXAV_LENGTH = 2459;
	public static final int A1_DXAV_MIN_LENGTH = 2448;
	public static final int A1_DXAV_BLOCK_ANSCHRIFT = 230;
	public static final int A1_DXAV_BLOCK_KONTAKTANSCHRIFT = 290;
	public static final int A1_DXAV_BLOCK_AUSLANDSBESCHAEFTIGUNG = 183;
	public static final int A1_DXAV_BLOCK_EINSATZORT = 259;
	public static final int A1_DXAV_BLOCK_ANSPRECHPARTNER = 363;
	public static final int A1_DXAB_LENGTH = 1857;
	public static final int A1_DXAB_MIN_LENGTH = 294;
	public static final int A1_DXAA_LENGTH = 2795;
	public static final int A1_DXAA_MIN_LENGTH = 1296;
	/**
	 * Width passed to both the charset step and the error writer by every entry point in this
	 * class.
	 */
	public static final int PFD_SVCHK_A1_DBFE_LENGTH = 76;

	/**
	 * Returns the result object with m_iErrorCount set and, on any error, m_strarrayDbfe filled;
	 * m_iVFMM and m_iDataLength are filled by a1_vosx.
	 */
	public static Misc.Return_pfd_svchk_vosz pfd_svchk_a1_vosx(int m_iCharset, int m_iFlags, byte[] data, String verarbDate)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_vosz return_pfd_svchk_vosz = new Misc.Return_pfd_svchk_vosz();
		// A non-null result here counts as a failure: the method returns at once with error count
		// 1 and this array as the error output, and no field is checked.
		return_pfd_svchk_vosz.m_strarrayDbfe=Misc.pfd_svchk_charset(m_iCharset,Misc.m_bytearrayVOSZ,PFD_SVCHK_A1_DBFE_LENGTH);
		if(return_pfd_svchk_vosz.m_strarrayDbfe!=null)
		{
			return_pfd_svchk_vosz.m_iErrorCount=1;
			return return_pfd_svchk_vosz;
		}
		svchk.m_iCharset=m_iCharset;
		svchk.m_iFlags=m_iFlags;
		try
		{
			return_pfd_svchk_vosz.m_iErrorCount=a1_vosx(svchk,return_pfd_svchk_vosz,data,verarbDate);
		}
		catch(Misc.PfdMaxErrorException e)
		{
			// Reaching the error limit is reported as the fixed count 9, whatever the running
			// count was.
			return_pfd_svchk_vosz.m_iErrorCount=9;
		}
		if(return_pfd_svchk_vosz.m_iErrorCount!=0)
		{
			// Without errors m_strarrayDbfe keeps the null returned by the charset step.
			return_pfd_svchk_vosz.m_strarrayDbfe=Misc.pfd_svchk_write_error(svchk,A1Error.m_strPfdSvchkA1Error,PFD_SVCHK_A1_DBFE_LENGTH);
		}
		return return_pfd_svchk_vosz;
	}

	/**
	 * Validates the VOSX record field by field at fixed offsets and returns svchk's error count; a
	 * wrong length returns error 11 at once, while field errors go through A1_ADD_ERROR and
	 * checking continues.
	 */
	static int a1_vosx(Misc.PFD_SVCHK svchk,Misc.Return_pfd_svchk_vosz return_pfd_svchk_vosz,byte b[],String verarbDate) throws Misc.PfdMaxErrorException
	{
		Misc.Return_pfd_svchk_get_verarbdate verarbdate=Misc.pfd_svchk_get_verarbdate(verarbDate);
		// Reset first so that an early return on a bad length leaves the procedure code at 0.
		return_pfd_svchk_vosz.m_iVFMM=0;
		int pos=0;
		int length=b.length;
		// The caller's array itself is stored, not a copy.
		return_pfd_svchk_vosz.m_bytearrayVoszData=b;
		// Check length: shorter records only with flag 1 and at least the minimum length
		if(length!=A1_VOSZ_LENGTH)
		{
			// The expected length is reported whenever the actual length differs, longer records
			// included.
			return_pfd_svchk_vosz.m_iDataLength=A1_VOSZ_LENGTH;
			if(length<A1_VOSZ_LENGTH)
			{
				if((svchk.m_iFlags&1)==0)
					return Misc.pfd_svchk_add_error(svchk,11);
				if(length<A1_VOSZ_MIN_LENGTH)
					return Misc.pfd_svchk_add_error(svchk,11);
			}
		}
		// Record identifier
		if(Misc.pfd_svchk_cmp(b,pos,Misc.m_bytearrayVOSX,0,4)!=0)
			A1_ADD_ERROR(svchk,0);
		pos+=4;
		// Record type number
		if(Misc.pfd_svchk_get_int(b,pos,6)!=10000)
			A1_ADD_ERROR(svchk,3);
		pos+=6;
		// Procedure: A1A -> 80, A1S -> 81
		int vfmm=0;
		if(Misc.pfd_svchk_cmp(Misc.m_bytearrayA1A,0,b,pos,3)==0)
			vfmm=80;
		else if(Misc.pfd_svchk_cmp(Misc.m_bytearrayA1S,0,b,pos,3)==0)
			vfmm=81;
		else
			A1_ADD_ERROR(svchk,4);
		pos+=3;
		if(!Misc.pfd_svchk_is_empty(b,pos,2))
			A1_ADD_ERROR(svchk,4);
		// Stays 0 when the procedure is neither A1A nor A1S.
		return_pfd_svchk_vosz.m_iVFMM=vfmm;
		pos+=2;
		// BBNR of the sender
		int bbnrSender=Misc.pfd_svchk_get_bbnr(b,pos,8);
		// -1 means the number could not be read (error 5); a number whose first byte is 65 ('A')
		// goes through the special-number check and fails with error 6, any other through the
		// regular check with error 5.
		if(bbnrSender==-1)
			A1_ADD_ERROR(svchk,5);
		else if(b[pos]==65)
		{
			if(Misc.pfd_svchk_special_betrnr(bbnrSender,0)!=0)
				A1_ADD_ERROR(svchk,6);
		}
		else if(Misc.pfd_svchk_betrnr(bbnrSender,1L,0)!=0)
			A1_ADD_ERROR(svchk,5);
		pos+=8;
		// The 7 bytes after the 8-byte number must be empty.
		if(!Misc.pfd_svchk_is_empty(b,pos,7))
			A1_ADD_ERROR(svchk,5);
		pos+=7;
		// BBNR of the receiver
		int bbnrReceiver=Misc.pfd_svchk_get_bbnr(b,pos,8);
		// Same rules as for the sender, with errors 7 and 8.
		if(bbnrReceiver==-1)
			A1_ADD_ERROR(svchk,7);
		else if(b[pos]==65)
		{
			if(Misc.pfd_svchk_special_betrnr(bbnrReceiver,0)!=0)
				A1_ADD_ERROR(svchk,8);
		}
		else if(Misc.pfd_svchk_betrnr(bbnrReceiver,1L,0)!=0)
			A1_ADD_ERROR(svchk,7);
		pos+=8;
		if(!Misc.pfd_svchk_is_empty(b,pos,7))
			A1_ADD_ERROR(svchk,7);
		pos+=7;
		// File date and time: not later than the processing date and not older than six months
		if(!Misc.pfd_svchk_is_num(b,pos,20))
		{
			// Skipping all 20 bytes keeps later offsets equal to those of the numeric path, which
			// reads 8 date, 6 time and 6 further bytes.
			pos+=20;
			A1_ADD_ERROR(svchk,9);
		}
		else
		{
			// Example: with a processing date in June, a date later than it or earlier than six
			// months before it both give error 9.
			int date=Misc.pfd_svchk_get_date(b,pos,1);
			if(date==-1)
				A1_ADD_ERROR(svchk,9);
			else if(date>verarbdate.m_iVerarbDate)
				A1_ADD_ERROR(svchk,9);
			else if(date<Misc.pfd_svchk_sub_6months(verarbdate.m_iVerarbDate))
				A1_ADD_ERROR(svchk,9);
			pos+=8;
			if(Misc.pfd_svchk_get_time(b,pos)==-1)
				A1_ADD_ERROR(svchk,9);
			pos+=6;
			// These last 6 bytes of the 20-byte field are only covered by the numeric check above.
			pos+=6;
		}
		if(!Misc.pfd_svchk_is_num(b,pos,6))
			A1_ADD_ERROR(svchk,10);
		pos+=6;
		// Now counts the bytes after the 71-byte fixed part.
		length-=71;
		// Reserved area, padded when the record is shorter
		byte b2[];
		// Example: a 121-byte record under flag 1 leaves 50 bytes, which are copied into a
		// 100-byte buffer so the reserved check never reads past the array.
		if(length<100)
			b2=Misc.pfd_svchk_cpy(b,pos,length,100);
		else
			b2=null;
		if(!Misc.pfd_svchk_is_empty(b2==null?b:b2,b2==null?pos:0,100))
			A1_ADD_ERROR(svchk,1);
		pos+=100;
		length-=100;
		// Excess bytes only with flag 2 and only as blanks
		if(length>0)
		{
			// Example: a 175-byte record leaves 4 bytes here; with flag 2 each must be byte 32,
			// otherwise error 11 ends the check.
			if((svchk.m_iFlags&2)==0)
				return Misc.pfd_svchk_add_error(svchk,11);
			while(length>0)
			{
				if(b[pos]!=32)
					return Misc.pfd_svchk_add_error(svchk,11);
				length--;
				pos++;
			}
		}
		return svchk.m_iErrorCount;
	}

	/**
	 * Entry point for the DXKO record; same flow as pfd_svchk_a1_vosx, but sn and d are passed on
	 * to a1_dxko.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxko(int charset,int flags,byte b[],int sn, byte d[], String verarbDate) 
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_charset(charset,Misc.m_bytearrayDSKO,PFD_SVCHK_A1_DBFE_LENGTH);
		if(return_pfd_svchk_ds_ncsz.m_strarrayDbfe!=null)
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=1;
			return return_pfd_svchk_ds_ncsz;
		}
		svchk.m_iCharset=charset;
		svchk.m_iFlags=flags;
		try
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=a1_dxko(svchk,return_pfd_svchk_ds_ncsz,b,sn,d,verarbDate);
		}
		catch(Misc.PfdMaxErrorException e)
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=9;
		}
		if(return_pfd_svchk_ds_ncsz.m_iErrorCount!=0)
		{
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_write_error(svchk,A1Error.m_strPfdSvchkA1Error,PFD_SVCHK_A1_DBFE_LENGTH);
		}
		return return_pfd_svchk_ds_ncsz;
	}
		
	/**
	 * Validates the DXKO record at fixed offsets; a wrong length or non-blank excess returns error
	 * 36 at once, field errors go through A1_ADD_ERROR.
	 */
	static int a1_dxko(Misc.PFD_SVCHK svchk,Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz,byte b[],int refDataLength,byte datarefer[],String verarbDate) throws Misc.PfdMaxErrorException
	{
		int length=b.length;
		int pos=0;
		// Check length: shorter records only with flag 1 and at least the minimum length
		if(length!=A1_DSKO_LENGTH)
		{
			return_pfd_svchk_ds_ncsz.m_iDataLength=A1_DSKO_LENGTH;
			if(length<A1_DSKO_LENGTH)
			{
				if((svchk.m_iFlags&1)==0)
					return Misc.pfd_svchk_add_error(svchk,36);
				if(length<A1_DSKO_MIN_LENGTH)
					return Misc.pfd_svchk_add_error(svchk,36);
			}
		}
		// Record identifier
		if(Misc.pfd_svchk_cmp(b,pos,Misc.m_bytearrayDXKO,0,4)!=0)
			A1_ADD_ERROR(svchk,12);
		pos+=4;
		// Record type number
		if(Misc.pfd_svchk_get_int(b,pos,6)!=10000)
			A1_ADD_ERROR(svchk,13);
		pos+=6;
		// From here these fields must not be empty, each with its own error code.
		if(Misc.pfd_svchk_is_empty(b,pos,7))
			A1_ADD_ERROR(svchk,24);
		pos+=7;
		if(Misc.pfd_svchk_is_empty(b,pos,8))
			A1_ADD_ERROR(svchk,25);
		pos+=8;
		if(Misc.pfd_svchk_is_empty(b,pos,30))
			A1_ADD_ERROR(svchk,27);
		pos+=30;
		// These two 30-byte fields are not checked.
		pos+=30;
		pos+=30;
		if(Misc.pfd_svchk_is_empty(b,pos,10))
			A1_ADD_ERROR(svchk,28);
		pos+=10;
		if(Misc.pfd_svchk_is_empty(b,pos,34))
			A1_ADD_ERROR(svchk,29);
		pos+=34;
		// These 33 and 9 bytes are not checked.
		pos+=33;
		pos+=9;
		// Allowed values: 'M', 'W', 'X'
		if(b[pos]!=77&&b[pos]!=87&&b[pos]!=88)
			A1_ADD_ERROR(svchk,30);
		pos++;
		if(Misc.pfd_svchk_is_empty(b,pos,30))
			A1_ADD_ERROR(svchk,31);
		pos+=30;
		if(Misc.pfd_svchk_is_empty(b,pos,20))
			A1_ADD_ERROR(svchk,32);
		pos+=20;
		pos+=20;
		// 272 is the size of all fields before the e-mail address, so length now counts the bytes
		// from the e-mail field on.
		length-=272;
		// E-mail address, padded when the record is shorter
		byte b2[];
		// Example: a 400-byte record leaves 128 bytes, so the e-mail is read in place and 58 bytes
		// remain for the reserved area, which is then copied into a 100-byte buffer.
		if(length<70)
			b2=Misc.pfd_svchk_cpy(b,pos,length,70);
		else
			b2=null;
		// The three negative results map to errors 33, 34 and 35; any other result is accepted.
		int emailResult=Misc.pfd_svchk_email(b2==null?b:b2,b2==null?pos:0,70,svchk.m_iCharset);
		if(emailResult==-1)
			A1_ADD_ERROR(svchk,33);
		else if(emailResult==-2)
			A1_ADD_ERROR(svchk,34);
		else if(emailResult==-3)
			A1_ADD_ERROR(svchk,35);
		pos+=70;
		length-=70;
		// Reserved area, padded when the record is shorter
		byte b3[];
		if(length<100)
			b3=Misc.pfd_svchk_cpy(b,pos,length,100);
		else
			b3=null;
		if(!Misc.pfd_svchk_is_empty(b3==null?b:b3,b3==null?pos:0,100))
			A1_ADD_ERROR(svchk,14);
		pos+=100;
		length-=100;
		// Excess bytes only with flag 2 and only as blanks
		if(length>0)
		{
			if((svchk.m_iFlags&2)==0)
				return Misc.pfd_svchk_add_error(svchk,36);
			while(length>0)
			{
				if(b[pos]!=32)
					return Misc.pfd_svchk_add_error(svchk,36);
				length--;
				pos++;
			}
		}
		return svchk.m_iErrorCount;
	}

	/**
	 * Entry point for the NCSX record; same flow as pfd_svchk_a1_vosx, with the expected record
	 * count sn passed on to a1_ncsx.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_ncsx(int charset,int flags,byte b[],int length,byte b1[],String verarbDate,int sn) 
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_charset(charset,Misc.m_bytearrayNCSZ,PFD_SVCHK_A1_DBFE_LENGTH);
		if(return_pfd_svchk_ds_ncsz.m_strarrayDbfe!=null)
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=1;
			return return_pfd_svchk_ds_ncsz;
		}
		svchk.m_iCharset=charset;
		svchk.m_iFlags=flags;
		try
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=a1_ncsx(svchk,return_pfd_svchk_ds_ncsz,b,b1,sn);
		}
		catch(Misc.PfdMaxErrorException e)
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=9;
		}
		if(return_pfd_svchk_ds_ncsz.m_iErrorCount!=0)
		{
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_write_error(svchk,A1Error.m_strPfdSvchkA1Error,PFD_SVCHK_A1_DBFE_LENGTH);
		}
		return return_pfd_svchk_ds_ncsz;
	}
		
	/**
	 * Validates the NCSX record; a wrong length or non-blank excess returns error 957 at once,
	 * field errors go through A1_ADD_ERROR.
	 */
	static int a1_ncsx(Misc.PFD_SVCHK svchk,Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz,byte b[],byte b1[],int sn) throws Misc.PfdMaxErrorException
	{
		int pos=0;
		int length=b.length;
		// Check length: shorter records only with flag 1 and at least the minimum length
		if(length!=A1_NCSZ_LENGTH)
		{
			return_pfd_svchk_ds_ncsz.m_iDataLength=A1_NCSZ_LENGTH;
			if(length<A1_NCSZ_LENGTH)
			{
				if((svchk.m_iFlags&1)==0)
					return Misc.pfd_svchk_add_error(svchk,957);
				if(length<A1_NCSZ_MIN_LENGTH)
					return Misc.pfd_svchk_add_error(svchk,957);
			}
		}
		// Record identifier
		if(Misc.pfd_svchk_cmp(b,pos,Misc.m_bytearrayNCSX,0,4)!=0)
			A1_ADD_ERROR(svchk,952);
		pos+=4;
		// Record type number
		if(Misc.pfd_svchk_get_int(b,pos,6)!=10000)
			A1_ADD_ERROR(svchk,953);
		pos+=6;
		// Record count, compared with the expected count when one is given
		if(!Misc.pfd_svchk_is_num(b,pos,6))
			A1_ADD_ERROR(svchk,954);
		else if(sn!=0&&Misc.pfd_svchk_get_int(b,pos,6)!=sn)
			A1_ADD_ERROR(svchk,955);
		pos+=6;
		// 16 is the fixed part: identifier 4, type number 6, count 6.
		length-=16;
		// Reserved area, padded when the record is shorter
		byte b2[];
		// Example: a 60-byte record under flag 1 leaves 44 bytes, copied into a 100-byte buffer
		// for the reserved check.
		if(length<100)
			b2=Misc.pfd_svchk_cpy(b,pos,length,100);
		else
			b2=null;
		if(!Misc.pfd_svchk_is_empty(b2==null?b:b2,b2==null?pos:0,100))
			A1_ADD_ERROR(svchk,956);
		pos+=100;
		length-=100;
		// Excess bytes only with flag 2 and only as blanks
		if(length>0)
		{
			if((svchk.m_iFlags&2)==0)
				return Misc.pfd_svchk_add_error(svchk,957);
			while(length>0)
			{
				if(b[pos]!=32)
					return Misc.pfd_svchk_add_error(svchk,957);
				length--;
				pos++;
			}
		}
		return svchk.m_iErrorCount;
	}
	
	/**
	 * Entry point for the DXA1 record; same flow as pfd_svchk_a1_vosx, passing the reference
	 * length, reference data and processing date to a1_dxa1.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_a1_dxa1(int m_iCharset, int m_iFlags, byte[] data, int refDatLen,byte[] ReferData, String verarbDate)
	{
		Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();
		Misc.Return_pfd_svchk_ds_ncsz return_pfd_svchk_ds_ncsz = new Misc.Return_pfd_svchk_ds_ncsz();
		return_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_charset(m_iCharset,Misc.m_bytearrayDXA1,PFD_SVCHK_A1_DBFE_LENGTH);
		if(return_pfd_svchk_ds_ncsz.m_strarrayDbfe!=null)
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=1;
			return return_pfd_svchk_ds_ncsz;
		}
		svchk.m_iCharset=m_iCharset;
		svchk.m_iFlags=m_iFlags;
		try
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=a1_dxa1(svchk,return_pfd_svchk_ds_ncsz,data,refDatLen,ReferData,verarbDate);
		}
		catch(Misc.PfdMaxErrorException e)
		{
			return_pfd_svchk_ds_ncsz.m_iErrorCount=9;
		}
		if(return_pfd_svchk_ds_ncsz.m_iErrorCount!=0)
		{
			return_pfd_svchk_ds_ncsz.m_strarrayDbfe=Misc.pfd_svchk_write_error(svchk,A1Error.m_strPfdSvchkA1Error,PFD_SVCHK_A1_DBFE_LENGTH);
		}
		return return_pfd_svchk_ds_ncsz;
	}
}
