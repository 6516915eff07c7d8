// Stand-in for the game's LevelAccessor (net.minecraft.world.level); not the game's code.
package net.minecraft.world.level;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {
	boolean isClientSide();

	long dayTime();

	List<? extends Player> players();

	RegistryAccess registryAccess();

	BlockState getBlockState(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	@Nullable
	BlockEntity getBlockEntity(BlockPos pos);

	@Nullable
	MinecraftServer getServer();
}
