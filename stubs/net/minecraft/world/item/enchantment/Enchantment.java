// Stand-in for Minecraft's Enchantment: a named enchantment with a maximum level.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    static final Map<String, Enchantment> BY_NAME = new HashMap<>();
    private final ResourceLocation name;

    /**
     * Unlike Minecraft, this registers itself by name in BY_NAME, and a duplicate name replaces
     * the earlier one.
     */
    public Enchantment(ResourceLocation name) {
        this.name = name;
        BY_NAME.put(name.toString(), this);
    }

    public ResourceLocation getRegistryName() { return name; }

    @Override
    public String toString() { return "Enchantment[" + name + "]"; }
}
