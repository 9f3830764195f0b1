// Stand-in for Minecraft's ClipContext: a ray from one point to another and what it may hit.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }
    public Entity entity() { return entity; }

    /** Whether the ray stops at this cell's block or fluid. */
    public boolean stopsAt(BlockState state) {
        boolean blockHit = switch (block) {
            case COLLIDER -> state.m_60767_().m_76334_();
            case OUTLINE, VISUAL -> !state.m_60795_() && !state.m_60767_().m_76332_();
        };
        boolean fluidHit = fluid != Fluid.NONE && !state.m_60819_().m_76178_();
        return blockHit || fluidHit;
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
