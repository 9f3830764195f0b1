// Stand-in for Minecraft's ItemTagsProvider (with Forge's mod id): tags of items, given the block tags made in the same run.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
                            String modId, ExistingFileHelper existingFileHelper) {
        // In this stub the block tags only delay the lookup, while Minecraft's version keeps them
        // so block tags can be copied into item tags.
        super(output, Registries.f_256913_, lookupProvider.thenCombine(blockTags, (lookup, tags) -> lookup),
                item -> ResourceKey.m_135785_(Registries.f_256913_, ForgeRegistries.ITEMS.getKey(item)), modId, existingFileHelper);
    }
}
