package org.galnetor.powerrangers.datagen;

import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import org.galnetor.powerrangers.datagen.loot.PowerRangersBlockLootTables;

/**
 * Writes the block loot tables of PowerRangersBlockLootTables. No table is required beyond the
 * ones it makes.
 */
public class PowerRangersLootTableProvider {
    public static LootTableProvider create(PackOutput output) {
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(PowerRangersBlockLootTables::new, LootContextParamSets.f_81421_)));
    }
}
