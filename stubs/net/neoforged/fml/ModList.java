// Stand-in for NeoForge's ModList (net.neoforged.fml); not NeoForge's code.
// The loaded mods: this mod, plus the ones the launcher is told are present.
package net.neoforged.fml;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> mods = ConcurrentHashMap.newKeySet();

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return mods.contains(modId);
	}

	/** Used by the loader and the launcher's setting for other mods. */
	public void setLoaded(String modId, boolean loaded) {
		if (loaded)
			mods.add(modId);
		else
			mods.remove(modId);
	}
}
