// Stand-in for the game's Bootstrap (net.minecraft.server); not the game's code.
// Fills the vanilla registries the mod reads, and lets ids of the mods marked present resolve
// to plain stand-in items.
package net.minecraft.server;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModList;

public class Bootstrap {
	private static boolean done;

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		Blocks.AIR.toString();
		Items.bootstrap();
		EntityType.PIG.toString();
		MappedRegistry<Enchantment> enchantments = BuiltInRegistries.byKey(Registries.ENCHANTMENT);
		for (var key : Enchantments.ALL)
			enchantments.register(key.location(), new Enchantment(key.location().toString()));
		((MappedRegistry<Item>) BuiltInRegistries.ITEM).setOnDemand(id -> !id.getNamespace().equals("minecraft") && ModList.get().isLoaded(id.getNamespace()) ? new Item(new Item.Properties()) : null);
	}
}
