// Stand-in for Legends' item register: the Legends items suit recipes use.
package com.tihyo.legends.items;

import com.tihyo.legends.LegendsCreativeModeTab;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers one item, etherean, under legendsmod in Legends' character tab.
 */
public class LegendsItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "legendsmod");

    public static final RegistryObject<Item> ETHEREAN = ITEMS.register("etherean", () -> new Item(new Item.Properties().m_41491_(LegendsCreativeModeTab.TAB_CHARACTER)));
}
