// Stand-in for JEI's plugin loading: runs a plugin's registration calls and records what it registers.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * load rejects a plugin uid seen before, then calls registerCategories and registerRecipes; each
 * ingredient info is stored under that uid, and an empty ingredient list throws.
 */
public final class JeiRecorder {
    public record IngredientInfo(ResourceLocation plugin, List<?> ingredients, IIngredientType<?> type, List<Component> description) {
    }

    private static final List<ResourceLocation> PLUGINS = new ArrayList<>();
    private static final List<IngredientInfo> INFOS = new ArrayList<>();

    private JeiRecorder() {
    }

    public static synchronized void load(IModPlugin plugin) {
        ResourceLocation uid = plugin.getPluginUid();
        if (PLUGINS.contains(uid)) throw new IllegalStateException("Duplicate JEI plugin uid " + uid);
        PLUGINS.add(uid);
        plugin.registerCategories(new IRecipeCategoryRegistration() {
        });
        plugin.registerRecipes(new IRecipeRegistration() {
            @Override
            public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> ingredientType, Component... descriptionComponents) {
                if (ingredients.isEmpty()) throw new IllegalArgumentException("ingredients must not be empty");
                INFOS.add(new IngredientInfo(uid, List.copyOf(ingredients), ingredientType, List.of(descriptionComponents)));
            }
        });
    }

    public static synchronized List<IngredientInfo> ingredientInfos() {
        return Collections.unmodifiableList(new ArrayList<>(INFOS));
    }
}
