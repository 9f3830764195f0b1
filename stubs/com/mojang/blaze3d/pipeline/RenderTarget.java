// Stand-in for Minecraft's render target; binding is accepted and does nothing.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public void m_83947_(boolean setViewport) {
    }
}
