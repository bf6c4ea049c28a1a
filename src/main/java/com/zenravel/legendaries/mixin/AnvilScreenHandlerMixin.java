package com.zenravel.legendaries.mixin;

import com.zenravel.legendaries.LegendariesMod;
import com.zenravel.legendaries.experience.LegendaryExperienceHandler;
import com.zenravel.legendaries.handler.LegendaryActivationHandler;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1706;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {
    
    @Shadow
    private String field_7774;
    
    /**
     * TAIL runs after the anvil has built its result, so slot 2 already holds the stack edited
     * here.
     */
    @Inject(method = "updateResult", at = @At("TAIL"))
    private void onUpdateResult(CallbackInfo ci) {
        class_1706 handler = (class_1706) (Object) this;
        
        // Get input slots
        class_1799 inputStack = handler.method_7611(0).method_7677();
        
        // Skip if input can't become legendary
        if (!LegendaryUtils.canBecomeLegendary(inputStack)) {
            return;
        }
        
        // Get the result slot
        class_1799 outputStack = handler.method_7611(2).method_7677();
        if (outputStack.method_7960()) {
            return;
        }
        
        // Preserve legendary data from input to output
        if (LegendaryUtils.isActivatedLegendaryItem(inputStack)) {
            // This copy comes before the rename step, so activateItem finds the existing activated
            // record and returns false instead of starting a new one.
            LegendaryUtils.setLegendaryData(outputStack, LegendaryUtils.getLegendaryData(inputStack));
        }
        
        // Activate legendary item when renamed in anvil
        // If a name is being applied to a damageable item, activate it
        if (this.field_7774 != null && !this.field_7774.isEmpty() && outputStack.method_7938()) {
            LegendaryActivationHandler.activateItem(outputStack);
        }
        
        // Track armor repair XP when repairing via anvil
        if (LegendaryUtils.isArmor(inputStack) && LegendaryUtils.isArmor(outputStack)) {
            // Remaining durability is method_7936 minus method_7919. For example, 100 and 40 give
            // 60. An output with 90 left gives repairAmount 30, and 30 XP is passed on.
            int inputDurability = inputStack.method_7936() - inputStack.method_7919();
            int outputDurability = outputStack.method_7936() - outputStack.method_7919();
            
            // If output has more durability than input, it was repaired
            int repairAmount = outputDurability - inputDurability;
            
            LegendariesMod.LOGGER.debug("Anvil repair check - Input durability: {}, Output durability: {}, Repair amount: {}", 
                inputDurability, outputDurability, repairAmount);
            LegendariesMod.LOGGER.debug("Is activated legendary: {}", LegendaryUtils.isActivatedLegendaryItem(outputStack));
            
            // A zero or negative difference, such as a plain rename, grants no XP. Only an output
            // that is already activated gains XP.
            if (repairAmount > 0 && LegendaryUtils.isActivatedLegendaryItem(outputStack)) {
                // Add XP based on repair amount
                // The repair amount is used as the XP amount
                LegendariesMod.LOGGER.debug("Adding armor XP: {} for repair amount: {}", repairAmount, repairAmount);
                boolean success = LegendaryExperienceHandler.addArmorXP(outputStack, repairAmount);
                LegendariesMod.LOGGER.debug("Armor XP added: {}", success);
            }
        }
    }
}
