// Stand-in for Minecraft's Player: inventory, the messages it is shown, item in hand, item use/release, attack, entity interaction, dropping items, cooldowns, tick events.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.stats.Stat;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    private final String name;
    private final List<Component> received = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D)
                .m_22266_(Attributes.f_22283_);
    }

    // ---- ticking ----
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        this.cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        this.inventory.m_36068_();
        if (!this.m_21224_()) {
            for (Entity e : f_19853_.m_6249_(this, this.m_20191_().m_82377_(1.0D, 0.5D, 1.0D), e -> !e.m_213877_())) e.m_6123_(this);
        }
    }

    /** Flying players keep their height: no gravity, vertical motion damped. */
    @Override
    public void m_7023_(Vec3 input) {
        // Flying here keeps the normal travel speed, while Minecraft swaps in the abilities'
        // flying speed, doubled when sprinting, around super.travel.
        if (abilities.f_35935_ && this.m_20202_() == null) {
            double vy = this.m_20184_().f_82480_;
            super.m_7023_(input);
            Vec3 v = this.m_20184_();
            this.m_20334_(v.f_82479_, vy * 0.6D, v.f_82481_);
            this.m_183634_();
        } else {
            super.m_7023_(input);
        }
    }

    @Override
    public float m_6113_() {
        return (float) this.m_21133_(Attributes.f_22279_);
    }

    @Override
    protected void m_6153_() {
        ++this.f_20919_;
    }

    // ---- identity and state ----
    @Override
    public Component m_7755_() { return new TextComponent(name); }

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Abilities m_150110_() { return abilities; }
    /**
     * Creative mode is read from the creative switch of Abilities here, whereas Minecraft's server
     * player asks its game mode.
     */
    public boolean m_7500_() { return abilities.f_35937_; }

    @Override
    public boolean m_6047_() { return this.m_6144_(); }

    @Override
    public void m_6352_(Component message, UUID sender) { received.add(message); }

    public void m_5661_(Component message, boolean actionBar) { received.add(message); }

    /** Chat and action-bar messages shown to this player, oldest first. */
    public List<Component> receivedMessages() { return Collections.unmodifiableList(received); }

    public void m_36246_(Stat<?> stat) {}

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    // ---- reach (Forge's player extension) ----
    public double getAttackRange() {
        double range = this.m_21133_(ForgeMod.ATTACK_RANGE.get());
        return this.m_7500_() ? range + 3.0D : range;
    }

    public boolean canHit(Entity entity, double padding) {
        return this.isCloseEnough(entity, this.getAttackRange() + padding);
    }

    public boolean isCloseEnough(Entity entity, double distance) {
        Vec3 eye = this.m_146892_();
        AABB box = entity.m_20191_();
        double dx = Math.max(Math.max(box.f_82288_ - eye.f_82479_, eye.f_82479_ - box.f_82291_), 0.0D);
        double dy = Math.max(Math.max(box.f_82289_ - eye.f_82480_, eye.f_82480_ - box.f_82292_), 0.0D);
        double dz = Math.max(Math.max(box.f_82290_ - eye.f_82481_, eye.f_82481_ - box.f_82293_), 0.0D);
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    // ---- damage ----
    @Override
    public boolean m_6673_(DamageSource source) {
        // The invulnerable switch here blocks every damage source, even one that bypasses
        // invulnerability such as falling out of the world. Minecraft checks it in Player.hurt,
        // which lets such sources through.
        return super.m_6673_(source) || abilities.f_35934_;
    }

    // ---- equipment ----
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        // Returns an unmodifiable copy, unlike Minecraft, which hands back the inventory's live
        // armor list.
        return List.copyOf(inventory.f_35975_);
    }

    // ---- actions as the game calls them ----
    /** Right-click with the item in the hand: the Forge event, the cooldown check, then Item.use. */
    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        ItemStack stack = this.m_21120_(hand);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) return InteractionResultHolder.m_19098_(stack);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) return InteractionResultHolder.m_19098_(stack);
        InteractionResultHolder<ItemStack> result = stack.m_41682_(f_19853_, this, hand);
        ItemStack after = result.m_19095_();
        if (after != stack || after.m_41619_()) this.m_21008_(hand, after.m_41619_() ? ItemStack.f_41583_ : after);
        return result;
    }

    /** Right-click on a block face with the item in the hand: the cooldown check, then Item.useOn. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = this.m_21120_(hand);
        // Unlike Minecraft, no spectator check is made and no Forge RightClickBlock event is
        // posted. The clicked block's own use is not tried before Item.useOn.
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        return stack.m_41661_(new UseOnContext(this, hand, hit));
    }

    /** Lets go of the item being used: Item.releaseUsing with the ticks left, then stops using it. */
    public void releaseUsing() {
        this.m_21253_();
    }

    /** Left-click on nothing: the Forge event, then the swing. */
    public void leftClickEmpty() {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(this));
        this.m_6674_(InteractionHand.MAIN_HAND);
    }

    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack stack = this.m_21205_();
        if (!stack.m_41619_() && stack.m_41720_().onLeftClickEntity(stack, this, target)) return;
        // Damage is the bare attack-damage attribute. Minecraft's attack-cooldown scaling,
        // critical hits, enchantment bonus, sweep and fire aspect are left out, and sprint
        // knockback here needs no full charge.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        if (damage <= 0.0F) return;
        if (target.m_6469_(DamageSource.m_19344_(this), damage)) {
            if (this.m_20142_() && target instanceof LivingEntity living) {
                float r = this.m_146908_() * ((float) Math.PI / 180F);
                living.m_147240_(0.5F, Mth.m_14031_(r), -Mth.m_14089_(r));
                this.m_6858_(false);
            }
            this.m_21335_(target);
            if (target instanceof LivingEntity living && !stack.m_41619_()) stack.m_41640_(living, this);
        }
    }

    /** Throws the stack out in front of the player as an item entity in the level. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // Unlike Minecraft, no pickup delay, throw motion or thrower is set, so includeThrowerName
        // is ignored.
        ItemEntity item = new ItemEntity(f_19853_, this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target))) return InteractionResult.PASS;
        // When the entity passes, Minecraft then tries the held item's interactLivingEntity; here
        // the entity's result is returned as is.
        return target.m_6096_(this, hand);
    }

    // ---- save data ----
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the selected slot is saved, while Minecraft also writes the inventory contents,
        // abilities and more.
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
    }
}
