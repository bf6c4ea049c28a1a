// Part of the Fabric Loader stand-in: loads the game, the Fabric API stand-in and the mods' classes
// itself (child first), each through the Mixin transformer; everything else comes from its parent.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class TransformingClassLoader extends ClassLoader {
	static {
		registerAsParallelCapable();
	}

	private final IMixinTransformer transformer;
	private final List<String> prefixes = new ArrayList<>(List.of("net.minecraft.", "net.fabricmc.fabric."));

	TransformingClassLoader(IMixinTransformer transformer, List<String> modPackages, ClassLoader parent) {
		super(parent);
		this.transformer = transformer;
		this.prefixes.addAll(modPackages);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (prefixes.stream().noneMatch(name::startsWith)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes;
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) {
						throw new ClassNotFoundException(name);
					}
					bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}
}
