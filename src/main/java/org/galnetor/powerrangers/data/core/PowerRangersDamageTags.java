/*
 * Tag keys in the damage type registry, one per weapon, under the powerrangers namespace. Each key
 * only names a tag; which damage types belong to it comes from tag data, not from this class.
 */
package org.galnetor.powerrangers.data.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class PowerRangersDamageTags {

    /**
     * Unlike PowerRangersDamageTypes, there are no separate _aoe or _projectile tags. A single
     * check against one of these keys can therefore cover every variant of a weapon, as long as
     * the tag data lists them.
     */
    public static final TagKey<DamageType> PUTTY_PATROLLER = TagKey.m_203882_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "putty_patroller_tag")
    );

    /**
     * Paths end in "_tag", so they differ from the paths of the matching damage type keys.
     */
    public static final TagKey<DamageType> POWER_SWORD = TagKey.m_203882_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_sword_tag")
    );

    public static final TagKey<DamageType> DRAGON_DAGGER = TagKey.m_203882_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "dragon_dagger_tag")
    );

    public static final TagKey<DamageType> SABA_SWORD = TagKey.m_203882_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "saba_sword_tag")
    );

    public static final TagKey<DamageType> POWER_LANCE = TagKey.m_203882_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_lance_tag")
    );

    public static final TagKey<DamageType> POWER_AXE = TagKey.m_203882_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "power_axe_tag")
    );

    public static final TagKey<DamageType> DRAGO_SWORD = TagKey.m_203882_(
            Registries.f_268580_,
            ResourceLocation.fromNamespaceAndPath("powerrangers", "drago_sword_tag")
    );
}
