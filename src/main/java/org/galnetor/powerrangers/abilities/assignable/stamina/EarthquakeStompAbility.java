/*
 * Implements a ground stomp that shakes up a disc of blocks around the player and damages and
 * knocks up nearby entities. onActivate allows the stomp only when the cooldown is zero and
 * m_20096_() is true, then records the ability and plays its animation. While active, update
 * triggers the block effect once, on tick 3, and damages every qualifying entity within range on
 * each active tick. getRestrictiveState reports true for the whole active period. The block effect
 * follows a game rule: when grief is allowed, blocks are turned into falling blocks and removed;
 * otherwise copies are launched above them and particles are spawned.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.core.LegendsGameRules;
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

/**
 * Class for the earthquake stomp ability
 */
public class EarthquakeStompAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    /**
     * range is both the entity search margin and the radius of the block disc. cooldown is fixed
     * when the field is initialised: 20 + 100 = 120 ticks.
     */
    private int duration = 20;
    private int damage = 20;
    private float range = 8;
    private final int cooldown = this.duration + 100;

    public EarthquakeStompAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost) {
        super(name, category, type, executionType, cost);
    }

    @Override
    public List<Component> getDescription() {

        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));

        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // The full 120 ticks is shown here, without subtracting the duration.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Stomp the ground causing an earthquake that damages and slows enemies."));
        return list;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity livingEntity) {
        // This reports true for exactly as long as isActive does.
        return isActive(livingEntity);
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> map) {
        // If either check fails, no ability state is set. Only a ServerPlayer gets the red italic
        // message.
        if (getCooldown(player) == 0 && player.m_20096_()) {
            AnimationHelper.playAnimation(player, PowerRangersAnimations.EARTHQUAKE_STOMP);
            LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, this.range);
        } else {
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_6352_(new TextComponent("Must be on ground to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), serverPlayer.m_142081_());
            }
        }
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SHOCKWAVE;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity entity = event.getEntityLiving();
        if (entity instanceof Player player) {
            if (isActive(player)) {
                // This condition is true only on tick 3, so the block effect runs once per
                // activation.
                if (getCurrentTick(player) <= 3 && getCurrentTick(player) > 2) {
                    this.spawnEarthquakeParticlesGrief(player, player.m_20182_(), range);
                }

                // Each active tick, entities in the player's box grown by 8 can be damaged again
                // if the hurt call accepts.
                for (LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
                    if (living == player || player.m_7307_(living) || (living instanceof ArmorStand stand && stand.m_31677_())) {
                        continue;
                    }
                    if (player.canHit(living, range) && !(living instanceof TamableAnimal animal && animal.m_142480_() == player)) {
                        if (living.m_6469_(LegendsDamageSource.causeBludgeoningDamage(living, player, 40, false, true), this.damage)) {
                            // On a successful hit, the velocity is set to zero on the horizontal
                            // axes and to the previous m_7098_() component plus 1 on the vertical
                            // axis. The effect call that follows passes 40 and 2 and runs only
                            // when the target's level has f_46443_ false.
                            living.m_20334_(0, living.m_20184_().m_7098_() + 1, 0);
                            if (!living.f_19853_.f_46443_) {
                                LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 2);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks a disc of radius `radius` on three layers, from y - 1 to y + 1, around `center`, and
     * lifts each qualifying block upward. It does nothing on a level where f_46443_ is true.
     */
    private void spawnEarthquakeParticlesGrief(Player player, Vec3 center, double radius) {
        Level level = player.f_19853_;
        Random random = new Random();

        // Grief is allowed unless the disableAbilityGrief rule is enabled.
        boolean griefingAllowed = !LegendsGameRules.isEnabled(level, LegendsGameRules.disableAbilityGrief);

        // The loops cover a square from -8 to 8 on x and z, then keep only offsets inside the
        // circle. For example, (5, 6) gives about 7.81 and is kept, while (6, 6) gives about 8.49
        // and is skipped.
        for (int x = -(int) radius; x <= (int) radius; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -(int) radius; z <= (int) radius; z++) {
                    if (Math.sqrt(x * x + z * z) <= radius) {
                        BlockPos blockPos = new BlockPos(center.f_82479_ + x, center.f_82480_ + y, center.f_82481_ + z);
                        BlockState blockState = level.m_8055_(blockPos);
                        // A block is skipped if m_60795_() is true, its material is f_76302_, or
                        // it is f_50752_.
                        if (!blockState.m_60795_() && blockState.m_60767_() != Material.f_76302_ && blockState.m_60734_() != Blocks.f_50752_) {
                            if (griefingAllowed) {
                                if (!level.f_46443_) {
                                    // The steps run in this order: set the block to its current
                                    // state, create a falling block from it, remove the original
                                    // block, then give the falling block an upward velocity.
                                    level.m_46597_(blockPos, blockState);
                                    FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(level, blockPos, blockState); // Create a falling block
                                    level.m_7471_(blockPos, false); // Remove the block from the world

                                    // The vertical speed falls between 0.5 and 1.0. For example,
                                    // nextDouble() = 0.4 gives 0.7.
                                    double yVelocity = random.nextDouble() * 0.5 + 0.5; // Minimum upward velocity
                                    fallingBlock.m_20256_(new Vec3(0, yVelocity, 0));
                                }
                            } else {
                                if (!level.f_46443_) {
                                    level.m_7260_(blockPos, blockState, blockState, 3);
                                    // The launched copy is placed one block above, at m_6630_(1).
                                    // No block is removed in this branch; m_7260_ receives the
                                    // same state as both its old and new value.
                                    EarthquakeStompEntity fallingBlock = EarthquakeStompEntity.fall(level, blockPos.m_6630_(1), blockState); // Create a falling block
                                    double yVelocity = random.nextDouble() * 0.5 + 0.5; // Minimum upward velocity
                                    fallingBlock.m_20256_(new Vec3(0, yVelocity, 0));

                                    level.m_7967_(fallingBlock); // Spawn the falling block entity

                                    // Spawn block break particles
                                    for (int i = 0; i < 5; i++) {
                                        double px = blockPos.m_123341_() + random.nextDouble();
                                        double py = blockPos.m_123342_() + random.nextDouble();
                                        double pz = blockPos.m_123343_() + random.nextDouble();
                                        if (level instanceof ServerLevel serverLevel) {
                                            serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), px, py, pz, 0, 0.0, 0.1, 0.0, 1.0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
