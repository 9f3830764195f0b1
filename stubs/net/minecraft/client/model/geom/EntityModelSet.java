// Stand-in for Minecraft's EntityModelSet: the model layers known to the client, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.ForgeHooksClient;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    /** Bakes a fresh part tree; layers not loaded yet are taken from the client layer registrations. */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            Supplier<LayerDefinition> registered = ForgeHooksClient.getLayerDefinitions().get(location);
            if (registered == null) throw new IllegalArgumentException("No model for layer " + location);
            definition = registered.get();
            roots.put(location, definition);
        }
        return definition.m_171564_();
    }
}
