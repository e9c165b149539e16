/*
 * Validates one fixed-length record in a byte array, starting at iCurPtr, and reports each problem
 * as a numeric error code on the shared svchk object. The method first checks the remaining length
 * and a 4-byte marker, and returns at once if either fails. It then moves a cursor over a flag
 * byte, a run of 11-byte areas (a sign byte of blank, '+' or '-' followed by 10 value bytes), one
 * digit byte and three trailing blank bytes. iMaxIndex selects the layout: below 4 there are 37
 * areas (416 bytes), while 4 or more adds two areas for 39 (438 bytes). Field errors do not stop
 * the walk, so one call can add many codes, and it returns svchk.m_iErrorCount.
 */
package de.alsalin.svcheck;

/**
 * Keeps no state of its own; every result goes through the svchk argument passed to the static
 * routine below.
 */
public class EubpCheck
{
    //---------------------------------------------------------------------------
    /*package*/ static int eubp_dbwo(Misc.PFD_SVCHK svchk,
            byte[] data, int iCurPtr, int iLeftSData, int iMaxIndex)
        throws Misc.PfdMaxErrorException
    {
        // Required length per layout: 4 + 1 + 37*11 + 1 + 3 = 416 for the short layout and 4 + 1 +
        // 39*11 + 1 + 3 = 438 for the long one. With bit value 1 set in m_iFlags, the three
        // trailing blanks may be absent, which lowers the minimum to 413 or 435.
        if(iMaxIndex < 4)
        {
            if (iLeftSData < 416)
            {
                // With the flag bit clear, any shortfall fails. For example, iLeftSData 414 gives
                // 855 with the bit clear, but with the bit set the check goes on.
                if ((svchk.m_iFlags & 1) == 0)
                {
                    return Misc.pfd_svchk_add_error(svchk, 855);
                }
                if(iLeftSData < 413)
                {
                    return Misc.pfd_svchk_add_error(svchk, 855);
                }
            }
        }
        else
        {
            // Same rule as the short layout, 22 bytes longer because of the two extra areas.
            if (iLeftSData < 438)
            {
                if ((svchk.m_iFlags & 1) == 0)
                {
                    return Misc.pfd_svchk_add_error(svchk, 855);
                }
                if(iLeftSData < 435)
                {
                    return Misc.pfd_svchk_add_error(svchk, 855);
                }
            }
        }
        
        // A mismatch with Misc.m_bytearrayDBWO returns 771 immediately, so a record of another
        // kind gets no field codes.
        if(Misc.pfd_svchk_cmp(data, iCurPtr, Misc.m_bytearrayDBWO, 0, 4) != 0)
        {
            return Misc.pfd_svchk_add_error(svchk, 771);
        }
        // From here the cursor always advances by the full field width, even after an error, so
        // later fields stay aligned.
        iCurPtr +=4;

        // sender1 flag
        if(data[iCurPtr] != '0' && data[iCurPtr] != '1')
        {
            // The result of EUBP_ADD_ERROR is not used here, so the walk continues to the next
            // field.
            EUBP_ADD_ERROR(svchk, 772);
        }
        ++iCurPtr;
        // sender1 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 773);
        }
        ++iCurPtr;
        // Areas sender1, 2, 5, 20, 23, 24, 37 and 38 must be numeric in all 10 bytes, as judged by
        // pfd_svchk_is_num. The other areas also accept an empty value.
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10))
        {
            EUBP_ADD_ERROR(svchk, 774);
        }
        // Example offsets: sender1 sign at 5, digits 6 to 15, sender2 sign at 16. The iMaxIndex
        // choice for sender9 shifts every later offset by 11.
        iCurPtr +=10;

        // sender2 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 775);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10))
        {
            EUBP_ADD_ERROR(svchk, 776);
        }
        iCurPtr +=10;

        // sender3 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 777);
        }
        ++iCurPtr;
        // Optional area: it is reported only when the value is neither numeric nor empty.
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 778);
        }
        iCurPtr +=10;

        // sender4 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 779);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 780);
        }
        iCurPtr +=10;

        // sender5 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 781);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10))
        {
            EUBP_ADD_ERROR(svchk, 782);
        }
        iCurPtr +=10;

        // sender6 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 783);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 784);
        }
        iCurPtr +=10;

        // sender7 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 785);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 786);
        }
        iCurPtr +=10;

        // sender8 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 787);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 788);
        }
        iCurPtr +=10;
        
        // Sender9 exists only in the longer layout. In the short layout the cursor goes straight
        // to sender10, which then starts 11 bytes earlier.
        if(iMaxIndex >= 4)
        {
            // sender9 area
            if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
            {
                EUBP_ADD_ERROR(svchk, 789);
            }
            ++iCurPtr;
            if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                    !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
            {
                EUBP_ADD_ERROR(svchk, 790);
            }
            iCurPtr +=10;
        }

        // sender10 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 791);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 792);
        }
        iCurPtr +=10;

        // sender11 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 793);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 794);
        }
        iCurPtr +=10;

        // sender12 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 795);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 796);
        }
        iCurPtr +=10;
        
        // sender13 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 797);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 798);
        }
        iCurPtr +=10;
        
        // sender14 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 799);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 800);
        }
        iCurPtr +=10;
        
        // The second extra area of the longer layout sits between sender14 and sender15, so
        // sender15 onward moves another 11 bytes.
        if(iMaxIndex >= 4)
        {
            // additional area, only present when iMaxIndex >= 4
            if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
            {
                EUBP_ADD_ERROR(svchk, 801);
            }
            ++iCurPtr;
            if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                    !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
            {
                EUBP_ADD_ERROR(svchk, 802);
            }
            iCurPtr +=10;
        }

        // sender15 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 803);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 804);
        }
        iCurPtr +=10;

        // sender16 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 805);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 806);
        }
        iCurPtr +=10;
        
        // sender17 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 807);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 808);
        }
        iCurPtr +=10;
        
        // sender18 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 809);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 810);
        }
        iCurPtr +=10;

        // sender19 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 811);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 812);
        }
        iCurPtr +=10;
        
        // sender20 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 813);
        }
        ++iCurPtr;
        // Sender20 is mandatory numeric, so an empty value gives 814.
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 814);
        }
        iCurPtr +=10;

        // sender21 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 815);
        }

        // Set to 1 when the short-layout sender21 value is empty or equals
        // Misc.m_bytearray0000000000. The sender22 check reads it.
        int iSender21Empty = 0;
        ++iCurPtr;
        
        // Emptiness is tested first, so blanks set the flag without an error. A non-numeric value
        // gives 816 and leaves the flag 0, and only a numeric value is compared with the array.
        if(iMaxIndex < 4)
        {
            // sender21 area
            if(Misc.pfd_svchk_is_empty(data, iCurPtr, 10))
            {
                iSender21Empty = 1;
            }
            else if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10))
            {
                EUBP_ADD_ERROR(svchk, 816);
            }
            else if(Misc.pfd_svchk_cmp(data, iCurPtr, Misc.m_bytearray0000000000, 0, 10)
                    == 0)
            {
                iSender21Empty = 1;
            }
        }
        else
        {
            // Sender21 area
            if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                    !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
            {
                EUBP_ADD_ERROR(svchk, 816);
            }
        }
        iCurPtr +=10;

        // sender22 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            // The sign error for sender22 uses 818; 817 is kept for the pairing rule below.
            EUBP_ADD_ERROR(svchk, 818);
        }
        ++iCurPtr;


        // Short layout: sender22 gives 817 if it is empty or equal to the array while sender21 was
        // also empty or equal to it. Either one alone is accepted. For example, blank sender21
        // with blank sender22 gives 817, but blank sender21 with a different numeric sender22
        // gives nothing. A non-numeric, non-empty value gives 819 whatever sender21 holds.
        if(iMaxIndex < 4)
        {
            // Sender22 area: it must not be empty or zero when sender21 is too
            if(Misc.pfd_svchk_is_empty(data, iCurPtr, 10))
            {
                if(0 != iSender21Empty)
                {
                    EUBP_ADD_ERROR(svchk, 817);
                }
            }
            else if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10))
            {
                EUBP_ADD_ERROR(svchk, 819);
            }
            else if(Misc.pfd_svchk_cmp(data, iCurPtr, Misc.m_bytearray0000000000, 0, 10)
                    == 0)
            {
                if(0 != iSender21Empty)
                {
                    EUBP_ADD_ERROR(svchk, 817);
                }
            }
        }
        else
        {
            // The longer layout treats sender22 as an ordinary optional area, with no dependence
            // on sender21.
            if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                    !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
            {
                EUBP_ADD_ERROR(svchk, 819);
            }
        }
        iCurPtr +=10;

        // sender23 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 821);
        }
        ++iCurPtr;
        // Sender23 and sender24 return to mandatory numeric values.
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 822);
        }
        iCurPtr +=10;
        
        // sender24 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 823);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 824);
        }
        iCurPtr +=10;

        // sender25 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 825);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 826);
        }
        iCurPtr +=10;
        
        // sender26 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 827);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 828);
        }
        iCurPtr +=10;

        // sender27 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 829);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 830);
        }
        iCurPtr +=10;

        // sender28 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 831);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 832);
        }
        iCurPtr +=10;
        
        // sender29 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 833);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 834);
        }
        iCurPtr +=10;
        
        // sender30 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 835);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 836);
        }
        iCurPtr +=10;

        // sender31 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 837);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 838);
        }
        iCurPtr +=10;
        
        // sender32 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 839);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10))
        {
            EUBP_ADD_ERROR(svchk, 840);
        }
        iCurPtr +=10;
        
        // sender33 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 841);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 842);
        }
        iCurPtr +=10;
        
        // sender34 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 843);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 844);
        }
        iCurPtr +=10;

        // sender35 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 845);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 846);
        }
        iCurPtr +=10;

        // sender36 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 847);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) &&
                !Misc.pfd_svchk_is_empty(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 848);
        }
        iCurPtr +=10;
        
        // sender37 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 849);
        }
        ++iCurPtr;
        // Sender37 and sender38 are mandatory numeric, unlike the optional areas just before them.
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 850);
        }
        iCurPtr +=10;
        
        // sender38 area
        if(data[iCurPtr] != ' ' && data[iCurPtr] != '+' && data[iCurPtr] != '-')
        {
            EUBP_ADD_ERROR(svchk, 851);
        }
        ++iCurPtr;
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 10) )
        {
            EUBP_ADD_ERROR(svchk, 852);
        }
        iCurPtr +=10;

        // The single byte after sender38 sits at offset 412 in the short layout or 434 in the long
        // one. It is the last byte before the trailing blanks and must be numeric.
        if(!Misc.pfd_svchk_is_num(data, iCurPtr, 1))
        {
            EUBP_ADD_ERROR(svchk, 853);
        }
        iCurPtr +=1;

        // The last 3 bytes must be blank; a shorter record is copied into a padded buffer first
        byte[] bytearrayFifo2 = null;
        // Stays 0, because the copied buffer holds the trailing bytes from its own start.
        int iFifo2StartIndex=0;
        // Number of trailing blank bytes actually present, counted from 413 (435 in the longer
        // layout). For example,
        // iLeftSData 416 gives 3 and no copy is made, while 414 gives 1 and only that byte comes
        // from data.
        int iAvailableData = iLeftSData - ((iMaxIndex < 4) ? 413 : 435);

        // Reached only with the flag bit set, because otherwise the length test guarantees all 3
        // bytes. iAvailableData is then 0, 1 or 2.
        if(iAvailableData < 3)
        {
            // Passes the count of bytes present from iCurPtr and the width 3 that the emptiness
            // test reads.
            bytearrayFifo2 = Misc.pfd_svchk_cpy(data, iCurPtr, iAvailableData, 3);
        }
        // Uses data in place when all three bytes are present, and otherwise the 3-byte copy, so
        // one emptiness test covers both cases.
        byte[] bytearrayCompareSpace=((null==bytearrayFifo2) ? (data) : (bytearrayFifo2));
        int iCompareSpaceStartIndex=((null==bytearrayFifo2) ? (iCurPtr) : (iFifo2StartIndex));

        // The three trailing bytes must be empty; anything else gives 854.
        if(!Misc.pfd_svchk_is_empty(bytearrayCompareSpace, iCompareSpaceStartIndex, 3))
        {
            EUBP_ADD_ERROR(svchk, 854);
        }

        // This method never resets m_iErrorCount, so the returned value is the total held on
        // svchk, not only the codes added for this record.
        return(svchk.m_iErrorCount);
   }
}
