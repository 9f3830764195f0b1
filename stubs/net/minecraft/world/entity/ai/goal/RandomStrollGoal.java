// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;
    protected int f_25730_;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.f_25725_ = mob;
        this.f_25729_ = speedModifier;
        this.f_25730_ = 120;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (f_25725_.m_20160_() || f_25725_.m_5448_() != null) return false;
        if (f_25725_.m_21187_().nextInt(f_25730_) != 0) return false;
        this.wanted = this.m_7037_();
        return wanted != null;
    }

    protected Vec3 m_7037_() {
        double angle = Math.PI * 2 * f_25725_.m_21187_().nextDouble();
        double dist = 1.0 + f_25725_.m_21187_().nextDouble() * 9.0;
        // Picks any point 1 to 10 blocks away at the same height, with no terrain check, unlike
        // Minecraft's random-position lookup.
        return f_25725_.m_20182_().m_82520_(Math.cos(angle) * dist, 0.0, Math.sin(angle) * dist);
    }

    @Override
    public boolean m_8045_() {
        return !f_25725_.m_21573_().m_26571_() && !f_25725_.m_20160_();
    }

    @Override
    public void m_8056_() {
        f_25725_.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, f_25729_);
    }

    @Override
    public void m_8041_() {
        f_25725_.m_21573_().m_26573_();
    }
}
