package elnotra.news;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class NewsConfig {
	private static final String DEFAULTS = "feedUrl=http://localhost:8080/feed.json\npollSeconds=60\nrequireTablet=false\nchatNotifications=true\n";
	private static final Properties PROPERTIES = new Properties();

	private NewsConfig() {}

	/**
	 * Reads the settings over their defaults; a missing file gets the defaults.
	 */
	public static void load(Path path) {
		try {
			if (Files.notExists(path)) {
				Files.createDirectories(path.getParent());
				Files.writeString(path, DEFAULTS);
			}
			PROPERTIES.load(new StringReader(DEFAULTS + Files.readString(path)));
		} catch (IOException error) {
			error.printStackTrace();
		}
	}

	private static String get(String key) {
		return PROPERTIES.getProperty(key).trim();
	}

	public static String feedUrl() {
		return get("feedUrl");
	}

	public static int pollSeconds() {
		return Integer.parseInt(get("pollSeconds"));
	}

	public static boolean requireTablet() {
		return Boolean.parseBoolean(get("requireTablet"));
	}

	public static boolean chatNotifications() {
		return Boolean.parseBoolean(get("chatNotifications"));
	}
}
