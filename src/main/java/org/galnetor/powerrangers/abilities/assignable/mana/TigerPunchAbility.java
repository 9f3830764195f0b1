/*
 * Defines a mana ability that, once activated with an empty hand, pushes the player forward and
 * strikes nearby living entities for part of its active period, and draws a fist model on the
 * player's arm on the client. onActivate registers duration, cost, damage, cooldown and range
 * through LegendsAbilities.setAbility and starts the TIGER_PUNCH animation. update then runs on
 * each living tick but acts only while isActive reports the player, and it reads getCurrentTick to
 * find the strike window. The two render handlers are subscribed in the constructor on the client
 * only, and both also key off isActive.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.RenderPlayerHandEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.DamageHelper;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.object.MMPowerPunchWhiteModel;
import org.galnetor.powerrangers.client.objects.MMPowerPunchWhite;
import org.galnetor.powerrangers.client.renderers.objects.MMPowerPunchWhiteRenderer;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntityProvider;

public class TigerPunchAbility extends LegendsAssignableAbility {
    /**
     * Active length passed to setAbility; both the registered cooldown and the cooldown shown in
     * the description are derived from it.
     */
    private int duration = 20;
    private int cooldown;
    boolean sound;
    private int damage = 20;
    /**
     * Used both to grow the entity search box and as the reach passed to canHit.
     */
    private float range = 3F;

    public TigerPunchAbility(String name, MobEffectCategory mobEffectCategory, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        super(name, mobEffectCategory, categoryType, type, defaultCost);
        // Both handlers are client-only, so they go on the Forge bus only in the client
        // distribution and are never registered on a dedicated server. Each constructed instance
        // adds its own pair of listeners.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(this::renderPlayerHand);
            MinecraftForge.EVENT_BUS.addListener(this::renderPowerPunch);
        }
        // The cooldown includes the active duration: 20 + 100 = 120. The description subtracts
        // duration back out to show 100.
        this.cooldown = duration + 100;
    }

    /**
     * Builds the tooltip lines from the fields, so editing a stat field changes the text. Cooldown
     * is shown net of duration.
     */
    public List<Component> getDescription() {
        List<Component> info = new ArrayList<Component>();
        info.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        info.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        info.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        info.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        info.add(new TextComponent(" "));
        info.add(new TextComponent(ChatFormatting.GRAY + "Charge up your fist as you unleash a Powerful Punch toward anyone in front of you."));
        return info;
    }

    @Override
    public float getDamage(LivingEntity entity) {
        // Returns the same value whatever the entity; update deals this amount on each successful
        // hit.
        return this.damage;
    }

    public SoundEvent getCastSound(LivingEntity player) {
        return LegendsSounds.SWING;
    }

    public void onActivate(Player player, Map<Integer, Boolean> keyBinds) {
        // Activation is refused while the m_21205_ stack is not m_41619_. In that case nothing is
        // registered or animated, and the chat notice is sent only where the level's f_46443_ is
        // false.
        if (!player.m_21205_().m_41619_()) {
            if (!player.f_19853_.f_46443_) {
                player.m_5661_(new TextComponent("Must have empty hand to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
            }
            return;
        }
        // This registration is what makes isActive and getCurrentTick report this ability in
        // update and in both render handlers.
        LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, this.range);
        this.sound = true;
        AnimationHelper.playAnimation(player, PowerRangersAnimations.TIGER_PUNCH);
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity living = event.getEntityLiving();
        if (living instanceof Player player) {
            if (this.isActive(player)) {
                Vec3 vec = player.m_20154_();
                // Push strength is 0.4 per tick, raised to 0.5 when both m_20142_ and m_20096_ are
                // false.
                double speed = 0.4F;
                if (!player.m_20142_() && !player.m_20096_()) {
                    speed = 0.5D;
                }
                if (this.getCurrentTick(player) < 13 && this.getCurrentTick(player) > 3) {
                    if (!EntityHelper.isMovementImpaired(player)) {
                        // Adds the facing vector's horizontal parts, scaled by speed, to current
                        // motion and sets the vertical part to 0. For example, facing straight
                        // along x at speed 0.4 adds 0.4 to x motion on each window tick. When
                        // EntityHelper reports impaired movement the push is skipped, but hits
                        // still apply.
                        player.m_20334_(player.m_20184_().f_82479_ + (vec.f_82479_ * speed), 0, player.m_20184_().f_82481_ + (vec.f_82481_ * speed));
                    }
                    // Candidates are the living entities inside the player's bounding box grown by
                    // 3 on every side; canHit filters them further.
                    List<LivingEntity> entities = player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_((double) this.range));
                    for (var target : entities) {
                        // Skips the caster, anything m_7307_ reports for the player, and
                        // ArmorStands whose m_31677_ is true.
                        if (target != player && !player.m_7307_(target)) {
                            if (target instanceof ArmorStand && ((ArmorStand) target).m_31677_()) continue;
                            if (player.canHit(target, this.range)) {
                                // m_6469_ is attempted on every window tick while the target stays
                                // in reach. Knockback of 0.5 and the capability's attached
                                // explosive ticks of 80 are applied only when it returns true.
                                if (target.m_6469_(LegendsDamageSource.causeBludgeoningDamage(target, player, 60, false, false), this.getDamage(player))) {
                                    DamageHelper.knockback(target, player, 0.5F);
                                    target.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).ifPresent(capability -> capability.setAttachedExplosiveTicks(80));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the fist in first person for the f_91074_ player of Minecraft.m_91087_() while the
     * ability is active, attached to whichever arm the event reports.
     */
    @OnlyIn(Dist.CLIENT)
    public void renderPlayerHand(RenderPlayerHandEvent.Post event) {
        if (isActive(Minecraft.m_91087_().f_91074_)) {
            // A new renderer and model object are created on every call.
            MMPowerPunchWhiteRenderer render = new MMPowerPunchWhiteRenderer();
            MMPowerPunchWhite punch = new MMPowerPunchWhite();
            PoseStack matrixStack = event.getPoseStack();
            // The m_85836_ and m_85849_ pair brackets every transform below, keeping them local to
            // this draw.
            matrixStack.m_85836_();
            if (event.getSide() == HumanoidArm.RIGHT) {
                event.getRenderer().m_7200_().f_102811_.m_104299_(matrixStack);
            } else {
                event.getRenderer().m_7200_().f_102812_.m_104299_(matrixStack);
            }
            // Both arm branches share this 180-degree turn about the f_122227_ axis and the fixed
            // offset that follows it.
            matrixStack.m_85845_(Vector3f.f_122227_.m_122240_(180.0F));
            matrixStack.m_85837_(-0.8125, -1.85, -0.49);
            render.render(matrixStack, punch, event.getMultiBufferSource(), RenderType.m_110473_(render.getTextureLocation(punch)), event.getMultiBufferSource().m_6299_(RenderType.m_110473_(render.getTextureLocation(punch))), 15728880);
            matrixStack.m_85849_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void renderPowerPunch(RenderLayerEvent.Armor.Post event) {
        if (event.getRenderer() instanceof PlayerRenderer renderer) {
            if (this.isActive(event.getLivingEntity())) {
                PoseStack poseStack = event.getPoseStack();
                MMPowerPunchWhiteRenderer render = new MMPowerPunchWhiteRenderer();
                MMPowerPunchWhite item = new MMPowerPunchWhite();
                poseStack.m_85836_();
                renderer.m_7200_().f_102811_.m_104299_(poseStack);
                poseStack.m_85837_(0.825, 1.875, -0.50);
                poseStack.m_85845_(Vector3f.f_122227_.m_122240_(180));
                render.reRender(render.getGeoModel().getBakedModel(MMPowerPunchWhiteModel.model), poseStack, event.getMultiBufferSource(), item, RenderType.m_110473_(render.getTextureLocation(item)), event.getMultiBufferSource().m_6299_(RenderType.m_110473_(render.getTextureLocation(item))), event.getPartialTicks(), 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            }
        }
    }
}
