// Stand-in.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public record BuildCreativeModeTabContentsEvent(ResourceLocation getTabKey, List<String> items) {
	public void accept(RegistryObject<?> item) {
		this.items.add(item.id);
	}
}
