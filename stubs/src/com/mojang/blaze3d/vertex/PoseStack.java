// Stand-in.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<double[]> saved = new ArrayDeque<>();
	// x, y, scaleX, scaleY
	private double[] pose = {0, 0, 1, 1};

	public void m_85836_() {
		this.saved.push(this.pose.clone());
	}

	public void m_85849_() {
		this.pose = this.saved.pop();
	}

	public void m_85837_(double x, double y, double z) {
		this.pose[0] += this.pose[2] * x;
		this.pose[1] += this.pose[3] * y;
	}

	public void m_85841_(float x, float y, float z) {
		this.pose[2] *= x;
		this.pose[3] *= y;
	}

	public String at(double x, double y) {
		return String.format("%.1f,%.1f", this.pose[0] + this.pose[2] * x, this.pose[1] + this.pose[3] * y);
	}
}
