// Stand-in for the game's ItemEntity (net.minecraft.world.entity.item); not the game's code.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = stack;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setPickUpDelay(int ticks) {
		this.pickupDelay = ticks;
	}

	/** After its pick-up delay, a player standing by picks the stack up. */
	@Override
	public void tick() {
		// This stub never ages, despawns or merges with nearby like stacks, all of which the
		// game's item entity does each tick.
		super.tick();
		if (pickupDelay > 0) {
			pickupDelay--;
			return;
		}
		if (level() instanceof net.minecraft.server.level.ServerLevel server)
			for (net.minecraft.server.level.ServerPlayer player : server.players())
				if (!item.isEmpty() && player.distanceToSqr(getX(), getY(), getZ()) < 4) {
					String picked = item.toString();
					player.getInventory().add(item);
					if (item.isEmpty()) {
						net.minecraft.client.main.GameLog.add("[pickup] " + player.getName().getString() + " picked up " + picked);
						discard();
					}
				}
	}

	@Override
	public String toString() {
		return "item " + item + " at " + String.format("%.1f %.1f %.1f", getX(), getY(), getZ());
	}
}
