// Stand-in for the game's Level (net.minecraft.world.level); not the game's code.
// A flat world: solid stone below y = 0, air above, unless a block was set. Game time and
// day time advance by one each tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("overworld"));
	private final boolean isClientSide;
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private long gameTime;
	private long dayTime;

	protected Level(boolean isClientSide, ResourceKey<Level> dimension) {
		this.isClientSide = isClientSide;
		this.dimension = dimension;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public long dayTime() {
		return dayTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		this.dayTime = time;
	}

	public long getGameTime() {
		return gameTime;
	}

	@Override
	public RegistryAccess registryAccess() {
		return RegistryAccess.INSTANCE;
	}

	/**
	 * Bounds check only; the game asks whether the chunk holding the position is loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) {
		return Math.abs(pos.getX()) < 30000000 && Math.abs(pos.getZ()) < 30000000 && pos.getY() >= -64 && pos.getY() < 320;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : (pos.getY() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
	}

	/**
	 * Ignores flags. The game uses them for neighbour updates and client sync and takes
	 * movedByPiston for onPlace from them, where this stub passes false.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		blocks.put(pos, state);
		BlockEntity oldEntity = blockEntities.remove(pos);
		Block block = state.getBlock();
		if (block instanceof EntityBlock entityBlock) {
			BlockEntity be = oldEntity != null && old.getBlock() == block ? oldEntity : entityBlock.newBlockEntity(pos, state);
			if (be != null) {
				be.setLevel(this);
				blockEntities.put(pos, be);
			}
		}
		if (!isClientSide)
			Block.Calls.onPlace(state, this, pos, old);
		blockChanged(pos, state);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	/**
	 * Always leaves air and ignores isMoving; the game puts the position's fluid back in its
	 * place, so a waterlogged block leaves water.
	 */
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	protected void blockChanged(BlockPos pos, BlockState state) {
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Nullable
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
		return capability.getCapability(getBlockEntity(pos), context);
	}

	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities() {
		return List.copyOf(entities);
	}

	/** Ticks the entities in the level and drops the removed ones. */
	protected void tickEntities() {
		for (Entity entity : List.copyOf(entities))
			if (!entity.isRemoved() && !(entity instanceof Player))
				entity.tick();
		entities.removeIf(Entity::isRemoved);
	}

	public void tickTime() {
		gameTime++;
		dayTime++;
	}

	/**
	 * Does nothing here; the game plays the sound to nearby players.
	 */
	public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	@Override
	@Nullable
	public MinecraftServer getServer() {
		return null;
	}
}
