/*
 * Tells whether a player has any running assignable ability apart from three excluded ones. It
 * walks the values of the player's active assignable abilities and returns true at the first one
 * that reports itself active and is not camouflage, super dino mode or the disguise morpher.
 */
package org.galnetor.powerrangers.util;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;

import net.minecraft.world.entity.player.Player;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;

public class PowerRangersPlayerHelper {
    public static boolean hasAbilityInUseBesidesCamouflage(Player player) {
        if (!LegendsAbilities.getActiveAssignableAbilities(player).isEmpty()) {
            for (LegendsAssignableAbility ability : LegendsAbilities.getActiveAssignableAbilities(player).values()) {
                if (ability.isActive(player)) {
                    if (!ability.equals(PowerRangerAbilities.CAMOUFLAGE.get()) && !ability.equals(PowerRangerAbilities.SUPER_DINO_MODE.get()) && !ability.equals(PowerRangerAbilities.DISGUISE_MORPHER.get()))
                        return true;
                }
            }
        }
        // Reached with an empty map, or when every entry is inactive or excluded.
        return false;
    }
}
