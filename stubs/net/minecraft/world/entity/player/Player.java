// Stand-in for the game's Player (net.minecraft.world.entity.player); not the game's code.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public static final EntityType<Player> TYPE = EntityType.Builder.<Player>of((t, l) -> null, net.minecraft.world.entity.MobCategory.MISC).build("player");
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	private final GameProfile gameProfile;
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	public Player(Level level, GameProfile gameProfile) {
		super(TYPE, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		this.containerMenu = inventoryMenu;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public abstract boolean isCreative();

	public boolean hasInfiniteMaterials() {
		return isCreative();
	}

	public abstract void displayClientMessage(Component message, boolean actionBar);

	public abstract void closeContainer();

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.items.set(inventory.selected, stack);
		else
			inventory.offhand.set(0, stack);
	}

	@Override
	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	@Override
	public ItemStack getOffhandItem() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	/** Hits the target with the held item: one heart for the hand, then the item's own hit effect. */
	public void attack(Entity target) {
		// Deals a flat 1 plus the item's bonus; the game's attack also scales by the attack
		// cooldown and can crit, sweep and knock back.
		ItemStack stack = getMainHandItem();
		if (target instanceof LivingEntity living && living.hurt(new DamageSource("player", this), 1 + stack.getItem().getAttackDamageBonus()))
			stack.hurtEnemy(living, this);
	}

	/** Throws the stack into the world in front of the player. */
	public ItemEntity drop(ItemStack stack, boolean thrown) {
		if (stack.isEmpty())
			return null;
		// The thrown flag is ignored and the item gets no motion; the game's drop sends it along
		// the look or in a random direction.
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		level().addFreshEntity(item);
		return item;
	}

	@Override
	public void tick() {
		super.tick();
		inventory.tick();
		cooldowns.tick();
	}
}
