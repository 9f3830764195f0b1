// Stand-in for Minecraft's LootItem: a loot entry that drops an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super("minecraft:item", conditions, functions);
        this.item = item;
    }

    @Override
    protected void serializeFields(JsonObject json) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        json.addProperty("name", id != null ? id.toString() : Items.nameOf(item));
        super.serializeFields(json);
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new ItemBuilder(item.m_5456_());
    }

    private static class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        ItemBuilder(Item item) {
            this.item = item;
        }

        @Override
        public ItemBuilder m_5577_() { return this; }

        @Override
        public LootPoolEntryContainer m_7512_() { return new LootItem(item, List.copyOf(conditions), List.copyOf(functions)); }
    }
}
