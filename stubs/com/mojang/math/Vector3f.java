// Stand-in for Minecraft's Vector3f: a float vector with the unit axes and axis rotations.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f f_122224_ = new Vector3f(0.0F, -1.0F, 0.0F);
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f f_122226_ = new Vector3f(0.0F, 0.0F, -1.0F);
    public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);
    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_122239_() {
        return x;
    }

    public float m_122260_() {
        return y;
    }

    public float m_122269_() {
        return z;
    }

    /** Rotation about this axis by the given degrees. */
    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    /** Rotation about this axis by the given radians. */
    public Quaternion m_122270_(float radians) {
        return new Quaternion(this, radians, false);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
