// Stand-in for Minecraft's game window: only its GUI-scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 427;
    public int guiScaledHeight = 240;

    public int m_85441_() {
        return guiScaledWidth;
    }

    public int m_85442_() {
        return guiScaledHeight;
    }
}
