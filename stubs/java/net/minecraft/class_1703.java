// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703): a menu's slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	private final List<class_1735> slots = new ArrayList<>();

	protected void addSlot(class_1735 slot) {
		slots.add(slot);
	}

	/** getSlot */
	public class_1735 method_7611(int index) {
		return slots.get(index);
	}
}
