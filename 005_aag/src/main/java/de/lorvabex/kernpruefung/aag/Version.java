/*
 * Reports fixed identification values for the AAG check module, namely project name, dependencies,
 * compatibility index and version string, through the KernpruefungVersion interface, from one
 * shared instance.
 */
package de.lorvabex.kernpruefung.aag;

import de.lorvabex.kernpruefung.KernpruefungVersion;

public class Version implements KernpruefungVersion {

	private static final long serialVersionUID = 1553163208621512774L;
	private static Version current;
	private static long compatibilityIndex = 15;
	private static String externalDependancies = "JDK 1.8";
	private static String internalDependancies = "Kernpruefung1.5";
	private static String project = "KernpruefungAAG";

	/**
	 * Creates the instance on the first call. Later calls return the same object, since the
	 * constructor is private.
	 */
	public static Version getInstance(){
		if (current==null) {
			current = new Version();
		}
		return current;
	}

	private Version() {}

	@Override
	public long getCompatibilityIndex() {
		return compatibilityIndex;
	}

	@Override
	public String getExternalDependancies() {
		return externalDependancies;
	}

	@Override
	public String getInternalDependancies() {
		return internalDependancies;
	}

	@Override
	public String getProject() {
		return project;
	}

	@Override
	public String getVersion() {
		return "02.01.00.00";
	}

}
