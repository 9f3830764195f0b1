// Stand-in for Legends' player data provider: the capability that carries an entity's Legends data, and the lookup the engine uses.
package com.tihyo.legends.data.player;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class LegendsPlayerProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<ILegendsPlayer> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    /** Data for entities built before the capability could be attached. */
    private static final Map<LivingEntity, LegendsPlayer> DETACHED = new WeakHashMap<>();

    private final LegendsPlayer data = new LegendsPlayer();
    private final LazyOptional<ILegendsPlayer> instance = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return data.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        data.deserializeNBT(nbt);
    }

    /** The entity's Legends data. */
    public static LegendsPlayer get(LivingEntity entity) {
        ILegendsPlayer cap = entity.getCapability(CAPABILITY).orElse(null);
        if (cap instanceof LegendsPlayer data) return data;
        return DETACHED.computeIfAbsent(entity, e -> new LegendsPlayer());
    }
}
