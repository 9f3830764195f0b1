// Stand-in for Minecraft's baked item/block model.
package net.minecraft.client.resources.model;

public interface BakedModel {
}
