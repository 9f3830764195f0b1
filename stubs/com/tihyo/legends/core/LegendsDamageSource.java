// Stand-in for Legends' damage sources: damage of a kind (bludgeoning, piercing, slashing, shock, laser, light, suffocation), with the direct and causing entity, and the kind checks.
package com.tihyo.legends.core;

import java.util.Locale;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LegendsDamageSource extends DamageSource {
    public enum Kind { BLUDGEONING, PIERCING, SLASHING, SHOCK, LASER, LIGHT, SUFFOCATION, BLEEDING }

    private final Kind kind;
    private final boolean aoe;

    /** The first entity is the one the damage comes through, the second the one that caused it. */
    protected LegendsDamageSource(Kind kind, Entity direct, Entity cause, boolean projectile, boolean aoe) {
        super(kind.name().toLowerCase(Locale.ROOT), direct, cause);
        this.kind = kind;
        this.aoe = aoe;
        if (projectile) m_19366_();
    }

    // The duration argument is the hit's stun time on the client; it does not change the damage.
    public static DamageSource causeBludgeoningDamage(Entity source, LivingEntity attacker, int duration, boolean projectile, boolean aoe) {
        return new LegendsDamageSource(Kind.BLUDGEONING, source, attacker, projectile, aoe);
    }

    public static DamageSource causePiercingDamage(Entity source, LivingEntity attacker, int duration, boolean projectile, boolean aoe) {
        return new LegendsDamageSource(Kind.PIERCING, source, attacker, projectile, aoe);
    }

    public static DamageSource causeSlashingDamage(Entity source, LivingEntity attacker, int duration, boolean projectile, boolean aoe) {
        return new LegendsDamageSource(Kind.SLASHING, source, attacker, projectile, aoe);
    }

    public static DamageSource causeShockDamage(Entity source, LivingEntity attacker, int duration, boolean projectile, boolean aoe) {
        return new LegendsDamageSource(Kind.SHOCK, source, attacker, projectile, aoe);
    }

    public static DamageSource causeLaserDamage(Entity source, LivingEntity attacker, int duration, boolean projectile, boolean aoe) {
        return new LegendsDamageSource(Kind.LASER, source, attacker, projectile, aoe);
    }

    public static DamageSource causeLightDamage(Entity source, LivingEntity attacker, int duration, boolean projectile, boolean aoe) {
        return new LegendsDamageSource(Kind.LIGHT, source, attacker, projectile, aoe);
    }

    public static DamageSource suffocation(Level level, Entity source, Entity attacker, int duration, boolean projectile, boolean aoe) {
        return new LegendsDamageSource(Kind.SUFFOCATION, source, attacker, projectile, aoe);
    }

    /** Blood loss: goes through armor, comes from no one. */
    public static DamageSource bleeding() {
        return new LegendsDamageSource(Kind.BLEEDING, null, null, false, false).m_19380_();
    }

    /** Bodily blows: Legends' bludgeoning, piercing and slashing damage, and plain melee attacks. */
    public static boolean isPhysical(DamageSource source) {
        if (source instanceof LegendsDamageSource legends) return legends.kind == Kind.BLUDGEONING || legends.kind == Kind.PIERCING || legends.kind == Kind.SLASHING;
        return source.m_19385_().equals("player") || source.m_19385_().equals("mob");
    }

    public static boolean isAOE(DamageSource source) {
        return source instanceof LegendsDamageSource legends && legends.aoe;
    }

    /** Legends' piercing damage and arrows. */
    public static boolean isPiercing(DamageSource source) {
        if (source instanceof LegendsDamageSource legends) return legends.kind == Kind.PIERCING;
        return source.m_19385_().equals("arrow");
    }
}
