// Stand-in for Minecraft 1.20.1's MiningToolItem (class_1766): a tool with its own mining speed.
package net.minecraft;

public class class_1766 extends class_1792 {
	private final float miningSpeed;

	public class_1766(String name, int maxDamage, double attackDamage, float miningSpeed) {
		super(name, maxDamage, attackDamage);
		this.miningSpeed = miningSpeed;
	}

	/** getMiningSpeedMultiplier: the stand-in has no block tags, so every block mines at the tool's speed */
	public float method_7865(class_1799 stack, class_2680 state) {
		return miningSpeed;
	}
}
