/*
 * Holds four cooldown counters for one player. Each call to updateTicks runs area attacks while
 * certain animation names are active, counts every cooldown toward zero and sends the state to
 * clients if it was marked dirty. The counters go to and from a CompoundTag under four fixed keys.
 * sync and syncToAll send that same tag in a ClientPacketSyncPowerRangersPlayer, and both return
 * at once when player.f_19853_.m_5776_() is true. markDirty only sets a flag that updateTicks
 * reads, so a change reaches clients on the next update call.
 */
package org.galnetor.powerrangers.data.player;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;

import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersPlayer;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class PowerRangersCap implements IPowerRangersPlayer {

    /**
     * Fixed at construction, this player supplies the world, the position and the connection used
     * for searches, effects and packets below.
     */
    private final Player player;
    /**
     * Set by markDirty and cleared by updateTicks. The setters never set it, so callers must call
     * markDirty themselves if a change should be broadcast.
     */
    private boolean dirty;
    /**
     * Cooldowns counted in calls to updateTicks. A positive value drops by one per call and stops
     * at zero, so a value set to 20 reaches zero after 20 calls. Negative values are left
     * unchanged.
     */
    private int parryCooldown;
    private int disarmCooldown;
    private int disorientCooldown;
    private int stunAttackCooldown;

    public PowerRangersCap(Player player) {
        this.player = player;
    }

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    @Override
    public int getParryCooldown() {
        return parryCooldown;
    }

    @Override
    public void setParryCooldown(int parryCooldown) {
        this.parryCooldown = parryCooldown;
    }

    @Override
    public int getDisarmCooldown() {
        return disarmCooldown;
    }

    @Override
    public void setDisarmCooldown(int disarmCooldown) {
        this.disarmCooldown = disarmCooldown;
    }

    @Override
    public int getDisorientCooldown() {
        return disorientCooldown;
    }

    @Override
    public void setDisorientCooldown(int disorientCooldown) {
        this.disorientCooldown = disorientCooldown;
    }

    @Override
    public int getStunAttackCooldown() {
        return stunAttackCooldown;
    }

    @Override
    public void setStunAttackCooldown(int stunAttackCooldown) {
        this.stunAttackCooldown = stunAttackCooldown;
    }

    @Override
    public void updateTicks() {
        // This block runs on every call while the name equals lunar_laceration, so it hits again
        // each tick the animation stays active. The search box and the canHit reach both use 7
        // here.
        if (AnimationHelper.getActiveAnimation(player).equals("animation.player.lunar_laceration")) {
            for (LivingEntity mob : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(7))) {
                // Skips the player itself, any entity for which m_7307_ returns true, and armor
                // stands for which m_31677_ returns true.
                if (mob != player && !player.m_7307_(mob) && !(mob instanceof ArmorStand stand && stand.m_31677_())) {
                    if (player.canHit(mob, 7)) {
                        // A tamed animal whose m_142480_ is this player is passed over even after
                        // clearing every check above.
                        if (mob instanceof TamableAnimal animal && animal.m_142480_() == player) {
                            continue;
                        }
                        // Everything below depends on m_6469_ returning true for this slashing
                        // source with the argument 20. If it returns false, no bleeding, effects,
                        // sound or particles follow.
                        if (mob.m_6469_(LegendsDamageSource.causeSlashingDamage(mob, player, 40, false, false), 20)) {
                            if (EntityHelper.hasBlood(mob)) {
                                EntityHelper.setBleeding(mob, 40);
                            }
                            // The two effects are added only when f_46443_ is false. Bleeding, the
                            // sound and the particles run either way.
                            if (!mob.f_19853_.f_46443_) {
                                LegendsAbilities.addEffect(mob, MobEffects.f_19597_, 40, 5);
                                LegendsAbilities.addEffect(mob, MobEffects.f_19613_, 40, 5);
                            }
                            LegendsSounds.playSoundAtEntity(mob, PowerRangerSounds.SWORD_HIT, 1, 1);
                            // Ten particles, each with random x and z offsets in [-0.5, 0.5) and a
                            // height of 0.5 plus a value in [0, 1). For example, nextFloat 0.2
                            // gives xo = -0.3.
                            for (int i = 0; i < 10; ++i) {
                                float xo = (mob.f_19853_.f_46441_.nextFloat() - 0.5f);
                                float yo = (mob.f_19853_.f_46441_.nextFloat());
                                float zo = (mob.f_19853_.f_46441_.nextFloat() - 0.5f);
                                mob.f_19853_.m_7106_(
                                        PowerRangerParticles.LIGHT_PARTICLE.get(),
                                        mob.m_20185_() + xo, mob.m_20186_() + 0.5 + yo, mob.m_20189_() + zo,
                                        0, 0, 0
                                );

                            }
                        }
                    }
                }
            }
        }
        // Mirrors the first block with reach 6, the argument 15 instead of 20 and true as the last
        // flag of causeSlashingDamage. It spawns no particles.
        if (AnimationHelper.getActiveAnimation(player).equals("animation.player.drago_twirl")) {
            for (LivingEntity mob : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(6))) {
                if (mob != player && !player.m_7307_(mob) && !(mob instanceof ArmorStand stand && stand.m_31677_())) {
                    if (player.canHit(mob, 6)) {
                        if (mob instanceof TamableAnimal animal && animal.m_142480_() == player) {
                            continue;
                        }
                        if (mob.m_6469_(LegendsDamageSource.causeSlashingDamage(mob, player, 40, false, true), 15)) {
                            if (EntityHelper.hasBlood(mob)) {
                                EntityHelper.setBleeding(mob, 40);
                            }
                            if (!mob.f_19853_.f_46443_) {
                                LegendsAbilities.addEffect(mob, MobEffects.f_19597_, 40, 5);
                                LegendsAbilities.addEffect(mob, MobEffects.f_19613_, 40, 5);
                            }
                            LegendsSounds.playSoundAtEntity(mob, PowerRangerSounds.SWORD_HIT, 1, 1);
                        }
                    }
                }
            }
        }
        // The countdown runs after the attacks and before the sync, so a packet sent on this call
        // already carries the lowered values.
        if (parryCooldown > 0) --parryCooldown;
        if (disarmCooldown > 0) --disarmCooldown;
        if (disorientCooldown > 0) --disorientCooldown;
        if (stunAttackCooldown > 0) --stunAttackCooldown;
        // The flag is cleared before syncToAll, so one markDirty leads to one broadcast.
        if (isDirty()) {
            dirty = false;
            syncToAll();
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag serializedData = new CompoundTag();
        // These four keys must match the ones read in deserializeNBT. This tag is both what is
        // saved and what every sync packet carries.
        serializedData.m_128405_("Parry", parryCooldown);
        serializedData.m_128405_("Disarm", disarmCooldown);
        serializedData.m_128405_("Disorient", disorientCooldown);
        serializedData.m_128405_("StunAttack", stunAttackCooldown);
        return serializedData;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Each field is overwritten from the tag. No dirty flag is set, so loading alone triggers
        // no broadcast.
        this.parryCooldown = nbt.m_128451_("Parry");
        this.disarmCooldown = nbt.m_128451_("Disarm");
        this.disorientCooldown = nbt.m_128451_("Disorient");
        this.stunAttackCooldown = nbt.m_128451_("StunAttack");
    }

    @Override
    public IPowerRangersPlayer sync() {
        // Nothing is sent when m_5776_ is true. Returning this keeps chained calls working.
        if (player.f_19853_.m_5776_())
            return this;

        // Only a ServerPlayer has the connection used here. The packet goes to that player's own
        // client and carries m_142049_ of the player next to the tag.
        if (player instanceof ServerPlayer) {
            PowerRangerNetworking.INSTANCE.sendTo(
                    new ClientPacketSyncPowerRangersPlayer(player.m_142049_(), serializeNBT()),
                    ((ServerPlayer) player).f_8906_.m_6198_(),
                    NetworkDirection.PLAY_TO_CLIENT);
        }
        return this;
    }

    @Override
    public IPowerRangersPlayer syncToAll() {
        Level world = player.f_19853_;
        if (world.m_5776_())
            return this;

        // Sends the same packet to every client in the dimension from world::m_46472_. Unlike
        // sync, it does not require a ServerPlayer.
        PowerRangerNetworking.INSTANCE.send(
                PacketDistributor.DIMENSION.with(world::m_46472_),
                new ClientPacketSyncPowerRangersPlayer(player.m_142049_(), serializeNBT()));
        return this;
    }

}
