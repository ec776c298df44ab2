// Stand-in.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
	public static final Map<Item, Map<ResourceLocation, Property>> PROPERTIES = new HashMap<>();

	public static void register(Item item, ResourceLocation name, Property property) {
		PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
	}

	public interface Property {
		float call(Object stack, Object level, Object entity, int seed);
	}
}
