// Stand-in for the game's LootParams (net.minecraft.world.level.storage.loot); not the game's code.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class LootParams {
	public static class Builder {
		private final ServerLevel level;
		private final ItemStack tool;

		/**
		 * Unlike the game's builder, this one also takes the tool.
		 */
		public Builder(ServerLevel level, ItemStack tool) {
			this.level = level;
			this.tool = tool;
		}

		public ServerLevel getLevel() {
			return level;
		}

		public ItemStack tool() {
			return tool;
		}
	}
}
