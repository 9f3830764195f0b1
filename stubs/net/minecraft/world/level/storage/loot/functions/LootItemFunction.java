// Stand-in for Minecraft's LootItemFunction: a change made to a dropped stack, kept as its JSON form.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    JsonObject toJson();

    @FunctionalInterface
    interface Builder {
        LootItemFunction m_7453_();
    }
}
