/*
 * Adds the mining speed bonus of a stack's activated legendary data to the value the tool item's
 * getMiningSpeedMultiplier returns, for any block state passed in. Null or empty stacks, stacks
 * without activated data and bonuses of zero or less leave the result unchanged.
 */
package com.zenravel.legendaries.mixin;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1766;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1766.class)
public abstract class MiningToolItemMixin {
    
    @Inject(method = "getMiningSpeedMultiplier", at = @At("RETURN"), cancellable = true)
    private void onGetMiningSpeedMultiplier(class_1799 stack, class_2680 state, CallbackInfoReturnable<Float> cir) {
        if (stack == null || stack.method_7960()) {
            return;
        }
        
        // Get legendary data
        LegendaryData data = LegendaryUtils.getLegendaryData(stack);
        if (data == null || !data.isActivated()) {
            return;
        }
        
        LegendaryStatBonuses bonuses = data.getStatBonuses();
        if (bonuses == null || bonuses.getMiningSpeedBonus() <= 0.0f) {
            return;
        }
        
        // Add mining speed bonus
        float originalSpeed = cir.getReturnValue();
        // The bonus is added, not multiplied: an original result of 6.0 with a bonus of 2.0
        // becomes 8.0, regardless of the block state.
        float newSpeed = originalSpeed + bonuses.getMiningSpeedBonus();
        cir.setReturnValue(newSpeed);
    }
}
