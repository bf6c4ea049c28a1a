// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): a working map of named numbers and
// compounds, with the game's type ids (1 byte, 3 int, 5 float, 10 compound, 99 any number).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	private final Map<String, Object> entries = new HashMap<>();

	/** contains */
	public boolean method_10545(String key) {
		return entries.containsKey(key);
	}

	/** contains(key, type) */
	public boolean method_10573(String key, int type) {
		Object value = entries.get(key);
		if (type == 99) {
			return value instanceof Number;
		}
		return value != null && typeOf(value) == type;
	}

	private static int typeOf(Object value) {
		if (value instanceof Byte) {
			return 1;
		}
		if (value instanceof Integer) {
			return 3;
		}
		if (value instanceof Float) {
			return 5;
		}
		return 10;
	}

	/** getCompound: a new empty compound, not stored, when there is none under the key */
	public class_2487 method_10562(String key) {
		return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	/** put */
	public class_2520 method_10566(String key, class_2520 element) {
		return (class_2520) entries.put(key, element);
	}

	/** putInt */
	public void method_10569(String key, int value) {
		entries.put(key, value);
	}

	/** getInt: 0 unless a number is stored */
	public int method_10550(String key) {
		return entries.get(key) instanceof Number number ? number.intValue() : 0;
	}

	/** putBoolean, stored as a byte */
	public void method_10556(String key, boolean value) {
		entries.put(key, (byte) (value ? 1 : 0));
	}

	/** getBoolean */
	public boolean method_10577(String key) {
		return method_10550(key) != 0;
	}

	/** putFloat */
	public void method_10548(String key, float value) {
		entries.put(key, value);
	}

	/** getFloat: 0 unless a number is stored */
	public float method_10583(String key) {
		return entries.get(key) instanceof Number number ? number.floatValue() : 0.0f;
	}

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 compound ? compound.copy() : value));
		return copy;
	}

	@Override
	public String toString() {
		return entries.toString();
	}
}
