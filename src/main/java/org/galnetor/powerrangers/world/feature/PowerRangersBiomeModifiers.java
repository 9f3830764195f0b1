/*
 * Declares world-generation biome modifiers for the powerrangers namespace: three add ore or block
 * features underground, and one adds Putty Patroller spawns. Each public key is built by
 * registerKey, and bootstrap pairs every key with a Forge modifier when the data context runs.
 * Bootstrap first fetches placed-feature and biome lookups from the context, then resolves both
 * the feature keys and the biome tags through them.
 */
package org.galnetor.powerrangers.world.feature;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

import org.galnetor.powerrangers.entity.PowerRangerEntities;

public class PowerRangersBiomeModifiers 
{
    /**
     * Each key here must get exactly one modifier in bootstrap, or no data is produced for it.
     */
    public static final ResourceKey<BiomeModifier> ADD_MORPHIN_GRID_ORE = registerKey("add_morphin_grid_ore");

    public static final ResourceKey<BiomeModifier> ADD_FOSSIL_BLOCK = registerKey("add_fossil_block");

    public static final ResourceKey<BiomeModifier> ADD_WHITE_DINOGEM_ORE = registerKey("add_white_dinogem_ore");

    public static final ResourceKey<BiomeModifier> ADD_PUTTY_PATROLLER_SPAWNS = registerKey("add_putty_patroller_spawns");

    /**
     * The biome set comes from a data tag, so which biomes receive Putty spawns is decided by that
     * tag file, not by this class.
     */
    public static final TagKey<Biome> PUTTY_PATROLLER_SPAWN_BIOMES = TagKey.m_203882_(
        Registries.f_256952_,
        ResourceLocation.fromNamespaceAndPath("powerrangers", "has_spawn/putty_patroller"));

    public static void bootstrap(BootstapContext<BiomeModifier> context)
    {
        // Both lookups must come from the context so that features and biomes resolve within the
        // same registry set.
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        // The normal and buried Morphin Grid features share one holder set, so they always land in
        // the same biomes and decoration step.
        context.m_255272_(ADD_MORPHIN_GRID_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
            biomes.m_254956_(BiomeTags.f_215817_),
            HolderSet.m_205809_(placedFeatures.m_255043_(PowerRangerPlacedFeatures.MORPHIN_GRID_ORE_PLACED_KEY),
                placedFeatures.m_255043_(PowerRangerPlacedFeatures.MORPHIN_GRID_ORE_BURIED_PLACED_KEY)),
            GenerationStep.Decoration.UNDERGROUND_ORES)
        );

        context.m_255272_(ADD_FOSSIL_BLOCK, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
            biomes.m_254956_(BiomeTags.f_215817_),
            HolderSet.m_205809_(placedFeatures.m_255043_(PowerRangerPlacedFeatures.FOSSIL_BLOCK_PLACED_KEY)),
            GenerationStep.Decoration.UNDERGROUND_ORES)
        );

        context.m_255272_(ADD_WHITE_DINOGEM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
            biomes.m_254956_(BiomeTags.f_215817_),
            HolderSet.m_205809_(placedFeatures.m_255043_(PowerRangerPlacedFeatures.WHITE_DINOGEM_ORE_PLACED_KEY)),
            GenerationStep.Decoration.UNDERGROUND_ORES)
        );

        // SpawnerData takes weight 10 and group sizes 6 to 12. The entity type is read when
        // bootstrap runs, so it must be registered by then.
        context.m_255272_(ADD_PUTTY_PATROLLER_SPAWNS, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
            biomes.m_254956_(PUTTY_PATROLLER_SPAWN_BIOMES),
            List.of(new MobSpawnSettings.SpawnerData(PowerRangerEntities.PUTTY_PATROLLER.get(), 10, 6, 12)))
        );
    }

    /**
     * Only builds a key; nothing is registered here. The name becomes the resource path, so it
     * must be a valid path.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name)
    {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, 
            new ResourceLocation("powerrangers", name));
    }
}
