package net.obmero.supertnt.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Nokia6600Item extends Item {
    public Nokia6600Item() {
        // Stackable to 64 and common rarity, like the other plain items here.
        super(new Properties().m_41491_(null).m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
