// Stand-in for Legends' RenderLayerEvent: fired around a render layer of a living entity, posted by the renderer for each frame (rendering is not rebuilt; a test posts it as a renderer would).
package com.tihyo.legends.client.events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLayerEvent extends Event {
    private final LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer;
    private final LivingEntity livingEntity;
    private final PoseStack poseStack;
    private final MultiBufferSource multiBufferSource;
    private final int packedLight;
    private final float partialTicks;

    public RenderLayerEvent(LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer, LivingEntity livingEntity, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, float partialTicks) {
        this.renderer = renderer;
        this.livingEntity = livingEntity;
        this.poseStack = poseStack;
        this.multiBufferSource = multiBufferSource;
        this.packedLight = packedLight;
        this.partialTicks = partialTicks;
    }

    public LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> getRenderer() { return renderer; }
    public LivingEntity getLivingEntity() { return livingEntity; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return multiBufferSource; }
    public int getPackedLight() { return packedLight; }
    public float getPartialTicks() { return partialTicks; }

    public static class Armor extends RenderLayerEvent {
        public Armor(LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer, LivingEntity livingEntity, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, float partialTicks) {
            super(renderer, livingEntity, poseStack, multiBufferSource, packedLight, partialTicks);
        }

        public static class Post extends Armor {
            public Post(LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer, LivingEntity livingEntity, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, float partialTicks) {
                super(renderer, livingEntity, poseStack, multiBufferSource, packedLight, partialTicks);
            }
        }
    }
}
