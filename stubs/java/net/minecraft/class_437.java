// Stand-in for Minecraft 1.20.1's Screen (class_437): the SHIFT key's state, which the host's part
// sets where the game would read the keyboard.
package net.minecraft;

public abstract class class_437 {
	private static boolean shiftDown;

	/** hasShiftDown */
	public static boolean method_25442() {
		return shiftDown;
	}

	public static void setShiftDown(boolean down) {
		shiftDown = down;
	}
}
