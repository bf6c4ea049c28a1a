// Stand-in for Minecraft 1.20.1's MutableText (class_5250): its own string and color, then the
// texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String content;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_124 color;

	class_5250(String content) {
		this.content = content;
	}

	/** formatted */
	public class_5250 method_27692(class_124 formatting) {
		this.color = formatting;
		return this;
	}

	/** append */
	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public List<class_2561> getSiblings() {
		return siblings;
	}

	public class_124 getColor() {
		return color;
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(content);
		for (class_2561 sibling : siblings) {
			builder.append(sibling.getString());
		}
		return builder.toString();
	}
}
