/*
 * Runs a leaping flurry of kicks. onActivate starts the REPEATED_KICKS animation and registers the
 * ability through LegendsAbilities.setAbility, and getAnimationTag returns that same animation's
 * name. While active, update calls m_6135_ in ticks 0-2 and dashes along the look vector in ticks
 * 3-19. In those same ticks it damages, slows and knocks back each living entity within range 2,
 * except the user, entities excluded by m_7307_, ArmorStands for which m_31677_ holds, and the
 * user's own tamed animals. With a 25-tick duration, ticks 20-24 have no movement and no hits.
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

public class RepeatedKicksAbility extends LegendsAssignableAbility implements IAnimatedAbility {

    private int duration = 25;
    private int damage = 20;
    /**
     * Set in the constructor to duration + 100 = 125, after the field initialisers have given
     * duration its 25.
     */
    private int cooldown;
    private float range = 2;

    public RepeatedKicksAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType type1, int cost) {
        super(name, category, type, type1, cost);
        this.cooldown = this.duration + 100;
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
                new TextComponent(ChatFormatting.GRAY + "Continuously kick your foes slowing them down and knocking them back ")
        );
        return list;
    }

    @Override
    public String getAnimationTag(Player player) {
        return PowerRangersAnimations.REPEATED_KICKS.getName();
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> memory) {
        AnimationHelper.playAnimation(player, PowerRangersAnimations.REPEATED_KICKS);
        LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, cooldown, range);
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player && this.isActive(player)) {
            // Jump at the start if on the ground
            if (this.getCurrentTick(player) <= 2 && player.m_20096_()) {
                player.m_6135_();
            }
            // Momentum during charge
            if (getCurrentTick(player) < 20 && getCurrentTick(player) > 2) {
                // Only the dash is gated by isMovementImpaired; the target loop below runs in
                // ticks 3-19 regardless.
                if (!EntityHelper.isMovementImpaired(player)) {
                    // Dash direction
                    Vec3 lookVec = player.m_20154_();
                    double dashDistance = 2.0; // adjust this for dash distance

                    // Apply the dash
                    Vec3 dashVec = lookVec.m_82490_(dashDistance);
                    player.m_20256_(dashVec);
                    player.f_19864_ = true; // sync the new velocity
                }
                // Detect targets in range
                for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
                    // Range 2 is used both to inflate the search box and for canHit.
                    if (entity != player && !player.m_7307_(entity) && !(entity instanceof ArmorStand stand && stand.m_31677_()) && player.canHit(entity, range)) {
                        if ((!(entity instanceof TamableAnimal) || ((TamableAnimal) entity).m_142480_() != player)) {
                            // Runs for every target that passes the checks, hit or not, before the
                            // kick, so a kick that lands leaves the target with its knockback.
                            entity.m_20334_(0, 0, 0);
                            // Base damage 20 through DamageSource.m_19344_ with the user as
                            // source, rather than a LegendsDamageSource.
                            boolean result = entity.m_6469_(DamageSource.m_19344_(player), damage + 0);
                            if (result == true) {
                                // Apply effects
                                if (!entity.f_19853_.f_46443_) {
                                    // 40 ticks of f_19597_ at amplifier 5, added only when
                                    // f_46443_ is false.
                                    LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 5);
                                }
                                // Kick sound and knockback
                                LegendsSounds.playSoundAtEntity(event.getEntityLiving(), PowerRangerSounds.KICKS, 0.1f, 1.f);
                                // Knockback strength 1, applied after the target's motion was
                                // zeroed above.
                                DamageHelper.knockback(entity, player, 1);
                            }
                            // Zeroes the user's motion after each target that passes the checks,
                            // so any tick with a target in range cancels that tick's dash; the
                            // dash runs again on the next tick.
                            player.m_20334_(0, 0, 0);
                        }
                    }
                }
            }
        }
    }

}
