/*
 * Defines the items the tests share and builds stacks with legendary data: activated creates data
 * marked active, lets the caller edit it, then stores it on a new stack, and data reads it back,
 * giving null for a stack with none. The constructor numbers match what the tests expect, such as
 * 1561 and 528 from method_7936 and +8 Armor and +2 Armor Toughness in the chestplate tooltip.
 */
package com.zenravel.legendaries;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.util.LegendaryUtils;

import java.util.function.Consumer;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1829;

/** Items of the stand-in game, and stacks carrying legendary data. */
public final class TestItems {
	public static final class_1829 SWORD = new class_1829("Diamond Sword", 1561, 7.0);
	public static final class_1810 PICKAXE = new class_1810("Diamond Pickaxe", 1561, 5.0, 8.0f);
	public static final class_1738 CHESTPLATE = new class_1738("Diamond Chestplate", 528, class_1304.field_6174, 8, 2.0f);
	public static final class_1738 HELMET = new class_1738("Diamond Helmet", 363, class_1304.field_6169, 3, 2.0f);
	public static final class_1792 STICK = new class_1792("Stick", 0);

	private TestItems() {
	}

	/** A stack of the item with activated legendary data, changed by edit first. */
	public static class_1799 activated(class_1792 item, Consumer<LegendaryData> edit) {
		class_1799 stack = new class_1799(item);
		LegendaryData data = new LegendaryData(true);
		edit.accept(data);
		LegendaryUtils.setLegendaryData(stack, data);
		return stack;
	}

	public static class_1799 activated(class_1792 item) {
		return activated(item, data -> { });
	}

	public static LegendaryData data(class_1799 stack) {
		return LegendaryUtils.getLegendaryData(stack);
	}
}
