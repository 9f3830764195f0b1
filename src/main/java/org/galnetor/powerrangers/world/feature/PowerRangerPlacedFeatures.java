/*
 * Places the four ore features in the world. Each holder pairs a configured feature with a rare or
 * common placement from LegendsOrePlacement and a uniform height range, and a matching key names
 * it in the placed feature registry. bootstrap rebuilds each placed feature for data generation
 * from the configured feature found under the same name and from the holder's placement modifiers.
 * Each key's name must therefore match a name used in PowerRangerConfiguredFeatures.
 */
package org.galnetor.powerrangers.world.feature;

import com.tihyo.legends.world.feature.LegendsOrePlacement;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class PowerRangerPlacedFeatures {

    /**
     * These keys live in the placed feature registry under the powerrangers namespace. register
     * also reuses each key's location to find the configured feature.
     */
    public static final ResourceKey<PlacedFeature> MORPHIN_GRID_ORE_PLACED_KEY = registerKey("morphin_grid_crystal_ore");
    public static final ResourceKey<PlacedFeature> MORPHIN_GRID_ORE_BURIED_PLACED_KEY = registerKey("morphin_grid_crystal_ore_buried");
    public static final ResourceKey<PlacedFeature> FOSSIL_BLOCK_PLACED_KEY = registerKey("fossil_block");
    public static final ResourceKey<PlacedFeature> WHITE_DINOGEM_ORE_PLACED_KEY = registerKey("white_dinogem_ore");

    /**
     * Veins are spread between absolute Y -80 and 80. The buried variant stops at 32, and fossil
     * blocks and dinogem ore run from -32 to 80.
     */
    public static final Holder<PlacedFeature> MORPHIN_GRID_ORE = PlacementUtils.m_206509_(
            "morphin_grid_crystal_ore", PowerRangerConfiguredFeatures.MORPHIN_GRID_ORE,
            LegendsOrePlacement.rareOrePlacement(25, 2, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-80), VerticalAnchor.m_158922_(80))));

    public static final Holder<PlacedFeature> MORPHIN_GRID_ORE_BURIED = PlacementUtils.m_206509_(
            "morphin_grid_crystal_ore_buried", PowerRangerConfiguredFeatures.MORPHIN_GRID_ORE_BURIED,
            LegendsOrePlacement.rareOrePlacement(25, 2, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-80), VerticalAnchor.m_158922_(32))));


    public static final Holder<PlacedFeature> FOSSIL_BLOCK = PlacementUtils.m_206509_(
            "fossil_block", PowerRangerConfiguredFeatures.FOSSIL_BLOCK,
            LegendsOrePlacement.commonOrePlacement(4, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(80))));

    public static final Holder<PlacedFeature> WHITE_DINOGEM_ORE = PlacementUtils.m_206509_(
            "white_dinogem_ore", PowerRangerConfiguredFeatures.WHITE_DINOGEM_ORE,
            LegendsOrePlacement.rareOrePlacement(15, 2, HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(80))));

    /**
     * Registers each placed feature for the data pack on the configured feature of the same name,
     * looked up through the context, with the placement of the holder above.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Configured features are looked up here rather than taken from the holders, so the placed
        // features point at the entries bootstrapped by the configured feature class.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        register(context, configuredFeatures, MORPHIN_GRID_ORE_PLACED_KEY, MORPHIN_GRID_ORE);
        register(context, configuredFeatures, MORPHIN_GRID_ORE_BURIED_PLACED_KEY, MORPHIN_GRID_ORE_BURIED);
        register(context, configuredFeatures, FOSSIL_BLOCK_PLACED_KEY, FOSSIL_BLOCK);
        register(context, configuredFeatures, WHITE_DINOGEM_ORE_PLACED_KEY, WHITE_DINOGEM_ORE);
    }

    private static void register(BootstapContext<PlacedFeature> context, HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures,
                                 ResourceKey<PlacedFeature> key, Holder<PlacedFeature> placed) {
        // Only the holder's placement list is kept; its configured feature is replaced by the
        // looked-up one. The lookup throws if no configured feature shares the key's name, for
        // example powerrangers:fossil_block.
        context.m_255272_(key, new PlacedFeature(configuredFeatures.m_255043_(ResourceKey.m_135785_(Registries.f_256911_, key.m_135782_())),
                placed.m_203334_().f_191776_()));
    }

    private static ResourceKey<PlacedFeature> registerKey(String name) {
        // Builds the key only. Nothing is registered until bootstrap passes it to register.
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("powerrangers", name));
    }
}
