/*
 * Runs an arrow-volley ability that only starts while a DRAGO_SWORD is held in the main hand.
 * During the first 25 ticks, update spawns batches of ThunderstormArrowEntity around the caster in
 * hold mode. Their entity ids go into a static per-caster map, and the arrows are turned toward
 * the look direction shortly before release. At the release tick every stored arrow that still
 * resolves and passes m_6084_ is launched along the look vector with random spread. The map entry
 * is then removed. Spawning and release happen only when the level's f_46443_ is false.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.ThunderstormArrowEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class ThunderstormArrowsAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    /**
     * Duration, damage and cooldown are final. Cooldown 130 includes the 30-tick duration, so the
     * description shows 100.
     */
    private final int duration = 30;
    private final int damage = 15;
    private final int cooldown = duration + 100;

    /**
     * Spawning stops and launching begins once the tick reaches this value; it must stay below
     * duration or no launch happens while active.
     */
    private static final int RELEASE_TICK = 25;
    private static final int SWING_INTERVAL = 4;
    private static final int ARROWS_PER_SWIPE = 5;

    /**
     * Spawn ring: horizontal distance is RING_RADIUS times a factor in [0.55, 1.35), i.e. about
     * 1.21 to 2.97 blocks. Height is offset from mid-body by [-0.4, 1.8).
     */
    private static final double RING_RADIUS = 2.2;
    private static final double HEIGHT_MIN = -0.4;
    private static final double HEIGHT_MAX = 1.8;

    private static final float FIRE_SPEED = 3.8F;
    private static final float FIRE_INACCURACY = 0.0F;

    /**
     * Launch spread: yaw is within ±7 degrees and pitch within ±4.2 degrees (60 % of this value).
     */
    private static final float SPREAD_DEGREES = 7.0F;

    // Entity ids of the hovering arrows, per caster
    private static final Map<UUID, List<Integer>> ACTIVE_ARROWS = new WeakHashMap<>();
    /**
     * Pre-alignment runs on ticks 19 to 24, the six ticks before release.
     */
    private static final int PRE_ALIGN_START = RELEASE_TICK - 6;

    public ThunderstormArrowsAbility(String name, MobEffectCategory mobEffectCategory,
                                     AbilityCategory abilityCategory, AbilityType abilityType, int cost) {
        super(name, mobEffectCategory, abilityCategory, abilityType, cost);
    }

    @Override
    public String getAbbreviatedName() {
        return "Thunder Arrows";
    }

    @Override
    public List<Component> getDescription() {
        List<Component> d = new ArrayList<>();
        d.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        d.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        d.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        d.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        d.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        d.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        d.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration)));
        d.add(new TextComponent(" "));
        d.add(new TextComponent(ChatFormatting.GRAY + "Draw several lightning arrows around you, then release them all at once toward where you're looking."));
        return d;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity livingEntity) {
        // The restriction lasts exactly as long as the ability is active.
        return this.isActive(livingEntity);
    }

    @Override
    public SoundEvent getCastSound(LivingEntity livingEntity) {
        return PowerRangerSounds.THUNDERSTORM_ARROWS;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keyPressedMap) {
        // Compares the main-hand item with DRAGO_SWORD; only then is the ability registered with
        // range 0. activation also resets this caster's id list, replacing any list left from an
        // earlier cast.
        if (player.m_21205_().m_41720_() == PowerRangerItems.DRAGO_SWORD.get()) {
            LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage, cooldown, 0.0F);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.THUNDERSTORM_ARROWS);
            ACTIVE_ARROWS.put(player.m_142081_(), new ArrayList<>());
        } else if (player instanceof ServerPlayer serverPlayer)
            serverPlayer.m_6352_(
                    new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC),
                    serverPlayer.m_142081_());
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);

        if (!(event.getEntityLiving() instanceof Player player)) return;
        if (!this.isActive(player)) return;

        Level level = player.f_19853_;
        if (level.f_46443_) return;

        int t = getCurrentTick(player);

        // Batches fall on ticks where t % 4 == 0 and t < 25. If t passes through every value from
        // 0, that is ticks 0, 4, 8, 12, 16, 20 and 24: 7 batches of 5, or 35 arrows.
        if (t < RELEASE_TICK && (t % SWING_INTERVAL == 0)) {
            spawnSwipeBatch(player, ARROWS_PER_SWIPE);
            LegendsSounds.playSoundAtEntity(player, SoundEvents.f_12317_, 2.0F, 1.0F);
        }

        if (t >= PRE_ALIGN_START && t < RELEASE_TICK) {
            Vec3 dir = player.m_20154_().m_82541_();
            preAlignAll(player, dir, 0.85f);
        }

        // Arrows are released on the first tick at or past RELEASE_TICK. The entry is then
        // removed, so on later active ticks releaseAll finds no ids and returns, and the sound
        // plays only on the tick the entry is removed.
        if (t >= RELEASE_TICK) {
            // releaseAll must run before the remove, since it reads the same map entry to find the
            // arrows.
            releaseAll(player);
            if (ACTIVE_ARROWS.remove(player.m_142081_()) != null)
                LegendsSounds.playSoundAtEntity(player, LegendsSounds.SHOCKWAVE, 5.0F, 1.0F);
        }
    }

    /**
     * Arrows are looked up by id on each call; ids that no longer resolve, or whose entity fails
     * m_6084_, are skipped and left in the list. The float parameter is passed unchanged to
     * preAlignToward.
     */
    private void preAlignAll(Player owner, Vec3 dir, float t) {
        List<Integer> ids = ACTIVE_ARROWS.get(owner.m_142081_());
        if (ids == null || ids.isEmpty()) return;

        for (Integer id : ids) {
            Entity e = owner.f_19853_.m_6815_(id);
            if (e instanceof ThunderstormArrowEntity il && il.m_6084_()) {
                il.preAlignToward(dir, t);
            }
        }
    }

    private void spawnSwipeBatch(Player owner, int count) {
        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        // Centre of the ring is the caster's position raised by half of m_20206_.
        Vec3 origin = owner.m_20182_().m_82520_(0, owner.m_20206_() * 0.5, 0);

        for (int i = 0; i < count; i++) {
            double angle = rnd.nextDouble(0, Math.PI * 2);
            double radialJ = 0.55 + rnd.nextDouble() * 0.80;
            double r = RING_RADIUS * radialJ;
            double x = origin.f_82479_ + Math.cos(angle) * r;
            double z = origin.f_82481_ + Math.sin(angle) * r;
            double y = origin.f_82480_ + (HEIGHT_MIN + rnd.nextDouble() * (HEIGHT_MAX - HEIGHT_MIN));

            ThunderstormArrowEntity arrow = new ThunderstormArrowEntity(owner.f_19853_, owner, x, y, z);
            // Each arrow starts in hold mode, anchored at its own spawn point, and is aligned with
            // factor 0 before it is added to the level.
            arrow.setBaseDamage(damage);
            arrow.setHoldFire(true);
            arrow.setHoldAnchor(x, y, z);

            arrow.randomizeHoverPose(rnd);

            float roll = (float) rnd.nextDouble(-180, 180);
            arrow.preAlignToward(owner.m_20154_().m_82541_(), 0.0f);

            owner.f_19853_.m_7967_(arrow);

            // computeIfAbsent means spawning still records ids even if onActivate did not create
            // the entry first.
            ACTIVE_ARROWS.computeIfAbsent(owner.m_142081_(), k -> new ArrayList<>()).add(arrow.m_142049_());
        }
    }

    private void releaseAll(Player owner) {
        List<Integer> ids = ACTIVE_ARROWS.get(owner.m_142081_());
        // An absent or already-emptied list returns at once, which keeps later active ticks after
        // release from relaunching.
        if (ids == null || ids.isEmpty()) return;

        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        Vec3 look = owner.m_20154_().m_82541_();

        for (Integer id : ids) {
            Entity e = owner.f_19853_.m_6815_(id);
            if (e instanceof ThunderstormArrowEntity il && il.m_6084_()) {
                // Each arrow gets its own random yaw and pitch offsets, with speed 3.8 and
                // inaccuracy 0, so the spread comes only from these offsets.
                double yaw = (rnd.nextDouble() * 2 - 1) * SPREAD_DEGREES;
                double pitch = (rnd.nextDouble() * 2 - 1) * (SPREAD_DEGREES * 0.6);
                il.releaseToward(look, (float) yaw, (float) pitch, FIRE_SPEED, FIRE_INACCURACY);
            }
        }
        // Clearing the list empties the same object still held in the map until update removes the
        // entry.
        ids.clear();
    }
}
