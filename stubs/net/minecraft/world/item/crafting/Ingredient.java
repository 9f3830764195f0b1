// Stand-in for Minecraft's Ingredient: the set of item stacks a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        // Empty stacks stay in the list here, whereas Minecraft drops them, so an ingredient
        // naming air here also accepts empty stacks.
        return stacks.length == 0 ? f_43901_ : new Ingredient(stacks.clone());
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (items.length == 0) return stack.m_41619_();
        for (ItemStack s : items) if (s.m_41720_() == stack.m_41720_()) return true;
        return false;
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.length);
        for (ItemStack s : items) buf.m_130055_(s);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        ItemStack[] stacks = new ItemStack[buf.m_130242_()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = buf.m_130267_();
        return m_43927_(stacks);
    }

    /** Reads {"item": id}, or an array of those. */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<ItemStack> stacks = new ArrayList<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement e : array) stacks.add(itemFrom(GsonHelper.m_13918_(e, "item")));
        } else if (json.isJsonObject()) {
            stacks.add(itemFrom(json.getAsJsonObject()));
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return m_43927_(stacks.toArray(ItemStack[]::new));
    }

    private static ItemStack itemFrom(JsonObject json) {
        // Only "item" entries are read; Minecraft also accepts "tag" entries, which throw here.
        if (!json.has("item")) throw new JsonSyntaxException("An ingredient entry needs an item");
        return new ItemStack(ShapedRecipe.m_151278_(json));
    }
}
