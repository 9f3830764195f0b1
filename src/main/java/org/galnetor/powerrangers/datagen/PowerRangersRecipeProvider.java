/*
 * Recipe data-generation provider; its overridden method receives the recipe exporter but hands it
 * nothing, so no recipes are written. IConditionBuilder supplies condition-building helpers.
 */
package org.galnetor.powerrangers.datagen;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class PowerRangersRecipeProvider extends RecipeProvider implements IConditionBuilder {
	public PowerRangersRecipeProvider(PackOutput output) {
		super(output);
	}

	@Override
	protected void m_245200_(Consumer<FinishedRecipe> exporter) {
	}
}
