/*
 * Defines an assignable ability that, while the MM Power Lance is held, spins it for 40 ticks and
 * damages valid entities around the player. onActivate checks the main-hand item and registers the
 * activation with LegendsAbilities.setAbility, adding 5 damage when CHARGED_LANCE is in use. It
 * then plays the spin animation and calls spinActive on the lance item. Without the lance, a
 * server player gets a red italic message and nothing is registered. update acts only for a player
 * with this ability active. It plays a swing sound every fifth tick and attempts damage on targets
 * in range on every active tick. The stats are static fields shared by all instances.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.PlayerHelper;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceMMItem;

public class LanceSpinAbility extends LegendsAssignableAbility { ;

    /**
     * Static, so every instance reads the same 40 ticks of active time.
     */
    private static int duration = 40;
    /**
     * Base damage shown in the tooltip. Activation registers either 8 or, with CHARGED_LANCE in
     * use, 13.
     */
    private static float damage = 8f;
    /**
     * Assigned duration + 300 = 340 in the constructor, and the tooltip shows 340 - 40 = 300.
     */
    private static int cooldown;
    private static float range = 6;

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
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Cooldown: " +
                        ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration))
        );
        description.add(
                new TextComponent(" ")
        );
        description.add(
                new TextComponent(ChatFormatting.GRAY + "Spin the Powerlance at a high speed dealing damage to enemies around you.")
        );

        return description;
    }

    public LanceSpinAbility(String name, MobEffectCategory category, AbilityCategory abilityCategory, AbilityType abilityType, int cost) {
        super(name, category, abilityCategory, abilityType,cost);
        this.cooldown = duration + 300;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> persistentMap) {
        // Compares the item of the m_21205_ stack with the registered POWER_LANCE_MM item; the
        // cast to PowerLanceMMItem below relies on this match.
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()) {
            // With CHARGED_LANCE in use the registered damage becomes 8 + 5 = 13, while duration,
            // cost, cooldown and range stay the same.
            if(PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_LANCE.get())) {
                LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage + 5, cooldown, range);
            } else {
                LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            }
            AnimationHelper.playAnimation(player, PowerRangersAnimations.LANCE_SPIN);
            ItemStack stack = player.m_21205_();
            PowerLanceMMItem powerLanceItem = (PowerLanceMMItem)stack.m_41720_();
            powerLanceItem.spinActive(player);
        } else if (player instanceof ServerPlayer) {
            final Component message = new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC);
            ServerPlayer serverPlayer = (ServerPlayer) player;
            serverPlayer.m_6352_(message, serverPlayer.m_142081_());
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player && isActive(player)){

            // The swing sound plays on each tick whose count is a multiple of 5.
            if (getCurrentTick(player) % 5 == 0) {
                LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.0f, 1.0f);
            }

            // The box is grown by 6 on each side, built once per tick and reused for the whole
            // scan.
            AABB bounds = player.m_142469_().m_82400_(range);
            for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, bounds)) {
                if (entity == player || player.m_7307_(entity) || entity instanceof ArmorStand armorStand && armorStand.m_31677_() || !player.canHit(entity, range)) {
                    continue;
                }
                // Damage comes from getDamage(player), not the static field, and is attempted on
                // each active tick against every target that passes the filter. Unlike the kick
                // and the dash, tamed animals owned by the player are not spared.
                if(entity.m_6469_(LegendsDamageSource.causePiercingDamage(entity, player, 40, false, true), getDamage(player))){
                    // When the hit lands, f_19597_ at level 4 for 40 ticks is added, but only
                    // where f_46443_ is false.
                    if(!entity.f_19853_.f_46443_) LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 4);
                }
            }
        }
    }
}
