// Stand-in: the game's start.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import elnotra.news.forge.ForgeClient;
import elnotra.news.forge.SensusNewsForge;

public class Main {
	private static final Minecraft GAME = Minecraft.m_91087_();
	private static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();

	public static void main(String[] args) throws InterruptedException {
		load();
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
			run(input.nextLine());
		}
	}

	public static void load() {
		new SensusNewsForge();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.register(ForgeClient.class);
		modBus.post(KEYS);
		modBus.post(new FMLClientSetupEvent());
		for (ResourceLocation tab : List.of(new ResourceLocation("minecraft", "combat"), CreativeModeTabs.f_256869_)) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, new ArrayList<>());
			modBus.post(event);
			System.out.println("tab " + tab + " " + event.items());
		}
	}

	public static void run(String line) throws InterruptedException {
		Scanner words = new Scanner(line);
		switch (words.next()) {
			case "join" -> GAME.f_91074_ = new Player();
			case "key" -> {
				int code = words.nextInt();
				if (GAME.screen != null) {
					GAME.screen.m_7933_(code, 0, 0);
				} else {
					KEYS.forEach(key -> key.press(code));
				}
			}
			case "click" -> GAME.screen.m_6375_(words.nextDouble(), words.nextDouble(), 0);
			case "scroll" -> GAME.screen.m_6050_(words.nextDouble(), words.nextDouble(), words.nextDouble());
			case "use" -> ForgeRegistries.ITEMS.get(words.next()).m_7203_(new Level(true), GAME.f_91074_, InteractionHand.MAIN_HAND);
			case "draw" -> GAME.screen.m_88315_(new GuiGraphics(), 0, 0, 0.0F);
			case "item" -> ItemProperties.PROPERTIES.getOrDefault(ForgeRegistries.ITEMS.get(words.next()), Map.of()).forEach((name, property) ->
					System.out.println(name + " " + property.call(null, null, null, 0)));
			case "wait" -> {
				for (int tick = words.nextInt(); tick > 0; tick--) {
					Thread.sleep(50);
					tick();
				}
			}
		}
		tick();
	}

	private static void tick() {
		for (Runnable task; (task = GAME.tasks.poll()) != null;) {
			task.run();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
