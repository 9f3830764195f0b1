// Stand-in for Minecraft's PathNavigation: steers the mob straight toward a destination or an entity until it arrives.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
    }

    /**
     * Always returns true and records a straight-line goal; Minecraft's navigation builds a path
     * first and returns false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        if (entity == null) return false;
        this.targetEntity = entity;
        this.targetPos = null;
        this.speedModifier = speed;
        return true;
    }

    public boolean m_26571_() {
        return targetPos == null && targetEntity == null;
    }

    public void m_26573_() {
        this.targetPos = null;
        this.targetEntity = null;
        f_26494_.f_20902_ = 0.0F;
    }

    /**
     * Steers straight at the goal with no path following, unlike Minecraft.
     */
    public void m_7638_() {
        if (m_26571_()) return;
        if (targetEntity != null && !targetEntity.m_6084_()) {
            m_26573_();
            return;
        }
        Vec3 dest = targetEntity != null ? targetEntity.m_20182_() : targetPos;
        double dx = dest.f_82479_ - f_26494_.m_20185_();
        double dz = dest.f_82481_ - f_26494_.m_20189_();
        double arrive = Math.max(1.0D, f_26494_.m_20205_());
        if (dx * dx + dz * dz < arrive * arrive) {
            m_26573_();
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        f_26494_.m_146922_(yaw);
        f_26494_.m_5618_(yaw);
        f_26494_.m_7910_((float) (speedModifier * f_26494_.m_21133_(Attributes.f_22279_)));
        f_26494_.f_20902_ = 1.0F;
        if (f_26494_.f_19862_ && f_26494_.m_20096_()) f_26494_.m_6862_(true);
    }
}
