/*
 * Adds hand-to-hand combat moves to a player who holds this passive: random stun and disorient
 * procs when attacking, and parry or disarm when right-clicking a living entity. onPlayerAttack
 * overrides the parent's attack hook, and the constructor puts onRightClickEntity on the Forge
 * event bus. Both check player.m_21023_(this), then read and write per-player cooldowns through
 * the PowerRangersPlayerProvider capability. The m_6386_, m_6385_ and startTracking overrides send
 * mob-effect packets to clients tracking the entity. getDescription builds the text lines that
 * list the moves.
 */
package org.galnetor.powerrangers.abilities.passives;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsGameRules;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.game.ClientboundRemoveMobEffectPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.data.player.IPowerRangersPlayer;
import org.galnetor.powerrangers.data.player.PowerRangersPlayerProvider;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class CombatantPassiveAbility extends LegendsPassiveAbility
{
    /**
     * Each instance adds its own onRightClickEntity listener, which then runs for every player
     * from construction onward. The m_21023_ check inside the handler limits it to players who
     * hold this passive.
     */
    public CombatantPassiveAbility(String id, MobEffectCategory category) {
        super(id, category);
        MinecraftForge.EVENT_BUS.addListener(this::onRightClickEntity);
    }

    /**
     * Builds a new list on each call: the display name, the category, a blank spacer line, then
     * one line per move, with the ChatFormatting codes joined in as plain strings.
     */
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "You focus on Hand to Hand combat, giving you access to new types of attacks."));
        list.add(new TextComponent(ChatFormatting.DARK_PURPLE + "Disarming Attack:" + ChatFormatting.GRAY + "Shift + Right Click on your target, If the opponent has a Weapon, you will disarm them. 10 Second Cooldown"));
        list.add(new TextComponent(ChatFormatting.DARK_PURPLE + "Parry:" + ChatFormatting.GRAY + " Right Click the Target With nothing in your hand and If the opponent attacks, you block and counter the attack. 5 Second Cooldown"));
        list.add(new TextComponent(ChatFormatting.DARK_PURPLE + "Stun Attack:" + ChatFormatting.GRAY + " 5% your punch will stun them and chance to apply the flash effect for them. 20 Second Cooldown"));
        list.add(new TextComponent(ChatFormatting.DARK_PURPLE + "Disorient Blow:" + ChatFormatting.GRAY + " 10% your punches apply the Dazed Effect. 15 Second Cooldown"));
        return list;
    }

    public double getRange(LivingEntity livingEntity) {
        // Always 3, whatever entity is passed; the argument is not read.
        return 3;
    }

    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap attributeMap, int i) {
        super.m_6386_(livingEntity, attributeMap, i);
        // Runs after the parent's handling and tells every client tracking the entity to drop the
        // COMBATANT_PASSIVE effect, keyed by the entity id from m_142049_.
        PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundRemoveMobEffectPacket(livingEntity.m_142049_(), PowerRangerAbilities.COMBATANT_PASSIVE.get()));
    }

    @Override
    public void m_6385_(LivingEntity livingEntity, AttributeMap attributeMap, int i) {
        super.m_6385_(livingEntity, attributeMap, i);
        // Trackers get a newly built instance with duration 1200 and amplifier i, not the entity's
        // own instance, so the client copy carries that fixed duration.
        PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundUpdateMobEffectPacket(livingEntity.m_142049_(), new MobEffectInstance(this, 1200, i, false, false, false)));
    }

    @Override
    public void startTracking(PlayerEvent.StartTracking event, LivingEntity livingEntity) {
        super.startTracking(event, livingEntity);
        // Only entities that pass EntityHelper.hasAbility get a packet. It carries the entity's
        // current COMBATANT_PASSIVE instance from m_21221_ and goes to all trackers of the entity,
        // not only the one named in the event.
        if (EntityHelper.hasAbility(livingEntity, this))
        {
            PacketDistributor.TRACKING_ENTITY.with(() -> livingEntity).send(new ClientboundUpdateMobEffectPacket(livingEntity.m_142049_(), livingEntity.m_21221_().get(PowerRangerAbilities.COMBATANT_PASSIVE.get())));
        }
    }

    public boolean shouldRenderIcon() {
        return false;
    }

    @Override
    public void onPlayerAttack(AttackEntityEvent event)
    {
        super.onPlayerAttack(event);

        Player player = event.getPlayer();

        // Both procs need this passive via m_21023_ and a LivingEntity target. If the capability
        // is missing, the whole block does nothing.
        if (player.m_21023_(this) && event.getTarget() instanceof LivingEntity livingEntity)
        {
            player.getCapability(PowerRangersPlayerProvider.CAPABILITY).ifPresent(iPowerRangersPlayer ->
            {
                IPowerRangersPlayer iEntityPlayer = iPowerRangersPlayer;

                // Needs a five percent roll, a stun cooldown of zero, and both the m_21205_ and
                // m_21206_ stacks passing m_41619_. The two rolls are independent, so with both
                // cooldowns at zero a single hit triggers both moves about 0.05 × 0.1 = 0.5% of
                // the time.
                if (Math.random() < 0.05 && iEntityPlayer.getStunAttackCooldown() == 0 && player.m_21205_().m_41619_() && player.m_21206_().m_41619_())
                {
                    // Stun attack
                    if (!livingEntity.f_19853_.f_46443_)
                    {
                        // The effects are added only when f_46443_ is false on the target's level.
                        // The sounds, the message and the cooldown below run in either case.
                        LegendsAbilities.addEffect(livingEntity, PowerRangerAbilities.FLASH_EFFECT.get(), 20, 80);
                        LegendsAbilities.addEffect(livingEntity, MobEffects.f_19597_, 40, 5);

                    }
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1, 1);
                    LegendsSounds.playSoundAtEntity(player, SoundEvents.f_12313_, 1, 1);
                    player.m_5661_(new TextComponent("Stunned " + livingEntity.m_7755_().getString()), true);

                    // A stun cannot fire again until getStunAttackCooldown reads 0, whatever the
                    // roll gives.
                    iEntityPlayer.setStunAttackCooldown(400);

                }

                // Checked after the stun block and only against its own cooldown, so a stun on
                // this hit does not stop the ten percent disorient roll.
                if (Math.random() < 0.1 && iEntityPlayer.getDisorientCooldown() == 0 && player.m_21205_().m_41619_() && player.m_21206_().m_41619_())
                {
                    // Disorient blow
                    if (!livingEntity.f_19853_.f_46443_)
                    {
                        LegendsAbilities.addEffect(livingEntity, PowerRangerAbilities.DAZED_EFFECT.get(), 60, 80);

                    }
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1, 1);
                    LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.KICKS, 1, 1);
                    player.m_5661_(new TextComponent("Disoriented " + livingEntity.m_7755_().getString()), true);

                    // Stored in the disorient cooldown, kept apart from the stun's 400.
                    iEntityPlayer.setDisorientCooldown(300);

                }
            });
        }
    }
    @SubscribeEvent
    public void onRightClickEntity(PlayerInteractEvent.EntityInteract event)
    {
        Player player = event.getPlayer();
        Entity enemy = event.getTarget();

        // Same gate as the attack hook: the clicking player must have this passive and the clicked
        // entity must be living.
        if (player.m_21023_(this) && enemy instanceof LivingEntity livingEntity)
        {
                player.getCapability(PowerRangersPlayerProvider.CAPABILITY).ifPresent(iPowerRangersPlayer -> {

                    IPowerRangersPlayer iEntityPlayer = iPowerRangersPlayer;

                    // Villagers can't be parried
                    if (!(livingEntity instanceof Villager))
                    {
                        // Parry needs a parry cooldown of zero, m_6047_ false, and both hand
                        // stacks passing m_41619_. Villagers skip this whole parry block but still
                        // reach the disarm checks below.
                        if (iEntityPlayer.getParryCooldown() == 0 && !player.m_6047_() && player.m_21205_().m_41619_() && player.m_21206_().m_41619_())
                        {
                            // Parry
                            if (!player.f_19853_.f_46443_)
                            {
                                // PARRY_EFFECT goes on the clicking player, not on the target, and
                                // only when f_46443_ is false.
                                LegendsAbilities.addEffect(player, PowerRangerAbilities.PARRY_EFFECT.get(), 20, 1);

                            }

                            // The pose plays whichever way the f_46443_ check went.
                            AnimationHelper.playAnimation(player, PowerRangersAnimations.PARRY_POSE);

                            // For example, a click with parry ready sets 120. A later click while
                            // the value is above zero falls to the branch below and only reports
                            // the time left through BookOfLegends.getTimeConverstion.
                            iEntityPlayer.setParryCooldown(120);
                            player.m_5661_(new TextComponent("Parry"), true);

                        } else if (iEntityPlayer.getParryCooldown() > 0 && player.m_21205_().m_41619_() && player.m_21206_().m_41619_())
                        {
                            // Show cooldown left
                            player.m_5661_(new TextComponent("Parry Cooldown: " + BookOfLegends.getTimeConverstion(iEntityPlayer.getParryCooldown())), true);
                        }
                    }


                    // Player targets take this branch so the game rule can be checked first.
                    // Disarm needs a disarm cooldown of zero, m_6047_ on the clicker, and a target
                    // main-hand stack that fails m_41619_. Other living targets, villagers
                    // included, go to the next branch, which does not check the game rule.
                    if (livingEntity instanceof Player otherPlayer && iEntityPlayer.getDisarmCooldown() == 0 && player.m_6047_() && !livingEntity.m_21205_().m_41619_())
                    {
                        // Disarming other players can be turned off by a game rule
                        if (LegendsGameRules.isEnabled(player.f_19853_, LegendsGameRules.disableDisarmingAttacks))
                        {
                            // Leaves only the ifPresent lambda. No sound, swing, cooldown or
                            // message follows, so the disarm cooldown stays at zero.
                            return;
                        }
                        if (!player.f_19853_.f_46443_)
                        {
                            // Steal item from hand
                            ItemStack stolenItem = livingEntity.m_21205_().m_41777_();
                            // The copy is cut to one item so that exactly one moves. A target
                            // holding 16 of an item keeps 15 once m_36356_ accepts the copy; if it
                            // does not, the target's stack stays as it was.
                            stolenItem.m_41764_(1);
                            if (player.m_36356_(stolenItem))
                                livingEntity.m_21205_().m_41774_(1);
                        }

                        LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1, 1);
                        LegendsSounds.playSoundAtEntity(player, SoundEvents.f_11672_, 1, 1);

                        player.m_6674_(InteractionHand.MAIN_HAND);

                        // The cooldown and message are set whether or not m_36356_ accepted the
                        // item.
                        iEntityPlayer.setDisarmCooldown(200);
                        player.m_5661_(new TextComponent("Disarmed " + otherPlayer.m_7755_().getString()), true);


                    } else if (iEntityPlayer.getDisarmCooldown() == 0 && player.m_6047_() && !livingEntity.m_21205_().m_41619_())
                    {
                        // Perform disarm attack
                        if (!player.f_19853_.f_46443_)
                        {
                            // Steal item from hand
                            ItemStack stolenItem = livingEntity.m_21205_().m_41777_();
                            // Same one-item move as for player targets.
                            stolenItem.m_41764_(1);
                            if (player.m_36356_(stolenItem))
                                livingEntity.m_21205_().m_41774_(1);
                        }

                        LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1, 1);
                        LegendsSounds.playSoundAtEntity(player, SoundEvents.f_11672_, 1, 1);

                        player.m_6674_(InteractionHand.MAIN_HAND);

                        // Only non-player targets get this animation; the player-target branch has
                        // none.
                        AnimationHelper.playAnimation(player, LegendsAnimations.SONICPUNCH_RIGHT);

                        iEntityPlayer.setDisarmCooldown(200);
                        player.m_5661_(new TextComponent("Disarmed " + livingEntity.m_7755_().getString()), true);

                    } else if (iEntityPlayer.getDisarmCooldown() > 0 && player.m_6047_() && !livingEntity.m_21205_().m_41619_())
                    {
                        // Show cooldown left
                        player.m_5661_(new TextComponent("Disarm Cooldown: " + BookOfLegends.getTimeConverstion(iEntityPlayer.getDisarmCooldown())), true);

                    }

                });
        }

    }
}
