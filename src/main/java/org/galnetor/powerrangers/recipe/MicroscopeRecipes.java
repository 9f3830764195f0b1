/*
 * Single-ingredient recipe type: a recipe matches when slot 0 of a SimpleContainer satisfies its
 * first ingredient, and it yields a fixed output stack. Type and Serializer are singletons; the
 * serializer reads JSON with an "output" object and an "ingredients" array, and sends recipes over
 * the network as a count, the ingredients, then the output stack.
 */
package org.galnetor.powerrangers.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class MicroscopeRecipes implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;

    public MicroscopeRecipes(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer input, Level level) {
        // Only slot 0 and ingredient 0 are consulted; any further slots or ingredients play no
        // part, and an empty ingredient list throws here.
        return recipeItems.get(0).test(input.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container) {
        // Hands back the stored output instance itself, whereas m_8043_ passes it through m_41777_
        // first.
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts every width and height, since matching is not tied to a grid.
        return true;
    }

    public ItemStack m_8043_() {
        return output.m_41777_();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Type implements RecipeType<MicroscopeRecipes> {
        public static final Type INSTANCE = new Type();
        private Type() { }

        public static final String ID = "microscope";
    }

    public static class Serializer implements RecipeSerializer<MicroscopeRecipes>{
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("powerrangers", "microscope");

        @Override
        public MicroscopeRecipes m_6729_(ResourceLocation id, JsonObject json) {
            final ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
            // Size is fixed at 1, so only the first "ingredients" entry is read; extra entries are
            // skipped and an empty array makes ingredients.get(0) throw.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MicroscopeRecipes(id, result, inputs);
        }

        @Override
        public MicroscopeRecipes m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The count comes from the buffer, so network-built recipes hold as many ingredients
            // as were written.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for(int i = 0; i < inputs.size(); i++){
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new MicroscopeRecipes(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MicroscopeRecipes recipe) {
            buf.writeInt(recipe.m_7527_().size());

            for(Ingredient ing : recipe.m_7527_()){
                ing.m_43923_(buf);
            }

            // Write order (count, ingredients, stack) must mirror the read method above.
            buf.writeItemStack(recipe.m_8043_(), false);
        }

        @Override
        public RecipeSerializer<?> setRegistryName(ResourceLocation name) {
            return INSTANCE;
        }

        @Nullable
        @Override
        public ResourceLocation getRegistryName() {
            return ID;
        }

        @Override
        public Class<RecipeSerializer<?>> getRegistryType() {
            return Serializer.<RecipeSerializer<?>>castClass(RecipeSerializer.class);
        }

        @SuppressWarnings("unchecked") // Need this wrapper, because generics
        private static <G> Class<G> castClass(Class<?> cls) {
            return (Class<G>)cls;
        }
    }
}
