// Stand-in for Minecraft's NearestAttackableTargetGoal: every few ticks picks the nearest attackable entity of a type in follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        // mustReach is dropped in this stub; Minecraft passes it on so that a candidate must be
        // reachable by a path.
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval;
        this.m_7021_(EnumSet.of(Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26883_(this.m_7623_()).m_26888_(selector);
        if (!mustSee) this.f_26051_.m_148355_();
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_21187_().nextInt(f_26049_) != 0) return false;
        this.m_26073_();
        return f_26050_ != null;
    }

    protected AABB m_7255_(double distance) {
        return f_26135_.m_20191_().m_82377_(distance, 4.0D, distance);
    }

    protected void m_26073_() {
        TargetingConditions conditions = f_26051_.m_26883_(this.m_7623_());
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (T candidate : f_26135_.f_19853_.m_6443_(f_26048_, this.m_7255_(this.m_7623_()), e -> true)) {
            if (!this.m_26150_(candidate, conditions)) continue;
            double d = candidate.m_20275_(f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_());
            if (d < bestDist) {
                bestDist = d;
                best = candidate;
            }
        }
        this.f_26050_ = best;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
    }
}
