package de.alsalin.svcheck;

// Error ids, each one greater than the one before it, starting at 0.
public class A1Error {

	/**
	 * Every later id is built from the line before it, so the order of the lines is the numbering.
	 * Inserting a line shifts every later id up by one, and deleting one shifts them down.
	 * Deleting a line also leaves the next line naming a constant that no longer exists until it
	 * is chained to the new previous line. Renaming a constant means editing the line after it
	 * too.
	 */
	public static final int PFD_SVCHK_A1_VOSXP10 = 0;
	public static final int PFD_SVCHK_A1_VOSXP20 = PFD_SVCHK_A1_VOSXP10 + 1;
	public static final int PFD_SVCHK_A1_VOSXV01 = PFD_SVCHK_A1_VOSXP20 + 1;
	public static final int PFD_SVCHK_A1_VOSXV02 = PFD_SVCHK_A1_VOSXV01 + 1;
	public static final int PFD_SVCHK_A1_VOSXV10 = PFD_SVCHK_A1_VOSXV02 + 1;
	public static final int PFD_SVCHK_A1_VOSXV15 = PFD_SVCHK_A1_VOSXV10 + 1;
	public static final int PFD_SVCHK_A1_VOSXV16 = PFD_SVCHK_A1_VOSXV15 + 1;
	public static final int PFD_SVCHK_A1_VOSXV20 = PFD_SVCHK_A1_VOSXV16 + 1;
	public static final int PFD_SVCHK_A1_VOSXV21 = PFD_SVCHK_A1_VOSXV20 + 1;
	public static final int PFD_SVCHK_A1_VOSXV30 = PFD_SVCHK_A1_VOSXV21 + 1;
	public static final int PFD_SVCHK_A1_VOSXV40 = PFD_SVCHK_A1_VOSXV30 + 1;
	/**
	 * VOSX910 is the last VOSX id, 11. The DXKO block chains off it, so adding a VOSX constant
	 * after it moves all DXKO and DXA1 ids.
	 */
	public static final int PFD_SVCHK_A1_VOSX910 = PFD_SVCHK_A1_VOSXV40 + 1;

	/**
	 * The VOSX ids above take 0 to 11, so the DXKO ids start at 12 and run to 36.
	 */
	public static final int PFD_SVCHK_A1_DXKOP10 = PFD_SVCHK_A1_VOSX910 + 1;
	public static final int PFD_SVCHK_A1_DXKOP15 = PFD_SVCHK_A1_DXKOP10 + 1;
	public static final int PFD_SVCHK_A1_DXKOP20 = PFD_SVCHK_A1_DXKOP15 + 1;
	public static final int PFD_SVCHK_A1_DXKOV01 = PFD_SVCHK_A1_DXKOP20 + 1;
	public static final int PFD_SVCHK_A1_DXKOV02 = PFD_SVCHK_A1_DXKOV01 + 1;
	public static final int PFD_SVCHK_A1_DXKOV10 = PFD_SVCHK_A1_DXKOV02 + 1;
	public static final int PFD_SVCHK_A1_DXKOV15 = PFD_SVCHK_A1_DXKOV10 + 1;
	public static final int PFD_SVCHK_A1_DXKOV16 = PFD_SVCHK_A1_DXKOV15 + 1;
	public static final int PFD_SVCHK_A1_DXKOV20 = PFD_SVCHK_A1_DXKOV16 + 1;
	public static final int PFD_SVCHK_A1_DXKOV21 = PFD_SVCHK_A1_DXKOV20 + 1;
	public static final int PFD_SVCHK_A1_DXKOV30 = PFD_SVCHK_A1_DXKOV21 + 1;
	public static final int PFD_SVCHK_A1_DXKOV40 = PFD_SVCHK_A1_DXKOV30 + 1;
	public static final int PFD_SVCHK_A1_DXKOV80 = PFD_SVCHK_A1_DXKOV40 + 1;
	public static final int PFD_SVCHK_A1_DXKOV90 = PFD_SVCHK_A1_DXKOV80 + 1;
	public static final int PFD_SVCHK_A1_DXKOV92 = PFD_SVCHK_A1_DXKOV90 + 1;
	public static final int PFD_SVCHK_A1_DXKO100 = PFD_SVCHK_A1_DXKOV92 + 1;
	public static final int PFD_SVCHK_A1_DXKO110 = PFD_SVCHK_A1_DXKO100 + 1;
	public static final int PFD_SVCHK_A1_DXKO120 = PFD_SVCHK_A1_DXKO110 + 1;
	public static final int PFD_SVCHK_A1_DXKO130 = PFD_SVCHK_A1_DXKO120 + 1;
	public static final int PFD_SVCHK_A1_DXKO140 = PFD_SVCHK_A1_DXKO130 + 1;
	public static final int PFD_SVCHK_A1_DXKO150 = PFD_SVCHK_A1_DXKO140 + 1;
	public static final int PFD_SVCHK_A1_DXKO160 = PFD_SVCHK_A1_DXKO150 + 1;
	public static final int PFD_SVCHK_A1_DXKO162 = PFD_SVCHK_A1_DXKO160 + 1;
	public static final int PFD_SVCHK_A1_DXKO164 = PFD_SVCHK_A1_DXKO162 + 1;
	/**
	 * DXKO910 is the last DXKO id, 36. The DXA1 block chains off it.
	 */
	public static final int PFD_SVCHK_A1_DXKO910 = PFD_SVCHK_A1_DXKO164 + 1;

	/**
	 * The DXA1 ids start at 37, one past DXKO910. From here to the end, a constant's id is 37 plus
	 * its distance below this line. For example, DXA1001, 67 lines down, is 104.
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
	 * The digits in the names skip from P20 to P22, but the ids do not. DXA1P20 is 47 and DXA1P22
	 * is 48. Ids are never reserved for skipped names anywhere in this list.
	 */
	public static final int PFD_SVCHK_A1_DXA1P22 = PFD_SVCHK_A1_DXA1P20 + 1;
	public static final int PFD_SVCHK_A1_DXA1P23 = PFD_SVCHK_A1_DXA1P22 + 1;
	public static final int PFD_SVCHK_A1_DXA1P24 = PFD_SVCHK_A1_DXA1P23 + 1;
	public static final int PFD_SVCHK_A1_DXA1P25 = PFD_SVCHK_A1_DXA1P24 + 1;
	public static final int PFD_SVCHK_A1_DXA1P27 = PFD_SVCHK_A1_DXA1P25 + 1;
	/**
	 * DXA1P27_V2 gets the id right after DXA1P27, 53 after 52. The same holds for every _V2
	 * constant below: it is always its base name's id plus one.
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
	public static final int PFD_SVCHK_A1_DXA1P90 = PFD_SVCHK_A1_DXA1P80 + 1;
	public static final int PFD_SVCHK_A1_DXA1001 = PFD_SVCHK_A1_DXA1P90 + 1;
	public static final int PFD_SVCHK_A1_DXA1010 = PFD_SVCHK_A1_DXA1001 + 1;
	public static final int PFD_SVCHK_A1_DXA1011 = PFD_SVCHK_A1_DXA1010 + 1;
	/**
	 * The names are not in numeric order here, but the ids follow the line order. DXA1011 is 106,
	 * DXA1V20 is 107 and DXA1020 is 108.
	 */
	public static final int PFD_SVCHK_A1_DXA1V20 = PFD_SVCHK_A1_DXA1011 + 1;
	public static final int PFD_SVCHK_A1_DXA1020 = PFD_SVCHK_A1_DXA1V20 + 1;
	public static final int PFD_SVCHK_A1_DXA1021 = PFD_SVCHK_A1_DXA1020 + 1;
	/**
	 * DXA1V01 is 110. It comes after DXA1021 (109) even though its name suggests an earlier place.
	 */
	public static final int PFD_SVCHK_A1_DXA1V01 = PFD_SVCHK_A1_DXA1021 + 1;
	public static final int PFD_SVCHK_A1_DXA1040 = PFD_SVCHK_A1_DXA1V01 + 1;
	public static final int PFD_SVCHK_A1_DXA1050 = PFD_SVCHK_A1_DXA1040 + 1;
	public static final int PFD_SVCHK_A1_DXA1060 = PFD_SVCHK_A1_DXA1050 + 1;
	public static final int PFD_SVCHK_A1_DXA1061 = PFD_SVCHK_A1_DXA1060 + 1;
	/**
	 * DXA1100 is 115 and DXA1100_V2 is 116.
	 */
	public static final int PFD_SVCHK_A1_DXA1100 = PFD_SVCHK_A1_DXA1061 + 1;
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
	public static final int PFD_SVCHK_A1_DXA1189 = PFD_SVCHK_A1_DXA1186 + 1;
	public static final int PFD_SVCHK_A1_DXA1190 = PFD_SVCHK_A1_DXA1189 + 1;
	public static final int PFD_SVCHK_A1_DXA1191 = PFD_SVCHK_A1_DXA1190 + 1;
	public static final int PFD_SVCHK_A1_DXA1192 = PFD_SVCHK_A1_DXA1191 + 1;
	public static final int PFD_SVCHK_A1_DXA1193 = PFD_SVCHK_A1_DXA1192 + 1;
	/**
	 * DXA1V98 is 174 and DXA1V99 is 175. Both come before DXA1200, which is 176.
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
	public static final int PFD_SVCHK_A1_DXA1300 = PFD_SVCHK_A1_DXA1298 + 1;
	public static final int PFD_SVCHK_A1_DXA1300_V2 = PFD_SVCHK_A1_DXA1300 + 1;
	public static final int PFD_SVCHK_A1_DXA1301 = PFD_SVCHK_A1_DXA1300_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1301_V2 = PFD_SVCHK_A1_DXA1301 + 1;
	public static final int PFD_SVCHK_A1_DXA1302 = PFD_SVCHK_A1_DXA1301_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1302_V2 = PFD_SVCHK_A1_DXA1302 + 1;
	public static final int PFD_SVCHK_A1_DXA1303 = PFD_SVCHK_A1_DXA1302_V2 + 1;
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
	 * DXA1V60 is 249 and DXA1V70 is 250. They fall between DXA1311_V2 (248) and DXA1312 (251), so
	 * adding a constant anywhere above also moves these two.
	 */
	public static final int PFD_SVCHK_A1_DXA1V60 = PFD_SVCHK_A1_DXA1311_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1V70 = PFD_SVCHK_A1_DXA1V60 + 1;
	public static final int PFD_SVCHK_A1_DXA1312 = PFD_SVCHK_A1_DXA1V70 + 1;
	public static final int PFD_SVCHK_A1_DXA1320 = PFD_SVCHK_A1_DXA1312 + 1;
	/**
	 * DXA1X98 sits between DXA1320 and DXA1320_V2 and takes id 253, so DXA1320_V2 is DXA1320 + 2,
	 * not + 1. Moving or removing this line changes DXA1320_V2 and every id after it.
	 */
	public static final int PFD_SVCHK_A1_DXA1X98 = PFD_SVCHK_A1_DXA1320 + 1;
	/**
	 * This is chained to DXA1X98, not to DXA1320, so it follows the line above rather than the
	 * name it resembles. Its id is 254.
	 */
	public static final int PFD_SVCHK_A1_DXA1320_V2 = PFD_SVCHK_A1_DXA1X98 + 1;
	public static final int PFD_SVCHK_A1_DXA1321 = PFD_SVCHK_A1_DXA1320_V2 + 1;
	public static final int PFD_SVCHK_A1_DXA1322 = PFD_SVCHK_A1_DXA1321 + 1;
	public static final int PFD_SVCHK_A1_DXA1330 = PFD_SVCHK_A1_DXA1322 + 1;
	public static final int PFD_SVCHK_A1_DXA1331 = PFD_SVCHK_A1_DXA1330 + 1;
	public static final int PFD_SVCHK_A1_DXA1332 = PFD_SVCHK_A1_DXA1331 + 1;
	public static final int PFD_SVCHK_A1_DXA1333 = PFD_SVCHK_A1_DXA1332 + 1;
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
	public static final int PFD_SVCHK_A1_DXA1390 = PFD_SVCHK_A1_DXA1380 + 1;
	public static final int PFD_SVCHK_A1_DXA1391 = PFD_SVCHK_A1_DXA1390 + 1;
	public static final int PFD_SVCHK_A1_DXA1392 = PFD_SVCHK_A1_DXA1391 + 1;
	public static final int PFD_SVCHK_A1_DXA1393 = PFD_SVCHK_A1_DXA1392 + 1;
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
	public static final int PFD_SVCHK_A1_DXA1440 = PFD_SVCHK_A1_DXA1430 + 1;
	public static final int PFD_SVCHK_A1_DXA1441 = PFD_SVCHK_A1_DXA1440 + 1;
	public static final int PFD_SVCHK_A1_DXA1442 = PFD_SVCHK_A1_DXA1441 + 1;
	public static final int PFD_SVCHK_A1_DXA1443 = PFD_SVCHK_A1_DXA1442 + 1;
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
	public static final int PFD_SVCHK_A1_DXA1480 = PFD_SVCHK_A1_DXA1472 + 1;
	public static final int PFD_SVCHK_A1_DXA1490 = PFD_SVCHK_A1_DXA1480 + 1;
	public static final int PFD_SVCHK_A1_DXA1491 = PFD_SVCHK_A1_DXA1490 + 1;
	public static final int PFD_SVCHK_A1_DXA1492 = PFD_SVCHK_A1_DXA1491 + 1;
	public static final int PFD_SVCHK_A1_DXA1493 = PFD_SVCHK_A1_DXA1492 + 1;
	public static final int PFD_SVCHK_A1_DXA1500 = PFD_SVCHK_A1_DXA1493 + 1;
	public static final int PFD_SVCHK_A1_DXA1501 = PFD_SVCHK_A1_DXA1500 + 1;
	public static final int PFD_SVCHK_A1_DXA1502 = PFD_SVCHK_A1_DXA1501 + 1;
	public static final int PFD_SVCHK_A1_DXA1503 = PFD_SVCHK_A1_DXA1502 + 1;
	/**
	 * This is the largest id, 316, so the list holds 317 ids from 0 to 316 with no gaps and no
	 * duplicates. A constant appended below would be 317 and would leave every existing id
	 * unchanged.
	 */
	public static final int PFD_SVCHK_A1_DXA1504 = PFD_SVCHK_A1_DXA1503 + 1;
}
