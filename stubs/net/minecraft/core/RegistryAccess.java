// Stand-in for Minecraft's RegistryAccess: the set of registries a game (or a generator run) uses.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

    public RegistryAccess() {}

    public RegistryAccess(RegistryAccess base) {
        registries.putAll(base.registries);
    }

    /** Every registry listed in the given registry of registries. */
    public static RegistryAccess m_206165_(Registry<? extends Registry<?>> root) {
        RegistryAccess access = new RegistryAccess();
        for (Registry<?> r : root) access.put(r);
        return access;
    }

    public void put(Registry<?> registry) { registries.put(registry.m_123023_(), registry); }

    /** Every registry of the set. */
    public Collection<Registry<?>> registries() { return registries.values(); }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.ofNullable((Registry<E>) registries.get(key));
    }

    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.m_135782_()));
    }
}
