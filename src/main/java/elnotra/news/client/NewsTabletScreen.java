/*
 * Shows a fixed-size tablet image with a scrollable page of image tiles drawn inside it, scaled to
 * fit the window. Setup computes scale and position, loads the page manifest from resources and
 * opens the "home" page, registering each page's tile textures as it is shown. Rendering, wheel,
 * key and click handlers all share the scale, offsets and scroll value, and do nothing when the
 * manifest or page is missing. Clicked links either open an allowed external URL or switch to the
 * page whose URL matches the link.
 */
package elnotra.news.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import elnotra.news.NewsTabletState;
import elnotra.news.ResourceLocations;
import elnotra.news.SensusNews;
import elnotra.sensuspages.Page;
import elnotra.sensuspages.PageLink;
import elnotra.sensuspages.PageManifest;
import elnotra.sensuspages.PageViewport;
import elnotra.sensuspages.Tile;

public final class NewsTabletScreen extends Screen {
	private static final ResourceLocation GUI_TEXTURE = ResourceLocations.of("elnotra", "textures/gui/gui_newstablet.png");
	private static final ResourceLocation MANIFEST = ResourceLocations.of("elnotra", "pages/manifest.json");
	// Textures already registered with the texture manager, shared across screen instances
	private static final Set<ResourceLocation> REGISTERED = new HashSet<>();
	private static final int GUI_WIDTH = 320;
	private static final int GUI_HEIGHT = 320;
	private static final int CONTENT_X = 6;
	private static final int CONTENT_Y = 6;
	private static final int CONTENT_WIDTH = 307;
	private static final int CONTENT_HEIGHT = 308;

	private PageManifest manifest;
	private Page page;
	private double tabletScale = 1.0;
	private int left;
	private int top;
	private double scroll;

	public NewsTabletScreen() {
		super(Component.m_237113_("News Tablet"));
	}

	@Override
	protected void m_7856_() {
		// Aim for a fixed on-screen size regardless of GUI scale, but never exceed the window
		double guiScale = this.f_96541_.m_91268_().m_85449_();
		// Divides by the GUI scale so the tablet keeps roughly the same pixel size whatever that
		// scale is; the fit term caps it to the screen minus a 6-unit margin each side, and 0.5 is
		// a floor that can still overflow tiny windows. Example: GUI scale 2 on a 480x270 screen
		// gives desired 3.2, fit min(1.4625, 0.80625), so scale is 0.80625 and the tablet is 258
		// units square.
		double desired = 6.4 / guiScale;
		double fit = Math.min((this.f_96543_ - 12.0) / GUI_WIDTH, (this.f_96544_ - 12.0) / GUI_HEIGHT);
		this.tabletScale = Math.max(0.5, Math.min(desired, fit));
		// Centres the scaled tablet: with the example above, left = round((480 - 258) / 2) = 111
		// and top = 6.
		this.left = (int) Math.round((this.f_96543_ - GUI_WIDTH * this.tabletScale) / 2);
		this.top = (int) Math.round((this.f_96544_ - GUI_HEIGHT * this.tabletScale) / 2);
		registerTexture(GUI_TEXTURE, false);
		// The bundled feed is ensured before the manifest is read and the home page shown.
		NewsTabletContent.ensureBundledFeed();
		loadManifest();
		showPage("home");
		// Opening the tablet clears the unread state.
		NewsTabletState.markAllRead();
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(graphics);
		PoseStack pose = graphics.m_280168_();
		// The push and pop keep the tablet image's scale out of drawPage, which builds its own
		// transform from screen coordinates.
		pose.m_85836_();
		pose.m_85837_(this.left, this.top, 0.0D);
		pose.m_85841_((float) this.tabletScale, (float) this.tabletScale, 1.0F);
		graphics.m_280163_(GUI_TEXTURE, 0, 0, 0.0F, 0.0F, GUI_WIDTH, GUI_HEIGHT, GUI_WIDTH, GUI_HEIGHT);
		pose.m_85849_();
		drawPage(graphics);
		if (this.page == null) {
			// Places the fallback message 8 units inside the scaled content corner, e.g. left 111
			// and scale 0.8 give x = 111 + round(4.8) + 8 = 124.
			int textX = this.left + (int) Math.round(CONTENT_X * this.tabletScale) + 8;
			int textY = this.top + (int) Math.round(CONTENT_Y * this.tabletScale) + 8;
			graphics.m_280056_(this.f_96547_, "News pages unavailable", textX, textY, 0xFFFF5555, false);
		}
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		if (this.page == null || this.manifest == null) {
			return false;
		}
		double maximum = this.page.scrollMax(this.manifest.viewport());
		if (maximum <= 0.0D) {
			return false;
		}
		// Each wheel step moves 24 content units, clamped to 0..maximum; from scroll 10 a step of
		// +1 gives -14, clamped to 0.
		this.scroll = Math.max(0.0D, Math.min(maximum, this.scroll - delta * 24.0D));
		return true;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (button != 0 || this.page == null || this.manifest == null) {
			return super.m_6375_(mouseX, mouseY, button);
		}
		// Convert screen coordinates to unscaled content-area coordinates
		double contentX = (mouseX - (this.left + CONTENT_X * this.tabletScale)) / this.tabletScale;
		double contentY = (mouseY - (this.top + CONTENT_Y * this.tabletScale)) / this.tabletScale;
		if (contentX < 0.0D || contentY < 0.0D || contentX >= CONTENT_WIDTH || contentY >= CONTENT_HEIGHT) {
			return super.m_6375_(mouseX, mouseY, button);
		}
		PageLink link = this.page.linkAt(contentX, contentY, this.scroll, this.manifest.viewport().scale());
		if (link == null) {
			// A left click inside the content area that hits no link is consumed as unhandled here
			// and not passed to the superclass.
			return false;
		}
		if (link.external()) {
			// External links open in the system browser only when SensusNews accepts the URL;
			// otherwise nothing happens but the click still counts as handled.
			if (SensusNews.isAllowedUrl(link.href())) {
				Util.m_137581_().m_137646_(link.href());
			}
		} else {
			openInternal(link.href());
		}
		return true;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 265) {
			// Line steps move 16 units; page steps move 80% of the content height, about 246.4
			// units.
			scrollBy(-16.0D);
			return true;
		}
		if (keyCode == 264) {
			scrollBy(16.0D);
			return true;
		}
		if (keyCode == 266) {
			scrollBy(-CONTENT_HEIGHT * 0.8D);
			return true;
		}
		if (keyCode == 267) {
			scrollBy(CONTENT_HEIGHT * 0.8D);
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	private void loadManifest() {
		// Cleared first so a missing resource or a parse error leaves the manifest null, which
		// turns page display, scrolling and clicks into no-ops.
		this.manifest = null;
		if (this.f_96541_ == null) {
			return;
		}
		try {
			Resource resource = this.f_96541_.m_91098_().m_213713_(MANIFEST).orElse(null);
			if (resource == null) {
				return;
			}
			try (InputStream input = resource.m_215507_()) {
				this.manifest = PageManifest.fromJson(read(input));
			}
		} catch (Exception error) {
			// Errors are printed and swallowed, so the screen still opens and shows the
			// unavailable message.
			error.printStackTrace();
		}
	}

	private void showPage(String id) {
		if (this.manifest == null) {
			return;
		}
		Page next = this.manifest.page(id);
		// An unknown id keeps the current page and its scroll position.
		if (next == null) {
			return;
		}
		this.page = next;
		this.scroll = 0.0D;
		for (Tile tile : next.tiles()) {
			// Registered here, before drawPage binds them, with smooth filtering unlike the tablet
			// frame.
			registerTexture(tileTexture(tile), true);
		}
	}

	private void openInternal(String href) {
		if (this.manifest == null) {
			return;
		}
		// Strip fragment and query before matching against page URLs
		String normalized = href;
		int hash = normalized.indexOf('#');
		if (hash >= 0) {
			normalized = normalized.substring(0, hash);
		}
		int query = normalized.indexOf('?');
		if (query >= 0) {
			normalized = normalized.substring(0, query);
		}
		if (normalized.isEmpty()) {
			return;
		}
		// The first page whose URL matches exactly wins; no match leaves the current page as is.
		for (Page candidate : this.manifest.pages()) {
			if (candidate.url().equals(normalized)) {
				showPage(candidate.id());
				return;
			}
		}
	}

	private void drawPage(GuiGraphics graphics) {
		if (this.page == null || this.manifest == null) {
			return;
		}
		PageViewport viewport = this.manifest.viewport();
		double maximum = this.page.scrollMax(viewport);
		// Re-clamped each frame because the scroll limit depends on the viewport and page and may
		// have shrunk since the last input.
		this.scroll = Math.max(0.0D, Math.min(maximum, this.scroll));
		double contentLeft = this.left + CONTENT_X * this.tabletScale;
		double contentTop = this.top + CONTENT_Y * this.tabletScale;
		double contentWidth = CONTENT_WIDTH * this.tabletScale;
		double contentHeight = CONTENT_HEIGHT * this.tabletScale;
		// Corners are floored and ceiled so fractional edges at non-integer scales stay inside the
		// clip rectangle.
		graphics.m_280588_((int) Math.floor(contentLeft), (int) Math.floor(contentTop),
				(int) Math.ceil(contentLeft + contentWidth), (int) Math.ceil(contentTop + contentHeight));
		PoseStack pose = graphics.m_280168_();
		pose.m_85836_();
		// Scroll is kept in unscaled content units, so it is multiplied by the tablet scale here,
		// while the tiles themselves get the viewport scale times the tablet scale.
		pose.m_85837_(contentLeft, contentTop - this.scroll * this.tabletScale, 0.0D);
		pose.m_85841_((float) (viewport.scale() * this.tabletScale), (float) (viewport.scale() * this.tabletScale), 1.0F);
		for (Tile tile : this.page.tiles()) {
			// Each tile is stacked at its own y offset and draws its contentWidth x contentHeight
			// region out of a texture of width x height.
			graphics.m_280163_(tileTexture(tile), 0, tile.y(), 0.0F, 0.0F, tile.contentWidth(), tile.contentHeight(), tile.width(), tile.height());
		}
		pose.m_85849_();
		graphics.m_280618_();
	}

	private void scrollBy(double amount) {
		if (this.page == null || this.manifest == null) {
			return;
		}
		double maximum = this.page.scrollMax(this.manifest.viewport());
		this.scroll = Math.max(0.0D, Math.min(maximum, this.scroll + amount));
	}

	private void registerTexture(ResourceLocation location, boolean smooth) {
		TextureManager manager = this.f_96541_.m_91097_();
		// The static set makes each location registered once per run, across screen instances.
		if (REGISTERED.add(location)) {
			manager.m_118495_(location, new SimpleTexture(location));
		}
		// The filter mode is applied on every call, so the same location takes whichever smoothing
		// its latest caller asked for.
		manager.m_118506_(location).m_117960_(smooth, false);
	}

	private static ResourceLocation tileTexture(Tile tile) {
		return ResourceLocations.of("elnotra", "textures/gui/pages/" + tile.file());
	}

	private static String read(InputStream input) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int count;
		// Reads 8 KB chunks until end of stream and decodes the whole result as UTF-8.
		while ((count = input.read(buffer)) >= 0) {
			output.write(buffer, 0, count);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}
}
