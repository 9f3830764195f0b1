// Stand-in for Minecraft's ModelPart: a baked tree of boxes with pose, visibility and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import com.tihyo.legends.client.renders.ILegendsModelPart;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.builders.CubeDeformation;

public final class ModelPart implements ILegendsModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public boolean m_171326_() {
        return cubes.isEmpty();
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_104227_(float x, float y, float z) {
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
    }

    public void loadPose(PartPose pose) {
        m_104227_(pose.x, pose.y, pose.z);
        this.f_104203_ = pose.xRot;
        this.f_104204_ = pose.yRot;
        this.f_104205_ = pose.zRot;
    }

    public void m_104315_(ModelPart other) {
        this.f_104203_ = other.f_104203_;
        this.f_104204_ = other.f_104204_;
        this.f_104205_ = other.f_104205_;
        this.f_104200_ = other.f_104200_;
        this.f_104201_ = other.f_104201_;
        this.f_104202_ = other.f_104202_;
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104205_ != 0.0F) poseStack.m_85845_(Vector3f.f_122227_.m_122270_(f_104205_));
        if (f_104204_ != 0.0F) poseStack.m_85845_(Vector3f.f_122225_.m_122270_(f_104204_));
        if (f_104203_ != 0.0F) poseStack.m_85845_(Vector3f.f_122223_.m_122270_(f_104203_));
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        m_104306_(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Walks the visible tree with its transforms; no vertices are produced. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (ModelPart child : children.values())
            child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    @Override
    public void setSize(CubeDeformation size) {
        for (Cube cube : cubes) cube.grow = size;
    }

    /** One box of a part, in model units, with its inflation. */
    public static final class Cube {
        /**
         * Minecraft's Cube builds its polygons and texture coordinates, with the inflation
         * applied, when it is made; this one keeps only the bare bounds and the deformation, with
         * no polygons.
         */
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        public final boolean mirror;
        public CubeDeformation grow;

        public Cube(float minX, float minY, float minZ, float sizeX, float sizeY, float sizeZ, CubeDeformation grow, boolean mirror) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = minX + sizeX;
            this.maxY = minY + sizeY;
            this.maxZ = minZ + sizeZ;
            this.grow = grow;
            this.mirror = mirror;
        }
    }
}
