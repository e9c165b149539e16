package de.alsalin.svcheck;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;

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
	 * (0 = from the start of the list). The 150 and the 2xx and 3xx groups are those DuaCheck
	 * names.
	 */
	static final int[][] m_iarrayAnl2Persgrp = {
		{101, 0}, {102, 0}, {103, 0}, {104, 0}, {105, 0}, {106, 0}, {107, 0}, {108, 0}, {109, 0},
		{110, 0}, {111, 0}, {112, 0}, {113, 0}, {114, 0}, {116, 0}, {118, 0}, {119, 0},
		{120, 20170101}, {121, 20111201}, {122, 20111201}, {123, 20111201}, {124, 0}, {127, 0},
		{140, 0}, {141, 0}, {142, 0}, {143, 0}, {144, 20111201}, {149, 0}, {150, 0}, {190, 0},
		{201, 0}, {202, 0}, {203, 0}, {204, 0}, {205, 0}, {207, 0}, {208, 0}, {209, 0}, {210, 0},
		{301, 0}, {302, 0}, {303, 0}, {304, 0}, {305, 0}, {306, 0}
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

	/*
	 * Numbers of employers, institutions and insured persons.
	 */

	/*
	 * Anlage 17: numbers of the health insurance side that the callers name as fixed partners.
	 * With flag 4 the test numbers of the DEUDAT (99300001, 99300222) take their place.
	 */
	static final int[] m_iarrayAnl17 = { 33868451, 98000006, 98094032 };

	/* Test numbers of the procedure test (evpt) that the callers accept under flag 4. */
	static final int[] m_iarrayEvpt = { 99300001, 99300222, 99300330, 99300410, 99300460, 99300900, 99300933 };

	/*
	 * Berufsständische Versorgungswerke: pairs {Versorgungswerk number, Betriebsnummer}. The
	 * callers reveal no entry (66667777 is the Datenannahmestelle itself, which they test apart),
	 * and none is known for certain, so the list is empty.
	 */
	static final int[][] m_iarrayBv = {};

	/**
	 * Betriebsnummer of len bytes: the number, or 100000000 plus the seven digits when the first
	 * byte is 'A' (special numbers, see pfd_svchk_special_betrnr); -1 when unreadable.
	 */
	public static int pfd_svchk_get_bbnr(byte[] b, int off, int len) {
		if( len < 2 ) {
			return -1;
		}
		if( b[off] == 'A' ) {
			if( !pfd_svchk_is_num(b, off + 1, len - 1) ) {
				return -1;
			}
			return 100000000 + pfd_svchk_get_int(b, off + 1, len - 1);
		}
		return pfd_svchk_get_int(b, off, len);
	}

	/**
	 * Betriebsnummer check: 0 valid, -1 not an 8-digit number (also an 'A' number), -2 wrong
	 * check digit. The check digit: the first 7 digits weighted 1,2,1,2,1,2,1, the cross sums of
	 * the products added, the sum mod 10 or the last digit of that plus 5 is the 8th digit. Flag 4
	 * also accepts Zahlstellennummern (first three digits 106-108).
	 */
	public static int pfd_svchk_betrnr(int bbnr, long lFlags, int iVerarbDate) {
		if( bbnr <= 0 || bbnr > 99999999 ) {
			return -1;
		}
		if( (lFlags & 4) != 0 && bbnr / 100000 >= 106 && bbnr / 100000 <= 108 ) {
			return 0;
		}
		int iSum = 0;
		int iRest = bbnr / 10;
		// digits 7 down to 1; digit 7 has weight 1, digit 6 weight 2, ...
		for( int i = 7; i >= 1; i-- ) {
			int iProd = (iRest % 10) * (i % 2 == 0 ? 2 : 1);
			iSum += iProd / 10 + iProd % 10;
			iRest /= 10;
		}
		return iSum % 10 == bbnr % 10 || (iSum + 5) % 10 == bbnr % 10 ? 0 : -2;
	}

	/**
	 * Special Betriebsnummer ('A' and seven digits, as pfd_svchk_get_bbnr gives it): 0 valid, -1
	 * not an 'A' number or the seven digits all zero. iOpt does not change the rule.
	 */
	public static int pfd_svchk_special_betrnr(int bbnr, int iOpt) {
		if( bbnr <= 100000000 || bbnr > 109999999 ) {
			return -1;
		}
		return 0;
	}

	/**
	 * True when the number is in the Anlage 17 list, or with flag 4 one of the DEUDAT test
	 * numbers.
	 */
	public static boolean pfd_svchk_is_anl17bbnr(int bbnr, int iVerarbDate, int iFlags) {
		if( (iFlags & 4) != 0 && (bbnr == 99300001 || bbnr == 99300222) ) {
			return true;
		}
		return pfd_svchk_nm_in(m_iarrayAnl17, bbnr);
	}

	/** True when the number is a test number of the procedure test. */
	public static boolean pfd_svchk_is_evpt_bbnr(int bbnr) {
		return pfd_svchk_nm_in(m_iarrayEvpt, bbnr);
	}

	/**
	 * Krankenversichertennummer at off (10 bytes): 0 valid, -1 not a letter A-Z and 9 digits, -2
	 * wrong check digit. The letter becomes its 2-digit place in the alphabet (A = 01); these 2
	 * and the next 8 digits are weighted 1,2,1,2,..., the cross sums of the products added, the
	 * sum mod 10 is the 10th byte.
	 */
	public static int pfd_svchk_kvnr(byte[] b, int off) {
		if( b[off] < 'A' || b[off] > 'Z' || !pfd_svchk_is_num(b, off + 1, 9) ) {
			return -1;
		}
		int iLetter = b[off] - 'A' + 1;
		int[] iarrayDigit = new int[10];
		iarrayDigit[0] = iLetter / 10;
		iarrayDigit[1] = iLetter % 10;
		for( int i = 0; i < 8; i++ ) {
			iarrayDigit[i + 2] = b[off + 1 + i] - '0';
		}
		int iSum = 0;
		for( int i = 0; i < 10; i++ ) {
			int iProd = iarrayDigit[i] * (i % 2 == 0 ? 1 : 2);
			iSum += iProd / 10 + iProd % 10;
		}
		return iSum % 10 == b[off + 9] - '0' ? 0 : -2;
	}

	/*
	 * Area numbers (Bereichsnummern) of the pension insurance carriers. The special areas 00,
	 * 41, 77, 83-88, 91, 92, 94 are not in it; their numbers go through pfd_svchk_svnr_interim.
	 */
	static final int[] m_iarrayBereichsnr = {
		2, 3, 4, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25, 26, 28, 29, 38, 39, 40,
		42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65,
		66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 78, 79, 80, 81, 82, 89
	};

	/* Weights of the 12 digits of a Versicherungsnummer (the letter counts as 2 digits). */
	static final int[] m_iarraySvnrWeight = { 2, 1, 2, 5, 7, 1, 2, 1, 2, 1, 2, 1 };

	// Check digit of a Versicherungsnummer: the 8 digits, the letter as its 2-digit place in the
	// alphabet and the 2 serial digits weighted by m_iarraySvnrWeight; the cross sums of the
	// products added, mod 10.
	private static int pfd_svchk_vsnr_pz(byte[] b, int off) {
		int iLetter = b[off + 8] - 'A' + 1;
		int iSum = 0;
		for( int i = 0; i < 12; i++ ) {
			int iDigit = i < 8 ? b[off + i] - '0' : i == 8 ? iLetter / 10 : i == 9 ? iLetter % 10 : b[off + i - 1] - '0';
			int iProd = iDigit * m_iarraySvnrWeight[i];
			iSum += iProd / 10 + iProd % 10;
		}
		return iSum % 10;
	}

	/**
	 * Versicherungsnummer (12 bytes: area 2, birth date TTMMJJ, initial letter, serial 2, check
	 * digit). m_iReturn: 0 valid, -1 malformed, -2 area number not allowed, -3 birth date invalid
	 * (day 00 and month 00 stand for unknown), -4 wrong check digit. m_iGebDat (yyyymmdd, day or
	 * month may be 00) is filled on 0 only; the century is the one that puts the year not after
	 * the processing date (today when 0). iMode does not change the rules.
	 */
	public static Return_pfd_svchk_svnr pfd_svchk_svnr(byte[] b, int off, int iMode, int iVerarbDate) {
		Return_pfd_svchk_svnr r = new Return_pfd_svchk_svnr();
		if( !pfd_svchk_is_num(b, off, 8) || b[off + 8] < 'A' || b[off + 8] > 'Z' || !pfd_svchk_is_num(b, off + 9, 3) ) {
			r.m_iReturn = -1;
			return r;
		}
		if( !pfd_svchk_nm_in(m_iarrayBereichsnr, pfd_svchk_get_int(b, off, 2)) ) {
			r.m_iReturn = -2;
			return r;
		}
		int iDay = pfd_svchk_get_int(b, off + 2, 2);
		int iMonth = pfd_svchk_get_int(b, off + 4, 2);
		int iYear = 2000 + pfd_svchk_get_int(b, off + 6, 2);
		int iRefYear = iVerarbDate > 0 ? iVerarbDate / 10000 : LocalDate.now().getYear();
		if( iYear > iRefYear ) {
			iYear -= 100;
		}
		if( iMonth > 12 || iDay > (iMonth == 0 ? 31 : YearMonth.of(iYear, iMonth).lengthOfMonth()) ) {
			r.m_iReturn = -3;
			return r;
		}
		if( pfd_svchk_vsnr_pz(b, off) != b[off + 11] - '0' ) {
			r.m_iReturn = -4;
			return r;
		}
		r.m_iGebDat = iYear * 10000 + iMonth * 100 + iDay;
		return r;
	}

	/**
	 * Member number at a berufsständisches Versorgungswerk, read on 17 bytes: the first 2 digits
	 * are the number of the Versorgungswerk, then the member number, left-aligned. m_iReturn: 0
	 * valid, -1 no Versorgungswerk number (not 2 digits or 00), -2 member number empty, not
	 * left-aligned or with a byte other than a letter, digit, blank, '-', '/' or '.'. m_iBVN is the
	 * Versorgungswerk number, -1 on -1.
	 */
	public static Return_pfd_svchk_mnrbv pfd_svchk_mnrbv(byte[] b, int off) {
		Return_pfd_svchk_mnrbv r = new Return_pfd_svchk_mnrbv();
		int iBvn = pfd_svchk_get_int(b, off, 2);
		if( iBvn <= 0 ) {
			r.m_iReturn = -1;
			r.m_iBVN = -1;
			return r;
		}
		r.m_iBVN = iBvn;
		if( pfd_svchk_is_empty(b, off + 2, 15) || b[off + 2] == ' ' || pfd_svchk_nm_illegal(b, off + 2, 15, PFD_SVCHK_CHARSET_1, " -/.0123456789") ) {
			r.m_iReturn = -2;
		}
		return r;
	}

	/**
	 * Versorgungswerk number of the Betriebsnummer, -1 when the number is not a Versorgungswerk.
	 * The flags do not change the look-up.
	 */
	public static int pfd_bv_get_bvn(int bbnr, int iFlags) {
		for( int[] e : m_iarrayBv ) {
			if( e[1] == bbnr ) {
				return e[0];
			}
		}
		return -1;
	}

	/*
	 * Names.
	 */

	/* First names that stand for an unknown person (compared without case). */
	static final String[] m_strarrayFiktVona = {
		"UNBEKANNT", "NICHT BEKANNT", "VORNAME", "OHNE VORNAME", "KEIN VORNAME", "OHNE", "KEINER", "NN", "N.N.", "N. N."
	};

	/* Anlage 6 Gemeinsames Rundschreiben: Vorsatzwörter (compared without case). */
	static final String[] m_strarrayVosa = {
		"a", "aan", "aan de", "aan den", "aan der", "aan het", "aan t", "af", "al", "am", "am de", "an", "an de",
		"an den", "an der", "auf", "auf dem", "auf den", "auf der", "auf'm", "aus", "aus dem", "aus den",
		"aus der", "b.", "bei", "bei der", "bin", "d'", "da", "dal", "dalla", "das", "de", "de la", "de las",
		"de le", "de les", "de los", "de van der", "del", "della", "dem", "den", "der", "des", "di", "do",
		"dos", "du", "el", "en", "et", "from", "im", "in", "in de", "in den", "in der", "in het", "l'", "la",
		"las", "le", "les", "lo", "los", "of", "op", "op de", "op den", "op gen", "op het", "op ten", "ten",
		"ter", "thor", "to", "tom", "toe", "unter", "van", "van de", "van den", "van der", "van gen",
		"van het", "van la", "van ter", "vom", "von", "von dem", "von den", "von der", "von und zu", "vor",
		"vor dem", "vor den", "vor der", "y", "zu", "zum", "zur"
	};

	/* Anlage 7 Gemeinsames Rundschreiben: Namenszusätze (compared without case). */
	static final String[] m_strarrayNazu = {
		"Bar", "Baron", "Baroness", "Baronin", "Edle", "Edler", "Erbgraf", "Erbgräfin", "Erbprinz",
		"Erbprinzessin", "Freifrau", "Freiherr", "Freiin", "Frfr.", "Frhr.", "Fürst", "Fürstin", "Gf.",
		"Graf", "Gräfin", "Großherzog", "Großherzogin", "Herzog", "Herzogin", "Jonkheer", "Junker",
		"Landgraf", "Landgräfin", "Markgraf", "Markgräfin", "Prinz", "Prinzessin", "Ritter"
	};

	/**
	 * Family name (30 bytes). 0 valid, 1 '+' alone (name not known). Errors: -1 empty, -2 several
	 * special characters or blanks in a row, -3 begins with 3 equal letters, -4 blank before or
	 * after a hyphen, -5 character not allowed, -6 more than 2 digits, -7 2 digits not next to each
	 * other, -8 no blank before a digit, -9 begins with a character not allowed, -10 ends with a
	 * character not allowed, -11 '+' not alone in the first place.
	 */
	public static int pfd_svchk_fmna(byte[] b, int off, int len, int iCharset, int iVerarbDate, int iVerfahren) {
		int n = pfd_svchk_string_length(b, off, len);
		int iRet = pfd_svchk_nm_plus(b, off, n);
		if( iRet == 0 ) {
			iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'0123456789", false, ".0123456789", new int[] { -5, -9, -10, -4, 0, -2, -3 });
		}
		if( iRet != 0 ) {
			return iRet;
		}
		int iDigits = 0, iFirst = -1;
		for( int i = 0; i < n; i++ ) {
			if( pfd_svchk_nm_digit(b[off + i]) ) {
				if( iFirst == -1 ) {
					iFirst = i;
				}
				iDigits++;
			}
		}
		if( iDigits > 2 ) {
			return -6;
		}
		if( iDigits == 2 && !pfd_svchk_nm_digit(b[off + iFirst + 1]) ) {
			return -7;
		}
		if( iDigits > 0 && b[off + iFirst - 1] != ' ' ) {
			return -8;
		}
		return 0;
	}

	/**
	 * First name (30 bytes); bSameAsFmna tells that it equals the family name. 0 valid, 1 '+'
	 * alone. Errors: -1 empty, -2 several special characters or blanks in a row, -3 begins with 3
	 * equal letters, -4 blank before or after a hyphen, -5 character not allowed (digits too), -6
	 * first character not a letter, -7 last character not a letter or '.', -8 same as the family
	 * name, -9 fictitious first name, -11 '+' not alone in the first place.
	 */
	public static int pfd_svchk_vona(byte[] b, int off, int len, boolean bSameAsFmna, int iCharset, int iVerarbDate, int iVerfahren) {
		int n = pfd_svchk_string_length(b, off, len);
		int iRet = pfd_svchk_nm_plus(b, off, n);
		if( iRet == 0 ) {
			iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'", false, ".", new int[] { -5, -6, -7, -4, 0, -2, -3 });
		}
		if( iRet != 0 ) {
			return iRet;
		}
		if( pfd_svchk_nm_in_table(m_strarrayFiktVona, b, off, n) ) {
			return -9;
		}
		return bSameAsFmna ? -8 : 0;
	}

	/**
	 * Vorsatzwort (20 bytes), may be empty. Errors: -1 several special characters or blanks in a
	 * row, -2 character not allowed, -3 does not begin with a letter, -4 a '.' without a letter
	 * before it, -5 not in Anlage 6.
	 */
	public static int pfd_svchk_vosa(byte[] b, int off, int len, int iCharset) {
		return pfd_svchk_nm_vosa_nazu(b, off, len, iCharset, m_strarrayVosa);
	}

	/**
	 * Namenszusatz (20 bytes), may be empty. Errors as pfd_svchk_vosa, -5 not in Anlage 7.
	 */
	public static int pfd_svchk_nazu(byte[] b, int off, int len, int iCharset) {
		return pfd_svchk_nm_vosa_nazu(b, off, len, iCharset, m_strarrayNazu);
	}

	/**
	 * Title (20 bytes), may be empty. Errors: -1 several special characters or blanks in a row, -2
	 * begins with 3 equal letters, -3 blank before or after a hyphen, -4 character not allowed, -5
	 * does not begin with a letter, -6 a '.' without a letter before it, -7 does not end with a
	 * letter, '.' or ')'.
	 */
	public static int pfd_svchk_titel(byte[] b, int off, int len, int iCharset) {
		int n = pfd_svchk_string_length(b, off, len);
		return pfd_svchk_nm_rules(b, off, n, iCharset, " -.'(),/", false, ".)", new int[] { -4, -5, -7, -3, -6, -1, -2 });
	}

	/*
	 * Addresses and free text.
	 */

	/**
	 * Street (33 bytes). Empty is an error (-1) only for a domestic address (type 0). Errors: -2
	 * does not begin with a letter or digit, -3 several special characters or blanks in a row, -4
	 * begins with 3 equal letters, -5 character not allowed, -6 blank before or after a hyphen, -7
	 * a '.' without a letter or digit before it, -8 does not end with a letter, digit, '.' or ')',
	 * -9 a post office box (Postfach) instead of a street, -10 no letter at all.
	 */
	public static int pfd_svchk_str(byte[] b, int off, int len, int iAddressType, int iCharset, int iVerarbDate) {
		int n = pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return iAddressType == 0 ? -1 : 0;
		}
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/,()&0123456789", true, ".)0123456789", new int[] { -5, -2, -8, -6, -7, -3, -4 });
		if( iRet != 0 ) {
			return iRet;
		}
		if( pfd_svchk_nm_letters(b, off, n, iCharset) == 0 ) {
			return -10;
		}
		if( pfd_svchk_nm_string(b, off, n).toUpperCase().startsWith("POSTFACH") ) {
			return -9;
		}
		return 0;
	}

	/**
	 * House number (9 bytes), may be empty. Errors: -1 character not allowed, -2 several special
	 * characters or blanks in a row, -3 does not begin with a digit, -4 begins with a blank.
	 */
	public static int pfd_svchk_hausnr(byte[] b, int off, int len, int iCharset) {
		int n = pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return 0;
		}
		if( b[off] == ' ' ) {
			return -4;
		}
		if( pfd_svchk_nm_illegal(b, off, n, iCharset, " -/.,0123456789") ) {
			return -1;
		}
		if( pfd_svchk_nm_multi(b, off, n, iCharset) ) {
			return -2;
		}
		if( !pfd_svchk_nm_digit(b[off]) ) {
			return -3;
		}
		return 0;
	}

	/**
	 * Address supplement (40 bytes), may be empty. Errors: -1 several special characters or blanks
	 * in a row, -2 character not allowed, -3 does not begin with a letter or digit, -4 a '.'
	 * without a letter or digit before it, -5 does not end with a letter, digit, '.' or ')'.
	 */
	public static int pfd_svchk_adrzus(byte[] b, int off, int len, int iCharset) {
		int n = pfd_svchk_string_length(b, off, len);
		return pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/,()&0123456789", true, ".)0123456789", new int[] { -2, -3, -5, 0, -4, -1, 0 });
	}

	/**
	 * Postcode (10 bytes) for the alphabetic country code in ldkz (its first ldkzLen bytes; null
	 * or length 0 = none). Domestic (no code or "D"): 5 digits, not beginning with "00", the rest
	 * blank. Errors: -1 empty, -2 not a valid domestic postcode, and for a foreign one -3
	 * character other than a letter, digit, blank or '-', -4 several blanks or hyphens in a row, -5
	 * does not begin with a letter or digit.
	 */
	public static int pfd_svchk_plz(byte[] b, int off, int len, byte[] ldkz, int ldkzOff, int ldkzLen, int iCharset, int iVerarbDate) {
		int n = pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -1;
		}
		if( ldkz == null || ldkzLen <= 0 || (ldkzLen == 1 && ldkz[ldkzOff] == 'D') ) {
			if( n != 5 || !pfd_svchk_is_num(b, off, 5) || (b[off] == '0' && b[off + 1] == '0') ) {
				return -2;
			}
			return 0;
		}
		return pfd_svchk_nm_rules(b, off, n, iCharset, " -0123456789", true, "", new int[] { -3, -5, 0, 0, 0, -4, 0 });
	}

	/**
	 * Place (34 bytes). Errors: -11 empty, -2 several special characters or blanks in a row, -3
	 * begins with 3 equal letters, -4 blank before or after a hyphen, -5 character not allowed, -6
	 * does not begin with a letter, -7 does not end with a letter, digit, '.' or ')', -8 a '.'
	 * without a letter before it, -9 a digit in a domestic place (address type 0), -10 fewer
	 * than 2 letters.
	 */
	public static int pfd_svchk_ort(byte[] b, int off, int len, int iAddressType, int iCharset) {
		int n = pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -11;
		}
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/(),0123456789", false, ".)0123456789", new int[] { -5, -6, -7, -4, -8, -2, -3 });
		if( iRet != 0 ) {
			return iRet;
		}
		if( iAddressType == 0 && pfd_svchk_nm_has_digit(b, off, n) ) {
			return -9;
		}
		return pfd_svchk_nm_letters(b, off, n, iCharset) < 2 ? -10 : 0;
	}

	/**
	 * Place (34 bytes) for a numeric state key (0 = Germany, -1 unreadable). Errors: -5 empty, -2
	 * several special characters or blanks in a row, -3 begins with 3 equal letters, -4 blank
	 * before or after a hyphen, -6 character not allowed, -9 a digit in a place in Germany, -12
	 * does not begin with a letter.
	 */
	public static int pfd_svchk_ort2(byte[] b, int off, int len, int iCharset, int iKey, int iVerarbDate) {
		int n = pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -5;
		}
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'/(),0123456789", false, "", new int[] { -6, -12, 0, -4, 0, -2, -3 });
		if( iRet != 0 ) {
			return iRet;
		}
		return iKey == 0 && pfd_svchk_nm_has_digit(b, off, n) ? -9 : 0;
	}

	/**
	 * E-mail address (70 bytes). Errors: -1 empty, -2 a byte other than an ASCII letter, digit or
	 * one of . _ - + @ (a blank inside too), -3 not local part '@' domain with a '.' in the domain,
	 * or a '.' at the start, at the end or twice in a row.
	 */
	public static int pfd_svchk_email(byte[] b, int off, int len, int iCharset) {
		int n = pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -1;
		}
		String s = pfd_svchk_nm_string(b, off, n);
		for( int i = 0; i < n; i++ ) {
			char c = s.charAt(i);
			if( !(c >= 'A' && c <= 'Z') && !(c >= 'a' && c <= 'z') && !(c >= '0' && c <= '9') && "._-+@".indexOf(c) < 0 ) {
				return -2;
			}
		}
		int iAt = s.indexOf('@');
		if( iAt < 1 || iAt != s.lastIndexOf('@') || iAt == n - 1 ) {
			return -3;
		}
		String strDomain = s.substring(iAt + 1);
		if( strDomain.indexOf('.') < 0 || s.startsWith(".") || s.endsWith(".") || s.contains("..")
				|| s.contains(".@") || s.contains("@.") ) {
			return -3;
		}
		return 0;
	}

	/**
	 * Free text or Aktenzeichen: 0 when every byte is a letter of the charset, a digit, a blank or
	 * one of . , - / ( ) & + ' : ; ? ! " % * = _ @ #, else -1. A blank field passes.
	 */
	public static int pfd_svchk_azvu(byte[] b, int off, int len, int iCharset) {
		return pfd_svchk_nm_illegal(b, off, len, iCharset, " .,-/()&+':;?!\"%*=_@#0123456789") ? -1 : 0;
	}

	/*
	 * Alphabetic country codes (Länderkennzeichen) that the address blocks carry: every code of
	 * Anlage 8 of the Gemeinsames Rundschreiben DEÜV ("Staatsangehörigkeit und Länderkennzeichen
	 * für Auslandsanschriften"), among them the obsolete YU, SCG and SUD that the callers reject
	 * themselves, further codes as on vehicles (e.g. AZ, KZ, RKS), and OFW (no fixed abode).
	 */
	static final String[] m_strarrayLdkz = {
		"A", "AFG", "AGO", "AJ", "AL", "AND", "ANG", "ANT", "AQ", "AQU", "ARM", "AS", "ASE", "AU", "AUS",
		"AW", "AX", "AZ", "B", "BD", "BDS", "BER", "BF", "BG", "BH", "BHT", "BIH", "BIO", "BJ", "BL", "BOL",
		"BQ", "BR", "BRN", "BRU", "BS", "BV", "BY", "C", "CAM", "CC", "CDN", "CH", "CHD", "CI", "CL", "CO",
		"COI", "CP", "CR", "CV", "CW", "CX", "CY", "CZ", "D", "DK", "DOM", "DSC", "DY", "DZ", "E", "EAK",
		"EAT", "EAU", "EC", "EH", "ER", "ERI", "ES", "EST", "ET", "ETH", "F", "FAL", "FG", "FIN", "FJI",
		"FL", "FP", "FR", "GAB", "GB", "GBA", "GBG", "GBJ", "GBM", "GBZ", "GCA", "GE", "GEO", "GG", "GH",
		"GIB", "GR", "GRO", "GS", "GUA", "GUB", "GUM", "GUY", "H", "HCA", "HEL", "HK", "HKG", "HM", "HR",
		"HV", "I", "IL", "IND", "IO", "IR", "IRL", "IRQ", "IS", "J", "JA", "JE", "JOR", "K", "KAI", "KAN",
		"KAS", "KIB", "KIS", "KOM", "KOR", "KOS", "KS", "KSA", "KWT", "KZ", "L", "LAO", "LAR", "LB", "LS",
		"LT", "LV", "M", "MA", "MAC", "MAL", "MAN", "MAO", "MAR", "MAT", "MAY", "MC", "MD", "MEX", "MF",
		"MGL", "MIK", "MK", "MNE", "MOC", "MON", "MOT", "MOZ", "MS", "MW", "MYA", "N", "NAM", "NAU", "NEP",
		"NF", "NIC", "NIU", "NKA", "NL", "NLA", "NMA", "NZ", "OFW", "OM", "OTI", "P", "PA", "PAL", "PE",
		"PIE", "PIN", "PIT", "PK", "PL", "PNG", "PRI", "PSE", "PY", "Q", "QAT", "RA", "RB", "RC", "RCA",
		"RCB", "RCH", "REU", "RG", "RH", "RI", "RIM", "RKS", "RL", "RM", "RMM", "RN", "RO", "ROK", "ROU",
		"RP", "RSM", "RU", "RUS", "RWA", "S", "SAU", "SCG", "SCN", "SD", "SDN", "SGP", "SJ", "SK", "SLO",
		"SME", "SN", "SO", "SOL", "SP", "SRB", "SSD", "STP", "SUD", "SWA", "SWZ", "SX", "SY", "SYR", "T",
		"TAD", "TF", "TG", "TJ", "TM", "TN", "TOK", "TON", "TR", "TT", "TUC", "TUR", "TUV", "TWN", "UA",
		"UAE", "UM", "USA", "USB", "UZ", "V", "VAN", "VN", "WAG", "WAL", "WAN", "WD", "WF", "WG", "WL",
		"WS", "WV", "YE", "YEM", "YU", "YV", "Z", "ZA", "ZRE", "ZW"
	};

	/**
	 * Alphabetic country code (len bytes, left-aligned). m_iReturn: 0 known, -1 empty, -2 unknown.
	 * m_iLength is the length without trailing blanks. m_iAddressType: 0 domestic ("D" or empty),
	 * 2 no fixed abode (OFW), 1 any other.
	 */
	public static Return_pfd_svchk_ldkz pfd_svchk_ldkz(byte[] b, int off, int len, int iVerarbDate) {
		Return_pfd_svchk_ldkz r = new Return_pfd_svchk_ldkz();
		int n = pfd_svchk_string_length(b, off, len);
		r.m_iLength = n;
		if( n == 0 ) {
			r.m_iReturn = -1;
			return r;
		}
		String s = pfd_svchk_nm_string(b, off, n);
		r.m_iAddressType = s.equals("D") ? 0 : s.equals("OFW") ? 2 : 1;
		r.m_iReturn = -2;
		for( String strLdkz : m_strarrayLdkz ) {
			if( strLdkz.equals(s) ) {
				r.m_iReturn = 0;
				break;
			}
		}
		return r;
	}

	/*
	 * Numeric state keys (Staatsangehörigkeitsschlüssel): every key of the Staatsangehörigkeit
	 * list of the Statistisches Bundesamt (000 Germany, the states, 997 stateless, 998 unclear,
	 * 999 not given) but 910 (for internal use), and the keys the callers name beyond it (195, 199,
	 * 295, 299, 395, 399, 495, 499, 595, 599).
	 */
	static final int[] m_iarrayLdkzKey = {
		0, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135, 136, 137, 138,
		139, 140, 141, 142, 143, 144, 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157, 158,
		159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 181, 185, 195, 199, 221, 223, 224, 225,
		226, 227, 229, 230, 231, 232, 233, 236, 237, 238, 239, 242, 243, 244, 245, 246, 247, 248, 249, 251,
		252, 253, 254, 255, 256, 257, 258, 259, 261, 262, 263, 265, 267, 268, 269, 271, 272, 273, 274, 276,
		277, 278, 281, 282, 283, 284, 285, 286, 287, 289, 291, 295, 299, 320, 322, 323, 324, 326, 327, 328,
		330, 332, 333, 334, 335, 336, 337, 340, 345, 346, 347, 348, 349, 351, 353, 354, 355, 357, 359, 361,
		364, 365, 366, 367, 368, 369, 370, 371, 395, 399, 411, 412, 421, 422, 423, 424, 425, 426, 427, 429,
		430, 431, 432, 434, 436, 437, 438, 439, 441, 442, 444, 445, 446, 447, 448, 449, 450, 451, 454, 456,
		457, 458, 459, 460, 461, 462, 465, 467, 469, 470, 471, 472, 474, 475, 476, 477, 479, 482, 483, 495,
		499, 523, 524, 526, 527, 530, 531, 532, 533, 536, 537, 538, 540, 541, 543, 544, 545, 595, 599, 997,
		998, 999
	};

	/** 0 when the numeric state key is valid, 1 when it is not. */
	public static int pfd_svchk_ldkz_key(int iKey, int iVerarbDate) {
		return pfd_svchk_nm_in(m_iarrayLdkzKey, iKey) ? 0 : 1;
	}

	/*
	 * Helpers of the checks above. n is the length without trailing blanks.
	 */

	/*
	 * The rules shared by the name and address checks, tested in this order: 0 a character
	 * neither a letter nor in strAllowed, 1 first character not a letter (with bDigit not a
	 * letter or digit), 2 last character not a letter nor in strLast, 3 blank before or after a
	 * hyphen, 4 a '.' without a letter (with bDigit a letter or digit) before it, 5 several
	 * special characters or blanks in a row, 6 begins with 3 equal letters. Returns the code
	 * iarrayCode gives the first rule broken; a code 0 leaves the rule out. An empty field passes.
	 */
	private static int pfd_svchk_nm_rules(byte[] b, int off, int n, int iCharset, String strAllowed, boolean bDigit, String strLast, int[] iarrayCode) {
		if( n == 0 ) {
			return 0;
		}
		byte c = b[off + n - 1];
		boolean[] barrayBroken = {
			pfd_svchk_nm_illegal(b, off, n, iCharset, strAllowed),
			!(bDigit ? pfd_svchk_nm_alnum(b[off], iCharset) : pfd_svchk_is_allowed_alpha(b[off], iCharset)),
			!pfd_svchk_is_allowed_alpha(c, iCharset) && strLast.indexOf((char) (c & 0xff)) < 0,
			pfd_svchk_nm_hyphen_blank(b, off, n),
			pfd_svchk_nm_period(b, off, n, iCharset, bDigit),
			pfd_svchk_nm_multi(b, off, n, iCharset),
			pfd_svchk_nm_three(b, off, n, iCharset)
		};
		for( int i = 0; i < barrayBroken.length; i++ ) {
			if( iarrayCode[i] != 0 && barrayBroken[i] ) {
				return iarrayCode[i];
			}
		}
		return 0;
	}

	// True when iValue is in the table.
	private static boolean pfd_svchk_nm_in(int[] iarrayTable, int iValue) {
		for( int i : iarrayTable ) {
			if( i == iValue ) {
				return true;
			}
		}
		return false;
	}

	// The bytes as Latin-1 text.
	private static String pfd_svchk_nm_string(byte[] b, int off, int n) {
		return new String(b, off, n, StandardCharsets.ISO_8859_1);
	}

	private static boolean pfd_svchk_nm_digit(byte c) {
		return c >= '0' && c <= '9';
	}

	private static boolean pfd_svchk_nm_alnum(byte c, int iCharset) {
		return pfd_svchk_nm_digit(c) || pfd_svchk_is_allowed_alpha(c, iCharset);
	}

	// True when a byte is neither a letter nor one of strAllowed.
	private static boolean pfd_svchk_nm_illegal(byte[] b, int off, int n, int iCharset, String strAllowed) {
		for( int i = 0; i < n; i++ ) {
			if( !pfd_svchk_is_allowed_alpha(b[off + i], iCharset) && strAllowed.indexOf((char) (b[off + i] & 0xff)) < 0 ) {
				return true;
			}
		}
		return false;
	}

	// Two special characters or blanks in a row. ". ", ".-", ", ", ") " and " (" are allowed.
	private static boolean pfd_svchk_nm_multi(byte[] b, int off, int n, int iCharset) {
		for( int i = 1; i < n; i++ ) {
			byte c1 = b[off + i - 1], c2 = b[off + i];
			if( pfd_svchk_nm_alnum(c1, iCharset) || pfd_svchk_nm_alnum(c2, iCharset) ) {
				continue;
			}
			if( (c2 == ' ' && (c1 == '.' || c1 == ',' || c1 == ')')) || (c1 == '.' && c2 == '-') || (c1 == ' ' && c2 == '(') ) {
				continue;
			}
			return true;
		}
		return false;
	}

	// A blank before or after a hyphen.
	private static boolean pfd_svchk_nm_hyphen_blank(byte[] b, int off, int n) {
		for( int i = 0; i < n; i++ ) {
			if( b[off + i] == '-' && ((i > 0 && b[off + i - 1] == ' ') || (i + 1 < n && b[off + i + 1] == ' ')) ) {
				return true;
			}
		}
		return false;
	}

	// Begins with 3 equal letters (without case).
	private static boolean pfd_svchk_nm_three(byte[] b, int off, int n, int iCharset) {
		if( n < 3 || !pfd_svchk_is_allowed_alpha(b[off], iCharset) ) {
			return false;
		}
		String s = pfd_svchk_nm_string(b, off, 3).toUpperCase();
		return s.charAt(0) == s.charAt(1) && s.charAt(1) == s.charAt(2);
	}

	// A '.' without a letter (or, with bDigit, a digit) right before it.
	private static boolean pfd_svchk_nm_period(byte[] b, int off, int n, int iCharset, boolean bDigit) {
		for( int i = 0; i < n; i++ ) {
			if( b[off + i] == '.' ) {
				if( i == 0 ) {
					return true;
				}
				byte c = b[off + i - 1];
				if( !pfd_svchk_is_allowed_alpha(c, iCharset) && !(bDigit && pfd_svchk_nm_digit(c)) ) {
					return true;
				}
			}
		}
		return false;
	}

	private static int pfd_svchk_nm_letters(byte[] b, int off, int n, int iCharset) {
		int iLetters = 0;
		for( int i = 0; i < n; i++ ) {
			if( pfd_svchk_is_allowed_alpha(b[off + i], iCharset) ) {
				iLetters++;
			}
		}
		return iLetters;
	}

	private static boolean pfd_svchk_nm_has_digit(byte[] b, int off, int n) {
		for( int i = 0; i < n; i++ ) {
			if( pfd_svchk_nm_digit(b[off + i]) ) {
				return true;
			}
		}
		return false;
	}

	// -1 for an empty name, 1 for a '+' alone, -11 for a '+' anywhere else, 0 without '+'.
	private static int pfd_svchk_nm_plus(byte[] b, int off, int n) {
		if( n == 0 ) {
			return -1;
		}
		if( b[off] == '+' && n == 1 ) {
			return 1;
		}
		for( int i = 0; i < n; i++ ) {
			if( b[off + i] == '+' ) {
				return -11;
			}
		}
		return 0;
	}

	// True when the text equals an entry of the table (without case).
	private static boolean pfd_svchk_nm_in_table(String[] strarrayTable, byte[] b, int off, int n) {
		String s = pfd_svchk_nm_string(b, off, n);
		for( String strEntry : strarrayTable ) {
			if( strEntry.equalsIgnoreCase(s) ) {
				return true;
			}
		}
		return false;
	}

	// Rules shared by Vorsatzwort and Namenszusatz; strarrayTable is the annex.
	private static int pfd_svchk_nm_vosa_nazu(byte[] b, int off, int len, int iCharset, String[] strarrayTable) {
		int n = pfd_svchk_string_length(b, off, len);
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -.'", false, "", new int[] { -2, -3, 0, 0, -4, -1, 0 });
		if( iRet != 0 || n == 0 ) {
			return iRet;
		}
		return pfd_svchk_nm_in_table(strarrayTable, b, off, n) ? 0 : -5;
	}

	/*
	 * Members of the AAG and RVBEA checks (003_svcheck).
	 */

	// Moves a valid date iDays days forward; any other value gives -1.
	static int pfd_svchk_add_days(int iDate, int iDays) {
		if( !pfd_svchk_is_date(iDate) ) {
			return -1;
		}
		int iYear = iDate / 10000, iMonth = iDate / 100 % 100, iDay = iDate % 100 + iDays;
		while( iDay > pfd_svchk_days(iYear, iMonth) ) {
			iDay -= pfd_svchk_days(iYear, iMonth);
			if( ++iMonth > 12 ) {
				iMonth = 1;
				iYear++;
			}
		}
		return iYear * 10000 + iMonth * 100 + iDay;
	}

	/** The day after the date, e.g. 20231231 gives 20240101. */
	public static int pfd_svchk_add_1day(int iDate) {
		return pfd_svchk_add_days(iDate, 1);
	}

	/** 31 days after the date, e.g. 20240215 gives 20240317. */
	public static int pfd_svchk_add_31day(int iDate) {
		return pfd_svchk_add_days(iDate, 31);
	}

	/*
	 * SEPA countries by the two letters that begin an IBAN: the EU and EEA states, and AD, CH, GB,
	 * GI, MC, SM and VA.
	 */
	static final String[] m_strarraySepaCountry = {
		"AD", "AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GB", "GI",
		"GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MC", "MT", "NL", "NO", "PL",
		"PT", "RO", "SE", "SI", "SK", "SM", "VA"
	};

	/** 1 when the len bytes (the first two of an IBAN) name a SEPA country, else 0. */
	public static int pfd_svchk_is_sepa_country(byte[] b, int len) {
		for( String s : m_strarraySepaCountry ) {
			if( s.length() == len && pfd_svchk_cmp(s.getBytes(StandardCharsets.US_ASCII), 0, b, 0, len) == 0 ) {
				return 1;
			}
		}
		return 0;
	}

	/*
	 * Members for EelCheck: open-ended dates, the five-year window and the Institutionskennzeichen.
	 */

	/**
	 * Like pfd_svchk_get_date2 (0 for an all-zero date, -1 for an invalid one), but the open end
	 * 99999999 is a date too and is returned as 99999999.
	 */
	public static int pfd_svchk_get_date3(byte[] b, int off, int iMode) {
		if( pfd_svchk_read_date(b, off, iMode) == 99999999 ) {
			return 99999999;
		}
		return pfd_svchk_get_date2(b, off, iMode);
	}

	/** Same day five years later (29 February becomes the 28th). */
	public static int pfd_svchk_add_5years(int iDate) {
		return pfd_svchk_add_months(iDate, 5 * 12, false);
	}

	/** Same day five years earlier (29 February becomes the 28th). */
	public static int pfd_svchk_sub_5years(int iDate) {
		return pfd_svchk_add_months(iDate, -5 * 12, false);
	}

	/**
	 * Institutionskennzeichen: 9 digits, 2 of classification, 2 of region, 4 of serial number and
	 * the check digit. The digits 3 to 8 are weighted 2, 1, 2, 1, 2, 1; the digit sums of the
	 * products are added and the last digit of the sum is the check digit. Returns 0 for a valid
	 * IK, -1 when it has not 9 digits, -2 for a wrong check digit.
	 */
	public static int pfd_svchk_iknr(int ik) {
		if( ik < 100000000 || ik > 999999999 ) {
			return -1;
		}
		int iSum = 0;
		for( int i = 0, iRest = ik / 10; i < 6; i++, iRest /= 10 ) {
			int iProd = iRest % 10 * (i % 2 == 0 ? 1 : 2);
			iSum += iProd / 10 + iProd % 10;
		}
		return iSum % 10 == ik % 10 ? 0 : -2;
	}

	/*
	 * Classification digits (the first two of the IK) of the accident insurers (UV-Träger) whose
	 * IK an EEL DBUN may name; the same on every processing date.
	 */
	static final int[] m_iarrayEelUvtIkKlasse = { 12 };

	/** True when ik is a valid IK of an accident insurer (UV-Träger), see m_iarrayEelUvtIkKlasse. */
	public static boolean pfd_svchk_is_eel_uvt_ik(int ik, int iVerarbDate) {
		if( pfd_svchk_iknr(ik) != 0 ) {
			return false;
		}
		for( int iKlasse : m_iarrayEelUvtIkKlasse ) {
			if( ik / 10000000 == iKlasse ) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Members of the EUBP checks (EubpCheck, 003_svcheck).
	 */

	/**
	 * True when bbnr is a test operator's number of the procedure test (evpt), the numbers of
	 * pfd_svchk_is_evpt_bbnr. The DSBN check exempts them in test mode (flag 4) from the amounts
	 * that must be zero, as it always exempts its listed Rechnungsempfänger.
	 */
	public static boolean pfd_svchk_is_evpt_testbnr(int bbnr) {
		return pfd_svchk_nm_in(m_iarrayEvpt, bbnr);
	}

	/*
	 * A1 procedure: country codes of addresses, the states an A1 applies to, and postcodes by
	 * state.
	 */

	/*
	 * Alphabetic country codes of addresses (Länderkennzeichen, left-aligned in 3 bytes), each
	 * followed by the numeric state key (Staatsangehörigkeitsschlüssel) it stands for, ordered by
	 * the key: every code of Anlage 8 that names a state of the Statistisches Bundesamt's list of
	 * state keys (territories without a key of their own are left out), and NMK and RKS.
	 */
	static final String[] m_strarrayLdkzSasc = {
		"D  000", "YU 120", "AL 121", "BIH122", "AND123", "B  124", "BG 125", "DK 126", "EST127",
		"FIN128", "F  129", "HR 130", "SLO131", "SCG132", "GR 134", "IRL135", "IS 136", "I  137",
		"LV 139", "MNE140", "FL 141", "LT 142", "L  143", "MK 144", "NMK144", "M  145", "MD 146",
		"MC 147", "NL 148", "N  149", "KOS150", "RKS150", "A  151", "PL 152", "P  153", "RO 154",
		"SK 155", "RSM156", "S  157", "CH 158", "RUS160", "E  161", "TR 163", "CZ 164", "H  165",
		"UA 166", "V  167", "GB 168", "BY 169", "SRB170", "CY 181", "DZ 221", "AGO223", "ERI224",
		"ETH225", "LS 226", "RB 227", "DY 229", "DSC230", "CI 231", "WAN232", "ZW 233", "GAB236",
		"WAG237", "GH 238", "RIM239", "CV 242", "EAK243", "KOM244", "RCB245", "ZRE246", "LB 247",
		"LAR248", "RM 249", "RMM251", "MA 252", "MS 253", "MOZ254", "RN 255", "MW 256", "Z  257",
		"HV 258", "GUB259", "RG 261", "CAM262", "ZA 263", "RWA265", "SWA267", "STP268", "SN 269",
		"SY 271", "WAL272", "SP 273", "AQU274", "SDN277", "SUD277", "SSD278", "SD 281", "SWZ281",
		"EAT282", "TG 283", "CHD284", "TN 285", "EAU286", "ET 287", "RCA289", "RU 291", "ANT320",
		"BDS322", "RA 323", "BS 324", "BOL326", "BR 327", "GUY328", "BH 330", "RCH332", "WD 333",
		"CR 334", "DOM335", "EC 336", "ES 337", "WG 340", "GCA345", "RH 346", "HCA347", "CDN348",
		"CO 349", "C  351", "MEX353", "NIC354", "JA 355", "PA 357", "PY 359", "PE 361", "SME364",
		"ROU365", "WL 366", "YV 367", "USA368", "WV 369", "SCN370", "TT 371", "HKG411", "MAC412",
		"YEM421", "ARM422", "AFG423", "BRN424", "ASE425", "BHT426", "MYA427", "BRU429", "GEO430",
		"CL 431", "VN 432", "KOR434", "IND436", "RI 437", "IRQ438", "IR 439", "IL 441", "J  442",
		"KAS444", "JOR445", "K  446", "QAT447", "KWT448", "LAO449", "KIS450", "RL 451", "BIO454",
		"MAO456", "MON457", "NEP458", "PSE459", "BD 460", "PK 461", "RP 462", "TWN465", "ROK467",
		"UAE469", "TAD470", "TUR471", "SAU472", "SGP474", "SYR475", "T  476", "USB477", "TJ 479",
		"MAL482", "OTI483", "AUS523", "SOL524", "FJI526", "COI527", "KIB530", "NAU531", "VAN532",
		"NIU533", "NZ 536", "PAL537", "PNG538", "TUV540", "TON541", "WS 543", "MAR544", "MIK545"
	};

	/**
	 * Turns the alphabetic country code in the 3 bytes at off into its numeric state key
	 * (m_iSasc, 0 for Germany). m_iReturn is 0 for a known code, -1 for an empty field and -2 for
	 * an unknown code; m_iSasc is then -1.
	 */
	public static Return_pfd_svchk_sasc_ldkz pfd_svchk_sasc_n_ldkz(byte[] b, int off, int iVerarbDate) {
		Return_pfd_svchk_sasc_ldkz r = new Return_pfd_svchk_sasc_ldkz();
		r.m_iSasc = -1;
		if( pfd_svchk_is_empty(b, off, 3) ) {
			r.m_iReturn = -1;
			return r;
		}
		for( String e : m_strarrayLdkzSasc ) {
			if( pfd_svchk_cmp(e.getBytes(StandardCharsets.US_ASCII), 0, b, off, 3) == 0 ) {
				r.m_iReturn = 0;
				r.m_iSasc = Integer.parseInt(e.substring(3));
				return r;
			}
		}
		r.m_iReturn = -2;
		return r;
	}

	/*
	 * State keys of the states other than Germany that an A1 certificate covers: the member
	 * states of the European Union (the United Kingdom included), Iceland, Liechtenstein, Norway
	 * and Switzerland.
	 */
	static final int[] m_iarrayEuroStaat = {
		124, 125, 126, 127, 128, 129, 130, 131, 134, 135, 136, 137, 139, 141, 142, 143, 145, 148,
		149, 151, 152, 153, 154, 155, 157, 158, 161, 164, 165, 168, 181
	};

	/** True when iSasc is the state key of a state of m_iarrayEuroStaat. */
	public static boolean pfd_svchk_is_zulaessiger_euro_staat(int iSasc) {
		for( int i : m_iarrayEuroStaat ) {
			if( i == iSasc ) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Postcode layout per state: the state key, then the layout without blanks and hyphens, N a
	 * digit and A a letter. States not listed have no fixed layout here.
	 */
	static final String[] m_strarrayPlzLayout = {
		"124NNNN", "125NNNN", "126NNNN", "127NNNNN", "128NNNNN", "129NNNNN", "130NNNNN",
		"131NNNN", "134NNNNN", "136NNN", "137NNNNN", "141NNNN", "142NNNNN", "143NNNN",
		"145AAANNNN", "148NNNNAA", "149NNNN", "151NNNN", "152NNNNN", "153NNNNNNN", "154NNNNNN",
		"155NNNNN", "157NNNNN", "158NNNN", "161NNNNN", "164NNNNN", "165NNNN", "181NNNN"
	};

	/**
	 * Postcode (10 bytes) for the numeric state key iSasc (0 Germany). Errors: -1 empty, -2 in
	 * Germany not 5 digits (not beginning with "00") and the rest blank, elsewhere not the layout
	 * of m_strarrayPlzLayout where the state has one; -3 a character other than a letter, digit,
	 * blank or '-', -4 does not begin with a letter or digit, or several blanks or hyphens in a
	 * row.
	 */
	public static int pfd_svchk_plz2(byte[] b, int off, int len, int iSasc, int iCharset, int iVerarbDate) {
		int n = pfd_svchk_string_length(b, off, len);
		if( n == 0 ) {
			return -1;
		}
		if( iSasc == 0 ) {
			if( n != 5 || !pfd_svchk_is_num(b, off, 5) || (b[off] == '0' && b[off + 1] == '0') ) {
				return -2;
			}
			return 0;
		}
		int iRet = pfd_svchk_nm_rules(b, off, n, iCharset, " -0123456789", true, "", new int[] { -3, -4, 0, 0, 0, -4, 0 });
		if( iRet != 0 ) {
			return iRet;
		}
		StringBuilder sb = new StringBuilder();
		for( int i = 0; i < n; i++ ) {
			if( pfd_svchk_nm_digit(b[off + i]) ) {
				sb.append('N');
			} else if( b[off + i] != ' ' && b[off + i] != '-' ) {
				sb.append('A');
			}
		}
		for( String e : m_strarrayPlzLayout ) {
			if( Integer.parseInt(e.substring(0, 3)) == iSasc && !e.substring(3).equals(sb.toString()) ) {
				return -2;
			}
		}
		return 0;
	}

	/*
	 * Members that only DuaCheck uses.
	 */

	/*
	 * Date arithmetic of the DEÜV checks (yyyymmdd ints; -1 and 0 give -1).
	 */

	/** Last day of the month after the date's month. */
	public static int pfd_svchk_add_1month_to_end(int iDate) {
		return pfd_svchk_add_months(iDate, 1, true);
	}

	/** Last day of the month two months after the date's month. */
	public static int pfd_svchk_add_2months_to_end(int iDate) {
		return pfd_svchk_add_months(iDate, 2, true);
	}

	/** Last day of the month five months after the date's month. */
	public static int pfd_svchk_add_5months_to_end(int iDate) {
		return pfd_svchk_add_months(iDate, 5, true);
	}

	/** Same day two years later (29 February becomes the 28th). */
	public static int pfd_svchk_add_2years(int iDate) {
		return pfd_svchk_add_months(iDate, 24, false);
	}

	/** Last day of the date's month two years later. */
	public static int pfd_svchk_add_2years_to_end(int iDate) {
		return pfd_svchk_add_months(iDate, 24, true);
	}

	/** Same day one month earlier (the last day when that month is shorter). */
	public static int pfd_svchk_sub_1month(int iDate) {
		return pfd_svchk_add_months(iDate, -1, false);
	}

	/** Same day two months earlier. */
	public static int pfd_svchk_sub_2months(int iDate) {
		return pfd_svchk_add_months(iDate, -2, false);
	}

	/** Same day one year earlier. */
	public static int pfd_svchk_sub_1years(int iDate) {
		return pfd_svchk_add_months(iDate, -12, false);
	}

	/** Same day 14 years earlier, for age limits compared with a birth date. */
	public static int pfd_svchk_sub_14years(int iDate) {
		return pfd_svchk_add_months(iDate, -14 * 12, false);
	}

	/** Same day 15 years earlier. */
	public static int pfd_svchk_sub_15years(int iDate) {
		return pfd_svchk_add_months(iDate, -15 * 12, false);
	}

	/** Same day 16 years earlier. */
	public static int pfd_svchk_sub_16years(int iDate) {
		return pfd_svchk_add_months(iDate, -16 * 12, false);
	}

	/** Same day 17 years earlier. */
	public static int pfd_svchk_sub_17years(int iDate) {
		return pfd_svchk_add_months(iDate, -17 * 12, false);
	}

	/** Same day 50 years earlier. */
	public static int pfd_svchk_sub_50years(int iDate) {
		return pfd_svchk_add_months(iDate, -50 * 12, false);
	}

	/** Same day 55 years earlier. */
	public static int pfd_svchk_sub_55years(int iDate) {
		return pfd_svchk_add_months(iDate, -55 * 12, false);
	}

	/** Same day 58 years earlier. */
	public static int pfd_svchk_sub_58years(int iDate) {
		return pfd_svchk_add_months(iDate, -58 * 12, false);
	}

	/** Same day 65 years earlier. */
	public static int pfd_svchk_sub_65years(int iDate) {
		return pfd_svchk_add_months(iDate, -65 * 12, false);
	}

	/** Same day 67 years earlier. */
	public static int pfd_svchk_sub_67years(int iDate) {
		return pfd_svchk_add_months(iDate, -67 * 12, false);
	}

	/** Same day 90 years earlier. */
	public static int pfd_svchk_sub_90years(int iDate) {
		return pfd_svchk_add_months(iDate, -90 * 12, false);
	}

	/** Last day of the date's month 65 years earlier, e.g. 20110315 gives 19460331. */
	public static int pfd_svchk_sub_65yearsToEndOfMonth(int iDate) {
		return pfd_svchk_add_months(iDate, -65 * 12, true);
	}

	/** Last day of the date's month 67 years earlier. */
	public static int pfd_svchk_sub_67yearsToEndOfMonth(int iDate) {
		return pfd_svchk_add_months(iDate, -67 * 12, true);
	}

	/** Month (1 to 12) of the date; mode 1 is the only one, yyyymmdd. -1 for an unreadable date. */
	public static int pfd_svchk_get_month(int iDate, int iMode) {
		return iDate <= 0 ? -1 : iDate / 100 % 100;
	}

	/** Last day (28 to 31) of the date's month, -1 for an unreadable date. */
	public static int pfd_svchk_get_last_day_month(int iDate) {
		int iMonth = iDate / 100 % 100;
		if( iDate <= 0 || iMonth < 1 || iMonth > 12 ) {
			return -1;
		}
		return pfd_svchk_days(iDate / 10000, iMonth);
	}

	/*
	 * Versicherungsnummer, Versorgungswerk and telephone fields of the DEÜV records.
	 */

	/*
	 * Special area numbers: interim numbers, which pfd_svchk_svnr does not take (see
	 * m_iarrayBereichsnr).
	 */
	static final int[] m_iarrayBereichsnrInterim = { 0, 41, 77, 83, 84, 85, 86, 87, 88, 91, 92, 94 };

	/**
	 * Interim Versicherungsnummer (12 bytes) of a special area: 0 valid, -1 malformed, -2 area not
	 * one of the special areas, -3 birth date invalid (day 00 and month 00 stand for unknown), -4
	 * wrong check digit. The form and the check digit are those of pfd_svchk_svnr.
	 */
	public static int pfd_svchk_svnr_interim(byte[] b, int off) {
		if( !pfd_svchk_is_num(b, off, 8) || b[off + 8] < 'A' || b[off + 8] > 'Z' || !pfd_svchk_is_num(b, off + 9, 3) ) {
			return -1;
		}
		if( !pfd_svchk_nm_in(m_iarrayBereichsnrInterim, pfd_svchk_get_int(b, off, 2)) ) {
			return -2;
		}
		int iDay = pfd_svchk_get_int(b, off + 2, 2);
		int iMonth = pfd_svchk_get_int(b, off + 4, 2);
		// Year 2000 is a leap year, so 29 February passes for any two-digit year 00, 04, ...
		if( iMonth > 12 || iDay > (iMonth == 0 ? 31 : pfd_svchk_days(2000 + pfd_svchk_get_int(b, off + 6, 2), iMonth)) ) {
			return -3;
		}
		return pfd_svchk_vsnr_pz(b, off) == b[off + 11] - '0' ? 0 : -4;
	}

	/**
	 * Birth date (yyyymmdd) of a Versicherungsnummer that pfd_svchk_svnr accepted: TTMMJJ at
	 * bytes 3 to 8, the century the one that puts the year not after the processing date (today
	 * when not known). Day or month may be 00 (unknown).
	 */
	public static int pfd_svchk_get_vsnrgebdat(byte[] b, int off, int iVerarbDate) {
		if( !pfd_svchk_is_num(b, off + 2, 6) ) {
			return -1;
		}
		int iYear = 2000 + pfd_svchk_get_int(b, off + 6, 2);
		int iRefYear = iVerarbDate > 0 ? iVerarbDate / 10000 : LocalDate.now().getYear();
		if( iYear > iRefYear ) {
			iYear -= 100;
		}
		return iYear * 10000 + pfd_svchk_get_int(b, off + 4, 2) * 100 + pfd_svchk_get_int(b, off + 2, 2);
	}

	/*
	 * Versicherungsnummern reserved for the quality assurance of the pension insurance (RV-QS),
	 * which a DEÜV record must not carry. None is known for certain, so the list is empty.
	 */
	static final String[] m_strarrayVsnrRvqs = {};

	/** 1 when the 12-byte Versicherungsnummer is reserved for RV-QS, else 0. */
	public static int pfd_svchk_is_vsnr4rvqs(byte[] b, int off) {
		return pfd_svchk_nm_in_table(m_strarrayVsnrRvqs, b, off, 12) ? 1 : 0;
	}

	/**
	 * Betriebsnummer of the Versorgungswerk number iBvn (see m_iarrayBv), -1 when it is not
	 * known. The flags do not change the look-up.
	 */
	public static int pfd_bv_get_betrnr(int iBvn, int iFlags) {
		for( int[] e : m_iarrayBv ) {
			if( e[0] == iBvn ) {
				return e[1];
			}
		}
		return -1;
	}

	/**
	 * 1 when the member number (20 bytes at off) is the dummy number that stands for a member not
	 * yet known to the Versorgungswerk: its Versorgungswerk number (2 digits, as pfd_svchk_mnrbv
	 * reads it) followed by zeros only; else 0. The receiver betrnr and the flags do not change
	 * the rule.
	 */
	public static int pfd_svchk_bv_is_dummy(int betrnr, byte[] b, int off, int iFlags) {
		int n = pfd_svchk_string_length(b, off, 20);
		if( n <= 2 || !pfd_svchk_is_num(b, off, n) ) {
			return 0;
		}
		return pfd_svchk_get_long(b, off + 2, n - 2) == 0L ? 1 : 0;
	}

	/** True when each of the len bytes is a digit, '-', '/', '(', ')', a blank or '+'. */
	public static boolean pfd_svchk_is_num_hypen_slash_parenthesis_blank_plus(byte[] b, int off, int len) {
		for( int i = 0; i < len; i++ ) {
			if( !pfd_svchk_nm_digit(b[off + i]) && "-/() +".indexOf((char) (b[off + i] & 0xff)) < 0 ) {
				return false;
			}
		}
		return true;
	}

	/*
	 * Anlagen of the DEÜV: Beitragsgruppen, Tätigkeitsschlüssel, Staatsangehörigkeit, UV and
	 * seafarers' keys.
	 */

	/**
	 * Anlage 1, Beitragsgruppe (4 digits KV, RV, ALV, PV) valid for a period that begins on
	 * iDate: 0 valid, else -1. KV 0, 1, 3, 4, 5, 6, 9 and until 20081231 also 2 (erhöhter
	 * Beitrag); RV 0, 1, 3, 5 and until 20041231 also 2, 4, 6 (Angestelltenversicherung); ALV
	 * and PV 0, 1, 2. "9999" is taken as a whole (the callers refuse it from 20200101).
	 */
	public static int pfd_svchk_anl1(byte[] b, int off, int iDate) {
		if( !pfd_svchk_is_num(b, off, 4) ) {
			return -1;
		}
		if( pfd_svchk_cmp(b, off, m_bytearray9999, 0, 4) == 0 ) {
			return 0;
		}
		String strKv = iDate <= 20081231 ? "01234569" : "0134569";
		String strRv = iDate <= 20041231 ? "0123456" : "0135";
		if( strKv.indexOf(b[off]) < 0 || strRv.indexOf(b[off + 1]) < 0 || b[off + 2] > '2' || b[off + 3] > '2' ) {
			return -1;
		}
		return 0;
	}

	/*
	 * Anlage 16, Beitragsgruppen bound to a Personengruppe: {Personengruppe, allowed KV, RV, ALV,
	 * PV digits}. 109 geringfügig entlohnt, 110 kurzfristig beschäftigt, 190 nur in der
	 * Unfallversicherung versichert; other groups take any Anlage 1 value.
	 */
	static final String[][] m_strarrayAnl16 = {
		{ "109", "06", "015", "0", "0" },
		{ "110", "0", "0", "0", "0" },
		{ "190", "0", "0", "0", "0" }
	};

	/** Anlage 16: 0 when the Beitragsgruppe (4 digits) is allowed for the Personengruppe iCode, else -1. */
	public static int pfd_svchk_anl16(byte[] b, int off, int iCode, int iVerarbDate) {
		if( !pfd_svchk_is_num(b, off, 4) ) {
			return -1;
		}
		for( String[] e : m_strarrayAnl16 ) {
			if( Integer.parseInt(e[0]) == iCode ) {
				for( int i = 0; i < 4; i++ ) {
					if( e[i + 1].indexOf(b[off + i]) < 0 ) {
						return -1;
					}
				}
			}
		}
		return 0;
	}

	/* Personengruppen of Auszubildende (Anlage 2), which take Stellung im Beruf 0 in Anlage 5. */
	static final int[] m_iarrayPersgrpAzubi = { 102, 121, 122 };

	/**
	 * Anlage 5 until 20111130, the 5-digit Tätigkeitsschlüssel in a 9-byte field (bytes 6 to 9
	 * blank): Berufskennziffer (3 digits), Stellung im Beruf, Ausbildung. 0 valid. Errors: -1 not
	 * 5 digits and 4 blanks, -2 Personengruppe iKzCode of Auszubildende without Stellung im Beruf
	 * 0 (Auszubildender), -3 Stellung im Beruf not 0-4, 7-9, -4 Ausbildung not 1-7, -5
	 * Berufskennziffer 000.
	 */
	public static int pfd_svchk_anl5(byte[] b, int off, int iKzCode) {
		if( !pfd_svchk_is_num(b, off, 5) || !pfd_svchk_is_empty(b, off + 5, 4) ) {
			return -1;
		}
		byte cStellung = b[off + 3];
		if( cStellung != '0' && pfd_svchk_nm_in(m_iarrayPersgrpAzubi, iKzCode) ) {
			return -2;
		}
		if( cStellung == '5' || cStellung == '6' ) {
			return -3;
		}
		if( b[off + 4] < '1' || b[off + 4] > '7' ) {
			return -4;
		}
		return pfd_svchk_get_int(b, off, 3) == 0 ? -5 : 0;
	}

	/**
	 * Anlage 5 B1, positions 1 to 5 of the 9-digit Tätigkeitsschlüssel: a 5-digit occupation code
	 * of the Klassifikation der Berufe 2010, whose 5th digit is the Anforderungsniveau 1 to 4. The
	 * list of codes is not held; a code passes when it is 00011 to 99994 with that last digit.
	 */
	public static boolean pfd_svchk_ttsc_is_anl5b1(int iKey) {
		return iKey >= 11 && iKey <= 99994 && iKey % 10 >= 1 && iKey % 10 <= 4;
	}

	/*
	 * Anlage 8 Teil B: Staatsangehörigkeitsschlüssel refused for reasons 63 and 99 and for the
	 * Anlagen of reasons 10-13 from 20180701, as the callers list them until then (the
	 * "übrige"/"ungeklärt" keys of each continent and the old keys 276, 527, 533).
	 */
	static final int[] m_iarrayAnl8TeilB = {
		132, 133, 138, 195, 199, 276, 295, 299, 395, 399, 495, 499, 527, 533, 595, 599
	};

	/** True when the key is in Anlage 8 Teil B (from 20180701; before, the callers decide). */
	public static boolean pfd_svchk_is_anl8_TeilB(int iKey, int iVerarbDate) {
		return iVerarbDate >= 20180701 && pfd_svchk_nm_in(m_iarrayAnl8TeilB, iKey);
	}

	/*
	 * Anlage 1 Teil A of the Zahlstellen records (DSVV/DBBM): the 2-digit keys. The callers reveal
	 * none, so the list holds none.
	 */
	static final int[] m_iarrayAnl1TeilA = {};

	/** 1 when the 2-digit key is in Anlage 1 Teil A, else 0. */
	public static int pfd_svchk_is_anl1_TeilA(int iKey) {
		return pfd_svchk_nm_in(m_iarrayAnl1TeilA, iKey) ? 1 : 0;
	}

	/*
	 * Anlage 20 Teil A: Betriebsnummern of the UV-Träger, as the DBUV checks name them.
	 */
	static final int[] m_iarrayAnl20TeilA = {
		14066582, 15087927, 29036720, 42884688, 44888436, 47009510, 62279404, 63800761, 67350937, 87661138, 87661183
	};

	/** 0 when iKey is a UV-Träger of Anlage 20 Teil A, else -1. */
	public static int pfd_svchk_anl20_TeilA(int iKey, int iVerarbDate) {
		return pfd_svchk_nm_in(m_iarrayAnl20TeilA, iKey) ? 0 : -1;
	}

	/**
	 * Anlage 20 Teil B: the Mitgliedsnummer (len bytes) at the UV-Träger iKey. 0 valid, -1 not
	 * left-aligned or with a byte other than a letter, digit, blank, '-', '/' or '.', -2 iKey not
	 * a UV-Träger of Teil A, so no Mitgliedsnummer can belong to it.
	 */
	public static int pfd_svchk_anl20_TeilB(int iKey, byte[] b, int off, int len, int iVerarbDate, int iOpt, int iCharset) {
		if( b[off] == ' ' || pfd_svchk_nm_illegal(b, off, len, iCharset, " -/.0123456789") ) {
			return -1;
		}
		return pfd_svchk_anl20_TeilA(iKey, iVerarbDate) == 0 ? 0 : -2;
	}

	/*
	 * Anlage 19 Teil A, Teil B (UV-Träger) and Teil C (Gefahrtarif groups) of the DBUV. The
	 * callers reveal no entry and none is known for certain, so the lists are empty.
	 */
	static final int[] m_iarrayAnl19TeilA = {};
	static final int[] m_iarrayAnl19TeilB = {};
	static final int[] m_iarrayAnl19TeilC = {};

	/** 0 when the number is in Anlage 19 Teil A, else -1. */
	public static int pfd_svchk_anl19_TeilA(int iNumber) {
		return pfd_svchk_nm_in(m_iarrayAnl19TeilA, iNumber) ? 0 : -1;
	}

	/** 0 when the number is in Anlage 19 Teil B, else -1. */
	public static int pfd_svchk_anl19_TeilB(int iNumber, int iVerarbDate) {
		return pfd_svchk_nm_in(m_iarrayAnl19TeilB, iNumber) ? 0 : -1;
	}

	/** 1 when the group is in Anlage 19 Teil C, else 0. */
	public static int pfd_svchk_is_anl19_TeilC(int iGrpPan, int iVerarbDate) {
		return pfd_svchk_nm_in(m_iarrayAnl19TeilC, iGrpPan) ? 1 : 0;
	}

	/*
	 * Anlage 23, keys of the seafarers' records (DBKS), checked from 20200101, with the values the
	 * callers name: Berufsgruppe 91 (with Fahrzeuggruppe 10), Versicherungsarten 60 and 70,
	 * Fahrzeuggruppe 10. No Patent key is named.
	 */
	static final int[] m_iarrayAnl23Berufsgruppen = { 91 };
	static final int[] m_iarrayAnl23Versicherungsarten = { 60, 70 };
	static final int[] m_iarrayAnl23Fahrzeuggruppen = { 10 };
	static final int[] m_iarrayAnl23Patente = {};

	/** 1 when the value is a Berufsgruppe of Anlage 23, else 0. */
	public static int pfd_svchk_is_anl23_berufsgruppen(int iValue) {
		return pfd_svchk_nm_in(m_iarrayAnl23Berufsgruppen, iValue) ? 1 : 0;
	}

	/** 1 when the value is a Versicherungsart of Anlage 23, else 0. */
	public static int pfd_svchk_is_anl23_versicherungsarten(int iValue) {
		return pfd_svchk_nm_in(m_iarrayAnl23Versicherungsarten, iValue) ? 1 : 0;
	}

	/** 1 when the value is a Fahrzeuggruppe of Anlage 23, else 0. */
	public static int pfd_svchk_is_anl23_fahrzeuggruppen(int iValue) {
		return pfd_svchk_nm_in(m_iarrayAnl23Fahrzeuggruppen, iValue) ? 1 : 0;
	}

	/** 1 when the value is a Patent of Anlage 23, else 0. */
	public static int pfd_svchk_is_anl23_patente(int iValue) {
		return pfd_svchk_nm_in(m_iarrayAnl23Patente, iValue) ? 1 : 0;
	}

	/*
	 * Contribution limits. Amounts are in cents; a period is paid in 30-day months, 360 days a
	 * year (the days come from DuaCheck.comp_zahltage).
	 */

	/*
	 * Beitragsbemessungsgrenze of the pension insurance per year in euros per year, {year, West,
	 * Ost}. Years before the first entry take the first, later years the last.
	 */
	static final int[][] m_iarrayRvbbg = {
		{2003, 61200, 51000}, {2004, 61800, 52200}, {2005, 62400, 52800}, {2006, 63000, 52800},
		{2007, 63000, 54600}, {2008, 63600, 54000}, {2009, 64800, 54600}, {2010, 66000, 55800},
		{2011, 66000, 57600}, {2012, 67200, 57600}, {2013, 69600, 58800}, {2014, 71400, 60000},
		{2015, 72600, 62400}, {2016, 74400, 64800}, {2017, 76200, 68400}, {2018, 78000, 69600},
		{2019, 80400, 73800}, {2020, 82800, 77400}, {2021, 85200, 80400}, {2022, 84600, 81000},
		{2023, 87600, 85200}, {2024, 90600, 89400}, {2025, 96600, 96600}
	};

	/*
	 * Bezugsgröße of the social insurance per year in euros per year, {year, West, Ost}.
	 */
	static final int[][] m_iarrayBezgr = {
		{2003, 28560, 23940}, {2004, 28980, 24360}, {2005, 29400, 24720}, {2006, 29400, 24660},
		{2007, 29400, 25200}, {2008, 29820, 25200}, {2009, 30240, 25620}, {2010, 30660, 26040},
		{2011, 30660, 26880}, {2012, 31500, 26880}, {2013, 32340, 27300}, {2014, 33180, 28140},
		{2015, 34020, 28980}, {2016, 34860, 30240}, {2017, 35700, 31920}, {2018, 36540, 32340},
		{2019, 37380, 34440}, {2020, 38220, 36120}, {2021, 39480, 37380}, {2022, 39480, 37800},
		{2023, 40740, 39480}, {2024, 42420, 41580}, {2025, 44940, 44940}
	};

	// The yearly value of the table for the year and Rechtskreis, in cents, for iDays of 360.
	private static long pfd_svchk_year_part(int[][] iarrayTable, int iYear, boolean bOst, int iDays) {
		int[] e = iarrayTable[0];
		for( int[] f : iarrayTable ) {
			if( iYear >= f[0] ) {
				e = f;
			}
		}
		return (bOst ? e[2] : e[1]) * 100L * iDays / 360;
	}

	/**
	 * RV: -1 when the Entgelt (cents) for iZahlTage paid days is above the pension insurance
	 * Beitragsbemessungsgrenze of the year and Rechtskreis, rounded up to the full euro, else 0.
	 * bE, the code, the number and the processing date do not change the limit.
	 */
	public static int pfd_svchk_rvbbg(int iEntgelt, int iZahlTage, int iYear, boolean bOst, boolean bE, int iCode, int iNumber, int iVerarbDate) {
		long lLimit = pfd_svchk_year_part(m_iarrayRvbbg, iYear, bOst, iZahlTage);
		return iEntgelt > (lLimit + 99) / 100 * 100 ? -1 : 0;
	}

	/**
	 * Beihilfebereich (DSAE): -1 when the Beihilfe (cents) for the paid days is above the pension
	 * insurance Beitragsbemessungsgrenze of the year and Rechtskreis, else 0.
	 */
	public static int pfd_svchk_rvbei(int iBeihilfe, int iZahlTage, int iYear, boolean bOst, boolean bE) {
		return iBeihilfe > pfd_svchk_year_part(m_iarrayRvbbg, iYear, bOst, iZahlTage) ? -1 : 0;
	}

	/**
	 * KV: -1 when the amount (cents) for the paid days is above the health insurance
	 * Beitragsbemessungsgrenze of the year (pfd_svchk_get_kvbbg), else 0.
	 */
	public static int pfd_svchk_kvbbg(int iAmount, int iZahlTage, int iYear, boolean bOst, int iMeldeart) {
		return iAmount > pfd_svchk_get_kvbbg(iYear, bOst) * iZahlTage / 360 ? -1 : 0;
	}

	/**
	 * -1 when the Entgelt (cents) for the paid days is below 80 % of the Bezugsgröße of the year
	 * and Rechtskreis, the least that counts for people in Werkstätten and like places, else 0.
	 */
	public static int pfd_svchk_bezgr80(int iEntgelt, int iZahlTage, int iYear, boolean bOst, boolean bE) {
		return iEntgelt < pfd_svchk_year_part(m_iarrayBezgr, iYear, bOst, iZahlTage) * 80 / 100 / 100 * 100 ? -1 : 0;
	}

	/** -1 when the Entgelt (cents) for the paid days is below the full Bezugsgröße, else 0. */
	public static int pfd_svchk_bezgr100(int iEntgelt, int iZahlTage, int iYear, boolean bOst, boolean bE) {
		return iEntgelt < pfd_svchk_year_part(m_iarrayBezgr, iYear, bOst, iZahlTage) / 100 * 100 ? -1 : 0;
	}

	/*
	 * UV database cross-checks (flag 8). The file named by the system property
	 * de.alsalin.svcheck.uvdb holds one entry a line, fields split by ';':
	 * "U;UV-Betriebsnummer;von;bis;FremdGT" and "G;UV-Betriebsnummer;Gefahrtarifstelle;von;bis"
	 * (dates yyyymmdd). Without the property, or with an unreadable file, a look-up finds nothing.
	 */
	public static final String PFD_SVCHK_UVDB_PROPERTY = "de.alsalin.svcheck.uvdb";

	// The entries of the UV database with the given type letter, each split into its fields.
	private static java.util.List<String[]> pfd_svchk_uv_db(String strType) {
		java.util.List<String[]> list = new java.util.ArrayList<>();
		String strFile = System.getProperty(PFD_SVCHK_UVDB_PROPERTY);
		if( strFile == null ) {
			return list;
		}
		try {
			for( String strLine : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(strFile), StandardCharsets.ISO_8859_1) ) {
				String[] strarrayField = strLine.split(";", -1);
				if( strarrayField.length == 5 && strarrayField[0].trim().equals(strType) ) {
					list.add(strarrayField);
				}
			}
		} catch( java.io.IOException e ) {
			list.clear();
		}
		return list;
	}

	/**
	 * Looks up the UV number iN valid on iRefDate: m_iFound 1 when found, with m_iFremdGT from the
	 * entry; m_iFound 0 otherwise.
	 */
	public static Return_pfd_svchk_uv_db_uvbetrnr pfd_svchk_uv_db_uvbetrnr(int iN, int iRefDate) {
		Return_pfd_svchk_uv_db_uvbetrnr r = new Return_pfd_svchk_uv_db_uvbetrnr();
		for( String[] e : pfd_svchk_uv_db("U") ) {
			if( e[1].trim().equals(String.valueOf(iN)) && iRefDate >= Integer.parseInt(e[2].trim()) && iRefDate <= Integer.parseInt(e[3].trim()) ) {
				r.m_iFound = 1;
				r.m_iFremdGT = Integer.parseInt(e[4].trim());
				return r;
			}
		}
		return r;
	}

	/**
	 * 1 when the UV number iM has the Gefahrtarifstelle of the 8 bytes at iOff for a time that
	 * overlaps iRefFrom to iRefTo, else 0.
	 */
	public static int pfd_svchk_uv_db_gtsnr(int iM, byte[] bsA09, int iOff, int iRefFrom, int iRefTo) {
		String strGts = pfd_svchk_nm_string(bsA09, iOff, 8).trim();
		for( String[] e : pfd_svchk_uv_db("G") ) {
			if( e[1].trim().equals(String.valueOf(iM)) && e[2].trim().equals(strGts)
					&& iRefTo >= Integer.parseInt(e[3].trim()) && iRefFrom <= Integer.parseInt(e[4].trim()) ) {
				return 1;
			}
		}
		return 0;
	}
}
