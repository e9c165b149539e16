package de.lorvabex.kernpruefung.aag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import de.lorvabex.kernpruefung.Rueckgabe;
import de.lorvabex.kernpruefung.Vorlaufsatz;

class SatzDSERPrueferTest {

	/** Joins the fields; a field given as "text|n" is padded with blanks to width n. */
	static String felder(String... felder) {
		StringBuilder sb = new StringBuilder();
		for (String feld : felder) {
			int i = feld.lastIndexOf('|');
			sb.append(i < 0 ? feld : String.format("%-" + feld.substring(i + 1) + "s", feld.substring(0, i)));
		}
		return sb.toString();
	}

	/** Replaces the characters of a correct block from the 0-based position on. */
	static String ersetze(String block, int pos, String wert) {
		return block.substring(0, pos) + wert + block.substring(pos + wert.length());
	}

	/** DSER with creation date 20240605 and BESCH-SEIT 20200101; the six flags follow at 348. */
	static String dser(String ed, String flags) {
		return felder("DSERAAGER", "12345671|15", "12345671|15", "05", ed, "00", "|12", "19800101",
				"12345671|15", "|40", "12345671|15", "|35", "01", "20200101", "0W1", "|15", "ID-1|32",
				"|100", flags, "|101");
	}

	static final String DBAU = felder("DBAU0", "20240501", "20240531", "0", "000300000", "1N", "00020",
			"1", "4000", "0800", "000250000", "000050000", "08000", "000200000", "0N", "|4", "20240430",
			"000000000", "000010000", "|91");
	static final String DBBT = felder("DBBT0", "20240501", "20240531", "0", "|8", "000250000",
			"000050000", "10000", "000300000", "0", "00000000", "000000000", "000010000", "|91");
	static final String DBZU = felder("DBZU0", "20240501", "20240531", "0", "20240401", "20240731",
			"000300000", "000007000", "000200000", "000010000", "000000000", "20240601", "|100");
	static final String DBBV = felder("DBBV0", "000000", "|18", "DE89370400440532013000|34",
			"COBADEFFXXX", "Muster GmbH|50", "|50");
	static final String DBNA = felder("DBNA", "Mustermann|30", "Erika|30", "|61");
	static final String DBAA = felder("DBAA ", "Max Muster|30", "0301234567|20", "|266");

	static final String ED = "20240605120000000000";

	/** A correct record with all six blocks. */
	static String satz(String dbau, String dbbt, String dbbv, String dbaa) {
		return dser(ED, "JJJJJJ") + dbau + dbbt + DBZU + dbbv + DBNA + dbaa;
	}

	/** Runs the check as a caller does (VFMM KVAAG) and returns the messages. */
	static List<String> pruefe(String satz) throws Exception {
		SatzDSERPruefer pruefer = new SatzDSERPruefer();
		Rueckgabe rueckgabe = new Rueckgabe();
		pruefer.setSatz(satz);
		pruefer.setRueckgabe(rueckgabe);
		pruefer.setVorlaufsatz(new Vorlaufsatz("KVAAG"));
		pruefer.setVerarbeitungsdatum(new GregorianCalendar(2024, 5, 10));
		pruefer.pruefe();
		return rueckgabe.getRueckgabeMeldungen();
	}

	/** Codes of the messages for the correct record with one block field replaced. */
	static List<String> codes(String dbau, String dbbt, String dbbv, String dbaa) throws Exception {
		return pruefe(satz(dbau, dbbt, dbbv, dbaa)).stream().map(m -> m.substring(0, 7))
				.collect(Collectors.toList());
	}

	static List<String> dbbt(int pos, String wert) throws Exception {
		return codes(DBAU, ersetze(DBBT, pos, wert), DBBV, DBAA);
	}

	static List<String> dbbv(int pos, String wert) throws Exception {
		return codes(DBAU, DBBT, ersetze(DBBV, pos, wert), DBAA);
	}

	/** The same DBBV change in a cancellation (KENNZV 1 in DBAU, MMDBAA N, no DBAA). */
	static List<String> dbbvStorno(int pos, String wert) throws Exception {
		return codes(pruefe(dser(ED, "JJJJJN") + ersetze(DBAU, 4, "1") + DBBT + DBZU
				+ ersetze(DBBV, pos, wert) + DBNA));
	}

	static List<String> codes(List<String> meldungen) {
		return meldungen.stream().map(m -> m.substring(0, 7)).collect(Collectors.toList());
	}

	@Test
	void pruefeDSERMitAllenBausteinen() throws Exception {
		assertEquals(List.of(), pruefe(satz(DBAU, DBBT, DBBV, DBAA)));
		assertEquals(List.of(BausteinDBBTPrueferFehlerkatalog.F_082), pruefe(satz(DBAU,
				ersetze(DBBT, 48, "08000"), DBBV, DBAA)));
		assertEquals(List.of(BausteinDBBVPrueferFehlerkatalog.F_070), pruefe(satz(DBAU, DBBT,
				ersetze(DBBV, 74, " ".repeat(50)), DBAA)));
		assertEquals(List.of(BausteinDBAAPrueferFehlerkatalog.F_020), pruefe(satz(DBAU, DBBT, DBBV,
				ersetze(DBAA, 5, " ".repeat(30)))));
		// A cancellation must not carry DBAA; DBAA itself is then not checked.
		assertEquals(List.of("DSER234 Stornierung; MMDBAA muss N sein"), pruefe(satz(
				ersetze(DBAU, 4, "1"), DBBT, DBBV, ersetze(DBAA, 5, " ".repeat(30)))));
		assertEquals(List.of("DSER233 Keine Stornierung; MMDBAA muss J sein"),
				pruefe(dser(ED, "JJJJJN") + DBAU + DBBT + DBZU + DBBV + DBNA));
		assertEquals(List.of("DSER211 MMDBBV = J, dann muss Datenbaustein DBBV vorhanden sein"),
				pruefe(dser(ED, "JJJJJJ") + DBAU + DBBT + DBZU + DBNA + DBAA));
	}

	@Test
	void dbbtKennzeichenVerarbeitungUndErstattungszeitraum() throws Exception {
		// KENNZV 1 makes the record a cancellation, which must not carry DBAA.
		assertEquals(List.of("DSER234"), dbbt(4, "1"));
		assertEquals(List.of("DBBT010"), dbbt(4, "X"));
		assertEquals(List.of("DBBT012"), dbbt(4, "2"));
		assertEquals(List.of("DBBT020"), dbbt(5, "2024O501"));
		assertEquals(List.of("DBBT022"), dbbt(5, "20240231"));
		// Before BESCH-SEIT 20200101, and so in another year than EZEIT-BIS.
		assertEquals(List.of("DBBT024", "DBBT036"), dbbt(5, "20191231"));
		// After creation date + 31 days (20240706): EZEIT-BIS is then not compared with it.
		assertEquals(List.of("DBBT026"), dbbt(5, "20240707"));
		assertEquals(List.of(), dbbt(5, "20240706" + "20240731"));
		assertEquals(List.of("DBBT030"), dbbt(13, "2024053 "));
		assertEquals(List.of("DBBT032"), dbbt(13, "20240532"));
		// An end before the begin is not also reported for its year.
		assertEquals(List.of("DBBT034"), dbbt(13, "20230531"));
		assertEquals(List.of("DBBT036"), dbbt(13, "20250531"));
	}

	@Test
	void dbbtBetraegeKennzeichenUndReserven() throws Exception {
		assertEquals(List.of("DBBT040"), dbbt(21, "A"));
		assertEquals(List.of("DBBT042"), dbbt(21, "2"));
		assertEquals(List.of("DBBT050"), dbbt(22, "20240101"));
		assertEquals(List.of("DBBT060"), dbbt(30, "00025000 "));
		assertEquals(List.of("DBBT062"), dbbt(30, "000000000"));
		assertEquals(List.of("DBBT070"), dbbt(39, "0000500,0"));
		assertEquals(List.of("DBBT080"), dbbt(48, "100,0"));
		assertEquals(List.of("DBBT090"), dbbt(53, "        1"));
		assertEquals(List.of("DBBT092"), dbbt(53, "000000000"));
		assertEquals(List.of("DBBT100"), dbbt(62, "J"));
		assertEquals(List.of("DBBT102"), dbbt(62, "4"));
		assertEquals(List.of(), dbbt(62, "3"));
		assertEquals(List.of("DBBT120"), dbbt(71, "-00000001"));
		// SVAE must be above zero when FAGANT is; with FAGANT zero, zero passes.
		assertEquals(List.of("DBBT130"), dbbt(80, "00001000 "));
		assertEquals(List.of("DBBT132"), dbbt(80, "000000000"));
		assertEquals(List.of(), codes(DBAU, ersetze(ersetze(DBBT, 39, "000000000"), 80, "000000000"),
				DBBV, DBAA));
		assertEquals(List.of("DBBT140"), dbbt(179, "X"));
	}

	@Test
	void dbbtMutmasslicheEntbindungUndStorno() throws Exception {
		assertEquals(List.of("DBBT110"), dbbt(63, "2024061 "));
		assertEquals(List.of("DBBT112"), dbbt(63, "20241301"));
		assertEquals(List.of("DBBT114"), dbbt(63, "20001231"));
		assertEquals(List.of(), dbbt(63, "20240701"));
		// In a cancellation the reserve 23-30 and the date checks of MUTEN are skipped.
		String storno = ersetze(ersetze(ersetze(DBBT, 4, "1"), 22, "20240101"), 63, "20001231");
		assertEquals(List.of(), codes(pruefe(dser(ED, "JJJJJN") + DBAU + storno + DBZU + DBBV + DBNA)));
	}

	@Test
	void dbbvZahlungskennzeichenUndDatum() throws Exception {
		assertEquals(List.of("DBBV010"), dbbv(4, "X"));
		// With an invalid Zahlungskennzeichen the rules for 0 (here IBAN and Kontoinhaber) are skipped.
		assertEquals(List.of("DBBV012"), dbbv(4, "3" + "000000" + " ".repeat(113)));
		assertEquals(List.of("DBBV020"), dbbv(5, "2024 6"));
		// Zahlungskennzeichen 1 needs a valid JJJJMM and no bank account.
		assertEquals(List.of(), dbbv(4, "1" + "202406" + " ".repeat(113)));
		assertEquals(List.of("DBBV022"), dbbv(4, "1" + "202413"));
		assertEquals(List.of("DBBV024"), dbbv(4, "1" + "000000"));
		assertEquals(List.of(), dbbv(5, "202413"));
	}

	@Test
	void dbbvBankverbindung() throws Exception {
		assertEquals(List.of("DBBV030"), dbbv(11, "0532013000"));
		assertEquals(List.of("DBBV040"), dbbv(21, "37040044"));
		assertEquals(List.of("DBBV050"), dbbv(29, " ".repeat(34)));
		assertEquals(List.of("DBBV052", "DBBV062"), dbbv(29, "US64SVBKUS6S3300958879" + " ".repeat(23)));
		assertEquals(List.of(), dbbv(29, "AT611904300234573201" + "  "));
		assertEquals(List.of("DBBV054"), dbbv(31, "89370400440532O13000"));
		// A German IBAN needs no BIC, unless the creation date is before 01.02.2014.
		assertEquals(List.of(), dbbv(63, " ".repeat(11)));
		assertTrue(codes(pruefe(dser("20140115120000000000", "JJJJJJ") + DBAU + DBBT + DBZU
				+ ersetze(DBBV, 63, " ".repeat(11)) + DBNA + DBAA)).contains("DBBV060"));
		// In a cancellation only the DE digits rule applies.
		assertEquals(List.of(), dbbvStorno(11, "0532013000" + "37040044" + " ".repeat(95)));
		assertEquals(List.of("DBBV054"), dbbvStorno(29, "DE8937040044053201300X"));
	}

	@Test
	void dbaaNameUndTelefon() throws Exception {
		assertEquals(List.of("DBAA030"), codes(DBAU, DBBT, DBBV, ersetze(DBAA, 35, " ".repeat(20))));
		assertEquals(List.of(), codes(DBAU, DBBT, DBBV, ersetze(DBAA, 4, "X")));
	}
}
