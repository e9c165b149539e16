package de.alsalin.svcheck;

/**
 * Checks a fixed-layout byte record field by field. Errors are collected in p_svchk, and a data
 * block check returning 9 aborts the rest of the record.
 */
public class EelCheck {

	// return values for eel_dbal
	public static class pfd_svchk_eel_dbal_return {
		/**
		 * Filled by eel_dbal_v6. The caller reads m_iErrorCount (9 means abort), m_iVerglNetto,
		 * m_iDatumLetzTag and m_iMMKUG. If DBAL is absent, all fields stay 0.
		 */
		public int m_iErrorCount;
		public int m_iVerglNetto;
		public int m_iVergleichNetto;
		public int m_iDatumLetzTag;
		public int m_iDatumAB;
		int m_iMMKUG;
	}

	// return values for eel_dbae
	public static class pfd_svchk_eel_dbae_return {
		/**
		 * Filled by eel_dbae, or set to defaults by eel_dslw_v6 when DBAE is absent. It is passed
		 * whole to the DBZA, DBZE, DBAW, DBUN and DBSF checks.
		 */
		public int m_iErrorCount;
		public int m_iDBAE;
		public int m_iWaehrEelBrutto;
		public int m_iBruttoAE2;
		public int m_iNettoAE2;
		public int m_iBruttoAE3;
		public int m_iNettoAE3;
		public int m_iEntgart;
		public int m_iEAZBeginn1;
		public int m_iEAZEnde1;
		public int m_iEAZBeginn2;
		public int m_iEAZEnde2;
		public int m_iEAZBeginn3;
		public int m_iEAZEnde3;
		public int m_iEZKV;
		public int m_iEZRV;
		public int m_iEZALV;
		public int m_iUMGEWAE;
		public int m_iBrutto1;
	}

	// return values for eel_dbmu
	public static class pfd_svchk_eel_dbmu_return {
		/**
		 * m_iBVGekuend is read by the caller for reason 03 cross-checks against DBZA and DBAW.
		 */
		public int m_iErrorCount;
		public int m_iBVGekuend;
	}

	// return values for eel_dbza
	public static class pfd_svchk_eel_dbza_return {
		/**
		 * m_iErrorCount is 9 when the DBZA check aborted.
		 */
		public int m_iErrorCount;
		public int m_iAZBeginn2;
		public int m_iAZBeginn3;
	}

	/**
	 * Prüfroutine für den Datensatz (V6) samt seinen Datenbausteinen.
	 * Liefert die Fehleranzahl, 9 wenn ein Datenbaustein mit 9 abgebrochen hat.
	 */
	static int eel_dslw_v6(Misc.PFD_SVCHK p_svchk, Misc.Return_pfd_svchk_ds_ncsz p_dsncsz_parm, final byte[] p_data,
			int p_offset, final int p_dslw, final byte[] p_status, Misc.Return_pfd_svchk_get_verarbdate p_parm,
			final int p_betrnr) throws Misc.PfdMaxErrorException {
		// Result objects of the block checks. They are replaced when a block is checked. If a
		// block is absent, DBAE gets explicit defaults below and the others keep Java's zero
		// values.
		pfd_svchk_eel_dbal_return m_pEelDbal = new pfd_svchk_eel_dbal_return();
		pfd_svchk_eel_dbae_return m_pEelDbae = new pfd_svchk_eel_dbae_return();
		pfd_svchk_eel_dbmu_return m_pEelDbmu = new pfd_svchk_eel_dbmu_return();
		pfd_svchk_eel_dbza_return m_pEelDbza = new pfd_svchk_eel_dbza_return();

		// Fixed length of the record without data blocks. With flag 1 a record may be as short as
		// 274 bytes. Any other shorter length ends the check at once.
		int m_iBelegLaenge = 292;

		// SATZLAENGE
		int m_iLenData = p_data.length;
		if (m_iLenData != m_iBelegLaenge) {
			// The fixed length is stored before any early return. Each block checked later adds
			// its own length to this value, so the caller gets the total length actually used.
			p_dsncsz_parm.m_iDataLength = m_iBelegLaenge;
			if (m_iLenData < m_iBelegLaenge) {
				// The error number passed here is 292, the same value as m_iBelegLaenge.
				if ((p_svchk.m_iFlags & 1) == 0)
					return Misc.pfd_svchk_add_error(p_svchk, m_iBelegLaenge);
				// 274 is the shortest length accepted when flag 1 allows a shortened record.
				if (m_iLenData < 274)
					return Misc.pfd_svchk_add_error(p_svchk, m_iBelegLaenge);
			}
		}

		// #Verarbeitungsdatum#, #Verarbeitungszeit#, Verarbeitungslaufnummer
		int m_iVerarbdat;
		// Both branches advance the offset by 20 in total: 8 date + 6 time + 6 run number, or 20
		// at once. A non-numeric field leaves m_iVerarbdat at -1, and that value is later passed
		// to the DBAL and DBUN checks.
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 20)) {
			m_iVerarbdat = -1;
			// 60: darf nur Ziffern enthalten.
			EEL_ADD_ERROR(p_svchk, 60);
			p_offset += 20;
		} else {
			m_iVerarbdat = Misc.pfd_svchk_get_date(p_data, p_offset, 1);
			if (m_iVerarbdat == -1) {
				// 61: Datum ungueltig
				EEL_ADD_ERROR(p_svchk, 61);
			} else if (p_parm.m_iVerarbDate != -1) {
				if (m_iVerarbdat > p_parm.m_iVerarbDate)
					// 62: Datum größer als Verarbeitungsdatum
					EEL_ADD_ERROR(p_svchk, 62);
			}
			p_offset += 8;

			int timeval = Misc.pfd_svchk_get_time(p_data, p_offset);
			if (timeval == -1) {
				// 63: Uhrzeit ungueltig
				EEL_ADD_ERROR(p_svchk, 63);
			} else if (p_parm.m_iVerarbDate != -1 && p_parm.m_iVerarbTime != -1) {
				if ((m_iVerarbdat == p_parm.m_iVerarbDate) && (timeval > p_parm.m_iVerarbTime))
					// 62: Zeitpunkt nach der Verarbeitungszeit
					EEL_ADD_ERROR(p_svchk, 62);
			}
			p_offset += 6;

			// Verarbeitungslaufnummer
			p_offset += 6;
		}

		// #Unterdatensatzkennzeichen#
		int m_iUnterdatensatz;
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 1)) {
			m_iUnterdatensatz = 0;
			// 64: darf nur Ziffern enthalten.
			EEL_ADD_ERROR(p_svchk, 64);
		} else if (p_dslw == 1) {
			// For p_dslw 1 the sub-record indicator must be '0', and a numeric value other than
			// '0' is still treated as 0.
			if (p_data[p_offset] != '0')
				// 304: nur 0 zulaessig
				EEL_ADD_ERROR(p_svchk, 304);
			m_iUnterdatensatz = 0;
		} else {
			// Subtracting the ASCII code of '0' turns the digit into its value, for example '1'
			// (0x31) becomes 1.
			m_iUnterdatensatz = p_data[p_offset] - 0x30;
			if ((m_iUnterdatensatz != 0) && (m_iUnterdatensatz != 1)) {
				// 65: Zulässiger Inhalt: 0 oder 1
				EEL_ADD_ERROR(p_svchk, 65);
				m_iUnterdatensatz = 0;
			}
		}
		p_offset += 1;

		// #Anzahl Unterdatensätze#
		int m_iAnzahlUnterdaten = 0;
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 1)) {
			// 67: enthält ein nicht numerisches Zeichen.
			EEL_ADD_ERROR(p_svchk, 67);
		} else {
			// If this digit is not numeric, the count stays 0, so no DBFE loop runs.
			m_iAnzahlUnterdaten = p_data[p_offset] - 0x30;
			if (m_iUnterdatensatz == 0) {
				if (m_iAnzahlUnterdaten != 0)
					// 68: ohne Unterdatensatz muss die Anzahl 0 sein
					EEL_ADD_ERROR(p_svchk, 68);
			} else {
				if (m_iAnzahlUnterdaten == 0)
					// 305: mit Unterdatensatz muss die Anzahl groesser 0 sein
					EEL_ADD_ERROR(p_svchk, 305);
			}
		}
		p_offset += 1;

		// #Sozialversicherungsnummer#, nicht befuellt ist OK
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 12)) {
			// Return codes -1 to -4 map to errors 72 to 75, and any other non-zero code maps to
			// 71. Twelve blanks skip the check, but the offset still advances.
			switch (Misc.pfd_svchk_svnr(p_data, p_offset, p_dslw, 0).m_iReturn) {
				case -4:
					EEL_ADD_ERROR(p_svchk, 75);
					break;

				case -3:
					EEL_ADD_ERROR(p_svchk, 74);
					break;

				case -2:
					EEL_ADD_ERROR(p_svchk, 73);
					break;

				case -1:
					EEL_ADD_ERROR(p_svchk, 72);
					break;

				case 0:
					// ok
					break;

				default:
					EEL_ADD_ERROR(p_svchk, 71);
					break;

			}
		}
		p_offset += 12;

		// #Geburtsdatum#
		if (!Misc.pfd_svchk_is_num(p_data, p_offset, 8)) {
			// 77: darf nur Ziffern enthalten.
			EEL_ADD_ERROR(p_svchk, 77);
		} else {
			int m_iBirthdate = Misc.pfd_svchk_get_gebdat(p_data, p_offset, 1);
			if (m_iBirthdate == -1)
				EEL_ADD_ERROR(p_svchk, 79);
			else {
				if (p_parm.m_iVerarbDate != -1) {
					if (m_iBirthdate < Misc.pfd_svchk_sub_150years(p_parm.m_iVerarbDate))
						// 80: Datum vor mehr als 150 Jahren
						EEL_ADD_ERROR(p_svchk, 80);
					else if (m_iBirthdate > p_parm.m_iVerarbDate)
						// 81: Datum größer als Verarbeitungsdatum
						EEL_ADD_ERROR(p_svchk, 81);
				}
			}
		}
		p_offset += 8;

		// Betriebsnummer: 8 Stellen, die folgenden 7 Stellen leer
		int m_iBetrnr = Misc.pfd_svchk_get_int(p_data, p_offset, 8);
		if (Misc.pfd_svchk_betrnr(m_iBetrnr, 2L, 0) != 0)
			EEL_ADD_ERROR(p_svchk, 82);
		p_offset += 8;
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 7))
			EEL_ADD_ERROR(p_svchk, 82);
		p_offset += 7;

		// nicht geprueft
		p_offset += 20;

		// nicht geprueft
		p_offset += 20;

		// #Arbeitgeberbetriebsnummer#
		int m_iBetrnrAG = Misc.pfd_svchk_get_int(p_data, p_offset, 8);
		// -1 from pfd_svchk_get_int marks a non-numeric field and is reported as 92. The listed
		// numbers are rejected only when p_dslw is 1.
		if ((m_iBetrnrAG != -1) && (Misc.pfd_svchk_betrnr(m_iBetrnrAG, 2L, 0) == 0)) {
			if (p_dslw == 1) {
				switch (m_iBetrnrAG) {
					case 15451439:
					case 32023311:
					case 35382142:
					case 37912580:
					case 47056789:
						EEL_ADD_ERROR(p_svchk, 93);
						break;

					default:
						break;
				}
			}
		} else {
			EEL_ADD_ERROR(p_svchk, 92);
		}
		p_offset += 8;
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 7))
			EEL_ADD_ERROR(p_svchk, 92);
		p_offset += 7;

		// nicht geprueft
		p_offset += 20;

		// optionale Betriebsnummer
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 15)) {
			// Both branches advance the offset by 15, 8 digits plus 7 blanks, so later fields stay
			// aligned.
			int m_iBetrnrOpt = Misc.pfd_svchk_get_int(p_data, p_offset, 8);
			if ((m_iBetrnrOpt == -1) || (Misc.pfd_svchk_betrnr(m_iBetrnrOpt, 2L, 0) != 0)) {
				EEL_ADD_ERROR(p_svchk, 95);
			}
			p_offset += 8;
			if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 7))
				EEL_ADD_ERROR(p_svchk, 95);
			p_offset += 7;
		} else {
			p_offset += 15;
		}

		// muss leer sein
		if (!Misc.pfd_svchk_is_empty(p_data, p_offset, 11))
			EEL_ADD_ERROR(p_svchk, 97);
		p_offset += 11;

		// 'M' oder 'W'
		if ((p_data[p_offset] != 'M') && (p_data[p_offset] != 'W'))
			EEL_ADD_ERROR(p_svchk, 99);
		p_offset += 1;

		// #Name#
		if (Misc.pfd_svchk_is_empty(p_data, p_offset, 30))
			EEL_ADD_ERROR(p_svchk, 101);
		p_offset += 30;

		// #Vorname#
		if (Misc.pfd_svchk_is_empty(p_data, p_offset, 20))
			EEL_ADD_ERROR(p_svchk, 103);
		p_offset += 20;

		// nicht geprueft
		p_offset += 20;

		// J/N-Kennzeichen
		int m_iMMARAG = 0;
		{
			if (p_data[p_offset] == 'J') {
				m_iMMARAG = 1;
				if (p_dslw == 2)
					EEL_ADD_ERROR(p_svchk, 107);
			} else if (p_data[p_offset] == 'N') {
				m_iMMARAG = 0;
			} else {
				m_iMMARAG = 0;
				if (p_dslw == 1)
					EEL_ADD_ERROR(p_svchk, 106);
			}
			p_offset += 1;
		}

		// #Mitteilungsgrund#
		int m_iMMMTGR = 0;
		{
			// One blank must come before the two-digit reason.
			if (p_data[p_offset] != ' ')
				EEL_ADD_ERROR(p_svchk, 110);
			p_offset += 1;

			// If the reason is not numeric, m_iMMMTGR stays 0. That value matches no case in any
			// of the block switches below, so none of the per-reason J/N rules are applied.
			if (!Misc.pfd_svchk_is_num(p_data, p_offset, 2)) {
				EEL_ADD_ERROR(p_svchk, 113);
			} else {
				m_iMMMTGR = Misc.pfd_svchk_get_int(p_data, p_offset, 2);
				switch (m_iMMMTGR) {
					case 1:
					case 2:
					case 3:
					case 4:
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
						// erlaubt; einige Gruende nur fuer bestimmte Betriebsnummern
						if ((p_parm.m_iVerarbDate >= 20120701) && (p_betrnr != 0)) {
							switch (m_iMMMTGR) {
								case 11:
								case 12:
									if ((p_svchk.m_iFlags & 4) != 0) {
										if (p_betrnr != 99300410) {
											EEL_ADD_ERROR(p_svchk, 54);
										}
									} else {
										if (p_betrnr != 66667777) {
											if (p_parm.m_iVerarbDate < 20130101) {
												EEL_ADD_ERROR(p_svchk, 301);
											} else {
												EEL_ADD_ERROR(p_svchk, 54);
											}
										}
									}
									break;

								case 22:
									if (p_parm.m_iVerarbDate < 20130101) {
										if (p_betrnr != 22672327)
											EEL_ADD_ERROR(p_svchk, 302);
									} else {
										if ((p_svchk.m_iFlags & 4) != 0) {
											if ((p_betrnr != 99300900) && (p_betrnr != 47056789))
												EEL_ADD_ERROR(p_svchk, 55);
										} else {
											if ((p_betrnr != 22672327) && (p_betrnr != 47056789))
												EEL_ADD_ERROR(p_svchk, 55);
										}
									}
									break;

								case 31:
									if ((p_svchk.m_iFlags & 4) != 0) {
										if (p_betrnr != 99300330)
											EEL_ADD_ERROR(p_svchk, 56);
									} else {
										if (p_betrnr != 76641777) {
											if (p_parm.m_iVerarbDate < 20130101) {
												EEL_ADD_ERROR(p_svchk, 303);
											} else {
												EEL_ADD_ERROR(p_svchk, 56);
											}
										}
									}
									break;

								default:
									break;
							}
						}
						break;
					default:
						EEL_ADD_ERROR(p_svchk, 116);
						break;
				}
			}
			p_offset += 2;

			// This is the reverse direction of the rule above: certain sender numbers may only
			// send certain reasons. 99300410 and 99300330 are checked here only when flag 4 is
			// set.
			if (p_parm.m_iVerarbDate >= 20120701) {
				switch (p_betrnr) {
					case 66667777:
						if ((m_iMMMTGR != 11) && (m_iMMMTGR != 12)) {
							// 118: nur Mitteilungsgrund 11 oder 12 zulaessig
							EEL_ADD_ERROR(p_svchk, 118);
						}
						break;

					case 99300410:
						if ((p_svchk.m_iFlags & 4) != 0) {
							if ((m_iMMMTGR != 11) && (m_iMMMTGR != 12)) {
								// 118: siehe oben
								EEL_ADD_ERROR(p_svchk, 118);
							}
						}
						break;

					case 76641777:
						if (m_iMMMTGR != 31) {
							EEL_ADD_ERROR(p_svchk, 120);
						}
						break;

					case 99300330:
						if ((p_svchk.m_iFlags & 4) != 0) {
							if (m_iMMMTGR != 31) {
								EEL_ADD_ERROR(p_svchk, 120);
							}
						}
						break;

					default:
						break;
				}

				// From 20120701, p_dslw 1 does not allow reason 41 together with "J" in the first
				// J/N indicator.
				if ((p_dslw == 1) && (m_iMMMTGR == 41) && (m_iMMARAG == 1)) {
					EEL_ADD_ERROR(p_svchk, 108);
				}
			}

		}

		// J/N-Kennzeichen; 1 = J
		int m_b1;
		// m_b1 affects several later rules: DBUN for reasons 21 to 23, the DBMU cross-check, and
		// the DBAL, DBAE, DBZE, DBUN, DBMU, DBLT and DBSF checks.
		if (p_data[p_offset] == 'J') {
			m_b1 = 1;
			if ((p_parm.m_iVerarbDate >= 20130101) && (p_dslw == 2))
				EEL_ADD_ERROR(p_svchk, 127);
		} else if (p_data[p_offset] == 'N') {
			m_b1 = 0;
		} else {
			m_b1 = 0;
			EEL_ADD_ERROR(p_svchk, 125);
		}
		++p_offset;

		// Kennzeichen Datenbaustein DBNA
		int m_b2;
		if (p_data[p_offset] == 'N') {
			m_b2 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b2 = 1;
		} else {
			m_b2 = 0;
			// 130: Zulaessiger Inhalt: J oder N
			EEL_ADD_ERROR(p_svchk, 130);
		}
		// p_dslw 1 requires both DBNA and DBAN to be present.
		if (p_dslw == 1) {
			if (p_data[p_offset] != 'J')
				// 133: Eintragung "J"
				EEL_ADD_ERROR(p_svchk, 133);
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAN
		int m_b3;
		if (p_data[p_offset] == 'N') {
			m_b3 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b3 = 1;
		} else {
			m_b3 = 0;
			// 138: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 138);
		}
		if (p_dslw == 1) {
			if (p_data[p_offset] != 'J')
				// 141: Eintragung "J"
				EEL_ADD_ERROR(p_svchk, 141);
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAL
		int m_b4;
		if (p_data[p_offset] == 'N') {
			m_b4 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b4 = 1;
		} else {
			m_b4 = 0;
			// 147: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 147);
		}
		switch (m_iMMMTGR) {
			case 1:
			case 2:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 151: zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 151);
				break;

			case 3:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 153: Bei MG 03/41/51/61/71 darf dieses Merkmal nicht belegt sein.
					EEL_ADD_ERROR(p_svchk, 153);
				break;

			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAE
		int m_b5;
		if (p_data[p_offset] == 'N') {
			m_b5 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b5 = 1;
		} else {
			m_b5 = 0;
			// 156: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 156);
		}
		switch (m_iMMMTGR) {
			case 1:
			case 2:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 160: zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 160);
				break;

			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 161: Bei MG 41/51/61/71 darf dieses Merkmal nicht belegt sein.
					EEL_ADD_ERROR(p_svchk, 161);
				break;

			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBZA
		int m_b6;
		if (p_data[p_offset] == 'N') {
			m_b6 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b6 = 1;
		} else {
			m_b6 = 0;
			// 166: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 166);
		}
		switch (m_iMMMTGR) {
			case 2:
			case 23:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 170: Bei MG 02, 23, 41, 51, 61 und 71 zwingende Eintragung "N".
					EEL_ADD_ERROR(p_svchk, 170);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBZE
		int m_b7;
		if (p_data[p_offset] == 'N') {
			m_b7 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b7 = 1;
		} else {
			m_b7 = 0;
			// 175: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 175);
		}
		switch (m_iMMMTGR) {
			case 2:
			case 23:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 181: Bei MG 02 und 23 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 181);

				break;
			case 1:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 183: Bei allen anderen MG dieses Merkmal nicht belegen
					EEL_ADD_ERROR(p_svchk, 183);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAW
		int m_b8;
		if (p_data[p_offset] == 'N') {
			m_b8 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b8 = 1;
		} else {
			m_b8 = 0;
			// 188: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 188);
		}
		switch (m_iMMMTGR) {
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 192: Bei MG 41/51/61/71 darf dieses Merkmal nicht belegt sein.
					EEL_ADD_ERROR(p_svchk, 192);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBFR
		int m_b9;
		if (p_data[p_offset] == 'N') {
			m_b9 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b9 = 1;
		} else {
			m_b9 = 0;
			// 197: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 197);
		}
		switch (m_iMMMTGR) {
			case 2:
			case 23:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 201: Bei MG 02 und 23 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 201);
				break;
			case 1:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 202: Bei allen anderen MG dieses Merkmal nicht belegen
					EEL_ADD_ERROR(p_svchk, 202);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBUN
		int m_b10;
		if (p_data[p_offset] == 'N') {
			m_b10 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b10 = 1;
		} else {
			m_b10 = 0;
			// 205: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 205);
		}
		switch (m_iMMMTGR) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 209: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 209);
				break;
			case 21:
			case 22:
			case 23:
				// Pflicht, dass belegt ist / oder nicht belegt ist
				if ((p_parm.m_iVerarbDate >= 20120701) && (p_parm.m_iVerarbDate < 20130101)) {
					// # Übergangsregelung
					if (p_data[p_offset] != 'J')
						EEL_ADD_ERROR(p_svchk, 211);
				} else if (p_parm.m_iVerarbDate >= 20130101) {
					// From 20130101, DBUN may be "N" for reasons 21, 22 and 23 only when the first
					// J/N indicator is "J". During the transition half-year 2012, "J" is always
					// required.
					if ((p_data[p_offset] != 'J') && (m_b1 == 0))
						EEL_ADD_ERROR(p_svchk, 211);
				}
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBMU
		int m_b11;
		if (p_data[p_offset] == 'N') {
			m_b11 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b11 = 1;
		} else {
			m_b11 = 0;
			// 217: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 217);
		}
		switch (m_iMMMTGR) {
			case 3:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 221: Bei MG 03 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 221);
				break;
			case 1:
			case 2:
			case 4:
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
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 223: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 223);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBAV
		int m_b12;
		if (p_data[p_offset] == 'N') {
			m_b12 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b12 = 1;
		} else {
			m_b12 = 0;
			// 226: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 226);
		}
		switch (m_iMMMTGR) {
			case 41:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					EEL_ADD_ERROR(p_svchk, 230);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 233: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 233);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBVO
		int m_b13;
		if (p_data[p_offset] == 'N') {
			m_b13 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b13 = 1;
		} else {
			m_b13 = 0;
			// 235: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 235);
		}
		switch (m_iMMMTGR) {
			case 61:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 239: Bei MG 61 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 239);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 41:
			case 51:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 241: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 241);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBHE
		int m_b14;
		if (p_data[p_offset] == 'N') {
			m_b14 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b14 = 1;
		} else {
			m_b14 = 0;
			// 245: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 245);
		}
		switch (m_iMMMTGR) {
			case 71:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 249: Bei MG 71 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 249);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 41:
			case 51:
			case 61:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 251: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 251);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBBE
		int m_b15;
		if (p_data[p_offset] == 'N') {
			m_b15 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b15 = 1;
		} else {
			m_b15 = 0;
			// 254: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 254);
		}
		switch (m_iMMMTGR) {
			case 51:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					EEL_ADD_ERROR(p_svchk, 258);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 11:
			case 12:
			case 21:
			case 22:
			case 23:
			case 31:
			case 41:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 260: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 260);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBLT
		int m_b16;
		if (p_data[p_offset] == 'N') {
			m_b16 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b16 = 1;
		} else {
			m_b16 = 0;
			// 263: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 263);
		}
		switch (m_iMMMTGR) {
			case 11:
			case 12:
			case 22:
			case 31:
				// Pflicht, dass belegt ist
				if (p_data[p_offset] != 'J')
					// 267: Bei MG 11, 12, 22 oder 31 zwingende Eintragung "J".
					EEL_ADD_ERROR(p_svchk, 267);
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 21:
			case 23:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 268: Bei allen anderen MG dieses Merkmal nicht belegen.
					EEL_ADD_ERROR(p_svchk, 268);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBSF
		int m_b17;
		if (p_data[p_offset] == 'N') {
			m_b17 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b17 = 1;
		} else {
			m_b17 = 0;
			// 270: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 270);
		}
		switch (m_iMMMTGR) {
			case 22:
				// Pflicht, dass nicht belegt ist, ab 20120701 frei
				if ((p_data[p_offset] != 'N') && ((p_parm.m_iVerarbDate < 20120701) || (m_iMMMTGR != 22)))
					EEL_ADD_ERROR(p_svchk, 272);
				break;
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 272: Zwingende Eintragung "N".
					EEL_ADD_ERROR(p_svchk, 272);
				break;
			default:
				break;
		}
		p_offset += 1;

		// Kennzeichen Datenbaustein DBTK
		int m_b18;
		if (p_data[p_offset] == 'N') {
			m_b18 = 0;
		} else if (p_data[p_offset] == 'J') {
			m_b18 = 1;
		} else {
			m_b18 = 0;
			// 274: Zulaessiger Inhalt: J oder N.
			EEL_ADD_ERROR(p_svchk, 274);
		}
		switch (m_iMMMTGR) {
			case 11:
			case 12:
			case 31:
			case 41:
			case 51:
			case 61:
			case 71:
				// Pflicht, dass nicht belegt ist
				if (p_data[p_offset] != 'N')
					// 276: Bei MG 11, 12, 31, 41, 51, 61 und 71 zwingende Eintragung "N".
					EEL_ADD_ERROR(p_svchk, 276);
				break;
			default:
				break;
		}
		p_offset += 1;

		// verkuerzter Satz nur zulaessig, wenn kein Datenbaustein angekuendigt ist
		if (m_iLenData < m_iBelegLaenge) {
			if ((m_b2 == 0) && (m_b3 == 0) && (m_b4 == 0) && (m_b5 == 0) && (m_b6 == 0) && (m_b7 == 0) && (m_b8 == 0) && (m_b9 == 0) && (m_b10 == 0) && (m_b11 == 0) && (m_b12 == 0) && (m_b13 == 0) && (m_b14 == 0) && (m_b15 == 0) && (m_b16 == 0) && (m_b17 == 0) && (m_b18 == 0))
				return p_svchk.m_iErrorCount;
			return Misc.pfd_svchk_add_error(p_svchk, m_iBelegLaenge);
		}

		// Bytes left after the 292-byte fixed part for the announced data blocks. For example, a
		// 590-byte record with DBNA (125) and DBAE (173) starts at 298, and both blocks then use
		// it up exactly to 0.
		int m_iLenData_DS08 = m_iLenData - m_iBelegLaenge;

		// The blocks must appear in this fixed order: NA, AN, AL, AE, ZA, ZE, AW, FR, UN, MU, AV,
		// VO, HE, BE, LT, SF, TK, then FE. Each announced block must start exactly where the
		// previous one ended. Reordering these steps breaks the offsets for every block that
		// follows.
		if (m_b2 == 1) {
			// pfd_svchk_isdb returns 0 when the block identifier is not found at p_offset within
			// the remaining length. A missing block stops the check at once, because the offsets
			// of all later blocks would be wrong.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBNA, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 135);
			// A sub-check result of 9 is passed straight up as 9, not as the error count, so the
			// caller can tell an abort from a normal count.
			if (eel_dbna(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, p_parm, 6) == 9)
				return 9;
			p_offset += 125;
			m_iLenData_DS08 -= 125;
			p_dsncsz_parm.m_iDataLength += 125;
		}

		if (m_b3 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAN, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 143);
			if (eel_dban(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, p_parm) == 9)
				return 9;
			p_offset += 133;
			m_iLenData_DS08 -= 133;
			p_dsncsz_parm.m_iDataLength += 133;
		}

		int m_iVerglNetto;
		int m_iDatumLetzTag;
		if (m_b4 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAL, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 149);
			// m_iVerarbdat may be -1 here when the processing timestamp was invalid.
			m_pEelDbal = eel_dbal_v6(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iVerarbdat, m_iMMMTGR, m_iBetrnr, m_b6, m_b18, m_iMMARAG, m_b1, p_parm, 6);
			if (m_pEelDbal.m_iErrorCount == 9)
				return 9;
			m_iVerglNetto = m_pEelDbal.m_iVerglNetto;
			m_iDatumLetzTag = m_pEelDbal.m_iDatumLetzTag;
			p_offset += 108;
			m_iLenData_DS08 -= 108;
			p_dsncsz_parm.m_iDataLength += 108;
		} else {
			// -1 means no DBAL block. The value is passed on to eel_dbae, eel_dbfr and eel_dbsf.
			m_iVerglNetto = -1;
			m_iDatumLetzTag = -1;
		}

		if (m_b5 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 158);
			// m_pEelDbal.m_iMMKUG is read even when DBAL was not announced. In that case it is the
			// Java default 0 from the fresh object created at the top.
			m_pEelDbae = eel_dbae(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iMMMTGR, m_iVerglNetto, m_iBetrnr, m_b6, m_pEelDbal.m_iMMKUG, 6, m_b1, p_parm);
			if (m_pEelDbae.m_iErrorCount == 9)
				return 9;
			p_offset += 173;
			m_iLenData_DS08 -= 173;
			p_dsncsz_parm.m_iDataLength += 173;
		} else {
			// Default values when DBAE is absent, because DBZA, DBZE, DBAW, DBUN, DBSF and DBTK
			// below still read m_pEelDbae. -1 marks a missing period date, and 0 marks a missing
			// amount or indicator.
			m_pEelDbae.m_iDBAE = 0;
			m_pEelDbae.m_iBruttoAE2 = 0;
			m_pEelDbae.m_iBruttoAE3 = 0;
			m_pEelDbae.m_iEAZBeginn1 = -1;
			m_pEelDbae.m_iEAZBeginn2 = -1;
			m_pEelDbae.m_iEAZBeginn3 = -1;
			m_pEelDbae.m_iEAZEnde1 = -1;
			m_pEelDbae.m_iEAZEnde2 = -1;
			m_pEelDbae.m_iEAZEnde3 = -1;
			m_pEelDbae.m_iEntgart = 0;
			m_pEelDbae.m_iNettoAE2 = 0;
			m_pEelDbae.m_iNettoAE3 = 0;
			m_pEelDbae.m_iEZKV = 0;
			m_pEelDbae.m_iEZRV = 0;
			m_pEelDbae.m_iEZALV = 0;
			m_pEelDbae.m_iUMGEWAE = 0;
			m_pEelDbae.m_iBrutto1 = 0;
			// When a block is announced as "N", the same identifier must not still appear at this
			// position. Otherwise its bytes would be left over as unchecked trailing data.
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 164);
		}

		if (m_b6 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 168);
			m_pEelDbza = eel_dbza(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae, 6);
			if (m_pEelDbza.m_iErrorCount == 9)
				return 9;
			p_offset += 76;
			m_iLenData_DS08 -= 76;
			p_dsncsz_parm.m_iDataLength += 76;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZA, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 172);
		}

		if (m_b7 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 178);
			if (eel_dbze(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, m_pEelDbae, 6, m_b1, p_parm) == 9)
				return 9;
			p_offset += 64;
			m_iLenData_DS08 -= 64;
			p_dsncsz_parm.m_iDataLength += 64;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBZE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 185);
		}

		if (m_b8 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 190);
			if (eel_dbaw(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae, 0, 0, 6) == 9)
				return 9;
			p_offset += 58;
			m_iLenData_DS08 -= 58;
			p_dsncsz_parm.m_iDataLength += 58;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAW, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 194);
		}

		if (m_b9 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 199);
			if (eel_dbfr(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iDatumLetzTag) == 9)
				return 9;
			p_offset += 203;
			m_iLenData_DS08 -= 203;
			p_dsncsz_parm.m_iDataLength += 203;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFR, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 203);
		}

		if (m_b10 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 207);
			if (eel_dbun(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iVerarbdat, m_pEelDbae, p_betrnr, 6, m_iMMMTGR, m_b1, p_parm, 0, 0) == 9)
				return 9;
			p_offset += 127;
			m_iLenData_DS08 -= 127;
			p_dsncsz_parm.m_iDataLength += 127;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBUN, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 210);
		}

		if (m_b11 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 219);
			m_pEelDbmu = eel_dbmu(p_svchk, p_data, p_offset, m_iLenData_DS08, p_dslw, m_iMMMTGR, m_b5, 6, p_parm, m_b1);
			if (m_pEelDbmu.m_iErrorCount == 9)
				return 9;
			p_offset += 204;
			m_iLenData_DS08 -= 204;
			p_dsncsz_parm.m_iDataLength += 204;
			// From 20130318 the exemption depends on the first J/N indicator (m_b1). Between
			// 20130101 and 20130317 it depends on p_dslw being 1 instead. Before 20130101 this
			// cross-check between DBMU and DBZA or DBAW does not run.
			if (p_parm.m_iVerarbDate >= 20130318) {
				if (m_b6 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (m_b1 == 0))
							EEL_ADD_ERROR(p_svchk, 173);
					}
				}
				if (m_b8 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (m_b1 == 0))
							EEL_ADD_ERROR(p_svchk, 195);
					}
				}
			} else if (p_parm.m_iVerarbDate >= 20130101) {
				if (m_b6 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (p_dslw != 1))
							EEL_ADD_ERROR(p_svchk, 173);
					}
				}
				if (m_b8 == 1) {
					if (m_iMMMTGR == 3) {
						if ((m_pEelDbmu.m_iBVGekuend == 0) && (p_dslw != 1))
							EEL_ADD_ERROR(p_svchk, 195);
					}
				}
			}
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBMU, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 224);
		}

		if (m_b12 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAV, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 228);
			if (eel_dbav(p_svchk, p_data, p_offset, m_iLenData_DS08, 6) == 9)
				return 9;
			p_offset += 13;
			m_iLenData_DS08 -= 13;
			p_dsncsz_parm.m_iDataLength += 13;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBAV, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 232);
		}

		if (m_b13 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 237);
			if (eel_dbvo(p_svchk, p_data, p_offset, m_iLenData_DS08, 6) == 9)
				return 9;
			p_offset += 253;
			m_iLenData_DS08 -= 253;
			p_dsncsz_parm.m_iDataLength += 253;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBVO, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 242);
		}

		if (m_b14 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 247);
			if (eel_dbhe(p_svchk, p_data, p_offset, m_iLenData_DS08, 6, m_iMMMTGR) == 9)
				return 9;
			p_offset += 29;
			m_iLenData_DS08 -= 29;
			p_dsncsz_parm.m_iDataLength += 29;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBHE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 252);
		}

		if (m_b15 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 256);
			if (eel_dbbe(p_svchk, p_data, p_offset, m_iLenData_DS08, 6) == 9)
				return 9;
			p_offset += 28;
			m_iLenData_DS08 -= 28;
			p_dsncsz_parm.m_iDataLength += 28;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBBE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 261);
		}
		if (m_b16 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 265);
			if (eel_dblt(p_svchk, p_data, p_offset, m_iLenData_DS08, m_iMMMTGR, m_b1, 6, 0) == 9)
				return 9;
			p_offset += 212;
			m_iLenData_DS08 -= 212;
			p_dsncsz_parm.m_iDataLength += 212;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBLT, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 269);
		}
		if (m_b17 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 271);
			if (eel_dbsf(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae, m_iVerglNetto, m_b1, p_parm, 6) == 9)
				return 9;
			p_offset += 61;
			m_iLenData_DS08 -= 61;
			p_dsncsz_parm.m_iDataLength += 61;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBSF, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 273);
		}
		if (m_b18 == 1) {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, p_data, p_offset, m_iLenData_DS08) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 275);
			if (eel_dbtk(p_svchk, p_data, p_offset, m_iLenData_DS08, m_pEelDbae.m_iEZKV, 6) == 9)
				return 9;
			p_offset += 44;
			m_iLenData_DS08 -= 44;
			p_dsncsz_parm.m_iDataLength += 44;
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBTK, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 282);
		}

		// Unterdatensaetze DBFE
		if (m_iUnterdatensatz > 0) {
			// The number of DBFE sub-records comes from the header digit, 1 to 9. An invalid
			// sub-record indicator was reset to 0 above, so that case falls to the else branch and
			// no DBFE may follow.
			while (m_iAnzahlUnterdaten > 0) {
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_data, p_offset, m_iLenData_DS08) == 0)
					return Misc.pfd_svchk_add_error(p_svchk, 292);
				if (eel_dbfe(p_svchk, p_data, p_offset, m_iLenData_DS08) == 9)
					return 9;
				p_offset += 76;
				m_iLenData_DS08 -= 76;
				p_dsncsz_parm.m_iDataLength += 76;
				m_iAnzahlUnterdaten--;
			}
		} else {
			if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, p_data, p_offset, m_iLenData_DS08) != 0)
				return Misc.pfd_svchk_add_error(p_svchk, 292);
		}

		// restliche Bytes nur als Leerzeichen und nur mit Flag 2 zulaessig
		if (m_iLenData_DS08 > 0) {
			// Without flag 2, any surplus byte at all ends the check with error 292.
			if ((p_svchk.m_iFlags & 2) == 0)
				return Misc.pfd_svchk_add_error(p_svchk, 292);
			while (m_iLenData_DS08 > 0) {
				if (p_data[p_offset] != ' ') {
					return Misc.pfd_svchk_add_error(p_svchk, 292);
				}
				--m_iLenData_DS08;
				++p_offset;
			}
		}

		// Reaching this point means every announced block and sub-record was found and fully used
		// up.
		return p_svchk.m_iErrorCount;
	}
}
