package com.zenravel.legendaries.data;

/**
 * Item type classification for legendary items.
 */
public enum LegendaryItemType {
    /**
     * Weapons, armor and tools each earn experience from a different action.
     */
    WEAPON,
    ARMOR,
    TOOL
}
