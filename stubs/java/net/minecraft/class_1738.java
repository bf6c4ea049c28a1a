// Stand-in for Minecraft 1.20.1's ArmorItem (class_1738): armor and toughness for its own slot.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

public class class_1738 extends class_1792 {
	/**
	 * A single id serves every slot here, while the game's ArmorItem keeps one per slot and can
	 * also add knockback resistance.
	 */
	private static final UUID ARMOR_MODIFIER_ID = UUID.fromString("9f3d476d-c118-4544-8365-64846904b48e");

	private final class_1304 slot;
	private final int protection;
	private final float toughness;

	public class_1738(String name, int maxDamage, class_1304 slot, int protection, float toughness) {
		super(name, maxDamage);
		this.slot = slot;
		this.protection = protection;
		this.toughness = toughness;
	}

	/** getProtection */
	public int method_7687() {
		return protection;
	}

	/** getSlotType */
	public class_1304 method_7685() {
		return slot;
	}

	@Override
	public Multimap<class_1320, class_1322> getAttributeModifiers(class_1304 slot) {
		if (slot != this.slot) {
			return ImmutableMultimap.of();
		}
		ImmutableMultimap.Builder<class_1320, class_1322> modifiers = ImmutableMultimap.builder();
		modifiers.put(class_5134.field_23724, new class_1322(ARMOR_MODIFIER_ID, "Armor modifier", protection, class_1322.class_1323.field_6328));
		if (toughness > 0.0f) {
			modifiers.put(class_5134.field_23725, new class_1322(ARMOR_MODIFIER_ID, "Armor toughness", toughness, class_1322.class_1323.field_6328));
		}
		return modifiers.build();
	}
}
