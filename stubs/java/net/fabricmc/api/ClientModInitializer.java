// Stand-in for Fabric Loader's API (not served by Maven Central): the "client" entrypoint type.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
