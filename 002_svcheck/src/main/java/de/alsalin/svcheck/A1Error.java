/*
 * Gives each error code of this set a small integer id and keeps the code texts in one array
 * indexed by that id. The named int constants cover ids 0 to 316. Each is defined as the constant
 * before it plus one, so its value is its position in the list and is also the index of its own
 * text in m_strPfdSvchkA1Error. Ids 317 to 956 have no constant and exist only as array entries,
 * under the tags DXA1, DXAV, DXAB, DXAA and NCSX, in order of rising id. All members are static
 * and get their values when the class loads.
 */
package de.alsalin.svcheck;

// Error ids, each one greater than the one before it, starting at 0.
public class A1Error {

	/**
	 * The literal 0 is the only number written anywhere in this chain, and every later value is
	 * counted from it. Changing it moves all 317 ids by the same amount while the array stays as
	 * it is. With 5 here, this constant would read index 5, which holds "VOSXV15", and DXA1504
	 * would become 321 and read "DXA10321".
	 */
	public static final int PFD_SVCHK_A1_VOSXP10 = 0;
	/**
	 * 0 + 1 = 1, and index 1 of the array holds "VOSXP20". Each initializer names the constant
	 * declared just above it, so a line cannot be moved above the one it refers to; Java rejects
	 * that at compile time as an illegal forward reference.
	 */
	public static final int PFD_SVCHK_A1_VOSXP20 = PFD_SVCHK_A1_VOSXP10 + 1;
	/**
	 * Value 2. The 01 in the name has nothing to do with the id: VOSXV01 comes after VOSXP20 in
	 * the list and so gets the larger number.
	 */
	public static final int PFD_SVCHK_A1_VOSXV01 = PFD_SVCHK_A1_VOSXP20 + 1;
	public static final int PFD_SVCHK_A1_VOSXV02 = PFD_SVCHK_A1_VOSXV01 + 1;
	/**
	 * Value 4. Inserting a constant just above this one would give the new constant 4, push this
	 * one to 5 and move every later one up by one as well. Unless the array also gets a new entry
	 * at index 4, each shifted constant reads the text of the one that used to follow it, so this
	 * constant would get "VOSXV15".
	 */
	public static final int PFD_SVCHK_A1_VOSXV10 = PFD_SVCHK_A1_VOSXV02 + 1;
	public static final int PFD_SVCHK_A1_VOSXV15 = PFD_SVCHK_A1_VOSXV10 + 1;
	public static final int PFD_SVCHK_A1_VOSXV16 = PFD_SVCHK_A1_VOSXV15 + 1;
	/**
	 * Value 7, with VOSXV21 following at 8. Neighbouring names map to neighbouring ids only
	 * because their lines are next to each other.
	 */
	public static final int PFD_SVCHK_A1_VOSXV20 = PFD_SVCHK_A1_VOSXV16 + 1;
	public static final int PFD_SVCHK_A1_VOSXV21 = PFD_SVCHK_A1_VOSXV20 + 1;
	/**
	 * Value 9. VOSXV40 takes 10 between here and VOSX910, so the first run has no gaps either.
	 */
	public static final int PFD_SVCHK_A1_VOSXV30 = PFD_SVCHK_A1_VOSXV21 + 1;
	public static final int PFD_SVCHK_A1_VOSXV40 = PFD_SVCHK_A1_VOSXV30 + 1;
	/**
	 * Value 11, the last of the twelve ids 0 to 11 in the first run. The run after the blank line
	 * goes on from here.
	 */
	public static final int PFD_SVCHK_A1_VOSX910 = PFD_SVCHK_A1_VOSXV40 + 1;

	/**
	 * Value 12. The blank line above does not reserve any ids: the chain continues straight from
	 * VOSX910, so the groups show only in the names. A gap would need + 2 here and a filler entry
	 * at index 12 of the array, or every later code would be off by one.
	 */
	public static final int PFD_SVCHK_A1_DXKOP10 = PFD_SVCHK_A1_VOSX910 + 1;
	public static final int PFD_SVCHK_A1_DXKOP15 = PFD_SVCHK_A1_DXKOP10 + 1;
	public static final int PFD_SVCHK_A1_DXKOP20 = PFD_SVCHK_A1_DXKOP15 + 1;
	/**
	 * Value 15. As in the first run, the 01 in the name is not the id.
	 */
	public static final int PFD_SVCHK_A1_DXKOV01 = PFD_SVCHK_A1_DXKOP20 + 1;
	public static final int PFD_SVCHK_A1_DXKOV02 = PFD_SVCHK_A1_DXKOV01 + 1;
	public static final int PFD_SVCHK_A1_DXKOV10 = PFD_SVCHK_A1_DXKOV02 + 1;
	public static final int PFD_SVCHK_A1_DXKOV15 = PFD_SVCHK_A1_DXKOV10 + 1;
	/**
	 * Value 19, one above DXKOV15 at 18. Of two codes whose names differ only in their digits, the
	 * one listed later always has the larger id, whatever the digits say.
	 */
	public static final int PFD_SVCHK_A1_DXKOV16 = PFD_SVCHK_A1_DXKOV15 + 1;
	public static final int PFD_SVCHK_A1_DXKOV20 = PFD_SVCHK_A1_DXKOV16 + 1;
	public static final int PFD_SVCHK_A1_DXKOV21 = PFD_SVCHK_A1_DXKOV20 + 1;
	public static final int PFD_SVCHK_A1_DXKOV30 = PFD_SVCHK_A1_DXKOV21 + 1;
	public static final int PFD_SVCHK_A1_DXKOV40 = PFD_SVCHK_A1_DXKOV30 + 1;
	public static final int PFD_SVCHK_A1_DXKOV80 = PFD_SVCHK_A1_DXKOV40 + 1;
	/**
	 * Value 25, after DXKOV80 at 24; the names jump from 80 to 90 while the id grows by one.
	 */
	public static final int PFD_SVCHK_A1_DXKOV90 = PFD_SVCHK_A1_DXKOV80 + 1;
	public static final int PFD_SVCHK_A1_DXKOV92 = PFD_SVCHK_A1_DXKOV90 + 1;
	/**
	 * Value 27, although the name ends in 100. The id of a code cannot be read from its digits.
	 * For ids up to 316 it comes only from the constant or from the position of its text in the
	 * array.
	 */
	public static final int PFD_SVCHK_A1_DXKO100 = PFD_SVCHK_A1_DXKOV92 + 1;
	public static final int PFD_SVCHK_A1_DXKO110 = PFD_SVCHK_A1_DXKO100 + 1;
	public static final int PFD_SVCHK_A1_DXKO120 = PFD_SVCHK_A1_DXKO110 + 1;
	public static final int PFD_SVCHK_A1_DXKO130 = PFD_SVCHK_A1_DXKO120 + 1;
	public static final int PFD_SVCHK_A1_DXKO140 = PFD_SVCHK_A1_DXKO130 + 1;
	public static final int PFD_SVCHK_A1_DXKO150 = PFD_SVCHK_A1_DXKO140 + 1;
	public static final int PFD_SVCHK_A1_DXKO160 = PFD_SVCHK_A1_DXKO150 + 1;
	/**
	 * Value 34, with DXKO164 at 35: the names step by two and the ids by one.
	 */
	public static final int PFD_SVCHK_A1_DXKO162 = PFD_SVCHK_A1_DXKO160 + 1;
	public static final int PFD_SVCHK_A1_DXKO164 = PFD_SVCHK_A1_DXKO162 + 1;
	/**
	 * Value 36, which closes the second run of 25 ids, 12 to 36.
	 */
	public static final int PFD_SVCHK_A1_DXKO910 = PFD_SVCHK_A1_DXKO164 + 1;

	/**
	 * Value 37, the first of the 280 constants of the last run, which ends at 316. All these
	 * values are compile-time constants, so Java copies the numbers into every class that uses
	 * them. After any renumbering those classes must be recompiled as well, or they keep passing
	 * the old ids.
	 */
	public static final int PFD_SVCHK_A1_DXA1P10 = PFD_SVCHK_A1_DXKO910 + 1;
	public static final int PFD_SVCHK_A1_DXA1P11 = PFD_SVCHK_A1_DXA1P10 + 1;
	public static final int PFD_SVCHK_A1_DXA1P12 = PFD_SVCHK_A1_DXA1P11 + 1;
	public static final int PFD_SVCHK_A1_DXA1P13 = PFD_SVCHK_A1_DXA1P12 + 1;
	public static final int PFD_SVCHK_A1_DXA1P14 = PFD_SVCHK_A1_DXA1P13 + 1;
	public static final int PFD_SVCHK_A1_DXA1P15 = PFD_SVCHK_A1_DXA1P14 + 1;
	public static final int PFD_SVCHK_A1_DXA1P16 = PFD_SVCHK_A1_DXA1P15 + 1;
	public static final int PFD_SVCHK_A1_DXA1P17 = PFD_SVCHK_A1_DXA1P16 + 1;
	public static final int PFD_SVCHK_A1_DXA1P18 = PFD_SVCHK_A1_DXA1P17 + 1;
	public static final int PFD_SVCHK_A1_DXA1P19 = PFD_SVCHK_A1_DXA1P18 + 1;
	public static final int PFD_SVCHK_A1_DXA1P20 = PFD_SVCHK_A1_DXA1P19 + 1;
	/**
	 * Value 48, straight after DXA1P20 at 47. A number missing from the names, here P21, leaves no
	 * hole in the ids or in the array, where index 48 holds "DXA1P22".
	 */
	public static final int PFD_SVCHK_A1_DXA1P22 = PFD_SVCHK_A1_DXA1P20 + 1;
	public static final int PFD_SVCHK_A1_DXA1P23 = PFD_SVCHK_A1_DXA1P22 + 1;
	public static final int PFD_SVCHK_A1_DXA1P24 = PFD_SVCHK_A1_DXA1P23 + 1;
	public static final int PFD_SVCHK_A1_DXA1P25 = PFD_SVCHK_A1_DXA1P24 + 1;
	public static final int PFD_SVCHK_A1_DXA1P27 = PFD_SVCHK_A1_DXA1P25 + 1;
	/**
	 * Value 53, one above DXA1P27 at 52. The suffix is part of the text too: index 53 holds
	 * "DXA1P27_V2", with ten characters. The entry at 52 has seven and the entries of ids above
	 * 316 have eight, so the texts in the array do not share one length.
	 */
	public static final int PFD_SVCHK_A1_DXA1P27_V2 = PFD_SVCHK_A1_DXA1P27 + 1;
	public static final int PFD_SVCHK_A1_DXA1P28 = PFD_SVCHK_A1_DXA1P27_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1P29 = PFD_SVCHK_A1_DXA1P28 + 1;
	public static final int PFD_SVCHK_A1_DXA1P30 = PFD_SVCHK_A1_DXA1P29 + 1;
	public static final int PFD_SVCHK_A1_DXA1P31 = PFD_SVCHK_A1_DXA1P30 + 1;
	public static final int PFD_SVCHK_A1_DXA1P32 = PFD_SVCHK_A1_DXA1P31 + 1;
	public static final int PFD_SVCHK_A1_DXA1P33 = PFD_SVCHK_A1_DXA1P32 + 1;
	public static final int PFD_SVCHK_A1_DXA1P35 = PFD_SVCHK_A1_DXA1P33 + 1;
	public static final int PFD_SVCHK_A1_DXA1P36 = PFD_SVCHK_A1_DXA1P35 + 1;
	public static final int PFD_SVCHK_A1_DXA1P37 = PFD_SVCHK_A1_DXA1P36 + 1;
	public static final int PFD_SVCHK_A1_DXA1P38 = PFD_SVCHK_A1_DXA1P37 + 1;
	public static final int PFD_SVCHK_A1_DXA1P39 = PFD_SVCHK_A1_DXA1P38 + 1;
	public static final int PFD_SVCHK_A1_DXA1P40 = PFD_SVCHK_A1_DXA1P39 + 1;
	public static final int PFD_SVCHK_A1_DXA1P41 = PFD_SVCHK_A1_DXA1P40 + 1;
	public static final int PFD_SVCHK_A1_DXA1P42 = PFD_SVCHK_A1_DXA1P41 + 1;
	public static final int PFD_SVCHK_A1_DXA1P43 = PFD_SVCHK_A1_DXA1P42 + 1;
	/**
	 * Value 69, right after DXA1P43 at 68. As with P21, the missing P44 costs no id.
	 */
	public static final int PFD_SVCHK_A1_DXA1P45 = PFD_SVCHK_A1_DXA1P43 + 1;
	public static final int PFD_SVCHK_A1_DXA1P46 = PFD_SVCHK_A1_DXA1P45 + 1;
	public static final int PFD_SVCHK_A1_DXA1P47 = PFD_SVCHK_A1_DXA1P46 + 1;
	public static final int PFD_SVCHK_A1_DXA1P48 = PFD_SVCHK_A1_DXA1P47 + 1;
	public static final int PFD_SVCHK_A1_DXA1P49 = PFD_SVCHK_A1_DXA1P48 + 1;
	public static final int PFD_SVCHK_A1_DXA1P50 = PFD_SVCHK_A1_DXA1P49 + 1;
	public static final int PFD_SVCHK_A1_DXA1P51 = PFD_SVCHK_A1_DXA1P50 + 1;
	public static final int PFD_SVCHK_A1_DXA1P52 = PFD_SVCHK_A1_DXA1P51 + 1;
	public static final int PFD_SVCHK_A1_DXA1P53 = PFD_SVCHK_A1_DXA1P52 + 1;
	public static final int PFD_SVCHK_A1_DXA1P55 = PFD_SVCHK_A1_DXA1P53 + 1;
	public static final int PFD_SVCHK_A1_DXA1P56 = PFD_SVCHK_A1_DXA1P55 + 1;
	public static final int PFD_SVCHK_A1_DXA1P57 = PFD_SVCHK_A1_DXA1P56 + 1;
	public static final int PFD_SVCHK_A1_DXA1P58 = PFD_SVCHK_A1_DXA1P57 + 1;
	public static final int PFD_SVCHK_A1_DXA1P59 = PFD_SVCHK_A1_DXA1P58 + 1;
	public static final int PFD_SVCHK_A1_DXA1P60 = PFD_SVCHK_A1_DXA1P59 + 1;
	public static final int PFD_SVCHK_A1_DXA1P61 = PFD_SVCHK_A1_DXA1P60 + 1;
	public static final int PFD_SVCHK_A1_DXA1P62 = PFD_SVCHK_A1_DXA1P61 + 1;
	public static final int PFD_SVCHK_A1_DXA1P63 = PFD_SVCHK_A1_DXA1P62 + 1;
	public static final int PFD_SVCHK_A1_DXA1P64 = PFD_SVCHK_A1_DXA1P63 + 1;
	public static final int PFD_SVCHK_A1_DXA1P65 = PFD_SVCHK_A1_DXA1P64 + 1;
	public static final int PFD_SVCHK_A1_DXA1P66 = PFD_SVCHK_A1_DXA1P65 + 1;
	public static final int PFD_SVCHK_A1_DXA1P67 = PFD_SVCHK_A1_DXA1P66 + 1;
	public static final int PFD_SVCHK_A1_DXA1P68 = PFD_SVCHK_A1_DXA1P67 + 1;
	public static final int PFD_SVCHK_A1_DXA1P69 = PFD_SVCHK_A1_DXA1P68 + 1;
	/**
	 * Value 93, one above DXA1P69 at 92; the names jump from P69 to P71 while the ids stay
	 * consecutive.
	 */
	public static final int PFD_SVCHK_A1_DXA1P71 = PFD_SVCHK_A1_DXA1P69 + 1;
	public static final int PFD_SVCHK_A1_DXA1P72 = PFD_SVCHK_A1_DXA1P71 + 1;
	public static final int PFD_SVCHK_A1_DXA1P73 = PFD_SVCHK_A1_DXA1P72 + 1;
	public static final int PFD_SVCHK_A1_DXA1P74 = PFD_SVCHK_A1_DXA1P73 + 1;
	public static final int PFD_SVCHK_A1_DXA1P75 = PFD_SVCHK_A1_DXA1P74 + 1;
	public static final int PFD_SVCHK_A1_DXA1P76 = PFD_SVCHK_A1_DXA1P75 + 1;
	public static final int PFD_SVCHK_A1_DXA1P77 = PFD_SVCHK_A1_DXA1P76 + 1;
	public static final int PFD_SVCHK_A1_DXA1P78 = PFD_SVCHK_A1_DXA1P77 + 1;
	public static final int PFD_SVCHK_A1_DXA1P79 = PFD_SVCHK_A1_DXA1P78 + 1;
	public static final int PFD_SVCHK_A1_DXA1P80 = PFD_SVCHK_A1_DXA1P79 + 1;
	/**
	 * Value 103, the last constant whose name has P after the tag; DXA1001 follows at 104.
	 */
	public static final int PFD_SVCHK_A1_DXA1P90 = PFD_SVCHK_A1_DXA1P80 + 1;
	/**
	 * Value 104. The numeric names of this run start here, after the P names, and the 001 in the
	 * name shares nothing with 104.
	 */
	public static final int PFD_SVCHK_A1_DXA1001 = PFD_SVCHK_A1_DXA1P90 + 1;
	public static final int PFD_SVCHK_A1_DXA1010 = PFD_SVCHK_A1_DXA1001 + 1;
	public static final int PFD_SVCHK_A1_DXA1011 = PFD_SVCHK_A1_DXA1010 + 1;
	/**
	 * Value 107, between DXA1011 at 106 and DXA1020 at 108. The list is not sorted by name, and
	 * the value follows the line. Sorting these lines by name would therefore renumber most of
	 * them and break the match with the array, unless its entries were sorted the same way.
	 */
	public static final int PFD_SVCHK_A1_DXA1V20 = PFD_SVCHK_A1_DXA1011 + 1;
	public static final int PFD_SVCHK_A1_DXA1020 = PFD_SVCHK_A1_DXA1V20 + 1;
	public static final int PFD_SVCHK_A1_DXA1021 = PFD_SVCHK_A1_DXA1020 + 1;
	/**
	 * Value 110, again a V name placed inside a numeric run, after DXA1021 at 109 and before
	 * DXA1040 at 111.
	 */
	public static final int PFD_SVCHK_A1_DXA1V01 = PFD_SVCHK_A1_DXA1021 + 1;
	public static final int PFD_SVCHK_A1_DXA1040 = PFD_SVCHK_A1_DXA1V01 + 1;
	public static final int PFD_SVCHK_A1_DXA1050 = PFD_SVCHK_A1_DXA1040 + 1;
	public static final int PFD_SVCHK_A1_DXA1060 = PFD_SVCHK_A1_DXA1050 + 1;
	public static final int PFD_SVCHK_A1_DXA1061 = PFD_SVCHK_A1_DXA1060 + 1;
	public static final int PFD_SVCHK_A1_DXA1100 = PFD_SVCHK_A1_DXA1061 + 1;
	/**
	 * Value 116, one above DXA1100 at 115. Each _V2 constant is an id of its own with its own
	 * entry in the array, not another name for the constant above it, so the two map to different
	 * texts.
	 */
	public static final int PFD_SVCHK_A1_DXA1100_V2 = PFD_SVCHK_A1_DXA1100 + 1;
	public static final int PFD_SVCHK_A1_DXA1110 = PFD_SVCHK_A1_DXA1100_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1111 = PFD_SVCHK_A1_DXA1110 + 1;
	public static final int PFD_SVCHK_A1_DXA1112 = PFD_SVCHK_A1_DXA1111 + 1;
	public static final int PFD_SVCHK_A1_DXA1113 = PFD_SVCHK_A1_DXA1112 + 1;
	public static final int PFD_SVCHK_A1_DXA1114 = PFD_SVCHK_A1_DXA1113 + 1;
	public static final int PFD_SVCHK_A1_DXA1115 = PFD_SVCHK_A1_DXA1114 + 1;
	public static final int PFD_SVCHK_A1_DXA1116 = PFD_SVCHK_A1_DXA1115 + 1;
	public static final int PFD_SVCHK_A1_DXA1117 = PFD_SVCHK_A1_DXA1116 + 1;
	public static final int PFD_SVCHK_A1_DXA1118 = PFD_SVCHK_A1_DXA1117 + 1;
	public static final int PFD_SVCHK_A1_DXA1120 = PFD_SVCHK_A1_DXA1118 + 1;
	public static final int PFD_SVCHK_A1_DXA1121 = PFD_SVCHK_A1_DXA1120 + 1;
	public static final int PFD_SVCHK_A1_DXA1122 = PFD_SVCHK_A1_DXA1121 + 1;
	public static final int PFD_SVCHK_A1_DXA1123 = PFD_SVCHK_A1_DXA1122 + 1;
	public static final int PFD_SVCHK_A1_DXA1124 = PFD_SVCHK_A1_DXA1123 + 1;
	public static final int PFD_SVCHK_A1_DXA1125 = PFD_SVCHK_A1_DXA1124 + 1;
	public static final int PFD_SVCHK_A1_DXA1126 = PFD_SVCHK_A1_DXA1125 + 1;
	public static final int PFD_SVCHK_A1_DXA1127 = PFD_SVCHK_A1_DXA1126 + 1;
	public static final int PFD_SVCHK_A1_DXA1128 = PFD_SVCHK_A1_DXA1127 + 1;
	public static final int PFD_SVCHK_A1_DXA1130 = PFD_SVCHK_A1_DXA1128 + 1;
	public static final int PFD_SVCHK_A1_DXA1131 = PFD_SVCHK_A1_DXA1130 + 1;
	public static final int PFD_SVCHK_A1_DXA1132 = PFD_SVCHK_A1_DXA1131 + 1;
	public static final int PFD_SVCHK_A1_DXA1133 = PFD_SVCHK_A1_DXA1132 + 1;
	public static final int PFD_SVCHK_A1_DXA1134 = PFD_SVCHK_A1_DXA1133 + 1;
	public static final int PFD_SVCHK_A1_DXA1140 = PFD_SVCHK_A1_DXA1134 + 1;
	public static final int PFD_SVCHK_A1_DXA1141 = PFD_SVCHK_A1_DXA1140 + 1;
	public static final int PFD_SVCHK_A1_DXA1142 = PFD_SVCHK_A1_DXA1141 + 1;
	public static final int PFD_SVCHK_A1_DXA1143 = PFD_SVCHK_A1_DXA1142 + 1;
	public static final int PFD_SVCHK_A1_DXA1144 = PFD_SVCHK_A1_DXA1143 + 1;
	public static final int PFD_SVCHK_A1_DXA1150 = PFD_SVCHK_A1_DXA1144 + 1;
	public static final int PFD_SVCHK_A1_DXA1151 = PFD_SVCHK_A1_DXA1150 + 1;
	public static final int PFD_SVCHK_A1_DXA1152 = PFD_SVCHK_A1_DXA1151 + 1;
	public static final int PFD_SVCHK_A1_DXA1153 = PFD_SVCHK_A1_DXA1152 + 1;
	public static final int PFD_SVCHK_A1_DXA1154 = PFD_SVCHK_A1_DXA1153 + 1;
	public static final int PFD_SVCHK_A1_DXA1155 = PFD_SVCHK_A1_DXA1154 + 1;
	public static final int PFD_SVCHK_A1_DXA1156 = PFD_SVCHK_A1_DXA1155 + 1;
	/**
	 * Value 152, after DXA1156 at 151; the names skip 1157 to 1159 but the ids do not.
	 */
	public static final int PFD_SVCHK_A1_DXA1160 = PFD_SVCHK_A1_DXA1156 + 1;
	public static final int PFD_SVCHK_A1_DXA1161 = PFD_SVCHK_A1_DXA1160 + 1;
	public static final int PFD_SVCHK_A1_DXA1162 = PFD_SVCHK_A1_DXA1161 + 1;
	public static final int PFD_SVCHK_A1_DXA1163 = PFD_SVCHK_A1_DXA1162 + 1;
	public static final int PFD_SVCHK_A1_DXA1164 = PFD_SVCHK_A1_DXA1163 + 1;
	public static final int PFD_SVCHK_A1_DXA1165 = PFD_SVCHK_A1_DXA1164 + 1;
	public static final int PFD_SVCHK_A1_DXA1166 = PFD_SVCHK_A1_DXA1165 + 1;
	public static final int PFD_SVCHK_A1_DXA1167 = PFD_SVCHK_A1_DXA1166 + 1;
	public static final int PFD_SVCHK_A1_DXA1168 = PFD_SVCHK_A1_DXA1167 + 1;
	public static final int PFD_SVCHK_A1_DXA1169 = PFD_SVCHK_A1_DXA1168 + 1;
	public static final int PFD_SVCHK_A1_DXA1180 = PFD_SVCHK_A1_DXA1169 + 1;
	public static final int PFD_SVCHK_A1_DXA1181 = PFD_SVCHK_A1_DXA1180 + 1;
	public static final int PFD_SVCHK_A1_DXA1182 = PFD_SVCHK_A1_DXA1181 + 1;
	public static final int PFD_SVCHK_A1_DXA1183 = PFD_SVCHK_A1_DXA1182 + 1;
	public static final int PFD_SVCHK_A1_DXA1184 = PFD_SVCHK_A1_DXA1183 + 1;
	public static final int PFD_SVCHK_A1_DXA1185 = PFD_SVCHK_A1_DXA1184 + 1;
	public static final int PFD_SVCHK_A1_DXA1186 = PFD_SVCHK_A1_DXA1185 + 1;
	/**
	 * Value 169, after DXA1186 at 168; the names skip 1187 and 1188 while the ids stay
	 * consecutive.
	 */
	public static final int PFD_SVCHK_A1_DXA1189 = PFD_SVCHK_A1_DXA1186 + 1;
	public static final int PFD_SVCHK_A1_DXA1190 = PFD_SVCHK_A1_DXA1189 + 1;
	public static final int PFD_SVCHK_A1_DXA1191 = PFD_SVCHK_A1_DXA1190 + 1;
	public static final int PFD_SVCHK_A1_DXA1192 = PFD_SVCHK_A1_DXA1191 + 1;
	public static final int PFD_SVCHK_A1_DXA1193 = PFD_SVCHK_A1_DXA1192 + 1;
	/**
	 * Value 174, after DXA1193 at 173. DXA1V99 follows at 175 and DXA1200 at 176, so these V names
	 * sit inside the run where they are listed, not at its end.
	 */
	public static final int PFD_SVCHK_A1_DXA1V98 = PFD_SVCHK_A1_DXA1193 + 1;
	public static final int PFD_SVCHK_A1_DXA1V99 = PFD_SVCHK_A1_DXA1V98 + 1;
	public static final int PFD_SVCHK_A1_DXA1200 = PFD_SVCHK_A1_DXA1V99 + 1;
	public static final int PFD_SVCHK_A1_DXA1210 = PFD_SVCHK_A1_DXA1200 + 1;
	public static final int PFD_SVCHK_A1_DXA1220 = PFD_SVCHK_A1_DXA1210 + 1;
	public static final int PFD_SVCHK_A1_DXA1221 = PFD_SVCHK_A1_DXA1220 + 1;
	public static final int PFD_SVCHK_A1_DXA1222 = PFD_SVCHK_A1_DXA1221 + 1;
	public static final int PFD_SVCHK_A1_DXA1223 = PFD_SVCHK_A1_DXA1222 + 1;
	public static final int PFD_SVCHK_A1_DXA1224 = PFD_SVCHK_A1_DXA1223 + 1;
	public static final int PFD_SVCHK_A1_DXA1225 = PFD_SVCHK_A1_DXA1224 + 1;
	public static final int PFD_SVCHK_A1_DXA1226 = PFD_SVCHK_A1_DXA1225 + 1;
	public static final int PFD_SVCHK_A1_DXA1227 = PFD_SVCHK_A1_DXA1226 + 1;
	public static final int PFD_SVCHK_A1_DXA1228 = PFD_SVCHK_A1_DXA1227 + 1;
	public static final int PFD_SVCHK_A1_DXA1230 = PFD_SVCHK_A1_DXA1228 + 1;
	public static final int PFD_SVCHK_A1_DXA1231 = PFD_SVCHK_A1_DXA1230 + 1;
	public static final int PFD_SVCHK_A1_DXA1232 = PFD_SVCHK_A1_DXA1231 + 1;
	public static final int PFD_SVCHK_A1_DXA1240 = PFD_SVCHK_A1_DXA1232 + 1;
	public static final int PFD_SVCHK_A1_DXA1241 = PFD_SVCHK_A1_DXA1240 + 1;
	public static final int PFD_SVCHK_A1_DXA1242 = PFD_SVCHK_A1_DXA1241 + 1;
	public static final int PFD_SVCHK_A1_DXA1250 = PFD_SVCHK_A1_DXA1242 + 1;
	public static final int PFD_SVCHK_A1_DXA1251 = PFD_SVCHK_A1_DXA1250 + 1;
	public static final int PFD_SVCHK_A1_DXA1252 = PFD_SVCHK_A1_DXA1251 + 1;
	public static final int PFD_SVCHK_A1_DXA1253 = PFD_SVCHK_A1_DXA1252 + 1;
	public static final int PFD_SVCHK_A1_DXA1260 = PFD_SVCHK_A1_DXA1253 + 1;
	public static final int PFD_SVCHK_A1_DXA1261 = PFD_SVCHK_A1_DXA1260 + 1;
	public static final int PFD_SVCHK_A1_DXA1270 = PFD_SVCHK_A1_DXA1261 + 1;
	/**
	 * Value 200, one above DXA1270 at 199. The round number has nothing to do with the name.
	 */
	public static final int PFD_SVCHK_A1_DXA1270_V2 = PFD_SVCHK_A1_DXA1270 + 1;
	public static final int PFD_SVCHK_A1_DXA1271 = PFD_SVCHK_A1_DXA1270_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1272 = PFD_SVCHK_A1_DXA1271 + 1;
	public static final int PFD_SVCHK_A1_DXA1273 = PFD_SVCHK_A1_DXA1272 + 1;
	public static final int PFD_SVCHK_A1_DXA1274 = PFD_SVCHK_A1_DXA1273 + 1;
	public static final int PFD_SVCHK_A1_DXA1275 = PFD_SVCHK_A1_DXA1274 + 1;
	public static final int PFD_SVCHK_A1_DXA1276 = PFD_SVCHK_A1_DXA1275 + 1;
	public static final int PFD_SVCHK_A1_DXA1277 = PFD_SVCHK_A1_DXA1276 + 1;
	public static final int PFD_SVCHK_A1_DXA1278 = PFD_SVCHK_A1_DXA1277 + 1;
	public static final int PFD_SVCHK_A1_DXA1280 = PFD_SVCHK_A1_DXA1278 + 1;
	/**
	 * Value 210. From DXA1280 at 209 to DXA1282_V2 at 214, plain and _V2 names alternate, six ids
	 * in a row. Adding a _V2 for another code here means inserting it beside its partner and
	 * shifting every later constant by one, with the matching entry inserted at the same index of
	 * the array.
	 */
	public static final int PFD_SVCHK_A1_DXA1280_V2 = PFD_SVCHK_A1_DXA1280 + 1;
	public static final int PFD_SVCHK_A1_DXA1281 = PFD_SVCHK_A1_DXA1280_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1281_V2 = PFD_SVCHK_A1_DXA1281 + 1;
	public static final int PFD_SVCHK_A1_DXA1282 = PFD_SVCHK_A1_DXA1281_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1282_V2 = PFD_SVCHK_A1_DXA1282 + 1;
	public static final int PFD_SVCHK_A1_DXA1283 = PFD_SVCHK_A1_DXA1282_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1284 = PFD_SVCHK_A1_DXA1283 + 1;
	public static final int PFD_SVCHK_A1_DXA1285 = PFD_SVCHK_A1_DXA1284 + 1;
	public static final int PFD_SVCHK_A1_DXA1286 = PFD_SVCHK_A1_DXA1285 + 1;
	public static final int PFD_SVCHK_A1_DXA1287 = PFD_SVCHK_A1_DXA1286 + 1;
	public static final int PFD_SVCHK_A1_DXA1288 = PFD_SVCHK_A1_DXA1287 + 1;
	public static final int PFD_SVCHK_A1_DXA1290 = PFD_SVCHK_A1_DXA1288 + 1;
	public static final int PFD_SVCHK_A1_DXA1290_V2 = PFD_SVCHK_A1_DXA1290 + 1;
	public static final int PFD_SVCHK_A1_DXA1291 = PFD_SVCHK_A1_DXA1290_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1291_V2 = PFD_SVCHK_A1_DXA1291 + 1;
	public static final int PFD_SVCHK_A1_DXA1292 = PFD_SVCHK_A1_DXA1291_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1293 = PFD_SVCHK_A1_DXA1292 + 1;
	public static final int PFD_SVCHK_A1_DXA1294 = PFD_SVCHK_A1_DXA1293 + 1;
	public static final int PFD_SVCHK_A1_DXA1295 = PFD_SVCHK_A1_DXA1294 + 1;
	public static final int PFD_SVCHK_A1_DXA1296 = PFD_SVCHK_A1_DXA1295 + 1;
	public static final int PFD_SVCHK_A1_DXA1297 = PFD_SVCHK_A1_DXA1296 + 1;
	public static final int PFD_SVCHK_A1_DXA1298 = PFD_SVCHK_A1_DXA1297 + 1;
	/**
	 * Value 232. The constants from here up to DXA1303_V2 at 239 again pair each plain name with a
	 * _V2 name, eight ids in a row.
	 */
	public static final int PFD_SVCHK_A1_DXA1300 = PFD_SVCHK_A1_DXA1298 + 1;
	public static final int PFD_SVCHK_A1_DXA1300_V2 = PFD_SVCHK_A1_DXA1300 + 1;
	public static final int PFD_SVCHK_A1_DXA1301 = PFD_SVCHK_A1_DXA1300_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1301_V2 = PFD_SVCHK_A1_DXA1301 + 1;
	public static final int PFD_SVCHK_A1_DXA1302 = PFD_SVCHK_A1_DXA1301_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1302_V2 = PFD_SVCHK_A1_DXA1302 + 1;
	public static final int PFD_SVCHK_A1_DXA1303 = PFD_SVCHK_A1_DXA1302_V2 + 1;
	/**
	 * Value 239, the last of the pairs that began with DXA1300 at 232; DXA1304 follows at 240.
	 */
	public static final int PFD_SVCHK_A1_DXA1303_V2 = PFD_SVCHK_A1_DXA1303 + 1;
	public static final int PFD_SVCHK_A1_DXA1304 = PFD_SVCHK_A1_DXA1303_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1305 = PFD_SVCHK_A1_DXA1304 + 1;
	public static final int PFD_SVCHK_A1_DXA1306 = PFD_SVCHK_A1_DXA1305 + 1;
	public static final int PFD_SVCHK_A1_DXA1307 = PFD_SVCHK_A1_DXA1306 + 1;
	public static final int PFD_SVCHK_A1_DXA1308 = PFD_SVCHK_A1_DXA1307 + 1;
	public static final int PFD_SVCHK_A1_DXA1310 = PFD_SVCHK_A1_DXA1308 + 1;
	public static final int PFD_SVCHK_A1_DXA1310_V2 = PFD_SVCHK_A1_DXA1310 + 1;
	public static final int PFD_SVCHK_A1_DXA1311 = PFD_SVCHK_A1_DXA1310_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1311_V2 = PFD_SVCHK_A1_DXA1311 + 1;
	/**
	 * Value 249, after DXA1311_V2 at 248. DXA1V60 here and DXA1V70 at 250 come before DXA1312 at
	 * 251, so the V names split the 1311 and 1312 codes.
	 */
	public static final int PFD_SVCHK_A1_DXA1V60 = PFD_SVCHK_A1_DXA1311_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1V70 = PFD_SVCHK_A1_DXA1V60 + 1;
	public static final int PFD_SVCHK_A1_DXA1312 = PFD_SVCHK_A1_DXA1V70 + 1;
	public static final int PFD_SVCHK_A1_DXA1320 = PFD_SVCHK_A1_DXA1312 + 1;
	/**
	 * Value 253, between DXA1320 at 252 and DXA1320_V2 at 254, so here a _V2 constant is not next
	 * to its plain partner. Index 253 of the array holds "DXA1X98" in the same place, which keeps
	 * both neighbours aligned with their texts.
	 */
	public static final int PFD_SVCHK_A1_DXA1X98 = PFD_SVCHK_A1_DXA1320 + 1;
	public static final int PFD_SVCHK_A1_DXA1320_V2 = PFD_SVCHK_A1_DXA1X98 + 1;
	public static final int PFD_SVCHK_A1_DXA1321 = PFD_SVCHK_A1_DXA1320_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1322 = PFD_SVCHK_A1_DXA1321 + 1;
	public static final int PFD_SVCHK_A1_DXA1330 = PFD_SVCHK_A1_DXA1322 + 1;
	public static final int PFD_SVCHK_A1_DXA1331 = PFD_SVCHK_A1_DXA1330 + 1;
	public static final int PFD_SVCHK_A1_DXA1332 = PFD_SVCHK_A1_DXA1331 + 1;
	public static final int PFD_SVCHK_A1_DXA1333 = PFD_SVCHK_A1_DXA1332 + 1;
	/**
	 * Value 261, after DXA1333 at 260. The jump from 1333 to 1360 in the names costs no ids.
	 */
	public static final int PFD_SVCHK_A1_DXA1360 = PFD_SVCHK_A1_DXA1333 + 1;
	public static final int PFD_SVCHK_A1_DXA1361 = PFD_SVCHK_A1_DXA1360 + 1;
	public static final int PFD_SVCHK_A1_DXA1362 = PFD_SVCHK_A1_DXA1361 + 1;
	public static final int PFD_SVCHK_A1_DXA1363 = PFD_SVCHK_A1_DXA1362 + 1;
	public static final int PFD_SVCHK_A1_DXA1364 = PFD_SVCHK_A1_DXA1363 + 1;
	public static final int PFD_SVCHK_A1_DXA1365 = PFD_SVCHK_A1_DXA1364 + 1;
	public static final int PFD_SVCHK_A1_DXA1366 = PFD_SVCHK_A1_DXA1365 + 1;
	public static final int PFD_SVCHK_A1_DXA1367 = PFD_SVCHK_A1_DXA1366 + 1;
	public static final int PFD_SVCHK_A1_DXA1368 = PFD_SVCHK_A1_DXA1367 + 1;
	public static final int PFD_SVCHK_A1_DXA1370 = PFD_SVCHK_A1_DXA1368 + 1;
	public static final int PFD_SVCHK_A1_DXA1371 = PFD_SVCHK_A1_DXA1370 + 1;
	public static final int PFD_SVCHK_A1_DXA1372 = PFD_SVCHK_A1_DXA1371 + 1;
	public static final int PFD_SVCHK_A1_DXA1380 = PFD_SVCHK_A1_DXA1372 + 1;
	/**
	 * Value 274, one above DXA1380 at 273, although the names step by ten.
	 */
	public static final int PFD_SVCHK_A1_DXA1390 = PFD_SVCHK_A1_DXA1380 + 1;
	public static final int PFD_SVCHK_A1_DXA1391 = PFD_SVCHK_A1_DXA1390 + 1;
	public static final int PFD_SVCHK_A1_DXA1392 = PFD_SVCHK_A1_DXA1391 + 1;
	public static final int PFD_SVCHK_A1_DXA1393 = PFD_SVCHK_A1_DXA1392 + 1;
	/**
	 * Value 278, after DXA1393 at 277. The names leap from 1393 to 1410 while the id grows by one.
	 */
	public static final int PFD_SVCHK_A1_DXA1410 = PFD_SVCHK_A1_DXA1393 + 1;
	public static final int PFD_SVCHK_A1_DXA1411 = PFD_SVCHK_A1_DXA1410 + 1;
	public static final int PFD_SVCHK_A1_DXA1412 = PFD_SVCHK_A1_DXA1411 + 1;
	public static final int PFD_SVCHK_A1_DXA1413 = PFD_SVCHK_A1_DXA1412 + 1;
	public static final int PFD_SVCHK_A1_DXA1414 = PFD_SVCHK_A1_DXA1413 + 1;
	public static final int PFD_SVCHK_A1_DXA1415 = PFD_SVCHK_A1_DXA1414 + 1;
	public static final int PFD_SVCHK_A1_DXA1416 = PFD_SVCHK_A1_DXA1415 + 1;
	public static final int PFD_SVCHK_A1_DXA1417 = PFD_SVCHK_A1_DXA1416 + 1;
	public static final int PFD_SVCHK_A1_DXA1418 = PFD_SVCHK_A1_DXA1417 + 1;
	public static final int PFD_SVCHK_A1_DXA1420 = PFD_SVCHK_A1_DXA1418 + 1;
	public static final int PFD_SVCHK_A1_DXA1421 = PFD_SVCHK_A1_DXA1420 + 1;
	public static final int PFD_SVCHK_A1_DXA1422 = PFD_SVCHK_A1_DXA1421 + 1;
	public static final int PFD_SVCHK_A1_DXA1430 = PFD_SVCHK_A1_DXA1422 + 1;
	/**
	 * Value 291, after DXA1430 at 290.
	 */
	public static final int PFD_SVCHK_A1_DXA1440 = PFD_SVCHK_A1_DXA1430 + 1;
	public static final int PFD_SVCHK_A1_DXA1441 = PFD_SVCHK_A1_DXA1440 + 1;
	public static final int PFD_SVCHK_A1_DXA1442 = PFD_SVCHK_A1_DXA1441 + 1;
	public static final int PFD_SVCHK_A1_DXA1443 = PFD_SVCHK_A1_DXA1442 + 1;
	/**
	 * Value 295, after DXA1443 at 294; the names skip the 1450s entirely.
	 */
	public static final int PFD_SVCHK_A1_DXA1460 = PFD_SVCHK_A1_DXA1443 + 1;
	public static final int PFD_SVCHK_A1_DXA1461 = PFD_SVCHK_A1_DXA1460 + 1;
	public static final int PFD_SVCHK_A1_DXA1462 = PFD_SVCHK_A1_DXA1461 + 1;
	public static final int PFD_SVCHK_A1_DXA1463 = PFD_SVCHK_A1_DXA1462 + 1;
	public static final int PFD_SVCHK_A1_DXA1464 = PFD_SVCHK_A1_DXA1463 + 1;
	public static final int PFD_SVCHK_A1_DXA1465 = PFD_SVCHK_A1_DXA1464 + 1;
	public static final int PFD_SVCHK_A1_DXA1466 = PFD_SVCHK_A1_DXA1465 + 1;
	public static final int PFD_SVCHK_A1_DXA1467 = PFD_SVCHK_A1_DXA1466 + 1;
	public static final int PFD_SVCHK_A1_DXA1468 = PFD_SVCHK_A1_DXA1467 + 1;
	public static final int PFD_SVCHK_A1_DXA1470 = PFD_SVCHK_A1_DXA1468 + 1;
	public static final int PFD_SVCHK_A1_DXA1471 = PFD_SVCHK_A1_DXA1470 + 1;
	public static final int PFD_SVCHK_A1_DXA1472 = PFD_SVCHK_A1_DXA1471 + 1;
	/**
	 * Value 307, after DXA1472 at 306.
	 */
	public static final int PFD_SVCHK_A1_DXA1480 = PFD_SVCHK_A1_DXA1472 + 1;
	public static final int PFD_SVCHK_A1_DXA1490 = PFD_SVCHK_A1_DXA1480 + 1;
	public static final int PFD_SVCHK_A1_DXA1491 = PFD_SVCHK_A1_DXA1490 + 1;
	public static final int PFD_SVCHK_A1_DXA1492 = PFD_SVCHK_A1_DXA1491 + 1;
	public static final int PFD_SVCHK_A1_DXA1493 = PFD_SVCHK_A1_DXA1492 + 1;
	/**
	 * Value 312. The last five constants run from here to 316, each one above the last.
	 */
	public static final int PFD_SVCHK_A1_DXA1500 = PFD_SVCHK_A1_DXA1493 + 1;
	public static final int PFD_SVCHK_A1_DXA1501 = PFD_SVCHK_A1_DXA1500 + 1;
	public static final int PFD_SVCHK_A1_DXA1502 = PFD_SVCHK_A1_DXA1501 + 1;
	public static final int PFD_SVCHK_A1_DXA1503 = PFD_SVCHK_A1_DXA1502 + 1;
	/**
	 * Value 316, the highest named id. Index 317 already holds "DXA10317", so a constant added
	 * after this one would take 317 and read that text. The array has 957 entries, 0 to 956, so a
	 * lookup with a negative id or one above 956 throws ArrayIndexOutOfBoundsException. Some ids
	 * have an empty string as their entry, among them 353, 478 and 914, so a lookup can return ""
	 * instead of a code.
	 */
	public static final int PFD_SVCHK_A1_DXA1504 = PFD_SVCHK_A1_DXA1503 + 1;

	/**
	 * Error codes of A1Check, indexed by the error id it passes to Misc.pfd_svchk_add_error, from
	 * 0 to 956, the highest id it raises. Ids 0 to 316 carry the name of their constant above
	 * without PFD_SVCHK_A1_. Every other id carries the 4-letter tag of the record whose check
	 * raises it, followed by the id as 4 digits; an id no check raises has an empty entry. The
	 * DBFE line of an error is "DBFE" and this entry.
	 */
	public static final String[] m_strPfdSvchkA1Error = {
		"VOSXP10",
		"VOSXP20",
		"VOSXV01",
		"VOSXV02",
		"VOSXV10",
		"VOSXV15",
		"VOSXV16",
		"VOSXV20",
		"VOSXV21",
		"VOSXV30",
		"VOSXV40",
		"VOSX910",
		"DXKOP10",
		"DXKOP15",
		"DXKOP20",
		"DXKOV01",
		"DXKOV02",
		"DXKOV10",
		"DXKOV15",
		"DXKOV16",
		"DXKOV20",
		"DXKOV21",
		"DXKOV30",
		"DXKOV40",
		"DXKOV80",
		"DXKOV90",
		"DXKOV92",
		"DXKO100",
		"DXKO110",
		"DXKO120",
		"DXKO130",
		"DXKO140",
		"DXKO150",
		"DXKO160",
		"DXKO162",
		"DXKO164",
		"DXKO910",
		"DXA1P10",
		"DXA1P11",
		"DXA1P12",
		"DXA1P13",
		"DXA1P14",
		"DXA1P15",
		"DXA1P16",
		"DXA1P17",
		"DXA1P18",
		"DXA1P19",
		"DXA1P20",
		"DXA1P22",
		"DXA1P23",
		"DXA1P24",
		"DXA1P25",
		"DXA1P27",
		"DXA1P27_V2",
		"DXA1P28",
		"DXA1P29",
		"DXA1P30",
		"DXA1P31",
		"DXA1P32",
		"DXA1P33",
		"DXA1P35",
		"DXA1P36",
		"DXA1P37",
		"DXA1P38",
		"DXA1P39",
		"DXA1P40",
		"DXA1P41",
		"DXA1P42",
		"DXA1P43",
		"DXA1P45",
		"DXA1P46",
		"DXA1P47",
		"DXA1P48",
		"DXA1P49",
		"DXA1P50",
		"DXA1P51",
		"DXA1P52",
		"DXA1P53",
		"DXA1P55",
		"DXA1P56",
		"DXA1P57",
		"DXA1P58",
		"DXA1P59",
		"DXA1P60",
		"DXA1P61",
		"DXA1P62",
		"DXA1P63",
		"DXA1P64",
		"DXA1P65",
		"DXA1P66",
		"DXA1P67",
		"DXA1P68",
		"DXA1P69",
		"DXA1P71",
		"DXA1P72",
		"DXA1P73",
		"DXA1P74",
		"DXA1P75",
		"DXA1P76",
		"DXA1P77",
		"DXA1P78",
		"DXA1P79",
		"DXA1P80",
		"DXA1P90",
		"DXA1001",
		"DXA1010",
		"DXA1011",
		"DXA1V20",
		"DXA1020",
		"DXA1021",
		"DXA1V01",
		"DXA1040",
		"DXA1050",
		"DXA1060",
		"DXA1061",
		"DXA1100",
		"DXA1100_V2",
		"DXA1110",
		"DXA1111",
		"DXA1112",
		"DXA1113",
		"DXA1114",
		"DXA1115",
		"DXA1116",
		"DXA1117",
		"DXA1118",
		"DXA1120",
		"DXA1121",
		"DXA1122",
		"DXA1123",
		"DXA1124",
		"DXA1125",
		"DXA1126",
		"DXA1127",
		"DXA1128",
		"DXA1130",
		"DXA1131",
		"DXA1132",
		"DXA1133",
		"DXA1134",
		"DXA1140",
		"DXA1141",
		"DXA1142",
		"DXA1143",
		"DXA1144",
		"DXA1150",
		"DXA1151",
		"DXA1152",
		"DXA1153",
		"DXA1154",
		"DXA1155",
		"DXA1156",
		"DXA1160",
		"DXA1161",
		"DXA1162",
		"DXA1163",
		"DXA1164",
		"DXA1165",
		"DXA1166",
		"DXA1167",
		"DXA1168",
		"DXA1169",
		"DXA1180",
		"DXA1181",
		"DXA1182",
		"DXA1183",
		"DXA1184",
		"DXA1185",
		"DXA1186",
		"DXA1189",
		"DXA1190",
		"DXA1191",
		"DXA1192",
		"DXA1193",
		"DXA1V98",
		"DXA1V99",
		"DXA1200",
		"DXA1210",
		"DXA1220",
		"DXA1221",
		"DXA1222",
		"DXA1223",
		"DXA1224",
		"DXA1225",
		"DXA1226",
		"DXA1227",
		"DXA1228",
		"DXA1230",
		"DXA1231",
		"DXA1232",
		"DXA1240",
		"DXA1241",
		"DXA1242",
		"DXA1250",
		"DXA1251",
		"DXA1252",
		"DXA1253",
		"DXA1260",
		"DXA1261",
		"DXA1270",
		"DXA1270_V2",
		"DXA1271",
		"DXA1272",
		"DXA1273",
		"DXA1274",
		"DXA1275",
		"DXA1276",
		"DXA1277",
		"DXA1278",
		"DXA1280",
		"DXA1280_V2",
		"DXA1281",
		"DXA1281_V2",
		"DXA1282",
		"DXA1282_V2",
		"DXA1283",
		"DXA1284",
		"DXA1285",
		"DXA1286",
		"DXA1287",
		"DXA1288",
		"DXA1290",
		"DXA1290_V2",
		"DXA1291",
		"DXA1291_V2",
		"DXA1292",
		"DXA1293",
		"DXA1294",
		"DXA1295",
		"DXA1296",
		"DXA1297",
		"DXA1298",
		"DXA1300",
		"DXA1300_V2",
		"DXA1301",
		"DXA1301_V2",
		"DXA1302",
		"DXA1302_V2",
		"DXA1303",
		"DXA1303_V2",
		"DXA1304",
		"DXA1305",
		"DXA1306",
		"DXA1307",
		"DXA1308",
		"DXA1310",
		"DXA1310_V2",
		"DXA1311",
		"DXA1311_V2",
		"DXA1V60",
		"DXA1V70",
		"DXA1312",
		"DXA1320",
		"DXA1X98",
		"DXA1320_V2",
		"DXA1321",
		"DXA1322",
		"DXA1330",
		"DXA1331",
		"DXA1332",
		"DXA1333",
		"DXA1360",
		"DXA1361",
		"DXA1362",
		"DXA1363",
		"DXA1364",
		"DXA1365",
		"DXA1366",
		"DXA1367",
		"DXA1368",
		"DXA1370",
		"DXA1371",
		"DXA1372",
		"DXA1380",
		"DXA1390",
		"DXA1391",
		"DXA1392",
		"DXA1393",
		"DXA1410",
		"DXA1411",
		"DXA1412",
		"DXA1413",
		"DXA1414",
		"DXA1415",
		"DXA1416",
		"DXA1417",
		"DXA1418",
		"DXA1420",
		"DXA1421",
		"DXA1422",
		"DXA1430",
		"DXA1440",
		"DXA1441",
		"DXA1442",
		"DXA1443",
		"DXA1460",
		"DXA1461",
		"DXA1462",
		"DXA1463",
		"DXA1464",
		"DXA1465",
		"DXA1466",
		"DXA1467",
		"DXA1468",
		"DXA1470",
		"DXA1471",
		"DXA1472",
		"DXA1480",
		"DXA1490",
		"DXA1491",
		"DXA1492",
		"DXA1493",
		"DXA1500",
		"DXA1501",
		"DXA1502",
		"DXA1503",
		"DXA1504",
		"DXA10317",
		"DXA10318",
		"DXA10319",
		"DXA10320",
		"DXA10321",
		"DXA10322",
		"DXA10323",
		"DXA10324",
		"DXA10325",
		"DXA10326",
		"DXA10327",
		"DXA10328",
		"DXA10329",
		"DXA10330",
		"DXA10331",
		"DXA10332",
		"DXA10333",
		"DXA10334",
		"DXA10335",
		"DXA10336",
		"DXA10337",
		"DXA10338",
		"DXA10339",
		"DXA10340",
		"DXA10341",
		"DXA10342",
		"DXA10343",
		"DXA10344",
		"DXA10345",
		"DXA10346",
		"DXA10347",
		"DXA10348",
		"DXA10349",
		"DXA10350",
		"DXA10351",
		"DXA10352",
		"",
		"DXA10354",
		"DXA10355",
		"DXA10356",
		"DXA10357",
		"DXA10358",
		"DXA10359",
		"DXA10360",
		"DXA10361",
		"DXA10362",
		"DXA10363",
		"DXA10364",
		"DXA10365",
		"DXA10366",
		"DXA10367",
		"DXA10368",
		"DXA10369",
		"DXA10370",
		"DXA10371",
		"DXA10372",
		"DXA10373",
		"DXA10374",
		"DXA10375",
		"DXA10376",
		"DXA10377",
		"DXA10378",
		"DXA10379",
		"DXA10380",
		"DXA10381",
		"",
		"DXA10383",
		"DXA10384",
		"DXA10385",
		"DXA10386",
		"DXA10387",
		"DXA10388",
		"DXA10389",
		"DXA10390",
		"",
		"DXA10392",
		"DXA10393",
		"DXA10394",
		"DXA10395",
		"DXA10396",
		"DXA10397",
		"DXA10398",
		"DXA10399",
		"DXA10400",
		"DXA10401",
		"DXA10402",
		"DXA10403",
		"DXA10404",
		"DXA10405",
		"DXA10406",
		"DXA10407",
		"DXA10408",
		"DXA10409",
		"DXA10410",
		"DXA10411",
		"DXA10412",
		"DXA10413",
		"DXA10414",
		"DXA10415",
		"DXA10416",
		"DXA10417",
		"DXA10418",
		"DXA10419",
		"DXA10420",
		"DXA10421",
		"DXA10422",
		"DXA10423",
		"DXA10424",
		"DXA10425",
		"DXA10426",
		"DXA10427",
		"DXA10428",
		"DXA10429",
		"DXA10430",
		"DXA10431",
		"DXA10432",
		"DXA10433",
		"DXA10434",
		"DXA10435",
		"DXA10436",
		"DXA10437",
		"DXA10438",
		"DXA10439",
		"DXA10440",
		"DXA10441",
		"DXA10442",
		"DXA10443",
		"DXA10444",
		"DXA10445",
		"DXA10446",
		"DXA10447",
		"DXA10448",
		"DXA10449",
		"DXA10450",
		"DXA10451",
		"DXA10452",
		"DXA10453",
		"DXA10454",
		"DXA10455",
		"DXA10456",
		"DXA10457",
		"",
		"DXA10459",
		"DXA10460",
		"DXA10461",
		"DXA10462",
		"DXA10463",
		"DXA10464",
		"DXA10465",
		"DXA10466",
		"DXA10467",
		"DXA10468",
		"DXA10469",
		"DXA10470",
		"DXA10471",
		"DXA10472",
		"DXA10473",
		"DXA10474",
		"DXA10475",
		"DXA10476",
		"DXA10477",
		"",
		"DXAV0479",
		"DXAV0480",
		"DXAV0481",
		"DXAV0482",
		"DXAV0483",
		"DXAV0484",
		"DXAV0485",
		"DXAV0486",
		"DXAV0487",
		"DXAV0488",
		"DXAV0489",
		"DXAV0490",
		"DXAV0491",
		"DXAV0492",
		"DXAV0493",
		"DXAV0494",
		"DXAV0495",
		"DXAV0496",
		"DXAV0497",
		"DXAV0498",
		"DXAV0499",
		"DXAV0500",
		"DXAV0501",
		"DXAV0502",
		"DXAV0503",
		"DXAV0504",
		"DXAV0505",
		"DXAV0506",
		"DXAV0507",
		"DXAV0508",
		"DXAV0509",
		"DXAV0510",
		"DXAV0511",
		"DXAV0512",
		"DXAV0513",
		"DXAV0514",
		"DXAV0515",
		"DXAV0516",
		"DXAV0517",
		"DXAV0518",
		"DXAV0519",
		"DXAV0520",
		"DXAV0521",
		"DXAV0522",
		"DXAV0523",
		"DXAV0524",
		"DXAV0525",
		"DXAV0526",
		"DXAV0527",
		"DXAV0528",
		"DXAV0529",
		"DXAV0530",
		"DXAV0531",
		"DXAV0532",
		"DXAV0533",
		"DXAV0534",
		"DXAV0535",
		"DXAV0536",
		"DXAV0537",
		"DXAV0538",
		"DXAV0539",
		"DXAV0540",
		"DXAV0541",
		"DXAV0542",
		"DXAV0543",
		"DXAV0544",
		"DXAV0545",
		"DXAV0546",
		"DXAV0547",
		"DXAV0548",
		"DXAV0549",
		"",
		"DXAV0551",
		"DXAV0552",
		"DXAV0553",
		"DXAV0554",
		"DXAV0555",
		"DXAV0556",
		"DXAV0557",
		"DXAV0558",
		"DXAV0559",
		"DXAV0560",
		"DXAV0561",
		"DXAV0562",
		"DXAV0563",
		"DXAV0564",
		"DXAV0565",
		"DXAV0566",
		"DXAV0567",
		"DXAV0568",
		"DXAV0569",
		"DXAV0570",
		"DXAV0571",
		"DXAV0572",
		"DXAV0573",
		"DXAV0574",
		"DXAV0575",
		"DXAV0576",
		"DXAV0577",
		"DXAV0578",
		"DXAV0579",
		"DXAV0580",
		"DXAV0581",
		"DXAV0582",
		"DXAV0583",
		"DXAV0584",
		"DXAV0585",
		"DXAV0586",
		"DXAV0587",
		"DXAV0588",
		"DXAV0589",
		"DXAV0590",
		"DXAV0591",
		"DXAV0592",
		"DXAV0593",
		"DXAV0594",
		"DXAV0595",
		"DXAV0596",
		"DXAV0597",
		"DXAV0598",
		"DXAV0599",
		"DXAV0600",
		"DXAV0601",
		"DXAV0602",
		"DXAV0603",
		"DXAV0604",
		"DXAV0605",
		"DXAV0606",
		"DXAV0607",
		"DXAV0608",
		"DXAV0609",
		"DXAV0610",
		"DXAV0611",
		"DXAV0612",
		"DXAV0613",
		"DXAV0614",
		"DXAV0615",
		"DXAV0616",
		"DXAV0617",
		"DXAV0618",
		"DXAV0619",
		"DXAV0620",
		"DXAV0621",
		"DXAV0622",
		"DXAV0623",
		"DXAV0624",
		"DXAV0625",
		"DXAV0626",
		"DXAV0627",
		"DXAV0628",
		"DXAV0629",
		"DXAV0630",
		"DXAV0631",
		"DXAV0632",
		"DXAV0633",
		"DXAV0634",
		"DXAV0635",
		"DXAV0636",
		"DXAV0637",
		"DXAV0638",
		"DXAV0639",
		"DXAV0640",
		"DXAV0641",
		"",
		"DXAV0643",
		"DXAV0644",
		"DXAV0645",
		"DXAV0646",
		"DXAV0647",
		"DXAV0648",
		"DXAV0649",
		"DXAV0650",
		"DXAV0651",
		"DXAV0652",
		"DXAV0653",
		"DXAV0654",
		"DXAV0655",
		"DXAV0656",
		"DXAV0657",
		"DXAV0658",
		"DXAV0659",
		"DXAV0660",
		"DXAV0661",
		"DXAV0662",
		"DXAV0663",
		"DXAV0664",
		"DXAV0665",
		"DXAV0666",
		"DXAV0667",
		"DXAV0668",
		"DXAV0669",
		"DXAV0670",
		"DXAV0671",
		"DXAV0672",
		"DXAV0673",
		"DXAV0674",
		"DXAV0675",
		"DXAV0676",
		"DXAV0677",
		"DXAV0678",
		"DXAV0679",
		"DXAV0680",
		"DXAV0681",
		"DXAV0682",
		"DXAV0683",
		"DXAV0684",
		"DXAV0685",
		"DXAV0686",
		"DXAV0687",
		"DXAV0688",
		"DXAV0689",
		"DXAV0690",
		"DXAV0691",
		"DXAV0692",
		"DXAV0693",
		"DXAV0694",
		"DXAV0695",
		"DXAV0696",
		"DXAV0697",
		"DXAV0698",
		"DXAV0699",
		"DXAV0700",
		"DXAV0701",
		"DXAV0702",
		"DXAV0703",
		"DXAV0704",
		"DXAV0705",
		"DXAV0706",
		"DXAV0707",
		"DXAV0708",
		"DXAV0709",
		"DXAV0710",
		"DXAV0711",
		"DXAV0712",
		"DXAV0713",
		"DXAV0714",
		"DXAV0715",
		"DXAV0716",
		"DXAV0717",
		"DXAV0718",
		"DXAV0719",
		"DXAV0720",
		"DXAV0721",
		"DXAV0722",
		"DXAV0723",
		"DXAV0724",
		"DXAV0725",
		"DXAV0726",
		"DXAV0727",
		"DXAV0728",
		"DXAV0729",
		"DXAV0730",
		"DXAV0731",
		"DXAV0732",
		"DXAV0733",
		"DXAV0734",
		"DXAV0735",
		"DXAV0736",
		"DXAV0737",
		"DXAV0738",
		"DXAV0739",
		"DXAV0740",
		"DXAV0741",
		"DXAV0742",
		"DXAV0743",
		"DXAV0744",
		"DXAV0745",
		"DXAV0746",
		"DXAV0747",
		"DXAV0748",
		"DXAV0749",
		"DXAV0750",
		"DXAV0751",
		"DXAV0752",
		"DXAV0753",
		"DXAV0754",
		"DXAV0755",
		"DXAV0756",
		"DXAV0757",
		"DXAV0758",
		"DXAV0759",
		"DXAV0760",
		"DXAV0761",
		"DXAV0762",
		"DXAV0763",
		"DXAV0764",
		"DXAV0765",
		"DXAV0766",
		"DXAV0767",
		"DXAV0768",
		"DXAV0769",
		"DXAV0770",
		"DXAV0771",
		"",
		"DXAV0773",
		"DXAV0774",
		"DXAV0775",
		"DXAV0776",
		"DXAV0777",
		"DXAV0778",
		"DXAV0779",
		"DXAV0780",
		"DXAV0781",
		"DXAV0782",
		"DXAV0783",
		"DXAV0784",
		"DXAV0785",
		"DXAV0786",
		"DXAV0787",
		"DXAV0788",
		"DXAV0789",
		"DXAV0790",
		"DXAV0791",
		"DXAV0792",
		"DXAV0793",
		"DXAV0794",
		"DXAV0795",
		"DXAV0796",
		"DXAV0797",
		"DXAV0798",
		"DXAV0799",
		"DXAV0800",
		"DXAV0801",
		"DXAV0802",
		"DXAV0803",
		"DXAV0804",
		"DXAV0805",
		"DXAV0806",
		"DXAV0807",
		"DXAV0808",
		"DXAV0809",
		"DXAV0810",
		"DXAV0811",
		"DXAV0812",
		"DXAV0813",
		"DXAV0814",
		"DXAV0815",
		"DXAV0816",
		"DXAV0817",
		"DXAV0818",
		"DXAV0819",
		"DXAV0820",
		"DXAV0821",
		"DXAV0822",
		"DXAV0823",
		"DXAV0824",
		"DXAV0825",
		"DXAV0826",
		"DXAV0827",
		"DXAV0828",
		"DXAB0829",
		"DXAB0830",
		"DXAB0831",
		"DXAB0832",
		"DXAB0833",
		"DXAB0834",
		"DXAB0835",
		"DXAB0836",
		"DXAB0837",
		"DXAB0838",
		"DXAB0839",
		"DXAB0840",
		"DXAB0841",
		"DXAB0842",
		"DXAB0843",
		"DXAB0844",
		"DXAB0845",
		"DXAB0846",
		"DXAB0847",
		"DXAB0848",
		"DXAB0849",
		"DXAB0850",
		"DXAB0851",
		"DXAB0852",
		"",
		"DXAB0854",
		"DXAB0855",
		"DXAB0856",
		"DXAB0857",
		"DXAB0858",
		"DXAB0859",
		"DXAB0860",
		"DXAB0861",
		"DXAB0862",
		"DXAB0863",
		"DXAB0864",
		"DXAB0865",
		"DXAB0866",
		"DXAB0867",
		"DXAB0868",
		"DXAB0869",
		"DXAB0870",
		"DXAB0871",
		"DXAB0872",
		"DXAB0873",
		"DXAB0874",
		"DXAB0875",
		"DXAB0876",
		"DXAB0877",
		"DXAB0878",
		"DXAB0879",
		"DXAB0880",
		"DXAB0881",
		"DXAB0882",
		"DXAB0883",
		"DXAB0884",
		"DXAB0885",
		"",
		"DXAB0887",
		"DXAB0888",
		"DXAA0889",
		"DXAA0890",
		"DXAA0891",
		"DXAA0892",
		"DXAA0893",
		"DXAA0894",
		"DXAA0895",
		"DXAA0896",
		"DXAA0897",
		"DXAA0898",
		"DXAA0899",
		"DXAA0900",
		"DXAA0901",
		"DXAA0902",
		"DXAA0903",
		"DXAA0904",
		"DXAA0905",
		"DXAA0906",
		"DXAA0907",
		"DXAA0908",
		"DXAA0909",
		"DXAA0910",
		"DXAA0911",
		"DXAA0912",
		"DXAA0913",
		"",
		"DXAA0915",
		"DXAA0916",
		"DXAA0917",
		"DXAA0918",
		"DXAA0919",
		"DXAA0920",
		"DXAA0921",
		"DXAA0922",
		"DXAA0923",
		"DXAA0924",
		"DXAA0925",
		"DXAA0926",
		"DXAA0927",
		"DXAA0928",
		"DXAA0929",
		"DXAA0930",
		"DXAA0931",
		"DXAA0932",
		"DXAA0933",
		"DXAA0934",
		"DXAA0935",
		"DXAA0936",
		"DXAA0937",
		"DXAA0938",
		"DXAA0939",
		"DXAA0940",
		"DXAA0941",
		"DXAA0942",
		"DXAA0943",
		"DXAA0944",
		"DXAA0945",
		"DXAA0946",
		"DXAA0947",
		"DXAA0948",
		"DXAA0949",
		"DXAA0950",
		"NCSX0951",
		"NCSX0952",
		"NCSX0953",
		"NCSX0954",
		"NCSX0955",
		"NCSX0956"
	};
}
