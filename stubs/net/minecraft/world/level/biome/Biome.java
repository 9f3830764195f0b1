// Stand-in for Minecraft's Biome: a region type features are added to.
package net.minecraft.world.level.biome;

public class Biome {
}
