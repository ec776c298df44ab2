package elnotra.news;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import elnotra.sensusnews.NewsFeed;

public final class NewsFeedClient {
	private static final HttpClient CLIENT = HttpClient.newHttpClient();

	private NewsFeedClient() {}

	public interface Callback {
		void onSuccess(NewsFeed feed);

		void onFailure(Throwable error);
	}

	/**
	 * Fetches the feed off the calling thread; a bad url, status or body ends in onFailure.
	 */
	public static void fetchAsync(String url, Callback callback) {
		try {
			CLIENT.sendAsync(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString())
					.thenApply(response -> {
						NewsFeed feed = NewsFeed.fromJson(response.body());
						if (response.statusCode() != 200 || feed.posts() == null) {
							throw new IllegalStateException("HTTP " + response.statusCode());
						}
						return feed;
					})
					.thenAccept(callback::onSuccess)
					.exceptionally(error -> {
						callback.onFailure(error);
						return null;
					});
		} catch (RuntimeException error) {
			callback.onFailure(error);
		}
	}

	public static String absoluteUrl(String url) {
		return URI.create(NewsConfig.feedUrl()).resolve(url).toString();
	}
}
