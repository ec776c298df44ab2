package elnotra.sensuspages;

/**
 * The visible height in page pixels, and tablet units per page pixel.
 */
public record PageViewport(int height, double scale) {}
