// Stands in for Minecraft (PoseStack: a stack of 4x4 transforms, row-major).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    public void m_85849_() {
        stack.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) {
        float[] m = stack.peek();
        for (int r = 0; r < 16; r += 4) {
            m[r + 3] += m[r] * x + m[r + 1] * y + m[r + 2] * z;
        }
    }

    /**
     * Unlike Minecraft's PoseStack, this stub keeps no normal matrix, so scaling changes only this
     * matrix.
     */
    public void m_85841_(float x, float y, float z) {
        float[] m = stack.peek();
        for (int r = 0; r < 16; r += 4) {
            m[r] *= x;
            m[r + 1] *= y;
            m[r + 2] *= z;
        }
    }

    public float[] matrix() {
        return stack.peek().clone();
    }
}
