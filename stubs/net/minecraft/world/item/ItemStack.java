// Stand-in for the game's ItemStack, not the game itself: an item with or without a custom name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null);
	private final String customName;

	public ItemStack(String customName) {
		this.customName = customName;
	}

	public boolean m_41619_() {
		return this == f_41583_;
	}

	public boolean m_41788_() {
		return customName != null;
	}

	public Component m_41611_() {
		return Component.m_237113_(String.valueOf(customName));
	}
}
