// Stand-in.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

// Its own pose stack
public class GuiGraphics extends PoseStack {
	public PoseStack m_280168_() {
		return this;
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		System.out.println("blit " + texture + " " + this.at(x, y) + " to " + this.at(x + width, y + height));
	}

	public void m_280056_(Object font, String text, int x, int y, int color, boolean shadow) {
		System.out.println("text " + text);
	}

	public void m_280588_(int left, int top, int right, int bottom) {}

	public void m_280618_() {}
}
