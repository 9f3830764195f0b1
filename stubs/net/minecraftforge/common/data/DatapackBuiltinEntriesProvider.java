// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs the registry bootstraps and writes the mod's biome modifiers as JSON.
package net.minecraftforge.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput.PathProvider biomeModifierPath;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        ResourceLocation key = ForgeRegistries.Keys.BIOME_MODIFIERS.m_135782_();
        this.biomeModifierPath = output.m_245269_(PackOutput.Target.DATA_PACK, key.m_135827_() + "/" + key.m_135815_());
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    /**
     * Every bootstrap of the builder runs; entries of other registries (features, damage types)
     * are checked that way but not written, as their codecs are not rebuilt here.
     */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        return registries.thenCompose(lookup -> {
            RegistryAccess access = datapackEntriesBuilder.m_255144_(RegistryAccess.m_206165_(BuiltInRegistries.f_257047_));
            List<CompletableFuture<?>> writes = new ArrayList<>();
            Registry<BiomeModifier> modifiers = access.<BiomeModifier>m_6632_(ForgeRegistries.Keys.BIOME_MODIFIERS).orElse(null);
            if (modifiers != null) {
                modifiers.m_214062_().forEach(holder -> {
                    ResourceLocation id = holder.m_205785_().m_135782_();
                    if (modIds.contains(id.m_135827_())) {
                        writes.add(DataProvider.m_253162_(output, holder.m_203334_().toJson(), biomeModifierPath.m_245731_(id)));
                    }
                });
            }
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String m_6055_() {
        return "Registries: " + modIds;
    }
}
