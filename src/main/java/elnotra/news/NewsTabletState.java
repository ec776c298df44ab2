package elnotra.news;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import elnotra.sensusnews.NewsFeed;
import elnotra.sensusnews.NewsPost;

/**
 * The known post urls and whether any is unread, saved as JSON on every change.
 */
public final class NewsTabletState {
	private static Path file;
	private static NewsTabletState state;
	private Set<String> known = new LinkedHashSet<>();
	private boolean unread;

	public record FeedUpdate(List<NewsPost> fresh) {}

	/**
	 * A missing or broken file means nothing known and nothing unread.
	 */
	public static void load(Path path) {
		file = path;
		try {
			state = new Gson().fromJson(Files.readString(path), NewsTabletState.class);
			Objects.requireNonNull(state.known);
		} catch (Exception error) {
			state = new NewsTabletState();
		}
	}

	public static FeedUpdate applyFeed(NewsFeed feed) {
		List<NewsPost> fresh = feed.posts().stream().filter(post -> state.known.add(post.url())).toList();
		state.unread |= !fresh.isEmpty();
		save();
		return new FeedUpdate(fresh);
	}

	public static boolean isKnownEmpty() {
		return state.known.isEmpty();
	}

	public static boolean isUnread() {
		return state.unread;
	}

	public static void markAllRead() {
		state.unread = false;
		save();
	}

	private static void save() {
		try {
			Files.writeString(file, new Gson().toJson(state));
		} catch (IOException error) {
			error.printStackTrace();
		}
	}
}
