package elnotra.news.client;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

import elnotra.news.NewsTabletState;
import elnotra.news.ResourceLocations;
import elnotra.sensusnews.NewsFeed;

public final class NewsTabletContent {
	private static boolean applied;

	private NewsTabletContent() {}

	/**
	 * Applies the posts of the bundled pages once, when the game's resources can be read.
	 */
	public static void ensureBundledFeed() {
		Minecraft minecraft = Minecraft.m_91087_();
		if (applied || minecraft.m_91098_() == null) {
			return;
		}
		applied = true;
		try (InputStream input = minecraft.m_91098_().m_213713_(ResourceLocations.of("elnotra", "pages/feed.json")).orElseThrow().m_215507_()) {
			NewsTabletState.applyFeed(NewsFeed.fromJson(new String(input.readAllBytes(), StandardCharsets.UTF_8)));
		} catch (Exception error) {
			error.printStackTrace();
		}
	}
}
