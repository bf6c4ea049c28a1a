// Stand-in for Minecraft 1.20.1's EntityAttributeInstance (class_1324): its value is the base plus
// its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
	private final double baseValue;
	private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

	public class_1324(double baseValue) {
		this.baseValue = baseValue;
	}

	/** removeModifier */
	public void method_6200(UUID id) {
		modifiers.remove(id);
	}

	/** addTemporaryModifier: as in the game, a second modifier with the same id is refused */
	public void method_26837(class_1322 modifier) {
		if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	public double getValue() {
		double value = baseValue;
		for (class_1322 modifier : modifiers.values()) {
			value += modifier.getValue();
		}
		return value;
	}
}
