/*
 * Implements a continuous lightning beam aimed along the player's view. Activation plays an
 * arm-specific aim animation chosen from m_5737_() and registers the ability through setAbility.
 * Each execute call grows a beam length from the current tick and stores it with setDistance. It
 * then traces along that length with EntityHelper.getPosLookingAt and, after tick 5 where f_46443_
 * is false, deals shock damage plus an effect to an eligible entity hit. The client render hooks
 * repeat the growth formula, capped at the traced distance, to draw the beam in third and first
 * person, fading it in with getAlpha and colouring it with getEffectColor.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IAnimatedAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.client.LegendsClientUtil;
import com.tihyo.legends.utils.interfaces.ILightningModifier;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;

public class GreenElectricalBlastAbility extends LegendsAssignableAbility implements IAnimatedAbility {
    private float damage = 15.0F;
    /**
     * Beam reach passed to setAbility and shown in the description. execute and the renderers read
     * it back through getRange, while the hit check in execute reads this field directly.
     */
    private float range = 50.0F;
    /**
     * Tick at which beam growth ends and getAlpha reaches 1; from this tick on, execute and both
     * renderers use the full length.
     */
    private int relativeMax = 20;
    private int duration = 20;
    /**
     * 20 + 100 = 120 ticks, fixed at initialization; the description shows 120 - 20 = 100.
     */
    private int cooldown = this.duration + 100;

    public GreenElectricalBlastAbility(String name, MobEffectCategory effectType, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        super(name, effectType, categoryType, type, defaultCost);
    }

    public String getAbbreviatedName() {
        return "Electric Blast";
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY.toString() + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE.toString() + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE.toString() + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE.toString() + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE.toString() + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE.toString() + BookOfLegends.getTimeConverstion(this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE.toString() + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE.toString() + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Blast a stream of electricity at your target."));
        return list;
    }

    public String getAnimationTag(Player player) {
        // Picks the same arm-specific aim animation that onActivate plays, so the reported tag
        // matches the running animation.
        return (player.m_5737_() == HumanoidArm.LEFT) ? LegendsAnimations.AIM_LEFT_ARM.getName() : LegendsAnimations.AIM_RIGHT_ARM.getName();
    }

    public void onActivate(Player player, Map<Integer, Boolean> hookedKeys) {
        AnimationHelper.playAnimation(player, (player.m_5737_() == HumanoidArm.LEFT) ? LegendsAnimations.AIM_LEFT_ARM : LegendsAnimations.AIM_RIGHT_ARM);
        LegendsAbilities.setAbility(player, this, this.duration, getDefaultCost(), this.damage, this.cooldown, this.range);
    }

    public void resetTicks(LivingEntity entity, boolean sendPacket) {
        super.resetTicks(entity, sendPacket);
        // Also resets the animation framework, so the aim pose started in onActivate ends together
        // with the ticks.
        AnimationHelper.resetFramework((Player)entity);
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.LIGHTNING_START;
    }

    public SoundEvent getLoopSound(LivingEntity entity) {
        return LegendsSounds.LIGHTNING_LOOP;
    }

    public boolean canPlayLoopSound(LivingEntity entity) {
        // The loop sound can start only after the 5-tick warm-up, and then only when
        // entity.f_19797_ is a multiple of 24, for example 24, 48 or 72.
        return (getCurrentTick(entity) > 5 && entity.f_19797_ % 24 == 0);
    }

    public SoundEvent getEndSound(LivingEntity entity) {
        return LegendsSounds.LIGHTNING_END;
    }

    public void execute(LivingEntity entity) {
        super.execute(entity);
        // The beam grows by 10 blocks per tick after the first 5 ticks, up to the full range
        double length = (getCurrentTick(entity) < this.relativeMax) ? Mth.m_14008_(((getCurrentTick(entity) - 5) * 10), 0.0D, getRange(entity)) : getRange(entity);
        // The length is stored before tracing so that getDistance on the next line returns it; the
        // trace therefore reaches only as far as the beam has grown.
        setDistance(entity, length, false);
        HitResult result = EntityHelper.getPosLookingAt(entity, getDistance(entity));
        // Damage applies only where f_46443_ is false, after tick 5, and when the trace returned
        // an EntityHitResult that is not a MISS; block hits deal nothing.
        if (result.m_6662_() != HitResult.Type.MISS && !entity.f_19853_.f_46443_ && getCurrentTick(entity) > 5 &&
                result instanceof EntityHitResult) {
            EntityHitResult hitResult = (EntityHitResult)result;
            // Skips the caster itself, targets for which m_7307_ is true, armor stands whose
            // m_31677_() is true, and anything Player.canHit rejects at this.range. Casters that
            // are not players never hit.
            if (entity instanceof Player && hitResult.m_82443_() != entity && !entity.m_7307_(hitResult.m_82443_()) && ((
                    hitResult.m_82443_() instanceof net.minecraft.world.entity.decoration.ArmorStand) ? !((ArmorStand)hitResult.m_82443_()).m_31677_() : true) &&
                    ((Player)entity).canHit(hitResult.m_82443_(), this.range))
                onHitEntity(entity, hitResult);
        }
    }

    private void onHitEntity(LivingEntity entity, EntityHitResult result) {
        // Damage amount comes from getDamage(entity) with a shock source built from 40, true and
        // false. The effect below is added only when m_6469_ returns true and the target is a
        // LivingEntity.
        if (result.m_82443_().m_6469_(LegendsDamageSource.causeShockDamage(result
                        .m_82443_(), entity, 40, true, false),
                getDamage(entity)) &&
                result.m_82443_() instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity)result.m_82443_();
            // Passes MobEffects.f_19597_ with 40 and 5 to addEffect, and only where the target's
            // f_46443_ is false.
            if (!livingEntity.f_19853_.f_46443_)
                LegendsAbilities.addEffect(livingEntity, MobEffects.f_19597_, 40, 5);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {
        super.renderArmorLayerPost(event);
        // Draws only while the ability is active, only for client players, and only after the same
        // 5-tick warm-up that gates damage.
        if (isActive(event.getLivingEntity()) && event.getLivingEntity() instanceof net.minecraft.client.player.AbstractClientPlayer && getCurrentTick(event
                .getLivingEntity()) > 5) {
            Color color = getEffectColor(event.getLivingEntity());
            float alpha = getAlpha((AbstractClientPlayer)event.getLivingEntity(), event.getPartialTicks());
            HitResult result = EntityHelper.getPosLookingAt(event.getLivingEntity(), getRange(event
                    .getLivingEntity()));
            // Uses the same growth formula as execute, but the cap is the m_82554_ distance from
            // m_146892_() to the trace's m_82450_() rather than the range. The drawn beam can
            // therefore end short of full range, and from relativeMax on that distance is used
            // directly.
            double size = (getCurrentTick(event.getLivingEntity()) < this.relativeMax) ? Mth.m_14008_(((getCurrentTick(event.getLivingEntity()) - 5) * 10), 0.0D, event.getLivingEntity().m_146892_().m_82554_(result.m_82450_())) : event.getLivingEntity().m_146892_().m_82554_(result.m_82450_());
            // m_85836_ here and m_85849_ below bracket the drawing and must stay paired on every
            // path.
            event.getPoseStack().m_85836_();
            if (event.getRenderer() instanceof net.minecraft.client.renderer.entity.player.PlayerRenderer) {
                AbstractClientPlayer entity = (AbstractClientPlayer)event.getLivingEntity();
                // The last argument is 20.0F when m_21205_().m_41619_() is false and 0.0F
                // otherwise; 0.6F and 4 are the same values the first-person path passes.
                LegendsClientUtil.drawArmWithLightning(event.getPoseStack(), event.getMultiBufferSource(), (PlayerRenderer)event.getRenderer(), entity, entity
                        .m_5737_(), event.getPackedLight(), size, 0.6F, 4, color, alpha, !entity.m_21205_().m_41619_() ? 20.0F : 0.0F);
            }

            event.getPoseStack().m_85849_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void renderHand(RenderHandEvent event, Player player) {
        super.renderHand(event, player);
        // First-person counterpart of renderArmorLayerPost, with the same warm-up and length rules
        // but no renderer type check.
        if (isActive(player) && getCurrentTick(player) > 5) {
            Color color = getEffectColor(player);
            float alpha = getAlpha(player, event.getPartialTicks());
            HitResult result = EntityHelper.getPosLookingAt(player, getRange(player));
            double size = (getCurrentTick(player) < this.relativeMax) ? Mth.m_14008_(((getCurrentTick(player) - 5) * 10), 0.0D, player.m_146892_().m_82554_(result.m_82450_())) : player.m_146892_().m_82554_(result.m_82450_());
            event.getPoseStack().m_85836_();
            LegendsClientUtil.drawFirstPersonArmWithLightning(event.getPoseStack(), event.getMultiBufferSource(), player, player
                    .m_5737_(), event.getPackedLight(), size, 0.6F, 4, color, alpha);
            event.getPoseStack().m_85849_();
        }
    }

    public float getAlpha(LivingEntity entity, float partialTicks) {
        // Interpolates between the previous and current tick by partialTicks, divides by
        // relativeMax and clamps to 0..1. For example, prev 9, current 10 and partial 0.5 give 9.5
        // / 20 = 0.475; from tick 20 on, alpha stays 1.
        return Mth.m_14036_((getPrevTick(entity) + (getCurrentTick(entity) - getPrevTick(entity)) * partialTicks) / this.relativeMax, 0.0F, 1.0F);
    }

    public Color getEffectColor(LivingEntity entity) {
        // A character implementing ILightningModifier supplies the beam colour; any other
        // character, or none, falls back to Color.GREEN.
        if (EntityHelper.getCharacter(entity, LegendsCharacter.class) instanceof ILightningModifier character)
            return character.getEffectColor();
        return Color.GREEN;
    }
}
