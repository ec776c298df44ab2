package elnotra.sensusnews;

public record NewsPost(String url) {}
