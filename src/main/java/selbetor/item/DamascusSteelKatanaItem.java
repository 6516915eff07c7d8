package selbetor.item;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import selbetor.init.SelbeTorModSounds;

/**
 * A high damage sword: what it hits gets wither and slowness, and using it dashes the player
 * forward (then it cools down).
 */
public class DamascusSteelKatanaItem extends SwordItem {
	public DamascusSteelKatanaItem() {
		// Adds 5 attack damage on top of the tier's bonus. An attack speed of -2.4 leaves 1.6
		// attacks a second.
		super(Tiers.NETHERITE, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.NETHERITE, 5, -2.4f)).fireResistant());
	}

	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		Level world = entity.level();
		if (!world.isClientSide()) {
			// 100 ticks is 5 seconds, and amplifier 1 is level II of each effect.
			entity.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1));
			entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1));
			world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SelbeTorModSounds.KATANAHIT.get(), SoundSource.PLAYERS, 1, 1);
		}
		return retval;
	}

	/**
	 * The dash is set on both sides, since a player's own client moves it; the sound comes from
	 * the server.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		Vec3 look = entity.getLookAngle();
		// This replaces the current motion. The look is a unit vector, so the player moves 2
		// blocks a tick that way.
		entity.setDeltaMovement(look.x * 2, look.y * 2, look.z * 2);
		if (!world.isClientSide())
			world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SelbeTorModSounds.KATANADASH.get(), SoundSource.PLAYERS, 1, 1);
		// The cooldown is 40 ticks (2 seconds). It is set on both sides so the client shows it
		// too.
		entity.getCooldowns().addCooldown(this, 40);
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}
}
