// Stands in for Minecraft (MultiBufferSource: where renderers draw; Recorder keeps what was drawn).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public interface MultiBufferSource {
    /**
     * The game's MultiBufferSource only hands out vertex consumers by render type, while here a
     * whole block is passed in.
     */
    void drawBlock(BlockState state, float[] pose, int light, boolean white);

    record Drawn(BlockState state, float[] pose, int light, boolean white) {
        public String toString() {
            return state + " from " + corner(0) + " to " + corner(1) + " light " + light + (white ? " flashing white" : "");
        }

        private String corner(float c) {
            float[] m = pose;
            return String.format("(%.2f, %.2f, %.2f)", (m[0] + m[1] + m[2]) * c + m[3], (m[4] + m[5] + m[6]) * c + m[7], (m[8] + m[9] + m[10]) * c + m[11]);
        }
    }

    class Recorder implements MultiBufferSource {
        public final List<Drawn> drawn = new ArrayList<>();

        public void drawBlock(BlockState state, float[] pose, int light, boolean white) {
            drawn.add(new Drawn(state, pose, light, white));
        }
    }
}
