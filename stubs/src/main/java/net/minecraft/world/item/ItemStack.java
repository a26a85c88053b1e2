// Stands in for Minecraft (a count of one item, with wear).
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count, damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this.item = item.m_5456_(); this.count = count; }

    public Item m_41720_() { return item; }

    public boolean m_150930_(Item item) { return this.item == item; }

    public int getCount() { return count; }

    public int getDamageValue() { return damage; }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public void m_41774_(int n) { count -= n; }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Skips Minecraft's Unbreaking roll and client-side check, so each call adds the full
        // amount.
        if (item.maxDamage <= 0 || entity instanceof Player p && p.m_7500_()) return;
        damage += amount;
        if (damage < item.maxDamage) return;
        onBroken.accept(entity);
        m_41774_(1);
        damage = 0;
    }

    public String toString() { return count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
