// Stand-in for Minecraft's Explosion: hurts and pushes entities around a point. The mod's explosions
// all leave blocks standing (BlockInteraction.NONE), so none are broken.
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    /** Damages and pushes the entities in reach. */
    public void m_46061_() {
        Vec3 center = new Vec3(x, y, z);
        double reach = radius * 2.0;
        AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        LivingEntity cause = source instanceof LivingEntity l ? l : null;
        for (Entity e : level.m_6249_(source, area, e -> true)) {
            double dist = Math.sqrt(e.m_20275_(x, y, z)) / reach;
            if (dist > 1.0) continue;
            // Pushed away from the centre towards the entity's eyes.
            Vec3 push = new Vec3(e.m_20185_(), e.m_20188_(), e.m_20189_()).m_82546_(center);
            if (push.m_82553_() < 1.0E-4) continue;
            // Exposure is one ray to the entity's position, 1 when clear and 0 when blocked;
            // Minecraft samples a grid of rays over the entity's box to get a fraction.
            double seen = level.m_45547_(new ClipContext(center, e.m_20182_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e)).m_6662_() == HitResult.Type.MISS ? 1.0 : 0.0;
            double impact = (1.0 - dist) * seen;
            if (impact <= 0) continue;
            e.m_6469_(DamageSource.m_19373_(cause), (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)));
            e.m_20256_(e.m_20184_().m_82549_(push.m_82541_().m_82490_(impact)));
        }
    }

    public enum BlockInteraction { NONE }
}
