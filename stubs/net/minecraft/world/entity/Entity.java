// Stand-in for Minecraft's Entity: position, motion, rotation, bounding box, move with block collision, riding, synched and persistent data, capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public Level f_19853_;
    public int f_19797_;
    protected final Random f_19796_ = new Random();
    protected final SynchedEntityData f_19804_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19859_, f_19860_;
    public boolean f_19861_;
    public boolean f_19862_;
    public boolean f_19863_;
    public boolean f_19864_;
    public float f_19789_;
    public boolean f_19794_;
    public boolean f_19850_;
    public int f_19802_;
    protected boolean f_19798_;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb;
    private float width, height;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean noGravity, sprinting, shiftKeyDown, invisible;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.width = type == null ? 0.6F : type.m_20678_();
        this.height = type == null ? 1.8F : type.m_20679_();
        this.bb = makeBoundingBox();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.gatherCapabilities();
    }

    // ---- ticking ----
    public void m_8119_() {
        this.m_6075_();
    }

    public void m_6075_() {
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        // Any fluid sets this flag here, lava included, unlike the game, which counts only water.
        this.f_19798_ = !f_19853_.m_6425_(this.m_20183_()).m_76178_();
        if (vehicle != null) {
            if (vehicle.m_213877_()) m_8127_();
            else vehicle.m_7332_(this);
        }
        // Burning ignores water and fire immunity in this stub, unlike the game, where water puts
        // the fire out and immune entities lose fire faster.
        if (remainingFireTicks > 0) {
            if (remainingFireTicks % 20 == 0 && !f_19853_.f_46443_) this.m_6469_(DamageSource.f_19307_, 1.0F);
            remainingFireTicks--;
        }
        if (y < f_19853_.m_141937_() - 64) this.m_6088_();
    }

    protected void m_6088_() {
        this.m_146870_();
    }

    // ---- movement ----
    public void m_6478_(MoverType type, Vec3 motion) {
        if (f_19794_) {
            m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
            return;
        }
        // Blocks are the only obstacle and there is no step-up, unlike the game, which also lets
        // an entity climb ledges up to its step height.
        double dx = collide(0, motion.f_82479_);
        bb = bb.m_82386_(dx, 0, 0);
        double dy = collide(1, motion.f_82480_);
        bb = bb.m_82386_(0, dy, 0);
        double dz = collide(2, motion.f_82481_);
        bb = bb.m_82386_(0, 0, dz);
        x += dx;
        y += dy;
        z += dz;
        boolean xc = dx != motion.f_82479_, zc = dz != motion.f_82481_;
        this.f_19862_ = xc || zc;
        this.f_19863_ = dy != motion.f_82480_;
        this.f_19861_ = f_19863_ && motion.f_82480_ < 0;
        this.m_7840_(dy, f_19861_);
        if (xc || zc || f_19863_) {
            this.m_20334_(xc ? 0 : deltaMovement.f_82479_, f_19863_ ? 0 : deltaMovement.f_82480_, zc ? 0 : deltaMovement.f_82481_);
        }
    }

    /** Block collision along one axis against the collision shapes of the blocks in the swept box. */
    private double collide(int axis, double d) {
        if (d == 0 || f_19853_ == null) return d;
        AABB moved = axis == 0 ? bb.m_82386_(d, 0, 0) : axis == 1 ? bb.m_82386_(0, d, 0) : bb.m_82386_(0, 0, d);
        AABB swept = new AABB(Math.min(bb.f_82288_, moved.f_82288_), Math.min(bb.f_82289_, moved.f_82289_), Math.min(bb.f_82290_, moved.f_82290_),
                Math.max(bb.f_82291_, moved.f_82291_), Math.max(bb.f_82292_, moved.f_82292_), Math.max(bb.f_82293_, moved.f_82293_));
        double result = d;
        for (VoxelShape shape : f_19853_.m_186434_(this, swept)) {
            for (AABB b : shape.m_83299_()) {
                boolean overlapsOthers = axis == 0
                        ? b.f_82292_ > bb.f_82289_ && b.f_82289_ < bb.f_82292_ && b.f_82293_ > bb.f_82290_ && b.f_82290_ < bb.f_82293_
                        : axis == 1 ? b.f_82291_ > bb.f_82288_ && b.f_82288_ < bb.f_82291_ && b.f_82293_ > bb.f_82290_ && b.f_82290_ < bb.f_82293_
                        : b.f_82291_ > bb.f_82288_ && b.f_82288_ < bb.f_82291_ && b.f_82292_ > bb.f_82289_ && b.f_82289_ < bb.f_82292_;
                if (!overlapsOthers) continue;
                double lo = axis == 0 ? b.f_82288_ : axis == 1 ? b.f_82289_ : b.f_82290_;
                double hi = axis == 0 ? b.f_82291_ : axis == 1 ? b.f_82292_ : b.f_82293_;
                double bMin = axis == 0 ? bb.f_82288_ : axis == 1 ? bb.f_82289_ : bb.f_82290_;
                double bMax = axis == 0 ? bb.f_82291_ : axis == 1 ? bb.f_82292_ : bb.f_82293_;
                if (d > 0 && lo >= bMax - 1.0E-7) result = Math.min(result, lo - bMax);
                else if (d < 0 && hi <= bMin + 1.0E-7) result = Math.max(result, hi - bMin);
            }
        }
        return result;
    }

    protected void m_7840_(double dy, boolean onGround) {
        if (onGround) {
            if (f_19789_ > 0) this.m_142535_(f_19789_, 1.0F, DamageSource.f_19315_);
            this.m_183634_();
        } else if (dy < 0) {
            this.f_19789_ -= (float) dy;
        }
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    public void m_183634_() {
        this.f_19789_ = 0.0F;
    }

    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        float s = Mth.m_14031_(yRot * ((float) Math.PI / 180F)), c = Mth.m_14089_(yRot * ((float) Math.PI / 180F));
        this.m_20256_(deltaMovement.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s));
    }

    // ---- position ----
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = makeBoundingBox();
    }

    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, yRot, xRot);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.m_146922_(yRot);
        this.m_146926_(xRot);
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
    }

    /**
     * Tries only the exact point, unlike the game, which first lowers the target to the ground
     * below and fails when none is found.
     */
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        double ox = this.x, oy = this.y, oz = this.z;
        this.m_6021_(x, y, z);
        if (f_19853_ != null && blockedAt(bb)) {
            this.m_6021_(ox, oy, oz);
            return false;
        }
        this.m_183634_();
        return true;
    }

    private boolean blockedAt(AABB box) {
        return !f_19853_.m_45756_(this, box);
    }

    public boolean m_5830_() {
        // Any colliding block counts here, while the game counts only blocks that suffocate.
        if (f_19794_ || f_19853_ == null) return false;
        double e = this.width * 0.8F / 2;
        double ey = m_20188_();
        return blockedAt(new AABB(x - e, ey - 1.0E-6, z - e, x + e, ey + 1.0E-6, z + e));
    }

    protected AABB makeBoundingBox() {
        double w = width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + height, z + w);
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + m_20192_(); }
    public float m_20192_() { return height * 0.85F; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public Vec3 m_20299_(float partial) {
        return new Vec3(Mth.m_14139_(partial, f_19854_, x), Mth.m_14139_(partial, f_19855_, y) + m_20192_(), Mth.m_14139_(partial, f_19856_, z));
    }

    public BlockPos m_20183_() { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }
    public BlockPos m_142538_() { return m_20183_(); }

    public AABB m_20191_() { return bb; }
    public AABB m_142469_() { return bb; }
    public float m_20205_() { return width; }
    public float m_20206_() { return height; }

    // ---- motion and rotation ----
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float v) { if (Float.isFinite(v)) this.yRot = v; }
    public void m_146926_(float v) { if (Float.isFinite(v)) this.xRot = v; }
    public float m_6080_() { return 0.0F; }
    public void m_5616_(float v) {}
    public void m_5618_(float v) {}

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public Vec3 m_20252_(float partial) {
        float pitch = partial == 1.0F ? xRot : Mth.m_14179_(partial, f_19860_, xRot);
        float yaw = partial == 1.0F ? yRot : Mth.m_14179_(partial, f_19859_, yRot);
        return Vec3.m_82498_(pitch, yaw);
    }

    // ---- distances ----
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- identity ----
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public int m_142049_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public UUID m_142081_() { return uuid; }

    public Component m_7755_() {
        return type == null ? new TextComponent(getClass().getSimpleName()) : new TranslatableComponent(type.m_20675_());
    }

    public Component m_5446_() { return m_7755_(); }

    public Level m_9236_() { return f_19853_; }
    public Level m_183503_() { return f_19853_; }
    public Level m_20193_() { return f_19853_; }

    // ---- state flags ----
    public boolean m_20096_() { return f_19861_; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean v) { this.noGravity = v; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean v) { this.sprinting = v; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean v) { this.shiftKeyDown = v; }
    public boolean m_6047_() { return shiftKeyDown; }
    /**
     * Always false in this stub, unlike the game, which reads a swimming flag.
     */
    public boolean m_6069_() { return false; }
    public boolean m_20145_() { return invisible; }
    public boolean isInvisible() { return invisible; }
    public void m_6842_(boolean v) { this.invisible = v; }
    public boolean m_20069_() { return f_19798_; }
    public boolean m_5842_() { return !f_19853_.m_6425_(new BlockPos(Mth.m_14107_(x), Mth.m_14107_(m_20188_()), Mth.m_14107_(z))).m_76178_(); }
    public boolean m_6087_() { return false; }
    public boolean m_5833_() { return false; }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    /**
     * There is no invulnerable flag in this stub, so only removal protects, unlike the game, which
     * also honours that flag.
     */
    public boolean m_6673_(DamageSource source) {
        return m_213877_();
    }

    // ---- damage and interaction ----
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        this.f_19864_ = true;
        return false;
    }

    public boolean m_7307_(Entity other) { return false; }

    public void m_6123_(Player player) {}

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // ---- removal ----
    public void m_146870_() { this.m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        m_8127_();
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
        this.invalidateCaps();
    }

    public boolean m_213877_() { return removalReason != null; }
    public boolean m_146910_() { return removalReason != null; }
    public boolean m_6084_() { return removalReason == null; }

    public void revive() {
        this.removalReason = null;
        this.reviveCaps();
    }

    public void onAddedToWorld() {}

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- riding ----
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || vehicle == this.vehicle || !vehicle.m_7310_(this)) return false;
        if (this.vehicle != null) m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return new ArrayList<>(passengers); }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public Entity m_20201_() { return vehicle == null ? this : vehicle.m_20201_(); }
    public boolean m_20365_(Entity e) { return m_20201_() == e.m_20201_(); }

    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    public void m_7332_(Entity passenger) {
        this.m_19956_(passenger, Entity::m_6034_);
    }

    protected void m_19956_(Entity passenger, MoveFunction fn) {
        if (passengers.contains(passenger)) {
            fn.m_20372_(passenger, x, y + height * 0.75, z);
        }
    }

    // ---- save data ----
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    /**
     * Saves position, motion and rotation under single keys such as PosX and Yaw, unlike the game,
     * which writes Pos, Motion and Rotation lists, so real saves do not load here.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("NoGravity", noGravity);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        this.m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        this.m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        this.m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        this.m_146922_(tag.m_128457_("Yaw"));
        this.m_146926_(tag.m_128457_("Pitch"));
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.f_19861_ = tag.m_128471_("OnGround");
        if (tag.m_128403_("UUID")) this.uuid = tag.m_128342_("UUID");
        this.noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        this.m_7378_(tag);
    }


    /**
     * Gives null in this stub, unlike the game, where entities supply a spawn packet.
     */
    public Packet<?> m_5654_() { return null; }

    // ---- sound and misc ----
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}

    public void m_6352_(Component message, UUID sender) {}

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " @ " + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
    }

    public enum RemovalReason { KILLED, DISCARDED }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
