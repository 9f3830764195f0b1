// Stand-in for Minecraft's HolderSet: a list of holders, given directly or named by a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Holder<T> m_203662_(int index);

    Optional<TagKey<T>> m_245234_();

    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) { return new Direct<>(List.of(holders), null); }

    static <T> HolderSet<T> named(TagKey<T> tag, List<Holder<T>> contents) { return new Direct<>(contents, tag); }

    record Direct<T>(List<Holder<T>> contents, TagKey<T> tag) implements HolderSet<T> {
        @Override public Holder<T> m_203662_(int index) { return contents.get(index); }
        @Override public Optional<TagKey<T>> m_245234_() { return Optional.ofNullable(tag); }
        @Override public Iterator<Holder<T>> iterator() { return contents.iterator(); }
    }
}
