// Stand-in for Minecraft's TagsProvider (with Forge's mod id): collects the tags a mod adds and
// writes each as data/<ns>/tags/<registry>/<path>.json.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider f_254716_;
    protected final ResourceKey<? extends Registry<T>> f_254736_;
    protected final Map<ResourceLocation, TagBuilder> f_126543_ = new LinkedHashMap<>();
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        this.f_254716_ = output.m_245269_(PackOutput.Target.DATA_PACK, tagDirectory(registryKey));
        this.f_254736_ = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    private static String tagDirectory(ResourceKey<?> registryKey) {
        ResourceLocation l = registryKey.m_135782_();
        String path = l.m_135827_().equals("minecraft") ? l.m_135815_() : l.m_135827_() + "/" + l.m_135815_();
        return "tags/" + (path.equals("block") || path.equals("item") || path.equals("entity_type") || path.equals("fluid") ? path + "s" : path);
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagBuilder m_236451_(TagKey<T> tag) {
        return f_126543_.computeIfAbsent(tag.f_203868_(), k -> TagBuilder.m_215899_());
    }

    protected TagAppender<T> m_206424_(TagKey<T> tag) { return new TagAppender<>(m_236451_(tag)); }

    /** The tags this provider made, once it has run; handed to providers that copy them. */
    public CompletableFuture<TagLookup<T>> m_274426_() { return contents; }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        // This stub never checks that each entry names an existing element or tag, and ignores the
        // ExistingFileHelper, while Minecraft's version fails the run on any reference it cannot
        // find.
        return lookupProvider.thenCompose(provider -> {
            f_126543_.clear();
            m_6577_(provider);
            Map<ResourceLocation, TagBuilder> snapshot = new LinkedHashMap<>(f_126543_);
            contents.complete(tag -> snapshot.get(tag.f_203868_()));
            List<CompletableFuture<?>> writes = new ArrayList<>();
            f_126543_.forEach((id, builder) -> writes.add(DataProvider.m_253162_(output, builder.toJson(), f_254716_.m_245731_(id))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String m_6055_() { return "Tags for " + f_254736_.m_135782_() + " mod id " + modId; }

    @FunctionalInterface
    public interface TagLookup<T> {
        TagBuilder builderFor(TagKey<T> tag);
    }

    public static class TagAppender<T> {
        protected final TagBuilder f_126568_;

        protected TagAppender(TagBuilder builder) {
            this.f_126568_ = builder;
        }

        public TagAppender<T> m_255204_(ResourceKey<T> key) {
            f_126568_.m_215900_(key.m_135782_());
            return this;
        }

    }
}
