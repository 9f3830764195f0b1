// Stand-in for Legends' IWeapon: a character's weapon proficiencies.
package com.tihyo.legends.utils.interfaces;

import java.util.ArrayList;

import net.minecraft.world.item.Item;

public interface IWeapon {
    boolean canUseAllWeapons();

    ArrayList<Item> getProficientWeapons();
}
