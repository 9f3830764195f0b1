// Stand-in for Minecraft's EntryGroup: every child entry is rolled.
package net.minecraft.world.level.storage.loot.entries;

public class EntryGroup {
    public static CompositeEntryBase.Builder m_165137_(LootPoolEntryContainer.Builder<?>... children) {
        return new CompositeEntryBase.Builder("minecraft:group", children);
    }
}
