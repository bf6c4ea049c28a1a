package com.zenravel.legendaries.experience;

import com.zenravel.legendaries.LegendariesMod;
import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.stats.LegendaryStatHandler;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

/**
 * Handles experience calculation and distribution for legendary items.
 * This class coordinates between experience calculators and data storage.
 */
public class LegendaryExperienceHandler {
    
    /**
     * Handles weapon XP for attacking an entity.
     * 
     * @param weapon The weapon being used
     * @param target The entity being attacked
     * @return true if weapon was a legendary item and XP was added
     */
    public static boolean addWeaponXP(class_1799 weapon, class_1309 target) {
        if (weapon == null || weapon.method_7960() || target == null) {
            return false;
        }
        
        // An item needs both activation and the right category. An activated armor piece or tool
        // passed here earns nothing.
        if (!LegendaryUtils.isActivatedLegendaryItem(weapon) || !LegendaryUtils.isWeapon(weapon)) {
            return false;
        }
        
        // Targets whose XP truncates to 0 return false here, so the stack is never written.
        int xp = LegendaryExperienceCalculator.calculateWeaponXP(target);
        if (xp <= 0) {
            return false;
        }
        
        LegendaryData data = LegendaryUtils.getLegendaryData(weapon);
        if (data == null) {
            return false;
        }
        
        // Add XP
        int oldMinorLevel = data.getMinorLevel();
        // Captured before addExperience changes them, so the stat handler receives both the
        // previous levels and the updated data.
        int oldMajorLevel = data.getMajorLevel();
        
        boolean leveledUp = data.addExperience(xp);
        
        // Process level up stats if leveled up
        if (leveledUp) {
            // Runs before the save below, so any change it makes to data is written in the same
            // call.
            LegendaryStatHandler.processLevelUpStats(data, weapon, oldMinorLevel, oldMajorLevel);
            LegendariesMod.LOGGER.debug("Weapon leveled up! Minor: {} -> {}, Major: {} -> {}", 
                oldMinorLevel, data.getMinorLevel(), oldMajorLevel, data.getMajorLevel());
        }
        
        // Save data back to ItemStack
        LegendaryUtils.setLegendaryData(weapon, data);
        // The stack is written even without a level-up so plain XP gains persist. True means XP
        // was added, not that a level was gained.
        return true;
    }
    
    /**
     * Handles armor XP for being repaired.
     * 
     * @param armor The armor being used
     * @param repairAmount Amount of durability repaired
     * @return true if armor was a legendary item and XP was added
     */
    public static boolean addArmorXP(class_1799 armor, int repairAmount) {
        // Runs before the null check, so the ternary keeps the log from dereferencing a null
        // stack.
        LegendariesMod.LOGGER.debug("addArmorXP called - armor: {}, repairAmount: {}", 
            armor != null ? armor.method_7909().toString() : "null", repairAmount);
        
        if (armor == null || armor.method_7960() || repairAmount <= 0) {
            LegendariesMod.LOGGER.debug("addArmorXP: Early return - armor null/empty or repairAmount <= 0");
            return false;
        }
        
        boolean isActivated = LegendaryUtils.isActivatedLegendaryItem(armor);
        boolean isArmor = LegendaryUtils.isArmor(armor);
        LegendariesMod.LOGGER.debug("addArmorXP: isActivated={}, isArmor={}", isActivated, isArmor);
        
        if (!isActivated || !isArmor) {
            LegendariesMod.LOGGER.debug("addArmorXP: Early return - not activated or not armor");
            return false;
        }
        
        // Repair XP is scaled by 1.5 and truncated, so a repair of 1 still yields 1 XP.
        int xp = LegendaryExperienceCalculator.calculateArmorXP(repairAmount);
        LegendariesMod.LOGGER.debug("addArmorXP: Calculated XP: {} from repairAmount: {}", xp, repairAmount);
        
        if (xp <= 0) {
            LegendariesMod.LOGGER.debug("addArmorXP: Early return - XP <= 0");
            return false;
        }
        
        LegendaryData data = LegendaryUtils.getLegendaryData(armor);
        if (data == null) {
            LegendariesMod.LOGGER.debug("addArmorXP: Early return - data is null");
            return false;
        }
        
        // Add XP
        int oldMinorLevel = data.getMinorLevel();
        // Captured before adding XP, for the same reason as in the weapon path.
        int oldMajorLevel = data.getMajorLevel();
        int oldXP = data.getExperience();
        
        boolean leveledUp = data.addExperience(xp);
        int newXP = data.getExperience();
        LegendariesMod.LOGGER.debug("addArmorXP: XP {} -> {} (added {}), Leveled up: {}", oldXP, newXP, xp, leveledUp);
        
        // Process level up stats if leveled up
        if (leveledUp) {
            LegendaryStatHandler.processLevelUpStats(data, armor, oldMinorLevel, oldMajorLevel);
            LegendariesMod.LOGGER.debug("Armor leveled up! Minor: {} -> {}, Major: {} -> {}", 
                oldMinorLevel, data.getMinorLevel(), oldMajorLevel, data.getMajorLevel());
        }
        
        // Save data back to ItemStack
        LegendaryUtils.setLegendaryData(armor, data);
        LegendariesMod.LOGGER.debug("addArmorXP: Data saved to armor stack");
        
        return true;
    }
    
    /**
     * Handles armor XP for being damaged (durability loss).
     * 
     * @param armor The armor being damaged
     * @param damageAmount Amount of durability damage taken
     * @return true if armor was a legendary item and XP was added
     */
    public static boolean addArmorDamageXP(class_1799 armor, int damageAmount) {
        if (armor == null || armor.method_7960() || damageAmount <= 0) {
            return false;
        }
        
        if (!LegendaryUtils.isActivatedLegendaryItem(armor) || !LegendaryUtils.isArmor(armor)) {
            return false;
        }
        
        int xp = LegendaryExperienceCalculator.calculateArmorDamageXP(damageAmount);
        if (xp <= 0) {
            return false;
        }
        
        LegendaryData data = LegendaryUtils.getLegendaryData(armor);
        if (data == null) {
            return false;
        }
        
        // Add XP
        int oldMinorLevel = data.getMinorLevel();
        // Captured before adding XP so the stat handler can compare against the previous levels.
        int oldMajorLevel = data.getMajorLevel();
        
        // One XP per durability point, so heavy hits can cross several levels at once.
        boolean leveledUp = data.addExperience(xp);
        
        // Process level up stats if leveled up
        if (leveledUp) {
            // Process stat gains
            LegendaryStatHandler.processLevelUpStats(data, armor, oldMinorLevel, oldMajorLevel);
            LegendariesMod.LOGGER.debug("Armor leveled up from damage! Minor: {} -> {}, Major: {} -> {}", 
                oldMinorLevel, data.getMinorLevel(), oldMajorLevel, data.getMajorLevel());
        }
        
        // Save data back to ItemStack
        LegendaryUtils.setLegendaryData(armor, data);
        return true;
    }
    
    /**
     * Handles tool XP for using it to mine/break blocks.
     * 
     * @param tool The tool being used
     * @return true if tool was a legendary item and XP was added
     */
    public static boolean addToolXP(class_1799 tool) {
        if (tool == null || tool.method_7960()) {
            return false;
        }
        
        if (!LegendaryUtils.isActivatedLegendaryItem(tool) || !LegendaryUtils.isTool(tool)) {
            return false;
        }
        
        // Each call counts as a single block, so XP grows by one per break.
        int xp = LegendaryExperienceCalculator.calculateToolXP();
        if (xp <= 0) {
            return false;
        }
        
        LegendaryData data = LegendaryUtils.getLegendaryData(tool);
        if (data == null) {
            return false;
        }
        
        // Add XP
        int oldMinorLevel = data.getMinorLevel();
        int oldMajorLevel = data.getMajorLevel();
        
        boolean leveledUp = data.addExperience(xp);
        
        // Process level up stats if leveled up
        if (leveledUp) {
            LegendaryStatHandler.processLevelUpStats(data, tool, oldMinorLevel, oldMajorLevel);
            LegendariesMod.LOGGER.debug("Tool leveled up! Minor: {} -> {}, Major: {} -> {}", 
                oldMinorLevel, data.getMinorLevel(), oldMajorLevel, data.getMajorLevel());
        }
        
        // Save data back to ItemStack
        LegendaryUtils.setLegendaryData(tool, data);
        // Saved whether or not a level was gained, matching the other paths.
        return true;
    }
}
