// Stand-in for Minecraft 1.20.1's Item (class_1792): a name, a max damage (0: not damageable) and
// the attack damage it gives in the main hand.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

public class class_1792 {
	private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf");

	private final String name;
	private final int maxDamage;
	private final double attackDamage;

	public class_1792(String name, int maxDamage) {
		this(name, maxDamage, 0.0);
	}

	protected class_1792(String name, int maxDamage, double attackDamage) {
		this.name = name;
		this.maxDamage = maxDamage;
		this.attackDamage = attackDamage;
	}

	/** getName */
	public class_2561 method_7848() {
		return class_2561.method_43470(name);
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	/**
	 * Always common here; the game's Item takes its rarity from its settings and raises it for an
	 * enchanted stack.
	 */
	public class_1814 getRarity() {
		return class_1814.field_8906;
	}

	public Multimap<class_1320, class_1322> getAttributeModifiers(class_1304 slot) {
		if (slot == class_1304.field_6173 && attackDamage > 0.0) {
			return ImmutableMultimap.of(class_5134.field_23721,
				new class_1322(ATTACK_DAMAGE_MODIFIER_ID, "Weapon modifier", attackDamage, class_1322.class_1323.field_6328));
		}
		return ImmutableMultimap.of();
	}

	@Override
	public String toString() {
		return name;
	}
}
