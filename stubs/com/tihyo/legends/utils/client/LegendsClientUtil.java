// Stand-in for Legends' client drawing helpers (lightning, auras, boxes): rendering is not rebuilt, so these draw nothing.
package com.tihyo.legends.utils.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;
import java.util.Random;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * All five methods have empty bodies and ignore every argument, so callers get no drawing and no
 * errors from them.
 */
public class LegendsClientUtil {
    public static void renderLightning(Random random, PoseStack poseStack, MultiBufferSource buffer, int packedLight, double length, float thickness, int index, Color color, float alpha) {}

    public static void renderFilledBox(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha, int packedLight) {}

    public static void renderAura(PoseStack poseStack, VertexConsumer consumer, AABB box, float scale, Color color, boolean pulse, int packedLight, int ticks) {}

    public static void drawArmWithLightning(PoseStack poseStack, MultiBufferSource buffer, PlayerRenderer renderer, Player player, HumanoidArm arm, int packedLight, double length, float thickness, int rays, Color color, float alpha, float armAngle) {}

    public static void drawFirstPersonArmWithLightning(PoseStack poseStack, MultiBufferSource buffer, Player player, HumanoidArm arm, int packedLight, double length, float thickness, int rays, Color color, float alpha) {}
}
