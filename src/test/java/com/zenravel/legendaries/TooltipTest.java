/*
 * Compares the text of method_7950's lines, looking only at the tail where legendary lines follow
 * the item's own. Shift is a static flag set through class_437, so it is cleared after every test;
 * with it down the tail becomes a details block.
 */
package com.zenravel.legendaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5250;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TooltipTest {
	private static List<class_2561> tooltip(class_1799 stack) {
		return stack.method_7950(null, class_1836.BASIC);
	}

	private static List<String> strings(List<class_2561> lines) {
		return lines.stream().map(class_2561::getString).toList();
	}

	@AfterEach
	void releaseShift() {
		// Left down, shift would change the tooltip the next test reads.
		class_437.setShiftDown(false);
	}

	@Test
	void activatedItemsShowTheirProgressAndDetailsWithShift() {
		class_1799 sword = TestItems.activated(TestItems.SWORD, data -> {
			data.addExperience(104);
			data.getStatBonuses().increaseDamage();
			data.getStatBonuses().increaseDurability();
		});
		List<String> summary = List.of("", "Rarity: Common", "Minor Level: 10", "Major Level: 1", "Experience: 4/11",
			"", "Stat Bonuses:", "  Damage: +1", "  Durability: +1", "", "Hold SHIFT for details");
		List<String> lines = strings(tooltip(sword));
		assertEquals(summary, lines.subList(lines.size() - summary.size(), lines.size()));

		class_437.setShiftDown(true);
		List<String> details = List.of("", "Detailed Information:", "Stats Increased: 2 times", "Total Experience: 104",
			"Next Rarity (Uncommon): Major Level 5");
		lines = strings(tooltip(sword));
		// Stats Increased counts those two increases, and the next rarity is named with the major
		// level it needs, 5.
		assertEquals(details, lines.subList(lines.size() - details.size(), lines.size()));
		List<String> epic = strings(tooltip(TestItems.activated(TestItems.SWORD, data -> data.setMajorLevel(15))));
		// At major level 15 the last line says the top rarity is reached instead of naming a next
		// one.
		assertEquals("Max Rarity Reached!", epic.get(epic.size() - 1));

		assertEquals(List.of("Diamond Sword", "", "When in Main Hand:", "+7 Attack Damage"),
			strings(tooltip(new class_1799(TestItems.SWORD))));
	}

	private static boolean hasDarkGreen(class_2561 line) {
		// Looks among the line's siblings for a part whose color is field_1077, so the line must
		// be a class_5250.
		return ((class_5250) line).getSiblings().stream().anyMatch(part -> ((class_5250) part).getColor() == class_124.field_1077);
	}

	@Test
	void theArmorValueTurnsDarkGreen() {
		assertTrue(hasDarkGreen(tooltip(new class_1799(TestItems.CHESTPLATE)).get(3)));

		List<class_2561> lines = tooltip(TestItems.activated(TestItems.CHESTPLATE, data -> data.getStatBonuses().setArmorBonus(1.5f)));
		// The bonus adds its own line right after "+8 Armor", which stays at index 3 and keeps its
		// field_1077 part.
		assertEquals(List.of("+8 Armor", "+1.5 Armor", "+2 Armor Toughness"), strings(lines.subList(3, 6)));
		assertTrue(hasDarkGreen(lines.get(3)));
		assertEquals("+8 Armor", lines.get(3).getString());
		assertFalse(hasDarkGreen(lines.get(4)));
		assertFalse(hasDarkGreen(lines.get(5)));
		assertFalse(hasDarkGreen(lines.stream().filter(line -> line.getString().equals("  Armor: +1.5")).findFirst().orElseThrow()));
	}
}
