// Stand-in for Minecraft's OutlineBufferSource: an outline colour over a buffer source.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class OutlineBufferSource implements MultiBufferSource {
    private final MultiBufferSource.BufferSource bufferSource;
    public int red = 255;
    public int green = 255;
    public int blue = 255;
    public int alpha = 255;

    public OutlineBufferSource(MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public void m_109929_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        // The request passes straight through, while Minecraft's version also sends vertices to an
        // outline buffer in the set colour.
        return bufferSource.m_6299_(renderType);
    }
}
