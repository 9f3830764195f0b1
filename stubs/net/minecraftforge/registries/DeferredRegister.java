// Stand-in for Forge's DeferredRegister: entries made from suppliers when the mod bus fires the registry event for its registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent;
    private boolean onBus;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
        return new DeferredRegister<>(reg, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        }
        ResourceLocation key = new ResourceLocation(modid, name);
        for (RegistryObject<? extends T> ro : entries.keySet()) {
            if (ro.getId().equals(key)) throw new IllegalArgumentException("Duplicate registration " + name);
        }
        RegistryObject<I> ret = new RegistryObject<>(key);
        entries.put(ret, sup);
        return ret;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(IEventBus bus) {
        if (onBus) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        onBus = true;
        bus.addListener(EventPriority.NORMAL, false, RegistryEvent.Register.class, (RegistryEvent.Register event) -> addEntries(event));
    }

    private void addEntries(RegistryEvent.Register<?> event) {
        if (event.getRegistry() != registry) return;
        seenRegisterEvent = true;
        for (Map.Entry<RegistryObject<? extends T>, Supplier<? extends T>> e : entries.entrySet()) {
            RegistryObject<? extends T> ro = e.getKey();
            T value = registry.getValue(ro.getId());
            // Unlike Forge, which calls the supplier for every entry when the event fires, this
            // stub keeps a value already registered under the id and skips its supplier.
            if (value == null) {
                value = e.getValue().get();
                // Forge always names the made entry after its id, but this stub keeps a registry
                // name the entry already has.
                if (value instanceof IForgeRegistryEntry<?> entry && entry.getRegistryName() == null) {
                    entry.setRegistryName(ro.getId());
                }
                registry.register(ro.getId(), value);
            }
            ro.updateReference(value);
        }
    }

    public Collection<RegistryObject<T>> getEntries() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Collection<RegistryObject<T>> keys = (Collection) entries.keySet();
        return Collections.unmodifiableCollection(keys);
    }
}
