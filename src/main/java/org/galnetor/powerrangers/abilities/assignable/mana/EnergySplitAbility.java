/*
 * Defines a mana ability that needs POWER_AXE_MM as the item from m_21205_().m_41720_(). On
 * activation it registers itself through setAbility and plays the ENERGY_SPLIT animation, choosing
 * boosted damage when CHARGED_AXE is in use; otherwise server players are told to equip the
 * weapon. While active, update spawns one EnergySplitEntity at tick 5 where f_46443_ is false,
 * again boosting damage under CHARGED_AXE. Unlike EnergySkewerAbility, its tuning values are
 * per-instance fields, and the cost sent to the superclass is fixed.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.EnergySplitEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class EnergySplitAbility extends LegendsAssignableAbility implements IRestictiveAbility
{
    private int duration = 20;

    /**
     * Base damage stored as an int. onActivate adds a float bonus to it, and update adds an int
     * bonus.
     */
    private int damage = 30;

    /**
     * Computed once at field initialization as 20 + 100 = 120 ticks; changing duration afterwards
     * does not update it.
     */
    private int cooldown = this.duration + 100;

    private float range = 3.0F;

    public EnergySplitAbility(String name, MobEffectCategory effectType, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        // The defaultCost argument is not forwarded; 30 goes to the superclass whatever the caller
        // supplies.
        super(name, effectType, categoryType, type, 30);
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY.toString() + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE.toString() + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE.toString() + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE.toString() + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE.toString() + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE.toString() + BookOfLegends.getTimeConverstion(this.duration)));
        // Shows cooldown minus duration, as the other abilities
        // here do.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE.toString() + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Use your Power Axe to split energy and damage your enemies."));
        return list;
    }

    public boolean getRestrictiveState(LivingEntity entity) {
        return isActive(entity);
    }

    public void onActivate(Player player, Map<Integer, Boolean> hookedKeys) {
        // The charged branch must be tested first because the plain-axe branch below would also
        // match. With CHARGED_AXE in use, setAbility receives 30 + 10.0F = 40.0F damage.
        if (PlayerHelper.isAbilityInUse(player, (LegendsAbility)PowerRangerAbilities.CHARGED_AXE.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
            LegendsAbilities.setAbility(player, this, this.duration, getDefaultCost(), (this.damage + 10.0F), this.cooldown, this.range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.ENERGY_SPLIT);
        } else if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
            // Plain axe: setAbility receives the base 30. Only this branch also calls m_6674_ with
            // the main hand.
            LegendsAbilities.setAbility(player, this, this.duration, getDefaultCost(), this.damage, this.cooldown, this.range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.ENERGY_SPLIT);
            player.m_6674_(InteractionHand.MAIN_HAND);
        } else if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer)player;
            serverPlayer.m_6352_((new TextComponent("Must have weapon equipped to perform task.")).m_130944_(new ChatFormatting[] { ChatFormatting.RED, ChatFormatting.ITALIC }), serverPlayer.m_142081_());
        }
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.LACERATE;
    }

    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity livingEntity = event.getEntityLiving();
        if (livingEntity instanceof Player) {
            Player player = (Player)livingEntity;
            // All gating conditions are combined here, so unlike the skewer ability no sound is
            // played at all, and nothing happens where f_46443_ is true.
            if (isActive(player) && 
                    getCurrentTick(livingEntity) == 5 && 
                    !player.f_19853_.f_46443_)
                if (PlayerHelper.isAbilityInUse(player, (LegendsAbility)PowerRangerAbilities.CHARGED_AXE.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
                    // Charged bolt damage is 30 + 5 = 35. The held item is re-checked because it
                    // may have changed since activation.
                    EnergySplitEntity bolt = new EnergySplitEntity(livingEntity.f_19853_, player, (this.damage + 5));
                    // Both spawn branches use the same aim arguments; only the damage passed to
                    // the entity differs.
                    bolt.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0F, 4.0F, 1.0F);
                    bolt.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                    player.f_19853_.m_7967_(bolt);
                } else if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()) {
                    // Base 30 damage. With no axe held at tick 5, no bolt spawns even though the
                    // ability remains active.
                    EnergySplitEntity bolt = new EnergySplitEntity(livingEntity.f_19853_, player, this.damage);
                    bolt.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0F, 4.0F, 1.0F);
                    bolt.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                    player.f_19853_.m_7967_(bolt);
                }
        }
    }
}
