// Stand-in for the game's InventoryScreen (net.minecraft.client.gui.screens.inventory); not the game's code.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

/** Only the entity drawing helper, which draws nothing. */
public class InventoryScreen {
	private InventoryScreen() {
	}

	public static void renderEntityInInventory(GuiGraphics guiGraphics, float x, float y, float scale, Vector3f translate, Quaternionf pose, @Nullable Quaternionf cameraOrientation, LivingEntity entity) {
	}
}
