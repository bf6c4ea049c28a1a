// Stand-in for Minecraft 1.20.1's Text (class_2561): a string with formatting, see class_5250.
package net.minecraft;

public interface class_2561 {
	/** Text.literal */
	static class_5250 method_43470(String string) {
		return new class_5250(string);
	}

	/** Text.empty */
	static class_5250 method_43473() {
		return new class_5250("");
	}

	/** The plain text of this text and all that is appended to it. */
	String getString();
}
