// Stand-in for Minecraft 1.20.1's EquipmentSlot (class_1304), with each slot's tooltip heading.
package net.minecraft;

public enum class_1304 {
	field_6173("When in Main Hand:"),
	field_6166("When on Feet:"),
	field_6172("When on Legs:"),
	field_6174("When on Body:"),
	field_6169("When on Head:");

	final String tooltipHeading;

	class_1304(String tooltipHeading) {
		this.tooltipHeading = tooltipHeading;
	}
}
