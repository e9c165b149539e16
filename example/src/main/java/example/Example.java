package example;

import java.util.GregorianCalendar;

import de.lorvabex.kernpruefung.Rueckgabe;
import de.lorvabex.kernpruefung.Vorlaufsatz;
import de.lorvabex.kernpruefung.aag.SatzDSRAPruefer;

/**
 * The caller's part: checks one record or document of each part and prints what the checks report.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        aag();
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
}
