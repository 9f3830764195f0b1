// Stand-in for Minecraft's LootPool: entries rolled a number of times, with conditions.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPool {
    private final float rolls;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;

    LootPool(float rolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) {
        this.rolls = rolls;
        this.entries = entries;
        this.conditions = conditions;
    }

    public static Builder m_79043_() { return new Builder(); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("rolls", rolls);
        // Bonus rolls are always written as zero here, because this stub's builder cannot set
        // them; Minecraft's pool builder can, and uses zero only by default.
        json.addProperty("bonus_rolls", 0.0F);
        JsonArray e = new JsonArray();
        entries.forEach(x -> e.add(x.toJson()));
        json.add("entries", e);
        if (!conditions.isEmpty()) {
            JsonArray c = new JsonArray();
            conditions.forEach(x -> c.add(x.toJson()));
            json.add("conditions", c);
        }
        return json;
    }

    public static class Builder implements ConditionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private float rolls = 1.0F;

        /**
         * Takes a plain float; Minecraft's setRolls takes a number provider, so rolls there can
         * also be a range.
         */
        public Builder setRolls(float rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        @Override
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        @Override
        public Builder m_5577_() { return this; }

        public LootPool m_79082_() { return new LootPool(rolls, List.copyOf(entries), List.copyOf(conditions)); }
    }
}
