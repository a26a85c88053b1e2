package net.obmero.supertnt.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PS2CompatibleKeyboardItem extends Item {
    public PS2CompatibleKeyboardItem() {
        // Stackable to 64 and common rarity, the same settings as the other plain items.
        super(new Properties().m_41491_(null).m_41487_(64).m_41497_(Rarity.COMMON));
    }
}
