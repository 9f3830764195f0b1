// Stand-in for Minecraft's item display transforms.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType {
        FIXED
    }
}
