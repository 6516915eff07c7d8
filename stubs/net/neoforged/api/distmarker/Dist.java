// Stand-in for NeoForge's Dist (net.neoforged.api.distmarker); not NeoForge's code.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
