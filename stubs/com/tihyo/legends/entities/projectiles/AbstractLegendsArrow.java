// Stand-in for Legends' AbstractLegendsArrow: the arrow base Legends projectiles build on, with a shooter-and-position constructor.
package com.tihyo.legends.entities.projectiles;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public abstract class AbstractLegendsArrow extends AbstractArrow {
    protected AbstractLegendsArrow(EntityType<? extends AbstractLegendsArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractLegendsArrow(EntityType<? extends AbstractLegendsArrow> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);
    }

    protected AbstractLegendsArrow(EntityType<? extends AbstractLegendsArrow> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /** Starts at the given position, fired by the shooter. */
    protected AbstractLegendsArrow(EntityType<? extends AbstractLegendsArrow> type, double x, double y, double z, LivingEntity shooter, Level level) {
        super(type, x, y, z, level);
        m_5602_(shooter);
    }

    /** What a hit does to the living target after the damage (the arrow's own after-hit effects). */
    public void doPostHurtEffects(LivingEntity target) {
        m_7761_(target);
    }

    public void setInGround(boolean inGround) {
        this.inGround = inGround;
    }
}
