package net.fabricmc.api;

/** Stand-in for Fabric Loader's entrypoint interface (Fabric Loader is not on Maven Central). */
public interface ModInitializer {
	void onInitialize();
}
