// Stand-in.
package net.minecraft;

public class Util {
	public static Util m_137581_() {
		return new Util();
	}

	public void m_137646_(String url) {
		System.out.println("browser " + url);
	}
}
