/*
 * Implements a dash attack that only works with DRAGO_SWORD in hand and marks every target it
 * strikes. onActivate checks the held item, hands the field values to setAbility and plays the
 * X_SLASH animation. While isActive holds, update reads getCurrentTick to dash the player on ticks
 * 3 and 4 and to scan for targets on ticks 3 through 11. Each target that m_6469_ accepts gets an
 * XSlashProjectile, zeroed velocity, two sounds, a 30-tick explosive timer in its
 * PowerRangersLivingEntityProvider capability, and two effects. getDescription prints the same
 * fields.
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntityProvider;
import org.galnetor.powerrangers.entity.projectiles.XSlashProjectile;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class XSlashAbility extends LegendsAssignableAbility {
    private int duration = 20;
    private int damage = 10;
    /**
     * setAbility receives 20 + 300 = 320. The tooltip subtracts duration and shows 300.
     */
    private int cooldown = duration + 300;
    /**
     * Printed by getDescription and passed to setAbility. The hit scan itself asks
     * getRange(player) for its reach.
     */
    private float range = 3.0f;


    public XSlashAbility(String key, MobEffectCategory type, AbilityCategory categoryType, AbilityType abilityType, int cost) {
        super(key, type, categoryType, abilityType, cost);
    }

    /**
     * Builds the tooltip from the fields handed to setAbility. Time values pass through
     * BookOfLegends.getTimeConverstion, while damage and range print raw.
     */
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown-duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Dash forward as you Draw an X on your opponent\u2019s chest, they then blow up as a result."));
        return list;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.WOOSH;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keysPressed) {
        // Compares the item from m_21205_() with DRAGO_SWORD by reference. Only a match registers
        // the ability and starts the animation.
        if(player.m_21205_().m_41720_()== PowerRangerItems.DRAGO_SWORD.get()){
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.X_SLASH);
        }
        else if(player instanceof ServerPlayer) {
            ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        // The parent update runs first, before the activity and tick checks.
        super.update(event);
        // Requires both an active ability and a Player, so other living entities never reach the
        // dash or hit code.
        if(isActive(event.getEntityLiving()) && event.getEntityLiving() instanceof Player) {
            Player player = (Player) event.getEntityLiving();

            // Dash only while moving forward relative to the head's facing
            if(!EntityHelper.isMovementImpaired(player) && player.m_20184_().m_82524_((float) Math.toRadians(player.m_6080_())).f_82481_ >0 && getCurrentTick(player)>=3 && getCurrentTick(player)<=4) {
                Vec3 lookVec = player.m_20154_();
                double dashDistance = 5;
                Vec3 dashVec = lookVec.m_82490_(dashDistance);
                player.m_20256_(dashVec);
                player.f_19864_ = true;
            }
            else if(!EntityHelper.isMovementImpaired(player) && getCurrentTick(player)==3) {
                Vec3 lookVec = player.m_20154_();
                double dashDistance = .1;
                Vec3 dashVec = lookVec.m_82490_(dashDistance);
                player.m_20256_(dashVec);
                player.f_19864_ = true;
            }

            // Ticks 3 through 11: the search repeats on each of these nine ticks. The follow-up
            // below runs again for a target whenever m_6469_ accepts another hit.
            if(getCurrentTick(player)>2 && getCurrentTick(player)<12) {
                // Gathers every LivingEntity in the player's bounding box grown by
                // getRange(player) on all sides. The same value is passed to canHit below as the
                // reach.
                List<LivingEntity> list = player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(getRange(player)));

                for (LivingEntity target : list) {
                    // Leaves out the player itself, entities for which m_7307_ holds, armor stands
                    // with the m_31677_ flag set, and anything canHit rejects at this reach.
                    if (target != player && !player.m_7307_(target) && !(target instanceof ArmorStand && ((ArmorStand) target).m_31677_()) && player.canHit(target, getRange(player))) {
                        // Uses the damage field (10) directly. Everything in this block depends on
                        // m_6469_ returning true.
                        if (target.m_6469_(LegendsDamageSource.causeSlashingDamage(target, player, 40, false, true), damage)) {
                            if (!target.f_19853_.f_46443_) {
                                // Spawns the projectile only when the target's level has f_46443_
                                // false, the same guard the effects use below.
                                spawnSlashProjectile(target.f_19853_, player, target);
                            }
                            // Clears the target's motion with PlayerUtil so the mark lands on a
                            // target held in place.
                            PlayerUtil.setVelocity(target, 0, 0, 0, true);
                            LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SLASH, 0.8F, 1.0F);
                            LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.DRAGO_X_SLASH, 0.2F, 1.0F);
                            // ifPresent makes the 30-tick timer a no-op for entities without the
                            // capability. A repeated hit sets it back to 30 rather than adding to
                            // it.
                            target.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).ifPresent((component) -> {
                                component.setAttachedExplosiveTicks(30);
                            });
                            if (!target.f_19853_.f_46443_) {
                                // Adds two effects through LegendsAbilities.addEffect, with
                                // arguments 40 and 2 for the first and 40 and 5 for GROUNDED.
                                LegendsAbilities.addEffect(target, MobEffects.f_19597_, 40, 2);
                                LegendsAbilities.addEffect(target, LegendsAbilities.GROUNDED.get(), 40, 5);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an XSlashProjectile from the player and the target's m_183503_(). It places the
     * projectile at the target's m_20299_(1F) position, copies the target's m_146908_ value
     * through m_146922_ and adds it to the given world. The only caller passes the target's own
     * level.
     */
    private void spawnSlashProjectile(Level world, Player player, LivingEntity target) {
        player.m_20252_(1.0F);
        XSlashProjectile projectileentity = new XSlashProjectile(player, target.m_183503_());
        Vec3 vec3d = target.m_20299_(1F);
        projectileentity.m_6034_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_);
        projectileentity.m_146922_(target.m_146908_());

        world.m_7967_(projectileentity);
    }
}
