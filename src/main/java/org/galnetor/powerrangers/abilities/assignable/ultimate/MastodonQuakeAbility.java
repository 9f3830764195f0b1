/*
 * Implements an assignable ultimate ability. When m_20096_() holds and the main-hand item matches
 * POWER_AXE_MM, it plays the MASTODON_QUAKE animation and registers itself through
 * LegendsAbilities.setAbility with its duration, cost, damage, cooldown and range. After that,
 * update does the per-tick work using the base class's getCurrentTick: at tick 5 a disc of blocks
 * is thrown up around the player, and on ticks 6 through 12 nearby living entities are damaged,
 * launched and given two effects. The disableAbilityGrief game rule decides whether real blocks
 * are lifted or visual-only EarthquakeStompEntity copies are spawned.
 */
package org.galnetor.powerrangers.abilities.assignable.ultimate;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.core.LegendsGameRules;
import com.tihyo.legends.sekclib.util.PlayerUtil;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.EarthquakeStompEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class MastodonQuakeAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    /**
     * Total cooldown in ticks, which the constructor sets to duration plus 1200 (20 + 1200 =
     * 1220); the description subtracts duration again, so the player sees 1200 ticks.
     */
    private int cooldown;
    /**
     * Active length in ticks handed to setAbility; both effect windows in update (tick 5 and ticks
     * 6 to 12) fall inside these 20 ticks.
     */
    private int duration = 20;
    private int damage = 70;
    /**
     * Radius in blocks shared by the block disc and the entity search; cast to int in the block
     * loops, 14 gives offsets -14 to 14 on each horizontal axis.
     */
    private float range = 14;

    public float getRange() {return range;}

    public int getDamage() {return damage;}

    /**
     * Tied directly to isActive, so the restriction starts and ends with the ability's active
     * window.
     */
    public boolean getRestrictiveState(LivingEntity livingEntity) { return isActive(livingEntity); }

    public MastodonQuakeAbility(String id, MobEffectCategory type, AbilityCategory category, AbilityType executionType) {
        super(id, type, category, executionType,0);
        // Assigned here rather than at the field because it is derived from duration, which must
        // already hold its initialised value.
        this.cooldown = this.duration + 1200;
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent("" + ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // Shows only the wait after the effect ends: 1220 - 20 = 1200 ticks.
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Use your Power Axe to slam the ground and create an earthquake that damages and slows enemies."));
        return list;
    }

    public void onActivate(Player player, Map<Integer, Boolean> activeKeys) {

        // Activation needs both checks to pass. If the weapon check fails, a server player gets
        // the weapon message even when the first check also fails; the ground message only appears
        // when the weapon is right. On the client side a failure produces no message.
        if(player.m_20096_() && player.m_21205_().m_41720_() == PowerRangerItems.POWER_AXE_MM.get()){
            AnimationHelper.playAnimation(player, PowerRangersAnimations.MASTODON_QUAKE);
            LegendsAbilities.setAbility(player, this, this.duration,getDefaultCost(),this.damage,this.cooldown, range);
        }
        else if(player instanceof ServerPlayer serverPlayer && player.m_21205_().m_41720_() != PowerRangerItems.POWER_AXE_MM.get()){
            serverPlayer.m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), serverPlayer.m_142081_());
        }
        else if(player instanceof ServerPlayer serverPlayer && !player.m_20096_()){
            serverPlayer.m_6352_(new TextComponent("Must be on ground to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), serverPlayer.m_142081_());
        }
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SHOCKWAVE;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity livingEntity = event.getEntityLiving();
        if(livingEntity instanceof Player player && isActive(player)){
            // For whole-number ticks this window contains only tick 5, so the block disc is
            // spawned once per activation, one tick before the damage window opens.
            if(getCurrentTick(player) <=5 && getCurrentTick(player) > 4) {
                spawnEarthquakeParticlesGrief(player, player.m_20182_(), this.range);
            }
            if (getCurrentTick(player) >= 6 && getCurrentTick(player) <= 12) {
                // Because this runs on each of ticks 6 to 12, the search and the filters below are
                // repeated seven times for the same activation.
                List<LivingEntity> entities = player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.range));
                for (LivingEntity entity : entities) {
                    // Skips the caster, entities for which m_7307_ is true, ArmorStands for which
                    // m_31677_ is true, and anything canHit rejects at this range.
                    if (entity != player && !player.m_7307_(entity) && !(entity instanceof ArmorStand && ((ArmorStand) entity).m_31677_()) && player.canHit(entity, this.range)){
                        // Entities tamed by the caster are spared. Launch and effects only follow
                        // when m_6469_ returns true, and only when f_46443_ on the target's level
                        // is false.
                        if ((!(entity instanceof TamableAnimal) || ((TamableAnimal) entity).m_142480_() != player) && entity.m_6469_(LegendsDamageSource.causeBludgeoningDamage(entity, player, 40, false, true), this.damage) && !entity.f_19853_.f_46443_) {
                            PlayerUtil.setVelocity(entity, 0.0D, 3.0D, 0.0D,true);
                            // Both effects last 40 ticks, with amplifiers 2 and 5 respectively.
                            LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 2);
                            LegendsAbilities.addEffect(entity, MobEffects.f_19604_, 40, 5);
                        }
                    }
                }
            }
        }
    }
    /**
     * Walks a three-layer disc of block positions centred on pos and either turns each solid block
     * into a real falling block or, in no-grief mode, spawns a visual copy plus particles. It is
     * called from update at tick 5 with the player's position.
     */
    private void spawnEarthquakeParticlesGrief(Player player, Vec3 pos, double range) {
        Level world = player.f_19853_;
        Random random = new Random();

        // The game rule disables grief, so its value is inverted: grief is allowed only while the
        // rule is off.
        boolean allowGrief = !LegendsGameRules.isEnabled(world, LegendsGameRules.disableAbilityGrief);

        // With range 14 the loops visit 29 × 3 × 29 = 2523 positions, from one layer below to one
        // layer above the centre, before the circular filter.
        for (int x = -(int) range; x <= (int) range; ++x) {
            for (int y = -1; y <= 1; ++y) {
                for (int z = -(int) range; z <= (int) range; ++z) {

                    // Keeps the area round instead of square: x = 14, z = 0 gives 14 and is kept,
                    // while x = 10, z = 10 gives about 14.14 and is skipped.
                    double distance = Math.sqrt(x * x + z * z);
                    if (distance > range) continue;

                    BlockPos blockPos = new BlockPos(pos.f_82479_ + x, pos.f_82480_ + y, pos.f_82481_ + z);
                    BlockState blockState = world.m_8055_(blockPos);

                    // Positions whose state passes m_60795_, has Material f_76302_, or is
                    // Blocks.f_50752_ are left untouched in both modes.
                    if (blockState.m_60795_()
                            || blockState.m_60767_() == Material.f_76302_
                            || blockState.m_60734_() == Blocks.f_50752_) {
                        continue;
                    }

                    if (allowGrief) {
                        // ========= REAL-BLOCK MODE: blocks are lifted out of the ground =========
                        if (!world.f_46443_) {
                            world.m_46597_(blockPos, blockState); // keep original block for falling

                            FallingBlockEntity fallingBlock =
                                    FallingBlockEntity.m_201971_(world, blockPos, blockState);

                            world.m_7471_(blockPos, false); // now remove original block

                            // Upward speed is drawn from 0.5 to just under 1.0, so blocks rise to
                            // uneven heights.
                            double randomMotion = 0.5D + random.nextDouble() * 0.5D;
                            fallingBlock.m_20256_(new Vec3(0.0, randomMotion, 0.0));
                        }

                    } else {
                        // ========= NO-GRIEF VISUAL-ONLY MODE =========
                        if (!world.f_46443_) {
                            // Passes the same state as both old and new value with flag 3, so the
                            // block itself is unchanged.
                            world.m_7260_(blockPos, blockState, blockState, 3);

                            // Unlike the grief branch, this entity has to be added explicitly with
                            // m_7967_ below, and it is created at blockPos.m_6630_(1) rather than
                            // at blockPos.
                            EarthquakeStompEntity fallingBlock =
                                    EarthquakeStompEntity.fall(world, blockPos.m_6630_(1), blockState);

                            double randomMotion = 0.5D + random.nextDouble() * 0.5D;
                            fallingBlock.m_20256_(new Vec3(0.0, randomMotion, 0.0));

                            world.m_7967_(fallingBlock);

                            // Five particles per block, each at a random point inside the block's
                            // unit cube; the ServerLevel cast is only reached inside the
                            // !world.f_46443_ check.
                            for (int i = 0; i < 5; i++) {
                                double rx = blockPos.m_123341_() + random.nextDouble();
                                double ry = blockPos.m_123342_() + random.nextDouble();
                                double rz = blockPos.m_123343_() + random.nextDouble();
                                ((ServerLevel) world).m_8767_(
                                        new BlockParticleOption(ParticleTypes.f_123794_, blockState),
                                        rx, ry, rz, 0, 0.0D, 0.1D, 0.0D, 1.0D
                                );
                            }
                        }
                    }
                }
            }
        }
    }
}
