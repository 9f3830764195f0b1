/*
 * Runs a timed dash ability that moves the player out along a fixed level lane and back, over and
 * over, while damaging living entities nearby. onActivate registers the cast with
 * LegendsAbilities, starts the animation, and stores the lane's start point, direction and length
 * in the player's persistent NBT under the dt_ keys. While the ability is active, update reads
 * those keys each tick and steers velocity toward a cosine-shaped target point on the lane.
 * resetTicks removes the keys, so update only moves the player between an activation and the next
 * reset.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.XSlashProjectile;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragoTempestAbility extends LegendsAssignableAbility {
    /**
     * cooldown is computed once, when the field is set up, from the starting duration: 40 + 200 =
     * 240. Changing duration later does not change cooldown.
     */
    private int duration = 40, damage = 10, cooldown = duration + 200;
    private float range = 6;

    public DragoTempestAbility(String id, MobEffectCategory type, AbilityCategory category, AbilityType executionType, int cost) {
        super(id, type, category, executionType, cost);
    }

    public List<Component> getDescription() {
        List<Component> toReturn = new ArrayList<>();
        toReturn.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        // Shows only the wait after the effect ends: 240 - 40 = 200 ticks.
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration)));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
        toReturn.add(new TextComponent(" "));
        toReturn.add(new TextComponent(ChatFormatting.GRAY + "Dash forward, then dash back 2 times to where you originally were. Dealing 2x damage, has a chance to stagger/stun them in the process."));
        return toReturn;
    }

    /**
     * The lane is fixed from the position and heading at cast time, so it does not follow the
     * player's later turning.
     */
    public void onActivate(Player player, Map<Integer, Boolean> keys) {
        LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
        AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGO_TEMPEST);

        CompoundTag data = player.getPersistentData();
        Vec3 origin = player.m_20182_();
        double yawRad = Math.toRadians(player.m_146908_());
        // Turns the yaw in degrees into a level unit direction. Yaw 0 gives (0, 0, 1) and yaw 90
        // gives (-1, 0, 0). Y is zero, so the lane stays flat.
        Vec3 dir = new Vec3(-Math.sin(yawRad), 0.0, Math.cos(yawRad));
        // The lane is 11 blocks long, or 15 when the item from m_21205_ is DRAGO_SWORD.
        double maxDist = 11.0 + (player.m_21205_().m_41720_() == PowerRangerItems.DRAGO_SWORD.get() ? 4.0 : 0.0);

        // The values go into persistent NBT so they last between ticks. The key strings must match
        // the OX to DS constants that update reads.
        data.m_128347_("dt_oX", origin.f_82479_); data.m_128347_("dt_oY", origin.f_82480_); data.m_128347_("dt_oZ", origin.f_82481_);
        data.m_128347_("dt_dX", dir.f_82479_);  data.m_128347_("dt_dY", dir.f_82480_);  data.m_128347_("dt_dZ", dir.f_82481_);
        data.m_128347_("dt_dist", maxDist);
    }

    @Override
    public void resetTicks(LivingEntity entity, boolean playSounds) {
        super.resetTicks(entity, playSounds);
        CompoundTag data = entity.getPersistentData();
        // With the direction key gone, a later update returns early and skips movement, damage and
        // particles until the next activation writes the keys again.
        data.m_128473_("dt_oX"); data.m_128473_("dt_oY"); data.m_128473_("dt_oZ");
        data.m_128473_("dt_dX"); data.m_128473_("dt_dY"); data.m_128473_("dt_dZ");
        data.m_128473_("dt_dist");
    }

    public SoundEvent getCastSound(LivingEntity player) {
        return PowerRangerSounds.WOOSH;
    }

    /**
     * The target position repeats every 8 ticks: the first half moves out and the second half
     * mirrors it back.
     */
    private static final int CYCLE_TICKS = 8;     // out 4 + back 4
    private static final double DIST_BASE = 11.0; // bumped by +4.0 if holding Drago Sword
    private static final double DIST_DRAGO = 4.0;

    /**
     * The fraction of the remaining distance to the target that is turned into lane speed each
     * tick.
     */
    private static final double GAIN      = 0.90;  // path following aggressiveness
    private static final double STEP_MAX  = 3.80;  // max forward/back speed along the lane (blocks/tick)
    private static final float  FACE_LERP = 0.40f; // yaw smoothing when following the lane

    private static final String OX = "dt_oX";
    private static final String OY = "dt_oY";
    private static final String OZ = "dt_oZ";
    private static final String DX = "dt_dX";
    private static final String DY = "dt_dY";
    private static final String DZ = "dt_dZ";
    private static final String DS = "dt_dist";

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if(event.getEntityLiving() instanceof Player) {
            Player player = (Player) event.getEntityLiving();

            if(isActive(player)) {
                // Plays on ticks 8, 16, 24 and so on. It runs before the NBT check, so it can
                // sound even when no lane is stored.
                if (getCurrentTick(player) % CYCLE_TICKS == 0 && getCurrentTick(player) > 4) {
                    LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.WOOSH, 0.5f, 1f);
                }
                CompoundTag data = player.getPersistentData();
                // DX is the key tested. If it is missing, the whole lane logic below is skipped
                // for this tick.
                if (!data.m_128441_(DX)) {
                    return;
                }

                int tick = getCurrentTick(player);

                // Reconstruct the lane (saved at activation)
                Vec3 origin  = new Vec3(data.m_128459_(OX), data.m_128459_(OY), data.m_128459_(OZ));
                Vec3 fwd     = new Vec3(data.m_128459_(DX), data.m_128459_(DY), data.m_128459_(DZ)).m_82541_();
                double dist  = data.m_128459_(DS);

                // ===== Phase target along the lane =====
                // Path: 0 -> +D -> 0 over CYCLE_TICKS (back half mirrors forward half)
                double phase = (tick % CYCLE_TICKS) / (double) CYCLE_TICKS; // [0,1)
                // Worked example with dist 15: tick 2 gives phase 0.25 and frac 0.5 (target 7.5).
                // Tick 4 gives frac 1 (target 15). Tick 6 gives 7.5 again, and tick 8 wraps back
                // to 0.
                double frac  = 0.5 * (1.0 - Math.cos(Math.PI * 2.0 * phase)); // [0..1..0], smooth end-to-end
                double s_des = dist * frac;

                // Current position (scalar along the lane)
                double s_cur = player.m_20182_().m_82546_(origin).m_82526_(fwd);

                // Forward/back speed along the lane, clamped to STEP_MAX
                double ds = (s_des - s_cur) * GAIN;
                // Example: at tick 4 with the player still at s_cur 0 and dist 15, ds = 15 × 0.9 =
                // 13.5, which is clamped to 3.8. So the player trails the target, and the clamp
                // keeps direction reversals bounded.
                if (ds >  STEP_MAX) ds =  STEP_MAX;
                if (ds < -STEP_MAX) ds = -STEP_MAX;

                // Drive only X/Z; damp vertical speed
                Vec3 v = fwd.m_82490_(ds);
                // Keeps only a tenth of the current vertical speed each tick. For example, a fall
                // speed of -0.5 becomes -0.05, which holds the player near the lane height.
                double vy = player.m_20184_().f_82480_ * 0.10;
                player.m_20334_(v.f_82479_, vy, v.f_82481_);

                // Clear fall damage and push the new motion to the client
                player.m_183634_();
                player.f_19864_ = true;

                // Face forward on the way out (+), backward on the way in (-)
                Vec3 faceDir = (ds >= 0.0) ? fwd : fwd.m_82490_(-1.0);
                // atan2(-x, z) inverts the direction formula used in onActivate. So fwd gives back
                // the yaw from cast time, and the reversed vector gives that yaw turned 180
                // degrees.
                float targetYaw = (float) Math.toDegrees(Math.atan2(-faceDir.f_82479_, faceDir.f_82481_));
                float curYaw = player.m_146908_();
                float deltaYaw = Mth.m_14177_(targetYaw - curYaw);

                // Large swings above 60 degrees, such as the 180-degree flip when ds changes sign,
                // snap straight to the target. Smaller ones move 40% of the way toward it each
                // tick.
                float nextYaw = (Math.abs(deltaYaw) > 60f) ? targetYaw : Mth.m_14179_(FACE_LERP, curYaw, curYaw + deltaYaw);

                // The same yaw is passed to all three setters so they stay in step.
                player.m_146922_(nextYaw);
                player.m_5616_(nextYaw);
                player.m_5618_(nextYaw);

                // ===== Damage everything in range; impact cues on hit =====
                for (LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(getRange(player)))) {
                    // Skips the player itself, entities that pass the m_7307_ check, and
                    // ArmorStands for which m_31677_ is true.
                    if (living != player && !player.m_7307_(living) && !(living instanceof ArmorStand && ((ArmorStand) living).m_31677_())) {

                        // canHit is checked first, so m_6469_ is only called for reachable
                        // targets. The cues and effects below run only when m_6469_ returns true.
                        // The 40 passed to causeSlashingDamage is separate from the damage amount
                        // of 10.
                        if (player.canHit(living, getRange(player)) && living.m_6469_(LegendsDamageSource.causeSlashingDamage(living, player, 40, false, false), damage)) {
                            LegendsSounds.playSoundAtEntity(living, PowerRangerSounds.SLASH, 0.5f, 1f);
                            LegendsSounds.playSoundAtEntity(living, PowerRangerSounds.HEAVY_SLASH, 0.5f, 1f);

                            // The effects are added only when the target's f_46443_ is false.
                            if (!living.f_19853_.f_46443_) {
                                LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 8);
                                LegendsAbilities.addEffect(living, LegendsAbilities.STAGGERED.get(),20, 10);
                            }

                            // This gives a 1-in-4 chance per successful hit, only with DRAGO_SWORD
                            // and only when f_46443_ is false. Because hits can land on any tick,
                            // one target can spawn several projectiles during a cast.
                            int rand = player.f_19853_.f_46441_.nextInt(4);
                            if(rand == 1 && player.m_21205_().m_41720_() == PowerRangerItems.DRAGO_SWORD.get() && !player.f_19853_.f_46443_) {
                                player.m_20252_(1.0F);
                                XSlashProjectile x = new XSlashProjectile(player, living.m_183503_());
                                Vec3 eye = living.m_20299_(1F);
                                // The projectile is placed at the target's eye position and given
                                // the target's yaw, not the player's.
                                x.m_6034_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
                                x.m_146922_(living.m_146908_());
                                player.f_19853_.m_7967_(x);
                            }
                        }
                    }
                }

                // ===== Tiny visual cue through/around body line (server-side trail) =====
                if (player.f_19853_ instanceof ServerLevel) {
                    ServerLevel server = (ServerLevel) player.f_19853_;
                    Vec3 pos = player.m_20182_();
                    // Spawns 6 particles 0.1 above the player's position, spread 0.08 on each
                    // axis, with speed 0.
                    server.m_8767_(ParticleTypes.f_175830_, pos.f_82479_, pos.f_82480_ + 0.1, pos.f_82481_, 6, 0.08, 0.08, 0.08, 0.0);
                    // Plays this sound on even ticks only, for example ticks 0, 2 and 4.
                    if ((tick & 1) == 0)
                        player.m_5496_(SoundEvents.f_12317_, 0.5f, 1.55f);
                }

            }
        }
    }
}
