// Stand-in for the game's AbstractArrow (net.minecraft.world.entity.projectile); not the game's code.
// Each tick it flies by its motion, slowed by drag and pulled by gravity; where its path enters a
// block that is not air it stops there, in the ground, and onHitBlock runs once. It hits no entities.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	private static final double GRAVITY = 0.05;
	private static final double STEP = 0.05;
	protected boolean inGround;
	private ItemStack pickupItemStack;
	@Nullable
	private ItemStack firedFromWeapon;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
		this.pickupItemStack = getDefaultPickupItem();
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, level);
		this.pickupItemStack = pickupItemStack.copy();
		this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
		setPos(x, y, z);
	}

	/** Starts at the shooter's eyes (a little below), owned by the shooter. */
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1F, owner.getZ(), level, pickupItemStack, firedFromWeapon);
		setOwner(owner);
	}

	protected abstract ItemStack getDefaultPickupItem();

	protected ItemStack getPickupItem() {
		return pickupItemStack.copy();
	}

	@Nullable
	public ItemStack getWeaponItem() {
		return firedFromWeapon;
	}

	@Override
	public void tick() {
		super.tick();
		if (inGround)
			return;
		Vec3 from = position();
		Vec3 motion = getDeltaMovement();
		BlockHitResult hit = clip(from, motion);
		if (hit != null) {
			setPos(hit.getLocation().x, hit.getLocation().y, hit.getLocation().z);
			onHitBlock(hit);
			inGround = true;
			return;
		}
		setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
		// No water drag here; the game slows arrows in water by 0.6 a tick instead of 0.99.
		setDeltaMovement(motion.x * 0.99, motion.y * 0.99 - GRAVITY, motion.z * 0.99);
		// Far below the world (the bottom is y -64) it is gone.
		if (getY() < -128)
			discard();
	}

	/** Stops in the ground: no more motion. */
	@Override
	protected void onHitBlock(BlockHitResult result) {
		super.onHitBlock(result);
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
	}

	/** The first point along this tick's path that lies in a block that is not air, or null. */
	@Nullable
	private BlockHitResult clip(Vec3 from, Vec3 motion) {
		double length = motion.length();
		int steps = Math.max(1, (int) Math.ceil(length / STEP));
		BlockPos last = BlockPos.containing(from.x, from.y, from.z);
		for (int i = 1; i <= steps; i++) {
			double t = (double) i / steps;
			Vec3 at = from.add(motion.x * t, motion.y * t, motion.z * t);
			BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
			// Any non-air block counts as a full cube; the game clips against the block's shape,
			// so slabs and fences differ.
			if (!pos.equals(last) && !level().getBlockState(pos).isAir())
				return new BlockHitResult(at, face(last, pos), pos, false);
			last = pos;
		}
		return null;
	}

	/** The face of the entered block the arrow came through. */
	private static Direction face(BlockPos from, BlockPos to) {
		if (to.getY() != from.getY())
			return to.getY() < from.getY() ? Direction.UP : Direction.DOWN;
		if (to.getX() != from.getX())
			return to.getX() > from.getX() ? Direction.WEST : Direction.EAST;
		return to.getZ() > from.getZ() ? Direction.NORTH : Direction.SOUTH;
	}
}
