/*
 * Teleport ability tied to DRAGO_SWORD, with two modes chosen by m_6047_ at activation. When
 * m_6047_ is true, the ability runs for its full duration, with RANGER_INVINCIBLE_EFFECT and
 * f_19613_ added where f_46443_ is false, and update drives m_6842_ where f_46443_ is true. When
 * it is false, the player is teleported at once through randomTeleportPlayer, and resetTicks is
 * called straight after. Candidate spots come from findStandableNear, which relies on isStandable,
 * isSafePlayerAABB and hasClearLineOfSight; the last two are run again on each chosen spot before
 * a teleport is attempted.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IDontProne;
import com.tihyo.legends.abilities.IVoidMoves;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragoTeleporationAbility extends LegendsAssignableAbility implements IVoidMoves, IDontProne
{
    /**
     * Damage and range stay at zero and are only forwarded to setAbility.
     */
    private int damage=0;
    private int duration = 100;
    private double range=0;

    /**
     * 300 in total, the 100 duration plus 200. The description shows cooldown - duration, which is
     * 200, and the instant mode passes 280.
     */
    private int cooldown=duration+200;


    public DragoTeleporationAbility(String name, MobEffectCategory effectCategory, AbilityCategory abilityCategoryType, AbilityType abilityType, int defaultCost)
    {
        super(name, effectCategory , abilityCategoryType, abilityType, defaultCost);
    }

    /**
     * Tooltip lines; the cooldown line subtracts the duration so that only the wait after the
     * active period is shown.
     */
    public List<Component> getDescription()
    {
        final List<Component> text = new ArrayList<>();
        text.add(new TextComponent("" + ChatFormatting.GRAY + this.m_19482_().getString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Category: "+ ChatFormatting.BLUE + this.getCategoryType().toString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Type: "+ ChatFormatting.BLUE + this.getType().toString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Cost: "+ ChatFormatting.BLUE + this.getDefaultCost()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Duration: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Cooldown: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown-duration)));
        text.add(new TextComponent(" "));
        text.add(new TextComponent("" + ChatFormatting.GRAY + "Slash your Drago Sword in the air allowing you teleport anywhere in front of you, if nothing is in front, you will teleport randomly. Shift to go invisible but can’t interact with the outside world till you teleport."));
        return text;
    }

    @Override
    public String getAbbreviatedName() {
        return "Drago Teleport";
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.WOOSH;
    }
    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keys)
    {
        if(player.m_21205_().m_41720_() ==PowerRangerItems.DRAGO_SWORD.get())
        {
            // This branch keeps the ability active for the full 100, during which update toggles
            // m_6842_.
            if(player.m_6047_()){
                LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, (float) range);
                AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGO_SWING);
                // The effects are applied only on the side where f_46443_ is false.
                if(!player.f_19853_.f_46443_) {
                    LegendsAbilities.addEffect(player, (MobEffect) PowerRangerAbilities.RANGER_INVINCIBLE_EFFECT.get(), duration, 1);
                    // f_19613_ at amplifier 10 runs for the same 100 as the invincibility effect.
                    LegendsAbilities.addEffect(player, MobEffects.f_19613_, duration, 10);
                }
            }else{
                // Instant mode: the cooldown is 20 lower (280), the teleport happens immediately,
                // and the two effects last only 10.
                LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown-20, (float) range);
                AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGO_SWING);

                // The boolean result is ignored. If no spot is found, the player stays where they
                // are, but the ability is still set and then reset below.
                randomTeleportPlayer(player);

                if(!player.f_19853_.f_46443_) {
                    LegendsAbilities.addEffect(player, MobEffects.f_19609_, 10, 10);
                    LegendsAbilities.addEffect(player, (MobEffect) PowerRangerAbilities.RANGER_INVINCIBLE_EFFECT.get(), 10, 1);
                }
                // Calls resetTicks straight after the teleport attempt, with sounds turned off.
                resetTicks(player, false);
            }
        }
        else
        {if(player instanceof ServerPlayer)
            ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {

        super.update(event);

        // Check if player used this ability
        if (event.getEntityLiving() instanceof Player && isActive((Player) event.getEntityLiving())) {

            Player player = (Player) event.getEntityLiving();

            // Keep the player invisible for the middle of the ability
            if(player.f_19853_.f_46443_)
                player.m_6842_(getCurrentTick(player) >= 5 && getCurrentTick(player) < 95 ? true : false);
        }

    }

    // Teleports the player to a safe spot ahead of them, or to a random spot nearby
    public boolean randomTeleportPlayer(Player player) {
        // Teleporting runs only in a ServerLevel; elsewhere the method returns false and moves
        // nothing.
        if (!(player.f_19853_ instanceof ServerLevel)) return false;
        ServerLevel level = (ServerLevel) player.f_19853_;

        // Forward search window: spots nearer than MIN or farther than MAX along the look vector
        // are not tried.
        final double MIN = 10.0;
        final double MAX = 40.0;

        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20154_().m_82541_();
        // End point of a 40-block ray from the eye along the normalized look vector.
        Vec3 end = eye.m_82549_(look.m_82490_(MAX));

        // The ray stops at collider shapes and ignores fluids, so water does not shorten the
        // forward range.
        BlockHitResult hit = level.m_45547_(new ClipContext(
                eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player
        ));


        // Keeps the target short of the block that was hit. For a width of 0.6 the margin is 0.3 +
        // 0.35 = 0.65, so a hit 20 away leaves allowedMax at 19.35.
        double margin = player.m_20205_() * 0.5 + 0.35;
        double allowedMax = MAX;
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            allowedMax = Math.max(0.0, hit.m_82450_().m_82554_(eye) - margin);
        }

        // If the free distance is below MIN, the forward attempts are skipped and only the random
        // fallback runs.
        if (allowedMax >= MIN) {
            // Try up to 8 tries in front of the player on their looked at direction
            for (int a = 0; a < 8; a++) {
                // Distance taken from a random fraction, between MIN and 98% of allowedMax. With
                // allowedMax at 19.35, the range is 10 to about 18.96.
                double dist = Mth.m_14139_(player.m_21187_().nextDouble(), MIN, allowedMax * 0.98);
                Vec3 targetEye = eye.m_82549_(look.m_82490_(dist));

                double tx = targetEye.f_82479_;
                double tz = targetEye.f_82481_;


                // Subtracting m_20192_ turns the eye-level point into a feet-height guess for the
                // vertical search.
                double tyFeetGuess = targetEye.f_82480_ - player.m_20192_();

                // Searches up to 6 blocks down and 6 up from that guess; a null result moves on to
                // the next of the 8 tries.
                BlockPos stand = findStandableNear(level, player, tx, tyFeetGuess, tz, 6, 6);
                if (stand == null) continue;

                // The spot is centred in its block horizontally; y stays at the block's base.
                double fx = stand.m_123341_() + 0.5;
                double fy = stand.m_123342_();
                double fz = stand.m_123343_() + 0.5;
                if (!isSafePlayerAABB(level, player, fx, fy, fz)) continue;

                if (!hasClearLineOfSight(level, player, fx, fy, fz)) continue;

                // Returns on the first attempt for which m_20984_ reports true; otherwise the loop
                // continues.
                if (player.m_20984_(fx, fy, fz, false)) return true;
            }
        }

        // Fallback to random spot if teleport to where player is looking wasn't a strong option
        for (int i = 0; i < 30; i++) {
            // The fallback runs whenever no forward attempt returned, not only when allowedMax is
            // below MIN. Each of the 30 tries offsets x and z by up to 25 from the player's
            // position.
            double radius = 25.0;
            // (r - 0.5) * 2 * 25 maps a random value between 0 and 1 onto -25 to 25.
            double x = player.m_20185_() + (player.m_21187_().nextDouble() - 0.5) * 2.0 * radius;
            double z = player.m_20189_() + (player.m_21187_().nextDouble() - 0.5) * 2.0 * radius;
            double yGuess = player.m_20186_();

            // Candidates whose m_20275_ value is below 100 are skipped before any block search.
            if (player.m_20275_(x, yGuess, z) < 100.0) continue;

            // Wider search here: 12 down and 12 up, covering 25 heights around the player's own y.
            BlockPos stand = findStandableNear(level, player, x, yGuess, z, 12, 12);
            if (stand == null) continue;

            double fx = stand.m_123341_() + 0.5;
            double fy = stand.m_123342_();
            double fz = stand.m_123343_() + 0.5;

            if (!isSafePlayerAABB(level, player, fx, fy, fz)) continue;
            if (!hasClearLineOfSight(level, player, fx, fy, fz)) continue;
            if (player.m_20984_(fx, fy, fz, false)) return true;
        }

        // All 30 fallback tries failed, so the caller gets false and the player has not moved.
        return false;
    }

    /**
     * Casts from the player's eye to eye height above the target feet. Only a MISS counts as
     * clear, so any collider in between rejects the spot.
     */
    private static boolean hasClearLineOfSight(Level level, Player p, double x, double yFeet, double z) {
        Vec3 from = p.m_20299_(1.0F);
        Vec3 to = new Vec3(x, yFeet + p.m_20192_(), z);
        BlockHitResult res = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
        return res.m_6662_() == HitResult.Type.MISS;
    }

    /**
     * Shifts the player's current box by the offset from the current position to the target, then
     * hands it to m_45756_ together with the player.
     */
    private static boolean isSafePlayerAABB(Level level, Player p, double x, double y, double z) {
        return level.m_45756_(
                p,
                p.m_142469_().m_82386_(x - p.m_20185_(), y - p.m_20186_(), z - p.m_20189_())
        );
    }

    /**
     * Floors the coordinates, scans downward from the guess first and then upward, and returns the
     * first standable feet position, or null. A 6/6 search checks 13 heights and a 12/12 search
     * checks 25.
     */
    private static BlockPos findStandableNear(
            Level level, Player p, double x, double yGuess, double z, int downSearch, int upSearch) {
        int xi = Mth.m_14107_(x);
        int yi = Mth.m_14107_(yGuess);
        int zi = Mth.m_14107_(z);

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(xi, yi, zi);

        // search downward first
        for (int dy = 0; dy <= downSearch; dy++) {
            pos.m_122178_(xi, yi - dy, zi);
            // pos is mutable and reused by both loops, so m_7949_ is taken from it before
            // returning.
            if (isStandable(level, p, pos)) return pos.m_7949_();
        }


        // then search upward
        for (int dy = 1; dy <= upSearch; dy++) {
            pos.m_122178_(xi, yi + dy, zi);
            if (isStandable(level, p, pos)) return pos.m_7949_();
        }
        return null;
    }

    private static boolean isStandable(Level level, Player p, BlockPos feet) {
        BlockPos below = feet.m_7495_();
        // The block below the feet must pass m_60783_ for its UP face.
        if (!level.m_8055_(below).m_60783_(level, below, Direction.UP)) return false;
        // Both the feet position and the position above it must pass m_46859_.
        if (!level.m_46859_(feet)) return false;
        if (!level.m_46859_(feet.m_7494_())) return false;

        // The fluid state at both positions must also pass m_76178_.
        if (!level.m_6425_(feet).m_76178_() || !level.m_6425_(feet.m_7494_()).m_76178_()) return false;

        double fx = feet.m_123341_() + 0.5;
        double fy = feet.m_123342_();
        double fz = feet.m_123343_() + 0.5;

        // The block checks above run first; the ray cast and the box test run only for spots that
        // pass them.
        if (!hasClearLineOfSight(level, p, fx, fy, fz)) return false;
        return isSafePlayerAABB(level, p, fx, fy, fz);
    }


}
