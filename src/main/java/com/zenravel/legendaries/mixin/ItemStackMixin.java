/*
 * Raises the maximum damage value an item stack reports by the durability bonus of its activated
 * legendary data, leaving empty stacks, stacks without activated data and bonuses of zero or less
 * at the original value.
 */
package com.zenravel.legendaries.mixin;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    
    @Shadow
    public abstract class_1792 method_7909();
    
    @Inject(method = "getMaxDamage", at = @At("RETURN"), cancellable = true)
    private void onGetMaxDamage(CallbackInfoReturnable<Integer> cir) {
        class_1799 stack = (class_1799) (Object) this;
        
        if (stack.method_7960()) {
            return;
        }
        
        // Get legendary data
        LegendaryData data = LegendaryUtils.getLegendaryData(stack);
        if (data == null || !data.isActivated()) {
            return;
        }
        
        LegendaryStatBonuses bonuses = data.getStatBonuses();
        if (bonuses == null || bonuses.getDurabilityBonus() <= 0) {
            return;
        }
        
        // Add durability bonus
        int originalMaxDamage = cir.getReturnValue();
        // The bonus is added to whatever the original method returned, so a base of 250 with a
        // durability bonus of 50 reports 300; nothing is stored, and the sum is recomputed on each
        // call.
        int newMaxDamage = originalMaxDamage + bonuses.getDurabilityBonus();
        cir.setReturnValue(newMaxDamage);
    }
}
