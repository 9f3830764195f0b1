/*
 * Gives a player an energy slash that needs the POWER_SWORD_MM item in hand. Activation checks
 * m_21205_().m_41720_() against that item. On a match it registers the cast and plays the LACERATE
 * animation. Otherwise it sends a red italic message, but only to a ServerPlayer. On the fifth
 * tick of an active cast, update spawns one LacerateEntity at the player. The entity carries the
 * base damage, or five more when CHARGED_SWORD is in use. The sword is checked again at that tick,
 * so switching items beforehand means no projectile.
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
import org.galnetor.powerrangers.entity.projectiles.LacerateEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class LacerateAbility extends LegendsAssignableAbility implements IRestictiveAbility {


    /**
     * Cast length for setAbility and the description; update acts only at tick 5 of it.
     */
    private int duration = 20;
    /**
     * Damage given to the projectile: 25 normally, 25 + 5 = 30 when CHARGED_SWORD is in use.
     */
    private int damage = 25;
    /**
     * 20 + 200 = 220. The description shows 220 - 20 = 200 as the cooldown after the cast.
     */
    private int cooldown = duration + 200;

    public LacerateAbility(String name, MobEffectCategory category, AbilityCategory abilityCategory, AbilityType type) {
        // The cost is fixed at 40 here instead of being taken from the caller.
        super(name, category, abilityCategory, type, 40);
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
        description.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        description.add(new TextComponent(" "));
        description.add(new TextComponent(ChatFormatting.GRAY + "Lacerate your opponent with a giant Energy Slash causing slowness, +5 damage if Power Sword is charged."));
        return description;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity entity) {
        // Reports the restrictive state for exactly as long as the caster has an active cast.
        return this.isActive(entity);
    }


    @Override
    public void onActivate(Player player, Map<Integer, Boolean> map) {
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
            // The range passed is 0, because the reach comes from the spawned projectile.
            LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage, cooldown, 0);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.LACERATE);
        } else if (player instanceof ServerPlayer) {
            ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
        }

    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.LACERATE;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity livingEntity = event.getEntityLiving();
        // Checking for tick 5 exactly means the block below runs once per active cast.
        if (livingEntity instanceof Player player && this.isActive(player) && this.getCurrentTick(livingEntity) == 5) {
            // Only the branch where f_46443_ is false spawns the projectile. The swing below runs
            // on both sides.
            if (!player.f_19853_.f_46443_) {
                // The charged check comes first, and both branches repeat the sword check. A
                // charged sword that is not in hand spawns nothing.
                if (PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_SWORD.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
                    LacerateEntity bolt = new LacerateEntity(livingEntity.f_19853_, player, this.damage + 5);
                    // Both branches build, aim and place the bolt the same way apart from its
                    // damage. Keep them in step when changing one.
                    bolt.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0F, 4.0F, 1.0F);
                    bolt.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                    player.f_19853_.m_7967_(bolt);

                } else if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
                    LacerateEntity bolt = new LacerateEntity(livingEntity.f_19853_, player, this.damage);
                    bolt.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0F, 4.0F, 1.0F);
                    bolt.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                    player.f_19853_.m_7967_(bolt);
                }
            }

            // Runs even when no bolt was spawned, such as after switching away from the sword
            // before tick 5.
            player.m_6674_(InteractionHand.MAIN_HAND);
        }
    }

}
