// Stand-in for Legends' ILegendsPlayer: the Legends data each living entity carries (flight mode and attack window, read through this interface).
package com.tihyo.legends.data.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface ILegendsPlayer extends INBTSerializable<CompoundTag> {
    /** Ticks left of the window opened by the entity's last melee attack (0 when not attacking). */
    int getAttackTime();

    boolean isInFlightMode();

    void setFlightMode(boolean flightMode);
}
