/*
 * Defines an assignable lance charge. While the MM Power Lance is held, activation registers a
 * 20-tick use and plays the dash animation. During ticks 6 to 14, update drives the player forward
 * and damages entities in range. Damage is 20, or 25 when CHARGED_LANCE is in use, and update
 * reads it back through getDamage(player) and range through getRange(player). A hit that lands
 * sets a 40-tick bleed on targets EntityHelper.hasBlood accepts. getRestrictiveState reports the
 * player as restricted for as long as the ability is active. Without the lance, a server player
 * only gets a red italic message.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;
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
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class LancingDashAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    /**
     * Final and initialised at the field, so the constructor can derive cooldown from it: 20 + 100
     * = 120, shown in the tooltip as 100.
     */
    private final int duration = 20;
    private final int cooldown;
    private final float range;
    /**
     * The only non-final stat, set to 20 in the constructor and used as the base for the charged
     * bonus.
     */
    private int damage;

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
                new TextComponent(ChatFormatting.GRAY + "Charge into your enemy with your Power Lance in front of you dealing damage.")
        );

        return description;
    }

    public LancingDashAbility(String name, MobEffectCategory effectType, AbilityCategory category, AbilityType type, int defaultCost) {
        super(name, effectType, category, type, defaultCost);
        this.cooldown = duration + 100;
        this.range = 3f;
        this.damage = 20;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity livingEntity) {
        // Ties the IRestictiveAbility state to isActive, so the restriction covers all 20 active
        // ticks, not only the movement window.
        return isActive(livingEntity);
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> persistentMap) {
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()) {
            // Computed into a local so the field stays at 20; the +5 bonus affects only this
            // activation's registration.
            int abilityDamage = damage;
            if(PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_LANCE.get())) {
                abilityDamage = damage + 5;
            }
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), abilityDamage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.LANCE_DASH);
        } else if (player instanceof ServerPlayer) {
            final Component message = new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC);
            ServerPlayer serverPlayer = (ServerPlayer) player;
            serverPlayer.m_6352_(message, serverPlayer.m_142081_());
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity e = event.getEntityLiving();
        if (e instanceof Player player && isActive(player)){

            // WOOSH plays once, on tick 5, just before the hit and movement windows open.
            if (getCurrentTick(player) == 5) {
                LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.WOOSH, 1.0f, 1.0f);
            }

            // Both bounds are exclusive, giving ticks 6 to 14, nine ticks, and the scan repeats on
            // each of them.
            if(getCurrentTick(player) > 5 && getCurrentTick(player) < 15) {
                for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(getRange(player)))) {
                    if (entity == player || player.m_7307_(entity) || entity instanceof ArmorStand armorStand && armorStand.m_31677_() || !player.canHit(entity, getRange(player))) {
                        continue;
                    }
                    if (!(entity instanceof TamableAnimal tamed) || tamed.m_142480_() != player) {
                        // Piercing source built with 40, false, false; its last argument differs
                        // from the lance spin, which passes true.
                        if (entity.m_6469_(LegendsDamageSource.causePiercingDamage(entity, player, 40, false, false), getDamage(player))) {
                            // Bleeding is set only for a hit that landed, where f_46443_ is false,
                            // and on entities hasBlood accepts.
                            if (!entity.f_19853_.f_46443_ && EntityHelper.hasBlood(entity)) {
                                EntityHelper.setBleeding(entity, 40);
                            }
                        }
                    }
                }
            }

            // Movement shares the hit window but is skipped while either impairment check is true;
            // the hits above still run in that case.
            if(getCurrentTick(player) > 5 && getCurrentTick(player) < 15 && (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player))) {

                // The branch depends on the f_82480_ component of m_20154_(). Above 0.8 with
                // m_20142_ true, it uses factor 2 and (0, 0.1, 0). Above 0.8 without m_20142_, it
                // uses factor 4 and (0, 1, 0). Otherwise it uses factor 50 and (0, 0, 1).
                if (e.m_20154_().f_82480_ > 0.8 && player.m_20142_()) {
                    player.m_19920_(player.m_6113_() * 2f, new Vec3(0, 0.1, 0));
                } else if (e.m_20154_().f_82480_ > 0.8 && !player.m_20142_() && (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player))) {
                    player.m_19920_(player.m_6113_() * 4f, new Vec3(0, 1, 0));
                } else if((!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player))) {
                    // Example: if m_6113_() returns 0.1, this call gets 0.1 * 50 = 5.0 with (0, 0,
                    // 1), against 0.2 and 0.4 in the other branches.
                    player.m_19920_(player.m_6113_() * 50f, new Vec3(0, 0, 1));
                }
                // m_6674_ with MAIN_HAND is called on every movement tick, whichever branch ran.
                player.m_6674_(InteractionHand.MAIN_HAND);
            }
        }
    }
}
