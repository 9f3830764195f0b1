// Stand-in for Minecraft's HolderLookup: holder lookups for one registry, and for a set of registries.
package net.minecraft.core;

import java.util.stream.Stream;

public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> m_214062_();

    interface Provider {
    }
}
