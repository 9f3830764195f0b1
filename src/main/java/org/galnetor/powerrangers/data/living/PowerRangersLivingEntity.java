/*
 * Holds the attached-explosive countdown for one living entity and pushes it to clients as NBT.
 * setAttachedExplosiveTicks arms the countdown. updateAttachedExplosiveTicks is meant to be called
 * once per tick to run it down and detonate at the last step. sync and syncToAll send the
 * serialized tag with the entity id, either to the owning player or to every player in the level.
 */
package org.galnetor.powerrangers.data.living;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.utils.client.RenderHelper;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersLivingEntity;
import org.galnetor.powerrangers.particles.PowerRangerParticles;

public class PowerRangersLivingEntity implements IPowerRangersLiving {
    private static final UUID SPEED_MODIFIER_FREEZING_UUID = UUID.fromString("34859e21-c8cb-408d-91e5-d9f8e6111ae9");
    private static final UUID ATTACK_SPEED_MODIFIER_FREEZING_UUID = UUID.fromString("e912781d-1b75-4130-9035-1870b21dee12");
    private static final UUID SPEED_MODIFIER_FROSTBITE_UUID = UUID.fromString("bb13ef36-8d28-4ddc-b601-11d6a3aedb21");
    private static final UUID ATTACK_SPEED_MODIFIER_FROSTBITE_UUID = UUID.fromString("509a3335-1a50-4a01-a0c1-be68f3971b42");
    private static final UUID SPEED_MODIFIER_DISTORTION_UUID = UUID.fromString("75415fe5-f45f-4245-8534-2238e82ef077");
    private static final UUID ATTACK_SPEED_MODIFIER_DISTORTION_UUID = UUID.fromString("fc10c157-13ca-44f3-9590-c9ae1a3d7242");

    protected final LivingEntity livingEntity;
    /**
     * Zero means disarmed; a positive value counts down toward detonation.
     */
    private int attachedExplosiveTicks = 0;

    public PowerRangersLivingEntity(LivingEntity entity) {
        livingEntity = entity;
    }

    @Nullable
    public static IPowerRangersLiving getCap(Entity entity) {
        // Returns null when the entity has no such capability, so callers must check before use.
        return entity.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).orElse(null);
    }

    @Override
    public int getAttachedExplosiveTicks() {
        return this.attachedExplosiveTicks;
    }

    @Override
    public void setAttachedExplosiveTicks(int ticks) {
        // Only an idle countdown can be armed; a second call while one is running is ignored and
        // does not restart it.
        if (this.attachedExplosiveTicks == 0) {
            this.attachedExplosiveTicks = ticks;
            syncToAll();
        }
    }

    @Override
    public void updateAttachedExplosiveTicks() {
        // Detonation happens on the call that sees 1, just before the decrement reaches 0; for
        // example, arming with 30 detonates on the 30th call, after which the countdown can be
        // armed again.
        if (this.attachedExplosiveTicks == 1) {
            // Deal heavy damage and apply the flash effect
            this.livingEntity.m_6469_(DamageSource.m_19373_(this.livingEntity), 20.0f);
            LegendsAbilities.addEffect(this.livingEntity, PowerRangerAbilities.FLASH_EFFECT.get(), 40, 60);
            LegendsAbilities.addEffect(this.livingEntity, LegendsAbilities.GROUNDED.get(), 40, 1);
            this.livingEntity.m_5496_(SoundEvents.f_12513_, 1.0f, 1.0f);
        }

        // Particles mark the last nine steps, values 9 down to 1, including the detonation step.
        if (this.attachedExplosiveTicks > 0 && this.attachedExplosiveTicks < 10) {
            RenderHelper.spawnParticleAtEntity(this.livingEntity, ParticleTypes.f_123790_, 2, 0.2, 0.2f, 0.2f, 0.2f, 0, 1.0);
            RenderHelper.spawnParticleAtEntity(this.livingEntity, PowerRangerParticles.LIGHT_PARTICLE.get(), 2, 0.2, 0.2f, 0.2f, 0.2f, 0, 1.0);
        }

        if (this.attachedExplosiveTicks > 0) {
            this.attachedExplosiveTicks--;
        } else if (this.attachedExplosiveTicks < 0) {
            this.attachedExplosiveTicks = 0;
        }
    }

    @Override
    public void resetData() {
        syncToAll();
    }

    @Override
    public IPowerRangersLiving copy(IPowerRangersLiving cap) {
        // Transfer data from cap to this
        deserializeNBT(cap.serializeNBT());
        // The NBT round trip copies exactly the serialized fields, and the result is sent only to
        // this entity's own client.
        sync();
        return this;
    }

    @Override
    public IPowerRangersLiving sync() {
        // Only a server-side player has a connection to send to, so for any other entity this does
        // nothing.
        if (this.livingEntity instanceof ServerPlayer) {
            PowerRangerNetworking.INSTANCE.sendTo(new ClientPacketSyncPowerRangersLivingEntity(this.livingEntity.m_142049_(), serializeNBT()),
                    ((ServerPlayer) this.livingEntity).f_8906_.m_6198_(), NetworkDirection.PLAY_TO_CLIENT);
        }
        return this;
    }

    @Override
    public IPowerRangersLiving syncToAll() {
        sync();
        // Iterates the players of the entity's own level, so players in other dimensions receive
        // nothing.
        for (Player player : this.livingEntity.f_19853_.m_6907_()) {
            if (player instanceof ServerPlayer) {
                // Sync this entity's data to all players
                PowerRangerNetworking.INSTANCE.sendTo(new ClientPacketSyncPowerRangersLivingEntity(this.livingEntity.m_142049_(), serializeNBT()),
                        ((ServerPlayer) player).f_8906_.m_6198_(), NetworkDirection.PLAY_TO_CLIENT);
            }
        }
        return this;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // The same key is read by deserializeNBT and carried in the sync packet, so renaming it on
        // one side alone loses the value.
        nbt.m_128405_("AttachedLightExplosive", attachedExplosiveTicks);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.attachedExplosiveTicks = nbt.m_128451_("AttachedLightExplosive");
    }
}
