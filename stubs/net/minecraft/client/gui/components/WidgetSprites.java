// Stand-in for the game's WidgetSprites (net.minecraft.client.gui.components); not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

/** The four textures of a widget, picked by its enabled and focused state. */
public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused, ResourceLocation disabledFocused) {
	/** One texture for normal use and one for hover or focus; disabled looks the same as enabled. */
	public WidgetSprites(ResourceLocation enabled, ResourceLocation enabledFocused) {
		this(enabled, enabled, enabledFocused, enabledFocused);
	}

	public ResourceLocation get(boolean enabled, boolean focused) {
		if (enabled)
			return focused ? this.enabledFocused : this.enabled;
		return focused ? this.disabledFocused : this.disabled;
	}
}
