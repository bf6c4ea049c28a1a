// Stand-in for Minecraft 1.20.1's EntityAttributes (class_5134).
package net.minecraft;

public final class class_5134 {
	/**
	 * No value bounds, unlike the game's.
	 */
	public static final class_1320 field_23721 = new class_1320("Attack Damage", 2.0);
	public static final class_1320 field_23724 = new class_1320("Armor", 0.0);
	public static final class_1320 field_23725 = new class_1320("Armor Toughness", 0.0);

	private class_5134() {
	}
}
