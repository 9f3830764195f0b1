// Stand-in for Legends' LegendsAbility: an ability is a MobEffect with the hooks the Legends engine calls for every entity that has it.
package com.tihyo.legends.abilities;

import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.RenderPlayerHandEvent;
import com.tihyo.legends.client.events.SetupAnimationEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class LegendsAbility extends MobEffect {
    private final String abilityID;

    public LegendsAbility(String abilityID, MobEffectCategory category) {
        super(category, 0xFFFFFF);
        this.abilityID = abilityID;
    }

    public String getAbilityID() {
        return abilityID;
    }

    public AbilityCategory getCategoryType() {
        return AbilityCategory.PASSIVE;
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(m_19482_().getString()));
        return list;
    }

    public String getAbbreviatedName() {
        return m_19482_().getString();
    }

    public boolean shouldRenderIcon() {
        return true;
    }

    /** Every living tick of an entity that has this ability. */
    public void update(LivingEvent.LivingUpdateEvent event) {}

    public void onHurt(LivingHurtEvent event) {}

    public void onAttackedAttempt(LivingAttackEvent event) {}

    public void onPlayerAttack(AttackEntityEvent event) {}

    public void onJump(LivingEvent.LivingJumpEvent event) {}

    public void onFall(LivingFallEvent event) {}

    /** A player starts tracking an entity that has this ability. */
    public void startTracking(PlayerEvent.StartTracking event, LivingEntity target) {}

    // Client render hooks, called by the engine for each frame: nothing draws here, the abilities add to them.
    public void renderHand(RenderHandEvent event, Player player) {}

    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {}

    public void renderPlayerHandPost(RenderPlayerHandEvent.Post event) {}

    public void setupAnimation(SetupAnimationEvent event) {}

    @Override
    public String toString() {
        return abilityID;
    }
}
