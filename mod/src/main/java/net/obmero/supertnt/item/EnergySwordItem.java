package net.obmero.supertnt.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with no behaviour of its own, found in Nostalgia and Everything TNT chests; one per stack.
 */
public class EnergySwordItem extends Item {
	/**
	 * Takes no arguments, so every instance gets identical properties.
	 */
	public EnergySwordItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
