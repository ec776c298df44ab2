/*
 * Holds the mod's deferred item register and its news tablet entry; the entry only resolves once
 * SensusNewsForge attaches ITEMS to the mod event bus.
 */
package elnotra.news.forge;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import elnotra.news.item.NewsTabletItem;

public final class ForgeItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "elnotra");

	public static final RegistryObject<Item> NEWS_TABLET = ITEMS.register("news_tablet", () ->
			new NewsTabletItem(new Item.Properties().m_41487_(1)));

	private ForgeItems() {}
}
