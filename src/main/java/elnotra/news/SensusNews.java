package elnotra.news;

import java.net.URI;

public final class SensusNews {
	private SensusNews() {}

	/**
	 * True only for an absolute http or https URL with a host.
	 */
	public static boolean isAllowedUrl(String url) {
		try {
			URI uri = new URI(url);
			return uri.getHost() != null && String.valueOf(uri.getScheme()).matches("(?i)https?");
		} catch (Exception error) {
			return false;
		}
	}
}
