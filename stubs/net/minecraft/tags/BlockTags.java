// Stand-in for Minecraft's BlockTags: the mining tags the mod's blocks join.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144282_ = of("mineable/pickaxe");
    public static final TagKey<Block> f_144284_ = of("needs_diamond_tool");
    public static final TagKey<Block> f_144286_ = of("needs_stone_tool");

    private static TagKey<Block> of(String path) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", path));
    }
}
