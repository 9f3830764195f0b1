// Stand-in for Minecraft's CompositeEntryBase: a loot entry made of child entries.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Concrete here, with the entry type passed as a string; Minecraft's CompositeEntryBase is
 * abstract, with a subclass for each kind of composite entry.
 */
public class CompositeEntryBase extends LootPoolEntryContainer {
    private final List<LootPoolEntryContainer> children;

    CompositeEntryBase(String type, List<LootPoolEntryContainer> children, Builder builder) {
        super(type, builder.conditions);
        this.children = children;
    }

    @Override
    protected void serializeFields(JsonObject json) {
        JsonArray array = new JsonArray();
        children.forEach(c -> array.add(c.toJson()));
        json.add("children", array);
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final String type;
        protected final List<LootPoolEntryContainer> entries = new ArrayList<>();

        Builder(String type, LootPoolEntryContainer.Builder<?>... children) {
            this.type = type;
            Arrays.stream(children).map(LootPoolEntryContainer.Builder::m_7512_).forEach(entries::add);
        }

        @Override
        public Builder m_5577_() { return this; }

        @Override
        public LootPoolEntryContainer m_7512_() { return new CompositeEntryBase(type, List.copyOf(entries), this); }
    }
}
