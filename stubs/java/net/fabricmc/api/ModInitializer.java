// Stand-in for Fabric Loader's API (not served by Maven Central): the "main" entrypoint type.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}
