package example;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.GregorianCalendar;

import de.alsalin.svcheck.A1Check;
import de.alsalin.svcheck.AagCheck;
import de.alsalin.svcheck.DuaCheck;
import de.alsalin.svcheck.EelCheck;
import de.alsalin.svcheck.EubpCheck;
import de.alsalin.svcheck.Misc;
import de.alsalin.svcheck.RvbeaCheck;
import de.alsalin.svcheck.ZavCheck;
import de.lorvabex.kernpruefung.Rueckgabe;
import de.lorvabex.kernpruefung.Vorlaufsatz;
import de.lorvabex.kernpruefung.aag.SatzDSERPruefer;
import de.lorvabex.kernpruefung.aag.SatzDSRAPruefer;
import de.weltedex.dsrv.kernpruefung.a1antragentsendung.KernpruefungA1AntragEntsendung;

/**
 * The caller's part: checks one record or document per procedure and prints what the checks report.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        aag();
        aagDser();
        a1Antrag();
        zav();
        a1();
        aagSatz();
        rvbea();
        duaDsme();
        eelDslw();
        eubp();
    }

    /** Checks one DSRA record with its blocks DBRA, DBAP and DBNA. */
    static void aag() throws Exception {
        String satz = String.format("DSRAAGAAG%-15s%-15s0220240110120000000000"
                + "0065170839J003%20s%-15s%35s01N%-100sJJJ%100s",
                "12345671", "12345671", "", "12345671", "", "ID-1", "")
                + String.format("DBRA20240101202401050001500000001500000010000000000000000%83s", "")
                + String.format("DBAPM%-30s%-20s%20s%-70s%-30s%60s%-10s%-34s%42s", "Muster",
                        "0301234567", "", "a.muster@firma.de", "Firma Muster GmbH", "", "10115", "Berlin", "")
                + String.format("DBNA%-30s%-30s%-20s%20s%-20s ", "Müller", "Anna", "von", "", "Dr.");
        SatzDSRAPruefer pruefer = new SatzDSRAPruefer();
        Rueckgabe rueckgabe = new Rueckgabe();
        pruefer.setSatz(satz);
        pruefer.setRueckgabe(rueckgabe);
        pruefer.setVorlaufsatz(new Vorlaufsatz("AGAAG"));
        pruefer.setVerarbeitungsdatum(new GregorianCalendar(2024, 0, 15));
        pruefer.pruefe();
        System.out.println("AAG DSRA: " + (rueckgabe.getRueckgabeMeldungen().isEmpty() ? "keine Meldung"
                : String.join("; ", rueckgabe.getRueckgabeMeldungen())));
    }

    /** Checks one DSER record with its blocks DBAU, DBBT, DBZU, DBBV, DBNA and DBAA. */
    static void aagDser() throws Exception {
        String satz = String.format("DSERAAGER%-15s%-15s052024060512000000000000%12s19800101%-15s%40s%-15s%35s"
                + "01202001010W1%15s%-32s%100sJJJJJJ%101s", "12345671", "12345671", "", "12345671", "",
                "12345671", "", "", "ID-1", "", "")
                + String.format("DBAU0202405012024053100003000001N0002014000080000025000"
                        + "0000050000080000002000000N    20240430000000000000010000%91s", "")
                // DBBT with PROZENTSATZ DER ERSTATTUNG 08000 instead of 10000 (100,00 %): DBBT082
                + String.format("DBBT020240501202405310%8s00025000000005000"
                        + "008000000300000000000000000000000000010000%91s", "", "")
                + String.format("DBZU02024050120240531020240401202407310003000"
                        + "0000000700000020000000001000000000000020240601%100s", "")
                + String.format("DBBV0000000%18s%-34sCOBADEFFXXX%-50s%50s", "", "DE89370400440532013000",
                        "Muster GmbH", "")
                + String.format("DBNA%-30s%-30s%61sDBAA %-30s%-20s%266s", "Mustermann", "Erika", "",
                        "Max Muster", "0301234567", "");
        SatzDSERPruefer pruefer = new SatzDSERPruefer();
        Rueckgabe rueckgabe = new Rueckgabe();
        pruefer.setSatz(satz);
        pruefer.setRueckgabe(rueckgabe);
        // KVAAG: in AGAAG only the one block that fits the GRUND DER ABGABE is allowed (DSER132).
        pruefer.setVorlaufsatz(new Vorlaufsatz("KVAAG"));
        pruefer.setVerarbeitungsdatum(new GregorianCalendar(2024, 5, 10));
        pruefer.pruefe();
        System.out.println("AAG DSER: " + (rueckgabe.getRueckgabeMeldungen().isEmpty() ? "keine Meldung"
                : String.join("; ", rueckgabe.getRueckgabeMeldungen())));
    }

    /** Prüft ein A1-Antrag-Dokument (Entsendung) und gibt die Meldungen aus. */
    static void a1Antrag() {
        String antrag = "<A1_Antrag xmlns=\"http://www.gkv-datenaustausch.de/XMLSchema/A1_Antrag/1.4\">"
                + "<Person><Familienname>Meier--Schulz</Familienname><Vorname>+</Vorname>"
                + "<Geburtsname>+</Geburtsname><Geburtsort>9Berlin</Geburtsort></Person></A1_Antrag>";
        for (String meldung : new KernpruefungA1AntragEntsendung().pruefe(antrag)) {
            System.out.println("A1 Antrag: " + meldung);
        }
    }

    /** SV-Check, ZAV: the DSKO of a Zahlstelle (AGDAZ = 32) whose e-mail address has no '@'. */
    static void zav() {
        byte[] dsko = record(415, 0, "DSKOZAHLS", 24, "98000006", 39, "042024031410150000000000", 63, "87654322",
                93, "Versorgungskasse Muster", 183, "10115", 193, "Berlin", 269, "W", 270, "Erika Mustermann",
                300, "030123456", 340, "zahlstelle.example.de");
        print("SV-Check ZAV DSKO", ZavCheck.pfd_svchk_zav_dsko(1, 0, dsko, 32, null, "20240315120000"));
    }

    /** SV-Check, A1: a VOSX (method A1A) with version 010001 instead of 010000. */
    static void a1() {
        byte[] vosx = record(171, 0, "VOSX010001A1A", 15, "12345671", 30, "93121302", 45, "20201015100000000000000001");
        Misc.Return_pfd_svchk_vosz r = A1Check.pfd_svchk_a1_vosx(1, 0, vosx, "20201015120000");
        print("SV-Check A1 VOSX", r.m_iErrorCount, r.m_strarrayDbfe);
    }

    /** SV-Check, AAG: the DSKO of an employer (AGAAG = 0x39) whose sex byte is 'X', not 'M' or 'W'. */
    static void aagSatz() {
        byte[] dsko = record(415, 0, "DSKOAAGER", 24, "87654322", 39, "042024031410150000000000", 63, "87654322",
                93, "Muster GmbH", 183, "10115", 193, "Berlin", 269, "X", 270, "Erika Mustermann",
                300, "030123456", 340, "lohn@muster.example.de");
        print("SV-Check AAG DSKO", AagCheck.pfd_svchk_aag_dsko(1, 0, dsko, 0x39, null, "20240315120000"));
    }

    /** SV-Check, RVBEA: a DXEB (version 20000) naming the value "KV-BRUTTO", which is no EB value name. */
    static void rvbea() {
        byte[] dxeb = record(802, 0, "DXEB020000AZ 4711", 42, "87654322", 57, "66667777", 104, "65170839J003",
                136, "GML57", 157, "000120240100001", 172, "KV-BRUTTO", 187, "1234");
        print("SV-Check RVBEA DXEB", RvbeaCheck.pfd_svchk_rvbea_dxeb(1, 0, dxeb, 1, null, "20240315120000"));
    }

    /** SV-Check, DEÜV: a DSME Anmeldung (version 05; DBME, DBNA, DBAN) with a wrong VSNR check digit. */
    static void duaDsme() {
        byte[] dsme = record(964, 0, "DSMEDEUEV33868451", 24, "12345671", 39, "05202406141000000000000065170880M009",
                77, "12345671", 112, "12345671", 162, "10110000", 170, "JJNJNNNNNN", 183, "N", 188, "N",
                190, "00000000000000000000", 212, "ABC123412345678", 259, "33868451", 359, "N",
                559, "DBMEN 202406010000000000 0000001111431044411WN0N000000", 706, "DBNAMustermann", 740, "Erika",
                831, "DBAND  10115     Berlin", 882, "Hauptstrasse", 915, "12");
        print("SV-Check DEUEV DSME", DuaCheck.pfd_svchk_dua_dsme(1, 0, dsme, 3, null, "20240615120000"));
    }

    /** SV-Check, EEL: a DSLW (version 09, Art 99, blocks DBNA and DBAN) whose birth date has month 13. */
    static void eelDslw() {
        byte[] dslw = record(477, 0, "DSLWLEIST10000067", 24, "10000409", 39, "0920190614120000000000", 61, "00",
                75, "1980130110000067", 98, "Muster", 130, "12345671234567800000000000000000000", 167, "10000409",
                197, "N99NJJNNNNNNNNNNNNNNNN", 219, "DBNAMustermann", 253, "Max", 344, "DBAND  10115     Berlin",
                395, "Hauptstr.", 428, "1");
        print("SV-Check EEL DSLW", EelCheck.pfd_svchk_eel_dslw(1, 0, dslw, 1, null, "20190615120000"));
    }

    /** SV-Check, EUBP: a DSKO whose sex code is 'X'. */
    static void eubp() {
        byte[] dsko = record(415, 0, "DSKOEUBP ", 24, "66667777", 39, "042021123112345600000000", 63, "12345671",
                93, "Muster GmbH", 183, "10115", 193, "Berlin", 269, "X", 270, "Erika Mustermann",
                300, "030123456", 340, "info@muster.example");
        print("SV-Check EUBP DSKO", EubpCheck.pfd_svchk_eubp_dsko(1, 0, dsko, 61, null, "20220101120000"));
    }

    private static void print(String strWhat, Misc.Return_pfd_svchk_ds_ncsz r) {
        print(strWhat, r.m_iErrorCount, r.m_strarrayDbfe);
    }

    /** Prints the error count and the DBFE error records (trimmed) of an SV-Check result. */
    private static void print(String strWhat, int iErrorCount, String[] strarrayDbfe) {
        System.out.println(strWhat + ": " + iErrorCount + " error(s)");
        if (strarrayDbfe != null) {
            for (String strDbfe : strarrayDbfe) {
                System.out.println("  " + strDbfe.trim());
            }
        }
    }

    /** A fixed-width record of blanks with the given values at their offsets: offset, value, … */
    private static byte[] record(int iLength, Object... fields) {
        byte[] bytearrayRecord = new byte[iLength];
        Arrays.fill(bytearrayRecord, (byte) ' ');
        for (int i = 0; i < fields.length; i += 2) {
            byte[] bytes = ((String) fields[i + 1]).getBytes(StandardCharsets.ISO_8859_1);
            System.arraycopy(bytes, 0, bytearrayRecord, (Integer) fields[i], bytes.length);
        }
        return bytearrayRecord;
    }
}
