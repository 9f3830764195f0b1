// Stand-in for Legends' ILegendsPlayer: the Legends data each living entity carries (resources, flight, attack window, slots).
package com.tihyo.legends.data.player;

import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface ILegendsPlayer extends INBTSerializable<CompoundTag> {
    /** Ticks left of the window opened by the entity's last melee attack (0 when not attacking). */
    int getAttackTime();

    boolean isInFlightMode();

    void setFlightMode(boolean flightMode);

    float getMana();

    float getMaxMana();

    float getStamina();

    float getMaxStamina();

    /** The ability the key of this slot currently fires, or null. */
    LegendsAssignableAbility getAbility(int slot);
}
