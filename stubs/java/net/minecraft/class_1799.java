// Stand-in for Minecraft 1.20.1's ItemStack (class_1799): an item with its NBT (damage is stored
// there under "Damage", as in the game) and an optional custom name.
package net.minecraft;

import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
	private static final class_1792 AIR = new class_1792("Air", 0);
	private static final DecimalFormat MODIFIER_FORMAT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
	public static final class_1799 field_8037 = new class_1799(AIR);

	private final class_1792 item;
	private class_2487 nbt;
	private class_2561 customName;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	/** isEmpty */
	public boolean method_7960() {
		return item == AIR;
	}

	/** getItem */
	public class_1792 method_7909() {
		return item;
	}

	/** getNbt: null while the stack has none */
	public class_2487 method_7969() {
		return nbt;
	}

	/** getOrCreateNbt */
	public class_2487 method_7948() {
		if (nbt == null) {
			nbt = new class_2487();
		}
		return nbt;
	}

	/** hasCustomName */
	public boolean method_7938() {
		return customName != null;
	}

	/** null removes the custom name */
	public void setCustomName(class_2561 name) {
		this.customName = name;
	}

	public class_2561 getName() {
		return customName != null ? customName : item.method_7848();
	}

	/** isDamageable */
	public boolean method_7963() {
		return item.getMaxDamage() > 0;
	}

	/** getMaxDamage */
	public int method_7936() {
		return item.getMaxDamage();
	}

	/** getDamage */
	public int method_7919() {
		return nbt == null ? 0 : nbt.method_10550("Damage");
	}

	public void setDamage(int damage) {
		method_7948().method_10569("Damage", Math.max(0, damage));
	}

	/** getRarity */
	public class_1814 method_7932() {
		return item.getRarity();
	}

	/** getAttributeModifiers */
	public Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
		return item.getAttributeModifiers(slot);
	}

	public class_1799 copy() {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(item);
		copy.nbt = nbt == null ? null : nbt.copy();
		copy.customName = customName;
		return copy;
	}

	/**
	 * getTooltip: the name in its rarity's color, then under each slot's heading that slot's
	 * attribute modifiers ("+8 Armor"); at its end Fabric API's ItemTooltipCallback fires.
	 */
	public List<class_2561> method_7950(class_1657 player, class_1836 context) {
		List<class_2561> lines = new ArrayList<>();
		lines.add(class_2561.method_43470(getName().getString()).method_27692(method_7932().formatting));
		for (class_1304 slot : class_1304.values()) {
			Multimap<class_1320, class_1322> modifiers = method_7926(slot);
			if (modifiers.isEmpty()) {
				continue;
			}
			lines.add(class_2561.method_43473());
			lines.add(class_2561.method_43470(slot.tooltipHeading).method_27692(class_124.field_1080));
			modifiers.forEach((attribute, modifier) -> lines.add(class_2561.method_43470(
				"+" + MODIFIER_FORMAT.format(modifier.getValue()) + " " + attribute.getName()).method_27692(class_124.field_1078)));
		}
		ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, lines);
		return lines;
	}
}
