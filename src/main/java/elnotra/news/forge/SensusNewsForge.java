/*
 * Forge mod entry point: loads the properties config first so settings such as requireTablet are
 * in place before registration events, attaches the item register to the mod bus, and adds the
 * news tablet to one creative tab when that tab's contents are built.
 */
package elnotra.news.forge;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import elnotra.news.NewsConfig;

@Mod("elnotra")
public final class SensusNewsForge {
	public SensusNewsForge() {
		NewsConfig.load(FMLPaths.CONFIGDIR.get().resolve("elnotra-news.properties"));
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		ForgeItems.ITEMS.register(modBus);
		modBus.addListener(SensusNewsForge::addCreative);
	}

	private static void addCreative(BuildCreativeModeTabContentsEvent event) {
		// Only the tab matching this key receives the tablet; every other tab is left unchanged.
		if (event.getTabKey().equals(CreativeModeTabs.f_256869_)) {
			event.accept(ForgeItems.NEWS_TABLET);
		}
	}
}
