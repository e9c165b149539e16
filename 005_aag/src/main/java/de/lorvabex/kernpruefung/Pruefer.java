package de.lorvabex.kernpruefung;

import java.util.Calendar;

/**
 * Basis aller Satz- und Bausteinpruefer. Ein Pruefer haelt den zu pruefenden Satz (fester Laenge),
 * die Rueckgabe, in die er seine Meldungen schreibt, den Vorlaufsatz und das Verarbeitungsdatum.
 * Ein Satz <code>null</code> bedeutet: kein Baustein zugeordnet.
 */
public abstract class Pruefer {

	private String satz;
	private Rueckgabe rueckgabe;
	private Vorlaufsatz vorlaufsatz;
	private Calendar verarbeitungsdatum;

	/**
	 * Liefert zur konkreten Auspraegung des Pruefers den Fehlerkatalog.
	 */
	protected abstract Fehlerkatalog getFehlerkatalog();

	/**
	 * Liefert die Kennung (die ersten vier Zeichen) des Satzes oder Bausteins.
	 */
	public abstract String getKennung();

	/**
	 * Liefert die festgelegte Laenge des Satzes oder Bausteins.
	 */
	public abstract int getLaenge();

	/**
	 * Fuehrt alle Pruefungen aus und schreibt jede Meldung in die Rueckgabe.
	 * 
	 * @throws DatenlaengeNichtErwartetException
	 *             ein Feld liegt ausserhalb des Satzes
	 */
	public abstract void pruefe() throws DatenlaengeNichtErwartetException;

	public String getSatz() {
		return satz;
	}

	public void setSatz(String satz) {
		this.satz = satz;
	}

	public Rueckgabe getRueckgabe() {
		return rueckgabe;
	}

	public void setRueckgabe(Rueckgabe rueckgabe) {
		this.rueckgabe = rueckgabe;
	}

	public Vorlaufsatz getVorlaufsatz() {
		return vorlaufsatz;
	}

	public void setVorlaufsatz(Vorlaufsatz vorlaufsatz) {
		this.vorlaufsatz = vorlaufsatz;
	}

	public Calendar getVerarbeitungsdatum() {
		return verarbeitungsdatum;
	}

	/**
	 * @param verarbeitungsdatum
	 *            das Verarbeitungsdatum, ohne Uhrzeit (00:00)
	 */
	public void setVerarbeitungsdatum(Calendar verarbeitungsdatum) {
		this.verarbeitungsdatum = verarbeitungsdatum;
	}
}
