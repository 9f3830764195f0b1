// Stand-in for Minecraft's RenderType: a named render setup with its texture; nothing is drawn.
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    public ResourceLocation texture() {
        return texture;
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    public static RenderType m_110446_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /**
     * The outline flag is ignored here, while Minecraft's version uses it in the render type it
     * builds.
     */
    public static RenderType m_110443_(ResourceLocation texture, boolean outline) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return m_110473_(texture);
    }

    /**
     * The outline flag is ignored here as well, while Minecraft's version uses it in the render
     * type it builds.
     */
    public static RenderType m_110454_(ResourceLocation texture, boolean outline) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType m_110494_(ResourceLocation texture) {
        return new RenderType("entity_translucent_emissive", texture);
    }

    /**
     * The translucent flag is ignored, while Minecraft's beam type turns on blending when it is
     * set.
     */
    public static RenderType m_110460_(ResourceLocation texture, boolean translucent) {
        return new RenderType("beacon_beam", texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
