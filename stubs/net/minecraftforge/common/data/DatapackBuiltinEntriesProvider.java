// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs the registry bootstraps and writes the mod's entries (world gen, biome modifiers, damage types) as JSON.
package net.minecraftforge.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    /**
     * Every bootstrap of the builder runs; each entry of the registries it made, in one of the mod
     * ids' namespaces, is written as data/<ns>/<registry>/<name>.json (the registry's namespace
     * leads its folder unless it is "minecraft").
     */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        return registries.thenCompose(lookup -> {
            RegistryAccess base = RegistryAccess.m_206165_(BuiltInRegistries.f_257047_);
            RegistryAccess access = datapackEntriesBuilder.m_255144_(base);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            for (Registry<?> registry : access.registries()) {
                if (base.registries().contains(registry)) continue;
                ResourceLocation key = registry.m_123023_().m_135782_();
                PackOutput.PathProvider path = output.m_245269_(PackOutput.Target.DATA_PACK,
                        key.m_135827_().equals("minecraft") ? key.m_135815_() : key.m_135827_() + "/" + key.m_135815_());
                registry.m_214062_().forEach(holder -> {
                    ResourceLocation id = holder.m_205785_().m_135782_();
                    if (modIds.contains(id.m_135827_())) {
                        writes.add(DataProvider.m_253162_(cache, json(holder.m_203334_()), path.m_245731_(id)));
                    }
                });
            }
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    /** The JSON form of a datapack entry (stands in for the registries' codecs). */
    private static JsonObject json(Object value) {
        if (value instanceof BiomeModifier modifier) return modifier.toJson();
        if (value instanceof ConfiguredFeature<?, ?> feature) return feature.toJson();
        if (value instanceof PlacedFeature feature) return feature.toJson();
        if (value instanceof DamageType type) return type.toJson();
        throw new IllegalStateException("No JSON form for datapack entry " + value);
    }

    @Override
    public String m_6055_() {
        return "Registries: " + modIds;
    }
}
