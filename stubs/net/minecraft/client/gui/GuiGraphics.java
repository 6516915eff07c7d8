// Stand-in for the game's GuiGraphics (net.minecraft.client.gui); not the game's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Draw target that paints nothing. Every string and tooltip line drawn through it is appended to
 * {@link #drawn}, in call order, so a caller can print what a screen shows.
 */
public class GuiGraphics {
	/** Text drawn so far: drawString texts and tooltip lines. */
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public GuiGraphics() {
	}

	public PoseStack pose() {
		return pose;
	}

	/** Records the text; returns the x where the text ends. A null text draws nothing and gives 0. */
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text == null)
			return 0;
		drawn.add(text);
		int width = font != null ? font.width(text) : text.length() * 6;
		return x + width + (dropShadow ? 1 : 0);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return text == null ? 0 : drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
		for (Component line : lines)
			drawn.add(line.getString());
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
		drawn.add(text.getString());
	}
}
