// Example "game main" for the Fabric Loader stand-in: it does the host's part on the Minecraft
// stand-in (a server world, a player, items, an anvil), plays each of the mod's jobs once and prints
// what came back. Start it as the README says.
package net.minecraft.example;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1829;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_437;
import net.minecraft.class_5134;

public final class ExampleGame {
	private ExampleGame() {
	}

	public static void main(String[] args) {
		class_1937 world = new class_1937(false);
		class_1657 player = new class_1657(world);
		class_1706 anvil = new class_1706();

		class_1799 sword = rename(anvil, new class_1799(new class_1829("Diamond Sword", 1561, 7.0)), "Excalibur");
		print("Renamed in the anvil", sword);
		player.setMainHandStack(sword);
		class_1309 zombie = new class_1309(world);
		// Each hit here and in the armor loop below lands in full: class_1309's damage keeps no
		// invulnerability cooldown and no armor reduction, unlike the game's LivingEntity.
		for (int i = 0; i < 100; i++) {
			zombie.setHealth(20.0f);
			zombie.method_5643(new class_1282(player), 7.0f);
		}
		new class_1296(world).method_5643(new class_1282(player), 7.0f);
		print("100 hits on a hostile mob, 1 on an animal", sword);

		class_1799 pickaxe = rename(anvil, new class_1799(new class_1810("Diamond Pickaxe", 1561, 5.0, 8.0f)), "Digger");
		player.setMainHandStack(pickaxe);
		for (int i = 0; i < 10; i++) {
			PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, new class_2338(0, 64, i), new class_2680(), null);
		}
		print("10 blocks broken", pickaxe);

		class_1738 chestplateItem = new class_1738("Diamond Chestplate", 528, class_1304.field_6174, 8, 2.0f);
		class_1799 chestplate = rename(anvil, new class_1799(chestplateItem), "Aegis");
		player.method_31548().field_7548.set(2, chestplate);
		for (int i = 0; i < 25; i++) {
			player.setHealth(20.0f);
			player.method_5643(new class_1282(zombie), 3.5f);
		}
		print("25 hits of 3.5 taken", chestplate);

		chestplate.setDamage(200);
		class_1799 spare = new class_1799(chestplateItem);
		spare.setDamage(400);
		anvil.method_7611(0).setStack(chestplate);
		anvil.method_7611(1).setStack(spare);
		anvil.setNewItemName(chestplate.getName().getString());
		anvil.method_24928();
		chestplate = anvil.method_7611(2).method_7677();
		anvil.method_7611(1).setStack(class_1799.field_8037);
		print("Repaired with a second chestplate", chestplate);

		player.method_31548().field_7548.set(2, chestplate);
		player.setMainHandStack(sword);
		// class_1657's tick does nothing here, whereas the game's living-entity tick applies
		// changed equipment's attribute modifiers.
		player.method_5773();
		System.out.println("After a tick: armor " + player.method_5996(class_5134.field_23724).getValue()
			+ ", attack damage " + player.method_5996(class_5134.field_23721).getValue());

		class_437.setShiftDown(true);
		System.out.println("Tooltip of " + chestplate.getName().getString() + " with SHIFT held:");
		for (class_2561 line : chestplate.method_7950(player, class_1836.BASIC)) {
			System.out.println("  | " + line.getString());
		}
	}

	private static class_1799 rename(class_1706 anvil, class_1799 stack, String name) {
		anvil.method_7611(0).setStack(stack);
		anvil.setNewItemName(name);
		anvil.method_24928();
		return anvil.method_7611(2).method_7677();
	}

	private static void print(String what, class_1799 stack) {
		class_1792 item = stack.method_7909();
		System.out.println(what + ": " + stack.getName().getString() + " (" + item + "), max damage " + stack.method_7936()
			+ ", rarity " + stack.method_7932().formatting + ", nbt " + stack.method_7969());
	}
}
