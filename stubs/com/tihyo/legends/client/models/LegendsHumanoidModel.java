// Stand-in for Legends' LegendsHumanoidModel: a suit model that can also draw a single arm in first person.
package com.tihyo.legends.client.models;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class LegendsHumanoidModel<T extends LivingEntity> extends HumanoidModel<T> {
    public LegendsHumanoidModel(ModelPart root, Function<ResourceLocation, RenderType> renderType) {
        super(root, renderType);
    }

    /** Draws one arm in the pose of the given model. */
    public void renderArm(EntityModelSet modelSet, HumanoidArm arm, PoseStack poseStack, VertexConsumer consumer, int packedLight, HumanoidModel<T> pose) {
        ModelPart part = arm == HumanoidArm.RIGHT ? f_102811_ : f_102812_;
        part.m_104315_(arm == HumanoidArm.RIGHT ? pose.f_102811_ : pose.f_102812_);
        part.m_104301_(poseStack, consumer, packedLight, OverlayTexture.f_118083_);
    }
}
