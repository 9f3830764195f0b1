// Stand-in for Minecraft's LootPoolSingletonContainer: a loot entry that yields one kind of stack,
// with its functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Has no weight or quality; Minecraft's single entries carry both, defaulting to 1 and 0, and
 * their builders can set them.
 */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    private final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(String type, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(type, conditions);
        this.functions = functions;
    }

    @Override
    protected void serializeFields(JsonObject json) {
        if (!functions.isEmpty()) {
            JsonArray array = new JsonArray();
            functions.forEach(f -> array.add(f.toJson()));
            json.add("functions", array);
        }
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        protected final List<LootItemFunction> functions = new ArrayList<>();

        @Override
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return m_5577_();
        }
    }
}
