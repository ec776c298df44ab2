package elnotra.news.client;

/**
 * Opens the tablet through the opener that client setup sets.
 */
public final class TabletClientHooks {
	private static Runnable opener = () -> {};

	private TabletClientHooks() {}

	public static void setOpener(Runnable opener) {
		TabletClientHooks.opener = opener;
	}

	public static void open() {
		opener.run();
	}
}
