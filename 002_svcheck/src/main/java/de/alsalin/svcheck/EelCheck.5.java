package de.alsalin.svcheck;

/**
 * Groups the checks for one EEL record layout; the nested classes carry results from a block check
 * back to eel_dslw_v7.
 */
public class EelCheck{

/**
 * Result of the DBAL block check; m_iErrorCount equal to 9 makes the caller stop and return 9.
 */
public static class pfd_svchk_eel_dbal_return{
	public int	m_iErrorCount,
				m_iVerglNetto,
				m_iVergleichNetto,
				m_iDatumLetzTag,
				m_iDatumAB;
	/**
	 * Read by the DBAE check; stays at the int default 0 when no DBAL block is present.
	 */
	int m_iMMKUG;
}

/**
 * Result of the DBAE check, also passed on to the DBZA, DBZE, DBAW, DBUN, DBSF and DBTK checks.
 */
public static class pfd_svchk_eel_dbae_return{
	public int	m_iErrorCount,
				m_iDBAE,
				m_iWaehrEelBrutto,
				m_iBruttoAE2,
				m_iNettoAE2,
				m_iBruttoAE3,
				m_iNettoAE3,
				m_iEntgart,
				m_iEAZBeginn1,
				m_iEAZEnde1,
				m_iEAZBeginn2,
				m_iEAZEnde2,
				m_iEAZBeginn3,
				m_iEAZEnde3,
				m_iEZKV,
				m_iEZRV,
				m_iEZALV,
				m_iUMGEWAE,
				m_iBrutto1;
}

/**
 * Result of the DBMU check; m_iBVGekuend feeds the KZ 3 checks that follow DBMU.
 */
public static class pfd_svchk_eel_dbmu_return{
	public int				m_iErrorCount;
	public int				m_iBVGekuend;
}
/**
 * m_iAnFr is the number of 8-byte entries, which sets the DBFR block length.
 */
public static class pfd_svchk_eel_dbfr_return{
	public int				m_iErrorCount;
	public int				m_iAnFr;
}
/**
 * m_iAnVo is the number of 33-byte entries, which sets the DBVO block length.
 */
public static class pfd_svchk_eel_dbvo_return{
	public int				m_iErrorCount;
	public int				m_iAnVo;
}
/**
 * Start values passed on to the DBAW and DBUN checks; -1 means none.
 */
public static class pfd_svchk_eel_dbza_return{
	public int				m_iErrorCount;
	public int				m_iAZBeginn2,
							m_iAZBeginn3;
}

//Test einer EEL-Version
static int eel_dslw_v7(Misc.PFD_SVCHK svchk, Misc.Return_pfd_svchk_ds_ncsz ds_ncsz_tmp, byte[] ds, int offs, int iMode, byte[] bytearrayPruefcode, Misc.Return_pfd_svchk_get_verarbdate iVerarbDate, int iSVNummerNachVWNummer) throws Misc.PfdMaxErrorException{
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
int iDatumAB = -1;
int i , j;
int iDSSize = ds.length;
int iTemp;
int iEVDatum, iEVZeit, iGebDat, iBetrNr;
int VENr, iAnzDBFE, iBU, iKZ, iKzGekuendigt;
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
	VENr=0;
	EEL_ADD_ERROR(svchk, 64); /* STA keine Zahl */
}
else if(iMode == 1){
	// In mode 1 the status must be '0'.
	if(!(ds[i] == (byte)'0')){
		EEL_ADD_ERROR(svchk, 304);
	}
	VENr=0;
}
else{
	VENr = ds[i] - '0';
	if(!((VENr == 0) || (VENr == 1))){
		EEL_ADD_ERROR(svchk, 65); /* ungueltiger Wert */
		// An invalid status is treated as 0, so no DBFE blocks are expected later.
		VENr=0;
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
	if(VENr==0){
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
			if(iSVNummerNachVWNummer!=0){
				switch(iKZ){
					case 11:
					case 12:
						if((svchk.m_iFlags & 4) != 0){
							if(iSVNummerNachVWNummer != 99300410){
								EEL_ADD_ERROR(svchk, 54);
							}
						}
						else if(iSVNummerNachVWNummer != 66667777){
							EEL_ADD_ERROR(svchk, 54);
						}
						break;
					case 22:
						if((svchk.m_iFlags & 4) != 0){
							if((iSVNummerNachVWNummer != 99300900) && (iSVNummerNachVWNummer !=47056789)){
									EEL_ADD_ERROR(svchk, 55);

							}
						}
						else if((iSVNummerNachVWNummer != 22672327) && (iSVNummerNachVWNummer !=47056789)){
							EEL_ADD_ERROR(svchk, 55);
						}
						break;
					case 31:
						if((svchk.m_iFlags & 4) != 0){
							if(iSVNummerNachVWNummer != 99300330){
								EEL_ADD_ERROR(svchk, 56);
							}
						}
						else if(iSVNummerNachVWNummer != 76641777){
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
	if(eel_dbun(svchk, ds, i, iDSSize, iEVDatum, dbae_return, iSVNummerNachVWNummer, 7, iKZ, iKzGekuendigt, iVerarbDate, iAZBeginn2, iAZBeginn3) == 9){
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
	dbvo_return = eel_dbvo_v7(svchk, ds, i, iDSSize, iKZ, iKzGekuendigt, iVerarbDate, 7, iSVNummerNachVWNummer);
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
if(VENr>0){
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

}
