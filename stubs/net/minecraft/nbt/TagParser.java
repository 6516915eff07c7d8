// Stand-in for the game's TagParser (net.minecraft.nbt); not the game's code.
// A plain reader of the text form of tags: compounds, lists, quoted and bare strings,
// numbers with the b, s, l, f and d suffixes, and true/false.
package net.minecraft.nbt;

/**
 * Reads the text form with a cursor over the string; errors come as IllegalArgumentException, not
 * the game's CommandSyntaxException, and typed arrays such as [I;1,2] are not read.
 */
public class TagParser {
	private final String s;
	private int i;

	private TagParser(String s) {
		this.s = s;
	}

	public static CompoundTag parseTag(String text) {
		TagParser p = new TagParser(text);
		p.skip();
		CompoundTag tag = p.compound();
		p.skip();
		if (p.i != text.length())
			throw new IllegalArgumentException("Unexpected trailing data at " + p.i);
		return tag;
	}

	private void skip() {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
	}

	private void expect(char c) {
		skip();
		if (i >= s.length() || s.charAt(i) != c)
			throw new IllegalArgumentException("Expected '" + c + "' at " + i);
		i++;
	}

	private CompoundTag compound() {
		expect('{');
		CompoundTag tag = new CompoundTag();
		skip();
		if (s.charAt(i) == '}') {
			i++;
			return tag;
		}
		while (true) {
			skip();
			String key = s.charAt(i) == '"' || s.charAt(i) == '\'' ? quoted() : bare();
			expect(':');
			tag.putRaw(key, value());
			skip();
			char c = s.charAt(i++);
			if (c == '}')
				return tag;
			if (c != ',')
				throw new IllegalArgumentException("Expected ',' or '}' at " + (i - 1));
		}
	}

	private ListTag list() {
		expect('[');
		ListTag list = new ListTag();
		skip();
		if (s.charAt(i) == ']') {
			i++;
			return list;
		}
		while (true) {
			list.addRaw(value());
			skip();
			char c = s.charAt(i++);
			if (c == ']')
				return list;
			if (c != ',')
				throw new IllegalArgumentException("Expected ',' or ']' at " + (i - 1));
		}
	}

	private Object value() {
		skip();
		char c = s.charAt(i);
		if (c == '{')
			return compound();
		if (c == '[')
			return list();
		if (c == '"' || c == '\'')
			return quoted();
		return number(bare());
	}

	private String quoted() {
		char q = s.charAt(i++);
		StringBuilder sb = new StringBuilder();
		while (s.charAt(i) != q) {
			char c = s.charAt(i++);
			sb.append(c == '\\' ? s.charAt(i++) : c);
		}
		i++;
		return sb.toString();
	}

	private String bare() {
		int start = i;
		while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "-_.+".indexOf(s.charAt(i)) >= 0))
			i++;
		return s.substring(start, i);
	}

	private static Object number(String text) {
		if (text.equals("true"))
			return (byte) 1;
		if (text.equals("false"))
			return (byte) 0;
		try {
			char last = Character.toLowerCase(text.charAt(text.length() - 1));
			String body = text.substring(0, text.length() - 1);
			switch (last) {
				case 'b': return Byte.parseByte(body);
				case 's': return Short.parseShort(body);
				case 'l': return Long.parseLong(body);
				case 'f': return Float.parseFloat(body);
				case 'd': return Double.parseDouble(body);
				default:
			}
			return text.contains(".") ? (Object) Double.parseDouble(text) : (Object) Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return text;
		}
	}
}
