/*
 * Implements an animated sword item that also acts as a ranged weapon and a held parry. A
 * right-click released within 1 to 5 ticks fires a DragoBlastEntity, or plays a twirl while
 * sneaking. Holding use past a short wind-up turns the sword into a block. Each swing picks one of
 * three animations and attacks the nearest living entity along an extended look ray. The instance
 * registers itself on the Forge event bus, so onPlayerAttacked answers a projectile hit with a
 * returned blast and a close physical hit with a counter-attack, and these paths share the item
 * cooldown and the "drago" animation triggers.
 */
package org.galnetor.powerrangers.items.dino_thunder;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.ArmorHelper;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.animatable.SingletonGeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.dino_thunder.DTWhiteRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.renderers.item.DragoSwordRenderer;
import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragoSwordItem extends Item implements GeoItem, SingletonGeoAnimatable {
    /**
     * One cache per item instance, returned by getAnimatableInstanceCache so the animation library
     * keeps its per-stack animation state here.
     */
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /** Extra reach added to the player's attack range. */
    private static final double EXTENDED_REACH = 2.0;

    /** Width of the sword's hitbox. */
    private static final double ATTACK_WIDTH = 1.0;

    /** Ticks of use needed before the parry is considered "ready" (0.3s). */
    private static final int PARRY_WINDUP_TICKS = 6;

    /** How long the sword is unusable after a parry counter (ticks). */
    private static final int COUNTER_COOLDOWN = 40;

    /** Maximum distance of an attacker for a melee counter (blocks). */
    private static final double MELEE_COUNTER_RADIUS = 6.0;

    public DragoSwordItem(Properties properties) {
        super(properties);
        // Registering the item itself means onPlayerAttacked receives every LivingAttackEvent for
        // any entity; the handler narrows this down to players whose in-use stack is this item.
        MinecraftForge.EVENT_BUS.register(this);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Behaves as a sword for tool actions.
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller returns CONTINUE every tick, so animations play only when triggered by
        // name; "range" and "blast" must match the strings passed to triggerAnim in onEntitySwing,
        // m_5551_ and onPlayerAttacked.
        controllers.add(new AnimationController(this, "drago", event -> PlayState.CONTINUE)
                .triggerableAnim("range", RawAnimation.begin().thenPlay("range"))
                .triggerableAnim("blast", RawAnimation.begin().thenPlay("blast"))
        );
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {
            private DragoSwordRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {
                // Created on the first request and reused for every later render call through this
                // properties object.
                if (renderer == null)
                    renderer = new DragoSwordRenderer();
                return renderer;
            }
        });
    }

    public static boolean hasItem(Player player) {
        // Compares the item against the registered DRAGO_SWORD, so any stack of that item counts
        // whatever its count or tags.
        return player.m_21205_().m_41720_() == PowerRangerItems.DRAGO_SWORD.get();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.range_2"));
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.drago_sword"));
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.drago_sword_parry"));
    }

    /**
     * A brief right-click (1-5 ticks) fires a Drago blast, or plays the twirl
     * while sneaking.
     */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (livingEntity instanceof Player player) {
            // m_8105_ returns 72000, so elapsed hold is 72000 minus timeLeft; e.g. timeLeft 71997
            // gives useTime 3, a tap, while 71990 gives 10 and does nothing here.
            int useTime = this.m_8105_(stack) - timeLeft;
            if (useTime >= 1 && useTime <= 5) {
                // The blast needs the player not sneaking, either not playing a character or
                // wearing the DTWhiteRanger suit, and the item off cooldown.
                if (!player.m_6144_() && (!ArmorHelper.isPlayerACharacter(player) || ArmorHelper.getCharacter(player).getSuit() instanceof DTWhiteRanger) && !player.m_36335_().m_41519_(this)) {
                    // The 20-tick cooldown spaces blasts apart, and until it ends it also makes
                    // isParryReady fail.
                    player.m_36335_().m_41524_(this, 20);
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.AIM);
                    // Damage, triggerAnim and spawning run only in this branch; the cast to
                    // ServerLevel below relies on this check excluding the client-side level.
                    if (!level.f_46443_) {
                        stack.m_41622_(1, player, user -> user.m_21190_(livingEntity.m_7655_()));
                        triggerAnim(player, GeoItem.getOrAssignId(stack, (ServerLevel) player.f_19853_),"drago","blast");
                        DragoBlastEntity entity = new DragoBlastEntity(player.f_19853_, player, 10);
                        entity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 5.0F, 1.0f);
                        level.m_7967_(entity);
                        LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTROCUTED, 0.2f, 1f);
                    }
                } else if ((!ArmorHelper.isPlayerACharacter(player) || ArmorHelper.getCharacter(player).getSuit() instanceof DTWhiteRanger) && !player.m_36335_().m_41519_(this)) {
                    player.m_36335_().m_41524_(this, 100);
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGO_TWIRL);
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1f, 1f);
                }
                // Recorded for any release within 1 to 5 ticks, even when the suit or cooldown
                // checks skipped both branches.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    // -------------------------------------------------------------------------
    // Block-like parry (shield style)
    // -------------------------------------------------------------------------

    /**
     * Enables the "hold right-click to use" state that makes this behave like a
     * shield, driving the parry. The 72000-tick duration is an effectively
     * unlimited hold.
     */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // The BLOCK pose shows while the use is held, and that hold is what isParryReady measures.
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    /**
     * Starts using the sword unless the player is in an animation, can use an
     * ability, or is sprinting while flying.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        // Any of these conditions returns the stack without starting use, so neither the parry nor
        // the release blast can follow.
        if (AnimationHelper.isInAnimation(player) || PlayerHelper.canUseAbility(player, null) || (PlayerHelper.isFlying(player) && player.m_20142_())) {
            return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));
        }

        // Starting use here is what lets m_5551_ later compute useTime and lets isParryReady
        // compute the hold length.
        player.m_6672_(usedHand);
        return InteractionResultHolder.m_19096_(player.m_21120_(usedHand));
    }

    // -------------------------------------------------------------------------
    // Attack behaviour
    // -------------------------------------------------------------------------

    /**
     * Plays a random swing animation and attacks the nearest target within the
     * sword's extended reach.
     */
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        if (entity instanceof Player player) {
            // Skipped while sneaking, already animating or with SUPER_DINO_MODE active; the super
            // call below still runs in every case.
            if (!player.m_6144_() && !AnimationHelper.isInAnimation(player) && !EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get())) {
                // Drawn once so the three swings are equally likely; e.g. d = 0.5 falls in [0.33,
                // 0.66) and plays SWING_2.
                double d = Math.random();
                if (!player.f_19853_.m_5776_())
                    triggerAnim(player, GeoItem.getOrAssignId(stack, (ServerLevel) player.f_19853_), "drago", "range");
                performExtendedReachAttack(player);

                if (d < 0.33)
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.POWERSWORD_SWING_1);
                else if (d < 0.66)
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.POWERSWORD_SWING_2);
                else
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.POWERSWORD_SWING_3);
            }
        }
        return super.onEntitySwing(stack, entity);
    }

    private void performExtendedReachAttack(Player player) {
        // E.g. an attack range of 3 gives reach 5; distances below are compared squared, so the
        // starting bound is 25.
        double reach = player.getAttackRange() + EXTENDED_REACH;
        double width = ATTACK_WIDTH;

        Vec3 lookVec = player.m_20154_();
        Vec3 startVec = player.m_20299_(1.0F);
        Vec3 endVec = startVec.m_82549_(lookVec.m_82490_(reach));
        // Builds a coarse search box around the whole reach path; only entities inside it get the
        // per-entity ray test below.
        AABB aabb = player.m_142469_().m_82369_(lookVec.m_82490_(reach)).m_82377_(width / 2.0, 1.0, width / 2.0);

        // Only LivingEntity instances that also pass m_6087_ become candidates.
        List<Entity> entities = player.f_19853_.m_6249_(player, aabb, entity -> entity instanceof LivingEntity && entity.m_6087_());
        Entity target = null;
        double closestDistance = reach * reach;

        for (Entity entity : entities) {
            // Each candidate box is grown by width / 2 = 0.5, so a ray passing just beside an
            // entity can still count as a hit.
            AABB entityAABB = entity.m_142469_().m_82400_(width / 2.0);
            Optional<Vec3> hitVec = entityAABB.m_82371_(startVec, endVec);
            // A box already containing the eye point wins with distance 0; otherwise a ray hit
            // replaces the current target when it is closer.
            if (entityAABB.m_82390_(startVec)) {
                if (closestDistance >= 0.0D) {
                    target = entity;
                    closestDistance = 0.0D;
                }
            } else if (hitVec.isPresent()) {
                double distanceToHitVec = startVec.m_82557_(hitVec.get());
                if (distanceToHitVec < closestDistance || closestDistance == 0.0D) {
                    target = entity;
                    closestDistance = distanceToHitVec;
                }
            }
        }

        // When no candidate was hit within reach, the swing makes no extra attack.
        if (target != null)
            player.m_5706_(target);
    }

    // -------------------------------------------------------------------------
    // Parry
    // -------------------------------------------------------------------------

    /**
     * Intercepts incoming damage while the player holds the sword in its block
     * use. Projectile damage is cancelled, the projectile removed, and a
     * DragoBlastEntity is fired back toward the attacker. Physical damage from a
     * nearby attacker is cancelled and answered with a melee counter-attack.
     */
    @SubscribeEvent
    public void onPlayerAttacked(LivingAttackEvent event) {
        if (!(event.getEntityLiving() instanceof Player player))
            return;
        if (player.m_21023_((MobEffect) LegendsAbilities.STAGGERED.get()))
            return; // staggered players can't parry

        // Only the stack currently in use counts, so carrying the sword without holding the block
        // never parries.
        ItemStack inUse = player.m_21211_();
        if (inUse.m_41619_() || inUse.m_41720_() != this)
            return;

        if (!isParryReady(player, inUse))
            return;

        DamageSource src = event.getSource();
        Entity direct = src.m_7640_();   // projectile, if any
        Entity attacker = src.m_7639_(); // actual source of the damage

        // For projectile damage the whole hit is cancelled, a live projectile is removed, and a
        // blast is sent back.
        if (src.m_19360_()) {
            event.setCanceled(true);

            if (direct instanceof Projectile proj && proj.m_6084_())
                proj.m_146870_();

            // Aim at the attacker, else along the projectile's motion, else where the player looks
            Vec3 dir;
            if (attacker != null) {
                // Points from player to attacker, normalised; e.g. an attacker straight east gives
                // (1, 0, 0) whatever the distance.
                dir = attacker.m_20182_().m_82546_(player.m_20182_()).m_82541_();
            } else if (direct != null) {
                Vec3 dv = direct.m_20184_();
                // The 1.0e-6 squared-length threshold avoids normalising a nearly motionless
                // projectile's velocity and falls back to the look vector.
                dir = dv.m_82556_() > 1.0e-6 ? dv.m_82541_() : player.m_20154_();
            } else {
                dir = player.m_20154_();
            }

            AnimationHelper.playAnimation(player, PowerRangersAnimations.AIM);

            if (!player.f_19853_.f_46443_) {
                DragoBlastEntity blast = new DragoBlastEntity(player.f_19853_, player, 10);
                // Uses 6.0 where the tap blast in m_5551_ uses 5.0.
                blast.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 6.0f, 1.0f);
                player.f_19853_.m_7967_(blast);
                triggerAnim(player, GeoItem.getOrAssignId(inUse, (ServerLevel) player.f_19853_),"drago","blast");
            }

            // This cooldown makes isParryReady fail for 40 ticks, so a second hit within that
            // window lands normally.
            player.m_36335_().m_41524_(this, COUNTER_COOLDOWN);
            player.m_5810_();
            // Returning here keeps a projectile hit from also reaching the melee counter below.
            return;
        }

        // Physical hits are countered only from a living attacker within 6 blocks; e.g. a hit from
        // 8 blocks away is not cancelled.
        if (LegendsDamageSource.isPhysical(src) && attacker != null && attacker.m_6084_()
                && attacker.m_20270_(player) <= MELEE_COUNTER_RADIUS) {
            event.setCanceled(true);
            player.m_21011_(player.m_7655_(), true);
            player.m_36335_().m_41524_(this, COUNTER_COOLDOWN);
            player.m_5706_(attacker);
            player.m_5810_();
        }
    }

    /**
     * Returns whether the player has held the sword in use for the wind-up time
     * and it is not on cooldown.
     */
    private boolean isParryReady(Player player, ItemStack stack) {
        if (!player.m_6117_()) return false;
        if (stack.m_41720_() != this) return false;
        if (player.m_36335_().m_41519_(this)) return false;

        // held is ticks since use began; e.g. remaining 71995 gives 5, not yet ready, and 71994
        // gives 6, ready.
        int held = this.m_8105_(stack) - player.m_21212_();
        return held >= PARRY_WINDUP_TICKS;
    }

    // -------------------------------------------------------------------------
    // Misc
    // -------------------------------------------------------------------------

    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        // A dropped stack's item entity gets a lifespan of 0 ticks.
        return 0;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Plays the hit sound at the attacker at 0.35 volume, then returns true with no other
        // effect.
        LegendsSounds.playSoundAtEntity(attacker, PowerRangerSounds.SWORD_HIT, 0.35f, 1.0f);
        return true;
    }
}
