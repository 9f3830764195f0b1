// Stand-in for Minecraft's BuiltinRegistries: the built-in world-generation registries.
package net.minecraft.data;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BuiltinRegistries {
    public static final Registry<ConfiguredFeature<?, ?>> f_123861_ = new Registry<>(Registries.f_256911_);
    public static final Registry<PlacedFeature> f_194653_ = new Registry<>(Registries.f_256988_);

    private BuiltinRegistries() {}
}
