package elnotra.sensuspages;

import com.google.gson.Gson;

import java.util.List;

public record PageManifest(PageViewport viewport, List<Page> pages) {
	public static PageManifest fromJson(String json) {
		return new Gson().fromJson(json, PageManifest.class);
	}

	/**
	 * The page with this id, or null.
	 */
	public Page page(String id) {
		return this.pages.stream().filter(page -> page.id().equals(id)).findFirst().orElse(null);
	}
}
