/*
 * Writes block tag files for the "powerrangers" namespace, placing the mod's four blocks into
 * three BlockTags entries. The BlockTagsProvider base calls the m_6577_ override, and each
 * m_206424_ chain adds blocks to one tag.
 */
package org.galnetor.powerrangers.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.jetbrains.annotations.Nullable;

public class PowerRangersBlockTagGenerator extends BlockTagsProvider {

    public PowerRangersBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "powerrangers", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // All four blocks join f_144282_; every block named here is resolved with get(), so each
        // must be registered before this provider runs.
        this.m_206424_(BlockTags.f_144282_).m_255245_(PowerRangerBlocks.FOSSIL_BLOCK.get())
                .m_255245_(PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get())
                .m_255245_(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get())
                .m_255245_(PowerRangerBlocks.WHITE_DINOGEM_ORE.get());

        // Only the fossil block goes into f_144286_, and the three ores go into f_144284_ below,
        // so each block sits in exactly one of these two tags.
        this.m_206424_(BlockTags.f_144286_).m_255245_(PowerRangerBlocks.FOSSIL_BLOCK.get());

        this.m_206424_(BlockTags.f_144284_).m_255245_(PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get())
                .m_255245_(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get())
                .m_255245_(PowerRangerBlocks.WHITE_DINOGEM_ORE.get());
    }
}
