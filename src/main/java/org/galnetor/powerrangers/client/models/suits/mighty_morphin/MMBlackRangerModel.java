/*
 * Suit model built on the Legends humanoid base. Each instance is made either from the client's
 * model set by layer key or from a given root, and every part that passes the filter is resized by
 * one size value. Full-body rendering draws a fixed set of six parts. renderArm copies the arm
 * pose from another humanoid model and draws one arm.
 */
package org.galnetor.powerrangers.client.models.suits.mighty_morphin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.tihyo.legends.client.models.LegendsHumanoidModel;
import com.tihyo.legends.client.renders.ILegendsModelPart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

/**
 * Black Ranger suit model: the plain humanoid mesh, scaled by the requested size. The Green and
 * White Ranger models share it under their own layers.
 */
public class MMBlackRangerModel<T extends LivingEntity> extends LegendsHumanoidModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "mmblackranger"), "main");

    public MMBlackRangerModel(float size) {
        // This reads the running client's model set, so it works only after the client exists and
        // a layer has been registered under LAYER_LOCATION.
        this(Minecraft.m_91087_().m_167973_().m_171103_(LAYER_LOCATION), size);
    }

    public MMBlackRangerModel(ModelPart root, float size) {
        super(root, RenderType::m_110446_);
        // Each part that passes the filter is cast to ILegendsModelPart, and a part that does not
        // implement it makes the cast throw. Every one of them gets the same size, so size 0 and
        // size 1 differ only in the CubeDeformation passed.
        root.m_171331_().filter(modelPart -> !modelPart.m_171326_()).forEach(child -> ((ILegendsModelPart)child).setSize(new CubeDeformation(size)));
    }

    public static LayerDefinition createBodyLayer() {
        // The shape is the mesh HumanoidModel builds with the given CubeDeformation constant and
        // an offset of 0. The size from the constructor is applied to the baked parts later, not
        // here.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        // The 64 by 64 sheet fixes the texture layout the suit texture must follow.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // All six parts are drawn with the same transform, light, overlay and colour. Any other
        // part of the model is not drawn by this method.
        this.f_102808_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102810_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102811_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102812_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102813_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.f_102814_.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void renderArm(EntityModelSet modelSet, HumanoidArm arm, PoseStack pose, VertexConsumer vertexConsumer, int packedLight, HumanoidModel<T> humanoidModel) {
        // The arm is drawn in the pose of the model passed in.
        this.f_102811_.m_104315_(humanoidModel.f_102811_);
        // Both arms take the given model's pose even though only one of them is drawn below.
        this.f_102812_.m_104315_(humanoidModel.f_102812_);
        // Any arm value other than RIGHT falls to the else branch and draws f_102812_.
        if (arm == HumanoidArm.RIGHT) {
            // Unlike m_7695_, this passes no colour, and the overlay is the fixed constant rather
            // than a caller's value.
            this.f_102811_.m_104301_(pose, vertexConsumer, packedLight, OverlayTexture.f_118083_);
        } else {
            this.f_102812_.m_104301_(pose, vertexConsumer, packedLight, OverlayTexture.f_118083_);
        }
    }
}
