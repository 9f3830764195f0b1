/*
 * Generates block state, block model and item model files for four mod blocks in the
 * "powerrangers" namespace, each as a plain cube. registerStatesAndModels routes every block
 * through blockWithItem, which pairs the block with a cubeAll model and has simpleBlockWithItem
 * write all three outputs.
 */
package org.galnetor.powerrangers.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.blocks.PowerRangerBlocks;

public class PowerRangersBlockStateProvider extends BlockStateProvider {

    public PowerRangersBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "powerrangers", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(PowerRangerBlocks.FOSSIL_BLOCK);
        blockWithItem(PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE);
        blockWithItem(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE);
        blockWithItem(PowerRangerBlocks.WHITE_DINOGEM_ORE);
    }

    /**
     * Both get() calls resolve the same registered block, so the block must already be registered
     * when data generation runs; cubeAll gives it one texture on all six faces.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
