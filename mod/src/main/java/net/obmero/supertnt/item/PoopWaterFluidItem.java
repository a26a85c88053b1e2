/*
 * A bucket item tied to SuperTntModFluids.POOP_WATER_FLUID. Unlike the plain items, its builder
 * gets 1 instead of 64 and also receives Items.f_42446_.
 */
package net.obmero.supertnt.item;

import net.obmero.supertnt.init.SuperTntModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class PoopWaterFluidItem extends BucketItem {
	public PoopWaterFluidItem() {
		super(SuperTntModFluids.POOP_WATER_FLUID, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
