// Stand-in for Minecraft's Mob: goal and target selectors run each server tick, navigation, target, melee attack.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21344_ = this.m_6037_(level);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {}

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() { return f_21344_; }

    @Override
    protected void m_6140_() {
        this.f_20899_ = false;
        this.f_21346_.m_25373_(this.f_19797_ + this.m_19879_());
        this.f_21345_.m_25373_(this.f_19797_ + this.m_19879_());
        // Unlike Minecraft's Mob, no move, look or jump control is ticked after navigation.
        this.f_21344_.m_7638_();
    }

    public LivingEntity m_5448_() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    /**
     * Does nothing here; Minecraft's Mob stores this flag in synced entity data.
     */
    public void m_21561_(boolean aggressive) {}

    /** Turns the body and head to face the entity. */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        double dx = entity.m_20185_() - this.m_20185_();
        double dz = entity.m_20189_() - this.m_20189_();
        double dy = entity.m_20188_() - this.m_20188_();
        float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
        float pitch = (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180F / Math.PI));
        // Both turn limits are ignored, so the mob snaps at once; Minecraft turns at most maxYaw
        // and maxPitch per call.
        this.m_146922_(yaw);
        this.m_146926_(pitch);
        this.m_5616_(yaw);
        this.m_5618_(yaw);
    }

    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        float knockback = (float) this.m_21133_(Attributes.f_22282_);
        // No enchantment damage, fire aspect or shield disabling is applied, unlike Minecraft.
        boolean hurt = target.m_6469_(DamageSource.m_19370_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                float r = this.m_146908_() * ((float) Math.PI / 180F);
                living.m_147240_(knockback * 0.5F, Mth.m_14031_(r), -Mth.m_14089_(r));
                this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            }
            this.m_21335_(target);
        }
        return hurt;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!this.m_6084_()) return InteractionResult.PASS;
        return this.m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}
