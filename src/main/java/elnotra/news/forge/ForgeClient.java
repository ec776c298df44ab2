/*
 * Wires the news tablet into the client: key registration, startup state loading, the item's
 * unread model property and a tick handler. Every client tick drains tablet key presses into
 * TabletClientHooks.open, and while the field checked at the top is set, polls the configured feed
 * on a timer. The polling flag and nextPoll time are shared between the tick and the async
 * callbacks, which run their updates back on the client thread; new posts may then be announced in
 * chat.
 */
package elnotra.news.forge;

import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Path;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import elnotra.news.NewsConfig;
import elnotra.news.NewsFeedClient;
import elnotra.news.NewsTabletState;
import elnotra.news.ResourceLocations;
import elnotra.news.client.NewsTabletContent;
import elnotra.news.client.NewsTabletScreen;
import elnotra.news.client.TabletClientHooks;
import elnotra.sensusnews.NewsFeed;
import elnotra.sensusnews.NewsPost;

@Mod.EventBusSubscriber(modid = "elnotra", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ForgeClient {
	// Default key: N
	private static final KeyMapping OPEN_TABLET = new KeyMapping(
			"key.elnotra.open_tablet",
			InputConstants.Type.KEYSYM,
			78,
			"key.categories.elnotra"
	);

	/**
	 * True while a fetch is in flight, so ticks never start a second one.
	 */
	private static boolean polling;
	private static long nextPoll;

	private ForgeClient() {}

	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event) {
		// With the tablet item required, the key is never registered and the tick handler never
		// reads it.
		if (NewsConfig.requireTablet()) return;
		event.register(OPEN_TABLET);
	}

	@SubscribeEvent
	public static void setup(FMLClientSetupEvent event) {
		Path stateFile = FMLPaths.CONFIGDIR.get().resolve("elnotra-news-state.json");
		// Loaded immediately, while the screen opener and item property are deferred to the main
		// thread through enqueueWork.
		NewsTabletState.load(stateFile);
		event.enqueueWork(() -> {
			TabletClientHooks.setOpener(() -> Minecraft.m_91087_().m_91152_(new NewsTabletScreen()));
			ItemProperties.register(
					ForgeItems.NEWS_TABLET.get(),
					ResourceLocations.of("elnotra", "unread"),
					(stack, level, entity, seed) -> NewsTabletState.isUnread() ? 1.0F : 0.0F
			);
		});
		// Tick events fire on the game bus, not the mod bus this class is subscribed to, so the
		// listener is added by hand.
		MinecraftForge.EVENT_BUS.addListener(ForgeClient::clientTick);
	}

	@SuppressWarnings("resource")
	private static void clientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft minecraft = Minecraft.m_91087_();
		if (!NewsConfig.requireTablet()) {
			// Repeats until the mapping reports false, so each queued press in a tick opens the
			// tablet.
			while (OPEN_TABLET.m_90859_()) {
				TabletClientHooks.open();
			}
		}
		if (minecraft.f_91074_ == null) return;
		NewsTabletContent.ensureBundledFeed();
		long now = System.currentTimeMillis();
		if (polling || now < nextPoll) return;
		polling = true;
		// The next poll time is set when a request starts, so the interval runs from request
		// start; pollSeconds 300 gives now + 300000 ms, and the long multiply avoids int overflow
		// for large values.
		nextPoll = now + (NewsConfig.pollSeconds() * 1000L);
		NewsFeedClient.fetchAsync(NewsConfig.feedUrl(), new NewsFeedClient.Callback() {
				@Override
				public void onSuccess(NewsFeed feed) {
					minecraft.execute(() -> {
						// Skip notifications on the very first sync so old posts aren't announced
						boolean first = NewsTabletState.isKnownEmpty();
						NewsTabletState.FeedUpdate update = NewsTabletState.applyFeed(feed);
						if (!first && !update.fresh().isEmpty() && NewsConfig.chatNotifications()) {
							for (NewsPost post : update.fresh()) notifyPost(post);
						}
						polling = false;
					});
				}

				@Override
				public void onFailure(Throwable error) {
					// A failure only clears the flag; nextPoll is untouched, so the retry waits a
					// full interval.
					minecraft.execute(() -> polling = false);
				}
			});
	}

	@SuppressWarnings("resource")
	private static void notifyPost(NewsPost post) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null) return;
		// Announces the post's absolute URL as an aqua styled link whose click event opens that
		// URL.
		String url = NewsFeedClient.absoluteUrl(post.url());
		Style style = Style.f_131099_
				.m_131140_(ChatFormatting.AQUA)
				.m_131162_(true)
				.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
		MutableComponent link = Component.m_237113_(url).m_130948_(style);
		MutableComponent message = Component.m_237113_("[New Sensus article was posted! ").m_7220_(link).m_7220_(Component.m_237113_("]"));
		minecraft.f_91074_.m_213846_(message);
	}
}
