/*
 * Runs a kick ability as a series of tick windows read from getCurrentTick; it keeps no state of
 * its own. On tick 1 it calls m_6135_ if m_20096_ is true. On ticks 3 to 11 it pushes velocity
 * along the look vector. On ticks 3 to 17 it damages nearby entities and knocks them back. On
 * ticks 18 to 29 it hits again and applies the prone, grounded and slowdown effects. onActivate
 * plays the animation and registers the cast with LegendsAbilities before update starts counting
 * ticks.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IAnimatedAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sekclib.util.PlayerUtil;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.DamageHelper;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragokickAbility extends LegendsAssignableAbility implements IAnimatedAbility {
    /**
     * cooldown is fixed once at 40 + 120 = 160. The description subtracts duration and shows 120.
     */
    private int duration = 40, damage = 10, cooldown = duration + 120;
    private float range = 3;

    public DragokickAbility(String id, MobEffectCategory type, AbilityCategory category, AbilityType executionType, int cost) {
        super(id, type, category, executionType, cost);
    }

    public List<Component> getDescription() {
        List<Component> toReturn = new ArrayList<>();
        toReturn.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration)));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
        toReturn.add(new TextComponent(" "));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Performs a Flying Kick into a sliding kick, doing great damage while giving them prone."));
        return toReturn;
    }

    /**
     * Returns the name of the same animation that onActivate plays.
     */
    public String getAnimationTag(Player player) {
        return PowerRangersAnimations.DRAGO_KICK.getName();
    }

    public SoundEvent getCastSound(LivingEntity player) {
        return LegendsSounds.SWING;
    }

    public void onActivate(Player player, Map<Integer, Boolean> keys) {
        AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGO_KICK);
        LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity entity = event.getEntityLiving();

        if(entity instanceof Player) {
            Player player = (Player) entity;

            if(isActive(player)) {
                Vec3 vec = player.m_20154_();
                // This starting value is always overwritten on the next line.
                double strafeModifier = 0.4;

                // The modifier is 0.4 only when both m_20142_ and m_20096_ are false. Otherwise it
                // is 0.3.
                if(!player.m_20142_() && !player.m_20096_()) {strafeModifier = 0.4;} else {strafeModifier = 0.3;}

                // Runs only on tick 1, and only when m_20096_ is true, so a cast that starts in
                // the air skips this call.
                if(getCurrentTick(player) == 1) {
                    if(player.m_20096_()) {
                        player.m_6135_();
                    }
                }

                // The outer window covers ticks 3 to 29. Every movement and damage step below sits
                // inside it, so nothing happens from tick 30 on.
                if(getCurrentTick(player) < 30 && getCurrentTick(player) > 2) {
                    if(!EntityHelper.isMovementImpaired(player)) {
                        double strafeX = vec.f_82479_ * strafeModifier;
                        // The push is added to the current X and Z velocity, so it builds up each
                        // tick. For example, a look-vector X of 1 with modifier 0.4 adds 0.4 on
                        // every tick from 3 to 11.
                        double mX = player.m_20184_().f_82479_ + strafeX;
                        double strafeZ = vec.f_82481_ * strafeModifier;

                        if(getCurrentTick(player) < 12 && getCurrentTick(player) > 2) {
                            // Vertical velocity is forced to 0 while the push runs, which keeps
                            // the kick level.
                            player.m_20334_(mX, 0, player.m_20184_().f_82481_ + strafeZ);
                        }
                    }

                    //Do great damage and it can blow them away.
                    if(getCurrentTick(player) < 18 && getCurrentTick(player) > 2) {
                        // This first window covers ticks 3 to 17. It uses the fixed range field of
                        // 3, where the later window calls getRange(player).
                        for(LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
                            if (living != player && !player.m_7307_(living) && !(living instanceof ArmorStand && ((ArmorStand) living).m_31677_())) {
                                if (player.canHit(living, range)) {
                                    // Skips a TamableAnimal whose m_142480_ is this player. Any
                                    // other tamable, and every non-tamable, is still hit.
                                    if (!(living instanceof TamableAnimal) || ((TamableAnimal) living).m_142480_() != player) {
                                        // The follow-ups run only when m_6469_ returns true. The
                                        // order is: sound, then knockback, then velocity set to
                                        // zero for both the player and the target through
                                        // PlayerUtil.setVelocity.
                                        if (living.m_6469_(DamageSource.m_19344_(player), damage)) {
                                            if (!living.f_19853_.f_46443_) {
                                                // Applied only when the target's f_46443_ is false:
                                                // duration 40 at level 4.
                                                LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 4);
                                            }

                                            LegendsSounds.playSoundAtEntity(event.getEntityLiving(), PowerRangerSounds.KICKS, 0.4f, 1f);
                                            DamageHelper.knockback(living, player, 1f);
                                            PlayerUtil.setVelocity(player, 0, 0, 0, true);
                                            PlayerUtil.setVelocity(living, 0, 0, 0, true);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //Check again on the ground, gives them prone and knocks over.
                    else if(getCurrentTick(player) > 17) {
                        // Given the outer bound, this else branch covers ticks 18 to 29. Entities
                        // can be hit on every tick of both windows if m_6469_ keeps returning
                        // true.
                        for(LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(getRange(player)))) {
                            if (living != player && !player.m_7307_(living) && !(living instanceof ArmorStand && ((ArmorStand) living).m_31677_())) {

                                // canHit is checked first, so m_6469_ runs only for reachable
                                // targets. The effects below need a successful hit.
                                if (player.canHit(living, getRange(player)) && living.m_6469_(DamageSource.m_19344_(player), damage)){
                                    LegendsSounds.playSoundAtEntity(event.getEntityLiving(), PowerRangerSounds.KICKS, 0.4f, 1f);

                                    if(!living.f_19853_.f_46443_) {
                                        // Durations are 40 for prone, 40 for the slowdown and 100
                                        // for grounded. They are added only when the target's
                                        // f_46443_ is false.
                                        LegendsAbilities.addEffect(living, LegendsAbilities.PRONE.get(), 40, 10);
                                        LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 10);
                                        LegendsAbilities.addEffect(living, LegendsAbilities.GROUNDED.get(), 100, 10);
                                    }


                                    // Only player targets get the extra launch. If m_20096_ is
                                    // true, they get m_6135_, then 0.22 added to their current Y
                                    // velocity, then the prone animation. Other entities get only
                                    // the effects.
                                    if(living instanceof Player) {
                                        Player playerHit = (Player) living;
                                        if(playerHit.m_20096_()) {
                                            playerHit.m_6135_();
                                            playerHit.m_20334_(playerHit.m_20184_().f_82479_, playerHit.m_20184_().f_82480_ + 0.22f, playerHit.m_20184_().f_82481_);
                                            AnimationHelper.playAnimation(playerHit, LegendsAnimations.PRONE);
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
