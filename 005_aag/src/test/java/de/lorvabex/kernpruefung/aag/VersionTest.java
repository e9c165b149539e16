/*
 * Checks that the Version singleton reports this module's project name and version string.
 */
package de.lorvabex.kernpruefung.aag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VersionTest {

    @Test
    void versionDesModuls() {
        assertEquals("KernpruefungAAG", Version.getInstance().getProject());
        assertEquals("02.01.00.00", Version.getInstance().getVersion());
    }
}
