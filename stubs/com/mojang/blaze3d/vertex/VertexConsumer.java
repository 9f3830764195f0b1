// Stand-in for Minecraft's VertexConsumer: a sink for vertices; nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer NONE = new VertexConsumer() {
    };
}
