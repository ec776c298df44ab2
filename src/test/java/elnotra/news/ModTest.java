package elnotra.news;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import elnotra.news.forge.ForgeClient;

// Plays the mod in the game's stand-in, against a feed served on this machine.
class ModTest {
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	private static final Path CONFIG = Path.of("run/config/elnotra-news.properties");
	private static volatile String posts = "{\"url\": \"/news/first-post\"}";
	private static volatile int status = 200;
	private static volatile int fetches;
	private static String feedUrl;

	@BeforeAll
	static void start() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			fetches++;
			exchange.sendResponseHeaders(status, 0);
			exchange.getResponseBody().write(("{\"posts\": [" + posts + "]}").getBytes());
			exchange.close();
		});
		server.start();
		feedUrl = "http://localhost:" + server.getAddress().getPort() + "/";
		System.setOut(new PrintStream(OUT, true));
		Files.deleteIfExists(CONFIG.resolveSibling("elnotra-news-state.json"));
		Main.load();
		config("");
		Main.run("join");
	}

	private static void config(String extra) throws Exception {
		Files.writeString(CONFIG, "pollSeconds=0\nfeedUrl=" + feedUrl + "\n" + extra);
		NewsConfig.load(CONFIG);
	}

	// A fetch starts only once the one before was applied.
	private static void fetchTwice() throws Exception {
		int target = fetches + 2;
		for (int tick = 0; tick < 200 && fetches < target; tick++) {
			Main.run("wait 1");
		}
		assertTrue(fetches >= target);
	}

	private static String run(String... commands) throws Exception {
		int from = OUT.size();
		for (String command : commands) {
			Main.run(command);
		}
		return OUT.toString().substring(from);
	}

	@Test
	void tabletIsInItsTabAndOpensByKeyOnScrollableLinkedPages() throws Exception {
		assertTrue(OUT.toString().contains("combat []\ntab minecraft:tools_and_utilities [elnotra:news_tablet]\n"));
		String out = run("key 78", "scroll 320 180 2", "draw", "scroll 320 180 -3", "draw", "click 245 163", "scroll 320 180 -3", "draw",
				"click 245 40", "click 245 295", "scroll 320 180 -100", "key 264", "draw", "key 256");
		assertTrue(out.matches("(?s)screen opened NewsTabletScreen\n.*home_0.png 152.5,12.5 to 486.4,569.3\nblit elnotra:textures/gui/pages/home_1.png"
				+ ".*home_0.png 152.5,-65.8 .*first-post_0.png 152.5,12.5 .*browser https://example.com/\n.*home_0.png 152.5,-766.1 .*"));
		assertFalse(SensusNews.isAllowedUrl("javascript:alert(1)"));
		config("requireTablet=true");
		RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
		ForgeClient.registerKeys(keys);
		assertTrue(keys.isEmpty());
		config("");
	}

	@Test
	void newPostsAreAnnouncedOnceAndMarkTheTabletUntilUsed() throws Exception {
		config("");
		fetchTwice();
		posts += ",{\"url\": \"/news/second\"}";
		fetchTwice();
		String url = feedUrl + "news/second";
		assertTrue(OUT.toString().contains("posted! " + url + " Style[color=AQUA, underlined=true, click=ClickEvent[action=OPEN_URL, value=" + url));
		assertTrue(run("item elnotra:news_tablet", "use elnotra:news_tablet", "key 256", "item elnotra:news_tablet")
				.matches("elnotra:unread 1.0\nscreen opened.*\nscreen closed\nelnotra:unread 0.0\n"));
		NewsTabletState.load(CONFIG.resolveSibling("elnotra-news-state.json"));
		assertEquals("elnotra:unread 0.0\n", run("item elnotra:news_tablet"));
		config("chatNotifications=false");
		posts += ",{\"url\": \"/news/third\"}";
		fetchTwice();
		assertEquals(1, OUT.toString().split("chat ").length - 1);
		status = 404;
		fetchTwice();
		status = 200;
	}
}
