/*
 * Holds the mod's recipe serializer register under the powerrangers namespace, with one entry
 * named microscope that supplies the MicroscopeRecipes.Serializer singleton. register must be
 * called with the mod event bus so that entry is added when registries fire.
 */
package org.galnetor.powerrangers.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Recipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "powerrangers");

    public static final RegistryObject<RecipeSerializer<MicroscopeRecipes>> MICROSCOPE_RECIPE =
            SERIALIZERS.register(MicroscopeRecipes.Type.ID, () -> MicroscopeRecipes.Serializer.INSTANCE);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
