package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Checks one DBNA segment (Name) of 125 characters: FMNA (5-34), VONA (35-64), VOSA (65-84),
 * NAZU (85-104), TITEL (105-124) and KENNZAB (125). Each field reports at most one message, the
 * first rule it breaks; the other fields are still checked.
 */
public class BausteinDBNAPruefer extends Pruefer implements
        BausteinDBNAPrueferFehlerkatalog {
    /** Kennung des Bausteins */
    public static final String KENNUNG = "DBNA";
    /** Laenge des Bausteins */
    private static final int BAUSTEIN_LAENGE = 125;
    /** Platzhalter fuer einen fehlenden Namen */
    private static final String PLATZHALTER = "+";
    /** Sonderzeichen in Namen; zwei davon (oder Leerzeichen) folgen nur als ERLAUBTE_PAARE */
    private static final String SONDERZEICHEN_NAME = " -.'";
    /** Sonder- und Leerzeichen, die aufeinander folgen duerfen */
    private static final String[] ERLAUBTE_PAARE = { ". ", ", ", ") ", ".-", " (" };
    /** Sonderzeichen im Titel */
    private static final String SONDERZEICHEN_TITEL = " -.()";
    /** Erlaubte Kennzeichen KENNZAB */
    private static final String GUELTIGE_KENNZAB = "AM ";
    /**
     * Vorsatzwoerter (Anlage 6 Gemeinsames Rundschreiben), compared without regard to case.
     */
    private static final String[] VORSATZWOERTER = { "a", "aan", "aan de", "aan den", "aan der",
            "aan het", "aan t", "af", "al", "am", "am de", "an", "an de", "an den", "an der", "auf",
            "auf dem", "auf den", "auf der", "auf'm", "aus", "aus dem", "aus den", "aus der", "b.",
            "bei", "bei der", "bin", "d'", "da", "dal", "dalla", "das", "de", "de la", "de las",
            "de le", "de les", "de los", "de van der", "del", "della", "dem", "den", "der", "des",
            "di", "do", "dos", "du", "el", "en", "et", "from", "im", "in", "in de", "in den",
            "in der", "in het", "l'", "la", "las", "le", "les", "lo", "los", "of", "op", "op de",
            "op den", "op gen", "op het", "op ten", "ten", "ter", "thor", "to", "tom", "toe",
            "unter", "van", "van de", "van den", "van der", "van gen", "van het", "van la",
            "van ter", "vom", "von", "von dem", "von den", "von der", "von und zu", "vor",
            "vor dem", "vor den", "vor der", "y", "zu", "zum", "zur" };
    /**
     * Namenszusaetze (Anlage 7 Gemeinsames Rundschreiben), compared without regard to case.
     */
    private static final String[] NAMENSZUSAETZE = { "Bar", "Baron", "Baroness", "Baronin", "Edle",
            "Edler", "Erbgraf", "Erbgräfin", "Erbprinz", "Erbprinzessin", "Freifrau", "Freiherr",
            "Freiin", "Frfr.", "Frhr.", "Fürst", "Fürstin", "Gf.", "Graf", "Gräfin", "Großherzog",
            "Großherzogin", "Herzog", "Herzogin", "Jonkheer", "Junker", "Landgraf", "Landgräfin",
            "Markgraf", "Markgräfin", "Prinz", "Prinzessin", "Ritter" };
    /** Fiktive Vornamen, compared without regard to case */
    private static final String[] FIKTIVE_VORNAMEN = { "unbekannt", "vorname" };
    /**
     * This is a scratch value shared by every check and overwritten by each one, so a value is
     * valid only inside the method that read it.
     */
    private String wert;
    /** FMNA wie gelesen (30 Stellen), fuer den Vergleich mit VONA */
    private String familienname;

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
        // FMNA must run before VONA, which compares itself with the stored FMNA.
        pruefeKEFehler001();
        pruefeFMNAUndSetzeFamilienname();
        pruefeVONA();
        pruefeVOSAOderNAZU(64, 84, VORSATZWOERTER, F_040, F_044, F_046, F_048, F_050);
        pruefeVOSAOderNAZU(84, 104, NAMENSZUSAETZE, F_060, F_064, F_066, F_068, F_070);
        pruefeTITEL();
        pruefeKENNZAB();
    }

    private void pruefeFMNAUndSetzeFamilienname() throws DatenlaengeNichtErwartetException {
        familienname = Utility.getSubstring(getSatz(), 4, 34);
        wert = Utility.trimRechts(familienname);
        String meldung = null;
        if (wert.isEmpty()) {
            meldung = F_005;
        } else if (wert.contains(PLATZHALTER)) {
            // "+" stands for a missing name and must be alone in the field.
            if (!wert.equals(PLATZHALTER)) {
                meldung = F_021;
            }
        } else if (enthaeltLeerzeichenAmBindestrich(wert)) {
            // Checked before F_010, which a blank next to a hyphen would also break.
            meldung = F_012;
        } else if (enthaeltMehrfacheSonderzeichen(wert)) {
            meldung = F_010;
        } else if (beginntMitDreiGleichenBuchstaben(wert)) {
            meldung = F_011;
        } else if (!bestehtNurAus(wert, SONDERZEICHEN_NAME, true)) {
            meldung = F_014;
        } else if (!sindZiffernZulaessig(wert)) {
            meldung = F_015;
        } else if (!stehtVorZiffernEinLeerzeichen(wert)) {
            meldung = F_018;
        } else if (!istNamensbuchstabe(wert.charAt(0))) {
            meldung = F_020;
        } else if (!istNamensbuchstabe(wert.charAt(wert.length() - 1))
                && !Character.isDigit(wert.charAt(wert.length() - 1))
                && wert.charAt(wert.length() - 1) != '.') {
            meldung = F_022;
        }
        if (meldung != null) {
            getRueckgabe().addRueckgabeMeldung(meldung);
        }
    }

    private void pruefeVONA() throws DatenlaengeNichtErwartetException {
        String vorname = Utility.getSubstring(getSatz(), 34, 64);
        wert = Utility.trimRechts(vorname);
        String meldung = null;
        if (wert.isEmpty()) {
            meldung = F_028;
        } else if (wert.contains(PLATZHALTER)) {
            if (!wert.equals(PLATZHALTER)) {
                meldung = F_037;
            } else if (Utility.trimRechts(familienname).equals(PLATZHALTER)) {
                meldung = F_039;
            }
        } else if (vorname.equals(familienname)) {
            // The same 30 characters in both fields are not a name.
            meldung = F_038;
        } else if (zaehleBuchstaben(wert) < 2) {
            meldung = F_029;
        } else if (enthaeltLeerzeichenAmBindestrich(wert)) {
            // Checked before F_030, which a blank next to a hyphen would also break.
            meldung = F_032;
        } else if (enthaeltMehrfacheSonderzeichen(wert)) {
            meldung = F_030;
        } else if (beginntMitDreiGleichenBuchstaben(wert)) {
            meldung = F_031;
        } else if (!bestehtNurAus(wert, SONDERZEICHEN_NAME, false)) {
            meldung = F_034;
        } else if (istInTabelle(wert, FIKTIVE_VORNAMEN)) {
            meldung = F_035;
        } else if (!istNamensbuchstabe(wert.charAt(0))
                || !(istNamensbuchstabe(wert.charAt(wert.length() - 1))
                        || wert.charAt(wert.length() - 1) == '.')) {
            meldung = F_036;
        }
        if (meldung != null) {
            getRueckgabe().addRueckgabeMeldung(meldung);
        }
    }

    /**
     * VOSA and NAZU share their rules and differ only in the table and the codes. A blank field
     * passes.
     */
    private void pruefeVOSAOderNAZU(int von, int bis, String[] tabelle, String mehrfach,
            String unzulaessig, String beginn, String punkt, String nichtInTabelle)
            throws DatenlaengeNichtErwartetException {
        wert = Utility.trimRechts(Utility.getSubstring(getSatz(), von, bis));
        String meldung = null;
        if (wert.isEmpty()) {
            return;
        } else if (enthaeltMehrfacheSonderzeichen(wert)) {
            meldung = mehrfach;
        } else if (!bestehtNurAus(wert, SONDERZEICHEN_NAME, false)) {
            meldung = unzulaessig;
        } else if (!stehtVorPunktEinBuchstabe(wert)) {
            // Before the first-letter rule, so a leading period gets this message.
            meldung = punkt;
        } else if (!istNamensbuchstabe(wert.charAt(0))) {
            meldung = beginn;
        } else if (!istInTabelle(wert, tabelle)) {
            meldung = nichtInTabelle;
        }
        if (meldung != null) {
            getRueckgabe().addRueckgabeMeldung(meldung);
        }
    }

    private void pruefeTITEL() throws DatenlaengeNichtErwartetException {
        wert = Utility.trimRechts(Utility.getSubstring(getSatz(), 104, 124));
        String meldung = null;
        if (wert.isEmpty()) {
            return;
        } else if (enthaeltLeerzeichenAmBindestrich(wert)) {
            // Checked before F_080, which a blank next to a hyphen would also break.
            meldung = F_082;
        } else if (enthaeltMehrfacheSonderzeichen(wert)) {
            meldung = F_080;
        } else if (beginntMitDreiGleichenBuchstaben(wert)) {
            meldung = F_081;
        } else if (!bestehtNurAus(wert, SONDERZEICHEN_TITEL, false)) {
            meldung = F_084;
        } else if (!stehtVorPunktEinBuchstabe(wert)) {
            // Before the first-letter rule, so a leading period gets this message.
            meldung = F_088;
        } else if (!istNamensbuchstabe(wert.charAt(0))) {
            meldung = F_086;
        } else if (!Utility.istImString(wert.charAt(wert.length() - 1), ".)")
                && !istNamensbuchstabe(wert.charAt(wert.length() - 1))) {
            meldung = F_089;
        }
        if (meldung != null) {
            getRueckgabe().addRueckgabeMeldung(meldung);
        }
    }

    private void pruefeKENNZAB() throws DatenlaengeNichtErwartetException {
        // A letter other than A or M is a wrong value; anything else is a wrong character.
        wert = Utility.getSubstring(getSatz(), 124, 125);
        if (!Utility.istImString(wert.charAt(0), GUELTIGE_KENNZAB)) {
            if (Utility.istBuchstabe(wert.charAt(0), false)) {
                getRueckgabe().addRueckgabeMeldung(F_092);
            } else {
                getRueckgabe().addRueckgabeMeldung(F_090);
            }
        }
    }

    private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
        wert = Utility.getSubstring(getSatz(), 0, 4);
        if (!getKennung().equals(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_001);
        }
    }

    /**
     * Buchstaben A-Z, a-z und die Buchstaben aus Latin-1 (Umlaute, Akzente, ß).
     */
    private static boolean istNamensbuchstabe(char c) {
        return Utility.istBuchstabe(c, true)
                || (c >= '\u00c0' && c <= '\u00ff' && c != '\u00d7' && c != '\u00f7');
    }

    private static boolean bestehtNurAus(String name, String sonderzeichen, boolean mitZiffern) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!istNamensbuchstabe(c) && !Utility.istImString(c, sonderzeichen)
                    && !(mitZiffern && Character.isDigit(c))) {
                return false;
            }
        }
        return true;
    }

    private static boolean enthaeltMehrfacheSonderzeichen(String name) {
        for (int i = 1; i < name.length(); i++) {
            if (istSonderOderLeerzeichen(name.charAt(i - 1)) && istSonderOderLeerzeichen(name.charAt(i))
                    && !Utility.istImStringArray(name.substring(i - 1, i + 1), ERLAUBTE_PAARE)) {
                return true;
            }
        }
        return false;
    }

    private static boolean istSonderOderLeerzeichen(char c) {
        return !istNamensbuchstabe(c) && !Character.isDigit(c);
    }

    private static boolean beginntMitDreiGleichenBuchstaben(String name) {
        return name.length() >= 3 && istNamensbuchstabe(name.charAt(0))
                && Character.toUpperCase(name.charAt(0)) == Character.toUpperCase(name.charAt(1))
                && Character.toUpperCase(name.charAt(0)) == Character.toUpperCase(name.charAt(2));
    }

    private static boolean enthaeltLeerzeichenAmBindestrich(String name) {
        return name.contains(" -") || name.contains("- ");
    }

    private static boolean stehtVorPunktEinBuchstabe(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) == '.' && (i == 0 || !istNamensbuchstabe(name.charAt(i - 1)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * At most two digits, and two must stand directly one after the other.
     */
    private static boolean sindZiffernZulaessig(String name) {
        int erste = -1;
        int anzahl = 0;
        for (int i = 0; i < name.length(); i++) {
            if (Character.isDigit(name.charAt(i))) {
                if (erste < 0) {
                    erste = i;
                }
                anzahl++;
            }
        }
        return anzahl <= 1 || (anzahl == 2 && Character.isDigit(name.charAt(erste + 1)));
    }

    /**
     * A digit group must follow a blank, as in "Meier 2".
     */
    private static boolean stehtVorZiffernEinLeerzeichen(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (Character.isDigit(name.charAt(i))
                    && (i == 0 || (name.charAt(i - 1) != ' ' && !Character.isDigit(name.charAt(i - 1))))) {
                return false;
            }
        }
        return true;
    }

    private static int zaehleBuchstaben(String name) {
        int anzahl = 0;
        for (int i = 0; i < name.length(); i++) {
            if (istNamensbuchstabe(name.charAt(i))) {
                anzahl++;
            }
        }
        return anzahl;
    }

    private static boolean istInTabelle(String name, String[] tabelle) {
        for (String eintrag : tabelle) {
            if (eintrag.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

}
