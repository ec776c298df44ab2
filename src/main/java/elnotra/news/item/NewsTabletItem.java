package elnotra.news.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import elnotra.news.client.TabletClientHooks;

public final class NewsTabletItem extends Item {
	public NewsTabletItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if (level.f_46443_) {
			TabletClientHooks.open();
		}
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
	}
}
