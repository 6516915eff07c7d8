// Stand-in for the game's Projectile (net.minecraft.world.entity.projectile); not the game's code.
package net.minecraft.world.entity.projectile;

import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
	}

	@Nullable
	public Entity getOwner() {
		return owner;
	}

	/** Sends it along (x, y, z) at the velocity (blocks a tick), spread by the inaccuracy, and turns it that way. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).normalize();
		if (inaccuracy != 0) {
			ThreadLocalRandom r = ThreadLocalRandom.current();
			double s = 0.0172275 * inaccuracy;
			dir = dir.add((r.nextDouble() - r.nextDouble()) * s, (r.nextDouble() - r.nextDouble()) * s, (r.nextDouble() - r.nextDouble()) * s);
		}
		Vec3 motion = dir.scale(velocity);
		setDeltaMovement(motion);
		double horizontal = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
		setYRot((float) (Math.atan2(motion.x, motion.z) * (180.0 / Math.PI)));
		setXRot((float) (Math.atan2(motion.y, horizontal) * (180.0 / Math.PI)));
	}

	/** Shoots along the direction of the given pitch (x) and yaw (y), as a player's look. */
	public void shootFromRotation(Entity shooter, float x, float y, float z, float velocity, float inaccuracy) {
		double rad = Math.PI / 180.0;
		float dx = (float) (-Math.sin(y * rad) * Math.cos(x * rad));
		float dy = (float) -Math.sin((x + z) * rad);
		float dz = (float) (Math.cos(y * rad) * Math.cos(x * rad));
		// Unlike the game, the shooter's own motion is not added to the projectile's.
		shoot(dx, dy, dz, velocity, inaccuracy);
	}

	protected void onHitBlock(BlockHitResult result) {
	}
}
