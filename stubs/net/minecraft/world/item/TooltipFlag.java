// Stand-in for Minecraft's TooltipFlag: the tooltip mode (normal only).
package net.minecraft.world.item;

public interface TooltipFlag {
    enum Default implements TooltipFlag {
        NORMAL
    }
}
