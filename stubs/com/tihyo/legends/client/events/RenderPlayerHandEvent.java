// Stand-in for Legends' RenderPlayerHandEvent: fired around drawing a first-person arm, posted by the renderer for each frame (rendering is not rebuilt; a test posts it as a renderer would).
package com.tihyo.legends.client.events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerHandEvent extends Event {
    private final PlayerRenderer renderer;
    private final AbstractClientPlayer player;
    private final HumanoidArm side;
    private final PoseStack poseStack;
    private final MultiBufferSource multiBufferSource;
    private final int packedLight;

    public RenderPlayerHandEvent(PlayerRenderer renderer, AbstractClientPlayer player, HumanoidArm side, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        this.renderer = renderer;
        this.player = player;
        this.side = side;
        this.poseStack = poseStack;
        this.multiBufferSource = multiBufferSource;
        this.packedLight = packedLight;
    }

    public PlayerRenderer getRenderer() { return renderer; }
    public AbstractClientPlayer getPlayer() { return player; }
    public HumanoidArm getSide() { return side; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return multiBufferSource; }
    public int getPackedLight() { return packedLight; }

    public static class Post extends RenderPlayerHandEvent {
        public Post(PlayerRenderer renderer, AbstractClientPlayer player, HumanoidArm side, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
            super(renderer, player, side, poseStack, multiBufferSource, packedLight);
        }
    }
}
