/*
 * Resource keys for every damage type that PowerRangersDamageSource can pick, all in the
 * powerrangers namespace. Each key is chosen by one branch there and resolved through the level's
 * damage type registry. So an entry with the same namespace and path must exist in that registry,
 * or the lookup has nothing to find.
 */
package org.galnetor.powerrangers.data.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class PowerRangersDamageTypes {

    /**
     * Putty patroller has a single type; its factory returns it for every flag combination.
     */
    public static final ResourceKey<DamageType> PUTTY_PATROLLER = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "putty_patroller")
    );

    /**
     * Power sword has a base key and an AOE key, but no projectile key.
     */
    public static final ResourceKey<DamageType> POWER_SWORD = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_sword")
    );

    public static final ResourceKey<DamageType> POWER_SWORD_AOE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_sword_aoe")
    );

    /**
     * Dragon dagger, saba sword and power lance each have base, AOE and projectile keys, and the
     * projectile key wins when both flags are set.
     */
    public static final ResourceKey<DamageType> DRAGON_DAGGER = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "dragon_dagger")
    );

    public static final ResourceKey<DamageType> DRAGON_DAGGER_AOE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "dragon_dagger_aoe")
    );

    /**
     * Used with the target as the direct entity and the attacker as the cause, unlike the base and
     * AOE keys.
     */
    public static final ResourceKey<DamageType> DRAGON_DAGGER_PROJECTILE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "dragon_dagger_projectile")
    );

    public static final ResourceKey<DamageType> SABA_SWORD = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "saba_sword")
    );

    public static final ResourceKey<DamageType> SABA_SWORD_PROJECTILE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "saba_sword_projectile")
    );

    public static final ResourceKey<DamageType> SABA_SWORD_AOE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "saba_sword_aoe")
    );

    public static final ResourceKey<DamageType> POWER_LANCE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_lance")
    );

    public static final ResourceKey<DamageType> POWER_LANCE_PROJECTILE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_lance_projectile")
    );

    public static final ResourceKey<DamageType> POWER_LANCE_AOE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_lance_aoe")
    );

    /**
     * Power axe and drago sword each have only base and projectile keys, so an AOE hit with them
     * resolves to the base key.
     */
    public static final ResourceKey<DamageType> POWER_AXE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_axe")
    );

    public static final ResourceKey<DamageType> POWER_AXE_PROJECTILE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_axe_projectile")
    );

    public static final ResourceKey<DamageType> DRAGO_SWORD = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "drago_sword")
    );

    /**
     * Renaming any path here also changes the m_19385_ part of the death message key built in
     * AttributedDamageSource only if the registry entry changes with it, so keep the two in step.
     */
    public static final ResourceKey<DamageType> DRAGO_SWORD_PROJECTILE = ResourceKey.m_135785_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "drago_sword_projectile")
    );
}
