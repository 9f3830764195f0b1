// Stand-in for Legends' LegendsAssignableAbility: an ability put in a key slot, whose per-entity state (window, ticks, cost, damage, range, cooldown) lives in the entity's Legends data.
package com.tihyo.legends.abilities.assignable;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LegendsAssignableAbility extends LegendsAbility {
    private final AbilityCategory categoryType;
    private final AbilityType type;
    private final int defaultCost;

    public LegendsAssignableAbility(String name, MobEffectCategory category, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        super(name, category);
        this.categoryType = categoryType;
        this.type = type;
        this.defaultCost = defaultCost;
    }

    @Override
    public AbilityCategory getCategoryType() { return categoryType; }

    public AbilityType getType() { return type; }

    public int getDefaultCost() { return defaultCost; }

    /** The key for this ability's slot was pressed. */
    public void onActivate(Player player, Map<Integer, Boolean> keyStates) {}

    /** Each tick of an active window, after update. */
    public void execute(LivingEntity entity) {}

    /** Ends the window; the cooldown started by setAbility keeps running. */
    public void resetTicks(LivingEntity entity, boolean playSounds) {
        LegendsPlayer.AbilityState state = state(entity);
        boolean wasActive = state.active;
        state.active = false;
        state.currentTick = 0;
        state.prevTick = 0;
        state.maxTicks = 0;
        state.distance = 0;
        if (wasActive && playSounds) LegendsSounds.playSoundAtEntity(entity, getEndSound(entity), 1.0F, 1.0F);
    }

    public boolean isActive(LivingEntity entity) { return state(entity).active; }

    public int getCurrentTick(LivingEntity entity) { return state(entity).currentTick; }

    public int getPrevTick(LivingEntity entity) { return state(entity).prevTick; }

    public int getMaxTicks(LivingEntity entity) { return state(entity).maxTicks; }

    public int getCooldown(LivingEntity entity) { return state(entity).cooldown; }

    public float getDamage(LivingEntity entity) { return state(entity).damage; }

    public void setDamage(LivingEntity entity, float damage, boolean sync) { state(entity).damage = damage; }

    public double getRange(LivingEntity entity) { return state(entity).range; }

    /** How far the ability currently reaches (beams grow toward their range). */
    public double getDistance(LivingEntity entity) { return state(entity).distance; }

    public void setDistance(LivingEntity entity, double distance, boolean sync) { state(entity).distance = distance; }

    /** The cost charged when the window started, or the default cost before any use. */
    public int getAttributeCost(LivingEntity entity) {
        LegendsPlayer.AbilityState state = state(entity);
        return state.started ? state.cost : defaultCost;
    }

    /** Whether a toggle drains its cost each second while on. */
    public boolean isDrainingAttribute(LivingEntity entity) { return true; }

    public SoundEvent getCastSound(LivingEntity entity) { return null; }

    public SoundEvent getEndSound(LivingEntity entity) { return null; }

    public SoundEvent getLoopSound(LivingEntity entity) { return null; }

    public boolean canPlayLoopSound(LivingEntity entity) { return false; }

    /** Fade of the ability's visuals between ticks. */
    public float getAlpha(LivingEntity entity, float partialTicks) {
        LegendsPlayer.AbilityState state = state(entity);
        if (!state.active || state.maxTicks <= 0) return 0.0F;
        float tick = state.prevTick + (state.currentTick - state.prevTick) * partialTicks;
        return Math.max(0.0F, Math.min(1.0F, 1.0F - tick / state.maxTicks));
    }

    private LegendsPlayer.AbilityState state(LivingEntity entity) {
        return LegendsPlayerProvider.get(entity).state(this);
    }
}
