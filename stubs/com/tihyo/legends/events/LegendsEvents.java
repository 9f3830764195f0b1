// Stand-in for Legends' engine: attaches the Legends data to living entities, runs each living tick (suits, passives, ability updates, windows, cooldowns, resources, bleeding, animation) and hands the Forge events, render events included, to the abilities' hooks.
package com.tihyo.legends.events;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.RenderPlayerHandEvent;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LegendsEvents {
    /** Ticks a melee attack keeps the attacker "attacking". */
    public static final int ATTACK_WINDOW = 20;
    /** Mana and stamina come back one point per this many ticks. */
    public static final int REGEN_INTERVAL = 10;
    /** Toggles drain their cost once per this many ticks; bleeding hurts as often. */
    public static final int DRAIN_INTERVAL = 20;

    @SubscribeEvent
    public static void attachData(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(new ResourceLocation("legendsmod", "legends_player"), new LegendsPlayerProvider());
        }
    }

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        LegendsPlayer data = LegendsPlayerProvider.get(entity);
        int tick = data.nextTick();
        if (entity instanceof Player player) updateSuit(player, data);
        for (MobEffect lapsed : data.takeLapsedPassives()) entity.m_21195_(lapsed);

        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(entity)) ability.update(event);

        for (Map.Entry<LegendsAssignableAbility, LegendsPlayer.AbilityState> entry : new ArrayList<>(data.getStates().entrySet())) {
            LegendsAssignableAbility ability = entry.getKey();
            LegendsPlayer.AbilityState state = entry.getValue();
            if (state.active) ability.execute(entity);
            if (state.active && ability.canPlayLoopSound(entity)) LegendsSounds.playSoundAtEntity(entity, ability.getLoopSound(entity), 1.0F, 1.0F);
            if (state.active && ability.getType() == AbilityType.TOGGLEABLE && state.cost > 0 && tick % DRAIN_INTERVAL == 0 && ability.isDrainingAttribute(entity)) {
                if (data.getResource(ability.getCategoryType()) < state.cost) ability.resetTicks(entity, true);
                else data.spend(ability.getCategoryType(), state.cost);
            }
            if (state.active) {
                state.prevTick = state.currentTick;
                state.currentTick++;
                if (state.currentTick >= state.maxTicks) ability.resetTicks(entity, true);
            }
            if (state.cooldown > 0) state.cooldown--;
        }

        if (data.getAttackTime() > 0) data.setAttackTime(data.getAttackTime() - 1);
        if (tick % REGEN_INTERVAL == 0) data.regenerate(1.0F);
        if (data.getBleedingTicks() > 0) {
            if (data.getBleedingTicks() % DRAIN_INTERVAL == 0) entity.m_6469_(LegendsDamageSource.bleeding(), 1.0F);
            data.setBleedingTicks(data.getBleedingTicks() - 1);
        }
        data.tickAnimation();
    }

    /** A piece put on calls the suit's onEquip; each worn piece calls onUpdate every tick; taking the suit off empties the slots. */
    private static void updateSuit(Player player, LegendsPlayer data) {
        for (EquipmentSlot slot : LegendsSuit.ARMOR_SLOTS) {
            Item item = player.m_6844_(slot).m_41720_();
            Item before = data.wear(slot, item);
            if (item instanceof LegendsArmorItem armor) {
                if (before != item) armor.getSuit().onEquip(player, slot);
                armor.getSuit().onUpdate(player, slot);
            }
        }
        LegendsSuit suit = LegendsSuit.getSuit(player);
        if (data.getWornSuit() != null && suit != data.getWornSuit()) {
            LegendsAbilities.resetAbilities(player);
            LegendsAbilities.clearAbilities(player);
        }
        if (suit == null) data.setMaxima(LegendsPlayer.DEFAULT_MAX, LegendsPlayer.DEFAULT_MAX);
        data.setWornSuit(suit);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(event.getEntityLiving())) ability.onHurt(event);
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(event.getEntityLiving())) ability.onAttackedAttempt(event);
    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        LegendsPlayerProvider.get(event.getPlayer()).setAttackTime(ATTACK_WINDOW);
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(event.getPlayer())) ability.onPlayerAttack(event);
    }

    @SubscribeEvent
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(event.getEntityLiving())) ability.onJump(event);
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(event.getEntityLiving())) ability.onFall(event);
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(player)) ability.renderHand(event, player);
    }

    @SubscribeEvent
    public static void onRenderArmorLayer(RenderLayerEvent.Armor.Post event) {
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(event.getLivingEntity())) ability.renderArmorLayerPost(event);
    }

    @SubscribeEvent
    public static void onRenderPlayerHand(RenderPlayerHandEvent.Post event) {
        for (LegendsAbility ability : LegendsAbilities.abilitiesOf(event.getPlayer())) ability.renderPlayerHandPost(event);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof LivingEntity target) {
            for (LegendsAbility ability : LegendsAbilities.abilitiesOf(target)) ability.startTracking(event, target);
        }
    }
}
