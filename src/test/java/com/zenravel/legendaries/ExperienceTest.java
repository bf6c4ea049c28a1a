/*
 * Sends hits, damage and block breaks through players on a world built as server and one built as
 * client, then reads the XP back off the activated stacks. A held weapon gains one per counted
 * hit, worn armor gains from the damage its wearer takes, a held tool gains one per broken block,
 * and the client world adds nothing.
 */
package com.zenravel.legendaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class ExperienceTest {
	private final class_1937 server = new class_1937(false);
	private final class_1937 client = new class_1937(true);

	private static void hit(class_1309 target, class_1657 attacker) {
		// The source carries the attacker, so the hit is credited to the item in that player's
		// main hand.
		target.method_5643(new class_1282(attacker), 4.0f);
	}

	@Test
	void weaponGainsXpPerHitOnHostileMobsOnTheServer() {
		class_1799 sword = TestItems.activated(TestItems.SWORD);
		class_1657 player = new class_1657(server);
		player.setMainHandStack(sword);
		hit(new class_1309(server), player);
		hit(new class_1309(server), player);
		hit(new class_1296(server), player);
		class_1309 dead = new class_1309(server);
		dead.setHealth(0.0f);
		hit(dead, player);
		// Only the two class_1309 targets count; the class_1296 target and the one at zero health
		// add nothing, so 2 of 4 hits.
		assertEquals(2, TestItems.data(sword).getExperience());

		class_1657 clientPlayer = new class_1657(client);
		clientPlayer.setMainHandStack(sword);
		hit(new class_1309(client), clientPlayer);
		// Held by a client-side player, the same stack stays at 2.
		assertEquals(2, TestItems.data(sword).getExperience());
	}

	@Test
	void wornArmorGainsXpFromDamageThatIsApplied() {
		class_1657 player = new class_1657(server);
		class_1799 chestplate = TestItems.activated(TestItems.CHESTPLATE);
		class_1799 helmet = TestItems.activated(TestItems.HELMET);
		player.method_31548().field_7548.set(2, chestplate);
		player.method_31548().field_7548.set(3, helmet);
		player.method_5643(new class_1282(null), 2.5f);
		// 2.5 damage gives each of the two worn pieces 3 XP.
		assertEquals(3, TestItems.data(chestplate).getExperience());
		assertEquals(3, TestItems.data(helmet).getExperience());

		player.setHealth(0.0f);
		player.method_5643(new class_1282(null), 2.5f);
		// At zero health the same damage adds nothing.
		assertEquals(3, TestItems.data(chestplate).getExperience());
	}

	@Test
	void heldToolGainsXpPerBrokenBlockOnTheServer() {
		class_1799 pickaxe = TestItems.activated(TestItems.PICKAXE);
		class_1799 plain = new class_1799(TestItems.PICKAXE);
		class_1657 player = new class_1657(server);
		class_1657 clientPlayer = new class_1657(client);
		player.setMainHandStack(pickaxe);
		clientPlayer.setMainHandStack(pickaxe);
		breakBlock(server, player);
		breakBlock(client, clientPlayer);
		// One server and one client break leave 1 XP, so only the server break counts.
		assertEquals(1, TestItems.data(pickaxe).getExperience());

		player.setMainHandStack(plain);
		breakBlock(server, player);
		// The plain pickaxe still has no NBT after a server break.
		assertNull(plain.method_7969());
	}

	private static void breakBlock(class_1937 world, class_1657 player) {
		// Calls the AFTER listeners directly, with a fixed position, a new state and no block
		// entity.
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, new class_2338(0, 64, 0), new class_2680(), null);
	}
}
