package selbetor.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import selbetor.init.SelbeTorModEntities;
import selbetor.procedures.LightningArrowProjectileHitsBlockProcedure;

/**
 * The lightning bow's arrow: where it hits a block it calls down the lightning, and once in the
 * ground it is gone. It is fired as a plain arrow (Items.ARROW is its pickup item).
 */
public class LightningArrowEntity extends AbstractArrow {
	/**
	 * The bow finds its ammo by this stack's item, so changing it changes what the bow spends.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Items.ARROW);

	public LightningArrowEntity(EntityType<? extends LightningArrowEntity> type, Level world) {
		super(type, world);
	}

	public LightningArrowEntity(EntityType<? extends LightningArrowEntity> type, double x, double y, double z, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	public LightningArrowEntity(EntityType<? extends LightningArrowEntity> type, LivingEntity entity, Level world, @Nullable ItemStack firedFromWeapon) {
		super(type, entity, world, PROJECTILE_ITEM, firedFromWeapon);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return PROJECTILE_ITEM;
	}

	@Override
	public void onHitBlock(BlockHitResult blockHitResult) {
		// Vanilla handling runs first, so the arrow sticks in the block. The procedure gets the
		// position of the block that was hit, not the arrow's own position.
		super.onHitBlock(blockHitResult);
		LightningArrowProjectileHitsBlockProcedure.execute(this.level(), blockHitResult.getBlockPos().getX(), blockHitResult.getBlockPos().getY(), blockHitResult.getBlockPos().getZ());
	}

	@Override
	public void tick() {
		super.tick();
		// This is checked after super.tick, inside which the block hit runs. So the lightning
		// always comes first, and the arrow never stays around to be picked up.
		if (this.inGround)
			this.discard();
	}

	/**
	 * Fires a new arrow from the entity's eyes along its look, at the given power (1 is a full
	 * draw, 3 blocks a tick), and adds it to the world.
	 */
	public static LightningArrowEntity shoot(Level world, LivingEntity entity, float power, @Nullable ItemStack firedFromWeapon) {
		LightningArrowEntity entityarrow = new LightningArrowEntity(SelbeTorModEntities.LIGHTNING_ARROW.get(), entity, world, firedFromWeapon);
		// With zero inaccuracy the arrow flies exactly along the entity's look.
		entityarrow.shootFromRotation(entity, entity.getXRot(), entity.getYRot(), 0, power * 3, 0);
		world.addFreshEntity(entityarrow);
		return entityarrow;
	}
}
