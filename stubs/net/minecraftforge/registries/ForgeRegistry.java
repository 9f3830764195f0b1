// Stand-in for Forge's registry implementation: insertion-ordered entries, one value per id and one id per value.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    ForgeRegistry(ResourceLocation name, Class<?> superType) {
        this.name = name;
        this.superType = (Class<V>) superType;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public Class<V> getRegistrySuperType() {
        return superType;
    }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (value == null) throw new IllegalArgumentException("Can't add null-object to the registry, name " + key);
        if (!superType.isInstance(value)) throw new IllegalArgumentException(value + " is not a " + superType.getName());
        if (byId.containsKey(key)) throw new IllegalArgumentException("The name " + key + " has been registered twice in " + name);
        if (byValue.containsKey(value)) throw new IllegalArgumentException("The object " + value + " has been registered twice, as " + byValue.get(value) + " and " + key);
        byId.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byId.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return byId.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
