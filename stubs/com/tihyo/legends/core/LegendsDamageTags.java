// Stand-in for Legends' damage type tags.
package com.tihyo.legends.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class LegendsDamageTags {
    public static final TagKey<DamageType> PHYSICAL = tag("physical");
    public static final TagKey<DamageType> AOE = tag("aoe");
    public static final TagKey<DamageType> PROJECTILE = tag("projectile");
    public static final TagKey<DamageType> BLUDGEONING = tag("bludgeoning");
    public static final TagKey<DamageType> PIERCING = tag("piercing");
    public static final TagKey<DamageType> SLASHING = tag("slashing");
    public static final TagKey<DamageType> SHOCK = tag("shock");
    public static final TagKey<DamageType> LIGHT = tag("light");

    private static TagKey<DamageType> tag(String name) {
        return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("legendsmod", name));
    }
}
