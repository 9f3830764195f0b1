// Stand-in for Minecraft's RegistrySetBuilder: registries filled by bootstrap functions, built on
// top of an existing set of registries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    /** Runs every bootstrap, in the order added, into fresh registries layered over the base. */
    public RegistryAccess m_255144_(RegistryAccess base) {
        // Returns the result as a RegistryAccess; Minecraft's builder returns a
        // HolderLookup.Provider instead.
        RegistryAccess result = new RegistryAccess(base);
        Set<ResourceKey<?>> fresh = new HashSet<>();
        for (Entry<?> e : entries) e.run(result, fresh);
        for (ResourceKey<?> key : fresh) {
            @SuppressWarnings("unchecked")
            List<ResourceLocation> unbound = result.m_175515_((ResourceKey<? extends Registry<?>>) key).unboundKeys();
            if (!unbound.isEmpty()) throw new IllegalStateException("Unbound values in registry " + key.m_135782_() + ": " + unbound);
        }
        return result;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void m_254882_(BootstapContext<T> context);
    }

    private static <S> Registry<S> freshRegistry(RegistryAccess access, Set<ResourceKey<?>> fresh, ResourceKey<? extends Registry<? extends S>> key) {
        Optional<Registry<S>> existing = access.m_6632_(key);
        if (existing.isPresent() && fresh.contains(key)) return existing.get();
        @SuppressWarnings("unchecked")
        Registry<S> made = new Registry<>((ResourceKey<? extends Registry<S>>) key);
        access.put(made);
        fresh.add(key);
        return made;
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        void run(RegistryAccess access, Set<ResourceKey<?>> fresh) {
            Registry<T> target = freshRegistry(access, fresh, key);
            bootstrap.m_254882_(new BootstapContext<>() {
                @Override
                public Holder.Reference<T> m_255272_(ResourceKey<T> entryKey, T value) {
                    return target.register(entryKey, value);
                }

                @Override
                public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> other) {
                    Registry<S> r = access.<S>m_6632_(other).orElseGet(() -> freshRegistry(access, fresh, other));
                    return new HolderGetter<>() {
                        @Override
                        public Optional<Holder.Reference<S>> m_254902_(ResourceKey<S> k) { return Optional.of(r.referenceFor(k)); }

                        @Override
                        public HolderSet<S> m_254956_(TagKey<S> tag) { return r.m_254956_(tag); }
                    };
                }
            });
        }
    }
}
