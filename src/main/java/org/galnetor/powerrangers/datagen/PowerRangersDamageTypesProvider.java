/*
 * Defines the mod's damage types for a datapack registry. makeProviders hooks bootstrap into a
 * RegistrySetBuilder for Registries.f_268580_, and bootstrap registers one DamageType per key
 * through two register overloads. Every type uses exhaustion 0.1F, DamageEffects.HURT and
 * DamageScaling.NEVER. Variant keys reuse the message id of their base weapon.
 */
package org.galnetor.powerrangers.datagen;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

import org.galnetor.powerrangers.data.core.PowerRangersDamageTypes;

public class PowerRangersDamageTypesProvider {

    /**
     * This only attaches the bootstrap callback to the builder; the DamageType objects are created
     * when the builder runs it, which happens once PowerRangersDataGenerators builds its lookup
     * from that builder.
     */
    public static void makeProviders(RegistrySetBuilder builder) {
        builder.m_254916_(Registries.f_268580_, PowerRangersDamageTypesProvider::bootstrap);
    }

    public static void bootstrap(BootstapContext<DamageType> context) {

        register(context, PowerRangersDamageTypes.PUTTY_PATROLLER, 0.1F, DamageEffects.HURT);

        register(context, PowerRangersDamageTypes.POWER_SWORD, 0.1F, DamageEffects.HURT);
        // The five-argument overload receives the base key's path string as msgId, so
        // POWER_SWORD_AOE and POWER_SWORD yield DamageType objects with the same message id but
        // distinct registry keys.
        register(context, PowerRangersDamageTypes.POWER_SWORD_AOE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.POWER_SWORD.m_135782_().m_135815_());
        register(context, PowerRangersDamageTypes.DRAGON_DAGGER, 0.1F, DamageEffects.HURT);
        register(context, PowerRangersDamageTypes.DRAGON_DAGGER_AOE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.DRAGON_DAGGER.m_135782_().m_135815_());
        register(context, PowerRangersDamageTypes.DRAGON_DAGGER_PROJECTILE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.DRAGON_DAGGER.m_135782_().m_135815_());
        register(context, PowerRangersDamageTypes.SABA_SWORD, 0.1F, DamageEffects.HURT);
        register(context, PowerRangersDamageTypes.SABA_SWORD_PROJECTILE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.SABA_SWORD.m_135782_().m_135815_());
        register(context, PowerRangersDamageTypes.SABA_SWORD_AOE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.SABA_SWORD.m_135782_().m_135815_());
        register(context, PowerRangersDamageTypes.POWER_LANCE, 0.1F, DamageEffects.HURT);
        register(context, PowerRangersDamageTypes.POWER_LANCE_PROJECTILE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.POWER_LANCE.m_135782_().m_135815_());
        register(context, PowerRangersDamageTypes.POWER_LANCE_AOE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.POWER_LANCE.m_135782_().m_135815_());

        register(context, PowerRangersDamageTypes.POWER_AXE, 0.1F, DamageEffects.HURT);
        register(context, PowerRangersDamageTypes.POWER_AXE_PROJECTILE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.POWER_AXE.m_135782_().m_135815_());

        register(context, PowerRangersDamageTypes.DRAGO_SWORD, 0.1F, DamageEffects.HURT);
        register(context, PowerRangersDamageTypes.DRAGO_SWORD_PROJECTILE, 0.1F, DamageEffects.HURT, PowerRangersDamageTypes.DRAGO_SWORD.m_135782_().m_135815_());
    }

    /**
     * Used for the variant keys: msgId is taken as given, which lets several keys share one id.
     */
    private static void register(BootstapContext<DamageType> context, ResourceKey<DamageType> resourceKey, float exhaustion, DamageEffects damageEffect, String msgId) {
        context.m_255272_(resourceKey, new DamageType(msgId, DamageScaling.NEVER, exhaustion, damageEffect));
    }

    /**
     * Base types derive msgId from their own key through m_135782_().m_135815_(). Every variant
     * call applies the same expression to its base key, so in this bootstrap a base and its
     * variants always end up with matching ids.
     */
    private static void register(BootstapContext<DamageType> context, ResourceKey<DamageType> resourceKey, float exhaustion, DamageEffects damageEffect) {
        context.m_255272_(resourceKey, new DamageType(resourceKey.m_135782_().m_135815_(), DamageScaling.NEVER, exhaustion, damageEffect));
    }

}
