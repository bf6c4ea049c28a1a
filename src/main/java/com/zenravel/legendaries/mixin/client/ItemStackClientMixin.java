package com.zenravel.legendaries.mixin.client;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.util.LegendaryUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to modify item tooltip by changing the color of the armor value text to green.
 * Simple approach: finds the armor value in text and replaces it with a colored component.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public abstract class ItemStackClientMixin {
    
    /**
     * Inject at the end of getTooltip to modify tooltip.
     * Makes the armor value green when it matches the item's base armor.
     */
    @Inject(method = "getTooltip", at = @At("RETURN"), cancellable = true)
    private void onGetTooltip(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        // The cast goes through Object because the mixin class is not itself a class_1799 at
        // compile time. Mixin merges it into class_1799, so at runtime this is the stack.
        class_1799 stack = (class_1799)(Object)this;
        
        // Both checks run before the tooltip is read, so empty stacks and stacks that are not
        // class_1738 pass through unchanged.
        if (stack.method_7960() || !LegendaryUtils.isArmor(stack)) {
            return;
        }
        
        // Injected at RETURN, this is the list getTooltip is about to return. Lines are replaced
        // in place with set, so setReturnValue is never needed.
        List<class_2561> tooltip = cir.getReturnValue();
        if (tooltip == null) {
            return;
        }
        // An index loop because lines are swapped with set(i, ...). The size never changes, so i
        // stays valid.
        for (int i = 0; i < tooltip.size(); i++) {
            class_2561 line = tooltip.get(i);
            String fullText = line.getString();
            String lowerText = fullText.toLowerCase();
            
            // Look for lines that contain "Armor" but NOT "Armor Bonus", "legendary", "Stat Bonuses", "Armor:", or indented stat lines
            // This avoids processing our custom stat bonus lines which come after "Stat Bonuses" header
            // Also avoid processing lines starting with "  " (indented stat display lines) or "Armor:" prefix
            if (lowerText.contains("armor") && 
                !lowerText.contains("armor bonus") &&
                !lowerText.contains("legendary") &&
                !lowerText.contains("stat bonuses") &&
                !fullText.contains("Armor: +") && // Skip our custom armor line FIRST
                !fullText.contains("  Armor:") && // Skip indented armor lines (our custom format)
                !fullText.startsWith("  ") && // Skip all indented lines (our custom stat display)
                !fullText.matches(".*Armor:\\s*\\+.*")) { // Skip any "Armor: +X" pattern
                
                // Pattern: "+17 Armor" or "17 Armor" - NOT "Armor Toughness"
                // Use negative lookahead to ensure "Armor" is not followed by "Toughness"
                Pattern armorPattern1 = Pattern.compile("(\\+?)(\\d+(?:\\.\\d+)?)\\s+[Aa]rmor(?!\\s+[Tt]oughness)", Pattern.CASE_INSENSITIVE);
                Matcher matcher1 = armorPattern1.matcher(fullText);
                
                // Fallback pattern: "17 Armor Toughness"
                Pattern armorPattern2 = Pattern.compile("(\\+?)(\\d+(?:\\.\\d+)?)\\s+[Aa]rmor\\s+[Tt]oughness", Pattern.CASE_INSENSITIVE);
                Matcher matcher2 = armorPattern2.matcher(fullText);
                
                // matcher1 is tried first, and matcher2 only when matcher1 finds nothing. Only a
                // matcher1 value, never a toughness value, is recolored below.
                Matcher matcher = null;
                if (matcher1.find()) {
                    matcher = matcher1;
                } else if (matcher2.find()) {
                    matcher = matcher2;
                }
                
                if (matcher != null) {
                    // Group 2 is the number
                    String armorValueStr = matcher.group(2);
                    
                    try {
                        double armorValue = Double.parseDouble(armorValueStr);
                        
                        // Get base armor from item type (e.g., Diamond Chestplate = 8)
                        class_1792 item = stack.method_7909();
                        // isArmor at the top already requires class_1738, so here baseArmor always
                        // comes from method_7687().
                        int baseArmor = 0;
                        if (item instanceof class_1738) {
                            baseArmor = ((class_1738)item).method_7687();
                        }
                        
                        // Get legendary data to check if this is a legendary item with bonuses
                        LegendaryData data = LegendaryUtils.getLegendaryData(stack);
                        // legendaryBonus stays 0 for non-legendary or non-activated items, so they
                        // take the else branch below.
                        boolean isLegendary = (data != null && data.isActivated());
                        float legendaryBonus = 0.0f;
                        if (isLegendary) {
                            LegendaryStatBonuses bonuses = data.getStatBonuses();
                            if (bonuses != null) {
                                legendaryBonus = bonuses.getArmorBonus();
                            }
                        }
                        
                        // Logic:
                        // 1. If legendary with bonuses applied: numbers equal to baseArmor (but not to legendaryBonus) turn green
                        // 2. If not legendary or no bonuses: positive numbers equal to baseArmor turn green
                        // 3. All other numbers keep their original color
                        
                        boolean shouldChangeToGreen = false;
                        
                        // Values are doubles parsed from text and compared to integer or float
                        // stats, hence the 0.1 tolerance. With baseArmor 8 and a bonus of 3, "+8
                        // Armor" turns green and "+3 Armor" does not. With a bonus of 8 as well,
                        // "+8 Armor" matches both and stays uncolored.
                        if (isLegendary && legendaryBonus > 0) {
                            boolean matchesBaseArmor = Math.abs(armorValue - baseArmor) < 0.1;
                            boolean matchesLegendaryBonus = Math.abs(armorValue - legendaryBonus) < 0.1;
                            if (matchesBaseArmor && !matchesLegendaryBonus) {
                                shouldChangeToGreen = true;
                            }
                        } else {
                            // Group 2 never carries a minus sign, so this only excludes 0.
                            if (armorValue > 0) {
                                if (Math.abs(armorValue - baseArmor) < 0.1) {
                                    // Matches baseArmor - turn green
                                    shouldChangeToGreen = true;
                                }
                            }
                        }
                        
                        if (shouldChangeToGreen && matcher == matcher1) {
                            // Build the text with the number and "Armor" colored green, preserving original format
                            int matchStart = matcher.start();
                            int matchEnd = matcher.end();
                            
                            // Create new text with the matched part colored green
                            String before = fullText.substring(0, matchStart);
                            String matchedPart = fullText.substring(matchStart, matchEnd);
                            String after = fullText.substring(matchEnd);
                            
                            // Build new text with green formatting (includes number, plus sign, and "Armor" text)
                            class_5250 newLine = class_2561.method_43470(before)
                                .method_10852(class_2561.method_43470(matchedPart).method_27692(class_124.field_1077))
                                .method_10852(class_2561.method_43470(after));
                            
                            // The replacement keeps the same index, so tooltip order is unchanged.
                            tooltip.set(i, newLine);
                        }
                    } catch (NumberFormatException e) {
                        // Failed to parse number, skip this line
                        // Silently ignore parsing errors to avoid log spam
                    }
                }
            }
        }
    }
}
