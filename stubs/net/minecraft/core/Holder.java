// Stand-in for Minecraft's Holder: a reference to a registry value, possibly by key, with its tags.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203633_();

    Optional<ResourceKey<T>> m_203543_();

    /** A holder named by a registry key; bound once the registry has the value. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> m_205785_() { return key; }

        public void bindValue(T value) { this.value = value; }

        @Override
        public T m_203334_() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry");
            return value;
        }

        @Override public boolean m_203633_() { return value != null; }
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
