package evveno.durabilityspeed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;

/**
 * The mod's entrypoint: loads the settings that every mixin reads from config/durabilityspeed.json
 * in the game's folder, writing the defaults there first when the file is missing.
 */
public class DurabilitySpeed implements ModInitializer {
	public static DurabilityModConfig config;

	@Override
	public void onInitialize() {
		// The path is relative, so the file lands in whatever folder the process runs from.
		Path path = Path.of("config", "durabilityspeed.json");
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		try {
			if (Files.notExists(path)) {
				Files.createDirectories(path.getParent());
				// Defaults are written only when no file exists. An existing file is never
				// overwritten, even if it is empty or partial.
				Files.writeString(path, gson.toJson(new DurabilityModConfig(true, 2.0F, 0.5F)));
			}
			// An empty file makes Gson return null, which leaves config null.
			config = gson.fromJson(Files.readString(path), DurabilityModConfig.class);
		} catch (IOException e) {
			// Without a readable or writable file, initialization fails instead of leaving config
			// unset.
			throw new UncheckedIOException(e);
		}
	}
}
