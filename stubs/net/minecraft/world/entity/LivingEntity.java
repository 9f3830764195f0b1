// Stand-in for Minecraft's LivingEntity: health, hurt and death with their Forge events, effects, attributes, equipment, item use, swing, travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean f_20890_;
    public int f_20919_;
    public float f_20883_;
    public float f_20885_;
    public float f_20902_;
    protected boolean f_20899_;
    public boolean f_20911_;
    public int f_20913_;
    protected float f_20898_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float speed;
    private float absorption;
    private int arrowCount;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private int noJumpDelay;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = type == null ? null : type.getAttributes();
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.health = this.m_21233_();
        this.f_20883_ = this.m_146908_();
    }

    /**
     * Lacks the attributes Forge adds here, such as swim speed, name-tag distance and entity
     * gravity.
     */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- ticking ----
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.m_8119_();
        this.updatingUsingItem();
        this.updateSwingTime();
        if (!f_19853_.f_46443_) this.collectEquipmentChanges();
        this.m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.m_6084_() && this.m_5830_()) this.m_6469_(DamageSource.f_19310_, 1.0F);
        if (this.f_19802_ > 0) --this.f_19802_;
        if (this.m_21224_() && !this.m_213877_()) this.m_6153_();
        this.m_21217_();
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
    }

    @Override
    protected void m_6088_() {
        this.m_6469_(DamageSource.f_19317_, 4.0F);
    }

    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.f_19853_.f_46443_) this.m_142687_(RemovalReason.KILLED);
    }

    public void m_8107_() {
        if (noJumpDelay > 0) --noJumpDelay;
        if (this.m_21224_()) {
            this.f_20899_ = false;
            this.f_20902_ = 0.0F;
        } else if (!f_19853_.f_46443_) {
            this.m_6140_();
        }
        if (this.f_20899_ && this.m_20096_() && noJumpDelay == 0) {
            this.m_6135_();
            noJumpDelay = 10;
        }
        // Only forward input reaches travel; the game also passes strafe and vertical input.
        this.m_7023_(new Vec3(0.0D, 0.0D, f_20902_));
    }

    protected void m_6140_() {}

    public void m_7023_(Vec3 input) {
        boolean ground = this.m_20096_();
        // Ground friction is fixed at that of an ordinary block, unlike the game, which reads the
        // block underfoot, and there is no water, lava or gliding movement.
        float friction = ground ? 0.6F * 0.91F : 0.91F;
        float moveSpeed = ground ? this.m_6113_() * (0.21600002F / (friction * friction * friction)) : 0.02F;
        this.m_19920_(moveSpeed, input);
        this.m_6478_(MoverType.SELF, this.m_20184_());
        Vec3 v = this.m_20184_();
        double vy = v.f_82480_;
        if (!this.m_20068_()) vy -= 0.08D;
        this.m_20334_(v.f_82479_ * friction, vy * 0.98F, v.f_82481_ * friction);
    }

    public void m_6135_() {
        Vec3 v = this.m_20184_();
        // Jump power ignores Jump Boost and the block jumped from, unlike the game.
        double jump = 0.42F;
        this.m_20334_(v.f_82479_, jump, v.f_82481_);
        if (this.m_20142_()) {
            float r = this.m_146908_() * ((float) Math.PI / 180F);
            this.m_20256_(this.m_20184_().m_82520_(-Mth.m_14031_(r) * 0.2F, 0.0D, Mth.m_14089_(r) * 0.2F));
        }
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }

    public float m_6113_() { return speed; }
    public void m_7910_(float speed) { this.speed = speed; }

    // ---- health, hurt, death ----
    public float m_21223_() { return health; }

    public void m_21153_(float value) {
        this.health = Mth.m_14036_(value, 0.0F, this.m_21233_());
    }

    public float m_21233_() { return (float) this.m_21133_(Attributes.f_22276_); }

    public boolean m_21224_() { return this.m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !this.m_213877_() && this.m_21223_() > 0.0F; }

    @Override
    public boolean m_6087_() { return !this.m_213877_(); }

    public float m_6103_() { return absorption; }
    public void m_7911_(float value) { this.absorption = Math.max(0.0F, value); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No shield blocking, fire-resistance check or totem save happens in this stub, unlike the
        // game.
        if (this.f_19853_.f_46443_) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (this.m_6673_(source) || this.m_21224_()) return false;
        boolean full;
        if ((float) this.f_19802_ > 10.0F) {
            if (amount <= this.f_20898_) return false;
            this.m_6475_(source, amount - this.f_20898_);
            this.f_20898_ = amount;
            full = false;
        } else {
            this.f_20898_ = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            full = true;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            this.m_6703_(living);
            living.m_21335_(this);
        }
        if (full) {
            this.f_19864_ = true;
            // Knocked away from the one who caused the hit.
            if (attacker != null) {
                double dx = attacker.m_20185_() - this.m_20185_();
                double dz = attacker.m_20189_() - this.m_20189_();
                if (dx * dx + dz * dz < 1.0E-4D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                    dz = (Math.random() - Math.random()) * 0.01D;
                }
                this.m_147240_(0.4F, dx, dz);
            }
        }
        if (this.m_21224_()) this.m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0) return;
        // Only armor reduces damage here; the game also applies the Resistance effect and
        // protection enchantments, and Forge posts LivingDamageEvent.
        amount = this.m_21161_(source, amount);
        float afterAbsorb = Math.max(amount - this.m_6103_(), 0.0F);
        this.m_7911_(this.m_6103_() - (amount - afterAbsorb));
        if (afterAbsorb != 0.0F) this.m_21153_(this.m_21223_() - afterAbsorb);
    }

    /** Armor reduction as the game computes it, from the ARMOR and ARMOR_TOUGHNESS attributes. */
    protected float m_21161_(DamageSource source, float amount) {
        if (source.m_19376_()) return amount;
        // Worn armor loses no durability here, unlike the game.
        float armor = (float) this.m_21133_(Attributes.f_22284_);
        float toughness = (float) this.m_21133_(Attributes.f_22285_);
        float f = 2.0F + toughness / 4.0F;
        float f1 = Mth.m_14036_(armor - amount / f, armor * 0.2F, 20.0F);
        return amount * (1.0F - f1 / 25.0F);
    }

    public void m_147240_(double strength, double x, double z) {
        // Posts no LivingKnockBackEvent, unlike Forge.
        strength *= 1.0D - this.m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        Vec3 v = this.m_20184_();
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        this.m_20334_(v.f_82479_ / 2.0D - push.f_82479_, this.m_20096_() ? Math.min(0.4D, v.f_82480_ / 2.0D + strength) : v.f_82480_, v.f_82481_ / 2.0D - push.f_82481_);
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (this.m_213877_() || this.f_20890_) return;
        // Drops no loot and awards no kill score, unlike the game.
        this.f_20890_ = true;
        Entity killer = source.m_7639_();
        if (killer instanceof LivingEntity living) living.m_21335_(this);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Jump Boost does not shorten the fall here, unlike the game.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) {
            this.m_6469_(source, (float) damage);
            return true;
        }
        return false;
    }

    // ---- combat memory ----
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }

    public void m_6703_(LivingEntity entity) {
        this.lastHurtByMob = entity;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTimestamp; }

    public void m_21335_(Entity entity) {
        if (entity instanceof LivingEntity living) this.lastHurtMob = living;
        this.lastHurtMobTimestamp = this.f_19797_;
    }

    public boolean m_6779_(LivingEntity target) {
        // No peaceful-difficulty check for player targets, unlike the game.
        return target.m_142066_();
    }

    public boolean m_142582_(Entity entity) {
        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
        Vec3 to = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        return f_19853_.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    public boolean m_142066_() {
        return !this.m_5833_() && this.m_6084_();
    }

    public MobType m_6336_() { return MobType.f_21640_; }

    public boolean m_6162_() { return false; }

    public Random m_21187_() { return f_19796_; }

    public int m_21234_() { return arrowCount; }
    public void m_21317_(int count) { this.arrowCount = count; }

    // ---- effects ----
    public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance existing = activeEffects.get(instance.m_19544_());
        if (existing == null) {
            activeEffects.put(instance.m_19544_(), instance);
            this.m_142540_(instance);
            return true;
        }
        if (existing.m_19558_(instance)) {
            this.m_141973_(existing);
            return true;
        }
        return false;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        this.m_7285_(removed);
        return true;
    }

    protected void m_142540_(MobEffectInstance instance) {
        if (!f_19853_.f_46443_) instance.m_19544_().m_6385_(this, this.m_21204_(), instance.m_19564_());
        this.updateInvisibility();
    }

    protected void m_141973_(MobEffectInstance instance) {
        if (!f_19853_.f_46443_) {
            MobEffect effect = instance.m_19544_();
            effect.m_6386_(this, this.m_21204_(), instance.m_19564_());
            effect.m_6385_(this, this.m_21204_(), instance.m_19564_());
        }
    }

    protected void m_7285_(MobEffectInstance instance) {
        if (!f_19853_.f_46443_) instance.m_19544_().m_6386_(this, this.m_21204_(), instance.m_19564_());
        this.updateInvisibility();
    }

    private void updateInvisibility() {
        this.m_6842_(activeEffects.containsKey(MobEffects.f_19609_));
    }

    protected void m_21217_() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance instance = activeEffects.get(effect);
            if (instance == null) continue;
            if (!instance.m_19552_()) {
                if (!f_19853_.f_46443_ && activeEffects.get(effect) == instance) {
                    activeEffects.remove(effect);
                    this.m_7285_(instance);
                }
            }
        }
    }

    // ---- attributes ----
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    // ---- equipment: kept by slot (a player keeps it in its inventory) ----
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { return this.m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return this.m_6844_(EquipmentSlot.OFFHAND); }

    public boolean m_21055_(Item item) {
        return m_21205_().m_150930_(item) || m_21206_().m_150930_(item);
    }

    /** Applies the attribute modifiers of items entering a slot and removes those of items leaving it. */
    private void collectEquipmentChanges() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = this.m_6844_(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            // Compares by identity and posts no LivingEquipmentChangeEvent, unlike the game, which
            // compares stack contents, and Forge, which fires that event.
            if (now == before) continue;
            if (!before.m_41619_()) applyModifiers(before, slot, false);
            if (!now.m_41619_()) applyModifiers(now, slot, true);
            lastEquipment.put(slot, now);
        }
    }

    private void applyModifiers(ItemStack stack, EquipmentSlot slot, boolean add) {
        Multimap<Attribute, AttributeModifier> mods = stack.getAttributeModifiers(slot);
        if (mods == null) return;
        mods.forEach((attribute, modifier) -> {
            AttributeInstance instance = attributes.m_22146_(attribute);
            instance.m_22130_(modifier);
            if (add) instance.m_22125_(modifier);
        });
    }

    // ---- item use ----
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = this.m_21120_(hand);
        // Posts no item-use start event, so nothing can change the duration, unlike Forge.
        if (stack.m_41619_() || this.m_6117_()) return;
        int duration = stack.m_41779_();
        if (duration <= 0) return;
        this.f_20935_ = stack;
        this.f_20936_ = duration;
        this.usedHand = hand;
    }

    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public ItemStack m_21211_() { return f_20935_; }
    public int m_21212_() { return f_20936_; }
    public InteractionHand m_7655_() { return usedHand; }

    private void updatingUsingItem() {
        if (!this.m_6117_()) return;
        if (this.m_21120_(usedHand) != f_20935_) {
            this.m_5810_();
            return;
        }
        // Reaching zero only stops use, unlike the game, which completes it so the item finishes,
        // as when food is eaten.
        if (--f_20936_ <= 0 && !f_19853_.f_46443_) this.m_5810_();
    }

    public void m_21253_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41674_(f_19853_, this, f_20936_);
        this.m_5810_();
    }

    public void m_5810_() {
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
    }

    // ---- swing ----
    public void m_6674_(InteractionHand hand) {
        this.m_21011_(hand, false);
    }

    public void m_21011_(InteractionHand hand, boolean fromServer) {
        ItemStack stack = this.m_21120_(hand);
        if (!stack.m_41619_() && stack.onEntitySwing(this)) return;
        // The swing lasts a fixed six ticks, unlike the game, where Haste and Mining Fatigue
        // change it.
        if (!this.f_20911_ || this.f_20913_ >= 3 || this.f_20913_ < 0) {
            this.f_20913_ = -1;
            this.f_20911_ = true;
        }
    }

    private void updateSwingTime() {
        if (this.f_20911_) {
            if (++this.f_20913_ >= 6) {
                this.f_20913_ = 0;
                this.f_20911_ = false;
            }
        } else {
            this.f_20913_ = 0;
        }
    }

    public float m_21324_(float partial) {
        return this.f_20911_ ? ((float) this.f_20913_ + partial) / 6.0F : 0.0F;
    }

    public void m_21190_(InteractionHand hand) {}

    // ---- rotation ----
    @Override
    public float m_6080_() { return f_20885_; }
    @Override
    public void m_5616_(float v) { this.f_20885_ = v; }
    @Override
    public void m_5618_(float v) { this.f_20883_ = v; }

    // ---- save data ----
    @Override
    protected void m_7380_(CompoundTag tag) {
        // Effects and attributes are not saved, unlike the game, which writes them as
        // ActiveEffects and Attributes.
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128350_("AbsorptionAmount", this.m_6103_());
        tag.m_128376_("DeathTime", (short) this.f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) this.health = tag.m_128457_("Health");
        this.m_7911_(tag.m_128457_("AbsorptionAmount"));
        this.f_20919_ = tag.m_128448_("DeathTime");
    }
}
