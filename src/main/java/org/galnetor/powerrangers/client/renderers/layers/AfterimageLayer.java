/*
 * Draws up to four fading copies of an entity's model trailing behind it while one of three Power
 * Ranger abilities is active and the entity moves fast enough horizontally. Each call reads the
 * entity's horizontal velocity and maps it to a clamped spacing. It eases that spacing toward its
 * target through a per-UUID map shared by all instances, then renders each copy farther back and
 * with lower alpha. Players wearing a Legends suit get an armor model for every equipment slot,
 * with the suit texture and emote pose; other entities reuse the parent model and its texture.
 */
package org.galnetor.powerrangers.client.renderers.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.client.LegendsRenderTypes;

import dev.kosmx.playerAnim.impl.IAnimatedPlayer;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.ForgeHooksClient;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;

public class AfterimageLayer<T extends LivingEntity, M extends EntityModel<T>>
        extends RenderLayer<T, M> {

    // ===== Tweak here =====
    private static final int COPIES = 4;
    /**
     * ALPHAS must hold at least COPIES entries, since the loop indexes it by copy number; copy 0,
     * the nearest, is the most opaque.
     */
    private static final float[] ALPHAS = { 0.40f, 0.25f, 0.15f, 0.05f };
    /**
     * This white tint is passed, with each copy's alpha, to every model draw below.
     */
    private static final float TINT_R = 1.0f;
    private static final float TINT_G = 1.0f;
    private static final float TINT_B = 1.0f;

    // Base and speed-based spacing (world units)
    private static final float BASE_STEP     = 0.12f; // minimum spacing when speed > min-show threshold
    private static final float STEP_PER_SPEED= 0.42f; // extra spacing per (blocks/tick) of speed
    private static final float STEP_MAX      = 1.20f; // cap spacing
    private static final float SMOOTH_GAIN   = 0.25f; // low-pass (0..1), smaller = smoother
    private static final float MIN_SHOW_SPEED= 0.05f; // horizontal speed threshold to show trail

    // Slight side offsets to avoid perfectly overlapping “stripes”
    private static final float SIDE_SPREAD   = 0.012f;
    // ======================

    // smoothed per-entity step distance
    private static final Map<UUID, Float> SMOOTHED_STEP = new WeakHashMap<>();

    public AfterimageLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    /**
     * The two exits that stop the trail also drop the entity's smoothed step, so a restarted trail
     * eases in again from zero rather than from the old spacing.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       T entity, float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        // Entities that pass m_20145_ and armor stands get no trail, and their stored step is left
        // as it is.
        if (entity.m_20145_() || entity instanceof ArmorStand) return;

        // One of the three abilities being active is enough to go on.
        if (!EntityHelper.checkAbilityActive(entity, PowerRangerAbilities.DRAGO_TEMPEST.get()) && !EntityHelper.checkAbilityActive(entity, PowerRangerAbilities.DRAGO_X_STRIKE.get()) && !EntityHelper.checkAbilityActive(entity, PowerRangerAbilities.X_SLASH.get())) {
            SMOOTHED_STEP.remove(entity.m_142081_());
            return;
        }

        // --- speed-based step distance ---
        final double vx = entity.m_20184_().f_82479_;
        final double vz = entity.m_20184_().f_82481_;
        // Vertical velocity is ignored, so jumping or falling in place draws nothing; for example
        // vx 0.3 and vz 0.4 give 0.5.
        final float horizSpeed = (float) Math.sqrt(vx * vx + vz * vz); // blocks/tick

        if (horizSpeed < MIN_SHOW_SPEED) {
            SMOOTHED_STEP.remove(entity.m_142081_());
            return;
        }

        // map speed -> target step (clamped)
        final float targetStepRaw = BASE_STEP + STEP_PER_SPEED * Mth.m_14036_(horizSpeed, 0f, 3.0f);
        // Speed 0.5 gives 0.12 + 0.42 * 0.5 = 0.33. At the speed clamp of 3 the raw value is 1.38,
        // which STEP_MAX cuts to 1.20; the cap applies from about 2.57 blocks per tick.
        final float targetStep    = Mth.m_14036_(targetStepRaw, 0f, STEP_MAX);

        // smooth it over ticks
        final UUID id = entity.m_142081_();
        float smoothStep = SMOOTHED_STEP.getOrDefault(id, 0f);
        // Each call closes a quarter of the remaining gap, so how fast it eases depends on how
        // often this runs; from 0 toward 0.33 it goes 0.0825, then 0.144, then 0.191.
        smoothStep = smoothStep + (targetStep - smoothStep) * SMOOTH_GAIN;
        if (Math.abs(smoothStep) < 0.003f) smoothStep = 0f;
        SMOOTHED_STEP.put(id, smoothStep);
        // --------------------------------

        for (int i = 0; i < COPIES; i++) {
            final float a = ALPHAS[i];
            // Copies sit one to four steps back; a step of 0.0825 places them at 0.0825, 0.165,
            // 0.2475 and 0.33.
            final float back = smoothStep * (i + 1);         // uses smoothed speed step
            // Centers the offsets around zero: for four copies, (i - 1.5) * 0.012 gives -0.018,
            // -0.006, 0.006 and 0.018.
            final float side = (i - (COPIES - 1) / 2f) * SIDE_SPREAD;

            // The scale and translation below sit between m_85836_ and m_85849_, so they apply to
            // one copy only and don't add up across the loop.
            poseStack.m_85836_();

            // Tiny stretch along Z once there is speed (not based on yaw)
            final float zStretch = 1.0f + Mth.m_14036_(horizSpeed * 0.05f, 0.0f, 0.08f);
            // The stretch is 1 + min(speed * 0.05, 0.08): speed 0.5 gives 1.025, and it stops
            // growing at 1.6. Scaling comes before the translation, so the backward offset is
            // stretched by the same factor.
            poseStack.m_85841_(1.0f, 1.0f, zStretch);

            // Offset each copy backwards along Z and slightly to the side
            poseStack.m_85837_(side, 0.0, back);

            // The suit is looked up again for every copy.
            LegendsSuit suit = LegendsSuit.getSuit(entity);

            // This path needs a Player because the player is cast to IAnimatedPlayer below; a
            // player not implementing it would throw ClassCastException.
            if (suit != null && entity instanceof Player player) {
                // Each copy draws one armor model per slot, each with that slot's suit texture, so
                // the number of draws is copies times slots.
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // The parent model is passed as the default and cast to HumanoidModel; a
                    // parent model of another type fails this cast.
                    @SuppressWarnings("unchecked")
                    HumanoidModel<T> hModel =
                            (HumanoidModel<T>) ForgeHooksClient.getArmorModel(entity, entity.m_6844_(slot), slot, (HumanoidModel<T>) this.m_117386_());

                    // The model is posed from the current animation arguments before the emote
                    // calls, so updatePart works on the posed parts.
                    hModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

                    AnimationApplier emote = ((IAnimatedPlayer) player).playerAnimator_getAnimation();
                    emote.updatePart("head", hModel.f_102808_);
                    // This runs after the head part is updated, so f_102809_ is given the
                    // emote-updated f_102808_.
                    hModel.f_102809_.m_104315_(hModel.f_102808_);

                    emote.updatePart("leftArm", hModel.f_102812_);
                    emote.updatePart("rightArm", hModel.f_102811_);
                    emote.updatePart("leftLeg", hModel.f_102814_);
                    emote.updatePart("rightLeg", hModel.f_102813_);
                    emote.updatePart("torso", hModel.f_102810_);

                    ResourceLocation tex =
                            ResourceLocation.m_135820_(suit.getSuitTexture(entity, slot));
                    VertexConsumer vc = buffer.m_6299_(LegendsRenderTypes.m_110473_(tex));

                    // Only alpha differs between copies; light and overlay are the entity's own.
                    hModel.m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, TINT_R, TINT_G, TINT_B, a);
                }
            } else {
                // Entities that are not players, or that wear no suit, reuse the parent's model
                // and its m_117347_ texture.
                M model = this.m_117386_();
                model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

                ResourceLocation tex = this.m_117347_(entity);
                VertexConsumer vc = buffer.m_6299_(LegendsRenderTypes.m_110473_(tex));

                model.m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, TINT_R, TINT_G, TINT_B, a);
            }

            // Matches the m_85836_ call at the top of each loop pass.
            poseStack.m_85849_();
        }
    }
}
