package elnotra.sensuspages;

/**
 * A texture at page pixel y, drawn only in its top-left content size.
 */
public record Tile(String file, int y, int width, int height, int contentWidth, int contentHeight) {}
