// Stand-in for Minecraft's client options: the settings the mod reads.
package net.minecraft.client;

public class Options {
    public GraphicsStatus f_92116_ = GraphicsStatus.FANCY;
}
