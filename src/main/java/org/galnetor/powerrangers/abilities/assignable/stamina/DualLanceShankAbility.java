/*
 * Implements a repeated stabbing attack that needs matching lances in both hands. onActivate
 * checks the held items, then records the ability and plays the animation; otherwise it tells a
 * server player why nothing happened. While the ability is active, update plays a swing sound on
 * every fourth tick and, when f_46443_ is false, calls stab each tick to damage entities near the
 * player. The stats are static fields, so every instance shares them.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class DualLanceShankAbility extends LegendsAssignableAbility {

    /**
     * These static values are shared by all instances. The constructor rewrites cooldown each time
     * to 15 + 60 = 75 ticks.
     */
    private static int duration = 15;
    private static float damage = 15f;
    private static int cooldown;
    private static float range = 3.0f;

    @Override
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));

        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        // The rest period shown is 75 - 15 = 60 ticks.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Repeatedly stab opponents infront of you."));
        return list;
    }

    public DualLanceShankAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost) {
        super(name, category, type, executionType, cost);
        cooldown = duration + 60;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> heldKeys) {
        // Both the m_21205_() and m_21206_() stacks must hold POWER_LANCE_SPLIT_MM. If either does
        // not, no ability state is set and only a ServerPlayer receives the red italic message.
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_SPLIT_MM.get() && player.m_21206_().m_41720_() == PowerRangerItems.POWER_LANCE_SPLIT_MM.get()) {
            LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.DUAL_LANCE_SHANK);
        } else if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), serverPlayer.m_142081_());
        }
    }

    /**
     * Deals the static damage to every qualifying entity in the player's box grown by 3.0. The
     * extra effect is added only when m_6469_ returns true, so a refused hit adds nothing. The
     * effect call is further limited to when the target's level has f_46443_ false.
     */
    private void stab(Player player) {
        if (this.isActive(player)) {
            AABB boundingBox = player.m_142469_().m_82400_(range);
            for (LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class, boundingBox)) {
                if (living == player || player.m_7307_(living) || (living instanceof ArmorStand stand && stand.m_31677_())) {
                    continue;
                }
                if (player.canHit(living, range) && living.m_6469_(LegendsDamageSource.causePiercingDamage(living, player, 40, false, false), damage)) {
                    if (!living.f_19853_.f_46443_) {
                        LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 5);
                    }
                }
            }
        }
    }

    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            // The swing sound plays on ticks that are multiples of 4 and at most 15, for example
            // 4, 8 and 12.
            if (getCurrentTick(player) % 4 == 0 && isActive(player) && getCurrentTick(player) <= 15) {
                LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.0f, 1.0f);
            }

            // stab runs on every active tick while f_46443_ is false. It checks isActive again
            // itself.
            if (!player.f_19853_.f_46443_ && this.isActive(player)) {
                stab(player);
            }
        }
    }
}
