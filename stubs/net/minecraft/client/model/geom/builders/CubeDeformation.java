// Stand-in for Minecraft's CubeDeformation: how far a box is inflated on each axis.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
    public final float growX;
    public final float growY;
    public final float growZ;

    public CubeDeformation(float growX, float growY, float growZ) {
        this.growX = growX;
        this.growY = growY;
        this.growZ = growZ;
    }

    public CubeDeformation(float grow) {
        this(grow, grow, grow);
    }

    public CubeDeformation m_171469_(float extra) {
        return new CubeDeformation(growX + extra, growY + extra, growZ + extra);
    }
}
