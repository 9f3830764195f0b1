// Stand-in for Minecraft's LootTable: the pools of drops for one source, in its JSON form.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    private final LootContextParamSet paramSet;
    private final List<LootPool> pools;

    LootTable(LootContextParamSet paramSet, List<LootPool> pools) {
        this.paramSet = paramSet;
        this.pools = pools;
    }

    public static Builder m_79147_() { return new Builder(); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (paramSet != null) json.addProperty("type", paramSet.name().toString());
        JsonArray array = new JsonArray();
        pools.forEach(p -> array.add(p.toJson()));
        json.add("pools", array);
        return json;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        /**
         * Starts as null, so toJson writes no type unless a set is given; Minecraft's table
         * builder starts from its all-parameters set instead.
         */
        private LootContextParamSet paramSet;

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public Builder m_79165_(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public LootTable m_79167_() { return new LootTable(paramSet, List.copyOf(pools)); }
    }
}
