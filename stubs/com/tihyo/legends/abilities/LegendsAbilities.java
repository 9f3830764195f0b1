// Stand-in for Legends' LegendsAbilities: Legends' own abilities, and the calls that assign, start, grant and clear abilities on an entity.
package com.tihyo.legends.abilities;

import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.abilities.assignable.LegendsKickAbility;
import com.tihyo.legends.abilities.assignable.RollAbility;
import com.tihyo.legends.abilities.passives.AttributePassiveAbility;
import com.tihyo.legends.abilities.passives.DamageReductionPassiveAbility;
import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LegendsAbilities {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "legendsmod");

    /** Duration given to a suit-granted passive; it is removed as soon as the suit stops granting it. */
    public static final int PASSIVE_DURATION = 1_000_000;

    // Stats a character is granted at a level.
    /** Max health 400 + 5 per level (level 14 gives 470, level 19 gives 495, as the dossiers list). */
    public static final RegistryObject<LegendsPassiveAbility> HEALTH = EFFECTS.register("health", () -> new AttributePassiveAbility("health", Attributes.f_22276_, "9d3a3b1e-6a43-4a57-9ef2-0a7c2f1e4a01", AttributeModifier.Operation.ADDITION, level -> 400.0 + 5.0 * level, true));
    /** +1 melee damage per level. */
    public static final RegistryObject<LegendsPassiveAbility> STRENGTH = EFFECTS.register("strength", () -> new AttributePassiveAbility("strength", Attributes.f_22281_, "9d3a3b1e-6a43-4a57-9ef2-0a7c2f1e4a02", AttributeModifier.Operation.ADDITION, level -> level, false));
    /** +5% movement speed per level. */
    public static final RegistryObject<LegendsPassiveAbility> SPEED = EFFECTS.register("speed", () -> new AttributePassiveAbility("speed", Attributes.f_22279_, "9d3a3b1e-6a43-4a57-9ef2-0a7c2f1e4a03", AttributeModifier.Operation.MULTIPLY_TOTAL, level -> 0.05 * level, false));
    /** Falls count one block shorter per level. */
    public static final RegistryObject<LegendsPassiveAbility> ACROBATICS = EFFECTS.register("acrobatics", () -> new LegendsPassiveAbility("acrobatics", MobEffectCategory.BENEFICIAL) {
        @Override
        public void onFall(LivingFallEvent event) {
            MobEffectInstance instance = event.getEntityLiving().m_21124_(this);
            if (instance != null) event.setDistance(Math.max(0.0F, event.getDistance() - instance.m_19564_()));
        }
    });
    /** 5% less damage per level, at most 60%. */
    public static final RegistryObject<LegendsPassiveAbility> FORTITUDE = EFFECTS.register("fortitude", () -> new DamageReductionPassiveAbility("fortitude", source -> !source.m_19376_(), 0.05F, 0.6F));
    /** 15% less piercing damage per level, at most 90%. */
    public static final RegistryObject<LegendsPassiveAbility> PIERCING_RESISTANCE = EFFECTS.register("piercing_resistance", () -> new DamageReductionPassiveAbility("piercing_resistance", LegendsDamageSource::isPiercing, 0.15F, 0.9F));
    /** Half of fire damage (flames, burning, lava) per level. */
    public static final RegistryObject<LegendsPassiveAbility> FIRE_RESISTANCE = EFFECTS.register("fire_resistance", () -> new DamageReductionPassiveAbility("fire_resistance", source -> Set.of("inFire", "onFire", "lava", "hotFloor").contains(source.m_19385_()), 0.5F, 1.0F));
    /** No harm from drowning or starving. */
    public static final RegistryObject<LegendsPassiveAbility> SELF_SUSTENANCE = EFFECTS.register("self_sustenance", () -> new DamageReductionPassiveAbility("self_sustenance", source -> source.m_19385_().equals("drown") || source.m_19385_().equals("starve"), 1.0F, 1.0F));
    /** Shrugs off nausea weaker than its level. */
    public static final RegistryObject<LegendsPassiveAbility> MENTAL_DEFENSE = EFFECTS.register("mental_defense", () -> new LegendsPassiveAbility("mental_defense", MobEffectCategory.BENEFICIAL) {
        @Override
        public void update(LivingEvent.LivingUpdateEvent event) {
            LivingEntity entity = event.getEntityLiving();
            MobEffectInstance own = entity.m_21124_(this);
            MobEffectInstance nausea = entity.m_21124_(MobEffects.f_19604_);
            if (own != null && nausea != null && nausea.m_19564_() < own.m_19564_()) entity.m_21195_(MobEffects.f_19604_);
        }
    });
    // The resource pools, listed in dossiers.
    public static final RegistryObject<LegendsPassiveAbility> MANA = EFFECTS.register("mana", () -> new LegendsPassiveAbility("mana", MobEffectCategory.BENEFICIAL));
    public static final RegistryObject<LegendsPassiveAbility> STAMINA = EFFECTS.register("stamina", () -> new LegendsPassiveAbility("stamina", MobEffectCategory.BENEFICIAL));

    // Status effects.
    /** No jumping or flying. */
    public static final RegistryObject<LegendsPassiveAbility> GROUNDED = EFFECTS.register("grounded", () -> new LegendsPassiveAbility("grounded", MobEffectCategory.HARMFUL) {
        @Override
        public void onJump(LivingEvent.LivingJumpEvent event) {
            LivingEntity entity = event.getEntityLiving();
            Vec3 motion = entity.m_20184_();
            entity.m_20334_(motion.f_82479_, Math.min(0.0, motion.f_82480_), motion.f_82481_);
        }

        @Override
        public void update(LivingEvent.LivingUpdateEvent event) {
            LegendsPlayerProvider.get(event.getEntityLiving()).setFlightMode(false);
        }
    });
    /** Knocked down: cannot walk. */
    public static final RegistryObject<LegendsPassiveAbility> PRONE = EFFECTS.register("prone", () -> new AttributePassiveAbility("prone", Attributes.f_22279_, "9d3a3b1e-6a43-4a57-9ef2-0a7c2f1e4a04", AttributeModifier.Operation.MULTIPLY_TOTAL, level -> -1.0, false));
    /** Reeling: cannot walk or use abilities. */
    public static final RegistryObject<LegendsPassiveAbility> STAGGERED = EFFECTS.register("staggered", () -> new AttributePassiveAbility("staggered", Attributes.f_22279_, "9d3a3b1e-6a43-4a57-9ef2-0a7c2f1e4a05", AttributeModifier.Operation.MULTIPLY_TOTAL, level -> -1.0, false));

    // Legends' own assignable abilities.
    public static final RegistryObject<LegendsAssignableAbility> ROLL = EFFECTS.register("roll", () -> new RollAbility("roll"));
    public static final RegistryObject<LegendsAssignableAbility> FLYING_SPIN_KICK = EFFECTS.register("flying_spin_kick", () -> new LegendsKickAbility("flying_spin_kick", true));
    public static final RegistryObject<LegendsAssignableAbility> SWEEP_KICK = EFFECTS.register("sweep_kick", () -> new LegendsKickAbility("sweep_kick", false));
    /** Takes the helmet off while on. */
    public static final RegistryObject<LegendsAssignableAbility> TOGGLE_HELMET = EFFECTS.register("toggle_helmet", () -> new LegendsAssignableAbility("toggle_helmet", MobEffectCategory.NEUTRAL, AbilityCategory.ARMOR, AbilityType.TOGGLEABLE, 0) {
        @Override
        public void onActivate(Player player, Map<Integer, Boolean> keyStates) {
            setAbility(player, this, Short.MAX_VALUE, 0, 0, 20, 0);
        }

        @Override
        public boolean isDrainingAttribute(LivingEntity entity) {
            return false;
        }
    });

    /**
     * Starts the ability's window: charges the cost from its category's resource, stores damage and
     * range, starts the cooldown (counted from now) and plays the cast sound. Called again while the
     * window is open, a toggle is switched off (its cooldown set to the given value) and a timed
     * ability starts over.
     */
    public static void setAbility(LivingEntity entity, LegendsAssignableAbility ability, int duration, int cost, float damage, int cooldown, float range) {
        LegendsPlayer data = LegendsPlayerProvider.get(entity);
        LegendsPlayer.AbilityState state = data.state(ability);
        if (state.active && ability.getType() == AbilityType.TOGGLEABLE) {
            ability.resetTicks(entity, true);
            state.cooldown = cooldown;
            return;
        }
        data.spend(ability.getCategoryType(), cost);
        state.active = true;
        state.started = true;
        state.currentTick = 0;
        state.prevTick = 0;
        state.maxTicks = duration;
        state.cost = cost;
        state.damage = damage;
        state.range = range;
        state.cooldown = cooldown;
        LegendsSounds.playSoundAtEntity(entity, ability.getCastSound(entity), 1.0F, 1.0F);
    }

    public static void addAbility(Player player, LegendsAssignableAbility ability, int slot) {
        addAbility(player, ability, slot, true);
    }

    /** Puts the ability in the key slot; with overwrite false an occupied slot keeps what it has. */
    public static void addAbility(Player player, LegendsAssignableAbility ability, int slot, boolean overwrite) {
        LegendsPlayer data = LegendsPlayerProvider.get(player);
        if (overwrite || data.getSlot(slot) == null) data.setSlot(slot, ability, null);
    }

    /** Puts two abilities in one key slot; the slot fires the first until it is swapped. */
    public static void addSwappableAbility(Player player, LegendsAssignableAbility first, LegendsAssignableAbility second, int slot) {
        LegendsPlayerProvider.get(player).setSlot(slot, first, second);
    }

    /** Grants a passive at a level for this tick; it lapses once nothing grants it in a tick. */
    public static void addPassive(LivingEntity entity, MobEffect passive, int level) {
        LegendsPlayerProvider.get(entity).grantPassive(passive, level);
        MobEffectInstance current = entity.m_21124_(passive);
        if (current != null && current.m_19564_() == level) return;
        if (current != null) entity.m_21195_(passive);
        entity.m_7292_(new MobEffectInstance(passive, PASSIVE_DURATION, level, false, false, false));
    }

    /** Applies an effect; an entity using an ability that keeps it standing is not knocked prone. */
    public static void addEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        if (effect == PRONE.get()) {
            for (LegendsAssignableAbility ability : getActiveAssignableAbilities(entity).values()) {
                if (ability instanceof IDontProne && ability.isActive(entity)) return;
            }
        }
        entity.m_7292_(new MobEffectInstance(effect, duration, amplifier));
    }

    /** Empties the entity's key slots. */
    public static void clearAbilities(LivingEntity entity) {
        LegendsPlayerProvider.get(entity).clearSlots();
    }

    /** Interrupts every ability the entity has running. */
    public static void resetAbilities(LivingEntity entity) {
        for (LegendsAssignableAbility ability : getActiveAssignableAbilities(entity).values()) {
            if (ability.isActive(entity)) ability.resetTicks(entity, true);
        }
    }

    /** Every ability the entity has: its slotted abilities, running windows and ability effects, by id. */
    public static Map<String, LegendsAbility> getActiveAbilities(LivingEntity entity) {
        Map<String, LegendsAbility> map = new LinkedHashMap<>();
        for (LegendsAbility ability : abilitiesOf(entity)) map.put(ability.getAbilityID(), ability);
        return map;
    }

    /** The assignable abilities the entity has (slotted or running), by id. */
    public static Map<String, LegendsAssignableAbility> getActiveAssignableAbilities(LivingEntity entity) {
        Map<String, LegendsAssignableAbility> map = new LinkedHashMap<>();
        for (LegendsAbility ability : abilitiesOf(entity)) {
            if (ability instanceof LegendsAssignableAbility assignable) map.put(ability.getAbilityID(), assignable);
        }
        return map;
    }

    public static LegendsAbility getAbilityFromID(LivingEntity entity, String id) {
        return getActiveAbilities(entity).get(id);
    }

    /** Slotted abilities, abilities with an open window, then ability effects on the entity. */
    public static List<LegendsAbility> abilitiesOf(LivingEntity entity) {
        LegendsPlayer data = LegendsPlayerProvider.get(entity);
        List<LegendsAbility> list = new ArrayList<>(data.slotAbilities());
        data.getStates().forEach((ability, state) -> {
            if (state.active && !list.contains(ability)) list.add(ability);
        });
        for (MobEffect effect : new ArrayList<>(entity.m_21221_().keySet())) {
            if (effect instanceof LegendsAbility ability && !list.contains(ability)) list.add(ability);
        }
        return list;
    }
}
