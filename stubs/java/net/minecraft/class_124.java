// Stand-in for Minecraft 1.20.1's Formatting (class_124): the colors the mod uses.
package net.minecraft;

public enum class_124 {
	field_1077("dark_green"),
	field_1080("gray"),
	field_1063("dark_gray"),
	field_1078("blue"),
	field_1060("green"),
	field_1075("aqua"),
	field_1076("light_purple"),
	field_1054("yellow"),
	field_1068("white"),
	field_1065("gold");

	private final String name;

	class_124(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
