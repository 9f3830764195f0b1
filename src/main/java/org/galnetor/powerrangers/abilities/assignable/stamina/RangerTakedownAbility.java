/*
 * Runs a charge-and-takedown. onActivate starts the RANGER_TAKEDOWN animation and registers the
 * ability through LegendsAbilities.setAbility; when f_46443_ is false it also gives the user
 * f_19613_ for the 50-tick duration. update splits the active time by getCurrentTick into phases.
 * Ticks 0-9 dash the user forward and apply f_19597_ to those nearby. Ticks 5-24 damage targets
 * and lay status effects on them, ticks 25-34 pause, and from tick 35 hits deal damage only. Swing
 * sounds at ticks 10, 35 and 45 mark the phases.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;

public class RangerTakedownAbility extends LegendsAssignableAbility {
    private int duration = 50;
    private int damage = 10;
    /**
     * 190 ticks in all; the description subtracts duration and shows 140.
     */
    private int cooldown = duration + 140;
    /**
     * Hit radius; the dash-phase sweep uses range + 1 instead.
     */
    private float range = 2;

    public RangerTakedownAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType type1, int cost) {
        super(name, category, type, type1, cost);
    }

    @Override
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(
                new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost())
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage)
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration))
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration))
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range)
        );
        list.add(
                new TextComponent(" ")
        );
        list.add(
                new TextComponent(ChatFormatting.GRAY + "Charge at your foe, taking them down, giving them prone, and then kicking them for extra damage.")
        );
        return list;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> memory) {
        AnimationHelper.playAnimation(player, PowerRangersAnimations.RANGER_TAKEDOWN);
        LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, cooldown, range);
        // Only the effect waits on f_46443_ being false; the animation and setAbility run either
        // way.
        if (!player.f_19853_.f_46443_) {
            // Given for the ability's 50-tick duration at amplifier 10.
            LegendsAbilities.addEffect(player, MobEffects.f_19613_, duration, 10);
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            if (this.isActive(player)) {
                Vec3 dashVector = player.m_20154_();
                // 0.6000000238418579 only when both m_20142_ and m_20096_ are false; otherwise
                // 0.5.
                double speed = (!player.m_20142_() && !player.m_20096_()) ? 0.6000000238418579 : 0.5;
                if (getCurrentTick(player) < 10) {
                    // This check gates both the push and the f_19597_ sweep, so an impaired user
                    // slows nobody in ticks 0-9.
                    if (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) {
                        // Keeps the second motion component from m_20184_ and adds the scaled look
                        // components to the other two.
                        player.m_20334_(player.m_20184_().f_82479_ + dashVector.f_82479_ * speed, player.m_20184_().f_82480_, player.m_20184_().f_82481_ + dashVector.f_82481_ * speed);
                        // Searches out to range + 1 = 3, one wider than the hit sweep below.
                        for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range + 1))) {
                            if (entity != player && !player.m_7307_(entity) && !(entity instanceof ArmorStand stand && stand.m_31677_()) && player.canHit(entity, range + 1)) {
                                // Tamable animals whose m_142480_ is the user are left out; any
                                // other entity that passes the checks above is affected.
                                if ((!(entity instanceof TamableAnimal) || ((TamableAnimal) entity).m_142480_() != player)) {
                                    if (!entity.f_19853_.f_46443_) {
                                        // 40 ticks at amplifier 5, added again on each dash tick
                                        // that the target stays in range.
                                        LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 5);
                                    }
                                }
                            }
                        }
                    }
                }

                if (getCurrentTick(player) == 10) {
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.f, 1.f);
                }
                if (getCurrentTick(player) == 35) {
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.f, 1.f);
                }
                if (getCurrentTick(player) == 45) {
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.f, 1.f);
                }
                // Hits start at tick 5, so ticks 5-9 both push and hit. Because this loop runs
                // after the push, a push made in the same tick is cleared by the m_20334_(0, 0, 0)
                // below once any target passes the checks.
                if (getCurrentTick(player) >= 5) {
                    for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.getRange(player)))) {
                        if (entity != player && !player.m_7307_(entity) && !(entity instanceof ArmorStand stand && stand.m_31677_()) && player.canHit(entity, this.getRange(player))) {
                            // Damage is tried in ticks 5-24 and from tick 35 on; ticks 25-34 skip
                            // it, leaving a gap between the takedown and the later kicks.
                            if (getCurrentTick(player) < 25 || (getCurrentTick(player) > 34)) {
                                boolean result = entity.m_6469_(LegendsDamageSource.causeBludgeoningDamage(entity, player, 40, false, false), damage + 0);
                                // User motion is zeroed after every attempt, whether m_6469_
                                // succeeded or not, which halts the charge on contact.
                                player.m_20334_(0, 0, 0);
                                if (result == true) {
                                    entity.m_20334_(0, 0, 0);
                                    // Only hits in the first window apply the prone set; hits from
                                    // tick 35 on deal damage alone.
                                    if (getCurrentTick(player) < 25) {
                                        if (!entity.f_19853_.f_46443_) {
                                            LegendsAbilities.addEffect(entity, (MobEffect) LegendsAbilities.PRONE.get(), 40, 10);
                                            LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 10);
                                            // GROUNDED lasts 100 ticks, longer than the 40-tick
                                            // effects beside it.
                                            LegendsAbilities.addEffect(entity, (MobEffect) LegendsAbilities.GROUNDED.get(), 100, 10);
                                            LegendsAbilities.addEffect(entity, MobEffects.f_19613_, 40, 10);
                                        }
                                        // A player target for which m_20096_ holds also gets
                                        // m_6135_ and the PRONE animation; other targets get only
                                        // the effects.
                                        if (entity instanceof Player entityPlayer && entityPlayer.m_20096_()) {
                                            entityPlayer.m_6135_();
                                            AnimationHelper.playAnimation(entityPlayer, LegendsAnimations.PRONE);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
