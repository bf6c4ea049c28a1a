package com.zenravel.legendaries.experience;

import net.minecraft.class_1296;
import net.minecraft.class_1309;

/**
 * Calculates experience gains for different legendary item types based on their actions.
 * Experience calculations are based on the number of relevant actions performed.
 */
public class LegendaryExperienceCalculator {
    // Weapon XP values
    private static final int WEAPON_XP_HOSTILE = 1;      // 1 XP per hit for hostile mobs
    private static final float WEAPON_XP_PASSIVE = 0.5f; // 0.5 XP per hit for passive mobs
    
    // Armor XP values
    private static final int ARMOR_XP_BASE = 1;          // Base XP per action
    // Armor damage XP = 1 XP per durability lost (applied separately)
    
    // Tool XP values
    private static final int TOOL_XP_PER_BLOCK = 1;     // 1 XP per block mined
    
    /**
     * Calculates XP for weapon attacks based on target type.
     * 
     * @param target The entity being attacked
     * @return XP gain (1 for hostile, 0 for passive since the fractional value truncates)
     */
    public static int calculateWeaponXP(class_1309 target) {
        if (target == null) {
            return 0;
        }
        
        // class_1296 instances are checked first. Any other living target earns the hostile value.
        if (target instanceof class_1296) {
            return (int) WEAPON_XP_PASSIVE;
        }
        
        return WEAPON_XP_HOSTILE;
    }
    
    /**
     * Calculates XP for armor repairs.
     * 
     * @param repairAmount Amount of durability repaired
     * @return XP gain
     */
    public static int calculateArmorXP(int repairAmount) {
        // Truncation happens per call. A repair of 3 gives 1 × 1.5 × 3 = 4.5, so 4, while three
        // repairs of 1 give 1 each, 3 in total. Very large amounts saturate at Integer.MAX_VALUE
        // in the float-to-int cast.
        if (repairAmount <= 0) {
            return 0;
        }
        
        // Repairs give more XP than being hit
        // Formula: (base * multiplier) * repairAmount
        return (int) (ARMOR_XP_BASE * getArmorXPMultiplier() * repairAmount);
    }
    
    /**
     * Calculates XP for armor being damaged (durability loss).
     * 
     * @param damageAmount Amount of durability damage taken
     * @return XP gain (1 XP per durability point lost)
     */
    public static int calculateArmorDamageXP(int damageAmount) {
        // Positive amounts pass through unchanged, one XP per durability point.
        if (damageAmount <= 0) {
            return 0;
        }
        
        // 1 XP per durability lost
        return damageAmount;
    }
    
    /**
     * Calculates XP for tools usage.
     * 
     * @return XP gain
     */
    public static int calculateToolXP() {
        // The same value applies to every call, whatever block was broken.
        return TOOL_XP_PER_BLOCK;
    }
    
    /**
     * Gets the XP value for hostile mob attacks.
     */
    public static int getWeaponXPHostile() {
        return WEAPON_XP_HOSTILE;
    }
    
    /**
     * Gets the XP value for passive mob attacks (fractional).
     */
    public static float getWeaponXPPassive() {
        return WEAPON_XP_PASSIVE;
    }
    
    /**
     * Gets the armor XP multiplier.
     */
    public static float getArmorXPMultiplier() {
        // Changing this value directly changes every calculateArmorXP result.
        return 1.5f;
    }
    
    /**
     * Gets the tool XP per block.
     */
    public static int getToolXPPerBlock() {
        return TOOL_XP_PER_BLOCK;
    }
}
