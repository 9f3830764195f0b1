// Stand-in for Forge's BlockStateProvider: a mod's blockstate files plus the block and item models they use.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Forge's, this provider can only describe whole blocks with one variant: there is no
 * variant or multipart builder for blocks with properties.
 */
public abstract class BlockStateProvider implements DataProvider {
    private final Map<Block, JsonObject> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput.PathProvider blockstatePath;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.modid = modid;
        this.blockstatePath = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    private ResourceLocation key(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        if (key == null) throw new IllegalArgumentException("Block " + block + " is not registered");
        return key;
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = key(block);
        return new ResourceLocation(name.m_135827_(), "block/" + name.m_135815_());
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(key(block).m_135815_(), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        if (registeredBlocks.containsKey(block)) throw new IllegalArgumentException("Blockstate for " + key(block) + " already defined");
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject root = new JsonObject();
        root.add("variants", variants);
        registeredBlocks.put(block, root);
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(key(block).m_135815_()).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        blockModels.clear();
        itemModels.clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        writes.add(blockModels.generateAll(cache));
        writes.add(itemModels.generateAll(cache));
        registeredBlocks.forEach((block, json) -> writes.add(DataProvider.m_253162_(cache, json, blockstatePath.m_245731_(key(block)))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Block States: " + modid;
    }
}
