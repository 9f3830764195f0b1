// Stand-in for Legends' IEquipmentDisplay: an item Legends draws on the wearer's body while it is carried.
package com.tihyo.legends.items;

public interface IEquipmentDisplay {
    /** Whether it is still drawn on the body while held in hand. */
    boolean isShownWhileHolding();
}
