/*
 * Draws lightning bolts around an entity or from a player's arm by setting up a pose stack and
 * handing each bolt to LegendsClientUtil.renderLightning, along with the entity's level random, a
 * bolt index, a thickness and an alpha. The two area methods lift the bolts, spin them randomly
 * and lay them out in a row. The two cone methods spread the bolts over a yaw and pitch fan from
 * the hand. Every push of the stack is matched by a pop, so the caller's pose is the same
 * afterwards.
 */
package org.galnetor.powerrangers.util.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import com.tihyo.legends.utils.client.LegendsClientUtil;

import java.awt.Color;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;

public class PowerRangersClientUtil {

    public static void renderLightningAOE(PoseStack matrixStack, MultiBufferSource buffer, Entity entity, int light, double length, float delta, int amount, Color color, float alpha){
        matrixStack.m_85836_();
        // The net vertical shift is -0.25 plus a random 0.2 to 0.7, so the origin lands between
        // -0.05 and 0.45 blocks. The fixed 90-degree turn and a random 0 to 359 degree spin on a
        // second axis give each call a different orientation.
        matrixStack.m_85837_(0, -0.25, 0);
        matrixStack.m_85837_(0, 0.2f + entity.f_19853_.f_46441_.nextFloat(0.5f), 0);
        matrixStack.m_85845_(new Quaternion(Vector3f.f_122223_, 90, true));
        matrixStack.m_85845_(new Quaternion(Vector3f.f_122227_, entity.f_19853_.f_46441_.nextInt(360), true));
        // Each bolt gets its own pushed pose, scaled to 0.05 by 0.06 by 0.05, and is shifted i
        // scaled units along x. With amount 3 the bolts sit 0, 0.05 and 0.1 blocks apart, and an
        // amount of 0 or less draws nothing.
        for(int i = 0; i < amount; i++){
            matrixStack.m_85836_();
            matrixStack.m_85841_(0.05f, 0.06f, 0.05f);
            // A single bolt is moved to index 1, so it gets offset 1 and index 1 rather than 0.
            // The loop then raises i to 2 and stops.
            if(amount == 1){
                i = 1;
            }
            matrixStack.m_85837_(i, 0, 0);
            // i is passed through as the bolt index, so each bolt's index matches its offset.
            LegendsClientUtil.renderLightning(entity.f_19853_.f_46441_, matrixStack, buffer, light, length, delta, i, color, alpha);
            matrixStack.m_85849_();
        }
        matrixStack.m_85849_();
    }


    /**
     * Uses the same transforms, bolt loop and lightning call as renderLightningAOE.
     */
    public static void renderDragonWave(PoseStack matrixStack, MultiBufferSource buffer, Entity entity, int light, double length, float delta, int amount, Color color, float alpha){
        matrixStack.m_85836_();
        matrixStack.m_85837_(0, -0.25, 0);
        matrixStack.m_85837_(0, 0.2f + entity.f_19853_.f_46441_.nextFloat(0.5f), 0);
        matrixStack.m_85845_(new Quaternion(Vector3f.f_122223_, 90, true));
        matrixStack.m_85845_(new Quaternion(Vector3f.f_122227_, entity.f_19853_.f_46441_.nextInt(360), true));
        for(int i = 0; i < amount; i++){
            matrixStack.m_85836_();
            matrixStack.m_85841_(0.05f, 0.06f, 0.05f);
            if(amount == 1){
                i = 1;
            }
            matrixStack.m_85837_(i, 0, 0);
            LegendsClientUtil.renderLightning(entity.f_19853_.f_46441_, matrixStack, buffer, light, length, delta, i, color, alpha);
            matrixStack.m_85849_();
        }
        matrixStack.m_85849_();
    }

    /**
     * Fans amount bolts from the player's arm in third person. Yaw follows frac and pitch follows
     * its magnitude, so the outer bolts tilt the same way on both sides, while alpha falls to 45%
     * and thickness to 55% at the edges.
     */
    public static void drawArmLightningCone(
            PoseStack matrixStack, MultiBufferSource buffer, PlayerRenderer renderer, AbstractClientPlayer player, HumanoidArm side, int light, double length, int amount,
            float maxYawDeg, float maxPitchDeg, float thickness, Color color, float alpha, float forwardOffset) {
        for (int i = 0; i < amount; i++) {
            // With amount 5, frac is -1, -0.5, 0, 0.5, 1 and ta is 1, 0.5, 0, 0.5, 1, so a
            // maxYawDeg of 30 gives yaws of -30, -15, 0, 15 and 30. An amount of 1 gives one
            // centred bolt and avoids dividing by zero.
            float frac = amount == 1 ? 0f : (i / (float)(amount - 1)) * 2f - 1f; // -1..+1
            float ta = Math.abs(frac);
            float yaw   = frac * maxYawDeg;
            float pitch = ta * maxPitchDeg;
            float alphaI = alpha * (1f - 0.55f * ta);
            float delta  = thickness * (1f - 0.45f * ta);
            matrixStack.m_85836_();
            // Moves the pose onto the given arm through the renderer's model, so the fan follows
            // the arm's animated position. This has to happen before scaling so the hand offset
            // stays unscaled.
            renderer.m_7200_().m_6002_(side, matrixStack);
            matrixStack.m_85841_(0.05f, 0.06f, 0.05f);
            // The offset works in scaled space, so 10 units is 0.6 blocks along the arm, plus 0.06
            // blocks for each unit of forwardOffset.
            matrixStack.m_85837_(0, 10 + forwardOffset, 0);
            // Yaw is applied before pitch, so each bolt is turned sideways first and then tilted
            // about its own turned axis.
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(yaw));
            matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-pitch));
            LegendsClientUtil.renderLightning(player.f_19853_.f_46441_, matrixStack, buffer, light, length, delta, i, color, alphaI);
            matrixStack.m_85849_();
        }
    }

    /**
     * First-person version of the cone. No arm model is used, so each bolt starts at a fixed
     * offset in front of the view instead.
     */
    public static void drawFirstPersonArmLightningCone(
            PoseStack matrixStack, MultiBufferSource buffer, Player player, HumanoidArm side, int light, double length, int amount,
            float maxYawDeg, float maxPitchDeg, float thickness, Color color, float alpha) {
        for (int i = 0; i < amount; i++) {
            float frac = amount == 1 ? 0f : (i / (float)(amount - 1)) * 2f - 1f; // -1..+1
            float ta = Math.abs(frac);
            float yaw   = frac * maxYawDeg;
            float pitch = ta * maxPitchDeg;
            float alphaI = alpha * (1f - 0.55f * ta);
            float delta  = thickness * (1f - 0.45f * ta);

            matrixStack.m_85836_();
            matrixStack.m_85841_(0.05f, 0.06f, 0.05f);
            // In scaled units this is 0.55 blocks to the side, 0.09 down and 1 block forward. The
            // sign of x chooses the left or right hand.
            matrixStack.m_85837_(side == HumanoidArm.LEFT ? -11.0f  : 11.0f, -1.5f, -20.0f);
            // The -90 degree turn about x points the bolts forward before the yaw and pitch of
            // each bolt are applied.
            matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-90f));

            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(yaw));
            matrixStack.m_85845_(Vector3f.f_122223_.m_122240_(-pitch));

            LegendsClientUtil.renderLightning(
                    player.f_19853_.f_46441_, matrixStack, buffer, light, length, delta, i, color, alphaI);

            matrixStack.m_85849_();
        }
    }


}
