// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): health, a main hand, and the attack
// damage and armor attributes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	private final Map<class_1320, class_1324> attributes = new HashMap<>();
	private class_1799 mainHandStack = class_1799.field_8037;
	private float health = 20.0f;

	public class_1309(class_1937 world) {
		super(world);
		for (class_1320 attribute : new class_1320[] {class_5134.field_23721, class_5134.field_23724}) {
			attributes.put(attribute, new class_1324(attribute.getDefaultValue()));
		}
	}

	/** getMainHandStack */
	public class_1799 method_6047() {
		return mainHandStack;
	}

	public void setMainHandStack(class_1799 stack) {
		this.mainHandStack = stack;
	}

	/** getAttributeInstance: null for an attribute the entity does not have */
	public class_1324 method_5996(class_1320 attribute) {
		return attributes.get(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = health;
	}

	/** damage: not applied on a client world or to a dead entity; else the health drops by the amount */
	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (method_37908().field_9236 || health <= 0.0f) {
			return false;
		}
		health = Math.max(0.0f, health - amount);
		return true;
	}
}
