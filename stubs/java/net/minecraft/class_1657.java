// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657): a living entity with an inventory.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();

	public class_1657(class_1937 world) {
		super(world);
	}

	/** getInventory */
	public class_1661 method_31548() {
		return inventory;
	}

	/** tick: the stand-in's player has nothing of its own to update */
	public void method_5773() {
	}
}
