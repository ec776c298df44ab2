package elnotra.sensuspages;

import java.util.List;

public record Page(String id, String url, List<Tile> tiles, List<PageLink> links) {
	/**
	 * In tablet units: what lies below the viewport, times its scale.
	 */
	public double scrollMax(PageViewport viewport) {
		int bottom = this.tiles.stream().mapToInt(tile -> tile.y() + tile.contentHeight()).max().orElse(0);
		return Math.max(0, (bottom - viewport.height()) * viewport.scale());
	}

	/**
	 * The link under a point of the content area in tablet units, or null.
	 */
	public PageLink linkAt(double x, double y, double scroll, double scale) {
		double pageX = x / scale;
		double pageY = (y + scroll) / scale;
		return this.links.stream().filter(link -> pageX >= link.x() && pageX < link.x() + link.width()
				&& pageY >= link.y() && pageY < link.y() + link.height()).findFirst().orElse(null);
	}
}
