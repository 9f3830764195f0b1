/*
 * Writes item model files for the mod's items and block items. Flat items end in simpleItem(item,
 * ResourceLocation), which names the model after the item's id path, uses item/generated as parent
 * and sets the given texture as layer0. The other helpers only choose the texture folder: item/,
 * item/coins/, item/crafting/ or item/fabric/. Spawn eggs use the vanilla spawn egg template, and
 * block items use the block model of the same name as parent.
 */
package org.galnetor.powerrangers.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.galnetor.powerrangers.blocks.PowerRangerBlocks;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class PowerRangersItemModelProvider extends ItemModelProvider {

    public PowerRangersItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "powerrangers", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // The logo's texture name is passed explicitly, so its model keeps the item's id path
        // while its texture is item/mighty_morphin_logo.
        simpleItem(PowerRangerItems.RANGER_LOGO, "mighty_morphin_logo");
        simpleItem(PowerRangerItems.MORPHIN_GRID_ETHEREAN);

        coinItem(PowerRangerItems.TYRANNOSAURUS_POWER_COIN);
        coinItem(PowerRangerItems.MASTODON_POWER_COIN);
        coinItem(PowerRangerItems.POWER_COIN);
        coinItem(PowerRangerItems.POWER_COIN_FRAGMENT);
        coinItem(PowerRangerItems.DRAGON_POWER_COIN);
        coinItem(PowerRangerItems.TRICERATOPS_POWER_COIN);
        coinItem(PowerRangerItems.TIGER_POWER_COIN);

        craftingItem(PowerRangerItems.DRAGON_SHIELD_MATERIAL);
        craftingItem(PowerRangerItems.MORPHIN_GRID_CRYSTAL);
        craftingItem(PowerRangerItems.MORPHIN_GRID_ESSENCE);
        craftingItem(PowerRangerItems.TYRANNOSAURUS_FOSSIL);
        craftingItem(PowerRangerItems.MASTODON_FOSSIL);
        craftingItem(PowerRangerItems.DRAGON_FOSSIL);
        craftingItem(PowerRangerItems.TRICERATOPS_FOSSIL);
        craftingItem(PowerRangerItems.WHITE_DINO_GEM);
        craftingItem(PowerRangerItems.WHITE_TIGER_FOSSIL);

        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_BLUE);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_BROWN);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_CYAN);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_GRAY);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_GREEN);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_LIGHT_BLUE);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_LIGHT_GRAY);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_LIME);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_MAGENTA);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_ORANGE);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_PINK);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_PURPLE);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_RED);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE);
        fabricItem(PowerRangerItems.MORPHIN_GRID_FABRIC_YELLOW);

        spawnEggItem(PowerRangerItems.PUTTY_PATROLLER_SPAWN_EGG);

        evenSimplerBlockItem(PowerRangerBlocks.FOSSIL_BLOCK);
        evenSimplerBlockItem(PowerRangerBlocks.MORPHIN_GRID_CRYSTAL_ORE);
        evenSimplerBlockItem(PowerRangerBlocks.DEEPSLATE_MORPHIN_GRID_CRYSTAL_ORE);
        evenSimplerBlockItem(PowerRangerBlocks.WHITE_DINOGEM_ORE);
    }

    /**
     * Uses the id path as the texture name, so an item with path p gets model p and texture
     * powerrangers:item/p.
     */
    private ItemModelBuilder simpleItem(RegistryObject<? extends Item> item) {
        return simpleItem(item, item.getId().m_135815_());
    }

    private ItemModelBuilder simpleItem(RegistryObject<? extends Item> item, String textureName) {
        return simpleItem(item, modLoc("item/" + textureName));
    }

    /**
     * For an item with id path p, the model is p and its layer0 points at
     * powerrangers:item/coins/p; the crafting and fabric helpers follow the same pattern with
     * their own folders.
     */
    private ItemModelBuilder coinItem(RegistryObject<? extends Item> item) {
        return simpleItem(item, modLoc("item/coins/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder craftingItem(RegistryObject<? extends Item> item) {
        return simpleItem(item, modLoc("item/crafting/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder fabricItem(RegistryObject<? extends Item> item) {
        return simpleItem(item, modLoc("item/fabric/" + item.getId().m_135815_()));
    }

    /**
     * All flat-item helpers end here and differ only in the ResourceLocation they pass. texture()
     * checks the location against the ExistingFileHelper, so a missing texture file stops
     * generation.
     */
    private ItemModelBuilder simpleItem(RegistryObject<? extends Item> item, ResourceLocation texture) {
        return withExistingParent(item.getId().m_135815_(), mcLoc("item/generated"))
                .texture("layer0", texture);
    }

    /**
     * No layer0 is set, so the model takes everything from minecraft:item/template_spawn_egg.
     */
    private ItemModelBuilder spawnEggItem(RegistryObject<? extends Item> item) {
        return withExistingParent(item.getId().m_135815_(), mcLoc("item/template_spawn_egg"));
    }

    /**
     * The parent is powerrangers:block/p, the cubeAll model that PowerRangersBlockStateProvider
     * writes for these same four blocks, so the item renders as the block's cube.
     */
    public void evenSimplerBlockItem(RegistryObject<? extends Block> block) {
        this.withExistingParent(block.getId().m_135815_(), modLoc("block/" + block.getId().m_135815_()));
    }
}
