package de.alsalin.svcheck;

public class EubpCheck {


        /**
         * Result of eubp_dbvt: an error count set on the early exits, and a running length grown
         * by each part that was accepted.
         */
        public static class pfd_svchk_eubp_dbvt_return {
                /**
                 * Only the early exits assign this. A check that runs to the end returns 0 here,
                 * however many field errors were added along the way.
                 */
                public int m_iErrorCount;
                public int m_iDataLength;
                
          }

        // Checks a DBVT record: the fixed header fields first, then the optional tables flagged in it.
        static pfd_svchk_eubp_dbvt_return eubp_dbvt(Misc.PFD_SVCHK svchk, byte[] data, int i, int iLength, int iVersion) throws Misc.PfdMaxErrorException {
                // These hold the table check results; only the value 9 is acted on.
                int vku = 0;
                int vsu = 0;
                int vfu = 0;
                int vau = 0;
                int osu = 0;
                int oau = 0;
                int wsu = 0;
                int wau = 0;
                int s5u = 0;
                pfd_svchk_eubp_dbvt_return EubpCheckEubpDbvtReturn = new pfd_svchk_eubp_dbvt_return();
                // m_iDataLength starts at the full array length, not at zero. The header and each
                // table that is found add their fixed size to it.
                EubpCheckEubpDbvtReturn.m_iDataLength = data.length;
                
                // Minimum record length depends on the version: 155 bytes below 4, 156 for version
                // 4, and 172 from version 5 on. A shorter record stops the check before any field
                // is read.
                if (iVersion < 4) {
                        if (iLength < 155) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074);  
                                return EubpCheckEubpDbvtReturn;
                        }
                }
                else if (iVersion < 5) {
                        if (iLength < 156) {
                                // A version 4 record under 156 bytes is rejected whether or not
                                // bit 1 of m_iFlags is set.
                                if ((svchk.m_iFlags & 1) == 0) {
                                        EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074); 
                                        return EubpCheckEubpDbvtReturn;
                                }
                                else 
                                        if ((iLength < 156)) {
                                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074); 
                                                return EubpCheckEubpDbvtReturn;
                                        }
                        }
                }
                else if (iLength < 172) {
                        EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1074); 
                        return EubpCheckEubpDbvtReturn;
                }
                
                // The record must open with the four identifier bytes in m_bytearrayDBVT. Without
                // them, no field is checked.
                if (Misc.pfd_svchk_cmp(data, i, Misc.m_bytearrayDBVT, 0, 4) != 0) {
                        EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1019);      
                        return EubpCheckEubpDbvtReturn;
                }
                i += 4;
                
                // Tabellen-Flags
                int vkt = 0;
                // A flag stays 0, so its table is treated as absent, unless its byte reads 'J'.
                int vst = 0;
                int vft = 0;
                int vat = 0;
                int ost = 0;
                int oat = 0;
                int wst = 0;
                int wat = 0;
                int s5t = 0;
                
                // From here on, field errors are added and checking goes on. i always advances by
                // the field width, so each field is read at its fixed offset even after an earlier
                // one failed.
                if (Misc.pfd_svchk_is_num(data, i, 4) == false)
                        EUBP_ADD_ERROR(svchk, 1020);            
                i += 4;
                
                // Two digits in the range 1..12
                if (Misc.pfd_svchk_is_num(data, i, 2) == true) {
                        int iValue = Misc.pfd_svchk_get_int(data, i, 2);
                        if (iValue < 1 || iValue > 12)
                                EUBP_ADD_ERROR(svchk, 1021);    
                        
                }
                else
                        EUBP_ADD_ERROR(svchk, 1021);    
                i += 2;

                // Before version 4 these 15 bytes are required: eight digits that must pass
                // pfd_svchk_betrnr, then seven blanks. A value of -1 from pfd_svchk_get_int is
                // rejected as well. Both parts report 1022.
                if (iVersion < 4) {
                        int iValue = Misc.pfd_svchk_get_int(data, i, 8);
                        if (iValue == -1 || Misc.pfd_svchk_betrnr(iValue, 2L, 0) != 0)
                                EUBP_ADD_ERROR(svchk, 1022);    
                        i += 8;
                        if (Misc.pfd_svchk_is_empty(data, i, 7) == false)
                                EUBP_ADD_ERROR(svchk, 1022);  
                        i += 7;
                }
                else {
                        // From version 4 on, all 15 bytes may be blank. Otherwise they follow the
                        // same rule as in earlier versions.
                        if (Misc.pfd_svchk_is_empty(data, i, 15) == false) {
                                int iValue = Misc.pfd_svchk_get_int(data, i, 8);
                                if (iValue == -1 || Misc.pfd_svchk_betrnr(iValue, 2L, 0) != 0)
                                        EUBP_ADD_ERROR(svchk, 1022);    
                                i += 8;
                                if (Misc.pfd_svchk_is_empty(data, i, 7) == false)
                                        EUBP_ADD_ERROR(svchk, 1022);  
                                i += 7;
                        }
                        else 
                                i += 15;
                }
                
                // Version 5 adds a second field of the same shape, reported as 1023, and a
                // one-byte field that must be 'O' or 'W'. That is why the version 5 offsets below
                // are 16 bytes further on than those of version 4.
                if (iVersion >= 5) {
                        if (Misc.pfd_svchk_is_empty(data, i, 15) == false) {
                                int iValue = Misc.pfd_svchk_get_int(data, i, 8);
                                if (iValue == -1 || Misc.pfd_svchk_betrnr(iValue, 2L, 0) != 0)
                                        EUBP_ADD_ERROR(svchk, 1023);    
                                i += 8;
                                if (Misc.pfd_svchk_is_empty(data, i, 7) == false)
                                        EUBP_ADD_ERROR(svchk, 1023);  
                                i += 7;
                        }
                        else 
                                i += 15;
                        
                        if (data[i] != 'O' && data[i] != 'W')
                                EUBP_ADD_ERROR(svchk, 1024);    
                        i++;
                }
                
                // These are four 3-digit fields, each with its own error code from 1025 to 1028.
                // Blanks are not accepted in them.
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1025);    
                i += 3;
                
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1026);    
                i += 3;
                
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1027);    
                i += 3;
                
                if (Misc.pfd_svchk_is_num(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1028);    
                i += 3;

                // Before version 4 this is two required digits (1029). From version 4 on it is
                // three digits or three blanks (1030), which accounts for the extra byte in the
                // 156-byte minimum.
                if (iVersion < 4) {
                        if (Misc.pfd_svchk_is_num(data, i, 2) == false)
                                EUBP_ADD_ERROR(svchk, 1029);    
                        i += 2;
                }
                else {
                        if (Misc.pfd_svchk_is_num(data, i, 3) == false && Misc.pfd_svchk_is_empty(data, i, 3) == false)
                                EUBP_ADD_ERROR(svchk, 1030);    
                        i += 3;
                }
                
                // Only 'J' or 'N' passes; any other byte, including a blank, is reported.
                if (data[i] != 'J' && data[i] != 'N')
                        EUBP_ADD_ERROR(svchk, 1031);    
                i++;
                
                // Three digits or three blanks both pass.
                if (Misc.pfd_svchk_is_num(data, i, 3) == false && Misc.pfd_svchk_is_empty(data, i, 3) == false)
                        EUBP_ADD_ERROR(svchk, 1032);    
                i += 3;
                
                // Bytes left in the record for the following fields; a field that runs past
                // the end is checked against a padded copy instead of the record itself
                int iRest;
                // At the minimum lengths of 155, 156 and 172 bytes, iRest starts at 115 in each
                // version. The four digits and nine sign fields take 103 of that, leaving 12 for
                // the nine flags and 3 for the trailing blank field.
                if (iVersion < 4)
                        iRest = iLength - 40;
                else 
                        if (iVersion < 5)
                                iRest = iLength - 41;
                        else
                                iRest = iLength - 57;

                byte[] ptrArray;
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                // Each of these four single bytes must be a digit. A blank fails here, unlike in
                // the 10-byte fields below.
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)            
                        EUBP_ADD_ERROR(svchk, 1033);
                i++; iRest--;
                
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)                   
                        EUBP_ADD_ERROR(svchk, 1034);
                i++; iRest--;

                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)    
                        EUBP_ADD_ERROR(svchk, 1035);
                i++; iRest--;
                
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 1) == false)                            
                        EUBP_ADD_ERROR(svchk, 1036);
                i++; iRest--;
                
                // Nine fields, each a sign (' ', '+' or '-') followed by ten digits or blanks
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                // A blank sign is accepted alongside '+' and '-'. The sign is checked on its own,
                // not against whether the ten bytes after it are blank.
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')             
                        EUBP_ADD_ERROR(svchk, 1037);
                i++; iRest--;
                
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                // The ten bytes pass if either pfd_svchk_is_num or pfd_svchk_is_empty accepts all
                // of them. The same code is reported whichever way the field fails.
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)  
                        EUBP_ADD_ERROR(svchk, 1038);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')             
                        EUBP_ADD_ERROR(svchk, 1039);
                i++; iRest--;
                
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1040);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                         
                        EUBP_ADD_ERROR(svchk, 1041);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1042);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1043);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1044);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1045);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1046);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1047);              
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1048);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1049);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1050);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1051);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1052);
                i += 10; iRest -= 10;
        
                if(iRest < 1)
                    ptrArray = Misc.pfd_svchk_cpy(null, 0, 0, 1);
                else
                    ptrArray = null;
                if ((ptrArray == null ? data[i] : ptrArray[0]) != ' ' && (ptrArray == null ? data[i] : ptrArray[0]) != '+' && (ptrArray == null ? data[i] : ptrArray[0]) != '-')                      
                        EUBP_ADD_ERROR(svchk, 1053);
                i++; iRest--;
        
                if(iRest < 10)
                    ptrArray = Misc.pfd_svchk_cpy(data, i, iRest, 10);
                else
                    ptrArray = null;
                if (Misc.pfd_svchk_is_num(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false && Misc.pfd_svchk_is_empty(ptrArray == null ? data : ptrArray, ptrArray == null ? i : 0, 10) == false)     
                        EUBP_ADD_ERROR(svchk, 1054);
                i += 10; iRest -= 10;
                
                // J/N flags for the optional tables; flags past the end of the record stay 0
                if(iRest > 0) {
                        if (data[i] == 'N')
                                vkt = 0;
                        else if (data[i] == 'J')
                                vkt = 1;
                        else {
                                // An invalid flag byte is reported and its table is treated as
                                // absent. Checking then continues with the next flag instead of
                                // stopping.
                                vkt = 0; //fehlertolerant
                                // Each flag's error code is one below the code used when its
                                // table's identifier is missing, for example 1055 here and 1056
                                // for VKT.
                                EUBP_ADD_ERROR(svchk, 1055);
                        }
                }
                i++;
                
                // The pre-decrement counts off the previous flag byte before testing. A flag is
                // read only while iRest stays positive. i moves on either way, so every later flag
                // keeps its fixed offset.
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                vst = 0;
                        else if (data[i] == 'J')
                                vst = 1;
                        else {
                                vst = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1057);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                vft = 0;
                        else if (data[i] == 'J')
                                vft = 1;
                        else {
                                vft = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1059);
                        }
                }               
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                vat = 0;
                        else if (data[i] == 'J')
                                vat = 1;
                        else {
                                vat = 0; // fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1061);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                ost = 0;
                        else if (data[i] == 'J')
                                ost = 1;
                        else {
                                ost = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1063);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                oat = 0;
                        else if (data[i] == 'J')
                                oat = 1;
                        else {
                                oat = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1065);
                        }
                }
                i++;                    
                
                if(--iRest > 0) {
                        if (data[i] == 'N')
                                wst = 0;
                        else if (data[i] == 'J')
                                wst = 1;
                        else {
                                wst = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1067);
                        }
                }
                i++;
                
                if (--iRest > 0) {
                        if (data[i] == 'N')
                                wat = 0;
                        else if (data[i] == 'J')
                                wat = 1;
                        else {
                                wat = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1069);
                        }
                }
                i++;
                
                if(--iRest > 0) {
                        if (data[i] == 'N')
                                s5t = 0;
                        else if (data[i] == 'J')
                                s5t = 1;
                        else {
                                s5t = 0; //fehlertolerant
                                EUBP_ADD_ERROR(svchk, 1071);
                        }
                }
                i++;
                // This counts off the ninth flag byte, which its own test did not do, so iRest is
                // back in step with i before the trailing field.
                --iRest;
                // Only records before version 5 carry a trailing 3-byte field, and it must be
                // blank (1073). Version 5 records end right after the ninth flag.
                if (iVersion < 5) {
                byte[] ptr;
                if (iRest < 3)
                    ptr = Misc.pfd_svchk_cpy(data, i, iRest, 3); 
                else
                    ptr = null;
            
                if (Misc.pfd_svchk_is_empty(ptr == null ? data : ptr, ptr == null ? i : 0, 3) == false)                    
                        EUBP_ADD_ERROR(svchk, 1073);
        
                i += 3;                                  
                }                                      

                // At this point i is 158, 159 or 172 bytes past its starting value for versions
                // below 4, version 4 and version 5 on. These match what m_iDataLength gains below.
                // iLength, however, is reduced by 158 in every version.
                iLength -= 158;
                if (iVersion < 4) 
                        EubpCheckEubpDbvtReturn.m_iDataLength += 158;
                else 
                        if (iVersion < 5)
                                EubpCheckEubpDbvtReturn.m_iDataLength += 159;
                        else
                                EubpCheckEubpDbvtReturn.m_iDataLength += 172;

                // Optionale Tabellen
                if (vkt == 1) {
                        // VKT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVK, 0, data, i, iLength) == 0) {
                                // The check stops at the first flagged table whose identifier is
                                // not found at i. Every later table is located by the fixed sizes
                                // of the tables before it.
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1056);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        // A result of 9 from a table check ends the whole check with m_iErrorCount
                        // set to 9. Any other result goes on to the next flagged table.
                        vku = eubp_dbvk(svchk, data, i, iLength, iVersion);
                        if (vku == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        // Tables sit back to back in the same order as their flags. i, iLength and
                        // m_iDataLength therefore advance together by the table's fixed size,
                        // which is 128 bytes for VKT and VST.
                        i += 128;
                        iLength -= 128;
                        EubpCheckEubpDbvtReturn.m_iDataLength += 128;   
                }
                
                if (vst == 1) {
                        // VST
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVS, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1058);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        vsu = eubp_dbvs(svchk, data, i, iLength, iVersion);
                        if (vsu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        i += 128;
                        iLength -= 128;
                        EubpCheckEubpDbvtReturn.m_iDataLength += 128;   
                }
                
                if (vft == 1) {
                        // VFT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVF, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1060);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        vfu = eubp_dbvf(svchk, data, i, iLength, iVersion);
                        if (vfu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        // VFT and VAT take 250 bytes each, whatever the version.
                        i += 250;
                        iLength -= 250;
                        EubpCheckEubpDbvtReturn.m_iDataLength += 250;   
                }

                if (vat == 1) {
                        // VAT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVA, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1062);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        vau = eubp_dbva(svchk, data, i, iLength, iVersion);
                        if (vau == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        i += 250;
                        iLength -= 250;
                        EubpCheckEubpDbvtReturn.m_iDataLength += 250;   
                }

                if (ost == 1) {
                        // OST
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBOS, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1064);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        osu = eubp_dbos(svchk, data, i, iLength, iVersion);
                        if (osu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        // OST, OAT, WST and WAT take 416 bytes before version 4 and 438 bytes from
                        // version 4 on.
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += 438;
                                iLength -= 438;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 438;   
                        }
                }
                
                if (oat == 1) {
                        // OAT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBOA, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1066);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        oau = eubp_dboa(svchk, data, i, iLength, iVersion);
                        if (oau == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += 438;
                                iLength -= 438;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 438;
                        }
                }

                if (wst == 1) {
                        // WST     
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWS, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1068);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        wsu = eubp_dbws(svchk, data, i, iLength, iVersion);
                        if (wsu == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += 438;
                                iLength -= 438;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 438; 
                        }
                }
                
                if (wat == 1) {
                        // WAT
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBWA, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1070);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        wau = eubp_dbwa(svchk, data, i, iLength, iVersion);
                        if (wau == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }                               
                        if (iVersion < 4) {
                                i += 416;
                                iLength -= 416;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 416;   
                        }
                        else {
                                i += 438;
                                iLength -= 438;
                                EubpCheckEubpDbvtReturn.m_iDataLength += 438;
                        }
                }
                if (s5t == 1) {
                        // S5T
                        if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBS5, 0, data, i, iLength) == 0) {
                                EubpCheckEubpDbvtReturn.m_iErrorCount = Misc.pfd_svchk_add_error(svchk, 1072);  
                                return EubpCheckEubpDbvtReturn;
                        }
                        // The S5T check takes no version argument, and the table is 26 bytes in
                        // every version.
                        s5u = eubp_dbs5(svchk, data, i, iLength);
                        if (s5u == 9)
                        {
                            EubpCheckEubpDbvtReturn.m_iErrorCount =  9;
                            return EubpCheckEubpDbvtReturn;
                        }
                        i += 26;
                        iLength -= 26;
                        EubpCheckEubpDbvtReturn.m_iDataLength += 26;    
                }

                return EubpCheckEubpDbvtReturn;
        }

}
