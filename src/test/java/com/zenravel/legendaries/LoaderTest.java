/*
 * Checks that class_1799 is loaded by a class loader other than the system one, that a durability
 * bonus raises method_7936 only while the data is activated (1561 + 25 = 1586, else 1561), and
 * that the client-side tooltip method is present.
 */
package com.zenravel.legendaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class LoaderTest {
	@Test
	void durabilityBonusRaisesMaxDamageThroughTheLoadedMixin() {
		assertNotSame(ClassLoader.getSystemClassLoader(), class_1799.class.getClassLoader());
		class_1799 legendary = TestItems.activated(TestItems.SWORD, data -> data.getStatBonuses().setDurabilityBonus(25));
		assertEquals(1561 + 25, legendary.method_7936());
		assertEquals(1561, new class_1799(TestItems.SWORD).method_7936());
		class_1799 inactive = TestItems.activated(TestItems.SWORD, data -> {
			data.setActivated(false);
			data.getStatBonuses().setDurabilityBonus(25);
		});
		assertEquals(1561, inactive.method_7936());
	}

	@Test
	void tooltipMixinAppliesOnTheClient() {
		assertTrue(Arrays.stream(class_1799.class.getDeclaredMethods()).anyMatch(method -> method.getName().endsWith("onGetTooltip")));
	}
}
