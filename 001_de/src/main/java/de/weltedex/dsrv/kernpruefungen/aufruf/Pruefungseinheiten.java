package de.weltedex.dsrv.kernpruefungen.aufruf;

import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.AbstractFeldpruefung;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungFamilienname;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungFamiliennamePruefungseinheitRefEnum;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsname;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsnamePruefungseinheitRefEnum;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsort;
import de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen.FeldpruefungGeburtsortPruefungseinheitRefEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Die Prüfungseinheiten (P_01 …) der Feldprüfungen Familienname, Geburtsname und Geburtsort, wie
 * ihre PruefungseinheitRefEnums sie beschreiben.
 */
final class Pruefungseinheiten {

    /** Ein "+" allein steht für einen fehlenden Namen. */
    private static final String PLUS = "+";

    /** Zeichen außer Buchstaben und Ziffern, die in Familien- und Geburtsnamen stehen dürfen. */
    private static final String SONDERZEICHEN_NAME = " -.'+";

    /** Zeichen außer Buchstaben und Ziffern, die in einem Geburtsort stehen dürfen. */
    private static final String SONDERZEICHEN_ORT = " -.'/()";

    /** Zeichen außer Buchstaben und Ziffern, auf die ein Geburtsort enden darf. */
    private static final String SONDERZEICHEN_ORT_ENDE = ".)";

    /**
     * Werte, die einen unbekannten Geburtsort umschreiben (P_06_FiktiverWert), klein geschrieben.
     * Eine amtliche Liste liegt nicht vor; die Einträge sind die gängigen Umschreibungen.
     */
    private static final List<String> FIKTIVE_ORTE =
            List.of("unbekannt", "nicht bekannt", "keine angabe", "ohne angabe", "xxx");

    private Pruefungseinheiten() {
    }

    /** Der Pfad des geprüften Feldes aus dem XInclude der Feldprüfung. */
    static String xpath(AbstractFeldpruefung feldpruefung) {
        if (feldpruefung instanceof FeldpruefungFamilienname) {
            return ((FeldpruefungFamilienname) feldpruefung).getXInclude().getXpath();
        }
        if (feldpruefung instanceof FeldpruefungGeburtsname) {
            return ((FeldpruefungGeburtsname) feldpruefung).getXInclude().getXpath();
        }
        if (feldpruefung instanceof FeldpruefungGeburtsort) {
            return ((FeldpruefungGeburtsort) feldpruefung).getXInclude().getXpath();
        }
        throw new IllegalArgumentException(feldpruefung.getClass().getName());
    }

    /** Alle Einheiten des Feldes (ihre Literale), in der Reihenfolge ihres Enums. */
    static List<String> alle(AbstractFeldpruefung feldpruefung) {
        List<String> einheiten = new ArrayList<>();
        if (feldpruefung instanceof FeldpruefungFamilienname) {
            for (FeldpruefungFamiliennamePruefungseinheitRefEnum e : FeldpruefungFamiliennamePruefungseinheitRefEnum.values()) {
                einheiten.add(e.value());
            }
        } else if (feldpruefung instanceof FeldpruefungGeburtsname) {
            for (FeldpruefungGeburtsnamePruefungseinheitRefEnum e : FeldpruefungGeburtsnamePruefungseinheitRefEnum.values()) {
                einheiten.add(e.value());
            }
        } else if (feldpruefung instanceof FeldpruefungGeburtsort) {
            for (FeldpruefungGeburtsortPruefungseinheitRefEnum e : FeldpruefungGeburtsortPruefungseinheitRefEnum.values()) {
                einheiten.add(e.value());
            }
        } else {
            throw new IllegalArgumentException(feldpruefung.getClass().getName());
        }
        return einheiten;
    }

    /**
     * Ob der Wert die Einheit (ihr Literal) verletzt. Ein Literal, das das Enum des Feldes nicht
     * kennt, wirft IllegalArgumentException. Die Variable "Vorname" braucht Geburtsname P_10.
     */
    static boolean verletzt(AbstractFeldpruefung feldpruefung, String einheit, String wert, Map<String, String> variablen) {
        if (feldpruefung instanceof FeldpruefungFamilienname) {
            return name(FeldpruefungFamiliennamePruefungseinheitRefEnum.fromValue(einheit).value(), wert, null);
        }
        if (feldpruefung instanceof FeldpruefungGeburtsname) {
            return name(FeldpruefungGeburtsnamePruefungseinheitRefEnum.fromValue(einheit).value(), wert, variablen.get("Vorname"));
        }
        if (feldpruefung instanceof FeldpruefungGeburtsort) {
            return geburtsort(FeldpruefungGeburtsortPruefungseinheitRefEnum.fromValue(einheit), wert);
        }
        throw new IllegalArgumentException(feldpruefung.getClass().getName());
    }

    // Familienname and Geburtsname share their units; only P_04 is spelled differently, and P_10
    // exists for Geburtsname alone.
    private static boolean name(String einheit, String wert, String vorname) {
        if (einheit.equals("P_10_PlusInVornameUndGeburtsname")) {
            return wert.contains(PLUS) && vorname != null && vorname.contains(PLUS);
        }
        // The placeholder "+" passes every other unit: P_08 allows it, and its position and
        // letter rules are meant for a name that is given.
        if (wert.equals(PLUS)) {
            return false;
        }
        switch (einheit) {
        case "P_01_MehrfAufeinanderSonderzeichen":
            return zweiAufeinander(wert, Pruefungseinheiten::istSonderzeichen);
        case "P_02_DreiAnfangsbuchstaben":
            return dreiGleicheAnfangsbuchstaben(wert);
        case "P_03_VorBindestrichLeerzeichen":
            return wert.contains(" -");
        case "P_03_NachBindestrichLeerzeichen":
            return wert.contains("- ");
        case "P_04_UnzulaessigesZeichen":
        case "P_04_UnzulaessigeZeichen":
            return unzulaessigesZeichen(wert, SONDERZEICHEN_NAME);
        case "P_05_ZiffernAufeinanderfolgend":
            return zweiAufeinander(wert, Pruefungseinheiten::istZiffer);
        case "P_06_UnzulaessigesZeichenVorZiffer":
            return unzulaessigesZeichenVorZiffer(wert);
        case "P_07_UnzulaessigesZeichenAnfang":
            return !beginntMitBuchstabe(wert);
        case "P_07_UnzulaessigesZeichenAnfangSz":
            // ß is a letter but begins no name.
            return !beginntMitBuchstabe(wert) || wert.charAt(0) == 'ß';
        case "P_08_PlusNichtNurAufErsterStelle":
            return wert.contains(PLUS);
        case "P_09_UnzulaessigesZeichenEnde":
            return unzulaessigesZeichenEnde(wert, "");
        default:
            throw new IllegalArgumentException(einheit);
        }
    }

    private static boolean geburtsort(FeldpruefungGeburtsortPruefungseinheitRefEnum einheit, String wert) {
        switch (einheit) {
        case P_01_MEHRF_AUFEINANDER_SONDERZEICHEN:
            return zweiAufeinander(wert, Pruefungseinheiten::istSonderzeichen);
        case P_02_DREI_ANFANGSBUCHSTABEN:
            return dreiGleicheAnfangsbuchstaben(wert);
        case P_03_UNZULAESSIGE_ZEICHEN:
            return unzulaessigesZeichen(wert, SONDERZEICHEN_ORT);
        case P_04_UNZULAESSIGES_ZEICHEN_BEGINN:
            return !beginntMitBuchstabe(wert);
        case P_05_KEINE_ZWEI_BUCHSTABEN:
            return wert.codePoints().filter(Character::isLetter).count() < 2;
        case P_06_FIKTIVER_WERT:
            return FIKTIVE_ORTE.contains(wert.trim().toLowerCase(Locale.GERMAN));
        case P_07_UNZULAESSIGES_ZEICHEN_ENDE:
            return unzulaessigesZeichenEnde(wert, SONDERZEICHEN_ORT_ENDE);
        default:
            throw new IllegalArgumentException(einheit.value());
        }
    }

    private static boolean istZiffer(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean istBuchstabeOderZiffer(char c) {
        return Character.isLetter(c) || istZiffer(c);
    }

    /** Ein Sonderzeichen ist weder Buchstabe noch Ziffer noch Leerzeichen. */
    private static boolean istSonderzeichen(char c) {
        return !istBuchstabeOderZiffer(c) && c != ' ';
    }

    /** Zwei Zeichen der Art direkt hintereinander. */
    private static boolean zweiAufeinander(String wert, Predicate<Character> art) {
        for (int i = 1; i < wert.length(); i++) {
            if (art.test(wert.charAt(i - 1)) && art.test(wert.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drei gleiche Buchstaben am Anfang (P_02). The enum's "weniger als drei Buchstaben am Anfang"
     * is read as what is allowed: fewer than three equal letters. Read as "not three letters at
     * the start", P_02 would take in every fault of P_07 (and of Geburtsort's P_04 and P_05),
     * which the enums list as units of their own.
     */
    private static boolean dreiGleicheAnfangsbuchstaben(String wert) {
        if (wert.length() < 3 || !Character.isLetter(wert.charAt(0))) {
            return false;
        }
        char erster = Character.toLowerCase(wert.charAt(0));
        return Character.toLowerCase(wert.charAt(1)) == erster && Character.toLowerCase(wert.charAt(2)) == erster;
    }

    /** Ein Zeichen, das weder Buchstabe noch Ziffer noch eines der erlaubten Zeichen ist. */
    private static boolean unzulaessigesZeichen(String wert, String sonderzeichen) {
        for (int i = 0; i < wert.length(); i++) {
            char c = wert.charAt(i);
            if (!istBuchstabeOderZiffer(c) && sonderzeichen.indexOf(c) < 0) {
                return true;
            }
        }
        return false;
    }

    /** Vor einer Ziffer steht weder ein Leerzeichen noch eine Ziffer. */
    private static boolean unzulaessigesZeichenVorZiffer(String wert) {
        for (int i = 1; i < wert.length(); i++) {
            char davor = wert.charAt(i - 1);
            if (istZiffer(wert.charAt(i)) && davor != ' ' && !istZiffer(davor)) {
                return true;
            }
        }
        return false;
    }

    private static boolean beginntMitBuchstabe(String wert) {
        return !wert.isEmpty() && Character.isLetter(wert.charAt(0));
    }

    /** Das letzte Zeichen ist weder Buchstabe noch Ziffer noch eines der erlaubten Endzeichen. */
    private static boolean unzulaessigesZeichenEnde(String wert, String endzeichen) {
        if (wert.isEmpty()) {
            return true;
        }
        char c = wert.charAt(wert.length() - 1);
        return !istBuchstabeOderZiffer(c) && endzeichen.indexOf(c) < 0;
    }
}
