/*
 * Runs a lightning beam ability that is fired from the caster's main arm. onActivate plays an aim
 * animation on that arm and registers duration, cost, damage, cooldown and range through
 * LegendsAbilities.setAbility. While active, execute runs per tick: it stores a reach value
 * derived from the current tick and range. After tick 5 it damages the entity found by
 * EntityHelper.getPosLookingAt, and on tick 10 it scans a box for further targets. On the client,
 * the armor-layer and hand hooks draw third- and first-person cones from the caster's arm, shaped
 * by getEffectColor and getAlpha.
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;

import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

/**
 * The fields below are passed to setAbility in onActivate; execute reads back damage and range
 * through getDamage and getRange, while the canHit checks use the range field directly.
 */
public class ThunderBlastAbility extends LegendsAssignableAbility implements IAnimatedAbility {
    private float damage = 20F;
    private float range = 50F;
    /**
     * Tick count below which execute ramps the reach value, and the divisor that scales the
     * interpolated tick to the 0..1 value in getAlpha.
     */
    private int relativeMax = 5;

    private int duration = 20;
    /**
     * Total cooldown of 180 ticks includes the 20-tick duration, which is why getDescription shows
     * cooldown minus duration (160).
     */
    private int cooldown = duration + 160;

    public ThunderBlastAbility(String name, MobEffectCategory category, AbilityCategory abilityCategory, AbilityType type, int defaultCost) {
        super(name, category, abilityCategory, type, defaultCost);
    }

    @Override
    public List<Component> getDescription() {
        List<Component> description = new ArrayList<>();
        description.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));

        description.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        description.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // Subtracting duration shows only the wait after the beam ends, not the 180 ticks handed
        // to setAbility.
        description.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        description.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));

        description.add(new TextComponent(" "));
        description.add(new TextComponent(ChatFormatting.GRAY + "Shoot a Raging Thunder Blast at your opponents using your morphin grid energy."));

        return description;
    }

    @Override
    public String getAnimationTag(Player player) {
        // The animation tag must match the arm chosen in onActivate, so both test m_5737_()
        // against LEFT the same way.
        return player.m_5737_() == HumanoidArm.LEFT ? LegendsAnimations.AIM_LEFT_ARM.getName() : LegendsAnimations.AIM_RIGHT_ARM.getName();
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keyPressedMap) {
        AnimationHelper.playAnimation(player, player.m_5737_() == HumanoidArm.LEFT ? LegendsAnimations.AIM_LEFT_ARM : LegendsAnimations.AIM_RIGHT_ARM);
        // Argument order is duration, cost, damage, cooldown, range, and every value comes from
        // the fields rather than any per-player value.
        LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage, cooldown, range);
    }

    @Override
    public void resetTicks(LivingEntity livingEntity, boolean shouldCooldown) {
        super.resetTicks(livingEntity, shouldCooldown);

        // The cast to Player is unconditional, so a non-Player entity reaching here would throw
        // ClassCastException after the base reset has already run.
        AnimationHelper.resetFramework((Player) livingEntity);
    }

    @Override
    public SoundEvent getCastSound(LivingEntity livingEntity) {
        return LegendsSounds.LIGHTNING_START;
    }

    @Override
    public SoundEvent getLoopSound(LivingEntity livingEntity) {
        return LegendsSounds.LIGHTNING_LOOP;
    }

    @Override
    public boolean canPlayLoopSound(LivingEntity livingEntity) {
        // Loop sound starts only after the first 5 ticks, leaving those to the cast sound. After
        // that it plays only when the entity's f_19797_ counter is a multiple of 24, for example
        // 24, 48, 72.
        return getCurrentTick(livingEntity) > 5 && livingEntity.f_19797_ % 24 == 0;
    }

    @Override
    public SoundEvent getEndSound(LivingEntity livingEntity) {
        return LegendsSounds.LIGHTNING_END;
    }

    @Override
    public void execute(LivingEntity livingEntity) {
        super.execute(livingEntity);

        // Below tick 5 the value passed to Mth.m_14008_ is (t - 5) * 10, with bounds 0 and the
        // range. For tick 3 that is -20, and it is never positive for any tick under relativeMax.
        // From tick 5 on the full getRange value is used.
        double distance = this.getCurrentTick(livingEntity) < relativeMax ? Mth.m_14008_((this.getCurrentTick(livingEntity) - 5) * 10, 0.0d, this.getRange(livingEntity)) : this.getRange(livingEntity);
        this.setDistance(livingEntity, distance, false);

        // Look query uses the reach value just stored, so its length follows the ramp in the step
        // above.
        HitResult posLookingAt = EntityHelper.getPosLookingAt(livingEntity, this.getDistance(livingEntity));

        // A single-target hit needs all of these: a non-MISS result that is an entity hit,
        // f_46443_ false, tick above 5, a Player caster, and a target that is neither the caster
        // nor one m_7307_ accepts. The target must also not be an armor stand with m_31677_ true,
        // and must pass canHit with the range field. This runs on every such tick, not just once.
        if (
                posLookingAt.m_6662_() != HitResult.Type.MISS &&
                        !livingEntity.f_19853_.f_46443_ &&
                        this.getCurrentTick(livingEntity) > 5 && posLookingAt instanceof EntityHitResult entityHitResult &&
                        livingEntity instanceof Player player &&
                        entityHitResult.m_82443_() != livingEntity &&
                        !livingEntity.m_7307_(entityHitResult.m_82443_()) &&
                        !(entityHitResult.m_82443_() instanceof ArmorStand armorStand && armorStand.m_31677_()) && player.canHit(entityHitResult.m_82443_(), this.range)) {
            this.onHitEntity(livingEntity, entityHitResult);
        }

        // Only Player casters reach the area scan; the caster variable is needed for canHit and
        // the damage source.
        if (!(livingEntity instanceof Player caster)) {
            return;
        }
        Vec3 vec3 = livingEntity.m_20252_(1.0F);

        // On tick 10, strike every valid target inside the box swept along the view direction
        if (!livingEntity.f_19853_.f_46443_ && this.getCurrentTick(livingEntity) == 10) {
            // The box is built from the reach computed this tick, so at tick 10 it uses the full
            // range.
            AABB aabb = livingEntity.m_142469_().m_82369_(vec3.m_82542_(distance, distance, distance));

            // On tick 10 the entity picked by the look check above has already been passed to
            // onHitEntity. If it also passes these checks, m_6469_ is called on it a second time
            // in the same tick.
            for (LivingEntity target : livingEntity.f_19853_.m_45976_(LivingEntity.class, aabb)) {
                if (
                        target != livingEntity &&
                                !livingEntity.m_7307_(target) &&
                                !(target instanceof ArmorStand armorStand && armorStand.m_31677_())) {
                    if (caster.canHit(target, this.range)) {
                        Vec3 from = livingEntity.m_146892_();
                        Vec3 to = target.m_146892_();
                        BlockHitResult result =
                                livingEntity.f_19853_.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, livingEntity));
                        // Line of sight runs from the caster's m_146892_() to the target's. It
                        // counts as clear when the block clip reports MISS or when the block it
                        // reports equals the target's m_142538_().
                        if ((result.m_6662_() == HitResult.Type.MISS) || result.m_82425_().equals(target.m_142538_())) {
                            // The effect (40, level 5) is added only when m_6469_ returns true, so
                            // a rejected hit adds nothing.
                            if (target.m_6469_(LegendsDamageSource.causeShockDamage(target, caster, 40, true, false), this.getDamage(livingEntity))) {
                                if (!target.f_19853_.f_46443_) {
                                    LegendsAbilities.addEffect(target, MobEffects.f_19597_, 40, 5);
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private void onHitEntity(LivingEntity livingEntity, EntityHitResult result) {
        // Same damage source arguments and effect as the area scan. The effect is skipped when the
        // hit entity is not a LivingEntity or when m_6469_ returns false.
        if (result.m_82443_().m_6469_(LegendsDamageSource.causeShockDamage(result.m_82443_(), livingEntity, 40, true, false), this.getDamage(livingEntity))) {
            if (result.m_82443_() instanceof LivingEntity hitEntity && !hitEntity.f_19853_.f_46443_) {
                LegendsAbilities.addEffect(hitEntity, MobEffects.f_19597_, 40, 5);
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {
        super.renderArmorLayerPost(event);

        if (this.isActive(event.getLivingEntity()) && event.getLivingEntity() instanceof AbstractClientPlayer abstractClientPlayer) {
            // No cone is drawn during the first 5 ticks, matching the tick-above-5 rule for hits
            // in execute.
            if (this.getCurrentTick(abstractClientPlayer) <= 5) {
                return;
            }
            Color color = getEffectColor(abstractClientPlayer);
            float divisor = this.getAlpha(abstractClientPlayer, event.getPartialTicks());

            // Length comes from a fresh look query at full range. The cone therefore uses the
            // distance from m_146892_() to the look result's m_82450_(), not the value stored by
            // setDistance.
            HitResult posLookingAt = EntityHelper.getPosLookingAt(abstractClientPlayer, this.getRange(abstractClientPlayer));
            double distance = this.getCurrentTick(abstractClientPlayer) < relativeMax
                    ? Mth.m_14008_((this.getCurrentTick(abstractClientPlayer) - 5) * 10, 0.0d, abstractClientPlayer.m_146892_().m_82554_(posLookingAt.m_82450_()))
                    : abstractClientPlayer.m_146892_().m_82554_(posLookingAt.m_82450_());
            // m_85836_ here is paired with m_85849_ after the draw; any new early return between
            // them must keep the pair balanced.
            event.getPoseStack().m_85836_();

            if (event.getRenderer() instanceof PlayerRenderer playerRenderer) {
                // The last argument is 20 when the main-hand stack's m_41619_() is false and 0
                // otherwise, so holding an item changes it.
                PowerRangersClientUtil.drawArmLightningCone(
                        event.getPoseStack(),
                        event.getMultiBufferSource(),
                        playerRenderer,
                        abstractClientPlayer,
                        abstractClientPlayer.m_5737_(),
                        event.getPackedLight(),
                        distance,
                        10,
                        52.0F,
                        30.0F,
                        0.12F,
                        color,
                        divisor,
                        !abstractClientPlayer.m_21205_().m_41619_() ? 20F : 0F
                );
            }

            event.getPoseStack().m_85849_();
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderHand(RenderHandEvent event, Player player) {
        super.renderHand(event, player);

        if (this.isActive(player)) {
            // Same 5-tick delay and length rule as the third-person cone, but with smaller shape
            // values (34, 14, 0.10 against 52, 30, 0.12) and no held-item argument.
            if (this.getCurrentTick(player) <= 5) return;
            Color color = getEffectColor(player);
            float divisor = this.getAlpha(player, event.getPartialTicks());

            HitResult posLookingAt = EntityHelper.getPosLookingAt(player, this.getRange(player));
            double distance = this.getCurrentTick(player) < relativeMax
                    ? Mth.m_14008_((this.getCurrentTick(player) - 5) * 10, 0.0d, player.m_146892_().m_82554_(posLookingAt.m_82450_()))
                    : player.m_146892_().m_82554_(posLookingAt.m_82450_());

            event.getPoseStack().m_85836_();

            PowerRangersClientUtil.drawFirstPersonArmLightningCone(
                    event.getPoseStack(),
                    event.getMultiBufferSource(),
                    player, player.m_5737_(),
                    event.getPackedLight(),
                    distance,
                    10,
                    34.0F,
                    14.0F,
                    0.10F,
                    color,
                    divisor
            );

            event.getPoseStack().m_85849_();

        }
    }

    @Override
    public float getAlpha(LivingEntity livingEntity, float partialTick) {
        // Interpolates between the previous and current tick by partialTick, divides by
        // relativeMax (5) and bounds the result to 0..1. For example, prev 3, current 4 and
        // partial 0.5 give 3.5 / 5 = 0.7. Any interpolated tick of 5 or more gives 1.
        return Mth.m_14036_(((getPrevTick(livingEntity) + ((getCurrentTick(livingEntity) - getPrevTick(livingEntity)) * partialTick)) / relativeMax), 0.0F, 1.0F);
    }

    public Color getEffectColor(LivingEntity livingEntity) {
        // Characters implementing ILightningModifier supply their own colour; all others,
        // including a null character, fall back to Color.YELLOW.
        LegendsCharacter legendsCharacter = EntityHelper.getCharacter(livingEntity, LegendsCharacter.class);

        if (legendsCharacter instanceof ILightningModifier lightningCharacter) {
            return lightningCharacter.getEffectColor();
        }

        return Color.YELLOW;
    }
}
