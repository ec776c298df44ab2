// Stand-in.
package net.minecraft.client;

import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	public Player f_91074_;
	public Screen screen;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	// The window, gui scale 2
	public Minecraft m_91268_() {
		return this;
	}

	public double m_85449_() {
		return 2.0;
	}

	// The resource manager
	public Minecraft m_91098_() {
		return this;
	}

	public Optional<Resource> m_213713_(ResourceLocation location) {
		return Optional.ofNullable(Minecraft.class.getClassLoader().getResource("assets/" + location.namespace() + "/" + location.path()))
				.map(Resource::new);
	}

	public TextureManager m_91097_() {
		return new TextureManager();
	}

	public void execute(Runnable task) {
		this.tasks.add(task);
	}

	public void m_91152_(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(this);
		}
		System.out.println("screen " + (screen == null ? "closed" : "opened " + screen.getClass().getSimpleName()));
	}
}
