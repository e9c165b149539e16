package de.alsalin.svcheck;

// Validates a DBLT record in a byte buffer, walking the fields in order and adding an error code
// for each rule that fails.
public class EelCheck {


	/* -- DBLT-Satz prüfen -- */
	static int eel_dblt(
		Misc.PFD_SVCHK svchk,
		byte []baBuf,
		int iOffset,
		int iBufLen,
		int iRecord,
		int iBuProg,
		int iCurrentVersion,
		int iToday)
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
					// The iToday comparisons against 20171231 (greater) and 20180101 (less) mark
					// the same cutoff from opposite sides, so any day falls on exactly one side.
					if (iCurrentVersion >= 9 && iToday > 20171231) {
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
					if (iCurrentVersion >= 9 && iToday > 20171231) {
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
			if (iCurrentVersion >= 9 && iAugendiagnoseNK > 0 && iToday > 20171231) {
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
					if (iCurrentVersion >= 9 && iToday > 20171231) {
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
			if (!Misc.pfd_svchk_is_empty(baBuf, iOffset, 20) && iToday > 20171231) {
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
							} else if (iToday < 20180101) {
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
				if (iCurrentVersion >= 9 && iToday > 20171231) {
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

			if (iCurrentVersion >= 9 && iToday > 20171231) {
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
				if (iCurrentVersion >= 9 && iToday > 20171231) {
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
				if (iCurrentVersion >= 9 && iToday > 20171231) {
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
					} else if (iRecord == 31 && iBuProg == 0 && iToday < 20180101) {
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
					if (iCurrentVersion >= 9 && iToday > 20171231) {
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

}
