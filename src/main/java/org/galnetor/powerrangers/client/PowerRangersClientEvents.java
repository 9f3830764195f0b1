/*
 * Client-only Forge event handlers that draw extra visuals for the mod's abilities and suits. They
 * paint full-screen textures for two status effects, hide a player during part of a teleport
 * ability, and re-render nearby entities into a red outline buffer while the local player's energy
 * surge ability is active. They also attach morpher and weapon models to a player's body after the
 * armor layer. The two outline handlers share one lazily built outline buffer and a static guard
 * flag that keeps their own nested render calls from outlining again.
 */
package org.galnetor.powerrangers.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderItemInHandEvent;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.MixinHooks;
import com.tihyo.legends.utils.PlayerHelper;

import java.awt.Color;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.OutlineBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.IHasMorpher;
import org.galnetor.powerrangers.armors.mighty_morphin.MMWhiteRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MightyMorphin;
import org.galnetor.powerrangers.client.models.items.BladeBlasterModel;
import org.galnetor.powerrangers.client.models.items.DragoSwordModel;
import org.galnetor.powerrangers.client.renderers.item.BladeBlasterMMRenderer;
import org.galnetor.powerrangers.client.renderers.item.DragoSwordRenderer;
import org.galnetor.powerrangers.client.renderers.item.MorpherRenderer;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.items.dino_thunder.DragoSwordItem;
import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterMMItem;

@Mod.EventBusSubscriber(modid = "powerrangers", value = Dist.CLIENT)
public class PowerRangersClientEvents {
    /**
     * Built on first use by either outline handler and reused for every later outline draw; its
     * color is set again before each use.
     */
    @Nullable
    private static OutlineBufferSource bufferEnergySurge;
    /**
     * True only while an outline handler is inside its nested entity render; that render can post
     * these same render events, and the flag makes those inner calls skip the outline step.
     */
    static boolean isInsideEnergySurgeRendering;

    @SubscribeEvent
    public static void postRenderScreen(final RenderGameOverlayEvent.Post event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Both effect checks use the same player read, and a missing player skips both overlays.
        if (player != null && player.m_21124_(PowerRangerAbilities.FLASH_EFFECT.get()) != null) {
            final MobEffectInstance effect = player.m_21124_(PowerRangerAbilities.FLASH_EFFECT.get());
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157456_(0, new ResourceLocation("powerrangers", "textures/flash.png"));
            // Alpha is the effect's first value divided by its second, then by 10, in float
            // arithmetic; for example 20 and 4 give 20 / 4 / 10 = 0.5.
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, (float) effect.m_19557_() / effect.m_19564_() / 10.0F);
            RenderSystem.m_69478_();
            RenderSystem.m_69453_();
            // Draws the texture from the top-left corner with width and height read from the
            // client, stretching one image over that area.
            GuiComponent.m_93133_(event.getMatrixStack(), 0, 0, 0.0F, 0.0F, Minecraft.m_91087_().m_91268_().m_85441_(), Minecraft.m_91087_().m_91268_().m_85442_(), 1, 1);
            RenderSystem.m_69461_();
        }
        // Same sequence for the dazed effect; when both effects are active in one frame, the dazed
        // texture is drawn after the flash texture.
        if (player != null && player.m_21124_(PowerRangerAbilities.DAZED_EFFECT.get()) != null) {
            final MobEffectInstance effect = player.m_21124_(PowerRangerAbilities.DAZED_EFFECT.get());
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157456_(0, new ResourceLocation("powerrangers", "textures/dazed.png"));
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, (float) effect.m_19557_() / effect.m_19564_() / 10.0F);
            RenderSystem.m_69478_();
            RenderSystem.m_69453_();
            GuiComponent.m_93133_(event.getMatrixStack(), 0, 0, 0.0F, 0.0F, Minecraft.m_91087_().m_91268_().m_85441_(), Minecraft.m_91087_().m_91268_().m_85442_(), 1, 1);
            RenderSystem.m_69461_();
        }
    }

    @SubscribeEvent
    public static void renderPlayerPre(RenderPlayerEvent.Pre event) {
        // Hides the player for ticks 6 through 39 of the teleport ability (strictly above 5 and
        // below 40). The active check comes first, so the ability lookup, whose null result would
        // make requireNonNull throw, runs only while the ability is active.
        if (EntityHelper.checkAbilityActive(event.getPlayer(), PowerRangerAbilities.DRAGO_TELEPORTATION.get()) &&
                ((LegendsAssignableAbility) Objects.requireNonNull(EntityHelper.getAssignableAbility(event.getPlayer(), PowerRangerAbilities.DRAGO_TELEPORTATION.get()))).getCurrentTick(event.getPlayer()) > 5 &&
                ((LegendsAssignableAbility) Objects.requireNonNull(EntityHelper.getAssignableAbility(event.getPlayer(), PowerRangerAbilities.DRAGO_TELEPORTATION.get()))).getCurrentTick(event.getPlayer()) < 40)
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void renderPlayerPost(RenderPlayerEvent.Post event) {
        // Runs only while the local player has the energy surge ability active, and not from
        // inside this class's own nested render.
        if (Minecraft.m_91087_().f_91074_ != null && !isInsideEnergySurgeRendering && EntityHelper.checkAbilityActive(Minecraft.m_91087_().f_91074_, PowerRangerAbilities.DRAGON_ENERGY_SURGE.get())) {
            // Only players other than the local one are outlined, and only within a distance of
            // 50. MixinHooks.glowingRange is set to that same 50 each time the first check passes.
            boolean flag = event.getPlayer() != Minecraft.m_91087_().f_91074_;
            double dist = Minecraft.m_91087_().f_91074_.m_20270_(event.getPlayer());
            double range = 50D;
            MixinHooks.glowingRange = range;
            if (dist > range)
                flag = false;
            if (flag) {
                // Color.red is 0xFFFF0000, so the shifts below give r = 255, g = 0, b = 0.
                final int color = Color.red.getRGB();
                EntityRenderDispatcher renderManager = Minecraft.m_91087_().m_91290_();
                if (bufferEnergySurge == null)
                    bufferEnergySurge = new OutlineBufferSource(Minecraft.m_91087_().m_91269_().m_110104_());
                int r = color >> 16 & 255;
                int g = color >> 8 & 255;
                int b = color & 255;
                // Alpha grows with distance: an entity 25 away gets 25 / 50 * 50 = 25, and one 10
                // away gets 10.
                int alpha = (int) (dist > range ? 50D : dist / range * 50D);
                bufferEnergySurge.m_109929_(r, g, b, alpha);
                final float f = Mth.m_14179_(event.getPartialTick(), event.getPlayer().f_19859_, event.getPlayer().m_146908_());
                // The guard is raised before the nested render, which may post this event again,
                // and lowered after it so later frames outline again.
                isInsideEnergySurgeRendering = true;
                EntityRenderer<? super Entity> entityrenderer = renderManager.m_114382_(event.getPlayer());

                // Re-renders the entity into the outline buffer with the event's pose stack and
                // partial tick, the computed f, and the light value from the dispatcher.
                entityrenderer.m_7392_(event.getPlayer(), f, event.getPartialTick(), event.getPoseStack(), bufferEnergySurge, renderManager.m_114394_(event.getPlayer(), event.getPartialTick()));
                Minecraft.m_91087_().m_91385_().m_83947_(false);
                isInsideEnergySurgeRendering = false;
            }
        }
    }

    @SubscribeEvent
    public static void renderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();
        if (Minecraft.m_91087_().f_91074_ != null && !isInsideEnergySurgeRendering && EntityHelper.checkAbilityActive(Minecraft.m_91087_().f_91074_, PowerRangerAbilities.DRAGON_ENERGY_SURGE.get())) {
            // Mirrors renderPlayerPost for non-player living entities. Players are left out here,
            // so each player is outlined only by the player handler.
            boolean flag = !(entity instanceof Player);
            double dist = Minecraft.m_91087_().f_91074_.m_20270_(entity);
            double range = 50D;
            MixinHooks.glowingRange = range;
            if (dist > range)
                flag = false;
            if (flag) {
                final int color = Color.red.getRGB();
                EntityRenderDispatcher renderManager = Minecraft.m_91087_().m_91290_();
                if (bufferEnergySurge == null)
                    bufferEnergySurge = new OutlineBufferSource(Minecraft.m_91087_().m_91269_().m_110104_());
                int r = color >> 16 & 255;
                int g = color >> 8 & 255;
                int b = color & 255;
                // Same red components and distance-based alpha as the player handler; the shared
                // buffer is recolored before this draw.
                int alpha = (int) (dist > range ? 50D : dist / range * 50D);
                bufferEnergySurge.m_109929_(r, g, b, alpha);
                final float f = Mth.m_14179_(event.getPartialTick(), entity.f_19859_, entity.m_146908_());
                isInsideEnergySurgeRendering = true;
                EntityRenderer<? super Entity> entityrenderer = renderManager.m_114382_(entity);

                entityrenderer.m_7392_(entity, f, event.getPartialTick(), event.getPoseStack(), bufferEnergySurge, renderManager.m_114394_(entity, event.getPartialTick()));
                Minecraft.m_91087_().m_91385_().m_83947_(false);
                isInsideEnergySurgeRendering = false;
            }
        }
    }

    @SubscribeEvent
    public static void renderPlayerLayers(RenderLayerEvent.Armor.Post event) {
        final LivingEntity livingEntity = event.getLivingEntity();
        if (livingEntity instanceof Player player) {
            // The blaster is drawn on the body only for a player who has MORPHED, for whom
            // m_21055_ on the blaster is false, and whose inventory check on its default stack is
            // true; the sword check below follows the same rule.
            if (!player.m_21055_(PowerRangerItems.BLADE_BLASTER_MM.get()) && player.m_150109_().m_36063_(PowerRangerItems.BLADE_BLASTER_MM.get().m_7968_()) && EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()))
                renderBlasterLayer(event.getRenderer(), event.getLivingEntity(), event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(), event.getPartialTicks());
            if (!player.m_21055_(PowerRangerItems.DRAGO_SWORD.get()) && player.m_150109_().m_36063_(PowerRangerItems.DRAGO_SWORD.get().m_7968_()) && EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()))
                renderDragoSwordLayer(event.getRenderer(), event.getLivingEntity(), event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(), event.getPartialTicks());
            // Only suits implementing IHasMorpher draw a morpher; locations other than ITEM and
            // BELT match no case and draw nothing.
            if (LegendsSuit.getSuit(player) instanceof IHasMorpher morpher)
                switch (morpher.getMorpherLocation(player)) {
                    case ITEM -> {
                        // In ITEM mode the morpher shows on the arm while either morph ability is
                        // in use and before MORPHED is present.
                        if ((PlayerHelper.isAbilityInUse(player, PowerRangerAbilities.MORPH.get()) || PlayerHelper.isAbilityInUse(player, PowerRangerAbilities.DT_MORPH.get())) &&
                                !EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()) &&
                                !player.m_21055_(morpher.getMorpherItem(player)))
                            renderMorpherLayerArm(event.getRenderer(), event.getLivingEntity(), event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(), event.getPartialTicks());
                    }
                    case BELT ->
                            {
                                // In BELT mode it shows on the body only after MORPHED is present,
                                // and never for the MMWhiteRanger suit.
                                if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()) &&
                                        !player.m_21055_(morpher.getMorpherItem(player)) &&
                                        !(LegendsSuit.getSuit(player) instanceof MMWhiteRanger))
                                    renderMorpherLayerBelt(event.getRenderer(), event.getLivingEntity(), event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(), event.getPartialTicks());
                            }
                }
        }
    }

    private static void renderMorpherLayerBelt(LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer, LivingEntity entity, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTicks) {
        if (renderer != null) {
            // Returns before the pose push, so an early exit leaves the pose stack balanced; only
            // MightyMorphin suits get the belt model.
            if(!(LegendsSuit.getSuit(entity) instanceof MightyMorphin)) return;
            poseStack.m_85836_();
            // Applies the transform of model part f_102810_, the same part the blaster and sword
            // layers use, so the offsets below are relative to it.
            renderer.m_7200_().f_102810_.m_104299_(poseStack);
            poseStack.m_85837_(0, 1.0, -0.15D);
            poseStack.m_85841_(0.2f, 0.2F, 0.2F);
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(180F));
            if (LegendsSuit.getSuit(entity) instanceof IHasMorpher morpher && morpher.getMorpherItem(entity) != null) {
                // A new MorpherRenderer is built on each call from the suit's morpher model. The
                // baked model is looked up for the morpher item, while the first render type uses
                // the model resource for a null item.
                final MorpherRenderer render = new MorpherRenderer(morpher.getMorpherModel(entity));
                render.reRender(render.getGeoModel().getBakedModel(render.getGeoModel().getModelResource(morpher.getMorpherItem(entity))), poseStack, buffer, morpher.getMorpherItem(entity), RenderType.m_110473_(render.getGeoModel().getModelResource(null)), buffer.m_6299_(RenderType.m_110473_(render.getGeoModel().getTextureResource(morpher.getMorpherItem(entity)))), partialTicks, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            }
            // Pops the pose pushed above so these transforms do not carry into later layers.
            poseStack.m_85849_();
        }
    }

    private static void renderMorpherLayerArm(LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer, LivingEntity entity, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTicks) {
        if (renderer != null) {
            // Unlike the belt layer, any IHasMorpher suit qualifies here, but a null morpher item
            // ends the call before any pose change.
            if(!(LegendsSuit.getSuit(entity) instanceof IHasMorpher morpher) || morpher.getMorpherItem(entity) == null) return;
            final MorpherRenderer render = new MorpherRenderer(morpher.getMorpherModel(entity));
            poseStack.m_85836_();
            // Attaches to model part f_102811_ instead of the part used by the other layers.
            renderer.m_7200_().f_102811_.m_104299_(poseStack);
            poseStack.m_85837_(0.01D, 0.65D, 0.3D);
            poseStack.m_85841_(0.2f, 0.2F, 0.2F);
            // The three rotations compose in order: 90, then 28, then 180 about their axes.
            // Reordering them changes the final orientation.
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90F));
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(28F));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(180F));
            render.reRender(render.getGeoModel().getBakedModel(render.getGeoModel().getModelResource(morpher.getMorpherItem(entity))), poseStack, buffer, morpher.getMorpherItem(entity), RenderType.m_110473_(render.getGeoModel().getModelResource(null)), buffer.m_6299_(RenderType.m_110473_(render.getGeoModel().getTextureResource(morpher.getMorpherItem(entity)))), partialTicks, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
            poseStack.m_85849_();
        }
    }

    private static void renderBlasterLayer(LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer, LivingEntity entity, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTicks) {
        if (renderer != null) {
            // A fresh renderer is built for each draw; nothing is cached between frames.
            final BladeBlasterMMRenderer render = new BladeBlasterMMRenderer();
            poseStack.m_85836_();
            renderer.m_7200_().f_102810_.m_104299_(poseStack);
            poseStack.m_85837_(0.3D, 0.8D, 0.20D);
            poseStack.m_85841_(0.2F, 0.2F, 0.2F);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-90.0F));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(90.0F));
            // Uses the fixed BladeBlasterModel resources and casts the registered blaster item to
            // BladeBlasterMMItem, so that registry entry must be of that class or the cast throws.
            render.reRender(render.getGeoModel().getBakedModel(BladeBlasterModel.model), poseStack, buffer, (BladeBlasterMMItem) PowerRangerItems.BLADE_BLASTER_MM.get(), RenderType.m_110473_(BladeBlasterModel.texture), buffer.m_6299_(RenderType.m_110473_(BladeBlasterModel.texture)), partialTicks, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        }
    }

    private static void renderDragoSwordLayer(LivingEntityRenderer<? extends LivingEntity, ? extends HumanoidModel<?>> renderer, LivingEntity entity, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float partialTicks) {
        if (renderer != null) {
            final DragoSwordRenderer render = new DragoSwordRenderer();
            poseStack.m_85836_();
            renderer.m_7200_().f_102810_.m_104299_(poseStack);
            poseStack.m_85837_(0.27D, 0.25D, -0.02D);
            // Scale is slightly smaller on the third axis, 0.08 against 0.09.
            poseStack.m_85841_(0.09F, 0.09F, 0.08F);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(3.2F));
            // This layer uses RenderType m_110446_, where the other layers use m_110473_.
            render.reRender(render.getGeoModel().getBakedModel(DragoSwordModel.MODEL), poseStack, buffer, (DragoSwordItem) PowerRangerItems.DRAGO_SWORD.get(), RenderType.m_110446_(DragoSwordModel.TEXTURE), buffer.m_6299_(RenderType.m_110446_(DragoSwordModel.TEXTURE)), partialTicks, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        }
    }

    @SubscribeEvent
    public static void renderItemInHand(RenderItemInHandEvent.Post event) {
        // Applies only to a non-empty stack that is the blade blaster, and only while the player
        // is aiming.
        if (!event.getItemStack().m_41619_() && event.getItemStack().m_41720_() == PowerRangerItems.BLADE_BLASTER_MM.get() && AnimationHelper.isAiming(event.getPlayer())) {
            // The two translations add up: the left arm moves 0.2 - 0.25 = -0.05 on x and the
            // right arm -0.2 - 0.25 = -0.45, both with 0.2 on z.
            event.getPoseStack().m_85837_(event.getSide() == HumanoidArm.LEFT ? 0.2F : -0.2F, 0D, 0.2F);
            event.getPoseStack().m_85837_(-0.25D, 0D, 0D);
        }
    }

}
