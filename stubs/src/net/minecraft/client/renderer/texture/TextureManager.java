// Stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	public void m_118495_(ResourceLocation location, AbstractTexture texture) {}

	public AbstractTexture m_118506_(ResourceLocation location) {
		return new AbstractTexture();
	}
}
