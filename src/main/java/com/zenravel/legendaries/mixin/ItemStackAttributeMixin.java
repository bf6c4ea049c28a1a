/*
 * Extends the attribute-modifier map an item stack returns for a slot with bonuses from its
 * activated legendary data. After the original method has built its result, the injected code
 * reads the stack's legendary data and stat bonuses, copies the result, adds at most one damage
 * modifier and one armor modifier, and replaces the returned value. Stacks that are empty, have no
 * data, are not activated or have no bonuses keep the original map unchanged.
 */
package com.zenravel.legendaries.mixin;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.stats.LegendaryAttributeModifiers;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injects stat bonuses into ItemStack attribute modifiers.
 * This applies damage and armor bonuses from legendary data.
 */
@Mixin(class_1799.class)
public abstract class ItemStackAttributeMixin {
    
    /**
     * Runs at RETURN so the original map already exists, and cancellable is required so
     * setReturnValue may replace it.
     */
    @Inject(method = "getAttributeModifiers", at = @At("RETURN"), cancellable = true)
    private void onGetAttributeModifiers(class_1304 slot, CallbackInfoReturnable<Multimap<class_1320, class_1322>> cir) {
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
        if (bonuses == null) {
            return;
        }
        
        // Copy existing modifiers, the returned map may be immutable
        Multimap<class_1320, class_1322> modifiers = LinkedHashMultimap.create(cir.getReturnValue());
        
        // Add damage bonus for weapons
        if (LegendaryUtils.isWeapon(stack) && bonuses.getDamageBonus() > 0) {
            // The damage modifier is added only when the queried slot equals
            // class_1304.field_6173, so a weapon asked about any other slot gains nothing; a
            // damage bonus of zero or less adds no entry.
            if (slot == class_1304.field_6173) {
                // Add custom damage modifier
                modifiers.put(class_5134.field_23721, 
                    LegendaryAttributeModifiers.createDamageModifier(bonuses.getDamageBonus()));
            }
        }
        
        // Add armor bonus for armor
        if (LegendaryUtils.isArmor(stack) && bonuses.getArmorBonus() > 0.0f) {
            if (stack.method_7909() instanceof class_1738 armorItem) {
                // The armor modifier is added only for the slot the armor item itself reports, so
                // a piece queried for any other slot keeps the original modifiers.
                if (slot == armorItem.method_7685()) {
                    // Add custom armor modifier
                    modifiers.put(class_5134.field_23724,
                        LegendaryAttributeModifiers.createArmorModifier(bonuses.getArmorBonus()));
                }
            }
        }
        
        // Update return value
        cir.setReturnValue(modifiers);
    }
}
