// Stand-in for Minecraft 1.20.1's AnvilScreenHandler (class_1706): slot 0 the input, slot 1 the
// addition, slot 2 the result. It copies, repairs and renames as the game's anvil does; it has no
// enchantments, materials or level cost.
package net.minecraft;

public class class_1706 extends class_1703 {
	/** newItemName */
	private String field_7774;

	public class_1706() {
		for (int i = 0; i < 3; i++) {
			addSlot(new class_1735());
		}
	}

	public void setNewItemName(String newItemName) {
		this.field_7774 = newItemName;
	}

	/**
	 * updateResult: a second piece of the same item repairs the input by its remaining durability
	 * plus 12% of the maximum; a new name renames it, a blank one removes its custom name. When
	 * nothing changes, there is no result.
	 */
	public void method_24928() {
		class_1799 input = method_7611(0).method_7677();
		if (input.method_7960()) {
			method_7611(2).setStack(class_1799.field_8037);
			return;
		}
		class_1799 result = input.copy();
		class_1799 addition = method_7611(1).method_7677();
		boolean changed = false;
		if (input.method_7963() && addition.method_7909() == input.method_7909()) {
			int maxDamage = result.method_7936();
			int remaining = maxDamage - result.method_7919() + addition.method_7936() - addition.method_7919() + maxDamage * 12 / 100;
			result.setDamage(Math.min(result.method_7919(), maxDamage - remaining));
			changed = true;
		}
		if (field_7774 == null || field_7774.isBlank()) {
			changed |= result.method_7938();
			result.setCustomName(null);
		} else if (!field_7774.equals(input.getName().getString())) {
			result.setCustomName(class_2561.method_43470(field_7774));
			changed = true;
		}
		method_7611(2).setStack(changed ? result : class_1799.field_8037);
	}
}
