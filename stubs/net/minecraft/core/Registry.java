// Stand-in for Minecraft's Registry: a keyed table of entries held as references, with tags,
// including the vanilla recipe-type registry.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeType;

public class Registry<T> implements HolderLookup<T>, Iterable<T> {
    public static final Registry<RecipeType<?>> f_122864_ = new Registry<>(ResourceKey.m_135788_(new ResourceLocation("minecraft", "recipe_type")));

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byName = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <T> T m_122961_(Registry<? super T> registry, String name, T value) {
        return m_122965_(registry, new ResourceLocation(name), value);
    }

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation name, T value) {
        registry.register(ResourceKey.m_135785_(registry.key, name), value);
        return value;
    }

    /** Adds an entry; a reference handed out before the entry existed is bound to it. */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // Entries can be added at any time and get no numeric id; Minecraft's registries reject
        // registration once frozen.
        Holder.Reference<T> ref = byName.get(entryKey.m_135782_());
        if (ref != null && ref.m_203633_()) throw new IllegalStateException("Duplicate registration " + entryKey.m_135782_() + " in " + key.m_135782_());
        if (ref == null) {
            ref = new Holder.Reference<>(entryKey, value);
            byName.put(entryKey.m_135782_(), ref);
        } else {
            ref.bindValue(value);
        }
        return ref;
    }

    /** The reference for a key, made unbound when the entry is not there yet. */
    public Holder.Reference<T> referenceFor(ResourceKey<T> entryKey) {
        return byName.computeIfAbsent(entryKey.m_135782_(), k -> new Holder.Reference<>(entryKey, null));
    }

    /** Keys handed out as references that no entry was registered for. */
    public List<ResourceLocation> unboundKeys() {
        return byName.entrySet().stream().filter(e -> !e.getValue().m_203633_()).map(Map.Entry::getKey).toList();
    }

    public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    public T m_7745_(ResourceLocation name) {
        Holder.Reference<T> ref = byName.get(name);
        return ref != null && ref.m_203633_() ? ref.m_203334_() : null;
    }

    @Override
    public Optional<Holder.Reference<T>> m_254902_(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byName.get(entryKey.m_135782_())).filter(Holder.Reference::m_203633_);
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> entryKey) {
        return m_254902_(entryKey).orElseThrow(() -> new IllegalStateException("Missing key in " + key.m_135782_() + ": " + entryKey.m_135782_()));
    }

    @Override
    public HolderSet<T> m_254956_(TagKey<T> tag) {
        // Tags are never bound here, so every tag gives an empty set; Minecraft fills a tag's set
        // once tag data loads.
        return HolderSet.named(tag, List.of());
    }

    @Override
    public Stream<Holder.Reference<T>> m_214062_() {
        return byName.values().stream().filter(Holder.Reference::m_203633_);
    }

    @Override
    public Iterator<T> iterator() { return m_214062_().map(Holder::m_203334_).iterator(); }
}
