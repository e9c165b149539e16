package de.alsalin.svcheck;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

/**
 * Shared rules of the SV-Check classes: the error collector and the DBFE lines, byte-level field
 * helpers, dates and date arithmetic, number, name and address checks and the annex tables.
 * Records are byte arrays of single-byte characters. A check gets the array, an offset and a
 * length and looks at that window only. Dates are yyyymmdd ints and times hhmmss ints; -1 stands
 * for an unreadable value.
 */
public class Misc {

	/**
	 * At most 9 errors are collected per record, since the records count appended DBFE blocks in a
	 * single digit.
	 */
	public static final int PFD_SVCHK_MAX_ERROR = 9;

	/**
	 * Charset 1 is the one the checks name. It is read as ISO-8859-1 (Latin-1).
	 */
	public static final int PFD_SVCHK_CHARSET_1 = 1;

	/**
	 * State of one record check: charset and flags from the caller, and the error ids collected in
	 * order.
	 */
	public static class PFD_SVCHK {
		public int m_iCharset;
		public int m_iFlags;
		public int m_iErrorCount;
		public int[] m_iError = new int[PFD_SVCHK_MAX_ERROR];
	}

	/**
	 * Thrown by pfd_svchk_add_error when a 10th error is to be added. The public entry points
	 * catch it and report count 9.
	 */
	public static class PfdMaxErrorException extends Exception {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Result of a VOSZ check. m_iVFMM and the 49 bytes kept in m_bytearrayVoszData are handed to
	 * the checks of the records that follow.
	 */
	public static class Return_pfd_svchk_vosz {
		public int m_iErrorCount;
		public String[] m_strarrayDbfe;
		public int m_iDataLength;
		public int m_iVFMM;
		public byte[] m_bytearrayVoszData;
	}

	/**
	 * Result of a data record or NCSZ check. m_strarrayDbfe stays null when nothing failed.
	 */
	public static class Return_pfd_svchk_ds_ncsz {
		public int m_iErrorCount;
		public String[] m_strarrayDbfe;
		public int m_iDataLength;
	}

	/**
	 * Result of a DSAN check.
	 */
	public static class Return_pfd_svchk_dsan {
		public int m_iErrorCount;
		public String[] m_strarrayDbfe;
		public int m_iDataLength;
	}

	/**
	 * Processing date (yyyymmdd) and time (hhmmss), each -1 when unreadable.
	 */
	public static class Return_pfd_svchk_get_verarbdate {
		public int m_iVerarbDate;
		public int m_iVerarbTime;
	}

	/**
	 * Country code check: m_iReturn 0 or a negative code (-2 unknown), the significant length of
	 * the code and the address type (0 domestic).
	 */
	public static class Return_pfd_svchk_ldkz {
		public int m_iReturn;
		public int m_iLength;
		public int m_iAddressType;
	}

	/**
	 * Country code turned into the numeric state key.
	 */
	public static class Return_pfd_svchk_sasc_ldkz {
		public int m_iReturn;
		public int m_iSasc;
	}

	/**
	 * Versicherungsnummer check: m_iReturn 0 or a negative code, and the birth date from the
	 * number (filled on 0 only).
	 */
	public static class Return_pfd_svchk_svnr {
		public int m_iReturn;
		public int m_iGebDat;
	}

	/**
	 * Member number at a Versorgungswerk: m_iReturn 0 or a negative code, and the number of the
	 * Versorgungswerk.
	 */
	public static class Return_pfd_svchk_mnrbv {
		public int m_iReturn;
		public int m_iBVN;
	}

	/**
	 * Look-up of a UV number: found or not, and whether it belongs to another carrier.
	 */
	public static class Return_pfd_svchk_uv_db_uvbetrnr {
		public int m_iFound;
		public int m_iFremdGT;
	}

	/*
	 * Fixed values compared with record bytes. The name after m_bytearray is the value; '_' stands
	 * for a blank.
	 */
	public static final byte[] m_bytearray0000 = "0000".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray0000000000 = "0000000000".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray00000000000 = "00000000000".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray000000000000 = "000000000000".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray00000000000000 = "00000000000000".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray00000000000000000000 = "00000000000000000000".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray098 = "098".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray0B = "0B".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray17625773 = "17625773".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray1_0_0___ = "1 0 0   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray1_1_0___ = "1 1 0   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray1_2_0___ = "1 2 0   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray1_3_0___ = "1 3 0   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray3_0_0___ = "3 0 0   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray3_1_0___ = "3 1 0   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray3_2_0___ = "3 2 0   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray66666666 = "66666666".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray77777777 = "77777777".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray85417____ = "85417    ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray85427____ = "85427    ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray88888888 = "88888888".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray980 = "980".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray99147 = "99147".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray996 = "996".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray9999 = "9999".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray99999999 = "99999999".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayA07 = "A07".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayA08 = "A08".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayA09 = "A09".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayA1A = "A1A".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayA1S = "A1S".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAAGER = "AAGER".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGAAG = "AGAAG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGBPF = "AGBPF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGBPL = "AGBPL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGBVB = "AGBVB".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGBVD = "AGBVD".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGDAZ = "AGDAZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGDEU = "AGDEU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGEEL = "AGEEL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayAGTRV = "AGTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayARV = "ARV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayB04 = "B04".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayB06 = "B06".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBATRV = "BATRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBDTKV = "BDTKV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBESCH = "BESCH".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBFTDS = "BFTDS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBFTSO = "BFTSO".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBFTUE = "BFTUE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBTR = "BTR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBVAGD = "BVAGD".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBVTRV = "BVTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBWTRV = "BWTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayBZTRV = "BZTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayC01 = "C01".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAA = "DBAA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAE = "DBAE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAL = "DBAL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAN = "DBAN".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAP = "DBAP".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAT = "DBAT".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAU = "DBAU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAV = "DBAV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAW = "DBAW".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBAZ = "DBAZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBBE = "DBBE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBBF = "DBBF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBBG = "DBBG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBBM = "DBBM".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBBT = "DBBT".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBBV = "DBBV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBEE = "DBEE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBEU = "DBEU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBEZ = "DBEZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBFE = "DBFE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBFR = "DBFR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBFZ = "DBFZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBGA = "DBGA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBGB = "DBGB".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBGZ = "DBGZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBHE = "DBHE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBID = "DBID".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBKA = "DBKA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBKG = "DBKG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBKN = "DBKN".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBKS = "DBKS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBKV = "DBKV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBKZ = "DBKZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBLT = "DBLT".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBME = "DBME".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBMM = "DBMM".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBMS = "DBMS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBMU = "DBMU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBNA = "DBNA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBOA = "DBOA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBOS = "DBOS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBPA = "DBPA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBPS = "DBPS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBQD = "DBQD".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBQK = "DBQK".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBQV = "DBQV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBRA = "DBRA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBRB = "DBRB".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBRG = "DBRG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBS1 = "DBS1".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBS2 = "DBS2".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBS3 = "DBS3".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBS4 = "DBS4".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBS5 = "DBS5".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBSC = "DBSC".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBSE = "DBSE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBSF = "DBSF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBSO = "DBSO".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBSV = "DBSV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBTK = "DBTK".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBTN = "DBTN".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBUN = "DBUN".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBUV = "DBUV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBVA = "DBVA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBVF = "DBVF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBVK = "DBVK".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBVO = "DBVO".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBVR = "DBVR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBVS = "DBVS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBVT = "DBVT".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBWA = "DBWA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBWO = "DBWO".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBWS = "DBWS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBWW = "DBWW".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBZA = "DBZA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBZE = "DBZE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBZK = "DBZK".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDBZU = "DBZU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDEUEV = "DEUEV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSAE = "DSAE".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSAG = "DSAG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSAN = "DSAN".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSBD = "DSBD".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSBN = "DSBN".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSEK = "DSEK".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSER = "DSER".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSGM = "DSGM".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSKB = "DSKB".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSKK = "DSKK".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSKO = "DSKO".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSLA = "DSLA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSLW = "DSLW".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSME = "DSME".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSQU = "DSQU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSRA = "DSRA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSSM = "DSSM".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSST = "DSST".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSTBF = "DSTBF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSUM = "DSUM".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSVV = "DSVV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDSVZ = "DSVZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXA1 = "DXA1".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXAA = "DXAA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXAB = "DXAB".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXAR = "DXAR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXAV = "DXAV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXEB = "DXEB".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXKO = "DXKO".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayDXRR = "DXRR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayELFE_ = "ELFE ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayEUBP_ = "EUBP ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayFORMS = "FORMS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayGML57 = "GML57".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKSTKV = "KSTKV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKSTRV = "KSTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKTTRV = "KTTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVAAG = "KVAAG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVDAZ = "KVDAZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVDEU = "KVDEU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVDR = "KVDR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVNR = "KVNR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVNR_ = "KVNR ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVTBD = "KVTBD".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVTKS = "KVTKS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVTRV = "KVTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayKVTWL = "KVTWL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayLEIST = "LEIST".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayNCSX = "NCSX".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayNCSZ = "NCSZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayOFW = "OFW".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayPVTRV = "PVTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVA = "RVA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVBPF = "RVBPF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVBPL = "RVBPL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVSNR = "RVSNR".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTAG = "RVTAG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTBA = "RVTBA".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTBV = "RVTBV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTBW = "RVTBW".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTBZ = "RVTBZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTKS = "RVTKS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTKT = "RVTKT".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTKV = "RVTKV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTWL = "RVTWL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTZF = "RVTZF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayRVTZS = "RVTZS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearraySCG = "SCG".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearraySOTBF = "SOTBF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearraySUD = "SUD".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearraySVEEL = "SVEEL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayUETBF = "UETBF".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayUVTWL = "UVTWL".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayVOSX = "VOSX".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayVOSZ = "VOSZ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayWLTKV = "WLTKV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayWLTRV = "WLTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayWLTUV = "WLTUV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayYU = "YU".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayYU_ = "YU ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayZAHLS = "ZAHLS".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayZFTRV = "ZFTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayZSTRV = "ZSTRV".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayZUZA_ = "ZUZA ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearray___ = "   ".getBytes(StandardCharsets.US_ASCII);
	public static final byte[] m_bytearrayrvBEA = "rvBEA".getBytes(StandardCharsets.US_ASCII);

	/*
	 * Error collector and DBFE lines.
	 */

	/**
	 * Records iErrorId as the next error and returns the new count. The 9th error is stored and
	 * returns 9. A 10th is not stored; it throws PfdMaxErrorException.
	 */
	public static int pfd_svchk_add_error(PFD_SVCHK svchk, int iErrorId) throws PfdMaxErrorException {
		if( svchk.m_iErrorCount >= PFD_SVCHK_MAX_ERROR ) {
			throw new PfdMaxErrorException();
		}
		svchk.m_iError[svchk.m_iErrorCount] = iErrorId;
		svchk.m_iErrorCount++;
		return svchk.m_iErrorCount;
	}

	/**
	 * One DBFE line per recorded error, in the order recorded: "DBFE" and the table entry of the
	 * id, blank-padded (or cut) to iDbfeLength.
	 */
	public static String[] pfd_svchk_write_error(PFD_SVCHK svchk, String[] strarrayErrorTable, int iDbfeLength) {
		String[] strarrayDbfe = new String[svchk.m_iErrorCount];
		for( int i = 0; i < svchk.m_iErrorCount; i++ ) {
			strarrayDbfe[i] = pfd_svchk_dbfe_line("DBFE" + strarrayErrorTable[svchk.m_iError[i]], iDbfeLength);
		}
		return strarrayDbfe;
	}

	/**
	 * null when the charset can be used (only charset 1). Otherwise one DBFE line of iDbfeLength
	 * naming the record tag; the caller returns it with count 1.
	 */
	public static String[] pfd_svchk_charset(int iCharset, byte[] bytearrayRecordTag, int iDbfeLength) {
		if( iCharset == PFD_SVCHK_CHARSET_1 ) {
			return null;
		}
		String strTag = new String(bytearrayRecordTag, StandardCharsets.US_ASCII);
		return new String[] { pfd_svchk_dbfe_line("DBFE" + strTag + " Zeichensatz " + iCharset + " nicht unterstuetzt", iDbfeLength) };
	}

	// Pads with blanks or cuts to the DBFE width.
	static String pfd_svchk_dbfe_line(String strLine, int iDbfeLength) {
		StringBuilder sb = new StringBuilder(strLine);
		while( sb.length() < iDbfeLength ) {
			sb.append(' ');
		}
		sb.setLength(iDbfeLength);
		return sb.toString();
	}

	/*
	 * Byte-level helpers. Callers keep each window inside the array.
	 */

	/**
	 * memcmp: 0 when the len bytes are equal, else the difference of the first unequal bytes
	 * (unsigned).
	 */
	public static int pfd_svchk_cmp(byte[] a, int aOff, byte[] b, int bOff, int len) {
		for( int i = 0; i < len; i++ ) {
			int d = (a[aOff + i] & 0xff) - (b[bOff + i] & 0xff);
			if( d != 0 ) {
				return d;
			}
		}
		return 0;
	}

	/**
	 * A new array of iWidth bytes: up to len bytes from src at off, the rest blanks. src may be
	 * null with len 0, and len may be 0 or negative.
	 */
	public static byte[] pfd_svchk_cpy(byte[] src, int off, int len, int iWidth) {
		byte[] dst = new byte[iWidth];
		java.util.Arrays.fill(dst, (byte) ' ');
		int n = Math.min(len, iWidth);
		for( int i = 0; i < n; i++ ) {
			dst[i] = src[off + i];
		}
		return dst;
	}

	/** True when all len bytes are blanks. */
	public static boolean pfd_svchk_is_empty(byte[] b, int off, int len) {
		for( int i = 0; i < len; i++ ) {
			if( b[off + i] != ' ' ) {
				return false;
			}
		}
		return true;
	}

	/** True when all len bytes are the digits 0 to 9; a blank is not a digit. */
	public static boolean pfd_svchk_is_num(byte[] b, int off, int len) {
		for( int i = 0; i < len; i++ ) {
			if( b[off + i] < '0' || b[off + i] > '9' ) {
				return false;
			}
		}
		return true;
	}

	/** True when each of the len bytes is a digit or a blank. */
	public static boolean pfd_svchk_is_num_space(byte[] b, int off, int len) {
		for( int i = 0; i < len; i++ ) {
			if( b[off + i] != ' ' && (b[off + i] < '0' || b[off + i] > '9') ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when c is a letter of the charset. Charset 1 (Latin-1): A-Z, a-z and the letters
	 * 0xC0-0xFF except the signs 0xD7 and 0xF7.
	 */
	public static boolean pfd_svchk_is_allowed_alpha(byte c, int iCharset) {
		if( iCharset != PFD_SVCHK_CHARSET_1 ) {
			return false;
		}
		int i = c & 0xff;
		return (i >= 'A' && i <= 'Z') || (i >= 'a' && i <= 'z') || (i >= 0xC0 && i != 0xD7 && i != 0xF7);
	}

	/** Length of the field without its trailing blanks. */
	public static int pfd_svchk_string_length(byte[] b, int off, int len) {
		while( len > 0 && b[off + len - 1] == ' ' ) {
			len--;
		}
		return len;
	}

	/**
	 * Non-zero when the 4-byte block tag stands at off within the iRemaining bytes left; 0 when
	 * it does not, also when fewer than 4 bytes are left.
	 */
	public static int pfd_svchk_isdb(byte[] bytearrayTag, int iTagOff, byte[] data, int off, int iRemaining) {
		if( iRemaining < 4 || off < 0 || off + 4 > data.length ) {
			return 0;
		}
		return pfd_svchk_cmp(bytearrayTag, iTagOff, data, off, 4) == 0 ? 1 : 0;
	}

	/**
	 * Decimal value of the field, -1 when a byte is not a digit (a blank field too). Long fields
	 * are summed as long and capped at Integer.MAX_VALUE, so a numeric field is never -1 and a
	 * non-zero one never 0.
	 */
	public static int pfd_svchk_get_int(byte[] b, int off, int len) {
		long l = pfd_svchk_get_long(b, off, len);
		return l > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) l;
	}

	/** Decimal value of the field as long, -1 when a byte is not a digit. */
	public static long pfd_svchk_get_long(byte[] b, int off, int len) {
		if( len <= 0 || !pfd_svchk_is_num(b, off, len) ) {
			return -1L;
		}
		long l = 0L;
		for( int i = 0; i < len; i++ ) {
			l = l * 10 + (b[off + i] - '0');
			if( l > Long.MAX_VALUE / 100 ) {
				return Long.MAX_VALUE / 100;
			}
		}
		return l;
	}

	/*
	 * Processing date, dates, times and date arithmetic (yyyymmdd ints).
	 */

	/**
	 * Reads "JJJJMMTTHH24MISS". Date and time are each -1 when unreadable; a valid date with a
	 * missing or bad time gives the date and time -1. null takes the current date and time.
	 */
	public static Return_pfd_svchk_get_verarbdate pfd_svchk_get_verarbdate(String strVerarbDate) {
		Return_pfd_svchk_get_verarbdate r = new Return_pfd_svchk_get_verarbdate();
		if( strVerarbDate == null ) {
			LocalDateTime now = LocalDateTime.now();
			r.m_iVerarbDate = now.getYear() * 10000 + now.getMonthValue() * 100 + now.getDayOfMonth();
			r.m_iVerarbTime = now.getHour() * 10000 + now.getMinute() * 100 + now.getSecond();
			return r;
		}
		byte[] b = strVerarbDate.getBytes(StandardCharsets.ISO_8859_1);
		r.m_iVerarbDate = b.length >= 8 ? pfd_svchk_get_date(b, 0, 1) : -1;
		r.m_iVerarbTime = b.length >= 14 ? pfd_svchk_get_time(b, 8) : -1;
		return r;
	}

	/**
	 * Date JJJJMMTT (mode 1, 8 bytes) as yyyymmdd, -1 when not numeric or not a calendar date
	 * (00000000 too).
	 */
	public static int pfd_svchk_get_date(byte[] b, int off, int iMode) {
		int iDate = pfd_svchk_read_date(b, off, iMode);
		return pfd_svchk_is_date(iDate) ? iDate : -1;
	}

	/**
	 * Like pfd_svchk_get_date, but an all-zero date is absent and gives 0. Mode 3 reads a 6-byte
	 * JJJJMM and gives the first of that month.
	 */
	public static int pfd_svchk_get_date2(byte[] b, int off, int iMode) {
		int iDate = pfd_svchk_read_date(b, off, iMode);
		if( iDate == 0 ) {
			return 0;
		}
		return pfd_svchk_is_date(iDate) ? iDate : -1;
	}

	/**
	 * Birth date JJJJMMTT. Unlike pfd_svchk_get_date an unknown day (00), or unknown month and
	 * day (0000), is accepted, as in birth dates taken from a Versicherungsnummer.
	 */
	public static int pfd_svchk_get_gebdat(byte[] b, int off, int iMode) {
		int iDate = pfd_svchk_read_date(b, off, iMode);
		if( iDate <= 0 ) {
			return -1;
		}
		int iMonth = iDate / 100 % 100, iDay = iDate % 100;
		if( iDay == 0 && iMonth <= 12 && iDate / 10000 > 0 ) {
			return iDate;
		}
		return pfd_svchk_is_date(iDate) ? iDate : -1;
	}

	/** Time HHMMSS (6 bytes) as hhmmss, -1 when not numeric or not a time of day. */
	public static int pfd_svchk_get_time(byte[] b, int off) {
		int iTime = pfd_svchk_get_int(b, off, 6);
		if( iTime == -1 || iTime / 10000 > 23 || iTime / 100 % 100 > 59 || iTime % 100 > 59 ) {
			return -1;
		}
		return iTime;
	}

	// yyyymmdd from the field, -1 when not numeric; mode 3 is the 6-byte JJJJMM.
	static int pfd_svchk_read_date(byte[] b, int off, int iMode) {
		if( iMode == 3 ) {
			int iYm = pfd_svchk_get_int(b, off, 6);
			return iYm <= 0 ? iYm : iYm * 100 + 1;
		}
		return pfd_svchk_get_int(b, off, 8);
	}

	// True for a calendar date from year 1 on.
	static boolean pfd_svchk_is_date(int iDate) {
		int iYear = iDate / 10000, iMonth = iDate / 100 % 100, iDay = iDate % 100;
		return iDate > 0 && iYear > 0 && iMonth >= 1 && iMonth <= 12 && iDay >= 1 && iDay <= pfd_svchk_days(iYear, iMonth);
	}

	// Number of days of the month.
	static int pfd_svchk_days(int iYear, int iMonth) {
		switch( iMonth ) {
			case 2:
				return (iYear % 4 == 0 && iYear % 100 != 0) || iYear % 400 == 0 ? 29 : 28;
			case 4: case 6: case 9: case 11:
				return 30;
			default:
				return 31;
		}
	}

	// Moves the date by iMonths months; a day past the new month's end becomes its last day.
	// With bToEnd the result is the last day of the new month. -1 stays -1.
	static int pfd_svchk_add_months(int iDate, int iMonths, boolean bToEnd) {
		if( iDate <= 0 ) {
			return -1;
		}
		int m = iDate / 10000 * 12 + (iDate / 100 % 100 - 1) + iMonths;
		int iYear = m / 12, iMonth = m % 12 + 1;
		int iLast = pfd_svchk_days(iYear, iMonth);
		int iDay = bToEnd ? iLast : Math.min(iDate % 100, iLast);
		return iYear * 10000 + iMonth * 100 + iDay;
	}

	/** Same day one month later (the last day when that month is shorter). */
	public static int pfd_svchk_add_1month(int iDate) {
		return pfd_svchk_add_months(iDate, 1, false);
	}

	/** Last day of the month three months later. */
	public static int pfd_svchk_add_3months_to_end(int iDate) {
		return pfd_svchk_add_months(iDate, 3, true);
	}

	/** Same day 150 years earlier (29 February becomes the 28th). */
	public static int pfd_svchk_sub_150years(int iDate) {
		return pfd_svchk_add_months(iDate, -150 * 12, false);
	}

	/** Same day six months earlier, e.g. 20180815 gives 20180215. */
	public static int pfd_svchk_sub_6months(int iDate) {
		return pfd_svchk_add_months(iDate, -6, false);
	}

	/*
	 * Annex tables and contribution limits.
	 */

	/*
	 * Anlage 2: the Personengruppen keys, each with the processing date from which it is valid
	 * (0 = from the start of the list).
	 */
	static final int[][] m_iarrayAnl2Persgrp = {
		{101, 0}, {102, 0}, {103, 0}, {104, 0}, {105, 0}, {106, 0}, {107, 0}, {108, 0}, {109, 0},
		{110, 0}, {111, 0}, {112, 0}, {113, 0}, {114, 0}, {116, 0}, {118, 0}, {119, 0},
		{120, 20170101}, {121, 20111201}, {122, 20111201}, {123, 20111201}, {124, 0},
		{140, 0}, {141, 0}, {142, 0}, {143, 0}, {144, 20111201}, {149, 0}, {190, 0}
	};

	/** 0 when iPersGrp is an Anlage 2 person group valid on the date, else 1. */
	public static int pfd_svchk_is_anl2persgrp(int iPersGrp, int iVerarbDate) {
		for( int[] e : m_iarrayAnl2Persgrp ) {
			if( e[0] == iPersGrp && iVerarbDate >= e[1] ) {
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Tätigkeitsschlüssel of Anlage 5 (9 bytes). Bytes 5 to 7 blank: the old 5-digit key, valid
	 * only for a period that begins before 20111201 (iBeginn -1 = unknown); it gives 0. Otherwise
	 * the 9-digit key: occupation (5 digits, not 00000), school (1-4, 9), training (1-6, 9),
	 * temporary agency work (1, 2) and contract form (1-4); it gives 1. Errors: -1 old key not
	 * numeric, -2 old key after 20111130, -3 new key not numeric, -4 occupation 00000, -5 school,
	 * -6 training, -7 agency work, -8 contract form.
	 */
	public static int pfd_svchk_ttsc_anl5(byte[] b, int off, int iBeginn, int iEnde, int iGrund, int iCode) {
		if( pfd_svchk_is_empty(b, off + 5, 3) ) {
			if( !pfd_svchk_is_num(b, off, 5) ) {
				return -1;
			}
			if( iBeginn != -1 && iBeginn >= 20111201 ) {
				return -2;
			}
			return 0;
		}
		if( !pfd_svchk_is_num(b, off, 9) ) {
			return -3;
		}
		if( pfd_svchk_get_int(b, off, 5) == 0 ) {
			return -4;
		}
		byte c = b[off + 5];
		if( c != '1' && c != '2' && c != '3' && c != '4' && c != '9' ) {
			return -5;
		}
		c = b[off + 6];
		if( (c < '1' || c > '6') && c != '9' ) {
			return -6;
		}
		c = b[off + 7];
		if( c != '1' && c != '2' ) {
			return -7;
		}
		c = b[off + 8];
		if( c < '1' || c > '4' ) {
			return -8;
		}
		return 1;
	}

	/*
	 * Beitragsbemessungsgrenze of the health insurance per year, in cents per year (the same in
	 * East and West). Years before the first entry take the first, later years the last.
	 */
	static final long[][] m_larrayKvbbg = {
		{2003, 4140000L}, {2004, 4185000L}, {2005, 4230000L}, {2006, 4275000L}, {2007, 4275000L},
		{2008, 4320000L}, {2009, 4410000L}, {2010, 4500000L}, {2011, 4455000L}, {2012, 4590000L},
		{2013, 4725000L}, {2014, 4860000L}, {2015, 4950000L}, {2016, 5085000L}, {2017, 5220000L},
		{2018, 5310000L}, {2019, 5445000L}, {2020, 5625000L}, {2021, 5805000L}, {2022, 5805000L},
		{2023, 5985000L}, {2024, 6210000L}, {2025, 6615000L}
	};

	/**
	 * Yearly KV-Beitragsbemessungsgrenze in cents, the unit of the amounts the callers compare
	 * it with. bOst is accepted for the Rechtskreis; the limit is the same in both.
	 */
	public static long pfd_svchk_get_kvbbg(int iYear, boolean bOst) {
		long l = m_larrayKvbbg[0][1];
		for( long[] e : m_larrayKvbbg ) {
			if( iYear >= e[0] ) {
				l = e[1];
			}
		}
		return l;
	}
}
