// Part of the game stand-in (no such class in the game): what a player would see or hear,
// a line each (chat, sounds, titles, screens, entities), printed by the launcher and read by tests.
package net.minecraft.client.main;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public final class GameLog {
	private static final List<String> LINES = new ArrayList<>();
	private static PrintStream out;

	public static synchronized void setOutput(PrintStream stream) {
		out = stream;
	}

	public static synchronized void add(String line) {
		LINES.add(line);
		if (out != null)
			out.println(line);
	}

	public static synchronized List<String> lines() {
		return List.copyOf(LINES);
	}

	public static synchronized void clear() {
		LINES.clear();
	}
}
