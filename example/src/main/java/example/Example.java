package example;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import de.alsalin.svcheck.Misc;
import de.alsalin.svcheck.ZavCheck;

/**
 * The caller's part: checks one record or document of each part and prints what the checks report.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        zav();
    }

    /**
     * SV-Check, ZAV: the DSKO of a Zahlstelle (method AGDAZ = 32, version 04) whose e-mail address
     * has no '@'. Prints the error count and the DBFE error records.
     */
    static void zav() {
        byte[] dsko = new byte[415];
        Arrays.fill(dsko, (byte) ' ');
        put(dsko, 0, "DSKOZAHLS");
        put(dsko, 24, "98000006");
        put(dsko, 39, "042024031410150000000000");
        put(dsko, 63, "87654322");
        put(dsko, 93, "Versorgungskasse Muster");
        put(dsko, 183, "10115");
        put(dsko, 193, "Berlin");
        put(dsko, 269, "W");
        put(dsko, 270, "Erika Mustermann");
        put(dsko, 300, "030123456");
        put(dsko, 340, "zahlstelle.example.de");
        Misc.Return_pfd_svchk_ds_ncsz r = ZavCheck.pfd_svchk_zav_dsko(1, 0, dsko, 32, null, "20240315120000");
        System.out.println("SV-Check ZAV DSKO: " + r.m_iErrorCount + " error(s)");
        if (r.m_strarrayDbfe != null) {
            for (String strDbfe : r.m_strarrayDbfe) {
                System.out.println("  " + strDbfe.trim());
            }
        }
    }

    private static void put(byte[] record, int offset, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(bytes, 0, record, offset, bytes.length);
    }
}
