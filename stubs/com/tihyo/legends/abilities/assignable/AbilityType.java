// Stand-in for Legends' AbilityType: a timed window, or a toggle that stays on until switched off.
package com.tihyo.legends.abilities.assignable;

public enum AbilityType {
    TIMED, TOGGLEABLE
}
