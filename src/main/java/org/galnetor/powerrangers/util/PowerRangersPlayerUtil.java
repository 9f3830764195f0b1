/*
 * Fetches a player's Power Rangers data through PowerRangersPlayerProvider's capability; callers
 * receive a LazyOptional and must handle a player without it.
 */
package org.galnetor.powerrangers.util;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

import org.galnetor.powerrangers.data.player.IPowerRangersPlayer;
import org.galnetor.powerrangers.data.player.PowerRangersPlayerProvider;

public class PowerRangersPlayerUtil {
    public static LazyOptional<IPowerRangersPlayer> getCapability(Player player) {
        return player.getCapability(PowerRangersPlayerProvider.CAPABILITY);
    }
}
