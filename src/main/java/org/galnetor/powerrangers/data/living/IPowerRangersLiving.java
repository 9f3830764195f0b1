/*
 * Per-entity capability data: an attached-explosive countdown with arm, tick and reset calls, NBT
 * persistence, copying between instances and syncing to clients.
 */
package org.galnetor.powerrangers.data.living;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IPowerRangersLiving extends INBTSerializable<CompoundTag> {
    int getAttachedExplosiveTicks();

    void setAttachedExplosiveTicks(int ticks);

    void updateAttachedExplosiveTicks();

    void resetData();

    IPowerRangersLiving copy(IPowerRangersLiving cap);

    IPowerRangersLiving sync();

    IPowerRangersLiving syncToAll();
}
