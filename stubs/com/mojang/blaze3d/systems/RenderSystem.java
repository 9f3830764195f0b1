// Stand-in for Minecraft's RenderSystem: keeps the render state the mod sets; nothing is drawn.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.shaders.FogShape;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static Supplier<ShaderInstance> shader;
    public static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();
    public static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    public static boolean blend;
    public static float fogStart;
    public static float fogEnd = 1.0F;
    public static FogShape fogShape = FogShape.SPHERE;

    public static void m_157427_(Supplier<ShaderInstance> supplier) {
        shader = supplier;
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
        shaderTextures.put(unit, texture);
    }

    public static void m_157429_(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void m_69478_() {
        blend = true;
    }

    public static void m_69461_() {
        blend = false;
    }

    /**
     * This does nothing and records no blend function, whereas Minecraft's RenderSystem sets its
     * default blend function in this call.
     */
    public static void m_69453_() {
    }

    public static void m_157445_(float start) {
        fogStart = start;
    }

    public static void m_157443_(float end) {
        fogEnd = end;
    }

    public static void m_202160_(FogShape shape) {
        fogShape = shape;
    }
}
