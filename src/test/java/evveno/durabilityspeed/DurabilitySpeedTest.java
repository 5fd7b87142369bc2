/*
 * Runs the initializer twice against the same config path: first with no file, expecting the
 * written defaults to be loaded, then after overwriting the file, expecting the edited values
 * rather than the defaults.
 */
package evveno.durabilityspeed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Runs in target/, so config/durabilityspeed.json lands there. */
class DurabilitySpeedTest {
	@Test
	void writesDefaultsOnFirstStartThenLoadsEditedFile() throws Exception {
		Path path = Path.of("config", "durabilityspeed.json");
		// Deleting first forces the branch that writes the defaults, whatever an earlier run left
		// behind.
		Files.deleteIfExists(path);
		new DurabilitySpeed().onInitialize();
		assertTrue(Files.exists(path));
		assertTrue(DurabilitySpeed.config.modEnabled);
		assertEquals(2.0F, DurabilitySpeed.config.maximumSpeed);
		assertEquals(0.5F, DurabilitySpeed.config.minimumSpeed);

		Files.writeString(path, "{\"modEnabled\": false, \"maximumSpeed\": 3.0, \"minimumSpeed\": 0.25}");
		new DurabilitySpeed().onInitialize();
		assertFalse(DurabilitySpeed.config.modEnabled);
		assertEquals(3.0F, DurabilitySpeed.config.maximumSpeed);
		assertEquals(0.25F, DurabilitySpeed.config.minimumSpeed);
	}
}
