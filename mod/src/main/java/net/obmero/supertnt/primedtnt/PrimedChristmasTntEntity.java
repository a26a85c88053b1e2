/*
 * Plays the explode sound at the floored position, then replaces the qualifying blocks in a
 * 40-block cube around it. If the local date is 25 December it uses the YESANSWER block; otherwise
 * it uses the NOANSWER block. It then builds a matching chat line and sends it when m_5776_ is
 * false and m_7654_ is non-null. The constructor gives every instance the same fixed starting
 * values.
 */
package net.obmero.supertnt.primedtnt;

import java.time.LocalDate;

import net.obmero.supertnt.init.SuperTntModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class PrimedChristmasTntEntity extends PrimedTnt {

    public LivingEntity owner;

    public PrimedChristmasTntEntity(EntityType<PrimedChristmasTntEntity> type, Level world) {
        super(type, world);
        this.m_20334_(0, 0.2F, 0);
        this.m_32085_(80);
    }

    @Override
    protected void m_32103_() {
        // Math.floor before the cast keeps negative coordinates in the right block: -0.5 becomes
        // -1, where a plain cast would give 0.
        int x = (int) Math.floor(m_20185_());
        int y = (int) Math.floor(m_20186_());
        int z = (int) Math.floor(m_20189_());
        Level world = this.m_9236_();

        if (!world.m_5776_())
            world.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5.0F, 1.0F);
        else
            world.m_7785_(x, y, z, BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 5.0F, 1.0F, false);

        // Assigned in both branches, so it is always set before the send below.
        Component component;
        // LocalDate.now() uses the system default time zone, so the branch follows the host
        // machine's clock, not the players'.
        LocalDate today = LocalDate.now();

        if (today.getMonthValue() == 12 && today.getDayOfMonth() == 25) { // If it's Christmas set blocks to yes-sign
            // Bounds run from x - 20 up to x + 19, so there are 40 positions per axis and 64,000
            // checks in all; for x = 100 that is 80 to 119.
            for (int i = x - 20; i < x + 20; i++) {
                for (int j = y - 20; j < y + 20; j++) {
                    for (int k = z - 20; k < z + 20; k++) {
                        BlockPos pos = new BlockPos(i, j, k);
                        // Only positions passing this state check are replaced, so only solid blocks
                        // in the cube are answered; air stays as it is.
                        if (world.m_8055_(pos).m_280296_())
                            world.m_7731_(pos, SuperTntModBlocks.YESANSWER.get().m_49966_(), 3);
                    }
                }
            }

            component = Component.m_237113_("It is §2§lC§4§lh§2§lr§4§li§2§ls§4§lt§2§lm§4§la§2§ls§f!!!!!1!!11!!ONE!!!1");
        } else { // else set blocks to no-sign
            for (int i = x - 20; i < x + 20; i++) {
                for (int j = y - 20; j < y + 20; j++) {
                    for (int k = z - 20; k < z + 20; k++) {
                        BlockPos pos = new BlockPos(i, j, k);
                        if (world.m_8055_(pos).m_280296_())
                            world.m_7731_(pos, SuperTntModBlocks.NOANSWER.get().m_49966_(), 3);
                    }
                }
            }

            component = Component.m_237113_("It is currently §6§lnot Christmas §rright now.");
        }

        // send message to chat
        if ((!world.m_5776_() && world.m_7654_() != null)) {
            world.m_7654_().m_6846_().m_240416_(component, false);
        }
    }
}
