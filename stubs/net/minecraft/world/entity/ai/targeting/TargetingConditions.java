// Stand-in for Minecraft's TargetingConditions: range, selector, alliance and line-of-sight tests for picking a target.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    private Predicate<LivingEntity> selector;

    public static TargetingConditions m_148352_() { return new TargetingConditions(); }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_148355_() {
        this.checkLineOfSight = false;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_142066_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (attacker == null) return true;
        if (!attacker.m_6779_(target) || attacker.m_7307_(target)) return false;
        if (range > 0.0D) {
            // Minecraft scales the range by the target's visibility percentage, which also counts
            // worn armor and mob heads; here a single flag picks the 0.07 factor.
            double r = Math.max(range * (target.m_20145_() ? 0.07D : 1.0D), 2.0D);
            if (attacker.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > r * r) return false;
        }
        return !checkLineOfSight || attacker.m_142582_(target);
    }
}
