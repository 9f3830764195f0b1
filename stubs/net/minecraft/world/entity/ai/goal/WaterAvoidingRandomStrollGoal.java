// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll that does not pick spots in water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    protected Vec3 m_7037_() {
        Vec3 pos = super.m_7037_();
        BlockPos at = new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        return f_25725_.f_19853_.m_6425_(at).m_76178_() ? pos : null;
    }
}
