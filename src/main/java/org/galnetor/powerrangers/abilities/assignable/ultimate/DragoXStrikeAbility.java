/*
 * Implements an ultimate ability that works only with a sword. Activation checks the player's item
 * and registers the ability for 20 ticks with its cost, damage, cooldown and range, then starts an
 * animation. While the ability is active, each living-update tick damages and debuffs nearby
 * living entities. Around ticks 11 to 13 the same update pushes the player along their look
 * direction, and at tick 12 it launches one slash projectile. getDescription builds its tooltip
 * from the same fields.
 */
package org.galnetor.powerrangers.abilities.assignable.ultimate;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragoXStrikeAbility extends LegendsAssignableAbility
{
    /**
     * Number of ticks the ability stays active; the timed steps in update (nudge at tick 11,
     * projectile at tick 12, dash through tick 13) all fall inside this window.
     */
    private int duration = 20;
    private int damage = 10;
    /**
     * The cooldown includes the active time: 20 + 20 * 60 = 1220 ticks.
     */
    private int cooldown = this.duration + 20 * 60;
    /**
     * Passed to setAbility on activation, while update reads its radius through getRange(player)
     * rather than from this field.
     */
    private float range = 3;

    public DragoXStrikeAbility(String name, MobEffectCategory effectCategory, AbilityCategory categoryType, AbilityType type)
    {
        super(name, effectCategory, categoryType, type, 0);
    }

    public List<Component> getDescription()
    {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // Subtracts the duration back out, so the tooltip shows 1220 - 20 = 1200 ticks, converted
        // for display.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Aura Farm for half a second then charge forward, anything in your path takes immense damage as a Huge X appears where you struck."));
        return list;
    }

    public SoundEvent getCastSound(LivingEntity entity)
    {
        return PowerRangerSounds.WOOSH;
    }

    public void onActivate(Player playerEntity, Map<Integer, Boolean> map)
    {
        // The item from the player's stack must be the registered DRAGO_SWORD item; otherwise
        // setAbility is never called, so no cost or cooldown applies.
        if (playerEntity.m_21205_().m_41720_() == PowerRangerItems.DRAGO_SWORD.get())
        {
            LegendsAbilities.setAbility(playerEntity, this, this.duration, this.getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(playerEntity, PowerRangersAnimations.DRAGO_X_SLASH);
        }
        else
        {
            // The warning goes only to ServerPlayer instances; for any other Player the failed
            // activation produces no message.
            if (playerEntity instanceof ServerPlayer)
            {
                ((ServerPlayer) playerEntity).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) playerEntity).m_142081_());
            }
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event)
    {
        // The parent update runs first, before any of the tick-based checks below.
        super.update(event);
        if (isActive(event.getEntityLiving()))
        {
            if (event.getEntityLiving() instanceof Player player)
            {
                // Only one tick matches, so each activation plays this sound and launches at most
                // one slash.
                if (this.getCurrentTick(player) == 12)
                {
                    LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.DRAGO_X_SLASH, 5, 1);
                    // The projectile is spawned only when this level flag is false, while the
                    // sound above plays on every call that reaches tick 12.
                    if (!player.f_19853_.f_46443_)
                    {
                        Vec3 lookVec = player.m_20252_(1);
                        // The slash starts two blocks above the player's position and is given the
                        // look vector read at partial tick 1 as its direction.
                        player.f_19853_.m_7967_(new DragoXSlashProjectile(
                                player.f_19853_, player,
                                player.m_20185_(), player.m_20186_() + 2.0D, player.m_20189_(),
                                lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_
                        ));
                    }
                }
                // The strong dash needs unimpaired movement, ticks 11, 12 or 13, and a positive z
                // component in the velocity after rotating it by the m_6080_ angle converted to
                // radians.
                if (!EntityHelper.isMovementImpaired(player) && player.m_20184_().m_82524_((float) Math.toRadians(player.m_6080_())).f_82481_ > 0
                        && this.getCurrentTick(player) > 10 && this.getCurrentTick(player) < 14)
                {
                    Vec3 lookVec = player.m_20154_();
                    double dashDistance = 10;
                    // The look vector scaled by 10 replaces the current velocity; it is not added
                    // to it.
                    Vec3 dashVec = lookVec.m_82490_(dashDistance);
                    player.m_20256_(dashVec);
                    player.f_19864_ = true;
                }
                else if (!EntityHelper.isMovementImpaired(player) && this.getCurrentTick(player) == 11)
                {
                    Vec3 lookVec = player.m_20154_();
                    double dashDistance = 0.2D;
                    Vec3 dashVec = lookVec.m_82490_(dashDistance);
                    player.m_20256_(dashVec);
                    player.f_19864_ = true;
                }

                // This runs on every active tick, not just the dash ticks, so an entity can be hit
                // repeatedly during the 20-tick window. The search box is the player's bounding
                // box grown by getRange(player).
                for (LivingEntity targetEntity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.getRange(player))))
                {
                    // Skips the caster and any entity for which m_7307_ returns true.
                    if (targetEntity == player || player.m_7307_(targetEntity))
                        continue;

                    // Armor stands are skipped only when m_31677_ returns true for them.
                    if (targetEntity instanceof ArmorStand && ((ArmorStand) targetEntity).m_31677_())
                        continue;

                    if (!player.canHit(targetEntity, this.getRange(player)))
                        continue;
                    // The sounds and debuffs follow only when m_6469_ reports the hit as applied.
                    if (targetEntity.m_6469_(LegendsDamageSource.causeSlashingDamage(targetEntity, player, 40, false, true), this.damage))
                    {
                        LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SLASH, 0.8f, 1);
                        LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.DRAGO_X_SLASH, 0.2f, 1);
                        if (!targetEntity.f_19853_.f_46443_)
                        {
                            // Both effects last 40 ticks, with amplifier 2 for the first and 5 for
                            // the library's GROUNDED effect.
                            LegendsAbilities.addEffect(targetEntity, MobEffects.f_19597_, 40, 2);
                            LegendsAbilities.addEffect(targetEntity, LegendsAbilities.GROUNDED.get(), 40, 5);
                        }
                    }
                }
            }
        }
    }
}
