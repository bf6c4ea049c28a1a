// Stand-in for Minecraft 1.20.1's ShovelItem (class_1821).
package net.minecraft;

public class class_1821 extends class_1766 {
	public class_1821(String name, int maxDamage, double attackDamage, float miningSpeed) {
		super(name, maxDamage, attackDamage, miningSpeed);
	}
}
