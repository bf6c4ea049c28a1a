package com.zenravel.legendaries.util;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryItemType;
import com.zenravel.legendaries.data.LegendaryNbtKeys;

import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2487;

/**
 * Utility class for working with legendary items and NBT data.
 */
public class LegendaryUtils {
    
    /**
     * Gets legendary data from an ItemStack, if it exists.
     */
    public static LegendaryData getLegendaryData(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return null;
        }
        
        // method_7969() can give null for a stack without NBT, which counts the same as a missing
        // ROOT key.
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545(LegendaryNbtKeys.ROOT)) {
            return null;
        }
        
        class_2487 legendaryNbt = nbt.method_10562(LegendaryNbtKeys.ROOT);
        return LegendaryData.fromNbt(legendaryNbt);
    }
    
    /**
     * Writes legendary data into the ItemStack's NBT.
     */
    public static void setLegendaryData(class_1799 stack, LegendaryData data) {
        if (stack == null || stack.method_7960() || data == null) {
            return;
        }
        
        // This writes under the same ROOT key that getLegendaryData reads.
        class_2487 nbt = stack.method_7948();
        nbt.method_10566(LegendaryNbtKeys.ROOT, data.toNbt());
    }
    
    /**
     * Checks if an item is a legendary item (has legendary NBT data).
     */
    public static boolean isLegendaryItem(class_1799 stack) {
        // True for any stack with the key, activated or not. isActivatedLegendaryItem also
        // requires isActivated().
        return getLegendaryData(stack) != null;
    }
    
    /**
     * Checks if an item is an activated legendary item.
     */
    public static boolean isActivatedLegendaryItem(class_1799 stack) {
        LegendaryData data = getLegendaryData(stack);
        return data != null && data.isActivated();
    }
    
    /**
     * Checks if an item is a weapon (sword or axe).
     */
    public static boolean isWeapon(class_1799 stack) {
        // Null or empty stacks are never weapons, armor or tools, so getItemType returns null for
        // them.
        if (stack == null || stack.method_7960()) {
            return false;
        }
        
        class_1792 item = stack.method_7909();
        // class_1743 is also accepted by isTool, so such items satisfy both checks.
        return item instanceof class_1829 || item instanceof class_1743;
    }
    
    /**
     * Checks if an item is armor.
     */
    public static boolean isArmor(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        
        class_1792 item = stack.method_7909();
        return item instanceof class_1738;
    }
    
    /**
     * Checks if an item is a tool (pickaxe, axe, shovel or hoe).
     */
    public static boolean isTool(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        
        class_1792 item = stack.method_7909();
        return item instanceof class_1810 || 
               item instanceof class_1743 || 
               item instanceof class_1821 || 
               item instanceof class_1794;
    }
    
    /**
     * Gets the LegendaryItemType for an ItemStack.
     * Returns null if the item is not a supported type.
     */
    public static LegendaryItemType getItemType(class_1799 stack) {
        // Order decides overlaps. Weapon is checked first, so a class_1743 item resolves to
        // WEAPON, never TOOL.
        if (isWeapon(stack)) {
            return LegendaryItemType.WEAPON;
        }
        if (isArmor(stack)) {
            return LegendaryItemType.ARMOR;
        }
        if (isTool(stack)) {
            return LegendaryItemType.TOOL;
        }
        return null;
    }
    
    /**
     * Checks if an item can become a legendary item (is weapon, armor, or tool).
     */
    public static boolean canBecomeLegendary(class_1799 stack) {
        // Same test as getItemType, so any stack allowed here also gets a non-null type in
        // applyModifiers and processLevelUpStats.
        return getItemType(stack) != null;
    }
}
