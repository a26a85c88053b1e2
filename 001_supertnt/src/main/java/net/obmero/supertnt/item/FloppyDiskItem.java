package net.obmero.supertnt.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FloppyDiskItem extends Item {

    public FloppyDiskItem() {
        // Stack limit 64 with common rarity; the null argument is passed through as written.
        super(new Properties().m_41491_(null).m_41487_(64).m_41497_(Rarity.COMMON));
    }

}
