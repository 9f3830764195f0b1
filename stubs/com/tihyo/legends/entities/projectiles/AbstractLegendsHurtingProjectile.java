// Stand-in for Legends' AbstractLegendsHurtingProjectile: the accelerating projectile base, whose burning is decided by shouldBurn.
package com.tihyo.legends.entities.projectiles;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;

public abstract class AbstractLegendsHurtingProjectile extends AbstractHurtingProjectile {
    protected AbstractLegendsHurtingProjectile(EntityType<? extends AbstractLegendsHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractLegendsHurtingProjectile(EntityType<? extends AbstractLegendsHurtingProjectile> type, double x, double y, double z, double accelX, double accelY, double accelZ, Level level) {
        super(type, x, y, z, accelX, accelY, accelZ, level);
    }

    @Override
    protected boolean m_5931_() {
        return shouldBurn();
    }

    protected boolean shouldBurn() {
        return true;
    }
}
