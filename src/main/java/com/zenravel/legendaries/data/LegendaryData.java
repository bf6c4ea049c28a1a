package com.zenravel.legendaries.data;

import net.minecraft.class_2487;

/**
 * Main data class for legendary item progression.
 * Stores experience, levels, activation status, and stat bonuses.
 */
public class LegendaryData {
    /**
     * minorLevel counts levels in total and is never reset per major level. A major level is
     * gained at every tenth minor level, so minor 12 means major 1.
     */
    private static final int BASE_XP_PER_MINOR_LEVEL = 10;
    private static final int XP_INCREASE_PER_MAJOR_LEVEL = 1;
    private static final int MINOR_LEVELS_PER_MAJOR = 10;
    
    private int experience;
    private int minorLevel;
    private int majorLevel;
    private boolean activated;
    private LegendaryStatBonuses statBonuses;
    
    /**
     * Starts inactive at zero. Both constructors leave statBonuses non-null.
     */
    public LegendaryData() {
        this.experience = 0;
        this.minorLevel = 0;
        this.majorLevel = 0;
        this.activated = false;
        this.statBonuses = new LegendaryStatBonuses();
    }
    
    public LegendaryData(boolean activated) {
        // Delegates first so all fields get their defaults before the activation flag is applied.
        this();
        this.activated = activated;
    }
    
    // Getters and setters
    public int getExperience() {
        return experience;
    }
    
    public void setExperience(int experience) {
        this.experience = experience;
    }
    
    public int getMinorLevel() {
        return minorLevel;
    }
    
    public void setMinorLevel(int minorLevel) {
        this.minorLevel = minorLevel;
    }
    
    public int getMajorLevel() {
        return majorLevel;
    }
    
    public void setMajorLevel(int majorLevel) {
        this.majorLevel = majorLevel;
    }
    
    public boolean isActivated() {
        return activated;
    }
    
    public void setActivated(boolean activated) {
        this.activated = activated;
    }
    
    public LegendaryStatBonuses getStatBonuses() {
        return statBonuses;
    }
    
    public void setStatBonuses(LegendaryStatBonuses statBonuses) {
        this.statBonuses = statBonuses;
    }
    
    /**
     * Gets the rarity tier based on current major level.
     */
    public LegendaryRarity getRarity() {
        return LegendaryRarity.fromMajorLevel(majorLevel);
    }
    
    /**
     * Calculates XP required for next minor level.
     */
    public int getXPForNextMinorLevel() {
        // Formula: 10 + (majorLevel * 1) - BASE XP increases per major level but stays constant per minor
        return BASE_XP_PER_MINOR_LEVEL + (majorLevel * XP_INCREASE_PER_MAJOR_LEVEL);
    }
    
    /**
     * Calculates XP required for next major level.
     */
    public int getXPForNextMajorLevel() {
        // XP per minor level times MINOR_LEVELS_PER_MAJOR
        int xpPerMinor = getXPForNextMinorLevel();
        // Assumes the cost per minor level is flat within a major level. Major 2 gives 12 × 10 =
        // 120.
        return xpPerMinor * MINOR_LEVELS_PER_MAJOR;
    }
    
    /**
     * Gets current XP progress towards next minor level (0 to needed XP).
     */
    public int getCurrentMinorLevelXP() {
        // Calculate total XP that should be needed for current level
        int totalXPForPreviousLevels = calculateTotalXPForLevels(minorLevel);
        // Progress is experience minus the summed cost of every earlier level. Minor 12 with 130
        // XP gives 130 − 122 = 8.
        return experience - totalXPForPreviousLevels;
    }
    
    /**
     * Calculates total XP required to reach a specific minor level from level 0.
     */
    private int calculateTotalXPForLevels(int targetMinorLevel) {
        int totalXP = 0;
        // The major tier comes from the loop index, not the majorLevel field, so the result
        // depends only on targetMinorLevel. Zero or negative targets return 0. Levels 0–9 cost 10
        // each and 10–19 cost 11 each, so target 12 totals 100 + 22 = 122.
        int currentMajor = 0;
        
        for (int minor = 0; minor < targetMinorLevel; minor++) {
            // Check if this minor level starts a new major level (every 10 minor levels)
            if (minor > 0 && minor % MINOR_LEVELS_PER_MAJOR == 0) {
                currentMajor++;
            }
            
            // XP required for this minor level is scaled by current major level
            int xpForThisMinor = BASE_XP_PER_MINOR_LEVEL + (currentMajor * XP_INCREASE_PER_MAJOR_LEVEL);
            totalXP += xpForThisMinor;
        }
        
        return totalXP;
    }
    
    /**
     * Gets total XP required to reach the next minor level from current progress.
     */
    public int getTotalXPForNextMinorLevel() {
        return getXPForNextMinorLevel();
    }
    
    /**
     * Adds XP and handles level ups.
     * @return true if a level up occurred
     */
    public boolean addExperience(int amount) {
        // Inactive items drop the XP, and nothing is kept for later. Negative amounts lower
        // experience but never lower levels.
        if (!activated) {
            return false;
        }
        
        experience += amount;
        return checkAndProcessLevelUps();
    }
    
    /**
     * Checks for level ups and processes them.
     * @return true if any level up occurred
     */
    private boolean checkAndProcessLevelUps() {
        // The loop bound rises with each major level gained, so one large gain can cross several
        // minor and major levels in a single call.
        boolean leveledUp = false;
        
        // Process minor level ups
        while (minorLevel < (majorLevel + 1) * MINOR_LEVELS_PER_MAJOR) {
            int totalXPForNextLevel = calculateTotalXPForLevels(minorLevel + 1);
            if (experience >= totalXPForNextLevel) {
                minorLevel++;
                leveledUp = true;
                
                // Check for major level up
                if (minorLevel % MINOR_LEVELS_PER_MAJOR == 0) {
                    // Keeps majorLevel equal to minorLevel / 10 for levels reached through this
                    // loop.
                    majorLevel++;
                }
            } else {
                break;
            }
        }
        
        return leveledUp;
    }
    
    /**
     * Converts this data to NBT format for storage.
     */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        // Keys must match fromNbt. Levels are read back as stored, not recomputed from experience.
        nbt.method_10569(LegendaryNbtKeys.EXPERIENCE, experience);
        nbt.method_10569(LegendaryNbtKeys.MINOR_LEVEL, minorLevel);
        nbt.method_10569(LegendaryNbtKeys.MAJOR_LEVEL, majorLevel);
        nbt.method_10556(LegendaryNbtKeys.ACTIVATED, activated);
        nbt.method_10566(LegendaryNbtKeys.STAT_BONUSES, statBonuses.toNbt());
        return nbt;
    }
    
    /**
     * Creates LegendaryData from NBT format.
     */
    public static LegendaryData fromNbt(class_2487 nbt) {
        LegendaryData data = new LegendaryData();
        data.experience = nbt.method_10550(LegendaryNbtKeys.EXPERIENCE);
        data.minorLevel = nbt.method_10550(LegendaryNbtKeys.MINOR_LEVEL);
        data.majorLevel = nbt.method_10550(LegendaryNbtKeys.MAJOR_LEVEL);
        data.activated = nbt.method_10577(LegendaryNbtKeys.ACTIVATED);
        // Data saved without a stat bonus compound gets a fresh zeroed instance.
        if (nbt.method_10545(LegendaryNbtKeys.STAT_BONUSES)) {
            data.statBonuses = LegendaryStatBonuses.fromNbt(nbt.method_10562(LegendaryNbtKeys.STAT_BONUSES));
        } else {
            data.statBonuses = new LegendaryStatBonuses();
        }
        return data;
    }
}
