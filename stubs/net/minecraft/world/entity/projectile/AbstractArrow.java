// Stand-in for Minecraft's AbstractArrow: flies along its motion with drag and gravity, hits blocks and entities on the way, damage from speed x base damage, pierce, stuck-in-ground despawn.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class AbstractArrow extends Projectile {
    protected boolean inGround;
    protected int inGroundTime;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int f_36706_;
    private int life;
    private double baseDamage = 2.0D;
    private byte pierceLevel;
    private SoundEvent soundEvent;
    private BlockPos stuckIn;
    private Set<Integer> piercingIgnoreEntityIds;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.soundEvent = this.getDefaultHitGroundSoundEvent();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        this.m_5602_(shooter);
        if (shooter instanceof Player) this.f_36705_ = Pickup.ALLOWED;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        boolean noPhysics = this.f_19794_;
        Vec3 motion = this.m_20184_();
        if (this.f_19860_ == 0.0F && this.f_19859_ == 0.0F) {
            this.m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / Math.PI)));
            this.m_146926_((float) (Mth.m_14136_(motion.f_82480_, motion.m_165924_()) * (180F / Math.PI)));
            this.f_19859_ = this.m_146908_();
            this.f_19860_ = this.m_146909_();
        }
        if (this.f_36706_ > 0) --this.f_36706_;
        if (this.inGround && !noPhysics) {
            // A stuck arrow falls here only when its block turns to air. Minecraft instead checks,
            // whenever that block changes, whether anything still collides around the arrow. The
            // stuck position is not saved, so after loading, a stuck arrow only counts down to
            // despawn.
            if (stuckIn != null && f_19853_.m_8055_(stuckIn).m_60795_()) {
                this.inGround = false;
                this.m_20256_(motion.m_82542_(f_19796_.nextFloat() * 0.2F, f_19796_.nextFloat() * 0.2F, f_19796_.nextFloat() * 0.2F));
                this.life = 0;
            } else if (!f_19853_.f_46443_) {
                this.m_6901_();
            }
            ++this.inGroundTime;
            return;
        }
        this.inGroundTime = 0;
        Vec3 from = this.m_20182_();
        Vec3 to = from.m_82549_(motion);
        HitResult hit = f_19853_.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        while (!this.m_213877_()) {
            EntityHitResult entityHit = this.m_6351_(from, to);
            if (entityHit != null) hit = entityHit;
            // Unlike Minecraft, an entity hit is kept even when the owner is a player who may not
            // harm the player struck.
            if (hit != null && hit.m_6662_() != HitResult.Type.MISS && !noPhysics
                    && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) {
                this.m_6532_(hit);
            }
            if (entityHit == null || this.pierceLevel <= 0) break;
            hit = null;
        }
        if (this.m_213877_()) return;
        motion = this.m_20184_();
        double nx = this.m_20185_() + motion.f_82479_, ny = this.m_20186_() + motion.f_82480_, nz = this.m_20189_() + motion.f_82481_;
        this.m_146922_((float) (Mth.m_14136_(noPhysics ? -motion.f_82479_ : motion.f_82479_, noPhysics ? -motion.f_82481_ : motion.f_82481_) * (180F / Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(motion.f_82480_, motion.m_165924_()) * (180F / Math.PI)));
        this.m_146926_(m_37273_(this.f_19860_, this.m_146909_()));
        this.m_146922_(m_37273_(this.f_19859_, this.m_146908_()));
        float drag = this.m_20069_() ? 0.6F : 0.99F;
        this.m_20256_(motion.m_82490_(drag));
        if (!this.m_20068_() && !noPhysics) {
            Vec3 v = this.m_20184_();
            this.m_20334_(v.f_82479_, v.f_82480_ - 0.05D, v.f_82481_);
        }
        this.m_6034_(nx, ny, nz);
    }

    protected void m_6901_() {
        this.tickDespawn();
    }

    protected void tickDespawn() {
        if (++this.life >= 1200) this.m_146870_();
    }

    protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
        return ProjectileUtil.m_37304_(f_19853_, this, from, to, this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D), this::m_5603_);
    }

    @Override
    protected boolean m_5603_(Entity target) {
        return super.m_5603_(target) && (piercingIgnoreEntityIds == null || !piercingIgnoreEntityIds.contains(target.m_19879_()));
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_();
        float speed = (float) this.m_20184_().m_82553_();
        // Minecraft adds a critical-arrow bonus, sets the target burning when the arrow is on fire
        // and applies knockback; none of that happens here.
        int damage = (int) Math.ceil(Mth.m_14008_((double) speed * this.baseDamage, 0.0D, 2.147483647E9D));
        if (this.pierceLevel > 0) {
            if (piercingIgnoreEntityIds == null) piercingIgnoreEntityIds = new HashSet<>();
            if (piercingIgnoreEntityIds.size() >= this.pierceLevel + 1) {
                this.m_146870_();
                return;
            }
            piercingIgnoreEntityIds.add(target.m_19879_());
        }
        Entity owner = this.m_37282_();
        DamageSource source = DamageSource.m_19346_(this, owner == null ? this : owner);
        if (owner instanceof LivingEntity living) living.m_21335_(target);
        boolean enderman = target.m_6095_() == EntityType.f_20566_;
        if (target.m_6469_(source, (float) damage)) {
            if (enderman) return;
            if (target instanceof LivingEntity living) {
                if (!f_19853_.f_46443_ && this.pierceLevel <= 0) living.m_21317_(living.m_21234_() + 1);
                this.m_7761_(living);
            }
            this.m_5496_(soundEvent, 1.0F, 1.2F / (f_19796_.nextFloat() * 0.2F + 0.9F));
            if (this.pierceLevel <= 0) this.m_146870_();
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            // When the hit fails and the arrow has stopped, Minecraft drops the pickup item if
            // pickup is allowed before removing the arrow; here it is only removed.
            if (!f_19853_.f_46443_ && this.m_20184_().m_82556_() < 1.0E-7D) this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        this.stuckIn = hit.m_82425_();
        super.m_8060_(hit);
        Vec3 v = hit.m_82450_().m_82492_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.m_20256_(v);
        Vec3 back = v.m_82541_().m_82490_(0.05D);
        this.m_6034_(this.m_20185_() - back.f_82479_, this.m_20186_() - back.f_82480_, this.m_20189_() - back.f_82481_);
        this.m_5496_(soundEvent, 1.0F, 1.2F / (f_19796_.nextFloat() * 0.2F + 0.9F));
        this.inGround = true;
        this.f_36706_ = 7;
        this.pierceLevel = 0;
        this.setSoundEvent(this.getDefaultHitGroundSoundEvent());
        this.piercingIgnoreEntityIds = null;
    }

    protected void m_7761_(LivingEntity target) {}

    /** A player touching an arrow that is stuck or phases through blocks picks it up when allowed. */
    @Override
    public void m_6123_(Player player) {
        if (f_19853_.f_46443_ || !(this.inGround || this.f_19794_) || this.f_36706_ > 0) return;
        if (this.tryPickup(player)) this.m_146870_();
    }

    protected boolean tryPickup(Player player) {
        return switch (this.f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(this.m_7941_());
            case CREATIVE_ONLY -> player.m_7500_();
            default -> false;
        };
    }

    protected ItemStack m_7941_() { return this.getPickupItem(); }

    /**
     * Gives an empty stack, so unless a subclass overrides this, an ALLOWED pickup always fails,
     * since the inventory refuses an empty stack. In Minecraft this method is abstract.
     */
    protected ItemStack getPickupItem() { return ItemStack.f_41583_; }

    /**
     * Gives null, so unless a subclass overrides this, the hit sound is null. In Minecraft the
     * default is the arrow-hit sound.
     */
    protected SoundEvent getDefaultHitGroundSoundEvent() { return null; }

    public void setSoundEvent(SoundEvent sound) { this.soundEvent = sound; }

    public boolean isInGround() { return inGround; }

    public void setNoPhysics(boolean noPhysics) { this.f_19794_ = noPhysics; }

    public double m_36789_() { return baseDamage; }
    public void m_36781_(double damage) { this.baseDamage = damage; }
    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double damage) { this.baseDamage = damage; }
    public byte m_36796_() { return pierceLevel; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128376_("life", (short) this.life);
        tag.m_128379_("inGround", this.inGround);
        tag.m_128344_("pickup", (byte) this.f_36705_.ordinal());
        tag.m_128347_("damage", this.baseDamage);
        // Shake time, the hit sound and the stuck block state, which Minecraft saves, are not
        // written.
        tag.m_128344_("PierceLevel", this.pierceLevel);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.life = tag.m_128448_("life");
        this.inGround = tag.m_128471_("inGround");
        if (tag.m_128441_("damage")) this.baseDamage = tag.m_128459_("damage");
        this.f_36705_ = Pickup.values()[Math.max(0, Math.min(2, tag.m_128445_("pickup")))];
        this.pierceLevel = tag.m_128445_("PierceLevel");
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
