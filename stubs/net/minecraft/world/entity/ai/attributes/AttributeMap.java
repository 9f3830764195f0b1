// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, seeded from its supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        if (supplier != null) {
            supplier.values().forEach((attribute, base) -> {
                AttributeInstance instance = new AttributeInstance(attribute);
                instance.m_22100_(base);
                instances.put(attribute, instance);
            });
        }
    }

    /** The instance for the attribute; one at the attribute's default value is made on first use. */
    public AttributeInstance m_22146_(Attribute attribute) {
        return attribute == null ? null : instances.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }
}
