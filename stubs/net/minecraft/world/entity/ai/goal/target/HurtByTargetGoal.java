// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob, optionally alerting others of its kind.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        int ts = f_26135_.m_21213_();
        LivingEntity attacker = f_26135_.m_21188_();
        if (ts == timestamp || attacker == null) return false;
        for (Class<?> cls : toIgnoreDamage) {
            if (cls.isAssignableFrom(attacker.getClass())) return false;
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        // The classes passed in are ignored here; Minecraft's goal keeps them and does not alert
        // mobs of those types.
        this.alertSameType = true;
        return this;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        this.f_26137_ = f_26135_.m_5448_();
        this.timestamp = f_26135_.m_21213_();
        if (alertSameType) this.alertOthers();
    }

    private void alertOthers() {
        double range = this.m_7623_();
        for (Mob other : f_26135_.f_19853_.m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(range, 10.0D, range), e -> true)) {
            if (other != f_26135_ && other.m_5448_() == null && !other.m_7307_(f_26135_.m_21188_())) {
                other.m_6710_(f_26135_.m_21188_());
            }
        }
    }
}
