// Part of the Fabric Loader stand-in, for the tests: it starts the loader (side from the system
// property loader.side, client by default) before JUnit looks for tests, so that the test classes
// load through it and see the game as the mod has changed it.
package net.fabricmc.loader.standin;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class LoaderSessionListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Launcher.boot(System.getProperty("loader.side", "client")));
		} catch (Exception e) {
			throw new IllegalStateException("the loader stand-in did not start", e);
		}
	}
}
