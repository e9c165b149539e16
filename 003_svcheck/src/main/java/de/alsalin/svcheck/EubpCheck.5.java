package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

public class EubpCheck {

    public static class pfd_svchk_eubp_dbs1_return {
        public int m_iErrorCount;
        public int m_iANWK;
    }

    /**
     * Checks one DSAG/EUBP record and returns the error count. ret.m_iDataLength ends as the bytes
     * consumed: the fixed header, every Sachkomplex block, the optional DBS1 blocks and the DBFE
     * blocks. Errors returned through pfd_svchk_add_error end the walk; EUBP_ADD_ERROR calls do
     * not, so the offsets must still advance past bad fields.
     */
    static int eubp_dsag(PFD_SVCHK pfd, Return_pfd_svchk_ds_ncsz ret, byte[] data, int recsub, byte[] refnr, String verarbdate) throws PfdMaxErrorException {
        int wpos = 0;
        int cs = 1;
        int wt = 1;
        int we = 0;
        int i, j, k, dbfe_count, reterr1, laenge, key, kenz;
        int anzahl_risiko, risiko_betrnr;
        int wlen;
        pfd_svchk_eubp_dbs1_return eubp_dbs1_ret = new pfd_svchk_eubp_dbs1_return();
        byte[] dblogical = null;

        wlen = data.length;
        /* pruefen ueber Verarbeitungsdatum */
        Return_pfd_svchk_get_verarbdate verarbdt = pfd_svchk_get_verarbdate(verarbdate);
        // Minimum record length depends on the processing date: 163 from 20210701, 86 after
        // 20160331, otherwise 85. These equal the fixed header lengths of keys 5, 4 and 3.
        if(verarbdt.m_iVerarbDate >= 20210701) {
            if(wlen < 163) {
                return pfd_svchk_add_error(pfd, 87);
			}
        } else {
        	if(verarbdt.m_iVerarbDate > 20160331) {
            	if(wlen < 86) {
                	return pfd_svchk_add_error(pfd, 87);
				}
			} else{
				if(wlen < 85) {
					return pfd_svchk_add_error(pfd, 87);
				}
            }
        }
        if(pfd_svchk_cmp(data, wpos, m_bytearrayDSAG, 0, 4) != 0) {
            return pfd_svchk_add_error(pfd, 85);
        }
        switch(recsub) {
            case 61:
            case 62:
            case 63:
            case 64:
                break;

            default:
                EUBP_ADD_ERROR(pfd, 86); /* nur 61-64 */
                break;
        }
        wpos += 4;
        if(pfd_svchk_cmp(data, wpos, m_bytearrayEUBP_, 0, 5) != 0) {
            EUBP_ADD_ERROR(pfd, 88);
        }
        wpos += 5;
        // A leading 'A' marks a special number, accepted only from 20180101. The refnr comparison
        // takes 15 bytes from refnr offset 5. That covers this 8-byte field plus the 7 blank bytes
        // after it (data offsets 9 to 23). A null refnr skips the comparison.
        reterr1 = pfd_svchk_get_bbnr(data, wpos, 8);
        if(reterr1 == -1) {
            EUBP_ADD_ERROR(pfd, 89);
        } else if(data[wpos] == 'A') {
        	if(verarbdt.m_iVerarbDate >= 20180101) {
            	if(pfd_svchk_special_betrnr(reterr1, 0) != 0) {
                	EUBP_ADD_ERROR(pfd, 91);
                }
                /* Bei Meldung Schadenregut oder Schadenrform muss dieses Feld gleich Referenzierter
                   Schadennummer sein */
                if(recsub == 61 || recsub == 62) {
                	if(refnr != null && pfd_svchk_cmp(refnr, 5, data, wpos, 15) != 0) {
                    	EUBP_ADD_ERROR(pfd, 92);
                	}
				}
			} else {
				EUBP_ADD_ERROR(pfd, 89);
			}
        } else {
        	if(pfd_svchk_betrnr(reterr1, 2L, 0) != 0) {
            	EUBP_ADD_ERROR(pfd, 89);
            }
            /* Bei Meldung Schadenregut oder Schadenrform muss dieses Feld gleich Referenzierter
               Schadennummer sein */
            if(recsub == 61 || recsub == 62) {
            	if(refnr != null && pfd_svchk_cmp(refnr, 5, data, wpos, 15) != 0) {
                	EUBP_ADD_ERROR(pfd, 90);
                }
            }
        }
        wpos += 8;
        if(!pfd_svchk_is_empty(data, wpos, 7)) {
            EUBP_ADD_ERROR(pfd, 89);
        }
        wpos += 7;
        reterr1 = pfd_svchk_get_bbnr(data, wpos, 8);
        if(reterr1 == -1) {
            EUBP_ADD_ERROR(pfd, 93);
        } else if(data[wpos] == 'A') {
        	if(verarbdt.m_iVerarbDate >= 20180101) {
            	if(pfd_svchk_special_betrnr(reterr1, 0) != 0) {
                	EUBP_ADD_ERROR(pfd, 95);
                }
            } else {
            	EUBP_ADD_ERROR(pfd, 93);
            }
        } else {
	        if(pfd_svchk_betrnr(reterr1, 2L, 0) != 0) {
	            EUBP_ADD_ERROR(pfd, 93);
	        }
	        /* in Meldungen 61 und 62 muss Speichernummer auf 66667777 gesetzt sein */
	        if((recsub == 61 || recsub == 62)) {
	            if(reterr1 != 66667777) {
	                EUBP_ADD_ERROR(pfd, 94);
	            }
	        }
        }
        wpos += 8;
        if(!pfd_svchk_is_empty(data, wpos, 7)) {
            EUBP_ADD_ERROR(pfd, 93);
        }
        wpos += 7;
        if(!pfd_svchk_is_num(data, wpos, 2)) {
            return pfd_svchk_add_error(pfd, 96); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
        }
        // Meldeart depends on the processing date. Key 3 is allowed up to 20160630, key 4 from
        // 20160101 to 20220630, and key 5 from 20210701. In the overlapping windows two keys are
        // accepted. The key fixes the layout of every later field, so any other value ends
        // parsing.
        key = pfd_svchk_get_int(data, wpos, 2);
        if(key == 3) {
	        if(verarbdt.m_iVerarbDate > 20160630) {
        	    return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
	        }
        } else if(key == 4) {
	        if(verarbdt.m_iVerarbDate < 20160101 || verarbdt.m_iVerarbDate > 20220630) {
        	    return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
			}
        } else if(key == 5) {
	        if(verarbdt.m_iVerarbDate < 20210701) {
        	    return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
			}
        } else {
            return pfd_svchk_add_error(pfd, 97); /* hier muss ein ARS/Meldeart-Fehler kommen, sonst geht es nicht weiter */
        }
        wpos += 2;
        // Key 5 uses a 17-digit number (8 date + 6 time + 3 Schadenartschluessel); older keys use
        // 20 (8 + 6 + 6 Satzart).
        if(key < 5) {
	        laenge = 20;
		} else {
			laenge = 17;
		}
        if(!pfd_svchk_is_num(data, wpos, laenge)) {
            EUBP_ADD_ERROR(pfd, 98);
            // On a non-numeric value the whole field is still skipped, so the following offsets
            // stay aligned.
            wpos += laenge;
        } else {
            if(pfd_svchk_get_date(data, wpos, 1) == -1) {
                EUBP_ADD_ERROR(pfd, 99);
            }
            wpos += 8; /* Schadenanlagedatum */
            if(pfd_svchk_get_time(data, wpos) == -1) {
                EUBP_ADD_ERROR(pfd, 100);
            }
            wpos += 6; /* Schadenanlagezeit */
	        if(key < 5) {
	        	wpos += 6;  /* referenzierte Satzart Haftpflicht*/
			} else {
				wpos += 3;  /* Schadenartschluessel */
			}
        }

        reterr1 = pfd_svchk_get_int(data, wpos, 1);
        if(reterr1 == -1) {
            EUBP_ADD_ERROR(pfd, 101);
        } else if(reterr1 > 1) {
            // A flag above 1 becomes -1. The count check below then skips error 106, and the DBFE
            // section takes the branch that forbids any DBFE block.
            reterr1 = -1;
            EUBP_ADD_ERROR(pfd, 102);
        } else {
        	if((recsub == 61 || recsub == 62) && reterr1 != 0) {
            	EUBP_ADD_ERROR(pfd, 103);
            }
        }
        wpos++;
        if(!pfd_svchk_is_num(data, wpos, 1)) {
            EUBP_ADD_ERROR(pfd, 104);
            dbfe_count = 0;
        } else {
            // Subtracting the ASCII code of '0' gives the single digit, so at most 9 DBFE blocks.
            dbfe_count = data[wpos] - 48;
            if(reterr1 == 0) {
                if(dbfe_count != 0) {
                    EUBP_ADD_ERROR(pfd, 105);
                }
            } else if(dbfe_count == 0 && reterr1 != -1) {
                EUBP_ADD_ERROR(pfd, 106);
            }
        }
        wpos++;
        if(key < 5) {
	        if(pfd_svchk_is_empty(data, wpos, 20)) {
	            EUBP_ADD_ERROR(pfd, 108);
	        }
	        wpos += 20;
		} else {
	        if(pfd_svchk_is_empty(data, wpos, 100)) {
	            EUBP_ADD_ERROR(pfd, 108);
	        }
	        wpos += 100;
        }
        // Header sizes: key 3 is 4+5+8+7+8+7+2+20+1+1+20+2 = 85 bytes. Key 4 uses a three-digit
        // count, giving 86. Key 5 is 4+5+8+7+8+7+2+17+1+1+100+3 = 163. These match the minimum
        // lengths checked at the top.
        if(key >= 4) {
			if(!pfd_svchk_is_num(data, wpos, 3)) {
            	return pfd_svchk_add_error(pfd, 109); /* Kenzanzahl Sachkomplexe */
			}
	        kenz = pfd_svchk_get_int(data, wpos, 3);
			if(kenz <= 0) {
        	    return pfd_svchk_add_error(pfd, 110); /* Anzahl Sachkomplexe == 0 */
			}
			wpos += 3;
	        if(key < 5) {
				wlen -= 86;
		        ret.m_iDataLength = 86;
	        } else {
				wlen -= 163;
		        ret.m_iDataLength = 163;
	        }
		} else {
			if(!pfd_svchk_is_num(data, wpos, 2)) {
            	return pfd_svchk_add_error(pfd, 109); /* Kenzanzahl Sachkomplexe */
			}
	        kenz = pfd_svchk_get_int(data, wpos, 2);
			if(kenz <= 0) {
        	    return pfd_svchk_add_error(pfd, 110); /* Anzahl Sachkomplexe == 0 */
			}
			wpos += 2;
			wlen -= 85;
			ret.m_iDataLength = 85;
		}

        // Each Sachkomplex block is 177 bytes for key 3 and 176 for key 4 (Mitversicherung added,
        // Anzahl Risiko dropped). For key 5 it is 223 (8+17+3*30+5+34+33+9+1+1+4+20+1). Risk
        // entries and DBS1 blocks are added on top.
        for(k = 0; k < kenz; k++) {
        	if(key >= 5) {
                if(wlen < 223) {
                	return(pfd_svchk_add_error(pfd, 87));
                }
            	ret.m_iDataLength += 223;
			} else {
				if(key >= 4) {
                	if(wlen < 171) {
                		return(pfd_svchk_add_error(pfd, 87));
                	}
	            	ret.m_iDataLength += 176;
				} else {
                	if(wlen < 177) {
                		return(pfd_svchk_add_error(pfd, 87));
                	}
	            	ret.m_iDataLength += 177;
				}
			}
	        /* Datum letzte Bearbeitung */
	        if(!pfd_svchk_is_num(data, wpos, 8)) {
	            EUBP_ADD_ERROR(pfd, 111);
	        } else if(pfd_svchk_get_date(data, wpos, 1) == -1) {
	            EUBP_ADD_ERROR(pfd, 112);
	        }
	        wpos += 8;
	        wlen -= 8;
            /* SkomplexNr */
	        if(key < 5) {
	        	laenge = 20;
			} else {
				laenge = 17;
			}
            if(!pfd_svchk_is_num(data, wpos, laenge)) {
                EUBP_ADD_ERROR(pfd, 113);
                wpos += laenge;
                wlen -= laenge;
            } else {
                if(pfd_svchk_get_date(data, wpos, 1) == -1) {
                    EUBP_ADD_ERROR(pfd, 114);
                }
                wpos += 8; /* Schadenanlagedatum */
                wlen -= 8;
                if(pfd_svchk_get_time(data, wpos) == -1) {
                    EUBP_ADD_ERROR(pfd, 115);
                }
                wpos += 6; /* Schadenanlagezeit */
                wlen -= 6;
		        if(key < 5) {
					wpos += 6;  /* referenzierte Satzart Haftpflicht */
					wlen -= 6;
				} else {
					wpos += 3;  /* Schadenartschluessel */
					wlen -= 3;
				}
            }
	        /* Schaden Betreff */
	        if(key < 5) {
		        if(pfd_svchk_is_empty(data, wpos, 35)) {
		            EUBP_ADD_ERROR(pfd, 116);
		        }
   		        wpos += 35;
   		        wlen -= 35;
	        } else {
		        if(pfd_svchk_is_empty(data, wpos, 30)) {
		            EUBP_ADD_ERROR(pfd, 116);
		        }
   		        wpos += 30;
   		        wlen -= 30;
   		        // The second and third 30-byte Betreff fields are skipped without a check; only
   		        // the first must be non-blank.
   		        wpos += 30;
   		        wlen -= 30;
   		        wpos += 30;
   		        wlen -= 30;
	        }
	        if(key < 4) {
		        if(!pfd_svchk_is_num(data, wpos, 5)) {
		            EUBP_ADD_ERROR(pfd, 117);
		        } else if(data[wpos] == '0' && data[wpos + 1] == '0') {
		            EUBP_ADD_ERROR(pfd, 118);
		        }
			}
            wpos += 5;  /* Tarifklasse */
            wlen -= 5;
            /* Gueltigkeitsdatum Beitragssatz */
            wpos += 34;
            wlen -= 34;
            /* Ausgangsbeitrag */
            wpos += 33;
            wlen -= 33;
            /* Risikokonstellation/Teuerungsrate/Ermaessigung */
            wpos += 9;
            wlen -= 9;
            /* Forderungsuebergang */
            if(wlen < 1) {
                dblogical = pfd_svchk_cpy(data, wpos, wlen, 1);
            } else {
                dblogical = null;
            }
            if(!pfd_svchk_is_num(((dblogical != null) ? dblogical : data), ((dblogical != null) ? 0 : wpos), 1)) {
                EUBP_ADD_ERROR(pfd, 119);
            }
            wpos++;
            wlen--;
	        /* Mitversicherung */
	        if(key >= 4) {
                if(data[wpos] != '0' && data[wpos] != '1') {
                	EUBP_ADD_ERROR(pfd, 120);
                }
                wpos++;
                wlen--;
	        }
            /* Vsagent Nummer */
            wpos += 4;
            wlen -= 4;
            /* Versicherungsvermittler Name */
            wpos += 20;
            wlen -= 20;
            /* Tarifart/Vertragsart */
            if(wlen < 1) {
                dblogical = pfd_svchk_cpy(data, wpos, wlen, 1);
            } else {
                dblogical = null;
            }
            // 'J' demands a DBS1 block after this Sachkomplex. Any value other than 'N' or 'J' is
            // reported and treated as 'N'.
            if((dblogical != null) ? dblogical[0] == 'N' : data[wpos] == 'N') {
                i = 0;
            } else if((dblogical != null) ? dblogical[0] == 'J' : data[wpos] == 'J') {
                i = 1;
            } else {
                i = 0;
                EUBP_ADD_ERROR(pfd, 121);
            }
            wpos++;
            wlen--;
	        if(key < 5) {
	            if(wlen < 5) {
	                dblogical = pfd_svchk_cpy(data, wpos, wlen, 5);
	            } else {
	                dblogical = null;
	            }
	            if(!pfd_svchk_is_empty(((dblogical != null) ? dblogical : data), ((dblogical != null) ? 0 : wpos), 5)) {
	                EUBP_ADD_ERROR(pfd, 123);
	            }
	            wpos += 5;
	            wlen -= 5;
			}
	        if(key < 4) {
	            if(wlen < 2) {
	                dblogical = pfd_svchk_cpy(data, wpos, wlen, 2);
	            } else {
	                dblogical = null;
	            }
	            if(!pfd_svchk_is_num(((dblogical != null) ? dblogical : data), ((dblogical != null) ? 0 : wpos), 2)) {
	                return pfd_svchk_add_error(pfd, 124); /* ohne Zaehlwerk kein Parsing mehr */
	            }
	            anzahl_risiko = pfd_svchk_get_int(data, wpos, 2);
	            wpos += 2;
	            wlen -= 2;
		        for(j = 0; j < anzahl_risiko; j++) {
		            if(wlen < 8) {
		            	return(pfd_svchk_add_error(pfd, 87));
		            }
		            risiko_betrnr = pfd_svchk_get_int(data, wpos, 8);
		            if(risiko_betrnr == -1 || pfd_svchk_betrnr(risiko_betrnr, 2L, 0) != 0) {
		                EUBP_ADD_ERROR(pfd, 125);
		            }
		            wpos += 8;
		            wlen -= 8;
		            if(wlen < 7) {
		                dblogical = pfd_svchk_cpy(data, wpos, wlen, 7);
		            } else {
		                dblogical = null;
		            }
		            if(!pfd_svchk_is_empty(((dblogical != null) ? dblogical : data), ((dblogical != null) ? 0 : wpos), 7)) {
		                EUBP_ADD_ERROR(pfd, 125);
		            }
		            wpos += 7;
		            wlen -= 7;
		            if(wlen < 20) {
		                dblogical = pfd_svchk_cpy(data, wpos, wlen, 20);
		            } else {
		                dblogical = null;
		            }
		            if(pfd_svchk_is_empty(((dblogical != null) ? dblogical : data), ((dblogical != null) ? 0 : wpos), 20)) {
		                EUBP_ADD_ERROR(pfd, 126);
		            }
		            wpos += 20;
		            wlen -= 20;
		        }
		        // Each risk entry is 8 + 7 + 20 = 35 bytes, so 3 entries add 105.
		        ret.m_iDataLength += (anzahl_risiko * 35);
			}
            if(i == 1) {
                // A zero result from pfd_svchk_isdb means the DBS1 block is missing, which ends
                // parsing.
                if(pfd_svchk_isdb(m_bytearrayDBS1, 0, data, wpos, wlen) == 0) {
                    return pfd_svchk_add_error(pfd, 122);
                } else {
                    eubp_dbs1_ret = eubp_dbs1(pfd, data, wpos, wlen);
                    // 9 is the abort value; the entry point sets the same value when
                    // PfdMaxErrorException is caught.
                    if(eubp_dbs1_ret.m_iErrorCount == 9) {
                    	return 9;
                    }
		            // DBS1 is 4 marker bytes, 2 count bytes, then 13 bytes per entry (8 date + 5
		            // amount). For example, 2 entries take 32 bytes. An early return with m_iANWK
		            // 0 skips only 6.
		            wpos += (6 + (eubp_dbs1_ret.m_iANWK * 13));
		            wlen -= (6 + (eubp_dbs1_ret.m_iANWK * 13));
		            ret.m_iDataLength += (6 + (eubp_dbs1_ret.m_iANWK * 13));
                }
            }
        }
        /* Positionen muessen reine Dienstleistungen sein!! */
        if(reterr1 > 0) {
            for(i = 0; i < dbfe_count; i++) {
                if(pfd_svchk_isdb(m_bytearrayDBFE, 0, data, wpos, wlen) == 0) {
                    return pfd_svchk_add_error(pfd, 87);
                } else {
                    if(eubp_dbfe(pfd, data, wpos, wlen) == 9) {
                    	return 9;
                    }
		            wpos += 76;
		            wlen -= 76;
		            ret.m_iDataLength += 76;
                }
            }
        } else {
	        if(pfd_svchk_isdb(m_bytearrayDBFE, 0, data, wpos, wlen) != 0) {
	            return pfd_svchk_add_error(pfd, 87);
	        }
		}
        // A single trailing byte may be ' ' or 'E'. More trailing bytes need flag bit 2 and must
        // all be spaces. No trailing byte at all needs flag bit 1.
        if(wlen > 0) {
            if(wlen == 1) {
                if(data[wpos] != ' ' && data[wpos] != 'E') {
                    EUBP_ADD_ERROR(pfd, 127);
                }
                wpos++;
            } else {
                if((pfd.m_iFlags & 2) == 0) {
                    return pfd_svchk_add_error(pfd, 87);
                }

                for(; wlen > 0; wlen--) {
                    if(data[wpos] != ' ') {
                        return pfd_svchk_add_error(pfd, 87);
                    } else {
                        wpos++;
                    }
                }
            }
        } else {
            if((pfd.m_iFlags & 1) == 0) {
                return pfd_svchk_add_error(pfd, 87);
            }
        }
        return pfd.m_iErrorCount;
    }

    /**
     * Checks one DBS1 block starting at wpos. m_iANWK is set before the count is validated, so the
     * caller can still skip 6 + 13 * m_iANWK bytes.
     */
    static pfd_svchk_eubp_dbs1_return eubp_dbs1(PFD_SVCHK pfd, byte[] data, int wpos, int wlen) throws PfdMaxErrorException {
        int i;
        int anzahl_anwk = 0;
        pfd_svchk_eubp_dbs1_return eubp_dbs1_ret = new pfd_svchk_eubp_dbs1_return();

        /* Pruefung Anfang Anwenderblock ------> */
        if(wlen < 6) { /* mindestens ANWK 00 */
        	eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 129);
        	return eubp_dbs1_ret;
        }
        if(pfd_svchk_cmp(data, wpos, m_bytearrayDBS1, 0, 4) != 0) {
            eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 128);
            return eubp_dbs1_ret;
        }
        wpos += 4;
        /* Anwenderkennzahl */
        if(!pfd_svchk_is_num(data, wpos, 2)) {
            eubp_dbs1_ret.m_iANWK = 0;
            eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 130);
            return eubp_dbs1_ret;
        }
        anzahl_anwk = pfd_svchk_get_int(data, wpos, 2);
        eubp_dbs1_ret.m_iANWK = anzahl_anwk;
        if(anzahl_anwk <= 0) {
            eubp_dbs1_ret.m_iErrorCount = pfd_svchk_add_error(pfd, 131);
            return eubp_dbs1_ret;
        }
        wpos += 2;
        /* ANWK Stueckelung */
        for(i = 0; i < anzahl_anwk; i++) {
            /* Datum Stueckelung */
            if(!pfd_svchk_is_num(data, wpos, 8)) {
                EUBP_ADD_ERROR(pfd, 132);
            } else if(pfd_svchk_get_date(data, wpos, 1) == -1) {
                EUBP_ADD_ERROR(pfd, 133);
            }
            wpos += 8;
            /* Betrag Stueckelung */
            if(!pfd_svchk_is_num(data, wpos, 5)) {
                EUBP_ADD_ERROR(pfd, 134);
            }
            wpos += 5;
        }
        return eubp_dbs1_ret;
    }

    /**
     * Entry point. A non-null result from pfd_svchk_charset means the character set was rejected:
     * error count 1 is returned without parsing. Otherwise any errors are written out through the
     * EUBP message table with width 76.
     */
    public static Return_pfd_svchk_dsan pfd_svchk_eubp_dsan(int cs, int flags, byte[] data, int recsub, byte[] refnr, String verarbdate) {
        PFD_SVCHK pfd = new PFD_SVCHK();
        Return_pfd_svchk_dsan ret = new Return_pfd_svchk_dsan();

        ret.m_strarrayDbfe = pfd_svchk_charset(cs, m_bytearrayDSAN, 76);
        if(ret.m_strarrayDbfe != null) {
            ret.m_iErrorCount = 1;
            return ret;
        }
        pfd.m_iCharset = cs;
        pfd.m_iFlags = flags;
        try {
        	ret.m_iErrorCount = eubp_dsan(pfd, ret, data, recsub, refnr, verarbdate);
		} catch(PfdMaxErrorException pmee) {
			ret.m_iErrorCount = 9;
		}
        if(ret.m_iErrorCount != 0) {
            ret.m_strarrayDbfe = pfd_svchk_write_error(pfd, EubpError.m_strPfdSvchkEubpError, 76);
        }
        return ret;
    }

}
