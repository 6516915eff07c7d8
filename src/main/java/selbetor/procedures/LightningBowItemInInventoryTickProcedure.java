/*
 * Keeps the lightning bow stack's custom-data tags "Loading" and "Pull" consistent on each call.
 * On the client, while Loading is true and the holder is in creative mode or carries an arrow,
 * Pull rises by 1 per call up to 20, and LightningBowPropertyValueProviderProcedure turns that
 * into a 0–1 value. Pull resets to 0 whenever Loading is false. Both tags are cleared when the
 * main-hand item is not a lightning bow.
 */
package selbetor.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

import selbetor.init.SelbeTorModItems;

public class LightningBowItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((getEntityGameType(entity) == GameType.CREATIVE || hasEntityInInventory(entity, new ItemStack(Items.ARROW))) && world.isClientSide()) {
			// The test is < 20 before adding 1, so Pull stops at exactly 20: 19 becomes 20, and at
			// 20 nothing changes.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("Loading")
					&& (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("Pull") < 20) {
				{
					String _tagName = "Pull";
					double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("Pull") + 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		// This runs on both sides, so a stack that is not loading reads Pull 0 after the call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("Loading")) {
			{
				String _tagName = "Pull";
				double _tagValue = 0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
		// A non-living entity counts as holding ItemStack.EMPTY, so its stack is always cleared.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() != SelbeTorModItems.LIGHTNING_BOW.get()) {
			{
				String _tagName = "Loading";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			{
				String _tagName = "Pull";
				double _tagValue = 0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
	}

	/**
	 * A server player reports its game mode directly. On the client the mode comes from the
	 * connection's player list. The result is null if there is no entry or the entity fits neither
	 * case.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity.level().isClientSide() && entity instanceof Player _player) {
			PlayerInfo playerinfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (playerinfo != null)
				return playerinfo.getGameMode();
		}
		return null;
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		// Matches on item type only, ignoring count and components.
		return entity instanceof Player _pl && _pl.getInventory().contains(p -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
	}
}
