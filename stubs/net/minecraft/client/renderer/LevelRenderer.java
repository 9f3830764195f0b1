// Stand-in for Minecraft's LevelRenderer: the packed light lookup; there is no light engine, so full light.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelRenderer {
    public static int m_109541_(Level level, BlockPos pos) {
        return 15 << 20 | 15 << 4;
    }
}
