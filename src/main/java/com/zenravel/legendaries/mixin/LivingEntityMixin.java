package com.zenravel.legendaries.mixin;

import com.zenravel.legendaries.experience.LegendaryExperienceHandler;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tracks damage dealt and taken with legendary items to grant XP.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    
    /**
     * At RETURN the result of damage is known, so weapon XP is granted only for hits that were
     * applied.
     */
    @Inject(method = "damage", at = @At("RETURN"))
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 target = (class_1309) (Object) this;
        
        // Only process on server side
        if (target.method_37908().field_9236) {
            // Returning here keeps XP changes on the server side only.
            return;
        }
        
        // A hit that was not applied (false) gains the weapon nothing
        if (!cir.getReturnValue()) {
            return;
        }
        
        // Grant weapon XP to the attacking player's legendary weapon
        if (source.method_5529() instanceof class_1657 player) {
            // Only the stack from method_6047 is credited, whatever the damage source used.
            class_1799 weapon = player.method_6047();
            if (LegendaryUtils.isActivatedLegendaryItem(weapon) && LegendaryUtils.isWeapon(weapon)) {
                LegendaryExperienceHandler.addWeaponXP(weapon, target);
            }
        }
        
        if (target instanceof class_1657 player) {
            for (class_1799 armorStack : player.method_31548().field_7548) {
                if (!armorStack.method_7960() && LegendaryUtils.isActivatedLegendaryItem(armorStack) 
                    && LegendaryUtils.isArmor(armorStack)) {
                }
            }
        }
    }
    
    /**
     * At RETURN the result of damage is known. False means the hit was not applied, so armor gains
     * nothing.
     */
    @Inject(method = "damage", at = @At("RETURN"))
    private void onDamageReturn(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 target = (class_1309) (Object) this;
        
        // Only process on server side
        if (target.method_37908().field_9236) {
            return;
        }
        
        // Only process if damage was actually dealt (return value is true)
        if (!cir.getReturnValue()) {
            return;
        }
        
        // Track damage taken for armor (player taking damage)
        if (target instanceof class_1657 player) {
            // Each worn legendary armor piece gains XP from the damage taken
            for (class_1799 armorStack : player.method_31548().field_7548) {
                if (!armorStack.method_7960() && LegendaryUtils.isActivatedLegendaryItem(armorStack) 
                    && LegendaryUtils.isArmor(armorStack)) {
                    // Only positive damage counts
                    if (amount > 0.0f) {
                        // Convert float damage amount to int for XP calculation
                        int damageAmount = (int) Math.ceil(amount);
                        if (damageAmount > 0) {
                            LegendaryExperienceHandler.addArmorDamageXP(armorStack, damageAmount);
                        }
                    }
                }
            }
        }
    }
}
