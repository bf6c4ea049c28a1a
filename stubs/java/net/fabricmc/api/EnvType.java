// Stand-in for Fabric Loader's API (not served by Maven Central): the side the game runs on.
package net.fabricmc.api;

public enum EnvType {
	CLIENT,
	SERVER
}
