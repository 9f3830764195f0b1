/*
 * Defines a mana ability that, while active, slows and grounds nearby living entities, fires small
 * green orbs on set ticks, and answers each attack on its user with a projectile aimed back at the
 * attacker. onActivate starts the ability only when the dragon dagger item is held, passing
 * duration, cost, cooldown and getRange to LegendsAbilities.setAbility. After that, update and
 * onAttackedAttempt both act only while isActive holds. The lastShootTime map is shared: update
 * prunes it and shootCounterProjectile reads and writes it to space the reflect shots per player.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.GreenReflectEntity;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragonFluteAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    private int duration = 100;
    /**
     * Holds active time plus rest time, 100 + 400 = 500; getDescription subtracts duration again,
     * so the tooltip shows only the 400 ticks of rest.
     */
    private int cooldown = duration + 400;
    /**
     * Only the tooltip reads this 15. getRange returns 20, and that value goes to setAbility and
     * sizes the search box in update.
     */
    private final float range = 15F;

    // Map to store the last shoot time (in ticks) for each player
    private final Map<UUID, Integer> lastShootTime = new HashMap<>();

    public DragonFluteAbility(String name, MobEffectCategory type, AbilityCategory categoryType, AbilityType abilityType, int cost) {
        super(name, type, categoryType, abilityType, cost);
    }

    /**
     * Builds the tooltip lines top to bottom. Duration and cooldown are turned into readable times
     * by BookOfLegends.getTimeConverstion.
     */
    @Override
    public List<Component> getDescription() {
        List<Component> description = new ArrayList<>();
        description.add(new TextComponent("" + ChatFormatting.GRAY + m_19482_().getString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - duration)));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
        description.add(new TextComponent(" "));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Play the Dragon Flute to slow down and weaken your enemies. Any attacks made against you will be reflected back at the attacker."));
        return description;
    }

    /**
     * The restriction lasts exactly as long as the ability's active window, because it simply
     * mirrors isActive.
     */
    @Override
    public boolean getRestrictiveState(LivingEntity entity) {
        return isActive(entity);
    }

    @Override
    public double getRange(LivingEntity entity) {
        // A fixed 20 for every entity; the entity argument is ignored.
        return 20;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity livingEntity) {
        return PowerRangerSounds.DRAGON_FLUTE;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> map) {
        // When the held item is not the dagger, setAbility is never called, so no cost or cooldown
        // is applied. Only ServerPlayer instances receive the red italic message.
        if (player.m_21205_().m_41720_() == PowerRangerItems.DRAGON_DAGGER_MM.get()) {
            LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.getDamage(player), this.cooldown, (float) getRange(player));
            AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGON_FLUTE);
        } else {
            if (player instanceof ServerPlayer)
                ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.")
                        .m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);

        // Clear entries of players that no longer exist in the level
        lastShootTime.keySet().removeIf(playerId -> event.getEntityLiving().m_183503_().m_46003_(playerId) == null);

        LivingEntity livingEntity = event.getEntityLiving();
        // Effects and orbs are only produced when the level's f_46443_ flag is false and the
        // updating entity is a player.
        if (!livingEntity.f_19853_.f_46443_ && livingEntity instanceof Player) {
            Player player = (Player) livingEntity;
            if (isActive(player)) {
                // Grows the player's bounding box by getRange, which is 20, on every side.
                AABB range = player.m_142469_().m_82400_(getRange(player));
                for (LivingEntity target : livingEntity.f_19853_.m_45976_(LivingEntity.class, range)) {
                    // Skips the player itself, entities that m_7307_ reports as allied, armor
                    // stands for which m_31677_ is true, and targets that fail canHit at distance
                    // 15.
                    if (target != livingEntity && !livingEntity.m_7307_(target) && (!(target instanceof ArmorStand) || !((ArmorStand) target).m_31677_()) && player.canHit(target, 15.0)) {
                        // A tamed animal whose m_142480_ is this player is left alone.
                        if (target instanceof TamableAnimal && ((TamableAnimal) target).m_142480_() == player)
                            continue;
                        if (!target.f_19853_.f_46443_) {
                            // Both effects last 40 ticks at amplifier 5 and are reapplied every
                            // tick, so they persist while a target stays in the box.
                            LegendsAbilities.addEffect(target, MobEffects.f_19597_, 40, 5);
                            LegendsAbilities.addEffect(target, (MobEffect) LegendsAbilities.GROUNDED.get(), 40, 5);
                        }
                    }
                }

                // && binds tighter than ||, so f_20911_ gates only tick 10. Ticks 25, 50, 65 and
                // 80 fire regardless: with the flag false, tick 10 spawns nothing but tick 25
                // does.
                if ((player.f_20911_ && getCurrentTick(player) == 10 || getCurrentTick(player) == 25
                        || getCurrentTick(player) == 50 || getCurrentTick(player) == 65
                        || getCurrentTick(player) == 80)) {

                    SmallGreenOrbEntity orb = new SmallGreenOrbEntity(player.f_19853_, player, 8.0);
                    // Launches the orb along the player's two rotation values with speed 3.5 and
                    // zero inaccuracy.
                    orb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.5F, 0.0F);
                    player.f_19853_.m_7967_(orb);
                    LegendsSounds.playSoundAtEntity(player, SoundEvents.f_11874_, 1.0F, 1.0F);

                }
            }
        }
    }

    @Override
    public void onAttackedAttempt(LivingAttackEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (isActive(entity)) {
            // Uses m_7639_ of the damage source; anything that is not a LivingEntity, including
            // null, fails the instanceof check and triggers no reply.
            Entity source = event.getSource().m_7639_();
            if (source instanceof LivingEntity) {
                LivingEntity attacker = (LivingEntity) source;
                shootCounterProjectile(entity, attacker);
            }
        }
    }

    private void shootCounterProjectile(LivingEntity entity, LivingEntity attacker) {
        if (entity instanceof Player) {
            // Non-player entities never fire a counter shot, even when the ability is active on
            // them.
            Player player = (Player) entity;
            int currentTime = entity.f_19797_;
            UUID playerId = player.m_142081_();

            // Check if the player recently shot a projectile
            if (lastShootTime.containsKey(playerId) && currentTime - lastShootTime.get(playerId) < 3) {
                return; // Don't shoot if fewer than 3 ticks have passed
            }

            // Update the last shoot time for this player
            lastShootTime.put(playerId, currentTime);

            // Create a new projectile in the direction of the attacker
            GreenReflectEntity projectile = new GreenReflectEntity(entity.f_19853_, entity, 15.0) {
                {
                    m_5602_(entity);
                }
            };

            // The projectile starts 0.1 below the height given by m_20188_, at the entity's other
            // two coordinates.
            projectile.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
            // Normalising the attacker-minus-entity vector and scaling it by 2.5 gives the same
            // speed whatever the distance to the attacker.
            Vec3 direction = attacker.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
            projectile.m_20256_(direction.m_82490_(2.5));

            entity.f_19853_.m_7967_(projectile);
        }
    }
}
