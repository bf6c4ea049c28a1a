/*
 * Replaces the rarity an item stack reports with one derived from its activated legendary data.
 * When the original method returns, the injection reads the stack's legendary rarity, maps it
 * through convertToMinecraftRarity to a class_1814 constant and sets that as the result. Empty
 * stacks and stacks without activated data keep the original rarity.
 */
package com.zenravel.legendaries.mixin;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryRarity;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackRarityMixin {
    
    @Shadow
    public abstract class_1792 method_7909();
    
    @Inject(method = "getRarity", at = @At("RETURN"), cancellable = true)
    private void onGetRarity(CallbackInfoReturnable<class_1814> cir) {
        class_1799 stack = (class_1799) (Object) this;
        
        if (stack.method_7960()) {
            return;
        }
        
        // Get legendary data
        LegendaryData data = LegendaryUtils.getLegendaryData(stack);
        if (data == null || !data.isActivated()) {
            return;
        }
        
        // Convert LegendaryRarity to Minecraft Rarity
        LegendaryRarity legendaryRarity = data.getRarity();
        // Unlike the additive bonuses on other getters, this discards the original result
        // entirely, so an activated item with COMMON legendary data reports field_8906 whatever
        // rarity the original method gave.
        class_1814 minecraftRarity = convertToMinecraftRarity(legendaryRarity);
        
        // Override the return value with our legendary rarity
        cir.setReturnValue(minecraftRarity);
    }
    
    /**
     * Converts LegendaryRarity to Minecraft Rarity.
     */
    private class_1814 convertToMinecraftRarity(LegendaryRarity legendaryRarity) {
        // Each of the four listed LegendaryRarity constants maps to exactly one class_1814 value.
        return switch (legendaryRarity) {
            case COMMON -> class_1814.field_8906;      // White text
            case UNCOMMON -> class_1814.field_8907;    // Yellow text
            case RARE -> class_1814.field_8903;        // Aqua text
            case EPIC -> class_1814.field_8904;        // Magenta text
        };
    }
}
