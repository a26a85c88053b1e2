/*
 * Defines a rare music-disc item whose sound event is looked up by its registry name, ilovecheese,
 * in the Forge sound registry.
 */
package net.obmero.supertnt.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class ILoveCheeseItem extends RecordItem {

    public ILoveCheeseItem() {
        // The supplier defers the sound lookup until the disc is used. Per Forge's RecordItem, 10
        // is the comparator signal and 100 is the length in ticks.
        super(10, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("super_tnt:supertnt.ilovecheese")),
                new Properties().m_41491_(null).m_41487_(1).m_41497_(Rarity.RARE), 100);
    }

}
