package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Checks one DBAP segment (Ansprechpartner) of 321 characters and adds a message for each failed
 * rule. Field checks continue after an earlier field fails. FAX (56-75), NAME2 and NAME3
 * (176-235) and the fields from 280 on are not checked.
 */
public class BausteinDBAPPruefer extends Pruefer implements
        BausteinDBAPPrueferFehlerkatalog {
    /** Kennung des Bausteins */
    public static final String KENNUNG = "DBAP";
    /** Laenge des Bausteins */
    private static final int BAUSTEIN_LAENGE = 321;
    /** Erlaubte Kennzeichen der Anrede */
    private final static String GUELTIGE_ANREDEN = "MWS";
    /** Erlaubte Sonderzeichen einer E-Mail-Adresse neben Buchstaben und Ziffern */
    private final static String SONDERZEICHEN_EMAIL = "@.-_+";
    /**
     * This is a scratch value shared by every check and overwritten by each one, so a value is
     * valid only inside the method that read it.
     */
    private String wert;

    @Override
    protected Fehlerkatalog getFehlerkatalog() {
        return FehlerkatalogAAG.getInstance();
    }

    @Override
    public String getKennung() {
        return KENNUNG;
    }

    @Override
    public int getLaenge() {
        return BAUSTEIN_LAENGE;
    }

    @Override
    public void pruefe() throws DatenlaengeNichtErwartetException {
        pruefeKEFehler001();
        pruefeANREDE();
        pruefePflichtfeld(5, 35, F_020);
        pruefePflichtfeld(35, 55, F_030);
        pruefeEMAIL();
        pruefePflichtfeld(145, 175, F_050);
        pruefePflichtfeld(235, 245, F_060);
        pruefePflichtfeld(245, 279, F_070);
    }

    private void pruefeANREDE() throws DatenlaengeNichtErwartetException {
        wert = Utility.getSubstring(getSatz(), 4, 5);
        if (!Utility.istImString(wert.charAt(0), GUELTIGE_ANREDEN)) {
            getRueckgabe().addRueckgabeMeldung(F_010);
        }
    }

    private void pruefeEMAIL() throws DatenlaengeNichtErwartetException {
        // Blank is allowed. A filled value, right-trimmed, may hold only letters, digits and the
        // special characters, and must have exactly one @ with a name before it and a domain
        // with a dot after it.
        wert = Utility.trimRechts(Utility.getSubstring(getSatz(), 75, 145));
        if (wert.isEmpty()) {
            return;
        }
        for (int i = 0; i < wert.length(); i++) {
            char c = wert.charAt(i);
            if (!Utility.istBuchstabe(c, false) && !Character.isDigit(c)
                    && !Utility.istImString(c, SONDERZEICHEN_EMAIL)) {
                getRueckgabe().addRueckgabeMeldung(F_040);
                return; // Abbruch der Pruefungen dieses Feldes bei Fehler
            }
        }
        int at = wert.indexOf('@');
        String domain = wert.substring(at + 1);
        if (at < 1 || domain.indexOf('@') >= 0 || domain.indexOf('.') < 1
                || domain.endsWith(".")) {
            getRueckgabe().addRueckgabeMeldung(F_042);
        }
    }

    private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
        wert = Utility.getSubstring(getSatz(), 0, 4);
        if (!getKennung().equals(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_001);
        }
    }

    /**
     * A mandatory field must not be blank.
     */
    private void pruefePflichtfeld(int von, int bis, String meldung)
            throws DatenlaengeNichtErwartetException {
        wert = Utility.getSubstring(getSatz(), von, bis);
        if (Utility.bestehtNurAusLeerzeichenOderIstLeer(wert)) {
            getRueckgabe().addRueckgabeMeldung(meldung);
        }
    }

}
