// Stand-in for Minecraft 1.20.1's PassiveEntity (class_1296): an animal.
package net.minecraft;

public class class_1296 extends class_1309 {
	public class_1296(class_1937 world) {
		super(world);
	}
}
