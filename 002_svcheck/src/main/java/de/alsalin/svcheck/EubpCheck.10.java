/*
 * Validates one fixed-layout record held in a byte array at a given offset and counts its format
 * errors on a shared svchk object. The single static method first rejects records that are too
 * short for their version. It then walks the bytes left to right with a running offset: a
 * four-byte tag, then pairs of a one-byte sign and an eleven-byte value. Only the length and tag
 * failures return at once; every later failed check calls EUBP_ADD_ERROR and the walk continues,
 * so one call can report many codes. Fields past the first 184 bytes may lie beyond the stated
 * length, so those are read from small copies rather than from the buffer.
 */
package de.alsalin.svcheck;

public class EubpCheck {

	/**
	 * Checks the record at buffer[offset] whose length is actual_len; real_version selects the
	 * full length (220 below 4, 256 from 4 up), and bit 1 of svchk.m_iFlags lets a record be 36
	 * bytes shorter. Returns svchk.m_iErrorCount, or the result of pfd_svchk_add_error when the
	 * length or tag check fails.
	 */
	static int eubp_dbsc(Misc.PFD_SVCHK svchk, byte buffer[], int offset, int actual_len, int real_version) throws Misc.PfdMaxErrorException
	{
		// cpy stays null while the current field is read straight from buffer; a non-null cpy
		// means the field runs past actual_len and is checked on a copy.
		byte[] cpy = null;

		// Below version 4 the minimum is 220 bytes, or 184 with flag bit 1, which covers only the
		// tag and the fifteen fixed pairs. Example: version 3, flags 1, length 200 passes; flags
		// 0, length 200 fails with 416.
		if (real_version < 4)
		{
			if (actual_len < 220)
			{
				if ((svchk.m_iFlags & 1) == 0)
					return Misc.pfd_svchk_add_error (svchk, 416);

				// The flag only lowers the minimum; anything shorter still fails with the same
				// code.
				if (actual_len < 184)
					return Misc.pfd_svchk_add_error (svchk, 416);
			}
		}
		else
		{
			// Same gate shifted by 36 bytes: 256 normally, 220 with flag bit 1, so the fixed part
			// plus three trailing pairs are always present.
			if (actual_len < 256)
			{
				if ((svchk.m_iFlags & 1) == 0)
					return Misc.pfd_svchk_add_error (svchk, 416);

				if (actual_len < 220)
					return Misc.pfd_svchk_add_error (svchk, 416);
			}
		}

		/* check for "DBSC" */
		if (Misc.pfd_svchk_cmp (buffer, offset, Misc.m_bytearrayDBSC, 0, 4) != 0)
			return Misc.pfd_svchk_add_error (svchk, 372);
		// Each fixed pair accepts a space, + or - as sign, and a value that passes
		// pfd_svchk_is_num or pfd_svchk_is_empty; the 6th and 15th values are the exceptions.
		// Codes run from 373 for the 1st sign to 403 for the 15th value, with the 6th value taking
		// 384 or 385 by version.
		offset += 4;

		/* check 1st sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 373);
		offset++;

		/* check 1st value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 374);
		offset += 11;
		
		/* check 2nd sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 375);
		offset++;

		/* check 2nd value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 376);
		offset += 11;

		/* check 3rd sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 377);
		offset++;

		/* check 3rd value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 378);
		offset += 11;

		/* check 4th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 379);
		offset++;

		/* check 4th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 380);
		offset += 11;

		/* check 5th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 381);
		offset++;

		/* check 5th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 382);
		offset += 11;

		/* check 6th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 383);
		offset++;

		// Below version 4 the 6th value must equal Misc.m_bytearray00000000000, the same pattern
		// the 15th value must match; from version 4 it must be numeric, and a blank value fails.
		if (real_version < 4)
		{
			/* check 6th value */
			if (Misc.pfd_svchk_cmp (buffer, offset, Misc.m_bytearray00000000000, 0, 11) != 0)
				EUBP_ADD_ERROR (svchk, 384);
		}
		else
		{
			/* check 6th value */
			if (!Misc.pfd_svchk_is_num (buffer, offset, 11))
				EUBP_ADD_ERROR (svchk, 385);
		}
		offset += 11;

		/* check 7th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 386);
		offset++;

		/* check 7th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 387);
		offset += 11;

		/* check 8th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 388);
		offset++;

		/* check 8th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 389);
		offset += 11;

		/* check 9th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 390);
		offset++;

		/* check 9th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 391);
		offset += 11;

		/* check 10th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 392);
		offset++;

		/* check 10th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 393);
		offset += 11;

		/* check 11th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 394);
		offset++;

		/* check 11th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 395);
		offset += 11;

		/* check 12th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 396);
		offset++;

		/* check 12th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 397);
		offset += 11;

		/* check 13th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 398);
		offset++;

		/* check 13th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 399);
		offset += 11;

		/* check 14th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 400);
		offset++;

		/* check 14th value */
		if (!Misc.pfd_svchk_is_num (buffer, offset, 11) &&
				!Misc.pfd_svchk_is_empty (buffer, offset, 11))
			EUBP_ADD_ERROR (svchk, 401);
		offset += 11;

		/* check 15th sign (+,-,SP) */
		if (buffer[offset] != ' ' && buffer[offset] != '+' && buffer[offset] != '-')
			EUBP_ADD_ERROR (svchk, 402);
		offset++;

		/* check 15th value (must be zeros) */
		if (Misc.pfd_svchk_cmp (buffer, offset, Misc.m_bytearray00000000000, 0, 11) != 0)
			EUBP_ADD_ERROR (svchk, 403);
		// Offset is now the start plus 4 + 15 * 12 = 184, which matches the 184 subtracted next.
		offset += 11;

		/* bytes of the record left from here on; fields beyond it are checked on a copy */
		actual_len -= 184;

		/* check 1st sign (+,-,SP) */
		if (actual_len < 1)
		{
			// Set only when nothing is left; otherwise cpy keeps its initial null and the sign is
			// read from buffer. The version 4 path ignores this and sets cpy again before its
			// first read.
			cpy = Misc.pfd_svchk_cpy (null, 0, 0, 1);
		}

		// Only versions below 4 have this leading pair. Their trailing block is three pairs (36
		// bytes) against six pairs (72 bytes) from version 4.
		if (real_version < 4)
		{
			if ((cpy != null ? cpy[0] : buffer[offset]) != ' ' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '+' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '-')
				EUBP_ADD_ERROR (svchk, 404);
			offset++;
			// actual_len falls in step with offset, so it always holds the bytes left past the
			// current field. On short records it can go negative, and the < 1 and < 11 tests then
			// still send reads to copies.
			actual_len--;

			/* check 1st value */
			if (actual_len < 11)
				cpy = Misc.pfd_svchk_cpy (buffer, offset, actual_len, 11);
			else
				cpy = null;
			// When fewer than 11 bytes remain, pfd_svchk_cpy builds an 11-byte array from the
			// actual_len bytes left, and the test reads it from index 0. Example: version 3, flags
			// 1, length 196 leaves 12 bytes after 184; this sign and value are read in place, and
			// the next sign finds actual_len 0 and uses a copy.
			if (!Misc.pfd_svchk_is_num (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11) &&
					!Misc.pfd_svchk_is_empty (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11))
				EUBP_ADD_ERROR (svchk, 405);
			offset += 11;
			actual_len -= 11;
		}

		/* check 2nd sign (+,-,SP) */
		if (actual_len < 1)
			cpy = Misc.pfd_svchk_cpy (null, 0, 0, 1);
		else
			cpy = null;

		// When a copy exists the sign is cpy[0], otherwise buffer[offset]; all three comparisons
		// use the same source.
		if ((cpy != null ? cpy[0] : buffer[offset]) != ' ' &&
				(cpy != null ? cpy[0] : buffer[offset]) != '+' &&
				(cpy != null ? cpy[0] : buffer[offset]) != '-')
			EUBP_ADD_ERROR (svchk, 406);
		offset++;
		actual_len--;

		/* check 2nd value */
		if (actual_len < 11)
			cpy = Misc.pfd_svchk_cpy (buffer, offset, actual_len, 11);
		else
			cpy = null;
		if (!Misc.pfd_svchk_is_num (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11) &&
				!Misc.pfd_svchk_is_empty (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11))
			EUBP_ADD_ERROR (svchk, 407);
		offset += 11;
		// Offset keeps advancing past the record end on short records; from here on the buffer is
		// read at offset only while actual_len shows the bytes exist.
		actual_len -= 11;


		/* check 3rd sign (+,-,SP) */
		if (actual_len < 1)
			cpy = Misc.pfd_svchk_cpy (null, 0, 0, 1);
		else
			cpy = null;

		if ((cpy != null ? cpy[0] : buffer[offset]) != ' ' &&
				(cpy != null ? cpy[0] : buffer[offset]) != '+' &&
				(cpy != null ? cpy[0] : buffer[offset]) != '-')
			EUBP_ADD_ERROR (svchk, 408);
		offset++;
		actual_len--;

		/* check 3rd value */
		if (actual_len < 11)
			cpy = Misc.pfd_svchk_cpy (buffer, offset, actual_len, 11);
		else
			cpy = null;
		if (!Misc.pfd_svchk_is_num (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11) &&
				!Misc.pfd_svchk_is_empty (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11))
			EUBP_ADD_ERROR (svchk, 409);
		offset += 11;
		actual_len -= 11;

		// From version 4 there are four more pairs. The 4th is read from buffer directly because
		// the gate guarantees at least 220 bytes, and 184 + 3 * 12 = 220, so this pair always lies
		// inside the record. Its value must be numeric; blank fails.
		if (real_version >= 4)
		{
			/* check 4th sign (+,-,SP) */
			if ((buffer)[offset] != ' ' && (buffer)[offset] != '+' && (buffer)[offset] != '-')
				EUBP_ADD_ERROR (svchk, 410);
			offset++;
			actual_len--;

			/* check 4th value */
			if (!Misc.pfd_svchk_is_num (buffer, offset, 11))
				EUBP_ADD_ERROR (svchk, 411);
			offset += 11;
			// A record of 220 to 255 bytes, allowed under flag bit 1, can end here, so the 5th to
			// 7th pairs go back to copy-based reads.
			actual_len -= 11;

			/* check 5th sign (+,-,SP) */
			if (actual_len < 1)
				cpy = Misc.pfd_svchk_cpy (null, 0, 0, 1);
			else
				cpy = null;

			if ((cpy != null ? cpy[0] : buffer[offset]) != ' ' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '+' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '-')
				EUBP_ADD_ERROR (svchk, 412);
			offset++;
			actual_len--;

			/* check 5th value */
			if (actual_len < 11)
				cpy = Misc.pfd_svchk_cpy (buffer, offset, actual_len, 11);
			else
				cpy = null;
			if (!Misc.pfd_svchk_is_num (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11) &&
					!Misc.pfd_svchk_is_empty (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11))
				EUBP_ADD_ERROR (svchk, 413);
			offset += 11;
			actual_len -= 11;

			/* check 6th sign (+,-,SP) */
			if (actual_len < 1)
				cpy = Misc.pfd_svchk_cpy (null, 0, 0, 1);
			else
				cpy = null;

			if ((cpy != null ? cpy[0] : buffer[offset]) != ' ' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '+' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '-')
				EUBP_ADD_ERROR (svchk, 414);
			offset++;
			actual_len--;

			/* check 6th value */
			if (actual_len < 11)
				cpy = Misc.pfd_svchk_cpy (buffer, offset, actual_len, 11);
			else
				cpy = null;
			if (!Misc.pfd_svchk_is_num (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11) &&
					!Misc.pfd_svchk_is_empty (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11))
				EUBP_ADD_ERROR (svchk, 415);
			offset += 11;
			actual_len -= 11;

			/* check 7th sign (+,-,SP) */
			if (actual_len < 1)
				cpy = Misc.pfd_svchk_cpy (null, 0, 0, 1);
			else
				cpy = null;

			if ((cpy != null ? cpy[0] : buffer[offset]) != ' ' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '+' &&
					(cpy != null ? cpy[0] : buffer[offset]) != '-')
				EUBP_ADD_ERROR (svchk, 404);
			offset++;
			actual_len--;

			/* check 7th value */
			if (actual_len < 11)
				cpy = Misc.pfd_svchk_cpy (buffer, offset, actual_len, 11);
			else
				cpy = null;
			// Last check; offset and actual_len are not advanced after it because nothing reads
			// them before the return.
			if (!Misc.pfd_svchk_is_num (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11) &&
					!Misc.pfd_svchk_is_empty (cpy != null ? cpy : buffer, cpy != null ? 0 : offset, 11))
				EUBP_ADD_ERROR (svchk, 405);
		}

		/* number of errors found */
		return svchk.m_iErrorCount;
	}

}
