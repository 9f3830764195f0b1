// Stand-in for Minecraft's AlternativesEntry: the first child whose conditions pass is used.
package net.minecraft.world.level.storage.loot.entries;

public class AlternativesEntry {
    public static Builder m_79395_(LootPoolEntryContainer.Builder<?>... children) { return new Builder(children); }

    public static class Builder extends CompositeEntryBase.Builder {
        Builder(LootPoolEntryContainer.Builder<?>... children) {
            super("minecraft:alternatives", children);
        }

        @Override
        public Builder m_7170_(LootPoolEntryContainer.Builder<?> other) {
            entries.add(other.m_7512_());
            return this;
        }
    }
}
