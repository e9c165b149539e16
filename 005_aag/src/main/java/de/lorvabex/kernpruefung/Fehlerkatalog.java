package de.lorvabex.kernpruefung;

/**
 * Basis der Fehlerkataloge. Ein Katalog nennt das Resource-Bundle, das seine Fehlertexte haelt.
 */
public abstract class Fehlerkatalog {

	protected Fehlerkatalog() {
	}

	/**
	 * Liefert den Namen des Resource-Bundles mit den Fehlertexten.
	 */
	protected abstract String getResourceBundleName();
}
