package de.lorvabex.kernpruefung;

/**
 * Der Satz wird insgesamt abgewiesen; die Meldung dazu ist schon in der Rueckgabe. Die Pruefung
 * endet.
 */
public class TotalabweisungException extends Exception {

	private static final long serialVersionUID = 1L;

	public TotalabweisungException() {
		super();
	}
}
