package de.alsalin.svcheck;

public class EelCheck {

    /**
     * Result of the DBVO check: the error count from an early exit and the record count read from
     * the header.
     */
    public static class pfd_svchk_eel_dbvo_return {
        public int m_iErrorCount;
        public int m_iAnVo;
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
}
