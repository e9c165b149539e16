package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.Fehlerkatalog;

/**
 * Fehlerkatalog für die AAG-Prüfungen. Die Fehlertexte werden aus dem Resource-Bundle "fehlerkatalogAAG" geladen.
 */
public class FehlerkatalogAAG extends Fehlerkatalog {

	/**
	 * Name des Resource-Bundles dieses Fehlerkatalogs.
	 */
	private final String FEHLERKATALOG_RESOURCE_BUNDLE_NAME = "fehlerkatalogAAG";
	
	/**
	 * Hält eine interne Referenz zur Singleton-Instanz des Fehlerkatalogs. Wird beim ersten Aufruf von
	 * {@link #getInstance()} gesetzt.
	 */
	public static Fehlerkatalog fehlerkatalog = null;

	/**
	 * Liefert die einzige Instanz des Fehlerkatalogs.
	 * 
	 * @return Fehlerkatalogobjekt
	 */
	public static Fehlerkatalog getInstance() {
		// The instance is created on the first call, and later calls return that same object.
		if (fehlerkatalog == null) {
			fehlerkatalog = new FehlerkatalogAAG();
		}
		return fehlerkatalog;
	}

	/**
	 * Gibt den Namen des Resource-Bundles dieses Fehlerkatalogs zurück.
	 * 
	 * @see #FEHLERKATALOG_RESOURCE_BUNDLE_NAME
	 */
	@Override
	protected String getResourceBundleName() {
		// This is the resource bundle name used for the AAG texts.
		return FEHLERKATALOG_RESOURCE_BUNDLE_NAME;
	}

}
