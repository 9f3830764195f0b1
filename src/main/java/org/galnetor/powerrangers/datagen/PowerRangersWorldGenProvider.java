/*
 * Turns the mod's world-generation entries into datapack files. A registry set builder runs the
 * bootstrap methods for configured features, placed features and biome modifiers, and the provider
 * writes out what they register. addToBuilder applies the same three bootstraps to a builder the
 * caller supplies, so when one of the two registration lists changes, the other must change the
 * same way.
 */
package org.galnetor.powerrangers.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

import org.galnetor.powerrangers.world.feature.PowerRangerConfiguredFeatures;
import org.galnetor.powerrangers.world.feature.PowerRangerPlacedFeatures;
import org.galnetor.powerrangers.world.feature.PowerRangersBiomeModifiers;

public class PowerRangersWorldGenProvider extends DatapackBuiltinEntriesProvider {
	public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
			.m_254916_(Registries.f_256911_, PowerRangerConfiguredFeatures::bootstrap)
			.m_254916_(Registries.f_256988_, PowerRangerPlacedFeatures::bootstrap)
			.m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, PowerRangersBiomeModifiers::bootstrap);

	public PowerRangersWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		// Only entries in the powerrangers namespace are written out.
		super(output, registries, BUILDER, Set.of("powerrangers"));
	}

	/**
	 * Registers the same three bootstrap methods as BUILDER, but on the builder passed in, and
	 * returns nothing.
	 */
	public static void addToBuilder(RegistrySetBuilder builder) {
		builder.m_254916_(Registries.f_256911_, PowerRangerConfiguredFeatures::bootstrap)
				.m_254916_(Registries.f_256988_, PowerRangerPlacedFeatures::bootstrap)
				.m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, PowerRangersBiomeModifiers::bootstrap);
	}
}
