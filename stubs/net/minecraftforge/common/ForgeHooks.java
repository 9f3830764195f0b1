// Stand-in for Forge's ForgeHooks: the default attributes of modded living entity types, filled from EntityAttributeCreationEvent.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new ConcurrentHashMap<>();
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> VIEW = Collections.unmodifiableMap(FORGE_ATTRIBUTES);

    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return VIEW;
    }

    /**
     * Merges a given map; unlike Forge, the stub posts no EntityAttributeCreationEvent to fill it.
     */
    public static synchronized void putAttributes(Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes) {
        FORGE_ATTRIBUTES.putAll(attributes);
    }
}
