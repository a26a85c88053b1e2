// Stands in for Minecraft (an item kind and its properties).
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public final int maxStackSize, maxDamage;
    public final Item craftRemainder;
    public final Rarity rarity;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize; maxDamage = properties.maxDamage;
        craftRemainder = properties.craftRemainder; rarity = properties.rarity;
    }

    public Item m_5456_() { return this; }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item craftRemainder;
        Rarity rarity = Rarity.COMMON;

        /**
         * Minecraft throws here once durability is set; this stub accepts any size.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }

        public Properties m_41491_(CreativeModeTab tab) { return this; }

        public Properties m_41495_(Item remainder) { craftRemainder = remainder; return this; }

        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }

        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
    }
}
