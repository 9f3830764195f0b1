// Stand-in for Minecraft's LootPoolEntryContainer: one entry of a loot pool, with its conditions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    private final String type;
    private final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(String type, List<LootItemCondition> conditions) {
        this.type = type;
        this.conditions = conditions;
    }

    protected abstract void serializeFields(JsonObject json);

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        serializeFields(json);
        if (!conditions.isEmpty()) {
            JsonArray array = new JsonArray();
            conditions.forEach(c -> array.add(c.toJson()));
            json.add("conditions", array);
        }
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return m_5577_();
        }

        public AlternativesEntry.Builder m_7170_(Builder<?> other) {
            return AlternativesEntry.m_79395_(this, other);
        }

        public abstract LootPoolEntryContainer m_7512_();
    }
}
