/*
 * Drives an anvil through one helper that fills its two input slots and the new name, runs
 * method_24928 and reads the output slot, then checks the legendary data on the result. JUnit
 * makes a new instance for each test method, so every test starts with a fresh anvil.
 */
package com.zenravel.legendaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.handler.LegendaryActivationHandler;

import net.minecraft.class_1706;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class AnvilTest {
	private final class_1706 anvil = new class_1706();

	/**
	 * Each call overwrites both inputs and the name, so one anvil can serve the two updates of the
	 * armor test.
	 */
	private class_1799 update(class_1799 input, class_1799 addition, String newName) {
		anvil.method_7611(0).setStack(input);
		anvil.method_7611(1).setStack(addition);
		anvil.setNewItemName(newName);
		anvil.method_24928();
		return anvil.method_7611(2).method_7677();
	}

	@Test
	void renamingActivatesTheResult() {
		class_1799 input = new class_1799(TestItems.SWORD);
		assertTrue(LegendaryActivationHandler.shouldActivate(input));
		class_1799 result = update(input, class_1799.field_8037, "Excalibur");
		assertEquals("Excalibur", result.getName().getString());
		assertTrue(TestItems.data(result).isActivated());
		// The input still has no data, so activation is written to the output stack only.
		assertNull(TestItems.data(input));
	}

	@Test
	void nothingIsActivatedWithoutANameOrForAPlainItem() {
		class_1799 damaged = new class_1799(TestItems.SWORD);
		damaged.setDamage(500);
		// An empty name with a second sword only repairs: damage 500 falls to 0 and no data
		// appears.
		class_1799 repaired = update(damaged, new class_1799(TestItems.SWORD), "");
		assertEquals(0, repaired.method_7919());
		assertNull(TestItems.data(repaired));

		// A name is enough to rename the stick, but unlike the sword it gets no data.
		class_1799 stick = update(new class_1799(TestItems.STICK), class_1799.field_8037, "Wand");
		assertEquals("Wand", stick.getName().getString());
		assertNull(TestItems.data(stick));
	}

	@Test
	void resultKeepsTheInputsData() {
		class_1799 input = TestItems.activated(TestItems.SWORD, data -> {
			data.addExperience(123);
			data.getStatBonuses().increaseDamage();
		});
		class_1799 result = update(input, class_1799.field_8037, "Excalibur");
		LegendaryData data = TestItems.data(result);
		assertEquals(123, data.getExperience());
		// 123 XP gives minor level 12: ten levels at 10 each cost 100, levels 11 and 12 cost 11
		// each to reach 122, leaving 1.
		assertEquals(12, data.getMinorLevel());
		assertEquals(1, data.getMajorLevel());
		assertEquals(1, data.getStatBonuses().getDamageBonus());
	}

	@Test
	void repairingActivatedArmorGivesXpForTheDurabilityRepaired() {
		class_1799 armor = TestItems.activated(TestItems.CHESTPLATE);
		armor.setDamage(100);
		class_1799 spare = new class_1799(TestItems.CHESTPLATE);
		spare.setDamage(500);
		// 28 left on the spare plus 12% of 528 (63) repair 91
		class_1799 repaired = update(armor, spare, "Aegis");
		assertEquals(9, repaired.method_7919());
		// That is 136 XP.
		assertEquals((int) (1.5 * 91), TestItems.data(repaired).getExperience());

		class_1799 renamed = update(armor, class_1799.field_8037, "Aegis");
		assertFalse(renamed.method_7960());
		// With nothing repaired the output still appears but earns no XP.
		assertEquals(0, TestItems.data(renamed).getExperience());
	}
}
