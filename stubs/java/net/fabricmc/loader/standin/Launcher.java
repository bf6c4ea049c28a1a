// Stand-in for Fabric Loader (not served by Maven Central), doing its part: it reads every
// fabric.mod.json on the class path, applies the mods' mixins with the real Mixin library, loads the
// game and the mods through a transforming class loader, calls the "main" entrypoints, then the
// "client" ones on the client side, then runs the game main class it is given.
//
// Usage: Launcher [--side client|server] <game main class> [game arguments...]
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
	private static ClassLoader gameLoader;

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		int first = args.length > 1 && args[0].equals("--side") ? 2 : 0;
		ClassLoader loader = boot(first == 2 ? args[1] : "client");
		Class<?> gameMain = Class.forName(args[first], true, loader);
		gameMain.getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, first + 1, args.length));
	}

	/**
	 * Sets up the game and the mods once per JVM (Mixin's side and transformer cannot change after)
	 * and returns the class loader the game runs in.
	 */
	public static synchronized ClassLoader boot(String side) throws Exception {
		if (gameLoader != null) {
			return gameLoader;
		}
		EnvType envType = EnvType.valueOf(side.toUpperCase(Locale.ROOT));
		StandInMixinService.sideName = envType.name();
		ClassLoader parent = Launcher.class.getClassLoader();
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}

		MixinBootstrap.init();
		List<String> modPackages = new ArrayList<>();
		for (JsonObject mod : mods) {
			for (JsonElement config : listOf(mod, "mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
			for (JsonElement entrypoint : entrypoints(mod, "main")) {
				String name = entrypoint.getAsString();
				modPackages.add(name.substring(0, name.lastIndexOf('.') + 1));
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		ClassLoader loader = new TransformingClassLoader(StandInMixinService.transformerFactory.createTransformer(), modPackages, parent);

		for (JsonObject mod : mods) {
			for (JsonElement entrypoint : entrypoints(mod, "main")) {
				((ModInitializer) create(entrypoint, loader)).onInitialize();
			}
		}
		if (envType == EnvType.CLIENT) {
			for (JsonObject mod : mods) {
				for (JsonElement entrypoint : entrypoints(mod, "client")) {
					((ClientModInitializer) create(entrypoint, loader)).onInitializeClient();
				}
			}
		}
		gameLoader = loader;
		return loader;
	}

	private static Object create(JsonElement entrypoint, ClassLoader loader) throws Exception {
		return Class.forName(entrypoint.getAsString(), true, loader).getDeclaredConstructor().newInstance();
	}

	private static Iterable<JsonElement> entrypoints(JsonObject mod, String name) {
		return mod.has("entrypoints") ? listOf(mod.getAsJsonObject("entrypoints"), name) : List.of();
	}

	private static Iterable<JsonElement> listOf(JsonObject object, String name) {
		return object.has(name) ? object.getAsJsonArray(name) : List.of();
	}
}
