// Stand-in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private final int key;
	private int clicks;

	public KeyMapping(String name, InputConstants.Type type, int key, String category) {
		this.key = key;
	}

	public void press(int key) {
		if (key == this.key) {
			this.clicks++;
		}
	}

	public boolean m_90859_() {
		return this.clicks > 0 && this.clicks-- > 0;
	}
}
