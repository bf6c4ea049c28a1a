package com.zenravel.legendaries.client;

import com.zenravel.legendaries.data.LegendaryData;
import com.zenravel.legendaries.data.LegendaryItemType;
import com.zenravel.legendaries.data.LegendaryRarity;
import com.zenravel.legendaries.data.LegendaryStatBonuses;
import com.zenravel.legendaries.util.LegendaryUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5250;

/**
 * Handles adding legendary item tooltip information when hovering over items.
 * Shows rarity, levels, XP, stat bonuses, and detailed info when SHIFT is held.
 */
@Environment(EnvType.CLIENT)
public class LegendaryTooltipHandler {

	/**
	 * Adds legendary item information to the tooltip.
	 * 
	 * @param stack The item stack being hovered
	 * @param tooltip The tooltip text list to add lines to
	 * @param context Tooltip context (unused)
	 */
	public static void addTooltipLines(class_1799 stack, List<class_2561> tooltip, Object context) {
		if (stack == null || stack.method_7960()) {
			return;
		}

		// For armor items, recolor the base armor value in the tooltip
		LegendaryData data = LegendaryUtils.getLegendaryData(stack);
		// Runs before the activation check so that plain armor is recolored too. It also runs
		// before any of our lines are appended, so it only rewrites lines already in the list.
		if (LegendaryUtils.isArmor(stack)) {
			fixArmorTooltipColors(tooltip, stack);
		}

		// Only show tooltip for activated legendary items
		if (data == null || !data.isActivated()) {
			return;
		}

		LegendaryItemType itemType = LegendaryUtils.getItemType(stack);
		if (itemType == null) {
			return;
		}

		// Add separator line
		tooltip.add(class_2561.method_43473());

		// Show rarity with color
		LegendaryRarity rarity = data.getRarity();
		tooltip.add(class_2561.method_43470("Rarity: ").method_27692(class_124.field_1080)
			.method_10852(rarity.getFormattedText()));

		// Show minor and major levels
		tooltip.add(class_2561.method_43470("Minor Level: ").method_27692(class_124.field_1080)
			.method_10852(class_2561.method_43470(String.valueOf(data.getMinorLevel())).method_27692(class_124.field_1068)));
		tooltip.add(class_2561.method_43470("Major Level: ").method_27692(class_124.field_1080)
			.method_10852(class_2561.method_43470(String.valueOf(data.getMajorLevel())).method_27692(class_124.field_1068)));

		// Show XP
		int currentXP = data.getCurrentMinorLevelXP();
		// The display is progress within the current minor level, for example "40/100", not total
		// XP; the total appears only in the SHIFT section.
		int neededXP = data.getTotalXPForNextMinorLevel();
		tooltip.add(class_2561.method_43470("Experience: ").method_27692(class_124.field_1080)
			.method_10852(class_2561.method_43470(currentXP + "/" + neededXP).method_27692(class_124.field_1068)));

		// Show stat bonuses if available
		LegendaryStatBonuses bonuses = data.getStatBonuses();
		addStatBonuses(tooltip, bonuses, itemType);

		// Add "Hold SHIFT for details" message
		tooltip.add(class_2561.method_43473());
		tooltip.add(class_2561.method_43470("Hold ")
			.method_27692(class_124.field_1063)
			.method_10852(class_2561.method_43470("SHIFT").method_27692(class_124.field_1054))
			.method_10852(class_2561.method_43470(" for details").method_27692(class_124.field_1063)));

		// Show detailed info when SHIFT is held
		if (class_437.method_25442()) {
			addShiftTooltip(tooltip, data, bonuses, itemType);
		}
	}

	/**
	 * Adds stat bonuses section to tooltip (based on item type and bonuses).
	 */
	private static void addStatBonuses(List<class_2561> tooltip, LegendaryStatBonuses bonuses, LegendaryItemType itemType) {
		if (bonuses == null) {
			return;
		}

		tooltip.add(class_2561.method_43473());
		// This heading is added even when no bonus below is positive, so it can appear with
		// nothing under it.
		tooltip.add(class_2561.method_43470("Stat Bonuses:").method_27692(class_124.field_1065));

		// Show the bonus matching the item type, only when it is positive
		switch (itemType) {
			case WEAPON:
				int damageBonus = bonuses.getDamageBonus();
				if (damageBonus > 0) {
					tooltip.add(class_2561.method_43470("  Damage: +").method_27692(class_124.field_1080)
						.method_10852(class_2561.method_43470(String.valueOf(damageBonus)).method_27692(class_124.field_1078)));
				}
				break;
			case ARMOR:
				float armorBonus = bonuses.getArmorBonus();
				if (armorBonus > 0.0F) {
					// A positive bonus under 0.05 still passes the check but prints as "+0.0". The
					// format also uses the default locale, so the decimal mark may be a comma.
					String armorValue = String.format("%.1f", armorBonus);
					tooltip.add(class_2561.method_43470("  Armor: +").method_27692(class_124.field_1080)
						.method_10852(class_2561.method_43470(armorValue).method_27692(class_124.field_1078)));
				}
				break;
			case TOOL:
				float miningSpeedBonus = bonuses.getMiningSpeedBonus();
				if (miningSpeedBonus > 0.0F) {
					String speedValue = String.format("%.1f", miningSpeedBonus);
					tooltip.add(class_2561.method_43470("  Mining Speed: +").method_27692(class_124.field_1080)
						.method_10852(class_2561.method_43470(speedValue).method_27692(class_124.field_1078)));
				}
				break;
		}

		// Show durability bonus when positive
		int durabilityBonus = bonuses.getDurabilityBonus();
		if (durabilityBonus > 0) {
			tooltip.add(class_2561.method_43470("  Durability: +").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(String.valueOf(durabilityBonus)).method_27692(class_124.field_1078)));
		}
	}

	/**
	 * Adds detailed information shown when SHIFT is held.
	 */
	private static void addShiftTooltip(List<class_2561> tooltip, LegendaryData data, LegendaryStatBonuses bonuses, LegendaryItemType itemType) {
		tooltip.add(class_2561.method_43473());
		tooltip.add(class_2561.method_43470("Detailed Information:").method_27692(class_124.field_1075));

		// Show stat gain count
		if (bonuses != null) {
			tooltip.add(class_2561.method_43470("Stats Increased: ").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(String.valueOf(bonuses.getStatGainCount())).method_27692(class_124.field_1068))
				.method_10852(class_2561.method_43470(" times").method_27692(class_124.field_1080)));
		}

		// Show total experience
		tooltip.add(class_2561.method_43470("Total Experience: ").method_27692(class_124.field_1080)
			.method_10852(class_2561.method_43470(String.valueOf(data.getExperience())).method_27692(class_124.field_1068)));

			// Show next rarity level
			int majorLevel = data.getMajorLevel();
			int nextRarityLevel = getNextRarityMajorLevel(majorLevel);
			if (nextRarityLevel > 0) {
				// Determine next rarity using LegendaryRarity enum
				LegendaryRarity nextRarity = LegendaryRarity.fromMajorLevel(nextRarityLevel);
				class_2561 rarityText = nextRarity.getFormattedText();
				
				tooltip.add(class_2561.method_43470("Next Rarity (").method_27692(class_124.field_1080)
					.method_10852(rarityText)
					.method_10852(class_2561.method_43470("): Major Level ").method_27692(class_124.field_1080))
					.method_10852(class_2561.method_43470(String.valueOf(nextRarityLevel)).method_27692(class_124.field_1068)));
			} else {
				tooltip.add(class_2561.method_43470("Max Rarity Reached!").method_27692(class_124.field_1076));
			}
	}

	/**
	 * Determines the major level required for the next rarity tier.
	 * @param currentMajorLevel Current major level of the item
	 * @return Major level needed for next rarity, or -1 if max rarity reached
	 */
	private static int getNextRarityMajorLevel(int currentMajorLevel) {
		// Tiers start at major levels 5, 10 and 15. For example, level 7 returns 10, and level 15
		// or above returns -1.
		if (currentMajorLevel < 5) {
			return 5;
		} else if (currentMajorLevel < 10) {
			return 10;
		} else if (currentMajorLevel < 15) {
			return 15;
		} else {
			// Max rarity reached
			return -1;
		}
	}

	/**
	 * Recolors armor values in the tooltip to dark green.
	 * 
	 * A value matching the item's base armor is recolored. For activated legendary items
	 * with an armor bonus, a value that also matches the legendary bonus is left unchanged.
	 */
	private static void fixArmorTooltipColors(List<class_2561> tooltip, class_1799 stack) {
		class_1792 item = stack.method_7909();
		int baseArmorValue = 0;
		if (item instanceof class_1738) {
			class_1738 armorItem = (class_1738) item;
			baseArmorValue = armorItem.method_7687();
		}
			
		// Check if this is a legendary item and get the legendary bonus
		LegendaryData data = LegendaryUtils.getLegendaryData(stack);
		boolean isLegendary = data != null && data.isActivated();
		float legendaryArmorBonus = 0.0f;
		if (isLegendary) {
			LegendaryStatBonuses bonuses = data.getStatBonuses();
			if (bonuses != null) {
				legendaryArmorBonus = bonuses.getArmorBonus();
			}
		}
			
		// Find armor lines in the tooltip and fix their colors
		for (int i = 0; i < tooltip.size(); i++) {
			class_2561 line = tooltip.get(i);
			String fullText = line.getString();
			String lowerText = fullText.toLowerCase();
				
			// Skip lines that are already our mod's text (we add these with proper colors)
			if (lowerText.contains("armor bonus") || lowerText.contains("legendary") || 
				lowerText.contains("stat bonuses") || fullText.contains("Armor: +") ||
				fullText.contains("  Armor:") || fullText.matches(".*Armor:\\s*\\+.*")) {
				// This is our text, skip it
				continue;
			}
				
			// Only process lines that contain "armor" but aren't our text
			if (!lowerText.contains("armor")) {
				continue;
			}
				
			// Look for armor value in the text (e.g., "5 Armor", "+5 Armor", or "Armor Toughness")
			// Pattern matches: optional +, number with optional decimal, then "Armor" (but not "Armor Toughness")
			Pattern armorPattern1 = Pattern.compile("(\\+?)(\\d+(?:\\.\\d+)?)\\s+[Aa]rmor(?!\\s+[Tt]oughness)", Pattern.CASE_INSENSITIVE);
			Matcher matcher1 = armorPattern1.matcher(fullText);
			Pattern armorPattern2 = Pattern.compile("(\\+?)(\\d+(?:\\.\\d+)?)\\s+[Aa]rmor\\s+[Tt]oughness", Pattern.CASE_INSENSITIVE);
			Matcher matcher2 = armorPattern2.matcher(fullText);
				
			Matcher matcher = null;
			// Only the first match in a line is considered, and pattern 1 takes priority over
			// pattern 2. Only a pattern 1 value, never a toughness value, is recolored.
			if (matcher1.find()) {
				matcher = matcher1;
			} else if (matcher2.find()) {
				matcher = matcher2;
			}
				
			if (matcher != null) {
				// Group 1, the optional plus sign, is not parsed, but it stays inside the
				// recolored span.
				String armorValueStr = matcher.group(2); // Group 2 is the number
					
				try {
					double armorValue = Double.parseDouble(armorValueStr);
						
					boolean shouldChangeToGreen = false;
						
					if (isLegendary && legendaryArmorBonus > 0) {
						// Recolor only a value matching the base armor but not the legendary bonus
						boolean matchesBaseArmor = Math.abs(armorValue - baseArmorValue) < 0.1;
						boolean matchesLegendaryBonus = Math.abs(armorValue - legendaryArmorBonus) < 0.1;
							
						if (matchesBaseArmor && !matchesLegendaryBonus) {
							shouldChangeToGreen = true;
						}
					} else if (armorValue > 0 && Math.abs(armorValue - baseArmorValue) < 0.1) {
						// Not legendary or no bonus: recolor a positive value matching the base armor
						shouldChangeToGreen = true;
					}
						
					if (shouldChangeToGreen && matcher == matcher1) {
						// Split the line and color the armor value part
						int matchStart = matcher.start();
						int matchEnd = matcher.end();
							
						// The rebuilt line keeps only the plain text, so any styling on the text
						// before and after the match is lost.
						String before = fullText.substring(0, matchStart);
						String matchedPart = fullText.substring(matchStart, matchEnd);
						String after = fullText.substring(matchEnd);
							
						// Rebuild the line with the matched armor value in dark green
						class_5250 newLine = 
							class_2561.method_43470(before)
								.method_10852(class_2561.method_43470(matchedPart).method_27692(class_124.field_1077))
								.method_10852(class_2561.method_43470(after));
						tooltip.set(i, newLine);
					}
				} catch (NumberFormatException e) {
					// Not a valid number, skip it
				}
			}
		}
	}
}
