/*
 * Item with a no-argument constructor supplying fixed Properties for ITEMS registration.
 */
package org.galnetor.powerrangers.items;

import net.minecraft.world.item.Item;

public class RangerLogo extends Item {
    public RangerLogo() {
        super(new Properties().m_41487_(1).m_41486_());
    }
}
