/*
 * Client-only entry point that logs startup and hooks the legendary tooltip handler into every
 * item tooltip build, so each hovered stack may gain extra lines.
 */
package com.zenravel.legendaries;

import com.zenravel.legendaries.client.LegendaryTooltipHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

@Environment(EnvType.CLIENT)
public class LegendariesModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		LegendariesMod.LOGGER.info("Legendaries Mod Client initialized");

		// Register tooltip handler
		ItemTooltipCallback.EVENT.register((stack, context, tooltip) -> {
			// The handler may rewrite existing lines in this list, not just append to it.
			LegendaryTooltipHandler.addTooltipLines(stack, tooltip, context);
		});

		LegendariesMod.LOGGER.info("Legendaries tooltip system registered!");
	}
}
