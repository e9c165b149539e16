package de.alsalin.svcheck;

import static de.alsalin.svcheck.Misc.*;

public class EubpCheck
{
	/**
	 * Checks one DBOA record starting at iOffset and returns the error count held in svchk. The
	 * layout depends on iRecOrder: 4 and above means 438 bytes with 39 sign-plus-amount fields;
	 * below 4 means 416 bytes with 37 fields. Position numbers in the comments below are 1-based
	 * and follow the 438-byte layout.
	 */
	static int eubp_dboa(final Misc.PFD_SVCHK svchk, final byte[] csrecordSource, int iOffset, int iRecordLen,
							   int iRecOrder) throws Misc.PfdMaxErrorException
	{
		// LINE: 1345 RECORD DBOA 416/438 Zeichen
		if (iRecOrder < 4)
		{
			// Example for the short layout: 4 type bytes + 1 + 37 fields of 11 bytes + 1 digit + 3
			// reserve bytes = 416. The long layout adds two 11-byte fields: 416 + 22 = 438.
			if (iRecordLen < 416)
			{
				// Without flag bit 1 the record must have its full length. With it, up to 3 bytes
				// may be missing, which is the size of the trailing reserve.
				if ((svchk.m_iFlags & 1) == 0)
					return pfd_svchk_add_error(svchk, 1345);
				// Length errors return at once rather than continuing, because every later step
				// reads at fixed offsets from iOffset.
				if (iRecordLen < 413)
					return pfd_svchk_add_error(svchk, 1345);
			}
		}
		else
		{
			// Same rule for the long layout: 438 bytes in full, or 435 bytes with flag bit 1 set.
			if (iRecordLen < 438)
			{
				if ((svchk.m_iFlags & 1) == 0)
					return pfd_svchk_add_error(svchk, 1345);
				if (iRecordLen < 435)
					return pfd_svchk_add_error(svchk, 1345);
			}
		}

		// record type
		// LINE: 1261 RECORD DBOA: Satzkennung erwartet
		if (pfd_svchk_cmp(csrecordSource, iOffset, m_bytearrayDBOA, 0, 4) != 0)
			return pfd_svchk_add_error(svchk, 1261);
		// Fields are read strictly in sequence. Every step advances iOffset by exactly the width
		// it checked, so the field order here is the record layout.
		iOffset += 4;
		// LINE: 1262 RECORD DBOA, pos 5 nicht "1"
		if (csrecordSource[iOffset] != '1') EUBP_ADD_ERROR(svchk, 1262);
		// Field errors from here on do not return early, so one record can collect several errors.
		iOffset++;
		
		// LINE: 1263 RECORD DBOA, pos 6 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1263);
		// Each amount field is 11 bytes: a sign byte that may be blank, '+' or '-', followed by 10
		// digits. Some fields must hold digits; others also accept 10 blanks.
		iOffset++;
		// LINE: 1264 RECORD DBOA, pos 7 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1264);
		iOffset += 10;
		
		// LINE: 1265 RECORD DBOA, pos 17 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1265);
		iOffset++;
		// LINE: 1266 RECORD DBOA, pos 18 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1266);
		iOffset += 10;

		// LINE: 1267 RECORD DBOA, pos 28 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1267);
		iOffset++;
		// LINE: 1268 RECORD DBOA, pos 29 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1268);
		iOffset += 10;

		// LINE: 1269 RECORD DBOA, pos 39 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1269);
		iOffset++;
		// LINE: 1270 RECORD DBOA, pos 40 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1270);
		iOffset += 10;

		// LINE: 1271 RECORD DBOA, pos 50 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1271);
		iOffset++;
		// LINE: 1272 RECORD DBOA, pos 51 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1272);
		iOffset += 10;
		
		// LINE: 1273 RECORD DBOA, pos 61 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1273);
		iOffset++;
		// LINE: 1274 RECORD DBOA, pos 62 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1274);
		iOffset += 10;

		// LINE: 1275 RECORD DBOA, pos 72 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1275);
		iOffset++;
		// LINE: 1276 RECORD DBOA, pos 73 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1276);
		iOffset += 10;
		
		// LINE: 1277 RECORD DBOA, pos 83 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1277);
		iOffset++;
		// LINE: 1278 RECORD DBOA, pos 84 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1278);
		iOffset += 10;

		// This field exists only when iRecOrder is 4 or more. Skipping it moves every later field
		// 11 bytes forward, so the "pos" numbers below are 11 too high for the short layout.
		if (iRecOrder >= 4) {
			// LINE: 1279 RECORD DBOA, pos 94 Saldo-Vorzeichen nicht + -
			if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1279);
			iOffset++;
			// LINE: 1280 RECORD DBOA, pos 95 nicht numerisch
			if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1280);
			iOffset += 10;
		}
		
		// LINE: 1281 RECORD DBOA, pos 105 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1281);
		iOffset++;
		// LINE: 1282 RECORD DBOA, pos 106 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1282);
		iOffset += 10;

		// LINE: 1283 RECORD DBOA, pos 116 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1283);
		iOffset++;
		// LINE: 1284 RECORD DBOA, pos 117 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1284);
		iOffset += 10;
		
		// LINE: 1285 RECORD DBOA, pos 127 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1285);
		iOffset++;
		// LINE: 1286 RECORD DBOA, pos 128 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1286);
		iOffset += 10;
		
		// LINE: 1287 RECORD DBOA, pos 138 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1287);
		iOffset++;
		// LINE: 1288 RECORD DBOA, pos 139 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1288);
		iOffset += 10;
		
		// LINE: 1289 RECORD DBOA, pos 149 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1289);
		iOffset++;
		// LINE: 1290 RECORD DBOA, pos 150 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1290);
		iOffset += 10;
		// The second field that exists only when iRecOrder is 4 or more. In the short layout,
		// fields after this point sit 22 bytes before the positions named in the comments.
		if (iRecOrder >= 4) {
			// LINE: 1291 RECORD DBOA, pos 160 Saldo-Vorzeichen nicht + -
			if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1291);
			iOffset++;
			// LINE: 1292 RECORD DBOA, pos 161 nicht numerisch
			if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1292);
			iOffset += 10;
		}
		
		// LINE: 1293 RECORD DBOA, pos 171 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1293);
		iOffset++;
		// LINE: 1294 RECORD DBOA, pos 172 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1294);
		iOffset += 10;
		
		// LINE: 1295 RECORD DBOA, pos 182 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1295);
		iOffset++;
		// LINE: 1296 RECORD DBOA, pos 183 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1296);
		iOffset += 10;
		
		// LINE: 1297 RECORD DBOA, pos 193 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1297);
		iOffset++;
		// LINE: 1298 RECORD DBOA, pos 194 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1298);
		iOffset += 10;
		
		// LINE: 1299 RECORD DBOA, pos 204 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1299);
		iOffset++;
		// LINE: 1300 RECORD DBOA, pos 205 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1300);
		iOffset += 10;
		
		// LINE: 1301 RECORD DBOA, pos 215 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1301);
		iOffset++;
		// LINE: 1302 RECORD DBOA, pos 216 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1302);
		iOffset += 10;
		
		// LINE: 1303 RECORD DBOA, pos 226 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1303);
		iOffset++;
		// LINE: 1304 RECORD DBOA, pos 227 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1304);
		iOffset += 10;
		
		// LINE: 1305 RECORD DBOA, pos 237 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1305);
		iOffset++;
		// LINE: 1306 RECORD DBOA, pos 238 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1306);
		iOffset += 10;
		
		// LINE: 1308 RECORD DBOA, pos 248 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1308);
		iOffset++;
		// LINE: 1309 RECORD DBOA, pos 249 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1309);
		iOffset += 10;
		
		// LINE: 1311 RECORD DBOA, pos 259 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1311);
		iOffset++;
		// LINE: 1312 RECORD DBOA, pos 260 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1312);
		iOffset += 10;
		
		// LINE: 1313 RECORD DBOA, pos 270 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1313);
		iOffset++;
		// LINE: 1314 RECORD DBOA, pos 271 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1314);
		iOffset += 10;
		
		// LINE: 1315 RECORD DBOA, pos 281 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1315);
		iOffset++;
		// LINE: 1316 RECORD DBOA, pos 282 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1316);
		iOffset += 10;
		
		// LINE: 1317 RECORD DBOA, pos 292 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1317);
		iOffset++;
		// LINE: 1318 RECORD DBOA, pos 293 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1318);
		iOffset += 10;
		
		// LINE: 1319 RECORD DBOA, pos 303 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1319);
		iOffset++;
		// LINE: 1320 RECORD DBOA, pos 304 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1320);
		iOffset += 10;
		
		// LINE: 1321 RECORD DBOA, pos 314 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1321);
		iOffset++;
		// LINE: 1322 RECORD DBOA, pos 315 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1322);
		iOffset += 10;
		
		// LINE: 1323 RECORD DBOA, pos 325 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1323);
		iOffset++;
		// LINE: 1324 RECORD DBOA, pos 326 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1324);
		iOffset += 10;
		
		// LINE: 1325 RECORD DBOA, pos 336 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1325);
		iOffset++;
		// LINE: 1326 RECORD DBOA, pos 337 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1326);
		iOffset += 10;
		
		// LINE: 1327 RECORD DBOA, pos 347 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1327);
		iOffset++;
		// LINE: 1328 RECORD DBOA, pos 348 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1328);
		iOffset += 10;
		
		// LINE: 1329 RECORD DBOA, pos 358 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1329);
		iOffset++;
		// LINE: 1330 RECORD DBOA, pos 359 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1330);
		iOffset += 10;
		
		// LINE: 1331 RECORD DBOA, pos 369 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1331);
		iOffset++;
		// LINE: 1332 RECORD DBOA, pos 370 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1332);
		iOffset += 10;
		
		// LINE: 1333 RECORD DBOA, pos 380 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1333);
		iOffset++;
		// LINE: 1334 RECORD DBOA, pos 381 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1334);
		iOffset += 10;
		
		// LINE: 1335 RECORD DBOA, pos 391 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1335);
		iOffset++;
		// LINE: 1336 RECORD DBOA, pos 392 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1336);
		iOffset += 10;
		
		// LINE: 1337 RECORD DBOA, pos 402 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1337);
		iOffset++;
		// LINE: 1338 RECORD DBOA, pos 403 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10) && !pfd_svchk_is_empty(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1338);
		iOffset += 10;
		
		// LINE: 1339 RECORD DBOA, pos 413 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1339);
		iOffset++;
		// LINE: 1340 RECORD DBOA, pos 414 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1340);
		iOffset += 10;
		
		// LINE: 1341 RECORD DBOA, pos 424 Saldo-Vorzeichen nicht + -
		if (!(csrecordSource[iOffset] == ' ' || csrecordSource[iOffset] == '+' || csrecordSource[iOffset] == '-')) EUBP_ADD_ERROR(svchk, 1341);
		iOffset++;
		// LINE: 1342 RECORD DBOA, pos 425 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 10)) EUBP_ADD_ERROR(svchk, 1342);
		iOffset += 10;
		
		// LINE: 1343 RECORD DBOA, pos 435 nicht numerisch
		if (!pfd_svchk_is_num(csrecordSource, iOffset, 1)) EUBP_ADD_ERROR(svchk, 1343);
		iOffset++;
		
		// LINE: 1344 RECORD DBOA, pos 436-438 reserve space
		int iReserveStart = (iRecOrder < 4) ? 413 : 435;
		if ((iRecordLen-iReserveStart) < 3) {
	        byte[] csCopiedRecord = pfd_svchk_cpy(csrecordSource, iOffset, iRecordLen-iReserveStart, 3);
	        // If the copy gives null, the blank check falls back to the source bytes at iOffset.
	        // Otherwise it checks the copy starting at index 0.
	        if (!pfd_svchk_is_empty(csCopiedRecord == null ? csrecordSource : csCopiedRecord, csCopiedRecord == null ? iOffset : 0, 3)) EUBP_ADD_ERROR(svchk, 1344);
		} else {
			// A full reserve must be blank.
			if (!pfd_svchk_is_empty(csrecordSource, iOffset, 3)) EUBP_ADD_ERROR(svchk, 1344);
		}
		
		// This is the counter stored on svchk, not a count of errors from this record alone.
		return svchk.m_iErrorCount;
	}
}
