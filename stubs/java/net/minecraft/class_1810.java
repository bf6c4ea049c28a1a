// Stand-in for Minecraft 1.20.1's PickaxeItem (class_1810).
package net.minecraft;

public class class_1810 extends class_1766 {
	public class_1810(String name, int maxDamage, double attackDamage, float miningSpeed) {
		super(name, maxDamage, attackDamage, miningSpeed);
	}
}
