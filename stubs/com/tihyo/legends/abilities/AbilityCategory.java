// Stand-in for Legends' AbilityCategory: the group an ability belongs to, which also picks the resource it spends.
package com.tihyo.legends.abilities;

public enum AbilityCategory {
    ARMOR, MANA, STAMINA, UTILITY, ULTIMATE, PASSIVE;

    /** Stamina abilities spend stamina; every other paid ability spends mana. */
    public boolean usesStamina() {
        return this == STAMINA;
    }
}
