/*
 * Exposes one lazily created PowerRangersLivingEntity as a serializable Forge capability for a
 * living entity. getCapability hands it out only for CAPABILITY, and the save and load calls go to
 * that same instance.
 */
package org.galnetor.powerrangers.data.living;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PowerRangersLivingEntityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Forge resolves this from the token's type argument, and every lookup in this package
     * compares against it.
     */
    public static final Capability<IPowerRangersLiving> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });
    private final LazyOptional<IPowerRangersLiving> instance;

    public PowerRangersLivingEntityProvider(LivingEntity entity) {
        // The data object is built when the optional is first resolved, not when the provider is
        // attached.
        this.instance = LazyOptional.of(() -> new PowerRangersLivingEntity(entity));
    }

    @Override
    public CompoundTag serializeNBT() {
        // Throws rather than saving an empty tag when the optional holds nothing.
        return this.instance
                .orElseThrow(() -> new IllegalArgumentException("PowerRangersLivingEntity must not be empty"))
                .serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.instance.orElseThrow(() -> new IllegalArgumentException("PowerRangersLivingEntity must not be empty!"))
                .deserializeNBT(nbt);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, Direction side) {
        return cap == CAPABILITY ? this.instance.cast() : LazyOptional.empty();
    }
}
