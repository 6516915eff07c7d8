// Stand-in for the game's WorldGenLevel (net.minecraft.world.level); not the game's code.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface WorldGenLevel extends LevelAccessor {
	ServerLevel getLevel();
}
