// Stand-in for Minecraft's OreBlock: a block mined for drops.
package net.minecraft.world.level.block;

public class OreBlock extends Block {
    public OreBlock(Properties properties) {
        super(properties);
    }
}
