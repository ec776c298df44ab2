// Stand-in.
package net.minecraft.network.chat;

public record MutableComponent(StringBuilder text) implements Component {
	public MutableComponent m_130948_(Style style) {
		this.text.append(' ').append(style);
		return this;
	}

	public MutableComponent m_7220_(Component sibling) {
		this.text.append(sibling);
		return this;
	}

	@Override
	public String toString() {
		return this.text.toString();
	}
}
