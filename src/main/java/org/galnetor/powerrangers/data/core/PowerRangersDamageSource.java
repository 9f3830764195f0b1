/*
 * Maps each weapon and attack mode to a damage type key from PowerRangersDamageTypes and wraps it
 * in an AttributedDamageSource. Every public method takes the same six parameters, and only
 * isProjectile and isAOE choose the key. Where a weapon has both variants, the projectile check
 * comes first, so a call with both flags set gives the projectile type. Projectile sources pass
 * target as the direct entity and attacker as the cause. All other sources use attacker for both.
 */
package org.galnetor.powerrangers.data.core;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PowerRangersDamageSource {

    /**
     * Resolves the key to a holder through the level's registry access for the damage type
     * registry, then uses attacker as both the direct and the causing entity.
     */
    private static DamageSource source(Level level, ResourceKey<DamageType> type, Entity attacker) {
        Holder<DamageType> damageType = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(type);
        return new AttributedDamageSource(damageType, attacker, attacker);
    }

    /**
     * Same lookup as above, but the direct entity and the cause are kept separate. Only the
     * projectile branches below use this overload.
     */
    private static DamageSource source(Level level, ResourceKey<DamageType> type, Entity direct, Entity cause) {
        Holder<DamageType> damageType = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(type);
        return new AttributedDamageSource(damageType, direct, cause);
    }

    /**
     * Gives the PUTTY_PATROLLER source whatever the flags are.
     */
    public static DamageSource puttyPatroller(Level level, Entity target, Entity attacker, int duration, boolean isProjectile, boolean isAOE) {
        return source(level, PowerRangersDamageTypes.PUTTY_PATROLLER, attacker);
    }

    /**
     * Power sword has no projectile branch: isProjectile = true with isAOE = false still gives
     * POWER_SWORD.
     */
    public static DamageSource powerSword(Level level, Entity target, Entity attacker, int duration, boolean isProjectile, boolean isAOE) {
        if (isAOE) {
            return source(level, PowerRangersDamageTypes.POWER_SWORD_AOE, attacker);
        }
        return source(level, PowerRangersDamageTypes.POWER_SWORD, attacker);
    }

    /**
     * Trace: isProjectile = true and isAOE = true gives DRAGON_DAGGER_PROJECTILE, with target as
     * the direct entity and attacker as the cause. isProjectile = false and isAOE = true gives
     * DRAGON_DAGGER_AOE.
     */
    public static DamageSource dragonDagger(Level level, Entity target, Entity attacker, int duration, boolean isProjectile, boolean isAOE) {
        if (isProjectile) {
            return source(level, PowerRangersDamageTypes.DRAGON_DAGGER_PROJECTILE, target, attacker);
        }
        if (isAOE) {
            return source(level, PowerRangersDamageTypes.DRAGON_DAGGER_AOE, attacker);
        }
        return source(level, PowerRangersDamageTypes.DRAGON_DAGGER, attacker);
    }

    public static DamageSource sabaSword(Level level, Entity target, Entity attacker, int duration, boolean isProjectile, boolean isAOE) {
        if (isProjectile) {
            return source(level, PowerRangersDamageTypes.SABA_SWORD_PROJECTILE, target, attacker);
        }
        if (isAOE) {
            return source(level, PowerRangersDamageTypes.SABA_SWORD_AOE, attacker);
        }
        return source(level, PowerRangersDamageTypes.SABA_SWORD, attacker);
    }

    public static DamageSource powerLance(Level level, Entity target, Entity attacker, int duration, boolean isProjectile, boolean isAOE) {
        if (isProjectile) {
            return source(level, PowerRangersDamageTypes.POWER_LANCE_PROJECTILE, target, attacker);
        }
        if (isAOE) {
            return source(level, PowerRangersDamageTypes.POWER_LANCE_AOE, attacker);
        }
        return source(level, PowerRangersDamageTypes.POWER_LANCE, attacker);
    }

    /**
     * Power axe has no AOE key, so isAOE alone falls through to POWER_AXE.
     */
    public static DamageSource powerAxe(Level level, Entity target, Entity attacker, int duration, boolean isProjectile, boolean isAOE) {
        if (isProjectile) {
            return source(level, PowerRangersDamageTypes.POWER_AXE_PROJECTILE, target, attacker);
        }
        return source(level, PowerRangersDamageTypes.POWER_AXE, attacker);
    }

    /**
     * Like powerAxe, only the projectile flag changes the result.
     */
    public static DamageSource dragoSword(Level level, Entity target, Entity attacker, int duration, boolean isProjectile, boolean isAOE) {
        if (isProjectile) {
            return source(level, PowerRangersDamageTypes.DRAGO_SWORD_PROJECTILE, target, attacker);
        }
        return source(level, PowerRangersDamageTypes.DRAGO_SWORD, attacker);
    }
}
