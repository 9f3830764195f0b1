/*
 * Reacts to Forge events for players and living entities in the Power Rangers suits: it starts a
 * red ranger sword counter, fires the blade blaster from empty left clicks, ticks a per-entity
 * capability, runs periodic held-item and aiming checks, handles death and cancels attacks. Each
 * handler is static and independent of the others. Suit identity comes from ArmorHelper,
 * PlayerHelper or LegendsSuit, and ability state comes from EntityHelper and LegendsAbilities.
 * Several handlers only act when the player counts as a character.
 */
package org.galnetor.powerrangers.events;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.ArmorHelper;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.Objects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.abilities.assignable.mana.DragonFluteAbility;
import org.galnetor.powerrangers.abilities.passives.ParryEffectAbility;
import org.galnetor.powerrangers.armors.PowerRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMGreenRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MMRedRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntityProvider;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterMMItem;
import org.galnetor.powerrangers.items.mighty_morphin.DragonDaggerMMItem;
import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.networking.server.ServerPacketFireBlasterBullet;

@Mod.EventBusSubscriber(modid = "powerrangers")
public class RangerEvents {

    // sneaking with the power sword as the red ranger starts a sword counter
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // getCharacter is called again on the next line, so this null check is what keeps the
        // getSuit call from running on null.
        if (ArmorHelper.getCharacter(event.getPlayer()) != null) {
            if (ArmorHelper.getCharacter(event.getPlayer()).getSuit() instanceof MMRedRanger) {
                // The counter cannot be restarted while SWORD_COUNTER is already present, even
                // when the power sword is held.
                if (event.getItemStack().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get() && !EntityHelper.hasAbility(event.getPlayer(), PowerRangerAbilities.SWORD_COUNTER.get())) {
                    // Besides the item check, the counter also needs m_6144_ to return true for
                    // the event's living entity.
                    if (event.getEntityLiving().m_6144_()) {
                        AnimationHelper.playAnimation(event.getPlayer(), PowerRangersAnimations.COUNTER_POSE);
                        // The value 40 is passed both here and to m_41524_ on the next line, so
                        // the effect and the sword call share one number.
                        LegendsAbilities.addEffect(event.getPlayer(), PowerRangerAbilities.SWORD_COUNTER.get(), 40, 1);
                        event.getPlayer().m_36335_().m_41524_(PowerRangerItems.POWER_SWORD_MM.get(), 40);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLeftClickItem(PlayerInteractEvent.LeftClickEmpty event) {
        if (ArmorHelper.getCharacter(event.getPlayer()) != null) {
            // Unlike the sword counter, any PowerRanger suit qualifies here, not only the red one.
            if (ArmorHelper.getCharacter(event.getPlayer()).getSuit() instanceof PowerRanger) {
                if (event.getItemStack().m_41720_() == PowerRangerItems.BLADE_BLASTER_MM.get() && AnimationHelper.isAiming(event.getPlayer())) {
                    // The shot goes ahead only when m_41519_ on the player's m_36335_ returns
                    // false for the blaster item.
                    if (!event.getPlayer().m_36335_().m_41519_(event.getItemStack().m_41720_())) {
                        // The server handles the shot through this packet. The ammo check below
                        // reads the client's stack after sending it.
                        PowerRangerNetworking.INSTANCE.sendToServer(new ServerPacketFireBlasterBullet());
                        BladeBlasterMMItem gun = ((BladeBlasterMMItem) event.getItemStack().m_41720_());

                        // For example, an ammo count of 1 or 0 plays the reload animation, while a
                        // count of 2 does not.
                        if (gun.getAmmo(event.getItemStack()) <= 1)
                        {
                            AnimationHelper.playAnimation(event.getPlayer(), PowerRangersAnimations.RELOAD);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntity() instanceof LivingEntity living) {
            // ifPresent skips entities that lack the capability, so entities without Power Rangers
            // data are ignored.
            living.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).ifPresent(entity -> entity.updateAttachedExplosiveTicks());
        }
    }

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        // The checks below run only when f_19797_ is a multiple of 100, such as 0, 100 or 200, and
        // are skipped on every other value.
        if(event.player.f_19797_ % 100 == 0) {
            if (event.player.m_21205_().m_41720_() == PowerRangerItems.BLADE_BLASTER_MM.get()) {
                // A player who is not a character at all keeps the blaster. Only characters
                // outside the PowerRanger type have the held stack passed to m_36057_.
                if (ArmorHelper.isPlayerACharacter(event.player)) {
                    if (!(PlayerHelper.getPlayerCharacter(event.player) instanceof PowerRanger)) {
                        event.player.m_150109_().m_36057_(event.player.m_21205_());
                    }
                }
            }

            if (ArmorHelper.isPlayerACharacter(event.player)) {
                if (PlayerHelper.getPlayerCharacter(event.player) instanceof PowerRanger) {
                    // A ranger who is aiming with anything other than the blade blaster in the
                    // m_21205_ hand has the animation framework reset.
                    if (AnimationHelper.isAiming(event.player)) {
                        if (event.player.m_21205_().m_41720_() != PowerRangerItems.BLADE_BLASTER_MM.get()) {
                            AnimationHelper.resetFramework(event.player);
                        }
                    }
                }
            }

            if (event.player.m_21205_().m_41720_() == PowerRangerItems.DRAGON_DAGGER_MM.get()) {
                if (ArmorHelper.isPlayerACharacter(event.player)) {
                    // The same rule as for the blaster, but for the dragon dagger: any character
                    // that is not an MMGreenRanger has the held stack passed to m_36057_.
                    if (!(PlayerHelper.getPlayerCharacter(event.player) instanceof MMGreenRanger)) {
                        event.player.m_150109_().m_36057_(event.player.m_21205_());
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (LegendsSuit.getSuit(event.getEntityLiving()) instanceof PowerRanger ranger) {
            // m_21195_ is called with the MORPHED ability for any dying entity whose suit is a
            // PowerRanger.
            event.getEntityLiving().m_21195_(PowerRangerAbilities.MORPHED.get());
        }
    }

    @SubscribeEvent
    public static void onAttacked(LivingAttackEvent event) {
        // Entities with no active abilities skip all checks, so the event's cancel state is left
        // as it was.
        if (!LegendsAbilities.getActiveAbilities(event.getEntityLiving()).isEmpty()) {

            // Each flag below pairs an ability check with a damage-source test: physical,
            // m_19360_, or both. Invincible also accepts AOE sources.
            boolean frontKick = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.FRONT_KICK.get()) && LegendsDamageSource.isPhysical(event.getSource());
            boolean dragonFlute = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.DRAGON_FLUTE.get()) && (LegendsDamageSource.isPhysical(event.getSource()) || event.getSource().m_19360_());
            boolean dragonDaggerCounter = EntityHelper.hasAbility(event.getEntityLiving(), PowerRangerAbilities.DAGGER_COUNTER.get()) && (LegendsDamageSource.isPhysical(event.getSource()) || event.getSource().m_19360_());
            boolean dragonShieldClass = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.DRAGON_SHIELD_CLASS.get()) && event.getSource().m_19360_();
            boolean repeatedKicks = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.REPEATED_KICKS.get()) && LegendsDamageSource.isPhysical(event.getSource());
            boolean parry = EntityHelper.hasAbility(event.getEntityLiving(), PowerRangerAbilities.PARRY_EFFECT.get()) && (LegendsDamageSource.isPhysical(event.getSource()) || event.getSource().m_19360_());
            boolean tigerFury = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.TIGER_FURY.get()) && LegendsDamageSource.isPhysical(event.getSource());
            boolean invincible = EntityHelper.hasAbility(event.getEntityLiving(), PowerRangerAbilities.RANGER_INVINCIBLE_EFFECT.get()) && (LegendsDamageSource.isPhysical(event.getSource()) || event.getSource().m_19360_() || LegendsDamageSource.isAOE(event.getSource()));
            boolean dragoTempest = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.DRAGO_TEMPEST.get()) && (LegendsDamageSource.isPhysical(event.getSource()) || event.getSource().m_19360_());
            boolean dragoKick = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.DRAGO_KICK.get()) && LegendsDamageSource.isPhysical(event.getSource());
            boolean superDragoSkewer = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.SUPER_DRAGO_SKEWER.get()) && LegendsDamageSource.isPhysical(event.getSource());
            // Super dino mode ignores the damage source. Because && short-circuits, requireNonNull
            // runs only when the ability is active, and it throws if no assignable ability is
            // returned. A current tick of 39 cancels the attack, while 40 does not.
            boolean superDinoMode = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.SUPER_DINO_MODE.get()) && Objects.requireNonNull(EntityHelper.getAssignableAbility(event.getEntityLiving(), PowerRangerAbilities.SUPER_DINO_MODE.get())).getCurrentTick(event.getEntityLiving()) < 40;
            boolean flashKick = EntityHelper.checkAbilityActive(event.getEntityLiving(), PowerRangerAbilities.FLASH_KICK.get()) && LegendsDamageSource.isPhysical(event.getSource());

            // The flute, dagger and parry handlers run before the cancel decision and only for
            // players. The flute handler gets the whole event, while the others get only the
            // player.
            if (dragonFlute) {
                if (event.getEntityLiving() instanceof Player player) {
                    DragonFluteAbility dragonFluteAbility = EntityHelper.getAssignableAbility(player, PowerRangerAbilities.DRAGON_FLUTE.get());
                    if (dragonFluteAbility != null) {
                        dragonFluteAbility.onAttackedAttempt(event);
                    }
                }
            }

            if (dragonDaggerCounter) {
                if (event.getEntityLiving() instanceof Player player) {
                    // The dagger counter calls the dagger only if it is the item in the m_21205_
                    // hand. Otherwise the counter still cancels the attack without calling the
                    // item.
                    if (player.m_21205_().m_41720_() instanceof DragonDaggerMMItem dragonDaggerMMItem) {
                        dragonDaggerMMItem.onAttackAttempt(player);
                    }
                }
            }

            if (parry) {
                if (event.getEntityLiving() instanceof Player player) {
                    ParryEffectAbility parryEffectAbility = EntityHelper.getAbility(player, PowerRangerAbilities.PARRY_EFFECT.get());
                    if (parryEffectAbility != null) {
                        parryEffectAbility.onAttackAttempt(player);
                    }
                }
            }

            // OR-ing in isCanceled keeps a cancellation set earlier by another listener or by the
            // flute handler. Any single true flag cancels the attack.
            event.setCanceled(event.isCanceled() || frontKick || dragonFlute || dragonDaggerCounter || dragonShieldClass || repeatedKicks || parry || tigerFury || invincible || dragoTempest || dragoKick || superDragoSkewer || superDinoMode || flashKick);
        }
    }
}
