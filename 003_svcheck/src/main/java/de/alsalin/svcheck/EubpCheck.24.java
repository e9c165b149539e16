package de.alsalin.svcheck;

import de.alsalin.svcheck.Misc.PFD_SVCHK;
import de.alsalin.svcheck.Misc.PfdMaxErrorException;

import static de.alsalin.svcheck.Misc.*;

public class EubpCheck
{
    /**
     * Checks one DBWS record of sLen bytes starting at sArea[p] against the layout for
     * iVersionCode. It returns the error count held in svchk. A failed length or tag check returns
     * at once. A bad field is recorded with EUBP_ADD_ERROR and the checks after it still run, so
     * one call reports every bad field it reaches.
     */
    static int eubp_dbws(PFD_SVCHK svchk, byte[] sArea, int p, int sLen, int iVersionCode) throws PfdMaxErrorException
    {
           // The fields are read by fixed offset with no bounds check of their own, so this length
           // test must come first. Before version 4 the record is 4 + 1 + 37*11 + 1 = 413 bytes
           // plus a 3-byte trailer, 416 in all. Version 4 adds two fields: 4 + 1 + 39*11 + 1 =
           // 435, plus the trailer gives 438. From version 5 there is no trailer, so 435.
           if (iVersionCode < 4)
           {
               if (sLen < 416)
               {
                   // Flag bit 1 lets the record omit the 3-byte trailer, so 413 bytes are accepted
                   // here instead of 416.
                   if ((svchk.m_iFlags & 1) == 0)
                       return pfd_svchk_add_error(svchk, 1479);
                   if (sLen < 413)
                       return pfd_svchk_add_error(svchk, 1479);
               }
           }
           else if (iVersionCode < 5)
           {
               if (sLen < 438)
               {
                   // With flag bit 1 set, a version 4 record may stop at 435 bytes instead of 438.
                   if ((svchk.m_iFlags & 1) == 0)
                       return pfd_svchk_add_error(svchk, 1479);
                   if (sLen < 435)
                       return pfd_svchk_add_error(svchk, 1479);
               }
           }
           else
           {
               if (sLen < 435)
                   return pfd_svchk_add_error(svchk, 1479);
           }

           // The tag is tested before the length is known to fit the layout's meaning, and a wrong
           // tag stops the check, because every later offset would be off.
           if (pfd_svchk_cmp(sArea, p, m_bytearrayDBWS, 0, 4) != 0)
               return pfd_svchk_add_error(svchk, 1395);

           p += 4;
           if (sArea[p] != '0')
               EUBP_ADD_ERROR(svchk, 1396);

           p++;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1397);

           p++;
           // From here on each field is one sign byte (' ', '+' or '-') and ten digits, 11 bytes
           // in all. A field tested only with pfd_svchk_is_num is mandatory. One that also passes
           // pfd_svchk_is_empty may be left empty.
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1398);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1399);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1400);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1401);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1402);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1403);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1404);            
           
           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1405);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1406);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1407);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1408);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1409);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1410);
           
           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1411);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1412);

           p += 10;
           // This field exists only from version 4 on. It shifts every later offset by 11, which
           // the length limits above already count.
           if (iVersionCode >= 4)
           {
               if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
                   EUBP_ADD_ERROR(svchk, 1413);

               p++;
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1414);

               p += 10;
           }

           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1415);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1416);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1417);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1418);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1419);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1420);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1421);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1422);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1423);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1424);            

           p += 10;
           // This is the second field that exists only from version 4 on, adding another 11 bytes.
           if (iVersionCode >= 4)
           {
               if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
                   EUBP_ADD_ERROR(svchk, 1425);

               p++;
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1426);

               p += 10;
           }

           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1427);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1428);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1429);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1430);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1431);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1432);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1433);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1434);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1435);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1436);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1437);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1438);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1439);
          
           p++;
           int iOV = 0;
           // Before version 4 this field and the next one are linked. iOV is set when this one is
           // empty or equals m_bytearray0000000000. A non-numeric value raises 1440 and leaves iOV
           // at 0, so 1444 cannot follow from it.
           if (iVersionCode < 4)
           {
               if (pfd_svchk_is_empty(sArea, p, 10))
                   iOV = 1;
               else
               {
                   if (!pfd_svchk_is_num(sArea, p, 10))
                       EUBP_ADD_ERROR(svchk, 1440);
                   else if (pfd_svchk_cmp(sArea, p, m_bytearray0000000000, 0, 10) == 0)
                       iOV = 1;
               }
           }
           else
           {
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1440);
           }

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1442);

           p++;
           // Before version 4 error 1444 is raised when both fields are empty or equal to
           // m_bytearray0000000000, in any mix. For example, this field empty and the previous one
           // equal to m_bytearray0000000000 gives 1444. From version 4 on the two fields are
           // checked independently.
           if (iVersionCode < 4)
           {
               if (pfd_svchk_is_empty(sArea, p, 10))   
               {
                   if (iOV == 1)
                       EUBP_ADD_ERROR(svchk, 1444);
               }
               else if (!pfd_svchk_is_num(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1443);
               else if ((iOV == 1) && (pfd_svchk_cmp(sArea, p, m_bytearray0000000000, 0, 10) == 0))
                   EUBP_ADD_ERROR(svchk, 1444);
           }
           else
           {
               if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
                   EUBP_ADD_ERROR(svchk, 1443);
           }

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1445);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1446);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1447);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10))    
               EUBP_ADD_ERROR(svchk, 1448);        

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1449);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1450);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1451);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1452);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1453);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1454);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1455);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1456);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1457);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1458);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))
               EUBP_ADD_ERROR(svchk, 1459);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))
               EUBP_ADD_ERROR(svchk, 1460);
           
           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-'))  
               EUBP_ADD_ERROR(svchk, 1461);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1462);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1463);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10))  
               EUBP_ADD_ERROR(svchk, 1464);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1465);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1466);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1467);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1468);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1469);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1470);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1471);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10) && !pfd_svchk_is_empty(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1472);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1473);

           p++;
           if (!pfd_svchk_is_num(sArea, p, 10)) 
               EUBP_ADD_ERROR(svchk, 1474);

           p += 10;
           if ((sArea[p] != ' ') && (sArea[p] != '+') && (sArea[p] != '-')) 
               EUBP_ADD_ERROR(svchk, 1475);

            p++;
            if (!pfd_svchk_is_num(sArea, p, 10))    
                EUBP_ADD_ERROR(svchk, 1476);

            p += 10;
            // The record body ends with a single digit that has no sign byte. It sits at offset
            // 412 before version 4 and at 434 from version 4.
            if (!pfd_svchk_is_num(sArea, p, 1))
                EUBP_ADD_ERROR(svchk, 1477);

            // Only versions below 5 have the 3-byte trailer, which must be empty. A version 5
            // record ends after the single digit.
            if (iVersionCode < 5)
            {
                p++;
                // a record shorter than the full length is checked on a padded copy of its tail
                byte[] ptmp = null;
                // Before version 4 the trailer starts at offset 413, so sLen - 413 is how many
                // trailer bytes the record holds. For example, sLen 414 leaves one byte and sLen
                // 416 leaves the full three, which are read in place.
                if (sLen - 413 < 3)
                    ptmp = pfd_svchk_cpy(sArea, p, sLen - 413, 3);
                if (!pfd_svchk_is_empty(ptmp == null ? sArea : ptmp, ptmp == null ? p : 0, 3))
                    EUBP_ADD_ERROR(svchk, 1478);
            }

            // Only errors added through svchk count, so a record with no faults returns whatever
            // count svchk already held.
            return svchk.m_iErrorCount;
    }


}
