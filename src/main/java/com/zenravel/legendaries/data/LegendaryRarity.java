package com.zenravel.legendaries.data;

import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Rarity tiers for legendary items based on major level.
 */
public enum LegendaryRarity {
    COMMON("Common", class_124.field_1080),
    UNCOMMON("Uncommon", class_124.field_1060),
    RARE("Rare", class_124.field_1078),
    EPIC("Epic", class_124.field_1076);
    
    private final String displayName;
    private final class_124 color;
    
    LegendaryRarity(String displayName, class_124 color) {
        this.displayName = displayName;
        this.color = color;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    public class_124 getColor() {
        return color;
    }
    
    /**
     * Gets the formatted text for this rarity tier.
     */
    public class_2561 getFormattedText() {
        // Builds a new text styled with this tier's color on every call.
        return class_2561.method_43470(displayName).method_27692(color);
    }
    
    /**
     * Determines rarity tier based on major level.
     */
    public static LegendaryRarity fromMajorLevel(int majorLevel) {
        // Each tier spans five major levels: 0–4 Common, 5–9 Uncommon, 10–14 Rare, and 15 and up
        // Epic. Negative levels fall into Common.
        if (majorLevel < 5) {
            return COMMON;
        } else if (majorLevel < 10) {
            return UNCOMMON;
        } else if (majorLevel < 15) {
            return RARE;
        } else {
            return EPIC;
        }
    }
}
