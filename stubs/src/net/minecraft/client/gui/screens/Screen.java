// Stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected Minecraft f_96541_;
	protected Object f_96547_;
	// The gui-scaled window size
	protected int f_96543_ = 640;
	protected int f_96544_ = 360;

	protected Screen(Component title) {}

	public void init(Minecraft minecraft) {
		this.f_96541_ = minecraft;
		this.m_7856_();
	}

	protected abstract void m_7856_();

	public abstract void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	public void m_280273_(GuiGraphics graphics) {}

	public abstract boolean m_6050_(double mouseX, double mouseY, double delta);

	public boolean m_6375_(double mouseX, double mouseY, int button) {
		return false;
	}

	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256) {
			this.f_96541_.m_91152_(null);
		}
		return keyCode == 256;
	}

	public abstract boolean m_7043_();
}
