/*
 * Builds loot tables for the mod's blocks: the fossil block, two Morphin Grid crystal ores that
 * drop the same item, and the white dinogem ore. Ore tables come from createOreDrops, and
 * getKnownBlocks tells the base class which blocks must have a table.
 */
package org.galnetor.powerrangers.datagen.loot;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EntryGroup;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class PowerRangersBlockLootTables extends BlockLootSubProvider {
	public PowerRangersBlockLootTables() {
		super(Set.of(), FeatureFlags.f_244280_.m_247355_());
	}

	@Override
	protected void m_245660_() {
		// Without silk touch the fossil block drops its group of fossil items
		this.m_246481_(PowerRangerBlocks.FOSSIL_BLOCK.get(), block -> m_247502_(block, m_247733_(block, EntryGroup.m_165137_(
				LootItem.m_79579_(PowerRangerItems.TYRANNOSAURUS_FOSSIL.get()),
				LootItem.m_79579_(PowerRangerItems.MASTODON_FOSSIL.get()),
				LootItem.m_79579_(PowerRangerItems.DRAGON_FOSSIL.get()),
				LootItem.m_79579_(PowerRangerItems.TRICERATOPS_FOSSIL.get()),
				LootItem.m_79579_(PowerRangerItems.WHITE_TIGER_FOSSIL.get())))));

		// The lambda ignores its block argument and gets the block again from its registry object,
		// which is the same block the table is registered for.
		this.m_246481_(PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get(), block -> createOreDrops(PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get(), PowerRangerItems.MORPHIN_GRID_CRYSTAL.get()));
		this.m_246481_(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get(), block -> createOreDrops(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get(), PowerRangerItems.MORPHIN_GRID_CRYSTAL.get()));

		this.m_246481_(PowerRangerBlocks.WHITE_DINOGEM_ORE.get(), block -> createOreDrops(PowerRangerBlocks.WHITE_DINOGEM_ORE.get(), PowerRangerItems.WHITE_DINO_GEM.get()));
	}

	/**
	 * Builds a table that drops one pItem, whose count ApplyBonusCount raises with the level of
	 * the given enchantment. The block is passed to both base helpers that wrap this entry.
	 */
	protected LootTable.Builder createOreDrops(Block pBlock, Item pItem) {
		return m_247502_(pBlock, this.m_246108_(pBlock, LootItem.m_79579_(pItem)
				   .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
	}

	@Override
	protected Iterable<Block> getKnownBlocks() {
		// Every block registered in PowerRangerBlocks.BLOCKS counts as known, so a block added
		// there without a table here makes loot generation fail.
		return PowerRangerBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
	}
}
