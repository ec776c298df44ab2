package elnotra.sensuspages;

public record PageLink(int x, int y, int width, int height, String href, boolean external) {}
