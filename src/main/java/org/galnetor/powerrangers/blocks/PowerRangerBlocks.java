/*
 * Declares the mod's ore-style blocks in a deferred block register under the "powerrangers"
 * namespace. For each block, registerBlock also adds a block item with the same name and creative
 * tab to PowerRangerItems.ITEMS. Every entry is built from a supplier, so no block or item exists
 * until register attaches BLOCKS to an event bus and that bus fires registration.
 */
package org.galnetor.powerrangers.blocks;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.OreBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.items.PowerRangerItems;

public class PowerRangerBlocks {

    /**
     * The static fields below call BLOCKS.register while the class initializes, so this field must
     * stay declared above them or they would see it as null.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "powerrangers");

    /**
     * The supplier runs only when the register fires, so each field holds a handle whose get()
     * works only after registration.
     */
    public static final RegistryObject<Block> FOSSIL_BLOCK = registerBlock("fossil_block",
            () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60978_(3f)), CreativeModeTab.f_40749_);

    /**
     * The two crystal ore variants share an identical property chain: the lambdas return 3 for
     * every block and true for every state, reader and position, so none of these properties vary
     * by location.
     */
    public static final RegistryObject<Block> MORPHIN_GRID_CRYSTAL_ORE = registerBlock("morphin_grid_crystal_ore",
            () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(50.0f, 1200.0f)
                    .m_60953_(block -> 3).m_60982_((state, reader, pos) -> true)
                    .m_60991_((state, reader, pos) -> true)), CreativeModeTab.f_40749_);

    public static final RegistryObject<Block> DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE = registerBlock("deepslate_morphin_grid_crystal_ore",
            () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(50.0f, 1200.0f)
                    .m_60953_(block -> 3).m_60982_((state, reader, pos) -> true)
                    .m_60991_((state, reader, pos) -> true)), CreativeModeTab.f_40749_);

    /**
     * Same chain as the crystal ores except that the m_60953_ call is absent.
     */
    public static final RegistryObject<Block> WHITE_DINOGEM_ORE = registerBlock("white_dinogem_ore",
            () -> new OreBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(50.0f, 1200.0f)
                    .m_60982_((state, reader, pos) -> true)
                    .m_60991_((state, reader, pos) -> true)), CreativeModeTab.f_40749_);

    /**
     * Registers the block first and then its item under the same name; only the block handle is
     * returned, and the item handle from registerBlockItem is dropped.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block, CreativeModeTab tab) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn, tab);
        return toReturn;
    }

    /**
     * The item supplier captures the block's RegistryObject rather than a block instance, so
     * block.get() runs only when the item is built, after the block entry exists.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block, CreativeModeTab tab) {
        return PowerRangerItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
    }

    /**
     * Only the block register is attached here; the items queued by registerBlockItem are created
     * only once PowerRangerItems.ITEMS is attached to a bus as well.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }


}
