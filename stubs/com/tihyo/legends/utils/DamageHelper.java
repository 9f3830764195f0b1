// Stand-in for Legends' DamageHelper: knocking a target away from an attacker.
package com.tihyo.legends.utils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageHelper {
    /** Pushes the target away from the attacker with the given strength (knockback resistance applies). */
    public static void knockback(LivingEntity target, Entity attacker, float strength) {
        double dx = attacker.m_20185_() - target.m_20185_();
        double dz = attacker.m_20189_() - target.m_20189_();
        if (dx * dx + dz * dz < 1.0E-4D) {
            float yaw = attacker.m_146908_() * ((float) Math.PI / 180F);
            dx = Math.sin(yaw);
            dz = -Math.cos(yaw);
        }
        target.m_147240_(strength, dx, dz);
    }
}
