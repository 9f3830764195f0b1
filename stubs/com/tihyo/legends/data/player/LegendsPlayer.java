// Stand-in for Legends' player data: per-entity ability states, key slots, granted passives, mana and stamina, animation and status counters.
package com.tihyo.legends.data.player;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.LegendsAnimation;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class LegendsPlayer implements ILegendsPlayer {
    public static final float DEFAULT_MAX = 100.0F;

    /** One ability's state for this entity. */
    public static class AbilityState {
        public boolean active, started;
        public int currentTick, prevTick, maxTicks, cost, cooldown;
        public float damage, range;
        public double distance;
    }

    /** A key slot: one ability, or two that the slot swaps between. */
    public static class Slot {
        public final LegendsAssignableAbility first, second;
        public boolean swapped;

        Slot(LegendsAssignableAbility first, LegendsAssignableAbility second) {
            this.first = first;
            this.second = second;
        }

        public LegendsAssignableAbility selected() {
            return swapped && second != null ? second : first;
        }
    }

    private final Map<LegendsAssignableAbility, AbilityState> states = new LinkedHashMap<>();
    private final Map<Integer, Slot> slots = new TreeMap<>();
    private final Map<MobEffect, int[]> passives = new LinkedHashMap<>();
    private final Map<EquipmentSlot, Item> worn = new EnumMap<>(EquipmentSlot.class);
    private LegendsSuit wornSuit;
    private float mana = DEFAULT_MAX, stamina = DEFAULT_MAX, maxMana = DEFAULT_MAX, maxStamina = DEFAULT_MAX;
    private int attackTime, bleedingTicks, ticks;
    private boolean flightMode;
    private LegendsAnimation animation, lastAnimation;
    private int animationTick;

    public AbilityState state(LegendsAssignableAbility ability) {
        return states.computeIfAbsent(ability, a -> new AbilityState());
    }

    public Map<LegendsAssignableAbility, AbilityState> getStates() { return states; }

    // ---- slots ----
    public void setSlot(int slot, LegendsAssignableAbility first, LegendsAssignableAbility second) {
        Slot old = slots.get(slot);
        Slot now = new Slot(first, second);
        if (old != null && old.first == first && old.second == second) now.swapped = old.swapped;
        slots.put(slot, now);
    }

    public Slot getSlot(int slot) { return slots.get(slot); }

    public void clearSlots() { slots.clear(); }

    /** The ability the key of this slot currently fires, or null. */
    public LegendsAssignableAbility getAbility(int slot) {
        Slot s = slots.get(slot);
        return s == null ? null : s.selected();
    }

    /** Every ability held in a slot, both halves of a swappable pair included. */
    public List<LegendsAssignableAbility> slotAbilities() {
        List<LegendsAssignableAbility> list = new ArrayList<>();
        for (Slot s : slots.values()) {
            if (s.first != null && !list.contains(s.first)) list.add(s.first);
            if (s.second != null && !list.contains(s.second)) list.add(s.second);
        }
        return list;
    }

    // ---- passives granted at a level, refreshed each tick they are granted ----
    public void grantPassive(MobEffect passive, int level) { passives.put(passive, new int[]{level, ticks}); }

    /** Removes and returns the passives not granted again during the current tick. */
    public List<MobEffect> takeLapsedPassives() {
        List<MobEffect> lapsed = new ArrayList<>();
        passives.entrySet().removeIf(e -> {
            if (e.getValue()[1] == ticks) return false;
            lapsed.add(e.getKey());
            return true;
        });
        return lapsed;
    }

    public int nextTick() { return ++ticks; }

    // ---- resources ----
    public float getMana() { return mana; }
    public float getMaxMana() { return maxMana; }
    public float getStamina() { return stamina; }
    public float getMaxStamina() { return maxStamina; }

    public void setMaxima(float maxMana, float maxStamina) {
        this.maxMana = maxMana;
        this.maxStamina = maxStamina;
        this.mana = Math.min(mana, maxMana);
        this.stamina = Math.min(stamina, maxStamina);
    }

    public float getResource(AbilityCategory category) { return category.usesStamina() ? stamina : mana; }

    /** Spends from the category's resource, never below zero. */
    public void spend(AbilityCategory category, float amount) {
        if (category.usesStamina()) stamina = Math.max(0.0F, stamina - amount);
        else mana = Math.max(0.0F, mana - amount);
    }

    public void regenerate(float amount) {
        mana = Math.min(maxMana, mana + amount);
        stamina = Math.min(maxStamina, stamina + amount);
    }

    // ---- what is worn ----
    /** Records the item now in an armor slot and returns the one seen there last tick. */
    public Item wear(EquipmentSlot slot, Item item) { return worn.put(slot, item); }
    public LegendsSuit getWornSuit() { return wornSuit; }
    public void setWornSuit(LegendsSuit suit) { this.wornSuit = suit; }

    // ---- combat and status ----
    @Override public int getAttackTime() { return attackTime; }
    public void setAttackTime(int attackTime) { this.attackTime = attackTime; }
    @Override public boolean isInFlightMode() { return flightMode; }
    @Override public void setFlightMode(boolean flightMode) { this.flightMode = flightMode; }
    public int getBleedingTicks() { return bleedingTicks; }
    public void setBleedingTicks(int bleedingTicks) { this.bleedingTicks = bleedingTicks; }

    // ---- animation ----
    public LegendsAnimation getAnimation() { return animation; }
    public LegendsAnimation getLastAnimation() { return lastAnimation; }
    public int getAnimationTick() { return animationTick; }

    public void playAnimation(LegendsAnimation animation) {
        this.animation = animation;
        this.lastAnimation = animation;
        this.animationTick = 0;
    }

    public void stopAnimation() {
        this.animation = null;
        this.animationTick = 0;
    }

    /** Advances the playing animation; one with a length ends when it has run that many ticks. */
    public void tickAnimation() {
        if (animation == null) return;
        animationTick++;
        if (animation.getLength() > 0 && animationTick >= animation.getLength()) stopAnimation();
    }

    // ---- saving ----
    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("mana", mana);
        tag.m_128350_("stamina", stamina);
        tag.m_128350_("maxMana", maxMana);
        tag.m_128350_("maxStamina", maxStamina);
        tag.m_128405_("attackTime", attackTime);
        tag.m_128405_("bleeding", bleedingTicks);
        tag.m_128379_("flight", flightMode);
        CompoundTag slotTag = new CompoundTag();
        slots.forEach((i, s) -> {
            CompoundTag t = new CompoundTag();
            if (s.first != null) t.m_128359_("first", id(s.first));
            if (s.second != null) t.m_128359_("second", id(s.second));
            t.m_128379_("swapped", s.swapped);
            slotTag.m_128365_(Integer.toString(i), t);
        });
        tag.m_128365_("slots", slotTag);
        CompoundTag stateTag = new CompoundTag();
        states.forEach((a, s) -> {
            CompoundTag t = new CompoundTag();
            t.m_128379_("active", s.active);
            t.m_128379_("started", s.started);
            t.m_128405_("tick", s.currentTick);
            t.m_128405_("max", s.maxTicks);
            t.m_128405_("cost", s.cost);
            t.m_128405_("cooldown", s.cooldown);
            t.m_128350_("damage", s.damage);
            t.m_128350_("range", s.range);
            stateTag.m_128365_(id(a), t);
        });
        tag.m_128365_("states", stateTag);
        CompoundTag passiveTag = new CompoundTag();
        passives.forEach((p, v) -> passiveTag.m_128405_(id(p), v[0]));
        tag.m_128365_("passives", passiveTag);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        mana = tag.m_128457_("mana");
        stamina = tag.m_128457_("stamina");
        maxMana = tag.m_128457_("maxMana");
        maxStamina = tag.m_128457_("maxStamina");
        attackTime = tag.m_128451_("attackTime");
        bleedingTicks = tag.m_128451_("bleeding");
        flightMode = tag.m_128471_("flight");
        slots.clear();
        CompoundTag slotTag = tag.m_128469_("slots");
        for (String key : slotTag.m_128431_()) {
            CompoundTag t = slotTag.m_128469_(key);
            Slot s = new Slot((LegendsAssignableAbility) effect(t.m_128461_("first")), (LegendsAssignableAbility) effect(t.m_128461_("second")));
            s.swapped = t.m_128471_("swapped");
            slots.put(Integer.parseInt(key), s);
        }
        states.clear();
        CompoundTag stateTag = tag.m_128469_("states");
        for (String key : stateTag.m_128431_()) {
            if (!(effect(key) instanceof LegendsAssignableAbility ability)) continue;
            CompoundTag t = stateTag.m_128469_(key);
            AbilityState s = state(ability);
            s.active = t.m_128471_("active");
            s.started = t.m_128471_("started");
            s.currentTick = s.prevTick = t.m_128451_("tick");
            s.maxTicks = t.m_128451_("max");
            s.cost = t.m_128451_("cost");
            s.cooldown = t.m_128451_("cooldown");
            s.damage = t.m_128457_("damage");
            s.range = t.m_128457_("range");
        }
        passives.clear();
        CompoundTag passiveTag = tag.m_128469_("passives");
        for (String key : passiveTag.m_128431_()) {
            MobEffect effect = effect(key);
            if (effect instanceof LegendsAbility) passives.put(effect, new int[]{passiveTag.m_128451_(key), ticks});
        }
    }

    private static String id(MobEffect effect) {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        return key == null ? "" : key.toString();
    }

    private static MobEffect effect(String id) {
        return id.isEmpty() ? null : ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
    }
}
