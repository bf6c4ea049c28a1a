// Stand-in for Minecraft 1.20.1's AxeItem (class_1743).
package net.minecraft;

public class class_1743 extends class_1766 {
	public class_1743(String name, int maxDamage, double attackDamage, float miningSpeed) {
		super(name, maxDamage, attackDamage, miningSpeed);
	}
}
