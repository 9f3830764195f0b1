/*
 * Registers this mod with JEI under a fixed plugin id. When the jeresources mod is loaded, it also
 * hands off to JER world-generation registration. It then adds info pages that explain where
 * fossils, Morphin Grid crystals and the white dino gem come from. JEI finds the class by its
 * annotation and calls these hooks itself, and each info page is built through the private helper.
 */
package org.galnetor.powerrangers.compat.jei;

import java.util.Arrays;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fml.ModList;

import org.galnetor.powerrangers.PowerRangers;
import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.compat.jer.PowerRangersJERCompat;
import org.galnetor.powerrangers.items.PowerRangerItems;

@JeiPlugin
public final class PowerRangersJEIPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("powerrangers", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        if (ModList.get().isLoaded("jeresources")) {
            try {
                PowerRangersJERCompat.register();
            } catch (RuntimeException exception) {
                // A runtime failure inside JER registration is logged instead of rethrown, so the
                // rest of JEI's category registration still proceeds.
                PowerRangers.LOGGER.error("Could not register Power Rangers JER world generation", exception);
            }
        }
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        info(registration, "jei.powerrangers.fossil_sources",
                PowerRangerBlocks.FOSSIL_BLOCK.get(),
                PowerRangerItems.TYRANNOSAURUS_FOSSIL.get(),
                PowerRangerItems.MASTODON_FOSSIL.get(),
                PowerRangerItems.DRAGON_FOSSIL.get(),
                PowerRangerItems.TRICERATOPS_FOSSIL.get(),
                PowerRangerItems.WHITE_TIGER_FOSSIL.get());
        info(registration, "jei.powerrangers.crystal_sources",
                PowerRangerItems.MORPHIN_GRID_CRYSTAL.get(),
                PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE.get(),
                PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE.get());
        info(registration, "jei.powerrangers.white_dino_gem_sources",
                PowerRangerItems.WHITE_DINO_GEM.get(),
                PowerRangerBlocks.WHITE_DINOGEM_ORE.get());
    }

    private static void info(IRecipeRegistration registration, String key, ItemLike... items) {
        // Each ItemLike becomes a one-count ItemStack, and every stack in a call shares the single
        // text built from the key. For example, the fossil call attaches one description to six
        // stacks: the block plus five fossil items.
        registration.addIngredientInfo(Arrays.stream(items).map(ItemStack::new).toList(),
                VanillaTypes.ITEM_STACK, Component.m_237115_(key));
    }
}
