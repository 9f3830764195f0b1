/*
 * Defines ore veins for four blocks. Each uses a target list that pairs a replace rule with the
 * block's default state, wrapped in an OreConfiguration with a vein size and registered under a
 * name. bootstrap then registers each holder's value again for data generation, keyed by the name
 * the holder carries. The block entries must be available when this class first loads, because the
 * static fields call get on them.
 */
package org.galnetor.powerrangers.world.feature;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

import org.galnetor.powerrangers.blocks.PowerRangerBlocks;

public class PowerRangerConfiguredFeatures {
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_MORPHIN_GRID_ORE = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get().m_49966_()));
    /**
     * The buried variant uses a different rule constant from the other three and targets the
     * deepslate ore block.
     */
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_MORPHIN_GRID_ORE_BURIED = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195073_, PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get().m_49966_()));
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_FOSSIL_BLOCK = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, PowerRangerBlocks.FOSSIL_BLOCK.get().m_49966_()));
    public static final List<OreConfiguration.TargetBlockState> OVERWORLD_WHITE_DINOGEM_ORE = List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_, PowerRangerBlocks.WHITE_DINOGEM_ORE.get().m_49966_()));

   /**
    * The last argument is the vein size: 6 here and for the buried variant, 2 for fossil blocks
    * and 1 for white dinogem ore.
    */
   public static final Holder<ConfiguredFeature<OreConfiguration, ?>> MORPHIN_GRID_ORE = FeatureUtils.m_206488_(
           "morphin_grid_crystal_ore", Feature.f_65731_,
           new OreConfiguration(OVERWORLD_MORPHIN_GRID_ORE, 6));

    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> MORPHIN_GRID_ORE_BURIED = FeatureUtils.m_206488_(
            "morphin_grid_crystal_ore_buried", Feature.f_65731_,
            new OreConfiguration(OVERWORLD_MORPHIN_GRID_ORE_BURIED, 6));

    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> FOSSIL_BLOCK = FeatureUtils.m_206488_(
            "fossil_block", Feature.f_65731_,
            new OreConfiguration(OVERWORLD_FOSSIL_BLOCK, 2));

    public static final Holder<ConfiguredFeature<OreConfiguration, ?>> WHITE_DINOGEM_ORE = FeatureUtils.m_206488_(
            "white_dinogem_ore", Feature.f_65731_,
            new OreConfiguration(OVERWORLD_WHITE_DINOGEM_ORE, 1));

    /**
     * Registers the four ore features for the data pack under the "powerrangers" namespace, each
     * keyed by the name its holder above was given.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        register(context, MORPHIN_GRID_ORE);
        register(context, MORPHIN_GRID_ORE_BURIED);
        register(context, FOSSIL_BLOCK);
        register(context, WHITE_DINOGEM_ORE);
    }

    private static void register(BootstapContext<ConfiguredFeature<?, ?>> context, Holder<? extends ConfiguredFeature<?, ?>> feature) {
        // The key path comes from the holder's own key, so morphin_grid_crystal_ore becomes
        // powerrangers:morphin_grid_crystal_ore. A holder without a key makes orElseThrow throw.
        context.m_255272_(ResourceKey.m_135785_(Registries.f_256911_,
                new ResourceLocation("powerrangers", feature.m_203543_().orElseThrow().m_135782_().m_135815_())), feature.m_203334_());
    }
}
