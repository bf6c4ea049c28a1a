// Stand-in for Minecraft 1.20.1's Entity (class_1297): an entity in a world.
package net.minecraft;

public abstract class class_1297 {
	private final class_1937 world;

	protected class_1297(class_1937 world) {
		this.world = world;
	}

	/** getWorld */
	public class_1937 method_37908() {
		return world;
	}

	/** damage: a plain entity takes none */
	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}
}
