// Stand-in for Minecraft 1.20.1's PlayerInventory (class_1661): the worn armor, feet (0) to head (3).
package net.minecraft;

public class class_1661 {
	/** armor */
	public final class_2371<class_1799> field_7548 = class_2371.ofSize(4, class_1799.field_8037);
}
