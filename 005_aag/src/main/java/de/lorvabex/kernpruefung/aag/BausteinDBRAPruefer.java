/*
 * Checks one fixed-length DBRA block of 140 characters field by field and adds a catalog message
 * to getRueckgabe() for each rule it breaks. pruefe reads the storno flag from the parent
 * SatzDSRAPruefer once, then calls the field checks; several store a validated value in a field
 * that later checks read, so the call order matters. A field set to null after a failed check
 * switches off the cross-field rules that depend on it. setSatzPruefer must be called before
 * pruefe, which dereferences satzPruefer.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.DatenlaengeNichtErwartetException;
import de.lorvabex.kernpruefung.Fehlerkatalog;
import de.lorvabex.kernpruefung.Pruefer;
import de.lorvabex.kernpruefung.Utility;

/**
 * Uses getSatz and getRueckgabe from Pruefer and the implemented DBRA catalog for its F_
 * constants.
 */
public class BausteinDBRAPruefer extends Pruefer implements
        BausteinDBRAPrueferFehlerkatalog {
    /** Konstanten für den Abgabegrund */
    private static final String ABGABEGRUND_ARBEITSUNFAEHIGKEIT = "01";
    private static final String ABGABEGRUND_BESCHAEFTIGUNGSVERBOT = "02";
    private static final String ABGABEGRUND_MUTTERSCHAFT = "03";
    /** Kennung des Bausteins */
    public static final String KENNUNG = "DBRA";
    /** Laenge des Bausteins */
    private static final int BAUSTEIN_LAENGE = 140;
    /** GAB-Werte fuer die Pruefungen DBRA074 bis DBRA080 */
    private final static String[] WERTE_DBRA074 = { "01", "03", "04", "06",
            "07", "08", "20", "22", "23", "28" };
    /**
     * Each array lists GAB values tied to certain Abgabegrund codes; pruefeGAB reports the
     * matching message when the value is listed and the reason does not fit.
     */
    private final static String[] WERTE_DBRA076 = { "09", "10", "24" };
    private final static String[] WERTE_DBRA078 = { "05", "11", "12" };
    private final static String[] WERTE_DBRA080 = { "19", "31", "32" };
    /**
     * KENNF values compared against kennzeichenFeststellung in pruefeFEBUMitStornoBezug and
     * pruefeGAB.
     */
    private final static String ANTRAG_VOLLSTAENDIG_ENTSPROCHEN = "1";
    private final static String ANTRAG_TEILWEISE_ENTSPROCHEN = "2";
    private final static String ANTRAG_NICHT_ENTSPROCHEN = "3";
    /** Erlaubte Kennzeichen in der kennzeichenFeststellung */
    private final static String GUELTIGE_KENNZEICHEN_FESTSTELLUNG = "123";
    /** Variablen um Abhaengigkeiten zwischen Feldern pruefen zu koennen */
    private String erstattungszeitraumVon;
    /**
     * Read by the FEBU check; null when BEB-U is non-numeric or all zeros.
     */
    private String beantragterErstattungsbetrag;
    /**
     * Read by the FEBU and GAB checks; null after a failed KENNF check, otherwise the raw
     * character.
     */
    private String kennzeichenFeststellung;
    /** referenz auf den uebergeordneten SatzDSRAPruefer */
    private SatzDSRAPruefer satzPruefer;
    /**
     * Scratch holder for the field being checked; every check overwrites it first, so its value
     * only means something within one check method.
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
        // A null flag is treated like true: the KENNF and AEZEIT checks and the F_068 rule run
        // only when it is FALSE.
        Boolean storno = satzPruefer.isStorno();
        pruefeKEFehler001();
        // EZEITVOM must precede EZEITBIS, and BEBU and KENNF must precede FEBU and GAB, because
        // each earlier call sets the field the later one compares against.
        pruefeEZEITVOMUndSetzeErstattungszeitraum();
        pruefeEZEITBIS();
        pruefeBEBUUndSetzeBeantragterErstattungsbetrag();
        pruefeKENNFUndSetzekennzeichenFeststellungMitStornoBezug(storno);
        pruefeFEBUMitStornoBezug(storno);
        pruefeGAB();
        pruefeAEZEITVOMMitStornoBezug(storno);
        pruefeAEZEITBISMitStornoBezug(storno);
    }

    private void pruefeAEZEITBISMitStornoBezug(Boolean storno)
            throws DatenlaengeNichtErwartetException {
        // AEZEITBIS is checked only for non-storno records; an all-zero value is the accepted
        // default and skips the date check, while any other digits must pass
        // istDatumLogischRichtig.
        wert = Utility.getSubstring(getSatz(), 49, 57);
        if (storno != null && !storno) {
            if (!Utility.bestehtNurAusDigits(wert)) {
                getRueckgabe().addRueckgabeMeldung(F_120);
                return; // Abbruch der Pruefungen dieses Feldes bei Fehler
            } else if (!Utility.bestehtNurAusZero(wert)) {
                if (!Utility.istDatumLogischRichtig(wert)) {
                    getRueckgabe().addRueckgabeMeldung(F_122);
                    return; // Abbruch bei Fehler
                }
            }
        }
    }

    private void pruefeAEZEITVOMMitStornoBezug(Boolean storno)
            throws DatenlaengeNichtErwartetException {
        // Same rules as AEZEITBIS for range 41–49, reporting F_110 or F_112.
        wert = Utility.getSubstring(getSatz(), 41, 49);
        if (storno != null && !storno) {
            if (!Utility.bestehtNurAusDigits(wert)) {
                getRueckgabe().addRueckgabeMeldung(F_110);
                return; // Abbruch der Pruefungen dieses Feldes bei Fehler
            } else if (!Utility.bestehtNurAusZero(wert)) {
                if (!Utility.istDatumLogischRichtig(wert)) {
                    getRueckgabe().addRueckgabeMeldung(F_112);
                    return; // Abbruch bei Fehler
                }
            }
        }
    }

    private void pruefeBEBUUndSetzeBeantragterErstattungsbetrag()
            throws DatenlaengeNichtErwartetException {
        // Both checks run independently; on either failure the stored amount becomes null so the
        // FEBU comparison with it is skipped, e.g. an all-zero amount passes the digit check but
        // triggers F_052.
        beantragterErstattungsbetrag = wert = Utility.getSubstring(getSatz(),
                20, 29);
        if (!Utility.bestehtNurAusDigits(wert)) {
            beantragterErstattungsbetrag = null;
            getRueckgabe().addRueckgabeMeldung(F_050);
        }
        if (Utility.bestehtNurAusZero(wert)) {
            beantragterErstattungsbetrag = null;
            getRueckgabe().addRueckgabeMeldung(F_052);
        }
    }

    private void pruefeEZEITBIS() throws DatenlaengeNichtErwartetException {
        wert = Utility.getSubstring(getSatz(), 12, 20);
        if (!Utility.bestehtNurAusDigits(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_040);
            return; // Abbruch der Pruefungen dieses Feldes bei Fehler
        } else if (!Utility.istDatumLogischRichtig(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_041);
            return;
        } else {
            // Both values passed the digit and date checks and share one width, so string order
            // equals numeric order, e.g. "20230105" sorts before "20230110"; a null start skips
            // F_042 instead of comparing against a bad value.
            if (erstattungszeitraumVon != null
                    && wert.compareTo(erstattungszeitraumVon) < 0) {
                getRueckgabe().addRueckgabeMeldung(F_042);
            }
        }
    }

    private void pruefeEZEITVOMUndSetzeErstattungszeitraum()
            throws DatenlaengeNichtErwartetException {
        erstattungszeitraumVon = wert = Utility.getSubstring(getSatz(), 4, 12);
        if (!Utility.bestehtNurAusDigits(wert)) {
            erstattungszeitraumVon = null;
            getRueckgabe().addRueckgabeMeldung(F_030);
            return; // Abbruch der Pruefungen dieses Feldes bei Fehler
        } else if (!Utility.istDatumLogischRichtig(wert)) {
            erstattungszeitraumVon = null;
            getRueckgabe().addRueckgabeMeldung(F_031);
            return;
        }
    }

    private void pruefeFEBUMitStornoBezug(Boolean storno)
            throws DatenlaengeNichtErwartetException {
        // FEB-U is compared with BEB-U as text, so both count as equal only with identical zero
        // padding.
        wert = Utility.getSubstring(getSatz(), 29, 38);
        if (!Utility.bestehtNurAusDigits(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_060);
            return; // Abbruch der Pruefungen dieses Feldes bei Fehler
        } else if (kennzeichenFeststellung != null) {
            // KENNF 1 requires FEB-U equal to BEB-U, KENNF 3 requires all zeros, and KENNF 2
            // requires them to differ, the last enforced only for non-storno records.
            if (kennzeichenFeststellung.equals(ANTRAG_VOLLSTAENDIG_ENTSPROCHEN)) {
                if ((beantragterErstattungsbetrag != null)
                        && (!wert.equals(beantragterErstattungsbetrag))) {
                    getRueckgabe().addRueckgabeMeldung(F_064);
                }
            } else if (kennzeichenFeststellung.equals(ANTRAG_NICHT_ENTSPROCHEN)) {
                if (!Utility.bestehtNurAusZero(wert)) {
                    getRueckgabe().addRueckgabeMeldung(F_066);
                }
            } else if (kennzeichenFeststellung
                    .equals(ANTRAG_TEILWEISE_ENTSPROCHEN)) {
                if ((beantragterErstattungsbetrag != null)
                        && (wert.equals(beantragterErstattungsbetrag))) {
                    if (storno != null) {
                        if (!storno) {
                            getRueckgabe().addRueckgabeMeldung(F_068);
                        }
                    }
                }
            }
        }
    }

    private void pruefeGAB() throws DatenlaengeNichtErwartetException {
        wert = Utility.getSubstring(getSatz(), 38, 40);
        // Unlike the date fields, GAB does not stop at the first error, so F_070 and F_072 can
        // both be reported and the later rules still test the raw text.
        if (!Utility.bestehtNurAusDigits(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_070);
        }
        if (!Utility.istZwischen(wert, "00", "32")) {
            getRueckgabe().addRueckgabeMeldung(F_072);
        }
        //GD
        String abgabegrund = satzPruefer.getAbgabegrund();
        if ((abgabegrund != null)
                && (ABGABEGRUND_ARBEITSUNFAEHIGKEIT.equals(abgabegrund)
                        || ABGABEGRUND_BESCHAEFTIGUNGSVERBOT
                                .equals(abgabegrund) || ABGABEGRUND_MUTTERSCHAFT
                            .equals(abgabegrund))) {
            // Pruefen der GAB-Werte je Abgabegrund
            if ((Utility.istImStringArray(wert, WERTE_DBRA074) && (Utility
                    .sindUngleich(abgabegrund, ABGABEGRUND_ARBEITSUNFAEHIGKEIT,
                            true)))) {
                getRueckgabe().addRueckgabeMeldung(F_074);
            }
            if (Utility.istImStringArray(wert, WERTE_DBRA076)
                    && Utility.sindUngleich(abgabegrund,
                            ABGABEGRUND_MUTTERSCHAFT, true)) {
                getRueckgabe().addRueckgabeMeldung(F_076);
            }
            // This set is rejected only when GD is 03, which among the three admitted reasons
            // leaves 01 and 02 allowed, e.g. GAB "11" with GD "03" adds F_078.
            if (Utility.istImStringArray(wert, WERTE_DBRA078)
                    && Utility.sindGleich(abgabegrund,
                            ABGABEGRUND_MUTTERSCHAFT, true)) {
                getRueckgabe().addRueckgabeMeldung(F_078);
            }
            if (Utility.istImStringArray(wert, WERTE_DBRA080)
                    && Utility.sindUngleich(abgabegrund,
                            ABGABEGRUND_BESCHAEFTIGUNGSVERBOT, true)) {
                getRueckgabe().addRueckgabeMeldung(F_080);
            }
        }
        // With KENNF 1 only the all-zero default is allowed in GAB; a null kennzeichenFeststellung
        // skips this rule.
        if ((kennzeichenFeststellung != null)
                && (kennzeichenFeststellung
                        .equals(ANTRAG_VOLLSTAENDIG_ENTSPROCHEN))
                && !Utility.bestehtNurAusZero(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_082);
        }
    }

    private void pruefeKEFehler001() throws DatenlaengeNichtErwartetException {
        wert = Utility.getSubstring(getSatz(), 0, 4);
        // A mismatch is reported but the remaining fields are still checked.
        if (!getKennung().equals(wert)) {
            getRueckgabe().addRueckgabeMeldung(F_001);
        }
    }

    private void pruefeKENNFUndSetzekennzeichenFeststellungMitStornoBezug(
            Boolean storno) throws DatenlaengeNichtErwartetException {
        // KENNF is validated only when storno is FALSE; otherwise the raw character stays stored
        // and still drives the FEBU and GAB rules. Example: "4" is numeric but not in "123",
        // giving F_102 and null.
        kennzeichenFeststellung = wert = Utility.getSubstring(getSatz(), 40, 41);
        if (storno != null && !storno) {
            if (!Utility.bestehtNurAusDigits(wert)) {
                kennzeichenFeststellung = null;
                getRueckgabe().addRueckgabeMeldung(F_100);
                return; // Abbruch der Pruefungen dieses Feldes bei Fehler
            } else if (!Utility.istImString(wert.charAt(0),
                    GUELTIGE_KENNZEICHEN_FESTSTELLUNG)) {
                kennzeichenFeststellung = null;
                getRueckgabe().addRueckgabeMeldung(F_102);
                return;
            }
        }
    }

    /**
     * Setzt den uebergeordneten Satzpruefer
     * 
     * @param satzPruefer uebergeordneter SatzDSRAPruefer
     */
    public void setSatzPruefer(SatzDSRAPruefer satzPruefer) {
        // The reference supplies both the storno flag and the Abgabegrund read during pruefe.
        this.satzPruefer = satzPruefer;
    }

}
