// Stand-in for Minecraft's LookAtPlayerGoal: now and then turns the head to the nearest entity of a type.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    protected Entity f_25513_;
    protected final float f_25514_;
    protected final float f_25515_;
    protected final Class<? extends LivingEntity> f_25516_;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.f_25512_ = mob;
        this.f_25516_ = lookAtType;
        this.f_25514_ = lookDistance;
        this.f_25515_ = 0.02F;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (f_25512_.m_21187_().nextFloat() >= f_25515_) return false;
        if (f_25512_.m_5448_() != null) {
            f_25513_ = f_25512_.m_5448_();
        } else {
            // Minecraft also screens candidates with targeting conditions; here any live entity of
            // the type counts.
            f_25513_ = f_25512_.f_19853_.m_6443_(f_25516_, f_25512_.m_20191_().m_82377_(f_25514_, 3.0D, f_25514_),
                            e -> e != f_25512_ && e.m_6084_())
                    .stream().min(Comparator.comparingDouble(f_25512_::m_20280_)).orElse(null);
        }
        return f_25513_ != null;
    }

    @Override
    public boolean m_8045_() {
        return f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= (double) (f_25514_ * f_25514_) && lookTime > 0;
    }

    @Override
    public void m_8056_() {
        this.lookTime = 40 + f_25512_.m_21187_().nextInt(40);
    }

    @Override
    public void m_8041_() {
        this.f_25513_ = null;
    }

    @Override
    public void m_8037_() {
        if (f_25513_.m_6084_()) {
            double dx = f_25513_.m_20185_() - f_25512_.m_20185_();
            double dz = f_25513_.m_20189_() - f_25512_.m_20189_();
            // Only head yaw is set, at once; Minecraft aims through the look control at the
            // target's eyes, pitch included.
            f_25512_.m_5616_((float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F);
        }
        --this.lookTime;
    }
}
