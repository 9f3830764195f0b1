/*
 * Declares one player's state: four integer cooldowns, a per-tick update hook and two sync calls
 * that return the same object for chaining. It also saves and loads itself as a CompoundTag.
 */
package org.galnetor.powerrangers.data.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPowerRangersPlayer extends INBTSerializable<CompoundTag> {

    int getParryCooldown();

    void setParryCooldown(int parryCooldown);

    int getDisarmCooldown();

    void setDisarmCooldown(int disarmCooldown);

    int getDisorientCooldown();

    void setDisorientCooldown(int disorientCooldown);

    int getStunAttackCooldown();

    void setStunAttackCooldown(int stunAttackCooldown);

    void updateTicks();

    IPowerRangersPlayer sync();

    IPowerRangersPlayer syncToAll();

}
