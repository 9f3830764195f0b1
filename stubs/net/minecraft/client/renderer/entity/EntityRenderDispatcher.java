// Stand-in for Minecraft's EntityRenderDispatcher: finds each entity's renderer (built on first use from EntityRenderers).
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final EntityModelSet modelSet;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;
    private Map<String, EntityRenderer<? extends Player>> playerRenderers;

    public EntityRenderDispatcher(EntityModelSet modelSet) {
        this.modelSet = modelSet;
    }

    /** Builds every registered renderer and the player skins (what a resource reload does). */
    public void createRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, modelSet);
        this.renderers = EntityRenderers.m_174049_(context);
        this.playerRenderers = EntityRenderers.m_174051_(context);
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        if (renderers == null) createRenderers();
        return renderers;
    }

    public Map<String, EntityRenderer<? extends Player>> getSkinMap() {
        if (playerRenderers == null) createRenderers();
        return playerRenderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer)
            return (EntityRenderer<? super T>) getSkinMap().get("default");
        return (EntityRenderer<? super T>) renderers().get(entity.m_6095_());
    }

    /** Packed block and sky light at the entity; there is no light engine, so full light. */
    public <E extends Entity> int m_114394_(E entity, float partialTick) {
        return 15 << 20 | 15 << 4;
    }
}
