/*
 * Implements a lunge attack that can only start while the Super Dino Mode ability is active.
 * onActivate checks that, plays the animation and sound, and registers the ability through
 * LegendsAbilities.setAbility with this class's duration, cost, damage, cooldown and range. After
 * that, update runs on each living-update event for players with the ability active and uses
 * getCurrentTick to split the move into phases. Through tick 5 it calls m_6135_, below tick 30 it
 * pushes the player along the look vector, through tick 35 it damages nearby targets, and through
 * tick 40 it drags them to a point ahead of the player.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sekclib.util.PlayerUtil;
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
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class SuperDragoSkewerAbility extends LegendsAssignableAbility {

    /**
     * Ticks the ability stays active once registered; cooldown below is computed from this value
     * when the object is built, so changing it also changes the cooldown.
     */
    private int duration = 40;
    private int damage = 5;
    /**
     * Declared after duration, so its initializer sees 40 and the total is 40 + 400 = 440 ticks;
     * the description subtracts duration again and shows 400.
     */
    private int cooldown = duration + 400;
    /**
     * Passed to setAbility; update does not read this field but asks getRange(player) for the
     * radius.
     */
    private float range = 3f;

    public SuperDragoSkewerAbility(String name, MobEffectCategory effectType, AbilityCategory categoryType,
                                   AbilityType type, int defaultCost) {
        super(name, effectType, categoryType, type, defaultCost);
    }


    @Override
    public List<Component> getDescription() {

        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "While in Super Dino Mode you essentially charge up then lunge towards them like your flying," +
                " using your super dino blades to skewer them and hold them in place in front of you, at the end of the move you lacerate them stunning and staggering them in the process."));

        return list;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> map) {

        // Without Super Dino Mode the call only warns: nothing is registered, so update stays
        // inactive. The warning is sent only where the level's f_46443_ flag is true.
        if (!EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get())) {
            if (player.f_19853_.f_46443_) { player.m_5661_(new TextComponent("Must be in Super Dino Mode.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false); }
        }

        else {
            AnimationHelper.playAnimation(player, PowerRangersAnimations.SUPER_DRAGO_SKEWER);
            // Arguments go in the order duration, cost, damage, cooldown, range; the hit search in
            // update reads the range back through getRange(player).
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.RUSH, 0.8f, 1.0f);
            // The f_19613_ effect (35, 10) is added only where f_46443_ is false, while the
            // animation and sound above run regardless of that flag.
            if (!player.f_19853_.f_46443_) { LegendsAbilities.addEffect(player, MobEffects.f_19613_, 35, 10); }
        }
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.WOOSH;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);

        if(event.getEntityLiving() instanceof Player){
            Player player = (Player)event.getEntityLiving();
            if(isActive(player)) {

                Vec3 look = player.m_20154_();
                // This amount is added to the current horizontal velocity rather than set, so the
                // lunge speeds up tick by tick.
                double speedMultiplier = 0.4f;
                int currentTick = getCurrentTick(player);

                // Called on every tick up to and including tick 5, not just once.
                if (currentTick <= 5){ player.m_6135_(); }

                if (currentTick < 30) {
                    if (!EntityHelper.isMovementImpaired(player)){
                        // Horizontal parts accumulate: with look.x = 1 and an x velocity of 0,
                        // successive ticks give 0.4, then 0.8, unless something else changes the
                        // velocity. The vertical part is divided by 5 each tick, so 0.5 becomes
                        // 0.1, which keeps the lunge close to level. The whole push is skipped
                        // while EntityHelper.isMovementImpaired is true.
                        player.m_20334_(player.m_20184_().f_82479_ + look.f_82479_ * speedMultiplier,
                                                player.m_20184_().f_82480_ / 5,
                                                player.m_20184_().f_82481_ + look.f_82481_ * speedMultiplier);
                    }
                }

                // Re-queried on every active tick, so targets that come near later in the move are
                // also caught; the box is m_142469_ passed through m_82400_ with getRange(player).
                List<LivingEntity> entitiesHit = player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(getRange(player)));

                for(LivingEntity e : entitiesHit){
                    // Excludes the player, anything m_7307_ reports for the player, and armor
                    // stands whose m_31677_ is true; canHit then runs a further check with the
                    // same range.
                    if (e != player && !player.m_7307_(e) && !(e instanceof ArmorStand && ((ArmorStand)e).m_31677_())) {
                        if(player.canHit(e, getRange(player))){

                            // Damage is tried on every tick up to 35, so one use can hit a target
                            // many times. The amount is the damage field (5), and the sound and
                            // effects follow only when m_6469_ returns true.
                            if(currentTick <= 35) {
                                if (e.m_6469_(LegendsDamageSource.causeSlashingDamage(e, player, 40, false, false), damage)) {
                                    LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SLASH, 0.8f, 1.0f);
                                    if (!e.f_19853_.f_46443_) {
                                        // Effects are applied only where the target's f_46443_
                                        // flag is false.
                                        LegendsAbilities.addEffect(e, MobEffects.f_19597_, 40, 6);
                                        LegendsAbilities.addEffect(e, (MobEffect) LegendsAbilities.STAGGERED.get(), 15, 10);
                                        if (EntityHelper.hasBlood(e))
                                            EntityHelper.setBleeding(e, 40);
                                    }
                                }
                            }

                            // Pull the target toward a point just in front of the player
                            if (currentTick <= 40) {
                                // The anchor is m_20182_ plus the m_20154_ vector scaled by 1.5.
                                // It is recomputed each tick, so the held target follows the
                                // player's turning, and the pull runs even on ticks where damage
                                // failed.
                                Vec3 entityPos = player.m_20182_().m_82549_(player.m_20154_().m_82490_(1.5f));

                                double deltaX = entityPos.f_82479_ - e.m_20185_();
                                double deltaY = entityPos.f_82480_ - e.m_20186_();
                                double deltaZ = entityPos.f_82481_ - e.m_20189_();

                                double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

                                // Guards the division below: at 0.001 or closer the direction is
                                // undefined, so the target is left alone.
                                if (distance > 0.001) {
                                    double baseForce = 0.6;
                                    // The force grows with distance up to a cap. At distance 3, 3
                                    // / 1.5 = 2 is cut to 1.2, which gives 1.8. At 0.75 the boost
                                    // is 0.5, which gives 1.1.
                                    double distanceBoost = Math.min(1.2, distance / 1.5);
                                    double finalForce = baseForce + distanceBoost;

                                    // The first ten ticks pull 20% harder, for example 1.8 becomes
                                    // 2.16.
                                    if (currentTick <= 10) finalForce *= 1.2;

                                    // Dividing by distance gives a unit direction, so the x and z
                                    // parts scale with finalForce and the y part with 0.8 times
                                    // it. Both branches below replace the target's velocity
                                    // instead of adding to it.
                                    double velocityX = (deltaX / distance) * finalForce;
                                    double velocityY = (deltaY / distance) * (finalForce * 0.8);
                                    double velocityZ = (deltaZ / distance) * finalForce;

                                    // Players are moved through PlayerUtil.setVelocity with false;
                                    // other entities have the pull set directly through
                                    // m_20256_.
                                    if (e instanceof Player playerEntity) {
                                        PlayerUtil.setVelocity(playerEntity, velocityX, velocityY, velocityZ, false);
                                    } else {
                                        e.m_20256_(new Vec3(velocityX, velocityY, velocityZ));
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
