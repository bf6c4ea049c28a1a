package com.zenravel.legendaries.data;

import net.minecraft.class_2487;

/**
 * Stores stat bonuses gained from leveling up for a specific legendary item.
 * Each stat can be increased independently and tracks the total number of stat gains.
 */
public class LegendaryStatBonuses {
    private int damageBonus;
    private float armorBonus; // Floating point to support 0.5 armor increases
    private float miningSpeedBonus;
    private int durabilityBonus;
    private int statGainCount; // Total number of times stats have been gained
    
    public LegendaryStatBonuses() {
        this.damageBonus = 0;
        this.armorBonus = 0.0f;
        this.miningSpeedBonus = 0.0f;
        this.durabilityBonus = 0;
        this.statGainCount = 0;
    }
    
    // Getters and setters
    public int getDamageBonus() {
        return damageBonus;
    }
    
    /**
     * Setters replace values without touching statGainCount. Only the increase methods count a
     * gain.
     */
    public void setDamageBonus(int damageBonus) {
        this.damageBonus = damageBonus;
    }
    
    public float getArmorBonus() {
        return armorBonus;
    }
    
    public void setArmorBonus(float armorBonus) {
        this.armorBonus = armorBonus;
    }
    
    public float getMiningSpeedBonus() {
        return miningSpeedBonus;
    }
    
    public void setMiningSpeedBonus(float miningSpeedBonus) {
        this.miningSpeedBonus = miningSpeedBonus;
    }
    
    public int getDurabilityBonus() {
        return durabilityBonus;
    }
    
    public void setDurabilityBonus(int durabilityBonus) {
        this.durabilityBonus = durabilityBonus;
    }
    
    public int getStatGainCount() {
        return statGainCount;
    }
    
    public void setStatGainCount(int statGainCount) {
        this.statGainCount = statGainCount;
    }
    
    /**
     * Increases damage bonus by 1.
     */
    public void increaseDamage() {
        this.damageBonus += 1;
        this.statGainCount++;
    }
    
    /**
     * Increases armor bonus by 0.5.
     */
    public void increaseArmor() {
        // Each call counts as one gain, so a full armor point takes two gains: two calls give 1.0
        // armor and a count of 2.
        this.armorBonus += 0.5f;
        this.statGainCount++;
    }
    
    /**
     * Increases mining speed bonus by 1.
     */
    public void increaseMiningSpeed() {
        this.miningSpeedBonus += 1.0f;
        this.statGainCount++;
    }
    
    /**
     * Increases durability bonus by 1.
     */
    public void increaseDurability() {
        this.durabilityBonus += 1;
        this.statGainCount++;
    }
    
    /**
     * Converts this stat bonuses to NBT format for storage.
     */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10569(LegendaryNbtKeys.DAMAGE, damageBonus);
        // Armor and mining speed are written as floats and the rest as ints. fromNbt must read
        // each one with the matching type.
        nbt.method_10548(LegendaryNbtKeys.ARMOR, armorBonus);
        nbt.method_10548(LegendaryNbtKeys.MINING_SPEED, miningSpeedBonus);
        nbt.method_10569(LegendaryNbtKeys.DURABILITY, durabilityBonus);
        nbt.method_10569(LegendaryNbtKeys.STAT_GAIN_COUNT, statGainCount);
        return nbt;
    }
    
    /**
     * Creates LegendaryStatBonuses from NBT format.
     */
    public static LegendaryStatBonuses fromNbt(class_2487 nbt) {
        LegendaryStatBonuses bonuses = new LegendaryStatBonuses();
        bonuses.damageBonus = nbt.method_10550(LegendaryNbtKeys.DAMAGE);
        // Read armor from any numeric tag (legacy int or float)
        if (nbt.method_10573(LegendaryNbtKeys.ARMOR, 99)) {
            bonuses.armorBonus = nbt.method_10583(LegendaryNbtKeys.ARMOR);
        } else {
            // Reached when no numeric armor tag is found. The integer read is widened to float.
            bonuses.armorBonus = nbt.method_10550(LegendaryNbtKeys.ARMOR);
        }
        // Mining speed has only ever been written as a float, so it has no integer fallback.
        bonuses.miningSpeedBonus = nbt.method_10583(LegendaryNbtKeys.MINING_SPEED);
        bonuses.durabilityBonus = nbt.method_10550(LegendaryNbtKeys.DURABILITY);
        bonuses.statGainCount = nbt.method_10550(LegendaryNbtKeys.STAT_GAIN_COUNT);
        return bonuses;
    }
}
