// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
	public ItemStack m_21120_(InteractionHand hand) {
		return null;
	}

	public void m_213846_(Component message) {
		System.out.println("chat " + message);
	}
}
