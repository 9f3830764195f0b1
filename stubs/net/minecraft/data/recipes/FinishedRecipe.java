// Stand-in for Minecraft's FinishedRecipe: a recipe ready to be written as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public interface FinishedRecipe {
    void m_7917_(JsonObject json);

    ResourceLocation m_6445_();

    RecipeSerializer<?> m_6637_();

    JsonObject m_5860_();

    ResourceLocation m_6448_();

    default JsonObject m_125966_() {
        JsonObject json = new JsonObject();
        ResourceLocation type = ForgeRegistries.RECIPE_SERIALIZERS.getKey(m_6637_());
        // In this stub an unregistered serializer gives the string null, while Minecraft's version
        // fails on it.
        json.addProperty("type", String.valueOf(type));
        m_7917_(json);
        return json;
    }
}
