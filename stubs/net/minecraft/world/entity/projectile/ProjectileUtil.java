// Stand-in for Minecraft's ProjectileUtil: the block-then-entity hit along a projectile's next step.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    public static HitResult m_37294_(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.m_20184_();
        Level level = projectile.f_19853_;
        Vec3 from = projectile.m_20182_();
        Vec3 to = from.m_82549_(motion);
        HitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        HitResult entityHit = m_37304_(level, projectile, from, to, projectile.m_20191_().m_82369_(motion).m_82400_(1.0D), filter);
        return entityHit != null ? entityHit : hit;
    }

    /** The entity whose box (grown by 0.3) the segment enters first, among those the filter accepts. */
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity found = null;
        for (Entity e : level.m_6249_(projectile, area, filter)) {
            Optional<Vec3> at = e.m_20191_().m_82400_(0.3D).m_82371_(from, to);
            if (at.isPresent()) {
                double d = from.m_82557_(at.get());
                if (d < best) {
                    best = d;
                    found = e;
                }
            }
        }
        return found == null ? null : new EntityHitResult(found);
    }

    public static void m_37284_(Entity entity, float factor) {
        Vec3 v = entity.m_20184_();
        if (v.m_82556_() == 0.0D) return;
        float yaw = (float) (Math.atan2(v.f_82481_, v.f_82479_) * (180F / Math.PI)) + 90.0F;
        float pitch = (float) (Math.atan2(v.m_165924_(), v.f_82480_) * (180F / Math.PI)) - 90.0F;
        // The blend starts from the entity's current rotation and leaves its previous-tick
        // rotation untouched, unlike Minecraft, which wraps and blends from the previous-tick
        // rotation and updates it.
        float xRot = entity.m_146909_(), yRot = entity.m_146908_();
        while (pitch - xRot < -180.0F) xRot -= 360.0F;
        while (pitch - xRot >= 180.0F) xRot += 360.0F;
        while (yaw - yRot < -180.0F) yRot -= 360.0F;
        while (yaw - yRot >= 180.0F) yRot += 360.0F;
        entity.m_146926_(xRot + (pitch - xRot) * factor);
        entity.m_146922_(yRot + (yaw - yRot) * factor);
    }
}
