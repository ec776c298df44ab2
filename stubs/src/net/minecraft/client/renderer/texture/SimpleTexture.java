// Stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SimpleTexture extends AbstractTexture {
	public SimpleTexture(ResourceLocation location) {}
}
