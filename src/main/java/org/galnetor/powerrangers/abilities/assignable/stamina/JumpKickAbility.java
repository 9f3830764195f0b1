/*
 * Defines an assignable ability that lunges the player forward and strikes everything around them
 * during a 25-tick activation. onActivate plays the jump-kick animation and hands duration, cost,
 * damage, cooldown and range to LegendsAbilities.setAbility. update runs for each living-entity
 * tick but acts only for a Player for whom isActive is true, and it branches on getCurrentTick. Up
 * to tick 2 it may call m_6135_. Ticks 3 to 15 add forward velocity and hit nearby entities, and
 * later ticks do nothing here. getDescription builds tooltip lines from the same fields.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IAnimatedAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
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
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class JumpKickAbility extends LegendsAssignableAbility implements IAnimatedAbility {

    boolean sound;
    /**
     * Active length in ticks, shown in the tooltip and used as the base of the cooldown.
     */
    private int duration = 25;
    private int damage = 20;
    /**
     * Total cooldown including active time, set in the constructor to 25 + 80 = 105.
     */
    private int cooldown;
    /**
     * Used both to grow the player's box for the target scan and as the reach passed to canHit.
     */
    private float range = 2;
    public JumpKickAbility(String name, MobEffectCategory effectType, AbilityCategory category, AbilityType type, int defaultCost) {
        super(name, effectType, category, type, defaultCost);
        // Derived from duration here, so changing duration shifts the total but keeps the 80-tick
        // gap after the active time.
        this.cooldown = this.duration + 80;
    }

    @Override
    public List<Component> getDescription() {

        List<Component> description = new ArrayList<>();

        description.add(
                new TextComponent(ChatFormatting.GRAY + m_19482_().getString())
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Category: " +
                        ChatFormatting.BLUE + getCategoryType().toString())
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Type: " +
                        ChatFormatting.BLUE + getType().toString())
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Cost: " +
                        ChatFormatting.BLUE + getDefaultCost())
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Damage: " +
                        ChatFormatting.BLUE + damage)
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Duration: " +
                        ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration))
        );
        // Shows only the time after the active part ends: 105 - 25 = 80 ticks, formatted by
        // getTimeConverstion.
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Cooldown: " +
                        ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration))
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Range: " +
                        ChatFormatting.BLUE + range)
        );
        description.add(
                new TextComponent(" ")
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Jump Kick your foes causing knock back" +
                        " and a 50% chance to cripple them.")
        );
        
        return description;
    }

    @Override
    public String getAnimationTag(Player player) {
        return PowerRangersAnimations.JUMP_KICK.getName();
    }

    @Override
    public SoundEvent getCastSound(LivingEntity player) {
        return LegendsSounds.SWING;
    }


    @Override
    public void onActivate(Player player, Map<Integer, Boolean> persistentMap) {
        this.sound = true;
        AnimationHelper.playAnimation(player, PowerRangersAnimations.JUMP_KICK);
        // The animation starts first, then the activation's stats go to LegendsAbilities; update
        // depends on isActive and getCurrentTick for this player before it does anything.
        LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
    }


    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity e = event.getEntityLiving();
        // Living entities that are not players, or players without this ability active, pass
        // through untouched.
        if (e instanceof Player player && isActive(player)){
            Vec3 vec3 = player.m_20154_();

            // Forward push factor: 0.4 normally, lowered to 0.3 when m_20142_ or m_20096_ is true.
            double d = 0.4D;
            if (player.m_20142_() || player.m_20096_()) {
                d = 0.3D;
            }

            // On ticks up to 2, m_6135_ runs only while m_20096_ is true; if that is false the
            // call is skipped.
            if(getCurrentTick(player) <= 2) if(player.m_20096_()) player.m_6135_();

            // The window covers ticks 3 through 15 inclusive, 13 ticks, and the push and hit scan
            // repeat on each of them.
            if(getCurrentTick(player) <= 15 && getCurrentTick(player) > 2){
                double X;
                double Z;

                 // Example: with vec3 x = 0.8, z = 0.6 and d = 0.4, the push adds 0.32 to x and
                 // 0.24 to z.
                 X = vec3.f_82479_ * d;
                Z = vec3.f_82481_ * d;

                // The push is skipped if either impairment check is true, but the hit scan below
                // still runs. When the push applies, vertical velocity is set to 0.0 and each
                // horizontal part becomes its current value plus the push.
                if(!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) player.m_20334_(player.m_20184_().f_82479_ + X, 0.0D, player.m_20184_().f_82481_ + Z);
                // The scan box is the m_142469_ box grown by range, 2, on each side.
                for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
                    // Skips the player itself, entities m_7307_ accepts for the player, armor
                    // stands for which m_31677_ is true, and anything canHit rejects at this
                    // range.
                    if (entity == player || player.m_7307_(entity) || entity instanceof ArmorStand armorStand && armorStand.m_31677_() || !player.canHit(entity, range)) {
                        continue;
                    }
                    // A TamableAnimal is spared only when its m_142480_ is this player; every
                    // other entity that passed the filter is hit.
                    if (!(entity instanceof TamableAnimal tamed) || tamed.m_142480_() != player) {
                        // The effects and the kick sound follow only when m_6469_ returns true.
                        if(entity.m_6469_(DamageSource.m_19344_(player), damage)) {
                            if (!entity.f_19853_.f_46443_) {
                                // Both effects last 40 ticks, GROUNDED at level 1 and f_19597_ at
                                // level 2, and are added only when the entity's f_19853_.f_46443_
                                // is false.
                                LegendsAbilities.addEffect(entity, (MobEffect) LegendsAbilities.GROUNDED.get(), 40, 1);
                                LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 2);
                            }
                            LegendsSounds.playSoundAtEntity(
                                    event.getEntityLiving(),
                                    PowerRangerSounds.KICKS,
                                    0.1f,
                                    1f
                            );
                        }
                        // Runs for every target that passed the filters, even when the damage call
                        // returned false.
                        DamageHelper.knockback(entity, player, 1.0f);
                    }
                }
            }
        }
    }
}
