package de.lorvabex.kernpruefung;

/**
 * Ein Feld sollte gelesen werden, das ausserhalb des Satzes liegt: der Satz ist zu kurz.
 */
public class DatenlaengeNichtErwartetException extends Exception {

	private static final long serialVersionUID = 1L;

	public DatenlaengeNichtErwartetException(String meldung) {
		super(meldung);
	}
}
