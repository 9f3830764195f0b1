// Stand-in for Minecraft's Enchantment: a named enchantment with a maximum level.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final ResourceLocation name;

    public Enchantment(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getRegistryName() { return name; }

    @Override
    public String toString() { return "Enchantment[" + name + "]"; }
}
