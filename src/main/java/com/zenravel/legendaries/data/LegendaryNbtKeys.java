/*
 * Holds the string keys under which LegendaryData and LegendaryStatBonuses write and read their
 * values in NBT compounds, so both directions use matching names.
 */
package com.zenravel.legendaries.data;

/**
 * NBT key constants for legendary item data storage.
 */
public class LegendaryNbtKeys {
    public static final String ROOT = "legendaries";
    public static final String EXPERIENCE = "experience";
    public static final String MINOR_LEVEL = "minorLevel";
    public static final String MAJOR_LEVEL = "majorLevel";
    public static final String ACTIVATED = "activated";
    public static final String STAT_BONUSES = "statBonuses";
    
    // Stat bonus keys
    public static final String DAMAGE = "damage";
    /**
     * Written as a float, but LegendaryStatBonuses.fromNbt also reads an integer value stored
     * here.
     */
    public static final String ARMOR = "armor";
    public static final String MINING_SPEED = "miningSpeed";
    public static final String DURABILITY = "durability";
    
    // Stat gain count
    public static final String STAT_GAIN_COUNT = "statGainCount";
}
