// Stand-in for Minecraft's Quaternion: an axis-angle rotation as (i, j, k, r).
package com.mojang.math;

/**
 * Only the axis-angle constructor exists; Minecraft's Quaternion also builds from components and
 * multiplies.
 */
public class Quaternion {
    private final float i;
    private final float j;
    private final float k;
    private final float r;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) (Math.PI / 180.0);
        float s = (float) Math.sin(angle / 2.0F);
        this.i = axis.m_122239_() * s;
        this.j = axis.m_122260_() * s;
        this.k = axis.m_122269_() * s;
        this.r = (float) Math.cos(angle / 2.0F);
    }

    public float m_80140_() {
        return i;
    }

    public float m_80150_() {
        return j;
    }

    public float m_80153_() {
        return k;
    }

    public float m_80156_() {
        return r;
    }
}
