/*
 * Gives each player one PowerRangersCap through Forge's capability system and routes saving and
 * loading through it. The cap is built lazily on first access and then shared by every lookup with
 * CAPABILITY. Any other capability gets an empty result.
 */
package org.galnetor.powerrangers.data.player;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PowerRangersPlayerProvider implements ICapabilitySerializable<CompoundTag> {

    /**
     * Resolved by CapabilityManager from the anonymous token's type. getCapability and the event
     * handlers compare against this same object.
     */
    public static final Capability<IPowerRangersPlayer> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    private final LazyOptional<IPowerRangersPlayer> instance;

    public PowerRangersPlayerProvider(Player player) {
        this.instance = LazyOptional.of(() -> new PowerRangersCap(player));
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // orElseThrow builds the cap if it does not exist yet, so a save still writes all four
        // cooldowns. The exception only fires once the optional has been invalidated.
        return instance.orElseThrow(() -> new IllegalArgumentException("PowerRanger must not be empty")).serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.orElseThrow(() -> new IllegalArgumentException("PowerRanger must not be empty")).deserializeNBT(nbt);

    }
}
