// Stand-in for Minecraft's FeatureUtils: registers configured features in the built-in registry.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class FeatureUtils {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(String name, F feature, FC config) {
        Holder h = BuiltinRegistries.f_123861_.register(ResourceKey.m_135785_(BuiltinRegistries.f_123861_.m_123023_(), new ResourceLocation(name)),
                new ConfiguredFeature<>(feature, config));
        return (Holder<ConfiguredFeature<FC, ?>>) h;
    }
}
