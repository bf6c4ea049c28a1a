package com.zenravel.legendaries.stats;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryItemType;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.util.LegendaryUtils;

import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1799;

/**
 * Helper class to manage attribute modifiers for legendary items.
 */
public class LegendaryAttributeModifiers {
    
    // Fixed UUIDs for our stat modifiers
    public static final UUID DAMAGE_MODIFIER_ID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    /**
     * Each stat has its own constant ID, so every modifier built for a stat carries the same
     * identity across calls and items.
     */
    public static final UUID ARMOR_MODIFIER_ID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f12345678901");
    private static final UUID MINING_SPEED_MODIFIER_ID = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-123456789012");
    
    /**
     * Applies attribute modifiers to a legendary item based on its stats.
     * Returns true if the item is an activated legendary of a supported type with stat bonuses.
     */
    public static boolean applyModifiers(class_1799 stack) {
        // Each failed precondition returns false before the switch. Cheaper stack checks come
        // before reading the NBT.
        if (stack == null || stack.method_7960()) {
            return false;
        }
        
        LegendaryData data = LegendaryUtils.getLegendaryData(stack);
        if (data == null || !data.isActivated()) {
            return false;
        }
        
        LegendaryItemType itemType = LegendaryUtils.getItemType(stack);
        if (itemType == null) {
            return false;
        }
        
        LegendaryStatBonuses bonuses = data.getStatBonuses();
        if (bonuses == null) {
            return false;
        }
        
        // Apply stat-specific modifiers based on item type
        switch (itemType) {
            case WEAPON -> {
                applyDamageModifier(stack, bonuses.getDamageBonus());
                applyDurabilityModifier(stack, bonuses.getDurabilityBonus());
            }
            case ARMOR -> {
                applyArmorModifier(stack, bonuses.getArmorBonus());
                applyDurabilityModifier(stack, bonuses.getDurabilityBonus());
            }
            case TOOL -> {
                applyMiningSpeedModifier(stack, bonuses.getMiningSpeedBonus());
                applyDurabilityModifier(stack, bonuses.getDurabilityBonus());
            }
        }
        
        // True means all preconditions held, even if every bonus is zero or below and nothing
        // passed a guard.
        return true;
    }
    
    /**
     * Apply damage modifier to a weapon.
     * Currently only validates the bonus; nothing is changed on the stack.
     */
    private static void applyDamageModifier(class_1799 stack, int damageBonus) {
        // Check if damage bonus is valid
        if (damageBonus <= 0) {
            // Zero and negative bonuses stop here.
            return;
        }
    }
    
    /**
     * Apply armor modifier to armor.
     * Currently only validates the bonus; nothing is changed on the stack.
     */
    private static void applyArmorModifier(class_1799 stack, float armorBonus) {
        if (armorBonus <= 0.0f) {
            return;
        }
    }
    
    /**
     * Apply mining speed modifier to a tool.
     * Currently only validates the bonus; nothing is changed on the stack.
     */
    private static void applyMiningSpeedModifier(class_1799 stack, float miningSpeedBonus) {
        if (miningSpeedBonus <= 0.0f) {
            return;
        }
    }
    
    /**
     * Apply durability bonus.
     * Currently only validates the bonus; nothing is changed on the stack.
     */
    private static void applyDurabilityModifier(class_1799 stack, int durabilityBonus) {
        if (durabilityBonus <= 0) {
            return;
        }
    }
    
    /**
     * Creates a damage modifier for the given value.
     * Uses the addition operation so it adds to the base value.
     */
    public static class_1322 createDamageModifier(int damageBonus) {
        return new class_1322(
            DAMAGE_MODIFIER_ID,
            "Legendary Damage Bonus",
            damageBonus,
            class_1322.class_1323.field_6328
        );
    }
    
    /**
     * Creates an armor modifier for the given value.
     * Uses the addition operation so it adds to the base value.
     */
    public static class_1322 createArmorModifier(float armorBonus) {
        return new class_1322(
            ARMOR_MODIFIER_ID,
            "Legendary Armor Bonus",
            armorBonus,
            class_1322.class_1323.field_6328
        );
    }
    
    /**
     * Creates a mining speed modifier for the given value.
     * Uses the addition operation so it adds to the base value.
     */
    public static class_1322 createMiningSpeedModifier(float miningSpeedBonus) {
        return new class_1322(
            MINING_SPEED_MODIFIER_ID,
            "Legendary Mining Speed Bonus",
            miningSpeedBonus,
            class_1322.class_1323.field_6328
        );
    }
}
