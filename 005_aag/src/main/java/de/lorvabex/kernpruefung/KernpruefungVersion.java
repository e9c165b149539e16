/*
 * Version data of a check module: project, version, a numeric compatibility index and internal and
 * external dependencies, all serializable.
 */
package de.lorvabex.kernpruefung;

import java.io.Serializable;

/**
 * Versionsangaben eines Kernpruefungs-Moduls.
 */
public interface KernpruefungVersion extends Serializable {

	long getCompatibilityIndex();

	String getExternalDependancies();

	String getInternalDependancies();

	String getProject();

	String getVersion();
}
