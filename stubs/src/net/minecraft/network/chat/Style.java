// Stand-in.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean underlined, ClickEvent click) {
	public static final Style f_131099_ = new Style(null, false, null);

	public Style m_131140_(ChatFormatting color) {
		return new Style(color, this.underlined, this.click);
	}

	public Style m_131162_(boolean underlined) {
		return new Style(this.color, underlined, this.click);
	}

	public Style m_131142_(ClickEvent click) {
		return new Style(this.color, this.underlined, click);
	}
}
