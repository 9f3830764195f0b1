// Stand-in for Legends' ArmorHelper: which character a player is, from the suit worn.
package com.tihyo.legends.utils;

import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.character.LegendsCharacter;

import net.minecraft.world.entity.player.Player;

public class ArmorHelper {
    /** The character of the full suit the player wears, or null. */
    public static LegendsCharacter getCharacter(Player player) {
        return LegendsSuit.getSuit(player);
    }

    public static boolean isPlayerACharacter(Player player) {
        return getCharacter(player) != null;
    }
}
