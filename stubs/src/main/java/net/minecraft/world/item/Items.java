// Stands in for Minecraft (the vanilla items the mod names).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().durability(64)));
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));

    private static Item register(String id, Item item) { return BuiltInRegistries.ITEM.register(new ResourceLocation(id), item); }
}
