// Stand-in for Minecraft 1.20.1's EntityAttributeModifier (class_1322). Addition is the only
// operation the stand-in has.
package net.minecraft;

import java.util.UUID;

public class class_1322 {
	private final UUID id;
	private final String name;
	private final double value;

	public class_1322(UUID id, String name, double value, class_1323 operation) {
		this.id = id;
		this.name = name;
		this.value = value;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public double getValue() {
		return value;
	}

	public enum class_1323 {
		field_6328
	}
}
