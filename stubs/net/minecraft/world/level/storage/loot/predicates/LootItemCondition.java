// Stand-in for Minecraft's LootItemCondition: a condition on a loot roll, kept as its JSON form.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public interface LootItemCondition {
    JsonObject toJson();

    @FunctionalInterface
    interface Builder {
        LootItemCondition m_6409_();
    }
}
