// Stand-in for Minecraft's PoseStack: a stack of 4x4 transforms (translate, scale, rotate).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}));
    }

    public void m_85836_() {
        poses.addLast(new Pose(poses.getLast().matrix.clone()));
    }

    public void m_85849_() {
        // Popping the last pose throws here; Minecraft's PoseStack removes it without checking,
        // leaving the stack empty.
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.removeLast();
    }

    public Pose m_85850_() {
        return poses.getLast();
    }

    public void m_85837_(double x, double y, double z) {
        mul(new float[]{1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1});
    }

    public void m_85841_(float x, float y, float z) {
        mul(new float[]{x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    public void m_85845_(Quaternion q) {
        float i = q.m_80140_(), j = q.m_80150_(), k = q.m_80153_(), r = q.m_80156_();
        mul(new float[]{
                1 - 2 * (j * j + k * k), 2 * (i * j - k * r), 2 * (i * k + j * r), 0,
                2 * (i * j + k * r), 1 - 2 * (i * i + k * k), 2 * (j * k - i * r), 0,
                2 * (i * k - j * r), 2 * (j * k + i * r), 1 - 2 * (i * i + j * j), 0,
                0, 0, 0, 1});
    }

    private void mul(float[] b) {
        float[] a = poses.getLast().matrix;
        float[] out = new float[16];
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++) {
                float s = 0;
                for (int n = 0; n < 4; n++) s += a[row * 4 + n] * b[n * 4 + col];
                out[row * 4 + col] = s;
            }
        System.arraycopy(out, 0, a, 0, 16);
    }

    /**
     * Holds only the position matrix; Minecraft's Pose also keeps a normal matrix, which nothing
     * here updates.
     */
    public static final class Pose {
        /** Row-major 4x4 matrix. */
        final float[] matrix;

        Pose(float[] matrix) {
            this.matrix = matrix;
        }

        /** Applies this pose to a point. */
        public float[] transform(float x, float y, float z) {
            float[] m = matrix;
            return new float[]{m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7], m[8] * x + m[9] * y + m[10] * z + m[11]};
        }
    }
}
