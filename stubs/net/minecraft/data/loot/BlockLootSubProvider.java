// Stand-in for Minecraft's BlockLootSubProvider (with Forge's known-blocks hook): the block loot
// tables a mod declares, one per block, written under blocks/<name>.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final LootItemCondition.Builder f_243678_ = () -> () -> {
        JsonObject level = new JsonObject();
        level.addProperty("min", 1);
        JsonObject enchantment = new JsonObject();
        enchantment.addProperty("enchantment", "minecraft:silk_touch");
        enchantment.add("levels", level);
        JsonArray enchantments = new JsonArray();
        enchantments.add(enchantment);
        JsonObject predicate = new JsonObject();
        predicate.add("enchantments", enchantments);
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:match_tool");
        json.add("predicate", predicate);
        return json;
    };

    protected final Set<Item> f_243905_;
    protected final Map<ResourceLocation, LootTable.Builder> f_244441_ = new HashMap<>();

    /**
     * The feature flags are ignored in this stub, while Minecraft's version keeps them to decide
     * which blocks are enabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.f_243905_ = explosionResistant;
    }

    protected abstract void m_245660_();

    /** Forge hook: the blocks that must each have a table; defaults to every registered block. */
    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    protected <T extends FunctionUserBuilder<T>> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        return f_243905_.contains(item.m_5456_()) ? builder.m_5577_() : builder.m_79078_(ApplyExplosionDecay.m_80037_());
    }

    protected <T extends ConditionUserBuilder<T>> T m_247733_(ItemLike item, ConditionUserBuilder<T> builder) {
        return f_243905_.contains(item.m_5456_()) ? builder.m_5577_() : builder.m_79080_(ExplosionCondition.m_81661_());
    }

    /** Drops the block itself when mined with silk touch, otherwise the given entry. */
    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().setRolls(1.0F)
                .m_79076_(LootItem.m_79579_(block).m_79080_(f_243678_).m_7170_(otherwise)));
    }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        m_247577_(block, factory.apply(block));
    }

    protected void m_247577_(Block block, LootTable.Builder table) {
        f_244441_.put(lootTableId(block), table);
    }

    /**
     * This stub builds the id from the registry name, while Minecraft uses the block's own loot
     * table id, which block properties can change or make empty.
     */
    private static ResourceLocation lootTableId(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) id = block.getRegistryName();
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // In this stub every known block needs a table, while Minecraft skips blocks its feature
        // flags disable, blocks with the empty table, and ids it has already handled.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = lootTableId(block);
            LootTable.Builder table = f_244441_.remove(id);
            if (table == null) throw new IllegalStateException("Missing loottable '" + id + "' for '" + block + "'");
            output.accept(id, table.m_79165_(LootContextParamSets.f_81421_));
        }
        if (!f_244441_.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + f_244441_.keySet());
    }
}
