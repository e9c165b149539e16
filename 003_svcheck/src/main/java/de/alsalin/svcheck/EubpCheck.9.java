package de.alsalin.svcheck;

public class EubpCheck {

	/**
	 * Checks one DSGM record field by field. Errors after which the layout cannot be followed
	 * return at once; the others are added and checking goes on. Returns the error count.
	 */
	static int eubp_dsgm(	final Misc.PFD_SVCHK svchk, final Misc.Return_pfd_svchk_ds_ncsz result, final byte buffer[], final int dsType,
							final byte optional[], final String verarb_date ) throws Misc.PfdMaxErrorException
	{
		final Misc.Return_pfd_svchk_get_verarbdate ret_verarb_date = Misc.pfd_svchk_get_verarbdate(verarb_date);
		int emptyField = 0;
		int pos = 0;
		int length = buffer.length;

		/* header length? */
		if (length < 231)
			return Misc.pfd_svchk_add_error(svchk, 1652);

		/* header type? */
		if (Misc.pfd_svchk_cmp(buffer, pos, Misc.m_bytearrayDSGM, 0, 4) != 0)
			return Misc.pfd_svchk_add_error(svchk, 1650);

		// An unknown dsType is recorded, but checking goes on.
		switch (dsType) {
		case 63:
		case 64:
			break;
		default:
			EUBP_ADD_ERROR(svchk, 1651);
			break;
		}

		/* header content */
		pos += 4;
		if (Misc.pfd_svchk_cmp(buffer, pos, Misc.m_bytearrayEUBP_, 0, 5) != 0)
			EUBP_ADD_ERROR(svchk, 1653);
		pos += 5;

		/* bbnr */
		final int bbnr_betrnr = Misc.pfd_svchk_get_bbnr(buffer, pos, 8);
		if (bbnr_betrnr == -1)
			EUBP_ADD_ERROR(svchk, 1654);
		else {
			// From processing date 20180101, a number starting with 'A' goes through the special
			// number check instead of the regular one.
			if (ret_verarb_date.m_iVerarbDate >= 20180101 && buffer[pos] == 'A') {
				if (Misc.pfd_svchk_special_betrnr(bbnr_betrnr, 0) != 0) {
					EUBP_ADD_ERROR(svchk, 1654);
				}
			} else if (Misc.pfd_svchk_betrnr(bbnr_betrnr, 2L, 0) != 0) {
				EUBP_ADD_ERROR(svchk, 1654);
			}
			/* comparison with the optional header */
			if ((dsType == 63 || dsType == 64) && optional != null && Misc.pfd_svchk_cmp(optional, 5, buffer, pos, 15) != 0)
				EUBP_ADD_ERROR(svchk, 1655);
		}
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
			EUBP_ADD_ERROR(svchk, 1654);
		pos += 7;

		/* fkl */
		final int bbnr_fklnr = Misc.pfd_svchk_get_bbnr(buffer, pos, 8);
		if (bbnr_fklnr == -1)
			EUBP_ADD_ERROR(svchk, 1656);
		else if (ret_verarb_date.m_iVerarbDate >= 20180101 && buffer[pos] == 'A') {
			if (Misc.pfd_svchk_special_betrnr(bbnr_fklnr, 0) != 0) {
				EUBP_ADD_ERROR(svchk, 1656);
			}
		} else if (Misc.pfd_svchk_betrnr(bbnr_fklnr, 2L, 0) != 0) {
			EUBP_ADD_ERROR(svchk, 1656);
		}
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
			EUBP_ADD_ERROR(svchk, 1656);
		pos += 7;

		/* qualifikation type */
		if (!Misc.pfd_svchk_is_num(buffer, pos, 2))
			return Misc.pfd_svchk_add_error(svchk, 1658);

		final int qualifikation = Misc.pfd_svchk_get_int(buffer, pos, 2);
		/* qualifikation permitted? based on verarb_date */
		if (qualifikation == 1) {
			if (ret_verarb_date.m_iVerarbDate > 20160630)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		} else if (qualifikation == 2) {
			if (ret_verarb_date.m_iVerarbDate < 20160101)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		} else if (qualifikation == 3) {
			if (ret_verarb_date.m_iVerarbDate < 20200101 || ret_verarb_date.m_iVerarbDate > 20220630)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		} else {
			if (qualifikation != 4)
				return Misc.pfd_svchk_add_error(svchk, 1659);
			if (ret_verarb_date.m_iVerarbDate < 20210701)
				return Misc.pfd_svchk_add_error(svchk, 1659);
		}
		pos += 2;

		/* qualifikation */
		final int qualifikation_layout;
		// The date/time field is 20 digits (8 date, 6 time, 6 more) below 4, and 17 digits (3
		// more) for 4.
		if (qualifikation < 4)
			qualifikation_layout = 20;
		else
			qualifikation_layout = 17;

		if (!Misc.pfd_svchk_is_num(buffer, pos, qualifikation_layout)) {
			EUBP_ADD_ERROR(svchk, 1660);
			pos += qualifikation_layout;
		} else {
			/* date part */
			if (Misc.pfd_svchk_get_date(buffer, pos, 1) == -1)
				EUBP_ADD_ERROR(svchk, 1661);
			pos += 8;
			/* time part */
			if (Misc.pfd_svchk_get_time(buffer, pos) == -1)
				EUBP_ADD_ERROR(svchk, 1662);
			pos += 6;
			if (qualifikation < 4)
				pos += 6;
			else
				pos += 3;
		}

		/* DBFE flag */
		int dbfeFlag = Misc.pfd_svchk_get_int(buffer, pos, 1);
		if (dbfeFlag == -1)
			EUBP_ADD_ERROR(svchk, 1663);
		else if (dbfeFlag > 1) {
			// Setting the flag to -1 keeps the count check below from also reporting 1668 for a
			// flag that is already wrong.
			dbfeFlag = -1;
			EUBP_ADD_ERROR(svchk, 1664);
		}
		pos++;

		/* number of DBFE's */
		int n_dbfe;
		if (!Misc.pfd_svchk_is_num(buffer, pos, 1)) {
			EUBP_ADD_ERROR(svchk, 1666);
			n_dbfe = 0;
		} else {
			// A single digit, so 0 to 9 DBFE blocks.
			n_dbfe = buffer[pos] - '0';
			if (dbfeFlag == 0) {
				if (n_dbfe != 0)
					EUBP_ADD_ERROR(svchk, 1667);
			} else if (n_dbfe == 0 && dbfeFlag != -1) {
				EUBP_ADD_ERROR(svchk, 1668);
			}
		}
		pos++;

		final int bbnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
		if (bbnr == -1 || Misc.pfd_svchk_betrnr(bbnr, 2L, 0) != 0)
			EUBP_ADD_ERROR(svchk, 1670);
		pos += 8;
		if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
			EUBP_ADD_ERROR(svchk, 1670);
		pos += 7;

		// This block is skipped unchecked: 20 bytes below qualifikation 4, 100 bytes for 4.
		if (qualifikation < 4)
			pos += 20;
		else
			pos += 100;

		if (Misc.pfd_svchk_is_empty(buffer, pos, 20))
			emptyField = 1;
		pos += 20;
		// 1672 is raised only when both this field and the preceding 20-byte field are blank.
		if (Misc.pfd_svchk_is_empty(buffer, pos, 12) && emptyField == 1)
			EUBP_ADD_ERROR(svchk, 1672);
		pos += 12;
		if (Misc.pfd_svchk_is_empty(buffer, pos, 30))
			EUBP_ADD_ERROR(svchk, 1673);
		pos += 30;
		// This 30-byte field is not checked.
		pos += 30;
		if (Misc.pfd_svchk_is_empty(buffer, pos, 30))
			EUBP_ADD_ERROR(svchk, 1674);
		pos += 30;

		/* birth date */
		if (!Misc.pfd_svchk_is_num(buffer, pos, 8))
			EUBP_ADD_ERROR(svchk, 1675);
		else if (qualifikation < 2 && Misc.pfd_svchk_get_gebdat(buffer, pos, 1) == -1)
			EUBP_ADD_ERROR(svchk, 1676);
		pos += 8;

		/* record count */
		if (!Misc.pfd_svchk_is_num(buffer, pos, 3))
			return Misc.pfd_svchk_add_error(svchk, 1677);

		final int n_records = Misc.pfd_svchk_get_int(buffer, pos, 3);
		if (n_records < 0)
			return Misc.pfd_svchk_add_error(svchk, 1677);

		pos += 3;

		// Header size by qualifikation: 231 bytes below 4, 308 for 4. Example for 4:
		// 4+5+15+15+2+17+1+1+15+100+20+12+30+30+30+8+3 = 308. From here on, length counts the
		// bytes not yet consumed.
		if (qualifikation < 4)
			length -= 231;
		else
			length -= 308;

		// Expected total length: the fixed header, the per-record size and one trailing byte.
		// Example: qualifikation 2 with 3 records gives 231 + 3*59 + 1 = 409.
		if (qualifikation < 2)
			result.m_iDataLength = 231 + n_records * 48 + 1;
		else if (qualifikation < 3)
			result.m_iDataLength = 231 + n_records * 59 + 1;
		else if (qualifikation < 4)
			result.m_iDataLength = 231 + n_records * 57 + 1;
		else
			result.m_iDataLength = 308 + n_records * 57 + 1;

		/* records */
		for (int n_record = 0; n_record < n_records; n_record++)
		{
			// Checks that enough bytes are left before a record is read, so reads stay inside the
			// buffer. Example for qualifikation 3: 8+8+4+15+11+11 = 57.
			if (qualifikation >= 3) {
				if (length < 57)
					return Misc.pfd_svchk_add_error(svchk, 1652);
			} else if (qualifikation >= 2) {
				if (length < 59)
					return Misc.pfd_svchk_add_error(svchk, 1652);
			} else if (length < 48)
				return Misc.pfd_svchk_add_error(svchk, 1652);

			if (!Misc.pfd_svchk_is_num(buffer, pos, 8))
				EUBP_ADD_ERROR(svchk, 1678);
			else if (Misc.pfd_svchk_get_date(buffer, pos, 1) == -1)
				EUBP_ADD_ERROR(svchk, 1679);
			pos += 8;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 8))
				EUBP_ADD_ERROR(svchk, 1680);
			else if (Misc.pfd_svchk_get_date(buffer, pos, 1) == -1)
				EUBP_ADD_ERROR(svchk, 1681);
			pos += 8;

			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1682);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1683);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1684);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
				EUBP_ADD_ERROR(svchk, 1685);
			pos++;

			// Only qualifikation 1 reports a non-numeric number as 1686. The others go straight to
			// the value check, which reports 1687.
			if (qualifikation < 2 && !Misc.pfd_svchk_is_num(buffer, pos, 8))
				EUBP_ADD_ERROR(svchk, 1686);
			else {
				final int record_bbnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
				if (record_bbnr == -1 || Misc.pfd_svchk_betrnr(record_bbnr, 2L, 0) != 0)
					EUBP_ADD_ERROR(svchk, 1687);
			}
			pos += 8;
			if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
				EUBP_ADD_ERROR(svchk, 1687);
			pos += 7;

			// Only qualifikation 2 has this extra flag byte, which is why its record is 59 bytes
			// long.
			if (qualifikation >= 2 && qualifikation < 3) {
				if (	buffer[pos] != ' ' && buffer[pos] != '0'
					&&	buffer[pos] != '1' && buffer[pos] != '2')
						EUBP_ADD_ERROR(svchk, 1688);
				pos++;
			}

			if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
				EUBP_ADD_ERROR(svchk, 1689);
			pos++;
			if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
				EUBP_ADD_ERROR(svchk, 1690);
			pos += 10;

			if (qualifikation >= 3)
				length -= 57;
			else if (qualifikation >= 2)
				length -= 59;
			else
				length -= 48;

			if (qualifikation < 3) {
				if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
					EUBP_ADD_ERROR(svchk, 1691);
				pos++;
				if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
					EUBP_ADD_ERROR(svchk, 1693);
				pos += 10;

				/* number of sub records (only qualifikation < 3) */
				if (!Misc.pfd_svchk_is_num(buffer, pos, 1))
					return Misc.pfd_svchk_add_error(svchk, 1695);
				final int n_records_sub = buffer[pos] - '0';
				if (n_records_sub < 0)
					return Misc.pfd_svchk_add_error(svchk, 1695);
				pos++;

				/* sub records */
				result.m_iDataLength += n_records_sub * 72;
				// Each sub record adds 72 to the expected length, whatever the qualifikation. The
				// remaining-length check below needs 80 bytes from qualifikation 2 on.
				for (int n_record_sub = 0; n_record_sub < n_records_sub; n_record_sub++)
				{
					if (qualifikation < 2) {
						if (length < 72)
							return Misc.pfd_svchk_add_error(svchk, 1652);
					} else if (length < 80)
						return Misc.pfd_svchk_add_error(svchk, 1652);

					final int sub_bbnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
					if (sub_bbnr == -1 || Misc.pfd_svchk_betrnr(sub_bbnr, 2L, 0) != 0)
						EUBP_ADD_ERROR(svchk, 1696);
					pos += 8;
					if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
						EUBP_ADD_ERROR(svchk, 1696);
					pos += 7;

					pos += 20;

					final int bezugsnr = Misc.pfd_svchk_get_int(buffer, pos, 8);
					if (bezugsnr == -1 || Misc.pfd_svchk_betrnr(bezugsnr, 2L, 0) != 0)
						EUBP_ADD_ERROR(svchk, 1697);
					pos += 8;
					if (!Misc.pfd_svchk_is_empty(buffer, pos, 7))
						EUBP_ADD_ERROR(svchk, 1697);
					pos += 7;

					pos += 8;

					if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
						EUBP_ADD_ERROR(svchk, 1698);
					pos++;

					// From qualifikation 2 on, this amount must be zero.
					if (qualifikation < 2) {
						if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
							EUBP_ADD_ERROR(svchk, 1699);
					} else if (Misc.pfd_svchk_get_int(buffer, pos, 10) != 0)
						EUBP_ADD_ERROR(svchk, 1700);
					pos += 10;

					if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
						EUBP_ADD_ERROR(svchk, 1701);
					pos++;
					if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
						EUBP_ADD_ERROR(svchk, 1702);
					pos += 10;

					if (qualifikation < 2)
						length -= 72;
					else
						length -= 80;
				} /* for sub records */
			} else {
				if (buffer[pos] != ' ' && buffer[pos] != '+' && buffer[pos] != '-')
					EUBP_ADD_ERROR(svchk, 1692);
				pos++;
				if (!Misc.pfd_svchk_is_num(buffer, pos, 10))
					EUBP_ADD_ERROR(svchk, 1694);
				pos += 10;
			}
		} /* for_records */

		/* consisting of 0..n DBFE's */
		if (dbfeFlag > 0) {
			// Each DBFE block is 76 bytes. A missing DBFE marker stops the check, and a result of
			// 9 from the block check is passed on unchanged.
			for (; n_dbfe > 0; n_dbfe--) {
				if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, pos, length) == 0)
					return Misc.pfd_svchk_add_error(svchk, 1652);
				if (eubp_dbfe(svchk, buffer, pos, length) == 9)
					return 9;
				pos += 76;
				length -= 76;
				result.m_iDataLength += 76;
			}
		} else if (Misc.pfd_svchk_isdb(Misc.m_bytearrayDBFE, 0, buffer, pos, length) != 0)
			return Misc.pfd_svchk_add_error(svchk, 1652);

		// One byte left must be a blank or 'E'. More than one byte must be blanks, and only when
		// flag bit 2 is set. No byte left is accepted only when flag bit 1 is set.
		if (length > 0) {
			if (length == 1) {
				if (buffer[pos] != ' ' && buffer[pos] != 'E')
					EUBP_ADD_ERROR(svchk, 1703);
				pos++;
			} else {
				if ((svchk.m_iFlags & 2) == 0)
					return Misc.pfd_svchk_add_error(svchk, 1652);
				/* alternative check up to end of buffer: blank space */
				while (length > 0) {
					if (buffer[pos] != ' ')
						return Misc.pfd_svchk_add_error(svchk, 1652);
					length--;
					pos++;
				}
			}
		} else if ((svchk.m_iFlags & 1) == 0)
			return Misc.pfd_svchk_add_error(svchk, 1652);

		return svchk.m_iErrorCount;
	}

	/**
	 * Entry point. A non-null result from the charset call ends the check with error count 1
	 * before anything is parsed. PfdMaxErrorException gives a count of 9, and error text is
	 * written only when the count is not zero.
	 */
	public static Misc.Return_pfd_svchk_ds_ncsz pfd_svchk_eubp_dsum(	final int charset, final int flags, final byte buffer[], int length,	final byte optional[], final String verarb_date )
	{
		final Misc.PFD_SVCHK svchk = new Misc.PFD_SVCHK();

		final Misc.Return_pfd_svchk_ds_ncsz result = new Misc.Return_pfd_svchk_ds_ncsz();
		result.m_strarrayDbfe = Misc.pfd_svchk_charset(charset, Misc.m_bytearrayDSUM, 76);
		if (result.m_strarrayDbfe != null) {
			result.m_iErrorCount = 1;
			return result;
		}
		svchk.m_iCharset = charset;
		svchk.m_iFlags = flags;
		try {
			result.m_iErrorCount = eubp_dsum(svchk, result, buffer, length, optional, verarb_date );
		} catch (final Misc.PfdMaxErrorException e) {
			result.m_iErrorCount = 9;
		}

		if (result.m_iErrorCount != 0)
			result.m_strarrayDbfe = Misc.pfd_svchk_write_error(svchk, EubpError.m_strPfdSvchkEubpError, 76);

		return result;
	}
}
