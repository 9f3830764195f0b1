// Stand-in for Legends' creative tabs: the character tab suits put their items in.
package com.tihyo.legends;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class LegendsCreativeModeTab {
    public static final CreativeModeTab TAB_CHARACTER = new CreativeModeTab("legends_character") {
        @Override
        public ItemStack m_6976_() {
            return ItemStack.f_41583_;
        }
    };
}
