// Stand-in for the game's MenuAccess (net.minecraft.client.gui.screens.inventory); not the game's code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
	T getMenu();
}
