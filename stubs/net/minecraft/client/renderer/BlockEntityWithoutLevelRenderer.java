// Stand-in for Minecraft's item-stack renderer base (custom item renderers extend it).
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer() {
    }
}
