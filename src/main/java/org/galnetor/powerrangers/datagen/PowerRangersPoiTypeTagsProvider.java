/*
 * Creates a point-of-interest type tags provider for the "powerrangers" namespace. Its m_6577_
 * override is empty, so it adds no entries of its own to any tag.
 */
package org.galnetor.powerrangers.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.PoiTypeTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class PowerRangersPoiTypeTagsProvider extends PoiTypeTagsProvider {

    public PowerRangersPoiTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, provider, "powerrangers", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
    }
}
