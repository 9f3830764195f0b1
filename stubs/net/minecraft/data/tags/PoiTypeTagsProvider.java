// Stand-in for Minecraft's PoiTypeTagsProvider: tags of points of interest (villager workstations...),
// whose entries are named by key.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class PoiTypeTagsProvider extends TagsProvider<ResourceLocation> {
    public PoiTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.f_256805_, lookupProvider, modId, existingFileHelper);
    }
}
