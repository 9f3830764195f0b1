// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the level use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_50016_ = named("air", Material.f_76296_, 0.0F);
    public static final Block f_50069_ = named("stone", Material.f_76278_, 1.5F);
    public static final Block f_50752_ = named("bedrock", Material.f_76278_, -1.0F);
    public static final Block f_50125_ = named("snow", Material.f_76308_, 0.1F);
    public static final Block f_50126_ = named("ice", Material.f_76276_, 0.5F);

    private static Block named(String name, Material material, float strength) {
        // The strength reaches Properties but is discarded there, so no hardness is kept.
        Block b = new Block(BlockBehaviour.Properties.m_60939_(material).m_60978_(strength));
        b.setRegistryName(new ResourceLocation("minecraft", name));
        return b;
    }
}
