// Stand-in for NeoForge's SidedThreadGroups (net.neoforged.fml.util.thread); not NeoForge's code.
package net.neoforged.fml.util.thread;

public final class SidedThreadGroups {
	public static final ThreadGroup CLIENT = new ThreadGroup("CLIENT");
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
