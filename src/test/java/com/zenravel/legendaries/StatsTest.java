/*
 * Checks how a stack's legendary bonuses reach the game: method_7865 adds the mining speed bonus,
 * method_7926 adds one named modifier beside the item's own but only for the item's slot, a
 * server-side player tick sums the bonuses of worn and main-hand stacks into the player's
 * attribute values, and method_7932 follows the major level.
 */
package com.zenravel.legendaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class StatsTest {
	@Test
	void miningSpeedBonusAddsToTheToolsOwnSpeed() {
		class_1799 pickaxe = TestItems.activated(TestItems.PICKAXE, data -> data.getStatBonuses().setMiningSpeedBonus(2.0f));
		assertEquals(10.0f, TestItems.PICKAXE.method_7865(pickaxe, new class_2680()));
		// The pickaxe's own 8.0 plus the 2.0 bonus gives 10.0; a plain pickaxe keeps 8.0.
		assertEquals(8.0f, TestItems.PICKAXE.method_7865(new class_1799(TestItems.PICKAXE), new class_2680()));
	}

	@Test
	void itemModifiersCarryTheBonusesForTheirOwnSlots() {
		class_1799 sword = TestItems.activated(TestItems.SWORD, data -> data.getStatBonuses().setDamageBonus(3));
		Multimap<class_1320, class_1322> mainHand = sword.method_7926(class_1304.field_6173);
		// Two entries: the sword's own modifier and the bonus of 3.
		assertEquals(2, mainHand.get(class_5134.field_23721).size());
		assertTrue(mainHand.get(class_5134.field_23721).stream()
			.anyMatch(modifier -> modifier.getName().equals("Legendary Damage Bonus") && modifier.getValue() == 3.0));
		// The sword gives nothing for field_6174, the slot the chestplate's bonus goes to.
		assertTrue(sword.method_7926(class_1304.field_6174).isEmpty());

		class_1799 chestplate = TestItems.activated(TestItems.CHESTPLATE, data -> data.getStatBonuses().setArmorBonus(1.5f));
		assertEquals(2, chestplate.method_7926(class_1304.field_6174).get(class_5134.field_23724).size());
		assertTrue(chestplate.method_7926(class_1304.field_6169).isEmpty());
	}

	@Test
	void playerTickAppliesWornAndHeldBonusesOnTheServer() {
		class_1657 player = new class_1657(new class_1937(false));
		player.method_31548().field_7548.set(2, TestItems.activated(TestItems.CHESTPLATE, data -> data.getStatBonuses().setArmorBonus(2.0f)));
		player.method_31548().field_7548.set(3, TestItems.activated(TestItems.HELMET, data -> data.getStatBonuses().setArmorBonus(1.5f)));
		player.setMainHandStack(TestItems.activated(TestItems.SWORD, data -> data.getStatBonuses().setDamageBonus(4)));
		player.method_5773();
		// A second tick leaves the values as they were, so a tick does not add the bonus on top of
		// the last one.
		player.method_5773();
		// 2.0 from the chestplate plus 1.5 from the helmet; for field_23721, 2.0 is the value with
		// no bonus, as the plain-sword check below shows.
		assertEquals(3.5, player.method_5996(class_5134.field_23724).getValue());
		assertEquals(2.0 + 4, player.method_5996(class_5134.field_23721).getValue());

		player.method_31548().field_7548.set(2, class_1799.field_8037);
		player.setMainHandStack(new class_1799(TestItems.SWORD));
		player.method_5773();
		assertEquals(1.5, player.method_5996(class_5134.field_23724).getValue());
		// Without the chestplate and with a plain sword, the next tick drops both of those
		// bonuses.
		assertEquals(2.0, player.method_5996(class_5134.field_23721).getValue());

		class_1657 clientPlayer = new class_1657(new class_1937(true));
		clientPlayer.method_31548().field_7548.set(2, TestItems.activated(TestItems.CHESTPLATE, data -> data.getStatBonuses().setArmorBonus(2.0f)));
		clientPlayer.method_5773();
		// On the client world the tick applies no bonus.
		assertEquals(0.0, clientPlayer.method_5996(class_5134.field_23724).getValue());
	}

	@Test
	void rarityFollowsTheMajorLevel() {
		int[] majorLevels = {4, 5, 10, 15};
		class_1814[] rarities = {class_1814.field_8906, class_1814.field_8907, class_1814.field_8903, class_1814.field_8904};
		for (int i = 0; i < majorLevels.length; i++) {
			int majorLevel = majorLevels[i];
			assertEquals(rarities[i], TestItems.activated(TestItems.SWORD, data -> data.setMajorLevel(majorLevel)).method_7932());
		}
		// Major levels 4, 5, 10 and 15 give four rarities, and a stack with no data has the same
		// rarity as major level 4.
		assertEquals(class_1814.field_8906, new class_1799(TestItems.SWORD).method_7932());
	}

}
