// Stand-in for Minecraft's Explosion: hurts and pushes entities around a point, and breaks blocks
// unless told not to.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }

    /** Works out the blocks to break and damages and pushes the entities in reach. */
    public void m_46061_() {
        Vec3 center = new Vec3(x, y, z);
        if (blockInteraction != BlockInteraction.NONE) {
            int r = Mth.m_14143_(radius);
            for (BlockPos p : BlockPos.m_121940_(new BlockPos(x - r, y - r, z - r), new BlockPos(x + r, y + r, z + r))) {
                if (Vec3.m_82512_(p).m_82554_(center) <= radius && !level.m_8055_(p).m_60795_() && level.m_8055_(p).m_60734_() != Blocks.f_50752_) {
                    toBlow.add(p);
                }
            }
        }
        double reach = radius * 2.0;
        AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        LivingEntity cause = source instanceof LivingEntity l ? l : null;
        for (Entity e : level.m_6249_(source, area, e -> true)) {
            double dist = Math.sqrt(e.m_20275_(x, y, z)) / reach;
            if (dist > 1.0) continue;
            // Pushed away from the centre towards the entity's eyes.
            Vec3 push = new Vec3(e.m_20185_(), e.m_20188_(), e.m_20189_()).m_82546_(center);
            if (push.m_82553_() < 1.0E-4) continue;
            double seen = level.m_45547_(new ClipContext(center, e.m_20182_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e)).m_6662_() == HitResult.Type.MISS ? 1.0 : 0.0;
            double impact = (1.0 - dist) * seen;
            if (impact <= 0) continue;
            e.m_6469_(DamageSource.m_19373_(cause), (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)));
            e.m_20256_(e.m_20184_().m_82549_(push.m_82541_().m_82490_(impact)));
        }
    }

    /** Breaks the blocks found by {@link #m_46061_()}. */
    public void m_46075_(boolean spawnParticles) {
        for (BlockPos p : toBlow) level.m_7471_(p, false);
    }

    public enum BlockInteraction { NONE, BREAK, DESTROY }
}
