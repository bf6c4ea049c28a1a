package com.zenravel.legendaries;

import com.zenravel.legendaries.experience.LegendaryExperienceHandler;
import com.zenravel.legendaries.util.LegendaryUtils;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegendariesMod implements ModInitializer {
	public static final String MOD_ID = "legendaries";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Legendaries Mod initialized!");

		// Register block break event for tool XP
		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			// Only process on server side (block breaks are server-authoritative)
			if (world.field_9236) {
				return;
			}

			// The event fires after the block is gone, so XP goes to whatever stack the player
			// holds at that moment.
			class_1799 heldItem = player.method_6047();
			
			// Add XP to tool if it's an activated legendary tool
			if (LegendaryUtils.isActivatedLegendaryItem(heldItem) && LegendaryUtils.isTool(heldItem)) {
				// Both checks must pass; an activated legendary that is not a tool gains no XP
				// here.
				LegendaryExperienceHandler.addToolXP(heldItem);
			}
		});

		LOGGER.info("Legendaries experience systems registered!");
	}
}
