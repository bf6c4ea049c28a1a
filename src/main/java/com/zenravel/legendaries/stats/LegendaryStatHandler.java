package com.zenravel.legendaries.stats;

import com.zenravel.legendaries.LegendariesMod;
import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryItemType;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.util.LegendaryUtils;

import java.util.Random;

import net.minecraft.class_1799;

/**
 * Handles stat gain logic for legendary items when they level up.
 */
public class LegendaryStatHandler {
    /**
     * Shared and unseeded, so roll outcomes differ from run to run.
     */
    private static final Random RANDOM = new Random();
    
    // Minor level stat gain chance: 33%
    private static final double MINOR_LEVEL_STAT_CHANCE = 0.33;
    
    /**
     * Processes stat gains when a legendary item reaches a new minor level.
     * This has a 33% chance to increase stats.
     * 
     * @param data The legendary data (modified in place)
     * @param itemType The type of item
     * @return true if the stat gain roll succeeded
     */
    public static boolean processMinorLevelStatGain(LegendaryData data, LegendaryItemType itemType) {
        if (data == null || itemType == null) {
            return false;
        }
        
        // 33% chance to gain a stat at minor level up
        if (RANDOM.nextDouble() >= MINOR_LEVEL_STAT_CHANCE) {
            LegendariesMod.LOGGER.debug("Minor level stat gain failed (33% chance)");
            return false;
        }
        
        LegendaryStatBonuses bonuses = data.getStatBonuses();
        
        // Increase the item type's main stat and durability
        switch (itemType) {
            case WEAPON -> {
                bonuses.increaseDamage();
                bonuses.increaseDurability();
                LegendariesMod.LOGGER.debug("Minor level: Increased weapon damage and durability");
            }
            case ARMOR -> {
                bonuses.increaseArmor();
                bonuses.increaseDurability();
                LegendariesMod.LOGGER.debug("Minor level: Increased armor and durability");
            }
            case TOOL -> {
                bonuses.increaseMiningSpeed();
                bonuses.increaseDurability();
                LegendariesMod.LOGGER.debug("Minor level: Increased tool mining speed and durability");
            }
        }
        
        return true;
    }
    
    /**
     * Processes stat gains when a legendary item reaches a new major level.
     * This ALWAYS increases stats (100% guaranteed).
     * 
     * @param data The legendary data (modified in place)
     * @param itemType The type of item
     */
    public static void processMajorLevelStatGain(LegendaryData data, LegendaryItemType itemType) {
        if (data == null || itemType == null) {
            return;
        }
        
        LegendaryStatBonuses bonuses = data.getStatBonuses();
        
        // Always increase the main stat and durability at major level up (100% chance)
        switch (itemType) {
            case WEAPON -> {
                bonuses.increaseDamage();
                bonuses.increaseDurability();
                LegendariesMod.LOGGER.debug("Major level: Increased weapon damage and durability");
            }
            case ARMOR -> {
                bonuses.increaseArmor();
                bonuses.increaseDurability();
                LegendariesMod.LOGGER.debug("Major level: Increased armor and durability");
            }
            case TOOL -> {
                bonuses.increaseMiningSpeed();
                bonuses.increaseDurability();
                LegendariesMod.LOGGER.debug("Major level: Increased tool mining speed and durability");
            }
        }
    }
    
    /**
     * Processes stat gains for a level up.
     * Applies one minor stat gain per minor level gained and one major stat gain per major level gained.
     * 
     * @param data The legendary data (modified in place)
     * @param itemStack The ItemStack (used to determine item type)
     * @param oldMinorLevel The minor level before level up
     * @param oldMajorLevel The major level before level up
     */
    public static void processLevelUpStats(LegendaryData data, class_1799 itemStack, int oldMinorLevel, int oldMajorLevel) {
        if (data == null || itemStack == null || itemStack.method_7960()) {
            return;
        }
        
        LegendaryItemType itemType = LegendaryUtils.getItemType(itemStack);
        if (itemType == null) {
            return;
        }
        
        // New levels are read from data, so data must already hold the post-level-up levels when
        // this is called.
        int newMinorLevel = data.getMinorLevel();
        int newMajorLevel = data.getMajorLevel();
        
        // Check if minor level increased
        int minorLevelsGained = newMinorLevel - oldMinorLevel;
        for (int i = 0; i < minorLevelsGained; i++) {
            // The roll result is ignored. Only the side effects on data's bonuses matter here.
            processMinorLevelStatGain(data, itemType);
        }
        
        // Check if major level increased
        int majorLevelsGained = newMajorLevel - oldMajorLevel;
        for (int i = 0; i < majorLevelsGained; i++) {
            processMajorLevelStatGain(data, itemType);
        }
    }
    
    /**
     * Gets the current stat bonuses for a legendary item.
     * 
     * @param data The legendary data
     * @param itemType The type of item
     * @return The stat bonuses
     */
    public static LegendaryStatBonuses getStatBonuses(LegendaryData data, LegendaryItemType itemType) {
        // A null data yields a fresh LegendaryStatBonuses rather than null, so callers can read it
        // directly.
        if (data == null) {
            return new LegendaryStatBonuses();
        }
        
        return data.getStatBonuses();
    }
}
