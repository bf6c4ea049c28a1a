package com.zenravel.legendaries.mixin;

import com.zenravel.legendaries.LegendariesMod;
import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.stats.LegendaryAttributeModifiers;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies legendary stat bonuses to player attributes.
 * This uses custom attribute modifiers that get applied each tick.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    
    /**
     * This runs at the start of every server tick, so the modifiers are rebuilt from current
     * equipment each tick. Removing or swapping gear shows up within one tick.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        
        // Only process on server side
        if (player.method_37908().field_9236) {
            return;
        }
        
        // Apply armor bonuses
        applyArmorModifiers(player);
        
        // Apply weapon bonuses
        applyWeaponModifiers(player);
    }
    
    /**
     * Applies armor modifiers based on currently equipped legendary armor.
     */
    private void applyArmorModifiers(class_1657 player) {
        // The old modifier is removed by its fixed id before anything is added. Without that, a
        // bonus from armor already taken off would remain.
        class_1324 armorInstance = player.method_5996(class_5134.field_23724);
        if (armorInstance == null) {
            return;
        }
        
        // Remove old legendary armor modifier if present
        armorInstance.method_6200(LegendaryAttributeModifiers.ARMOR_MODIFIER_ID);
        
        // Calculate total armor bonus from all equipped legendary armor pieces
        float totalArmorBonus = 0.0f;
        
        // Check all worn armor slots
        for (class_1799 stack : player.method_31548().field_7548) {
            if (stack.method_7960()) {
                continue;
            }
            
            // All worn pieces are summed into one modifier under one id. For example, 2.0 plus 1.5
            // gives a single +3.5.
            LegendaryData data = LegendaryUtils.getLegendaryData(stack);
            if (data != null && data.isActivated() && LegendaryUtils.isArmor(stack)) {
                LegendaryStatBonuses bonuses = data.getStatBonuses();
                if (bonuses != null) {
                    totalArmorBonus += bonuses.getArmorBonus();
                }
            }
        }
        
        // Apply bonus if any legendary armor is equipped
        if (totalArmorBonus > 0.0f) {
            armorInstance.method_26837(LegendaryAttributeModifiers.createArmorModifier(totalArmorBonus));
            LegendariesMod.LOGGER.debug("Applied armor bonus: +{} to player", totalArmorBonus);
        }
    }
    
    /**
     * Applies weapon modifiers based on equipped legendary weapon.
     */
    private void applyWeaponModifiers(class_1657 player) {
        // Every early exit below first removes the damage modifier, so switching to an item that
        // does not qualify drops the previous weapon's bonus on the next tick.
        class_1799 weapon = player.method_6047();
        
        // If not holding an item, remove any legendary weapon modifiers
        if (weapon.method_7960()) {
            // Remove legendary attack damage modifier when not holding an item
            class_1324 damageInstance = player.method_5996(class_5134.field_23721);
            if (damageInstance != null) {
                damageInstance.method_6200(LegendaryAttributeModifiers.DAMAGE_MODIFIER_ID);
            }
            return;
        }
        
        LegendaryData data = LegendaryUtils.getLegendaryData(weapon);
        
        // If item is not legendary or not activated, remove modifiers and return
        if (data == null || !data.isActivated() || !LegendaryUtils.isWeapon(weapon)) {
            // Remove legendary attack damage modifier if item doesn't qualify
            class_1324 damageInstance = player.method_5996(class_5134.field_23721);
            if (damageInstance != null) {
                damageInstance.method_6200(LegendaryAttributeModifiers.DAMAGE_MODIFIER_ID);
            }
            return;
        }
        
        LegendaryStatBonuses bonuses = data.getStatBonuses();
        // A damage bonus of zero or less counts as no bonus, and the modifier is removed.
        if (bonuses == null || bonuses.getDamageBonus() <= 0) {
            // Remove modifier if no bonuses
            class_1324 damageInstance = player.method_5996(class_5134.field_23721);
            if (damageInstance != null) {
                damageInstance.method_6200(LegendaryAttributeModifiers.DAMAGE_MODIFIER_ID);
            }
            return;
        }
        
        // Update damage modifier based on current weapon
        class_1324 damageInstance = player.method_5996(class_5134.field_23721);
        // This follows the same remove-then-add order as the armor path, so the modifier always
        // matches the held weapon's current bonus.
        if (damageInstance == null) {
            return;
        }
        
        // Remove old legendary damage modifier if present
        damageInstance.method_6200(LegendaryAttributeModifiers.DAMAGE_MODIFIER_ID);
        
        // Apply damage bonus
        damageInstance.method_26837(LegendaryAttributeModifiers.createDamageModifier(bonuses.getDamageBonus()));
        
        LegendariesMod.LOGGER.debug("Applied damage bonus: +{} to player", bonuses.getDamageBonus());
    }
}
