// Stand-in for Minecraft's AbstractHurtingProjectile: a fireball-like projectile pushed by its power each tick, hitting what lies along its step.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_;
    public double f_36814_;
    public double f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0D) {
            this.f_36813_ = dx / d * 0.1D;
            this.f_36814_ = dy / d * 0.1D;
            this.f_36815_ = dz / d * 0.1D;
        }
    }

    @Override
    public void m_8119_() {
        Entity owner = this.m_37282_();
        // Minecraft also removes the projectile when its chunk is not loaded; only the
        // removed-owner check is made here.
        if (!f_19853_.f_46443_ && owner != null && owner.m_213877_()) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        if (this.m_5931_()) this.m_20254_(1);
        HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) {
            this.m_6532_(hit);
        }
        if (this.m_213877_()) return;
        Vec3 motion = this.m_20184_();
        ProjectileUtil.m_37284_(this, 0.2F);
        float inertia = this.m_20069_() ? 0.8F : 0.95F;
        this.m_20256_(motion.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(inertia));
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
    }

    @Override
    protected boolean m_5603_(Entity target) {
        return super.m_5603_(target) && !target.f_19794_;
    }

    protected boolean m_5931_() { return true; }

    @Override
    public boolean m_6087_() { return true; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return false;
        this.f_19864_ = true;
        Entity attacker = source.m_7639_();
        if (attacker == null) return false;
        Vec3 look = attacker.m_20154_();
        this.m_20256_(look);
        this.f_36813_ = look.f_82479_ * 0.1D;
        this.f_36814_ = look.f_82480_ * 0.1D;
        this.f_36815_ = look.f_82481_ * 0.1D;
        this.m_5602_(attacker);
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Power is stored as three doubles under separate keys, while Minecraft writes one list
        // named power, so power saved by the game reads back as zero here.
        tag.m_128347_("powerX", f_36813_);
        tag.m_128347_("powerY", f_36814_);
        tag.m_128347_("powerZ", f_36815_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_36813_ = tag.m_128459_("powerX");
        this.f_36814_ = tag.m_128459_("powerY");
        this.f_36815_ = tag.m_128459_("powerZ");
    }
}
