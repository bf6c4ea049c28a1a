/*
 * Tests LegendaryData and its bonuses on their own: how XP turns into minor and major levels, the
 * stat rolls of LegendaryStatHandler, the round trip through a stack's NBT, and reading an armor
 * bonus saved as an int.
 */
package com.zenravel.legendaries.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenravel.legendaries.TestItems;
import com.zenravel.legendaries.stats.LegendaryStatHandler;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class LegendaryDataTest {
	@Test
	void experienceRaisesMinorThenMajorLevelsWithGuaranteedMajorGains() {
		class_1799 sword = new class_1799(TestItems.SWORD);
		LegendaryData data = new LegendaryData(true);
		assertFalse(data.addExperience(9));
		// The tenth XP reaches minor level 1, and only then does addExperience return true.
		assertTrue(data.addExperience(1));
		assertEquals(1, data.getMinorLevel());
		assertEquals(0, data.getMajorLevel());

		assertTrue(data.addExperience(90));
		assertEquals(10, data.getMinorLevel());
		assertEquals(1, data.getMajorLevel());
		assertEquals(0, data.getCurrentMinorLevelXP());
		// 100 XP buys ten levels at 10 each, which makes major level 1; from there each minor
		// level costs 11.
		assertEquals(11, data.getTotalXPForNextMinorLevel());

		LegendaryStatHandler.processLevelUpStats(data, sword, 0, 0);
		LegendaryStatBonuses bonuses = data.getStatBonuses();
		assertTrue(bonuses.getDamageBonus() >= 1);
		assertEquals(bonuses.getDamageBonus(), bonuses.getDurabilityBonus());
		// The sword's gains come in pairs of damage and durability, and none go to armor.
		assertEquals(2 * bonuses.getDamageBonus(), bonuses.getStatGainCount());
		assertEquals(0.0f, bonuses.getArmorBonus());

		LegendaryData inactive = new LegendaryData();
		assertFalse(inactive.addExperience(100));
		// Data built without activation takes no XP and reports no level-up.
		assertEquals(0, inactive.getExperience());
	}

	@Test
	void minorLevelGainsRollAtAThird() {
		LegendaryData data = new LegendaryData(true);
		int rolls = 3000;
		int gains = 0;
		for (int i = 0; i < rolls; i++) {
			if (LegendaryStatHandler.processMinorLevelStatGain(data, LegendaryItemType.ARMOR)) {
				gains++;
			}
		}
		assertEquals(0.33, gains / (double) rolls, 0.05);
		// With 3000 rolls a one-in-three chance lands well inside the 0.05 tolerance, and each
		// armor gain adds 0.5.
		assertEquals(0.5f * gains, data.getStatBonuses().getArmorBonus());
	}

	@Test
	void savedDataIsReadBackWhole() {
		class_1799 stack = TestItems.activated(TestItems.PICKAXE, data -> {
			data.addExperience(250);
			data.getStatBonuses().increaseMiningSpeed();
			data.getStatBonuses().increaseArmor();
			data.getStatBonuses().increaseDurability();
		});
		LegendaryData read = LegendaryUtils.getLegendaryData(stack);
		assertTrue(read.isActivated());
		assertEquals(250, read.getExperience());
		// 250 XP: 100 for levels 1 to 10, 110 for 11 to 20 at 11 each, then 36 for 21 to 23 at 12
		// each, leaving 4.
		assertEquals(23, read.getMinorLevel());
		assertEquals(2, read.getMajorLevel());
		assertEquals(1.0f, read.getStatBonuses().getMiningSpeedBonus());
		assertEquals(0.5f, read.getStatBonuses().getArmorBonus());
		assertEquals(1, read.getStatBonuses().getDurabilityBonus());
		// Mining speed rises by 1.0 and armor by 0.5 per increase, and all three increases are
		// counted.
		assertEquals(3, read.getStatBonuses().getStatGainCount());
	}

	@Test
	void olderArmorBonusStoredAsAnIntIsRead() {
		class_2487 bonuses = new class_2487();
		bonuses.method_10569(LegendaryNbtKeys.ARMOR, 3);
		// An int under the armor key is read as a float, and a missing bonuses entry gives 0.0.
		assertEquals(3.0f, LegendaryStatBonuses.fromNbt(bonuses).getArmorBonus());
		assertEquals(0.0f, LegendaryData.fromNbt(new class_2487()).getStatBonuses().getArmorBonus());
	}
}
