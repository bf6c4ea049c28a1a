package com.zenravel.legendaries.handler;

import com.zenravel.legendaries.LegendariesMod;
import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.minecraft.class_1799;

/**
 * Handles item activation logic.
 * Provides helpers to check and perform activation of legendary items.
 */
public class LegendaryActivationHandler {
    
    /**
     * Activates an item by setting its activated flag.
     * 
     * @param stack The ItemStack to activate
     * @return true if activated, false otherwise
     */
    public static boolean activateItem(class_1799 stack) {
        // A null stack or one failing method_7960 is never activated, and nothing is written to
        // it.
        if (stack == null || stack.method_7960()) {
            return false;
        }
        
        // Check if item can become legendary
        if (!LegendaryUtils.canBecomeLegendary(stack)) {
            return false;
        }
        
        // Get existing data or create new
        LegendaryData data = LegendaryUtils.getLegendaryData(stack);
        // A new record exists only in this method until the write below attaches it to the stack.
        if (data == null) {
            data = new LegendaryData();
            LegendariesMod.LOGGER.debug("Created new legendary data for item: {}", stack.method_7909().method_7848().getString());
        }
        
        // A second call returns false without writing or logging again, so the anvil hook can call
        // this on every result update.
        if (data.isActivated()) {
            return false; // Already activated
        }
        
        // Activate the item
        data.setActivated(true);
        // The write is what lets the other hooks see the activation, since they read it through
        // getLegendaryData.
        LegendaryUtils.setLegendaryData(stack, data);
        
        LegendariesMod.LOGGER.info("Activated legendary item: {} (Type: {})", 
            stack.method_7909().method_7848().getString(), 
            LegendaryUtils.getItemType(stack));
        
        return true;
    }
    
    /**
     * Checks if an item should be activated.
     * 
     * @param stack The ItemStack to check
     * @return true if the item is damageable, can become legendary and is not yet activated
     */
    public static boolean shouldActivate(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        
        if (!LegendaryUtils.canBecomeLegendary(stack)) {
            return false;
        }
        
        // Only damageable items can be activated
        if (!stack.method_7963()) {
            return false;
        }
        
        LegendaryData data = LegendaryUtils.getLegendaryData(stack);
        // A stack with no data counts as not yet activated.
        if (data != null && data.isActivated()) {
            return false; // Already activated
        }
        
        return true;
    }
}
