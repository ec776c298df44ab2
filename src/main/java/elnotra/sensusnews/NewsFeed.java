package elnotra.sensusnews;

import com.google.gson.Gson;

import java.util.List;

public record NewsFeed(List<NewsPost> posts) {
	public static NewsFeed fromJson(String json) {
		return new Gson().fromJson(json, NewsFeed.class);
	}
}
