// Stand-in for Minecraft's Block: a block type with its properties and default state.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends BlockBehaviour implements ItemLike, IForgeRegistryEntry<Block> {
    private final BlockState defaultState;
    private ResourceLocation registryName;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    public final BlockState m_49966_() { return defaultState; }

    @Override
    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }

    @Override
    public Block setRegistryName(ResourceLocation name) {
        // Overwrites any earlier name; Forge's registry entry throws if a name is already set.
        this.registryName = name;
        return this;
    }

    @Override
    public ResourceLocation getRegistryName() { return registryName; }

    @Override
    public Class<Block> getRegistryType() { return Block.class; }

    @Override
    public String toString() { return registryName == null ? getClass().getSimpleName() : registryName.toString(); }
}
