/*
 * On the server side class_1799 has no method ending in onGetTooltip, yet the durability bonus
 * still applies (528 + 3 = 531) and the tooltip keeps only the item's own lines, with no legendary
 * summary after them.
 */
package com.zenravel.legendaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own, started on the server side (see pom.xml). */
@Tag("server")
class ServerSideTest {
	@Test
	void onlyTheCommonMixinsApplyOnTheServer() {
		assertFalse(Arrays.stream(class_1799.class.getDeclaredMethods()).anyMatch(method -> method.getName().endsWith("onGetTooltip")));
		class_1799 legendary = TestItems.activated(TestItems.CHESTPLATE, data -> data.getStatBonuses().setDurabilityBonus(3));
		assertEquals(528 + 3, legendary.method_7936());
		List<class_2561> tooltip = legendary.method_7950(null, class_1836.BASIC);
		assertEquals(List.of("Diamond Chestplate", "", "When on Body:", "+8 Armor", "+2 Armor Toughness"),
			tooltip.stream().map(class_2561::getString).toList());
	}
}
